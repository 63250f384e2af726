/*
 * Detects a text's language with a language-ID engine that needs a configuration folder on disk.
 * The engine is built once, on first use, and kept in a static field shared by all instances. To
 * build it, the class finds a langid-data archive through the hosting application's folder or
 * java.library.path, then unpacks it into a fresh temp folder. Detection first returns a short
 * language code already in the context, then runs the engine under a class-wide lock. It returns
 * the context's fallback on empty text, on long codes or on any error.
 */
package com.qualara.ae.talanguage.detector.uima;

import com.ibm.spss.textanalytics.utils.ZipUtils;
import com.ibm.toro.langid.LWLanguageID;
import com.qualara.ae.componentframework.wrapper.impl.ComponentFrameworkHostingApplication;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.talanguage.LanguageContext;
import com.qualara.ae.talanguage.detector.LanguageDetectorSupport;
import com.qualara.ae.talanguage.i18n.Messages;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *  Detection is supported by UIMA language detector.<br>
 *  UIMA works only with a specific configuration directory, so this language detector
 *  unzips the langid-data archive into a temporary directory and uses it as UIMA configuration place.
 *  This takes some extra time when the detector engine is first created.
 */
public class UIMALanguageDetector extends LanguageDetectorSupport {
    private static final String UIMA_DATA = "LangWare"
            + File.separator + "LangID"
            + File.separator + "UIMA"
            + File.separator + "Config"
            + File.separator + "data";

    private static final Logger LOGGER = LogManager.getLogger(UIMALanguageDetector.class);

    static {
        // Runs when the class loads, so the hosting application is initialised before
        // getEngineConfigurationLocation asks it for the app folder.
        ComponentFrameworkHostingApplication.initialize();
    }

    /**
     * Single engine shared by every instance; set only under the class lock, and volatile so reads
     * outside the lock see the assigned value.
     */
    private static volatile LWLanguageID DETECTOR = null;

    /**
     * The class lock is reentrant, so calling this from inside detect's synchronized block does
     * not deadlock. Any failure, including the missing-folder exception thrown inside the try, is
     * logged and rethrown by the catch as a creation-failure LocException.
     */
    private LWLanguageID getDetector() {
        synchronized (UIMALanguageDetector.class) {
            if (DETECTOR == null) {
                try {
                    File engineConfigurationLocation = getEngineConfigurationLocation();

                    if (!engineConfigurationLocation.exists()) {
                        LOGGER.error("Cannot find UIMA engine configuration folder at " + engineConfigurationLocation.getAbsolutePath());
                        throw new LocException(
                                new LocMsg(Messages.CANNOT_FIND_ENGINE_CONFIGURATION,
                                        engineConfigurationLocation.getAbsolutePath())
                        );
                    }
                    // DETECTOR is assigned only after createEngine succeeds. If createEngine
                    // throws, DETECTOR stays null and a later call tries creation again.
                    LWLanguageID detector = new LWLanguageID();

                    detector.createEngine(engineConfigurationLocation.getAbsolutePath());
                    DETECTOR = detector;
                } catch (Throwable t) {
                    LOGGER.error(t);
                    throw new LocException(
                      new LocMsg(Messages.CANNOT_CREATE_TEXT_ANALYSIS_ENGINE),
                        t
                    );
                }
                LOGGER.debug("Language Detector creation completed");
            }
        }
        LOGGER.debug("in getDetector : DETECTOR=" + DETECTOR);
        return DETECTOR;
    }

    private static final String LANGID_DATA_PREFIX = "langid-data";

