/*
 * Runs a repository search from a SearchButtonPanel's selections and converts the reply into
 * RepositoryResults, plus a static routine that downloads a chosen file version. executeSearch
 * takes the cached client from getSearchClient (recreated when the connection descriptor changes),
 * builds criteria with createSearchCriteria (return fields, match mode, label and date filters,
 * and keyword terms), runs doSearchExt and passes the reply to createResults. createResults reads
 * only the current data page, drops rows whose MIME type fails the selected file types, and builds
 * file rows with numbered version children. Connection and search failures are shown in error
 * dialogs and an empty RepositoryResults is returned. retrieveRepositoryResult builds the remote
 * path from a result row, looks up the version and hands retrieval to UICommandFactory, showing a
 * dialog chosen by exception type on failure.
 */
package com.qualara.search.ui.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.ResultObjectInfo;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.search.client.RepositorySearchException;
import com.qualara.search.client.SearchFilter;
import com.qualara.search.client.jaxws.DataPage;
import com.qualara.search.client.jaxws.DataRow;
import com.qualara.search.client.jaxws.PagedResults;
import com.qualara.search.client.jaxws.RepositoryField;
import com.qualara.search.client.jaxws.SearchClient;
import com.qualara.search.client.jaxws.SearchClientExt;
import com.qualara.search.client.jaxws.SearchCriteria;
import com.qualara.search.client.jaxws.SearchCriteriaExt;
import com.qualara.search.client.jaxws.SearchTerms;
import com.qualara.search.schema.jaxb.DateRangeFilter;
import com.qualara.search.schema.jaxb.MatchByType;
import com.qualara.search.ui.RepositoryFileRow;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.RepositoryVersionRow;
import com.qualara.search.ui.model.RepositoryResult;
import com.qualara.search.ui.panel.jaxws.SearchButtonPanel;
import com.qualara.util.jaxb.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.apache.commons.lang.Validate;

