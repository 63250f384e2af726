package com.qualara.java_client.core.documents.output.export.thinclient.vieweritems;

import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.export.thinclient.ThinClientOption;
import com.qualara.java_client.core.documents.output.text.LogItem;
import com.qualara.java_client.core.documents.output.text.TextItem;

import java.io.UnsupportedEncodingException;

public class TextItemWriter extends AbstractItemWriter {
    
    public void exportItem(ThinClientOption thinClientOption, StringBuilder htmlBuilder, IOutputItem item) {
        // Write title and comment text, if any
        super.writeTitleAndComment(htmlBuilder, item);

        // Add the whole tag: <div class="" tabindex=0><p>...</p></div>
        String htmlStr = item.getContentAsText();
        if( item instanceof LogItem ) {
            htmlStr = ( (TextItem)item).getHTMLContents();
        }
        
        htmlStr = htmlStr.replace("Monospaced","monospace");
        htmlStr = htmlStr.replace("\u000f", "&#15");
        int start = htmlStr.indexOf("<body>");
        int end = htmlStr.indexOf("</body>");
        if (start > -1 && end > -1 ) {
            htmlStr = (htmlStr.substring(start+6, end));
        }
        
        htmlStr = htmlStr.replace("size=\"3\"","size=\"30\"");
        htmlStr = htmlStr.replace("size=\"4\"","size=\"40\"");
        htmlStr = htmlStr.replace("size=\"5\"","size=\"50\"");
        htmlStr = htmlStr.replace("size=\"6\"","size=\"60\"");
        htmlStr = htmlStr.replace("size=\"7\"","size=\"70\"");
        
        // Change font size to correct HTML's range
        htmlStr = htmlStr.replace("size=\"30\"","size=\"2\"");
        htmlStr = htmlStr.replace("size=\"40\"","size=\"3\"");
        htmlStr = htmlStr.replace("size=\"50\"","size=\"4\"");
        htmlStr = htmlStr.replace("size=\"60\"","size=\"5\"");
        htmlStr = htmlStr.replace("size=\"70\"","size=\"6\"");
        
        htmlStr = htmlStr.replace("<head>", "");
        htmlStr = htmlStr.replace("</head>", "");
        htmlBuilder.append("<div class=\"itemBody\" tabindex=\"0\"><p>" + htmlStr + "</p>" +
        		"</div>");
    }
    
    private static String removeNonUtf8CompliantCharacters(String inString) {
        try {
            if (null == inString) return null;
            byte[] byteArr = inString.getBytes("UTF-8");
            for (int i=0; i < byteArr.length; i++) {
                byte ch= byteArr[i];
                if ((ch <= 31 || ch >= 253) && ch != 9 && ch != 10 && ch != 13) {
                    byteArr[i]=' ';
                }
            }
            return new String(byteArr);
        } 
        catch (UnsupportedEncodingException e) 
        {
            return null;
        }
    }
}
