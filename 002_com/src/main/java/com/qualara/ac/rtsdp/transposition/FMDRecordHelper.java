/*
 * Turns one merged block of series data into flat output records, one per time point. The
 * constructor reads the settings and variable metadata once to fix the record layout and its
 * width: time fields, an optional future flag, dimension fields, then one field per metric
 * category. getFMDRecord takes a block and a position inside it and adds the block's time offset
 * to get the global time index. From that index it renders the time fields and sets the flag, then
 * decodes or copies the dimensions and takes the element at that position from each metric's value
 * list.
 */
package com.qualara.ac.rtsdp.transposition;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeNormalizer;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.math.MissingValue;

import java.util.List;

/**
 *<pre>
 *===========================================================
 * Fields definition:
 *  <ol>
 *    <li>Time1, Time2, ...
 *    <li>future flag (optional)
 *    <li>Dim1, Dim2, ..., DimN
 *    <li>Metric1, Metric2, ..., MetricM
 *  </ol>
 *
 *
 * </pre>
 */
public class FMDRecordHelper {
    /** number of used dim fields */
    private int numOfDims = 0;
    private RTSDPSettings settings;
    private DateTimeConvertor convertor;
    private int numOfTimeFields = 1;
    private VariableStorage dtStorage;
    private DateTimeNormalizer dateTimeNormalizer;
    private TimeInterval timeInterval;
    private Encoder metricVarEncoder;
    private final Encoder[] dimEncoders;
    private final boolean isSeriesIDEncoded;
    private final int numOfValues;
    private final int remainedCyclics;
    private final boolean exportFutureFlag;
    private final double forecastBeginTime;


    public FMDRecordHelper(RTSDPSettings settings, VarList varList) {
        this.settings = settings;
        this.convertor = settings.getDateTimeConvertor();
        this.dtStorage = settings.getDateTimeStorage();
        this.timeInterval = convertor.getConvertorSettings().getTimeInterval();
        // For cyclic intervals the time is written as its first remainedCyclics components, so
        // that many fields are reserved; otherwise there is one field per derived time name, or a
        // single time field.
        if (timeInterval == TimeInterval.CYCLIC_PERIOD) {
            remainedCyclics = settings.getRemainedCyclics();
            numOfTimeFields = settings.getRemainedCyclics();
        } else {
            remainedCyclics = -1;
            if (settings.isDeriveTimeField()) {
                numOfTimeFields = settings.getDerivedTimeVarList().size();
            } else {
                numOfTimeFields = 1;
            }

        }
        this.dateTimeNormalizer = new DateTimeNormalizer(convertor.getConvertorSettings(),
                dtStorage);
        this.numOfDims = (int)settings.getDimFieldIndexList().size();
        this.dimEncoders = new Encoder[numOfDims];
        int i = 0;
        for (Integer index : settings.getDimFieldIndexList()) {
            // Encoders are stored in the same order as the dim field index list, so dimEncoders[i]
            // decodes the i-th dimension value of a block.
            dimEncoders[i] =varList.getVar(index).getEncoder();
            i++;
        }
        this.metricVarEncoder = varList.getVar(
                settings.getMetricFieldIndex()).getEncoder();
        this.isSeriesIDEncoded = settings.isSeriesIDEncoded();
        // Width of every record built here; e.g. 1 time field, 2 dims, 3 metric categories and the
        // future flag give 7 fields.
        this.numOfValues = numOfTimeFields + numOfDims
                + metricVarEncoder.getNumOfCategories()
                + (settings.isExportFutureFlag() ? 1 : 0);
        this.exportFutureFlag = settings.isExportFutureFlag();
        this.forecastBeginTime = settings.getForecastBeginTime();
    }

