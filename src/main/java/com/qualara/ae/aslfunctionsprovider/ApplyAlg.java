/*
 * Defines the ASL function applyAlg, which wraps several named stream pipelines into one
 * multi-branch director step. Given a list of (stream name, Code -> Code) pairs, it returns a
 * curried function. That function takes a director identifier, a JSON parameter object, input and
 * output container lists, and finally the Code to extend. Once the arguments are in, it looks up
 * the director through the registered AnalyticEngine. It then builds each branch by running that
 * stream's function on a fresh Code and adds a MultiBranchDirectorCode holding the branches,
 * parameters and containers to the given Code.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.FunctionUtils;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.ae.aslcodegen.MultiBranchDirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytic Functions
 */
public class ApplyAlg extends FunctionDef {

    /** (Code -> Code) */
    private FunctionType streamType = new FunctionType(CodeType.get(), CodeType.get());
    /** (Code -> Code) */
    private FunctionType codeFunctionType = new FunctionType(CodeType.get(), CodeType.get());
    /** (Json[] -> codeFunctionType) */
    private FunctionType outputsFunctionType = new FunctionType(new ListType(JsonType.get()), codeFunctionType);
    /** (Json[] -> outputsFunctionType) */
    private FunctionType inputsFunctionType = new FunctionType(new ListType(JsonType.get()), outputsFunctionType);
    /** (Json -> inputsFunctionType) */
    private FunctionType paramsFunctionType = new FunctionType(JsonType.get(), inputsFunctionType);
    /** (String -> paramsFunctionType) */
    private FunctionType directorFunctionType = new FunctionType(StringType.get(), paramsFunctionType);

    /**
     * Full signature: a list of (String, stream function) tuples, followed by the curried director
     * chain; apply reads its arguments in exactly this order.
     */
    private FunctionType applyType =
            new FunctionType(new ListType(new TupleType(new Type[] { StringType.get(), streamType })),
                    directorFunctionType);

    @Override
    public FunctionType getType()
    {
        return applyType;
    }

    @Override
    public String getName()
    {
        return "applyAlg";
    }

    /**
     * Only the stream list is captured here; the director lookup and branch construction run
     * inside the function handed to curry, built from directorFunctionType.
     */
    @Override
    public Object apply(final Object value) throws EvaluationException
    {
        final VList streams = (VList) value;
        return FunctionUtils.curry(directorFunctionType, new Function1<Object[], Object>()
        {
            @Override
            public Object apply(Object[] arg)
            {
                // The code reads arg[0] as the director id, arg[1] as the parameters, arg[2] and
                // arg[3] as container lists and the final element as the Code. The id is split on
                // colons and its first two pieces select the director, so "a:b" looks up "a" and
                // "b".
                String[] dirId = ((String) arg[0]).split(":"); //$NON-NLS-1$
                final JObject obj = (JObject) arg[1];
                // The final argument is the Code being extended; the director step is added to it
                // and the same object is returned.
                Code last = (Code) arg[arg.length - 1];
                // The director is resolved through the AnalyticEngine service's environment on
                // every call.
                ExecutionDirector director =
                        ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment()
                                .getDirectorProvider().getDirector(dirId[0], dirId[1]);
                if (director != null)
                {
                    @SuppressWarnings("unchecked")
                    List<Code> branches = new ArrayList<Code>();
                    for (Object o : streams)
                    {
                        VTuple elem = (VTuple) o;
                        final String sn = (String) elem.getMember("0"); //$NON-NLS-1$
                        FunctionDef f = (FunctionDef) elem.getMember("1"); //$NON-NLS-1$
                        // Each branch starts from an empty Code whose streamName is already set,
                        // so the stream function builds on a Code that knows its stream. The name
                        // is set again on the result so the branch carries it even if the function
                        // returns a different Code.
                        Code res = (Code) f.apply(new Code()
                        {
                            {
                                streamName = sn;
                            }
                        });
                        branches.add(res.setStreamName(sn));
                    }
                    // Both container lists stay empty when the matching argument is not a VList.
                    @SuppressWarnings("unchecked")
                    List<ContainerData> inputContainers = new ArrayList<ContainerData>();
                    @SuppressWarnings("unchecked")
                    List<ContainerData> outputContainers = new ArrayList<ContainerData>();
                    if ((arg.length > 1) && (arg[2] instanceof VList))
                    {
                        // The flag given to getContainers is false for the input list and true for
                        // the output list.
                        inputContainers = Commons.getContainers((VList) arg[2], false);
                    }
                    if ((arg.length > 2) && (arg[3] instanceof VList))
                    {
                        outputContainers = Commons.getContainers((VList) arg[3], true);
                    }
                    // Final copies let the anonymous subclass initializer below read whichever
                    // lists were chosen.
                    final List<ContainerData> fic = inputContainers;
                    final List<ContainerData> foc = outputContainers;

                    MultiBranchDirectorCode dirCode = new MultiBranchDirectorCode(director)
                    {
                        {
                            // The JSON object is converted into analytic-framework Parameters,
                            // with an empty String array as the second conversion argument.
                            parameters = new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(
                                    new JValue(obj), new String[0])));
                            this.inputContainers = fic;
                            this.outputContainers = foc;
                            // The branches keep the order of the stream list passed to applyAlg.
                            members = branches;
                        }
                    };

                    // The director step goes into the incoming Code, which is the result of the
                    // whole curried chain.
                    last.add(dirCode);
                    return last;
                }
                else
                {
                    // An unknown director id ends evaluation with ANALYTIC_COMPONENT_NOT_FOUND,
                    // carrying the unsplit id text as its only argument.
                    throw new EvaluationException(new LocMsg(ApplicationCode.ANALYTIC_COMPONENT_NOT_FOUND,
                            new Object[] { /* 0 */(String) arg[0] }));
                }

            }
        });
    }
}
