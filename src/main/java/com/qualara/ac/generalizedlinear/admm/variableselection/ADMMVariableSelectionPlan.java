/*
 * Builds and serves a delegated execution plan for the "admm" module and director that runs
 * variable selection. The constructor does all the work: it builds the estimation parameters from
 * the settings and the initial parameter vector, applies the penalty settings to them, and records
 * whether the design matrix has factors for penalty. After construction the framework only reads
 * from the plan. It asks for the ids, the parameters and the input containers, and when sampling
 * is on it asks which iteration source to read.
 */
package com.qualara.ac.generalizedlinear.admm.variableselection;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.math.statistics.CCBitSet;

/**
 * Delegate execution plan of variable selection of ADMM 
 */
public class ADMMVariableSelectionPlan implements DelegateExecutionPlan, IterationDataPointer {

	MutableParameters parameters = null;
	private ContainerService containerService = null;
	private ACSerializable mapperSharedData = null;
	GLESettings gleSettings = null;
	private ADMMUtils utils = null;
	boolean tgtIsCat=false;
	boolean useSample=false;
	MutableParameters varselParameters=null;
	VarList varList=null;
	boolean hasFactor = false;
	boolean hasCaseCount = false;
	
	/**
	 * constructor
	 * @param parameters
	 * @param mapperSharedData
	 * @param containerService
	 * @param gleSettings
	 * @param tgtIsCat
	 * @param useSample
	 */
	ADMMVariableSelectionPlan(MutableParameters parameters, ACSerializable mapperSharedData, ContainerService containerService,
			GLESettings gleSettings, VarList varList, DesignMatrix dm, boolean tgtIsCat, boolean useSample,
			double[] initParam, CCBitSet initRedun, boolean hasCaseCount) {
		this.parameters = parameters;
		this.mapperSharedData = mapperSharedData;
		this.containerService = containerService;
		this.gleSettings = gleSettings;
		this.varList = varList;
		this.tgtIsCat = tgtIsCat;
		this.useSample = useSample;
		this.hasCaseCount = hasCaseCount;
		utils = new ADMMUtils();
				
		
		// The parameter count is taken from initParam.length, so initParam must not be null.
		// "admmOutput.json" is the entry name that
		// ADMMVariableSelectionProcess.generateVariableSelectionResults later looks up in the
		// result container, so the two names must stay equal.
		this.varselParameters = 
				utils.generateEstimateParameters(gleSettings, parameters, initParam.length,initParam, initRedun,"admmOutput.json");
		
		// This must run after varselParameters exists, because the penalty settings are written
		// into that object. The target's ordinal flag is passed in, and the returned flag is what
		// hasFactor() reports.
		this.hasFactor = this.utils.setParameters4Penalty(gleSettings, varselParameters, dm, varList.getTarget().isOrdinal());
	}
	
	@Override
	public String getModuleId() {
		return "admm";
	}

	@Override
	public String getDirectorId() {
		return "admm";
	}

	@Override
	public Parameters getParameters() {
	    
		return varselParameters;
	}

	@Override
	public ContainerChannel getInputContainers() {
	    
		
		// The input channel is generated anew on every call from the mapper shared data and the
		// container service held since construction.
		return utils.generateEstimateSharedData(this.mapperSharedData, this.containerService);
	}

	@Override
	public Source[] readDataFromInputs() {
		// Without sampling no source array is produced and null is returned.
		if(useSample) {
			Source[] res = new Source[1];
			// A categorical target always reads source 1, whatever hasCaseCount is.
			if(tgtIsCat) {
				res[0] = new IterationSource() {
					@Override
					public int get() {
						return 1;
					}
				};
			}
			else {
				res[0] = new IterationSource() {
					@Override
					public int get() {
						// For a non-categorical target the index depends on case counts. With
						// hasCaseCount true it returns 0, and with false it returns 1.
						return hasCaseCount?0:1;
					}
				};
			}
			return res;
		}
		return null;
	}

	/**
	 * If the design matrix contains factor(s) for penalty
	 * 
	 * @return true if the design matrix contains factor(s) for penalty
	 */
	public boolean hasFactor() {

		return hasFactor;
	}
    
}
