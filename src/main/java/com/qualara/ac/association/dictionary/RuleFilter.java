package com.qualara.ac.association.dictionary;

import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings.RuleCriterion;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Sorts association rules by one ranking criterion, best first, and trims the result to a size
 * limit.
 */
public class RuleFilter {
	
	//sorts rules by the given criterion and then keeps at most maxNumRules of them
	public static List<AssociationRule> sortAndFilterRules(List<AssociationRule> theRules, AssociationAlgorithmSettings.RuleCriterion ruleCrit, int maxNumRules){

		// Criteria not matched here leave the list in its incoming order, so the truncation below
		// just keeps the first maxNumRules entries.
		if ( ruleCrit == RuleCriterion.Confidence )
			theRules = RuleFilter.sortRulesByConfidence(theRules);
		else if ( ruleCrit == RuleCriterion.RuleSupport )
			theRules = RuleFilter.sortRulesBySupport(theRules);
		else if ( ruleCrit == RuleCriterion.Lift )
			theRules = RuleFilter.sortRulesByLift(theRules);
		else if ( ruleCrit == RuleCriterion.AntSupport )
			theRules = RuleFilter.sortRulesByAntSupport(theRules);
		else if ( ruleCrit == RuleCriterion.Deployability)
			theRules = RuleFilter.sortRulesByDepl(theRules);

		// Drops entries from the end, which after sorting holds the weakest rules. A maxNumRules
		// of zero or less empties the list. The confidence sort returns the caller's own list, so
		// the caller's list is trimmed too.
		while (theRules.size() > maxNumRules)
            theRules.remove(theRules.size()-1);

		return theRules;
	}
	
	/**
	 * Helper class that allows rules to be sorted by confidence
	 */
	public static class ComparableRule implements Comparable<Object>
	{
		/**
		 * Constructor
		 * @param inRule Rule to wrap
		 */
		public ComparableRule( AssociationRule inRule )
		{
			fRule = inRule;
		}

		/** Return the contained association rule
		 * @return AssociationRule */
		public AssociationRule getAssociationRule() {
			return fRule;
		}
		
		/**
		 * The cast throws ClassCastException for any other type; this is used by compareTo to skip
		 * the tie-breaks for the same rule.
		 */
		public boolean equals(Object in) {
			return fRule.equals( ((ComparableRule)in).getAssociationRule() );
		}

		/**
		 * Compares this object with the specified object for order. Returns a negative integer, zero, or a positive
		 * integer as this object is less than, equal to, or greater than the specified object.
		 * @param rule the Object to be compared.
		 * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater
		 * than the specified object.
		 */
		public int compareTo(Object rule)
		{
			int result = 0 ;
			// Any other type compares as equal, and a TreeSet treats an equal element as a
			// duplicate and drops it.
			if (rule instanceof ComparableRule)
			{
				ComparableRule rec = (ComparableRule) rule ;
				// Higher confidence sorts first; ties fall back to support, then to antecedent and
				// consequent order.
				if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
					result = 1 ;
				else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
					result = -1 ;
				else if (!(equals(rule)))
				{
					if (fRule.getSupport() < rec.getAssociationRule().getSupport())
						result = 1 ;
					else if (fRule.getSupport() > rec.getAssociationRule().getSupport())
						result = -1 ;
					else if (!(equals(rule)))
					{
						// This step is reached only for distinct rules with equal confidence and
						// support. If antecedent and consequent also compare equal, the result is
						// 0 and the TreeSet keeps only one of those rules.
						result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent()) ;
						if ( result == 0 )
							result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
					}
				}
			}

			return result ;
		}
		
