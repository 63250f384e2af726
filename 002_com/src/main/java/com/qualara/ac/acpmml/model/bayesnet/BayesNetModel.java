/*
 * Scores one record with a discrete Bayesian network. When every input is present, it multiplies,
 * per target category, the target's conditional probability by each child's conditional
 * probability given its parents, then normalizes the products into class probabilities. Parent
 * lists and probability tables come from the ConditionalTables, and the target's children from the
 * LinkSource adjacency; both must be set before score is called. finishSetup must also run first,
 * since it builds the encoder, the category list and the output record that each score call fills
 * and returns. Missing inputs or all-zero products give missing confidence and probabilities and a
 * null prediction.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Bayes Network Model.
 * <p>
 */

public class BayesNetModel extends BaseModel {
	private static final Logger log = Logger.getLogger(BayesNetModel.class);
    
    /**
     * Adjacency of the network; getTargetChildren reads the target's row of it to find the
     * children.
     */
    private LinkSource linkSource = null;
    /**
     * Per-node parent lists and probability tables read by computeLocalScore.
     */
    private ConditionalTables conTables = null;
    /**
     * Created in finishSetup; turns an input record into a double array indexed by each variable's
     * value index.
     */
    private EncodedRecord encodedRecord = null;
    /**
     * One instance, created in finishSetup and returned by every score call, so a caller that
     * keeps it sees it change on the next call.
     */
    private OutputRecord outputRecord = null;
    private MiningFunction function = null;
    /**
     * Read again from the settings on each scored record, just before the confidence is set.
     */
    private ConfidencePolicy confidencePolicy = ConfidencePolicy.unknown;

    public BayesNetModel(String modelName, MiningFunction functionName, String algorithmName,
    		ScoreModel parent) {
		super(parent);
		this.modelName = modelName;                 
        this.functionName = functionName;           
        this.algorithmName = algorithmName;   
        // Fixes at construction the method that decides computeLocalScore's result for a parent
        // combination missing from a table.
        this.paramLearnMethod=getParamLearnMethod();
	}

	/**
	 * Compute score for a single input.
	 * 
	 * @param inputRecord
	 */
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {

		// Validate input data
		inputRecord = super.score(inputRecord, isEncoded);

		// Get predictors values
		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		// Null when any predictor's encoded value is missing; the shared output is then cleared
		// and returned with no scores.
		double[] predictors = convertRecordToPredictor(record);
		if (null == predictors) {
			outputRecord.clear();
			return outputRecord;
		}
		
		// A negative or NaN entry fails the comparison in countValidValue and so counts as not
		// valid.
		int nValid = countValidValue(record);
		
		///check missing input value is allowed or not////////
		int nInputVars = this.inputVars.size();
		if(transDict != null)
			nInputVars += transDict.getDerivedInputs().size();
		// Missing is flagged when the valid count differs from the number of raw plus derived
		// inputs.
		boolean bMissing = nValid==nInputVars?false:true;
		boolean bAllScoreZero = false;
        // Scoring also runs with no inputs at all, so the target's own table then decides alone.
        if((bMissing == false)||(nInputVars == 0))
        {
			int numOutputs = getNumOfCategories();
	        double[] outProbabilities = new double[numOutputs];
	        List<String> children = new ArrayList<String>();
	        ////get all children of target name///////////////////
	        getTargetChildren(target.getName(),children);     
	
	        double scoreTotal = 0;
	        // Example: two categories, target table [0.6, 0.4], and one child whose table gives
	        // 0.2 and 0.5 for its observed value. The products are 0.12 and 0.20, the total is
	        // 0.32, and after normalizing they become 0.375 and 0.625.
	        for (int catID = 0; catID < numOutputs; catID++) {
	        	double score = 0.0;
	        	//////get score of target
	        	score = computeLocalScore(target.getName(),record,catID);
	        	log.debug(target.getName()+"-----"+score);
	        	// A zero target score keeps the product at zero, so the children are skipped.
	        	if(score != 0)
	        	{
	        		//////multiply the score of target and its children 
	        		for(int i = 0; i < children.size(); i++)
	        		{
	        			double value = computeLocalScore(children.get(i),record,catID);
	        			log.debug(children.get(i)+"-----"+value);
	        			score *= value;
	        		}
	        	}
	        	outProbabilities[catID] = score;	
	        	scoreTotal += score;
	        }
	        
	        ////////All of the score are zero.
	        bAllScoreZero = scoreTotal > 0? false : true;
	        if(bAllScoreZero == false){
		        for (int i = 0; i < outProbabilities.length; i++) {
					outProbabilities[i] = outProbabilities[i] / scoreTotal;
				}
		      
	
		        double maxValue = outProbabilities[0];
				int winner = 0;
				// The comparison is strict, so on a tie the lowest category index wins.
				for (int i = 1; i < outProbabilities.length; i++) {
					if (outProbabilities[i] > maxValue) {
						maxValue = outProbabilities[i];
						winner = i;
					}
				}
				confidencePolicy = settings.getConfidencePolicy();
				// With onIncrease the confidence is the gap between the two largest probabilities,
				// 0.625 - 0.375 = 0.25 in the example above. Otherwise it is the winner's
				// probability, 0.625.
				if (confidencePolicy == ConfidencePolicy.onIncrease) {
					int size = outProbabilities.length;
					if (size >= 2) {
						// The sort works on a copy, so outProbabilities keeps its category order.
						double[] sorted = outProbabilities.clone();
						Arrays.sort(sorted);
						double confidence = sorted[size - 1] - sorted[size - 2];
						outputRecord.setConfidence(confidence);
					} else if (size == 1) {
						outputRecord.setConfidence(outProbabilities[0]);
					}
				} else {
					outputRecord.setConfidence(outProbabilities[winner]);
				}
				// categories[ic] is paired with the probability at index ic, so the array must
				// follow the target encoder's category order.
				if (this.categories != null && this.categories.length > 0) {
					for (int ic = 0; ic < outProbabilities.length; ic++) {
						outputRecord.setProbability(categories[ic], outProbabilities[ic]);
					}
				}
				// The winning index is turned back into a category value by the target encoder.
				DataVal predicted = target.getEncoder().decode(winner);
				outputRecord.setPrediction(predicted);		
	        }
        }
        
		// Runs after the scoring block, so for a missing input it replaces anything set above with
		// missing values and a null prediction of the target's type.
		if((bMissing == true)||(bAllScoreZero == true)){
			outputRecord.setConfidence(MissingValue.getMissing());
			if (this.categories != null && this.categories.length > 0) {
				for (int ic = 0; ic < categories.length; ic++) {
					outputRecord
							.setProbability(categories[ic], MissingValue.getMissing());
				}
			}
			if(target.isCategorical())
			    outputRecord.setPrediction(StringVal.makeNull());
			else
				outputRecord.setPrediction(RealVal.makeNull());
		}

		return outputRecord;
	    
	}
	
