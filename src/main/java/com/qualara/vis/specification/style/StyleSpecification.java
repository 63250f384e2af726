/*
 * Holds the look of one chart part as string attributes. The getters read an attribute and turn it
 * back into a Color, Length, Boolean or enum, and the setters convert a value and write it.
 * Colours go through ColorNaming in both directions. Enums are written lower case through their
 * toString and read back either case-insensitively or by upper-casing. A length may have Min and
 * Max companion attributes, and together they make a BoundedLength. The fill is the one property
 * held in a Java field rather than an attribute.
 */
package com.qualara.vis.specification.style;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.BoundedLength;
import com.qualara.vis.specification.ColorNaming;
import com.qualara.vis.specification.Length;

import java.awt.Color;

/**
 * The look of a part of the chart: colours, borders and stroke; the role attribute names the
 * part it styles.
 */
public class StyleSpecification extends AbstractSpecification implements TextStyle {

	public void setColor(Color color) {
		setAttribute("color", color == null ? null : ColorNaming.toName(color));
	}

	public void setSecondaryColor(Color color) {
		setAttribute("color2", ColorNaming.toName(color));
	}

	public void setBorderColorBottom(Color color) {
		setAttribute("borderBottomColor", ColorNaming.toName(color));
	}

	public void setBorderColorTop(Color color) {
		setAttribute("borderTopColor", ColorNaming.toName(color));
	}

	public void setStrokeWidth(Length width) {
		setAttribute("strokeWidth", width.toString());
	}

	public void setVisible(boolean visible) {
		// Stored as "true" or "false", and getVisible reads it back through getBooleanAttribute.
		setAttribute("visible", String.valueOf(visible));
	}

	public Boolean getVisible() {
		return getBooleanAttribute("visible");
	}

	/**
	 * Turns the attribute text back into a Color through ColorNaming; an absent attribute gives
	 * null without calling ColorNaming.
	 */
	private Color color(String name) {
		String value = getAttribute(name);
		return value == null ? null : ColorNaming.toColor(value);
	}

	/**
	 * This is the counterpart of color(name): a null colour writes a null value instead of calling
	 * ColorNaming.
	 */
	private void setColor(String name, Color color) {
		setAttribute(name, color == null ? null : ColorNaming.toName(color));
	}

	/** The length of the attribute; a bounded one when its least or greatest length is set too. */
	private Length length(String name) {
		String value = getAttribute(name);
		if (value == null) {
			return null;
		}
		// Bounds live in companion attributes named by suffix, for example "marginTop" with
		// "marginTopMin" and "marginTopMax".
		String min = getAttribute(name + "Min");
		String max = getAttribute(name + "Max");
		if (min == null && max == null) {
			return new Length(value);
		}
		// Either bound may be absent: a value v with only a Min attribute m gives BoundedLength(v,
		// m, null).
		return new BoundedLength(new Length(value), min == null ? null : new Length(min), max == null ? null : new Length(max));
	}

	private void setLength(String name, Length length) {
		setAttribute(name, length == null ? null : length.toString());
		// A plain Length or null writes null to both bound attributes, so bounds from an earlier
		// BoundedLength are overwritten rather than left behind.
		BoundedLength bounded = length instanceof BoundedLength ? (BoundedLength) length : null;
		setAttribute(name + "Min", bounded == null || bounded.getMin() == null ? null : bounded.getMin().toString());
		setAttribute(name + "Max", bounded == null || bounded.getMax() == null ? null : bounded.getMax().toString());
	}

	/**
	 * Writes "true" or "false" through Boolean.toString; null writes a null value.
	 */
	private void setFlag(String name, Boolean flag) {
		setAttribute(name, flag == null ? null : flag.toString());
	}

	public Color getColor() {
		return color("color");
	}

	public Color getSecondaryColor() {
		return color("color2");
	}

	/** The secondary colour; a transparent one is kept only when the flag says it is meant. */
	public void setSecondaryColor(Color color, boolean keepAlpha) {
		// Unless keepAlpha is true, the colour is rebuilt from its RGB with alpha dropped, so it
		// is stored fully opaque: a half-transparent red is stored as opaque red. Null stays null
		// either way.
		setColor("color2", color == null || keepAlpha ? color : new Color(color.getRGB(), false));
	}

	public Color getBorderColorTop() {
		return color("borderTopColor");
	}

	public Color getBorderColorBottom() {
		return color("borderBottomColor");
	}

	public Color getBorderColorLeft() {
		return color("borderLeftColor");
	}

	public void setBorderColorLeft(Color color) {
		setColor("borderLeftColor", color);
	}

	public Color getBorderColorRight() {
		return color("borderRightColor");
	}

	public void setBorderColorRight(Color color) {
		setColor("borderRightColor", color);
	}

