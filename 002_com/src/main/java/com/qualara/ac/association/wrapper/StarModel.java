/*
 * Accumulates the state of a level-wise frequent-itemset mining run and turns it into association
 * rules with summary statistics. Callers set the transaction count, feed counted itemsets per
 * level through addReducerResult, advance with startNextLevel, and ask needNextLevel whether
 * another pass is worth running; that check also prepares the candidate itemsets. Rules either
 * arrive pre-built through addRules or are mined from the dictionary on the first getRules call.
 * getRules sorts, trims and measures them into OutputStats once, and later calls return the cached
 * list. An optional taxonomy built from a property graph changes how candidates are generated.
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
import com.qualara.ac.association.dictionary.SetCounter;
import com.qualara.ac.association.dictionary.SetDescriptor;
import com.qualara.ac.association.dictionary.SetDictionary;
import com.qualara.ac.association.mapreduce.ARReducerState;
import com.qualara.ac.association.output.OutputStats;
import com.qualara.ac.association.output.RuleStats;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.Taxonomy;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.collections.Props;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.log4j.Logger;

public class StarModel {
    private static final Logger log = Logger.getLogger(StarModel.class);
    private AprioriSettings settings = null;
    private VarList varList = null;
    private SetDictionary dictionary = null;
    /**
     * Size of the itemsets in the current pass; starts at 0 and only startNextLevel raises it.
     */
    private int level = 0;
    /**
     * Default that the constructor replaces with the configured maximum set length.
     */
    private int maxRuleSize = 6;
    /**
     * Weighted count of valid transactions; addRules and findItemSupport divide or multiply by it,
     * so it must be set before either runs.
     */
    private int nTransactions = 0;
    /**
     * Stays null until addRules stores a list or getRules mines one; getRules mines only while it
     * is null.
     */
    private List<AssociationRule> rules = null;
    /**
     * Extra rules that getRules appends before sorting and trimming.
     */
    private Vector<AssociationRule> simpleRules = null;
    private ARTransactionHelper th = null;
    /**
     * Filled by needNextLevel only when it actually generates candidates; otherwise it keeps its
     * previous value.
     */
    private HashSet<ItemSet> candidateItemSets = null;
    private OutputStats outputStats = null;
    /**
     * Set once getRules has sorted the rules and computed their statistics, after which getRules
     * returns the stored list unchanged.
     */
    private boolean gotRules = false;
    /**
     * Null unless createTaxonomy ran; when present, needNextLevel uses taxonomy-aware candidate
     * generation.
     */
    private Taxonomy<Integer> taxonomy = null;
    /**
     * Keyed by (child variable, parent variable); each inner map sends a child value to its parent
     * value.
     */
    private Map<IIPair, Map<DataVal, DataVal>> taxonomy4Export = null;
    /**
     * Capacity of each unusual-rules list; computeRuleStats overwrites it from the settings before
     * use.
     */
    private int nUnusual = 10;
    
    /**
     * The maximum set length is read before the dictionary is created because the dictionary is
     * sized with it.
     */
    public StarModel(AprioriSettings sett, VarList varL, HashSet<LocMsgId> warningMessages){
    	settings = sett;
    	varList = varL;
        maxRuleSize = settings.getMaxLengthSet();
        dictionary = new SetDictionary(maxRuleSize, settings.getDictSettings(), false);
        outputStats = new OutputStats(sett);
        th = new ARTransactionHelper(varList, settings, warningMessages);
    }
    
    /**
     * Walks the graph level by level and records every child/parent item
     * relationship in the taxonomy and in the export map.
     */
    public void createTaxonomy(PropertyGraph graph) {
    	log.debug("Begin StarModel.createTaxonomy\n");
    	if(log.isDebugEnabled())
    		log.debug("Graph has " + graph.getVertexCount() + " vertices\n");
    	// Each call discards any earlier taxonomy and export map and rebuilds both from the given
    	// graph.
    	taxonomy = new Taxonomy<Integer>();
    	taxonomy4Export = new HashMap<IIPair, Map<DataVal, DataVal>>();
    	Iterable<Props> roots = graph.getAllRoots();
    	Iterable<Props> thisLevel = roots;
    	List<Props> nextLevel = new ArrayList<Props>();
    	// Go through the graph level by level.
    	// Don't quit till we exhaust.
    	while(thisLevel.iterator().hasNext()) {
    		// Visit all the vertices on this level...
    		for(Props prop : thisLevel) {
    			// See if this one is an itemset vertex.
    			Set<Integer> items = getItemsFromProps(prop);
    			// Vertices that carry no recognised items are skipped, and their children are not
    			// queued, so branches below such a vertex are never reached.
    			if(! items.isEmpty()) {
    	    		// Find all of its children.
    				Iterable<Props> children = graph.getOutgoingVertices(prop);
    				// Child items from all children are pooled, so every item on this vertex
    				// becomes a parent of every item found on any of its children.
    				if(children != null && children.iterator().hasNext()) {
    					Set<Integer> childItems = new TreeSet<Integer>();
    					for(Props aChild : children) {
    						// Put this child in the list of vertices to visit on the next pass.
    						nextLevel.add(aChild);
    						// Get the items to identify the children.
    						childItems.addAll(getItemsFromProps(aChild));
    					}
    					for(Integer parent : items) {
    						int parentVar = th.findVarIndex(parent);
    						// Save the DataVal, so that you can look it up later by offset.
    						DataVal parentVal = th.getDataVal(parent, parentVar);
    						for(Integer child : childItems) {
    	    					// The relationship is keyed by item offsets, while the export map
    	    					// below is keyed by variable and value.
    	    					taxonomy.addRelationship(child, parent);
    	    					
    							int childVar = th.findVarIndex(child);
    							// Save the DataVal, so that you can look it up later by offset.
    							DataVal childVal = th.getDataVal(child, childVar);
    							IIPair pair = new IIPair(childVar, parentVar);
    							Map<DataVal, DataVal> theMap = taxonomy4Export.get(pair);
    							if(theMap == null) {
    								theMap = new HashMap<DataVal, DataVal>();
    								taxonomy4Export.put(pair, theMap);
    							}
    							// If the same child value is linked again for the same variable
    							// pair, the later parent replaces the earlier one.
    							theMap.put(childVal, parentVal);
    						}
    					}
    				}
    			}
    		}
    		// Move on to the next level.
    		thisLevel = nextLevel;
    		nextLevel = new ArrayList<Props>();    		
    	}
    	// Ancestors are derived only after every direct relationship is recorded, so this must
    	// stay after the loop.
    	taxonomy.buildAncestors();
    }
    
    /**
     * Looks at the properties of a single vertex
     * and retrieves all items listed on it.
     */
    private Set<Integer> getItemsFromProps(Props prop) {    	
		// A TreeSet returns the items sorted and without duplicates, even if two categories name
		// the same item.
		Set<Integer> result = new TreeSet<Integer>();
    	// Loop through all the categories.
    	// Gather all those items together in one set.
    	Iterator<String> it = prop.iterator();
    	while(it.hasNext()) {
    		String categ = it.next();
    		Collection<String> vars = prop.getValues(categ);
    		for(String varName : vars) {
    			// A result of -1 means the variable/category pair maps to no item, and such pairs
    			// are dropped.
    			int item = th.findTheItem(varName, categ);
    			if(item != -1)
    				result.add(new Integer(item));
    		}
    	}
    	return result;
    }
    
    /**
     * Returns the itemsets of the current level's size, copied into a new set separate from the
     * dictionary's own set.
     */
    public HashSet<ItemSet> getFreqItemsetsFromLastLevel(){
    	log.debug("[star] StarModel.getFreqItemsetsFromLastLevel begin\n");
    	Set<ItemSet> sets = dictionary.listSetsOfSize(level);
    	HashSet<ItemSet> result = new HashSet<ItemSet>();
    	Iterator<ItemSet> it = sets.iterator();
    	while(it.hasNext()){
    		result.add(it.next());
    	}
        if(log.isDebugEnabled())
        	log.debug("[star] Number of itemsets found = "+result.size());
    	return result;
    }
    
    public SetDictionary getDictionary(){
    	return dictionary;
    }
    
    public void startNextLevel(){
    	++level;
    }
    
    /**
     * Stores each (itemset, count) tuple in the dictionary as a SetDescriptor and returns the
     * number stored, which is 0 for a null or empty list.
     */
    public int addReducerResult(List<Tuple2<ItemSet,Integer>> sets){
    	log.debug("[star] StarModel.addReducerResult begin\n");
    	int result = 0;
    	if((sets!=null)&&!sets.isEmpty()){
    		Iterator<Tuple2<ItemSet, Integer>> it = sets.iterator();
    		while(it.hasNext()){
    			Tuple2<ItemSet, Integer> pair = it.next();
    			SetCounter counter = new SetDescriptor();
    			counter.setCount(pair.second.intValue());
    			try{
    				dictionary.addSet(pair.first, counter);
    			}catch (DictionaryFailure e){
    				// A dictionary failure is reported only as a generic internal error; the
    				// original exception is not kept.
    				throw new ACException(ACMessages.INTERNAL_ERROR);
    			}
    			++result;
    		}
    	}
    	return result;
    }
    
    /**
     * Computes every rule's measures from dictionary counts and the transaction total, then keeps
     * the rules. The first list passed in becomes the stored list itself, and later calls append
     * to it.
     */
    public int addRules(List<AssociationRule> theRules){
    	Iterator<AssociationRule> it = theRules.iterator();
    	while(it.hasNext()){
    		AssociationRule rule = it.next();
    		ItemSet antecedent = rule.getAntecedent();
    		ItemSet consequent = rule.getConsequent();
    		int antCount = dictionary.getCount(antecedent);
    		int consCount = dictionary.getCount(consequent);
    		// Support is turned back into an absolute count, rounded half up: support 0.2506 with
    		// 1000 transactions gives 250.6 + 0.5 = 251.1, which truncates to 251.
    		int ruleCount = (int)(rule.getSupport()*nTransactions+0.5);
    		rule.computeAllMeasures(antCount, consCount, ruleCount, nTransactions);
    	}
    	if(rules == null){
    		rules = theRules;
    	}
    	else{
    		rules.addAll(theRules);
    	}
    	return theRules.size();
    }
    
    /**
     * Trims only when more than 200000 rules are held, keeping the configured maximum according to
     * the rule criterion.
     */
    public void SelectTopRules(){
 	   if((rules == null)||(rules.size() <= 200000))
 		   return;
 	   AssociationAlgorithmSettings.RuleCriterion ruleCrit = settings.getRuleCriterion();  
 	   rules = SetDictionary.sortAndFilterRules(rules, ruleCrit, settings.getMaxNRules());   
    }
    
    /**
     * The first vector passed in is kept as the stored vector, and later vectors are appended to
     * it.
     */
    public int addSimpleRules(Vector<AssociationRule> theRules){
    	if(simpleRules == null){
    		simpleRules = theRules;
    	}
    	else{
    		simpleRules.addAll(theRules);
    	}
    	return theRules.size();
    }
    
    public void setNTransactions(int nTrans){
    	nTransactions = nTrans;
    	// Registers the empty itemset with the full transaction count, so a dictionary lookup of
    	// the empty set yields the total.
    	ItemSet empty = new ItemSet();
    	SetCounter counter = new SetDescriptor();
		counter.setCount(nTrans);
		try{
			dictionary.addSet(empty, counter);
		}catch (DictionaryFailure e){
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		outputStats.setTotalFreqWeight(nTrans);
    }
    
    public int getNTransactions(){
    	return nTransactions;
    }
    
    /**
     * setNTransactions also sets the total frequency weight to nWValid, so the override at the end
     * must stay after it. For example, nWValid 900 and nWExcluded 100 end with a weight of 1000.
     */
    public void setCaseCounts(int nValid, int nWValid, int nExcluded, int nWExcluded){
    	outputStats.setExcludedCasesCount(nExcluded);
    	outputStats.setExcludedWCases(nWExcluded);
    	outputStats.setNValidCases(nValid);
    	setNTransactions(nWValid);
    	outputStats.setTotalCases(nValid + nExcluded);
        outputStats.setTotalFreqWeight(nTransactions + nWExcluded);
    }
    
    /**
     * Another pass runs only if three checks hold: the level is below the maximum set size; there
     * are at least level+1 frequent sets of the current size (at level 2, three pairs); and, when
     * candidates are generated, there is at least one candidate but no more than the configured
     * maximum.
     */
    public boolean needNextLevel(){
		boolean result = level<maxRuleSize;
		if(result){
			result = dictionary.countSetsOfSize(level) >= (level + 1);
		}
		if (result) {
			long startTime = System.currentTimeMillis();
			// Candidates are generated only from level 2 onward and only when the setting asks for
			// it; otherwise the result rests on the first two checks alone.
			if(level>1&&settings.getFlagOfUseCandidateItemSets()){
    			if(taxonomy == null)
    				candidateItemSets = CandidateItemSetHelper.getCandidateItemSetNextLevel(dictionary, level);//candidate itemset
    			else
    				candidateItemSets = CandidateItemSetHelper.getCandidatePairsWithTaxonomy(dictionary, taxonomy);
    			if(log.isDebugEnabled()){
    				long endTime = System.currentTimeMillis();
    				log.debug("[star starmodel] needNextLevel() -- get number of candidate itemsets: "+candidateItemSets.size());
    				log.debug("[star starmodel] needNextLevel() -- get candidate itemsets with time: "+(endTime - startTime)+"ms");
    			}
    	    	result = candidateItemSets.size()>0;
    			if(candidateItemSets.size()>settings.getMaxCandidatesNum()){
    				result = false;
    			}
    		}
		}
		if(log.isDebugEnabled())
			log.debug("[star starmodel] needNextLevel() -- needNextLevel returned " + result + " at level " + level + "\n");
    	return result;
    }
    
    /**
     * The first call builds the final rule list, and every later call returns it as cached.
     * getOutputStats and getTopRules also trigger this first call.
     */
    public List<AssociationRule> getRules(){
    	log.debug("[star] StarModel.getRules() Enter");
    	if(gotRules)
    		{
    			if(log.isDebugEnabled())
    				log.debug("[star director] Number of rules mined out by reducer is: " + rules.size());
    			return rules;
    		}
    	int maxNumRules = settings.getMaxNRules();
   	    AssociationAlgorithmSettings.RuleCriterion ruleCrit = settings.getRuleCriterion();
   	    
    	// Rules are mined here only if none arrived through addRules, for example from reducers.
    	if(rules == null) {
    		log.debug("[star] StarModel.getRules() ----- mine rules in server");
    		double minConf = settings.getMinConfidence();
    		double minSupport = settings.getMinRuleSupport();
    		double minLift = settings.getMinLift();
    		// Antecedents may be empty only when the setting allows empty-antecedent rules;
    		// otherwise they need at least one item.
    		int antMinLen = settings.getFlagOfEmptyAntecedentRule()?0:1;
    		int antMaxLen = settings.getMaxAntItemNum();
    		int conMaxLen = settings.getMaxConsItemNum();
    		long startT, endT, eTime;
    		
    		startT = System.currentTimeMillis();
    		// The lattice must be built before getRulesSpecial queries the dictionary.
    		dictionary.buildLattice();
    		if(log.isDebugEnabled()) {
    			endT = System.currentTimeMillis();
    			eTime = endT - startT;
    	        log.debug("[star] StarModel.getRules() ----- build lattice time: " + eTime + " ms");
    		}

    		// These supersets limit which items may appear on each side of a rule; see
    		// generateAntSuperset.
    		ItemSet antSuper = generateAntSuperset();
    		ItemSet conSuper = generateConsSuperset();
    		
    		double minAntSupport = settings.getMinAntSupport();
    		long ruleMiningStartTime = System.currentTimeMillis();
    		rules = dictionary.getRulesSpecial(minConf, 1.0, minSupport, 1.0, minLift, "", 
    				new ItemSet(), antSuper, antMinLen, antMaxLen, minAntSupport,  new ItemSet(), 
    				conSuper, 1, conMaxLen, maxNumRules, false, settings.getRuleCriterion());
    		if(log.isDebugEnabled()) {
        		long ruleMiningEndTime = System.currentTimeMillis();
        		long ruleMiningExecutionTime = ruleMiningEndTime - ruleMiningStartTime;        			
        		log.debug("[star] StarModel.getRules() ----- Mining rule execution time: " + ruleMiningExecutionTime + " ms");        		    		
    			log.debug("[star director] Number of rules mined out is: " + rules.size());
    		}
    	}

    	//add simple-added rules
    	if(simpleRules != null) {
    		// Simple rules join before sorting, so they compete under the same criterion and the
    		// same maximum count.
    		rules.addAll(simpleRules);
    	}
    	
		long s = System.currentTimeMillis();
    	// Sorting happens before computeRuleStats so that rule ids follow the final ranked order.
    	rules = SetDictionary.sortAndFilterRules(rules, ruleCrit, maxNumRules);
		if(log.isDebugEnabled()){
			long e = System.currentTimeMillis();
			long t = e - s;
			log.debug("sort and filter using time: " + t + "ms");
		}
    	
    	computeRuleStats();
    	gotRules = true;
    	
    	log.debug("[star] StarModel.getRules() Exit");
    	return rules;
    }
	
    //------------------For export taxonomy
    public Taxonomy<Integer> getTaxonomy() {
    	return taxonomy;
    }
    
    public Map<IIPair, Map<DataVal, DataVal>> getTaxonomy4Export(){
    	return taxonomy4Export;
    }
    
    /**
     * Computes min, max, mean and sample standard deviation of five rule measures in one pass,
     * counts item and variable use, stores item supports, and then ranks the rules that lie
     * furthest above mean plus a coefficient times the standard deviation.
     */
    private void computeRuleStats(){
    	RuleStats rStats = new RuleStats();
        rStats.setNRules(rules.size());
        HashMap<Integer, IIPair> itemCounts = rStats.getItemCountsInRules();
        HashMap<Integer, IIPair> varCounts = rStats.getVarCountsInRules();
        HashSet<Integer> variables = new HashSet<Integer>();
    	// Min and max start from sentinel values beyond the measures' normal range; with an empty
    	// rule list these sentinels are what get stored.
    	double minSup = 2.0, maxSup = -1.0, meanSup = 0.0, stdDevSup = MissingValue.getMissing(), secMomentSup = 0.0,
    			minConf = 2.0, maxConf = -1.0, meanConf = 0.0, stdDevConf = MissingValue.getMissing(), secMomentConf = 0.0,
    			minAntSup = 2.0, maxAntSup = -1.0, meanAntSup = 0.0, stdDevAntSup = MissingValue.getMissing(), secMomentAntSup = 0.0,
    			minLift = Double.MAX_VALUE, maxLift = -1.0, meanLift = 0.0, stdDevLift = MissingValue.getMissing(), secMomentLift = 0.0,
    			minDepl = Double.MAX_VALUE, maxDepl = -1.0, meanDepl = 0.0, stdDevDepl = MissingValue.getMissing(), secMomentDepl = 0.0;
    	
    	if(th == null)
    		th = new ARTransactionHelper(varList, settings);
    	
    	int ruleInd = 0;
    	double sup, conf, lift, depl;
    	for(AssociationRule rule : rules){
    		// Ids start at 1 and follow the order of the sorted list.
    		rule.setId(ruleInd + 1);
    		sup = rule.getSupport();
    		if(sup > maxSup){
    			maxSup = sup;
    		}
    		if(sup < minSup){
    			minSup = sup;
    		}
    		
    		// This is an online mean and second-moment update with n = ruleInd + 1: nu = (x -
    		// mean)/n, and the moment grows by (n-1)·n·nu². For supports 0.2 then 0.4, the mean
    		// goes 0.2 then 0.3, and the moment goes 0 then 0.02.
    		double nu = 1.0/(ruleInd + 1) * (sup - meanSup);
    		meanSup += nu;
    		secMomentSup += ((double)ruleInd) * (ruleInd + 1) * nu * nu;
    		
    		sup = rule.getAntSupport();
    		if(sup > maxAntSup){
    			maxAntSup = sup;
    		}
    		if(sup < minAntSup){
    			minAntSup = sup;
    		}
    		
    		nu = 1.0/(ruleInd + 1) * (sup - meanAntSup);
    		meanAntSup += nu;
    		secMomentAntSup += ((double)(ruleInd + 1)) * ruleInd * nu * nu;
    		
    		conf = rule.getConfidence();
    		if(conf > maxConf){
    			maxConf = conf;
    		}
    		if(conf < minConf){
    			minConf = conf;
    		}
    		
    		nu = 1.0/(ruleInd + 1) * (conf - meanConf);
    		meanConf += nu;
    		secMomentConf += ((double)(ruleInd + 1)) * ruleInd * nu * nu;
    		
    		lift = rule.getLift();
    		if(lift > maxLift){
    			maxLift = lift;
    		}
    		if(lift < minLift){
    			minLift = lift;
    		}
    		
    		nu = 1.0/(ruleInd + 1) * (lift - meanLift);
    		meanLift += nu;
    		secMomentLift += ((double)(ruleInd + 1)) * ruleInd * nu * nu;
    		
    		depl = rule.getDeployability();
    		if(depl > maxDepl){
    			maxDepl = depl;
    		}
    		if(depl < minDepl){
    			minDepl = depl;
    		}
    		
    		nu = 1.0/(ruleInd + 1) * (depl - meanDepl);
    		meanDepl += nu;
    		secMomentDepl += ((double)(ruleInd + 1)) * ruleInd * nu * nu;
    		
    		countItemsNFields(rule, itemCounts, varCounts, variables);
    		++ruleInd;
    	}
    	
    	rStats.setMaxAntSupport(maxAntSup);
    	rStats.setMinAntSupport(minAntSup);
    	rStats.setMeanAntSupport(meanAntSup);

    	rStats.setMaxRuleSupport(maxSup);
    	rStats.setMinRuleSupport(minSup);
    	rStats.setMeanRuleSupport(meanSup);

    	rStats.setMaxConfidence(maxConf);
    	rStats.setMinConfidence(minConf);
    	rStats.setMeanConfidence(meanConf);

    	rStats.setMaxLift(maxLift);
    	rStats.setMinLift(minLift);
    	rStats.setMeanLift(meanLift);

    	rStats.setMaxDeployability(maxDepl);
    	rStats.setMinDeployability(minDepl);
    	rStats.setMeanDepl(meanDepl);

    	outputStats.setRuleStats(rStats);
    	outputStats.setRules(rules);
    	outputStats.setNTransactions(nTransactions);
    	// Support is looked up only for items that occur in at least one rule.
    	findItemSupport(itemCounts.keySet());

    	// ruleInd now holds the rule count, and the moment divided by count-1 is the sample
    	// variance: 0.02/1 gives about 0.1414 in the example above. With fewer than two rules, or
    	// a variance that is not positive, the deviation becomes 0.
    	if(ruleInd > 1) {
        	double variance = secMomentSup/(ruleInd-1.0);
            stdDevSup = variance > 0 ? Math.sqrt(variance) : 0.0;
        	variance = secMomentAntSup/(ruleInd-1.0);
            stdDevAntSup = variance > 0 ? Math.sqrt(variance) : 0.0;
            variance = secMomentConf/(ruleInd-1.0);
            stdDevConf = variance > 0 ? Math.sqrt(variance) : 0.0;
            variance = secMomentLift/(ruleInd-1.0);
            stdDevLift = variance > 0 ? Math.sqrt(variance) : 0.0;
            variance = secMomentDepl/(ruleInd-1.0);
            stdDevDepl = variance > 0 ? Math.sqrt(variance) : 0.0;
    	} else {
            stdDevSup = 0.0;
        	stdDevAntSup = 0.0;
            stdDevConf = 0.0;
            stdDevLift = 0.0;
            stdDevDepl = 0.0;
    	}
    	
		rStats.setStdDevAntSupport(stdDevAntSup);
    	rStats.setStdDevRuleSupport(stdDevSup);
    	rStats.setStdDevConfidence(stdDevConf);
    	rStats.setStdDevLift(stdDevLift);
    	rStats.setStdDevDepl(stdDevDepl);
    	
    	// Unusual Rules
    	
    	nUnusual = settings.getMaxUnusualRules();
    	// A zero setting skips the unusual-rule lists entirely, so OutputStats gets none of them.
    	if(nUnusual == 0)
    		return;

    	List<AssociationRule> rulesInterestSup = null, rulesInterestAntSup = null, rulesInterestConf = null, 
    			rulesInterestLift = null, rulesInterestDepl = null;
    	List<Double> interestSup = null, interestAntSup = null, interestConf = null, interestLift = null, interestDepl = null;

		rulesInterestSup = new ArrayList<AssociationRule>();
		interestSup = new ArrayList<Double>();
		outputStats.setRulesSup(rulesInterestSup);
		outputStats.setInterestSup(interestSup);
		rulesInterestAntSup = new ArrayList<AssociationRule>();
		outputStats.setRulesAntSup(rulesInterestAntSup);
		interestAntSup = new ArrayList<Double>();
		outputStats.setInterestAntSup(interestAntSup);
		rulesInterestConf = new ArrayList<AssociationRule>();
		outputStats.setRulesConf(rulesInterestConf);
		interestConf = new ArrayList<Double>();
		outputStats.setInterestConf(interestConf);
		rulesInterestLift = new ArrayList<AssociationRule>();
		outputStats.setRulesLift(rulesInterestLift);
		interestLift = new ArrayList<Double>();
		outputStats.setInterestLift(interestLift);
		rulesInterestDepl = new ArrayList<AssociationRule>();
		outputStats.setRulesDepl(rulesInterestDepl);
		interestDepl = new ArrayList<Double>();
		outputStats.setInterestDepl(interestDepl);
    	
		// Example: mean 0.3, deviation 0.1 and coefficient 2 give a bound of 0.5, and a rule
		// measuring 0.7 then gets an interest of (0.7-0.5)/0.1 = 2.0.
		double coef4Unusual = settings.getCoeff4Unusual();
    	double upperBoundSup = meanSup + coef4Unusual * stdDevSup;
    	double upperBoundAntSup = meanAntSup + coef4Unusual * stdDevAntSup;
    	double upperBoundConf = meanConf + coef4Unusual * stdDevConf;
    	double upperBoundLift = meanLift + coef4Unusual * stdDevLift;
    	double upperBoundDepl = meanDepl + coef4Unusual * stdDevDepl;
    	for(AssociationRule rule : rules){
    		sup = rule.getSupport();
    		processRuleMeasure(sup, rule, upperBoundSup, stdDevSup, rulesInterestSup, interestSup);
    		sup = rule.getAntSupport();
    		processRuleMeasure(sup, rule, upperBoundAntSup, stdDevAntSup, rulesInterestAntSup, interestAntSup);
    		sup = rule.getConfidence();
    		processRuleMeasure(sup, rule, upperBoundConf, stdDevConf, rulesInterestConf, interestConf);
    		sup = rule.getLift();
    		processRuleMeasure(sup, rule, upperBoundLift, stdDevLift, rulesInterestLift, interestLift);
    		sup = rule.getDeployability();
    		processRuleMeasure(sup, rule, upperBoundDepl, stdDevDepl, rulesInterestDepl, interestDepl);    		
    	}
    	// Scores below the bound are shown as 0 afterwards, but their rules stay in the lists.
    	setNegativeTo0(interestSup);
    	setNegativeTo0(interestAntSup);
    	setNegativeTo0(interestConf);
    	setNegativeTo0(interestLift);
    	setNegativeTo0(interestDepl);
	}
    
    private void setNegativeTo0(List<Double> arr){
    	if((arr == null)||arr.isEmpty()){
    		return;
    	}
    	for(int i = 0; i < arr.size(); ++i){
    		if(arr.get(i) < 0){
    			arr.set(i, 0.0);
    		}
    	}
    }
    
    /**
     * Each item's pair counts its uses as antecedent (first) and as consequent (second). A
     * variable is counted at most once per rule side, because the shared set removes repeats and
     * is cleared after each side. The set must be empty on entry.
     */
    private void countItemsNFields(AssociationRule rule, HashMap<Integer, IIPair> itemCounts, 
    		HashMap<Integer, IIPair> varCounts, HashSet<Integer> variables){
    	ItemSet ant = rule.getAntecedent();
    	int var;
		// Only the antecedent is checked for null or emptiness; the consequent is read directly
		// below.
		if((ant != null) && (ant.length() > 0)){
    		int[] items = ant.getTheArray();
    		
    		for(int i = 0; i < items.length; ++i){
    			int item = items[i];
    			IIPair pair = itemCounts.get(item); 
    			if(pair == null){
    				itemCounts.put(new Integer(item), new IIPair(1,0));
    			}
    			else{
    				pair.first = pair.first + 1;
    			}
    			var = th.findVarIndex(item);
    			variables.add(var);
    		}	
    		for(Integer vr : variables){
    			IIPair varCnts = varCounts.get(vr);
    			if(varCnts == null){
    				varCounts.put(vr, new IIPair(1,0));
    			}
    			else{
    				varCnts.first = varCnts.first + 1;
    			}
    		}
    		variables.clear();
    	}

		int[] items = rule.getConsequent().getTheArray();
		for(int i = 0; i < items.length; ++i){
			int item = items[i];
			IIPair pair = itemCounts.get(item); 
			if(pair == null){
				itemCounts.put(new Integer(item), new IIPair(0,1));
			}
			else{
				pair.second = pair.second + 1;
			}
			var = th.findVarIndex(item);
			variables.add(var);
		}
		for(Integer vr : variables){
			IIPair varCnts = varCounts.get(vr);
			if(varCnts == null){
				varCounts.put(vr, new IIPair(0,1));
			}
			else{
				varCnts.second = varCnts.second + 1;
			}
		}
		variables.clear();
    }
    
    private void findItemSupport(Set<Integer> keySet){
    	HashMap<Integer, Double> itemSupp = new HashMap<Integer, Double>();
    	for(Integer theItem : keySet){ 
    		int count = dictionary.getCount(theItem);
    		// Support is the item's count divided by the transaction total, so 250 of 1000 gives
    		// 0.25.
    		itemSupp.put(theItem, new Double((double)count/nTransactions));
    	}
    	outputStats.setItemSupport(itemSupp);
    }
    
    /**
     * Keeps the interest scores and their rules in parallel lists in descending order, holding at
     * most nUnusual entries. When the deviation is zero, every interest is 0.
     */
    private void processRuleMeasure(double measure, AssociationRule theRule, double bound, double stdDev, 
    		List<AssociationRule> intRules, List<Double> interestMeasures){
    	double interest = 0.0;//interestingness
    	if(stdDev > 0.0){
    		interest = (measure - bound)/stdDev;
    	}
    	if(interestMeasures.isEmpty()){
    		interestMeasures.add(interest);
    		intRules.add(theRule);
    	}
    	else if((interestMeasures.size() < nUnusual)||(interest > interestMeasures.get(interestMeasures.size()-1))){
    		int index = 0;
    		for(Double inter : interestMeasures){
    			// Insertion goes before the first smaller score, so equal scores keep arrival
    			// order. For example, with capacity 3, [2.0, 1.5, 0.5] plus 1.0 becomes [2.0, 1.5,
    			// 1.0, 0.5], which is trimmed to [2.0, 1.5, 1.0].
    			if(inter < interest){
    				break;
    			}
    			++index;
    		}
    		interestMeasures.add(index, interest);
    		intRules.add(index, theRule);
    		if(interestMeasures.size() > nUnusual){
    			interestMeasures.remove(interestMeasures.size() - 1);
    			intRules.remove(intRules.size() - 1);
    		}
    	}    	
    }
    
    public int getLevel(){
    	return level;
    }
    
    public int getMaxRuleSize(){
    	return maxRuleSize;
    }
    
    /**
     * The dictionary and rule-side supersets are packed only when rules are mined in the reducer.
     */
    public ARReducerState produceReducerState(){
    	ARReducerState state = new ARReducerState();
    	if(settings.getFlagOfMiningRuleInReducer()){
    		state.setDictionary(dictionary);	
			state.setAntSuperset(generateAntSuperset());
			state.setConSuperset(generateConsSuperset());    		
    	}

    	// The state carries the number of the next level, not the current one.
    	state.setLevel(level+1);
    	return state;
    }
    
    /**
     * Builds the set of items allowed in antecedents: every item with a positive dictionary count
     * that belongs to a variable marked as input or as both. It returns null when no output fields
     * are defined.
     */
    public ItemSet generateAntSuperset(){
    	ArrayList<Integer> outputs = settings.getMetadataSettings().getOutputFields();
		if((outputs == null)||outputs.isEmpty())    			
			return null;
		//for optimized rule generation
		ItemSet result = new ItemSet(); 
		ArrayList<Integer> inputVars = settings.getMetadataSettings().getInputFields();
		ArrayList<Integer> bothVars = settings.getMetadataSettings().getBothFields();
		ArrayList<Integer> allInputs = bothVars;
		if((allInputs == null)||allInputs.isEmpty()){
			allInputs = inputVars;
		}
		else if((inputVars != null)&&!inputVars.isEmpty()){
			// The both-fields list is cloned before appending so that the settings' own list is
			// left unchanged.
			allInputs = (ArrayList<Integer>)bothVars.clone();
			allInputs.addAll(inputVars);
			Collections.sort(allInputs);
		}
		
		if(th == null)
	    	th = new ARTransactionHelper(varList, settings);

		int[] localIndices = th.getLocalIndices();
		int[] offsets = th.getItemOffsets();
		Encoder[] encoders = th.getEncoders();
		for(Integer var : allInputs){
			int index = localIndices[var];
			int first = offsets[index];
			// A variable's items fill a contiguous range of offsets: offset 10 with 4 categories
			// covers items 10 through 13.
			int last = first + encoders[index].getNumOfCategories() - 1;
			for(int i = first; i <= last; ++i){
				int count = dictionary.getCount(i);
				if(count > 0){
					result.addRangeOfItems(i, i);
				}
			}
		}
		return result;
    }
    
    /**
     * Mirrors generateAntSuperset for consequents: allowed items come from output and both
     * variables, and the result is null when no input fields are defined.
     */
    public ItemSet generateConsSuperset(){
		ArrayList<Integer> inputs = settings.getMetadataSettings().getInputFields();
		if((inputs == null)||inputs.isEmpty())
    		return null;
		//for optimized rule generation
		ItemSet result = new ItemSet(); 
		ArrayList<Integer> outputVars = settings.getMetadataSettings().getOutputFields();
		ArrayList<Integer> bothVars = settings.getMetadataSettings().getBothFields();
		ArrayList<Integer> allInputs = bothVars;
		if((allInputs == null)||allInputs.isEmpty()){
			allInputs = outputVars;
		}
		else if((outputVars != null)&&!outputVars.isEmpty()){
			allInputs = (ArrayList<Integer>)bothVars.clone();
			allInputs.addAll(outputVars);
			Collections.sort(allInputs);
		}
		
		if(th == null)
	    	th = new ARTransactionHelper(varList, settings);

		int[] localIndices = th.getLocalIndices();
		int[] offsets = th.getItemOffsets();
		Encoder[] encoders = th.getEncoders();
		for(Integer var : allInputs){
			int index = localIndices[var];
			int first = offsets[index];
			int last = first + encoders[index].getNumOfCategories() - 1;
			for(int i = first; i <= last; ++i){
				int count = dictionary.getCount(i);
				if(count > 0){
					result.addRangeOfItems(i, i);
				}
			}
		}
		return result;
    }
    
    public HashSet<ItemSet> getCandidateItemSets4NextLevel(){
    	return candidateItemSets;
    }
    
    public OutputStats getOutputStats(){
    	if(!gotRules)
    		getRules();
    	return outputStats;
    }
    
    /**
     * Concatenates up to nTop rules from each of the five unusual lists, so the result may hold up
     * to five times nTop entries and can repeat a rule.
     */
    public List<AssociationRule> getTopRules(int nTop){
    	ArrayList<AssociationRule> result = new ArrayList<AssociationRule>(nTop);
    	if(!gotRules)
    		getRules();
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
     * Copies at most nTop leading rules from a list, skipping a null list, and returns how many
     * were copied.
     */
    private int addUpToTopN(List<AssociationRule> from, int nTop, List<AssociationRule> result){
    	int res = 0;
    	if(from != null){
    		if(from.size() > nTop){
	    		for(int i = 0; i < nTop; ++i){
	    			result.add(from.get(i));
	    		}
	    		res = nTop;
	    	}
	    	else{
	    		result.addAll(from);
	    		res = from.size();
	    	}
    	}
    	return res;
    }
    

    /**
     * These setters write single case counts straight into OutputStats, without the transaction
     * update that setCaseCounts performs.
     */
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
    public ARTransactionHelper getTransactionHelper(){
    	return th;
    }
}
