package com.qualara.vis.processors.table;

import java.io.IOException;
import java.io.Writer;

import com.qualara.vis.ResultsProcessor;
import com.qualara.vis.exception.VisualizationIOException;

/**
 * Writes a table as delimited text: the title, then each row of the table (headers and data
 * cells, a spanning header's text in its first cell) with its cells separated by the delimiter
 * (a comma unless set), the layer label, then the caption and footnotes when asked for.
 */
public class DelimitedTableProcessor extends ResultsProcessor {

	private String delimiter = ",";
	private boolean captionAndFootnotes = true;

	public DelimitedTableProcessor(Writer writer) throws VisualizationIOException {
		super(writer);
		// Checked after super(writer) because the check cannot come before the super call.
		if (writer == null) {
			throw new VisualizationIOException("no writer to write the table to");
		}
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	public void setCaptionAndFootnotes(boolean captionAndFootnotes) {
		this.captionAndFootnotes = captionAndFootnotes;
	}

	@Override
	protected void write() throws IOException {
		String nl = System.getProperty("line.separator");
		for (int row = 0; row < texts.length; row++) {
			TableItemType type = rowTypes[row];
			if (type == null) {
				continue;
			}
			if (isTitleRow(type) || type == TableItemType.LAYER_LABEL) {
				writer.write(rowText(row) + nl);
			} else if (isCaptionRow(type) || isFootnoteRow(type)) {
				if (captionAndFootnotes) {
					writer.write(rowText(row) + nl);
				}
			} else {
				StringBuilder line = new StringBuilder();
				// The number of fields is this row's own length. A null cell is an empty field, so
				// a row of two nulls gives one lone delimiter.
				for (int column = 0; column < texts[row].length; column++) {
					if (column > 0) {
						line.append(delimiter);
					}
					if (texts[row][column] != null) {
						line.append(texts[row][column]);
					}
				}
				writer.write(line + nl);
			}
		}
	}
}
