/*
 * Holds one model term: its key, display name and lag values kept as strings.
 */
package com.qualara.ac.output.timeseries.output.data;

import java.util.ArrayList;
import java.util.List;

public class ModelParameterTermsInfo {
	
	private String termKey;
	private String termName;
	private List<String> lagsList;
	
	public ModelParameterTermsInfo(){
		// Empty by default; getLags returns the live list, so callers can append lags directly.
		lagsList = new ArrayList<String>();
	}
	
	public String getTermKey() {
		return termKey;
	}
	public void setTermKey(String termKey) {
		this.termKey = termKey;
	}
	public String getTermName() {
		return termName;
	}
	public void setTermName(String termName) {
		this.termName = termName;
	}
	public List<String> getLags() {
		return lagsList;
	}
	public void setLags(List<String> lagsList) {
		this.lagsList = lagsList;
	}
}
