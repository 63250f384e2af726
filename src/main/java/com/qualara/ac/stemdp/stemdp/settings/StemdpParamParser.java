/*
 * Reads a job's settings from a Parameters object and hands them out as typed Java values for
 * regular, point-occurrence and layout data bundles. The constructor reads the bundle type first
 * and then checks the three nested structs. It throws ACException when a struct that the bundle
 * type requires is missing. Each later struct getter fetches its struct again through the same
 * checking methods, so a missing struct can surface on any such call. Top-level scalar settings
 * fall back to fixed defaults when absent. Most list getters return a fresh LinkedList with empty
 * or rejected names dropped.
 */
package com.qualara.ac.stemdp.stemdp.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.base.StemdpUtils;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps only what the constructor derives from the given Parameters; apart from getDataBundleType,
 * every getter reads straight from those Parameters at call time.
 */
public class StemdpParamParser {
	/**
	 * Wraps the same Parameters and serves the top-level lookups by name: jobName, dataBundleType
	 * and hasLayoutForRegDataBundle.
	 */
	private ParamParser paraParser;
	private Parameters parameters;
	/**
	 * Cached at construction and returned by getDataBundleType; the struct checks compare against
	 * it, so it must be set before they run.
	 */
	private String dataBundleType;
	/**
	 * The three struct fields are assigned inside their private getters as well as by the
	 * constructor, so each public getter call overwrites them with freshly fetched values.
	 */
	private StructParamValue regularData;
	private StructParamValue layoutData;
	private StructParamValue pointOccrData;
	
	/**
	 * Order matters: dataBundleType must be read before getPointOccData and getLayoutData, because
	 * both compare against it. Regular data is checked for every bundle type, so a
	 * point-occurrence job also fails here without a regularData struct.
	 */
	public StemdpParamParser(Parameters parameters) {
		this.parameters = parameters;
		this.paraParser = ParamParser.getParser(parameters);
		this.dataBundleType = paraParser.getString("dataBundleType");
		this.pointOccrData = getPointOccData();
		this.regularData = getRegularData();
		this.layoutData = getLayoutData();
	}
	
	public String getJobName(){
		return paraParser.getString("jobName");
	}
	
	public String getDataBundleType(){
		return this.dataBundleType;
	}
	
	/**
	 * Reads the parameter again instead of using the cached field, and compares it with the enum
	 * constant's name, so "REGULAR" matches only in exactly that case.
	 */
	public boolean isRegularDataBundle(){
		return paraParser.getString("dataBundleType").equals(DataBundleType.REGULAR.name());
	}
	
	/**
	 * getLayoutData reads this flag to decide whether missing layout data is an error.
	 */
	public boolean getRegHasLayoutData(){
		return paraParser.getBool("hasLayoutForRegDataBundle");
	}
	
	/**
	 * A missing parameter and a parameter with a null value are treated alike. Only a
	 * POINT_OCCURRENCE bundle makes absence an error; for other bundle types this returns null, so
	 * the point-occurrence getters below depend on the struct being present.
	 */
	private StructParamValue getPointOccData() {
		Parameter pointOccParam = parameters.getParameter("pointOccData");
		pointOccrData = pointOccParam == null ? null : (StructParamValue) pointOccParam.getValue();
		if (dataBundleType.equals(DataBundleType.POINT_OCCURRENCE.name()) && pointOccrData == null) {
			throw new ACException(Messages.SETTING_NO_POINT_OCC_DATA);
		}
		return pointOccrData;
	}
	
	/**
	 * Required for every bundle type: a null struct value raises SETTING_NO_REGULAR_DATA.
	 */
	private StructParamValue getRegularData() {
		regularData = (StructParamValue) parameters.getParameter("regularData").getValue();
		if (regularData == null) {
			throw new ACException(Messages.SETTING_NO_REGULAR_DATA);
		}
		return regularData;
	}
	
