/*
 * Groups the state of one spatio-temporal cluster run: the settings and variable list given at
 * construction, the job type, the shared STCInfo and the STCModel array. All of them are reached
 * through plain getters and setters with no further logic.
 */
package com.qualara.ac.stc.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stc.settings.STCSettings;

import org.apache.log4j.Logger;

public class STCModelManager {
	private STCSettings settings = null;
	private VarList varList = null;
	private static final Logger log = Logger.getLogger(STCModelManager.class);
	/**
	 * Stays PREPARE until a caller sets another job.
	 */
	private MapReduceJob jobType = MapReduceJob.PREPARE;
	private STCInfo sharedInfo = null;
	private STCModel[] models = null;
	
	public STCModelManager(STCSettings settings, VarList vList) {
		super();
		this.settings = settings;
		this.varList = vList;
	}
	public STCSettings getSettings() {
		return settings;
	}
	public void setSettings(STCSettings settings) {
		this.settings = settings;
	}
	public VarList getVarList() {
		return varList;
	}
	public void setVarList(VarList varList) {
		this.varList = varList;
	}
	public MapReduceJob getJobType() {
		return jobType;
	}
	public void setJobType(MapReduceJob jobType) {
		this.jobType = jobType;
	}
	public STCInfo getSharedInfo() {
		return sharedInfo;
	}
	public void setSharedInfo(STCInfo info) {
		this.sharedInfo = info;
	}
	
	public STCModel[] getModels() {
		return models;
	}
	public void setModels(STCModel[] models) {
		this.models = models;
	}
	
}
