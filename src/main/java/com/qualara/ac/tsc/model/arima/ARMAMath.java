/*
 * Static numeric routines for ARMA state-space filtering and outlier modelling. FOmegaFTrans
 * propagates a covariance through a transition that shifts the state up one place and builds its
 * last row from the reversed phi coefficients. UpdateOmega and MissUpdateOmega extend that result
 * with a v²·HH' term, and UpdateOmega also subtracts a rank-one correction. UpdateState advances
 * the state vector with the same shift. PiWeights and PiWindow expand a ratio of lag polynomials
 * into weights, PolyRatioWeights chooses the denominator, and DetOutlierEffects uses those weights
 * for innovational outliers after summing the other outlier effects over a span. Callers pass
 * scratch vectors of at least the state dimension, which the routines overwrite.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.outlier.VCLevels;
import com.qualara.math.MissingValue;

@FromCppClass("ARMAMath")
public class ARMAMath {
    /**
     * Fills iOutResLen entries of oEta0Est starting at index iBaseTime − iStartTIx. With
     * variance-change levels, each entry comes from iVCLevels.WeightedSSQ over the first i+1 psi
     * weights at time iBaseTime+i. Otherwise the entries form a running sum that starts at 1 and
     * adds the square of psi weight i, so psi weights [1, 0.5, 0.2] give 1, 1.25, 1.29.
     * ioPSIWeights needs at least iOutResLen entries, and the target range must fit in oEta0Est.
     */
    public static void MultiStepEtaCLS(
            int iBaseTime,
            int iOutResLen,
            VADouble ioPSIWeights,
            VCLevels iVCLevels,
            int iStartTIx,
            TSDataSeries oEta0Est) {
        if (iOutResLen > ioPSIWeights.size()) {
        }
        final boolean bHasVC = iVCLevels.GetVCCount() > 0;
    
        // Converts the absolute base time into an index relative to the series start.
        final int nBaseT = iBaseTime - iStartTIx;
        if (nBaseT + iOutResLen > oEta0Est.Length()) {
        }

        for (int i = 0; i < iOutResLen; i++) {
            if (bHasVC) {
                oEta0Est.get()[nBaseT + i] = iVCLevels.WeightedSSQ(iBaseTime + i, ioPSIWeights.get(), i + 1);
            } else if (i == 0) {
                // The first step has no earlier entry to add to, so the sum starts at 1 and weight
                // 0 is never read in this branch.
                oEta0Est.get()[nBaseT + i] = 1.0;
            } else {
                oEta0Est.get()[nBaseT + i] = oEta0Est.get()[nBaseT + i - 1] + ioPSIWeights.get(i) * ioPSIWeights.get(i);
            }
        }
    }

    /**
     * Propagates the covariance ioOmega one step and conditions it on an observation: Omega
     * becomes F·Omega·F' + v²·HH' − t·t'/(Omega(0,0) + v²), where t is the propagated first column
     * plus v²·H. Only the upper triangle (j ≥ i) is written. The length nR of iHVector must match
     * the dimension of ioOmega, iPhi may not be longer than nR, and workVec needs at least nR
     * slots.
     */
    public static void UpdateOmega(
            double[] iPhi,
            DSymMat iHHt,
            double[] iHVector,
            double vMODiff,
            DSymMat iFOmegafTrans,
            VADouble workVec,
            DSymMat ioOmega) {

        int np, nR;
        np = iPhi.length;
        nR = iHVector.length;

        // Must run first: it reads ioOmega before the final loop overwrites it, and it uses
        // workVec as scratch, which tmpArray then reuses.
        ARMAMath.FOmegaFTrans(ioOmega, iPhi, iFOmegafTrans, workVec);

        int i, j;
        double [] tmpArray = workVec.get();
        double vLevel = vMODiff;

        // Entries above the last take the shifted element Omega(i+1, 0) plus v²·H[i].
        for (i = 0; i < nR - 1; i++) {
            tmpArray[i] = ioOmega.get(i + 1, 0) + vLevel * vLevel * iHVector[i];
        }
        tmpArray[nR - 1] = vLevel * vLevel * iHVector[nR - 1];
        // The phi coefficients are applied in reverse: j = nR − np pairs with iPhi[np − 1], and j
        // = nR − 1 pairs with iPhi[0].
        for (j = nR - np; j < nR; j++) {
            tmpArray[nR - 1] += iPhi[nR - j - 1] * ioOmega.get(j, 0);
        }

        // Read from the still-unmodified ioOmega; this is the divisor of the rank-one correction,
        // so a zero here turns the update into infinities or NaN.
        double dOmega0 = ioOmega.get(0, 0) + vLevel * vLevel;

        for (i = 0; i < nR; i++) {
            for (j = i; j < nR; j++) {
                ioOmega.set(i, j, iFOmegafTrans.get(i, j) + vLevel * vLevel * iHHt.get(i, j) - tmpArray[i] * tmpArray[j] / dOmega0);
            }
        }
    }

    /**
     * Same propagation as UpdateOmega but without the rank-one correction, so Omega becomes
     * F·Omega·F' + v²·HH', with only the upper triangle written. A null iHVector leaves nR at 0,
     * so nothing is written after FOmegaFTrans has run.
     */
    public static void MissUpdateOmega(
            double[] iPhi,
            DSymMat iHHt,
            double[] iHVector,
            double vMODiff,
            DSymMat iFOmegafTrans,
            VADouble workVec,
            DSymMat ioOmega) {

        int nP = iPhi == null ? 0 : iPhi.length;
        int nR = iHVector == null ? 0 : iHVector.length;
        ARMAMath.FOmegaFTrans(ioOmega, iPhi, iFOmegafTrans, workVec);

        double vLevel = vMODiff;
        for (int i = 0; i < nR; i++) {
            for (int j = i; j < nR; j++) {
                ioOmega.set(i, j, iFOmegafTrans.get(i, j) + vLevel * vLevel * iHHt.get(i, j));
            }
        }
    }

    /**
     * Advances the state one step. Each entry takes the old value of the next entry plus
     * iThetaOverDelta[i]·iEpsPredict. The last entry becomes iThetaOverDelta[last]·iEpsPredict
     * plus the reversed-phi combination of the old state. For state [s0, s1], phi [a],
     * iThetaOverDelta [c0, c1] and error e, the result is [s1 + c0·e, c1·e + a·s1]. iPhi may not
     * be longer than the state, and the state must be non-empty.
     */
    public static void UpdateState(double[] iThetaOverDelta, double[] iPhi, double iEpsPredict, VADouble ioStateV, VADouble workVec) {
        int i, j;

        int np = iPhi == null ? 0 : iPhi.length;
        int maxDegree = ioStateV.size();

        if (maxDegree > 0 && maxDegree >= np && workVec.size() != maxDegree) {
        }
        
        // workVec keeps the old state, so every update below reads values from before the shift
        // even though ioStateV is overwritten in place.
        workVec.assign(ioStateV.get().clone());
        // With a zero prediction error every theta term would be zero, so this branch skips them
        // and iThetaOverDelta is not read.
        if (iEpsPredict != 0.0) {
            if (iThetaOverDelta.length < maxDegree) {
            }
            for (i = 0; i < maxDegree - 1; i++) {
                ioStateV.get()[i] = workVec.get()[i + 1] + iThetaOverDelta[i] * iEpsPredict;
            }
            ioStateV.get()[maxDegree - 1] = iThetaOverDelta[maxDegree - 1] * iEpsPredict;
        } else {
            for (i = 0; i < maxDegree - 1; i++) {
                ioStateV.get()[i] = workVec.get()[i + 1];
            }
            ioStateV.get()[maxDegree - 1] = 0.0;
        }

        for (j = maxDegree - np; j < maxDegree; j++) {
            ioStateV.get()[maxDegree - 1] += iPhi[maxDegree - j - 1] * workVec.get()[j];
        }
    }

    /**
     * Writes the upper triangle of F·iOmega·F' into oFOmegafTrans. For nR = 2 and phi = [a]:
     * out(0,0) = Omega(1,1), out(0,1) = a·Omega(1,1), out(1,1) = a²·Omega(1,1). workVec must hold
     * at least nR values and ends up holding iOmega times the reversed phi vector. A null iPhi
     * gives nP = 0, which leaves the last column and the corner at 0.
     */
    public static void FOmegaFTrans(DSymMat iOmega, double[] iPhi, DSymMat oFOmegafTrans, VADouble workVec) {
        int i, j;

        int nP = iPhi == null ? 0 : iPhi.length;
        int nR = iOmega.NRows();

        // The shift part of F moves the lower-right block of Omega up and left by one place.
        for (i = 0; i < nR - 1; i++) {
            for (j = i; j < nR - 1; j++) {
                oFOmegafTrans.set(i, j, iOmega.get(i + 1, j + 1));
            }
        }

        // workVec[i] is row i of iOmega dotted with the phi row of F. Entries 1..nR−1 form the
        // last column, and the whole vector is reused below for the corner element.
        for (i = 0; i < nR; i++) {
            workVec.get()[i] = 0.0;

            for (j = nR - nP; j < nR; j++) {
                workVec.get()[i] += iPhi[nR - j - 1] * iOmega.get(i, j);
            }

            if (i > 0) {
                oFOmegafTrans.set(i - 1, nR - 1, workVec.get()[i]);
            }
        }

        double lastElmt = 0.0;

        for (j = nR - nP; j < nR; j++) {
            lastElmt += iPhi[nR - j - 1] * workVec.get()[j];
        }

        oFOmegafTrans.set(nR - 1, nR - 1, lastElmt);
    }

    /**
     * Expands (1 − Σ iPhi[j−1]·B^j) / (1 + Σ iTheta[k−1]·B^k) into arrayLength + 1 weights, using
     * the recursion weights[j] = −(iPhi[j−1] + Σ iTheta[k]·weights[j−k−1]). Example: iPhi = [0.5],
     * iTheta = [0.3] and arrayLength 2 give [1, −0.8, 0.24]. Null arrays count as empty.
     */
    public static void PiWeights(double[] iPhi, double[] iTheta, VADouble oPIWeights, int arrayLength) {
    
        int np, nq, nm;

        np = iPhi == null ? 0 : iPhi.length;
        nq = iTheta == null ? 0 : iTheta.length;
        // nm is the first degree with no phi term at which every theta lag has an earlier weight,
        // so from nm onward the shorter loop below gives the same result.
        nm = nq > np ? nq : np + 1;

        int j, k;

        oPIWeights.resize(arrayLength + 1);

        double [] weights = oPIWeights.get();

        weights[0] = 1.0;

        for (j = 1; j <= arrayLength; j++) {
            if (j < nm) {
                double tmp = j <= np ? iPhi[j - 1] : 0.0;

                for (k = 0; k < nq && k < j; k++) {
                    tmp += iTheta[k] * weights[j - k - 1];
                }

                weights[j] = -tmp;
            } else {
                double tmp = 0.0;

                for (k = 0; k < nq; k++) {
                    tmp += iTheta[k] * weights[j - k - 1];
                }

                weights[j] = -tmp;
            }
        }
    }

    /**
     * Negates the input numerator before passing it to PiWeights, so in coefficient terms the
     * weights expand (1 + Σ Num·B^j) over (1 + Σ Den·B^k). Den is whichever denominator has
     * positive degree. When both denominators have degree 0, the result is the numerator series
     * padded with zeros.
     */
    public static void PolyRatioWeights(AMPolyLag NumOfInput, AMPolyLag DenoOfInput, AMPolyLag DenoOfOutput, VADouble oWeights, int arrayLength)
    {
        if (DenoOfOutput.MaxPower() == 0 && DenoOfInput.MaxPower() != 0) {
            PiWeights(ArrayNegotive(NumOfInput.GetCoeffs()), DenoOfInput.GetCoeffs(), oWeights, arrayLength);
        } else if (DenoOfInput.MaxPower() == 0 && DenoOfOutput.MaxPower() != 0) {
            PiWeights(ArrayNegotive(NumOfInput.GetCoeffs()), DenoOfOutput.GetCoeffs(), oWeights, arrayLength);
        } else if (DenoOfInput.MaxPower() != 0 && DenoOfOutput.MaxPower() != 0) {
            // When both denominators have positive degree, one AMPolyLag is built from both sets
            // of powers and coefficients, and its coefficients serve as the single denominator.
            AMPolyLag multPoly = new AMPolyLag(new AMPowers(DenoOfInput.MaxPower()), new AMPowers(DenoOfOutput.MaxPower()), 1);
            multPoly.SetCoeffs(DenoOfInput.GetCoeffs(), DenoOfOutput.GetCoeffs());
            PiWeights(ArrayNegotive(NumOfInput.GetCoeffs()), multPoly.GetCoeffs(), oWeights, arrayLength);
        } else {
            PiWeights(ArrayNegotive(NumOfInput.GetCoeffs()), new double[0], oWeights, arrayLength);
        }
    }

    /**
     * Returns an element-wise negated copy; a null input yields an empty array.
     */
    private static double[] ArrayNegotive(double[] in) {
        int len;

        len = in == null ? 0 : in.length;

        int i;
        double[] res = new double[len];
    
        for (i = 0; i < len; i++) {
            res[i] = -in[i];
        }
    
        return res;
    }

    /**
     * Computes the combined outlier effect over the span from iESpan.Begin() to End() +
     * LeadTime(). Non-innovational effects are summed into work, then copied or differenced into
     * outOutlierEffects. Innovational effects are then added directly to the output through
     * polynomial-ratio weights. Outlier start indices are offset by offsetT from series indices,
     * so series index t corresponds to start index t + offsetT. The first loop stops at the first
     * innovational or variance spec, so the specs are handled in list order.
     */
    public static void DetOutlierEffects(
            TSOutlierSpecList iOutlierSpecs,
            AMDiffNDelay iEYDiff,
            AMPolyLag iPhi,
            AMPolyLag iTheta,
            int iSeasonLength,
            TSSpan iESpan,
            boolean unDifferenced,
            int offsetT,
            TSDataSeries outOutlierEffects,
            TSDataSeries work) {
    
        int begin = iESpan.Begin();
        int end = iESpan.End() + iESpan.LeadTime();
        if (outOutlierEffects.HasSpan(new TSSpan(begin, end - begin)) && !work.HasSpan(new TSSpan(begin, end - begin))) {
        }
    
        // The output is zeroed first, so with no deterministic specs the span comes back all zero.
        outOutlierEffects.SetSubseries(new TSSpan(begin, end - begin), 0.0);
    
        int det_count = iOutlierSpecs.GetDetOutlierSpecCount();
        if (det_count > 0) {
            work.SetSubseries(new TSSpan(begin, end - begin), 0.0);

            // Window bounds in outlier-index coordinates, for comparison with GetStartIndex().
            int tbegin = begin + offsetT;
            int tend = end + offsetT;
    
            int first_IO_ix = -1;
    
            int ix = 0;
    
            for (ix = 0; ix < det_count; ix++) {
                TSOutlierSpec outlier_i = iOutlierSpecs.GetOutlierSpec(ix);
    
                BFSharedConst.OutlierType ot_i = outlier_i.GetType();
                if (ot_i.equals(BFSharedConst.OutlierType.kOUndefined)) {
                }
    
                // The first innovational index is where the second pass begins. A variance spec
                // also ends this pass but leaves first_IO_ix at −1, so no innovational pass runs.
                if (ot_i.equals(BFSharedConst.OutlierType.kOInnovational) || ot_i.equals(BFSharedConst.OutlierType.kOVariance)) {
                    if (ot_i.equals(BFSharedConst.OutlierType.kOInnovational)) {
                        first_IO_ix = ix;
                    } else if (ot_i.equals(BFSharedConst.OutlierType.kOVariance)) {
                    }
    
                    break;
                }
    
                double omega_i = iOutlierSpecs.GetOutlierParmValue(ix, 0);
                if (MissingValue.isMissing(omega_i)) {
                }
    
                final int os_i = outlier_i.GetStartIndex();
                int t_begin;
    
                switch (ot_i) {
                // A single spike, added only when its start falls inside the window.
                case kOAdditive:
                    if (tbegin <= os_i && os_i < tend) {
                        work.get()[os_i - offsetT] += omega_i;
                    }
    
                    break;
    
                // A step that lasts to the end of the span. A start before the window is clipped
                // to begin, and a start at or after tend leaves the loop empty.
                case kOLevel:
                    t_begin = os_i < tbegin ? begin : os_i - offsetT;
    
                    for (int i = t_begin; i < end; i++) {
                        work.get()[i] += omega_i;
                    }
    
                    break;
    
                // Geometric decay, omega·delta^(t − start). With delta 0.7 and a start two steps
                // before the window, the window begins at omega·0.49.
                case kOTransient:
                    if (os_i < tend) {
                        double delta_i = iOutlierSpecs.GetOutlierParmValue(ix, 1);
                        if (MissingValue.isMissing(delta_i)) {
                        }
    
                        double powval = 1.0;
    
                        if (os_i < tbegin) {
                            powval = Math.pow(delta_i, tbegin - os_i);
                            t_begin = begin;
                        } else {
                            t_begin = os_i - offsetT;
                        }
    
                        for (int i = t_begin; i < end; i++) {
                            work.get()[i] += omega_i * powval;
                            powval *= delta_i;
                        }
                    }
    
                    break;
    
                case kOSeasonalAdditive:
                    // Finds the first same-season slot at or after the window start. With season
                    // 12 and a start 5 steps before tbegin, t_begin = begin + (12 − 5) % 12 =
                    // begin + 7, which is one full season after the start.
                    t_begin = os_i < tbegin ? begin + (iSeasonLength - (tbegin - os_i) % iSeasonLength) % iSeasonLength : os_i - offsetT;
    
                    for (int i = t_begin; i < end; i += iSeasonLength) {
                        work.get()[i] += omega_i;
                    }
    
                    break;
    
                // A ramp, omega·(t − start + 1); a start three steps before tbegin enters the
                // window at 4·omega.
                case kOTrend:
                    if (os_i < tend) {
                        double trend_i = 1.0;
    
                        if (os_i < tbegin) {
                            trend_i = tbegin - os_i + 1;
                            t_begin = begin;
                        } else {
                            t_begin = os_i - offsetT;
                        }
    
                        for (int i = t_begin; i < end; i++) {
                            work.get()[i] += omega_i * trend_i;
                            trend_i += 1;
                        }
                    }
    
                    break;
    
                default:
                    break;
                }
            }

            int diffOrder = iEYDiff.MaxDegree();
    
            // For undifferenced output, or a differencing polynomial of degree 0, the summed
            // effects are kept unchanged.
            if (unDifferenced || diffOrder == 0) {
                outOutlierEffects.CopySubseries(work, new TSSpan(begin, end - begin));
            }
            else {
                iEYDiff.Difference(work, outOutlierEffects, new TSSpan(begin, end - begin));
            }
    
            // Innovational pass: the negated theta acts as the numerator and phi as the
            // denominator of the weight expansion.
            if (first_IO_ix >= 0) {
                double[] phi = iPhi.GetCoeffs();
                double[] theta = ArrayNegotive(iTheta.GetCoeffs());
    
                VADouble psiWeights = new VADouble();
    
                boolean bPiWin_used = false;
    
                for (ix = first_IO_ix; ix < det_count; ix++) {
                    TSOutlierSpec outlier_i = iOutlierSpecs.GetOutlierSpec(ix);
    
                    BFSharedConst.OutlierType ot_i = outlier_i.GetType();
                    if (ot_i.equals(BFSharedConst.OutlierType.kOUndefined)) {
                    }
    
                    final int os_i = outlier_i.GetStartIndex();
    
                    // The innovational specs are read contiguously from first_IO_ix; the pass ends
                    // at any other type or at a start at or beyond tend.
                    if (!ot_i.equals(BFSharedConst.OutlierType.kOInnovational) || os_i >= tend) {
                        break;
                    }
    
                    // If the first innovational outlier starts inside the window, its weights are
                    // computed once for tend − start lags. Later innovational outliers reuse them,
                    // each indexed from its own start. For undifferenced output, PolyRatioWeights
                    // adds the differencing polynomial as a second denominator.
                    if (ix == first_IO_ix && os_i >= tbegin) {
                        bPiWin_used = true;

                        int psi_count = tend - os_i;
    
                        if (unDifferenced && diffOrder > 0) {
                            PolyRatioWeights(iTheta, iPhi, iEYDiff.GetDiffPoly(), psiWeights, psi_count - 1);
                        }
                        else {
                            PiWeights(theta, phi, psiWeights, psi_count - 1);
                        }
                    }

                    double omega_i = iOutlierSpecs.GetOutlierParmValue(ix, 0);
                    if (MissingValue.isMissing(omega_i)) {
                    }
    
                    if (bPiWin_used) {
                        final int t_begin = os_i - offsetT;
    
                        for (int i = t_begin; i < end; i++) {
                            // Missing output entries are left unchanged.
                            if (!outOutlierEffects.IsMissing(i)) {
                                outOutlierEffects.get()[i] += omega_i * psiWeights.get()[i - t_begin];
                            }
                        }
                    } else {
                        // An outlier that began before the window needs only the weights from
                        // degree tbegin − start onward, and PiWindow produces these without
                        // keeping the earlier ones. A start 4 steps before tbegin gives the first
                        // window entry the degree-4 weight.
                        final int startDegree = os_i < tbegin ? tbegin - os_i : 0;
                        final int t_start = os_i < tbegin ? begin : os_i - offsetT;
                        int numTerms = end - t_start;
    
                        double[] pDenomCoeffs = null;
    
    
                        AMPolyLag denomPoly = new AMPolyLag();
    
                        // For undifferenced output, the denominator is an AMPolyLag built from phi
                        // and the differencing polynomial, as in PolyRatioWeights.
                        if (unDifferenced && diffOrder > 0) {
                            AMPolyLag diffPoly = iEYDiff.GetDiffPoly();
                            denomPoly.Reset(new AMPowers(iPhi.MaxPower()), new AMPowers(diffPoly.MaxPower()), 0);
                            denomPoly.SetCoeffs(iPhi.GetCoeffs(), diffPoly.GetCoeffs());
                            pDenomCoeffs = denomPoly.GetCoeffs();
                        }
                        else {
                            pDenomCoeffs = phi;
                        }
    
                        PiWindow(theta, pDenomCoeffs, startDegree, numTerms, psiWeights);
    
                        for (int i = t_start; i < end; i++) {
                            if (!outOutlierEffects.IsMissing(i)) {
                                outOutlierEffects.get()[i] += omega_i * psiWeights.get()[i - t_start];
                            }
                        }
                    }
                }
    
            }
    
        }
    }

    /**
     * Runs the PiWeights recursion, with the first array in the numerator role and the second as
     * the recursion coefficients. It keeps only degrees startDegree through startDegree + numTerms
     * − 1, returned in piWin[0..numTerms−1]. A circular buffer of size max(numTerms, 1 + min(nq,
     * maxDegree)) holds just the earlier weights each step reads. Returns the buffer size, or 0
     * with piWin untouched when numTerms is not positive.
     */
    private static int PiWindow(double[] phi,
            double[] theta,
            int startDegree,
            int numTerms,
            VADouble piWin) {

        int winSize = 0;

        if (numTerms > 0) {
            int np, nq;

            np = phi == null ? 0 : phi.length;
            nq = theta == null ? 0 : theta.length;

            int j, k;
            int jCirc = 0;

            int maxDegree = startDegree + numTerms - 1;
            winSize = 1 + (nq > maxDegree ? maxDegree : nq);
            if (winSize < numTerms) {
                winSize = numTerms;
            }

            piWin.resize(winSize);
            piWin.get()[0] = 1.0;

            int maxLag = 0;

            for (j = 1; j <= maxDegree; j++) {
                double tmp = j <= np ? phi[j - 1] : 0.0;
    
                // maxLag grows by one per degree up to nq, so early degrees read only weights
                // already computed, as the k < j bound does in PiWeights.
                if (maxLag < nq) {
                    maxLag++;
                }
    
                // Degree j lives in slot j % winSize; stepping jCircLag down with wrap-around
                // reaches degrees j−1, j−2 and so on in turn.
                jCirc = j % winSize;
                int jCircLag = jCirc;
    
                for (k = 0; k < maxLag; k++) {
                    if (jCircLag == 0) {
                        jCircLag = winSize;
                    }
                    --jCircLag;
    
                    tmp += theta[k] * piWin.get()[jCircLag];
                }
    
                piWin.get()[jCirc] = -tmp;
            }

            // Rotates the buffer so the newest degree lands at index numTerms − 1. Example: nq 2,
            // startDegree 10 and numTerms 3 give winSize 3, with degrees 10, 11 and 12 in slots 1,
            // 2 and 0. A shiftCount of 0 − 2 = −2 moves them to slots 0, 1 and 2.
            int shiftCount = jCirc - (numTerms - 1);

            if (shiftCount != 0) {
                piWin.cshift(shiftCount);
            }
        }
    
        return winSize;
    }
}
