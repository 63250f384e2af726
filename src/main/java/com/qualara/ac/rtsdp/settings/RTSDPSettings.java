/*
 * Parses RTSDP settings from job parameters plus TSDP outputs, given as a map of forecast begin
 * times and a JSON document. Field names in the JSON are resolved to VarList indices, and the
 * element count of the list-typed values field becomes the number of times. The JSON also supplies
 * the time storage, the date-time convertor, optionally derived time fields, and per-split start
 * and end time indices. An embedded XML data model is read into a second VarList. Only the
 * three-argument parse is supported. Any failure during parsing surfaces as an ACException, and
 * the getters then expose the parsed values.
 */
package com.qualara.ac.rtsdp.settings;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.datetime.ConvertorHelper;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.meta.TSSettings;
import com.qualara.ac.rtsdp.base.RTSDPSplit0utput;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * RTSDP algorithm settings
 *
 */
public class RTSDPSettings extends TSSettings {

   /**
    * Default storage, replaced during parsing according to the output timeFormat.
    */
   protected VariableStorage dateTimeStorage = VariableStorage.Integer;
   protected DateTimeConvertor dateTimeConvertor = null;
   protected String dateTimeFieldName = null;
   protected List<String> cycFieldNameList = null;
   /**
    * Set at the end of parsing to the metric field's category count.
    */
   protected int numOfMetrics = 0;
   protected boolean seriesIDEncoded;
   protected int numOfValuesPerEmit;
   protected boolean exportFutureFlag;
   /**
    * Taken unchanged from the first element of the TSDP outputs.
    */
   protected Map<String,Double> forecastBeginTime = null;
   protected boolean isDeriveTimeField = false;
   /**
    * Default 1000 until parsing reads numSeriesPerReducer; TranspositionMRPlan divides series
    * counts by it to size reducers.
    */
   protected int numSeriesPerReducer = 1000;
   protected VarList tsdpInputVarList;
   protected List<Double> timeVariable;
   /**
    * Filled only when time-field derivation is still enabled after the timeFormat check.
    */
   protected List<String> derivedTimeVarList = null;
   protected  List<String> splitNameList = new ArrayList<String>();
   protected List<Integer> splitFieldIndexList = new ArrayList<Integer>();
   /**
    * Stays null unless split fields exist and the output holds a non-empty splitOutput array.
    */
   protected Map<String, RTSDPSplit0utput> splitOutputMap= null;

   @Override
   public void parseAndValidateParams(Parameters params, DataModel dataModel) {
      // The two-argument overloads always throw, so callers must use the variant that takes TSDP
      // outputs.
      throw new UnsupportedOperationException();
   }

   @Override
   public void parseAndValidateParams(Parameters params, VarList varList) {
      throw new UnsupportedOperationException();
   }

