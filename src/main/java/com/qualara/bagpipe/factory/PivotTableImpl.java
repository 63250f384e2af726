/*
 * Adapts the static PivotTable API to the IPivotTable interface so that callers can hold one
 * object instead of calling static methods. Each method passes its arguments unchanged and in the
 * same order to the same-named static method of PivotTable, and returns that method's result where
 * there is one. Tables are named by long handles: CreateTable and DeSerialize produce a long, and
 * the other methods take one as HTable, pivotTable or a similar parameter. The class keeps no
 * per-table state, so all table data lives behind the handles on the PivotTable side.
 */
package com.qualara.bagpipe.factory;

import com.ibm.statistics.lighttable.IPivotTable;

public class PivotTableImpl implements IPivotTable {

	/**
	 * The one shared instance; it stays null until the first getInstance call, and instances carry
	 * no other fields.
	 */
	private static PivotTableImpl sPivotTable = null;

	/**
	 * Creates the instance on the first call, while the field is still null, and returns that same
	 * object on every later call.
	 */
	public static PivotTableImpl getInstance() {
		if (sPivotTable == null) {
			sPivotTable = new PivotTableImpl();
		}
		return sPivotTable;
	}

	/**
	 * Call pivot table methods.
	 * 
	 */
	public void SetTableId(long longptr, long tableId) {
		// Sets the given id on the table that longptr names; nothing is returned.
		PivotTable.SetTableId(longptr, tableId);
	}

	public boolean ShowTitle(long longptr) {
		return PivotTable.ShowTitle(longptr);
	}

	public long GetTableTitle(long longptr) {
		return PivotTable.GetTableTitle(longptr);
	}
	
	public boolean ShowCaption(long longptr ) {
		return PivotTable.ShowCaption(longptr);
	}
	
    public void SetShowCaption(long HTable, boolean showCaption) {
	    PivotTable.SetShowCaption(HTable, showCaption);
	}
	
	public long GetCaption(long longptr ) {
		return PivotTable.GetCaption(longptr);
	}
	
	/**
	 * The index and getExisting flag go to PivotTable untouched, and the returned array of longs
	 * comes back as is.
	 */
	public long[] GetFootnote(long pivotTable, int index, boolean getExisting) {
		return PivotTable.GetFootnote(pivotTable, index, getExisting);
	}
	
	public boolean[]  GetRotateSettings(long table) {
		return PivotTable.GetRotateSettings(table);
	}
	
	/**
	 * The boolean column flag is passed through, so this one getter, like its setter below, serves
	 * both cases the flag picks.
	 */
	public int[] GetMinMaxWidth(long HTable, boolean column) {
		return PivotTable.GetMinMaxWidth(HTable, column);
	}
	
	public void SetMinMaxWidth(long HTable, int minWidth, int maxWidth, boolean column) {
		PivotTable.SetMinMaxWidth(HTable, minWidth, maxWidth, column);
	}
	
	public boolean HasFootnotes(long HTable) {
		return PivotTable.HasFootnotes(HTable);
	}
	
	public boolean HasSignifanceMarkers(long HTable) {
		return PivotTable.HasSignifanceMarkers(HTable);
	}
	
	public String GetLocaleName(long HTable) {
		return PivotTable.GetLocaleName(HTable);
	}
	
	/**
	 * Properties travel as opaque byte arrays; this class neither parses nor copies them between
	 * the get and set calls.
	 */
	public byte[] GetTableProperties(long pivotTable) {
		return PivotTable.GetTableProperties(pivotTable);
	}
	
	public void SetTableProperties(long pivotTable, byte[] props) {
		PivotTable.SetTableProperties(pivotTable, props);
	}
	
	public byte[] GetTableBorderInfo(long pivotTable) {
		return PivotTable.GetTableBorderInfo(pivotTable);		
	}
	
	public void SetTableBorderInfo(long pivotTable, byte[] props) {
		PivotTable.SetTableBorderInfo(pivotTable, props);
	}
	
	public int[] GetColumnWidths(long HTable) {
		return PivotTable.GetColumnWidths(HTable);
	}
	
