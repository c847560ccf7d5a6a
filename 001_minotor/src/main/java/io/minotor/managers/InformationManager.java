package io.minotor.managers;

public class InformationManager {
    private final String clientName;
    private final String clientAuthor;
    private final String clientVersion;
    private final String clientLoadingMessage;
    private String clientPrefix;

    public InformationManager() {
        clientName = "Minotor";
        clientAuthor = "alden, brook, corin & dell";
        clientVersion = "free edition";
        clientLoadingMessage = "Loading Minotor...";
        clientPrefix = ".";
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientAuthor() {
        return clientAuthor;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getClientLoadingMessage() {
        return clientLoadingMessage;
    }

    public String getClientPrefix() {
        return clientPrefix;
    }

    public void setClientPrefix(String clientPrefix) {
        this.clientPrefix = clientPrefix;
    }
}
