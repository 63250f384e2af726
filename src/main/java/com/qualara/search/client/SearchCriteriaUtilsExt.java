package com.qualara.search.client;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.search.schema.FieldFilter;
import com.qualara.search.schema.Filter;
import com.qualara.search.schema.FreeFormQueryItem;
import com.qualara.search.schema.InitialSearch;
import com.qualara.search.schema.InitialSearchChoice;
import com.qualara.search.schema.QueryItem;
import com.qualara.search.schema.SearchRequest;
import com.qualara.search.schema.SearchRequestChoice;
import com.qualara.search.schema.Structured;
import com.qualara.search.schema.types.MatchByType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Builds search requests whose query is a single free-form string such as ('f' = 'a') AND ('g' =
 * 'b'), plus MIME type filters and an optional date range.
 */
@Deprecated
@Copyright(value = "\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind Products: Collaboration and Deployment Services\r\n\r\n© Copyright Northwind Ltd. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Ltd.\r\n\r\n")
class SearchCriteriaUtilsExt {
	/**
	 * Both keywords carry surrounding spaces; the trailing-separator stripping below subtracts
	 * their length, so they must match what was appended.
	 */
	public static String SEARCH_OR_KEYWORD = " OR ";
	public static String SEARCH_AND_KEYWORD = " AND ";
	
	/**
	 * Create an initial search request for a given search criteria.
	 * 
	 * @param searchCriteria
	 *            The given search criteria.
	 * @return The initial search request.
	 */
	public static SearchRequest createInitialSearchRequest(SearchCriteriaExt searchCriteria) {

		Validate.notNull(searchCriteria);
		Validate.notEmpty(searchCriteria.getReturnFields());

		SearchRequest searchRequest = new SearchRequest();
		SearchRequestChoice searchRequestChoice = new SearchRequestChoice();
		InitialSearch initialSearch = new InitialSearch();
		InitialSearchChoice initialSearchChoice = new InitialSearchChoice();
		
		searchRequest.setPageSize(searchCriteria.getPerPageSize());
		searchRequest.setReturnField(searchCriteria.getReturnFields().toArray(new String[0]));		
		searchRequest.setSearchRequestChoice(searchRequestChoice);
		searchRequestChoice.setInitialSearch(initialSearch);
		initialSearch.setInitialSearchChoice(initialSearchChoice);		
		
		//Add the mime type search terms as filters of the initial search
		SearchCriteriaUtilsExt.addMimetypeFilter(initialSearch,searchCriteria);						

		Structured structured = new Structured();
		initialSearchChoice.setStructured(structured);
		
		
		// With no usable terms the free-form item is null and the structured part has only the
		// optional date range.
		FreeFormQueryItem freeFormQueryItem = createFreeFormQueryItem(searchCriteria);
		if (freeFormQueryItem != null) {
			structured.setFreeFormQueryItem(freeFormQueryItem);			
		}
		
		//set the date range filter in structured if provided by user
		if (searchCriteria.getDateRangeFilter() != null) {
			structured.setDateRangeFilter(searchCriteria.getDateRangeFilter());
		}

		return searchRequest;
	}
	
   
	/**
	 * Add MimeType filters to 'InitialSearch'.
	 * For every mimetype add one filter field.
	 * 
	 * @param initialSearch
	 * @param searchCriteria
	 */
	static void addMimetypeFilter(InitialSearch initialSearch, SearchCriteriaExt searchCriteria) 
	{
		for (SearchTerms term : searchCriteria.getSearchTerms()) {			
			if (term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
				for(String  keyword : term.getKeywords()) 
				{					
					// Keywords are split on single spaces; empty pieces from repeated spaces are
					// dropped.
					String[]	splitKeywords = keyword.split(" ");
					for(String ss: splitKeywords) {
						//sanity
						if (ss.length() > 0) {
							//add a filter for this mime type
							initialSearch.addMimetypeFilter(ss);
						}
					}
				}
			}			
		}		
	}

