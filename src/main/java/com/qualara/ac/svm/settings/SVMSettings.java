/*
 * Holds every parsed SVM option, starting from defaults so that the parser only has to write the
 * parameters that are present. Most members are plain accessors. The exceptions are the
 * constructor, which fixes the regression defaults, and setLargeP, which derives the large-p flag
 * from the regression settings, target category count and threshold as they stand when it is
 * called.
 */
package com.qualara.ac.svm.settings;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.SortOrderType;

/**
 * All the parsed settings are stored in this class
 *
 */
public class SVMSettings {

    //-------------------------------------
    // default setting values
    //-------------------------------------
    
    public static final int    PARAMETERS_THRESHOD  = 2000;
    
    /**
     * These defaults are also the advertised defaults in the supported-parameter list, so changing
     * one changes both.
     */
    public static final double LAMBDA_DEF_VAL = 0.1;
    public static final double EPSILON_DEF_VAL = 0.1;
    public static final double ETA_DEF_VAL = 2.5;
    public static final double TOL_DEF_VAL = 1.0E-12;
    public static final long RANDOM_DEF_VAL = 9369526L;
    public static final double CILEVEL_DEF_VAL = 0.95;

    private boolean isDebug = false;
    
    private RegSettings regSettings = new RegSettings();
    
    private PenaltyFunction penaltyFunction = PenaltyFunction.L2;
    
    private double lambda = LAMBDA_DEF_VAL;
    
    private double epsilon = EPSILON_DEF_VAL;
    
    private double eta = ETA_DEF_VAL;
    
    private long randomSeed = RANDOM_DEF_VAL;
        
    private SortOrderType factorSortOrder = SortOrderType.ASCENDING;
    
    /**
     * Stays false until setLargeP runs, and later changes to the threshold or effects do not
     * update it.
     */
    private boolean largeP = false;
    
    private int largePThreshold = PARAMETERS_THRESHOD;
    
    private boolean listwiseDelete = false;
    
    private TargetType targetType = TargetType.Binary;
    
    private double computeTolerance = TOL_DEF_VAL;
    
    private boolean ifExportsIterHistory = false;
    
    private int numTargetCats = 1; //2 -binary, 1 - scale
    
    private boolean isCachedRecords = true;
    
    public SVMSettings(){
        // Starts with the intercept on, effects not transformed and a 95% confidence level.
        this.regSettings.setInterceptUse(true);//Default value for intercept is true     
        this.regSettings.setTransformEffects(false);    
        this.regSettings.setConfidenceLevel(CILEVEL_DEF_VAL);
    }
    
    public double getEpsilon() {
        return epsilon;
    }

    public void setEpsilon(double epsilon) {
        this.epsilon = epsilon;
    }

    public double getLambda() {
        return lambda;
    }

    public void setLambda(double lambda) {
        this.lambda = lambda;
    }
    
    public PenaltyFunction getPenaltyFunction() {
        return penaltyFunction;
    }

    public void setPenaltyFunction(PenaltyFunction penaltyFunction) {
        this.penaltyFunction = penaltyFunction;
    }
    
    public RegSettings getRegSettings() {
        return regSettings;
    }

    public void setRegSettings(RegSettings regSettings) {
        this.regSettings = regSettings;
    }
    
    public SortOrderType getFactorSortOrder() {
        return factorSortOrder;
    }

    public void setFactorSortOrder(SortOrderType factorSortOrder) {
        this.factorSortOrder = factorSortOrder;
    }
    
    public boolean isLargeP() {
        return largeP;
    }

    /**
     * Counts the implied parameters: one for an intercept, each non-negative factor size and each
     * covariate, with the total multiplied by the category count only when the target has more
     * than two. For example, an intercept, factors of 3 and 4 levels, 2 covariates and a
     * 3-category target give (1+3+4+2)·3 = 30, which is not above the default of 2000.
     */
    public void setLargeP() {//by design (large p defined as the implied model parameters is greater than the threshold)
        int result = 0;
        result += regSettings.isIntercept() ? 1 : 0; //possible intercept
        if (regSettings.getFactorSizes() != null) {
            for(Integer e:regSettings.getFactorSizes())//sum of all factor sizes
                if (e>=0)//categories of dependent variable are recorded in regSettings as it is a response
                result += e;
        }
        result += ACUtils.size(regSettings.getCovariates());
        if (numTargetCats > 2)
            result *= numTargetCats;
        
        // Uses strictly greater than, so a count equal to the threshold is not large p.
        this.largeP = (result > this.largePThreshold);
    }

    public double getEta() {
        return eta;
    }

    public void setEta(double eta) {
        this.eta = eta;
    }
    
    public long getRandomSeed() {
    	return randomSeed;
    }
    
    public void setRandomSeed(long randomSeed) {
    	this.randomSeed = randomSeed;
    }

    public boolean isListwiseDelete() {
        return listwiseDelete;
    }

    public void setListwiseDelete(boolean listwiseDelete) {
        this.listwiseDelete = listwiseDelete;
    }
    
    public int getLargePThreshold() {
        return largePThreshold;
    }

    public void setLargePThreshold(int largePThreshold) {
        this.largePThreshold = largePThreshold;
    }
    
    public TargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(TargetType targetType) {
        this.targetType = targetType;
    }

    public boolean isContTarget() {
        return this.targetType == TargetType.Continuous;
    }
    
    public boolean isBinary() {
        return this.targetType == TargetType.Binary;
    }
    
    public boolean isMultiClass() {
        return this.targetType == TargetType.MultiClass;
    }

    public double getComputeTolerance() {
        return computeTolerance;
    }

    public void setComputeTolerance(double computeTolerance) {
        this.computeTolerance = computeTolerance;
    }
    
    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }
    
    public boolean isExportIterHistory() {
        return ifExportsIterHistory;
    }

    public void setExportIterHistory(boolean ifExportsIterHistory) {
        this.ifExportsIterHistory = ifExportsIterHistory;
    }

    public int getNumTargetCats() {
        return numTargetCats;
    }

    public void setNumTargetCats(int numTargetCats) {
        this.numTargetCats = numTargetCats;
    }

    public boolean isCachedRecords() {
        return isCachedRecords;
    }

    public void setCachedRecords(boolean isCachedRecords) {
        this.isCachedRecords = isCachedRecords;
    }
}
