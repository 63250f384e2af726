/*
 * Implements IDisplayHeadings by forwarding each call unchanged to the static native method of the
 * same name in DisplayHeadings, passing the same arguments in the same order and returning its
 * result as is. Apart from the shared instance from getInstance it holds no state and adds no
 * checks, conversions or caching. Ranges, null handling and the meaning of each handle are left to
 * the native code. The first forwarded call initializes DisplayHeadings and so loads the native
 * library; getting the instance alone does not.
 */
package com.qualara.bagpipe.factory;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.data.CellData;

/**
 * Creates and sets display heading properties.
 */
public class DisplayHeadingsImpl implements IDisplayHeadings {

	/**
	 * Lazily created shared instance; no code here ever clears it.
	 */
	private static DisplayHeadingsImpl sDisplayHeadings;
	
	/**
	 * Returns the stored instance, creating it on the first call. Since the class has no instance
	 * fields, any instance behaves like any other, including one made directly through the default
	 * constructor.
	 */
	public static DisplayHeadingsImpl getInstance() {
		if (sDisplayHeadings == null)
			sDisplayHeadings = new DisplayHeadingsImpl();
		return sDisplayHeadings;
	}
	
	/**
	 * Gets the corner text items shown in the top left of the table.
	 */
	public long[] GetCornerText(long handle, long unused) {
		// unused is forwarded as given, so whatever the caller passes still reaches native code.
		return DisplayHeadings.GetCornerText(handle, unused);
	}

	/**
	 * Get the text for labels for areas under the column headers
	 */
	public  long[] GetColumnHead(long handle, int i) {
		return DisplayHeadings.GetColumnHead( handle, i);
	}

	/**
	 * Get the text for labels for areas under the row headers
	 */
	public long[] GetRowHead(long handle, long unused, int i) {
		// Same handle-then-unused layout as GetCornerText, with the index last.
		return DisplayHeadings.GetRowHead(handle, unused, i);
	}

	/**
	 * Get the text for a row in the body; the row is returned in the same order as the column headings
	 */
	public long[] GetRow(long handle, long dataHandle, long rowNodeHandle, int j) {
		// Arguments go through by position only: dataHandle fills the native nodeHandle slot and
		// rowNodeHandle its unused2 slot, so renaming either side changes nothing at run time.
		return DisplayHeadings.GetRow(handle, dataHandle, rowNodeHandle, j);
	}

	/**
	 * Gets the column formats for a row of the body.
	 */
	public long[] GetColumnFormats(long handle, long dataHandle,
			long rowNodeHandle, long unused2, int i) {
		// Names and positions match the native declaration one to one, unused2 included.
		return DisplayHeadings.GetColumnFormats(handle, dataHandle, rowNodeHandle, unused2, i);
	}

	public long LayerHeadingConstruct(long handle, boolean rotateLayerLabels) {
		// The native long is returned bare, with no Java object wrapping it, so nothing here calls
		// LayerHeadingDestroy on the caller's behalf.
		return DisplayHeadings.LayerHeadingConstruct(handle, rotateLayerLabels);
	}

	public boolean LayerHeadingNextLayer(long handle) {
		return DisplayHeadings.LayerHeadingNextLayer(handle);
	}

	public long[] LayerHeadingGetLayerTitles(long handle) {
		return DisplayHeadings.LayerHeadingGetLayerTitles(handle);
	}

	public boolean LayerHeadingDestroy(long handle) {
		// The boolean comes back unchecked; a false result raises nothing here, and the column and
		// row Destroy methods behave the same way.
		return DisplayHeadings.LayerHeadingDestroy(handle);
	}

	public long ColumnHeadingConstruct(long handle,
			boolean rotateInnerColumnLabels) {
		return DisplayHeadings.ColumnHeadingConstruct(handle, rotateInnerColumnLabels);
	}

	public int ColumnHeadingNColumns(long handle) {
		// This count and the Actual counts further down are separate native calls; none is derived
		// from another in Java.
		return DisplayHeadings.ColumnHeadingNColumns(handle);
	}

	public int ColumnHeadingNRows(long handle) {
		return DisplayHeadings.ColumnHeadingNRows(handle);
	}

	public boolean ColumnHeadingDestroy(long handle) {
		return DisplayHeadings.ColumnHeadingDestroy(handle);
	}

	public long RowHeadingConstruct(long handle, boolean rotateRowLabels1,
			boolean rotateRowLabels2) {
		// Both rotation flags keep their order: rotateRowLabels1 is the second native argument and
		// rotateRowLabels2 the third.
		return DisplayHeadings.RowHeadingConstruct(handle, rotateRowLabels1, rotateRowLabels2);
	}

