/*
 * Bundles a TSModel, the TSModelSpec it goes with, a degrees-of-freedom count and a rebuild flag
 * into one mutable holder, with a getter and setter for each field.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.tsc.spec.TSModelSpec;

public class TSResult {
	private TSModel tsModel = null;
	private TSModelSpec tsModelSpec = null;
	/**
	 * The initial values -1 and false never survive, since the class's only constructor always
	 * overwrites all four fields with its arguments.
	 */
	private int degreesOfFreedom = -1;
	private boolean needAseRebuild = false;

	public TSResult(TSModel tsModel, TSModelSpec tsModelSpec, int degreesOfFreesom, boolean needAseRebuild) {
		super();
		this.tsModel = tsModel;
		this.tsModelSpec = tsModelSpec;
		this.degreesOfFreedom = degreesOfFreesom;
		this.needAseRebuild = needAseRebuild;
	}
	
	public TSModel getTsModel() {
		return tsModel;
	}
	public void setTsModel(TSModel tsModel) {
		this.tsModel = tsModel;
	}
	public TSModelSpec getTsModelSpec() {
		return tsModelSpec;
	}
	
	public void setTsModelSpec(TSModelSpec tsModelSpec) {
		this.tsModelSpec = tsModelSpec;
	}
	public int getDegreesOfFreedom() {
		return degreesOfFreedom;
	}
	public void setDegreesOfFreedom(int degreesOfFreedom) {
		this.degreesOfFreedom = degreesOfFreedom;
	}
	public boolean isNeedAseRebuild() {
		return needAseRebuild;
	}
	public void setNeedAseRebuild(boolean needAseRebuild) {
		this.needAseRebuild = needAseRebuild;
	}
	

}
