/*
 * Adapts a model's generalized-residual computation to the TSGResFunc interface over transformed,
 * differenced data. The constructor masks the model's structural missing points in the differenced
 * y series. Evaluate asks the model for residuals at a parameter vector, then copies them into the
 * caller's vector and reports the degrees of freedom.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSGResFunc;
import com.qualara.ac.tsc.model.TSSpan;

@FromCppClass(value="AMGResFunc")
public class AMGResFunc extends TSGResFunc {

	private AMTrDiffSeries fTrDiff;

	public AMGResFunc(AMModel model, AMTrDiffSeries trDiffSeries, TSSpan dataSpan) {
		super(model, dataSpan);
		fTrDiff = trDiffSeries;
		TSDataSeries trdiffYSeries = fTrDiff.GetTrDiffYSeries();
		int structuralMissing = model.StructuralMissing();
		SetMissingMask(structuralMissing, trdiffYSeries);		
	}

	@Override
	public boolean Evaluate(double[] parmVector, int parmCount,
			double[] gResVec, int gResCount, double[] degreesOfFreedom) {

		TSDataSeriesArray trdiffXSeries = fTrDiff.GetTrDiffXSeriesArray();
		TSDataSeries trdiffYSeries = fTrDiff.GetTrDiffYSeries();
		// Full residuals go into fFullResVec; SetGResVec then fills gResVec and returns the
		// degrees of freedom, which become NaN when the model reports failure.
		boolean resOK = fModel.GResiduals(parmVector, fFullResVec, trdiffYSeries, trdiffXSeries, fDataSpan);
		if( resOK )
			degreesOfFreedom[0]=SetGResVec(gResVec, parmCount);
		else degreesOfFreedom[0]=Double.NaN;
		return resOK;	
	}
}
