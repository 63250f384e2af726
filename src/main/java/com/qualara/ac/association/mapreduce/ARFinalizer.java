/*
 * Merges the reducer results of one mining level into the shared StarModel. Each reducer record is
 * read as an ARReducerResult, and its frequent item sets and rules are added to the model. At the
 * first iteration it also copies the transaction and case counts into the model. It then removes
 * the items whose count reaches the highest-support threshold, and when empty-antecedent rules are
 * enabled it turns eligible ones into one-item rules with a warning. model.startNextLevel runs
 * before any record is read, and SelectTopRules runs once after all of them.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.util.Utils;
import com.qualara.ac.association.wrapper.BaseModel;
import com.qualara.ac.association.wrapper.StarModel;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps state between calls: oneItemRules is rebuilt at the first iteration, and warningMessages
 * is the set the caller passed in, so warnings added here are visible to that caller.
 */
public class ARFinalizer implements Finalizer {
	private static final Logger log = LogManager.getLogger(ARFinalizer.class);

	protected AprioriSettings settings = null;
	protected VarList varList = null;
	// Rules with an empty antecedent and a single, highly frequent item as
	// consequent, built at the first level.
	Vector<AssociationRule> oneItemRules = null;
	/**
	 * Held as a StarModel because the merge needs its level, itemset and rule methods; the
	 * constructor casts the given BaseModel to it.
	 */
	private StarModel model = null;
	// The warnings collected while finalizing.
	HashSet<LocMsgId> warningMessages = null;

	/**
	 * 
	 * @param model
	 *            StarModel
	 * @param varList
	 *            the variable list
	 * @param settings
	 *            the settings
	 * @param warningMessages
	 *            the warning set
	 */
	public ARFinalizer(BaseModel model, VarList varList, AssociationAlgorithmSettings settings,
			HashSet<LocMsgId> warningMessages) {
		// A model that is not a StarModel, or settings that are not AprioriSettings, fail here
		// with a ClassCastException.
		this.model = (StarModel) model;
		this.settings = (AprioriSettings) settings;
		this.varList = varList;
		this.warningMessages = warningMessages;
	}

	/**
	 * Only the variable list is replaced; the parameters and shared data are not used.
	 */
	public void initFinalizer(final Parameters parameters, VarList varList, final DataInput sharedData) {
		this.varList = varList;
	}

