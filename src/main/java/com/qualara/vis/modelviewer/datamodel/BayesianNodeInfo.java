package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;

/**
 * The node of a Bayesian network the user chose: the name of its conditional table and the
 * cases (rows of the node source) that show it.
 */
@Copyright
public class BayesianNodeInfo {

	private final String cptName;
	/**
	 * The row indices of the node source. The array is stored as given, so changes the caller
	 * makes to it show here.
	 */
	private final int[] dataCases;

	public BayesianNodeInfo(String cptName, int[] dataCases) {
		this.cptName = cptName;
		this.dataCases = dataCases;
	}

	public String getCptName() {
		return cptName;
	}

	/** The cases of the node; null when it was not chosen on the chart. */
	public int[] getDataCases() {
		return dataCases;
	}
}
