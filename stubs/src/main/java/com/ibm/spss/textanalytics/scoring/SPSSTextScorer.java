// Stand-in for com.ibm.spss.textanalytics.scoring.SPSSTextScorer (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring;

import java.io.InputStream;

/**
 * An instance can be created through the default constructor, but init and every setter and
 * scoring call throw UnsupportedOperationException with MISSING.
 */
public class SPSSTextScorer {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void init(InputStream spssmlInputStream, String tmpDir) {
        throw new UnsupportedOperationException(MISSING);
    }

    public ModelerScoreResult scoreOneDocument(String docId, String userDocId, String docText, String language) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setExtractionWorkingDir(String extractionWorkingDirectory) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setModuleLangs(String[] languages) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setScoringParameter(SPSSScoringParameter scoringParameter) {
        throw new UnsupportedOperationException(MISSING);
    }
}
