/*
 * Writes the table grid held by ResultsProcessor as HTML in one pass over its rows. Title rows
 * become captions. Layer, caption and footnote rows are collected in a buffer that ends up in
 * tfoot. Header and body rows go into thead and tbody sections, which open and close as the row
 * type changes.
 */
package com.qualara.vis.processors.html;

import java.awt.Rectangle;
import java.io.IOException;
import java.io.Writer;

import com.qualara.vis.ResultsProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;

/**
 * Writes a table as an HTML table: the title as its caption, the corner and column headers in
 * its head (th), row headers (th) and data cells (td) in its body with their spans, the layer
 * label, then the caption and footnotes in its foot when asked for.
 */
public class HTMLTableProcessor extends ResultsProcessor {

	/**
	 * When false, caption and footnote rows are dropped; the layer label is written either way.
	 */
	private boolean footnotesAndCaption = true;

	public HTMLTableProcessor(Writer writer) {
		super(writer);
	}

	public void setFootnotesAndCaption(boolean footnotesAndCaption) {
		this.footnotesAndCaption = footnotesAndCaption;
	}

	@Override
	protected void write() throws IOException {
		// The column count comes from the first row and also sets the colspan of foot rows.
		int columns = texts.length == 0 ? 0 : texts[0].length;
		writer.write("<table class=\"PivotTable\">\n");
		StringBuilder foot = new StringBuilder();
		String section = null;
		for (int row = 0; row < texts.length; row++) {
			TableItemType type = rowTypes[row];
			if (type == null) {
				continue;
			}
			if (isTitleRow(type)) {
				writer.write("<caption>" + escape(rowText(row)) + "</caption>\n");
				continue;
			}
			if (type == TableItemType.LAYER_LABEL || isCaptionRow(type) || isFootnoteRow(type)) {
				if (type == TableItemType.LAYER_LABEL || footnotesAndCaption) {
					foot.append("<tr><td colspan=\"").append(columns).append("\">").append(escape(rowText(row)))
							.append("</td></tr>\n");
				}
				continue;
			}
			// A section opens only when it differs from the open one, so header rows met after
			// body rows start a second thead.
			String wanted = type == TableItemType.CORNER_LABEL || type == TableItemType.COLUMN_HEADER ? "thead" : "tbody";
			if (!wanted.equals(section)) {
				if (section != null) {
					writer.write("</" + section + ">\n");
				}
				writer.write("<" + wanted + ">\n");
				section = wanted;
			}
			writer.write("<tr>");
			for (int column = 0; column < columns; column++) {
				TableItem item = items[row][column];
				if (item == null) {
					// An empty grid cell covered by a neighbour's span writes nothing, as the
					// spanning cell's colspan or rowspan already fills it.
					if (!covered[row][column]) {
						writer.write("<td></td>");
					}
					continue;
				}
				String tag = item.getType() == TableItemType.DATA ? "td" : "th";
				Rectangle r = item.getGridCellsSpanned();
				writer.write("<" + tag);
				if (r.width > 1) {
					writer.write(" colspan=\"" + r.width + "\"");
				}
				if (r.height > 1) {
					writer.write(" rowspan=\"" + r.height + "\"");
				}
				writer.write(">" + escape(texts[row][column]) + "</" + tag + ">");
			}
			writer.write("</tr>\n");
		}
		if (section != null) {
			writer.write("</" + section + ">\n");
		}
		if (foot.length() > 0) {
			writer.write("<tfoot>\n" + foot + "</tfoot>\n");
		}
		writer.write("</table>\n");
	}

	/**
	 * The ampersand is replaced first so the entities made by the later replacements are not
	 * escaped again; null becomes empty text.
	 */
	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
