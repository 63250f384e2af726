/*
 * Builds an ARSetting from user parameters and the preprocessing output, for the series that the
 * time series model does not target. createSetting resolves field names to column indexes and
 * works out which series qualify, then calls parse. parse checks the user's dimension list, turns
 * each requested series into an encoded FieldID, and reads the forecast and output options. A bad
 * or missing required piece raises ACException. Series that cannot be matched only produce a
 * warning, and only when a message service is set. The private helpers unpack nested struct and
 * list values and encode string values into integer ids.
 */
package com.qualara.ac.tcm.ar.parameter;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class ParametersParser {

	public static ARSetting createSetting(Parameters parameters,
			MessageService msgSrv, TSDPOutput tsdpOutput,
			VarList inputDataVarList,  TargetPredictorGraph targetPredictGraph) {

		// Names and indexes are set before parse runs, because parse compares against the
		// dimension list and builds series keys from the dimension/metric indexes.
		ARSetting setting = new ARSetting();
		List<String> dimFieldList = tsdpOutput.getDimFields();
		String metricField = tsdpOutput.getMetricField();
		String valueField = tsdpOutput.getValueField();
		setting.setDimFieldList(dimFieldList);
		setting.setMetricField(metricField);
		List<Integer> dimFieldIndex = Utility.getVarIndex(inputDataVarList, dimFieldList);
		int metricFieldIndex = Utility.getVarIndex(inputDataVarList, metricField);
		setting.setDimensionMetricFieldIndex(dimFieldIndex, metricFieldIndex);
		
		int valueFieldIndex = Utility.getVarIndex(inputDataVarList, valueField);
		setting.setValueFieldIndex(valueFieldIndex);	
		setting.setValueField(valueField);
	
		// Qualifying series are those in the graph that are not model targets. For example, all
		// series [a, b, c] with model targets [b] leave [a, c].
		List<String> arTargetList = new ArrayList<String>();
		List<String> tcmTargetList = targetPredictGraph.getAllTargetSeries();
		List<String> allList = targetPredictGraph.getAllSeries();
		for(String target : allList){
			if(!tcmTargetList.contains(target)){
				arTargetList.add(target);
			}
		}
		
		// With no framework message service the setting gets none, and parse then skips the
		// invalid-target warning.
		if(msgSrv != null)
			setting.setMessageService(new ACMessageService(msgSrv));

		ParametersParser.parse(setting, parameters,inputDataVarList, arTargetList);

		return setting;
	}
	
	public static void parse(ARSetting setting, Parameters parameters,
			VarList varList, List<String> allTargetList) {
		ParamParser parser = ParamParser.getParser(parameters);

		ACMessageService msg = setting.getMessageService();
		if (parser.hasParam(ParametersName.IS_DATA_ENCODED)) {
			setting.setDataEncoded(parser
					.getBool(ParametersName.IS_DATA_ENCODED));
		}
		
		// Matching series needs the variable list to encode values; without it, the target list
		// and metric values stay null.
		if (parser.hasParam(ParametersName.FIELD_SETTING) && varList != null) {
			StructParamValue fieldSetting = getStructParameterValue(parameters,
					ParametersName.FIELD_SETTING);
			StructParamValue fileNameList = getStructParameterValue(
					fieldSetting, ParametersName.FIELD_NAME_LIST);

			// An empty dimension list skips the check; a non-empty one that differs from the
			// preprocessing output stops parsing.
			if(fileNameList.get(ParametersName.DIMENSION_FIELD_LIST) != null){
				List<String> inputDimFieldList = null;
				inputDimFieldList = getStringListValue(fileNameList, ParametersName.DIMENSION_FIELD_LIST,
						ParametersName.FIELD_NAME_LIST);
				if(inputDimFieldList != null && inputDimFieldList.size() > 0){
					boolean isSame = comparedDimFieldList(inputDimFieldList, setting.getDimFieldList());
					if(!isSame){
						throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
					}
				}
			 }
			
			List<FieldID> fieldIDList = null;
			List<String> metricValueList = new ArrayList<String>();
			List<List<String>> invalidTargetList = new ArrayList<List<String>>();
			// Metric values and unmatched entries are filled into the two lists passed in, next to
			// the returned field ids.
			fieldIDList = getFieldIDList(allTargetList, varList, setting.getDimensionMetricFieldIndex(),
					fileNameList, ParametersName.SERIES_ID_LIST,
					ParametersName.FIELD_NAME_LIST, metricValueList, invalidTargetList);
			
			if(fieldIDList.size() > 0 ){
				setting.setTargetList(fieldIDList);
				setting.setMetricValueList(metricValueList);
				// Unmatched entries only cause a warning, and only when at least one valid series
				// remains; their names are joined with commas.
				if(invalidTargetList.size() > 0 ){
					 StringBuilder targetName = new StringBuilder(
							 TCMScoreUtils.dimMetricValueToString(invalidTargetList
									 .get(0)));
					 for (int i = 1; i < invalidTargetList.size(); i++) {
						 targetName.append(",");
						 targetName.append(TCMScoreUtils
								 .dimMetricValueToString(invalidTargetList
										 .get(i)));
					 }
					 if(msg != null){
						 TCMScoreUtils.sendWarningMessage(msg, Messages.INVALID_TARGET_NAME, targetName);
					}
				}
			}else if(fieldIDList.size() == 0){
				// When no user entry resolves to a qualifying series, parsing fails instead of
				// warning.
				throw new ACException(Messages.NO_VALID_INCLUDE_TARGET_NAME);
			}
		}
		
		// Forecast span is 1 unless both the forecast struct and its span entry are present, and
		// it is always written to the setting.
		int forcastSpan = 1;
		if (parser.hasParam(ParametersName.ENUM_FORECAST)) {
			StructParamValue forecast = getStructParameterValue(parameters,
					ParametersName.ENUM_FORECAST);
			if(forecast.get(ParametersName.FORECAST_SPAN) != null){
				forcastSpan = getIntValue(forecast, ParametersName.FORECAST_SPAN,
						ParametersName.ENUM_FORECAST);
			}
		}
		
		setting.setForecastSpan(forcastSpan);
		
		// The flag is false unless the parameter is present, and it always overwrites the
		// setting's value.
		boolean isOutOriginalVal = false;
		if(parser.hasParam(ParametersName.OUTPUT_ORIGINAL_VALUE)){
			isOutOriginalVal = parser.getBool(ParametersName.OUTPUT_ORIGINAL_VALUE);
		}
		
		setting.setOutOriginalVal(isOutOriginalVal);
	}
	/**
	 * Reads a top-level struct parameter; a missing one raises MISSING_SETTING with the parameter
	 * name.
	 */
	private static StructParamValue getStructParameterValue(
			Parameters parameters, String parameterName) {
		Parameter param = parameters.getParameter(parameterName);

		if (param == null) {
			throw new ACException("MISSING_SETTING",
					Messages.MISSING_SETTING, parameterName);
		}

		StructParamValue paramValue = ((StructParamValue) param
				.getValueAs(StructParamValue.class));

		return paramValue;
	}

	/**
	 * Error text names a nested entry as parent:name, for example fieldNameList:seriesIDList.
	 */
	private static boolean getBoolValue(StructParamValue structParamVal,
			String parameterName, String parentName) {
		Parameter param = structParamVal.get(parameterName);

		if (param == null) {
			throw new ACException("MISSING_SETTING",
					Messages.MISSING_SETTING, parentName + ":"
							+ parameterName);
		}

		BoolParamValue paramVal = ((BoolParamValue) param
				.getValueAs(BoolParamValue.class));

		return (Boolean) paramVal.getValue();
	}

	/**
	 * The integer arrives as a Long and is narrowed to int with intValue.
	 */
	private static int getIntValue(StructParamValue structParamVal,
			String parameterName, String parentName) {
		Parameter param = structParamVal.get(parameterName);

		if (param == null) {
			throw new ACException("MISSING_SETTING",
					Messages.MISSING_SETTING, parentName + ":"
							+ parameterName);
		}

		IntParamValue paramVal = ((IntParamValue) param
				.getValueAs(IntParamValue.class));
		return ((Long) paramVal.getValue()).intValue();
	}

	private static List<String> getStringListValue(
			StructParamValue structParamVal, String parameterName,
			String parentName) {
		Parameter param = structParamVal.get(parameterName);

		if (param == null) {
			throw new ACException("MISSING_SETTING",
					Messages.MISSING_SETTING, parentName + ":"
							+ parameterName);
		}

		List<String> stringList = null;

		ListParamValue paramVal = ((ListParamValue) param
				.getValueAs(ListParamValue.class));
		stringList = getListStringValue(paramVal);
		return stringList;
	}

	/**
	 * Reads the nested list form used by seriesIDList, where each inner list is one series key.
	 */
	private static List<List<String>> getStringListListValue(
			StructParamValue structParamVal, String parameterName,
			String parentName) {
		Parameter param = structParamVal.get(parameterName);

		if (param == null) {
			throw new ACException("MISSING_SETTING",
					Messages.MISSING_SETTING, parentName + ":"
							+ parameterName);
		}

		List<List<String>> stringListList = null;

		ListParamValue paramVal = ((ListParamValue) param
				.getValueAs(ListParamValue.class));
		stringListList = getListListStringValue(paramVal);
		return stringListList;
	}

	private static StructParamValue getStructParameterValue(
			StructParamValue strctParam, String parameterName) {
		Parameter param = strctParam.get(parameterName);

		if (param == null) {
			throw new ACException("MISSING_SETTING",
					Messages.MISSING_SETTING, parameterName);
		}

		StructParamValue paramValue = ((StructParamValue) param
				.getValueAs(StructParamValue.class));

		return paramValue;
	}

	/**
	 * A null value gives an empty list, and null strings are skipped, so the result can be shorter
	 * than the input.
	 */
	private static List<String> getListStringValue(ParamValue param) {
		List<String> strings = new ArrayList<String>();

		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {
				String varName = (String) ((StringParamValue) paramVal)
						.getValue();

				if (varName != null) {
					strings.add(varName);
				}
			}
		}
		return strings;
	}

	// Get list of list of strings.
	private static List<List<String>> getListListStringValue(ParamValue param) {
		List<List<String>> listOfLists = new ArrayList<List<String>>();

		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {
				List<String> strings = getListStringValue(paramVal);

				if (strings.size() > 0) {
					listOfLists.add(strings);
				}
			}
		}

		return listOfLists;
	}
	
	/**
	 * Treats the lists as equal when they are the same object, or when they are the same size and
	 * every name in the second list appears in the first. Order does not matter, so [region,
	 * product] matches [product, region].
	 */
	private static boolean comparedDimFieldList(List<String> srcDimFieldList, List<String> comparedDimField){
		boolean res = false;
		
		if(srcDimFieldList == comparedDimField){
			res = true;
		}else if(srcDimFieldList.size() != comparedDimField.size()){
			res = false;
		}else{
			boolean containOthers = false;
			for(String dimName : comparedDimField){
				if(!srcDimFieldList.contains(dimName)){
					containOthers = true;
					break;
				}				
			}
			if(containOthers){
				res = false;
			}else{
				res = true;
			}
			
		}
		
		return res;
	}
	
	   
	/**
	 * Get list of field IDs that represent a time series from user settings.
	 *
	 * @param allTargetList List of target series (as "index-index-..." strings) that are valid; if null, every
	 *        resolvable series is accepted
	 * @param varList Variable list
	 * @param dimMetricFieldIndex List of field indexes for dimension and metric names
	 * @param structParamVal Struct parameter value holding the series list
	 * @param parameterName Name of command spec parameter
	 * @param parentName Name of parent command spec parameter
	 * @param metricValueList List of metric values
	 * @param invalidTargetSeries Lists containing series and value of invalid target seiries entered by user.
	 * @return List of include targets that are specified in the command syntax.
	 */
	private static List<FieldID> getFieldIDList(List<String> allTargetList,
			VarList varList, int[] dimMetricFieldIndex,
			StructParamValue structParamVal, String parameterName, String parentName
			, List<String> metricValueList, List<List<String>> invalidTargetSeries) {
		

		List<FieldID> fieldIDList = new ArrayList<FieldID>();
		
		// Each inner list holds dimension values followed by the metric value, in the order of
		// dimMetricFieldIndex.
		List<List<String>> ss = getStringListListValue(structParamVal,
					parameterName, parentName);
		
		if (ss.size() > 0) {
			
			for(int i = 0; i<ss.size(); i++) {
				
				//List of series values (including metric value)
				List<String> valueList = null;
				String metricValue = null;
					
				valueList = ss.get(i);
				int size = ss.get(i).size();
				// The last element is the metric value; the inner list cannot be empty because
				// empty lists were dropped when the value was read.
				metricValue = ss.get(i).get(size-1);
				
				// Null when the entry has the wrong length or a value encodes to missing.
				FieldID fieldID = getFieldID(varList, valueList, dimMetricFieldIndex);
				
				// With a null qualifying list, every resolvable key is accepted, and neither
				// metric values nor unmatched entries are recorded.
				if(allTargetList != null){
					
					if(fieldID != null){
							 // A wildcard key is expanded into concrete keys. Only expanded keys
							 // in the qualifying list are kept; the others are dropped without
							 // being reported as unmatched.
							 if (fieldID.hasWildcard()) {
								
								Encoder metricEncoder = varList.getVar(
										  dimMetricFieldIndex[dimMetricFieldIndex.length - 1]).getEncoder();
								
								List<FieldID> wildcardFieldIDList = Utility.expandWildcardFieldID(varList, fieldID, 
										    dimMetricFieldIndex);
								
								if(wildcardFieldIDList != null && wildcardFieldIDList.size() > 0){
									for(FieldID wildcardFieldID : wildcardFieldIDList){
										String strFieldID = getStrFieldID(wildcardFieldID);
										if(allTargetList.contains(strFieldID)){
											if(!fieldIDList.contains(wildcardFieldID))
												fieldIDList.add(wildcardFieldID);
											
											// For an expanded key, the metric value comes from
											// decoding its last id with the metric encoder, not
											// from the user's entry.
											String metricCateValue = metricEncoder
													.decode(wildcardFieldID
															.getDimMetricValue()[dimMetricFieldIndex.length - 1])
													.toString();
											
											if (metricValueList
													.indexOf(metricCateValue) == -1) {
												metricValueList.add(metricCateValue);
											}
										}
									}
								}
								
							 }else{
								// Keys are compared in the hyphen-joined id form built by
								// getStrFieldID.
								String strFieldID = getStrFieldID(fieldID);
								if(allTargetList.contains(strFieldID)){
									if(!fieldIDList.contains(fieldID))
											fieldIDList.add(fieldID);
									if(metricValueList.indexOf(metricValue) == -1){
										metricValueList.add(metricValue);
									}
								}else{
									// Unmatched entries keep the user's original strings so the
									// warning can show them.
									invalidTargetSeries.add(ss.get(i));
								}
							 }
					 	}else{
					 		invalidTargetSeries.add(ss.get(i));
					 	}
				}else{
					if (fieldID != null && !fieldIDList.contains(fieldID))
						fieldIDList.add(fieldID);
				    }
				}
			}
		
		return fieldIDList;
	}

	/**
	 * Joins the ids with hyphens, with no hyphen after the last one; ids [3, 0, 2] give 3-0-2.
	 */
	private static String getStrFieldID(FieldID fieldID){
		int[] dimMtricIdx = fieldID.getDimMetricValue();
		StringBuilder strFieldID = new StringBuilder("");
		for(int i = 0; i<dimMtricIdx.length-1; i++){
			strFieldID.append(Integer.toString(dimMtricIdx[i]));
			strFieldID.append("-");
		}
		
		strFieldID.append(Integer.toString(dimMtricIdx[dimMtricIdx.length-1]));
		return strFieldID.toString();
	}
	
	/**
	 * Gets field ID from value list (including dimension and metric value).
	 *
	 * @param varList Variable list
	 * @param dimMetricValue List of strings representing the dimension and metric values
	 * @param dimMetricFieldIndex List of field indexes for dimension and metric names
	 * @return field id of the series, or null if the values do not match the fields.
	 */
	private static FieldID getFieldID(VarList varList,
			List<String> dimMetricValue, int[] dimMetricFieldIndex) {

		// Each value must line up with exactly one dimension or metric field; any other length
		// rejects the entry.
		if (dimMetricFieldIndex.length != dimMetricValue.size()) {
			return null;
		}
		
		List<DataVal> dataValList = new ArrayList<DataVal>();
		
		for(int i = 0; i< dimMetricFieldIndex.length; i++){
			Variable var = varList.getVar(dimMetricFieldIndex[i]);
			// A field not stored as strings gets an empty value, which getFieldID2 leaves
			// unencoded with id -1.
			if(var.getStorage() != VariableStorage.String){
				dataValList.add(new StringVal(""));
			}else{
				dataValList.add(VarListHelper.toDataVal(
						dimMetricValue.get(i), var.getStorage()));
			}
		}

		return getFieldID2(varList, dataValList, dimMetricFieldIndex);
	}

	private static FieldID getFieldID2(VarList varList,
			List<DataVal> dimMetricValue, int[] dimMetricFieldIndex) {
		int[] ids = new int[dimMetricFieldIndex.length];
		for (int i = 0; i < dimMetricFieldIndex.length; i++) {

			String str = dimMetricValue.get(i).toString();

			double encoded = -1;
			// An empty string is not encoded and keeps the id -1. A value that encodes
			// to missing rejects the whole series.
			if (str.length() > 0) {
				// Each position is encoded with the encoder of its own field, so equal strings in
				// different fields can give different ids.
				Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
				encoded = (double) encoder.encodeConst(dimMetricValue.get(i));
				if(MissingValue.isMissing(encoded)){
					return null;
				}
			}
			// The encoded double is truncated to int when stored in the key.
			ids[i] = (int) encoded;

		}

		FieldID fieldID = new FieldID(ids);
		return fieldID;

	}
}
