/*
 * Holds the parameters of one ARIMA model and does no computation of its own. The constructor
 * fixes the RMSE, constant term and transformation, which have no setters; everything else is
 * filled in afterwards through the setters and add methods, so a freshly built instance has null
 * components, empty effect lists and zero statistics until those calls are made. The effect lists
 * are handed out directly, so callers read and change the model's own lists.
 */
package com.qualara.ac.acpmml.model.timeseries;

import com.qualara.ac.acpmml.model.timeseries.arima.MaximumLikelihoodStat;
import com.qualara.ac.acpmml.model.timeseries.arima.NonseasonalComponent;
import com.qualara.ac.acpmml.model.timeseries.arima.OutlierEffect;
import com.qualara.ac.acpmml.model.timeseries.arima.PredicterEffect;
import com.qualara.ac.acpmml.model.timeseries.arima.SeasonalComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The ARIMA model of a time series as its PMML document gives it: the error (RMSE), constant term
 * and transformation of the series, the nonseasonal and (up to two) seasonal components, the
 * outliers and predictors with their effects, and the state of the maximum likelihood fit that
 * forecasting goes on from.
 */
public class ARIMA
{
    private double rmse;

    private double constantTerm;

    private TransformationType transType;

    /**
     * The two defaults differ: a model with no season set has season length 0, but its second
     * season length is 1.
     */
    private int seasonLength = 0;

    private int secondSeasonLength = 1;

    /**
     * Each component stays null until set, so a model without that part keeps null here and
     * readers must check for it.
     */
    private NonseasonalComponent nonseasonalComponent = null;

    private SeasonalComponent seasonalComponent = null;

    private SeasonalComponent secondSeasonalComponent = null;

    /**
     * Starts empty rather than null; addOutlierEffect appends in call order and keeps duplicates.
     */
    private List<OutlierEffect> outlierEffects = new ArrayList<OutlierEffect>();

    private List<PredicterEffect> predicterEffects = new ArrayList<PredicterEffect>();

    /**
     * Null until set, like the components above.
     */
    private MaximumLikelihoodStat maximumLikelihoodStat = null;

    /**
     * This and the three fields below are 0 until their setters are called.
     */
    private double errVariance;

    private double degreesOfFreedom;

    private double periodStartIndex;

    private double periodLength;

    /**
     * Nothing is checked here: a null transType, such as TransformationType.fromString returns for
     * an unknown value, is stored as is.
     */
    public ARIMA(double rmse, double constantTerm, TransformationType transType)
    {
        this.rmse = rmse;
        this.constantTerm = constantTerm;
        this.transType = transType;
    }

    public double getRMSE()
    {
        return rmse;
    }

    public double getConstantTerm()
    {
        return constantTerm;
    }

    public TransformationType getTransType()
    {
        return transType;
    }

    /**
     * Returns the same field as getTransType; the two names always give the same value.
     */
    public TransformationType getTransformation()
    {
        return transType;
    }

    public int getSeasonLength()
    {
        return seasonLength;
    }

    public void setSeasonLength(int seasonLength)
    {
        this.seasonLength = seasonLength;
    }

    public int getSecondSeasonLength()
    {
        return secondSeasonLength;
    }

    public void setSecondSeasonLength(int secondSeasonLength)
    {
        this.secondSeasonLength = secondSeasonLength;
    }

    public NonseasonalComponent getNonseasonalComponent()
    {
        return nonseasonalComponent;
    }

    public void setNonseasonalComponent(NonseasonalComponent nonseasonalComponent)
    {
        this.nonseasonalComponent = nonseasonalComponent;
    }

    public SeasonalComponent getSeasonalComponent()
    {
        return seasonalComponent;
    }

    public void setSeasonalComponent(SeasonalComponent seasonalComponent)
    {
        this.seasonalComponent = seasonalComponent;
    }

    public SeasonalComponent getSecondSeasonalComponent()
    {
        return secondSeasonalComponent;
    }

    public void setSecondSeasonalComponent(SeasonalComponent secondSeasonalComponent)
    {
        this.secondSeasonalComponent = secondSeasonalComponent;
    }

    /**
     * Returns the model's own list, not a copy, so changes made through it change this model.
     */
    public List<OutlierEffect> getOutlierEffect()
    {
        return outlierEffects;
    }

    public void addOutlierEffect(OutlierEffect outlierEffect)
    {
        outlierEffects.add(outlierEffect);
    }

    public List<PredicterEffect> getPredicterEffect()
    {
        return predicterEffects;
    }

    public void addPredicterEffect(PredicterEffect predicterEffect)
    {
        predicterEffects.add(predicterEffect);
    }

    public MaximumLikelihoodStat getMaximumLikelihoodStat()
    {
        return maximumLikelihoodStat;
    }

    public void setMaximumLikelihoodStat(MaximumLikelihoodStat maximumLikelihoodStat)
    {
        this.maximumLikelihoodStat = maximumLikelihoodStat;
    }

    public double getErrVariance()
    {
        return errVariance;
    }

    public void setErrVariance(double errVariance)
    {
        this.errVariance = errVariance;
    }

    public double getDegreesOfFreedom()
    {
        return degreesOfFreedom;
    }

    public void setDegreesOfFreedom(double degreesOfFreedom)
    {
        this.degreesOfFreedom = degreesOfFreedom;
    }

    public double getPeriodStartIndex()
    {
        return periodStartIndex;
    }

    public void setPeriodStartIndex(double periodStartIndex)
    {
        this.periodStartIndex = periodStartIndex;
    }

    public double getPeriodLength()
    {
        return periodLength;
    }

    public void setPeriodLength(double periodLength)
    {
        this.periodLength = periodLength;
    }
}
