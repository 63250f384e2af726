/*
 * Carries the zh_TW locale's help resources: image file names resolved under getImageFolder,
 * notice strings, an Integer key-code entry and a two-argument release-info pattern. The table is
 * built once in the static block and handed to ListResourceBundle through getContents.
 * getDefaultResourceBundleName names the bundle family that getBundle searches.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

public class HelpResBundle_zh_TW extends ListResourceBundle {
   /**
    * Static and final, so the table is shared by all instances and never reassigned after class
    * initialization.
    */
   private static final Object[][] contents;
   static {
           // The notice strings are split across + joins, which the compiler folds into single
           // constants. The leading space in the warning value is part of its text. Formatting the
           // release pattern with "A" and "B" gives the escaped prefix followed by "A (B)".
           contents = new Object[][]{  
                   		{"IDS_SPSS_LOGO", "logo.png" },
                   		{"IDS_SMARTREADER_LOGO", "smartreaderlogo.png"},
           				{"IDS_STATISTICS_ABOUT_IMAGE","Statistics_About.png"},
           				{"IDS_DEVELOPER_ABOUT_IMAGE","Developer_About.png"},
           				{"IDS_STUDENT_ABOUT_IMAGE","Student_About.png"},
           				{"IDS_SMARTREADER_ABOUT_IMAGE","Smartreader_About.png"},
                        {"IDS_LEGAL_NOTICE", "\u672c\u7522\u54c1\u4f7f\u7528 WinWrap B" +
                        		"asic\uff0cCopyright 1993-2007 Polar Engineering and Con" +
                        		"sulting\uff0chttp://www.winwrap.com/\u3002" },
                        {"IDS_SMARTREADER_LEGAL_NOTICE", "" },
                        {"IDS_LICENSE_WARNING"," \u8b66\u544a\uff1a\u6b64" +
                        		"\u96fb\u8166\u7a0b\u5f0f\u53d7\u8457\u4f5c\u6b0a" +
                        		"\u6cd5\u53ca\u570b\u969b\u689d\u7d04\u4fdd\u8b77\u3002" +
                        		"\u672a\u7d93\u6388\u6b0a\u5c31\u8907\u88fd\u6216\u6563" +
                        		"\u4f48\u672c\u7a0b\u5f0f\u6216\u5176\u4efb\u4f55\u90e8" +
                        		"\u5206\uff0c\u5c07\u5c0e\u81f4\u56b4\u53b2\u7684\u6c11" +
                        		"\u6cd5\u548c\u5211\u6cd5\u8655\u5206\uff0c\u4e26\u5c07" +
                        		"\u63d0\u8d77\u9069\u7528\u6cd5\u5f8b\u5167\u6700\u56b4" +
                        		"\u53b2\u7684\u5211\u8cac\u3002"},
                		{"IDS_SPSS_IMAGE", "" },
        				{"IDK_SPSS_IMAGE_KEY", KeyEvent.VK_S},
        				{"IDS_HELP_RELEASE_INFO", "\u7248\u672C %1$s (%2$s)" }
                  };
     }     
   private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/";
      
   // Resource path of the folder holding the images named in this bundle.
   public static String getImageFolder()
   {
       return IMAGES_DIR;
   }
   
   public static String getDefaultResourceBundleName () {
	   return  "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle";
   }
   
   public Object[][] getContents () {
      // Hands back the same array on every call.
      return contents;
   }
}
