/*
 * Exposes the active document's SPSS data set to the visualization layer as a Source of columns
 * and rows. The constructor fills an ordered name list and a name-to-variable map with the
 * included variables and then the multiple-response variables. Every per-column array returned
 * here (types, output formats, labels, date input formats, MR components) follows that list order.
 * Rows come from an iterator that moves one shared row object forward. Cells are read one column
 * at a time through a ColumnDataProvider and cached by column index. Display formats are built
 * from each variable's SPSS format, with custom currency prefixes and suffixes read from user
 * preferences.
 */
package com.qualara.java_client.core.documents.data;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.dictionary.ColumnDataProvider;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.IVariableSet;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.java_client.core.documents.data.dictionary.SpssMRVariable;
import com.qualara.java_client.core.documents.data.dictionary.SpssPseudoVariable;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.shared.core_tools.format.CellValueFormatter;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.vis.Row;
import com.qualara.vis.Source;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.specification.format.DateTimeType;
import com.qualara.vis.specification.format.DayRepresentationType;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.format.HourRepresentationType;
import com.qualara.vis.specification.format.MdyOrderType;
import com.qualara.vis.specification.format.MonthRepresentationType;
import com.qualara.vis.specification.format.ScientificType;

import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.prefs.Preferences;

public class SpssTemplateSource implements Source {

	/**
	 * Prefix that DOLLAR formats get in convertSPSSFormat2FormatSpec; read once when the class is
	 * loaded.
	 */
	private static String sCurrencyDolor = UIToolResUtil.getString("CellFormatCurrencyDolor");

	/**
	 * Filled by the static block from the SPSS locale. COMMA and DOT formats put the two
	 * separators into the separator string in opposite orders.
	 */
	private static DecimalFormatSymbols sDecimalFormatSymbols;
	private static char sDecimalChar, sGroupChar;

	/**
	 * Number of custom currency slots. CCA to CCE map to indexes 0 to 4, and
	 * loadCustomCurrencyFormat ignores any shorter array.
	 */
	private static final int NUMBER_CUSTOM_CURRENCY_FORMAT = 5;

	/**
	 * Filled together with mVarNameList by addElement, so every listed name has an entry here. A
	 * repeated name replaces the map entry but adds a second list entry.
	 */
	private Map<String, ISpssVariable> mNameVariableMap = new HashMap<String, ISpssVariable>();
	private ISpssDataSrc mDataSource;

	/**
	 * Column order seen by callers. Position i in getType, getOutputFormats, getVariableLabels and
	 * getDateInputFormats refers to the name at index i here.
	 */
	private ArrayList<String> mVarNameList = new ArrayList<String>();

	// localizable resources
	private static final String SYSMIS_STRING = CoreResUtil.getString("IDS_MISSING_OBS");

	// cell currencies
	private CellCurrencyFormat[] mCellCurrencyFormats = new CellCurrencyFormat[NUMBER_CUSTOM_CURRENCY_FORMAT];

	/**
	 * Returned by getID and getName until setID replaces it.
	 */
	private String mSourceId = "graphdataset";

	/**
	 * Maps MR set names to their variable sets. Stays null when there is no data source, and
	 * getMultipleResponseComponents then returns null.
	 */
	private Map<String, IVariableSet> mrMap;
	private String[][] mrComponents;
	/**
	 * Computed on the first getType call and never rebuilt, even after freeContents empties the
	 * name list.
	 */
	private VariableType[] types;
	private ColumnDataProvider mProvider;
	/**
	 * Column cells keyed by the index given to getCellOBS. A column the provider returns as null
	 * is stored as null, so get misses and the provider is asked again on the next read.
	 */
	private Map<Integer, OBS[]> mCachedCellDataMap = new HashMap<Integer, OBS[]>();
	protected CellValueFormatter mFormatter = new CellValueFormatter();

	static {
		sDecimalFormatSymbols = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
		sDecimalChar = sDecimalFormatSymbols.getDecimalSeparator();
		sGroupChar = sDecimalFormatSymbols.getGroupingSeparator();
	}

