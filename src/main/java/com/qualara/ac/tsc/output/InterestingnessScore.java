/*
 * Scores how interesting a fitted time-series model is by mapping raw measures (R-squared,
 * parameter count, largest outlier statistic) through fixed piecewise monotone curves into
 * subscores in [0, 1], then combining them with caller-supplied weights. The constructor builds
 * the curve breakpoint lists. computeInter4Arima, computeInter4ES or computeInter4Garch then fills
 * the subscore fields and the overall value, which the getters read back. The ES helpers turn
 * trend and season settings into the parameter count and season length those calls use. Each
 * compute call overwrites the third seasonal breakpoint, and fields a call does not set keep their
 * earlier values.
 */
package com.qualara.ac.tsc.output;

import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.InterpolationAlgorithms;

import java.util.ArrayList;
import java.util.List;

public class InterestingnessScore {
    
    private double interOfModelFit = MissingValue.getMissing();  // [0, 1]
    private double interOfCompl = MissingValue.getMissing();  //  [0, 1]
    private double interOfLS = MissingValue.getMissing();  // [0,1]
    private double interOfAO = MissingValue.getMissing(); //  [0, 1]
    /**
     * Holds the weighted sum of the subscores as set by the latest compute call, and stays missing
     * until one runs.
     */
    private double overallInterestingness = MissingValue.getMissing(); // [0, 1]
    
    /*
     * The following arrays are all piecewise & monotone function descriptions to
     * compute subscale interestingness
     */
    
    private List<Double> modelFitST;
    /**
     * Each ST list holds increasing breakpoints of a raw measure and the matching IT list holds
     * the score at each breakpoint. The two are passed together to monotoneCubicInterpolation, so
     * they must keep equal lengths. Here an R-squared of 0 maps to 0 and 1 maps to 1.
     */
    private List<Double> modelFitIT; 
    
    private List<Double> nonSeasonalComplST;
    private List<Double> nonSeasonalComplIT;
    private List<Double> seasonalComplST;
    private List<Double> seasonalComplIT;
    
    // max abs value of t values
    private List<Double> levelShiftST;
    private List<Double> levelShiftIT;
    
    private List<Double> additiveOutlierST; 
    private List<Double> additiveOutlierIT; 
    
    public InterestingnessScore() {
        // interestingness for model fit
        this.modelFitST = new ArrayList<Double>();
        this.modelFitST.add(0d); 
        this.modelFitST.add(1d);
        
        this.modelFitIT = new ArrayList<Double>();
        this.modelFitIT.add(0d); 
        this.modelFitIT.add(1d);
        
        // interestingness for non-seasonal model complexity
        this.nonSeasonalComplST = new ArrayList<Double>();
        // A parameter count of 1 maps to 0 and a count of 4 maps to 0.5, rising toward 1 as the
        // count grows without bound. The compute methods subtract the result from 1, so 4
        // parameters give a complexity score of 0.5 and simpler models score higher.
        this.nonSeasonalComplST.add(1d);
        this.nonSeasonalComplST.add(4d);
        this.nonSeasonalComplST.add(Double.POSITIVE_INFINITY);
        this.nonSeasonalComplIT = new ArrayList<Double>();
        this.nonSeasonalComplIT.add(0d); 
        this.nonSeasonalComplIT.add(0.5d);
        this.nonSeasonalComplIT.add(1d);
        
        // interestingness for seasonal model complexity
        this.seasonalComplST = new ArrayList<Double>();
        // Seasonal counts use four breakpoints: 1 and 4 map to 0 and 0.33. The third maps to 0.67
        // and is replaced on each call with 3 plus the season lengths, so a 12-period season makes
        // it 15. Because seasonal paths only run for seasons above 1, that entry is at least 5 and
        // stays above the 4 before it.
        this.seasonalComplST.add(1d);
        this.seasonalComplST.add(4d);
        // (1 + s1 + s2) to be determined by each model
        this.seasonalComplST.add(3d);  
        this.seasonalComplST.add(Double.POSITIVE_INFINITY);
        this.seasonalComplIT = new ArrayList<Double>();
        this.seasonalComplIT.add(0d); 
        this.seasonalComplIT.add(0.33d);
        this.seasonalComplIT.add(0.67d);
        this.seasonalComplIT.add(1d);
        
        // interestingness for LS
        this.levelShiftST = new ArrayList<Double>(); 
        // Level-shift and additive-outlier breakpoints are in units of (t - 3) / 6. The
        // breakpoints 0.5 and 2 therefore match absolute statistics of 6 and 15, which score 0.33
        // and 0.67.
        this.levelShiftST.add(0d); 
        this.levelShiftST.add(0.5d);
        this.levelShiftST.add(2d); 
        this.levelShiftST.add(Double.POSITIVE_INFINITY);
        this.levelShiftIT = new ArrayList<Double>(); 
        this.levelShiftIT.add(0d); 
        this.levelShiftIT.add(0.33d);
        this.levelShiftIT.add(0.67d);
        this.levelShiftIT.add(1d);
        
        // interestingness for AO
        this.additiveOutlierST = new ArrayList<Double>(); 
        this.additiveOutlierST.add(0d); 
        this.additiveOutlierST.add(0.5d);
        this.additiveOutlierST.add(2d); 
        this.additiveOutlierST.add(Double.POSITIVE_INFINITY);
        this.additiveOutlierIT = new ArrayList<Double>(); 
        this.additiveOutlierIT.add(0d); 
        this.additiveOutlierIT.add(0.33d);
        this.additiveOutlierIT.add(0.67d);
        this.additiveOutlierIT.add(1d);
    }
    
