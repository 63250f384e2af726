/*
 * Parses the container from an upstream step (a forecast begin time paired with a JSON document),
 * together with job parameters, into the settings that the RTSDP map and reduce sides read. Only
 * the three-argument parseAndValidateParams does work; the inherited two-argument forms throw. It
 * resets inherited state and reads the tuning parameters. It then walks the JSON sections
 * fieldName, settings, output and innerUsedInfo in that order, filling field indexes, date-time
 * storage, a convertor, optional derived time fields and the input variable list. The getters only
 * expose these fields, so their values mean something only after a successful parse.
 */
package com.qualara.ac.rtsdp.settings;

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
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.meta.TSSettings;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class RTSDPSettings extends TSSettings {

    // Input settings
    protected VariableStorage dateTimeStorage = VariableStorage.Integer;

    /**
     * Built from the whole JSON document in step 3. getRemainedCyclics dereferences it, so it
     * stays null until a parse gets past that step.
     */
    protected DateTimeConvertor dateTimeConvertor = null;

    protected String dateTimeFieldName = null;

    /**
     * Names from settings.cyclicFieldList in the container JSON.
     */
    protected List<String> cycFieldNameList = null;

    /**
     * Category count of the metric field's encoder, set as the last step of a parse.
     */
    protected int numOfMetrics = 0;

    // series identification
    protected boolean seriesIDEncoded;

    protected int numOfValuesPerEmit;
    
    protected boolean exportFutureFlag;
    
    /**
     * Taken from the first element of the container tuple, not from the JSON.
     */
    protected double forecastBeginTime;
    
    /**
     * Starts from the parameter, but is turned off when the output time format is the cyclic
     * period.
     */
    protected boolean isDeriveTimeField = false;
    
    /**
     * Overwritten by the parameter on every parse that gets past the null-container check.
     */
    protected int numSeriesPerReducer = 1000; // default

    // inner used settings
    protected VarList tsdpInputVarList;

    /**
     * Time points from output.timeVariable, held in seconds after conversion. Filled only when
     * time fields are derived.
     */
    protected List<Double> timeVariable;
    
    /**
     * Stays null unless time fields are derived.
     */
    protected List<String> derivedTimeVarList = null;
    

    @Override
    public void parseAndValidateParams(Parameters params, DataModel dataModel) {
        // This form has no container to read, so it is rejected; callers must use the
        // three-argument overload.
        throw new UnsupportedOperationException();
    }

    @Override
    public void parseAndValidateParams(Parameters params, VarList varList) {
        throw new UnsupportedOperationException();
    }

    public void parseAndValidateParams(Parameters params, VarList varList, Tuple2<Double, JSONObject> tsdpOutputs) {
        // Resetting first lets one object be parsed again. A null container then leaves it in the
        // reset state with none of this class's parameters read.
        resetAllSettings();
        
        if(tsdpOutputs == null)
            return;
        
        try {
            this.varList = varList;
            
            parser = ParamParser.getParser(params);

            forecastBeginTime = tsdpOutputs.first;
            numOfValuesPerEmit = parser.getInt(RTSDPParamConstants.NUM_OF_VALUES_PER_EMIT);
            numSeriesPerReducer = parser.getInt(RTSDPParamConstants.NUM_SERIES_PER_REDUCER);
            exportFutureFlag = parser.getBool(RTSDPParamConstants.EXPORT_FUTURE_FLAG);
            isDeriveTimeField = parser.getBool(RTSDPParamConstants.IS_DERIVE_TIME_FIELD);
            
            JSONObject TSDPOutputJson = tsdpOutputs.second;
            // This ACException is caught by the outer catch below and wrapped again with the same
            // message.
            if (TSDPOutputJson == null) {
                throw new ACException(Messages.INVALID_INPUT_CONTAINER);
            }
            JsonParser jsonParser = new JsonParser(tsdpOutputs.second);
            // 1. parse the fieldName
            JsonParser fieldNameParser = jsonParser.getJsonParser("fieldName");

            // The split list may be absent. Split fields are added before the dimension fields, so
            // this loop order fixes the order of dimFieldIndexList.
            String[] splitNameList = fieldNameParser.getStringArray("splitFieldNameList");
            if (splitNameList != null) {
            	for (String splitName : splitNameList) {
            		dimFieldIndexList.add(getFieldIndex(splitName.toString(), varList));
            	}
            }

            for (String dimName : fieldNameParser.getStringArray("dimFieldNameList")) {
                dimFieldIndexList.add(getFieldIndex(dimName.toString(), varList));
            }

            metricFieldIndex = getFieldIndex(fieldNameParser.getString("metricFieldName"), varList);
            valuesFieldIndex = getFieldIndex(fieldNameParser.getString("valuesFieldName"), varList);

            Variable valuesVar = varList.getVar(valuesFieldIndex);
            // The values field must be a list variable. Its encoder's element count becomes the
            // number of time points per record, returned by getNumOfTimes.
            if (!valuesVar.isList()) {
                throw new ACException(ACMessages.SETTINGS_INVALID_VALUES_FORMAT);
            }
            ListEncoder listEncoder = (ListEncoder) valuesVar.getEncoder();

            valuesLength = listEncoder.getElementCount();

            // 2. parse the settings param for variableStorage & dateTimeConvertor
            JsonParser settingsParser = jsonParser.getJsonParser("settings");
            dateTimeFieldName = settingsParser.getString("dateTimeField");
            cycFieldNameList = settingsParser.getStringList("cyclicFieldList");
            seriesIDEncoded = settingsParser.getBool("encodeSeriesID");
          
            JsonParser outParser = jsonParser.getJsonParser("output");
            String timeFormat = outParser.getString("timeFormat");    
            // With a cyclic period the date-time is stored as Integer, and step 4 is skipped
            // because derivation is forced off.
            if(timeFormat.equals(TimeInterval.CYCLIC_PERIOD.toString())) {
                dateTimeStorage = VariableStorage.Integer;
                // Disable time fields derive if cyclic period
                isDeriveTimeField = false;
            }
            else {
                dateTimeStorage = VariableStorage.fromString(timeFormat);
            }
            // 3. create dateTimeConvertor
            dateTimeConvertor = ConvertorHelper.createConvertor(jsonParser);
            
            if(isDeriveTimeField) {
                // 4. Parse the timeVariable
                timeVariable = outParser.getDoubleList("timeVariable");
                
                // If input is date -> convert timeVariable from days to seconds
                if(timeFormat.equals("date")) {
                    // Example: a timeVariable entry of 2 days becomes 2*3600*24 = 172800 seconds.
                    for(int i=0; i< timeVariable.size(); i++){
                        double t = timeVariable.get(i);
                        timeVariable.set(i, t*3600*24);
                    }
                }
                derivedTimeVarList = RTSDPUtils.deriveTimeFields(dateTimeConvertor.getConvertorSettings(), timeVariable);
            }

            // 5. parse the inner used info
            JsonParser innerInfo = jsonParser.getJsonParser("innerUsedInfo");
            String tsdpInputDataModel = innerInfo.getString("inputDataModel");

            // The input data model arrives as an XML string inside the JSON and is read back into
            // a DataModel.
            InputStream ios = IOUtils.stringToInputStream(tsdpInputDataModel);
            DataModel dataModel;
            try {
                XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
                // No DTDs or external entities in the embedded data model
                xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(ios);
                dataModel = new DataModel();
                dataModel.read(xmlReader);
            } catch (Exception e) {
                // Reader failures become an internal error, which the outer catch then wraps as an
                // invalid container.
                throw new ACException(e, ACMessages.INTERNAL_ERROR);
            }

            // Built with empty parameters, so only the embedded data model shapes this variable
            // list.
            tsdpInputVarList = VarListHelper.createVarList(dataModel, new Parameters(new Parameter[0]));

            numOfMetrics = varList.getVar(metricFieldIndex).getEncoder().getNumOfCategories();
        } catch (Exception e) {
            // Every failure in the block, including the ACExceptions thrown above, surfaces as
            // INVALID_INPUT_CONTAINER with the cause kept.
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

    public double getForecastBeginTime() {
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
     * Number of time points, which is the element count of the values list field.
     */
    public int getNumOfTimes() {
        return valuesLength;
    }

    public VarList getTsdpInputVarList() {
        return tsdpInputVarList;
    }

    /**
     * Needs a completed parse, because dateTimeConvertor is null before step 3.
     */
    public int getRemainedCyclics() {
        return dateTimeConvertor.getConvertorSettings().getRemainedCyclics();
    }
    
    public List<String> getDerivedTimeVarList(){
        return derivedTimeVarList;
    }

    @Override
    protected void resetAllSettings() {
        // Clears only what the base class resets. Fields declared in this class are assigned by
        // parseAndValidateParams itself.
        super.resetAllSettings();
    }
}