		private AssociationRule fRule = null;
	}

	public static List<AssociationRule> sortRulesByConfidence(List<AssociationRule> inRules)
	{

		// A TreeSet both sorts and removes duplicates: rules whose comparison returns 0 appear
		// only once in the output.
		TreeSet<ComparableRule> sortedRules = new TreeSet<ComparableRule>();

		//add all rules to a sorted data structure
		for (int nr = 0; nr < inRules.size(); nr++)
		{
			AssociationRule ar = (AssociationRule)inRules.get(nr) ;
			sortedRules.add(new ComparableRule( ar ) );
		}

		// The input list is cleared and refilled in sorted order, so the caller's list is changed
		// in place and is also the value returned.
		inRules.clear() ;

		//and then pull them out in that order
		for ( ComparableRule rule : sortedRules ) {
			inRules.add(rule.getAssociationRule());
		}

		return inRules;
	}

	/**
	 * Helper class that allows rules to be sorted by support
	 */
	public static class ComparableSupRule implements Comparable<ComparableSupRule>
	{
		/**
		 * Constructor
		 * @param inRule Rule to wrap
		 */
		public ComparableSupRule( AssociationRule inRule )
		{
			fRule = inRule ;
		}

		/** Return the contained association rule
		 * @return AssociationRule */
		public AssociationRule getAssociationRule()
		{
			return fRule ;
		}

		/**
		 * This overloads equals rather than overriding it, so collections that call equals(Object)
		 * use identity comparison for this wrapper.
		 */
		public boolean equals(ComparableSupRule in) {
			return fRule.equals( in.getAssociationRule());
		}

		/**
		 * Compares this object with the specified object for order. Returns a negative integer, zero, or a positive
		 * integer as this object is less than, equal to, or greater than the specified object.
		 * @param rule the Object to be compared.
		 * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater
		 * than the specified object.
		 */
		public int compareTo(ComparableSupRule rule)
		{
			int result = 0 ;
			if (rule instanceof ComparableSupRule)
			{
				ComparableSupRule rec = (ComparableSupRule) rule ;
				// Higher support sorts first; ties fall back to confidence, then to antecedent and
				// consequent order.
				if (fRule.getSupport() < rule .getAssociationRule().getSupport())
					result = 1 ;
				else if (fRule.getSupport() > rule .getAssociationRule().getSupport())
					result = -1 ;
				else if (!(equals(rule)))
				{
					if ( fRule.getConfidence() < rec.getAssociationRule().getConfidence())
						result = 1 ;
					else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
						result = -1 ;
					else if (!(equals(rule)))
					{
						result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent());
						if ( result == 0 )
							result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
					}
				}
			}

			return result ;
		}

		private AssociationRule fRule = null ;
	}

	public static List<AssociationRule> sortRulesBySupport(List<AssociationRule> inRules)
	{
		TreeSet<ComparableSupRule> sortedRules = new TreeSet<ComparableSupRule>();
		// A new list is returned and the input list is left as it was.
		List<AssociationRule> rRules = new ArrayList<AssociationRule> ();

		//add all rules to a sorted data structure
		for (int nr = 0; nr < inRules.size(); nr++)
		{
			AssociationRule ar = (AssociationRule)inRules.get(nr) ;
			sortedRules.add(new ComparableSupRule( ar ));
		}
		//and then pull them out in that order
		for ( ComparableSupRule rule : sortedRules ) {
			rRules.add(rule.getAssociationRule());
		}

		return rRules;
	}
	
	/**
	 * Helper class that allows rules to be sorted by lift
	 */
	public static class ComparableLiftRule implements Comparable<Object>
	{
		/**
		 * Constructor
		 * @param inRule Rule to wrap
		 */
		public ComparableLiftRule( AssociationRule inRule )
		{
			fRule = inRule ;
		}

		/** Return the contained association rule
		 * @return AssociationRule */
		public AssociationRule getAssociationRule()
		{
			return fRule ;
		}

		public boolean equals(Object in) {
			return fRule.equals( ((ComparableLiftRule)in).getAssociationRule());
		}

		/**
		 * Compares this object with the specified object for order. Returns a negative integer, zero, or a positive
		 * integer as this object is less than, equal to, or greater than the specified object.
		 * @param rule the Object to be compared.
		 * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater
		 * than the specified object.
		 */
		public int compareTo(Object rule)
		{
			int result = 0 ;
			if (rule instanceof ComparableLiftRule)
			{
				ComparableLiftRule rec = (ComparableLiftRule) rule ;
				// Higher lift sorts first; ties fall back to confidence, then to antecedent and
				// consequent order.
				if (fRule.getLift() < rec.getAssociationRule().getLift())
					result = 1 ;
				else if (fRule.getLift() > rec.getAssociationRule().getLift())
					result = -1 ;
				else if (!(equals(rule)))
				{
					if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
						result = 1 ;
					else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
						result = -1 ;
					else if (!(equals(rule)))
					{
						result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent()) ;
						if ( result == 0 )
							result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
					}
				}
			}

			return result ;
		}

		private AssociationRule fRule = null ;
	}
	
	public static List<AssociationRule> sortRulesByLift(List<AssociationRule> inRules)
	{
		TreeSet<ComparableLiftRule> sortedRules = new TreeSet<ComparableLiftRule>();
		List<AssociationRule> rRules = new ArrayList<AssociationRule> ();

		//add all rules to a sorted data structure
		for (int nr = 0; nr < inRules.size(); nr++)
		{
			AssociationRule ar = (AssociationRule)inRules.get(nr) ;
			sortedRules.add(new ComparableLiftRule( ar ));
		}
		//and then pull them out in that order
		for ( ComparableLiftRule rule : sortedRules ) {
			rRules.add(rule.getAssociationRule());
		}

		return rRules;
	}

	/**
	 * Helper class that allows rules to be sorted by antecedent support
	 */
	public static class ComparableAntSupRule implements Comparable<Object>
	{
		/**
		 * Constructor
		 * @param inRule Rule to wrap
		 */
		public ComparableAntSupRule( AssociationRule inRule )
		{
			fRule = inRule;
		}

		/** Return the contained association rule
		 * @return AssociationRule */
		public AssociationRule getAssociationRule() {
			return fRule;
		}

		public boolean equals(Object in) {
			return fRule.equals( ((ComparableAntSupRule)in).getAssociationRule() );
		}

		/**
		 * Compares this object with the specified object for order. Returns a negative integer, zero, or a positive
		 * integer as this object is less than, equal to, or greater than the specified object.
		 * @param rule the Object to be compared.
		 * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater
		 * than the specified object.
		 */
		public int compareTo(Object rule)
		{
			int result = 0 ;
			if (rule instanceof ComparableAntSupRule)
			{
				ComparableAntSupRule rec = (ComparableAntSupRule) rule ;
				// Higher antecedent support sorts first; ties fall back to confidence, then to
				// antecedent and consequent order.
				if (fRule.getAntSupport() < rec.getAssociationRule().getAntSupport() )
					result = 1 ;
				else if (fRule.getAntSupport() > rec.getAssociationRule().getAntSupport() )
					result = -1 ;
				else if (!(equals(rule)))
				{
					if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
						result = 1 ;
					else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
						result = -1 ;
					else if (!(equals(rule)))
					{
						result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent()) ;
						if ( result == 0 )
							result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
					}
				}
			}

			return result ;
		}

		private AssociationRule fRule = null;
	}
	
	public static List<AssociationRule> sortRulesByAntSupport(List<AssociationRule> inRules)
	{
		// Rules that compare equal under this ordering are merged, so the output can be shorter
		// than the input.
		TreeSet<ComparableAntSupRule> sortedRules = new TreeSet<ComparableAntSupRule>();
		List<AssociationRule> rRules = new ArrayList<AssociationRule> ();

		//add all rules to a sorted data structure
		for ( AssociationRule r : inRules) {
			sortedRules.add( new ComparableAntSupRule( r ) );
		}
		//and then pull them out in that order
		for ( ComparableAntSupRule rule : sortedRules ) {
			rRules.add(rule.getAssociationRule());
		}

		return rRules;
	}


	/**
	 * Helper class that allows rules to be sorted by Deployability
	 */
	public static class ComparableDeplRule implements Comparable<Object>
	{
		/**
		 * Constructor
		 * @param inRule Rule to wrap
		 */
		public ComparableDeplRule( AssociationRule inRule )
		{
			fRule = inRule;
		}

		/** Return the contained association rule
		 * @return AssociationRule */
		public AssociationRule getAssociationRule() {
			return fRule;
		}

		public boolean equals(Object in) {
			return fRule.equals( ((ComparableDeplRule)in).getAssociationRule() );
		}

		/**
		 * Compares this object with the specified object for order. Returns a negative integer, zero, or a positive
		 * integer as this object is less than, equal to, or greater than the specified object.
		 * @param rule the Object to be compared.
		 * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater
		 * than the specified object.
		 */
		public int compareTo(Object rule)
		{
			int result = 0 ;
			if (rule instanceof ComparableDeplRule)
			{
				ComparableDeplRule rec = (ComparableDeplRule) rule ;
				// Higher deployability sorts first; ties fall back to confidence, then to
				// antecedent and consequent order.
				if (fRule.getDeployability() < rec.getAssociationRule().getDeployability() )
					result = 1 ;
				else if (fRule.getDeployability() > rec.getAssociationRule().getDeployability() )
					result = -1 ;
				else if (!(equals(rule)))
				{
					if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
						result = 1 ;
					else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
						result = -1 ;
					else if (!(equals(rule)))
					{
						result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent()) ;
						if ( result == 0 )
							result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
					}
				}
			}

			return result ;
		}

		private AssociationRule fRule = null;
	}
	
	public static List<AssociationRule> sortRulesByDepl(List<AssociationRule> inRules)
	{
		TreeSet<ComparableDeplRule> sortedRules = new TreeSet<ComparableDeplRule>();
		List<AssociationRule> rRules = new ArrayList<AssociationRule> ();

		//add all rules to a sorted data structure
		for ( AssociationRule r : inRules) {
			sortedRules.add( new ComparableDeplRule( r ) );
		}
		//and then pull them out in that order
		for ( ComparableDeplRule rule : sortedRules ) {
			rRules.add(rule.getAssociationRule());
		}

		return rRules;
	}

}
