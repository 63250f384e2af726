/*
 * Base for the pyspark ASL functions, built as a curried function. It takes a JSON configuration,
 * then a list of input containers, then a list of output containers, then the preceding code, and
 * returns extended code. The last step converts the JSON into parameters and collects the
 * container data. It then either appends a data model builder component, when computeDataModelOnly
 * is true, or a PyDirectorCode around a fresh director from the subclass. In the director path,
 * compilation context values from AslParamsScope are copied into the director's properties.
 * Subclasses may validate the director code and may override how the output data model is derived.
 * That model is computed from the last member of the incoming code.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ac.pyspark.Constants;
import com.qualara.ac.pyspark.PySparkDirector;
import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.security.User;
import com.qualara.ae.spark.jobs.py.ShellUtils;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements base functionality for the pyspark asl functions, e.g. pyspark:buildmodel, pyspark:process
 */
public abstract class PyFunc extends FunctionDef {

    /**
     * The innermost stage maps code to code. Each stage above it prepends a list of JSON argument,
     * giving JSON, then list, then list, then code to code once getType adds the outer JSON
     * argument.
     */
    protected static final FunctionType FUNCTION_TYPE3 = new FunctionType(CodeType.get(), CodeType.get());
    protected static final FunctionType FUNCTION_TYPE2 = new FunctionType(new ListType(JsonType.get()), FUNCTION_TYPE3);
    protected static final FunctionType FUNCTION_TYPE1 = new FunctionType(new ListType(JsonType.get()), FUNCTION_TYPE2);

