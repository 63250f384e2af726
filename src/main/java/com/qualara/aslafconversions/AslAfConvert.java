/*
 * Turns ASL JSON configuration into framework parameter values and ASL code into a local
 * execution. jsonToParameters and toParamValue recurse into each other: an object becomes named
 * parameters, and a nested object comes back through jsonToParameters again. terms2ExecutionXml
 * walks the code tree through collect.
 */
package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions between ASL values and analytic framework objects: the JSON configuration of an ASL
 * function becomes the parameters of a component, and generated code becomes an execution.
 */
public class AslAfConvert {

    /**
     * No instances, since every member is static.
     */
    private AslAfConvert() {
    }

    /**
     * The parameters of a JSON object, one per member, leaving out the members named in exclude.
     * A value that is not an object gives its single parameter value.
     */
    public static Iterable<ParamValue> jsonToParameters(JValue json, String... exclude) {
        List<ParamValue> out = new ArrayList<ParamValue>();
        // A null JValue, or one wrapping null, gives an empty list rather than failing.
        if (json == null || json.getValue() == null) {
            return out;
        }
        if (json.getValue() instanceof JObject) {
            JObject obj = (JObject) json.getValue();
            // Names are matched exactly, and with no exclude arguments every member is kept.
            List<String> excluded = Arrays.asList(exclude);
            for (String name : obj.getFields()) {
                if (!excluded.contains(name)) {
                    out.add(new Parameter(name, toParamValue(obj.getValue(name))));
                }
            }
        } else {
            // A scalar or array gives one unnamed value, which toParameters would then drop.
            out.add(toParamValue(json));
        }
        return out;
    }

    /**
     * The named parameters among the values.
     */
    public static Iterable<Parameter> toParameters(Iterable<ParamValue> values) {
        // Values that are not Parameter instances are dropped, and the others keep their order.
        List<Parameter> out = new ArrayList<Parameter>();
        for (ParamValue v : values) {
            if (v instanceof Parameter) {
                out.add((Parameter) v);
            }
        }
        return out;
    }

    /**
     * The local execution of the components of generated code, in their order.
     */
    public static LocalExecution terms2ExecutionXml(Code code) {
        List<ComponentCode> components = new ArrayList<ComponentCode>();
        collect(code, components);
        return new LocalExecution(components);
    }

    /**
     * Depth first: a ComponentCode is taken whole without visiting its members, any other node is
     * searched member by member, and null nodes are skipped. Components therefore keep their tree
     * order.
     */
    private static void collect(Code code, List<ComponentCode> components) {
        if (code instanceof ComponentCode) {
            components.add((ComponentCode) code);
        } else if (code != null) {
            for (Code member : code.getMembers()) {
                collect(member, components);
            }
        }
    }

    private static ParamValue toParamValue(JValue json) {
        // A null JValue and one wrapping null both fall through to the null result at the end.
        Object v = json == null ? null : json.getValue();
        if (v instanceof JObject) {
            // Every member of an object becomes a named Parameter here, so toParameters keeps them
            // all.
            return new StructParamValue(toParameters(jsonToParameters(json)));
        } else if (v instanceof JArray) {
            JArray array = (JArray) v;
            List<ParamValue> values = new ArrayList<ParamValue>();
            for (int i = 0; i < array.getSize(); i++) {
                values.add(toParamValue(array.getValue(i)));
            }
            return new ListParamValue(values);
        } else if (v instanceof Boolean) {
            return new BoolParamValue((Boolean) v);
        } else if (v instanceof Double || v instanceof Float || v instanceof java.math.BigDecimal) {
            return new RealParamValue(((Number) v).doubleValue());
        } else if (v instanceof Number) {
            return new IntParamValue(((Number) v).longValue());
        } else if (v != null) {
            // Anything else, such as a string, is kept as its toString text.
            return new StringParamValue(v.toString());
        }
        return null;
    }
}
