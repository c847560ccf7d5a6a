package io.minotor.utilities.system.basic;

public class LoggingUtil {

    public void print(String message) {
        System.out.println("[Minotor] " + message);
    }
}
