package com.qualara.ac.admm.fitting.common;

/**
 * Methods for a line search algorithm to be used in optimizing the objective function.
 */
public interface LineSearch {
	
	/**
	 * Defines the states of the line search 
	 */
	public enum LineSearchState {
		/**
		 * Setup must come before initialize, and initialize before doNextIter; Completed and
		 * MaxIterReached end the search.
		 */
		Setup, 
		Initialized, 
		LineSearchLoop, 
		Completed, 
		MaxIterReached,
		Invalid
	}
	
	/**
	 * Sets up this linesearch algorithm
	 * @param nEstParams_ Number of parameters
	 * @param maxIters_ Maximum number of iterations
	 * @param lineSearchMethod_ Line search method
	 * @param lineSchTermRule_ Termination rule
	 * @param checkSeparation_ Check separation status
	 * @param initStep_ Initial step
	 * @param stepTol_ Step tolerance
	 * @param stepLowerLimit_ Lower limit step
	 * @return Returns Setup state
	 */
	public LineSearchState setup(int nEstParams_, int maxIters_,
			LineSearchMethod lineSearchMethod_, LineSearchTermRule lineSchTermRule_,
			boolean checkSeparation_, double initStep_, 
			double stepTol_, double stepLowerLimit_);
	
	
	/**
	 * Initialize the line search  with the inputs given
	 * @param objectiveFunctionValue Inital value of objective function
	 * @param gradientVector Inital value of gradient vector
	 * @param stepDirection Step direction
	 * @param maxStep Maximum allowed step length
	 * @param magicFactor Factor used to define sufficient decrease
	 */		
	public LineSearchState initialize(double objectiveFunctionValue, double[] gradientVector, double[] stepDirection, double maxStep, double magicFactor);
	

	/**
	 * Does one line searching iteration for the optimization method
	 * @param objectiveFunctionValue_it objective function value at the new point
	 * @param gradientVector_it gradient vector at the new point
	 * @return state of Line Search
	 */
	public LineSearchState doNextIter(double objectiveFunctionValue_it, double[] gradientVector_it);
	
	/**
	 * Get step length
	 * @return step length
	 */
	public double getStepLength();
	
	/**
	 * Returns number of line search iterations
	 * @return nLineSearchIters number of line search iterations
	 */
	public int getNIteratons();
	
	/**
	 * Gets LineSearch state
	 * @return
	 */
	public LineSearchState getState();
}
