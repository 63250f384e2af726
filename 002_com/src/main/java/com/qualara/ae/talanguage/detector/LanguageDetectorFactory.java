package com.qualara.ae.talanguage.detector;

import com.qualara.ae.talanguage.detector.tika.TikaLanguageDetector;
import com.qualara.ae.talanguage.detector.uima.UIMALanguageDetector;

/**
 * Holds the two language detector implementations.
 */
public class LanguageDetectorFactory {
    /**
     * Both detectors are built when this class loads, so the UIMA static initializer runs even
     * though only the UIMA detector is ever returned.
     */
    private static LanguageDetector TIKA_LANGUAGE_DETECTOR = new TikaLanguageDetector();
    private static LanguageDetector UIMA_LANGUAGE_DETECTOR = new UIMALanguageDetector();

    /**
     * Do not allow instantiation
     */
    private LanguageDetectorFactory() {
    }

    /**
     * Return the UIMA version
     * @return the UIMA language detector
     */
    public static LanguageDetector getLanguageDetector() {
        // The same shared instance is returned on every call.
        return UIMA_LANGUAGE_DETECTOR;
    }
}
