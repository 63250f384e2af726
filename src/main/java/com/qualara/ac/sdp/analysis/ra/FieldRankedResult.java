/*
 * Holds one target's ranked continuous and categorical input field names from FieldsRank;
 * RelevantFieldsSelection reads them and, through the setters, replaces them with the fields it
 * has not yet taken.
 */
package com.qualara.ac.sdp.analysis.ra;

import java.util.List;

/**
 * @ClassName: FieldRankedResult
 * @Description: The result of field ranking
 * 
 */
public class FieldRankedResult {
	List<String> contFieldsRanked;
	List<String> catFieldsRanked;
	
	public FieldRankedResult(List<String> contFieldsRanked, List<String> catFieldsRanked) {
		this.contFieldsRanked = contFieldsRanked;
		this.catFieldsRanked = catFieldsRanked;
	}

	public List<String> getContFieldsRanked() {
		return contFieldsRanked;
	}

	public List<String> getCatFieldsRanked() {
		return catFieldsRanked;
	}

	public void setContFieldsRanked(List<String> contFieldsRanked) {
		this.contFieldsRanked = contFieldsRanked;
	}

	public void setCatFieldsRanked(List<String> catFieldsRanked) {
		this.catFieldsRanked = catFieldsRanked;
	}
}