	/**
	 * Missing layout data raises SETTING_NO_SPATIAL_DATA for a POINT_OCCURRENCE bundle, and
	 * otherwise whenever hasLayoutForRegDataBundle is true; that flag is read for any bundle type,
	 * not just regular ones.
	 */
	private StructParamValue getLayoutData() {
		Parameter layoutParam = parameters.getParameter("layoutData");
		layoutData = layoutParam == null ? null : (StructParamValue) layoutParam.getValue();
		if (layoutData == null) {
			// layout data is required for point occurrence bundles and for regular bundles that declare a layout
			if (dataBundleType.equals(DataBundleType.POINT_OCCURRENCE.name()) ) {
				throw new ACException(Messages.SETTING_NO_SPATIAL_DATA);
			} 
			if (getRegHasLayoutData()) {
				throw new ACException(Messages.SETTING_NO_SPATIAL_DATA);
			}
		}
		return layoutData;
	}
	/**
	 * Checks the struct again through getRegularData, then converts each raw list element with
	 * toString and skips empty names, so ["hour", "", "day"] yields ["hour", "day"]. Returns an
	 * empty list when the entry or its value is absent.
	 */
	public List<String> getRegularCycFieldList(){
		StructParamValue regularData = getRegularData();
		List<String> cycFieldList = new LinkedList<>();
		Parameter par = regularData.get("cyclicFieldList");
		if (par != null) {
			ListParamValue listValue = (ListParamValue) par.getValue();
			if (listValue != null) {
				for (Object obj : listValue.getRawValue()) {
					String name = obj.toString();
					if (!name.isEmpty()) {
						cycFieldList.add(name);
					}
				}
			}
		}
		return cycFieldList; 
	}
	