/**
 * Utility Search Class to return results after searching.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\n")
public class SearchCommandUtility
{
    /**
     * Created on the first instance() call and reused afterwards; it also holds the cached search
     * client.
     */
    private static SearchCommandUtility mSearchCommandInstance = null;

    private static final String ERROR_TITLE = "Error"; //$NON-NLS-1$

    private static final String START_ERROR = "An error occurred while attempting to start the repository search."; //$NON-NLS-1$

    private static final String SEARCH_ERROR = "An error occurred while searching the repository."; //$NON-NLS-1$

    /**
     * Reused across searches as long as its connection descriptor equals the current repository's.
     */
    private SearchClient searchClient;

    /**
     * Page size sent with each search; only the current page is read, so rows past the first page
     * are not turned into results.
     */
    private static final int MAX_PAGE_RESULTS_SIZE = 2000;

    public static SearchCommandUtility instance()
    {
        if (mSearchCommandInstance == null)
        {
            mSearchCommandInstance = new SearchCommandUtility();
        }
        return mSearchCommandInstance;
    }

    private SearchCommandUtility()
    {

    }

    public RepositoryResults executeSearch(final SearchButtonPanel searchPanel)
    {
        PagedResults pagedResults = null;
        RepositoryResults results = null;
        try
        {
            // If the client could not be created, getSearchClient returns null after showing a
            // dialog, and the search is skipped.
            final SearchClient client = getSearchClient(searchPanel);
            if (client != null)
            {
                // The cast relies on getSearchClient creating only SearchClientExt clients.
                pagedResults = ((SearchClientExt)client).doSearchExt(createSearchCriteria(searchPanel));
            }
            if (pagedResults!=null)
            {
                results = createResults(pagedResults, searchPanel);
            }
        }
        catch (RepositorySearchException e)
        {
            showSearchingError(searchPanel);
        }

        // When no search ran or nothing came back, an empty RepositoryResults is returned instead
        // of null.
        return pagedResults == null ? new RepositoryResults() : results;
    }

    protected RepositoryResults createResults(final PagedResults pagedResults, final SearchButtonPanel panel) throws RepositorySearchException
    {
        final RepositoryResults results = new RepositoryResults();

        final DataPage page = pagedResults.getCurrentDataPage();
        // The file types selected on the parent panel; each row must match one of them to be kept.
        Collection <RepositoryFileType> fileTypes = panel.getParent().getSelectedFileTypes();

        // Numbers count only rows that pass the type filter and start at 1; with three rows where
        // the second is filtered out, the kept rows are numbered 1 and 2.
        int row = 1;
        for (DataRow fileRow : page.getDataRows())
        {
            final RepositoryFileRow repFileRow = new RepositoryFileRow();

            if (!passesMimeType(fileRow, fileTypes))
            {
                continue;
            }

            repFileRow.setUri(fileRow.getUri());
            repFileRow.setMimeType(fileRow.getMimeType());
            // Each field's first value's display string is read, relying on the field being among
            // the return fields that createSearchCriteria requests.
            repFileRow.setMimeTypeName(fileRow.get(RepositoryField.MIME_TYPE_NAME).getFirstValue().getDisplay());
            repFileRow.setRowNumber(row);
            repFileRow.setTitle(fileRow.get(RepositoryField.TITLE).getFirstValue().getDisplay());
            repFileRow.setUri(fileRow.getUri());

            repFileRow.setParentFolder(fileRow.get(RepositoryField.PARENT_FOLDER_PATH).getFirstValue().getDisplay());
            // An empty parent path is treated as the root and stored as "/", so
            // retrieveRepositoryResult later builds "/title".
            if (repFileRow.getParentFolder().length() == 0)
            {
                repFileRow.setParentFolder("/"); //$NON-NLS-1$
            }
            // Version numbering restarts at 1 for each file and follows the order of its child
            // rows; MIME data is copied from the file row.
            int versionRowCount = 1;
            for (DataRow versionRow : fileRow.getChildRows())
            {
                final RepositoryVersionRow repVersionRow = new RepositoryVersionRow();
                repVersionRow.setDescription(versionRow.get(RepositoryField.DESCRIPTION).getFirstValue().getDisplay());
                repVersionRow.setKeywords(versionRow.get(RepositoryField.KEYWORD).getFirstValue().getDisplay());
                repVersionRow.setLabel(versionRow.get(RepositoryField.LABEL).getFirstValue().getDisplay());
                repVersionRow.setUri(versionRow.getUri());
                repVersionRow.setMimeType(repFileRow.getMimeType());
                repVersionRow.setMimeTypeName(repFileRow.getMimeTypeName());
                repVersionRow.setModifiedBy(versionRow.get(RepositoryField.VERSION_CREATED_BY).getFirstValue().getDisplay());
                // The creation date is used only when its raw value is a Date; any other value
                // falls back to the current time.
                Object modifyObj = versionRow.get(RepositoryField.VERSION_CREATION_DATE).getFirstValue().getRawValue();
                if (modifyObj instanceof Date)
                {
                    repVersionRow.setModifiedOn((Date)modifyObj);
                }
                else
                {
                    repVersionRow.setModifiedOn(new Date());
                }
                repVersionRow.setRowNumber(versionRowCount++);
                repVersionRow.setUri(versionRow.getUri());
                // The version number is parsed from the version URI and is later used to select
                // the version in retrieveRepositoryResult.
                repVersionRow.setVersionNumber(RepositoryVersionRow.getVersionNumber(repVersionRow.getUri()));
                repFileRow.addVersion(repVersionRow);
            }
            row++;
            results.addFileRow(repFileRow);
        }
        return results;
    }

    private boolean passesMimeType(DataRow row, Collection<RepositoryFileType> fileTypes)
    {
        // Returns true at the first selected type with a compatible type whose MIME string equals
        // the row's. A row with no MIME type is accepted, but only when at least one type is
        // selected; with an empty selection every row is rejected.
        for (RepositoryFileType fileType : fileTypes)
        {
            if (row.getMimeType() == null)
            {
                return true;
            }
            RepositoryFileType[] compatibleTypes = fileType.getCompatibleTypes();
            for (int i = 0; i < compatibleTypes.length; i++)
            {
                if (compatibleTypes[i].getMimeType().equals(row.getMimeType()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private SearchClient getSearchClient(final SearchButtonPanel searchPanel)
    {
        final RepositoryConnectionDescriptor repConDesc = searchPanel.getParent().getRepository()
            .getRepositoryConnectionDescriptor();

        // A new client is made when none exists or the selected repository's descriptor differs
        // from the cached client's.
        if (searchClient == null || !searchClient.getConnectionDescriptor().equals(repConDesc))
        {
            try
            {
                // If the connection fails, searchClient is set to null.
                searchClient = new SearchClientExt(repConDesc);
            }
            catch (RepositoryServerConnectionFailedException e)
            {
                // Cleared so executeSearch skips the search and the next call tries to connect
                // again.
                searchClient = null;
                showSearchConnectionError(searchPanel);
            }
        }
        return searchClient;
    }

    protected Collection <SearchTerms> createSearchTerms(final SearchButtonPanel searchPanel)
    {
        // Validate.notNull throws IllegalArgumentException when the panel is null.
        Validate.notNull(searchPanel);

        final Collection <SearchTerms> searchTerms = new ArrayList <SearchTerms>();

        List <RepositoryField> selectedRepositoryFields = searchPanel.getParent().getSelectedFields();

        for (RepositoryField field : selectedRepositoryFields)
        {
            // One SearchTerms is added per selected field that has keyword text; fields whose
            // keywords are null are skipped.
            if (searchPanel.getParent().getKeywordsField(field) != null)
            {
                SearchTerms newTerms = new SearchTerms(field, searchPanel.getParent().getKeywordsField(field));
                searchTerms.add(newTerms);
            }
        }
        return searchTerms;
    }

    protected SearchCriteria createSearchCriteria(final SearchButtonPanel searchPanel)
    {
        final SearchCriteria criteria = new SearchCriteriaExt();

        criteria.setPerPageSize(MAX_PAGE_RESULTS_SIZE);
        // These are exactly the fields createResults reads from file and version rows.
        criteria.addReturnFields(RepositoryField.TITLE, RepositoryField.PARENT_FOLDER_PATH, RepositoryField.MIME_TYPE,
            RepositoryField.MIME_TYPE_NAME, RepositoryField.VERSION_CREATED_BY, RepositoryField.VERSION_CREATION_DATE,
            RepositoryField.DESCRIPTION, RepositoryField.KEYWORD, RepositoryField.LABEL);
        // The must-contain radio requires every term to match; otherwise any single term suffices.
        if (searchPanel.isMustContainRadioSelected())
        {
            ((SearchCriteriaExt)criteria).setMatchByType(MatchByType.ALL_TERMS);
        }
        else
        {
            ((SearchCriteriaExt)criteria).setMatchByType(MatchByType.ANY_TERM);
        }
        // Label and date filters apply only when the restrict-search option is on.
        if (searchPanel.getParent().isRetrictSearchSelected())
        {
            ((SearchCriteriaExt)criteria).setRetrictSearchSelected(true);
            if (searchPanel.getParent().isLabelSelected())
            {
                for (Object label : searchPanel.getParent().getSelectedLabels())
                {
                    // Selected labels are cast to String, so any other element type throws
                    // ClassCastException.
                    String labelStr = (String)label;
                    SearchFilter filter = new SearchFilter();
                    filter.setLabel(labelStr);
                    ((SearchCriteriaExt)criteria).addSearchFilter(filter);
                }
            }
            if (searchPanel.getParent().isDatesSelected())
            {
                DateRangeFilter dateRangeFilter = new DateRangeFilter();
                dateRangeFilter.setField(RepositoryField.VERSION_CREATION_DATE.getFieldName());
                // Index 0 (before) puts the starting date as the range's end, e.g. before D gives
                // ending D with no start; index 1 (between) sets both ends; index 2 (since) sets
                // only the start. A null date leaves that side open, and any other index attaches
                // a filter with neither bound.
                if (searchPanel.getParent().getDateSelectedIndex() == 0)//before
                {
                    if (searchPanel.getParent().getStartingDate() != null)
                    {
                        dateRangeFilter.setEnding(DateUtil.convertDate(searchPanel.getParent().getStartingDate()));
                    }
                }
                else if (searchPanel.getParent().getDateSelectedIndex() == 1)//between
                {
                    if (searchPanel.getParent().getStartingDate() != null)
                    {
                        dateRangeFilter.setStarting(DateUtil.convertDate(searchPanel.getParent().getStartingDate()));
                    }
                    
                    if (searchPanel.getParent().getEndingDate() != null)
                    {
                        dateRangeFilter.setEnding(DateUtil.convertDate(searchPanel.getParent().getEndingDate()));
                    }
                }
                else if (searchPanel.getParent().getDateSelectedIndex() == 2)//Since
                {
                    if (searchPanel.getParent().getStartingDate() != null)
                    {
                        dateRangeFilter.setStarting(DateUtil.convertDate(searchPanel.getParent().getStartingDate()));
                    }
                }
                ((SearchCriteriaExt)criteria).setDateRangeFilter(dateRangeFilter);
            }
        }
        // Keyword terms are added last, whether or not any filters were applied.
        criteria.addSearchTerms(createSearchTerms(searchPanel));
        return criteria;
    }

    protected void showSearchConnectionError(final JComponent component)
    {
        showErrorDialog(component, START_ERROR);
    }

    protected void showSearchingError(final JComponent component)
    {
        showErrorDialog(component, SEARCH_ERROR);
    }

    /**
     * Shows a modal error dialog centred on the given component.
     */
    protected void showErrorDialog(final JComponent component, final String msg)
    {
        JOptionPane.showMessageDialog(component, msg, ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Get the local copy of repository file
     */
    public static ResultObjectInfo retrieveRepositoryResult(String tmpDir, PESBrowser application, 
                                                            RepositoryResult result, int retrieveType)
    {
        // Returned even after a failure, holding only the fields set before the exception.
        ResultObjectInfo roi = new ResultObjectInfo();

        final Repository repository = PESBrowser.getRepository();
        // A separator is appended so tmpDir names a directory, e.g. "/tmp" becomes "/tmp/", before
        // it is set as the browser's target folder.
        if (!tmpDir.endsWith(File.separator))
            tmpDir += File.separator;
        PESBrowser.getInstance().setSourceTargetInfo(null, tmpDir, null, null);
        try
        {
            String fullPath = result.getFileRow().getParentFolder();
            // The remote path joins the parent folder and title with a single slash, e.g. "/docs"
            // and "report" give "/docs/report", while "/" gives "/report".
            if (!fullPath.endsWith("/")) //$NON-NLS-1$
            {
                fullPath += "/"; //$NON-NLS-1$
            }
            fullPath += result.getFileRow().getTitle();
            RepositoryFileObject fileObject = repository.getFileObject(fullPath);
            // The parsed version number is passed to get on the file's versions to pick the
            // requested version.
            RepositoryFileVersion repositoryFileVersion = (RepositoryFileVersion)fileObject.getVersions().get(
                result.getVersionRow().getVersionNumber());
            repositoryFileVersion.getFileObject();

            roi.setDescriptor(repository.getRepositoryConnectionDescriptor());
            roi.setRemoteFolderPath(result.getFileRow().getParentFolder());
            roi.setRemoteMimeType(result.getFileRow().getMimeType());
            roi.setRemoteResourceName(result.getFileRow().getTitle());
            roi.setRepository(repository);
            // UICommandFactory performs the actual retrieval, using the given retrieve type.
            roi.setRetrievedObject(UICommandFactory.getInstance().retrieveFileVersion(application, repositoryFileVersion,
                retrieveType));
        }
        catch (Exception e)
        {
            // Each repository exception type gets its own dialog overload: connection failure
            // names the repository, not-found and authorization name the file title, and any other
            // exception gets a generic localized message. The stack trace is printed in every
            // case.
            if (e instanceof RepositoryServerConnectionFailedException)
            {
                UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(),
                    (RepositoryServerConnectionFailedException)e, repository);
            }
            else if (e instanceof RepositoryServerResourceNotFoundException)
            {
                UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(),
                    (RepositoryServerResourceNotFoundException)e, result.getFileRow().getTitle());
            }
            else if (e instanceof RepositoryServerErrorException)
            {
                UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(),
                    (RepositoryServerErrorException)e);
            }
            else if (e instanceof RepositoryServerResourceAuthorizationException)
            {
                UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(),
                    (RepositoryServerResourceAuthorizationException)e, result.getFileRow().getTitle());
            }
            else
            {
                UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(),
                    UILocale.getLabel("Repository.ErrorDuringRetrieve")); //$NON-NLS-1$
            }
            e.printStackTrace();
        }
        catch (OutOfMemoryError e)
        {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; it shows
            // a localized message and prints no trace.
            UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(),
                UILocale.getLabel("Repository.OutofMemory")); //$NON-NLS-1$
        }

        return roi;
    }

    /**
     * Get the local copy of repository file
     * @param application app
     * @param result result
     * @param retrieveType retrieve type
     * @return resultObjectInfo with retrieved result.
     */
    public static ResultObjectInfo retrieveRepositoryResult(PESBrowser application, RepositoryResult result,
                                                            int retrieveType) {
      // Uses the JVM's working directory from the user.dir property as the download folder.
      return retrieveRepositoryResult(System.getProperty("user.dir"), application, result, retrieveType);
    }
}
