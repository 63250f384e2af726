/*
 * Holds the pt_BR locale's help resources in one static table, which ListResourceBundle turns into
 * a key lookup on first use. An entry whose value is an empty string still counts as found, so it
 * overrides any value a parent bundle in the getBundle chain has for that key instead of falling
 * through to it.
 */
package com.qualara.java_client.ui.dialogs.base.help.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

public class HelpResBundle_pt_BR extends ListResourceBundle {
   private static final Object[][] contents;
   static {
           // The key-code entry holds an Integer, not a String, so it must be read with getObject;
           // calling getString on it throws ClassCastException.
           contents = new Object[][]{  
                   		{"IDS_SPSS_LOGO", "logo.png" },
                   		{"IDS_SMARTREADER_LOGO", "smartreaderlogo.png"},
           				{"IDS_STATISTICS_ABOUT_IMAGE","Statistics_About.png"},
           				{"IDS_DEVELOPER_ABOUT_IMAGE","Developer_About.png"},
           				{"IDS_STUDENT_ABOUT_IMAGE","Student_About.png"},
           				{"IDS_SMARTREADER_ABOUT_IMAGE","Smartreader_About.png"},
                        {"IDS_LEGAL_NOTICE", "Este produto usa WinWrap Basic, Copyright 1993-2007" +
                        		" Polar Engineering and Consulting, http://www.winwrap.com/." },
                        {"IDS_SMARTREADER_LEGAL_NOTICE", "" },
                        {"IDS_LICENSE_WARNING"," Aviso: este programa de computador " +
                        		"\u00e9 protegido por lei de copyright e tratados " +
                        		"internacionais. A reprodu\u00e7\u00e3o ou distribui" +
                        		"\u00e7\u00e3o n\u00e3o autorizada deste programa, ou qualquer parte dele, " +
                        		"resultar\u00e1 em severas puni\u00e7\u00f5es civis e criminais e os infratores " +
                        		"ser\u00e3o punidos sob a m\u00e1xima extens\u00e3o poss\u00edvel dentro " +
                        		"da lei."},
                		{"IDS_SPSS_IMAGE", "" },
        				{"IDK_SPSS_IMAGE_KEY", KeyEvent.VK_S},
        				{"IDS_HELP_RELEASE_INFO", "Vers\u00e3o %1$s (%2$s)" }
                  };
     }     
   /**
    * Uses slashes and ends in a slash, so a file name from the table can be appended directly, as
    * in IMAGES_DIR + "logo.png". With no leading slash, ClassLoader.getResource treats the path as
    * absolute, while Class.getResource would treat it as relative to the caller's package.
    */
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
      return contents;
   }
}
