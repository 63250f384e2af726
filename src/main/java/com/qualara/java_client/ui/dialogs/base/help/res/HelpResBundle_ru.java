/*
 * Gives the ru locale its help resources: image file names, notice texts, a key-code entry and a
 * release-info pattern, all in one static table read through ListResourceBundle.
 * getDefaultResourceBundleName supplies the base name that getBundle extends with the _ru suffix
 * to reach this class. getImageFolder supplies the classpath folder for the image names. Here the
 * key code is computed from a character when the class initializes, rather than taken from a VK_
 * constant.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

public class HelpResBundle_ru extends ListResourceBundle {
   /**
    * Filled by the static block below. Being final, it is assigned exactly once, and the same
    * reference is shared by all instances.
    */
   private static final Object[][] contents;
   static {
           // Text values are written as Unicode escapes joined with +, so the compiler folds each
           // one into a single constant string. The key code comes from
           // KeyEvent.getExtendedKeyCodeForChar, which also covers characters that have no basic
           // VK_ constant; it is stored as an autoboxed Integer, so callers need getObject rather
           // than getString. The release pattern takes two positional Formatter arguments, so
           // formatting it with "A" and "B" yields the escaped prefix followed by "A (B)".
           contents = new Object[][]{  
                   		{"IDS_SPSS_LOGO", "logo.png" },
                   		{"IDS_SMARTREADER_LOGO", "smartreaderlogo.png"},
           				{"IDS_STATISTICS_ABOUT_IMAGE","Statistics_About.png"},
           				{"IDS_DEVELOPER_ABOUT_IMAGE","Developer_About.png"},
           				{"IDS_STUDENT_ABOUT_IMAGE","Student_About.png"},
           				{"IDS_SMARTREADER_ABOUT_IMAGE","Smartreader_About.png"},
                        {"IDS_LEGAL_NOTICE", "\u0412 \u044d\u0442\u043e\u043c \u043f" +
                        		"\u0440\u043e\u0434\u0443\u043a\u0442\u0435 \u0438\u0441" +
                        		"\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f " +
                        		"\u044f\u0437\u044b\u043a WinWrap Basic, \u0440\u0430\u0437" +
                        		"\u0440\u0430\u0431\u043e\u0442\u0430\u043d\u043d\u044b\u0439 \u043a" +
                        		"\u043e\u043c\u043f\u0430\u043d\u0438\u0435\u0439 Polar Engineering and " +
                        		"Consulting, http://www.winwrap.com/ (C), 1993-2007." },
                        {"IDS_SMARTREADER_LEGAL_NOTICE", "" },
                        {"IDS_LICENSE_WARNING"," \u041f\u0440\u0435\u0434\u0443" +
                        		"\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435: " +
                        		"\u042d\u0442\u0430 \u043a\u043e\u043c\u043f\u044c\u044e" +
                        		"\u0442\u0435\u0440\u043d\u0430\u044f \u043f\u0440\u043e\u0433" +
                        		"\u0440\u0430\u043c\u043c\u0430 \u0437\u0430\u0449\u0438" +
                        		"\u0449\u0435\u043d\u0430 \u0430\u0432\u0442\u043e\u0440\u0441" +
                        		"\u043a\u0438\u043c \u043f\u0440\u0430\u0432\u043e\u043c " +
                        		"\u0438 \u043c\u0435\u0436\u0434\u0443\u043d\u0430\u0440" +
                        		"\u043e\u0434\u043d\u044b\u043c\u0438 \u0434\u043e\u0433\u043e\u0432" +
                        		"\u043e\u0440\u0430\u043c\u0438. \u041d\u0435\u0430\u0432\u0442\u043e" +
                        		"\u0440\u0438\u0437\u043e\u0432\u0430\u043d\u043d\u043e\u0435 " +
                        		"\u0432\u043e\u0441\u043f\u0440\u043e\u0438\u0437" +
                        		"\u0432\u0435\u0434\u0435\u043d\u0438\u0435 \u0438\u043b" +
                        		"\u0438 \u0440\u0430\u0441\u043f\u0440\u043e\u0441\u0442" +
                        		"\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u0434\u0430" +
                        		"\u043d\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430" +
                        		"\u043c\u043c\u044b \u0438\u043b\u0438 \u043b\u044e\u0431" +
                        		"\u043e\u0439 \u0435\u0435 \u0447\u0430\u0441\u0442" +
                        		"\u0438 \u043c\u043e\u0436\u0435\u0442 \u043f\u0440\u0438" +
                        		"\u0432\u0435\u0441\u0442\u0438 \u043a \u0441\u0435\u0440" +
                        		"\u044c\u0435\u0437\u043d\u043e\u0439 \u0430\u0434\u043c\u0438" +
                        		"\u043d\u0438\u0441\u0442\u0440\u0430\u0442\u0438\u0432\u043d" +
                        		"\u043e\u0439 \u0438\u043b\u0438 \u0443\u0433\u043e\u043b\u043e" +
                        		"\u0432\u043d\u043e\u0439 \u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432" +
                        		"\u0435\u043d\u043d\u043e\u0441\u0442\u0438 \u0438 \u0431\u0443\u0434" +
                        		"\u0435\u0442 \u043f\u0440\u0435\u0441\u043b\u0435\u0434\u043e\u0432\u0430" +
                        		"\u0442\u044c\u0441\u044f \u043f\u043e \u0432\u0441" +
                        		"\u0435\u0439 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e" +
                        		"\u0439 \u0441\u0442\u0440\u043e\u0433\u043e\u0441\u0442\u0438 \u0437" +
                        		"\u0430\u043a\u043e\u043d\u0430."},
                		{"IDS_SPSS_IMAGE", "" },
        				{"IDK_SPSS_IMAGE_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0421')},
        				{"IDS_HELP_RELEASE_INFO", "\u0412\u0435\u0440\u0441\u0438\u044F %1$s (%2$s)" }
                  };
     }     
   /**
    * Uses slash separators, not dots, because it names a classpath resource path rather than a
    * class.
    */
   private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/help/res/images/";
      
   // Resource path of the folder holding the images named in this bundle.
   public static String getImageFolder()
   {
       return IMAGES_DIR;
   }
   
   public static String getDefaultResourceBundleName () {
	   // Returns the base name without any locale suffix. Passing it to ResourceBundle.getBundle
	   // with a ru locale resolves to this class, and any less specific bundle found becomes its
	   // parent.
	   return  "com.qualara.java_client.ui.dialogs.base.help.res.HelpResBundle";
   }
   
   public Object[][] getContents () {
      return contents;
   }
}
