/*
 * Decides whether a time series passes by comparing its ID with a list of accepted series IDs. The
 * constructor turns each accepted ID, given as strings, into an int array over the dimension
 * fields followed by the metric field. accept then encodes the incoming SeriesID the same way and
 * looks it up with a linear Arrays.equals search. When the accepted list is null or empty, every
 * series passes and no encoding is done.
 */
package com.qualara.ac.tse.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.SeriesFilter;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.TimeSeriesUtils;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TSERecordFilter implements SeriesFilter {
    
    private VarList varList;
    
    /**
     * Taken from the settings; when true, incoming SeriesID values are already IntVal codes and
     * are copied instead of encoded.
     */
    private boolean seriesEncoded = false;
    
    private List<int[]> acceptSeries = null;
    
    private int[] dimMetricFieldIndex = null;
    
    /**
     * Reusable buffer for already-encoded IDs; each accept call overwrites it, so the array
     * encodeSeries returns is valid only until the next call.
     */
    private int[] curSeriesID = null;
    
    private boolean needCheck = true;
    
    public TSERecordFilter(VarList varList, TSESettings settings, List<List<String>> acceptSeries) {
        // A null or empty list disables checking and leaves the other fields unset.
        if (null == acceptSeries || settings.isSeriesIDListEmpty(acceptSeries)) {
            this.needCheck = false;
        } else {
            this.varList = varList;
            seriesEncoded = settings.isEncodeFlag();
            this.acceptSeries = new ArrayList<int[]>();
            this.dimMetricFieldIndex = new int[settings.getDimFieldIndexList().size() + 1];
            for (int i = 0; i < settings.getDimFieldIndexList().size(); i++) {
                this.dimMetricFieldIndex[i] = (Integer) settings.getDimFieldIndexList().get(i);
            }
            this.dimMetricFieldIndex[this.dimMetricFieldIndex.length - 1] = settings.getMetricFieldIndex();
            for (int i = 0; i < acceptSeries.size(); i++) {
                this.acceptSeries.add(TimeSeriesUtils.encodeDimMetricField(varList, acceptSeries.get(i),
                    dimMetricFieldIndex));
            }
            this.curSeriesID = new int[this.dimMetricFieldIndex.length];
            this.needCheck = true;
        }
    }
    
    @Override
    public boolean accept(SeriesID id) {
        
        if (this.needCheck) {
            int[] newSeries = encodeSeries(id);
        
            if (-1 != indexOf(newSeries, this.acceptSeries)) {
                return true; 
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The encoded path expects id.asList() to hold only IntVal values, at most one per dimension
     * field plus one for the metric; otherwise a cast or index error follows.
     */
    private int[] encodeSeries(SeriesID id) {
        if (this.seriesEncoded) {
            List<DataVal> vals = id.asList();
            for (int i = 0; i < vals.size(); i++) {
                IntVal iVal = (IntVal) vals.get(i);
                this.curSeriesID[i] = (int) iVal.getVal();
            }
            return this.curSeriesID;
        } else {
            return TimeSeriesUtils.encodeDimMetricField2(varList, id.asList(), dimMetricFieldIndex);
        }
    }
    
    private int indexOf(int[] seriesID, List<int[]> acceptTables) {
        int ret = -1; 
        for (int i = 0; i < acceptTables.size(); i++) {
            if (Arrays.equals(seriesID, acceptTables.get(i))) {
                ret = i;
                break;
            }
        }
        return ret;
    }

}
