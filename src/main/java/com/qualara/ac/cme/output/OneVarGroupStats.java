/*
 * Base for per-variable group results, holding the variable name and cluster ids used by both the
 * categorical and continuous subclasses.
 */
package com.qualara.ac.cme.output;

public class OneVarGroupStats {
	private String varName;
	private int[] clusterId;

	public String getVarName() {
		return varName;
	}

	public int[] getClusterId() {
		return clusterId;
	}

	public void setVarName(String varName) {
		this.varName = varName;
	}

	public void setClusterId(int[] clusterId) {
		this.clusterId = clusterId;
	}

}
