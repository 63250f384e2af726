/*
 * Detects a cyclic-period interval from samples whose non-standard value is an array of
 * components. The smallest gap between distinct values of the last component becomes the step, and
 * data whose gaps or overall span are not multiples of it are rejected. Each component's min/max
 * range then goes into the settings returned in the result.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class CyclicsTIDetector extends AbstractTimeIntervalDetector implements  TimeIntervalDetector{

    ConvertorSettings convertorSetting = new ConvertorSettings();
    /**
     * Filled in by detect; its settings are read into convertorSetting once every range is added.
     */
    ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
    
    public CyclicsTIDetector(TIDetectorSettings settings) {
        super(settings);
    }

    @Override
    public TIDetectorResult detect(SamplesProvider samples, VarList varList) {
        TIDetectorResult result = new TIDetectorResult();
        List<TimeSample> tsSample = samples.getTimeSamples();
        // An empty sample list returns a result with no interval settings and no metadata
        // detection.
        if(tsSample.size() > 0) {
            builder.setTimeInterval(TimeInterval.CYCLIC_PERIOD);
            int len = tsSample.get(0).getSampleValue().getNonStdValue().length;
            double[] maxArray = samples.getSampleValueRange().getEachValMax().getNonStdValue();
            double[] minArray = samples.getSampleValueRange().getEachValMin().getNonStdValue();
            int increments = getMinIncrement(tsSample);
            // Both ends are truncated to int before subtracting; e.g. last-component values
            // spanning 1 to 9 with step 2 give 8, which divides evenly, while step 3 would throw.
            long range = (int) maxArray[len -1] - (int) minArray[len - 1];
            if(range % increments != 0) {
                throw new ACException(ACMessages.IRREGULAR_PERIOD);
            }
            List<CyclicValidRange> cyclicRangeList = new ArrayList<CyclicValidRange>(maxArray.length);
            // Every component gets its own min/max range, but only the last one also carries the
            // step.
            for(int i = 0; i < len; i++) {
                if(i == len - 1) {
                    cyclicRangeList.add(new CyclicValidRange((int) minArray[i],(int) maxArray[i],increments));
                } else {
                    cyclicRangeList.add(new CyclicValidRange((int) minArray[i],(int) maxArray[i]));
                }
            }
            builder.setIncrements(increments);
            builder.setCyclicRangeList(cyclicRangeList);
            convertorSetting = builder.getSettings();
            result.setIntervalResult(convertorSetting);
            if(varList != null) {
                detectMetaInfo(result, samples, varList);
            }
        }
        return result;
    }
    
/**
 * Returns the smallest gap between distinct values of the last component, after checking that
 * every gap is a multiple of it. E.g. values 1, 3, 5, 9 give gaps 2, 2, 4 and return 2; values 1,
 * 4, 6 give gaps 3, 2 and throw, since 3 is not a multiple of 2.
 */
private int getMinIncrement(List<TimeSample> tsSample) {
        
        HashSet<Double> periodSet = new HashSet<Double>();
        int periodPos = tsSample.get(0).getSampleValue().getNonStdValue().length - 1; 
        for(TimeSample sample: tsSample) {
            Double t1 = sample.getSampleValue().getNonStdValue()[periodPos];
            if(!periodSet.contains(t1)) {
                periodSet.add(t1);
            }
        }
        // Sorting makes neighbours the closest distinct values, so only adjacent gaps need
        // checking.
        List<Double> periodList = new ArrayList(periodSet);
        Collections.sort(periodList);
        double minIncrements = Double.POSITIVE_INFINITY;
        for(int i = 0; i < periodList.size() - 1; i++) {
            double value = periodList.get(i + 1) - periodList.get(i);
            if(minIncrements > value) {
                minIncrements = value;
            }
        }
        // A single distinct value yields no gaps, so the step falls back to 1.
        if(minIncrements == Double.POSITIVE_INFINITY) {
            minIncrements = 1.0;
        }
        if(minIncrements != 1.0) {
            for(int i = 0; i < periodList.size() - 1; i++) {
                double value = periodList.get(i + 1) - periodList.get(i);
                if(value % minIncrements != 0) {
                    throw new ACException(ACMessages.IRREGULAR_PERIOD);//Period is not regular
                }
            }
        }
        // The cast truncates any fractional step.
        return (int)minIncrements;
    }
     

}
