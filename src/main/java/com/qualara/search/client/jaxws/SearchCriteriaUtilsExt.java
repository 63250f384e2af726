/*
 * Turns search criteria, made of fields each bound to keywords plus filters, into the request
 * objects and quoted query strings that a repository search sends. createInitialSearchRequest is
 * the entry point. It copies the page size and return fields, moves MIME-type keywords into the
 * initial search's mimetype filter, and asks createFreeFormQueryItem for a query string. That
 * string comes from one of four builders, chosen by match type and the restrict flag. The builders
 * share one pattern: append each clause and a separator, cut the last separator off by its length,
 * then wrap the whole in parentheses. Field clauses come from createQueryString, label filters are
 * built separately, and keyword and term order follows the iteration order of the underlying
 * collections.
 */
package com.qualara.search.client.jaxws;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.search.client.SearchFilter;
import com.qualara.search.schema.jaxb.FieldFilter;
import com.qualara.search.schema.jaxb.Filter;
import com.qualara.search.schema.jaxb.FreeFormQueryItem;
import com.qualara.search.schema.jaxb.InitialSearch;
import com.qualara.search.schema.jaxb.MatchByType;
import com.qualara.search.schema.jaxb.QueryItem;
import com.qualara.search.schema.jaxb.SearchRequest;
import com.qualara.search.schema.jaxb.Structured;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Extends Search API to support internal extensions required by search services
 *
 */

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@SuppressWarnings("unchecked")
class SearchCriteriaUtilsExt {

	/**
	 * Separator used between alternatives; the trimming code removes exactly this many characters
	 * from the end of a buffer, so its length matters as well as its text.
	 */
	public static String SEARCH_OR_KEYWORD = " OR ";
	/**
	 * Separator between required clauses, trimmed by its length in the same way as the OR
	 * separator.
	 */
	public static String SEARCH_AND_KEYWORD = " AND ";
	/**
	 * Builds a search request object to initiate a repository search from a
	 * criteria object.
	 *
	 * @param searchCriteria
	 * @return
	 */
	public static SearchRequest createInitialSearchRequest(
			SearchCriteriaExt searchCriteria) {
		// Validate throws IllegalArgumentException when the criteria is null or its return fields
		// are null or empty, so a request always names at least one field to return.
		Validate.notNull(searchCriteria);
		Validate.notEmpty(searchCriteria.getReturnFields());

		SearchRequest searchRequest = new SearchRequest();
		InitialSearch initialSearch = new InitialSearch();

		searchRequest.setPageSize(searchCriteria.getPerPageSize());
		searchRequest.getReturnField().clear();
		searchRequest.getReturnField().addAll(searchCriteria.getReturnFields());
		searchRequest.setInitialSearch(initialSearch);
		// MIME-type terms reach the request only here, split on spaces; the free-form builders
		// reached from createFreeFormQueryItem skip fields equal to the MIME type name.
		addMimetypeFilter(initialSearch, searchCriteria);

		Structured structured = new Structured();
		initialSearch.setStructured(structured);

		FreeFormQueryItem freeFormQueryItem = createFreeFormQueryItem(searchCriteria);
		// A null item means the criteria produced no query text, and the structured search is then
		// left without a free-form item.
		if (freeFormQueryItem != null) {
			structured.setFreeFormQueryItem(freeFormQueryItem);
		}

		if (searchCriteria.getDateRangeFilter() != null) {
			structured.setDateRangeFilter(searchCriteria.getDateRangeFilter());
		}

		return searchRequest;
	}

	/**
	 * Each term whose field equals the MIME type name contributes every non-empty space-separated
	 * word as one filter entry, so a keyword "text/plain application/pdf" adds two entries; runs
	 * of spaces yield empty pieces, which are skipped.
	 */
	static void addMimetypeFilter(InitialSearch initialSearch,
			SearchCriteriaExt criteria) {
		for (SearchTerms terms : criteria.getSearchTerms()) {
			if (terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
				for (String query : terms.getKeywords()) {
					for (String keyword : query.split(" ")) {
						if (keyword.length() > 0) {
							initialSearch.getMimetypeFilter().add(keyword);
						}
					}
				}
			}
		}
	}

