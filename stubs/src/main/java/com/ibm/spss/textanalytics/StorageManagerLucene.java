// Stand-in for com.ibm.spss.textanalytics.StorageManagerLucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics;

public class StorageManagerLucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void setStoragePath(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }
}
