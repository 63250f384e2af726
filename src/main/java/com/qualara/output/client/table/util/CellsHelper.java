/*
 * Turns the cell values of a pivot table spec into cells of a PivotTable2d, for three layouts: a
 * single level of rows, one column level with one row level, or columns with major and minor row
 * levels. Each fillTableCellData overload reads the flat value array and its start index from the
 * first Cells entry. It then walks the header items in nested order, maps each loop position to a
 * flat array position and to a padded index string, and uses that string to look up the cell's
 * Formats. getOutputText builds either a string cell (label lookup, possibly JSON text with a
 * tooltip help id) or a numeric cell (infinity, date, significance, percent or plain number, with
 * an optional background colour), then attaches footnotes. A static tooltip flag is shared between
 * getStringText and getStringValue, so the string path depends on that flag being reset before
 * labels are resolved.
 */
package com.qualara.output.client.table.util;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.table2d.HeaderItem;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.output.format.IndexGenerator;
import com.qualara.output.spec.generated.CellLabels;
import com.qualara.output.spec.generated.Cells;
import com.qualara.output.spec.generated.Clazz;
import com.qualara.output.spec.generated.CompactCells;
import com.qualara.output.spec.generated.DataModel;
import com.qualara.output.spec.generated.ExternalCells;
import com.qualara.output.spec.generated.Formats;
import com.qualara.output.spec.generated.PivotTable;
import com.qualara.output.spec.generated.SparseCells;
import com.qualara.output.spec.generated.TableAdditionalData;
import com.qualara.output.spec.generated.TextFormat;
import com.qualara.output.spec.generated.VariedBackgroundPattern;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, and needToShowTooltip is the only mutable state.
 */
public class CellsHelper {
	/**
	 * A string cell value holding several label keys joined by this comma, such as "2,5", is shown
	 * as both labels on separate lines.
	 */
	private final static String Index_Separator = ",";
	private final static String Break_Line = "\n";
	
	/**
	 * Cell values equal to this, ignoring case and surrounding whitespace, are treated like empty
	 * values and produce no visible text.
	 */
	private static final String Value_Null = "null";
	/**
	 * getStringValue sets this flag while it resolves a non-interaction cell's labels, and each
	 * getStringTextValue call starts by resetting it; because it is static, every caller shares
	 * the same flag.
	 */
	private static boolean needToShowTooltip = false;
	
