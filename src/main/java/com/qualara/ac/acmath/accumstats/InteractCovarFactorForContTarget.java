/*
 * Accumulates, for each level of a nominal factor, weighted running means, sums of squared
 * deviations and cross-products of a continuous covariate and a continuous target, plus overall
 * target totals. It uses them to F-test whether separate per-level regression lines (full model)
 * fit better than parallel lines sharing one pooled slope (main model). Records enter through the
 * update overloads, and partial accumulators are combined through merge. computeStatistics must
 * come after all updates and merges, because it may drop empty levels, shrinking nLevels and the
 * per-level arrays. writeObject and readObject share one field order and must change together.
 */
package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contains the following accumulations for one interaction effect:
 * (C = continuous covariate, X = nominal factor, Y = continuous target)
 *   - accumulated sufficient statistics
 *   - statistics information:
 *       for model that contains interaction of a continuous covariate with nominal on continuous target;
 *       e.g., model: C*X -> Y
 * Intended to be the key statistic of multivariate feature screening
 * with various feature selection criteria.
 * Compare to C++ class MCMATH_NAMESPACE::MCInteractCovariateFactor.
 */

@FromCppClass("MCMATH_NAMESPACE::MCInteractCovariateFactor")
public class InteractCovarFactorForContTarget implements AccumTestStats4ContTarget, ACSerializable {

	private static final long serialVersionUID = -6978663001727675893L;
    /**
     * Number of factor levels; valid level codes are 0..nLevels-1. removeEmpty can lower it, after
     * which indices no longer match the original codes.
     */
    private int nLevels = 0;
    private boolean isCheckEmpty = true;
    private int covarX = -1;
    private int factorX = -1;
    private int targetX = -1;
    private int weightX = -1;
    private double[] nRecs = null;
    /**
     * Copy of nRecs taken by the latest removeEmpty call, before compaction; it stays null until
     * then.
     */
    private double[] nOriRecs = null;
    /**
     * Per-level running values, all indexed by level code: weighted covariate and target means,
     * centered sums of squares of each, and the centered covariate-target cross-product.
     */
    private double[] covarMeans = null;
    private double[] targetMeans = null;
    private double[] sSqCovar = null;
    private double[] sSqTarget = null;
    private double[] xProds = null;
    
    /**
     * Weight of valid records only; totalNRecs also counts positive weights of rejected records
     * and counts added by addMissingCounts, so totalNRecs is at least validNRecs.
     */
    private double validNRecs = 0.0;
    private double totalNRecs = 0.0;
    private double targetMean = 0.0;
    private double totalSSqTarget = 0.0;
    /**
     * These results stay missing until computeStatistics assigns them; the getters return whatever
     * was last stored.
     */
    private double totalSSqTargetDF = MissingValue.getMissing();
    private double sSeFull = MissingValue.getMissing();
    private double sSeFullDF = MissingValue.getMissing();
    private double mSeFull = MissingValue.getMissing();
    private double ssInteract = MissingValue.getMissing();
    private double ssInteractDF = MissingValue.getMissing();
    private double msInteract = MissingValue.getMissing();
    private int validUpdCnt = 0;
    private int invalidUpdCnt = 0;
    private boolean isPerfectFit = false;
    private double fStat = MissingValue.getMissing();
    private double pValue = MissingValue.getMissing();
    
    private double fitMeasure = MissingValue.getMissing();
    private double interestingness = MissingValue.getMissing();

    private boolean isIncludeTarHist = false;
    private HistogramData targetHist = null;
    
    /**
     * Allocates zeroed per-level arrays of length nLevels; when requested, the target histogram
     * gets 400 bins spanning targetMin to targetMax.
     */
    public InteractCovarFactorForContTarget(int nLevels, int covarX, int factorX, int targetX, int weightX, boolean isIncludeTarHist, double targetMin, double targetMax) {
        this.nLevels = nLevels;
        this.covarX = covarX;
        this.factorX = factorX;
        this.targetX = targetX;
        this.weightX = weightX;
        this.isCheckEmpty = true;
        this.nRecs = new double[nLevels];
        this.covarMeans = new double[nLevels];
        this.targetMeans = new double[nLevels];
        this.sSqCovar = new double[nLevels];
        this.sSqTarget = new double[nLevels];
        this.xProds = new double[nLevels];
        this.isIncludeTarHist = isIncludeTarHist;
        if(isIncludeTarHist){
        	targetHist = new HistogramData(400, targetMin, targetMax, true);
        }
    }

