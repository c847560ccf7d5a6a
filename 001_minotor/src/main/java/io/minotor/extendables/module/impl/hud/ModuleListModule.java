/*
 * Draws a list of enabled modules on every 2D render event. on2D first resolves a font from the
 * font settings, then takes the enabled modules, filters them by the ShownModules choice and the
 * always-hidden flag, and sorts them by the rendered width of the exact text it will draw. Each
 * row then gets a color, a corner-anchored position, an optional background with side bars, and
 * its text. Running x and y offsets grow after each row. Each setting group is a BlockSetting
 * whose toggle hides its children through the setHidden lambdas.
 */
package io.minotor.extendables.module.impl.hud;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.render.overlay.Render2DEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.color.ColorUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.utilities.system.basic.StringUtil;

import java.awt.Color;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.ScaledResolution;

/**
 * This class handles an extended module for the Module List.
 * It allows users to customize the Module List's appearance and behavior.
 */
public class ModuleListModule extends ExtendableModule {

    /**
     * The custom font used for rendering.
     */
    private FontRenderer customFont;

    /**
     * Default constructor that initializes the ModuleList module.
     */
    public ModuleListModule() {
        // Registers the module in the HUD category with no key argument, unlike ClickGUIModule,
        // which passes right shift.
        super("ModuleList", "Displays a comprehensive list of activated modules", ModuleCategory.HUD);
        setAlwaysHidden(true);
    }

    // Settings for the module's functionalities
    private final BlockSetting positionSettings = new BlockSetting("Position", true, this);
    /**
     * "Auto" sorts widest first and "Reversed" narrowest first. The same value also picks the fade
     * direction in the Default color mode.
     */
    private final ArraySetting alignment = (ArraySetting) new ArraySetting("Alignment", new String[]{"Auto", "Reversed"}, this).setHidden(() -> !positionSettings.isValue());
    /**
     * Any value other than the three named cases falls to the default branch, which places rows at
     * the top right.
     */
    private final ArraySetting position = (ArraySetting) new ArraySetting("Position",
            new String[]{"Top-Right", "Bottom-Right", "Top-Left", "Bottom-Left"}, this).setHidden(() -> !positionSettings.isValue());
    /**
     * This is added to the running y after each row, so with the default 10 the rows sit at 5, 15,
     * 25 and so on from the anchor.
     */
    private final NumberSetting moduleYOffset = (NumberSetting) new NumberSetting("ModuleYOffset", 0, 30, 10, 1, this)
            .setHidden(() -> !positionSettings.isValue());
    /**
     * This is added to the running x after each row. The default 0 keeps a straight column, and a
     * non-zero value staggers the rows sideways.
     */
    private final NumberSetting moduleXOffset = (NumberSetting) new NumberSetting("ModuleXOffset", -10, 10, 0, 1, this)
            .setHidden(() -> !positionSettings.isValue());
    /**
     * The text offsets move only the drawn string, not the background or the side bars.
     */
    private final NumberSetting textXOffset = (NumberSetting) new NumberSetting("TextXOffset", -10, 10, -0.7, 1, this)
            .setHidden(() -> !positionSettings.isValue());
    private final NumberSetting textYOffset = (NumberSetting) new NumberSetting("TextYOffset", -10, 10, -0.4, 1, this)
            .setHidden(() -> !positionSettings.isValue());
    
