/*
 * Carries the outputs of one automatic time-series exploration run: decomposition series, trend
 * detail with turning points and level shifts, seasonal sums of squares, degrees of freedom and F
 * statistic, irregular-part outliers and interval variances, autocorrelation values, and
 * per-feature interestingness scores. Callers fill it through setters and read it through getters,
 * and nearly every member stores or returns a reference without copying. A few methods derive
 * values. getTcdInsightTimeCorr and getSdUnusualSeasonalFactor turn scores into -1/0/1 flags, and
 * setIrdInterval and the two confidence-interval setters reshape flat arrays into lists of pairs.
 * The has* methods report whether each output section holds any content.
 */
package com.qualara.ac.tse.output;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * STO 结果类，包含所有AutoTSExploration结果
 */
public class AutoTSExplorationResult implements ACSerializable{
    
    private static final long serialVersionUID = -2702598734767231261L;
    
    /**
     * Set by setTargetName and returned by getTargetName; no other member reads it.
     */
    private String targetName = null;
    
    /**
     * decompesion 
     */
    private double[] decTrendCycle = null;
    private double[] decSeasonal = null;
    private double[] decIrregular = null;
    
    /**
     * TC detail
     */
    private double tcdTimeCorr = Double.NaN;            //时间自相关
    private int[] tcdTurningPoints = null;              //turning points
    private int[] tcdCandidateTurningPointsPre = null;        //candidate turning points
    private int[] tcdCandidateTurningPointsNext = null;        //candidate turning points
    private double[] tcdTpRelativeChangePre = null;         //turning point relative change
    private double[] tcdTpRelativeChange = null;
    private int[] tcdTpDurationOfChangePre = null;       //turning point duration of change;
    private int[] tcdTpDurationOfChangeNext = null;
    private List<Integer> tcdLevelShiftIndex = null;              //输出低层级LS的point的index，相当于原数据的index + 1
    private List<Double> tcdLevelShiftScoreZList = null;
    private List<Double> tcdLevelMeanBefore = null;      //低层级LS的前面数据均值序列
    private List<Double> tcdLevelMeanAfter = null;       //低层级LS的后面数据均值序列
    
    /**
     * SD detail
     */
    private double[] sdSeasonalMean = null;
    private double[] sdStandardDeviation = null;
    private double sdSignificanceOfSeasonal = Double.NaN;
    private double sdES = Double.NaN;
    private double[] sdZScore = null;
    private int[] sdUnusualSeasonalFactor = null;
    private double sdTotalSumOfSqure = Double.NaN;
    private double sdResidualSumOfSqure = Double.NaN;
    private int haveSeasonalPattern;  //序列是否为季节性
    
    /**
     * IRD detail
     */
    private int[] irdOutlierDataTime = null;
    private double[] irdOutlierOriginalSeries = null;
    private double[] irdOutlierIrregular = null;
    private double[] irdZScores = null;      //zscore scores output字段
    private List<int[]> irdInterval = null;     //interval = {start index, end index}
    private double[] irdVariance =null;
    private double[] irdSignificance = null;
    private int[] irdLargeVaiance = null;
    private int[] irdCorrelated = null;
    private List<double[]> irdConfidenceInterval = null;        //confidence interval = [lower , upper]
    
    /**
     * overall interesting analytical feature
     */
    private double interOfTrend = Double.NaN;
    /**
     * These interestingness scores, like interOfTrend above, start as NaN, so a getter returns NaN
     * for any score that was never set.
     */
    private double interOfTP = Double.NaN;
    private double interOfLS = Double.NaN;
    private double interOfSeason = Double.NaN;
    private double interOfAO = Double.NaN;  //Additive outlier
    private double interOfLargerVar = Double.NaN;
    private double overallInterestingness = Double.NaN;
    