	/**
	 * With a single level, the flat value array is indexed directly by row position. Each
	 * non-empty value is appended with addDataCell after makeCurrent is called on its row header,
	 * and rows with an empty or "null" value add no cell at all.
	 */
	public static void fillTableCellData(PivotTable pivotTableData, PivotTable2d pivotTable2d, List<HeaderItem> lastLevelRowHeaderItemList, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable, TableAdditionalData tableAdditionalData){
		//Only one level for column, so the cell value can be directly set by row
    	String[] cellValues = getCellValues(pivotTableData.cells[0]);
    	String startIndex = getStartIndex(pivotTableData.cells[0]);

    	int startValuePositon = 0;
    	if(startIndex != null) {
    		// The start index string is decoded into the first flat position that holds a value;
    		// without a start index, values start at position 0.
    		startValuePositon = (int)IndexGenerator.getIntValueFromIndex(startIndex);
    	}
    	
    	// The width is derived from the largest row index (size minus one), so every row's index
    	// string is padded to the same length before it is looked up in formats.
    	int rowIndexWidth = IndexGenerator.getIndexWidth(lastLevelRowHeaderItemList.size()-1);
    	int currentPositon =0;

    	for(int rowIndex=0; rowIndex<lastLevelRowHeaderItemList.size(); rowIndex++){
    		HeaderItem rowHeaderItem = lastLevelRowHeaderItemList.get(rowIndex);
    		if(rowHeaderItem==null)
    			continue;
    		rowHeaderItem.makeCurrent();
    		
    		currentPositon = rowIndex;
    		// Positions below the start or at or past the end of the array are skipped; for
    		// example, start 2 with 5 values fills rows 2 to 4 only.
    		if(currentPositon<startValuePositon || currentPositon >= cellValues.length) {
    			continue;
    		}
    		
    		String cellIndex = IndexGenerator.getIndexString(rowIndex,rowIndexWidth);
    		String cellValue = cellValues[currentPositon];

    		//if the value equals null string, will not show anything
    		if (cellValue != null && cellValue.trim().length() > 0 && !cellValue.trim().equalsIgnoreCase(Value_Null)) {
    			// Formats are looked up by the row index alone here, while the other overloads
    			// also pass the column width.
    			Formats formats = FormatHelper.getCellFormatByIndex(cellIndex, pivotTableData.formats);
    			addCellValue(pivotTableData, pivotTable2d, dataModel, showVariableByLabel, cellValue, formats, locale, isInteractionTable, tableAdditionalData);
    		}
    	}	
	}
	/**
	 * Cells are collected as OutputCellValue objects, each with a subscript built from the column
	 * and row subscripts, and all are added in one addBlockOfCells call. Unlike the other
	 * overloads, this one does not drop empty or "null" values: getOutputText turns them into
	 * empty StringText cells, so each still occupies its slot.
	 */
	public static void fillTableCellData(PivotTable pivotTableData, PivotTable2d pivotTable2d, List<HeaderItem> lastLevelColumnHeaderItemList, List<HeaderItem> lastLevelRowHeaderItemList, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable, TableAdditionalData tableAdditionalData){
		//the cell values are collected by row iterate within each column, then added as a block of cells
    	ArrayList<PivotTable2d.OutputCellValue> cells = new ArrayList<PivotTable2d.OutputCellValue>();
    	String[] cellValues = getCellValues(pivotTableData.cells[0]);
    	String startIndex = getStartIndex(pivotTableData.cells[0]);

    	int startValuePositon = 0;
    	if(startIndex != null) {
    		startValuePositon = (int)IndexGenerator.getIntValueFromIndex(startIndex);
    	}
    	
    	int columnIndexWidth = IndexGenerator.getIndexWidth(lastLevelColumnHeaderItemList.size()-1);
    	int rowIndexWidth = IndexGenerator.getIndexWidth(lastLevelRowHeaderItemList.size()-1);
    	int currentPositon =0;

    	for(int columnIndex=0; columnIndex<lastLevelColumnHeaderItemList.size(); columnIndex++){
    		HeaderItem columnHeaderItem = lastLevelColumnHeaderItemList.get(columnIndex);
    		if(columnHeaderItem==null)
    			continue;

    		for(int rowIndex=0; rowIndex<lastLevelRowHeaderItemList.size(); rowIndex++){
    			HeaderItem rowHeaderItem = lastLevelRowHeaderItemList.get(rowIndex);		
    			if(rowHeaderItem==null)
    				continue;

    			// Values are stored column by column: with 3 rows, column 1 row 2 maps to 3*1+2 =
    			// 5.
    			currentPositon = lastLevelRowHeaderItemList.size()*columnIndex + rowIndex;
    			if(currentPositon<startValuePositon || currentPositon >= cellValues.length) {
    				continue;
    			}
    			
    			// The cell index joins the column index string and then the row index string, each
    			// padded to its own width.
    			String cellIndex = IndexGenerator.getIndexString(columnIndex,columnIndexWidth)
    								+IndexGenerator.getIndexString(rowIndex,rowIndexWidth);
    			String cellValue= cellValues[currentPositon];

    			PivotTable2d.OutputCellValue outputCellValue = new PivotTable2d.OutputCellValue();
    			// The column subscript comes first and the row subscript second, the same order as
    			// the index string.
    			outputCellValue.subscript =columnHeaderItem.getSubscript()+rowHeaderItem.getSubscript();

    			Formats formats = FormatHelper.getCellFormatByIndex(cellIndex, pivotTableData.formats, columnIndexWidth);
    			outputCellValue.value = getOutputText(pivotTableData, dataModel, showVariableByLabel, cellValue, formats, locale, isInteractionTable, tableAdditionalData);
    			cells.add(outputCellValue);
    		}
    	}	
    	// All collected cells, including empty placeholders, are handed over together after both
    	// loops finish.
    	pivotTable2d.addBlockOfCells(cells);	
	}

