/*
 * Holds the configuration of a clustering run and derives a few counts from it. The configuration
 * covers which input columns are continuous, categorical or to be standardized, along with CF
 * tree, model evaluation, cluster count, feature filtering and outlier limits. Most members are
 * plain accessors. Assigning the continuous or categorical column arrays also rebuilds dependent
 * state: the standardize list is filtered against the continuous columns, and cumulative category
 * counts are read from the VarList given to the constructor. getParameterNum reads those derived
 * arrays, and getMaxLeafEntries gives the tree capacity. Together they drive the reducer and
 * sub-cluster counts computed at the end. createDistance passes this object to the chosen distance
 * implementation.
 */
package com.qualara.ac.cluster.twostep.settings;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.model.FilteringReasons;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.model.dist.EuclideanDist;
import com.qualara.ac.cluster.twostep.model.dist.LogLikelihoodDist;

import java.util.HashMap;

public class TwoStepSettings {
    
    /**
     * createCatVarCntIndex reads each categorical variable's category count from here, so it must
     * be non-null before setCatVarIndex runs.
     */
    VarList varList = null;
    
    // Data preparation
    private long numOfCases = 0;
    /**
     * Stays -1 until a setter assigns a column position.
     */
    private int frequencyWeightField = -1;
    private int analysisWeightField = -1;
    private int identityField = -1;
    private int[] contVarIndex;
    private int[] catVarIndex;
    /**
     * Running totals of category counts, one per catVarIndex entry, so the last entry is the total
     * number of categories.
     */
    private int[] catVarCntIndex;
    /**
     * Subset of the contVarIndex positions to standardize, or null when none are left after
     * filtering.
     */
    private int[] standardizeVarIndex;
    
    // CF tree building
    private long mainMem = 0;
    private boolean delayedSplit = false;
    private double space4DelayedSplit = 0;
    private boolean outlierHandling = false;
    private double space4Outliers = 0;
    private int outlierDef = 0;
    private double outlierDefPercent = 0.25;
    private DistMeasure distMeasure = DistMeasure.LOGLIKELIHOOD;
    private double initThreshold = 0;
    private int maxEntNonLeaf = 0;
    private int maxEntLeaf = 0;
    private int maxTreeHeight = 0;
    private double constantDeltaK = 0.17;
    
    // Model evaluation
    private Criterion criterion = Criterion.BIC;
    private FeatureImpoMethod featureImpoMethod = FeatureImpoMethod.CRITERION;
    
    // Cluster numbers
    private boolean autoCluster = false;
    private AutoClusteringMethod autoClusteringMethod = AutoClusteringMethod.CRITERION;
    private long maxClusterNum = 0;
    private long minClusterNum = 0;
    private long fixedClusterNum = 0;
    
    // Feature Filtering
    private boolean featureFiltering = false;
    private boolean adaptiveFeatureSelection = false;
    private int discardFeatureNumber = 0;
    private double minFrequency = 0;
    private double featureMisPercent = 0;
    private double extImbalBound = 0;
    private double extFreqBound = 0;
    private double oneCatLargePercent = 0.99d;
    private int excludeNumCategories = 24;
    private double coefRange = 0;
    
    private long minSubClusters = 0;
    private long maxDataPointsCFHAC = 0;
    private long maxDataPointsMatrixHAC = 0;
    
    private double topPercentOutliers = 0.05;
    private long extremeOutlierClusters = 0;
    
    private double sigLevel = 0;
    
    private ClusterLabel clusterLabel = ClusterLabel.STRING;
    private String clusterLabelPrefix = null;
    private int randomSeed = 123456;
    private boolean useRandomSeed = true;
    
    private ACMessageService msgService;
    
	/**
	 * Keyed by field name, so a second reason recorded for the same field replaces the first.
	 */
	private HashMap<String, FilteringReasons> reasons = new HashMap<String, FilteringReasons>();
	private CacheType cacheType = CacheType.MEMORY;
    public TwoStepSettings(VarList varList) {
        this.varList = varList;
    }

    public long getNumOfCases() {
        return numOfCases;
    }

    public void setNumOfCases(long numOfCases) {
        this.numOfCases = numOfCases;
    }

    public int getFrequencyWeightField() {
        return frequencyWeightField;
    }

    public void setFrequencyWeightField(int frequencyWeightField) {
        this.frequencyWeightField = frequencyWeightField;
    }

