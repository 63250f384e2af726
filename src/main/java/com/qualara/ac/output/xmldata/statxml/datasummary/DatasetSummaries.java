package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
/**
 * Contains the summary information of the dataset-level.
 */
public class DatasetSummaries {
	
	private OverallSummaries overallSummaries;
	private List<FieldSummary> fieldSummaries;

	/**
	 * Returns an instance of {@code OverallSummaries} which contains the
	 * summary statistics for the whole dataset.
	 * 
	 * @return
	 */
	public OverallSummaries getOverallSummaries() {
		return overallSummaries;
	}

	/**
	 * Sets an instance of {@code OverallSummaries} which contains the summary
	 * statistics for the whole dataset.
	 * 
	 * @param overallSummaries
	 */
	public void setOverallSummaries(OverallSummaries overallSummaries) {
		this.overallSummaries = overallSummaries;
	}

	public List<FieldSummary> getFieldSummaries() {
		return fieldSummaries;
	}

	@Path(xpath = "FieldSummaries/FieldSummary")
	public void setFieldSummaries(List<FieldSummary> fieldSummaries) {
		this.fieldSummaries = fieldSummaries;
		// The lookup map is rebuilt from scratch so names from an earlier list never linger. A
		// null list throws after the field is already assigned.
		summaryMap.clear();
		for (FieldSummary fs : fieldSummaries) {
			// With duplicate field names the later summary wins the lookup, while the list still
			// holds both.
			summaryMap.put(fs.getFieldName(), fs);
		}
	}

	public void addFieldSummary(FieldSummary fieldsummary) {
		// Added summaries are also put into summaryMap, so getFieldSummary can find them; a list
		// is created if none was ever set.
		if (this.fieldSummaries == null) {
			this.fieldSummaries = new ArrayList<FieldSummary>();
		}
		this.fieldSummaries.add(fieldsummary);
		summaryMap.put(fieldsummary.getFieldName(), fieldsummary);
	}

	private Map<String, FieldSummary> summaryMap = new HashMap<String, FieldSummary>();

	public FieldSummary getFieldSummary(String fieldName) {
		return summaryMap.get(fieldName);
	}
}