	/**
	 * Takes the data source of the active front-end document, or the active backend document when
	 * that is null. Without a data source the name list stays empty, no MR map is loaded and the
	 * iterator yields no rows.
	 */
	public SpssTemplateSource() {
		mDataSource = DataMgr.getDataMgr().getDataSource(DataMgr.getDataMgr().getActiveDocumentId());
		// use the  backend data if there is no frontend data
		if (mDataSource == null) {
			mDataSource = DataMgr.getDataMgr().getDataSource(DataMgr.getDataMgr().getActiveBackendDocumentId());
		}

		mProvider = new ColumnDataProvider(mDataSource);
		if (mDataSource != null) {
			// Clears both collections before they are filled, so the list and the map start out in
			// step.
			reset();
			// Counts how many variables have been added so far. It gives the first MR variable its
			// dataset index: with 10 columns of which 8 are in the current set, the first MR
			// variable gets 8 and the next gets 9.
			int index = 0;

			// Add all the variables
			int varCount = mDataSource.columnCount();
			for (int i = 0; i < varCount; ++i) {
				ISpssVariable varInfo = mDataSource.getVariable(i);
				if (addElement(varInfo)) {
					index++;
				}
			}
			// Add all the MR variables
			for (ISpssVariable mrVariable : mDataSource.getMRVariables()) {
				// Set before addElement runs. canIncludeVariable accepts any non-null
				// SpssMRVariable while a data source exists, so each MR variable seen here is
				// added.
				mrVariable.setDatasetIndex(index);
				if (addElement(mrVariable)) {
					index++;
				}
			}
		}
		
		// cell currencies
		for (int i = 0; i < NUMBER_CUSTOM_CURRENCY_FORMAT; ++i)
			mCellCurrencyFormats[i] = new CellCurrencyFormat();
		// When the user preferences are null the loader returns early and every slot keeps null
		// strings.
		loadCustomCurrencyFormat(PrefsMgr.getPrefsMgr().getUIUserPrefs(), mCellCurrencyFormats);

		if (mDataSource != null) {
			mrMap = mDataSource.getMultiResponseVariableMap();
		}
	}

	@Override
	public Iterator<? extends Row> iterator(Collection c) throws VisualizationException {
		// Each call returns a fresh iterator that starts at row 0; the collection argument is not
		// read.
		return new DataRowIterator();
	}

	/**
	 * @return id used to identify this source
	 */
	public String getID() {
		return mSourceId;
	}
	
	/**
	 * @return the underlying data source
	 */
	public ISpssDataSrc getBase() {
		return mDataSource;
	}

	/**
	 * @param id
	 * 		id used to identify this source
	 */
	public void setID(String id) {
		mSourceId = id;
	}

	/**
	 * @return number of columns in the data set
	 * @throws com.qualara.vis.exception.VisualizationException  If there is a problem obtaining the data
	 */
	public int size() throws VisualizationException {
		// Counts only the listed columns: included variables plus MR variables, not every data
		// source column.
		return mVarNameList.size();
	}

	/**
	 * Frees the contents of the data source by clearing the variable map and the column names
	 */
	public void freeContents() {
		// Only the name collections are cleared. The cached types, MR components and cell columns
		// stay as they were.
		mNameVariableMap.clear();
		mVarNameList.clear();
	}

	/**
	 * @return the names of the columns in the dataset
	 */
	public String[] getVariables() {
		return mVarNameList.toArray(new String[mVarNameList.size()]);
	}

