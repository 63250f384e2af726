/*
 * Declares the data-display queries of this client, each keyed by a project name and each able to
 * throw DataDisplayAPIException. One group pages through the documents that match categories,
 * descriptors, terms, types, TL terms or TL types, and returns the PagedResult window chosen by
 * startIndex and pageSize. A second group returns the text of one document, identified by a long
 * docId, for the same kinds of selection, with overloads that add a JSON mode. The remaining
 * methods list the concepts or TLs found in one document and set or clear document flags. The
 * interface extends no library interface, so every operation is one declared here.
 */
package com.qualara.ae.taclient;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI;
import com.ibm.spss.textanalytics.datadisplay.DataDisplayAPIException;
import com.ibm.spss.textanalytics.datadisplay.DocInfoWithCats;

import java.util.Collection;
import java.util.List;

public interface DataDisplayClientApi {

	/**
	 * Pages through the documents that match the named categories; the five methods below repeat
	 * the same dataDisplayConfig, startIndex and pageSize pattern.
	 */
	public PagedResult<DocInfoWithCats> getMatchingDocInfoForCategories(String projectName, DataDisplayAPI.DataDisplayConfig dataDisplayConfig, List<String> catNames, int startIndex, int pageSize) throws DataDisplayAPIException;
	
	/**
	 * The descriptors are matched within the single category catName, so the selection is one
	 * category narrowed to some of its descriptors.
	 */
	public PagedResult<DocInfoWithCats> getMatchingDocInfoForDescriptors(String projectName, DataDisplayAPI.DataDisplayConfig dataDisplayConfig, String catName, List<String> descriptors, int startIndex, int pageSize) throws DataDisplayAPIException;
	
	/**
	 * Terms and types are passed as any Collection, while the category and descriptor variants
	 * above take a List.
	 */
	public PagedResult<DocInfoWithCats> getMatchingDocInfoForTerms(String projectName, DataDisplayAPI.DataDisplayConfig dataDisplayConfig, Collection<String> terms, int startIndex, int pageSize) throws DataDisplayAPIException;
	
	public PagedResult<DocInfoWithCats> getMatchingDocInfoForTypes(String projectName, DataDisplayAPI.DataDisplayConfig dataDisplayConfig, Collection<String> types, int startIndex, int pageSize) throws DataDisplayAPIException;
		
	/**
	 * The TL variants mirror the term and type variants above but select by TL terms or TL types.
	 */
	public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTerms(String projectName, DataDisplayAPI.DataDisplayConfig dataDisplayConfig, Collection<String> terms, int startIndex, int pageSize) throws DataDisplayAPIException;
	
	public PagedResult<DocInfoWithCats> getMatchingDocInfoForTLTypes(String projectName, DataDisplayAPI.DataDisplayConfig dataDisplayConfig, Collection<String> types, int startIndex, int pageSize) throws DataDisplayAPIException;
	
	/**
	 * Returns the text of document docId for the given selection; these methods take no paging
	 * arguments because each addresses a single document.
	 */
	public String getDocumentTextForCategories(String projectName, List<String> catNames, long docId) throws DataDisplayAPIException;
	
	public String getDocumentTextForDescriptors(String projectName, List<String> descriptors, long docId) throws DataDisplayAPIException;
		
	public String getDocumentTextForTypes(String projectName, List<String> typeNames, long docId) throws DataDisplayAPIException;
	
	public String getDocumentTextForTerms(String projectName, List<String> terms, long docId) throws DataDisplayAPIException;

	public String getDocumentTextForTLTypes(String projectName, List<String> typeNames, long docId) throws DataDisplayAPIException;
	
	public String getDocumentTextForTLTerms(String projectName, List<String> terms, long docId) throws DataDisplayAPIException;

	/**
	 * Lists the concepts, as TermInfo, found in document docId; getTLsInDoc returns that
	 * document's TLAInfo entries instead.
	 */
	public List<TermInfo> getConceptsInDoc(String projectName, long docId) throws DataDisplayAPIException;
	
	public List<TLAInfo> getTLsInDoc(String projectName, long docId) throws DataDisplayAPIException;

	/**
	 * Like the overloads above; bJsonMode asks for the text as JSON.
	 */
	public String getDocumentTextForCategories(String projectName, List<String> catNames, long docId, boolean bJsonMode) throws DataDisplayAPIException;

	public String getDocumentTextForDescriptors(String projectName, List<String> descriptors, long docId, boolean bJsonMode) throws DataDisplayAPIException;

	public String getDocumentTextForTerms(String projectName, List<String> terms, long docId, boolean bJsonMode) throws DataDisplayAPIException;

	public String getDocumentTextForTypes(String projectName, List<String> typeNames, long docId, boolean bJsonMode) throws DataDisplayAPIException;

	public String getDocumentTextForTLTerms(String projectName, List<String> terms, long docId, boolean bJsonMode) throws DataDisplayAPIException;

	public String getDocumentTextForTLTypes(String projectName, List<String> typeNames, long docId, boolean bJsonMode) throws DataDisplayAPIException;

	/**
	 * Sets the flag taDocFlag on the listed documents; clearFlags clears the flags of all of them.
	 */
	public void markDocuments(String projectName, List<String> taDocIds, String taDocFlag) throws DataDisplayAPIException;

	public void clearFlags(String projectName) throws DataDisplayAPIException;
}
