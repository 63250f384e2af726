package com.qualara.ac.srf.settings;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.srf.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SRFSettings implements Cloneable{
	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(SRFSettings.class);
	
	private boolean trimLeading;							//no use here
	private boolean trimTrailing;							//no use here
	private double missingValueThreshold;					//no use here
	private double categoryMajorityThreshold;				//no use here
	private double categoryCountThreshold;					//no use here
	private double coefficientThreshold;					//no use here
	
	private int targetFieldIndex;							//the index of target field
	private List<Integer> inputFieldsIndexes;				//the indexes of input fields, maybe it's empty, so we will consider the fields without frequenceWeight and regressionWeight as inputs.
	private int frequencyWeightFieldIndex;					//the index of frequence weight field
	private int regressionWeightFieldsIndex;				//the index of regression weight field (also named case weight)
	
	// random generator seed
	private long randomSeed;
	// number of base model (tree) need generated
	private int numberOfBaseModels;
	// default percent size of data be sampled to build each base model (tree)
	private double sizeOfSample;
	// if to handle imbalance data by strata sampling
	private boolean handleImbalanceDataTag;
	// number of variables randomly selected to evaluate at each node, default value is sqrt(p)
	private int numberOfVariables = 0;
	// if to select variables by weighted sampling
	private boolean selectVariablesByWeightedSamplingTag;
	// size of data that can be handled by in-memory building method 
	private long sizeOfDataForInMemoryBuilding;
	// memory in MB for the in-memory building method
	private int memoryForInMemoryBuildMB = 10;
	//the size of min analysis(trees number) and max analysis(trees number)
	private int stepSize;
	// if to correct the bias
	private boolean correctTheBiasTag = false;
	// the percentage of validation data to evaluate the bias
	private double percentageOfValidationData;
	// initial number of bins when estimate probability of event
	private int numberOfBins;
	// if approximate a model with a stepwise approach instead of global approach. And automatically get the number of predictor used for partition selection and absent probability estimation
	private boolean stepwise;
	// maximum tree depth parameter
	private int maxTreeDepth;
	// minmum child node size as a threshold to stop splitting candidate child nodes
	private int minChildNodeSize;
	// maximum number of nodes that represent the tree
	private int maxNodesNumber;
	//user specified cost while input data to tree
	private DenseRectMatrix missingClassifingCost;
	private boolean isUserSpecCost = false;
	// to specify the prior probability for target category
	private double[] prior;
	// if to adjust prior probability 
	private boolean alterPrior = false;
	// used the percentage of min child node size
	private boolean isChildNodePercentage = false;
	//flag to save prediction contribution value to dataset
	private boolean predictorContributionFlag = false;
	//if start in Debug mode
	private boolean isDebug = false;
	//record time at each stage
	private boolean isRecordTime = false;
	//out directory for debug
	private String outDir = null;
	//trails for bias corrected estimation error
	private int accuracyTrails = 10;
	//accuracy threshold for bias corrected estimation error
	private double accuracyLimit = 1.0;
	//percentage used for the min child node size
	private double percentageOfChildNode = 1.0;
	//way of threshold of minimal support
	private SRFWayOfThresholdOfMinimalSupport thresholdOfMinimalSupportWay;
	//threshold of minimal support of candidate nodes
	private int thresholdOfMinimalSupportOfCandidateNodes;
	//percentageOfMinimalSupportOfCandidateNodes
	private double percentageOfMinimalSupportOfCandidateNodes;
	//report interesting rules by
	private ReportInterestingRulesBy reportInteresingRulesBy;
	//number of top interesting rules
	private int numberOfTopInterestingRules;
	//interestingness threshold
	private double interestingnessThreshold;
	
	/**
	 * Stored as a Boolean but exposed as a boolean, so it must never be set to null.
	 */
	private Boolean useStopRuleForAccuracry = false;
	//the static percent of oob, default is bootStrap 63%
	private double staticRateForOOB = 0.63;
	//default numbers of nodes to expand in queue
	private int numberOfNodesToExpand = 1000;
	//max memory size mode in MB
	private int memorySizeForUseMB = 300;
	//default threshold to use expanding or optimal method
	private int optimalPartitionThreshold = 6;
	//if save interestingRules
	private boolean isInterestingRule = true;
	//max depth of rule tree
	private int maxDepthOfInterestingRule = 5;
	//optimal split max iterator
	private int optimalPartitionMaxIteration = 100;
	//threshold to do parallel process
	private int taskParallelThreshold = 128;
	//force to use inMemory method to build model
	private boolean forceInMemory = false;
	
	
	public boolean isForceInMemory() {
		return forceInMemory;
	}

	public void setForceInMemory(boolean forceInMemory) {
		this.forceInMemory = forceInMemory;
	}

	public long getRandomSeed() {
		return randomSeed;
	}
	
	public void setRandomSeed(long randomSeed) {
		this.randomSeed = randomSeed;
	}
	
	public int getNumberOfBaseModels() {
		return numberOfBaseModels;
	}
	
	public void setNumberOfBaseModels(int numberOfBaseModels) {
		this.numberOfBaseModels = numberOfBaseModels;
	}

	public double getSizeOfSample() {
		return sizeOfSample;
	}
	
	public void setSizeOfSample(double sizeOfSample) {
		this.sizeOfSample = sizeOfSample;
	}
	
	public boolean isHandleImbalanceDataTag() {
		return handleImbalanceDataTag;
	}
	
	public void setHandleImbalanceDataTag(boolean handleImbalanceData) {
		this.handleImbalanceDataTag = handleImbalanceData;
	}
	
	public int getNumberOfVariables() {
		return numberOfVariables;
	}
	
	public void setNumberOfVariables(int numberOfVariables) {
		this.numberOfVariables = numberOfVariables;
	}
	
	public boolean isSelectVariablesByWeightedSamplingTag() {
		return selectVariablesByWeightedSamplingTag;
	}
	
	public void setSelectVariablesByWeightedSamplingTag(boolean selectVariablesByWeightedSamplingTag) {
		this.selectVariablesByWeightedSamplingTag = selectVariablesByWeightedSamplingTag;
	}
	
	public long getSizeOfDataForInMemoryBuilding() {
		return sizeOfDataForInMemoryBuilding;
	}

	public int getStepSize() {
		return stepSize;
	}
	
	public void setStepSize(int numberOfTrees) {
		this.stepSize = numberOfTrees;
	}
	
	public boolean isCorrectTheBiasTag() {
		return correctTheBiasTag;
	}
	
	public void setCorrectTheBiasTag(boolean correctTheBiasTag) {
		this.correctTheBiasTag = correctTheBiasTag;
	}
	
	public double getPercentageOfValidationData() {
		return percentageOfValidationData;
	}
	
	public void setPercentageOfValidationData(double percentageOfValidationData) {
		this.percentageOfValidationData = percentageOfValidationData;
	}
	
	public boolean isChildNodePercentage() {
		return isChildNodePercentage;
	}
	
	public void setChildNodePercentage(boolean useChildNodePercentage) {
		this.isChildNodePercentage = useChildNodePercentage;
	}
	
	public double getPercentageOfChildNode() {
		return percentageOfChildNode;
	}
	
	public void setPercentageOfChildNode(double percentageOfChildNode) {
		this.percentageOfChildNode = percentageOfChildNode;
	}
	
	public int getAccuracyTrails() {
		return accuracyTrails;
	}
	
	public void setAccuracyTrails(int accuracyTrails) {
		this.accuracyTrails = accuracyTrails;
	}
	
	public double getAccuracyLimit() {
		return accuracyLimit;
	}
	
	public void setAccuracyLimit(double accuracyLimit) {
		this.accuracyLimit = accuracyLimit;
	}
	
	public boolean isUseStopRuleForAccuracryTag() {
		return useStopRuleForAccuracry;
	}

	public void setUseStopRuleForAccuracryTag(boolean useStopRuleForAccuracry) {
		this.useStopRuleForAccuracry = useStopRuleForAccuracry;
	}

	/**
	 * Fills every setting from the parameters and the variable list. It throws ACException when
	 * there is no target, when a categorical target has fewer than 2 categories, or when the prior
	 * or cost entries name unknown categories. The weight indexes must be read before the input
	 * list is built, because that list excludes them.
	 */
	private void parse(Parameters parameters, VarList vars) {
		ParamParser parser = ParamParser.getParser(parameters);
		this.missingValueThreshold = parser.getDouble("missingValueThreshold");
		this.categoryMajorityThreshold = parser.getDouble("categoryMajorityThreshold");
		this.categoryCountThreshold = parser.getDouble("categoryCountThreshold");
		this.coefficientThreshold = parser.getDouble("coefficientThreshold");
		
		
		//the a field that set to be frequence weight
		frequencyWeightFieldIndex = vars.indexOfFrequenceWeight();
		regressionWeightFieldsIndex = vars.indexOfVar(VariableRole.RegressionWeight);
		
		//threshold to do parallel process
		if (parser.hasParam("taskParallelThreshold"))
			this.taskParallelThreshold = parser.getInt("taskParallelThreshold");
		
		// Optional parameter. When it is absent, 0.63 stays in place.
		if (parser.hasParam("staticRateForOOB"))
			this.staticRateForOOB = parser.getDouble("staticRateForOOB");
		//get the field set to be target
		if (vars.getTarget() == null || vars.getTarget().equals("")) {
			throw new ACException(Messages.SETTING_NO_TARGET_FIELD);
		}
		else {
			// The target is resolved by name, so targetFieldIndex is its position in vars. Later
			// lookups through vars.getVar(targetFieldIndex) depend on this.
			targetFieldIndex = vars.indexOf(vars.getTarget().getName());
			//check if the target values is no less than 2
			if (vars.getVar(targetFieldIndex).isCategorical()) {
				Encoder encoder = vars.getVar(targetFieldIndex).getEncoder();
				// A missing encoder is treated the same as a single category. Both stop the build,
				// because a categorical target needs at least two classes.
				if (encoder == null || encoder.getNumOfCategories() <= 1) {
					throw new ACException(Messages.SRF_NO_TARGET_VALUES);
				}
			}
			
			//set the input fields indexes
			inputFieldsIndexes = vars.indexesOfInputs();
			
			// When no field has the input role, every field becomes an input except the target,
			// the two weight fields and any record id field. This appends to the list returned by
			// vars.indexesOfInputs(), so that list must be mutable.
			if (0 == inputFieldsIndexes.size()) {
				//There is no fields set to be predictor, we should consider all the fields except target, weights and record id as predictors
				Iterator<Variable> itrOfVar = vars.iterator();
				while (itrOfVar.hasNext()) {
					Variable var = itrOfVar.next();
					int varIndex = vars.indexOf(var.getName());
					if (targetFieldIndex == varIndex || frequencyWeightFieldIndex == varIndex || regressionWeightFieldsIndex == varIndex ||
						var.getRole() == VariableRole.RecordId) {
						continue;
					}
					inputFieldsIndexes.add(vars.indexOf(var.getName()));
				}
			}
			
			//parse the rest parameter
			 // random generator seed
			randomSeed = parser.getLong("randomSeed");
			 // number of base model need generated
			numberOfBaseModels = parser.getInt("numberOfBaseModels");
			// default percent size of data be sampled to build each base model
			sizeOfSample = parser.getDouble("sizeOfSample");
			// option of if to handle imbalance data by strata sampling
			handleImbalanceDataTag = parser.getBool("handleImbalanceData");
			// number of variables to randomly selected to evaluate at each node, default value is sqrt(p)
			numberOfVariables = parser.getInt("numberOfVariables");
			// to select variables by weighted sampling
			selectVariablesByWeightedSamplingTag = parser.getBool("selectVariablesByWeightedSampling");
			// size of data that can be handled by in-memory building method 
			sizeOfDataForInMemoryBuilding = parser.getLong("sizeOfDataForInMemoryBuilding");
			// average number of trees to build model until error estimate is stable again on ensemble of models,
			stepSize = parser.getInt("stepSize");
			// the percentage of validation data to evaluate the bias
			percentageOfValidationData = parser.getDouble("percentageOfValidation");
			// initial number of bins when estimate probability of event 
			numberOfBins = parser.getInt("numberOfBins");
			// if approximate a model with a stepwise approach instead of global approach. And automatically get the number of predictor used for partition selection and absent probability estimation
			stepwise = parser.getBool("stepWise");
			//stop rule for accuracy
			useStopRuleForAccuracry = parser.getBool("useStopRuleForAccuracry");
			//stop condition max tree depth
			maxTreeDepth = parser.getInt("maxTreeDepth");
			// use percentage for ChildNode or use value for minChildNode
			isChildNodePercentage = parser.getBool("usePercentageOfChildNodeSize");
			// stop condition for minimum number of node samples of child node to stop splitting candidate child nodes
			if (isChildNodePercentage)
				percentageOfChildNode = parser.getDouble("percentageOfChildNodeSize");
			else
				minChildNodeSize = parser.getInt("minChildNodeSize");
			//stop condition for percentage accuracy limit of trees build
			accuracyLimit = parser.getDouble("accuracyLimit");
			//stop condition for numbers of trees without accuracy increase while build
			accuracyTrails = parser.getInt("accuracyTrails");
			// maximum tree node number
			maxNodesNumber = parser.getInt("maxNodesNumber");
			//flag to save prediction contribution for each predictor
			predictorContributionFlag = parser.getBool("predictorContribution");
			//way of threshold of minimal support
			thresholdOfMinimalSupportWay = SRFWayOfThresholdOfMinimalSupport.fromString(parser.getString("minimalSupportOfCandicatesBy"));
			//threshold of minimal support of candidate nodes
			thresholdOfMinimalSupportOfCandidateNodes = parser.getInt("thresholdOfMinimalSupportOfCandidateNodes");
			percentageOfMinimalSupportOfCandidateNodes = parser.getDouble("percentageOfMinimalSupportOfCandicates");
			//report interesting rules by
			reportInteresingRulesBy = ReportInterestingRulesBy.fromString(parser.getString("reportInterestingRulesBy"));
			//number of top interesting rules
			numberOfTopInterestingRules = parser.getInt("numberOfTopInterestingRules");
			//interestingness threshold
			interestingnessThreshold = parser.getDouble("interestingRulesThreshold");
			
			//optimal partition threshold for expanding or optimal split method
			optimalPartitionThreshold = parser.getInt("optimalPartitionThreshold");
			optimalPartitionMaxIteration= parser.getInt("optimalPartitionMaxIteration");
			
			// outDir is read only when the debug parameter is present. Otherwise it stays null.
			if (parser.hasParam("debug")) {
				isDebug = parser.getBool("debug");
				if (parser.hasParam("outDir")) {
					outDir = parser.getString("outDir");
				}
			}
			if (parser.hasParam("recordTime"))
				isRecordTime = parser.getBool("recordTime");
			
			// default numbers of nodes to expand in queue;
	        if (parser.hasParam("numberOfNodesToExpand"))
	        	numberOfNodesToExpand = parser.getInt("numberOfNodesToExpand");
	        
	        // max memory mode size 
	        if (parser.hasParam("memorySizeForUseMB"))
	        	memorySizeForUseMB = parser.getInt("memorySizeForUseMB");
	        
	        if (parser.hasParam("memoryForInMemoryBuildMB"))
	        	memoryForInMemoryBuildMB = parser.getInt("memoryForInMemoryBuildMB");
			
			
			//default misclassification cost (cost = 1 for misclassification and 0 for correct classification 
			Variable target = vars.getTarget();
			Encoder targetEncoder = target.getEncoder();
			int n = targetEncoder.getNumOfCategories();
			missingClassifingCost = new DenseRectMatrix(n, n);
			for (int i=0; i<n; ++i) {
				for (int j=0; j<n; ++j) {
					if (j == i)
						missingClassifingCost.setElem(i, j, 0d);
					else
						missingClassifingCost.setElem(i, j, 1d);
				}
			}
			
			//determine if to adjust prior probability
			alterPrior = parser.getBool("adjustPrior");
			// The prior must be parsed before the costs, and both before adjustPriorUseCost, which
			// rescales the prior in place using the final cost matrix.
			parsePriorityProbability(parameters, vars);
			parseMissingClassifingCost(parameters, vars);
			//adjust prior
			if (isUserSpecCost && alterPrior) {
				adjustPriorUseCost(prior, missingClassifingCost);
			}
			
			isInterestingRule = parser.getBool("isInterestingRules");
			//max depth of rule tree
			maxDepthOfInterestingRule = parser.getInt("maxDepthOfInterestingRules");
			
			if (parser.hasParam("forceInMemory")) {
				forceInMemory = parser.getBool("forceInMemory");
			}
			
			//If forceInMemory, stepwise and useStopRuleForAccuracry will be set to false.
			if (forceInMemory) {
				useStopRuleForAccuracry = false;
				stepwise = false;
			}
		}
	}
	
	/**
	 * Builds the prior from the priorityProbability list, indexed by each category's encoded
	 * value. The first entry with a null category stops the scan and switches to a uniform prior,
	 * 1/n per category. Example: 4 categories give 0.25 each. Otherwise the entry count must equal
	 * the category count and the sum must be exactly 1.0.
	 */
	private void parsePriorityProbability(Parameters parameters, VarList vars) {
		Variable targetVar = vars.getVar(targetFieldIndex);
		int nTargetCategories = targetVar.getEncoder().getNumOfCategories();
		double[] aPrior = new double[nTargetCategories];
		Encoder targetEncoder = targetVar.getEncoder();
		
		ListParamValue probabilities = (ListParamValue) parameters.
				getParameter("priorityProbability").getValue();
		Iterator<ParamValue> iter = probabilities.iterator();
		int n = 0;
		boolean notSpecified = false;
		double sum = 0.0d;
		while (iter.hasNext()) {
			StructParamValue element = (StructParamValue) iter.next();
			String category = (String) ((StringParamValue) element
					.get("targetCategory")
					.getValue()).getValue();
			if (null == category) {
				notSpecified = true;
				break;
			}
			double probability = (Double) ((RealParamValue) element.
					get("probability").getValue()).getValue();
			
			// The category text is converted through the target's storage type before encoding. An
			// unknown category encodes as missing and is rejected.
			double j = targetEncoder.encodeConst(getTargetDataVal(category, vars));
			if (MissingValue.isMissing(j)) {
				// this means "category" is NOT a valid value of dependent variable.
				throw new ACException(Messages.WRONG_TARGET_CATEGORY_VALUE_IN_PRIORITY_PROBABILITY, category, "priorityProbability");
			}
			
			// A category listed twice overwrites its slot but still counts in n and in sum.
			// Duplicates therefore show up in the count and sum checks, not as separate errors.
			aPrior[(int) j] = probability;
			sum += probability;
			n++;
		}
		
		prior = aPrior;
		
		//check the result and assign default value if is necessary
		if (!notSpecified) {
			//check if each category is included 
			if (n < nTargetCategories) {
				throw new ACException(Messages.NOT_ALL_TARGET_CATEGORY_INCLUDED_IN_PRIORITY_PROBABILITY, "priorityProbability");
			}
			else if ( n > nTargetCategories) {
				throw new ACException(Messages.REDUNDANT_TARGET_CATEGORY_INCLUDED_IN_PRIORITY_PROBABILITY, "priorityProbability");
			}
			
			//check if the sum is 1
			if (0 != Double.compare((1.0d), sum)) { // sum is not 1
				throw new ACException(Messages.SUM_OF_PRIORITY_PROBABILITY_NOT_ONE);
			}
		}
		else {
			for (int i = 0; i < nTargetCategories; ++i)
				prior[i] = 1.0 / nTargetCategories;
		}
	}

	/**
	 * Converts a category string into a DataVal that matches the target's storage. An Integer or
	 * Real target with non-numeric text throws NumberFormatException. Any other storage returns
	 * null.
	 */
	private DataVal getTargetDataVal(String stringVal, VarList vars) {
		Variable target = vars.getTarget();
		VariableStorage targetStorage = target.getStorage();
		DataVal retVal = null;
		
		switch(targetStorage) {
		case String:
			retVal = new StringVal(stringVal);
			break;
		case Integer:
			retVal = new IntVal(Integer.valueOf(stringVal));
			break;
		case Real:
			retVal = new RealVal(Double.valueOf(stringVal));
			break;	
		default:
			break;
		}
		return retVal;
	}
	
	/**
	 * Overwrites single cells of the default cost matrix, with rows as observed and columns as
	 * predicted. An entry with a null observed or predicted value is skipped. isUserSpecCost
	 * becomes true only if at least one cell is actually set.
	 */
	private void parseMissingClassifingCost(Parameters parameters, VarList vars) {
		ListParamValue costs = (ListParamValue) parameters.
				getParameter("missingClassifingCost").getValue();

		Variable target = vars.getTarget();
		
		Iterator<ParamValue> iter = costs.iterator();
		while (iter.hasNext()) {
			StructParamValue element = (StructParamValue) iter.next();
			String observed = (String) ((StringParamValue) element
					.get("observed")
					.getValue()).getValue();
			String predicted = (String) ((StringParamValue) element
					.get("predicted")
					.getValue()).getValue();
			double value = (Double) ((RealParamValue) element.
					get("value").getValue()).getValue();
			
			if (null == observed || null == predicted) { // do nothing, use the default value instead
			}
			else {
				DataVal observedVal = getTargetDataVal(observed, vars);
				DataVal predictedVal = getTargetDataVal(predicted, vars);
				
				Encoder targetEncoder = target.getEncoder();
				double observedValue = targetEncoder.encodeConst(observedVal);
				if (MissingValue.isMissing(observedValue))
					throw new ACException(Messages.SETTING_INVALID_OBSERVED_VALUE, observed);
				
				double predictedValue = targetEncoder.encodeConst(predictedVal);
				if (MissingValue.isMissing(predictedValue))
					throw new ACException(Messages.SETTING_INVALID_PREDICTED_VALUE, predicted);
				
				// The flag is set before the write, after both categories have passed validation.
				isUserSpecCost = true;
				missingClassifingCost.setElem((int) observedValue, (int)predictedValue, value);
			}
		}
	}
	
	/**
	 * for(j=1,...J),
	 * 		Cj = sum{k=1,...J}{c(j,k)}
	 * 		pj*=Cj*pj / {sum{k=1, ... J} ck*pk}
	 */
	private void adjustPriorUseCost(double[] prior, DenseRectMatrix cost) {
		// A prior length that does not match a square cost matrix leaves the prior unchanged.
		if (prior.length != cost.getNCols() ||
				cost.getNCols() != cost.getNRows())
			return;
		
		// Each row's cost total Cj weights its prior, and the result is renormalised so the
		// adjusted prior sums to 1. Example: prior [0.5,0.5] with costs [[0,2],[1,0]] gives Cj =
		// [2,1] and a total of 1.5, so the prior becomes [0.667,0.333]. If every weighted total is
		// 0, the division yields NaN.
		int J = prior.length;
		double[] cj = new double[J];
		double totalCj = 0;
		for (int i = 0; i < J; i++) {
			// get Cj.
			for (int j = 0; j < J; j++) {
				cj[i] += cost.getElem(i, j);
			}
			
			totalCj += cj[i] * prior[i];
		}
		
		// get pj*
		for (int j = 0; j < J; j++) {
			// pj
			double pJ = prior[j];
			prior[j] = cj[j] * pJ / totalCj;
		}
	}
	
	/** 
	 * Main constructor
	 */
	public SRFSettings(Parameters parameters, VarList vars) {
		parse(parameters, vars);
		// parse must run first. It fills inputFieldsIndexes and targetFieldIndex, which the code
		// below reads.
		int size = inputFieldsIndexes.size();
		if (0 == numberOfVariables) {
			numberOfVariables = (int) Math.sqrt(size) + 1;
			int targetIndex = getTargetFieldIndex();
			Variable target = vars.getVar(targetIndex);
			if (!target.isCategorical()) {
				numberOfVariables = (int) (size / 3.0) + 1;
			}
			
			if (numberOfVariables > size) {
				numberOfVariables = size;
			}
		}
		
		// An explicit count larger than the number of inputs is rejected here. A derived count
		// cannot fail, because it was capped above. Zero inputs with a derived count give 0 and
		// pass.
		if (numberOfVariables > inputFieldsIndexes.size()) {
			throw new ACException(Messages.SRF_INVALID_PREDICTORS);
		}
	}
	
	/**
	 * You have to call the method setXXX to set properties if the default constructor is applied
	 */
	public SRFSettings() {}
	
	public double getMissingValueThreshold() {
		return missingValueThreshold;
	}

	public void setMissingValueThreshold(double missingValueThreshold) {
		this.missingValueThreshold = missingValueThreshold;
	}

	public double getCategoryMajorityThreshold() {
		return categoryMajorityThreshold;
	}

	public void setCategoryMajorityThreshold(double categoryMajorityThreshold) {
		this.categoryMajorityThreshold = categoryMajorityThreshold;
	}

	public double getCategoryCountThreshold() {
		return categoryCountThreshold;
	}

	public void setCategoryCountThreshold(double categoryCountThreshold) {
		this.categoryCountThreshold = categoryCountThreshold;
	}

	public double getCoefficientThreshold() {
		return coefficientThreshold;
	}

	public void setCoefficientThreshold(double coefficientThreshold) {
		this.coefficientThreshold = coefficientThreshold;
	}

	public int getTargetFieldIndex() {
		return targetFieldIndex;
	}

	public void setTargetFieldIndex(int targetFieldIndex) {
		this.targetFieldIndex = targetFieldIndex;
	}

	public List<Integer> getInputFieldsIndexes() {
		return inputFieldsIndexes;
	}

	public void setInputFieldsIndexes(List<Integer> inputFieldsIndexes) {
		this.inputFieldsIndexes = inputFieldsIndexes;
	}

	public int getFrequencyWeightFieldIndex() {
		return frequencyWeightFieldIndex;
	}

	public void setFrequencyWeightFieldIndex(int frequencyWeightFieldIndex) {
		this.frequencyWeightFieldIndex = frequencyWeightFieldIndex;
	}

	public int getRegressionWeightFieldsIndex() {
		return regressionWeightFieldsIndex;
	}

	public void setRegressionWeightFieldsIndex(int regressionWeightFieldsIndex) {
		this.regressionWeightFieldsIndex = regressionWeightFieldsIndex;
	}

	public void setSizeOfDataForInMemoryBuilding(long sizeOfDataForInMemoryBuilding) {
		this.sizeOfDataForInMemoryBuilding = sizeOfDataForInMemoryBuilding;
	}

	public int getNumberOfBins() {
		return numberOfBins;
	}

	public void setNumberOfBins(int numberOfBins) {
		this.numberOfBins = numberOfBins;
	}

	public boolean isStepwise() {
		return stepwise;
	}

	public void setStepwise(boolean stepwise) {
		this.stepwise = stepwise;
	}
	
	public int getMaxTreeDepth() {
		return maxTreeDepth;
	}
	
	public void setMaxTreeDepth(int maxTreeDepth) {
		this.maxTreeDepth = maxTreeDepth;
	}

	public int getMinChildNodeSize() {
		return minChildNodeSize;
	}

	public void setMinChildNodeSize(int minChildNodeSize) {
		this.minChildNodeSize = minChildNodeSize;
	}

	public int getMaxNodesNumber() {
		return maxNodesNumber;
	}

	public void setMaxNodesNumber(int maxNodesNumber) {
		this.maxNodesNumber = maxNodesNumber;
	}

	public DenseRectMatrix getMissingClassifingCost() {
		return missingClassifingCost;
	}

	public void setMissingClassifingCost(DenseRectMatrix missingClassifingCost) {
		this.missingClassifingCost = missingClassifingCost;
	}

	public double[] getPrior() {
		return prior;
	}

	public void setPrior(double[] prior) {
		this.prior = prior;
	}

	public boolean isAlterPrior() {
		return alterPrior;
	}

	public void setAlterPrior(boolean alterPrior) {
		this.alterPrior = alterPrior;
	}

	public boolean isPredictionContribution() {
		return predictorContributionFlag;
	}

	public void setPredictionContribution(boolean scoreDistributionFlag) {
		this.predictorContributionFlag = scoreDistributionFlag;
	}

	@Override
	public SRFSettings clone()  {
		SRFSettings newSettingObj = new SRFSettings();
		
		newSettingObj.trimLeading = this.trimLeading;
		newSettingObj.trimTrailing = this.trimTrailing;
		newSettingObj.missingValueThreshold = this.missingValueThreshold;
		newSettingObj.categoryMajorityThreshold = this.categoryMajorityThreshold;
		newSettingObj.categoryCountThreshold = this.categoryCountThreshold;
		newSettingObj.coefficientThreshold = this.coefficientThreshold;
		 
		newSettingObj.targetFieldIndex = this.targetFieldIndex;
		newSettingObj.inputFieldsIndexes = new ArrayList<Integer>();
		for(int i=0; i<this.inputFieldsIndexes.size(); ++i) {
			newSettingObj.inputFieldsIndexes.add(this.inputFieldsIndexes.get(i));
		}
		newSettingObj.frequencyWeightFieldIndex = this.frequencyWeightFieldIndex;
		newSettingObj.regressionWeightFieldsIndex = this.regressionWeightFieldsIndex;
		
		newSettingObj.randomSeed = this.randomSeed;
		newSettingObj.numberOfBaseModels = this.numberOfBaseModels;
		newSettingObj.sizeOfSample = this.sizeOfSample;
		newSettingObj.handleImbalanceDataTag = this.handleImbalanceDataTag;
		newSettingObj.numberOfVariables = this.numberOfVariables;
		newSettingObj.selectVariablesByWeightedSamplingTag = this.selectVariablesByWeightedSamplingTag;
		newSettingObj.sizeOfDataForInMemoryBuilding = this.sizeOfDataForInMemoryBuilding;
		newSettingObj.stepSize = this.stepSize;
		newSettingObj.correctTheBiasTag = this.correctTheBiasTag;
		newSettingObj.percentageOfValidationData = this.percentageOfValidationData;
		newSettingObj.numberOfBins = this.numberOfBins;
		newSettingObj.stepwise = this.stepwise;
		newSettingObj.maxTreeDepth = this.maxTreeDepth;
		newSettingObj.maxNodesNumber = this.maxNodesNumber;
		newSettingObj.missingClassifingCost = this.missingClassifingCost.clone();
		newSettingObj.prior = new double[this.prior.length];
		ArrayUtils.copy(newSettingObj.prior, this.prior);
		newSettingObj.alterPrior = this.alterPrior;
		newSettingObj.predictorContributionFlag = this.predictorContributionFlag;
		newSettingObj.thresholdOfMinimalSupportOfCandidateNodes = this.thresholdOfMinimalSupportOfCandidateNodes;
		newSettingObj.thresholdOfMinimalSupportWay = this.thresholdOfMinimalSupportWay;
		newSettingObj.percentageOfMinimalSupportOfCandidateNodes = this.percentageOfMinimalSupportOfCandidateNodes;
		newSettingObj.isInterestingRule = this.isInterestingRule;
		newSettingObj.maxDepthOfInterestingRule = this.maxDepthOfInterestingRule;
		newSettingObj.staticRateForOOB = this.staticRateForOOB;
		newSettingObj.numberOfNodesToExpand = this.numberOfNodesToExpand;
		newSettingObj.reportInteresingRulesBy = this.reportInteresingRulesBy;
		newSettingObj.numberOfTopInterestingRules = this.numberOfTopInterestingRules;
		newSettingObj.interestingnessThreshold = this.interestingnessThreshold;
		newSettingObj.accuracyLimit = this.accuracyLimit;
		newSettingObj.accuracyTrails = this.accuracyTrails;
		newSettingObj.useStopRuleForAccuracry = this.useStopRuleForAccuracry;
		newSettingObj.isChildNodePercentage = this.isChildNodePercentage;
		// Only the active child-node setting is copied. The inactive one keeps its default.
		if (newSettingObj.isChildNodePercentage) {
			newSettingObj.percentageOfChildNode = this.percentageOfChildNode;
		}
		else {
			newSettingObj.minChildNodeSize = this.minChildNodeSize;
		}
		
		newSettingObj.isDebug = this.isDebug;
		newSettingObj.outDir = this.outDir;
		newSettingObj.isRecordTime = this.isRecordTime;
		
		newSettingObj.memorySizeForUseMB = this.memorySizeForUseMB;
		newSettingObj.memoryForInMemoryBuildMB = this.memoryForInMemoryBuildMB;
		
		newSettingObj.optimalPartitionThreshold = this.optimalPartitionThreshold;
		newSettingObj.optimalPartitionMaxIteration = this.optimalPartitionMaxIteration;
		
		newSettingObj.taskParallelThreshold = this.taskParallelThreshold;
		newSettingObj.forceInMemory = this.forceInMemory;
		return newSettingObj;
	}

	public boolean isDebug() {
		return isDebug;
	}

	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}
	
	public int getThresholdOfMinimalSupportOfCandidateNodes() {
		return thresholdOfMinimalSupportOfCandidateNodes;
	}

	public void setThresholdOfMinimalSupportOfCandidateNodes(
			int thresholdOfMinimalSupportOfCandidateNodes) {
		this.thresholdOfMinimalSupportOfCandidateNodes = thresholdOfMinimalSupportOfCandidateNodes;
	}

	public int getNumberOfTopInterestingRules() {
		return numberOfTopInterestingRules;
	}

	public void setNumberOfTopInterestingRules(int numberOfTopInterestingRules) {
		this.numberOfTopInterestingRules = numberOfTopInterestingRules;
	}

	public ReportInterestingRulesBy getReportInteresingRulesBy() {
		return reportInteresingRulesBy;
	}

	public void setReportInteresingRulesBy(
			ReportInterestingRulesBy reportInteresingRulesBy) {
		this.reportInteresingRulesBy = reportInteresingRulesBy;
	}

	public double getInterestingnessThreshold() {
		return interestingnessThreshold;
	}

	public void setInterestingnessThreshold(double interestingnessThreshold) {
		this.interestingnessThreshold = interestingnessThreshold;
	}

	public double getStaticRateForOOB() {
		return staticRateForOOB;
	}

	public void setStaticRateForOOB(double staticRateForOOB) {
		this.staticRateForOOB = staticRateForOOB;
	}

	public boolean isRecordTime() {
		return isRecordTime;
	}

	public void setRecordTime(boolean isRecordTime) {
		this.isRecordTime = isRecordTime;
	}

	public String getOutDir() {
		return outDir;
	}

	public void setOutDir(String outDir) {
		this.outDir = outDir;
	}

	public int getNumberOfNodesToExpand() {
		return numberOfNodesToExpand;
	}

	public void setNumberOfNodesToExpand(int numberOfNodesToExpand) {
		this.numberOfNodesToExpand = numberOfNodesToExpand;
	}

	public int getMemorySizeForUseMB() {
		return memorySizeForUseMB;
	}

	public void setMemorySizeForUseMB(int memorySizeForUseMB) {
		this.memorySizeForUseMB = memorySizeForUseMB;
	}

	public int getMemoryForInMemoryBuildMB() {
		return memoryForInMemoryBuildMB;
	}

	public void setMemoryForInMemoryBuildMB(int memoryForInMemoryBuildMB) {
		this.memoryForInMemoryBuildMB = memoryForInMemoryBuildMB;
	}
	
	public int getOptimalPartitionThreshold() {
		return optimalPartitionThreshold;
	}

	public void setOptimalPartitionThreshold(int optimalPartitionThreshold) {
		this.optimalPartitionThreshold = optimalPartitionThreshold;
	}

	public int getOptimalPartitionMaxIteration() {
		return optimalPartitionMaxIteration;
	}

	public void setOptimalPartitionMaxIteration(int optimalPartitionMaxIteration) {
		this.optimalPartitionMaxIteration = optimalPartitionMaxIteration;
	}

	public boolean isInterestingRule() {
		return isInterestingRule;
	}

	public void setInterestingRule(boolean isInterestingRule) {
		this.isInterestingRule = isInterestingRule;
	}

	public int getMaxDepthOfInterestingRule() {
		return maxDepthOfInterestingRule;
	}

	public void setMaxDepthOfInterestingRule(int maxDepthOfInterestingRule) {
		this.maxDepthOfInterestingRule = maxDepthOfInterestingRule;
	}

	public SRFWayOfThresholdOfMinimalSupport getThresholdOfMinimalSupportWay() {
		return thresholdOfMinimalSupportWay;
	}

	public void setThresholdOfMinimalSupportWay(
			SRFWayOfThresholdOfMinimalSupport thresholdOfMinimalSupportWay) {
		this.thresholdOfMinimalSupportWay = thresholdOfMinimalSupportWay;
	}

	public double getPercentageOfMinimalSupportOfCandidateNodes() {
		return percentageOfMinimalSupportOfCandidateNodes;
	}

	public void setPercentageOfMinimalSupportOfCandidateNodes(
			double percentageOfMinimalSupportOfCandidateNodes) {
		this.percentageOfMinimalSupportOfCandidateNodes = percentageOfMinimalSupportOfCandidateNodes;
	}

	public int getTaskParallelThreshold() {
		return taskParallelThreshold;
	}

	public void setTaskParallelThreshold(int taskParallelThreshold) {
		this.taskParallelThreshold = taskParallelThreshold;
	}
	
}
