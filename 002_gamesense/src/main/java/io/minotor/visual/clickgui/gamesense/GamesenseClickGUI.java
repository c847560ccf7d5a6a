package io.minotor.visual.clickgui.gamesense;

import io.minotor.Minotor;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.system.math.MathUtil;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.utilities.minecraft.render.rect.RectUtil;

import java.awt.Color;
import java.io.IOException;
import java.util.Locale;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Mouse;

public class GamesenseClickGUI extends GuiScreen {
   private final FontRenderer font;

   public GamesenseClickGUI() {
      // The font is looked up by name from the shared font manager once, when the screen is
      // created, and reused every frame.
      this.font = Minotor.getFontManager().getFont("ProggyClean-Regular 16");
   }

   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      ScaledResolution sr = new ScaledResolution(this.mc);
      float panelWidth = 400.0F;
      float panelHeight = 450.0F;
      // Centres the fixed 400 by 450 panel on the scaled screen. On a smaller screen, x or y goes
      // negative and the panel extends past the edge.
      float x = (sr.getScaledWidth() - panelWidth) / 2.0F;
      float y = (sr.getScaledHeight() - panelHeight) / 2.0F;
      // Six nested rectangles, each inset 1 pixel from the previous, build the layered border. The
      // last one is the panel background.
      BasicRenderUtil.rectangle(x, y, panelWidth, panelHeight, new Color(0, 0, 0));
      BasicRenderUtil.rectangle(x + 1.0F, y + 1.0F, panelWidth - 2.0F, panelHeight - 2.0F, new Color(29, 29, 29));
      BasicRenderUtil.rectangle(x + 2.0F, y + 2.0F, panelWidth - 4.0F, panelHeight - 4.0F, new Color(47, 47, 47));
      BasicRenderUtil.rectangle(x + 3.0F, y + 3.0F, panelWidth - 6.0F, panelHeight - 6.0F, new Color(14, 14, 14));
      BasicRenderUtil.rectangle(x + 4.0F, y + 4.0F, panelWidth - 8.0F, panelHeight - 8.0F, new Color(6, 6, 6));
      BasicRenderUtil.rectangle(x + 5.0F, y + 5.0F, panelWidth - 10.0F, panelHeight - 10.0F, new Color(12, 12, 12));
      this.font.drawStringWithShadow("minotor", x + 9.0F, y + 9.0F, Minotor.getThemeManager().getCurrentTheme().getGradient1());
      this.font.drawStringWithShadow("|", x + 32.0F, y + 9.0F, new Color(135, 135, 135));
      this.font.drawStringWithShadow("Jul 20 2024", x + 37.0F, y + 9.0F, new Color(135, 135, 135));
      BasicRenderUtil.rectangle(x + 8.0F, y + 17.0F, panelWidth - 16.0F, 3.0, Color.BLACK);
      BasicRenderUtil.rectangle(x + 9.0F, y + 18.0F, panelWidth - 18.0F, 1.0, Minotor.getThemeManager().getCurrentTheme().getGradient1());
      float catOffset = 1.0F;

