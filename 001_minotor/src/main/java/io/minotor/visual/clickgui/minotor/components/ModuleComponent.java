package io.minotor.visual.clickgui.minotor.components;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

/**
 * One module row. Left click toggles the module; the right click that opens its settings is handled
 * by MinotorClickGUI, which knows the screen to return to. Key binds are set on the settings screen.
 */
public class ModuleComponent extends MinotorComponent {

    private final ExtendableModule module;

    public ModuleComponent(ExtendableModule module, float x, float y, float width, float height, ExtendableTheme theme, FontRenderer fontRenderer) {
        super(x, y, width, height, theme, fontRenderer);
        this.module = module;
    }

    public void drawScreen(int mouseX, int mouseY) {
        BasicRenderUtil.rectangle(x, y, width, height, hovered(mouseX, mouseY) ? theme.getBackground().brighter() : theme.getBackground());

        if (module.isEnabled())
            BasicRenderUtil.rectangle(x, y, 2, height, theme.getGradient1());

        fontRenderer.drawString(module.getName(), x + 4, y + 4,
                module.isEnabled() ? theme.getGradient1().getRGB() : theme.getForeground().getRGB());
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && hovered(mouseX, mouseY))
            module.toggle();
    }
}
