// Stand-in for com.ibm.spss.textanalytics.scoring.ScoreDoc (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.util.List;

public class ScoreDoc {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public ScoreDoc(Long docId, List<ScoreRecord> scoreRecords) {
        throw new UnsupportedOperationException(MISSING);
    }
}
