/*
 * Accumulates the Weibull log-likelihood, its gradient and its Hessian over weighted survival
 * records. The mode is chosen by accumStatsIndicator: 0 gives the objective only, 3 gives step
 * halving, and any other value gives objective, gradient and Hessian at the current parameters.
 * Each record enters through update and is dispatched by status code and by whether its second
 * value is a truncation time or an interval upper end. Each helpUpdate4 method returns its
 * log-likelihood term and adds derivative terms into the arrays it is given. In step-halving mode,
 * reset builds one candidate parameter vector, omega-tau object, gradient and Hessian per halving,
 * every record updates all candidates, and setGradientAndHessianByMaxSH keeps the best one, while
 * merge, writeObject and readObject combine and carry partial results.
 */
package com.qualara.ac.paramdistfit.mle.weibull;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.paramdistfit.mle.PDFStepHalfSaver;
import com.qualara.ac.paramdistfit.mle.PDFTruncateUpdatable;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description The implementation of {@code BaseOptAccumStats} for the Weibull distribution.
 */
public class PDFWeibullAccumStats extends BaseOptAccumStats implements ACSerializable, PDFTruncateUpdatable, PDFStepHalfSaver, RecordUpdatable {
    /**
     * Used for holding estimated parameters of all step halvings.
     */
    private ArrayList<double[]> estParamsArray = null;

    /**
     * One omega-tau object per step-halving candidate, kept at the same index as the matching
     * entry in estParamsArray, gradientStepHalf and hessStepHalf; it stays null until the first
     * reset with indicator 3.
     */
    private List<WeibullOmegaTau> omegaTauArray = null;

    /**
     * The omega and tau object of the estimated parameters.
     */
    private WeibullOmegaTau ot = null;

    /**
     * Whether or not the data set has truncation variable.
     */
    private boolean hasTruncationVar = false;

    /**
     * Per-candidate gradient sums in step-halving mode, each of length nEstParams; index i belongs
     * to the parameters at estParamsArray index i.
     */
    private ArrayList<double[]> gradientStepHalf = null;

    /**
     * Per-candidate Hessian sums in step-halving mode, aligned by index with gradientStepHalf.
     */
    private ArrayList<DenseSymMatrix> hessStepHalf = null;

    /**
     * Default constructor that only used for serialization.
     */
    public PDFWeibullAccumStats() {
    }

    /**
     * @param estParams          <p><li> The initial estimated parameters of the Weibull distribution, from which the optimization
     *                           process will start.
     * @param accumStatsIndicator <li> The accumulated statistics indicator, which is used to guide updating functions of
     *                           accumulated statistics.</p>
     * @param hasTruncation      <li> Whether the second value of a record is a truncation time. If it's {@code false},
     *                           the second value is the upper end of an interval.
     */
    public PDFWeibullAccumStats(double[] estParams, int accumStatsIndicator, boolean hasTruncation) {
        super(estParams.length, accumStatsIndicator);
        this.estParams = estParams;
        // The omega-tau object is built from the first two parameters, so estParams needs at least
        // two entries; reset keeps it in step with estParams.
        ot = new WeibullOmegaTau(estParams[0], estParams[1]);
        hasTruncationVar = hasTruncation;
    }

