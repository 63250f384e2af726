// Stand-in for com.ibm.spss.textanalytics.extractor.ExtractionIndexReaderLucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.extractor;

import com.ibm.spss.textanalytics.StorageManagerLucene;

public class ExtractionIndexReaderLucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public ExtractionIndexReaderLucene(StorageManagerLucene storageEnv, String indexName) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void close() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void open() {
        throw new UnsupportedOperationException(MISSING);
    }
}
