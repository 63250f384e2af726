// Stand-in for com.ibm.spss.textanalytics.scoring.SPSSScoringParameter (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.util.LinkedHashMap;
import java.util.Map;

public class SPSSScoringParameter {

    /** The scoring settings given by key, as the engine takes them. */
    private final Map<String, String> keyEntries = new LinkedHashMap<String, String>();

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void setKeyEntry(String key, String value) {
        keyEntries.put(key, value);
    }

    public boolean isInteractiveScoring() {
        throw new UnsupportedOperationException(MISSING);
    }
}
