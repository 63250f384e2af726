/*
 * Provides helpers for fitting parametric lifetime distributions. cacheRecords turns
 * per-time-point censoring counts into four-column records (left time, right time, frequency,
 * status code) in a lifetime data store. The status codes 0 to 3 used there are the same codes
 * that statusToInt, intToStatus and doubleToStatus convert to and from StatusType. mergeGroups and
 * mergeDoubleMap combine two partial tallies of one group by summing counts at matching time
 * points or keys. The remaining static methods prepare optimizer settings, move parameters between
 * scales, and turn fitted values into confidence intervals, a likelihood-ratio test and AIC/BIC.
 * The only instance state is theStore, which cacheRecords creates lazily and then keeps appending
 * to.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchMethod;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.PDFDistributionType;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;

public class PDFUtils {

    /**
     * Created on the first cacheRecords call and reused afterwards, so repeated calls add to the
     * same store until setTheStore replaces it.
     */
    private LTDataStoreImpl theStore;

    public PDFUtils() {
    }

    /**
     * Each non-null count array is read in parallel with timePoints, so timePoints must be at
     * least as long as each of them. Entry i is the count observed at timePoints[i], and each
     * positive entry becomes one record. Example: unCensored {0, 3} with timePoints {5, 8} adds
     * the single record {8, 8, 3, 1}. Status codes are 1 for uncensored, 2 for left, 0 for right
     * and 3 for interval censoring.
     */
    public LTDataStoreImpl cacheRecords(double[] unCensored, double[] leftCensored, double[] rightCensored, Map<DDPair, Double> intervalCensored,
                                        double[] timePoints) {

        //assume only one dependent variable, only one group
        if (theStore == null) {
            // Four columns match the record layout built in processRecord.
            theStore = new LTDataStoreImpl(4);
        }

        if (unCensored != null) {
            for (int i = 0; i < unCensored.length; i++) {
                if (unCensored[i] > 0) {  //it records frequence count for each time point
                    processRecord(theStore, unCensored[i], timePoints[i], timePoints[i], 1);
                }
            }
        }
        if (leftCensored != null) {
            for (int i = 0; i < leftCensored.length; i++) {
                // Left-censored records use 0 as their left time, so the interval runs from the
                // start up to the time point.
                if (leftCensored[i] > 0) {  //it records frequence count for each time point
                    //assume it always starts from the beginning
                    processRecord(theStore, leftCensored[i], 0, timePoints[i], 2);
                }
            }
        }
        if (rightCensored != null) {
            for (int i = 0; i < rightCensored.length; i++) {
                // Right-censored records use Double.MAX_VALUE as the right time, leaving the
                // interval open on the upper side.
                if (rightCensored[i] > 0) {  //it records frequence count for each time point
                    //assume it always stops at a very far point 
                    processRecord(theStore, rightCensored[i], timePoints[i], Double.MAX_VALUE, 0);
                }
            }
        }
        if (intervalCensored != null) {
            for (Map.Entry<DDPair, Double> entry : intervalCensored.entrySet()) {
                // Unlike the array loops, this has no positive check of its own, but processRecord
                // still drops non-positive counts. The pair's first value is the left bound and
                // its second value is the right bound.
                processRecord(theStore, entry.getValue(), entry.getKey().first, entry.getKey().second, 3);
            }
        }
        return theStore;
    }

    /**
     * Writes into the store that is passed in, not the field. Counts of zero or less are skipped,
     * so they never reach the store.
     */
    void processRecord(LTDataStoreImpl theStore, double freqCount, double leftTime, double rightTime, int status) {
        if (freqCount > 0) {  //it records frequence count for each time point
            double[] record = new double[4];
            record[0] = leftTime;
            record[1] = rightTime;
            record[2] = freqCount;
            record[3] = status;
            theStore.addRecord(record);
        }
    }

    public LTDataStoreImpl getTheStore() {
        return theStore;
    }

    public void setTheStore(LTDataStoreImpl theStore) {
        this.theStore = theStore;
    }

    /**
     * @param status StatusType
     * @return int status index
     */
    public static int statusToInt(StatusType status) {
        int result = 0;
        // RightCensored and every other status not listed, including None, give 0. As a result,
        // None comes back from intToStatus(0) as RightCensored.
        switch (status) {
            case Failure:
                result = 1;
                break;
            case LeftCensored:
                result = 2;
                break;
            case IntervalCensored:
                result = 3;
                break;
        }
        return result;
    }

    /**
     * @param status int status index
     * @return StatusType status type
     */
    public static StatusType intToStatus(int status) {
        // Codes outside 0 to 3 leave the result as None.
        StatusType result = StatusType.None;
        switch (status) {
            case 0:
                result = StatusType.RightCensored;
                break;
            case 1:
                result = StatusType.Failure;
                break;
            case 2:
                result = StatusType.LeftCensored;
                break;
            case 3:
                result = StatusType.IntervalCensored;
                break;
        }
        return result;
    }

    public static StatusType doubleToStatus(double status) {
        StatusType result = StatusType.None;

        // Status is stored as a double in the records. The cast truncates toward zero, so 2.9
        // reads as 2 (LeftCensored) and -0.5 reads as 0 (RightCensored).
        switch ((int) status) {
            case 0:
                result = StatusType.RightCensored;
                break;
            case 1:
                result = StatusType.Failure;
                break;
            case 2:
                result = StatusType.LeftCensored;
                break;
            case 3:
                result = StatusType.IntervalCensored;
                break;
        }
        return result;
    }


    /**
     * Builds comma-separated name:value pairs, for example "A:1,B:x" for two grouping variables.
     * An empty string is returned when varList or group is null, when groupIndex is null or empty,
     * or when groupIndex and group differ in length.
     */
    public static String group2String(VarList varList, int[] groupIndex, List<DataVal> group) {
        String result = "";
        if (varList != null) {
            if (groupIndex != null && groupIndex.length > 0) {
                if (group != null) {
                    if (groupIndex.length == group.size()) {
                        StringBuffer strBuf = new StringBuffer();
                        for (int i = 0; i < groupIndex.length; i++) {
                            String name = varList.getVar(groupIndex[i]).getName();
                            strBuf.append(name);
                            strBuf.append(":");
                            DataVal val = group.get(i);
                            strBuf.append(val.toString());
                            if (i != (groupIndex.length - 1))
                                strBuf.append(",");
                        }

                        result = strBuf.toString();
                    }
                }
            }
        }
        return result;
    }

    /**
     * merge the results from first map to those from second map with same group information
     *
     * @param first  PDFMapResult
     * @param second PDFMapResult
     */
    public static PDFMapResult mergeGroups(PDFMapResult first, PDFMapResult second) {
        PDFMapResult result = null;

        // Works like the merge step of a merge sort, so each input's time points must already be
        // ascending and its count arrays must match its time points in length. Equal times are
        // combined into one entry. Example: first {1, 3} with uncensored {2, 1} and second {3, 4}
        // with {5, 1} give times {1, 3, 4} and counts {2, 6, 1}. If either input is null, the
        // result is null.
        if (first != null && second != null) {
            double[] fTp = first.getTimePoints();
            double[] sTp = second.getTimePoints();
            // Buffers are sized for the case with no shared times and are trimmed to rLen after
            // the merge.
            double[] rTp = new double[fTp.length + sTp.length];
            double[] fLC = first.getLeftCensored();
            double[] sLC = second.getLeftCensored();
            double[] rLC = new double[fLC.length + sLC.length];
            double[] fRC = first.getRightCensored();
            double[] sRC = second.getRightCensored();
            double[] rRC = new double[fRC.length + sRC.length];
            double[] fUC = first.getUncensored();
            double[] sUC = second.getUncensored();
            double[] rUC = new double[fUC.length + sUC.length];

            int fLen = 0;
            int sLen = 0;
            int rLen = 0;

            while (fLen < fTp.length && sLen < sTp.length) {
                if (fTp[fLen] < sTp[sLen]) {
                    rTp[rLen] = fTp[fLen];
                    rLC[rLen] = fLC[fLen];
                    rRC[rLen] = fRC[fLen];
                    rUC[rLen] = fUC[fLen];
                    fLen++;
                    rLen++;
                } else if (fTp[fLen] == sTp[sLen]) {
                    rTp[rLen] = sTp[sLen];
                    rLC[rLen] = sLC[sLen] + fLC[fLen];
                    rRC[rLen] = sRC[sLen] + fRC[fLen];
                    rUC[rLen] = sUC[sLen] + fUC[fLen];
                    fLen++;
                    sLen++;
                    rLen++;
                } else {
                    rTp[rLen] = sTp[sLen];
                    rTp[rLen] = sTp[sLen];
                    rLC[rLen] = sLC[sLen];
                    rRC[rLen] = sRC[sLen];
                    rUC[rLen] = sUC[sLen];
                    rLen++;
                    sLen++;
                }
            }

            // When the loop ends, at most one input has entries left. Its tail is already sorted,
            // so it is copied as one block.
            if (fLen == fTp.length && sLen != sTp.length) {
                System.arraycopy(sTp, sLen, rTp, rLen, sTp.length - sLen);
                System.arraycopy(sLC, sLen, rLC, rLen, sTp.length - sLen);
                System.arraycopy(sRC, sLen, rRC, rLen, sTp.length - sLen);
                System.arraycopy(sUC, sLen, rUC, rLen, sTp.length - sLen);
                rLen += sTp.length - sLen;
            } else if (sLen == sTp.length && fLen != fTp.length) {
                System.arraycopy(fTp, fLen, rTp, rLen, fTp.length - fLen);
                System.arraycopy(fLC, fLen, rLC, rLen, fTp.length - fLen);
                System.arraycopy(fRC, fLen, rRC, rLen, fTp.length - fLen);
                System.arraycopy(fUC, fLen, rUC, rLen, fTp.length - fLen);
                rLen += fTp.length - fLen;
            }

            // rLen is smaller than the combined input length by the number of shared time points.
            double[] finalTp = new double[rLen];
            double[] finalLC = new double[rLen];
            double[] finalRC = new double[rLen];
            double[] finalUC = new double[rLen];

            System.arraycopy(rTp, 0, finalTp, 0, rLen);
            System.arraycopy(rLC, 0, finalLC, 0, rLen);
            System.arraycopy(rRC, 0, finalRC, 0, rLen);
            System.arraycopy(rUC, 0, finalUC, 0, rLen);

            result = new PDFMapResult();
            result.setTimePoints(finalTp);
            result.setLeftCensored(finalLC);
            result.setRightCensored(finalRC);
            result.setUncensored(finalUC);

            // Interval and truncation maps are merged key by key with values summed. The merged
            // map is null only when both inputs are null.
            result.setIntervalCensored(mergeDoubleMap(first.getIntervalCensored(), second.getIntervalCensored()));
            result.setTruncationTimes(mergeDoubleMap(first.getTruncationTimes(), second.getTruncationTimes()));

            // Scalar tallies are summed.
            result.setConflicted(first.getConflicted() + second.getConflicted());
            result.setExcludedW(first.getExcludedW() + second.getExcludedW());
            result.setExcludedUW(first.getExcludedUW() + second.getExcludedUW());
            result.setTotalWeight(first.getTotalWeight() + second.getTotalWeight());
            result.setTotalUnWeight(first.getTotalUnWeight() + second.getTotalUnWeight());

            result.setUnwCensored(first.getUnwCensored() + second.getUnwCensored());
            result.setUnwUncensored(first.getUnwUncensored() + second.getUnwUncensored());
            result.setUnwUncensored(first.getUnwUncensored() + second.getUnwUncensored());
            result.setUnwIntervalcensored(first.getUnwIntervalcensored() + second.getUnwIntervalcensored());
            result.setUnwLeftcensored(first.getUnwLeftcensored() + second.getUnwLeftcensored());
            result.setUnwRightcensored(first.getUnwRightcensored() + second.getUnwRightcensored());
        }
        return result;
    }

    /**
     * merge keys of first map to second map if two maps contains same keys, the values of
     * two maps with same key will be accumulated
     *
     * @param first  first Double map
     * @param second second Double map
     */
    public static <K> Map<K, Double> mergeDoubleMap(Map<K, Double> first, Map<K, Double> second) {
        // Always returns a new HashMap and only reads the inputs. Values under a key found in both
        // maps are added, so {a:1, b:2} and {b:3, c:4} give {a:1, b:5, c:4}.
        if (first == null && second == null) {
            return null;
        }

        Map<K, Double> result = new HashMap<>();
        if (first != null) {
            result.putAll(first);
            if (second != null) {
                for (Map.Entry<K, Double> entry : second.entrySet()) {
                    Double value1 = result.get(entry.getKey());
                    if (value1 != null) {
                        Double newValue = new Double(value1 + entry.getValue());
                        result.put(entry.getKey(), newValue);
                    } else {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        } else {
            // Reached only when first is null and second is not, so the result is a copy of
            // second.
            result.putAll(second);
        }
        return result;
    }

    /**
     * Squares, in place, the lower and upper bounds stored at startIndex and startIndex+1 while
     * keeping lower at or below upper. Examples: (-3, -1) becomes (1, 9); (-2, 3) becomes (0, 9);
     * (-4, 1) becomes (0, 16); (1, 2) becomes (1, 4).
     */
    public static void squareCI(double[] ciParams, int startIndex) {
        if (ciParams[startIndex] < 0 && ciParams[startIndex + 1] < 0) {
            // both values negative, squaring reverses their order
            double tmp = ciParams[startIndex] * ciParams[startIndex];
            ciParams[startIndex] = ciParams[startIndex + 1] * ciParams[startIndex + 1];
            ciParams[startIndex + 1] = tmp;
        } else if (ciParams[startIndex] < 0 && ciParams[startIndex + 1] >= 0) {
            // two values are on two sides of 0, symmetric are considered
            double tmp1 = ciParams[startIndex] * ciParams[startIndex];
            ciParams[startIndex + 1] = ciParams[startIndex + 1] * ciParams[startIndex + 1];
            if (tmp1 > ciParams[startIndex + 1])
                ciParams[startIndex + 1] = tmp1;
            // A range that crosses zero contains zero, so the smallest square is 0.
            ciParams[startIndex] = 0;
        } else {
            // no need to do symmetric adjustment
            for (int i = startIndex; i < startIndex + 2; i++) {
                ciParams[i] *= ciParams[i];
            }
        }
    }

    /**
     * Builds Wald intervals of estimate ± z·sqrt(inverse-Hessian diagonal), where z is the
     * standard normal quantile at 0.5 + confLevel/2. For example, a confLevel of 0.95 gives the
     * 0.975 quantile, about 1.96. Nothing is set when the first diagonal element is not positive,
     * or, for two parameters, when the second one is not.
     */
    public static void computeCI(PDFGroupResult result, DistributionType dist, double[] res, DenseSymMatrix invHess, double confLevel) {

        double d11 = invHess.getElem(0, 0);
        if (d11 <= 0) {
            return;
        }

        double prob = 0.5 + confLevel * 0.5;
        double percentile = DistributionFunctions.idfNorm(prob, 0.0, 1.0);

        if (invHess.getNRows() == 2) {
            double d22 = invHess.getElem(1, 1);
            if (d22 > 0) {

                double stdErrOmega = Math.sqrt(d11);
                double halfIntOmega = stdErrOmega * percentile;
                double[] ciParams = new double[4];

                ciParams[0] = res[0] - halfIntOmega;
                ciParams[1] = res[0] + halfIntOmega;
                double stdErrTau = Math.sqrt(d22);
                double halfIntTau = stdErrTau * percentile;
                ciParams[2] = res[1] - halfIntTau;
                ciParams[3] = res[1] + halfIntTau;

                // The first pair is squared only for WEIBULL. The second pair is squared for every
                // two-parameter distribution.
                if (dist == DistributionType.WEIBULL)
                    PDFUtils.squareCI(ciParams, 0);
                PDFUtils.squareCI(ciParams, 2);

                result.setCIparams(ciParams);

                // For LOGLOGISTIC, the first pair is exponentiated. The already-squared second
                // pair is replaced by reciprocals with the bounds swapped, so (0.25, 4) becomes
                // (0.25, 4) and (1, 2) becomes (0.5, 1). This mirrors backTransformParams, which
                // applies exp and 1/(x*x). A squared lower bound of 0 gives an infinite upper
                // bound.
                if (dist == DistributionType.LOGLOGISTIC) {
                    ciParams[0] = Math.exp(ciParams[0]);
                    ciParams[1] = Math.exp(ciParams[1]);

                    double betaLower = 1.0 / ciParams[3];

                    ciParams[3] = 1.0 / ciParams[2];
                    ciParams[2] = betaLower;
                }
            }
        } else {
            // With a single parameter, one interval is built and its bounds are squared.
            double stdErrGamma = Math.sqrt(d11);
            double halfIntGamma = stdErrGamma * percentile;

            double[] ciParams = new double[2];
            ciParams[0] = res[0] - halfIntGamma;
            ciParams[1] = res[0] + halfIntGamma;
            PDFUtils.squareCI(ciParams, 0);

            result.setCIparams(ciParams);
        }
    }

    /**
     * Changes the given settings in place to L-BFGS minimization with a step-halving line search,
     * a parameter convergence criterion of 1e-4, at most 100 L-BFGS iterations and at most
     * maxNStepHalvings halvings.
     */
    public static void adjustOptimSettings(int maxNStepHalvings, OptimSettings optimSettings) {
        optimSettings.setAllSHValues(true);
        optimSettings.setMaxStephalvings(maxNStepHalvings);
        optimSettings.setOptimizationMethod(OptimSettings.OptimizationMethod.LBFGS);
        optimSettings.setMinimizeObjFun(true);
        optimSettings.setLineSearchMethod(LineSearchMethod.STEP_HALVING);
        optimSettings.setParamConverCrit(1.0E-4);
        optimSettings.setMaxIter4LBFGS(100);
    }

    public static boolean hasConverged(ConverCrit stopReason) {
        // Only these three stop reasons count as a success. Any other value, including null, gives
        // false.
        return stopReason == ConverCrit.ALL_CONVERGED || stopReason == ConverCrit.REDUNDANT_HESSIAN
                || stopReason == ConverCrit.MAX_LINESEARCHITERS;
    }

    /**
     * Changes params in place according to the distribution. Each value passed to Math.sqrt must
     * be non-negative, and each value passed to Math.log must be positive, or the result is NaN or
     * infinite. Types not listed are left unchanged.
     */
    public static void transformParams(double[] params, PDFDistributionType dist) {
        switch (dist) {
            case EXPONENTIAL:
                params[0] = Math.sqrt(params[0]);
                break;
            case WEIBULL:
                params[0] = Math.sqrt(params[0]);
                params[1] = Math.sqrt(params[1]);
                break;
            case LOGNORMAL:
                params[1] = Math.sqrt(params[1]);
                break;
            case LOGLOGISTIC:
                params[1] = Math.sqrt(params[1]);
                break;
            case GEN_GAMMA:
                //because the range of tau parameter is (0, +infinity), we will transform it to (-infinity, +infinity)
                //just like the 'true' param will be taken to exp()
                params[1] = Math.log(params[1]);
                // The offset of 0.1 is removed before the log. Example: 0.6 becomes log(0.5) ≈
                // -0.693. Values at or below 0.1 are clamped to log(1e-6), which
                // backTransformParams turns into 0.100001.
                if (params[2] > 0.1) {
                    params[2] = Math.log(params[2] - 0.1);
                } else {
                    params[2] = Math.log(1.0e-6);
                }
                break;
            case GEN_LOGISTIC:
                params[1] = Math.log(params[1]);
                //when beta <= 0, beta_param ->+/-Infinity, convergence cannot be reached 
                params[2] = Math.log(params[2]);
                break;
            default:
                break;
        }
    }

    /**
     * Changes params in place. For LOGLOGISTIC, the first parameter is exponentiated and the
     * second becomes 1/x², so 0.5 becomes 4.
     */
    public static void backTransformParams(double[] params, PDFDistributionType dist) {
        switch (dist) {
            case EXPONENTIAL:
                params[0] = params[0] * params[0];
                break;
            case WEIBULL:
                params[0] = params[0] * params[0];
                params[1] = params[1] * params[1];
                break;
            case LOGNORMAL:
                params[1] = params[1] * params[1];
                break;
            case LOGLOGISTIC:
                params[0] = Math.exp(params[0]);
                params[1] = 1 / (params[1] * params[1]);
                break;
            case GEN_GAMMA:
            case GEN_LOGISTIC:
                // GEN_GAMMA's third parameter comes back as exp(x) plus the 0.1 subtracted in
                // transformParams.
                params[1] = Math.exp(params[1]);
                params[2] = Math.exp(params[2]);
                if (dist == PDFDistributionType.GEN_GAMMA)
                    params[2] += 0.1;
                break;
            default:
                break;
        }
    }

    /**
     * The likelihood-ratio statistic 2·(generalizedLL − origLL) is compared with a chi-square
     * distribution with one degree of freedom. Example: -105 and -103 give a statistic of 4 and p
     * ≈ 0.0455. A negative statistic gives p = 1. When debugOutput is true, log must be non-null.
     */
    public static double computeGoodnessTest(double origLL, double generalizedLL, PDFGroupResult result, boolean debugOutput, Logger log) {
        double pValue = 0.0;
        double chiSquare = 2.0 * (generalizedLL - origLL);

        result.setGoodnessChiSquare(chiSquare);

        if (chiSquare >= 0.0)
            pValue = 1.0 - DistributionFunctions.cdfChi(chiSquare, 1.0);
        else
            pValue = 1.0;

        result.setGoodnessPValue(pValue);

        if (debugOutput) {
            System.out.print("\nGoodness ChiSquare=" + chiSquare + ", pValue=" + pValue);
            log.info("Goodness ChiSquare=" + chiSquare + ", pValue=" + pValue);
        }

        return pValue;
    }

    /**
     * Uses p = 1 parameter for EXPONENTIAL and 2 otherwise, and n equal to the total weight. AIC =
     * -2·ll + 2p and BIC = -2·ll + p·ln n. Example: ll = -50, p = 2 and n = 100 give AIC 104 and
     * BIC ≈ 109.21. A missing log-likelihood leaves both unset, and ll is returned either way.
     */
    public static double computeAICandBIC(PDFGroupResult result) {
        DistributionType dist = result.getDistribution();
        double ll = result.getLogLikelihood();

        if (!MissingValue.isMissing(ll)) {

            int p = 2;
            if (dist == DistributionType.EXPONENTIAL)
                p = 1;
            double n = result.getTotalW();
            double aic = -2 * (ll - p);
            result.setAic(aic);

            double bic = -2 * ll + p * Math.log(n);
            result.setBic(bic);
            System.out.print("\nLL= " + ll + ", AIC = " + aic + ", BIC = " + bic + "\n");
        }

        return ll;
    }

}