    public int getAnalysisWeightField() {
        return analysisWeightField;
    }

    public void setAnalysisWeightField(int analysisWeightField) {
        this.analysisWeightField = analysisWeightField;
    }

    public int getIdentityField() {
        return identityField;
    }

    public void setIdentityField(int identityField) {
        this.identityField = identityField;
    }

    public int[] getContVarIndex() {
        return contVarIndex;
    }

    /**
     * Re-filters the standardize list against the new continuous columns. Call
     * setStandardizeVarIndex first if its entries are to be checked, because setting it afterwards
     * stores it unfiltered.
     */
    public void setContVarIndex(int[] contVarIndex) {
        this.contVarIndex = contVarIndex;
        updateStandardizeVarIndex();
    }

    public int[] getCatVarIndex() {
        return catVarIndex;
    }

    /**
     * catVarIndex must be non-null, because createCatVarCntIndex reads its length straight away
     * and throws NullPointerException otherwise.
     */
    public void setCatVarIndex(int[] catVarIndex) {
        this.catVarIndex = catVarIndex;
        createCatVarCntIndex();
    }

    public int[] getCatVarCntIndex() {
        return catVarCntIndex;
    }

    /**
     * Stores the array with no check against catVarIndex, yet getParameterNum reads it at index
     * catVarIndex.length - 1, so the two lengths must agree.
     */
    public void setCatVarCntIndex(int[] catVarCntIndex) {
        this.catVarCntIndex = catVarCntIndex;
    }

    /**
     * Continuous positions come first, then categorical ones, each in array order.
     */
    public int[] getFeaturesIndex() {
        return ArrayUtils.concat(contVarIndex, catVarIndex);
    }

    public int[] getStandardizeVarIndex() {
        return standardizeVarIndex;
    }

    public void setStandardizeVarIndex(int[] standardizeVarIndex) {
        this.standardizeVarIndex = standardizeVarIndex;
    }

    /**
     * Keeps only standardize positions that also appear in contVarIndex and preserves their order.
     * For example, {2, 5, 7} against continuous {1, 2, 7} becomes {2, 7}, and against {1, 3}
     * becomes null. A null list is left untouched.
     */
    public void updateStandardizeVarIndex() {
        if(standardizeVarIndex != null) {
            IntArray varsArray = new IntArray(standardizeVarIndex.length);
            for(int pos : standardizeVarIndex) {
                if(ArrayUtils.indexOf(contVarIndex, pos) >= 0)
                    varsArray.add(pos);
            }
            if(varsArray.size() > 0)
                standardizeVarIndex = varsArray.toArray();
            else
                standardizeVarIndex = null;
        }
    }

    /**
     * Accumulates category counts in catVarIndex order; three variables with 3, 2 and 4 categories
     * give {3, 5, 9}. The array is replaced, not reused, so an earlier reference to it keeps the
     * old totals.
     */
    public int[] createCatVarCntIndex() {
        catVarCntIndex = new int[catVarIndex.length];
        int catcnt = 0;
        for (int i = 0; i < catVarIndex.length; i++) {
            catcnt += varList.getVar(catVarIndex[i]).getEncoder().getNumOfCategories();
            catVarCntIndex[i] = catcnt;
        }
        return catVarCntIndex;
    }

    // CF tree building


    public long getMainMem() {
        return mainMem;
    }

    public void setMainMem(long mainMem) {
        this.mainMem = mainMem;
    }

    public boolean isDelayedSplit() {
        return delayedSplit;
    }

    public void setDelayedSplit(boolean delayedSplit) {
        this.delayedSplit = delayedSplit;
    }

    public double getSpace4DelayedSplit() {
        return space4DelayedSplit;
    }

    public void setSpace4DelayedSplit(double space4DelayedSplit) {
        this.space4DelayedSplit = space4DelayedSplit;
    }

    public boolean isOutlierHandling() {
        return outlierHandling;
    }

    public void setOutlierHandling(boolean outlierHandling) {
        this.outlierHandling = outlierHandling;
    }

    public double getSpace4Outliers() {
        return space4Outliers;
    }

    public void setSpace4Outliers(double space4Outliers) {
        this.space4Outliers = space4Outliers;
    }

    public int getOutlierDef() {
        return outlierDef;
    }

