/*
 * Lists the exported items as an unordered list, one entry per item, in the order getExportedItems
 * returns them. The viewer pane uses the same filter and order, so the outline matches the items
 * shown. Headings are written as plain text. Every other item is a link to getItemElementId, the
 * same id the viewer pane gives that item's element. Both panes get the number in that id from
 * ThinClientOption, which fixes it the first time it is asked.
 */
package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.resources.CoreResUtil;

/**
 * Writes the page's navigation pane: the outline of the items shown, each a link to its item,
 * marked with its kind's icon class and indented by its level in the outline.
 */
public class NavigatePaneExporter extends AbstractThinClientWriter {

    public NavigatePaneExporter(ThinClientOption thinClientOption) {
        super(thinClientOption);
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
        html.append("<div id=\"navigatePane\" class=\"navigatePane\" role=\"navigation\" aria-label=\"")
            .append(escape(CoreResUtil.getString("IDS_HEADER_CONTENTS_TOOLTIP"))).append("\">\n");
        html.append("<ul class=\"navTree\">\n");
        for (IOutputItem item : getExportedItems(document)) {
            // Levels are shifted down by one so the top level gets no indent, and clamped at zero.
            // For example, level 3 gives (3 - 1) × 16 = 32px, and level 0 or 1 gives 0px.
            int level = Math.max(0, item.getTreeLevel() - 1);
            html.append("<li class=\"navItem\" style=\"padding-left:").append(level * 16).append("px\">");
            html.append("<span class=\"").append(getIconClass(item.getType())).append("\"></span>");
            // The viewer pane writes no element for a heading, so a link to one would point at
            // nothing; headings are therefore plain labels.
            if (item.getType() == OutputItemType.HEAD) {
                html.append("<span class=\"navHeading\">").append(escape(item.getDescription())).append("</span>");
            } else {
                html.append("<a href=\"#").append(getItemElementId(item)).append("\">")
                    .append(escape(item.getDescription())).append("</a>");
            }
            html.append("</li>\n");
        }
        html.append("</ul>\n</div>\n");
    }

    /** The class of the item kind's icon, as the page's stylesheet names them. */
    private static String getIconClass(OutputItemType type) {
        switch (type) {
        case HEAD:
            return "FolderOpenLi";
        case CHART:
        case JSONCHART:
        case GRAPHBOARD:
        case GRAPHSERVICE:
            return "ChartLi";
        case IMAGE:
            return "ImageLi";
        case LOG:
            return "LogLi";
        case NOTE:
            return "NotesLi";
        case PIVOT:
        case JSONTABLE:
            return "PivotLi";
        case TEXT:
        case TITLE:
        case PAGETITLE:
            return "TextLi";
        case WARNING:
            return "WarningLi";
        case MODEL:
            return "ModelLi";
        case TREEMODEL:
            return "TreeLi";
        // Any kind not listed here gets the generic icon class, so an unexpected type still
        // produces an outline entry.
        default:
            return "UnknownLi";
        }
    }
}
