/*
 * Collects categorical field statistics in insertion order and keeps a parallel list of field
 * names, so index i of getFieldNames matches index i of getCatUniStats.
 */
package com.qualara.ac.acxml;

import java.util.ArrayList;
import java.util.List;

/**
 * Univariate Statistics for categorical fields
 *
 */
public class CatUniStats {
	private List<String> fieldNames = new ArrayList<String>();
	private List<CatUniStat> catUniStats = new ArrayList<CatUniStat>();

	/**
	 * @return the fieldNames
	 */
	public List<String> getFieldNames() {
		return fieldNames;
	}

	/**
	 * @param catUniStats
	 */
	public void addCatUniStat(CatUniStat catUniStats) {
		// Null entries are skipped, which keeps the name list and the statistics list the same
		// length.
		if (catUniStats != null) {
			this.catUniStats.add(catUniStats);
			this.fieldNames.add(catUniStats.getFieldName());
		}
	}

	/**
	 * @return the catUniStats
	 */
	public List<CatUniStat> getCatUniStats() {
		return catUniStats;
	}

	@Override
	public String toString() {
		return "CatUniStats [fieldNames=" + fieldNames + ", catUniStats="
				+ catUniStats + "]";
	}

}
