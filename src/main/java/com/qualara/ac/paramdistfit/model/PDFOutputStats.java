/*
 * Gathers the procedure's output: the settings and variable list fixed at construction, per-group
 * fit results keyed by group index, the map from group index to the group's values, model test
 * statistics, group comparison statistics and a count of good models. Results live in one of two
 * maps. groupDistributions holds PDFReduceResult objects in the normal mode. groupBigDataResults
 * holds PDFGroupResult objects after setBigData(true).
 */
package com.qualara.ac.paramdistfit.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.paramdistfit.mr.PDFReduceResult;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class accumulates output statistics for procedure.
 */
public class PDFOutputStats {

	protected PDFSettings settings;	
	protected VarList varList;

	protected boolean isBigData = false;
	protected Map<Integer,PDFReduceResult> groupDistributions = new HashMap<Integer,PDFReduceResult>();
	/**
	 * Stays null until setBigData(true) or setGroupBigDataResults assigns it.
	 */
	protected Map<Integer,PDFGroupResult> groupBigDataResults = null;  //for big data: results for each group

	private int nGoodModels = 0;  //number of good group models
	
	protected ModelTestStats testStats = null;
	
	private Map<Integer,ArrayList<DataVal>> index2Group;  //mapping of group index to a list of values

	private List<PDFGroupComparisonStats> groupComparisonStats;

	/**
	 * Constructor
	 */
	public PDFOutputStats(PDFSettings settings, VarList varList) {
		super();
		this.settings = settings;
		this.varList = varList;
	}

	public Map<Integer,PDFReduceResult> getGroupDistributions() {
		return groupDistributions;
	}

	public void setGroupDistributions(Map<Integer,PDFReduceResult> groupDistributions) {
		this.groupDistributions = groupDistributions;
	}

	public boolean isBigData() {
		return isBigData;
	}

	public void setBigData(boolean isBigData) {
		// Switching on big-data mode drops groupDistributions and starts an empty per-group map,
		// so any results stored earlier are lost and this must be called before filling results.
		// Passing false rebuilds neither map.
		if (isBigData) {
			this.groupDistributions = null;
			this.groupBigDataResults = new HashMap<Integer,PDFGroupResult>();
		}
		this.isBigData = isBigData;
	}

	public Map<Integer,PDFGroupResult> getGroupBigDataResults() {
		return groupBigDataResults;
	}

	public void setGroupBigDataResults(Map<Integer,PDFGroupResult> groupBigDataResults) {
		this.groupBigDataResults = groupBigDataResults;
	}

	public Map<Integer, ArrayList<DataVal>> getIndex2Group() {
		return index2Group;
	}

	public void setIndex2Group(Map<Integer, ArrayList<DataVal>> index2Group) {
		this.index2Group = index2Group;
	}

	public ModelTestStats getTestStats() {
		return testStats;
	}

	public void setTestStats(ModelTestStats testStats) {
		this.testStats = testStats;
	}

	
	public PDFSettings getSettings() {
		return settings;
	}

	public VarList getVarList() {
		return varList;
	}


	public int getnGoodModels() {
		return nGoodModels;
	}

	public void setnGoodModels(int nGoodModels) {
		this.nGoodModels = nGoodModels;
	}

	@Override
	public String toString() {
		String result = "\nPDFOutputStats: group indices:\n";
		// Walks index2Group and then groupDistributions, so both must be non-null; after
		// setBigData(true), groupDistributions is null.
		for (Map.Entry<Integer, ArrayList<DataVal>> pair : index2Group.entrySet()) {
			result += "Index=" + pair.getKey() + ", value=";
			for (DataVal val : pair.getValue()) {
				result += val.toString() + ", ";				
			}
			result += "\n";
		}
		result += "Group results:\n";
		for (Map.Entry<Integer, PDFReduceResult> rpair : groupDistributions.entrySet()) {
			result += "Index=" + rpair.getKey() + ", value=" + rpair.getValue().toString();				
		}
			
		return result;
	}

	public List<PDFGroupComparisonStats> getGroupComparisonStats() {
		return groupComparisonStats;
	}

	public void setGroupComparisonStats(List<PDFGroupComparisonStats> groupComparisonStats) {
		this.groupComparisonStats = groupComparisonStats;
	}
}
