package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.RecordHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.output.OutputStats;
import com.qualara.ac.association.output.RuleStats;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.Taxonomy;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Shared state for association models: settings, transaction count, rules, taxonomy and the output
 * statistics built from them.
 */
public abstract class BaseModel  {
	
	protected static final Logger log = LogManager.getLogger(BaseModel.class);
	
	//
	// Algorithm state and parameters:
	//
	/** Copy the settings to our internal space */
	protected AssociationAlgorithmSettings settings = null;

	/** The variable list contains metadata for target processing, the vars might have been modified */
	protected VarList varList = null;
	/** The number of transactions that have been processed */
	protected int nTransactions = 0;
	/**
	 * Structure manages the output statistics.
	 */
	protected OutputStats outputStats = null;
	/**
	 * Maximum Rule Size Considered
	 */
	protected int maxRuleSize = 6;

	/**
	 * Result set
	 */
	protected List<AssociationRule> rules = null;


	/**
	 * A simple data structure for rules without any processed statistics taken into account,
	 * one per line. That is, if the rule has T items in it, it is represented by exactly
	 * T records, each the form of (antecedent of t items, consequent of 1 item).
	 */
	protected Vector<AssociationRule> simpleRules = null;

	//
	// Cached output tables
	//////////////////////////////////////////////////////////////////////////////////////////////
	
	/*
	 * The collection of frequent item sets
	 * */
	Map<Integer, Integer> freqItems = null;

	

	/* Internal field with the taxonomy data */
	private Taxonomy<Integer> taxonomy = null;

	/*
	 * Taxonomy data we use for export and MapReduce transfer 
	 * The IIPair is the 'parent,child' pair of dataVals.
	 * */
	private Map<IIPair, Map<DataVal, DataVal>> taxonomy4Export = null;
	
	/**
	 * Replaced by the set passed to the constructor, so warnings collected here are visible to the
	 * caller.
	 */
	HashSet<LocMsgId> warningMessages = new HashSet<LocMsgId>();
	
	/** Reference to translation and message output services. */
	ACMessageService messageService = null;

	/** Helper class for efficient access to record-level operations */
	protected RecordHelper rh = null;
	
	/**
	 * Subclasses set this once rules are ready; while false, getTopRules and getOutputStats call
	 * getRules first.
	 */
	protected boolean gotRules = false;
	
	protected Map<Integer,Integer> encodeMap = null;
	
	
	
	
	/**
	 * A null context leaves messageService null, so anything that sends warnings needs a context
	 * here.
	 */
	public BaseModel(AssociationAlgorithmSettings settings, VarList varList, DirectorContext context,HashSet<LocMsgId> warningMessages){
		outputStats = new OutputStats(settings);
		if (context != null) {
			messageService = new ACMessageService(context.getMessageService());
		}
		this.settings = settings;
		this.varList = varList;
		this.warningMessages=warningMessages;
	}
	
	public abstract List < AssociationRule > getRules();
	
	/**
	 * Computes top N rules, other rules will be ignored.
	 * @param nTop the maximum number of rules returned for 1 measure, if there is fewer rules than
	 * nTop, all of them will be returned.
	 * @return a list of rules that at most consists of top nTop rules for each measure by its
	 * interestingness.
	 */
	public List < AssociationRule > getTopRules(int nTop) {
		// The capacity is only a starting size; up to five times nTop rules can be returned, one
		// block per measure.
		ArrayList<AssociationRule> result = new ArrayList<AssociationRule>(nTop);
		
		// Subclasses fill outputStats while producing rules, so the per-measure lists are read
		// only after getRules has run at least once.
		if(!gotRules)
			getRules();
		// Rules ranked high on several measures are added once per measure, so the result can hold
		// duplicates.
		List<AssociationRule> rulesSup = outputStats.getRulesSup();
		addUpToTopN(rulesSup, nTop, result);
		
		List<AssociationRule> rulesAntSup = outputStats.getRulesAntSup();
		addUpToTopN(rulesAntSup, nTop, result);
		
		List<AssociationRule> rulesConf = outputStats.getRulesConf();
		addUpToTopN(rulesConf, nTop, result);
		
		List<AssociationRule> rulesList = outputStats.getRulesLift();
		addUpToTopN(rulesList, nTop, result);
		
		List<AssociationRule> rulesDepl = outputStats.getRulesDepl();
		addUpToTopN(rulesDepl, nTop, result);
		
		return result;
	}
	
