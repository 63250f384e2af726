// Stand-in for com.ibm.spss.textanalytics.scoring.ModelerScoreField (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

public class ModelerScoreField {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public enum Storage {
        STRING, BOOL, INT
    }

    public String getName() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Storage getStorage() {
        throw new UnsupportedOperationException(MISSING);
    }
}
