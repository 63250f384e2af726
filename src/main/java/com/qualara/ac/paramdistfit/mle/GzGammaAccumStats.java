/*
 * Accumulates the weighted log-likelihood of a generalized gamma distribution, and its gradient,
 * over records laid out as [begin, end, frequency, status]. The parameters are mu, ln(sigma) and
 * ln(lambda-0.1). With accumStatsIndicator 3 it scores only the objective, at a row of
 * step-halving trial points whose derived scalars are precomputed once and swapped in per record.
 * With any other accepted indicator it accumulates both objective and gradient at estParams. The
 * CDF is a regularized incomplete gamma P(1/lambda^2, exp(w)/lambda^2), with numerical integration
 * as a fallback when it rounds to zero. The lambda derivative uses a sorted cache of partial
 * integrals, searched with binSearchClose and extended with insertToList.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.util.NumIntegration;
import com.qualara.ac.acmath.util.NumIntegrationInfBound;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GzGammaAccumStats extends BaseOptAccumStats implements ACSerializable, PDFTruncateUpdatable {
    private static final Logger log = LogManager.getLogger(GzGammaAccumStats.class);
    /**
     * lambda is rebuilt as exp(param)+0.1, so it always exceeds 0.1 and 1/lambda^2 stays below
     * 100. The gradient for ln(lambda-0.1) is the lambda derivative times (lambda - 0.1).
     */
    public static final double LAMBDA_LOWER_BOUND = 0.1;

    // [mu], [ln(sigma)], [ln(lambda-0.1)]
    private ArrayList<double[]> estParamsArray = null;
    
    /**
     * integrandIDIG drives the lambda-derivative integral in computepLambda, and integrandIG
     * drives the CDF fallbacks. Both take lambda through setParams before use.
     */
    private GeneralizedGammaDerivFun integrandIDIG = null;
    private GeneralizedGammaDerivFun integrandIG = null;
    /**
     * numIntegFinite is shared by both integrands, so every caller sets its function right before
     * estimating.
     */
    private NumIntegration numIntegFinite = null;
    private NumIntegrationInfBound numIntegInfinite = null;
    /**
     * Built in setPrecomputed only when lambda >= 1. It covers the integral on [0, splPoint].
     */
    private IncompleteDigamma iDigamma = null;
    /**
     * Split point between the precomputed incomplete digamma table and plain numerical integration
     * in computepLambda. setPrecomputed resets it to 0.1.
     */
    private double splPoint = 0.1;

    /**
     * Counts every update call, including those with non-positive weight. It is not merged or
     * serialized.
     */
    private int nRecords = 0;
    
    // truncated var existence
    private boolean hasTruncationVar = false;
    
    // precomputed parameters for the current estimate
    private double mu = Double.NaN; // mu
    /**
     * NaN means the scalars below are stale. Each update checks it and calls
     * setPrecomputed(estParams) before computing.
     */
    private double sigma = Double.NaN; // sigma
    private double lambda = Double.NaN; 
    /**
     * invL2 = 1/lambda^2 is the gamma shape k. gamInvL2 is lnGamma(k), and digamInvL2 is
     * digamma(k).
     */
    private double invL2 = Double.NaN;
    private double gamInvL2 = Double.NaN;
    private double digamInvL2 = Double.NaN;
    private double lambdaDivSigma = Double.NaN;
    private double invSigmaLambda = Double.NaN;
    /**
     * hLambda is d Gamma(k)/d lambda, filled by computehLambda from the values above.
     */
    private double hLambda = Double.NaN;
    
    // precomputed parameters for many steps halvings
    // used when accumStatsIndicator == 3
    private double mus[] = null;
    /**
     * Slot i holds the scalars for step-halving point i. copyPrecomputedToCurrent loads a slot
     * into the scalar fields.
     */
    private double sigmas[] = null;
    private double lambdas[] = null;
    private double invL2s[] = null;
    private double gamInvL2s[] = null;
    private double digamInvL2s[] = null;
    private double lambdaDivSigmas[] = null;
    private double invSigmaLambdas[] = null;
    private double hLambdas[] = null;
  
    // binary search 
    private List<Double> rightBounds = new ArrayList<Double>(100);
    /**
     * rightBounds holds ascending upper limits. integrals holds, at the same index, the
     * lambda-derivative integral up to that limit, so both lists must always be edited with the
     * same index and op.
     */
    private List<Double> integrals = new ArrayList<Double>(100);
    /**
     * Cache size cap. Once reached, insertToList overwrites a neighbour instead of growing the
     * list.
     */
    private int maxCache = 100;
    
    /**
     * Used before readObject, which rebuilds the integrators.
     */
    public GzGammaAccumStats() {
    }
    /**
     * Order of use: construct, then for indicator 3 call reset(3) or setParamsArray to build the
     * trial points, then feed records.
     */
    public GzGammaAccumStats(double[] estParams, int accumStatsIndicator, boolean hasTruncation) {
        super(3, accumStatsIndicator);
        log.info("EstParams: " + Arrays.toString(estParams));
        if (estParams.length != 3) {
            throw new ACException(ACMessages.INTERNAL_ERROR); 
        }
        // Only indicators 0, 3 and 4 are accepted. 0 and 4 take the same single-point path here.
        if (accumStatsIndicator != 0 &&
                accumStatsIndicator != 3 &&
                accumStatsIndicator != 4) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        super.setEstParams(estParams);
        hasTruncationVar = hasTruncation;
        
        // setup for numerical integration
        setupForNumIntegration();
        
        // precomputing
        if (accumStatsIndicator != 3) {
            // Indicator 3 skips this, since its scalars come from the trial points built later.
            setPrecomputed(estParams);
        }
    }
    /**
     * Tolerance 1e-4, at most 4 interval doublings from 40 initial subintervals, used for the
     * finite integrator and the finite part of the infinite-bound integrator.
     */
    private void setupForNumIntegration() {
        integrandIDIG = new GeneralizedGammaDerivFun();
        integrandIDIG.setFunType(GeneralizedGammaDerivFun.GzGammaFunType.IntegrandIDIG);
        integrandIG = new GeneralizedGammaDerivFun();
        integrandIG.setFunType(GeneralizedGammaDerivFun.GzGammaFunType.IntegrandIG);
        numIntegFinite = new NumIntegration();
        numIntegInfinite = new NumIntegrationInfBound();
        double converEps = 1.0e-4;
        int maxDoublings = 4;
        int initSubintervals = 40;
        numIntegFinite.setParams(converEps, maxDoublings, initSubintervals);
        numIntegInfinite.setFiniteParams(converEps,  maxDoublings, initSubintervals);
    }
    // [mu_old], [ln(sigma_old)], [ln(lambda_old - 0.1)]
    private ArrayList<double[]> generateEstParams(double coef) {
        // Fills estParamsArray with estParamsCur + coef*estParamsChg, halving coef for each of
        // nStepHalvings points, and precomputes each point's scalars.
        if (accumStatsIndicator != 3) {
            // Nothing need to be done
            return null;
        }
        // The point list and slot arrays are allocated once and reused on later resets.
        if (estParamsArray == null || estParamsArray.isEmpty()) {
            estParamsArray = new ArrayList<double[]>();
            // each entry: estParamsCur + coef*estParamsChg, coef halved per step
            for (int i=0; i<nStepHalvings; i++) {
                estParamsArray.add(new double[nEstParams]);
            }
        }
        if (mus == null) {
            allocatePrecomputed(nStepHalvings);
        }
        for (int i=0; i<nStepHalvings; i++) {
            double[] estParamsInSH = estParamsArray.get(i);
            MathFun.dCopy(estParamsCur, estParamsInSH);
            // daxpy adds coef times the change vector to the copied current point in place.
            MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1, estParamsInSH, 0, 1);
            
            // Precomputing for some step halvings
            setPrecomputed(estParamsInSH);
            
            // Only scalars are stored. The integral cache and iDigamma keep the last point's
            // state, which the objective-only paths never read.
            storePrecomputed(i);
            
            // With coef = 1 and three halvings the points are cur+chg, cur+0.5chg and cur+0.25chg.
            coef *= 0.5;
        }
        return estParamsArray;
    }
    @Override
    public void reset(int accumStatsIndicator) {
        // Setting sigma to NaN forces the next update to recompute scalars from estParams.
        super.reset(accumStatsIndicator);
        sigma = Double.NaN;
        if (accumStatsIndicator == 3) {    
            // Rebuilds the trial points from the base class's initStep.
            generateEstParams(initStep);
        }
        nRecords = 0;
    }
    /**
     * Replaces the step-halving points with the caller's list; its size becomes nStepHalvings. The
     * per-point precomputed arrays are rebuilt from it.
     */
    public void setParamsArray(ArrayList<double[]> estParamsArray) {
        // Resetting as indicator 3 puts the object into objective-only mode before the point count
        // is set.
        super.reset(3);
        int nPoints = estParamsArray.size();
        super.setNStepHalvings(nPoints);

        // The caller's list itself is kept and used by writeObject, so later edits to it are
        // visible here.
        this.estParamsArray = estParamsArray;
        allocatePrecomputed(nPoints);
        for (int i=0; i<nPoints; i++) {
            setPrecomputed(estParamsArray.get(i));
            storePrecomputed(i);
        }
        nRecords = 0;
    }
    /**
     * Re-allocates all nine slot arrays to length n. Their earlier contents are dropped.
     */
    private void allocatePrecomputed(int n) {
        mus = new double[n];
        sigmas = new double[n];
        lambdas = new double[n];
        invL2s = new double[n];
        gamInvL2s = new double[n];
        digamInvL2s = new double[n];
        lambdaDivSigmas = new double[n];
        invSigmaLambdas = new double[n];
        hLambdas = new double[n];
    }
    // Copies the scalars that setPrecomputed sets into slot i of the per-point arrays.
    private void storePrecomputed(int i) {
        mus[i] = mu;
        sigmas[i] = sigma;
        lambdas[i] = lambda;
        invL2s[i] = invL2;
        gamInvL2s[i] = gamInvL2;
        digamInvL2s[i] = digamInvL2;
        lambdaDivSigmas[i] = lambdaDivSigma;
        invSigmaLambdas[i] = invSigmaLambda;
        hLambdas[i] = hLambda;
    }
    //[L,R,freq,status]
    @Override
    public boolean update(double[] record, double weight) { 
        // Uses the weight argument as frequency. record[2] is ignored.
        nRecords++;
        if (weight > 0.0) {
            accumWeight += weight;
            // extract data
            double begTime = record[0];
            double endTime = record[1];
            double freq = weight;
            StatusType status = PDFUtils.doubleToStatus(record[3]);
            // Lazy precompute after reset or deserialization.
            if (MissingValue.isMissing(sigma)) {
                setPrecomputed(estParams);
            }
            // With truncation, record[1] is read as the truncation time, not as an end time.
            if (hasTruncationVar) {
                // with truncation variable
                updateTruncateStats(begTime, endTime, freq, status);
                
            } else {
                // without truncation variable
                switch (status) {
                case Failure:
                    updateForFailure(endTime, freq);
                    break;
                case LeftCensored:
                    updateForLeft(endTime, freq);
                    break;
                case RightCensored:
                    updateForRight(begTime, freq);
                    break;
                case IntervalCensored:
                    updateForInterval(begTime, endTime, freq);
                    break;
                default:
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
            }
            // Returns true when the record contributed, and false for weight <= 0.
            return true;
        }
        return false;
    }
    @Override
    // [L,R,freq,status]
    public boolean update(double[] record) {
        // Same dispatch as the weighted variant, but the frequency comes from record[2].
        nRecords++;
        // extract data
        double freq = record[2];
        if (freq > 0.0) {
            double begTime = record[0];
            double endTime = record[1];
            StatusType status = PDFUtils.doubleToStatus(record[3]);
            if (MissingValue.isMissing(sigma)) {
                setPrecomputed(estParams);
            }
            // Weight is added before dispatch, so truncated interval- or left-censored records
            // still count toward accumWeight.
            accumWeight += freq;
            if (hasTruncationVar) {
                // with truncation variable
                updateTruncateStats(begTime, endTime, freq, status);
                
            } else {
                // without truncation variable
                switch (status) {
                case Failure:
                    updateForFailure(endTime, freq);
                    break;
                case LeftCensored:
                    updateForLeft(endTime, freq);
                    break;
                case RightCensored:
                    updateForRight(begTime, freq);
                    break;
                case IntervalCensored:
                    updateForInterval(begTime, endTime, freq);
                    break;
                default:
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Exact failure time: adds freq * ln f(t) and the log-density gradient. Non-positive times are
     * skipped.
     */
    private void updateForFailure(double endTime, double freq) {
        // update gradient and objective function
        double logDensity = 0.0d;
        double d = 0.0;
        if (endTime <= 0.0) {
            return;
        }
        double logT = Math.log(endTime);
        // Objective only, once per trial point, after loading that point's scalars.
        if (accumStatsIndicator == 3) {
            // compute data for an array of step halvings
            for (int i=0; i<nStepHalvings; i++) {
                copyPrecomputedToCurrent(i);
                // Update objective function
                logDensity = computeLogDensity(endTime, logT);
                objFunSHValues[i] += freq * logDensity;
            }
           
        } else {  
            // compute data for one 
            // Update objective function
            logDensity = computeLogDensity(endTime, logT);
            objFun += freq * logDensity;
            // [mu]
            d = computegMu(endTime, logT);
            gradient[0] += freq * d; 
            // [ln(sigma)]
            d = computegSigma(endTime, logT);
            // Chain rule for ln(sigma): d/d ln sigma = sigma * d/d sigma.
            gradient[1] += freq * d * sigma;
            // [ln(lambda-0.1)]
            d = computegLambda(endTime, logT);
            // Chain rule for ln(lambda-0.1): multiply by lambda - 0.1.
            gradient[2] += freq * d * (lambda - LAMBDA_LOWER_BOUND);
        }
    }

    /**
     * Left-censored at t: adds freq * ln F(t). The gradient is dF/d param divided by F.
     */
    private void updateForLeft(double endTime, double freq) {
        // update gradient and objective function
        double d = 0.0;
        double funF = 0.0;
        if (endTime <= 0.0) {
            return;
        }
        double logT = Math.log(endTime);
        // compute data for one estParams
        if (accumStatsIndicator == 3) {
            // compute data for an array of step halvings
            for (int i=0; i<nStepHalvings; i++) {
                copyPrecomputedToCurrent(i);
                funF = computeF(endTime, logT);
                // When the closed-form CDF rounds to 0, the lower tail is integrated directly. If
                // that is still not positive, the record adds nothing.
                if (funF <= 0.0) {
                    funF = recomputeF1(endTime, logT, 0);
                }
                if (funF > 0.0) {
                    objFunSHValues[i] += Math.log(funF) * freq;
                }
            }
            
        } else {
            // compute data for one 
            // Update objective function
            funF = computeF(endTime, logT);
            if (funF <= 0.0) {
                funF = recomputeF1(endTime, logT, 0);
            }
            if (funF > 0.0) {
                objFun += freq * Math.log(funF);
                // [mu]
                d = computeGMu(endTime, logT);
                // Turns dF into d ln F.
                d = d / funF;
                gradient[0] += freq * d;
                // [ln(sigma)]
                d = computeGSigma(endTime,logT);
                d = d / funF;
                gradient[1] += freq * d * sigma;
                // [ln(lambda-0.1)]
                d = computeGLambda(endTime,logT, funF);
                // computeGLambda was given F itself, because its quotient rule needs the CDF
                // value.
                d = d / funF;
                gradient[2] += freq * d * (lambda - LAMBDA_LOWER_BOUND);
            }
        }
    }
    /**
     * Right-censored at t: adds freq * ln S(t), with S = 1 - F. Gradients are the negated CDF
     * derivatives divided by S.
     */
    private void updateForRight(double begTime, double freq) {
        // update gradient and objective function
        double d = 0.0;
        double funF = 0.0;
        double funF1 = 0.0;
        if (begTime <= 0.0) {
            return;
        }
        double logT = Math.log(begTime);
        // compute data for one estParams
        if (accumStatsIndicator == 3) {
            // compute data for an array of step halvings
            for (int i=0; i<nStepHalvings; i++) {
                copyPrecomputedToCurrent(i);
                // Update objective function
                funF1 = computeF(begTime, logT);
                // When F is close to 1, 1-F cancels to 0 or below. recomputeF1 with problem 1 then
                // integrates the upper tail to get S directly.
                funF = 1.0 - funF1;
                if (funF <= 0.0) {
                    funF = recomputeF1(begTime, logT, 1);
                    // Keeps the CDF consistent with the recomputed survival for the lambda
                    // derivative.
                    funF1 = 1.0 - funF;
                }
                if (funF > 0.0) {
                    objFunSHValues[i] += Math.log(funF) * freq;
                }
            }
            
        } else {
            // compute data for one 
            // Update objective function
            funF1 = computeF(begTime, logT);
            funF = 1.0 - funF1;
            if (funF <= 0.0) {
                funF = recomputeF1(begTime, logT, 1);
                funF1 = 1.0 - funF;
            }
            if (funF > 0.0) {
                objFun += freq * Math.log(funF);
                // [mu]
                d = -computeGMu(begTime, logT);
                d = d / funF;
                gradient[0] += freq * d;
                // [ln(sigma)]
                d = -computeGSigma(begTime,logT);
                d = d / funF;
                gradient[1] += freq * d * sigma;
                // [ln(lambda-0.1)]
                d = -computeGLambda(begTime,logT, funF1);
                // The lambda term passed funF1 = F, not S, since dS/dlambda = -dF/dlambda.
                d = d / funF;
                gradient[2] += freq * d * (lambda - LAMBDA_LOWER_BOUND);
            }
        }
    }

    /**
     * Interval (begin, end]: adds freq * ln(F(end) - F(begin)). A non-positive begin gives F = 0
     * and zero derivatives, because computeF and the G helpers return 0 for t <= 0.
     */
    private void updateForInterval(double begTime, double endTime, double freq) {
        // update gradient and objective function
        double d = 0.0;
        double funF = 0.0;
        double funFb = 0.0;
        double funFe = 0.0;
        double logTb = 0.0;
        double logTe = 0.0;
        // logTb stays 0 for begTime <= 0. It is unused then, since the helpers return early.
        if (begTime > 0.0) {
            logTb = Math.log(begTime);
        }
        if (endTime > 0.0) {
            logTe = Math.log(endTime);
        }
        // compute data for one estParams
        if (accumStatsIndicator == 3) {
            // compute data for an array of step halvings
            for (int i=0; i<nStepHalvings; i++) {
                copyPrecomputedToCurrent(i);
                // Update objective function
                funFe = computeF(endTime, logTe);
                funFb = computeF(begTime, logTb);
                funF = funFe - funFb;
                // Subtraction can cancel when both CDFs are near 0 or 1, so the mass between the
                // transformed bounds is integrated directly.
                if (funF <= 0.0)
                    funF = recomputeF2(endTime, logTe, begTime, logTb);
                if (funF > 0.0)
                    objFunSHValues[i] += Math.log(funF) * freq;
            }
            
        } else {
            // compute data for one 
            // Update objective function
            funFe = computeF(endTime, logTe);
            funFb = computeF(begTime, logTb);
            // F(end) - F(begin), the probability of failing inside the interval.
            funF = funFe - funFb;
            if (funF <= 0.0) {
                funF = recomputeF2(endTime, logTe, begTime, logTb);
            }
            if (funF > 0.0) {
                objFun += freq * Math.log(funF);
                // [mu]
                d = computeGMu(endTime, logTe);
                // Every derivative is the end-point value minus the begin-point value, divided by
                // the interval mass.
                d -= computeGMu(begTime, logTb);
                d = d / funF;
                gradient[0] += freq * d; 
                // [ln(sigma)]
                d = computeGSigma(endTime,logTe);
                d -= computeGSigma(begTime,logTb);
                d = d / funF;
                gradient[1] += freq * d * sigma;
                // [ln(lambda-0.1)]
                d = computeGLambda(endTime,logTe, funFe);
                // Each end passes its own CDF value to the lambda quotient rule.
                d -= computeGLambda(begTime,logTb, funFb);
                d = d / funF;
                gradient[2] += freq * d * (lambda - LAMBDA_LOWER_BOUND);
            }
        }
    }
    
    /**
     * Only failures and right-censored records are handled. Both are conditioned on survival past
     * truncT when it is positive. Other statuses add nothing.
     */
    private void updateTruncateStats(double time, double truncT, double freq, StatusType status) {
        if (MissingValue.isMissing(sigma)) {
            setPrecomputed(estParams);
        }
        switch (status) {
        case Failure:
            updateForFailure(time, freq);
            // Truncation term applied after the record's own term, with the same frequency.
            if (truncT > 0.0) {
                updateForTruncateField(truncT, freq);    
            }
            break;
        case RightCensored:
            updateForRight(time, freq);
            if (truncT > 0.0) {
                updateForTruncateField(truncT, freq);
            }
            break;
        // there is interval censored (L,R] existed, but won't consider either truncated censored
        default:
            // Interval- and left-censored records are dropped in truncation mode.
            break;
        }
    }
    @Override
    public void updateForTruncateField(double time, double freq) {
        // Subtracts freq * ln S(t), conditioning on survival to time t. Both objective and
        // gradient use the right-censored formulas with the opposite sign.
        double d = 0.0;
        double funF = 0.0;
        double funF1 = 0.0;
        if (time <= 0.0) {
            return;
        }
        double logT = Math.log(time);
        // compute data for one estParams
        if (accumStatsIndicator == 3) {
            // compute data for an array of step halvings
            for (int i=0; i<nStepHalvings; i++) {
                copyPrecomputedToCurrent(i);
                // Update objective function
                funF1 = computeF(time, logT);
                funF = 1.0 - funF1;
                if (funF <= 0.0) {
                    funF = recomputeF1(time, logT, 1);
                    funF1 = 1.0 - funF;
                }
                if (funF > 0.0) {
                    // Minus sign: the truncation survival is in the denominator of the conditional
                    // likelihood.
                    objFunSHValues[i] -= Math.log(funF) * freq;
                }
            }
            
        } else {
            // compute data for one 
            // Update objective function
            funF1 = computeF(time, logT);
            funF = 1.0 - funF1;
            if (funF <= 0.0) {
                funF = recomputeF1(time, logT, 1);
                funF1 = 1.0 - funF;
            }
            if (funF > 0.0) {
                objFun -= freq * Math.log(funF);
                // [mu]
                d = -computeGMu(time, logT);
                d = d / funF;
                // d already holds -dF/S, so subtracting it adds freq * dF/S.
                gradient[0] -= freq * d;
                // [ln(sigma)]
                d = -computeGSigma(time,logT);
                d = d / funF;
                gradient[1] -= freq * d * sigma;
                // [ln(lambda-0.1)]
                d = -computeGLambda(time,logT, funF1);
                d = d / funF;
                gradient[2] -= freq * d * (lambda - LAMBDA_LOWER_BOUND);
            }
        }
    }
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Writes indicator, objective, parameter count, gradient, step-halving values and
        // estParams, then an optional list of trial points. accumWeight, nRecords, the truncation
        // flag and the precomputed scalars are not written.
        dataOutput.writeInt(accumStatsIndicator);
        dataOutput.writeDouble(objFun);
        dataOutput.writeInt(nEstParams);
        ACSerializationUtils.writeDoubleArray(gradient, dataOutput);
        ACSerializationUtils.writeDoubleArray(objFunSHValues, dataOutput);
        ACSerializationUtils.writeDoubleArray(estParams, dataOutput);
        // record multiple params
        boolean exist = (estParamsArray != null);
        // Presence flag, so readObject knows whether a count and point arrays follow.
        dataOutput.writeBoolean(exist);
        if (exist) {
            dataOutput.writeInt(estParamsArray.size());
            for (int i=0; i<estParamsArray.size(); i++) {
                ACSerializationUtils.writeDoubleArray(estParamsArray.get(i), dataOutput);
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads fields in exactly the order writeObject wrote them.
        accumStatsIndicator = dataInput.readInt();
        objFun = dataInput.readDouble();
        nEstParams = dataInput.readInt();
        gradient = ACSerializationUtils.readDoubleArray(dataInput);
        objFunSHValues = ACSerializationUtils.readDoubleArray(dataInput);
        estParams = ACSerializationUtils.readDoubleArray(dataInput);
        // record multiple params
        boolean exist = dataInput.readBoolean();
        if (exist) {
            int size = dataInput.readInt();
            estParamsArray = new ArrayList<double[]>();
            for (int i=0; i<size; i++) {
                double[] param = ACSerializationUtils.readDoubleArray(dataInput);
                estParamsArray.add(param);
            }
        }
        // Integrators are not serialized and must be rebuilt before any integral is estimated.
        setupForNumIntegration();
        return this;
    }
    @Override
    public boolean merge(BaseOptAccumStats one) {
        // Adds another partial accumulation into this one. It throws ClassCastException if given
        // another accumulator type.
        GzGammaAccumStats other = (GzGammaAccumStats) one;
        accumWeight += other.accumWeight;
        objFun += other.objFun;
        // Step-halving objectives and gradient are combined element-wise through DPUtils.sum.
        objFunSHValues = DPUtils.sum(objFunSHValues, other.objFunSHValues);
        gradient = DPUtils.sum(gradient, other.gradient);
        return true;
    }
    public double computeLogDensity(double t, double logT) {
    //    with w = lambda*(ln(t)-mu)/sigma:
    //    ln f = ln(lambda/(sigma*t)) - lnGamma(1/lambda^2) + (w + ln(1/lambda^2) - exp(w)) / lambda^2
        if (t == 0.0) {
            return Double.NEGATIVE_INFINITY;
        }
        // lambdaDivSigma / t is the factor lambda/(sigma*t) of the density.
        double coef = lambdaDivSigma / t; 
        double part1 = lambda*(logT - mu) / sigma;
        double log1 = - gamInvL2;
        // part1 is w, and invL2 is k = 1/lambda^2, so this is (w + ln k - e^w) * k.
        double log2 = (part1 + Math.log(invL2) - Math.exp(part1)) * invL2;
        double result = log1 + log2;
        result += Math.log(coef);
        return result;
    }
    /**
     * d ln f / d mu = (e^w - 1) / (sigma*lambda), with w = lambda*(ln t - mu)/sigma.
     */
    public double computegMu(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        // Equal to w, written via (mu - ln t).
        double expArg = -1.0 / sigma * lambda * (mu - logT);
        double result = invSigmaLambda * (Math.exp(expArg) - 1.0);
        return result;
    }
    /**
     * Derivative in mu of the unnormalized lower incomplete gamma at x = k*e^w: x^(k-1) e^(-x)
     * dx/dmu, with dx/dmu = -e^w/(sigma*lambda).
     */
    public double computepMu(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double invL2m1 = invL2 - 1.0;
        // expArg first holds w, then w - x + (k-1) ln x, so a single exp forms e^w x^(k-1) e^(-x)
        // without overflow.
        double expArg = (logT - mu) * lambdaDivSigma;
        double expFun = Math.exp(expArg) * invL2;
        expArg = expArg - expFun;
        expArg = expArg + Math.log(expFun) * invL2m1;
        // Negative for any finite t > 0.
        double result = -invSigmaLambda * Math.exp(expArg);
        return result;
    }
    /**
     * dF/dmu: divides computepMu by Gamma(k).
     */
    public double computeGMu(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double p = computepMu(t, logT);
        // The division is done in logs, exp(ln|p| - lnGamma(k)), so a large Gamma(k) or tiny p
        // does not overflow or underflow early. The sign is restored below.
        double pRatio = Math.exp(Math.log(Math.abs(p)) - gamInvL2);
        double result = (p > 0.0) ? pRatio : -pRatio;
        return result;
    }
    /**
     * d ln f / d sigma = -1/sigma + w (e^w - 1)/(sigma*lambda^2). The caller multiplies by sigma
     * for the ln(sigma) coordinate.
     */
    public double computegSigma(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double invSigma = 1.0 / sigma;
        double expArg = -invSigma * lambda * (mu - Math.log(t));
        // (mu - ln t) equals -w*sigma/lambda, which turns the second term into
        // w(e^w-1)/(sigma*lambda^2).
        double result = -invSigma - invSigmaLambda * invSigma * (Math.exp(expArg) - 1.0) * (mu - logT);
        return result;
    }
    /**
     * Same kernel as computepMu, but with dx/dsigma = -k*w*e^w/sigma as the coefficient.
     */
    public double computepSigma(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double invL2m1 = invL2 - 1.0;
        double expArg = lambda * (logT - mu) / sigma;
        double expFun = Math.exp(expArg) * invL2;
        expArg = expArg - expFun;
        expArg = expArg + Math.log(expFun) * invL2m1;
        // invSigmaLambda/sigma*(mu - ln t) equals -k*w/sigma.
        double coef = invSigmaLambda / sigma * (mu -logT);
        double result = coef * Math.exp(expArg);
        return result;
    }
    /**
     * dF/dsigma, scaled by 1/Gamma(k) in logs as in computeGMu.
     */
    public double computeGSigma(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double p = computepSigma(t, logT);
        double pRatio = Math.exp(Math.log(Math.abs(p)) - gamInvL2);
        double result = (p > 0.0) ? pRatio : -pRatio;
        return result;
    }
    /**
     * d ln f / d lambda. part1 collects the terms from ln lambda and -lnGamma(k), using dk/dlambda
     * = -2k/lambda.
     */
    public double computegLambda(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double part1 = digamInvL2 * 2.0 * invL2 / lambda;
        part1 = part1 + 1.0 / lambda;
        // expFun is e^w. part2 gathers the derivatives of (w + ln k - e^w)*k.
        double expArg = -(mu - logT) * lambdaDivSigma;
        double expFun = Math.exp(expArg);
        double part2 = 2.0 * sigma;
        part2 += lambda * logT;
        part2 -= lambda * mu;
        part2 -= 2.0 * sigma * expFun;
        part2 += 2.0 * sigma * Math.log(invL2);
        part2 += lambda * logT * expFun;
        part2 -= lambda * mu * expFun;
        part2 *= invSigmaLambda * invL2;
        double result = part1 - part2;
        return result;
    }
    /**
     * Derivative in lambda of the unnormalized lower incomplete gamma gamma(k, x). part1 is
     * dk/dlambda times the integral from 0 to x of the IDIG integrand. part2 is x^(k-1) e^(-x)
     * times dx/dlambda.
     */
    public double computepLambda(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double invL2m1 = invL2 - 1.0;
        double expArg = lambda * (logT - mu) / sigma;
        double expFun = Math.exp(expArg);
        // rightBound is x = k*e^w, the upper limit of the integral.
        double rightBound = expFun * invL2;

        double integral = 0.0;
        // For lambda < 1 the integral is taken numerically from 0, reusing the cached integral at
        // the nearest earlier bound when one exists.
        if (lambda < 1.0) {
            integrandIDIG.setParams(lambda);
            numIntegFinite.setFunction(integrandIDIG);
            // Find integral from 0 to rightBound
            double leftBound = 0.0;
            if (lambda == 1.0) {
                leftBound = 1.0e-5 * rightBound;
            }
            // An empty cache gets one full integration from the left bound.
            if (rightBounds.size() == 0) {
                // do the numerical integration
                integral = numIntegFinite.estimate(leftBound, rightBound);
                rightBounds.add(rightBound);
                integrals.add(integral);
            } else {
                // search the rightBounds and find where the given rightBound should be inserted
                Tuple2<Integer, Integer> ret = binSearchClose(rightBounds, rightBound);
                // ind is the nearest cached bound, and op says whether the new bound lies left
                // (-1) of it, right (+1) of it, or on it (0).
                int ind = ret.first;
                int op = ret.second;
                // An exact match reuses the cached integral with no new integration.
                if (op == 0) {
                    // cached value
                    integral = integrals.get(ind);
                } else if (op > 0) {
                    // bracketed by find and find+1
                    // integrate from rightBounds.get(ind) to rightBound
                    double left = rightBounds.get(ind); 
                    double right = rightBound;
                    // Only the gap between the cached bound and the new one is integrated. For
                    // example, with cached bound 2 and new bound 2.5, only [2, 2.5] is integrated
                    // and added.
                    double tmpIntegral = numIntegFinite.estimate(left, right);
                    integral = integrals.get(ind) + tmpIntegral;
                    // Both lists get the same index and op, which keeps them aligned and
                    // ascending.
                    insertToList(rightBounds, ret.first, rightBound, ret.second, maxCache);
                    insertToList(integrals, ret.first, integral, ret.second, maxCache);
                } else {
                    // op < 0, bracketed by find-1 and find
                    // integrate from rightBound to rightBounds.get(ind)
                    double left = rightBound; 
                    double right = rightBounds.get(ind);
                    double tmpIntegral = numIntegFinite.estimate(left, right);
                    // The new bound is below the cached one, so the gap is subtracted.
                    integral = integrals.get(ind) - tmpIntegral;
                    insertToList(rightBounds, ret.first, rightBound, ret.second, maxCache);
                    insertToList(integrals, ret.first, integral, ret.second, maxCache);
                }
            }
        } else {
            // numerical integration is needed for lambda >= 1
            // Find integral from 0 to 0.1;
            double upper = (rightBound < splPoint) ? rightBound : splPoint;
            // For lambda >= 1, the part on [0, min(x, 0.1)] comes from the precomputed iDigamma
            // table.
            integral = integral + iDigamma.computeIntegral(upper);
            
            // The rest is integrated numerically in two pieces, [0.1, min(x, 1)] and [1, x].
            if (rightBound > splPoint) {
                // Find integral from 0.1 to upper; upper = min(rightBound, 1.0)
                upper = (rightBound < 1.0) ? rightBound : 1.0;
                // do the numerical integration
                integrandIDIG.setParams(lambda);
                numIntegFinite.setFunction(integrandIDIG);
                double leftBound = splPoint;
                integral = integral + numIntegFinite.estimate(leftBound, upper);        
            }
            // This piece reuses the IDIG function set just above, since x > 1 implies x >
            // splPoint.
            if (rightBound > 1.0) {
                // Find integral from 1 to rightBound;
                integral = integral + numIntegFinite.estimate(1.0, rightBound);
            }
        }
        
        // multiply by coefficient
        // compute part1
        double part1 = - 2.0 * invL2 / lambda * integral;
        // compute part2
        double coef = -invSigmaLambda * invL2;
        // coef is -k*(2*sigma - lambda*(ln t - mu))/(sigma*lambda), which equals
        // x^(-1)*dx/dlambda*e^w... folded so that multiplying by e^w x^(k-1) e^(-x) gives x^(k-1)
        // e^(-x) dx/dlambda.
        coef *=  2.0*sigma - lambda*logT + lambda*mu;
        // ln of e^w x^(k-1) e^(-x), exponentiated once to avoid overflow.
        double expArg3 = - rightBound + Math.log(rightBound) * invL2m1 + expArg;
        double product3 = Math.exp(expArg3);
        double part2 = coef * product3;
               
        double result = part1 + part2;
        return result;
    }
    /**
     * d Gamma(k)/d lambda = dk/dlambda * digamma(k) * Gamma(k), with dk/dlambda = -2k/lambda.
     */
    public double computehLambda() {
        double gamma = Math.exp(gamInvL2);
        double integral = digamInvL2 * gamma;
        double result = -2.0 * invL2 / lambda *integral;
        return result;
    }
    /**
     * dF/dlambda for F = gamma(k,x)/Gamma(k) via the quotient rule. funF must be the CDF value at
     * t.
     */
    public double computeGLambda(double t, double logT, double funF) {
        if (t <= 0.0) {
            return 0.0;
        }
        double p = computepLambda(t, logT);
        double h = hLambda;
        double gamma = Math.exp(gamInvL2);
        // (gamma' - F*Gamma')/Gamma equals gamma'/Gamma - gamma*Gamma'/Gamma^2.
        double result = (p - h * funF) / gamma;
        return result;
    }
    @Override
    public boolean setEstParams(double[] estParams) {
        return super.setEstParams(estParams);
    }
    @Override
    public double[] getEstParams() {
        // Returns the internal array, not a copy.
        return this.estParams;
    }
    /**
     * Null until indicator 3 builds trial points, setParamsArray sets them, or readObject restores
     * them.
     */
    public ArrayList<double[]> getEstParamsArray() {
        return this.estParamsArray;
    }
    public double getLoglikelihood() {
        return this.objFun;
    }
    /**
     * Record count returned as a double.
     */
    public double getNRecords() {
        return this.nRecords;
    }
    @Override
    public double getAccumWeight() {
        return this.accumWeight;
    }
    @Override
    public double[] getGradient() {
        return this.gradient;
    }
    @Override
    public void changeSign() {
        super.changeSign();
    }
    // cumulative distribution helpers
    private static double cdfExp(double x, double a) {
        // Exponential CDF with rate a: 1 - e^(-a*x) for x > 0, 0 for x <= 0, and missing when a <=
        // 0.
        double result = MissingValue.getMissing();
        if (a > 0) {
            if (x <= 0) {
                result = 0;
            } else {
                result = 1 - Math.exp(-x * a);
            }
        }
        return result;
    }
    /**
     * Gamma CDF with shape a and rate b. Shape 1 takes the exponential path.
     */
    private static double cdfGam(double x, double a, double b) {
        double result = MissingValue.getMissing();
        if (a > 0 && b > 0) {
            if (x > 0) {
                // For shape 1 and rate 1 the result is 1 - e^(-x).
                if (a != 1) {
                    result = gammad(b * x, a);
                } else {
                    result = cdfExp(x, b);
                }
            } else {
                result = 0;
            }
        }
        return result;
    }
    /**
     * Regularized lower incomplete gamma P(k, x), via the identity P(k, x) = chi-square CDF at 2x
     * with 2k degrees of freedom.
     */
    private static double gammad(double x, double k) {
        double result = DistributionFunctions.cdfChi(2*x, 2*k);
        return result;
    }
    /**
     * P(k, x) with unit rate.
     */
    public static double iGammaRatio(double x, double k) {
        double result = cdfGam(x, k, 1.0);
        return result;
    }
    /**
     * Generalized gamma CDF: P(k, k*e^w), with k = 1/lambda^2 and w = lambda*(ln t - mu)/sigma.
     * For lambda = 1 this is 1 - exp(-e^w).
     */
    public double computeF(double t, double logT) {
        if (t <= 0.0) {
            return 0.0;
        }
        double expArg = lambda*(logT-mu)/sigma;
        double pwr = Math.exp(expArg);
        // gammaArg is the same x that computepLambda uses as rightBound.
        double gammaArg = pwr*invL2;
        double result = iGammaRatio(gammaArg, invL2);
        return result;
    }
    /**
     * Fallback CDF by direct integration of the IG integrand. problem must be 0 or 1, since any
     * other value leaves the result NaN.
     */
    public double recomputeF1(double t, double logT, int problem) {
        double result = Double.NaN;
        integrandIG.setParams(lambda);
        double expArg = lambda*(logT-mu)/sigma;
        double pwr = Math.exp(expArg);
        double bound = pwr*invL2;
        // Dividing by Gamma(k) turns the raw integral into a probability.
        double gamma = Math.exp(gamInvL2);
        // problem 0 integrates the lower tail [0, bound]. problem 1 integrates the upper tail
        // [bound, infinity), and the returned value is that tail mass, which is the survival function.
        if (problem == 0) {
            numIntegFinite.setFunction(integrandIG);
            result = numIntegFinite.estimate(0.0,bound);
        } else if (problem == 1) {
            numIntegInfinite.setFunction(integrandIG);
            // Initial finite span the infinite-bound integrator starts from beyond the lower
            // limit.
            double rightInit = 2.0;
            result = numIntegInfinite.estimate(bound,rightInit);
        }
        result = result/gamma;
        return result;
    }
    /**
     * Probability mass between the transformed begin and end points, integrated in one piece to
     * avoid the cancellation in F(end) - F(begin).
     */
    public double recomputeF2(double te, double logTe, double tb, double logTb) {
        double result = Double.NaN;
        integrandIG.setParams(lambda);
        double expArg = lambda*(logTe-mu)/sigma;
        double pwr = Math.exp(expArg);
        double upperBound = pwr*invL2;
        expArg = lambda*(logTb-mu)/sigma;
        pwr = Math.exp(expArg);
        double lowerBound = pwr*invL2;
        double gamma = Math.exp(gamInvL2);
        numIntegFinite.setFunction(integrandIG);
        // Integrates from the begin bound up to the end bound.
        result = numIntegFinite.estimate(lowerBound,upperBound);
        result = result/gamma;
        return result;
    }
    // precompute parameters
    // [mu], [ln(sigma)], [ln(lambda-0.1)]
    private void setPrecomputed(double[] params) {
        // Derives all scalars from a point [mu, ln sigma, ln(lambda-0.1)] and clears the
        // lambda-integral cache, which is only valid for one lambda.
        mu = params[0];
        sigma = Math.exp(params[1]);
        // For example, param 0 gives lambda = 1.1 and k ≈ 0.826.
        lambda = Math.exp(params[2]) + LAMBDA_LOWER_BOUND;
        invL2 = 1.0/lambda/lambda;
        gamInvL2 = DistributionFunctions.spssdnlgam(invL2);
        digamInvL2 = MathFun.digamma(invL2);
        lambdaDivSigma = lambda / sigma;
        invSigmaLambda = 1.0 / sigma / lambda;
        // Must come after gamInvL2 and digamInvL2, which it reads.
        hLambda = computehLambda();
        // precomputting for integration
        integrandIDIG.setParams(lambda);
        numIntegInfinite.setFunction(integrandIDIG);
        // The cached integrals depend on lambda, so they are discarded whenever the point changes.
        rightBounds.clear();
        integrals.clear();
        // The table for [0, splPoint] is rebuilt with 400 points for each point with lambda >= 1.
        if (lambda >= 1.0) {
            // interpolation of incomplete digamma function for [0,splPoint]
            double diArg = 1.0/lambda/lambda;
            iDigamma = new IncompleteDigamma(diArg);
            splPoint = 0.1;
            int nPrecomputed = 400;
            double hMin = 1.0e-120;
            iDigamma.setParams(splPoint, nPrecomputed, hMin);
            iDigamma.preCompute();
        }
    }
    /**
     * Overwrites the current scalars with slot index. After a step-halving loop they hold the last
     * slot's values.
     */
    private void copyPrecomputedToCurrent(int index) {
        mu = mus[index];
        sigma = sigmas[index];
        lambda = lambdas[index];
        invL2 = invL2s[index];
        gamInvL2 = gamInvL2s[index];
        digamInvL2 = digamInvL2s[index];
        lambdaDivSigma = lambdaDivSigmas[index];
        invSigmaLambda = invSigmaLambdas[index];
        hLambda = hLambdas[index];
    }
    
    // binary search
    // Search index and operation
    public static Tuple2<Integer,Integer> binSearchClose(List<Double>searchIn, double searchValue) {
        // Nearest-entry search in an ascending, non-empty list. It returns (index, op), where op 0
        // is an exact hit, -1 means the value lies just left of that entry, and +1 means just
        // right of it. Values outside the ends return the end index with -1 or +1.
        Tuple2<Integer,Integer> ret = null;
        int find = -1;
        int i = 0;
        int j = searchIn.size()-1;
        // get(0) requires a non-empty list, which computepLambda ensures by filling it first.
        if (searchValue < searchIn.get(i)) {
            // beyond left boundary
            ret = new Tuple2<Integer,Integer>(i, -1);
            return ret;
        } else if (searchValue == searchIn.get(i)) {
            // found left boundary
            ret = new Tuple2<Integer,Integer>(i, 0);
            return ret;
        } else if (searchValue > searchIn.get(j)) {
            // beyond right boundary
            ret = new Tuple2<Integer,Integer>(j, 1);
            return ret;
        } else if (searchValue == searchIn.get(j)) {
            // found right boundary
            ret = new Tuple2<Integer,Integer>(j, 0);
            return ret;
        }
        int op = 0; // operation
        // Bisection stops when the midpoint repeats, that is, when i and j are adjacent.
        while (i < j && find != (i+j)/2) {
            find = (i+j)/2;
            double iValue = searchIn.get(find);
            if (searchValue > iValue) {
                // search [find..j] hereafter
                op = 1;
                i = find;
            } else if (searchValue == iValue) {
                op = 0;
                break;
            } else {
                // search [i..find] hereafter
                op = -1;
                j = find;
            }
        }
        // op 0 is an exact hit. find 0 is skipped so find-1 is never read.
        if (op == 0 || find == searchIn.size() || find == 0) {

        } else {
            if (op > 0) {
                // Moves to the closer neighbour. For [1, 2, 4] and 3.5 the search ends at index 1
                // with op +1, then switches to (2, -1), since 4 is nearer than 2.
                if (Math.abs(searchValue - searchIn.get(find)) > Math.abs(searchValue - searchIn.get(find+1))) {
                    // closer to find+1
                    op = -1;
                    find++;
                }
            } else {
                if (Math.abs(searchValue - searchIn.get(find)) > Math.abs(searchValue - searchIn.get(find-1))) {
                    // closer to find-1
                    op = 1;
                    find--;
                }
            }
        }
        // The caller integrates from the returned entry to the value, in the direction op gives.
        ret = new Tuple2<Integer,Integer>(find, op);
        return ret;
    }
    /**
     * Puts value next to x[index] on the side op gives and keeps the list ascending. op 0 leaves
     * the list unchanged.
     */
    public static void insertToList(List<Double> x, int index, double value, int op, int maxSize) {
        if (op == 0) {
            // no need to change
            return;
        }
        // Below maxSize the list grows by one and entries shift right.
        if (x.size() < maxSize) {
            // enlarge the list
            if (index < x.size()) {
                // index within the range
                if (op < 0) {
                    // change [index] into [index+1], 
                    // as following values not smaller than value
                    x.add(x.get(x.size()-1));
                    // Shifting from the end keeps each element's successor intact. For [1, 2, 4]
                    // with index 2, op -1 and value 3.5 the result is [1, 2, 3.5, 4].
                    for (int i=x.size()-1; i>index; i--) {
                        // right shift
                        x.set(i, x.get(i-1));
                    }
                    x.set(index, value);
                } else {
                    // append when index is past the end
                    if (index == x.size()) {
                        x.add(value);
                    } else {
                        // change [index+1] into [index+2], 
                        x.add(x.get(x.size()-1));
                        // For the last index this loop does nothing and the duplicated tail is
                        // overwritten, which appends value.
                        for (int i=x.size()-1; i>index+1; i--) {
                            // right shift
                            x.set(i, x.get(i-1));
                        }
                        // value goes directly after x[index], since it is larger than x[index].
                        x.set(index+1, value);
                    }
                }
            }
        } else {
            // At the cap, value replaces the neighbour on its own side. This keeps ascending
            // order, since value lies between the replaced entry's neighbours.
            if ((index == 0 && op < 0) || (index == x.size()-1 && op > 0)) {
                // find < lower bound or find > last
                x.set(index, value);
            } else if (op < 0) {
                // op < 0, <value> should be added to the left
                x.set(index, value);    
            } else {
                // op > 0, <value> should be added to the right
                x.set(index+1, value);
            }
        }
    }
}
