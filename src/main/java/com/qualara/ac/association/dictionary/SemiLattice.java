/*
 * Declares the queries over a lattice of item sets: the full rule list, a filtered rule list, and
 * counts of sets by number and size.
 */
package com.qualara.ac.association.dictionary;

import com.qualara.ac.association.settings.AssociationAlgorithmSettings;

import java.util.List;
import java.util.Vector;

public interface SemiLattice {
	
	public Vector<AssociationRule> getRules();
	
	/**
	 * The ruleCrit and maxNumberOfRules parameters have the same types as the criterion and cap
	 * taken by RuleFilter.sortAndFilterRules.
	 */
	public List<AssociationRule> getRulesSpecial(double minConfidence, 
			double minSupport, double minLift, 
			double minAntSupport, double minDeployability, String specialClause, 
			ItemSet inclAntecedentItems, ItemSet inclConsequentItems, 
			int minAntecedentSize, int maxAntecedentSize, double antRuleSupport, ItemSet reqItems, 
			ItemSet rejItems, int minConsequentSize, int maxConsequentSize, int maxNumberOfRules, 
			boolean sortAscending, AssociationAlgorithmSettings.RuleCriterion ruleCrit);
	
	 public int numberOfSets();

     public int longestSet();

     public int countSetsOfSize(int size);


	 public Vector<ItemSet> findItemSets(ItemSet items, int bigt);

}