	public int RowHeadingNColumns(long handle) {
		return DisplayHeadings.RowHeadingNColumns(handle);
	}

	public int RowHeadingNRows(long handle) {
		return DisplayHeadings.RowHeadingNRows(handle);
	}

	public boolean RowHeadingDestroy(long handle) {
		return DisplayHeadings.RowHeadingDestroy(handle);
	}

	public int LayerHeadingGetNumDimensions(long handle) {
		return DisplayHeadings.LayerHeadingGetNumDimensions(handle);
	}

	public long[] LayerHeadingGetLayerTitle(long handle, int i) {
		return DisplayHeadings.LayerHeadingGetLayerTitle(handle, i);
	}

	@Override
	public int ColumnHeadingGetNumDimensions(long handle) {
		return DisplayHeadings.ColumnHeadingGetNumDimensions(handle);
	}

	@Override
	public int RowHeadingGetNumDimensions(long handle) {
		return DisplayHeadings.RowHeadingGetNumDimensions(handle);
	}

	public int[] LayerHeadingGetRoles(int i, long handle, boolean canDrag) {
		// The index i is forwarded first and the handle second, matching the native declaration's
		// order.
		return DisplayHeadings.LayerHeadingGetRoles(i, handle, canDrag);
	}

	public int[] ColumnHeadingGetRoles(int i, long handle) {
		return DisplayHeadings.ColumnHeadingGetRoles( i, handle);
	}
	
	public int[] RowHeadingGetRoles(int i, long handle) {
		return DisplayHeadings.RowHeadingGetRoles( i, handle);
	}

	@Override
	public long SetCellNumber(long handleTable, long unused1, long unused2,
			int row, int col, long format, double value) {
		// Returns the native long result unchanged; SetCellString below shares the first five
		// arguments and takes a String in place of the format and double.
		return DisplayHeadings.SetCellNumber( handleTable,  unused1, unused2,
			row,  col, format, value);
	}

	@Override
	public long SetCellString(long handleTable, long unused1, long unused2,
			int row, int col, String value) {
		return DisplayHeadings.SetCellString( handleTable,  unused1, unused2,
			 row,  col, value);
	}

	public int RestoreLayer(long handle) {
		// A separate native entry from LayerHeadingRestoreLayer further down, though both take a
		// single handle and return an int.
		return DisplayHeadings.RestoreLayer(handle);
	}

	public int[] DeleteCell(long handleTable, long unused1, long unused2,
			int row, int col) {
		return DisplayHeadings.DeleteCell( handleTable,  unused1, unused2,
		row,  col) ;
	}

	public void LayerHeadingSetDimensionLabelVisible(long handleTable,
			int unused1, boolean unused2) {
		 // The int and boolean are named unused1 and unused2 but are forwarded anyway, as in the
		 // column and row variants below.
		 DisplayHeadings.LayerHeadingSetDimensionLabelVisible(handleTable,
		unused1, unused2);
	}

	public void ColumnHeadingSetDimensionLabelVisible(long handleTable,
			int unused1, boolean unused2) {
		 DisplayHeadings.ColumnHeadingSetDimensionLabelVisible(handleTable,
		unused1, unused2);
	}

	public void RowHeadingSetDimensionLabelVisible(long handleTable,
			int unused1, boolean unused2) {
		 DisplayHeadings.RowHeadingSetDimensionLabelVisible(handleTable,
		unused1, unused2);
	}

	public boolean GetDimensionLabelVisible(long handle, int iMajor,
			int iMinor) {
		return DisplayHeadings.GetDimensionLabelVisible(handle,
				 iMajor, iMinor);
	}

	public int[] LayerHeadingGetFootnoteIds(long handleTable, long unused1,
			long unused2, boolean unusedBool2) {
		// unusedBool2 reaches the native call like the other unused arguments, and the returned
		// array is passed back without a length check.
		return DisplayHeadings.LayerHeadingGetFootnoteIds(handleTable, unused1,
				unused2, unusedBool2);
		
	}

	public void LayerHeadingRenumberFootnotes(long handleTable, long unused1,
			long unused2) {
		DisplayHeadings.LayerHeadingRenumberFootnotes(handleTable, unused1, unused2);
	}

	@Override
	public long GetCornerNode(long handle, int iRow) {
		return DisplayHeadings.GetCornerNode(handle, iRow);
	}

	public boolean LayerHeadingSwitchLayer(long handle, int layer) {
		// Switching, locating and restoring layers are three independent pass-through calls; no
		// order between them is enforced in Java.
		return DisplayHeadings.LayerHeadingSwitchLayer(handle, layer);
	}

