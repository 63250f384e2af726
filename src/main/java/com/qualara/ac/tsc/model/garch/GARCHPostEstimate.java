/*
 * Holds static post-estimation logic for a fitted GARCH model, which hands all the work to the
 * shared time-series statistics routine.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

public class GARCHPostEstimate {

    public static void postEstimation(GARCHModel tsModel, TSDataSeries ySeries,
                                      TSSpan adjustedSpan, int degreesOfFreedom,
                                      EstimationInfo estInfo,
                                      TSHistoricalFit pHistoricalFit,
                                      GARCHSettings settings)
    {
        // A newly constructed TSDataSeriesArray is passed in the predictor slot, since this model
        // takes only the response series.
        TSBUtils.ComputeModelStats(tsModel, ySeries,
                new TSDataSeriesArray(), adjustedSpan,
                degreesOfFreedom, estInfo, pHistoricalFit,
                settings);
    }

}
