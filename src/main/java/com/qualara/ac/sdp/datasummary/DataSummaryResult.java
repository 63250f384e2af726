/*
 * Carries summary statistics for scale columns: a list of column indexes, a parallel list of
 * BasicUniStats holding mean and standard deviation, and the variable list. They are serialized in
 * that order and read back in the same order.
 */
package com.qualara.ac.sdp.datasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.SDPSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class DataSummaryResult implements ACSerializable {
    private static final long serialVersionUID = -736711579621109950L;
    /**
     * Entries in the two lists correspond by position. Each list is written and read on its own,
     * so nothing here checks that their lengths match.
     */
    protected List<Integer> scaIndexList = null;
    protected List<BasicUniStats> scaUniStatList = null;

    protected VarList varList = null;


    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeIntList(scaIndexList, dataOutput);
        SDPSerializationUtils.writeObjectList(BasicUniStats.class, scaUniStatList, dataOutput);
        SDPSerializationUtils.writeObject(VarList.class, varList, dataOutput);
    }

    @Override
    public DataSummaryResult readObject(DataInput dataInput) throws IOException {
        // A null input leaves the fields untouched and returns this instance.
        if(dataInput != null) {
            scaIndexList = ACSerializationUtils.readIntArrayList(dataInput);
            scaUniStatList = SDPSerializationUtils.readObjectArrayList(BasicUniStats.class, dataInput);
            varList = SDPSerializationUtils.readObject(VarList.class, dataInput);
        }
        return this;
    }

    public List<Integer> getScaIndexList() { return scaIndexList; }

    public List<BasicUniStats> getScaUniStatList() {
        return scaUniStatList;
    }

    public void setVarList(VarList varList) {
        this.varList = varList;
    }

    public VarList getVarList() {
        return varList;
    }

    /**
     * The setters keep the caller's list reference.
     */
    public void setScaIndexList(List<Integer> scaIndexList) {
        this.scaIndexList = scaIndexList;
    }

    public void setScaUniStatList(List<BasicUniStats> scaUniStatList) {
        this.scaUniStatList = scaUniStatList;
    }
}
