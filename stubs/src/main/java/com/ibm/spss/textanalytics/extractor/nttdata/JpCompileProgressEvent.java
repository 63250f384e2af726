// Stand-in for com.ibm.spss.textanalytics.extractor.nttdata.JpCompileProgressEvent (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.extractor.nttdata;

public class JpCompileProgressEvent {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public String getMessage() {
        throw new UnsupportedOperationException(MISSING);
    }
}
