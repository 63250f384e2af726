package com.qualara.shared.export.table_export.common;

/**
 * A table laid out for export: a grid of cells (every slot holds a cell), the width of each
 * column, and the title and footer lines around it.
 */
public class SpssExportTable {
	private final int mRows;
	private final int mColumns;
	private final SpssExportTableColumn[][] mTableGrid;
	private final int[] mColumnsWidths;
	/**
	 * Titles and footers stay null until set, so readers must allow for any of them missing.
	 */
	private SpssExportTextItemInfo mTableTitle;
	private SpssExportTextItemInfo mTableSubTitle;
	private SpssExportTextItemInfo mTableSubSubTitle;
	private SpssExportTextItemInfo mTableFooter;
	private SpssExportTextItemInfo mTableSubFooter;
	private SpssExportTextItemInfo mTableSubSubFooter;

	/**
	 * @param rows number of grid rows
	 * @param columns number of grid columns; the grid is filled with empty cells and the
	 *        widths start at 0
	 */
	public SpssExportTable(int rows, int columns) {
		mRows = rows;
		mColumns = columns;
		// Every slot gets its own empty cell, so the grid never holds null; 0 rows or columns give
		// an empty grid.
		mTableGrid = new SpssExportTableColumn[rows][columns];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				mTableGrid[r][c] = new SpssExportTableColumn();
			}
		}
		// Widths start at 0 and are set by callers through the array getColumnsWidths returns.
		mColumnsWidths = new int[columns];
	}

	public int getRows() {
		return mRows;
	}

	public int getColumns() {
		return mColumns;
	}

	/**
	 * The live grid, not a copy: callers fill and change cells in place.
	 */
	public SpssExportTableColumn[][] getTableGrid() {
		return mTableGrid;
	}

	/**
	 * @return the width of each column, changed in place by callers
	 */
	public int[] getColumnsWidths() {
		// The live array: writing into it changes this table's widths.
		return mColumnsWidths;
	}

	public SpssExportTextItemInfo getTableTitle() {
		return mTableTitle;
	}

	public void setTableTitle(SpssExportTextItemInfo tableTitle) {
		mTableTitle = tableTitle;
	}

	public SpssExportTextItemInfo getTableSubTitle() {
		return mTableSubTitle;
	}

	public void setTableSubTitle(SpssExportTextItemInfo tableSubTitle) {
		mTableSubTitle = tableSubTitle;
	}

	public SpssExportTextItemInfo getTableSubSubTitle() {
		return mTableSubSubTitle;
	}

	public void setTableSubSubTitle(SpssExportTextItemInfo tableSubSubTitle) {
		mTableSubSubTitle = tableSubSubTitle;
	}

	public SpssExportTextItemInfo getTableFooter() {
		return mTableFooter;
	}

	public void setTableFooter(SpssExportTextItemInfo tableFooter) {
		mTableFooter = tableFooter;
	}

	public SpssExportTextItemInfo getTableSubFooter() {
		return mTableSubFooter;
	}

	public void setTableSubFooter(SpssExportTextItemInfo tableSubFooter) {
		mTableSubFooter = tableSubFooter;
	}

	public SpssExportTextItemInfo getTableSubSubFooter() {
		return mTableSubSubFooter;
	}

	public void setTableSubSubFooter(SpssExportTextItemInfo tableSubSubFooter) {
		mTableSubSubFooter = tableSubSubFooter;
	}
}
