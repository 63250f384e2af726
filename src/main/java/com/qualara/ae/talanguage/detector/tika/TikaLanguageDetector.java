/*
 * Detects the language of a context's text with the Tika LanguageIdentifier. The context's own
 * language is used first when isLanguage accepts it, and empty text or any error thrown while
 * identifying leads to getFallback.
 */
package com.qualara.ae.talanguage.detector.tika;

import com.qualara.ae.talanguage.LanguageContext;
import com.qualara.ae.talanguage.detector.LanguageDetectorSupport;
import com.qualara.utilities.strings.StringUtils;

import org.apache.log4j.Logger;
import org.apache.tika.language.LanguageIdentifier;

/**
 * The Tika language detection wrapper
 */
public class TikaLanguageDetector extends LanguageDetectorSupport {
    private static final Logger LOGGER = Logger.getLogger(TikaLanguageDetector.class);

    /**
     * @see com.qualara.ae.talanguage.detector.LanguageDetector#detect(com.qualara.ae.talanguage.LanguageContext)
     */
    @Override
    public String detect(LanguageContext languageContext) {
        LOGGER.debug("tika detect: " + languageContext.getText());
        // A language the context already carries wins, so the identifier never runs in that case.
        if (isLanguage(languageContext)) {
            LOGGER.debug("tika (context) language detected: " + languageContext.getLanguage());
            return languageContext.getLanguage();
        }
        // Empty text skips the identifier entirely and goes straight to the fallback.
        if (StringUtils.isEmpty(languageContext.getText()))
            return getFallback(languageContext);

        try {
            // A fresh identifier is built on each call from the whole text, and its getLanguage
            // result is returned unchanged.
            LanguageIdentifier languageIdentifier = new LanguageIdentifier(languageContext.getText());
            LOGGER.debug("tika language detected: " + languageIdentifier.getLanguage());
            return languageIdentifier.getLanguage();
        }
        catch (Throwable ignored) {
            //the language could not be detected, so use the fallback
            return getFallback(languageContext);
        }
    }
}
