/*
 * Collects a map from geo key values, each a list of DataVal, to a list of doubles such as
 * centroid coordinates, so that outputs from several tasks can be combined and sent between them.
 * Entries arrive through addGeoMap or merge. writeObject and readObject carry the whole map as an
 * entry count followed by one key list and one value list per entry.
 */
package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * MapReduce result that contains geo to coordinates mapping
 */
public class GeoCoorMapTableResult implements ACSerializable, Mergeable {

    private static final long          serialVersionUID = 9185168686900787053L;
    private Map<ArrayList<DataVal>, ArrayList<Double>> geoKeyMap;
    /**
     * Counts calls to merge, not entries in the map.
     */
    private int                numMerged        = 0;

    public GeoCoorMapTableResult() {
        geoKeyMap = new HashMap<ArrayList<DataVal>, ArrayList<Double>> ();
    }

    /**
     * A key equal to one already present, compared element by element as ArrayList equality works,
     * replaces that entry's value.
     */
    public void addGeoMap(ArrayList<DataVal> key, ArrayList<Double> centroidCoor) {
        geoKeyMap.put(key, centroidCoor);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
	// Entries read here are added to the current map rather than replacing it, and the map itself,
	// not this object, is returned.
	int numEntry = dataInput.readInt();
	for (int i = 0; i < numEntry; i++) {
	    ArrayList<DataVal> key = ACSerializationUtils.readDataValArrayList(dataInput);
	    ArrayList<Double> value = ACSerializationUtils.readDoubleArrayList(dataInput);
	    geoKeyMap.put(key, value);
	}
	return geoKeyMap;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
	Set<Map.Entry<ArrayList<DataVal>, ArrayList<Double>>> mapSet =geoKeyMap.entrySet(); 
	// The count goes first so readObject knows how many key/value pairs follow.
	dataOutput.writeInt(mapSet.size());
	Iterator<Map.Entry<ArrayList<DataVal>, ArrayList<Double>>> iter = mapSet.iterator();
	while (iter.hasNext()) {
	    Map.Entry<ArrayList<DataVal>, ArrayList<Double>> entry = iter.next();
	    ACSerializationUtils.writeDataValList(entry.getKey(), dataOutput);
	    ACSerializationUtils.writeDoubleList(entry.getValue(), dataOutput);
	}
    }
    
    public Map<ArrayList<DataVal>, ArrayList<Double>> getGeoKeyMap() {
        return geoKeyMap;
    }

    @Override
    public int getNMerged() {
        return numMerged;
    }

    @Override
    public void merge(ACSerializable result) {
        // Passing any other result type fails with ClassCastException; on a shared key the
        // incoming value wins.
        GeoCoorMapTableResult addTo = (GeoCoorMapTableResult) result;
        geoKeyMap.putAll(addTo.geoKeyMap);
        numMerged++;
    }
}
