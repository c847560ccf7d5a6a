package io.minotor.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.minotor.Minotor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountManager {
    private final String accountFileName;

    public AccountManager(String accountFileName) {
        this.accountFileName = accountFileName;
    }

    public synchronized String saveAccount(String username, String password) {
        try {
            Map<String, Map<String, Object>> accounts = loadAccounts();

            Map<String, Object> accountDetails = new HashMap<>();
            accountDetails.put("Offline", password.isEmpty());
            if (!password.isEmpty()) {
                accountDetails.put("Password", password);
            }

            accounts.put(username, accountDetails);

            saveAccounts(accounts);

            return "Saved " + username + " successfully!";
        } catch (IOException e) {
            Minotor.LOGGING_UTIL.print("Encountered an error: " + e.getMessage() + "!");
        }

        return "Failed";
    }

    private void saveAccounts(Map<String, Map<String, Object>> accounts) throws IOException {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(accountFileName))) {
            JsonObject allAccounts = new JsonObject();
            for (Map.Entry<String, Map<String, Object>> entry : accounts.entrySet()) {
                String username = entry.getKey();
                Map<String, Object> accountDetails = entry.getValue();
                JsonObject accountObject = new JsonObject();
                accountObject.addProperty("Offline", (Boolean) accountDetails.get("Offline"));

                String password = (String) accountDetails.get("Password");
                if (password != null && !password.isEmpty()) {
                    accountObject.addProperty("Password", password);
                }

                allAccounts.add(username, accountObject);
            }

            gson.toJson(allAccounts, writer);
        }
    }

    private Map<String, Map<String, Object>> loadAccounts() throws IOException {
        Map<String, Map<String, Object>> accounts = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(accountFileName))) {
            Gson gson = new Gson();
            StringBuilder jsonContent = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                jsonContent.append(line);
            }

            Type type = new TypeToken<Map<String, Map<String, Object>>>() {}.getType();
            Map<String, Map<String, Object>> accountData = gson.fromJson(jsonContent.toString(), type);

            if (accountData != null) {
                accounts.putAll(accountData);
                return accounts;
            }

            return new HashMap<>();
        } catch (FileNotFoundException e) {
            return new HashMap<>();
        }
    }

    public synchronized List<String> getAccounts() {
        try {
            Map<String, Map<String, Object>> accounts = loadAccounts();

            return new ArrayList<>(accounts.keySet());
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized String getPasswordFromUsername(String username) {
        try {
            Map<String, Map<String, Object>> accounts = loadAccounts();

            Map<String, Object> accountDetails = accounts.get(username);
            if (accountDetails == null) {
                return null;
            }

            Boolean offline = (Boolean) accountDetails.get("Offline");
            if (offline) {
                return "";
            }

            String password = (String) accountDetails.get("Password");
            if (password == null) {
                return "";
            }

            return password.isEmpty() ? "" : password;
        } catch (IOException e) {
            Minotor.LOGGING_UTIL.print("Encountered an error: " + e.getMessage() + "!");
        }

        return null;
    }

    public synchronized void deleteAccount(String username) {
        try {
            Map<String, Map<String, Object>> accounts = loadAccounts();
            if (accounts.containsKey(username)) {
                accounts.remove(username);
                saveAccounts(accounts);
            } else {
                Minotor.LOGGING_UTIL.print("Account " + username + " not found!");
            }
        } catch (IOException e) {
            Minotor.LOGGING_UTIL.print("Encountered an error: " + e.getMessage() + "!");
        }
    }
}
