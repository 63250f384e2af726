/*
 * Declares the native table-level calls of the jniviewer library, which is loaded by the same kind
 * of static initializer as in DisplayHeadings; the class holds no fields of its own. CreateTable
 * and DeSerialize return a long table value without taking one, and nearly every other call takes
 * such a value first; Destroy is their counterpart by name. Titles, captions, footnotes, sizes,
 * areas, properties, layers and modes are read and written through paired Get and Set calls,
 * several of which exchange byte arrays or use caller-supplied objects.
 */
package com.qualara.bagpipe.factory;

import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.FatTable;
import com.ibm.statistics.lighttable.util.LtFormatSettings;

public class PivotTable {

	static {
		try {
			// A repeated load of the same name in the same class loader is ignored, so it does not
			// matter whether this class or DisplayHeadings initializes first.
			System.loadLibrary("jniviewer");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static native void SetTableId(long handle, long id);

	public static native boolean ShowTitle(long handle);

	public static native long GetTableTitle(long handle);

	public static native boolean ShowCaption(long handle);

	public static native void SetShowCaption(long handle, boolean captionState);

	public static native long GetCaption(long handle);

	public static native long[] GetFootnote(long handleTable, int row,
			boolean bMarker);

	/**
	 * The array's length and order come from native code; the two named flags of SetRotateSettings
	 * do not by themselves define its layout.
	 */
	public static native boolean[] GetRotateSettings(long handle);

	public static native int[] GetMinMaxWidth(long handle, boolean bColumn);

	/**
	 * The getter returns the limits as an int array, while the setter takes nMin then nMax;
	 * bColumn is passed to both.
	 */
	public static native void SetMinMaxWidth(long handle, int nMin, int nMax,
			boolean bColumn);

	public static native boolean HasFootnotes(long handle);

	public static native boolean HasSignifanceMarkers(long handle);

	public static native String GetLocaleName(long handle);

	/**
	 * This byte array, like those of the border, print settings and Serialize calls, is built and
	 * read only in native code; Java neither creates nor inspects its contents.
	 */
	public static native byte[] GetTableProperties(long handleTable);

	public static native void SetTableProperties(long handleTable, byte[] props);

	public static native byte[] GetTableBorderInfo(long handleTable);

	public static native void SetTableBorderInfo(long handleTable,
			byte[] iBorderInfo);

	public static native int[] GetColumnWidths(long handle);

	public static native void SetColumnWidths(long handleTable, int[] pWidths);

	public static native int[] GetRowHeights(long handleTable);

	public static native void SetRowHeights(long handleTable, int[] pHeights);

	public static native void GetAreaData(long handle, int area, AreaData aData);

	public static native void SetAreaData(long handle, int area, AreaData aData);

	public static native byte[] GetTablePrintSettings(long handle);

	public static native void SetTablePrintSettings(long handle, byte[] props);

	public static native byte[] Serialize(long handle);

	/**
	 * Takes no handle and returns a long; its byte array parameter matches the return type of
	 * Serialize.
	 */
	public static native long DeSerialize(byte[] data);

	/**
	 * Returns void, so any converted output reaches the caller only through returnTable or native
	 * state.
	 */
	public static native void ConvertToViz(long handle, boolean unused0,
			boolean unused1, FatTable returnTable);

	/**
	 * Returns a long, unlike the boolean of the heading Destroy calls in DisplayHeadings.
	 */
	public static native long Destroy(long handle);
	
	public static native void SetShowTitle(long handle, boolean bVisible);

	public static native void SetTableTitle(long handle, String title);
	
	public static native void SetCaption(long handle, String newCaption);

	public static native long[] GetLayerDimensions(long handle);

	public static native long[] GetColumnDimensions(long handle);

	public static native long[] GetRowDimensions(long handle);

	public static native boolean Pivot(long handle, int row, int column, int i, int j);

	public static native void DeleteFootnote(long handle, int iFootnote);

	public static native void HideFootnote(long handle, int iFootnote);

	public static native void SetFootnote(long handle, int iFootnote, String newMarker, String newHtml);

	public static native boolean AnyFootnotesHidden(long handle);

	public static native int[] ShowAllFootnotes(long handle);

	public static native long GetCornerTextHandle(long handle);

	public static native long SetCornerText(long handle, String iString, double iNumber, long iFormat);

	public static native void RemoveFormats(long handleTable);

	/**
	 * Creates a new native table.
	 * @param title - the title of this table
	 * @param nRow - the number of rows for this table
	 * @param nColumn - the number of columns for this table
	 * @param nLayers - the number of layers in this table
	 * @return - the handle to the native table
	 */
	public static native long CreateTable(String title, int nRow, int nColumn, int nLayers);

	public static native void AppendCategory(long oHandle, int iMajor, int node,
			int iMajorNodeLoc, String csText, double dVal, long iFormat);

	public static native void SetRotateSettings(long handle, boolean rotateRowLabels, boolean rotateLayerLabels);

	/**
	 * Shares the string, number and format trio of SetCornerText, with the cell position given as
	 * an int array of indices.
	 */
	public static native long AddCell(long handleTable, int[] indices, String iString, double iNumber, long iFormat);
	
	/**
	 * Fills in the format settings object with info from the table
	 */
	public static native void FillInFormatSettings(LtFormatSettings settings,
			long oHandle);

	public static native int GetLayerLoc(long handle);

	public static native void SetLayerLoc(long handle, int layerLoc);

	public static native long[] GetLayerCategories(long handle, int whatUnknown);

	public static native boolean FitLabelsOnly(long handle);

	public static native void SetOLang(long handleTable, String lang, String val);

	public static native String GetOLang(long handle);

	/**
	 * Takes two mode ints in one call, while GetVariableMode and GetValueMode below each return a
	 * single int.
	 */
	public static native void SetMode(long handleTable, int varMode, int valMode);

	public static native int GetVariableMode(long handle);

	public static native int GetValueMode(long handle);

	public static native void ExportToSAV(long handleTable, String orgTitle, String fileName);

	public static native long[] GetLayerCategoryNodes(long oHandle, int whatUnknown);

	public static native String GetTableSummary(long handleTable);

	public static native String GetDatasetName(long oHandle);
	
	public static native String GetDatasetFileName(long oHandle);
	
	/**
	 * Year, month and day come from three separate native calls, so a date assembled from them
	 * takes three crossings into native code.
	 */
	public static native int GetCreationYear(long oHandle);

	public static native int GetCreationMonth(long oHandle);

	public static native int GetCreationDay(long oHandle);

	public static native String GetMiscProperties(long handle);

	/**
	 * Takes no handle at all, so it cannot be aimed at a single table from Java.
	 */
	public static native void ReleaseStringTableFileHandles();

}
