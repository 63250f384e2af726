// Stand-in for com.ibm.toro.langid.LWLanguageID (the maker's language identification engine. Plain stand-in: the engine is not installed here, so it cannot be started).
package com.ibm.toro.langid;

/**
 * Identifies the language of a text. The identification engine is not installed here: creating it
 * fails, and so does identification.
 */
public class LWLanguageID {

    /** The language found for a text. */
    public static class LanguageID {
        public String language;
    }

    private static final String MISSING = "the language identification engine is not installed";

    public void createEngine(String configurationLocation) {
        throw new UnsupportedOperationException(MISSING + " (configuration " + configurationLocation + ")");
    }

    public LanguageID id(String text) {
        throw new UnsupportedOperationException(MISSING);
    }
}
