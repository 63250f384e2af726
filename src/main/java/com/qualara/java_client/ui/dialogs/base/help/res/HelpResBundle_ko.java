/*
 * Supplies Korean text for the help and about screens under the keys of the default HelpResBundle
 * table, so ResourceBundle.getBundle returns it for Korean locales. The notice and release strings
 * are literal Hangul characters, so they display correctly only if the compiler reads the source
 * in its saved encoding.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Values are Strings apart from the Integer key code. The release label keeps %1$s and %2$s, so
 * its two arguments are placed by index.
 */
public class HelpResBundle_ko extends ListResourceBundle
{

    /** The contents for this resource bundle */

    private static final Object[][] contents = {
            {"IDS_SPSS_LOGO",               "logo.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SMARTREADER_LOGO",        "smartreaderlogo.png"},
            {"IDS_STATISTICS_ABOUT_IMAGE",  "Statistics_About.png"},
            {"IDS_DEVELOPER_ABOUT_IMAGE",   "Developer_About.png"},
            {"IDS_STUDENT_ABOUT_IMAGE",     "Student_About.png"},
            {"IDS_SMARTREADER_ABOUT_IMAGE", "Smartreader_About.png"},

            {"IDS_LEGAL_NOTICE",        "이 제품은 다음을 사용합니다. WinWrap Basic, Copyright 1993-2007 Polar Engineering and Consulting, http://www.winwrap.com/"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SMARTREADER_LEGAL_NOTICE", ""},

            {"IDS_LICENSE_WARNING",        " 경고: 이 컴퓨터 프로그램은 저작권법과 국제 협약의 보호를 받습니다. 이 프로그램의 전부 또는 일부를 무단으로 복제, 배포하는 행위는 민사 및 형사법에 의해 엄격히 규제되어 있으며, 기소 사유가 됩니다."}, //$NON-NLS-1$

            {"IDS_SPSS_IMAGE", "" },  //$NON-NLS-1$

            { "IDK_SPSS_IMAGE_KEY",  KeyEvent.VK_S },  //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_HELP_RELEASE_INFO", "릴리스 %1$s (%2$s)"}  //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Returns the unsuffixed base name for locale resolution.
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
     * Ends with a slash so a table value can be appended.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/"; //$NON-NLS-1$


    /** Returns the contents for this resource bundle */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static table.
        return contents;
    }
}