    /**
     * Zero levels and all indices -1, so update(double[], boolean) rejects every record; merge
     * lets such an empty instance take the shape of the first non-empty one merged in.
     */
    public InteractCovarFactorForContTarget() {
        this(0,-1,-1,-1,-1,false, -Double.MAX_VALUE, Double.MAX_VALUE);
    }
    
    /**
     * Replaces every per-level array with a zeroed one of the new size, so per-level accumulations
     * are lost; the overall totals and counts are left as they were.
     */
    public void setNLevels(int nLevels) {
        this.nLevels = nLevels;
        this.nRecs = new double[nLevels];
        this.covarMeans = new double[nLevels];
        this.targetMeans = new double[nLevels];
        this.sSqCovar = new double[nLevels];
        this.sSqTarget = new double[nLevels];
        this.xProds = new double[nLevels];
    }
    
    @Override
	public void setAggregatedStatistics(double[] arrNRecs,
			double[] arrTargetMeans, double[] arrSSq,
			int validNRecUnweighted, int invalidNRecUnweighted,
			double totalNRecs, double validNRecs) {
		return;
	}

    public int getNLevels() {
        return nLevels;
    }

    @Override
    public int getNFactorCategs(){
    	return nLevels;
    }
    
    public void setCovarIndex(int covarX) {
        this.covarX = covarX;
    }

    public int getCovarIndex() {
        return this.covarX;
    }

    public void setFactorIndex(int factorX) {
        this.factorX = factorX;
    }

    public int getFactorIndex() {
        return this.factorX;
    }

    public void setTargetIndex(int targetX) {
        this.targetX = targetX;
    }

    @Override
    public int getTargetIndex() {
        return this.targetX;
    }

    public void setWeightIndex(int weightX) {
        this.weightX = weightX;
    }

    @Override
    public int getWeightIndex() {
        return this.weightX;
    }

    @Override
    public double getFStat() {
        return fStat;
    }

    @Override
    public double[] getNRecs() {
        // Returns the internal array itself, so callers see later updates and, after
        // computeStatistics, the compacted length.
        return nRecs;
    }

    public double[] getNOriRecs() {
        return nOriRecs;
    }

    public double[] getCovarMeans() {
        return covarMeans;
    }

    public double[] getCovarSSqDiffs() {
        return sSqCovar;
    }

    @Override
    public double[] getTargetMeans() {
        return targetMeans;
    }

    @Override
    public double[] getTargetSSqDiffs() {
        return sSqTarget;
    }

    public double[] getXProds() {
        return xProds;
    }

    @Override
    public double getTotalNRecs() {
        return totalNRecs;
    }

    @Override
    public double getValidNRecs(){
    	return validNRecs;
    }

    @Override
    public int getUnweightedNRecs(){
    	// Same value as getValidUpdCnt: the count of accepted records, ignoring weights.
    	return this.validUpdCnt;
    }


    @Override
    public double getTotalTargetMean() {
        return targetMean;
    }

    @Override
    public double getTotalSumOfSquares() {
        return totalSSqTarget;
    }

    @Override
    public double getTotalDegreesOfFreedom() {
        return totalSSqTargetDF;
    }

    @Override
    public double getErrorSumOfSquares() {
        return sSeFull;
    }

    @Override
    public double getErrorDegreesOfFreedom() {
        return sSeFullDF;
    }

    @Override
    public double getErrorMeanSquares() {
        return mSeFull;
    }

    @Override
    public double getModelSumOfSquares() {
        return ssInteract;
    }

    @Override
    public double getModelDegreesOfFreedom() {
        return ssInteractDF;
    }

    @Override
    public double getModelMeanSquares() {
        return msInteract;
    }

    /**
     * Share of the total target sum of squares explained by the interaction term; missing when
     * that total is not positive, and meaningless before computeStatistics has set ssInteract.
     */
    public double getInteractMeasure() {
        double result = MissingValue.getMissing();
        if(totalSSqTarget > 0){
            result = ssInteract / totalSSqTarget;
        }
        return result;
    }
    
    /**
     * Returns the number of valid updates, omitting missing values (unweighted N)
     * @return: number of valid updates
     */
    @Override
    public int getValidUpdCnt() {
        return validUpdCnt;
    }

