/*
 * Summarizes the association rules of the PMML model for the JSON output. Extract counts the rules
 * and gathers the support, confidence and lift of each rule into three lists. summary turns each
 * list into its least, mean and greatest value. A null model or a null rule list marks the status
 * extract_failed. Validate is true only at success, and Generator hands this object to the JSON
 * generator at the given path.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;
import com.qualara.ac.output.xmldata.pmml.association.AssociationRule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The statistics of the association rules of the model document: how many rules there are, and the least, mean and
 * greatest support, confidence and lift over them (null where no rule gives the measure).
 */
public class RuleStatistics implements Extractor {
	private static final Logger log = LoggerFactory.getLogger(RuleStatistics.class);

	private Integer numberOfRules;

	/** For each measure (support, confidence, lift): its least, mean and greatest value */
	private Map<String, List<Double>> measures;

	public Integer getNumberOfRules() {
		return numberOfRules;
	}

	public void setNumberOfRules(Integer numberOfRules) {
		this.numberOfRules = numberOfRules;
	}

	public Map<String, List<Double>> getMeasures() {
		return measures;
	}

	public void setMeasures(Map<String, List<Double>> measures) {
		this.measures = measures;
	}

	@Override public void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> parameters) {
		try {
			List<AssociationRule> rules = pmml.getAssociationModel().getAssociationRuleList();
			// Counts every rule, including rules with missing measures; an empty rule list gives 0
			// and three summaries of [null, null, null].
			numberOfRules = rules.size();
			List<Double> support = new ArrayList<>();
			List<Double> confidence = new ArrayList<>();
			List<Double> lift = new ArrayList<>();
			for (AssociationRule rule : rules) {
				support.add(rule.getSupport());
				confidence.add(rule.getConfidence());
				lift.add(rule.getLift());
			}
			// A LinkedHashMap keeps the order support, confidence, lift in the output.
			measures = new LinkedHashMap<>();
			measures.put("support", summary(support));
			measures.put("confidence", summary(confidence));
			measures.put("lift", summary(lift));
		} catch (NullPointerException e) {
			log.trace("Extract Rule Statistics Failed");
			StatusReset(ProcessStatus.process_status.extract_failed, e);
		}
	}

	/** The least, mean and greatest of the values given (missing ones left out). */
	private static List<Double> summary(List<Double> values) {
		// min and max stay null until the first non-null value, which then sets both.
		Double min = null;
		Double max = null;
		double sum = 0;
		int n = 0;
		for (Double value : values) {
			if (value == null) {
				continue;
			}
			// For the values 2.0, null, 4.0 this gives min 2.0 and max 4.0, with sum 6.0 and n 2,
			// so the result is [2.0, 3.0, 4.0]; the null adds to neither sum nor n.
			min = min == null || value < min ? value : min;
			max = max == null || value > max ? value : max;
			sum += value;
			n++;
		}
		List<Double> result = new ArrayList<>();
		result.add(min);
		// The mean divides by the count of non-null values, not by values.size(). n is 0 only when
		// every value is null, and that case gives null instead of dividing by zero.
		result.add(n == 0 ? null : sum / n);
		result.add(max);
		return result;
	}

	public String Generator(OutputJsonGenerator tablegenerator, String path, List<ParameterTuple> parameters) {
		return tablegenerator.Generator(path, this);
	}

	@Override public boolean Validate() {
		return Status() == ProcessStatus.process_status.success;
	}

	private ProcessStatus status = new ProcessStatus();

	public ProcessStatus.process_status Status() {
		return status.getstatus();
	}

	public void StatusReset(ProcessStatus.process_status status, Exception e) {
		this.status.setstatus(status, e);
	}
}
