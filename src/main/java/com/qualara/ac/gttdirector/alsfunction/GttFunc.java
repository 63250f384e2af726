/*
 * Registers a curried function named gtt. It takes, one argument at a time, a JSON settings
 * object, a list of output container descriptors, a list of named stream functions, a list of
 * named predicate lambdas, an optional list of rank lambdas, and finally a Code value. Each stage
 * checks the type of its argument and returns the next FunctionDef, capturing every earlier
 * argument. The innermost stage runs each stream function to build one branch per stream, then
 * turns the JSON into parameters with taxonomy paths resolved, and adds the compiled lambdas as
 * parameters. It validates the result against the branches' data models and appends a
 * MultiBranchDirectorCode driven by GttDirector to the given Code. The helpers read the User,
 * AslDef and AslHooks from the compile context held in AslParamsScope, so the function must run
 * while that scope is set.
 */
package com.qualara.ac.gttdirector.alsfunction;

import com.qualara.ac.gttdirector.GttDirector;
import com.qualara.ac.gttdirector.i18n.Messages;
import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.DependenciesResolver;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionsProvider;
import com.qualara.ae.asl.compiler.TransformationFunctionDef;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.codegen.util.CodeHelpers;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.ae.aslcodegen.MultiBranchDirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.gtthelpers.GttDataModelBuilder;
import com.qualara.ae.gtthelpers.GttSettings;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.json.graph.PropertyGraphHelper;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own FunctionsProvider, so getFunctions exposes exactly this one definition.
 */
public class GttFunc extends TransformationFunctionDef implements FunctionsProvider {
    /**
     * Type of the last curried stage, which takes the pipeline Code so far and returns it with the
     * director step appended.
     */
    private final static FunctionType ELEM_TYPE = new FunctionType(CodeType.get(), CodeType.get());

    /**
     * Predicate lambda type, a curried function of two records that yields a boolean;
     * createLambdaParams registers non-rank lambdas under this type.
     */
    private final static FunctionType LAMBDAS_TYPE = 
            new FunctionType(new RecordType(), new FunctionType(new RecordType(), BooleanType.get()));

    /**
     * Rank lambda type, shaped like LAMBDAS_TYPE but yielding a number; createLambdaParams
     * registers rank lambdas under this type.
     */
    private final static FunctionType RANK_TYPE = 
            new FunctionType(new RecordType(), new FunctionType(new RecordType(), NumberType.get()));

    /**
     * Each stream entry is a (name, stream function) tuple; the innermost stage reads member "0"
     * as the branch name and member "1" as the FunctionDef that builds the branch.
     */
    private final static ListType LIST_TYPE1 = new ListType(new TupleType(StringType.get(), ELEM_TYPE));
    private final static ListType LIST_TYPE2 = new ListType(new TupleType(StringType.get(), LAMBDAS_TYPE));
    private final static ListType LIST_TYPE3 = new ListType(new TupleType(StringType.get(), RANK_TYPE));
    
    /**
     * The stage types are built from the inside out, so
     * gtt(settings)(containers)(streams)(funcs)(rankFuncs)(code) walks TYPE0, TYPE1, TYPE2, TYPE3
     * and then ELEM_TYPE.
     */
    private final static FunctionType TYPE3 = new FunctionType(LIST_TYPE3, ELEM_TYPE);

    private final static FunctionType TYPE2 = new FunctionType(LIST_TYPE2, TYPE3);

    private final static FunctionType TYPE1 = new FunctionType(LIST_TYPE1, TYPE2);

    private final static FunctionType TYPE0 = new FunctionType(new ListType(JsonType.get()), TYPE1);

    @Override
    public String getName() {
        return "gtt";
    }

    @Override
    public FunctionType getType() {
        // The outermost type takes the JSON settings object and returns the next stage, which
        // expects the list of container JSON objects.
        return new FunctionType(JsonType.get(), TYPE0);
    }

