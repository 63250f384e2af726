/*
 * Holds the result of a field merge as three integer lists and moves them through a DataOutput and
 * DataInput in a fixed order. writeObject emits the SCA nested list, then the CAT nested list,
 * then the flat mapping list, and readObject must read them back in that same order. readObject
 * replaces the lists on this instance and returns it, so a read can be chained.
 */
package com.qualara.ac.sdc.output;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.sdc.base.SDCSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MergedFieldsResult implements ACSerializable {
    private static final long serialVersionUID = 2422077077779249977L;

    // two-level list of field indices. The outer level stands for a list field,
    // the inner level holds the indices of its subfields.
    List<List<Integer>> scaIndexList = new ArrayList<List<Integer>>();
    /**
     * Same shape as scaIndexList, for CAT subfields; the inner values are used as indices into a
     * VarList when names are exported.
     */
    List<List<Integer>> catIndexList = new ArrayList<List<Integer>>();
    // map the whole field index to merged field index
    List<Integer> mapFieldIndexList = new ArrayList<Integer>();

    /**
     * Serialize this result
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Write order is the wire format: any change here needs the same change in readObject.
        SDCSerializationUtils.writeNestIntegerList(this.scaIndexList, dataOutput);
        SDCSerializationUtils.writeNestIntegerList(this.catIndexList, dataOutput);
        ACSerializationUtils.writeIntList(this.mapFieldIndexList, dataOutput);
    }

    /**
     * Deserialize this result
     */
    public MergedFieldsResult readObject(DataInput dataInput) throws IOException {
        // With null input the current lists stay as they are and this instance comes back, with no
        // exception.
        if (dataInput != null) {
            this.scaIndexList = SDCSerializationUtils.readNestIntegerList(dataInput);
            this.catIndexList = SDCSerializationUtils.readNestIntegerList(dataInput);
            // readIntArrayList is the reading side of writeIntList used in writeObject.
            this.mapFieldIndexList = ACSerializationUtils.readIntArrayList(dataInput);
        }

        return this;
    }

    public List<List<Integer>> getScaIndexList() {
        return scaIndexList;
    }

    /**
     * The setters keep the given reference without copying it, so later changes by the caller show
     * through here.
     */
    public void setScaIndexList(List<List<Integer>> scaIndexList) {
        this.scaIndexList = scaIndexList;
    }

    public List<List<Integer>> getCatIndexList() {
        return catIndexList;
    }

    public void setCatIndexList(List<List<Integer>> catIndexList) {
        this.catIndexList = catIndexList;
    }

    public List<Integer> getMapFieldIndexList() {
        return mapFieldIndexList;
    }

    public void setMapFieldIndexList(List<Integer> mapFieldIndexList) {
        this.mapFieldIndexList = mapFieldIndexList;
    }
}
