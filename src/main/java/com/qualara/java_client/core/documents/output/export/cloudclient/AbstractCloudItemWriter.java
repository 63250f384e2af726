package com.qualara.java_client.core.documents.output.export.cloudclient;

import com.qualara.java_client.core.documents.output.IOutputItem;

/**
 * The base of the writers of the items of a cloud-client report: each writes its item's body
 * after the item's title.
 */
public abstract class AbstractCloudItemWriter {

    /** Appends the item (its title, then its body) to the report. */
    public abstract void exportItem(CloudClientOption options, StringBuilder content, IOutputItem item);

    /** Appends the item's title (its outline label), when it has one. */
    protected void writeTitleAndComment(StringBuilder content, IOutputItem item) {
        // The description stands as the title. A null or empty one writes no heading at all.
        String title = item.getDescription();
        if (title == null || title.length() == 0) {
            return;
        }
        content.append("<h3 class=\"itemTitle\">").append(escape(title)).append("</h3>\n");
    }

    /** Escapes a text for the report's markup. */
    protected static String escape(String text) {
        if (text == null) {
            return "";
        }
        // '&' is replaced first, so the entities added after it are not escaped twice. Single
        // quotes are left as they are, so the result fits only in double-quoted attributes.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
