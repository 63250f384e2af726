/*
 * Collects used and dropped record counts, both unweighted and frequency-weighted, from the first
 * PMML model of a StatXML container. From them it derives totals and percentages and renders all
 * values through the RecordsSummary template into a pivot-table leaf. extract fills every field,
 * so generate must run after it. extract adds a footnote and warning key when records were dropped
 * or notification AEQLE0008W is present. generate then turns each warning key into a localized
 * message.
 */
package com.qualara.ac.outputcommon.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Counts;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsSummary implements GeneratorBase {

	private Notification notification;

	/**
	 * True when the frequencyWeightField parameter is non-empty; it selects the weighted footnote
	 * key.
	 */
	private boolean hasFrequencyWeight = false;

	private Integer unweightedCount;

	private Integer droppedCount;

	private Integer weightedCount;

	private Integer weightedDroppedCount;

	private Integer totalWeightedCount;

	private Integer totalUnweightedCount;

	/**
	 * The percent fields stay 0.0 when the matching total is zero.
	 */
	private double unweightedCountPercent;

	private double droppedCountPercent;

	private double weightedCountPercent;

	private double weightedDroppedCountPercent;

	/**
	 * Holds at most one key, the same one added to footnotes.
	 */
	private List<String> warningMsgKeys = new ArrayList<String>();

	private List<String> footnotes = new ArrayList<String>();

	private boolean hasFootnotes = false;

	@Override
	public Boolean extract(String outputWidgetName,
			OutputSettingBase outputSettings, InputContainer inputContainer) {
		StatXML statXML = (StatXML) inputContainer
				.getContainerWhithoutException(ContainerType.STATXML);
		if (statXML == null) {
			return false;
		}

		// A null or empty parameter means no frequency weight.
		if (statXML.getParameterValue("frequencyWeightField") != null
				&& statXML.getParameterValue("frequencyWeightField").length() > 0) {
			hasFrequencyWeight = true;
		} else {
			hasFrequencyWeight = false;
		}

		PMMLModel pmmlModel = null;
		List<PMMLModel> pmmlModels = statXML.getPMMLModelList();
		if (pmmlModels != null && !pmmlModels.isEmpty()) {
			pmmlModel = pmmlModels.get(0);
		}
		// Only the first PMML model is used; with no model there is nothing to report.
		if (pmmlModel == null) {
			return false;
		}
		
		Counts counts = pmmlModel.getPredictiveSummary().getCounts();
		// The predictive summary is used only when its counts object has all four values.
		// Otherwise every count comes from the data model, so the two sources are never mixed.
		if (counts.getTotalCount() != null && counts.getDroppedCount() != null && counts.getTotalFreq() != null && counts.getDroppedFreq() != null) {
			unweightedCount = pmmlModel.getPredictiveSummary().getTotalCount();
			droppedCount = pmmlModel.getPredictiveSummary().getDroppedCount();

			weightedCount = pmmlModel.getPredictiveSummary().getTotalFreq();
			weightedDroppedCount = pmmlModel.getPredictiveSummary().getDroppedFreq();
		}
		else {
			unweightedCount = statXML.getDataModel().getUnweightedCount();
			droppedCount = statXML.getDataModel().getDroppedCount();

			weightedCount = statXML.getDataModel().getWeightedCount();
			weightedDroppedCount = statXML.getDataModel().getWeightedDroppedCount();
		}
		

		// These sums unbox the Integer counts, so each count must be non-null by this point.
		totalWeightedCount = weightedCount + weightedDroppedCount;

		totalUnweightedCount = unweightedCount + droppedCount;

		// Example: 90 used and 10 dropped give a total of 100, 90.0 percent and 10.0 percent. The
		// cast to double keeps fractions, so 1 of 3 gives about 33.33. A zero total skips the
		// division.
		if (0 != totalUnweightedCount) {
			unweightedCountPercent = (double) unweightedCount
					/ totalUnweightedCount * 100;

			droppedCountPercent = (double) droppedCount / totalUnweightedCount
					* 100;
		}
		
		if (0 != totalWeightedCount) {
			weightedCountPercent = (double) weightedCount / totalWeightedCount
					* 100;

			weightedDroppedCountPercent = (double) weightedDroppedCount
					/ totalWeightedCount * 100;
		}

		notification = (Notification) inputContainer
				.getContainerWhithoutException(ContainerType.NOTIFICATION);

		// A positive dropped count in either form, or the AEQLE0008W notification, adds one
		// footnote. It is OC_RS_0002W with a frequency weight, otherwise OC_RS_0001W.
		if (notification.getValueByKey("AEQLE0008W").size() > 0
				|| droppedCount > 0 || weightedDroppedCount > 0) {
			hasFootnotes = true;
			if (hasFrequencyWeight) {
				String fn = "OC_RS_0002W";
				footnotes.add(fn);
				warningMsgKeys.add(fn);
			} else {
				String fn = "OC_RS_0001W";
				footnotes.add(fn);
				warningMsgKeys.add(fn);
			}
		}

		return true;
	}

	@Override
	public Boolean validate() {
		return true;
	}

	@Override
	public NodeBase generate(OutputSettingBase outputSettings) {
		// Passes the fields set by extract to the template under the keys below.
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(outputSettings.getClientLocale().toString());
		OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor,new ResourceLoader());
		Map<String, Object> output = new HashMap<String, Object>();
		
		output.put("hasFrequencyWeight", hasFrequencyWeight);
		output.put("unweightedCount", unweightedCount);
		output.put("droppedCount", droppedCount);
		output.put("unweightedCountPercent", unweightedCountPercent);
		output.put("droppedCountPercent", droppedCountPercent);
		output.put("weightedCount", weightedCount);
		output.put("weightedDroppedCount", weightedDroppedCount);
		output.put("weightedCountPercent", weightedCountPercent);
		// The template key is weightedDroppedPercent, which differs from the field name.
		output.put("weightedDroppedPercent", weightedDroppedCountPercent);
		output.put("totalWeightedCount", totalWeightedCount);
		output.put("totalUnweightedCount", totalUnweightedCount);
		output.put("hasFootnotes", hasFootnotes);
		output.put("footnotes", footnotes);
		output.put("warningMsg", warningMsgKeys);
		
		String json = generator.Generator("com/qualara/ac/outputcommon/vm/RecordsSummary.vm", output);
		// With warnings, the leaf also maps each key to its localized text.
		if (warningMsgKeys.size()>0) {
			Map<String, String> msgMap = new HashMap<String, String>();
			for (String key : warningMsgKeys) {
				msgMap.put(key, generator.getProcessor().process(key));
			}
			return new LeafJson("RecordsSummary", LeafJson.JSON_TYPE.pivotTable,"RecordsSummary", json, null, msgMap);
		} else {
			return new LeafJson("RecordsSummary", LeafJson.JSON_TYPE.pivotTable, "RecordsSummary", json, null);
		}
	}
	
}