    /**
     * The hosting app folder is used when non-empty; otherwise the first java.library.path entry
     * holding a langid-data file is used. Throws if no folder or archive is found.
     */
    private static File getEngineConfigurationLocation() throws Exception {
        String strAppFolder = ComponentFrameworkHostingApplication.getAppFolder();
        LOGGER.debug("in getEngineConfigurationLocation : CF appFolder=" + strAppFolder);
        File appFolder = null;
        if ((strAppFolder != null) && !StringUtils.isEmpty(strAppFolder)) {
            appFolder = new File(strAppFolder);
        } else {
            String lpath = System.getProperty("java.library.path");
            LOGGER.debug("use 'java.library.path' content to find langid-data zip file."
                    + " 'java.library.path'=" + lpath);
            if (lpath != null) {
                String[] pathes = lpath.split("[;:]");
                for (String path : pathes) {
                    if (isPathWithLangIdData(path)) {
                        appFolder = new File(path);
                        LOGGER.debug("in getEngineConfigurationLocation : path=" + path);
                        break;
                    }
                }
            }
        }
        if (appFolder != null && appFolder.exists()) {
            LOGGER.debug("in getEngineConfigurationLocation : path is valid");
            // listFiles returns null when the folder cannot be listed, hence the null check below;
            // with several matches only the first returned is used, and listing order is not
            // guaranteed.
            File[] langidData = appFolder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(LANGID_DATA_PREFIX);
                }
            });
            if (langidData != null && langidData.length > 0) {
                // A new GUID per call gives each engine creation its own temp folder.
                String temp = ServiceRegistrar.get().getService(PathService.class).
                        getAnalyticFrameworkTempPath().appendPart(LANGID_DATA_PREFIX + "_" + StringUtils.generateGUID()).
                        asAbsolute().toString();

                // A failed mkdirs is only logged, and the unzip below is still attempted.
                if (!(new File(temp)).exists() && (!new File(temp).mkdirs())) {
                    LOGGER.warn("error when create creating langid-data folder in " + temp);
                }
                // The archive is unpacked into a folder named after it: langid-data.zip yields
                // <temp>/langid-data_<guid>/langid-data.zip/LangWare/LangID/UIMA/Config/data as
                // the returned path.
                File target = new File(temp, langidData[0].getName());
                File uimaDataPath = new File(target, UIMA_DATA);
                if(!uimaDataPath.exists()) {
                    LOGGER.debug("in getEngineConfigurationLocation :  unzip " +
                            langidData[0].getAbsolutePath() + " into " +
                            target.getAbsolutePath());
                    ZipUtils.doUnzip(langidData[0].getAbsolutePath(), target.getAbsolutePath());
                }
                return uimaDataPath;
            }
        }
        throw new LocException(new LocMsg(Messages.CANNOT_CREATE_TEXT_ANALYSIS_ENGINE));
    }

    /**
     * True only when path exists and lists at least one langid-data file; a plain file or an
     * unlistable folder gives a null listing and so false.
     */
    private static boolean isPathWithLangIdData(String path) {
        boolean result = false;
        File appFolder = new File(path);
        if (appFolder.exists()) {
            File[] langidData = appFolder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(LANGID_DATA_PREFIX);
                }
            });
            if (langidData != null && langidData.length > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * A context language of one to three characters is returned without touching the engine: "en"
     * returns "en", while "english" is ignored and detection runs.
     */
    @Override
    public String detect(LanguageContext languageContext) {
        LOGGER.debug("uima detect: " + languageContext.getText());
        if (isLanguage(languageContext)) {
            LOGGER.debug("uima (context) language detected: " + languageContext.getLanguage());
            return languageContext.getLanguage();
        }
        if (StringUtils.isEmpty(languageContext.getText())) {
            LOGGER.debug("getText empty");
            return getFallback(languageContext);
        }
        try {
            String language = null;
            // Uses the same lock as getDetector, so engine creation and each id call run one at a
            // time.
            synchronized (UIMALanguageDetector.class) {
                LWLanguageID detector = getDetector();
                LWLanguageID.LanguageID languageID = detector.id(languageContext.getText());
                language = languageID.language;
                LOGGER.debug("uima language detected: " + language);
            }
            // Results longer than three characters give the fallback; a null result is returned as
            // null, not replaced by the fallback.
            if (language != null && language.length() > 3) {
                return getFallback(languageContext);
            } else {
                return language;
            }
        } catch (Throwable ignored) {
            LOGGER.debug("uima exception" + ignored);
            return getFallback(languageContext);
        }
    }
}
