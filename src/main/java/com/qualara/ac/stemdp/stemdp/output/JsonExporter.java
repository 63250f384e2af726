/*
 * Builds one JSON object describing a time-indexed data processing run: the time settings, common,
 * regular, point and layout settings, the output time axis, and the input data model name. The
 * constructor reads everything up front from the parameters and the data range result. It works
 * out the start and end of the time range, clamping any user range to the data, and fills only the
 * point and layout fields that the chosen data-source layout needs. export then writes the
 * sections in a fixed order through the given JsonWriter. exportSetting uses the same conditions
 * as the constructor, so it only writes fields that the constructor filled in.
 */
package com.qualara.ac.stemdp.stemdp.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.settings.BandWidthUnit;
import com.qualara.ac.stemdp.stemdp.settings.CoordinateType;
import com.qualara.ac.stemdp.stemdp.settings.SettingParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.json.JsonWriter;

import java.util.ArrayList;
import java.util.List;

public class JsonExporter {
	/** whether the time range is taken automatically from the data */
	private boolean isAutoCheckTimeField = true; 

	/** standard Start time, the earliest time point in current data */
	private double stdStartTime;

	/** standard End time, the latest time point in current data  */
	private double stdEndTime;

	/** non-standard Start time **/
	private List<Integer> nonStdStartTime = new ArrayList<Integer>();

	/** non-standard End time **/
	private List<Integer> nonStdEndTime = new ArrayList<Integer>();

	/** OFFSET part of cyclical data **/
	private List<Long> cycOffsetList;

	/** number of periods in one cycle **/
	private List<Long> cycPeriodList;

	/** time increment **/
	private int timeIncrement;

	/** inputTime unit **/
	private TimeInterval dateTimeUnit;

	/** number of days in one week **/
	private int numOfDaysPerWeek;

	/** number of hours in one day **/
	private int numOfHoursPerDay;

	/** number of valid points in one day **/
	private int numOfValidPointsPerDay;

	/** start hour in one day **/
	private int startHourOfDay;

	/** start day in one week **/
	private String startDayofWeek;

	/** timeField name **/
	private String timeField;

	/** new cyclic fields **/
	private List<String> cycPeriodField;

	/** name of the new time index field **/
	private String newTimeIndexField;

	/**
	 * Data model name copied from the range result; it is written only inside the innerUsedInfo
	 * section.
	 */
	private String inputDataModel;

	/**
	 * Parsed settings whose input convertor is built in the constructor from the data's min and
	 * max values; exportOutput and exportCycPeriod read their time points from it.
	 */
	private StemdpSettings settings = null;
	/**
	 * Taken from the range result; its toString() becomes the timeFormat value for output that is
	 * not cyclic-period.
	 */
	private VariableStorage storage;

	/** common setting */
	private String regTargetField = ""; /** target name in regular data bundle **/
	private List<String> regCoordinate = null; /** coordinate Field names in regular data bundle **/
	private boolean hasLayoutForRegBundle = false;  /** has layout data in interval data or not **/
	private String dataBundleType = ""; /** dataBundleType **/
	private List<String> regInputList = null; /** input field names in regular data bundle **/
	private List<String> regGeoList = null; /** geo key field names in regular data bundle **/
	private String regDataStream = ""; /** regular data stream name **/
	private String regAreaName = ""; /** final area align field name in regular data bundle **/
	private CoordinateType coordinateType; /** coordinate type **/
	private boolean isHandleMissing;  /** handle missing data or not */

	/** point data **/
	private String pointDataStream;               /** point data stream name **/
	private String pointCoordinate;               /** coordinate Field name in point data bundle **/
	private String pointDtName;                   /** dateTime Field name in point data bundle **/
	private List<String> pointCycField;           /** cyclic fields in point data bundle **/
	private String pointIntensityMeasure;         /** outcome field name or intensity measure in point data bundle **/
	private double pointBandWidth;                /** bandWidth in point data bundle **/
	private BandWidthUnit pointBandWidthUnit;     /** bandWidthUnit in point data bundle **/
	private double pointBandWidthPercent;         /** bandWidthPercent in point data bundle **/
	private String pointFrequency;                /** frequency field name in point data bundle **/

