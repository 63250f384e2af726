/*
 * Declares the text-analytics operations of this client: paged frequency queries over concepts,
 * types and patterns, document and link lookups, counts, TA runs, data-source management, and
 * session backup and restore. Most methods are keyed by a project name; the ones that take a
 * com.qualara.ae.client.ApiStub and an ExecutionListener run through that client and report to
 * that listener.
 */
package com.qualara.ae.taclient;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.catbuilder.GetLinksConfig;
import com.ibm.spss.textanalytics.catbuilder.LinkInfo;
import com.ibm.spss.textanalytics.extractor.XtrTopMostFreqConfig;
import com.ibm.spss.textanalytics.tla.TLATopMostFreqConfig;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionListener;

import java.util.List;
import java.util.Properties;

public interface TaClientApi {

	/**
	 * Both frequency queries take the same XtrTopMostFreqConfig and return the page of TermInfo
	 * chosen by startIndex and pageSize.
	 */
	public PagedResult<TermInfo> getTopMostFrequentConcepts(String projectName, XtrTopMostFreqConfig xtrTopMostFreqConfig, int startIndex, int pageSize) throws ApiException;
	
	public PagedResult<TermInfo> getTopMostFrequentTypes(String projectName, XtrTopMostFreqConfig xtrTopMostFreqConfig, int startIndex, int pageSize) throws ApiException;
	
	/**
	 * The pattern queries take a TLATopMostFreqConfig and return pages of TLAInfo instead.
	 */
	public PagedResult<TLAInfo> getTopMostFrequentTermPatterns(String projectName, TLATopMostFreqConfig tlatopmostFreqConfig, int startIndex, int pageSize) throws ApiException;
	
	public PagedResult<TLAInfo> getTopMostFrequentTypePatterns(String projectName, TLATopMostFreqConfig tlatopmostFreqConfig, int startIndex, int pageSize) throws ApiException;

	/**
	 * Each returned TLASimulationInfo carries a document id, its tagged text and its TLAInfo list.
	 */
	public List<TLASimulationInfo> getTLASimulationResults(String projectName) throws ApiException;
	
	/**
	 * From here on no method declares ApiException, so any failure has to surface as an unchecked
	 * exception.
	 */
	public PagedResult<DocInfo> getDocs(String projectName, DocInfo.DocSearchKind docSearchKind , int startIndex, int pageSize, String searchValue);
	
	/**
	 * getDoc takes an int docId, whereas the data-display methods take a long one.
	 */
	public String getDoc(String projectName, DocInfo.DocSearchKind docSearchKind, int docId, String searchValue, boolean markTL);
	
	public PagedResult<LinkInfo> getLinks(String projectName, GetLinksConfig config, int startIndex, int pageSize);
	
	public int getNbLeadTermsHavingType(String projectName, List<String> types);
	
	public int getNbDocs(String projectName, String project);
	
	/**
	 * The executeTA overloads share the Properties argument; the second also names projects, and
	 * the third runs through remoteAsClient and reports to listener.
	 */
	public void executeTA(Properties props);
	
	public void executeTA(Properties props, List<String> projectNames);
	
	public void executeTA(com.qualara.ae.client.ApiStub remoteAsClient, Properties props, ExecutionListener listener);
	
	public void executeTAScoring(com.qualara.ae.client.ApiStub remoteAsClient, Properties props, ExecutionListener listener);

	public void createDataSource(com.qualara.ae.client.ApiStub remoteAsClient, String projectName, String dataSourceName, List<String> schemaList, String dataCacheName);
	
	public void deleteDataSource(com.qualara.ae.client.ApiStub remoteAsClient, String dataSourceName);

	public void backupSession(String prjName);
	
	public void restoreSession(String prjName, String backFile);

}