    public double getOutlierDefPercent() {
        return outlierDefPercent;
    }

    public void setOutlierDefPercent(double outlierDefPercent) {
        this.outlierDefPercent = outlierDefPercent;
    }

    public void setOutlierDef(int outlierDef) {
        this.outlierDef = outlierDef;
    }

    public DistMeasure getDistMeasure() {
        return distMeasure;
    }

    public void setDistMeasure(DistMeasure distMeasure) {
        this.distMeasure = distMeasure;
    }

    /**
     * Any measure other than EUCLIDEAN, including LOGLIKELIHOOD, yields the log-likelihood
     * distance, and both distances receive this settings object.
     */
    public Distance createDistance() {
        Distance result = null;
        switch(distMeasure) {
        case EUCLIDEAN:
            result = new EuclideanDist(this);
            break;
        default:
            result = new LogLikelihoodDist(this);
            break;
        }
        return result;
    }

    public double getInitThreshold() {
        return initThreshold;
    }

    public void setInitThreshold(double initThreshold) {
        this.initThreshold = initThreshold;
    }

    public int getMaxEntNonLeaf() {
        return maxEntNonLeaf;
    }

    public void setMaxEntNonLeaf(int maxEntNonLeaf) {
        this.maxEntNonLeaf = maxEntNonLeaf;
    }

    public int getMaxEntLeaf() {
        return maxEntLeaf;
    }

    public void setMaxEntLeaf(int maxEntLeaf) {
        this.maxEntLeaf = maxEntLeaf;
    }

    public int getMaxTreeHeight() {
        return maxTreeHeight;
    }

    public void setMaxTreeHeight(int maxTreeHeight) {
        this.maxTreeHeight = maxTreeHeight;
    }

    public double getConstantDeltaK() {
        return constantDeltaK;
    }

    public void setConstantDeltaK(double constantDeltaK) {
        this.constantDeltaK = constantDeltaK;
    }

    // Model evaluation
    public Criterion getCriterion() {
        return criterion;
    }

    public void setCriterion(Criterion criterion) {
        this.criterion = criterion;
    }

    public FeatureImpoMethod getFeatureImpoMethod() {
        return featureImpoMethod;
    }

    public void setFeatureImpoMethod(FeatureImpoMethod featureImpoMethod) {
        this.featureImpoMethod = featureImpoMethod;
    }

    // Cluster numbers
    public boolean isAutoCluster() {
        return autoCluster;
    }

    public void setAutoCluster(boolean autoCluster) {
        this.autoCluster = autoCluster;
    }

    public AutoClusteringMethod getAutoClusteringMethod() {
        return autoClusteringMethod;
    }

    public void setAutoClusteringMethod(AutoClusteringMethod autoClusteringMethod) {
        this.autoClusteringMethod = autoClusteringMethod;
    }

    public long getMaxClusterNum() {
        return maxClusterNum;
    }

    public void setMaxClusterNum(long maxClusterNum) {
        this.maxClusterNum = maxClusterNum;
    }

    public long getMinClusterNum() {
        return minClusterNum;
    }

    public void setMinClusterNum(long minClusterNum) {
        this.minClusterNum = minClusterNum;
    }

    public long getFixedClusterNum() {
        return fixedClusterNum;
    }

    public void setFixedClusterNum(long fixedClusterNum) {
        this.fixedClusterNum = fixedClusterNum;
    }

    // Feature Filtering
    
    public boolean isFeatureFiltering() {
        return featureFiltering;
    }

    public void setFeatureFiltering(boolean featureFiltering) {
        this.featureFiltering = featureFiltering;
    }

    public boolean isAdaptiveFeatureSelection() {
        return adaptiveFeatureSelection;
    }
    
    public void setAdaptiveFeatureSelection(boolean adaptiveFeatureSelection) {
        this.adaptiveFeatureSelection = adaptiveFeatureSelection;
    }

    public int getDiscardFeatureNumber() {
        return discardFeatureNumber;
    }

    public void setDiscardFeatureNumber(int discardFeatureNumber) {
        this.discardFeatureNumber = discardFeatureNumber;
    }

    public double getMinFrequency() {
        return minFrequency;
    }

    public void setMinFrequency(double minFrequency) {
        this.minFrequency = minFrequency;
    }

    public double getFeatureMisPercent() {
        return featureMisPercent;
    }

