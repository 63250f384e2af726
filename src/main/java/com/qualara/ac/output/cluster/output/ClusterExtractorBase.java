package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.Extractor2;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The base of the cluster output items: each takes the model's PMML and statistics documents from the parameters
 * its output hands it, and writes its JSON by filling its template with itself as the object.
 */
@Copyright
public abstract class ClusterExtractorBase implements Extractor2 {

	private static final Logger log = Logger.getLogger(ClusterExtractorBase.class);

	/** The cluster model's PMML document */
	protected PMML pmml;

	/** The cluster model's statistics document */
	protected StatXML statXML;

	private ProcessStatus status = new ProcessStatus();

	/**
	 * Takes the documents; subclasses call it first and then read their own values.
	 */
	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		// A missing document gives null here. The subclasses' reads then throw
		// NullPointerException, which they catch and record as a failed extraction. A value of
		// another type throws ClassCastException instead.
		pmml = (PMML) parameters.get(ParametersType.PMML);
		statXML = (StatXML) parameters.get(ParametersType.STATXML);
	}

	/**
	 * Marks the extraction failed, for the message code given, when a value the item needs is missing.
	 */
	protected void StatusReset_Extract_Failed(String message, OutputMessages code) {
		// The code is only logged; the status keeps the message alone.
		log.trace("Extract " + getClass().getSimpleName() + " failed (" + code + "): " + message);
		status.setstatus(ProcessStatus.process_status.extract_failed, message);
	}

	public ProcessStatus.process_status Status() {
		return status.getstatus();
	}

	/** The item can be written when nothing failed in its extraction. */
	@Override
	public boolean Validate() {
		// Any status other than success, extract_failed included, keeps the item from being
		// written.
		return status.getstatus() == ProcessStatus.process_status.success;
	}

	/** Fills the template at path with this item as the object. */
	@Override
	public String Generator(OutputJsonGenerator generator, String path, List<ParameterTuple> parameters) {
		// The parameters are not used; the template reads its values from this item.
		return generator.Generator(path, this);
	}
}
