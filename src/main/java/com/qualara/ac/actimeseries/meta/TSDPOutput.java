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
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorFactory;
import com.ibm.json.java.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    //the time variable of each split, in the order of the output's splitOutput
    private Map<String, double[]> splitTimeVars = new LinkedHashMap<String, double[]>();
    //the date-time convertor of each split
    private Map<String, DateTimeConvertor> splitConvertors = new LinkedHashMap<String, DateTimeConvertor>();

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
                    timeVar = parseCyclicTimeVar(tsdpOutputParser, outParser.getJsonParser("timeVariable"));
                } else {
                    // Non-cyclic formats store the time variable directly as a numeric array.
                    timeVar = outParser.getDoubleArray("timeVariable");
                }
            }

            // These counts are always read, so numberOfSeries and period stay -1 only when parse
            // was never called.
            if (parseDateTimeConvertor) {
                parseSplits(tsdpOutputParser, outParser);
            }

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



    /**
     * Encodes the cyclic time variable: each time point gathers one value per cyclic field, and the
     * last aggreLevel cyclic fields are skipped (they are aggregated away).
     */
    private double[] parseCyclicTimeVar(JsonParser tsdpOutputParser, JsonParser cyclePeriodParser) {
        JsonParser settingParser = tsdpOutputParser.getJsonParser("settings");
        List<String> cycleNameList = settingParser.getStringList("cyclicFieldList");
        List<List<Integer>> cycValueList = new ArrayList<List<Integer>>();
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
        double[] result = new double[eachCycLen];

        CyclicsEncoder encoder = new CyclicsEncoder(dateTimeConvertor.getConvertorSettings().getCyclicRangeList());
        double[] cycValue = new double[cycValueList.size()];
        // Each time point gathers one value per cyclic field into cycValue, then the
        // encoder packs them into a single double.
        for (int i = 0; i < eachCycLen; i++) {
            for (int j = 0; j < cycValueList.size(); j++) {
                cycValue[j] = cycValueList.get(j).get(i);
            }
            result[i] = encoder.encode(cycValue, agrreLevel);
        }
        return result;
    }

    /**
     * Reads the output's splitOutput: the time variable of each split and its date-time convertor.
     * A split's time points are a run of the whole output's time points, so its convertor is the
     * output convertor from the split's first point; like the output convertor it ends before the
     * extended points that the time variables carry past the data.
     */
    private void parseSplits(JsonParser tsdpOutputParser, JsonParser outParser) {
        splitTimeVars.clear();
        splitConvertors.clear();
        JSONArray splitArray = outParser.getJsonArray("splitOutput");
        if (splitArray == null) {
            return;
        }
        boolean cyclic = outParser.getString("timeFormat").equals("CYCLIC_PERIOD");
        double[] allTimes = cyclic ? parseCyclicTimeVar(tsdpOutputParser, outParser.getJsonParser("timeVariable"))
                : outParser.getDoubleArray("timeVariable");
        int extendNum = allTimes.length - dateTimeConvertor.getNumOfPoints();
        for (Object item : splitArray) {
            JsonParser splitParser = new JsonParser((JSONObject) item);
            String split = splitParser.getString("split");
            double[] times = cyclic ? parseCyclicTimeVar(tsdpOutputParser, splitParser.getJsonParser("timeVariable"))
                    : splitParser.getDoubleArray("timeVariable");
            splitTimeVars.put(split, times);
            int start = dateTimeConvertor.mapTime2Index(times[0]);
            int end = start + times.length - 1 - extendNum;
            splitConvertors.put(split, DateTimeConvertorFactory.create(dateTimeConvertor.mapIndex2Time(start),
                    dateTimeConvertor.mapIndex2Time(end), dateTimeConvertor.getConvertorSettings()));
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

    /**
     * The time variable of a split
     */
    public double[] getTimeVariable(String split) {
        return splitTimeVars.get(split);
    }

    /**
     * The date-time convertor of a split
     */
    public DateTimeConvertor getDateTimeConvertor(String split) {
        return splitConvertors.get(split);
    }

    /**
     * The date-time convertors of the splits, by split
     */
    public Map<String, DateTimeConvertor> getSplitDateTimeConvertors() {
        return splitConvertors;
    }

    /**
     * The splits of the output, empty when the output has none
     */
    public Set<String> getSplits() {
        return splitTimeVars.keySet();
    }

    /**
     * The number of time points of a split (its extended points included, as in its time variable)
     */
    public int getNumOfTimePoints(String split) {
        return splitTimeVars.get(split).length;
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
