/*
 * Fits a GARCH model to a series in one of two ways, chosen by the ARMA orders in the settings.
 * With both orders given, it fits ARMA of those orders, seeds the GARCH parameters from it and
 * estimates once. Otherwise the ARMA fit picks the orders and a Ljung-Box test on squared
 * residuals decides between returning that ARMA model and fitting GARCH(1,1), repeatedly dropping
 * mean-equation parameters whose t-value is below 2. Both fitting paths then share post-estimation
 * and residual statistics. The settings object is shared state that this path rewrites, and the
 * helpers translate between full and compact parameter layouts.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.output.OutputStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds GARCH models from a time series.
 */
public class GARCHBuilder
{

/**
 * Builds a GARCH model for an unnamed series.
 *
 * @param ySeries            the y series
 * @param settings the settings
 * @return the fitted model
 */
public static TSFModel build(double[] ySeries,
                             GARCHSettings settings)
{
    // Delegates with an empty target name, so the returned model's target and the FieldID used for
    // its statistics are empty.
    TSFModel model = build("", ySeries, settings);
    return model;
}

/**
 * Builds a GARCH model for the series.
 *
 * @param yName the y name
 * @param ySeries            the y series
 * @param settings the settings
 * @return the fitted model, or null if the initial ARMA model failed
 */
public static TSFModel build(String yName, double[] ySeries,
                             GARCHSettings settings)
{

    int P = settings.getAr_P();
    int Q = settings.getMa_Q();
    Tuple2<TSFModel, TSHistoricalFit> initResult = null;
    // The span covers the whole series and is used both for the ARMA fit and for post-estimation.
    TSSpan span = new TSSpan(0, ySeries.length);
    // We first estimate the variance of ySeries and take 1/10 of the variance
    // as the initial parameter
    double variance = computeVariance(ySeries);

    // we then estimate an ARMA model from ySeries
    int[] degreesOfFreedom = new int[]
    { 0 };
    // degreesOfFreedom is a one-element out parameter: Estimate writes into it, and setFinalModel
    // overwrites it with the series length minus the final parameter count.
    GARCHModel model = null;
    ArrayList<String> warnings = new ArrayList<String>();
    List<Tuple3<Double, double[], double[]>> interationHist = null;

    // Only -1 in either ARMA order selects automatic order finding; any other value takes this
    // branch, where a negative order is passed to the ARMA fit as 0.
    if (P != -1 && Q != -1)// Find Order off, use user input's p and q
    {
        initResult = GARCHInitialEstimate.initAMModel(ySeries, span,
                                                      (P < 0 ? 0 : P),
                                                      (Q < 0 ? 0 : Q));
        double[] initParam = GARCHInitialEstimate.getInitValue(variance,
                                                               initResult,
                                                               settings.getGarch_p(),
                                                               settings.getGarch_q());

        model = new GARCHModel(settings);
        // One flag per parameter in the full layout, which has two single slots plus the AR, MA,
        // GARCH p and GARCH q terms; all flags stay true here, so this path never drops a
        // parameter.
        boolean[] isInModel = new boolean[1 + settings.getAr_P()
                + settings.getMa_Q() + 1 + settings.getGarch_p()
                + settings.getGarch_q()];

        // all parameters are originally initilized to be true
        for (int i = 0; i < isInModel.length; i++)
        {
            isInModel[i] = true;
        }

        model.Estimate(ySeries, initParam, isInModel, degreesOfFreedom, null);

        warnings.addAll(model.getWarnings());

    }
    else// Find Order on
    {
        // This overload lets ARMA order identification choose the orders and writes them into
        // settings as ar_P and ma_Q, which the array sizes below read back.
        initResult = GARCHInitialEstimate.initAMModel(ySeries, span, settings);
        double[] noiseResiduals = null;
        // if no error thrown at init estimate, do Find Order step
        if (null != initResult.second
                && null != (noiseResiduals = initResult.second.GetNoiseResiduals()))
        {
            // Squaring the ARMA residuals exposes any ARCH effect, which the Ljung-Box test below
            // checks for.
            double[] squareNoiseResidual = new double[noiseResiduals.length];
            for (int i = 0; i < noiseResiduals.length; i++)
            {
                squareNoiseResidual[i] = noiseResiduals[i] * noiseResiduals[i];
            }

            // The test gets the sum of the identified ARMA orders and the count of non-missing
            // residuals.
            ModelEffectTest modelEffect = new ModelEffectTest(new TSDataSeries(squareNoiseResidual),
                                                              span,
                                                              settings.getAr_P()
                                                                      + settings.getMa_Q(),
                                                              TSBUtils.nonMissingSize(noiseResiduals));
            modelEffect.testLjungBox();
            // A p-value above 0.05 means no significant effect in the squared residuals, so the
            // method returns early with the ARMA model, its ACF/PACF and an effect-test warning,
            // skipping all GARCH estimation; if the ARMA fit reported an error it returns null.
            if (modelEffect.getPValue() > 0.05)// Error: no significant
                                               // effects, ARCH
            {
                TSFModel tsfModel = initResult.first;
                if (!tsfModel.isError())
                {
                    OutputStats stats = new OutputStats(settings,
                                                        new FieldID(yName),
                                                        tsfModel);
                    stats.computeACFAndPACF(noiseResiduals, tsfModel);

                    // keep the EstimationInfo of ARMA model in ARMATSFModel
                    ARMATSFModel armatsfModel = new ARMATSFModel(tsfModel.GetEstimationInfo(),
                                                                 tsfModel.GetForecastState());
                    armatsfModel.setTarget(yName);
                    armatsfModel.setOutputStats(stats);
                    warnings.add(Messages.EFFECT_TEST_ARMA.getCode());
                    armatsfModel.setWarnings(warnings);
                    return armatsfModel;
                }
                else
                    return null;
            }
            else
            // set P=1 Q=1
            {
                // Automatic order finding always fits GARCH(1,1), overwriting any GARCH orders the
                // caller set; with these orders, full slots 0 to 3 hold the variance constant, the
                // two GARCH terms and the first copied ARMA parameter, and AR terms start at 4.
                settings.setGarch_p(1);
                settings.setGarch_q(1);
            }

            // Before iterations, initilize the initial value vector of
            // parameters using the estimations of AR and MA coefficients in the
            // initial ARMA model
            // and variance
            double[] initParam = GARCHInitialEstimate.getInitValue(variance,
                                                                   initResult,
                                                                   settings.getGarch_p(),
                                                                   settings.getGarch_q());

            model = new GARCHModel(settings);
            boolean[] isInModel = new boolean[1 + settings.getAr_P()
                    + settings.getMa_Q() + 1 + settings.getGarch_p()
                    + settings.getGarch_q()];

            // all parameters are originally initilized to be true
            for (int i = 0; i < isInModel.length; i++)
            {
                isInModel[i] = true;
            }
            boolean continueBuild = false;
            CompStatus estStatus = new CompStatus();
            // construct the iterations history
            if (settings.getOutputIteration())
            {
                interationHist = new ArrayList<Tuple3<Double, double[], double[]>>();
            }

            // Each round re-estimates from the original seeds of the still-flagged parameters and
            // clears weak ones; it ends when a round drops nothing, when the optimizer stops on
            // its iteration or step-halving limit, or when estimation throws.
            do
            {
                int validParmLen = getValidParmLen(isInModel);
                // Compacts the seeds: each flagged full index takes the next free slot, e.g. flags
                // [T,T,T,T,F,T] with seeds s0..s5 give [s0,s1,s2,s3,s5].
                double[] newInitParm = new double[validParmLen];
                int startPos = 0;
                for (int i = 0; i < isInModel.length; i++)
                {
                    if (isInModel[i])
                    {
                        newInitParm[startPos] = initParam[i];
                        startPos++;
                    }
                }
                try
                {
                    // Reset each round so only a round that drops a parameter asks for another.
                    continueBuild = false;

                    model.Estimate(ySeries, newInitParm, isInModel,
                                   degreesOfFreedom, false, estStatus);

                    VADouble parmVector = new VADouble();
                    VADouble parmSEVector = new VADouble();
                    // These vectors are in compact order, matching newInitParm, not the full
                    // layout.
                    model.GetParmAll(parmVector, false);
                    model.GetParmSEAll(parmSEVector);
                    boolean allSignification = true;

                    // construct the iterations history
                    if (interationHist != null)
                    {
                        addItherationHistory(model, isInModel, interationHist);
                    }

                    // if we failed to get the estimated result, it is wrong to
                    // check the significant of estimated parameters
                    if (!model.getStopReason().equals(ConverCrit.MAX_ITERATIONS) && !model.getStopReason().equals(ConverCrit.MAX_STEPHALVING))
                    {
                        // we need check if the parameters are meaningful.
                        // if not, we modify the isInModel vector accordingly
                        boolean[] tmpInModel = new boolean[isInModel.length];
                        // Deletions go into a copy because deleteInsignifParm finds a full index
                        // by counting true flags in isInModel; clearing isInModel mid-scan would
                        // shift that mapping for later indexes of the same round.
                        System.arraycopy(isInModel, 0, tmpInModel, 0,
                                         isInModel.length);
                        // Starting at compact index 4 means the first four parameters are never
                        // tested or dropped; a parameter goes when |estimate / SE| < 2, e.g. 0.3
                        // with SE 0.2 gives 1.5 and is dropped.
                        for (int index = 4; index < parmVector.size(); index++)
                        {
                            if (Math.abs(parmVector.get(index)
                                    / parmSEVector.get(index)) < 2)
                            {
                                deleteInsignifParm(isInModel, tmpInModel, index);
                                allSignification = false;
                            }
                        }

                        System.arraycopy(tmpInModel, 0, isInModel, 0,
                                         isInModel.length);

                        // repeat until no unsignificant parameter
                        if (!allSignification)
                        {
                            continueBuild = true;
                        }
                    }
                }
                catch (Exception e)
                {
                    // A throwing estimation ends the loop; setFinalModel then runs with the flags
                    // as they stand.
                    continueBuild = false;
                }
            }
            while (continueBuild);
            // Runs once after the loop to rebuild the parameter vector with trailing dropped lags
            // removed and to store the reduced ARMA orders in settings.
            setFinalModel(ySeries, isInModel, settings, model, degreesOfFreedom);
            warnings.addAll(model.getWarnings());
        }
    }
    // Both fitting paths meet here; postEstimation fills info and pHistoricalFit, which are read
    // below.
    EstimationInfo info = new EstimationInfo(span, degreesOfFreedom[0]);
    TSHistoricalFit pHistoricalFit = new TSHistoricalFit();
    GARCHPostEstimate.postEstimation(model, new TSDataSeries(ySeries), span,
                                     degreesOfFreedom[0], info, pHistoricalFit,
                                     settings);

    TSFModel tsfModel = model.toTSFModel(info);
    tsfModel.setTarget(yName);

    // compute ACF and PACF & LB statistics
    if (!tsfModel.isError())
    {
        tsfModel.SetHistoryData(ySeries);

        OutputStats stats = new OutputStats(settings, new FieldID(yName),
                                            tsfModel);
        // Dividing each residual by the square root of the fitted variance at the same point
        // standardizes it, e.g. residual 2 with variance 4 gives 1.
        double[] garchPredVal = pHistoricalFit.GetFittedBand().getVariance();
        double[] residuals = pHistoricalFit.GetNoiseResiduals();

        // ACF, PACF and Ljung-Box on standardized residuals are skipped when either series is null
        // or their lengths differ.
        if (null != garchPredVal && null != residuals
                && garchPredVal.length == residuals.length)
        {
            double[] r = ArrayUtils.div(residuals,
                                        ArrayUtils.sqrt(garchPredVal));
            stats.computeACFAndPACF(r, tsfModel);
            stats.computeLjungBox(span, new TSDataSeries(r));
        }
        tsfModel.setOutputStats(stats);

        tsfModel.setWarnings(warnings);
        // construct the iterations history
        if (settings.getOutputIteration())
        {
            // user-given orders use the model's own iteration history
            if (P != -1 && Q != -1)
            {
                stats.setItrHist4NonExpert(model.getIterationHist());
            }
            else
            {
                stats.setItrHist4Expert(interationHist);
            }
        }
    }
    return tsfModel;
}

/**
 * Records one round as (objective value, parameters, t-values) in full layout: compact estimates
 * go back to their flagged positions, dropped positions get 0 in both arrays, and a zero standard
 * error gives a NaN t-value.
 */
private static void addItherationHistory(GARCHModel model,
                                         boolean[] isInModel,
                                         List<Tuple3<Double, double[], double[]>> interationHist)
{
    VADouble parmVector = new VADouble();
    VADouble parmSEVector = new VADouble();
    model.GetParmAll(parmVector, false);
    model.GetParmSEAll(parmSEVector);
    double objectFunValue = model.getFinalObjFunValue();

    int pos = 0;
    double[] parameters = new double[isInModel.length];
    double[] tValues = new double[isInModel.length];
    for (int i = 0; i < isInModel.length; i++)
    {
        if (isInModel[i])
        {
            parameters[i] = parmVector.get(pos);
            if (parmSEVector.get(pos) != 0)
            {
                tValues[i] = parmVector.get(pos) / parmSEVector.get(pos);
            }
            else
            {
                tValues[i] = Double.NaN;
            }
            pos++;
        }
        else
        {
            parameters[i] = 0;
            tValues[i] = 0;
        }
    }
    interationHist.add(new Tuple3<Double, double[], double[]>(objectFunValue,
                                                              parameters,
                                                              tValues));
}

/**
 * Rebuilds the final vector from the compact estimates: the first four slots are copied as is,
 * each ARMA order shrinks to its highest still-flagged lag, and dropped lags below it stay as
 * zeros. E.g. AR_P 3 with AR flags [F,T,F] gives new_AR_P 2 and AR slots [0, estimate]; all AR
 * flags false gives 0.
 */
private static void setFinalModel(double[] ySeries, boolean[] isInModel,
                                  GARCHSettings settings, GARCHModel model,
                                  int[] degreesOfFreedom)
{
    VADouble parmVector = new VADouble();
    VADouble parmSEVector = new VADouble();
    model.GetParmAll(parmVector, false);
    model.GetParmSEAll(parmSEVector);
    int parmLen = 4;

    int new_AR_P = settings.getAr_P();
    for (int i = settings.getAr_P(); i > 0; i--)
    {
        if (isInModel[4 + i - 1])
        {
            break;
        }
        else
        {
            new_AR_P--;
        }
    }
    parmLen = parmLen + new_AR_P;

    int new_MA_Q = settings.getMa_Q();
    for (int i = settings.getMa_Q(); i > 0; i--)
    {
        if (isInModel[4 + settings.getAr_P() + i - 1])
        {
            break;
        }
        else
        {
            new_MA_Q--;
        }
    }

    parmLen = parmLen + new_MA_Q;

    // We get a new AR_P and MA_Q here using in final model
    double[] finalParmVector = new double[parmLen];
    double[] finalParmSEVector = new double[parmLen];
    System.arraycopy(parmVector.get(), 0, finalParmVector, 0, 4);
    System.arraycopy(parmSEVector.get(), 0, finalParmSEVector, 0, 4);
    // startPos walks the compact vector past the four fixed slots and is not reset for MA:
    // trailing dropped AR lags have no compact entry, so MA estimates follow the last kept AR
    // estimate directly.
    int startPos = 0;
    for (int i = 0; i < new_AR_P; i++)
    {
        if (isInModel[4 + i])
        {
            finalParmVector[4 + i] = parmVector.get(4 + startPos);
            finalParmSEVector[4 + i] = parmSEVector.get(4 + startPos);
            startPos++;
        }
        else
        {
            finalParmVector[4 + i] = 0;
            finalParmSEVector[4 + i] = 0;
        }
    }
    int AR_P = settings.getAr_P();
    for (int i = 0; i < new_MA_Q; i++)
    {
        // Flags are read in the old layout, offset by the original AR order, while values are
        // written at the new offset new_AR_P.
        if (isInModel[4 + AR_P + i])
        {
            finalParmVector[4 + new_AR_P + i] = parmVector.get(4 + startPos);
            finalParmSEVector[4 + new_AR_P + i] = parmSEVector.get(4 + startPos);
            startPos++;
        }
        else
        {
            finalParmVector[4 + new_AR_P + i] = 0;
            finalParmSEVector[4 + new_AR_P + i] = 0;
        }
    }
    // The trimmed orders are written only after all flag reads above, which need the original AR
    // order.
    settings.setAr_P(new_AR_P);
    settings.setMa_Q(new_MA_Q);
    model.SetParmAll(finalParmVector, false);
    model.SetParmSEAll(finalParmSEVector, false);
    model.setGarchState(new TSDataSeries(ySeries));
    // Counts every final slot, interior zeros included, e.g. 200 points and 7 slots leave 193.
    degreesOfFreedom[0] = ySeries.length - finalParmVector.length;

}

/**
 * The number of true flags, which is the length of the compact vector.
 */
private static int getValidParmLen(boolean[] isInModel)
{
    int validParmLen = 0;

    for (int i = 0; i < isInModel.length; i++)
    {
        if (isInModel[i])
        {
            validParmLen++;
        }
    }
    return validParmLen;
}

/**
 * Maps a compact index to its full index: startPos starts at 3, so the first true flag at full
 * index 4 or later is compact index 4, which holds only because slots 0 to 3 are never cleared.
 * E.g. flags from 4 on [T,F,T] with compact index 5 clear full index 6. Only newIsInModel changes.
 */
private static void deleteInsignifParm(boolean[] isInModel,
                                       boolean[] newIsInModel, int index)
{
    int startPos = 3;

    for (int i = 4; i < isInModel.length; i++)
    {
        if (isInModel[i])
        {
            startPos++;
            if (startPos == index)
            {
                newIsInModel[i] = false;
                break;
            }
        }
    }
}

/**
 * Sample variance with the n-1 divisor, e.g. 1, 2, 3 have mean 2 and variance (1+0+1)/2 = 1.
 */
private static double computeVariance(double[] ySeries)
{
    double mean = 0;
    for (int i = 0; i < ySeries.length; i++)
    {
        mean += ySeries[i];
    }
    mean = mean / ySeries.length;
    double variance = 0;
    for (int i = 0; i < ySeries.length; i++)
    {
        variance += (ySeries[i] - mean) * (ySeries[i] - mean);
    }
    variance = variance / (ySeries.length - 1);
    return variance;
}

}
