package com.qualara.vis;

import java.awt.Rectangle;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.exception.VisualizationIOException;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;

/**
 * Writes the results of a table visualization (its current layer, as Visualization.runProcessor
 * lays it out on a grid) to a writer, in a text form of its own (HTML, delimited, decorated
 * text). The grid gives each row's kind (the kind of its first item) and each cell's text; a
 * cell that a spanning item covers, other than its first, is marked covered.
 */
public abstract class ResultsProcessor {

	protected final Writer writer;

	/** The texts of the grid, by row and column; null where no item starts. */
	protected String[][] texts;
	/** The item starting at each grid cell; null where none starts. */
	protected TableItem[][] items;
	/** Whether a grid cell is covered by an item that starts in another cell. */
	protected boolean[][] covered;
	/** The kind of each row of the grid. */
	protected TableItemType[] rowTypes;

	protected ResultsProcessor(Writer writer) {
		this.writer = writer;
	}

	/** Lays the visualization's table out and writes it. */
	void process(Visualization vis) throws VisualizationException {
		TableExportProcessor table = new TableExportProcessor();
		vis.runProcessor(table);
		int rows = table.getRowHeights().length;
		int columns = table.getColumnWidths().length;
		texts = new String[rows][columns];
		items = new TableItem[rows][columns];
		covered = new boolean[rows][columns];
		rowTypes = new TableItemType[rows];
		for (Iterator<TableItem> it = table.getTableItems(); it.hasNext();) {
			TableItem item = it.next();
			// Lines and the table item itself take no grid cell.
			if (item.getType() == TableItemType.LINE || item.getType() == TableItemType.TABLE) {
				continue;
			}
			Rectangle r = item.getGridCellsSpanned();
			// Items starting outside the grid are dropped; items starting inside but reaching past
			// it are clipped by the loops below.
			if (r.y < 0 || r.y >= rows || r.x < 0 || r.x >= columns) {
				continue;
			}
			// A later item starting in the same cell replaces the earlier item and its text.
			items[r.y][r.x] = item;
			// An empty string marks a started item that has no text, so null keeps meaning that no
			// item starts here.
			texts[r.y][r.x] = item.getText() == null ? "" : item.getText();
			// The first item placed in a row decides its kind, in the order the processor returns
			// them.
			if (rowTypes[r.y] == null) {
				rowTypes[r.y] = item.getType();
			}
			// A width or height below 1 still counts as one cell; at x 2, y 1, width 3, height 2,
			// cells x 2..4, y 1..2 are spanned and all but (2,1) are covered.
			for (int y = r.y; y < Math.min(rows, r.y + Math.max(1, r.height)); y++) {
				for (int x = r.x; x < Math.min(columns, r.x + Math.max(1, r.width)); x++) {
					if (y != r.y || x != r.x) {
						covered[y][x] = true;
					}
				}
			}
		}
		try {
			write();
			writer.flush();
		} catch (IOException e) {
			// Only the message of the IOException is kept.
			throw new VisualizationIOException("cannot write the table: " + e.getMessage());
		}
	}

	/** Whether a row holds the title above the table. */
	protected static boolean isTitleRow(TableItemType type) {
		return type == TableItemType.TITLE;
	}

	/** Whether a row holds the caption (SUB_TITLE) below the table. */
	protected static boolean isCaptionRow(TableItemType type) {
		return type == TableItemType.SUB_TITLE || type == TableItemType.SUB_SUB_TITLE;
	}

	/** Whether a row holds a footnote. */
	protected static boolean isFootnoteRow(TableItemType type) {
		return type == TableItemType.FOOTNOTE || type == TableItemType.SUB_FOOTNOTE
				|| type == TableItemType.SUB_SUB_FOOTNOTE;
	}

	/** The texts of a row's cells joined (for the rows of one full-width item). */
	protected String rowText(int row) {
		StringBuilder sb = new StringBuilder();
		// Cells where no item starts are null and add nothing.
		for (String t : texts[row]) {
			if (t != null) {
				sb.append(t);
			}
		}
		return sb.toString();
	}

	/** Writes the grid laid out. */
	protected abstract void write() throws IOException;
}
