package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared naive Bayes scoring: target priors times per-predictor likelihoods, computed in log
 * space.
 */
public abstract class NaiveBayesBaseModel extends BaseModel {
	protected List<BayesInput> bayesInputs = new ArrayList<BayesInput>();
	protected BayesOutput bayesOutput;
	protected List<NBayesInputBase> fPredictors = new ArrayList<NBayesInputBase>(); // Predictors (independent variables) for setting on the model.
																					// NBayes input objects for the predictors.
	protected double threshold; // the frequency threshold(a small value used to replace very small probabilities)
	protected double[] fTargetProbs; // probabilities[targetValue] -- from targetCounts
	private volatile boolean fDoneWithTargetProb = false;
	
	private Map<String, BayesInput> bayesInputMap = new HashMap<String, BayesInput>();
	protected List<ScoreResultDescriptor> scoreResultDescriptors = null;
	
	protected ConfidencePolicy confidencePolicy = ConfidencePolicy.onProbability;
	
	// input variables in predictor order, each replaced by its derived field
	// where one exists; their values are read directly from the record.
	protected Vector<Variable> realInputVars = new Vector<Variable>();
	private Lock lock = new ReentrantLock();
	
	public NaiveBayesBaseModel(String modelName, double threshold, MiningFunction functionName, String algorithmName,
			ScoreModel parent) {
		super(parent);
		this.modelName = modelName;
		this.threshold = threshold;
		this.functionName = functionName;
		this.algorithmName = algorithmName;
	}
	
	/**
	 * score one record
	 * @param inputRecord
	 * @param isEncoded true if the record values are already encoded
	 * @param secondProb null if not secondlevel (classification only with 2 categories)
	 */
	public Record score(Record inputRecord, boolean isEncoded, List<Double> secondProb) {
		// Lazy one-time setup, double-checked under the lock so concurrent scorers run it only
		// once.
		if (!fDoneWithTargetProb) {
			lock.lock();
			if(!fDoneWithTargetProb) { // lock and double check
				computeTargetProbabilities();
				finishSetup(); // get the transformed fields
				fDoneWithTargetProb = true;
			}
			lock.unlock();
		}
		
		boolean isSL = false;
		if (secondProb != null) {
			secondProb.clear();
			isSL = true;
		}

		OutputRecord outputRecord = getOutputRecord();
		inputRecord = super.score(inputRecord, isEncoded);
		// fPredictors and realInputVars must be in the same order, since computePXYPY indexes both
		// by position.
		double[] predictors = convertRecordToPredictor(inputRecord, isEncoded);
		if(null == predictors) {
			outputRecord.clear(); // clear special output record so that missing predicted value will be returned to caller.
			return outputRecord;
		}
		
		// With no valid values the priors are returned unchanged.
		int nValid = countValidValue(predictors);

		int numOutputs = getNumOfCategories();
		double[] outProbabilities = new double[numOutputs];
		ArrayUtils.copy(outProbabilities, fTargetProbs); // start with target
																		// probs
		if (nValid > 0) {
			// calculate prob
			double[] products = ArrayUtils.newArray(0d, numOutputs); // array of prob in log scale then normalized
			double denominator = 0.0;
			int k = 0;
			double max = Double.NEGATIVE_INFINITY;
			// Subtracting the maximum log before exp keeps the best category at exp(0)=1 and
			// avoids underflow when normalising.
			for (k = 0; k < numOutputs; k++) {
				products[k] = computePXYPY(predictors, k);
				if (products[k] > max) {
					max = products[k];
				}
			}
			for (k = 0; k < numOutputs; k++) {
				products[k] = Math.exp(products[k] - max);
				denominator += products[k];
			}
			for (k = 0; k < numOutputs; k++) {
				outProbabilities[k] = products[k] / denominator;
			}
			if (isSL) { // 2 classes classification only
				if (denominator == 0.0) { // only occurs for no positive probs of target values
					secondProb.add(Double.NaN);
				} else {
					// Index 1 is taken as the second-level class, which assumes exactly two target
					// categories.
					secondProb.add(products[1] / denominator);
				}
			}
		} else {
			if (isSL) {// 2 classes classification only
				secondProb.add(fTargetProbs[1]);
			}
		}
		// find winner(s)
		double maxValue = outProbabilities[0];
		List<Integer> ties = new ArrayList<Integer>();
		int winner = 0;
		// ties holds only later indices; index 0 enters as the initial winner, so ties.size() > 1
		// means at least three equal maxima or an equal pair found after a new maximum.
		for (int i = 1; i < outProbabilities.length; i++) {
			if (outProbabilities[i] == maxValue) {
				ties.add(i);
			} else if (outProbabilities[i] > maxValue) {
				maxValue = outProbabilities[i];
				winner = i;
				ties.clear();
				ties.add(i);
			}
		}
		// if ties then choose category with largest count
		if (ties.size() > 1) {
			List<TargetValueCount> fTargetCounts = bayesOutput.getTargetValueCounts();
			int maxCount = (int) fTargetCounts.get(winner).getCount();
			for (int j = 1; j < ties.size(); j++) {
				int tie = ties.get(j);
				int count = (int) fTargetCounts.get(tie).getCount();
				if (count > maxCount) {
					winner = tie;
					maxCount = count;
				}
			}
		}
		
		//score the result
		DataVal constWinCateg = categories[winner];
		double confidence = Double.NaN;
		if (MiningFunction.classification == functionName) {
			// onIncrease confidence is the gap between the top two probabilities, e.g. 0.6 - 0.3 =
			// 0.3.
			if (confidencePolicy == ConfidencePolicy.onIncrease) {
				int size = outProbabilities.length;
				double[] sortedOutProbabilities = new double[size];
				ArrayUtils.copy(sortedOutProbabilities, outProbabilities);
				if (size >= 2) {
					Arrays.sort(sortedOutProbabilities);
					confidence = sortedOutProbabilities[size - 1] - sortedOutProbabilities[size - 2];
				} else if(size == 1){
					confidence = sortedOutProbabilities[0];
				}
			} else {
				confidence = outProbabilities[winner];
			}
		}
		
		String targetName = getTarget().getName();
		BasicScoreResult bsr = new BasicScoreResult();
		bsr.setPredictedValueOfTarget(targetName, constWinCateg);
		bsr.setPredictedConfidenceOfTarget(targetName, confidence);
		bsr.setCategoryProbabilityOfTarget(targetName, outProbabilities);
	
		return getScoreRecord(inputRecord, bsr);
	}
	