    /**
     * Get the number of parameters p for Exponential Smoothing model.
     * @param trendType
     * @param seasonType
     * @param secondSeasonType
     * @param s1: seasonal length
     * @param s2 : second season length
     * @return 
     */
    public int getPValue4ESModel(TrendSeasonType trendType, TrendSeasonType seasonType, 
            TrendSeasonType secondSeasonType, int s1, int s2) {
        // Parameter counts by type code are: level only 2, trend only 4, one season 3 + s1, and
        // two seasons 3 + s1 + s2. For example, an additive trend with a 12-period season gives
        // type 2 and p = 15.
        int modelType = this.getModelType4ESModel(trendType, seasonType, secondSeasonType);        
        int p = 0;
        switch (modelType) {
            case 0:
                // simple, level only has 2 parameters:
                p = 2; 
                break;
            case 1:
                // simple trend : level, trend, phi, error
                p = 4; 
                break;
            case 2:
                // seasonal: level, trend, phi, season + error
                p = 3 + s1; 
                break;
            case 3:
                // seasonal: level, trend, phi, season1+season2 + error
                p = 3 + s1 + s2; 
        }
        
        return p;
    }
    
    public int getSeason4ESModel(TrendSeasonType trendType, TrendSeasonType seasonType, TrendSeasonType secondSeasonType,
            int s1, int s2) {
        // Uses the same type code as getPValue4ESModel. It returns 1 when there is no season, and
        // otherwise the total season length s1 or s1 + s2.
        int modelType = this.getModelType4ESModel(trendType, seasonType, secondSeasonType);
        
        int season = 0;
        switch(modelType) {
            case 0:
            case 1:
                season = 1;
                break;
            case 2:
                season = s1;
                break;
            case 3:
                season = s1 + s2;
        }
        return season;
    }
    
    private int getModelType4ESModel(TrendSeasonType trendType, TrendSeasonType seasonType, TrendSeasonType secondSeasonType) {
        // Type codes are: 0 for no trend and no season, 1 for a trend only, 2 for one additive or
        // multiplicative season without a second (with any trend), and 3 for an additive trend
        // with two seasons of the same kind. Any other combination, such as a second season
        // without a first or seasons of different kinds, stays 0 and is counted as level only.
        int modelType = 0;
        
        if (trendType.equals(TrendSeasonType.none) && 
                seasonType.equals(TrendSeasonType.none) && 
                secondSeasonType.equals(TrendSeasonType.none)) {
            modelType = 0;
        } else if (!trendType.equals(TrendSeasonType.none) && 
                seasonType.equals(TrendSeasonType.none) && 
                secondSeasonType.equals(TrendSeasonType.none)) {
            modelType = 1;
        } else if ((seasonType.equals(TrendSeasonType.additive) ||
                seasonType.equals(TrendSeasonType.multiplicative)) &&
                secondSeasonType.equals(TrendSeasonType.none)) {
            modelType = 2;
        } else if (trendType.equals(TrendSeasonType.additive) && 
                ((seasonType.equals(TrendSeasonType.additive) &&
                secondSeasonType.equals(TrendSeasonType.additive)) ||
                (seasonType.equals(TrendSeasonType.multiplicative)
                && secondSeasonType.equals(TrendSeasonType.multiplicative)))) {
            modelType = 3;
        }
        
        return modelType;
    }
    
