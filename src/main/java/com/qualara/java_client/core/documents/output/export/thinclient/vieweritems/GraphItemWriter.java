/*
 * Turns chart, graphboard, interactive, model and image output items into HTML fragments for a
 * thin-client web report, with each image embedded inline as a base64 data URI. exportItem writes
 * the title and comment, then doGraphExport picks a branch by item class, renders one or more
 * images to bytes and, for chart items, builds a JSON form of the visualization for interactive
 * display. Each image goes through addHtmlImgTag, which wraps it in an itemBody div with an
 * optional client-side image map and a VizJSON div holding the escaped JSON. The image map reaches
 * addHtmlImgTag from doGraphExport through the mImageMapStr field, which is cleared before each
 * item and after each tag. Model items are walked viewer by viewer and view by view: information
 * panels are painted from Swing components, and other views are rendered from their
 * visualizations.
 */
package com.qualara.java_client.core.documents.output.export.thinclient.vieweritems;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.ui.edit.dialogs.TableLookDialog;
import com.ibm.vis.convertvizml.VizJSONConverter;
import com.qualara.charteditor.template.ApplyTemplate;
import com.qualara.charteditor.util.TrinityUtil;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.GenericItem;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.documents.output.chart.ChartItem;
import com.qualara.java_client.core.documents.output.chart.JsonChartItem;
import com.qualara.java_client.core.documents.output.export.thinclient.ThinClientOption;
import com.qualara.java_client.core.documents.output.interactive.JsonInteractiveItem;
import com.qualara.java_client.core.documents.output.modelviewer.ModelItem;
import com.qualara.java_client.core.documents.output.rgraph.ImageItem;
import com.qualara.java_client.core.documents.output.treemodel.TreeModelItem;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.shared.core_tools.format.CommonState;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.image.BufferedImageExporter;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.action.source.ConvertToEmbeddedAction;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.graphboard.styleSheet.StyleSheet;
import com.qualara.vis.graphboard.styleSheet.StyleSheetLoaderException;
import com.qualara.vis.graphboard.styleSheet.StylesheetLoader;
import com.qualara.vis.graphboard.util.BuildGraphboardDirectories;
import com.qualara.vis.graphboard.vismodel.NviznModel;
import com.qualara.vis.modelviewer.ModelViewer;
import com.qualara.vis.modelviewer.interactivity.InformationController;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.common.InformationView;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.xml.bind.DatatypeConverter;

/**
 * Keeps per-item state in mImageMapStr between doGraphExport and addHtmlImgTag, so calls on one
 * instance must not interleave.
 */
public class GraphItemWriter extends AbstractItemWriter {
    /**
     * Template file name, joined to the table-look directory by plain concatenation, so that
     * directory string must already end with a path separator for the file to be found.
     */
    private static final String RESTYLE_TEMPLATE = "WebReport.sgt"; //$NON-NLS-1$
    
    /**
     * Image map markup for the chart currently being exported, or null; only the ChartItem branch
     * sets it, and it is cleared at the start of each export and after each emitted tag so it
     * never attaches to another item's image.
     */
    private String mImageMapStr;
    
    /**
     * The title and comment are written first, so they appear even when image export is switched
     * off or the graphic fails.
     */
    public void exportItem(ThinClientOption thinClientOption, StringBuilder htmlBuilder, IOutputItem item) {
        // Write title and comment text, if any
        super.writeTitleAndComment(htmlBuilder, item);

        doGraphExport(htmlBuilder, thinClientOption, item);
    }
    
