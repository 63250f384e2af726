/*
 * Accumulates, over weighted survival records, the log-likelihood of a lognormal model in log
 * time, together with its gradient and Hessian in two parameters, where log time is scaled by the
 * square of params[1]. update routes each record by its status code to a failure, right-, left- or
 * interval-censored term, and adds a truncation term when that is enabled. Each term goes either
 * to the single current parameter vector or, in step-halving mode (accumStatsIndicator 3), to
 * every candidate vector built by generateEstParams. In that mode reset (or readObject) must fill
 * the candidates and their buffers before any record arrives. Partial sums are combined with merge
 * and moved with writeObject/readObject, and setGradientAndHessianByMaxSH then promotes the best
 * candidate.
 */
package com.qualara.ac.paramdistfit.mle.lognormal;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.paramdistfit.base.PDFConstants;
import com.qualara.ac.paramdistfit.mle.PDFStepHalfSaver;
import com.qualara.ac.paramdistfit.mle.PDFTruncateUpdatable;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Parameters are ordered as params[0], the location of log time, and params[1], whose square
 * scales it. With accumStatsIndicator 0 only the objective is summed; other values also sum
 * gradient and Hessian, and 3 selects the per-candidate step-halving path.
 */
public class PDFLogNormalAccumStats extends BaseOptAccumStats implements ACSerializable, PDFTruncateUpdatable, PDFStepHalfSaver, RecordUpdatable{

    /**
     * Candidate parameter vectors for step halving; entry i pairs with gradientStepHalf,
     * hessStepHalf and objFunSHValues at the same index.
     */
    private ArrayList<double[]> estParamsArray = null;
    /**
     * When true, a record whose record[1] is positive is treated as truncated at that time and
     * gets an extra conditioning term.
     */
    private boolean hasTruncationVar = false;

    /**
     * Per-candidate gradient and Hessian sums, used only in step-halving mode; reset allocates
     * them once and zeroes them on later calls.
     */
    private ArrayList<double[]> gradientStepHalf = null;
    private ArrayList<DenseSymMatrix> hessStepHalf = null;

    public PDFLogNormalAccumStats(){}

    /**
     * Keeps the caller's estParams array itself, not a copy, so later changes to that array move
     * the point at which terms are evaluated.
     */
    public PDFLogNormalAccumStats(double[] estParams, int accumStatsIndicator, boolean hasTruncation){
        super(estParams.length, accumStatsIndicator);
        this.estParams = estParams;
        this.hasTruncationVar = hasTruncation;
    }


    /**
     * Adds one record with an explicit weight: record[0] is a time, record[1] a second time used
     * for truncation, left censoring and the interval's upper bound, and record[3] the encoded
     * status. Returns false and changes nothing unless weight is a positive number.
     */
    @Override
    public boolean update(double[] record, double weight) {
        // The negated test also rejects NaN, which a plain weight <= 0 check would let through.
        if (!(weight > 0)){
            return false;
        }

        // The weight is counted before the status is decoded, so a record whose status matches
        // none of the four cases still adds to accumWeight but adds no likelihood term.
        accumWeight += weight;
        // The truncation term is added independently of the status, so a truncated failure gets
        // both its density term and the truncation correction.
        if (hasTruncationVar && record[1] > 0) {
            updateForTruncateField(record[1], weight);
        }
        StatusType status = PDFUtils.doubleToStatus(record[3]);
        switch (status){
            case RightCensored:
                updateForRightCensored(record[0], weight);
                break;
            case Failure:
                updateForFailure(record[0], weight);
                break;
            case LeftCensored:
                // Left-censored records take their time from record[1], not record[0].
                updateForLeftCensored(record[1], weight);
                break;
            case IntervalCensored:
                // record[0] is the lower and record[1] the upper bound of the interval.
                updateForIntervalCensored(record[0], record[1], weight);
                break;
            default:break;
        }

        return true;
    }

