/*
 * Map stage that turns incoming FP trees into association rules. initMapper must run first: it
 * loads the shared frequency list, encoding map, condition trees and exclusion pairs, and parses
 * the settings. processRecords then mines each tree and feeds its rules into one top-N keeper,
 * whose contents become the single result under key "0". The record-channel methods offer a
 * separate path that decodes the same iterator as frequent patterns, emitting either one record
 * per pattern or one record per item of each pattern. Both of those iterators keep their cursor in
 * the shared pattern and index fields.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.datasources.FieldType;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.RuleComparators;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.fpgrowth.FrequentPattern;
import com.qualara.ac.association.fpgrowth.GroupedFrequentPattern;
import com.qualara.ac.association.rule.FrequencyTree;
import com.qualara.ac.association.rule.RuleGenerator;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.ac.association.util.Utils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPAggregatingMapper implements Mapper {
	private static final Logger log = LogManager.getLogger(FPAggregatingMapper.class);
	
	private RecordIterator recordIterator = null;

	/**
	 * Cursor for the record iterators: filled by recordHasNext or groupRecordHasNext and read by
	 * next, so hasNext must be called before each next.
	 */
	private FrequentPattern pattern = null;

	private FPTree fpTree = null;

	private FPShareData fpSharedData = null;

	private DataModel dataModel = null;

	protected FPGrowthSettings settings = null;

	/**
	 * Transaction count from the shared data; scaled by the minimum rule support to give the
	 * minimum pattern count.
	 */
	long totalTransactions = 0;

	private FrequencyTable frequencyTable = null;

	/**
	 * Running total of patterns kept after exclusion across all trees, reported in the log by
	 * processRecords.
	 */
	private int totalSets = 0;

	/**
	 * One keeper for the whole mapper, so rules from every tree compete for the same getMaxNRules
	 * slots.
	 */
	private TopNKeeper<AssociationRule> ruleKeeper = null;

	private FPAggregatingReduceResult result = new FPAggregatingReduceResult();
	private FPRecordHelper rh = null;

	/**
	 * Position in the current pattern's item set for the grouped iterator; reset to 0 whenever a
	 * new pattern is fetched.
	 */
	private int index = 0;

	private Map<Integer, FPTree> conditionTrees;
	
	Map<Integer, FieldType> typeMap = null;
	/**
	 * Each array is indexed by item code and flags one exclusion group; a pattern containing two
	 * flagged items of the same array is dropped.
	 */
	List<boolean[]> excludePairs = null;
	
	public FPAggregatingMapper(VarList varList, AssociationAlgorithmSettings settings,
			DataModel dataModel) {
		// Only the data model is kept; settings are parsed later in initMapper, not taken from
		// this argument.
		this.dataModel = dataModel;
	}


	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		fpSharedData = new FPShareData();
		try {
			// A read failure is rethrown as an ACException carrying the serialization error
			// message.
			fpSharedData.readObject(sharedData);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

		totalTransactions = fpSharedData.getTransactions();

		ParametersParser paramParser = new ParametersParser();
		// Settings are parsed against the var list carried in the shared data rather than the
		// varList argument.
		settings = (FPGrowthSettings) paramParser.parse(parameters, fpSharedData.getVarList());
		excludePairs = fpSharedData.getExcludePairs();

		rh = new FPRecordHelper(fpSharedData.getVarList(), settings, null, fpSharedData.getEncodeMap());

		 frequencyTable = fpSharedData.getFList();
		totalTransactions = fpSharedData.getTransactions();

		conditionTrees = fpSharedData.getConditionTrees();

		Comparator<AssociationRule> comp = RuleComparators.generateCompareForRule(settings.getRuleCriterion());
		ruleKeeper = new TopNKeeper<AssociationRule>(settings.getMaxNRules(), comp);
		List<Integer> inputFields= settings.getMetadataSettings().getInputFields();
		List<Integer> outputFields = settings.getMetadataSettings().getOutputFields();
		// The field type map is built only when input or output fields are configured; otherwise
		// it stays null and is passed as null to rule generation.
		if (inputFields != null && !inputFields.isEmpty() ||
				outputFields != null && !outputFields.isEmpty()	)
		{
			 this.typeMap = RuleGenerator.generateFieldTypeMap(settings, rh);
		}
	}

	public void processRecords(RecordIterator recordIterator) {
		this.recordIterator = recordIterator;
		int treeCount = 0;
		
		while(recordIterator.hasNext()) {
			// Each record decodes to one FP tree; the list generateRule returns is ignored here
			// because ruleKeeper, which it passes to rule generation, is what gets read
			// afterwards.
			FPTree fpTree = Utils.createResultObject(FPTree.class, recordIterator);
			generateRule(fpTree, fpSharedData.getConditionTrees());
			treeCount++;
		}

		// The keeper is read only after every tree is mined, so the result holds the best rules
		// overall rather than per tree.
		List<AssociationRule> rules = ruleKeeper.getAll();
		result.setRules(rules);

		if (log.isInfoEnabled())
		{
			log.info("Total Sets: " + totalSets);
			log.info("Total Trees: " + treeCount);
		}
	}

	public Map<String, ACSerializable> getMapperResults() {
		TreeMap<String, ACSerializable> results = new TreeMap<String, ACSerializable>();
		// The single result always goes under key "0", however many trees were processed.
		results.put("0", result);
		return results;
	}

	public RecordChannel getRecordChannel(int channelIndex) {
		if (log.isInfoEnabled())
			log.info("[star FPAggregatingMapper] getRecordChannel");
		// The channel's iterator pulls from the recordIterator field that processRecords stores,
		// decoding its records as frequent patterns.
		return new CustomRecordChannel() {

			public DataModel getDataModel() {
				return dataModel;
			}

			public String getName() {
				return "mapResultsChannel";
			}

			public RecordIterator getRecordIterator() {
				return createNoGroupRecordIterator();
			}

		};

	}

	public RecordIterator createNoGroupRecordIterator() {
		// Ungrouped iterator: hasNext decodes the next pattern into the pattern field, and next
		// wraps that pattern in a one-field record with an empty key. Progress is always reported
		// as 0.
		return new KeyedRecordIterator() {

			public boolean hasNext() {
				return recordHasNext();
			}

			public float getProgress() {
				return 0.0f;
			}

			public KeyedRecord next() {
				String id = new String("");
				return new KeyedRecord(id, new Record() {
					// The value is built when this record object is created, inside next, so it
					// captures the pattern current at that call.
					OpaqueVal v = Utils.buildValue(pattern);

					public DataVal getField(int pos) {
						return this.v;
					}

					public int getNumFields() {
						return 1;
					}

				});
			}

		};
	}

	private boolean recordHasNext() {
		if (recordIterator.hasNext()) {
			pattern = Utils.createResultObject(FrequentPattern.class, recordIterator);
			return true;
		} else
			return false;
	}

	/**
	 * Wraps the freshly decoded pattern as a grouped pattern and points index at its first item,
	 * which becomes the group id.
	 */
	private boolean groupRecordHasNext() {
		boolean result = recordHasNext();
		if (result) {
			GroupedFrequentPattern grouped = new GroupedFrequentPattern(pattern);
			index = 0;
			grouped.setId(pattern.getItemSet()[index]);
			pattern = grouped;
		}
		return result;
	}

	public KeyedRecordIterator createGroupedRecordIterator() {
		return new KeyedRecordIterator() {

			public boolean hasNext() {
				// Walks a pattern item by item before fetching the next one. For items {3,7}, the
				// first call fetches the pattern with id 3, the second moves index to 1 with id 7,
				// and the third finds index 2 past the end, clears the pattern and fetches a new
				// one.
				if (pattern == null)
					return groupRecordHasNext();
				else {
					index++;
					if (pattern.getItemSet().length > index) {
						// they belong to same group
						((GroupedFrequentPattern) pattern).setId(pattern.getItemSet()[index]);
						return true;
					} else
						pattern = null;
					return groupRecordHasNext();
				}

			}

			public float getProgress() {
				return 0.0f;
			}

			public KeyedRecord next() {
				// The key is the current item's code as text, so records sharing an item share a
				// key.
				String id = Integer.toString(pattern.getItemSet()[index]);
				return new KeyedRecord(new String(id), new Record() {

					OpaqueVal v = Utils.buildValue(pattern);

					public DataVal getField(int pos) {
						return this.v;
					}

					public int getNumFields() {
						return 1;
					}

				});
			}

		};
	}

	private List<AssociationRule> generateRule(FPTree fpTree, Map<Integer, FPTree> conditionTrees) {
        
		// getMaxItemSets + 1 is passed to the miner as its size argument.
		int size = settings.getMaxItemSets();

		// For example, a support of 0.05 with 2000 transactions gives a minimum count of 100.
		double minCount = settings.getMinRuleSupport() * totalTransactions;

		long t1 = System.currentTimeMillis();
		List<FrequentPattern> patterns = fpTree.generateFrequentItemSets(size + 1, fpTree.getId(), minCount);

		if (log.isTraceEnabled())
		{
			log.trace("[star FPAggregatingMapper] patterns.size(): " + patterns.size());
			for (FrequentPattern p : patterns){
				log.trace(p);
			}
		}
		
		// The frequency tree is filled from all mined patterns, including those removed below for
		// exclusion, and is handed to rule generation.
		FrequencyTree fTree = new FrequencyTree();

		for (FrequentPattern p : patterns) {
			fTree.addItem(p.getItemSet(), p.getFrequency());
		}

		List<FrequentPattern> excludedPatterns = new ArrayList<FrequentPattern>();
		// handle exclude pairs if needed
		if (excludePairs != null && !excludePairs.isEmpty())
		{
			
			// Example: with one pair array flagging items 2 and 5, pattern {1,2,5} reaches find ==
			// 2 at item 5 and is dropped, while {1,2} stays.
			for (FrequentPattern p : patterns)
			{
				int[] itemSet = p.getItemSet();
				boolean bad = false;
				for (boolean[] pair : excludePairs)
				{
					int find = 0;
					for (int item : itemSet)
					{
						if (pair[item])
						{
							find += 1;
						}

						if (find == 2) // found a bad exclusion pair
						{
							excludedPatterns.add(p);
							bad = true;
							break;
						}
					}

					if (bad)
					{
						break;
					}
				}
			}
		}

		// Removal happens after the scan so that the patterns list is not modified while it is
		// being iterated.
		for (FrequentPattern p: excludedPatterns)
		{
			patterns.remove(p);
		}
		
		
		long t2 = System.currentTimeMillis();
		if (patterns != null)
		{
			totalSets += patterns.size();
		}
		// Rule generation receives the keeper, the shared condition trees and the possibly null
		// type map; rules are ranked with getMaxNRules as the limit.
		List<AssociationRule> rules = RuleGenerator.getRules(settings.getMaxNRules(), -1, 
				settings, totalTransactions, patterns, frequencyTable,rh, fTree, this.conditionTrees, this.typeMap, ruleKeeper);
		
		long t3 = System.currentTimeMillis();
		
		return rules;
	}

}
