/*
 * Runs one ADMM estimation through the analytic framework and reads back its result.
 * getEstimatePlan returns a plan whose module and director are both "admm"; ADMMUtils builds its
 * parameters and input containers only when the framework asks for them. Once the plan has run,
 * generateEstimationResults parses the admmOutput.json entry of the first returned container into
 * the convergence flag, the global estimates and the objective value, which the getters then
 * expose. Until that call succeeds, the getters return false, null and 0.0.
 */
package com.qualara.ac.generalizedlinear.admm.estimation;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ADMMEstProcess
{
    private ContainerService containerService = null;
    private boolean isConv = false;
    private List<Double> estParams = null;
    private double objFun;
    private ADMMUtils utils = null;
    /**
     * When set, the last estimate is read as a log value and exponentiated after parsing.
     */
    private boolean isPhiOrK;

    public ADMMEstProcess(ContainerService containerService, boolean isPhiOrK)
    {
        this.containerService = containerService;
        this.isPhiOrK = isPhiOrK;
        this.utils = new ADMMUtils();
    }

    public ExecutionPlan getEstimatePlan(final GLESettings settings, final MutableParameters parameters,
            final ACSerializable mapperSharedData, final DesignMatrix designMatrix, final double[] initParam,
            final CCBitSet initRedun, final boolean isOrdinal)
    {
        ExecutionPlan plan = new DelegateExecutionPlan()
        {
            @Override
            public String getModuleId()
            {
                return "admm";
            }

            @Override
            public String getDirectorId()
            {
                return "admm";
            }

            @Override
            public Parameters getParameters()
            {
                // The file name given here must match the entry name read in
                // generateEstimationResults. The parameter count is taken from initParam's length,
                // so initParam must not be null.
                MutableParameters param = utils.generateEstimateParameters(settings, parameters, initParam.length,
                        initParam, initRedun, "admmOutput.json");
                utils.setParameters4Penalty(settings, param, designMatrix, isOrdinal);
                return param;
            }

            @Override
            public ContainerChannel getInputContainers()
            {
                return utils.generateEstimateSharedData(mapperSharedData, containerService);
            }
        };
        return plan;
    }

    public void generateEstimationResults(DirectorExecutionResults.Result result)
    {
        ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
        ReadableContainer container = null;
        // Only the first container is used; any further containers in the result are ignored.
        if (inContainerIterator.hasNext())
        {
            ReadableContainer inContainer = (ReadableContainer) inContainerIterator.next();
            container = inContainer;
        }

        if (container != null)
        {
            container.open();
            try
            {
                ContainerReadEntry entry = container.getEntry("admmOutput.json");
                if (entry != null)
                {
                    InputStream inputStream = entry.getData();
                    // A null stream leaves the stored results unchanged and raises no error,
                    // unlike a missing entry or a missing container.
                    if (inputStream != null)
                    {
                        try
                        {
                            JSONObject obj = JSONObject.parse(inputStream);
                            ADMMOptimHistory hist = (new JsonReader(Persistence.PersistenceProfile.storage))
                                    .readJson(ADMMOptimHistory.class, obj);
                            isConv = hist.getIsConverged();
                            estParams = hist.getGlobalVar();
                            objFun = hist.getObjFun();

                            // The last entry is treated as tau and replaced by exp(tau), so it is
                            // always positive; for example tau = 0 becomes 1.0. The list is
                            // changed in place with set.
                            if (isPhiOrK)
                            {
                                int pos = estParams.size() - 1;
                                final double tau = estParams.get(pos);
                                estParams.set(pos, Math.exp(tau));

                            }
                        }
                        catch (IOException e)
                        {
                            throw new ACException(ACMessages.JSON_PARSE_ERROR);
                        }
                    }
                }
                else
                {
                    throw new ACException(ACMessages.JSON_NOT_EXISTING);
                }
            }
            finally
            {
                // Closing in finally releases the container even when parsing throws.
                IOUtils.close(container);
            }
        }
        else
        {
            throw new ACException(ACMessages.JSON_NOT_EXISTING);
        }
    }

    public boolean getIsConv()
    {
        return isConv;
    }

    /**
     * The stored list itself is passed to adjustNominalOrder and returned, so any change that call
     * makes stays in the stored list, and each further call applies it again. Call only after
     * generateEstimationResults, since estParams is null before that.
     */
    public List<Double> getEstParams(DistributionType distType, int catNum)
    {
        utils.adjustNominalOrder(distType, catNum, estParams);
        return estParams;
    }

    public double getObjFun()
    {
        return objFun;
    }
}
