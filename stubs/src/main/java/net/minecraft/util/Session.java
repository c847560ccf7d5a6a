// Stand-in of the game's session: plain own code, not Mojang's.
package net.minecraft.util;

public class Session {
    private final String username;

    public Session(String username, String playerID, String token, String sessionType) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
