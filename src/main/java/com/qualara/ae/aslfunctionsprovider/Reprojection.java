/*
 * A two-step ASL function that adds a reprojection component to a code sequence. Applying it to a
 * JSON configuration object returns an inner function, and applying that to a Code value checks
 * the configuration and builds a "reprojection" stream component. It then works out the
 * component's output data model locally and may pair the component with a push-back generator
 * found through the last code's shell name. The result is appended to the given sequence, and that
 * same sequence is returned.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.HashMap;

/**
 * ASL function that appends a reprojection component to the code.
 */
public class Reprojection extends FunctionDef {

    /**
     * {@inheritDoc}
     */
    public FunctionType getType() {
        // The nested type, JSON to (Code to Code), matches the two calls: apply takes the
        // configuration, and the function it returns takes the code.
        return new FunctionType(
                JsonType.get(),
                new FunctionType(CodeType.get(), CodeType.get())
                            );
    }

    /**
     * {@inheritDoc}
     */
    public Object apply(Object value) throws EvaluationException {
        // The configuration must be a JSON object. Null is rejected as well.
        if (value == null || !(value instanceof JObject)) {
            throw new EvaluationException(new LocMsg(
                    AslCompilerMessages.EXPECT_TYPE,
                            new Object[] { "JObject", value }));
        }

        // The configuration is copied to a final local so that the anonymous inner function can
        // read it. Inside that function, the parameter named "value" hides this outer one.
        final Object arg1 = value;

        return new FunctionDef() {

            // The inner function both takes and returns Code, because it hands back the sequence
            // it was given, now extended.
            public FunctionType getType() {
                return new FunctionType(CodeType.get(), CodeType.get());
            }

            public Object apply(Object value) throws EvaluationException {
                // The code argument is checked first. The configuration itself is only checked
                // later in this method, so a bad configuration is reported when the code is
                // supplied, not when the outer function is applied.
                if (value == null || !(value instanceof Code)) {
                    throw new EvaluationException(new LocMsg(
                            AslCompilerMessages.EXPECT_TYPE,
                                    new Object[] { "Code", value }));
                }

                // res ends up as either the bare component code or that component wrapped together
                // with push-back code.
                Code res = null;
                Code code = (Code) value;
                PushBackCode pushBack = null;

                JObject conf = (JObject) arg1;

                // Both "type" and a non-empty "reprojectionFields" array are required.
                if (conf.getString("type") == null) {
                    throw new EvaluationException(new LocMsg(
                            AslFunctionsProviderMessages.
                                MISSING_PARAMETER, "type"));
                }

                JArray reprojectionFields = conf.getArray("reprojectionFields");

                if (reprojectionFields == null ||
                        reprojectionFields.getSize() < 1) {
                    throw new EvaluationException(new LocMsg(
                            AslFunctionsProviderMessages.
                                MISSING_PARAMETER, "reprojectionFields"));
                }


                // Every reprojection field needs an "outSR" object. The message counts fields from
                // 1, so the third entry is reported as "3".
                for (int index = 0; index < reprojectionFields.getSize(); 
                                                        index++) {
                    JObject jObj = reprojectionFields.getObject(index);

                    // All checks run before anything is built or added, so a rejected
                    // configuration leaves the code sequence unchanged.
                    if (jObj.getObject("outSR") == null) {
                        throw new EvaluationException(new LocMsg(
                                AslFunctionsProviderMessages.MISSING_PARAMETER,
                                "outSR parameter in " + (index + 1) + 
                                                        " reprojection field"));

                    }

                }

                // With empty code, last is null. That is tolerated for the data model and for the
                // shell name lookup below.
                Code last = code.getLast();

                DataModel inputDM = (last != null)
                        ? last.getOutputDataModel() : null;

                // The whole configuration, with no keys excluded, becomes the component
                // parameters.
                StreamComponent comp =
                        new StreamComponent.Builder().
                            setModuleId("reprojection").
                            setComponentId("reprojection").
                            setParameters(
                                new Parameters(
                                    AslAfConvert.toParameters(
                                        AslAfConvert.jsonToParameters(
                                                new JValue(conf),
                                                        new String[] {} )))).
                            build();

                ComponentCode compCode = new ComponentCode(comp);

                // The user and the "context" path are read from the AslParams held in the current
                // AslParamsScope. The cast assumes that scope holds an AslParams while this
                // function is being evaluated.
                AslParams compCtx =
                        (AslParams) AslParamsScope.get().getValue();

                User user = (User) compCtx.getRef(User.class);

                String contextPath = compCtx.get("context");

                DataModel newDM = null;

                // The output model is computed by running the component's model logic locally
                // against the input model, with the caller's user and "context" path. Without an
                // input model, the output model stays null.
                if (inputDM != null) {
                    newDM =
                        OrchestratorUtils.getOutputDataModel(
                            new LocalExecution(
                                    new ComponentCode[] { compCode }),
                                            user, new Path(contextPath),
                                                inputDM, null,
                                                    true);
                }

                // The push-back generator is looked up by the shell name of the last code in the
                // sequence. When the sequence is empty, that name is null.
                String environmentName = (last != null) ? last.getShellName() : null;

                PushBackRegistrar pb =
                        (PushBackRegistrar) ServiceRegistrar.get().
                                getService(PushBackRegistrar.class);


                com.qualara.pushback.generators.Reprojection reprojection =
                        (com.qualara.pushback.generators.Reprojection)
                            pb.getGeneratorByEnvironmentName(
                                    environmentName, com.qualara.pushback.
                                        generators.Reprojection.class);

                // When no reprojection generator is registered for the environment, pushBack stays
                // null and only the component code is appended.
                if (reprojection != null) {

                    // The generator is initialised with an empty configuration. Only the output
                    // model is passed on to it.
                    reprojection.init(new HashMap<>());

                    reprojection.setOutDataModel(newDM);
                    pushBack = new PushBackCode(reprojection);

                }

                // The output model is set here on the component itself, and again below on res.
                // When res is the push-back wrapper, both the wrapper and the component it holds
                // therefore carry newDM. When res is the component, the second call repeats the
                // first.
                compCode.setOutputDataModel(newDM);

                if (pushBack != null) {
                    res = new AEWithPushBackCode(compCode, pushBack);
                }
                else {
                    res = compCode;
                }

                res.setOutputDataModel(newDM);
                // The code passed in is changed in place, so callers that keep a reference to it
                // also see the new entry.
                code.add(res);

                return code;
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        // Only the outer function overrides getName; the inner function it returns does not.
        return "reprojection";
    }

}
