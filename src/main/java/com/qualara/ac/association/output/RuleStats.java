/*
 * Summarises a list of association rules in a single pass: for support, antecedent support,
 * confidence, lift and deployability it tracks minimum, maximum, a running mean and a running sum
 * of squared deviations, which becomes a sample standard deviation at the end. The same pass
 * numbers the rules from 1 and, through countItemsNFields, counts how many antecedents and
 * consequents contain each item and each variable. Results are stored through the setters and read
 * back through the getters; OutputStats.compute reads the means and deviations to score unusual
 * rules. The two count maps are created once in the constructor and never cleared, so repeated
 * compute calls add to the same counts.
 */
package com.qualara.ac.association.output;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.association.datasources.RecordHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class RuleStats {
    /**
     * Per-measure statistics are 0 until compute stores them.
     */
    private int nRules = 0;
    private double minRuleSupport = 0.0;
    private double maxRuleSupport = 0.0;
    private double meanRuleSupport = 0.0;
    private double stdDevRuleSupport = 0.0;
    private double minAntSupport = 0.0;
    private double maxAntSupport = 0.0;
    private double meanAntSupport = 0.0;
    private double stdDevAntSupport = 0.0;
    private double minConfidence = 0.0;
    private double maxConfidence = 0.0;
    private double meanConfidence = 0.0;
    private double stdDevConfidence = 0.0;
    private double minLift = 0.0;
    private double maxLift = 0.0;
    private double meanLift = 0.0;
    private double stdDevLift = 0.0;
    private double minDeployability = 0.0;
    private double maxDeployability = 0.0;
    private double meanDepl = 0.0;
    private double stdDevDepl = 0.0;
    /**
     * Keyed by item code; each IIPair counts the rules holding that item in the antecedent (first)
     * and in the consequent (second).
     */
    private HashMap<Integer, IIPair> itemCountsInRules = null;
    /**
     * Keyed by the variable index RecordHelper.findVarIndex reports; same (antecedent, consequent)
     * layout as the item counts, but each variable counts at most once per side of a rule.
     */
    private HashMap<Integer, IIPair> varCountsInRules = null;

    public RuleStats() {
        itemCountsInRules = new HashMap<Integer, IIPair>();
        varCountsInRules = new HashMap<Integer, IIPair>();
    }

    public int getNRules() {
        return nRules;
    }

    public void setNRules(int nRules) {
        this.nRules = nRules;
    }
    
    /**
     * Each rule's id is overwritten with its 1-based position in the list, so the list order fixes
     * the ids.
     */
    public void compute(RecordHelper rh, List<AssociationRule> rules) {
        setNRules(rules.size());

        // These are this object's own maps, so the counting below writes straight into its state
        // on top of any earlier counts.
        HashMap<Integer, IIPair> itemCounts = getItemCountsInRules();
        HashMap<Integer, IIPair> varCounts = getVarCountsInRules();
        // Scratch set passed to countItemsNFields to gather the distinct variables of one side of
        // a rule.
        HashSet<Integer> variables = new HashSet<Integer>();
        // The first rule replaces min 2.0 and max -1.0 for any value between them; on an empty
        // list these starting values are stored as they are, with means of 0 and deviations of 0.
        double minSup = 2.0;
        double maxSup = -1.0;
        double meanSup = 0.0;
        // Placeholder only; both branches after the loop overwrite every deviation.
        double stdDevSup = MissingValue.getMissing();
        double secMomentSup = 0.0;
        double minConf = 2.0;
        double maxConf = -1.0;
        double meanConf = 0.0;
        double stdDevConf = MissingValue.getMissing();
        double secMomentConf = 0.0;
        double minAntSup = 2.0;
        double maxAntSup = -1.0;
        double meanAntSup = 0.0;
        double stdDevAntSup = MissingValue.getMissing();
        double secMomentAntSup = 0.0;
        // Lift and deployability minimums start at Double.MAX_VALUE, so the first value always
        // replaces them.
        double minLift = Double.MAX_VALUE;
        double maxLift = -1.0;
        double meanLift = 0.0;
        double stdDevLift = MissingValue.getMissing();
        double secMomentLift = 0.0;
        double minDepl = Double.MAX_VALUE;
        double maxDepl = -1.0;
        double meanDepl = 0.0;
        double stdDevDepl = MissingValue.getMissing();
        double secMomentDepl = 0.0;
        double nu = 0.0;

        int ruleInd = 0;
        for (AssociationRule rule : rules) {
            rule.setId(ruleInd + 1);
            double sup = rule.getSupport();
            if (sup > maxSup) {
                maxSup = sup;
            }
            if (sup < minSup) {
                minSup = sup;
            }
            // Welford's running update: nu is how far the mean moves when value k+1 joins, and
            // k(k+1)nu² equals (x - old mean)(x - new mean), the growth in the sum of squared
            // deviations. Example: 0.2 then 0.4 gives mean 0.2 and sum 0, then nu 0.1, mean 0.3,
            // sum 2 × 0.01 = 0.02.
            nu = 1.0 / (ruleInd + 1) * (sup - meanSup);
            meanSup += nu;
            // The cast makes the product of the two counts a double, so it cannot overflow int on
            // long rule lists.
            secMomentSup += (double) ruleInd * (ruleInd + 1) * nu * nu;
            
            sup = rule.getAntSupport();
            if (sup > maxAntSup) {
                maxAntSup = sup;
            }
            if (sup < minAntSup) {
                minAntSup = sup;
            }
            nu = 1.0 / (ruleInd + 1) * (sup - meanAntSup);
            meanAntSup += nu;
            secMomentAntSup += (ruleInd + 1) * (double) ruleInd * nu * nu;
            
            double conf = rule.getConfidence();
            if (conf > maxConf) {
                maxConf = conf;
            }
            if (conf < minConf) {
                minConf = conf;
            }
            nu = 1.0 / (ruleInd + 1) * (conf - meanConf);
            meanConf += nu;
            secMomentConf += (ruleInd + 1) * (double) ruleInd * nu * nu;
            
            double lift = rule.getLift();
            if (lift > maxLift) {
                maxLift = lift;
            }
            if (lift < minLift) {
                minLift = lift;
            }
            nu = 1.0 / (ruleInd + 1) * (lift - meanLift);
            meanLift += nu;
            secMomentLift += (ruleInd + 1) * (double) ruleInd * nu * nu;
            
            double depl = rule.getDeployability();
            if (depl > maxDepl) {
                maxDepl = depl;
            }
            if (depl < minDepl) {
                minDepl = depl;
            }
            nu = 1.0 / (ruleInd + 1) * (depl - meanDepl);
            meanDepl += nu;
            secMomentDepl += (ruleInd + 1) * (double) ruleInd * nu * nu;

            // compute the number of rules for each item
            // and for each attribute
            countItemsNFields(rule, itemCounts, varCounts, variables, rh);
            ruleInd++;
        }

        setMaxAntSupport(maxAntSup);
        setMinAntSupport(minAntSup);
        setMeanAntSupport(meanAntSup);

        setMaxRuleSupport(maxSup);
        setMinRuleSupport(minSup);
        setMeanRuleSupport(meanSup);

        setMaxConfidence(maxConf);
        setMinConfidence(minConf);
        setMeanConfidence(meanConf);

        setMaxLift(maxLift);
        setMinLift(minLift);
        setMeanLift(meanLift);

        setMaxDeployability(maxDepl);
        setMinDeployability(minDepl);
        setMeanDepl(meanDepl);

        // Sample variance divides by n - 1, so fewer than two rules would divide by zero; those
        // cases store deviation 0. Continuing the example, 0.02 / 1 gives a deviation of about
        // 0.141.
        if (ruleInd > 1) {
            double variance = secMomentSup / (ruleInd - 1.0);
            // A variance that is not above 0 gives 0, so Math.sqrt is only called on positive
            // values.
            stdDevSup = (variance > 0.0) ? Math.sqrt(variance) : 0.0;
            variance = secMomentAntSup / (ruleInd - 1.0);
            stdDevAntSup = (variance > 0.0) ? Math.sqrt(variance) : 0.0;
            variance = secMomentConf / (ruleInd - 1.0);
            stdDevConf = (variance > 0.0) ? Math.sqrt(variance) : 0.0;
            variance = secMomentLift / (ruleInd - 1.0);
            stdDevLift = (variance > 0.0) ? Math.sqrt(variance) : 0.0;
            variance = secMomentDepl / (ruleInd - 1.0);
            stdDevDepl = (variance > 0.0) ? Math.sqrt(variance) : 0.0;
        } else {
            stdDevSup = 0.0;
            stdDevAntSup = 0.0;
            stdDevConf = 0.0;
            stdDevLift = 0.0;
            stdDevDepl = 0.0;
        }
        
        setStdDevAntSupport(stdDevAntSup);
        setStdDevRuleSupport(stdDevSup);
        setStdDevConfidence(stdDevConf);
        setStdDevLift(stdDevLift);
        setStdDevDepl(stdDevDepl);
    }

    // count the number of rules containing each item and for each attribute
    // (antecedent, consequent)
    private void countItemsNFields(AssociationRule rule,
            HashMap<Integer, IIPair> itemCounts, HashMap<Integer, IIPair> varCounts, HashSet<Integer> variables,
            RecordHelper rh) {
        // Adds one rule to the item and variable counts; the variables set must come in empty and
        // is left empty.
        ItemSet ant = rule.getAntecedent();
        
        // A null or empty antecedent counts nothing; the consequent below is read without such a
        // check, so it must not be null.
        if (ant != null && ant.length() > 0) {
            int[] items = ant.getTheArray();
            for (int i = 0; i < items.length; i++) {
                int item = items[i];
                IIPair pair = itemCounts.get(item);
                if (pair == null) {
                    // Every item occurrence counts; an item seen for the first time starts at (1,
                    // 0).
                    itemCounts.put(new Integer(item), new IIPair(1, 0));
                } else {
                    pair.first++;
                }
                // Collecting variable indexes in a set means several items of one variable count
                // that variable once for this side.
                int variable = rh.findVarIndex(item);
                variables.add(variable);
            }
            // Example: antecedent items 5 and 7 both mapping to variable 2 add 1 to the first
            // count of items 5 and 7 but only 1 to the first count of variable 2.
            for (Integer var : variables) {
                IIPair varCnts = varCounts.get(var);
                if (varCnts == null) {
                    varCounts.put(var, new IIPair(1, 0));
                } else {
                    varCnts.first++;
                }
            }
            // Clearing here keeps antecedent variables out of the consequent tally that follows.
            variables.clear();
        }

        // Consequent items and variables are counted into second; new entries start at (0, 1).
        int[] items = rule.getConsequent().getTheArray();
        for (int i = 0; i < items.length; i++) {
            int item = items[i];
            IIPair pair = itemCounts.get(item);
            if (pair == null) {
                itemCounts.put(new Integer(item), new IIPair(0, 1));
            } else {
                pair.second++;
            }
            int variable = rh.findVarIndex(item);
            variables.add(variable);
        }

        for (Integer var : variables) {
            IIPair varCnts = varCounts.get(var);
            if (varCnts == null) {
                varCounts.put(var, new IIPair(0, 1));
            } else {
                varCnts.second++;
            }
        }
        // Emptied again so the next rule starts with no variables.
        variables.clear();
    }

    // rule stat data
    // minimum support
    public double getMinRuleSupport() {
        return minRuleSupport;
    }

    public void setMinRuleSupport(double minRuleSupport) {
        this.minRuleSupport = minRuleSupport;
    }

    public double getMaxRuleSupport() {
        return maxRuleSupport;
    }

    public void setMaxRuleSupport(double maxRuleSupport) {
        this.maxRuleSupport = maxRuleSupport;
    }

    // minimum support of antecedents
    public double getMinAntSupport() {
        return minAntSupport;
    }

    public void setMinAntSupport(double minAntSupport) {
        this.minAntSupport = minAntSupport;
    }

    public double getMaxAntSupport() {
        return maxAntSupport;
    }

    public void setMaxAntSupport(double maxAntSupport) {
        this.maxAntSupport = maxAntSupport;
    }

    // minimum confidence
    public double getMinConfidence() {
        return minConfidence;
    }

    public void setMinConfidence(double minConfidence) {
        this.minConfidence = minConfidence;
    }

    public double getMaxConfidence() {
        return maxConfidence;
    }

    public void setMaxConfidence(double maxConfidence) {
        this.maxConfidence = maxConfidence;
    }

    // minimum lift
    public double getMinLift() {
        return minLift;
    }

    public void setMinLift(double minLift) {
        this.minLift = minLift;
    }

    public double getMaxLift() {
        return maxLift;
    }

    public void setMaxLift(double maxLift) {
        this.maxLift = maxLift;
    }

    // minimum deployability
    public double getMinDeployability() {
        return minDeployability;
    }

    public void setMinDeployability(double minDeployability) {
        this.minDeployability = minDeployability;
    }

    public double getMaxDeployability() {
        return maxDeployability;
    }

    public void setMaxDeployability(double maxDeployability) {
        this.maxDeployability = maxDeployability;
    }

    /**
     * The means and deviations from here down are what OutputStats.compute reads to set its
     * bounds.
     */
    public double getMeanRuleSupport() {
        return meanRuleSupport;
    }

    public void setMeanRuleSupport(double meanRuleSupport) {
        this.meanRuleSupport = meanRuleSupport;
    }

    /**
     * Sample standard deviation; it is 0 for fewer than two rules or when all values are equal.
     */
    public double getStdDevRuleSupport() {
        return stdDevRuleSupport;
    }

    public void setStdDevRuleSupport(double stdDevRuleSupport) {
        this.stdDevRuleSupport = stdDevRuleSupport;
    }

    public double getMeanAntSupport() {
        return meanAntSupport;
    }

    public void setMeanAntSupport(double meanAntSupport) {
        this.meanAntSupport = meanAntSupport;
    }

    public double getStdDevAntSupport() {
        return stdDevAntSupport;
    }

    public void setStdDevAntSupport(double stdDevAntSupport) {
        this.stdDevAntSupport = stdDevAntSupport;
    }

    public double getMeanConfidence() {
        return meanConfidence;
    }

    public void setMeanConfidence(double meanConfidence) {
        this.meanConfidence = meanConfidence;
    }

    public double getStdDevConfidence() {
        return stdDevConfidence;
    }

    public void setStdDevConfidence(double stdDevConfidence) {
        this.stdDevConfidence = stdDevConfidence;
    }

    public double getMeanLift() {
        return meanLift;
    }

    public void setMeanLift(double meanLift) {
        this.meanLift = meanLift;
    }

    public double getStdDevLift() {
        return stdDevLift;
    }

    public void setStdDevLift(double stdDevLift) {
        this.stdDevLift = stdDevLift;
    }

    public double getMeanDepl() {
        return meanDepl;
    }

    public void setMeanDepl(double meanDepl) {
        this.meanDepl = meanDepl;
    }

    public double getStdDevDepl() {
        return stdDevDepl;
    }

    public void setStdDevDepl(double stdDevDepl) {
        this.stdDevDepl = stdDevDepl;
    }

    // item counts
    public HashMap<Integer, IIPair> getItemCountsInRules() {
        // Returned by reference, so callers see and share the live map that compute writes into.
        return itemCountsInRules;
    }

    public void setItemCountsInRules(HashMap<Integer, IIPair> itemCountsInRules) {
        this.itemCountsInRules = itemCountsInRules;
    }

    // variable frequencies in rules
    public HashMap<Integer, IIPair> getVarCountsInRules() { 
        return varCountsInRules;
    }

    /**
     * Replacing the map before compute sends the counts into the new map, since compute reads it
     * through the getter.
     */
    public void setVarCountsInRules(HashMap<Integer, IIPair> varCountsInRules) {
        this.varCountsInRules = varCountsInRules;
    }

    @Override
    public String toString() {
        // Reports the rule count and the minimums and maximums only; means, deviations and the
        // count maps are left out.
        String result = "RuleStats:" + "\n N rules = " + nRules + ", min rule support = " + minRuleSupport
                + ", max rule support = " + maxRuleSupport + ", min antecedent support = " + minAntSupport
                + ", max antecedent support = " + maxAntSupport + ", min confidence = " + minConfidence
                + ", max confidence = " + maxConfidence + ", min lift = " + minLift + ", max lift = " + maxLift
                + ", min deployability = " + minDeployability + ", max deployability = " + maxDeployability + "\n";
        return result;

    }

}
