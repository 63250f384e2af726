// Stand-in for com.ibm.spss.textanalytics.PagedResult (the maker's text analytics engine: one page of results).
package com.ibm.spss.textanalytics;

/**
 * One page of results from the text analytics engine.
 */
public abstract class PagedResult<T> {

    public abstract String toJSON();
}