    /**
     * This method is used for updating a record with the given frequency weight.
     * @param record      A row of data values in the following order:
     *                    <ul>
     *                    <li> <b>Data value</b>
     *                    <li> <b>Truncation</b>: The truncation time if the data set has a truncation variable, otherwise
     *                    the upper end of the interval.
     *                    <li> <b>Freq Weight</b>
     *                    <li> <b>Event Type</b>: The status code of the observation.
     *                    </ul>
     * @param freqWeight The frequency weight of the observation.
     */
    @Override
    public boolean update(double[] record, double freqWeight) {
        // A weight of zero or less skips the record and returns false, leaving accumWeight and
        // every sum unchanged. The explicit freqWeight is used in place of record[2], and
        // record[3] is truncated to an int status code.
        if (freqWeight > 0.0) {
            accumWeight += freqWeight;
            if (hasTruncationVar) {
                updateTruncateStatistics(record[0], record[1], freqWeight, (int) record[3]);
            } else {
                updateIntervalStatistics(record[0], record[1], freqWeight, (int) record[3]);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method is used for updating a record whose frequency weight is its third element.
     * @param record A row of data values in the following order:
     *               <ul>
     *               <li> <b>Data value</b>
     *               <li> <b>Truncation</b>: The truncation time if the data set has a truncation variable, otherwise
     *               the upper end of the interval.
     *               <li> <b>Freq Weight</b>
     *               <li> <b>Event Type</b>: The status code of the observation.
     *               </ul>
     */
    @Override
    public boolean update(double[] record) {
        // Same as the two-argument update, but the weight comes from record[2]; a record with
        // weight 0.5 adds 0.5 to accumWeight and scales every term by 0.5.
        if (record[2] > 0.0) {
            accumWeight += record[2];
            if (hasTruncationVar) {
                updateTruncateStatistics(record[0], record[1], record[2], (int) record[3]);
            } else {
                updateIntervalStatistics(record[0], record[1], record[2], (int) record[3]);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method is used for updating a record whose frequency weight is its third element.
     */
    @Override
    public void updateForRecord(double[] record) {
        update(record);
    }

    /**
     * Resets the accumulated statistics. In step halving mode, also generates the step halving parameters and
     * creates or clears their gradients and hessians.
     * @param accumStatsIndicator <li> The accumulated statistics indicator, which is used to guide updating functions of
     *                           accumulated statistics.</p>
     */
    @Override
    public void reset(int accumStatsIndicator) {
        super.reset(accumStatsIndicator);
        // indicator 3: step halving mode
        if (accumStatsIndicator == 3) {
            // Candidates start at initStep times the change vector and halve from there, so
            // initStep 1 with three halvings gives factors 1, 0.5 and 0.25.
            generateEstParams(initStep);
            // The lists are allocated on the first step-halving reset, sized by nStepHalvings at
            // that time. Later resets reuse them by resetting the omega-tau objects and zeroing
            // the sums in place.
            if(omegaTauArray == null) {
                omegaTauArray = new ArrayList<WeibullOmegaTau>(nStepHalvings);
                gradientStepHalf = new ArrayList<double[]>(nStepHalvings);
                hessStepHalf = new ArrayList<DenseSymMatrix>(nStepHalvings);
                for (int i = 0; i < nStepHalvings; i ++) {
                    // This local ot shadows the field; the field keeps tracking estParams and is
                    // not touched here.
                    WeibullOmegaTau ot = new WeibullOmegaTau(estParamsArray.get(i)[0], estParamsArray.get(i)[1]);
                    omegaTauArray.add(ot);
                    double[] arr = new double[nEstParams];
                    gradientStepHalf.add(arr);
                    DenseSymMatrix matr = new DenseSymMatrix(nEstParams);
                    hessStepHalf.add(matr);
                }
            } else {
                for (int i = 0; i < nStepHalvings; i ++) {
                    omegaTauArray.get(i).reset(estParamsArray.get(i)[0], estParamsArray.get(i)[1]);
                    Arrays.fill(gradientStepHalf.get(i), 0.0);
                    hessStepHalf.get(i).clear();
                }
            }
        } else {
            // Outside step halving, only the single omega-tau object is refreshed from the current
            // estParams.
            ot.reset(estParams[0], estParams[1]);
        }
    }

    /**
     * This method is used for updating a truncation record.
     */
    private void updateTruncateStatistics(double t, double truncT, double freq, int type) {
        // With a truncation variable, only failures and right-censored records contribute; any
        // other status code adds nothing to the objective or derivatives.
        StatusType status = PDFUtils.intToStatus(type);
        switch (status) {
            case RightCensored:
                updateForRightCensored(t, freq);
                // A truncation time of zero or less means the record is not truncated, so no
                // conditioning term is added.
                if (truncT > 0.0) {
                    updateForTruncateField(truncT, freq);
                }
                break;
            case Failure:
                updateForFailure(t, freq);
                if (truncT > 0.0) {
                    updateForTruncateField(truncT, freq);
                }
                break;
            default:
                break;
        }
    }

    /**
     * This method is used for updating a common interval record.
     */
    private void updateIntervalStatistics(double ti1, double ti2, double freq, int type) {
        // Failure and right-censored records use only ti1, left-censored records use only the
        // upper end ti2, and interval-censored records use both; other status codes contribute
        // nothing.
        StatusType status = PDFUtils.intToStatus(type);
        switch (status) {
            case RightCensored:
                updateForRightCensored(ti1, freq);
                break;
            case Failure:
                updateForFailure(ti1, freq);
                break;
            case LeftCensored:
                updateForLeftCensored(ti2, freq);
                break;
            case IntervalCensored:
                updateForIntervalCensored(ti1, ti2, freq);
                break;
            default:
                break;
        }
    }

    /**
     * This method is used for updating a failure record.
     */
    private void updateForFailure(double ti2, double freq) {
        // In step-halving mode the same record is added to every candidate, with objFunSHValues[i]
        // collecting candidate i's objective. The loop bound is the size of estParamsArray, which
        // must match omegaTauArray and the step-half lists.
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                WeibullOmegaTau omt = omegaTauArray.get(i);
                objFunSHValues[i] += helpUpdate4Failure(ti2, freq, omt, gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Failure(ti2, freq, ot, gradient, hessian);
        }
    }

    /**
     * gfv is t divided by omegaSqr, raised to tauSqr, and result is freq times the Weibull log
     * density with shape tauSqr and scale omegaSqr. Example: t = 2, omegaSqr = 2 and tauSqr = 1
     * give gfv = 1 and tmp1 = 0. Then result = freq * (0 - ln 2 + 0 - 1), about -1.693 * freq, and
     * the grad[0] term is zero because gfv - 1 is zero.
     */
    private double helpUpdate4Failure(double ti2, double freq, WeibullOmegaTau otObj, double[]grad, DenseSymMatrix hess) {
        double gfv = Math.pow(ti2 / otObj.omegaSqr, otObj.tauSqr);
        double tmp1 = Math.log(ti2 / otObj.omegaSqr);
        double result = freq * (Math.log(otObj.tauSqr) - Math.log(ti2) + Math.log(gfv) - gfv);
        // indicator 0: only the objective function is accumulated
        if (accumStatsIndicator == 0) {
            return result;
        } else {
            // grad[0] and grad[1] receive first derivatives with respect to the first and second
            // parameters. By their formulas, the three Hessian entries receive the second
            // derivative in the first parameter, the mixed derivative and the second derivative in
            // the second parameter. Every helpUpdate4 method uses this layout.
            grad[0] += freq * (2 * otObj.tauSqrOmega * (gfv - 1));
            grad[1] += freq * (2 / otObj.tau + 2 * otObj.tau * tmp1 * (1 - gfv));
            hess.getMatrix()[0] += freq * (- 2 * otObj.tauSqrOmegaSqr * (gfv - 1) - 4 * otObj.pow4TauOmegaSqr * gfv);
            hess.getMatrix()[1] += freq * (4 * otObj.tauOmega * (gfv - 1) + 4 * otObj.pow3TauOmega * gfv * tmp1);
            hess.getMatrix()[2] += freq * (-2 / otObj.tauSqr + 2 * tmp1 * (1 - gfv) - 4 * otObj.tauSqr * gfv * tmp1 * tmp1);
            return result;
        }
    }

    /**
     * This method is used for updating an right censored record.
     */
    private void updateForRightCensored(double ti1, double freq) {
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                WeibullOmegaTau omt = omegaTauArray.get(i);
                objFunSHValues[i] += helpUpdate4Right(ti1, freq, omt, gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Right(ti1, freq, ot, gradient, hessian);
        }
    }

    /**
     * result is freq times the log of the Weibull survival function, -gfv; a right-censored record
     * only says the event happened after ti1.
     */
    private double helpUpdate4Right(double ti1, double freq, WeibullOmegaTau otObj, double[]grad, DenseSymMatrix hess) {
        double gfv = Math.pow(ti1 / otObj.omegaSqr, otObj.tauSqr);
        double tmp1 = Math.log(ti1 / otObj.omegaSqr);
        double result = -freq * gfv;
        if (accumStatsIndicator == 0) {
            return result;
        } else {
            grad[0] += freq * 2 * otObj.tauSqrOmega * gfv;
            grad[1] += -freq * 2 * otObj.tau * gfv * tmp1;
            hess.getMatrix()[0] += -freq * (2 * otObj.tauSqrOmegaSqr * gfv + 4 * otObj.pow4TauOmegaSqr * gfv);
            hess.getMatrix()[1] += freq * 4 * (otObj.tauOmega * gfv + otObj.pow3TauOmega * gfv * tmp1);
            hess.getMatrix()[2] += -freq * (2 * gfv * tmp1 + 4 * otObj.tauSqr * gfv * (tmp1 * tmp1));
            return result;
        }
    }

    /**
     * This method is used for updating a truncated record.
     */
    @Override
    public void updateForTruncateField(double t, double freq) {
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                WeibullOmegaTau omt = omegaTauArray.get(i);
                objFunSHValues[i] += helpUpdate4Truncated(t, freq, omt, gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Truncated(t, freq, ot, gradient, hessian);
        }
    }

    /**
     * The truncation term is the negated right-censored term, +freq * gfv, which removes the log
     * survival at the truncation time so the record is conditioned on surviving past it. Its
     * gradient and Hessian terms are likewise the right-censored ones with signs flipped.
     */
    private double helpUpdate4Truncated(double t, double freq, WeibullOmegaTau otObj, double[]grad, DenseSymMatrix hess) {
        double gfv = Math.pow(t / otObj.omegaSqr, otObj.tauSqr);
        double tmp1 = Math.log(t / otObj.omegaSqr);
        double result = freq * gfv;
        if (accumStatsIndicator == 0) {
            return result;
        } else {
            grad[0] += -freq * 2 * otObj.tauSqrOmega * gfv;
            grad[1] += freq * 2 * otObj.tau * gfv * tmp1;
            hess.getMatrix()[0] += freq * (2 * otObj.tauSqrOmegaSqr * gfv + 4 * otObj.pow4TauOmegaSqr * gfv);
            hess.getMatrix()[1] += -freq * 4 * (otObj.tauOmega * gfv + otObj.pow3TauOmega * gfv * tmp1);
            hess.getMatrix()[2] += freq * (2 * gfv * tmp1 + 4 * otObj.tauSqr * gfv * (tmp1 * tmp1));
            return result;
        }
    }

    /**
     * This method is used for updating an left censored record.
     */
    private void updateForLeftCensored(double ti2, double freq) {
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                WeibullOmegaTau omt = omegaTauArray.get(i);
                objFunSHValues[i] += helpUpdate4Left(ti2, freq, omt, gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Left(ti2, freq, ot, gradient, hessian);
        }
    }

    /**
     * result is freq times the log of the Weibull distribution function, 1 - exp(-gfv). When ti2
     * is zero, gfv and tmp3 are zero, so the log is negative infinity and the derivative terms
     * divide by zero.
     */
    private double helpUpdate4Left(double ti2, double freq, WeibullOmegaTau otObj, double[]grad, DenseSymMatrix hess) {
        double gfv = Math.pow(ti2 / otObj.omegaSqr, otObj.tauSqr);
        double tmp2 = Math.exp(-gfv);
        double tmp3 = 1-tmp2;
        double result = freq * Math.log(tmp3);
        if (accumStatsIndicator == 0) {
            return result;
        } else {
            // tmp1 is needed only for derivatives, so it is computed after the indicator-0 return.
            double tmp1 = Math.log(ti2 / otObj.omegaSqr);
            double tmp4 = gfv * tmp2;
            grad[0] += freq * (-2 * otObj.tauSqrOmega * tmp4 / tmp3);
            grad[1] += freq * (2 * otObj.tau * tmp1 * tmp4 / tmp3);
            // htmp1 equals tmp4 / tmp3, the ratio reused by all three Hessian entries, and htmp2
            // is its square.
            double htmp1 = gfv * tmp2 / tmp3;
            double htmp2 = htmp1 * htmp1;
            hess.getMatrix()[0] += freq * (2 * otObj.tauSqrOmegaSqr * htmp1 * (1.0 + 2 * otObj.tauSqr - 2 * otObj.tauSqr * gfv) - 4 * otObj.pow4TauOmegaSqr * htmp2);
            hess.getMatrix()[1] += freq * (-4 * otObj.tauOmega * htmp1 * (1.0 + otObj.tauSqr * tmp1 - otObj.tauSqr * gfv * tmp1) + 4 * otObj.pow3TauOmega * tmp1 * htmp2);
            hess.getMatrix()[2] += freq * (2 * htmp1 * tmp1 * (1.0 +  2 * otObj.tauSqr * tmp1 - 2 * otObj.tauSqr * gfv * tmp1) - 4 * otObj.tauSqr * tmp1 * tmp1 * htmp2);
            return result;
        }
    }

    /**
     * This method is used for updating a interval censored record.
     */
    private void updateForIntervalCensored(double ti1, double ti2, double freq) {
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < estParamsArray.size(); i++) {
                WeibullOmegaTau omt = omegaTauArray.get(i);
                objFunSHValues[i] += helpUpdate4Interval(ti1, ti2, freq, omt, gradientStepHalf.get(i), hessStepHalf.get(i));
            }
        } else {
            objFun += helpUpdate4Interval(ti1, ti2, freq, ot, gradient, hessian);
        }
    }

    /**
     * result is freq times the log of the probability of an event between ti1 and ti2, that is,
     * survival at ti1 minus survival at ti2. tmp0 is positive only when ti1 < ti2; equal ends give
     * tmp0 = 0 and a log of negative infinity. Example: gfv1 = 0 and gfv2 = ln 2 give tmp1 = 1,
     * tmp2 = 0.5, tmp0 = 0.5 and result = freq * ln 0.5.
     */
    private double helpUpdate4Interval(double ti1, double ti2, double freq, WeibullOmegaTau otObj, double[]grad, DenseSymMatrix hess) {
        double gfv1 = Math.pow(ti1 / otObj.omegaSqr, otObj.tauSqr);
        double gfv2 = Math.pow(ti2 / otObj.omegaSqr, otObj.tauSqr);
        double tmp1 = Math.exp(-gfv1);
        double tmp2 = Math.exp(-gfv2);
        double tmp0 = tmp1 - tmp2;
        double result = freq * Math.log(tmp0);
        if (accumStatsIndicator == 0) {
            return result;
        } else {
            // tmp3 and tmp4 are gfv times survival at each end, and tmp7 and tmp8 add the log
            // factor; every derivative term uses them, divided by tmp0.
            double tmp3 = gfv1 * tmp1;
            double tmp4 = gfv2 * tmp2;
            double tmp5 = Math.log(ti1 / otObj.omegaSqr);
            double tmp6 = Math.log(ti2 / otObj.omegaSqr);
            double tmp7 = tmp3 * tmp5;
            double tmp8 = tmp4 * tmp6;
            grad[0] += freq * (2 * otObj.tauSqrOmega * (tmp3 - tmp4) / tmp0);
            grad[1] += freq * (2 * otObj.tau * (tmp8 - tmp7) / tmp0);
            hess.getMatrix()[0] += freq * (2 * otObj.tauSqrOmegaSqr * (tmp4 - tmp3 + 2 * otObj.tauSqr * ((gfv1 - 1) * tmp3 - (gfv2 - 1) * tmp4)) / tmp0 - 4 * otObj.pow4TauOmegaSqr * Math.pow((tmp3 - tmp4) / tmp0, 2));
            hess.getMatrix()[1] += freq * ((4 * otObj.tauOmega * (tmp3 - tmp4 + otObj.tauSqr * ((1 - gfv1) * tmp7 - (1 - gfv2) * tmp8)) -
                    4 * otObj.pow3TauOmega * (tmp3 - tmp4) * (tmp8 - tmp7) / tmp0) / tmp0);
            hess.getMatrix()[2] += freq * (2 * (tmp8 - tmp7 + 2 * otObj.tauSqr * ((1 - gfv2) * tmp6 * tmp8 - (1 - gfv1) * tmp5 * tmp7)) / tmp0 - 4 * otObj.tauSqr * Math.pow((tmp8 - tmp7) / tmp0, 2));
            return result;
        }
    }

    /**
     * Serializes an instance of this object using {@code dataOutput}.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Fields are written in a fixed order that readObject reads back exactly. First come the
        // counts and scalars, the gradient, an optional Hessian behind a presence flag and the
        // candidate objectives. Then come the two step-half lists, each preceded by its size,
        // followed by estParams and an optional estParamsArray. hasTruncationVar and the omega-tau
        // objects are not written.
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
        // A null list is written as size 0, and readObject then leaves the corresponding field as
        // it was instead of creating an empty list.
        int length = 0;
        if(gradientStepHalf != null) {
            length = gradientStepHalf.size();
        }
        dataOutput.writeInt(length);
        if (length>0) {
            for(int i = 0; i < length; i ++) {
                ACSerializationUtils.writeDoubleArray(gradientStepHalf.get(i), dataOutput);
            }
        }
        length = 0;
        if(hessStepHalf != null) {
            length = hessStepHalf.size();
        }
        dataOutput.writeInt(length);
        if (length>0) {
            for(int i = 0; i < length; i ++) {
                hessStepHalf.get(i).writeObject(dataOutput);
            }
        }

        ACSerializationUtils.writeDoubleArray(estParams, dataOutput);
        boolean exist = (estParamsArray != null);
        dataOutput.writeBoolean(exist);
        if (exist) {
            dataOutput.writeInt(estParamsArray.size());
            for (int i = 0; i < estParamsArray.size(); i++) {
                ACSerializationUtils.writeDoubleArray(estParamsArray.get(i), dataOutput);
            }
        }
    }

    /**
     * Deserializes an instance of this object using {@code dataInput}.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads in exactly the order writeObject wrote, so any change to one method must be
        // matched in the other.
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
            gradientStepHalf = new ArrayList<double[]>(tmp);
            for (int i = 0; i < tmp; i ++) {
                gradientStepHalf.add(ACSerializationUtils.readDoubleArray(dataInput));
            }
        }
        tmp = dataInput.readInt();
        if (tmp > 0) {
            hessStepHalf = new ArrayList<DenseSymMatrix>(tmp);
            for (int i = 0; i < tmp; i ++) {
                // Each step-half matrix is created at size nEstParams, read earlier in the stream,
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
        // Returns this same instance filled in, so a reader can call it on an object built with
        // the default constructor.
        return this;
    }

    /**
     * Adds the accumulated statistics of {@code one} to {@code this} source. Always returns {@code true}.
     */
    @Override
    public boolean merge(BaseOptAccumStats one) {
        // The cast throws ClassCastException if one is another subclass. nStepHalvings is taken
        // from other rather than summed.
        PDFWeibullAccumStats other = (PDFWeibullAccumStats)one;
        this.nStepHalvings = other.nStepHalvings;
        this.accumWeight += other.accumWeight;
        this.objFun += other.objFun;
        this.objFunSHValues = DPUtils.sum(this.objFunSHValues, other.objFunSHValues);
        this.gradient = DPUtils.sum(this.gradient, other.gradient);
        // When this has no Hessian, other's matrix object itself is adopted, not a copy; when only
        // this has one, it stays unchanged.
        if (this.hessian != null && other.hessian != null) {
            this.hessian.computeAXpY(1.0, other.hessian);
        } else if (other.hessian != null) {
            this.hessian = other.hessian;
        }
        // Candidate sums are added index by index for nStepHalvings entries, so both sides must
        // hold candidates for the same parameters in the same order. If this has no step-half
        // lists it adopts other's list objects; if only this has them, they stay as they are.
        if (hessStepHalf != null && other.hessStepHalf != null) {
            for(int i = 0; i < nStepHalvings; i ++) {
                this.hessStepHalf.get(i).computeAXpY(1.0, other.hessStepHalf.get(i));
                this.gradientStepHalf.set(i, DPUtils.sum(this.gradientStepHalf.get(i), other.gradientStepHalf.get(i)));
            }
        } else if (hessStepHalf == null) {
            this.hessStepHalf = other.hessStepHalf;
            this.gradientStepHalf = other.gradientStepHalf;
        }
        return true;
    }

    /**
     * This method is used for {@code nStepHalvings} times of step halvings.
     */
    public ArrayList<double[]> generateEstParams(double coef) {
        // Only step-halving mode produces candidates; any other indicator returns null and leaves
        // estParamsArray unchanged.
        if(accumStatsIndicator != 3) {
            return null;
        }
        // The candidate arrays are allocated once, nStepHalvings of length nEstParams, and later
        // calls overwrite them in place.
        if(estParamsArray == null || estParamsArray.isEmpty()) {
            estParamsArray = new ArrayList<double[]>();
            for(int i = 0; i < nStepHalvings; i ++) {
                estParamsArray.add(new double[nEstParams]);
            }
        }

        // Each step halving moves from estParamsCur along estParamsChg with half the previous coefficient.
        for(int i = 0; i < nStepHalvings; i ++) {
            double[] estParamsInSH = estParamsArray.get(i);
            MathFun.dCopy(estParamsCur, estParamsInSH);
            // Candidate i becomes estParamsCur + coef * estParamsChg, then coef halves. With coef
            // 1, estParamsCur {2, 1} and estParamsChg {0.4, 0.2}, the candidates are {2.4, 1.2},
            // {2.2, 1.1} and {2.1, 1.05}.
            MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1, estParamsInSH, 0, 1);
            coef *= 0.5;
        }
        return estParamsArray;
    }

    /**
     * These package-private accessors return the live lists and objects, not copies, so changes
     * made through them alter this object's state.
     */
    ArrayList<double[]> getEstParamsArray() {
        return estParamsArray;
    }

    List<WeibullOmegaTau> getOmegaTauArray() {
        return omegaTauArray;
    }

    WeibullOmegaTau getOt() {
        return ot;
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
        // Selects the candidate with the largest objective; the strict comparison keeps the
        // earliest index on ties. Example: objFunSHValues {-10, -8, -9} picks index 1, and objFun
        // becomes -8.
        int maxIndex = 0;
        double maxLL = objFunSHValues[0];
        for (int i = 1; i < nStepHalvings; i ++) {
            if (objFunSHValues[i] > maxLL) {
                maxIndex =i;
                maxLL = objFunSHValues[i];
            }
        }
        objFun = maxLL;
        // The winning candidate's gradient, Hessian and parameters are copied into the existing
        // gradient, hessian and estParams arrays. gradient and estParams must already hold at
        // least nEstParams entries; a missing hessian is created first.
        System.arraycopy(gradientStepHalf.get(maxIndex), 0, gradient, 0, nEstParams);
        if (this.hessian == null) {
            this.hessian = new DenseSymMatrix(estParams.length);
        }
        System.arraycopy(hessStepHalf.get(maxIndex).getMatrix(), 0, hessian.getMatrix(), 0, hessian.getMatrix().length);
        System.arraycopy(estParamsArray.get(maxIndex), 0, estParams, 0, nEstParams);
        // Switching the indicator to 2 leaves step-halving mode, so later updates go to the single
        // objective, gradient and Hessian.
        this.accumStatsIndicator = 2;
    }

    @Override
    public String toString() {
        // Shows only the mode, objective, gradient and Hessian; the step-halving candidates are
        // not included.
        String result = "\nPDFWeibullAccumStats: accumStatsIndicator = " + accumStatsIndicator + ", objFun = " + objFun;
        result += ", Gradient = " + Arrays.toString(gradient);
        result += "\nHessian = " + this.hessian;
        return result;
    }
}
