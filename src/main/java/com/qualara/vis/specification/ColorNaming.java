/*
 * Converts between Color objects and the text a specification stores, reading two hex digits per
 * channel and writing alpha only when it is neither 0 nor 255.
 */
package com.qualara.vis.specification;

import java.awt.Color;

/**
 * Colours as a specification writes them: "#rrggbb", "#rrggbbaa" or "transparent".
 */
public class ColorNaming {

	private ColorNaming() {
	}

	public static Color toColor(String name) {
		String n = name.trim();
		if ("transparent".equalsIgnoreCase(n)) {
			return new Color(0, 0, 0, 0);
		}
		if (n.startsWith("#")) {
			n = n.substring(1);
		}
		int r = Integer.parseInt(n.substring(0, 2), 16);
		int g = Integer.parseInt(n.substring(2, 4), 16);
		int b = Integer.parseInt(n.substring(4, 6), 16);
		// Six digits mean full opacity (alpha 255); a fourth pair sets alpha.
		int a = n.length() >= 8 ? Integer.parseInt(n.substring(6, 8), 16) : 255;
		return new Color(r, g, b, a);
	}

	public static String toName(Color color) {
		// Any zero alpha becomes "transparent", so its red, green and blue are lost on a round
		// trip.
		if (color.getAlpha() == 0) {
			return "transparent";
		}
		String rgb = String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
		return color.getAlpha() == 255 ? rgb : rgb + String.format("%02x", color.getAlpha());
	}
}
