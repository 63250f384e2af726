/*
 * Mutable holder that the translator fills during a parse with the partial model it built and the
 * total number of Segment elements in the forest, including the skipped ones.
 */
package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.acpmml.model.miningmodel.MiningModel;

public class SRFModelInfo {
    protected MiningModel partialModel;
    protected int nSegment;

    public MiningModel getPartialModel() {
        return partialModel;
    }

    public void setPartialModel(MiningModel partialModel) {
        this.partialModel = partialModel;
    }

    public int getnSegment() {
        return nSegment;
    }

    public void setnSegment(int nSegment) {
        this.nSegment = nSegment;
    }

    @Override
    public String toString() {
        return "SRFModelInfo [partialModel=" + partialModel + ", nSegment=" + nSegment + "]";
    }
}
