// Stand-in for com.ibm.spss.textanalytics.extractor.nttdata.NttDataHelper (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.extractor.nttdata;

import java.io.InputStream;

public class NttDataHelper {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public static Object executeNttDataCompilation(InputStream inputStream, String outputPath, JpCompileListener jpCompileListener) {
        throw new UnsupportedOperationException(MISSING);
    }
}