	public void mergeReducerResults(RecordIterator reducerResults) {
		log.debug("[star director] digestResults() Enter");

		// Running total of the item sets kept across all reducer records of this call; it is used
		// only for the debug log at the end.
		int fisetNum = 0;
		// Created once per call, so it gathers the items made into one-item rules from every
		// reducer record, mapped to their counts, and is handed to the model after each record.
		HashMap<Integer, Integer> freqItems = new HashMap<Integer, Integer>();

		model.startNextLevel();

		while (reducerResults.hasNext()) {
			DataInput dataInput = Utils.createDataInput(reducerResults.next());
			ARReducerResult reduceResult = new ARReducerResult();

			try {
				reduceResult.readObject(dataInput);
			} catch (IOException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			}

			// Transaction and case statistics are copied only at the first iteration. The total
			// cases are the weighted excluded cases plus the valid cases.
			if (model.getIteration() == 1) {
				model.setNTransactions(reduceResult.getTransCount());
				model.setExcludedCasesCount2OutputStat(reduceResult.getExcludedUW());
				model.setExcludedWCases2OutputStat(reduceResult.getExcludedW());
				model.setNValidCases2OutputStat(reduceResult.getValidCases());
				model.setTotalCases2OutputStat(reduceResult.getExcludedW() + reduceResult.getValidCases());
			}
			List<Tuple2<ItemSet, Integer>> frqItemSets = reduceResult.getSetList();
			Vector<AssociationRule> resultOneItemRules = null;
			if (frqItemSets != null && !frqItemSets.isEmpty()) {
				if (model.getIteration() == 1) {
					// Extract the single item rules if we are working on the first
					// itemset mining level and its parameter is specified
					// accordingly.
					ARTransactionHelper th = new ARTransactionHelper(varList, settings);
					ArrayList<Integer> bothFields = settings.getMetadataSettings().getBothFields();
					ArrayList<Integer> outputFields = settings.getMetadataSettings().getOutputFields();

					int nTrans = reduceResult.getTransCount();
					// The cast truncates: with 1000 transactions and a highest support of 0.95 the
					// threshold is 950, so an item counted 950 or more times is separated out.
					int highestItemCount = (int) (nTrans * settings.getHighestSupport4Item());

					oneItemRules = new Vector<AssociationRule>();
					// The highly frequent items are passed on to the model.

					model.setFreqItems(null);

					List<Tuple2<ItemSet, Integer>> skippedItems = new ArrayList<Tuple2<ItemSet, Integer>>();
					for (int i = 0; i < frqItemSets.size(); i++) {
						Tuple2<ItemSet, Integer> tuple = frqItemSets.get(i);
						int count = tuple.second.intValue();
						if (count >= highestItemCount) {
							// Uses the first item of the set to find which variable it belongs to,
							// so that the field lists can be checked.
							int ind = th.findVarIndex(tuple.first.getItemAt(0));
							// A rule is made only when empty-antecedent rules are enabled and the
							// variable is a both or an output field.
							if (settings.getFlagOfEmptyAntecedentRule()
									&& (bothFields.contains(ind) || outputFields.contains(ind))) {
								AssociationRule rule = createSimpleRule(tuple, nTrans);
								oneItemRules.add(rule);
								freqItems.put(tuple.first.getItemAt(0), tuple.second);
							}
							// Added whether or not a rule was made, so a highly frequent item is
							// dropped from the item sets even when the flag is off.
							skippedItems.add(tuple);
						}
					}
					model.setFreqItems(freqItems);
					// Removes the separated items from the reducer's own list. The count in
					// fisetNum, the model's itemset count and the debug log therefore see only the
					// remaining sets.
					frqItemSets.removeAll(skippedItems);
					resultOneItemRules = oneItemRules;

					// Add the appropriate warning to indicate that certain
					// items have been excluded from the rule set.
					if (oneItemRules != null && oneItemRules.size() > 0) {
						// The warning is added only when at least one one-item rule was built;
						// excluded items without rules raise no warning.
						warningMessages.add(Messages.EXCLUDE_HIGHSUPPORT_ITEMS);
					}
				}
				fisetNum += frqItemSets.size();
				model.addItemSetsCount(frqItemSets);
			}

			// Rules from the reducer are added on every level, independent of whether any item
			// sets remained.
			List<AssociationRule> rules = reduceResult.getRuleList();
			if (rules != null && !rules.isEmpty()) {
				model.addRules(rules);
			}
			// At the first level, add the rules for one item sets to the
			// output model.
			if (model.getIteration() == 1 && resultOneItemRules != null && resultOneItemRules.size() > 0)
				model.addSimpleRules(resultOneItemRules);

			if (log.isDebugEnabled()) {
				log.debug("[star director] digestResults() --- get frequent itemsets at level "
						+ Integer.toString(model.getIteration()) + " : ");

				if (frqItemSets != null && !frqItemSets.isEmpty())
					log.debug("[star director] digestResults()  --- number of frequent itemsets :"
							+ Integer.toString(frqItemSets.size()));
				else
					log.debug("[star director] digestResults()  --- No frequent itemsets at this level");
				if (rules != null && !rules.isEmpty())
					log.debug("[star director] digestResults()  --- number of rules :" + Integer.toString(rules.size()));
				else
					log.debug("[star director] digestResults()  --- No rules at this level");

			}

			log.debug("[star component] digestResults() --- --- --- --- --- --- --- --- --- --- ");
		}
		// Runs once, after every reducer record of this level has been merged.
		model.SelectTopRules();
		if (log.isDebugEnabled()) {
			log.debug("[star director] Number of frequent itemsets for level " + model.getIteration() + " is : "
					+ fisetNum);
		}
		log.debug("[star director] digestResults() Exit");
	}

	/**
	 * No serialized result is produced; the merged output lives in the model.
	 */
	public ACSerializable getFinalizerResult() {
		return null;
	}

	/**
	 * Create a rule object from a frequent item set with one item.
	 * 
	 * 
	 * @param tuple
	 *            the frequent item set.
	 * @param nTransaction
	 *            the transaction number.
	 * @return the rule.
	 */
	private AssociationRule createSimpleRule(Tuple2<ItemSet, Integer> tuple, int nTransaction) {
		// The empty antecedent holds in every transaction, so its count is nTransaction, and the
		// consequent and rule counts are both the item's count. For 1000 transactions and an item
		// seen 950 times it passes 1000, 950, 950 and 1000.
		AssociationRule rule = new AssociationRule();

		rule.setAntecedent(new ItemSet());
		rule.setConsequent(new ItemSet(tuple.first.getItemAt(0)));
		// Calculate support, confidence and other measures.
		int antCount = nTransaction;
		int consCount = tuple.second.intValue();
		int ruleCount = tuple.second.intValue();

		rule.computeAllMeasures(antCount, consCount, ruleCount, nTransaction);

		return rule;
	}
}
