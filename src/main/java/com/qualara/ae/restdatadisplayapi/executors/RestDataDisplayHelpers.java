/*
 * Every public method takes the same path: resolveRepositoryPath turns the name into a folder
 * under LOCAL_FINAL_REPOSITORY_PATH or throws IllegalArgumentException, then a new
 * DataDisplayAPI_Lucene is built on that folder and the same folder string is passed again to the
 * query. No state is kept between calls, and each call makes and drops its own API object. Only
 * the paged category and descriptor queries also open a "leadterm" extraction reader on a
 * StorageManagerLucene for that folder, and they close it in a finally block. Results and checked
 * exceptions from the API reach the caller unchanged.
 */
package com.qualara.ae.restdatadisplayapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.StorageException;
import com.ibm.spss.textanalytics.StorageManagerLucene;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPIException;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI_Lucene;
import com.ibm.spss.textanalytics.datadisplay.DocInfoWithCats;
import com.ibm.spss.textanalytics.extractor.ExtractionIndexReaderLucene;
import com.qualara.ta.common.TAProperties;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;

/**
 * Static helpers that check a repository name, then pass each data-display query to
 * DataDisplayAPI_Lucene for that repository's folder.
 */
public class RestDataDisplayHelpers {

    /**
     * Keeps the repository inside LOCAL_FINAL_REPOSITORY_PATH. Both paths are made absolute and
     * normalized before comparison, so ".." segments count. With base /r, "a/../../etc" becomes
     * /etc and is rejected. An empty name or "." resolves to /r itself and is rejected too.
     * Path.startsWith matches whole name elements, so /r2 is not treated as inside /r.
     */
    private static String resolveRepositoryPath(String repository) {
        // The name is joined as text, so a name that looks absolute is not treated as absolute.
        // With base /r, "/etc" gives "/r//etc", which normalizes to /r/etc and is accepted as a
        // subfolder.
        String repositoryPath = TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator + repository;
        // Paths drops the trailing separator when it parses the string, so base ends at the root
        // folder's last name element. Paths.get can throw InvalidPathException for characters the
        // file system does not accept, and that exception propagates to the caller.
        Path base = Paths.get(TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator).toAbsolutePath().normalize();
        // toAbsolutePath resolves a relative root setting against the process working directory in
        // the same way for both paths, so the comparison holds whether the setting is relative or
        // absolute.
        Path resolved = Paths.get(repositoryPath).toAbsolutePath().normalize();
        // Worked cases with base /r: "x/.." normalizes back to /r and fails the equals test, while
        // "x/../y" becomes /r/y and passes.
        if (!resolved.startsWith(base) || resolved.equals(base)) {
            // IllegalArgumentException is unchecked, so it leaves every public method here without
            // appearing in their throws clauses.
            throw new IllegalArgumentException("Invalid repository: " + repository);
        }
        // Returns the joined string as it was built, not the normalized Path. Callers get the same
        // form that was checked.
        return repositoryPath;
    }

    /**
     * The category and descriptor queries also need the "leadterm" extraction index. It is opened
     * here on the same storage path and passed to the API.
     */
    public static PagedResult<DocInfoWithCats> getMatchingDocInfoForCategories(String repository, DataDisplayAPI.DataDisplayConfig config, List<String> userSelectedCatUIDs, int _pageNum, int _perPage) throws DataDisplayAPIException, StorageException {
        String repositoryPath = resolveRepositoryPath(repository);

        // The storage manager points at the same checked folder the API receives, so the leadterm
        // reader and the query read one repository.
        StorageManagerLucene storageEnv = new StorageManagerLucene();
        storageEnv.setStoragePath(repositoryPath);
        ExtractionIndexReaderLucene leadtermIndexReader = new ExtractionIndexReaderLucene(storageEnv, "leadterm");
        // The reader must be open before the API call uses it.
        leadtermIndexReader.open();

        // The try begins only after open() returns, so if open() throws, close() is never called
        // on a reader that did not open.
        try {
            // Because the API is built inside the try, a failure in its constructor still reaches
            // the finally block and closes the reader.
            DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
            // The folder string goes both to the constructor and to the query. The reader is
            // handed over but is closed here, not by the API.
            PagedResult<DocInfoWithCats> result = api.getMatchingDocInfoForCategories(repositoryPath, config, userSelectedCatUIDs, _pageNum, _perPage, leadtermIndexReader);
            return result;
        } finally {
            // Closed after the paged result has been built, or when the query fails.
            leadtermIndexReader.close();
        }
    }

