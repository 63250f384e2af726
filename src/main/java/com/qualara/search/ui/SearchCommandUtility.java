/*
 * Runs repository searches from a search panel, turns the paged results into file rows with
 * version child rows, and separately retrieves one selected file version from the repository.
 * executeSearch gets a cached search client, builds criteria from the panel's parent settings
 * (return fields, match mode, label and date filters, keyword terms), runs the search, and keeps
 * the rows of the current data page that match the selected file types. The client lives in
 * instance state of a lazily created single instance, so repeated searches against an equal
 * connection descriptor reuse it. Failures are reported through modal error dialogs instead of
 * being thrown. The static retrieveRepositoryResult uses none of the search state.
 */
package com.qualara.search.ui;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.ResultObjectInfo;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.search.client.DataPage;
import com.qualara.search.client.DataRow;
import com.qualara.search.client.PagedResults;
import com.qualara.search.client.RepositoryField;
import com.qualara.search.client.RepositorySearchException;
import com.qualara.search.client.SearchClient;
import com.qualara.search.client.SearchClientExt;
import com.qualara.search.client.SearchCriteria;
import com.qualara.search.client.SearchCriteriaExt;
import com.qualara.search.client.SearchFilter;
import com.qualara.search.client.SearchTerms;
import com.qualara.search.schema.DateRangeFilter;
import com.qualara.search.schema.types.MatchByType;
import com.qualara.search.ui.model.RepositoryResult;
import com.qualara.search.ui.panel.SearchButtonPanel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.apache.commons.lang.Validate;

@Copyright("Copyright Example Corp.")
@Deprecated
public class SearchCommandUtility {
    
    /**
     * Created on the first call to instance() and returned on every later call; the private
     * constructor leaves instance() as the only way to obtain the utility.
     */
    private static SearchCommandUtility mSearchCommandInstance = null;

    /** Error dialog title */
    private static final String ERROR_TITLE = "Error";

    /** Search start error */
    private static final String START_ERROR = "An error occurred while attempting to start the repository search.";

    /** Search error */
    private static final String SEARCH_ERROR = "An error occurred while searching the repository.";
    
    /**
     * Reused across searches, replaced by getSearchClient whenever the panel's connection
     * descriptor differs, and set to null after a failed connection.
     */
    private SearchClient searchClient;

	/**
	 * Page size requested by every search; createResults reads only the current data page, so at
	 * most this many rows become results per search.
	 */
	private static final int MAX_PAGE_RESULTS_SIZE = 2000;

    public static SearchCommandUtility instance() {
        if (mSearchCommandInstance == null) {
            mSearchCommandInstance = new SearchCommandUtility();
        }
        return mSearchCommandInstance;
    }

    private SearchCommandUtility() {
    }

    /**
     * This is the main execution method.
     * 
     * @param searchPanel  the search view panel containing the search
     *            criteria
     */
    public RepositoryResults executeSearch(SearchButtonPanel searchPanel) {
        // Stays null when there is no client or the search throws, which leads to the empty-result
        // return below.
        PagedResults pagedResults = null;
        RepositoryResults results = null;

        try {         
            SearchClient client = this.getSearchClient(searchPanel);
            // No client when the connection could not be established
            if (client != null) {
                // The cast holds because getSearchClient only ever stores a SearchClientExt.
                pagedResults = ((SearchClientExt)client).doSearchExt(this.createSearchCriteria(searchPanel));
            }
            if (pagedResults != null) {
                results = this.createResults(pagedResults, searchPanel);
            }
        } catch (RepositorySearchException e) {
            this.showSearchingError(searchPanel);
        }  
        
            // Once pagedResults was obtained, results is returned as it stands, so if
            // createResults threw after the search, the value returned is null.
            if (pagedResults != null)
                return results;
        
        // An empty result set is returned when there was no client or the search call itself
        // failed.
        return new RepositoryResults();
    }

