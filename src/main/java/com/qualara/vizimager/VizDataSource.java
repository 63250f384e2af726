/*
 * Holds a visualization's case data as one column of doubles per variable, and keeps string cells
 * apart in per-variable maps from raw case index to IDs in a shared VizStringTable. It serves that
 * data to the visualization library through the Source interface, using iterators that yield
 * CE_DataRow views. A view's getString tries a stored string first, then a date string for
 * variables collected by setupDateVariables, then a formatted number. doDataFiltering can split
 * the cases into pages, grouped by row variables. While display filtering is on and the active
 * page is valid, size, iteration and the page-relative setters use mPageCasesMap to map indices to
 * raw case indices. setStrTableRef must be called before any string cell is written or released.
 */
package com.qualara.vizimager;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.vis.Row;
import com.qualara.vis.Source;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.FilterSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.UserSourceSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.format.DateTimeType;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.format.RelabelSpecification;
import com.qualara.vis.util.StringComparator;
import com.qualara.vizimager.iocv.Format;
import com.qualara.vizimager.iocv.IFormat;
import com.qualara.vizimager.iocv.IOCVSettings;
import com.qualara.vizimager.iocv.IOConverter;
import com.qualara.vizimager.iocv.IOutputConverterSpec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang.StringEscapeUtils;

public class VizDataSource implements Source
{
	/**
	 * Sentinel for a missing number: columns the setters create are filled with it, asString
	 * returns null for it, and CE_DataRow.getDouble turns it into NaN.
	 */
	public static final double SPSS_MISSING	=	-Double.MAX_VALUE;

	// case data
    protected String mId = "";											// name(sourceName in visualization)
    /**
     * Raw case count, regardless of paging. setColumn checks every buffer in mRowData against it,
     * and setSize and removeRows keep the two in step.
     */
    protected int mRowCount = 0;										// total case count
    /**
     * A TreeMap, so column names always come out in ascending order. A name's position in that
     * order is also its index in the metadata arrays that buildInfos fills.
     */
    protected TreeMap<String, DoubleBuffer> mRowData =	new TreeMap<String, DoubleBuffer>();	// map<variable name, all cases>
    /**
     * Inner keys are raw case indices and values are IDs in mStrTableRef. A row with no entry has
     * no string for that variable.
     */
    protected TreeMap<String, TreeMap<Integer, Integer>>   mVarStringLookups = new TreeMap<String, TreeMap<Integer, Integer>>(); // map<variable name, map<case id, value label id>>, used for STRING type
    /**
     * IDs are added when a string cell is written, and removed here when the cell is overwritten,
     * cleared, deleted or dropped with its column.
     */
    protected VizStringTable mStrTableRef = null;
    /**
     * Filled by setupDateVariables. A variable listed here is rendered through asDateString
     * instead of asString.
     */
    protected ArrayList<SourceVariableSpecification> mDateVars = new ArrayList<SourceVariableSpecification>();

    // date-time related 
	protected IOConverter	    mIOCV = null;		// IO Converter
	/**
	 * Reassigned on every asDateString call to either mTimeFormat or mDateTimeFormat, so it holds
	 * no lasting setting.
	 */
	protected IFormat			mFmt = null;		// format used for converting from IO to display format (for date-time vars)
	protected Format			mDateTimeFormat = null;		// default date output format
	protected Format			mTimeFormat = null;		// default time output format
    protected DecimalFormatSymbols mSymbols;
	/**
	 * Set in init from the locale's language. When false, converter output is passed through
	 * removeLocale.
	 */
	protected boolean mIsEnglish = true;
	
	/* For graph use */
	private TreeMap<Integer, ArrayList<Integer> >	mPageCasesMap					= new TreeMap<Integer, ArrayList<Integer>>();
	private DataFilterInfo		mDataFilterInfo;
	/**
	 * This field and the metadata arrays below stay null until buildInfos runs. Until then the
	 * Source getters return arrays sized to the column count.
	 */
	private VariableType[] variableTypes;
	private String[] variableLabels;
	private String[] columnLabels;
  
  	private String[] inputFormats;
	private FormatSpecification[] outputFormats;
	private String[][] multipleResponseComponents;
	
  	private Visualization mVis;
  	
	/**
	 * Starts with zero cases, so only zero-capacity columns pass setColumn until setSize or the
	 * other constructor sets a count.
	 */
	VizDataSource()
	{
		init();
	}
	
	VizDataSource(int casecount)
	{
		mRowCount = casecount;
		init();
	}
	
	/**
	 * Reallocates every column to casecount, copies the first min(old, new) values and fills any
	 * added rows with NaN. For example, growing from 3 to 5 keeps rows 0 to 2 and sets rows 3 and
	 * 4 to NaN. Equal counts leave the buffers untouched.
	 */
	public void setSize(int casecount)
	{
		if (casecount != mRowCount) {
			// remember the minimum of old/new values
			int min = 
				casecount < mRowCount ? casecount : mRowCount;
			
			// loop over all variables
			for (Map.Entry<String,DoubleBuffer> entry : mRowData.entrySet()) {
				// Putting a new value under a key that already exists is not a structural change
				// to the TreeMap, so replacing buffers inside this entry-set loop does not break
				// the iteration.
				DoubleBuffer buffer = DoubleBuffer.allocate(casecount);
				
				// retain old values 
				for (int i=0; i< min; i++) {
					buffer.put(i,entry.getValue().get(i));
				}
				
				// blank out any new ones
				for (int i=min; i < casecount; i++) {
					buffer.put(i,Double.NaN);
				}
				
				// store result
				mRowData.put(entry.getKey(), buffer);
			}
			
			// Updated only after every column is rebuilt, because the loops above still need the
			// old count to bound the copy.
			mRowCount = casecount;
		}
	}
	
	public void setID(String id)
	{
		mId = id;
	}
	
	/**
	 * Clears and rebuilds the date list from the specification. A format counts when it has a base
	 * date-time type other than ELAPSEDTIME and its parent is a SourceVariableSpecification.
	 * Calling it again replaces the previous list.
	 */
	public void setupDateVariables(VisualizationSpecification vs) {
		//initialize
		mDateVars.clear();
		
		FormatSpecification[] fs = vs.findDescendantsOfType(FormatSpecification.class);
		for (FormatSpecification f : fs) {
			if ((f.getBaseFormat() != null) && 
					(f.getBaseFormat() != DateTimeType.ELAPSEDTIME)
		           ) {
				
				AbstractSpecification parent = (AbstractSpecification) f.getParent();
				if (parent instanceof SourceVariableSpecification) {
					SourceVariableSpecification spec = (SourceVariableSpecification) parent;
					
					mDateVars.add(spec);
				}
			}
			
		}
	}
	
	void setStrTableRef(VizStringTable strTable) {
		mStrTableRef	=	strTable;
	}
	
	/**
	 * Returns the active page's case count only if all of these hold: filtering info exists, at
	 * least one page was built, display filtering is on, and the active page ID lies in [0, total
	 * pages). Otherwise it returns the raw count. getRawRowIndex tests the same condition.
	 */
	public int size() {
		if (mDataFilterInfo != null && mPageCasesMap.size() > 0 && mDataFilterInfo.isDisplayFiltering() 
				&& mDataFilterInfo.getActivePageId() >= 0 && mDataFilterInfo.getActivePageId() < mDataFilterInfo.getTotalPageCount())
			return mPageCasesMap.get(mDataFilterInfo.getActivePageId()).size();
		else 
			return mRowCount;
	}
	
	public String getID()
	{
		return mId;
	}

	public void freeContents()
	{
	}

	// Source related
	// iterator
	@Override
	public Iterator<? extends Row> iterator(Collection color) throws VisualizationException {
		// Uses the same page test as size, minus the non-empty check on mPageCasesMap. The color
		// argument is not read.
		if (mDataFilterInfo != null && mDataFilterInfo.isDisplayFiltering() 
				&& mDataFilterInfo.getActivePageId() >= 0 && mDataFilterInfo.getActivePageId() < mDataFilterInfo.getTotalPageCount()) {			
			return new FilterIterator();
		} else {
			return new CE_DataIterator();
		}
	}
	
	/**
	 * @see com.qualara.vis.Source#getColumnLabels()
	 */
	@Override
	public String[] getColumnLabels() {
		// With no metadata yet, returns an array of nulls whose length matches getColumnNames.
		return (null==columnLabels)?
				  new String[getColumnNames().length]
				  :columnLabels;

	}

