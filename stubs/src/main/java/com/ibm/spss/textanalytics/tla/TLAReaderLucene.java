// Stand-in for com.ibm.spss.textanalytics.tla.TLAReaderLucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.tla;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.extractor.ExtractionIndexReaderLucene;
import java.util.Iterator;

public class TLAReaderLucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void close() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocTextForTermByTAdocId(long a0, String a1, boolean a2, boolean a3, ExtractionIndexReaderLucene a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocTextForTypeByTAdocId(long a0, String a1, boolean a2, boolean a3, ExtractionIndexReaderLucene a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForTerm(int a0, int a1, String a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForType(int a0, int a1, String a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocTextForTerm(int a0, String a1, boolean a2, boolean a3, ExtractionIndexReaderLucene a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocTextForType(int a0, String a1, boolean a2, boolean a3, ExtractionIndexReaderLucene a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public Iterator<TLAInfo> getTLAInfosByDocInOriginalOrder() {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<TLAInfo> getTopMostFreq(TLATopMostFreqConfig a0, int a1, int a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void open() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setStoragePath(String a0) {
        throw new UnsupportedOperationException(MISSING);
    }
}
