package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal;

import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.math.matrix.DenseRectMatrix;

/**
 * Base for computing the full model's log-likelihood for a nominal target. Counts are held as a
 * flat array of cells by target categories.
 */
public abstract class ComputeLFullForPesudoAndNominal {

    protected Integer nTargetCategs = 0;
    protected double[] nRecsArray = null; // vector of categ values for observations
    protected int nCells = 0;

    protected double lFull = 0.0;

    public int nTargetCategsAdjusted = 0;
    public double[] arrNRecsAdjusted = null;
    public double[] nRecsTargetCateg = null;
    public double[] nRecsFactorCateg; // record count per cell
    private DenseRectMatrix mNRecs = null; // Sum of instances per intersection
    protected double[] cellNRecs = null;

    protected LinkFunctionType linkFunction = null;
    protected double distParam = Double.NaN;


    /**
     * @param mNRecs sum of instances per intersection
     * @param nTargetCategs number of categories in target
     * @param nFactor1Categs number of categories in factor 1
     * @param nFactor2Categs number of categories in factor 2
     */
    public ComputeLFullForPesudoAndNominal(DenseRectMatrix mNRecs, Integer nTargetCategs,
                                           int nFactor1Categs, int nFactor2Categs) {
        // Fields are assigned before setup() runs, because subclass setup reads nTargetCategs,
        // nCells and nRecsArray.
        this.nTargetCategs = nTargetCategs;
        this.mNRecs = mNRecs;
        // For example, factors with 3 and 4 categories give 12 cells.
        this.nCells = nFactor1Categs * nFactor2Categs;
        if (this.mNRecs != null)
            this.nRecsArray = this.mNRecs.getMatrix();
        // Called from the constructor, so overrides run before any subclass field initializers or
        // constructor body.
        setup();
    }


    protected void setup() {
    }


    /**
     * Computes the log-likelihood for the regression model that explains the target based on
     * the main effects of the two factors and their interaction effect. Result is stored in lFull.
     * 
     * @return the log-likelihood of the full model, including both main effects and
     *         the interaction effect.
     */
    public abstract double computedLFull();


    /**
     * The results is updated in computedLFull()
     */
    public double getLFull() {
        // This stays 0.0 until computedLFull() has run.
        return lFull;
    }


    public double[] getNRecsArray() {
        return this.nRecsArray;
    }


    public void setGLESettings(LinkFunctionType linkFunction, double distParam) {
        this.linkFunction = linkFunction;
        this.distParam = distParam;
    }


    public void setNRecsArray(double[] nArray) {
        this.nRecsArray = nArray;

    }


    /**
     * set the sum of instances per intersection
     */
    public void setCellNRec(double[] nArray) {
        this.cellNRecs = nArray;
    }
}
