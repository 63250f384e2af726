package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.fpgrowth.FrequentPattern;
import com.qualara.ac.association.rule.RuleGenerator;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Model for the FP-growth algorithm.
 */



public class FPGrowthModel extends BaseModel{
	/**
	 * Used with frequencyTable by getItemSetCount; both must be set before counts are asked for.
	 */
	private Map<Integer, FPTree> conditionTrees = null;
	private Map<ItemSet, Integer> itemSet2Count = new HashMap<ItemSet, Integer>();

	private boolean finished = false;

	private FrequencyTable frequencyTable = null ;
	/*
	 * Flag for reaching the maximum number of item sets.
	 * If true the related warning message is added to the warningMessages list.
	 */
	private boolean reachMaxItemSets = false;


	/*
	 * Constructor
	 */	
	public FPGrowthModel(FPGrowthSettings settings, VarList varList, DirectorContext context, HashSet<LocMsgId> warningMessages) {
		super(settings,varList,context,warningMessages);
		// Built without an encode map; setEncodeMap replaces it once a map is known.
		rh = new FPRecordHelper(varList, settings, warningMessages,null);
		rules = new ArrayList<AssociationRule>();
	}
	
	public List<AssociationRule> getRules() {
		return rules;
	}
	
	/**
	 * Besides storing the rules, recomputes rule and item statistics, so frequencyTable and
	 * nTransactions must already be set.
	 */
	public void setRules(List<AssociationRule> rules){
		this.rules = rules;
		computeRuleStats(rh);
		computeItemSupport(frequencyTable);
	}
	
	private void computeItemSupport(FrequencyTable frequencyTable) {
		HashMap<Integer, Double> itemSupp = new HashMap<Integer, Double>();
		
		for (Map.Entry<Integer, Long> e : frequencyTable.getFrequencyMap().entrySet()) {
			double count = e.getValue();
			// Support is the item's count divided by the transactions, e.g. 30 of 120 gives 0.25;
			// with no transactions the result is infinite or NaN.
			itemSupp.put(e.getKey(), new Double(count / nTransactions));
		}
		
		outputStats.setItemSupport(itemSupp);
	}
	
	@Override
	public int getIteration() {
		return 0;
	}

	
	public void setNTransactions(int nTrans) {
		
		/* For FP or frequency table itemsets, the empty itemset is known to have all transactions. */ 
		ItemSet empty = new ItemSet();
		// Storing the empty item set with all transactions lets it act like any other counted set,
		// and it adds one entry to itemSet2Count.
		itemSet2Count.put(empty, nTrans);
		
		nTransactions = nTrans;
		outputStats.setTotalFreqWeight( nTrans );
	}	
	
	/**
	 * Set whether the FP-growth algorithm is done.
	 * @param value
	 */
	public void setFinished(boolean value){
		finished = value;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * @throws ACException when no frequent items, no frequent item sets or no rules are found
	 */
	
	public void checkErrorWarningMessage() {
		// Rules are still stored and their statistics computed before the error is thrown, so
		// output holds partial results.
		if(frequencyTable.size() == 0){
			setRules( rules );
			log.error("No rules with the specified minimum Support have been found.: ");
			throw new ACException(Messages.NO_FREQ_ITEMS);
		}
		/*
		 * There are frequent item sets beyond the single items: check the rules
		 * and send the warnings.
		 */
		if( freqItems != null &&  itemSet2Count.size() != freqItems.size()){
			if(reachMaxItemSets){
				warningMessages.add( Messages.MINING_REACH_MAX_ITEMSETS );
			}
			if(rules.size() == 0){
				log.error("No rules met the minimums for Confidence, Lift, or Condition Support.: ");
				throw new ACException(Messages.NO_RULES_FOR_CONFIDENCE);
			}
			// Warnings are sent only when rules exist; every earlier branch throws instead.
			for (LocMsgId message : warningMessages)
				messageService.sendWarningMessage(message);
		}else{
			setRules( rules );
			log.error("No rules with the specified minimum Support have been found.: ");
			throw new ACException(Messages.NO_FREQ_ITEMSETS);
		}
	}



	public int getItemSetCount(ItemSet itemSet)
	{
		// The count comes from the condition trees and frequency table, not from itemSet2Count.
		Long count = RuleGenerator.getCount(itemSet.getTheArray(), conditionTrees, frequencyTable);
		return count.intValue();
	}
	
	/**
	 * Later entries overwrite earlier counts for equal item sets; always returns 0.
	 */
	public int addItemSetsCount(List<Tuple2<ItemSet, Integer>> sets) {
		for(Tuple2<ItemSet, Integer> t : sets)
		   itemSet2Count.put(t.first, t.second);
		return 0;
	}

	
	/*
	 * Add the list of frequent itemsets into the model.
	 */
	public int addItemSets(List<FrequentPattern> Patterns)
	{
		for (FrequentPattern p : Patterns)
		{
			Long count = p.getFrequency();
			itemSet2Count.put(p.getItemSetObject(), count.intValue());
		}
		return 0;
	}
	
	public void setFList(FrequencyTable frequencyTable){
		this.frequencyTable = frequencyTable;
	}

	public void setReachMaxItemSets(boolean reachMaxItemSets){
		this.reachMaxItemSets = reachMaxItemSets;
	}
	
	/**
	 * Set the condition trees used for counting item sets.
	 * @param condictionTrees
	 */
	public void setConditionTrees(Map<Integer, FPTree> condictionTrees){
		this.conditionTrees = condictionTrees;
	}

	/**
	 * pass Map<new Id, original Id> to Model
	 */
	@Override
	public void setEncodeMap(Map<Integer, Integer> encodeMap) {
		// A null map keeps the current record helper.
		this.encodeMap = encodeMap;
		if( encodeMap != null)
			rh = new FPRecordHelper(varList, settings, warningMessages, encodeMap );
	}

	


}