    /**
     * Same routing as update(record, weight) but takes the weight from record[2]; both overloads
     * must change together if the record layout changes.
     */
    @Override
    public boolean update(double[] record) {
        // record[2] holds the record's frequency weight
        if (!(record[2] > 0)){
            return false;
        }

        accumWeight += record[2];
        if (hasTruncationVar && record[1] > 0) {
            updateForTruncateField(record[1], record[2]);
        }
        StatusType status = PDFUtils.doubleToStatus(record[3]);
        switch (status){
            case RightCensored:
                updateForRightCensored(record[0], record[2]);
                break;
            case Failure:
                updateForFailure(record[0], record[2]);
                break;
            case LeftCensored:
                updateForLeftCensored(record[1], record[2]);
                break;
            case IntervalCensored:
                updateForIntervalCensored(record[0], record[1], record[2]);
                break;
            default:break;
        }

        return true;
    }

    /**
     * Hook for record-driven callers; the accepted or rejected flag from update is dropped.
     */
    @Override
    public void updateForRecord(double[] record) {
        update(record);
    }

    @Override
    public void reset(int accumStatsIndicator) {
        super.reset(accumStatsIndicator);

        if (accumStatsIndicator == 3) {

            // Candidates must exist before any record arrives, because every update helper loops
            // over estParamsArray in this mode.
            generateEstParams(initStep);
            if (gradientStepHalf == null) {
                gradientStepHalf = new ArrayList<>(nStepHalvings);
                hessStepHalf = new ArrayList<>(nStepHalvings);

                for (int i = 0; i < nStepHalvings; i++) {
                    double[] arr = new double[nEstParams];
                    gradientStepHalf.add(arr);
                    DenseSymMatrix matr = new DenseSymMatrix(nEstParams);
                    hessStepHalf.add(matr);
                }
            } else {
                for (int i = 0; i < nStepHalvings; i++) {
                    Arrays.fill(gradientStepHalf.get(i), 0.0);
                    hessStepHalf.get(i).clear();
                }
            }
        }
    }

    /**
     * In mode 3 the term is evaluated once per candidate and added to that candidate's objective,
     * gradient and Hessian; otherwise it goes to the main objFun, gradient and hessian at
     * estParams. The other update methods follow the same pattern.
     */
    private void updateForFailure(double ti, double freq){
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                objFunSHValues[i] += helpUpdate4Failure(ti, freq, estParamsArray.get(i),
                        gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Failure(ti, freq, estParams, gradient, hessian);
        }
    }

    /**
     * Log-density of a failure at ti, with z = (ln ti - params[0]) / s and s = params[1]^2:
     * -freq(halfLn2Pi + ln s + ln ti + z^2/2). Derivatives use dz/dparams[0] = -1/s and
     * dz/dparams[1] = -2z/params[1]. Example: ti = e and params = {1, 1} give z = 0, so the
     * gradient gains 0 and -2·freq.
     */
    private double helpUpdate4Failure(double ti, double freq, double[] params, double[] grad, DenseSymMatrix hess){
        double logT = Math.log(ti);
        double tau = params[1];
        double sigma = tau * tau;
        double logTMinusMuDivSigma = (logT - params[0]) / sigma;
        double logSigma = Math.log(sigma);

        double result = -freq * (PDFConstants.halfLn2Pi + logSigma + logT
                + 0.5 * logTMinusMuDivSigma * logTMinusMuDivSigma);

        // Mode 0 needs only the objective, so all derivative work is skipped; every helper below
        // does the same.
        if (accumStatsIndicator == 0){
            return result;
        }

        // First derivative in params[0]: z/s.
        grad[0] += freq * logTMinusMuDivSigma / sigma;

        // First derivative in params[1]: 2(z^2 - 1)/params[1], from -2/params[1] for ln s plus
        // 2z^2/params[1] for the quadratic.
        grad[1] += freq * 2 * (logTMinusMuDivSigma * logTMinusMuDivSigma - 1) / tau;

        // Packed entries 0, 1 and 2 take the second derivatives in params[0] twice, in the mixed
        // pair, and in params[1] twice; for a failure these are -1/s^2, -4z/(params[1]·s) and
        // -2(5z^2 - 1)/params[1]^2.
        hess.getMatrix()[0]
                -= freq / (sigma * sigma);
        hess.getMatrix()[1]
                -= 4 * freq / (tau * sigma) * logTMinusMuDivSigma;
        hess.getMatrix()[2]
                += -2 * freq / (tau * tau) * (5 * logTMinusMuDivSigma * logTMinusMuDivSigma - 1);

        return result;
    }


