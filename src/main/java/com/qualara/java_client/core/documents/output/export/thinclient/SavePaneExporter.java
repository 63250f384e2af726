/*
 * Builds the markup of the save dialog. A text field is filled in advance with the document's
 * name. It is followed by two radio groups, each inside a fieldset whose buttons share one name,
 * so the browser allows one choice per group. The first option in each group is written checked,
 * so by default the whole document is saved to the device. Each label is tied to its input by
 * matching for and id values.
 */
package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.resources.CoreResUtil;

/**
 * Writes the page's save pane (hidden until the save button opens it): the new name, where to
 * save (the device or the server) and what (the whole document or the current object).
 */
public class SavePaneExporter extends AbstractThinClientWriter {

    public SavePaneExporter(ThinClientOption thinClientOption) {
        super(thinClientOption);
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
        html.append("<div id=\"savePane\" class=\"savePane\" role=\"dialog\" style=\"display:none\">\n");
        // The resource keys are spelled as they stand; they must match the resource bundle
        // exactly, or the lookup will not find the text.
        html.append("<label for=\"saveName\">").append(escape(CoreResUtil.getString("IDS_SVAE_PANE_NEW_NAME")))
            .append("</label>\n<input id=\"saveName\" type=\"text\" value=\"")
            .append(escape(document.getOutputDocumentName())).append("\" />\n");
        html.append("<fieldset><legend>").append(escape(CoreResUtil.getString("IDS_SVAE_PANE_SAVE_LOCATION")))
            .append("</legend>\n");
        radio(html, "saveLocation", "saveDevice", "IDS_SVAE_PANE_SAVE_DEVICE", true);
        radio(html, "saveLocation", "saveServer", "IDS_SVAE_PANE_SAVE_SERVER", false);
        html.append("</fieldset>\n<fieldset><legend>").append(escape(CoreResUtil.getString("IDS_SVAE_PANE_WHAT_SAVE")))
            .append("</legend>\n");
        radio(html, "saveWhat", "saveEntireDoc", "IDS_SVAE_PANE_ENTIRE_DOC", true);
        radio(html, "saveWhat", "saveCurrentObj", "IDS_SVAE_PANE_CURRENT_OBJ", false);
        html.append("</fieldset>\n<button type=\"button\" id=\"saveOkBtn\">")
            .append(escape(CoreResUtil.getString("IDS_SVAE_PANE_OK"))).append("</button>\n</div>\n");
    }

    /**
     * The checked flag only adds the attribute. The caller must pass true for exactly one member
     * of each group, as the two calls per group above do.
     */
    private static void radio(StringBuilder html, String group, String id, String labelKey, boolean checked) {
        html.append("<input type=\"radio\" name=\"").append(group).append("\" id=\"").append(id).append("\"")
            .append(checked ? " checked=\"checked\"" : "").append(" /><label for=\"").append(id).append("\">")
            .append(escape(CoreResUtil.getString(labelKey))).append("</label>\n");
    }
}
