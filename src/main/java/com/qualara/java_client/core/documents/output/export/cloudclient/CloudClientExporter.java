/*
 * Builds a whole HTML report page as one string from an output document. The head carries the page
 * title and a stylesheet built from the system default table properties. The body then takes the
 * items in index order, each wrapped in its own div. An item is written only if it passes the
 * options' filter and its type maps to a writer. Each writer appends its item's title and body
 * into the shared StringBuilder. The table and image writers catch their own exceptions and print
 * them, so one failing item does not stop the page.
 */
package com.qualara.java_client.core.documents.output.export.cloudclient;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.table_export.LightTableHTMLExporter;
import com.qualara.shared.export.table_export.cssconverter.StylesheetCssObject;
import com.qualara.shared.export.table_look.SysDefaultTableProperties;
import com.qualara.vis.Visualization;
import com.qualara.vis.processors.html.HTMLTableProcessor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Builds the HTML page of a cloud-client report: a plain page (no scripts) with the style of the
 * system's default table look, and the items exported in document order, each after its title:
 * texts and logs as their HTML, tables as HTML tables, the other items as PNG pictures embedded
 * in the page.
 */
public class CloudClientExporter {

    private final CloudClientOption mOption;
    private final IOutputDocument mDocument;
    private final File mPageName;
    /**
     * One writer of each kind is made per exporter and reused for every item of that kind.
     */
    private final AbstractCloudItemWriter mTextWriter = new CloudTextItemWriter();
    private final AbstractCloudItemWriter mTableWriter = new TableWriter();
    private final AbstractCloudItemWriter mImageWriter = new ImageWriter();

    public CloudClientExporter(CloudClientOption option, IOutputDocument document, File pageName) {
        mOption = option;
        mDocument = document;
        mPageName = pageName;
    }

    /**
     * The item divs are opened and closed here, so a writer only writes contents; a writer that
     * appends nothing still leaves an empty div.
     */
    public String doHtmlExport() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n");
        html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n");
        html.append("<title>").append(AbstractCloudItemWriter.escape(getTitle())).append("</title>\n");
        html.append("<style type=\"text/css\">\n");
        html.append(new StylesheetCssObject(SysDefaultTableProperties.getSysDefaultTableProp()).toSimpleEmbededStyle());
        html.append("\n</style>\n</head>\n<body>\n");
        // Items are fetched by a long index from 0 to the count; a null item is skipped like a
        // filtered one.
        long count = mDocument.getItemCount();
        for (long i = 0; i < count; i++) {
            IOutputItem item = mDocument.getItemAtIndex(i);
            // A null item, an item the filter rejects, or a type with no writer all give a null
            // writer, and then no div is written.
            AbstractCloudItemWriter writer = item == null || !isExported(item) ? null : getWriter(item.getType());
            if (writer != null) {
                html.append("<div class=\"item\">\n");
                writer.exportItem(mOption, html, item);
                html.append("\n</div>\n");
            }
        }
        html.append("</body>\n</html>\n");
        return html.toString();
    }

    /** The page's title: the report title the options give, else ("No") the file's name. */
    private String getTitle() {
        // The custom title is read first but kept only when the options say one was set.
        DocumentExportOptions options = mOption.getDocExportOption();
        String title = options.getCustomReportTitle();
        // With no custom title and the file "report.v2.html", lastIndexOf finds the last dot and
        // gives "report.v2"; because dot must be above 0, a name such as ".html" is kept whole.
        if (!options.hasCustomReportTitle()) {
            title = mPageName.getName();
            int dot = title.lastIndexOf('.');
            if (dot > 0) {
                title = title.substring(0, dot);
            }
        }
        return title;
    }

    private boolean isExported(IOutputItem item) {
        // With Selected, only the item's own selection counts. With AllVisible, the item and every
        // ancestor must be visible, so a hidden heading hides everything under it. Any other
        // choice exports every item.
        ObjectToExport objects = mOption.getObjectToExport();
        if (objects == ObjectToExport.Selected) {
            return item.isSelected();
        }
        if (objects == ObjectToExport.AllVisible) {
            for (IOutputItem it = item; it != null; it = it.getParentItem()) {
                if (!it.getVisible()) {
                    return false;
                }
            }
        }
        return true;
    }

    private AbstractCloudItemWriter getWriter(OutputItemType type) {
        DocumentExportOptions options = mOption.getDocExportOption();
        // ROOT and HEAD give no block of their own. Notes and warnings go to the table writer.
        // PIVOT and JSONTABLE are always tables, with no exclusion check. Any type not listed
        // falls to the image writer.
        switch (type) {
        case ROOT:
        case HEAD:
            return null;
        case TEXT:
        case TITLE:
        case PAGETITLE:
            return options.isTextExcluded() ? null : mTextWriter;
        case LOG:
            return options.isLogsExcluded() ? null : mTextWriter;
        case NOTE:
            return options.isNotesExcluded() ? null : mTableWriter;
        case WARNING:
            return options.isWarningsExcluded() ? null : mTableWriter;
        case PIVOT:
        case JSONTABLE:
            return mTableWriter;
        default:
            return mImageWriter;
        }
    }

    /** Writes a table as an HTML table: a light table by its exporter, another by its visualization. */
    private static class TableWriter extends AbstractCloudItemWriter {
        @Override
        public void exportItem(CloudClientOption options, StringBuilder content, IOutputItem item) {
            writeTitleAndComment(content, item);
            StringWriter writer = new StringWriter();
            try {
                // A TableItem with a null visualization, or an item of neither class, ends up as
                // an empty div.
                if (item instanceof LightTableItem) {
                    new LightTableHTMLExporter().exportTable(((LightTableItem) item).getLightPivotTable(),
                            options.getDocExportOption(), writer, false);
                } else if (item instanceof TableItem) {
                    Visualization vis = VizCache.getCache().getVisualization((TableItem) item);
                    if (vis != null) {
                        HTMLTableProcessor processor = new HTMLTableProcessor(writer);
                        // The footnotes-and-captions setting is applied before the processor runs
                        // over the visualization.
                        processor.setFootnotesAndCaption(options.getDocExportOption().isIncludeFootnotesAndCaptions());
                        vis.runProcessor(processor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whatever the StringWriter holds is appended even after an exception, so a partly
            // written table can appear.
            content.append("<div>").append(writer.toString()).append("</div>");
        }
    }

    /** Writes an item as its picture, a PNG embedded in the page. */
    private static class ImageWriter extends AbstractCloudItemWriter {
        @Override
        public void exportItem(CloudClientOption options, StringBuilder content, IOutputItem item) {
            // When image export is off, not even the title is written, and the caller's div stays
            // empty.
            if (!options.getDocExportOption().isExportImages()) {
                return;
            }
            writeTitleAndComment(content, item);
            try {
                BufferedImage image = item.render();
                // A null picture leaves the title in place with no body.
                if (image == null) {
                    return;
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                // The PNG bytes go Base64 encoded into a data URI, so the page needs no separate
                // image files; the escaped description serves as the alt text.
                content.append("<div><img alt=\"").append(escape(item.getDescription()))
                    .append("\" src=\"data:image/png;base64,")
                    .append(Base64.getEncoder().encodeToString(png.toByteArray())).append("\"/></div>");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
