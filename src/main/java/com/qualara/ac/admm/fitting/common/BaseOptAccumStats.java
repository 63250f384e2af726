package com.qualara.ac.admm.fitting.common;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;

/**
 * This class accumulates the mathematical statistics used in numeric optimization computation:
 * evaluation of the objective function, gradient vector and Hessian matrix
 *
 */
public class BaseOptAccumStats {	
	
	/**
	 * What the accumulated statistics in this object are computed for
	 */	
	public enum AccumStatsIndicator {
		/**
		 * Gradient and Hessian modes also need the arrays allocated by the constructor or reset.
		 */
		ObjFun,        //objective function only
		ObjFunSHAll,   //objective function along all step halvings
		Gradient,      //gradient vector
		Hessian        //Hessian matrix
	}

	/**  Number of parameters to estimate */
	protected int nEstParams = 0;

	/**  Current estimated parameters */
	protected double[] estParams = null;
	
	/**  Accumulated objective function */
	protected double objFun = 0.0;
	
	/**  Accumulated gradient vector */
	protected double[] gradient = null;
	
	/**  Accumulated Hessian matrix in symmetric form */
	protected DenseSymMatrix hessian = null;

	/** Indicator of whether objective function alone, function with its 
	 * first or second derivatives are accumulated */
	protected AccumStatsIndicator accumStatsIndicator = AccumStatsIndicator.ObjFun;
	
	/** Observation weight */
	protected double accumWeight = 0.0;
	
	/** Indicator of whether to test separation (in binary logistic regression) */
	protected boolean checkSeparation = false;
		
	/** Minimum predicted probability for an observation whose response=1 (separation test) */ 
	protected double obsRespProbMin = 0.0;
	
	/** Maximum predicted probability for an observation whose response=0 (separation test) */
	protected double  obsRespProbMax = 1.0;

	/** Minimum predicted probability of component score (for weights etc)*/  
	protected double compProbMin = 0.0;

	/** Number of step halvings */
	protected int nStepHalvings = 0;
	
	/** objective function values at nStepHalvings + 1 step lengths */
	protected double[] objFunSHValues = null;
	
	/** Current estimates along current step direction */
	protected double[] estParamsCur = null;

	/** Current vector used to store changes for estParamsCur in an iteration */
	protected double[] estParamsChg = null;

	/** Initial step length in iteration to compute objective function when get linesearch termination rule */
	protected double initStep = 1.0;
	
	/**
	 * Default constructor 
	 */
	public BaseOptAccumStats() {
		
		this.nEstParams            = 0;
		this.estParams             = null;
		this.objFun                = 0.0;
		this.gradient              = null;
		this.hessian               = null;
		this.accumStatsIndicator   = AccumStatsIndicator.ObjFun;
		this.accumWeight           = 0.0;
		this.checkSeparation       = false;
		this.obsRespProbMin        = 0.0;
		this.obsRespProbMax        = 1.0;
		this.compProbMin           = 0.0;
		this.nStepHalvings         = 0;
		this.objFunSHValues        = null;
		this.estParamsCur          = null;
		this.estParamsChg          = null;
		this.initStep              = 1.0;
	}
	
	/**
	 *  Constructor
	 * 
	 * @param nEstParams Number of estimated parameters
	 */
	public BaseOptAccumStats(int nEstParams) {
	
		// This constructor allocates gradient and Hessian regardless of indicator; other fields
		// keep their declared defaults.
		this.nEstParams             = nEstParams;
		this.estParams              = new double[this.nEstParams];
		this.gradient               = new double[this.nEstParams];
        this.hessian                = new DenseSymMatrix(this.nEstParams);
	}
	
	public BaseOptAccumStats(int nEstParams, 
				             AccumStatsIndicator accumStatsIndicator) {
		this.nEstParams             = nEstParams;
		this.estParams              = new double[this.nEstParams];
		this.accumStatsIndicator    = accumStatsIndicator;
		// Gradient storage is created only for the modes that accumulate derivatives; ObjFun modes
		// leave it null.
		if(this.accumStatsIndicator == AccumStatsIndicator.Gradient || 
		   this.accumStatsIndicator == AccumStatsIndicator.Hessian) {
			this.gradient           = new double[this.nEstParams];
		}
		// The Hessian is allocated only in Hessian mode.
		if(this.accumStatsIndicator == AccumStatsIndicator.Hessian) {
            this.hessian            = new DenseSymMatrix(this.nEstParams);
		}
	}
	
	/**
	 * Sets estimated parameters at zero iteration for QN fitting procedure etc.
	 * 
	 * @param estParams
	 *            Estimated parameter array
	 */
	public boolean setEstParams(double[] estParams) {
		 // Copies into this object's array, so it must already be allocated with nEstParams
		 // entries.
		 return MathFun.dCopy(estParams, this.estParams);
	}
	
