/*
 * Supplies the help resources for the pl locale as a fixed key/value table of image file names,
 * notice texts, a key-code entry and a release-info format pattern. ResourceBundle.getBundle
 * reaches it by adding the locale suffix to the base name from getDefaultResourceBundleName, and
 * the image names are resolved against getImageFolder.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

public class HelpResBundle_pl extends ListResourceBundle {
   private static final Object[][] contents;
   static {
           // Built once when the class initializes and shared by every instance. Each row is {key,
           // value}. ListResourceBundle throws NullPointerException when it builds its lookup if
           // any key or value is null, and a repeated key keeps the later row.
           contents = new Object[][]{  
                   		{"IDS_SPSS_LOGO", "logo.png" },
                   		{"IDS_SMARTREADER_LOGO", "smartreaderlogo.png"},
           				{"IDS_STATISTICS_ABOUT_IMAGE","Statistics_About.png"},
           				{"IDS_DEVELOPER_ABOUT_IMAGE","Developer_About.png"},
           				{"IDS_STUDENT_ABOUT_IMAGE","Student_About.png"},
           				{"IDS_SMARTREADER_ABOUT_IMAGE","Smartreader_About.png"},
                        {"IDS_LEGAL_NOTICE", "Produkt u\u017cywa oprogramowania WinWrap Basic, Copyright 1993-2007 " +
                        		"Polar Engineering and Consulting, http://www.winwrap.com/." },
                        {"IDS_SMARTREADER_LEGAL_NOTICE", "" },
                        {"IDS_LICENSE_WARNING"," Ostrze\u017cenie: Ten program komputerowy jest " +
                        		"chroniony prawem autorskim oraz umowami mi\u0119dzynarodowymi. " +
                        		"Nieautoryzowane kopiowanie lub dystrybucja niniejszego programu " +
                        		"b\u0105d\u017a jakiejkolwiek jego cz\u0119\u015bci mo\u017ce skutkowa\u0107 surowymi " +
                        		"karami cywilnymi i karnymi oraz b\u0119dzie \u015bcigane w maksymalnym zakresie dopuszczalnym przez prawo."},
                		{"IDS_SPSS_IMAGE", "" },
        				{"IDK_SPSS_IMAGE_KEY", KeyEvent.VK_S},
        				{"IDS_HELP_RELEASE_INFO", "Wydanie %1$s (%2$s)" }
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
      // Returns the shared array itself, not a copy, on every call.
      return contents;
   }
}