    /**
     * Returns the number of invalid updates, including missing values, nonpositive weights, etc.
     * @return: number of invalid updates
     */
    @Override
    public int getInvalidUpdCnt() {
        return invalidUpdCnt;
    }

    /**
     * Returns true if current data leads to a fit such that covariates and factor perfectly predict target
     * @return: true if predictors are perfect
     */
    public boolean isPerfectFit() {
        return isPerfectFit;
    }

    /**
     * Weighted one-pass update. The increments use the means from before this record, which is why
     * oldMeanC and oldMeanT are saved first. Example: one record with covariate 2, then covariate
     * 4 at weight 1 gives newW 2, mean 2 + 0.5*2 = 3, and sSqCovar 0 + (1*1/2)*2*2 = 2, which
     * matches the deviations of 2 and 4 from 3. With checkArgs false the caller must ensure a
     * valid level and a positive weight; an out-of-range level throws
     * ArrayIndexOutOfBoundsException, and a zero first weight gives 0/0.
     */
    public boolean update(double covar, int level, double target, double weight, boolean checkArgs) {
        boolean result = true;
        if(checkArgs){
        	result = !MissingValue.isMissing(covar) && (level >= 0) && (level < nLevels) && !MissingValue.isMissing(target) && !MissingValue.isMissing(weight) &&  (weight > 0.0);
        }
        if (result) {
            double diff, oldMeanC, oldMeanT, oldMean, oldW, newW;
            oldW = nRecs[level];
            newW = oldW + weight;
            nRecs[level] = newW;
            oldMeanC = covarMeans[level];
            covarMeans[level] += (weight/newW)*(covar - oldMeanC);
            oldMeanT = targetMeans[level];
            targetMeans[level] += (weight/newW)*(target - oldMeanT);
            diff = (covar - oldMeanC);
            sSqCovar[level] += (weight * oldW / newW) * diff * diff;
            diff = (target - oldMeanT);
            sSqTarget[level] += (weight * oldW / newW) * diff * diff;
            xProds[level] += (weight * oldW / newW) * (covar - oldMeanC) * (target - oldMeanT);
            
            // Same recurrence for the overall target mean and sum of squares, using validNRecs as
            // the prior weight; validNRecs is read before it is increased at the end of the block.
            oldW = validNRecs;
            newW = oldW + weight;
            this.totalNRecs += weight;
            oldMean = targetMean;
            targetMean += (weight/newW)*(target - oldMean);
            diff = (target - oldMean);
            this.totalSSqTarget += (weight * oldW / newW) * diff * diff;
            validUpdCnt++;
            validNRecs += weight;
            
        } else {
            // A rejected record is counted, and its weight still joins totalNRecs when it is
            // present and positive.
            invalidUpdCnt++;
            if(!MissingValue.isMissing(weight) && (weight > 0)){
            	totalNRecs += weight;
            }
        }
        return result;
    }

    public boolean update(double covar, int level, double target, boolean checkArgs) {
        return update(covar, level, target, 1.0, checkArgs);
    }

    @Override
    public boolean update(double[] record, boolean checkArgs) {
        // Returns false when any required column index is unset, without counting an invalid
        // update.
        boolean result = (covarX >= 0) && (factorX >= 0) && (targetX >= 0);
        if (result) {
            double covar, target, weight;
            int level;
            covar = record[covarX];
            // The cast truncates toward zero, so 2.7 becomes level 2 and -0.5 becomes level 0.
            level = (int) record[factorX];
            target = record[targetX];
            // Without a weight column each record weighs 1.
            weight = (weightX >= 0) ? record[weightX] : 1.0;
            result = update(covar, level, target, weight, checkArgs);
        }
        return result;
    }