   /**
    * Parse and validate RTSDP settings
    *
    * @param params  parameters
    * @param varList  VarList
    * @param tsdpOutputs  TSDP outputs
    */
   public void parseAndValidateParams(Parameters params, VarList varList, Tuple2<Map<String, Double>, JSONObject> tsdpOutputs) {
 	  // The reset runs before the null check, so null TSDP outputs leave the settings reset with
 	  // nothing parsed.
 	  resetAllSettings();
      
      // Nothing to parse without TSDP outputs
      if (tsdpOutputs == null) {
         return;
      }

      try {
         this.varList = varList;
         parser = ParamParser.getParser(params);

 		  forecastBeginTime = tsdpOutputs.first;
 		  numOfValuesPerEmit = parser.getInt("numOfValuesPerEmit");
 		  numSeriesPerReducer = parser.getInt("numSeriesPerReducer");
 		  exportFutureFlag = parser.getBool("exportFutureFlag");
 		  isDeriveTimeField = parser.getBool("isDeriveTimeField");

 		  JSONObject TSDPOutputJson = tsdpOutputs.second;
 		  if (TSDPOutputJson == null){
 			  throw new ACException(Messages.INVALID_INPUT_CONTAINER);
 		  }
 		  JsonParser jsonParser = new JsonParser(tsdpOutputs.second);
 		  JsonParser fieldNameParser = jsonParser.getJsonParser("fieldName");
 		  // Split fields are optional. Each one is recorded as a split and also added to
 		  // dimFieldIndexList, ahead of the fields from dimFieldNameList.
 		  String[] tempSplitFieldName = fieldNameParser.getStringArray("splitFieldNameList");
 		  if (tempSplitFieldName != null){
 			  for (String splitName : tempSplitFieldName) {
 				  splitNameList.add(splitName);
 				  splitFieldIndexList.add(getFieldIndex(splitName.toString(), varList));
 				  dimFieldIndexList.add(getFieldIndex(splitName.toString(), varList));
 			  }
 		  }
 		  for (String dimName : fieldNameParser.getStringArray("dimFieldNameList")) {
 			  dimFieldIndexList.add(getFieldIndex(dimName.toString(), varList));
 		  }
 		  metricFieldIndex = getFieldIndex(fieldNameParser.getString("metricFieldName"),varList);
 		  valuesFieldIndex = getFieldIndex(fieldNameParser.getString("valuesFieldName"), varList);
 		  Variable valuesVar = varList.getVar(valuesFieldIndex);

 		  // The values field must be list-typed; its element count becomes valuesLength, which
 		  // getNumOfTimes returns.
 		  if (!valuesVar.isList()) {
 			  throw new ACException(ACMessages.SETTINGS_INVALID_VALUES_FORMAT);
 		  }
 		  ListEncoder listEncoder = (ListEncoder) valuesVar.getEncoder();
 		  valuesLength = listEncoder.getElementCount();

 		  JsonParser settingsParser = jsonParser.getJsonParser("settings");
 		  dateTimeFieldName = settingsParser.getString("dateTimeField");
 		  cycFieldNameList = settingsParser.getStringList("cyclicFieldList");
 		  seriesIDEncoded = settingsParser.getBool("encodeSeriesID");

 		  JsonParser outParser = jsonParser.getJsonParser("output");
 		  String timeFormat = (outParser.getString("timeFormat"));
 		  // dateTimeStorage is taken directly from the TSDP JSON outputs.
 		  if (timeFormat.equals(TimeInterval.CYCLIC_PERIOD.toString())) {
 			  dateTimeStorage = VariableStorage.Integer;
 			  isDeriveTimeField = false;
 		  } else {
 			  dateTimeStorage = VariableStorage.fromString(timeFormat);
 		  }

 		  //split TSDP timeVariable to time fields; if the times variable is cyclicPeriod, don't need timeVariable.
 		  dateTimeConvertor = ConvertorHelper.createConvertor(jsonParser);
 		  if (isDeriveTimeField) {
 			  timeVariable = outParser.getDoubleList("timeVariable");
 			  // Date values are multiplied by 86400 (24*60*60) before deriving time fields; a
 			  // value of 2 becomes 172800.
 			  if (timeFormat.equals("date")){
 				  for (int i = 0; i < timeVariable.size(); i++){
 					  double t = timeVariable.get(i);
 					  timeVariable.set(i, t*24*60*60);
 				  }
 			  }
 			  derivedTimeVarList = RTSDPUtils.deriveTimeFields(dateTimeConvertor.getConvertorSettings(),
 					  timeVariable);
 		  }

 		  if (splitFieldIndexList.size() > 0){
 			  JSONArray json = outParser.getJsonArray("splitOutput");
 			  if (json != null && json.size() > 0){
 				  splitOutputMap = new HashMap<String, RTSDPSplit0utput>(json.size());
 				  if (timeFormat.equals(TimeInterval.CYCLIC_PERIOD.toString())){
 					  for (Object js : json){
 						  // Each cyclic field supplies one integer list. The i-th time point takes
 						  // the i-th entry of every list and is encoded into one double. Example:
 						  // lists [1,2] and [5,6] give the points (1,5) and (2,6).
 						  List<List<Integer>> cycValueList = new ArrayList<List<Integer>>();
 						  JsonParser jps = new JsonParser((JSONObject)js);
 						  String splitName = jps.getString("split");
 						  JsonParser timevariable = new JsonParser(jps.getJsonObject("timeVariable"));
 						  for (int i = 0; i < cycFieldNameList.size(); i++){
 							  String cyclename = cycFieldNameList.get(i);
 							  cycValueList.add(timevariable.getIntList(cyclename));
 						  }
 						  // The point count is taken from the first cyclic field's list.
 						  int eachCycLen = cycValueList.get(0).size();
 						  double[] cycEncodeValue = new double[eachCycLen];
 						  CyclicsEncoder encoder = new CyclicsEncoder(
 								  dateTimeConvertor.getConvertorSettings().getCyclicRangeList());
 						  double[] cycValue = new double[cycValueList.size()];
 						  for (int i = 0; i<eachCycLen; i++){
 							  for (int j =0; j< cycValueList.size(); j++){
 								  cycValue[j] = cycValueList.get(j).get(i).intValue();
 							  }
 							  cycEncodeValue[i] = encoder.encode(cycValue);
 						  }
 						  int splitNumOfSeries = jps.getInt("numOfSeries");
 						  // Start and end indices come from the first and last encoded points; the
 						  // point count is stored as the split's length.
 						  int startTimeIndex = dateTimeConvertor.mapTime2Index(cycEncodeValue[0]);
 						  int endTimeIndex = dateTimeConvertor.mapTime2Index(cycEncodeValue[cycEncodeValue.length-1]);
 						  RTSDPSplit0utput rstpSplitOutput = new RTSDPSplit0utput(splitName, 
 								  splitNumOfSeries, startTimeIndex, endTimeIndex,
 								  eachCycLen);
 						  splitOutputMap.put(splitName, rstpSplitOutput);
 					  }
 				  } else{
 					  for (Object js: json){
 						  JsonParser jps = new JsonParser((JSONObject)js);
 						  String splitName = jps.getString("split");
 						  List<Double> splitTimeVariable = jps.getDoubleList("timeVariable");
 						  int splitNumOfSeries = jps.getInt("numOfSeries");
 						  // Same 86400 scaling for date output as applied to timeVariable above.
 						  int scale = 1;
 						  if (timeFormat.equals("date")){
 							  scale = 86400;
 						  }
 						  int startTimeIndex = dateTimeConvertor.mapTime2Index(splitTimeVariable.get(0)*scale);
 						  int endTimeIndex = dateTimeConvertor.mapTime2Index(splitTimeVariable.get(splitTimeVariable.size()-1)*scale);
 						  RTSDPSplit0utput rstpSplitOutput = new RTSDPSplit0utput(splitName, 
 								  splitNumOfSeries, startTimeIndex, endTimeIndex,
 								  splitTimeVariable.size());
 						  splitOutputMap.put(splitName, rstpSplitOutput);
 					  }
 				  }
 			  }
 		  }
 		  
 		  // innerUsedInfo.inputDataModel holds an XML data model as a string; it is read through
 		  // StAX with DTD support and external entities disabled before the reader is created.
 		  JsonParser innerInfo = jsonParser.getJsonParser("innerUsedInfo");
 		  String tsdpInputDataModel = innerInfo.getString("inputDataModel");
 		  InputStream ios = IOUtils.stringToInputStream(tsdpInputDataModel);
 		  DataModel dataModel;
 		  try {
 			  XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
 			  xmlFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
 			  xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
 			  XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(ios);
 			  dataModel = new DataModel();
 			  dataModel.read(xmlReader);
 		  } catch (Exception e) {
 			  throw new ACException(e, ACMessages.INTERNAL_ERROR);
 		  }
 		  // The TSDP input VarList is built with empty parameters.
 		  tsdpInputVarList = VarListHelper.createVarList(dataModel, new Parameters(new Parameter[0]));
  
 		  // The metric count comes from the caller's VarList, not from the TSDP input VarList.
 		  numOfMetrics = varList.getVar(metricFieldIndex).getEncoder().getNumOfCategories();

      } catch (Exception e) {
         // Every exception, including ACExceptions raised above, is rewrapped with the
         // INVALID_INPUT_CONTAINER message.
         throw new ACException(e, Messages.INVALID_INPUT_CONTAINER);
      }
   }