	/**
	 * For each column, major row and minor row, each header is made current in that order before
	 * the value is read, and non-empty values are appended one at a time with addDataCell.
	 */
	public static void fillTableCellData(PivotTable pivotTableData, PivotTable2d pivotTable2d, List<HeaderItem> lastLevelColumnHeaderItemList, List<HeaderItem> majorRowHeaderItemList, List<HeaderItem> minorRowHeaderItemList, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable, TableAdditionalData tableAdditionalData){
		//the cell values are added one by one by minor row iterate, then major row iterate, then column iterate
    	String[] cellValues = getCellValues(pivotTableData.cells[0]);
    	String startIndex = getStartIndex(pivotTableData.cells[0]);

    	int startValuePositon = 0;
    	if(startIndex != null) {
    		startValuePositon = (int)IndexGenerator.getIntValueFromIndex(startIndex);
    	}
    	
    	int columnIndexWidth = IndexGenerator.getIndexWidth(lastLevelColumnHeaderItemList.size()-1);
    	int majorRowIndexWidth = IndexGenerator.getIndexWidth(majorRowHeaderItemList.size()-1);
    	int minorRowIndexWidth = IndexGenerator.getIndexWidth(minorRowHeaderItemList.size()-1);
    	int currentPositon =0;
    	
    	for(int columnIndex = 0; columnIndex<lastLevelColumnHeaderItemList.size(); columnIndex++){
			HeaderItem columnHeaderItem = lastLevelColumnHeaderItemList.get(columnIndex);
    		if(columnHeaderItem==null)
    			continue;
			columnHeaderItem.makeCurrent();
    	
    		for(int majorRowIndex = 0; majorRowIndex < majorRowHeaderItemList.size(); majorRowIndex++){
    	    	HeaderItem majorRowHeaderItem = majorRowHeaderItemList.get(majorRowIndex);
        		if(majorRowHeaderItem==null)
        			continue;        			
        		majorRowHeaderItem.makeCurrent();
    		
    			for(int minorRowIndex = 0; minorRowIndex <minorRowHeaderItemList.size(); minorRowIndex++){
    				HeaderItem rowHeaderItem = minorRowHeaderItemList.get(minorRowIndex);		
    				if(rowHeaderItem==null)
    					continue;
    				rowHeaderItem.makeCurrent();

    				// The flat position is majorCount*minorCount*column + minorCount*major +
    				// minor; with 2 major and 3 minor rows, column 1, major 1, minor 2 gives 6+3+2
    				// = 11.
    				currentPositon = majorRowHeaderItemList.size()*minorRowHeaderItemList.size()*columnIndex + minorRowHeaderItemList.size()*majorRowIndex + minorRowIndex;
    				if(currentPositon<startValuePositon || currentPositon >= cellValues.length) {
    					continue;
    				}
    				
    				// The cell index joins the column, major row and minor row index strings, each
    				// padded to its own width.
    				String cellIndex = IndexGenerator.getIndexString(columnIndex,columnIndexWidth)
    						+IndexGenerator.getIndexString(majorRowIndex,majorRowIndexWidth)
    						+IndexGenerator.getIndexString(minorRowIndex,minorRowIndexWidth);

    				String cellValue = cellValues[currentPositon];

				    //if the value equals null string, will not show anything
    				if (cellValue != null && cellValue.trim().length() > 0 && !cellValue.trim().equalsIgnoreCase(Value_Null)) {
    					Formats formats = FormatHelper.getCellFormatByIndex(cellIndex, pivotTableData.formats, columnIndexWidth);
    					addCellValue(pivotTableData, pivotTable2d, dataModel, showVariableByLabel, cellValue, formats, locale, isInteractionTable, tableAdditionalData);
    				}
    			}
    		}
    	}	
	}

