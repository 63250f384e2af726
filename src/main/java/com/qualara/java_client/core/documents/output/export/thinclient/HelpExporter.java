/*
 * Builds the markup of the help dialog. It appends a hidden container and a close button, then
 * seven titled sections, one after another, to the page's builder. Each section's paragraphs come
 * from one resource key each. Every visible string is looked up through CoreResUtil and passed
 * through escape, so markup characters in a localized text show as text. The document argument is
 * never read, so the pane is the same for every report.
 */
package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.resources.CoreResUtil;

/**
 * Writes the page's help pane (hidden until the help button opens it): the navigation controls,
 * the views, the toolbar buttons, connecting to a server and editing tables and charts.
 */
public class HelpExporter extends AbstractThinClientWriter {

    public HelpExporter(ThinClientOption thinClientOption) {
        super(thinClientOption);
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
        // The dialog's accessible name uses the help button's tooltip key, so the dialog and the
        // button that opens it are announced with the same words.
        html.append("<div id=\"helpPane\" class=\"helpPane\" role=\"dialog\" style=\"display:none\" aria-label=\"")
            .append(escape(CoreResUtil.getString("IDS_HEADER_HELP_TOOLTIP"))).append("\">\n");
        // The close button's tooltip and its label come from two different keys. The label key is
        // the same one the cell properties pane uses for its own close button.
        html.append("<button type=\"button\" id=\"helpCloseBtn\" title=\"")
            .append(escape(CoreResUtil.getString("IDS_HTML_MENU_HELP_CLOSE"))).append("\">")
            .append(escape(CoreResUtil.getString("IDS_CELL_CLOSE"))).append("</button>\n");
        // Each call writes one h3 heading, then one paragraph for each key after it, in the order
        // the keys are given. For example, this navigation section gives one heading and three
        // paragraphs.
        section(html, "IDS_HTML_HELP_NAVIGATION", "IDS_HTML_HELP_CONTENTS", "IDS_HTML_HELP_PREVNEXT", "IDS_HTML_HELP_HELP");
        section(html, "IDS_HTML_HELP_PAGEVIEW", "IDS_HTML_HELP_SIMPLE_D");
        section(html, "IDS_HTML_HELP_OBJECTVIEW", "IDS_HTML_HELP_COMPLEX_D");
        section(html, "IDS_HTML_HELP_TOOLBAR", "IDS_HTML_HELP_UNDO_D", "IDS_HTML_HELP_EDIT_D", "IDS_HTML_HELP_SAVE_D",
                "IDS_HTML_HELP_PRINT_D");
        section(html, "IDS_HTML_HELP_SERVER", "IDS_HTML_HELP_SERVER1", "IDS_HTML_HELP_SERVER2", "IDS_HTML_HELP_SERVER3",
                "IDS_HTML_HELP_SERVER4", "IDS_HTML_HELP_SERVER5", "IDS_HTML_HELP_SERVER6", "IDS_HTML_HELP_SERVER8");
        section(html, "IDS_HTML_HELP_TABLES", "IDS_HTML_HELP_TABLE1", "IDS_HTML_HELP_TABLE3", "IDS_HTML_HELP_TABLE5",
                "IDS_HTML_HELP_TABLE6", "IDS_HTML_HELP_TABLE8", "IDS_HTML_HELP_TABLE9");
        section(html, "IDS_HTML_HELP_CHARTS", "IDS_HTML_HELP_CHART1", "IDS_HTML_HELP_CHART2", "IDS_HTML_HELP_CHART4",
                "IDS_HTML_HELP_CHART6");
        html.append("</div>\n");
    }

    private static void section(StringBuilder html, String titleKey, String... textKeys) {
        // Keys are not checked here. Whatever CoreResUtil returns for a key is escaped and
        // written, and a null result becomes empty text.
        html.append("<h3>").append(escape(CoreResUtil.getString(titleKey))).append("</h3>\n");
        for (String key : textKeys) {
            html.append("<p>").append(escape(CoreResUtil.getString(key))).append("</p>\n");
        }
    }
}
