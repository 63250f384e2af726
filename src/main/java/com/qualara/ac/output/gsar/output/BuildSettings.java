/*
 * Collects the build parameters of the statistics document into a map from name to value for the
 * JSON output. Extract fills the map from statxml's parameter map. Generator then hands this
 * object to the JSON generator at the given path. Validate is true only while the status is
 * success. Extract must run before Generator or the settings are null, and a null anywhere in the
 * read marks the status extract_failed.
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
import com.qualara.ac.output.xmldata.statxml.OutputXmlParameter;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The settings the association rules model was built with: the single-valued build parameters of its statistics
 * document, by name.
 */
public class BuildSettings implements Extractor {
	private static final Logger log = LoggerFactory.getLogger(BuildSettings.class);

	private Map<String, String> settings;

	public Map<String, String> getSettings() {
		return settings;
	}

	public void setSettings(Map<String, String> settings) {
		this.settings = settings;
	}

	@Override public void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> parameters) {
		try {
			// A TreeMap keeps the names sorted, so the output order does not depend on the order
			// of the statistics document's map; a second parameter with the same name replaces the
			// first.
			settings = new TreeMap<>();
			for (OutputXmlParameter parameter : statxml.getParameter().values()) {
				// Parameters whose value is null are left out of the map.
				if (parameter.getValue() != null) {
					settings.put(parameter.getName(), parameter.getValue());
				}
			}
		} catch (NullPointerException e) {
			log.trace("Extract Build Settings Failed");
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

	/**
	 * Records the new status together with the exception that caused it; in this class only the
	 * catch in Extract calls it.
	 */
	public void StatusReset(ProcessStatus.process_status status, Exception e) {
		this.status.setstatus(status, e);
	}
}
