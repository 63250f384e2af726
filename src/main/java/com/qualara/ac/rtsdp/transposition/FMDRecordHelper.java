/*
 * Expands one CRBRecords chunk into flat output records, one per time position in the chunk. The
 * constructor fixes the record layout from the settings: time fields (cyclic components, derived
 * calendar fields, or one date/time value), an optional future flag, the dimension values, and one
 * slot per metric category. getFMDRecord turns the chunk's start index plus a position into a time
 * index and converts it back to a date/time. It sets the future flag from a forecast start time or
 * the series length, decodes dimension codes when series IDs are encoded, and takes the element at
 * that position from each metric's series. toDataVal wraps a numeric time in the value type of its
 * storage.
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
import com.qualara.ac.rtsdp.base.RTSDPSplit0utput;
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
import java.util.Map;

public class FMDRecordHelper {

    private int numOfDims = 0;

    private RTSDPSettings settings;
    
    private DateTimeConvertor convertor;
    
    /**
     * Number of leading time slots in each record: remainedCyclics for cyclic periods, otherwise
     * the derived field count or 1.
     */
    private int numOfTimeFields = 1;
    
    private VariableStorage dtStorage;
    
    private DateTimeNormalizer dateTimeNormalizer;
    
    private TimeInterval timeInterval;
    
    private Encoder metricVarEncoder;
    
    private final Encoder[] dimEncoders;
    
    private final boolean isSeriesIDEncoded;
    
    /**
     * Total fields per record; e.g. 1 time field, 2 dimensions, 3 metric categories and the future
     * flag give 1 + 2 + 3 + 1 = 7.
     */
    private final int numOfValues;
    
    /**
     * Set to -1 when the interval is not cyclic.
     */
    private final int remainedCyclics;
    
    private final boolean exportFutureFlag;
    
    /**
     * Forecast start times keyed by split key, or under the single key forecastBeginTime.
     */
    private final Map<String,Double> forecastBeginTime;
    
    public FMDRecordHelper(RTSDPSettings settings, VarList varList) {
        this.settings = settings;
        this.convertor = settings.getDateTimeConvertor();
        this.dtStorage = settings.getDateTimeStorage();
        this.timeInterval = convertor.getConvertorSettings().getTimeInterval();
        if (this.timeInterval == TimeInterval.CYCLIC_PERIOD) {
            this.remainedCyclics = this.settings.getRemainedCyclics();
            this.numOfTimeFields = this.settings.getRemainedCyclics();
        } else {
            this.remainedCyclics = -1;
            if (this.settings.isDeriveTimeField()) {
                this.numOfTimeFields = this.settings.getDerivedTimeVarList().size();
            } else {
                this.numOfTimeFields = 1;
            }
        }
        this.dateTimeNormalizer = new DateTimeNormalizer(this.convertor.getConvertorSettings(), dtStorage);
        this.numOfDims = settings.getDimFieldIndexList().size();
        this.dimEncoders = new Encoder[numOfDims];
        int i = 0;
        for (Integer index : settings.getDimFieldIndexList()) {
            dimEncoders[i] = varList.getVar(index).getEncoder();
            i++;
        }
        // Its category count sets the number of metric slots at the end of each record.
        this.metricVarEncoder = varList.getVar(settings.getMetricFieldIndex()).getEncoder();
        this.isSeriesIDEncoded = settings.isSeriesIDEncoded();
        this.numOfValues = numOfTimeFields + numOfDims + metricVarEncoder.getNumOfCategories() + (settings.isExportFutureFlag()?1:0);
        this.exportFutureFlag = settings.isExportFutureFlag();
        this.forecastBeginTime = settings.getForecastBeginTime();
    }

    public Record getFMDRecord(CRBRecords records, int curIndex) {
        // curIndex is the position within the chunk's series, so the absolute index adds the chunk
        // offset; e.g. offset 16 and curIndex 0 give 16.
        int timeIndex = records.getTimeIndexOffset() + curIndex;
        final DataVal[] values = new DataVal[numOfValues];
        int index = 0;
        // Get Time/DateTime
        if (timeInterval == TimeInterval.CYCLIC_PERIOD) {
            // For cyclic periods the time is split back into cyclic components, and only the first
            // remainedCyclics of them fill the time slots, each as an integer.
            double time = convertor.mapIndex2Time(timeIndex);
            double[] cyclics = dateTimeNormalizer.back2NonStdDateTime(time);
            for (int i = 0; i < this.remainedCyclics; i++) {
                values[index++] = toDataVal(cyclics[i], VariableStorage.Integer);
            }
        } else {
            // Non-cyclic times are mapped back to a standard date/time before being split into
            // fields or stored whole.
            double time = dateTimeNormalizer.back2StdDateTime(convertor.mapIndex2Time(timeIndex));
            if (settings.isDeriveTimeField()) {
                List<String> derivedTimeFields = settings.getDerivedTimeVarList();
                // A Date value is scaled by 86400, the number of seconds in a day, before TimeFuns
                // reads it.
                if (this.dtStorage.equals(VariableStorage.Date)) {
                    time *= 60 * 60 * 24;
                }
                TimeFuns timeFuns = new TimeFuns();
                timeFuns.setTime(time);
                // Month and quarter, starting from 1
                int month = timeFuns.getMonth() + 1;
                int quarter = timeFuns.getQuarter() + 1;
                // For weekly intervals the month comes from RTSDPUtils.getMonthOfWeek counted from
                // 0, and the quarter is derived from it; e.g. 4 gives quarter 4 / 3 + 1 = 2 and
                // month 5.
                if(settings.getDateTimeConvertor().getConvertorSettings().getTimeInterval().equals(TimeInterval.WEEK)) {
                    month = RTSDPUtils.getMonthOfWeek(time);
                    quarter = month/3 + 1;
                    month = month + 1;   //Jan=1.Feb=2....
                }
                // Fields are written in the order of the derived list, and each name is matched
                // exactly. A name that matches none of the branches writes nothing and leaves
                // index where it was.
                for (int i = 0; i < derivedTimeFields.size(); i++) {
                    String deriveField = derivedTimeFields.get(i);
                    if (deriveField.equals("Year")) {
                        int year = timeFuns.getYear();
                        DataVal yearVal = new IntVal(year);
                        values[index++] = yearVal;
                    } else if (deriveField.equals("Quarter")) {
                        DataVal valQuarterVal = new IntVal(quarter);
                        values[index++] = valQuarterVal;
                    } else if (deriveField.equals("Month")) {
                        DataVal valMonthVal = new IntVal(month);
                        values[index++] = valMonthVal;
                    } else if (deriveField.equals("dayOfWeek")) {
                        int day = timeFuns.getDayOfWeek();
                        String dayOfWeek = DayOfWeek.fromValue(day).toString();
                        values[index++] = new StringVal(dayOfWeek);
                    } else if (deriveField.equals("Weekday/Weekend")) {
                        int value = 0;
                        // Get Day of Week
                        int day = timeFuns.getDayOfWeek() - 1;
                        if (day >= 1 && day <= 5) {
                            value = 1;
                        }
                        values[index++] = new IntVal(value);
                    } else if (deriveField.equals("Hour")) {
                        int hour = timeFuns.getHourOfDay();
                        values[index++] = new IntVal(hour);
                    } else if (deriveField.equals("Minute")) {
                        int minute = timeFuns.getMinute();
                        values[index++] = new IntVal(minute);
                    }
                }
            } else {
                // Without derived fields the single time slot holds the whole time in the storage
                // type.
                values[index++] = toDataVal(time, dtStorage);
            }
        }
        if(exportFutureFlag) {
            // The flag is 1 when the time index is at or after the forecast start, otherwise 0.
            int flag = 0;
            int size = settings.getSplitFieldIndexList().size();
            double forecastBegin = MissingValue.getMissing();
            int numberOfTimePoints = this.convertor.getNumOfPoints();
            // With split fields, a single-entry map supplies the shared start under
            // forecastBeginTime, and a larger map is looked up by this chunk's split key, falling
            // back to forecastBeginTime. Without split fields only a single-entry map is used.
            if(size > 0) {
                if(forecastBeginTime != null && forecastBeginTime.size() == 1) {
                    forecastBegin = forecastBeginTime.get("forecastBeginTime");
                }else if(forecastBeginTime != null && forecastBeginTime.size()>1) {
                    String cast = RTSDPUtils.dimSplitCast(records.getDimValues(), isSeriesIDEncoded, dimEncoders, settings.getSplitNameList());
                    if(forecastBeginTime.containsKey(cast)) {
                        forecastBegin = forecastBeginTime.get(cast);
                    }else {
                        forecastBegin = forecastBeginTime.get("forecastBeginTime");
                    }
                }
            }else {
                if(forecastBeginTime != null && forecastBeginTime.size() == 1) {
                    forecastBegin = forecastBeginTime.get("forecastBeginTime");
                }
            }
            // When no forecast start is known, the flag marks indexes past the series length. That
            // length is the convertor's point count, or the matching split's point count plus the
            // chunk offset. E.g. with 50 points and offset 0, curIndex 50 and later are flagged.
            if(MissingValue.isMissing(forecastBegin)) {
                if(size > 0 && settings.getSplitOutputMap() != null) {
                    String cast = RTSDPUtils.dimSplitCast(records.getDimValues(), isSeriesIDEncoded, dimEncoders, settings.getSplitNameList());
                    if(settings.getSplitOutputMap().containsKey(cast)) {
                        numberOfTimePoints = ((RTSDPSplit0utput) settings.getSplitOutputMap().get(cast)).getNumberOfTimePoints() + records.getTimeIndexOffset();
                    }
                }
                if(timeIndex >= numberOfTimePoints) {
                    flag = 1;
                }
            }else {
                // Otherwise the forecast start time is mapped to an index and compared with the
                // time index.
                int forecastIndex = convertor.mapTime2Index(forecastBegin);
                if(timeIndex >= forecastIndex) {
                    flag = 1;
                }
            }
            values[index++] = new IntVal(flag);
        }
        // Get dimension Values
        for (int i = 0; i < numOfDims; i++) {
            // Encoded dimension values are numeric codes, turned back into categories by the
            // matching encoder; a missing code throws.
            if (this.isSeriesIDEncoded) {
                double orgVal = ACUtils.doubleValue(records.getDimValues().get(i));
                if (MissingValue.isMissing(orgVal) == false) {
                    values[index++] = dimEncoders[i].decode((int) orgVal);
                } else {
                    // Can not meet this situation on DIM values
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
            } else {
                values[index++] = records.getDimValues().get(i);
            }
        }
        // Get the aligned seriesValues
        for (int i = 0; i < metricVarEncoder.getNumOfCategories(); i++) {
            // One slot per metric category in index order. A category with no series, or a null
            // series, gives a null real value, so every record has the same width.
            DataVal seriesVal = records.getMetricValuesMap().get(i);
            if (seriesVal == null || seriesVal.isNull()) {
                values[index++] = RealVal.makeNull();
            } else {
                ListVal listVal = (ListVal) seriesVal;
                // curIndex must be below the length of the chunk's series.
                DataVal val = listVal.getElement(curIndex);
                values[index++] = val;
            }
        }

        // The record reads the values array captured here on each call.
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
     * Missing values become typed nulls. Integer storage truncates toward zero through the long
     * cast, e.g. 3.9 gives 3. Any storage other than the five listed throws.
     */
    private DataVal toDataVal(double value, VariableStorage storage) {
        DataVal result = null;
        boolean isMissing = MissingValue.isMissing(value);
        switch (storage) {
            case Integer:
                if(isMissing) {
                    result = IntVal.makeNull();
                }else {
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
