/*
 * Bundles the MapReduceState and VarList sent to reducers and serializes them with
 * ACSerializationUtils, state first and var list second; readObject reads them back in that order
 * into this instance and returns it.
 */
package com.qualara.ac.tsc.reestimate.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 
 * <p>下发给reduce端的数据</p>
 */

public class ReduceShareData implements ACSerializable {
    private static final long serialVersionUID = -2059920666793160197L;
    private MapReduceState mapRedSD = null;

    public MapReduceState getMapRedSD() {
        return mapRedSD;
    }

    public VarList getVarList() {
        return varList;
    }

    private VarList varList = null;

    /**
     * Leaves both fields null for readObject to fill.
     */
    public ReduceShareData() {

    }

    public ReduceShareData(MapReduceState mapRedSD, VarList varList) {
        super();
        this.mapRedSD = mapRedSD;
        this.varList = varList;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObject(MapReduceState.class, mapRedSD, dataOutput);
        ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        mapRedSD = ACSerializationUtils.readObject(MapReduceState.class, dataInput);
        varList = ACSerializationUtils.readObject(VarList.class, dataInput);
        return this;
    }

}
