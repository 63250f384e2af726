/*
 * Collects post-estimation fit statistics for an SVM model over one partition of records and
 * combines partitions. Construction reads the shared coefficients and category counts and builds a
 * design matrix and an SVMInternalScorer. It then sets up either regression accumulators (squared
 * error, mean absolute residual, residual stats, scatter grid) or a classification matrix, plus
 * factor counts and covariate statistics. updateForIterator expands each record into sparse
 * buffers, scores it and updates these accumulators. writeObject and readObject carry the
 * non-transient state from mapper to reducer, and merge folds another partition's result into this
 * one.
 */
package com.qualara.ac.svm.postestimation;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializeService;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ClassificationMatrix;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acmetadata.stats.ContinuousStatsComputer;
import com.qualara.ac.acmetadata.stats.VariableStats;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.svm.base.ResultClassType;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SVMPostEstimationFirstResult implements SVMMRResult {
	private static final long serialVersionUID = 1L;
	
	/** Number of merged objects of this class */
	private int nMerged = 0;
	/**
	 * Transient fields are built only by init and are not written by writeObject, so a
	 * deserialized result can be merged and read but not fed new records.
	 */
	private transient SVMDesignMatrix designMatrix = null;
	/**
	 * Scratch buffers sized to the number of effects. expandRowX fills them for each record, and
	 * the scorer reads them before the next record overwrites them.
	 */
	private transient int []nonZeroInds = null;
	private transient double[] nonZeroVals = null;
	private transient int freqVar = -1;
	private int depVar = -1;
	//Accuracy table(class)
	private ClassificationMatrix classificationTable = null;
	//ASE(regr only)
	private double averageSquaredError = 0.0;
	/**
	 * Stays missing until init finds a regression target. From then on it holds the weighted mean
	 * absolute residual.
	 */
	private double sigma = MissingValue.getMissing();
	private double maxAbsResidual = 0.0;
	/**
	 * Total frequency weight seen. In regression it is advanced by mergeASE and serves as the
	 * denominator for both running means.
	 */
	private double weightedCount = 0.0;
	//Residual statistics(regr)
    //Chart(regr)
    private ContinuousStatsComputer residualStats = null;
    private ScatterPlotData scatter = null;
    
    //Factor values counts(mixed + class)
    private FactorCounts factorCounts = null;
    //Mean x sq. mean x std. dev.(mixed + regr)
    private Map<Integer,ContinuousStatsComputer> contStats = null;
	
	private transient SVMInternalScorer scorer = null;
	private transient boolean isRegression = true;
	private transient double[] targetCatCounts = null;
	
	public SVMPostEstimationFirstResult(SVMSettings settings,
			                   VarList varList,
			                   DataInput sharedData){
		if (null != sharedData) {
			try {
				// Placeholder whose fields are all replaced by readObject.
				PostEstimationSharedData postEstimationData = new PostEstimationSharedData(null, 0);
				postEstimationData.readObject(sharedData);
                // The counts are taken before init because init hands them to the scorer in the
                // classification case.
                this.targetCatCounts = postEstimationData.getTargetCatCounts();
				init(settings, varList, postEstimationData.getEstimationParameters());
			} catch (IOException e) {
				e.printStackTrace();
				// An I/O failure on the shared data is reported as a serialization error.
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
		}
	}
	
	/**
	 * Empty instance, filled later through readObject.
	 */
	public SVMPostEstimationFirstResult() {}
	
	public SVMPostEstimationFirstResult(SVMSettings settings, VarList varList, double[] paramEstimates) {
		init(settings, varList, paramEstimates);
	}
	
	public void init(SVMSettings settings, VarList varList, double[] paramEstimates) {
		if(settings != null && varList != null){
			this.freqVar = settings.getRegSettings().getFrequencyWeightVar();
			this.depVar  = settings.getRegSettings().getDependent();
			this.designMatrix = new SVMDesignMatrix(settings.getRegSettings().getFactors(), 
					                                settings.getRegSettings().getCovariates(),
					                                settings.getRegSettings().getFactorSizes(),
					                                settings.getRegSettings().isIntercept(),
					                                settings.getRegSettings().getDependent());
			this.nonZeroInds = new int[this.designMatrix.getNEffects()];
			this.nonZeroVals = new double[this.designMatrix.getNEffects()];
			Variable targetVar = varList.getVar(depVar);
			Encoder targEncoder = targetVar.getEncoder();
			// A target without an encoder is treated as having a single category.
			int nTargetCats = 1;
			if(targEncoder != null){
				nTargetCats = targEncoder.getNumOfCategories();
			}
			this.scorer = new SVMInternalScorer(paramEstimates, nTargetCats);
			this.isRegression = targetVar.isContinuous();
			if(this.isRegression) {
				this.sigma = 0.0;
				this.residualStats = new ContinuousStatsComputer();
				VariableStats targStats = targetVar.getStats();
				// prepare sensible grid boundaries calculating from the target values range
				if(targStats != null){
				    double minTarget = ((ContinuousStats)targStats).getMin();
				    double maxTarget = ((ContinuousStats)targStats).getMax();
					double range = maxTarget - minTarget;
					// For a target range of 0 to 100 the padding is 10. That gives a 50 by 50 grid
					// with outer bounds -10 and 110, passed alongside the raw limits 0 and 100.
					double addition = 0.1 * range;
					this.scatter = new ScatterPlotData(50, 50, minTarget - addition, minTarget, 
							maxTarget + addition, maxTarget, true);
				}
				else{
					this.scatter = new ScatterPlotData();
				}
			}
			else{
				this.classificationTable = new ClassificationMatrix(nTargetCats);
				// Through the other public constructors this field is still null at this point.
				this.scorer.setTargetCatCounts(this.targetCatCounts);
			}
		}
		int nDepCats = -1;
		if(!isRegression){
			nDepCats = varList.getVar(depVar).getEncoder().getNumOfCategories();
		}
		// Factor counts are kept when factors exist or the target is categorical. For a
		// categorical target, nDepCats is passed along with the dependent index.
		if(ACUtils.size(settings.getRegSettings().getFactors()) > 0 || !isRegression){
            this.factorCounts = new FactorCounts(settings.getRegSettings().getFactors(), settings.getRegSettings().getFactorSizes(), null,
			                                     depVar, nDepCats, this.freqVar, -1, -1, 0.0);
		}
		// Continuous stats are keyed by variable index: one per covariate, plus the dependent
		// variable for regression.
		if(ACUtils.size(settings.getRegSettings().getCovariates()) > 0 || isRegression){
			this.contStats = new HashMap<Integer, ContinuousStatsComputer>();
			if(settings.getRegSettings().getCovariates() != null){
                for(Integer covar : settings.getRegSettings().getCovariates()){
                    this.contStats.put(covar, new ContinuousStatsComputer());
                }
			}
			if(isRegression){
                this.contStats.put(depVar, new ContinuousStatsComputer());
			}
		}
	}

	/**
	 * Layout, in order: weighted count; factor-count flag and data; classification row count (0
	 * when absent) and matrix; number of continuous stats, then key and stats for each; regression
	 * flag and, when set, ASE, sigma, max residual, residual stats and scatter. readObject must
	 * consume exactly this sequence.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(this.weightedCount);
		if(this.factorCounts != null){
		    dataOutput.writeInt(1);
		    this.factorCounts.writeObject(dataOutput);
		}
		else{
			dataOutput.writeInt(0);
		}
		
		if(this.classificationTable != null){
			dataOutput.writeInt(this.classificationTable.getMatrix().getNRows());
			this.classificationTable.getMatrix().writeObject(dataOutput);
		}
		else{
			dataOutput.writeInt(0);
		}
		
		if(this.contStats != null){
			dataOutput.writeInt(this.contStats.size());
			
			for(Map.Entry<Integer, ContinuousStatsComputer> stat : this.contStats.entrySet()){
				dataOutput.writeInt(stat.getKey());
				stat.getValue().writeObject(dataOutput);
			}
		}
		else{
			dataOutput.writeInt(0);
		}
		
		if(this.isRegression){
			dataOutput.writeInt(1);
			dataOutput.writeDouble(this.averageSquaredError);
			dataOutput.writeDouble(this.sigma);
			dataOutput.writeDouble(this.maxAbsResidual);
			
			// Empty accumulators are written so that the reader, which always reads both after a
			// regression flag, stays aligned.
			if(this.residualStats == null){
				this.residualStats = new ContinuousStatsComputer();
			}
			this.residualStats.writeObject(dataOutput);
			
			if(this.scatter == null){
				this.scatter = new ScatterPlotData(); 
			}
			
			this.scatter.writeObject(dataOutput);
		}
		else{
			dataOutput.writeInt(0);
		}
		
	}

	public Object readObject(DataInput dataInput) throws IOException {
		this.weightedCount = dataInput.readDouble();
		int temp = dataInput.readInt();
		if(temp > 0){
			this.factorCounts = new FactorCounts();
			this.factorCounts.readObject(dataInput);
		}
		
		temp = dataInput.readInt();
		if(temp > 0){
			// The written row count doubles as the category count for rebuilding the matrix before
			// its cells are read.
			this.classificationTable = new ClassificationMatrix(temp);
			DenseRectMatrix matr = this.classificationTable.getMatrix();
			matr.readObject(dataInput);
		}
		
		temp = dataInput.readInt();
		if(temp > 0){
			this.contStats = new HashMap<Integer, ContinuousStatsComputer>();
			int i = 0;
			while(i < temp){
				int key = dataInput.readInt();
				ContinuousStatsComputer value;
				try {
					value = (ContinuousStatsComputer)ACSerializeService.read(ContinuousStatsComputer.class, dataInput);
					this.contStats.put(key, value);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					throw new ACException(ACMessages.SERIALIZATION_ERROR);
				}
				i++;
			}
		}
		
		int tmp = dataInput.readInt(); 
		// isRegression is restored from the flag because the field itself is transient.
		this.isRegression = (tmp == 1);
		if(this.isRegression){
			this.averageSquaredError = dataInput.readDouble();
			this.sigma = dataInput.readDouble();
			this.maxAbsResidual = dataInput.readDouble();
			this.residualStats = new ContinuousStatsComputer();
			this.residualStats.readObject(dataInput);
			this.scatter = new ScatterPlotData();
			this.scatter.readObject(dataInput);
		}
		
		return this;
	}

	public void updateForIterator(Traversable<double[]> iter) {
		double[] record;
		int nPars;
		double targetValue;
		double freq;
		while(iter.hasNext()){
			record = iter.next();
			// Returns how many entries of the sparse buffers are valid for this record.
			nPars = this.designMatrix.expandRowX(record, this.nonZeroInds, this.nonZeroVals);
			freq = 1.0;
			if(freqVar >= 0){
				// Without a frequency variable each record weighs 1.
				freq = record[freqVar];
			}
			targetValue = record[depVar];
			if(isRegression){
				updateRegrStats(targetValue, freq, nPars);
			}
			else{
				// The encoded target value is cast to its category index.
				processClassification((int)targetValue, freq, nPars);
			}
			if(this.factorCounts != null){
				this.factorCounts.update(record);
			}
			if(this.contStats != null){
				for(Map.Entry<Integer, ContinuousStatsComputer> stat : this.contStats.entrySet()){
					int index = stat.getKey();
					// Missing values are counted as 0.0 with the record's weight instead of being
					// skipped.
					if(!MissingValue.isMissing(record[index])){
                        stat.getValue().update(record[index], freq);
					} else {
                        stat.getValue().update(0.0, freq);
					}
				}
			}
			
		}
	}
	
	private void processClassification(int originalTarget, double freqWeight, int nPars){
		int predictedTarget = this.scorer.classify(this.nonZeroInds, this.nonZeroVals, nPars);
		this.classificationTable.updateData(freqWeight, originalTarget, predictedTarget); 
	}
	
	private void updateRegrStats(double originalTarget, double freqWeight, int nPars){
		double predictedTarget = this.scorer.getRegressionResult(this.nonZeroInds, this.nonZeroVals, nPars);
		// The residual is predicted minus observed, so over-prediction is positive.
		double residual = predictedTarget - originalTarget;
		double squaredError = residual * residual;
		// mergeASE must run first: it adds freqWeight to weightedCount, which mergeSigma then uses
		// as the new total.
		this.mergeASE(squaredError, freqWeight);
		this.mergeSigma(Math.abs(residual), freqWeight);
		this.residualStats.update(residual, freqWeight);
		this.scatter.updateData(freqWeight, 1.0, predictedTarget, originalTarget);
	}
	
	/**
	 * Running weighted mean of absolute residuals, with weightedCount already including
	 * freqWeight. A mean of 1.0 over weight 3 plus a residual of 5 with weight 1 gives 1/4*5 +
	 * 3/4*1 = 2.0. The method also tracks the largest absolute residual.
	 */
	private void mergeSigma(double absResidual, double freqWeight){
		final double coeff1 = freqWeight / this.weightedCount;
		final double coeff2 = (this.weightedCount - freqWeight) / this.weightedCount;
		this.sigma = coeff1 * absResidual + coeff2 * this.sigma;
		if(absResidual > this.maxAbsResidual){
			this.maxAbsResidual = absResidual;
		}
	}
	
	/**
	 * Weighted running mean of squared error. With weight 3 at mean 2.0, adding 6.0 with weight 1
	 * gives 1/4*6 + 3/4*2 = 3.0 and a count of 4. The same formula merges a whole partition when
	 * given its mean and weight.
	 */
	private void mergeASE(double averageSquaredError, double freqWeight){
		final double totalWeight = freqWeight + this.weightedCount;
		final double coeff1 = freqWeight / totalWeight;
		final double coeff2 = weightedCount / totalWeight; 
		this.averageSquaredError = coeff1 * averageSquaredError + coeff2 * this.averageSquaredError;
		this.weightedCount = totalWeight;
	}
	
	private void mergeClassificationTable(ClassificationMatrix other){
		// When this side has no table, the other's is adopted by reference.
		if(this.classificationTable == null && other != null){
			this.classificationTable = other;
		}
		else if(this.classificationTable != null && other != null){
			this.mergeMatrix(this.classificationTable.getMatrix(), other.getMatrix());
		}
	}
		
	/**
	 * Adds two equally shaped matrices cell by cell, updating left in place. Differing shapes
	 * raise an internal error.
	 */
	private void mergeMatrix(DenseRectMatrix left, DenseRectMatrix right) {
		if (left.getNRows() == right.getNRows() && left.getNCols() == right.getNCols()) {
			double[] leftElements = left.getMatrix();
			double[] rightElements = right.getMatrix();

			for (int i = 0; i < leftElements.length; i++) {
				leftElements[i] += rightElements[i];
			}
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	public void merge(SVMMRResult input) {
		if(input == null){
			return;
		}
		// Only results of this same class can be merged.
		SVMPostEstimationFirstResult other = (SVMPostEstimationFirstResult)input;
		if(this.factorCounts != null && other.factorCounts != null){
			this.factorCounts.mergeObject(other.factorCounts);
		}
		else if(this.factorCounts == null && other.factorCounts != null){
			this.factorCounts = other.factorCounts;
		}
		if(this.contStats != null && other.contStats != null){
			// Only keys present on this side are combined; stats that exist only in other are not
			// added.
			for(Map.Entry<Integer, ContinuousStatsComputer> stat : this.contStats.entrySet()){
				ContinuousStatsComputer otherStat = other.contStats.get(stat.getKey());
				if(otherStat != null){
					stat.getValue().merge(otherStat);
				}
 			}
		}
		else if(this.contStats == null && other.contStats != null){
			this.contStats = other.contStats;
		}
		if(this.isRegression){
			// Skipping zero-weight partials keeps the means unchanged and avoids dividing by a
			// zero total when both sides are empty.
			if(other.weightedCount != 0.0){
				this.mergeASE(other.averageSquaredError, other.weightedCount);
				this.mergeSigma(other.sigma, other.weightedCount);
			}
			if(other.maxAbsResidual > this.maxAbsResidual){
				this.maxAbsResidual = other.maxAbsResidual; 
			}
			// A result that has never merged and lacks accumulators, such as an empty instance,
			// adopts other's residual stats and scatter by reference. Otherwise both must already
			// be set.
			if(this.residualStats == null && this.getNMerged() == 0){
				this.residualStats = other.residualStats;
				this.scatter = other.scatter;
			}
			else{
			    this.residualStats.merge(other.residualStats);
			    this.scatter.merge(other.scatter);
			}
		}
		else{
			if(this.classificationTable == null && this.getNMerged() == 0){
				this.classificationTable = other.classificationTable;
			}
			else{
			    this.mergeClassificationTable(other.classificationTable);
			}
			// In classification the weights are simply summed, since mergeASE is not used on this
			// path.
			this.weightedCount += other.weightedCount;
		}		
		// nMerged becomes the sum of both counts.
		this.nMerged += other.nMerged;
	}

	/**
	 * No post-processing follows the map-reduce pass.
	 */
	public void computeAfterMR() {

	}

	public ResultClassType getType() {
		return ResultClassType.PostEstimationFirst;
	}
	
	public int getNMerged() {
		return this.nMerged;
	}
	
    public ClassificationMatrix getClassificationTable(){
    	return this.classificationTable;
    }
    
    public double getAverageSquaredError(){
    	return this.averageSquaredError;
    }
    
    public double getWeightedCount(){
    	return this.weightedCount;
    }
        
    public double getSigma(){
    	return this.sigma;
    }
    
    public double getMaxAbsResidual(){
    	return this.maxAbsResidual;
    }
    
    public ContinuousStatsComputer getResidualStats(){
    	return this.residualStats;
    }
    
    public ScatterPlotData getScatter(){
    	return this.scatter;
    }
        
    public FactorCounts getFactorCounts(){
    	return this.factorCounts;
    }
    
    public Map<Integer, ContinuousStatsComputer> getContStats(){
    	return this.contStats;
    }
    
    public boolean isRegression(){
    	return this.isRegression;
    }
}
