/*
 * Base of the SparkML ASL functions. A call is curried in four steps: a JSON object of parameters,
 * a list of input containers, a list of output containers, then the preceding Code, to which a
 * SparkMLDirectorCode is appended. The final step converts the JSON to Parameters and the lists to
 * ContainerData, then fills a new director's context from the compilation scope. It then derives
 * data models: build model hands the input model to the director, while apply model asks the
 * registered Spark function for the output model. Validation runs only once an input data model is
 * known, and subclasses supply the director, the function type and extra checks.
 */
package com.qualara.ac.sparkml.asl;

import com.qualara.ac.sparkml.director.SparkMLDirector;
import com.qualara.ac.sparkml.i18n.Messages;
import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.SparkMLException;
import com.qualara.ae.sparkmlshell.TypeAware;
import com.qualara.ae.sparkmlshell.missingvalues.MissingValuesHandlersSelector;
import com.qualara.ae.sparkmlshell.rt.Settings;
import com.qualara.ae.sparkmlshell.service.SparkFunctionDef;
import com.qualara.ae.sparkmlshell.service.SparkFunctionRegistrar;
import com.qualara.ae.sparkmlshell.shell.ShellUtils;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.Iterator;

/**
 * Represents an ASL function. Responsible for handling its inner {@link Code}
 */
public abstract class SparkMLFunc extends FunctionDef implements TypeAware {

    /**
     * The curried chain's types, listed from the innermost step outward: FUNCTION_TYPE3 takes the
     * Code, FUNCTION_TYPE2 the output list and FUNCTION_TYPE1 the input list. Each is declared
     * after the one it wraps, because static initializers run in textual order.
     */
    protected static final FunctionType FUNCTION_TYPE3 = new FunctionType(CodeType.get(), CodeType.get());

    protected static final FunctionType FUNCTION_TYPE2 = new FunctionType(new ListType(JsonType.get()), FUNCTION_TYPE3);

    protected static final FunctionType FUNCTION_TYPE1 = new FunctionType(new ListType(JsonType.get()), FUNCTION_TYPE2);

    @Override
    public FunctionType getType() {
        // The full signature is Json -> [Json] -> [Json] -> Code -> Code, as in
        // sparkml:buildmodel({...})([...])([...])(code); a new FunctionType is built on every
        // call.
        return new FunctionType(JsonType.get(), FUNCTION_TYPE1);
    }