	/**
	 * Create query items for an initial search request from a criteria object.
	 *
	 * @param searchTerms
	 *            search terms, each linking a search field name to its keywords.
	 *
	 *
	 * @return
	 */
	public static Collection<QueryItem> createQueryItems(
			Collection<SearchTerms> searchTerms) {
		// Each keyword becomes one query item as a whole, without splitting; an empty keyword
		// makes createQueryItem throw, and MIME type terms are not skipped here.
		Validate.notNull(searchTerms);
		List<QueryItem> items = new ArrayList<QueryItem>();
		for (SearchTerms terms : searchTerms) {
			for (String keyword : terms.getKeywords()) {
				items.add(createQueryItem(keyword, terms.getField()));
			}
		}
		return items;
	}

	/**
	 * Unlike createQueryItems, each keyword is split on single spaces and every non-empty word
	 * becomes its own item, so "a b" for one field yields two items.
	 */
	public static Collection<QueryItem> createQueryAnyItems(
			Collection<SearchTerms> searchTerms) {
		Validate.notNull(searchTerms);
		List<QueryItem> items = new ArrayList<QueryItem>();
		for (SearchTerms terms : searchTerms) {
			for (String keyword : terms.getKeywords()) {
				for (String keywords : keyword.split(" ")) {
					if (keywords.length() > 0) {
						items.add(createQueryItem(keywords, terms.getField()));
					}
				}
			}
		}
		return items;
	}

	/**
	 * Create a query filter data structure from a search filter
	 *
	 * @param searchFilter
	 * @return
	 */
	public static Filter createFilter(SearchFilter searchFilter) {
		Validate.notNull(searchFilter);
		// No file types means no filter, signalled by null rather than an empty Filter.
		if (searchFilter.getFileTypes().size() == 0) {
			return null;
		}

		Filter filter = new Filter();
		// Each file type adds one field filter on the MIME type field carrying that type's MIME
		// type, all collected in the same Filter.
		for (RepositoryFileType repositoryFileType : searchFilter.getFileTypes()) {
			FieldFilter fieldFilter = new FieldFilter();
			fieldFilter.setFieldName(RepositoryField.MIME_TYPE.getFieldName());
			fieldFilter.setValue(repositoryFileType.getMimeType());
			filter.getFieldFilter().add(fieldFilter);

		}

		return filter;
	}

	/**
	 * Throws IllegalArgumentException for a null or empty value or field name; items built here
	 * always match by all terms.
	 */
	static QueryItem createQueryItem(String value, String fieldName) {
		Validate.notEmpty(value);
		Validate.notEmpty(fieldName);

		QueryItem queryItem = new QueryItem();
		queryItem.setValue(value);
		queryItem.setField(fieldName);
		queryItem.setMatchBy(MatchByType.ALL_TERMS);
		return queryItem;
	}

	/**
	 * Joins every keyword of every term, MIME type terms included, with no separator, so keywords
	 * "ab" and "cd" give "abcd" in iteration order.
	 */
	static String getParsableQueryString(SearchCriteriaExt searchCriteria) {
		Validate.notNull(searchCriteria);
		String termKeywords = "";

		Collection<SearchTerms> keywords = searchCriteria.getSearchTerms();
		for (SearchTerms terms : keywords) {
			for (String keyword : terms.getKeywords()) {
				termKeywords += keyword;
			}
		}

		return termKeywords;
	}

	static FreeFormQueryItem createFreeFormQueryItem(SearchCriteriaExt searchCriteria) {
		Validate.notNull(searchCriteria);

		FreeFormQueryItem queryItem = new FreeFormQueryItem();
		String queryString;

		// Match type decides how clauses are joined, and the restrict flag decides whether
		// keywords stay whole and label filters are appended; any case not caught by the first
		// three branches, including a null match type, falls to the OR builder.
		if((searchCriteria.getMatchByType() == MatchByType.ALL_TERMS) &&
		   (searchCriteria.getRetrictSearchSelected()))
		{
			queryString = prepareALLSearchRetrictQuery(searchCriteria.getSearchTerms());
			if(searchCriteria.getSearchFilters().size() > 0)
			{
				// The separator is added only when keywords produced text, so a request with only
				// label filters gets no leading AND; the next branch uses OR the same way.
				if(queryString.length() > 0){
					queryString += SEARCH_AND_KEYWORD;
				}
				queryString += generateLabelFilterString(searchCriteria);
			}

		}
		else if((searchCriteria.getMatchByType() == MatchByType.ANY_TERM) &&
		        (searchCriteria.getRetrictSearchSelected()))
		{
			queryString= prepareANYSearchRetrictQuery(searchCriteria.getSearchTerms());
			if(searchCriteria.getSearchFilters().size() > 0){
				if(queryString.length() > 0){
					queryString += SEARCH_OR_KEYWORD;
				}
				queryString += generateLabelFilterString(searchCriteria);
			}

		}
		else if(searchCriteria.getMatchByType() == MatchByType.ALL_TERMS)
		{
			queryString = prepareALLSearchQuery(searchCriteria.getSearchTerms());
		}
		else
		{
			queryString = createAnySearchQueryString(searchCriteria.getSearchTerms());
		}
		// prepareALLSearchQuery returns null for an empty term collection, hence the null check
		// before the length check.
		if(queryString != null && queryString.length() > 0)
		{
			queryItem.setValue(queryString);
		}
		else
		{
			// don't create a query string at all in this case.
			queryItem = null;
		}
		return queryItem;
	}

