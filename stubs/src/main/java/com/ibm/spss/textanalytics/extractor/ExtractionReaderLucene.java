// Stand-in for com.ibm.spss.textanalytics.extractor.ExtractionReaderLucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.extractor;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TermInfo;
import java.util.List;

public class ExtractionReaderLucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public void close() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocForTermByLuceneDocId(int a0, String a1, boolean a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForTerm(int a0, int a1, String a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfo> getDocsForType(int a0, int a1, String a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getLeadtermNbDocs(String a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public long getNbLeadTermsHavingType(List<String> a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocForTerm(int a0, String a1, boolean a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getNthDocForTypeByLuceneDocId(int a0, String a1, boolean a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getTermNbDoc() {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<TermInfo> getTopMostFreq(XtrTopMostFreqConfig a0, int a1, int a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void open() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setStoragePath(String a0) {
        throw new UnsupportedOperationException(MISSING);
    }
}
