/*
 * Turns the analytic's Parameters into a StemdpSettings object, resolving field names to VarList
 * indexes and rejecting bad combinations with ACException. parse reads the bundle type to decide
 * which parameter structs to load. It then builds the date/time convertor settings, because the
 * time-field checks read them. Next it parses the single data set chosen by DataSetType, then the
 * new output field names and a few flags. parseAndvalidate runs parse and then cross-checks
 * streams, geo keys, coordinate counts and name clashes, using fieldsNameSet, which the data-set
 * parsers fill during the same call.
 */
package com.qualara.ac.stemdp.stemdp.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.base.StemdpUtils;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Structure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SettingParser {
	
	/**
	 * Picks which data set one parse call reads; OTHER reads none in either bundle, and
	 * POINT_OCCURRENCE_DATA reads nothing in a regular bundle, because parseRegularDataBundle only
	 * dispatches REGULAR_DATA and LAYOUT_DATA.
	 */
	public enum DataSetType{
		REGULAR_DATA,
		LAYOUT_DATA,
		POINT_OCCURRENCE_DATA,
		OTHER
	}
	/**
	 * True only when built with a VarList and DataModel; it gates the point-occurrence coordinate
	 * check and the regular coordinate-count check in parseAndvalidate.
	 */
	private boolean validateWithVarList = false;
	private VarList varList;
	private DataModel dataModel;
	private Fields fields;
	private Parameters parameters; 
	private ParamParser parser;
	private StemdpSettings settings = new StemdpSettings();
	/**
	 * These four struct holders stay null until parse loads them; which ones are set depends on
	 * the bundle type, and newFieldsData only when a newFields parameter exists.
	 */
	private StructParamValue regularData = null;
	private StructParamValue layoutData = null;
	private StructParamValue pointOccData = null;
	private StructParamValue newFieldsData = null;
	/**
	 * Names of existing fields used as cyclic, geo key or input fields, cleared at the start of
	 * each data-set parse; parseAndvalidate adds the new output names to it so a new name equal to
	 * any of them, or to another new name, is rejected.
	 */
	private Set<String> fieldsNameSet = new HashSet<String>();
	/**
	 * The new output names below are filled by parseNewField and stay null when there is no
	 * newFields parameter.
	 */
	private String newTargetName = null;
	private String newTimeIndexName = null;
	private String newAreaName = null;
	private List<String> newCoordinatesFieldNames = new LinkedList<String>();
	protected ConvertorSettings inputConvertorSettings;	
	protected DateTimeConvertor inputConvertor;
	
	
	protected ValuesSelectSettings valuesSelectSettings = new ValuesSelectSettings();	
	/**
	 * Filled only for the CYCLIC_PERIOD interval; parseDataTimeFields compares their sizes with
	 * the cyclic field count, so parseConvertorSettings must run before any data set is parsed,
	 * otherwise they are still the empty lists created here.
	 */
	protected List<Integer> cycPeriodList = new ArrayList<Integer>();	
	protected List<Integer> cycOffsetList = new ArrayList<Integer>();
	
	/**
	 * Leaves dataModel and fields null and uses a fresh VarList, so only the three-argument
	 * constructor supplies the field metadata that the LIST-structure checks read.
	 */
	public SettingParser(Parameters parameters){
		varList = new VarList();
		this.parameters = parameters;
		parser = ParamParser.getParser(parameters);	
		validateWithVarList = false;
	}
	
	public StemdpSettings getSettings() {
		return settings;
	}

	/**
	 * dataModel must be non-null here, since its fields are read at once and kept for every
	 * structure check.
	 */
	public SettingParser(VarList varList, Parameters parameters, DataModel dataModel){
		this.varList = varList;
		this.dataModel = dataModel;
		this.fields = this.dataModel.getFields();
		this.parameters = parameters;
		parser = ParamParser.getParser(parameters);	
		validateWithVarList = true;
	}	
	
	/**
	 * The REGULAR branch needs regularData and takes layoutData only if present; the
	 * POINT_OCCURRENCE branch needs regularData, pointOccData and layoutData. Any other bundle
	 * string leaves the type null but still falls through to the point-occurrence path below.
	 */
	public StemdpSettings parse(DataSetType type){		
		String dataBundleType = parser.getString("dataBundleType");
		if(dataBundleType == null || dataBundleType.equals(DataBundleType.REGULAR.name())){
			settings.setDataBundleType(DataBundleType.REGULAR);
			regularData = (StructParamValue)parameters.getParameter("regularData").getValue();	
			Parameter layoutParam = parameters.getParameter("layoutData");
			layoutData = layoutParam == null ? null : (StructParamValue)layoutParam.getValue();	
			boolean hasLayoutData = parser.getBool("hasLayoutForRegDataBundle");
			settings.setHasLayoutData(hasLayoutData);			
		} else if(dataBundleType.equals(DataBundleType.POINT_OCCURRENCE.name())) {
			settings.setDataBundleType(DataBundleType.POINT_OCCURRENCE);
			regularData = (StructParamValue)parameters.getParameter("regularData").getValue();	
			pointOccData = (StructParamValue)parameters.getParameter("pointOccData").getValue();	
			layoutData = (StructParamValue)parameters.getParameter("layoutData").getValue();	
		} else {
			settings.setDataBundleType(null);
		}
		// Runs before the data sets are parsed because parseDataTimeFields reads
		// inputConvertorSettings and the cyclic period and offset lists that this call fills.
		parseConvertorSettings();
		if(dataBundleType == null || dataBundleType.equals(DataBundleType.REGULAR.name())){
			parseRegularDataBundle(type);
		}else{
			parsePointOccDataBundle(type);
		}		
		parseNewField();
		// A missing coordinateType means TWO_D; a value matching neither constant leaves whatever
		// coordinate type the settings already hold.
		String coordinateType  = parser.getString("coordinateType");
		if (coordinateType == null) {
			settings.setCoordinateType(CoordinateType.TWO_D);
		}else {
			if (coordinateType.equals(CoordinateType.THREE_D.toString())) {
				settings.setCoordinateType(CoordinateType.THREE_D);
			}else if(coordinateType.equals(CoordinateType.TWO_D.toString())) {
				settings.setCoordinateType(CoordinateType.TWO_D);
			}
		}
		// Both flags default to true when the parameter is absent and otherwise take the given
		// value.
		Boolean isHandleMissRecs = parser.getBool("isHandleMissRecs");
		if (isHandleMissRecs == null) {
			settings.setHandleMissRecs(true);			
		}else {
			settings.setHandleMissRecs(isHandleMissRecs);
		}
		Boolean isCheckInputFieldsRange = parser.getBool("checkInputFieldsRange");
		if (isCheckInputFieldsRange == null) {
			settings.setCheckInputFieldsRange(true);			
		}else {
			settings.setCheckInputFieldsRange(isCheckInputFieldsRange);
		}
		return settings;
	}
	
	/**
	 * Validation order matters: bundle-specific stream and key checks first, then layout checks,
	 * then point-occurrence spatial checks, and last the new-name uniqueness checks, which grow
	 * fieldsNameSet as they go.
	 */
	public StemdpSettings parseAndvalidate(DataSetType type) {
		parse(type);
		if (settings.getDataBundleType().equals(DataBundleType.REGULAR)) {
			String stream = settings.getLayoutDataStream();
			// The settings' layout stream is set only by parseLayoutData, which runs only for
			// LAYOUT_DATA, so this check applies just to that type.
			if (type.equals(DataSetType.LAYOUT_DATA) && (stream == null || stream.equals(""))) {
				throw new ACException(Messages.SETTING_NO_SPATIAL_DATA);
			}
			if(settings.isHasLayoutData()) {
				List<String> li = getParamStrListValFromStruct(layoutData, "geoKeyList");
				// The list is null when geoKeyList is absent and empty when it holds only blank
				// entries, since the helper drops empty strings; either means the layout has no
				// geo key.
				if (li == null || li.size() == 0|| li.size() == 1 && li.get(0).equals("")) {
					throw new ACException(Messages.SETTING_NO_GEO_KEY_IN_LAYOUT_DATA);
				}
			}
			else {
				// Without layout data the coordinate count must fit the coordinate type: TWO_D
				// needs 2 fields, THREE_D needs 3. For example THREE_D with [x, y] throws. A null
				// list skips the check.
				List<Integer> coordinatesList = settings.getRegularCoorFieldIdxList();
				if (coordinatesList != null && ((settings.getCoordinateType().equals(CoordinateType.TWO_D) && coordinatesList.size() != 2) 
						|| settings.getCoordinateType().equals(CoordinateType.THREE_D) && coordinatesList.size() != 3)) {
					throw new ACException(Messages.SETTING_COORDINATE_TYPE_MISMATCH);
				}
			}
		}
		else {
			if (type.equals(DataSetType.REGULAR_DATA)) {
				//check that the regular data stream is set
				String stream = settings.getRegularDataStream();
				if (stream == null || stream.equals("")) {
				  throw new ACException(Messages.SETTING_NO_REGULAR_DATA);
				}
				List<String> li = settings.getRegularGeoKeyList();
				// check that either geo keys or coordinates are set
				if (li == null||li.size() == 0 || li.size() == 1 && li.get(0).equals("")) {
					List<String> coor=settings.getRegularCoorFieldNameList();
					if(coor==null||coor.size()<=0)
						throw new ACException(Messages.SETTING_NO_GEO_KEY_IN_REGULAR_DATA);
				}
			}
			if (type.equals(DataSetType.POINT_OCCURRENCE_DATA)) {
				String stream = settings.getPointOccDataStream();
				if (stream == null || stream.equals("")) {
				  throw new ACException(Messages.SETTING_NO_POINT_OCC_DATA);
				}
				
				// A positive bandwidth needs a unit; the 0 stored when bandWidth is absent needs
				// none. An unrecognised unit string is stored as null, so it fails here too.
				if (settings.getPointOccBandWidth() > 0.0 && settings.getPointOccBandWidthUnit() == null) {
					throw new ACException(Messages.SETTING_NO_BANDWIDTH_UNIT);
				}
				
				if (validateWithVarList) {
					List<Integer> coordinatesList = settings.getPointOccCoorFieldIdxList();
					// parsePointOccData may store an empty or null list when the name is blank or
					// missing; both are rejected here as well.
					if (coordinatesList == null || coordinatesList.isEmpty() || coordinatesList.get(0) < 0) {
						throw new ACException(Messages.INVALID_COORDINATE_FIELD);
					}
				}
			}
		}
		
		// hasLayoutData is set only in the regular branch of parse. The stream is read from the
		// struct because the settings hold it only after a LAYOUT_DATA parse.
		if (settings.isHasLayoutData()) {
			String stream = getParamStrValFromStruct(layoutData, "dataStream");
			if (stream == null || stream.equals("")) {
				throw new ACException(Messages.SETTING_NO_SPATIAL_DATA);
			}
			checkLayoutSettings();
		}

		// For point occurrence, KDE without a layout stream needs regular coordinate fields
		// matching the coordinate type. COUNT, or any case with a layout stream, needs full layout
		// settings. For example COUNT with no stream throws SETTING_NO_SPATIAL_DATA, while KDE,
		// THREE_D and coordinates [x, y] throw SETTING_COORDINATE_TYPE_MISMATCH.
		if (settings.getDataBundleType().equals(DataBundleType.POINT_OCCURRENCE)) {
			boolean isCount= false;
			String intensityMeasure = getParamStrValFromStruct(pointOccData, "intensityMeasure");
			if (IntensityMeasure.COUNT.name().equals(intensityMeasure)) {
				isCount = true;
			}
			String stream = getParamStrValFromStruct(layoutData, "dataStream");
			if ((stream == null || stream.equals("")) && !isCount) {
				//check coor
				List<String> coor = getParamStrListValFromStruct(regularData, "coordinatesFieldList");
				if (coor == null || coor.size() <= 0)
					throw new ACException(Messages.SETTING_NO_GEO_KEY_IN_REGULAR_DATA);
				
				if ((settings.getCoordinateType().equals(CoordinateType.TWO_D) && coor.size() != 2) 
						|| settings.getCoordinateType().equals(CoordinateType.THREE_D) && coor.size() != 3) {
					throw new ACException(Messages.SETTING_COORDINATE_TYPE_MISMATCH);
				}
			}else {
				if (stream == null || stream.equals("")) {
					throw new ACException(Messages.SETTING_NO_SPATIAL_DATA);
				}
				
				checkLayoutSettings();
			}	
		}
		
		// A new target name equal to any collected input name, for example a geo key, is rejected;
		// once accepted it joins the set so later new names cannot reuse it.
		if (this.newTargetName != null && !this.newTargetName.isEmpty()){
			if (fieldsNameSet.contains(this.newTargetName)){
				throw new ACException(Messages.SETTING_DUPLICATED_FIELD_NAME_IN_NEW_TARGET, this.newTargetName);
			}else{
				fieldsNameSet.add(this.newTargetName);
			}
		}
		
		if (this.newAreaName != null && !this.newAreaName.isEmpty()){
			if (fieldsNameSet.contains(this.newAreaName)){
				throw new ACException(Messages.SETTING_DUPLICATED_FIELD_NAME_IN_NEW_AREA_SIZE, this.newAreaName);
			}else{
				fieldsNameSet.add(this.newAreaName);
			}
		}
		
		// The time index name is mandatory, so a missing newFields parameter always ends here with
		// TIME_INDEX_NAME_NOT_DEFINED.
		if (this.newTimeIndexName == null || this.newTimeIndexName.isEmpty()){
			throw new ACException(Messages.TIME_INDEX_NAME_NOT_DEFINED);
		}else{
			if (fieldsNameSet.contains(this.newTimeIndexName)){
				throw new ACException(Messages.SETTING_DUPLICATED_FIELD_NAME_IN_NEW_TIME_INDEX, this.newTimeIndexName);
			}else{
				fieldsNameSet.add(this.newTimeIndexName);
				// Coordinate names are checked only after the time index name is accepted; blank
				// entries are skipped, and a repeat such as [lon, lon] throws on the second lon.
				for (String val : this.newCoordinatesFieldNames){
					if (val != null && !val.isEmpty()){
						if (fieldsNameSet.contains(val)){
							throw new ACException(Messages.SETTING_DUPLICATED_FIELD_NAME_IN_NEW_COORDINATE_FIELD, val);
						}else{
							fieldsNameSet.add(val);
						}
					}
				}
				// Repeats the coordinate-count rule for a parsed REGULAR_DATA set in either bundle
				// type, but only with a VarList and a non-empty list.
				if (validateWithVarList && type.equals(DataSetType.REGULAR_DATA)) {
					List<Integer> coordinates = settings.getRegularCoorFieldIdxList();
					if (coordinates != null && !coordinates.isEmpty() && ((settings.getCoordinateType().equals(CoordinateType.TWO_D) && coordinates.size() != 2) 
							|| settings.getCoordinateType().equals(CoordinateType.THREE_D) && coordinates.size() != 3)) {
						throw new ACException(Messages.SETTING_COORDINATE_TYPE_MISMATCH);
					}
				}
			}
		}
		
		return settings;
	}

	/**
	 * A layout needs a polygon or a centroid field and as many geo keys as the regular data. Both
	 * key lists come from the helper with blanks dropped, so for example two layout keys against
	 * one regular key throws SETTING_GEOKEY_NUM_NOT_MATCH.
	 */
	private void checkLayoutSettings(){
		String polygon = getParamStrValFromStruct(layoutData, "polygonField");
		if (polygon == null || polygon.equals("")) {
			String centroid = getParamStrValFromStruct(layoutData, "centroidField");
			if (centroid == null || centroid.equals("")){
				throw new ACException(Messages.INVALID_POLYGON_FIELD);
			}
		}
		
		List<String> liLayout = getParamStrListValFromStruct(layoutData, "geoKeyList");
		if (liLayout == null || liLayout.size() == 0) {
			throw new ACException(Messages.SETTING_NO_GEO_KEY_IN_LAYOUT_DATA);
		}
		
		List<String> liReg = getParamStrListValFromStruct(regularData, "geoKeyList");
		if (liReg == null || liReg.size() == 0) {
			throw new ACException(Messages.SETTING_NO_GEO_KEY_IN_REGULAR_DATA);
		}
		
		if (liLayout.size() != liReg.size()) {
			throw new ACException(Messages.SETTING_GEOKEY_NUM_NOT_MATCH);
		}
	}

	private void parseRegularDataBundle(DataSetType type){
		// Clearing here keeps names from an earlier parse on the same instance from triggering
		// false duplicates in parseAndvalidate.
		fieldsNameSet.clear();
		if(type.equals(DataSetType.REGULAR_DATA)){
			parseRegularData();
		}else if(type.equals(DataSetType.LAYOUT_DATA)){
			parseLayoutData();
		}
	}
	
	/**
	 * Reads the regular data set into settings. Area and target names are not required to exist:
	 * the index from indexOf is stored as is, and only a found field is checked for LIST
	 * structure. The list parameters, by contrast, throw METADATA_VAR_IS_MISSING for unknown
	 * names.
	 */
	private void parseRegularData(){		
		//dataStream
		String paramVal = getParamStrValFromStruct(regularData,"dataStream");
		settings.setRegularDataStream(paramVal);		
		

		//region_size_field
		paramVal = getParamStrValFromStruct(regularData, "areaField");		
		settings.setRegularRegionSizeField(varList.indexOf(paramVal));	
		if(settings.getRegularRegionSizeField() != -1 && 
				fields.getField(paramVal).getStructure() == Structure.LIST){
			throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, paramVal);
		}

		//target_field
		paramVal = getParamStrValFromStruct(regularData,"targetField");		
		settings.setRegularTargetField(varList.indexOf(paramVal));	
		if(settings.getRegularTargetField() != -1 && 
				fields.getField(paramVal).getStructure() == Structure.LIST){
			throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, paramVal);
		}
		
		//coordinates
		Parameter param = regularData.get("coordinatesFieldList");
		if(param == null){
			settings.setRegularCoorFieldIdxList(null);
		}else{
			ListParamValue locValue = (ListParamValue)param.getValue();		
			if(locValue != null){
				Iterator<ParamValue> locIter = locValue.iterator();
				List<Integer> locations = new ArrayList<Integer>();
				List<String> keyList = new ArrayList<String>();
				while(locIter.hasNext()) {
					ParamValue loc = locIter.next();
					if(loc.getRawValue() == null){
						break;
					}				
					String coordinate = (String) ((StringParamValue) loc).getValue();	
					if(StemdpUtils.isValidString(coordinate)) {
						int idx = varList.indexOf(coordinate);
						if(idx != -1){
							if(fields.getField(coordinate).getStructure() == Structure.LIST){
								throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, coordinate);
							}
							if(idx >=0) {
							  keyList.add(coordinate);
							  locations.add(idx);
							}					
						}
						else{
							throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, coordinate);
						}
					}
				}  
				settings.setRegularCoorFieldIdxList(locations);		
				settings.setRegularCoorFieldNameList(keyList);
			}
		}
		
		//cyclic
		
		param = regularData.get("cyclicFieldList");		
		if(param == null){
			settings.setRegularCycFieldList(null);
		}else{
			ListParamValue keysVal = (ListParamValue)param.getValue();
			if(keysVal != null){
				Iterator<ParamValue> iter = keysVal.iterator();
				List<Integer> idxList = new ArrayList<Integer>();
				while(iter.hasNext()){
					ParamValue key = iter.next();
					if(key.getRawValue() == null){
						break;
					}	
					String value = (String) key.getRawValue();	
					if(StemdpUtils.isValidString(value)) {
						int id =  varList.indexOf(value);
						if(id != -1){
							if(fields.getField(value).getStructure() == Structure.LIST){
								throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, value);
							}
							if(value != null){
								this.fieldsNameSet.add(value);
							}
							idxList.add(id);
						}else{
							throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, value);
						}
					}
				}		
				settings.setRegularCycFieldList(idxList);	
			}
		}
		
		//keys		
		param = regularData.get("geoKeyList");
		if(param == null){
			settings.setRegularGeoKeyList(null);
		}else{
			ListParamValue keysVal = (ListParamValue)param.getValue();
			if(keysVal != null){
				Iterator<ParamValue> iter = keysVal.iterator();	
				List<String> keyList = new ArrayList<String>();
				List<Integer> keyInds = new ArrayList<Integer>();
				while(iter.hasNext()){
					ParamValue key = iter.next();
					if(key.getRawValue() == null){
						break;
					}	
					String value = (String) key.getRawValue();	
					if(StemdpUtils.isValidString(value)) {
						int ind = varList.indexOf(value);
						if(ind != -1){
							if(fields.getField(value).getStructure() == Structure.LIST){
								throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, value);
							}
							if(value != null){
								this.fieldsNameSet.add(value);
							}
							keyList.add(value);	
							keyInds.add(ind);
						}else{
							throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, value);
						}
					}
				}  		
				settings.setRegularGeoKeyList(keyList);
				settings.setRegularGeoKeyIdxList(keyInds);
			}
		}
		
		//time_field		
		parseDataTimeFields(regularData, DataSetType.REGULAR_DATA);
		
		param = regularData.get("inputFieldList");		
		if(param ==  null){
			settings.setRegularInputFieldIdxList(null);
		}else{
			ListParamValue inputValue = (ListParamValue)param.getValue();
			if(inputValue != null){
				Iterator<ParamValue> inputIter = inputValue.iterator();
				List<Integer> inputs = new ArrayList<Integer>();
				while(inputIter.hasNext()){
					ParamValue input = inputIter.next();
					if(input.getRawValue() == null){
						break;
					}
					String value = (String)((StringParamValue)input).getValue();
					if(StemdpUtils.isValidString(value)) {
						// The name joins fieldsNameSet before the existence check, but an unknown
						// name throws right after anyway.
						if(value != null){
							this.fieldsNameSet.add(value);
						}
						int id = varList.indexOf(value);
						if(id != -1){
							if(fields.getField(value).getStructure() == Structure.LIST){
								throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, value);
							}
							inputs.add(id);
						}
						else{
							throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, value);
						}
					}
				}
				settings.setRegularInputFieldIdxList(inputs);
			}			
		}
							
	}	

	/**
	 * Reads the layout data set. Its geo keys and region names are resolved like regular keys but
	 * are not added to fieldsNameSet. Polygon and centroid fields must be LIST-structured, the
	 * reverse of the other fields. For example a scalar polygonField throws INVALID_POLYGON_FIELD.
	 * exportedGeoID gets no structure check.
	 */
	private void parseLayoutData(){			
		//dataStream
		String paramVal = getParamStrValFromStruct(layoutData,"dataStream");
		settings.setLayoutDataStream(paramVal);		
		
		//key
		Parameter param = layoutData.get("geoKeyList");		
		if(param == null){
			settings.setLayoutGeoKeyList(null);
		}else{
			ListParamValue keysVal = (ListParamValue)param.getValue();
			if(keysVal != null){
				Iterator<ParamValue> iter = keysVal.iterator();
				List<String> keyList = new ArrayList<String>();
				List<Integer> keyInds = new ArrayList<Integer>();
				while(iter.hasNext()){
					ParamValue key = iter.next();
					if(key.getRawValue() == null){
						break;
					}	
					String value = (String) key.getRawValue();	
					if(StemdpUtils.isValidString(value)) {
						int ind = varList.indexOf(value);
						if(ind != -1){
							if(fields.getField(value).getStructure() == Structure.LIST){
								throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, value);
							}
							keyList.add(value);	
							keyInds.add(ind);
						}else{
							throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, value);
						}
					}
				}  	
				settings.setLayoutGeoKeyList(keyList);
				settings.setLayoutGeoKeyIdxList(keyInds);
			}
		}	
		
		//regionName
		Parameter paramName = layoutData.get("regionNames");		
		if(paramName == null){
			settings.setLayoutRegionNameList(null);
		}else{
			ListParamValue  keysVal= (ListParamValue)paramName.getValue();
			if(keysVal != null){
				Iterator<ParamValue> iter = keysVal.iterator();
				List<String> keyList = new ArrayList<String>();
				List<Integer> keyInds = new ArrayList<Integer>();
				while(iter.hasNext()){
					ParamValue key = iter.next();
					if(key.getRawValue() == null){
						break;
					}	
					String value = (String) key.getRawValue();	
					if(StemdpUtils.isValidString(value)) {
						int ind = varList.indexOf(value);
						if(ind != -1){
							if(fields.getField(value).getStructure() == Structure.LIST){
								throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, value);
							}
							keyList.add(value);	
							keyInds.add(ind);
						}else{
							throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, value);
						}
					}
				}  	
				settings.setLayoutRegionNameList(keyList);
				settings.setLayoutRegionNameIdxList(keyInds);
			}
		}	

       //polygon field
		paramVal = getParamStrValFromStruct(layoutData, "polygonField");		
		settings.setLayoutPolygonField(varList.indexOf(paramVal));		
		if(settings.getLayoutPolygonField() != -1 && 
				fields.getField(paramVal).getStructure() != Structure.LIST){
			throw new ACException(Messages.INVALID_POLYGON_FIELD, paramVal);
		}
				
		//GeoIdField
		paramVal = getParamStrValFromStruct(layoutData,"exportedGeoID");
		settings.setLayoutGeoIdField(varList.indexOf(paramVal));
		
		//CentroidField
		paramVal = getParamStrValFromStruct(layoutData, "centroidField");	
		settings.setLayoutCentroidField(varList.indexOf(paramVal));		
		if(settings.getLayoutCentroidField() != -1 && 
				fields.getField(paramVal).getStructure() != Structure.LIST){
			throw new ACException(Messages.INVALID_CENTROID_FIELD, paramVal);
		}

		//AreaField 
		paramVal = getParamStrValFromStruct(layoutData, "areaField");			
		settings.setLayoutAreaField(varList.indexOf(paramVal));	
		if(settings.getLayoutAreaField() != -1 && 
				fields.getField(paramVal).getStructure() == Structure.LIST){
			throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, paramVal);
		}
		
	}

	/**
	 * Unlike the regular bundle, this dispatch also handles POINT_OCCURRENCE_DATA; OTHER parses
	 * nothing, but the set is still cleared.
	 */
	private void parsePointOccDataBundle(DataSetType type) {
		fieldsNameSet.clear();
		switch(type){
		case REGULAR_DATA:
			parseRegularData();
			break;
		case POINT_OCCURRENCE_DATA:
			parsePointOccData();
			break;
		case LAYOUT_DATA:
			parseLayoutData();
			break;
		default:
			break;
		}
		
	}

	/**
	 * The point coordinates come from one LIST-structured field named by coordinatesField and are
	 * stored as a one-element index list. An unknown name throws METADATA_VAR_IS_MISSING, and a
	 * non-list field throws INVALID_COORDINATE_FIELD.
	 */
	private void parsePointOccData() {
		//dataStream
		String paramVal = getParamStrValFromStruct(pointOccData,"dataStream");
		settings.setPointOccDataStream(paramVal);		
		
		Parameter param = pointOccData.get("coordinatesField");
		if(param == null){
			settings.setPointOccCoorFieldIdxList(null);
		}else{
			StringParamValue locValue = (StringParamValue)param.getValue();		
			if(locValue != null){
				List<Integer> locations = new ArrayList<Integer>();
				// A blank name leaves an empty list rather than null; the later validation
				// rejects both.
				if(StemdpUtils.isValidString((String) locValue.getValue())) {
					int id = varList.indexOf((String) locValue.getValue());
					if(id == -1 ){
						throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, locValue.getValue());
					}
					
					if(fields.getField((String) locValue.getValue()).getStructure() != Structure.LIST){
						throw new ACException(Messages.INVALID_COORDINATE_FIELD, locValue.getValue());
					}
					locations.add(id);
				}
				settings.setPointOccCoorFieldIdxList(locations);
			}
		}			
		
		//time_field		
		parseDataTimeFields(pointOccData, DataSetType.POINT_OCCURRENCE_DATA);
	
		//cyclic
		
		param = pointOccData.get("cyclicFieldList");		
		if(param == null){
			settings.setPointOccCycFieldList(null);
		}else{
			ListParamValue keysVal = (ListParamValue)param.getValue();
			if(keysVal != null){
				Iterator<ParamValue> iter = keysVal.iterator();
				List<Integer> idxList = new ArrayList<Integer>();
				while(iter.hasNext()){
					ParamValue key = iter.next();
					if(key.getRawValue() == null){
						break;
					}	
					String value = (String) key.getRawValue();	
					if(StemdpUtils.isValidString(value)) {
						int id =  varList.indexOf(value);
						if(id != -1){
							if(fields.getField(value).getStructure() == Structure.LIST){
								throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, value);
							}
							if(value != null){
								this.fieldsNameSet.add(value);
							}
							idxList.add(id);
						}else{
							throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, value);
						}
					}
				}		
				settings.setPointOccCycFieldList(idxList);	
			}
		}
		
		// An absent value or KDE gives KDE and COUNT gives COUNT; any other string leaves the
		// measure the settings already hold.
		String intensityMeasure = getParamStrValFromStruct(pointOccData, "intensityMeasure");
		if (intensityMeasure == null || intensityMeasure.equals(IntensityMeasure.KDE.name())) {
			settings.setPointOccIntensityMeasure(IntensityMeasure.KDE);
		} else if (intensityMeasure.equals(IntensityMeasure.COUNT.name())) {
			settings.setPointOccIntensityMeasure(IntensityMeasure.COUNT);
		}
		
		// Absent bandwidth and percent become 0.0; present values must be real parameters, because
		// of the casts.
		Parameter p = pointOccData.get("bandWidth");
		if(p == null) {
			settings.setPointOccBandWidth((double) 0);
		}
		else{
			RealParamValue bw = (RealParamValue) p.getValue();
			settings.setPointOccBandWidth((Double) bw.getValue());
		}
		
		Parameter percent = pointOccData.get("bandWidthPercent");
		if(percent == null) {
			settings.setPointOccBandWidthPercent((double) 0);
		}
		else{
			RealParamValue bw = (RealParamValue) percent.getValue();
			settings.setPointOccBandWidthPercent((Double) bw.getValue());
		}
		
		paramVal = getParamStrValFromStruct(pointOccData, "bandWidthUnit");
		if (paramVal == null || paramVal.equals("")) {
			settings.setPointOccBandWidthUnit(null);
		}else {
			if (paramVal.equals(BandWidthUnit.FEET.name())) {
				settings.setPointOccBandWidthUnit(BandWidthUnit.FEET);
			}else if (paramVal.equals(BandWidthUnit.METER.name())) {
				settings.setPointOccBandWidthUnit(BandWidthUnit.METER);
			}else if (paramVal.equals(BandWidthUnit.MILE.name())) {
				settings.setPointOccBandWidthUnit(BandWidthUnit.MILE);
			}else if (paramVal.equals(BandWidthUnit.DEGREE.name())) {
				settings.setPointOccBandWidthUnit(BandWidthUnit.DEGREE);
			}else{
				settings.setPointOccBandWidthUnit(null);
			}
		}
		
		// As with area and target, an unknown weight field name is not rejected; only a found
		// field is checked for LIST structure.
		paramVal = getParamStrValFromStruct(pointOccData, "frequencyWeightField");	
		settings.setPointOccFrequencyWeightField(varList.indexOf(paramVal));		
		if(settings.getPointOccFrequencyWeightField() != -1 && 
				fields.getField(paramVal).getStructure() == Structure.LIST){
			throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, paramVal);
		}
		
	}

	// reads the names of the new output fields, checked for duplicates later
	private void parseNewField(){
		// Indexes are stored as indexOf returns them for the new names, and the names themselves
		// are kept for the uniqueness checks in parseAndvalidate.
		Parameter param = parameters.getParameter("newFields");		
		if (param == null )
			return;
		
		this.newFieldsData = (StructParamValue)param.getValue();	
		
		this.newTargetName = getParamStrValFromStruct(newFieldsData, "targetField");		
		settings.setNewTargetField(varList.indexOf(this.newTargetName));
		
		this.newTimeIndexName = getParamStrValFromStruct(newFieldsData,"timeIndexField");
		settings.setNewTimeIndexField(varList.indexOf(this.newTimeIndexName));
		settings.setNewTimeIndexFieldName(newTimeIndexName);

		this.newAreaName =  getParamStrValFromStruct(newFieldsData,"areaField");		
		settings.setNewAreaSizeField(varList.indexOf(this.newAreaName));
	
		// The settings receive this very list below, so this clear also empties what they hold
		// from an earlier parseNewField call.
		this.newCoordinatesFieldNames.clear();
		
		param = newFieldsData.get("coordinatesFieldList");			
		if (param != null) {
			ListParamValue locValue = (ListParamValue)param.getValue();			
			Iterator<ParamValue> locIter = locValue.iterator();
			List<Integer> locations = new ArrayList<Integer>();
			// Stops at the first null raw value. Every later entry adds an index, but only
			// non-null names are kept, so the index list can be longer than the name list.
			while(locIter.hasNext()) {
				ParamValue loc = locIter.next();
				if(loc.getRawValue() == null){
					break;
				}				
				String field = (String) ((StringParamValue) loc).getValue();
				if( field != null){
					this.newCoordinatesFieldNames.add(field);
				}
				locations.add(varList.indexOf(field));
			}  
			settings.setNewCoordinatesFieldNameList(newCoordinatesFieldNames);
			settings.setNewCoordinateFieldIdxList(locations);
		}
		else {
			settings.setNewCoordinateFieldIdxList(null);			
		}
	}
	
	/**
	 * When the time range is not checked automatically, explicit start and end times and their
	 * non-standard forms are read. The interval then drives the builder, and the built settings
	 * are stored and handed to ValuesSelectSettings before it parses its own parameters.
	 */
	public void parseConvertorSettings()
	{
		boolean isAutoCheckTimeRange = parser.getBool("autoCheckTimeRange");
		settings.setAutoCheckTimeField(isAutoCheckTimeRange);
		
		if(!isAutoCheckTimeRange) {
			settings.setStartTime(parser.getDouble("startTime"));
			settings.setEndTime(parser.getDouble("endTime"));
			
			settings.setNonStdStartTime(parser.getIntList("nonStdStartTime"));
			settings.setNonStdEndTime(parser.getIntList("nonStdEndTime"));
		}

		//Read Convertor Settings
		TimeInterval inputInterval = TimeInterval.valueOf(parser.getString("inputInterval"));
		// UNKNOWN means no usable time unit, so parsing stops before any convertor is built.
		if(inputInterval.equals(TimeInterval.UNKNOWN)){
			throw new ACException(Messages.SETTING_NO_TIME_UNIT);
		}
		settings.setDateTimeUnit(inputInterval);
		
		ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
		
		builder.setTimeInterval(inputInterval);
		setConvertorSettings(inputInterval, builder);
		
		inputConvertorSettings = builder.getSettings();
		settings.setInputConvertorSettings(inputConvertorSettings);
		
		valuesSelectSettings.setConvertorSettings(inputConvertorSettings);
		valuesSelectSettings.parseParameters(parser);
		settings.setValuesSelectSettings(valuesSelectSettings);
		
	}
	
	/**
	 * Every listed interval sets the increment. DAY reads the week layout only for an increment of
	 * 1, HOUR also reads valid points per day, MINUTE and SECOND read hours per day, and
	 * CYCLIC_PERIOD builds cyclic ranges. Other intervals, such as WEEK or QUARTER, add nothing
	 * beyond the interval already set, not even the increment.
	 */
	private void setConvertorSettings(TimeInterval interval, ConvertorSettings.Builder builder) {
		int increments = parser.getInt("timeIncrement");
		switch(interval) {
		case YEAR:
			builder.setIncrements(increments);
			break;
		case MONTH:
			builder.setIncrements(increments);
			break;
		case DAY:
			builder.setIncrements(increments);
			if (increments == 1){
				builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
				builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
			}
			break;
		case HOUR:
			builder.setIncrements(increments);
			int numOfValidPointsPerDay = parser.getInt("numOfValidPointsPerDay");
			builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
			builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
			builder.setNumOfValidPointsPerDay(numOfValidPointsPerDay);
			builder.setStartHourOfDay(parser.getInt("startHourOfDay"));
			break;
		case MINUTE:
			builder.setIncrements(increments);
			builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
			builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
			builder.setNumOfHoursPerDay(parser.getInt("numOfHoursPerDay"));
			builder.setStartHourOfDay(parser.getInt("startHourOfDay"));
			break;
		case SECOND:
			builder.setIncrements(increments);
			builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
			builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
			builder.setNumOfHoursPerDay(parser.getInt("numOfHoursPerDay"));
			builder.setStartHourOfDay(parser.getInt("startHourOfDay"));
			break;
		case CYCLIC_PERIOD:
			builder.setIncrements(increments);
			
			// Missing lists become empty. Periods given without offsets get an offset of 1 each,
			// so periods [7, 24] with no offsets become offsets [1, 1]; any other size mismatch
			// throws.
			cycPeriodList = parser.getIntList("cycPeriodList");
			if (cycPeriodList == null){
				cycPeriodList = new ArrayList<Integer>();
			}			
			cycOffsetList = parser.getIntList("cycOffsetList");
			if (cycOffsetList == null){
				cycOffsetList = new ArrayList<Integer>();
			}		
			if (!cycPeriodList.isEmpty() && cycOffsetList.isEmpty()) {
				final int DEFAULT_OFFSET = 1;
				cycOffsetList = new ArrayList<Integer>(cycPeriodList.size());
				for (int i = 0; i < cycPeriodList.size(); i++) {
					cycOffsetList.add(DEFAULT_OFFSET);
				}
			}
			if (cycOffsetList.size() != cycPeriodList.size()) {
				throw new ACException(Messages.NOT_EQUAL_PARAMETER_SIZE, "cycPeriodList", "cycOffsetList");
			}
			
			// The leading default range makes the list one longer than the periods, which matches
			// parseDataTimeFields requiring one more cyclic field than periods.
			List<CyclicValidRange> cycRangeList = new ArrayList<CyclicValidRange>();
			cycRangeList.add(new CyclicValidRange()); // add a default range for the base time unit. 
			
			for (int i = 0; i < cycPeriodList.size(); i++) {
				int offset = cycOffsetList.get(i);
				int period = cycPeriodList.get(i);
				
				CyclicValidRange range = new  CyclicValidRange();
				// Only the last period steps by timeIncrement; the others step by 1. For example
				// periods [7, 24], offsets [1, 1] and increment 2 give the default range, then (1,
				// 7, 1), then (1, 24, 2).
				if (i == cycPeriodList.size() - 1) {
					range.setOffsetPeriod(offset, period, increments);
				}
				else {
					range.setOffsetPeriod(offset, period, 1);
				}
				
				cycRangeList.add(range);
			}
			
			builder.setCyclicRangeList(cycRangeList);
			
			break;
		default:
			break;
		}
	}

	/**
	 * Returns null when the parameter is absent; otherwise the value must be a StringParamValue,
	 * or the cast throws ClassCastException.
	 */
	private String getParamStrValFromStruct(StructParamValue value, String param) {
		Parameter p = value.get(param);
		if (p == null) {
			return null;
		}
		
		StringParamValue sp = (StringParamValue) p.getValue();
		String ret = (String) sp.getValue();
		return ret;
	}
	
	/**
	 * Returns null when the parameter is absent and an empty list when its value is null. It skips
	 * null and empty entries rather than stopping at them, so [a, null, "", b] gives [a, b],
	 * unlike the loops in the parse methods.
	 */
	private List<String> getParamStrListValFromStruct(StructParamValue value, String param){
		List<String> ret = new ArrayList<String>();
		Parameter p = value.get(param);
		if (p ==  null) {
			return null;
		}
		
		ListParamValue vals = (ListParamValue) p.getValue();
		if (vals != null) {			
			Iterator<ParamValue> iter = vals.iterator();
			while(iter.hasNext()){
				ParamValue strVal = iter.next();
				if(strVal.getRawValue() != null){
					String str=(String)strVal.getRawValue();
					if(!str.isEmpty())
						ret.add(str);
				}
			}
		}
		return ret;
	}

	/**
	 * Removes null and empty entries in place, so the list must support iterator removal; the
	 * ArrayList from getParamStrListValFromStruct does.
	 */
	private void removeEmptyString(List<String> strList) {
		Iterator<String> it = strList.iterator();
		while(it.hasNext()) {
			String str = it.next();
			if (str == null || str.isEmpty() || str == "") {
				it.remove();
			}
		}
	}
	
	/**
	 * Non-standard date-time intervals take their time from cyclic fields. Each must exist, must
	 * not be a list and must be numeric, and there must be one more field than periods and
	 * offsets. For example 3 cyclic fields need 2 periods and 2 offsets. Other intervals need one
	 * date/time field whose storage fits the interval.
	 */
	private void parseDataTimeFields(StructParamValue dataParam, DataSetType type){
		
		if(TimeInterval.isNonStdDateTime(inputConvertorSettings.getTimeInterval()))
		{
			List<String> cycNameList = getParamStrListValFromStruct(dataParam, "cyclicFieldList");		
			if (cycNameList == null) {
				throw new ACException("The cyclic field is not specified.", Messages.NULL_CYCLIC_FIELD);
			}
			removeEmptyString(cycNameList);
			if (cycNameList.isEmpty()) {
				throw new ACException("The cyclic field is not specified.", Messages.NULL_CYCLIC_FIELD);
			}
			List<Integer> cycIndexList = new ArrayList<Integer>();
			for (String name : cycNameList) {
				Integer index = getFieldIndex(name, varList);
				if(fields.getField(name).getStructure() == Structure.LIST){
					throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, name);
				}
				Variable var = varList.getVar(index);
				if (!var.isNumeric()) {
					String varName = var.getName();
					throw new ACException(Messages.INVALID_CYCLIC_FIELD_STORAGE, varName);
				}
				cycIndexList.add(index);
			}
			// Both sizes come from setConvertorSettings, where offsets were already padded to
			// match periods, so only the field count can differ here.
			if(cycPeriodList.size() != (cycIndexList.size() - 1)) {
				throw new ACException(Messages.PARAMETER_SIZE_EQUALS_NUM, "cycPeriodList",cycIndexList.size()-1);
			}
			if (cycOffsetList.size() != cycIndexList.size() - 1) {
				throw new ACException(Messages.PARAMETER_SIZE_EQUALS_NUM, "cycOffsetList",cycIndexList.size()-1);
			}
			// This replaces the cyclic index list set earlier by the cyclic-field parsing of the
			// same data set.
			switch (type) {
			case REGULAR_DATA:
				settings.setRegularCycFieldList(cycIndexList);
				break;
			case POINT_OCCURRENCE_DATA:
				settings.setPointOccCycFieldList(cycIndexList);
				break;
			default:
				break;
			}
						
		}
		else
		{
			String dateTimeFieldName = getParamStrValFromStruct(dataParam, "timeField");
			
			int dateTimeFieldIndex = -1;
			if (StemdpUtils.isValidString(dateTimeFieldName))
			{
				dateTimeFieldIndex =  getFieldIndex(dateTimeFieldName, varList);
			}
			// A blank or missing name leaves -1 here, while an unknown name has already thrown in
			// getFieldIndex. Every type other than REGULAR_DATA gets the point-occurrence message.
			if (dateTimeFieldIndex < 0){
				if (type.equals(DataSetType.REGULAR_DATA) || type.equals(DataSetType.REGULAR_DATA)) {
					throw new ACException("The date/time field is not specified.", Messages.SETTING_NO_TIME_FIELD_IN_REGULAR_DATA);
				}
				else {
					throw new ACException("The date/time field is not specified.", Messages.SETTING_NO_TIME_FIELD_IN_POINT_OCC_DATA);
				}
			}
			
			Variable var = varList.getVar(dateTimeFieldIndex);
			if (!var.isDateTime())
			{
				String varName = var.getName();
				throw new ACException(Messages.SETTING_WRONG_STORAGE_TYPE_TIME_FIELD, varName);
			}
			
			// Time storage allows only SECOND, MINUTE and HOUR, and Date storage only DAY, WEEK,
			// MONTH, QUARTER and YEAR. For example a Date field with HOUR throws
			// INVALID_INTERVALS_FOR_TIME_FIELD. Other date/time storages pass without an interval
			// check.
			if (var.getStorage() == VariableStorage.Time)
			{
				Set<TimeInterval> validIntervals = new LinkedHashSet<TimeInterval>();
				validIntervals.add(TimeInterval.SECOND);
				validIntervals.add(TimeInterval.MINUTE);
				validIntervals.add(TimeInterval.HOUR);
				boolean validInputInterval = validIntervals.contains(inputConvertorSettings.getTimeInterval());
				if (!validInputInterval)
				{
					throw new ACException(Messages.INVALID_INTERVALS_FOR_TIME_FIELD, var.getStorage().toString(), validIntervals);
				}
				
				// Runs only after the interval has been accepted for a Time-storage field.
				tuneConvertorSettingsForTimeField(inputConvertorSettings);
			}
			else if (var.getStorage() == VariableStorage.Date)
			{
				Set<TimeInterval> validIntervals = new LinkedHashSet<TimeInterval>();
				validIntervals.add(TimeInterval.DAY);
				validIntervals.add(TimeInterval.WEEK);
				validIntervals.add(TimeInterval.MONTH);
				validIntervals.add(TimeInterval.QUARTER);
				validIntervals.add(TimeInterval.YEAR);
				boolean validInputInterval = validIntervals.contains(inputConvertorSettings.getTimeInterval());
				if (!validInputInterval)
				{
					throw new ACException(Messages.INVALID_INTERVALS_FOR_TIME_FIELD, var.getStorage().toString(), validIntervals);
				}
			}
			
			if(fields.getField(dateTimeFieldName).getStructure() == Structure.LIST){
				throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, dateTimeFieldName);
			}

			switch (type) {
			case REGULAR_DATA:
				settings.setRegularTimeField(dateTimeFieldIndex);
				break;
			case POINT_OCCURRENCE_DATA:
				settings.setPointOccTimeField(dateTimeFieldIndex);
				break;
			default:
				break;
			}
		}		
	}
	
	/**
	 * Turns a negative index from the VarList into METADATA_VAR_IS_MISSING, so callers get either
	 * a valid index or an exception.
	 */
	protected Integer getFieldIndex(String fieldName, VarList varList) {
		int index = varList.indexOf(fieldName);
		if (index < 0)
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, fieldName);
		return index;
	}
	
	/**
	 * Sets a seven-day week from Sunday and 24 hours from hour 0 on a builder over the given
	 * settings, for a Time-storage field.
	 */
	private void tuneConvertorSettingsForTimeField(ConvertorSettings convertorSettings)
	{
		// The builder keeps the given settings, so the setters below tune them in place for every
		// holder.
		ConvertorSettings.Builder builder = new ConvertorSettings.Builder(convertorSettings);
		builder.setNumOfDaysPerWeek(7);
		builder.setStartDayOfWeek(DayOfWeek.SUNDAY);
		builder.setNumOfHoursPerDay(24);
		builder.setStartHourOfDay(0);
	}
}
