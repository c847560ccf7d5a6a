// Stand-in of the game's resource name: plain own code, not Mojang's.
package net.minecraft.util;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }

    public String getResourcePath() {
        return path;
    }
}
