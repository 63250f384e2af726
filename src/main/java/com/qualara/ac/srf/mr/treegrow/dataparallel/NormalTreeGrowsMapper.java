/*
 * Grows a batch of random-forest trees over one mapper's records and emits per-tree statistics as
 * keyed, chunked records. The constructor takes trees, data summaries and partition counts from
 * the shared data. The first call to the channel's getRecordIterator runs a single pass over the
 * records. In that pass each tree draws a Poisson bootstrap weight per record, and when trees to
 * evaluate are supplied their sampling is redrawn and passed to an Evaluation. The resulting
 * TreeGrowStatistics list is kept in the result field, and the iterator drains it by splitting
 * each item into several records.
 */
package com.qualara.ac.srf.mr.treegrow.dataparallel;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.srf.base.CountStatistics;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.base.MemoryCachedData;
import com.qualara.ac.srf.base.SRFRecordIterator;
import com.qualara.ac.srf.modelevaluation.Evaluation;
import com.qualara.ac.srf.mr.RFMapper;
import com.qualara.ac.srf.sampling.PossionGenerator;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NormalTreeGrowsMapper implements RFMapper {

	/**
	 * logger object
	 */
	private final static Logger log = LogManager
			.getLogger(NormalTreeGrowsMapper.class);

	private VarList varList;
	private SRFSettings settings;
	private RecordChannel recordChannel;

	/**
	 * Trees already in the model and trees still to be evaluated, both from the shared data; in
	 * this class they are only sampled for evaluation, never grown.
	 */
	private List<RFTree> inModelTrees;
	private List<RFTree> nReachedTrees;
	/**
	 * Trees grown on this mapper's data; the constructor sorts them by ascending id, and their
	 * samplers and statistics follow that order.
	 */
	private List<RFTree> modelTrees;

	private DataInformation dataInfo;

	private boolean isCategoricalTarget = false;
	private int targetCatCount = 1;
	private int freqIndex = -1;
	private int targetIndex = -1;
	private long totalCaseCount = 0;

	private List<Double> pValues;

	private boolean imbalance = false;
	/**
	 * Count of the smallest target category; together with targetCatFreq it scales the Poisson
	 * rates when imbalance handling is on.
	 */
	private double targeMinCatCount = 0;
	/**
	 * Frequency of each target category, indexed by encoded category; runTrees fills it in the
	 * encoder's decode order.
	 */
	private List<Double> targetCatFreq;

	private double lambda = 1.0;

	private int reducerCount = 1, blockCount = 1, mapperCount = 1;

	/**
	 * Output of runTrees, shared with the record iterator, which removes items from the front as
	 * it emits them.
	 */
	private List<TreeGrowStatistics> result = new ArrayList<>();

	/**
	 * In-memory case budget for all trees of this mapper. alreadyInMemoryCase adds up what each
	 * statistics object reports as cached, so later trees get only the remainder.
	 */
	private long allowInMemoryCase = 5000, alreadyInMemoryCase = 0;

	private ComponentContext context;

	/**
	 * Read from the task.id context property. When set, it is added to every sampler seed, so
	 * mappers draw different samples from the same tree seeds.
	 */
	private int mapperID = -1;

	private boolean mapperFinished = false;

	private CountStatistics countStat;

	/**
	 * True when there are trees to evaluate but none to grow; Evaluation.update receives its
	 * negation.
	 */
	private boolean meOnly = false;

	private double validPercent = 0.5;

	public NormalTreeGrowsMapper(Parameters plist, DataModel rawDatamodel,
								 NormalTreeGrowSharedData shareData, RecordChannel channel,
								 List<ReadableContainer> modelText, ComponentContext context) {

		varList = VarListHelper.createVarList(rawDatamodel, plist);
		settings = new SRFSettings(plist, varList);

		recordChannel = channel;

		modelTrees = shareData.getModelTrees();
		if (modelTrees == null)
			modelTrees = new ArrayList<RFTree>();

		// Sorting here fixes the order in which statistics, samplers and output items are built.
		SortWithID(modelTrees);

		inModelTrees = shareData.getBaseEvaluationTrees();
		nReachedTrees = shareData.getFreshEvaluationTrees();
		if (nReachedTrees != null && nReachedTrees.size() > 0
				&& modelTrees.size() == 0)
			this.meOnly = true;

		dataInfo = shareData.getDataInfo();

		reducerCount = shareData.getReducerCount();
		blockCount = shareData.getDataBlocks();
		mapperCount = shareData.getMapperCount();

		targetIndex = settings.getTargetFieldIndex();

		Variable targetVar = varList.getVar(targetIndex);

		if (!targetVar.isContinuous()) {
			isCategoricalTarget = true;
			targetCatCount = targetVar.getEncoder().getNumOfCategories();
		}

		freqIndex = settings.getFrequencyWeightFieldIndex();

		Map<String, Double> correlations = dataInfo.getInterestness();

		pValues = null;
		// With weighted variable selection, each input's interestingness is looked up by variable
		// name, in input-field order, and turned into selection probabilities.
		if (settings.isSelectVariablesByWeightedSamplingTag()) {
			List<Double> inter = new ArrayList<>();
			for (int t = 0; t < settings.getInputFieldsIndexes().size(); t++) {
				String varName = varList.getVar(
						settings.getInputFieldsIndexes().get(t)).getName();
				inter.add(correlations.get(varName));
			}
			pValues = SRFUtility
					.getSelectionProbabilitiesByInterestingnessIndex(inter);
		}

		lambda = settings.getSizeOfSample();
		imbalance = isCategoricalTarget && settings.isHandleImbalanceDataTag();

		targetCatFreq = new ArrayList<>();
		targeMinCatCount = dataInfo.getTargetMinCatCount();

		validPercent = settings.getPercentageOfValidationData();

		// The smallest of the three counts scales the budget. Example: 4 reducers, 10 mappers and
		// 3 blocks give maxTimes 3, so the budget is three times the configured in-memory size.
		int maxTimes = Math.min(reducerCount, mapperCount);
		maxTimes = Math.min(maxTimes, blockCount);

		allowInMemoryCase = settings.getSizeOfDataForInMemoryBuilding()
				* maxTimes;
		this.context = context;

		if (this.context != null && this.context.getProperties() != null) {
			String objVal = this.context.getProperties().getAsString(
					"task.id");
			// Integer.parseInt throws NumberFormatException if the property is not a whole number.
			if (objVal != null) {
				this.mapperID = Integer.parseInt(objVal);
			}
		}

	}

	public float getProgress() {
		return 0;
	}

	private List<TreeGrowStatistics> runTrees(List<RFTree> blockTrees,
										List<RFTree> inModelTrees, List<RFTree> nReachedTrees) {

		// Cleared first because the iterator drains this same list.
		result.clear();

		RecordIterator iter = recordChannel.getRecordIterator();

		SRFRecordIterator sIter = new SRFRecordIterator(varList, settings,
				iter, this.dataInfo);

		// The encoders built by the record iterator are put on the variables, so decoding during
		// this pass uses the iterator's encodings.
		for (int i = 0; i < settings.getInputFieldsIndexes().size(); i++) {
			Variable var = varList
					.getVar(settings.getInputFieldsIndexes().get(i));
			var.setEncoder(sIter.getInputEncoders().get(
					settings.getInputFieldsIndexes().get(i)));
		}

		Variable var = varList.getVar(settings.getTargetFieldIndex());

		// For a non-continuous target, category frequencies are stored in encoded-index order.
		// This lets a record's encoded target value index straight into targetCatFreq in the loops
		// below.
		if (var.isCategorical() || var.isFlag() || var.isOrdinal()) {
			var.setEncoder(sIter.getInputEncoders().get(
					settings.getTargetFieldIndex()));
			this.targetCatCount = var.getEncoder().getNumOfCategories();
			Map<DataVal, Long> val = dataInfo.getTargetCatFreq();
			for (int i = 0; i < this.targetCatCount; i++) {
				DataVal v = var.getEncoder().decode(i);
				double count = val.get(v);
				this.targetCatFreq.add(count);
			}
		}

		int tTreeCount = 0;
		if (blockTrees != null)
			tTreeCount = blockTrees.size();

		int aInMTreeCount = 0;
		if (inModelTrees != null)
			aInMTreeCount = inModelTrees.size();

		List<Integer> treeIDs = new ArrayList<>();

		List<PossionGenerator> samplers = new ArrayList<>();

		List<TreeGrowStatistics> statisitcs = new ArrayList<>();

		Map<Integer, Long> trainingCaseCount = new HashMap<>();

		// Each block tree gets one sampler and one statistics object at the same index i, so the
		// record loop can pair them by position. Seeds are the tree seed plus mapperID when it is
		// known.
		for (int i = 0; i < blockTrees.size(); i++) {
			RFTree tree = blockTrees.get(i);

			long seed = tree.getSeed(); 
			if (this.mapperID >= 0) {
				seed += this.mapperID;
			}

			samplers.add(new PossionGenerator(seed, lambda));

			treeIDs.add(tree.id()); 

			// The statistics object gets whatever is left of the in-memory budget after the trees
			// before it.
			TreeGrowStatistics value = new TreeGrowStatistics(varList, settings,
					tree, pValues, allowInMemoryCase - alreadyInMemoryCase);

			value.setTreeID(tree.id());

			statisitcs.add(value);

			alreadyInMemoryCase += value.getCachedCase();

			if (tree.getTrainningCaseCount() == null) {
				trainingCaseCount.put(tree.id(), 0L);
			}

		}

		Evaluation eval = null;

		CCBitSet inModelFallEval = null, nReachedFallEval = null;

		// Samplers for evaluation trees are added after the block-tree samplers: in-model trees
		// from index tTreeCount, unreached trees from tTreeCount + aInMTreeCount. A placeholder
		// statistics object with tree id -1000 sits at statistics index tTreeCount and carries the
		// evaluation results.
		if (nReachedTrees != null && nReachedTrees.size() > 0) {

			eval = new Evaluation(settings, varList);

			if (inModelTrees == null)
				inModelTrees = new ArrayList<>();

			for (int i = 0; i < inModelTrees.size(); i++) {
				RFTree tree = inModelTrees.get(i);

				long seed = tree.getSeed();
				if (this.mapperID >= 0) {
					seed += this.mapperID;
				}

				samplers.add(new PossionGenerator(seed, lambda));
			}

			for (int i = 0; i < nReachedTrees.size(); i++) {
				RFTree tree = nReachedTrees.get(i);

				long seed = tree.getSeed();
				if (this.mapperID >= 0) {
					seed += this.mapperID;
				}

				samplers.add(new PossionGenerator(seed, lambda));
			}

			inModelFallEval = new CCBitSet(inModelTrees.size());
			nReachedFallEval = new CCBitSet(nReachedTrees.size());

			TreeGrowStatistics value = new TreeGrowStatistics();

			value.setTreeID(-1000);

			statisitcs.add(value);

		}

		long seed = this.settings.getRandomSeed();

		if (this.mapperID >= 0) {
			seed += this.mapperID;
		}

		// A separate sampler, seeded from the global seed plus mapperID, picks the validation
		// records.
		PossionGenerator oobSampler = new PossionGenerator(seed, lambda);

		double sampleSize = this.settings.getSizeOfSample();


		// Rate given to oobSampler. It is computed from the sample size, the validation
		// percentage, the total case count and a static OOB rate.
		double iBeta = SRFUtility.getOOBSamplingRate(this.settings.getSizeOfSample(), validPercent, this.dataInfo.getTotalCase(), this.settings.getStaticRateForOOB());

		totalCaseCount = 0;

		while (sIter.hasNext()) {

			boolean isValidRecord = false;

			// Drawn once per record, before the record is read, and only when bias correction is
			// on without imbalance handling; otherwise no record is marked for validation.
			if (this.settings.isCorrectTheBiasTag() && !imbalance){
				isValidRecord = oobSampler.getWeight(iBeta) > 0;
			}

			totalCaseCount++;

			double[] record = sIter.next();

			double freqVal = 1;

			if (freqIndex >= 0)
				freqVal = record[freqIndex];

			double originFreqVal = freqVal;

			// Each block tree draws a Poisson weight per record. With imbalance handling the rate
			// is freq times the smallest category count divided by the record's category count.
			// Example: a smallest count of 100, a category count of 1000 and freq 1 give rate 0.1.
			// Otherwise the rate is freq times sampleSize.
			for (int i = 0; i < blockTrees.size(); i++) {

				RFTree tree = blockTrees.get(i);

				TreeGrowStatistics treeResult = statisitcs.get(i);

				if (treeResult == null)
					continue;

				double trWeight = 0;

				PossionGenerator sampler = samplers.get(i);

				if (imbalance) {
					trWeight = sampler.getWeight(freqVal * targeMinCatCount
							/ this.targetCatFreq.get((int) record[this.targetIndex]));
				}
				else {
					trWeight = sampler.getWeight(freqVal * sampleSize);
				}

				if (trWeight > 0) {

					// The frequency field holds the bootstrap weight only for the training update.
					// It is restored to the original value after each tree, so the next tree reads
					// the unchanged record.
					if (freqIndex >= 0)
						record[freqIndex] = trWeight;

					treeResult.updateRecord(record, trWeight, false);

					if (tree.getTrainningCaseCount() == null) {
						long count = trainingCaseCount.get(tree.id());
						count++;
						trainingCaseCount.put(tree.id(), count);
					}
				}
				// A record that gets weight zero for this tree and was picked by oobSampler is
				// added as validation data with its original frequency.
				if (trWeight == 0 && isValidRecord) {
					treeResult.updateRecord(record, originFreqVal, true);
				}

				if (freqIndex >= 0)
					record[freqIndex] = originFreqVal;
			}

			// Evaluation trees draw from their own samplers with the same rate formula, so each
			// sampler advances once per record. A bit is set when the tree gives weight zero and
			// the record is not a validation record. Those bitsets, together with the original
			// frequency, go to Evaluation.update.
			if (eval != null) {

				inModelFallEval.clear();
				nReachedFallEval.clear();

				for (int i = 0; i < inModelTrees.size(); i++) {
					double trWeight = 0;

					PossionGenerator sampler = samplers.get(tTreeCount + i);

					if (imbalance)
						trWeight = sampler.getWeight(freqVal
								* targeMinCatCount
								/ this.targetCatFreq.get((int) record[this.targetIndex]));
					else
						trWeight = sampler.getWeight(freqVal * sampleSize);

					if (freqIndex >= 0)
						record[freqIndex] = originFreqVal;

					if (trWeight == 0 && !isValidRecord)
						inModelFallEval.set(i);
				}

				for (int i = 0; i < nReachedTrees.size(); i++) {
					double trWeight = 0;

					PossionGenerator sampler = samplers.get(tTreeCount
							+ aInMTreeCount + i);

					if (imbalance)
						trWeight = sampler.getWeight(freqVal
								* targeMinCatCount
								/ this.targetCatFreq.get((int) record[this.targetIndex]));
					else
						trWeight = sampler.getWeight(freqVal * sampleSize);

					if (trWeight == 0 && !isValidRecord)
						nReachedFallEval.set(i);

					if (freqIndex >= 0)
						record[freqIndex] = originFreqVal;
				}

				eval.update(record, inModelTrees, inModelFallEval,
						nReachedTrees, nReachedFallEval, originFreqVal, !meOnly);

			}

		}

		// Built once per instance from the iterator's counts after the pass has finished.
		if (countStat == null) {
			countStat = new CountStatistics();
			countStat.setTotalCount(sIter.getCaseCount());
			countStat.setTotalFreq(sIter.getTotalFreq());
			countStat.setValidCount(sIter.getValidCaseCount());
			countStat.setValidFreq(sIter.getValidFreq());
			countStat.setBadWeight(sIter.getBadWeight());

		}

		// The placeholder at index tTreeCount exists only when eval does, so this index is safe
		// here.
		if (eval != null) {
			TreeGrowStatistics treeResult = statisitcs.get(tTreeCount);
			treeResult.setEvaluationResult(eval.getEvaluationResultList());
			treeResult.setCountStat(countStat);
		}

		int nMemory = 0;

		// Each statistics item is keyed by its tree id. Cached in-memory blocks are split off into
		// their own items keyed INMEMORY_<treeID>_<slot>, and nMemory assigns slots round-robin
		// across the whole list. Example: with 3 reducers, a tree with 2 blocks takes slots 0 and
		// 1, and the next tree's 2 blocks take slots 2 and 0.
		for (int i = 0; i < statisitcs.size(); i++) {
			TreeGrowStatistics treeStat = statisitcs.get(i);

			treeStat.setKey(String.valueOf(treeStat.getTreeID()));
			treeStat.setCaseCount(totalCaseCount);

			if (treeStat.getDatas().size() > 0) {
				Map<Integer, MemoryCachedData> data = treeStat.getDatas();

				int counts = 0;

				for (Map.Entry<Integer, MemoryCachedData> memEntry : data
						.entrySet()) {
					int keyID = (nMemory + counts) % reducerCount;

					TreeGrowStatistics nAdd = new TreeGrowStatistics();
					nAdd.setTargetDist(treeStat.getTargetDist());

					nAdd.put(memEntry.getKey(), memEntry.getValue());

					String key = "INMEMORY_" + treeStat.getTreeID() + "_"
							+ keyID;

					nAdd.setKey(key);
					nAdd.setCaseCount(totalCaseCount);
					nAdd.setClassTree(treeStat.isClassTree());
					nAdd.setTrainningCaseCount(treeStat.getTrainningCaseCount());
					nAdd.setTreeID(treeStat.getTreeID());

					result.add(nAdd);

					counts++;
				}

				nMemory += treeStat.getDatas().size();
				// Cleared so the blocks travel only in the split-off items, not again inside the
				// tree's own item, which is added after them.
				data.clear();

			}

			result.add(treeStat);

		}

		return result;

	}

	/**
	 * Exposes the mapper's output as a channel whose records have a BID field and a BinaryBlock
	 * field.
	 */
	@Override
	public CustomRecordChannel getRecordChannel() {
		return new CustomRecordChannel() {

			private List<KeyedRecord> cachedRecord = new ArrayList<KeyedRecord>();

			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
						fields = new Fields(new Field[] {
								new Field("BID", Measure.TYPELESS,
										Storage.UNKNOWN, Role.INPUT),
								new Field("BinaryBlock", Measure.TYPELESS,
										Storage.UNKNOWN, Role.INPUT) });

					}
				};
			}

			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				// Runs the pass only on the first call; later iterators see only what is still in
				// result.
				RunMapper();

				return new KeyedRecordIterator() {

					@Override
					public boolean hasNext() {

						// True while chunks of the current item remain or more statistics items
						// are queued.
						return cachedRecord.size() > 0 ||  (result.size() > 0);
					}

					@Override
					public float getProgress() {
						return 0;
					}

					@Override
					public KeyedRecord next() {
						// Chunks left over from the previous item go out first. Otherwise the next
						// item in result is split into keyed chunks tagged with the mapper ID; the
						// first chunk is returned and the rest are cached. Returns null when both
						// lists are empty.
						TreeGrowStatistics stats = null;

						if (cachedRecord.size() > 0)
							return cachedRecord.remove(0);
						else {
							if (result.size() > 0)
								stats = result.remove(0);
							else
								stats = null;
						}

						if (stats != null) {

							TreeGrowStatistics pstats = (TreeGrowStatistics) stats;

							List<KeyedRecord> res = RecordChannelHelper
									.generateCustomRecordMultiChunks(
											pstats.getKey(), pstats,
											String.valueOf(mapperID),
											32);

							cachedRecord.addAll(res);

							return cachedRecord.remove(0);

						} else
							return null;
					}
				};

			}
		};

	}

	/**
	 * Sorts the list in place by ascending tree id.
	 */
	private void SortWithID(List<RFTree> trees) {
		Collections.sort(trees, new TreeComparator());
	}

	class TreeComparator implements Comparator<RFTree> {
		@Override
		public int compare(RFTree object1, RFTree object2) {

			return object1.id() - object2.id();
		}
	}

	/**
	 * Runs runTrees at most once per instance. Afterwards it empties the tree lists and sets
	 * mapperFinished, so later calls do nothing.
	 */
	private void RunMapper() {

		if (mapperFinished == false) {
			runTrees(modelTrees, inModelTrees, nReachedTrees);

			if (modelTrees != null)
				modelTrees.clear();

			if (inModelTrees != null)
				inModelTrees.clear();

			if (nReachedTrees != null)
				nReachedTrees.clear();

			mapperFinished = true;
		}
	}
}
