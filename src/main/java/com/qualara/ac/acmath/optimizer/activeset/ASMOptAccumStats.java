package com.qualara.ac.acmath.optimizer.activeset;

import com.qualara.ac.acmath.optimizer.newton.RegOptAccumStats;

/**
 * Accumulated statistics of a model estimated by the active set optimizer: the objective function,
 * gradient and Hessian of RegOptAccumStats, plus the linear inequality constraints on the
 * parameters and the zone the parameters must stay in.
 */
public abstract class ASMOptAccumStats extends RegOptAccumStats {

	/**
	 * A constraint with coefficients {1, -1} and constant {0} reads x[0] - x[1] >= 0, that is x[0]
	 * >= x[1]. The count is passed on unchanged.
	 */
	public ASMOptAccumStats(int nEstParams) {
		super(nEstParams);
	}

	/**
	 * Returns the number of linear constraints on the parameters.
	 */
	public abstract int getNumOfConstr();

	/**
	 * Fills in the coefficients of constraint index, which reads
	 * vConstrVarCoeffs' x + vConstrConstCoeff[0] >= 0. Returns false if the arrays are too short.
	 */
	public abstract boolean getConstrCoeffs(int index, double[] vConstrVarCoeffs, double[] vConstrConstCoeff);

	/**
	 * Moves the parameters back into the zone where the model is defined.
	 */
	public abstract void adjustEstParamsInZone(double[] estParam);
}
