/*
 * Supplies the default-locale text and image names for help and about screens as a
 * ListResourceBundle whose static table is returned by getContents. Most values are Strings: image
 * file names such as logo.png, notice texts, and a two-argument release format. IDK_SPSS_IMAGE_KEY
 * holds an Integer KeyEvent key code instead. The static helpers return the bundle's base name and
 * the folder holding its images, which callers can combine with the image file names.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * IDS_HELP_RELEASE_INFO uses positional Formatter specifiers, so formatting it with "A" and "B"
 * yields "Release A (B)". Because the indexes are explicit, a translation may place them in a
 * different order. The image entries hold bare file names with no folder part, and
 * IDK_SPSS_IMAGE_KEY must be read with getObject because its value is an Integer.
 */
public class HelpResBundle extends ListResourceBundle
{

    /** The contents for this resource bundle */

    private static final Object[][] contents = {
            {"IDS_SPSS_LOGO",               "logo.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SMARTREADER_LOGO",        "smartreaderlogo.png"},
            {"IDS_STATISTICS_ABOUT_IMAGE",  "Statistics_About.png"},
            {"IDS_DEVELOPER_ABOUT_IMAGE",   "Developer_About.png"},
            {"IDS_STUDENT_ABOUT_IMAGE",     "Student_About.png"},
            {"IDS_SMARTREADER_ABOUT_IMAGE", "Smartreader_About.png"},

            {"IDS_LEGAL_NOTICE",        "This product uses WinWrap Basic, " +   //$NON-NLS-1$ //$NON-NLS-2$
             "Copyright 1993-2007 Polar Engineering and Consulting, " +   //$NON-NLS-1$
             "http://www.winwrap.com/."}, //$NON-NLS-1$

            {"IDS_SMARTREADER_LEGAL_NOTICE", ""},

            {"IDS_LICENSE_WARNING",        " Warning: This computer program is " +   //$NON-NLS-1$ //$NON-NLS-2$
                        "protected by copyright law and international treaties. " +   //$NON-NLS-1$
                        "Unauthorized reproduction or distribution of this program," +   //$NON-NLS-1$
                        " or any portion of it, may result in severe civil and criminal " +   //$NON-NLS-1$
                        "penalties, and will be prosecuted to the maximum extent " +   //$NON-NLS-1$
                        "possible under the law."},      //$NON-NLS-1$

            {"IDS_SPSS_IMAGE", "" },  //$NON-NLS-1$

            { "IDK_SPSS_IMAGE_KEY",  KeyEvent.VK_S },  //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_HELP_RELEASE_INFO", "Release %1$s (%2$s)"}  //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Each localized subclass returns this same base name, so ResourceBundle.getBundle with it
     * resolves to the locale-specific variant and falls back to this class when no variant
     * matches.
     */
    public static String getDefaultResourceBundleName()
    {
        final String myClassName = "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle"; //$NON-NLS-1$

        return myClassName;
    }

    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * Ends with a slash so an image value can be appended: this folder plus "logo.png" forms the
     * full classpath resource path.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/"; //$NON-NLS-1$

    /** Returns the contents for this resource bundle */
    @Override
    public Object[][] getContents()
    {
        // Hands the table to ListResourceBundle, which builds its key lookup from it on first use.
        return contents;
    }
}
