/*
 * Builds a PsmExecution from a PSM configuration object and a local execution, inserting a
 * sampling component before the last component of the base model building stream. While that
 * stream is built, the last component's PMML and StatXML output locations are recorded in two
 * fields, which getExecutionCode then passes to setPSMModelsUri. The reference model, scoring,
 * ensembling and model evaluation stages come from the other get...Execution methods. Sizes absent
 * from the configuration fall back to defaults, and validateConfigurationParameters rejects values
 * out of range.
 */
package com.qualara.ae.mapreduce.psm.aslfuncs;

import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Builds the PSM execution code, inserting a sampling component before the last component of the base model building.
 */
class BlockPsmExecutionCodeBuilder extends PsmExecutionCodeBuilder {

    private final static Logger log = Logger.getLogger(BlockPsmExecutionCodeBuilder.class);

    /**
     * Filled as a side effect when the base model function reaches the last component; a name with
     * no matching container leaves the value from any earlier call on this instance.
     */
    protected String statXMLUri;
    protected String pmmlUri;

    @Override
    ExecutionCode getExecutionCode(final JObject conf, final LocalExecution eXml) {

        Long vdSize = conf.getLong("validationDataSize");
        // The defaults here (300, 300, 10) match validateConfigurationParameters and
        // makeSamplingParameters, so an absent size gives the sampler the same value as the PSM
        // execution.
        if (vdSize == null) vdSize = 300L;

        Long hdSize = conf.getLong("holdoutDataSize");
        if (hdSize == null) hdSize = 300L;

        Long eSize = conf.getLong("ensembleModelsNum");
        if (eSize == null) eSize = 10L;

        // The sampler gets its sizes from makeSamplingParameters, while these setters take the
        // Long values read above.
        PsmExecution psm = new PsmExecution(
                getBaseModelBuildingExecution(conf, eXml),
                getReferenceModelExecution(conf, eXml),
                getScoringExecution(conf),
                getEnsemblingExecution(conf),
                getModelEvaluationExecution(conf))
                .setValidationSampleSize(vdSize)
                .setHoldoutSampleSize(hdSize)
                .setEnsembleModelsNum(eSize)
                .setPSMModelsUri(pmmlUri, statXMLUri);

        return psm;
    }


    protected LocalExecution getBaseModelBuildingExecution(final JObject conf, LocalExecution in) {

        // The member count is read once up front, and the function compares its running index
        // against size - 1 to spot the last component.
        final int size = in.getMembersNumber();

        if (log.isEnabledFor(Level.DEBUG))
            log.debug("Make base model from execution (" + size + ") - " + in.toExecutionStream().toXmlString());

        LocalExecution baseModel = new LocalExecution(
                new MonadicIterable<ComponentCode>(in.getComponents()).flatMap(new Function1<ComponentCode, Iterable<ComponentCode>>() {

                    // The index lives in this function instance, and the finally block advances it
                    // on every call, whichever branch returns.
                    int count = 0;

                    @Override
                    public Iterable<ComponentCode> apply(ComponentCode c) {
                        try {
                            // For four components, indices 0 to 2 pass through unchanged and index
                            // 3 yields the sampler followed by that component, giving five
                            // components with the sampler fourth; a single component yields the
                            // sampler first.
                            if (count == size - 1) {

                                // Only the last component's output containers are inspected; names
                                // other than PMML and StatXML are just logged as warnings.
                                Collection<ContainerData> conts = c.getOutputContainers();
                                for (ContainerData outCon : conts) {
                                    if (outCon.getName().equals("PMML")) {
                                        pmmlUri = outCon.locationAsString();
                                    } else if (outCon.getName().equals("StatXML")) {
                                        statXMLUri = outCon.locationAsString();
                                    } else {
                                        if (log.isEnabledFor(Level.WARN)) {
                                            log.warn("Unknown PSM output container " + outCon.getName());
                                        }
                                    }
                                }
                                return IterableUtils.asList(
                                        new ComponentCode(
                                                new StreamComponent() {
                                                    {
                                                        componentId = "samplingComponent";
                                                        moduleId = "samplingComponent";
                                                        parameters = makeSamplingParameters(conf);
                                                    }
                                                }) {
                                            {

                                                // The sampler gets one output container named
                                                // aeSamplingContainer, located at a relative path of
                                                // the same name.
                                                outputContainers = new ArrayList<ContainerData>();
                                                outputContainers.add(
                                                        new ContainerData(
                                                                new ContainerFileLocInfo(new Path("aeSamplingContainer")),
                                                                "aeSamplingContainer", true));
                                            }
                                        }, c);
                            } else {
                                return IterableUtils.asList(c);
                            }
                        } finally {
                            count++;
                        }
                    }
                })) {
            {
                streamName = "baseModelBuilding";
            }
        };
        return baseModel;
    }

    /**
     * Builds the three integer parameters the sampler takes; the ensemble models number is not
     * passed to it.
     */
    private Parameters makeSamplingParameters(JObject conf) {
        Integer seedValue = conf.getInt("samplingSeed");
        // Missing settings fall back to seed 0 and sizes of 300; a Long value outside the int
        // range may not read back as an Integer here.
        int randomSeed = seedValue != null ? seedValue.intValue() : 0;

        Integer validationValue = conf.getInt("validationDataSize");
        int validationDataSize = validationValue != null ? validationValue.intValue() : 300;

        Integer holdoutValue = conf.getInt("holdoutDataSize");
        int holdoutDataSize = holdoutValue != null ? holdoutValue.intValue() : 300;

        Parameters parameters = new Parameters(
                new Parameter[]{
                        new Parameter("randomSeed", new IntParamValue(randomSeed)),
                        new Parameter("validationDataSize", new IntParamValue(validationDataSize)),
                        new Parameter("holdoutDataSize", new IntParamValue(holdoutDataSize))});
        return parameters;
    }

    /**
     * Verifies that the validation size, holdout size and ensemble models number are in range.
     *
     * @param conf PSM configuration.
     */
    @Override
    void validateConfigurationParameters(JObject conf) throws EvaluationException {

        Long vdSize = exists(conf, "validationDataSize") ?
                conf.getLong("validationDataSize") :
                new Long(300);

        if (!(vdSize != null && vdSize >= 1)) {
            EvaluationException e = new EvaluationException(
                    new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "validationDataSize"));
            // Each failure carries an empty name as its bad term, so only the message names the
            // parameter.
            e.setBadTerm(new Name(""));
            throw e;
        }

        Long hdSize = exists(conf, "holdoutDataSize") ?
                conf.getLong("holdoutDataSize") :
                new Long(300);

        if (!(hdSize != null && hdSize >= 1)) {
            EvaluationException e = new EvaluationException(
                    new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "holdoutDataSize"));
            e.setBadTerm(new Name(""));
            throw e;
        }

        Long ensembleModelsNum = exists(conf, "ensembleModelsNum") ?
                conf.getLong("ensembleModelsNum") :
                new Long(10);

        if (!(ensembleModelsNum != null && ensembleModelsNum >= 1 && ensembleModelsNum <= 100)) {
            EvaluationException e = new EvaluationException(
                    new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "ensembleModelsNum"));
            e.setBadTerm(new Name(""));
            throw e;
        }
    }
}