    public void setFeatureMisPercent(double featureMisPercent) {
        this.featureMisPercent = featureMisPercent;
    }

    public double getExtImbalBound() {
        return extImbalBound;
    }

    public void setExtImbalBound(double extImbalBound) {
        this.extImbalBound = extImbalBound;
    }

    public double getExtFreqBound() {
        return extFreqBound;
    }

    public void setExtFreqBound(double extFreqBound) {
        this.extFreqBound = extFreqBound;
    }
    
    public double getCoefRange() {
        return coefRange;
    }

    public void setCoefRange(double coefRange) {
        this.coefRange = coefRange;
    }

    // Two-step parameters
    public long getMinSubClusters() {
        return minSubClusters;
    }

    public void setMinSubClusters(long minSubClusters) {
        this.minSubClusters = minSubClusters;
    }

    public long getMaxDataPointsCFHAC() {
        return maxDataPointsCFHAC;
    }

    public void setMaxDataPointsCFHAC(long maxDataPointsCFHAC) {
        this.maxDataPointsCFHAC = maxDataPointsCFHAC;
    }

    public long getMaxDataPointsMatrixHAC() {
        return maxDataPointsMatrixHAC;
    }

    public void setMaxDataPointsMatrixHAC(long maxDataPointsMatrixHAC) {
        this.maxDataPointsMatrixHAC = maxDataPointsMatrixHAC;
    }
    
    public double getTopPercentOutliers() {
        return topPercentOutliers;
    }

    public void setTopPercentOutliers(double topPercentOutliers) {
        this.topPercentOutliers = topPercentOutliers;
    }

    public long getExtremeOutlierClusters() {
        return extremeOutlierClusters;
    }

    public void setExtremeOutlierClusters(long extremeOutlierClusters) {
        this.extremeOutlierClusters = extremeOutlierClusters;
    }

    public double getSigLevel() {
        return sigLevel;
    }

    public void setSigLevel(double sigLevel) {
        this.sigLevel = sigLevel;
    }
    
    public ClusterLabel getClusterLabel() {
        return clusterLabel;
    }

    public void setClusterLabel(ClusterLabel clusterLabel) {
        this.clusterLabel = clusterLabel;
    }

    public String getClusterLabelPrefix() {
        return clusterLabelPrefix;
    }

    public void setClusterLabelPrefix(String clusterLabelPrefix) {
        this.clusterLabelPrefix = clusterLabelPrefix;
    }

    public int getRandomSeed() {
        return randomSeed;
    }

    public void setRandomSeed(int randomSeed) {
        this.randomSeed = randomSeed;
    }

    public boolean isUseRandomSeed() {
        return useRandomSeed;
    }

    public void setUseRandomSeed(boolean useRandomSeed) {
        this.useRandomSeed = useRandomSeed;
    }

    // Auxiliary functions
    public long getMaxLeafEntries() {
        // Capacity of a full tree: maxEntNonLeaf raised to (maxTreeHeight - 1), times maxEntLeaf.
        // With 8, 3 and 8 this is 8^2 * 8 = 512. A height of 0 gives a fractional power, which the
        // cast truncates.
        return (long) (Math.pow(getMaxEntNonLeaf(), getMaxTreeHeight() - 1) * getMaxEntLeaf());
    }

    public void addFilteringReason(String field, FilteringReasons reason) {
        reasons.put(field, reason);
    }

    public HashMap<String, FilteringReasons> getFilteringReasons() {
        return reasons;
    }
    
    /**
     * Counts one parameter per continuous column plus every category of every categorical column.
     * For example, 4 continuous columns and totals {3, 5, 9} give 4 + 9 = 13.
     */
    public int getParameterNum()
    {
        int parasize = 0;
        if (getContVarIndex() != null)
            parasize += getContVarIndex().length;
        if (getCatVarIndex() != null && getCatVarIndex().length > 0)
            parasize += (getCatVarCntIndex()[getCatVarIndex().length - 1]);
        return parasize;
    }
    
    public double getOneCatLargePercent() {
        return oneCatLargePercent;
    }

    public void setOneCatLargePercent(double oneCatLargePercent) {
        this.oneCatLargePercent = oneCatLargePercent;
    }

    public int getExcludeNumCategories() {
        return excludeNumCategories;
    }

