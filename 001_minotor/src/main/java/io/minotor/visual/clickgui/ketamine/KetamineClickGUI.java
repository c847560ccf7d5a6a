package io.minotor.visual.clickgui.ketamine;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.module.impl.hud.WatermarkModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.visual.clickgui.ketamine.components.impl.CategoryComponent;
import io.minotor.visual.clickgui.ketamine.components.impl.ModuleComponent;
import io.minotor.visual.clickgui.ketamine.components.impl.SettingComponent;
import io.minotor.visual.clickgui.ketamine.components.impl.ThemeComponent;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

/**
 * The Main KetamineClickGUI
 */
public class KetamineClickGUI extends GuiScreen {
	/**
	 * Font and sizes are shared by every column, and each row is WIDTH by HEIGHT pixels.
	 */
	private final FontRenderer regularFont = Minotor.getFontManager().getFont("MuseoSansCyrl-Regular 18");
	private static final float WIDTH = 110F;
	private static final float HEIGHT = 15F;
	
	@Override
	public void initGui() {
		super.initGui();
	}
	
	@Override
	public boolean doesGuiPauseGame() {
		// The game keeps running while this screen is open.
		return false;
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Components are rebuilt on every frame and on every input event. drawScreen, mouseClicked
		// and keyTyped repeat the same layout, and all three must change together or clicks and
		// keys will land on different rows than the ones drawn.
		float categoryOffset = 0F;
		
		for (ModuleCategory category : ModuleCategory.values()) {
			if (category.isHidden()) {
				continue;
			} else {
				CategoryComponent categoryComponent = new CategoryComponent(category);
				// Each visible category gets a column 113 px wide (WIDTH plus 3 px gap), starting
				// at x=20, y=20. Hidden categories take no column.
				categoryComponent.setSize(20F + categoryOffset , 20F, WIDTH, HEIGHT);
				categoryComponent.setFont(regularFont);
				categoryComponent.setTheme(Minotor.getThemeManager().getCurrentTheme());
				// Starting at HEIGHT puts the first row just under the header, at y=35.
				float moduleOffset = HEIGHT;
				float themeOffset = HEIGHT;
				
				if (category.isExpanded()) {
					if (category.equals(ModuleCategory.THEME)) {
						for (ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
							ThemeComponent themeComponent = new ThemeComponent(theme);
							themeComponent.setSize(20F + categoryOffset, 20F + themeOffset, WIDTH, HEIGHT);
							themeComponent.setFont(regularFont);
							themeComponent.setTheme(Minotor.getThemeManager().getCurrentTheme());
							themeOffset += HEIGHT;
							themeComponent.drawScreen(mouseX, mouseY);
						}
					}
					
					for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
						ModuleComponent moduleComponent = new ModuleComponent(module);
						moduleComponent.setSize(20F + categoryOffset, 20F + moduleOffset, WIDTH, HEIGHT);
						moduleComponent.setFont(regularFont);
						moduleComponent.setTheme(Minotor.getThemeManager().getCurrentTheme());
						// Settings start one row below the module row: for moduleOffset 15 that is
						// 20+15+15=50.
						float settingOffset = 20F + moduleOffset + HEIGHT;
						
						if (module.isExpanded()) {
							for (ExtendableSetting setting : module.getSettings()) {
								if (setting.getHidden().getAsBoolean()) {
									continue;
								} else {
									SettingComponent settingComponent = new SettingComponent(setting);
									// Number settings are 9 px taller (24 px), and the step on the
									// next line matches that height.
									settingComponent.setSize(20F + categoryOffset, settingOffset, WIDTH, HEIGHT + (setting instanceof NumberSetting ? 9 : 0));
									settingComponent.setFont(regularFont);
									settingComponent.setTheme(Minotor.getThemeManager().getCurrentTheme());
									settingOffset += setting instanceof NumberSetting ? 24 : HEIGHT;
									settingComponent.drawScreen(mouseX, mouseY);
								}
							}
						}
						
						if (BasicRenderUtil.hovered(mouseX, mouseY, 20F + categoryOffset, 20F + moduleOffset, WIDTH, HEIGHT)) {
							// With the watermark's coordinates shown, the description sits 14 px
							// above the bottom edge instead of 3 px.
							boolean watermarkShowsCoordinates = Minotor.getModuleManager().getByClass(WatermarkModule.class).isEnabled() && Minotor.getModuleManager().getByClass(WatermarkModule.class).showCoordinates.isValue();
							regularFont.drawString(module.getDescription(), 5F, watermarkShowsCoordinates ? height -regularFont.getHeight() - 14F :  height -regularFont.getHeight() - 3F, -1);
						}
						
						// For an expanded module this leaves moduleOffset at settingOffset minus
						// 20. Example: two plain settings starting at 50 leave settingOffset at
						// 80, so the next module row goes at 60. If every setting is hidden, the
						// step is HEIGHT.
						moduleOffset += module.isExpanded() ? module.hasSettings() ? settingOffset - moduleOffset - 20F : HEIGHT : HEIGHT;
						// Settings are drawn before their module row, and modules before their
						// category header.
						moduleComponent.drawScreen(mouseX, mouseY);
					}
				}
				
				categoryOffset += WIDTH + 3F;
				categoryComponent.drawScreen(mouseX, mouseY);
			}
		}
		