    /**
     * Combines another accumulator of this class; any other implementation fails the cast with
     * ClassCastException. An empty other is a no-op that returns true. An empty this adopts the
     * other's level count and column indices. Unequal level counts return false and change
     * nothing. Merge before computeStatistics on either side, since removeEmpty can change
     * nLevels.
     */
    @Override
    public boolean merge(AccumStats4InteractTests other) {
        boolean result = true;
        double oldW, oldMeanC, oldMeanT, oldMean, otherOldW,
            otherOldMeanC, otherOldMeanT, otherOldMean,
            newW, newMeanC, newMeanT, newMean;
        InteractCovarFactorForContTarget otherObj = (InteractCovarFactorForContTarget) other;
        
        if(otherObj.nLevels == 0){
        	return result;
        }
        result = nLevels == otherObj.nLevels;
        if(nLevels == 0){
        	this.setNLevels(otherObj.nLevels);
        	this.setCovarIndex(otherObj.covarX);
        	this.setFactorIndex(otherObj.factorX);
        	this.setTargetIndex(otherObj.targetX);
        	this.setWeightIndex(otherObj.weightX);
                //TODO: need to add check on these assignments?
        	result = true;
        }
        if (result) {
            for (int i = 0; i < nLevels; i++) {
                oldW = nRecs[i];
                otherOldW = otherObj.nRecs[i];
                // Levels where the other side has no weight are skipped, which also avoids 0/0
                // when both are empty.
                if (otherOldW > 0) {
                    newW = oldW + otherOldW;
                    nRecs[i] = newW;
                    oldMeanC = covarMeans[i];
                    otherOldMeanC = otherObj.covarMeans[i];
                    newMeanC =  (oldMeanC * oldW + otherOldMeanC * otherOldW) / newW;
                    covarMeans[i] = newMeanC;
                    oldMeanT = targetMeans[i];
                    otherOldMeanT = otherObj.targetMeans[i];
                    newMeanT =  (oldMeanT * oldW + otherOldMeanT * otherOldW) / newW;
                    targetMeans[i] = newMeanT;
                    // Pools centered sums through the raw-moment identity SS = SSa + SSb + na*ma^2
                    // + nb*mb^2 - n*m^2. Example: single points 2 and 4 give 0 + 0 + 4 + 16 - 2*9
                    // = 2.
                    sSqCovar[i] += otherObj.sSqCovar[i] + oldW * oldMeanC * oldMeanC + otherOldW * otherOldMeanC * otherOldMeanC - newW * newMeanC * newMeanC;
                    sSqTarget[i] += otherObj.sSqTarget[i] + oldW * oldMeanT * oldMeanT + otherOldW * otherOldMeanT * otherOldMeanT - newW * newMeanT * newMeanT;
                    xProds[i] += otherObj.xProds[i] + oldW * oldMeanC * oldMeanT + otherOldW * otherOldMeanC * otherOldMeanT - newW * newMeanC * newMeanT;
                }
            }
            oldW = this.validNRecs;
            otherOldW = otherObj.validNRecs;
            if (otherOldW > 0) {
                newW = oldW + otherOldW;
                this.validNRecs = newW;
                oldMean = targetMean;
                otherOldMean = otherObj.targetMean;
                newMean =  (oldMean * oldW + otherOldMean * otherOldW) / newW;
                targetMean = newMean;
                this.totalSSqTarget += otherObj.totalSSqTarget + oldW * oldMean * oldMean + otherOldW * otherOldMean * otherOldMean - newW * newMean * newMean;
            }
            this.totalNRecs += otherObj.totalNRecs;
            // The other side's histogram is folded in only when this instance keeps one.
            if(this.isIncludeTarHist){
        		List<HistogramData> histList = new ArrayList<>();
        		histList.add(otherObj.getTargetHistogram());
        		targetHist.addObjects(histList);
            }
            validUpdCnt += otherObj.validUpdCnt;
            invalidUpdCnt += otherObj.invalidUpdCnt;
        }
        return result;
    }

    @Override
	public boolean merge(List<? extends AccumStats4InteractTests> others) {
    	boolean result = true;
    	InteractCovarFactorForContTarget other;
		for(int i = 0; result && (i < others.size()); i++) {
			other = (InteractCovarFactorForContTarget) others.get(i);
			if(other != null){
				result = merge(other);
			}
		}
		return result;
	}
    
    /**
     * Keeps empty levels in computeStatistics; any zero-weight level then has zero covariate sum
     * of squares, which makes computeResidSSqFull return missing.
     */
    public void doNotCheckForEmpty() {
        this.isCheckEmpty = false;
    }
    
