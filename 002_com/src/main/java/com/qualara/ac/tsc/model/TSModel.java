/*
 * Abstract base for a time-series model. It keeps the season lengths, the response transform and
 * the goodness-of-fit statistics, and declares parameter access, estimation, forecasting and
 * residual operations for subclasses to implement. The convenience overloads forward to the
 * abstract versions with lowerBound false. BackTransform is the one concrete computation: it maps
 * forecasts from the transformed scale back to the original scale.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;

@FromCppClass("TSModel")
public abstract class TSModel {

    private int fSeasonLength;
    private int fSecondSeasonLength;
    private TSTransformSpec fYTransformSpec;
    /**
     * A two-element array returned by reference from GetGOFStats, so subclasses and callers share
     * the same values.
     */
    protected double[] fGOFStats = new double[2];

    protected TSModel(int seasonLength) {
        this(seasonLength, 1);
    }

    protected TSModel(int seasonLength, int secondSeasonLength) {
        // A length of 0 becomes 1, meaning non-seasonal; other values, including negatives, are
        // kept as given.
        fSeasonLength = (seasonLength != 0) ? seasonLength : 1;
        fSecondSeasonLength = (secondSeasonLength != 0) ? secondSeasonLength : 1;
        // Starts with a default transform spec; TSESBuilder replaces it through SetYTransformSpec
        // before estimation.
        fYTransformSpec = new TSTransformSpec();
    }

    public abstract boolean SetParm(int index, double value);

    public abstract boolean SetParmAll(double[] parmVector, boolean lowerBound);

    public boolean SetParmAll(double[] parmVector) {
        return SetParmAll(parmVector, false);
    }

    public abstract boolean SetParmSEAll(double[] parmSEVector, boolean lowerBound);

    public boolean SetParmSEAll(double[] parmSEVector) {
        return SetParmSEAll(parmSEVector, false);
    }

    public abstract boolean SetParmVar(double variance);

    public abstract double GetParm(int index);

    public abstract void GetParmAll(double[] parmVector, boolean lowerBound);

    public abstract void GetParmAll(VADouble parmVector, boolean lowerBound);

    public void GetParmAll(double[] parmVector) {
        GetParmAll(parmVector, false);
    }

    public void GetParmAll(VADouble parmVector) {
        GetParmAll(parmVector, false);
    }

    public abstract void GetParmSEAll(VADouble parmSEVector, boolean lowerBound);

    public void GetParmSEAll(VADouble parmSEVector) {
        GetParmSEAll(parmSEVector, false);
    }

    public int SeasonLength() {
        return fSeasonLength;
    }

    public int SecondSeasonLength() {
        return fSecondSeasonLength;
    }

    public abstract int ParmCount(boolean lowerBound);

    public int ParmCount() {
        return ParmCount(false);
    }

    public int ParmCountLB() {
        return ParmCount(false);
    }

    public abstract int XSeriesCount();

    public abstract CompStatus.RetCode SetInitial(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan span);

    public abstract void Estimate(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan span, boolean useTransform,
                                  int[] degreesOfFreedom, CompStatus status);

    public abstract void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan span,
                                  TSDataSeries forecasts, TSDataSeries predVariance, CompStatus status);

    public abstract void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan span,
                                  TSDataSeries forecasts, TSDataSeriesArray xForecastArray, TSDataSeries forecastVariance,
                                  CompStatus status);

    public abstract boolean GResiduals(double[] gResVec, double[] resVec, TSDataSeries ySeries,
                                       TSDataSeriesArray xSeriesArray, TSSpan span);

    public abstract boolean ParmsAdmissible(double[] parmVector);

    public abstract void GetModelResiduals(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan span,
                                           TSDataSeries residuals, TSDataSeries fitted, CompStatus status);

    public abstract CompStatus.RetCode InspectSeries(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan span,
                                                     TSSpan inspectSpan, int[] counts);

    /**
     * Returns true without change when the transform function is kNone. Otherwise the span covers
     * the estimation range plus the lead time, clipped to both series lengths; for example, begin
     * 0, length 100 and lead 12 cover 112 positions when both series are long enough. Only
     * forecasts is overwritten. The result is the return value of GaussBackTransform.
     */
    public boolean BackTransform(TSDataSeries forecasts, TSDataSeries predVariance, TSSpan span) {
        boolean retCode = true;
        if (GetYTransformSpec().GetFunctionType() != BFSharedConst.TSFunctionType.kNone) {
            TSSpan rSpan = new TSSpan(span.Begin(), span.Length() + span.LeadTime());

            rSpan.Restrict(new TSSpan(0, forecasts.Length()));
            rSpan.Restrict(new TSSpan(0, predVariance.Length()));
            double[] pF = forecasts.PointerToArray(rSpan.Begin());
            double[] pV = predVariance.PointerToArray(rSpan.Begin());
            double[] pY = new double[rSpan.Length()];
            retCode = GetYTransformSpec().GaussBackTransform(pF, pV, pY, rSpan.Length());

            // pos indexes pY from 0, while i walks the absolute positions in the series.
            int pos = 0;
            for (int i = rSpan.Begin(); i < rSpan.End(); ++i) {
                forecasts.set(i, pY[pos++]);
            }
        }
        return retCode;
    }

    public abstract TSTransformSpec GetFullYTransformSpec();

    public double[] GetGOFStats() {
        return fGOFStats;
    }

    public TSTransformSpec GetYTransformSpec() {
        return fYTransformSpec;
    }

    public void SetYTransformSpec(TSTransformSpec transformSpec) {
        fYTransformSpec = transformSpec;
    }

}
