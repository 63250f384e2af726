/*
 * Gathers everything the association-model output needs into one mutable holder: case and
 * transaction counts, the full rule list, a RuleStats summary, four lists of RuleGeoInfo, five
 * top-rule lists each with a parallel list of interest values, and per-item support. The class
 * computes nothing itself; each value is written through its setter and read back through its
 * getter, and the settings object is the only part fixed at construction. Counts start at 0.0, and
 * every list, the map and the RuleStats start as null, so a reader that runs before the matching
 * setter sees zero or null.
 */
package com.qualara.ac.association.output;

import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.mapreduce.RuleGeoInfo;
import com.qualara.ac.association.settings.AprioriSettings;

import java.util.List;
import java.util.Map;

/**
 * Holds the statistics used for the association model output.
 */
public class OutputStats {

	/**
	 * Final and assigned only by the constructor, so getSettings returns the object passed at
	 * creation for the whole life of the instance, including null if null was passed.
	 */
	private final AprioriSettings settings;

	/**
	 * Printed by toString as the total frequency weight, next to totalCases, which it prints as
	 * the unweighted count.
	 */
	private double totalFreqWeight = 0.0;
	
	private double totalCases = 0.0;
	private double excludedCases = 0.0;
	/**
	 * Set and read on its own; toString prints excludedCases but not this field.
	 */
	private double excludedWCases = 0.0;
	/**
	 * Counts are held as double rather than int, so fractional values pass through the setters and
	 * getters unchanged.
	 */
	private double nTransactions = 0.0;
	private double nValidCases = 0.0;
	
	/**
	 * Kept apart from the top-rule lists below; setting one of them never changes this list or the
	 * others.
	 */
	private List<AssociationRule> rules = null;    /* FULL rulelist */
	
	private RuleStats ruleStats = null;
	
	private List<RuleGeoInfo> ruleGeoInfo = null;
	private List<RuleGeoInfo> antGeoInfo = null;
	private List<RuleGeoInfo> consGeoInfo = null;
	private List<RuleGeoInfo> diffGeoInfo = null;
	
	/**
	 * Each top-rule list and its interest list are separate fields with separate setters, and no
	 * code here checks that the two have the same length or order.
	 */
	private List<AssociationRule> rulesSup = null;               /* Top rules by Support */
	private List<Double> interestSup = null;
	
	private List<AssociationRule> rulesAntSup = null;           /* Top rules by Antecedent Support */
	private List<Double> interestAntSup = null;
	
	
	private List<AssociationRule> rulesConf = null;  /* Top Rules by Confidence */
	private List<Double> interestConf = null;
	
	private List<AssociationRule> rulesLift = null;
	private List<Double> interestLift = null;
	
	private List<AssociationRule> rulesDepl = null;  // deploy/actionability
	private List<Double> interestDepl = null;
	
	/**
	 * Support values keyed by an integer item key; the map is stored as given, not copied.
	 */
	private Map<Integer, Double> itemSupport = null;


	public OutputStats(final AprioriSettings compSettings) {
		this.settings = compSettings;
	}
	
	public double getTotalFreqWeight() {
		return totalFreqWeight;
	}

	/**
	 * Overwrites the previous weight, and toString reports whatever value was set last.
	 */
	public void setTotalFreqWeight(final double count) {
		this.totalFreqWeight = count;
	}
	
	public void setExcludedCasesCount(final double count)	{
		this.excludedCases = count;
	}
	
	public double getExcludedCasesCount()	{
		return this.excludedCases;
	}
		
	public double getExcludedWCases() {
		return this.excludedWCases;
	}

	public void setExcludedWCases(double excludedWCases) {
		this.excludedWCases = excludedWCases;
	}

	public double getTotalCases() {
		return totalCases;
	}

	public void setTotalCases(final double totalCases) {
		this.totalCases = totalCases;
	}

	public double getNTransactions() {
		return nTransactions;
	}

	public void setNTransactions(final double nTransactions) {
		this.nTransactions = nTransactions;
	}

	public double getNValidCases() {
		return nValidCases;
	}

	public void setNValidCases(final double nValidCases) {
		this.nValidCases = nValidCases;
	}