    /**
     * Each step only type-checks its argument and returns an anonymous FunctionDef that captures
     * the arguments seen so far, so no conversion or code generation happens until the Code
     * arrives.
     */
    @Override
    public Object apply(Object jsonObject) throws EvaluationException {
        // Phase 1 - Handle the JObject - which includes all the parameters
        if (!(jsonObject instanceof JObject)) {
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[] { "JObject",
                    jsonObject }));
        }

        return new FunctionDef() {

            @Override
            public FunctionType getType() {
                return FUNCTION_TYPE1;
            }

            @Override
            public Object apply(Object inputContainersList) throws EvaluationException {
                // Phase 2 - Handle the input containers
                if ((inputContainersList != null) && (!(inputContainersList instanceof VList))) {
                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[] { "VList",
                            inputContainersList }));
                }

                return new FunctionDef() {

                    @Override
                    public FunctionType getType() {
                        return FUNCTION_TYPE2;
                    }

                    @Override
                    public Object apply(Object outputContainersList) throws EvaluationException {
                        // Phase 3 - Handle the output containers
                        if ((outputContainersList != null) && (!(outputContainersList instanceof VList))) {
                            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[] { "VList",
                                    outputContainersList }));
                        }

                        return new FunctionDef() {

                            @Override
                            public FunctionType getType() {
                                return FUNCTION_TYPE3;
                            }

                            @Override
                            public Object apply(final Object codeArg) throws EvaluationException {
                                // Phase 4 - Handle the input code
                                if (!(codeArg instanceof Code)) {
                                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_CODE,
                                            new Object[] { codeArg }));
                                }

                                // Conversion and code generation run inside
                                // executeWithThreadClassLoader with SparkMLFunc's class loader;
                                // whatever handleCode returns becomes the value of the last
                                // curried step.
                                return ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Object>() {

                                    @Override
                                    public Object apply() {
                                        final JObject conf = (JObject) jsonObject;
                                        Iterable<Parameter> paramIts = getJsonParams(conf);
                                        final Parameters params = new Parameters(paramIts);
                                        // The boolean argument is true for the output list and
                                        // false for the input list; both lists were captured by
                                        // the enclosing steps.
                                        final Collection<ContainerData> outContainerData = Commons.getContainers(
                                                (VList) outputContainersList, true);
                                        final Collection<ContainerData> inContainerData = Commons.getContainers(
                                                (VList) inputContainersList, false);
                                        Code code = (Code) codeArg;
                                        return handleCode(code, params, outContainerData, inContainerData);
                                    }
                                }, SparkMLFunc.class.getClassLoader());

                            }
                        };
                    }
                };
            }
        };
    }

    private Code handleCode(Code code, Parameters params, Collection<ContainerData> outContainerData,
            Collection<ContainerData> inContainerData) {
        // handleCode is private and only forwards, so subclasses change code generation by
        // overriding handleDirectorCode.
        return handleDirectorCode(code, params, outContainerData, inContainerData);
    }

    protected Code handleDirectorCode(Code code, Parameters params,
            Collection<ContainerData> outContainerData, Collection<ContainerData> inContainerData) {
        // A fresh director is created per call, so the context properties set below belong to this
        // generated step alone.
        SparkMLDirector director = getDirector();

        // The user, the "execution.id" value and the "context" value (wrapped in a Path) come from
        // the compilation scope current on this thread.
        AslParams compCtx = AslParamsScope.get().getValue();
        director.getContextProperties().put("ae.user.name", compCtx.getRef(User.class));
        director.getContextProperties().put("execution.id", compCtx.get("execution.id"));
        director.getContextProperties().put("context.path", new Path(compCtx.get("context")));

        // Double-brace initializer: the instance block of this anonymous subclass runs right after
        // the superclass constructor and fills the inherited fields from the captured values.
        // Input containers are added only if the inherited list is non-null, and output containers
        // only if the collection passed in is non-null. The execution shell is set to "file".
        DirectorCode directorCode = new SparkMLDirectorCode(director) {{
                        this.parameters = params;
                        if (this.inputContainers != null) {
                            this.inputContainers.addAll(inContainerData);
                        }
                        if (outContainerData != null) {
                            this.outputContainers.addAll(outContainerData);
                        }
                        this.executionShell = "file";
                    }};
        // Runs before code.add, so a validation failure throws before the director code is
        // appended.
        handleDirectorCodeDataModel(code, directorCode, inContainerData);
        return code.add(directorCode);
    }

    /**
     * Handles the {@link DataModel} (input and output) of the given {@link DirectorCode}.
     * Makes sure the output {@link DataModel} is set in the {@link ExecutionDirector} of {@link DirectorCode} for further validation.
     */
    protected final void handleDirectorCodeDataModel(Code code, DirectorCode directorCode, final Collection<ContainerData> inContainerData) {
        // The input model is the output model of the last member of the preceding Code. If there
        // is none, the method returns early, so validation is skipped and no data model is set.
        final DataModel inDataModel = getInputDataModel(code);
        if (inDataModel == null) {
            return; // no input data model to work with
        }
        directorCode.setInputDataModel(inDataModel);
        validateAslInput(directorCode);
        // Resolves the Spark function definition by the "estimator" parameter, within the holder
        // for this function's type.
        final SparkFunctionDef sfd = ((SparkFunctionRegistrar) ServiceRegistrar.get().getService(SparkFunctionRegistrar.class)).getSparkFunctionHolder(getFuncType()).
                                    getSparkFunctionDef((String) directorCode.getParameters().getParameter("estimator").getValueAs(StringParamValue.class).getValue());
        DataModel outDataModel = null;
        // Build model passes the input model to the director and leaves outDataModel null, so no
        // output model is set; process likewise leaves it null.
        if (getFuncType() == Constants.FuncType.buildmodel) { // the director gets the input data model
            ((SparkMLDirector) directorCode.getDirector()).setDataModel(inDataModel);
        } else if (getFuncType() == Constants.FuncType.applymodel) { // the spark function derives the output data model
            // The FileSystemAuth service is optional. When it is registered, the callback runs
            // through auth as the compiling user; otherwise the callback is called directly.
            FileSystemAuth func = ServiceRegistrar.get().getServiceOrNull(FileSystemAuth.class);
            FileSystemAuth.Callback<DataModel> callback = new FileSystemAuth.Callback<DataModel>() {
                @Override
                public DataModel call() throws FileSystemException {
                    // Settings carry the input model, the parameters, the execution id and an
                    // input container path. That path is the execution's temp location under the
                    // context path, with ".container" appended. generateInputContainer is given
                    // the input containers for that path before transformDataModel derives the
                    // output model.
                    return sfd.transformDataModel(new Settings() {{
                                this.inputDataModel = inDataModel;
                                this.parameters = directorCode.getParameters();
                                AslParams compCtx = AslParamsScope.get().getValue();
                                this.executionId = compCtx.get("execution.id");
                                Path inputCon = OrchestratorUtils.makeFullTempLocation(new Path(compCtx.get("context")), this.executionId)
                                        .appendPart(".container");
                                ShellUtils.generateInputContainer(inContainerData, inputCon, this.executionId);
                                this.inputContainerPath = inputCon;
                            }});
                }
            };
            if (func != null) {
                AslParams compCtx = AslParamsScope.get().getValue();
                outDataModel = func.auth(compCtx.getRef(User.class), callback);
            } else {
                outDataModel = callback.call();
            }

        }
        // A derived model is stored on the director code and, when the director is a
        // SparkMLDirector, on the director too.
        if (outDataModel != null) {
            directorCode.setOutputDataModel(outDataModel);
            ExecutionDirector executionDirector = directorCode.getDirector();
            if (executionDirector instanceof SparkMLDirector) {
                ((SparkMLDirector) executionDirector).setDataModel(outDataModel);
            }
        }
    }

    /**
     * @return the {@link Tuple2} of the context {@link Path} and the execution id
     */
    protected final Tuple2<Path, String> getExecutionInfo() {
        // Returns the same context path and execution id that handleDirectorCode puts into the
        // director's context, paired as (path, id).
        AslParams compCtx = AslParamsScope.get().getValue();
        return new Tuple2<>(new Path(compCtx.get("context")), (String) compCtx.get("execution.id"));
    }

    /**
     * @return the output data model of the last member of the firstCode
     * NOTE: returns null in one of the following cases:
     * 1. firstCode == null
     * 2. firstCode does not contain any members.
     */
    protected final DataModel getInputDataModel(Code firstCode) {
        if (firstCode == null) {
            return null;
        }
        // For example, a preceding Code with members [load, filter] yields filter's output model;
        // that model may itself be null, which also makes handleDirectorCodeDataModel skip its
        // work.
        Code[] codes = firstCode.membersToArray();
        int len = codes.length;
        if (len == 0) {
            return null;
        }
        Code prev = codes[len - 1];
        return prev.getOutputDataModel();
    }

    /**
     * @return new {@link SparkMLDirector} instance for the instantiated ASL function
     */
    protected abstract SparkMLDirector getDirector();

    /**
     * Validates the parameters of the given {@link DirectorCode} against its input data model.
     */
    protected void validateAslInput(DirectorCode directorCode) {
        // Model functions check the estimator, the handler, the features and the label; process
        // checks only inputCol. Each check throws at the first offending value.
        Constants.FuncType functionType = getFuncType();
        if (functionType == Constants.FuncType.applymodel || functionType == Constants.FuncType.buildmodel) {
            // Verifying that given function is supported by SparkML
            String estimator = (String) directorCode.getParameters().getParameter("estimator").getValueAs(StringParamValue.class).getValue();
            // The estimator must be registered for this exact function type, so a name known only
            // for buildmodel fails under applymodel with UNSUPPORTED_ESTIMATOR.
            if (!((SparkFunctionRegistrar) ServiceRegistrar.get().getService(SparkFunctionRegistrar.class)).hasFunction(estimator, getFuncType())) {
                throw new SparkMLException(Messages.UNSUPPORTED_ESTIMATOR, estimator);
            }
            // checking missing values handler
            Parameter param = directorCode.getParameters().getParameter("missingValuesHandler");
            // missingValuesHandler is optional; when it is given, its name must resolve through
            // MissingValuesHandlersSelector, otherwise UNSUPPORTED_HANDLER is thrown.
            if (param != null) {
                String handler = (String) param.getValueAs(StringParamValue.class).getValue();
                if (MissingValuesHandlersSelector.select(handler) == null) {
                    throw new SparkMLException(Messages.UNSUPPORTED_HANDLER, handler);
                }
            }

            // Verifying that all features exist and have a supported storage and structure
            Iterator<ParamValue> paramIterator = ((Iterator<ParamValue>) ((ListParamValue) directorCode.getParameters().getParameter("features").getValueAs(ListParamValue.class)).iterator());
            Fields fields = directorCode.getInputDataModel().getFields();
            while (paramIterator.hasNext()) {
                // Every features entry is cast to StringParamValue, so each one must be a string
                // naming an input field.
                StringParamValue paramValue = (StringParamValue) paramIterator.next();
                String name = (String) paramValue.getValue();
                Field field = fields.getField(name);
                if (field == null) {
                    throw new EvaluationException(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[] { name });
                }
                Storage storage = field.getStorage();
                // For example, with features ["age","tags"] where "tags" is a LIST field, "age"
                // passes and "tags" then fails with UNSUPPORTED_LIST. A missing field or UNKNOWN
                // storage is rejected the same way, earlier in the loop.
                if (storage == Storage.UNKNOWN) {
                    throw new SparkMLException(Messages.UNSUPPORTED_STORAGE, estimator, storage.name());
                }
                if (field.getStructure() == Structure.LIST) {
                    throw new SparkMLException(Messages.UNSUPPORTED_LIST, estimator, field.getName());
                }
            }

            // label is optional; only its presence among the input fields is checked, not its
            // storage or structure.
            param = directorCode.getParameters().getParameter("label"); // verify that label is present in data model
            if (param != null) {
                String name = (String) param.getValueAs(StringParamValue.class).getValue();
                if (fields.getField(name) == null) {
                    throw new EvaluationException(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[] { name });
                }
            }
        } else if (functionType == Constants.FuncType.process) {
            // Process checks only that an optional inputCol names an existing input field.
            Fields fields = directorCode.getInputDataModel().getFields();
            Parameter param = directorCode.getParameters().getParameter("inputCol");
            if (param != null) {
                String name = (String) ((StringParamValue) param.getValueAs(StringParamValue.class)).getValue();
                if (fields.getField(name) == null) {
                    throw new EvaluationException(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[] { name });
                }
            }
        }
    }

    /**
     * Converts {@link JObject} to {@link Iterable} of {@link Parameter}-s.
     */
    private Iterable<Parameter> getJsonParams(JObject json) {
        // Wraps the JObject in a JValue and converts it through AslAfConvert in two steps, passing
        // an empty String array to jsonToParameters.
        JValue value = new JValue(json);
        Iterable<Parameter> params = AslAfConvert.toParameters(AslAfConvert.jsonToParameters(value, new String[0]));
        return params;
    }

}
