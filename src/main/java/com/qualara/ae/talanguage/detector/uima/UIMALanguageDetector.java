/*
 * Detects the language of a context's text with one LWLanguageID engine shared by all instances.
 * The engine is created lazily on first use from a configuration folder that
 * getEngineConfigurationLocation finds by unzipping a langid-data archive, taken from the
 * application folder or a java.library.path entry, into the temp directory. detect returns the
 * context's own language when isLanguage accepts it, and otherwise queries the engine under a
 * class-wide lock. Empty text, errors and results longer than three characters all turn into
 * getFallback.
 */
package com.qualara.ae.talanguage.detector.uima;

import com.ibm.spss.textanalytics.utils.ZipUtils;
import com.ibm.toro.langid.LWLanguageID;
import com.qualara.ae.componentframework.wrapper.impl.ComponentFrameworkHostingApplication;
import com.qualara.ae.talanguage.LanguageContext;
import com.qualara.ae.talanguage.detector.LanguageDetectorSupport;
import com.qualara.ae.talanguage.i18n.Messages;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.log4j.Logger;

/**
 * The UIMA language detection wrapper.
 */


public class UIMALanguageDetector extends LanguageDetectorSupport {
    /**
     * Path of the engine configuration relative to the folder the archive is unzipped into;
     * createEngine is pointed at this folder.
     */
    private static final String UIMA_DATA = "LangWare"
            + File.separator + "LangID"
            + File.separator + "UIMA"
            + File.separator + "Config"
            + File.separator + "data";
    private static final Logger LOGGER =    Logger.getLogger(UIMALanguageDetector.class);

    static {
        // Runs once when the class loads, before getAppFolder is consulted in
        // getEngineConfigurationLocation.
        ComponentFrameworkHostingApplication.initialize();
    }

    /**
     * The single engine for all instances. It stays null until the first successful creation and
     * is only touched under the class lock in getDetector and detect.
     */
    private static volatile LWLanguageID DETECTOR = null;

    /**
     * Create the UIMA language detector
     */
    private LWLanguageID getDetector() {
        // Creation holds the class lock, so concurrent first calls build only one engine.
        synchronized (UIMALanguageDetector.class) {
            if (DETECTOR == null) {
                try {
                    File engineConfigurationLocation = getEngineConfigurationLocation();
                    if (!engineConfigurationLocation.exists()) {
                        LOGGER.error("Cannot find UIMA engine configuration folder at " + engineConfigurationLocation.getAbsolutePath());
                        throw new LocException(new LocMsg(Messages.CANNOT_FIND_ENGINE_CONFIGURATION, new Object[]{engineConfigurationLocation.getAbsolutePath()}));
                    }

                    // DETECTOR is assigned only after createEngine succeeds. If createEngine
                    // throws, DETECTOR stays null and a later call tries creation again.
                    LWLanguageID detector = new LWLanguageID();
                    detector.createEngine(engineConfigurationLocation.getAbsolutePath());
                    DETECTOR = detector;

                }
                catch (Throwable t) {
                    LOGGER.error(t);
                    // Every creation failure surfaces as this engine-creation error with the
                    // original as its cause, including the missing-folder exception thrown above.
                    throw new LocException(new LocMsg(Messages.CANNOT_CREATE_TEXT_ANALYSIS_ENGINE, new Object[0]), t);
                }
                LOGGER.debug("Language Detector creation completed");
            }
        }
        LOGGER.debug("in getDetector : DETECTOR=" + DETECTOR);

        return DETECTOR;
    }

    private static final String LANGID_DATA_PREFIX = "langid-data";

