package com.qualara.ac.actimeseries.meta;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorHelper;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to parse the TS data preparation node output
 *
 */
public class TSDPOutput {
    //dimension fields list
    private List<String> dimFieldList;
    //split fields list
    private List<String> splitFieldList;
    //metric (series ID) field
    private String metricField;
    //values (time series) field
    private String valueField;
    //the time variable
    private double[] timeVar = null;
    private DateTimeConvertor dateTimeConvertor;
    //the original dateTimeField name of the output series
    private String originDataTimeField = "";
    //the date-time storage
    private VariableStorage dateTimeStorage = VariableStorage.Integer;
    //number of series in the output
    private int numberOfSeries = -1;
    //the period of the output data
    private int period = -1;
    //flag indicates whether the series ID is encoded
    private boolean encodeFlag = false;

    /**
     * Leaves every field at its default; parse must be called before the getters return data.
     */
    public TSDPOutput() {

    }

    public TSDPOutput(InputStream inputStream) {
        parse(inputStream);
    }

    public TSDPOutput(InputStream inputStream, boolean parseDateTimeConvertor) {
        parse(inputStream, parseDateTimeConvertor);
    }

    public TSDPOutput(InputStream inputStream, boolean parseDateTimeConvertor, boolean parseTimeVar) {
        parse(inputStream, parseDateTimeConvertor, parseTimeVar);
    }

    /**
     * Builds the date-time convertor but skips the time variable.
     */
    public void parse(InputStream inputStream) {
        parse(inputStream, true);
    }

    public void parse(InputStream inputStream, boolean parseDateTimeConvertor) {
        parse(inputStream, parseDateTimeConvertor, false);
    }

    /**
     * Parse the TSDP output file
     *
     * @param inputStream               the TSDP output json file
     * @param parseDateTimeConvertor    whether to generate DateTimeConvertor from the TSDP output
     * @param parseTimeVar              whether to parse the time variable
     */
    public void parse(InputStream inputStream, boolean parseDateTimeConvertor, boolean parseTimeVar) {
        try {
            // Every parse failure surfaces as one ACException carrying JSON_PARSE_ERROR, so
            // callers never see the raw IOException.
            JsonParser tsdpOutputParser = new JsonParser(JSONObject.parse(inputStream));
            JsonParser fieldNameParser = tsdpOutputParser.getJsonParser("fieldName");
            dimFieldList = ACUtils.toList(fieldNameParser.getStringArray("dimFieldNameList"));
            // Absent dimension names become an empty list so getDimFields never returns null after
            // a parse.
            if(dimFieldList == null){
                dimFieldList = new ArrayList<String>(0);
            }
            splitFieldList = ACUtils.toList(fieldNameParser.getStringArray("splitFieldNameList"));
            // Same rule as the dimension list: absent split names become an empty list rather than
            // null.
            if(splitFieldList == null){
                splitFieldList = new ArrayList<String>(0);
            }

            metricField = fieldNameParser.getString("metricFieldName");
            valueField = fieldNameParser.getString("valuesFieldName");

            JsonParser outParser = tsdpOutputParser.getJsonParser("output");
            if (parseDateTimeConvertor) {
                String timeFormat = outParser.getString("timeFormat");
                // PERIOD and CYCLIC_PERIOD are not storage names; both map to Integer storage, any
                // other format is handed to VariableStorage.fromString.
                if (!timeFormat.equals("PERIOD") && !timeFormat.equals("CYCLIC_PERIOD")) {
                    dateTimeStorage = VariableStorage.fromString(timeFormat);
                } else
                    dateTimeStorage = VariableStorage.Integer;
                dateTimeConvertor = ConvertorHelper.createConvertor(tsdpOutputParser);
            }

            // The time variable is read only when the convertor is also built, because the cyclic
            // branch needs its aggregation level and cyclic ranges.
            if (parseTimeVar && parseDateTimeConvertor) {
                String timeFormat = outParser.getString("timeFormat");
                if (timeFormat.equals("CYCLIC_PERIOD")) {
                    JsonParser settingParser = tsdpOutputParser.getJsonParser("settings");
                    List<String> cycleNameList = settingParser.getStringList("cyclicFieldList");
                    List<List<Integer>> cycValueList = new ArrayList<List<Integer>>();
                    JsonParser cyclePeriodParser = outParser.getJsonParser("timeVariable");
                    int agrreLevel = dateTimeConvertor.getConvertorSettings().getAggreLevel();
                    // The last agrreLevel cyclic fields are skipped; with four cyclic fields and
                    // aggregation level 1, only the first three are read from timeVariable.
                    for (int i = 0; i < cycleNameList.size() - agrreLevel; i++) {
                        String cyclename = cycleNameList.get(i);
                        cycValueList.add(cyclePeriodParser.getIntList(cyclename));
                    }
                    // All cyclic value lists are taken to have the length of the first one, and at
                    // least one cyclic field must remain after aggregation.
                    int eachCycLen = cycValueList.get(0).size();
                    timeVar = new double[eachCycLen];

                    CyclicsEncoder encoder = new CyclicsEncoder(dateTimeConvertor.getConvertorSettings().getCyclicRangeList());
                    double[] cycValue = new double[cycValueList.size()];
                    // Each time point gathers one value per cyclic field into cycValue, then the
                    // encoder packs them into a single double.
                    for (int i = 0; i < eachCycLen; i++) {
                        for (int j = 0; j < cycValueList.size(); j++) {
                            cycValue[j] = cycValueList.get(j).get(i);
                        }
                        timeVar[i] = encoder.encode(cycValue, agrreLevel);
                    }
                } else {
                    // Non-cyclic formats store the time variable directly as a numeric array.
                    timeVar = outParser.getDoubleArray("timeVariable");
                }
            }

            // These counts are always read, so numberOfSeries and period stay -1 only when parse
            // was never called.
            numberOfSeries = outParser.getInt("numOfSeries");
            period = outParser.getInt("period");

            // Settings are read last and regardless of the flags, so encodeFlag and the date-time
            // field name come from every parse.
            JsonParser settingParser = tsdpOutputParser.getJsonParser("settings");
            encodeFlag = settingParser.getBool("encodeSeriesID");
            originDataTimeField = settingParser.getString("dateTimeField");
        } catch (IOException e) {
            throw new ACException(e, ACMessages.JSON_PARSE_ERROR);
        }
    }


    /* getters */

    public List<String> getDimFields() {
        return dimFieldList;
    }

    public String getMetricField() {
        return metricField;
    }

    public String getValueField() {
        return valueField;
    }

    public double[] getTimeVariable() {
        return timeVar;
    }

    public DateTimeConvertor getDateTimeConvertor() {
        return dateTimeConvertor;
    }

    public VariableStorage getDateTimeStorage() {
        return dateTimeStorage;
    }

    public int getNumberOfSeries() {
        return numberOfSeries;
    }

    public int getPeriod() {
        return period;
    }

    public boolean getEncodeFlag() {
        return encodeFlag;
    }

    public String getOriginDataTimeField() {
        return originDataTimeField;
    }

    public List<String> getSplitFieldList() {
        return splitFieldList;
    }

    /**
     * Replaces the parsed split list; no copy is made, so later changes to the passed list are
     * seen here.
     */
    public void setSplitFieldList(List<String> splitFieldList) {
        this.splitFieldList = splitFieldList;
    }
}
