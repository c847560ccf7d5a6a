/*
 * Keeps the list of selectable themes and the one in use. The constructor fills the list with
 * seven built-in themes and selects the first one.
 */
package io.minotor.managers;

import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.extendables.theme.impl.AquaTheme;
import io.minotor.extendables.theme.impl.BlueTheme;
import io.minotor.extendables.theme.impl.GreenTheme;
import io.minotor.extendables.theme.impl.PinkTheme;
import io.minotor.extendables.theme.impl.PurpleTheme;
import io.minotor.extendables.theme.impl.RedTheme;
import io.minotor.extendables.theme.impl.YellowTheme;

import java.util.ArrayList;
import java.util.List;

public class ThemeManager {

	private List<ExtendableTheme> themes = new ArrayList<>();

	private ExtendableTheme currentTheme;

	public ThemeManager() {
		themes.add(new RedTheme());
		themes.add(new YellowTheme());
		themes.add(new GreenTheme());
		themes.add(new BlueTheme());
		themes.add(new PinkTheme());
		themes.add(new PurpleTheme());
		themes.add(new AquaTheme());
		// Index 0 is the RedTheme added first above, so a new manager always starts on it.
		currentTheme = themes.get(0);
	}

	/**
	 * Swaps the list without touching currentTheme, which may then name a theme that is no longer
	 * in the list.
	 */
	public void setThemes(List<ExtendableTheme> themes) {
		this.themes = themes;
	}

	public void setCurrentTheme(ExtendableTheme currentTheme) {
		this.currentTheme = currentTheme;
	}

	public List<ExtendableTheme> getThemes() {
		return themes;
	}

	public ExtendableTheme getCurrentTheme() {
		return currentTheme;
	}
}