	/**
	 * getOutputText replaces a null result with an empty StringText, so every call here appends
	 * exactly one cell.
	 */
	private static void addCellValue(PivotTable pivotTableData, PivotTable2d pivotTable2d, DataModel dataModel, boolean showVariableByLabel, String cellValue, Formats formats,String locale, boolean isInteractionTable,TableAdditionalData tableAdditionalData){
    	OutputText currentCell = getOutputText(pivotTableData, dataModel, showVariableByLabel, cellValue, formats, locale, isInteractionTable, tableAdditionalData);
    	
		if(currentCell != null){
			pivotTable2d.addDataCell(currentCell);
		}
	}
    /**
     * Chooses string or numeric text by formats.format.string and falls back to an empty
     * StringText when the value is empty or "null" or a builder returns null. It then adds each
     * footnote id from formats, but only when the table itself has footnotes. For a non-empty
     * value, formats and its format must be non-null, because format.string is read before the
     * later null check on formats.
     */
    private static OutputText getOutputText(PivotTable pivotTableData, DataModel dataModel, boolean showVariableByLabel, String cellValue, Formats formats, String locale, boolean isInteractionTable, TableAdditionalData tableAdditionalData) {
    	OutputText currentCell = null;

    	//if the value equals null string, will not show anything
    	if (cellValue != null && cellValue.trim().length() > 0 && !cellValue.trim().equalsIgnoreCase(Value_Null)) {

    		// A null string flag counts as numeric.
    		if((formats.format.string!=null) && (formats.format.string)){	
    			currentCell = getStringText(pivotTableData, cellValue, formats, dataModel, showVariableByLabel, locale, isInteractionTable);
    		}
    		else{		
    			currentCell = getNumericText(pivotTableData, cellValue, formats, locale, tableAdditionalData);
    		}

    	}
    	
    	// Any null result becomes an empty string cell, so callers always receive a cell object to
    	// place or to attach footnotes to.
    	if (currentCell==null){
    		currentCell = new StringText("");
    	}

    	//add footnote for the table cell
    	if(formats!=null){
    		if((formats.footnotes!=null) && (formats.footnotes.length>0)&&(pivotTableData.footnotes!=null)){
    			for(Number footnoteIndex:formats.footnotes){
    				// Footnote numbers are narrowed to int through longValue; for example, 2.0
    				// becomes id 2.
    				int footnoteId=(int)footnoteIndex.longValue();
				    currentCell.addFootnote(footnoteId);
    			}
    		}
    	}
    	return currentCell;	
    }

