/*
 * Pairs a ParameterKey with a value of any type, and parse collapses a list of these pairs into a
 * HashMap for lookup by key. ParameterKey names the parameters that can be passed. ParameterValue
 * is a separate set of constants that the code here does not reference.
 */
package com.qualara.ac.output.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParameterTuple {
    private ParameterKey key;
    private Object value;

    public ParameterTuple(ParameterKey key, Object value) {
        this.key = key;
        this.value = value;
    }

    public ParameterKey getkey() {
        return key;
    }

    public Object getvalue() {
        return value;
    }

    /**
     * Convert ParameterTuple List into a Map that maps from ParameterKey to its corresponding Object.
     *
     * @param parameters ParameterTuple List
     * @return A Map from ParameterKey to Object
     */
    public static Map<ParameterKey, Object> parse(List<ParameterTuple> parameters) {
        Map<ParameterKey, Object> result = new HashMap<ParameterKey, Object>();
        // A null list throws NullPointerException when the loop starts.
        for(ParameterTuple parameter : parameters) {
            // A later tuple with the same key overwrites an earlier one, so
            // [(rule_id,1),(rule_id,2)] leaves rule_id mapped to 2.
            result.put(parameter.key, parameter.value);
        }

        return result;
    }

    public enum ParameterKey {
        /*
         * json parameter name
         */
        json_type,
        rule_dimension,
        rule_dimension_number,
        rule_measurement_dimension,
        rule_id,
        max_number,

        vis_clazz,
        map_projection,
        locationU,
        locationV,
        locationW,
        output,
        showLocationsCount,
        timeFieldList,
        locationFieldList,
        targetField,
        binXKey,
        binYKey,
        mapType,
        locationsFilter,

        isTimeSerial,
        geoJsonName,

        forecastspan,
        target,
        modelQuality,
        stdStartTime,
        stdEndTime,
        nonStdStartTime,
        nonStdEndTime,
        level,
        seriesList,

        pairsList,
        clusterList,
        requestTable,
        requestViz,
        /**
         * maxNumber and max_number are distinct constants, so a value stored under one is not
         * found under the other.
         */
        maxNumber,
    }

    public enum ParameterValue {
        table,
        bar,
        map,
        bubble,
        wordle,
        correlationTable,
        covarianceTable,
        geoMap,
        hexBinMap,
        layoutMap,
        plot,
        curve,
    	TopRules4Confidence,
    	TopRules4Lift,        // Top rules by lift
    	TopRules4AntSupport,
    	TopRules4Deployability,
    	TopRules4Support,
    	TopRules4CrossAll;
    }
}
