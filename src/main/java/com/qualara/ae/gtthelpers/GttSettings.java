/*
 * Reads join settings from framework parameters: for each entry under "gcds" it stores the key,
 * attribute lists and predicate definitions as a NonEquiJoinOps, and it also collects EDS output
 * field names and lambda and rank-lambda expressions by name. The parse step runs once from the
 * Parameters constructor and fills the maps that the getters and the name checks read. Path
 * getters read optional string parameters, and the output taxonomy path is derived from the input
 * path when it is not set. Static helpers compile lambda expressions into FunctionDefs, reusing
 * definitions already in the component context, and read field and branch names from them.
 */
package com.qualara.ae.gtthelpers;

import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GCDS Join settings -- Hold the GCDS key fields and Non Equi-Join conditions.
 * GCDS settings is a function which contains its join key, attributes and predicates list. This class
 * is used to collect GCDS settings information. 
 */
public final class GttSettings {

    /**
     * Source for every getter; set by either constructor and kept by clear().
     */
    private final Parameters parameters;

    /**
     * Linked map, so entries keep the order of the children of "gcds"; each value holds that
     * entry's key/attributes map and predicate definitions.
     */
    private final Map<String, NonEquiJoinOps> gcdsMap = new LinkedHashMap<String, NonEquiJoinOps>();

    /**
     * Field names in parameter order; duplicates are kept.
     */
    private final Collection<String> edsOutputFields = new ArrayList<String>();

    /**
     * Function name to expression text; these two maps are only read by the containFunctionName
     * checks and are emptied by clear().
     */
    private final Map<String, String> lambdasMap = new HashMap<String, String>();
    private final Map<String, String> rankLambdasMap = new HashMap<String, String>();

    public GttSettings(final Parameters parameters) {
        this.parameters = parameters;
        // The field must be assigned first: parseOutFields, parseLambdas and parseRankLambdas read
        // this.parameters rather than the argument.
        parseParams(this.parameters);
    }

