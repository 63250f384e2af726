/*
 * Declares the Java side of the native interface for table headings, cells and nodes. Every method
 * is a static native call into the jniviewer library, which the static initializer loads when the
 * class is first used. The class has no fields, so no heading state lives in Java. Most calls take
 * a long handle, usually as the first argument, and return longs, ints, booleans or arrays of them
 * whose meaning is set by the native code. Layer, column and row headings each get their own
 * Construct, count, roles and Destroy calls, while cell and node edits go through the Set, Add,
 * Insert, Move and Remove calls.
 */
package com.qualara.bagpipe.factory;

import com.ibm.statistics.lighttable.data.CellData;

public class DisplayHeadings {

	static {
		try {
			// Runs once, before the first native method here can bind; System.loadLibrary resolves
			// the name through java.library.path, and when PivotTable asks again for the same name
			// in the same class loader, that request is ignored.
			System.loadLibrary("jniviewer");
		} catch (Exception e) {
			// A caught exception is only printed, so initialization still completes and an unbound
			// native method then fails at its first call.
			e.printStackTrace();
		}
	}

	/**
	 * The second argument is named unused yet belongs to the native signature, so every caller
	 * must supply a value; the same holds for the other unused parameters below.
	 */
	public static native long[] GetCornerText(long handle, long unused);

	public static native long[] GetColumnHead(long handle, int i);

	public static native long[] GetRowHead(long handle, long unused, int i);

	public static native long[] GetRow(long handle, long nodeHandle,
			long unused2, int j);

	public static native long[] GetColumnFormats(long handle, long dataHandle,
			long rowNodeHandle, long unused2, int i);

	/**
	 * The long result is kept nowhere in Java and exists only with the caller; LayerHeadingDestroy
	 * is the matching call by name, as the column and row Construct calls are matched further
	 * down.
	 */
	public static native long LayerHeadingConstruct(long handle,
			boolean rotateLayerLabels);

	public static native boolean LayerHeadingNextLayer(long handle);

	public static native long[] LayerHeadingGetLayerTitles(long handle);

	public static native boolean LayerHeadingDestroy(long handle);

	public static native long ColumnHeadingConstruct(long handle,
			boolean rotateInnerColumnLabels);

	public static native int ColumnHeadingNColumns(long handle);

	public static native int ColumnHeadingNRows(long handle);

	public static native boolean ColumnHeadingDestroy(long handle);

	public static native long RowHeadingConstruct(long handle,
			boolean rotateRowLabels1, boolean rotateRowLabels2);

	public static native int RowHeadingNColumns(long handle);

	public static native int RowHeadingNRows(long handle);

	public static native boolean RowHeadingDestroy(long handle);

	public static native int LayerHeadingGetNumDimensions(long handle);

	public static native long[] LayerHeadingGetLayerTitle(long handle, int i);

	public static native int ColumnHeadingGetNumDimensions(long handle);

	public static native int RowHeadingGetNumDimensions(long handle);

	/**
	 * Here and in the column and row GetRoles calls the int index comes before the handle, unlike
	 * most other methods in this class.
	 */
	public static native int[] LayerHeadingGetRoles(int i, long handle,
			boolean canDrag);

	public static native int[] ColumnHeadingGetRoles(int i, long handle);

	public static native int[] RowHeadingGetRoles(int i, long handle);

	public static native long SetCellNumber(long handleTable, long unused,
			long unused2, int i, int j, long format, double value);

	public static native long SetCellString(long handleTable, long unused1,
			long unused2, int i, int j, String value);

	public static native int RestoreLayer(long handle);

	public static native int[] DeleteCell(long handleTable, long unused1,
			long unused2, int row, int col);

	public static native void LayerHeadingSetDimensionLabelVisible(
			long handleTable, int unused1, boolean unused2);

	public static native void ColumnHeadingSetDimensionLabelVisible(
			long handleTable, int unused1, boolean unused2);

	public static native void RowHeadingSetDimensionLabelVisible(
			long handleTable, int unused1, boolean unused2);

	public static native boolean GetDimensionLabelVisible(long handle,
			int iMajor, int iMinor);

	public static native int[] LayerHeadingGetFootnoteIds(long handleTable,
			long unused1, long unused2, boolean unusedBool2);

	public static native void LayerHeadingRenumberFootnotes(long handleTable,
			long unused1, long unused2);
	
	public static native long GetCornerNode(long handle, int iRow);

	public static native boolean LayerHeadingSwitchLayer(long handle, int layer);

