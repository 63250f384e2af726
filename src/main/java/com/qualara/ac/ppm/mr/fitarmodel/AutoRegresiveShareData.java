/*
 * Carries the fitted model to the map tasks: the known spatial locations, the design matrix and
 * the coefficient vector. writeObject emits the design matrix, then the locations, then the
 * coefficients. readObject reads them back in that same order into this instance and returns it,
 * so the two orders must stay matched.
 */
package com.qualara.ac.ppm.mr.fitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.ppm.base.PPMLocations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Share data for the auto regresive estimate
 * 
 */
public class AutoRegresiveShareData implements ACSerializable {

    private static final long serialVersionUID = 3899538169825788876L;

    private PPMLocations stLocations;
    private LiteDesignMatrix designMatrix;
    /**
     * The map side passes these coefficients to the residual computation together with the sparse
     * indices from the design matrix.
     */
    private double[] beta = null;

    /**
     * Constructor 2
     * 
     * @param stLocations
     *            Spatial locations
     * @param designMatrix
     *            Design matrix for the model
     * @param beta
     *            Model coefficients
     */
    public AutoRegresiveShareData(PPMLocations stLocations, LiteDesignMatrix designMatrix, double[] beta) {
        this.stLocations = stLocations;
        this.designMatrix = designMatrix;
        this.beta = beta;
    }

    /**
     * Used before readObject, which fills every field.
     */
    public AutoRegresiveShareData() {
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The write order must match readObject.
        ACSerializationUtils.writeObject(LiteDesignMatrix.class, designMatrix, dataOutput);
        ACSerializationUtils.writeObject(PPMLocations.class, stLocations, dataOutput);
        ACSerializationUtils.writeDoubleArray(beta, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.designMatrix = ACSerializationUtils.readObject(LiteDesignMatrix.class, dataInput);
        this.stLocations = ACSerializationUtils.readObject(PPMLocations.class, dataInput);
        this.beta = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    public PPMLocations getStLocations() {
        return stLocations;
    }

    public void setStLocations(PPMLocations stLocations) {
        this.stLocations = stLocations;
    }

    public LiteDesignMatrix getDesignMatrix() {
        return designMatrix;
    }

    public double[] getBeta() {
        return beta;
    }

    public void setBeta(double[] beta) {
        this.beta = beta;
    }

}
