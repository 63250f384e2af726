package com.qualara.ac.generalizedlinear.modelselection.interactiondetection;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Base for a test of whether two factors interact in explaining a target. It compares a model with
 * both main effects and their interaction against one with main effects only, and it can be
 * serialized.
 */
public abstract class TwoWayInteractionDetection implements ACSerializable {

    private static final long serialVersionUID = 6184678728895609863L;

    /**
     * Implementations decide how the weights and the flag are used. The returned boolean reports
     * their own outcome.
     */
    public abstract boolean update(double[] weights, boolean flag);

    public abstract double getChiSquare();

    public abstract double computeStatistics();

    public abstract double getPValue();

    /**
     * 
     * @return -2 * log-likelihood for the regression model that explains the target based on the
     *         main effects of the two factors and their interaction effect.
     */
    public abstract double getLFull();

    /**
     * 
     * @return -2 * log-likelihood for the regression model that explains the target based on the
     *         main effects of the two factors (i.e. with no interaction effect).
     */
    public abstract double getLReduced();

    /**
     * Computes the degree of freedom of the chi-square statistic based on the number of categories
     * in the two factors (the independent variables of the interaction effect).
     * 
     * @return degree of freedom
     */
    public abstract double getDFEffect();

    /**
     * 
     * @return sum of record counts in the interaction categories
     */
    public abstract double[] getTotalRecordInCell();

    /**
     * Unlike getTotalRecordInCell, the contract here is left to each implementation.
     */
    public abstract double[] getRecordCountInCell();

    /**
     * returns the weighted mean of target values in each categories of the interaction.
     * 
     * @return the weighted mean of target values in each factor level.
     */
    public abstract double[] getTargetMeans();

    /**
     * Not provided by default.
     * 
     * @return null
     */
    public double[] getSSqTarget() {
        // Callers must treat null as "no sums of squares available" rather than as an empty array.
        return null;
    }

    @Override
    public abstract void writeObject(DataOutput writer) throws IOException;

    @Override
    public abstract Object readObject(DataInput reader) throws IOException;
}
