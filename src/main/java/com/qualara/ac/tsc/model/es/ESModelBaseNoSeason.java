package com.qualara.ac.tsc.model.es;

import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * This class is the base for exponential smoothing models without a seasonal component.
 *
 */
public abstract class ESModelBaseNoSeason extends ESModel {
    /**
     * constructor
     */
    protected ESModelBaseNoSeason(int parmCount, int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        super(parmCount, seasonLength, parmConstraint);
    }

    /**
     * InitSmState gets the initial values of the level and trend.
     * The initial level is the last value in the series.
     * We do not need to ensure interpolation at the last point.
     * The initial trend is taken from the slope of a line fitted to the whole series.
     *
     * @return never false
     */
    @Override
    protected boolean InitSmState(double[] parmVector, TSDataSeries series, TSSpan useSpan, ESSmoothingState topSmState, ESSmoothingState smState) {
        // The pass starts at the last point of the span.
        int t = useSpan.End() - 1;
        TSSpan topSpan = new TSSpan();
        long[] topPOffset = new long[]{0};
        topSmState.GetSpan(topSpan, topPOffset);
        // The top state is set only when it has no span; otherwise it is reused.
        if (topSpan.Length() == 0) {
            double[] slope = new double[]{0};
            series.Slope(slope, useSpan);
            topSmState.Reset(series.get(t), -slope[0]); // need minus sign to mimic existing structure of the recursions
            topSmState.SetSpan(useSpan, 1);
        }
        smState.assign(topSmState);
        // Runs for every t from End()-1 down to Begin() inclusive; a missing point just projects
        // the state forward.
        do {
            if (series.IsMissing(t)) {
                UpdateSmState(parmVector, smState);
            } else {
                UpdateSmState(parmVector, series.get(t), smState);
            }
        }
        while (t-- > useSpan.Begin());
        // One extra step moves the state before Begin(). The trend is then negated back to forward
        // direction.
        UpdateSmState(parmVector, smState);
        smState.SetTrend(-smState.Trend());
        smState.SetSpan(useSpan, -1);

        return true;
    }
}
