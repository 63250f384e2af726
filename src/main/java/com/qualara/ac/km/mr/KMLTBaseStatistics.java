/*
 * Holds, for one stratum-group, the time points its counts are indexed by, the time points of its
 * stratum and the result those counts go into. The time-to-index maps are built lazily on first
 * request from the two arrays and can be dropped through the setters, after which the getters
 * build them again.
 */
package com.qualara.ac.km.mr;

import com.qualara.ac.acbase.tuple.DDPair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KMLTBaseStatistics {
    /**
     * Maps a time point to its position in intervals; stays null until requested, and also when
     * intervals is null or empty.
     */
    protected Map<Double, Integer> time2Index;
    protected Map<Double, Integer> time2IndexOfStratum;

    protected double[] intervals;
    protected double[] intervalsOfStratum;

    private List<DDPair> turnbullInterval = null;

    protected KMLTBaseMapResult mapperResult;

    /**
     * @param timepoints        the time points of the stratum-group
     * @param stratumTimepoints the time points of the stratum
     * @param mapperResult      the result filled for this stratum-group
     */
    public KMLTBaseStatistics(double[] timepoints, double[] stratumTimepoints,
                              KMLTBaseMapResult mapperResult) {
        this.mapperResult = mapperResult;
        intervals = timepoints;
        intervalsOfStratum = stratumTimepoints;
    }

    /**
     * With duplicate time points the last index wins, because put overwrites the earlier one.
     * Example: {1.0, 2.5, 4.0} maps 2.5 to 1.
     */
    private void generateGroupMap() {
        if (intervals == null || intervals.length == 0) {
            return;
        }
        time2Index = new HashMap<Double, Integer>(intervals.length);
        for (int i = 0; i < intervals.length; i++) {
            time2Index.put(intervals[i], i);
        }
    }

    private void generateStratumMap() {
        if (intervalsOfStratum == null || intervalsOfStratum.length == 0) {
            return;
        }
        time2IndexOfStratum = new HashMap<Double, Integer>(intervalsOfStratum.length);
        for (int i = 0; i < intervalsOfStratum.length; i++) {
            time2IndexOfStratum.put(intervalsOfStratum[i], i);
        }
    }

    /**
     * The cast is unchecked: the caller's target type decides T, and a mismatch fails with
     * ClassCastException where the value is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends KMLTBaseMapResult> T getMapperResult() {
        return (T) mapperResult;
    }


    /**
     * Returns null when there are no group time points, because generateGroupMap then builds
     * nothing.
     */
    public Map<Double, Integer> getTime2Index() {
        if (time2Index == null) {
            generateGroupMap();
        }
        return time2Index;
    }

    /**
     * Setting null makes the next getTime2Index rebuild the map from intervals.
     */
    public void setTime2Index(HashMap<Double, Integer> time2Index) {
        this.time2Index = time2Index;
    }

    public Map<Double, Integer> getTime2IndexOfStratum() {
        if (time2IndexOfStratum == null) {
            generateStratumMap();
        }
        return time2IndexOfStratum;
    }

    public void setTime2IndexOfStratum(Map<Double, Integer> time2IndexOfStratum) {
        this.time2IndexOfStratum = time2IndexOfStratum;
    }

    public double[] getIntervals() {
        return intervals;
    }

    /**
     * Replacing the array does not rebuild a time2Index that was already built.
     */
    public void setIntervals(double[] intervals) {
        this.intervals = intervals;
    }

    public double[] getIntervalsOfStratum() {
        return intervalsOfStratum;
    }

    public void setIntervalsOfStratum(double[] intervalsOfStratum) {
        this.intervalsOfStratum = intervalsOfStratum;
    }


}