    /**
     * Same sequence as the category query, but one category UID and a descriptor list are passed
     * in place of the UID list.
     */
    public static PagedResult<DocInfoWithCats> getMatchingDocInfoForDescriptors(String repository, DataDisplayAPI.DataDisplayConfig config, String userSelectedCatUID, List<String> userSelectedDescriptors, int _pageNum, int _perPage) throws DataDisplayAPIException, StorageException {
        String repositoryPath = resolveRepositoryPath(repository);

        StorageManagerLucene storageEnv = new StorageManagerLucene();
        storageEnv.setStoragePath(repositoryPath);
        ExtractionIndexReaderLucene leadtermIndexReader = new ExtractionIndexReaderLucene(storageEnv, "leadterm");
        // Opened outside the try for the same reason as in the category query: if open fails,
        // close is skipped.
        leadtermIndexReader.open();

        try {
            DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
            PagedResult<DocInfoWithCats> result = api.getMatchingDocInfoForDescriptors(repositoryPath, config, userSelectedCatUID, userSelectedDescriptors, _pageNum, _perPage, leadtermIndexReader);
            return result;
        } finally {
            // Runs whether the descriptor query returns or throws, so the reader opened above is
            // closed on both paths.
            leadtermIndexReader.close();
        }
    }
    
    /**
     * The term, type and TL queries take no leadterm reader. Each call builds a new API object for
     * the checked path.
     */
    public static PagedResult<DocInfoWithCats> getMatchingDocInfoForTerms(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> termList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        // Declares only DataDisplayAPIException because no storage manager or reader is used. A
        // rejected name still fails here with the unchecked exception before the API is built.
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        PagedResult<DocInfoWithCats> result = api.getMatchingDocInfoForTerms(repositoryPath, config, termList, _pageNum, _perPage);
        return result;
    }

    /**
     * Mirrors the term query but passes a collection of types.
     */
    public static PagedResult<DocInfoWithCats> getMatchingDocInfoForTypes(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> typeList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        PagedResult<DocInfoWithCats> result = api.getMatchingDocInfoForTypes(repositoryPath, config, typeList, _pageNum, _perPage);
        return result;
    }

    /**
     * Same shape as the term query, sent to the API's TL-term method.
     */
    public static PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTerms(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> termList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        PagedResult<DocInfoWithCats> result = api.getMatchingDocInfoForTLTerms(repositoryPath, config, termList, _pageNum, _perPage);
        return result;
    }

