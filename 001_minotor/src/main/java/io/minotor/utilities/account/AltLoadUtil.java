/*
 * Reads a plain-text account list into username and password pairs, keeping the file's order and
 * skipping lines that yield no name.
 */
package io.minotor.utilities.account;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AltLoadUtil {

    /**
     * Reads one account per line: "name:password", or "name" alone for an offline account (its
     * password is empty). A missing or unreadable file gives an empty list.
     */
    public static List<LoadedAccount> loadAccounts(File file) {
        List<LoadedAccount> accounts = new ArrayList<>();
        if (file == null || !file.isFile()) {
            return accounts;
        }

        List<String> lines;
        try {
            // Reads the file as UTF-8. A decoding failure is also an IOException, so it also gives
            // the empty list.
            lines = Files.readAllLines(file.toPath());
        } catch (IOException e) {
            return accounts;
        }

        for (String line : lines) {
            String trimmed = line.trim();
            // Splits at the first colon only, so a password may contain colons: "bob:a:b" gives
            // name "bob" and password "a:b".
            int separator = trimmed.indexOf(':');
            String username = separator < 0 ? trimmed : trimmed.substring(0, separator).trim();
            String password = separator < 0 ? "" : trimmed.substring(separator + 1).trim();
            // Blank lines and lines such as ":secret" yield an empty name and are dropped.
            if (!username.isEmpty()) {
                accounts.add(new LoadedAccount(username, password));
            }
        }
        return accounts;
    }

    /**
     * A mutable holder whose fields are public and unchecked.
     */
    public static class LoadedAccount {
        public String username;
        public String password;

        public LoadedAccount(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