	/**
	 * Checks the cases in a fixed order: infinity flags, then date patterns, then significance
	 * values below 0.001, then percent or plain numbers; only the last path applies a background
	 * class. The locale is written onto the TextFormat object held by formats, so later readers of
	 * that same object see it too.
	 */
	private static OutputText getNumericText(PivotTable pivotTableData, String value, Formats formats, String locale, TableAdditionalData tableAdditionalData) {
		TextFormat textFormat = formats.format;
		textFormat.locale = locale;
		if(textFormat.positiveInfinity!=null&&textFormat.positiveInfinity==true){
			// A configured display string replaces the infinity value; otherwise the numeric cell
			// holds the infinite double itself.
			if(tableAdditionalData != null && tableAdditionalData.positiveInfinityDisplayString != null)
				return new StringText(tableAdditionalData.positiveInfinityDisplayString);
			else
				return new NumericText(Double.POSITIVE_INFINITY);
		}else if(textFormat.negativeInfinity!=null&&textFormat.negativeInfinity==true){
			if(tableAdditionalData != null && tableAdditionalData.negativeInfinityDisplayString != null)
				return new StringText(tableAdditionalData.negativeInfinityDisplayString);
			else
				return new NumericText(Double.NEGATIVE_INFINITY);
		}

		if(textFormat.dateTimePattern!=null){
			// The raw value string is parsed as a double, shifted for date types, and paired with
			// an SPSS format derived from the pattern; a non-numeric value makes
			// Double.parseDouble throw NumberFormatException.
			SPSS_Format spssFormat = getSPSSDateFormat(textFormat.dateTimePattern);
			double dateValue = getSPSSDateValue(spssFormat.getFormatType(), Double.parseDouble(value));
			return new NumericText(dateValue, spssFormat);
		}

		// Significance values below 0.001 are shown as an upper bound: 0.00005 becomes "<" plus
		// 0.0001 formatted with 4 decimals, and 0.0005 becomes "<" plus 0.001 with 3 decimals. A
		// fresh TextFormat is used, so only the locale and decimals shape how the bound is
		// formatted.
		if(textFormat.sigValue!=null&&textFormat.sigValue==true&&Double.parseDouble(value)<0.001)  {
			TextFormat tempFormat = new TextFormat();
			tempFormat.locale = locale;
			Double doubleValue = Double.parseDouble(value);
			if(doubleValue<0.0001) {
				tempFormat.decimals = 4;
				return new StringText("<"+FormatHelper.formatNumber("0.0001", tempFormat));	
			}
			else if(0.0001<=doubleValue && doubleValue<0.001) {
				tempFormat.decimals = 3;
				return new StringText("<"+FormatHelper.formatNumber("0.001", tempFormat));	
			}
			
			return null;
		}

		NumericText numericText = null;

		// The decimal count comes from FormatHelper.getDecimals, using the value and its text
		// format, and is narrowed to a byte.
		int doubleDecimals = FormatHelper.getDecimals(value, textFormat);
		// A "%" suffix selects an SPSS PERCENT format with width 0; no other suffix is used on
		// this path.
		if(textFormat.suffix!=null && textFormat.suffix.equals("%")) {
			SPSS_Format format = new SPSS_Format(FormatType.PERCENT, (short)0, (byte)doubleDecimals);
			numericText = new NumericText(Double.parseDouble(value), format);
		}
		else {
			numericText = new NumericText(Double.parseDouble(value), (byte)doubleDecimals);
		}
		
		// set clazz for numericText
		if(numericText!=null&&formats.clazz!=null){
			setCellClazz(pivotTableData, numericText, formats.clazz, value);
		}
		return numericText;
	}

