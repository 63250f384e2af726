package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects the comparison results of models with different distribution and link function combinations and keeps them ordered
 *          
 */
public class BestModelComb implements ACSerializable {

    private static final long serialVersionUID = 1L;
    private ArrayList<DistLinkFuncInfoWithIndex> distLinkOrdered = null;

    public BestModelComb () {
        distLinkOrdered = new ArrayList<>();
    }

    /**
     * Add a model with distribution link function and model info.
     * 
     * @param one
     *            Record the information of a model with distribution
     *            and link function
     */
    public void add (final DistLinkFuncInfoWithIndex one) {
        distLinkOrdered.add(one);
    }

    /**
     * Sort distLinkOrdered by compare method.
     */
    public void sort() {
        // The comparator is a fresh instance used only for its compare method; ties in model info
        // fall back to index order, so the sort result is deterministic.
        Collections.sort(distLinkOrdered, new DistLinkFuncInfoWithIndex());
    }

    /**
     * clear useless variable [grad and hess]
     */
    public void clearUseless() {

        // always remain the best modelinfo
        // to reduce the memory usage, clear grad and hess of all the other models.
        for (int i = 1; i < distLinkOrdered.size() ; i++) {
            // Index 0 keeps its gradient and Hessian, so this must run after sort() or the kept
            // entry may not be the best one. With zero or one entry the loop does nothing.
            distLinkOrdered.get(i).getDistLinkFuncModelInfo().clearGrad();
            distLinkOrdered.get(i).getDistLinkFuncModelInfo().clearHess();
        }
    }


    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        ACSerializationUtils.writeObjectList(DistLinkFuncInfoWithIndex.class, distLinkOrdered, dataOutput);
   }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        // This replaces the list rather than appending to it, so any entries added before reading
        // are dropped.
        distLinkOrdered = ACSerializationUtils.readObjectArrayList(DistLinkFuncInfoWithIndex.class, dataInput);
        return this;
    }

    /**
     * Return all of the tested models.
     */
    public ArrayList<DistLinkFuncInfoWithIndex> getAll() {
        return distLinkOrdered;
    }
}
