package com.qualara.ac.sdp.analysis.ra;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RAResults
 * @Description: A class to store the target names and their relevant fields
 * 
 */
public class RAResults {
	/**
	 * Entries correspond by position: relevanceFields.get(i) belongs to targetNameList.get(i).
	 */
	protected List<String> targetNameList = new ArrayList<String>();
	protected List<List<String>> relevanceFields = new ArrayList<List<String>>();
	
	public void setTargetNameList(List<String> targetNameList) {
		this.targetNameList = targetNameList;
	}

	public void setRelevanceFields(List<List<String>> relevanceFields) {
		this.relevanceFields = relevanceFields;
	}

	public List<String> getTargetNameList() {
		return targetNameList;
	}

	public List<List<String>> getRelevanceFields() {
		return relevanceFields;
	}
	
}