    private int hasSeasonalPattern;               //是否为季节性序列
    /**
     * Unlike the sd and interestingness fields above, these fields start at Java's default of zero
     * rather than NaN, so a getter cannot tell an unset value from a real zero.
     */
    private int insightSdES;
    private double sumSquareSeasonFac;
    private int degreeFreedomSeason;
    private double meanSquareSeasonFac;
    private double fTestStatis;
    private double residualSumSquare;
    private int degreeFreedomE;
    private double meanSquareResidual;
    private double sumSquare;
    private int degreeFreedomT;
    private double grandVaiance;
    
    /**
     * Getters return the stored array itself, so a caller that changes an element also changes
     * this result.
     */
    public double[] getDecTrendCycle() {
        return decTrendCycle;
    }

    public double[] getDecSeasonal() {
        return decSeasonal;
    }

    public double[] getDecIrregular() {
        return decIrregular;
    }

    public double getTcdTimeCorr() {
        return tcdTimeCorr;
    }
    
    /**
     * Maps the stored time correlation onto -1, 0 or 1 against the caller's thresholds. With
     * lowPoint -0.3 and highPoint 0.3, a correlation of 0.5 gives 1, -0.5 gives -1, and 0.1 gives
     * 0. Values equal to a threshold give 0. A NaN correlation fails both comparisons and also
     * gives 0.
     */
    public int getTcdInsightTimeCorr(double lowPoint, double highPoint){
        int res = 0;
        if(tcdTimeCorr < lowPoint){
            res = -1;
        }else if(tcdTimeCorr > highPoint){
            res = 1;
        }
        return res;
    }

    public int[] getTcdTurningPoints() {
        return tcdTurningPoints;
    }
    
    public int[] getTcdCandidateTurningPointsPre(){
        return tcdCandidateTurningPointsPre;
    }
    
    public int[] getTcdCandidateTurningPointsNext(){
        return tcdCandidateTurningPointsNext;
    }

    public double[] getTcdTpRelativeChangePre() {
        return tcdTpRelativeChangePre;
    }
    
    public double[] getTcdTpRelativeChange(){
        return tcdTpRelativeChange;
    }

    public int[] getTcdTpDurationOfChangePre() {
        return tcdTpDurationOfChangePre;
    }
    
    public int[] getTcdTpDurationOfChangeNext(){
        return tcdTpDurationOfChangeNext;
    }

    public double[] getSdSeasonalMean() {
        return sdSeasonalMean;
    }

    public double[] getSdStandardDeviation() {
        return sdStandardDeviation;
    }
    
    public double getSdSignificanceOfSeasonal(){
        return sdSignificanceOfSeasonal;
    }

    public double getSdES() {
        return sdES;
    }
    
    /**
     * Returns whatever setInsightSdES stored; unlike getTcdInsightTimeCorr, nothing here derives
     * it from sdES.
     */
    public int getInsightSdES(){
        return insightSdES;
    }

    public double[] getSdZScore() {
        return sdZScore;
    }
    
    /**
     * Computes the flags once and caches them in sdUnusualSeasonalFactor, so later calls return
     * the cached array whatever boundaries they pass. A later setSdZScore does not clear the
     * cache. If no z-scores are set, or upperBoundary is not strictly greater than lowerBoundary
     * (including a NaN bound), nothing is computed and the current field, possibly null, is
     * returned. Example: z-scores {2.5, -0.4, -2.1} with bounds 2 and -2 give {1, 0, -1}.
     */
    public int[] getSdUnusualSeasonalFactor(double upperBoundary, double lowerBoundary){
        if(sdUnusualSeasonalFactor != null || sdZScore == null 
                || !(upperBoundary > lowerBoundary)){
            return sdUnusualSeasonalFactor;
        }
        sdUnusualSeasonalFactor = new int[sdZScore.length];
        for(int i=0; i<sdUnusualSeasonalFactor.length; i++){
            if(sdZScore[i] > upperBoundary){
                sdUnusualSeasonalFactor[i] = 1;
            }else if(sdZScore[i] < lowerBoundary){
                sdUnusualSeasonalFactor[i] = -1;
            }else{
                sdUnusualSeasonalFactor[i] = 0;
            }
        }
        return sdUnusualSeasonalFactor;
    }

