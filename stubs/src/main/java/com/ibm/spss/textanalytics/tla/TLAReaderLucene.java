// Stand-in for com.ibm.spss.textanalytics.tla.TLAReaderLucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.tla;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.extractor.ExtractionIndexReaderLucene;
import java.util.Iterator;

/**
 * Every method throws in this stub, open and close included, unlike the engine's reader; only
 * construction succeeds here.
 */
public class TLAReaderLucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void close() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocTextForTermByTAdocId(long docId, String pattern, boolean flag, boolean flag2, ExtractionIndexReaderLucene leadtermIndexReader) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocTextForTypeByTAdocId(long docId, String pattern, boolean flag, boolean flag2, ExtractionIndexReaderLucene leadtermIndexReader) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForTerm(int maxPerPage, int pageNum, String query) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForType(int maxPerPage, int pageNum, String query) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocTextForTerm(int nthdoc, String query, boolean besthl, boolean flag, ExtractionIndexReaderLucene leadtermIndexReader) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocTextForType(int nthdoc, String query, boolean besthl, boolean flag, ExtractionIndexReaderLucene leadtermIndexReader) {
        throw new UnsupportedOperationException(MISSING);
    }

    public Iterator<TLAInfo> getTLAInfosByDocInOriginalOrder() {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<TLAInfo> getTopMostFreq(TLATopMostFreqConfig config, int perPage, int pageNum) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void open() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setStoragePath(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }
}
