package com.qualara.shared.export.table_look;

import java.awt.Color;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Converts between colors and the strings a table look stores for them: "#rrggbb" hex values,
 * "rgb(r, g, b)" values and the basic CSS color names.
 */
public class ColorDecoder {
	/**
	 * Keys are lower case, and getColor lowercases its input before the lookup.
	 */
	private static final Map<String, Color> sNamedColors = new HashMap<String, Color>();

	static {
		sNamedColors.put("black", new Color(0x000000));
		sNamedColors.put("silver", new Color(0xC0C0C0));
		sNamedColors.put("gray", new Color(0x808080));
		// Both spellings of gray, and the aliases magenta and cyan, map to the same colours.
		sNamedColors.put("grey", new Color(0x808080));
		sNamedColors.put("white", new Color(0xFFFFFF));
		sNamedColors.put("maroon", new Color(0x800000));
		sNamedColors.put("red", new Color(0xFF0000));
		sNamedColors.put("purple", new Color(0x800080));
		sNamedColors.put("fuchsia", new Color(0xFF00FF));
		sNamedColors.put("magenta", new Color(0xFF00FF));
		sNamedColors.put("green", new Color(0x008000));
		sNamedColors.put("lime", new Color(0x00FF00));
		sNamedColors.put("olive", new Color(0x808000));
		sNamedColors.put("yellow", new Color(0xFFFF00));
		sNamedColors.put("navy", new Color(0x000080));
		sNamedColors.put("blue", new Color(0x0000FF));
		sNamedColors.put("teal", new Color(0x008080));
		sNamedColors.put("aqua", new Color(0x00FFFF));
		sNamedColors.put("cyan", new Color(0x00FFFF));
		sNamedColors.put("orange", new Color(0xFFA500));
	}

	/**
	 * Returns the color a string names, or null when the string is null, empty or not a color.
	 */
	public static Color getColor(String value) {
		if (value == null) {
			return null;
		}
		// Trimming and lowercasing make " RED " and "Red" find the same entry.
		String s = value.trim().toLowerCase(Locale.ENGLISH);
		if (s.length() == 0) {
			return null;
		}
		try {
			if (s.startsWith("#") || s.startsWith("0x")) {
				// Color.decode reads both prefixes. For example, "#ff8000" gives red 255, green
				// 128 and blue 0.
				return Color.decode(s);
			}
			if (s.startsWith("rgb(") && s.endsWith(")")) {
				String[] parts = s.substring(4, s.length() - 1).split(",");
				if (parts.length == 3) {
					// A component outside 0 to 255 makes the Color constructor throw, which
					// returns null below.
					return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
							Integer.parseInt(parts[2].trim()));
				}
				return null;
			}
		} catch (IllegalArgumentException e) {
			// NumberFormatException included: not a color
			return null;
		}
		// Anything that is neither hex nor rgb() is looked up by name, and unknown names give
		// null.
		return sNamedColors.get(s);
	}

	/**
	 * Returns a color as "#rrggbb", or an empty string for null.
	 */
	public static String getColorValue(Color color) {
		if (color == null) {
			return "";
		}
		// Masking drops alpha so the output is always six hex digits; for example, opaque red
		// gives "#ff0000".
		return String.format("#%06x", color.getRGB() & 0xFFFFFF);
	}
}