	/**
	 * With hasVariedBackground and a table-level pattern, values at or above highValue get
	 * highColor, values at or below lowValue get lowColor, and values in between get a linear
	 * blend. Otherwise a fixed clazz.background RGB colour is applied. Colour arrays with fewer
	 * than three entries are ignored.
	 */
	private static void setCellClazz(PivotTable pivotTableData, OutputText outputText, Clazz clazz, String value) {
		if(clazz!=null){	
			
			if(clazz.hasVariedBackground!=null&&clazz.hasVariedBackground==true){//include 4 cases: varied background, not varied background, tooltip, alert  icon, but now only support varied background
				VariedBackgroundPattern variedBackgroundPattern = pivotTableData.variedBackgroundPattern;
				if(variedBackgroundPattern!=null){
					Double highValue = variedBackgroundPattern.highValue.doubleValue();
					Double lowValue = variedBackgroundPattern.lowValue.doubleValue();
					// The high test runs first, so when highValue equals lowValue, a value equal
					// to both gets highColor.
					if(Double.parseDouble(value) >= highValue){
						if(variedBackgroundPattern.highColor!=null && variedBackgroundPattern.highColor.length>=3){							
							Number[] highColor = variedBackgroundPattern.highColor;
							outputText.setBackgroundColor(highColor[0].intValue(), highColor[1].intValue(), highColor[2].intValue());
						}
					}else if (lowValue >= Double.parseDouble(value)){
						if(variedBackgroundPattern.lowColor!=null && variedBackgroundPattern.lowColor.length>=3){
							Number[] lowColor = variedBackgroundPattern.lowColor;
							outputText.setBackgroundColor(lowColor[0].intValue(), lowColor[1].intValue(), lowColor[2].intValue());
						}
					}
					else{
						if(variedBackgroundPattern.highColor!=null && variedBackgroundPattern.highColor.length>=3 && 
								variedBackgroundPattern.lowColor!=null && variedBackgroundPattern.lowColor.length>=3){						
							Number[] highColor = variedBackgroundPattern.highColor;
							Number[] lowColor = variedBackgroundPattern.lowColor;
							int[] color = new int[3];
							for(int i=0; i<color.length; i++){
								int diff = (int)(highColor[i].intValue() - lowColor[i].intValue());
								// Each channel is computed as low + (value-low)/(high-low) times
								// the colour difference, truncated to int; for example, low 0,
								// high 10, value 5 and a channel running from 0 to 200 give 100.
								// This branch is reached only when lowValue < value < highValue,
								// so the divisor is positive.
								color[i] = (int)((Double.parseDouble(value)-lowValue)/(highValue-lowValue)*diff +lowColor[i].intValue());
							}
							outputText.setBackgroundColor(color[0], color[1], color[2]);
						}	

					}

				}

			}else if(clazz.background!=null&&clazz.background.length>=3){//for not varied background
				outputText.setBackgroundColor(clazz.background[0].intValue(), clazz.background[1].intValue(), clazz.background[2].intValue());
			}
		}		
	}


	/**
	 * Returns the flat value array of compact cells, which the fill methods index by computed flat
	 * position.
	 */
	private static String[] getCellValues(Cells cells) {
		Object cellValues = cells.cells;
		if( cellValues instanceof CompactCells){
			return ((CompactCells)cellValues).compactCells.value;
		}else if (cellValues instanceof SparseCells){
			//TODO Need to implement
		}else if (cellValues instanceof ExternalCells){
			//TODO Need to implement
		}
		return null;
	}



	/**
	 * Returns the compact cells' index string, which the fill methods decode into the flat
	 * position of the first value.
	 */
	private static String getStartIndex(Cells cells) {
		Object cellValues = cells.cells;
		if( cellValues instanceof CompactCells){
			return ((CompactCells)cellValues).compactCells.index;
		}else if (cellValues instanceof SparseCells){
			//TODO Need to implement
		}else if (cellValues instanceof ExternalCells){
			//TODO Need to implement
		}
		return null;
	}
	
	//This is to get the string text
	private static OutputText getStringText(PivotTable pivotTableData, String cellValue, Formats formats, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable){
		// Reset before labels are resolved, because getStringValue only ever sets the flag to true
		// and it keeps its value between calls.
		needToShowTooltip = false;
		// Interaction tables and cells with footnotes are always given the full tooltip form.
		// Otherwise the display form is built first; if any JSON label in it needs a tooltip, the
		// full form is built again and attached as a help id prefixed with "ot_".
		if((isInteractionTable) || (formats!=null&&formats.footnotes!=null&&formats.footnotes.length>0)){
			// Passing true as the interaction flag makes getStringValue return tooltip text
			// instead of display text.
			return new StringText(getStringTextValue(pivotTableData, cellValue, dataModel, showVariableByLabel, locale, true));
		}else{//for tool tip
			StringText stringText = new StringText(getStringTextValue(pivotTableData, cellValue, dataModel, showVariableByLabel, locale, isInteractionTable));
			if(needToShowTooltip){
				String cellStrTooltip = getStringTextValue(pivotTableData, cellValue, dataModel, showVariableByLabel, locale, true);
				stringText.setHelpId("ot_"+ cellStrTooltip);
			}
			return stringText;
		}	
	}
	/**
	 * Splits the value on commas: a single key gives one label, while several keys give their
	 * labels joined by newlines, so "1,3" gives label 1, a line break, then label 3. Unknown keys
	 * contribute empty strings.
	 */
	private static String getStringTextValue(PivotTable pivotTableData, String cellValue, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable){
		String cellStrValue = "";
		String[] stringIndex = cellValue.split(Index_Separator);
		if(stringIndex.length == 1){//it's string cell
			cellStrValue = getCelllabelByKey(pivotTableData.cellLabels, stringIndex[0], dataModel, showVariableByLabel, locale,  isInteractionTable);	
		}else{//it's combined string cell
			for(int i=0;i<stringIndex.length;i++){
				String celllabelByKey = getCelllabelByKey(pivotTableData.cellLabels, stringIndex[i], dataModel, showVariableByLabel, locale,  isInteractionTable);
				cellStrValue+= celllabelByKey;
				if(i != stringIndex.length -1){
					cellStrValue += Break_Line;
				}			
			}
		}
		return cellStrValue;	
	}

