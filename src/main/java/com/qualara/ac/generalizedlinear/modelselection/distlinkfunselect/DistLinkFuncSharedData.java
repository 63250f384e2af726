package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class is to save shared data for the sake of distribution and link function selection.
 */
public class DistLinkFuncSharedData implements ACSerializable {

    private static final long serialVersionUID = 1L;

    private DistLinkFuncComb distLinkFuncComb = null;
    private int[] modelEffects = null;
    private int totalFreq = 0;
    private TargetDistCount targetDistCount = null;

    public DistLinkFuncSharedData() { }

    public DistLinkFuncSharedData(int[] modelEffects, int totalFreq,
            TargetDistCount targetDistCount, DistLinkFuncComb distLinkFuncComb) {
        this.modelEffects = modelEffects;
        this.totalFreq = totalFreq;
        this.targetDistCount = targetDistCount;
        this.distLinkFuncComb = distLinkFuncComb;
    }

    /**
     * Serialize this DistLinkFuncSharedData.
     *
     * @param dataOutput DataOutput the output to write to.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Model effects and the total frequency are written with no presence flag; the two
        // nullable objects that follow each carry a boolean flag.
        ACSerializationUtils.writeIntArray(modelEffects, dataOutput);
        dataOutput.writeInt(totalFreq);
        if (targetDistCount == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            targetDistCount.writeObject(dataOutput);
        }
        if (distLinkFuncComb == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            distLinkFuncComb.writeObject(dataOutput);
        }
    }

    /**
     * Deserialize data from a DistLinkFuncSharedData.
     *
     * @param dataInput DataInput the input to read from.
     * @return DistLinkFuncSharedData
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // The read order must match writeObject exactly: effects, frequency, then the target count
        // flag and the combination flag.
        modelEffects = ACSerializationUtils.readIntArray(dataInput);
        totalFreq = dataInput.readInt();
        boolean hasTargetDistCount = dataInput.readBoolean();
        if (hasTargetDistCount) {
            // A new TargetDistCount is built and filled through its own readObject, which consumes
            // its part of the stream.
            targetDistCount = new TargetDistCount();
            targetDistCount.readObject(dataInput);
        }
        boolean hasDistLinkFuncComb = dataInput.readBoolean();
        // When the flag is false the field keeps its current value, which is null only on a fresh
        // instance.
        if (hasDistLinkFuncComb) {
            distLinkFuncComb = new DistLinkFuncComb();
            distLinkFuncComb.readObject(dataInput);
        }
        // The same instance is returned after being filled in place.
        return this;
    }

    /**
     * Return model effects.
     *
     * @return int[]
     */
    public int[] getModelEffects() {
        return this.modelEffects;
    }

    /**
     * Return total frequency.
     *
     * @return int
     */
    public int getTotalFreq() {
        return this.totalFreq;
    }

    /**
     * Return target distribution count.
     *
     * @return TargetDistCount
     */
    public TargetDistCount getTargetDistCount() {
        return this.targetDistCount;
    }

    /**
     * Return distribution-link combo.
     *
     * @return DistLinkFuncComb
     */
    public DistLinkFuncComb getDistLinkFuncComb() {
        return this.distLinkFuncComb;
    }
}
