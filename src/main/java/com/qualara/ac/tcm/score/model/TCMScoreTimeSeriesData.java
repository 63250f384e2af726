/*
 * Holds one named series of doubles with flags for its time order and for whether it carries only
 * the latest lag values; ModelManager stores these keyed by name and keeps only the first one
 * added for each name.
 */
package com.qualara.ac.tcm.score.model;

import com.qualara.ac.actimeseries.meta.FieldID;

public class TCMScoreTimeSeriesData {
    private FieldID     name = null;
    private double[]     data = null;
    private boolean oldestToNewest = true; // the order of data
    private boolean hasOnlyLatestLagData = false;

    /**
     * Keeps the caller's array itself, so later changes to it show through toArray.
     */
    public TCMScoreTimeSeriesData(FieldID name, double [] data, boolean oldestToNewest, boolean hasOnlyLatestLagData) {
        this.name = name;
        this.data = data;
        this.oldestToNewest = oldestToNewest;
        this.hasOnlyLatestLagData = hasOnlyLatestLagData;
    }

    /**
     * Copies the input, so the caller's array stays separate; a null array throws here, and the
     * only-latest-lag flag stays false.
     */
    public TCMScoreTimeSeriesData(FieldID name, double [] data, boolean oldestToNewest) {
        this.name = name;
        this.data = new double [data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
        setOldestToNewest(oldestToNewest);
    }

    public FieldID getName() {
        return name;
    }

    public int getTimeSeriesLength() {
        return data.length;
    }

    public double[] toArray() {
        return data;
    }

    /**
     * Replaces the array reference without copying; getTimeSeriesLength then reports the new
     * length.
     */
    public void updateData(double [] updatedData) {
        this.data = updatedData;
    }

    /**
     * @return the oldestToNewest
     */
    public boolean isOldestToNewest() {
        return oldestToNewest;
    }

    /**
     * @param oldestToNewest the oldestToNewest to set
     */
    public void setOldestToNewest(boolean oldestToNewest) {
        this.oldestToNewest = oldestToNewest;
    }

    public boolean isHasOnlyLatestLagData() {
        return hasOnlyLatestLagData;
    }

    public void setHasOnlyLatestLagData(boolean hasOnlyLatestLagData) {
        this.hasOnlyLatestLagData = hasOnlyLatestLagData;
    }

}