	private int countValidValue(double[] record){
		int count = 0;
		for(int i=0;i<record.length;i++)
			if(record[i]>=0.0)
				count++;
		return count;
		
	}
	/**
	 * Returns the probability of the node's value given its parents' values, read from the node's
	 * table. For the target the value is the candidate category; for any other node it is the
	 * record entry at its value index, or missing when that index is out of range. A parent
	 * combination absent from the table gives 1 over the node's category count under
	 * bayes4smallcount, else 0. A missing value or a category outside the stored list gives 0.
	 */
	private double computeLocalScore(String strName,double[] record,int tarCateID){
		
		double result = 0.0;
		boolean state = true;
		boolean bMatching = true;
		Map<List<Integer>,List<Double>> cpt = getCPTTable(strName);
		List<String> parents = getParents(strName);  
		double varValue = 0;
		if(strName.equals(target.getName()))
			varValue = tarCateID;
		else
		{
			int varIndex = getInputIndex(strName);
			if(varIndex>=0&&varIndex<record.length)
			    varValue = record[varIndex];
			else 
				varValue = MissingValue.getMissing();
		}
		// Rounds to the nearest category, so 2.7 becomes 3; a Java cast of NaN gives 0, so the NaN
		// checks below must come before this index is trusted.
		int nCateNo = (int)(varValue+0.5);
	    // A root node has no parent key, so its probabilities are read from whichever table entry
	    // the iterator yields first.
	    if(parents.size() == 0)  //the root node
        {
	    	if(Double.isNaN(varValue))
	    		state = false;
	    	else
	    	{
	    		List<Double> value = null;
	    		
	    		Set <Map.Entry<List<Integer>,List<Double>>> entries = cpt.entrySet();
	    		Iterator<Map.Entry<List<Integer>,List<Double>>> iter=entries.iterator();
	    		if (iter != null)
	            {
	               value = iter.next().getValue();
	    		   if(value != null)
	    		   {
	    		      if(nCateNo>=0&&nCateNo<value.size())
	    		      {
	    		    	result = (double)value.get(nCateNo);
	    		    	
	    		      }
	    		    	
	    		      else
	    		    	state = false;
	    		   }
	    		   else
	    			   bMatching = false;
	            }
	    		else
	    			bMatching = false;
	    	}
        }
        else if(parents.size()>0)
        {

        	// The key lists parent categories in parent-list order, so each table must be keyed in
        	// that same order; a target parent takes the candidate category.
        	List<Integer> cptKey = new ArrayList<Integer>();
        	for(int iElem=0;iElem<parents.size();iElem++)
        	{
        		String parent = parents.get(iElem);
        		
        		if(target.getName().equals(parent))
        		{
        			cptKey.add(iElem,tarCateID);
        		}
        		else
        		{
                	int varIndex = getInputIndex(parent);
		        	if(varIndex>=0&&varIndex<record.length)
		        	{
		               
		        		if(!Double.isNaN(record[varIndex]))
		        			cptKey.add(iElem,(int)(record[varIndex]+0.5));
		        		else
		        		{
		        			// One missing or unindexed parent stops the key building and makes the
		        			// result 0.
		        			state = false;
		        			break;
		        		}
		        	}
		        	else
		        	{
		           	    state = false;
		           	    break;
		        	}
        		}
        	}
        	if(state)
        	{
        		////varValue is missing value.
        		if(Double.isNaN(varValue))
        		{
        			state = false;
        		}
        		else
        		{
	        		// List keys compare element by element, so an equal key built here finds the
	        		// stored entry.
	        		List<Double> value = cpt.get(cptKey);
	        		if(value != null)
	        		{
	        			if (nCateNo>=0&&nCateNo<value.size())
	        				result = (double)value.get(nCateNo);
	        			else
	        			{
	        				state = false;
	        			}
	        		}
	        		else
	        			bMatching = false;
        		}
        	}   	
        }
	    
	    if(bMatching == false)
        {
	    	// An unseen combination gets a uniform share, for example 0.25 for a node with four
	    	// categories, and 1.0 when no count can be found.
	    	if(this.paramLearnMethod == ParamLearnMethod.bayes4smallcount)
        	{
	    		Encoder encoder = getEncoder(strName);
		        int varCateNum = 0;
		        if(encoder != null)
		        	varCateNum = encoder.getNumOfCategories();
		        else
		        	varCateNum = getNumberOfCats(strName);
		        if(varCateNum > 0)
		        	result = (double)1/varCateNum;
		        else
		        	result = 1.0;
        	}
        	else
        		result = 0;
        }
	    else if(state == false)
        	result = 0;
        
	    return result;
		
	}
	
