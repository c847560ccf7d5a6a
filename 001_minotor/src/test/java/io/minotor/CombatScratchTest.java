package io.minotor;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

class CombatScratchTest extends GameTestBase {
    @Test
    void robot() throws Exception {
        inWorld();
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + 100, Display.getY() + 100);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        Thread.sleep(50);
        Display.processMessages();
        System.out.println("SCRATCH button down: " + Mouse.isButtonDown(0));
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        Thread.sleep(50);
        Display.processMessages();
        System.out.println("SCRATCH after release: " + Mouse.isButtonDown(0));
    }

    void save(String name) throws Exception {
        int w = mc.displayWidth, h = mc.displayHeight;
        ByteBuffer b = BufferUtils.createByteBuffer(w * h * 3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        GL11.glReadPixels(0, 0, w, h, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, b);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, 1);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int i = ((h - 1 - y) * w + x) * 3;
            img.setRGB(x, y, (b.get(i) & 0xFF) << 16 | (b.get(i + 1) & 0xFF) << 8 | (b.get(i + 2) & 0xFF));
        }
        javax.imageio.ImageIO.write(img, "png", new java.io.File("/tmp/combat/" + name + ".png"));
    }

    int center() {
        ByteBuffer b = BufferUtils.createByteBuffer(3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(mc.displayWidth / 2, mc.displayHeight / 2 - 40, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, b);
        return (b.get(0) & 0xFF) << 16 | (b.get(1) & 0xFF) << 8 | (b.get(2) & 0xFF);
    }

    @Test
    void esp() throws Exception {
        inWorld();
        module("KillAura").setEnabled(true);
        ((io.minotor.extendables.setting.impl.BooleanSetting) module("KillAura").getSettingByName("TargetESP")).setValue(true);
        ((io.minotor.extendables.setting.impl.NumberSetting) module("KillAura").getSettingByName("Range")).setValue(8);
        ticks(1);
        io.minotor.extendables.module.impl.combat.KillAuraModule ka = (io.minotor.extendables.module.impl.combat.KillAuraModule) module("KillAura");
        System.out.println("SCRATCH target " + ka.curTarget + " " + mc.theWorld.loadedEntityList);
        mc.runFrame();
        System.out.printf("SCRATCH esp %06x%n", center()); save("esp");
        module("KillAura").setEnabled(false);
        mc.runFrame();
        System.out.printf("SCRATCH noesp %06x%n", center()); save("noesp");
    }
}