	/**
	 * @return the column types of the columns in the dataset
	 */
	public VariableType[] getType() {
		// Each column type is chosen from its format family and its measurement level. For
		// example, a numeric ordinal variable gives ORDERED_NUMBERS, a DATE-format scale variable
		// gives DATE_NUMERIC, and any level other than the three checked keeps the default SET.
		if (types == null) {
			ArrayList<VariableType> types1 = new ArrayList<VariableType>();

			Iterator<String> iter = mVarNameList.iterator();
			while (iter.hasNext()) {
				VariableType type = VariableType.SET;
				String varname = iter.next();
				ISpssVariable varInfo = mNameVariableMap.get(varname);
				FormatType fType = varInfo.getFormat().getFormatType();
				if (fType.isStringFormat()) {
					if (varInfo.getMeasurementLevel() == MeasurementLevel.nominal) {
						type = VariableType.SET;
					}
					else if (varInfo.getMeasurementLevel() == MeasurementLevel.ordinal) {
						type = VariableType.ORDERED_SET;
					}
					else if (varInfo.getMeasurementLevel() == MeasurementLevel.scale) {
						type = VariableType.TYPELESS;
					}						
				}
				else if (fType.isDateOrTimeFormat()) {
					// Duration formats become NUMBER at every measurement level.
					if (fType == FormatType.TIME || fType == FormatType.MTIME || fType == FormatType.DTIME) {
						type = VariableType.NUMBER;
					}
					else if (fType == FormatType.WKDAY || fType == FormatType.MONTH) {
						if (varInfo.getMeasurementLevel() == MeasurementLevel.nominal) {
							type = VariableType.SET;
						}
						else if (varInfo.getMeasurementLevel() == MeasurementLevel.ordinal) {
							type = VariableType.ORDERED_SET;
						}						
						else if (varInfo.getMeasurementLevel() == MeasurementLevel.scale) {
							type = VariableType.NUMBER;
						}						
					}
					else {
						if (varInfo.getMeasurementLevel() == MeasurementLevel.nominal) {
							type = VariableType.DATE_SET;
						}
						else if (varInfo.getMeasurementLevel() == MeasurementLevel.ordinal) {
							type = VariableType.DATE_ORDERED;
						}						
						else if (varInfo.getMeasurementLevel() == MeasurementLevel.scale) {
							type = VariableType.DATE_NUMERIC;
						}										
					}
				}
				else if (fType.isNumericFormat()) {
					if (varInfo.getMeasurementLevel() == MeasurementLevel.nominal) {
						type = VariableType.NUMBER_SET;
					}
					else if (varInfo.getMeasurementLevel() == MeasurementLevel.ordinal) {
						type = VariableType.ORDERED_NUMBERS;
					}
					else if (varInfo.getMeasurementLevel() == MeasurementLevel.scale) {
						type = VariableType.NUMBER;
					}										
				}
				else { //Unknown
					if (varInfo.getMeasurementLevel() == MeasurementLevel.nominal) {
						type = VariableType.SET;
					}	
					else if (varInfo.getMeasurementLevel() == MeasurementLevel.ordinal){
						type = VariableType.ORDERED_SET;
					}
					else if (varInfo.getMeasurementLevel() == MeasurementLevel.scale){
						type = VariableType.NUMBER;
					}										
				}	
				types1.add(type);
			}
			types = types1.toArray(new VariableType[types1.size()]);
		}
		return types;
	}

	/**
	 * Query for the input format for ISO dates.
	 * @return The input format for ISO dates.
	 */
	public String[] getDateInputFormats() {
		// Non-date columns keep null. A date column whose format is null (format type NONE) or has
		// no base format gets the full ISO date-time pattern.
		FormatSpecification[] formats = this.getOutputFormats();
		VariableType[] columnTypes = this.getType();

		// create an array of date input formats
		String[] variableLabels = new String[columnTypes.length];
		for (int i = 0; i < variableLabels.length; i++) {
			if (columnTypes[i].isDate()) {
				// default date input format
				if ((formats == null) || (formats[i] == null) || (formats[i].getBaseFormat() == null)) {
					variableLabels[i] = "yyyy-MM-dd'T'HH:mm:ss.SSS";
					continue;
				}

				// get the base format
				DateTimeType dateTimeType = formats[i].getBaseFormat();

				if (dateTimeType == DateTimeType.DATE) {
					variableLabels[i] = "yyyy-MM-dd";
				}
				else if (dateTimeType == DateTimeType.DATETIME) {
					variableLabels[i] = "yyyy-MM-dd'T'HH:mm:ss.SSS";
				}
				else {
					variableLabels[i] = "HH:mm:ss.SSS";
				}
			}
		}

		return variableLabels;
	}

	/**
	 * @return the name of this data source
	 */
	public String getName() {
		return getID();
	}

	/**
	 *
	 * @return array of FormatSpecification objects for each variable.
	 */
	public FormatSpecification[] getOutputFormats() {
		// Builds one entry per listed variable, in list order. The entry is null when the
		// variable's format type is NONE.
		ArrayList<FormatSpecification> list = new ArrayList<FormatSpecification>();
		Iterator<String> iter = mVarNameList.iterator();
		while (iter.hasNext()) {
			ISpssVariable var = mNameVariableMap.get(iter.next());
	    	SPSS_Format varFormat = var.getFormat();
	
			// Get the correct FormatSpecification.
			FormatSpecification formatSpec = convertSPSSFormat2FormatSpec(varFormat);
			list.add(formatSpec);
		}
		return list.toArray(new FormatSpecification[list.size()]);
	}