    public int[] getIrdOutlierDataTime() {
        return irdOutlierDataTime;
    }

    public double[] getIrdOutlierOriginalSeries() {
        return irdOutlierOriginalSeries;
    }

    public double[] getIrdOutlierIrregular() {
        return irdOutlierIrregular;
    }

    /**
     * Null until setIrdInterval is called; each element is a two-index {start, end} pair built
     * there.
     */
    public List<int[]> getIrdInterval() {
        return irdInterval;
    }

    public double[] getIrdVariance() {
        return irdVariance;
    }

    public double[] getIrdSignificance() {
        return irdSignificance;
    }

    public int[] getIrdLargeVaiance() {
        return irdLargeVaiance;
    }
    
    public double getGrandVaiance(){
        return grandVaiance;
    }

    public int[] getIrdCorrelated() {
        return irdCorrelated;
    }

    /**
     * Each element is {lower, upper}; the list stays null until setIrdConfidenceInterval receives
     * two non-null arrays.
     */
    public List<double[]> getIrdConfidenceInterval() {
        return irdConfidenceInterval;
    }

    public double getInterOfTrend() {
        return interOfTrend;
    }

    public double getInterOfTP() {
        return interOfTP;
    }

    public double getInterOfLS() {
        return interOfLS;
    }
    
    public double getInterOfSeason() {
        return interOfSeason;
    }

    public double getInterOfAO() {
        return interOfAO;
    }

    public double getInterOfLargerVar() {
        return interOfLargerVar;
    }

    public double getOverallInterestingness() {
        return overallInterestingness;
    }

    public double[] getIrdZScores(){
        return irdZScores;
    }
    
    public double getSdTotalSumOfSqure(){
        return sdTotalSumOfSqure;
    }
    
    public double getSdResidualSumOfSqure(){
        return sdResidualSumOfSqure;
    }



    /**
     * Setters store the given array or list by reference, with no copy and no check that its
     * length matches the other arrays.
     */
    public void setDecTrendCycle(double[] decTrendCycle) {
        this.decTrendCycle = decTrendCycle;
    }

    public void setDecSeasonal(double[] decSeasonal) {
        this.decSeasonal = decSeasonal;
    }

    public void setDecIrregular(double[] decIrregular) {
        this.decIrregular = decIrregular;
    }
    
    public void setTcdTimeCorr(double tcdTimeCorr) {
        this.tcdTimeCorr = tcdTimeCorr;
    }

    public void setTcdTurningPoints(int[] tcdTuringPoints) {
        this.tcdTurningPoints = tcdTuringPoints;
    }
    
    public void setTcdCandidateTurningPointsPre(int[] tcdCandidateTuringPointsPre) {
        this.tcdCandidateTurningPointsPre = tcdCandidateTuringPointsPre;
    }
    public void setTcdCandidateTurningPointsNext(int[] tcdCandidateTuringPointsNext) {
        this.tcdCandidateTurningPointsNext = tcdCandidateTuringPointsNext;
    }


    public void setTcdTpRelativeChangePre(double[] tcdTpRelativeChangePre) {
        this.tcdTpRelativeChangePre = tcdTpRelativeChangePre;
    }
    public void setTcdTpRelativeChange(double[] tcdTpRelativeChange) {
        this.tcdTpRelativeChange = tcdTpRelativeChange;
    }


    public void setTcdTpDurationOfChangePre(int[] tcdTpDurationOfChangePre) {
        this.tcdTpDurationOfChangePre = tcdTpDurationOfChangePre;
    }
    
    public void setTcdTpDurationOfChangeNext(int[] tcdTpDurationOfChangeNext) {
        this.tcdTpDurationOfChangeNext = tcdTpDurationOfChangeNext;
    }

