/*
 * Normalizes a numeric input with a piecewise linear mapping between parallel breakpoint arrays of
 * original and normalized values. addLinearNorm must run first: it stores the breakpoints and
 * derives a slope and intercept for each segment, which both computeNormValue and its inverse
 * computeDeNormValue use. Values outside the original range are handled by the outlier treatment,
 * and missing inputs can be replaced by mapMissingTo. getValue(Record) reads the source variable's
 * value and feeds it through computeNormValue.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

public class NormContinuous extends BaseExpression implements Expression {
	
	/**
	 * Breakpoints in the original scale. normValues holds the matching normalized breakpoints at
	 * the same indexes.
	 */
	private double[] origValues = null;
	private double[] normValues = null;
	/**
	 * normSlopes and normIntercepts have one entry per segment, one fewer than the number of
	 * breakpoints.
	 */
	private double[] normSlopes = null;
	private double[] normIntercepts = null;
	/**
	 * The range bounds accept every finite value until addLinearNorm sets them from the first and
	 * last breakpoints.
	 */
	private double minOrig = -Double.MAX_VALUE;
	private double maxOrig = Double.MAX_VALUE;
	private double minNorm = -Double.MAX_VALUE;
	private double maxNorm = Double.MAX_VALUE;
	private Variable origVar = null;
	/**
	 * NaN means unset, and then missing inputs are not replaced.
	 */
	private double mapMissingTo = Double.NaN;
	private OutlierTreatmentMethod outlierTreatmentMethod = OutlierTreatmentMethod.asIs;

	@Override
	public DataVal getValue(Record record) {
		DataVal result = RealVal.makeNull();
		if (null != origVar){
			DataVal dataVal = record.getField(origVar.getValueIndex());
			// A value absent from the record is computed from the variable itself when that
			// variable is derived.
			if (dataVal == null && origVar.isDerived()){
				dataVal = ((TransformVar)origVar).getValue(record);
			}
			// Only REAL and INT values are normalized, and any other type leaves the real null
			// result.
			if( dataVal != null
					&& (DataVal.DataType.REAL == dataVal.getDataType() || DataVal.DataType.INT == dataVal.getDataType())){
				if( origVar.getEncoder().isMissingValue(dataVal)){
					// A value the encoder treats as missing is passed on as NaN, so mapMissingTo
					// can apply.
					result = new RealVal(computeNormValue(Double.NaN));
				}else{
					result = new RealVal(computeNormValue(ACUtils.doubleValue(dataVal)));
				}
			}
		}
		return result;
	}
	
	public double getValue(double orig){
		return computeNormValue(orig);
	}
	
	private double computeNormValue(double origVal)		
	{
		double normValue = MissingValue.getMissing();
		double dataVal = origVal;
		// A missing input maps straight to mapMissingTo, which is already on the normalized scale.
		if (MissingValue.isMissing(dataVal) && !Double.isNaN(mapMissingTo)) {
			return mapMissingTo;
		}
		if (dataVal >= minOrig && dataVal <= maxOrig) {
			int iPos = 0;
			// The first segment containing the value wins, so a value exactly on an inner
			// breakpoint uses the lower segment. With original breakpoints 0, 10, 20 and
			// normalized breakpoints 0, 1, 3, the value 15 falls in segment 1 and maps to 15 * 0.2
			// - 1 = 2.
			for (iPos = 0; iPos < origValues.length - 1; iPos++) {
				if (dataVal >= origValues[iPos] && dataVal <= origValues[iPos + 1]) {
					break;
				}
			}
			// If no segment matched, the loop ends at origValues.length - 1, which equals
			// normSlopes.length, so the result stays missing.
			if (iPos >= 0 && iPos < normSlopes.length) {
				normValue = dataVal * normSlopes[iPos] + normIntercepts[iPos];
			}
		} else {
			// Out-of-range values follow the outlier treatment. With the breakpoints above, asIs
			// extrapolates -5 along segment 0 to -0.5, and asExtremeValues maps 25 to the upper
			// end, 3.
			if (outlierTreatmentMethod == OutlierTreatmentMethod.asIs) {
				normValue = computeNormAsIs(dataVal);
			}else if (outlierTreatmentMethod == OutlierTreatmentMethod.asExtremeValues) {
				normValue = computeNormAsExtremeValue(dataVal);
			}else if (outlierTreatmentMethod == OutlierTreatmentMethod.asMissingValues) {
				normValue = computeNormAsMissingValue();
			}	
		}
		return normValue;
	}
	
	public double computeDeNormValue(double dataVal)		
	{
		double deNormValue = MissingValue.getMissing();
		if (MissingValue.isMissing(dataVal) && !Double.isNaN(mapMissingTo)) {
			// Here the missing value is replaced by mapMissingTo, which is on the normalized scale
			// and is de-normalized below.
			dataVal = mapMissingTo;
		}
		// The inverse uses the same segments, searched over the normalized breakpoints: with the
		// breakpoints above, 2 lies in segment 1 and gives (2 + 1) / 0.2 = 15.
		if (dataVal >= minNorm && dataVal <= maxNorm) {
			int iPos = 0;
			for (iPos = 0; iPos < normValues.length - 1; iPos++) {
				if (dataVal >=  normValues[iPos] && dataVal <= normValues[iPos + 1]) {
					break;
				}
			}
			if (iPos >= 0 && iPos < normSlopes.length) {
				deNormValue = (dataVal - normIntercepts[iPos])/normSlopes[iPos];
			}
		} else {
			if (outlierTreatmentMethod == OutlierTreatmentMethod.asIs) {
				deNormValue = computeDeNormAsIs(dataVal);
			}else if (outlierTreatmentMethod == OutlierTreatmentMethod.asExtremeValues) {
				deNormValue = computeDeNormAsExtremeValue(dataVal);
			}else if (outlierTreatmentMethod == OutlierTreatmentMethod.asMissingValues) {
				deNormValue = computeDeNormAsMissingValue();
			}	
		}
		return deNormValue;
	}

	@Override
	public ExpressionType getType() {
		return ExpressionType.NormContinuous;
	}

	public void addLinearNorm(double[] pOrigValues, double[] pNormValues) {
		origValues = pOrigValues;
		normValues = pNormValues;
		normSlopes = new double[normValues.length - 1];
		normIntercepts = new double[normValues.length - 1];
		minOrig = origValues[0];
		maxOrig = origValues[origValues.length - 1];
		minNorm = normValues[0];
		maxNorm = normValues[normValues.length - 1];
		int length = origValues.length;
		// For breakpoints (0,0) and (10,1), the slope is 1/10 = 0.1 and the intercept is (0*10 -
		// 1*0)/10 = 0. For breakpoints (10,1) and (20,3), the slope is 0.2 and the intercept is
		// (1*20 - 3*10)/10 = -1.
		for (int i = 0; i < length - 1; i++) {
			final double a1 = origValues[i];
			final double a2 = origValues[i + 1];
			final double b1 = normValues[i];
			final double b2 = normValues[i + 1];

			if (a1 != a2) {
				final double slope = (b2 - b1) / (a2 - a1);
				final double intercept = (b1 * a2 - b2 * a1) / (a2 - a1);
				normSlopes[i] = slope;
				normIntercepts[i] = intercept;
			} else {
				// Two equal original breakpoints would divide by zero, so that segment gets the
				// identity mapping.
				normSlopes[i] = 1.0d;
				normIntercepts[i] = 0.0d;
			}
		}
	}

	public void setOrigVar(Variable origVar) {
		this.origVar = origVar;
	}

	public Variable getOrigVar() {
		return origVar;
	}

	public void setMapMissingTo(double mapMissingTo) {
		this.mapMissingTo = mapMissingTo;
	}

	public void setOutlierTreatmentMethod(
			OutlierTreatmentMethod outlierTreatmentMethod) {
		this.outlierTreatmentMethod = outlierTreatmentMethod;
	}
	
	private double computeNormAsMissingValue(){
		double norValue = Double.NaN;
		if (!Double.isNaN(mapMissingTo)){
			norValue = mapMissingTo;
		}
		return norValue;
	}
	
	private double computeDeNormAsMissingValue(){
		double normValue = computeNormAsMissingValue();
		double deNormValue = MissingValue.getMissing();
		// The mapped value is de-normalized only when it lies inside the normalized range, so
		// computeDeNormValue takes its in-range branch and does not come back here.
		if (normValue >= minNorm && normValue <= maxNorm) {
			deNormValue = this.computeDeNormValue(normValue);
		}
		return deNormValue;
	}
	
	private double computeNormAsExtremeValue(double origValue){
		double norValue = origValue;
		double diffMin = Math.abs(origValue - minOrig);
		double diffMax = Math.abs(origValue - maxOrig);
		// The value is clamped to the nearer end. A tie goes to the lower end.
		if (diffMin > diffMax) {
			norValue = normValues[normValues.length - 1];
		}else {
			norValue = normValues[0];
		}
		return norValue;
	}
	
	private double computeDeNormAsExtremeValue(double normValue){
		double deNorValue = normValue;
		double diffMin = Math.abs(normValue - minNorm);
		double diffMax = Math.abs(normValue - maxNorm);
		if (diffMin > diffMax) {
			deNorValue = origValues[normValues.length - 1];
		}else {
			deNorValue = origValues[0];
		}
		return deNorValue;
	}
	
	private double computeNormAsIs(double origValue){
		double norValue = origValue;
		int normSlopsSize = normSlopes.length;
		if (normSlopsSize >= 1){
			double diffMin = Math.abs(origValue - minOrig);
			double diffMax = Math.abs(origValue - maxOrig);
			// The value is extrapolated along the end segment nearer to it, and with no segments
			// it is returned unchanged.
			if (diffMin > diffMax) {
				norValue = origValue*normSlopes[normSlopsSize - 1] + normIntercepts[normSlopsSize - 1];
			}else {
				norValue = origValue*normSlopes[0] + normIntercepts[0];		
			}
		}
		return norValue;
	}
	
	private double computeDeNormAsIs(double normValue){
		double deNorValue = normValue;
		int normSlopsSize = normSlopes.length;
		if (normSlopsSize >= 1){
			double diffMin = Math.abs(normValue - minNorm);
			double diffMax = Math.abs(normValue - maxNorm);
			if (diffMin > diffMax) {
				deNorValue = ((normValue - normIntercepts[normSlopsSize - 1])/normSlopes[normSlopsSize - 1]);
			}else {
				deNorValue = ((normValue - normIntercepts[0])/normSlopes[0]);	
			}
		}
		return deNorValue;
	}
}