    private static final Logger log = LogManager.getLogger(PyFunc.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public FunctionType getType() {
        return new FunctionType(JsonType.get(), FUNCTION_TYPE1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object apply(final Object jObject) throws EvaluationException {
        // Each stage checks its argument type before returning the next stage. Both lists may be
        // null, but the configuration and the code may not.
        if (!(jObject instanceof JObject)) {
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "JObject", jObject));
        }

        return new FunctionDef() {
            @Override
            public FunctionType getType() {
                return FUNCTION_TYPE1;
            }

            @Override
            public Object apply(final Object inVList) throws EvaluationException {
                if (inVList != null && !(inVList instanceof VList)) {
                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "VList", inVList));
                }

                return new FunctionDef() {
                    @Override
                    public FunctionType getType() {
                        return FUNCTION_TYPE2;
                    }

                    @Override
                    public Object apply(final Object outVList) throws EvaluationException {
                        if (outVList != null && !(outVList instanceof VList)) {
                            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "VList", outVList));
                        }
                        return new FunctionDef() {
                            @Override
                            public FunctionType getType() {
                                return FUNCTION_TYPE3;
                            }

                            @Override
                            public Object apply(final Object codeValue) throws EvaluationException {
                                // All captured arguments are used only here, after the fourth
                                // argument arrives.
                                if (!(codeValue instanceof Code)) {
                                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_CODE, codeValue));
                                }

                                // Runs the body with this class's loader as the thread context
                                // loader and returns its result.
                                return ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Object>() {
                                    @Override
                                    public Object apply() {
                                        JObject conf = (JObject) jObject;

                                        Iterable<Parameter> paramIts = PyFuncHelpers.getJsonParams(conf);
                                        Parameters params = new Parameters(paramIts);

                                        // Both destination lists are read with false as the flag,
                                        // whereas PySparkDirector.interlInit passes true for the
                                        // same parameters.
                                        Collection<String> outNames = PyFuncHelpers.getOutContainerNames(params.getParameter(Constants.STDOUTDESTINATIONS), false);
                                        Collection<String> errNames = PyFuncHelpers.getOutContainerNames(params.getParameter(Constants.STDERRDESTINATIONS), false);

                                        // Merges the error destination names into the stdout
                                        // collection, so the output containers are filtered by one
                                        // combined name set.
                                        outNames.addAll(errNames);

                                        // Output containers are built with this module's helper
                                        // using the destination names; input containers come from
                                        // the shared Commons utility.
                                        Collection<ContainerData> outContainerData = PyFuncHelpers.getContainer((VList) outVList, true, outNames);
                                        Collection<ContainerData> inContainerData = Commons.getContainers((VList) inVList, false);

                                        Code code = (Code) codeValue;
                                        return PyFunc.this.handleCode(code, params, outContainerData, inContainerData);
                                    }
                                }, PyFunc.class.getClassLoader());
                            }
                        };
                    }
                };
            }
        };
    }

    private Code handleCode(Code code, Parameters params, Collection<ContainerData> outContainerData, Collection<ContainerData> inContainerData) {
        // Defaults to false when the parameter is absent or holds no boolean value.
        Boolean computDMOnly = Boolean.FALSE;
        Parameter computeDMOnlyParam = params.getParameter(Constants.COMPUTEDATAMODELONLY);
        if (computeDMOnlyParam != null) {
            BoolParamValue bpv = computeDMOnlyParam.getValueAs(BoolParamValue.class);
            if (bpv != null) {
                computDMOnly = bpv.getValue();
            }
        }

        // In the data model only path no director, container data or validation is used; the whole
        // parameter set goes to the pyspark dataModelBuilder component.
        if (computDMOnly) {
            // build the data model builder stream component
            StreamComponent sc = new StreamComponent.Builder()
                    .setModuleId("pyspark")
                    .setComponentId("dataModelBuilder")
                    .setParameters(params)
                    .build();
            return code.add(new ComponentCode(sc));
        } else {
            return handleDirectorCode(code, params, outContainerData, inContainerData);
        }
    }
    protected Code handleDirectorCode(Code code, Parameters params, Collection<ContainerData> outContainerData, Collection<ContainerData> inContainerData) {
        // A new director per call keeps properties from leaking between calls, since each director
        // owns its own property map.
        PySparkDirector director = getDirector();

        // Reads the current compilation scope, so this must run inside an ASL compilation that
        // provides a user, an execution id and a context path.
        AslParams compCtx = AslParamsScope.get().getValue();
        director.getContextProperties().put("ae.user.name", compCtx.getRef(User.class).getName());
        director.getContextProperties().put("execution.id", compCtx.get("execution.id"));
        director.getContextProperties().put("context.path", new Path(compCtx.get("context")));

        // The instance initializer runs after the PyDirectorCode constructor, so it fills in
        // parameters, containers and the file execution shell on top of the cleared caching flags.
        DirectorCode directorCode = new PyDirectorCode(director) {{
            parameters = params;
            if(inputContainers != null) {
                inputContainers.addAll(inContainerData);
            }
            if(outContainerData != null) {
                outputContainers.addAll(outContainerData);
            }
            executionShell = "file";
        }};

        // Runs before the data model work and before code.add, so a failing check throws before
        // the director code is appended.
        validateAslInput(directorCode);

        // The data model must be attached before the director code is added, so the director
        // already holds its output model when executed.
        handleDirectorCodeDataModel(code, directorCode);
        return code.add(directorCode);
    }

    /**
     * Calculates output data model and adds it to directoCode
     *
     * Sets calculated data model as output data model to directoCode
     * Sets input data model to directoCode as well
     * @param code
     *      input code
     * @param directorCode
     *      output director code
     */
    protected final void handleDirectorCodeDataModel(Code code, DirectorCode directorCode) {
        DataModel inDataModel = getInputDataModel(code);
        // With no preceding code member, neither an input nor an output data model is set; the
        // director code is still added by the caller.
        if (inDataModel == null) {
            return;
        }

        directorCode.setInputDataModel(inDataModel);

        ContextProperties properties = new ContextProperties();

        // The script parameter is read without a null check, as in PySparkDirector.interlInit.
        String script = directorCode.getParameters().getParameter(Constants.SCRIPT).getValueAs(StringParamValue.class).getValue();
        Boolean isFile = Boolean.FALSE;
        Parameter isFileParam = directorCode.getParameters().getParameter(Constants.ISFILE);
        if (isFileParam != null) {
            BoolParamValue bpv = isFileParam.getValueAs(BoolParamValue.class);
            if (bpv != null) {
                isFile = bpv.getValue();
            }
        }
        properties.put("script", script);
        // This property map is separate from the director's. It always asks for data model
        // computation only, whatever the call's own computeDataModelOnly value was.
        properties.put("computeDataModelOnly", Boolean.TRUE);
        properties.put("isFile", isFile);

        AslParams compCtx = AslParamsScope.get().getValue();
        properties.put("ae.user.name", compCtx.getRef(User.class).getName());
        properties.put("execution.id", compCtx.get("execution.id"));
        properties.put("context.path", new Path(compCtx.get("context")));

        // Subclasses may override this; buildmodel returns null, leaving the output model unset.
        DataModel outDataModel = getOutputDataModel(inDataModel, properties);
        if (outDataModel != null) {
            directorCode.setOutputDataModel(outDataModel);

            // Also pushes the model into the director so that its getDataModel, for directors that
            // produce data models, returns the same object.
            ExecutionDirector executionDirector = directorCode.getDirector();
            if (executionDirector instanceof PySparkDirector) {
                ((PySparkDirector)executionDirector).setDataModel(outDataModel);
            }
        }
    }

    /**
     * Returns the context path first and the execution id second; getOutputDataModel passes them
     * in that order.
     */
    protected final Tuple2<Path, String> getExecutionInfo() {
        AslParams compCtx = AslParamsScope.get().getValue();
        return new Tuple2<Path, String>(new Path(compCtx.get("context")), compCtx.get("execution.id"));
    }

    /**
     * Returns data (main) data model
     *
     * @param inputDataModel
     * @param props
     * @return DataModel
     */
    protected DataModel getOutputDataModel(DataModel inputDataModel, ContextProperties props) {
        // The default derives the output model through ShellUtils from the input model, context
        // path, execution id and the properties built in handleDirectorCodeDataModel.
        Tuple2<Path, String> info = getExecutionInfo();
        if(log.isEnabled(Level.DEBUG)) {
            log.debug("PyFunc.getOutputDataModel properties = " + props);
        }
        return ShellUtils.getOutputDataModel(inputDataModel, info._1(), info._2(), props);
    }

    /**
     * Returns input data model
     *
     * @param code
     * @return DataModel
     */
    protected final DataModel getInputDataModel(Code code) {
        if (code == null) {
            return null;
        }
        // Only the last member matters. For code with members read then process, the input model
        // is the output data model of process.
        Code[] members = code.membersToArray();
        if (members.length == 0) {
            return null;
        }
        Code prev = members[members.length - 1];
        return prev.getOutputDataModel();
    }

    // abstract methods
    protected abstract PySparkDirector getDirector();

    /**
     * Validates ASL function input data
     *
     * @param directorCode - input directorCode.
     *
     */
    protected void validateAslInput(DirectorCode directorCode) {};

}
