/*
 * Holds process-wide static settings for the search UI: the selectable repository file types,
 * which default to OBJECT alone, and the search command factory, which defaults to a new
 * SearchCommandFactory. The setters replace these values for every later reader.
 */
package com.qualara.search.ui;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;

@Copyright("Copyright Example Corp.")
public class SearchUISettings {

    private static RepositoryFileType[] fileTypes = new RepositoryFileType[] { RepositoryFileType.OBJECT };

    private static SearchCommandFactory searchCommandFactory = new SearchCommandFactory();

    public static RepositoryFileType[] getFileTypes() {
        return fileTypes;
    }

    /**
     * The varargs array is stored as given, and getFileTypes returns that same array.
     */
    public static void setFileTypes(RepositoryFileType... fileTypes) {
        SearchUISettings.fileTypes = fileTypes;
    }

    public static SearchCommandFactory getSearchCommandFactory() {
        return searchCommandFactory;
    }

    public static void setSearchCommandFactory(SearchCommandFactory searchCommandFactory) {
        SearchUISettings.searchCommandFactory = searchCommandFactory;
    }
}
