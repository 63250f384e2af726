/*
 * Exposes document matching and text display for a repository by delegating to
 * RestDataDisplayHelpers. Matching calls return pages of DocInfoWithCats for documents hit by
 * categories, descriptors, terms, types, or the TL forms of terms and types. Text calls return one
 * document's text for a selection, with two overloads per selection kind. The shorter overload
 * fixes bJsonMode to false. Other calls list one document's concepts or TLs and set or clear
 * document flags.
 */
package com.qualara.ae.taclient.local;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.StorageException;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPIException;
import com.ibm.spss.textanalytics.datadisplay.DocInfoWithCats;
import com.qualara.ae.restdatadisplayapi.executors.RestDataDisplayHelpers;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.DataDisplayClientApi;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class LocaleDataDisplayApi implements DataDisplayClientApi
{
    private User user;
    private Locale locale;
    public LocaleDataDisplayApi(User user, Locale locale){
        this.user = user;
        this.locale = locale;
    }
    /**
     * The helper can raise StorageException, but this method declares only
     * DataDisplayAPIException. The exception is therefore rewrapped by passing it to the
     * DataDisplayAPIException constructor.
     */
    @Override
    public PagedResult<DocInfoWithCats> getMatchingDocInfoForCategories(String repository, DataDisplayAPI.DataDisplayConfig config, List<String> userSelectedCatUIDs, int _pageNum, int _perPage) throws DataDisplayAPIException {
        try {
            return RestDataDisplayHelpers.getMatchingDocInfoForCategories(repository,config,userSelectedCatUIDs,_pageNum,_perPage);
        } catch (StorageException e) {
            throw new DataDisplayAPIException(e);
        }
    }

    /**
     * Matching is scoped to one category UID plus the descriptors chosen inside it.
     * StorageException is handled the same way as in the category variant above.
     */
    @Override
    public PagedResult<DocInfoWithCats> getMatchingDocInfoForDescriptors(String repository, DataDisplayAPI.DataDisplayConfig config, String userSelectedCatUID, List<String> userSelectedDescriptors, int _pageNum, int _perPage) throws DataDisplayAPIException {
        try {
            return RestDataDisplayHelpers.getMatchingDocInfoForDescriptors(repository,config,userSelectedCatUID,userSelectedDescriptors,_pageNum,_perPage);
        } catch (StorageException e) {
            throw new DataDisplayAPIException(e);
        }
    }

    /**
     * Takes a Collection rather than a List and has no StorageException handling, so exceptions
     * from the helper pass through as they are.
     */
    @Override
    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTerms(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> termList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getMatchingDocInfoForTerms(repository,config,termList,_pageNum,_perPage);
    }

    @Override
    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTypes(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> typeList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getMatchingDocInfoForTypes(repository,config,typeList,_pageNum,_perPage);
    }

    /**
     * The TL variants mirror the term and type calls above but call the helper's TL-specific
     * methods. Keep the two families in step when parameters change.
     */
    @Override
    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTerms(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> termList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getMatchingDocInfoForTLTerms(repository,config,termList,_pageNum,_perPage);
    }

    @Override
    public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTypes(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> typeList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getMatchingDocInfoForTLTypes(repository,config,typeList,_pageNum,_perPage);
    }

    /**
     * Every three-argument text overload passes false for bJsonMode. The four-argument overloads
     * further down let the caller choose the mode.
     */
    @Override
    public String getDocumentTextForCategories(String repository, List<String> userSelectedCatUIDs, long idoc) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForCategories(repository,userSelectedCatUIDs,idoc,false);
    }

    @Override
    public String getDocumentTextForDescriptors(String repository, List<String> userSelectedDescriptors, long idoc) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForDescriptors(repository,userSelectedDescriptors,idoc,false);
    }

    @Override
    public String getDocumentTextForTerms(String repository, List<String> userSelectedTerms, long idoc) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTerms(repository,userSelectedTerms,idoc,false);
    }

    @Override
    public String getDocumentTextForTypes(String repository, List<String> userSelectedTypes, long idoc) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTypes(repository,userSelectedTypes,idoc,false);
    }

    @Override
    public String getDocumentTextForTLTerms(String repository, List<String> userSelectedTerms, long idoc) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTLTerms(repository,userSelectedTerms,idoc,false);
    }

    @Override
    public String getDocumentTextForTLTypes(String repository, List<String> userSelectedTypes, long idoc) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTLTypes(repository,userSelectedTypes,idoc,false);
    }

    /**
     * bJsonMode is forwarded as given. Passing false gives the same call as the three-argument
     * overload above.
     */
    @Override
    public String getDocumentTextForCategories(String repository, List<String> userSelectedCatUIDs, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForCategories(repository,userSelectedCatUIDs,idoc,bJsonMode);
    }

    @Override
    public String getDocumentTextForDescriptors(String repository, List<String> userSelectedDescriptors, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForDescriptors(repository,userSelectedDescriptors,idoc,bJsonMode);
    }

    @Override
    public String getDocumentTextForTerms(String repository, List<String> userSelectedTerms, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTerms(repository,userSelectedTerms,idoc,bJsonMode);
    }

    @Override
    public String getDocumentTextForTypes(String repository, List<String> userSelectedTypes, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTypes(repository,userSelectedTypes,idoc,bJsonMode);
    }

    @Override
    public String getDocumentTextForTLTerms(String repository, List<String> userSelectedTerms, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTLTerms(repository,userSelectedTerms,idoc,bJsonMode);
    }

    @Override
    public String getDocumentTextForTLTypes(String repository, List<String> userSelectedTypes, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getDocumentTextForTLTypes(repository,userSelectedTypes,idoc,bJsonMode);
    }

    /**
     * Lists the TermInfo concepts of a single document identified by docId.
     */
    @Override
    public List<TermInfo> getConceptsInDoc(String repository, long docId) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getConceptsInDoc(repository,docId);
    }

    /**
     * Lists the TLAInfo entries of a single document, keyed by the same kind of long id as
     * getConceptsInDoc.
     */
    @Override
    public List<TLAInfo> getTLsInDoc(String repository, long docId) throws DataDisplayAPIException {
        return RestDataDisplayHelpers.getTLsInDoc(repository,docId);
    }

    /**
     * Document ids are strings here, whereas the text calls take a long idoc. The flag value goes
     * through as taDocFlag without any check in this method.
     */
    @Override
    public void markDocuments(String repository, List<String> taDocIds, String taDocFlag) throws DataDisplayAPIException {
        RestDataDisplayHelpers.markDocuments(repository,taDocIds,taDocFlag);
    }

    /**
     * Takes only the repository, so it cannot limit clearing to particular documents or flag
     * values.
     */
    @Override
    public void clearFlags(String repository) throws DataDisplayAPIException {
        RestDataDisplayHelpers.clearFlags(repository);
    }
}
