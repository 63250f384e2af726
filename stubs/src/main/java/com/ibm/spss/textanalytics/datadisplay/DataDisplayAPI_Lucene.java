// Stand-in for com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI_Lucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.datadisplay;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI.DataDisplayConfig;
import com.ibm.spss.textanalytics.extractor.ExtractionIndexReaderLucene;
import java.util.Collection;
import java.util.List;

/**
 * Every member here throws UnsupportedOperationException with MISSING. That includes the
 * constructor, so this stub can never produce an instance and none of its methods can be reached.
 * The overloads that take bJsonMode throw exactly as the plain ones do, so the flag changes
 * nothing here.
 */
public class DataDisplayAPI_Lucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public DataDisplayAPI_Lucene(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }

    public List<TermInfo> getConceptsInDoc(String repositoryPath, long docId) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForCategories(String repositoryPath, List<String> userSelectedCatUIDs, long idoc) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForDescriptors(String repositoryPath, List<String> userSelectedDescriptors, long idoc) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTLTerms(String repositoryPath, List<String> userSelectedTerms, long idoc) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTLTypes(String repositoryPath, List<String> userSelectedTypes, long idoc) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTerms(String repositoryPath, List<String> userSelectedTerms, long idoc) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTypes(String repositoryPath, List<String> userSelectedTypes, long idoc) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForCategories(String repositoryPath, DataDisplayConfig config, List<String> userSelectedCatUIDs, int _pageNum, int _perPage, ExtractionIndexReaderLucene leadtermIndexReader) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForDescriptors(String repositoryPath, DataDisplayConfig config, String userSelectedCatUID, List<String> userSelectedDescriptors, int _pageNum, int _perPage, ExtractionIndexReaderLucene leadtermIndexReader) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTerms(String repositoryPath, DataDisplayConfig config, Collection<String> termList, int _pageNum, int _perPage) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTypes(String repositoryPath, DataDisplayConfig config, Collection<String> typeList, int _pageNum, int _perPage) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTerms(String repositoryPath, DataDisplayConfig config, Collection<String> termList, int _pageNum, int _perPage) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTypes(String repositoryPath, DataDisplayConfig config, Collection<String> typeList, int _pageNum, int _perPage) {
        throw new UnsupportedOperationException(MISSING);
    }

    public List<TLAInfo> getTLsInDoc(String repositoryPath, long docId) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForCategories(String repositoryPath, List<String> selected, long idoc, boolean bJsonMode) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForDescriptors(String repositoryPath, List<String> selected, long idoc, boolean bJsonMode) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTerms(String repositoryPath, List<String> selected, long idoc, boolean bJsonMode) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTypes(String repositoryPath, List<String> selected, long idoc, boolean bJsonMode) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTLTerms(String repositoryPath, List<String> selected, long idoc, boolean bJsonMode) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getDocumentTextForTLTypes(String repositoryPath, List<String> selected, long idoc, boolean bJsonMode) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void markDocuments(String repositoryPath, List<String> taDocIds, String taDocFlag) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void clearFlags(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }
}