	@Override
	public void SetColumnWidths(long HTable, int[] widths) {
		PivotTable.SetColumnWidths(HTable, widths);
	}
	
	public int[] GetRowHeights(long HTable) {
		return PivotTable.GetRowHeights(HTable);
	}
	
	public void SetRowHeights(long HTable, int[] heights) {
		PivotTable.SetRowHeights(HTable, heights);
	}
	
	/**
	 * Returns nothing; the caller supplies the AreaData object, which goes to PivotTable along
	 * with the area number.
	 */
	public void GetAreaData(long HTable, int area, com.ibm.statistics.lighttable.data.AreaData data) {
		PivotTable.GetAreaData(HTable, area, data);
	}
	
	public void SetAreaData(long HTable, int area, com.ibm.statistics.lighttable.data.AreaData data) {
		PivotTable.SetAreaData(HTable, area, data);
	}
	
	public byte[] GetTablePrintSettings(long pivotTable) {
		return PivotTable.GetTablePrintSettings(pivotTable);
	}
	public void SetTablePrintSettings(long pivotTable, byte[] printProps) {
		PivotTable.SetTablePrintSettings(pivotTable, printProps);
	}

	@Override
    public byte[] Serialize(long HTable) {
		// Serialize turns a handle into bytes, and DeSerialize takes such a buffer and returns a
		// long; neither step is checked here.
		return PivotTable.Serialize(HTable);
    }

	public long DeSerialize(byte[] buffer) {
		return PivotTable.DeSerialize(buffer);
	}
	
	public void ConvertToViz(long HTable, boolean useValueLabels, boolean useVarLabels, com.ibm.statistics.lighttable.data.FatTable table) {
		PivotTable.ConvertToViz(HTable, useValueLabels, useVarLabels, table);
	}
	
	/**
	 * Destroy hands back the long that PivotTable.Destroy returns, without inspecting it.
	 */
	public long Destroy(long HTable) {
		return PivotTable.Destroy(HTable);
	}

	@Override
	public void SetShowTitle(long HTable, boolean showTitle) {
		PivotTable.SetShowTitle(HTable, showTitle);
	}

	@Override
	public void SetTableTitle(long HTable, String title) {
		PivotTable.SetTableTitle(HTable, title);
	}

	@Override
	public void SetCaption(long HTable, String caption) {
		PivotTable.SetCaption(HTable, caption);
	}

	@Override
	public long[] GetLayerDimensions(long HTable) {
		return PivotTable.GetLayerDimensions(HTable);
	}

	@Override
	public long[] GetColumnDimensions(long HTable) {
		return PivotTable.GetColumnDimensions(HTable);
	}

	@Override
	public long[] GetRowDimensions(long HTable) {
		return PivotTable.GetRowDimensions(HTable);
	}

	/**
	 * The four ints keep their order row1, row2, col1, col2, and the boolean result is returned to
	 * the caller unchanged.
	 */
	public boolean Pivot(long HTable, int row1, int row2, int col1, int col2) {
		return PivotTable.Pivot(HTable, row1, row2, col1, col2);
	}

	public void DeleteFootnote(long HTable, int index) {
		PivotTable.DeleteFootnote(HTable, index);
	}

	public void HideFootnote(long HTable, int index) {
		PivotTable.HideFootnote(HTable, index);
	}

	@Override
	public void SetFootnote(long HTable, int marker, String text, String markerText) {
		PivotTable.SetFootnote(HTable, marker, text, markerText);
	}

	public boolean AnyFootnotesHidden(long HTable) {
		return PivotTable.AnyFootnotesHidden(HTable);
	}

	/**
	 * Returns whatever int array PivotTable.ShowAllFootnotes gives back.
	 */
	public int[] ShowAllFootnotes(long HTable) {
		return PivotTable.ShowAllFootnotes(HTable);
	}

	public long GetCornerTextHandle(long HTable) {
		return PivotTable.GetCornerTextHandle(HTable);
	}

	@Override
	public long SetCornerText(long HTable, String text, double fontScale, long tmpFontPtr) {
		// The font scale and the tmpFontPtr long are forwarded with the text, and the resulting
		// long is returned.
		return PivotTable.SetCornerText(HTable, text, fontScale, tmpFontPtr);
	}

