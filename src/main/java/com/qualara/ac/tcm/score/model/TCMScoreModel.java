package com.qualara.ac.tcm.score.model;

import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.ArrayList;
import java.util.List;

/**
 * Model information for scoring
 * 
 *
 */
public class TCMScoreModel {
    
    private FieldID               targetName = null;
    private int                        maxLag = 0;
    private ModelType                               modelType = ModelType.TCM;
    private List<Predictor>           predictors = null;
    private double                 intercept = 0;
    private double        residualSumSquares = 0.0;
    private double                       dF = 0.0;
    private double                               mse = Double.NaN;
    private double                              rmse = Double.NaN;
    private double                              nbic = Double.NaN;
    private double                               bic = Double.NaN;
    private double                               aic = Double.NaN;
    private double                             rmspe = Double.NaN;
    private double                           rSquare = Double.NaN;
    private PCovMatrix                    covariance = null;
    private boolean                            hasPCov = false;
    

    
    /**
     * The predictor list starts empty and is built up with addPredictor.
     */
    public TCMScoreModel(FieldID target, ModelType modelType, int maxLag) {
        targetName = target;
        this.modelType = modelType;
        this.maxLag = maxLag;
        predictors = new ArrayList<Predictor>();
    }
    
    /**
     * Set the name of the dependent name (model name).
     * 
     * @param   target - dependent variable's name.
     */
    public void setTargetName(FieldID target) {
        targetName = target;
    }
    
    public FieldID getTargetName() {
        return targetName;
    }
    
    /**
     * Return the maximum lag of the TCM model.
     */
    public int getMaxLag() {
        return maxLag;
    }


    /**
     * @return the modelType
     */
    public ModelType getModelType() {
        return modelType;
    }




    /**
     * Add a predictor which is predictor of this model.
     */
    public void addPredictor(Predictor pred) {
        predictors.add(pred);
    }
    
    /**
     * Return the predictor of this model.
     */
    public List<Predictor> getPredictors() {
        // Returns the live list; changes by callers alter the model.
        return predictors;
    }
    

    public void setIntercept(double intercept) {
    	this.intercept = intercept;
    }
    
    public double getIntercept() {
    	return this.intercept;
    }
    
    /**
     * @return the residualSumSquares
     */
    public double getResidualSumSquares() {
        return residualSumSquares;
    }

    /**
     * @param residualSumSquares the residualSumSquares to set
     */
    public void setResidualSumSquares(double residualSumSquares) {
        this.residualSumSquares = residualSumSquares;
    }
    /**
     * @return the dF
     */
    public double getdF() {
        return dF;
    }

    /**
     * @param dF the dF to set
     */
    public void setdF(double dF) {
        this.dF = dF;
    }
    
    /**
     * Compares by predictor name with equals; a predictor with a null name would throw here.
     */
    public boolean containPreditor(FieldID name) {
        
        boolean res = false;
        for (Predictor predictor : predictors) {
            if (predictor.getName().equals(name)) {
                res = true;
                break;
            }
        }
        
        return res;
    }


	/**
	 * @return the mse
	 */
	public double getMse() {
		return mse;
	}


	/**
	 * @param mse the mse to set
	 */
	public void setMse(double mse) {
		this.mse = mse;
	}


	/**
	 * @return the rmse
	 */
	public double getRmse() {
		return rmse;
	}


	/**
	 * @param rmse the rmse to set
	 */
	public void setRmse(double rmse) {
		this.rmse = rmse;
	}


	/**
	 * @return the nbic
	 */
	public double getNbic() {
		return nbic;
	}


	/**
	 * @param nbic the nbic to set
	 */
	public void setNbic(double nbic) {
		this.nbic = nbic;
	}


	/**
	 * @return the rSquare
	 */
	public double getrSquare() {
		return rSquare;
	}


	/**
	 * @param rSquare the rSquare to set
	 */
	public void setrSquare(double rSquare) {
		this.rSquare = rSquare;
	}

	/**
	 * @return the covariance
	 */
	public PCovMatrix getCovariance() {
		return covariance;
	}

	/**
	 * @param covariance the covariance to set
	 */
	public void setPCovMatrix(PCovMatrix covariance) {
		this.covariance = covariance;
	}

	/**
	 * @return the hasPCov
	 */
	public boolean isHasPCov() {
		return hasPCov;
	}

	/**
	 * @param hasPCov the hasPCov to set
	 */
	public void setHasPCov(boolean hasPCov) {
		this.hasPCov = hasPCov;
	}

	/**
	 * @return the bic
	 */
	public double getBic() {
		return bic;
	}

	/**
	 * @param bic the bic to set
	 */
	public void setBic(double bic) {
		this.bic = bic;
	}

	/**
	 * @return the aic
	 */
	public double getAic() {
		return aic;
	}

	/**
	 * @param aic the aic to set
	 */
	public void setAic(double aic) {
		this.aic = aic;
	}

	/**
	 * @return the rmspe
	 */
	public double getRmspe() {
		return rmspe;
	}

	/**
	 * @param rmspe the rmspe to set
	 */
	public void setRmspe(double rmspe) {
		this.rmspe = rmspe;
	}
}
