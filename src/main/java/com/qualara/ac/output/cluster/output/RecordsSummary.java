/*
 * Reads the total and dropped record counts, both as plain counts and as weighted frequencies,
 * from the Counts of the cluster model's predictive summary, and holds them for the getters.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.output.xmldata.statxml.common.Counts;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * How many records the cluster model was built from and how many were dropped, unweighted and weighted, as the
 * counts of its statistics document's predictive summary give them.
 */
@Copyright
public class RecordsSummary extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(RecordsSummary.class);

	private Long unweightedCount;
	private Long droppedCount;
	private Double weightedCount;
	private Double weightedDroppedCount;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		try {
			// A null summary or Counts ends in the handler before any assignment, so all four
			// values keep their previous state, null on a fresh instance.
			Counts counts = ClusterModelHelper.getPredictiveSummary(statXML).getCounts();
			// Values are copied as returned, so a count absent from the document leaves its getter
			// returning null.
			unweightedCount = counts.getTotalCount();
			droppedCount = counts.getDroppedCount();
			weightedCount = counts.getTotalFreq();
			weightedDroppedCount = counts.getDroppedFreq();
		} catch (NullPointerException nullError) {
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}
	}

	public Long getUnweightedCount() {
		return unweightedCount;
	}

	public Long getDroppedCount() {
		return droppedCount;
	}

	public Double getWeightedCount() {
		return weightedCount;
	}

	public Double getWeightedDroppedCount() {
		return weightedDroppedCount;
	}
}
