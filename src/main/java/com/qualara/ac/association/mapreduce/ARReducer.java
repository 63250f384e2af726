/*
 * Combines mapper outputs for one mining level. initReducer reads the shared ARReducerState
 * (dictionary, level, antecedent and consequent supersets) and parses the settings.
 * mergeMapperResults then sums the item-set counts from every mapper record, into the dictionary
 * when one was shared and otherwise into a plain map. getReduceResults applies the minimum count,
 * builds rules from the dictionary when possible, and returns one ARReducerResult. The three calls
 * must run in that order, since each uses the state the previous one set.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.DictionaryFailure;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.RuleFilter;
import com.qualara.ac.association.dictionary.SetCounter;
import com.qualara.ac.association.dictionary.SetDescriptor;
import com.qualara.ac.association.dictionary.SetDictionary;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Reducer class.
 * 
 * "mergeMapperResults()" and "getReduceResults()" are called by the Reducer
 * node.
 * 
 * 
 */
public class ARReducer implements Reducer {
	private static final Logger log = LogManager.getLogger(ARReducer.class);

	private boolean hasDictionary = false;
	/**
	 * Used only when no dictionary was shared; it maps each item set to its summed count.
	 */
	private HashMap<ItemSet, Integer> allSets = null;
	private SetDictionary dict = null;
	private int minCount = 0;
	private int nTransactions = 0;
	private int nExcluded = 0;
	private int nWExcluded = 0;
	private int nValid = 0;
	/**
	 * Replaced in initReducer by the parsed minimum rule support.
	 */
	private double minSupport = 0.8;
	private int level = 0;
	private AprioriSettings settings = null;
	private ItemSet antSuper = null;
	private ItemSet conSuper = null;

