package com.qualara.ae.talanguage.detector;

import com.qualara.ae.talanguage.LanguageContext;

/**
 * Contract that maps a context to a language code, or to the fallback when detection fails.
 */
public interface LanguageDetector {
    /**
     * Detect language with fallback in case of failure with detection of it.
     * If language provided in languageContext (e.g. no detection needed) and its length<=3
     * then it is returned as is, without detection.
     * @param languageContext see {@link com.qualara.ae.talanguage.LanguageContext}
     * @return resolved language or preconfigured fallback in languageContext
     */
    public String detect(LanguageContext languageContext);
}
