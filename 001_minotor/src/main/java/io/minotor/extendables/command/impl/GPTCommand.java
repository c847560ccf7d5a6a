/*
 * Sends a prompt to an HTTP completions endpoint on a background thread and posts the reply to
 * chat, authenticating with a bearer key stored by the key subcommand. The key is held only in
 * this instance's field, so it must be set before ask. The endpoint can be overridden with the
 * minotor.gpt.url system property.
 */
package io.minotor.extendables.command.impl;

import io.minotor.extendables.command.ExtendableCommand;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class GPTCommand extends ExtendableCommand {
    private String gptKey;

    public GPTCommand() {
        super("GPT", "talk with chatgpt", "gpt ask <input> | gpt key <input>");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length < 2) return "Usage: " + getSyntax();
        final String model = "pai-001-beta";

        final String subCommand = args[1].toLowerCase();
        switch (subCommand) {
            case "ask":
                String prompt = "";
                // Arguments from index 2 on are joined, each followed by a space, so 'gpt ask hi
                // there' gives 'hi there '.
                for (int i = 2; i < args.length; i++) prompt = prompt.concat(args[i] + " ");
                String finalPrompt = prompt;
                // The request runs off the calling thread, so the command returns an empty string
                // at once; results reach the user only through the chat calls inside the thread.
                Thread gpt = new Thread(() -> {
                    try {
                        chat("Sending request: '" + finalPrompt + "'!", true);

                        URL url = new URL(System.getProperty("minotor.gpt.url", "https://api.pawan.krd/v1/completions"));
                        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                        httpConn.setRequestMethod("POST");
                        httpConn.setRequestProperty("Authorization", "Bearer " + gptKey);
                        httpConn.setRequestProperty("Content-Type", "application/json");
                        httpConn.setDoOutput(true);

                        // escape the prompt so it stays a valid JSON string
                        String escapedPrompt = finalPrompt.replace("\\", "\\\\").replace("\"", "\\\"");
                        OutputStreamWriter writer = new OutputStreamWriter(httpConn.getOutputStream());
                        writer.write("{\n" +
                                "    \"model\": \"" + model + "\",\n" +
                                "    \"prompt\": \"Human: " + escapedPrompt + "\\nAI:\",\n" +
                                "    \"temperature\": 1.0,\n" +
                                "    \"max_tokens\": 4096,\n" +
                                "    \"stop\": [\n" +
                                "        \"Human:\",\n" +
                                "        \"AI:\"\n" +
                                "    ]\n" +
                                "}");
                        writer.flush();
                        writer.close();
                        httpConn.getOutputStream().close();

                        InputStream responseStream = httpConn.getResponseCode() / 100 == 2
                                ? httpConn.getInputStream()
                                : httpConn.getErrorStream();
                        // The \A delimiter matches only at the start of input, so next() returns
                        // the whole body as one token; an empty body yields an empty string.
                        Scanner s = new Scanner(responseStream).useDelimiter("\\A");
                        String response = s.hasNext() ? s.next() : "";
                        s.close();
                        try {
                            String answer;
                            // The reply is cut out by substring. If the body contains an escaped
                            // newline, the answer runs from the first text field up to it;
                            // otherwise it runs up to the last comma before the index field. A
                            // missing marker makes indexOf return -1 and substring throw, which
                            // falls back to printing the raw body.
                            if (response.indexOf("\\n") > 0) {
                                answer = response.substring(response.indexOf("[{\"text\":\""), response.indexOf("\\n"));
                            } else {
                                answer = response.substring(response.indexOf("[{\"text\":\""), response.lastIndexOf(",\"index\":0"));
                                answer = answer.substring(0, answer.lastIndexOf(","));
                            }
                            // Everything before the first space, including the JSON prefix, is
                            // dropped; an answer with no space throws and falls back to the raw
                            // body.
                            answer = answer.substring(answer.indexOf(" "));
                            chat(answer, true);
                        } catch (Exception parseError) {
                            chat("Error, gpt output: " + response, true);
                        }

                    } catch (Exception requestError) {
                        chat("Error: " + requestError, true);
                    }

                });
                gpt.start();
                return "";
            case "key":
                try {
                    // With no third argument, args[2] throws ArrayIndexOutOfBoundsException, which
                    // is caught and returned as the error text.
                    gptKey = args[2];
                    return "Key saved!";
                } catch (Exception e) {
                    return "Error: " + e;
                }
        }
        return "Usage: " + getSyntax();
    }
}