	/**
	 * For labels x and y the loop builds "('F' = 'x' OR 'F' = 'y' OR )", where F is the label
	 * field name; quotes inside a label are doubled.
	 */
	static String generateLabelFilterString(SearchCriteriaExt criteria)
	{
		String returnStr = "";

		StringBuffer queryBuffer = new StringBuffer();
		boolean isORAdded = false;
		if (criteria.getSearchFilters().size() > 0)
		{
			queryBuffer.append("(");
			for(SearchFilter searchFilter : criteria.getSearchFilters())
			{
				queryBuffer.append("'");
				queryBuffer.append(RepositoryField.LABEL.getFieldName());
				queryBuffer.append("'");
				queryBuffer.append(" = ");
				queryBuffer.append("'");
				queryBuffer.append(searchFilter.getLabel().replace("'", "''"));
				queryBuffer.append("'");
				queryBuffer.append(SEARCH_OR_KEYWORD);
				isORAdded = true;
			}
			queryBuffer.append(")");
		}
		if (isORAdded)
		{
			// Cutting the separator's length from the end removes "OR )" and leaves the space
			// before it, so the closing parenthesis is appended again; the example above ends as
			// "('F' = 'x' OR 'F' = 'y' )".
			returnStr = queryBuffer.toString().
			substring(0,queryBuffer.length() - SEARCH_OR_KEYWORD.length());
			returnStr += ")";
		}
		else
		{
			returnStr = queryBuffer.toString();
		}

		return returnStr;

	}
	/**
	 * Each non-empty word of each non-MIME keyword becomes one clause, all joined by OR with no
	 * outer parentheses: field f with keyword "a b" gives "('f' = 'a') OR ('f' = 'b')", and no
	 * words give an empty string.
	 */
	static String createAnySearchQueryString(Collection<SearchTerms> searchTerms)
	{
		StringBuffer queryBuffer = new StringBuffer();
		boolean isORAdded = false;
		for (SearchTerms terms : searchTerms) {
			if (terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
				continue;
			}
			for (String query : terms.getKeywords()) {
				for(String keyword : query.split(" ")){
					if(keyword.length() > 0)
					{
						queryBuffer.append(createQueryString(keyword, terms.getField()));
						queryBuffer.append(SEARCH_OR_KEYWORD);
						isORAdded = true;
					}
				}
			}
		}

		String returnStr;
		if (isORAdded)
		{
			returnStr = queryBuffer.toString().substring(0,queryBuffer.length() - SEARCH_OR_KEYWORD.length());
		}
		else
		{
			returnStr = queryBuffer.toString();
		}
		return returnStr;
	}

	/**
	 * Counts terms, not keywords, whose field is the MIME type name; two such terms give 2
	 * whatever their keywords.
	 */
	static int getNumberOfMimeTypes(Collection<SearchTerms> searchTerms)
	{
		int count = 0;
		for (SearchTerms terms : searchTerms) {
			if (terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
				count++;
			}
		}
		return count;
	}

