/*
 * Holds the criteria for filtering association rules. Item-list filters apply to antecedents and
 * consequents, and range filters apply to confidence, rule support, antecedent support and lift,
 * each turned on by its own flag; a target string and a StatXML output flag complete the set. The
 * Parameters constructor reads every value through a ParamParser using the
 * RulesFilteringSettingTags keys, turns operator names into enum constants, and then runs
 * validate. validate warns about empty item lists and throws ACException for impossible ranges or
 * when nothing is set. The no-argument constructor and the setters never run validate, so objects
 * built that way carry none of its guarantees.
 */
package com.qualara.ac.rulesfiltering.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.rulesfiltering.base.RulesFilteringMessageService;
import com.qualara.ac.rulesfiltering.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.MissingValue;

import java.util.List;

public class RulesFilteringSettings {
	private boolean isBasedOnAntecedent;
	/**
	 * Null when the parameter named no known constant, since fromString returns null in that case;
	 * the same holds for every operator field below.
	 */
	private IncludeExcludeOperatorType antecedentOperator;
	private List<String> antecedentItems;

	private boolean isBasedOnConsequent;
	private IncludeExcludeOperatorType consequentOperator;
	private List<String> consequentItems;

	private boolean isBasedOnConfidence;
	private OperatorType confidenceOperator;
	/**
	 * Bounds for the range operators. OperatorType.isTrue compares ABOVE against the min only and
	 * BELOW against the max only, while BETWEEN and OUTSIDE use both.
	 */
	private double minConfidence;
	private double maxConfidence;

	private boolean isBasedOnRuleSupport;
	private OperatorType ruleSupportOperator;
	private double minRuleSupport;
	private double maxRuleSupport;

	private boolean isBasedOnAntecedentSupport;
	private OperatorType antecedentSupportOperator;
	private double minAntecedentSupport;
	private double maxAntecedentSupport;

	private boolean isBasedOnLift;
	private OperatorType liftOperator;
	private double minLift;
	/**
	 * NaN when the constructor's fallback for a missing maxLift fires.
	 */
	private double maxLift;

	/**
	 * A non-empty target alone passes the final check in validate, even with every filter flag
	 * off.
	 */
	private String target = null;
	private boolean newStatXML;

	public boolean isBasedOnAntecedent() {
		return isBasedOnAntecedent;
	}

	public void setBasedOnAntecedent(boolean isBasedOnAntecedent) {
		this.isBasedOnAntecedent = isBasedOnAntecedent;
	}

	/**
	 * Returns the stored list reference itself, so caller changes to it show up in these settings.
	 */
	public List<String> getAntecedentItems() {
		return antecedentItems;
	}

	/**
	 * Stores the reference as given, and validate does not rerun, so an empty list set here raises
	 * no warning.
	 */
	public void setAntecedentItems(List<String> antecedentItems) {
		this.antecedentItems = antecedentItems;
	}

	public boolean isBasedOnConsequent() {
		return isBasedOnConsequent;
	}

	public void setBasedOnConsequent(boolean isBasedOnConsequent) {
		this.isBasedOnConsequent = isBasedOnConsequent;
	}

	public List<String> getConsequentItems() {
		return consequentItems;
	}

	public void setConsequentItems(List<String> consequentItems) {
		this.consequentItems = consequentItems;
	}

	public boolean isBasedOnConfidence() {
		return isBasedOnConfidence;
	}

	public void setBasedOnConfidence(boolean isBasedOnConfidence) {
		this.isBasedOnConfidence = isBasedOnConfidence;
	}

	public OperatorType getConfidenceOperator() {
		return confidenceOperator;
	}

	public void setConfidenceOperator(OperatorType confidenceOperator) {
		this.confidenceOperator = confidenceOperator;
	}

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

	public boolean isBasedOnRuleSupport() {
		return isBasedOnRuleSupport;
	}

	public void setBasedOnRuleSupport(boolean isBasedOnRuleSupport) {
		this.isBasedOnRuleSupport = isBasedOnRuleSupport;
	}

	public OperatorType getRuleSupportOperator() {
		return ruleSupportOperator;
	}

	public void setRuleSupportOperator(OperatorType ruleSupportOperator) {
		this.ruleSupportOperator = ruleSupportOperator;
	}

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

	public boolean isBasedOnAntecedentSupport() {
		return isBasedOnAntecedentSupport;
	}

	public void setBasedOnAntecedentSupport(boolean isBasedOnAntecedentSupport) {
		this.isBasedOnAntecedentSupport = isBasedOnAntecedentSupport;
	}

	public OperatorType getAntecedentSupportOperator() {
		return antecedentSupportOperator;
	}

	public void setAntecedentSupportOperator(
			OperatorType antecedentSupportOperator) {
		this.antecedentSupportOperator = antecedentSupportOperator;
	}

	public double getMinAntecedentSupport() {
		return minAntecedentSupport;
	}

