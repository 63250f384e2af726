/*
 * Computes Gaussian process predictions. initScore keeps the training rows and targets and builds
 * the training kernel matrix with the noise variance added to its diagonal. score compares a new
 * record with every training row, inverts that matrix and returns the predictive mean and
 * variance. initScore must run before score.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.matrix.DenseSymMatrix;

public class GPScore {
	/**
	 * Tolerance passed to the Cholesky inversion.
	 */
	private double tol = 1.E-12;
	private GPKernel kernel;
	private double[][] miningValues;
	private double[] targetValues;
	private DenseSymMatrix kMatrix;

	public boolean initScore(GPHyperParameters hyperParameters, double[][] miningValues, double[] targetValues) {
		this.miningValues = miningValues;
		this.targetValues = targetValues;
		this.kernel = new GPKernel(hyperParameters);
		this.kMatrix = kernel.evaluate(miningValues);
		// Each diagonal entry becomes gama plus noise; e.g. gama 1 and noise 0.1 give 1.1.
		this.kMatrix.addConstToDiagonal(hyperParameters.getNoiseVariance());
		return true;
	}

	public double[] score(double[] record) {
		double[] kVector = kernel.evaluate(miningValues,record);
		// The inverse is rebuilt on every call from the unchanged kernel matrix.
		DenseSymMatrix invKMatrix = new DenseSymMatrix(kMatrix.getNCols());
		double[] wDiag = new double[kMatrix.getNCols()];
		// The diagonal is copied into wDiag for cholInverse; failure to read it becomes an
		// exception.
		boolean result = kMatrix.getDiagonal(wDiag);
		if (!result) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		int iResult = kMatrix.cholInverse(wDiag, tol, invKMatrix);
		if (iResult == -1) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		// The mean combines the kernel vector, the inverse and the targets; the variance is gama,
		// the prior variance at a point, minus the kernel vector's quadratic form with the
		// inverse.
		double meanValue = invKMatrix.computeVSW(kVector, targetValues);
		double kNew = kernel.getGama();
		double variance = kNew - invKMatrix.computeVSV(kVector);
		// Order is mean then variance, as GaussianProcess reads it.
		return new double[] {meanValue,variance};
	}
}
