/*
 * Supplies French text for the help and about screens under the keys of the default HelpResBundle
 * table, so ResourceBundle.getBundle returns it for French locales. It differs from the other help
 * tables in its mnemonic: IDK_SPSS_IMAGE_KEY is KeyEvent.VK_E here rather than VK_S. Accented
 * letters are literal characters, so the source encoding matters when compiling.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Values are Strings except IDK_SPSS_IMAGE_KEY, an autoboxed Integer that must be read with
 * getObject. "Version %1$s (%2$s)" keeps positional specifiers, so formatting it with "A" and "B"
 * gives "Version A (B)". The image names must stay identical to the default table for the shared
 * folder lookup to find the files.
 */
public class HelpResBundle_fr extends ListResourceBundle
{

    /** The contents for this resource bundle */

    private static final Object[][] contents = {
            {"IDS_SPSS_LOGO",               "logo.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SMARTREADER_LOGO",        "smartreaderlogo.png"},
            {"IDS_STATISTICS_ABOUT_IMAGE",  "Statistics_About.png"},
            {"IDS_DEVELOPER_ABOUT_IMAGE",   "Developer_About.png"},
            {"IDS_STUDENT_ABOUT_IMAGE",     "Student_About.png"},
            {"IDS_SMARTREADER_ABOUT_IMAGE", "Smartreader_About.png"},

            {"IDS_LEGAL_NOTICE",        "Ce produi utilise WinWrap Basic, " +   //$NON-NLS-1$ //$NON-NLS-2$
             "Copyright 1993-2007 Polar Engineering and Consulting, " +   //$NON-NLS-1$
             "http://www.winwrap.com/."}, //$NON-NLS-1$

            {"IDS_SMARTREADER_LEGAL_NOTICE", ""},

            {"IDS_LICENSE_WARNING",        " Avertissement : Le présent logiciel est " +   //$NON-NLS-1$ //$NON-NLS-2$
                        "protégé par les lois sur les droits d'auteur et les traités " +   //$NON-NLS-1$
                        "internationaux. La reproduction ou la distribution non autorisée " +   //$NON-NLS-1$
                        "de tout ou partie de ce logiciel fera l'objet de poursuites " +   //$NON-NLS-1$
                        "judiciaires pouvant entraîner de graves sanctions civiles et " +   //$NON-NLS-1$
                        "pénales."},      //$NON-NLS-1$

            {"IDS_SPSS_IMAGE", "" },  //$NON-NLS-1$

            { "IDK_SPSS_IMAGE_KEY",  KeyEvent.VK_E },  //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_HELP_RELEASE_INFO", "Version %1$s (%2$s)"}  //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Gives the unsuffixed name so lookups go through locale resolution and can fall back to the
     * default HelpResBundle for keys not defined here.
     */
    public static String getDefaultResourceBundleName()
    {
        final String myClassName = "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle"; //$NON-NLS-1$

        return myClassName;
    }

    /**
     * Returns the same image folder as every other help bundle.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * Appending an image value to this path, for example "Student_About.png", forms its full
     * classpath location.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/"; //$NON-NLS-1$


    /** Returns the contents for this resource bundle */
    @Override
    public Object[][] getContents()
    {
        // The returned array is the static table shared by all instances.
        return contents;
    }
}
