// Stand-in for com.ibm.spss.textanalytics.scoring.ModelerScoreResult (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.util.Iterator;
import java.util.List;

public class ModelerScoreResult {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public static List<ModelerScoreField> getDataModel(SPSSScoringParameter scoringParameter) {
        throw new UnsupportedOperationException(MISSING);
    }

    public Iterator<ModelerScoreRecord> getModelerScoreRecords() {
        throw new UnsupportedOperationException(MISSING);
    }
}
