package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

/**
 *  Exponential smoothing model with no trend,
 *  multiplicative seasonal effects, and no transformations.
 */
public class ESModelMSeason extends ESModelBaseOnlySeason{

    /**
     * Public constructor.
     * <p>
     *   Set the parameter count, seasonlength and parameter constraints,
     *   and initialize the smoothing parameters to 0.1 and the error variance to 1.0.
     *
     * @param seasonLength the cycle length
     * @param parmConstraint the constraints of parameters
     */
    public ESModelMSeason(int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        // Parameters are alpha, delta, and the error variance in slot 2.
        super(3,seasonLength, parmConstraint);
        SetParm(0,0.1);
        SetParm(1,0.1);
        SetParm(2,1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType(){
        return BFSharedConst.ESModelType.kESMSeason;
    }

    /* Compute no trend multiplicative seasonal prediction.*/
    @Override
    protected double Predict(double[] parmVector, int leadTime, ESSmoothingState smState) {
        int nextPhase = smState.Phase() + leadTime;
        // The forecast is flat apart from the seasonal factor, so lead time only selects the
        // phase.
        return smState.Level() * smState.Season(nextPhase);
    }

    /**@brief Standard error of the predictions of this ES model.
     *
     *  Compute a set of standard errors corresponding to a set of predicted values
     *  for this model.
     */
    @Override
    public void SEofPrediction(TSDataSeries series, TSSpan predSpan, double[] stderrs) {
        int fcstCount  = predSpan.Length();

        // Load ES coefficients.
        double[] parmVector = new double[3];
        GetParmAll(parmVector);
        double alpha = parmVector[0];
        double delta = parmVector[1];
        double errVar = GetParm(2);

        // Generate eps weights.
        int cycleLength  = SeasonLength();
        double[] psi = new double[fcstCount];

        int curSCycle = 1;      // Season cycle count, start from 1.
        for(int i = 1; i <= fcstCount; i++){
            if(curSCycle < cycleLength){
                // Without a trend, the weight is alpha except at whole-cycle lags, which add
                // delta*(1-alpha).
                psi[i - 1] = alpha;
                curSCycle++;
            } else {
                psi[i - 1] = alpha + delta * (1 - alpha);
                curSCycle = 1;      // Start the next season.
            }
        }

        // Recapture the smoothing state at the end of the estimation
        // phase.
        ESSmoothingState fcstSmState = fSavedSmState.clone();
        TSSpan savedSpan = new TSSpan();
        long[] savedPOffset = new long[]{0L};
        fcstSmState.GetSpan(savedSpan, savedPOffset);

        // Determine the effective series.
        TSSpan effSpan = new TSSpan();
        int[] iFirstBadX = new int[]{0};
        TSDataSeriesArray yxSeriesArray = new TSDataSeriesArray();
        InspectSeries(series, yxSeriesArray, savedSpan, effSpan, iFirstBadX);

        // Run the effective series through the smoothing state to determine
        // the reference phase.
        // Move to the first valid time point.
        fcstSmState.SetPhase(0);
        // Shifting back once before the loop means the first forward shift lands the first point
        // on phase 0.
        fcstSmState.ShiftPhase(true);
        for(int t = effSpan.Begin(); t < effSpan.End(); t++){
            fcstSmState.ShiftPhase();
            if(series.IsMissing(t)) {
                UpdateSmState(parmVector, fcstSmState);
            } else {
                UpdateSmState(parmVector, series.get(t), fcstSmState);
            }
        }
        if (fIsOfflineScore)
            fcstSmState = fSavedSmState;

        // Accumulate eps weight contributions.
        double[] predVar = ArrayUtils.newArray(errVar, fcstCount);
        int lastHistoricalPhase = fcstSmState.Phase();
        for(int predTime = 0; predTime < fcstCount; predTime++){
            double sumOfSquares = 1.0;

            int predPhase = lastHistoricalPhase + predTime + 1;
            double predSeason = fcstSmState.Season(predPhase);

            for(int i = 0; i <= predTime; i++){
                for(int j = 0; j < cycleLength; j++){
                    // Each lag k from 1 to predTime adds (psi_k * season ratio)^2 exactly once.
                    if(j + i * cycleLength <= predTime && j + i * cycleLength > 0){
                        int denominatorPhase = predPhase - j + cycleLength;
                        double denominatorSeason = fcstSmState.Season(denominatorPhase);
                        double seasonRatio = predSeason / denominatorSeason;
                        double sumElement = psi[j + i * cycleLength - 1] * seasonRatio;
                        sumOfSquares += sumElement * sumElement;
                    }
                }
            }
            predVar[predTime] *= sumOfSquares;
        }
        ArrayUtils.sqrt(stderrs, predVar);
    }

    /**
     * Update smoothing state.
     * <p>
     * No trend update for multiplicative seasonal component.
     *
     * @param parmVector parameter vector
     * @param y the data
     * @param smState the smoothing state
     */
    @Override
    protected void UpdateSmState(double[] parmVector, double y, ESSmoothingState smState) {
        double alpha = parmVector[0];
        double delta = parmVector[1];

        double newLevel = alpha * (y / smState.Season()) + (1 - alpha) * smState.Level();
        // The new season uses the just-updated level, so the level must be set first.
        double newSeason = delta * (y / newLevel)  + (1 - delta) * smState.Season();

        smState.SetLevel(newLevel);
        smState.SetSeason(newSeason);
    }


    /**
     * Missing value update: without a trend the state stays unchanged.
     *
     * @param parmVector parameter vector
     * @param smState the smoothing state
     */
    @Override
    protected void UpdateSmState(double[] parmVector, ESSmoothingState smState) {
        return;
    }
}
