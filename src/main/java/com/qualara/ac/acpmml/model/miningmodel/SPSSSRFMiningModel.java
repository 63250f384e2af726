/*
 * Scores a record with a forest of tree segments, combining trees by majority vote or by averaging
 * numeric predictions, and can report the predictors that most drove the result.
 * getPossibleResultDescriptors sets the output column order: prediction, confidence, per-category
 * probabilities, predictor names, contributions. Both scoring paths write fields through a running
 * index in that same order. finishSetup rewrites each classification node's class probabilities,
 * which the vote path reads back for contributions. A contribution sums, over the case's path
 * through every tree, each node's change from its parent, divided by the gap between the forest
 * result and the root baseline.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.PredicateType;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreClsDistribution;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.tree.Node;
import com.qualara.ac.acpmml.model.tree.TreeClsNodeStats;
import com.qualara.ac.acpmml.model.tree.TreeModel;
import com.qualara.ac.acpmml.output.OutputUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class SPSSSRFMiningModel extends SegmentationMiningModel 
{
	/**
	 * Filled by preScore with predictors the input variable list lacks; each call appends to this
	 * list.
	 */
	protected List<Variable> missingPredictors = new ArrayList<Variable>();

	public SPSSSRFMiningModel(MiningModel miningModel) 
	{
		super(miningModel);
	}
	
	/**
	 * @return the possible result descriptors for SRF model.
	 */
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() 
	{
		// Any descriptors from the output element are only kept when there is no segmentation,
		// because the block below replaces the list.
		List<ScoreResultDescriptor> result = null != output ? getOutputDescriptor() : null;
		MultipleModelMethod method = getSegmentation().getMultipleModelMethod();
		
		// Only the two combination methods that score() dispatches on are accepted; anything else
		// would leave score() returning null.
		if (!((method == MultipleModelMethod.average) || (method == MultipleModelMethod.majorityVote)))
		{
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		Segmentation segmentation = getSegmentation();
		if(segmentation != null)
		{
			String targetName = target.getName();
            VariableStorage targetStorage = target.getStorage();
            String group = "scalableRandomForest_Model";
            ScoreResultDescriptor descriptor = null;
            // Descriptors are added in the exact order the scoring methods fill fields. For
            // example, a two-category target with output-all and three top contributors yields
            // prediction, confidence, two probabilities, three Predictor columns and three
            // Contribution columns.
            result = new ArrayList<ScoreResultDescriptor>();
            
            if(isOutputPrediction())
            {
            	descriptor = new ScoreResultDescriptor(ScoreResultType.PredictedValue,targetName,targetStorage);
                descriptor.setGroup(group);
                result.add(descriptor);
            }
            if(isOutputConfidence())
            {
            	descriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,targetName,targetStorage);
                descriptor.setGroup(group);
                result.add(descriptor);
            }
            if(isOutputProbabilities())
            {
            	Encoder targetEncoder = target.getEncoder();
    	        // One probability column per encoded category, in encoder index order, which is
    	        // the order scoreMajorityVote writes them.
    	        int targetCategoryCount = targetEncoder.getNumOfCategories();
    	        for(int i = 0; i < targetCategoryCount; i ++){
    	        	DataVal dv = targetEncoder.decode(i);
    	        	descriptor = new ScoreResultDescriptor(ScoreResultType.Probability,targetName,targetStorage ,dv);
                    descriptor.setGroup(group);
                    result.add(descriptor);
    	        }
            }
            if(isOutputPredictorContributor())
            {
            	int predictorNumberOfTopContribution = settings.getNumberOfTopContributors();
				for (int i = 1; i <= predictorNumberOfTopContribution; i++) 
				{
					descriptor = new ScoreResultDescriptor(ScoreResultType.Extended, target.getName(), targetStorage);
                    descriptor.setPredictorNo(i);
                    descriptor.setGroup(group);
                    descriptor.setExtendedType("Predictor");
                    result.add(descriptor);
				}
            
				if(isOutputPredictorContribution())
				{
					for (int i = 1; i <= predictorNumberOfTopContribution; i++) 
					{
						// Contribution columns are stored as real numbers, unlike the
						// predictor-name columns, which reuse the target's storage.
						descriptor = new ScoreResultDescriptor(ScoreResultType.Extended, target.getName(), VariableStorage.Real);
		                descriptor.setPredictorNo(i);
		                descriptor.setGroup(group);
	                    descriptor.setExtendedType("Contribution");
	                    result.add(descriptor);
					}
				}
            }
		}		
		return result;
	}

	/**
	 * score the input record.
	 * @param inputRecord input record
	 * @param isEncoded : specify weather the input record is encoded or not.
	 * @return a record, which holds score result.
	 */
	@Override
	public Record score(Record inputRecord, boolean isEncoded) 
	{
		Segmentation seg = getSegmentation();
		Record resultRecord = null;
		// Any other method leaves the result null; getPossibleResultDescriptors rejects such
		// models with an internal error.
		MultipleModelMethod method = seg.getMultipleModelMethod();
		if (method == MultipleModelMethod.average) 
		{
			resultRecord = scoreAverage(inputRecord, isEncoded);
		} 
		else if (method == MultipleModelMethod.majorityVote) 
		{
			resultRecord = scoreMajorityVote(inputRecord, isEncoded);
		}
		return resultRecord;
	}
	
	private boolean isOutputPrediction()
	{
		return settings.isOutputPrediction() || settings.isOutputAll();
	}
	
	/**
	 * Confidence and probabilities only apply to categorical targets, even when output-all is set.
	 */
	private boolean isOutputConfidence()
	{
		return target.isCategorical() && (settings.isOutputConfidence() || settings.isOutputAll());
	}
	
	private boolean isOutputProbabilities()
	{
		return target.isCategorical() && (settings.isOutputProbabilityCategory() || settings.isOutputAll());
	}
	
	/**
	 * Predictor names are controlled only by the configured count, not by output-all; a count of
	 * zero or less turns off both names and contributions.
	 */
	private boolean isOutputPredictorContributor()
	{
		int predictorNumberOfTopContribution = settings.getNumberOfTopContributors();
		return 0 < predictorNumberOfTopContribution;
	}
	
	private boolean isOutputPredictorContribution()
	{
		return settings.isOutputTopContributions() || settings.isOutputAll();
	}
	
	private OutputRecord scoreMajorityVote(Record inputRecord, boolean isEncoded) 
	{
		OutputRecord record = getOutputRecord();
		
		int fieldIndex = 0;
	    List<Segment> segments = segmentation.getSegments();
	    int segmentCount = segments.size();
	    
	    // A LinkedHashMap pre-seeded with the known categories keeps iteration in category order,
	    // which decides ties in the vote below.
	    HashMap<DataVal, Integer> countMap = new LinkedHashMap<DataVal, Integer>();
	    if (null != categories) 
	    {
	    	for (DataVal dataVal : categories) {
	    		countMap.put(dataVal, 0);
			}
		}
	    
	    DataVal forestPredictedValue = null;
	    
	    Encoder targetEncoder = target.getEncoder();
	    
	    for(Segment seg : segments)
	    {
	    	ScoreModel model = seg.getModelElement();
	    	model.preScore(inputVarList);
	    	OutputRecord modelOutputRecord = (OutputRecord) model.score(inputRecord, isEncoded);
	    	DataVal predictedValue = modelOutputRecord.getField(modelOutputRecord.indexOf(ScoreResultType.PredictedValue));
			// A tree that predicts nothing casts no vote and is removed from the denominator used
			// for confidence and probabilities.
			if (predictedValue.isNull()) 
			{
				segmentCount--;
				continue;
			}
	    	
			Integer count = countMap.get(predictedValue);
			if (null == count) 
			{
				countMap.put(predictedValue, 1);
			}
			else 
			{
				countMap.put(predictedValue, count.intValue() + 1);
			}
	    }
	    
	    int max = 0;
	    
	    Map.Entry<DataVal, Integer> entry = null;
	    DataVal key = null;
	    Integer count = null;
	    int mapsize = countMap.size();
	    
	    // Only a strictly larger count replaces the leader, so on a tie the earlier entry wins.
	    // With A=3 and B=3, A is chosen because A was seeded first.
	    if(mapsize > 0)
	    {
	    	Iterator<Map.Entry<DataVal, Integer>> keyValuePairs = countMap.entrySet().iterator();
	    	for (int i = 0; i < mapsize; i++) 
	    	{
	    		entry = keyValuePairs.next();
	    		key = entry.getKey();
	    		count = entry.getValue();
	    		if (max < count) 
	    		{
	    			forestPredictedValue = key;
	    			max = count;
	    		}
	    	}
	    }
	    
	    // No tree produced a prediction (or no counts exceed zero), so an empty record is
	    // returned.
	    if(null == forestPredictedValue) 
	    {
	    	record.clear();
	    	return record;
	    }
	    
	    int targetCategoryCount = targetEncoder.getNumOfCategories();
	    
	    if(isOutputPrediction())
	    {
	    	record.setField(fieldIndex ++, forestPredictedValue);
	    }
	    
	    if(isOutputConfidence())
	    {
	    	// Confidence is the winner's vote share among trees that voted. With 10 trees, 2 null
	    	// and 5 votes for A, this gives 5 / 8 = 0.625.
	    	Integer maxCount = countMap.get(forestPredictedValue);
	    	if (null == maxCount) 
	    	{
	    		record.setField(fieldIndex ++, 0d);
			}
			else 
			{
				record.setField(fieldIndex ++, maxCount.intValue() * 1d / segmentCount);
			}
		}
	    
	    if(isOutputProbabilities())
	    {
	    	for (int i = 0; i < targetCategoryCount; i++) 
	    	{
	    		DataVal dv = targetEncoder.decode(i);
	    		count = countMap.get(dv);
				if (null == count) 
				{
					record.setField(fieldIndex ++, 0d);
				}
				else 
				{
					// A category's probability is its vote share over the trees that voted, so
					// categories without votes get 0.
					record.setField(fieldIndex ++, count.intValue() * 1d / segmentCount);
				}
			}
	    }
	    
	    if(isOutputPredictorContributor())
	    {
	    	int nTop = settings.getNumberOfTopContributors();
	    	
	    	// Per category, this first sums the root-node probability of every tree (the forest
	    	// baseline). It later becomes the vote count minus that baseline.
	    	double[] denominator = new double[targetCategoryCount];
	    	for(Segment seg : segments)
	    	{
	    		TreeModel tree =  (TreeModel) seg.getModelElement();
	    		Node root = tree.getRootNode();
	    		ScoreClsDistribution scoreDistribution = (ScoreClsDistribution) root.getNodeStats();
	    		
	    		// Contributions need node probabilities. If any tree's root lacks them, null names
	    		// and contributions fill the remaining columns and scoring stops, while earlier
	    		// columns stay set.
	    		if(null == scoreDistribution || !scoreDistribution.isProbabilityAvailable())
	    		{
	    			fieldIndex = MissingPreidictorContributor(record, nTop, fieldIndex);
	    			if (isOutputPredictorContribution())
	    			{
	    				fieldIndex = MissingPredictorContribution(record, nTop, fieldIndex);
	    			}
	    			return record;
	    		}
	    		
	    		for(int i = 0; i < targetCategoryCount; i ++)
	    		{
	    			DataVal category = targetEncoder.decode(i);
	    			double probability = scoreDistribution.getProbability(category);
	    			denominator[i] += probability;
	    		}
	    		
	    	}
	    	
	    	for(int i = 0; i < targetCategoryCount; i ++){
	    		double Y_K_i = 0d;
	    		DataVal dv = targetEncoder.decode(i);
				count = countMap.get(dv);
				if (null != count) 
				{
					Y_K_i =  1d * count;
				}
				else 
				{
					Y_K_i = 0;
				}
		    		
		    	// After this, denominator[i] holds votes for category i minus summed root
		    	// probabilities. For example, 6 votes against a baseline of 4.5 gives 1.5.
		    	denominator[i] = Y_K_i - denominator[i];
		    }
	    	    	
	    	// One set collects the non-root nodes on the case's path in every tree. Nodes are
	    	// later moved out of it as they are assigned to predictors.
	    	Set<Node> nodeSetOfCurrentCase = new HashSet<Node>();
	    	for(Segment seg : segments)
	    	{
	    		TreeModel tree =  (TreeModel) seg.getModelElement();
	    		// Each tree encodes the raw input with its own predictors and missing/outlier
	    		// handling, separately from the scores above.
	    		EncodedRecord encodedRecord = new EncodedRecord(tree.getPossiblePredictors(), tree.getMissingOutlierHandler());
	    		
	    		encodedRecord.encode(inputRecord, isEncoded);
	    		
	    		Node node = tree.getRootNode();
	    		int childIndex = 0;
	    		
	    		while(null != node){
	    			ScorePredicate scorePredicate = node.getPredicate();	            			
	    			// A true predicate adds the node and descends to its first child. A false one
	    			// moves to the next sibling through the parent, so childIndex counts siblings
	    			// tried at the current level. The root must evaluate true, since it has no
	    			// parent to fall back on.
	    			if(PredicateResult.True == scorePredicate.evaluate(encodedRecord))
	    			{
	    				if(!node.isRoot())
	    				{
	    					nodeSetOfCurrentCase.add(node);//we get all the branch for record x[j]
	    				}
	    				
	    				if(node.isLeaf())
	            		{
	            			node = null;
	            		}
	    				else
	    				{
	    					// Reset before taking child 0, so a failed child moves on to child 1,
	    					// then 2, and so on.
	    					childIndex = 0;
	    					node = node.getChild(childIndex ++);
	    				}
	    			}
	    			else
	    			{
	    				Node parent = node.getParent();
	    				if(null == parent) 
	    				{
	    					throw new ACException(ACMessages.INTERNAL_ERROR);
	    				}
	    				node = parent.getChild(childIndex ++);
	    			}
	    		}
	    	}
	    	
	    	//get the predictors 
			List<Variable> predictors = getPredictors();
						
			// The comparator places larger contributions first. TopNKeeper keeps at most nTop of
			// them.
			TopNKeeper<Tuple2<String, Double>> topNKeeper = new TopNKeeper<Tuple2<String, Double>>(nTop, new contributionComparator());
			for (Variable predictor : predictors) 
			{
				Set<Node> nodeSetOfCurrentCaseAndPredictor = new HashSet<Node>();
				
				// Removing matched nodes from the shared set means each path node counts for only
				// the first predictor, in getPredictors order, whose name matches its split
				// variable.
				for(Iterator<Node> it = nodeSetOfCurrentCase.iterator();it.hasNext();)
				{
					Node node = it.next();
					ScorePredicate scorePredicate = node.getPredicate();
					PredicateType type = scorePredicate.getPredicateType();
					
					switch(type)
					{
					    case TruePredicate:
					    	Node parent = node.getParent();
                            // The case falls through to the default, so only a TruePredicate node
                            // swaps in its sibling's predicate before the split variable is read.
                            Node brother = parent.getChild(0); // a true-predicate node takes the split of its first sibling
			                scorePredicate = brother.getPredicate();
					    default:
					    	break;
					}
					
					Variable splitVar = scorePredicate.getSplitVar();
					if (null != splitVar && splitVar.getName().equals(predictor.getName())) 
					{
						nodeSetOfCurrentCaseAndPredictor.add(node);
						it.remove();
					}
				}
				
				double[] numerator = new double[targetCategoryCount];
				for (Node node : nodeSetOfCurrentCaseAndPredictor) 
				{
					ScoreClsDistribution scoreDistribution = (ScoreClsDistribution) node.getNodeStats();
		    		// A matched node without class statistics ends contribution output with nulls.
		    		// No predictor names have been written yet at this point.
		    		if(null == scoreDistribution) 
		    		{
		    			fieldIndex = MissingPreidictorContributor(record, nTop, fieldIndex);
		    			if (isOutputPredictorContribution())
		    			{
		    				fieldIndex = MissingPredictorContribution(record, nTop, fieldIndex);
		    			}
		    			return record;
		    		}
					
					Node parent = node.getParent();
					if(null == parent) 
					{
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					
					ScoreClsDistribution parentScoreDistribution = (ScoreClsDistribution) parent.getNodeStats();

		    		for(int i = 0; i < targetCategoryCount; i ++)
		    		{
		    			DataVal val = targetEncoder.decode(i);
						// Each node adds, per category, how much its probability changed from its
						// parent's; the sum over the predictor's nodes is the numerator.
						double prob = scoreDistribution.getProbability(val) - parentScoreDistribution.getProbability(val);
						numerator[i] += prob;
					}	
				}
				
				if (0 < nodeSetOfCurrentCaseAndPredictor.size()) 
				{
					// contribution is measured for the forest's predicted category
					int predicted = (int) targetEncoder.encode(forestPredictedValue);
					// A zero denominator means the votes equal the baseline, so no ratio exists
					// and the predictor is skipped rather than ranked.
					if (0 != Double.compare(denominator[predicted], 0d))
					{
						double contribution = numerator[predicted] / denominator[predicted];
						topNKeeper.update(new Tuple2<String, Double>(predictor.getName(), contribution));
					}
				}
			}
							
			List<Tuple2<String, Double>> tops = topNKeeper.getAll();
			
			for (Tuple2<String, Double> element : tops) 
			{
				record.setField(fieldIndex ++, new StringVal(element.first));
			}
			
			// Predictors that never split along the case's path, or hit a zero denominator, are
			// not ranked. The shortfall up to nTop is padded with nulls so later columns keep
			// their positions.
			int size = tops.size();
			if (size < nTop) 
			{
				for (int i = 0; i < nTop - size; i++) 
				{
					record.setField(fieldIndex ++, StringVal.makeNull());
				}
			}
			
			// Contribution values follow all nTop name columns, in the same rank order as the
			// names.
			if (isOutputPredictorContribution()) 
			{
				for (Tuple2<String, Double> element : tops) 
				{
					double normalizedContribution = element.second.doubleValue(); 
					record.setField(fieldIndex ++, new RealVal(normalizedContribution));
				}
				if (size < nTop) 
				{
					for (int i = 0; i < nTop - size; i++) 
					{
						record.setField(fieldIndex ++, RealVal.makeNull());
					}
				}
			}
	    }
	    
	    return record;
	}
	
	private OutputRecord scoreAverage(Record inputRecord, boolean isEncoded) 
	{
		List<Segment> segments = segmentation.getSegments();
		int treeCount = segments.size();
		
		OutputRecord record = getOutputRecord();
				
		int fieldIndex = 0;
		double sumOfAssignmentOfRoot = 0;
		
		// The input is encoded once with the model-level handler, and every tree below scores that
		// encoded record with isEncoded set to true.
		EncodedRecord encodedRecord = createEncoder(new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue));
		
		//encode the input record
		encodedRecord.encode(inputRecord, isEncoded);
		
		Variable targetVar = getTarget();
        targetVar.getStorage();

		double sum = 0;
		boolean notEnoughInfoForTopNContribution = false;
		
		for(Segment seg : segments)
		{
			ScoreModel model = seg.getModelElement();
			OutputRecord modelOutputRecord = (OutputRecord) model.score(encodedRecord, true);
			DataVal dataVal = modelOutputRecord.getField(modelOutputRecord.indexOf(ScoreResultType.PredictedValue));
			// Trees that predict null are dropped from the averaging count but still go through
			// the root-baseline step below.
			if (!dataVal.isNull()) 
			{
				RealVal realVal = (RealVal) dataVal;
				sum +=  realVal.getVal();
			}
			else 
			{
				treeCount --;
			}			
			
			if(!(model instanceof TreeModel))
			{
				// The check comes after the tree has scored, so a non-tree segment is rejected
				// only once it has produced a prediction.
				throw new ACException(Messages.INVALID_PMML);
			}
			
			TreeModel treeModel = (TreeModel) model;
			Node root = treeModel.getRootNode();
			// Root predictions build the baseline (y intercept). Only integer or real values are
			// summed; a null root prediction, or a missing one, disables contribution output.
			DataVal rootPredictedVal =  root.getNodeStats().getPrediction();
			if(null != rootPredictedVal) 
			{
				DataVal.DataType dataType = rootPredictedVal.getDataType();
				
				if(DataVal.DataType.INT == dataType) 
				{
					sumOfAssignmentOfRoot += (double) ((IntVal)rootPredictedVal).getVal();
				}
				else if(DataVal.DataType.REAL == dataType) 
				{
					sumOfAssignmentOfRoot += ((RealVal)rootPredictedVal).getVal();
				}
				else
				{
					if(rootPredictedVal.isNull())
					{
						notEnoughInfoForTopNContribution = true;
					}
				}
			}
			else
			{
				notEnoughInfoForTopNContribution = true;
			}
		}
		
		
		// Every tree predicted null, so there is nothing to average and an empty record is
		// returned.
		if(0 >= treeCount) 
		{
			record.clear();
			return record;
		}

		// Plain mean over trees that predicted. For example, predictions 2, 4 and 6 give 12 / 3 =
		// 4.
		double predictedVal = sum / treeCount;
		DataVal predicted = null;
		predicted = new RealVal(predictedVal);
			
		if(isOutputPrediction())
		{
			record.setField(fieldIndex++, predicted);
		}
		
		if(isOutputPredictorContributor())
		{
			int nTop = settings.getNumberOfTopContributors();
			
			// Without usable root predictions there is no baseline, so all name and contribution
			// columns are filled with nulls.
			if(notEnoughInfoForTopNContribution)
			{
				fieldIndex = MissingPreidictorContributor(record, nTop, fieldIndex);
				if (isOutputPredictorContribution())
				{
					fieldIndex = MissingPredictorContribution(record, nTop, fieldIndex);
				}
				return record;
			}
			
			
			//here we get nTop of the predictors and their contributions.
			TopNKeeper<Tuple2<String, Double>> topN = new TopNKeeper<Tuple2<String, Double>>(nTop, new contributionComparator());
			
			//cal the y intercept
			double y_intercept = sumOfAssignmentOfRoot / treeCount;

			//denominator = predicted value - y intercept
			double denominator = predictedVal - y_intercept;
									
			// Path collection works the same way as in scoreMajorityVote: each tree encodes the
			// input with its own handler, and true predicates descend while false ones try the
			// next sibling.
			Set<Node> nodeSetOfCurrentCase = new HashSet<Node>();
			
			for(Segment seg : segments)
			{
				TreeModel tree =  (TreeModel) seg.getModelElement();
				MissingOutlierHandler treeMissingOutlierHandler = tree.getMissingOutlierHandler();
	    		EncodedRecord treeEncodedRecord = new EncodedRecord(tree.getPossiblePredictors(), treeMissingOutlierHandler);
	    		
	    		treeEncodedRecord.encode(inputRecord, isEncoded);
	    		
	    		Node node = tree.getRootNode();
	    		int childIndex = 0;
	    		
	    		while(null != node){
	    			ScorePredicate scorePredicate = node.getPredicate();	            			
	    			if(PredicateResult.True == scorePredicate.evaluate(treeEncodedRecord))
	    			{
	    				if(!node.isRoot())
	    				{
	    					nodeSetOfCurrentCase.add(node);//we get all the branch for record x[j]
	    				}
	    				
	    				if(node.isLeaf())
	            		{
	            			node = null;
	            		}
	    				else
	    				{
	    					childIndex = 0;
	    					node = node.getChild(childIndex ++);
	    				}
	    			}
	    			else
	    			{
	    				Node parent = node.getParent();
	    				if(null == parent) 
	    				{
	    					throw new ACException(ACMessages.INTERNAL_ERROR);
	    				}
	    				node = parent.getChild(childIndex ++);
	    			}
	    		}
			}
			
			//get the predictors 
			List<Variable> predictors = getPredictors();
			
			for (Variable predictor : predictors) 
			{
				// The reused sum now accumulates, for the current predictor, the prediction change
				// from parent to node over its path nodes in all trees.
				sum = 0d;
				Set<Node> nodeSetOfCurrentCaseAndPredictor = new HashSet<Node>();
				
				for(Iterator<Node> it = nodeSetOfCurrentCase.iterator();it.hasNext();)
				{
					Node node = it.next();
					ScorePredicate scorePredicate = node.getPredicate();
					PredicateType type = scorePredicate.getPredicateType();
					
					switch(type)
					{
					    case TruePredicate:
					    	Node parent = node.getParent();
                            Node brother = parent.getChild(0); // a true-predicate node takes the split of its first sibling
			                scorePredicate = brother.getPredicate();
					    default:
					    	break;
					}
					
					Variable splitVar = scorePredicate.getSplitVar();
					if (null != splitVar && splitVar.getName().equals(predictor.getName())) 
					{
						nodeSetOfCurrentCaseAndPredictor.add(node);
						it.remove();
					}
				}
				
				for (Node node : nodeSetOfCurrentCaseAndPredictor) 
				{
					Node parent = node.getParent();
					if(null == parent) 
					{
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					
					DataVal parentPrediction = parent.getNodeStats().getPrediction();
					DataVal myPrediction = node.getNodeStats().getPrediction();

					// Both predictions are read as real values, so regression node statistics must
					// hold RealVal predictions.
					sum += ((RealVal)myPrediction).getVal() - ((RealVal)parentPrediction).getVal();
				}
				
				if(0 < nodeSetOfCurrentCaseAndPredictor.size())
				{
					// The mean change per tree divided by (prediction minus intercept) gives the
					// contribution. With roots all 3 and a prediction of 4, the denominator is 1;
					// summed deltas of 1.5 over 3 trees give 0.5.
					double numerator = sum / treeCount;
					
					if (0 != Double.compare(denominator, 0d)) 
					{
						double contribution = numerator / denominator;
						topN.update(new Tuple2<String, Double>(predictor.getName(), new Double(contribution)));
					}
				}	
			}
			
			// Names are written first, padded to nTop with nulls, then contributions in the same
			// order, matching the descriptor layout.
			List<Tuple2<String, Double>> all = topN.getAll();
			for (Tuple2<String, Double> element : all) 
			{
				StringVal predictorName = new StringVal(element.first);
				record.setField(fieldIndex++, predictorName);
			}
			
			int size = all.size();
			if (size < nTop) 
			{
				for(int i = 0; i < nTop - size; i++)
				{
					record.setField(fieldIndex++, StringVal.makeNull());
				}
			}
			
			if (isOutputPredictorContribution()) 
			{
				for (Tuple2<String, Double> element : all) 
				{
					double contribution = element.second.doubleValue(); 
					record.setField(fieldIndex++, new RealVal(contribution));
				}
				
				if (size < nTop) 
				{
					for (int i = 0; i < nTop - size; i++) 
					{
						record.setField(fieldIndex ++, RealVal.makeNull());
					}
				}
			}
		}
		return record;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ac.acpmml.model.miningmodel.SegmentationMiningModel#finishSetup()
	 */
	@Override
	public boolean finishSetup() 
	{
		// The superclass setup runs first, then each tree's own setup, so node statistics exist
		// before probabilities are recomputed.
		super.finishSetup();
		
		Segmentation segmentation = getSegmentation();
		List<Segment> segments = segmentation.getSegments();
		for(Segment segment : segments)
	    {
	    	BaseModel baseModel = segment.getModelElement();
	    	baseModel.finishSetup();
	    	
	    	// Every segment must be a TreeModel, or this cast fails during setup.
	    	TreeModel treeModel = (TreeModel) (TreeModel) baseModel;
	    	resetNodeProbability(treeModel);
	    }
		
		return true;
	}
	
	@SuppressWarnings("unchecked")
	private void resetNodeProbability(TreeModel treeModel)
	{
		MiningFunction func = treeModel.getFunctionName();
    	if (func ==  MiningFunction.classification) 
    	{
    		// Only classification trees are changed. Per-category record counts at the root become
    		// the reference for every node in the tree.
    		DataVal[] categories = ScoreUtils.getCategories(target);
    		Node root = treeModel.getRootNode();
    		HashMap<DataVal, Double> rootCountMap = new HashMap<DataVal, Double>();
    		TreeClsNodeStats nodeStat = (TreeClsNodeStats) root.getNodeStats();
    		for(int i=0; i<categories.length; i++)
    		{
    			DataVal category = categories[i];
    			double count = nodeStat.getRecordCount(category);
    			rootCountMap.put(category, count);
    		}
    		
    		// traverse tree breadth first
    		Queue queue = new LinkedList();
    		queue.add(root);
    		double pj[] = new double[categories.length];
    		while(!queue.isEmpty())
    		{
    			Node node = (Node) queue.poll();
    			nodeStat = (TreeClsNodeStats) node.getNodeStats();
    			double sum = 0;
    			for(int i=0; i<categories.length; i++)
    			{
    				DataVal category = categories[i];
        			double count = nodeStat.getRecordCount(category);
        			// Each category's count is scaled by its root count and by the number of
        			// categories, then normalised below. With root A=80, B=20 and a node with
        			// A=40, B=10, both give 0.5 × 2 = 1, so each gets probability 0.5.
        			pj[i] = (count/rootCountMap.get(category))*categories.length;
        			sum += pj[i];
    			}
    			for(int i=0; i<categories.length; i++)
    			{
    				DataVal category = categories[i];
        			double p = pj[i] / sum;
        			nodeStat.addProbability(category, p);
    			}
    			
    			// Breadth-first traversal queues every child, so every node in the tree, the root
    			// included, receives probabilities.
    			if(!node.isLeaf()) 
	    		{
	    			int n= node.getChildCount();
	    			for (int i=0; i<n; i++) 
	    			{
	    				Node child = (Node) node.getChild(i);
	    				queue.add(child);
	    			}
	    		}
    		}
    	}
	}
	
	/**
	 * Writes topN null real values starting at fieldIndex and returns the next free index, so
	 * callers can chain column groups.
	 */
	public static int MissingPredictorContribution(OutputRecord record, int topN, int fieldIndex)
	{
		for (int i = 0; i < topN; i++) 
		{
			record.setField(fieldIndex++, RealVal.makeNull());
		}
		
		return fieldIndex;
	}
	
	/**
	 * Writes topN null strings for the predictor-name columns and returns the advanced index.
	 */
	public static int MissingPreidictorContributor(OutputRecord record, int topN, int fieldIndex)
	{		
		for (int i = 0; i < topN; i++) 
		{
			record.setField(fieldIndex++, StringVal.makeNull());
		}
		
		return fieldIndex;
	}
	
	class contributionComparator implements Comparator<Tuple2<String, Double>>
	{
		public contributionComparator()
		{
			
		}
	    public int compare(Tuple2<String, Double> o1, Tuple2<String, Double> o2)
		{
		    // Never returns 0. Equal contributions compare as 1, so neither tuple is treated as
		    // equal to the other.
		    if (o1.second > o2.second) 
		    {
				return -1;
			}
			else 
			{
				return 1;
			}
		}
	}
	
	public boolean getIBMSRFModel(){
		return true;
	}

	@Override
	public DataModel getOutputDataModel()
	{
		return getOutputDataModel(null);
	}

	@Override
	public DataModel getOutputDataModel(DataModel inputDataModel)
	{
		// Output columns come from the result descriptors. When an input model is given, its
		// variables are passed along and the score columns are merged onto it.
		DataModel result = null;
		List<ScoreResultDescriptor> descriptors = getResultDescriptors();
		VarList scoreOutputVarList;
		if (descriptors != null)
		{
			scoreOutputVarList = OutputUtils.createOutput(this, descriptors,
					inputDataModel != null ? VarListHelper.createVarList(inputDataModel, null) : null);
		}
		else
		{
			scoreOutputVarList = new VarList();
		}
		result = VarListHelper.createDataModel(scoreOutputVarList);
		if (inputDataModel != null)
		{
			result = ScoreUtils.mergeDataModels(inputDataModel, result);
		}
		return result;
	}

	@Override
	public boolean preScore(VarList inputVarList)
	{
		boolean retVal = super.preScore(inputVarList);
		if (inputVarList != null)
		{
			// remember predictors that the input does not provide
			List<Variable> predictors = getPossiblePredictors();
			// A predictor whose name is not found in the input list (index below zero) is recorded
			// as missing.
			for (Variable predictor : predictors)
			{
				int index = inputVarList.indexOf(predictor.getName());
				if (index < 0)
				{
					missingPredictors.add(predictor);
				}
			}
		}
		return retVal;
	}
}