    public void setSdSeasonalMean(double[] sdSeasonalMean) {
        this.sdSeasonalMean = sdSeasonalMean;
    }

    public void setSdStandardDeviation(double[] sdStandardDeviation) {
        this.sdStandardDeviation = sdStandardDeviation;
    }
    
    public void setSdSignificanceOfSeasonal(double sdSignificanceOfSeasonal){
        this.sdSignificanceOfSeasonal = sdSignificanceOfSeasonal;
    }

    public void setSdES(double sdES) {
        this.sdES = sdES;
    }
    
    /**
     * The insight flag is stored as given; it is not kept in step with sdES, which has its own
     * setter.
     */
    public void setInsightSdES(int res){
        this.insightSdES = res;
    }

    public void setSdZScore(double[] sdZScore) {
        this.sdZScore = sdZScore;
    }

    public void setIrdOutlierDataTime(int[] irdOutlierDataTime) {
        this.irdOutlierDataTime = irdOutlierDataTime;
    }

    public void setIrdOutlierOriginalSeries(double[] irdOutlierOriginalSeries) {
        this.irdOutlierOriginalSeries = irdOutlierOriginalSeries;
    }

    public void setIrdOutlierIrregular(double[] irdOutlierIrregular) {
        this.irdOutlierIrregular = irdOutlierIrregular;
    }
    
    //intervalIndexs存储的index相当于分割点的index
    public void setIrdInterval(int[] intervalIndexs) {
        // Each call replaces the whole list. A null argument throws NullPointerException at the
        // length read below, since there is no null check here.
        this.irdInterval = new ArrayList<int[]>();
        // Consecutive cut points a and b become the interval [a + 1, b], so n cut points yield n -
        // 1 intervals and zero or one cut point yields an empty list. Example: {-1, 4, 9} gives
        // [0, 4] and [5, 9].
        for(int i=0; i<intervalIndexs.length - 1; i++){
            int[] interval = new int[2];
            interval[0] = intervalIndexs[i] + 1;
            interval[1] = intervalIndexs[i + 1];
            this.irdInterval.add(interval);
        }
    }

    public void setIrdVariance(double[] irdVariance) {
        this.irdVariance = irdVariance;
    }

    public void setIrdSignificance(double[] irdSignificance) {
        this.irdSignificance = irdSignificance;
    }

    public void setIrdLargeVaiance(int[] irdLargeVaiance) {
        this.irdLargeVaiance = irdLargeVaiance;
    }
    
    public void setGrandVaiance(double grandVaiance){
        this.grandVaiance = grandVaiance;
    }

    public void setIrdCorrelated(int[] irdCorrelated) {
        this.irdCorrelated = irdCorrelated;
    }

    /**
     * Same pairing as setConfInterval: pair i is {lower[i], upper[i]}, its length follows upper,
     * and a null argument leaves any earlier list unchanged.
     */
    public void setIrdConfidenceInterval(double[] upper, double[] lower) {
        if(upper == null || lower == null){
            return;
        }
        this.irdConfidenceInterval = new ArrayList<double[]>();
        for(int i=0; i<upper.length; i++){
            double[] statsPair = new double[2];
            statsPair[0] = lower[i];
            statsPair[1] = upper[i];
            this.irdConfidenceInterval.add(statsPair);
        }
    }

    public void setInterOfTrend(double value) {
        this.interOfTrend = value;
    }

    public void setInterOfTP(double value) {
        this.interOfTP = value;
    }

    public void setInterOfLS(double value) {
        this.interOfLS = value;
    }
    
    public void setInterOfSeason(double value) {
        this.interOfSeason = value;
    }

    public void setInterOfAO(double value) {
        this.interOfAO = value;
    }

    public void setInterOfLargerVar(double value) {
        this.interOfLargerVar = value;
    }

    public void setOverallInterestingness(double value) {
        this.overallInterestingness = value;
    }

