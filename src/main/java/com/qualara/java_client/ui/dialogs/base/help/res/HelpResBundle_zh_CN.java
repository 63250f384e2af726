/*
 * Defines the zh_CN locale's help resources as a key/value table served through
 * ListResourceBundle, together with static helpers for the image folder and the base bundle name.
 * Callers join getImageFolder with the image file names from the table to locate images on the
 * classpath.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

public class HelpResBundle_zh_CN extends ListResourceBundle {
   private static final Object[][] contents;
   static {
           // Row order does not affect lookup. The release pattern here keeps only the two
           // positional placeholders after a one-letter prefix, so formatting it with "A" and "B"
           // gives "RA (B)".
           contents = new Object[][]{  
                   		{"IDS_SPSS_LOGO", "logo.png" },
                   		{"IDS_SMARTREADER_LOGO", "smartreaderlogo.png"},
           				{"IDS_STATISTICS_ABOUT_IMAGE","Statistics_About.png"},
           				{"IDS_DEVELOPER_ABOUT_IMAGE","Developer_About.png"},
           				{"IDS_STUDENT_ABOUT_IMAGE","Student_About.png"},
           				{"IDS_SMARTREADER_ABOUT_IMAGE","Smartreader_About.png"},
                        {"IDS_LEGAL_NOTICE", "\u672c\u4ea7\u54c1\u4f7f\u7528 WinWrap " +
                        		"Basic\uff0c\u7248\u6743\u6240\u6709 1993-2007\uff0c" +
                        		"Polar Engineering and Consulting\uff0c" +
                        		"http://www.winwrap.com/\u3002" },
                        {"IDS_SMARTREADER_LEGAL_NOTICE", "" },
                        {"IDS_LICENSE_WARNING"," \u8b66\u544a\uff1a\u672c\u8ba1\u7b97\u673a\u7a0b" +
                        		"\u5e8f\u53d7\u8457\u4f5c\u6743\u6cd5\u548c\u56fd\u9645\u516c\u7ea6" +
                        		"\u4fdd\u62a4\u3002\u672a\u7ecf\u6388\u6743\u590d\u5236\u6216\u5206" +
                        		"\u53d1\u672c\u7a0b\u5e8f\u6216\u5176\u4efb\u4f55\u90e8\u5206\u53ef\u80fd" +
                        		"\u5bfc\u81f4\u4e25\u91cd\u7684\u6c11\u4e8b\u548c\u5211\u4e8b\u5904\u7f5a" +
                        		"\uff0c\u5e76\u5c06\u5728\u6cd5\u5f8b\u5141\u8bb8\u7684\u6700\u5927\u53ef\u80fd" +
                        		"\u9650\u5ea6\u5185\u63d0\u8d77\u8bc9\u8bbc\u3002" },
                		{"IDS_SPSS_IMAGE", "" },
            			{"IDK_SPSS_IMAGE_KEY", KeyEvent.VK_S},
            			{"IDS_HELP_RELEASE_INFO", "R%1$s (%2$s)" }
                  };
     }     
	/**
	 * Ends in a slash so that a table value such as "logo.png" can be appended directly.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/";
   
	// Resource path of the folder holding the images named in this bundle.
	public static String getImageFolder()
	{
	    return IMAGES_DIR;
	}
	
	/**
	 * Static, so the base name can be read before any bundle instance exists.
	 */
	public static String getDefaultResourceBundleName () {
	   return  "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle";
	}

	/**
	 * ListResourceBundle calls this once, when it builds its lookup, not on every getObject.
	 */
	public Object[][] getContents () {
		return contents;
	}
}
