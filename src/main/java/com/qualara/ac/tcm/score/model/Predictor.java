package com.qualara.ac.tcm.score.model;

import com.qualara.ac.actimeseries.meta.FieldID;

/**
 * Lag coefficients for one input field; betas has exactly maxLag slots from construction.
 */
public class Predictor {
    private FieldID name = null;
    private int                  maxLag = 0;
    private double[]   betas = null;
    private boolean isOldestToNewest = true; // Must be matched with the score time series order.
    private PredictorType predictType = PredictorType.TCM;
    private double    predictorSig = 0;
    private double[]     lagSigs = null;
    

    public Predictor(FieldID name, int maxLag) {
        this.name = name;
        this.maxLag = maxLag;
        betas = new double[maxLag];
    }


    /**
     * @return the name
     */
    public FieldID getName() {
        return name;
    }


    /**
     * Return the maximum lag of the predictor.
     */
    public int getMaxLag() {
        return maxLag;
    }
    
    /**
     * Copies maxLag values; a shorter array throws IndexOutOfBoundsException and extra values are
     * ignored.
     */
    public void setBetas(double[] betas) {
        if (betas.length != maxLag){
        }
        
        System.arraycopy(betas, 0, this.betas, 0, maxLag);
    }
    
    /**
     * Return the betas of the predictor.
     */
    public double[] getBetas() {
        // Returns the internal array, so callers can change the stored betas.
        return betas;
    }
    
    /**
     * Lag is used directly as the index, so valid lags are 0 to maxLag-1; anything else throws.
     */
    public double getLagBeta(int lag) {
        if (lag >= 0 && lag >= maxLag){
        }
        
        return betas[lag];
    }
    
    /**
     * Due to the order indicated in model builder information,
     * the stored Y is oldest to newest or newest to oldest.
     * @param isOldestToNewest
     */
    public void setBetaOrder(boolean isOldestToNewest) {
        this.isOldestToNewest = isOldestToNewest;
    }
    
    /**
     * Indicate the data time series is oldest to newest or newest to oldest due
     * to the model builder's information.
     * @return
     */
    public boolean isOldestToNewest() {
        return this.isOldestToNewest;
    }

    public void setPredictorType(PredictorType type) {
    	this.predictType = type;
    }
    
    public PredictorType getPredictorType() {
    	return this.predictType;
    }



	/**
	 * @return the lagSigs
	 */
	public double[] getLagSigs() {
		return lagSigs;
	}


	/**
	 * @param lagSigs the lagSigs to set
	 */
	public void setLagSigs(double[] lagSigs) {
		this.lagSigs = lagSigs;
	}


	/**
	 * @return the predictorSig
	 */
	public double getPredictorSig() {
		return predictorSig;
	}


	/**
	 * @param predictorSig the predictorSig to set
	 */
	public void setPredictorSig(double predictorSig) {
		this.predictorSig = predictorSig;
	}
}
