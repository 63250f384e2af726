/*
 * Wraps another convertor and narrows validity to non-missing times within [startTime, endTime]
 * inclusive, on top of the inner convertor's own check; mapTime2Index returns -1 outside that
 * window. The other methods delegate unchanged, so getNumOfPoints and mapIndex2Time still reflect
 * the inner convertor's full range.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.math.MissingValue;

/**
 * Proxy of DateTimeConvertor that only accepts times within [startTime, endTime].
 */
public class DateTimeConvertorProxy implements DateTimeConvertor {

    private DateTimeConvertor convertor;
    private double startTime;
    private double endTime;

    public DateTimeConvertorProxy(DateTimeConvertor convertor, double startTime, double endTime) {
        if (convertor == null) {
            throw new IllegalArgumentException();
        }
        this.convertor = convertor;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int getNumOfPoints() {
        return convertor.getNumOfPoints();
    }

    @Override
    public int mapTime2Index(double timeVal) {
        if (isValid(timeVal)) {
            return convertor.mapTime2Index(timeVal);
        }
        return -1;
    }

    @Override
    public double mapIndex2Time(int index) {
        return convertor.mapIndex2Time(index);
    }

    @Override
    public int getPeriod() {
        return convertor.getPeriod();
    }

    @Override
    public boolean isValid(double timeVal) {
        // The window check runs first, so the inner isValid is consulted only for times inside it.
        boolean result = !MissingValue.isMissing(timeVal) && timeVal >= startTime && timeVal <= endTime;
        return result && convertor.isValid(timeVal);
    }

    @Override
    public ConvertorSettings getConvertorSettings() {
        return convertor.getConvertorSettings();
    }

    public DateTimeConvertor getInnerConvertor() {
        return convertor;
    }

}
