package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.resources.CoreResUtil;

/**
 * Writes the page's main toolbar: the contents, previous and next buttons, the report's own title
 * when it has one, for a web report the edit, undo and save buttons, print, the view switch, help,
 * and for a web report the server status.
 */
public class MainToolBarExporter extends AbstractThinClientWriter {

    public MainToolBarExporter(ThinClientOption thinClientOption) {
        super(thinClientOption);
    }

    /**
     * Replaces the options that later export calls read, including whether the edit, save and
     * server controls appear.
     */
    public void setThinClientOptions(ThinClientOption thinClientOption) {
        mThinClientOption = thinClientOption;
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
        // Edit, undo, save and the server status are written only for a web report whose options
        // also say isSpssFormat is false. Both places read this one flag.
        boolean isWebReport = mThinClientOption.getDocExportOption().isWebReport()
                && !mThinClientOption.getDocExportOption().isSpssFormat();
        // "No" asks for no title of its own: the page's file name titles it
        String title = mThinClientOption.getDocExportOption().getCustomReportTitle();
        // Only hasTitle decides whether the title span is written. The title itself is not checked
        // for null or empty here.
        boolean hasTitle = mThinClientOption.getDocExportOption().hasCustomReportTitle();
        html.append("<div id=\"mainToolBar\" class=\"mainToolBar\" role=\"toolbar\" aria-label=\"")
            .append(escape(CoreResUtil.getString("IDS_HTML_NAV_NAVIGATION_TOOLBAR"))).append("\">\n");
        button(html, "contentsBtn", "IDS_HEADER_CONTENTS", "IDS_HEADER_CONTENTS_TOOLTIP");
        button(html, "previousBtn", "IDS_HEADER_PREVIOUS", "IDS_HTML_HELP_PREVIOUS");
        button(html, "nextBtn", "IDS_HEADER_NEXT", "IDS_HTML_HELP_NEXT");
        if (hasTitle) {
            html.append("<span id=\"reportTitle\" class=\"reportTitle\">").append(escape(title)).append("</span>\n");
        }
        if (isWebReport) {
            button(html, "editBtn", "IDS_HTML_EDIT_PAGE", "IDS_HTML_MENU_EDIT");
            button(html, "undoBtn", "IDS_HTML_MENU_UNDO", "IDS_HTML_UNDO_CHANGE");
            button(html, "saveBtn", "IDS_HTML_SAVE_PAGE", "IDS_HTML_HELP_SAVE_D");
        }
        button(html, "printBtn", "IDS_HTML_PRINT", "IDS_HTML_PRINT_TOOLTIP");
        button(html, "switchViewBtn", "IDS_HTML_SWITCH_VIEW_SIMPLE", "IDS_HTML_HELP_SIMPLE_D");
        button(html, "helpBtn", "IDS_HEADER_HELP", "IDS_HEADER_HELP_TOOLTIP");
        if (isWebReport) {
            html.append("<span id=\"serverStatus\" class=\"serverStatus\" role=\"status\" tabindex=\"0\">")
                .append(escape(CoreResUtil.getString("IDS_HTML_CONNECT_SERVER"))).append("</span>\n");
        }
        html.append("</div>\n");
    }

    /**
     * The tooltip goes in a quoted title attribute and the label in the button's text. Both go
     * through escape.
     */
    private static void button(StringBuilder html, String id, String labelKey, String tooltipKey) {
        html.append("<button type=\"button\" id=\"").append(id).append("\" class=\"toolBarButton\" title=\"")
            .append(escape(CoreResUtil.getString(tooltipKey))).append("\">")
            .append(escape(CoreResUtil.getString(labelKey))).append("</button>\n");
    }
}