		// Called last, so the screen's own buttons are drawn over the columns.
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
	
	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		float categoryOffset = 0F;
		
		for (ModuleCategory category : ModuleCategory.values()) {
			if (category.isHidden()) {
				continue;
			} else {
				CategoryComponent categoryComponent = new CategoryComponent(category);
				categoryComponent.setSize(20F + categoryOffset , 20F, WIDTH, HEIGHT);
				float moduleOffset = HEIGHT;
				float themeOffset = HEIGHT;
				
				if (category.isExpanded()) {
					if (category.equals(ModuleCategory.THEME)) {
						for (ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
							ThemeComponent themeComponent = new ThemeComponent(theme);
							themeComponent.setSize(20F + categoryOffset, 20F + themeOffset, WIDTH, HEIGHT);
							themeOffset += HEIGHT;
							themeComponent.mouseClicked(mouseX, mouseY, mouseButton);
						}
					}
					
					for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
						ModuleComponent moduleComponent = new ModuleComponent(module);
						moduleComponent.setSize(20F + categoryOffset, 20F + moduleOffset, WIDTH, HEIGHT);
						float settingOffset = 20F + moduleOffset + HEIGHT;
						
						if (module.isExpanded()) {
							for (ExtendableSetting setting : module.getSettings()) {
								if (setting.getHidden().getAsBoolean()) {
									continue;
								} else {
									SettingComponent settingComponent = new SettingComponent(setting);
									settingComponent.setSize(20F + categoryOffset, settingOffset, WIDTH, HEIGHT + (setting instanceof NumberSetting ? 9 : 0));
									settingOffset += setting instanceof NumberSetting ? 24 : HEIGHT;
									settingComponent.mouseClicked(mouseX, mouseY, mouseButton);
								}
							}
						}
						
						moduleOffset += module.isExpanded() ? module.hasSettings() ? settingOffset - moduleOffset - 20F : HEIGHT : HEIGHT;
						moduleComponent.mouseClicked(mouseX, mouseY, mouseButton);
					}
				}
				
				categoryOffset += WIDTH + 3F;
				categoryComponent.mouseClicked(mouseX, mouseY, mouseButton);
			}
		}
		
		super.mouseClicked(mouseX, mouseY, mouseButton);
	}
	
	@Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		float categoryOffset = 0F;
		
		for (ModuleCategory category : ModuleCategory.values()) {
			if (category.isHidden()) {
				continue;
			} else {
				CategoryComponent categoryComponent = new CategoryComponent(category);
				categoryComponent.setSize(20F + categoryOffset , 20F, WIDTH, HEIGHT);
				float moduleOffset = HEIGHT;
				float themeOffset = HEIGHT;
				
				if (category.isExpanded()) {
					if (category.equals(ModuleCategory.THEME)) {
						for (ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
							ThemeComponent themeComponent = new ThemeComponent(theme);
							themeComponent.setSize(20F + categoryOffset, 20F + themeOffset, WIDTH, HEIGHT);
							themeOffset += HEIGHT;
							themeComponent.keyTyped(typedChar, keyCode);
						}
					}
					
					for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
						ModuleComponent moduleComponent = new ModuleComponent(module);
						moduleComponent.setSize(20F + categoryOffset, 20F + moduleOffset, WIDTH, HEIGHT);
						float settingOffset = 20F + moduleOffset + HEIGHT;
						
						if (module.isExpanded()) {
							for (ExtendableSetting setting : module.getSettings()) {
								if (setting.getHidden().getAsBoolean()) {
									continue;
								} else {
									SettingComponent settingComponent = new SettingComponent(setting);
									settingComponent.setSize(20F + categoryOffset, settingOffset, WIDTH, HEIGHT + (setting instanceof NumberSetting ? 9 : 0));
									settingOffset += setting instanceof NumberSetting ? 24 : HEIGHT;
									settingComponent.keyTyped(typedChar, keyCode);
								}
							}
						}
						
						moduleOffset += module.isExpanded() ? module.hasSettings() ? settingOffset - moduleOffset - 20F : HEIGHT : HEIGHT;
						moduleComponent.keyTyped(typedChar, keyCode);
					}
				}
				
				categoryOffset += WIDTH + 3F;
				categoryComponent.keyTyped(typedChar, keyCode);
			}
		}
		
		// The vanilla handler closes the screen on Escape after the components have seen the key.
		super.keyTyped(typedChar, keyCode);
	}
}
