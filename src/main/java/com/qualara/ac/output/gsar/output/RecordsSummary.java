/*
 * Gathers the weighted and unweighted included, excluded and total record counts of the
 * association rules model from the named statistics in the diagnostics of PMML model "0". Extract
 * copies the six values into fields, and Generator hands the whole object to the template
 * generator. Validate passes only while the status stays success, so a failed Extract makes later
 * validation false.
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

import com.qualara.ac.output.xmldata.statxml.common.Statistic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * How many transactions the association rules model was built from and how many were left out, as the data summary
 * of its model diagnostics gives them: weighted, and unweighted when a frequency weight was set (else null).
 */
public class RecordsSummary implements Extractor {
	private static final Logger log = LoggerFactory.getLogger(RecordsSummary.class);

	private Double includedCount;

	private Double excludedCount;

	private Double totalCount;

	private Double unweightedIncludedCount;

	private Double unweightedExcludedCount;

	private Double unweightedTotalCount;

	public Double getIncludedCount() {
		return includedCount;
	}

	public Double getExcludedCount() {
		return excludedCount;
	}

	public Double getTotalCount() {
		return totalCount;
	}

	public Double getUnweightedIncludedCount() {
		return unweightedIncludedCount;
	}

	public Double getUnweightedExcludedCount() {
		return unweightedExcludedCount;
	}

	public Double getUnweightedTotalCount() {
		return unweightedTotalCount;
	}

	@Override public void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> parameters) {
		try {
			// Statistics are indexed by name first, and a name that repeats keeps its last value.
			Map<String, Double> statistics = new HashMap<>();
			for (Statistic statistic : statxml.getPMMLModelByID("0").getModelDiagnostics().getStatisticList()) {
				statistics.put(statistic.getName(), statistic.getValue());
			}
			// The NW names fill the weighted counts and the N names the unweighted ones; a name
			// absent from the diagnostics gives null, not zero.
			includedCount = statistics.get("NWIncludedRecords");
			excludedCount = statistics.get("NWExcludedRecords");
			totalCount = statistics.get("TotalNWRecords");
			unweightedIncludedCount = statistics.get("NIncludedRecords");
			unweightedExcludedCount = statistics.get("NExcludedRecords");
			unweightedTotalCount = statistics.get("TotalNRecords");
		} catch (NullPointerException e) {
			log.trace("Extract Records Summary Failed");
			StatusReset(ProcessStatus.process_status.extract_failed, e);
		}
	}

	public String Generator(OutputJsonGenerator tablegenerator, String path, List<ParameterTuple> parameters) {
		// The extractor itself is the template's data, and the parameters list is not read.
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
