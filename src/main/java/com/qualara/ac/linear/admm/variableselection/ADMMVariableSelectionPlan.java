/*
 * Describes one delegated ADMM variable-selection run to the analytic framework: the module and
 * director ids, the estimation parameters, the shared mapper data as input containers, and which
 * iteration data to read. The constructor builds the parameters from the settings, the design
 * matrix's fixed-parameter count, and the initial estimates and redundancy. It then adds penalty
 * parameters and records whether factors are present.
 */
package com.qualara.ac.linear.admm.variableselection;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.linear.admm.base.ADMMUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.math.statistics.CCBitSet;

public class ADMMVariableSelectionPlan implements DelegateExecutionPlan, IterationDataPointer {

	Parameters parameters = null;
	private ContainerService containerService = null;
	private ACSerializable mapperSharedData = null;

	LinearSettings LinearSettings = null;

	private ADMMUtils utils = null;

	boolean tgtIsCat = false;

	boolean useSample = false;

	MutableParameters varselParameters = null;

	VarList varList = null;

	boolean hasFactor = false;

	boolean hasCaseCount = false;

	ADMMVariableSelectionPlan (Parameters parameters,
			ACSerializable mapperSharedData, ContainerService containerService, LinearSettings leSettings, VarList varList, DesignMatrix designMatrix, boolean tgtIsCat, boolean useSample, double[] initParam, CCBitSet initRedun, boolean hasCaseCount 
			) {

		this.parameters = parameters;
		this.mapperSharedData = mapperSharedData;
		this.containerService = containerService;
		this.LinearSettings = leSettings;
		this.varList = varList;
		this.tgtIsCat = tgtIsCat;
		this.useSample = useSample;
		this.hasCaseCount = hasCaseCount;
		this.utils = new ADMMUtils();
		// The output name given here must match the entry that ADMMVariableSelectionProcess reads
		// back in generateVariableSelectionResults.
		this.varselParameters = utils.generateEstimateParameters(leSettings,parameters,
				designMatrix.getNFixedParameters(),
				initParam,initRedun, 
				"admmOutput.json");

		// The returned flag is kept for hasFactor; the target's ordinal flag is passed so the
		// penalty setup can take it into account.
		this.hasFactor = utils.setParameters4Penalty(leSettings, varselParameters, designMatrix, varList.getTarget().isOrdinal());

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
		return utils.generateEstimateSharedData(this.mapperSharedData,this.containerService); 
	}

	@Override
	public Source[] readDataFromInputs() {
		// Without sampling this returns null. With sampling it returns one source whose index is 1
		// for categorical targets; for other targets the index is 0 when a case count exists and 1
		// otherwise.
		if (this.useSample) {
			Source[] res = new Source[1];
			if (this.tgtIsCat) {
				res[0] = new IterationSource() {
					@Override
					public int get() {
						return 1;
					}
				}; 
			} else {
				res[0] = new IterationSource() {
					@Override
					public int get() {
						// The outer field is read on every get call, not captured when the source
						// is created.
						return ADMMVariableSelectionPlan.this.hasCaseCount ? 0 : 1 ;
					}
				}; 
			}
			return res;
		}
		return null;
	}

	public boolean hasFactor() {
		return this.hasFactor;
	}

}