	/** Layout information **/
	private String layoutDataStream;           /** layout data stream name **/
	private List<String> layoutGeoList;        /** geoKey list in layout data bundle **/
	private String layoutPolygon;              /** polygon field name in layout data bundle **/
	private String layoutCentroid;             /** centroid field name in layout data bundle **/
	private String layoutAreaName;             /** area align field name in layout data bundle **/
	private List<String> layoutRegionName;     /** region field names in layout data bundle **/
	private boolean isSingleDataSource = true; /** single data source or not **/
	private boolean isRegularDataBundle;       /** interval dataBundleType is regularData or not **/
	/**
	 * Set to true in the constructor when the layout stream name is null or empty; the layout
	 * section is then neither read nor exported.
	 */
	private boolean isRegPointData = false;    /** interval is regular and point data or not **/
	private String layoutGeoIdName;            /** geo id field name in layout data bundle and the name should be used as output **/


	/**
	 * The order matters: createDateTimeConvertors must run on the parsed settings before any
	 * export, because the output time axis is read from the input convertor it creates.
	 */
	public JsonExporter(Parameters parameters, RangeTimeFieldResult range, boolean singleDataSource) {

		this.isSingleDataSource = singleDataSource;

		SettingParser setParser = new SettingParser(parameters);
		setParser.parseConvertorSettings();
		this.settings = setParser.getSettings();

		settings.createDateTimeConvertors(range.getMinValue(), range.getMaxValue());

		inputDataModel = range.getDataModel();
		
		this.isAutoCheckTimeField = this.settings.isAutoCheckTimeField();

		// A non-standard interval with exactly one cyclic range and more than one increment counts
		// as a single non-standard field; for example, one range with increments 2 qualifies,
		// while two ranges or increments 1 do not.
		boolean isSingleNonStdField = false;
		ConvertorSettings inputConvertorSettings = this.settings.getInputConvertorSettings();
		if(TimeInterval.isNonStdDateTime(inputConvertorSettings.getTimeInterval())) {
			List<CyclicValidRange> cyclicRangeList = inputConvertorSettings.getCyclicRangeList();
			int increments = inputConvertorSettings.getIncrements();
			if(cyclicRangeList.size() == 1 && increments > 1) {
				isSingleNonStdField = true;
			}
		}

		// In the single non-standard case only the non-standard bounds come from the settings;
		// stdStartTime and stdEndTime keep their default of 0.0.
		if(isSingleNonStdField) {
			this.nonStdStartTime = this.settings.getNonStdStartTime();
			this.nonStdEndTime = this.settings.getNonStdEndTime();
		} else if(isAutoCheckTimeField) {
			stdStartTime = range.getMinValue();
            stdEndTime   = range.getMaxValue();
			// Non-standard bounds from the range are cast to int, which truncates toward zero (3.7
			// becomes 3); a null array leaves the list empty.
			double[] nonStartTimeList = range.getOrgiNonStdStartTime();
			if(nonStartTimeList != null) {
				for(int i = 0; i < nonStartTimeList.length; i++) {
					this.nonStdStartTime.add((int) nonStartTimeList[i]);
				}
			}
			double[] nonEndTimeList = range.getOrgiNonStdEndTime();
			if(nonEndTimeList != null) {
				for(int i = 0; i < nonEndTimeList.length; i++) {
					this.nonStdEndTime.add((int) nonEndTimeList[i]);
				}
			}
		} else {
			// A user range is clamped to the data: the later start and the earlier end win. With
			// data 10..120 and settings 5..100, start is 10 (from the data) and end is 100 (from
			// the settings). The checks are not symmetric: a start equal to the data minimum
			// counts as data, and an end equal to the maximum also counts as data, so in both
			// cases the non-standard lists come from the range.
			if(this.settings.getStartTime() <= range.getMinValue()) {
				stdStartTime = range.getMinValue();
				double[] nonStartTimeList = range.getOrgiNonStdStartTime();
				if(nonStartTimeList != null) {
					for(int i = 0; i < nonStartTimeList.length; i++) {
						this.nonStdStartTime.add((int) nonStartTimeList[i]);
					}
				}
			} else {
				this.stdStartTime = this.settings.getStartTime();
				this.nonStdStartTime = this.settings.getNonStdStartTime();
			}
			if(this.settings.getEndTime() < range.getMaxValue()) {
				this.stdEndTime = this.settings.getEndTime();
				this.nonStdEndTime = this.settings.getNonStdEndTime();
			} else {
				this.stdEndTime = range.getMaxValue();
				double[] nonEndTimeList = range.getOrgiNonStdEndTime();
				if(nonEndTimeList != null) {
					for(int i = 0; i < nonEndTimeList.length; i++) {
						this.nonStdEndTime.add((int) nonEndTimeList[i]);
					}
				}
			}
		}

		StemdpParamParser parser = new StemdpParamParser(parameters);
		this.cycOffsetList        = parser.getCycOffsetList();
		this.cycPeriodList        = parser.getCycPeriodList();
		this.timeIncrement        = parser.getTimeIncrement();
		this.dateTimeUnit         = parser.getDateTimeUnit();
		this.numOfDaysPerWeek     = parser.getNumOfDaysPerWeek();
		this.numOfHoursPerDay     = parser.getNumOfHoursPerDay();
		this.numOfValidPointsPerDay = parser.getNumOfValidPointsPerDay();
		this.startHourOfDay       = parser.getStartHourOfDay();
		this.startDayofWeek       = parser.getStartDayOfWeek().toString();
		this.cycPeriodField       = parser.getRegularCycFieldList();
		this.timeField            = parser.getRegularDataTimeFieldName();
		this.newTimeIndexField    = parser.getNewTimeIndexFieldName();
		this.storage              = range.getStorage();

		this.isRegularDataBundle  = parser.isRegularDataBundle();
		this.dataBundleType       = parser.getDataBundleType();
		this.hasLayoutForRegBundle= parser.getRegHasLayoutData();
		this.coordinateType       = parser.getCoordinateType();
		this.isHandleMissing      = parser.isHandleMissRecs();

		this.regDataStream        = parser.getRegularDataStreamName();
		this.regAreaName          = parser.getRegularAreaFieldName();
		this.regTargetField       = parser.getRegularTargetFieldName();
		this.regCoordinate        = parser.getRegularCoordinatesNameList();
		this.regGeoList           = parser.getRegularGeoKeyNameList();
		this.regInputList         = parser.getRegularInputFields();

		// Point fields are read only when the interval data is not a regular bundle with its own
		// layout; exportSetting checks the same condition before calling exportPointSetting.
		if(!this.isSingleDataSource) {
			if(!this.isRegularDataBundle || !this.hasLayoutForRegBundle) {
				this.pointDataStream  = parser.getPointOccDataStreamName();
				this.pointCoordinate  = parser.getPointOccCoordinatesFieldName();
				this.pointDtName      = parser.getPointOccDataTimeFieldName();
				this.pointCycField    = parser.getPointOccCycFieldList();
				this.pointIntensityMeasure = parser.getPointOccIntensityMeasure();
				this.pointBandWidth   = parser.getPointOccBandWidth();
				this.pointBandWidthUnit        = parser.getPointOccBandWidthUnit();
				this.pointBandWidthPercent     = parser.getPointOccBandWidthPercent();
				this.pointFrequency   = parser.getPointOccFrequencyFieldName();
			}

			this.layoutDataStream = parser.getLayoutDataStreamName();
			// A null or empty layout stream name marks interval-plus-point data with no layout, so
			// the layout fields below stay null.
			if(this.layoutDataStream == null || this.layoutDataStream.equals("")) {
				this.isRegPointData = true;
			}
			if(!this.isRegPointData) {
				this.layoutGeoList = parser.getLayoutGeoKeyList();
				this.layoutPolygon = parser.getLayoutPolygonName();
				this.layoutCentroid = parser.getLayoutCentroidFieldName();
				this.layoutAreaName = parser.getLayoutAreaFieldName();
				this.layoutRegionName = parser.getLayoutRegionNameList();
				this.layoutGeoIdName = parser.getLayoutGeoIdFieldName();
			}
		}
	}