    @Override
    public double computeStatistics() {
        pValue = MissingValue.getMissing();
        
        // Degrees of freedom taken from the weighted valid total, not from validUpdCnt.
        totalSSqTargetDF = validNRecs - 1; //TODO: this needs to be kept up to date in update and merge!
        
        if(isCheckEmpty){
            removeEmpty();
        }
        sSeFull = computeResidSSqFull();
        double sSqMain = computeResidSSqMain();
        // The interaction sum of squares is the drop in residual error from letting each level
        // have its own slope.
        ssInteract = sSqMain - sSeFull;
        //Pr(MSEffect / MSError > key)  F == MSMain/MSFull  df1 = nLevels-1, df2 = nSample-2*nLevels
        double criterion = 2.220446049250313e-16 * totalSSqTarget * (2 * nLevels - 1);
        if(!MissingValue.isMissing(sSeFull)){
        	// When sSeFull is missing, isPerfectFit keeps its previous value.
        	isPerfectFit = (sSeFull <= criterion) && (sSeFull <= 1e-08);
        }
        // With a perfect full fit the F ratio would divide by about zero. The p-value is forced to
        // 0, unless the main model fits equally well, in which case it is left missing.
        if(isPerfectFit){
            double diff = Math.abs(sSqMain - sSeFull);
            if( (diff <= criterion) && (diff <= 1e-08)){
            	//this is the truly bizarre case of nearly the same, nonzero, residual sum of squares for nearly perfect fit!
            	pValue = MissingValue.getMissing();
            }else{
            	pValue = 0; //enforce instead of leaving missing
            }
        } else {
        	//regular case
	        double nSample = 0.0;
	        for (int i = 0; i < nLevels; i++) {
	            nSample += nRecs[i];
	        }
	        // Example: k=3, nSample=20, main 50, full 34 gives df1=2, df2=14 and F =
	        // (16/2)/(34/14) ≈ 3.29; the p-value is 1 minus the F cdf at that point.
	        double df1 = nLevels - 1;
	        double df2 = nSample - 2 * nLevels;
	        this.sSeFullDF = df2;
	        // When these checks fail, fStat keeps its previous value and pValue stays missing.
	        if (!MissingValue.isMissing(sSeFull) && !MissingValue.isMissing(sSqMain) && (df1 > 0) && (df2 >= 0) && (sSeFull > 0.0)) {
	        	fStat = ((sSqMain - sSeFull) / df1) / sSeFull  * df2;
	        	double cdf = DistributionFunctions.cdfF(fStat, df1, df2);
	        	if(!MissingValue.isMissing(cdf)){
	        		pValue = 1.0 - cdf;
	        	}
	        }
        }
        return pValue;
    }

    @Override
    public double getPValue() {
        return pValue;
    }

    /**
     * Compacts the per-level arrays so that zero-weight levels vanish while order is kept, for
     * example nRecs {3,0,5} becomes {3,5} and nLevels becomes 2. The first loop only detects
     * whether any level is empty, so nothing is reallocated when none is.
     */
    private void removeEmpty() {
        int iNE = 0, iFirst = -1;

        //save original terms
        this.nOriRecs = nRecs.clone();
        int i;
        for (i = 0; i < nLevels; i++) {
            if (nRecs[i] == 0.0) {
                iFirst = i;
                break;
            }
        }
        if (iFirst != -1) {
        	double [] nRecsTemp = new double [nLevels];
            double[] covarMeansTemp = new double[nLevels];
            double[] targetMeansTemp = new double[nLevels];
            double[] sSqCovarTemp = new double[nLevels];
            double[] sSqTargetTemp = new double[nLevels];
            double[] xProdsTemp = new double[nLevels];
            for (i = 0; i < nLevels; i++) {
                if (nRecs[i] != 0.0) {
                    nRecsTemp[iNE] = nRecs[i];
                    covarMeansTemp[iNE] = covarMeans[i];
                    targetMeansTemp[iNE] = targetMeans[i];
                    sSqCovarTemp[iNE] = sSqCovar[i];
                    sSqTargetTemp[iNE] = sSqTarget[i];
                    xProdsTemp[iNE] = xProds[i];
                    iNE++;
                }
            }
            nLevels = iNE;
            this.nRecs = new double[nLevels];
            this.covarMeans = new double[nLevels];
            this.targetMeans = new double[nLevels];
            this.sSqCovar = new double[nLevels];
            this.sSqTarget = new double[nLevels];
            this.xProds = new double[nLevels];
            System.arraycopy(nRecsTemp, 0, this.nRecs, 0, nLevels);
	        System.arraycopy(covarMeansTemp, 0, this.covarMeans, 0, nLevels);
	        System.arraycopy(targetMeansTemp, 0, this.targetMeans, 0, nLevels);
	        System.arraycopy(sSqCovarTemp, 0, this.sSqCovar, 0, nLevels);
	        System.arraycopy(sSqTargetTemp, 0, this.sSqTarget, 0, nLevels);
	        System.arraycopy(xProdsTemp, 0, this.xProds, 0, nLevels);
        }
    }

