/*
 * Stores one row of mean or mode values per location in two parallel lists keyed by location
 * index. They are serialized as the index list followed by one value list per location.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * class used to store means for all variables of several locations
 *
 */
public class LocationMeanModeResults implements ACSerializable {
    private static final long serialVersionUID = -8188575789629468587L;
    private List<List<Double>> values;
    private List<Integer> locationIndexs;
    public LocationMeanModeResults(){
        values = new ArrayList<List<Double>>();
        locationIndexs = new ArrayList<Integer>();
    }
    /**
     * Add the mean or mode values of a location to result
     */
    public void addValue(int locationIndex, List<MeanOrMode> means) {
        // Lookups binary-search locationIndexs, so addValue must be called with ascending location
        // indexes; adding 5 and then 2 can make a lookup for 2 miss.
        locationIndexs.add(locationIndex);
        List<Double> cur = new ArrayList<Double>();
        values.add(cur);
        for(int i=0; i<means.size(); i++){
            cur.add(means.get(i).getValue());
        }
    }
    /**
     * get cont mean or cat mode of a variable on a location
     */
    public double getMeanOrModeValue(int locationIndex, int varIndex){
    	// For an index that was never added, the search result is negative and values.get throws.
    	return values.get(Collections.binarySearch(locationIndexs, locationIndex)).get(varIndex);
    }
    /**
     * get size of locations in results
     */
    public int sizeOfLocations(){
    	return locationIndexs.size();
    }
    /**
     * get size of variables(mode, mean) in results
     */
    public int sizeOfVariables(){
    	int ret = 0;
    	// The variable count comes from the first location's row, so every row is expected to have
    	// that length; with no locations it is 0.
    	if(sizeOfLocations()>0)
    		ret = values.get(0).size();
    	return ret;
    }
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeIntList(locationIndexs, dataOutput);
        for(int i=0;i<values.size();i++){
            ACSerializationUtils.writeDoubleList(values.get(i), dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        locationIndexs = ACSerializationUtils.readIntArrayList(dataInput);
        values = new ArrayList<List<Double>>();
        // The number of value lists read equals the size of the index list, mirroring
        // writeObject's one list per index.
        for(int i=0;i<locationIndexs.size();i++){
            values.add(ACSerializationUtils.readDoubleArrayList(dataInput));
        }
        return this;
    }

    @Override
    public String toString() {
        return "LocationMeanModeResults [values=" + values + ", locationIndexs=" + locationIndexs + "]";
    }
}
