// Stand-in of the game's client: plain own code, not Mojang's. It runs the window, input, ticks and frames.
package net.minecraft.client;

import io.minotor.Minotor;
import io.minotor.extendables.event.impl.game.KeyboardEvent;
import io.minotor.extendables.event.impl.game.MouseEvent;
import io.minotor.managers.AuthenticationManager;
import io.minotor.visual.menu.MainMenuGUI;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft {
    private static Minecraft theMinecraft;
    private static int debugFPS;

    public EntityPlayerSP thePlayer;
    public WorldClient theWorld;
    public PlayerControllerMP playerController;
    public GameSettings gameSettings;
    public FontRenderer fontRenderer;
    public GuiScreen currentScreen;
    public GuiIngame ingameGUI;
    public EntityRenderer entityRenderer;
    public MovingObjectPosition objectMouseOver;
    public Entity pointedEntity;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public int leftClickCounter;
    public int rightClickDelayTimer;

    private final Timer timer = new Timer(20.0F);
    private final RenderManager renderManager = new RenderManager();
    private final TextureManager textureManager = new TextureManager();
    private volatile Session session;
    private volatile boolean running = true;
    private int fpsCounter;
    private long fpsWindowStart = System.currentTimeMillis();

    public Minecraft(Session session) {
        theMinecraft = this;
        this.session = session;
        this.gameSettings = new GameSettings();
        this.fontRenderer = new FontRenderer();
        this.ingameGUI = new GuiIngame(this);
        this.entityRenderer = new EntityRenderer(this);
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    public static int getFPS() {
        return debugFPS;
    }

    public void startGame() throws LWJGLException, IOException {
        if (!Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
            Display.setTitle("Minecraft 1.8.9");
            Display.setResizable(true);
            Display.create();
        }
        if (!Keyboard.isCreated()) Keyboard.create();
        if (!Mouse.isCreated()) Mouse.create();
        displayWidth = Display.getWidth();
        displayHeight = Display.getHeight();

        AuthenticationManager.check();
    }

    public void run() throws LWJGLException, IOException {
        try {
            startGame();
            while (running) {
                if (Display.isCloseRequested()) {
                    shutdown();
                    break;
                }
                timer.updateTimer();
                pollInput();
                for (int i = 0; i < timer.elapsedTicks && running; i++) {
                    runTick();
                }
                if (running) runFrame();
                // Frames are capped at a fixed 60 per second; the real client takes the cap from
                // its frame-limit setting.
                Display.sync(60);
            }
        } finally {
            shutdownMinecraftApplet();
        }
    }

    private void pollInput() {
        while (Keyboard.next()) {
            int keyCode = Keyboard.getEventKey() == 0 ? Keyboard.getEventCharacter() + 256 : Keyboard.getEventKey();
            if (Keyboard.getEventKeyState()) {
                onKeyPress(keyCode, Keyboard.getEventCharacter());
            } else {
                onKeyRelease(keyCode);
            }
        }

        while (Mouse.next()) {
            if (currentScreen != null) {
                try {
                    currentScreen.handleMouseInput();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                continue;
            }
            int button = Mouse.getEventButton();
            if (button >= 0) {
                ScaledResolution scaledResolution = new ScaledResolution(this);
                int mouseX = Mouse.getEventX() * scaledResolution.getScaledWidth() / displayWidth;
                int mouseY = scaledResolution.getScaledHeight() - Mouse.getEventY() * scaledResolution.getScaledHeight() / displayHeight - 1;
                onMouseButton(button, Mouse.getEventButtonState(), mouseX, mouseY);
            }
            int wheel = Mouse.getEventDWheel();
            if (wheel != 0 && thePlayer != null && currentScreen == null) {
                thePlayer.inventory.changeCurrentItem(wheel);
            }
        }
    }

    public void onKeyPress(int keyCode, char typedChar) {
        if (currentScreen != null) {
            try {
                currentScreen.dispatchKeyTyped(typedChar, keyCode);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return;
        }

        KeyBinding.setKeyBindState(keyCode, true);
        Minotor.getEventManager().call(new KeyboardEvent(keyCode));
        if (currentScreen != null) return;

        // Only F3, chat, the slash key and the hotbar numbers are handled here; the real client
        // also opens the pause menu on Escape, opens the inventory, drops items and changes the
        // view, among other keys.
        if (keyCode == Keyboard.KEY_F3) {
            gameSettings.showDebugInfo = !gameSettings.showDebugInfo;
        } else if (thePlayer != null) {
            if (keyCode == gameSettings.keyBindChat.getKeyCode()) {
                displayGuiScreen(new GuiChat());
            } else if (keyCode == Keyboard.KEY_SLASH) {
                displayGuiScreen(new GuiChat("/"));
            } else if (keyCode >= Keyboard.KEY_1 && keyCode <= Keyboard.KEY_9) {
                thePlayer.inventory.currentItem = keyCode - Keyboard.KEY_1;
            }
        }
    }

    public void onKeyRelease(int keyCode) {
        KeyBinding.setKeyBindState(keyCode, false);
    }

    public void onMouseButton(int button, boolean down, int mouseX, int mouseY) {
        if (currentScreen != null) {
            try {
                currentScreen.dispatchMouseButton(mouseX, mouseY, button, down);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return;
        }

        KeyBinding.setKeyBindState(button - 100, down);
        Minotor.getEventManager().call(new MouseEvent(button, down));
        if (!down || thePlayer == null || currentScreen != null) return;

        if (button == 0) {
            entityRenderer.getMouseOver(1.0F);
            clickMouse();
        } else if (button == 1) {
            entityRenderer.getMouseOver(1.0F);
            rightClickMouse();
        }
    }

    /**
     * Only the click timers, the screen, the controller, held buttons and entities are ticked
     * here; the real client also ticks the in-game overlay, the renderer and the world itself.
     */
    public void runTick() {
        if (rightClickDelayTimer > 0) rightClickDelayTimer--;
        if (leftClickCounter > 0) leftClickCounter--;
        if (currentScreen != null) currentScreen.updateScreen();
        if (theWorld == null || thePlayer == null) return;

        boolean paused = isGamePaused();
        entityRenderer.getMouseOver(1.0F);
        if (!paused) playerController.updateController();
        if (currentScreen == null) processHeldButtons();
        if (!paused) theWorld.updateEntities();
    }

    private void processHeldButtons() {
        if (thePlayer.isUsingItem()) {
            if (!gameSettings.keyBindUseItem.isKeyDown()) playerController.onStoppedUsingItem(thePlayer);
        } else if (gameSettings.keyBindUseItem.isKeyDown() && rightClickDelayTimer == 0) {
            rightClickMouse();
        }

        if (leftClickCounter > 0 || thePlayer.isUsingItem()) return;
        if (gameSettings.keyBindAttack.isKeyDown() && objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK) {
            BlockPos pos = objectMouseOver.getBlockPos();
            if (!theWorld.isAirBlock(pos) && playerController.onPlayerDamageBlock(pos, objectMouseOver.sideHit)) {
                thePlayer.swingItem();
            }
        } else {
            playerController.resetBlockRemoving();
        }
    }

    public void runFrame() {
        if (Display.wasResized()) {
            displayWidth = Math.max(1, Display.getWidth());
            displayHeight = Math.max(1, Display.getHeight());
            if (currentScreen != null) {
                ScaledResolution scaledResolution = new ScaledResolution(this);
                currentScreen.setWorldAndResolution(this, scaledResolution.getScaledWidth(), scaledResolution.getScaledHeight());
            }
        }
        updateMouseLook();
        entityRenderer.updateCameraAndRender(timer.renderPartialTicks);
        Display.update();

        fpsCounter++;
        long now = System.currentTimeMillis();
        if (now - fpsWindowStart >= 1000) {
            debugFPS = fpsCounter;
            fpsCounter = 0;
            fpsWindowStart = now;
        }
    }

    private void updateMouseLook() {
        if (currentScreen != null || thePlayer == null || !Mouse.isGrabbed()) return;
        float sensitivity = gameSettings.mouseSensitivity * 0.6F + 0.2F;
        float factor = sensitivity * sensitivity * sensitivity * 8.0F * 0.15F;
        float yaw = Mouse.getDX() * factor;
        // No inverted-mouse setting is read here, unlike the real client.
        float pitch = -Mouse.getDY() * factor;
        float oldPitch = thePlayer.rotationPitch;
        thePlayer.rotationYaw += yaw;
        thePlayer.prevRotationYaw += yaw;
        thePlayer.rotationPitch = Math.max(-90.0F, Math.min(90.0F, thePlayer.rotationPitch + pitch));
        thePlayer.prevRotationPitch += thePlayer.rotationPitch - oldPitch;
    }

    public void clickMouse() {
        if (leftClickCounter > 0 || thePlayer == null) return;
        thePlayer.swingItem();
        if (objectMouseOver == null) {
            // Each 10-tick wait in this method is set in every game mode; the real client sets it
            // only outside creative.
            leftClickCounter = 10;
            return;
        }
        switch (objectMouseOver.typeOfHit) {
            case ENTITY -> playerController.attackEntity(thePlayer, objectMouseOver.entityHit);
            case BLOCK -> {
                BlockPos pos = objectMouseOver.getBlockPos();
                if (theWorld.isAirBlock(pos)) {
                    leftClickCounter = 10;
                } else {
                    playerController.clickBlock(pos, objectMouseOver.sideHit);
                }
            }
            default -> leftClickCounter = 10;
        }
    }

    public void rightClickMouse() {
        if (thePlayer == null || playerController.isHittingBlock()) return;
        rightClickDelayTimer = 4;
        ItemStack stack = thePlayer.inventory.getCurrentItem();
        // An entity hit gets no interaction here, unlike the real client; only a block is tried
        // before the held item is used.
        if (objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK) {
            BlockPos pos = objectMouseOver.getBlockPos();
            if (!theWorld.isAirBlock(pos)
                    && playerController.onPlayerRightClick(thePlayer, theWorld, stack, pos, objectMouseOver.sideHit, objectMouseOver.hitVec)) {
                thePlayer.swingItem();
                return;
            }
        }
        if (stack != null) playerController.sendUseItem(thePlayer, theWorld, stack);
    }

    public void displayGuiScreen(GuiScreen guiScreenIn) {
        // With no world, closing the screen opens the client's own main menu, and a dead player
        // never gets a game-over screen here, unlike the real client.
        if (guiScreenIn == null && theWorld == null) guiScreenIn = new MainMenuGUI();
        if (currentScreen != null) currentScreen.onGuiClosed();
        currentScreen = guiScreenIn;
        if (guiScreenIn != null) {
            KeyBinding.unPressAllKeys();
            if (Mouse.isCreated()) Mouse.setGrabbed(false);
            ScaledResolution scaledResolution = new ScaledResolution(this);
            guiScreenIn.setWorldAndResolution(this, scaledResolution.getScaledWidth(), scaledResolution.getScaledHeight());
        } else if (theWorld != null && Mouse.isCreated()) {
            Mouse.setGrabbed(true);
        }
    }

    public void loadWorld() {
        WorldClient.loadFlatWorld(this);
        objectMouseOver = null;
        pointedEntity = null;
        leftClickCounter = 0;
        rightClickDelayTimer = 0;
        displayGuiScreen(null);
    }

    public void shutdown() {
        if (!running) return;
        running = false;
        Minotor.saveConfigs();
    }

    public void shutdownMinecraftApplet() {
        if (Display.isCreated()) Display.destroy();
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isSingleplayer() {
        // Any loaded world counts as singleplayer here; the real client checks for its integrated
        // server.
        return theWorld != null;
    }

    public boolean isGamePaused() {
        return isSingleplayer() && currentScreen != null && currentScreen.doesGuiPauseGame();
    }

    public NetHandlerPlayClient getNetHandler() {
        return thePlayer != null ? thePlayer.sendQueue : null;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public Timer getTimer() {
        return timer;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