    /**
     * Each level gets its own regression. Its residual is Syy - Sxy^2/Sxx, and the levels'
     * residuals are summed. A level whose covariate sum of squares is not positive, or is NaN (one
     * record or a constant covariate), has no slope, so the whole result is missing.
     */
    public double computeResidSSqFull() {
        double sSqFull = 0, cXX, cXY;

        //compute full regression model residual sum of squares by group
        for (int i = 0; i < nLevels; i++) {
            cXX = sSqCovar[i];
            if (!(cXX > 0)) {
                sSqFull = MissingValue.getMissing();
                break;
            }else {                
                cXY = xProds[i];
                sSqFull += sSqTarget[i] - (cXY * cXY) / cXX;
            }
        }
        return sSqFull;
    }

    /**
     * Pools the within-level sums across levels before one regression. This keeps each level's own
     * mean but fits a single common slope; the result is missing when the pooled covariate sum of
     * squares is not positive.
     */
    public double computeResidSSqMain(){
    	double  sumXX = 0.0, sumXY = 0.0, sumYY = 0.0;
    	double sSqMain = 0.0;
        for (int i = 0; i < nLevels; i++) {
            sumXX += sSqCovar[i];
            sumXY += xProds[i]; 
            sumYY += sSqTarget[i];
        }
        //compute main-effects regression model residual sum of squares
       if (sumXX > 0) {
           sSqMain = sumYY - (sumXY * sumXY) / sumXX;
       } else {
           sSqMain = MissingValue.getMissing();
       }
       return sSqMain;
    }
    
    public double getGlobalNRecs() {
        return totalNRecs;
    }

    public double getGlobalMean() {
        return targetMean;
    }

    public double getGlobalSSq() {
        return totalSSqTarget;
    }
    