    private void updateForRightCensored(double ti, double freq){
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                objFunSHValues[i] += helpUpdate4Right(ti, freq, estParamsArray.get(i),
                        gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Right(ti, freq, estParams, gradient, hessian);
        }
    }

    /**
     * Right-censored term ln(1 - Φ(z)), the log probability of surviving past ti.
     */
    private double helpUpdate4Right(double ti, double freq, double[] params, double[] grad, DenseSymMatrix hess){
        double logT = Math.log(ti);
        double tau = params[1];
        double sigma = tau * tau;
        double logTMinusMuDivSigma = (logT - params[0]) / sigma;

        double bigPhi = DistributionFunctions.cdfStdNorm(logTMinusMuDivSigma);

        double result = freq * Math.log(1.0 - bigPhi);

        if (accumStatsIndicator == 0){
            return result;
        }

        double smallPhi = Math.exp(-0.5 * logTMinusMuDivSigma * logTMinusMuDivSigma) * PDFConstants.oneOverSqrt2Pi;
        // Ratio φ(z)/(1 - Φ(z)); when 1 - Φ(z) rounds to zero for large z, both this ratio and the
        // log term above are not finite.
        double ratio = smallPhi / (1.0 - bigPhi);

        // Each first derivative is the ratio times minus dz/dparam, so ratio/s for params[0] and
        // 2z·ratio/params[1] for params[1].
        grad[0] += freq / sigma * ratio;
        grad[1] += freq / tau * 2.0 * ratio * logTMinusMuDivSigma;

        hess.getMatrix()[0]
                += freq / (sigma * sigma) * ratio * (logTMinusMuDivSigma - ratio);

        double eps2 = logTMinusMuDivSigma * logTMinusMuDivSigma;
        hess.getMatrix()[1]
                += freq * 2.0 / (tau * sigma) * ratio * (logTMinusMuDivSigma * (logTMinusMuDivSigma - ratio) - 1.0);

        double epsRatio2 = 2 * logTMinusMuDivSigma * ratio;
        hess.getMatrix()[2]
                += freq * epsRatio2 / sigma * (2 * eps2 - 3.0 - epsRatio2);

        return result;
    }

    @Override
    public void updateForTruncateField(double t, double freq) {
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                objFunSHValues[i] += helpUpdate4Truncated(t, freq, estParamsArray.get(i),
                        gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Truncated(t, freq, estParams, gradient, hessian);
        }
    }

    private double helpUpdate4Truncated(double t, double freq, double[] params, double[] grad, DenseSymMatrix hess){
        double logT = Math.log(t);
        double tau = params[1];
        double sigma = tau * tau;
        double logTMinusMuDivSigma = (logT - params[0]) / sigma;

        double bigPhi = DistributionFunctions.cdfStdNorm(logTMinusMuDivSigma);

        double result = -freq * Math.log(1.0 - bigPhi);

        if (accumStatsIndicator == 0){
            return result;
        }

        double smallPhi = Math.exp(-0.5 * logTMinusMuDivSigma * logTMinusMuDivSigma) * PDFConstants.oneOverSqrt2Pi;
        double ratio = smallPhi / (1.0 - bigPhi);

        grad[0] -= freq / sigma * ratio;
        grad[1] -= freq / tau * 2.0 * ratio * logTMinusMuDivSigma;

        hess.getMatrix()[0]
                -= freq / (sigma * sigma) * ratio * (logTMinusMuDivSigma - ratio);

        double eps2 = logTMinusMuDivSigma * logTMinusMuDivSigma;
        hess.getMatrix()[1]
                -= freq * 2.0 / (tau * sigma) * ratio * (logTMinusMuDivSigma * (logTMinusMuDivSigma - ratio) - 1.0);

        double epsRatio2 = 2 * logTMinusMuDivSigma * ratio;
        hess.getMatrix()[2]
                -= freq * epsRatio2 / sigma * (2 * eps2 - 3.0 - epsRatio2);

        return result;
    }

    private void updateForLeftCensored(double ti, double freq){
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                objFunSHValues[i] += helpUpdate4Left(ti, freq, estParamsArray.get(i),
                        gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Left(ti, freq, estParams, gradient, hessian);
        }
    }

