/*
 * Supplies Italian text for the help and about screens under the keys of the default HelpResBundle
 * table, so ResourceBundle.getBundle returns it for Italian locales. Image file names and the key
 * code match the default table, so only the legal notice, the license warning and the release
 * label differ. Accented letters appear as literal characters, so correct display depends on the
 * encoding used when compiling.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The key set mirrors the default table, so any key missing here falls back to the parent bundle.
 * IDS_HELP_RELEASE_INFO, "Release %1$s (%2$s)", formats "A" and "B" as "Release A (B)".
 * IDK_SPSS_IMAGE_KEY holds an Integer, not a String.
 */
public class HelpResBundle_it extends ListResourceBundle
{

    /** The contents for this resource bundle */

    private static final Object[][] contents = {
            {"IDS_SPSS_LOGO",               "logo.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SMARTREADER_LOGO",        "smartreaderlogo.png"},
            {"IDS_STATISTICS_ABOUT_IMAGE",  "Statistics_About.png"},
            {"IDS_DEVELOPER_ABOUT_IMAGE",   "Developer_About.png"},
            {"IDS_STUDENT_ABOUT_IMAGE",     "Student_About.png"},
            {"IDS_SMARTREADER_ABOUT_IMAGE", "Smartreader_About.png"},

            {"IDS_LEGAL_NOTICE",        "Questo prodotto utilizza WinWrap Basic, " +   //$NON-NLS-1$ //$NON-NLS-2$
             "Copyright 1993-2007 Polar Engineering e Consulting," +   //$NON-NLS-1$
             " http://www.winwrap.com/."}, //$NON-NLS-1$

            {"IDS_SMARTREADER_LEGAL_NOTICE", ""},

            {"IDS_LICENSE_WARNING",        " Avviso: questo programma per computer " +   //$NON-NLS-1$ //$NON-NLS-2$
                        "è protetto dalle leggi e dai trattati internazionali " +   //$NON-NLS-1$
                        "in materia di copyright. La riproduzione o la distribuzione " +   //$NON-NLS-1$
                        "non autorizzata del programma, o di parte di esso, sarà " +   //$NON-NLS-1$
                        "perseguibile civilmente e penalmente nella misura massima " +   //$NON-NLS-1$
                        "consentita dalla legge in vigore."},      //$NON-NLS-1$

            {"IDS_SPSS_IMAGE", "" },  //$NON-NLS-1$

            { "IDK_SPSS_IMAGE_KEY",  KeyEvent.VK_S },  //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_HELP_RELEASE_INFO", "Release %1$s (%2$s)"}  //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Returns the base name used for locale resolution, not the name of this Italian class.
     */
    public static String getDefaultResourceBundleName()
    {
        final String myClassName = "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle"; //$NON-NLS-1$

        return myClassName;
    }

    /**
     * Returns the image folder shared by all help bundles.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * Ends in a slash, so this path plus "Statistics_About.png" forms a complete classpath
     * resource path.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/"; //$NON-NLS-1$


    /** Returns the contents for this resource bundle */
    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle builds its key map from this array once, on first lookup.
        return contents;
    }
}
