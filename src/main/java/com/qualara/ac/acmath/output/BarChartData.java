package com.qualara.ac.acmath.output;

import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 
 * Class allows to update and save data for
 * bar charts of categorical variates 
 * and to produce VariateData objects
 */
public class BarChartData {
    
    /**
     * Categories are indices 0 to numCats-1; numOfCases has one slot per category.
     */
    private int numCats;

    private double[] numOfCases;

    private double totalFreqWeight;

    private boolean isNormalize;

    /**
     * @param numCats - number of categories
     *                  (allowed category values are from 0 to numCats-1)
     */
    public BarChartData(int numCats) {
        this(numCats, false);
    }
    
    /**
     * @param numCats - number of categories
     *                  (allowed category values are from 0 to numCats-1)
     * @param isNormalize - do normalization (divide frequency of categories by 
     *                      total weight of cases)
     */
    public BarChartData(int numCats, boolean isNormalize) {
        this.numCats = numCats;
        this.isNormalize = isNormalize;

        numOfCases = new double[numCats];
        totalFreqWeight = 0.;
    }

    /**
     * Update bar chart data with new case
     * @param freqWeight - frequency weight of case
     *                     (it must be positive)
     * @param varValue - value of variable
     *                   (it must be in range [0, numCats-1])
     * @return true if update was done.
     *         False if varValue is missing or out of range [0, numCats-1].
     */
    public boolean updateData(double freqWeight, double varValue) {
        // Range check uses the double value, so e.g. 2.7 passes and is counted in category 2 by
        // truncation; freqWeight itself is not checked.
        boolean result = !MissingValue.isMissing(varValue) && 
            (varValue >= 0.0) && (varValue < numCats);
        if (result) {
            numOfCases[(int)varValue] += freqWeight;
            // Total covers only accepted cases, so it is the denominator used for normalization.
            totalFreqWeight += freqWeight;
        }
        return result;
    }
    
    /**
     * Generate VariateData object
     * 
     * @param varName name of variate
     * @param categs names of categories
     * @return categorical variate data 
     */
    public VariateData generateVariateData(String varName, String[] categs)
    {
        final VariateData result = new VariateData();
        
        final XMLCounts xmlCounts = new XMLCounts();
        xmlCounts.setTotalFreq(totalFreqWeight);
        result.setCounts(xmlCounts);
        
        final XMLCoordinates coordinates0 = new XMLCoordinates();
        final XMLCoordinates coordinates1 = new XMLCoordinates();
        // Observed feature and field are set only for a non-empty name; otherwise coordinates0
        // carries values without a feature.
        if (null != varName && !varName.isEmpty()) {
            coordinates0.setFeature("observed");
            coordinates0.setField(varName);
        }
        
        coordinates1.setFeature("frequency");
        coordinates0.setType(2);
        coordinates1.setType(1);
        coordinates0.setStringVals(new ArrayList<String>(numCats));
        coordinates1.setDoubleVals(new ArrayList<Double>(numCats));
        for (int i=0; i<numCats; i++)
        {
            // Categories with zero or negative count are skipped, so the two value lists stay the
            // same length but may be shorter than numCats; categs must still have at least numCats
            // entries.
            if (numOfCases[i] > 0.) {
                coordinates0.getStringVals().add(categs[i]);
                double catCount = numOfCases[i];
                if (isNormalize) {
                    // With no accepted cases totalFreqWeight is 0, but then no category passes the
                    // check above, so no division happens.
                    catCount /= totalFreqWeight;
                }
                coordinates1.getDoubleVals().add(catCount);
            }
        }
        
        result.setCoordinates(Arrays.asList(coordinates0,coordinates1));
        return result;
    }

    /**
     * @return total weight of all processed cases
     */
    public double getTotalFreqWeight() {
        return totalFreqWeight;
    }

    @Override
    public String toString() {
        return "BarChartData [numCats=" + numCats + ", numOfCases="
            + Arrays.toString(numOfCases) + ", totalFreqWeight="
            + totalFreqWeight + ", isNormalize=" + isNormalize + "]";
    }
    
}
