// Stand-in for com.ibm.spss.textanalytics.scoring.SPSSScoringParameter (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

public class SPSSScoringParameter {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public boolean isInteractiveScoring() {
        throw new UnsupportedOperationException(MISSING);
    }
}
