// Stand-in for com.ibm.spss.textanalytics.TermInfo (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics;

import com.ibm.json.java.JSONObject;

public abstract class TermInfo {

    public abstract JSONObject toJSONObject();
}