	/**
	 * Returns Estimated Parameters e.g. regression coefficients, loadings...
	 * 
	 */
	public double[] getEstParams() {
		return this.estParams;
	}

	/**
	 * Copies Estimated Parameters.
	 * 
	 * @param estParams
	 *            Array to copy parameters to
	 * @return boolean
	 */
	public boolean getEstParams(double[] estParams) {
		return MathFun.dCopy(this.estParams, estParams);
	}

	/**
	 * Set number of halvings and initialize arrays
	 * 
	 * @param nStepHalvings Number of halvings
	 */
	public void setNStepHalvings(int nStepHalvings) {
		this.nStepHalvings = nStepHalvings;
		// Allocates nStepHalvings entries, while the field comment refers to nStepHalvings + 1
		// step lengths.
		objFunSHValues     = new double[this.nStepHalvings];
		this.estParamsCur  = new double[nEstParams];
		this.estParamsChg  = new double[nEstParams];
	}

	/**
	 * Returns Number of step halving 
	 *
	 */
	public int getNStepHalvings() {
		return this.nStepHalvings;
	}
	
	/** 
	 * Copies estParams vector to current array
	 * 
	 * @param estParamsCur Vector of parameter to copy
	 * @return boolean Returns true if successful
	 */
	public boolean setEstParamsCur(double[] estParamsCur) { 
		return MathFun.dCopy(estParamsCur, this.estParamsCur);
	}

	/** 
	 * Copies input vector to this.estParamsChg
	 * 
	 * @param estParamsChg
	 *            Input vector to copy
	 * @return boolean Returns true for successful, otherwise, returns false
	 */
	public boolean setEstParamsChg(double[] estParamsChg) { 
		return MathFun.dCopy(estParamsChg, this.estParamsChg);
	} 
	
	/**
	 * Sets Initial step length in iteration to compute objective function when
	 * get linesearch termination rule
	 * 
	 * @param initStep Initial step length
	 */
	public void setInitStep(double initStep) { 
		this.initStep = initStep;
	}  
	
	
	/**
	 * Reset accumulator
	 *
	 * @param accumStatsIndicator Accumulation indicator describing what is to be accumulated
	 */
	public void reset(AccumStatsIndicator accumStatsIndicator) {	
		
		this.accumStatsIndicator = accumStatsIndicator;
		this.objFun = 0.0;
		// Arrays are allocated lazily when a later mode needs them, and zeroed, not reallocated,
		// when already present.
		if(this.gradient == null) {
			if(this.accumStatsIndicator == AccumStatsIndicator.Gradient || 
			   this.accumStatsIndicator == AccumStatsIndicator.Hessian) {
				this.gradient = new double[this.nEstParams];
			}
		} else {
			Arrays.fill(this.gradient, 0.0);
		}
		if(this.hessian == null) {
			if(this.accumStatsIndicator == AccumStatsIndicator.Hessian) {
				this.hessian = new DenseSymMatrix(this.nEstParams);
			}
		} else {
			this.hessian.clear();
		}
		// ObjFunSHAll needs the current and change vectors even when setNStepHalvings was never
		// called.
		if(this.accumStatsIndicator == AccumStatsIndicator.ObjFunSHAll) {
			// In case that nStepHalving is changed from 0 to positive
			if(this.estParamsCur == null) {
				this.estParamsCur  = new double[nEstParams];
			}
			if(this.estParamsChg == null) {
				this.estParamsChg  = new double[nEstParams];
			}
		}
		// The weight is cleared in every mode, so accumulation always restarts from zero.
		this.accumWeight       = 0.0;
	}
	
	/**
	 * Reset accumulator with separation
	 *
	 * @param accumStatsIndicator Accumulation indicator describing what is to be accumulated
	 * @param checkSeparation     Indicator of whether separation is tested
	 */
	public void reset(AccumStatsIndicator accumStatsIndicator,
					  boolean 			  checkSeparation) {
		// Separation bounds reset to the widest range, min 0 and max 1, so the first observation
		// tightens them.
		this.reset(accumStatsIndicator);
		this.checkSeparation = checkSeparation;	
		this.obsRespProbMin  = 0.0;
		this.obsRespProbMax  = 1.0;
		this.compProbMin     = 0.0;
	} 
	
	/**
	 * Sets objective function value
	 * 
	 * @param objFun Objective function value
	 */
	public void setObjFun(double objFun) { 
		this.objFun = objFun;
	} 
	
	/**
	 * Gets objective function value
	 * 
	 * @return objFun Objective function value
	 */
	public double getObjFun() { 
		return this.objFun;
	}  
	
