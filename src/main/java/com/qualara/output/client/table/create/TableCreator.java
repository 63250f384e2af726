/*
 * Builds one table description step by step and serializes it to a JSON string. Callers set a
 * title and the row and column dimensions, then add categories to each; a category is stored only
 * once its dimension is set. Cell values go into one flat list in call order, string cells being
 * stored as an index into a label list. Formats keyed by row, column or cell, and footnotes
 * gathered from all texts into one indexed list, become JSON only when getJSON runs, so format
 * indexes use the leaf counts at that time.
 */
package com.qualara.output.client.table.create;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.xmldata.pmml.PMML;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TableCreator
{
	private PMML mPMML;
	private String mTableId;
	private CellText mTitle;
	private CellText mCaption;
	private CellText mCorner;
	private CellText mRowDimension;
	private ArrayList<CellText> mRowChildren;
	private CellText mColumnDimension;
	private ArrayList<CellText> mColChildren;
	/**
	 * Values in addCell call order; no row or column is stored with them.
	 */
	private ArrayList<Double> mCells;
	private LocalizationProcessorBase mLocalizer;
	/**
	 * Shared footnote list; CellText and CellFormat keep the indices that addFootnote returns into
	 * it.
	 */
	private ArrayList<CellText> mFootnotes;
	/**
	 * Text for string cells; a string cell's value in mCells is its position here.
	 */
	private ArrayList<String> mCellLabels;
	/**
	 * Row and column keys are positions among leaf categories; mCellFormats uses "row.column"
	 * strings built by getCellFormat.
	 */
	private HashMap<Integer, CellFormat> mRowFormats;
	private HashMap<Integer, CellFormat> mColumnFormats;
	private HashMap<String, CellFormat> mCellFormats;
    /**
     * Digit set for the position codes that convertNumberToIndex writes into format indexes.
     */
    private static final String validIDs = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ %&?)+,-./:;<=>?@[]^_`|~";
	
	/**
	 * Formatting for one row, column or cell, written out by getFormatJSON.
	 */
	private class CellFormat
	{
		public int decimals;
		public Boolean isString;
		public Boolean sigValue;
		public String suffix;
		private TableCreator mTable;
		private ArrayList<Integer> mFootnotes;
		
		CellFormat(TableCreator table)
		{
			mTable = table;
			decimals = 0;
			isString = false;
			sigValue = false;
		}
		
		public void setDecimals(int numDecimals)
		{
			decimals = numDecimals;
		}
		
		public void setIsString()
		{
			isString = true;
		}
		
		public void setIsSignifance()
		{
			sigValue = true;
		}
		
		public void setSuffix(String suffix)
		{
			this.suffix = suffix;
		}
		
		/**
		 * Unlike CellText.addFootnote(String), the text is not translated.
		 */
		public void addFootnote(String footnoteText)
		{
			StringText str = new StringText(mTable, footnoteText);
			this.addFootnote(str);
		}

		public void addFootnote(CellText footnoteText)
		{
			if (null == mFootnotes)
			{
				mFootnotes = new ArrayList<Integer>();
			}
			mFootnotes.add(mTable.addFootnote(footnoteText));
		}
		
		public JSONObject getFormatJSON()
		{
			JSONObject retval = new JSONObject();
			
			// A string format writes no decimals, so decimals set on the same format are left out
			// of the JSON.
			if (isString)
			{
				retval.put("string", true);
			}
			else
			{
				retval.put("decimals", decimals);
			}
			
			if (suffix != null)
			{
				retval.put("suffix", suffix);
			}
			
			if (sigValue)
			{
				retval.put("sigValue", true);
			}
			
			if (mFootnotes != null)
			{
				JSONArray footList = new JSONArray();
				for (int idx = 0; idx < mFootnotes.size(); idx++)
				{
					footList.add(mFootnotes.get(idx));
				}
				retval.put("footnotes", footList);
			}
			
			return retval;
		}
	}
	
	public TableCreator(LocalizationProcessorBase translator)
	{
		this();
		mLocalizer = translator;
	}
	
	/**
	 * Leaves the localizer null: the String overloads that call translate then throw, and
	 * addCell(String) adds nothing.
	 */
	public TableCreator()
	{
	}
	
	public TableCreator setTableId(String tableId)
	{
		mTableId = tableId;
		return this;
	}
	
	public CellText setTitle(String titleKey)
	{
		StringText strText = new StringText(this, titleKey);
		strText.translate();
		return setTitle(strText);
	}
	
	public CellText setTitle(CellText tableTitle)
	{
		mTitle = tableTitle;
		return mTitle;
	}
	
	public CellText setCaption(CellText tableCaption)
	{
		mCaption = tableCaption;
		return mCaption;
	}
	
	public CellText setCaption(String captionKey)
	{
		StringText strText = new StringText(this, captionKey);
		strText.translate();
		return setCaption(strText);
	}
	
	public CellText setCornerText(CellText corner)
	{
		mCorner = corner;
		return mCorner;
	}
	
	public CellText setCorner(String cornerKey)
	{
		StringText strText = new StringText(this, cornerKey);
		strText.translate();
		return setCornerText(strText);
	}
	
	public CellText addRowDimension(String rowNameKey)
	{
		StringText strText = new StringText(this, rowNameKey);
		strText.translate();
		
		return addRowDimension(strText);
	}
	
	public CellText addRowDimension(CellText rowName)
	{
		mRowDimension = rowName;
		return mRowDimension;
	}
	
	public CellText addRow(String categoryKey)
	{
		// Returns null and adds nothing while no row dimension is set; the CellText overload still
		// returns its argument then.
		CellText retval = null;
		if (null != mRowDimension)
		{
			StringText strText = new StringText(this, categoryKey);
			strText.translate();
			retval = addRow(strText);
		}
		return retval;
	}
	
	public CellText addRow(CellText category)
	{
		if (null != mRowDimension)
		{
			if (null == mRowChildren)
			{
				mRowChildren = new ArrayList<CellText>();
			}
			// Only top-level categories are stored here; nested ones hang off them through
			// addChild.
			mRowChildren.add(category);
		}
		return category;
	}
	
	public CellText addColumnDimension(String columnNameKey)
	{
		StringText strText = new StringText(this, columnNameKey);
		strText.translate();
		
		return addColumnDimension(strText);
	}
	
	public CellText addColumnDimension(CellText columnName)
	{
		mColumnDimension = columnName;
		return mColumnDimension;
	}
	
	public CellText addColumn(String categoryKey)
	{
		CellText retval = null;
		if (null != mColumnDimension)
		{
			StringText strText = new StringText(this, categoryKey);
			strText.translate();
			retval = addColumn(strText);
		}
		return retval;
	}
	
	public CellText addColumn(CellText category)
	{
		if (null != mColumnDimension)
		{
			if (null == mColChildren)
			{
				mColChildren = new ArrayList<CellText>();
			}
			mColChildren.add(category);
		}
		return category;
	}
	
	public TableCreator addCell(Integer value)
	{
		if (null == mCells)
		{
			mCells = new ArrayList<Double>();
		}
		// Integers are widened to double so all values share one list.
		mCells.add(value.doubleValue());
		return this;
	}

	public TableCreator addCell(Double value)
	{
		if (null == mCells)
		{
			mCells = new ArrayList<Double>();
		}
		mCells.add(value);
		return this;
	}

	public TableCreator addCell(String valueKey)
	{
		if (mLocalizer != null)
		{
			// Without a localizer the call is ignored and no cell is added.
			return this.addCellU(mLocalizer.process(valueKey));
		}
		
		return this;
	}

	public TableCreator addCellU(String value)
	{
    	if (null == mCellLabels)
    	{
    		mCellLabels = new ArrayList<String>();
    	}
		// The cell is added before the label so the list size is the new label's position: the
		// third string cell gets value 2 and label entry 2.
		addCell(mCellLabels.size());
		mCellLabels.add(value);
		
		return this;
	}

	public TableCreator setRowDecimals(int row, int numDecimalDigits)
	{
		// A new format replaces any earlier one for the row, dropping its suffix or string flag.
		CellFormat cf = new CellFormat(this);
		cf.setDecimals(numDecimalDigits);
		if (null == mRowFormats)
		{
			mRowFormats = new HashMap<Integer,CellFormat>();
		}
		mRowFormats.put(row, cf);
		
		return this;		
	}

	public TableCreator addSuffix(String suffix)
	{
		if (null != mRowFormats)
		{
			if (mRowFormats.size() > 0)
			{
				// Targets the last leaf row, getNumRows() - 1; nothing changes unless a format was
				// already set for that row, e.g. by setRowDecimals.
				CellFormat cf = mRowFormats.get(getNumRows() - 1);
				if (cf != null)
				{
					cf.setSuffix(suffix);
				}
			}
		}
		return this;		
	}
	
	public TableCreator addSuffix(int row, String suffix)
	{
		if (null != mRowFormats)
		{
			if (mRowFormats.containsKey(row))
			{
				CellFormat cf = mRowFormats.get(row);
				cf.setSuffix(suffix);
			}
		}
		return this;		
	}
	
	public TableCreator setRowDecimals(int numDecimalDigits)
	{
		// Formats the most recently added leaf row: with 4 leaf rows this is row 3.
		return setRowDecimals(getNumRows() - 1, numDecimalDigits);
	}
	
	public TableCreator setRowString(int row)
	{
		CellFormat cf = new CellFormat(this);
		cf.setIsString();
		if (null == mRowFormats)
		{
			mRowFormats = new HashMap<Integer,CellFormat>();
		}
		mRowFormats.put(row, cf);
		
		return this;		
	}

	public TableCreator setRowString()
	{
		// Returns null, not this, when no row category exists.
		TableCreator retval = null;
		if (mRowChildren != null)
		{
			retval = setRowString(getNumRows() - 1);
		}
		return retval;
	}
	
	public TableCreator setColumnDecimals(int column, int numDecimalDigits)
	{
		CellFormat cf = new CellFormat(this);
		cf.setDecimals(numDecimalDigits);
		if (null == mColumnFormats)
		{
			mColumnFormats = new HashMap<Integer,CellFormat>();
		}
		mColumnFormats.put(column, cf);
		
		return this;		
	}

	public TableCreator setColumnDecimals(int numDecimalDigits)
	{
		if (mColChildren != null)
		{
			return this.setColumnDecimals(getNumCols() - 1, numDecimalDigits);
		}
		// Returns null, not this, when no column category exists.
		return null;		
	}

	public TableCreator setColumnString(int column)
	{
		CellFormat cf = new CellFormat(this);
		cf.setIsString();
		if (null == mColumnFormats)
		{
			mColumnFormats = new HashMap<Integer,CellFormat>();
		}
		mColumnFormats.put(column, cf);
		
		return this;		
	}

	public TableCreator setColumnString()
	{
		if (mColChildren != null)
		{
			return this.setColumnString(getNumCols() - 1);
		}
		return null;		
	}

	public TableCreator setCellDecimals(int row, int column, int numDecimalDigits)
	{
		// getCellFormat hands back the same format for a cell each time, so decimals, string flag
		// and footnotes set through separate calls accumulate.
		CellFormat cf = getCellFormat(row, column);
		if (cf != null)
		{
			cf.setDecimals(numDecimalDigits);
		}
		
		return this;		
	}

	public TableCreator setCellString(int row, int column)
	{
		CellFormat cf = getCellFormat(row, column);
		if (cf != null)
		{
			cf.setIsString();
		}
		
		return this;		
	}
	
	private CellFormat getCellFormat(int row, int column)
	{
		CellFormat retval = null;
		
		if ((row >= 0)&&(column >= 0))
		{
			// Key for row 2, column 5 is "2.5"; addFormats splits it back at the dot.
			String idx = Integer.toString(row) + "." + Integer.toString(column);
			if (null == mCellFormats)
			{
				mCellFormats = new HashMap<String,CellFormat>();
			}
			retval = mCellFormats.get(idx);
			if (null == retval)
			{
				retval = new CellFormat(this);
				mCellFormats.put(idx, retval);
			}
		}
		return retval;
	}
	
	public TableCreator addCellFootnote(int row, int column, String footnote)
	{
		CellFormat cf = this.getCellFormat(row, column);
		if (null != cf)
		{
			cf.addFootnote(footnote);
		}
		return this;		
	}
	
	public TableCreator addCellFootnote(int row, int column, CellText footnote)
	{
		CellFormat cf = this.getCellFormat(row, column);
		if (null != cf)
		{
			cf.addFootnote(footnote);
		}
		
		return this;		
	}
	
	public String getJSON()
	{
		// Stays empty if serialize throws.
		String retval = "";
		JSONObject tableObject = new JSONObject();
		
		if (mTableId != null)
		{
			tableObject.put("tableId", mTableId);
		}
		
		if (mTitle != null)
		{
			tableObject.put("title", mTitle.getJSON());
		}
		
		if (mCells != null)
		{
			JSONArray cellValues = new JSONArray();

			Iterator<Double> cellItr = mCells.iterator();
			
			while (cellItr.hasNext())
			{
				Double val = cellItr.next();
				
				// JSON numbers cannot hold infinities or NaN, so these become strings.
				if (Double.isInfinite(val))
				{
					if (Double.NEGATIVE_INFINITY == val)
					{
						cellValues.add("-Infinity");
					}
					else
					{
						cellValues.add("Infinity");
					}
				}
				else if (Double.isNaN(val))
				{
					cellValues.add("NaN");
				}
				else
				{
					cellValues.add(val);
				}
			}
			
			JSONObject values = new JSONObject();
			values.put("value", cellValues);
			
			JSONObject compactCells = new JSONObject();
			compactCells.put("compactCells", values);
			
			JSONObject innerCells = new JSONObject();
			innerCells.put("cells", compactCells);
			// The flat value list is wrapped as cells, then compactCells, then value, inside a
			// one-element array.
			JSONArray cellArray = new JSONArray();
			cellArray.add(innerCells);
			
			tableObject.put("cells", cellArray);
		}
		
		// Column dimension goes first, then row; either is left out when unset, while the
		// dimensions array itself is always written.
		JSONArray dimensions = new JSONArray();
		if (mColumnDimension != null)
		{
			JSONObject col = getDimensionJSON(mColumnDimension, mColChildren);
			col.put("role", "column");
			dimensions.add(col);
		}
		// getDimensionJSON writes a dimension with no categories added with an empty children
		// list.
		if (mRowDimension != null){
			JSONObject row = getDimensionJSON(mRowDimension, mRowChildren);
			row.put("role", "row");
			dimensions.add(row);
		}
		tableObject.put("dimensions", dimensions);
		
		if (mCellLabels != null)
		{
			JSONArray labels = new JSONArray();
			Iterator<String> labelItr = mCellLabels.iterator();
			
			while (labelItr.hasNext())
			{
				labels.add(labelItr.next());
			}
			
			JSONObject values = new JSONObject();
			values.put("values", labels);

			tableObject.put("cellLabels", values);
		}
		
		// addFormats reads leaf counts now, so categories added after format calls still change
		// the index codes.
		addFormats(tableObject);
		
		addFootnotes(tableObject);
		
		try
		{
			retval = tableObject.serialize();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return retval;
	}
	
	private void addFormats(JSONObject tableObject)
	{
		JSONArray fmts = new JSONArray();
		
		String index;
		
		// Code length per dimension is leaf count divided by validIDs.length(), plus one, so any
		// count below that length needs one character; it stays zero when the dimension has no
		// categories.
		int rowWidth = 0;
		if (mRowChildren != null)
		{
			int numRows = getNumRows();
			if (numRows > 0)
			{
				rowWidth = (numRows / validIDs.length()) + 1;
			}
		}
		int colWidth = 0;
		if (mColChildren != null)
		{
			int numCols = getNumCols();
			if (numCols > 0)
			{
				colWidth = (numCols / validIDs.length()) + 1;
			}
		}
		
			
		if ((mRowChildren != null)&&(mRowFormats != null))
		{
			// Row format indexes are the column part, all '*', followed by the row code; with
			// one-character widths row 3 gives "*3", and with no column categories just "3".
			String colIdx = "";
			if (colWidth > 0)
			{
				colIdx = String.format("%0" + colWidth + "d", 0).replace('0', '*');
			}
	    	Iterator<Map.Entry<Integer,CellFormat>> itr = mRowFormats.entrySet().iterator();
	    	while (itr.hasNext())
	    	{
	    		Map.Entry<Integer, CellFormat> entry = itr.next();
	    		Integer row = entry.getKey();
	    		CellFormat value = entry.getValue();
	    		
	    		index = colIdx;
	    		String rowIdx = String.format("%0" + rowWidth +"d", 0).replace('0', '*');
	    		// A negative key, such as -1 from setRowDecimals before any row existed, keeps the
	    		// row part all '*'.
	    		if (row >= 0)
	    		{
	    			rowIdx = this.convertNumberToIndex(rowIdx, rowWidth, row);
	    		}
	    		index += rowIdx;
	
	    		JSONObject curFmt = new JSONObject();
	    		curFmt.put("index", index);
	    		curFmt.put("format", value.getFormatJSON());
	    		
	    		fmts.add(curFmt);
	    	}
		    	
		}
		
		if ((mColChildren != null)&&(mColumnFormats != null))
		{
			String rowIdx = "";
			if (rowWidth > 0)
			{
				rowIdx = String.format("%0" + rowWidth + "d", 0).replace('0', '*');
			}
	    	Iterator<Map.Entry<Integer,CellFormat>> itr = mColumnFormats.entrySet().iterator();
	    	while (itr.hasNext())
	    	{
	    		Map.Entry<Integer, CellFormat> entry = itr.next();
	    		Integer column = entry.getKey();
	    		CellFormat value = entry.getValue();

	    		// Column formats put the column code first and '*' for the row part; column 3
	    		// gives "3*".
	    		String colIdx = String.format("%0" + colWidth +"d", 0).replace('0', '*');
	    		if (column >= 0)
	    		{
	    			colIdx = convertNumberToIndex(colIdx, colWidth, column);
	    		}
	    		index = colIdx + rowIdx;
	    		
	    		JSONObject curFmt = new JSONObject();
	    		curFmt.put("index", index);
	    		curFmt.put("format", value.getFormatJSON());
	    		
	    		fmts.add(curFmt);
	    	}
		    	
		}
		
		// Cell formats are written only when both dimensions have categories.
		if ((mCellFormats != null)&&(mColChildren != null)&&(mRowChildren != null))
		{
	    	Iterator<Map.Entry<String,CellFormat>> itr = mCellFormats.entrySet().iterator();
	    	while (itr.hasNext())
	    	{
	    		Map.Entry<String, CellFormat> entry = itr.next();
	    		String rowColumn = entry.getKey();
	    		CellFormat value = entry.getValue();
	    		
	    		String parts[] = rowColumn.split("\\.", 2);
	    		if (parts.length == 2)
	    		{
	    			int row = Integer.parseInt(parts[0]);
		    		int column = Integer.parseInt(parts[1]);
	    			
		    		String colIdx = String.format("%0" + colWidth + "d", 0).replace('0', '*');
		    		// For key "2.5" with one-character widths, column 5 gives "5" and row 2 gives
		    		// "2", so the index is "52".
		    		colIdx = convertNumberToIndex(colIdx, colWidth, column);
		    		String rowIdx = String.format("%0" + rowWidth + "d", 0).replace('0', '*');
		    		rowIdx = convertNumberToIndex(rowIdx, rowWidth, row);
		    		
		    		index = colIdx + rowIdx;
		    		
		    		JSONObject curFmt = new JSONObject();
		    		curFmt.put("index", index);
		    		curFmt.put("format", value.getFormatJSON());
		    		
		    		fmts.add(curFmt);
	    		}
	    	}
		    	
		}
		
		tableObject.put("formats", fmts);
	}
	
	private void addFootnotes(JSONObject tableObject)
	{
		if (mFootnotes != null)
		{
			JSONArray footnotes = new JSONArray();
			Iterator<CellText> itr = mFootnotes.iterator();
			while (itr.hasNext())
			{
				CellText ct = itr.next();
				JSONObject ctJSON = ct.getJSON();
				// Each entry is the footnote's inner text object, so its position in this array
				// matches the index addFootnote returned.
				footnotes.add(ctJSON.get("text"));
			}
			tableObject.put("footnotes", footnotes);
		}
	}
	
    // Writes catIdx into the first width characters of curIdx, using validIDs as the digit set
    private String convertNumberToIndex(String curIdx, int width, int catIdx)
    {
    	String retval = curIdx;
    	if (width > 0)
    	{
    		int idLen = validIDs.length();

    		// Only the last position is written unless the remainder is zero; then that position
    		// gets validIDs.charAt(0) and the quotient fills positions to its left. Width 2, start
    		// "**": catIdx 3 gives "*3", and catIdx 0 gives "*0" and then "00".
    		int curPos = catIdx % idLen;

    		char[] chars = curIdx.toCharArray();  		

    		if (curPos == 0)
    		{
    			chars[width - 1] = validIDs.charAt(0);
    			retval = String.valueOf(chars);
    			if (width > 1)
    			{
    				retval = convertNumberToIndex(retval, width - 1, catIdx / idLen);
    			}
    		}
    		else
    		{
    			chars[width - 1] = validIDs.charAt(curPos);
    			retval = String.valueOf(chars);
    		}
    	}
    
    	
    	return retval;
    }

	private JSONObject getDimensionJSON(CellText dimName, ArrayList<CellText> dimContents)
	{
		JSONObject retval = new JSONObject();
		// Only the inner text object of the name is kept, so children of the name are not written;
		// position is always 1 for both roles.
		retval.put("text", dimName.getJSON().get("text"));
		retval.put("position", 1);
		
		if (dimName.hiddenText())
		{
			retval.put("hideName", true);
		}
		
		JSONArray children = new JSONArray();
		
		Iterator<CellText> itr = (dimContents != null) ? dimContents.iterator() : new ArrayList<CellText>().iterator();
		
		while (itr.hasNext())
		{
			CellText category = itr.next();
			
			JSONObject jContents = category.getJSON();
			
			children.add(jContents);
		}

		retval.put("children", children);
		
		return retval;
	}
	
	public int addFootnote(CellText footnote)
	{
		if (mFootnotes == null)
		{
			mFootnotes = new ArrayList<CellText>();
		}
		// The same footnote object added again gets back its first index, so several texts and
		// cells can share one footnote number.
		int idx = mFootnotes.indexOf(footnote);
		if (idx < 0)
		{
			mFootnotes.add(footnote);
			idx = mFootnotes.size() - 1;
		}
		return idx;
	}
	
	public LocalizationProcessorBase getLocalizer()
	{
		return mLocalizer;
	}

	public void setPMML(PMML pmml)
	{
		mPMML = pmml;
	}
	
	public PMML getPMML()
	{
		return mPMML;
	}
	
	private int getNumRows()
	{
		// Counts leaf categories: rows A (children A1, A2) and B give 3, so row formats index
		// leaves, not top-level rows.
		int retval = 0;
		if (null != mRowChildren)
		{
			for (CellText ct : mRowChildren)
			{
				retval += ct.getNumLeafOffspring();
			}
		}
		return retval;
	}

	private int getNumCols()
	{
		int retval = 0;
		if (null != mColChildren)
		{
			for (CellText ct : mColChildren)
			{
				retval += ct.getNumLeafOffspring();
			}
		}
		return retval;
	}
}