	/**
	 * Helper method to compute log(prob(x,y)*prob(y))
	 * @param x
	 * @param k
	 * @return
	 */
	private double computePXYPY(double[] x, int k) {
		// The loop index matches x by position; missing categorical values add nothing, so they
		// count as neutral.
		double result = Math.log(fTargetProbs[k]);
		for (int i = 0; i < fPredictors.size(); i++) {
			NBayesInputBase predictor = fPredictors.get(i);
			if (predictor.isContinuous()) {
				result += Math.log(predictor.getProbability(x[i], k));
			} else { // categorical
				if (MissingValue.isMissing(x[i]) || x[i] <= -0.5) // skip missing values
					continue;
				// Rounds the encoded category index to the nearest integer.
				int inpi = (int) (x[i] + 0.5);
				result += Math.log(predictor.getProbability(inpi, k));
			}
		}
		return result;
	}
	
	public int getTargetCategoriesNum() {
		return target.getEncoder().getNumOfCategories();
	}
	
	/**
	 * Additive smoothing with lambda = threshold over the total target count N, e.g. threshold 0.01,
	 * N = 100 and count 30 of 3 categories gives 30.01/100.03, so the probabilities sum to 1.
	 */
	protected void computeTargetProbabilities() {
		// get counts and make probabilities
		List<TargetValueCount> fTargetCounts = bayesOutput.getTargetValueCounts();
		int numCats = fTargetCounts.size();
		fTargetProbs = ArrayUtils.newArray(0D, numCats);

		double lambda = threshold;
		double numRecs = 0D;
		for (int m = 0; m < numCats; ++m) {
			numRecs += (int) fTargetCounts.get(m).getCount();
		}
		for (int m = 0; m < numCats; ++m) {
			int count = (int) fTargetCounts.get(m).getCount();
			fTargetProbs[m] = (count + lambda) / (numRecs + numCats * lambda);
		}
	}
	