	/**
	 * Looks in the raw inputs first, then the derived variables, and last takes the target's
	 * encoder when the name is the target's.
	 */
	private Encoder getEncoder(String strName){
		Encoder encoder = null;
		
		for(Variable var : varList.getInputs())
		{
	       if(var.getName().equals(strName))
		   {
	    	  encoder = var.getEncoder();
	    	  break;
		   }
		}
		if(encoder == null)
		{
			// Falls back to derived variables. If the name is in neither list, var is null and
			// the target fallback below applies.
			TransformVar var = transDict.getVar(strName);
			if (var != null)
				encoder = var.getEncoder();
		}
		if((encoder == null)&&(strName.equals(target.getName())))
			encoder = target.getEncoder();
		
		return encoder;
	}
	
/**
 * Searches every variable, then the derived ones; a continuous variable counts as one category, a
 * labelled one as its label count, and anything else as zero.
 */
private int getNumberOfCats(String strName){
		Variable varibale = null;
		for(Variable var : varList)
		{
	       if(var.getName().equals(strName))
		   {
	    	  varibale = var;
	    	  break;
		   }
		}
		if(varibale == null)
			varibale = transDict.getVar(strName);
		if(varibale != null)
		{
			if(varibale.getMeasureLevel() == MeasureLevel.Continuous)
				return 1;
			Encoder encoder = varibale.getEncoder();
			if(encoder != null)
			{
				List<String> labels = encoder.getValueLabels();
				if(labels != null)
	                return labels.size();
			}
			
		}
		
		return 0;
	}
	
	/**
	 * Returns the value index of a raw input or, failing that, of a derived variable, and -1 when
	 * neither has the name; callers treat an out-of-range index as missing.
	 */
	private int getInputIndex(String strName){
		int nIndex = -1;
		
		for(Variable var : this.inputVars)
		{
	       if(var.getName().equals(strName))
		   {
	    	  nIndex = var.getValueIndex();
	    	  break;
		   }
		}
		if(nIndex == -1)
		{
			TransformVar var = transDict.getVar(strName);
			if(var != null)
				nIndex = var.getValueIndex();
		}
		
		return nIndex;
	}
	
	 private Map<List<Integer>,List<Double>> getCPTTable(String strName){
		Map<List<Integer>,List<Double>> cpt = conTables.getCPTs().get(strName);
		
		return cpt;
	}
	
   private List<String> getParents(String strName){
		
		return conTables.getParentTable().get(strName);
	}
	