    /**
     * Compute interestingness value for ARIMA model.
     * @param amModelSpec
     * @param parmVector
     * @param parmSEVector
     * @param p
     * @param paramNum
     * @param rSquared
     * @param weight 
     */
    public void computeInter4Arima(AMModelSpec amModelSpec, double[] parmVector, double[] parmSEVector, 
            int p, int paramNum, double rSquared, double[] weight) {
        // computes the interestingness of current model fit
        // [0, 1]
        this.interOfModelFit = InterpolationAlgorithms.monotoneCubicInterpolation(this.modelFitST, this.modelFitIT, rSquared < 0 ? 0 : rSquared);
                
        // computes the interestingness of the model complexity, non-seasonal model:
        // consider p and q here:
        int season = amModelSpec.GetSeasonLength();
        // For seasonal models, paramNum + p is scored against a third breakpoint of 3 + season +
        // second season, where second lengths of 1 or less count as 0. For example, with season 12
        // and no second season the breakpoint is 15, so 15 parameters interpolate to 0.67 and give
        // a complexity score of 0.33.
        if (season > 1) {
            int secondSeason = amModelSpec.GetSecondSeasonLength(); 
            secondSeason = secondSeason > 1 ? secondSeason : 0;
            this.seasonalComplST.set(2, 3d + season + secondSeason);
            this.interOfCompl = 1 - InterpolationAlgorithms.monotoneCubicInterpolation(
                this.seasonalComplST, this.seasonalComplIT, paramNum + p);
        } else {
            this.interOfCompl = 1 - InterpolationAlgorithms.monotoneCubicInterpolation(
                this.nonSeasonalComplST, this.nonSeasonalComplIT, paramNum + p);
        }
        // computes the interestingness of AO and LS:
        TSOutlierSpecList outliers = amModelSpec.GetOutliers();
        // Each outlier's estimate sits at the model's outlier parameter offset plus that outlier's
        // position in the parameter vector. Its absolute t statistic is the estimate divided by
        // its standard error. The largest additive and level-shift statistics are tracked
        // separately, each staying missing until an outlier of that type appears, and other
        // outlier types are ignored.
        int oCount = outliers.GetOutlierSpecCount();
        double maxAbsTStat4LS = MissingValue.getMissing();
        double maxAbsTStat4AO = MissingValue.getMissing();
        for (int oIndex = 0; oIndex < oCount; oIndex++) {
            TSOutlierSpec outlierSpec = outliers.GetOutlierSpec(oIndex);
            int parmIndex = amModelSpec.GetOutlierParmIndex();
            int parmOffset = outliers.ParameterVectorIndex(oIndex, 0);
            parmIndex += parmOffset;

            BFSharedConst.OutlierType outType = outlierSpec.GetType();
            double curAbsValue = Math.abs(parmVector[parmIndex] / parmSEVector[parmIndex]);

            if (MissingValue.isMissing(maxAbsTStat4AO) && 
                    outType == BFSharedConst.OutlierType.kOAdditive) {
                maxAbsTStat4AO = curAbsValue;
            } else if (!MissingValue.isMissing(maxAbsTStat4AO) && 
                    (outType == BFSharedConst.OutlierType.kOAdditive)) {
                maxAbsTStat4AO = Math.max(maxAbsTStat4AO, curAbsValue);
            }

            // for level shift
            if (MissingValue.isMissing(maxAbsTStat4LS) && 
                    outType == BFSharedConst.OutlierType.kOLevel) {
                maxAbsTStat4LS = curAbsValue;
            } else if (!MissingValue.isMissing(maxAbsTStat4LS) && 
                    (outType == BFSharedConst.OutlierType.kOLevel)) {
                maxAbsTStat4LS = Math.max(maxAbsTStat4LS, curAbsValue);
            } 
        }
        // consider LS and AO

        if (!MissingValue.isMissing(maxAbsTStat4LS)) {
            // For example, t = 9 gives x = 1, which lies between the 0.5 and 2 breakpoints.
            // Statistics below 3 are raised to x = 0 here. interOfLS is only assigned when a level
            // shift exists; otherwise it keeps its earlier value, which is missing on a fresh
            // instance.
            double x = (maxAbsTStat4LS - 3) / 6;
            if (x < 0) {
                x = 0;
            }
            this.interOfLS = InterpolationAlgorithms.monotoneCubicInterpolation(
                    this.levelShiftST, this.levelShiftIT, x);
        }
        
        // Missing subscores count as 0 in the weighted total below. That total reads weight[0] to
        // weight[3], so weight needs four entries.
        if (!MissingValue.isMissing(maxAbsTStat4AO)) {
            // Unlike the level-shift path, x is not raised to 0 here, so statistics below 3 pass a
            // negative value to the interpolation.
            double x = (maxAbsTStat4AO - 3) / 6;
            this.interOfAO = InterpolationAlgorithms.monotoneCubicInterpolation(
                    this.additiveOutlierST, this.additiveOutlierIT, x);
        }

        // combine the sub-part together
        this.overallInterestingness =
                (MissingValue.isMissing(this.interOfModelFit) ? 0 : this.interOfModelFit) * weight[0] + 
                (MissingValue.isMissing(this.interOfCompl) ? 0 : this.interOfCompl) * weight[1] + 
                (MissingValue.isMissing(this.interOfLS) ? 0 : this.interOfLS) * weight[2] +
                (MissingValue.isMissing(this.interOfAO) ? 0 : this.interOfAO) * weight[3];
    }
    