    /**
     * Writes the per-level arrays field by field, nLevels values each; nOriRecs is neither written
     * nor read, and the histogram follows only when its flag is set.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(nLevels);
        dataOutput.writeBoolean(isCheckEmpty);
        dataOutput.writeInt(covarX);
        dataOutput.writeInt(factorX);
        dataOutput.writeInt(targetX);
        dataOutput.writeInt(weightX);
        int i = 0;
        for (i = 0; i < nLevels; i++) {
        	dataOutput.writeDouble(nRecs[i]);
        }
        for (i = 0; i < nLevels; i++) {
        	dataOutput.writeDouble(covarMeans[i]);
        }
        for (i = 0; i < nLevels; i++) {
        	dataOutput.writeDouble(targetMeans[i]);
        }
        for (i = 0; i < nLevels; i++) {
        	dataOutput.writeDouble(sSqCovar[i]);
        }
        for (i = 0; i < nLevels; i++) {
        	dataOutput.writeDouble(sSqTarget[i]);
        }
        for (i = 0; i < nLevels; i++) {
        	dataOutput.writeDouble(xProds[i]);
        }
        dataOutput.writeDouble(validNRecs);
        dataOutput.writeDouble(totalNRecs);
        dataOutput.writeDouble(targetMean);
        dataOutput.writeDouble(totalSSqTarget);
        dataOutput.writeDouble(totalSSqTargetDF);
        dataOutput.writeDouble(sSeFull);
        dataOutput.writeDouble(sSeFullDF);
        dataOutput.writeDouble(mSeFull);
        dataOutput.writeDouble(ssInteract);
        dataOutput.writeDouble(ssInteractDF);
        dataOutput.writeDouble(msInteract);
        dataOutput.writeInt(validUpdCnt);
        dataOutput.writeInt(invalidUpdCnt);
        dataOutput.writeBoolean(isPerfectFit);
        dataOutput.writeDouble(fStat);
        dataOutput.writeDouble(pValue);
        dataOutput.writeDouble(fitMeasure);
        dataOutput.writeDouble(interestingness);
        dataOutput.writeBoolean(isIncludeTarHist);
        if(isIncludeTarHist){
        	targetHist.writeObject(dataOutput);
        }
    }
    
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        nLevels = dataInput.readInt();
        isCheckEmpty = dataInput.readBoolean();
        covarX = dataInput.readInt();
        factorX = dataInput.readInt();
        targetX = dataInput.readInt();
        weightX = dataInput.readInt();

        nRecs = new double[nLevels];
        covarMeans = new double[nLevels];
        targetMeans = new double[nLevels];
        sSqCovar = new double[nLevels];
        sSqTarget = new double[nLevels];
        xProds = new double[nLevels];

        int i = 0;
        for (i = 0; i < nLevels; i++) {
        	nRecs[i] = dataInput.readDouble();
        }
        for (i = 0; i < nLevels; i++) {
        	covarMeans[i] = dataInput.readDouble();
        }
        for (i = 0; i < nLevels; i++) {
        	targetMeans[i] = dataInput.readDouble();
        }
        for (i = 0; i < nLevels; i++) {
        	sSqCovar[i] = dataInput.readDouble();
        }
        for (i = 0; i < nLevels; i++) {
        	sSqTarget[i] = dataInput.readDouble();
        }
        for (i = 0; i < nLevels; i++) {
        	xProds[i] = dataInput.readDouble();
        }
        validNRecs = dataInput.readDouble();
        totalNRecs = dataInput.readDouble();
        targetMean = dataInput.readDouble();
        totalSSqTarget = dataInput.readDouble();
        totalSSqTargetDF = dataInput.readDouble();
        sSeFull = dataInput.readDouble();
        sSeFullDF = dataInput.readDouble();
        mSeFull = dataInput.readDouble();
        ssInteract = dataInput.readDouble();
        ssInteractDF = dataInput.readDouble();
        msInteract = dataInput.readDouble();
        validUpdCnt = dataInput.readInt();
        invalidUpdCnt = dataInput.readInt();
        isPerfectFit = dataInput.readBoolean();
        fStat = dataInput.readDouble();
        pValue = dataInput.readDouble();
        fitMeasure = dataInput.readDouble();
        interestingness = dataInput.readDouble();
        isIncludeTarHist = dataInput.readBoolean();
        if(isIncludeTarHist){
        	targetHist = new HistogramData();
        	targetHist.readObject(dataInput);
        }else{
        	targetHist = null;
        }
        return this;
    }

	@Override
	public int compareTo(AccumStats4InteractTests o) {
		int ret = 0;
		// Orders by fitMeasure; when neither comparison holds, including when either value is NaN,
		// the result is 0.
		if(this.fitMeasure > o.getFitMeasure()){
			ret = 1;
		}else if(this.fitMeasure < o.getFitMeasure()){
			ret = -1;
		}	
		return ret;
	}

    @Override
	public double getFitMeasure() {
		return fitMeasure;
	}
    
    @Override
    public int[] getFactorIndices() {
    	// A one-element array, because this statistic covers exactly one factor and one covariate.
    	int [] result = new int[1];
    	result[0] = factorX;
        return result;
    }

    @Override
    public int[] getCovariateIndices() {
    	int [] result = new int[1];
    	result[0] = covarX;
        return result;
    }
    
	@Override
	public HistogramData getTargetHistogram() {
		return targetHist;
	}

	@Override
    public double getEffectSize(){
    	// Unlike getInteractMeasure there is no zero check, so a zero total sum of squares yields
    	// an infinite or NaN result under double division.
    	return ssInteract/totalSSqTarget;
    }
    
    @Override
    public double getInterestingness() {
    	return interestingness;
    }

	@Override
	public void setInterestingness(double val) {
		interestingness = val;
	}

    /**
	 * @param unweightedMissCount number of missing cases to add to the invalid update count
	 * @param weightedMissCount number of missing (weighted) cases to add to the total weighted count
     */
	@Override
	public void addMissingCounts(double unweightedMissCount,
			double weightedMissCount) {
		invalidUpdCnt += (int) unweightedMissCount;
	    totalNRecs += weightedMissCount;
	}
	
