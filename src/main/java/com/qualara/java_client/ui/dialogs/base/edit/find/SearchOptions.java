package com.qualara.java_client.ui.dialogs.base.edit.find;

/**
 * The options and the state of a search in a document: where it looks (all, or the user's
 * selection), which way, whether case matters, and how far it has got (the offset of the last
 * match, where it started, whether it wrapped round).
 */
public class SearchOptions {

    /** Where the search looks. */
    public enum SearchArea {
        all, selected
    }

    /** Which way the search goes. */
    public enum SearchDirection {
        up, down
    }

    private SearchArea mSearchArea = SearchArea.all;
    private SearchDirection mSearchDirection = SearchDirection.down;
    private boolean mMatchCase = false;
    private boolean mIsWrapped = false;
    /**
     * Starts true, so the first search made with a fresh object is a new search.
     */
    private boolean mFirstSearch = true;
    /**
     * -1 marks that no match has been found yet; setFirstSearch(true) puts it back.
     */
    private long mOffset = -1;
    private int mStartOffset = 0;
    /**
     * The selection the search keeps to; SyntaxSearchOptions moves its end as replacements change
     * the text's length.
     */
    private int mUserSelectionStart = 0;
    private int mUserSelectionEnd = 0;
    /**
     * setFirstSearch does not reset this count, the start offset or the selection bounds; whoever
     * starts a search sets them.
     */
    private int mItemsSearched = 0;

    public SearchArea getSearchArea() {
        return mSearchArea;
    }

    public void setSearchArea(SearchArea area) {
        mSearchArea = area;
    }

    public SearchDirection getSearchDirection() {
        return mSearchDirection;
    }

    public void setSearchDirection(SearchDirection direction) {
        mSearchDirection = direction;
    }

    public boolean getMatchCase() {
        return mMatchCase;
    }

    public void setMatchCase(boolean matchCase) {
        mMatchCase = matchCase;
    }

    public boolean getIsWrapped() {
        return mIsWrapped;
    }

    public void setIsWrapped(boolean wrapped) {
        mIsWrapped = wrapped;
    }

    /** Whether the next search is the first of a new search (it takes the selection and the caret). */
    public boolean isFirstSearch() {
        return mFirstSearch;
    }

    /** Starts a new search (true): it forgets the offset and the wrap. */
    public void setFirstSearch(boolean first) {
        mFirstSearch = first;
        // Only a new search forgets. setFirstSearch(false) keeps the offset and the wrap, so the
        // next search goes on from the last match.
        if (first) {
            mOffset = -1;
            mIsWrapped = false;
        }
    }

    /** The offset of the last match; -1 before the first. */
    public long getOffset() {
        return mOffset;
    }

    public void setOffset(long offset) {
        mOffset = offset;
    }

    /** Where the search started (the caret at the first search). */
    public int getStartOffset() {
        return mStartOffset;
    }

    public void setStartOffset(int offset) {
        mStartOffset = offset;
    }

    public int getUserSelectionStart() {
        return mUserSelectionStart;
    }

    public void setUserSelectionStart(int start) {
        mUserSelectionStart = start;
    }

    public int getUserSelectionEnd() {
        return mUserSelectionEnd;
    }

    public void setUserSelectionEnd(int end) {
        mUserSelectionEnd = end;
    }

    /** How many documents (or items) the search has gone through. */
    public int getItemsSearched() {
        return mItemsSearched;
    }

    public void setItemsSearched(int items) {
        mItemsSearched = items;
    }
}
