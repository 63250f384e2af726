/*
 * Holds univariate statistics per field and extracts arrays from them. Each getter first finds a
 * field's stats by name. It then reads arrays from the continuous stats, or for frequencies from
 * the discrete stats, and returns an array as strings only when its type and position match.
 * Otherwise it returns null.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

@Copyright
public class ModelStats {
	private List<UnivariateStats> univariateStatsList;

	public List<UnivariateStats> getUnivariateStatsList() {
		return univariateStatsList;
	}

	public void setUnivariateStatsList(List<UnivariateStats> univariateStatsList) {
		this.univariateStatsList = univariateStatsList;
	}

	/**
	 * Continuous stats must hold exactly two arrays, and the first is used only when it is
	 * int-typed. When continuous stats are absent, the branch reads the first array of the
	 * discrete stats, so discrete stats are assumed present in that case.
	 */
	public String[] getFrequencyDistribution(String fieldName) {
		String[] rc = null;
		List<Array> arrayList = null;
		Array freqArray = null;
		UnivariateStats univStats = getUnivariateStats(fieldName);
		if(univStats == null)
			return rc;
		
		ContStats constats = univStats.getContStats();
		if(constats != null) {
		    arrayList = constats.getArrayList();
		    if (arrayList.size() == 2) {
			    freqArray = arrayList.get(0);
			    if (freqArray.getType() == Array.Array_Type._int) {
			    	rc = freqArray.asStringArray();
			    }
		    }
		} else {
			DiscrStats discStats = univStats.getDiscrStats();
			arrayList = discStats.getArrayList();
		    freqArray = arrayList.get(0);
		    if (freqArray.getType() == Array.Array_Type._int) {
		    	rc = freqArray.asStringArray();
		    }
		}
		return rc;
	}
	
	/**
	 * Only continuous stats carry centroids: the second of exactly two arrays, accepted when it is
	 * string- or real-typed. A field with only discrete stats gives null.
	 */
	public String[] getCentroidDistribution(String fieldName) {
		String[] rc = null;
		UnivariateStats univStats = getUnivariateStats(fieldName);
		if(univStats == null)
			return rc;
		
		ContStats constats = univStats.getContStats();
		if(constats == null)
			return rc;
	    List<Array> list = constats.getArrayList();
	    if (list.size() == 2) {
		    Array centroidArray = list.get(1);
		    if (centroidArray.getType() == Array.Array_Type.string || centroidArray.getType() == Array.Array_Type.real) {
		    	rc = centroidArray.asStringArray();
		    }
	    }
		return rc;
	}
	
	/**
	 * A linear search that returns the first stats entry for the field, or null.
	 * univariateStatsList must be set before this is called.
	 */
	public UnivariateStats getUnivariateStats(String fieldName) {
		UnivariateStats univariateStats = null;
		for(UnivariateStats stats : univariateStatsList) {
			if(stats.getField().equals(fieldName)) {
				univariateStats = stats;
				break;
			}
		}
		return univariateStats;
	}
}
