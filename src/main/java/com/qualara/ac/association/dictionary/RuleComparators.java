/*
 * Picks a rule ordering by criterion: generateCompareForRule maps an
 * AssociationAlgorithmSettings.RuleCriterion to one of five static comparators. Each comparator
 * wraps both rules in a matching RuleFilter wrapper and returns that wrapper's compareTo result
 * unchanged. The comparators hold no state, so one shared instance per criterion can serve every
 * caller.
 */
package com.qualara.ac.association.dictionary;

import com.qualara.ac.association.settings.AssociationAlgorithmSettings;

import java.util.Comparator;

public class RuleComparators {

    /**
     * Two new wrapper objects are built on every comparison, and the order, including its
     * direction, comes wholly from RuleFilter.ComparableRule.compareTo, since the result is
     * returned unchanged.
     */
    private static Comparator<AssociationRule> compConfidence = new Comparator<AssociationRule> () {

        public int compare( AssociationRule o1, AssociationRule o2 ) {
            int ret = new RuleFilter.ComparableRule( o1 ).compareTo( new RuleFilter.ComparableRule( o2 ) );
            return ret;
        }
    };

    private static Comparator<AssociationRule> compRuleSupport = new Comparator<AssociationRule> () {

        public int compare( AssociationRule o1, AssociationRule o2 ) {
            int ret = new RuleFilter.ComparableSupRule( o1 ).compareTo( new RuleFilter.ComparableSupRule( o2 ) );
            return ret;
        }
    };

    private static Comparator<AssociationRule> compLift = new Comparator<AssociationRule> () {

        public int compare( AssociationRule o1, AssociationRule o2 ) {
            int ret = new RuleFilter.ComparableLiftRule( o1 ).compareTo( new RuleFilter.ComparableLiftRule( o2 ) );
            return ret;
        }
    };

    private static Comparator<AssociationRule> compAntSupport = new Comparator<AssociationRule> () {

        public int compare( AssociationRule o1, AssociationRule o2 ) {
            int ret = new RuleFilter.ComparableAntSupRule( o1 ).compareTo( new RuleFilter.ComparableAntSupRule( o2 ) );
            return ret;
        }
    };

    /**
     * As with the other four comparators, the criterion is encoded only in the wrapper type chosen
     * here.
     */
    private static Comparator<AssociationRule> compDeployability = new Comparator<AssociationRule> () {

        public int compare( AssociationRule o1, AssociationRule o2 ) {
            int ret = new RuleFilter.ComparableDeplRule( o1 ).compareTo( new RuleFilter.ComparableDeplRule( o2 ) );
            return ret;
        }
    };


    /**
     * Returns the comparator for the given rule criterion; confidence is the default.
     */
    public static Comparator<AssociationRule> generateCompareForRule( AssociationAlgorithmSettings.RuleCriterion ruleCrit ) {
        // Starting from the confidence comparator means a null criterion, or one matching none of
        // the branches below, still gets confidence ordering, so this method never returns null.
        Comparator<AssociationRule> ret = compConfidence;
        if ( ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Confidence ) {
            ret = compConfidence;
        } else if ( ruleCrit == AssociationAlgorithmSettings.RuleCriterion.RuleSupport ) {
            ret = compRuleSupport;
        } else if ( ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Lift ) {
            ret = compLift;
        } else if ( ruleCrit == AssociationAlgorithmSettings.RuleCriterion.AntSupport ) {
            ret = compAntSupport;
        } else if ( ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Deployability ) {
            ret = compDeployability;
        }

        return ret;

    }

}
