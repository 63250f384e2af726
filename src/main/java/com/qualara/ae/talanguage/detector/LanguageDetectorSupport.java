/*
 * Shared rules for detectors on when a context language is accepted and what fallback is returned.
 */
package com.qualara.ae.talanguage.detector;

import com.qualara.ae.talanguage.LanguageContext;
import com.qualara.utilities.strings.StringUtils;

public abstract class LanguageDetectorSupport implements LanguageDetector {

    private static final String DEFAULT = null;

    protected boolean isLanguage(LanguageContext languageContext) {
        // Accepts only non-empty codes of at most three characters: "de" and "deu" pass, "german"
        // fails.
        return !StringUtils.isEmpty(languageContext.getLanguage()) &&
                languageContext.getLanguage().length() < 4;
    }

    protected String getFallback(LanguageContext languageContext) {
        // An empty fallback is treated like a missing one, and both give DEFAULT, which is null.
        return StringUtils.isEmpty(languageContext.getFallback())?DEFAULT:languageContext.getFallback();
    }
}