    public void setIrdZScores(double[] irdZScores){
        this.irdZScores = irdZScores;
    }
    
    public void setSdTotalSumOfSqure(double sdTotalSumOfSqure){
        this.sdTotalSumOfSqure = sdTotalSumOfSqure;
    }
    
    public void setSdResidualSumOfSqure(double sdResidualSumOfSqure){
        this.sdResidualSumOfSqure = sdResidualSumOfSqure;
    }
    
    /**
     * Returns false only when MissingValue.isMissing judges tcdTimeCorr missing and all four
     * arrays below are null. The candidate turning points, tcdTpRelativeChangePre and the
     * level-shift lists do not enter this test.
     */
    public boolean hasTrendDetail(){
        if(MissingValue.isMissing(tcdTimeCorr) 
                && this.tcdTurningPoints == null
                && this.tcdTpRelativeChange == null
                && this.tcdTpDurationOfChangePre == null
                && this.tcdTpDurationOfChangeNext == null){
            return false;
        }
        return true;
    }
    
    /**
     * Returns false only when the significance is judged missing and both the mean and
     * standard-deviation arrays are null. sdZScore, sdES and the sums of squares are not
     * consulted.
     */
    public boolean hasSeasonalDetail(){
        if(MissingValue.isMissing(sdSignificanceOfSeasonal)
                && this.sdSeasonalMean == null
                && this.sdStandardDeviation == null){
            return false;
        }
        return true;
    }
    
    /**
     * Any one of the three outlier arrays being non-null makes this true; irdZScores is not
     * consulted.
     */
    public boolean hasOutlierDetection(){
        if(this.irdOutlierDataTime == null
                && this.irdOutlierOriginalSeries == null
                && this.irdOutlierIrregular == null){
            return false;
            }
        return true;
    }
    /**
     * Once setIrdInterval has been called this returns true, because the interval list is non-null
     * even when the cut-point array was too short to produce an entry.
     */
    public boolean hasGroupAnalysis(){
        if(this.irdInterval == null
                && this.irdVariance == null
                && this.irdSignificance == null
                && this.irdLargeVaiance == null){
            return false;
        }
        return true;
    }
    
    /**
     * Looks only at irdCorrelated and irdConfidenceInterval; the maxLag, values, stdError and
     * confInterval members further down do not affect the answer.
     */
    public boolean hasAutoCorrelationAnalysis(){
        if(this.irdCorrelated == null 
                && this.irdConfidenceInterval == null){
            return false;
        }
        return true;
    }

    /**
     * Returns the int field hasSeasonalPattern, set by setHasSeasonalPattern; the separate
     * haveSeasonalPattern field is not read here.
     */
    public int hasSeasonalPattern() {
        return hasSeasonalPattern;
    }

    public void setHasSeasonalPattern(int value) {
        this.hasSeasonalPattern = value;
        
    }

    /**
     * The seasonal and residual sums of squares, degrees of freedom, mean squares and F statistic
     * below are plain stored values; no method here derives one from another.
     */
    public void setSumSquareSeasonFac(double sumSquareSeasonFac) {
        this.sumSquareSeasonFac = sumSquareSeasonFac;
    }

    public double getSumSquareSeasonFac() {
        return sumSquareSeasonFac;
    }

    public void setDegreeFreedomSeason(int degreeFreedomSeason) {
        this.degreeFreedomSeason = degreeFreedomSeason;
    }

    public int getDegreeFreedomSeason() {
        return degreeFreedomSeason;
    }

    public void setMeanSquareSeasonFac(double meanSquareSeasonFac) {
        this.meanSquareSeasonFac = meanSquareSeasonFac;
    }

    public double getMeanSquareSeasonFac() {
        return meanSquareSeasonFac;
    }

    public void setFTestStatis(double fTestStatis) {
        this.fTestStatis = fTestStatis;
    }

    public double getFTestStatis() {
        return fTestStatis;
    }

