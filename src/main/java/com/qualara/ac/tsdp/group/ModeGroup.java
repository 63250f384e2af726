/*
 * Finds the most heavily weighted value among the non-missing doubles added, using a map from each
 * distinct value to its accumulated weight plus a running total of all weight. Add and merge both
 * feed the private add, which updates the map entry and the total together. getGroupedValue
 * rescans the map on each call instead of caching a result. The map and then the total are written
 * and read in that order.
 */
package com.qualara.ac.tsdp.group;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ModeGroup implements GroupFun {

    private static final long serialVersionUID = 1L;

    /**
     * Keys are boxed Doubles compared with Double.equals, so 0.0 and -0.0 are kept as separate
     * entries.
     */
    protected HashMap<Double, Double> valuesMap = new HashMap<Double, Double>();
    /**
     * Total weight over all values, not the weight of the mode; getFrequency returns it.
     */
    protected double modeWeight = 0.0;

    public ModeGroup() {
    }

    @Override
    public void reset() {
        valuesMap.clear();
        modeWeight = 0;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeHashMapByDouble2Double(valuesMap, dataOutput);
        dataOutput.writeDouble(modeWeight);
    }

    @Override
    public ModeGroup readObject(DataInput dataInput) throws IOException {
        // Replaces the map outright instead of merging into it.
        valuesMap = ACSerializationUtils.readHashMapByDouble2Double(dataInput);
        modeWeight = dataInput.readDouble();

        return this;
    }

    @Override
    public void add(double data) {
        add(data, 1.0);
    }
    
    @Override
    public void merge(GroupFun group) {
        ModeGroup modeGroup = (ModeGroup) group;
        // Each of the other group's entries is added with its weight. A value present in both
        // groups ends up with the summed weight, and the total grows by the other group's entry
        // weights.
        for (Map.Entry<Double, Double> entry : modeGroup.valuesMap.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public double getGroupedValue() {
        List<Double> dList = new ArrayList<Double>();
        double maxWeight = 0.0;

        for (Map.Entry<Double, Double> entry : valuesMap.entrySet()) {
            // A strictly greater weight starts a new candidate list, and an equal weight joins it.
            // For example, {2.0=3, 5.0=3, 7.0=1} leaves candidates 2.0 and 5.0 at weight 3.
            if (entry.getValue() > maxWeight) {
                dList.clear();
                dList.add(entry.getKey());
                maxWeight = entry.getValue();
            } else if (entry.getValue() == maxWeight) {
                dList.add(entry.getKey());
            }
        }

        double result = MissingValue.getMissing();

        // An empty map leaves no candidates, so the result stays missing.
        if (dList.size() == 1) {
            result = dList.get(0);
        } else if (dList.size() > 1) {
            // ties are broken by a seeded random pick from the sorted candidates
            Random random = new Random(12345);
            // Sorting removes any dependence on HashMap iteration order. Because each call builds
            // a fresh generator with a fixed seed, the same candidates always yield the same pick.
            Collections.sort(dList);
            result = dList.get(random.nextInt(dList.size()));
        }

        return result;
    }
    
    private void add(double value, double frqWgt) {
        if (!MissingValue.isMissing(value)) { // it is not missing
            Double weight = valuesMap.get(value);

            if (weight != null) {
                valuesMap.put(value, weight + frqWgt);
            } else {
                valuesMap.put(value, frqWgt);
            }

            if (modeWeight == 0.0) {
                modeWeight = frqWgt;
            } else {
                modeWeight += frqWgt;
            }
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((valuesMap == null) ? 0 : valuesMap.hashCode());
        long temp = Double.doubleToLongBits(modeWeight);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ModeGroup other = (ModeGroup) obj;
        if (valuesMap == null) {
            if (other.valuesMap != null)
                return false;
        } else if (!valuesMap.equals(other.valuesMap))
            return false;
        if (Double.doubleToLongBits(modeWeight) != Double.doubleToLongBits(other.modeWeight))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "ModeGroup [valuesMap=" + valuesMap + ", weight = " + modeWeight + "]";
    }

    @Override
    public long getSize() {
        // We estimate 20 byte per entry in the HashMap.
        return valuesMap.size() * 20;
    }

    @Override
    public double getFrequency() {
        return modeWeight;
    }

}
