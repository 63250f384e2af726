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
import com.qualara.search.client.SearchCriteria;
import com.qualara.search.client.SearchFilter;
import com.qualara.search.client.SearchTerms;
import com.qualara.search.ui.model.RepositoryResult;
import com.qualara.search.ui.panel.SearchPanel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.apache.commons.lang.Validate;

/**
 * A factory class that builds the components for a repository search
 */
@Copyright(value = "\r\n\r\nLicensed Materials - Property of Northwind Analytics\r\n" + 
				   "\r\n" + 
				   "Northwind Analytics Products: Collaboration and Deployment Services\r\n" + 
				   "\r\n" + 
				   "\u00a9 Copyright Northwind Analytics Inc. 2000, 2016\r\n" + 
				   "\r\n" + 
				   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
				   "Schedule Contract with Northwind Analytics Inc.\r\n" + 
				   "\r\n")
public class SearchCommandFactory {
	
	/**
	 * The error title for any exceptions
	 */
	private static final String ERROR_TITLE = "Error";
	/**
	 * Text for the event of an error while starting the search
	 */
	private static final String START_ERROR = "An error occurred while attempting to start the repository search.";
	/**
	 * Text for the event of an error while searching
	 */
	private static final String SEARCH_ERROR = "An error occurred while searching the repository.";
	/**
	 * A repository search client used to execute the search against
	 */
	private SearchClient searchClient;

	/**
	 * @param searchPanel the panel to get the search information from
	 * @return the repository result based off the panel criteria
	 */
	public RepositoryResults executeSearch(SearchPanel searchPanel) {
		PagedResults pagedResults = null;
		try {
			SearchClient client = getSearchClient(searchPanel);
			// A null client means none could be created; the connection error dialog has already
			// been shown.
			if (client != null) {
				pagedResults = client.doSearch(createSearchCriteria(searchPanel));
			}
		} catch (RepositorySearchException e) {
			showSearchingError(searchPanel);
		}	
		// Any failure, whether no client or a search exception, yields an empty RepositoryResults
		// rather than null, so callers can always iterate the result.
		return (pagedResults != null ? createResults(pagedResults, searchPanel) : new RepositoryResults());
	}
	
	/**
	 * @param pagedResults the results of the search
	 * @param panel the panel to get some information from
	 * @return the {@link RepositoryResults} for the search
	 */
	protected RepositoryResults createResults(PagedResults pagedResults, SearchPanel panel) {
		RepositoryResults results = new RepositoryResults();
		DataPage page = pagedResults.getCurrentDataPage();
		
		Collection<RepositoryFileType> fileTypes = panel.getSearchTermsPanel().getFileTypeCollapsable().getSelectedFileTypes();
		// Row numbers are 1-based and count only rows that pass the mimetype filter, because row
		// is incremented after the continue.
		int row = 1;
		for (DataRow fileRow : page.getDataRows()) {
			RepositoryFileRow repFileRow = new RepositoryFileRow();
			//Check to see if the mimetypes match the selected file types
			if (!passesMimeType(fileRow, fileTypes)) {
				continue;
			}
			//Set all the base data on the file from the datarow
			repFileRow.setUri(fileRow.getUri());
			repFileRow.setMimeType(fileRow.getMimeType());
			// These getFirstValue reads rely on each field being among the return fields requested
			// in createSearchCriteria.
			repFileRow.setMimeTypeName(fileRow.get(RepositoryField.MIME_TYPE_NAME).getFirstValue().getDisplay());
			repFileRow.setRowNumber(row);
			repFileRow.setTitle(fileRow.get(RepositoryField.TITLE).getFirstValue().getDisplay());
			repFileRow.setUri(fileRow.getUri());
			repFileRow.setParentFolder(fileRow.get(RepositoryField.PARENT_FOLDER_PATH).getFirstValue().getDisplay());
			// An empty path means the root folder; storing "/" keeps path building in
			// retrieveRepositoryResult to one slash, e.g. "/" and "a.txt" give "/a.txt".
			if (repFileRow.getParentFolder().length() == 0) {
				repFileRow.setParentFolder("/");
			}
			
			// Version row numbers restart at 1 for each file and follow child-row order, not
			// version number.
			int versionRowCount = 1;
			for (DataRow versionRow : fileRow.getChildRows()) {
				RepositoryVersionRow repVersionRow = new RepositoryVersionRow();
				//Set all the base properties from the versionRow data
				repVersionRow.setDescription(versionRow.get(RepositoryField.DESCRIPTION).getFirstValue().getDisplay());
				repVersionRow.setKeywords(versionRow.get(RepositoryField.KEYWORD).getFirstValue().getDisplay());
				repVersionRow.setUri(versionRow.getUri());
				// Versions take the mimetype of their file row.
				repVersionRow.setMimeType(repFileRow.getMimeType());
				repVersionRow.setMimeTypeName(repFileRow.getMimeTypeName());
				repVersionRow.setModifiedBy(versionRow.get(RepositoryField.VERSION_CREATED_BY).getFirstValue().getDisplay());
				repVersionRow.setModifiedOn((Date) versionRow.get(RepositoryField.VERSION_CREATION_DATE).getFirstValue().getRawValue());
				repVersionRow.setRowNumber(versionRowCount++);
				repVersionRow.setUri(versionRow.getUri());
				// The numeric version is parsed from the version URI, and addVersion uses it to
				// pick the most recent.
				repVersionRow.setVersionNumber(RepositoryVersionRow.getVersionNumber(repVersionRow.getUri()));//get and set just the version number on its own
				
				repFileRow.addVersion(repVersionRow);
			}
			row++;//increment and add everything up
			results.addFileRow(repFileRow);
		}
		
		return results;
	}
		
