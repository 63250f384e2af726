/*
 * Bundles what the field filter's map side needs from an earlier step: the variable list, the data
 * detection result, the indexes of the selected columns and, for each selected list column, the
 * indexes of its chosen sub-fields. OutRecordChannelFactory reads one instance from the shared
 * record channel and passes its parts to MapOutputRecordIterator and to the output data model.
 */
package com.qualara.ac.sdp.fieldfilter;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.SDPSerializationUtils;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class FieldFilterSharedData implements ACSerializable {
    private static final long serialVersionUID = -7518867397079686040L;
    private VarList varList = null;
    private DataDetectionResult ddResult = null;
    private List<Integer> allFieldIndexList;    // column index list of select fields in IRData
    /**
     * Keys are column indexes from allFieldIndexList. For a map column the values point into that
     * column's sub-field name list in the detection result; for other list columns they are
     * element positions.
     */
    private Map<Integer, List<Integer>> subIndexList;   // column num list of select sub fileds in each filed, <field colum num, sub fields column num list>

    public FieldFilterSharedData() {
        // All four parts start null, and readObject fills them.
        this(null, null, null, null);
    }

    public FieldFilterSharedData(VarList varList, DataDetectionResult ddResult, List<Integer> allFieldIndexList, Map<Integer,List<Integer>> subIndexList) {
        this.varList = varList;
        this.ddResult = ddResult;
        this.allFieldIndexList = allFieldIndexList;
        this.subIndexList = subIndexList;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The order here must match readObject: variable list, detection result, field indexes,
        // then the sub-index map.
        ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
        ACSerializationUtils.writeObject(DataDetectionResult.class, ddResult, dataOutput);
        ACSerializationUtils.writeIntList(allFieldIndexList, dataOutput);
        SDPSerializationUtils.writeMapListObject(subIndexList, dataOutput);
    }

    @Override
    public FieldFilterSharedData readObject(DataInput dataInput) throws IOException {
        varList = ACSerializationUtils.readObject(VarList.class, dataInput);
        ddResult = ACSerializationUtils.readObject(DataDetectionResult.class, dataInput);
        allFieldIndexList = ACSerializationUtils.readIntArrayList(dataInput);
        subIndexList = SDPSerializationUtils.readHashMapListObject(dataInput);
        return this;
    }


    public VarList getVarList() {
        return varList;
    }

    public DataDetectionResult getDdResult() {
        return ddResult;
    }

    public List<Integer> getAllFieldIndexList() {
        return allFieldIndexList;
    }

    public Map<Integer, List<Integer>> getSubIndexList() {
        return subIndexList;
    }
}