	/**
	 * Sets gradient array
	 * 
	 * @param gradient Double array for gradient
	 */
	public void setGradient(double[] gradient) { 
		// Stores the caller's array by reference; later resets zero it in place.
		this.gradient = gradient;
	} 
	
	/**
	 * Gets gradient array
	 * 
	 * @return double Double array for gradient
	 */
	public double[] getGradient() { 
		return this.gradient;
	}  
	
	/**
	 * Sets Hessian matrix
	 * 
	 * @param hessian Hessian matrix
	 */
	public void setHessian(DenseSymMatrix hessian) { 
		this.hessian = hessian;
	} 
	
	/**
	 * Gets Hessian matrix
	 * 
	 * @return hessian Hessian matrix
	 */
	public DenseSymMatrix getHessian() { 
		return this.hessian;
	}  
	
	/**
	 * Returns accumulated observation weight
	 * 
	 * @return accumWeight Accumulated observation weight
	 */	
	public double getAccumWeight() {
		return this.accumWeight;
	}

	/**
	 * Returns accumulated extreme probabilities from separation test stats
	 * 
	 * @param probs Array to store probs
	 * <pre>
	 * probs[0] = obsRespProbMin;
	 * probs[1] = obsRespProbMax;
	 * probs[2] = compProbMin;
	 * </pre>
	 * @return boolean Returns true for success, otherwise, returns false
	 */
	public boolean getProbs(double[] probs) {
		
		// Needs room for three values; shorter arrays are left untouched and false is returned.
		boolean result = probs.length >= 3;
		if(result) {
		    probs[0] = this.obsRespProbMin;
		    probs[1] = this.obsRespProbMax;
		    probs[2] = this.compProbMin;
		}
		return result;
	}

	/**
	 * Sets obsRespProbMin as obsRespProbMin
	 * 
	 * @param obsRespProbMin Minimum probability
	 */
	public void setObsRespProbMin(double obsRespProbMin) {
		this.obsRespProbMin = obsRespProbMin;
	}
	
	/**
	 * Sets obsRespProbMax as obsRespProbMax
	 * 
	 * @param obsRespProbMax Maximum probability
	 */
	public void setObsRespProbMax(double obsRespProbMax) {
		this.obsRespProbMax = obsRespProbMax;
	}
	
	/**
	 * Sets compProbMin as compProbMin
	 * 
	 * @param compProbMin Component score probability
	 */
	public void setCompProbMin(double compProbMin) {
		this.compProbMin = compProbMin;
	}
	
	/**
	 * Sets Objective function values along all step halvings
	 * 
	 * @param objFunSHValues Objective function values
	 */
	public void setObjFunSHValues(double[] objFunSHValues){
		this.objFunSHValues = objFunSHValues;
	}

	/**
     * Returns objective function values along all step halvings
     * 
     * @return objFunSHValues Objective function values
     */
	public double[] getObjFunSHValues(){
		return this.objFunSHValues;
	}
	
	/**
	 * Returns Objective function values along all step halvings if in valid state.
	 * 
	 * @param objFunSHValues 
	 *            Array to copy parameters to
	 * @return boolean returns false if this.objFunSHValues == null, otherwise the result of the copy
	 */
	public boolean getObjFunSHValues(double[] objFunSHValues) {
		boolean result = false;
		// Returns false instead of throwing when step-halving values were never set.
		if(this.objFunSHValues != null) {
			result = MathFun.dCopy(this.objFunSHValues, objFunSHValues);
		}
		return result;
	}	
	
	/**
	 * To change the sign of objFun, gradient and hessian,
	 * the sign of directional derivatives will change
	 * for calculating the new maximizing problem, that is:
	 * <pre>
	 *  Gradient g<-- -gradient 
	 *  Hessian h <-- -hessian
	 *  Obj f <-- -obj
	 * </pre>
	 * 
	 */
	protected void changeSign(){
		
		// The objective always flips sign; derivatives flip only in the modes that hold them, e.g.
		// objFun 3.5 becomes -3.5.
		this.objFun = -this.objFun;
		// With no parameters there are no derivatives to negate.
		if(this.nEstParams > 0) {
			if(this.accumStatsIndicator == AccumStatsIndicator.Gradient || 
			   this.accumStatsIndicator == AccumStatsIndicator.Hessian) {
				if(this.gradient != null) {
					for(int i = 0; i < this.gradient.length; i++){
						this.gradient[i] = -this.gradient[i];
					}
				}
			}
			if(this.accumStatsIndicator == AccumStatsIndicator.Hessian) {
				if(this.hessian != null) {
					this.hessian.changeSign();
				}
			}
		}
	}
}
