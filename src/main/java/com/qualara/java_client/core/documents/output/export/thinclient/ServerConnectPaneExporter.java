/*
 * Builds the markup of the hidden server dialog. It holds a read-only field for the current
 * server, a list four rows high of the saved connections from the export options, a status line,
 * and the connect and new buttons. The current-URL field and the status span are written empty
 * here and carry ids. The document argument is never read.
 */
package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.resources.CoreResUtil;

import java.util.Vector;

/**
 * Writes the page's server connection pane (hidden until the server status opens it): the current
 * server's URL, the saved server connections the export names (each enabled one with its label
 * and URL), the status, and the connect and new buttons.
 */
public class ServerConnectPaneExporter extends AbstractThinClientWriter {

    public ServerConnectPaneExporter(ThinClientOption thinClientOption) {
        super(thinClientOption);
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
        html.append("<div id=\"serverPane\" class=\"serverPane\" role=\"dialog\" style=\"display:none\" aria-label=\"")
            .append(escape(CoreResUtil.getString("IDS_SERVER_PANE_TITLE"))).append("\">\n");
        html.append("<h3>").append(escape(CoreResUtil.getString("IDS_SERVER_PANE_TITLE"))).append("</h3>\n");
        html.append("<label for=\"currentServerUrl\">").append(escape(CoreResUtil.getString("IDS_SERVER_PANE_CURRENT")))
            .append("</label>\n<input id=\"currentServerUrl\" type=\"text\" readonly=\"readonly\" />\n");
        html.append("<label for=\"savedServers\">").append(escape(CoreResUtil.getString("IDS_SERVER_PANE_SAVED_URLS")))
            .append("</label>\n<select id=\"savedServers\" size=\"4\">\n");
        // Each server entry is a vector read by position. Index 0 is its enabled flag, compared
        // with the string "true". Index 1 is the label shown, and index 2 is the URL, used as the
        // option's value.
        Vector<Vector> servers = mThinClientOption.getDocExportOption().getVectorRepresentationForServers();
        for (Vector server : servers) {
            // Only the exact string "true" counts as enabled. Any other value, including a Boolean
            // true or null, leaves the entry out.
            if ("true".equals(server.get(0))) {
                // The label and the URL must be strings, or the cast throws and the pane is not
                // finished.
                html.append("<option value=\"").append(escape((String) server.get(2))).append("\">")
                    .append(escape((String) server.get(1))).append("</option>\n");
            }
        }
        html.append("</select>\n");
        html.append("<p>").append(escape(CoreResUtil.getString("IDS_SERVER_PANE_STATUS_MSG")))
            .append(": <span id=\"serverPaneStatus\"></span></p>\n");
        html.append("<button type=\"button\" id=\"serverConnectBtn\">")
            .append(escape(CoreResUtil.getString("IDS_SERVER_PANE_CONNECT"))).append("</button>\n");
        html.append("<button type=\"button\" id=\"serverNewBtn\">")
            .append(escape(CoreResUtil.getString("IDS_SERVER_PANE_NEW"))).append("</button>\n</div>\n");
    }
}