	public void RemoveFormats(long HTable) {
		PivotTable.RemoveFormats(HTable);
	}

	/**
	 * CreateTable and DeSerialize are the only methods here that take no table handle and return a
	 * long.
	 */
	public long CreateTable(String title, int numColumns, int numRows, int numLayers) {
		return PivotTable.CreateTable(title, numColumns, numRows, numLayers);
	}

	/**
	 * All seven arguments, including the size double and the fontProp long, are forwarded in the
	 * order received.
	 */
	public void AppendCategory(long HTable, int dimension, int row, int column,
		String cattext, double size, long fontProp) {
		PivotTable.AppendCategory(HTable, dimension, row, column, cattext, size, fontProp);
	}

	public void SetRotateSettings(long HTable, boolean verticalRowLabels, boolean verticalColumnLabels) {
		PivotTable.SetRotateSettings(HTable, verticalRowLabels, verticalColumnLabels);
	} 

	public long AddCell(long HTable, int[] displayValue, String title, double rowNumber, long fontProp) {
		return PivotTable.AddCell(HTable, displayValue, title, rowNumber, fontProp);
	}

	/**
	 * Unlike most methods here, the handle comes second, after the settings object, and the same
	 * order is kept in the forwarded call.
	 */
	public void FillInFormatSettings(com.ibm.statistics.lighttable.util.LtFormatSettings formatSettings, long HTable) {
		PivotTable.FillInFormatSettings(formatSettings, HTable);
	}

	public int GetLayerLoc(long HTable) {
		return PivotTable.GetLayerLoc(HTable);
	}

	public void SetLayerLoc(long HTable, int layerLoc) {
		PivotTable.SetLayerLoc(HTable, layerLoc);
	}

	@Override
	public long[] GetLayerCategories(long HTable, int layer) {
		return PivotTable.GetLayerCategories(HTable, layer);
	}

	public boolean FitLabelsOnly(long HTable) {
        return PivotTable.FitLabelsOnly(HTable);
    }

    public void SetOLang(long HTable, String olang, String locale) {
    	PivotTable.SetOLang(HTable, olang, locale);
    }
	
    public String GetOLang(long HTable) {
    	return PivotTable.GetOLang(HTable);
    }
	
    /**
     * Both modes are set in one call, while GetVariableMode and GetValueMode below each read one
     * int.
     */
    public void SetMode(long HTable, int varMode, int valMode) {
    	PivotTable.SetMode(HTable, varMode, valMode);
    }
	
	public int GetVariableMode(long HTable) {
    	return PivotTable.GetVariableMode(HTable);
	}
    
	public int GetValueMode(long HTable) {
    	return PivotTable.GetValueMode(HTable);
	}
	
	/**
	 * Both file name strings are passed through as given; nothing here checks or opens them.
	 */
	public void ExportToSAV(long HTable, String sDataFile, String sDataXferFile) {
		PivotTable.ExportToSAV(HTable, sDataFile, sDataXferFile);
	}

	public long[] GetLayerCategoryNodes(long HTable, int dim) {
		return PivotTable.GetLayerCategoryNodes(HTable, dim);
	}

	public String GetTableSummary(long HTable) {
		return PivotTable.GetTableSummary(HTable);
	}

	public String GetDatasetName(long HTable) {
		return PivotTable.GetDatasetName(HTable);
	}

	public String GetDatasetFileName(long HTable) {
		return PivotTable.GetDatasetFileName(HTable);
	}

	/**
	 * The creation date is read through three separate calls for year, month and day.
	 */
	public int GetCreationYear(long HTable) {
		return PivotTable.GetCreationYear(HTable);
	}

	public int GetCreationMonth(long HTable) {
		return PivotTable.GetCreationMonth(HTable);
	}

	public int GetCreationDay(long HTable) {
		return PivotTable.GetCreationDay(HTable);
	}

	/**
	 * The handle parameter is named TableHandle here but is forwarded the same way as HTable
	 * elsewhere.
	 */
	public String GetMiscProperties(long TableHandle) {
		return PivotTable.GetMiscProperties(TableHandle);
	}
}
