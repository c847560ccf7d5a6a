package io.minotor.visual.clickgui.minotor.components;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

/**
 * One module row. Left click toggles the module; the right click that opens its settings is handled
 * by MinotorClickGUI, which knows the screen to return to.
 */
public class ModuleComponent {

    private final ExtendableModule module;
    private final float x, y, width, height;
    private final ExtendableTheme theme;
    private final FontRenderer fontRenderer;

    public ModuleComponent(ExtendableModule module, float x, float y, float width, float height, ExtendableTheme theme, FontRenderer fontRenderer) {
        this.module = module;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.theme = theme;
        this.fontRenderer = fontRenderer;
    }

    public void drawScreen(int mouseX, int mouseY) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, x, y, width, height);
        BasicRenderUtil.rectangle(x, y, width, height, hovered ? theme.getBackground().brighter() : theme.getBackground());

        // An enabled module gets an accent bar on its left edge and its name in the accent colour.
        if (module.isEnabled())
            BasicRenderUtil.rectangle(x, y, 2, height, theme.getGradient1());

        fontRenderer.drawString(module.getName(), x + 4, y + 4,
                module.isEnabled() ? theme.getGradient1().getRGB() : theme.getForeground().getRGB());
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && BasicRenderUtil.hovered(mouseX, mouseY, x, y, width, height))
            module.toggle();
    }

    /**
     * Rows react to clicks only; key binds are set on the settings screen.
     */
    public void mouseReleased(int mouseX, int mouseY, int state) {

    }

    public void keyTyped(char typedChar, int keyCode) {

    }
}
