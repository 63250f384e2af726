/*
 * Turns a JSON pivot-table specification, an optional data model and optional additional display
 * settings into a PivotTable2d. The constructor parses all three inputs into spec objects. It also
 * pulls title, caption, locale, label preference and filter metadata out of the additional data.
 * buildPivotTable2d must then be called: it creates the table, applies footnotes, title, caption
 * and width limits, and then picks a builder by dimension count. Each builder creates row and
 * column dimensions through DimensionHelper and fills cells through CellsHelper. The dimension
 * getters, the last-level row header list and the empty-table flag only hold results after that
 * call.
 */
package com.qualara.output.client.table.util;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.table2d.Dimension2d;
import com.ibm.statistics.lighttable.table2d.HeaderItem;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.qualara.output.format.nativeImpl.FormatLocaleHelper;
import com.qualara.output.spec.generated.DataFilter;
import com.qualara.output.spec.generated.DataModel;
import com.qualara.output.spec.generated.Dimensions;
import com.qualara.output.spec.generated.HeaderInfo;
import com.qualara.output.spec.generated.OutputText;
import com.qualara.output.spec.generated.PivotTable;
import com.qualara.output.spec.generated.TableAdditionalData;
import com.qualara.output.spec.generated.TableCaption;
import com.qualara.output.spec.generated.TableTitle;

import java.io.IOException;
import java.util.List;

public class PivotTable2dBuilder {
	
	private PivotTable pivotTableData;
	private PivotTable2d pivotTable2d;
	private Dimension2d majorRowDimension;
	private Dimension2d minorRowDimension;
	private Dimension2d columnDimension;
	private DataModel dataModel;
	/**
	 * Defaults to true and is replaced only when the additional data carries a non-null value; it
	 * is passed to every OutputTextHelper, DimensionHelper and CellsHelper call.
	 */
	private boolean showVariableByLabel = true;
	
	/**
	 * Set only by the row-plus-column build, when both sides collapse to a single header keyed
	 * "emptyTable".
	 */
	private boolean isEmptyTable = false;
	/**
	 * These four filter arrays stay null when the additional data has no dataFilter, and are
	 * handed unchanged to DimensionHelper for the matching axis.
	 */
	private String[] rowCategoryMeta;
	private String[] columnCategoryMeta;
	private HeaderInfo[] rowHeaderInfo;
	private HeaderInfo[] columnHeaderInfo;
	/**
	 * Title and caption values fall back to their keys when no value is given, so the key doubles
	 * as display text.
	 */
	private String tableTitleKey;
	private String tableTitleValue;
	private String tableCaptionKey;
	private String tableCaptionValue;
	/**
	 * Assigned by the single-row and row-plus-column builds only; after a single-column or
	 * three-dimension build it remains null.
	 */
	private List<HeaderItem> lastLevelRowHeaderItemList;
	
	public List<HeaderItem> getLastLevelRowHeaderItemList() {
		return lastLevelRowHeaderItemList;
	}

	private Dimensions majorRowDimensionData;
	private Dimensions minorRowDimensionData;
	private Dimensions columnDimensionData;
	private TableAdditionalData tableAdditionalData;
	/**
	 * Stays null unless the additional data supplies one; it feeds FormatLocaleHelper and all text
	 * helpers.
	 */
	private String locale = null;
	
	//used for process actions of cell and dimension header
	private static final String ROW_SUBSCRIPTION_INDEX = "r";
	/**
	 * Subscription index passed to DimensionHelper: "r" when the table has one row dimension,
	 * "mar" and "mir" for the major and minor rows of a three-dimension table, "c" for the column
	 * dimension.
	 */
	private static final String MAJOR_ROW_SUBSCRIPTION_INDEX = "mar";
	private static final String MINOR_ROW_SUBSCRIPTION_INDEX = "mir";
	private static final String COLUMN_SUBSCRIPTION_INDEX = "c";
	
	public PivotTable2dBuilder(JSONObject tableJsonObject) {
		this(tableJsonObject, null, null);
		
	}
	
	public PivotTable2dBuilder(JSONObject tableJsonObject, JSONObject dataModel) {
		this(tableJsonObject, dataModel, null);
	}
	
	/**
	 * The data model is parsed before the additional data on purpose, because title and subtitle
	 * labels are resolved against the dataModel field during that parse; swapping the two steps
	 * would resolve them with a null model.
	 */
	public PivotTable2dBuilder(JSONObject tableJsonObject, JSONObject dataModel, JSONObject additionalData) {

		this.pivotTableData = (PivotTable) PivotTable.makeSpec(tableJsonObject, PivotTable.class);
		
		if ( dataModel != null) {
			this.dataModel = (DataModel) DataModel.makeSpec(dataModel, DataModel.class);
		}
		
		parseAdditonalDataJsonObject(additionalData);
	}
	
