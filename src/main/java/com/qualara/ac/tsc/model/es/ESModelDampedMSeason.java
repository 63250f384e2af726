package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

/**
 *  Exponential smoothing model with damped trend,
 *  multiplicative seasonal effects, and no transformations.
 */
public class ESModelDampedMSeason extends ESModelBaseMSeason {

    /**
     * Default constructor, set the season length to 4,
     * set parameters all to 0.1 except the error variance, which is 1.0.
     */
    public ESModelDampedMSeason(){
        this(4, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Constructor.
     * <p>
     *   Set parameters all to 0.1 except the error variance, which is 1.0.
     * </p>
     * @param seasonLength the cycle length
     * @param parmConstraint the constraints of parameters
     */
    public ESModelDampedMSeason(int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        // Parameters are alpha, gamma, delta, phi, and the error variance in slot 4.
        super(5, seasonLength, parmConstraint);
        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 0.1);
        SetParm(3, 0.1);
        SetParm(4, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESDampedMSeason;
    }

    /**
     *  Compute damped trend multiplicative seasonal prediction.
     */
    @Override
    protected double Predict(double[] parmVector, int leadTime, ESSmoothingState smState) {
        int nextPhase = smState.Phase() + leadTime;
        double phi = parmVector[3];

        // polysum = phi + phi^2 + ... + phi^leadTime is the damped trend multiplier. Example: phi
        // 0.5, lead 2 gives 0.75.
        double polysum = phi;           //polynomial in phi
        double phiproduct = phi;        //phi^m

        for(int i = 0; i < leadTime - 1; i++){
            phiproduct *= phi;
            polysum += phiproduct;
        }

        return (smState.Level() + polysum * smState.Trend()) * smState.Season(nextPhase);
    }

    /*------------------    Time Series Algorithms     -----------------------*/

    /**
     * @ingroup gESTimeSeries
     * @brief Standard error of prediction.
     * <p>
     * Compute a set of standard errors corresponding to a set of predicted values
     * for this model.
     * <p>
     * The standard error of the i-th step ahead prediction is estimated as the model's
     * standard error (a constant) times: <br>
     * sqrt(1+Sum_{j=1..i}((psi_j * seasonRatio_j)^2)),<br>
     * where psi_j is the j-step ahead weight.
     *
     * @param series [1.t] The observed time series.
     * @param predSpan The span to receive the standard errors to compute.
     * @param stderrs [0.fcst] The computed standard errors.
     */
    @Override
    public void SEofPrediction(TSDataSeries series, TSSpan predSpan, double[] stderrs) {
        int leadTime = predSpan.Length();
        // Load ES coefficients.
        double[] parmVector = new double[5];
        GetParmAll(parmVector);
        double alpha = parmVector[0];
        double gamma = parmVector[1];
        double delta = parmVector[2];
        double phi = parmVector[3];
        double errVar = GetParm(4);

        int cycleLength = SeasonLength();
        double[] psi = new double[leadTime];

        int phaseCount = 1;
        //Compute the eps weights
        for(int i = 1; i <= leadTime; i++) {
            if( phaseCount < cycleLength) {
                // The closed form of the same geometric sum reduces to i when phi == 1.
                psi[i - 1] = alpha  + alpha*gamma*phi*(phi == 1.0 ? i : (Math.pow(phi, i) - 1)/(phi - 1));
                phaseCount++;
            }
            else {
                // Every cycleLength-th lead also carries the seasonal update weight
                // delta*(1-alpha).
                psi[i - 1] = alpha+ delta*(1-alpha)  + alpha*gamma*phi*(phi == 1.0 ? i : (Math.pow(phi, i) - 1)/(phi - 1));
                phaseCount = 1;  // Start the next season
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
        TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();
        InspectSeries(series, xSeriesArray, savedSpan, effSpan, iFirstBadX);

        // Run the effective series through the smoothing state to determine
        // the reference phase.
        fcstSmState.SetPhase(0);
        // Shifting back once before the loop means the first forward shift lands the first point
        // on phase 0.
        fcstSmState.ShiftPhase(true);
        for(int t = effSpan.Begin(); t < effSpan.End(); t++){
            fcstSmState.ShiftPhase();
            if(series.IsMissing(t)){
                UpdateSmState(parmVector, fcstSmState);
            } else {
                UpdateSmState(parmVector, series.get(t), fcstSmState);
            }
        }

        // When scoring offline, the saved estimation-end state replaces the rerun state for phases
        // and seasonals.
        if(fIsOfflineScore){
            fcstSmState = fSavedSmState;
        }

        double[] predVar = ArrayUtils.newArray(errVar, leadTime);
        int lastHistoricalPhase = fcstSmState.Phase();
        for(int predTime = 0; predTime < leadTime; predTime++){
            double sumOfSquares = 1.0;
            int predPhase = lastHistoricalPhase + predTime + 1;
            double predSeason = fcstSmState.Season(predPhase);

            for(int i = 0; i <= predTime; i++){
                for(int j = 0; j < cycleLength; j++){
                    // The term for lag k = j + i*cycleLength is counted once for each k from 1 to
                    // predTime. The pairs overlap but each k arises exactly once.
                    if(j + i * cycleLength <= predTime && j + i*cycleLength > 0){
                        // Adding cycleLength keeps the phase index from going negative.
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
     * Damped trend update for multiplicative seasonal component.
     *
     * @param parmVector parameter vector
     * @param y the data
     * @param smState the smoothing state
     */
    @Override
    protected void UpdateSmState(double[] parmVector, double y, ESSmoothingState smState) {
        double alpha = parmVector[0];
        double gamma = parmVector[1];
        double delta = parmVector[2];
        double phi = parmVector[3];

        // Level is updated from the deseasonalized observation against the damped one-step
        // forecast. The season used is the old one for the current phase.
        double newLevel = alpha * (y / smState.Season()) + (1 - alpha) * (smState.Level() + phi * smState.Trend());
        double newTrend = gamma * (newLevel - smState.Level()) +  (1 - gamma) * phi * smState.Trend();
        // The new season uses the just-updated level, so the order of these lines matters.
        double newSeason = delta * (y / newLevel)  + (1 - delta) * smState.Season();

        smState.SetLevel(newLevel);
        smState.SetTrend(newTrend);
        smState.SetSeason(newSeason);
    }

    /**
     * Update smoothing state.
     * <p>
     * Missing value update for multiplicative seasonal component.
     *
     * @param parmVector parameter vector
     * @param smState the smoothing state
     */
    @Override
    protected void UpdateSmState(double[] parmVector, ESSmoothingState smState) {
        double phi = parmVector[3];
        double newLevel = smState.Level() + phi * smState.Trend();
        // Without data, the level follows the damped trend, the trend decays by phi, and the
        // seasonals stay unchanged.
        double newTrend = phi * smState.Trend();
        smState.SetLevel(newLevel);
        smState.SetTrend(newTrend);
    }
}
