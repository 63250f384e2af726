package com.qualara.shared.export.table_export.common;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;

/**
 * The part of a laid-out table that a selection of cells covers, for copying or exporting only
 * the selected cells: the items it touches and the heights and widths of their rows and columns.
 */
public class SpssExportableTable {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private SpssExportableTable() {
	}

	/**
	 * The text items (not lines) whose grid cells meet a selected rectangle (grid cells, within
	 * the table's columns and rows), in the processor's order; a null selection selects all.
	 */
	public static ArrayList<TableItem> getSelectedTableItems(TableExportProcessor processor,
			ArrayList<ArrayList<Rectangle2D>> selection, int columns, int rows) {
		// The table's bounds in grid cells; each item is clipped to them before it is tested
		// against the selection.
		Rectangle grid = new Rectangle(0, 0, columns, rows);
		ArrayList<TableItem> selected = new ArrayList<TableItem>();
		Iterator<TableItem> items = processor.getTableItems();
		while (items.hasNext()) {
			TableItem item = items.next();
			// Lines and the table item itself are never selected, even with a null selection.
			if (item.getType() == TableItemType.LINE || item.getType() == TableItemType.TABLE) {
				continue;
			}
			Rectangle cells = item.getGridCellsSpanned();
			// An item wholly outside the grid clips to an empty rectangle, and it is dropped
			// unless the selection is null.
			if (selection == null || meets(cells.intersection(grid), selection)) {
				selected.add(item);
			}
		}
		return selected;
	}

	private static boolean meets(Rectangle cells, ArrayList<ArrayList<Rectangle2D>> selection) {
		// An empty rectangle meets nothing, so the loops are skipped.
		if (cells.isEmpty()) {
			return false;
		}
		for (ArrayList<Rectangle2D> part : selection) {
			for (Rectangle2D r : part) {
				if (r.intersects(cells)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The heights of the rows the items span, top to bottom. */
	public static ArrayList<Float> getSelectedRowHeights(ArrayList<TableItem> items, float[] rowHeights) {
		// A sorted set keeps each row once, however many items span it, and returns the rows in
		// ascending order.
		TreeSet<Integer> rows = new TreeSet<Integer>();
		for (TableItem item : items) {
			Rectangle cells = item.getGridCellsSpanned();
			// Rows past the end of rowHeights are skipped. For example, cells at y 3 with height 4
			// against 5 heights add rows 3 and 4.
			for (int y = cells.y; y < cells.y + cells.height && y < rowHeights.length; y++) {
				rows.add(y);
			}
		}
		ArrayList<Float> heights = new ArrayList<Float>();
		for (int y : rows) {
			heights.add(rowHeights[y]);
		}
		return heights;
	}

	/** The widths of the columns the items span, left to right. */
	public static ArrayList<Float> getSelectedColWidths(ArrayList<TableItem> items, float[] colWidths) {
		// A sorted set keeps each column once, in ascending order.
		TreeSet<Integer> cols = new TreeSet<Integer>();
		for (TableItem item : items) {
			Rectangle cells = item.getGridCellsSpanned();
			// Columns past the end of colWidths are skipped in the same way as rows.
			for (int x = cells.x; x < cells.x + cells.width && x < colWidths.length; x++) {
				cols.add(x);
			}
		}
		ArrayList<Float> widths = new ArrayList<Float>();
		for (int x : cols) {
			widths.add(colWidths[x]);
		}
		return widths;
	}
}