	public int LayerHeadingGetLayerLoc(long handle) {
		return DisplayHeadings.LayerHeadingGetLayerLoc(handle);
	}

	public int LayerHeadingRestoreLayer(long handle) {
		return DisplayHeadings.LayerHeadingRestoreLayer(handle);
	}

	@Override
	public long GetRowNode(long handle, long table, int labelLevel,
			int rowInLabelLevel) {
		// Node values come back as plain longs; SetNodeString and SetNodeNumber below take such a
		// value as oldNode and return a long of their own, which Java does not relate to the old
		// one.
		return DisplayHeadings.GetRowNode(handle, table, labelLevel, rowInLabelLevel);
	}

	@Override
	public long GetColumnNode(long handle, long table, int labelLevel,
			int columnInLabelLevel) {
		return DisplayHeadings.GetColumnNode(handle, table, labelLevel, columnInLabelLevel);
	}

	@Override
	public long SetNodeString(long oHandle, long oldNode, String sText) {
		return DisplayHeadings.SetNodeString(oHandle, oldNode, sText);
	}

	@Override
	public long SetNodeNumber(long oHandle, long oldNode, long format,
			double value) {
		return DisplayHeadings.SetNodeNumber(oHandle, oldNode, format, value);
	}

	@Override
	public int MoveNode(long handle, int major, long vertical, long node,
			int position, boolean bBefore) {
		return DisplayHeadings.MoveNode(handle, major, vertical, node, position, bBefore);
	}

	public boolean canFastSort() {
		return DisplayHeadings.canFastSort();
	}

	public void fastSort(int Major, long heading, int iSortIndex,
			int[] uniqueCats) {
		 // The uniqueCats array reference is handed over as is; this method makes no copy of it.
		 DisplayHeadings.fastSort(Major, heading, iSortIndex, uniqueCats);
	}


	public void InsertNode(long handle, int iMajorLoc, long[] iMinorLoc,
			int pos, String label) {
		// iMinorLoc is a long array here, while RemoveNode below takes a single long under the
		// same name.
		DisplayHeadings.InsertNode(handle, iMajorLoc, iMinorLoc, pos, label);
		
	}

	public void RemoveNode(long handle, int iMajorLoc, long iMinorLoc, int pos) {
		DisplayHeadings.RemoveNode(handle, iMajorLoc, iMinorLoc, pos);
	}

	public void SetCategoriesVisible(long oHandle, int iMajor, int iMinor,
			boolean bShowNode) {
		DisplayHeadings.SetCategoriesVisible(oHandle, iMajor, iMinor, bShowNode);
	}

	@Override
	public int RowHeadingGetDimensionWidth(long oHeadingHandle, int i) {
		return DisplayHeadings.RowHeadingGetDimensionWidth(oHeadingHandle, i);
	}

	@Override
	public int ColumnHeadingGetDimensionHeight(long oHeadingHandle, int i) {
		return DisplayHeadings.ColumnHeadingGetDimensionHeight(oHeadingHandle, i);
	}

	@Override
	public long AddStringCell(long handle, long table, long rowNode, int row,
			long columnNode, int column, String display) {
		return DisplayHeadings.AddStringCell(handle, table, rowNode, row, columnNode, column, display);
	}

	public long[] GetHiddenCategorNodes(long handle, int iDim, int bRow) {
		// bRow is declared int rather than boolean and goes through unchanged.
		return DisplayHeadings.GetHiddenCategorNodes(handle, iDim, bRow);
	}

	public int RowHeadingGetActualRowNumber(long handle, int VisibleRow) {
		// Visible-to-actual and real-to-visible conversions are separate native calls; nothing in
		// Java checks that converting one way and back returns the starting number.
		return DisplayHeadings.RowHeadingGetActualRowNumber(handle, VisibleRow);
	}

	public int ColumnHeadingGetActualColumnNumber(long handle, int VisibleCol) {
		return DisplayHeadings.ColumnHeadingGetActualColumnNumber(handle, VisibleCol);
	}

	public int RowHeadingGetVisibleRowNumber(long handle, int RealRow,
			boolean bOneBased) {
		// No offset is added or removed in Java; whatever bOneBased selects happens in native
		// code.
		return DisplayHeadings.RowHeadingGetVisibleRowNumber(handle, RealRow, bOneBased);
	}

	public int RowHeadingGetVisibleColumnNumber(long handle, int RealRow,
			int RealCol) {
		// Unlike the row-number lookup above, this one takes both RealRow and RealCol.
		return DisplayHeadings.RowHeadingGetVisibleColumnNumber(handle, RealRow, RealCol);
	}

