/*
 * Keeps the state of an apriori-style association model: a SetDictionary of itemsets and their
 * counts, filled one level at a time through addItemSetsCount. The level counter is advanced by
 * startNextLevel and tested by isFinished, which decides whether another pass is worth running.
 * Transaction totals from setCaseCounts or setNTransactions are stored both as the count of the
 * empty itemset and in outputStats; they later turn rule support into counts and item counts into
 * supports. getRules mines rules from the dictionary unless addRules already supplied some, merges
 * in simple rules, sorts, filters and caches the result. checkErrorWarningMessage calls getRules
 * and turns empty outcomes into exceptions or warnings.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.association.algorithms.apriori.CandidateItemSetHelper;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.DictionaryFailure;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.RuleFilter;
import com.qualara.ac.association.dictionary.SetCounter;
import com.qualara.ac.association.dictionary.SetDescriptor;
import com.qualara.ac.association.dictionary.SetDictionary;
import com.qualara.ac.association.output.OutputStats;
import com.qualara.ac.association.output.RuleStats;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.AssociationAlgorithm;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StarModel extends BaseModel {
	private static final Logger log = LogManager.getLogger(StarModel.class);

	/**
	 * Maps each itemset added through addItemSetsCount or setNTransactions to its count; rule
	 * mining and every support lookup read from it.
	 */
	private SetDictionary dictionary = null;

	/**
	 * Starts at 0. isFinished compares it with maxRuleSize, and getIteration reports it.
	 */
	private int level = 0; // number of levels done

	/**
	 * Filled by isFinished only when level > 1 and the candidate flag is set; otherwise it stays
	 * null.
	 */
	private TreeSet<ItemSet> candidateItemSets = null;

	private int nUnusual = 10;

	/**
	 * For Apriori, maxRuleSize is taken from settings before the dictionary is built, so the
	 * dictionary is sized from getMaxLengthSet. For FPGrowth the dictionary receives the inherited
	 * maxRuleSize, and the settings value only takes effect afterwards in isFinished.
	 */
	public StarModel(AprioriSettings settings, VarList varList, DirectorContext context, HashSet<LocMsgId> warningMessages) {
		super(settings, varList, context, warningMessages);

		if (settings.getAlgorithmType().equals(AssociationAlgorithm.Apriori)) {
			maxRuleSize = settings.getMaxLengthSet();
		}
		dictionary = new SetDictionary(maxRuleSize, settings.getDictSettings(), false);

		if (settings.getAlgorithmType().equals(AssociationAlgorithm.FPGrowth)) {
			maxRuleSize = settings.getMaxLengthSet();
		}
		outputStats = new OutputStats(settings);

		rh = new ARTransactionHelper(varList, settings, warningMessages);
	}

	/**
	 * Copies the dictionary's sets of the current level size into a new TreeSet in ItemSet order,
	 * so adding to or removing from the result leaves the dictionary's set alone.
	 */
	public TreeSet<ItemSet> getFreqItemsetsFromLastLevel() {
		log.debug("[star] StarModel.getFreqItemsetsFromLastLevel begin" + "\n");

		Set<ItemSet> sets = dictionary.listSetsOfSize(level);
		TreeSet<ItemSet> result = new TreeSet<ItemSet>();

		for (ItemSet aSet : sets) {
			result.add(aSet);
		}
		if (log.isDebugEnabled())
			log.debug("[star] Number of itemsets found = " + result.size());

		return result;
	}

	public SetDictionary getDictionary() {
		return dictionary;
	}

	/**
	 * Advancing the level changes which set size getFreqItemsetsFromLastLevel lists and which size
	 * isFinished counts.
	 */
	public void startNextLevel() {
		level++;
	}

	@Override
	public int addItemSetsCount(List<Tuple2<ItemSet, Integer>> sets) {
		log.debug("[star] StarModel.addItemSetsCount begin" + "\n");
		int result = 0;

		if (sets != null && !sets.isEmpty()) {
			for (Tuple2<ItemSet, Integer> pair : sets) {
				SetCounter counter = new SetDescriptor();
				counter.setCount(pair.second);
				try {
					dictionary.addSet(pair.first, counter);
				} catch (DictionaryFailure e) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				result++;
			}
		}

		return result;
	}

	/**
	 * Turns each rule's relative support back into a whole count by rounding against
	 * nTransactions. For example, support 0.25 with 1003 transactions gives 250.75 + 0.5 = 251.25,
	 * which truncates to 251. The first call keeps the caller's list itself as rules, so later
	 * calls append into that same list.
	 */
	public int addRules(List<AssociationRule> theRules) {
		for (AssociationRule rule : theRules) {
			ItemSet antecedent = rule.getAntecedent();
			ItemSet consequent = rule.getConsequent();
			int antCount = dictionary.getCount(antecedent);
			int consCount = dictionary.getCount(consequent);
			int ruleCount = (int) (rule.getSupport() * nTransactions + 0.5);
			rule.computeAllMeasures(antCount, consCount, ruleCount, nTransactions);
		}

		if (rules == null)
			rules = theRules;
		else
			rules.addAll(theRules);

		return theRules.size();
	}
	
	/**
	 * Trims only above 200000 rules. It sorts by the configured criterion and keeps at most
	 * getMaxNRules of them.
	 */
	public void SelectTopRules(){
		if (rules!=null && rules.size() > 200000) {
			AssociationAlgorithmSettings.RuleCriterion ruleCrit = settings.getRuleCriterion();
			rules = RuleFilter.sortAndFilterRules(rules, ruleCrit, settings.getMaxNRules());
		}
	}

	/**
	 * The first call keeps the given Vector itself, so later calls add into the caller's object.
	 */
	public int addSimpleRules(Vector<AssociationRule> theRules) {
		if (simpleRules == null)
			simpleRules = theRules;
		else
			simpleRules.addAll(theRules);

		return theRules.size();
	}

	// Stores the transaction count as the count of the empty itemset
	@Override
	public void setNTransactions(int nTrans) {
		nTransactions = nTrans;
		ItemSet empty = new ItemSet();
		SetCounter counter = new SetDescriptor();
		counter.setCount(nTrans);
		try {
			dictionary.addSet(empty, counter);
		} catch (DictionaryFailure e) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// setCaseCounts overwrites this value afterwards with a total that also includes excluded
		// weight.
		outputStats.setTotalFreqWeight(nTrans);

	}

	/**
	 * The weighted valid count becomes nTransactions. Example: nValid 90, nExcluded 10 gives
	 * totalCases 100; nWValid 180, nWExcluded 20 gives total weight 200. setNTransactions has to
	 * run before the last line, because that line reads nTransactions.
	 */
	public void setCaseCounts(int nValid, int nWValid, int nExcluded, int nWExcluded) {
		outputStats.setExcludedCasesCount(nExcluded);
		outputStats.setExcludedWCases(nWExcluded);
		outputStats.setNValidCases(nValid);
		setNTransactions(nWValid);

		outputStats.setTotalCases(nValid + nExcluded);
		outputStats.setTotalFreqWeight(nTransactions + nWExcluded);
	}

	@Override
	public boolean isFinished() {
		// Another level is wanted only below maxRuleSize and when at least level+1 sets of the
		// current size exist. At level 0 the empty itemset alone satisfies this; at level 2 three
		// pairs are needed, the number of 2-subsets of a triple.
		boolean result = (level < maxRuleSize);
		if (result) {
			result = (dictionary.countSetsOfSize(level) >= level + 1);
		}
		if (result) {
			long startTime = System.currentTimeMillis();
			// Above level 1 with the candidate flag, the next level's candidates are built
			// explicitly, as pairs when a taxonomy is present. Finding no candidates, or more than
			// getMaxCandidatesNum, stops mining.
			if (level > 1 && ((AprioriSettings) settings).getFlagOfUseCandidateItemSets()) {
				if (getTaxonomy() == null)
					candidateItemSets = CandidateItemSetHelper.getCandidateItemSetNextLevel(dictionary, level);
				else
					candidateItemSets = CandidateItemSetHelper.getCandidatePairsWithTaxonomy(dictionary, getTaxonomy());

				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("[star starmodel] " + "needNextLevel() -- get number of candidate itemsets: " + candidateItemSets.size());
					log.debug("[star starmodel] " + "needNextLevel() -- get candidate itemsets with time: " + (endTime - startTime) + "ms");
				}
				if (log.isInfoEnabled()) {
					log.info("[star starmodel] this level: " + level);
					log.info("[star starmodel] next level size of candidateItemSets: " + candidateItemSets.size());
				}
				result = (candidateItemSets.size() > 0);

				if (candidateItemSets.size() > ((AprioriSettings) settings).getMaxCandidatesNum()) {
					// it won't run next level since too many candidate item sets
					result = false;
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("[star starmodel] " + "needNextLevel() -- needNextLevel returned " + result + " at level " + level + "\n");
		}

		// result means another level is needed, so the negation reports whether mining is
		// finished.
		return !result;
	}

	@Override
	public List<AssociationRule> getRules() {
		log.debug("[star] StarModel.getRules() Enter");
		if (gotRules) {
			if (log.isDebugEnabled())
				log.debug("[star director] Number of rules mined out by reducer is: " + rules.size());

			return rules;
		}

		int maxNumRules = settings.getMaxNRules();
		AssociationAlgorithmSettings.RuleCriterion ruleCrit = settings.getRuleCriterion();
		// The dictionary is mined only when addRules supplied nothing. Otherwise the supplied
		// rules skip mining and go straight to merging and filtering.
		if (rules == null) {
			log.debug("[star] StarModel.getRules() ----- mine rules in server");

			double minConf = settings.getMinConfidence();
			double minSupport = settings.getMinRuleSupport();
			double minLift = settings.getMinLift();
			// An empty antecedent is allowed only when the settings flag permits it, and the
			// consequent always needs at least one item.
			int antMinLen = settings.getFlagOfEmptyAntecedentRule() ? 0 : 1;

			int antMaxLen = settings.getMaxAntItemNum();
			int conMaxLen = settings.getMaxConsItemNum();

			long startT = System.currentTimeMillis();
			// The lattice is built before getRulesSpecial, which receives the antecedent and
			// consequent supersets that restrict which items may appear on each side.
			dictionary.buildLattice();
			if (log.isDebugEnabled()) {
				long endT = System.currentTimeMillis();
				long eTime = (endT - startT);
				log.debug("[star] StarModel.getRules() ----- build lattice time: " + eTime + " ms");
			}

			ItemSet antSuper = generateAntSuperset();
			ItemSet conSuper = generateConsSuperset();

			double minAntSupport = settings.getMinAntSupport();

			long ruleMiningStartTime = System.currentTimeMillis();
			rules = dictionary.getRulesSpecial(minConf, 1.0, minSupport, 1.0, minLift, "", new ItemSet(), antSuper, antMinLen, antMaxLen, minAntSupport,
					new ItemSet(), conSuper, 1, conMaxLen, maxNumRules, false, settings.getRuleCriterion());

			if (log.isDebugEnabled()) {
				long ruleMiningEndTime = System.currentTimeMillis();
				long ruleMiningExecutionTime = ruleMiningEndTime - ruleMiningStartTime;
				log.debug("[star] StarModel.getRules() ----- Mining rule execution time: " + ruleMiningExecutionTime + " ms");
				log.debug("[star director] Number of rules mined out is: " + rules.size());
			}

		}

		// add simple rules
		if (simpleRules != null) {
			// Appends into rules, which may be the very list the caller passed to addRules.
			rules.addAll(simpleRules);
		}

		long s = System.currentTimeMillis();
		// Caps the final list at maxNumRules, ordered by the configured criterion, after the
		// simple rules have been merged in.
		rules = RuleFilter.sortAndFilterRules(rules, ruleCrit, maxNumRules);
		if (log.isDebugEnabled()) {
			long e = System.currentTimeMillis();
			long t = e - s;
			log.debug("sort and filter using time: " + t + "ms");
		}

		// Item supports are computed only for the items that appear in the kept rules.
		RuleStats rStats = computeRuleStats(rh);
		HashMap<Integer, IIPair> itemCounts = rStats.getItemCountsInRules();
		findItemSupport(itemCounts.keySet());

		gotRules = true;
		log.debug("[star] StarModel.getRules() Exit");

		return rules;
	} // end of getRules

	/**
	 * Support is the item's dictionary count divided by nTransactions in double arithmetic. For
	 * example, a count of 30 with 200 transactions gives 0.15.
	 */
	private void findItemSupport(Set<Integer> keySet) {
		HashMap<Integer, Double> itemSupp = new HashMap<Integer, Double>();
		for (Integer theItem : keySet) {
			int count = dictionary.getCount(theItem);
			itemSupp.put(theItem, new Double((double) count / (double) nTransactions));
		}
		outputStats.setItemSupport(itemSupp);
	}

	@Override
	public int getIteration() {
		return level;
	}

	/**
	 * Collects every category item of the input and both-role fields that has a nonzero dictionary
	 * count. A field's items run from its offset through offset + categories - 1; an offset of 10
	 * with 3 categories gives items 10, 11 and 12. Returns null instead of an empty set when no
	 * output fields are configured.
	 */
	public ItemSet generateAntSuperset() {
		ArrayList<Integer> outputs = settings.getMetadataSettings().getOutputFields();

		if (outputs == null || outputs.isEmpty()) {
			return null;
		}

		ItemSet result = new ItemSet();

		ArrayList<Integer> inputVars = settings.getMetadataSettings().getInputFields();

		ArrayList<Integer> bothVars = settings.getMetadataSettings().getBothFields();

		ArrayList<Integer> allInputs;
		if (bothVars == null || bothVars.isEmpty()) {
			allInputs = inputVars;
		} else if (inputVars == null || inputVars.isEmpty()) {
			allInputs = bothVars;
		} else {
			// Cloning keeps the addAll and sort from altering the list held by the metadata
			// settings.
			allInputs = (ArrayList<Integer>) bothVars.clone();
			allInputs.addAll(inputVars);
			Collections.sort(allInputs);
		}

		// The helper is created here with the two-argument constructor if it is still missing.
		if (rh == null)
			rh = new ARTransactionHelper(varList, settings);
		int localIndices[] = rh.getLocalIndices();
		int offsets[] = rh.getItemOffsets();
		Encoder[] encoders = rh.getEncoders();
		for (Integer var : allInputs) {
			int index = localIndices[var.intValue()];
			int first = offsets[index];
			int last = first + encoders[index].getNumOfCategories() - 1;
			for (int i = first; i <= last; i++) {
				int count = dictionary.getCount(i);
				if (count > 0) {
					result.addRangeOfItems(i, i);
				}
			}
		}
		return result;
	}// end of generateAntSuperset()

	/**
	 * Mirrors generateAntSuperset for output and both-role fields, and returns null when no input
	 * fields are configured.
	 */
	public ItemSet generateConsSuperset() {
		ArrayList<Integer> inputs = settings.getMetadataSettings().getInputFields();

		if (inputs == null || inputs.isEmpty()) {
			return null;
		}

		ItemSet result = new ItemSet();

		ArrayList<Integer> outputVars = settings.getMetadataSettings().getOutputFields();

		ArrayList<Integer> bothVars = settings.getMetadataSettings().getBothFields();

		ArrayList<Integer> allInputs;
		if (bothVars == null || bothVars.isEmpty()) {
			allInputs = outputVars;
		} else if (outputVars == null || outputVars.isEmpty()) {
			allInputs = bothVars;
		} else {
			allInputs = (ArrayList<Integer>) bothVars.clone();
			allInputs.addAll(outputVars);
			Collections.sort(allInputs);
		}

		if (rh == null)
			rh = new ARTransactionHelper(varList, settings);
		int localIndices[] = rh.getLocalIndices();
		int offsets[] = rh.getItemOffsets();
		Encoder[] encoders = rh.getEncoders();
		for (Integer var : allInputs) {
			int index = localIndices[var.intValue()];
			int first = offsets[index];
			int last = first + encoders[index].getNumOfCategories() - 1;
			for (int i = first; i <= last; i++) {
				int count = dictionary.getCount(i);
				if (count > 0) {
					result.addRangeOfItems(i, i);
				}
			}
		}
		return result;
	}// end of generateConsSuperset()

	public TreeSet<ItemSet> getCandidateItemSets4NextLevel() {
		// Returns the set from the latest isFinished call that built candidates, or null if none
		// was built.
		return candidateItemSets;
	}

	@Override
	public void checkErrorWarningMessage() {
		// Calling getRules here mines and filters the rules if that has not happened yet.
		List<AssociationRule> finalRules = getRules();

		SetDictionary setDict = getDictionary();

		int numFrqItemsets = 0;
		// Beyond level 1, frequent sets of sizes 2 through level are counted. NO_FREQ_ITEMSETS is
		// thrown only when that count is 0 and there are no rules either.
		if (getIteration() > 1) {
			for (int i = 2; i <= getIteration(); i++)
				numFrqItemsets += setDict.countSetsOfSize(i);

			// <1> no frequent item set with size >= 2
			if (numFrqItemsets == 0 && (finalRules == null || finalRules.size() == 0)) {
				// log error here
				log.error("No rules with the specified minimum Support have been found.: ");

				throw new ACException(Messages.NO_FREQ_ITEMSETS);
			}

		} else {
			// At level 1 or below, only single-item sets are counted.
			numFrqItemsets = setDict.countSetsOfSize(1);

			// <2> no frequent item set with size >= 2 and no frequent item set with size = 1
			if (numFrqItemsets == 0 && (finalRules == null || finalRules.size() == 0)) {
				// log error here
				log.error("No rules with the specified minimum Support have been found.: ");

				throw new ACException(Messages.NO_FREQ_ITEMS);
			}

		}

		// Frequent sets exist but no rule survived the thresholds, which is reported as
		// NO_RULES_FOR_CONFIDENCE.
		if (numFrqItemsets > 0) {
			if (finalRules != null) {
				if (finalRules.size() == 0) {
					// log error here
					log.error("No rules met the minimums for Confidence, Lift, or Condition Support.: ");

					throw new ACException(Messages.NO_RULES_FOR_CONFIDENCE);
				}

				// Stopping short of the maximum set length adds a warning that tells a candidate
				// overflow apart from an early stop.
				if (getIteration() < settings.getMaxLengthSet()) {
					if (getCandidateItemSets4NextLevel() != null
							&& getCandidateItemSets4NextLevel().size() > ((AprioriSettings) settings).getMaxCandidatesNum()) {
						warningMessages.add(Messages.MININGTERMINAGE_TOOMANYCANDIDATES_STOP);
					} else {
						warningMessages.add(Messages.MAXSET_NOT_REACHED);
					}
				}
			}
		}

		// record warning messages
		for (LocMsgId message : warningMessages)
			if (message.getCode() == Messages.MININGTERMINAGE_TOOMANYCANDIDATES_STOP.getCode())
				messageService.sendWarningMessage(message, getIteration());
			else
				messageService.sendWarningMessage(message);

	}// end of checkErrorWarningMessage()

	/**
	 * Get frequent item set count
	 * 
	 * @param itemSet
	 * @return support count of item set
	 */
	@Override
	public int getItemSetCount(ItemSet itemSet) {
		if (dictionary != null) {
			int count = dictionary.getCount(itemSet);
			// A single item with no dictionary count falls back to the base class's freqItems map.
			if (count == 0 && itemSet.length() == 1) {
				count = freqItems.get(itemSet.getItemAt(0));
			}
			return count;
		}
		return 0;
	}

}// end of class StarModel