	@Override
	public String toString() {
		// Lists the fields in alphabetical order; nOriRecs is not included.
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append("InteractCovarFactorForContTarget");
		stringBuilder.append(" [");
		stringBuilder.append("covarMeans=");
		stringBuilder.append(Arrays.toString(covarMeans));
		stringBuilder.append(", ");
		stringBuilder.append("covarX=");
		stringBuilder.append(covarX);
		stringBuilder.append(", ");
		stringBuilder.append("fStat=");
		stringBuilder.append(fStat);
		stringBuilder.append(", ");
		stringBuilder.append("factorX=");
		stringBuilder.append(factorX);
		stringBuilder.append(", ");
		stringBuilder.append("fitMeasure=");
		stringBuilder.append(fitMeasure);
		stringBuilder.append(", ");
		stringBuilder.append("interestingness=");
		stringBuilder.append(interestingness);
		stringBuilder.append(", ");
		stringBuilder.append("invalidUpdCnt=");
		stringBuilder.append(invalidUpdCnt);
		stringBuilder.append(", ");
		stringBuilder.append("isCheckEmpty=");
		stringBuilder.append(isCheckEmpty);
		stringBuilder.append(", ");
		stringBuilder.append("isIncludeTarHist=");
		stringBuilder.append(isIncludeTarHist);
		stringBuilder.append(", ");
		stringBuilder.append("isPerfectFit=");
		stringBuilder.append(isPerfectFit);
		stringBuilder.append(", ");
		stringBuilder.append("mSeFull=");
		stringBuilder.append(mSeFull);
		stringBuilder.append(", ");
		stringBuilder.append("msInteract=");
		stringBuilder.append(msInteract);
		stringBuilder.append(", ");
		stringBuilder.append("nLevels=");
		stringBuilder.append(nLevels);
		stringBuilder.append(", ");
		stringBuilder.append("nRecs=");
		stringBuilder.append(Arrays.toString(nRecs));
		stringBuilder.append(", ");
		stringBuilder.append("pValue=");
		stringBuilder.append(pValue);
		stringBuilder.append(", ");
		stringBuilder.append("sSeFull=");
		stringBuilder.append(sSeFull);
		stringBuilder.append(", ");
		stringBuilder.append("sSeFullDF=");
		stringBuilder.append(sSeFullDF);
		stringBuilder.append(", ");
		stringBuilder.append("sSqCovar=");
		stringBuilder.append(Arrays.toString(sSqCovar));
		stringBuilder.append(", ");
		stringBuilder.append("sSqTarget=");
		stringBuilder.append(Arrays.toString(sSqTarget));
		stringBuilder.append(", ");
		stringBuilder.append("ssInteract=");
		stringBuilder.append(ssInteract);
		stringBuilder.append(", ");
		stringBuilder.append("ssInteractDF=");
		stringBuilder.append(ssInteractDF);
		stringBuilder.append(", ");
		stringBuilder.append("targetHist=");
		stringBuilder.append(targetHist);
		stringBuilder.append(", ");
		stringBuilder.append("targetMean=");
		stringBuilder.append(targetMean);
		stringBuilder.append(", ");
		stringBuilder.append("targetMeans=");
		stringBuilder.append(Arrays.toString(targetMeans));
		stringBuilder.append(", ");
		stringBuilder.append("targetX=");
		stringBuilder.append(targetX);
		stringBuilder.append(", ");
		stringBuilder.append("totalNRecs=");
		stringBuilder.append(totalNRecs);
		stringBuilder.append(", ");
		stringBuilder.append("totalSSqTarget=");
		stringBuilder.append(totalSSqTarget);
		stringBuilder.append(", ");
		stringBuilder.append("totalSSqTargetDF=");
		stringBuilder.append(totalSSqTargetDF);
		stringBuilder.append(", ");
		stringBuilder.append("validNRecs=");
		stringBuilder.append(validNRecs);
		stringBuilder.append(", ");
		stringBuilder.append("validUpdCnt=");
		stringBuilder.append(validUpdCnt);
		stringBuilder.append(", ");
		stringBuilder.append("weightX=");
		stringBuilder.append(weightX);
		stringBuilder.append(", ");
		stringBuilder.append("xProds=");
		stringBuilder.append(Arrays.toString(xProds));
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	@Override
	public double getAccuracy() {
		// The full model's residual sum of squares as a fraction of the total target sum of
		// squares; missing when that total is not positive.
		double result = MissingValue.getMissing();
		if(totalSSqTarget > 0){
			result = sSeFull/totalSSqTarget;
		}
	    return result;
	}

	@Override
	public double getRelativeError() {
		// One minus the residual fraction used by getAccuracy, with the same missing case.
		double result = MissingValue.getMissing();
		if(totalSSqTarget > 0){
			result = 1 - sSeFull/totalSSqTarget;
		}
	    return result;
	}
}