    // Settings for Text appearance
    private final BlockSetting textSettings = new BlockSetting("Text", false, this);
    /**
     * "Useful" removes RENDER-category modules and "Bound" removes modules whose key is 0. "All"
     * matches no case, so nothing is filtered here.
     */
    private final ArraySetting shownModules = (ArraySetting) new ArraySetting("ShownModules", new String[]{"All", "Useful", "Bound"}, this).setHidden(() -> !textSettings.isValue());
    private final ArraySetting nameCase = (ArraySetting) new ArraySetting("Case", new String[]{"Regular", "Lowercase", "Uppercase"}, this).setHidden(() -> !textSettings.isValue());
    /**
     * "Default" fades between the theme's first gradient color and white, while the other two use
     * ColorUtil rainbow helpers keyed on the row index.
     */
    private final ArraySetting colorMode = (ArraySetting) new ArraySetting("Color", new String[]{"Default", "Rainbow", "Astolfo"}, this).setHidden(() -> !textSettings.isValue());
    private final BooleanSetting suffix = (BooleanSetting) new BooleanSetting("Suffix", false, this).setHidden(() -> !textSettings.isValue());
    /**
     * The suffix tag and suffix color stay hidden unless both the Suffix toggle and the Text block
     * are on.
     */
    private final ArraySetting suffixTag = (ArraySetting) new ArraySetting("SuffixTag", new String[]{"none", "-", "#", "[]", "()", "{}"}, this).setHidden(() -> !suffix.isValue() || !textSettings.isValue());
    private final ArraySetting suffixColor = (ArraySetting) new ArraySetting("SuffixColor", new String[]{"White", "Gray", "DarkGray", "Black"}, this).setHidden(() -> !suffix.isValue() || !textSettings.isValue());
    private final BooleanSetting nameSpacing = (BooleanSetting) new BooleanSetting("NameSpacing", false, this).setHidden(() -> !textSettings.isValue());
    
    // Settings for Font appearance
    private final BlockSetting fontSettings = new BlockSetting("Font", false, this);
    /**
     * The chosen font name is joined with a style and the integer size into the font manager key
     * built at the start of on2D.
     */
    private final ArraySetting font = (ArraySetting) new ArraySetting("Font",
            new String[]{"Roboto", "Nunito", "Minecraft", "Comfortaa", "Poppins", "MuseoSansCyrl", "Arial"}, this).setHidden(() -> !fontSettings.isValue());
    /**
     * Hidden when the Minecraft font is chosen, since a style choice is not offered for it.
     */
    private final ArraySetting fontStyle = (ArraySetting) new ArraySetting("FontStyle",
            new String[]{"Regular", "Light", "Medium", "Bold"}, this).setHidden(() -> font.getValue().equals("Minecraft") || !fontSettings.isValue());
    /**
     * Only the integer part of the size enters the font key, so 16.0 becomes "16".
     */
    private final NumberSetting fontSize = (NumberSetting) new NumberSetting("FontSize", 10, 25, 16, this).setHidden(() -> !fontSettings.isValue());
    private final BooleanSetting fontShadow = (BooleanSetting) new BooleanSetting("FontShadow", false, this).setHidden(() -> !fontSettings.isValue());

    // Settings for Background appearance
    private final BlockSetting rectSettings = new BlockSetting("Rect", false, this);
    private final BooleanSetting background = (BooleanSetting) new BooleanSetting("Background", true, this)
            .setHidden(() -> !rectSettings.isValue());
    /**
     * The Y offset is added to the font height to give the background height. The X offset pads
     * both sides of the text.
     */
    private final NumberSetting backgroundYOffset = (NumberSetting) new NumberSetting("BackgroundYOffset", -10, 10, 1.91, 2, this)
            .setHidden(() -> !background.isValue() || !rectSettings.isValue());
    private final NumberSetting backgroundXOffset = (NumberSetting) new NumberSetting("BackgroundXOffset", -10, 10, 2.21, 2, this)
            .setHidden(() -> !background.isValue() || !rectSettings.isValue());
    /**
     * This is the alpha of the black background, from 0 for invisible to 255 for opaque.
     */
    private final NumberSetting backgroundTransparency = (NumberSetting) new NumberSetting("BackgroundTransparency", 0, 255, 109, this)
            .setHidden(() -> !background.isValue() || !rectSettings.isValue());
    /**
     * The side bars are 1 unit wide, as tall as the background, and drawn in the row's text color.
     */
    private final BooleanSetting sideBarLeft = (BooleanSetting) new BooleanSetting("SidebarLeft", false, this)
            .setHidden(() -> !background.isValue() || !rectSettings.isValue());
    private final BooleanSetting sideBarRight = (BooleanSetting) new BooleanSetting("SidebarRight", true, this)
            .setHidden(() -> !background.isValue() || !rectSettings.isValue());

