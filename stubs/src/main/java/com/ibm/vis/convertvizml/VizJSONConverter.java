// Stand-in for com.ibm.vis.convertvizml.VizJSONConverter (the maker's visualization engine: converts chart specifications. Plain stand-in: the engine is not installed here).
package com.ibm.vis.convertvizml;

import com.ibm.json.java.JSONObject;

public class VizJSONConverter {

    public static JSONObject convertFromVisSpec(Object specification) {
        throw new UnsupportedOperationException("the chart specification converter is not installed");
    }
}
