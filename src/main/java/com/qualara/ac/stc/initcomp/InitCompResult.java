/*
 * Wraps one reducer's map of per-location stats together with maxOrder, the largest count of
 * leading nonzero beta coefficients found across its locations. Results from several reducers are
 * combined through merge, and writeObject and readObject move the whole structure as a flat
 * stream.
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.base.STPoint;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class InitCompResult implements ACSerializable, Mergeable<InitCompResult> {

    private static final long serialVersionUID = 1L;
    private Map<STPoint, LocationStats> result = null; 
    private int nMerged = 0;
    private int maxOrder = 0;

    public InitCompResult() {
    }

    /**
     * The map is kept by reference, so later changes to the caller's map show up here.
     */
    public InitCompResult(Map<STPoint, LocationStats> result, int maxOrder) {
        this.result = result;
        this.maxOrder = maxOrder;
    }

    public Map<STPoint, LocationStats> getInitCompResult() {
        return result;
    }

    /**
     * Layout: maxOrder, then a presence flag, then the entry count followed by each point and its
     * stats. A null map is sent as the flag false alone.
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
    	dataOutput.writeInt(maxOrder);
        if (result != null) {
            dataOutput.writeBoolean(true);
            dataOutput.writeInt(result.size());
            for (Map.Entry<STPoint, LocationStats> entry : result.entrySet()) {
                entry.getKey().writeObject(dataOutput);
                entry.getValue().writeObject(dataOutput);
            }
        } else {
            dataOutput.writeBoolean(false);
        }
    }

    /**
     * When the flag is false, result is left as it was, so a fresh instance keeps a null map.
     */
    public Object readObject(DataInput dataInput) throws IOException {
    	maxOrder = dataInput.readInt();
        if (dataInput.readBoolean()) {
            int len = dataInput.readInt();
            result = new HashMap<STPoint, LocationStats>(len);
            for (int i = 0; i < len; i++) {
            	STPoint point = new STPoint();
            	point.readObject(dataInput);
                LocationStats locResult = new LocationStats();
                locResult.readObject(dataInput);
                result.put(point, locResult);
            }
        }
        return this;
    }

    /**
     * Merging keeps the larger maxOrder and unions the maps. For a location present in both maps,
     * putAll lets the incoming stats replace the existing ones. When this side has no map yet, it
     * adopts the other map object itself, so later merges into this result also change that map.
     */
    public void merge(InitCompResult result) {
        nMerged++;
    	if(maxOrder < result.maxOrder) {
    		maxOrder = result.maxOrder;
    	}
        if (result.getInitCompResult() != null) {
            if (this.result != null) {
                this.result.putAll(result.getInitCompResult());
            } else {
                this.result = result.getInitCompResult();
            }
        }
    }
    
	@Override
	public int getNMerged() {
		return this.nMerged;
	}
    
	public int getMaxOrder() {
		return this.maxOrder;
	}
	
	public void setMaxOrder(int newMaxOrder) {
		this.maxOrder = newMaxOrder;
	}
}