	public void initReducer(final Parameters parameters, VarList varList, final DataInput sharedData) {
		ARReducerState state = new ARReducerState();
		try {
			state.readObject(sharedData);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		dict = state.getDictionary();
		level = state.getLevel();
		this.antSuper = state.getAntSuperset();
		this.conSuper = state.getConSuperset();

		ParametersParser paramParser = new ParametersParser();
		settings = (AprioriSettings) paramParser.parse(parameters);
		this.minSupport = settings.getMinRuleSupport();
		// A support given as a percentage is turned into a fraction.
		if (this.minSupport > 1 && this.minSupport <= 100) {
			this.minSupport *= 0.01;
		}

		// The choice made here decides which of the two counting paths the merge and reduce steps
		// take.
		if (dict != null) {
			hasDictionary = true;
		} else {
			allSets = new HashMap<ItemSet, Integer>();
		}
	}

	/**
	 * @param iterator
	 *            the record iterator.
	 */
	@SuppressWarnings("unchecked")
	public void mergeMapperResults(final RecordIterator iterator) {
		// Together with isFirstKey, this limits the transaction statistics to the leading records
		// that share the first record's key. For keys 3, 3, 4, 3, the counts of the first two
		// records are summed, and from the third record on nothing more is added.
		boolean isFirst = true;
		boolean isFirstKey = true;
		int key = 0;
		// record getNext()
		while (iterator.hasNext()) {

			// input record
			Record record = iterator.next();
			DataVal dataVal = record.getField(0);
			// Records whose first field is not opaque are skipped.
			if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {

				ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
				DataInput dataInput = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));

				ARMapperResult mapRes = new ARMapperResult();
				try {
					mapRes.readObject(dataInput);
				} catch (IOException e) {
					throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
				}

				if (isFirst) {
					key = mapRes.getKey();
					isFirst = false;
				} else if (isFirstKey && mapRes.getKey() != key)
					isFirstKey = false;

				if (hasDictionary) {
					List<Tuple2<ItemSet, Integer>> list = mapRes.getSetList();
					if (list != null) {
						for (Tuple2<ItemSet, Integer> pair : list) {
							ItemSet set = pair.first;
							int count = pair.second.intValue();
							// A null counter means the set is not yet in the dictionary, so it is
							// added with this count as its starting value.
							SetCounter counter = dict.incrementCount(set, count);
							if (counter == null) {
								SetDescriptor desc = new SetDescriptor();
								desc.setCount(count);
								try {
									dict.addSet(set, desc);
								} catch (DictionaryFailure e) {
									e.printStackTrace();
								}
							}
						}
					}
				} else {
					List<Tuple2<ItemSet, Integer>> list = mapRes.getSetList();
					if (list != null) {
						for (Tuple2<ItemSet, Integer> pair : list) {
							ItemSet set = pair.first;
							// Counts for equal item sets from different mappers are summed, which
							// relies on ItemSet equality and hashing.
							Integer oldCount = allSets.get(set);
							if (oldCount == null)
								allSets.put(set, pair.second);
							else
								allSets.put(set, new Integer(oldCount + pair.second));
						}
					}
				}

				if (isFirstKey) {
					nTransactions += mapRes.getTransCount();
					nValid += mapRes.getValidCases();
					nExcluded += mapRes.getExcludedUW();
					nWExcluded += mapRes.getExcludedW();
				}
			}
		}
	}

	public Map<String, ACSerializable> getReduceResults() {
		log.debug("[star arreducer] getReduceResults() Enter");

		// The cast truncates: 1000 transactions at a support of 0.05 give a minimum count of 50.
		minCount = (int) (nTransactions * minSupport);

		List<Tuple2<ItemSet, Integer>> resList = new ArrayList<Tuple2<ItemSet, Integer>>();
		List<AssociationRule> rules = null;
		if (hasDictionary) {
			try {
				dict.reduceDictionary(level, minCount);
			} catch (DictionaryFailure e) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}

			// An antecedent may be empty only when the empty-antecedent flag is set.
			int antMinLen = (settings.getFlagOfEmptyAntecedentRule()) ? 0 : 1;
			// Rules are searched for when sets of the current level survived, or at level 2 when
			// empty antecedents are allowed, since those rules come from single-item sets.
			if (dict.countSetsOfSize(level) > 0 || (level == 2 && antMinLen == 0)) {
				// rules can be built
				double minConf = settings.getMinConfidence();
				double minSupport = this.minSupport;
				double minLift = settings.getMinLift();
				int antMaxLen = settings.getMaxAntItemNum();
				int conMaxLen = settings.getMaxConsItemNum();
				double minAntSupport = settings.getMinAntSupport();
				int maxNRules = settings.getMaxNRules();

				// The lattice is built before either rule search, which reads from it.
				dict.buildLattice();

				// At level 2 with empty antecedents allowed, use the special rule search.
				if (level == 2 && antMinLen == 0)
					rules = dict.getRulesSpecial(minConf, 1.0, minSupport, 1.0, minLift, "C", null, antSuper, antMinLen,
							antMaxLen, minAntSupport, null, conSuper, 1, conMaxLen, maxNRules, false,
							settings.getRuleCriterion());
				else
					rules = dict.getRulesAtLevel(level, minConf, minSupport, minLift, null, antSuper, antMinLen,
							antMaxLen, minAntSupport, null, conSuper, 1, conMaxLen, settings.getRuleCriterion());
			}

			// Uses the sets of the current level left after reduceDictionary, so no further count
			// check is done on this path.
			Set<ItemSet> sets = dict.listSetsOfSize(level);

			for (ItemSet set : sets) {
				int count = dict.getCount(set);
				Integer iCount = new Integer(count);
				resList.add(new Tuple2<ItemSet, Integer>(set, iCount));
			}
		} else {
			// keep the item sets that reach the minimum count
			Set<Map.Entry<ItemSet, Integer>> setOfAll = allSets.entrySet();
			// Without a dictionary, only the sets whose summed count reaches minCount are kept.
			for (Map.Entry<ItemSet, Integer> pair : setOfAll) {
				if (pair.getValue().intValue() >= minCount)
					resList.add(new Tuple2<ItemSet, Integer>(pair.getKey(), pair.getValue()));
			}

		}

		ARReducerResult res = new ARReducerResult();
		res.setSetList(resList);
		res.setTransCount(nTransactions);
		res.setExcludedUW(nExcluded);
		res.setExcludedW(nWExcluded);
		res.setValidCases(nValid);

		if (rules != null && !rules.isEmpty()) {

			// Rules are trimmed to the maximum count only when there are more of them, sorting by
			// the chosen criterion.
			if (rules.size() > settings.getMaxNRules())
				rules = RuleFilter.sortAndFilterRules(rules, settings.getRuleCriterion(), settings.getMaxNRules());

			res.setRuleList(rules);
		}
		Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
		// The single result is stored under the empty key; ARFinalizer reads these records back as
		// ARReducerResult objects.
		resMap.put("", res);

		if (log.isDebugEnabled()) {
			log.debug("[star arreducer] key: ");
			log.debug("[star arreducer] value: ");
			log.debug("[star arreducer] number of frequent itemsets:" + res.getSetList().size());

			if (res.getRuleList() != null)
				log.debug("[star arreducer] number of rules:" + res.getRuleList().size());
		}

		log.debug("[star arreducer] getReduceResults() Exit");

		return resMap;
	}

}
