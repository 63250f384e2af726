package com.qualara.ac.generalizedlinear.admm.lambdawarmselection;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;

/**
 *
 * The execution plan for Lambda selection in warm start.
 *
 */
public class LambdaWarmSelectionPlan implements DelegateExecutionPlan, IterationDataPointer {

	MutableParameters parameters = null;
	private ContainerService containerService = null;
    private ACSerializable mapperSharedData = null;
    GLESettings gleSettings = null;
    private ADMMUtils utils = null;
    boolean tgtIsCat = false;
    boolean useSample = false;
    boolean hasCaseCount = false;

	/**
	 * Constructor.
	 * @param parameters - parameters
     * @param mapperSharedData - shared data for mapper.
	 * @param gleSettings - GLE Settings.
     * @param containerService - container service.
	 * @param tgtIsCat - whether the target is categorical.
	 * @param useSample - whether using sampling.
	 * @param hasCaseCount - whether the case count is set.
     */
	public LambdaWarmSelectionPlan(MutableParameters parameters,
                                    ACSerializable mapperSharedData, GLESettings gleSettings,
                                    ContainerService containerService, boolean tgtIsCat,
                                    boolean useSample, boolean hasCaseCount) {
		this.parameters = parameters;
        this.mapperSharedData = mapperSharedData;
        this.containerService = containerService;
        this.gleSettings = gleSettings;
        this.tgtIsCat = tgtIsCat;
        this.useSample = useSample;
        this.hasCaseCount = hasCaseCount;
        this.utils =  new ADMMUtils();
	}

	/**
     * Instructs the director which input to read when sampling is enabled:
     * input 1 for a categorical target, otherwise input 0 if the case count
     * is set and input 1 if not. Returns null when sampling is disabled.
     */
    @Override
    public Source[] readDataFromInputs() {
        // Sampling is on, so exactly one source is returned, and its index picks the director
        // input to iterate over.
        if (useSample) {
            Source[] res = new Source[1];
            if (tgtIsCat) {
                // A categorical target always reads input 1, whatever hasCaseCount says.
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
                        // The choice is made when get() is called, but hasCaseCount is fixed in
                        // the constructor, so the result is stable.
                        return hasCaseCount ? 0 : 1;
                    }
                };
            }
            return res;
        } else {
            // A null return, rather than an empty array, is what the disabled-sampling path hands
            // back.
            return null;
        }
    }

    @Override
    public String getModuleId() {
        // The module and director ids must agree with the ADMM director registration, or the plan
        // cannot be routed.
        return "admm";
    }

    @Override
    public String getDirectorId() {
        return "admm";
    }

    @Override
    public Parameters getParameters() {
        return parameters;
    }

    @Override
    public ContainerChannel getInputContainers() {
        // The input containers are built again from mapperSharedData on each call, so every lambda
        // plan gets the same mapper input.
        return utils.generateEstimateSharedData(mapperSharedData, containerService);
    }

}