      for(ModuleCategory category : ModuleCategory.values()) {
         boolean currentCategory = category.equals(Minotor.getStorageManager().getCategoryStorage().getCurrentCategory());
         float boxWidth = 60.0F;
         float boxHeight = 20.0F;
         // The tab hit box matches the outer black rectangle, 60 by 20. Tabs step 64 pixels apart
         // (see catOffset), leaving a 4-pixel gap between them.
         boolean hoverCategory = BasicRenderUtil.hovered(mouseX, mouseY, x + 9.0F + catOffset, y + 18.0F + 6.0F, boxWidth, boxHeight);
         BasicRenderUtil.rectangle(x + 9.0F + catOffset, y + 18.0F + 6.0F, boxWidth, boxHeight, Color.BLACK);
         BasicRenderUtil.rectangle(x + 10.0F + catOffset, y + 18.0F + 7.0F, boxWidth - 2.0F, boxHeight - 2.0F, new Color(40, 40, 40));
         RectUtil.drawGradientRectV(
            x + 11.0F + catOffset,
            y + 18.0F + 8.0F,
            boxWidth - 4.0F,
            boxHeight - 4.0F,
            hoverCategory ? new Color(40, 40, 40).brighter().getRGB() : new Color(40, 40, 40).getRGB(),
            currentCategory ? new Color(17, 17, 17).brighter().getRGB() : (hoverCategory ? new Color(17, 17, 17).darker().getRGB() : new Color(17, 17, 17).getRGB())
         );
         String categoryName = category.getName().toLowerCase(Locale.ROOT);
         float textWidth = this.font.getWidth(categoryName);
         // Centres the label in the 60-wide tab. Example: a label 30 pixels wide starts 15 pixels
         // in.
         float textX = x + 9.0F + catOffset + (boxWidth - textWidth) / 2.0F;
         this.font
            .drawStringWithShadow(
               categoryName,
               textX,
               y + 18.0F + 14.0F,
               currentCategory ? (hoverCategory ? Minotor.getThemeManager().getCurrentTheme().getGradient1().brighter().getRGB() : Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB()) : -1
            );
         if (currentCategory) {
            BasicRenderUtil.rectangle(x + 9.0F + 1.0F, y + 18.0F + 30.0F, 380.0, 392.0, new Color(45, 45, 45));
            // Everything drawn between startScissorBox and endScissorBox is clipped to the 378 by
            // 390 content area, so scrolled cards cannot spill over the header or tabs. The
            // endScissorBox call must stay paired with this start.
            RectUtil.startScissorBox();
            RectUtil.drawScissorBox(x + 9.0F + 2.0F, y + 18.0F + 31.0F, 378.0, 390.0);
            BasicRenderUtil.rectangle(x + 9.0F + 2.0F, y + 18.0F + 31.0F, 378.0, 390.0, new Color(13, 13, 13));
            if (category.equals(ModuleCategory.THEME)) {
               float thmXOffset = x + 15.0F;
               // Subtracting the scroll offset moves the whole grid up as the user scrolls down.
               // Anything pushed outside the scissor box is clipped.
               float thmYOffset = y + 18.0F + 30.0F - Minotor.getStorageManager().getScrollStorage().getScrollOffset();
               int columnCount = 0;
               for(ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
                  boolean currentTheme = Minotor.getThemeManager().getCurrentTheme().equals(theme);
                  BasicRenderUtil.rectangle(thmXOffset + 2.0F, thmYOffset + 7.0F, 179.0, 38.0, new Color(45, 45, 45));
                  BasicRenderUtil.rectangle(thmXOffset + 3.0F, thmYOffset + 8.0F, 177.0, 36.0, new Color(19, 19, 19));
                  // colorTag is drawn twice. First it is drawn as-is, so its section-sign
                  // formatting codes colour what follows. Then each section sign is replaced by
                  // '&', so the code itself appears as readable text.
                  this.font
                     .drawStringWithShadow(theme.getName() + " - " + theme.getColorTag() + theme.getColorTag().replace('\u00a7', '&'), thmXOffset + 10.0F, thmYOffset + 6.0F, -1);
                  BasicRenderUtil.rectangle(thmXOffset + 180.0F - 28.0F, thmYOffset + 3.5, 24.0, 8.0, new Color(45, 45, 45));
                  boolean hoverTheme = BasicRenderUtil.hovered(
                     mouseX, mouseY, thmXOffset + 180.0F - 28.0F + 1.0F, thmYOffset + 4.5F, 22.0F, 6.0F
                  );
                  RectUtil.drawGradientRectV(
                     thmXOffset + 180.0F - 28.0F + 1.0F,
                     thmYOffset + 4.5F,
                     22.0F,
                     6.0F,
                     currentTheme
                        ? (hoverTheme ? Minotor.getThemeManager().getCurrentTheme().getGradient1().brighter().getRGB() : Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB())
                        : (hoverTheme ? new Color(70, 70, 70).brighter().getRGB() : new Color(70, 70, 70).getRGB()),
                     currentTheme
                        ? (
                           hoverTheme
                              ? Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().getRGB()
                              : Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().darker().getRGB()
                        )
                        : (hoverTheme ? new Color(45, 45, 45).brighter().getRGB() : new Color(45, 45, 45).getRGB())
                  );
                  this.font.drawStringWithShadow("set", thmXOffset + 180.0F - 23.0F + 1.0F, thmYOffset + 6.0F, -1);
                  BasicRenderUtil.rectangle(thmXOffset + 10.0F, thmYOffset + 15.0F, 10.0, 10.0, theme.getForeground());
                  BasicRenderUtil.rectangle(thmXOffset + 10.0F, thmYOffset + 30.0F, 10.0, 10.0, theme.getBackground());
                  this.font.drawStringWithShadow("Foreground", thmXOffset + 10.0F + 10.0F + 2.0F, thmYOffset + 15.0F + 4.0F, -1);
                  this.font.drawStringWithShadow("Background", thmXOffset + 10.0F + 10.0F + 2.0F, thmYOffset + 30.0F + 4.0F, -1);
                  BasicRenderUtil.rectangle(thmXOffset + 10.0F + 110.0F, thmYOffset + 15.0F, 10.0, 10.0, theme.getGradient1());
                  BasicRenderUtil.rectangle(thmXOffset + 10.0F + 110.0F, thmYOffset + 30.0F, 10.0, 10.0, theme.getGradient2());
                  this.font
                     .drawStringWithShadow("1st Gradient", thmXOffset + 10.0F + 10.0F + 110.0F + 2.0F, thmYOffset + 15.0F + 4.0F, -1);
                  this.font
                     .drawStringWithShadow("2nd Gradient", thmXOffset + 10.0F + 10.0F + 110.0F + 2.0F, thmYOffset + 30.0F + 4.0F, -1);
                  // Cards sit 187 pixels apart horizontally, two per row. After every second card
                  // the x offset returns to the left column and y moves down one 50-pixel row.
                  thmXOffset += 187.0F;
                  ++columnCount;
                  if (columnCount % 2 == 0) {
                     thmXOffset = x + 15.0F;
                     thmYOffset += 50.0F;
                  }
               }
            }

            float modXOffset = x + 15.0F;
            float modYOffset = y + 18.0F + 30.0F - Minotor.getStorageManager().getScrollStorage().getScrollOffset();
            int columnCount = 0;

            for(io.minotor.extendables.module.ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
               BasicRenderUtil.rectangle(modXOffset + 2.0F, modYOffset + 7.0F, 179.0, 167.0, new Color(45, 45, 45));
               BasicRenderUtil.rectangle(modXOffset + 3.0F, modYOffset + 8.0F, 177.0, 165.0, new Color(19, 19, 19));
               this.font.drawStringWithShadow(module.getName(), modXOffset + 10.0F, modYOffset + 6.0F, -1);
               BasicRenderUtil.rectangle(modXOffset + 180.0F - 28.0F, modYOffset + 3.5, 24.0, 8.0, new Color(45, 45, 45));
               boolean hoverModule = BasicRenderUtil.hovered(
                  mouseX, mouseY, modXOffset + 180.0F - 28.0F + 1.0F, modYOffset + 4.5F, 22.0F, 6.0F
               );
               // Toggle button colours: an enabled module shows the theme gradient, with gradient2
               // darkened twice, and a disabled one shows grey. Hovering brightens the top colour
               // and lightens the bottom one by one step.
               RectUtil.drawGradientRectV(
                  modXOffset + 180.0F - 28.0F + 1.0F,
                  modYOffset + 4.5F,
                  22.0F,
                  6.0F,
                  module.isEnabled()
                     ? (hoverModule ? Minotor.getThemeManager().getCurrentTheme().getGradient1().brighter().getRGB() : Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB())
                     : (hoverModule ? new Color(70, 70, 70).brighter().getRGB() : new Color(70, 70, 70).getRGB()),
                  module.isEnabled()
                     ? (
                        hoverModule
                           ? Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().getRGB()
                           : Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().darker().getRGB()
                     )
                     : (hoverModule ? new Color(45, 45, 45).brighter().getRGB() : new Color(45, 45, 45).getRGB())
               );
               this.font.drawStringWithShadow("toggle", modXOffset + 180.0F - 28.0F + 1.0F, modYOffset + 6.0F, -1);
               // Settings start 12 pixels below the card's top offset, just under the title and
               // toggle button.
               float setYOffset = modYOffset + 12.0F;

               for(ExtendableSetting setting : module.getSettings()) {
                  if (!setting.getHidden().getAsBoolean()) {
                     if (setting instanceof BooleanSetting) {
                        BooleanSetting set = (BooleanSetting)setting;
                        boolean hoverBool = BasicRenderUtil.hovered(mouseX, mouseY, modXOffset + 7.0F, setYOffset + 3.0F, 5.0F, 5.0F);
                        BasicRenderUtil.rectangle(modXOffset + 7.0F, setYOffset + 3.0F, 5.0, 5.0, new Color(0, 0, 0));
                        RectUtil.drawGradientRectV(
                           modXOffset + 8.0F,
                           setYOffset + 4.0F,
                           3.0F,
                           3.0F,
                           set.isValue()
                              ? (hoverBool ? Minotor.getThemeManager().getCurrentTheme().getGradient1().brighter().getRGB() : Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB())
                              : (hoverBool ? new Color(70, 70, 70).brighter().getRGB() : new Color(70, 70, 70).getRGB()),
                           set.isValue()
                              ? (
                                 hoverBool
                                    ? Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().getRGB()
                                    : Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().darker().getRGB()
                              )
                              : (hoverBool ? new Color(45, 45, 45).brighter().getRGB() : new Color(45, 45, 45).getRGB())
                        );
                        this.font.drawStringWithShadow(set.getName(), modXOffset + 13.0F, setYOffset + 4.0F, -1);
                     } else if (setting instanceof BlockSetting) {
                        BlockSetting set = (BlockSetting)setting;
                        // The hit box is 4 by 4 and sits half a pixel right of where the glyph is
                        // drawn. The glyph shows "-" while value is true and "+" while it is
                        // false.
                        boolean hoverToggle = BasicRenderUtil.hovered(mouseX, mouseY, modXOffset + 15.0F + 152.5F, setYOffset + 4.0F, 4.0F, 4.0F);
                        BasicRenderUtil.rectangle(
                           modXOffset + 7.0F + this.font.getWidth(set.getName()),
                           setYOffset + 4.5,
                           157.0F - this.font.getWidth(set.getName()),
                           3.0,
                           new Color(0, 0, 0)
                        );
                        BasicRenderUtil.rectangle(
                           modXOffset + 8.0F + this.font.getWidth(set.getName()),
                           setYOffset + 5.5,
                           155.0F - this.font.getWidth(set.getName()),
                           1.0,
                           new Color(45, 45, 45)
                        );
                        this.font.drawStringWithShadow(set.getName(), modXOffset + 7.0F, setYOffset + 4.0F, -1);
                        this.font.drawStringWithShadow(set.isValue() ? "-" : "+", modXOffset + 15.0F + 152.0F, setYOffset + 4.0F, hoverToggle ? new Color(200, 200, 200).getRGB() : -1);
                     } else if (setting instanceof ArraySetting) {
                        ArraySetting set = (ArraySetting)setting;
                        // Only a forward arrow is drawn, and clicking it calls forward() (see
                        // mouseClicked). Hovering the value text only changes its colour.
                        boolean hoverArrowForward = BasicRenderUtil.hovered(
                           mouseX, mouseY, modXOffset + 168.5F + 5.0F - this.font.getWidth(">"), setYOffset + 4.0F, 4.0F, 4.0F
                        );
                        boolean hoverText = BasicRenderUtil.hovered(
                           mouseX, mouseY, modXOffset + 7.0F + this.font.getWidth(set.getName()), setYOffset + 1.0F, 168.0F - this.font.getWidth(set.getName()), 10.0F
                        );
                        BasicRenderUtil.rectangle(
                           modXOffset + 7.0F + this.font.getWidth(set.getName()),
                           setYOffset + 1.0F,
                           168.0F - this.font.getWidth(set.getName()),
                           10.0,
                           new Color(0, 0, 0)
                        );
                        BasicRenderUtil.rectangle(
                           modXOffset + 8.0F + this.font.getWidth(set.getName()),
                           setYOffset + 2.0F,
                           166.0F - this.font.getWidth(set.getName()),
                           8.0,
                           new Color(45, 45, 45)
                        );
                        BasicRenderUtil.rectangle(
                           modXOffset + 9.0F + this.font.getWidth(set.getName()),
                           setYOffset + 3.0F,
                           164.0F - this.font.getWidth(set.getName()),
                           6.0,
                           new Color(25, 25, 25)
                        );
                        this.font.drawStringWithShadow(set.getName(), modXOffset + 7.0F, setYOffset + 4.0F, -1);
                        this.font.drawStringWithShadow(set.getValue(), modXOffset + 9.0F + this.font.getWidth(set.getName()), setYOffset + 4.5F, hoverText ? new Color(200, 200, 200).getRGB() : -1);
                        this.font
                           .drawStringWithShadow(
                              ">", modXOffset + 168.0F + 5.0F - this.font.getWidth(">"), setYOffset + 4.0F, hoverArrowForward ? new Color(200, 200, 200).getRGB() : -1
                           );
                     } else if (setting instanceof NumberSetting) {
                        NumberSetting set = (NumberSetting)setting;
                        float value = set.getValue().floatValue();
                        float min = set.getMin().floatValue();
                        float max = set.getMax().floatValue();
                        // Fill width is the value's fraction of the range, clamped to 0..1, times
                        // the track width. Example: a name width of 40 gives a 126-pixel track,
                        // and a value of 5 in 0..10 fills 63 pixels.
                        float sliderWidth = Math.min(Math.max((value - min) / (max - min), 0.0F), 1.0F) * (166.0F - this.font.getWidth(set.getName()));
                        boolean hoverSlider = BasicRenderUtil.hovered(
                           mouseX, mouseY, modXOffset + 7.0F + this.font.getWidth(set.getName()), setYOffset + 1.0F, sliderWidth + 5.0F, 6.0F
                        );
                        float sliderY = setYOffset + 2.0F;
                        BasicRenderUtil.rectangle(
                           modXOffset + 7.0F + this.font.getWidth(set.getName()),
                           sliderY + 1.0F,
                           168.0F - this.font.getWidth(set.getName()),
                           6.0,
                           new Color(0, 0, 0)
                        );
                        RectUtil.drawGradientRectV(
                           modXOffset + 8.0F + this.font.getWidth(set.getName()),
                           sliderY + 2.0F,
                           166.0F - this.font.getWidth(set.getName()),
                           4.0F,
                           new Color(60, 60, 60).getRGB(),
                           new Color(40, 40, 40).getRGB()
                        );
                        RectUtil.drawGradientRectV(
                           modXOffset + 8.0F + this.font.getWidth(set.getName()),
                           sliderY + 2.0F,
                           sliderWidth,
                           4.0F,
                           hoverSlider
                              ? Minotor.getThemeManager().getCurrentTheme().getGradient1().brighter().getRGB()
                              : Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB(),
                           hoverSlider
                              ? Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().darker().getRGB()
                              : Minotor.getThemeManager().getCurrentTheme().getGradient2().darker().darker().darker().getRGB()
                        );
                        this.font.drawStringWithShadow(set.getName(), modXOffset + 7.0F, setYOffset + 4.0F, -1);
                        float valueTextWidth = this.font.getWidth(String.valueOf(value));
                        this.font.drawStringWithShadow(String.valueOf(value), modXOffset + 7.0F + 168.0F - valueTextWidth, setYOffset + 4.5F, -1);
                        // Dragging is polled here every frame while button 0 is held, not in
                        // mouseClicked, so the value follows the mouse continuously. The hit area
                        // is 2 pixels wider than the track so both ends can be reached, and the
                        // clamp below pulls any overshoot back into range. A track clipped out of
                        // the content area can't be dragged.
                        if (BasicRenderUtil.hovered(
                              mouseX, mouseY, modXOffset + 8.0F + this.font.getWidth(set.getName()), sliderY + 2.0F, 170.0F - this.font.getWidth(set.getName()), 6.0F
                           )
                           && BasicRenderUtil.hovered(mouseX, mouseY, x + 9.0F + 2.0F, y + 18.0F + 31.0F, 378.0F, 390.0F)
                           && Mouse.isButtonDown(0)) {
                           // Mouse position along the track as a fraction. Example: a name width
                           // of 40 gives a divisor of 128, and a mouse 64 pixels past the track
                           // start gives 0.5, so min 0 and max 10 yield 5.0. Results a little
                           // below 0 or above 1 are possible and are clamped after rounding.
                           double normalizedX = (mouseX - (modXOffset + 8.0F + this.font.getWidth(set.getName())))
                                    / (168.0F - this.font.getWidth(set.getName()));
                           double newValue = min + normalizedX * (max - min);
                           int decimalPoints = set.getDecimalPoints();
                           // Rounding happens before clamping, so the stored value stays within
                           // [min, max] even if rounding pushes it past a bound.
                           newValue = MathUtil.round(newValue, decimalPoints);
                           newValue = Math.min(Math.max(newValue, min), max);
                           set.setValue(newValue);
                        }
                     }

                     // Each visible setting takes one row of font height plus 7 pixels.
                     setYOffset += this.font.getHeight() + 7.0F;
                  }
               }

               // Same two-column layout as the theme grid, but with 175-pixel rows to fit the
               // 167-pixel module card plus a gap.
               modXOffset += 187.0F;
               ++columnCount;
               if (columnCount % 2 == 0) {
                  modXOffset = x + 15.0F;
                  modYOffset += 175.0F;
               }
            }

            // Fade over the bottom 40 pixels of the content area, from nearly transparent to
            // opaque black. It is drawn after the cards so it covers them, and it is still inside
            // the scissor box.
            RectUtil.drawGradientRectV(
               x + 9.0F + 2.0F,
               y + 400.0F,
               378.0F,
               40.0F,
               new Color(0, 0, 0, 10).getRGB(),
               new Color(0, 0, 0, 255).getRGB()
            );
            RectUtil.endScissorBox();
         }

         catOffset += 64.0F;
      }

