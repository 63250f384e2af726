package com.qualara.ac.paramregresmodel.accumstats;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

/**
 * The base class for the distribution functions, for AFT models.
 */
public abstract class AFTDistFunc {

	/** The offset of the strata */
	protected int strataOffset = 1;

	/**
	 * The constructor with the offset of the strata as the parameters.
	 * 
	 * @param strataOffset
	 *            The offset of the strata
	 */
	public AFTDistFunc(int strataOffset) {
		// The strata offset is the number of leading strata parameters. Subclasses use it to place
		// coefficient derivatives after the per-stratum terms.
		this.strataOffset = strataOffset;
	}

	
	/**
	 * Get the LL value for the distribution.
	 * 
	 * @param status
	 *            The status type
	 * @param mu
	 *            The standardized value of the begin time
	 * @param omega
	 *            The standardized value of the end time
	 * @param b
	 *            The tau value of the stratum
	 * @param c
	 *            The value of the frequency field
	 * @param mu0
	 *            The standardized value of the truncation time
	 * @param d
	 *            The exponential of mu
	 * @param d0
	 *            The exponential of omega
	 * @param mu00
	 *            The exponential of mu0
	 * @param tolerance
	 *            The tolerance value
	 * @return The log likelihood value
	 */
	public abstract double getLL(StatusType status, double mu, double omega, double b, double c, double mu0, double d, double d0, double mu00, double tolerance);

	/**
	 * Update the first derivates of the objective function.
	 * 
	 * @param status
	 *            The status type
	 * @param redun
	 *            The redundancy bit set
	 * @param nonZeroInds
	 *            The indexes
	 * @param nonZeroVals
	 *            The values
	 * @param mu
	 *            The standardized value of the begin time
	 * @param omega
	 *            The standardized value of the end time
	 * @param b
	 *            The tau value of the stratum
	 * @param gradients
	 *            The gradients to update
	 * @param strataIdx
	 *            The stratum index
	 * @param c
	 *            The value for the frequency field
	 * @param mu0
	 *            The standardized value of the truncation time
	 * @param d
	 *            The exponential of mu
	 * @param d0
	 *            The exponential of omega
	 * @param mu00
	 *            The exponential of mu0
	 */
	public abstract void update1stDeriv(StatusType status,
                          CCBitSet redun, int[] nonZeroInds, double[] nonZeroVals, double mu,
	                      double omega, double b, double[] gradients, int strataIdx, double c, double mu0, double d, double d0, double mu00);
	/**
	 * Update the second derivates of the objective function.
	 * 
	 * @param status
	 *            The status type
	 * @param redun
	 *            The redundancy bit set
	 * @param nonZeroInds
	 *            The indexes
	 * @param nonZeroVals
	 *            The values
	 * @param mu
	 *            The standardized value of the begin time
	 * @param omega
	 *            The standardized value of the end time
	 * @param b
	 *            The tau value of the stratum
	 * @param hessian
	 *            The hessian matrix to update
	 * @param strataIdx
	 *            The stratum index
	 * @param c
	 *            The value for the frequency field
	 * @param mu0
	 *            The standardized value of the truncation time
	 * @param d
	 *            The exponential of mu
	 * @param d0
	 *            The exponential of omega
	 * @param mu00
	 *            The exponential of mu0
	 */
	public abstract void update2ndDeriv(StatusType status,
			                  CCBitSet redun, int[] nonZeroInds, double[] nonZeroVals, double mu,
			                  double omega, double b, DenseSymMatrix hessian, int strataIdx, double c, double mu0, double d, double d0, double mu00);


	/**
	 * Get the density function value for a point.
	 * 
	 * @param t
	 *            The time value
	 * @param lambda
	 *            The first parameter
	 * @param rho
	 *            The second parameter
	 * @return The density function value
	 */
	public abstract double getDensityFunction(double t, double lambda, double rho);

	
	/**
	 * Get the survivor function value for a point.
	 * 
	 * @param t
	 *            The time value
	 * @return The survivor function value
	 */
	public abstract double getSurvivorFunction(double t);

}
