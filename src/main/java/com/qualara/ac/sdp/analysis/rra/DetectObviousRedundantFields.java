/*
 * Flags the input fields and targets whose correlation exceeds the configured threshold, using
 * correlation lists that are index-aligned with the field and target lists; missing correlations
 * are never flagged.
 */
package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.corr.CorrStat;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Detect obvious redundant fields.
 */
public class DetectObviousRedundantFields {

	protected SDPSettings settings;
	protected List<String> targetList;
	protected List<String> inputFields;
	protected List<CorrStat> corrFieldsTargets;
	protected List<CorrStat> corrBetTargets;
	
	/**
	 * Both result lists stay null until detect runs, and each call replaces them.
	 */
	protected List<String> redInputFields;
	protected List<String> redTargets;

	/**
	 * Create.
	 * 
	 * @param settings settings
	 * @param targetList target list
	 * @param inputFields input fields
	 * @param corrFieldsTargets correlation of fields and targets
	 * @param corrBetTargets correlation among targets
	 */
	public DetectObviousRedundantFields(SDPSettings settings, List<String> targetList,
			List<String> inputFields, List<CorrStat> corrFieldsTargets, List<CorrStat> corrBetTargets) {
		this.settings = settings;
		this.targetList = targetList;
		this.inputFields = inputFields;
		this.corrFieldsTargets = corrFieldsTargets;
		this.corrBetTargets = corrBetTargets;
	}
	
	/** Detect. */
	public void detect() {

		redInputFields = new ArrayList<String>();
		for (int i = 0; i < inputFields.size(); i++) {
			double corr = corrFieldsTargets.get(i).getCorrelation();
			// The missing check comes first, so a missing correlation is skipped rather than
			// compared with the threshold; corrFieldsTargets must be at least as long as
			// inputFields.
			if (!MissingValue.isMissing(corr) && corr > settings.getCorrelationThreshold()) {
				redInputFields.add(inputFields.get(i));
			}
		}

		redTargets = new ArrayList<String>();
		for (int i = 0; i < targetList.size(); i++) {
			// The target at index i is judged by the correlation at index i of corrBetTargets.
			double corr = corrBetTargets.get(i).getCorrelation();
			if (!MissingValue.isMissing(corr) && corr > settings.getCorrelationThreshold()) {
				redTargets.add(targetList.get(i));
			}
		}
		
	}
	
	public List<String> getRedInputFields() {
		return redInputFields;
	}

	public List<String> getRedTargets() {
		return redTargets;
	}
}
