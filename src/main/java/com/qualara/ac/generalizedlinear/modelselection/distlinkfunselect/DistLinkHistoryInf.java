package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class is to save the record of distribution-link combination and regarding ASE.
 */
public class DistLinkHistoryInf implements ACSerializable {

    private static final long serialVersionUID = 1L;

    /**
     * A null combination is allowed; writeObject records it as a false flag.
     */
    private DistLinkFuncComb distLinkFuncComb = null;
    private double ase = Double.NaN;

    public DistLinkHistoryInf() { }

    public DistLinkHistoryInf(DistLinkFuncComb distLinkFuncComb, double ase) {
        this.distLinkFuncComb = distLinkFuncComb;
        this.ase = ase;
    }

    /**
     * Return distribution-links combination.
     *
     * @return DistLinkFuncComb
     */
    public DistLinkFuncComb getDistLinkFuncComb() {
        return this.distLinkFuncComb;
    }

    /**
     * Return the ASE.
     *
     * @return double
     */
    public double getASE() {
        return this.ase;
    }

    /**
     * Serialize this DistLinkHistoryInf.
     *
     * @param dataOutput DataOutput the output to write to.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Layout is a presence flag, the combination if present, then the ASE, which is always
        // written.
        if (this.distLinkFuncComb == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            this.distLinkFuncComb.writeObject(dataOutput);
        }
        dataOutput.writeDouble(this.ase);
    }

    /**
     * Deserialize data from a DistLinkHistoryInf.
     *
     * @param dataInput DataInput the input to read from.
     * @return DistLinkHistoryInf
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Must read in the same order as writeObject; with a false flag the combination keeps its
        // prior value.
        boolean hasDistLink = dataInput.readBoolean();
        if (hasDistLink) {
            this.distLinkFuncComb = new DistLinkFuncComb();
            this.distLinkFuncComb.readObject(dataInput);
        }
        this.ase = dataInput.readDouble();
        return this;
    }

}
