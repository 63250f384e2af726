// Stand-in for com.ibm.spss.textanalytics.scoring.SPSSTextScorer (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.io.InputStream;

public class SPSSTextScorer {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void init(InputStream a0, String a1) {
        throw new UnsupportedOperationException(MISSING);
    }

    public ModelerScoreResult scoreOneDocument(String a0, String a1, String a2, String a3) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setExtractionWorkingDir(String a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setModuleLangs(String[] a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setScoringParameter(SPSSScoringParameter a0) {
        throw new UnsupportedOperationException(MISSING);
    }
}
