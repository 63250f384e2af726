/*
 * Packs the inputs a bivariate task needs into one serializable payload: a list of variable index
 * pairs, a VarList and a DataDetectionResult. writeObject writes the pair list directly and hands
 * the other two objects to ACSerializationUtils. readObject reads all three back in the same
 * order.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BivariateComputationSharedData implements ACSerializable {
    private static final long serialVersionUID = 6557845325004673546L;
    
    private List<Tuple2<Integer, Integer>> bivPairIndexList = null;
    private VarList varList = null;
    private DataDetectionResult ddResult = null;
    
    public BivariateComputationSharedData(List<Tuple2<Integer, Integer>> bivPairIndexList,
            VarList varList, DataDetectionResult ddResult) {
        this.bivPairIndexList = bivPairIndexList;
        this.varList = varList;
        this.ddResult = ddResult;
    }
    
    /**
     * Leaves all three fields null, which gives an empty instance that readObject can fill.
     */
    public BivariateComputationSharedData() {
        this(null, null, null);
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // A flag tagged "T" records whether the list exists, followed by the size and then each
        // pair as two ints; for [(0,3),(1,2)] the stream is flag, 2, 0, 3, 1, 2.
        ACSerializationUtils.writeObjectExistFlag("T", bivPairIndexList != null, dataOutput);
        if (bivPairIndexList != null) {
            dataOutput.writeInt(bivPairIndexList.size());
            for (Tuple2<Integer, Integer> pair : bivPairIndexList) {
                dataOutput.writeInt(pair.first);
                dataOutput.writeInt(pair.second);
            }
        }
        ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
        ACSerializationUtils.writeObject(DataDetectionResult.class, ddResult, dataOutput);
    }

    @Override
    public BivariateComputationSharedData readObject(DataInput dataInput) throws IOException {
        // A null input skips all reading and returns this with its fields untouched.
        if (dataInput != null) {
            // When the flag is absent the list is set to null, so a null list is read back as null
            // rather than as an empty list.
            if (ACSerializationUtils.readObjectExistFlag("T", dataInput)) {
                int size = dataInput.readInt();
                // The stored size sets the capacity, and the pairs are rebuilt in the order they
                // were stored.
                bivPairIndexList = new ArrayList<Tuple2<Integer, Integer>>(size);
                for (int i = 0; i < size; i++) {
                    int first = dataInput.readInt();
                    int second = dataInput.readInt();
                    bivPairIndexList.add(new Tuple2<Integer, Integer>(first, second));
                }
            } else {
                bivPairIndexList = null;
            }
            // These two reads must follow the pair list, just as the two writes do.
            varList = ACSerializationUtils.readObject(VarList.class, dataInput);
            ddResult = ACSerializationUtils.readObject(DataDetectionResult.class, dataInput);
        }
        return this;
    }

    public List<Tuple2<Integer, Integer>> getBivPairIndexList() {
        return bivPairIndexList;
    }

    public VarList getVarList() {
        return varList;
    }

    public DataDetectionResult getDdResult() {
        return ddResult;
    }

}
