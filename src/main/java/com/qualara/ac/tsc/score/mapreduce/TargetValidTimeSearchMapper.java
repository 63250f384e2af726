/*
 * Scans field records from the input channel and, for each target field, reports the one-based
 * position of the last non-missing value in its series. The result maps the field's name to a
 * TimeSeriesData holding that position as its single value, or -1 when every value is missing or
 * the series is empty. A field met twice keeps the position from its later record.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetValidTimeSearchMapper {

    private TSScoreSettings settings = null;
    private VarList inputDataVarList = null;
    private VarList builtModelVarList = null;
    private RecordChannel inputRecordChannel = null;


    public TargetValidTimeSearchMapper(TSScoreSettings settings, VarList inputDataVarList, VarList builtModelVarList,
                                     RecordChannel inputRecordChannel){

        // builtModelVarList is stored, so the iterator below receives it.
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.builtModelVarList = builtModelVarList;
        this.inputRecordChannel = inputRecordChannel;
    }


    public Map<String, ACSerializable> getResult(){

        FieldRecordIterator iter = null;
        Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();

        iter = new FieldRecordIterator(inputDataVarList, builtModelVarList,
                inputRecordChannel.getRecordIterator(), settings.getDimMetricFieldIndex(), settings.getValuesFieldIndex(), settings.isDataEncoded());

        List<FieldID> targetList = settings.getTargetList();
        while (iter.hasNext()) {
            FieldRecord record = iter.next();
            FieldID fieldID = record.getFieldID();

            // Only target fields are measured; other records are read and ignored.
            if(targetList.contains(fieldID)){
                int pos = getLastNoMissingPosition(record.getSeriesData());
                // The position is carried as a one-element double series so it fits the
                // ACSerializable result map.
                double[] data = new double[1];
                data[0] = pos;
                TimeSeriesData tsData = new TimeSeriesData(fieldID, data);
                mapResult.put(fieldID.toString(), tsData);
            }
        }
        return mapResult;
    }

    /**
     * Scans backwards and returns index plus one for the first non-missing value found. For {5, 7,
     * missing}, the scan reaches 7 at index 1 and returns 2, which is the number of points up to
     * and including the last valid one.
     */
    private int getLastNoMissingPosition(double[] value){
        int pos = -1;
        for(int i=value.length-1; i>=0; i--){
            if (!MissingValue.isMissing(value[i])){
                pos = i+1;
                break;
            }
        }
        return pos;
    }
}
