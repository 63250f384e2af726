/*
 * Holds the parsed descriptive-model output: diagnostics, univariate summaries, recommended fields
 * and per-pair bivariate summaries. The bivariate summaries arrive through a @Path setter and are
 * indexed by an unordered field-pair key, so a lookup finds a summary whichever order the two
 * fields are given in. If two summaries name the same pair in either order, the later one replaces
 * the earlier one.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.BivariateSummary.BivariateSummaryKey;
import com.qualara.ac.output.xmldata.statxml.datasummary.RecommendedFields;
import com.qualara.ac.output.xmldata.statxml.datasummary.UnivariateSummaries;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class DescriptiveModel {

	// attributes and elements
	private String modelID;
	private List<ModelDiagnostics> modelDiagnosticsList;
	private Map<BivariateSummary.BivariateSummaryKey, BivariateSummary> bivariateSummaryMap = new HashMap<BivariateSummaryKey, BivariateSummary>();
	private UnivariateSummaries univariateSummaries;
	private List<RecommendedFields> RecommendedFieldsList;

	public List<ModelDiagnostics> getModelDiagnosticsList() {
		return modelDiagnosticsList;
	}

	public void setModelDiagnosticsList(List<ModelDiagnostics> modelDiagnosticsList) {
		this.modelDiagnosticsList = modelDiagnosticsList;
	}

	public ModelDiagnostics getModelDiagnosticsByDataName(String dataName) {
		// Returns null when no diagnostics were set. Otherwise dataName must be non-null because
		// equals is called on it.
		if (null == modelDiagnosticsList) {
			return null;
		}

		for (ModelDiagnostics md : modelDiagnosticsList) {
			if (dataName.equals(md.getDataName())) {
				return md;
			}
		}
		return null;
	}

	@Path(xpath = "BivariateSummaries/BivariateSummary")
	public void setBivriateSummaries(List<BivariateSummary> bivariateSummaries) {
		for (BivariateSummary bivariateSummary : bivariateSummaries) {
			// The key is built from the summary's own fields, so fieldA and fieldB must be set
			// before this runs.
			BivariateSummaryKey key = new BivariateSummaryKey(bivariateSummary.getFieldA(), bivariateSummary.getFieldB());
			bivariateSummaryMap.put(key, bivariateSummary);
		}
	}

	public BivariateSummary getBivariateSummaryByFields(String fieldA, String fieldB) {
		BivariateSummaryKey key = new BivariateSummaryKey(fieldA, fieldB);
		return bivariateSummaryMap.get(key);
	}

	public List<BivariateSummary> getAllBivariateSummary() {
		List<BivariateSummary> summaries = new ArrayList<BivariateSummary>();
		// Returns a new list, so changing it leaves the map alone. Its order follows HashMap
		// iteration and is not specified.
		summaries.addAll(bivariateSummaryMap.values());

		return summaries;
	}

	public void setModelID(String modelID) {
		this.modelID = modelID;
	}

	public String getModelID() {
		return modelID;
	}

	public void setUnivariateSummaries(UnivariateSummaries univariateSummaries) {
		this.univariateSummaries = univariateSummaries;
	}

	public UnivariateSummaries getUnivariateSummaries() {
		return univariateSummaries;
	}

	public void setRecommendedFieldsList(List<RecommendedFields> recommendedFieldsList) {
		RecommendedFieldsList = recommendedFieldsList;
	}

	public List<RecommendedFields> getRecommendedFieldsList() {
		return RecommendedFieldsList;
	}

}