    private void doGraphExport(StringBuilder builder, ThinClientOption thinClientOption, IOutputItem item) {
        DocumentExportOptions docExportOption = thinClientOption.getDocExportOption();
        // Options are always PNG options here; the graphic type read from them later decides the
        // data URI format and the transparency choice for plain images.
        GraphExportOptions options = new PNGGraphExportOptions();
        
        // Returning here leaves only the title and comment that exportItem already wrote.
        if (!docExportOption.isExportImages())
            return;
        
        try {
            // we cache the image map for an item while we are rendering its graphic.            
            mImageMapStr = null;
        
            BufferedImage image = null;
            // Collects the single image for branches that produce one; branches that write their
            // own tags (interactive views, model items) leave it empty so the final emit step is
            // skipped.
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            IExportOptions.ExportGraphicType graphicType = options.getGraphType();
            boolean restyle = thinClientOption.getDocExportOption().isRestyle();
            String jsonString = null;

            // The image and image map are rendered from the cached visualization before any
            // restyle, so when a restyled image replaces it below, the map still comes from the
            // original rendering.
            if (item instanceof ChartItem) {
                ChartItem chartItem = (ChartItem) item;
                Visualization vis = VizCache.getCache().getVisualization(chartItem);
                VisualizationSpecification spec = vis.getSpecification();
                image = chartItem.render(false);
                mImageMapStr = ((ChartItem) item).renderImageMap();
                VisualizationSpecification restyledSpec = null;
                
                // If the viz has bound, but not embedded data.
                // set the appropriate json string so that it can be combined
                // with the model data to display interactively in the web viewer
                Map userSrcs = vis.getUserSources();
                // Only visualizations with user-bound data sources take this path; their data is
                // embedded into a spec so the JSON built later carries the data itself.
                if (userSrcs.size() > 0) {
                    try {
                        // Restyle path: the spec is serialized to XML, the template is applied to
                        // that text, the result is re-parsed into a new spec, data is embedded
                        // into it, and a fresh image is drawn. Without restyle, data is embedded
                        // directly into the cached spec.
                        if (restyle) {
                            // Check design to see whether the user wants to exect
                            // the item with custom template or not.
                            String templateFolder = TableLookDialog.getTableLookDirectory(CommonState.getUIUserPrefs(),
                                    false);
                            // An I/O failure here is not a VisualizationException, so it escapes
                            // to the outer catch and the whole image for this item is dropped.
                            String restyleTemplate = readXmlFromFile(templateFolder + RESTYLE_TEMPLATE);
                            String visStylesheetXmlString = TrinityUtil.visSpecToString(spec, false);
                            ApplyTemplate applyTemplate = new ApplyTemplate();
                            visStylesheetXmlString = applyTemplate.apply(visStylesheetXmlString, restyleTemplate);
                            restyledSpec = new VisualizationSpecification(new StringReader(visStylesheetXmlString));
                            ConvertToEmbeddedAction convertToEmbedded = new ConvertToEmbeddedAction(userSrcs.values());
                            convertToEmbedded.modify(restyledSpec);
                            vis = VisualizationFactory.getInstance().makeVisualization(restyledSpec);
                            image = vis.makeImage();
                        }
                        else {
                            ConvertToEmbeddedAction convertToEmbedded = new ConvertToEmbeddedAction(userSrcs.values());
                            convertToEmbedded.modify(spec);
                        }
                    } catch (VisualizationException ex) {
                        ex.printStackTrace();
                    }
                }
                
                // Graphboard restyle runs after the block above, so for a graphboard it replaces
                // any template-restyled spec and image with one built from the Web Report
                // stylesheet.
                if (item.getType() == OutputItemType.GRAPHBOARD && restyle) {
                    NviznModel nviznModel = new NviznModel();
                    ConvertToEmbeddedAction convertToEmbedded = new ConvertToEmbeddedAction(userSrcs.values());
                    convertToEmbedded.modify(spec);
                    nviznModel.setBase(spec.toXml(), true);
                    // The working stylesheet is cleared before the base stylesheet is set; if no
                    // Web Report stylesheet is found, the model keeps its base style and only the
                    // cleared working sheet changes.
                    nviznModel.clearWorkingStyleSheet(true);
                    StyleSheet webReportSheet = this.getStyleSheet("Web Report");
                    if (webReportSheet != null)
                        nviznModel.setBaseStyleSheet(webReportSheet.getStyle(), false);
                    restyledSpec = nviznModel.getVisualizationSpecification();
                    vis = VisualizationFactory.getInstance().makeVisualization(restyledSpec);
                    image = vis.makeImage();
                }
                
                BufferedImageExporter.export(image, outStream, options);
                
                // Graphboards get no JSON, so their VizJSON div stays empty; other charts use the
                // restyled spec when one exists, else the spec that may have had data embedded
                // above.
                if (item.getType() != OutputItemType.GRAPHBOARD) {
	                try {
	                    JSONObject json = VizJSONConverter.convertFromVisSpec(restyledSpec == null ? spec : restyledSpec);
	                    if (json != null)
	                        jsonString = json.toString();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }   
                }
            }
            else if (item instanceof JsonChartItem) {
                // The uncompressed data stream is parsed as a JSON object and serialized again, so
                // the embedded text is what the parser produced, not the raw stream.
                BufferedImageExporter.export(item.render(false), outStream, options);
                
                InputStream jsonStream = null;
                
                if (item instanceof JsonChartItem) {
                    jsonStream = ((JsonChartItem)item).getUncompressedData();
                }
                else if (item instanceof JsonInteractiveItem) {
                    jsonStream = ((JsonInteractiveItem)item).getUncompressedMainData();
                }
                if (jsonStream != null) {
                    JSONObject json = (JSONObject) JSONObject.parse(jsonStream);
                    jsonString = json.toString();
                }
            }
            else if (item instanceof JsonInteractiveItem) {
                // Each view with an image gets its own tag, with width, height and index passed as
                // -1, and an id of the description plus a running counter, for example "Views"
                // then "Views0", "Views1" for successive views.
                JsonInteractiveItem interactiveItem = (JsonInteractiveItem) item;
                List<JsonInteractiveItem.AView> views = interactiveItem.getAllViews();
                int i = 0;
                if (views != null && views.size() > 0) {
                    for (JsonInteractiveItem.AView v : views) {
                        String json = v.getJsonObj().toString();
                        BufferedImage img = v.getImage();
                        if (img != null) {
                            ByteArrayOutputStream viewStream = new ByteArrayOutputStream();
                            BufferedImageExporter.export(img, viewStream, options);
                            // Views whose export produced no bytes, or views without an image, are
                            // skipped without advancing the counter.
                            if (viewStream.size() > 0) {
                                if (graphicType != null)
                                    addHtmlImgTag(builder, viewStream.toByteArray(), item.getDescription(), graphicType, json, -1, -1, -1, interactiveItem.getDescription() + i++);
                            }
                        }
                    }
                }
            }
            else if (item instanceof ModelItem) {
                // Model views write straight into the builder, so outStream stays empty here.
                exportModelViews(builder, options, (ModelItem) item);
            } else if (item instanceof TreeModelItem || item instanceof ImageItem || item instanceof GenericItem) {
                boolean bTransparent = true;
                // JPG has no alpha channel, so the item is rendered opaque for it; other formats
                // use the default render.
                if (graphicType == IExportOptions.ExportGraphicType.JPG) //TBD: should check with UX about transparent styles 
                    bTransparent = false;
                if (!bTransparent)
                    image = item.render(bTransparent);
                else
                    image = item.render();
                BufferedImageExporter.export(image, outStream, options);
            } else {
                // Unknown item classes produce only a trace entry and no image markup.
                TraceSettings.trace1("Bad item type in doGraphExport()", 15);  //$NON-NLS-1$
            }

            // A single tag is emitted only when some branch put bytes into outStream and the
            // graphic type is known.
            if (outStream.size() > 0) {
                if (graphicType != null)
                    addHtmlImgTag(builder, outStream.toByteArray(), item.getDescription(), graphicType, jsonString, thinClientOption.getItemIndex(item), item.getWidth(), item.getHeight(), item.getDescription());
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
    
    /**
     * @param builder  HTML StringBuilder to hold the output 
     * @param imgBytes byte content of graphic image file
     * @param imgAltText the image description
     * @param format the image format, such as "png", "jpg"
     * @param jsonString the array of jsons to be combined with data bound from chart item 
     * @param height    height of the chart frame in pixels
     */
    private void addHtmlImgTag(StringBuilder builder, byte[] imgBytes, String imgAltText, IExportOptions.ExportGraphicType format,
            String jsonString, int itemIndex, int width, int height, String id) {
        // Base64 grows the data by a third: a 24,577-byte image becomes 32,772 characters, which
        // is above the 32768 limit tested next.
        String encodedBase64Str = DatatypeConverter.printBase64Binary(imgBytes);
        
        StringBuffer sb = new StringBuffer();
        sb.append("<div class=\"itemBody\" tabindex=\"0\">"); //$NON-NLS-1$
        
        // The notice sits inside a conditional comment, so only IE 8 and older render it; other
        // browsers see a plain HTML comment.
        if (encodedBase64Str.length() > 32768) {
            String noDataURISupprotRes = CoreResUtil.getString("IDS_HTML_BROWSER_NOT_SUPPORTED"); //$NON-NLS-1$
            sb.append("<!--[if lte IE 8]><p class=\"IELargeImage\">"); //$NON-NLS-1$
            sb.append(noDataURISupprotRes);
            sb.append("</p><br /><![endif]-->"); //$NON-NLS-1$
        }

        sb.append("<img class=\"staticImage\" alt=\"" + escapeAttribute(imgAltText) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
        // The map is attached only when one was rendered and it is under one million characters;
        // larger maps are dropped but the image still appears.
        boolean addImageMap = (mImageMapStr != null && mImageMapStr.length() < 1000000);
        
        if (addImageMap)
            sb.append(" usemap=\"#" + ChartItem.getImageMapName() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
        
        if (imgAltText != null && imgAltText.length() > 0)
            sb.append(String.format(" title=\"%s\"", escapeAttribute(imgAltText))); //$NON-NLS-1$ 
        
        // The enum name is lowercased into the MIME subtype, for example PNG gives
        // "data:image/png;base64,...".
        sb.append(String.format(" src=\"data:image/%s;base64,%s\"/>", format.name().toLowerCase(), encodedBase64Str)); //$NON-NLS-1$ 
        
        // Map markup follows the img tag; the usemap attribute above refers to it by the name from
        // ChartItem.getImageMapName().
        if (addImageMap)
            sb.append(mImageMapStr);
        
        String itemIndexStr = Integer.toString(itemIndex);
        // The frame id joins the item index and the id with spaces turned to underscores, for
        // example index 3 and "Bar Chart" give "RAVEChartFrame3Bar_Chart"; view tags pass -1,
        // giving "-1" plus the view name.
        String chartDivId = itemIndexStr + id.replaceAll(" ", "_"); //$NON-NLS-1$                    
        // Width and height are written as given, including -1 from the view callers.
        sb.append("\n<div style=\"width:" + width + "px; height:" + height + "px;\" class=\"VizJSON\"" + //$NON-NLS-1$
                " data-dojo-type=\"com.ibm.vis.widget.VisControl\"" + //$NON-NLS-1$
                " id=\"RAVEChartFrame" + escapeAttribute(chartDivId) + "\">\n"); //$NON-NLS-1$
        // The JSON is escaped as text inside a paragraph of the VizJSON div; a null or empty
        // string leaves the paragraph empty.
        sb.append("\n<p>" + (jsonString != null && jsonString.length() > 0 ? escapeAttribute(jsonString) : "") + "\n</p></div>\n");
        
        sb.append("\n</div>");
        
        // reset it to avoid mImageMapStr being used by another image item
        mImageMapStr = null;

        builder.append(sb.toString());
    }
    
    /**
     * Escapes the five HTML-special characters so that text can sit inside a double-quoted
     * attribute or element body; null input returns null.
     */
    private static String escapeAttribute(String text) {
        if (text == null)
            return null;
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break; //$NON-NLS-1$
                case '<': out.append("&lt;"); break; //$NON-NLS-1$
                case '>': out.append("&gt;"); break; //$NON-NLS-1$
                case '"': out.append("&quot;"); break; //$NON-NLS-1$
                case '\'': out.append("&#39;"); break; //$NON-NLS-1$
                default: out.append(c);
            }
        }
        return out.toString();
    }
    
    /**
     * Exports every named view of the item's own viewer, then every named view of each child
     * viewer, in array order.
     */
    private void exportModelViews(StringBuilder builder, GraphExportOptions options, ModelItem modelItem) throws IOException {
        boolean exportAllViews = true;
        exportModelViews(builder, options, modelItem.getModelViewer(), exportAllViews);
        
        List childModelViewers = java.util.Arrays.asList(modelItem.getChildrenModelViewers()); // list of ModelViewers
        for (Object child: childModelViewers)
            exportModelViews(builder, options, (ModelViewer) child, exportAllViews);
    }
    
    
    /**
     * With bAllViews true every view that has a name is exported; when false, only the main view
     * is exported and only while it is showing.
     */
    private void exportModelViews(StringBuilder builder, GraphExportOptions options, 
            ModelViewer theModelViewer, boolean bAllViews) throws IOException {    
        // The raw views list is cast through an unchecked List to a list of View, which relies on
        // the viewer holding only View objects.
        List<View> viewList = (List<View>) (List) ((ModelViewerImpl)theModelViewer).getViews();
        for (View view: viewList) {
            if (view.getName() == null) // skip model views without a name
                continue;

            if (bAllViews)
                exportAModelImage(builder, options, view, theModelViewer);       
            else {
                // only export the main view when it is showing
                if (view.isMainView() && view.isShowing())
                    exportAModelImage(builder, options, view, theModelViewer);
            }   
        }
    }

    /**
     * Information views are painted from their Swing panel; every other view is rendered through
     * the visualizations the viewer makes for that view name.
     */
    private void exportAModelImage(StringBuilder builder, GraphExportOptions options, View view, 
            ModelViewer theModelViewer) throws IOException {
        if (view instanceof InformationView) {
            InformationView iView = (InformationView) view;
            Graphboard gb = theModelViewer.getComponent().getGraphboard(true);
            
            // Fallback size, replaced by the bounds of the first controller's panel.
            int width = 600;
            int height = 500;
            JPanel panel = null;
            List infoControllers = iView.getUserController(ComponentState.getOLangLocale(), gb);
            for (int i=0; i<infoControllers.size(); i++) {
                InformationController ic = (InformationController) infoControllers.get(i);
                panel = ic.getInformationPanel();
                // A panel with no parent has not been laid out, so it is placed in a temporary
                // dialog sized to the default printer page's imageable area, shown and hidden to
                // force layout, measured, and then disposed.
                if (panel.getParent() == null) {
                    JDialog dialog = new JDialog();
                    dialog.getContentPane().add(panel);
                    PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
                    dialog.setSize((int) pf.getImageableWidth(), (int) pf.getImageableHeight());
                    dialog.setVisible(true);
                    dialog.setVisible(false);
                    width = panel.getBounds().width;
                    height = panel.getBounds().height;   
                    dialog.dispose();
                }
                else {
                    width = panel.getBounds().width;
                    height = panel.getBounds().height;
                }
                // Only the first information controller is used; the loop never reaches a second
                // one.
                break;
            }
 
            // The image type has no alpha, so the rectangle is filled white first and the panel
            // prints on a white background.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            Graphics g = image.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, width, height);
            panel.print(g);  
            g.dispose();
            
            if ( options != null) {
                try {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    BufferedImageExporter.export(image, outStream, options);
                    // Information panels get no alt text and no JSON, -1 for index and size, and
                    // the view name as id.
                    addHtmlImgTag(builder, outStream.toByteArray(), null, options.getGraphType(), null, -1, -1, -1, view.getName());
                    outStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }                       
            }
        }
        else {
            // One view can yield several visualizations, and each becomes its own image tag.
            Visualization[] visArray = theModelViewer.makeVisualizationsForView(view.getName());
            for (Visualization v : visArray) {
                exportAModelImageByVis(builder, v, options, view.getName());
            }
        }
    }
    
    private void exportAModelImageByVis(StringBuilder builder, Visualization v, GraphExportOptions options, String viewName) {
        // A null visualization yields no output.
        if (v == null) {
            return;
        }
        // Skip if the viz was empty gif.
        // i.e. the viz DOM didn't contain any sourcevariable specification.
        SourceVariableSpecification[] sourceVariables = (SourceVariableSpecification[]) 
                        v.getSpecification().findDescendantsOfType(SourceVariableSpecification.class);
        // Specs with no source variables are skipped, so visualizations without data produce no
        // tag.
        if (sourceVariables.length > 0) {
            try {
                BufferedImage image = v.makeImage();

                if ( options != null) {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    BufferedImageExporter.export(image, outStream, options);
                    addHtmlImgTag(builder, outStream.toByteArray(), null, options.getGraphType(), null, -1, -1, -1, viewName);
                    outStream.close();
                }
            } catch (VisualizationException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch(Exception e) {
                TraceSettings.trace1(e.getMessage(), 15); 
            }
        }
    }
    
    /**
     * Returns null for a null or empty path; otherwise reads the file as UTF-8.
     */
    private String readXmlFromFile(String templatePath) throws Exception {
        String textTemplate = null;
        if ((templatePath != null) && (templatePath.length()) > 0) {
            FileInputStream fis = new FileInputStream(templatePath);
            InputStreamReader fr = new InputStreamReader(fis, "UTF-8");
            BufferedReader br = new BufferedReader(fr);
            StringBuffer bout = new StringBuffer();
            String s = "";
            // readLine strips line terminators and the lines are appended with no separator, so
            // the result is the whole file joined into one line; the first append adds the initial
            // empty string.
            while (s != null) {
                bout.append(s);
                s = br.readLine();
            }
            br.close();
            fr.close();
            fis.close();
            textTemplate = bout.toString();
        }
        return textTemplate;
    }
    
    /**
     * Loads every stylesheet from the stylesheets folder under the user directory and returns the
     * first whose internationalized name equals the given name.
     */
    private StyleSheet getStyleSheet(String style){
        StyleSheet sheet = null;
        try {
            File f = BuildGraphboardDirectories.getUserDir();
            StylesheetLoader l = new StylesheetLoader(new File(f, "stylesheets")); //$NON-NLS-1$
            List all = l.getAllStyleSheets();
            Iterator i = all.iterator();
            while (i.hasNext()){
                StyleSheet s = (StyleSheet) i.next();
                if (style != null && style.equals(s.getInternationalizedName())){
                    sheet = s;
                    break;
                }
            }
        } catch (StyleSheetLoaderException ex) {
            // ignore and return no stylesheet
            ex.printStackTrace();
        }
        // Null when no name matches, when the given name is null, or when loading fails.
        return sheet; 
    }
}
