/*
 * Maps whole-number time values onto a regular index grid whose step is the product of the periods
 * of the last aggreLevel cyclic ranges. The constructor floors start and end through a
 * CyclicsEncoder built from the settings' cyclic ranges, then derives the step and the point
 * count. After that, mapTime2Index and mapIndex2Time convert by plain division and multiplication
 * from the floored start, with no per-point tables.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * CyclicsConvertor
 * The time point is long int
 *
 */
public class CyclicsConvertor extends AbstractDateTimeConvertor {
    private static final Logger log = LogManager.getLogger(CyclicsConvertor.class);

    private long startOffset;
    private long divParam;

    private CyclicsEncoder cyclicEncoders;

    public CyclicsConvertor(double startTime, double endTime, ConvertorSettings settings) {
        super(startTime, endTime, settings);
        // create the cycling encoders
        this.cyclicEncoders = new CyclicsEncoder(settings.getCyclicRangeList());
        // floor the start and end time
        this.start = (double) cyclicEncoders.floorTime(startTime, settings.getAggreLevel());
        this.end = (double) cyclicEncoders.floorTime(endTime, settings.getAggreLevel());
        if (log.isDebugEnabled()) {
            log.debug("Floored start time: " + timeFuns.time2String(start, settings.getTimeInterval()));
            log.debug("Floored end time: " + timeFuns.time2String(end, settings.getTimeInterval()));
        }
        List<CyclicValidRange> cyclicRangeList = settings.getCyclicRangeList();
        int i = cyclicRangeList.size() - 1;
        divParam = 1;
        // Multiplies periods from the end of the list backwards, using at most aggreLevel of them;
        // periods [7, 24] give 24 with aggreLevel 1, 168 with aggreLevel 2, and leave the step at
        // 1 with aggreLevel 0.
        for (int count = 0; i >= 0 && count < settings.getAggreLevel(); i--, count++) {
            divParam *= (long) cyclicRangeList.get(i).getPeriod();
        }

        this.startOffset = (long) this.start;
        // Start 0, end 240 and step 24 give 240 / 24 + 1 = 11 points.
        this.numOfPoints = (int) ((end - start) / divParam + 1);
    }

    @Override
    public int mapTime2Index(double timeVal) {
        if (!isValid(timeVal)) {
            return -1;
        }
        long lVal = (long) timeVal;
        // Integer division truncates, so a time between two grid points maps to the lower index.
        int result = (int) ((lVal - startOffset) / divParam);
        return result;
    }

    @Override
    public double mapIndex2Time(int index) {
        if(index < 0) {
            return MissingValue.getMissing();
        }
        return startOffset + index * divParam;
    }

    @Override
    public boolean isValid(double timeVal) {
        // Also requires a whole-number time, because the value is truncated to long before use.
        return super.isValid(timeVal) && Power.isInteger(timeVal);
    }
}
