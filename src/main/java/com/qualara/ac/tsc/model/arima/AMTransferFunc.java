/*
 * Models a transfer function as a rational lag filter: a scalar multiplier times a numerator lag
 * polynomial, divided by a denominator lag polynomial, plus a differencing-and-delay operator.
 * SetNumerator, SetDenominator and SetDiffNDelay fix the structure. SetCoeffs then splits a flat
 * parameter vector into the two numerator factor arrays and the denominator's own coefficients, so
 * the factor arrays match the structure only after SetCoeffs. GetNumPoly multiplies the two
 * numerator factors into one list of lags and coefficients. The NonDifferenceOp methods combine
 * that list with the denominator in a recursion over a series. DeletePower drops one parameter and
 * reshapes the polynomials and the caller's parallel parameter vectors together.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.tsc.model.MissingPattern;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSPolynomial;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.math.MissingValue;

import java.util.Arrays;

@FromCppClass("AMTransferFunc")
public class AMTransferFunc {

	/**
	 * Lag spacing for seasonal powers; the constructor forces it to at least 1.
	 */
	private int fSeasonLength;
	private int fSecondSeasonLength;
	private double fScalarMult;
	private AMPolyLag fNumerator;
	private AMPolyLag fDenominator;
	private AMDiffNDelay fDiffNDelay;

	/**
	 * Scalar multiplier followed by the non-seasonal numerator coefficients, filled by SetCoeffs.
	 * GetNumPoly pairs it with lag 0 followed by the non-seasonal powers.
	 */
	private double[] fNumeratorParmFactor1 = ArrayUtils.ZERO_DOUBLE_ARRAY;
	/**
	 * A leading 1.0 followed by the seasonal numerator coefficients, paired with lag 0 and the
	 * seasonal powers, so the product of the two factors is the scalar times N(L).
	 */
	private double[] fNumeratorParmFactor2 = ArrayUtils.ZERO_DOUBLE_ARRAY;

	public AMTransferFunc() {
		this(1);
	}

	public AMTransferFunc(int seasonLength) {
		this(seasonLength, 1);
	}

	public AMTransferFunc(int seasonLength, int secondSeasonLength) {
		// Non-positive lengths become 1, so seasonal powers are always scaled by a positive lag.
		fSeasonLength = seasonLength > 0 ? seasonLength : 1;
		fSecondSeasonLength = secondSeasonLength > 0 ? secondSeasonLength : 1;
		fScalarMult = 1.0;
		fNumerator = new AMPolyLag();
		fDenominator = new AMPolyLag();
		fDiffNDelay = new AMDiffNDelay(0, 0, 0, seasonLength);
	}

	public void SetNumerator(AMPowers nonSeasonalPowers, AMPowers seasonalPowers) {
		fNumerator.Reset(nonSeasonalPowers, seasonalPowers, fSeasonLength);
		// Negative sizes make the factor arrays follow the new numerator power counts.
		ResizeNumParmFactors(-1, -1);
	}

	public void SetDenominator(AMPowers nonSeasonalPowers, AMPowers seasonalPowers) {
		fDenominator.Reset(nonSeasonalPowers, seasonalPowers, fSeasonLength);
	}

	public void SetDiffNDelay() {
		SetDiffNDelay(0, 0, 0);
	}

	public void SetDiffNDelay(int nonSeasonalDiff, int seasonalDiff, int delay) {
		fDiffNDelay = new AMDiffNDelay(nonSeasonalDiff, seasonalDiff, delay, fSeasonLength);
	}

	public void GetNumerator(AMPowers pNonSeasonalPowers[], AMPowers pSeasonalPowers[]) {
		final int[] seasonLength = { 0 };
		pNonSeasonalPowers[0] = fNumerator.GetFactor1();
		// The season length written into the one-element array is discarded.
		pSeasonalPowers[0] = fNumerator.GetFactor2(seasonLength);
	}

	public void GetDenominator(AMPowers pNonSeasonalPowers[], AMPowers pSeasonalPowers[]) {
		final int[] seasonLength = { 0 };
		pNonSeasonalPowers[0] = fDenominator.GetFactor1();
		pSeasonalPowers[0] = fDenominator.GetFactor2(seasonLength);
	}

	public AMDiffNDelay GetDiffNDelay() {
		return fDiffNDelay;
	}

	public int GetParmCount() {
		// Example: non-seasonal numerator powers {1,2}, seasonal numerator powers {1} and one
		// denominator power give 1 + 2 + 1 + 1 + 0 = 5; the leading 1 is the scalar multiplier.
		return 1 + fNumerator.PowerCount(1) + fNumerator.PowerCount(2) + fDenominator.PowerCount(1)
				+ fDenominator.PowerCount(2);
	}

	public void GetMaxDegrees(int degDiffNDelay[], int degNumerator[], int degDenominator[]) {
		degDiffNDelay[0] = fDiffNDelay.MaxDegree();
		degNumerator[0] = fNumerator.MaxPower();
		degDenominator[0] = fDenominator.MaxPower();
	}

	public int SetCoeffs(double parms[], int nParms) {
		return SetCoeffs(parms, nParms, 0);
	}

	/**
	 * Expects parms from start in the order: scalar, non-seasonal numerator, seasonal numerator,
	 * denominator. When nParms is below the count nothing is stored, yet the count is still
	 * returned. Example with the counts above and parms = [s, a1, a2, b1, c1]: factor1 becomes [s,
	 * a1, a2], factor2 becomes [1, b1], and the denominator reads from start + 4 with 5 - 4 = 1
	 * parameter left.
	 */
	public int SetCoeffs(double parms[], int nParms, int start) {
		// parms[start] is the scalar multiplier
		final int parmCount = GetParmCount();
		if (nParms >= parmCount) {
			final int numberOfNonSeasNum[] = { 0 };
			final int numberOfSeasNum[] = { 0 };
			final int numberOfNonSeasDen[] = { 0 };
			final int numberOfSeasDen[] = { 0 };
			GetNumberOfPolyParameters(numberOfNonSeasNum, numberOfSeasNum, numberOfNonSeasDen, numberOfSeasDen);
			// The +1 makes room for the scalar in factor1 and for the fixed 1.0 in factor2.
			ResizeNumParmFactors(numberOfNonSeasNum[0] + 1, numberOfSeasNum[0] + 1);
			final int nNumeratorParms = 1 + numberOfNonSeasNum[0] + numberOfSeasNum[0];
			int i;
			for (i = 0; i < fNumeratorParmFactor1.length; i++) {
				fNumeratorParmFactor1[i] = parms[i + start];
			}
			// Constant term of the seasonal factor, so multiplying the factors does not apply the
			// scalar twice.
			fNumeratorParmFactor2[0] = 1.0;
			for (i = 1; i <= numberOfSeasNum[0]; i++) {
				// Seasonal coefficients sit just after the scalar and the non-seasonal ones.
				fNumeratorParmFactor2[i] = parms[i + start + numberOfNonSeasNum[0]];
			}
			final int nParmsLeft = nParms - nNumeratorParms;
			fDenominator.SetCoeffs(parms, nParmsLeft, nNumeratorParms + start);
		}
		return parmCount;
	}

	// ixCoeff refers to parmVec: 0 is scalarMult, 1 through NParms are the poly
	// coeffs.
	// parmIndex refers to parmVec and is the index of scalarMult.
	// parmVec and parmSEVec are parallel vectors.
	public int DeletePower(int ixCoeff, int parmIndex, VADouble parmVec, VADouble parmSEVec) {
		// Status -1 means nothing was deleted. Status 0 means one parameter was removed and the
		// polynomials were refreshed. Status 1 means every parameter of this transfer function was
		// removed.
		int delStatus = -1;

		final int[] numberOfNonSeasNum = { 0 };
		final int[] numberOfSeasNum = { 0 };
		final int[] numberOfNonSeasDen = { 0 };
		final int[] numberOfSeasDen = { 0 };
		GetNumberOfPolyParameters(numberOfNonSeasNum, numberOfSeasNum, numberOfNonSeasDen, numberOfSeasDen);
		final int parmCountNum = numberOfNonSeasNum[0] + numberOfSeasNum[0] + 1;
		final int parmCountTot = parmCountNum + numberOfNonSeasDen[0] + numberOfSeasDen[0];
		int nParmsToRemove = 0;
		if (ixCoeff == 0) {
			if (numberOfNonSeasNum[0] == 0 && numberOfSeasNum[0] == 0) {
				// Only the scalar multiplier is left in the numerator: remove all
				// parameters of this transfer function
				nParmsToRemove = parmCountTot;
				delStatus = 1;
			} else {
				// pull an effective delay out of the numerator, if possible. We can deal with
				// first
				// non-seasonal power and first seasonal factor.
				final AMPowers nonSeasonalPowers = fNumerator.GetFactor1();
				final int[] seasonLength = { 0 };
				final AMPowers seasonalPowers = fNumerator.GetFactor2(seasonLength);
				int delayIncrement = 0;
				if (numberOfNonSeasNum[0] != 0) {
					// The returned amount is added to the delay below, so the lowest non-seasonal
					// lag moves into the delay.
					delayIncrement = nonSeasonalPowers.DivideByFirst(); // effectively adds a delay.
				} else {
					// A seasonal shift counts in seasons, so the returned amount is multiplied by
					// the season length.
					delayIncrement = fSeasonLength * seasonalPowers.DivideByFirst();
					final double d1 = parmVec.get()[parmIndex + 1]; // coeff of s
					if (!MissingValue.isMissing(d1)) {
						// fold d1 into the scalar multiplier and rescale the remaining
						// seasonal coefficients by 1/d1
						if (!MissingValue.isMissing(parmVec.get()[parmIndex])) {
							// The first seasonal coefficient absorbs the scalar; once the scalar
							// at parmIndex is erased below, this value takes over its slot as the
							// new multiplier.
							parmVec.get()[parmIndex + 1] *= parmVec.get()[parmIndex];
						}
						// A zero d1 leaves the remaining seasonal coefficients untouched rather
						// than dividing by zero.
						if (d1 != 0.0) {
							for (int i = 2; i <= numberOfSeasNum[0]; i++) {
								if (!MissingValue.isMissing(parmVec.get()[parmIndex + i])) {
									parmVec.get()[parmIndex + i] /= d1;
								}
							}
						}
					}
				}
				// Resetting the numerator also resizes the factor arrays to the new power counts.
				SetNumerator(nonSeasonalPowers, seasonalPowers);
				SetDiffNDelay(fDiffNDelay.GetNonSeasonalDiff(), fDiffNDelay.GetSeasonalDiff(),
						fDiffNDelay.GetDelay() + delayIncrement);
				nParmsToRemove = 1;
				delStatus = 0;
			}
		} else if (ixCoeff < parmCountNum) {
			final boolean delOK = fNumerator.DeletePower(ixCoeff - 1); // shift by 1 for scalar mult.
			if (delOK) {
				ResizeNumParmFactors(-1, -1);
				nParmsToRemove = 1;
				delStatus = 0;
			}
		} else if (ixCoeff < parmCountTot) {
			final boolean delOK = fDenominator.DeletePower(ixCoeff - parmCountNum);
			if (delOK) {
				nParmsToRemove = 1;
				delStatus = 0;
			}
		}
		if (delStatus >= 0) {
			// Both parallel vectors lose the same range so values and standard errors stay
			// aligned. If the first erase fails, the second is skipped and the status becomes -1.
			boolean delOK = AMPolyLag.EraseVAElements(parmVec, parmIndex, nParmsToRemove);
			if (delOK) {
				delOK = AMPolyLag.EraseVAElements(parmSEVec, parmIndex, nParmsToRemove);
			}
			if (!delOK) {
				delStatus = -1;
			} else if (delStatus == 0) {
				final int ixRegParm = parmIndex - ixCoeff;
				// After a single removal the polynomials are reloaded from the shortened vector
				// with parmCountTot - 1 values; a whole-function removal (status 1) skips this.
				SetCoeffs(Arrays.copyOfRange(parmVec.get(), ixRegParm, parmVec.size()), parmCountTot - 1);
			}
		}

		return delStatus;
	}

	public void DifferenceOp(TSDataSeries inSeries, TSDataSeries outSeries, TSSpan useSpan) {
		fDiffNDelay.Difference(inSeries, outSeries, useSpan);
	}

	public void NonDifferenceOp(TSDataSeries inSeries, TSDataSeries outSeries, TSSpan useSpan) {
		NonDifferenceOp(inSeries.toArray(), outSeries.toArray(), useSpan);
	}

	/**
	 * Lags reaching before the adjusted begin use initialV in place of earlier outputs and
	 * inSeries[adjBegin] in place of earlier inputs. Example: D = 1 - 0.5L and a scalar of 2 with
	 * no numerator powers give D(1) = 0.5 and initialV = 4u0. For constant input u0 the first
	 * output is then 0.5·4u0 + 2u0 = 4u0, the steady level.
	 */
	public void NonDifferenceOp(double inSeries[], double outSeries[], TSSpan useSpan) {
		// Apply the rational filter N(L)/D(L) to inSeries
		final boolean embeddedM[] = { false };
		final TSSpan adjSpan = useSpan.clone();
		// The span may be adjusted for missing values at its ends; the recursion runs over
		// adjSpan, while NaN masking starts at the original begin.
		MissingPattern.TSInitEndMissing(inSeries, adjSpan, embeddedM);
		final int useBegin = useSpan.Begin();
		final int adjBegin = adjSpan.Begin();

		final int denOrder = fDenominator.MaxPower();
		// D(1) is the constant 1 plus the sum of the denominator coefficients. It must be nonzero
		// for initialV, which DenominatorCoeffSumNonZero checks.
		double dCoeffSum = 1.0;
		if (denOrder > 0) {
			dCoeffSum += ArrayUtils.sum(fDenominator.GetCoeffs());
		}

		final int numOrder = fNumerator.MaxPower();
		// Get Smult * N as product of powers and coefficients.
		final VAInt numProdTerms = new VAInt();
		final VADouble numProdCoeffs = new VADouble();
		GetNumPoly(numProdTerms, numProdCoeffs);
		// Get the numerator coeff sum
		final int[] numProdTermsArray = numProdTerms.toArray();
		final double[] numProdCoeffsArray = numProdCoeffs.toArray();
		// N(1) already includes the scalar multiplier, because the product coefficients carry it.
		final double nCoeffSum = ArrayUtils.sum(numProdCoeffsArray);

		final int maxOrder = numOrder > denOrder ? numOrder : denOrder;

		// Compute the Box-Tiao initialization v^ = u^ * N(Smult*1) / D(1)
		final double initialV = nCoeffSum * inSeries[adjBegin] / dCoeffSum;
		// Use DV operator on the recursion vVec = - D*vVec + N*uVec
		final AMPolyLag.PowerCoeff powerCoeffList[] = fDenominator.getPowerCoeffList();
		final int dPolyCount = fDenominator.PowerCount();
		final int nPolyCount = numProdTerms.size();
		int t;
		for (t = adjBegin; t < adjSpan.End(); t++) {
			outSeries[t] = 0.0;
			int i;
			for (i = 0; i < dPolyCount; i++) {
				final AMPolyLag.PowerCoeff powCoeff = powerCoeffList[i];
				// Earlier outputs inside the adjusted span come from the recursion itself; lags
				// before adjBegin use initialV.
				if (t >= powCoeff.first + adjBegin) {
					outSeries[t] -= powCoeff.second * outSeries[t - powCoeff.first];
				} else {
					outSeries[t] -= powCoeff.second * initialV;
				}
			}
			for (i = 0; i < nPolyCount; i++) {
				final int iPower = numProdTermsArray[i];
				// Inputs before adjBegin are taken as the first usable input value.
				if (t >= iPower + adjBegin) {
					outSeries[t] += numProdCoeffsArray[i] * inSeries[t - iPower];
				} else {
					outSeries[t] += numProdCoeffsArray[i] * inSeries[adjBegin];
				}
			}
		}

		// NaNs for the lags, for all series.
		for (t = useBegin; t < adjBegin + maxOrder; t++) {
			outSeries[t] = Double.NaN;
		}
	}

	/**
	 * Same recursion as the two-array version, but also records the denominator-only part in
	 * outOmaV and the numerator contribution in outDeltaV, so outSeries equals outOmaV plus
	 * outDeltaV at each t.
	 */
	public void NonDifferenceOp(double inSeries[], double outSeries[], double outOmaV[], double outDeltaV[],
			TSSpan useSpan) {
		// Apply the rational filter N(L)/D(L) to inSeries
		final boolean embeddedM[] = { false };
		final TSSpan adjSpan = useSpan.clone();
		MissingPattern.TSInitEndMissing(inSeries, adjSpan, embeddedM);
		final int useBegin = useSpan.Begin();
		final int adjBegin = adjSpan.Begin();

		final int denOrder = fDenominator.MaxPower();
		double dCoeffSum = 1.0;
		if (denOrder > 0) {
			dCoeffSum += ArrayUtils.sum(fDenominator.GetCoeffs());
		}

		final int numOrder = fNumerator.MaxPower();
		// Get Smult * N as product of powers and coefficients.
		final VAInt numProdTerms = new VAInt();
		final VADouble numProdCoeffs = new VADouble();
		GetNumPoly(numProdTerms, numProdCoeffs);
		// Get the numerator coeff sum
		final int[] numProdTermsArray = numProdTerms.toArray();
		final double[] numProdCoeffsArray = numProdCoeffs.toArray();
		final double nCoeffSum = ArrayUtils.sum(numProdCoeffsArray);

		final int maxOrder = numOrder > denOrder ? numOrder : denOrder;

		// Compute the Box-Tiao initialization v^ = u^ * N(Smult*1) / D(1)
		final double initialV = nCoeffSum * inSeries[adjBegin] / dCoeffSum;
		// Use DV operator on the recursion vVec = - D*vVec + N*uVec
		final AMPolyLag.PowerCoeff powerCoeffList[] = fDenominator.getPowerCoeffList();
		final int dPolyCount = fDenominator.PowerCount();
		final int nPolyCount = numProdTerms.size();
		int t;
		for (t = adjBegin; t < adjSpan.End(); t++) {
			outSeries[t] = 0.0;
			int i;
			for (i = 0; i < dPolyCount; i++) {
				final AMPolyLag.PowerCoeff powCoeff = powerCoeffList[i];
				if (t >= powCoeff.first + adjBegin) {
					outSeries[t] -= powCoeff.second * outSeries[t - powCoeff.first];
				} else {
					outSeries[t] -= powCoeff.second * initialV;
				}
			}

			// Snapshot taken after the denominator terms and before any input terms are added.
			outOmaV[t] = outSeries[t];

			for (i = 0; i < nPolyCount; i++) {
				final int iPower = numProdTermsArray[i];
				if (t >= iPower + adjBegin) {
					outSeries[t] += numProdCoeffsArray[i] * inSeries[t - iPower];
				} else {
					outSeries[t] += numProdCoeffsArray[i] * inSeries[adjBegin];
				}
			}

			outDeltaV[t] = outSeries[t] - outOmaV[t];
		}

		// NaNs for the lags, for all series.
		for (t = useBegin; t < adjBegin + maxOrder; t++) {
			outSeries[t] = Double.NaN;
			outOmaV[t] = Double.NaN;
			outDeltaV[t] = Double.NaN;
		}
	}

	/**
	 * Continues the recursion for span.Horizon() points after span.End(). Unlike NonDifferenceOp
	 * it uses no initial values: every lag reads tfInputSeries and trDiffXSeries directly, so t
	 * minus the largest power must index existing values.
	 */
	public void NonDifferenceOpInitialized(TSDataSeries trDiffXSeries, TSDataSeries tfInputSeries, TSSpan span) {
		// Continue the filter recursion over the forecast horizon; tfInputSeries is
		// updated in place.
		final TSSpan extSpan = new TSSpan(span.Begin(), span.Length() + span.Horizon());
		final int denOrder = fDenominator.MaxPower();
		final int numOrder = fNumerator.MaxPower();
		final int maxOrder = numOrder > denOrder ? numOrder : denOrder;
		final boolean embeddedM[] = { false };
		final TSSpan adjSpan = new TSSpan(extSpan);
		MissingPattern.TSInitEndMissing(trDiffXSeries, adjSpan, embeddedM);
		final VAInt numProdTerms = new VAInt();
		final VADouble numProdCoeffs = new VADouble();
		GetNumPoly(numProdTerms, numProdCoeffs);
		numProdCoeffs.sum();
		final int dPolyCount = fDenominator.PowerCount();
		final int nPolyCount = numProdTerms.size();
		for (int t = span.End(); t < span.End() + span.Horizon(); t++) {
			tfInputSeries.set(t, 0.0);
			int i;
			for (i = 0; i < dPolyCount; i++) {
				final AMPolyLag.PowerCoeff powCoeff = fDenominator.get(i);
				tfInputSeries.minus(t, powCoeff.second * tfInputSeries.get(t - powCoeff.first));
			}
			for (i = 0; i < nPolyCount; i++) {
				final int iPower = numProdTerms.get(i);
				tfInputSeries.add(t, numProdCoeffs.get(i) * trDiffXSeries.get(t - iPower));
			}
		}
	}

	public boolean DenominatorCoeffSumNonZero() {
		// The threshold is the spacing of doubles at 1.0, about 2.2e-16. Coefficients {-0.5, -0.5}
		// give D(1) = 0 and return false; {-0.5} gives 0.5 and returns true.
		final double dEps = Math.ulp(1.0);
		double dCoeffSum = 1.0;
		if (fDenominator.GetCoeffs().length > 0) {
			dCoeffSum += ArrayUtils.sum(fDenominator.GetCoeffs());
		}
		double absDCoeffSum = dCoeffSum > 0 ? dCoeffSum : -dCoeffSum;
		if (absDCoeffSum > dEps) {
			return true;
		}

		return false;
	}

	public boolean DenominatorRootsOutUnit() {
		final double denCoeffs[] = fDenominator.GetCoeffs();
		// Prepends the constant term 1 to the denominator coefficients before TSPolynomial tests
		// the roots.
		final double denWithOne[] = new double[denCoeffs.length + 1];
		denWithOne[0] = 1.0;
		for (int i = 1; i < denWithOne.length; i++) {
			denWithOne[i] = denCoeffs[i - 1];
		}
		final TSPolynomial denPoly = new TSPolynomial(denWithOne);
		return denPoly.AllRootsOutUnit();
	}

	public void GetNumberOfPolyParameters(int numberOfNonSeasNum[], int numberOfSeasNum[], int numberOfNonSeasDen[],
			int numberOfSeasDen[]) {
		numberOfNonSeasNum[0] = fNumerator.PowerCount(1);
		numberOfSeasNum[0] = fNumerator.PowerCount(2);
		numberOfNonSeasDen[0] = fDenominator.PowerCount(1);
		numberOfSeasDen[0] = fDenominator.PowerCount(2);
	}

	/**
	 * The array must hold at least four entries, filled in the same order as the four-array
	 * overload.
	 */
	public void GetNumberOfPolyParameters(int numberOfAll[]) {
		numberOfAll[0] = fNumerator.PowerCount(1);
		numberOfAll[1] = fNumerator.PowerCount(2);
		numberOfAll[2] = fDenominator.PowerCount(1);
		numberOfAll[3] = fDenominator.PowerCount(2);
	}

	/**
	 * A negative size means the current power count. Arrays are reallocated only when their length
	 * differs.
	 */
	private void ResizeNumParmFactors(int sizeFact1, int sizeFact2) {
		if (sizeFact1 < 0) {
			sizeFact1 = fNumerator.PowerCount(1);
		}
		if (sizeFact2 < 0) {
			sizeFact2 = fNumerator.PowerCount(2);
		}
		if (fNumeratorParmFactor1.length != sizeFact1) {
			fNumeratorParmFactor1 = ArrayUtils.resize(fNumeratorParmFactor1, sizeFact1);
		}
		if (fNumeratorParmFactor2.length != sizeFact2) {
			fNumeratorParmFactor2 = ArrayUtils.resize(fNumeratorParmFactor2, sizeFact2);
		}
	}

	private static void PolyMult(int[] factor1Terms, double[] factor1Coeffs, int[] factor2Terms, double[] factor2Coeffs,
			int seasonLength, VAInt prodTerms, VADouble prodCoeffs) {
		// Multiply two polynomials represented by coefficients factor1Coeffs
		// corresponding to the lags in factor1Terms, by
		// factor2Coeffs corresponding to factor2Terms. Put coefficients of the
		// product into the vector prodCoeffs, with
		// associated terms in prodTerms.
		final int n1Terms = factor1Terms.length;
		final int n2Terms = factor2Terms.length;

		// With only a constant seasonal factor, the product keeps factor1's lags and scales its
		// coefficients by factor2Coeffs[0]. This is checked first, so it wins when both factors
		// are single terms.
		if (n2Terms == 1) {
			prodTerms.resize(n1Terms);
			prodCoeffs.resize(n1Terms);
			prodTerms.assign(factor1Terms);
			prodCoeffs.assign(ArrayUtils.mul(factor2Coeffs[0], factor1Coeffs));
			return;
		}
		if (n1Terms == 1) {
			prodTerms.resize(n2Terms);
			prodCoeffs.resize(n2Terms);
			// Seasonal lags are counted in seasons, so they are multiplied by seasonLength here.
			prodTerms.assign(ArrayUtils.mul(seasonLength, factor2Terms));
			prodCoeffs.assign(ArrayUtils.mul(factor1Coeffs[0], factor2Coeffs));
			return;
		}
		final int maxp1 = ArrayUtils.max(factor1Terms);
		final int maxp2 = ArrayUtils.max(factor2Terms);
		// Dense output indexed by lag. Example: factor1 lags [0,1,2], factor2 lags [0,1] and
		// season 12 give size 15, filled at 0, 1, 2, 12, 13 and 14. Other slots keep lag 0 and
		// coefficient 0, so they add nothing in the filters.
		final int outputSize = 1 + maxp1 + seasonLength * maxp2; // allow for 0 lag in factor1
		prodTerms.resize(outputSize, 0);
		prodCoeffs.resize(outputSize, 0.0);
		for (int i = 0; i < n1Terms; i++) {
			for (int j = 0; j < n2Terms; j++) {
				final int index = factor1Terms[i] + seasonLength * factor2Terms[j];
				prodTerms.set(index, index);
				// Adding rather than setting sums products that land on the same lag, as when a
				// seasonal lag coincides with a non-seasonal one.
				prodCoeffs.add(index, factor1Coeffs[i] * factor2Coeffs[j]);
			}
		}
	}

	private void GetNumPoly(VAInt numProdTerms, VADouble numProdCoeffs) {
		final AMPowers num1PolyTerms = fNumerator.GetFactor1();
		// Lag 0 is prepended to pair with the first coefficient of each factor array: the scalar
		// in factor1 and 1.0 in factor2.
		final int[] num1Terms = new int[num1PolyTerms.PowerCount() + 1];
		num1Terms[0] = 0; // unity constant
		int i;
		for (i = 1; i < num1Terms.length; i++) {
			num1Terms[i] = num1PolyTerms.PowerList()[i - 1];
		}
		final int[] unusedSeasLen = { 0 };
		final AMPowers num2PolyTerms = fNumerator.GetFactor2(unusedSeasLen);
		final int[] num2Terms = new int[num2PolyTerms.PowerCount() + 1];
		num2Terms[0] = 0; // unity constant
		for (i = 1; i < num2Terms.length; i++) {
			num2Terms[i] = num2PolyTerms.PowerList()[i - 1];
		}

		// Relies on SetCoeffs having sized each factor array to its power count plus one. Seasonal
		// lags use fSeasonLength; the length from GetFactor2 is ignored.
		PolyMult(num1Terms, fNumeratorParmFactor1, num2Terms, fNumeratorParmFactor2, fSeasonLength, numProdTerms,
				numProdCoeffs);
	}

}
