/*
 * Supplies Spanish text for the help and about screens under the keys of the default HelpResBundle
 * table, and ResourceBundle.getBundle returns it for Spanish locales. Image file names and the key
 * code are the same as in the default table, so only the notices and the release label are
 * translated. The accented letters are literal characters, so the compiler must read the source in
 * the encoding it was saved with.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Each row is a {key, value} pair, and the mixed value types carry over from the default table:
 * IDK_SPSS_IMAGE_KEY is an Integer for getObject, while the rest are Strings. The release label
 * "Versión %1$s (%2$s)" with "A" and "B" formats to "Versión A (B)".
 */
public class HelpResBundle_es extends ListResourceBundle
{

    /** The contents for this resource bundle */

    private static final Object[][] contents = {
            {"IDS_SPSS_LOGO",               "logo.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SMARTREADER_LOGO",        "smartreaderlogo.png"},
            {"IDS_STATISTICS_ABOUT_IMAGE",  "Statistics_About.png"},
            {"IDS_DEVELOPER_ABOUT_IMAGE",   "Developer_About.png"},
            {"IDS_STUDENT_ABOUT_IMAGE",     "Student_About.png"},
            {"IDS_SMARTREADER_ABOUT_IMAGE", "Smartreader_About.png"},

            {"IDS_LEGAL_NOTICE",        "Este producto utiliza WinWrap Basic, " +   //$NON-NLS-1$ //$NON-NLS-2$
             "Copyright 1993-2007 Polar Engineering and Consulting, " +   //$NON-NLS-1$
             "http://www.winwrap.com/."}, //$NON-NLS-1$

            {"IDS_SMARTREADER_LEGAL_NOTICE", ""},

            {"IDS_LICENSE_WARNING",        " Aviso: este programa informático está " +   //$NON-NLS-1$ //$NON-NLS-2$
                        "protegido por las leyes de copyright y los tratados internacionales. " +   //$NON-NLS-1$
                        "La reproducción o distribución no autorizada de este " +   //$NON-NLS-1$
                        "programa, o de cualquier parte del mismo, puede acarrear graves " +   //$NON-NLS-1$
                        "sanciones civiles y penales, y serán perseguidas hasta el máximo " +   //$NON-NLS-1$
                        "alcance permitido por la ley."},      //$NON-NLS-1$

            {"IDS_SPSS_IMAGE", "" },  //$NON-NLS-1$

            { "IDK_SPSS_IMAGE_KEY",  KeyEvent.VK_S },  //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_HELP_RELEASE_INFO", "Versión %1$s (%2$s)"}  //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Returns the shared base name; ResourceBundle.getBundle appends the locale suffix itself, so
     * passing this name with a Spanish locale reaches this class.
     */
    public static String getDefaultResourceBundleName()
    {
        final String myClassName = "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle"; //$NON-NLS-1$

        return myClassName;
    }

    /**
     * Resolves to the folder shared by every help bundle.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * The trailing slash lets a value such as "Developer_About.png" be appended to form a
     * classpath resource path.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/"; //$NON-NLS-1$


    /** Returns the contents for this resource bundle */
    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle copies these pairs into its lookup map on first access.
        return contents;
    }
}
