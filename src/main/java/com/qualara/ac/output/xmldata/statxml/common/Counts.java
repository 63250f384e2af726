/*
 * Holds record counts as Long and weighted frequencies as Double, each null when the document
 * omits it.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * Record counts: counted and dropped records, unweighted and weighted.
 */
@Copyright
public class Counts {
	/**
	 * Long fields also accept a whole number written in real form: "120.0" gives 120, while
	 * "120.5" fails the parse with a bad-number error.
	 */
	private Long totalCount;
	private Long droppedCount;
	private Long badWeightCount;
	/**
	 * Double fields also take INF and -INF for the infinities.
	 */
	private Double totalFreq;
	private Double droppedFreq;

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	public Long getDroppedCount() {
		return droppedCount;
	}

	public void setDroppedCount(Long droppedCount) {
		this.droppedCount = droppedCount;
	}

	public Long getBadWeightCount() {
		return badWeightCount;
	}

	public void setBadWeightCount(Long badWeightCount) {
		this.badWeightCount = badWeightCount;
	}

	public Double getTotalFreq() {
		return totalFreq;
	}

	public void setTotalFreq(Double totalFreq) {
		this.totalFreq = totalFreq;
	}

	public Double getDroppedFreq() {
		return droppedFreq;
	}

	public void setDroppedFreq(Double droppedFreq) {
		this.droppedFreq = droppedFreq;
	}
}
