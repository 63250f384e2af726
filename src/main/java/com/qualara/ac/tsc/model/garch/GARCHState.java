/*
 * Holds the trailing history of a GARCH model: past series values, past residuals and past
 * conditional variances. It can be written to and read back from a binary stream.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GARCHState implements ACSerializable {

    private static final long serialVersionUID = -7356504257988716510L;

    // The past values of Y
    private double[] pastVals = null;

    // The past residuals
    private double[] residual = null;

    // The past variances
    private double[] pastVariance = null;

    /**
     * Stores the three arrays as given, so the caller and this object share them.
     */
    GARCHState(double[] pastVals, double[] residual, double[] pastVariance) {
        this.pastVals = pastVals;
        this.residual = residual;
        this.pastVariance = pastVariance;
    }

    public double[] getResidual() {
        return residual;
    }

    public double[] getPastVariance() {
        return pastVariance;
    }

    public double[] getPastVals(){ return pastVals; }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeDoubleArray(pastVals, dataOutput);
        ACSerializationUtils.writeDoubleArray(residual, dataOutput);
        ACSerializationUtils.writeDoubleArray(pastVariance, dataOutput);
    }

    /**
     * Reads the arrays in the same order writeObject wrote them. It fills this instance in place
     * and returns it.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        pastVals = ACSerializationUtils.readDoubleArray(dataInput);
        residual = ACSerializationUtils.readDoubleArray(dataInput);
        pastVariance = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }
}