	/**
	 * Each section writes a named field into one shared outer object, so the call order sets the
	 * key order: settings, commonSettings, regularSettings, then any pointSettings and
	 * layoutSettings, then output, then innerUsedInfo.
	 */
	public void export(JsonWriter jsonWriter) {
		jsonWriter.openObject();
		exportSetting(jsonWriter); 
		exportOutput(jsonWriter);
		exportInputDataModel(jsonWriter);
		jsonWriter.closeObject();
	}

	/**
	 * With several data sources, a regular bundle with layout writes only layoutSettings; any
	 * other case writes pointSettings, plus layoutSettings unless the layout stream was absent.
	 */
	private void exportSetting(JsonWriter jsonWriter) {
		exportTimeSetting(jsonWriter);
		exportCommonSetting(jsonWriter);
		exportRegularSetting(jsonWriter);
		if(!this.isSingleDataSource){
			if(isRegularDataBundle && this.hasLayoutForRegBundle) {
				exportLayoutSetting(jsonWriter);
			} else {
				exportPointSetting(jsonWriter);
				if(!this.isRegPointData) {
					exportLayoutSetting(jsonWriter);
				}
			}
		}
	}

	private void exportCommonSetting(JsonWriter jsonWriter) {
		jsonWriter.field("commonSettings");
		jsonWriter.openObject();

		jsonWriter.field("dataBundleType", this.dataBundleType);
		jsonWriter.field("hasLayoutForRegDataBundle", this.hasLayoutForRegBundle);
		// coordinateType must be non-null here, because toString() is called on it directly.
		jsonWriter.field("coordinateType", coordinateType.toString());
		jsonWriter.field("isHandleMissRecs", this.isHandleMissing);

		jsonWriter.closeObject();
	}

