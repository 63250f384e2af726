package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * AMTrDiffSeries class. This class manages transformed and differenced series for an AMModel and a dependent series and transfer functions series that use them.
 */
@FromCppClass("AMTrDiffSeries")
public class AMTrDiffSeries {

    /*************/
    /*************/
    /* Interface */
    /*************/
    /*************/

    // Class management **********************************************************/

    /**
     * Constructor. First initializes the class. Calls SetUp to form the series.
     *
     * @param model
     *            the AMModel input
     * @param ySeries
     *            the dependent series passed
     * @param xSeriesArray
     *            the tf-series passed
     * @param useSpan
     *            the relevant time span for the series
     */
    public AMTrDiffSeries(AMModel model, TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {
        // One slot per x-series and one ownership flag for each, both filled by SetUp.
        fTrDiffXSeriesArray = new TSDataSeriesArray(xSeriesArray.size());
        fThisOwnsTrDiffXSeries = new boolean[xSeriesArray.size()];
        SetUp(model, ySeries, xSeriesArray, useSpan);
    }

    /**
     * Constructor. First initializes the class. Calls SetUp to form the series.
     *
     * @param model
     *            the AMModel input
     * @param ySeries
     *            the dependent series passed
     * @param xSeriesArray
     *            the tf-series passed
     * @param transformStartPos
     *            the position from which the transformation is applied
     * @param useSpan
     *            the relevant time span for the series
     */
    public AMTrDiffSeries(AMModel model, TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, int transformStartPos, TSSpan useSpan) {
        fTrDiffXSeriesArray = new TSDataSeriesArray(xSeriesArray.size());
        fThisOwnsTrDiffXSeries = new boolean[xSeriesArray.size()];
        // Positions below this index are copied rather than transformed in ApplyTransformation.
        // The default of -1 transforms every position.
        this.transformStartPos = transformStartPos;
        SetUp(model, ySeries, xSeriesArray, useSpan);
    }

    /**
     * Construct from transformation diffs and frequency. The model argument in this contructor is actually created internally. This is used to get a differenced y series from an original
     * series.
     *
     * @param yTrAndDiffSpec
     *            the transformation and differencing specification
     * @param seasonLength
     *            the length of season
     * @param ySeries
     *            is the time series data
     * @param useSpan
     *            is the span over which the difference can be computed
     */
    public AMTrDiffSeries(TSTransformSpec yTrAndDiffSpec, int seasonLength, TSDataSeries ySeries, TSSpan useSpan) {
        fTrDiffXSeriesArray = new TSDataSeriesArray();
        fThisOwnsTrDiffXSeries = ArrayUtils.ZERO_BOOLEAN_ARRAY;
        // Builds an internal model with no x-series and a mean of 0, so only the y transform and
        // differencing take effect.
        AMModel model = new AMModel(seasonLength, 0, BFSharedConst.AMEstimationMethod.kCLS, true);
        model.setMean(0);
        model.SetYTransformSpec(yTrAndDiffSpec);
        // The last argument passes seasonLength as the seasonal period for the y differencing.
        model.getYDiff().Reset(yTrAndDiffSpec.GetNonSeasonalDiff(), yTrAndDiffSpec.GetSeasonalDiff(), 0, seasonLength);
        TSDataSeriesArray emptyXSeriesArray = new TSDataSeriesArray(); // empty
        SetUp(model, ySeries, emptyXSeriesArray, useSpan);
    }

    // Series extraction *********************************************************/

    /**
     * Get a reference to the (read-only) transformed series.
     *
     * @return A reference to the transformed series.
     */
    public TSDataSeries GetTrYSeries() {
        return fpTrYSeries;
    }

    /**
     * Get a reference to the (read-only) transformed & differenced series.
     *
     * @return A reference to the (read-only) transformed & differenced series.
     */
    public TSDataSeries GetTrDiffYSeries() {
        return fpTrDiffYSeries;
    }

    /**
     * Get a reference to the (read-only) transformed and differenced tf-series.
     *
     * @return A reference to the (read-only) transformed and differenced tf-series.
     */
    public TSDataSeriesArray GetTrDiffXSeriesArray() {
        return fTrDiffXSeriesArray;
    }

    /************************/
    /************************/
    /* Implementation notes */
    /************************/
    /************************/

    /**
     * The transformed (not differenced) Y series.
     */
    private TSDataSeries fpTrYSeries;
    private boolean fThisOwnsTrYSeries;
    private TSDataSeries fpTrDiffYSeries;
    private boolean fThisOwnsTrDiffYSeries;
    /**
     * The tf-series is both transformed and differenced.
     */
    private TSDataSeriesArray fTrDiffXSeriesArray;
    private boolean[] fThisOwnsTrDiffXSeries;

    /**
     * The transform needs to know when it should do the transform since the transform series may contain some data that has already been diff'ed. For example when AMSeries does a cast this
     * value should be the series length before the model changed.
     */
    private int transformStartPos = -1;

    // Private member functions **************************************************/

    /**
     * Set up the transformed and differenced series with an AMModel, a time span and a dependent series and tf-series passed. Pointers that will be set are Y series - If a transformation is
     * specified, then fpTrYSeries points to a series created; otherwise it points to the passed series. Similarly, fpTrDiffYSeries. XSeries - If a transformation is specified, then
     * fTrDiffXSeriesArray[ix] points to a series created; otherwise it points to the passed series. * Similarly, fTrDiffXSeriesArray[ix].
     */
    private void SetUp(AMModel model, TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {

        int xCount = xSeriesArray.size();
        // Slot 0 is the transformed y, slot 1 the differenced y, and slot 2 + i the series for
        // x-series i. A slot stays null when no new series is created.
        List<TSDataSeries> trDiffSeries = new ArrayList<>(2 + xCount);
        ACUtils.resize(trDiffSeries, 2 + xCount);

        // temp pointer for trans/diff'd y series
        TSDataSeries pYTransformed = null;

        // Transformation for Y
        BFSharedConst.TSFunctionType functionType = model.GetYTransformSpec().GetFunctionType();
        if (functionType != BFSharedConst.TSFunctionType.kNone) {
            // A new series is allocated only when a transform applies; otherwise the caller's
            // series is used directly.
            trDiffSeries.set(0, new TSDataSeries(useSpan));
            ApplyTransformation(functionType, ySeries, trDiffSeries.get(0), useSpan);
            pYTransformed = trDiffSeries.get(0);
        } else {
            pYTransformed = ySeries;
        }

        // Differencing for Y
        if (model.getYDiff().MaxDegree() != 0) {
            // The difference is taken from the transformed series when one exists, so the
            // transform is applied before differencing.
            trDiffSeries.set(1, new TSDataSeries(useSpan));
            model.getYDiff().Difference(pYTransformed, trDiffSeries.get(1), useSpan);
        }

        // The span is extended by the lead time.
        TSSpan xSpan = new TSSpan(useSpan.Begin(), useSpan.Length() + useSpan.LeadTime());

        // declare and allocate the needed series to operate on
        TSDataSeries trXSeries = new TSDataSeries(xSpan);

        // loop over the x series
        for (int xIndex = 0; xIndex < xCount; xIndex++) {
            // temp pointer for trans/diff'd x series
            TSDataSeries pXTransformed = null;

            // only the first of the maximum degrees is used
            int[] maxDiffNDelay = { 0 };
            int[] unused1 = { 0 };
            int[] unused2 = { 0 };
            // Only maxDiffNDelay is read; the other two degrees are ignored.
            model.getTransferFunc(xIndex).GetMaxDegrees(maxDiffNDelay, unused1, unused2);

            functionType = model.getXTransformSpec(xIndex).GetFunctionType();
            // A per-x output series is allocated only if it is transformed or differenced.
            // Otherwise the slot stays null and the caller's series is used.
            if (functionType != BFSharedConst.TSFunctionType.kNone || maxDiffNDelay[0] != 0) {
                trDiffSeries.set(2 + xIndex, new TSDataSeries(xSpan));

                // Transformation for X series
                if (functionType != BFSharedConst.TSFunctionType.kNone) {
                    // trXSeries is one scratch buffer reused for every x-series. It is safe to
                    // reuse only because its contents are copied or differenced into slot 2 +
                    // xIndex before the next iteration.
                    ApplyTransformation(functionType, xSeriesArray.get(xIndex), trXSeries, xSpan);
                    pXTransformed = trXSeries;
                } else {
                    pXTransformed = xSeriesArray.get(xIndex);
                }

                // Differencing for X series
                if (maxDiffNDelay[0] != 0) {
                    model.getTransferFunc(xIndex).DifferenceOp(pXTransformed, trDiffSeries.get(2 + xIndex), xSpan);
                } else {
                    // no diffs; just transformations
                    trDiffSeries.get(2 + xIndex).CopySubseries(pXTransformed, xSpan);
                }
            } // this series was transformed and/or differenced
        } // loop over the x series

        // Copy pointers as approriate into member variables
        fpTrYSeries = trDiffSeries.get(0);
        // A non-null slot means this object created the series, so the ownership flag is set. A
        // null slot falls back to the input.
        if (fpTrYSeries != null) {
            this.fThisOwnsTrYSeries = true;
        } else {
            fpTrYSeries = ySeries;
        }
        fpTrDiffYSeries = trDiffSeries.get(1);
        if (fpTrDiffYSeries != null) {
            this.fThisOwnsTrDiffYSeries = true;
        } else {
            // With no differencing, the differenced y is the same object as the transformed y;
            // with no transform either, both are the caller's ySeries.
            fpTrDiffYSeries = fpTrYSeries;
        }
        // now the X's...
        for (int xIndex = 0; xIndex < xCount; xIndex++) {
            // The same rule applies to each x-series: a created series is marked owned, otherwise
            // the caller's series is stored.
            fTrDiffXSeriesArray.set(xIndex, trDiffSeries.get(2 + xIndex));
            if (fTrDiffXSeriesArray.get(xIndex) != null)
                this.fThisOwnsTrDiffXSeries[xIndex] = true;
            else
                fTrDiffXSeriesArray.set(xIndex, xSeriesArray.get(xIndex));
        }
    }

    /**
     * Transform a TSDataSeries into the output series. Replace non-positive (or <0) values with missings first if LOG (or SQRT) transformation is used. Note the series should be at least as
     * long as the span. The data values on the series should be restricted within range the of the span.
     *
     * @param functionType
     *            the type of transformation
     * @param inSeries
     *            the input series
     * @param outSeries
     *            the series to stored output data
     * @param useSpan
     *            the span to use
     */
    private void ApplyTransformation(BFSharedConst.TSFunctionType functionType, TSDataSeries inSeries, TSDataSeries outSeries, TSSpan useSpan) {
        // Policy: restrict to the intersection of useSpan and inSeries span and outSeries span.
        // useSpan should never be outside these spans.

        TSSpan effectiveSpan = new TSSpan(useSpan);
        effectiveSpan.Restrict(new TSSpan(0, inSeries.Length()));
        effectiveSpan.Restrict(new TSSpan(0, outSeries.Length()));

        if (functionType == BFSharedConst.TSFunctionType.kLog) {
            for (int i = effectiveSpan.Begin(); i < effectiveSpan.End(); i++) {
                // Below transformStartPos the values are copied without the log, but non-positive
                // and missing values still become NaN.
                if (i >= transformStartPos) {
                    double temp = ((inSeries.IsMissing(i)) || (inSeries.get(i) <= 0)) ? Double.NaN : Math.log(inSeries.get(i));
                    outSeries.set(i, temp);
                } else {
                    double temp = ((inSeries.IsMissing(i)) || (inSeries.get(i) <= 0)) ? Double.NaN : inSeries.get(i);
                    outSeries.set(i, temp);
                }
            }
        } else if (functionType == BFSharedConst.TSFunctionType.kSqrt) {
            for (int i = effectiveSpan.Begin(); i < effectiveSpan.End(); i++) {
                if (i >= transformStartPos) {
                    // Zero is kept for sqrt, unlike log, where it becomes NaN; only negative and
                    // missing values become NaN.
                    double temp = ((inSeries.IsMissing(i)) || (inSeries.get(i) < 0)) ? Double.NaN : Math.sqrt(inSeries.get(i));
                    outSeries.set(i, temp);
                } else {
                    double temp = ((inSeries.IsMissing(i)) || (inSeries.get(i) < 0)) ? Double.NaN : inSeries.get(i);
                    outSeries.set(i, temp);
                }
            }
        } else if (functionType == BFSharedConst.TSFunctionType.kNone) {
            outSeries.CopySubseries(inSeries, effectiveSpan);
        } else {
            // Any transform type other than log or sqrt copies the values unchanged, the same as
            // kNone.
            outSeries.CopySubseries(inSeries, effectiveSpan);
        }
    }
}
