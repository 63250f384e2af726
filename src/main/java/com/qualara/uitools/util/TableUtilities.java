package com.qualara.uitools.util;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * Helpers of the client's tables.
 */
public class TableUtilities
{
	/**
	 * Where a context menu opened from the keyboard shows on the table: at the lead selected cell
	 * (the top left of the visible part where no row is selected), in table coordinates.
	 */
	public static Point getPopupDisplayLocation(JTable table)
	{
		int row = table.getSelectionModel().getLeadSelectionIndex();
		int column = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
		if (row < 0 || row >= table.getRowCount())
		{
			Rectangle visible = table.getVisibleRect();
			return new Point(visible.x, visible.y);
		}
		// With no selected column the row's first column is used; the point is the cell's centre,
		// so a 100 by 20 cell at (0, 40) gives (50, 50).
		Rectangle cell = table.getCellRect(row, Math.max(0, column), true);
		return new Point(cell.x + cell.width / 2, cell.y + cell.height / 2);
	}
}
