// Stand-in for com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI_Lucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.datadisplay;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI.DataDisplayConfig;
import com.ibm.spss.textanalytics.extractor.ExtractionIndexReaderLucene;
import java.util.Collection;
import java.util.List;

public class DataDisplayAPI_Lucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public DataDisplayAPI_Lucene(String a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public List<TermInfo> getConceptsInDoc(String a0, long a1) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForCategories(String a0, List<String> a1, long a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForDescriptors(String a0, List<String> a1, long a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTLTerms(String a0, List<String> a1, long a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTLTypes(String a0, List<String> a1, long a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTerms(String a0, List<String> a1, long a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTypes(String a0, List<String> a1, long a2) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForCategories(String a0, DataDisplayConfig a1, List<String> a2, int a3, int a4, ExtractionIndexReaderLucene a5) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForDescriptors(String a0, DataDisplayConfig a1, String a2, List<String> a3, int a4, int a5, ExtractionIndexReaderLucene a6) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTerms(String a0, DataDisplayConfig a1, Collection<String> a2, int a3, int a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTypes(String a0, DataDisplayConfig a1, Collection<String> a2, int a3, int a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTerms(String a0, DataDisplayConfig a1, Collection<String> a2, int a3, int a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTypes(String a0, DataDisplayConfig a1, Collection<String> a2, int a3, int a4) {
        throw new UnsupportedOperationException(MISSING);
    }

    public List<TLAInfo> getTLsInDoc(String a0, long a1) {
        throw new UnsupportedOperationException(MISSING);
    }
}
