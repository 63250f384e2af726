// Stand-in for com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI_Lucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring.api;

import com.ibm.spss.textanalytics.scoring.ScoreDoc;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI.ScoreCategoriesResult;
import java.util.Iterator;

public class InteractiveScoringAPI_Lucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public InteractiveScoringAPI_Lucene(String a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void calculateRelevance() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void saveScoreDoc(Iterator<ScoreDoc> scoreDocIt, ScoreCategoriesResult result) {
        throw new UnsupportedOperationException(MISSING);
    }
}