	/**
	 * @see com.qualara.vis.Source#getVariableLabels()
	 */
	@Override
	public String[] getVariableLabels() {
		return (null==variableLabels)?
					new String[getColumnNames().length]
					:variableLabels;
	}

	/**
	 * @see com.qualara.vis.Source#getVariables()
	 */
	@Override
	public String[] getVariables() {
		return getColumnNames();
	}

	/**
	 * @see com.qualara.vis.Source#getType()
	 */
	@Override
	public VariableType[] getType() {
		// Before buildInfos, every column reports VariableType.SET.
		return (null == variableTypes)?
				getDummyVarTypes()
				:variableTypes;
	}
	
	private VariableType[] getDummyVarTypes()
	{
		VariableType rtnVal [] = new VariableType[getColumnNames().length];
		Arrays.fill(rtnVal, VariableType.SET);
		return rtnVal;
	}
	
	@Override
	public String[] getDateInputFormats() {
		return (null == inputFormats)?
				new String[getColumnNames().length]
				:inputFormats;
	}
	
	public String getName()
	{
		return getID();
	}

	/**
	 * @return the outputFormats
	 */
	@Override
	public FormatSpecification[] getOutputFormats() {
		return (null == outputFormats)?
				new FormatSpecification[getColumnNames().length]
				:outputFormats;
	}
	
	/**
	 * @return the multipleResponseComponents
	 */
	@Override
	public String[][] getMultipleResponseComponents() {
		return multipleResponseComponents;
	}

    // check names in both maps
    public boolean hasSourceName(String sourceName) {
        // A name counts if it has a numeric column, a string map, or both.
        return mRowData.containsKey(sourceName) || mVarStringLookups.containsKey(sourceName);
    }

	// get names of columns, used for cloning
	public String[] getColumnNames() {
		// toArray fills the presized array in the TreeMap's key order, so the result is sorted by
		// name.
		String[] varNames = new String[mRowData.keySet().size()];
		return (String[]) mRowData.keySet().toArray(varNames);
	} 

	// Case data:
	// set column data for "sourceName" 
	public boolean setColumn(String sourceName, DoubleBuffer data)
	{
		// Accepts the buffer only when its capacity equals mRowCount, and returns false otherwise.
		// On success any string map for the name is dropped, so the column then reads as purely
		// numeric.
		boolean result = false;
		
		// check case count 
		if (data.capacity() == mRowCount) {
			mRowData.put(sourceName, data);
			// If the variable 'sourceName' is already in the mVarStringLookups list, remove it in order to avoid a conflict when
			// the variable is a mixed variable
			if(mVarStringLookups.containsKey(sourceName)){
				mVarStringLookups.remove(sourceName);
			}
			result = true;
		}
		else 	
			result = false;	// should throw exception !!

		return result;
	}
	
	// get a single column data for "sourceName"
	public double[] getDoubleColumn(final String sourceName) {
		// An unknown name yields an empty array. Otherwise, for a buffer backed by an array,
		// array() returns that backing array itself, so the caller sees the stored column and any
		// writes change it.
		if (!mRowData.containsKey(sourceName))
			return new double[0];
		
		DoubleBuffer data = mRowData.get(sourceName);
		return data.array();
	}