   public int getNumOfValuesPerEmit() {
      return numOfValuesPerEmit;
   }

   public int getNumSeriesPerReducer() {
      return numSeriesPerReducer;
   }

   public boolean isExportFutureFlag() {
      return exportFutureFlag;
   }

   public Map<String, Double> getForecastBeginTime() {
      return forecastBeginTime;
   }

   public boolean isDeriveTimeField() {
      return isDeriveTimeField;
   }

   public VariableStorage getDateTimeStorage() {
      return dateTimeStorage;
   }

   public DateTimeConvertor getDateTimeConvertor() {
      return dateTimeConvertor;
   }

   public String getDateTimeFieldName() {
	   return dateTimeFieldName;
   }
   
   public List<String> getCycFieldNameList() {
	   return cycFieldNameList;
   }
   
   public int getNumOfMetrics() {
      return numOfMetrics;
   }

   public boolean isSeriesIDEncoded() {
      return seriesIDEncoded;
   }

   /**
    * Returns valuesLength, the element count of the values list field.
    */
   public int getNumOfTimes() {
      return valuesLength;
   }
   
   public VarList getTsdpInputVarList() {
	  return tsdpInputVarList;
   }

   /**
    * Reads through dateTimeConvertor, which is null until a parse has assigned it.
    */
   public int getRemainedCyclics() {
      return dateTimeConvertor.getConvertorSettings().getRemainedCyclics();
   }

   public List<String> getDerivedTimeVarList() {
      return derivedTimeVarList;
   }

   @Override
   protected void resetAllSettings() {
 	  // Delegates entirely to TSSettings; fields declared in this class change only through the
 	  // assignments in parseAndValidateParams.
 	  super.resetAllSettings();
   }

   public List<String> getSplitNameList() {
      return splitNameList;
   }
 
   public List<Integer> getSplitFieldIndexList() {
      return splitFieldIndexList;
   }

   public Map<String, RTSDPSplit0utput> getSplitOutputMap() {
      return splitOutputMap;
   }

   public List<Double> getTimeVariable()
   {
      return timeVariable;
   }
}