    public Record getFMDRecord(
            CRBRecords records,
            int curIndex) {
        // curIndex is relative to the block, whose first value sits at getTimeIndexOffset(); e.g.
        // offset 3000 and curIndex 5 give global time index 3005. That index drives the time
        // fields and the future flag, while curIndex alone selects the metric list element.
        int timeIndex = records.getTimeIndexOffset() + curIndex;

        final DataVal[] values = new DataVal[numOfValues];
        int index = 0;

        if (timeInterval == TimeInterval.CYCLIC_PERIOD) {
            double time = convertor.mapIndex2Time(timeIndex);
            // back2NonStdDateTime splits the time into cyclic components; only the first
            // remainedCyclics of them are written, each as an integer.
            double[] cyclics = dateTimeNormalizer.back2NonStdDateTime(time);
            for (int i = 0; i < remainedCyclics; i++) {
                values[index++] = toDataVal(cyclics[i],
                        VariableStorage.Integer);
            }
        } else {
            // The index is mapped to a time point and then back to a standard date-time value in
            // the unit of dtStorage.
            double time = dateTimeNormalizer.back2StdDateTime(convertor
                    .mapIndex2Time(timeIndex));


            if(settings.isDeriveTimeField()){
                List<String> derivedTimeFields =settings.getDerivedTimeVarList();

                if (dtStorage.equals(VariableStorage.Date)) {
                    // Date values are scaled by the seconds in a day before TimeFuns reads them,
                    // so a value of 2 becomes 172800.
                    time = time * 60 * 60 * 24;
                }
                TimeFuns timeFuns = new TimeFuns();
                timeFuns.setTime(time);

                //month 0--11,quarter 0--3,day of week 1--7
                int month = timeFuns.getMonth()+1;
                int quarter = timeFuns.getQuarter()+1;

                if (settings.getDateTimeConvertor().getConvertorSettings()
                                .getTimeInterval().equals(TimeInterval.WEEK)) {
                    //for weekly data the month is derived from the week
                    month = RTSDPUtils.getMonthOfWeek(time);
                    // getMonthOfWeek is used as a 0-based month here: e.g. 7 gives quarter 7/3+1 =
                    // 3 and, after the increment below, month 8.
                    quarter = month/3+1;

                    month = month + 1;
                }
                // Fields are written in the order of the derived name list, whose size also fixed
                // their count in the constructor; names are matched exactly and case-sensitively.
                for (int i=0;i<derivedTimeFields.size();i++){
                    String deriveField = derivedTimeFields.get(i);
                    if (deriveField.equals("Year")){
                        int year = timeFuns.getYear();
                        values[index++] = new IntVal(year);
                    }else if (deriveField.equals("Quarter")){
                        values[index++] = new IntVal(quarter);
                    }else if (deriveField.equals("Month")){
                        values[index++] = new IntVal(month);
                    }else if (deriveField.equals("dayOfWeek")){
                        int day = timeFuns.getDayOfWeek();
                        String dayOfWeek = DayOfWeek.fromValue(day).toString();
                        values[index++] = new StringVal(dayOfWeek);
                    }else if (deriveField.equals("Weekday/Weekend")){
                        int value=0;
                        // The flag is 1 when getDayOfWeek returns 2 through 6, because one is
                        // subtracted before the 1..5 test; any other day gives 0.
                        int day  = timeFuns.getDayOfWeek()-1;
                        if (day>=1 && day <= 5){
                            value = 1;
                        }
                        values[index++] = new IntVal(value);
                    }else if (deriveField.equals("Hour")){
                        int hour = timeFuns.getHourOfDay();
                        values[index++] = new IntVal(hour);
                    }else if (deriveField.equals("Minute")){
                        int minute = timeFuns.getMinute();
                        values[index++] = new IntVal(minute);
                    }
                }
            }else{
                values[index++] = toDataVal(time, dtStorage);
            }

        }

        // The flag is 1 for points at or after the forecast start. With no forecast begin time
        // set, points past the known range count instead, e.g. with 100 points, time index 100 or
        // more.
        if (exportFutureFlag) {
            int flag = 0;
            if (MissingValue.isMissing(forecastBeginTime)) {
                if (timeIndex >= convertor.getNumOfPoints()) {
                    flag = 1;
                }
            } else {
                int forecastIndex = convertor.mapTime2Index(forecastBeginTime);
                if (timeIndex >= forecastIndex) {
                    flag = 1;
                }
            }
            values[index++] = new IntVal(flag);
        }

        for (int i = 0; i < numOfDims; i++) {
            if (isSeriesIDEncoded) {
                // Encoded dimension values are integer codes stored as numbers; a missing code
                // cannot be decoded and is raised as an internal error.
                double orgVal = ACUtils.doubleValue(records.getDimValues().get(i));
                if(MissingValue.isMissing(orgVal)){
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                values[index++] = dimEncoders[i].decode((int)orgVal);
            } else {
                values[index++] = records.getDimValues().get(i);
            }
        }
        // Metric categories map to columns by their index key in the block's metric map. Each
        // category therefore keeps its column even when its series is absent, and a real null is
        // written in that case.
        for (int i = 0; i < metricVarEncoder.getNumOfCategories(); i++) {
            DataVal seriesVal = records.getMetricValuesMap().get(i);
            if (seriesVal == null ||seriesVal.isNull()) {
                values[index++] = RealVal.makeNull();
            } else {
                ListVal listVal = (ListVal)seriesVal;
                // All lists in a block have the same length, as checked by CRBRecords.addMetric,
                // so curIndex addresses the same time point in each.
                values[index++] = listVal.getElement(curIndex);
            }
        }
        // The record is a thin view over the values array, which is not copied.
        return new Record() {
            @Override
            public DataVal getField(int pos) {
                return values[pos];
            }

            @Override
            public int getNumFields() {
                return values.length;
            }
        };


    }

    /**
     * Maps a numeric time value to the DataVal type of the given storage. A missing value gives
     * that type's null, and Integer storage drops the fraction through a long cast. Any storage
     * other than the five handled raises an internal error.
     */
    private DataVal toDataVal(double value, VariableStorage storage) {
        DataVal result = null;
        boolean isMissing = MissingValue.isMissing(value);
        switch (storage) {
        case Integer:
            if (isMissing) {
                result = IntVal.makeNull();
            } else {
                result = new IntVal((long)value);
            }
            break;
        case Real:
            if (isMissing) {
                result = RealVal.makeNull();
            } else {
                result = new RealVal(value);
            }
            break;
        case Date:
            if (isMissing) {
                result = DateVal.makeNull();
            } else {
                result = new DateVal(value);
            }
            break;
        case Time:
            if (isMissing) {
                result = TimeVal.makeNull();
            } else {
                result = new TimeVal(value);
            }
            break;
        case Timestamp:
            if (isMissing) {
                result = TimestampVal.makeNull();
            } else {
                result = new TimestampVal(value);
            }
            break;
        default:
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return result;
    }
}
