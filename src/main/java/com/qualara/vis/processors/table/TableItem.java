package com.qualara.vis.processors.table;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.style.BorderStyleType;

/**
 * A part of a laid-out table: the grid cells it spans (columns x, rows y), its text in its font,
 * its value when it is a number, its alignment and colours; a LINE item is a border and tells the
 * style and colour of its top, left, bottom and right sides.
 */
public class TableItem {

	/** Horizontal alignments: left, centre, right; mixed puts numbers right and text left. */
	public static final int ALIGN_LEFT = 0, ALIGN_CENTER = 1, ALIGN_RIGHT = 2, ALIGN_MIXED = -2;
	/** Vertical alignments: bottom, centre, top. */
	public static final int VALIGN_BOTTOM = 0, VALIGN_CENTER = 1, VALIGN_TOP = 2;

	private final TableItemType type;
	private final Rectangle cells;
	private final String text;
	private final Font font;
	/**
	 * NaN until setNumber is called; an item can be numeric and still hold NaN, which stands for a
	 * missing value.
	 */
	private double number = Double.NaN;
	private boolean numeric;
	private boolean date;
	private FormatSpecification format;
	private int horizontalAlignment = ALIGN_LEFT;
	private int verticalAlignment = VALIGN_CENTER;
	private Color textColor = Color.BLACK;
	private Color backgroundColor;
	/**
	 * Index order is top, left, bottom, right. These arrays are only ever replaced, never written
	 * into, so items can share them.
	 */
	private BorderStyleType[] borderTypes = { BorderStyleType.NONE, BorderStyleType.NONE, BorderStyleType.NONE, BorderStyleType.NONE };
	private Color[] borderColors = { Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK };
	/**
	 * Zero until setExportWidth is called.
	 */
	private float exportWidth;

	public TableItem(TableItemType type, Rectangle cells, String text, Font font) {
		this.type = type;
		// Copied so that later changes to the caller's rectangle do not move the item; the getter
		// hands out a copy for the same reason.
		this.cells = new Rectangle(cells);
		this.text = text;
		this.font = font;
	}

	/** The same item over other grid cells. */
	TableItem movedTo(Rectangle other) {
		TableItem item = new TableItem(type, other, text, font);
		item.number = number;
		item.numeric = numeric;
		item.date = date;
		item.format = format;
		item.horizontalAlignment = horizontalAlignment;
		item.verticalAlignment = verticalAlignment;
		item.textColor = textColor;
		item.backgroundColor = backgroundColor;
		// Sharing the border arrays is enough, since setBorders replaces them and the getters
		// return clones.
		item.borderTypes = borderTypes;
		item.borderColors = borderColors;
		item.exportWidth = exportWidth;
		return item;
	}

	public TableItemType getType() {
		return type;
	}

	/** The grid cells the item covers: x, y the first column and row, width and height their counts. */
	public Rectangle getGridCellsSpanned() {
		return new Rectangle(cells);
	}

	/** The text with its font (TextAttribute.FONT); null when the item has no text. */
	public AttributedCharacterIterator getContents() {
		if (text == null) {
			return null;
		}
		AttributedString s = new AttributedString(text);
		// Empty text gets no font, because AttributedString.addAttribute throws
		// IllegalArgumentException on a string of length 0.
		if (!text.isEmpty() && font != null) {
			s.addAttribute(TextAttribute.FONT, font);
		}
		return s.getIterator();
	}

	public String getText() {
		return text;
	}

	public Font getFont() {
		return font;
	}

	public boolean isNumeric() {
		return numeric;
	}

	public boolean isDate() {
		return date;
	}

	/** The value of a numeric item; NaN when it has none (a missing value). */
	public double getContentsAsNumber() {
		return number;
	}

	void setNumber(double number, boolean date) {
		// The item counts as numeric even when the number is NaN.
		this.numeric = true;
		this.number = number;
		this.date = date;
	}

	/** The format the value is shown in; null when the item has none. */
	public FormatSpecification getFormat() {
		return format;
	}

	void setFormat(FormatSpecification format) {
		this.format = format;
	}

	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	void setHorizontalAlignment(int alignment) {
		horizontalAlignment = alignment;
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	void setVerticalAlignment(int alignment) {
		verticalAlignment = alignment;
	}

	public Color getTextColor() {
		return textColor;
	}

	void setTextColor(Color color) {
		textColor = color;
	}

	/** The fill of the item; null when it has none. */
	public Color getBackGroundColor() {
		return backgroundColor;
	}

	void setBackGroundColor(Color color) {
		backgroundColor = color;
	}

	/** The styles of the top, left, bottom and right sides. */
	public BorderStyleType[] getBorderTypes() {
		return borderTypes.clone();
	}

	/** The colours of the top, left, bottom and right sides. */
	public Color[] getBorderColors() {
		return borderColors.clone();
	}

	void setBorders(BorderStyleType[] types, Color[] colors) {
		// Cloned so that later writes to the caller's arrays cannot reach this item.
		borderTypes = types.clone();
		borderColors = colors.clone();
	}

	/** The width the item takes when exported, in points. */
	public float getExportWidth() {
		return exportWidth;
	}

	void setExportWidth(float width) {
		exportWidth = width;
	}
}