	private void exportRegularSetting(JsonWriter jsonWriter) {
		jsonWriter.field("regularSettings");
		jsonWriter.openObject();

		jsonWriter.field("dataStream", this.regDataStream);
		jsonWriter.field("targetField", this.regTargetField);
		jsonWriter.field("areaField", this.regAreaName);

		// A null list leaves the key out entirely, while null entries are skipped, so the written
		// array can be shorter than the list; the next two lists follow the same rule.
		if(this.regCoordinate != null) {
			jsonWriter.field("coordinatesFieldList");
			jsonWriter.openArray();

			for(int i = 0; i < this.regCoordinate.size(); i++) {
				if(this.regCoordinate.get(i) != null ) {
					jsonWriter.value(this.regCoordinate.get(i));
				}
			}

			jsonWriter.closeArray();
		}

		if(this.regInputList != null) {
			jsonWriter.field("inputFieldList");
			jsonWriter.openArray();

			for(int i = 0; i < this.regInputList.size(); i++) {
				if(this.regInputList.get(i) != null ) {
					jsonWriter.value(this.regInputList.get(i));
				}
			}

			jsonWriter.closeArray();
		}

		if(this.regGeoList != null) {
			jsonWriter.field("geoKeyList");
			jsonWriter.openArray();

			for(int i = 0; i < this.regGeoList.size(); i++) {
				if(this.regGeoList.get(i) != null ) {
					jsonWriter.value(this.regGeoList.get(i));
				}
			}

			jsonWriter.closeArray();
		}

		jsonWriter.closeObject();
	}

	/**
	 * Called only when the constructor filled the point fields; pointBandWidthUnit must be
	 * non-null because toString() is called on it.
	 */
	private void exportPointSetting(JsonWriter jsonWriter) {
		jsonWriter.field("pointSettings");
		jsonWriter.openObject();

		jsonWriter.field("dataStream", this.pointDataStream);
		jsonWriter.field("coordinatesField", this.pointCoordinate);
		jsonWriter.field("timeField", this.pointDtName);

		if(this.pointCycField != null) {
			jsonWriter.field("cyclicFieldList");
			jsonWriter.openArray();

			for(int i = 0; i < this.pointCycField.size(); i++) {
				if(this.pointCycField.get(i) != null ) {
					jsonWriter.value(this.pointCycField.get(i));
				}
			}

			jsonWriter.closeArray();
		}

		jsonWriter.field("intensityMeasure", this.pointIntensityMeasure);
		jsonWriter.field("bandWidth", this.pointBandWidth);
		jsonWriter.field("bandWidthUnit", this.pointBandWidthUnit.toString());
		jsonWriter.field("bandWidthPercent", this.pointBandWidthPercent);
		jsonWriter.field("frequencyWeightField", this.pointFrequency);

		jsonWriter.closeObject();
	}

