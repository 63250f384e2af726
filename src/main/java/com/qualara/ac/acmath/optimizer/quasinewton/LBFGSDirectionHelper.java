/*
 * Keeps a bounded history of parameter and gradient vectors and turns it into a limited-memory
 * BFGS search step. saveHistory fills fixed slots and records their age order in historyIndices,
 * and once all slots are used it reuses the oldest one. computeChangeOfParameter pairs the current
 * point with that history to form parameter and gradient differences. It then runs the two-loop
 * recursion to approximate the inverse Hessian times the gradient, and returns the negation of
 * that product. All work arrays are sized once in the constructor and shared between calls, so at
 * least one saveHistory must come before a direction request.
 */
package com.qualara.ac.acmath.optimizer.quasinewton;

import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;

/**
 * Helper class used to determine the search direction.
 */
public class LBFGSDirectionHelper
{
	/* History */
	protected double[][] estParamHistory = null;
	protected double[][] gradientHistory = null;
	/**
	 * Slot numbers ordered from oldest to newest; its size is the number of usable history
	 * entries.
	 */
	protected ArrayList<Integer> historyIndices = null;
	protected int lengthOfHistory = 5;
	protected int numEstParams = 0;
	
	/* fields used internally */
	protected double[][] delta = null;
	protected double[][] gamma = null;
	/**
	 * phi holds 1/(gamma·delta) for each pair; alpha and beta are the coefficients of the backward
	 * and forward passes.
	 */
	protected double[] phi = null;
	protected double[] alpha = null;
	protected double[] beta = null;
	/**
	 * nu starts as the current gradient and is reduced by the backward pass; w then accumulates
	 * the resulting step.
	 */
	protected double[] nu = null;
	protected double[] w = null;

	/**
	 * Constructor
	 * @param nEstParams Number of estimated parameters
	 * @param historyLen Length of History vector
	 */
	public LBFGSDirectionHelper(int nEstParams, int historyLen)
	{
		this.numEstParams = nEstParams;
		this.lengthOfHistory = historyLen;
		this.estParamHistory = new double[this.lengthOfHistory][];
		for(int ii = 0; ii < this.lengthOfHistory; ii++)
		{
			this.estParamHistory[ii] = new double[this.numEstParams];
		}
		this.gradientHistory = new double[this.lengthOfHistory][];
		for(int ii = 0; ii < this.lengthOfHistory; ii++)
		{
			this.gradientHistory[ii] = new double[this.numEstParams];
		}
		this.historyIndices = new ArrayList<Integer>(this.lengthOfHistory);

		this.delta = new double[this.lengthOfHistory][];
		for(int ii=0; ii<this.lengthOfHistory; ii++) {
			this.delta[ii] = new double[this.numEstParams];
		}
		
		this.gamma = new double[this.lengthOfHistory][];
		for(int ii=0; ii<this.lengthOfHistory; ii++) {
			this.gamma[ii] = new double[this.numEstParams];
		}
		this.phi = new double[this.lengthOfHistory];
		this.alpha = new double[this.lengthOfHistory];
		this.beta = new double[this.lengthOfHistory];
		this.nu = new double[this.numEstParams];
		this.w = new double[this.numEstParams];
	}

	/**
	 * Save properties at current iteration
	 * @param iterationIndex Current iteration index
	 * @param estParams Current estimated parameter vector
	 * @param gradients Current gradient vector
	 * @return Boolean indicating success
	 */
	public boolean saveHistory(int iterationIndex, double[] estParams, double[] gradients)
	{
		boolean result = true;
		
		// Negative indices are rejected and nothing is stored.
		if(iterationIndex < 0) {
			result = false;
		}
		
		if(result == true) 
		{
			// Until the history fills, the iteration index itself is the slot, so early calls are
			// expected in the order 0, 1, 2 and so on.
			if(iterationIndex < this.lengthOfHistory)
			{
				MathFun.dCopy(estParams, this.estParamHistory[iterationIndex]);
				MathFun.dCopy(gradients, this.gradientHistory[iterationIndex]);
				this.historyIndices.add(Integer.valueOf(iterationIndex));
			}
			else
			{
				// overwrite the oldest slot and move it to the end of the history
				int ind = (historyIndices.get(0)).intValue();
				MathFun.dCopy(estParams, this.estParamHistory[ind]);
				MathFun.dCopy(gradients, this.gradientHistory[ind]);
				historyIndices.remove(0);
				historyIndices.add(Integer.valueOf(ind));
			}
		}
		
		return(result);
	}