	public int ColumnHeadingGetVisibleRowNumber(long handle, int RealRow,
			int RealCol) {
		return DisplayHeadings.ColumnHeadingGetVisibleRowNumber(handle, RealRow, RealCol);
	}

	public int ColumnHeadingGetVisibleColumnNumber(long handle, int RealCol,
			boolean bOneBased) {
		return DisplayHeadings.ColumnHeadingGetVisibleColumnNumber(handle, RealCol, bOneBased);
	}

	public int RowHeadingNRowsActual(long handle) {
		return DisplayHeadings.RowHeadingNRowsActual(handle);
	}

	public int RowHeadingNColumnsActual(long handle) {
		return DisplayHeadings.RowHeadingNColumnsActual(handle);
	}

	public int ColumnHeadingNRowsActual(long handle) {
		return DisplayHeadings.ColumnHeadingNRowsActual(handle);
	}

	public int ColumnHeadingNColumnsActual(long handle) {
		return DisplayHeadings.ColumnHeadingNColumnsActual(handle);
	}

	@Override
	public void SetEmptyCellProperties(long handle, long unused1, long unused2,
			int row, int col, CellData pCell) {
		DisplayHeadings.SetEmptyCellProperties(handle, unused1, unused2, row, col, pCell);

	}

	@Override
	public boolean GetEmptyCellProperties(long handle, long unused1,
			long unused2, int row, int col, CellData pCell) {
		// The boolean result is returned as is, and pCell is the same object the caller passed in.
		return DisplayHeadings.GetEmptyCellProperties(handle, unused1, unused2, row, col, pCell);
	}

	public void AddCategory(long oHandle, int iMajor, long vParent, int index,
			String name) {
		// Takes five arguments against InsertCategory's nine further down; the two are distinct
		// native calls.
		DisplayHeadings.AddCategory(oHandle, iMajor, vParent, index, name);
	}

	public int[] ColumnHeadingGetHiddenRowGroups(long handle) {
		return DisplayHeadings.ColumnHeadingGetHiddenRowGroups(handle);
	}

	public int[] ColumnHeadingGetHiddenGroups(long handle, int row) {
		// Takes a row index, while the two sibling hidden-group calls take only the handle.
		return DisplayHeadings.ColumnHeadingGetHiddenGroups(handle, row);
	}

	public int[] RowHeadingGetHiddenColumnGroups(long handle) {
		return DisplayHeadings.RowHeadingGetHiddenColumnGroups(handle);
	}

	@Override
	public boolean CanSortRows(long oHandle, int iMajor, int whatUnknown) {
		// whatUnknown is forwarded untouched, like the same-named parameter of GetRowCategories
		// and GetColumnCategories.
		return DisplayHeadings.CanSortRows(oHandle, iMajor, whatUnknown);
	}

	public int[] GetGroupBoundingRows(long oHandle, int selectedRow) {
		return DisplayHeadings.GetGroupBoundingRows(oHandle, selectedRow);
	}

	@Override
	public long GetLayerNode(long oHandle, int LayerRow) {
		return DisplayHeadings.GetLayerNode(oHandle, LayerRow);
	}

	public void InsertCategory(long handle, long panelHandle, long m_Parent,
			int iMajor, int iMinor, int oIndex, long m_Category,
			String newName, boolean bNew) {
		// All nine arguments go through in declaration order; since four are longs among ints, a
		// swapped int may still compile by widening.
		DisplayHeadings.InsertCategory(handle, panelHandle, m_Parent, iMajor, iMinor, oIndex, m_Category, newName, bNew);
		
	}

	@Override
	public long[] GetRowCategories(long oHandle, int whatUnknown, boolean bVisible) {
		// bVisible is forwarded only here; GetColumnCategories below has no such flag.
		return DisplayHeadings.GetRowCategories(oHandle, whatUnknown, bVisible);
	}

	@Override
	public long[] GetColumnCategories(long oHandle, int whatUnknown) {
		return DisplayHeadings.GetColumnCategories(oHandle, whatUnknown);
	}

	public int[] LayerHeadingGetLayerCategoryPositions(long oHandle) {
		return DisplayHeadings.LayerHeadingGetLayerCategoryPositions(oHandle);
	}

	public long RowHeadingGetVisibleColumnText(long oHandle, int iRow, int iCol) {
		// Returns a single long rather than a string; like ColumnHeadingGetVisibleRowText below,
		// the value is passed back unchanged.
		return DisplayHeadings.RowHeadingGetVisibleColumnText(oHandle, iRow, iCol);
	}

	public long ColumnHeadingGetVisibleRowText(long oHandle, int iRow, int iCol) {
		return DisplayHeadings.ColumnHeadingGetVisibleRowText(oHandle, iRow, iCol);
	}

}