    public void setResidualSumSquare(double residualSumSquare) {
        this.residualSumSquare = residualSumSquare;
    }

    public double getResidualSumSquare() {
        return residualSumSquare;
    }

    public void setDegreeFreedomE(int degreeFreedomE) {
        this.degreeFreedomE = degreeFreedomE;
    }

    public int getDegreeFreedomE() {
        return degreeFreedomE;
    }

    public void setMeanSquareResidual(double meanSquareResidual) {
        this.meanSquareResidual = meanSquareResidual;
    }

    public double getMeanSquareResidual() {
        return meanSquareResidual;
    }

    public void setSumSquare(double sumSquare) {
        this.sumSquare = sumSquare;
    }

    public double getSumSquare() {
        return sumSquare;
    }

    public void setDegreeFreedomT(int degreeFreedomT) {
        this.degreeFreedomT = degreeFreedomT;
    }

    public int getDegreeFreedomT() {
        return degreeFreedomT;
    }
    
    /*
     * 自相关分析部分
     */
    private int maxLag;
    /**
     * These autocorrelation members repeat those of AutoCorrelationResult without the correlation
     * type, and they are stored independently of the ird autocorrelation fields.
     */
    private double[] values;
    private double[] stdError;
    private StdErrorMethod stdErrorMethod;
    private List<double[]> confInterval;
    
    public void setMaxLag(int lag) {
        maxLag = lag;
    }
    
    public void setValues(double[] values){
        this.values = values;
    }
    
    public void setStdError(double[] error){
        this.stdError = error;
    }
    
    public void setStdErrorMethod(StdErrorMethod method){
        this.stdErrorMethod = method;
    }
    
    /**
     * Pairs bounds exactly as AutoCorrelationResult.setConfInterval does: pair i is {lower[i],
     * upper[i]}, and a null argument keeps any earlier list.
     */
    public void setConfInterval(double[] upper, double[] lower){
        if(upper == null || lower == null){
            return;
        }
        this.confInterval = new ArrayList<double[]>();
        for(int i=0; i<upper.length; i++){
            double[] statsPair = new double[2];
            statsPair[0] = lower[i];
            statsPair[1] = upper[i];
            this.confInterval.add(statsPair);
        }
    }
    
    public int getMaxLag(){
        return maxLag;
    }
    
    public double[] getValues(){
        return values;
    }
    
    public double[] getStdError(){
        return stdError;
    }
    
    public StdErrorMethod getStdErrorMethod(){
        return stdErrorMethod;
    }
    
    public List<double[]> getConfInterval(){
        return confInterval;
    }
    
    //levelshift 结果
    public List<Integer> getTcdLevelShiftIndex() {
        return tcdLevelShiftIndex;
    }

    /**
     * The four level-shift lists are stored by reference, and no method here checks that their
     * sizes agree.
     */
    public void setTcdLevelShiftIndex(List<Integer> tcdLevelShiftIndex) {
        this.tcdLevelShiftIndex = tcdLevelShiftIndex;
    }

    public List<Double> getTcdLevelShiftScoreZList() {
        return tcdLevelShiftScoreZList;
    }

    public void setTcdLevelShiftScoreZList(List<Double> tcdLevelShiftScoreZList) {
        this.tcdLevelShiftScoreZList = tcdLevelShiftScoreZList;
    }

    public List<Double> getTcdLevelMeanBefore() {
        return tcdLevelMeanBefore;
    }

    public void setTcdLevelMeanBefore(List<Double> tcdLevelMeanBefore) {
        this.tcdLevelMeanBefore = tcdLevelMeanBefore;
    }

    public List<Double> getTcdLevelMeanAfter() {
        return tcdLevelMeanAfter;
    }

    public void setTcdLevelMeanAfter(List<Double> tcdLevelMeanAfter) {
        this.tcdLevelMeanAfter = tcdLevelMeanAfter;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        return null;
    }
}