    /**
     * Each field read takes the display text of the field's first value. Row numbers count only
     * kept rows: if the second of three rows is filtered out, the kept rows are numbered 1 and 2.
     */
    protected RepositoryResults createResults(PagedResults pagedResults, SearchButtonPanel searchPanel) 
		throws RepositorySearchException {
        RepositoryResults results = new RepositoryResults();
        DataPage page = pagedResults.getCurrentDataPage();
        
        // An empty selection makes passesMimeType reject every row.
        Collection<RepositoryFileType> fileTypes = searchPanel.getParent().getSelectedFileTypes();
        int row = 1;
        for (DataRow fileRow : page.getDataRows()) {
            RepositoryFileRow repFileRow = new RepositoryFileRow();
           
            //Need to look at the mime types, filter the passed in results.
            if (!passesMimeType(fileRow, fileTypes)) continue;
            
            repFileRow.setUri(fileRow.getUri());
            repFileRow.setMimeType(fileRow.getMimeType());
            repFileRow.setMimeTypeName(fileRow.get(RepositoryField.MIME_TYPE_NAME).getFirstValue().getDisplay());
            repFileRow.setRowNumber(row);
            repFileRow.setTitle(fileRow.get(RepositoryField.TITLE).getFirstValue().getDisplay());
            repFileRow.setUri(fileRow.getUri());
            repFileRow.setParentFolder(fileRow.get(RepositoryField.PARENT_FOLDER_PATH)
                    .getFirstValue().getDisplay());
            // An empty parent path stands for the root and is stored as "/", so
            // retrieveRepositoryResult can append the title to get "/" plus the title.
            if(repFileRow.getParentFolder().length() == 0) {
            	repFileRow.setParentFolder("/");
            }            
            
            // Version numbering restarts at 1 for each file row.
            int versionRowCount = 1;
            for (DataRow versionRow : fileRow.getChildRows()) {
                RepositoryVersionRow repVersionRow = new RepositoryVersionRow();
                repVersionRow.setDescription(versionRow.get(RepositoryField.DESCRIPTION)
                        .getFirstValue().getDisplay());
                repVersionRow.setKeywords(versionRow.get(RepositoryField.KEYWORD)
                        .getFirstValue().getDisplay());
                repVersionRow.setLabel(versionRow.get(RepositoryField.LABEL).getFirstValue()
                        .getDisplay());
                repVersionRow.setUri(versionRow.getUri());
                repVersionRow.setMimeType(repFileRow.getMimeType());
                repVersionRow.setMimeTypeName(repFileRow.getMimeTypeName());
                repVersionRow.setModifiedBy(versionRow.get(RepositoryField.VERSION_CREATED_BY)
                        .getFirstValue().getDisplay());

                // If the raw creation date is not a Date, the current time is used, so modifiedOn
                // is always set.
                Object modifyObj = versionRow
                        .get(RepositoryField.VERSION_CREATION_DATE).getFirstValue()
                        .getRawValue();
                if (modifyObj instanceof Date) {
                    repVersionRow.setModifiedOn((Date) modifyObj);                    
                }
                else {
                    repVersionRow.setModifiedOn(new Date());
                }
                repVersionRow.setRowNumber(versionRowCount++); 
                repVersionRow.setUri(versionRow.getUri());
                // RepositoryVersionRow derives the number from the version URI;
                // retrieveRepositoryResult later uses it as an index into the file object's
                // version list.
                repVersionRow.setVersionNumber(RepositoryVersionRow.getVersionNumber(repVersionRow.getUri()));                 
                repFileRow.addVersion(repVersionRow);
            }
            // Reached only by rows that passed the filter, since rejected rows leave the loop body
            // through continue.
            row++;
            results.addFileRow(repFileRow);
        }
        return results;
    }

    /**
     * Accepts a row when its MIME type is null or equals the MIME type of any type compatible with
     * any selected file type. The null check sits inside the loop, so with no selected types even
     * a row with a null MIME type is rejected. Example: if a selected type lists a compatible type
     * with MIME type "text/plain", rows of that MIME type are kept.
     */
    private boolean passesMimeType(DataRow row, Collection<RepositoryFileType> fileTypes) {
        //We get back a list of the types we want.
        for (RepositoryFileType fileType : fileTypes) {
            if (row.getMimeType() == null)
                return true;
            //Each type has a set of compatible types.
            RepositoryFileType[] compatibleTypes = fileType.getCompatibleTypes();
            for (int i=0; i < compatibleTypes.length; i++) {
                if (compatibleTypes[i].getMimeType().equals(row.getMimeType()))
                    return true;                        
            }
        }
        return false;
    }

    /**
     * The client is cached and reused while the connection descriptor stays equal; a different
     * repository forces a new client. If creating it fails, the error dialog is shown and null
     * is returned.
     */
    private SearchClient getSearchClient(SearchButtonPanel searchPanel) {

        // Taken from the repository currently set on the panel's parent and compared by equals
        // with the cached client's descriptor.
        RepositoryConnectionDescriptor repConDesc = searchPanel.getParent().getRepository().getRepositoryConnectionDescriptor();
         
        /* If the repository/RepositoryConnectionDescriptor has changed we need to
         * create a new search client.
         */
        if (searchClient == null ||
            !searchClient.getConnectionDescriptor().equals(repConDesc)) {
            try {
                // Only a SearchClientExt is created here, which executeSearch relies on when it
                // casts.
                searchClient = new SearchClientExt(repConDesc);
            } catch (RepositoryServerConnectionFailedException e) {
                // Clearing the field makes the next search try to connect again instead of keeping
                // the client for the previous descriptor.
                searchClient = null;
                this.showSearchConnectionError(searchPanel);
            }
        }

        return searchClient;
    }

