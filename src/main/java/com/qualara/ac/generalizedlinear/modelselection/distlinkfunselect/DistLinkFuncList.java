/*
 * Holds the distribution and link function combinations to test, together with a parallel list of
 * their positions, and writes and reads both through the shared serialization helpers. The
 * list-taking constructor numbers the combinations 0, 1, 2, ... in list order.
 * DistLinkFuncMRResult copies that index into each fitted result, so results can be traced back to
 * their slot. The default constructor leaves both lists null until readObject fills them.
 */
package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Serializable list of {@link com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb} and index in that list.
 *          
 */
public class DistLinkFuncList implements ACSerializable {
    private static final long serialVersionUID = 1L;
    /**
     * The combinations, in the order their indices were assigned.
     */
    private ArrayList<DistLinkFuncComb> distLinkFuncList = null;
    /**
     * Entry i is the index of combination i.
     */
    private ArrayList<Integer> distLinkFuncIndex = null;

    /**
     * Default constructor of DistLinkFuncList.
     */
    public DistLinkFuncList() {
    }

    /**
     * Constructor of DistLinkFuncList.
     * @param distLinkFuncList List of {@link com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb}.
     */
    public DistLinkFuncList(final ArrayList<DistLinkFuncComb> distLinkFuncList) {
        // Keeps the caller's list object itself rather than a copy.
        this.distLinkFuncList = distLinkFuncList;
        this.distLinkFuncIndex = new ArrayList<Integer>();
        // A list of three combinations gives [0, 1, 2]; a null list throws here.
        for(int i = 0; i < this.distLinkFuncList.size(); i++){
            this.distLinkFuncIndex.add(i);
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Combinations are written before indices, and readObject must read them in this same
        // order.
        ACSerializationUtils.writeObjectList(DistLinkFuncComb.class, this.distLinkFuncList, dataOutput);
        ACSerializationUtils.writeIntList(this.distLinkFuncIndex, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads back in the order writeObject wrote: combinations first, then indices.
        this.distLinkFuncList = ACSerializationUtils.readObjectArrayList(DistLinkFuncComb.class, dataInput);
        this.distLinkFuncIndex = ACSerializationUtils.readIntArrayList(dataInput);
        return this;
    }

    /**
     * Return the {@link com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb}.
     */
    public ArrayList<DistLinkFuncComb> getDistLinkFuncList(){
        // Returns the held list itself, so changes made through it change this object.
        return this.distLinkFuncList;
    }

    /**
     * Return the {@code int} list of {@link com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb} index.
     */
    public ArrayList<Integer> getDistLinkFuncIndex(){
        // Returns the held index list itself, which stays parallel to the combination list.
        return this.distLinkFuncIndex;
    }
}