	private void exportLayoutSetting(JsonWriter jsonWriter) {
		jsonWriter.field("layoutSettings");
		jsonWriter.openObject();

		jsonWriter.field("dataStream", this.layoutDataStream);

		if(this.layoutGeoList != null) {
			jsonWriter.field("geoKeyList");
			jsonWriter.openArray();

			for(int i = 0; i < this.layoutGeoList.size(); i++) {
				if(this.layoutGeoList.get(i) != null ) {
					jsonWriter.value(this.layoutGeoList.get(i));
				}
			}

			jsonWriter.closeArray();
		}

		jsonWriter.field("polygonField", this.layoutPolygon);
		jsonWriter.field("centroidField", this.layoutCentroid);
		jsonWriter.field("areaField", this.layoutAreaName);

		// Unlike the other lists, region names are written without skipping null entries.
		if(this.layoutRegionName != null) {
			jsonWriter.field("regionNames");
			jsonWriter.openArray();

			for(int i = 0; i < this.layoutRegionName.size(); i++) {
				jsonWriter.value(this.layoutRegionName.get(i));
			}

			jsonWriter.closeArray();
		}

		jsonWriter.field("exportedGeoID", this.layoutGeoIdName);

		jsonWriter.closeObject();
	}

	/**
	 * export time settings
	 */
	private void exportTimeSetting(JsonWriter jsonWriter) {
		// The object is named "settings", but it holds the time settings only; the other setting
		// sections are written as sibling fields of the outer object.
		jsonWriter.field("settings");
		jsonWriter.openObject();

		jsonWriter.field("timeIndexField",      this.newTimeIndexField);
		jsonWriter.field("timeField",           this.timeField);

		// cycPeriodField is read without a null check, so it must be non-null; null entries are
		// skipped.
		jsonWriter.field("cyclicFieldList");
		jsonWriter.openArray();
		for(int i = 0; i < this.cycPeriodField.size(); i++) {
			if(this.cycPeriodField.get(i) != null ) {
				jsonWriter.value(this.cycPeriodField.get(i));
			}
		}
		jsonWriter.closeArray();

		// The interval key and value reach the writer before the UNKNOWN check, so when
		// ACException is thrown the output already holds this partial object.
		jsonWriter.field("inputInterval", dateTimeUnit.toString());
		if(dateTimeUnit.equals(TimeInterval.UNKNOWN)) {
			throw new ACException(Messages.SETTING_NO_TIME_UNIT);
		}
		jsonWriter.field("autoCheckTimeRange", isAutoCheckTimeField);
		// For cyclic-period input this sets the fields themselves to 0, not just the written
		// values, so the zeroed range stays in place for any later call.
		if(dateTimeUnit.equals(TimeInterval.CYCLIC_PERIOD)) {
			stdStartTime = 0;
			stdEndTime   = 0;
		}
		jsonWriter.field("startTime",           stdStartTime);
		jsonWriter.field("endTime",             stdEndTime);
		jsonWriter.field("numOfDaysPerWeek",    numOfDaysPerWeek);
		jsonWriter.field("startDayOfWeek",      startDayofWeek);
		jsonWriter.field("numOfHoursPerDay",    numOfHoursPerDay);
		// The count of valid points per day is written only for hourly input; every other unit
		// leaves the key out.
		if(dateTimeUnit.equals(TimeInterval.HOUR)) {
			jsonWriter.field("numOfValidPointsPerDay", numOfValidPointsPerDay);
		}
		jsonWriter.field("startHourOfDay",      startHourOfDay);
		jsonWriter.field("timeIncrement",       timeIncrement);


		/* NonStdStartTime */
		jsonWriter.field("nonStdStartTime");
		// A null list still produces an empty array, so nonStdStartTime, nonStdEndTime,
		// cycPeriodList and cycOffsetList are always present, unlike the optional lists in the
		// other sections.
		jsonWriter.openArray();
		if(nonStdStartTime != null) {
			for(int i = 0; i < nonStdStartTime.size(); i++) {
				jsonWriter.value(nonStdStartTime.get(i));
			}
		}

		jsonWriter.closeArray();

		/* NonStdEndTime */
		jsonWriter.field("nonStdEndTime");
		jsonWriter.openArray();
		if(nonStdEndTime != null) {
			for(int i = 0; i < nonStdEndTime.size(); i++) {
				jsonWriter.value(nonStdEndTime.get(i));
			}
		}

		jsonWriter.closeArray();

		/* Cycl Period List */
		jsonWriter.field("cycPeriodList");
		jsonWriter.openArray();
		if(cycPeriodList != null){
			for(int i = 0; i < cycPeriodList.size(); i++) {
				jsonWriter.value(cycPeriodList.get(i));
			}
		}

		jsonWriter.closeArray();

		/* Cycl Offset List */
		jsonWriter.field("cycOffsetList");
		jsonWriter.openArray();
		if(cycOffsetList != null) {
			for(int i = 0; i < cycOffsetList.size(); i++) {
				jsonWriter.value(cycOffsetList.get(i));
			}
		}

		jsonWriter.closeArray();

		jsonWriter.closeObject();
	}

