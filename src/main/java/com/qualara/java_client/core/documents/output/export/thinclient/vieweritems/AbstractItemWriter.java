package com.qualara.java_client.core.documents.output.export.thinclient.vieweritems;

import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.export.thinclient.ThinClientOption;

/**
 * The base of the writers of the items on the thin-client page: each writes its item's body
 * after the item's title.
 */
public abstract class AbstractItemWriter {

    /** Appends the item (its title, then its body) to the page. */
    public abstract void exportItem(ThinClientOption thinClientOption, StringBuilder htmlBuilder, IOutputItem item);

    /** Appends the item's title (its outline label), when it has one. */
    protected void writeTitleAndComment(StringBuilder htmlBuilder, IOutputItem item) {
        String title = item.getDescription();
        // A null or empty description writes no title element at all.
        if (title == null || title.length() == 0) {
            return;
        }
        htmlBuilder.append("<div class=\"itemTitle\" tabindex=\"0\">");
        // The four markup characters are replaced one by one, so "A&B" becomes "A&amp;B".
        // Everything else, newlines included, is copied as is.
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            switch (c) {
            case '&': htmlBuilder.append("&amp;"); break;
            case '<': htmlBuilder.append("&lt;"); break;
            case '>': htmlBuilder.append("&gt;"); break;
            case '"': htmlBuilder.append("&quot;"); break;
            default: htmlBuilder.append(c);
            }
        }
        htmlBuilder.append("</div>\n");
    }
}