	/**
	 * @return an array of available variable labels. If a label is not available, its entry is null.
	 */
	public String[] getVariableLabels() {
		// A blank label is left as null. For example, a label of "  " gives null, while "Age" is
		// kept unchanged.
		String[] variableLabels = null;
		String[] columnNames = getVariables();
		variableLabels = new String[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			ISpssVariable var = mNameVariableMap.get(columnNames[i]);
			String name = var.getLabel();
			if (name != null && name.trim().length() > 0) {
				variableLabels[i] = var.getLabel();				
			}
		}
		return variableLabels;
	}

	/**
	 * @return an array with one entry per column; no column labels are available, so every entry is null.
	 */
	public String[] getColumnLabels() {
		String[] columnLabels = null;
		columnLabels = new String[mVarNameList.size()];
		return columnLabels;
	}

	/**
	 *
	 * @param varname The name of the variable whose SpssVariable you want to get.
	 * @return The SpssVariable.
	 */
	public ISpssVariable getSpssVariable(String varname) {
		return (ISpssVariable)mNameVariableMap.get(varname);
	}

	public String[][] getMultipleResponseComponents() {
		// Returns null when the data set has no MR sets. Otherwise the array is built on first use
		// and then reused.
		if (mrMap == null || mrMap.isEmpty()) {
			return null;
		}
		
		if (mrComponents == null) {
			mrComponents = buildMrComponents();
		}
		return mrComponents;
	}
	
	/**
	 * Row i belongs to the variable at position i in getVariables. Only positions whose name
	 * equals an MR set name get that set's member names; all other rows stay null, and an MR set
	 * with no listed name is skipped.
	 */
	private String[][] buildMrComponents() {
		String[] variables = this.getVariables();
		String[][] components = new String[variables.length][];
		
		for (String setName : mrMap.keySet()) {
			int idx = findIndex(setName, variables);
			if (idx > -1) {
				components[idx] = getMrFromVariableSet(mrMap.get(setName));
			}
		}
		return components;
	}
	
	private String[] getMrFromVariableSet(IVariableSet vs) {
		// kNoChange keeps the member names in their stored case.
		Vector names = vs.getVariableNames(IVariableSet.ChangeCase.kNoChange);
		return (String[]) names.toArray(new String[names.size()]);
		
	}
	
	private int findIndex(String setName, String[] variables) {
		for (int i=0; i< variables.length; i++) {
			if (setName.equals(variables[i])) {
				return i;
			}
		}
		return -1;
	}
	
	/*
	 * Adds the variable to the name map and the name list if it can be included.
	 */
	private boolean addElement(ISpssVariable varInfo) {
		// Returns false for rejected variables so the constructor does not advance its dataset
		// index.
		boolean b = canIncludeVariable(varInfo);

		if (!b) {
			return false;
		}
		mNameVariableMap.put(varInfo.getName(), varInfo);
		mVarNameList.add(varInfo.getName());
		return true;
	}

	private void reset() {
		mNameVariableMap.clear();
		mVarNameList.clear();
	}
	
	/**
	 * A value label for the observation takes precedence. Without one, the number is formatted
	 * with the formatter built from the variable's SPSS format. When no format or formatter is
	 * available the raw double is printed, so 3 becomes "3.0".
	 */
	private String getFormatedString(OBS obs, String varName){
		ISpssVariable valVar= mNameVariableMap.get(varName);
		String strValue = valVar.getValueLabels().get(obs);

		if (strValue == null || strValue.length() <= 0){
			SPSS_Format format = valVar.getFormat();
			double dNum = obs.getNum();	
			if (format != null) {
				Format isoFormat = mFormatter.buildFormatter(format);
				if (isoFormat != null) {
					strValue = isoFormat.format(dNum);
				}else{// can't get message format, just print actual value 
					strValue = String.valueOf(dNum);
				}
			}else{
				strValue = String.valueOf(dNum);
			}
		} 
		return strValue;
	}

