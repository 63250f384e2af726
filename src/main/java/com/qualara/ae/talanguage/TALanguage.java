/*
 * Static entry point that hands the context to the factory's single shared detector.
 */
package com.qualara.ae.talanguage;

import com.qualara.ae.talanguage.detector.LanguageDetectorFactory;

public class TALanguage {

    private TALanguage() {}

    public static String detect(LanguageContext languageContext) {
        return LanguageDetectorFactory.getLanguageDetector().detect(languageContext);
    }
}
