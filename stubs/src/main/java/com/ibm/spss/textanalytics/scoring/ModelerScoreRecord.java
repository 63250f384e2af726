// Stand-in for com.ibm.spss.textanalytics.scoring.ModelerScoreRecord (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.util.ArrayList;

public class ModelerScoreRecord {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public ArrayList<String> getFields() {
        throw new UnsupportedOperationException(MISSING);
    }
}
