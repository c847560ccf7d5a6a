// Stand-in of the game's tab list entry: plain own code, not Mojang's.
package net.minecraft.client.network;

public class NetworkPlayerInfo {
    private final int responseTime;

    public NetworkPlayerInfo(int responseTime) {
        this.responseTime = responseTime;
    }

    public int getResponseTime() {
        return responseTime;
    }
}