	/**
	 * When keys are present, the first matching position in keys selects the value. Without keys,
	 * the key is parsed as a number and used directly as an index into values, so "2.0" selects
	 * values[2]. A key that matches nothing or is out of range gives an empty string, and a
	 * non-numeric key in the keyless case makes Double.parseDouble throw NumberFormatException.
	 */
	private static String getCelllabelByKey(CellLabels cellLabels, String key, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable){
		if(cellLabels.keys!=null){
			for (int i=0; i < cellLabels.keys.length; i++){
				if( cellLabels.keys[i].toString().equals(key)){
					return getStringValue(cellLabels.values[i], dataModel, showVariableByLabel, locale, isInteractionTable);

				}
			}
		} else {
			int idx = (int)Double.parseDouble(key);
			if( idx >=0 && idx < cellLabels.values.length ) {
				return getStringValue(cellLabels.values[idx], dataModel, showVariableByLabel, locale, isInteractionTable);
			}
		}

		return "";
	}
	/**
	 * Values wrapped in braces are parsed as JSON output text and resolved through
	 * OutputTextHelper: tooltip text when the interaction flag is set, otherwise display text,
	 * while also setting needToShowTooltip if that text needs one. Any other value, or JSON whose
	 * parsing throws IOException, is returned unchanged.
	 */
	private static String getStringValue(String value, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable){
		if(value.startsWith("{") && value.endsWith("}")){
			try {
				JSONObject outputTextJson = JSONObject.parse(value);
				com.qualara.output.spec.generated.OutputText outputText = com.qualara.output.spec.generated.OutputText.makeSpec(outputTextJson, com.qualara.output.spec.generated.OutputText.class);
				if(isInteractionTable){
					return OutputTextHelper.getTextTooltip(outputText.text, dataModel, locale);
				}else{
					// Once the flag is true it is not checked again, so a single label that needs
					// a tooltip marks the whole combined cell.
					if(!needToShowTooltip){
						needToShowTooltip = OutputTextHelper.checkNeedToShowTooltip(outputText.text);
					}
					return OutputTextHelper.getTextValue(outputText.text, dataModel, showVariableByLabel, locale);
				}	

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	/*******************************************
	 * Date format conversion
	 *******************************************/
	private static SPSS_Format getSPSSDateFormat(String datePattern){
		// Picks an SPSS format type from the pattern's first letter and certain letters it
		// contains, with width equal to the pattern length; for example, "MM/dd/yyyy" gives ADATE
		// width 10, and "MM-yyyy" gives MOYR because it has no d. A null or empty pattern gives F
		// with width 8 and 0 decimals.
		SPSS_Format spssFormat = null;
		
		if(datePattern!=null&&!datePattern.isEmpty()){
			
			short width = (short)datePattern.length();
			short decimails = 0;
			// DATE is the fallback when the first letter matches none of the branches below.
			FormatType type = FormatType.DATE;
			
			if(datePattern.startsWith("y")){//# y, yy, yyyy, yyyyMMdd, yyyy-MM-dd, yyyy-MM-dd'T'HH:mm:ss.SS'Z', yyyy-MM-dd'T'HH:mm:ss.SS, yyyy-MM-dd hh:mm:ss.SSS
				type = FormatType.SDATE;//yyyyMMdd
				
				if(datePattern.contains("D")){//D(yyyy D) Julian Date
					type = FormatType.JDATE;
				}
				else if(datePattern.contains("H")||datePattern.contains("h")){//H/h
					type = FormatType.YMDHMS;
				}
				
			}else if(datePattern.startsWith("M")){//#M/d/yyyy, M/d, MM/dd/yyyy hh:mm:ss.SSS, MM-dd-yyyy, MM-yyyy,
				type = FormatType.ADATE;//MM-dd-yyyy,
				
				if(!datePattern.contains("d")){//only month year 
					type = FormatType.MOYR;
				}
				else if(!datePattern.contains("y")){//only day month
					type = FormatType.MONTH;
				}
				
			}
			else if(datePattern.startsWith("d")){//dd-MM-yyyy HH:mm, dd.MM.yyyy HH:mm:ss, dd-MMM-yyyy, dd-MM-yyyy
				type = FormatType.EDATE;// dd.MM.yyyy HH:mm:ss, dd-MM-yyyy
				
				// The dash test runs before the hour test, so "dd-MM-yyyy HH:mm" becomes DATE, not
				// DATETIME.
				if(datePattern.contains("-")){
					type = FormatType.DATE;// dd-MMM-yyyy, dd-MM-yyyy
				}
				else if(datePattern.contains("H")||datePattern.contains("h")){//H/h
					type = FormatType.DATETIME;
				}
				
			}
			else if(datePattern.startsWith("H")||datePattern.startsWith("h")){//# H.mm.ss,  h a hh:mm:ss.SSS,H:mm, H.mm.ss,
				type = FormatType.TIME;//H:mm
				
			}
			else if(datePattern.startsWith("m")){//mm.ss.SS
				type = FormatType.MTIME;
			}
			else if(datePattern.startsWith("D")){//DDDHH.MM.SS
				type = FormatType.DTIME;
			}
			else if(datePattern.startsWith("E")){//EEE, MMM dd, yyyy
				type = FormatType.WKDAY;
			}
			else if(datePattern.startsWith("w")){//wyyyy
				type = FormatType.WKYR;
			}
			else if(datePattern.startsWith("q")){//qyyyy
				type = FormatType.QYR;
			}
			
			// For time-bearing types, the decimals are the characters after the last dot:
			// "mm.ss.SS" has width 8 and its last dot at 5, which gives 2.
			if(type==FormatType.TIME ||type==FormatType.MTIME||type==FormatType.DTIME||type==FormatType.DATETIME||type==FormatType.YMDHMS){
				int sep = datePattern.lastIndexOf('.');
				if(sep!=-1){
					decimails = (short)(width-sep-1);
				}
			}
			
			spssFormat = new SPSS_Format(type, width, (byte)decimails);
		}
		else{
			//if it's not the date format, make a default size 8 decimal 0 Fx format
			spssFormat = new SPSS_Format(FormatType.F, (short)8, (byte)0);
		}
		return spssFormat;
	}
	
	// date values are shifted by a fixed offset in seconds to the SPSS date origin in 1582
	private static double getSPSSDateValue(FormatType format, double value){
		// Only date and date-time types are shifted; TIME, MTIME, DTIME, WKDAY, MONTH and every
		// other type keep the raw value.
		double spssValue = value;
		
		switch(format){
		case DATE:
		case ADATE:
		case JDATE:
		case MOYR:
		case QYR:
		case WKYR:
		case EDATE:
		case SDATE:
		case DATETIME:
		case YMDHMS:
			spssValue = value + 12219379200.0;
			break;
		default:
			break;
		}

		return spssValue;
	}
	
}
