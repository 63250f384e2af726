package com.qualara.java_client.ui.dialogs.base.edit.find;

/**
 * A document the find and replace dialog searches: it finds the next match (selecting it),
 * replaces one or all matches, and says whether anything is selected.
 */
public interface ISearchProxy {

    /**
     * The name under which the searched document is known.
     */
    String getDocumentName();

    /** Selects the next match; false where there is none. */
    boolean findNext(String findStr, SearchOptions options);

    /** Replaces the selected match and finds the next; false where there is none. */
    boolean replaceNext(String search, String replace, SearchOptions options);

    /** Replaces every match; the number replaced. */
    int replaceAll(String findStr, String replaceStr, SearchOptions options);

    /** The search ended (the dialog closed). */
    void stopSearch();

    boolean hasSelection();

    boolean hasSelectedText();
}