	private void parseAdditonalDataJsonObject(JSONObject additionalData) {
		
		if (additionalData != null) {
			tableAdditionalData = (TableAdditionalData) TableAdditionalData.makeSpec(additionalData, TableAdditionalData.class);
			locale = tableAdditionalData.locale;
			if(tableAdditionalData.showVariableByLabel != null) {
				showVariableByLabel = tableAdditionalData.showVariableByLabel;
			}
			if (tableAdditionalData.dataFilter != null) {
				DataFilter dataFilter = tableAdditionalData.dataFilter;
				rowCategoryMeta = dataFilter.rowMeta;
				columnCategoryMeta = dataFilter.columnMeta;
				rowHeaderInfo = dataFilter.rowHeaderInfo;
				columnHeaderInfo = dataFilter.columnHeaderInfo;	
			}
			if (tableAdditionalData.title != null) {
				TableTitle tableTitle = tableAdditionalData.title;
				tableTitleKey = tableTitle.key;
				tableTitleValue = tableTitle.value;
				if(tableTitleValue == null) {
					tableTitleValue = tableTitleKey;
				}
				//label
				if(tableTitleValue != null && tableTitleValue.startsWith("{") && tableTitleValue.endsWith("}")){
					JSONObject outputTextJson;
					try {
						outputTextJson = JSONObject.parse(tableTitleValue);
						OutputText outputText = (OutputText) OutputText.makeSpec(outputTextJson, OutputText.class);
						tableTitleValue = OutputTextHelper.getOutputTextValue(outputText, dataModel, showVariableByLabel, locale);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				//sub title
				if(tableTitle.subTitle != null) {
					String subTitleKey = tableTitle.subTitle.key;
					String subTitleValue = tableTitle.subTitle.value;
					if(subTitleValue == null) {
						subTitleValue = subTitleKey;
					}
					//label
					if(subTitleValue != null && subTitleValue.startsWith("{") && subTitleValue.endsWith("}")){
						JSONObject outputTextJson;
						try {
							outputTextJson = JSONObject.parse(subTitleValue);
							OutputText outputText = (OutputText) OutputText.makeSpec(outputTextJson, OutputText.class);
							subTitleValue = OutputTextHelper.getOutputTextValue(outputText, dataModel, showVariableByLabel, locale);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// Key and value each get the subtitle appended after a newline, so a title
					// "Summary" with subtitle "By region" becomes "Summary\nBy region".
					tableTitleKey = tableTitleKey+"\n"+subTitleKey;
					tableTitleValue = tableTitleValue+"\n"+subTitleValue;
					if(tableTitleValue == null) {
						tableTitleValue = tableTitleKey;
					}
				}
			}
			if (tableAdditionalData.caption != null) {
				TableCaption tableCaption = tableAdditionalData.caption;
				// Unlike the title, the caption value is not checked for braced JSON and is used
				// as plain text.
				tableCaptionKey = tableCaption.key;
				tableCaptionValue = tableCaption.value; 
				if(tableCaptionValue == null) {
					tableCaptionValue = tableCaptionKey;
				}
			}
		}
		
	}
	
	public Dimension2d getColumnDimensionData2d() {
		return columnDimension;
	}
	public Dimension2d getMajorRowDimensionData2d() {
		return majorRowDimension;
	}
	public Dimension2d getMinorRowDimensionData2d() {
		return minorRowDimension;
	}
	
	public boolean isEmptyTable() {
		return isEmptyTable;
	}
	
	/**
	 * Each call starts a fresh PivotTable2d with an empty name, but dimension data fields from a
	 * previous call are not cleared and can carry over when the new spec lacks a role.
	 */
	public PivotTable2d buildPivotTable2d() {
		
		pivotTable2d = new PivotTable2d("");
		pivotTable2d.setLocale(FormatLocaleHelper.getLocaleInstance(locale));
		
		// Footnotes are converted to StringText and added in spec order before the title, caption
		// and cells are built.
		if(pivotTableData.footnotes != null && pivotTableData.footnotes.length > 0) {
			
			for(int i=0; i< pivotTableData.footnotes.length; i++) {
				OutputText footnoteText = pivotTableData.footnotes[i];
				pivotTable2d.addFootnote(OutputTextHelper.getStringTextOject(footnoteText, dataModel, showVariableByLabel, locale));
			}
		}
		//table title
		if(pivotTableData.title != null) {
				if(pivotTableData.title.text != null) {
						pivotTable2d.setTitle(new StringText(
								OutputTextHelper.getFullOutputTextValue(pivotTableData.title.text, dataModel, showVariableByLabel, locale)));

				}
				if(tableTitleValue != null) {
					StringText stringText = new StringText(tableTitleValue);
					stringText.setKey(tableTitleKey);
					pivotTable2d.setTitle(stringText);	
				}
				if(pivotTableData.title.text != null && pivotTableData.title.text.footnotes != null) {
					//add footnote index
					for(Number n: pivotTableData.title.text.footnotes) {
						pivotTable2d.getTitle().addFootnote((int) n.longValue());
					}
				}
				// getTitle() is null when neither the spec text nor the additional title supplied
				// one.
				if(pivotTableData.title.show != null && pivotTable2d.getTitle() != null) {
					pivotTable2d.getTitle().setVisible(pivotTableData.title.show.booleanValue());
				}
				
			
		}
		//table caption
		if(pivotTableData.caption != null) {
			if(pivotTableData.caption.text != null) {
				OutputText[] outputTexts = pivotTableData.caption.text;
				String ouputTextString = "";
				for(int i=0; i< outputTexts.length; i++) {
					ouputTextString += OutputTextHelper.getOutputTextValue(outputTexts[i], dataModel, showVariableByLabel, locale);
					if(i != outputTexts.length -1) {
						ouputTextString += "\n";
					}
				}
				pivotTable2d.addCaption(new StringText(ouputTextString));
			}
			// Visibility is applied only when a caption was actually added, since a caption object
			// without text adds none.
			if(pivotTableData.caption.show != null && pivotTable2d.getCaption() != null) {
				pivotTable2d.getCaption().setVisible(pivotTableData.caption.show.booleanValue());
			}
		}else if(tableCaptionValue !=null) {
			// build table caption from additional properties.
			StringText stringText = new StringText(tableCaptionValue);
			pivotTable2d.addCaption(stringText);
		}
		
		if(pivotTableData.minDataColumnWidth != null) {
			pivotTable2d.setMinColWidth(pivotTableData.minDataColumnWidth.intValue());
		}
		// Without a spec maximum the column width is capped at 260; the empty-table case later
		// lowers it to 250.
		if(pivotTableData.maxDataColumnWidth != null) {
			pivotTable2d.setMaxColWidth(pivotTableData.maxDataColumnWidth.intValue());		
		}else {
			//use default value
			pivotTable2d.setMaxColWidth(260);
		}
		
		Dimensions[] dimensions = pivotTableData.dimensions;
		// One dimension is routed by its role, two go to the row-plus-column builder and three to
		// the two-row builder. A null array, any other count, or a single dimension with another
		// role leaves the table with only footnotes, title, caption and widths.
		if(dimensions != null) {
			if(dimensions.length == 2) {
				buildTwoDimensionsTable(dimensions);
			}else if(dimensions.length  == 1) {
				
				if("column".equalsIgnoreCase(dimensions[0].role)) {
					//build data table with single column dimension
					buildSingleColumnDimensionTable(dimensions);
				}else if("row".equalsIgnoreCase(dimensions[0].role)) {
					buildSingleRowDimensionTable(dimensions);
				}
				
			}else if(dimensions.length == 3) {
				buildTwoRowDimensionsTable(dimensions);
			}
		}
		
		return pivotTable2d;
	}
	/**
	 * Row dimensions are told apart by position: position 1 becomes the minor row and position 2
	 * the major row, and a row with any other position is ignored.
	 */
	private void buildTwoRowDimensionsTable(Dimensions[] dimensions) {
		
		for (int i=0; i< dimensions.length; i++) {
			String role = dimensions[i].role;
			if ("column".equalsIgnoreCase(role)) {
				columnDimensionData = dimensions[i];
			}else if("row".equalsIgnoreCase(role)) {
				if(dimensions[i].position.longValue() == 1L) {
					minorRowDimensionData = dimensions[i];
				}else if(dimensions[i].position.longValue() == 2L) {
					majorRowDimensionData = dimensions[i];
				}	
			}	
		}
		
		List<HeaderItem> lastLevelColumnHeaderItemList = null;
		
		if(columnDimensionData != null) {
			columnDimension = pivotTable2d.addColumnDimension(OutputTextHelper.getStringTextOject(columnDimensionData.text, dataModel, showVariableByLabel, locale));
			if(columnDimensionData.hideName != null) {
				columnDimension.setVisible(!columnDimensionData.hideName.booleanValue());
			}
			lastLevelColumnHeaderItemList = DimensionHelper.buildDimensionHierarchy(columnDimension, columnDimensionData, columnCategoryMeta, columnHeaderInfo, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, COLUMN_SUBSCRIPTION_INDEX);	
		}
		
		List<HeaderItem> minorRowHeaderItemList = null;
		List<HeaderItem> majorRowHeaderItemList = null;
		
		// The minor row dimension is added to the table before the major one, so their order in
		// the table follows that sequence.
		if(minorRowDimensionData != null) {
			minorRowDimension = pivotTable2d.addRowDimension(OutputTextHelper.getStringTextOject(minorRowDimensionData.text, dataModel, showVariableByLabel, locale));
			minorRowHeaderItemList = DimensionHelper.buildDimensionHierarchy(minorRowDimension, minorRowDimensionData, rowCategoryMeta, rowHeaderInfo, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, MINOR_ROW_SUBSCRIPTION_INDEX);	
		}
		
		if(majorRowDimensionData != null) {
			majorRowDimension = pivotTable2d.addRowDimension(OutputTextHelper.getStringTextOject(majorRowDimensionData.text, dataModel, showVariableByLabel, locale));
			majorRowHeaderItemList = DimensionHelper.buildDimensionHierarchy(majorRowDimension, majorRowDimensionData, rowCategoryMeta, rowHeaderInfo, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, MAJOR_ROW_SUBSCRIPTION_INDEX);
		}
		
		// Cells are filled only when the column and both row hierarchies were built; otherwise the
		// table keeps its headers without cell data.
		if(lastLevelColumnHeaderItemList != null && minorRowHeaderItemList != null && majorRowHeaderItemList != null) {
			CellsHelper.fillTableCellData(pivotTableData, pivotTable2d, lastLevelColumnHeaderItemList, majorRowHeaderItemList, minorRowHeaderItemList, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, tableAdditionalData);
		}
		
	}
	
	/**
	 * The first dimension is taken as the row dimension without checking its role again; the
	 * caller already matched "row".
	 */
	private void buildSingleRowDimensionTable(Dimensions[] dimensions) {
		
		majorRowDimensionData = dimensions[0];
		
		if(majorRowDimensionData != null) {
			majorRowDimension = pivotTable2d.addRowDimension(OutputTextHelper.getStringTextOject(majorRowDimensionData.text, dataModel, showVariableByLabel, locale));
			if(majorRowDimensionData.hideName != null) {
				majorRowDimension.setVisible(!majorRowDimensionData.hideName.booleanValue());
			}
			lastLevelRowHeaderItemList = DimensionHelper.buildDimensionHierarchy(majorRowDimension, majorRowDimensionData, rowCategoryMeta, rowHeaderInfo, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, ROW_SUBSCRIPTION_INDEX);
		}
		
		if(lastLevelRowHeaderItemList != null ) {
			CellsHelper.fillTableCellData(pivotTableData, pivotTable2d, lastLevelRowHeaderItemList, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, tableAdditionalData);
		}
	}
	
	private void buildSingleColumnDimensionTable(Dimensions[] dimensions) {
		// Returns without adding anything unless exactly one non-null dimension is given.
		if(null == dimensions || dimensions.length < 1  || dimensions.length > 1 || null == dimensions[0]) {
			return;
		}
		
		Dimension2d colDimension = pivotTable2d.addColumnDimension(OutputTextHelper.getStringTextOject(dimensions[0].text, dataModel, showVariableByLabel, locale));
		if(dimensions[0].hideName != null) {
			colDimension.setVisible(!dimensions[0].hideName.booleanValue());
		}
		
		// The column header list stays local here and is not stored in a field, so no getter
		// exposes it.
		List<HeaderItem> columnHeaderItemList = DimensionHelper.buildDimensionHierarchy(colDimension, dimensions[0], 
				columnCategoryMeta, columnHeaderInfo, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, COLUMN_SUBSCRIPTION_INDEX);
		
		if(columnHeaderItemList != null) {
			CellsHelper.fillTableCellData(pivotTableData,pivotTable2d, columnHeaderItemList, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, tableAdditionalData);
		}
		
	}
	
	private void buildTwoDimensionsTable(Dimensions[] dimensions) {
		// When both dimensions share a role the later one wins, e.g. two "row" entries leave only
		// the second as the major row and no column dimension.
		for (int i=0; i< dimensions.length; i++) {
			String role = dimensions[i].role;
			if ("column".equalsIgnoreCase(role)) {
				columnDimensionData = dimensions[i];
			}else if("row".equalsIgnoreCase(role)) {
				majorRowDimensionData = dimensions[i];
			}	
		}
		
		List<HeaderItem> lastLevelColumnHeaderItemList = null;
		
		if(columnDimensionData != null) {
			columnDimension = pivotTable2d.addColumnDimension(OutputTextHelper.getStringTextOject(columnDimensionData.text, dataModel, showVariableByLabel, locale));
			if(columnDimensionData.hideName != null) {
				columnDimension.setVisible(!columnDimensionData.hideName.booleanValue());
			}
			
			lastLevelColumnHeaderItemList = DimensionHelper.buildDimensionHierarchy(columnDimension, 
					columnDimensionData, columnCategoryMeta, columnHeaderInfo, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, COLUMN_SUBSCRIPTION_INDEX);
		}
		
		if(majorRowDimensionData != null) {
			majorRowDimension = pivotTable2d.addRowDimension(OutputTextHelper.getStringTextOject(majorRowDimensionData.text, dataModel, showVariableByLabel, locale));
			if(majorRowDimensionData.hideName != null) {
				majorRowDimension.setVisible(!majorRowDimensionData.hideName.booleanValue());
			}
			
			lastLevelRowHeaderItemList = DimensionHelper.buildDimensionHierarchy(majorRowDimension, majorRowDimensionData, rowCategoryMeta, rowHeaderInfo, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, ROW_SUBSCRIPTION_INDEX);
		
		}
		
		// Cell filling and all width and empty-table handling below run only when both hierarchies
		// were built, which also guarantees both dimension data fields are non-null.
		if(lastLevelColumnHeaderItemList != null && lastLevelRowHeaderItemList != null) {
			CellsHelper.fillTableCellData(pivotTableData, pivotTable2d, lastLevelColumnHeaderItemList, lastLevelRowHeaderItemList, dataModel, showVariableByLabel, locale, pivotTableData.actions != null, tableAdditionalData);
			
			// The widths array has one entry per row header level plus one per last-level column;
			// with 2 row levels and 3 columns it becomes [0,0,200,200,200], hiding the row header
			// area.
			if(majorRowDimensionData.hideChildren != null && majorRowDimensionData.hideChildren.booleanValue() == true) {
				//set the column width if row dimension is set hide children
				int rowDimensionLevel = getRowDimensionLevel();
				int[] columnWidths = new int[lastLevelColumnHeaderItemList.size()+rowDimensionLevel];
				
				for(int i=0; i< columnWidths.length; i++) {
					if(i >= rowDimensionLevel) {
						columnWidths[i] = 200;
					}else {
						columnWidths[i] = 0;
					}	
				}
				pivotTable2d.setColumnWidths(columnWidths);
			}
			
			// Mirrors the row case, giving [200,200,0,0,0] for the same shape; if both flags are
			// set this array replaces the one set just above.
			if(columnDimensionData.hideChildren != null && columnDimensionData.hideChildren.booleanValue() == true) {
				//set the column width if column dimension is set hide children
				int rowDimensionLevel = getRowDimensionLevel();
				int[] columnWidths = new int[lastLevelColumnHeaderItemList.size()+rowDimensionLevel];
				for(int i=0; i< columnWidths.length; i++) {
					if(i >= rowDimensionLevel) {
						columnWidths[i] = 0;
					}else {
						columnWidths[i] = 200;
					}	
				}
				pivotTable2d.setColumnWidths(columnWidths);
			}
			
			//Empty table
			if(lastLevelRowHeaderItemList.size() == 1 && lastLevelColumnHeaderItemList.size() == 1) {
				StringText rowText = (StringText) lastLevelRowHeaderItemList.get(0).getText();
				StringText columnText = (StringText) lastLevelColumnHeaderItemList.get(0).getText();
	
				if(rowText.getKey().equals("emptyTable") && columnText.getKey().equals("emptyTable")) {
					isEmptyTable = true;
					pivotTable2d.setMaxColWidth(250);
				}
			}	
		}
	}
	
	/**
	 * Counts levels of the major row dimension only, which in a three-dimension table is the
	 * position-2 row; the false and true flags select row versus column handling in
	 * DimensionHelper.
	 */
	public int getRowDimensionLevel() {
		int rowDimensionLevel = DimensionHelper.getDimensionLevel(majorRowDimensionData, false);
		return rowDimensionLevel;
	}
	public int getColumnDimensionLevel() {
		int rowDimensionLevel = DimensionHelper.getDimensionLevel(columnDimensionData, true);
		return rowDimensionLevel;
	}
	
}