	/**
	 * @param row the data row
	 * @param fileTypes the file types to compare to
	 * @return true if the data row mimetype is within the passed in file types else false
	 */
	private boolean passesMimeType(DataRow row, Collection<RepositoryFileType> fileTypes) {
		// With no selected file types the loop never runs and every row is rejected; a null
		// mimetype passes only when at least one type is selected.
		for (RepositoryFileType fileType : fileTypes) {
			if (row.getMimeType() == null) {//Return true if the mimetype is null
				return true;
			}
			if (fileType.getMimeType().equals(row.getMimeType())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @param searchPanel the panel to get connecting information from
	 * @return the {@link SearchClient} for this search
	 */
	private SearchClient getSearchClient(SearchPanel searchPanel) {
		RepositoryConnectionDescriptor repConDesc = searchPanel.getRepository().getRepositoryConnectionDescriptor();
		// The cached client is reused while its connection descriptor equals the panel's; a
		// different repository gets a new client.
		if (searchClient == null || !searchClient.getConnectionDescriptor().equals(repConDesc)) {//check for an existing and valid searchclient
			try {//otherwise, create a new search client
				searchClient = new SearchClient(repConDesc);
			} catch (RepositoryServerConnectionFailedException e) {
				searchClient = null;
				showSearchConnectionError(searchPanel);
			}
		}
		return searchClient;
	}

	/**
	 * @param searchPanel the panel that contains all the terms for the search
	 * @return a collection of terms for this search
	 */
	protected Collection<SearchTerms> createSearchTerms(SearchPanel searchPanel) {
		Validate.notNull(searchPanel);
		Collection<SearchTerms> searchTerms = new ArrayList<SearchTerms>();
		String keyword = searchPanel.getSearchTermsPanel().getKeywordsField().getText();
		// A single term pairs the selected metadata field with the keyword text as typed.
		searchTerms.add(new SearchTerms(searchPanel.getSearchTermsPanel().getMetaDataCollapsable().getSelectedField(), keyword));
		return searchTerms;
	}
	
	/**
	 * @param searchPanel the panel that contains all the search info
	 * @return the Search criteria for the search
	 */
	protected SearchCriteria createSearchCriteria(SearchPanel searchPanel) {
		SearchCriteria criteria = new SearchCriteria();
		criteria.setPerPageSize(0);
		
		//these are the terms we want in our search results from the API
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
		//latest or not latest
		if (searchPanel.getSearchTermsPanel().getVersionCollapsable().isLatestVersion()) {
			// When only the latest version is wanted, results are limited to versions carrying the
			// "LATEST" label.
			SearchFilter filter = new SearchFilter();
			filter.setLabel("LATEST");
			criteria.setFilter(filter);
		}
		//populate and return
		criteria.addSearchTerms(createSearchTerms(searchPanel));
		return criteria;
	}

	/**
	 * @param component the component to show the error in (parent)
	 */
	protected void showSearchConnectionError(JComponent component) {
		showErrorDialog(component, START_ERROR);
	}
	
	/**
	 * @param component the component to show the error in (parent)
	 */
	protected void showSearchingError(JComponent component) {
		showErrorDialog(component, SEARCH_ERROR);
	}
	
	/**
	 * @param component the component to show the error in (parent)
	 * @param pString the message to show in the dialog
	 */
	protected void showErrorDialog(JComponent component, String pString) {
		JOptionPane.showMessageDialog(component, pString, ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Retrieves the selected file version from the repository into the given directory.
	 */
	public static ResultObjectInfo retrieveRepositoryResult(String tmpDir, PESBrowser application, RepositoryResult result, int retrieveType) {
		ResultObjectInfo roi = new ResultObjectInfo();
		Repository repository = PESBrowser.getRepository();
		// Makes the directory end with the platform separator, e.g. "/tmp" becomes "/tmp/".
		if (!tmpDir.endsWith(File.separator)) 
		{
			tmpDir += File.separator;
		}
		// This runs before the fetch, so the target is set even when retrieval fails.
		PESBrowser.getInstance().setSourceTargetInfo(null, tmpDir, null, null);
		
		try {
			
			String fullPath = result.getFileRow().getParentFolder();
			// Joins folder and title with exactly one slash: "/reports" and "a.txt" give
			// "/reports/a.txt".
			if (!fullPath.endsWith("/")) {
				fullPath += "/";
			}
			fullPath += result.getFileRow().getTitle();
						
			RepositoryFileObject fileObject = repository.getFileObject(fullPath);
			// The version number from the selected row is used as the key into the file's
			// versions.
			RepositoryFileVersion repositoryFileVersion = (RepositoryFileVersion) fileObject.getVersions().get(result.getVersionRow().getVersionNumber());
			
			repositoryFileVersion.getFileObject();

			// These setters run only after the fetch succeeds; on any failure roi is returned
			// without them.
			roi.setDescriptor(repository.getRepositoryConnectionDescriptor());
			roi.setRemoteFolderPath(result.getFileRow().getParentFolder());
			roi.setRemoteMimeType(result.getFileRow().getMimeType());
			roi.setRemoteResourceName(result.getFileRow().getTitle());
			roi.setRepository(repository);
			roi.setRetrievedObject(UICommandFactory.getInstance().retrieveFileVersion(application, repositoryFileVersion, retrieveType));


		} catch (Exception e) { 	
		
			// Each repository exception type gets its own dialog; anything else gets a generic
			// retrieve error.
			if (e instanceof RepositoryServerConnectionFailedException) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerConnectionFailedException)e,repository);
			} else if (e instanceof RepositoryServerResourceNotFoundException) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerResourceNotFoundException)e,result.getFileRow().getTitle());
			} else if (e instanceof RepositoryServerErrorException) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerErrorException)e);
			} else if (e instanceof RepositoryServerResourceAuthorizationException) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerResourceAuthorizationException)e,result.getFileRow().getTitle());
			} else {
				UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel("Repository.ErrorDuringRetrieve"));
			}
			e.printStackTrace();

		} catch (OutOfMemoryError e) {
			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch; a
			// localized dialog is shown and roi is still returned.
			UICommandFactory.getInstance().showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel("Repository.OutofMemory"));
		}
		return roi;
	}
	/**
	 * Retrieves the selected file version into the current working directory.
	 */
	public static ResultObjectInfo retrieveRepositoryResult( PESBrowser application, RepositoryResult result, int retrieveType) {
		
		// Uses the JVM working directory as the target.
		return retrieveRepositoryResult(System.getProperty("user.dir"),application,result,retrieveType);
	}
}
