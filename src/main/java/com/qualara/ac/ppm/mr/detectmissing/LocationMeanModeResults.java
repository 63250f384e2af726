/*
 * Table of per-location mean or mode values. addValue records a location index together with the
 * current value of each MeanOrMode, and getMeanOrModeValue looks a value up by location index and
 * variable position. It serializes as the index list followed by one double list per location.
 */
package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationMeanModeResults implements ACSerializable {

    private static final long serialVersionUID = 7357755992961181547L;

    private List<List<Double>> values = new ArrayList<List<Double>>();

    /**
     * Parallel to values: entry k names the location whose values are values.get(k).
     */
    private List<Integer> locationIndexs = new ArrayList<Integer>();

    public void addValue(int locationIndex, List<MeanOrMode> means) {
        
        locationIndexs.add(locationIndex);
        
        List<Double> cur = new ArrayList<Double>();
        values.add(cur);
        for (int i=0;i<means.size();i++) {
            cur.add(means.get(i).getValue());
        }
    }
    
    public double getMeanOrModeValue(int locationIndex, int varIndex) {
        // Binary search needs locationIndexs in ascending order, so addValue must be called with
        // increasing indexes. An index that was never added yields a negative position, and get
        // then throws.
        return values.get(Collections.binarySearch(locationIndexs, locationIndex)).get(varIndex);
    }
    
    public int sizeOfLocations() {
        return locationIndexs.size();
    }
    
    public int sizeOfVariables() {
        int ret = 0;
        if (sizeOfLocations() > 0) {
            // The variable count is taken from the first location only.
            ret = values.get(0).size();
        }
        
        return ret;
    }
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        ACSerializationUtils.writeIntList(locationIndexs, dataOutput);
        for (int i=0;i<values.size();i++) {
            ACSerializationUtils.writeDoubleList(values.get(i), dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        locationIndexs = ACSerializationUtils.readIntArrayList(dataInput);
        values = new ArrayList<List<Double>>();
        // One double list is read per location index, in the same order they were written.
        for (int i=0;i<locationIndexs.size();i++) {
            values.add(ACSerializationUtils.readDoubleArrayList(dataInput));
        }
        return this;
    }

    @Override
    public String toString() {
        return "LocationMeanModeResults [values=" + values + ", locationIndexs=" + locationIndexs + "]";
    }
}
