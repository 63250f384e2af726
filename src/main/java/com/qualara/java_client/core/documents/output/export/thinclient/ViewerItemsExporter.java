/*
 * Goes through the same filtered items as the navigation pane, in the same order. Each item gets a
 * div whose id matches its navigation link and whose class adds the name of the item's type. The
 * item is then passed to one of three writers chosen by its type. The writers are created once per
 * exporter and shared by every item, and each one appends directly to the page's builder. Headings
 * and the root produce no element, and any type not listed goes to the graph writer.
 */
package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.documents.output.export.thinclient.vieweritems.AbstractItemWriter;
import com.qualara.java_client.core.documents.output.export.thinclient.vieweritems.GraphItemWriter;
import com.qualara.java_client.core.documents.output.export.thinclient.vieweritems.TextItemWriter;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.shared.export.table_export.LightTableHTMLExporter;
import com.qualara.vis.Visualization;
import com.qualara.vis.processors.html.HTMLTableProcessor;

import java.io.StringWriter;

/**
 * Writes the page's viewer pane: each item shown (not the headings) in its own element, the
 * element's id made from the item's number on the page, written by the writer of its kind: texts
 * and logs as their HTML, tables as HTML tables, charts, models, trees and images as pictures.
 */
public class ViewerItemsExporter extends AbstractThinClientWriter {

    private final AbstractItemWriter mTextWriter = new TextItemWriter();
    private final AbstractItemWriter mGraphWriter = new GraphItemWriter();
    private final AbstractItemWriter mTableWriter = new TableItemWriter();

    public ViewerItemsExporter(ThinClientOption thinClientOption) {
        super(thinClientOption);
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
        html.append("<div id=\"viewerItems\" class=\"viewerItems\" role=\"main\">\n");
        for (IOutputItem item : getExportedItems(document)) {
            AbstractItemWriter writer = getWriter(item.getType());
            // The root is already dropped by getExportedItems, so in practice this skip applies to
            // headings only.
            if (writer == null) {
                continue;
            }
            // The type's enum name becomes a second class, such as "viewerItem PIVOT", which lets
            // the stylesheet address each kind of item.
            html.append("<div id=\"").append(getItemElementId(item)).append("\" class=\"viewerItem ")
                .append(item.getType().name()).append("\">\n");
            // The writer gets the whole option object along with the builder, so it reads the
            // export settings itself.
            writer.exportItem(mThinClientOption, html, item);
            html.append("\n</div>\n");
        }
        html.append("</div>\n");
    }

    private AbstractItemWriter getWriter(OutputItemType type) {
        switch (type) {
        case TEXT:
        case TITLE:
        case PAGETITLE:
        case LOG:
            return mTextWriter;
        case PIVOT:
        case JSONTABLE:
        // Notes and warnings are written as tables by the table writer, not as text, even though
        // their icons differ from the table icon.
        case NOTE:
        case WARNING:
            return mTableWriter;
        case HEAD:
        case ROOT:
            return null;
        default:
            return mGraphWriter;
        }
    }

    /** Writes a table as an HTML table: a light table by its exporter, another by its visualization. */
    private static class TableItemWriter extends AbstractItemWriter {
        @Override
        public void exportItem(ThinClientOption thinClientOption, StringBuilder htmlBuilder, IOutputItem item) {
            writeTitleAndComment(htmlBuilder, item);
            // The table's HTML is collected in a separate StringWriter and appended after the try.
            // Whatever was written before an exception still reaches the page, and the itemBody
            // div is always closed.
            StringWriter writer = new StringWriter();
            htmlBuilder.append("<div class=\"itemBody\" tabindex=\"0\">");
            try {
                if (item instanceof LightTableItem) {
                    new LightTableHTMLExporter().exportTable(((LightTableItem) item).getLightPivotTable(),
                            thinClientOption.getDocExportOption(), writer, true);
                } else if (item instanceof TableItem) {
                    Visualization vis = VizCache.getCache().getVisualization((TableItem) item);
                    // When no visualization is cached for the table, the body stays empty instead
                    // of failing.
                    if (vis != null) {
                        HTMLTableProcessor processor = new HTMLTableProcessor(writer);
                        // Footnotes and captions are written only when the export options ask to
                        // include them.
                        processor.setFootnotesAndCaption(
                                thinClientOption.getDocExportOption().isIncludeFootnotesAndCaptions());
                        vis.runProcessor(processor);
                    }
                }
            } catch (Exception e) {
                // The exception is printed and not rethrown, so one table that fails leaves the
                // rest of the page to be written.
                e.printStackTrace();
            }
            htmlBuilder.append(writer.toString()).append("</div>");
        }
    }
}
