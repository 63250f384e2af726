package com.qualara.ac.admm.fitting.common;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

/**
 * Methods for an inner optimization method class to be used optimizing the objective function. 
 * These could be implemented by using an existing library such as jLBFGS
 */
public interface InnerOptimizer {
	
	/**
	 * Defines the states of the optimization method 
	 */
	public enum OptimState {
		/**
		 * Progress runs from Uninitialized to Initialized, then through line search until Stopped;
		 * Invalid marks failure.
		 */
		Uninitialized, 
		Initialized, 
		LineSearchLoop, 
		AfterLineSearchLoop,
		Stopped, 
		Invalid
	}
	
	/**
	 * Initialize the optimization method with the inputs given (in particular initial parameters)
	 * @param initEstParams - vector of initial parameter estimates used in the first iteration
	 * @return
	 */
	public boolean initialize(double[] initEstParams);
	
	/**
	 * What the optimization method requires to compute at each step
	 * @return
	 */
	public BaseOptAccumStats.AccumStatsIndicator getAccumStatsIndicator();
	
	/**
	 * Process the stats provided, e.g. objective function value and gradient, 
	 * set next step in the algorithm
	 * @param optAccumStats - contains objective function value, gradient etc for current step
	 * @return
	 */
	public OptimState processAccumStats(BaseOptAccumStats optAccumStats);

	/**
	 * Check for completion of the optimization 
	 * @return {@code true} if the optimization should stop otherwise {@code false}
	 */
	public boolean finished();
	
	/**
	 * Number of iterations computed by the optimization method
	 * @return
	 */
	public int getNIterations();	
	
	/**
	 * Gets stopping reason
	 */
    public ADMMConverCrit getStopReason();
    
	/**
	 * Gets the weight matrix used to compute parameter covariances, standard errors etc. 
	 *
	 * @return weight matrix (inverse of Hessian at point where last gradient was evaluated)
	 */
	public DenseSymMatrix getHessianGI();
		
	/**
	 * Gets current parameter estimates in the optimization method
	 * 
	 * @return
	 */
	public double[] getEstParams();
	
	/**
	 * Sets the intial vector of redundant parameters (if any)
	 * @param redunInit
	 */
	public void setRedunInit(CCBitSet redunInit);
	
	/**
	 * Gets the initial vector of redundant parameters (including any redundant parameters given as initial input by user)
	 * @return
	 */
	public CCBitSet getRedunInit();
	
	/**
	 * Gets other redundant parameters (in addition to those provided in getRedunInit() above) detected 
	 * while getting Hessian in Lapack
	 * @return
	 */
	public CCBitSet getRedunCur();
	
	/**
	 * Gets state of the optimization method
	 * @return
	 */
	public OptimState getState();
	
	/**
	 * Gets change in parameters from the last iteration
	 * @return
	 */
	public double[] getEstParamsChange();
	
	/**
	 * Sets flag to inform the inner optimizer that the problem is being regularized.
	 * Also provides dual variable and auxiliary parameters used in regularization.
	 * @param vectorZ_
	 * @param vectorU_
	 */
	public boolean setForRegularization(double[] vectorZ_, double[] vectorU_);
}
