package com.qualara.shared.export.table_export.cssconverter;

import java.util.Locale;

import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.shared.export.table_look.VizXMLTableCellStyle;

/**
 * The CSS of a table look: one rule per area of the look's cell formats, under the class of the
 * look's name, for the classes the light table's HTML export gives its cells (title, layers,
 * cornerLabels, columnLabels, rowLabels, caption, footnotes; data cells are e and o by row).
 */
public class StylesheetCssObject {

	/**
	 * The rules are written in this order.
	 */
	private static final String[] AREAS = { VizXMLTableCellStyle.TITLE, VizXMLTableCellStyle.LAYERS,
			VizXMLTableCellStyle.CORNER_LABEL, VizXMLTableCellStyle.COL_LABEL, VizXMLTableCellStyle.ROW_LABEL,
			VizXMLTableCellStyle.DATA, VizXMLTableCellStyle.CAPTION, VizXMLTableCellStyle.FOOT_NOTES };

	private final TableProperties mTableProperties;

	public StylesheetCssObject(TableProperties tableProperties) {
		mTableProperties = tableProperties;
	}

	/** The rules, in a &lt;style&gt; element when asked for. */
	public String toEmbededStyle(boolean withStyleElement) {
		if (!withStyleElement) {
			return toSimpleEmbededStyle();
		}
		return "<style type=\"text/css\">\n" + toSimpleEmbededStyle() + "</style>\n";
	}

	/** The rules alone, to go into a &lt;style&gt; element. */
	public String toSimpleEmbededStyle() {
		StringBuilder css = new StringBuilder();
		// Every rule is scoped under the look's class, so several looks can share one page. For
		// example, a look named "My Look" gives ".MyLook".
		String look = "." + cssName(mTableProperties.getTableLookName());
		for (String area : AREAS) {
			Object value = mTableProperties.getCellFormatProperties().get(area);
			// Areas the look does not define, or holds as another type, get no rule.
			if (!(value instanceof VizXMLTableCellStyle)) {
				continue;
			}
			// The data area has no class of its own; its cells are e or o by row, so the rule
			// selects both.
			String selector = VizXMLTableCellStyle.DATA.equals(area)
					? look + " .e, " + look + " .o" : look + " ." + area;
			css.append(selector).append(" {\n");
			declarations(css, (VizXMLTableCellStyle) value);
			css.append("}\n");
		}
		return css.toString();
	}

	private static void declarations(StringBuilder css, VizXMLTableCellStyle style) {
		put(css, "font-family", style.getFontFamily());
		put(css, "font-size", style.getFontSize());
		// a look's regular weight is CSS's normal
		put(css, "font-weight", "regular".equalsIgnoreCase(style.getFontWeight()) ? "normal" : style.getFontWeight());
		put(css, "font-style", style.getFontStyle());
		// text-decoration is written only when the look sets an underline; any value other than
		// underline becomes none.
		if (style.getFontUnderline() != null) {
			put(css, "text-decoration", "underline".equalsIgnoreCase(style.getFontUnderline()) ? "underline" : "none");
		}
		put(css, "color", style.getColor());
		put(css, "background-color", style.getColor2());
		String align = style.getTextAlignment();
		if (align != null) {
			// Lowercasing with Locale.ENGLISH keeps the match independent of the default locale,
			// such as a Turkish dotless i.
			String a = align.toLowerCase(Locale.ENGLISH);
			// mixed puts texts left and numbers right; decimal lines numbers up on the right
			put(css, "text-align", "mixed".equals(a) || "decimal".equals(a) ? "right" : a);
		}
		String vertical = style.getLabelLocationVertical();
		if (vertical != null) {
			String v = vertical.toLowerCase(Locale.ENGLISH);
			// positive maps to top, negative to bottom, and any other value to middle.
			put(css, "vertical-align", "positive".equals(v) ? "top" : "negative".equals(v) ? "bottom" : "middle");
		}
		put(css, "padding-top", style.getMarginTop());
		put(css, "padding-right", style.getMarginRight());
		put(css, "padding-bottom", style.getMarginBottom());
		put(css, "padding-left", style.getMarginLeft());
	}

	private static void put(StringBuilder css, String property, String value) {
		// Values that are null, empty, or contain {, }, ;, < or > are left out, so a value cannot
		// end the rule or the style element early.
		if (value != null && value.length() > 0 && !value.matches("(?s).*[{};<>].*")) {
			css.append("    ").append(property).append(": ").append(value).append(";\n");
		}
	}

	/** The look's name as a class name: characters other than letters, digits, - and _ dropped. */
	private static String cssName(String name) {
		StringBuilder sb = new StringBuilder();
		for (char c : name.toCharArray()) {
			if (Character.isLetterOrDigit(c) || c == '-' || c == '_') {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