    /**
     * Builds one SearchTerms per selected field that has a keyword value; fields whose value is
     * null are skipped, so the collection is empty when none are filled in. Validate.notNull
     * throws IllegalArgumentException for a null panel.
     */
    protected Collection<SearchTerms> createSearchTerms(SearchButtonPanel searchPanel) {
        Validate.notNull(searchPanel);
        // Create the search terms
        Collection<SearchTerms> searchTerms = new ArrayList<SearchTerms>();

        List<RepositoryField> selectedRepositoryFields = searchPanel.getParent().getSelectedFields();
        for (RepositoryField field : selectedRepositoryFields) {
            if(searchPanel.getParent().getKeywordsField(field) != null) {
                searchTerms.add(new SearchTerms(field, searchPanel.getParent().getKeywordsField(field)));
            }            
        }
        
        return searchTerms;
    }

    protected SearchCriteria createSearchCriteria(SearchButtonPanel searchPanel) {
    	// get search criteria
        SearchCriteria criteria = new SearchCriteriaExt();
        criteria.setPerPageSize(MAX_PAGE_RESULTS_SIZE);

        // set fields we want returned
        criteria.addReturnFields(
        		RepositoryField.TITLE,
        		RepositoryField.PARENT_FOLDER_PATH,
        		RepositoryField.MIME_TYPE,
        		RepositoryField.MIME_TYPE_NAME,
        		RepositoryField.VERSION_CREATED_BY, 
        		RepositoryField.VERSION_CREATION_DATE, 
        		RepositoryField.DESCRIPTION,
        		RepositoryField.KEYWORD, 
        		RepositoryField.LABEL
        		);
        // "Must contain" requires all terms to match; otherwise any single term is enough.
        if(searchPanel.isMustContainRadioSelected() == true){
                ((SearchCriteriaExt)criteria).setMatchByType(MatchByType.ALLTERMS);
            } else {
                ((SearchCriteriaExt)criteria).setMatchByType(MatchByType.ANYTERM);
            }
        // Label and date filters take effect only while the restrict option is selected; otherwise
        // both are ignored even if chosen.
        if(searchPanel.getParent().isRetrictSearchSelected()) {
            ((SearchCriteriaExt)criteria).setRetrictSearchSelected(true);
            if(searchPanel.getParent().isLabelSelected()) {
                for(Object label : searchPanel.getParent().getSelectedLabels()) {
                    // Each selected label is cast to String, and every label becomes its own
                    // search filter on the criteria.
                    String labelStr = (String)label;
                    SearchFilter filter = new SearchFilter();
                    filter.setLabel(labelStr);
                    ((SearchCriteriaExt)criteria).addSearchFilter(filter);
                }
            }
            if(searchPanel.getParent().isDatesSelected()) {
                DateRangeFilter dateRangeFilter = new DateRangeFilter();
                // The range always applies to the version creation date field.
                dateRangeFilter.setField(RepositoryField.VERSION_CREATION_DATE.getFieldName());
                // Index 0 sets only the ending bound, taken from the starting date; index 1 sets
                // both bounds from the starting and ending dates; index 2 sets only the starting
                // bound. A null date leaves its bound unset, and the filter is attached even when
                // no bound was set.
                if(searchPanel.getParent().getDateSelectedIndex() == 0) {
                    if(searchPanel.getParent().getStartingDate() != null ) {
                        dateRangeFilter.setEnding(searchPanel.getParent().getStartingDate());
                    }
                }
                else if(searchPanel.getParent().getDateSelectedIndex() == 1) {
                    if(searchPanel.getParent().getStartingDate() != null ) {
                        dateRangeFilter.setStarting(searchPanel.getParent().getStartingDate());
                    }
                    if(searchPanel.getParent().getEndingDate() != null) {
                        dateRangeFilter.setEnding(searchPanel.getParent().getEndingDate());
                    }
                }
                else if(searchPanel.getParent().getDateSelectedIndex() == 2) {
                    if(searchPanel.getParent().getStartingDate() != null) {
                        dateRangeFilter.setStarting(searchPanel.getParent().getStartingDate());
                    }
                }
                ((SearchCriteriaExt)criteria).setDateRangeFilter(dateRangeFilter);
            }
        }

        // get search terms
        criteria.addSearchTerms(this.createSearchTerms(searchPanel));
        
        return criteria;
    }