    /**
     * Renders 2D elements on the screen.
     *
     * @param render2DEvent  The Render2DEvent object containing the render context.
     */
    @Listen
    public void on2D(Render2DEvent render2DEvent) {
        
        // Get the custom font for rendering
        customFont = Minotor.getFontManager().getFont(font.getValue() + "-" +
                Minotor.getFontManager().getFontStyle(font.getValue(), fontStyle.getValue()) + " " +
                fontSize.getValue().intValue());

        // Get the WatermarkModule and ScaledResolution instances
        WatermarkModule watermarkModule = Minotor.getModuleManager().getByClass(WatermarkModule.class);
        // The scaled width and height anchor the right and bottom positions.
        ScaledResolution sr = render2DEvent.getScaledResolution();

        // Initialize variables for module position and rendering
        float moduleYOffsetValue = 5;
        // The running offsets start at y 5 and x 0 and grow at the end of each row.
        float moduleXOffsetValue = 0;

        // Get the list of enabled modules and filter based on settings
        List<ExtendableModule> modules = Minotor.getModuleManager().getEnabledModules();
        // This filtering mutates the list returned by getEnabledModules before it is sorted.
        switch (shownModules.getValue()) {
            case "Useful": {
                modules.removeIf(module -> module.getCategory() == ModuleCategory.RENDER);
                break;
            }
            case "Bound": {
                modules.removeIf(module -> module.getKey() == 0);
                break;
            }
        }
        // This applies whatever the ShownModules choice is.
        modules.removeIf(ExtendableModule::isAlwaysHidden);

        // Comparator to sort modules based on rendered width of their names
        Comparator<ExtendableModule> stringWidthComparator = Comparator.comparingDouble(module -> {
            // The width is measured on the same string built for drawing, so the sort order
            // matches the drawn widths. customFont must already be assigned for this frame,
            // because the comparator reads it.
            String moduleName = StringUtil.getNewModuleName(module.getName(), nameSpacing.isValue(), nameCase.getValue()) +
                    StringUtil.getModuleSuffix(module, suffix.isValue(), suffixTag.getValue(), suffixColor.getValue(), nameCase.getValue());
            return customFont.getWidth(moduleName);
        });

        // Sort the module list based on the selected alignment and width comparator
        switch (alignment.getValue()) {
            // The reversed comparator puts the widest first. For example, widths 40, 25, 60 sort
            // to 60, 40, 25.
            case "Auto":
                modules.sort(stringWidthComparator.reversed());
                break;
            case "Reversed":
                modules.sort(stringWidthComparator);
                break;
        }

        // The row index sets the phase of every color mode, so adjacent rows get shifted colors.
        int counter = 0;
        for (ExtendableModule module : modules) {
            // This stays 0 if the Default mode meets an alignment value that matches neither inner
            // case.
            int color = 0;
            switch (colorMode.getValue()) {
                case "Rainbow":
                    color = ColorUtil.getRainbowColor(counter);
                    break;
                case "Astolfo":
                    // Each row is offset by 150 per index, so row 2 uses 300.
                    color = ColorUtil.blendRainbowColours(counter * 150L);
                    break;
                default:
                    switch (alignment.getValue()) {
                        case "Auto":
                            // "Reversed" swaps the fade endpoints, so the gradient runs the other
                            // way when the list grows narrow-to-wide.
                            color = ColorUtil.fadeBetween(Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB(), new Color(255, 255, 255).getRGB(), counter * 150L);
                            break;
                        case "Reversed":
                            color = ColorUtil.fadeBetween(new Color(255, 255, 255).getRGB(), Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB(), counter * 150L);
                            break;
                    }
                    break;
            }
            String moduleName = StringUtil.getNewModuleName(module.getName(), nameSpacing.isValue(), nameCase.getValue()) +
                    StringUtil.getModuleSuffix(module, suffix.isValue(), suffixTag.getValue(), suffixColor.getValue(), nameCase.getValue());

            // Each case assigns both x and y, so both are set before they are used.
            float x, y;
            switch (position.getValue()) {
                case "Bottom-Right":
                    // The text is right-aligned with a 5 margin. For example, a scaled width of
                    // 480 and a text width of 60 put the first row at x 415.
                    x = sr.getScaledWidth() - customFont.getWidth(moduleName) - 5 + moduleXOffsetValue;
                    // Rows climb upward as the running y grows. The first row sits at height - 5 -
                    // font height - 10.
                    y = sr.getScaledHeight() - moduleYOffsetValue - customFont.getHeight() - 10;
                    break;
                case "Top-Left":
                    x = 5 + moduleXOffsetValue;
                    // The list is pushed down 10 while the watermark module is enabled.
                    y = watermarkModule.isEnabled() ? moduleYOffsetValue + 10 : moduleYOffsetValue;
                    break;
                case "Bottom-Left":
                    x = 5 + moduleXOffsetValue;

                    // Rows are lifted by 10 only when the watermark is enabled, shows coordinates,
                    // and uses the "Text" design.
                    boolean watermarkShowsCoordinates = watermarkModule.isEnabled() &&
                            watermarkModule.showCoordinates.isValue() &&
                            watermarkModule.design.getValue().equals("Text");
                    y = watermarkShowsCoordinates ? sr.getScaledHeight() - moduleYOffsetValue - customFont.getHeight() - 10 : sr.getScaledHeight() - moduleYOffsetValue - customFont.getHeight();
                    break;
                default:
                    // This is the Top-Right layout, used for that value and for anything
                    // unmatched.
                    x = sr.getScaledWidth() - customFont.getWidth(moduleName) - 5 + moduleXOffsetValue;
                    y = moduleYOffsetValue;
                    break;
            }

            // All background drawing is skipped when Background is off, even if a side bar toggle
            // is on.
            if (background.isValue()) {
                float textWidth = customFont.getWidth(moduleName);
                // For example, a text width of 60 with an X offset of 2.21 gives 60 + 4.42 =
                // 64.42.
                float adjustedWidth = textWidth + 2 * backgroundXOffset.getValue().floatValue();
            
                // The background starts bgX + 1.2 left of the text and 1 above it.
                BasicRenderUtil.rectangle(
                        x - backgroundXOffset.getValue().floatValue() - 1.2, 
                        y - 1, 
                        adjustedWidth, 
                        customFont.getHeight() + backgroundYOffset.getValue().floatValue(), 
                        true, 
                        new Color(0, 0, 0, backgroundTransparency.getValue().intValue())
                );
            
                // The left bar shares the background's left edge.
                if (sideBarLeft.isValue()) {
                    BasicRenderUtil.rectangle(
                            x - backgroundXOffset.getValue().floatValue() - 1.2f, 
                            y - 1, 
                            1, 
                            customFont.getHeight() + backgroundYOffset.getValue().floatValue(), 
                            true, 
                            new Color(color)
                    );
                }
                // The right bar starts at x + textWidth + bgX - 1.2. This equals the background's
                // left edge plus its width, so the bar sits just past the background's right end.
                if (sideBarRight.isValue()) {
                    BasicRenderUtil.rectangle(
                            x + textWidth + backgroundXOffset.getValue().floatValue() - 1.2f, 
                            y - 1, 
                            1, 
                            customFont.getHeight() + backgroundYOffset.getValue().floatValue(), 
                            true, 
                            new Color(color)
                    );
                }
            }
            

            // Render the module name using the custom font
            customFont.drawString(moduleName, x + textXOffset.getValue().floatValue(), y + textYOffset.getValue().floatValue(), color, fontShadow.isValue());
            
            // Increment the X and Y offsets for the next module
            moduleXOffsetValue += moduleXOffset.getValue().floatValue();
            // These offsets accumulate, so row n (counting from 0) is n times ModuleYOffset below
            // or above the first row.
            moduleYOffsetValue += moduleYOffset.getValue().floatValue();
            
            // The counter advances only for rows that were actually drawn, so filtered modules
            // leave no gaps in the color sequence.
            counter++;
        }
    }
}
