package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * ES model with only an additive seasonal component.
 * 
 */
@FromCppClass("ESModelSeason")
public class ESModelSeason extends ESModelBaseOnlySeason {

    /**
     * Constructs an ES model of type ESModelSeason with default parameter
     * values, optimizable and zero-one-stable.
     * 
     */
    public ESModelSeason() {
        this(4);
    }

    /**
     * Constructs an ES model of type ESModelSeason with default parameter
     * values, optimizable and zero-one-stable.
     * 
     * @param seasonLength the length of the seasonal cycle
     */
    public ESModelSeason(int seasonLength) {
        this(seasonLength, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Constructs an ES model of type ESModelSeason with default parameter
     * values and specified parameter constraints.
     * 
     * @param seasonLength the length of the seasonal cycle
     * @param parmConstraint parameter constraints on model parameters
     */
    public ESModelSeason(int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        // Three parameter slots: alpha, delta and the residual variance, which defaults to 1.0.
        super(3, seasonLength, parmConstraint);
        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESSeasonal;
    }

    /**
     * To predict lead time steps in advance.
     * 
     * @param parmVector parameter vector(smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param leadTime step ahead of the current time (i.e., leadTime = 1 is
     *        one-step-ahead)
     * @param smState records the smoothed series
     * @return the forecast
     */
    @Override
    protected double Predict(double[] parmVector, int leadTime, final ESSmoothingState smState) {
        int phase0 = smState.Phase() + leadTime;
        // Additive season: the factor for the target phase is added to the level, with no trend
        // term.
        return smState.Level() + smState.Season(phase0);
    }

    /**
     * Returns the standard error of the predictions as a square root of the m-th 
     * step-ahead conditional MSE.
     * 
     * @param series the training data
     * @param fcstSpan the span of predictions
     * @param stdErrors the returned standard error of predictions
     */
    @Override
    public void SEofPrediction(TSDataSeries series, TSSpan fcstSpan, double stdErrors[]) {
        final int nSteps = fcstSpan.Length();
        double parmVector[] = new double[3]; // alpha, delta, resvar
        // The flag asks for all slots including the residual variance in slot 2.
        GetParmAll(parmVector, true);
        final double alpha = parmVector[0];
        final double delta = parmVector[1];
        final double resVar = parmVector[2];
        // Calculate error variance for each forecast.
        final double predVar[] = new double[nSteps];
        predVar[0] = resVar;
        final int cycleLength = SeasonLength();
        for (int lt = 1; lt < nSteps; ++lt) {
            // Each step adds resVar*alpha^2, and every full cycle adds instead the larger seasonal
            // weight; with cycleLength 4, lt = 4, 8, ... use (alpha + delta*(1 - alpha))^2.
            if (lt % cycleLength != 0) {
                predVar[lt] = predVar[lt - 1] + resVar * alpha * alpha;
            } else {
                predVar[lt] = predVar[lt - 1] + resVar
                        * (alpha + delta * (1.0 - alpha))
                        * (alpha + delta * (1.0 - alpha));
            }
        }
        ArrayUtils.sqrt(stdErrors, predVar);
    }

    /**
     * Updates the smoothed state given a newly observed value.
     * 
     * @param parmVector parameter vector(smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param s_t the newly observed value
     * @param smState the returned values of the smoothed series
     */
    @Override
    protected void UpdateSmState(double[] parmVector, double s_t, final ESSmoothingState smState) {
        final double alpha = parmVector[0];
        final double delta = parmVector[1];
        // The old seasonal factor is subtracted before smoothing the level, and the new season
        // then uses the new level, so this order must be kept.
        double newLevel = alpha * (s_t - smState.Season()) + (1.0 - alpha) * smState.Level();
        double newSeason = delta * (s_t - newLevel) + (1.0 - delta) * smState.Season();

        smState.SetLevel(newLevel);
        smState.SetSeason(newSeason);
    }

    /**
     * Updates the smoothed state for a missing value.
     * 
     * @param parmVector parameter vector(smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param smState the returned values of the smoothed series
     */
    @Override
    protected void UpdateSmState(double[] parmVector, final ESSmoothingState smState) {
    }
}