   /**
    * Adds each neighbour whose arc from the target is marked pointto; the map's order does not
    * change the product computed in score.
    */
   private void getTargetChildren(String targetName,List<String> children){
	   Map<String,ArcOrient> adjTable = linkSource.getAdjTable().get(targetName);

	   Set <Map.Entry<String,ArcOrient>> entries = adjTable.entrySet();
	   for(Map.Entry<String,ArcOrient> entry : entries)
	   {
		   if(entry.getValue() == ArcOrient.pointto)
			   children.add(entry.getKey());
	   }
   }
	
	/**
	 * categories is set in finishSetup only for a categorical target.
	 */
	private int getNumOfCategories() {
		return this.categories.length;
	}

	/**
	 * Copies each predictor's encoded value in predictor order and returns null at the first
	 * missing one; score uses that null to stop early.
	 */
	protected double[] convertRecordToPredictor(double[] record) {
		int i = 0;
		List<Variable> predictorList = getPredictors();
		double[] predictors = new double[predictorList.size()];
		for (Iterator<Variable> it = predictorList.iterator(); it.hasNext();) {
			Variable pred = it.next();
			int index = pred.getValueIndex();
			if (MissingValue.isMissing(record[index])) {
				return null;
			} else {
				predictors[i] = record[index];
			}
			i++;
		}
		return predictors;
	}
	@Override
	public boolean finishSetup() {
		boolean result = super.finishSetup();

		if (result && target != null && target.isCategorical()) {
			this.categories = ScoreUtils.getCategories(target);
		}

		// The handler is configured before it is passed to EncodedRecord at the next step.
		this.missingOutlierHandler.setHandleMissing(true).setHandleOutlier(
				true).setHandleFactorMissing(true);

		encodedRecord = new EncodedRecord(getPossiblePredictors(),
				missingOutlierHandler);
		outputRecord = getOutputRecord();

		// Returns the result of super.finishSetup().
		return result;
	}

	@Override
	public ModelType getType() {
		return ModelType.BayesNetModel;
	}

	@Override
	public String getSubType() {
		String result = "BAYESNET";
		return result;
	}
	
	/**
	 * When the parent gives no list, builds one: a predicted value, stored as Real for regression,
	 * plus a confidence and one probability per target category for classification only. When the
	 * parent gives a list, a copy keeping only prediction, probability and confidence entries goes
	 * to setResultDescriptors, and the parent's list itself is returned.
	 */
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> descriptors = super
				.getPossibleResultDescriptors();
		if (null == descriptors) {
			descriptors = new ArrayList<ScoreResultDescriptor>();
			Encoder targetEncoder = target.getEncoder();
			VariableStorage targetStorage = target.getStorage();

			if (settings.isOutputPrediction() || settings.isOutputAll()) {
				MiningFunction function = getFunctionName();
				if (function == MiningFunction.regression) {
					descriptors.add(new ScoreResultDescriptor(
							ScoreResultType.PredictedValue, target.getName(),
							VariableStorage.Real));
				} else {
					descriptors.add(new ScoreResultDescriptor(
							ScoreResultType.PredictedValue, target.getName(),
							targetStorage));
				}
			}
			
			this.function = getFunctionName();
			if ((settings.isOutputConfidence() || settings.isOutputAll())
					&& (MiningFunction.classification == this.function)) {
				descriptors.add(new ScoreResultDescriptor(
						ScoreResultType.Confidence, target.getName(),
						targetStorage));
			}

			if ((settings.isOutputProbability() || settings.isOutputAll())
					&& (MiningFunction.classification == this.function)) {
				String targetName = target.getName();
				int count = targetEncoder.getNumOfCategories();
				for (int i = 0; i < count; i++) {
					descriptors.add(new ScoreResultDescriptor(
							ScoreResultType.Probability, targetName,
							targetStorage, targetEncoder.decode(i)));
				}
			}
		} else {
			// should filter the result descriptors, since enabled one or
			// disable one
			List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			for (ScoreResultDescriptor descriptor : descriptors) {
				ScoreResultType type = descriptor.getResultType();
				if (type == ScoreResultType.PredictedValue
						|| type == ScoreResultType.Probability
						|| type == ScoreResultType.Confidence) {
					possibleResultDescriptors.add(descriptor);
				}
			}
			setResultDescriptors(possibleResultDescriptors);
		}
		
		return descriptors;
	}
	
	public void setConditionalTables(ConditionalTables conTables)
    {
		// Must be called before score, which reads parents and tables from this object.
		this.conTables = conTables;
    }
	/** get conditionTables */
    public ConditionalTables getConditionalTables()
    {
	    return this.conTables;
    }
    /** set LinkSource */
    public void setLinkSource(LinkSource linkSource)
    {
		// score reads the target's children from this table, so it must be set first.
		this.linkSource = linkSource;
    }
    /** get LinkSource */
    public LinkSource getLinkSource()
    {
	    return this.linkSource;
    }

}