	/**
	 * Output part, include cyclic field, timeField and times.
	 */
	private void exportOutput(JsonWriter jsonWriter) {
		jsonWriter.field("output");
		jsonWriter.openObject();
		// Which keys are written depends on the parser's dateTimeUnit: cyclic-period output lists
		// the cyclic fields and has no timeField.
		if(dateTimeUnit.equals(TimeInterval.CYCLIC_PERIOD)) {
			jsonWriter.field("cyclicFieldList");
			jsonWriter.openArray();

			for(int i = 0; i < this.cycPeriodField.size(); i++) {
				if(this.cycPeriodField.get(i) != null ) {
					jsonWriter.value(this.cycPeriodField.get(i));
				}
			}

			jsonWriter.closeArray();
			//cyclic period output has no time field
		} else {
			jsonWriter.field("timeField", timeField);
		}

		// The time axis is chosen from the settings' own date-time unit, a separate value from the
		// parser's dateTimeUnit used above.
		if(settings.getDateTimeUnit().equals(TimeInterval.CYCLIC_PERIOD)) {
			jsonWriter.field("timeFormat", TimeInterval.CYCLIC_PERIOD.toString());
			exportCycPeriod(jsonWriter, settings);
		} else {
			// For other units, timeVariable is a flat array with one mapped time for each index
			// from 0 to numOfPoints minus 1, taken from the input convertor built in the
			// constructor.
			jsonWriter.field("timeFormat", storage.toString());
			jsonWriter.field("timeVariable");
			jsonWriter.openArray();
			for(int i = 0; i < settings.getInputConvertor().getNumOfPoints(); i++) {
				double time = settings.getInputConvertor().mapIndex2Time(i);
				jsonWriter.value(time);
			}
			jsonWriter.closeArray();
		}

		jsonWriter.closeObject();
	}

	private void exportCycPeriod(JsonWriter writer, StemdpSettings settings) {
		// Each encoded time point is decoded into one value per cyclic range. The values are then
		// turned into one column per cyclic field. Example: with 3 points and 2 ranges, decoding
		// gives [d0,h0], [d1,h1], [d2,h2], and these are written as field0: [d0,d1,d2] and field1:
		// [h0,h1,h2].
		CyclicsEncoder cyclicEncoders = new CyclicsEncoder( settings.getInputConvertorSettings().getCyclicRangeList());
		List<List<Integer>> cycValueList = new ArrayList<List<Integer>>();
		int remainedCycs = settings.getInputConvertorSettings().getCyclicRangeList().size();
		for(int i = 0; i < remainedCycs; i++ ) {
			// One list per cyclic range, each pre-sized to the number of points, because every
			// point adds exactly one value to each list.
			cycValueList.add(new ArrayList<Integer>(settings.getInputConvertor().getNumOfPoints()));
		}
		for(int i = 0; i < settings.getInputConvertor().getNumOfPoints(); i++) {
			double encTime = settings.getInputConvertor().mapIndex2Time(i);
			double[] cyclics = cyclicEncoders.decode(encTime);
			for(int j = 0; j < remainedCycs; j++) {
				// Decoded values are cast to int and truncated toward zero; index j matches the
				// order of the cyclic range list.
				cycValueList.get(j).add((int)cyclics[j]);
			}
		}

		writer.field("timeVariable");
		writer.openObject();

		for(int i = 0; i < remainedCycs; i++) {
			List<Integer> valList = cycValueList.get(i);
			// Column names come from cycPeriodField by the same index, so that list must follow
			// the order of the cyclic ranges and hold at least as many names as there are ranges.
			writer.field(this.cycPeriodField.get(i));
			writer.openArray();
			for(int j = 0; j < valList.size(); j++) {
				writer.value(valList.get(j));
			}
			writer.closeArray();
		}

		writer.closeObject();
	}


	/**
	 * Written last, as its own object; it holds only the data model name taken from the range
	 * result in the constructor.
	 */
	private void exportInputDataModel(JsonWriter jsonWriter) {
		jsonWriter.field("innerUsedInfo");
		jsonWriter.openObject();
		jsonWriter.field("inputDataModel", inputDataModel);
		jsonWriter.closeObject();
	}
}
