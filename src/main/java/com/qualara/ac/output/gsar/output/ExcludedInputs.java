/*
 * Reads the fields excluded from model "0" and their reasons out of the StatXML model diagnostics,
 * then renders them as a table through a JSON template generator. Extract fills ExcludedPredictors
 * and globalfields and records failures in the shared status. Generator reads those results
 * afterwards, so Extract must run before it.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;
import com.qualara.ac.output.common.OutputJsonGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ExcludedInputs implements Extractor {
	private static final Logger log = LoggerFactory.getLogger(ExcludedInputs.class);
	/**
	 * Maps the first field name of each fully excluded source/original-name group to its reason;
	 * null until Extract finds coordinates.
	 */
	private Map<String, String> ExcludedPredictors;
	private GSARGlobalFields globalfields;

	public Map<String, String> getExcludedPredictors() {
		return ExcludedPredictors;
	}

	public void setExcludedPredictors(Map<String, String> excludedPredictors) {
		ExcludedPredictors = excludedPredictors;
	}

	@Override public void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> parameters) {
		try {
			// Cleared first so an extraction that returns early leaves no mapping from an earlier
			// call.
			ExcludedPredictors = null;
			PMMLModel pmmlmodel = statxml.getPMMLModelByID("0");
			ModelDiagnostics disgnostics = pmmlmodel.getModelDiagnostics();
			BivariateData resBiv = null;
			// resBiv ends on the first entry described "ExcludedPredictors", or on the last entry
			// when none has that description.
			for (BivariateData bivariateData : disgnostics.getBivariateDataList()) {
				resBiv = bivariateData;
				if (bivariateData.getDescription().equals("ExcludedPredictors")) {
					break;
				}
			}

			if (null == resBiv || resBiv.getCoordinatesList() == null) {
				return;
			}
			Array fieldArray = null;
			Array reasonArray = null;
			for (Coordinates coordinates : resBiv.getCoordinatesList()) {
				if (coordinates.getStatistic().equals("Field")) {
					fieldArray = coordinates.getArray();
				}
				if (coordinates.getStatistic().equals("Reason")) {
					reasonArray = coordinates.getArray();
				}
			}
			// Field and Reason arrays are parallel, so the reason for field i is at index i.
			assert fieldArray.getN() == reasonArray.getN();
			List<String> field = Arrays.asList(fieldArray.asStringArray());
			List<String> reason = Arrays.asList(reasonArray.asStringArray());

			globalfields = ((GSARGlobalFields) parameters.get(ParametersType.FIELDS)).createGSARGlobalFields(field);
			ExcludedPredictors = new HashMap<>();
			Set<String> validField = new TreeSet<>();
			for (String sourceName : globalfields.getSourceName()) {
				for (String originalName : globalfields.getOriginalFieldsNameListBySource(sourceName)) {
					// A group counts only when every one of its fields, taken from the handler's
					// global fields, is in the excluded list; its first field becomes the key,
					// with the reason found at that field's position.
					if (field.containsAll(((GSARGlobalFields) parameters.get(ParametersType.FIELDS)).getFieldList(sourceName, originalName))) {
						ExcludedPredictors.put(globalfields.getFieldList(sourceName, originalName).get(0),
								reason.get(field.indexOf(globalfields.getFieldList(sourceName, originalName).get(0))));
						validField.addAll(globalfields.getFieldList(sourceName, originalName));
					}
				}
			}
			// Rebuilds the global fields from only the fields of fully excluded groups, sorted
			// because validField is a TreeSet.
			globalfields = ((GSARGlobalFields) parameters.get(ParametersType.FIELDS)).createGSARGlobalFields(new ArrayList<String>(validField));
		} catch (NullPointerException e) {
			log.trace("Extract Excluded Inputs Failed");
			this.StatusReset(ProcessStatus.process_status.extract_failed, e);
		} catch (Exception e) {
			log.debug("Extract Excluded Inputs Failed", e);
		}
	}

	public String Generator(OutputJsonGenerator tablegenerator, String path, List<ParameterTuple> parameters) {
		Map<String, Object> output = new HashMap<>();
		if (this.Status() == ProcessStatus.process_status.success && Validate() && globalfields.getfieldsList().size() != 0) {
			List<String> excludeKey = new ArrayList<>();
			List<Integer> excludeKeyIndex = new ArrayList<>();
			// excludeKey holds the distinct reasons sorted; cells gives each predictor, in sorted
			// key order, the index of its reason. For {b=R2, a=R1, c=R1} this yields labels [R1,
			// R2] and cells [0, 1, 0].
			excludeKey.addAll(new TreeSet<>(ExcludedPredictors.values()));
			for (String key : new TreeSet<>(ExcludedPredictors.keySet())) {
				excludeKeyIndex.add(excludeKey.indexOf(ExcludedPredictors.get(key)));
			}
			output.put("noExcludedInputs", false);
			output.put("datasource", globalfields);
			output.put("cells", excludeKeyIndex);
			output.put("cellslabel", excludeKey);
			return tablegenerator.Generator(path, output);
		} else {
			output.put("noExcludedInputs", true);
			return tablegenerator.Generator(path, output);
		}
	}

	@Override public boolean Validate() {
		boolean result = true;
		try {
			// A NullPointerException from this check marks the status validate_failed and makes
			// Validate return false.
			ProcessStatus.validatenull4class(this);
		} catch (NullPointerException e) {
			this.StatusReset(ProcessStatus.process_status.validate_failed, e);
			result = false;
		}
		return result;
	}

	/**
	 * Written by Extract and Validate and read by Generator to choose which variant to render.
	 */
	private ProcessStatus status = new ProcessStatus();

	public ProcessStatus.process_status Status() {
		return status.getstatus();
	}

	public void StatusReset(ProcessStatus.process_status status, Exception e) {
		this.status.setstatus(status, e);
	}
}
