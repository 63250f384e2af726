/*
 * Holds the per-column findings of a data detection pass: which columns hold scale, categorical
 * and map values, their maximum list lengths, the categorical encoders, the sub-field names of map
 * and list fields, and the variable list. Setters fill the fields, writeObject streams them in a
 * fixed order, and readObject refills an instance in that same order, so writer and reader must
 * agree field by field.
 */
package com.qualara.ac.sdp.datadetection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.sdp.base.SDPSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DataDetectionResult implements ACSerializable {
    private static final long serialVersionUID = -5899377674103550857L;
    /*column number list of scale field, start from 0*/
    List<Integer> scaListIndexList = null;
    /*the max length of list in this scale field, if it is 1, we regard it as a normal scale field*/
    List<Integer> maxLenPerConList = null;
    /*column number list of categorical field, start from 0*/
    List<Integer>catListIndexList = null;
    /*the max length of list in this categorical field*/
    List<Integer> maxLenPerCatList = null;
    /*the encoder of each categorical field*/
    List<CategoricalEncoder> valuesPerCatList = null;
    /*column number list of map field(in VarList), we will regard map field as categorical field*/
    List<Integer>mapIndexList = null;
    /*sub field name list of map field (name only, value is null) */
    List<List<String>> subFieldsPerMapField = null;
    /*sub field name list of list field(in IRData, dataModel) */
    Map<String, List<String>> subFieldsPerListField = null;

    /**
     * Protected, unlike the package-private lists above, so subclasses outside this package can
     * reach it directly.
     */
    protected VarList varList = null;


    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The three column index lists go first, then the two max-length lists. readObject reads
        // in exactly this sequence, so moving or adding a write without the matching read shifts
        // every later field and breaks the rest of the stream.
        ACSerializationUtils.writeIntList(scaListIndexList, dataOutput);
        ACSerializationUtils.writeIntList(catListIndexList, dataOutput);
        ACSerializationUtils.writeIntList(mapIndexList, dataOutput);

        ACSerializationUtils.writeIntList(maxLenPerConList, dataOutput);
        ACSerializationUtils.writeIntList(maxLenPerCatList, dataOutput);

        // Each write pairs with a reader of the same shape in readObject: an object list of
        // encoders, a nested string list for map sub-fields, and a string-keyed map for list
        // sub-fields.
        SDPSerializationUtils.writeObjectList(CategoricalEncoder.class, valuesPerCatList, dataOutput);
        SDPSerializationUtils.writeNestStringList(subFieldsPerMapField, dataOutput);
        SDPSerializationUtils.writeMapStringListObject(subFieldsPerListField, dataOutput);
        SDPSerializationUtils.writeObject(VarList.class, varList, dataOutput);
    }


    @Override
    public DataDetectionResult readObject(DataInput dataInput) throws IOException {
        // A null input leaves every field as it was, and the same instance is returned instead of
        // an exception being thrown.
        if(dataInput != null) {
            scaListIndexList = ACSerializationUtils.readIntArrayList(dataInput);
            catListIndexList = ACSerializationUtils.readIntArrayList(dataInput);
            mapIndexList = ACSerializationUtils.readIntArrayList(dataInput);

            maxLenPerConList = ACSerializationUtils.readIntArrayList(dataInput);
            maxLenPerCatList = ACSerializationUtils.readIntArrayList(dataInput);

            // The map sub-field lists read here line up by position with mapIndexList, which is
            // how MapOutputRecordIterator finds a map column's names through indexOf.
            valuesPerCatList = SDPSerializationUtils.readObjectArrayList(CategoricalEncoder.class, dataInput);
            subFieldsPerMapField = SDPSerializationUtils.readNestStringList(dataInput);
            subFieldsPerListField = SDPSerializationUtils.readHashMapStringListObject(dataInput);
            varList = SDPSerializationUtils.readObject(VarList.class, dataInput);
        }
        // Returning this lets a call be chained, as in new DataDetectionResult().readObject(in).
        return this;
    }


    /**
     * Setters store the caller's list reference itself, so later changes to that list show up here
     * and in what writeObject emits.
     */
    public void setScaListIndexList(List<Integer> scaListIndexList) {
        this.scaListIndexList = scaListIndexList;
    }

    public void setCatListIndexList(List<Integer> catListIndexList) {
        this.catListIndexList = catListIndexList;
    }

    public void setMapIndexList(List<Integer> mapIndexList) {
        this.mapIndexList = mapIndexList;
    }

    public void setMaxLenPerConList(List<Integer> maxLenPerConList) {
        this.maxLenPerConList = maxLenPerConList;
    }

    public void setMaxLenPerCatList(List<Integer> maxLenPerCatList) {
        this.maxLenPerCatList = maxLenPerCatList;
    }

    public void setValuesPerCatList(List<CategoricalEncoder> valuesPerCatList) {
        this.valuesPerCatList = valuesPerCatList;
    }

    public void setSubFieldsPerMapField(List<List<String>> subFieldsPerMapField) {
        this.subFieldsPerMapField = subFieldsPerMapField;
    }

    public void setSubFieldsPerListField(Map<String, List<String>> subFieldsPerListField) {
        this.subFieldsPerListField = subFieldsPerListField;
    }

    public void setVarList(VarList varList) {
        this.varList = varList;
    }


    /**
     * Getters hand back the stored references, or null when a field was never set or read.
     */
    public List<Integer> getScaListIndexList() {
        return scaListIndexList;
    }

    public List<Integer> getCatListIndexList() { return catListIndexList; }

    public List<Integer> getMaxLenPerConList() {
        return maxLenPerConList;
    }

    public List<Integer> getMaxLenPerCatList() {
        return maxLenPerCatList;
    }

    public List<CategoricalEncoder> getValuesPerCatList() { return valuesPerCatList; }

    public List<Integer> getMapIndexList() {return mapIndexList; }

    public List<List<String>> getSubFieldsPerMapField() { return subFieldsPerMapField; }

    public Map<String, List<String>> getSubFieldsPerListField() {return subFieldsPerListField; }

    public VarList getVarList() { return varList; }
}