	public void setMinAntecedentSupport(double minAntecedentSupport) {
		this.minAntecedentSupport = minAntecedentSupport;
	}

	public double getMaxAntecedentSupport() {
		return maxAntecedentSupport;
	}

	public void setMaxAntecedentSupport(double maxAntecedentSupport) {
		this.maxAntecedentSupport = maxAntecedentSupport;
	}

	public boolean isBasedOnLift() {
		return isBasedOnLift;
	}

	public void setBasedOnLift(boolean isBasedOnLift) {
		this.isBasedOnLift = isBasedOnLift;
	}

	public OperatorType getLiftOperator() {
		return liftOperator;
	}

	public void setLiftOperator(OperatorType liftOperator) {
		this.liftOperator = liftOperator;
	}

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

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public boolean isNewStatXML() {
		return newStatXML;
	}

	public void setNewStatXML(boolean newStatXML) {
		this.newStatXML = newStatXML;
	}

	/**
	 * Leaves all flags false, operators, lists and target null, and bounds zero, and skips
	 * validation.
	 */
	public RulesFilteringSettings() {
	}

	/**
	 * Operator strings go through fromString, so a misspelled or differently cased name leaves
	 * that operator null instead of failing here.
	 */
	public RulesFilteringSettings(Parameters parameters) {
		ParamParser parser = ParamParser.getParser(parameters);

		isBasedOnAntecedent = parser
				.getBool(RulesFilteringSettingTags.Param_isBasedOnAntecedent);
		antecedentOperator = IncludeExcludeOperatorType
				.fromString(parser
						.getString(RulesFilteringSettingTags.Param_AntecedentOperator));
		antecedentItems = parser
				.getStringList(RulesFilteringSettingTags.Param_antecedentItems);

		isBasedOnConsequent = parser
				.getBool(RulesFilteringSettingTags.Param_isBasedOnConsequent);
		consequentOperator = IncludeExcludeOperatorType
				.fromString(parser
						.getString(RulesFilteringSettingTags.Param_ConsequentOperator));
		consequentItems = parser
				.getStringList(RulesFilteringSettingTags.Param_consequentItems);

		isBasedOnConfidence = parser
				.getBool(RulesFilteringSettingTags.Param_isBasedOnConfidence);
		confidenceOperator = OperatorType
				.fromString(parser
						.getString(RulesFilteringSettingTags.Param_confidenceOperator));
		minConfidence = parser
				.getDouble(RulesFilteringSettingTags.Param_minConfidence);
		maxConfidence = parser
				.getDouble(RulesFilteringSettingTags.Param_maxConfidence);

		isBasedOnRuleSupport = parser
				.getBool(RulesFilteringSettingTags.Param_isBasedOnRuleSupport);
		ruleSupportOperator = OperatorType
				.fromString(parser
						.getString(RulesFilteringSettingTags.Param_ruleSupportOperator));
		minRuleSupport = parser
				.getDouble(RulesFilteringSettingTags.Param_minRuleSupport);
		maxRuleSupport = parser
				.getDouble(RulesFilteringSettingTags.Param_maxRuleSupport);

		isBasedOnAntecedentSupport = parser
				.getBool(RulesFilteringSettingTags.Param_isBasedOnAntecedentSupport);
		antecedentSupportOperator = OperatorType
				.fromString(parser
						.getString(RulesFilteringSettingTags.Param_antecedentSupportOperator));
		minAntecedentSupport = parser
				.getDouble(RulesFilteringSettingTags.Param_minAntecedentSupport);
		maxAntecedentSupport = parser
				.getDouble(RulesFilteringSettingTags.Param_maxAntecedentSupport);

		isBasedOnLift = parser
				.getBool(RulesFilteringSettingTags.Param_isBasedOnLift);
		liftOperator = OperatorType.fromString(parser
				.getString(RulesFilteringSettingTags.Param_liftOperator));
		minLift = parser.getDouble(RulesFilteringSettingTags.Param_minLift);
		// Only a NullPointerException is caught. It leaves maxLift as NaN, which validate checks
		// with MissingValue.isMissing whenever the lift operator needs an upper bound.
		try { // maxLift is optional
			maxLift = parser.getDouble(RulesFilteringSettingTags.Param_maxLift);
		} catch (NullPointerException e) {
			maxLift = Double.NaN;
		}

		target = parser.getString(RulesFilteringSettingTags.Param_target);
		newStatXML = parser
				.getBool(RulesFilteringSettingTags.Param_newStatXML);

		// Parameter validation
		validate();

	}

