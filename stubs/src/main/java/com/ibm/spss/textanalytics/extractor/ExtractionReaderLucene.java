// Stand-in for com.ibm.spss.textanalytics.extractor.ExtractionReaderLucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.extractor;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TermInfo;
import java.util.List;

/**
 * The default constructor works, so an instance can be made. After that, every call throws
 * UnsupportedOperationException with MISSING, including open, close and setStoragePath, so even a
 * plain open-then-close sequence fails at the first call.
 */
public class ExtractionReaderLucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void close() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocForTermByLuceneDocId(int luceneDocId, String text, boolean flag) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForTerm(int maxPerPage, int pageNum, String query) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForType(int maxPerPage, int pageNum, String query) {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getLeadtermNbDocs(String leadterm) {
        throw new UnsupportedOperationException(MISSING);
    }

    public long getNbLeadTermsHavingType(List<String> types) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocForTerm(int nthdoc, String query, boolean besthl) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocForTypeByLuceneDocId(int nthdoc, String query, boolean besthl) {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getTermNbDoc() {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<TermInfo> getTopMostFreq(XtrTopMostFreqConfig config, int perPage, int pageNum) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void open() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setStoragePath(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }
}