	/**
	 * Fetches and caches a whole column on first access. A row at or past the column's length
	 * returns null, and callers treat that as no value.
	 */
	private OBS getCellOBS(int var, int row) {
		OBS[] cells = mCachedCellDataMap.get(var);
		if (cells == null) {
			cells = mProvider.getColumn(var);
			mCachedCellDataMap.put(var, cells);
		}
		if (cells != null && row < cells.length) {
			return cells[row];
		}
		return null;
	}
	/**
	 * Converts the SPSS_Format into a FormatSpecification
	 * @param format the SPSS format of a variable
	 * @return the matching FormatSpecification, or null if the format type is NONE
	 */
	private FormatSpecification convertSPSSFormat2FormatSpec(SPSS_Format format) {
		FormatType formatType = format.getFormatType();
		// The specification is created before the NONE check, but NONE returns null instead of it.
		FormatSpecification formatSpec = new FormatSpecification();

		if (formatType == FormatType.NONE) {
			return null;
		}

		// The width is cut to an int and compared against the per-format thresholds below.
		int formatWidth = (int) format.getWidth();

		// date and time formats take precedence over the numeric ones
		if (!formatType.isDateOrTimeFormat() && formatType.isNumericFormat()) {
			// Numeric base settings: at least one integer digit, exactly the format's number of
			// decimals, no grouping and no scientific notation. For example, an F format with 2
			// decimals prints 3 as 3.00.
			formatSpec.setMinimumIntegerDigits(1);
			formatSpec.setMinimumFractionDigits((int) format.getDecimals());
			formatSpec.setMaximumFractionDigits((int) format.getDecimals());
			formatSpec.setUseGrouping(false);
			formatSpec.setUseScientific(ScientificType.FALSE);
			if (formatType == FormatType.COMMA) {
				formatSpec.setUseGrouping(true);
				formatSpec.setUseScientific(ScientificType.FALSE);
				// The string is the decimal character, the grouping character, then "::". With '.'
				// as the decimal and ',' as the group, COMMA gives ".,::" and DOT gives ",.::".
				formatSpec.setSeparaterCharacters(sDecimalChar + "" + sGroupChar + "::");
			}
			else if (formatType == FormatType.DOT) {
				formatSpec.setUseGrouping(true);
				formatSpec.setUseScientific(ScientificType.FALSE);
				formatSpec.setSeparaterCharacters(sGroupChar + "" + sDecimalChar + "::");
			}
			else if (formatType == FormatType.F || formatType == FormatType.IB || formatType == FormatType.PIBHEX ||
					formatType == FormatType.P || formatType == FormatType.PIB || formatType == FormatType.PK ||
					formatType == FormatType.RB || formatType == FormatType.RBHEX || formatType == FormatType.Z) {
				// plain numbers keep the defaults
			}
			else if (formatType == FormatType.E) {
				formatSpec.setUseScientific(ScientificType.TRUE);
			}
			else if (formatType == FormatType.N) {
				// N prints no fraction digits, whatever the format's decimals are.
				formatSpec.setMinimumFractionDigits(0);
				formatSpec.setMaximumFractionDigits(0);
			}
			else if (formatType == FormatType.G) {
				// G keeps the defaults
			}
			else if (formatType == FormatType.PERCENT) {
				formatSpec.setSuffix(UIToolResUtil.getString("CellFormatPercent"));
			}
			else if (formatType == FormatType.DOLLAR) {
				formatSpec.setPrefix(sCurrencyDolor);
				formatSpec.setUseGrouping(true);
			}
			else if (formatType == FormatType.CCA) {
				// CCA to CCE use preference slots 0 to 4. Only the all-values prefix and suffix
				// are applied here.
				formatSpec.setPrefix(mCellCurrencyFormats[0].allPrefix);
				formatSpec.setSuffix(mCellCurrencyFormats[0].allSuffix);
			}
			else if (formatType == FormatType.CCB) {
				formatSpec.setPrefix(mCellCurrencyFormats[1].allPrefix);
				formatSpec.setSuffix(mCellCurrencyFormats[1].allSuffix);
			}
			else if (formatType == FormatType.CCC) {
				formatSpec.setPrefix(mCellCurrencyFormats[2].allPrefix);
				formatSpec.setSuffix(mCellCurrencyFormats[2].allSuffix);
			}
			else if (formatType == FormatType.CCD) {
				formatSpec.setPrefix(mCellCurrencyFormats[3].allPrefix);
				formatSpec.setSuffix(mCellCurrencyFormats[3].allSuffix);
			}
			else if (formatType == FormatType.CCE) {
				formatSpec.setPrefix(mCellCurrencyFormats[4].allPrefix);
				formatSpec.setSuffix(mCellCurrencyFormats[4].allSuffix);
			}
		}	
		else if (formatType.isDateOrTimeFormat()) {
			// Both suffixes are looked up for every date format, but only MOYR, QYR and WKYR use
			// them.
			String quarterSuffix = UIToolResUtil.getString("CellDateTimeQuarter");
			String weekSuffix = UIToolResUtil.getString("CellDateTimeWeek");
	
			if (formatType == FormatType.DATE) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setMonth(MonthRepresentationType.SHORT_NAME);
				formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
				formatSpec.setSeparaterCharacters(".,-:");
				
				// For example, width 9 gives a two-digit year and width 11 gives a four-digit
				// year.
				if (formatWidth < 11)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);
			}
			else if (formatType == FormatType.TIME) {
				formatSpec.setBaseFormat(DateTimeType.TIME);
				formatSpec.setHourFormat(HourRepresentationType.AS_12);
				formatSpec.setHourPadding(true);
	
				// Width 5 shows hours and minutes, width 8 adds seconds, and width 11 adds
				// milliseconds too.
				if (formatWidth < 8) {
					formatSpec.setShowSecond(false);
					formatSpec.setShowMillis(false);
				} else if (formatWidth < 10) {
					formatSpec.setShowSecond(true);
					formatSpec.setShowMillis(false);
				} else {
					formatSpec.setShowSecond(true);
					formatSpec.setShowMillis(true);
				}
			}
			else if (formatType == FormatType.MTIME) {
				formatSpec.setBaseFormat(DateTimeType.TIME);
				formatSpec.setShowHour(false);
				formatSpec.setShowMinute(true);
				formatSpec.setShowSecond(true);
				formatSpec.setSecondPadding(true);
				formatSpec.setSeparaterCharacters(".,-:");
				
				// Milliseconds appear once the width exceeds 6, so width 8 shows them and width 5
				// does not.
				if (formatWidth > 6) {
					formatSpec.setShowMillis(true);
					formatSpec.setSecondPadding(true);
				}
			}
			else if (formatType == FormatType.DATETIME) {
				formatSpec.setBaseFormat(DateTimeType.DATETIME);
				formatSpec.setMonth(MonthRepresentationType.SHORT_NAME);
				formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
				formatSpec.setSeparaterCharacters(".,-:");
				formatSpec.setYearAbbreviation(false);
				// Below width 20 no seconds are shown, widths 20 and 21 add seconds, and width 22
				// or more adds milliseconds with two fraction digits.
				if (formatWidth < 20) {
					formatSpec.setShowSecond(false);
				} else if (formatWidth < 22) {
					formatSpec.setShowSecond(true);
				} else {
					formatSpec.setShowSecond(true);
					formatSpec.setShowMillis(true);
					formatSpec.setMinimumFractionDigits(2);
					formatSpec.setMaximumFractionDigits(2);
				}
			}
			else if (formatType == FormatType.YMDHMS) {
				formatSpec.setBaseFormat(DateTimeType.DATETIME);
				formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER);
				formatSpec.setDayPadding(true);
				formatSpec.setShowHour(true);
				formatSpec.setShowMinute(true);
				formatSpec.setHourPadding(true);
				formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
				formatSpec.setSeparaterCharacters(".,-:");
				formatSpec.setYearAbbreviation(false);
				
