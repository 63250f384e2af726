package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.Traversable;

/*
* This class implements the accumulation statistics for the quadratic
* (least squares) objective.
*/
public class LEQuadAccumStats extends LEAccumStats {

	private static final long serialVersionUID = 8379193287214288159L;
	private DesignMatrix designMatrix = null;
	private int[] nonZeroInds = null;
	private double[] nonZeroVals = null;
	private LinearSettings settings = null;
	private YAdapter yAdapter = null;
	

	public LEQuadAccumStats() {
		super();
	}
	
	/*
	* Constructor
	*
	* #1 parameter: the parameter array.
	* #2 parameter: the design matrix.
	* #3 parameter: the linear regression settings.
	*/
	public LEQuadAccumStats(double[] estParams, DesignMatrix designMatrix, LinearSettings settings) {
		// Indicator 1 is passed so the base class sets up the gradient and hessian that update
		// writes into.
		super(estParams.length, 1);
		
		this.estParams = estParams;
		this.designMatrix = designMatrix;
		this.settings = settings;
		// Scratch buffers sized to the fixed-effect count, reused by every call to update to avoid
		// per-record allocation.
		nonZeroInds = new int[designMatrix.getNFixedEffects()];
		nonZeroVals = new double[designMatrix.getNFixedEffects()];
		yAdapter = new YAdapter(settings, designMatrix, estParams);
	}

	/*
	* Updates the statistics using an observation in an iterator. Note that the
	* implementation of the updateForIterator() function is different depending
	* on the type of the accumulation statistics class.
	*/
	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		// Counts are reset per pass, so each call reports only the records of the iterator given
		// to it.
		nGoodRecords = 0;
		nBadRecords = 0;
		while (iter.hasNext()) {
			double[] record = iter.next();
			// The weight argument is ignored by update; per-record weights come from the YAdapter
			// instead.
			double weight = 0;
			boolean res = update(record, weight);
			
			if (res)
				nGoodRecords++;
			else
				nBadRecords++;
		}
	}


	// Overrides the update() function of the IAccumStats interface.
	@Override
	public boolean update(double[] record) {
		throw new UnsupportedOperationException();
	}
	// Overrides the update() function of the base class.
	@Override
	public boolean update(double[] record, double weight) {
		boolean bResult = true;

		bResult = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, settings.getRegSettings().isTransformEffects());
		if (bResult) {
			double dependent = record[settings.getRegSettings().getDependent()];
			// A zero or negative combined weight rejects the record and counts it as bad.
			double wiVal = yAdapter.getFrequencyWeight(record) * yAdapter.getRegressionWeight(record);
			bResult = (wiVal > 0.0);
			if (bResult == true) {
				// The gradient and objective are only touched when the hessian update succeeds, so
				// the three stay consistent.
				bResult = hessian.updateXXSparse(nonZeroInds.length, nonZeroInds, nonZeroVals, wiVal);
				if (bResult == true) {
					for (int i = 0; i < nonZeroInds.length; i++) {
						gradient[nonZeroInds[i]] += nonZeroVals[i] * dependent * wiVal;
					}
					// For least squares this accumulates the weighted sum of y squared, using the
					// raw dependent column rather than the centered one.
					objFun += dependent * dependent * wiVal;
				}
			}
		}
		return bResult;
	}

}
