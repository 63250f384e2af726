/*
 * Describes one step of the lambda warm-selection phase to the framework. It names the "admm"
 * module and director, hands back the caller's parameters and supplies input containers built by
 * ADMMUtils from the mapper shared data. Which data source the step iterates over depends on three
 * flags fixed at construction.
 */
package com.qualara.ac.linear.admm.lambdawarmselection;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.linear.admm.base.ADMMUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;

public class LambdaWarmSelectionPlan implements DelegateExecutionPlan, IterationDataPointer {

    MutableParameters parameters;
    private ContainerService containerService = null;
    private ACSerializable mapperSharedData = null;
    private LinearSettings leSettings;
    private ADMMUtils utils ;

    /**
     * These flags are read only by readDataFromInputs to pick the iteration source.
     */
    boolean tgtIsCat = false;
    boolean useSample = false;
    boolean hasCaseCount = false;

    public LambdaWarmSelectionPlan(MutableParameters parameters, ACSerializable mapperSharedData,
            LinearSettings leSettings,
            ContainerService containerService, boolean tgtIsCat, boolean useSample, boolean hasCaseCount) {
        this.parameters = parameters;
        this.mapperSharedData = mapperSharedData;
        this.containerService = containerService;
        this.leSettings = leSettings;
        this.tgtIsCat = tgtIsCat;
        this.useSample = useSample;
        this.hasCaseCount = hasCaseCount;
        utils = new ADMMUtils();
    }

    /**
     * With sampling on, returns a single IterationSource. Its get() gives 1 for a categorical
     * target; otherwise it gives 0 when a case count exists and 1 when not. Without sampling it
     * returns null and names no source.
     */
    @Override
    public Source[] readDataFromInputs() {
        if (useSample) {
            if (tgtIsCat) {
                return new Source[] { new IterationSource() {
                    @Override
                    public int get() {
                        return 1;
                    }
                } };

            } else {
                return new Source[] { new IterationSource() {
                    @Override
                    public int get() {
                        return hasCaseCount ? 0 : 1;
                    }
                } };
            }
        }
        return null;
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
        return parameters;
    }

    /**
     * Rebuilt on every call from the shared data and the container service, since nothing is
     * cached here.
     */
    @Override
    public ContainerChannel getInputContainers() {
        return utils.generateEstimateSharedData(mapperSharedData, containerService);
    }
}