    /**
     * Same shape as the type query, sent to the API's TL-type method.
     */
    public static PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTypes(String repository, DataDisplayAPI.DataDisplayConfig config, Collection<String> typeList, int _pageNum, int _perPage) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        PagedResult<DocInfoWithCats> result = api.getMatchingDocInfoForTLTypes(repositoryPath, config, typeList, _pageNum, _perPage);
        return result;
    }
    
    /**
     * Returns the text of document idoc, scoped to the given category UIDs.
     */
    public static String getDocumentTextForCategories(String repository, List<String> userSelectedCatUIDs, long idoc) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        // idoc is passed as given. No range check is made here, so how an unknown document is
        // handled depends on the API.
        String result = api.getDocumentTextForCategories(repositoryPath, userSelectedCatUIDs, idoc);
        return result;
    }
    
    /**
     * The descriptor, term, type and TL text methods below differ from the category one only in
     * which list is passed and which API method is called.
     */
    public static String getDocumentTextForDescriptors(String repository, List<String> userSelectedDescriptors, long idoc) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        String result = api.getDocumentTextForDescriptors(repositoryPath, userSelectedDescriptors, idoc);
        return result;
    }
    
    public static String getDocumentTextForTerms(String repository, List<String> userSelectedTerms, long idoc) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        String result = api.getDocumentTextForTerms(repositoryPath, userSelectedTerms, idoc);
        return result;
    }

    public static String getDocumentTextForTypes(String repository, List<String> userSelectedTypes, long idoc) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        String result = api.getDocumentTextForTypes(repositoryPath, userSelectedTypes, idoc);
        return result;
    }

    public static String getDocumentTextForTLTerms(String repository, List<String> userSelectedTerms, long idoc) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        String result = api.getDocumentTextForTLTerms(repositoryPath, userSelectedTerms, idoc);
        return result;
    }

    public static String getDocumentTextForTLTypes(String repository, List<String> userSelectedTypes, long idoc) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        String result = api.getDocumentTextForTLTypes(repositoryPath, userSelectedTypes, idoc);
        return result;
    }
    
    /**
     * Returns the concepts found in one document of the repository.
     */
    public static List<TermInfo> getConceptsInDoc(String repository, long docId) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        // docId goes to the API without a check, just as idoc does in the text methods.
        List<TermInfo> result = api.getConceptsInDoc(repositoryPath, docId);
        return result;
    }
    
    /**
     * Works like getConceptsInDoc, but returns TLAInfo entries from the API's TL lookup.
     */
    public static List<TLAInfo> getTLsInDoc(String repository, long docId) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        List<TLAInfo> result = api.getTLsInDoc(repositoryPath, docId);
        return result;
    }

    /**
     * This overload forwards bJsonMode to the API's four-argument method. The three-argument
     * version above calls the API's three-argument method rather than this one, so any default for
     * the flag comes from the API.
     */
    public static String getDocumentTextForCategories(String repository, List<String> userSelectedCatUIDs, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        return api.getDocumentTextForCategories(repositoryPath, userSelectedCatUIDs, idoc, bJsonMode);
    }

    /**
     * Each remaining bJsonMode overload pairs with the three-argument method of the same name in
     * the same way.
     */
    public static String getDocumentTextForDescriptors(String repository, List<String> userSelectedDescriptors, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        return api.getDocumentTextForDescriptors(repositoryPath, userSelectedDescriptors, idoc, bJsonMode);
    }

    public static String getDocumentTextForTerms(String repository, List<String> userSelectedTerms, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        return api.getDocumentTextForTerms(repositoryPath, userSelectedTerms, idoc, bJsonMode);
    }

    public static String getDocumentTextForTypes(String repository, List<String> userSelectedTypes, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        return api.getDocumentTextForTypes(repositoryPath, userSelectedTypes, idoc, bJsonMode);
    }

    public static String getDocumentTextForTLTerms(String repository, List<String> userSelectedTerms, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        return api.getDocumentTextForTLTerms(repositoryPath, userSelectedTerms, idoc, bJsonMode);
    }

    public static String getDocumentTextForTLTypes(String repository, List<String> userSelectedTypes, long idoc, boolean bJsonMode) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        return api.getDocumentTextForTLTypes(repositoryPath, userSelectedTypes, idoc, bJsonMode);
    }

    /**
     * Sets the flag taDocFlag on the listed documents of the repository.
     */
    public static void markDocuments(String repository, List<String> taDocIds, String taDocFlag) throws DataDisplayAPIException {
        // taDocIds are strings here, while the text and concept methods take long ids. The ids and
        // the flag are passed to the API as given.
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        api.markDocuments(repositoryPath, taDocIds, taDocFlag);
    }

    /**
     * Clears the flags of all documents of the repository.
     */
    public static void clearFlags(String repository) throws DataDisplayAPIException {
        String repositoryPath = resolveRepositoryPath(repository);
        DataDisplayAPI_Lucene api = new DataDisplayAPI_Lucene(repositoryPath);
        // As with markDocuments, nothing is returned, so the only sign of success is that no
        // exception is thrown.
        api.clearFlags(repositoryPath);
    }
    
}
