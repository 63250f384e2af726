package com.qualara.officeopenxml.spreadsheetml_2006;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import org.openxmlformats.schemas.spreadsheetml._2006.main.RgbColor;

/*
 * Sets up the indexed colour table used for XLSX documents.
 * 
 */


public class XLSXThemeProxy {

	/**
	 * A single shared instance, built eagerly when the class loads, so the table is filled once
	 * before any lookup.
	 */
	private final static XLSXThemeProxy fInstance = new XLSXThemeProxy();
	HashMap<Integer, RgbColor> fIndexedColors = new HashMap<Integer, RgbColor>();

	public static XLSXThemeProxy getInstance() {
		return fInstance;
	}

	/**
	 * Private so callers go through getInstance() and share the one table.
	 */
	private XLSXThemeProxy() {
		initBuiltinIndexedColors();
	}

	/**
	 * Looks up the index in the colour table of an entry matching the colour
	 * passed in.
	 * 
	 * @param inputColor - Colour to look up in the table
	 * 
	 * @return int - Colour table index.  -1 for not found.
	 */
	public int lookupColorIndex(Color inputColor) {

		// Stays -1 when no entry matches; callers must treat a negative result as not found.
		int colorIndex = -1;

		// Several indices hold the same value (0 and 8 are both black, 2 and 10 both red, and so
		// on). The index returned is whichever matching entry the HashMap yields first, and
		// HashMap does not promise an iteration order.
		for (Map.Entry<Integer, RgbColor> entry : fIndexedColors.entrySet()) {

			// The input is converted the same way as the table entries, so both byte arrays can be
			// compared element by element. getRGB() includes the alpha byte, but alpha is left
			// out of the match.
			byte[] inputBytes = intToByteArray(inputColor.getRGB());

			// The length check runs before the element checks. Only bytes 1 to 3 (red, green,
			// blue) are compared, so the alpha byte and any bytes past index 3 are not considered.
			if ((entry.getValue().getRgb().length == inputBytes.length) &&
					(entry.getValue().getRgb()[1] == inputBytes[1]) &&
					(entry.getValue().getRgb()[2] == inputBytes[2]) &&
					(entry.getValue().getRgb()[3] == inputBytes[3])) {

				colorIndex = entry.getKey();
				break;
			}

		}

		return colorIndex;

	}

