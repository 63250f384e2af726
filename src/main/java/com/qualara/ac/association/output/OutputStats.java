/*
 * Holds the summary counts and result lists of an association-rule run, and in compute picks, for
 * each of five rule measures (support, antecedent support, confidence, lift, deployability), the
 * nUnusual rules that stand furthest above a bound of mean plus a settings coefficient times the
 * standard deviation. The rule list must first be given through setRules, and the means and
 * deviations come from the RuleStats passed to compute. compute hands fresh lists to the setters
 * before filling them, so the top-rule getters return the very lists that processRuleMeasure sorts
 * into. Each rule list runs parallel to its interest list, index for index, in descending interest
 * order.
 */
package com.qualara.ac.association.output;

import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.mapreduce.RuleGeoInfo;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OutputStats {
    /**
     * rule generation parameters
     */
    private final AssociationAlgorithmSettings settings;
    /**
     * Run counts stored as doubles exactly as callers set them; nothing here derives them, and
     * only totalFreqWeight, totalCases and excludedCases appear in toString.
     */
    private double totalFreqWeight = 0;
    private double totalCases = 0;
    private double excludedCases = 0;
    private double excludedWCases = 0;
    private double nTransactions = 0;
    private double nValidCases = 0;
    // all the generated rules
    private List<AssociationRule> rules = null;
    /**
     * Kept for callers only; compute takes its RuleStats as a parameter and does not read this
     * field.
     */
    private RuleStats ruleStats = null;
    /**
     * Geographic info lists are held for callers; no method here reads or fills them.
     */
    private List<RuleGeoInfo> ruleGeoInfo = null; 
    private List<RuleGeoInfo> antGeoInfo = null; 
    private List<RuleGeoInfo> consGeoInfo = null; 
    private List<RuleGeoInfo> diffGeoInfo = null; 
    // rules with the highest support
    private List<AssociationRule> rulesSup = null;
    // interest values of rules with the highest support
    private List<Double> interestSup = null;
    // rules with the highest antecedent support
    private List<AssociationRule> rulesAntSup = null;
    // interest values of rules with the highest antecedent support
    private List<Double> interestAntSup = null;
    // rules with the highest confidence
    private List<AssociationRule> rulesConf = null;
    // interest values of rules with the highest confidence
    private List<Double> interestConf = null;
    // rules with the highest lift
    private List<AssociationRule> rulesLift = null;
    // interest values of rules with the highest lift
    private List<Double> interestLift = null;
    // rules with the highest deployability
    private List<AssociationRule> rulesDepl = null;
    // interest values of rules with the highest deployability
    private List<Double> interestDepl = null;
    // item supports
    private Map<Integer, Double> itemSupport = null;

    /**
     * The settings supply the coefficient that compute reads on every call to set the unusual-rule
     * bounds.
     */
    public OutputStats(AssociationAlgorithmSettings compSettings) {
        settings = compSettings;
    }

    // compute rules with the highest value of the interestingness measures
    public void compute(RuleStats rStats, int nUnusual) {
        // Returning before any list is created leaves the result lists as they were, which is null
        // on a fresh object.
        if (nUnusual == 0) { // no such rules
            return;
        }
        
        // Means and sample standard deviations of each measure over the rules, as stored by
        // RuleStats.compute.
        double meanSup = rStats.getMeanRuleSupport();
        double stdDevSup = rStats.getStdDevRuleSupport();
        double meanConf = rStats.getMeanConfidence();
        double stdDevConf = rStats.getStdDevConfidence();
        double meanAntSup = rStats.getMeanAntSupport();
        double stdDevAntSup = rStats.getStdDevAntSupport();
        double meanLift = rStats.getMeanLift();
        double stdDevLift = rStats.getStdDevLift();
        double meanDepl = rStats.getMeanDepl();
        double stdDevDepl = rStats.getStdDevDepl();
        List<AssociationRule> rulesInterestSup = null;
        List<AssociationRule> rulesInterestAntSup = null;
        List<AssociationRule> rulesInterestConf = null;
        List<AssociationRule> rulesInterestLift = null;
        List<AssociationRule> rulesInterestDepl = null;
        List<Double> interestSup = null;
        List<Double> interestAntSup = null;
        List<Double> interestConf = null;
        List<Double> interestLift = null;
        List<Double> interestDepl = null;

        // Each new list goes to its setter before it is filled, so the fields and these locals
        // (which shadow the fields by name) are the same objects; each call replaces the results
        // of an earlier one.
        rulesInterestSup = new ArrayList<AssociationRule>();
        interestSup = new ArrayList<Double>();
        setRulesSup(rulesInterestSup);
        setInterestSup(interestSup);
        rulesInterestAntSup = new ArrayList<AssociationRule>();
        setRulesAntSup(rulesInterestAntSup);
        interestAntSup = new ArrayList<Double>();
        setInterestAntSup(interestAntSup);
        rulesInterestConf = new ArrayList<AssociationRule>();
        setRulesConf(rulesInterestConf);
        interestConf = new ArrayList<Double>();
        setInterestConf(interestConf);
        rulesInterestLift = new ArrayList<AssociationRule>();
        setRulesLift(rulesInterestLift);
        interestLift = new ArrayList<Double>();
        setInterestLift(interestLift);
        rulesInterestDepl = new ArrayList<AssociationRule>();
        setRulesDepl(rulesInterestDepl);
        interestDepl = new ArrayList<Double>();
        setInterestDepl(interestDepl);
        double coef4Unusual = settings.getCoeff4Unusual();

        // Example: mean support 0.2, deviation 0.05 and coefficient 2 give a bound of 0.3; a rule
        // with support 0.4 then scores (0.4 - 0.3) / 0.05 = 2.0, and one with 0.25 scores -1.0.
        double upperBoundSup = meanSup + coef4Unusual * stdDevSup;
        double upperBoundAntSup = meanAntSup + coef4Unusual * stdDevAntSup;
        double upperBoundConf = meanConf + coef4Unusual * stdDevConf;
        double upperBoundLift = meanLift + coef4Unusual * stdDevLift;
        double upperBoundDepl = meanDepl + coef4Unusual * stdDevDepl;

        // rules must have been set through setRules; every rule is scored on all five measures,
        // with the variable sup reused to carry each measure value in turn.
        for (AssociationRule rule : rules) {
            double sup = rule.getSupport();
            processRuleMeasure(sup, rule, upperBoundSup, stdDevSup, rulesInterestSup, interestSup, nUnusual);
            sup = rule.getAntSupport();
            processRuleMeasure(sup, rule, upperBoundAntSup, stdDevAntSup,
                               rulesInterestAntSup, interestAntSup, nUnusual);
            sup = rule.getConfidence();
            processRuleMeasure(sup, rule, upperBoundConf, stdDevConf, rulesInterestConf, interestConf, nUnusual);
            sup = rule.getLift();
            processRuleMeasure(sup, rule, upperBoundLift, stdDevLift, rulesInterestLift, interestLift, nUnusual);
            sup = rule.getDeployability();
            processRuleMeasure(sup, rule, upperBoundDepl, stdDevDepl, rulesInterestDepl, interestDepl, nUnusual);
        }
        // Clamping comes after ranking, so when fewer than nUnusual rules exceed a bound, rules
        // below it still fill the list and are reported with interest 0; the descending order
        // survives because clamping never reorders.
        setNegativeTo0(interestSup); // negative values => 0
        setNegativeTo0(interestAntSup);
        setNegativeTo0(interestConf);
        setNegativeTo0(interestLift);
        setNegativeTo0(interestDepl);
    }

    /**
     * Inserts theRule into one descending top list when its interest ranks among the nUnusual
     * highest, keeping intRules and interestMeasures the same length and aligned.
     */
    private void processRuleMeasure(double measure, AssociationRule theRule, double bound, double stdDev,
            List<AssociationRule> intRules, List<Double> interestMeasures, int nUnusual) { 
        double interest = 0d;
        // A zero deviation means every rule had the same value for the measure; the interest then
        // stays 0 rather than dividing by zero.
        if (stdDev > 0) {
            interest = (measure - bound) / stdDev;
        }
        // The first rule offered is taken without comparison, which gives the check below a last
        // element to compare against.
        if (interestMeasures.isEmpty()) {
            interestMeasures.add(interest);
            intRules.add(theRule);
            return;
        }
        // A rule enters while the list holds fewer than nUnusual entries, or when it beats the
        // current lowest, last value; one that only equals the lowest does not enter a full list.
        if (interestMeasures.size() < nUnusual || interest > interestMeasures.get(interestMeasures.size() - 1)) {
            int index = 0;
            // find place to insert
            for (Double inter : interestMeasures) {
                // The scan stops at the first smaller value, so a tie is placed after the existing
                // equal values and earlier rules keep their places ahead.
                if (inter < interest) {
                    break;
                }
                index++;
            }
            interestMeasures.add(index, interest);
            intRules.add(index, theRule);
            // Example: nUnusual 2 and list [1.5, 0.3]; a new 0.8 goes in at index 1 giving [1.5,
            // 0.8, 0.3], then the trailing 0.3 and its rule are dropped.
            if (interestMeasures.size() > nUnusual) {
                interestMeasures.remove(interestMeasures.size() - 1);
                intRules.remove(intRules.size() - 1);
            }
        }
    }

    // if lower bound < 0, then all values with negative interest measures
    // should be set to zero
    private void setNegativeTo0(List<Double> arr) { 
        // Null or empty lists are returned untouched; otherwise values are replaced in place.
        if (arr == null || arr.isEmpty()) {
            return;
        }
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i) < 0){
                arr.set(i, 0.0);
            }
        }
    }

    public double getTotalFreqWeight() {
        return totalFreqWeight;
    }

    public void setTotalFreqWeight(double count) {
        totalFreqWeight = count;
    }

    public void setExcludedCasesCount(double count) {
        excludedCases = count;
    }

    public double getExcludedCasesCount() {
        return excludedCases;
    }

    public double getExcludedWCases() {
        return excludedWCases;
    }

    public void setExcludedWCases(double excludedWCases) {
        this.excludedWCases = excludedWCases;
    }

    public double getTotalCases() {
        return totalCases;
    }

    public void setTotalCases(double totalCases) {
        this.totalCases = totalCases;
    }

    public double getNTransactions() {
        return nTransactions;
    }

    public void setNTransactions(double nTransactions) {
        this.nTransactions = nTransactions;
    }

    public double getNValidCases() {
        return nValidCases;
    }

    public void setNValidCases(double nValidCases) {
        this.nValidCases = nValidCases;
    }

    /**
     * The list that compute iterates; the setter stores the caller's reference, so later changes
     * to it show up here.
     */
    public List<AssociationRule> getRules() {
        return rules;
    }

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

    /**
     * Each top-rule list is filled by compute and pairs index for index with the matching interest
     * list; it is null until compute runs with a nonzero nUnusual.
     */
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

    /**
     * Interest values in descending order, clamped at 0 by compute, aligned with the rule list of
     * the same measure.
     */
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

    /**
     * Item supports are stored as callers set them; nothing in this class fills or reads the map.
     */
    public Map<Integer, Double> getItemSupport() {
        return itemSupport;
    }

    public void setItemSupport(Map<Integer, Double> itemSupport) {
        this.itemSupport = itemSupport;
    }

    public AssociationAlgorithmSettings getSettings() {
        return settings;
    }

    public void manageWarningMessages() {
        if (excludedCases > 0) {
        }

    }

    @Override
    public String toString() {
        // Only three of the counts are reported; rule lists, interest values and statistics are
        // left out.
        String result = "AR OutputStats:" + "\n Total frequency weight = " + totalFreqWeight + ", unweighted count = "
                + totalCases + ", excluded cases = " + excludedCases + "\n";
        return result;
    }

}
