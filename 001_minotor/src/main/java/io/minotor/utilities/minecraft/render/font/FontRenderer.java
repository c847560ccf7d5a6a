/*
 * The constructor lays out the glyph grid from AWT metrics alone and makes no GL calls. The
 * texture is created on the first draw and reused afterwards, so that first draw needs a current
 * GL context. drawString forces an opaque alpha when almost none is given and can draw a darkened
 * shadow pass one unit down and to the right. render then walks the text, drawing one textured
 * quad per glyph while colour codes switch the GL colour partway through the string.
 */
package io.minotor.utilities.minecraft.render.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Draws text in an AWT font. Glyphs of the characters 0 to 255 are rendered at the font's size
 * into one texture the first time text is drawn, and drawn at half that size, so a font of size
 * 18 has capital letters about as tall as Minecraft's own font. Widths and the height come from
 * the same AWT metrics, so they work without a display. "§" codes 0-9 and a-f change the colour,
 * "§r" restores the colour passed in, and other "§" codes are skipped.
 */
public class FontRenderer {
    /**
     * Screen units per atlas pixel: glyphs are rasterised at full size and drawn at half size.
     */
    private static final float SCALE = 0.5F;
    /**
     * Blank pixels on each side of every cell, so linear filtering at a glyph's edge does not
     * sample its neighbour.
     */
    private static final int PADDING = 2;
    /**
     * Fixed texture width: rows wrap at this width and only the height grows.
     */
    private static final int ATLAS_WIDTH = 512;
    private static final String COLOR_CODE_CHARACTERS = "0123456789abcdef";
    /**
     * RGB values for the sixteen codes, in the order of COLOR_CODE_CHARACTERS. Alpha is added at
     * draw time.
     */
    private static final int[] COLOR_CODES = {
            0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };

    private final Font font;
    private final int ascent;
    /**
     * Ascent plus descent, without leading. Each atlas row and each drawn quad is this tall.
     */
    private final int cellHeight;
    private final int atlasHeight;
    /**
     * Per-character advance in atlas pixels. It is zero for control and undisplayable characters,
     * and zero also marks a glyph as not drawn into the atlas.
     */
    private final int[] advances = new int[256];
    private final int[] glyphX = new int[256];
    private final int[] glyphY = new int[256];
    /**
     * Stays -1 until the first render uploads the atlas.
     */
    private int textureId = -1;

    public FontRenderer(Font font) {
        this.font = font;

        // The 1x1 image only supplies a Graphics2D with the same hints the atlas uses, so the
        // metrics match the later rasterising.
        Graphics2D graphics = createGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        FontMetrics metrics = graphics.getFontMetrics(font);
        this.ascent = metrics.getAscent();
        this.cellHeight = metrics.getAscent() + metrics.getDescent();

        int x = 0;
        int y = 0;
        for (char c = 0; c < 256; c++) {
            // isISOControl covers characters 0-31 and 127-159.
            boolean drawable = !Character.isISOControl(c) && font.canDisplay(c);
            advances[c] = drawable ? metrics.charWidth(c) : 0;

            // Even zero-width characters take a 4-pixel cell in the layout, though nothing is
            // drawn there.
            int cellWidth = advances[c] + PADDING * 2;
            // Wraps before a cell would cross the right edge. For example, x 500 with a 16-pixel
            // cell moves to x 0 on the next row.
            if (x + cellWidth > ATLAS_WIDTH) {
                x = 0;
                y += cellHeight;
            }
            glyphX[c] = x;
            glyphY[c] = y;
            x += cellWidth;
        }
        graphics.dispose();

        // Rounds the used height up to a power of two; for example, rows ending at 75 pixels give
        // 128.
        int height = 1;
        while (height < y + cellHeight) {
            height *= 2;
        }
        this.atlasHeight = height;
    }

