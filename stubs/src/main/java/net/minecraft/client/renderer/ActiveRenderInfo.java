// Stand-in of the game's camera matrix store: plain own code, not Mojang's.
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ActiveRenderInfo {
    public static FloatBuffer MODELVIEW = BufferUtils.createFloatBuffer(16);
    public static FloatBuffer PROJECTION = BufferUtils.createFloatBuffer(16);
    public static IntBuffer VIEWPORT = BufferUtils.createIntBuffer(16);
    public static FloatBuffer OBJECTCOORDS = BufferUtils.createFloatBuffer(3);

    public static void updateRenderInfo() {
        MODELVIEW.clear();
        PROJECTION.clear();
        VIEWPORT.clear();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, MODELVIEW);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, PROJECTION);
        GL11.glGetInteger(GL11.GL_VIEWPORT, VIEWPORT);
    }
}
