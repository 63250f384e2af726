package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.tsc.forecast.ARMAForecastState;
import com.qualara.ac.tsc.forecast.TSFAMModelProp;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.EMFunctions;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSModelBuilder;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.spec.AMModelSpec;

/**
 * Documenting this class, create the initial values for estimating the original
 * ARMA model and the parameters of GARCH model
 */
public class GARCHInitialEstimate
{

/**
 * Now we get the initial value of p = AR_P and q = MA_Q, we estimate the
 * coefficients of ARMA model from the original time series.
 * 
 * @param ySeries
 * @param span
 * @param settings
 *            the spec used to initialize the AM model
 * @return the pair of(TSModel, TSHistoricalFit)
 */
public static Tuple2<TSFModel, TSHistoricalFit> initAMModel(double[] ySeries,
                                                            TSSpan span,
                                                            GARCHSettings settings)
{
    TSSpan zSpan = new TSSpan(0, ySeries.length);
    AMModelSpec zSpec = new AMModelSpec(1);

    boolean[] meanYPresent = new boolean[1];
    meanYPresent[0] = true;

    // IdentifyArmaOrder is called for its effect on zSpec. When it reports no model, the spec is
    // reduced to the mean term only.
    boolean emptyModel = !EMFunctions.IdentifyArmaOrder(new TSDataSeries(ySeries), zSpan, 1, zSpec);

    if (emptyModel)
    {
        meanYPresent[0] = true;
        zSpec.SetMeanYPresent(meanYPresent[0]);
    }

    AMPowers[] pmNonSeasAR = new AMPowers[1];
    AMPowers[] pmSeasAR = new AMPowers[1];
    AMPowers[] pmNonSeasMA = new AMPowers[1];
    AMPowers[] pmSeasMA = new AMPowers[1];

    zSpec.GetMeanYPresent(meanYPresent);
    zSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
    zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);

    // The identified nonseasonal orders are written back into settings so that the GARCH parameter
    // layout uses them.
    settings.setAr_P(pmNonSeasAR[0].MaxPower());
    settings.setMa_Q(pmNonSeasMA[0].MaxPower());

    return GARCHInitialEstimate.initAMModel(ySeries, span,
                                            pmNonSeasAR[0].MaxPower(),
                                            pmNonSeasMA[0].MaxPower());

}

/**
 * Inits the AM model.
 * 
 * @param ySeries
 * @param span
 * @param p
 *            the power of AR component
 * @param q
 *            the power of MA component
 * @return the pair of(TSModel, TSHistoricalFit)
 */
public static Tuple2<TSFModel, TSHistoricalFit> initAMModel(double[] ySeries,
                                                            TSSpan span, int p,
                                                            int q)
{
    /**
     * Set properties for modeling process including parameters to specify AR
     * and MA components.
     */
    int num_lags = p;
    // This builds lags 1..p, for example p = 3 gives {1,2,3}. p = 0 gives an empty AR part, and a
    // negative p throws.
    int[] ns_lags = new int[num_lags];
    for (int l = 0; l < num_lags; l++)
        ns_lags[l] = l + 1;

    // The seasonal lag arrays are empty, so only nonseasonal terms are fitted, and always with a
    // constant.
    TSFAMModelProp properties = new TSFAMModelProp(1, 0, 0);
    int[] s_lags = new int[0];
    int[] s2_lags = new int[0];
    properties.SetAutoRegression(ns_lags, s_lags, s2_lags);

    num_lags = q;
    ns_lags = new int[num_lags];
    for (int l = 0; l < num_lags; l++)
        ns_lags[l] = l + 1;

    properties.SetMovingAverage(ns_lags, s_lags, s2_lags);
    properties.SetConstant(true);

    TSModelBuilder builder = new TSModelBuilder();
    TSHistoricalFit pHistoricalFit = new TSHistoricalFit();
    return new Tuple2<TSFModel, TSHistoricalFit>(builder.EstimateModel(properties,
                                                                       span,
                                                                       ySeries,
                                                                       null,
                                                                       false,
                                                                       pHistoricalFit,
                                                                       null),
                                                 pHistoricalFit);
}

/**
 * Init GARCH parameters: the first value is 1/10 of the series variance, the
 * next q values share 0.1, the following p values share 0.7, and the rest are
 * the ARMA model parameters without the last one.
 * 
 * @param ySereisVar
 * @param initedAMModel
 *            the inited AM Model
 * @param p
 *            the GARCH order p
 * @param q
 *            the GARCH order q
 * @return the inits the value
 */
public static double[] getInitValue(double ySereisVar,
                                    Tuple2<TSFModel, TSHistoricalFit> initedAMModel,
                                    int p, int q)
{
    // This cast assumes the initial model's forecast state is an ARMA state.
    ARMAForecastState forecastState = (ARMAForecastState) initedAMModel.first.GetForecastState();
    double[] armaModelParam = forecastState.GetParmVector();

    // The layout is: index 0 is the variance term, then q entries, then p entries, then the ARMA
    // parameters minus their last one. For example, an ARMA vector of length 3 with p = q = 1
    // gives a length of 2 + 1 + 1 + 1 = 5.
    double[] initValue = new double[armaModelParam.length - 1 + p + q + 1];
    // The starting value is a tenth of the series variance. For example, a variance of 4 gives
    // 0.4.
    initValue[0] = 0.1 * ySereisVar;
    for (int i = 0; i < q; i++)
    {
        // q entries share 0.1, for example q = 2 gives 0.05 each. If q is 0 the loop is skipped,
        // so there is no division.
        initValue[i + 1] = 0.1 / q;
    }
    for (int i = 0; i < p; i++)
    {
        // p entries share 0.7, for example p = 2 gives 0.35 each.
        initValue[q + 1 + i] = 0.7 / p;
    }

    System.arraycopy(armaModelParam, 0, initValue, p + q + 1,
                     armaModelParam.length - 1);
    return initValue;
}
}