	/**
	 * Copies at most nTop leading entries of from into result and returns how many were copied; a
	 * null list adds nothing and returns 0, and nTop of 0 also adds nothing.
	 */
	private int addUpToTopN(List<AssociationRule> from, int nTop, List<AssociationRule> result){
		int res = 0;
		if (from != null){
			if(from.size() > nTop){
				for(int i = 0; i < nTop; i++){
					result.add(from.get(i));
				}
				res = nTop;
			} else {
				result.addAll(from);
				res = from.size();
			}
		}
		return res;
	}
	
	public OutputStats getOutputStats() {
		if (!gotRules)
			getRules();
		return outputStats;
	}

	public int getNTransactions() {
		return nTransactions;
	}

	public abstract int getIteration();

	
	/**
	 * Replaces both taxonomy structures on every call; TaxonomyBuilder fills the internal form and
	 * the export map from the same graph.
	 */
	public void createTaxonomy(PropertyGraph graph, RecordHelper rh) {
		
		log.debug("Begin StarModel.createTaxonomy\n");
		
		if (log.isDebugEnabled()) {
			log.debug("Graph has " + graph.getVertexCount() + " vertices\n");
		}
			
		// Build the internal representation
		taxonomy = new Taxonomy<Integer>();
		
		// Build an object with the taxonomy data to be used by the export process and MapReduce.
		taxonomy4Export = new HashMap<IIPair, Map<DataVal, DataVal>>();
		
		TaxonomyBuilder.build(graph, taxonomy, taxonomy4Export, rh);
	}

	/** Adjust total-frequency (transactions count), nTransactions. */
	public abstract void setNTransactions(int nTrans);

	/** Whether algorithm is done */
	public abstract boolean isFinished();

		
	/*
	 * Check the analysis for errors and send the warnings that should be presented to the user.
	 */
	public abstract void checkErrorWarningMessage();
	
	public Map<Integer, Integer> getFreqItems() {
		return freqItems;
	}

	public void setFreqItems(Map<Integer, Integer> freqItems) {
		this.freqItems = freqItems;
	}
	
	public void setRules(List < AssociationRule > rules) {
		this.rules = rules;
	}
	

	/**
	 *
	 * @param sets item sets with their counts
	 */
	public abstract int addItemSetsCount(List<Tuple2<ItemSet, Integer>> sets);

	public abstract int getItemSetCount(ItemSet itemSet);




	/**
	 * Get the internal representation of the taxonomy
	 */
	public Taxonomy<Integer> getTaxonomy() {
		return taxonomy;
	}

	/**
	 * Get an object with the taxonomy data to be used by the export process and MapReduce.
	 */
	public Map<IIPair, Map<DataVal, DataVal>> getTaxonomy4Export() {
		return taxonomy4Export;
	}

	/**
	 * Requires rules to be set; the rule statistics are computed before outputStats.compute, which
	 * ranks the rules into groups using at most the configured number of unusual rules.
	 */
	public RuleStats computeRuleStats(RecordHelper rh){
		
		RuleStats rStats = new RuleStats();

		rStats.setNRules(rules.size());

		// find all the statistics we need:
		rStats.compute(rh, rules);

		outputStats.setRuleStats(rStats);
		outputStats.setRules(rules);
		// outputStats needs the transaction count here, so nTransactions should be set before rule
		// statistics are computed.
		outputStats.setNTransactions(nTransactions);

		
		// compute the individual LARGE, EFFECTIVE groups:
		int nUnusual = settings.getMaxUnusualRules();
		outputStats.compute(rStats, nUnusual);
		return rStats;
	}

	public void setExcludedCasesCount2OutputStat(int num){
		outputStats.setExcludedCasesCount(num);
	}
	public void setExcludedWCases2OutputStat(int num){
		outputStats.setExcludedWCases(num);
	}
	public void setNValidCases2OutputStat(int num){
		outputStats.setNValidCases(num);
	}
	public void setTotalCases2OutputStat(int num){
		outputStats.setTotalCases(num);
	}
	
	/**
	 * return Map<new Id, original Id>
	 */
	public Map<Integer,Integer> getEncodeMap(){
		return encodeMap;
	}
	/**
	 * pass Map<new Id, original Id> to Model
	 */
	public void setEncodeMap(Map<Integer,Integer> encodeMap){
		this.encodeMap = encodeMap;
	}

}