				// Width 16 stops at minutes. Width 17 or more adds seconds and milliseconds with
				// two fraction digits.
				if (formatWidth < 17) {
					formatSpec.setShowSecond(false);
				} else {
					formatSpec.setShowSecond(true);
					formatSpec.setMinimumFractionDigits(2);
					formatSpec.setMaximumFractionDigits(2);
					formatSpec.setShowMillis(true);
				}
			}
			else if (formatType == FormatType.ADATE) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER);
				formatSpec.setMdyOrder(MdyOrderType.MONTH_DAY_YEAR);
				
				// Below width 10 the year is abbreviated, so width 8 gives a two-digit year.
				if (formatWidth < 10)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);
			}
			else if (formatType == FormatType.JDATE) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setShowMonth(false);
				formatSpec.setDayType(DayRepresentationType.YEAR);
				formatSpec.setDayPadding(true);
				formatSpec.setHiddenSeparator(true);
				formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
				
				// Days are counted within the year, with no month and no visible separator. The
				// year is abbreviated below width 7.
				if (formatWidth < 7)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);		
			}
			else if (formatType == FormatType.DTIME) {
				formatSpec.setBaseFormat(DateTimeType.DATETIME);
				formatSpec.setDayType(DayRepresentationType.MONTH);
				formatSpec.setHourPadding(true);
				formatSpec.setShowMonth(false);
				formatSpec.setShowYear(false);
				formatSpec.setSeparaterCharacters(".,.:");
				formatSpec.setDayPadding(true);
				
				// Below width 11 no seconds are shown, widths 11 and 12 add seconds, and width 13
				// or more adds milliseconds.
				if (formatWidth < 11) {
					formatSpec.setShowSecond(false);
				} else if (formatWidth < 13) {
					formatSpec.setShowSecond(true);
				} else {
					formatSpec.setShowSecond(true);
					formatSpec.setShowMillis(true);
				}
			}
			else if (formatType == FormatType.WKDAY) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setDayOfWeekAbbreviation(false);
				formatSpec.setShowDay(false);
				formatSpec.setShowDayOfWeek(true);
				formatSpec.setShowMonth(false);
				formatSpec.setShowYear(false);
			}
			else if (formatType == FormatType.MONTH) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setShowDay(false);
				formatSpec.setShowMonth(true);
				formatSpec.setShowYear(false);
				formatSpec.setMonth(MonthRepresentationType.LONG_NAME);
			}
			else if (formatType == FormatType.MOYR) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setShowDay(false);
				formatSpec.setShowMonth(true);
				formatSpec.setShowYear(true);
				formatSpec.setMonth(MonthRepresentationType.SHORT_NAME);
				// A quarter suffix is set even though this format shows the month and year.
				formatSpec.setQuarterSuffix(quarterSuffix);
				
				if (formatWidth < 8)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);
			}
			else if (formatType == FormatType.QYR) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setShowDay(false);
				formatSpec.setShowMonth(false);
				formatSpec.setShowYear(true);
				formatSpec.setShowQuarter(true);
				formatSpec.setQuarterSuffix(quarterSuffix);
				
				if (formatWidth < 8)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);		
			}
			else if (formatType == FormatType.WKYR) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setShowDay(false);
				formatSpec.setShowMonth(false);
				formatSpec.setShowYear(true);
				formatSpec.setShowWeek(true);
				formatSpec.setWeekSuffix(weekSuffix);		
				
				if (formatWidth < 10)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);				
			}
			else if (formatType == FormatType.EDATE) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);		
				formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER);
				formatSpec.setSeparaterCharacters(".,.:");
				
				if (formatWidth < 10)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);				
			}
			else if (formatType == FormatType.SDATE) {
				formatSpec.setBaseFormat(DateTimeType.DATE);
				formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
				formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER);
				
				if (formatWidth < 10)
					formatSpec.setYearAbbreviation(true);
				else
					formatSpec.setYearAbbreviation(false);
			}		
		}
		else if (formatType.isStringFormat()) {
			// string formats keep the default specification
		}

		// String formats and any type not matched above get the default specification.
		return formatSpec;
	}

	/**
	 * This loads the custom currency format from pref.node("options").node("currency").
	 * This function does nothing if the preferences or the format array are missing or the array is too short.
	 */
	private static void loadCustomCurrencyFormat(Preferences uiPrefs, CellCurrencyFormat[] cellCurrencyFormats) {
		// Returns without change when the preferences are null or there are fewer than five slots,
		// leaving the slots' strings as they were.
		if (uiPrefs == null || cellCurrencyFormats == null || cellCurrencyFormats.length < NUMBER_CUSTOM_CURRENCY_FORMAT)
			return;
		// The five slots are read from child nodes cca to cce under options/currency, in that
		// order.
		Preferences prefCurrency = uiPrefs.node("options").node("currency");
		Preferences prefCCA = prefCurrency.node("cca");
		Preferences prefCCB = prefCurrency.node("ccb");
		Preferences prefCCC = prefCurrency.node("ccc");
		Preferences prefCCD = prefCurrency.node("ccd");
		Preferences prefCCE = prefCurrency.node("cce");

		readCurrencyFormat(prefCCA, cellCurrencyFormats[0]);
		readCurrencyFormat(prefCCB, cellCurrencyFormats[1]);
		readCurrencyFormat(prefCCC, cellCurrencyFormats[2]);
		readCurrencyFormat(prefCCD, cellCurrencyFormats[3]);
		readCurrencyFormat(prefCCE, cellCurrencyFormats[4]);
	}

	private static void readCurrencyFormat(Preferences prefCC, CellCurrencyFormat currencyFormat) {
		// A missing key gives an empty string, so that part of the currency text is left blank.
		currencyFormat.allPrefix = prefCC.get("all_val_prefix", "");
		currencyFormat.allSuffix = prefCC.get("all_val_suffix", "");
		currencyFormat.negPrefix = prefCC.get("neg_val_prefix", "");
		currencyFormat.negSuffix = prefCC.get("neg_val_suffix", "");
		currencyFormat.separator = prefCC.get("decimal_separator", "");
	}

	/**
	 * Scans every data source column on each call, so each cell read costs one pass over the
	 * columns. The first name match wins.
	 */
	private int getColumnIndex(String column) {
		if (mDataSource != null) {
			int varCount = mDataSource.columnCount();
			for (int i = 0; i < varCount; ++i) {
				ISpssVariable var = mDataSource.getVariable(i);
				if (var != null && var.getName().equals(column)) {
					return i;
				}
			}
		}
		return mVarNameList.indexOf(column);
	}

	private boolean canIncludeVariable(ISpssVariable var) {        
		// With no data source nothing is included, not even MR or pseudo variables.
		if ( var == null || mDataSource == null ) 
			return false;
		
		// allow MR sets to pass through:
		if ( var instanceof SpssMRVariable ) {
			return true; 
		}
		// allow pseudo variables to pass through as well: 
		if ( var instanceof SpssPseudoVariable ) {
			return true; 
		}
		
		// An ordinary variable is included only when the data source puts it in the current
		// variable set.
		return mDataSource.isVariableInCurrentSet(var);
	}

	// Iterator on the data rows
	private class DataRowIterator implements Iterator {
		private int mCurrentRow = 0;
		/**
		 * The same row object is returned by every next call and moved to the new row, so a caller
		 * must finish reading one row before advancing.
		 */
		private TemplateDataRow mRow = new TemplateDataRow();

		public boolean hasNext() {
			return mDataSource != null && mCurrentRow < mDataSource.rowCount();
		}

		public Object next() {
			// Unlike hasNext, this does not test for a null data source.
			if (mCurrentRow >= mDataSource.rowCount()) {
				throw new NoSuchElementException("DataRowIterator.next()");
			}
			mRow.set(mCurrentRow++);
			return mRow;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	private class TemplateDataRow implements Row {
		private int mRowIdx = 0;

		void set(int r) {
			mRowIdx = r;
		}

		/**
		 * Returns NaN for a data-free client, a column outside the current set, an external
		 * caller, an absent cell, a string cell or a missing value. Only a present numeric value
		 * comes back as a number.
		 */
		public double getDouble(String column) throws VisualizationException {
			double result = Double.NaN;
			
			if (DataMgr.getDataMgr().isDataFreeClient()) {
				return result;
			}

			// colIdx is the column index used by the data source and by getCellOBS. A name that is
			// not a data source column falls back to its position in mVarNameList.
			int colIdx = getColumnIndex(column);
			
			if (mDataSource == null || !mDataSource.isVariableInCurrentSet(colIdx)) {
				return result;
			}
			OBS obs = null;
			// When the caller is external the cell is never read, so the result stays NaN.
			if (mDataSource != null && !CommandLine.isExternalCaller()) {
				obs = getCellOBS(colIdx, mRowIdx);
			}
			if (obs == null) {
				return result;
			}
			
			if (obs.isString()) {
				return result;
			} else if (obs.isMissing(mDataSource)) {
				return result;
			}

			result = obs.getNum();
			
			return result;
		}

		public String getString(String column) throws VisualizationException {
			// Returns an empty string in the same no-value cases as getDouble, except that a
			// data-free client gets a localized error message instead.
			String result = "";

			if (DataMgr.getDataMgr().isDataFreeClient()) {
				return CoreResUtil.getString("ERR_DATA_FREE_CLIENT_MSG");
			}

			int colIdx = getColumnIndex(column);
			
			if (mDataSource == null || !mDataSource.isVariableInCurrentSet(colIdx)) {
				return result;
			}
			OBS obs = null;
			if (mDataSource != null && !CommandLine.isExternalCaller()) {
				obs = getCellOBS(colIdx, mRowIdx);
				
			}
			if (obs == null) {
				return result;
			}

			if (obs.isString()) {
				result = obs.getString();
			} else if (obs.isMissing(mDataSource)) {
				// Missing values show the localized missing-observation text, not a number.
				result = SpssTemplateSource.SYSMIS_STRING;
			} else {
				// The label and format lookup goes by column name in the variable map, while the
				// cell was read by column index.
				result = getFormatedString(obs, column);
			}
			
			return result;
		}
	}

	// cell currency format
	private static class CellCurrencyFormat {
		public String allPrefix, allSuffix;
		public String negPrefix, negSuffix;
		public String separator;
	}	
}