    public float getWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Skips the section sign and the character after it, matching render, which draws
            // neither.
            if (c == '\u00a7') {
                i++;
            } else if (c < 256) {
                // Characters above 255 add no width, and render does not draw them either.
                width += advances[c];
            }
        }
        // For example, advances summing to 40 atlas pixels give a width of 20.
        return width * SCALE;
    }

    /**
     * The distance from the top of a line to its baseline.
     */
    public float getHeight() {
        return ascent * SCALE;
    }

    public void drawString(String text, float x, float y, int color) {
        drawString(text, x, y, color, false);
    }

    public void drawString(String text, float x, float y, Color color) {
        drawString(text, x, y, color.getRGB(), false);
    }

    public void drawString(String text, float x, float y, int color, boolean shadow) {
        // An alpha below 4 is treated as missing and made fully opaque, so plain RGB such as
        // 0xFF0000 becomes 0xFFFF0000.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        if (shadow) {
            // The shadow is drawn first so the main text lands on top of it.
            render(text, x + 1, y + 1, color, true);
        }
        render(text, x, y, color, false);
    }

    public void drawStringWithShadow(String text, float x, float y, int color) {
        drawString(text, x, y, color, true);
    }

    public void drawStringWithShadow(String text, float x, float y, Color color) {
        drawString(text, x, y, color.getRGB(), true);
    }

    private void render(String text, float x, float y, int color, boolean shadow) {
        // The lazy upload keeps the constructor free of GL calls.
        if (textureId == -1) {
            textureId = uploadAtlas();
        }

        // The texture group restores the caller's texture binding after drawing.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT | GL11.GL_TEXTURE_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);

        // Colour codes keep the caller's alpha but replace its RGB.
        int alpha = color & 0xFF000000;
        setColor(color, shadow);
        GL11.glBegin(GL11.GL_QUADS);
        float cursor = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                // A trailing section sign has no code after it and is simply skipped.
                if (i + 1 < text.length()) {
                    char code = Character.toLowerCase(text.charAt(i + 1));
                    int index = COLOR_CODE_CHARACTERS.indexOf(code);
                    if (index >= 0) {
                        setColor(alpha | COLOR_CODES[index], shadow);
                    } else if (code == 'r') {
                        setColor(color, shadow);
                    }
                }
                // Consumes the code character whether or not it was recognised.
                i++;
            } else if (c < 256 && advances[c] > 0) {
                drawGlyph(c, cursor, y);
                // The cursor moves by the unpadded advance, so neighbouring quads overlap only in
                // their blank padding.
                cursor += advances[c] * SCALE;
            }
        }
        GL11.glEnd();
        GL11.glPopAttrib();
    }

    private void setColor(int color, boolean shadow) {
        // The shadow divides each channel by 4. The mask clears the two low bits of each byte so
        // the shift cannot carry into the next channel; for example, 0xFFFFFF becomes 0x3F3F3F.
        int rgb = shadow ? (color & 0xFCFCFC) >> 2 : color & 0xFFFFFF;
        GL11.glColor4f((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F, (color >>> 24) / 255.0F);
    }

    private void drawGlyph(char c, float x, float y) {
        // The quad spans the whole padded cell, shifted left by the scaled padding so the glyph
        // itself starts at x.
        int cellWidth = advances[c] + PADDING * 2;
        float u0 = glyphX[c] / (float) ATLAS_WIDTH;
        float v0 = glyphY[c] / (float) atlasHeight;
        float u1 = (glyphX[c] + cellWidth) / (float) ATLAS_WIDTH;
        float v1 = (glyphY[c] + cellHeight) / (float) atlasHeight;
        float left = x - PADDING * SCALE;
        float right = left + cellWidth * SCALE;
        // The baseline sits ascent * SCALE below y, the value getHeight reports.
        float bottom = y + cellHeight * SCALE;

        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex2f(left, y);
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex2f(left, bottom);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex2f(right, bottom);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex2f(right, y);
    }

    private int uploadAtlas() {
        BufferedImage atlas = new BufferedImage(ATLAS_WIDTH, atlasHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = createGraphics(atlas);
        graphics.setFont(font);
        graphics.setColor(Color.WHITE);
        for (char c = 0; c < 256; c++) {
            if (advances[c] > 0) {
                // drawString positions text by its baseline, so adding ascent puts each glyph at
                // the top of its cell, inset by the padding.
                graphics.drawString(String.valueOf(c), glyphX[c] + PADDING, glyphY[c] + ascent);
            }
        }
        graphics.dispose();

        int[] pixels = atlas.getRGB(0, 0, ATLAS_WIDTH, atlasHeight, null, 0, ATLAS_WIDTH);
        ByteBuffer buffer = BufferUtils.createByteBuffer(pixels.length * 4);
        for (int pixel : pixels) {
            // Reorders AWT's ARGB ints into the RGBA byte order that glTexImage2D is told to
            // expect.
            buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
        }
        // flip sets the limit to the bytes written and rewinds, so GL reads from the start.
        buffer.flip();

        int id = GL11.glGenTextures();
        // The bind is wrapped in a push so the caller's texture binding is restored.
        GL11.glPushAttrib(GL11.GL_TEXTURE_BIT);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, ATLAS_WIDTH, atlasHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        GL11.glPopAttrib();
        return id;
    }

    private static Graphics2D createGraphics(BufferedImage image) {
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Fractional metrics off keeps advances to whole pixels, matching the int arrays.
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        return graphics;
    }
}
