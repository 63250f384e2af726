// Stand-in for com.ibm.spss.textanalytics.extractor.nttdata.JpCompileChangeEvent (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.extractor.nttdata;

public class JpCompileChangeEvent {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public enum CompileEvent {
        COMPILE_STARTED, COMPILE_COMPLETED, COMPILE_FAILED, COMPILE_INPUTGENERATOR_ERROR_OCCURED
    }

    public JpCompileChangeEvent.CompileEvent getEventType() {
        throw new UnsupportedOperationException(MISSING);
    }
}
