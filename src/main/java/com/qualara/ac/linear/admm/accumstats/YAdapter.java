package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkIdentity;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.math.MissingValue;

/*
* Provides the dependent value, weights, offset and mu of a record, with the
* dependent centered on its mean when normalization is on.
*/
public class YAdapter {
	private LinearSettings settings;
	private int dependent;
	private int offsetVar = -1;
	private double offsetVal;
	private int frqWgtVar;
	private int regWgtVar;

	private DesignMatrix designMatrix;
	private int nFixedEffects;
	private double beta[];
	private LinkFunction linkFunction;
	private int nonZeroInds[] = null;
	private double nonZeroVals[] = null;
	private boolean bNormalizeX;
	private boolean bNormalizeY;

	// mean of the dependent, used for centralization
	private double depMean = 0.0;

	public YAdapter(LinearSettings settings, DesignMatrix designMatrix, double[] beta) {
		this.settings = settings;
		this.designMatrix = designMatrix;
		this.beta = beta;
		this.depMean = designMatrix.getFactorTables().getDepMean();

		this.dependent = settings.getRegSettings().getDependent();
		this.frqWgtVar = settings.getRegSettings().getFrequencyWeightVar();
		this.regWgtVar = settings.getRegSettings().getRegrWeightVar();
		this.linkFunction = new LinkIdentity();
		this.nFixedEffects = designMatrix.getNFixedEffects();

		this.bNormalizeX = settings.getRegSettings().isTransformEffects();
		// Y is centered only when X is normalized and an intercept is fitted; see the
		// check below.
		this.bNormalizeY = false;

		// One extra slot beyond the fixed effects leaves room for the expanded Y value.
		this.nonZeroInds = new int[designMatrix.getNFixedEffects() + 1];
		this.nonZeroVals = new double[designMatrix.getNFixedEffects() + 1];

		if (bNormalizeX && settings.getRegSettings().isIntercept())
			bNormalizeY = true;
	}

	/*
	* With the regression settings, reset the transformation setting to avoid
	* de-transformation behavior.
	*/
	public void resetTransformation()
	{		
		bNormalizeX = false;
		// Turns off both X and Y normalization, so values are returned on the original scale.
		bNormalizeY = false;
	}
	
	/*
	* Computes the "mu" value given a record. #rec: The data record array. The
	* returned mu is in the transformed scale.
	*/
	public double computeMu(double[] rec) {
		// Transformation
		designMatrix.expandRowXY(rec, nonZeroInds, nonZeroVals, bNormalizeX,
				bNormalizeY);
		return computeMu(nonZeroInds, nonZeroVals, rec, false);
	}

	/*
	* Computes the "mu" value from the expanded row and "beta". Relies on the
	* transformed X and Y values.
	* 
	* @param isComputeInitVal when true, the (transformed) y value is returned
	* as mu.
	* 
	*/
	public double computeMu(int[] ind, double[] val, double[] rec,
			boolean isComputeInitVal) {
		double y = 0.0;
		{
			y = this.getY(rec);
			double offset = this.getOffsetVal(rec);
			double mu = y;
			if (!isComputeInitVal) {
				// Mismatched buffer lengths yield a missing mu instead of an index error.
				if (ind.length != val.length)
					return MissingValue.getMissing();

				{
					double sum = 0.0;
					int i = 0;
					// Reads exactly nFixedEffects entries, so ind and val must hold at least that
					// many.
					for (i = 0; i < nFixedEffects; i++)
						sum += beta[ind[i]] * val[i];
					sum += offset;
					// Identity link, so mu equals the linear predictor plus offset.
					mu = linkFunction.getInverseValue(sum);
				}
			}
			return mu;
		}
	}

	/*
	* Override with default parameter version.
	*/
	public double computeMu(int[] ind, double[] val, double[] rec) {
		return computeMu(ind, val, rec, false);
	}

	/*
	* Get the "y" value given a record.
	*/
	public double getY(double[] rec) {

		double y = rec[dependent];

		if (bNormalizeY)
			y -= depMean;

		return y;
	}

	/*
	* Get the "offset" value given a record.
	*/
	public double getOffsetVal(double[] rec) {
		double result = offsetVal;
		// offsetVar stays -1, so the stored offsetVal is used.
		if (offsetVar >= 0)
			result = rec[offsetVar];

		// The offset is shifted by the dependent mean too, only when an intercept is fitted.
		if (bNormalizeY && settings.getRegSettings().isIntercept())
			result -= depMean;

		return result;
	}

	/*
	* Get the frequency weight.
	*/
	public double getFrequencyWeight(double[] rec) {
		double result = 1.0;
		// A negative column index means no frequency weight column, and the weight defaults to 1.
		if (frqWgtVar >= 0)
			result = rec[frqWgtVar];

		return result;
	}

	/*
	* Get the regression weight.
	*/
	public double getRegressionWeight(double[] rec) {
		double result = 1.0;
		if (regWgtVar >= 0)
			result = rec[regWgtVar];

		return result;
	}

	/*
	* Get the trials value; always 1.
	*/
	public double getTrial(double[] rec) {
		return 1.0;
	}

	/*
	* Get the Y Mean value.
	*/
	public double getYMean() {
		return depMean;
	}

}
