/*
 * Accumulates the log likelihood of a three-parameter generalized log-logistic model over weighted
 * survival records, so that records can be processed in batches and the partial sums merged.
 * Parameters are held as (mu, log sigma, log lambda). Each record goes by its status to a failure,
 * left, right or interval censored update, or, when truncation is on, to updateTruncateStats. In
 * mode 3 no gradient is formed: the objective is instead summed at a ladder of step-halved trial
 * points built from the base class's current point and change vector. Otherwise the objective and
 * its gradient are taken at estParams. The F, density and derivative helpers at the end supply
 * every term.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GzLogLogisticAccumStats extends BaseOptAccumStats implements ACSerializable, PDFTruncateUpdatable
{
    private final static Logger log = LogManager.getLogger(GzLogLogisticAccumStats.class);
    /**
     * Trial points for mode 3, one per step halving, each of length nEstParams; generateEstParams
     * fills it, or setParamsArray supplies it directly.
     */
    private ArrayList<double[]> estParamsArray = null;
    /**
     * Counts every update call, including records whose weight is zero or negative and so add
     * nothing.
     */
    private int nRecords = 0;
    /**
     * When set, record[0] is the event or censoring time and record[1] the truncation time, and
     * only failure and right-censored records contribute.
     */
    private boolean hasTruncationVar = false;

    public GzLogLogisticAccumStats()
    {

    }
    /**
     * @param estParams (mu, w = log(sigma), tau = log(lambda))
     */
    public GzLogLogisticAccumStats(double[] estParams, int accumStatsIndicator, boolean hasTruncation)
    {
        // Three estimated parameters are registered with the base class before the checks below
        // run.
        super(3, accumStatsIndicator);
        log.info("EstParams: " + Arrays.toString(estParams));
        if (estParams.length != 3)
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // Only indicators 0, 3 and 4 are accepted; any other value is an internal error.
        if (accumStatsIndicator != 0 && accumStatsIndicator != 3 && accumStatsIndicator != 4)
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        super.setEstParams(estParams);
        this.hasTruncationVar = hasTruncation;
    }
    /**
     * Builds trial point i as estParamsCur + coef * 0.5^i * estParamsChg; for example coef = 1 and
     * three halvings give multipliers 1, 0.5 and 0.25.
     */
    private ArrayList<double[]> generateEstParams(double coef)
    {
        // Outside mode 3 it returns null and leaves estParamsArray as it is.
        if (accumStatsIndicator != 3)
        {
            return null;
        }
        // Arrays are allocated once and reused on later calls, so their count is taken to match
        // nStepHalvings.
        if (estParamsArray == null || estParamsArray.isEmpty())
        {
            estParamsArray = new ArrayList<double[]>();
            for (int i = 0; i < nStepHalvings; i++)
            {
                estParamsArray.add(new double[nEstParams]);
            }
        }
        double[] estParamsInSH;
        for (int i = 0; i < nStepHalvings; i++)
        {
            estParamsInSH = estParamsArray.get(i);
            // Each trial point starts as a copy of the current point, and the daxpy call then adds
            // the scaled change in place.
            MathFun.dCopy(estParamsCur, estParamsInSH);
            //estParamsInSH = estParamsCur + H * estParamsChg
            MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1, estParamsInSH, 0, 1);
            // Halving coef after each point makes the steps shrink geometrically.
            coef *= 0.5;
        }
        return estParamsArray;
    }
    @Override
    public void reset(int accumStatsIndicator)
    {
        super.reset(accumStatsIndicator);
        if (accumStatsIndicator == 3)
        {
            // In mode 3 the trial points are rebuilt after the base reset, with initStep as the
            // largest step.
            generateEstParams(initStep);
        }
        nRecords = 0;
    }
    /**
     * Puts the accumulator in mode 3 with caller-supplied trial points in place of generated ones.
     * nStepHalvings is set to the list size so the update loops visit every point. The list itself
     * is stored, so later changes by the caller are seen here.
     */
    public void setParamsArray(ArrayList<double[]> estParamsArray)
    {
        super.reset(3);
        int nPoints = estParamsArray.size();
        super.setNStepHalvings(nPoints);
        this.estParamsArray = estParamsArray;
        nRecords = 0;
    }
    @Override
    public boolean update(double[] record, double weight)
    {
        // The count goes up before the weight check, so skipped records are counted too.
        nRecords++;
        if (weight > 0)
        {
            accumWeight += weight;
            // The record layout is [0] begin time, [1] end time and [3] a status code decoded by
            // PDFUtils; here the weight argument takes the place of record[2].
            double begTime = record[0], endTime = record[1];
            double freq = weight;
            StatusType status = PDFUtils.doubleToStatus(record[3]);
            // With truncation, the method returns straight after updateTruncateStats, and the
            // status switch below is not reached.
            if (hasTruncationVar)
            {
                updateTruncateStats(begTime, endTime, freq, status);
                return true;
            }
            switch (status)
            {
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
                // An unknown status throws after accumWeight has already been increased.
                default:
                    throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            return true;
        }
        else
        {
            return false;
        }
    }
    @Override
    public boolean update(double[] record)
    {
        nRecords++;
        // Here the frequency is read from record[2]; when it is zero or negative, only nRecords
        // changes and false is returned.
        double freq = record[2];
        if (freq > 0)
        {
            double begTime = record[0], endTime = record[1];
            StatusType status = PDFUtils.doubleToStatus(record[3]);
            // The weight is added before the status is examined, so it counts even for statuses
            // that updateTruncateStats ignores.
            accumWeight += freq;
            if (hasTruncationVar)
            {
                updateTruncateStats(begTime, endTime, freq, status);
                return true;
            }
            switch (status)
            {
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
            return true;
        }
        return false;
    }
    /**
     *
     * @param endTime
     * @param freq
     *        Estparams: mu, w = log(sigma), tau = log(lambda)
     */
    public void updateForFailure(double endTime, double freq)
    {
        double mu = 0, omega = 0, tau = 0, sigma = 0, lambda = 0;
        double density = 0, logDensity = 0, deriv = 0;
        // Mode 3 only evaluates the objective at each trial point, and the gradient is left
        // unchanged.
        if (accumStatsIndicator == 3)
        {
            for (int i = 0; i < nStepHalvings; i++)
            {
                mu = estParamsArray.get(i)[0];
                omega = estParamsArray.get(i)[1];
                tau = estParamsArray.get(i)[2];
                sigma = Math.exp(omega);
                lambda = Math.exp(tau);
                density = computeDensity(mu, sigma, lambda, endTime);
                // computeDensity equals t times dF/dt, so the log t term it leaves out does not
                // depend on the parameters. With t = exp(mu), sigma = 1 and lambda = 1, exp1 is 1,
                // the density is 1/4 and its log is about -1.386.
                logDensity = Math.log(density);
                objFunSHValues[i] += freq * logDensity;
            }
            return;
        }
        mu = estParams[0];
        omega = estParams[1];
        tau = estParams[2];
        sigma = Math.exp(omega);
        lambda = Math.exp(tau);
        density = computeDensity(mu, sigma, lambda, endTime);
        logDensity = Math.log(density);
        objFun += freq * logDensity;
        // gradient wrt mu:
        deriv = computegMu(mu, sigma, lambda, endTime);    // f / f
        // The derivative of log f with respect to mu is g_mu / f, where computegMu differentiates
        // the density.
        gradient[0] += freq * deriv / density;
        // gradient wrt omega(=log sigma):
        deriv = computegSigma(mu, sigma, lambda, endTime);    // derivative wrt sigma; times sigma gives the one wrt log(sigma)
        gradient[1] += freq * deriv / density * sigma;
        // gradient wrt tau(=log lambda)
        deriv = computegLambda(mu, sigma, lambda, endTime);
        // The chain rule through lambda = exp(tau) multiplies the lambda derivative by lambda.
        gradient[2] += freq * deriv / density * lambda;
    }
    /**
     * A left-censored record adds log F(endTime), the probability that the event came before
     * endTime.
     */
    public void updateForLeft(double endTime, double freq)
    {
        double mu = 0, omega = 0, tau = 0, sigma = 0, lambda = 0;
        double deriv = 0, funF = 0;
        if (accumStatsIndicator == 3)
        {
            for (int i = 0; i < nStepHalvings; i++)
            {
                mu = estParamsArray.get(i)[0];
                omega = estParamsArray.get(i)[1];
                tau = estParamsArray.get(i)[2];
                sigma = Math.exp(omega);
                lambda = Math.exp(tau);
                funF = computeF(mu, sigma, lambda, endTime);
                // Skipping a zero F avoids log(0); F is 0 when t <= 0 and can underflow to 0 when
                // t is far below exp(mu).
                if (funF > 0)
                {
                    objFunSHValues[i] += freq * Math.log(funF);
                }
            }
            return;
        }
        mu = estParams[0];
        omega = estParams[1];
        tau = estParams[2];
        sigma = Math.exp(omega);
        lambda = Math.exp(tau);
        funF = computeF(mu, sigma, lambda, endTime);
        if (funF > 0)
        {
            objFun += freq * Math.log(funF);
            // gradient wrt mu:
            deriv = computeGMu(mu, sigma, lambda, endTime);    // f / f
            // Dividing dF/dmu by F gives the derivative of log F.
            deriv /= funF;
            gradient[0] += freq * deriv;
            // gradient wrt omega(=log sigma):
            deriv = computeGSigma(mu, sigma, lambda, endTime);    // derivative wrt sigma; times sigma gives the one wrt log(sigma)
            deriv /= funF;
            gradient[1] += freq * deriv * sigma;
            // gradient wrt tau(=log lambda)
            deriv = computeGLambda(mu, sigma, lambda, endTime);
            deriv /= funF;
            gradient[2] += freq * deriv * lambda;
        }
    }
    /**
     * A right-censored record adds log S(begTime), where S = 1 - F is the survival probability.
     */
    public void updateForRight(double begTime, double freq)
    {
        double mu = 0, omega = 0, tau = 0, sigma = 0, lambda = 0;
        double deriv = 0, funF = 0;
        if (accumStatsIndicator == 3)
        {
            for (int i = 0; i < nStepHalvings; i++)
            {
                mu = estParamsArray.get(i)[0];
                omega = estParamsArray.get(i)[1];
                tau = estParamsArray.get(i)[2];
                sigma = Math.exp(omega);
                lambda = Math.exp(tau);
                funF = 1 - computeF(mu, sigma, lambda, begTime);
                if (funF > 0)
                {
                    objFunSHValues[i] += freq * Math.log(funF);
                }
            }
            return;
        }
        mu = estParams[0];
        omega = estParams[1];
        tau = estParams[2];
        sigma = Math.exp(omega);
        lambda = Math.exp(tau);
        // With begTime <= 0, F is 0 and S is 1, so the objective gains 0, and the computeG helpers
        // also return 0.
        funF = 1 - computeF(mu, sigma, lambda, begTime);
        if (funF > 0)
        {
            objFun += freq * Math.log(funF);
            // gradient wrt mu:
            deriv = -computeGMu(mu, sigma, lambda, begTime);    // f / f
            deriv /= funF;
            gradient[0] += freq * deriv;
            // gradient wrt omega(=log sigma):
            deriv = -computeGSigma(mu, sigma, lambda, begTime);    // derivative wrt sigma; times sigma gives the one wrt log(sigma)
            deriv /= funF;
            gradient[1] += freq * deriv * sigma;
            // gradient wrt tau(=log lambda)
            deriv = -computeGLambda(mu, sigma, lambda, begTime);
            deriv /= funF;
            gradient[2] += freq * deriv * lambda;
        }
    }
    /**
     * An interval-censored record adds log(F(endTime) - F(begTime)), the probability that the
     * event falls inside the interval.
     */
    public void updateForInterval(double begTime, double endTime, double freq)
    {
        double mu = 0, omega = 0, tau = 0, sigma = 0, lambda = 0;
        double deriv = 0, funF = 0;
        if (accumStatsIndicator == 3)
        {
            for (int i = 0; i < nStepHalvings; i++)
            {
                mu = estParamsArray.get(i)[0];
                omega = estParamsArray.get(i)[1];
                tau = estParamsArray.get(i)[2];
                sigma = Math.exp(omega);
                lambda = Math.exp(tau);
                funF = computeF(mu, sigma, lambda, endTime) - computeF(mu, sigma, lambda, begTime);
                if (funF > 0)
                {
                    objFunSHValues[i] += freq * Math.log(funF);
                }
            }
            return;
        }
        mu = estParams[0];
        omega = estParams[1];
        tau = estParams[2];
        sigma = Math.exp(omega);
        lambda = Math.exp(tau);
        funF = computeF(mu, sigma, lambda, endTime) - computeF(mu, sigma, lambda, begTime);
        // F increases with t, so an interval with endTime <= begTime gives a difference of 0 or
        // less and is skipped.
        if (funF > 0)
        {
            objFun += freq * Math.log(funF);
            // gradient wrt mu:
            deriv = computeGMu(mu, sigma, lambda, endTime) - computeGMu(mu, sigma, lambda, begTime);
            deriv /= funF;
            gradient[0] += freq * deriv;
            // gradient wrt omega(=log sigma):
            deriv = computeGSigma(mu, sigma, lambda, endTime) - computeGSigma(mu, sigma, lambda, begTime);
            deriv /= funF;
            gradient[1] += freq * deriv * sigma;
            // gradient wrt tau(=log lambda)
            deriv = computeGLambda(mu, sigma, lambda, endTime) - computeGLambda(mu, sigma, lambda, begTime);
            deriv /= funF;
            gradient[2] += freq * deriv * lambda;
        }
    }
    /**
     * Callers pass record[0] as time and record[1] as truncT. To condition on survival past the
     * truncation time, the record's contribution is reduced by log S(truncT).
     */
    public void updateTruncateStats(double time, double truncT, double freq, StatusType status)
    {
        switch (status)
        {
            case Failure:
                updateForFailure(time, freq);
                // A truncT of 0 or less means the record is not truncated, so nothing is
                // subtracted.
                if (truncT > 0)
                {
                    updateForTruncateField(truncT, freq);
                }
                break;
            case RightCensored:
                updateForRight(time, freq);
                if (truncT > 0)
                {
                    updateForTruncateField(truncT, freq);
                }
                break;
            // Left and interval censored records add nothing here, though the caller has already
            // counted their weight.
            default:
                break;
        }
    }
    /**
     * Subtracts log S(time) and its gradient, the reverse of what updateForRight adds.
     */
    @Override
    public void updateForTruncateField(double time, double freq)
    {
        double mu = 0, omega = 0, tau = 0, sigma = 0, lambda = 0;
        double deriv = 0, funF = 0;
        if (accumStatsIndicator == 3)
        {
            for (int i = 0; i < nStepHalvings; i++)
            {
                mu = estParamsArray.get(i)[0];
                omega = estParamsArray.get(i)[1];
                tau = estParamsArray.get(i)[2];
                sigma = Math.exp(omega);
                lambda = Math.exp(tau);
                funF = 1 - computeF(mu, sigma, lambda, time);
                if (funF > 0)
                {
                    objFunSHValues[i] -= freq * Math.log(funF);
                }
            }
            return;
        }
        mu = estParams[0];
        omega = estParams[1];
        tau = estParams[2];
        sigma = Math.exp(omega);
        lambda = Math.exp(tau);
        funF = 1 - computeF(mu, sigma, lambda, time);
        if (funF > 0)
        {
            objFun -= freq * Math.log(funF);
            // gradient wrt mu:
            deriv = -computeGMu(mu, sigma, lambda, time);    // f / f
            deriv /= funF;
            // The two negations combine, so gradient[0] grows by freq * GMu / S.
            gradient[0] -= freq * deriv;
            // gradient wrt omega(=log sigma):
            deriv = -computeGSigma(mu, sigma, lambda, time);    // derivative wrt sigma; times sigma gives the one wrt log(sigma)
            deriv /= funF;
            gradient[1] -= freq * deriv * sigma;
            // gradient wrt tau(=log lambda)
            deriv = -computeGLambda(mu, sigma, lambda, time);
            deriv /= funF;
            gradient[2] -= freq * deriv * lambda;
        }
    }
    /**
     * Fields are written in a fixed order that readObject must mirror. accumWeight, nRecords and
     * hasTruncationVar are not part of the stream.
     */
    @Override
    public void writeObject(DataOutput dataOutput)
            throws IOException
    {
        dataOutput.writeInt(accumStatsIndicator);
        dataOutput.writeDouble(objFun);
        dataOutput.writeInt(nEstParams);
        ACSerializationUtils.writeDoubleArray(gradient, dataOutput);
        ACSerializationUtils.writeDoubleArray(objFunSHValues, dataOutput);
        ACSerializationUtils.writeDoubleArray(estParams, dataOutput);
        // A presence flag comes first, then the count, then each trial point.
        boolean exist = (estParamsArray != null);
        dataOutput.writeBoolean(exist);
        if (exist)
        {
            dataOutput.writeInt(estParamsArray.size());
            for (int i = 0; i < estParamsArray.size(); i++)
            {
                ACSerializationUtils.writeDoubleArray(estParamsArray.get(i), dataOutput);
            }
        }
    }
    @Override
    public Object readObject(DataInput dataInput)
            throws IOException
    {
        // Fields are read back in exactly the order writeObject wrote them.
        accumStatsIndicator = dataInput.readInt();
        objFun = dataInput.readDouble();
        nEstParams = dataInput.readInt();
        gradient = ACSerializationUtils.readDoubleArray(dataInput);
        objFunSHValues = ACSerializationUtils.readDoubleArray(dataInput);
        estParams = ACSerializationUtils.readDoubleArray(dataInput);
        boolean exist = dataInput.readBoolean();
        // When the flag is false, estParamsArray keeps whatever value it already had.
        if (exist)
        {
            int size = dataInput.readInt();
            estParamsArray = new ArrayList<>();
            for (int i = 0; i < size; i++)
            {
                double[] param = ACSerializationUtils.readDoubleArray(dataInput);
                estParamsArray.add(param);
            }
        }
        return this;
    }

    @Override
    public boolean merge(BaseOptAccumStats one)
    {
        // The cast requires the other accumulator to be of this class. nRecords and the trial
        // points are not combined; only the weight, objective and sums are.
        GzLogLogisticAccumStats other = (GzLogLogisticAccumStats) one;
        accumWeight += other.accumWeight;
        objFun += other.objFun;
        objFunSHValues = DPUtils.sum(objFunSHValues, other.objFunSHValues);
        gradient = DPUtils.sum(gradient, other.gradient);
        return true;
    }

    //-------------- g functions ---------------------------------------------
    public double computegMu(double mu, double sigma, double lambda, double t)
    {
        // sigma and lambda come from exp of the log-scale parameters, so they are positive unless
        // exp underflows to 0.
        if (sigma <= 0 || lambda <= 0)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        // Zero for t <= 0 matches computeF and computeDensity, which are both 0 there.
        if (t <= 0)
        {
            return 0;
        }
        double exp1 = Math.exp(-(Math.log(t) - mu) / sigma);
        // Raising to the power is done as exp(log(1 + e) * (lambda + 2)), that is
        // (1+e)^(lambda+2).
        double denom = Math.exp(Math.log(1 + exp1) * (lambda + 2));
        double coef1 = -lambda / sigma / sigma;
        double coef2 = lambda * exp1 - 1;
        double result = coef1 * exp1 / denom * coef2;
        return result;
    }
    /**
     * This is dF/dmu = -lambda*e / (sigma (1+e)^(lambda+1)); with sigma = 1, lambda = 1 and e = 1
     * it is -1/4.
     */
    public double computeGMu(double mu, double sigma, double lambda, double t)
    {
        if (sigma <= 0 || lambda <= 0)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (t <= 0)
        {
            return 0;
        }
        double exp1 = Math.exp(-(Math.log(t) - mu) / sigma);
        double denom = Math.exp(Math.log(1 + exp1) * (lambda + 1));
        double coef = -lambda / sigma;
        double result = coef * exp1 / denom;
        return result;
    }
    /**
     * This is the partial derivative of computeDensity with respect to sigma. The factor coef2 is
     * built up term by term, following the expansion given in the comment above it.
     */
    public double computegSigma(double mu, double sigma, double lambda, double t)
    {
        if (sigma <= 0 || lambda <= 0)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (t <= 0)
        {
            return 0;
        }
        double exp1 = Math.exp(-(Math.log(t) - mu) / sigma);
        double denom = Math.exp(Math.log(1 + exp1) * (lambda + 2));
        double coef1 = -lambda / sigma / sigma / sigma;
        // coef2 = sigma - log(t) + mu + sigma*exp1 + log(t)*lambda*exp1 - lambda*mu*exp1
        double coef2 = sigma - Math.log(t) + mu;
        coef2 += sigma * exp1;
        coef2 += Math.log(t) * lambda * exp1;
        coef2 -= lambda * mu * exp1;

        double result = coef1 * exp1 / denom * coef2;
        return result;
    }
    /**
     * Since de/dsigma = -e*pwr/sigma, dF/dsigma = lambda*pwr*e / (sigma (1+e)^(lambda+1)). At t =
     * exp(mu), pwr is 0, so the result is 0.
     */
    public double computeGSigma(double mu, double sigma, double lambda, double t)
    {
        if (sigma <= 0 || lambda <= 0)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (t <= 0)
        {
            return 0;
        }
        double pwr = -(Math.log(t) - mu) / sigma;
        double coef = lambda * pwr / sigma;
        double exp1 = Math.exp(pwr);
        double denom = Math.exp(Math.log(1 + exp1) * (lambda + 1));
        double result = coef * exp1 / denom;
        return result;
    }
    /**
     * This is the density's derivative with respect to lambda, e(1 - lambda*log(1+e)) / (sigma
     * (1+e)^(lambda+1)).
     */
    public double computegLambda(double mu, double sigma, double lambda, double t)
    {
        if (sigma <= 0 || lambda <= 0)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (t <= 0)
        {
            return 0;
        }
        double exp1 = Math.exp(-(Math.log(t) - mu) / sigma);
        double log1 = Math.log(1 + exp1);
        double denom = Math.exp(log1 * (lambda + 1));
        double coef = -exp1 / sigma;
        double numer = lambda * log1 - 1;
        double result = coef * numer / denom;
        return result;
    }
    /**
     * This is dF/dlambda = -log(1+e) (1+e)^(-lambda); with e = 1 and lambda = 1 it is -ln2/2,
     * about -0.347.
     */
    public double computeGLambda(double mu, double sigma, double lambda, double t)
    {
        if (sigma <= 0 || lambda <= 0)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (t <= 0)
        {
            return 0;
        }
        double exp1 = Math.exp(-(Math.log(t) - mu) / sigma);
        double log1 = Math.log(1 + exp1); 
        double denom = Math.exp(log1 * lambda);
        double result = -log1 / denom;
        return result;
    }
    //-------------------------------------------------------------------------

    @Override
    public boolean setEstParams(double[] estParams)
    {
        return super.setEstParams(estParams);
    }
    @Override
    public double[] getEstParams()
    {
        // The array itself is returned, so changes made by callers affect this accumulator.
        return estParams;
    }
    public ArrayList<double[]> getEstParamsArray()
    {
        return this.estParamsArray;
    }
    /**
     * This is the objective from the gradient path; mode 3 sums go to objFunSHValues instead.
     */
    public double getLoglikelihood()
    {
        return objFun;
    }
    public double getNRecords()
    {
        return nRecords;
    }
    @Override
    public double getAccumWeight()
    {
        return accumWeight;
    }
    @Override
    public double[] getGradient()
    {
        return gradient;
    }
    @Override
    public void changeSign()
    {
        super.changeSign();
    }

    //-----------For computing F, use mu as the location parameter.-----------
    public double computeF(double mu, double sigma, double lambda, double t)
    {
        if (sigma <= 0 || lambda <= 0)
        {
            log.error("sigma: " + sigma + ", lambda: " + lambda);
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (t <= 0)
        {
            return 0;
        }
        double exp1 = Math.exp(-(Math.log(t) - mu) / sigma);
        // If e overflows to infinity, the log is infinite too and exp(-infinity) gives F = 0,
        // which the censored updates then skip.
        double result = Math.exp(Math.log(1 + exp1) * (-lambda));
        return result;
    }
    /**
     * Returns t * dF/dt = (lambda/sigma) e / (1+e)^(lambda+1), which is the density of log t.
     */
    public double computeDensity(double mu, double sigma, double lambda, double t)
    {
        if (sigma <= 0 || lambda <= 0)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (t <= 0)
        {
            return 0;
        }
        double ratio = lambda / sigma;
        double exp1 = Math.exp(-(Math.log(t) - mu) / sigma);
        double denom = Math.exp(Math.log(1 + exp1) * (lambda + 1));
            
        double result = ratio * exp1 / denom;
        return result;
    }
}
