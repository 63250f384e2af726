package com.qualara.vis.processors.table;

import java.io.IOException;
import java.io.Writer;

import com.qualara.vis.ResultsProcessor;

/**
 * Writes a table as text drawn with characters: the title, a line of the row separator above
 * the table, under the column headers and under the table, each row's cells padded to the
 * column's width and separated by the column separator, the layer label, then the caption and
 * footnotes when asked for. A column is as wide as its widest text (auto fit), else as the
 * restricted width, longer texts cut to it.
 */
public class DecoratedTextTableProcessor extends ResultsProcessor {

	private boolean autoFit = true;
	private int restrictedColWidth;
	private char rowSeparator = '-';
	private String columnSeparator = "|";
	private boolean captionAndFootnotes = true;
	private boolean caption = true;
	private boolean footnote = true;

	public DecoratedTextTableProcessor(Writer writer) {
		super(writer);
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}

	/** Makes every column this many characters wide (auto fit off). */
	public void setRestrictedColWidth(int width) {
		this.restrictedColWidth = width;
		this.autoFit = false;
	}

	public void setRowSeparator(char rowSeparator) {
		this.rowSeparator = rowSeparator;
	}

	public void setColumnSeparator(String columnSeparator) {
		this.columnSeparator = columnSeparator;
	}

	public void setCaptionAndfootnotes(boolean captionAndFootnotes) {
		this.captionAndFootnotes = captionAndFootnotes;
	}

	public void setCaption(boolean caption) {
		this.caption = caption;
	}

	public void setFootnote(boolean footnote) {
		this.footnote = footnote;
	}

	@Override
	protected void write() throws IOException {
		String nl = System.getProperty("line.separator");
		int columns = texts.length == 0 ? 0 : texts[0].length;
		int[] widths = new int[columns];
		// Widths come only from corner, header and data rows, so a long title or footnote does not
		// widen a column. With no such rows every width stays 0.
		for (int row = 0; row < texts.length; row++) {
			if (!isBodyRow(rowTypes[row])) {
				continue;
			}
			for (int column = 0; column < columns; column++) {
				int len = texts[row][column] == null ? 0 : texts[row][column].length();
				// With auto fit off, every column takes restrictedColWidth, whatever its texts.
				widths[column] = autoFit ? Math.max(widths[column], len) : restrictedColWidth;
			}
		}
		int total = 0;
		for (int w : widths) {
			total += w;
		}
		// Counts one separator before each column plus one at the end: widths 3 and 5 with "|"
		// give 3 + 5 + 3 = 11.
		total += columnSeparator.length() * (columns + 1);
		String separatorLine = repeat(rowSeparator, total);

		boolean inBody = false;
		boolean headerEnded = false;
		for (int row = 0; row < texts.length; row++) {
			TableItemType type = rowTypes[row];
			if (type == null) {
				continue;
			}
			if (isBodyRow(type)) {
				// A separator line opens the table above its first row.
				if (!inBody) {
					writer.write(separatorLine + nl);
					inBody = true;
				}
				// A second line is drawn at the first row that is neither corner nor column
				// header, so it ends the header.
				if (!headerEnded && type != TableItemType.CORNER_LABEL && type != TableItemType.COLUMN_HEADER) {
					writer.write(separatorLine + nl);
					headerEnded = true;
				}
				StringBuilder line = new StringBuilder(columnSeparator);
				for (int column = 0; column < columns; column++) {
					line.append(fit(texts[row][column], widths[column])).append(columnSeparator);
				}
				writer.write(line + nl);
				continue;
			}
			// Leaving the table closes it with a line before the title, layer, caption or footnote
			// text.
			if (inBody) {
				writer.write(separatorLine + nl);
				inBody = false;
			}
			if (isCaptionRow(type)) {
				// A caption is written only when both captionAndFootnotes and caption are set;
				// footnotes likewise need footnote.
				if (captionAndFootnotes && caption) {
					writer.write(rowText(row) + nl);
				}
			} else if (isFootnoteRow(type)) {
				if (captionAndFootnotes && footnote) {
					writer.write(rowText(row) + nl);
				}
			} else {
				writer.write(rowText(row) + nl);
			}
		}
		// Closes a table that runs to the last row.
		if (inBody) {
			writer.write(separatorLine + nl);
		}
	}

	private static boolean isBodyRow(TableItemType type) {
		return type == TableItemType.CORNER_LABEL || type == TableItemType.COLUMN_HEADER
				|| type == TableItemType.ROW_HEADER || type == TableItemType.DATA;
	}

	private static String fit(String text, int width) {
		String t = text == null ? "" : text;
		if (t.length() > width) {
			// Longer texts are cut to the width, so with restricted widths the separators stay
			// aligned.
			return t.substring(0, width);
		}
		StringBuilder sb = new StringBuilder(t);
		while (sb.length() < width) {
			sb.append(' ');
		}
		return sb.toString();
	}

	private static String repeat(char c, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(c);
		}
		return sb.toString();
	}
}
