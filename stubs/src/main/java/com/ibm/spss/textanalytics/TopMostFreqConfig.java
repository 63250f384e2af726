// Stand-in for com.ibm.spss.textanalytics.TopMostFreqConfig (the maker's text analytics engine: settings of a most-frequent search).
package com.ibm.spss.textanalytics;

/**
 * Settings of a search for the most frequent terms or types.
 */
public class TopMostFreqConfig {

    /** Whether terms or types are searched. */
    public enum SearchKind {
        TERM, TYPE
    }

    private SearchKind searchKind;

    public SearchKind getSearchKind() {
        return searchKind;
    }

    public void setSearchKind(SearchKind searchKind) {
        this.searchKind = searchKind;
    }
}
