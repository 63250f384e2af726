package com.qualara.shared.export.table_export.rtf;

import java.awt.Color;

/**
 * RTF snippets for the font and colour tables, paragraph alignment, table captions and footers,
 * and text escaping.
 */
public class SpssRtfUtil implements SpssRtfConstants
{
	/**
	 * @param alignment 0 left, 1 center, 2 right, 3 justified
	 * @return the paragraph alignment control word
	 */
	public static String getParaAlignment(int alignment)
	{
		// Any value other than 1 to 3, negatives included, falls back to left.
		switch (alignment)
		{
			case 1:
				return "\\qc ";
			case 2:
				return "\\qr ";
			case 3:
				return "\\qj ";
			default:
				return "\\ql ";
		}
	}

	/**
	 * Sizes 1 to 7 are HTML font sizes and map to their point sizes; any other size is taken as
	 * points already.
	 *
	 * @return the size in points
	 */
	public static int getRtfFontSize(int size)
	{
		// For example, size 3 gives HTML_FONT_POINT_SIZES[2], 12 points, while size 9 stays 9.
		if (size >= 1 && size <= HTML_FONT_POINT_SIZES.length)
		{
			return HTML_FONT_POINT_SIZES[size - 1];
		}
		return size;
	}

	/**
	 * @return the font table entry 0
	 */
	public static String getInitialFontSyntax()
	{
		// Entry 0 uses the \fswiss family; the other entries use \fnil.
		return "{\\f0\\fswiss " + INITIAL_FONT_NAME + ";}";
	}

	public static String getFontSyntax(int index, String fontName)
	{
		// The name is escaped, so a brace or backslash in it cannot break the font table.
		return "{\\f" + index + "\\fnil " + handleSpecialChars(fontName) + ";}";
	}

	public static String getColorSyntax(int red, int green, int blue)
	{
		// The closing semicolon separates this entry from the next in the colour table.
		return "\\red" + red + "\\green" + green + "\\blue" + blue + ";";
	}

	public static String getColorSyntax(Color color)
	{
		return getColorSyntax(color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * A caption is a one-cell row without borders, centered and bold, above the table.
	 *
	 * @param width right edge of the caption cell, in twips
	 */
	public static String generateTableCaptionSyntax(String caption, int width)
	{
		// \trgaph18 sets 18 twips of gap on each side of the cell's text, and \b0 turns bold off
		// before the cell ends.
		return "\n\\trowd\\trgaph18\\cellx" + width + "\n\\pard\\intbl\\qc\\b " + handleSpecialChars(caption)
			+ "\\b0\\cell\\row\n\\pard\n";
	}

	/**
	 * A footer is a plain paragraph below the table.
	 */
	public static String generateTableFooterSyntax(String footer)
	{
		return "\\pard\\plain\\ql " + handleSpecialChars(footer) + "\\par\n";
	}

	/**
	 * Escapes backslashes and braces, writes line breaks as \line and characters outside ASCII
	 * as \\uN with a ? for readers that skip Unicode. Null becomes an empty string.
	 */
	public static String handleSpecialChars(String text)
	{
		if (text == null)
		{
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// Backslash and braces are RTF syntax, so each gets a backslash before it.
			if (c == '\\' || c == '{' || c == '}')
			{
				sb.append('\\').append(c);
			}
			else if (c == '\n')
			{
				// The space ends \line, so the next character is not read as part of the control
				// word.
				sb.append("\\line ");
			}
			else if (c == '\r')
			{
				// dropped; \n makes the line break
			}
			else if (c > 127)
			{
				// \\u takes a signed 16-bit value
				sb.append("\\u").append((int) (short) c).append('?');
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
