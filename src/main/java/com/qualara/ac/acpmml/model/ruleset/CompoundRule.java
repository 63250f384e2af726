/*
 * Gates a list of child rules behind this rule's own predicate. When the predicate returns True,
 * each child is evaluated in order. Fired simple children are collected directly, and each fired
 * compound child adds its own fired list, so the result holds only simple rules. The first child
 * that returns SurrogateTrue supplies a cached surrogate simple rule. getFiredRules and
 * getSurrogateRule read state left by the latest evaluate call, so read them only after evaluating
 * the record they should describe.
 */
package com.qualara.ac.acpmml.model.ruleset;

import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.record.EncodedRecord;

import java.util.ArrayList;
import java.util.List;

public class CompoundRule implements ScoreRule {
	
	private ScorePredicate predicate;
	private List<ScoreRule> rules;
	/**
	 * Stays null until the first evaluate call, so getFiredRules returns null before then.
	 */
	private List<ScoreRule> firedRules = null;
	private boolean isFired = false;
	private SimpleRule surrogateRule = null; // cache the first surrogate simple rule
	
	public CompoundRule() {
		
	}
	
	public RuleType getRuleType() { return RuleType.CompoundRule; }
	public boolean isFired() { return isFired; }
	
	/**
	 * Returns a simple rule itself, or a compound rule's surrogate cached by its last evaluate.
	 * Any other rule type yields null.
	 */
	private SimpleRule getSurrogateTrueRule(ScoreRule rule) {
		SimpleRule surrogateRule = null;
		if (rule.getRuleType() == RuleType.SimpleRule) {
			surrogateRule= (SimpleRule)rule;
		} else if (rule.getRuleType() == RuleType.CompoundRule) {
			CompoundRule comRule = (CompoundRule)rule;
			surrogateRule = comRule.getSurrogateRule();
		} 
		return surrogateRule;
	}
	
	/**
	 * Reclears firedRules and surrogateRule on every call, so the first surrogate found is cached
	 * only for the current record.
	 */
	public PredicateResult evaluate(EncodedRecord record) {
		// Only the top-level if branch can add fired rules or set the surrogate, and only when the
		// predicate is True.
		firedRules = new ArrayList<ScoreRule>();
		surrogateRule = null;
		
		PredicateResult result = PredicateResult.Unknown;
		if (predicate != null) {
			result = predicate.evaluate(record);
			if (result == PredicateResult.True) {
				// current rule is fired, now continue to evaluate its contained rules				
				List<ScoreRule> rules = this.getRules();
				for (ScoreRule rule : rules) {
					// The child is evaluated before its fired list or surrogate is read below, so
					// those values describe this record.
					result = rule.evaluate(record);
					if (result == PredicateResult.True) {
						RuleType rtype = rule.getRuleType();
						if (rtype == RuleType.SimpleRule) {
							firedRules.add(rule);
							continue;						
						} else if (rtype == RuleType.CompoundRule) {
							CompoundRule comR = (CompoundRule) rule;
							// Flattens nested results: a fired compound child with fired simple
							// rules A and B adds A and B here, not the compound itself.
							List<ScoreRule> comFiredRules = comR.getFiredRules();
							for (ScoreRule firedRule : comFiredRules) {
								firedRules.add(firedRule);
							}
						}
					} else if (result == PredicateResult.SurrogateTrue) {
						// Later SurrogateTrue children are ignored once a surrogate is cached.
						if (surrogateRule == null) { // use the first surrogate rule's result
							surrogateRule = getSurrogateTrueRule(rule);						
						}
					}
				}
			} 
		} else if (result == PredicateResult.SurrogateTrue) {
			if (surrogateRule == null) { // use the first surrogate rule's result
				surrogateRule = getSurrogateTrueRule(this);						
			}			
		}
		
		// finally evaluate the result
		if (firedRules.size() > 0)
			result = PredicateResult.True;
		else if (surrogateRule != null)
			result = PredicateResult.SurrogateTrue;
	
		// True if any rule fired, else SurrogateTrue if a surrogate was cached. Otherwise it is
		// the last value assigned: Unknown without a predicate, the predicate's own result, or the
		// last child's result.
		return result;
			
	}
	
	public List<ScoreRule> getFiredRules() { return this.firedRules; }

	public ScorePredicate getPredicate() {
		return predicate;
	}

	public void setPredicate(ScorePredicate predicate) {
		this.predicate = predicate;
	}
	
	public void addRule(ScoreRule newRule) {
		// The list is created lazily, so getRules returns null until a rule is added.
		if (this.rules == null) {
			rules = new ArrayList<ScoreRule>();
		}
		rules.add(newRule);
	}

	public List<ScoreRule> getRules() {
		return rules;
	}

	public SimpleRule getSurrogateRule() {
		return surrogateRule;
	}

	@Override
	public String toString() {
		return "CompoundRule [predicate=" + predicate + ", rules=" + rules
				+ ", firedRules=" + firedRules + ", isFired=" + isFired
				+ ", surrogateRule=" + surrogateRule + "]";
	}
	
	
	

}