    /**
     * Compute interestingness value for Exponential Smoothing model.
     * @param season
     * @param outlierOrgValues
     * @param outlierPredictedValues
     * @param mse
     * @param p
     * @param rSquared
     * @param weight 
     */
    public void computeInter4ES(int season, double[] outlierOrgValues, double[] outlierPredictedValues, 
            double mse, int p, double rSquared, double[] weight) {
        // computes the interestingness of current model fit
        this.interOfModelFit = InterpolationAlgorithms.monotoneCubicInterpolation(this.modelFitST, 
                this.modelFitIT, rSquared < 0 ? 0 : rSquared);
                
        // computes the interestingness of the model complexity, non-seasonal model:
        // consider p and q here:
        if (season > 1) {
            // The third seasonal breakpoint becomes 3 + season, and complexity is scored from p
            // alone, such as the count from getPValue4ESModel.
            this.seasonalComplST.set(2, 3d + season);
            this.interOfCompl = 1 - InterpolationAlgorithms.monotoneCubicInterpolation(
                    this.seasonalComplST, this.seasonalComplIT, p);
        } else {
            this.interOfCompl = 1 - InterpolationAlgorithms.monotoneCubicInterpolation(
                    this.nonSeasonalComplST, this.nonSeasonalComplIT, p);
        }
        
        // computes the interestingness of AO from the scaled deviations of the outlier values
        this.interOfAO = 0;
        // interOfAO is reset to 0 first, so a model without outlier values contributes 0 for
        // additive outliers. Each value is scaled as |original - predicted| / sqrt(mse), so
        // outlierPredictedValues must be at least as long as outlierOrgValues. For example, 120
        // against 100 with mse 25 gives 4, which is then scored at x = (4 - 3) / 6, about 0.17.
        double maxZao = MissingValue.getMissing();
        if (outlierOrgValues != null) {
            for (int oIndex = 0; oIndex < outlierOrgValues.length; oIndex++) {
                double curZao =  Math.abs(outlierOrgValues[oIndex] - outlierPredictedValues[oIndex]) / Math.sqrt(mse);

                if (MissingValue.isMissing(maxZao)) {
                    maxZao = curZao;
                } else if (!MissingValue.isMissing(maxZao)) {
                    maxZao = Math.max(maxZao, curZao);
                }
            }
        }

        if (!MissingValue.isMissing(maxZao)) {
            // The total below reads weight[0], weight[1] and weight[3] only. Level shifts are not
            // scored here, and interOfLS is left untouched.
            this.interOfAO = InterpolationAlgorithms.monotoneCubicInterpolation(
                    this.additiveOutlierST, this.additiveOutlierIT, (maxZao - 3)/ 6); 
        }
        
        // combine the sub-part together
        this.overallInterestingness =
                (MissingValue.isMissing(this.interOfModelFit) ? 0 : this.interOfModelFit) * weight[0] + 
                (MissingValue.isMissing(this.interOfCompl) ? 0 : this.interOfCompl) * weight[1] + 
                (MissingValue.isMissing(this.interOfAO) ? 0 : this.interOfAO) * weight[3];
    }
    
    /**
     * Scores only fit and non-seasonal complexity of p, weighted by weight[0] and weight[1]. The
     * level-shift and additive-outlier fields keep earlier values and are left out of the total.
     */
    public void computeInter4Garch(int p, double rSquared, double[] weight) {
        // computes the interestingness of current model fit
        this.interOfModelFit = InterpolationAlgorithms.monotoneCubicInterpolation(this.modelFitST, 
                this.modelFitIT, rSquared < 0 ? 0 : rSquared);
                
        // computes the interestingness of the model complexity, non-seasonal model:
        // consider p and q here:
        this.interOfCompl = 1 - InterpolationAlgorithms.monotoneCubicInterpolation(
                this.nonSeasonalComplST, this.nonSeasonalComplIT, p);
        
        // combine the sub-part together
        this.overallInterestingness =
                (MissingValue.isMissing(this.interOfModelFit) ? 0 : this.interOfModelFit) * weight[0] + 
                (MissingValue.isMissing(this.interOfCompl) ? 0 : this.interOfCompl) * weight[1];
    }

    /**
     * Each getter returns missing until a compute method sets that value. For example, interOfLS
     * stays missing after ES or GARCH scoring on a fresh instance.
     */
    public double getInterOfModelFit() {
        return interOfModelFit;
    }

    public double getInterOfCompl() {
        return interOfCompl;
    }

    public double getInterOfLS() {
        return interOfLS;
    }

    public double getInterOfAO() {
        return interOfAO;
    }

    public double getOverallInter() {
        return overallInterestingness;
    }
}
