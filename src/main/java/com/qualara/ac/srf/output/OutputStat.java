/*
 * Holds what the PMML exporter reads about a trained forest: the training info, the list of trees,
 * univariate statistics for categorical and continuous fields, and unweighted and weighted counts
 * of valid records. All values are set from outside. The counts start at zero, and the other
 * fields stay null until the constructor or a setter fills them.
 */
package com.qualara.ac.srf.output;

import com.qualara.ac.acxml.CatUniStats;
import com.qualara.ac.acxml.ContUniStats;
import com.qualara.ac.srf.base.SRFInfo;
import com.qualara.ac.srf.tree.RFTree;

import java.util.List;

public class OutputStat {
	private SRFInfo srfInfo = null;
	/**
	 * The list is handed out by reference, so the exporter's addTrees appends to the same list the
	 * caller supplied.
	 */
	private List<RFTree> srfModels = null;
	private long nUnweightedValidRecords = 0;
	private long nWeightedValidRecords = 0;
	

	public OutputStat(SRFInfo srfInfo, List<RFTree> srfModels) {
		this.srfInfo = srfInfo;
		this.srfModels = srfModels;
	}

	public SRFInfo getSrfInfo() {
		return srfInfo;
	}

	public void setSrfInfo(SRFInfo srfInfo) {
		this.srfInfo = srfInfo;
	}

	public List<RFTree> getSrfModels() {
		return srfModels;
	}

	public void setSrfModels(List<RFTree> srfModels) {
		this.srfModels = srfModels;
	}
	
	private CatUniStats catUniStats = null;
	private ContUniStats contUniStats  = null;
	
	public CatUniStats getCatUniStats() {
		return catUniStats;
	}

	public void setCatUniStats(CatUniStats catUniStats) {
		this.catUniStats = catUniStats;
	}

	public ContUniStats getContUniStats() {
		return contUniStats;
	}

	public void setContUniStats(ContUniStats contUniStats) {
		this.contUniStats = contUniStats;
	}

	public long getUnweightedValidRecords() {
		return nUnweightedValidRecords;
	}

	public long getWeightedValidRecords() {
		return nWeightedValidRecords;
	}

	public void setUnweightedValidRecords(long nUnweightedValidRecords) {
		this.nUnweightedValidRecords = nUnweightedValidRecords;
	}

	public void setWeightedValidRecords(long nWeightedValidRecords) {
		this.nWeightedValidRecords = nWeightedValidRecords;
	}

}
