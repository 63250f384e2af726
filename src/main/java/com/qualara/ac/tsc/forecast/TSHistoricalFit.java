/*
 * Holds the in-sample fit of a model: the fitted values with their error terms as a TSForecastBand
 * over the estimation span, plus the noise residuals. reset shifts each input series into a plain
 * array anchored at the estimation span's start; predVariance goes through shiftToVA with an extra
 * true flag and becomes the band's standard-error array. The copying reset shares the other fit's
 * references instead of duplicating them.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;

import java.util.Arrays;

/**
 * 
 * TSHistoricalFit holds the fitted band and noise residuals over the estimation span.
 */
@FromCppClass("TSHistoricalFit")
public class TSHistoricalFit {
    private TSTransformSpec fTransform;
    private int fDegreesOfFreedom;
    private double[] fNoiseResiduals;
    private TSForecastBand fFitBand;

    /**
     * Default fit: default transform, zero degrees of freedom, no residuals and an empty band.
     */
    public TSHistoricalFit() {
        fTransform = new TSTransformSpec();
        fDegreesOfFreedom = 0;
        fNoiseResiduals = ArrayUtils.ZERO_DOUBLE_ARRAY;
        fFitBand = new TSForecastBand();
    }

    public TSHistoricalFit(TSSpan estimationSpan, TSTransformSpec transform,
            int degreesOfFreedom, TSDataSeries fittedValues, TSDataSeries predVariance,
            TSDataSeries noiseResiduals) {
        reset(estimationSpan, transform, degreesOfFreedom, fittedValues, predVariance,
                noiseResiduals);
    }

    public void reset(TSSpan estimationSpan, TSTransformSpec transform,
            int degreesOfFreedom, TSDataSeries fittedValues, TSDataSeries predVariance,
            TSDataSeries noiseResiduals) {
        fTransform = transform;
        fDegreesOfFreedom = degreesOfFreedom;

        // A null noiseResiduals keeps the previous residuals, which stay null when called from the
        // constructor.
        if (noiseResiduals != null)
            fNoiseResiduals = TSBUtils.shiftToVA(noiseResiduals, estimationSpan.Begin());

        double[] fittedValuesVA = TSBUtils.shiftToVA(fittedValues, estimationSpan.Begin());
        double[] standardErrorsVA = TSBUtils.shiftToVA(predVariance, estimationSpan.Begin(), true);
        // A new band is built on every reset, with no noise, transfer-function or outlier
        // components.
        fFitBand = new TSForecastBand(estimationSpan, transform, degreesOfFreedom,
                fittedValuesVA, standardErrorsVA, null, null, null);

    }

    /**
     * Takes over the other fit's band and residual array by reference, so later changes through
     * either fit are seen by both.
     */
    public void reset(TSHistoricalFit other) {
        this.fTransform = other.getTransform();
        this.fDegreesOfFreedom = other.getDegreesOfFreedom();
        this.fNoiseResiduals = other.GetNoiseResiduals();
        this.fFitBand = other.GetFittedBand();
    }

    // Accessors
    public TSSpan GetSpan() {
        // The span is the estimation span handed to the last reset.
        return fFitBand.GetSpan();
    }

    public TSForecastBand GetFittedBand() {
        return fFitBand;
    }

    public double[] GetNoiseResiduals() {
        return fNoiseResiduals;
    }

    public TSTransformSpec getTransform() {
        return fTransform;
    }

    public int getDegreesOfFreedom() {
        return fDegreesOfFreedom;
    }

    public String toString() {
        return "TSHistoricalFit [fDegreesOfFreedom=" + fDegreesOfFreedom + ", fFitBand="
                + fFitBand + ", fNoiseResiduals=" + Arrays.toString(fNoiseResiduals)
                + ", fTransform=" + fTransform + "]";
    }

}