	public BorderStyleType getBorderTop() {
		// BorderStyleType.get matches in any case and returns null for absent or unknown text.
		return BorderStyleType.get(getAttribute("borderTop"));
	}

	public void setBorderTop(BorderStyleType border) {
		setAttribute("borderTop", border == null ? null : border.toString());
	}

	public BorderStyleType getBorderBottom() {
		return BorderStyleType.get(getAttribute("borderBottom"));
	}

	public void setBorderBottom(BorderStyleType border) {
		setAttribute("borderBottom", border == null ? null : border.toString());
	}

	public BorderStyleType getBorderLeft() {
		return BorderStyleType.get(getAttribute("borderLeft"));
	}

	public void setBorderLeft(BorderStyleType border) {
		setAttribute("borderLeft", border == null ? null : border.toString());
	}

	public BorderStyleType getBorderRight() {
		return BorderStyleType.get(getAttribute("borderRight"));
	}

	public void setBorderRight(BorderStyleType border) {
		setAttribute("borderRight", border == null ? null : border.toString());
	}

	public String getFontFamily() {
		return getAttribute("fontFamily");
	}

	public void setFontFamily(String family) {
		setAttribute("fontFamily", family);
	}

	public Boolean getFontBold() {
		return getBooleanAttribute("fontBold");
	}

	public void setFontBold(Boolean bold) {
		setFlag("fontBold", bold);
	}

	public Boolean getFontItalic() {
		return getBooleanAttribute("fontItalic");
	}

	public void setFontItalic(Boolean italic) {
		setFlag("fontItalic", italic);
	}

	public Boolean getFontUnderline() {
		return getBooleanAttribute("fontUnderline");
	}

	public void setFontUnderLine(Boolean underline) {
		setFlag("fontUnderline", underline);
	}

	public Length getFontSize() {
		return length("fontSize");
	}

	public void setFontSize(Length size) {
		setLength("fontSize", size);
	}

	public TextAlignmentType getTextAlignment() {
		String value = getAttribute("textAlignment");
		// The text is upper-cased and passed to valueOf, so unlike the border getters an unknown
		// value throws IllegalArgumentException instead of returning null.
		return value == null ? null : TextAlignmentType.valueOf(value.toUpperCase(java.util.Locale.ENGLISH));
	}

	public void setTextAlignment(TextAlignmentType alignment) {
		setAttribute("textAlignment", alignment == null ? null : alignment.toString());
	}

	public Length getDecimalOffset() {
		return length("decimalOffset");
	}

	public void setDecimalOffset(Length offset) {
		setLength("decimalOffset", offset);
	}

	public Length getMarginTop() {
		return length("marginTop");
	}

	public void setMarginTop(Length margin) {
		setLength("marginTop", margin);
	}

	public Length getMarginBottom() {
		return length("marginBottom");
	}

	public void setMarginBottom(Length margin) {
		setLength("marginBottom", margin);
	}

	public Length getMarginLeft() {
		return length("marginLeft");
	}

	public void setMarginLeft(Length margin) {
		setLength("marginLeft", margin);
	}

	public Length getMarginRight() {
		return length("marginRight");
	}

	public void setMarginRight(Length margin) {
		setLength("marginRight", margin);
	}

	public RelativeLocationType getTextLocationVertical() {
		String value = getAttribute("textLocationVertical");
		// Same conversion as getTextAlignment: an absent attribute gives null, and unknown text
		// throws IllegalArgumentException.
		return value == null ? null : RelativeLocationType.valueOf(value.toUpperCase(java.util.Locale.ENGLISH));
	}

	public void setTextLocationVertical(RelativeLocationType location) {
		setAttribute("textLocationVertical", location == null ? null : location.toString());
	}

	public String getImageLocation() {
		return getAttribute("imageLocation");
	}

	public void setImageLocation(String location) {
		setAttribute("imageLocation", location);
	}

	public ImageStrategyType getImageStrategy() {
		// ImageStrategyType.get accepts any case and yields null for unknown text.
		return ImageStrategyType.get(getAttribute("imageStrategy"));
	}

	public void setImageStrategy(ImageStrategyType strategy) {
		setAttribute("imageStrategy", strategy == null ? null : strategy.toString());
	}

	/**
	 * Kept as a field, not an attribute, so getAttribute never sees the fill.
	 */
	private Fill fill;

	public Fill getFill() {
		return fill;
	}

	public void setFill(Fill fill) {
		this.fill = fill;
	}

	/** The size of the styled part across its cell (a row label's width). */
	public Length getSize() {
		return length("size");
	}

	public void setSize(Length size) {
		setLength("size", size);
	}

	public Length getWidth() {
		return length("width");
	}

	public void setWidth(Length width) {
		setLength("width", width);
	}
}
