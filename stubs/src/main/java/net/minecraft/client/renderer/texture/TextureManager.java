// Stand-in of the game's texture manager: plain own code, not Mojang's. Every texture is a blank grey placeholder.
package net.minecraft.client.renderer.texture;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final Map<String, Integer> textures = new HashMap<>();

    public void bindTexture(ResourceLocation resource) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.computeIfAbsent(resource.getResourcePath(), path -> placeholder()));
    }

    private static int placeholder() {
        ByteBuffer pixels = BufferUtils.createByteBuffer(64 * 64 * 4);
        for (int i = 0; i < 64 * 64; i++) pixels.put((byte) 0x80).put((byte) 0x80).put((byte) 0x80).put((byte) 0xFF);
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 64, 64, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }
}
