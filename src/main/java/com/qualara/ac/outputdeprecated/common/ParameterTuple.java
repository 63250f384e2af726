/*
 * Pairs a ParameterKey with an untyped value and folds a list of such pairs into a lookup map.
 * Callers can pass named options as a list and read them back by key. The ParameterKey enum fixes
 * the allowed option names, and ParameterValue names a set of option values.
 */
package com.qualara.ac.outputdeprecated.common;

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
    
    public static Map<ParameterKey,Object> parse(List<ParameterTuple> parameters){
        Map<ParameterKey,Object> result = new HashMap<ParameterKey,Object>();
        
        // Entries are put in list order, so when a key appears twice the later value replaces the
        // earlier one; an empty list yields an empty map.
        for(ParameterTuple parameter : parameters){
            result.put(parameter.key, parameter.value);
        }
        
        return result;
    }
    
    /**
     * Constant names are matched exactly as written, so max_number and maxNumber are two separate
     * keys.
     */
    public enum ParameterKey{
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
        maxNumber
    }
    
    public enum ParameterValue{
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
        TopRules4Lift,
        TopRules4AntSupport,
        TopRules4Deployability,
        TopRules4Support,
        TopRules4CrossAll
    }
}
