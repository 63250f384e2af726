package com.qualara.shared.export.table_export.common;

import java.awt.Color;
import java.awt.Font;

/**
 * One run of styled text taken from an HTML text item. Font and color are null when the HTML
 * gives none, and the exporters then use their defaults. A run that ends a paragraph is marked
 * as paragraph text.
 */
public class SpssExportTextItemInfo {
	/**
	 * Starts empty rather than null.
	 */
	private String mText = "";
	/**
	 * Null until set; a null font or colour leaves the exporter's default in force.
	 */
	private Font mFont;
	private Color mColor;
	private boolean mParaText;

	public String getText() {
		return mText;
	}

	public void setText(String text) {
		mText = text;
	}

	public Font getFont() {
		return mFont;
	}

	public void setFont(Font font) {
		mFont = font;
	}

	public Color getColor() {
		return mColor;
	}

	public void setColor(Color color) {
		mColor = color;
	}

	public boolean isParaText() {
		return mParaText;
	}

	public void setParaText(boolean paraText) {
		mParaText = paraText;
	}
}