	/**
	 * Create query items for a given collection of search terms.
	 * 
	 * @param searchTerms
	 *            The given collection of search terms.
	 * @return The collection of query items.
	 */
	public static Collection<QueryItem> createQueryItems(Collection<SearchTerms> searchTerms) {

		Validate.notNull(searchTerms);

		List<QueryItem> items = new ArrayList<QueryItem>();
		for (SearchTerms term : searchTerms) {
			for (String keyword : term.getKeywords()) {
				items.add(createQueryItem(keyword, term.getField()));
			}
		}
		return items;
	}
	
	/**
	 * Unlike createQueryItems, each keyword is split on spaces first, so "a b" yields two items.
	 */
	public static Collection<QueryItem> createQueryAnyItems(Collection<SearchTerms> searchTerms) {

		Validate.notNull(searchTerms);

		List<QueryItem> items = new ArrayList<QueryItem>();
		for (SearchTerms term : searchTerms) {
			for (String keyword : term.getKeywords()) {
			
				String		[] splitKeywords = keyword.split(" ");
				
				for(String ks:splitKeywords) {
					if ( ks.length () > 0) {
						items.add(createQueryItem(ks, term.getField()));
					}
				}
			}
		}
		return items;
	}

	public static Filter createFilter(SearchFilter searchFilter) {
		Validate.notNull(searchFilter);

		if (searchFilter.getFileTypes().size() == 0) {
			return null;
		}
		Filter filter = new Filter();
		
		
		
		for (RepositoryFileType type : searchFilter.getFileTypes()) {
			FieldFilter fieldFilter = new FieldFilter();
			fieldFilter.setFieldName(RepositoryField.MIME_TYPE.getFieldName());
			fieldFilter.setValue(type.getMimeType());
			filter.addFieldFilter(fieldFilter);
		}
  
		return filter;
	}

	/**
	 * Create a query item for the given value and field.
	 * 
	 * @param value
	 *            The given value.
	 * @param fieldName
	 *            The given field.
	 * @return The query item.
	 */
	static QueryItem createQueryItem(String value, String fieldName) {

		Validate.notEmpty(value);
		Validate.notEmpty(fieldName);

		QueryItem queryItem = new QueryItem();
		queryItem.setValue(value);
		queryItem.setField(fieldName);
		queryItem.setMatchBy(MatchByType.ALLTERMS);
		return (queryItem);
	}
	
	/* 
	 * Concatenates all keywords of all search terms into one string.
	 */
	static String getParsableQueryString(SearchCriteriaExt searchCriteria) 
	{
		Validate.notNull(searchCriteria);
		
		
		// Keywords are joined with no separator, so "a" and "b" give "ab".
		String termKeywords = "";

		//process all fields..
		for (SearchTerms term : searchCriteria.getSearchTerms()) {
			for(String keyword:term.getKeywords()) {
				termKeywords +=keyword;
			}
	}

		return termKeywords;
	}
	
	
	/**
	 * Create an equivalent freeformQueryItem of the user specified search terms. It prepares a query equivalent of the 
	 * search criteria entered by user and wraps in FreeFormQueryItem for further use. 
	 * It handles,
	 *  - ALLTERMS Restricted
	 *  - ANYTERM Restricted
	 *  - ALLTERMS Unrestricted
	 *  - ANYTERM Unrestricted
	 *  - Search Filters applied or not applied
	 *  
	 * @param searchCriteria
	 * @return a newFreeFormQueryItem object encapsulating the final query string. Returns null if query string is empty
	 */
	static FreeFormQueryItem createFreeFormQueryItem(SearchCriteriaExt searchCriteria) {
		Validate.notNull(searchCriteria);

		FreeFormQueryItem queryItem = new FreeFormQueryItem();
		
		String returnStr = "";

		// Restricted ALLTERMS ANDs the label filter onto the term query; restricted ANYTERM ORs it
		// on. Non-restricted modes ignore search filters, and any type other than ALLTERMS falls
		// to the ANY branch.
		if (searchCriteria.getMatchByType() == MatchByType.ALLTERMS && searchCriteria.getRetrictSearchSelected()) {
			
			//prepare a restricted AND query
			returnStr = prepareALLSearchRetrictQuery(searchCriteria.getSearchTerms());
			
			//if search filters applied then it has to be ANDed with the final query string
			if (searchCriteria.getSearchFilters().size() > 0) {
	
				if (returnStr.length() > 0) {
					returnStr += SEARCH_AND_KEYWORD;
				}
				
				returnStr += generateLabelFilterString(searchCriteria);
			}
			
		} else if (searchCriteria.getMatchByType() == MatchByType.ANYTERM && searchCriteria.getRetrictSearchSelected()) {
			
			returnStr = prepareANYSearchRetrictQuery(searchCriteria.getSearchTerms());
			
			//if search filters applied then it has to be ORed with the final query string
			if (searchCriteria.getSearchFilters().size() > 0) {
	
				if (returnStr.length() > 0) {
					returnStr += SEARCH_OR_KEYWORD;
				}
				
				returnStr += generateLabelFilterString(searchCriteria);
			}
			
		} else if (searchCriteria.getMatchByType() == MatchByType.ALLTERMS) {
			
			
			returnStr = prepareALLSearchQuery(searchCriteria.getSearchTerms());
		}
		else {
			returnStr = createAnySearchQueryString(searchCriteria.getSearchTerms());
		}
	
		// prepareALLSearchQuery returns null when there are no terms, so both null and empty map
		// to no query item.
		if (returnStr == null || returnStr.length() <= 0) {
			return null;
		}
		
		queryItem.setValue(returnStr);			
		return queryItem;
	}
	