    /**
     * Left-censored term ln Φ(z), the log probability of failing before ti; the ratio here is
     * φ(z)/Φ(z), and the Hessian uses z + ratio where the right-censored case uses z - ratio.
     */
    private double helpUpdate4Left(double ti, double freq, double[] params, double[] grad, DenseSymMatrix hess){
        double logT = Math.log(ti);
        double tau = params[1];
        double sigma = tau * tau;
        double logTMinusMuDivSigma = (logT - params[0]) / sigma;

        double bigPhi = DistributionFunctions.cdfStdNorm(logTMinusMuDivSigma);
        double result = freq * Math.log(bigPhi);

        if (accumStatsIndicator == 0){
            return result;
        }

        double smallPhi = Math.exp(-0.5 * logTMinusMuDivSigma * logTMinusMuDivSigma) * PDFConstants.oneOverSqrt2Pi;
        double ratio = smallPhi / bigPhi;

        // d ln Φ(z) = ratio·dz, so the gradient subtracts ratio/s and 2z·ratio/params[1].
        grad[0] -= freq / sigma * ratio;
        grad[1] -= freq / tau * 2.0 * ratio * logTMinusMuDivSigma;

        hess.getMatrix()[0]
                -= freq / (sigma * sigma) * ratio * (logTMinusMuDivSigma + ratio);

        double eps2 = logTMinusMuDivSigma * logTMinusMuDivSigma;
        hess.getMatrix()[1]
                -= freq * 2.0 / (tau * sigma) * ratio * (logTMinusMuDivSigma * (logTMinusMuDivSigma + ratio) - 1.0);

        double epsRatio2 = 2 * logTMinusMuDivSigma * ratio;
        hess.getMatrix()[2]
                -= freq * epsRatio2 / sigma * (2 * eps2 - 3.0 + epsRatio2);

        return result;
    }

    private void updateForIntervalCensored(double ti1, double ti2, double freq){
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                objFunSHValues[i] += helpUpdate4Interval(ti1, ti2, freq, estParamsArray.get(i),
                        gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Interval(ti1, ti2, freq, estParams, gradient, hessian);
        }
    }

