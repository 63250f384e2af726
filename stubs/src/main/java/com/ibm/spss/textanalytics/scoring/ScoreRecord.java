// Stand-in for com.ibm.spss.textanalytics.scoring.ScoreRecord (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.util.ArrayList;

public class ScoreRecord {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void init(String a0, String a1, int a2, String a3, ArrayList<String> a4, ArrayList<String> a5) {
        throw new UnsupportedOperationException(MISSING);
    }
}
