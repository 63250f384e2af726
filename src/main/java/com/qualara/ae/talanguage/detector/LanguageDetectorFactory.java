package com.qualara.ae.talanguage.detector;

import com.qualara.ae.talanguage.detector.uima.UIMALanguageDetector;

/**
 * In case of custom {@link LanguageDetector} implementation, settings will have to be added as well here.
 */
public class LanguageDetectorFactory {

    /**
     * A single instance shared by all callers. Creating it triggers the static initialisation of
     * UIMALanguageDetector.
     */
    private static LanguageDetector UIMA_LANGUAGE_DETECTOR = new UIMALanguageDetector();

    private LanguageDetectorFactory() {}

    public static LanguageDetector getLanguageDetector() {
        return UIMA_LANGUAGE_DETECTOR;
    }

}