	/**
	 * Add label filter values to dynamic filter part of the query
	 * 
	 * @param searchCriteria
	 * @return query string part for the applied label filters
	 */
	static String generateLabelFilterString(SearchCriteriaExt searchCriteria) 
	{
		// With filters A and B this yields ('label' = 'A' OR 'label' = 'B'); a quote in a label value
		// is doubled.
		String returnStr = "";
		StringBuffer queryBuffer = new StringBuffer();
		boolean isORAdded = false;
		
		if (searchCriteria.getSearchFilters().size() > 0) {
			
			queryBuffer.append("(");
			for (SearchFilter searchFilter : searchCriteria.getSearchFilters()) {
		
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
		
		if(isORAdded) {
			//remove the last keyword 'OR'
			returnStr =  queryBuffer.toString().substring(0,(queryBuffer.length() - SEARCH_OR_KEYWORD.length()));

			returnStr += ")";
		}
		else {
			returnStr =  queryBuffer.toString();
		}
		

		return returnStr;
	
	}
	
	//------------------ Query item creation -------------------//
	/**
	 * Generate the search query string for a given set of parameters assuming a
	 * 'ANY' search.
	 * 
	 * @param searchTerms
	 * @return Return a valid query string for the given search terms
	 */
	static String createAnySearchQueryString(Collection<SearchTerms> searchTerms) {
		
		StringBuffer queryBuffer = new StringBuffer();
		boolean isORAdded = false;
		
		// Terms are ORed flat without outer parentheses, e.g. ('f' = 'a') OR ('f' = 'b').
		for (SearchTerms term : searchTerms)
		{	
			//Skip mimetype filters in query string as they are being passed as filters in InitialSearch
			if (term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {			
				continue;
			}
			
			for (String keyword : term.getKeywords()) {
				
				//split the keyword into words
				String		[] splitKeywords = keyword.split(" ");
				
				for(String ks:splitKeywords) {
					
					//sanity
					if (ks.length() > 0) {
						queryBuffer.append(createQueryString(ks, term.getField()));
						queryBuffer.append(SEARCH_OR_KEYWORD);					
						isORAdded = true;
					}
				}
			}
		}
		
		String returnStr = "";
		
		if(isORAdded) {
			//remove the last keyword 'OR'
			returnStr =  queryBuffer.toString().substring(0,(queryBuffer.length() - SEARCH_OR_KEYWORD.length()));
		}
		else {
			returnStr =  queryBuffer.toString();
		}
		

		return returnStr;
	}
	//Get the count of mime types
	static int getNumberOfMimeTypes(Collection<SearchTerms> searchTerms)
	{
		int count = 0;
		for (SearchTerms term : searchTerms) {
			if (term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
				count++;
			}
		}
		return count;
	}

	/*
	 * Following code section prepares final query string applying the necessary parenthesis and logical operators required for all operations on query.
	 * Following operations are supported,
	 *  - Mime Type search
	 *  - ALL Terms Search
	 *  - ANY Terms Search
	 *  - Term query search
	 *  - Restricted ALL Terms Search
	 *  - Restricted ANY Terms Search
	 */
	
	static String prepareMimeTypeSearchQuery(Collection<SearchTerms> searchTerms) 
	{
		boolean hasMimeType = false;
		StringBuffer queryBuffer = new StringBuffer();
		
		for (SearchTerms term : searchTerms) 			
		{
			if (term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {			

				for (String keyword : term.getKeywords()) 
				{
					String[] splitKeywords = keyword.split(" ");
					for (String ks : splitKeywords) 
					{
						if (ks.length() > 0) 
						{
							queryBuffer.append(createQueryString(ks, term.getField()));
							queryBuffer.append(SEARCH_OR_KEYWORD);
							hasMimeType = true;
						}
					}
				}
			}
		}
		
		if(hasMimeType) 
		{
			// Strips the trailing " OR " and wraps the whole list in parentheses; an empty result
			// stays "".
			String returnStr =  queryBuffer.toString().substring(0,(queryBuffer.length() - SEARCH_OR_KEYWORD.length()));
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		
		return queryBuffer.toString();
	}
	
	/**
	 * Prepares a parsable query string which will be embedded in a structured query to repo 
	 * @param searchTerms
	 * @return String containing parsable query string
	 */
	static String prepareANDSearchQuery(Collection<SearchTerms> searchTerms) 
	{
		boolean isANDAdded = false;
		StringBuffer queryBuffer = new StringBuffer();
		
		for (SearchTerms term : searchTerms) 
		{
			//Skip Mime Type. Will be handled somewhere else
			if (term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) 
			{			
				continue;
			}			
			
			for (String keyword : term.getKeywords()) {
				// Keywords are used whole here, without splitting on spaces.
				if (keyword.length() > 0) {
					queryBuffer.append(createQueryString(keyword, term.getField()));
					queryBuffer.append(SEARCH_AND_KEYWORD);
					isANDAdded = true;
				}
			}
		}
		
		if(isANDAdded) 
		{
			String returnStr =  queryBuffer.toString().substring(0,(queryBuffer.length() - SEARCH_AND_KEYWORD.length()));
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		
		return queryBuffer.toString();
	}
	
	static String prepareALLSearchRetrictQuery(Collection<SearchTerms> searchTerms) 
	{
		
		boolean isORAdded = false;
		StringBuffer queryBuffer = new StringBuffer();
		
		for (SearchTerms term : searchTerms) 
		{			
			for (String keyword : term.getKeywords()) 
			{
				// Despite the flag name, the terms are joined with AND.
				if (!term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
					
					if (keyword.length() > 0) {
						queryBuffer.append(createQueryString(keyword, term.getField()));
						queryBuffer.append(SEARCH_AND_KEYWORD);
						isORAdded = true;
					}
				}				
			}
		}
		
		if(isORAdded) 
		{
			String returnStr =  queryBuffer.toString().substring(0,(queryBuffer.length() - SEARCH_AND_KEYWORD.length()));
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		
		return queryBuffer.toString();
	}
	
	static String prepareALLSearchQuery(Collection<SearchTerms> searchTerms) 
	{
		boolean isANDAdded = false;
		StringBuffer queryBuffer = new StringBuffer();
		
		// Only the first non-MIME term's keywords drive the query: each word is ORed across all
		// non-MIME fields and the word groups are ANDed. For words a, b and fields f, g: ((f=a OR
		// g=a) AND (f=b OR g=b)). If every term is the MIME type term, the result is empty.
		Object[] terms = searchTerms.toArray();
		if (terms.length < 1) {
			return null;
		}
		
		int first = 0;
		while (first < terms.length - 1 &&
				((SearchTerms) terms[first]).getField().equals(RepositoryField.MIME_TYPE.getFieldName())) {
			first++;
		}
		SearchTerms term = (SearchTerms) terms[first];
			
		for (String keyword : term.getKeywords()) 
		{			
			if (!term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) 
			{				
				// Empty pieces give an empty term query and are skipped by the length check.
				String[] splitKeywords = keyword.split(" ");
				for (String ks : splitKeywords) 
				{
					String query = prepareTermQuerySearchQuery(ks, searchTerms);
					if (query != null && query.length() > 0 ) 
					{	
						queryBuffer.append(query);
						queryBuffer.append(SEARCH_AND_KEYWORD);
						isANDAdded = true;		
					}
				}
			}
		}
		
		if (isANDAdded) 
		{
			String returnStr = queryBuffer.toString().substring(0, (queryBuffer.length() - SEARCH_AND_KEYWORD.length()));
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}
		
		return queryBuffer.toString();
	}
	
	
	static String prepareTermQuerySearchQuery(String word, Collection<SearchTerms> searchTerms)
	{
		boolean isORAdded = false;
		StringBuffer termQuery = new StringBuffer();
		
		// An empty word, or only MIME type fields, gives "".
		if (word.length() > 0) 
		{	
			for (SearchTerms term : searchTerms) 
			{			
				if (!term.getField().equals(RepositoryField.MIME_TYPE.getFieldName())) 
				{
					termQuery.append(createQueryString(word, term.getField()));
					termQuery.append(SEARCH_OR_KEYWORD);					
					isORAdded = true;
				}
			}
			
			if (isORAdded)
			{
				String returnStr = termQuery.toString().substring(0, (termQuery.length() - SEARCH_OR_KEYWORD.length()));
				termQuery = new StringBuffer("(" + returnStr + ")");
				isORAdded = false;
			}								
		}
		return termQuery.toString();
	}
	
	static String prepareANYSearchRetrictQuery(Collection<SearchTerms> searchTerms) 
	{	
		boolean isORAdded = false; //Indicates if there are multiple query terms. Used to UNION the query fields 
		boolean isANDAdded = false; //Indicates whether any query set was added. Used to strip the trailing OR
		StringBuffer queryBuffer = new StringBuffer();
				
		for (SearchTerms term : searchTerms) 
		{			
			for (String keyword : term.getKeywords()) 
			{
				if (!term.getField().equals(RepositoryField.MIME_TYPE.getFieldName()) && keyword.replace(" ", "").length() > 0) 
				{
					String[]	splitKeywords = keyword.split(" ");
					
						for (String ks : splitKeywords) 
						{
							if (ks.length() > 0) 
							{
								queryBuffer.append(createQueryString(ks, term.getField()));
								// Words within a keyword are ORed only when the split gave more
								// than one piece; the group is then wrapped before the next OR.
								// The wrap also encloses text from earlier keywords already in the
								// buffer.
								if (splitKeywords.length > 1) 
								{
									queryBuffer.append(SEARCH_OR_KEYWORD);
									isORAdded = true;											
								}
							}
						}
						
						if (isORAdded)
						{
							String returnStr = queryBuffer.toString().substring(0, (queryBuffer.length() - SEARCH_OR_KEYWORD.length()));
							queryBuffer = new StringBuffer("(" + returnStr + ")");
							isORAdded = false; //reset for the next iteration. Indicates that the first set was used.
						}
						
						queryBuffer.append(SEARCH_OR_KEYWORD); //mark the next set of operation
						isANDAdded = true; //OR the query set with the next set (if any)								
				}
			}
		}
		
		// Removes the last " OR " added after the final keyword group and wraps the whole query.
		if(isANDAdded) 
		{
			String returnStr = queryBuffer.toString().substring(0, (queryBuffer.length() - SEARCH_OR_KEYWORD.length()));
			queryBuffer = new StringBuffer("(" + returnStr + ")");
		}

		return queryBuffer.toString();
	}
	
	static String createQueryString(String value, String fieldName) {
		// Null or empty value or field throws IllegalArgumentException; a quote inside the value
		// is doubled, so it stays one literal.
		Validate.notEmpty(value);
		Validate.notEmpty(fieldName);

		String termString = "";
		termString += "(";
		termString += "'";
		termString += fieldName; //ex: ('label' = 'value')
		termString += "'";
		termString += " = ";
		termString += "'";
		termString += value.replace("'", "''");
		termString += "'";
		termString += ")";

		return termString;
	}

}
