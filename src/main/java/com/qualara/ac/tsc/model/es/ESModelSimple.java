package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * Exponential smoothing model with no trend component and no seasonal component.
 */
@FromCppClass("ESModelSimple")
public class ESModelSimple extends ESModel {

    /** Default zero-one stable constructor. */
    public ESModelSimple() {
        this(BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Constructs an ES model of type ESModelSimple with default parameter values
     * and specified parameter constraints.
     * 
     * @param parmConstraint parameter constraints on model parameters
     */
    public ESModelSimple(BFSharedConst.ESParmConstraint parmConstraint) {
        // Two parameter slots: alpha and the residual variance; cycle length 1 means no seasonal
        // component.
        super(2, 1, parmConstraint);
        SetParm(0, 0.1);
        SetParm(1, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESSimple;
    }

    /**
     * Initializes the smoothed state variables.
     * 
     * @param parmVector parameter vector (smoothing parameters plus any trend damping
     *        term and the residual variance)
     * @param series the data
     * @param useSpan the span considered in the model estimation
     * @param topSmState the smoothed state of top-level component
     * @param smState the returned values of the smoothed series
     */
    @Override
    protected boolean InitSmState(final double parmVector[], final TSDataSeries series,
            final TSSpan useSpan, final ESSmoothingState topSmState,
            final ESSmoothingState smState) {
        // get span and offset information from state object
        TSSpan topSpan = new TSSpan();
        long topPOffset[] = {0};
        topSmState.GetSpan(topSpan, topPOffset);
        // With no recorded span, the top state is seeded from the last observation in useSpan and
        // marked with offset 1.
        if (topSpan.Length() == 0) {
            topSmState.Reset(series.get(useSpan.End() - 1));
            topSmState.SetSpan(useSpan, 1);
        }

        // reinitialize the level by smoothing backwards through the span
        smState.assign(topSmState);
        // Walks from the last point back to useSpan.Begin() inclusive; the break is at the bottom
        // so the first point is still processed even when the span has one element.
        for (int i = useSpan.End() - 1; /* empty; */; --i) {
            if (series.IsMissing(i)) {
                UpdateSmState(parmVector, smState);
            } else {
                UpdateSmState(parmVector, series.get(i), smState);
            }

            if (i <= useSpan.Begin())
                break;
        }
        // One further missing-value step after the backward pass; for this model it leaves the
        // level unchanged.
        UpdateSmState(parmVector, smState);
        // Offset -1 records that this state came from backward smoothing.
        smState.SetSpan(useSpan, -1);

        return true;
    }

    /**
     * To predict one or more lead time(s) in advance.
     * 
     * @param parmVector parameter vector(smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param leadTime step ahead of the current time (i.e., leadTime = 1 is
     *        one-step-ahead)
     * @param smState records the smoothed series
     * @return the forecast
     */
    @Override
    protected double Predict(double[] parmVector, int leadTime, ESSmoothingState smState) {
        // The forecast is flat: the same level for every lead time.
        return smState.Level();
    }

    /**
     * Returns the standard error of the predictions as a square root of the m-th step-ahead 
     * conditional MSE.
     * 
     * @param series the training data
     * @param fcstSpan the span of predictions
     * @param stdErrors the returned standard error of predictions
     */
    @Override
    public void SEofPrediction(TSDataSeries series, TSSpan fcstSpan, double stdErrors[]) {
        final int nSteps = fcstSpan.Length();
        double parmVector[] = new double[2];
        GetParmAll(parmVector, true);
        final double alpha = parmVector[0];
        final double resVar = parmVector[1]; // parm slot 1 holds the residual variance
        // calculate error variance for each forecast
        final double predVar[] = new double[nSteps];
        predVar[0] = resVar;
        for (int lt = 1; lt < nSteps; ++lt) {
            // Variance grows linearly with lead time: step h has resVar * (1 + (h-1)*alpha^2),
            // e.g. alpha 0.5 gives 1.0, 1.25, 1.5 times resVar.
            predVar[lt] = predVar[lt - 1] + resVar * alpha * alpha;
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
    protected void UpdateSmState(double[] parmVector, double s_t, ESSmoothingState smState) {
        double newLevel = parmVector[0] * s_t + (1.0 - parmVector[0]) * smState.Level();
        smState.SetLevel(newLevel);
    }

    /**
     * Updates the smoothed state for a missing value.
     * 
     * @param parmVector parameter vector(smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param smState the returned values of the smoothed series
     */
    @Override
    protected void UpdateSmState(final double[] parmVector, final ESSmoothingState smState) {
    }
}
