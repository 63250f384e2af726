/*
 * Writes a text or log output item into an HTML string for cloud export. The inherited title and
 * comment come first, followed by the item's body markup with font tags removed, wrapped in a div
 * and a paragraph.
 */
package com.qualara.java_client.core.documents.output.export.cloudclient;

import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.text.LogItem;
import com.qualara.java_client.core.documents.output.text.TextItem;

import java.io.UnsupportedEncodingException;

public class CloudTextItemWriter extends AbstractCloudItemWriter{

  @Override
  public void exportItem(CloudClientOption options, 
                       StringBuilder content,
                       IOutputItem item) {    
    super.writeTitleAndComment(content, item);
    String contents = item.getContentAsText();
    if (item instanceof LogItem) {
      // log items are exported from their HTML contents
      contents = ((TextItem) item).getHTMLContents();
    }    
    // keep only the body contents
    int n = contents.indexOf("<body>");
    int m = contents.indexOf("</body>");
    // If either body tag is missing, the whole string is kept.
    if (n > -1 && m > -1) {
      // n + 6 skips the six characters of "<body>": "<html><body>Hi</body>" gives n 6 and m 14,
      // which yields "Hi".
      contents = contents.substring(n + 6, m);
    }    
    // Strip the font and closing font tags
    contents = contents.replaceAll("<font(([\\s\\S])*?)>", "").replace("</font>", "");  
    content.append("<div ><p>" + contents + "</p>");
    content.append("</div>");
       
  }

 /**
  * Returns null for null input or when UTF-8 is unsupported. Otherwise it encodes the string to
  * UTF-8, overwrites with a space (32) each byte that fails the range test, other than tab, line
  * feed and carriage return, and decodes with the platform default charset.
  */
 private static String removeNonUtf8CompliantCharacters( final String inString ) {
    if (null == inString) {
      return null;
    }
    try {
      byte[] byteArr = inString.getBytes("UTF-8");
      for (int i = 0; i < byteArr.length; i++) {
        byte ch = byteArr[i];      
        if (!(ch > 31 && ch < 253) && ch != 0x9 && ch != 0xA
            && ch != 0xD) {
          byteArr[i] = 32;         
        }
      }
      return new String(byteArr);
    } catch (UnsupportedEncodingException e) {
      return null;
    }
  }
}