    /**
     *  Construct GttSettings from a Asl expression
     * @param expr
     */
    public GttSettings(String expr) {
        // The registered FunctionHolder supplies the functions the compiler can resolve while
        // compiling expr.
        FunctionHolder fh = ServiceRegistrar.get().getService(FunctionHolder.class);

        com.qualara.ae.asl.compiler.AslCompiler comp = new AslCompiler(fh);
        AslRuntime asl = comp.compile(expr);
        // Only the first declared value is used; the expression must declare at least one, and it
        // must be a ValueDecl, or next() or the cast throws.
        String valName = ((ValueDecl) asl.getDefinitions().getDeclaredValues().iterator().next()).getValueName().getValue();

        // That value must evaluate to a JSON object for the cast to hold.
        JObject value = (JObject) asl.getValue(valName);

        Iterable<Parameter> it = AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(value), new String[0]));
        // Only parameters is set here; gcdsMap, edsOutputFields and the lambda maps are filled
        // only by the Parameters constructor.
        parameters = new Parameters(it);
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * @return gcdsMap
     */
    public Map<String, NonEquiJoinOps> getGcdsMap() {
        // Returns the live map, so changes by callers show in this object and clear() empties what
        // callers hold.
        return gcdsMap;
    }

    /**
     * @return eds output fields
     */
    public Collection<String> getEdsOutputFields() {
        // Also the live collection, filled by parseOutFields.
        return edsOutputFields;
    }

    public String getEdsName() {
        // Unlike the taxonomy getters there is no null check here, so the "edsName" parameter must
        // be present.
        Parameter edsParam = parameters.getParameter("edsName");
        return ((StringParamValue) edsParam.getValueAs(StringParamValue.class)).getRawValue();
    }

    public String getInputTaxonomyPath() {
        String input = null; // The return value is null if there is no input taxonomy.
        Parameter taxonomyParam = parameters.getParameter("inputTaxonomy");
        if (taxonomyParam != null) {
            input =  ((StringParamValue)taxonomyParam.getValueAs(StringParamValue.class)).getRawValue();
        }
        return input;
    }

    /**
     * Returns null whenever there is no input taxonomy, even if "outputTaxonomy" is set.
     */
    public String getOutputTaxonomyPath() {
        String output = null;
        String input = getInputTaxonomyPath();
        if (input != null) {
            Parameter taxonomyParam = parameters.getParameter("outputTaxonomy");
            if (taxonomyParam != null) {
                output =  ((StringParamValue)taxonomyParam.getValueAs(StringParamValue.class)).getRawValue();
            } 
            if (output == null) {
                // If no output taxonomy we generate the output path from input.
                if (input.toUpperCase().endsWith(".JSON")) {
                    // Case-insensitive suffix strip: "in/tax.JSON" gives "in/tax-output.json",
                    // while "in/tax.txt" has no suffix removed and gives "in/tax.txt-output.json".
                    input = input.substring(0,  input.length() - (".JSON".length()));
                }
                output = input + "-output.json";
            }
        }
        return output;
    }

    /**
     * Null when "genFieldsInfo" is absent.
     */
    public String getGenFeildsInfoPath() {
        String genFieldsInfo = null;
        Parameter genFieldsInfoParam = parameters.getParameter("genFieldsInfo");
        if (genFieldsInfoParam != null) {
            genFieldsInfo =  ((StringParamValue)genFieldsInfoParam.getValueAs(StringParamValue.class)).getRawValue();
        }
        return genFieldsInfo;
    }

    /**
     * "gcds" is dereferenced with no null check, so it is required; within each entry "key" and
     * "attributes" may be absent, but "predicates" is required because parseFuncDef uses it
     * directly.
     */
    private void parseParams(Parameters params) {
        Parameter gcdsParam = params.getParameter("gcds");
        StructParamValue gcdsParamValue = (StructParamValue) gcdsParam.getValueAs(StructParamValue.class);

        // Parse each GCDS field.
        for (final Iterator<Parameter> gcdsParamsIt = gcdsParamValue.iterator(); gcdsParamsIt.hasNext();) {
            // One map per gcds entry, keyed by the name of the parameter each parse method is
            // given, so the key and the attribute list share one map.
            final Map<String, Collection<String>> attributeMap = new LinkedHashMap<String, Collection<String>>();

            Parameter gcdsNameParam = gcdsParamsIt.next();
            String gcdsName = gcdsNameParam.getName();
            StructParamValue gcdsStructValue = (StructParamValue) gcdsNameParam.getValueAs(StructParamValue.class);

            // Parse Key fields
            Parameter sptialParam = gcdsStructValue.get("key");
            parseSpatialAttribute(sptialParam, attributeMap);

            // Parse GCD's non spatial attribute list.
            Parameter nonSptialParam = gcdsStructValue.get("attributes");
            parseAttributes(nonSptialParam, attributeMap);

            // Parse predicate function definitions.
            final Map<String, Map<String, String>> joinOpsMap = new LinkedHashMap<String, Map<String, String>>();
            Parameter funcDefParam =  gcdsStructValue.get("predicates");
            parseFuncDef(funcDefParam, joinOpsMap);
            // The anonymous object captures both per-entry maps; getFuncs builds a new FuncDef
            // wrapper on each call, but every wrapper returns the same joinOpsMap.
            NonEquiJoinOps joinOps = new NonEquiJoinOps() {
                @Override
                public Map<String, Collection<String>> getAttributes() {
                    return attributeMap;
                }
                @Override
                public FuncDef getFuncs() {
                    return new FuncDef() {
                        @Override
                        public Map<String, Map<String, String>> getFuncDefs() {
                            return joinOpsMap;
                        }
                    };
                }

            };
            // A repeated gcds name replaces the earlier entry.
            gcdsMap.put(gcdsName, joinOps);
        }
        // These three read top-level parameters and run once, after all gcds entries.
        parseOutFields();
        parseLambdas();
        parseRankLambdas();
    }

    private void parseAttributes(final Parameter parameter, final Map<String, Collection<String>> attributeMap) {
        if (parameter == null) {
            return;
        }
        final ListParamValue attributes = (ListParamValue) parameter.getValueAs(ListParamValue.class);
        // An absent or empty list adds no entry, so getAttributes later returns null for that
        // name.
        if ((attributes == null) || (!attributes.hasValue())) {
            return;
        }
        Collection<String> attributeList = new ArrayList<String>();
        for (final ParamValue value : attributes) {
            // Each element must be a StringParamValue or the cast throws.
            attributeList.add(((StringParamValue) value).getRawValue());
        }
        attributeMap.put(parameter.getName(), attributeList);
    }

    private void parseSpatialAttribute(final Parameter parameter, final Map<String, Collection<String>> attributeMap) {
        if (parameter == null) {
            return;
        }
        final StringParamValue attribute = (StringParamValue)parameter.getValueAs(StringParamValue.class);
        if ((attribute == null) || (!attribute.hasValue())) {
            return;
        }
        Collection<String> attributeList = new ArrayList<String>();
        // The single key is wrapped in a one-element list so it has the same shape as attribute
        // lists.
        attributeList.add(attribute.getRawValue());
        attributeMap.put(parameter.getName(), attributeList);
    }

    /**
     * Two-level struct: each predicate name maps to its settings, setting name to value text, in
     * insertion order of predicates.
     */
    private void parseFuncDef(Parameter param, Map<String, Map<String, String>> map) {
        StructParamValue structParamValue1 = (StructParamValue) param.getValueAs(StructParamValue.class);
        for (Parameter param1 : structParamValue1) {
            String param1Name = param1.getName();
            StructParamValue structParamValue2 = (StructParamValue) param1.getValueAs(StructParamValue.class);
            Map<String, String> pColls = new HashMap<String, String>();
            for (Parameter param2 : structParamValue2) {
                // Each leaf is read as its own runtime class and turned to text with toString, so
                // a numeric setting of 5 is stored as "5".
                pColls.put(param2.getName(), param2.getValueAs(param2.getValue().getClass()).getRawValue().toString());
            }
            map.put(param1Name, pColls);
        }
    }

    /**
     * Optional; when absent the collection stays empty.
     */
    private void parseOutFields() {
        Parameter outFieldsParam = parameters.getParameter("edsOutputFields");
        if (outFieldsParam != null) {
            ListParamValue listFields = (ListParamValue) outFieldsParam.getValueAs(ListParamValue.class);
            if (listFields != null) {
                for (ParamValue pv : listFields) {
                    StringParamValue pvStr = (StringParamValue) pv;
                    edsOutputFields.add(pvStr.getRawValue());
                }
            }
        }
    }

    private void parseLambdas() {
        Parameter lambdasParam = parameters.getParameter("lambdas");
        if (lambdasParam != null) {
            StructParamValue lambdasParamValue = (StructParamValue) lambdasParam.getValueAs(StructParamValue.class);
            if (lambdasParamValue != null) {
                for (Parameter lambdaParam : lambdasParamValue) {
                    String gttFunName = lambdaParam.getName();

                    StructParamValue value = (StructParamValue)lambdaParam.getValueAs(StructParamValue.class);
                    // Each entry must have a "lambdaExpression" child, since the result of get is
                    // dereferenced directly.
                    String lambdaExpression = ((StringParamValue)value.get("lambdaExpression").getValueAs(StringParamValue.class)).getRawValue();

                    // Entries with an empty name or expression are skipped, so containFunctionName
                    // reports false for them.
                    if (!StringUtils.isEmpty(gttFunName) && !StringUtils.isEmpty(lambdaExpression)) {
                        lambdasMap.put(gttFunName, lambdaExpression);
                    }
                }
            }
        }
    }

    /**
     * Same as parseLambdas, reading "rankLambdas" and "rankLambdaExpression" into rankLambdasMap.
     */
    private void parseRankLambdas() {
        Parameter lambdasParam = parameters.getParameter("rankLambdas");
        if (lambdasParam != null) {
            StructParamValue lambdasParamValue = (StructParamValue) lambdasParam.getValueAs(StructParamValue.class);
            if (lambdasParamValue != null) {
                for (Parameter lambdaParam : lambdasParamValue) {
                    String gttFunName = lambdaParam.getName();

                    StructParamValue value = (StructParamValue)lambdaParam.getValueAs(StructParamValue.class);
                    String lambdaExpression = ((StringParamValue)value.get("rankLambdaExpression").getValueAs(StringParamValue.class)).getRawValue();

                    if (!StringUtils.isEmpty(gttFunName) && !StringUtils.isEmpty(lambdaExpression)) {
                        rankLambdasMap.put(gttFunName, lambdaExpression);
                    }
                }
            }
        }
    }


    /**
     * Get function ID or function name.
     * The paramater is from a lambdas.
     *
     * @param parameters
     * @return
     */
    public String getFunctionID(Map<String, String> parameters) {
        // Null when the map has no "id" entry.
        return parameters.get("id");
    }

    /**
     * Get rank parameter.
     *
     * @param parameters
     * @return
     */
    public String getRank(Map<String, String> parameters) {
        return parameters.get("rank");
    }

    /**
     * Get maxItems parameter.
     *
     * @param parameters
     * @return
     */
    public static int getMaxItems(Map<String, String> parameters) {
        // 0 is the fallback handed to toInt; {"maxItems":"25"} gives 25.
        return StringUtils.toInt(parameters.get("maxItems"), 0);
    }

    /**
     * Return the null DataVal to represent the given field's data type.
     *
     * @param field
     * @return
     */
    public DataVal makeNullDataVal(Field field) {
        // List structure wins over storage, so a list of INT still gets a ListVal null.
        if (field.getStructure() == Structure.LIST) {
            return ListVal.makeNull();
        }
        Storage storage = field.getStorage();
        switch (storage) {
            case INT:
                return IntVal.makeNull();
            case REAL:
                return RealVal.makeNull();
            case STRING:
                return StringVal.makeNull();
            case DATE:
                return DateVal.makeNull();
            case TIME:
                return TimeVal.makeNull();
            case TIMESTAMP:
                return TimestampVal.makeNull();
            // Storage kinds not listed fall back to a string null.
            default:
                return StringVal.makeNull();
        }
    }

    public List<String> getAttributes(String gcdsKey, String attrkey) {
        NonEquiJoinOps nonEquiJoinOps = getGcdsMap().get(gcdsKey);
        // The cast holds because the parse methods store ArrayLists; an unknown gcdsKey throws on
        // the null lookup, and an unknown attrkey returns null.
        return (List<String>)nonEquiJoinOps.getAttributes().get(attrkey);
    }

    /**
     * Attributes are keyed by parameter name, as in "key" or "attributes"; getFuncs exposes the
     * predicate settings.
     */
    public interface NonEquiJoinOps {
        public Map<String, Collection<String>> getAttributes();
        public FuncDef getFuncs();
    }

    public interface FuncDef {
        public Map<String, Map<String, String>> getFuncDefs();
    }

    /**
     * Get lambdas functions from the given context
     *
     * @param context
     * @param parameters
     * @param isRank
     * @return
     */
    public static Map<String, FunctionDef> parseLambdaFuncs(ComponentContext context, Parameters parameters, boolean isRank) {
        // Result maps each lambda parameter name to its FunctionDef; isRank selects "rankLambdas"
        // and the rank* child names, otherwise "lambdas" and the plain ones.
        Map<String, FunctionDef> lambdaFuncs = new HashMap<String, FunctionDef>();

        Parameter lambdasParam = null;
        if (isRank) {
            lambdasParam = parameters.getParameter("rankLambdas");
        } else {
            lambdasParam = parameters.getParameter("lambdas");
        }
        if (lambdasParam != null) {
            StructParamValue lambdasParamValue = (StructParamValue) lambdasParam.getValue();
            // Both are looked up in the context properties under their class names; functions
            // feeds each compiler below and receives each new function.
            FunctionHolder functions = (FunctionHolder) context.getProperties().getAs(FunctionHolder.class.getName(), FunctionHolder.class);
            AslRuntime ctxAslDef = (AslRuntime) context.getProperties().getAs(AslRuntime.class.getName(), AslRuntime.class);

            for (Parameter aslParam : lambdasParamValue) {
                String gttFunName = aslParam.getName();

                // If current context contains existing Asl Func definition, we use that directly.
                FunctionDef ctxFunc = null;
                // A function of the same name already in the context runtime is used as is, and is
                // neither compiled nor added to functions.
                if ((ctxAslDef != null) && ((ctxFunc = ctxAslDef.getFunction(gttFunName)) != null)
                ) {
                    lambdaFuncs.put(gttFunName, ctxFunc);
                    continue;
                }

                StructParamValue value = (StructParamValue)aslParam.getValueAs(StructParamValue.class);

                String lambdaId = null;
                if (isRank) {
                    // lambdaId names the function inside the compiled expression that becomes this
                    // entry's result.
                    lambdaId = ((StringParamValue)value.get("rankLambdaId").getValueAs(StringParamValue.class)).getRawValue();
                } else {
                    lambdaId = ((StringParamValue)value.get("lambdaId").getValueAs(StringParamValue.class)).getRawValue();
                }

                String lambdaExpression = null;
                if (isRank) {
                    lambdaExpression = ((StringParamValue)value.get("rankLambdaExpression").getValueAs(StringParamValue.class)).getRawValue();
                } else {
                    lambdaExpression = ((StringParamValue)value.get("lambdaExpression").getValueAs(StringParamValue.class)).getRawValue();
                }

                // A fresh compiler per entry, built over functions, which earlier iterations of
                // this loop add to.
                AslCompiler aslCompiler = new AslCompiler(functions);
                AslRuntime r = aslCompiler.compile(lambdaExpression);
                // The result is keyed by the parameter name, not by lambdaId.
                lambdaFuncs.put(gttFunName, r.getFunction(lambdaId));

                // Add to the context for later utilization.
                functions.addFunction(r.getFunction(lambdaId));
            }
        }

        return lambdaFuncs;
    }

    /**
     * Get field name of function input type and output type.
     *
     * @param functionDef
     * @param index
     * @return
     */
    public static String getFieldName(FunctionDef functionDef, int index) {
        // Index 0 gives the first field name of the record argument type; index 1 expects a
        // function returning a function and gives the first field name of that inner argument
        // record; any other index or any failed cast yields null.
        String fieldName = null;
        try {
            if (index == 0) {
                fieldName = (String) ((RecordType) functionDef.getType().getArgType()).getFieldsNames().iterator().next();
            } else if (index == 1) {
                fieldName = (String) ((RecordType) ((FunctionType) functionDef.getType().getReturnType()).getArgType()).getFieldsNames().iterator().next();
            }
        } catch (Exception e) {
            // Ignore exception when with unexpected function definition.
        }
        return fieldName;
    }

    /**
     *  Get branch name of function body input type and output type.
     *
     * @param functionDef
     * @param index
     * @return
     */
    public static String getBranchName(FunctionDef functionDef, int index) {
        // Index 0 gives the lambda's parameter name; index 1 requires the body to be a Lambda and
        // gives its parameter name; a definition that is not a LambdaFunction, or any other index,
        // yields null.
        String branchName = null;
        try {
            if (index == 0) {
                branchName = ((LambdaFunction) functionDef).getLambda().getParam().getArgName();
            } else if (index == 1) {
                Term exp = ((LambdaFunction) functionDef).getLambda().getExpression();
                branchName = ((Lambda) exp).getParam().getArgName();
            }
        } catch (Exception e) {
            // Ignore exception when with unexpected function definition.
        }
        return branchName;
    }

    /**
     * Check whether the given funName is contained in lambdasMap.
     *
     * @param funName
     * @return true if it is contained, false otherwise
     */
    public boolean containFunctionName(String funName) {
        // Only names kept by parseLambdas, with a non-empty expression, are found.
        return lambdasMap.containsKey(funName);
    }

    public boolean containRankFunctionName(String funName) {
        return rankLambdasMap.containsKey(funName);
    }

    /**
     * parameters is kept, so path getters still work, but the maps stay empty since nothing
     * re-parses them.
     */
    public void clear() {
        gcdsMap.clear();
        lambdasMap.clear();
        rankLambdasMap.clear();
        edsOutputFields.clear();
    }
}