	// get double value for "sourceName", row "row"
	public double getDoubleValue(final String sourceName, int row) {
		// Indexes the raw case directly, without page mapping. An out-of-range row or an unknown
		// name yields NaN.
		double	result = Double.NaN;

		if ((row >= 0) && (row < mRowCount)) {
			try {
				DoubleBuffer	column = mRowData.get(sourceName);
				if (column != null)
					result	=	column.get(row);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

	// set a double value "value" to row "row" for "sourceName", return false if failed or trying to set value to an out-of-range position
	public boolean setDoubleValue(String sourceName, int row, double value) {
		// The row is page-relative while display filtering is active, so it is first mapped to a
		// raw case before the range check.
		int rawRowIndex = getRawRowIndex(row);
		if ((rawRowIndex >= 0) && (rawRowIndex < mRowCount)) {
			// get doublebuffer to set value
			DoubleBuffer column = mRowData.get(sourceName);
			
			// create one
			if (column == null) {
				// A new column takes its size from the first existing column and starts as
				// SPSS_MISSING in every row, so only the written row holds data. firstKey throws
				// on an empty TreeMap, so at least one column must already exist.
				column = DoubleBuffer.allocate( mRowData.get(mRowData.firstKey()).capacity() );
				for (int i=0; i< column.capacity(); i++) {
					column.put(i, SPSS_MISSING);				
				}
				mRowData.put(sourceName, column);
			}

			// set value
			column.put(rawRowIndex, value);
			
			// remove any string values
			TreeMap<Integer, Integer>	stringColumn	=	mVarStringLookups.get(sourceName);

			if (stringColumn != null) {
				// Writing a number clears any string in the same cell and releases its ID from the
				// string table. This keeps each cell either numeric or string.
				Integer	strID	=	stringColumn.get(rawRowIndex);
				if (strID != null) {
					mStrTableRef.remove(strID);
					stringColumn.remove(rawRowIndex);
				}
			}
		} else {
			return false;
		}
		return true;
	}
	
	// set the double value "value" to every row of "sourceName"
	public boolean setDoubleValuesForColumn(String sourceName, double value) {			
		// get doublebuffer to set value
		DoubleBuffer column = mRowData.get(sourceName);
		
		// create one
		if (column == null) {
			column = DoubleBuffer.allocate( mRowData.get(mRowData.firstKey()).capacity() );
			for (int i=0; i< column.capacity(); i++) {
				column.put(i, SPSS_MISSING );				
			}

			mRowData.put(sourceName, column);
		}

		// set value
		for (int i=0; i< column.capacity(); i++) {
			column.put(i, value );				
		}

		// remove any string values
		TreeMap<Integer, Integer>	stringColumn	=	mVarStringLookups.get(sourceName);

		if (stringColumn != null) {
			for (int i=0; i< column.capacity(); i++) {
				Integer	strID	=	stringColumn.get(i);
				if (strID != null) {
					mStrTableRef.remove(strID);
					// Removal goes by key rather than through an iterator, so the index loop over
					// the capacity is unaffected.
					stringColumn.remove(i);
				}
			}
		}
		return true;
	}
	
	/**
	 * Returns null for an unknown name. Otherwise each cell goes through asString, so missing
	 * cells become null entries.
	 */
	public String[] getDoubleColumnAsString(String sourceName) {
		String []	result	=	null;
		
		DoubleBuffer column = mRowData.get(sourceName);
		if (column != null) { 
			result	=	new String[column.capacity()];
			for (int i=0; i<column.capacity(); i++) {
				result[i]	=	asString(column.get(i), sourceName);
			}
		}
		return result;
	}

	// String related
	// return string count including all string fields
	public int stringCount() {
		// Adds up the string cells across all variables.
		int	result	=	0;
		
		for (Map.Entry<String, TreeMap<Integer, Integer>> entry : mVarStringLookups.entrySet()) {
			result	+=	entry.getValue().size();
		}
		
		return result;
	}
	
	// string column count
	public int stringCount(String column) {
		int result	=	0;

		if (mVarStringLookups.containsKey(column))
			result	=	mVarStringLookups.get(column).size();
		
		return result;
	}
	
	// set string value
	public boolean setStringValue(String sourceName, int row, String value) {		
		// Maps the row to a raw case, releases any previous string in that cell, stores the new
		// string's ID, and sets the numeric cell to NaN. A null value only clears the cell. If the
		// variable had no numeric column, one is created full of SPSS_MISSING, and then only this
		// row is NaN. Any exception is printed and yields false.
		boolean	result	=	false;

		int rawRowIndex = getRawRowIndex(row);
		if ((rawRowIndex >= 0) && (rawRowIndex < mRowCount)) {
			
			try {
				// check if srccol in mVarStringLookups
				if (!mVarStringLookups.containsKey(sourceName)) {
					// no:
					// create it
					mVarStringLookups.put(sourceName, new TreeMap<Integer, Integer>());
				}

				// get the column
				TreeMap<Integer, Integer>	stringColumn	=	mVarStringLookups.get(sourceName);
				
				// remove the current string ID
				Integer	currentID	=	stringColumn.get(rawRowIndex);
	
				if (currentID != null) {
					stringColumn.remove(rawRowIndex);
					mStrTableRef.remove(currentID);
				}
				
				if (value != null) {
					// add new string to StringTable to get ID
					Integer	newID	=	mStrTableRef.add(value);
					
					// store ID in this column
					stringColumn.put(rawRowIndex, newID);
				}
				
				// check if srccol in mRowData
				DoubleBuffer column = mRowData.get(sourceName);
				
				// no:
				// create it
				if (column == null) {
					column = DoubleBuffer.allocate(mRowData.get(mRowData.firstKey()).capacity());
					for (int i=0; i< column.capacity(); i++) {
						column.put(i, SPSS_MISSING);				
					}
					mRowData.put(sourceName, column);
				}
				
				// store NaN for this row in this column
				column.put(rawRowIndex, Double.NaN);

				result = true;
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * Replaces any earlier map for the name with a fresh one. Array position i becomes raw case i,
	 * and null entries leave no entry. The numeric column is not touched.
	 */
	public boolean setStringColumn(String sourceName, String []data) {		
		Object	in	=	null;

		// create it
		mVarStringLookups.put(sourceName, new TreeMap<Integer, Integer>());
		
		// load map
		TreeMap<Integer, Integer>	out	=	mVarStringLookups.get(sourceName);

		// store data
		for (int i=0; i< data.length; i++) { 
			if ( (in = data[i]) != null) {
				Integer	stringID	=	mStrTableRef.add((String) in);
				
				out.put(i, stringID);
			}
		}

		return true;
	}
	
	
	/**
	 * Applies only to names that have a numeric column and are in the date list. Each raw case is
	 * converted with asDateString. Any other name yields an empty array.
	 */
	public String[] getDateStrColumn(String sourceName) { 
		SourceVariableSpecification svs = getVariableFromDateList(sourceName);
		if (mRowData.containsKey(sourceName) && svs != null) {
			String[] result = new String[mRowCount];
			DoubleBuffer column = mRowData.get(sourceName);
			
			for (int i = 0; i < mRowCount; i++) {
				result[i] = asDateString(column.get(i), svs);
			}
			return result;
		}
		else
			return new String[0];
	}
	
	/**
	 * Date variables get their date strings. For any other variable, each case looks up its string
	 * in getValueLabelMap under its index as a decimal key, then that string is replaced by its
	 * relabel target. A string with no relabel entry becomes null, and an exception stops the
	 * loop, leaving later cases null.
	 */
	public String[] getLabelValue(String sourceName) {
		String [] result = new String[mRowCount];
		SourceVariableSpecification svs = getVariableFromDateList(sourceName);
		
		if (svs != null) {
			// get dates and place them in the column directly
			result = getDateStrColumn(sourceName);
		} else {
			// get relabels specifications for this variable and build a map
			FormatSpecification ofs = getOutputFormatSpec(sourceName);
			// Relabel rules come from the variable's output format. getOutputFormatSpec prefers
			// the visualization's display format when one exists.
			RelabelSpecification[] rls = (ofs != null) ? ofs.findDescendantsOfType(RelabelSpecification.class) : new RelabelSpecification[0];
			Map<String, String> relabelMap = new TreeMap<String, String>();
			for (RelabelSpecification r : rls) {
				relabelMap.put(r.getFrom(), r.getTo());
			}

			try {
				// get labels for this variable and put them in a map
				Map<String, String> labelMap = getValueLabelMap(sourceName);
				
				for (int i =0; i<mRowCount; i++) {
					// get the source label for this case
					String value = labelMap.get(String.valueOf(i));
					
					// apply the relabel specification
					value = relabelMap.get(value);
					    result[i] = value;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;

	}
	
	
	
	/**
	 * Takes a raw case index, with no page mapping. Compare getStringValueOffset, which first maps
	 * a page-relative row.
	 */
	public String getStringValue(String sourceName, int row)
	{
		String	result	=	null;
		
		if ((row >= 0) && (row < mRowCount)) {
			try {
				if (mVarStringLookups.containsKey(sourceName)) {
					TreeMap<Integer, Integer>	column	=	mVarStringLookups.get(sourceName);
					
					if (column.containsKey(row)) {
						result	=	mStrTableRef.get(column.get(row));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * Same lookup as getStringValue, but the row is mapped through getRawRowIndex first. An index
	 * outside the active page's list throws inside that call.
	 */
	public String getStringValueOffset(String sourceName, int row)
	{
		String	result	=	null;
		
		int rawRowIndex = getRawRowIndex(row);
		if ((rawRowIndex >= 0) && (rawRowIndex < mRowCount)) {
			try {
				if (mVarStringLookups.containsKey(sourceName)) {
					TreeMap<Integer, Integer>	column	=	mVarStringLookups.get(sourceName);
					
					if (column.containsKey(rawRowIndex)) {
						result	=	mStrTableRef.get(column.get(rawRowIndex));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	// Change all numeric strings "sourceNumber" to string "newText"
	public int changeAllStringValues(final String sourceName, final double sourceNumber, final String destinationName, final String newText) {	
		int	result	=	0;

		DoubleBuffer	num	=	mRowData.get(sourceName);
		
		if (num != null) {
			// check the result column name
			if (!mVarStringLookups.containsKey(destinationName)) {
				// no: create one
				mVarStringLookups.put(destinationName, new TreeMap<Integer, Integer>());
			}
			// get the column
			TreeMap<Integer, Integer>	column	=	mVarStringLookups.get(destinationName);

			// loop over all cases
			for (int i=0; i<mRowCount; i++) {
				Double	dbl			=	num.get(i);
				
				// A NaN cell is treated as equal to sourceNumber, so blank cases are relabelled
				// along with real matches.
				if ((dbl == null) || (Double.isNaN(dbl))) {
					dbl	=	sourceNumber;
				}
				if (dbl == sourceNumber) {

					// match
					Integer	currentID	=	column.get(i);
		
					if (currentID != null) {
						// there is a current value, so
						// remove the current ID in string column
						column.remove(i);
						// remove from string table
						mStrTableRef.remove(currentID);
					}
					
					if (newText != null) {
						// add new string to string table to get ID
						Integer	newID	=	mStrTableRef.add(newText);
						
						// store new ID in string column for this case
						column.put(i, newID);
					}

					result++;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Keys are case indices written as decimal strings, so case 12 is stored under "12". The map
	 * is ordered by StringComparator.ASCENDING, and each value is read from the string table by
	 * the cell's ID.
	 */
	public Map<String, String> getValueLabelMap(String sourceName) {
		Map<String, String>	result	=	
			new TreeMap<String, String>(StringComparator.ASCENDING);
		
		try {
		
			//	get the string column
			if (mVarStringLookups.containsKey(sourceName)) {
				TreeMap<Integer, Integer>	stringColumn	=	mVarStringLookups.get(sourceName);
				Iterator<Map.Entry<Integer, Integer>> iter	=	stringColumn.entrySet().iterator();
				
				while (iter.hasNext()) {
					
					Map.Entry<Integer, Integer> entry = iter.next();
					
					//	get the case index 
					Integer	idx	=	entry.getKey();
					
					//	get the string's ID
					Integer	strID	=	stringColumn.get(idx);
					
					//	store stringValue for case idx
					result.put(String.valueOf(idx), mStrTableRef.get(strID));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	// delete the rows specified in "rows"
	public void removeRows(ArrayList<Integer> rows) {
		// Row numbers are page-relative and are mapped to raw cases first. Only distinct raw
		// indices in [0, old count) reduce the count. For example, rows {1, 3, 3} out of 5 cases
		// remove two, and raw cases 0, 2 and 4 become 0, 1 and 2.
		int toskip = 0;
		ArrayList<Integer> rawRows = new ArrayList<Integer>();
		for (Integer i : rows){
			rawRows.add(getRawRowIndex(i));
		}
		
		int oldRowCount = mRowCount;
		
		// check skip count
		for (int i = 0; i < oldRowCount; i++) {
			if (rawRows.contains(i)) {
				toskip++;
			}
		}
		
		// Must shrink before the loop below, because each new buffer is allocated at the new
		// count.
		mRowCount	-=	toskip;
		
		// loop over mRowData entries
		for (Map.Entry<String, DoubleBuffer >entry : mRowData.entrySet()) {
			// create new doublebuffer
			int index = 0;
			// Surviving cases are packed in order into a buffer of the new count, which mRowCount
			// already holds.
			DoubleBuffer column = DoubleBuffer.allocate(mRowCount);
			// Strings of deleted cases are released, and the string keys of the kept cases are
			// shifted down to their new indices.
			TreeMap<Integer, Integer> stringColumn = mVarStringLookups.get(entry.getKey());
			// Rebuilt map of surviving strings. A string at raw case 4 in the example above moves
			// to key 2, keeping strings aligned with the packed numeric column.
			TreeMap<Integer, Integer> shifted = new TreeMap<Integer, Integer>();

			// loop over cases
			for (int i=0; i < oldRowCount; i++) {
				Integer	target	=	(stringColumn != null) ? stringColumn.get(i) : null;
				// if this case is not in deleted list
				if (!rawRows.contains(i)) {
					// yes: 
					//  store actual value at index
					if (target != null) {
						shifted.put(index, target);
					}
					column.put(index++, entry.getValue().get(i));
				} else if (target != null) {
					// string present, remove from string table
					mStrTableRef.remove(target);
				}
			}
			
			// store column in row data
			entry.setValue(column);
			if (stringColumn != null) {
				mVarStringLookups.put(entry.getKey(), shifted);
			}
		}
	}
	
	/**
	 * Same sorted order as getColumnNames, since both walk the TreeMap.
	 */
	public String []getSourceNames()
	{
		String []result	= new String[mRowData.size()];
		int	i	=	0;
		
		for (Map.Entry<String,DoubleBuffer> entry: mRowData.entrySet()) {
			result[i++] = entry.getKey();
		}
		return result;
	}
	
	// Method to check whether the row specified by rowID contains data or blank
	public boolean rowHasData(Row row) {
		String []sourceNames;
		boolean	result	=	false;
		
		if (row instanceof CE_DataRow) {
			int rowIdx = ((CE_DataRow) row).mRowIdx;
			sourceNames	=	getSourceNames();
			if (	(sourceNames != null)
				&&	(sourceNames.length > 0)) {
				for (String name : sourceNames) {
					result	=	getStringValue(name, rowIdx) != null;
					if (!result) {
						result = (!Double.isNaN(getDoubleValue(name, rowIdx)));
					}
					if (result) {
						break;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Returns whether a numeric column existed. Any string IDs for the name are released from the
	 * table and its map dropped, whichever way that goes.
	 */
	public boolean removeColumn(String name) {
		
		boolean result = true;
		
		if(mRowData.containsKey(name)){
			mRowData.remove(name);
		}
		else
			result = false;
		
		if(mVarStringLookups.containsKey(name)) {
			TreeMap<Integer, Integer> temp = mVarStringLookups.get(name);
			if(temp != null){
				Set<Map.Entry<Integer, Integer>> entries = temp.entrySet();
				for(Map.Entry<Integer, Integer> entry : entries)
					mStrTableRef.remove((Integer)entry.getValue());
				mVarStringLookups.remove(name);
			}
		}
		return result;
	}
	
	// convert a double value to string
	public String asString(double value, String sourceName) {
		String result = null;
		if (SPSS_MISSING != value && !Double.isNaN(value)) {
			FormatSpecification fs = getOutputFormatSpec(sourceName);
			if (isCategoricalVar(sourceName) && (fs != null) &&
        		 (fs.getBaseFormat() == null) && (fs.getMaximumFractionDigits() != null)) { 
				
				int digit1 = fs.getMaximumFractionDigits() ;
				int digit2 = (fs.getMinimumFractionDigits() != null) ? fs.getMinimumFractionDigits() : 0;
				// When both digit limits are zero, the plain whole-number check is used instead of
				// NumberFormat.
				if (digit1 == 0 && digit2 == 0) {
					long temp = (long) value;
					if (value == temp)
						result = Long.toString(temp);
					else
						result = Double.toString(value);
				}
				else {
					NumberFormat nf = NumberFormat.getInstance(Locale.US);
					nf.setMaximumFractionDigits(digit1);
					nf.setMinimumFractionDigits(digit2);
					result = nf.format(value);
				}
			}
			else {					
				long temp = (long) value;
				if (value == temp)
					result = Long.toString(temp);
				else
					result = Double.toString(value);
			}
		}
		return result;
	}

	/* To check if the variable is a (ordinal or nominal) variable */
	private boolean isCategoricalVar(String name) {
		// Scans the visualization's variable specifications for the first source variable with
		// this source name. Without a visualization, without a match, or if getCategorical throws,
		// the result is false.
		boolean result = false;

		if (mVis != null) {
			VariableSpecification[] vars = mVis.getSpecification().getVariableSpecifications();
			SourceVariableSpecification sv = null;
			
			for (VariableSpecification vs : vars) {
				if (vs instanceof SourceVariableSpecification) {
					SourceVariableSpecification svs = (SourceVariableSpecification) vs;
					if (svs.getSourceName().equals(name)) {
						sv = svs;
						break;
					}
				}
			}
			if (sv != null)
				try {
					result = sv.getCategorical();
				} catch (Exception e) {
					result = false;
				} 
		}
		return result;
	}
	
	/**
	 * Same output with no extra attributes on the root element.
	 */
	public String toStringWithExternalData(UserSourceSpecification [] usSpec, Map<String, String> metaTypes) {
		return toStringWithExternalData(usSpec, null, metaTypes);
	}
	
	//converts a source into the xml in a consumable form by VisCanvases
	public String toStringWithExternalData(UserSourceSpecification [] usSpec, String args, Map<String, String> metaTypes) {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("<embeddedSource id=\"").append(getID()).append("\"");
			if (args != null) {
				sb.append(" ").append(args);
			}
			sb.append(">");
			
			//filters
			String filter = getSourceFilterString(usSpec);
			if (filter.length() > 0) {
				sb.append(filter);
			}
			sb.append("<names>");
			String [] names = getSourceNames();
			for (int i = 0; i < names.length - 1; i++) {			
				sb.append(names[i]).append(";");
			}
			// With no columns this index is -1. The exception is caught below and the text built
			// so far is returned.
			sb.append(names[names.length - 1]).append("</names>");
			sb.append("<types>");
			for (int i = 0; i < names.length - 1; i++) {
				String type = metaTypes.get(names[i]);
				if (type != null) {
					sb.append(type + ";");
				}
				else {
					sb.append("string;");
				}
			}
			String type2 = metaTypes.get(names[names.length - 1]);
			if (type2 != null) {
				sb.append(type2);
			}
			else {
				sb.append("string");
			}
			sb.append("</types>");
			Iterator<? extends Row> it = this.iterator(null);
			while(it.hasNext()) {
				Row row = it.next();
				if (!this.rowHasData(row)) {
					continue;
				}
				sb.append("<row>");
				for (int i = 0; i < names.length; i++) {
					String val = row.getString(names[i]);
					if (val != null) {
						String esc = StringEscapeUtils.escapeXml(val);
						if (i == 0) {						
							sb.append(esc);
						}
						else {
							sb.append(";").append(esc);
						}
					} else {
						if (i > 0) {
							sb.append(";");
						}
					}
				}
				sb.append("</row>");
			}
			sb.append("</embeddedSource>");
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * read the "stringBuffer" into local string table
	 */
	public void readStringData(ByteBuffer stringBuffer) {
		int tableCount;
		int  rowCount;
		int	stringIndex;
		Integer	stringID;
		String column;
		byte[] buf;
		
		try {
			tableCount	=	stringBuffer.getInt();
			
			for (int i=0; i<tableCount; i++) {
				buf = new byte[stringBuffer.getInt()];
				stringBuffer.get(buf);
				column = new String(buf,"UTF-8");
				
				TreeMap<Integer, Integer>	strcol	=	new TreeMap<Integer, Integer>();
				rowCount	=	stringBuffer.getInt();
				for (int j=0; j<rowCount; j++) {
					stringIndex	=	stringBuffer.getInt();
					stringID	=	stringBuffer.getInt();
					strcol.put(stringIndex, stringID);
				}
				
				mVarStringLookups.put(column, strcol);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reruns filtering with the stored info. doDataFiltering dereferences it, so an earlier call
	 * must have supplied one.
	 */
	public void doDataFiltering() {
		doDataFiltering((DataFilterInfo)null);
	}
	
	/**
	 * Pages the cases by the row variables. Each case becomes a tuple [case, v0, v1, ...], and the
	 * tuples are sorted. Runs of equal values become numbered rows and rows are cut into pages of
	 * the row-break size. Tolerance moves then handle small groups, and each page's cases are
	 * collected in row order. The reset below means an early return leaves zero pages, so size and
	 * the iterators fall back to all cases.
	 */
	public void doDataFiltering(DataFilterInfo info) {
		if (info != null)
			mDataFilterInfo = info;
		String[] vars = mDataFilterInfo.getRowVariables();
		
		mPageCasesMap.clear();
		mDataFilterInfo.setTotalPageCount(0);
		mDataFilterInfo.setRowsInPage(null);
		
		if (vars.length > 0) {
			double [] varDataColRef = getDoubleColumn(vars[0]);
			double [][] tempVarDataRef = null;
			int currLevel = vars.length - 1;
			
			if (currLevel > 0) {
				tempVarDataRef = new double[currLevel][];
				
				for (int i = 0; i < currLevel; i++) {
					tempVarDataRef[i] = getDoubleColumn(vars[i+1]);
				}
			}
			
			// One slot for the case index plus one per row variable. vars[0] goes in slot 1 and
			// later variables fill slots 2 onward.
			int gValSize = 2 + currLevel;
			
			// make up arraylist;
			ArrayList<double []> list = new ArrayList<double []>();
			for (int i = 0; i < varDataColRef.length; i++) {
				double [] gVal = new double [gValSize];
				
				gVal[0] = i;
				gVal[1] = varDataColRef[i];
				
				if (tempVarDataRef != null) {
					for (int j = 0; j < currLevel; j++) {
						gVal[j + 2] = tempVarDataRef[j][i];
					}
				}
				list.add(gVal);
			}
			
			// sort arraylist
			Collections.sort(list, new RowComparator());

			// Rows are numbered 0, 1, 2... in sorted order, and each holds every case sharing that
			// combination of values.
			TreeMap<Integer, RowData> rd = parseToRowData(list);
			
			// check max cells allowed.
			if (checkMaxCellsInPage(rd) == true)
				return;
			
			// If all distinct rows fit in one page, no paging is set up.
			if (rd.size() <= mDataFilterInfo.getRowBreakNumber())
				return;
			
			ArrayList<TreeMap<Integer, RowData>> pages = parseToPages(rd);
			
			// if there is one more grouping var at least, we do orphans filtering
			if (vars.length > 1)
				doTolerance(pages);
			
			int tolerance = mDataFilterInfo.getOrphanTolerance();
			
			TreeMap<Integer, RowData> lastPage = pages.get(pages.size() - 1);
			// Drops trailing empty pages, keeping at least one. A last page with at most the
			// orphan tolerance of rows is then merged whole into the page before it. For example,
			// a break of 10 with tolerance 2 turns pages of 10, 10 and 1 rows into 10 and 11.
			while (lastPage.size() == 0 && pages.size() > 1) {
				pages.remove(lastPage);
				lastPage = pages.get(pages.size() - 1);
			}
			if (lastPage.size() <= tolerance && pages.size() > 1) {
				TreeMap<Integer, RowData> sndLastPage = pages.get(pages.size() - 2);
				moveRows(lastPage, sndLastPage, lastPage.size(), true);
				pages.remove(lastPage);
			}
			
			mDataFilterInfo.setTotalPageCount(pages.size());
			for (int p = 0; p < pages.size(); p++) {
				Iterator<Map.Entry<Integer, RowData>> itr = pages.get(p).entrySet().iterator();
				
				while (itr.hasNext()) {
					Map.Entry<Integer, RowData> entry = itr.next();
					RowData rdata2 = entry.getValue();
					
					ArrayList<Integer> orgCaseList = rdata2.casesList;
					
					// The first row's case list object becomes the page's list, and later rows'
					// cases are appended to that same list.
					ArrayList<Integer> pageCases = mPageCasesMap.get(p);
					if (pageCases == null) {
						mPageCasesMap.put(p, orgCaseList);
					} else {
						pageCases.addAll(orgCaseList);
					}
				}
			}
			
			// Rows per page are stored as running totals, so pages of 5, 5 and 3 rows give [5, 10,
			// 13].
			int totalRowsOrgPage = 0;
			ArrayList<Integer> rowsInPage = new ArrayList<Integer>();
			for (int p = 0; p < pages.size(); p++) {
				TreeMap<Integer, RowData> pg = pages.get(p);
				totalRowsOrgPage += pg.size();
				rowsInPage.add(totalRowsOrgPage);
			}
			mDataFilterInfo.setRowsInPage(rowsInPage);

		}
	}
	
	/* Return the instance variable mDataFilterInfo */
	public DataFilterInfo getDataFilterInfo() {
		return mDataFilterInfo;
	}
	
	/* To switch the data sources to show the full table */
	public static void switchToFullTable(Visualization vis) {
		if (vis == null)
			return;
		
		Map<String, Source> sources = vis.getUserSources();
		for (String key : sources.keySet()) {
			Source s = sources.get(key);
			if (s instanceof VizDataSource) {
				VizDataSource vds = (VizDataSource)s;
				DataFilterInfo dfi = vds.getDataFilterInfo();
				if (dfi != null && dfi.isDisplayFiltering()) {
					dfi.setCachedDisplayRows(true);
					dfi.setDisplayFiltering(false);
				}
			}
			vis.addUserSource(s);
		}
	}
	
	/**
	 * Re-enables display filtering only where switchToFullTable left the cached flag set.
	 */
	public static void switchToRowsTable(Visualization vis) {
		if (vis == null)
			return;
		
		Map<String, Source> sources = vis.getUserSources();
		for (String key : sources.keySet()) {
			Source s = sources.get(key);
			if (s instanceof VizDataSource) {
				VizDataSource vds = (VizDataSource)s;
				DataFilterInfo dfi = vds.getDataFilterInfo();
				if (dfi != null && dfi.isCachedDisplayRows()) {
					dfi.setCachedDisplayRows(false);
					dfi.setDisplayFiltering(true);
				}
			}
			vis.addUserSource(s);
		}
	}

	/**
	 * Returns one list per row that has data, with null cells left out. Positions in an inner list
	 * therefore do not line up with column names when any cell is null.
	 */
	public ArrayList<ArrayList<String>> getDataInArrayList() throws Exception {
		Iterator<? extends Row> iter = iterator(null);
		ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
		
		while (iter.hasNext()) {
			Row row = iter.next();
			if (!rowHasData(row)) {
				continue;
			}
			String[] args = getSourceNames();
			ArrayList<String> rowData = new ArrayList<String>();
			for (String arg : args) {
				String val = row.getString(arg);
				if (val != null) {
					rowData.add(val);
				}
			}
			data.add(rowData);
		}
		return data;
	}
	
	
	// return a byte array version of string table
	byte[] getStringBuffer() {
		// Size is 4 bytes for the table count, plus for each variable 4 (name length), the UTF-8
		// name bytes, 4 (entry count) and 8 per entry. One variable "ab" with 3 strings needs
		// 4+4+2+4+24 = 38 bytes. Entries are written in ascending case order, in native byte
		// order, matching readStringData.
		byte[] result = null;

		try {
			int size = 0;
			byte[] key;

			size = 4;
			for (Map.Entry<String, TreeMap<Integer, Integer>> varCases : mVarStringLookups
					.entrySet()) {
				key = varCases.getKey().getBytes("UTF-8");
				size += 4; // key length
				size += key.length; // key
				size += 4; // count of cases
				size += varCases.getValue().size() * 8; // element count (pairs
														// of ints (Int,ID))
			}

			ByteBuffer sb = ByteBuffer.allocate(size);
			sb.order(ByteOrder.nativeOrder());

			sb.putInt(mVarStringLookups.size());
			for (Map.Entry<String, TreeMap<Integer, Integer>> varCases : mVarStringLookups
					.entrySet()) {

				key = varCases.getKey().getBytes("UTF-8");
				sb.putInt(key.length);
				sb.put(key);

				sb.putInt(varCases.getValue().size());
				for (int rowIndex : varCases.getValue().keySet()) {
					sb.putInt(rowIndex);
					sb.putInt(varCases.getValue().get(rowIndex));
				}
			}
			result = sb.array();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Uses only the first specification whose ID equals this source's ID. With none, the result is
	 * an empty string.
	 */
	protected String getSourceFilterString(UserSourceSpecification [] sourcespecs) {
		String result = "";
		for (UserSourceSpecification sourcespec : sourcespecs) {
			if ((getID() != null)
					&& (getID().equals(sourcespec.getId()))) {
				for (FilterSpecification filter : sourcespec.getFilters()) {
					result += writeFilter(filter);
				}
				break;
			}
		}
		return result;
	}

	/**
	 * Writes a self-closing filter element. Domain, exclude and sourceName attributes appear only
	 * when set, and their values go in as they are.
	 */
	protected String writeFilter(FilterSpecification filter) {
		StringBuffer sb = new StringBuffer();
		sb.append("<filter");
		sb.append(" id=\"").append(filter.getId()).append("\"");

		if (filter.getDomain() != null) {
			sb.append(" domain=\"").append(filter.getDomain().getId()).append("\"");
		}
		if (filter.getExclude() != null) {
			sb.append(" exclude=\"").append(filter.getExclude().toString()).append("\"");
		}
		if (filter.getSourceName() != null) {
			sb.append(" sourceName=\"").append(filter.getSourceName()).append("\"");
		}

		sb.append(" />");
		return sb.toString();
	}
	
	/**
	 * Returns the first date variable with this source name, or null.
	 */
	private SourceVariableSpecification getVariableFromDateList(String sourceName) {
		for(SourceVariableSpecification svs : mDateVars) {
			if (sourceName.equals(svs.getSourceName()))
					return svs;
		}
		return null;
	}
	
	public ArrayList<SourceVariableSpecification> getDateVars(){
		return mDateVars;
	}
	
	/**
	 * An input pattern starting with "HH:" selects the time format, and anything else the
	 * date-time format. With the date-time format, values below 86400 skip conversion and become
	 * NaN, so the final fallback asString returns null. A failed conversion falls back to asString
	 * of the original number. Non-English locales have separators normalized by removeLocale.
	 */
	private String asDateString(double valueToConvert, SourceVariableSpecification svs) {
		String result = null;
		
		try {
			// a time-only input format is converted with the time format,
			// everything else with the date-time format
			if (svs.getInputDateFormatPattern() != null
					&& svs.getInputDateFormatPattern().startsWith("HH:")) {
				mFmt = mTimeFormat;
			}
			else {
				mFmt = mDateTimeFormat;
			}
				
			if (valueToConvert < 86400 && mFmt == mDateTimeFormat) { 
				valueToConvert = Double.NaN;
				result = null;						
			}	
			else {
				IOutputConverterSpec spec = new IOutputConverterSpec(mFmt, null, valueToConvert) ;
				if (this.mIsEnglish) {
					result = mIOCV.asString(spec);
				}
				else {
					result = removeLocale(mIOCV.asString(spec));				
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (result == null)
				result = asString(valueToConvert, svs.getSourceName());
		}
		return result;
	}
	
	/**
	 * Builds a date in year 0001 from the first format's flags, tested in this order: quarter,
	 * month, day, day of week. With the month flag, 14 gives 14 % 12 = 2 and "0001-02-01". With
	 * the quarter flag, 5 gives (5 % 4) * 3 = 3 and "0001-03-01". With no format or no flag set,
	 * the result is "0001-01-01".
	 */
	private String getSpecialDateString(SourceVariableSpecification svs, double dval) {
		String result = "0001-01-01";
		
		FormatSpecification[] fs = svs.findDescendantsOfType(FormatSpecification.class);
		if (fs.length > 0) {
			if (fs[0].getShowQuarter()) {
				int qr = (int) ((dval%4) * 3);
				if (qr < 10)
					result = "0001-0"+qr+"-01";
				else
					result = "0001-"+qr+"-01";
			}
			else if (fs[0].getShowMonth()) {
				int mon = (int) dval % 12;
				if (mon < 10)
					result = "0001-0"+mon+"-01";
				else
					result = "0001-"+mon+"-01";
			}
			else if (fs[0].getShowDay()) {
				int dd = (int) dval % 31;
				if (dd < 10)
					result = "0001-01-0"+dd;
				else
					result = "0001-01-"+dd;
			}
			else if (fs[0].getShowDayOfWeek()) {
				result = "0001-01-0"+(int)(dval % 7);
			}
		}
		
		return result;	
	}
	
	/**
	 * Replaces the locale's decimal separator with '.' and its minus sign with '-', then trims.
	 * With ',' as separator, "3,5" becomes "3.5". Null stays null.
	 */
	private String removeLocale(String s) {
		String result = null;
		if (s != null) {
			result = s.replace(mSymbols.getDecimalSeparator(), '.');
			result = result.replace(mSymbols.getMinusSign(), '-');
			result = result.trim();
		}
		return result;
	}
	
	/**
	 * Creates the converter and the two default output formats, then reads the locale from
	 * ComponentState for the decimal symbols and the English check. Both constructors call it.
	 */
	private void init() {
		IOCVSettings settings = new IOCVSettings();		
		mIOCV = new IOConverter(settings);			
		mDateTimeFormat = new Format(22, 23, 3);	// standard date-time format
		mTimeFormat = new Format(21, 23, 3);	// standard time format
		mSymbols = new DecimalFormatSymbols(ComponentState.getSPSSLocale());
		mIsEnglish = ComponentState.getSPSSLocale().getLanguage().equalsIgnoreCase("en");
	}
	
	/**
	 * Visits each page in order. First it normalizes the page to the row-break size, pulling from
	 * or pushing to the next page. Then, after page 0, rows sharing the first row's group value
	 * move back to the previous page, if they are within tolerance and that page ends with the
	 * same group. An equal number of rows is then pulled from the next page's head. Finally, a
	 * trailing run of one group within tolerance moves on. For example, with tolerance 1, a page
	 * ending in a single row of a new group hands that row to the next page.
	 */
	private void doTolerance(ArrayList<TreeMap<Integer, RowData>> pages) {
		int orphansLimit = mDataFilterInfo.getOrphanTolerance();
		int tailLimit = mDataFilterInfo.getRowBreakNumber();
		
		for (int p = 0; p < pages.size(); p++) {
			TreeMap<Integer, RowData> srcPage;
			TreeMap<Integer, RowData> destPage;
			
			srcPage = pages.get(p);
			normalizePage(pages, srcPage, p);
			
			if (p > 0) {
				int gv = -1;
				
				TreeMap<Integer, RowData> orphans = new TreeMap<Integer, RowData>();
				
				Iterator<Map.Entry<Integer, RowData>> itr = srcPage.entrySet().iterator();
				while(itr.hasNext()) {
					Map.Entry<Integer, RowData> entry = itr.next();
					if (gv == -1) 
						gv = entry.getValue().groupValue;
					if (entry.getValue().groupValue == gv) {
						orphans.put(entry.getKey(), entry.getValue());
					}
				}
				
				// Moves back only if the previous page's last row is in the same group, so a group
				// is not joined to an unrelated one.
				if (orphans.size() <= orphansLimit && orphans.size() > 0) {
					TreeMap<Integer, RowData> lastPage = pages.get(p-1);
					if (lastPage != null && lastPage.size() > 0) {
						RowData lastPageLastRow = lastPage.get(lastPage.lastKey());
						RowData currPageFirstRow = orphans.get(orphans.firstKey());
						
						if (lastPageLastRow != null && currPageFirstRow != null && 
								lastPageLastRow.groupValue == currPageFirstRow.groupValue) {
							lastPage.putAll(orphans);
							
							Iterator<Integer> iter = orphans.keySet().iterator();
							while (iter.hasNext()) {
								Integer rowKey = iter.next();
								srcPage.remove(rowKey);
							}
							
							// add rows to this page
							if (pages.size() > p+1) {
								moveRows(pages.get(p+1), srcPage, orphans.size(), true);
							}
						}
					}
				}
			}
			
			int gv = -1;
			TreeMap<Integer, RowData> tailEnd = new TreeMap<Integer, RowData>();
			Iterator<Map.Entry<Integer, RowData>> itr = srcPage.entrySet().iterator();
			
			while(itr.hasNext()) {
				Map.Entry<Integer, RowData> entry = itr.next();
				if (gv == -1) 
					gv = entry.getValue().groupValue;
				if (entry.getValue().groupValue == gv) {
					tailEnd.put(entry.getKey(), entry.getValue());
				}
				else {
					gv = entry.getValue().groupValue;
					tailEnd.clear();
					tailEnd.put(entry.getKey(), entry.getValue());
				}
			}
			
			if (tailEnd.size() <= orphansLimit && tailEnd.size() > 0) {
					destPage = null;
					
					if (p < (pages.size() - 1)) {
						destPage = pages.get(p+1);
					} else {
						// On the last page, trailing rows get a new page only when the page
						// already exceeds the row break. Otherwise they stay.
						if (srcPage.size() > tailLimit) {
							destPage = new TreeMap<Integer, RowData>();
							pages.add(destPage);
						}
					} 
					if (destPage != null) {
						destPage.putAll(tailEnd);
						
						Iterator<Integer> iter = tailEnd.keySet().iterator();
						while (iter.hasNext()) {
							Integer rowKey = iter.next();
							srcPage.remove(rowKey);
						}
					}
			}
		}
	}
	
	/**
	 * Capacity is the row break minus the page size. A positive capacity pulls that many rows from
	 * the head of the next page, if there is one. A negative one pushes the excess from the tail
	 * to the next page, creating one if needed. With a break of 10, a 12-row page sends its last 2
	 * rows on.
	 */
	private void normalizePage(ArrayList<TreeMap<Integer, RowData>> pages, TreeMap<Integer, RowData> tPage, int theLoc) {
		int pageSize = mDataFilterInfo.getRowBreakNumber();
		int capacity = pageSize - tPage.size();
		if (capacity > 0) {
			TreeMap<Integer, RowData> fromWhere = null;
			if (theLoc < pages.size() - 1) {
				fromWhere = pages.get(theLoc + 1);
			} 
			
			if (fromWhere != null) {
				moveRows(fromWhere, tPage, capacity, true);
			}

		} else if (capacity < 0) {
			TreeMap<Integer, RowData> toWhere = null;
			if (theLoc < pages.size() -1) {
				toWhere = pages.get(theLoc + 1);
			} else {
				toWhere = new TreeMap<Integer, RowData>();
				pages.add(toWhere);
			}
			
			if (toWhere != null) {
				moveRows(tPage, toWhere, -capacity, false);
			}
		}
	}
	
	/**
	 * Moves min(rowsNum, size) rows, taking the smallest keys when head is true and the largest
	 * otherwise. Row keys keep their numbers, so the destination's TreeMap order still follows the
	 * original row order.
	 */
	private void moveRows(TreeMap<Integer, RowData> src, TreeMap<Integer, RowData> dest, int rowsNum, boolean head) {
		TreeMap<Integer, RowData> temp = new TreeMap<Integer, RowData>();
		ArrayList<Integer> keys = new ArrayList<Integer>(src.keySet());
		int numToAdd = 0;
		
		if (keys.size() < rowsNum)
			numToAdd = keys.size();
		else
			numToAdd = rowsNum;
		
		Integer rowKey = null;
		RowData rd = null;
		
		// add top rows
		if (head) {
			for (int i = 0; i < numToAdd; i++) {
				rowKey = keys.get(i);
				rd = src.get(rowKey);
				
				if (rd != null)
					temp.put(rowKey, rd);
			}
		}
		else { // add tail row
			for (int i = keys.size() - 1; i >= (keys.size() - numToAdd); i--) {
				rowKey = keys.get(i);
				rd = src.get(rowKey);
				
				if (rd != null)
					temp.put(rowKey, rd);
			}
		}
		
		dest.putAll(temp);
		
		Iterator<Integer> iter = temp.keySet().iterator();
		
		while (iter.hasNext()) {
			rowKey = iter.next();
			src.remove(rowKey);
		}
	}
	
	/**
	 * Adjacent sorted tuples that agree on every value (all slots except the case index) share a
	 * RowData, and a change starts the next row number. For [0,1,5], [2,1,5], [1,2,5], row 0 gets
	 * cases [0,2] and row 1 gets case [1]. Each row's groupValue comes from encodeGroup.
	 */
	private TreeMap<Integer, RowData> parseToRowData(ArrayList<double []> list) {
		int j = 0;
		int gv = 0;
		
		RowData rd = null;
		double [] preVals = null;
		TreeMap<Integer, RowData> rows = new TreeMap<Integer, RowData>();
		
		for (double [] tempD : list) {
			boolean isSame = true;
			
			for (int k = 1; k < tempD.length; k++) {
				if (preVals != null && preVals[k] != tempD[k] ) {
					isSame = false;
					break;
				}
			}
			
			if (isSame == false) {
				gv += 1;
			}
			
			rd = rows.get(gv);
			
			if (rd == null) {
				rd = new RowData();
				rows.put(gv, rd);
			}
			
			rd.casesList.add((int)tempD[0]);
			rd.groupValue = encodeGroup(tempD);
			preVals = tempD;
		}
		return rows;
	}
	
	/**
	 * A row's page is its key divided by the row break. With a break of 10, rows 0-9 go to page 0
	 * and 10-19 to page 1. Keys run from 0 without gaps, so pages are created in order.
	 */
	private ArrayList<TreeMap<Integer, RowData> > parseToPages(TreeMap<Integer, RowData> rows) {
		int rowsInThePage = 0;
		ArrayList<TreeMap<Integer, RowData> > pages = new ArrayList<TreeMap<Integer, RowData> >();
		
		int maxRowsInPage = mDataFilterInfo.getRowBreakNumber();
		TreeMap<Integer, RowData> thePage = null;
		
		Iterator<Map.Entry<Integer, RowData>> itr = rows.entrySet().iterator();
		while(itr.hasNext()) {
			Map.Entry<Integer, RowData> entry = itr.next();
			Integer row = entry.getKey();
			RowData rd = entry.getValue();
			rowsInThePage = row / maxRowsInPage;
			thePage = null;
			if (rowsInThePage < pages.size()) {
				thePage = pages.get(rowsInThePage);
			} else {
				thePage = new TreeMap<Integer, RowData>();
				pages.add(thePage);
			}
			if (thePage != null)
				thePage.put(row, rd);
		}
		return pages;
	}
	
	/**
	 * Sums vals[i] * 10^i for i from 2, truncating to int at each step. The case index and the
	 * first row variable are left out. For [0, 1, 5], the result is 5 * 100 = 500.
	 */
	private int encodeGroup(double [] vals) {
		int s = 0;
		
		for (int i = 2; i < vals.length; i++) {
			double v = vals[i];
			s = (int) (s + v * Math.pow(10, i));
		}		
		return s;
	}
	
	/*
	 * This function check if the total cells/values allowed in a page will exceed the max allowed number. 
	 * If it is true, it will set the mRowBreakNumber and do filtering again and return true; otherwise return false.
	 */
	private boolean checkMaxCellsInPage(TreeMap<Integer, RowData> rows) {
		 int maxCells = 1;
		 int cellsPerRow = 0;
		 int totalOuterCells = 1;
		 int newRowsInPage = 0;
     
		 /* Looping through the list to find how many cells would be in the biggest row 
		  * (in the case that those rows are left align));
		  */
		 Iterator<Map.Entry<Integer, RowData>> itr = rows.entrySet().iterator();
		 while(itr.hasNext()) {
			 Map.Entry<Integer, RowData> entry = itr.next();
			 RowData rData = entry.getValue();
			 int dataCells = rData.casesList.size();

			 if (dataCells > maxCells) {
				 maxCells = dataCells;
			 }
		 }
	     
		 ArrayList<String> layers = mDataFilterInfo.getLayerVariables();
      
		 // Find the # of cells that have the same values in column dimension (this cells can be further reduced in the same row).
		 if (layers != null && layers.size() > 0) {
			 for (String var : layers) {
				 double[] data = getDoubleColumn(var);
				 Set<Double> set2 = new HashSet<Double>();
				 for (double d : data)
					 set2.add(d);
				 
				 if (set2.size() > 1)
					 totalOuterCells *= set2.size();
			 }
		 }

		 // We calculate the minimum values that would be filled up in a row.
		 cellsPerRow = (int) (maxCells / totalOuterCells);
		 if (cellsPerRow == 0)
			 cellsPerRow = 1;
	     
		 // if the current row break would exceed the cell limit, lower it and do filtering again.
		 newRowsInPage = mDataFilterInfo.getMaxNumOfCellAllowed() / cellsPerRow;
		 if (newRowsInPage < 1)
			 newRowsInPage = 1;
	     
		 if ((mDataFilterInfo.getRowBreakNumber()) > newRowsInPage) {
			 mDataFilterInfo.setRowBreakNumber(newRowsInPage);
			 doDataFiltering();
			 return true;
		 }
		 return false;
	 }
	
	/**
	 * One distinct row of the paged view, holding its group value and the raw cases it covers.
	 */
	public static class RowData {
		int groupValue;
		ArrayList<Integer> casesList = new ArrayList<Integer>();
	}
	
	/**
	 * Compares from the last slot back to the first, so the last row variable sorts first and the
	 * case index only breaks ties. For [3,1,7] against [0,2,7], slot 2 ties and slot 1 gives 1 <
	 * 2, so -1.
	 */
	private class RowComparator implements Comparator <double []>{
		@Override
		public int compare(double[] arg0, double[] arg1) {
			int len = arg0.length;
			for (int i = len - 1; i >= 0; i--) {
				if (arg0[i] < arg1[i])
					return -1;
				else if (arg0[i] > arg1[i])
					return 1;
					}
					return 0;
		}
	}
	
	// return case data as Row
	private class CE_DataIterator implements Iterator<Row> {
		/**
		 * Yields raw indices from 0 upward, re-reading mRowCount on each call, so a count changed
		 * mid-iteration moves the end.
		 */
		private	int	mCurrentRow	=	0;
		
		public CE_DataIterator() {
		}
	
		@Override
		public boolean	hasNext() {
			return (mCurrentRow < mRowCount);
		}
	
		@Override
		public Row	next() {
			if (mCurrentRow >= mRowCount)
				throw new NoSuchElementException("CE_DataIterator.next()");
			else {
				CE_DataRow	result	=	new CE_DataRow();
				result.set(mCurrentRow++);
				
				return result;
			}
		}
	
		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
	
	private class FilterIterator implements Iterator<Row> {
		private int mCurrentRow	=	0;
		/**
		 * Takes the active page's case list when the iterator is created. Each row it yields
		 * carries a raw case index from that list.
		 */
		private ArrayList<Integer> mCasesList = mPageCasesMap.get(mDataFilterInfo.getActivePageId());
		
		public FilterIterator() {
			
		}
		
		@Override
		public boolean hasNext() {
			return (mCurrentRow < mCasesList.size());
		}

		@Override
		public Row next() {
			if (mCurrentRow >= mCasesList.size())
				throw new NoSuchElementException("CE_DataIterator.next()");
			else {
				CE_DataRow result = new CE_DataRow();
				result.set(mCasesList.get(mCurrentRow++));
				return result;
			}
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
	
	/**
	 * A view holding one raw case index. Every read goes to the enclosing source's live maps.
	 */
	private class CE_DataRow implements Row
	{
		private	int				mRowIdx	=	0;
		
		
		/**
		 * An unknown variable is traced and read as NaN, and SPSS_MISSING is also turned into NaN.
		 */
		public double getDouble(String s) throws VisualizationException {
			double result = Double.NaN;
			DoubleBuffer	doubleCol	=	mRowData.get(s);
			if (doubleCol != null) { 
				// found, get the value
				result = doubleCol.get(mRowIdx) ;
			} else {
				ComponentState.trace1("Invalid variable name: " + s, 4);
			}
			
			if (result == SPSS_MISSING)
				result = Double.NaN;

			return result;
		}

		@Override
		public String getString(String name) throws VisualizationException {
			if (name == null)
				return null;
			String result = getStringValue(name, mRowIdx);
			
			if ((result == null)) {
				if (mRowData.containsKey(name)) {
					double dval = getDouble(name);
					SourceVariableSpecification svs;
					
					if (mDateVars.size() > 0 && !Double.isNaN(dval)
							&& (svs = getVariableFromDateList(name)) != null) {
						result = asDateString(dval, svs);
					}
					else {
						result = asString(dval, name);
					}
				}
			}				
			return result;
		}
		
		void set(int idx)
		{
			mRowIdx = idx;
		}	
	}
	
    /**
     * While paging applies (the same test as size), maps a page-relative index to a raw case. With
     * active page 1 holding cases [7, 3, 9], index 1 maps to 3. An index outside that list throws
     * from ArrayList.get, and with no paging the index is returned as is.
     */
    public int getRawRowIndex(int index) {
    	int	result	=	index;
    	
    	if (	(mDataFilterInfo != null)
    			&&	(mPageCasesMap.size() > 0)
    			&&	(mDataFilterInfo.isDisplayFiltering())
    			&&	(mDataFilterInfo.getActivePageId() >= 0)
    			&&	(mDataFilterInfo.getActivePageId() < mDataFilterInfo.getTotalPageCount())) {
    		result	=	mPageCasesMap.get(mDataFilterInfo.getActivePageId()).get(index);
    	}
    	
    	return result;
    }
    
    /**
     * A null source leaves the metadata as it was.
     */
    public void setGraphSource(Source svizSource) {
        if (svizSource == null) {
            return;
        }
        buildInfos(svizSource);
        return;
    }
    
    /**
     * Aligns metadata from another source to this source's sorted column names, matching by name.
     * A matched column copies its type, output format and column label. It takes the date input
     * format only for date types and the variable label only when non-null. Multiple-response
     * lists keep only names present here, and an empty list stays null. An unmatched column gets
     * SET and nulls.
     */
    private void buildInfos(Source src) {
    	String []vars = getVariables();
    	List<String> varsInVis = new ArrayList<String>();
    	for (int i = 0; i < vars.length; i++) {
    		varsInVis.add(vars[i]);
    	}
    	String [] varsSVIZ = src.getVariables();
    	Map<String, Integer> varMapSVIZ = new HashMap<String, Integer>();
    	for (int i = 0; i < varsSVIZ.length; i++) {
    		varMapSVIZ.put(varsSVIZ[i], i);
    	}
    	VariableType[] types = src.getType();
    	String [] labels = src.getVariableLabels();
    	String [] fmts = src.getDateInputFormats();
    	FormatSpecification[] formats = src.getOutputFormats();
    	String [] c_labels = src.getColumnLabels();
    	String[][] multipleComps = src.getMultipleResponseComponents();
    	
    	columnLabels = new String[vars.length];
    	variableLabels = new String[vars.length];
    	inputFormats =  new String[vars.length];
    	multipleResponseComponents = new String[vars.length][];
    	
    	outputFormats = new FormatSpecification[vars.length];
    	variableTypes = new VariableType[vars.length];
    	for (int i = 0; i < vars.length; i++) {
    		Integer idx = varMapSVIZ.get(vars[i]);
    		if (idx != null) {
	    		variableTypes[i] = types[idx.intValue()];
	    		if (variableTypes[i].isDate())
	    			inputFormats[i] = fmts[idx];
	    		// Output formats
	    		outputFormats[i] = formats[idx.intValue()];
	    		columnLabels[i] = c_labels[idx.intValue()];
	
	    		if (labels[idx.intValue()] != null) {
		            // only add the variable label, if we're "using" the variable
		            if (varsInVis.contains(varsSVIZ[idx.intValue()])) {
		            	variableLabels[i] = labels[idx.intValue()];
		            }
	            }
	    		// Multiple response components
	    		if (multipleComps != null) {
		    		String [] multcomps = multipleComps[idx.intValue()];
		    		if (multcomps != null) {
		    			List<String> newComps = new ArrayList<String>();
		    			for (int j = 0; j < multcomps.length; j++) {
		    				if (varsInVis.contains(multcomps[j])) {
		    					newComps.add(multcomps[j]);
		    				}
		    			}
		    			if (!newComps.isEmpty()) {
		    				multipleResponseComponents[i] = (String []) newComps.toArray(new String[newComps.size()]);
		    			}
		    		}
	    		}
    		}
    		else {
    			variableTypes[i] = VariableType.SET;
    		}
    	}
    	
    	// If no column kept any multiple-response components, the whole array becomes null, which
    	// getMultipleResponseComponents then returns.
    	if (multipleResponseComponents != null) {
    		boolean allNull = true;
    		for (int i = 0; i < multipleResponseComponents.length; i++) {
    			if (multipleResponseComponents[i] != null) {
    				allNull = false;
    				break;
    			}
    		}
	    	// if all components of multipleResponseComponents are null, we return null value 
	    	if (allNull) {
	    		multipleResponseComponents = null;
    		}
    	}
    }
    
    public void setVisualization(Visualization vis) {
    	mVis = vis;
    }
    
    /**
     * Starts from outputFormats at the variable's column index. If a visualization is set and has
     * a source variable with this source name, that variable's display format is returned instead,
     * even when it is null. With no match in either place, the result is null.
     */
    public FormatSpecification getOutputFormatSpec(String sourceVar) {
    	FormatSpecification result = null;
    	
		int index = -1;
		String[] varNames = getVariables();
		for (int i = 0; i < varNames.length; i++) {
			if (varNames[i].equals(sourceVar)) {
    	    	index = i;
    	        break;
    	    }
    	}
		
		if (index > -1 && outputFormats != null && outputFormats.length > 0 
				&& index < outputFormats.length)
			result = outputFormats[index];
		
		if (mVis != null) {// vb spec
			VariableSpecification[] vs = mVis.getSpecification()
					.getVariableSpecifications();
			for (VariableSpecification variableSpecification : vs) {
				if (variableSpecification instanceof SourceVariableSpecification) {
					SourceVariableSpecification srcSpec = (SourceVariableSpecification) variableSpecification;
					if (sourceVar.equals(srcSpec.getSourceName())) {
						return srcSpec.getDisplayFormatChild();
					}
				}
			}
		}
		
		return result;
    }
}
