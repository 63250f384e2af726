package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Keys must match the default table exactly; a key missing here is looked up in the parent bundle,
 * and a misspelled key becomes an extra entry that no caller finds. IDS_HELP_RELEASE_INFO keeps
 * the %1$s and %2$s specifiers, so "Version %1$s (%2$s)" with "A" and "B" gives "Version A (B)".
 */
public class HelpResBundle_de extends ListResourceBundle
{

    /** The contents for this resource bundle */

    private static final Object[][] contents = {
            {"IDS_SPSS_LOGO",               "logo.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SMARTREADER_LOGO",        "smartreaderlogo.png"},
            {"IDS_STATISTICS_ABOUT_IMAGE",  "Statistics_About.png"},
            {"IDS_DEVELOPER_ABOUT_IMAGE",   "Developer_About.png"},
            {"IDS_STUDENT_ABOUT_IMAGE",     "Student_About.png"},
            {"IDS_SMARTREADER_ABOUT_IMAGE", "Smartreader_About.png"},

            {"IDS_LEGAL_NOTICE",        "Dieses Produkt verwendet WinWrap Basic. Copyright 1993-2007 Polar Engineering and " +    //$NON-NLS-1$ //$NON-NLS-2$
             "Consulting, http://www.winwrap.com/."}, //$NON-NLS-1$

            {"IDS_SMARTREADER_LEGAL_NOTICE", ""},

            {"IDS_LICENSE_WARNING",        "Warnung: Dieses Computerprogramm ist durch Urheberrechtsgesetze und internationale " +   //$NON-NLS-1$ //$NON-NLS-2$
                        "Vertr\u00e4ge gesch\u00fctzt. Die unberechtigte Vervielf\u00e4ltigung oder Weitergabe dieses Programms " +   //$NON-NLS-1$
                        "oder von Teilen des Programms kann hohe Strafen nach sich ziehen und wird mit allen " +   //$NON-NLS-1$
                        "gesetzlich zul\u00e4ssigen Mitteln verfolgt."},      //$NON-NLS-1$

            {"IDS_SPSS_IMAGE", "" },  //$NON-NLS-1$

            { "IDK_SPSS_IMAGE_KEY",  KeyEvent.VK_S },  //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_HELP_RELEASE_INFO", "Version %1$s (%2$s)"}  //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Returns the unsuffixed base name rather than this class's own name, so a lookup made through
     * it still goes through locale resolution.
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
     * Same folder as the default bundle, so every locale loads its images from one shared
     * directory.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/"; //$NON-NLS-1$


    /** Returns the contents for this resource bundle */
    @Override
    public Object[][] getContents()
    {
        // The static array is returned directly and shared by all instances of this bundle.
        return contents;
    }
}