    @Override
    public Object apply(Object jObjectArg) {
        // Only the settings object is checked here; its fields, such as edsName, are read later
        // when the final Code argument arrives.
        if (!(jObjectArg instanceof JObject)) {
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"JObject", jObjectArg}));
        }

        return new FunctionDef() {
            @Override
            public FunctionType getType() {
                return TYPE0;
            }

            @Override
            public Object apply(Object containersArg) {
                // A null container list is allowed; getContainers then returns an empty list, so
                // the director gets no output containers.
                if (containersArg != null && !(containersArg instanceof VList)) {
                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"VList", containersArg}));
                }

                return new FunctionDef() {
                    @Override
                    public FunctionType getType() {
                        return TYPE1;
                    }

                    @Override
                    public Object apply(Object streamsArg) {
                        if (!(streamsArg instanceof VList)) {
                            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"VList", streamsArg}));
                        }

                        return new FunctionDef() {
                            @Override
                            public FunctionType getType() {
                                return TYPE2;
                            }

                            @Override
                            public Object apply(Object funcsArg) {
                                if (!(funcsArg instanceof VList)) {
                                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"VList", funcsArg}));
                                }

                                return new FunctionDef() {
                                    @Override
                                    public FunctionType getType() {
                                        return TYPE3;
                                    }

                                    @Override
                                    public Object apply(Object rankFuncsArg) {
                                        // A null rank list is allowed and only means that no
                                        // rankLambdas parameter is added.
                                        if (rankFuncsArg != null && !(rankFuncsArg instanceof VList)) {
                                            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"VList", rankFuncsArg}));
                                        }

                                        return new FunctionDef() {
                                            // Holds the shell name that the last steps of the
                                            // branches have in common. A mismatch between any
                                            // branches clears it for the rest of the call.
                                            String envName = null;

                                            @Override
                                            public FunctionType getType() {
                                                return ELEM_TYPE;
                                            }
                                            
                                            @Override
                                            public Object apply(Object codeArg) {
                                                if (!(codeArg instanceof Code)) {
                                                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"Code", codeArg}));
                                                }
                                                Code prev = (Code)codeArg;

                                                // These casts cannot fail for non-null values,
                                                // because each earlier stage rejected the wrong
                                                // types; containersArg and rankFuncsArg may still be
                                                // null here.
                                                JObject obj = (JObject)jObjectArg;
                                                VList outContaners = (VList)containersArg;
                                                VList streams = (VList)streamsArg;
                                                VList funcs = (VList)funcsArg;
                                                VList rankFuncs = (VList)rankFuncsArg;
                                                
                                                List<Code> branches = new ArrayList<Code>();
                                                // Resets the shared field on every call, so a shell
                                                // name from an earlier apply of this same
                                                // FunctionDef cannot carry over.
                                                envName = null;
                                                boolean firstBranch = true;
                                                // Branches keep the order of the streams list, which
                                                // setup later uses for the director's members.
                                                for (Object item : streams) {
                                                    VTuple elem = (VTuple)item;
                                                    final String branchName = (String)elem.getMember("0");
                                                    FunctionDef streamFunc = (FunctionDef)elem.getMember("1");
                                                    // Each stream function gets a fresh Code whose
                                                    // streamName is the branch name, and the returned
                                                    // Code is tagged with the same name so validate and
                                                    // setup can find it by that name.
                                                    Code branch = (Code)streamFunc.apply(new Code() { { streamName = branchName; } });
                                                    branches.add(branch.setStreamName(branchName));

                                                    // Worked example: shells "a","a" leave envName as
                                                    // "a"; shells "a","b","a" set it to null at the
                                                    // second branch, and it stays null. A single branch
                                                    // keeps its own shell name.
                                                    String newEnvName = branch.getLast().getShellName();
                                                    if (firstBranch) {
                                                        envName = newEnvName;
                                                        firstBranch = false;
                                                    } else if (envName != null) {
                                                        if (!envName.equals(newEnvName)) {
                                                            envName = null;
                                                        }
                                                    }
                                                }

                                                List<Parameter> gttParameterList = new ArrayList<Parameter>();
                                                
                                                // The whole JSON object becomes one parameter tree
                                                // with no path prefix, and its top-level parameters
                                                // are walked in turn.
                                                Iterable<Parameter> paramIterable =
                                                    AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(obj), new String[0]));
                                                for (Parameter parameter : paramIterable) {
                                                    Parameter newParam = resolveParam(parameter);
                                                    // For path parameters, resolveParam returns null
                                                    // when the value is empty.
                                                    // Such parameters are left out of the list, and all
                                                    // other parameters pass through unchanged.
                                                    if (newParam != null) {
                                                        gttParameterList.add(newParam);
                                                    }
                                                }
                                                
                                                // add lambdas
                                                gttParameterList.add(
                                                    new Parameter("lambdas", 
                                                                  new StructParamValue(createLambdaParams(funcs, false))));
                                                
                                                if (rankFuncs != null) {
                                                    gttParameterList.add(
                                                        new Parameter("rankLambdas", 
                                                                      new StructParamValue(createLambdaParams(rankFuncs, true))));    
                                                }
                                                // The same parameter set feeds both validate and the
                                                // director code, so the director runs with exactly
                                                // what was checked.
                                                Parameters gttParameters = new Parameters(gttParameterList);
                                                
                                                // If edsName is absent or matches no branch,
                                                // validate fails with INVALID_STREAM_NAME.
                                                String edsName = obj.getString("edsName");

                                                // Validation runs before prev is changed, so a
                                                // failed check leaves the caller's Code untouched.
                                                validate(edsName, gttParameters, branches);

                                                ExecutionDirector director = new GttDirector();
                                                // An instance initializer sets the inherited fields;
                                                // executionShell is the shared shell name, or null
                                                // when the branches differ.
                                                MultiBranchDirectorCode dirCode = new MultiBranchDirectorCode(director) {
                                                    { parameters = gttParameters; executionShell = envName; 
                                                      outputContainers = getContainers(outContaners); }
                                                    @Override
                                                    public String getName() {
                                                        return "NonEquiJoinJob";
                                                    }
                                                };

                                                // A second GttSettings over a new Parameters built
                                                // from the same list; it drives the output data
                                                // model in setup.
                                                GttSettings gttSettings = new GttSettings(new Parameters(gttParameterList));
                                                setup(branches, dirCode, gttSettings);
                                                dirCode.setShellName(envName);

                                                // The director step is appended to the Code passed
                                                // in, and that same object is returned.
                                                prev.add(dirCode);

                                                return prev;
                                            }
                                        };
                                    }
                                };
                            }
                        };
                    }
                };
            }
        };
    }

    @Override
    public FunctionDef[] getFunctions() {
        return new FunctionDef[] { this };
    }

    /**
     * Checks run in a fixed order and the first failure throws: at least two branches, the eds
     * branch exists, its output fields are valid, then each gcds entry in turn. A null or empty
     * gcds map throws NO_GCDS_SETTING.
     */
    private void validate(String edsName, Parameters params, List<Code> branches) {
        if (branches.size() < 2) {
            throw new EvaluationException(new LocMsg(Messages.INVALID_NUMBER_OF_STREAMS));
        }

        // Field checks use the data model of the last step of the matching branch.
        Code edsCode = getCodeByBranchName(edsName, branches);
       	if (edsCode == null) {
        	throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_STREAM_NAME, new Object[]{edsName}));
        }
        GttSettings gttSettings = new GttSettings(params);
        validateEdsOutputFields(gttSettings.getEdsOutputFields(), edsCode.getLast().getOutputDataModel());

        Map<String, GttSettings.NonEquiJoinOps> gcdsMap = gttSettings.getGcdsMap();
        if (gcdsMap != null && !gcdsMap.isEmpty()) {
			for (Map.Entry<String, GttSettings.NonEquiJoinOps> entry: gcdsMap.entrySet()) {
                String gcdsName = entry.getKey();
                GttSettings.NonEquiJoinOps ops = entry.getValue();
				// Every gcds key must name a branch, just as edsName must.
				Code gcdsCode = getCodeByBranchName(gcdsName, branches);
		        if (gcdsCode == null) {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_STREAM_NAME, new Object[]{gcdsName}));
                }

                if (ops == null) {
                    throw new EvaluationException(new LocMsg(Messages.GCDS_CONTENT_EMPTY, new Object[]{gcdsName}));
                }
                // The "key" attribute holds the spatial field names and "attributes" holds the
                // non-spatial ones; both are read as string collections and checked against the
                // same gcds data model.
                Collection<String> spatialFields = (Collection<String>) ops.getAttributes().get("key");
                validateSpatialFields(spatialFields, gcdsCode.getLast().getOutputDataModel());

                Collection<String> nonSpatialFields = (Collection<String>) ops.getAttributes().get("attributes");
                validateNonSpatialFields(nonSpatialFields, gcdsCode.getLast().getOutputDataModel());

                Map<String, Map<String, String>> funcDefs = ops.getFuncs().getFuncDefs();
                // Each gcds needs at least one predicate definition; an empty or missing map
                // throws NO_PREDICATES naming that gcds.
                if (funcDefs == null || funcDefs.isEmpty()) {
                    throw new EvaluationException(new LocMsg(Messages.NO_PREDICATES, new Object[]{gcdsName}));
                }
                Iterator<Map.Entry<String, Map<String, String>>> funcDefsIts = funcDefs.entrySet().iterator();
                
                while (funcDefsIts.hasNext()) {
                    Map.Entry<String, Map<String, String>> funcDefsEntry = funcDefsIts.next();
                    String predicateName = funcDefsEntry.getKey();

                    // Example: a predicate whose maxItems comes back as 0 throws MAX_ITEMS_INVALID
                    // with the predicate name.
                    int maxItems = GttSettings.getMaxItems(funcDefsEntry.getValue());
                    if (maxItems < 1) {
                        throw new EvaluationException(new LocMsg(Messages.MAX_ITEMS_INVALID, new Object[]{predicateName}));
                    }

                    // The function id is required and must be one of the names known to
                    // GttSettings.
                    String funId = gttSettings.getFunctionID(funcDefsEntry.getValue());
                    if (funId == null || funId.isEmpty()) {
                        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, new Object[]{"id"}));
                    }
                    // Check function name
                    if (!gttSettings.containFunctionName(funId)) {
                        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FUNCTION_NAME, new Object[]{funId}));
                    }
                    // A rank id is optional; a null or empty one skips the rank check, and a
                    // non-empty one must be a known rank function name.
                    String rankFunId = gttSettings.getRank(funcDefsEntry.getValue());
                    if (rankFunId != null && !rankFunId.isEmpty()) {
                        if (!gttSettings.containRankFunctionName(rankFunId)) {
                            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FUNCTION_NAME, new Object[]{rankFunId}));
                        }
                    }
                }
			}
		} else {
			throw new EvaluationException(new LocMsg(Messages.NO_GCDS_SETTING));
        }
	}
    
    /**
     * Returns the first branch whose stream name equals branchName, or null when none does; a null
     * branchName never matches through equals.
     */
    private Code getCodeByBranchName(String branchName, List<Code> branches) {
    	Code retCode = null;
    	for (Code code : branches) {
    		if (code.getStreamName().equals(branchName)) {
    			retCode = code;
    			break;
    		}	
    	}
    	return retCode;
    }
    
    /**
     * Skips all checks when either the field list or the data model is null. Otherwise every name
     * must exist in the model, and repeats are rejected: ["a","b","a"] throws
     * DUPLICATE_JOIN_OUTPUT_FIELDS on the third entry.
     */
    private void validateEdsOutputFields(Collection<String> edsOutputFields, DataModel edsDM) {
        if (edsOutputFields != null && edsDM != null) {
            List<String> addedFieldNames = new ArrayList<String>();
            for (String f: edsOutputFields) {
                if (edsDM.getFields().getField(f) == null) { // Check if the field exists in this dataModel
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[]{f}));
                }
                if (addedFieldNames.contains(f)) {
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.DUPLICATE_JOIN_OUTPUT_FIELDS));
                }
                addedFieldNames.add(f);
            }
        }
    }

    /**
     * Checks only that each spatial field exists; unlike the other two field checks, repeated
     * names are not rejected.
     */
    private void validateSpatialFields(Collection<String> spatialFields, DataModel dm) {
        if (dm == null || spatialFields == null || spatialFields.isEmpty()) {
            return;
        }
        for (String f: spatialFields) {
            if (dm.getFields().getField(f) == null) { // Check if the field exists in this dataModel
                throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[]{f}));
            }
        }
    }

    /**
     * Same rules as the eds output check, but a repeated name throws
     * DUPLICATE_NON_SPATIAL_ATTRIBUTES.
     */
    private void validateNonSpatialFields(Collection<String> nonSpatialFields, DataModel dm) {
        if (nonSpatialFields != null && dm != null) {
            List<String> addedFieldNames = new ArrayList<String>();
            for (String f: nonSpatialFields) {
                if (dm.getFields().getField(f) == null) { // Check if the field exists in this dataModel
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[]{f}));
                }
                if (addedFieldNames.contains(f)) {
                    throw new EvaluationException(new LocMsg(Messages.DUPLICATE_NON_SPATIAL_ATTRIBUTES));
                }
                addedFieldNames.add(f);
            }
        }
    }

    /**
     * Adds every branch to the director's members in stream order. The output data model is built
     * from the branch whose name equals the eds name; if more than one branch has that name, the
     * last one processed sets it.
     */
    private void setup(List<Code> branches, Code dirCode, GttSettings gttSettings) {
        List<Code> members = dirCode.getMembers();
        for (final Code c: branches) {
            members.add(c);
            if (c.getStreamName().equals(gttSettings.getEdsName())) {
                DataModel edsDataModel = getEdsDataModel(gttSettings.getEdsOutputFields(), c);
                DataModel gttOutputDataModel = generateGttDataModel(gttSettings, edsDataModel, branches);
                dirCode.setOutputDataModel(gttOutputDataModel);
            }
        }
    }

    /**
     * Builds a new model holding only the listed fields, in list order, and skips names that the
     * model lacks. It returns an empty model when the list or the source model is null.
     */
    private DataModel getEdsDataModel(Iterable<String> edsOutputFields, Code edsCode) {
        DataModel dm = new DataModel();
        DataModel last = edsCode.getLast().getOutputDataModel();
        if (edsOutputFields == null || last == null) {
            return dm;
        }
        for (String fieldName: edsOutputFields) {
            Field field = last.getFields().getField(fieldName);
            if (field != null) {
                dm = dm.withFields(field);
            }
        }

        return dm;
    }

    /**
     * For each (name, LambdaFunction) tuple, this collects the lambda's dependency terms and adds
     * the lambda itself as a ValueDecl under its id. It then emits a struct parameter named after
     * the tuple name, holding the id and the text of all those terms.
     */
    private List<Parameter> createLambdaParams(VList funcs, boolean isRank) {
        // The AslDef comes from the current compile context, so the declarations added below
        // change that shared definition for the rest of the compilation.
        AslDef aslDef = ((AslParams)AslParamsScope.get().getValue()).getRef(AslDef.class);
        DependenciesResolver res = new DependenciesResolver(aslDef);
        List<Parameter> params = new ArrayList<Parameter>();
        for (Object item : funcs) {
            VTuple elem = (VTuple)item;
            String gttFunName = elem.getMember(0).toString();
            
            LambdaFunction lambdaFunc = (LambdaFunction) elem.getMember("1");
            Lambda term = lambdaFunc.getLambda();
            Set<Term> dep = res.resolve(term);
            String newFunName = lambdaFunc.getId();
            // Adding the lambda's own declaration to its dependency set makes termsToString write
            // the lambda definition together with everything it needs.
            dep.add(new ValueDecl(new Name(newFunName), term));
            
            if (isRank) {
                // Declares the lambda id with its function type in the AslDef, so later code that
                // refers to that id type-checks against it.
                aslDef.addValue(new ValueDecl(new Name(lambdaFunc.getId()), RANK_TYPE));
            } else {
                aslDef.addValue(new ValueDecl(new Name(lambdaFunc.getId()), LAMBDAS_TYPE));
            }

            Parameter[] lambdasList = new Parameter[2];
            
            // Rank and predicate lambdas use different key names inside the struct, which lets the
            // director tell the two kinds apart.
            if (isRank) {
                lambdasList[0] = Parameter.makeStringParam("rankLambdaId", newFunName);
                lambdasList[1] = Parameter.makeStringParam("rankLambdaExpression", CodeHelpers.termsToString(dep));
            } else {
                lambdasList[0] = Parameter.makeStringParam("lambdaId", newFunName);
                lambdasList[1] = Parameter.makeStringParam("lambdaExpression", CodeHelpers.termsToString(dep));
            }

            params.add(new Parameter(gttFunName, new StructParamValue(lambdasList)));
        }
        return params;
    }

    /**
     * outputTaxonomy and genFieldsInfo are resolved for writing and inputTaxonomy for reading;
     * every other parameter, and a null one, is returned unchanged.
     */
    private Parameter resolveParam(Parameter param) {
        if (param != null) {
            String paramName = param.getName();
            if ("outputTaxonomy".equals(paramName) || "genFieldsInfo".equals(paramName)) {
                return resolveParam(param, Operation.WRITE);
            } else if ("inputTaxonomy".equals(paramName)) {
                return resolveParam(param, Operation.READ);
            }
        }
        return param;
    }
    
    /**
     * Returns null when the raw string value is null or empty, which makes the caller drop the
     * parameter. Otherwise it returns a new parameter holding the full path resolved for the
     * current user.
     */
    private Parameter resolveParam(Parameter param, Operation op) {
    	Parameter rtnParameter = null;
    	try {
	        String relativePath = ((StringParamValue)param.getValueAs(StringParamValue.class)).getRawValue();
	        if (relativePath != null && !relativePath.isEmpty()) {
	            AslParams compCtx = (AslParams)AslParamsScope.get().getValue();
	            User user = compCtx.getRef(User.class);
	            PathService ps = ServiceRegistrar.get().getService(PathService.class);
	            String fullPath = ps.resolvePath(new Path(relativePath), user, op).asString();
	            rtnParameter = new Parameter(param.getName(), new StringParamValue(fullPath));
	        }
    	} catch (Exception e) {
    		// Runtime exceptions are rethrown as they are, and checked exceptions are wrapped in a
    		// RuntimeException.
    		throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    	}
        return rtnParameter;
    }

    /**
     * Each item is a JObject with uri, name and export. A relative uri is first passed through the
     * output paths transformer from AslHooks, when hooks are present, and is then resolved for
     * writing.
     */
    private List<ContainerData> getContainers(VList list) {
        List<ContainerData> outer = new ArrayList<ContainerData>();

        if (list != null && !list.isEmpty()) {
            AslParams compCtx = (AslParams)AslParamsScope.get().getValue();
            User user = compCtx.getRef(User.class);
            PathService ps = ServiceRegistrar.get().getService(PathService.class);
            for (Object item : list) {
                JObject obj = (JObject)item;
                String uri = obj.getString("uri");
                if(null != uri) {
                    // Example: "..x" is rejected by the prefix test and "out/../x" by the segment
                    // test, while "a..b" passes.
                    if(uri.startsWith("..") || hasParentSegment(uri)) {
                        throw new EvaluationException(
                            new LocMsg(AslFunctionsProviderMessages.LOCATION_ELEMENT));
                    }
                }
                String name = obj.getString("name");
                Boolean export = obj.getBoolean("export");

                Path uriPath = new Path(uri);
                if (!uriPath.isAbsolute()) {
                    // not absolute path
                    AslHooks hooks = compCtx.getRef(AslHooks.class);
                    uriPath = hooks != null ? hooks.getAslOutputPathsTransformer().apply(uriPath) : uriPath;
                }
                uriPath = ps.resolvePath(uriPath, user, Operation.WRITE);

                // A missing export flag counts as false.
                ContainerData cData = new ContainerData(new ContainerFileLocInfo(uriPath), name, export == null ? false : export);
                // Only entries that carry a uri are added to the result.
                if (uri != null) {
                    outer.add(cData);
                }
            }
        }

        return outer;
    }

    /**
     * Splits on both forward and back slashes, so "a\\..\\b" and "a/../b" both contain a ".."
     * segment.
     */
    private static boolean hasParentSegment(String uri) {
        for (String segment : uri.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the eds data model with the data models of the last steps of the gcds branches, and
     * with a taxonomy graph when an input taxonomy path is set. The graph stays null when no path
     * is given.
     */
    private DataModel generateGttDataModel(GttSettings gttSettings, DataModel edsDataModel,
    									   List<Code> branches) {
        PropertyGraph taxonomyGraph = null;

        String filePath = gttSettings.getInputTaxonomyPath();
        if (!StringUtils.isEmpty(filePath)) {
	        FileSystemProvider fileSystemProvider = 
	                ServiceRegistrar.get().getService(FileSystemProvider.class);
        	try {
		        FsInputStream fsInputStream = 
		                fileSystemProvider.readFile(new Path(filePath));
		        taxonomyGraph = PropertyGraphHelper.jsonToPropertyGraph(fsInputStream);
        	} catch (Exception e) {
        		;
        	}
        }

        GttDataModelBuilder builder = new GttDataModelBuilder(gttSettings.getGcdsMap(),
                                                              gttSettings.getEdsOutputFields(), 
                                                              taxonomyGraph);
        // The LinkedHashMap keeps the gcds map's order. Each gcds name takes the data model of the
        // first branch with that name, and a name with no branch is left out of the map.
        Map<String, DataModel> gcdsDataModels = new LinkedHashMap<String, DataModel>();
        Iterator<Map.Entry<String, GttSettings.NonEquiJoinOps>> its = gttSettings.getGcdsMap().entrySet()
    			  .iterator();
        while (its.hasNext()) {
            Map.Entry<String, GttSettings.NonEquiJoinOps> entry = its.next();
            String name = entry.getKey();
            // Get code by branch name
            for (Code c: branches) {
                if (c.getStreamName().equals(name)) {
                    DataModel dm = c.getLast().getOutputDataModel();
                    gcdsDataModels.put(name, dm);
                    break;
                }
            }
        }

        return builder.genGttDataModel(edsDataModel, gcdsDataModels);
    }
}
