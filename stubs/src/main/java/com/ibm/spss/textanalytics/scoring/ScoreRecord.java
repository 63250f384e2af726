// Stand-in for com.ibm.spss.textanalytics.scoring.ScoreRecord (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.util.ArrayList;

public class ScoreRecord {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void init(String target, String id, int nbOcc, String typeName, ArrayList<String> conceptMatches, ArrayList<String> tlaMatches) {
        throw new UnsupportedOperationException(MISSING);
    }
}
