package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * An exponential smoothing model with an additive trend and an additive seasonal component.
 */
@FromCppClass("ESModelAWinters")
public class ESModelAWinters extends ESModelBaseASeason {

    /**
     * Default constructor.
     */
    public ESModelAWinters() {
        // The default seasonal cycle length is 4.
        this(4, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Constructor.
     *
     * @param seasonLength The length of a seasonal cycle
     */
    public ESModelAWinters(int seasonLength) {
        this(seasonLength, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Constructor.
     *
     * @param seasonLength The length of a seasonal cycle
     * @param parmConstraint The range of the smoothing parameters to explore
     */
    public ESModelAWinters(int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        super(4, seasonLength, parmConstraint);

        // Set the default smoothing parameter values
        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 0.1);
        // Parameter 3 is used as the error variance, not as a smoothing weight.
        SetParm(3, 1.0);
    }

    /**
     * Get the type of the ESModel object.
     * @return ESModelType.kESAWinters
     */
    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESAWinters;
    }

    /**
     * Forecast the value (l + yhat) by using the smoothing state.
     * @param parmVector Vector of smoothing parameters
     * @param leadTime Lead time
     * @param smState The smoothing state at predicted time
     * @return The forecast value
     */
    @Override
    protected double Predict(double parmVector[], int leadTime, ESSmoothingState smState) {
        int nextPhase = smState.Phase() + leadTime;
        return smState.Level() + leadTime * smState.Trend() + smState.Season(nextPhase);

    } // Predict

    /**
     * Calculates standard errors of predictions
     * based on the full model parameter stored in fSavedSmState.
     * @param series The data sequence
     * @param fcstSpan The range of the data sequence to forecast
     * @param stderrs The output standard error (return)
     */
    @Override
    public void SEofPrediction(TSDataSeries series, TSSpan fcstSpan, double[] stderrs) {
        int leadTime = fcstSpan.Length();

        double[] parmVector = new double[4];
        GetParmAll(parmVector, true);

        double alpha = parmVector[0];
        double gamma = parmVector[1];
        double delta = parmVector[2];
        double errVar = parmVector[3];

        double[] predVar = new double[leadTime];
        predVar[0] = errVar;

        int cycleLength = SeasonLength();
        // Forecast variance grows each step by the squared error weight; at every full cycle the
        // seasonal term delta*(1-alpha) is added. Example: alpha=0.1, gamma=0.1, errVar=1 gives
        // predVar[1] = 1 + 0.11^2 = 1.0121. A fcstSpan of length 0 fails at predVar[0].
        for (int j = 1; j < leadTime; j++) {
            if ((j % cycleLength) != 0) {
                predVar[j] = predVar[j - 1] + errVar * (alpha + j * alpha * gamma) * (alpha + j * alpha * gamma);
            } else {
                predVar[j] = predVar[j - 1]
                        + errVar * (alpha + j * alpha * gamma + delta * (1.0 - alpha))
                        * (alpha + j * alpha * gamma + delta * (1.0 - alpha));
            }
        }

        ArrayUtils.sqrt(stderrs, predVar);

    } // SEofPrediction

    /**
     * Update the smoothing state by one-step-ahead fitted values.
     * @param parmVector Vector of smoothing parameters
     * @param y Value of the data sequence
     * @param smState The input and output smoothing state
     */
    @Override
    protected void UpdateSmState(double parmVector[], double y, ESSmoothingState smState) {
        double alpha = parmVector[0];
        double gamma = parmVector[1];
        double delta = parmVector[2];

        // The new season uses the new level, so the level must be updated first.
        double newLevel = alpha * (y - smState.Season()) + (1.0 - alpha) * (smState.Level() + smState.Trend());
        double newTrend = gamma * (newLevel - smState.Level()) + (1.0 - gamma) * smState.Trend();
        double newSeason = delta * (y - newLevel) + (1 - delta) * smState.Season();

        smState.SetLevel(newLevel);
        smState.SetTrend(newTrend);
        smState.SetSeason(newSeason);

    } // UpdateSmState(with y)

    /**
     * Update the smoothing state by one-step-ahead forecasts.
     * @param parmVector Vector of smoothing parameters
     * @param smState The input and output smoothing state
     */
    @Override
    protected void UpdateSmState(double parmVector[], ESSmoothingState smState) {
        // With no observation, the level moves on by the trend and the season is left unchanged.
        double newLevel = smState.Level() + smState.Trend();
        smState.SetLevel(newLevel);

    } // UpdateSmState(without y)
    
} // ESModelAWinters class