    /**
     * Get the folder holding the language ID engine configuration, unzipping the langid-data archive if needed
     * @return the folder
     */
    private static File getEngineConfigurationLocation() throws Exception {
        // An application folder from the hosting application takes priority; java.library.path is
        // searched only when that folder is null or empty.
        String strAppFolder = ComponentFrameworkHostingApplication.getAppFolder();


        LOGGER.debug("in getEngineConfigurationLocation : CF appFolder=" + strAppFolder);

        File appFolder = null;
        if (strAppFolder != null && !StringUtils.isEmpty(strAppFolder))
            appFolder = new File(strAppFolder);
        else {
            // no application folder: search java.library.path for a folder containing the langid-data zip file.

            String lpath = System.getProperty("java.library.path");
            LOGGER.debug("use 'java.library.path' content to find langid-data zip file. 'java.library.path'="+lpath);
            if (lpath != null) {
                // Entries are split on either ';' or ':'. For example, "/opt/a:/opt/b" yields
                // "/opt/a" and "/opt/b", and the first one holding a file whose name starts with
                // langid-data is chosen.
                String[] pathes = lpath.split("[;:]");
                for (String path: pathes) {
                    if (isPathWithLangIdData(path)) {
                        appFolder = new File(path);
                        LOGGER.debug("in getEngineConfigurationLocation : path="+path);
                        break;
                    }
                }
            }
        }

        if (appFolder != null && appFolder.exists()) {
            LOGGER.debug("in getEngineConfigurationLocation : path is valid");
            // Only names starting with langid-data are kept. listFiles returns null when the
            // folder cannot be listed, and the check below treats that the same as finding no
            // match.
            File[] langidData = appFolder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(LANGID_DATA_PREFIX);
                }
            });

            if((langidData != null) && (langidData.length > 0)) {
                String temp = System.getProperty("java.io.tmpdir");
                // The first match is unzipped into a temp-directory folder of the same name; for
                // example, a match named langid-data.zip is extracted into
                // <tmpdir>/langid-data.zip, with the configuration under UIMA_DATA inside it.
                File target = new File(temp, langidData[0].getName());

                File uimaDataPath = new File(target, UIMA_DATA);
                // Unzipping is skipped when the configuration folder already exists from an
                // earlier extraction, so that extraction is reused rather than refreshed.
                if (!uimaDataPath.exists()) {
                    LOGGER.debug("in getEngineConfigurationLocation :  unzip "+langidData[0].getAbsolutePath()+" into "+target.getAbsolutePath());

                    ZipUtils.doUnzip(langidData[0].getAbsolutePath(), target.getAbsolutePath());
                }

                return uimaDataPath;
            }
        }
        // Reached when no folder was found, the folder does not exist, or it holds no langid-data
        // file.
        throw new LocException(new LocMsg(Messages.CANNOT_CREATE_TEXT_ANALYSIS_ENGINE, new Object[0]));

    }
    /**
     * Uses the same name filter as getEngineConfigurationLocation and returns true only for an
     * existing, listable path with at least one match.
     */
    private static boolean isPathWithLangIdData(final String path) {
        File appFolder = new File(path);
        if (appFolder.exists()) {
            File[] langidData = appFolder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(LANGID_DATA_PREFIX);
                }
            });
            return (langidData != null) && (langidData.length > 0);
        }
        return false;
    }

    /**
     * Detect the language of the context text with UIMA
     */
    @Override
    public String detect(LanguageContext languageContext) {
        LOGGER.debug("uima detect: " + languageContext.getText());
        if (isLanguage(languageContext)) {
            LOGGER.debug("uima (context) language detected: " + languageContext.getLanguage());
            return languageContext.getLanguage();
        }
        if (StringUtils.isEmpty(languageContext.getText())){
            LOGGER.debug("getText empty");
            return getFallback(languageContext);
        }

        try {
            String language = null;
            // Engine lookup and identification share the class lock, so calls into the single
            // engine never overlap and creation cannot race with use.
            synchronized (UIMALanguageDetector.class) {
                LWLanguageID detector = getDetector();
                LWLanguageID.LanguageID languageID = detector.id(languageContext.getText());

                language = languageID.language;
                LOGGER.debug("uima language detected: " + language);
            }

            // For example, a five-character result goes to the fallback, while a two-letter code
            // or a null result is returned as is.
            if ((language)!=null &&(language.length()>3))//results longer than three characters are treated as undetected
                return getFallback(languageContext);
            return language;
        }
        catch (Throwable ignored) {
            //the language could not be detected, so use the fallback
            LOGGER.debug("uima exception"+ignored);
            // Engine creation errors thrown by getDetector also end up here, so detect returns the
            // fallback instead of passing them on.
            return getFallback(languageContext);
        }

    }
}
