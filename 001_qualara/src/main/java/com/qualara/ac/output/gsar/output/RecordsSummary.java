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

import java.util.List;
import java.util.Map;

/**
 * How many records (transactions) the association rules model was built from and how many were dropped, weighted
 * and unweighted, as its statistics document's data model counts them.
 */
public class RecordsSummary implements Extractor {
	private static final Logger log = LoggerFactory.getLogger(RecordsSummary.class);

	private Integer unweightedCount;

	private Integer droppedCount;

	private Integer weightedCount;

	private Integer weightedDroppedCount;

	public Integer getUnweightedCount() {
		return unweightedCount;
	}

	public void setUnweightedCount(Integer unweightedCount) {
		this.unweightedCount = unweightedCount;
	}

	public Integer getDroppedCount() {
		return droppedCount;
	}

	public void setDroppedCount(Integer droppedCount) {
		this.droppedCount = droppedCount;
	}

	public Integer getWeightedCount() {
		return weightedCount;
	}

	public void setWeightedCount(Integer weightedCount) {
		this.weightedCount = weightedCount;
	}

	public Integer getWeightedDroppedCount() {
		return weightedDroppedCount;
	}

	public void setWeightedDroppedCount(Integer weightedDroppedCount) {
		this.weightedDroppedCount = weightedDroppedCount;
	}

	@Override public void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> parameters) {
		try {
			unweightedCount = statxml.getDataModel().getUnweightedCount();
			droppedCount = statxml.getDataModel().getDroppedCount();
			weightedCount = statxml.getDataModel().getWeightedCount();
			weightedDroppedCount = statxml.getDataModel().getWeightedDroppedCount();
		} catch (NullPointerException e) {
			log.trace("Extract Records Summary Failed");
			StatusReset(ProcessStatus.process_status.extract_failed, e);
		}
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