	/**
	 * @param curParams     	Current parameter vector
	 * @param curGradients		Current gradient vector
	 * @param paramChange		Returned parameter change vector
	 * @return Boolean indicating success
	 */
	public boolean computeChangeOfParameter(double[] curParams, double[] curGradients, double[] paramChange)
	{
		boolean result = true;
		double val;
		double numerator;
		double denominator;
		int ii, jj, ind;
		
		// All three vectors are checked before any work; any mismatch returns false and leaves
		// paramChange unwritten.
		if(paramChange == null || paramChange.length != this.numEstParams) {
			result = false;
		}

		if(curParams == null || curParams.length != this.numEstParams) {
			result = false;
		}

		if(curGradients == null || curGradients.length != this.numEstParams) {
			result = false;
		}
		
		if(result == true) 
		{
			
			MathFun.dCopy(curGradients, nu);
			
			// Backward pass from the newest pair to the oldest; the newest pair uses the current
			// point, and older pairs use consecutive saved points.
			for(ii=this.historyIndices.size()-1; ii>=0; ii--)
			{
				if(ii == this.historyIndices.size()-1)
				{
					for(jj=0; jj<this.numEstParams; jj++) {
						delta[ii][jj] = curParams[jj] - estParamHistory[ this.historyIndices.get(ii) ][jj];
					}
					for(jj=0; jj<this.numEstParams; jj++) {
						gamma[ii][jj] = curGradients[jj] - gradientHistory[ this.historyIndices.get(ii) ][jj];
					}
				}
				else
				{
					for(jj=0; jj<this.numEstParams; jj++) {
						delta[ii][jj] = estParamHistory[ this.historyIndices.get(ii+1) ][jj] - estParamHistory[ this.historyIndices.get(ii) ][jj];
					}
					for(jj=0; jj<this.numEstParams; jj++) {
						gamma[ii][jj] = gradientHistory[ this.historyIndices.get(ii+1) ][jj] - gradientHistory[ this.historyIndices.get(ii) ][jj];
					}
				}
				
				val = MathFun.dDot(this.numEstParams, gamma[ii], 0, 1, delta[ii], 0, 1);
				// A zero curvature product, for example when curParams equals the last saved
				// parameters, ends the call with false before paramChange is written.
				if(Double.compare(val, 0.0) == 0) {
					return(false);
				}
				phi[ii] = 1.0/val;
				val = MathFun.dDot(this.numEstParams, nu, 0, 1, delta[ii], 0, 1);
				alpha[ii] = phi[ii] * val;
				
				//nu = nu - alpha * gamma
				MathFun.daxpy(this.numEstParams, -this.alpha[ii], gamma[ii], 0, 1, nu, 0, 1);
			 
			}//next ii

			// ww = A^{-1} nu = (H_0 nu)
			ind = (this.historyIndices.size() - 1);
			// An empty history skips the backward loop and arrives here with ind equal to -1.
			if(ind < 0) {
				return(false);
			}
			// Scales the initial inverse Hessian by (gamma·delta)/(gamma·gamma) of the newest
			// pair; for example, 2/4 gives w = 0.5·nu.
			numerator = MathFun.dDot(this.numEstParams, gamma[ind], 0, 1, delta[ind], 0, 1);
			denominator = MathFun.dDot(this.numEstParams, gamma[ind], 0, 1, gamma[ind], 0, 1);
			if(Double.compare(denominator, 0.0) == 0) {
				return(false);
			}
			MathFun.dCopy(nu, w);
			for(jj=0; jj<this.numEstParams; jj++) {
				w[jj] *= (numerator / denominator);
			}//next jj

			// Forward pass from the oldest pair to the newest, reusing alpha and phi from the
			// backward pass.
			for(ii=0; ii<=this.historyIndices.size()-1; ii++)
			{
				beta[ii] = phi[ii] * MathFun.dDot(this.numEstParams, w, 0, 1, gamma[ii], 0, 1);
				
				//w = w + (alpha - beta)*delta
				MathFun.daxpy(this.numEstParams, this.alpha[ii]-this.beta[ii], delta[ii], 0, 1, w, 0, 1);
				
			}//next ii
			
			//flip sign
			for(jj=0; jj<this.numEstParams; jj++) {
				// Negating turns the inverse-Hessian-times-gradient product into a descent step.
				paramChange[jj] = -w[jj];
			}
			
		}
		
		return(result);

	}//computeChangeOfParameter
	
}//LBFGSDirectionHelper-class
