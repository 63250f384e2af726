/*
 * Builds, from a list of categories, an insertion-ordered map from each category value to its
 * count. Counts can then be looked up by value or read in the same order as the category names.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Ignored;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@Copyright
/**
 * Represent discrete statistics.
 */

public class DiscreteStatisticsExt extends AbstractStatisticsExt {
	private LinkedHashMap<String, Long> frequencyMap;
	private List<Category> catList;
	
	@Path(xpath = "DistributionSummary/Category")
	public void setCategoris(List<Category> catList){
		this.catList = catList;
		if(null != catList){
			// Each non-null list gets a new map, so earlier categories are dropped; a repeated
			// value keeps its first position and takes its last count.
			frequencyMap = new LinkedHashMap<String, Long>();
			for (Category cate : catList) {
				long freq = cate.getCount();
				String cat = cate.getValue();
				frequencyMap.put(cat, freq);
			}
		}
	}
	
	@Ignored
	public Long getFrequency(String category){
		return frequencyMap == null ? null : frequencyMap.get(category);
	}
	
	@Ignored
	public Long[] getFrequency(){
		// Counts come out in the same order as getCategories, so index i in both refers to the
		// same category; the array is empty before any categories are set.
		return frequencyMap == null ? new Long[0] : frequencyMap.values().toArray(new Long[0]);
	}

	@Path(xpath = "DistributionSummary/Category")
	public List<String> getCategories(){
		List<String> cates = new ArrayList<String>();
		if(null != frequencyMap){
			cates.addAll(frequencyMap.keySet());
		}
		return cates;
	}
	
	public List<Category> getCategoryList() {
		return catList;
	}
	
}