	/**
	 * Runs once, at the end of the Parameters constructor. Empty item lists only send warnings
	 * through the message service, while every check after them throws and so aborts construction.
	 */
	private void validate() {
		RulesFilteringMessageService msgServer = RulesFilteringMessageService
				.getIntance();
		if (isBasedOnAntecedent
				&& (null == antecedentItems || 0 == antecedentItems.size())) {
			msgServer.sendWarningMessage(Messages.NO_ANTECEDENT_ITEMS);
		}

		if (isBasedOnConsequent
				&& (null == consequentItems || 0 == consequentItems.size())) {
			msgServer.sendWarningMessage(Messages.NO_CONSEQUENT_ITEMS);
		}

		// BETWEEN and OUTSIDE need a real interval, so max must be strictly greater than min: min
		// 0.8 with max 0.8 throws, while ABOVE and BELOW accept any pair. A null operator matches
		// neither constant and passes.
		if (isBasedOnConfidence
				&& (OperatorType.BETWEEN == confidenceOperator || OperatorType.OUTSIDE == confidenceOperator )
				&& maxConfidence <= minConfidence) {
			throw new ACException(Messages.MAX_MUST_BE_GREATER_THAN_MIN,
					"Conficence", "Conficence");
		}

		// Same strict interval rule, applied to rule support.
		if (isBasedOnRuleSupport
				&& (OperatorType. BETWEEN == ruleSupportOperator || OperatorType.OUTSIDE == ruleSupportOperator)
				&& maxRuleSupport <= minRuleSupport) {
			throw new ACException(Messages.MAX_MUST_BE_GREATER_THAN_MIN,
					"RuleSupport", "RuleSupport");
		}
		
		// Same strict interval rule, applied to antecedent support.
		if (isBasedOnAntecedentSupport
				&& (OperatorType. BETWEEN == antecedentSupportOperator || OperatorType.OUTSIDE == antecedentSupportOperator)
				&& maxAntecedentSupport <= minAntecedentSupport) {
			throw new ACException(Messages.MAX_MUST_BE_GREATER_THAN_MIN,
					"AntecedentSupport", "AntecedentSupport");
		}
		
		// Lift has an extra rule: BELOW, BETWEEN and OUTSIDE each need a maxLift that is not
		// missing. Only after that does the strict max-over-min check run, and only for the two
		// interval operators.
		if ( isBasedOnLift ) {
			if ( OperatorType. BETWEEN == liftOperator || OperatorType.OUTSIDE == liftOperator || OperatorType.BELOW == liftOperator  ) {
				if ( MissingValue.isMissing(maxLift) ) {
					throw new ACException(Messages.MAX_LIFT_MUST_SPECIFIED);
				}
			}
			if ( OperatorType. BETWEEN == liftOperator || OperatorType.OUTSIDE == liftOperator ) {
				if ( maxLift <= minLift) {
					throw new ACException(Messages.MAX_MUST_BE_GREATER_THAN_MIN,
							"Lift", "Lift");
				}
			}
		}
		
		// Rejects settings with every criterion off and no target. For example, all six flags
		// false with target null or "" throws, but target "x" passes.
		if ( !isBasedOnAntecedent && !isBasedOnConsequent && !isBasedOnConfidence && !isBasedOnAntecedentSupport && !isBasedOnRuleSupport && !isBasedOnLift && (null == target || 0 == target.length()) ) {
			throw new ACException(Messages.NO_FILTER_CRIT);
		}
	}

	public IncludeExcludeOperatorType getAntecedentOperator() {
		return antecedentOperator;
	}

	public void setAntecedentOperator(
			IncludeExcludeOperatorType antecedentOperator) {
		this.antecedentOperator = antecedentOperator;
	}

	public IncludeExcludeOperatorType getConsequentOperator() {
		return consequentOperator;
	}

	public void setConsequentOperator(
			IncludeExcludeOperatorType consequentOperator) {
		this.consequentOperator = consequentOperator;
	}

	@Override
	public String toString() {
		return "RulesFilteringSettings [isBasedOnAntecedent="
				+ isBasedOnAntecedent + ", antecedentOperator="
				+ antecedentOperator + ", antecedentItems=" + antecedentItems
				+ ", isBasedOnConsequent=" + isBasedOnConsequent
				+ ", consequentOperator=" + consequentOperator
				+ ", consequentItems=" + consequentItems
				+ ", isBasedOnConfidence=" + isBasedOnConfidence
				+ ", confidenceOperator=" + confidenceOperator
				+ ", minConfidence=" + minConfidence + ", maxConfidence="
				+ maxConfidence + ", isBasedOnRuleSupport="
				+ isBasedOnRuleSupport + ", ruleSupportOperator="
				+ ruleSupportOperator + ", minRuleSupport=" + minRuleSupport
				+ ", maxRuleSupport=" + maxRuleSupport
				+ ", isBasedOnAntecedentSupport=" + isBasedOnAntecedentSupport
				+ ", antecedentSupportOperator=" + antecedentSupportOperator
				+ ", minAntecedentSupport=" + minAntecedentSupport
				+ ", maxAntecedentSupport=" + maxAntecedentSupport
				+ ", isBasedOnLift=" + isBasedOnLift + ", liftOperator="
				+ liftOperator + ", minLift=" + minLift + ", maxLift="
				+ maxLift + ", target=" + target + ", newStatXML=" + newStatXML
				+ "]";
	}

}
