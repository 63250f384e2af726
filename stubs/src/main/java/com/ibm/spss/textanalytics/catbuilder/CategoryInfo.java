// Stand-in for com.ibm.spss.textanalytics.catbuilder.CategoryInfo (the maker's text analytics engine: a category, as JSON).
package com.ibm.spss.textanalytics.catbuilder;

import java.io.IOException;

import com.ibm.json.java.JSONObject;

/**
 * A category, held as the JSON object that describes it.
 */
public class CategoryInfo {

    private final JSONObject json;

    public CategoryInfo(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJSONObject() {
        return json;
    }

    public String toJSON() throws IOException {
        return json.serialize();
    }

    public String toJSON_Formatted() throws IOException {
        return json.serialize(true);
    }
}
