package com.qualara.shared.core_tools.utils;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.util.Locale;

/**
 * Font helpers shared by the client and the exporters: Java's logical font families mapped to the
 * installed families that other programs (Excel, Word) know, sizes taken from screen pixels to
 * points, and the flag that an export runs for the output management system rather than a user.
 */
public class FontUtil
{
	// Java draws fonts at 72 points to the inch
	private static final float POINTS_PER_INCH = 72f;

	// resolution taken where there is no screen
	private static final int DEFAULT_SCREEN_RESOLUTION = 96;

	// set while an export runs for the output management system (OMS)
	private static volatile boolean sIsOmsCall = false;

	/**
	 * Whether the current export runs for the output management system.
	 */
	public static boolean isOmsCall()
	{
		return sIsOmsCall;
	}

	public static void setIsOmsCall(boolean isOmsCall)
	{
		sIsOmsCall = isOmsCall;
	}

	/**
	 * A font of the family, style and size given.
	 */
	public static Font makeFont(String family, int style, int size)
	{
		return new Font(family, style, size);
	}

	/**
	 * The size in points of a size given in screen pixels.
	 */
	public static float physicalToLogicalSize(float size)
	{
		// 12 pixels at 96 dots per inch give 12 * 72 / 96 = 9 points.
		return size * POINTS_PER_INCH / getScreenResolution();
	}

	/**
	 * The installed family that stands for a family name: Java's logical families (Dialog,
	 * SansSerif, Serif, Monospaced, DialogInput) become the usual family of their kind, in the
	 * Asian locales the family that holds their script; other names come back as they are.
	 */
	public static String logicalToPhysicalFontFamily(String family, int style, Locale locale)
	{
		if (family == null)
			return null;
		String kind;
		// Dialog counts as sans serif and DialogInput as monospaced.
		if (family.equalsIgnoreCase(Font.DIALOG) || family.equalsIgnoreCase(Font.SANS_SERIF))
			kind = Font.SANS_SERIF;
		else if (family.equalsIgnoreCase(Font.SERIF))
			kind = Font.SERIF;
		else if (family.equalsIgnoreCase(Font.MONOSPACED) || family.equalsIgnoreCase(Font.DIALOG_INPUT))
			kind = Font.MONOSPACED;
		else
			return family;

		// A null locale gets the Western families.
		String language = locale == null ? "" : locale.getLanguage();
		if ("ja".equals(language))
			return kind == Font.SERIF ? "MS Mincho" : "MS Gothic";
		if ("ko".equals(language))
			return kind == Font.SERIF ? "Batang" : "Gulim";
		if ("zh".equals(language))
		{
			// Here the locale can't be null, because its language is "zh". Taiwan and Hong Kong
			// get the traditional Chinese family; other Chinese locales get the simplified one.
			boolean traditional = "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry());
			return traditional ? "MingLiU" : "SimSun";
		}
		if (kind == Font.SERIF)
			return "Times New Roman";
		if (kind == Font.MONOSPACED)
			return "Courier New";
		return "Arial";
	}

	private static int getScreenResolution()
	{
		// With no screen the toolkit can't be asked for a resolution, so the default of 96 is
		// used.
		if (GraphicsEnvironment.isHeadless())
			return DEFAULT_SCREEN_RESOLUTION;
		try
		{
			return Toolkit.getDefaultToolkit().getScreenResolution();
		}
		catch (RuntimeException e)
		{
			return DEFAULT_SCREEN_RESOLUTION;
		}
	}
}
