/*
 * Supplies detectors with their time samples, the date-time type and the per-component value
 * range.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.actimeseries.datetime.detect.samples.SampleValueRange;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;

import java.util.List;

public interface SamplesProvider {
    List<TimeSample> getTimeSamples();
    TIDType getDateTimeType();
    SampleValueRange getSampleValueRange();
}
