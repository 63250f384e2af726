/*
 * Grows random-forest trees level by level from an in-memory compressed copy of the input records,
 * and can also evaluate trees on out-of-bag records, handing both outcomes to the framework as at
 * most two single-field records. The constructor reads settings, the trees to grow and the trees
 * to evaluate. getRecordChannel triggers growth once through RunMapper, which fills the cache and
 * calls runTrees. Each tree draws Poisson bootstrap weights from its own seed and caches them so
 * every level sees the same sample, while one validation flag per cached case is drawn once and
 * shared by all trees. The evaluation pass runs lazily from the iterator's next and re-reads the
 * channel.
 */
package com.qualara.ac.srf.mr.treegrow.taskparallel;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.srf.base.CompressedMemoryCachedData;
import com.qualara.ac.srf.base.CompressedMemoryCachedData.CompressRecord;
import com.qualara.ac.srf.base.CountStatistics;
import com.qualara.ac.srf.base.SRFRecordIterator;
import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.modelevaluation.Evaluation;
import com.qualara.ac.srf.modelevaluation.MEResult;
import com.qualara.ac.srf.mr.RFMapper;
import com.qualara.ac.srf.rule.StopRule;
import com.qualara.ac.srf.sampling.PossionGenerator;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.ClsSplitStatistics;
import com.qualara.ac.srf.tree.split.RegSplitStatistics;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.tree.split.SplitStatistics;
import com.qualara.ac.srf.tree.split.SplitVarSelectResult;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SmartTreeGrowsMapper implements RFMapper {
	
	private static final Logger log = LogManager.getLogger(SmartTreeGrowsMapper.class);
	
	// cache data
	private CompressedMemoryCachedData cachedData;
	/**
	 * Source of input records; it is read once to fill the cache and read again by doEvaluations.
	 */
	private RecordChannel recordChannel;
	private SRFSettings settings;
	private VarList varList;
	/**
	 * Cast from the constructor argument; it supplies interestingness values, target category
	 * frequencies, the minimum category count and the total case count.
	 */
	private SmartTreeGrowSharedData sharedData;
	
	// results
	private List<RFTree> modelTrees;
	/**
	 * Trees evaluated by doEvaluations together with nReachedTrees; their sample weights are
	 * rebuilt from each tree's seed.
	 */
	private List<RFTree> inModelTrees;
	/**
	 * A non-empty list here is the only thing that turns model evaluation on.
	 */
	private List<RFTree> nReachedTrees;
	
	// about stop rules
	private StopRule stopRule = new StopRule();

	private boolean isCategoricalTarget = false;
	/**
	 * Number of encoded target categories. It stays 1 for a continuous target and is reset from
	 * the target encoder whenever encoders are set up.
	 */
	private int targetCatCount = 1;
	
	// About balance dataset
	private boolean imbalance = false;
	/**
	 * Smallest target category count from the shared data info; with imbalance handling, Poisson
	 * rates are scaled by this value over each category's own frequency.
	 */
	private double targeMinCatCount = 0;
	
	// for ME
	private boolean meDone = false;
	private boolean needME = false;
	private List<MEResult> evaluationResult;
	
	private List<Double> pValues;	// needed for split variable selection within tree nodes
	private List<Double> targetCatFreq;	// target category's frequency
	private double lambda = 1;
	/**
	 * True when evaluation is needed but there are no trees to grow; it is passed negated to
	 * Evaluation.update.
	 */
	private boolean meOnly = false;
	private double validPercent = 0.5;
	/**
	 * One bit per cached case, in cache order, marking cases drawn as validation records; it is
	 * filled on the first full pass and only read after that.
	 */
	private CCBitSet validRecord;
	/**
	 * Becomes true after the first full pass over the cache, so later trees reuse the stored
	 * validation draws instead of drawing again.
	 */
	private boolean validRecordDrawn = false;
	
	//record temp result
	private Map<Long,BufferedWriter> tempOut;
	private Map<Long,BufferedWriter> buildProcessOut;
	
	/**
	 * Result waiting to be emitted; the iterator sets it back to null after handing it out, which
	 * is how it knows when to run evaluation or stop.
	 */
	private SmartTreeGrowMapperResult result;
	private boolean mapperRun = false;
	
	/**
	 * Case and frequency totals from the first cache fill; they are attached to the tree result.
	 */
	private CountStatistics statsCount;
	
	/**
	 * Constructor of SmartTreeGrowsMapper 
	 */
	public SmartTreeGrowsMapper(Parameters parameters,
			RecordChannel recordChannel, DataModel dataModel,
			ComponentContext context, List<ReadableContainer> inContainer,
			ACSerializable sharedData, SmartTreeGrowInstruction instructions ) {
		this.recordChannel = recordChannel;
		this.sharedData = (SmartTreeGrowSharedData)sharedData;
		varList = VarListHelper.createVarList(dataModel, parameters);
		settings = new SRFSettings(parameters, varList);
		int targetIndex = settings.getTargetFieldIndex();
		Variable targetVar = varList.getVar(targetIndex);
		// Ordinal and flag targets count as categorical too, so they get class distributions and
		// classification scores.
		if(targetVar.isCategorical() || targetVar.isOrdinal() || targetVar.isFlag()){
			isCategoricalTarget = true;
		}else{
			isCategoricalTarget = false;
		}
		
		modelTrees = instructions.getTrees();
		inModelTrees = instructions.getInModelTrees();
		nReachedTrees = instructions.getNReachedTrees();
		// Evaluation is needed whenever trees are listed as not reached; with no trees to grow as
		// well, the mapper only evaluates.
		if(nReachedTrees != null &&  nReachedTrees.size() > 0){
			needME = true;
			if(modelTrees == null || modelTrees.size() == 0){
				meOnly = true;
			}
		}
		
			Map<String,Double> correlations = this.sharedData.getDataInfo().getInterestness();
			pValues = new ArrayList<Double>();

			// Without weighted variable sampling, pValues stays empty and runTrees passes null
			// probabilities to predictor selection.
			if(settings.isSelectVariablesByWeightedSamplingTag()){
				for(int t=0;t<settings.getInputFieldsIndexes().size();t++){
					String varName = varList.getVar(settings.getInputFieldsIndexes().get(t)).getName();
					// Holds one value per input field, in the same order as the input field
					// indexes. A name missing from the interestingness map adds null.
					pValues.add(correlations.get(varName));
				}	
			}
		
		lambda = settings.getSizeOfSample();
		// Imbalance handling only applies to categorical targets. Elsewhere it also turns off
		// validation sampling.
		imbalance = isCategoricalTarget && settings.isHandleImbalanceDataTag();
		targetCatFreq = new ArrayList<Double>();
		targeMinCatCount = this.sharedData.getDataInfo().getTargetMinCatCount();
		validPercent = settings.getPercentageOfValidationData();
		
		// init output temp buffers
			if(settings.isDebug() && null != settings.getOutDir()){
				String outDir = settings.getOutDir();
				// Appends a separator so that seed-named CSV file names can be concatenated
				// directly onto the output directory.
				char c = outDir.charAt(outDir.length()-1);
				if(c != '/' && c != '\\'){
					outDir +="/";
					settings.setOutDir(outDir);
				}
				buildProcessOut = new HashMap<Long,BufferedWriter>();
				tempOut = new HashMap<Long,BufferedWriter>();
			}
			validRecord = new CCBitSet();
			
	}

	/**
	 * Run the mapper, wrap up return in results.
	 */
	private void RunMapper(){
		// Guard so that repeated calls to getRecordChannel do not grow the trees again.
		if(mapperRun){
			return;
		}
		
		// With no trees to grow, result stays null, and the iterator then goes straight to
		// evaluation or reports no records.
		if(null != modelTrees && modelTrees.size() > 0){
			result = new SmartTreeGrowMapperResult();
			List<RFTree> trees = runTrees(modelTrees);
			result.setTrees(trees);
			result.setCountStats(statsCount);
			modelTrees.clear();
		}
		
		mapperRun = true;
	}
	
	public float getProgress() {
		return 0;
	}

		@SuppressWarnings("unchecked")
		private Traversable<CompressRecord> cacheData(){
			// The cache is built only on the first call; later calls return a fresh iterator over
			// the same cached records without reading the channel again.
			if(cachedData == null){
				 cachedData = new CompressedMemoryCachedData(settings.getInputFieldsIndexes(), settings
							.getTargetFieldIndex(), settings.getFrequencyWeightFieldIndex(), settings.getRegressionWeightFieldsIndex(), 
							varList.getTarget().isCategorical());

				RecordIterator iter = recordChannel.getRecordIterator();
				SRFRecordIterator sIter = new SRFRecordIterator(varList, settings, iter, sharedData.getDataInfo());
				
				//init encoders
				for (int i = 0; i < settings.getInputFieldsIndexes().size(); ++i) {
					Variable var = varList.getVar(settings.getInputFieldsIndexes().get(i));
					// Encoders come from the record iterator and are installed on the shared
					// variables, so later code can decode category indexes.
					var.setEncoder(sIter.getInputEncoders().get(settings.getInputFieldsIndexes().get(i)));
				}
				Variable var = varList.getVar(settings.getTargetFieldIndex());
				targetCatFreq.clear();
				if (var.isCategorical() || var.isFlag() || var.isOrdinal()) {
					var.setEncoder(sIter.getInputEncoders().get(settings.getTargetFieldIndex()));
					targetCatCount = var.getEncoder().getNumOfCategories();					
					
					Map<DataVal,Long> val = this.sharedData.getDataInfo().getTargetCatFreq();
					// Builds targetCatFreq indexed by encoded category: index i holds the shared
					// count of the value decode(i). Every encoded category needs an entry in the
					// shared frequency map.
					for(int i = 0; i < targetCatCount; i++){
						DataVal v = var.getEncoder().decode(i);
						double count = val.get(v).longValue();
						targetCatFreq.add(count);
					}
				}
				//end encoder

				int freqIndex = settings.getFrequencyWeightFieldIndex();
				while (sIter.hasNext()) {
					double[] record = sIter.next();
					double freqVal = 1.0;
					// A negative index means there is no frequency field, so each record counts
					// once.
					if(0 <= freqIndex) {	// has case dependent sample#
						freqVal = record[freqIndex];
					}
					cachedData.updateRecord(record, freqVal, false);
				}
				
				// Totals are taken only from the first read of the channel.
				if(null == statsCount){
					statsCount = new CountStatistics();
					statsCount.setTotalCount(sIter.getCaseCount());
					statsCount.setTotalFreq(sIter.getTotalFreq());
					statsCount.setValidCount(sIter.getValidCaseCount());
					statsCount.setValidFreq(sIter.getValidFreq());
					statsCount.setBadWeight(sIter.getBadWeight());
				}

			}
			
			return cachedData.iterater();
		}
		
		/**
		 * check if belong to test partition
		 * @param trWeight tree sample weight
		 * @return true: if belong to test partition;or false
		 */
		private boolean isInTest(RFTree tree, double trWeight, double[] record, double sampleSize, double freqVal, boolean isValidRecord){
			// A record is a test case for a tree only when the tree's Poisson draw gave it weight
			// 0 and it was not set aside as a validation record. For example, weight 0 on a
			// non-validation record gives true, and weight 2 gives false.
			boolean ret = false;
			// sample with replacement
			if(trWeight == 0){
				if (isValidRecord) ret = false;
				else ret = true;
			} else ret = false;
			
			if(settings.isDebug() && settings.getOutDir() != null){ 
				//output the record
				StringBuffer buf = new StringBuffer();
				for(int i=0;i<record.length;i++){
					buf.append(record[i]);
					buf.append(",");
				}
				buf.append(trWeight);
				// Debug line: the record values, the weight, then R for in-bag, V for validation
				// or T for test.
				if(trWeight > 0)
					buf.append(",R");
				else {
					if (isValidRecord) buf.append(",V");
					else buf.append(",T");
				}
				buf.append("\n");
				BufferedWriter writer = tempOut.get(tree.getSeed());
				if(writer != null){
					try {
						writer.write(buf.toString());
					} catch (IOException e) {
						e.printStackTrace();
					}			
				}
			}
			
			
			return ret;
		}
		
		private void doEvaluations() throws Exception{
			// Also marks evaluation done when none is needed, so the iterator's hasNext can end.
			if(!needME || meDone){
				meDone = true;
				return;
			}
			if(null == evaluationResult){
				evaluationResult = new ArrayList<MEResult>();
			}
			
			// Uses the same seed and rate as the validation sampler in runTrees, so the validation
			// draws repeat when records arrive in the same order.
			PossionGenerator oobSampler = new PossionGenerator(settings.getRandomSeed(), lambda);
			Map<Integer, PossionGenerator> samplers = new HashMap<Integer, PossionGenerator>();
			for(int i=0;i<inModelTrees.size();i++){
				RFTree tree = inModelTrees.get(i);
				// Each sampler uses the tree's own seed and lambda, as in runTrees, so a tree's
				// bag weights can be regenerated here instead of being stored.
				samplers.put(tree.id(), new PossionGenerator(tree.getSeed(),lambda));
				if(settings.isDebug() && settings.getOutDir() != null){ //Outputting temp data for Debug!
					//Create a temp data file and writer
					String filename = String.valueOf(tree.getSeed()) + ".csv";
					filename = settings.getOutDir() + filename;
					try {
						BufferedWriter writer = new BufferedWriter(new FileWriter(filename));
						tempOut.put(tree.getSeed(), writer);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			for(int i=0;i<nReachedTrees.size();i++){
				samplers.put(nReachedTrees.get(i).id(), new PossionGenerator(nReachedTrees.get(i).getSeed(), lambda));
				if(settings.isDebug() && settings.getOutDir() != null){ //Outputting temp data for Debug!
					//Create a temp data file and writer
					String filename = String.valueOf(nReachedTrees.get(i).getSeed()) + ".csv";
					filename = settings.getOutDir() + filename;
					try {
						BufferedWriter writer = new BufferedWriter(new FileWriter(filename));
						tempOut.put(nReachedTrees.get(i).getSeed(), writer);
					} catch (IOException e) {
						e.printStackTrace();
					}			
				}
			}
			
			// Bit i marks record-level test membership for tree i of the matching list; both sets
			// are cleared for each record.
			CCBitSet inModelFallEval = new CCBitSet(inModelTrees.size());
			CCBitSet nReachedFallEval = new CCBitSet(nReachedTrees.size());
			
			Evaluation eval = new Evaluation(settings, varList);
			
			RecordIterator iter = recordChannel.getRecordIterator();
			SRFRecordIterator sIter = new SRFRecordIterator(varList, settings, iter, sharedData.getDataInfo());

			//init encoders
			for (int i = 0; i < settings.getInputFieldsIndexes().size(); ++i) {
				Variable var = varList.getVar(settings.getInputFieldsIndexes().get(i));
				var.setEncoder(sIter.getInputEncoders().get(settings.getInputFieldsIndexes().get(i)));
			}

			Variable var = varList.getVar(settings.getTargetFieldIndex());
			targetCatFreq.clear();
			if (var.isCategorical() || var.isFlag() || var.isOrdinal()) {
				var.setEncoder(sIter.getInputEncoders().get(settings.getTargetFieldIndex()));
				targetCatCount = var.getEncoder().getNumOfCategories();					
				
				Map<DataVal,Long> val = this.sharedData.getDataInfo().getTargetCatFreq();
				for(int i = 0; i < targetCatCount; i++){
					DataVal v = var.getEncoder().decode(i);
					double count = val.get(v).longValue();
					targetCatFreq.add(count);
				}
			}
			//end encoder
			
			
			int freqIndex = settings.getFrequencyWeightFieldIndex();
			double sampleSize = settings.getSizeOfSample();
			
				// Rate for the validation draw, derived from the sample size, validation
				// percentage, total case count and a fixed out-of-bag rate setting.
				double iBeta = SRFUtility.getOOBSamplingRate(settings.getSizeOfSample(), validPercent, sharedData.getDataInfo().getTotalCase(), settings.getStaticRateForOOB());
			
			while (sIter.hasNext()) {
				boolean isValidRecord = false;
				if (settings.isCorrectTheBiasTag() &&  !imbalance ) {
					// The validation draw is made before the record is read, one draw per record.
					isValidRecord = (oobSampler.getWeight(iBeta) > 0);
				}
				
				inModelFallEval.clear();
				nReachedFallEval.clear();
				
				
				double[] record = sIter.next();
				double freqVal = 1.0;
				if(0 <= freqIndex) {	// has case dependent sample#
					freqVal = record[freqIndex];
				}
				
				for(int i=0;i<inModelTrees.size();i++){
					RFTree tree = inModelTrees.get(i);
					int treeID = tree.id();
					double trWeight = 0;
					PossionGenerator sampler = samplers.get(treeID);
					if(imbalance){
						// Imbalance scaling example: with freqVal 1, minimum category count 100
						// and this record's category count 400, the rate is 0.25. A record of the
						// smallest category gets rate 1.
						trWeight = sampler.getWeight(freqVal*targeMinCatCount/targetCatFreq.get((int)record[settings.getTargetFieldIndex()]));
					}else{
						trWeight = sampler.getWeight(freqVal*sampleSize);
					}
					
					boolean isTest = isInTest(tree, trWeight, record, sampleSize, freqVal, isValidRecord);
					inModelFallEval.set(i, isTest );
				}
				
				for(int i=0;i<nReachedTrees.size();i++){
					RFTree tree = nReachedTrees.get(i);
					int treeID = tree.id();
					double trWeight = 0;
					PossionGenerator sampler = samplers.get(treeID);
					if(imbalance){
						trWeight = sampler.getWeight(freqVal*targeMinCatCount/targetCatFreq.get((int)record[settings.getTargetFieldIndex()]));
					}else{
						trWeight = sampler.getWeight(freqVal*sampleSize);
					}
					
					
					boolean isTest = isInTest(tree, trWeight, record, sampleSize, freqVal, isValidRecord);
					nReachedFallEval.set(i, isTest);
				}
				// Evaluation gets the record, both tree lists with their test masks, and the
				// frequency weight; it builds the evaluation results from them.
				eval.update(record,inModelTrees,inModelFallEval,nReachedTrees,nReachedFallEval, freqVal, !meOnly);
			}
			
			if(settings.isDebug() && settings.getOutDir() != null){
				for(Map.Entry<Long, BufferedWriter> entry : tempOut.entrySet()){
					try {
						entry.getValue().close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				tempOut.clear();
			}
			
			// Added to the list rather than replacing it; the list is created once and kept across
			// calls.
			evaluationResult.addAll(eval.getEvaluationResultList());
		
			meDone = true;
		}
		
		private List<RFTree> runTrees(List<RFTree> blockTrees){
			List<RFTree> ret = new ArrayList<RFTree>();
			Traversable<CompressRecord> citer = cacheData();
			// Tuple with a var list and settings in the coordinates used by the cached records;
			// node splitting works in these coordinates.
			Tuple2<VarList, SRFSettings> coordinates = CompressedMemoryCachedData.getCoordianteVarListASetting(varList, settings);
			
			for(RFTree tree : blockTrees){
				// Root class distribution of this tree; it is filled only during the first pass
				// and shared by every node later.
				TargetCategoricalDistribute targetDists = new TargetCategoricalDistribute(targetCatCount, coordinates.second.isCorrectTheBiasTag());
				boolean first = true;
				PossionGenerator samplers = new PossionGenerator(tree.getSeed(), lambda);
				
				boolean weightSample = settings.isSelectVariablesByWeightedSamplingTag();
				List<Double> probilitys = null;
				if(weightSample){
					probilitys = SRFUtility.getSelectionProbabilitiesByInterestingnessIndex(this.pValues);
				}

				// Bootstrap weight per cached case in cache order. It is drawn on the tree's first
				// pass and read back by case index on later passes.
				List<Double> treeSmapleWeight = new ArrayList<Double>();
				Map<Integer,SplitVarSelectResult> splitVarSelectResults = new HashMap<Integer, SplitVarSelectResult>();
				Map<Integer,RFTreeNode> processNodeValue = new HashMap<Integer, RFTreeNode>();
				// sample weights are generated on the first pass and reused for the following levels
				boolean alreadyCacheWeight = false;
				// Created again for each tree with the same seed, but it is only drawn from until
				// validRecordDrawn is set, so only the first tree's first pass uses it.
				PossionGenerator oobSampler = new PossionGenerator(settings.getRandomSeed(), lambda);

				while(true){  //for each tree grows
					citer = cacheData();
					splitVarSelectResults.clear();
					processNodeValue.clear();;
					long treeTrainingCount = 0;
					List<RFTreeNode> growNodes = tree.getLastGrowLevel();
					// Growth ends when the tree reports no nodes left to grow.
					if(growNodes.size() <= 0){
						//all nodes in this tree stop growing.
						break;
					}
					for(int t=0;t<growNodes.size();t++){
						// The seed is tree seed plus node ID, so each node's candidate predictors
						// come out the same on every run.
						List<Integer> selectedVar = SRFUtility.selectPredictors(weightSample, coordinates.second.getInputFieldsIndexes(),coordinates.second.getNumberOfVariables(),probilitys, tree.getSeed()+growNodes.get(t).getNodeID());
						int candidates[]=new int[selectedVar.size()];
						int tempIndex =0;
						for(Integer index : selectedVar){
							candidates[tempIndex++]=index;
						}
						splitVarSelectResults.put(growNodes.get(t).getNodeID(), new SplitVarSelectResult(coordinates.first,coordinates.second,candidates));
						processNodeValue.put(growNodes.get(t).getNodeID(), growNodes.get(t));
					}
	
					double iBeta = SRFUtility.getOOBSamplingRate(settings.getSizeOfSample(), validPercent, sharedData.getDataInfo().getTotalCase(), settings.getStaticRateForOOB());
					int caseCount = 0;
					while(citer.hasNext()){
						boolean isValidRecord = false;
						if (coordinates.second.isCorrectTheBiasTag() && !imbalance) {
							// The validation draw happens only until a full pass has been made,
							// that is on the first pass of the first tree to get here. After that
							// it is only read back.
							if (validRecordDrawn) { 
								// Indexed by caseCount, which relies on the cache iterator
								// returning cases in the same order on every pass.
								isValidRecord = validRecord.get(caseCount);
							} else {
								isValidRecord = (oobSampler.getWeight(iBeta) > 0);
								validRecord.set(caseCount, isValidRecord);
							}
						}
						
						CompressRecord record = citer.next();
						short[] inputs = record.inputs;
						double targetVal = record.target;
						double freqVal = record.freqVal;//1 means add 1, 2 means add 2 the same record.
						double regVal = record.regVal;
						double originFreqVal = freqVal;
						double trWeight = 0;
						if(alreadyCacheWeight){
							trWeight = treeSmapleWeight.get(caseCount);
						}else{
							//generate sample weight
							if(imbalance){
								// The category index comes straight from the encoded target value;
								// the rate is scaled as in doEvaluations.
								trWeight = samplers.getWeight(freqVal*targeMinCatCount/targetCatFreq.get((int)targetVal));
							}else{
								trWeight = samplers.getWeight(freqVal*lambda);
							}
							treeSmapleWeight.add(trWeight);
						}
						
						if(trWeight > 0) {	// sample with replacement
							// Cases are counted only while the tree has no training count, which
							// in practice means the first pass of a tree that arrived without one.
							if(null == tree.getTrainningCaseCount()) {
								treeTrainingCount ++;
							}
							// In-bag cases are added to the statistics of the nodes they reach,
							// weighted by their Poisson draw; the final false marks them as
							// training data.
							SRFUtility.passTreeInMem(tree, splitVarSelectResults, inputs, trWeight, targetVal, regVal, false);
							if(isCategoricalTarget && first){
								targetDists.update(targetVal, trWeight, regVal, false);
							}
						} 
						
						// Out-of-bag validation cases are added with their original frequency and
						// the validation flag set, and are kept apart from the training
						// statistics.
						if(trWeight == 0 && !imbalance && isValidRecord) {
							SRFUtility.passTreeInMem(tree, splitVarSelectResults, inputs, originFreqVal, targetVal, regVal,true);
							if(isCategoricalTarget && first){
								targetDists.update(targetVal, originFreqVal, regVal, true);
							}
						}
						caseCount++;
					}
					validRecordDrawn = true;
					if(tree.getTrainningCaseCount() == null) {
						tree.setTrainningCaseCount(treeTrainingCount);
					}
					
					// Weights are marked as cached only when the cache held any cases; with an
					// empty cache, each pass draws again.
					if(treeSmapleWeight.size() > 0){
						alreadyCacheWeight = true;
					}
					
					for (Map.Entry<Integer, SplitVarSelectResult> entry : splitVarSelectResults.entrySet()) {
						int nodeID = entry.getKey();
						SplitVarSelectResult result = entry.getValue();
						TargetCategoricalDistribute dist = null;
						if(isCategoricalTarget){	// get TargetCategoricalDistribute out.
							// All nodes use the root distribution, which is also stored on the
							// tree once.
							dist = targetDists;	// just use root one.
							if(tree.getTargetDist() == null) {
								tree.setTargetDist(dist);
							}
						}
						RFTreeNode node = processNodeValue.get(nodeID);
						// Finishes the statistics gathered during the pass and picks the node's
						// best split.
						result.updateFinish(coordinates.second,coordinates.first,dist);
						
						if(coordinates.second.isDebug()){
							StringBuffer buf = new StringBuffer();
							buf.append("Tree ID:");
							buf.append(tree.id());
							buf.append(",Node ID:");
							buf.append(nodeID);
							buf.append(",");
							buf.append(result.toString());
							if(settings.getOutDir() != null){
								// Writer looked up by tree seed; with no writer for the seed, the
								// debug line is dropped.
								BufferedWriter writer = buildProcessOut.get(tree.getSeed());
								if(writer != null){
									try {
										writer.write(buf.toString());
									} catch (IOException e) {
										e.printStackTrace();
									}			
								}
							}else{
								log.debug(buf.toString());
							}
						}
						SplitRule splitRule = result.getBestSplit();
						
						if (coordinates.second.isPredictionContribution()) {
							SplitStatistics stats = result.getBestStatistics();
							if(isCategoricalTarget){
								// Category counts of the node's best split statistics feed the
								// score, and are stored keyed by category index as a double (0.0,
								// 1.0, ...).
								long[] targetCatFreq = ((ClsSplitStatistics)stats).getTargetCatFrequency();
								double score = SRFUtility.computeClsScore((ClsSplitStatistics)stats,dist,coordinates.second.getPrior(), coordinates.second.getMissingClassifingCost(), targetCatFreq);
								node.setScore(score);
								Map<Double,Long> targetCatCounts = new HashMap<Double,Long>();
								for(int n=0;n<targetCatFreq.length;n++){
									targetCatCounts.put((double)n, targetCatFreq[n]);
								}
								node.setTargetCatCounts(targetCatCounts);
							} else {
								// For a continuous target, the node score is the average target
								// value from the best statistics.
								node.setScore(((RegSplitStatistics)stats).getTotalAvgY());
							}
						}

						// A stopped node gets a score and category counts even without prediction
						// contribution, and no children.
						if (stopRule.acceptStop(processNodeValue.get(nodeID), splitRule, coordinates.second)) {
							SplitStatistics stats = result.getBestStatistics();
							if(isCategoricalTarget){
								ClsSplitStatistics catStats = (ClsSplitStatistics)stats; 
								long[] targetCatFreq = catStats.getTargetCatFrequency();
								double score = SRFUtility.computeClsScore(catStats,dist,coordinates.second.getPrior(), coordinates.second.getMissingClassifingCost(), targetCatFreq);
								node.setScore(score);
								Map<Double,Long> targetCatCounts = new HashMap<Double,Long>();
								for(int n=0;n<targetCatFreq.length;n++){
									targetCatCounts.put((double)n, targetCatFreq[n]);
								}
								node.setTargetCatCounts(targetCatCounts);
							}else{
								node.setScore(((RegSplitStatistics)stats).getTotalAvgY());
							}
							node.setStop(true);
							continue;
						} else {	// not stop, set split rules to node.
							node.setSplitRule(splitRule);
							
							// The node's case count is the sum of both sides of the chosen split.
							long totalCount = (splitRule.getLeftCaseCount() + splitRule.getRightCaseCount());
							node.setCaseCount(totalCount);
							
							RFTreeNode leftChild = new RFTreeNode();
							// Heap-style numbering starting at 1: node n has children 2n and 2n+1,
							// so node 3 gets 6 and 7 and IDs never collide.
							leftChild.setNodeID(nodeID*2);
							leftChild.setTreeID(node.getTreeID());
							leftChild.setParent(node);
							leftChild.setCaseCount(splitRule.getLeftCaseCount());
							node.setLeftChild(leftChild);
							
							RFTreeNode rightChild = new RFTreeNode();
							rightChild.setNodeID(nodeID*2 + 1);	// node id start with 1
							rightChild.setTreeID(node.getTreeID());
							rightChild.setParent(node);
							rightChild.setCaseCount(splitRule.getRightCaseCount());
							node.setRightChild(rightChild);										
						}
					}
					// From now on the root class distribution is frozen.
					first = false;
					
				}
				// Runs once the tree has stopped growing, to adjust its nodes using the original
				// var list and settings.
				CompressedMemoryCachedData.adjustNodeToCorrect(tree.getRoot(), varList, settings);
				
				ret.add(tree);
			}
			if(settings.isDebug() && settings.getOutDir() != null ){	// debug mode, close the temp writers
				for(Map.Entry<Long, BufferedWriter> entry : buildProcessOut.entrySet()){
					try {
						entry.getValue().close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				buildProcessOut.clear();
			}
			
			return ret;
		}

		@Override
		public CustomRecordChannel getRecordChannel() {
			// Grows all pending trees before the channel exists, so tree output is ready before
			// any record is pulled.
			RunMapper();
			return new CustomRecordChannel(){

				@Override
				public DataModel getDataModel() {
					// The channel's data model has no fields; its single field carries an opaque
					// object.
					return new DataModel(){{this.fields = new Fields();}};
				}

				@Override
				public String getName() {
					return "mapResultsChannel";
				}

				@Override
				public KeyedRecordIterator getRecordIterator() {
					return new KeyedRecordIterator(){


						@Override
						public boolean hasNext() {
							// More output exists while a tree result is pending, or while
							// evaluation is needed and has not run.
							if(result == null && ((needME && meDone) || !needME)){
								return false;
							} else
								return true;
						}

						@Override
						public float getProgress() {
							return 0;
						}

						@Override
						public KeyedRecord next() {
							// Call order: the tree result comes out first, and the next call runs
							// evaluation and emits its result, so there are at most two records.
							if(result == null && ((needME && meDone) || !needME)){
								log.info("The record should empty result. result is null, needME:" + needME +",meDone:" + meDone);
								return null;
							}else if (result == null){
								if (needME) {
									if (!meDone) {
										try {
											doEvaluations();
											result = new SmartTreeGrowMapperResult();
											result.setEvaluations(evaluationResult);
										} catch (Exception e) {
											// Marking evaluation done after a failure stops
											// hasNext from reporting more records, and the error
											// still reaches the caller.
											meDone = true;
											throw new RuntimeException(e);
										}
									} else {
										result = null;
										log.info("Error! needME and meDone, but no result generated! ");
									}
								} else {
									result = null;
									log.info("Error! No result and not need ME! ");
								}
							}
							
							if(null == result){
								log.info("result is " + result + ",needME:" + needME + ", meDone:" + meDone);
								return null;
							}

								final SmartTreeGrowMapperResult presult = result;
								// Cleared before returning so the next call moves on to evaluation
								// or ends.
								result = null;
								return new KeyedRecord("1", new Record(){

									@Override
									public DataVal getField(int pos) {
										// Only position 0 exists; it wraps the result as an opaque
										// value, and any higher position gives null.
										if(pos > 0){
											return null;
										}
										return ComponentUtils.asOpaqueVal(presult);
									}

									@Override
									public int getNumFields() {
										return 1;
									}}){
									};
									
								
						}};
				}};
		}
}
