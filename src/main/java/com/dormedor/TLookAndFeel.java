package com.dormedor;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Metal look and feel with the control colours of one of the themes of the Theme dialog
 * (garnoria/bundle/DialogThemeBundle_*, themeItems). The ID stays "Metal", so components that pick
 * their delegates by ID treat it as Metal.
 */
public class TLookAndFeel extends MetalLookAndFeel
{
	/**
	 * The control colour of each theme, in the order of themeItems. Null keeps Metal's own colours.
	 */
	static final Color[] THEME_COLORS = {
		null,                       // Default
		new Color(211, 211, 211),   // Light Gray
		new Color(224, 255, 255),   // Light Cyan
		new Color(255, 218, 185),   // Peach Puff
		new Color(240, 230, 140),   // Khaki
		new Color(173, 216, 230),   // Light Blue
		new Color(255, 239, 213),   // Papaya Whip
		new Color(230, 230, 250),   // Lavender
		new Color(176, 196, 222),   // Light Steel Blue
		new Color(197, 208, 150),   // Olive Green
		new Color(255, 250, 205),   // Lemon Chiffon
		new Color(255, 182, 193)    // Light Pink
	};

	private ThemeColors theme;

	/**
	 * The Default theme; needed because the class name is registered with
	 * UIManager.installLookAndFeel.
	 */
	public TLookAndFeel()
	{
		this(0);
	}

	/**
	 * An index outside the theme list gives the Default theme.
	 */
	public TLookAndFeel(int themeIndex)
	{
		if (themeIndex < 0 || themeIndex >= THEME_COLORS.length)
			themeIndex = 0;
		this.theme = new ThemeColors(THEME_COLORS[themeIndex]);
	}

	public String getName()
	{
		return "TLookAndFeel";
	}

	/**
	 * The theme is installed just before Metal builds its defaults from it.
	 */
	public UIDefaults getDefaults()
	{
		MetalLookAndFeel.setCurrentTheme(theme);
		return super.getDefaults();
	}

	/**
	 * Metal's default theme with the secondary (control) colours taken from the theme colour: the
	 * colour itself, then two shades darker for shadows and borders.
	 */
	static class ThemeColors extends DefaultMetalTheme
	{
		private ColorUIResource secondary1;
		private ColorUIResource secondary2;
		private ColorUIResource secondary3;

		ThemeColors(Color control)
		{
			if (control != null)
			{
				secondary3 = new ColorUIResource(control);
				secondary2 = new ColorUIResource(shade(control, 0.8f));
				secondary1 = new ColorUIResource(shade(control, 0.5f));
			}
		}

		private static Color shade(Color c, float f)
		{
			return new Color((int) (c.getRed() * f), (int) (c.getGreen() * f), (int) (c.getBlue() * f));
		}

		public String getName()
		{
			return "TTheme";
		}

		protected ColorUIResource getSecondary1()
		{
			return secondary1 != null ? secondary1 : super.getSecondary1();
		}

		protected ColorUIResource getSecondary2()
		{
			return secondary2 != null ? secondary2 : super.getSecondary2();
		}

		protected ColorUIResource getSecondary3()
		{
			return secondary3 != null ? secondary3 : super.getSecondary3();
		}
	}
}
