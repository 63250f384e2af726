package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The license warning is split across concatenated literals that the compiler joins into one
 * constant. IDS_HELP_RELEASE_INFO keeps the positional specifiers %1$s and %2$s, so its two
 * arguments fill the same slots as in the other locales. IDK_SPSS_IMAGE_KEY is an Integer read
 * with getObject.
 */
public class HelpResBundle_ja extends ListResourceBundle
{

    /** The contents for this resource bundle */

    private static final Object[][] contents = {
            {"IDS_SPSS_LOGO",               "logo.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SMARTREADER_LOGO",        "smartreaderlogo.png"},
            {"IDS_STATISTICS_ABOUT_IMAGE",  "Statistics_About.png"},
            {"IDS_DEVELOPER_ABOUT_IMAGE",   "Developer_About.png"},
            {"IDS_STUDENT_ABOUT_IMAGE",     "Student_About.png"},
            {"IDS_SMARTREADER_ABOUT_IMAGE", "Smartreader_About.png"},

            {"IDS_LEGAL_NOTICE",        "\u3053\u306E\u88FD\u54C1\u306F WinWrap Basic (Copyright 1993-2007 Polar Engineering and Consulting, http://www.winwrap.com/) \u3092\u4F7F\u7528\u3057\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SMARTREADER_LEGAL_NOTICE", ""},

            {"IDS_LICENSE_WARNING",        " \u8B66\u544A: \u3053\u306E\u30D7\u30ED\u30B0\u30E9\u30E0\u306F\u3001\u8457\u4F5C\u6A29\u6CD5\u306A\u3089\u3073\u306B\u56FD\u969B\u6761\u7D04\u306B\u3088\u3063\u3066\u4FDD\u8B77\u3055\u308C\u3066\u3044\u307E\u3059\u3002 " +   //$NON-NLS-1$
                                "\u4E0D\u6B63\u306A\u624B\u6BB5\u306B\u3088\u308B\u672C\u30D7\u30ED\u30B0\u30E9\u30E0\u306E\u4E00\u90E8\u307E\u305F\u306F\u5168\u90E8\u306E\u8907\u88FD" +   //$NON-NLS-1$
                                "\u3084\u914D\u5E03\u306F\u3001\u6CD5\u306B\u5F93\u3063\u3066\u544A\u8A34\u3055\u308C\u3001\u53B3\u91CD\u306A\u6C11\u4E8B\u7F70\u304A\u3088" +   //$NON-NLS-1$
                                "\u3073\u5211\u4E8B\u7F70\u306B\u51E6\u305B\u3089\u308C\u308B\u5834\u5408\u304C\u3042\u308A\u307E\u3059\u3002"},      //$NON-NLS-1$

            {"IDS_SPSS_IMAGE", "" },  //$NON-NLS-1$

            { "IDK_SPSS_IMAGE_KEY",  KeyEvent.VK_S },  //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_HELP_RELEASE_INFO", "リリース %1$s (%2$s)"}  //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Returns the unsuffixed base name so ResourceBundle.getBundle picks this class only for a
     * matching Japanese locale.
     */
    public static String getDefaultResourceBundleName()
    {
        final String myClassName = "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle"; //$NON-NLS-1$

        return myClassName;
    }

    /**
     * Images come from the same folder as in every other help bundle.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * A slash-terminated classpath folder, ready for an image file name from the table to be
     * appended.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/"; //$NON-NLS-1$


    /** Returns the contents for this resource bundle */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table that ListResourceBundle caches after its first lookup.
        return contents;
    }
}