	/**
	 * Entries 0 to 63 are fixed, and 64 and 65 are taken from the look-and-feel at construction
	 * time. Lookups depend on these indices staying stable.
	 */
	private void initBuiltinIndexedColors() {

		// Each value is passed through intToByteArray, the same conversion lookupColorIndex
		// applies to its input. Changing one side without the other stops every match.
		fIndexedColors.put(0, getNewRgbColor(intToByteArray(0x00000000))); // black
		fIndexedColors.put(1, getNewRgbColor(intToByteArray(0x00FFFFFF))); // white
		fIndexedColors.put(2, getNewRgbColor(intToByteArray(0x00FF0000))); // red
		fIndexedColors.put(3, getNewRgbColor(intToByteArray(0x0000FF00))); // green
		fIndexedColors.put(4, getNewRgbColor(intToByteArray(0x000000FF))); // blue
		fIndexedColors.put(5, getNewRgbColor(intToByteArray(0x00FFFF00))); // yellow
		fIndexedColors.put(6, getNewRgbColor(intToByteArray(0x00FF00FF))); // magenta/fuschia
		fIndexedColors.put(7, getNewRgbColor(intToByteArray(0x0000FFFF))); // aqua/cyan
		fIndexedColors.put(8, getNewRgbColor(intToByteArray(0x00000000))); // black
		fIndexedColors.put(9, getNewRgbColor(intToByteArray(0x00FFFFFF))); // white
		fIndexedColors.put(10, getNewRgbColor(intToByteArray(0x00FF0000))); // red
		fIndexedColors.put(11, getNewRgbColor(intToByteArray(0x0000FF00))); // green
		fIndexedColors.put(12, getNewRgbColor(intToByteArray(0x000000FF))); // blue
		fIndexedColors.put(13, getNewRgbColor(intToByteArray(0x00FFFF00))); // yellow
		fIndexedColors.put(14, getNewRgbColor(intToByteArray(0x00FF00FF))); // magenta/fuschia
		fIndexedColors.put(15, getNewRgbColor(intToByteArray(0x0000FFFF))); // aqua/cyan

		// From index 16 on, the fixed palette holds further repeats, such as navy at 18 and 32 and
		// teal at 21 and 38. The lookup ambiguity described above applies to these too.
		fIndexedColors.put(16, getNewRgbColor(intToByteArray(0x00800000))); // maroon
		fIndexedColors.put(17, getNewRgbColor(intToByteArray(0x00008000))); // green
		fIndexedColors.put(18, getNewRgbColor(intToByteArray(0x00000080))); // navy
		fIndexedColors.put(19, getNewRgbColor(intToByteArray(0x00808000))); // olive
		fIndexedColors.put(20, getNewRgbColor(intToByteArray(0x00800080))); // purple
		fIndexedColors.put(21, getNewRgbColor(intToByteArray(0x00008080))); // teal
		fIndexedColors.put(22, getNewRgbColor(intToByteArray(0x00C0C0C0))); // silver
		fIndexedColors.put(23, getNewRgbColor(intToByteArray(0x00808080))); // gray
		fIndexedColors.put(24, getNewRgbColor(intToByteArray(0x009999FF))); // periwinkle
		fIndexedColors.put(25, getNewRgbColor(intToByteArray(0x00993366))); // plum
		fIndexedColors.put(26, getNewRgbColor(intToByteArray(0x00FFFFCC))); // ivory
		fIndexedColors.put(27, getNewRgbColor(intToByteArray(0x00CCFFFF))); // light
																			// turquoise
		fIndexedColors.put(28, getNewRgbColor(intToByteArray(0x00660066))); // dark
																			// purple
		fIndexedColors.put(29, getNewRgbColor(intToByteArray(0x00FF8080))); // coral
		fIndexedColors.put(30, getNewRgbColor(intToByteArray(0x000066CC))); // ocean
																			// blue
		fIndexedColors.put(31, getNewRgbColor(intToByteArray(0x00CCCCFF))); // ice
																			// blue
		fIndexedColors.put(32, getNewRgbColor(intToByteArray(0x00000080))); // navy
		fIndexedColors.put(33, getNewRgbColor(intToByteArray(0x00FF00FF))); // magenta
		fIndexedColors.put(34, getNewRgbColor(intToByteArray(0x00FFFF00))); // yellow
		fIndexedColors.put(35, getNewRgbColor(intToByteArray(0x0000FFFF))); // cyan
		fIndexedColors.put(36, getNewRgbColor(intToByteArray(0x00800080))); // purple
		fIndexedColors.put(37, getNewRgbColor(intToByteArray(0x00800000))); // maroon
		fIndexedColors.put(38, getNewRgbColor(intToByteArray(0x00008080))); // teal
		fIndexedColors.put(39, getNewRgbColor(intToByteArray(0x000000FF))); // blue
		fIndexedColors.put(40, getNewRgbColor(intToByteArray(0x0000CCFF))); // sky
																			// blue
		fIndexedColors.put(41, getNewRgbColor(intToByteArray(0x00CCFFFF))); // light
																			// turquoise
		fIndexedColors.put(42, getNewRgbColor(intToByteArray(0x00CCFFCC))); // pale
																			// green
		fIndexedColors.put(43, getNewRgbColor(intToByteArray(0x00FFFF99))); // tan
		fIndexedColors.put(44, getNewRgbColor(intToByteArray(0x0099CCFF))); // powder
																			// blue
		fIndexedColors.put(45, getNewRgbColor(intToByteArray(0x00FF99CC))); // hot
																			// pink
		fIndexedColors.put(46, getNewRgbColor(intToByteArray(0x00CC99FF))); // light
																			// mauve
		fIndexedColors.put(47, getNewRgbColor(intToByteArray(0x00FFCC99))); // peach
		fIndexedColors.put(48, getNewRgbColor(intToByteArray(0x003366FF))); // azure
		fIndexedColors.put(49, getNewRgbColor(intToByteArray(0x0033CCCC))); // turquoise
		fIndexedColors.put(50, getNewRgbColor(intToByteArray(0x0099CC00))); // lime
																			// green
		fIndexedColors.put(51, getNewRgbColor(intToByteArray(0x00FFCC00))); // caramel
		fIndexedColors.put(52, getNewRgbColor(intToByteArray(0x00FF9900))); // canyon
																			// orange
		fIndexedColors.put(53, getNewRgbColor(intToByteArray(0x00FF6600))); // orange
		fIndexedColors.put(54, getNewRgbColor(intToByteArray(0x00666699))); // pewter
		fIndexedColors.put(55, getNewRgbColor(intToByteArray(0x00969696)));
		fIndexedColors.put(56, getNewRgbColor(intToByteArray(0x00003366)));
		fIndexedColors.put(57, getNewRgbColor(intToByteArray(0x00339966)));
		fIndexedColors.put(58, getNewRgbColor(intToByteArray(0x00003300)));
		fIndexedColors.put(59, getNewRgbColor(intToByteArray(0x00333300)));
		fIndexedColors.put(60, getNewRgbColor(intToByteArray(0x00993300)));
		fIndexedColors.put(61, getNewRgbColor(intToByteArray(0x00993366)));
		fIndexedColors.put(62, getNewRgbColor(intToByteArray(0x00333399))); // indigo
		fIndexedColors.put(63, getNewRgbColor(intToByteArray(0x00333333))); // charcoal

		// This table is never shown. It only supplies the current Swing default foreground and
		// background colours.
		final JTable dummyTable = new JTable();
		final Color foregroundComponent = dummyTable.getForeground();
		final Color backgroundComponent = dummyTable.getBackground();

		// last two are automatic foreground and background
		fIndexedColors.put(64, getNewRgbColor(intToByteArray(foregroundComponent.getRGB())));
		// These values come from the look-and-feel in effect when the singleton is created. A
		// later change of look-and-feel does not update them.
		fIndexedColors.put(65, getNewRgbColor(intToByteArray(backgroundComponent.getRGB())));

	}

	/**
	 * Splits the int into four bytes, most significant first. For example, 0x00FF0000
	 * becomes {0x00, 0xFF, 0x00, 0x00}. Both the table and lookupColorIndex rely on this exact
	 * conversion.
	 */
	protected byte[] intToByteArray(int value) {

		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}

	private RgbColor getNewRgbColor(byte[] rgb) {
		RgbColor rc = new RgbColor();
		rc.setRgb(rgb);
		return rc;
	}

}