    /**
     * Interval term ln(Φ(z2) - Φ(z1)) for a failure between ti1 and ti2; both ratios divide by the
     * same probability mass. If ti1 equals ti2 that mass is zero, the log is -infinity and the
     * ratios are not finite, so ti2 must exceed ti1.
     */
    private double helpUpdate4Interval(double ti1, double ti2, double freq, double[] params, double[] grad, DenseSymMatrix hess){
        double logT1 = Math.log(ti1);
        double logT2 = Math.log(ti2);
        double tau = params[1];
        double sigma = tau * tau;
        double logT1MinusMuDivSigma = (logT1 - params[0]) / sigma;
        double logT2MinusMuDivSigma = (logT2 - params[0]) / sigma;

        double bigPhi1 = DistributionFunctions.cdfStdNorm(logT1MinusMuDivSigma);
        double bigPhi2 = DistributionFunctions.cdfStdNorm(logT2MinusMuDivSigma);

        double result = freq * Math.log(bigPhi2 - bigPhi1);

        if (accumStatsIndicator == 0){
            return result;
        }

        double smallPhi1 = Math.exp(-0.5 * logT1MinusMuDivSigma * logT1MinusMuDivSigma) * PDFConstants.oneOverSqrt2Pi;
        double smallPhi2 = Math.exp(-0.5 * logT2MinusMuDivSigma * logT2MinusMuDivSigma) * PDFConstants.oneOverSqrt2Pi;
        double ratio1 = smallPhi1 / (bigPhi2 - bigPhi1);
        double ratio2 = smallPhi2 / (bigPhi2 - bigPhi1);

        grad[0] -= freq / sigma * (ratio2 - ratio1);
        // The difference φ(z2)z2 - φ(z1)z1 over the mass; it drives the params[1] gradient and
        // reappears in all three Hessian entries.
        double epsPhiMinusEpsPhi = ratio2 * logT2MinusMuDivSigma - ratio1 * logT1MinusMuDivSigma;
        grad[1] -= freq / tau * 2.0 * epsPhiMinusEpsPhi;

        double diffRatio = ratio2 - ratio1;
        double diffRatioSquared = diffRatio * diffRatio;
        hess.getMatrix()[0]
                -= freq / (sigma * sigma) * (epsPhiMinusEpsPhi + diffRatioSquared);

        double eps1Squared = logT1MinusMuDivSigma * logT1MinusMuDivSigma;
        double eps2Squared = logT2MinusMuDivSigma * logT2MinusMuDivSigma;
        hess.getMatrix()[1]
                += freq * 2.0 / (tau * sigma) * (diffRatio -
                (eps2Squared * ratio2 - eps1Squared * ratio1 + diffRatio * epsPhiMinusEpsPhi));

        double eps1CubeRatio = eps1Squared * logT1MinusMuDivSigma * ratio1;
        double eps2CubeRatio = eps2Squared * logT2MinusMuDivSigma * ratio2;
        hess.getMatrix()[2]
                += freq * 2.0 / sigma * (3.0 * epsPhiMinusEpsPhi - 2.0 * (eps2CubeRatio - eps1CubeRatio)
                - 2.0 * epsPhiMinusEpsPhi * epsPhiMinusEpsPhi);

        return result;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(nStepHalvings);

        dataOutput.writeDouble(accumWeight);
        dataOutput.writeInt(accumStatsIndicator);
        dataOutput.writeDouble(objFun);

        dataOutput.writeInt(nEstParams);
        ACSerializationUtils.writeDoubleArray(gradient, dataOutput);

        if (hessian == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            hessian.writeObject(dataOutput);
        }

        ACSerializationUtils.writeDoubleArray(objFunSHValues, dataOutput);

        // A count of 0 stands for both a null and an empty list; readObject then leaves its own
        // field as it was.
        int length = 0;
        if (gradientStepHalf != null){
            length = gradientStepHalf.size();
        }
        dataOutput.writeInt(length);
        if (length > 0){
            for (int i = 0; i < length; i++){
                ACSerializationUtils.writeDoubleArray(gradientStepHalf.get(i), dataOutput);
            }
        }

        length = 0;
        if (hessStepHalf != null){
            length = hessStepHalf.size();
        }
        dataOutput.writeInt(length);
        if (length > 0){
            for (int i = 0; i < length; i++){
                hessStepHalf.get(i).writeObject(dataOutput);
            }
        }

        ACSerializationUtils.writeDoubleArray(estParams, dataOutput);

        boolean exist = estParamsArray != null;
        dataOutput.writeBoolean(exist);
        if (exist) {
            dataOutput.writeInt(estParamsArray.size());
            for (int i = 0; i < estParamsArray.size(); i++) {
                ACSerializationUtils.writeDoubleArray(estParamsArray.get(i), dataOutput);
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        nStepHalvings = dataInput.readInt();

        accumWeight = dataInput.readDouble();
        accumStatsIndicator = dataInput.readInt();
        objFun = dataInput.readDouble();

        nEstParams = dataInput.readInt();
        gradient = ACSerializationUtils.readDoubleArray(dataInput);

        boolean hasHessian = dataInput.readBoolean();
        if (hasHessian) {
            hessian = new DenseSymMatrix();
            hessian.readObject(dataInput);
        }

        objFunSHValues = ACSerializationUtils.readDoubleArray(dataInput);

        int tmp = dataInput.readInt();
        if (tmp > 0) {
            gradientStepHalf = new ArrayList<>(tmp);
            for (int i = 0; i < tmp; i++) {
                gradientStepHalf.add(ACSerializationUtils.readDoubleArray(dataInput));
            }
        }

        tmp = dataInput.readInt();
        if (tmp > 0) {
            hessStepHalf = new ArrayList<>(tmp);
            for (int i = 0; i < tmp; i++) {
                // Each matrix is sized from nEstParams, which was read earlier in the stream,
                // before its contents are read.
                DenseSymMatrix matr = new DenseSymMatrix(nEstParams);
                matr.readObject(dataInput);
                hessStepHalf.add(matr);
            }
        }

        estParams = ACSerializationUtils.readDoubleArray(dataInput);

        boolean exist = dataInput.readBoolean();
        if (exist) {
            int size = dataInput.readInt();
            estParamsArray = new ArrayList<double[]>();
            for (int i = 0; i < size; i++) {
                double[] param = ACSerializationUtils.readDoubleArray(dataInput);
                estParamsArray.add(param);
            }
        }
        return this;
    }

    @Override
    public boolean merge(BaseOptAccumStats one) {
        PDFLogNormalAccumStats other = (PDFLogNormalAccumStats)one;

        nStepHalvings = other.nStepHalvings;
        accumWeight += other.accumWeight;
        objFun += other.objFun;
        objFunSHValues = DPUtils.sum(objFunSHValues, other.objFunSHValues);

        gradient = DPUtils.sum(gradient, other.gradient);
        if (hessian != null && other.hessian != null) {
            hessian.computeAXpY(1.0, other.hessian);
        } else if (other.hessian != null) {
            hessian = other.hessian;
        }

        if (hessStepHalf == null){
            hessStepHalf = other.hessStepHalf;
            gradientStepHalf = other.gradientStepHalf;
        } else if (other.hessStepHalf != null){
            // Loops up to the nStepHalvings just taken from the other side, so both per-candidate
            // lists must hold at least that many entries.
            for (int i = 0; i < nStepHalvings; i++) {
                hessStepHalf.get(i).computeAXpY(1.0, other.hessStepHalf.get(i));
                gradientStepHalf.set(i, DPUtils.sum(gradientStepHalf.get(i), other.gradientStepHalf.get(i)));
            }
        }

        return true;
    }


    /**
     * Builds step-halving candidates: candidate i is estParamsCur plus coef·0.5^i times
     * estParamsChg. Example: coef = 1 with nStepHalvings = 3 gives multipliers 1, 0.5 and 0.25.
     * Returns null outside mode 3, and refills existing arrays, so references handed out earlier
     * see the new values.
     */
    public ArrayList<double[]> generateEstParams(double coef){
        if (accumStatsIndicator != 3) {
            return null;
        }
        // Arrays are allocated only when the list is null or empty, sized from nStepHalvings and
        // nEstParams at that time.
        if (estParamsArray == null || estParamsArray.isEmpty()){
            estParamsArray = new ArrayList<double[]>();
            for (int i = 0; i < nStepHalvings; i++) {
                estParamsArray.add(new double[nEstParams]);
            }
        }

        for (int i = 0; i < nStepHalvings; i++) {
            double[] estParamsInSH = estParamsArray.get(i);
            MathFun.dCopy(estParamsCur, estParamsInSH);
            MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1, estParamsInSH, 0, 1);

            // Halving after each candidate makes every step half the one before; coef is a local
            // copy, so the caller's value is unchanged.
            coef *= 0.5;
        }

        return estParamsArray;
    }

    ArrayList<double[]> getEstParamsArray() {
        return estParamsArray;
    }

    boolean isHasTruncationVar() {
        return hasTruncationVar;
    }

    @Override
    public ArrayList<double[]> getGradientStepHalf() {
        return gradientStepHalf;
    }

    @Override
    public ArrayList<DenseSymMatrix> getHessStepHalf() {
        return hessStepHalf;
    }

    @Override
    public void setGradientAndHessianByMaxSH() {
        double maxLL = objFunSHValues[0];
        int maxIndex = 0;
        for (int i = 1; i < nStepHalvings; i++) {
            if (objFunSHValues[i] > maxLL) {
                maxIndex = i;
                maxLL = objFunSHValues[i];
            }
        }

        objFun = maxLL;
        // Copies into the existing gradient array, which must already hold nEstParams entries.
        System.arraycopy(gradientStepHalf.get(maxIndex), 0, gradient, 0, nEstParams);

        if (hessian == null) {
            // Created on demand so the copy below has a target of the right size.
            hessian = new DenseSymMatrix(estParams.length);
        }

        System.arraycopy(hessStepHalf.get(maxIndex).getMatrix(), 0, hessian.getMatrix(), 0, hessian.getMatrix().length);
        System.arraycopy(estParamsArray.get(maxIndex), 0, estParams, 0, nEstParams);

        accumStatsIndicator = 2;
    }

    @Override
    public String toString() {
        String result = "\nPDFLogNormalAccumStats: accumStatsIndicator = " + accumStatsIndicator
                + ", objFun = " + objFun;
        result += ", Gradient = " + Arrays.toString(gradient);
        result += "\nHessian = " + hessian.toString();

        return result;
    }
}
