/*
 * Presents one scored series as a record: the value field index returns the series values as one
 * REAL list, and any other index returns the matching series ID value. Missing doubles become null
 * RealVals.
 */
package com.qualara.ac.tcm.score.output;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class ScoredSeriesRecord implements Record {

    private DataVal[] seriesID;
    private int[] dimMetricFieldIndex = null;
    private ListVal seriesVals = null;
    private int valueIndex = -1;

    public ScoredSeriesRecord(DataVal[] seriesID, int[] dimMetricFieldIndex, double[] ScoredSeriesData, int valueIndex) {
        this.seriesID = seriesID;
        this.dimMetricFieldIndex = dimMetricFieldIndex;
        int valLen = ScoredSeriesData.length;
        List<DataVal> values = new ArrayList<DataVal>();
        for (int i = 0; i < valLen; i++) {
            if (MissingValue.isMissing(ScoredSeriesData[i])) {
                RealVal nullVal = RealVal.makeNull();
                values.add(nullVal);
            } else {
                values.add(new RealVal(ScoredSeriesData[i]));
            }
        }
        seriesVals = new ListVal(DataVal.DataType.REAL, values);
        this.valueIndex = valueIndex;
    }

    @Override
    public DataVal getField(int index) {
        if (index == valueIndex) {
            return seriesVals;
        }
        int i = 0;
        // dimMetricFieldIndex and seriesID are parallel: with indexes {0, 2}, a request for field
        // 2 stops at i = 1 and returns seriesID[1].
        while (i < dimMetricFieldIndex.length && dimMetricFieldIndex[i] != index) {
            i++;
        }
        return seriesID[i];
    }

    @Override
    public int getNumFields() {
        // Each ID value counts as one field, plus the single list field.
        return (1 + seriesID.length);
    }

}