	/**
	 * Add the pair counts and their corresponding categories
	 * as the next predictor.
	 * @param allPairCounts
	 */
	public void setPredCounts(List<PairCounts> allPairCounts) {
		// Call order defines the predictor position and must follow realInputVars order.
		NBayesInputBase inpCounts = new NBayesInputBase();
		inpCounts.setup(threshold, allPairCounts, this);
		fPredictors.add(inpCounts);
	}
	
	/**
	 * Add the target value stats as the next predictor.
	 * @param allDistribution
	 */
	public void setTargetValueStats(List<TargetValueStat> allDistribution) {
		NBayesInputBase inpCounts = new NBayesInputBase();
		inpCounts.setup(threshold, allDistribution);
		fPredictors.add(inpCounts);
	}
	
	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			isHandleMissing = true;
			isHandleOutlier = true;
			isHandleFactorMissing = true;
			confidencePolicy = settings.getConfidencePolicy();
			
			getResultDescriptors();

			// use predictor directly if no TransformVar.
			List<Variable> predictorList = getPredictors();
			// Filled only once, so repeated setup never duplicates the inputs.
			if(realInputVars.isEmpty()) {
				TransformVar derivedField = null;
				for(Variable pred : predictorList) {
					derivedField = getDerivedField(pred);
					if (derivedField != null)
						pred = derivedField;
					realInputVars.add(pred);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Get the number of categories in the Target. Confidence, probabilities, predictions, etc, must match this size.
	 * @return
	 */
	private int getNumOfCategories() {
		return categories.length;
	}
	
	private int countValidValue(double[] record) {
		int count = 0;
		for (int i = 0; i < record.length; i++) {
			// NaN fails >= 0, so missing values are not counted.
			if (record[i] >= 0 || (fPredictors.get(i).isContinuous() && !MissingValue.isMissing(record[i])))
				count++;
		}
		return count;
	}
	
	protected double[] convertRecordToPredictor(Record record, boolean isEncoded) {
		int i = 0;
		double[] predictors = new double[realInputVars.size()];
		for (i = 0; i < realInputVars.size(); i++) {
			Variable pred = realInputVars.get(i);
			int index = pred.getValueIndex();
			DataVal dataVal = null;
			if(index >= 0) {
				dataVal = index < record.getNumFields() ? record.getField(index) : null;
				if(dataVal != null && !dataVal.isNull()) {
					if(isEncoded) {
						predictors[i] = ACUtils.doubleValue(dataVal);
					} else {
						if (dataVal.getDataType() == DataVal.DataType.INT && pred.getStorage() == VariableStorage.Real) {
							// convert integer value to real
							dataVal = new RealVal(ACUtils.doubleValue(dataVal));
						}
						Encoder encoder = pred.getEncoder();
						if (encoder instanceof CategoricalEncoder) {
							CategoricalEncoder categoricalEncoder =  (CategoricalEncoder)encoder;
							if(!categoricalEncoder.hasValueList()) {
								predictors[i] = encoder.encode(dataVal);
							} else {
								predictors[i] = encoder.encodeConst(dataVal);
							}
						} else {
							predictors[i] = encoder.encodeConst(dataVal);
						}
					}
				} else {
					predictors[i] = Double.NaN;
				}		
				if (pred.isCategorical()) {
					if (isHandleFactorMissing && MissingValue.isMissing(predictors[i])) {
						// Missing categorical values become -1, so computePXYPY skips them and
						// countValidValue does not count them.
						predictors[i] = -1d;
					}
				}
			}
		}
		return predictors;
	}
	
	private TransformVar getDerivedField(Variable pred) {
		// Throws if the predictor name was never added through addBayesInput.
		return bayesInputMap.get(pred.getName()).getDerivedField();
	}
	
	@Override
	public ModelType getType() {
		return ModelType.NaiveBayesModel;
	}

	public void addBayesInput(BayesInput bayesInput) {
		bayesInputs.add(bayesInput);
		bayesInputMap.put(bayesInput.getFieldName(), bayesInput);
	}

	public void setBayesOutput(BayesOutput bayesOutput) {
		this.bayesOutput = bayesOutput;
	}
}