    /**
     * Show an error message indicating the search could not be started.
     * 
     * @param component  the caller of this method
     */
    protected void showSearchConnectionError(JComponent component) {
        this.showErrorDialog(component, START_ERROR);
    }

    /**
     * Show an error message indicating the repository could not be searched.
     * 
     * @param component  the caller of this method
     */
    protected void showSearchingError(JComponent component) {
        this.showErrorDialog(component, SEARCH_ERROR);
    }

    /**
     * Show an error dialog with the given message.
     * 
     * @param component  the caller of this method
     * @param msg  the error message text
     */
    protected void showErrorDialog(JComponent component, String msg) {
        JOptionPane.showMessageDialog(component, msg, ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Opens/retrieves a file from a repository location.
     * 
     * @param result           The selected repository result
     */
    public static ResultObjectInfo retrieveRepositoryResult(String tmpDir, 
            PESBrowser application, RepositoryResult result, int retrieveType) {
        // Returned even after a failure, so callers may get an object whose fields were never set.
        // The method rebuilds the repository path from the row's parent folder and title, looks up
        // the file object, picks the version by the row's version number, and asks
        // UICommandFactory to retrieve it.
        ResultObjectInfo roi = new ResultObjectInfo();
        Repository repository = PESBrowser.getRepository();

        // Ensure final proper separator
        if(!tmpDir.endsWith(File.separator))
            tmpDir += File.separator;        

        // The directory, now ending with the platform separator, is registered with the browser
        // instance as target information before any repository call.
        PESBrowser.getInstance().setSourceTargetInfo(null, tmpDir, null, null);
        
        try {
            // For example, parent "/docs" and title "a.txt" give "/docs/a.txt", while parent "/"
            // gives "/a.txt" with no doubled slash.
            String fullPath = result.getFileRow().getParentFolder();
            if(!fullPath.endsWith("/")){
                fullPath += "/";    //Add back on the slash that was removed.
            }
            fullPath+=result.getFileRow().getTitle();
            RepositoryFileObject fileObject = repository.getFileObject(fullPath);
            // The version row's number is used directly as a list index, so it must match the
            // version's position in getVersions(); any exception this raises is handled by the
            // catch below.
            RepositoryFileVersion repositoryFileVersion = ((RepositoryFileVersion)fileObject.getVersions().get(result.getVersionRow().getVersionNumber())); 
            //Need to find matching file version object.      
            repositoryFileVersion.getFileObject();  
            
            roi.setDescriptor(repository.getRepositoryConnectionDescriptor());
            roi.setRemoteFolderPath(result.getFileRow().getParentFolder());
            roi.setRemoteMimeType(result.getFileRow().getMimeType());
            roi.setRemoteResourceName(result.getFileRow().getTitle());
            roi.setRepository(repository);
            roi.setRetrievedObject(UICommandFactory.getInstance()
                    .retrieveFileVersion(application, repositoryFileVersion, retrieveType));
           
    		} catch (Exception e) {
    		    // Each repository exception type gets its own dialog: connection failures are
    		    // reported with the repository, not-found and authorization errors with the file
    		    // title, server errors alone, and any other exception with a localized generic
    		    // message.
    		    if (e instanceof RepositoryServerConnectionFailedException) {
            			UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerConnectionFailedException) e, repository);
    		    } else if (e instanceof RepositoryServerResourceNotFoundException) {
    		                UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerResourceNotFoundException) e, result.getFileRow().getTitle());
    		    } else if (e instanceof RepositoryServerErrorException) {
    		        UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerErrorException) e);
    		    } else if (e instanceof RepositoryServerResourceAuthorizationException) {
    		        UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerResourceAuthorizationException)e, result.getFileRow().getTitle());
    		    } else
    		        UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
    		                UILocale.getLabel("Repository.ErrorDuringRetrieve"));
    			// Printed for every caught Exception, after its dialog has been shown.
    			e.printStackTrace();
    		} catch (OutOfMemoryError e) {
    		        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch;
    		        // it shows a localized dialog and prints no stack trace.
    		        UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
   		               UILocale.getLabel("Repository.OutofMemory"));
    		}
        return roi;
    }

    /**
     * Uses the JVM working directory from the user.dir property as the target directory.
     */
    public static ResultObjectInfo retrieveRepositoryResult(PESBrowser application, RepositoryResult result,int retrieveType) {
        return retrieveRepositoryResult(System.getProperty("user.dir"), application, result,retrieveType);       
    }    

}
