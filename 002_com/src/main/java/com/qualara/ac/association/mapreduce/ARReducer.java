/*
 * Combines serialized mapper results for one Apriori level in three steps. initReducer loads the
 * shared reducer state and settings. mergeMapperResults folds each mapper record's item-set counts
 * and transaction tallies into either a set dictionary or a flat map. getReduceResults turns the
 * totals into a minimum count, the frequent sets and, when a dictionary exists, association rules.
 * The calls must run in that order, because the minimum count depends on the transaction total
 * gathered while merging. Which path is taken is fixed at init by whether the shared state carried
 * a dictionary.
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

import org.apache.log4j.Logger;

public class ARReducer implements Reducer {
	private static final Logger log = Logger.getLogger(ARReducer.class);

	/**
	 * Set once in initReducer. When true, dict is used and allSets stays null; otherwise allSets
	 * is used and dict is null.
	 */
	private boolean hasDictionary = false;
	private HashMap<ItemSet,Integer> allSets = null;
	private SetDictionary dict = null;
	private int minCount = 0;
	private int nTransactions = 0;
	private int nExcluded = 0;
	private int nWExcluded = 0;
	private int nValid = 0;
	private double minSupport = 0.8; //by default
	private int level = 0;
	private AprioriSettings settings = null;
	private ItemSet antSuper = null;
	private ItemSet conSuper = null;

	@Override
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		//read shared data into the ARReducerState object
		ARReducerState state = new ARReducerState();
		try {
			state.readObject(sharedData);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		this.dict = state.getDictionary();
		this.level = state.getLevel();
		this.antSuper = state.getAntSuperset();
		this.conSuper = state.getConSuperset();
		this.settings = new AprioriSettings();
		ParametersParser paramParser = new ParametersParser();
		paramParser.parse(parameters, settings);
		this.minSupport = settings.getMinRuleSupport();
		// Values above 1 and up to 100 are read as percentages, so 80 becomes 0.8, while 0.8 or
		// exactly 1.0 stays as given.
		if ( this.minSupport > 1.0 && this.minSupport <= 100.0 ) {
			this.minSupport *= 0.01; 
		}
		if ( this.dict != null ) {
			this.hasDictionary = true;
		}
		else {
			this.allSets = new HashMap<ItemSet,Integer>();
		}
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		ARMapperResult mapRes = null;
		boolean isFirst = true;
		boolean isFirstKey = true;
		int key = 0;
		while ( iterator.hasNext() ) {
			Record record = (Record)iterator.next();
			DataVal dataVal = record.getField(0);
			// Only records whose first field is opaque bytes are decoded; any other record is
			// skipped without touching the totals.
			if ( dataVal.getDataType() == DataVal.DataType.OPAQUE ) {
				ByteBuffer byteBuff = ((OpaqueVal)dataVal).getVal();
				DataInput dataInput = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
				mapRes = new ARMapperResult();
				try {
					mapRes.readObject(dataInput);
				} catch (IOException e) {
					throw new ACException(e,ACMessages.SERIALIZATION_ERROR);
				}
				// The key of the first decoded result is remembered, and once any later result
				// carries a different key, isFirstKey turns false for good. With keys 3, 3, 5, 3
				// the tallies below are summed from the first two results only, while set counts
				// are merged from all four.
				if (isFirst) {
					key = mapRes.getKey();
					isFirst = false;
				}
				else if ( isFirstKey ) {
					if ( mapRes.getKey() != key)
						isFirstKey = false;
				}
				//update the dict
				if ( this.hasDictionary ) {
					List<Tuple2<ItemSet,Integer>> list = mapRes.getSetList();
					if ( list != null ) {
						for ( Tuple2<ItemSet,Integer> pair : list ) {
							ItemSet set = pair.first;
							int count = pair.second.intValue();
							// incrementCount returns null when the set is absent, and the set is
							// then added with this count as its starting value. A
							// DictionaryFailure is only printed, so that set's count is lost and
							// merging continues.
							SetCounter counter = this.dict.incrementCount(set, count);
							if ( counter == null ) {
								//the set is not in the dictionary
								SetDescriptor desc = new SetDescriptor();
								desc.setCount(count);
								try {
									this.dict.addSet(set,desc);
								} catch (DictionaryFailure e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
				else {
					//merge into the flat allSets
					List<Tuple2<ItemSet,Integer>> list = mapRes.getSetList();
					if ( list != null ) {
						for ( Tuple2<ItemSet,Integer> pair : list ) {
							ItemSet set = pair.first;
							// Counts for equal sets from different mappers are summed; for
							// example, 4 and 6 give 10.
							Integer oldCount = this.allSets.get(set);
							if (oldCount == null)
								this.allSets.put(set, pair.second);
							else
								this.allSets.put(set, new Integer(oldCount.intValue() + pair.second.intValue()));
						}
					}
				}
				//update number of valid transactions, excluded, etc. only while all results share the first key
				if ( isFirstKey ) {
					this.nTransactions += mapRes.getTransCount();
					this.nValid += mapRes.getValidCases();
					this.nExcluded += mapRes.getExcludedUW();
					this.nWExcluded += mapRes.getExcludedW();
				}

			}
		}
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		log.debug("[star arreducer] getReduceResults() Enter");
		// The cast truncates toward zero, so 999 transactions at 0.8 give 799.2 and a set needs
		// 799 occurrences.
		this.minCount = (int)(this.nTransactions * minSupport);
		List<Tuple2<ItemSet,Integer>> resList = new ArrayList<Tuple2<ItemSet,Integer>>();
		List<AssociationRule> rules = null;
		if ( this.hasDictionary ) {
			//prune the lattice, find rules
			try {
				// Prunes the dictionary at this level using the minimum count; a failure here
				// throws and ends the reduce.
				this.dict.reduceDictionary(level,this.minCount);
			} catch (DictionaryFailure e) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			} 
			// An antecedent may be empty only when the settings flag allows it, which lowers the
			// minimum antecedent length to 0.
			int antMinLen = settings.getFlagOfEmptyAntecedentRule() ? 0 : 1;
			if ( this.dict.countSetsOfSize(level) > 0  || (level==2 && antMinLen==0) ) {
				//we should have at least one rule at this level
				//if level = 2, we might have only empty rules like {} -> {1 2 3 4}
				double minConf = settings.getMinConfidence();
				// This local holds the field's value, with the percent scaling already applied.
				double minSupport = this.minSupport;
				double minLift = settings.getMinLift();
				int antMaxLen = settings.getMaxAntItemNum();
				int conMaxLen = settings.getMaxConsItemNum();
				double minAntSupport = settings.getMinAntSupport();
				int maxNRules = settings.getMaxNRules();
				this.dict.buildLattice();
				// At level 2 with empty antecedents allowed, the special rule search is used with
				// the fixed bounds shown and maxNRules. Every other case uses getRulesAtLevel.
				if ( level==2 && antMinLen==0 ) {
					rules = this.dict.getRulesSpecial(minConf, 1.0, minSupport, 1.0, minLift, "C", null, this.antSuper, antMinLen, 
							antMaxLen, minAntSupport, null, this.conSuper, 1, conMaxLen,maxNRules,false,settings.getRuleCriterion());					
				}
				else
					rules = this.dict.getRulesAtLevel(level, minConf, minSupport, minLift, null, this.antSuper,antMinLen, 
							antMaxLen, minAntSupport, null, this.conSuper, 1, conMaxLen, settings.getRuleCriterion());
			}
			// These sets are listed after pruning, so they are the sets of the current size that
			// remain, each with its merged count.
			Set<ItemSet> sets = this.dict.listSetsOfSize(level);
			for ( ItemSet set : sets ) {
				int count = this.dict.getCount(set);
				Integer iCount = new Integer(count);
				resList.add(new Tuple2<ItemSet,Integer>(set,iCount));
			}
		}
		else {
			//we still have a flat dictionary of all item sets
			Set<Map.Entry<ItemSet, Integer>> setOfAll = this.allSets.entrySet();
			for ( Map.Entry<ItemSet, Integer> pair : setOfAll ) {
				// In the flat path the cut-off is applied here, keeping sets whose total reaches
				// minCount. With minCount 799, a count of 799 is kept and 798 is dropped.
				if ( pair.getValue().intValue() >= this.minCount ) {
					resList.add(new Tuple2<ItemSet, Integer>(pair.getKey(),pair.getValue()));
				}
			}
		}
		ARReducerResult res = new ARReducerResult();
		res.setSetList(resList);
		res.setTransCount(nTransactions);
		res.setExcludedUW(nExcluded);
		res.setExcludedW(nWExcluded);
		res.setValidCases(nValid);
		// Rules are attached only when some were found, and are cut to maxNRules through
		// sortAndFilterRules when there are more than that.
		if ( rules != null && ! rules.isEmpty() ) {
			if ( rules.size() > settings.getMaxNRules() ) {
				rules = SetDictionary.sortAndFilterRules(rules, settings.getRuleCriterion(), settings.getMaxNRules());
			}
			res.setRuleList(rules);
		}
		// The map carries a single result entry.
		Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
		resMap.put("", res);
		if(log.isDebugEnabled()) {
			log.debug("[star arreducer] " + "key: ");
			log.debug("[star arreducer] " + "value: ");
			log.debug("[star arreducer] " + "number of frequent itemsets:" + res.getSetList().size());
			if(res.getRuleList()!=null) {
				log.debug("[star arreducer] " + "number of rules:" + res.getRuleList().size());
			}
		}
		log.debug("[star arreducer] getReduceResults() Exit");
		return resMap;
	}
}
