package com.qualara.ac.outputdeprecated.common.data.vm;

import java.util.ArrayList;
import java.util.List;

/**
 * Colors of the model viewer.
 */
public class VMColor {

	/**
	 * The [red, green, blue] list of a color written #rrggbb.
	 */
	public static List<Integer> toColorArray(String color) {
		String hex = color.startsWith("#") ? color.substring(1) : color;
		List<Integer> rgb = new ArrayList<Integer>(3);
		for (int i = 0; i < 6; i += 2) {
			// Takes exactly six hex digits after an optional '#'; for example, "#ff8000" gives
			// [255, 128, 0]. A shorter string throws StringIndexOutOfBoundsException and a non-hex
			// digit throws NumberFormatException.
			rgb.add(Integer.parseInt(hex.substring(i, i + 2), 16));
		}
		return rgb;
	}
}