	public List<AssociationRule> getRules() {
		return rules;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getRules; every list and map setter in this class behaves the same way.
	 */
	public void setRules(List<AssociationRule> rules) {
		this.rules = rules;
	}

	public RuleStats getRuleStats() {
		return ruleStats;
	}

	public void setRuleStats(RuleStats ruleStats) {
		this.ruleStats = ruleStats;
	}

	public List<RuleGeoInfo> getRuleGeoInfo() {
		return ruleGeoInfo;
	}

	public void setRuleGeoInfo(List<RuleGeoInfo> ruleGeoInfo) {
		this.ruleGeoInfo = ruleGeoInfo;
	}

	public List<RuleGeoInfo> getAntGeoInfo() {
		return antGeoInfo;
	}

	public void setAntGeoInfo(List<RuleGeoInfo> antGeoInfo) {
		this.antGeoInfo = antGeoInfo;
	}

	public List<RuleGeoInfo> getConsGeoInfo() {
		return consGeoInfo;
	}

	public void setConsGeoInfo(List<RuleGeoInfo> consGeoInfo) {
		this.consGeoInfo = consGeoInfo;
	}

	public List<RuleGeoInfo> getDiffGeoInfo() {
		return diffGeoInfo;
	}

	public void setDiffGeoInfo(List<RuleGeoInfo> diffGeoInfo) {
		this.diffGeoInfo = diffGeoInfo;
	}

	public List<AssociationRule> getRulesSup() {
		return rulesSup;
	}

	public void setRulesSup(List<AssociationRule> rulesSup) {
		this.rulesSup = rulesSup;
	}

	public List<AssociationRule> getRulesAntSup() {
		return rulesAntSup;
	}

	public void setRulesAntSup(List<AssociationRule> rulesAntSup) {
		this.rulesAntSup = rulesAntSup;
	}

	public List<AssociationRule> getRulesConf() {
		return rulesConf;
	}

	public void setRulesConf(List<AssociationRule> rulesConf) {
		this.rulesConf = rulesConf;
	}

	public List<AssociationRule> getRulesLift() {
		return rulesLift;
	}

	public void setRulesLift(List<AssociationRule> rulesLift) {
		this.rulesLift = rulesLift;
	}

	public List<AssociationRule> getRulesDepl() {
		return rulesDepl;
	}

	public void setRulesDepl(List<AssociationRule> rulesDepl) {
		this.rulesDepl = rulesDepl;
	}

	public List<Double> getInterestSup() {
		return interestSup;
	}

	public void setInterestSup(List<Double> interestSup) {
		this.interestSup = interestSup;
	}

	public List<Double> getInterestAntSup() {
		return interestAntSup;
	}

	public void setInterestAntSup(List<Double> interestAntSup) {
		this.interestAntSup = interestAntSup;
	}

	public List<Double> getInterestConf() {
		return interestConf;
	}

	public void setInterestConf(List<Double> interestConf) {
		this.interestConf = interestConf;
	}

	public List<Double> getInterestLift() {
		return interestLift;
	}

	public void setInterestLift(List<Double> interestLift) {
		this.interestLift = interestLift;
	}

	public List<Double> getInterestDepl() {
		return interestDepl;
	}

	public void setInterestDepl(List<Double> interestDepl) {
		this.interestDepl = interestDepl;
	}

	public Map<Integer, Double> getItemSupport() {
		return itemSupport;
	}

	public void setItemSupport(Map<Integer, Double> itemSupport) {
		this.itemSupport = itemSupport;
	}
	
	public AprioriSettings getSettings() {
		return settings;
	}
	
	public void manageWarningMessages()	{
		
		if (this.excludedCases > 0)	{
			
		}
	
	}

	
	
	/**
	 * Builds a two-line summary from the three totals only; the rules, statistics and the other
	 * counts are left out.
	 */
	@Override
	public String toString()	{
		String result = "AR OutputStats:\n" 
					  	 + " Total frequency weight = " + this.totalFreqWeight
					  	 + ", unweighted count = " + this.totalCases
					  	 + ", excluded cases = " + this.excludedCases
					  	 + "\n";
		return result;
	}
	
	
}