	public static native int LayerHeadingGetLayerLoc(long handle);

	public static native int LayerHeadingRestoreLayer(long handle);

	public static native long GetRowNode(long handle, long table,
			int labelLevel, int rowInLabelLevel);

	public static native long GetColumnNode(long handle, long table,
			int labelLevel, int columnInLabelLevel);

	public static native long SetNodeString(long oHandle, long oldNode,
			String sText);

	public static native long SetNodeNumber(long oHandle, long oldNode,
			long format, double value);

	/**
	 * major is an int placed ahead of two long values, vertical then node, with position and
	 * bBefore last.
	 */
	public static native int MoveNode(long handle, int major, long vertical,
			long node, int position, boolean bBefore);

	/**
	 * Takes no arguments, so its answer cannot depend on any table handle passed from Java.
	 */
	public static native boolean canFastSort();

	public static native void fastSort(int Major, long heading, int iSortIndex,
			int[] uniqueCats);

	public static native void InsertNode(long handle, int iMajorLoc,
			long[] iMinorLoc, int pos, String label);

	public static native void RemoveNode(long handle, int iMajorLoc,
			long iMinorLoc, int pos);

	public static native void SetCategoriesVisible(long oHandle, int iMajor,
			int iMinor, boolean bShowNode);

	public static native int RowHeadingGetDimensionWidth(long oHeadingHandle,
			int i);

	public static native int ColumnHeadingGetDimensionHeight(
			long oHeadingHandle, int i);

	public static native long AddStringCell(long handle, long table,
			long rowNode, int row, long columnNode, int column, String display);

	public static native long[] GetHiddenCategorNodes(long handle, int iDim,
			int bRow);

	public static native int RowHeadingGetActualRowNumber(long handle,
			int VisibleRow);

	public static native int ColumnHeadingGetActualColumnNumber(long handle,
			int VisibleCol);

	public static native int RowHeadingGetVisibleRowNumber(long handle,
			int RealRow, boolean bOneBased);

	public static native int RowHeadingGetVisibleColumnNumber(long handle,
			int RealRow, int RealCol);

	public static native int ColumnHeadingGetVisibleRowNumber(long handle,
			int RealRow, int RealCol);

	public static native int ColumnHeadingGetVisibleColumnNumber(long handle,
			int RealCol, boolean bOneBased);

	public static native int RowHeadingNRowsActual(long handle);

	public static native int RowHeadingNColumnsActual(long handle);

	public static native int ColumnHeadingNRowsActual(long handle);

	public static native int ColumnHeadingNColumnsActual(long handle);

	/**
	 * Both take a caller-supplied CellData; the getter returns only a boolean, so any properties
	 * it reads can reach Java only through pCell.
	 */
	public static native void SetEmptyCellProperties(long handle, long unused1,
			long unused2, int row, int col, CellData pCell);

	public static native boolean GetEmptyCellProperties(long handle,
			long unused1, long unused2, int row, int col, CellData pCell);

	public static native void AddCategory(long oHandle, int iMajor,
			long vParent, int index, String name);

	public static native int[] ColumnHeadingGetHiddenRowGroups(long handle);

	public static native int[] ColumnHeadingGetHiddenGroups(long handle, int row);

	public static native int[] RowHeadingGetHiddenColumnGroups(long handle);

	public static native boolean CanSortRows(long oHandle, int iMajor, int whatUnknown);

	public static native int[] GetGroupBoundingRows(long oHandle,
			int selectedRow);

	public static native long GetLayerNode(long oHandle, int LayerRow);

	/**
	 * Nine positional arguments with four long values among ints, so an int placed in a long slot
	 * still compiles through widening; the order must match this declaration exactly.
	 */
	public static native void InsertCategory(long handle, long panelHandle,
			long m_Parent, int iMajor, int iMinor, int oIndex,
			long m_Category, String newName, boolean bNew);

	/**
	 * Row categories take a bVisible flag that GetColumnCategories below does not have.
	 */
	public static native long[] GetRowCategories(long oHandle, int whatUnknown, boolean bVisible);

	public static native long[] GetColumnCategories(long oHandle, int whatUnknown);

	public static native int[] LayerHeadingGetLayerCategoryPositions(long oHandle);

	public static native long RowHeadingGetVisibleColumnText(long oHandle, int iRow, int iCol);

	public static native long ColumnHeadingGetVisibleRowText(long oHandle, int iRow, int iCol);
	
}