	/**
	 * Returns null, rather than throwing, when the dataStream entry or its value is missing.
	 */
	public String getPointOccDataStreamName() {
		StructParamValue pointOccData = getPointOccData();
		Parameter par = pointOccData.get("dataStream");
		if (par != null) {
			StringParamValue stringValue = (StringParamValue) par.getValue();
			if (stringValue != null) {
				return (String) stringValue.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Applies the same toString and empty-name filtering as getRegularCycFieldList to the
	 * point-occurrence struct.
	 */
	public List<String> getPointOccCycFieldList(){
		StructParamValue pointOccData = getPointOccData();
		Parameter par = pointOccData.get("cyclicFieldList");
		List<String> cycFieldList = new LinkedList<>();
		if (par != null) {
			ListParamValue listValue = (ListParamValue) par.getValue();
			if (listValue != null) {
				for (Object obj : listValue.getRawValue()) {
					String name = obj.toString();
					if (!name.isEmpty()) {
						cycFieldList.add(name);
					}
				}
			}
		}
		return cycFieldList; 
	}
	
	/**
	 * As in the other single-name getters, null means only that the entry is absent; a present
	 * entry is read as a StringParamValue.
	 */
	public String getPointOccCoordinatesFieldName(){
		StructParamValue pointOccData = getPointOccData();
		Parameter param = pointOccData.get("coordinatesField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	public String getPointOccDataTimeFieldName() {
		StructParamValue pointOccData = getPointOccData();
		Parameter param = pointOccData.get("timeField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	public String getPointOccFrequencyFieldName() {
		StructParamValue pointOccData = getPointOccData();
		Parameter param = pointOccData.get("frequencyWeightField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	public String getLayoutDataStreamName() {
		StructParamValue layoutData = getLayoutData();
		Parameter param = layoutData.get("dataStream");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	/**
	 * Returns -1 when bandWidth is not set, so a negative result tells the caller that no width
	 * was given; getPointOccBandWidthPercent uses the same default.
	 */
	public double getPointOccBandWidth() {
		StructParamValue pointOccData = getPointOccData();
		Parameter param = pointOccData.get("bandWidth");
		if (param == null) {
			return -1;
		}
		return (Double) ((RealParamValue) param.getValue()).getValue();
	}
	
	public double getPointOccBandWidthPercent() {
		StructParamValue pointOccData = getPointOccData();
		Parameter param = pointOccData.get("bandWidthPercent");
		if (param == null) {
			return -1;
		}
		return (Double) ((RealParamValue) param.getValue()).getValue();
	}
	
	/**
	 * Maps the stored string through BandWidthUnit.getEnum; an absent entry gives null.
	 */
	public BandWidthUnit getPointOccBandWidthUnit() {
		StructParamValue pointOccData = getPointOccData();
		Parameter param = pointOccData.get("bandWidthUnit");
		if (param == null) {
			return null;
		}
		return BandWidthUnit.getEnum((String) ((StringParamValue) param.getValue()).getValue());
	}
	
	public String getLayoutPolygonName() {
		StructParamValue layoutData = getLayoutData();
		Parameter param = layoutData.get("polygonField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	/**
	 * Unlike the cyclic-field lists, elements are cast straight to String and filtered with
	 * StemdpUtils.isValidString instead of an isEmpty check.
	 */
	public List<String> getLayoutGeoKeyList() {
		StructParamValue layoutData = getLayoutData();
		List<String> keys = new LinkedList<String>();
		Parameter param = layoutData.get("geoKeyList");
		if (param != null) {
			ListParamValue listValue = (ListParamValue) param.getValue();
			for (Object obj : listValue.getRawValue()) {
				String key = (String) obj;
				if (StemdpUtils.isValidString(key)) {
					keys.add(key);
				}
			}
		}
		return keys;
	}
	
	public String getLayoutAreaFieldName() {
		StructParamValue layoutData = getLayoutData();
		Parameter param = layoutData.get("areaField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	public String getLayoutGeoIdFieldName() {
		StructParamValue layoutData = getLayoutData();
		Parameter param = layoutData.get("exportedGeoID");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	
	public String getLayoutCentroidFieldName() {
		StructParamValue layoutData = getLayoutData();
		Parameter param = layoutData.get("centroidField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	
	/**
	 * Reads the same inputFieldList entry as getRegularInputFieldNameList, but through the raw
	 * values and toString instead of iterating StringParamValue elements.
	 */
	public List<String> getRegularInputFields() {
		StructParamValue regularData = getRegularData();
		List<String> inputFields = new LinkedList<String>();
		Parameter param = regularData.get("inputFieldList");
		if (param != null) {
			ListParamValue listValue = (ListParamValue) param.getValue();
			for (Object obj : listValue.getRawValue()) {
				String name = obj.toString();
				if (!name.isEmpty()) {
					inputFields.add(name);
				}
			}
		}
		return inputFields;
	}
	
	
	public String getRegularAreaFieldName() {
		StructParamValue regularData = getRegularData();
		Parameter param = regularData.get("areaField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	public String getRegularTargetFieldName() {
		StructParamValue regularData = getRegularData();
		Parameter target = regularData.get("targetField");
		if (target == null) {
			return null;
		}
		return (String) ((StringParamValue) target.getValue()).getValue();
	}
	
	public String getRegularDataStreamName() {
		StructParamValue regularData = getRegularData();
		Parameter param = regularData.get("dataStream");
		if (param != null) {
			return (String) ((StringParamValue) param.getValue()).getValue();
		}
		return null;
	}
	
	
	/**
	 * Looks up regionNames a second time through layoutData.get, casts each element to
	 * StringParamValue and drops names that StemdpUtils.isValidString rejects.
	 */
	public List<String> getLayoutRegionNameList(){
		StructParamValue layoutData = getLayoutData();
		List<String> nameList = new LinkedList<>();
		Parameter param = layoutData.get("regionNames");
		if (param != null) {
			ListParamValue inputValue = (ListParamValue) layoutData.get("regionNames").getValue();
			if (inputValue != null) {
				Iterator<ParamValue> inputIter = inputValue.iterator();
				while (inputIter.hasNext()) {
					String name = (String) ((StringParamValue) inputIter.next()).getValue();
					if (StemdpUtils.isValidString(name)) {
						nameList.add(name);
					}
				}
			}
		}
		return nameList;
	}
	
	public String getRegularDataTimeFieldName() {
		StructParamValue regularData = getRegularData();
		Parameter param = regularData.get("timeField");
		if (param == null) {
			return null;
		}
		return (String) ((StringParamValue) param.getValue()).getValue();
	}
	
	
	/**
	 * Uses the same iterate-and-filter steps as getLayoutRegionNameList, applied to the regular
	 * struct's geoKeyList.
	 */
	public List<String> getRegularGeoKeyNameList(){
		StructParamValue regularData = getRegularData();
		List<String> nameList = new LinkedList<>();
		Parameter param = regularData.get("geoKeyList");
		if (param != null) {
			ListParamValue inputValue = (ListParamValue) param.getValue();
			if (inputValue != null) {
				Iterator<ParamValue> inputIter = inputValue.iterator();
				while (inputIter.hasNext()) {
					String name = (String) ((StringParamValue) inputIter.next()).getValue();
					if (StemdpUtils.isValidString(name)) {
						nameList.add(name);
					}
				}
			}
		}
		return nameList;
	}
	
	/**
	 * Unlike the other list getters, an absent coordinatesFieldList gives null rather than an
	 * empty list, so callers must tell the two apart; a present entry whose value is null still
	 * gives an empty list.
	 */
	public List<String> getRegularCoordinatesNameList(){
		StructParamValue regularData = getRegularData();
		List<String> nameList = new LinkedList<>();
		Parameter coordinatesParam = regularData.get("coordinatesFieldList");
		if (coordinatesParam == null)
			return null;
		ListParamValue inputValue = (ListParamValue) coordinatesParam.getValue();
		if (inputValue != null) {
			Iterator<ParamValue> inputIter = inputValue.iterator();
			while (inputIter.hasNext()) {
				String name = (String) ((StringParamValue) inputIter.next()).getValue();
				if (!name.isEmpty()) {
					nameList.add(name);
				}
			}
		}
		return nameList;
	}
	
	public List<String> getRegularInputFieldNameList(){
		StructParamValue regularData = getRegularData();
		List<String> nameList = new LinkedList<>();
		Parameter param = regularData.get("inputFieldList");
		if (param != null) {
			ListParamValue inputValue = (ListParamValue) param.getValue();
			if (inputValue != null) {
				Iterator<ParamValue> inputIter = inputValue.iterator();
				while (inputIter.hasNext()) {
					String name = (String) ((StringParamValue) inputIter.next()).getValue();
					if (!name.isEmpty()) {
						nameList.add(name);
					}
				}
			}
		}
		return nameList;
	}
	
	public String getPointOccIntensityMeasure() {
		StructParamValue pointData = getPointOccData();
		Parameter par = pointData.get("intensityMeasure");
		if (par != null) {
			StringParamValue intensityMeasure = (StringParamValue) par.getValue();
			return (String)intensityMeasure.getValue();
		}
		return null;
	}
	
	/**
	 * newFields is an optional top-level struct: the parameter, its value or the timeIndexField
	 * entry being absent all yield null.
	 */
	public String getNewTimeIndexFieldName() {
		Parameter param = parameters.getParameter("newFields");
		if (param == null) {
			return null;
		}
		StructParamValue newFields = (StructParamValue) param.getValue();
		if (newFields == null) {
			return null;
		}
		Parameter par = newFields.get("timeIndexField");
		if (par == null) {
			return null;
		}
		return (String) ((StringParamValue) par.getValue()).getValue();
	}
	
	/**
	 * Returns null when newFields or its value is absent, but an empty list when
	 * coordinatesFieldList holds a null value.
	 */
	public List<String> getNewCoordinatesFieldName() {
		List<String> nameList = new LinkedList<>();
		Parameter param = parameters.getParameter("newFields");
		if (param == null) {
			return null;
		}
		StructParamValue newFields = (StructParamValue) param.getValue();
		if (newFields == null) {
			return null;
		}
		ListParamValue Coordinates = (ListParamValue) newFields.get("coordinatesFieldList").getValue();
		if (Coordinates != null) {
			Iterator<ParamValue> inputIter = Coordinates.iterator();
			while (inputIter.hasNext()) {
				String name = (String) ((StringParamValue) inputIter.next()).getValue();
				if (!name.isEmpty()) {
					nameList.add(name);
				}
			}
		}
		return nameList;
	}
	
	public String getNewAreaFieldName() {
		Parameter param = parameters.getParameter("newFields");
		if (param == null) {
			return null;
		}
		StructParamValue newFields = (StructParamValue) param.getValue();
		if (newFields == null) {
			return null;
		}
		Parameter par = newFields.get("areaField");
		if (par == null) {
			return null;
		}
		return (String) ((StringParamValue) par.getValue()).getValue();
	}
	
	public String getNewTargetFieldName() {
		Parameter param = parameters.getParameter("newFields");
		if (param == null) {
			return null;
		}
		StructParamValue newFields = (StructParamValue) param.getValue();
		if (newFields == null) {
			return null;
		}
		Parameter par = newFields.get("targetField");
		if (par == null) {
			return null;
		}
		return (String) ((StringParamValue) par.getValue()).getValue();
	}
	
	/**
	 * Defaults to true, so input fields are range-checked unless the parameter is given.
	 */
	public boolean isCheckInputFieldsRange() {
		Parameter param = parameters.getParameter("checkInputFieldsRange");
		if (param == null) {
			return true;
		}
		return (boolean) ((BoolParamValue) param.getValue()).getValue();
	}
	
	/**
	 * Integer parameters hold Long values that are narrowed with intValue: a stored 5 becomes 5,
	 * while 4294967301 (2^32 + 5) keeps only its low 32 bits and also becomes 5. An absent
	 * timeIncrement gives 0.
	 */
	public int getTimeIncrement() {
		Parameter param = parameters.getParameter("timeIncrement");
		if (param == null) {
			return 0;
		}
		return ((Long) ((IntParamValue) param.getValue()).getValue()).intValue();
	}
	
	/**
	 * Required: an absent inputInterval and one that maps to TimeInterval.UNKNOWN both raise
	 * SETTING_NO_TIME_UNIT.
	 */
	public TimeInterval getDateTimeUnit() {
		Parameter param = parameters.getParameter("inputInterval");
		if (param == null) {
			throw new ACException(Messages.SETTING_NO_TIME_UNIT);
		}
		TimeInterval ret = TimeInterval.valueOf((String) ((StringParamValue) param.getValue()).getValue());
		if (ret.equals(TimeInterval.UNKNOWN)) {
			throw new ACException(Messages.SETTING_NO_TIME_UNIT);
		}
		return ret;
	}
	
	/**
	 * Returns 0 when unset; the per-day counts and the start hour below use the same default and
	 * the same Long-to-int narrowing.
	 */
	public int getNumOfDaysPerWeek() {
		Parameter param = parameters.getParameter("numOfDaysPerWeek");
		if (param == null) {
			return 0;
		}
		return ((Long) ((IntParamValue) param.getValue()).getValue()).intValue();
	}
	
	public int getNumOfValidPointsPerDay() {
		Parameter param = parameters.getParameter("numOfValidPointsPerDay");
		if (param == null) {
			return 0;
		}
		return ((Long) ((IntParamValue) param.getValue()).getValue()).intValue();
	}
	
	public int getNumOfHoursPerDay() {
		Parameter param = parameters.getParameter("numOfHoursPerDay");
		if (param == null) {
			return 0;
		}
		return ((Long) ((IntParamValue) param.getValue()).getValue()).intValue();
	}
	
	public int getStartHourOfDay() {
		Parameter param = parameters.getParameter("startHourOfDay");
		if (param == null) {
			return 0;
		}
		return ((Long) ((IntParamValue) param.getValue()).getValue()).intValue();
	}
	
	/**
	 * Defaults to SUNDAY; a set value must match the name of a DayOfWeek constant as passed to
	 * valueOf.
	 */
	public DayOfWeek getStartDayOfWeek() {
		Parameter param = parameters.getParameter("startDayOfWeek");
		if (param == null) {
			return DayOfWeek.SUNDAY;
		}
		return DayOfWeek.valueOf((String) ((StringParamValue) param.getValue()).getValue());
	}
	
	/**
	 * Each element must be an IntParamValue holding a Long, and the list keeps the parameter's
	 * order. A missing parameter or a null value gives an empty list, never null.
	 */
	public List<Long> getNonStdStartTime() {
		List<Long> retList = new LinkedList<>();
		Parameter param = parameters.getParameter("nonStdStartTime");
		if (param == null) {
			return retList;
		}
		ListParamValue nonStdStartTime = (ListParamValue) param.getValue();
		if (nonStdStartTime != null) {
			Iterator<ParamValue> inputIter = nonStdStartTime.iterator();
			while (inputIter.hasNext()) {
				Long startTime = (Long) ((IntParamValue) inputIter.next()).getValue();
				retList.add(startTime);
			}
		}
		return retList;
	}
	
	/**
	 * Built the same way as getNonStdStartTime; the two lists are read independently, and nothing
	 * here pairs them or compares their lengths.
	 */
	public List<Long> getNonStdEndTime() {
		List<Long> retList = new LinkedList<>();
		Parameter param = parameters.getParameter("nonStdEndTime");
		if (param == null) {
			return retList;
		}
		ListParamValue nonStdStartTime = (ListParamValue) param.getValue();
		if (nonStdStartTime != null) {
			Iterator<ParamValue> inputIter = nonStdStartTime.iterator();
			while (inputIter.hasNext()) {
				Long endTime = (Long) ((IntParamValue) inputIter.next()).getValue();
				retList.add(endTime);
			}
		}
		return retList;
	}
	
	/**
	 * The period list and the offset list below follow the same pattern and are likewise read
	 * independently of each other.
	 */
	public List<Long> getCycPeriodList() {
		List<Long> retList = new LinkedList<>();
		Parameter param = parameters.getParameter("cycPeriodList");
		if (param == null) {
			return retList;
		}
		ListParamValue nonStdStartTime = (ListParamValue) param.getValue();
		if (nonStdStartTime != null) {
			Iterator<ParamValue> inputIter = nonStdStartTime.iterator();
			while (inputIter.hasNext()) {
				Long cycPeriod = (Long) ((IntParamValue) inputIter.next()).getValue();
				retList.add(cycPeriod);
			}
		}
		return retList;
	}
	
	public List<Long> getCycOffsetList() {
		List<Long> retList = new LinkedList<>();
		Parameter param = parameters.getParameter("cycOffsetList");
		if (param == null) {
			return retList;
		}
		ListParamValue nonStdStartTime = (ListParamValue) param.getValue();
		if (nonStdStartTime != null) {
			Iterator<ParamValue> inputIter = nonStdStartTime.iterator();
			while (inputIter.hasNext()) {
				Long cycOffset = (Long) ((IntParamValue) inputIter.next()).getValue();
				retList.add(cycOffset);
			}
		}
		return retList;
	}
	
	/**
	 * 0 stands for an unset actual start time; getActualEndTime uses the same default.
	 */
	public long getActualStartTime() {
		Parameter param = parameters.getParameter("actStartTime");
		if (param == null) {
			return 0l;
		}
		return ((IntParamValue) param.getValue()).getRawValue();
	}
	
	public long getActualEndTime() {
		Parameter param = parameters.getParameter("actEndTime");
		if (param == null) {
			return 0l;
		}
		return ((IntParamValue) param.getValue()).getRawValue();
	}
	
	/**
	 * Defaults to false, so missing records are handled only when the parameter is set.
	 */
	public boolean isHandleMissRecs() {
		Parameter param = parameters.getParameter("isHandleMissRecs");
		if (param == null) {
			return false;
		}
		return (boolean) ((BoolParamValue) param.getValue()).getValue();
	}
	
	/**
	 * Defaults to TWO_D when coordinateType is absent; a set value must name a CoordinateType
	 * constant exactly.
	 */
	public CoordinateType getCoordinateType() {
		Parameter param = parameters.getParameter("coordinateType");
		if (param == null) {
			return CoordinateType.TWO_D;
		}
		return CoordinateType.valueOf((String) ((StringParamValue) param.getValue()).getValue());
	}

}
