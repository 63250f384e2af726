/*
 * Indexes univariate summaries by field name. getUnivariateSummaryList returns a new list of the
 * indexed values in hash order, which is not the input order.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class UnivariateSummaries {
	private Map<String, UnivariateSummary> univariateSummaryMap = new HashMap<String, UnivariateSummary>();
	
	/**
	 * The map is never cleared, so repeated calls add to it; a field that appears twice keeps its
	 * last summary.
	 */
	public void setUnivariateSummaryList(List<UnivariateSummary> univariateSummaryList){
		if(null != univariateSummaryList){
			for (UnivariateSummary us : univariateSummaryList) {
				univariateSummaryMap.put(us.getField(), us);
			}
		}
	}
	
	public List<UnivariateSummary> getUnivariateSummaryList(){
		List<UnivariateSummary> list = new ArrayList<UnivariateSummary>();
		list.addAll(univariateSummaryMap.values());
		return list;
	}
	
	public UnivariateSummary getUnivariateSummaryByFieldName(String field){
		return univariateSummaryMap.get(field);
	}
}
