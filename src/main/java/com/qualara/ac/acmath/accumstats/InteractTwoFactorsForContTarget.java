package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 
 * Interaction test of two categorical factors for a continuous target.
 * {@code InteractTwoFactorsForContTarget} accumulates the number of
 * records, target means and sums of squared deviations in each cell
 * of the two factors, and computes the F statistic for the interaction
 * effect in {@code computeStatistics}.
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCInteractFactorFactor")
public class InteractTwoFactorsForContTarget 
implements 
	AccumTestStats4ContTarget, ACSerializable 
{

	/**
	 * Version number for serialization
	 */
	private static final long serialVersionUID = 3702746794861531544L;

	// ---------------------------- Instance Fields ----------------
	/**
	 * Number of first factor levels (sizes).
	 */
	private int nLevels1 = 0;
	
	
	/**
	 * Number of second factor levels (sizes).
	 */
	private int nLevels2 = 0;
	
	/**
	 * 
	 * Whether empty rows and columns are removed before
	 * the statistics are computed.
	 * 
	 */
	private boolean isCheckEmpty = true;
	
	/**
	 * Index of the first factor.
	 */
	private int factor1X = -1;
	
	/**
	 * Index of the second factor.
	 */
	private int factor2X = -1;
	
	/**
	 * Index of the target.
	 */
	private int targetX = -1;
	
	/**
	 * Index of the weight variable
	 */
	private int weightX = -1;

	/**
	 * 
	 * Matrix of (weighted) numbers of records in each cell,
	 * with first factor levels as rows and second factor
	 * levels as columns.
	 * 
	 *  <br><p>
	 *   
	 *  The look-up reads as [row(->i) * nColLevels + column(->j)]
	 *  
	 */
	private DenseRectMatrix mNRecs = null;
	
	/**
	 * 
	 * Backing array of {@code mNRecs}.
	 * 
	 */
	private double[] arrNRecs = null;
	
	/**
	 * 
	 * A matrix of mean target values in each cells of
	 * factor levels. See description for case of {@code mNRecs}.
	 * 
	 */
	private DenseRectMatrix mTargetMeans = null;
	
	/**
	 * 
	 * Backing array of {@code mTargetMeans}.
	 * 
	 */
	private double[] arrTargetMeans = null;
	
	/**
	 * The sum-squared-differences of target values in each 
	 * of the cells, with respect to the cell means. 
	 * See description for case of {@code mNRecs}.
	 * 
	 */
	private DenseRectMatrix mSSq = null;
	
	/**
	 * 
	 * Backing array of {@code mSSq}.
	 * 
	 */
	private double[] arrSSq = null;
	
	/**
	 * The (weighted) number of records for which both factor
	 * levels were valid.
	 */
	private double validNRecs = 0.0;
	
	/**
	 * 
	 * Total (weighted) number of records including those that
	 * could not be put into a cell due to invalid factor values.
	 * 
	 */
	private double totalNRecs = 0.0;
	
	/**
	 * 
	 * The total target mean.
	 * 
	 */
	private double targetMean = 0.0;
	
	/**
	 * 
	 * The sum-of-squares-difference of all target values
	 * with respect to the total target mean.
	 * 
	 */
	private double ssq = 0.0;
	
	/**
	 * 
	 * The sum-of-squares-difference degrees of freedom.
	 * 
	 */
	private double ssqDF = MissingValue.getMissing();
	
	/**
	 * The sum-squared of residual for the full model.
	 */
	private double sSeFull = MissingValue.getMissing();

	/**
	 * 
	 * The degrees of freedom for the residual sum-sq for 
	 * the full model.
	 * 
	 */
	private double sSeFullDF = MissingValue.getMissing();
	
	/**
	 * The mean of squares of residual for the full model.
	 * 
	 */
	private double mSeFull = MissingValue.getMissing();
	
	/**
	 * 
	 * The sum-squared difference which is actually an
	 * interaction measure (sum-squares of full model
	 * minus the one without the interactions of the 
	 * two explanatory variables). 
	 * 
	 */
	private double ssInteract = MissingValue.getMissing();
	
	/**
	 * The degrees of freedom of SSDiff.
	 */
	private double ssInteractDF = MissingValue.getMissing();
	
	/**
	 * The mean square of SSDiff.
	 */
	private double msInteract = MissingValue.getMissing();
	
	/**
	 * The number of valid updates performed.
	 */
	private int validUpdCnt = 0;
	
	/**
	 * The number of invalid updates performed.
	 */
	private int invalidUpdCnt = 0;
	
	/**
	 * 
	 * Whether the full model is a perfect fit to the
	 * cell means.
	 * 
	 */
	private boolean isPerfectFit = false;

	/**
	 * The F test statistic.
	 */
	private double fStat = MissingValue.getMissing();
	
	/**
	 * The P-value of F.
	 */
	private double pValue = MissingValue.getMissing();
	
	/**
	 * Goodness of fit measure.
	 */
	private double fitMeasure = MissingValue.getMissing();
	
	/**
	 * Custom interestingness measure.
	 */
	private double interestingness = MissingValue.getMissing();

	/**
	 * 
	 * Whether target histogram is specified for 
	 * histogram entropy.
	 * 
	 */
	private boolean isIncludeTarHist = false;

	/**
	 * 
	 * The target values accumulated in the
	 * target histogram.
	 * 
	 */
	private HistogramData targetHist = null;
	
	 /*Tuple<Double, Double> where first holds the PI value for X1, 
	while second holds the PI value for X2.   */
	private Tuple2<Double, Double> PIPairs = null; 
	
	// ----------------------------Constructor ----------------	
	/**
	 * 
	 * The main constructor.
	 * 
	 * @param nLevels1 Number of first factor levels
	 * @param nLevels2 Number of second factor levels
	 * @param factor1X Index of the first factor
	 * @param factor2X Index of the second factor
	 * @param targetX Index of the target
	 * @param targetMin The minimum value of target, for setting lower of
	 * target histogram. Set to -Double.MAX_VALUE if unknown.
	 * @param targetMax The max value of target, for setting upper of
	 * target histogram. Set to +Double.MAX_VALUE if unknown.
	 * @param weightX Index of the weight variable, -1 otherwise
	 * @param isIncludeTarHist Whether we want to include 
	 * target distribution.
	 */
	public InteractTwoFactorsForContTarget(
			int nLevels1,
			int nLevels2,
			int factor1X,
			int factor2X,
			int targetX,
			double targetMin,
			double targetMax,
			int weightX,
			boolean isIncludeTarHist
			) {
		
		this.nLevels1 = nLevels1;
		this.nLevels2 = nLevels2;
		this.isCheckEmpty = true;
		this.factor1X = factor1X;
		this.factor2X = factor2X;
		this.targetX = targetX;
		this.weightX = weightX;
		
		mNRecs = new DenseRectMatrix(nLevels1, nLevels2);
		arrNRecs = mNRecs.getMatrix();
		
		mTargetMeans = new DenseRectMatrix(nLevels1, nLevels2);
		arrTargetMeans = mTargetMeans.getMatrix();
		
		mSSq = new DenseRectMatrix(nLevels1, nLevels2);
		arrSSq = mSSq.getMatrix();
		this.isIncludeTarHist = isIncludeTarHist;
		
		if (isIncludeTarHist) {
			targetHist = new HistogramData(
					400, targetMin, targetMax, true);
		}
	}

	
	/**
	 * 
	 * The constructor that can immediately accept sufficient statistics
	 * for easy computing of the F-statistics.
	 * 
	 * @param nLevels1 Number of first factor levels
	 * @param nLevels2 Number of second factor levels
	 * @param arrNRecs Number of records in each level, should have length
	 * "nLevels1 * nLevels2"
	 * @param arrTargetMeans Target means in each level, should have length
	 * "nLevels1 * nLevels2"
	 * @param arrSSq Target sum-squared differences in each level, 
	 * should have length "nLevels1 * nLevels2"
	 * @param validNRecUnweighted unweighted nRecs
	 * @param invalidNRecUnweighted unweighted invalid nRecs
	 * @param totalNRecs total nRecs
	 * @param validNRecs valid nRecs
	 */
	public InteractTwoFactorsForContTarget(
			int nLevels1,
			int nLevels2,
			double[] arrNRecs,
			double[] arrTargetMeans,
			double[] arrSSq,
			int validNRecUnweighted,
			int invalidNRecUnweighted,
			double totalNRecs,
			double validNRecs) {
			this.nLevels1 = nLevels1;
			this.nLevels2 = nLevels2;
			this.isCheckEmpty = true;

			// Copy feasible data
			mNRecs = new DenseRectMatrix(nLevels1, nLevels2);
			this.arrNRecs = mNRecs.getMatrix();
			
			mTargetMeans = new DenseRectMatrix(nLevels1, nLevels2);
			this.arrTargetMeans = mTargetMeans.getMatrix();
			
			mSSq = new DenseRectMatrix(nLevels1, nLevels2);
			this.arrSSq = mSSq.getMatrix();
			this.isIncludeTarHist = false;
			
			MathFun.dCopy(arrNRecs, this.arrNRecs);
			MathFun.dCopy(arrTargetMeans, this.arrTargetMeans);
			MathFun.dCopy(arrSSq, this.arrSSq);
			
			this.validUpdCnt = validNRecUnweighted;
			this.invalidUpdCnt = invalidNRecUnweighted;
			
			this.validNRecs = validNRecs;
			this.totalNRecs = totalNRecs;
			
			// Compute bulk values
			double num = 0.0;
			double sum = 0.0;
			for (int i = 0; i < arrNRecs.length; i++) {
				num += arrNRecs[i];
				sum += arrTargetMeans[i] * arrNRecs[i];
			}
			// No checking for missing from now on
			if (num > 0.0) {
				this.targetMean = sum / num;
			}
			
			this.ssq = 0.0;
			for (int i = 0; i < arrSSq.length; i++) {
				this.ssq += 
						arrSSq[i] + 
						arrNRecs[i] * arrTargetMeans[i] * arrTargetMeans[i];
			}
			this.ssq -= num * this.targetMean * this.targetMean;
		} // end constructor
	
	
	/**
	 * 
	 * Empty constructor.
	 * 
	 */
	public InteractTwoFactorsForContTarget() {
		this(0, 0, -1, -1, -1, -Double.MAX_VALUE, Double.MAX_VALUE, -1, false);
	}
	
	
	// ------------------ Computational methods -------------
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#setAggregatedStatistics(double[], double[], double[], int, int, double, double)
	 */
	@Override
	public void setAggregatedStatistics(
			double[] arrNRecs,
			double[] arrTargetMeans,
			double[] arrSSq,
			int validNRecUnweighted,
			int invalidNRecUnweighted,
			double totalNRecs,
			double validNRecs) {
				
			// Update nRecs split by unique levels
			MathFun.dCopy(arrNRecs, this.arrNRecs);
			
			// Update target means split by unique levels
			MathFun.dCopy(arrTargetMeans, this.arrTargetMeans);
			
			MathFun.dCopy(arrSSq, this.arrSSq);
			
			this.validUpdCnt = validNRecUnweighted;
			this.invalidUpdCnt = invalidNRecUnweighted;
			
			this.validNRecs = validNRecs;
			this.totalNRecs = totalNRecs;
			
			// Compute bulk values
			double num = 0.0;
			double sum = 0.0;
			for (int i = 0; i < arrNRecs.length; i++) {
				num += arrNRecs[i];
				sum += arrTargetMeans[i] * arrNRecs[i];
			}
			// No checking for missing from now on
			if (num > 0.0) {
				this.targetMean = sum / num;
			}
			
			this.ssq = 0.0;
			for (int i = 0; i < arrSSq.length; i++) {
				this.ssq += 
						arrSSq[i] + 
						arrNRecs[i] * arrTargetMeans[i] * arrTargetMeans[i];
			}
			this.ssq -= num * this.targetMean * this.targetMean;
		} // end setAggregatedStatistics
	
	/**
	 * 
	 * Sets the number of levels for each factor.
	 * 
	 * @param nLevels1 The number of levels for first factor.
	 * @param nLevels2 The number of levels for second factor.
	 */
	public void setNLevels(int nLevels1, int nLevels2) {
		this.nLevels1 = nLevels1;
		this.nLevels2 = nLevels2;
		
		// We change the size
		mNRecs.resize(nLevels1, nLevels2);
		arrNRecs = mNRecs.getMatrix();
		
		mTargetMeans.resize(nLevels1, nLevels2);
		arrTargetMeans = mTargetMeans.getMatrix();
		
		mSSq.resize(nLevels1, nLevels2);
		arrSSq = mSSq.getMatrix();
	}
	

	/**
	 * 
	 * Obtains the number of levels for the first factor.
	 * 
	 * @return Number of levels for the first factor
	 */
	public int getNLevels1() {
		return nLevels1;
	}

	/**
	 * 
	 * Obtains the number of levels for the second factor.
	 * 
	 * @return Number of levels for the second factor
	 */
	public int getNLevels2() {
		return nLevels2;
	}
	
	/**
	 * 
	 * For this test, the returned value is the 
	 * total number of combined categories
	 * for 2 categorical independent variables. 
	 * 
	 */
	@Override
	public int getNFactorCategs() {
		return nLevels1 * nLevels2;
	}
	
	
	/**
	 * Sets index of the first factor in input record.
	 * 
	 * @param factor1X Index of first factor in input record.
	 */
	public void setFactor1XIndex(int factor1X) {
		this.factor1X = factor1X;
	}

	/**
	 * 
	 * Obtains index of first factor in input record.
	 * 
	 * @return Index of first factor in input record.
	 */
	public int getFactor1XIndex() {
		return factor1X;
	}
	
	/**
	 * Sets index of the second factor in input record.
	 * 
	 * @param factor2X Index of second factor in input record.
	 */
	public void setFactor2XIndex(int factor2X) {
		this.factor2X = factor2X;
	}
	
	/**
	 * 
	 * Obtains index of second factor in input record.
	 * 
	 * @return Index of second factor in input record.
	 */
	public int getFactor2XIndex() {
		return factor2X;
	}

	/**
	 * 
	 * Sets index of target value in input record.
	 * 
	 * @param targetX Index of target value in input record.
	 */
	public void setTargetXIndex(int targetX) {
		this.targetX = targetX;
	}

	/**
	 * 
	 * Obtains index of target in input record.
	 * 
	 * @return Index of target in input record.
	 */
	@Override
	public int getTargetIndex() {
		return targetX;
	}

	/**
	 * 
	 * Sets index of weight variable in input record.
	 * 
	 * @param weightX Index of weight variable in input record.
	 */
	public void setWeightXIndex(int weightX) {
		this.weightX = weightX;
	}
	
	/**
	 * 
	 * Obtains index of weight variable in input record.
	 * 
	 * @return Index of weight variable in input record.
	 */
	@Override
	public int getWeightIndex() {
		return weightX;
	}
	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getFStat()
	 */
	@Override
	public double getFStat() {
		return fStat;
	}
	
	/**
	 * 
	 * Obtains record numbers matrix.
	 * 
	 * @return Record numbers matrix.
	 */
	public DenseRectMatrix getNRecsMat() {
		return mNRecs;
	}
	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getNRecs()
	 */
	@Override
	public double[] getNRecs() {
		return arrNRecs;
	}
	
	/**
	 * 
	 * Obtains target means matrix.
	 * 
	 * @return Target means matrix.
	 */
	public DenseRectMatrix getTargetMeansMat() {
		return mTargetMeans;
	}
	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getTargetMeans()
	 */
	@Override
	public double[] getTargetMeans() {
		return arrTargetMeans;
	}
	
	/**
	 * 
	 * Obtains target sum-sq matrix. 
	 * 
	 * @return Target sumsq matrix.
	 */
	public DenseRectMatrix getSSq() {
		return mSSq;
	}
	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getTargetSSqDiffs()
	 */
	@Override
	public double[] getTargetSSqDiffs() {
		return arrSSq;
	}
	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getTotalNRecs()
	 */
	@Override
	public double getTotalNRecs() {
		return totalNRecs;
	}

	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getValidNRecs()
	 */
	@Override
	public double getValidNRecs() {
		return validNRecs;
	}

	
	/**
	 * 
	 * Same as {@code getValidUpdCnt}.
	 * 
	 * @return Unweighted number of records in the cross-tab.
	 */
	@Override
	public int getUnweightedNRecs() {
		return validUpdCnt;
	}
	
	/**
	 * 
	 * Obtains total target mean.
	 * 
	 * @return total target mean.
	 */
	@Override
	public double getTotalTargetMean() {
		return targetMean;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getTotalSumOfSquares()
	 */
	@Override
	public double getTotalSumOfSquares() {
		return ssq;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getTotalDegreesOfFreedom()
	 */
	@Override
	public double getTotalDegreesOfFreedom() {
		return ssqDF;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getErrorSumOfSquares()
	 */
	@Override
	public double getErrorSumOfSquares() {
		return sSeFull;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getErrorDegreesOfFreedom()
	 */
	@Override
	public double getErrorDegreesOfFreedom() {
		return sSeFullDF;
	}


	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getErrorMeanSquares()
	 */
	@Override
	public double getErrorMeanSquares() {
		return mSeFull;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getModelSumOfSquares()
	 */
	@Override
	public double getModelSumOfSquares() {
		return ssInteract;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getModelDegreesOfFreedom()
	 */
	@Override
	public double getModelDegreesOfFreedom() {
		return ssInteractDF;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getModelMeanSquares()
	 */
	@Override
	public double getModelMeanSquares() {
		return msInteract;
	}
	
	/**
	 * 
	 * Obtains the interaction sum of squares relative to the
	 * total sum of squares.
	 * 
	 * @return The interaction measure, missing if the total
	 * sum of squares is not positive.
	 */
	public double getInteractMeasure() {
		double ret = MissingValue.getMissing();
		if (this.ssq > 0) {
			ret = this.ssInteract / this.ssq;
		}
		return ret;
	}
	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getRelativeError()
	 */
	@Override
	public double getRelativeError() {
		double result = MissingValue.getMissing();
		if (ssq > 0) {
			result = sSeFull / ssq;
		}
		return result;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getAccuracy()
	 */
	@Override
	public double getAccuracy() {
		double result = MissingValue.getMissing();
		if (ssq > 0) {
			result = 1.0 - sSeFull / ssq;
		}
		return result;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getValidUpdCnt()
	 */
	@Override
	public int getValidUpdCnt() {
		return validUpdCnt;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getInvalidUpdCnt()
	 */
	@Override
	public int getInvalidUpdCnt() {
		return invalidUpdCnt;
	}

	/**
	 * 
	 * Whether the full model fits the data perfectly.
	 * 
	 * @return Whether the full model is a perfect fit.
	 */
	public boolean isPerfectFit() {
		return isPerfectFit;
	}
	
	
	/**
	 * 
	 * Adds a weighted record to the cell given by both factor levels.
	 * 
	 * @param level1 Level of the first factor.
	 * @param level2 Level of the second factor.
	 * @param target Target value.
	 * @param weight Record weight.
	 * @param validateFactorVal Whether the levels are checked to be in range.
	 * @return Whether the record was accumulated.
	 */
	public boolean update(
			int level1, 
			int level2, 
			double target,
			double weight,
			boolean validateFactorVal) {
		
		boolean ret = true;
		
		// We need to make sure that factor 1 and factor 2 levels be
		// within range
		if (validateFactorVal) {
			ret = ( (level1 >= 0) && (level1 < nLevels1) );
			ret = ret && ( (level2 >= 0) && (level2 < nLevels2) );
		}
		
		if (ret) {

			int index = level1 * nLevels2 + level2;
			
			// A missing weight adds nothing to the accumulated statistics
			if (MissingValue.isMissing(weight)) {
				weight = 0.0;
			}
			
			// Target means by levels
			double oldW = arrNRecs[index];
			double newW = oldW + weight;
			arrNRecs[index] = newW;
			double oldMean = arrTargetMeans[index];
			arrTargetMeans[index] += (newW != 0.0 ? weight / newW : 0.0) * (target - oldMean);

			// SSq of target
			double diff = target - oldMean;
			arrSSq[index] += (newW != 0.0 ? weight * oldW / newW : 0.0) * diff * diff;
			
			// Means and ssq at group levels
			oldW = validNRecs;
			newW = oldW + weight;
			validNRecs = newW;
			totalNRecs += weight;
			
			oldMean = targetMean;
			targetMean += (newW != 0.0 ? weight / newW : 0.0) * (target - oldMean);
			
			// SSq of target
			diff = target - oldMean;
			ssq += (newW != 0.0 ? weight * oldW / newW : 0.0) * diff * diff;
			
			if (isIncludeTarHist) {
				targetHist.updateData(weight, 1.0, target);
			}
			
			this.validUpdCnt++;
		} else {
			this.invalidUpdCnt++;
			if ( !MissingValue.isMissing(weight) && weight > 0.0 ) {
				totalNRecs += weight;
			}
			
		}
		
		return ret;
		
	} // end update
	
	
	/**
	 * 
	 * Adds a record with unit weight to the cell given by both factor levels.
	 * 
	 * @param level1 Level of the first factor.
	 * @param level2 Level of the second factor.
	 * @param target Target value.
	 * @param validateFactorVal Whether the levels are checked to be in range.
	 * @return Whether the record was accumulated.
	 */
	public boolean update(
			int level1, 
			int level2, 
			double target,
			boolean validateFactorVal) {
		
		// Convenience overload: every record counts with weight 1.0.
		return update(level1, level2, 
			target, 1.0, validateFactorVal);
	}

	
	/**
	 * 
	 * Adds a record whose factor levels, target and weight are
	 * read at the configured indices.
	 * 
	 */
	@Override
	public boolean update(double[] record, boolean validateFactorVal) {
		
		// Without a configured index for both factors and the target, nothing can be read from the
		// record. The record is then neither counted as valid nor as invalid, and false is
		// returned.
		boolean ret = (factor1X >= 0) && (factor2X >= 0) && (targetX >= 0);
		if (ret) {
			int level1 = -1;
			int level2 = -1;
			
			// Levels each factors.
			double cat = record[factor1X];
			// A missing factor value leaves the level at -1. The record is rejected only when
			// validateFactorVal is true; with it false, the -1 is used as an index.
			if ( !MissingValue.isMissing(cat) ) {
				// Factor values are truncated to int, so a value of 2.7 lands in level 2.
				level1 = (int)cat;
			}
			cat = record[factor2X];
			if ( !MissingValue.isMissing(cat) ) {
				level2 = (int)cat;
			}
			
			// Target values
			double target = record[targetX];
			
			// Weights
			double weight = (weightX >= 0) ? record[weightX] : 1.0;

			ret = update(
				level1, 
				level2, 
				target,
				weight,
				validateFactorVal);
			
		}
		
		return ret;
		
	}

	
	/**
	 * 
	 * Merges with another instance of class.
	 * 
	 * @param other Instance of class for which we want to merge
	 * into the current instance.
	 * 
	 * @return Whether merge is succeeded.
	 * 
	 */
	@Override
	public boolean merge(AccumStats4InteractTests other) {
		
		boolean ret = true;
		InteractTwoFactorsForContTarget otherObj = 
				(InteractTwoFactorsForContTarget)other;
		
		// Nothing to merge from an empty instance
		if (otherObj.nLevels1 == 0 && otherObj.nLevels2 == 0) {
			return ret;
		}
		
		// Only instances with identical table dimensions can be merged cell by cell.
		ret = (nLevels1 == otherObj.nLevels1) && (nLevels2 == otherObj.nLevels2);
		
		// An empty instance takes over the layout of the other one
		if (nLevels1 == 0 && nLevels2 == 0) {
			setNLevels(otherObj.nLevels1, otherObj.nLevels2);
			setFactor1XIndex(otherObj.factor1X);
			setFactor2XIndex(otherObj.factor2X);
			setTargetXIndex(otherObj.targetX);
			setWeightXIndex(otherObj.weightX);
			ret = true;
		}
				
		if (ret) {
		
			double oldW;
			double otherOldW;
			double newW;
			double oldMean;
			double otherOldMean;
			double newMean;
		
			for (int i = 0; i < this.nLevels1 * this.nLevels2; i++) {
				oldW = this.arrNRecs[i];
				otherOldW = otherObj.arrNRecs[i];
				// Cells that are empty in the other instance are skipped, which avoids dividing by
				// a zero combined weight.
				if (otherOldW > 0) {
					newW = oldW + otherOldW;
					arrNRecs[i] = newW;
					oldMean = this.arrTargetMeans[i];
					otherOldMean = otherObj.arrTargetMeans[i];
					// Pooled mean and SSq use the identity SSq = S + n*mean^2 summed over both
					// parts, minus newW*newMean^2. Example: weight 2 at mean 3 with SSq 2, merged
					// with weight 1 at mean 6 with SSq 0, gives mean 4 and SSq 2 + 0 + 18 + 36 -
					// 48 = 8.
					newMean = (oldW * oldMean + otherOldW * otherOldMean) / newW;
					this.arrTargetMeans[i] = newMean;
					this.arrSSq[i] += 
						otherObj.arrSSq[i] + 
						oldW * oldMean * oldMean + otherOldW * otherOldMean * otherOldMean - 
						newW * newMean * newMean;
				}
			} // end for i
					
			oldW = this.validNRecs;
			otherOldW = otherObj.validNRecs;
			// totalNRecs is pooled only when the other instance has valid weight. Invalid-only
			// weight in the other instance is therefore not carried over.
			if (otherOldW > 0) {
				
				newW = oldW + otherOldW;
				this.validNRecs = newW;
				oldMean = this.targetMean;
				otherOldMean = otherObj.targetMean;
				newMean = (oldW * oldMean + otherOldW * otherOldMean) / newW;
				this.targetMean = newMean;
				this.ssq += 
						otherObj.ssq + 
						oldW * oldMean * oldMean + 
						otherOldW * otherOldMean * otherOldMean - 
						newW * newMean * newMean;
				
				this.totalNRecs += otherObj.totalNRecs;
			}
			
			// This requires the other instance to hold a histogram as well, since its histogram is
			// passed on directly.
			if (this.isIncludeTarHist) {
				List<HistogramData> histList = new ArrayList<HistogramData>();
				histList.add(otherObj.getTargetHistogram());
				this.targetHist.addObjects(histList);
			}
			
			// Update counts are added anyway
			this.validUpdCnt += otherObj.validUpdCnt;
			this.invalidUpdCnt += otherObj.invalidUpdCnt;
			
		}
		
		return ret;
		
	} // end merge
	
	
	
	/**
	 * 
	 * Merges a list of instances into the current instance,
	 * skipping null entries and stopping at the first failure.
	 * 
	 */
	@Override
	public boolean merge(List<? extends AccumStats4InteractTests> others) {
		
		boolean ret = true;
		
		// The loop stops at the first merge that fails; instances already merged by then stay
		// merged. Every entry must be an InteractTwoFactorsForContTarget, or the cast throws.
		for (int i = 0; ret && i < others.size(); i++) {
			InteractTwoFactorsForContTarget other = 
					(InteractTwoFactorsForContTarget) others.get(i);
			if (other != null) {
				ret = merge(other);
			}
		}
				
		return ret;
	} // end merge

	
	/**
	 * 
	 * Specify that we do not want empty rows and columns
	 * removed before the statistics are computed.
	 *   
	 */
	public void doNotCheckForEmpty() {
		this.isCheckEmpty = false; 
	}
	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getPValue()
	 */
	@Override
	public double getPValue() {
		return pValue;
	}
	
	/**
	 * Obtains the PI values computed by {@code computePI}.
	 * 
	 * @return PI values for the first and second factor.
	 */
	public Tuple2<Double, Double> getPIValues() {
		return this.PIPairs;
	}

	/**
	 * 
	 * Computes the statistics with the default maximum number of
	 * iterations and tolerance.
	 * 
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#computeStatistics()
	 */
	@Override
	public double computeStatistics() {
		// Defaults are at most 10 backfitting iterations with a tolerance of 1e-6.
		return computeStatistics(10,1e-6);
	}
	
	/**
	 * 
	 * Computes the F test for the interaction of both factors. Once
	 * computed, later calls return the stored p-value.
	 * 
	 * @param nIter Maximum number of iterations for the interaction
	 * sum of squares.
	 * @param tol Tolerance for the interaction sum of squares.
	 * @return The P-value, missing if no valid records were accumulated.
	 */
	public double computeStatistics (int nIter, double tol) 
	{
		// With no valid update, nothing is computed and the stored fields stay as they are.
		if (this.validUpdCnt == 0)
		{
			return MissingValue.getMissing();
		}
		else if (MissingValue.isMissing(pValue)
				&& MissingValue.isMissing(fStat)) 
		{
			double pVal = MissingValue.getMissing();

			// removeEmpty changes nLevels1, nLevels2 and the backing arrays, so everything below
			// must read the table sizes after this call.
			if (this.isCheckEmpty) {
				removeEmpty();
			}
			
			double sSqFull = computeResidSSqFull();
			
			double sSqDiff = computeResidSSqDiff(nIter, tol);
			
			// The common denominator is the mean-squared error
			// of the full model.
			int nElems = nLevels1 * nLevels2;
			double nSample = sum(arrNRecs, nElems);
			
			ssqDF = nSample - 1.0;
			
			// Empty cells reduce the degrees of freedom
			int nEmpty = numberOfZeroes(arrNRecs, nElems);
			
			// Interaction degrees of freedom are (r-1)(c-1) minus empty cells, and residual
			// degrees of freedom are n minus the number of non-empty cells. Example: a 3x4 table
			// with 1 empty cell and n = 50 gives df1 = 6 - 1 = 5 and df2 = 50 - 12 + 1 = 39.
			double df1 = (nLevels1 - 1) * (nLevels2 - 1) - nEmpty;
			double df2 = nSample + (-nLevels1 * nLevels2 + nEmpty);
			
			sSeFull = sSqFull;
			sSeFullDF = df2;
			
			ssInteract = sSqDiff;
			ssInteractDF = df1;
			
			if (sSeFullDF > 0) {
				mSeFull = sSeFull / sSeFullDF;
			}
			
			if (ssInteractDF > 0) {
				msInteract = ssInteract / ssInteractDF;
			}
			
			// Perfect fit limit
			int pStar = nLevels1 * nLevels2 - nEmpty - 1;
			// The threshold is the double machine epsilon (2^-52) scaled by the total SSq and the
			// number of model parameters. A residual SSq this small counts as rounding noise, so
			// the fit is taken as exact.
			double ssCrit = 2.220446049250313e-16 * this.ssq * pStar;
						
			// Both a relative bound and an absolute bound of 1e-8 must hold before a fit is taken
			// as perfect.
			this.isPerfectFit = (sSqFull <= ssCrit && sSqFull <= 1e-8);
			
			// A perfect fit leaves no error variance to divide by. A non-negligible interaction is
			// then reported with p = 0, and a negligible one with a missing p-value.
			if (this.isPerfectFit) {
				if (sSqDiff <= ssCrit && sSqDiff <= 1e-8) {
					// The interaction is also negligible
					pVal = MissingValue.getMissing();
				} else {
					pVal = 0.0;
				}
			} else if (df1 > 0 && df2 > 0 && sSqFull > 0) {
				
				// F = (SSint/df1)/(SSE/df2). Example: SSint = 10, df1 = 5, SSE = 78, df2 = 39
				// gives F = 2/2 = 1. The upper-tail probability 1 - CDF is the p-value.
				fStat = (sSqDiff/df1)/sSqFull * df2;
				
				double cdf = DistributionFunctions.cdfF(fStat, df1, df2);
				if (!MissingValue.isMissing(cdf)) {
					pVal = 1.0 - cdf;
				}
				
			} else if (df1 > 0 && sSqFull > 0.0) {
				pVal = 0.0; // Perfect predict.
			}
			
			pValue = pVal;
			
			if (this.ssq > 0 && !MissingValue.isMissing(this.sSeFull) && this.sSeFullDF > 0) {
				
				double dfT = this.validNRecs - 1.0;
				
				// This is an adjusted R-squared form, 1 - (SSE/dfE)/(SST/dfT). It uses the valid
				// weight minus 1 as the total degrees of freedom, and it is what compareTo ranks
				// on.
				fitMeasure = 1.0 - (this.sSeFull/this.sSeFullDF)/this.ssq * dfT;
			}
					
			return pVal;
		}
		else
		{
			return pValue;
		}
		
	} // end computeStatistics
	
	/**
	 * 
	 * This removes all empty rows and columns.
	 * 
	 * It changes the values arrNRecs, arrTargetMeans,
	 * arrSSq, nLevels1, nLevels2 in cross-tab
	 * effects.
	 * 
	 */
	private void removeEmpty() {
		
		// Rows and columns whose record counts are all zero are dropped. This way they neither add
		// empty cells to the degrees of freedom nor give the backfitting a zero row or column sum
		// to divide by.
		if (nLevels1 > 0 && nLevels2 > 0) {
			
			int nNonZeroRows = 0;
			
			for (int iRow = 0; iRow < nLevels1; iRow++) {
				
				if (!mNRecs.isRowZero(iRow)) {
					nNonZeroRows++;
				}
			}
			
			int[] nonZeroRows = new int[nNonZeroRows];
			int i = 0;
			for (int iRow = 0; iRow < nLevels1; iRow++) {
				
				if (!mNRecs.isRowZero(iRow)) {
					nonZeroRows[i++] = iRow;
				}
			}
			
			int nNonZeroCols = 0;
			
			for (int iCol = 0; iCol < nLevels2; iCol++) {
				if (!mNRecs.isColZero(iCol)) {
					nNonZeroCols++;
				}
			}
			
			int[] nonZeroCols = new int[nNonZeroCols];
			int j = 0;
			for (int iCol = 0; iCol < nLevels2; iCol++) {
				if (!mNRecs.isColZero(iCol)) {
					nonZeroCols[j++] = iCol;
				}
			}
			
			DenseRectMatrix mNRecs1 = new DenseRectMatrix();
			DenseRectMatrix mTargetMeans1 = new DenseRectMatrix();
			DenseRectMatrix mSSqDevs1 = new DenseRectMatrix();
			
			// With both rows and columns to drop, rows are extracted into temporaries first and
			// columns are then extracted back into the member matrices.
			if (nNonZeroRows < nLevels1 && nNonZeroCols < nLevels2) {
				
				mNRecs.extractRows(nonZeroRows, mNRecs1);
				mTargetMeans.extractRows(nonZeroRows, mTargetMeans1);
				mSSq.extractRows(nonZeroRows, mSSqDevs1);
				
				mNRecs1.extractColumns(nonZeroCols, mNRecs);
				mTargetMeans1.extractColumns(nonZeroCols, mTargetMeans);
				mSSqDevs1.extractColumns(nonZeroCols, mSSq);
				
			} else if (nNonZeroRows < nLevels1) {
				
				mNRecs.extractRows(nonZeroRows, mNRecs1);
				mTargetMeans.extractRows(nonZeroRows, mTargetMeans1);
				mSSq.extractRows(nonZeroRows, mSSqDevs1);
				
				mNRecs = mNRecs1;
				mTargetMeans = mTargetMeans1;
				mSSq = mSSqDevs1;
				
			} else if (nNonZeroCols < nLevels2) {
				mNRecs.extractColumns(nonZeroCols, mNRecs1);
				mTargetMeans.extractColumns(nonZeroCols, mTargetMeans1);
				mSSq.extractColumns(nonZeroCols, mSSqDevs1);
				
				// Each cell update blends the old cell mean towards the new target by weight/newW,
				// a running weighted mean. Example: cell weight 2 with mean 3, adding target 6 at
				// weight 1 gives newW = 3 and mean 3 + (1/3)*3 = 4.
				mNRecs = mNRecs1;
				// Index is row-major with first factor levels as rows, matching the
				// DenseRectMatrix layout: level1 = 1, level2 = 2 with nLevels2 = 4 gives cell 6.
				mTargetMeans = mTargetMeans1;
				mSSq = mSSqDevs1;
				
			}
			
			// Only the range check decides validity. With validateFactorVal false, an out-of-range
			// level pair is written straight into the arrays, and any weight, including a missing
			// one, is accumulated.
			if (nNonZeroRows < nLevels1 || nNonZeroCols < nLevels2) {
				// Resize
				arrNRecs = mNRecs.getMatrix();
				arrTargetMeans = mTargetMeans.getMatrix();
				arrSSq = mSSq.getMatrix();
				
				
				nLevels1 = nNonZeroRows;
				nLevels2 = nNonZeroCols;
				
			}
		}
		
	} // end removeEmpty
	
	
	/**
	 * Computes the residual sum-squared value of the full
	 * model this way:
	 * 
	 * <code>
	 * <pre>
	 * 
	 *  SSEf = sum of arrSSq[i][j]
	 * </pre>
	 * </code>
	 * 
	 * @return Residual sum of squares of the full model.
	 */
	private double computeResidSSqFull() {
				
		double sSqFull = 0.0;
		for (int i = 0; i < nLevels1 * nLevels2; i++) {
			sSqFull += arrSSq[i];
		}
		
		return sSqFull;
	}
	
	
	/**
	 * 
	 * Compute the sums of squares of interactions.
	 * 
	 * <br> <p>
	 * 
	 * Weighted row means and column means are removed 
	 * alternately from the cell means until the weighted
	 * sum of squares of what remains converges.
	 * 
	 * @param nIters Maximum number of iterations to get
	 * convergence.
	 * 
	 * @param tol Tolerance for the difference of the sums of 
	 * squares for 2 consecutive iterations.
	 * 
	 * @return Interaction effects sums of squares.
	 */
	private double computeResidSSqDiff(int nIters, double tol) {
		
        int nElems = nLevels1 * nLevels2;
		// The starting reference is the weighted sum of squares of the raw cell means. The first
		// convergence comparison is therefore against the uncentred values.
		double ssqInter1 = dotProductSq1(arrTargetMeans, arrNRecs, nElems);
		
		// Row and column weight totals are the denominators for the weighted row and column means
		// used below.
		double[] arrNRowSums = new double[nLevels1];
		double[] arrNColSums = new double[nLevels2];
		int iMat = 0;
		for (int iRow = 0; iRow < nLevels1; iRow++) {
			for (int iCol = 0; iCol < nLevels2; iCol++) {
				double validNRecs = arrNRecs[iMat++];
				arrNRowSums[iRow] += validNRecs;
				arrNColSums[iCol] += validNRecs;
			}
		}
		
		// The row means are removed first, followed by
		// the column updates.
		double arrUpdMeans[] = new double[nElems];
		// The first row pass writes into a fresh array, so arrTargetMeans itself is never changed.
		// Later passes work in place on arrUpdMeans.
		int rowStart = 0;
		iMat = 0;
		for (int iRow = 0; iRow < nLevels1; iRow++) {
			double dotP = dotProduct(
				arrTargetMeans,
				arrNRecs,
				rowStart,
				nLevels2);
			
			double ratio = dotP / arrNRowSums[iRow];
			for (int iCol = 0; iCol < nLevels2; iCol++) {
				arrUpdMeans[iMat] = arrTargetMeans[iMat] - ratio;
				iMat++;
			}
			rowStart += nLevels2;
		}
		
		// The column vector update
		updateInColOrder(arrUpdMeans, arrNRecs, arrNColSums, nLevels1, nLevels2);
		
		double ssqInter2 = dotProductSq1(arrUpdMeans, arrNRecs, nElems);
		int iter = 1;
		// Alternately removing weighted row and column means converges to the residuals of the
		// additive two-factor model. Their weighted sum of squares is the interaction SSq.
		// Iteration stops after nIters passes or when two successive sums differ by at most tol.
		while (iter < nIters && Math.abs(ssqInter1 - ssqInter2) > tol) {
			
			// The row vector update once more
			updateInRowOrder(arrUpdMeans, arrNRecs, arrNRowSums, nLevels1, nLevels2);
			
			// The column vector update once more
			updateInColOrder(arrUpdMeans, arrNRecs, arrNColSums, nLevels1, nLevels2);
			
			ssqInter1 = ssqInter2;
			ssqInter2 = dotProductSq1(arrUpdMeans, arrNRecs, nElems);
			iter++;
		}
		
		return ssqInter2;
	}
	

	/**
	 * 
	 * Computes the dot product of 2 vectors/arrays.
	 * 
	 * <br> <p>
	 * 
	 * Essentially, it is the following statement:
	 * <code>
	 *   <pre>
	 *     
	 *     double result = 0.0;
	 *     for (int i = start; i < start + n; i++) {
	 *        result += arr1[i] * arr2[i];
	 *     }
	 *   
	 *   </pre>
	 * </code>
	 * 
	 * @param arr1
	 * @param arr2
	 * @param start Index of the first element
	 * @param n Total of elements to be computed
	 * @return The dot product of both vectors.
	 */
	private static double dotProduct(
			double[] arr1,
			double[] arr2,
			int start,
			int n
			) {
		
		double result = 0.0;
		
		int index = start;
		for (int i = 0; i < n; i++) {
			result += arr1[index] * arr2[index];
			index++;
		}
		
		return result;
	}
	
	/**
	 * 
	 * Computes the dot product of 2 vectors/arrays.
	 * 
	 * <br> <p>
	 * 
	 * Essentially, it is the following statement:
	 * <code>
	 *   <pre>
	 *     
	 *     double result = 0.0;
	 *     for (int i = start; i < start + n * incr; i += incr) {
	 *        result += arr1[i] * arr2[i];
	 *     }
	 *   
	 *   </pre>
	 * </code>
	 * 
	 * @param arr1
	 * @param arr2
	 * @param start Index of the first element
	 * @param n Total of elements to be computed
	 * @param incr Step between elements
	 * @return The dot product of both vectors.
	 */
	private static double dotProduct(
			double[] arr1,
			double[] arr2,
			int start,
			int n,
			int incr
			) {
		
		double result = 0.0;
		
		int index = start;
		for (int i = 0; i < n; i++) {
			result += arr1[index] * arr2[index];
			index += incr;
		}
		
		return result;
	}
	
	
	/**
	 * 
	 * Computes the dot product of a vectors with itself
	 * and an additional vector/array.
	 * 
	 * <br> <p>
	 * 
	 * Essentially, it is the following statement:
	 * <code>
	 *   <pre>
	 *     
	 *     double result = 0.0;
	 *     for (int i = 0; i < n; i++) {
	 *        result += arr1[i] * arr1[i] * arr2[i];
	 *     }
	 *   
	 *   </pre>
	 * </code>
	 * 
	 * @param arr1
	 * @param arr2
	 * @param n Total of elements to be computed
	 * @return The dot product of both vectors.
	 */
	private static double dotProductSq1(
			double[] arr1,
			double[] arr2,
			int n
			) {
		
		double result = 0.0;
		
		for (int i = 0; i < n; i++) {
			result += arr1[i] * arr1[i] * arr2[i];
		}
		
		return result;
	}
	
	
	/**
	 * 
	 * Subtracts the weighted mean of each row from the
	 * values of that row.
	 * 
	 * @param upd An array whose values used or changed.
	 * @param recs The array of number of records.
	 * @param rowSums Row-sums of the rec-numbers.
	 * @param nRows Number of rows for the input matrices.
	 * @param nCols Number of columns for the input matrices.
	 * 
	 */
	private static void updateInRowOrder(
			double[] upd,
			double[] recs,
			double[] rowSums,
			int nRows,
			int nCols
			) {
		
		int rowStart = 0;
		int iMat = 0;
		
		for (int iRow = 0; iRow < nRows; iRow++) {
			double dotP = dotProduct(
					upd,
					recs,
					rowStart,
					nCols);
				
			// Each row is centred on its weighted mean. A zero row sum would divide by zero, which
			// removeEmpty rules out when it runs.
			double ratio = dotP / rowSums[iRow];
			for (int iCol = 0; iCol < nCols; iCol++) {
				upd[iMat] -= ratio;
				iMat++;
			}
			rowStart += nCols;
		}
		
	}
	
	
	/**
	 * 
	 * Subtracts the weighted mean of each column from the
	 * values of that column.
	 * 
	 * @param upd An array whose values used or changed.
	 * @param recs The array of number of records.
	 * @param colSums Column-sums of the rec-numbers.
	 * @param nRows Number of rows for the input matrices
	 * @param nCols Number of columns for the input matrices
	 * 
	 */
	private static void updateInColOrder(
			double[] upd,
			double[] recs,
			double[] colSums,
			int nRows,
			int nCols
			) {
		
		for (int iCol = 0; iCol < nCols; iCol++) {
			// Column elements are nCols apart in the row-major array, hence the strided dot
			// product starting at the column index.
			double dotP = dotProduct(
					upd,
					recs,
					iCol,
					nRows,
					nCols);
				
			double ratio = dotP / colSums[iCol];
			int iMat = iCol;
			for (int iRow = 0; iRow < nRows; iRow++) {
				upd[iMat] -= ratio ;
				iMat += nCols;
			}
		}
		
	}
	
	
	private static int numberOfZeroes(double[] arr, int nElems) {
		
		int result = 0;
		
		for (int i = 0; i < nElems; i++) {
			// Exact zero comparison: only cells with no weight at all count as empty.
			if (arr[i] == 0.0) {
				result++;
			}
		}
		
		return result;
	}
	

	private static double sum(double[] arr, int nElems) {
		
		double result = 0.0;
		
		for (int i = 0; i < nElems; i++) {
			result += arr[i];
		}
		
		return result;
	}
	
	/**
	 * Estimates the PI values of both factors from randomly drawn
	 * pairs of records, sampled in proportion to the cell counts.
	 * 
	 * @param sampleSize Number of records to sample; all records are
	 * used if it exceeds the total count.
	 * @param randomSeed Seed of the random generator.
	 * @return PI values for the first and second factor.
	 */
	public Tuple2<Double, Double> computePI(int sampleSize, int randomSeed)
    {
		// The result is reset on each call. If the array lengths differ, or fewer than four cases
		// are drawn, it is returned as 0.0 and 0.0.
		PIPairs = new Tuple2<>(0.0, 0.0);
		int nRow = this.nLevels2;
		if( this.arrNRecs.length == this.arrTargetMeans.length ) {
			int totalCaseCounts = 0; 
			int sampleCaseCounts = 0;
			for (int i = 0; i < this.arrNRecs.length; i++) {
				// Weighted counts are truncated to whole cases, so fractional weights are lost
				// here.
				totalCaseCounts += (int)this.arrNRecs[i];
			}
			// accumSampleCounts holds cumulative case counts, with entry k+1 marking the end of
			// cell k. A drawn position is mapped back to a cell by binary search.
			double[] accumSampleCounts = new double[this.arrNRecs.length+1];
			accumSampleCounts[0] = 0;
			// Otherwise each cell gets its proportional share, truncated. Example: sampleSize 10,
			// cell count 7 of 30 gives 2 cases.
			if( sampleSize > totalCaseCounts) {
				//we will use all data as a sampling
				for (int i = 0; i < this.arrNRecs.length; i++) {
					accumSampleCounts[i+1] = accumSampleCounts[i]+this.arrNRecs[i];
					sampleCaseCounts += this.arrNRecs[i];
				}
			}else {
				for (int i = 0; i < this.arrNRecs.length; i++) {
					int num = (int)(sampleSize * this.arrNRecs[i] / totalCaseCounts);
					accumSampleCounts[i+1] = accumSampleCounts[i]+num;
					sampleCaseCounts += num;
				}
			}
			int lVal = 1;
			double aveY1Y1 = 0.0;
			double aveY1Y2 = 0.0;
			double aveY1Y3 = 0.0;
			double aveY1Y4 = 0.0;
			int mode = sampleCaseCounts;// number of cases left to draw from
			int M = sampleCaseCounts/2;
			Random rng = new Random(randomSeed);
			if( M <= 1 )
				return PIPairs;
			else {
				while (lVal <= M) {
					int position1 = rng.nextInt(mode);
					// Searching for position+1 finds the cell whose cumulative range contains it.
					// On an exact hit, equal neighbouring bounds (empty cells) are stepped past,
					// so the first cell reaching that bound is taken.
					int index1 = Arrays.binarySearch(accumSampleCounts, position1+1);
					if(index1<0) {
						index1= -(index1+1)-1;
					}else if(index1>0) {
						while(index1 > 0 && accumSampleCounts[index1] == accumSampleCounts[index1-1]) {
							index1--;
						}
						index1--;
					}
					if(index1<0)
						continue;
					// The case is removed by decrementing all later cumulative bounds, so draws
					// are without replacement and mode stays equal to the remaining total.
					mode--;
					for (int i = index1+1; i < accumSampleCounts.length; i++) {
						accumSampleCounts[i] -= 1;
					}
					
					int position2 = rng.nextInt(mode);
					int index2 = Arrays.binarySearch(accumSampleCounts, position2+1);
					if(index2<0) {
						index2 = -(index2+1)-1;
					}else if(index2>0) {
						while(index2 > 0 && accumSampleCounts[index2] == accumSampleCounts[index2-1]) {
							index2--;
						}
						index2--;
					}
					if(index2<0)
						continue;
					mode--;
					for (int j = index2+1; j < accumSampleCounts.length; j++) {
						accumSampleCounts[j] -= 1;
					}
					// The factor (lVal-1)/lVal together with the division by lVal keeps each ave
					// value an exact running mean over the lVal pairs drawn so far.
					double temp = ((double) (lVal - 1)/lVal);
					// The mixed indices keep the part of one drawn index above its remainder
					// modulo nRow and take the remainder from the other index.
					int index3 = index1 - index1%nRow + index2%nRow;
					int index4 = index2 - index2%nRow + index1%nRow;
					//running mean of Y1*Y1
					aveY1Y1 = aveY1Y1 *temp + this.arrTargetMeans[index1] *this.arrTargetMeans[index1]/lVal;
					//running mean of Y1*Y2
					aveY1Y2 = aveY1Y2 *temp + this.arrTargetMeans[index1] *this.arrTargetMeans[index2]/lVal;
					//running mean of Y1*Y3, using the total mean for empty cells
					if( (int)this.arrNRecs[index3] == 0) {
						aveY1Y3 = aveY1Y3 *temp + this.arrTargetMeans[index1] *this.targetMean/lVal;
					}else {
						aveY1Y3 = aveY1Y3 *temp + this.arrTargetMeans[index1] *this.arrTargetMeans[index3]/lVal;
					}	
					
					if( (int)this.arrNRecs[index4] == 0) {
						aveY1Y4 = aveY1Y4 *temp + this.arrTargetMeans[index1] *this.targetMean/lVal;
					}else {
						aveY1Y4 = aveY1Y4 *temp + this.arrTargetMeans[index1] *this.arrTargetMeans[index4]/lVal;
					}		
					lVal++;
				}//Loop M
								
				double ESquare = aveY1Y2;
				// The factor M/(M-1) rescales the averages of products before the squared-mean
				// estimate is subtracted.
				double temp1 = (double)M/(M-1);
				double UX1 = temp1*aveY1Y3;
				double UX2 = temp1*aveY1Y4;
				double VY = temp1*aveY1Y1 - ESquare;
				// The shares are computed only when the variance estimate is positive. Negative
				// numerators are clamped to 0, and the two values are normalised to sum to 1 when
				// either is non-zero.
				if(VY >0) {
					double SX1 = 0d;
					if( UX1 - ESquare >= 0)
						SX1 = (UX1 - ESquare)/VY;
					double SX2 = 0d;
					if( UX2 - ESquare >=0)
						SX2 = (UX2 - ESquare)/VY;
					if (SX1 != 0 || SX2 != 0 ) {
						PIPairs.first = SX1 / (SX1 + SX2);
						PIPairs.second = SX2 / (SX1 + SX2);
					}
				}//if(VY >0)					
			}//if( M <= 1 )
		}//if( this.arrNRecs.length == this.arrTargetMeans.length ) 
		return PIPairs; 
	} // end computePI

	
			
	/*
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {

		// Field order here must match readObject exactly, since the stream carries no field names.
		dataOutput.writeInt(nLevels1);
		dataOutput.writeInt(nLevels2);
		dataOutput.writeBoolean(isCheckEmpty);
		
		dataOutput.writeInt(factor1X);
		dataOutput.writeInt(factor2X);
		dataOutput.writeInt(targetX);
		dataOutput.writeInt(weightX);
		
		mNRecs.writeObject(dataOutput);
		mTargetMeans.writeObject(dataOutput);
		mSSq.writeObject(dataOutput);
		
		dataOutput.writeDouble(validNRecs);
		dataOutput.writeDouble(totalNRecs);
		dataOutput.writeDouble(targetMean);
		dataOutput.writeDouble(ssq);
		dataOutput.writeDouble(ssqDF);
		
		dataOutput.writeDouble(sSeFull);
		dataOutput.writeDouble(sSeFullDF);
		dataOutput.writeDouble(mSeFull);
		
		dataOutput.writeDouble(ssInteract);
		dataOutput.writeDouble(ssInteractDF);
		dataOutput.writeDouble(msInteract);
		
		dataOutput.writeInt(this.validUpdCnt);
		dataOutput.writeInt(this.invalidUpdCnt);
		dataOutput.writeBoolean(this.isPerfectFit);
		
		dataOutput.writeDouble(this.fStat);
		dataOutput.writeDouble(this.pValue);
		dataOutput.writeDouble(this.fitMeasure);
		dataOutput.writeDouble(this.interestingness);
	
		// The histogram is written only when it is flagged, and readObject reads it under the same
		// flag.
		dataOutput.writeBoolean(this.isIncludeTarHist);
		if (this.isIncludeTarHist) {
			targetHist.writeObject(dataOutput);
		}
	}

	
	/*
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		this.nLevels1 = dataInput.readInt();
		this.nLevels2 = dataInput.readInt();
		this.isCheckEmpty = dataInput.readBoolean();
		
		this.factor1X = dataInput.readInt();
		this.factor2X = dataInput.readInt();
		this.targetX = dataInput.readInt();
		this.weightX = dataInput.readInt();
		
		// Fresh matrices are read, and the backing arrays are re-fetched so that they alias the
		// new matrices.
		mNRecs = new DenseRectMatrix();
		mNRecs.readObject(dataInput);
		arrNRecs = mNRecs.getMatrix();
		
		mTargetMeans = new DenseRectMatrix();
		mTargetMeans.readObject(dataInput);
		arrTargetMeans = mTargetMeans.getMatrix();
		
		mSSq = new DenseRectMatrix();
		mSSq.readObject(dataInput);
		arrSSq = mSSq.getMatrix();
		
		this.validNRecs = dataInput.readDouble();
		this.totalNRecs = dataInput.readDouble();
		this.targetMean = dataInput.readDouble();
		this.ssq = dataInput.readDouble();
		this.ssqDF = dataInput.readDouble();
		
		this.sSeFull = dataInput.readDouble();
		this.sSeFullDF = dataInput.readDouble();
		this.mSeFull = dataInput.readDouble();
		
		this.ssInteract = dataInput.readDouble();
		this.ssInteractDF = dataInput.readDouble();
		this.msInteract = dataInput.readDouble();
		
		this.validUpdCnt = dataInput.readInt();
		this.invalidUpdCnt = dataInput.readInt();
		this.isPerfectFit = dataInput.readBoolean();
		
		this.fStat = dataInput.readDouble();
		this.pValue = dataInput.readDouble();
		this.fitMeasure = dataInput.readDouble();
		this.interestingness = dataInput.readDouble();
		
		this.isIncludeTarHist = dataInput.readBoolean();
		if (this.isIncludeTarHist) {
			this.targetHist = new HistogramData();
			this.targetHist.readObject(dataInput);
		} else {
			this.targetHist = null;
		}
		
		return this;
	}
	

	/**
	 * 
	 * Compares with another instance of the class.
	 * 
	 * @param o Instance of the class to be compared to.
	 * @return 0 equal, 1 larger, -1 smaller,
	 * 
	 */
	@Override
	public int compareTo(AccumStats4InteractTests o) {
		
		int ret = 0;
		
		// Ordering is by fitMeasure alone. A missing fitMeasure compares however its stored double
		// compares.
		if (this.fitMeasure > o.getFitMeasure()) {
			ret = 1;
		} else if (this.fitMeasure < o.getFitMeasure()) {
			ret = -1;
		}
		
		return ret;
		
	}

	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getFitMeasure()
	 */
	@Override
	public double getFitMeasure() {
		return this.fitMeasure;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getFactorIndices()
	 */
	@Override
	public int[] getFactorIndices() {
		int[] result = new int[2];
		
		result[0] = this.factor1X;
		result[1] = this.factor2X;
		
		return result;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#getCovariateIndices()
	 */
	@Override
	public int[] getCovariateIndices() {
		int[] result = null;
		return result;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4ContTarget#getTargetHistogram()
	 */
	@Override
	public HistogramData getTargetHistogram() {
		return targetHist;
	}

	
	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4ContTarget#getEffectSize()
	 */
	@Override
	public double getEffectSize() {
		// Unlike getInteractMeasure, this has no guard for a zero total SSq.
		return ssInteract / ssq;
	}

	
	@Override
	public double getInterestingness() {
		return this.interestingness;
	}

	@Override
	public void setInterestingness(double val) {
		this.interestingness = val;
	}

	/*
	 * @see com.qualara.ac.acmath.accumstats.AccumStats4InteractTests#addMissingCounts(double, double)
	 */
	@Override
	public void addMissingCounts(double unweightedMissCount, double weightedMissCount) {
		// Missing counts raise only the invalid count and total weight; validNRecs is unchanged.
		this.invalidUpdCnt += (int) unweightedMissCount;
		
		this.totalNRecs += weightedMissCount;
	}
	
	@Override
	public String toString() {
		return "InteractTwoFactorsForContTarget [arrNRecs=" + Arrays.toString(arrNRecs) + ", arrSSq="
				+ Arrays.toString(arrSSq) + ", arrTargetMeans=" + Arrays.toString(arrTargetMeans) + ", fStat=" + fStat
				+ ", factor1X=" + factor1X + ", factor2X=" + factor2X + ", fitMeasure=" + fitMeasure
				+ ", interestingness=" + interestingness + ", invalidUpdCnt=" + invalidUpdCnt + ", isCheckEmpty="
				+ isCheckEmpty + ", isIncludeTarHist=" + isIncludeTarHist + ", isPerfectFit=" + isPerfectFit
				+ ", mNRecs=" + mNRecs + ", mSSq=" + mSSq + ", mSeFull=" + mSeFull + ", mTargetMeans=" + mTargetMeans
				+ ", msInteract=" + msInteract + ", nLevels1=" + nLevels1 + ", nLevels2=" + nLevels2 + ", pValue="
				+ pValue + ", sSeFull=" + sSeFull + ", sSeFullDF=" + sSeFullDF + ", ssInteract=" + ssInteract
				+ ", ssInteractDF=" + ssInteractDF + ", ssq=" + ssq + ", ssqDF=" + ssqDF + ", targetHist=" + targetHist
				+ ", targetMean=" + targetMean + ", targetX=" + targetX + ", totalNRecs=" + totalNRecs + ", validNRecs="
				+ validNRecs + ", validUpdCnt=" + validUpdCnt + ", weightX=" + weightX + "]";
	}

} // end class InteractTwoFactorsForContTarget
