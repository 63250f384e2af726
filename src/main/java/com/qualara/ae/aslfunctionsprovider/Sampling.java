/*
 * Defines the curried ASL function sampling: the first application takes the JSON configuration,
 * the second takes a code chain and appends one sampling step, returning the result of code.add.
 * The configuration's name picks the step. samplingModel and sequentialSampling become a stream
 * component of the samplingComponent module, and the other three accepted names run through an
 * execution director looked up from the AnalyticEngine service. getPushBackCode prepares a
 * push-back generator for the last element's environment, and the step is wrapped with it when one
 * exists, except for complexSampling. The step passes the last element's output data model through
 * unchanged.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * The ASL version of the Sequential Sampling, 
 * Sampling Model, Complex Sampling, Count And Sample and 
 * Multiple response sampling component.
 */
public class Sampling extends FunctionDef {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "sampling";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FunctionType getType() {
        // The JSON configuration comes first, then the code chain the sampling step is appended
        // to.
        return new FunctionType(JsonType.get(), new FunctionType(
                CodeType.get(), CodeType.get()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object apply(Object value) throws EvaluationException {

        return new FunctionDef() {
            // The configuration is kept on the inner function so the second stage can read it.
            private Object arg = value;

            public FunctionType getType() {
                return new FunctionType(CodeType.get(), CodeType.get());
            }

            public Object apply(Object value) throws EvaluationException {
                JObject conf = (JObject) arg;

                // Only a Code chain is accepted; anything else, null included, raises EXPECT_TYPE.
                if (value == null || !(value instanceof Code)) {
                    throw new EvaluationException(new LocMsg(
                            AslCompilerMessages.EXPECT_TYPE, new Object[] {
                                    "Code", value }));
                }

                String samplingName = conf.getString("name");

                // name must be one of five values; the null test here also means the equals calls
                // further down never see null.
                if ((samplingName == null) || 
                    !(samplingName.equals("sequentialSampling") ||
                            samplingName.equals("samplingModel") || 
                                samplingName.equals("complexSampling") ||
                                    samplingName.equals("countAndSample") || 
                                        samplingName.equals("mrsampling"))) {
                    throw new EvaluationException(new LocMsg(
                            AslFunctionsProviderMessages.INVALID_PARAMETER,
                                "name"));
                }

                Code code = (Code) value;

                // The last element supplies both the environment used for the push-back lookup and
                // the data model copied onto the new step.
                Code last = code.getLast();

                final String environmentName = last.getShellName();

                // Push-back code is built before the branch, so for complexSampling the generator
                // is looked up and initialized even though the step is never wrapped with it.
                PushBackCode pushBack = getPushBackCode(conf,
                        environmentName, last);
                
                // Every configuration key except name becomes a parameter, e.g. {name:
                // countAndSample, samplingRatio: 0.1} yields only samplingRatio.
                Iterable<Parameter> params = AslAfConvert
                        .toParameters(AslAfConvert.jsonToParameters(
                                new JValue(conf), new String[] { "name" }));

                AEWithPushBackCode aeWithPushBackCode = null;
                
                Code samplingCode = null;
                
                if (samplingName.equals("samplingModel") || 
                        samplingName.equals("sequentialSampling")) {
                    StreamComponent comp = 
                            new StreamComponent.Builder().
                                setModuleId("samplingComponent").
                                    setComponentId(samplingName).
                                        setParameters(
                                                new Parameters(params)).build();
                    
                    samplingCode = new ComponentCode(comp);
                    
                    if (pushBack != null) {
                        aeWithPushBackCode = new AEWithPushBackCode(
                                (ComponentCode) samplingCode, pushBack);
                    }

                } else {

                    // The other names are resolved as directors from the engine environment's
                    // director provider, keyed by the sampling name with the fixed second argument
                    // "director".
                    AnalyticEngine engine =
                            (AnalyticEngine) ServiceRegistrar.get().
                                    getService(AnalyticEngine.class);
                    ExecutionDirector director = 
                            engine.getEnvironment().getDirectorProvider().
                                getDirector(samplingName, "director");
                    
                    // An anonymous subclass sets the parameters and executionShell fields in an
                    // instance initializer, so the director runs in the same environment as the
                    // last element.
                    samplingCode = new DirectorCode(director) {
                        {
                            this.parameters = new Parameters(params);
                            this.executionShell = environmentName;
                        }
                    };

                    // complexSampling is never wrapped with push-back code, even when a generator
                    // was found.
                    if ((pushBack != null)
                            && (!samplingName.equals("complexSampling"))) {
                        aeWithPushBackCode = new AEWithPushBackCode(
                                (DirectorCode) samplingCode, pushBack);
                    }
                }

                Code res = (aeWithPushBackCode != null)
                        ? aeWithPushBackCode : samplingCode;

                // Sampling does not change the data model, so the step reports the same output
                // model as the element before it.
                res.setOutputDataModel(last.getOutputDataModel());

                return code.add(res);
            }

        };

    }

    /**
     * Gets the push back code.
     * 
     * @param conf
     *            the conf
     * @param environmentName
     *            the environment name
     * @param last
     *            the last
     * @return the push back code
     */
    private PushBackCode getPushBackCode(final JObject conf,
            String environmentName, Code last) {
        PushBackCode pushBack = null;

        PushBackRegistrar pb =
                (PushBackRegistrar) ServiceRegistrar.get()
                        .getService(PushBackRegistrar.class);

        com.qualara.pushback.generators.Sampling sampling =
                (com.qualara.pushback.generators.Sampling)
                    pb.getGeneratorByEnvironmentName(
                            environmentName, com.qualara.pushback.generators.
                                Sampling.class);

        if (sampling != null) {
            // The generator's output model is the unchanged input model, matching the step's own
            // output model.
            sampling.setOutDataModel(last.getOutputDataModel());

            // Each getter reads conf when it is called rather than copying values up front.
            sampling.init(new com.qualara.pushback.generators.Sampling.SamplingConf() {

                public Boolean isDiscard() {
                    return conf.getBoolean("discard");
                }

                public Integer getSamplingStep() {
                    return conf.getInt("samplingStep");
                }

                public Double getSamplingRatio() {
                    return conf.getDouble("samplingRatio");
                }

                public Integer getRandomSeed() {
                    // default seed when none is configured
                    Integer intSeed = conf.getInt("randomSeed");
                    if (intSeed == null)
                        intSeed = 239176229;
                    return intSeed;
                }

                // The sample limit is read in this order: maximumSample, then samplingSize, then
                // samplingCount, e.g. samplingSize 500 with samplingCount 100 returns 500.
                public Long getMaximumSample() {
                    if (conf.getLong("maximumSample") != null) {
                        return conf.getLong("maximumSample");
                    }
                    if (conf.getLong("samplingSize") != null) {
                        return conf.getLong("samplingSize");
                    }

                    return conf.getLong("samplingCount");

                }

            });

            pushBack = new PushBackCode(sampling);

        }

        // Stays null when the environment has no sampling generator, and then no step is wrapped.
        return pushBack;
    }
}