      // Scrolling is applied after the frame is drawn, so a new offset appears on the next frame.
      this.handleScroll();
   }

   /**
    * Hit-testing mirror of drawScreen. It rebuilds the same layout from the same constants and
    * scroll offset, so any change to positions, sizes, column stepping or row height in drawScreen
    * must be repeated here, or clicks will land on the wrong control.
    */
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      ScaledResolution sr = new ScaledResolution(this.mc);
      float panelWidth = 400.0F;
      float panelHeight = 450.0F;
      float x = (sr.getScaledWidth() - panelWidth) / 2.0F;
      float y = (sr.getScaledHeight() - panelHeight) / 2.0F;
      float catOffset = 1.0F;

      for(ModuleCategory category : ModuleCategory.values()) {
         boolean currentCategory = category.equals(Minotor.getStorageManager().getCategoryStorage().getCurrentCategory());
         float boxWidth = 60.0F;
         float boxHeight = 20.0F;
         boolean hoverCategory = BasicRenderUtil.hovered(mouseX, mouseY, x + 9.0F + catOffset, y + 18.0F + 6.0F, boxWidth, boxHeight);
         // Only the left button (0) changes the selection. currentCategory was read before this
         // assignment, so the click that switches tabs does not also hit-test the newly selected
         // panel in the same pass.
         if (hoverCategory && mouseButton == 0) {
            Minotor.getStorageManager().getCategoryStorage().setCurrentCategory(category);
         }

         // Only a click inside the content area reaches the cards, so nothing that the scissor box
         // clips can be clicked.
         if (currentCategory && BasicRenderUtil.hovered(mouseX, mouseY, x + 9.0F + 2.0F, y + 18.0F + 31.0F, 378.0F, 390.0F)) {
            RectUtil.startScissorBox();
            RectUtil.drawScissorBox(x + 9.0F + 2.0F, y + 18.0F + 31.0F, 378.0, 390.0);
            if (category.equals(ModuleCategory.THEME)) {
               float thmXOffset = x + 15.0F;
               float thmYOffset = y + 18.0F + 30.0F - Minotor.getStorageManager().getScrollStorage().getScrollOffset();
               int columnCount = 0;
               for(ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
                  boolean hoverTheme = BasicRenderUtil.hovered(
                     mouseX, mouseY, thmXOffset + 180.0F - 28.0F + 1.0F, thmYOffset + 4.5F, 22.0F, 6.0F
                  );
                  if (hoverTheme && mouseButton == 0) {
                     Minotor.getThemeManager().setCurrentTheme(theme);
                  }

                  thmXOffset += 187.0F;
                  ++columnCount;
                  if (columnCount % 2 == 0) {
                     thmXOffset = x + 15.0F;
                     thmYOffset += 50.0F;
                  }
               }
            }

            float modXOffset = x + 15.0F;
            float modYOffset = y + 18.0F + 30.0F - Minotor.getStorageManager().getScrollStorage().getScrollOffset();
            int columnCount = 0;

            for(io.minotor.extendables.module.ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
               boolean hoverModule = BasicRenderUtil.hovered(
                  mouseX, mouseY, modXOffset + 180.0F - 28.0F + 1.0F, modYOffset + 4.5F, 22.0F, 6.0F
               );
               if (hoverModule && mouseButton == 0) {
                  module.toggle();
               }

               float setYOffset = modYOffset + 12.0F;

               for(ExtendableSetting setting : module.getSettings()) {
                  // Hidden settings are skipped without advancing setYOffset, exactly as in
                  // drawScreen. Both loops must filter the same way, or every row below a hidden
                  // setting will be hit-tested at the wrong height.
                  if (!setting.getHidden().getAsBoolean()) {
                     if (setting instanceof BooleanSetting) {
                        BooleanSetting set = (BooleanSetting)setting;
                        boolean hoverBool = BasicRenderUtil.hovered(mouseX, mouseY, modXOffset + 7.0F, setYOffset + 3.0F, 5.0F, 5.0F);
                        if (hoverBool && mouseButton == 0) {
                           set.toggle();
                        }
                     } else if (setting instanceof BlockSetting) {
                        BlockSetting set = (BlockSetting)setting;
                        boolean hoverToggle = BasicRenderUtil.hovered(mouseX, mouseY, modXOffset + 15.0F + 152.5F, setYOffset + 4.0F, 4.0F, 4.0F);
                        if (hoverToggle && mouseButton == 0) {
                           // Same 4 by 4 hit box as the drawn +/- glyph. A left click flips value,
                           // which switches the glyph on the next frame.
                           set.toggle();
                        }
                     } else if (setting instanceof ArraySetting) {
                        ArraySetting set = (ArraySetting)setting;
                        boolean hoverArrowForward = BasicRenderUtil.hovered(
                           mouseX, mouseY, modXOffset + 168.5F + 5.0F - this.font.getWidth(">"), setYOffset + 4.0F, 4.0F, 4.0F
                        );
                        if (hoverArrowForward && mouseButton == 0) {
                           set.forward();
                        }
                     }

                     setYOffset += this.font.getHeight() + 7.0F;
                  }
               }

               modXOffset += 187.0F;
               ++columnCount;
               if (columnCount % 2 == 0) {
                  modXOffset = x + 15.0F;
                  modYOffset += 175.0F;
               }
            }

            RectUtil.endScissorBox();
         }

         catOffset += 64.0F;
      }
   }

   /**
    * Mouse.getDWheel returns the wheel movement since its previous call, so this should be the
    * only place that reads it each frame. A negative delta (wheel toward the user) moves content
    * up by scrollSpeed. A positive delta moves it back, but never past 0.
    */
   private void handleScroll() {
      int dWheel = Mouse.getDWheel();
      if (dWheel < 0) {
         Minotor.getStorageManager().getScrollStorage().setScrollOffset(Minotor.getStorageManager().getScrollStorage().getScrollOffset() + Minotor.getStorageManager().getScrollStorage().getScrollSpeed());
      } else if (dWheel > 0) {
         Minotor.getStorageManager().getScrollStorage().setScrollOffset(Math.max(
            0.0F, Minotor.getStorageManager().getScrollStorage().getScrollOffset() - Minotor.getStorageManager().getScrollStorage().getScrollSpeed()
         ));
      }
   }
}