	/**
	 * ORs every non-empty word of the MIME type terms and wraps the result, so for field m and
	 * keyword "x y" it gives "(('m' = 'x') OR ('m' = 'y'))"; with no words it returns an empty
	 * string.
	 */
	static String prepareMimeTypeSearchQuery(Collection<SearchTerms> searchTerms)
	{
		boolean hasMimeType = false;
		StringBuffer queryBuffer = new StringBuffer();
		for (SearchTerms terms : searchTerms) {
			if (terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
				for (String query : terms.getKeywords()) {
					for(String keyword : query.split(" ")){
						if(keyword.length() > 0)
						{
							queryBuffer.append(createQueryString(keyword, terms.getField()));
							queryBuffer.append(SEARCH_OR_KEYWORD);
							hasMimeType = true;
						}
					}
				}
			}
		}
		if (hasMimeType)
		{
			String returnStr = queryBuffer.toString().substring(0,queryBuffer.length() - SEARCH_OR_KEYWORD.length());
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		return queryBuffer.toString();

	}

	/**
	 * ANDs each non-empty keyword of the non-MIME terms as a whole, so "a b" stays one clause
	 * "('f' = 'a b')"; the result is wrapped in parentheses, or is empty when nothing was added.
	 */
	static String prepareANDSearchQuery(Collection<SearchTerms> searchTerms)
	{
		boolean isANDAdded = false;
		StringBuffer queryBuffer = new StringBuffer();
		for (SearchTerms terms : searchTerms) {
			if (terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
				continue;
			}
			for (String query : terms.getKeywords()) {
				if(query.length() > 0)
				{
					queryBuffer.append(createQueryString(query, terms.getField()));
					queryBuffer.append(SEARCH_AND_KEYWORD);
					isANDAdded = true;
				}
			}
		}
		if (isANDAdded)
		{
			String returnStr = queryBuffer.toString().substring(0,queryBuffer.length() - SEARCH_AND_KEYWORD.length());
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		return queryBuffer.toString();
	}

	/**
	 * Yields the same text as prepareANDSearchQuery: each non-empty non-MIME keyword kept whole,
	 * joined by AND, then wrapped.
	 */
	static String prepareALLSearchRetrictQuery(Collection<SearchTerms> searchTerms)
	{
		boolean isORAdded = false;
		StringBuffer queryBuffer = new StringBuffer();
		for (SearchTerms terms : searchTerms) {
			for (String query : terms.getKeywords()) {
				if((!terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName())))
				{
					if(query.length() > 0)
					{
						queryBuffer.append(createQueryString(query, terms.getField()));
						queryBuffer.append(SEARCH_AND_KEYWORD);
						isORAdded = true;
					}
				}
			}
		}
		if(isORAdded)
		{
			String returnStr = queryBuffer.toString().substring(0,queryBuffer.length() - SEARCH_AND_KEYWORD.length());
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		return queryBuffer.toString();
	}

	/**
	 * ANDs together, for each word of the first term's keywords, a query that
	 * matches the word in any of the non-MIME-type fields.
	 *
	 * @param searchTerms
	 * @return the query string, or null if there are no search terms
	 */
	static String prepareALLSearchQuery(Collection<SearchTerms> searchTerms)
	{
		boolean isANDAdded = false;
		StringBuffer queryBuffer = new StringBuffer();
		String query;
		SearchTerms terms;
		// Copied to an array so the first usable term can be picked by index.
		Object[] termArray = searchTerms.toArray();
		// Only the first non-MIME term's keywords supply the words, and which term comes first
		// depends on the collection's iteration order.
		if(termArray.length < 1)
		{
			return null;
		}
		int first = 0;
		// The loop stops at the last index even when that term is also a MIME term; the field
		// check inside the keyword loop then adds nothing, and the result is an empty string.
		while (first < termArray.length - 1 &&
				((SearchTerms)termArray[first]).getField().equals(RepositoryField.MIME_TYPE.getFieldName()))
		{
			first++;
		}
		terms = (SearchTerms)termArray[first];
		String termQuery;
		Iterator iter = terms.getKeywords().iterator();
		while (iter.hasNext())
		{
			query = (String)iter.next();
			if(!terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName()))
			{
				// Each word becomes one OR group over all non-MIME fields; with terms title {"a
				// b"} and author, the result is "((('title' = 'a') OR ('author' = 'a')) AND
				// (('title' = 'b') OR ('author' = 'b')))".
				for(String queryStr :query.split(" ")){
					termQuery = prepareTermQuerySearchQuery(queryStr,searchTerms);
					// Empty pieces from repeated spaces get an empty string back from
					// prepareTermQuerySearchQuery and are skipped.
					if((termQuery != null) && (termQuery.length() > 0))
					{
						queryBuffer.append(termQuery);
						queryBuffer.append(SEARCH_AND_KEYWORD);
						isANDAdded = true;
					}
				}
			}
		}
		if (isANDAdded)
		{
			String returnStr = queryBuffer.toString().substring(0,queryBuffer.length() - SEARCH_AND_KEYWORD.length());
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		return queryBuffer.toString();
	}
	/**
	 * Builds one clause per non-MIME term for the same word and ORs them, wrapped in parentheses,
	 * so two terms with the same field produce the same clause twice; an empty word returns an
	 * empty string without calling createQueryString, which would throw.
	 */
	static String prepareTermQuerySearchQuery(String query, Collection<SearchTerms> searchTerms)
	{
		boolean isORAdded = false;
		StringBuffer termQuery = new StringBuffer();
		if(query.length() > 0)
		{
			for (SearchTerms terms : searchTerms )
			{
				if(!terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName()))
				{
					termQuery.append(createQueryString(query, terms.getField()));
					termQuery.append(SEARCH_OR_KEYWORD);
					isORAdded = true;
				}
			}
			if(isORAdded)
			{
				String returnStr = termQuery.toString().substring(0, termQuery.length() - SEARCH_OR_KEYWORD.length());
				termQuery = new StringBuffer("(" + returnStr + ")");
				isORAdded = false;
			}
		}
		return termQuery.toString();

	}
	/**
	 * Prepares the search query string based on the AND,OR opetator in mixed combination and NULL values passed.
	 * @param searchTerms
	 * @return
	 */
	static String prepareANYSearchRetrictQuery(Collection<SearchTerms> searchTerms)
	{
		boolean isORAdded = false;
		boolean isANDAdded = false;
		StringBuffer queryBuffer = new StringBuffer();
		for (SearchTerms terms : searchTerms) {
			for (String query : terms.getKeywords()) {
				// Keywords made only of spaces are skipped before splitting, because a separator
				// is appended after every processed keyword regardless of its words.
				if(!terms.getField().equals(RepositoryField.MIME_TYPE.getFieldName()) && query.replace(" ", "").length() > 0)
				{
					String[] querySplit = query.split(" ");
					for (String querys : querySplit)
					{
						if (querys.length() > 0)
						{
							queryBuffer.append(createQueryString(querys, terms.getField()));
							// Words within a keyword are joined by OR only when the split gave
							// more than one piece; a single word gets no separator here.
							if(querySplit.length > 1)
							{
								queryBuffer.append(SEARCH_OR_KEYWORD);
								isORAdded = true;
							}
						}
					}
					// The wrap covers the whole buffer so far, earlier keywords included, not just
					// this keyword's words; every join in this method is OR, so the grouping does
					// not change which clauses combine, and field f with "a b" ends as "((('f' =
					// 'a') OR ('f' = 'b')))".
					if(isORAdded)
					{
						String returnStr = queryBuffer.toString().substring(0,queryBuffer.length() - SEARCH_OR_KEYWORD.length());
						queryBuffer = new StringBuffer("(" + returnStr + ")");
						isORAdded = false;
					}
					queryBuffer.append(SEARCH_OR_KEYWORD);
					isANDAdded = true;
				}
			}
		}
		// Every processed keyword leaves a trailing OR, which is cut here once before the final
		// wrap; with nothing processed an empty string is returned.
		if (isANDAdded)
		{
			String returnStr = queryBuffer.toString().substring(0,queryBuffer.length() - SEARCH_OR_KEYWORD.length());
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}

		return queryBuffer.toString();
	}
	/**
	 * The value is inserted between single quotes, a quote inside it doubled, so it stays one
	 * literal.
	 */
	static String createQueryString(String value, String fieldName)
	{
		// Field f and value it's give "('f' = 'it''s')"; a null or empty value or field name
		// throws IllegalArgumentException.
		Validate.notEmpty(value);
		Validate.notEmpty(fieldName);
		String termString = "";
		termString += "(";
		termString += "'";
		termString += fieldName;
		termString += "'";
		termString += " = ";
		termString += "'";
		termString += value.replace("'", "''");
		termString += "'";
		termString += ")";
		return termString;

	}
}