    public void setExcludeNumCategories(int excludeNumCategories) {
        this.excludeNumCategories = excludeNumCategories;
    }

    public ACMessageService getMsgService() {
        return msgService;
    }

    public void setMsgService(ACMessageService msgService) {
        this.msgService = msgService;
    }

    /**
     * msgService is null until setMsgService is called, so callers can check here before sending
     * messages.
     */
    public boolean hasMsgService() {
        return this.msgService != null;
    }
    
    /**
     * Zero when the array was never set, unlike getContVarIndex, which returns null.
     */
    public int getNumConts() {
        return contVarIndex == null ? 0 : contVarIndex.length;
    }

    public int getNumCats() {
        return catVarIndex == null ? 0 : catVarIndex.length;
	}

	public CacheType getCacheType() {
		return cacheType;
	}

	public void setCacheType(CacheType cacheType) {
		this.cacheType = cacheType;
	}

	/**
	 * Starts from the numOfReducers estimate, kept as a long, and raises it when many parameters
	 * are involved. The raised value is blocks divided by floor(50000 / p), capped at ceil(5e6 /
	 * p). For example, with p = 13 and 100 blocks: floor(50000 / 13) = 3846, and 100 / 3846 rounds
	 * up to 1, so the base estimate stands.
	 */
	public int numOfReducers2(int totalBlocks)
	{
		long s = this.getMaxLeafEntries();
		// The 1.0 factors make both divisions floating point, so a zero divisor yields Infinity or
		// NaN instead of an ArithmeticException, and Math.min picks the other term when only one
		// is infinite.
		long q = (long) Math.ceil( Math.min(1.0 * totalBlocks * s / this.getMaxDataPointsCFHAC() , 1.0 * this.getMaxDataPointsMatrixHAC() /  this.getMinSubClusters() )   );
		
		int parasize = getParameterNum();
		if(parasize > 0)
		{
			// blocks grouped so that each group holds about 50000 / p blocks
			long middle = (int)Math.ceil(Double.valueOf(totalBlocks)     /    Math.floor(Double.valueOf(50000) / Double.valueOf(parasize))    );
			
			// should less than 5e6 / p
			int maxOfFinailizer = (int) Math.ceil(Double.valueOf(5e6) / Double.valueOf(parasize));
			
			// When p exceeds 50000, the floor above is 0, the division gives Infinity, and the
			// cast makes middle Integer.MAX_VALUE. This min then caps it; p = 60000 gives
			// ceil(83.3) = 84.
			middle = Math.min(middle, maxOfFinailizer);
			
			// Example with the 512 capacity and limits 10000, 5000 and 500: with p = 1000 and 1000
			// blocks, q = ceil(min(51.2, 10)) = 10 and middle = 1000 / 50 = 20, so 20 is returned.
			q = Math.max( q, middle);
		}
		
		return (int) q;
	}
	
	/**
	 * Takes the smaller of two counts. The first is total leaf capacity (blocks times
	 * getMaxLeafEntries) divided by the CF-HAC point limit. The second is the matrix-HAC limit
	 * divided by the minimum sub-cluster count. The result is rounded up. With capacity 512 and
	 * limits 10000, 5000 and 500: 100 blocks give ceil(min(5.12, 10)) = 6, and 10 blocks give
	 * ceil(0.512) = 1.
	 */
	public int numOfReducers(int totalBlocks)
	{
		long s = this.getMaxLeafEntries();
		int q = (int) Math.ceil( Math.min(1.0 * totalBlocks * s / this.getMaxDataPointsCFHAC() , 1.0 * this.getMaxDataPointsMatrixHAC() /  this.getMinSubClusters() )   );
		return q;
	}
	
	public int numOfSubclusters(int totalBlocks)
	{
		long s = this.getMaxLeafEntries();
		int q = numOfReducers(totalBlocks);
		// Splits the smaller of total leaf capacity and the matrix-HAC limit evenly across the
		// reducers, rounding down. With 100 blocks, min(51200, 5000) / 6 gives 833. With 0 blocks,
		// q is 0 and 0.0 / 0 is NaN, which casts to 0, so the guard returns 1.
		int res = (int) Math.floor(1.0 * Math.min(totalBlocks * s, this.getMaxDataPointsMatrixHAC()) / q );
		if (res < 1)		// q could be 0
			res = 1;
		return res;
	}
}
