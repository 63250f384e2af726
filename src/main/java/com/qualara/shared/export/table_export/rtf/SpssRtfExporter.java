/*
 * Writes a queue of exportable output items (text, tables, images and model views) into one RTF
 * document through iText's RtfWriter2. Items are queued with addItem and nothing is written until
 * closeStream. closeStream builds the page papers, opens a Document on them, sends each item to a
 * text, table or image handler, then closes the document and the stream. Tables come either from a
 * Visualization, turned into a cell grid by a TableExportProcessor, or from a LightPivotTable,
 * walked area by area: title, layer labels, corner, column headings, row headings, data, then
 * caption and footnotes. Wide tables are wrapped into page cells, shrunk, or put on a wider page,
 * following mWideTblOptions. The handlers share mTargetDocument, the two papers, the warning list
 * and the dimension border lists, and the constructors change the static
 * RtfParagraphStyle.STYLE_NORMAL.
 */
package com.qualara.shared.export.table_export.rtf;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.SimpleRenderer;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.RtfWriter2;
import com.lowagie.text.rtf.direct.RtfDirectContent;
import com.lowagie.text.rtf.style.RtfFont;
import com.lowagie.text.rtf.style.RtfParagraphStyle;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportCopyParams;
import com.qualara.shared.export.ExportError;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.ISpssExporter;
import com.qualara.shared.export.PageSetupExportOptions;
import com.qualara.shared.export.table_export.LightTableOutputManager;
import com.qualara.shared.export.table_export.common.HtmlToRtfTextParserListener;
import com.qualara.shared.export.table_export.common.IModelExportable;
import com.qualara.shared.export.table_export.common.SpssExportTextItemInfo;
import com.qualara.shared.export.table_export.common.SpssExportTextParaItem;
import com.qualara.shared.export.table_export.common.SpssExportableTable;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.exception.VisualizationPageFitException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.ModelViewer;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.statxml.SplitField;
import com.qualara.vis.modelviewer.datamodel.statxml.SplitGroup;
import com.qualara.vis.modelviewer.interactivity.InformationController;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.common.InformationView;
import com.qualara.vis.processors.Graphics2DProcessor;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.style.BorderStyleType;
import com.qualara.vizimager.VizDataSource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.font.TextAttribute;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.text.AttributedCharacterIterator;
import java.text.Bidi;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

@SuppressWarnings("rawtypes")
public class SpssRtfExporter
  implements ISpssExporter
{
  /**
   * Points per inch. java.awt.print.Paper measures in 1/72 inch, so the paper sizes here are in
   * print points.
   */
  private static final float DPI_PRINT = 72.0F;
  /**
   * Screen-pixel to print-point factor, cached for the whole JVM. A value below zero means it has
   * not been computed yet; getSizeFactor fills it on first use.
   */
  private static float sSizeFactor = -1.0F;
  
  /**
   * Destination of the RTF bytes. It is closed and set to null at the end of an export, and
   * isValid reports false from then on.
   */
  protected OutputStream mOutputStream;
  /**
   * Writer bound to mTargetDocument. It is created anew on each export and gives access to the RTF
   * document settings.
   */
  protected RtfWriter2 mRtfWriter;
  /**
   * Document that all add and generate methods write into. It is set only while closeStream or
   * htmlToRtf runs and is null outside that window.
   */
  protected Document mTargetDocument;
  /**
   * Page taken from the page options, from the copy parameters or from the printer default. Its
   * imageable area bounds images and table pages in wrap and shrink modes.
   */
  protected Paper mSpecPaper;
  /**
   * Page with the same margins and height as mSpecPaper but widened to the widest queued item. The
   * document uses it unless the wide-table option is wrap or shrink.
   */
  protected Paper mAsIsPaper;
  /**
   * Last text colour picked by buildBaseTextStyle or by the text-item font lookup.
   */
  protected Color mCurrentColor;
  /**
   * Items waiting for export, written in the order they were added.
   */
  protected Vector<ISpssExportable> mOutputItems = new Vector();
  /**
   * Export options from the first constructor; null after the copy constructor. Null options mean
   * footnotes and captions are included and all layers are exported only for OMS calls.
   */
  protected DocumentExportOptions mDocOptions;
  protected PageSetupExportOptions mPageOptions;
  /**
   * Wide-table handling; it stays at wrap when no options supply a value.
   */
  protected IExportOptions.WideTablesOptions mWideTblOptions = IExportOptions.WideTablesOptions.WT_Wrap;
  
  /**
   * Warnings gathered during the latest export, such as a table that could not be fitted to pages.
   * Cleared at the start of every export.
   */
  private Vector<IExportOutputResultItem> mWarnings;
  
  /**
   * Output row indices at which a row heading drew a dimension border line. Data cells in those
   * rows get the same bottom border. Cleared at the start of each pivot table.
   */
  private ArrayList<Integer> mRowDimLines = new ArrayList();
  /**
   * Output column indices at which a column heading drew a dimension border line. Data cells in
   * those columns get the same right border.
   */
  private ArrayList<Integer> mColDimLines = new ArrayList();
  /**
   * HTML prefix placed before a model view's split and group heading, with a bold 16pt SansSerif
   * paragraph style so the heading stands out. part_2 closes the document.
   */
  private String part_1 = "<html><head><style type=\"text/css\">p{color:0;font-family:SansSerif;font-size:16pt;font-style:normal;font-weight:bold;text-decoration:none}</style></head><BR />";
  private String part_2 = "</html>";
  
  /**
   * Takes the page setup and wide-table option from the document options when they are present.
   * With null options the page later comes from the printer default and wide tables wrap.
   */
  public SpssRtfExporter(OutputStream pOutStream, DocumentExportOptions pDocOptions, ISpssExportable.TextStyle pBaseTextStyle)
  {
    this.mOutputStream = pOutStream;
    this.mDocOptions = pDocOptions;
    this.mPageOptions = (pDocOptions != null ? pDocOptions.getPageSetup() : null);
    if (pDocOptions != null) {
      this.mWideTblOptions = pDocOptions.getWideTablesOption();
    }
    // Writes the base font into the global STYLE_NORMAL, so the change also reaches every other
    // exporter in the same JVM.
    buildBaseTextStyle(pBaseTextStyle);
    
    this.mWarnings = new Vector();
  }
  
  /**
   * Copy-to-clipboard style constructor: paper, wide-table option and base style all come from the
   * copy parameters. With null parameters mSpecPaper stays null, and because mPageOptions is also
   * null, prepareSpecPaper falls back to the printer's default page.
   */
  public SpssRtfExporter(OutputStream pOutputStream, ExportCopyParams pCopyParams)
  {
    this.mOutputStream = pOutputStream;
    if (pCopyParams != null)
    {
      this.mSpecPaper = pCopyParams.getPaper();
      
      this.mWideTblOptions = pCopyParams.getWtOptions();
      
      buildBaseTextStyle(pCopyParams.getTextStyle());
    }
    this.mWarnings = new Vector();
  }
  
  public boolean isValid()
  {
    return this.mOutputStream != null;
  }
  
  /**
   * Queues the item for closeStream. A null item is refused with false and nothing is written at
   * this point.
   */
  public boolean addItem(ISpssExportable pItem)
  {
    if (pItem == null) {
      return false;
    }
    this.mOutputItems.add(pItem);
    return true;
  }
  
  /**
   * Runs the whole export. Returns true only if every step reached the end without an exception;
   * the stream is then closed and the exporter holds no stream.
   */
  public boolean closeStream()
  {
    try
    {
      this.mWarnings.clear();
      
      // Papers must exist before createTargetDocument reads them. The as-is paper also needs the
      // full item queue to find the widest item.
      preparePapers();
      
      this.mTargetDocument = createTargetDocument();
      this.mRtfWriter = RtfWriter2.getInstance(this.mTargetDocument, this.mOutputStream);
      // Tells the writer whether to emit the RTF row definition after the row contents; this is
      // switched off on Linux only.
      boolean isLinux = OSInfo.getOSType() == OSInfo.OSType.LINUX;
      this.mRtfWriter.getDocumentSettings().setOutputTableRowDefinitionAfter(!isLinux);
      this.mRtfWriter.getDocumentSettings().setDataCacheStyle(1);
      
      // iText accepts content only between open and close.
      this.mTargetDocument.open();
      
      // Each item is written followed by a spacing line when its type is handled.
      for (ISpssExportable item : this.mOutputItems) {
        addItemInternal(item);
      }
      // Closing the document makes the writer flush the finished RTF to the stream.
      this.mTargetDocument.close();
      
      this.mOutputStream.close();
      // Clearing the queue and both references means a second call has nothing to add and no
      // stream to write to.
      this.mOutputItems.clear();
      this.mTargetDocument = null;
      this.mOutputStream = null;
      
      return true;
    }
    catch (Exception e)
    {
      // Any failure leaves a partial stream and returns false. An OutOfMemoryError wrapped as the
      // cause is raised again as a plain OutOfMemoryError, so callers see the memory failure
      // instead of a false result.
      e.printStackTrace();
      if ((e.getCause() instanceof OutOfMemoryError)) {
        throw new OutOfMemoryError();
      }
    }
    return false;
  }
  
  /**
   * Converts one HTML fragment into a complete RTF document on the stream, using the same setup as
   * closeStream. Null or empty input returns false before the stream is touched.
   */
  public boolean htmlToRtf(String pHtmlContent)
  {
    if ((pHtmlContent == null) || (pHtmlContent.length() == 0)) {
      return false;
    }
    try
    {
      this.mWarnings.clear();
      
      preparePapers();
      
      this.mTargetDocument = createTargetDocument();
      this.mRtfWriter = RtfWriter2.getInstance(this.mTargetDocument, this.mOutputStream);
      boolean isLinux = OSInfo.getOSType() == OSInfo.OSType.LINUX;
      this.mRtfWriter.getDocumentSettings().setOutputTableRowDefinitionAfter(!isLinux);
      this.mRtfWriter.getDocumentSettings().setDataCacheStyle(1);
      
      this.mTargetDocument.open();
      
      // Alignment 0 is iText's ALIGN_LEFT, and no page break comes before the text.
      addTextItem(pHtmlContent, 0, false);
      this.mTargetDocument.close();
      
      this.mOutputStream.close();
      // Queued items are dropped here without being written.
      this.mOutputItems.clear();
      this.mTargetDocument = null;
      this.mOutputStream = null;
      
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      if ((e.getCause() instanceof OutOfMemoryError)) {
        throw new OutOfMemoryError();
      }
    }
    return false;
  }
  
  public void setWideTableOption(IExportOptions.WideTablesOptions pWtOption)
  {
    this.mWideTblOptions = pWtOption;
  }
  
  public IExportOptions.WideTablesOptions getWideTableOption()
  {
    return this.mWideTblOptions;
  }
  
  public Vector<IExportOutputResultItem> getExportWarnings()
  {
    return this.mWarnings;
  }
  
  public void doDocExcelExport(ISpssExportable pSrc, DocumentExportOptions pOptions) {}
  
  /**
   * Builds the iText style bits (BOLD 1, ITALIC 2, UNDERLINE 4) from the base style and stores
   * name, size, style and colour in the shared STYLE_NORMAL. getRtfFont later returns that style
   * as its fallback. A null style leaves STYLE_NORMAL and mCurrentColor unchanged.
   */
  protected void buildBaseTextStyle(ISpssExportable.TextStyle pBaseTextStyle)
  {
    if (pBaseTextStyle != null)
    {
      int fontStyle = 0;
      if (pBaseTextStyle.isBold()) {
        fontStyle |= 0x1;
      }
      if (pBaseTextStyle.isItalic()) {
        fontStyle |= 0x2;
      }
      if (pBaseTextStyle.isUnderline()) {
        fontStyle |= 0x4;
      }
      // The requested family is mapped to an installed physical font so the RTF names a font that
      // exists on this system.
      RtfParagraphStyle.STYLE_NORMAL
        .setFontName(fontNameToInstalledFont(pBaseTextStyle
        .getFontName()));
      RtfParagraphStyle.STYLE_NORMAL
        .setSize(FontUtil.physicalToLogicalSize(pBaseTextStyle
        .getFontSize()));
      RtfParagraphStyle.STYLE_NORMAL.setStyle(fontStyle);
      
      // The colour value is taken as an RGB int; new Color(int) ignores any alpha bits.
      this.mCurrentColor = new Color(pBaseTextStyle.getColorValue());
      RtfParagraphStyle.STYLE_NORMAL.setColor(this.mCurrentColor);
    }
  }
  
  /**
   * Order matters: prepareAsIsPaper copies margins and height from the spec paper.
   */
  protected void preparePapers()
  {
    prepareSpecPaper();
    prepareAsIsPaper();
  }
  
  /**
   * Sends the item to its handler by export type. eTable and eLtTable both go to addTableItem,
   * which picks the handler from the source object. Images and other types go to addImageItem. An
   * unknown type returns false and gets no spacing line after it.
   */
  protected boolean addItemInternal(ISpssExportable pItem)
  {
    ISpssExportable.ExportItemType exportType = pItem.getExportItemType();
    if (exportType == ISpssExportable.ExportItemType.eText) {
      addTextItem(pItem.getExportTextContents(), pItem
        .getExportAlignment(), pItem.getPageBreak());
    } else if ((exportType == ISpssExportable.ExportItemType.eTable) || (exportType == ISpssExportable.ExportItemType.eLtTable)) {
      addTableItem(pItem);
    } else if ((exportType == ISpssExportable.ExportItemType.eImage) || 
      (exportType == ISpssExportable.ExportItemType.eOther)) {
      addImageItem(pItem);
    } else {
      return false;
    }
    spaceItem();
    return true;
  }
  
  /**
   * Parses the HTML into text runs and writes each run. Runs flagged as paragraph text, and a run
   * that is the only one, become aligned Paragraphs; the other runs become Phrases so they
   * continue the current line. If parsing fails, parse returns null and nothing is written. A
   * DocumentException on one run is printed and the loop goes on with the next.
   */
  protected void addTextItem(String pText, int pAlignment, boolean pDoPageBreak)
  {
    if (pDoPageBreak) {
      this.mTargetDocument.newPage();
    }
    // Newlines are turned into iText line breaks and non-breaking spaces into plain spaces by
    // massageText before each run is added.
    SpssExportTextParaItem pti = parse(pText);
    if (pti != null)
    {
      LinkedList<SpssExportTextItemInfo> textItems = pti.getTextList();
      
      Iterator<SpssExportTextItemInfo> itor = textItems.iterator();
      while (itor.hasNext()) {
        try
        {
          SpssExportTextItemInfo ti = (SpssExportTextItemInfo)itor
            .next();
          Paragraph para = null;
          Phrase phrase = null;
          if (ti.isParaText())
          {
            para = new Paragraph(massageText(ti.getText()), 
              getRtfFont(ti, 1.0F));
            para.setAlignment(pAlignment);
            this.mTargetDocument.add(para);
          }
          else if (textItems.size() == 1)
          {
            para = new Paragraph(massageText(ti.getText()), 
              getRtfFont(ti, 1.0F));
            para.setAlignment(pAlignment);
            this.mTargetDocument.add(para);
          }
          else
          {
            phrase = new Phrase(massageText(ti.getText()), 
              getRtfFont(ti, 1.0F));
            this.mTargetDocument.add(phrase);
          }
        }
        catch (DocumentException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
  
  /**
   * A null source ends the export: the ExportError propagates to closeStream, which returns false.
   * A source that is neither a Visualization nor a LightPivotTable is skipped silently.
   */
  protected void addTableItem(ISpssExportable pItem)
  {
    Object obj = pItem.getExportSource();
    if (obj == null) {
      throw new ExportError("Can't get source object for RTF export");
    }
    if ((obj instanceof Visualization)) {
      addTableItem(pItem, (Visualization)obj);
    } else if ((obj instanceof LightPivotTable)) {
      addTableItem(pItem, (LightPivotTable)obj);
    }
  }
  
  /**
   * Writes a visualization table as one or more iText tables. With a paging manager, each layer or
   * page cell becomes its own table; otherwise the table is processed once, as a whole or as the
   * selected cells. The data source is switched to the full table for the export and always
   * switched back in the finally block.
   */
  protected void addTableItem(ISpssExportable pItem, Visualization pViz)
  {
    if (pItem.getPageBreak()) {
      this.mTargetDocument.newPage();
    }
    TableExportProcessor tabProc = null;
    List layers = null;
    boolean specExportAllLayers = pItem.isExportAllLayers();
    boolean specExportAllLayersOnSeparatePages = pItem
      .isExportAllLayersOnSeparatePages();
    
    VizDataSource.switchToFullTable(pViz);
    
    // All layers are exported when the options ask for it, or always for an OMS call, even without
    // options.
    boolean doAllLayers = ((this.mDocOptions != null) && 
      (this.mDocOptions.isExportAllLayers(specExportAllLayers))) || 
      (FontUtil.isOmsCall());
    
    // A new page per layer needs the item's own separate-pages flag and options set to use the
    // print-layer setting; null options never give per-layer pages.
    boolean doNewPagePerLayer = (specExportAllLayersOnSeparatePages) && 
      (this.mDocOptions != null) && 
      (this.mDocOptions.getPivotTableOption() == IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
    
    String procName = pItem.getProcedureName();
    String descr = pItem.getDescription();
    try
    {
      int pagesAcross = 1;
      int pagesDown = 1;
      CustomOutputManager pagerMgr = null;
      // The paging manager is used only when the whole table is exported (no selection) and either
      // wrap mode or all layers is active. Its grid size sets the loop bounds: for example a 2 by
      // 3 page grid gives pagesAcross 2 and pagesDown 3, which produces six tables, row by row.
      if ((pItem.getSelectedCells() == null) && (
        (this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Wrap) || (doAllLayers)))
      {
        // The manager works on a clone so its page calculations cannot change mSpecPaper.
        pagerMgr = pViz
          .getCustomOutputManager(createPageFormatForCustomOutputMgr((Paper)this.mSpecPaper
          .clone()));
        pagerMgr
          .setShrinkToFit(
          this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Shrink, 
          true);
        Dimension dims = pagerMgr.getSizeInPages();
        pagesAcross = dims.width;
        pagesDown = dims.height;
        layers = pagerMgr.getLayers();
      }
      // With all layers, every layer is selected in turn and written as its full page grid. The
      // method returns after the last layer, so the single-layer loop below does not run again.
      if ((layers != null) && (layers.size() > 0) && (doAllLayers))
      {
        Iterator itor = layers.iterator();
        while (itor.hasNext())
        {
          pagerMgr.setCurrentLayer((String[])itor.next());
          for (int pageRow = 0; pageRow < pagesDown; pageRow++) {
            for (int pageColumn = 0; pageColumn < pagesAcross; pageColumn++)
            {
              tabProc = new TableExportProcessor();
              pagerMgr
                .runProcessor(tabProc, new Dimension(pageColumn, 
                pageRow));

              generateTable(tabProc, pItem.getExportAlignment());
              if (doNewPagePerLayer) {
                this.mTargetDocument.newPage();
              }
              // An interrupted export thread stops writing at once; tables already added stay in
              // the document.
              if (Thread.currentThread().isInterrupted()) {
                return;
              }
            }
          }
        }
        return;
      }
      // Without a paging manager the bounds are still 1 by 1, so the processor runs once on the
      // whole visualization. When cells are selected, only that selection is written.
      for (int pageRow = 0; pageRow < pagesDown; pageRow++) {
        for (int pageColumn = 0; pageColumn < pagesAcross; pageColumn++)
        {
          tabProc = new TableExportProcessor();
          if (pagerMgr != null)
          {
            pagerMgr.runProcessor(tabProc, new Dimension(
              pageColumn, pageRow));
            generateTable(tabProc, pItem.getExportAlignment());
          }
          else
          {
            pViz.runProcessor(tabProc);
            if (pItem.getSelectedCells() == null) {
              generateTable(tabProc, pItem
                .getExportAlignment());
            } else {
              generateSubtable(tabProc, pItem);
            }
          }
          if (Thread.currentThread().isInterrupted()) {
            return;
          }
        }
      }
    }
    catch (VisualizationPageFitException e)
    {
      try
      {
        this.mWarnings.add(new ExportOutputResultWarningItem(
          procName, descr, (short)-3));
        
        tabProc = new TableExportProcessor();
        pViz.runProcessor(tabProc);
        generateTable(tabProc, pItem.getExportAlignment());
      }
      catch (Exception ee)
      {
        ee.printStackTrace();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Restores the row-based data source even after an error or an interrupt.
      VizDataSource.switchToRowsTable(pViz);
    }
  }
  
  /**
   * Writes a light pivot table. When all layers are active, each layer is written either as
   * wrapped page cells or as one table. Otherwise only the current layer is written, or the
   * selected cells as a subtable. Data rows are cached per layer in an array with one slot per
   * data row, so each row is read from the table once.
   */
  protected void addTableItem(ISpssExportable pItem, LightPivotTable pTable)
  {
    if (pItem.getPageBreak()) {
      this.mTargetDocument.newPage();
    }
    try
    {
      // Row dimension lines hold output row indices of the previous table and would be wrong here.
      this.mRowDimLines.clear();
      
      // -1 marks that no layer loop applies: there is a selection, or the table is neither wrapped
      // nor exported with all layers.
      int layerCount = -1;
      boolean specExportAllLayers = pItem.isExportAllLayers();
      boolean specExportAllLayersOnSeparatePages = pItem
        .isExportAllLayersOnSeparatePages();
      
      boolean doAllLayers = ((this.mDocOptions != null) && 
        (this.mDocOptions.isExportAllLayers(specExportAllLayers))) || 
        (FontUtil.isOmsCall());
      
      boolean doNewPagePerLayer = (specExportAllLayersOnSeparatePages) && 
        (this.mDocOptions != null) && 
        (this.mDocOptions.getPivotTableOption() == IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
      if ((pItem.getSelectedCells() == null) && (
        (this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Wrap) || (doAllLayers))) {
        layerCount = pTable.getLayerCount();
      }
      // The page handed to the paging manager is a clone whose imageable area starts at the origin
      // and is enlarged to width / 0.75 and height / 0.9. For example a 468 by 648 area becomes
      // 624 by 720.
      Paper paper = (Paper)this.mSpecPaper.clone();
      paper.setImageableArea(0.0D, 0.0D, paper.getImageableWidth() / 0.75D, 
        paper.getImageableHeight() / 0.9D);
      
      PageFormat pageFormat = createPageFormatForCustomOutputMgr(paper);
      LightTableOutputManager pagerMgr = new LightTableOutputManager(pTable, 
        new SimpleRenderer(pTable), pageFormat, pageFormat);
      pagerMgr
        .setShrinkToFit(
        this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Shrink, 
        true);
      // Keeps the user's break points and keep-together groups, but only for LightTableItem items
      // and when the options ask to preserve them.
      if ((this.mDocOptions != null) && (this.mDocOptions.isPreserveBreakPoints()) && 
        ((pItem instanceof LightTableItem)))
      {
        LightTableItem ltItem = (LightTableItem)pItem;
        pagerMgr.setPageBreak(ltItem
          .getVisibleBreakpointIndexSet(true), ltItem
          .getVisibleBreakpointIndexSet(false), ltItem
          .getVisibleTogetherMap(true), ltItem
          .getVisibleTogetherMap(false));
      }
      if ((layerCount >= 0) && (doAllLayers))
      {
        for (int layerIdx = 0; layerIdx < layerCount; layerIdx++)
        {
          // The layer index is only set when there is more than one layer; with a single layer the
          // current layer stays as it is.
          if (layerCount > 1) {
            pTable.setCurrentLayerIndex(layerIdx);
          }
          // Fresh cache for each layer, because each layer has its own data rows.
          CellData[][] dataCache = 
            new CellData[pTable.getCurrentLayer().getDataCells()
            .getDataCellsDimension().height][];
          if (this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Wrap)
          {
            // Span maps carry heading cells cut at a page edge over to the next page cell, keyed
            // by page column (column headings) and page row (row headings). They are new for each
            // layer.
            Map rowSpanInfos = new HashMap();
            Map colSpanInfos = new HashMap();
            
            Dimension breakPages = pagerMgr.getSizeInPages();
            for (int pageRow = 0; pageRow < breakPages.height; pageRow++) {
              for (int pageColumn = 0; pageColumn < breakPages.width; pageColumn++)
              {
                // A page cell that starts at a user break point begins a new document page.
                if (pagerMgr.isBreakPointPage(pageColumn, pageRow)) {
                  this.mTargetDocument.newPage();
                }
                // The last-column flag lets the caption and footnote page be written only once,
                // with the rightmost page cell.
                generateLightTableOnePage(pTable, pagerMgr, new Dimension(
                  pageColumn, pageRow), pItem
                  .getExportAlignment(), dataCache, rowSpanInfos, 
                  colSpanInfos, 
                  pageColumn == breakPages.width - 1);
                if (doNewPagePerLayer) {
                  this.mTargetDocument.newPage();
                }
                if (Thread.currentThread().isInterrupted()) {
                  return;
                }
              }
            }
          }
          else
          {
            generateLightTable(pTable, pItem.getExportAlignment(), dataCache);
          }
        }
      }
      else
      {
        // The current layer only, wrapped or as one table; a selection is written as a subtable.
        Dimension breakPages = pagerMgr.getSizeInPages();
        if (pItem.getSelectedCells() == null)
        {
          TraceSettings.trace1("Making ( " + breakPages.height + ", " + breakPages.width + " ) tables:", 64);
          CellData[][] dataCache = 
            new CellData[pTable.getCurrentLayer().getDataCells()
            .getDataCellsDimension().height][];
          if (this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Wrap)
          {
            Map rowSpanInfos = new HashMap();
            Map colSpanInfos = new HashMap();
            for (int pageRow = 0; pageRow < breakPages.height; pageRow++) {
              for (int pageColumn = 0; pageColumn < breakPages.width; pageColumn++)
              {
                if (pagerMgr.isBreakPointPage(pageColumn, pageRow)) {
                  this.mTargetDocument.newPage();
                }
                generateLightTableOnePage(pTable, pagerMgr, new Dimension(
                  pageColumn, pageRow), pItem
                  .getExportAlignment(), dataCache, rowSpanInfos, 
                  colSpanInfos, 
                  pageColumn == breakPages.width - 1);
                if (Thread.currentThread().isInterrupted()) {
                  return;
                }
              }
            }
          }
          else
          {
            generateLightTable(pTable, pItem.getExportAlignment(), dataCache);
          }
        }
        else
        {
          generateLtSubtable(pItem, pTable, pItem.getExportAlignment());
        }
        if (doNewPagePerLayer) {
          this.mTargetDocument.newPage();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Model items are exported view by view; other items as their rendered image.
   */
  protected void addImageItem(ISpssExportable pItem)
  {
    if (pItem.getPageBreak()) {
      this.mTargetDocument.newPage();
    }
    if ((pItem instanceof IModelExportable)) {
      exportModelViews(this.mDocOptions, (IModelExportable)pItem);
    } else {
      addImage(pItem.getExportRenderedImage(), pItem.getExportAlignment());
    }
  }
  
  /**
   * Encodes the image as PNG in memory and adds it as an iText Image. An image larger than the
   * spec paper's imageable area in either direction is scaled down with its proportions kept: an
   * 800 by 600 image on a 468 by 648 area becomes 468 by 351. A null image adds nothing, and
   * encoding errors are printed and skipped.
   */
  protected void addImage(RenderedImage pImage, int pAlignment)
  {
    if (pImage == null) {
      return;
    }
    try
    {
      ByteArrayOutputStream bao = new ByteArrayOutputStream();
      
      ImageOutputStream ios = ImageIO.createImageOutputStream(bao);
      
      ImageIO.write(pImage, "png", ios);
      
      Image img = Image.getInstance(bao.toByteArray());
      img.setAlignment(pAlignment);
      
      boolean isLandscape = this.mSpecPaper.getWidth() > 
        this.mSpecPaper.getHeight();
      if ((pImage.getWidth() > this.mSpecPaper.getImageableWidth()) || 
        (pImage.getHeight() > this.mSpecPaper.getImageableHeight()))
      {
        img.scaleToFit((float)this.mSpecPaper.getImageableWidth(), 
          (float)this.mSpecPaper.getImageableHeight());
      }
      this.mTargetDocument.add(img);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds one iText table from a processed visualization grid. Border information is indexed by
   * edge first, then TABLE and LINE items are skipped as cells while every other item becomes a
   * cell at its grid position. An empty grid adds nothing.
   */
  protected void generateTable(TableExportProcessor pProc, int pAlignment)
  {
    float[] rowHeights = pProc.getRowHeights();
    float[] colWidths = pProc.getColumnWidths();
    if ((rowHeights.length == 0) || (colWidths.length == 0)) {
      return;
    }
    Table table = null;
    // Per column, the row where the last row-spanning cell ends; -1 means no span is active.
    // setRowSpan uses it so that a covered cell does not start its own span.
    int[] rowSpanEnds = new int[colWidths.length];
    Arrays.fill(rowSpanEnds, -1);
    try
    {
      int numCols = colWidths.length;
      if (numCols < 1) {
        return;
      }
      table = new Table(numCols);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    try
    {
      // LINE items carry border styles only. They are collected here, together with every other
      // item that has border data, and indexed by top, bottom, left and right edge.
      Vector<BorderInfo> borderData = getBorderData(pProc);
      Map<Integer, Vector<BorderInfo>> topMap = new HashMap();
      Map<Integer, Vector<BorderInfo>> bottomMap = new HashMap();
      Map<Integer, Vector<BorderInfo>> leftMap = new HashMap();
      Map<Integer, Vector<BorderInfo>> rightMap = new HashMap();
      fillInBorderMaps(topMap, bottomMap, leftMap, rightMap, 
        borderData);
      
      float totalWidth = 0.0F;
      for (float width : colWidths) {
        totalWidth += width;
      }
      // The scaling factor applies only in shrink mode; columns and fonts are scaled by the same
      // factor.
      float scalingFactor = calculateScalingFactor(totalWidth);
      table.setWidths(applyScalingFactor(colWidths, scalingFactor));
      table.setAutoFillEmptyCells(false);
      table.setPadding(0.0F);
      table.setAlignment(pAlignment);
      // Width as a percentage of the page width, capped at 100: a 306pt table on a 612pt page gets
      // 50%.
      float tableWidth = totalWidth / 
        this.mTargetDocument.getPageSize().getWidth() * 100.0F;
      table.setWidth(tableWidth < 100.0F ? tableWidth : 100.0F);
      
      int rowsSkippedAtEnd = 0;
      int nextCol = 0;
      
      int numCols2 = colWidths.length;
      
      Iterator<TableItem> itor = pProc.getTableItems();
      
      // Footnotes and captions are included when there are no options.
      boolean isIncFootnotesAndCaptions = (this.mDocOptions == null) || 
        (this.mDocOptions.isIncludeFootnotesAndCaptions());
      while (itor.hasNext())
      {
        TableItem item = (TableItem)itor.next();
        TableItemType itemType = item.getType();
        
        String contents = CharacterUtil.characterIteratorToString(item.getContents());
        // An item with neither a type nor contents becomes an empty cell that still takes its grid
        // space and borders.
        boolean isBlank = (itemType == null) && (contents == null);
        if ((itemType != TableItemType.TABLE) && (itemType != TableItemType.LINE))
        {
          // Excluded footnotes and subtitles are counted because they sit at the bottom; the count
          // moves the padding row up by that many rows.
          if ((!isIncFootnotesAndCaptions) && (
            (itemType == TableItemType.FOOTNOTE) || 
            (itemType == TableItemType.SUB_TITLE)))
          {
            rowsSkippedAtEnd++;
          }
          else
          {
            Rectangle coords = item.getGridCellsSpanned();
            // Sub-sub-titles are stretched over every column.
            if (itemType == TableItemType.SUB_SUB_TITLE) {
              coords.width = colWidths.length;
            }
            // Items whose top-left cell is outside the grid are dropped rather than placed.
            if ((coords.x >= 0) && (coords.y >= 0) && 
              (coords.x < colWidths.length) && 
              (coords.y < rowHeights.length))
            {
              RtfCell cell = null;
              if (isBlank) {
                cell = new RtfCell("");
              } else {
                cell = makeCell(item, scalingFactor);
              }
              setRowSpan(cell, rowSpanEnds, coords.y, coords.x, 
                coords.height);
              
              cell.setColspan(coords.width);
              
              setCellAlignment(item, cell, contents);
              
              Color bkgrndClr = item.getBackGroundColor();
              int alpha = bkgrndClr != null ? bkgrndClr.getAlpha() : 0;
              if (alpha != 0) {
                cell.setBackgroundColor(bkgrndClr);
              }
              setCellBorders(cell, coords, topMap, bottomMap, leftMap, 
                rightMap);
              table.addCell(cell, coords.y, coords.x);
              // nextCol tracks where the last placed cell ended and goes back to 0 when a row is
              // complete, so a value other than 0 afterwards marks a partly filled last row.
              nextCol = coords.x + coords.width;
              if ((nextCol >= numCols2) || 
                (itemType == TableItemType.SUB_SUB_TITLE)) {
                nextCol = 0;
              }
              if (Thread.currentThread().isInterrupted()) {
                return;
              }
            }
          }
        }
      }
      // Fills the rest of the last partly filled row with empty bordered cells. For example with 5
      // columns and the last cell ending at column 3, two cells are added at columns 3 and 4 of
      // the last row that is kept.
      if (nextCol != 0)
      {
        int numCols = rowHeights.length - rowsSkippedAtEnd;
        
        // fill the rest of the last, partially filled row
        padCells(table, topMap, bottomMap, leftMap, rightMap, 
          new Rectangle(nextCol, numCols - 1, 
          colWidths.length - nextCol, 1));
      }
      this.mTargetDocument.add(table);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Writes one page cell of a wrapped pivot table. Page rows before the caption page hold the
   * title, layer labels, corner, column headings, row headings and data that fall on this page.
   * The caption page holds the caption and footnotes, written only with the last page column.
   * Heading cells cut at a page edge are recorded in the span maps and continued on the next page
   * cell. pCurPageCoords.width is the page column and height is the page row.
   */
  protected void generateLightTableOnePage(LightPivotTable pTable, LightTableOutputManager pagerMgr, Dimension pCurPageCoords, int pAlignment, CellData[][] cachedDataRows, Map<Integer, CellSpanInfo> rowSpansFromPreviousPage, Map<Integer, CellSpanInfo> colSpansFromPreviousPage, boolean pIsLastColumn)
  {
    TraceSettings.trace1("generateLightTableOnePage( " + pCurPageCoords.height + ", " + pCurPageCoords.width + " )", 64);
    
    Dimension rowHeadingCount = pTable.getRowHeaderCellDimensions();
    Dimension colHeadingCount = pTable.getColumnHeaderCellDimensions();
    
    // Pixel width of this page column: start x plus width of its column headings, plus one.
    int tableWidth = pagerMgr.getColumnHeaderStartXs()[pCurPageCoords.width] + 
      pagerMgr.getColumnHeaderWidths()[pCurPageCoords.width] + 1;
    
    // First and end-exclusive data column of this page. The paging manager counts from the table's
    // first column, so the row heading columns are subtracted.
    int pageCellStartCol = pagerMgr.getColumnHeaderDimStarts()[pCurPageCoords.width] - 
      rowHeadingCount.width;
    int pageCellEndCol = pageCellStartCol + 
      pagerMgr.getColumnHeaderDimCounts()[pCurPageCoords.width];
    
    // rows above the row heading area: title, layer labels and column headings
    int headerRowCount = (pTable.getTitleCellBounds().height > 0 ? 1 : 
      0) + (
      pTable.isLayerLabelShowing() ? pTable.getlayerLabelRowCount() : 
      0) + 
      colHeadingCount.height;
    
    // First data row of this page, found by removing the header rows from the manager's row index.
    int pageCellStartRow = pagerMgr.getRowHeaderDimStarts()[pCurPageCoords.height] - 
      headerRowCount;
    
    int pageCellEndRow = pageCellStartRow + 
      pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height];
    
    // Page rows before this index carry body content and this row carries caption and footnotes;
    // page rows after it produce nothing.
    int extraPage = pagerMgr.getCaptionFootnotePageIndex();
    if ((pCurPageCoords.height < extraPage) && (
      (pageCellStartRow < 0) || (pageCellEndRow < 0))) {
      return;
    }
    if (pCurPageCoords.height > extraPage) {
      return;
    }
    boolean showPage = false;
    try
    {
      // Column widths of this page; their count sets the number of columns in the iText table, and
      // zero columns means nothing is written.
      int[] colsPerPage = pagerMgr.getColumnsForPage(pagerMgr, 
        pCurPageCoords.width);
      int tableCols = colsPerPage.length;
      if (tableCols < 1) {
        return;
      }
      Table table = new Table(tableCols);
      
      float scalingFactor = calculateScalingFactor(tableWidth);
      table.setWidths(applyScalingFactor(colsPerPage, scalingFactor));
      table.setAutoFillEmptyCells(false);
      table.setPadding(0.0F);
      table.setCellsFitPage(true);
      table.setAlignment(pAlignment);
      float tableWidthPercent = tableWidth / 
        this.mTargetDocument.getPageSize().getWidth() * 100.0F;
      table.setWidth(tableWidthPercent < 100.0F ? tableWidthPercent : 
        100.0F);
      
      int nextRow = 0;
      int nextCol = 0;
      
      boolean isIncFootnotesAndCaptions = (this.mDocOptions == null) || 
        (this.mDocOptions.isIncludeFootnotesAndCaptions());
      // Body page: areas are added top to bottom, and nextRow moves past each one.
      if (pCurPageCoords.height < extraPage)
      {
        if (pTable.isTitleShowing())
        {
          // The title is written when it has text, or when it carries a footnote marker so that
          // the marker is not lost.
          int[] titleFootnoteMarkers = pTable.getFootnoteHandler().getCellFootnoteIds(nextRow, 0);
          boolean hasFootnote = (titleFootnoteMarkers != null) && (titleFootnoteMarkers.length > 0);
          String title = pTable.getTableTitle();
          if (((title != null) && (title.length() > 0)) || (hasFootnote))
          {
            addLtCell(pTable, table, pTable.getTitleCell(), nextRow, 
              nextCol, nextCol, 1, tableCols, pTable
              .getTitleFormat(), pTable.getTitleFontProvider(), 
              scalingFactor, isIncFootnotesAndCaptions, pTable
              .getTitleFont(), false);
            
            nextRow++;
          }
        }
        if (pTable.isLayerLabelShowing())
        {
          exportLayerLabel(pTable, table, nextRow, nextCol, 
            tableCols, scalingFactor, 
            isIncFootnotesAndCaptions);
          nextRow += pTable.getlayerLabelRowCount();
        }
        int outerCornerRow = nextRow;
        boolean cornerCellsWritten = false;
        TableLayer currentLayer = pTable.getCurrentLayer();
        CornerCell cornerCell = currentLayer.getCornerCell();
        
        int[] rowHeights = pTable.getTableMeasurer().getRowHeights();
        int[] colWidths = pTable.getTableMeasurer().getColumnWidths();
        
        // Corner cells are placed in their own rows starting at outerCornerRow. occupied and
        // occupiedRowSpans record which corner columns a cell already covers and that cell's row
        // span.
        HeaderCellData[][] cornerCells = cornerCell.getCornerCellData();
        if ((cornerCells != null) && (cornerCells.length > 0))
        {
          // columns already covered by a corner cell and the row span of that cell
          int[] occupied = new int[cornerCells[0].length];
          int[] occupiedRowSpans = new int[cornerCells[0].length];
          for (int r = 0; r < cornerCells.length; r++)
          {
            int nextCornerCol = 0;
            if (cornerCells[r] != null)
            {
              HeaderCellData[] theRow = cornerCells[r];
              for (int c = 0; c < theRow.length; c++)
              {
                HeaderCellData cell = theRow[c];
                if (cell != null)
                {
                  int rowSpan = cell.getRowSpan();
                  int colSpan = cell.getColumnSpan();
                  int subSpan = colSpan;
                  int renderedSpan = colSpan;
                  
                  // Spans are reduced by hidden (zero-width) columns: a span of 3 over one hidden
                  // column renders as 2. A span whose columns are all hidden keeps its original
                  // value.
                  for (int dsi = 0; dsi < colSpan; dsi++) {
                    if (colWidths[(r + c + dsi)] == 0) {
                      renderedSpan--;
                    }
                  }
                  if ((renderedSpan > 0) && (renderedSpan < subSpan)) {
                    colSpan = renderedSpan;
                  }
                  for (int cs = 0; cs < colSpan; cs++)
                  {
                    occupied[(c + cs)] = 1;
                    occupiedRowSpans[(c + cs)] = rowSpan;
                  }
                  cornerCellsWritten = true;
                  
                  RtfCell rtfCell = addLtCell(pTable, table, 
                    cell, outerCornerRow, nextCornerCol, nextCornerCol, rowSpan, 
                    colSpan, pTable.getCornerFormat(), 
                    pTable.getCaptionFontProvider(), 
                    scalingFactor, isIncFootnotesAndCaptions, 
                    currentLayer.getCornerCell().getCellFont(cell), 
                    false);
                  
                  setCellBorders(pTable, outerCornerRow, nextCornerCol, 4, 
                    rtfCell, cell.getRowSpan(), cell.getColumnSpan());
                }
                else if ((r == 0) && (occupied[c] == 0) && 
                  (colWidths[(r + c)] > 0))
                {
                  RtfCell rtfCell = addLtEmptyCell(table, outerCornerRow, 
                    nextCornerCol, occupiedRowSpans[c] > 0 ? occupiedRowSpans[c] : 
                    cornerCells.length, 1, 
                    pTable.getCornerFormat(), false);
                  setCellBorders(pTable, outerCornerRow, nextCornerCol, 4, 
                    rtfCell, cornerCells.length, 1);
                }
                nextCornerCol++;
              }
            }
            outerCornerRow++;
          }
        }
        // A corner with a size but no cell data becomes one empty block so the heading grid stays
        // rectangular.
        if ((!cornerCellsWritten) && 
          (cornerCell.getCornerCellDimension().width > 0) && 
          (cornerCell.getCornerCellDimension().height > 0))
        {
          RtfCell rtfCell = addLtEmptyCell(table, nextRow, 0, 
            cornerCell.getCornerCellDimension().height, 
            cornerCell.getCornerCellDimension().width, pTable
            .getCornerFormat(), false);
          setCellBorders(pTable, nextRow, 0, 4, rtfCell, 
            cornerCell.getCornerCellDimension().height, cornerCell
            .getCornerCellDimension().width);
        }
        if (Thread.currentThread().isInterrupted()) {
          return;
        }
        // Data columns of the whole table, used to find the rightmost heading cell for the right
        // frame border.
        int pageEndCol = colWidths.length - rowHeadingCount.width;
        
        // End of this page's data columns: the start of the next page column, or the table end on
        // the last page column.
        int nextPageEndCol = pagerMgr.getColumnHeaderDimStarts().length > pCurPageCoords.width + 
          1 ? pagerMgr.getColumnHeaderDimStarts()[(pCurPageCoords.width + 1)] - 
          rowHeadingCount.width : 
          pageEndCol;
        
        int numRowHeadingDims = pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height];
        int numColumnHeadingDims = pagerMgr.getColumnHeaderDimCounts()[pCurPageCoords.width];
        
        HeaderCellData[][] cells = currentLayer.getColumnHeader().getColumnHeaderData();
        if ((cells != null) && (cells.length > 0))
        {
          // This page column's span record is created once and then reused; the previous page
          // column's record supplies heading cells that were cut at its right edge.
          CellSpanInfo curCellSpanInfo = (CellSpanInfo)colSpansFromPreviousPage.get(new Integer(
            pCurPageCoords.width));
          if (curCellSpanInfo == null)
          {
            int[] rowSpans = new int[cells.length];
            int[] colSpans = new int[cells.length];
            String[] texts = new String[cells.length];
            curCellSpanInfo = new CellSpanInfo(rowSpans, colSpans, texts);
            colSpansFromPreviousPage.put(new Integer(
              pCurPageCoords.width), curCellSpanInfo);
          }
          int[] curRowSpans = curCellSpanInfo.mRowSpans;
          int[] curColSpans = curCellSpanInfo.mColSpans;
          String[] curTexts = curCellSpanInfo.mTexts;
          
          CellSpanInfo prevCellSpanInfo = (CellSpanInfo)colSpansFromPreviousPage
            .get(new Integer(pCurPageCoords.width - 1));
          int[] prevRowSpans = null;
          int[] prevColSpans = null;
          String[] prevTexts = null;
          if (prevCellSpanInfo != null)
          {
            prevRowSpans = prevCellSpanInfo.mRowSpans;
            prevColSpans = prevCellSpanInfo.mColSpans;
            prevTexts = prevCellSpanInfo.mTexts;
          }
          for (int r = 0; r < cells.length; r++)
          {
            int curCol = 0;
            HeaderCellData spannedCell = null;
            int spannedCol = 0;
            // Output column where the data area starts, equal to the number of visible corner
            // columns.
            int dataAreaColumnOffset = getDataAreaColumnOffset(cornerCell, colWidths);
            int c = dataAreaColumnOffset;
            for (int cCur = pageCellStartCol; 
                 cCur < nextPageEndCol; cCur++)
            {
              // A heading cell whose first column is hidden but which spans further is remembered,
              // so its visible part is written at the next visible column.
              if (cells[r][cCur] != null)
              {
                if (colWidths[(cornerCell.getCornerCellDimension().width + cCur)] == 0)
                {
                  if (cells[r][cCur].getColumnSpan() > 1)
                  {
                    spannedCell = cells[r][cCur];
                    spannedCol = cCur;
                  }
                  else
                  {
                    spannedCell = null;
                    spannedCol = 0;
                  }
                }
                else
                {
                  spannedCell = null;
                  spannedCol = 0;
                }
              }
              if (colWidths[(rowHeadingCount.width + cCur)] != 0)
              {
                if (cells[r][cCur] != null)
                {
                  curColSpans[r] = 0;
                  int rowSpan = cells[r][cCur].getRowSpan();
                  int colSpan = cells[r][cCur].getColumnSpan();
                  // A heading that runs past this page's column count is cut. The rest is stored
                  // for the next page column: for example at curCol 2 with span 4 and 5 columns on
                  // the page, 1 column is stored and 3 are written here.
                  if (curCol + colSpan > 
                    pagerMgr.getColumnHeaderDimCounts()[pCurPageCoords.width])
                  {
                    curColSpans[r] = (colSpan - (pagerMgr
                      .getColumnHeaderDimCounts()[pCurPageCoords.width] - curCol));
                    
                    curRowSpans[r] = rowSpan;
                    curTexts[r] = cells[r][cCur].getCellText();
                    colSpan = pagerMgr
                      .getColumnHeaderDimCounts()[pCurPageCoords.width] - 
                      curCol;
                  }
                  int subSpan = cells[r][cCur].getColumnSpan();
                  int renderedSpan = subSpan;
                  
                  for (int dsi = 0; dsi < subSpan; dsi++) {
                    if (colWidths[(rowHeadingCount.width + cCur + dsi)] == 0) {
                      renderedSpan--;
                    }
                  }
                  if ((renderedSpan > 0) && (renderedSpan < colSpan)) {
                    colSpan = renderedSpan;
                  }
                  // Zero spans, single hidden columns and invisible heading cells add no cell.
                  if ((colSpan == 0) || (
                    (colWidths[(rowHeadingCount.width + cCur)] == 0) && 
                    (colSpan == 1)) || 
                    (!cells[r][cCur].isVisible())) {
                    continue;
                  }
                  RtfCell cell = addLtCell(pTable, table, 
                    cells[r][cCur], nextRow, c, dataAreaColumnOffset + 
                    cCur, rowSpan, colSpan, pTable
                    .getColumnHeaderFormat(), pTable
                    .getCaptionFontProvider(), scalingFactor, 
                    isIncFootnotesAndCaptions, currentLayer
                    .getColumnHeader().getCellFont(cells[r][cCur]), 
                    false);
                  
                  // A right frame border is drawn when the cell reaches the last column of the
                  // page, of the page's heading dimensions or of the table. The bottom flag is set
                  // for the last heading row.
                  setCellBorders(pTable, nextRow, c, 5, 
                    cell, rowSpan, colSpan, 
                    (curCol == pageCellEndCol - 1) || 
                    (curCol == numColumnHeadingDims - 1) || 
                    (cCur == pageEndCol - colSpan) || 
                    (curCol == numColumnHeadingDims - colSpan) || 
                    (colSpan == pagerMgr
                    .getColumnHeaderDimCounts()[pCurPageCoords.width]), 
                    r == cells.length - 1);
                }
                else if ((curCol == 0) && (prevColSpans != null) && 
                  (prevColSpans[r] > 0))
                {
                  // continuation of a heading cell that was cut at the previous page
                  if (colWidths[(rowHeadingCount.width + cCur)] == 0) {
                    // The continuation of a cut heading starts at the first column of this page
                    // and is written as plain text from the stored record, without footnote
                    // lookup.
                    continue;
                  }
                  int rowSpan = prevRowSpans[r];
                  int colSpan = prevColSpans[r];
                  // A remainder wider than this page is cut again and the rest passed on to the
                  // following page column.
                  if (colSpan > pagerMgr.getColumnHeaderDimCounts()[pCurPageCoords.width])
                  {
                    curColSpans[r] = (prevColSpans[r] - pagerMgr
                      .getColumnHeaderDimCounts()[pCurPageCoords.width]);
                    
                    curRowSpans[r] = prevRowSpans[r];
                    curTexts[r] = prevTexts[r];
                    colSpan = pagerMgr
                      .getColumnHeaderDimCounts()[pCurPageCoords.width];
                  }
                  RtfCell cell = addLtCell(pTable, table, 
                    prevTexts[r], nextRow, c, rowSpan, colSpan, pTable
                    .getColumnHeaderFormat(), pTable
                    .getCaptionFontProvider(), scalingFactor, false, 
                    isIncFootnotesAndCaptions);
                  
                  setCellBorders(pTable, nextRow, c, 5, cell, 
                    rowSpan, colSpan, 
                    (curCol == pageCellEndCol - 1) || 
                    (curCol == numColumnHeadingDims - 1) || 
                    (cCur == pageEndCol - colSpan) || 
                    (colSpan == pagerMgr
                    .getColumnHeaderDimCounts()[pCurPageCoords.width]), 
                    r == cells.length - 1);
                }
                else if ((cells[r][cCur] == null) && (spannedCell != null))
                {
                  // The visible part of a spanning cell whose first column was hidden; its hidden
                  // columns are taken off the span as above.
                  curColSpans[r] = 0;
                  int rowSpan = spannedCell.getRowSpan();
                  int colSpan = spannedCell.getColumnSpan();
                  if (curCol + colSpan > 
                    pagerMgr.getColumnHeaderDimCounts()[pCurPageCoords.width])
                  {
                    curColSpans[r] = (colSpan - (pagerMgr
                      .getColumnHeaderDimCounts()[pCurPageCoords.width] - curCol));
                    
                    curRowSpans[r] = rowSpan;
                    
                    curTexts[r] = spannedCell.getCellText();
                    
                    colSpan = pagerMgr
                      .getColumnHeaderDimCounts()[pCurPageCoords.width] - 
                      curCol;
                  }
                  int subSpan = spannedCell.getColumnSpan();
                  int renderedSpan = subSpan;
                  
                  for (int dsi = 0; dsi < subSpan; dsi++) {
                    if (colWidths[(rowHeadingCount.width + spannedCol + dsi)] == 0) {
                      renderedSpan--;
                    }
                  }
                  if ((renderedSpan > 0) && (renderedSpan < colSpan)) {
                    colSpan = renderedSpan;
                  }
                  if (colSpan == 0) {
                    continue;
                  }
                  RtfCell cell = addLtCell(pTable, table, spannedCell, 
                    nextRow, c, dataAreaColumnOffset + spannedCol, rowSpan, 
                    colSpan, pTable.getColumnHeaderFormat(), pTable
                    .getCaptionFontProvider(), scalingFactor, 
                    isIncFootnotesAndCaptions, currentLayer
                    .getColumnHeader().getCellFont(spannedCell), 
                    false);
                  
                  setCellBorders(pTable, nextRow, c, 5, 
                    cell, rowSpan, colSpan, 
                    (curCol == pageCellEndCol - 1) || 
                    (curCol == numColumnHeadingDims - 1) || 
                    (cCur == pageEndCol - colSpan) || 
                    (curCol == numColumnHeadingDims - colSpan) || 
                    (colSpan == pagerMgr
                    .getColumnHeaderDimCounts()[pCurPageCoords.width]), 
                    r == cells.length - 1);
                  
                  spannedCell = null;
                  spannedCol = 0;
                }
                // Output and page column counters move only past visible columns, so hidden
                // columns take no space in the iText table.
                if (colWidths[(cornerCell.getCornerCellDimension().width + cCur)] > 
                  0)
                {
                  c++;
                  curCol++;
                }
              }
            }
            nextRow++;
          }
        }
        if (Thread.currentThread().isInterrupted()) {
          return;
        }
        // Number of data rows in the table, used to find the bottom heading cells.
        int pageEndRow = rowHeights.length - headerRowCount;
        
        RowHeader rowHeader = currentLayer.getRowHeader();
        
        int currentCellRow = nextRow;
        
        HeaderCellData[][] rowHeaderCells = 
          rowHeader.getRowHeaderData();
        if (rowHeaderCells.length > 0)
        {
          // Row heading spans are carried between page rows the same way column heading spans are
          // carried between page columns.
          CellSpanInfo curCellSpanInfo = (CellSpanInfo)rowSpansFromPreviousPage.get(new Integer(
            pCurPageCoords.height));
          if (curCellSpanInfo == null)
          {
            int[] curRowSpans = new int[rowHeaderCells[0].length];
            int[] curColSpans = new int[rowHeaderCells[0].length];
            String[] curTexts = new String[rowHeaderCells[0].length];
            curCellSpanInfo = new CellSpanInfo(curRowSpans, curColSpans, 
              curTexts);
            rowSpansFromPreviousPage.put(new Integer(
              pCurPageCoords.height), curCellSpanInfo);
          }
          int[] curRowSpans = curCellSpanInfo.mRowSpans;
          int[] curColSpans = curCellSpanInfo.mColSpans;
          String[] curTexts = curCellSpanInfo.mTexts;
          
          CellSpanInfo prevCellSpanInfo = (CellSpanInfo)rowSpansFromPreviousPage
            .get(new Integer(pCurPageCoords.height - 1));
          int[] prevRowSpans = null;
          int[] prevColSpans = null;
          String[] prevTexts = null;
          if (prevCellSpanInfo != null)
          {
            prevRowSpans = prevCellSpanInfo.mRowSpans;
            prevColSpans = prevCellSpanInfo.mColSpans;
            prevTexts = prevCellSpanInfo.mTexts;
          }
          int outCurRow = 0;
          // The loop stops at the table end or when this page's row count is reached.
          for (int r = pageCellStartRow; 
               (r < pageEndRow) && (outCurRow < numRowHeadingDims); r++)
          {
            int curCol = 0;
            for (int c = 0; c < rowHeaderCells[r].length; c++) {
              if (rowHeaderCells[r][c] != null)
              {
                int rowSpan = rowHeaderCells[r][c].getRowSpan();
                int colSpan = rowHeaderCells[r][c].getColumnSpan();
                
                curRowSpans[c] = 0;
                // A row heading that runs past this page is cut. For example at output row 8 with
                // span 4 and 10 rows on the page, 2 rows are stored for the next page and 2 are
                // written here.
                if ((rowSpan > 1) && 
                  (outCurRow + rowSpan > numRowHeadingDims))
                {
                  curRowSpans[c] = (rowSpan - 
                    (pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height] - 
                    outCurRow));
                  
                  curColSpans[c] = colSpan;
                  curTexts[c] = rowHeaderCells[r][c]
                    .getCellText();
                  
                  rowSpan = pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height] - 
                    outCurRow;
                }
                int subSpan = rowHeaderCells[r][c].getRowSpan();
                int renderedSpan = subSpan;
                
                // Hidden rows (zero height) are taken off the row span, the same way hidden
                // columns are taken off column spans.
                for (int dsi = 0; dsi < subSpan; dsi++) {
                  if (rowHeights[(headerRowCount + r + dsi)] == 0) {
                    renderedSpan--;
                  }
                }
                if ((renderedSpan > 0) && (renderedSpan < rowSpan)) {
                  rowSpan = renderedSpan;
                }
                if ((rowSpan == 0) || (
                  (rowHeights[(headerRowCount + r)] == 0) && 
                  (rowSpan == 1))) {
                  continue;
                }
                if (!rowHeaderCells[r][c].isVisible()) {
                  continue;
                }
                RtfCell cell = addLtCell(pTable, table, 
                  rowHeaderCells[r][c], currentCellRow, curCol, 
                  curCol, rowSpan, colSpan, pTable
                  .getRowHeaderFormat(), pTable.getCaptionFontProvider(), 
                  scalingFactor, isIncFootnotesAndCaptions, 
                  currentLayer.getRowHeader()
                  .getCellFont(rowHeaderCells[r][c]), 
                  false);
                
                // The right border flag marks the innermost heading column. The bottom flag marks
                // a cell that ends at the table end, at the page end or that fills the whole page.
                setCellBorders(pTable, currentCellRow, curCol, 6, 
                  cell, rowSpan, colSpan, 
                  c == rowHeaderCells[r].length - 1, 
                  (r == pageEndRow - rowSpan) || 
                  (outCurRow == pageCellEndRow - 1) || 
                  (rowSpan == pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height]));
              }
              else if ((outCurRow == 0) && (prevRowSpans != null) && 
                (prevRowSpans[c] > 0))
              {
                // continuation of a heading cell that was cut at the previous page
                if (rowHeights[(headerRowCount + r)] == 0) {
                  continue;
                }
                int rowSpan;
                if (prevRowSpans[c] > 
                  pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height])
                {
                  curRowSpans[c] = (prevRowSpans[c] - 
                    pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height]);
                  
                  curColSpans[c] = prevColSpans[c];
                  curTexts[c] = prevTexts[c];
                  rowSpan = pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height];
                }
                else
                {
                  rowSpan = prevRowSpans[c];
                }
                int colSpan = prevColSpans[c];
                RtfCell cell = addLtCell(pTable, table, 
                  prevTexts[c], currentCellRow, curCol, rowSpan, 
                  colSpan, pTable.getRowHeaderFormat(), pTable
                  .getCaptionFontProvider(), scalingFactor, 
                  false, isIncFootnotesAndCaptions);
                
                setCellBorders(pTable, currentCellRow, curCol, 6, cell, 
                  rowSpan, colSpan, 
                  c == rowHeaderCells[r].length - 1, 
                  (r == pageEndRow - rowSpan) || 
                  (outCurRow == pageCellEndRow - 1) || 
                  (outCurRow == numRowHeadingDims - 1) || 
                  (rowSpan == pagerMgr.getRowHeaderDimCounts()[pCurPageCoords.height]));
              }
              curCol++;
            }
            // Hidden rows do not advance the output row or the count of rows on the page.
            if (rowHeights[(headerRowCount + r)] > 0)
            {
              currentCellRow++;
              outCurRow++;
            }
          }
        }
        if (Thread.currentThread().isInterrupted()) {
          return;
        }
        currentLayer = pTable.getCurrentLayer();
        long rowHead = currentLayer.getRowHeadingHandle();
        long colHead = currentLayer.getColumnHeadingHandle();
        
        Dimension dataAreaBounds = pTable.getDataAreaSize();
        
        boolean isMergedSimple = pTable.isMergedSimple();
        if ((dataAreaBounds.width > 0) && (dataAreaBounds.height > 0))
        {
          // Rows of earlier page rows are released from the cache, because page rows are written
          // top to bottom and those rows are not read again.
          for (int i = 0; i < pageCellStartRow; i++) {
            cachedDataRows[i] = null;
          }
          DataCells dataGrid = 
            pTable.getCurrentLayer().getDataCells();
          int outCurRow = 0;
          for (int r = pageCellStartRow; 
               (r < pageEndRow) && (outCurRow < numRowHeadingDims); r++) {
            if (rowHeights[(headerRowCount + r)] != 0)
            {
              // A row is read on first use and then reused by every page column of the same page
              // row.
              if (cachedDataRows[r] == null) {
                cachedDataRows[r] = dataGrid.getDataRow(r);
              }
              CellData[] dataRow = cachedDataRows[r];
              
              int dataAreaColumnOffset = getDataAreaColumnOffset(cornerCell, colWidths);
              int c = dataAreaColumnOffset;
              int outCurCol = 0;
              for (int cx = pageCellStartCol; 
                   (cx < nextPageEndCol) && (cx < dataRow.length); cx++) {
                if (colWidths[(rowHeadingCount.width + cx)] != 0)
                {
                  RtfCell cell = null;
                  if (dataRow[cx] != null)
                  {
                    // Alternating row colours count from the page's first row, so each page cell
                    // starts with the normal colour.
                    cell = addLtCell(pTable, table, dataRow[cx], 
                      nextRow, c, dataAreaColumnOffset + 
                      cx, 1, 1, pTable.getDataFormat(), 
                      pTable.getCaptionFontProvider(), 
                      scalingFactor, isIncFootnotesAndCaptions, dataGrid
                      .getCellFont(dataRow[cx]), (pTable
                      .getDataFormat().isUseAlternatingRowColors()) && 
                      ((r - pageCellStartRow) % 2 == 1), isMergedSimple);
                  }
                  else
                  {
                    cell = addLtEmptyCell(table, nextRow, 
                      c, 1, 1, 
                      pTable.getDataFormat(), 
                      (pTable.getDataFormat().isUseAlternatingRowColors()) && 
                      ((r - pageCellStartRow) % 
                      2 == 1));
                    // An empty slot gets a placeholder CellData that the table can fill with
                    // empty-cell properties; when it does, its background colour is used.
                    if (dataRow[cx] == null) {
                      dataRow[cx] = new CellData();
                    }
                    if (pTable
                      .getDisplayHeadings()
                      .GetEmptyCellProperties(pTable.getLayerHandle(), 
                      rowHead, colHead, r, cx, 
                      dataRow[cx])) {
                      cell.setBackgroundColor(dataRow[cx]
                        .getBackgroundColor());
                    }
                  }
                  setCellBorders(pTable, nextRow, c, 7, 
                    cell, 1, 1, 
                    (outCurCol == pageCellEndCol - 1) || 
                    (outCurCol == numColumnHeadingDims - 1), 
                    (outCurRow == pageCellEndRow - 1) || 
                    (outCurRow == numRowHeadingDims - 1));
                  
                  c++;outCurCol++;
                }
              }
              nextRow++;
              outCurRow++;
            }
          }
          if (Thread.currentThread().isInterrupted()) {
            return;
          }
        }
        showPage = true;
      }
      else if ((pCurPageCoords.height == extraPage) && (pIsLastColumn) && 
        (isIncFootnotesAndCaptions))
      {
        int startCol = 0;
        
        String caption = pTable.getTableCaption();
        if ((caption != null) && (caption.length() > 0) && 
          (pTable.isCaptionShowing()))
        {
          addLtCell(pTable, table, pTable.getCaptionCell(), 
            nextRow, startCol, startCol, 1, tableCols, 
            pTable.getCaptionFormat(), pTable.getCaptionFontProvider(), 
            scalingFactor, isIncFootnotesAndCaptions, pTable
            .getCaptionFont(), false);
          
          nextRow++;
        }
        Collection theFootnotes = 
          pTable.getFootnoteHandler().getOrderedFootnotes();
        Iterator i = theFootnotes.iterator();
        while (i.hasNext())
        {
          Footnote footnote = (Footnote)i.next();
          String text = footnote.getText();
          
          // Each footnote becomes its own full-width row, written as marker, a period and the
          // text.
          addLtCell(pTable, table, 
            footnote.getMarker() + ". " + text, 
            nextRow, startCol, 1, tableCols, 
            pTable.getFootnoteFormat(), pTable
            .getFooterFontProvider(), scalingFactor, true, false);
          
          nextRow++;
        }
        showPage = true;
      }
      // Skipped page cells add no empty table to the document.
      if (showPage) {
        this.mTargetDocument.add(table);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Counts the visible corner columns, which is the output column where the data area starts. For
   * example corner widths [40, 0, 25] give 2.
   */
  private int getDataAreaColumnOffset(CornerCell cornerCell, int[] colWidths) {
    int pageCellStartCorner = 0;
    for (int c = 0; c < cornerCell.getCornerCellDimension().width; c++) {
      if (colWidths[c] > 0) {
        pageCellStartCorner++;
      }
    }
    return pageCellStartCorner;
  }
  
  /**
   * Writes the current layer as a single table with every row and column, used when wide tables
   * are shrunk or extended. Areas are added in the same order as for a page cell, with no span
   * cutting, and the caption and footnotes follow the data.
   */
  protected void generateLightTable(LightPivotTable pTable, int pAlignment, CellData[][] cachedDataRows)
  {
    Dimension rowHeadingCount = pTable.getRowHeaderCellDimensions();
    Dimension colHeadingCount = pTable.getColumnHeaderCellDimensions();
    Rectangle tableBodyBounds = pTable.getTableBodyBounds();
    int[] colWidths = pTable.getTableMeasurer().getColumnWidths();
    
    int pageCellStartCol = 0;
    int pageCellEndCol = colHeadingCount.width;
    int pageCellStartRow = 0;
    int pageCellEndRow = rowHeadingCount.height;
    
    // rows above the row heading area: title, layer labels and column headings
    int headerRowCount = (pTable.getTitleCellBounds().height > 0 ? 1 : 0) + (
      pTable.isLayerLabelShowing() ? pTable.getlayerLabelRowCount() : 
      0) + 
      colHeadingCount.height;
    try
    {
      com.lowagie.text.Rectangle pageSize = this.mTargetDocument.getPageSize();
      // In extend mode the page is widened to the table body width when that is wider. The new
      // size also applies to any pages added later.
      if (this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Extend)
      {
        float width = Math.max(tableBodyBounds.width, pageSize.getWidth());
        
        this.mTargetDocument.setPageSize(new com.lowagie.text.Rectangle(
          width, pageSize.getHeight()));
      }
      // Zero-width columns are left out of the iText table; applyScalingFactor drops the same
      // columns so widths and column count match.
      int numCols = getActualColumnCount(colWidths);
      if (numCols < 1) {
        return;
      }
      Table table = new Table(numCols);
      
      float scalingFactor = calculateScalingFactor(tableBodyBounds.width);
      table.setWidths(applyScalingFactor(colWidths, scalingFactor));
      table.setAutoFillEmptyCells(false);
      table.setPadding(0.0F);
      table.setCellsFitPage(true);
      table.setAlignment(pAlignment);
      float tableWidth = tableBodyBounds.width / 
        this.mTargetDocument.getPageSize().getWidth() * 100.0F;
      table.setWidth(tableWidth < 100.0F ? tableWidth : 100.0F);
      int nextRow = 0;
      int nextCol = 0;
      
      boolean isIncFootnotesAndCaptions = (this.mDocOptions == null) || 
        (this.mDocOptions.isIncludeFootnotesAndCaptions());
      if (pTable.isTitleShowing())
      {
        String title = pTable.getTableTitle();
        if ((title != null) && (title.length() > 0))
        {
          addLtCell(pTable, table, pTable.getTitleCell(), nextRow, 
            nextCol, nextCol, 1, numCols, 
            pTable.getTitleFormat(), pTable.getTitleFontProvider(), 
            scalingFactor, isIncFootnotesAndCaptions, pTable
            .getTitleFont(), false);
          
          nextRow++;
        }
      }
      if (pTable.isLayerLabelShowing())
      {
        exportLayerLabel(pTable, table, nextRow, nextCol, numCols, 
          scalingFactor, isIncFootnotesAndCaptions);
        nextRow += pTable.getlayerLabelRowCount();
      }
      int outerCornerRow = nextRow;
      boolean cornerCellsWritten = false;
      TableLayer currentLayer = pTable.getCurrentLayer();
      CornerCell cornerCell = currentLayer.getCornerCell();
      // All corner cells are written at their full spans, without the hidden-column reduction done
      // for wrapped pages.
      for (HeaderCellData[] theRow : cornerCell.getCornerCellData())
      {
        int nextCornerCol = 0;
        for (HeaderCellData cell : theRow)
        {
          if (cell != null)
          {
            RtfCell rtfCell = addLtCell(pTable, table, cell, 
              outerCornerRow, nextCornerCol, nextCornerCol, cell
              .getRowSpan(), cell.getColumnSpan(), pTable
              .getCornerFormat(), 
              pTable.getCaptionFontProvider(), scalingFactor, 
              isIncFootnotesAndCaptions, 
              currentLayer.getCornerCell().getCellFont(cell), 
              false);
            
            setCellBorders(pTable, outerCornerRow, nextCornerCol, 4, 
              rtfCell, cell.getRowSpan(), cell.getColumnSpan());
            
            cornerCellsWritten = true;
          }
          nextCornerCol++;
        }
        outerCornerRow++;
      }
      if ((!cornerCellsWritten) && 
        (cornerCell.getCornerCellDimension().width > 0) && 
        (cornerCell.getCornerCellDimension().height > 0))
      {
        RtfCell rtfCell = addLtEmptyCell(table, nextRow, 0, 
          cornerCell.getCornerCellDimension().height, 
          cornerCell.getCornerCellDimension().width, 
          pTable.getCornerFormat(), false);
        setCellBorders(pTable, nextRow, 0, 4, rtfCell, 
          cornerCell.getCornerCellDimension().height, 
          cornerCell.getCornerCellDimension().width);
      }
      if (Thread.currentThread().isInterrupted()) {
        return;
      }
      int[] rowHeights = pTable.getTableMeasurer().getRowHeights();
      
      // Visible row and data column counts find the last row and column for the bottom and right
      // frame borders.
      int numVisibleRows = 0;
      for (int r = pageCellStartRow; r < pageCellEndRow; r++) {
        if (rowHeights[(headerRowCount + r)] > 0) {
          numVisibleRows++;
        }
      }
      int numVisibleDataColumns = 0;
      for (int c = pageCellStartCol; c < pageCellEndCol; c++) {
        if (colWidths[(cornerCell.getCornerCellDimension().width + c)] > 0) {
          numVisibleDataColumns++;
        }
      }
      HeaderCellData[][] cells = currentLayer.getColumnHeader().getColumnHeaderData();
      for (int r = 0; r < cells.length; r++)
      {
        int curCol = 0;
        HeaderCellData spannedCell = null;
        int spannedCol = 0;
        int c = cornerCell.getCornerCellDimension().width;
        for (int cCur = pageCellStartCol; 
             cCur < pageCellEndCol; cCur++)
        {
          if (cells[r][cCur] != null)
          {
            if (colWidths[(cornerCell.getCornerCellDimension().width + cCur)] == 0)
            {
              if (cells[r][cCur].getColumnSpan() > 1)
              {
                spannedCell = cells[r][cCur];
                spannedCol = cCur;
              }
              else
              {
                spannedCell = null;
                spannedCol = 0;
              }
            }
            else
            {
              spannedCell = null;
              spannedCol = 0;
            }
          }
          if (colWidths[(cornerCell.getCornerCellDimension().width + cCur)] != 0)
          {
            if (cells[r][cCur] != null)
            {
              int rowSpan = cells[r][cCur].getRowSpan();
              int colSpan = cells[r][cCur].getColumnSpan();
              int subSpan = colSpan;
              int renderedSpan = subSpan;
              
              for (int dsi = 0; dsi < subSpan; dsi++) {
                if (colWidths[(rowHeadingCount.width + cCur + dsi)] == 0) {
                  renderedSpan--;
                }
              }
              if ((renderedSpan > 0) && (renderedSpan < colSpan)) {
                colSpan = renderedSpan;
              }
              if ((colSpan == 0) || (
                (colWidths[(rowHeadingCount.width + cCur)] == 0) && 
                (colSpan == 1))) {
                continue;
              }
              RtfCell rtfCell = addLtCell(pTable, table, 
                cells[r][cCur], nextRow, c, 
                cornerCell.getCornerCellDimension().width + 
                cCur, rowSpan, colSpan, pTable
                .getColumnHeaderFormat(), pTable
                .getCaptionFontProvider(), scalingFactor, 
                isIncFootnotesAndCaptions, 
                currentLayer.getColumnHeader().getCellFont(cells[r][cCur]), 
                false);
              
              setCellBorders(pTable, nextRow, c, 5, 
                rtfCell, rowSpan, colSpan, 
                (curCol == numVisibleDataColumns - 1) || 
                (cCur == numVisibleDataColumns - colSpan), 
                r == cells.length - 1);
            }
            else if ((r == 0) && (cCur == pageCellStartCol))
            {
              if (cells[0][0] != null)
              {
                int rowSpan = cells[0][0].getRowSpan();
                int colSpan = cells[0][0].getColumnSpan();
                RtfCell rtfCell = addLtCell(pTable, table, " ", 
                  nextRow, c, rowSpan, colSpan, pTable
                  .getColumnHeaderFormat(), pTable
                  .getCaptionFontProvider(), scalingFactor, 
                  cells[0][0].isNumeric(), isIncFootnotesAndCaptions);
                
                setCellBorders(pTable, nextRow, c, 5, 
                  rtfCell, rowSpan, colSpan, 
                  (curCol == numVisibleDataColumns - 1) || 
                  (cCur == numVisibleDataColumns - colSpan), 
                  r == cells.length - 1);
              }
            }
            else if ((cells[r][cCur] == null) && (spannedCell != null))
            {
              int rowSpan = spannedCell.getRowSpan();
              int colSpan = spannedCell.getColumnSpan();
              int subSpan = colSpan;
              int renderedSpan = subSpan;
              
              for (int dsi = 0; dsi < subSpan; dsi++) {
                if (colWidths[(rowHeadingCount.width + spannedCol + dsi)] == 0) {
                  renderedSpan--;
                }
              }
              if ((renderedSpan > 0) && (renderedSpan < colSpan)) {
                colSpan = renderedSpan;
              }
              if (colSpan == 0) {
                continue;
              }
              RtfCell rtfCell = addLtCell(pTable, table, spannedCell, 
                nextRow, c, cornerCell
                .getCornerCellDimension().width + spannedCol, 
                rowSpan, colSpan, pTable.getColumnHeaderFormat(), 
                pTable.getCaptionFontProvider(), scalingFactor, 
                isIncFootnotesAndCaptions, currentLayer
                .getColumnHeader().getCellFont(spannedCell), 
                false);
              
              setCellBorders(pTable, nextRow, c, 5, 
                rtfCell, rowSpan, colSpan, 
                (curCol == numVisibleDataColumns - 1) || 
                (cCur == numVisibleDataColumns - colSpan), 
                r == cells.length - 1);
              
              spannedCell = null;
              spannedCol = 0;
            }
            if (colWidths[(rowHeadingCount.width + cCur)] > 0)
            {
              c++;
              curCol++;
            }
          }
        }
        nextRow++;
      }
      if (Thread.currentThread().isInterrupted()) {
        return;
      }
      RowHeader rowHeader = currentLayer.getRowHeader();
      
      int currentCellRow = nextRow;
      int curRow = 0;
      
      HeaderCellData[][] rowHeaderCells = rowHeader.getRowHeaderData();
      for (int r = pageCellStartRow; r < pageCellEndRow; r++)
      {
        int curCol = 0;
        for (int c = 0; c < rowHeaderCells[r].length; c++) {
          if (rowHeaderCells[r][c] != null)
          {
            int rowSpan = rowHeaderCells[r][c].getRowSpan();
            int colSpan = rowHeaderCells[r][c].getColumnSpan();
            int subSpan = rowHeaderCells[r][c].getRowSpan();
            int renderedSpan = subSpan;
            
            for (int dsi = 0; dsi < subSpan; dsi++) {
              if (rowHeights[(headerRowCount + r + dsi)] == 0) {
                renderedSpan--;
              }
            }
            // Here a span may drop to 0 when all its rows are hidden; the cell is then skipped
            // below.
            if ((renderedSpan >= 0) && (renderedSpan < rowSpan)) {
              rowSpan = renderedSpan;
            }
            if ((rowSpan == 0) || (
              (rowHeights[(headerRowCount + r)] == 0) && 
              (rowSpan == 1))) {
              continue;
            }
            RtfCell rtfCell = addLtCell(pTable, table, 
              rowHeaderCells[r][c], currentCellRow, curCol, 
              curCol, rowSpan, colSpan, pTable
              .getRowHeaderFormat(), pTable.getCaptionFontProvider(), 
              scalingFactor, isIncFootnotesAndCaptions, 
              currentLayer.getRowHeader().getCellFont(rowHeaderCells[r][c]), 
              false);
            
            // A cell is on the bottom edge when its last visible row is the last visible row of
            // the table: for example curRow 4 with span 2 touches row 5 of 6.
            setCellBorders(pTable, currentCellRow, curCol, 6, 
              rtfCell, rowSpan, colSpan, 
              c == rowHeaderCells[r].length - 1, 
              curRow + (rowSpan > 1 ? rowSpan - 1 : 0) == 
              numVisibleRows - 1);
          }
          else if ((r == pageCellStartRow) && (c == 0) && 
            (rowHeaderCells[0][0] != null))
          {
            int rowSpan = rowHeaderCells[0][0].getRowSpan();
            int colSpan = rowHeaderCells[0][0].getColumnSpan();
            
            RtfCell rtfCell = addLtCell(pTable, table, " ", 
              currentCellRow, curCol, rowSpan, colSpan, 
              pTable.getRowHeaderFormat(), pTable
              .getCaptionFontProvider(), scalingFactor, 
              rowHeaderCells[0][0].isNumeric(), 
              isIncFootnotesAndCaptions);
            setCellBorders(pTable, currentCellRow, curCol, 6, 
              rtfCell, rowSpan, colSpan, 
              c == rowHeaderCells[r].length - 1, 
              curRow + (rowSpan > 1 ? rowSpan - 1 : 0) == 
              numVisibleRows - 1);
          }
          if (colWidths[c] > 0) {
            curCol++;
          }
        }
        if (rowHeights[(headerRowCount + r)] > 0)
        {
          currentCellRow++;
          curRow++;
        }
      }
      if (Thread.currentThread().isInterrupted()) {
        return;
      }
      currentLayer = pTable.getCurrentLayer();
      long rowHead = currentLayer.getRowHeadingHandle();
      long colHead = currentLayer.getColumnHeadingHandle();
      
      Dimension dataAreaBounds = pTable.getDataAreaSize();
      
      boolean isMergedSimple = pTable.isMergedSimple();
      if ((dataAreaBounds.width > 0) && (dataAreaBounds.height > 0))
      {
        for (int i = 0; i < pageCellStartRow; i++) {
          cachedDataRows[i] = null;
        }
        int outCurRow = 0;
        DataCells dataGrid = 
          pTable.getCurrentLayer().getDataCells();
        for (int r = pageCellStartRow; r < pageCellEndRow; r++) {
          if (rowHeights[(headerRowCount + r)] != 0)
          {
            if (cachedDataRows[r] == null) {
              cachedDataRows[r] = dataGrid.getDataRow(r);
            }
            CellData[] dataRow = cachedDataRows[r];
            
            int outCurCol = 0;
            int c = cornerCell.getCornerCellDimension().width;
            for (int cx = pageCellStartCol; 
                 (cx < pageCellEndCol) && (cx < dataRow.length); cx++) {
              if (colWidths[(cornerCell.getCornerCellDimension().width + cx)] != 0)
              {
                RtfCell rtfCell = null;
                // A data cell with no text is treated like an empty slot, so it can still take an
                // empty-cell background.
                if ((dataRow[cx] != null) && (dataRow[cx].getCellText() != null))
                {
                  rtfCell = addLtCell(pTable, table, dataRow[cx], 
                    nextRow, c, 
                    cornerCell.getCornerCellDimension().width + cx, 1, 1, 
                    pTable.getDataFormat(), pTable
                    .getCaptionFontProvider(), 
                    scalingFactor, isIncFootnotesAndCaptions, dataGrid
                    .getCellFont(dataRow[cx]), (pTable
                    .getDataFormat().isUseAlternatingRowColors()) && 
                    ((r - pageCellStartRow) % 2 == 1), 
                    isMergedSimple);
                }
                else
                {
                  rtfCell = addLtEmptyCell(table, nextRow, 
                    c, 1, 1, pTable.getDataFormat(), 
                    (pTable.getDataFormat().isUseAlternatingRowColors()) && 
                    ((r - pageCellStartRow) % 
                    2 == 1));
                  if (dataRow[cx] == null) {
                    dataRow[cx] = new CellData();
                  }
                  if (pTable
                    .getDisplayHeadings()
                    .GetEmptyCellProperties(pTable.getLayerHandle(), rowHead, 
                    colHead, r, cx, dataRow[cx]) == true) {
                    rtfCell.setBackgroundColor(dataRow[cx]
                      .getBackgroundColor());
                  }
                }
                setCellBorders(pTable, nextRow, c, 7, rtfCell, 
                  1, 1, outCurCol == numVisibleDataColumns - 1, 
                  outCurRow == numVisibleRows - 1);
                
                c++;outCurCol++;
              }
            }
            nextRow++;
            outCurRow++;
          }
        }
        if (Thread.currentThread().isInterrupted()) {
          return;
        }
      }
      // Caption and footnotes are added under the data as full-width rows, only when they are
      // included.
      if (isIncFootnotesAndCaptions)
      {
        int startCol = 0;
        
        String caption = pTable.getTableCaption();
        if ((caption != null) && (caption.length() > 0) && 
          (pTable.isCaptionShowing()))
        {
          addLtCell(pTable, table, pTable.getCaptionCell(), nextRow, 
            startCol, startCol, 1, numCols, pTable
            .getCaptionFormat(), pTable.getCaptionFontProvider(), 
            scalingFactor, isIncFootnotesAndCaptions, pTable
            .getCaptionFont(), false);
          
          nextRow++;
        }
        Collection theFootnotes = 
          pTable.getFootnoteHandler().getOrderedFootnotes();
        Iterator i = theFootnotes.iterator();
        while (i.hasNext())
        {
          Footnote footnote = (Footnote)i.next();
          String text = footnote.getText();
          
          addLtCell(pTable, table, 
            footnote.getMarker() + ". " + text, 
            nextRow, startCol, 1, numCols, pTable
            .getFootnoteFormat(), pTable.getFooterFontProvider(), 
            scalingFactor, true, isIncFootnotesAndCaptions);
          
          nextRow++;
        }
      }
      this.mTargetDocument.add(table);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Writes only the first rectangle of the first selection group. The partial widths and heights
   * give the table's column count, and the range cells are placed in output order, leaving out
   * hidden rows and columns.
   */
  protected void generateLtSubtable(ISpssExportable pItem, LightPivotTable pTable, int pAlignment)
  {
    ArrayList<ArrayList<Rectangle2D>> selCells = pItem.getSelectedCells();
    if (selCells.size() == 0) {
      return;
    }
    ArrayList rectCells = (ArrayList)selCells.get(0);
    Rectangle2D rectRgn = (Rectangle2D)rectCells.get(0);
    int[] colWidths = 
      pTable.getPartialColWidths(rectRgn.getBounds());
    int[] rowHeights = 
      pTable.getPartialRowHeights(rectRgn.getBounds());
    Table table;
    try
    {
      int numCols = colWidths.length;
      if (numCols < 1) {
        return;
      }
      table = new Table(numCols);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    try
    {
      float totalWidth = 0.0F;
      for (int w : colWidths) {
        totalWidth += w;
      }
      float scalingFactor = calculateScalingFactor(totalWidth);
      table.setWidths(applyScalingFactor(colWidths, scalingFactor));
      table.setAutoFillEmptyCells(false);
      table.setPadding(0.0F);
      table.setCellsFitPage(true);
      table.setAlignment(pAlignment);
      float tableWidth = totalWidth / 
        this.mTargetDocument.getPageSize().getWidth() * 100.0F;
      table.setWidth(tableWidth < 100.0F ? tableWidth : 100.0F);
      int outCurRow = 0;
      
      rectCells = pTable.getRangeCells(rectRgn.getBounds());
      Rectangle rect = rectRgn.getBounds();
      // The rectangle's top-left pixel point is turned into table row and column indices, which
      // give each range cell its source position.
      Point startPt = pTable.getHitTester().getCellLocation(new Point(
        rect.x, rect.y));
      int startColIdx = startPt.x;
      int startRowIdx = startPt.y;
      int[] rowHts = pTable.getTableMeasurer().getRowHeights();
      int[] colWds = pTable.getTableMeasurer().getColumnWidths();
      for (int r = 0; r < rectCells.size(); r++)
      {
        int curRow = startRowIdx + r;
        if (rowHts[curRow] != 0)
        {
          ArrayList<?> rNeed = (ArrayList)rectCells.get(r);
          int outCurCol = 0;
          for (int c = 0; c < rNeed.size(); c++)
          {
            int curCol = startColIdx + c;
            if (colWds[curCol] != 0)
            {
              CellData data = (CellData)rNeed.get(c);
              if (data != null) {
                // Source row and column are passed so that the area type, footnote markers and
                // borders come from the original table position.
                writeLtCell(pTable, table, data, outCurRow, 
                  outCurCol, curRow, curCol, rowHeights, 
                  colWidths, scalingFactor);
              }
              outCurCol++;
            }
          }
          outCurRow++;
        }
      }
      this.mTargetDocument.add(table);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Writes one selected pivot cell according to the area type the table reports for its source
   * position. Types 1, 8, 2 and 3 use the title, layer, caption and footnote formats, span every
   * output column and are written only with non-empty text. Type 4 uses the corner format, 5 the
   * column heading format, 6 the row heading format and 7 the data format.
   */
  private void writeLtCell(LightPivotTable pTable, Table pRtfTable, CellData pCellData, int pOutCurRow, int pOutCurCol, int pTableX, int pTableY, int[] pRowHeights, int[] pColWidths, float pScalingFactor)
    throws BadElementException
  {
    int cellType = pTable.getCellAreaType(pTableX, pTableY);
    String text = "";
    if (pCellData != null) {
      text = pCellData.getCellText();
    }
    if (cellType == 1)
    {
      if ((text != null) && (text.length() > 0)) {
        addLtCell(pTable, pRtfTable, pCellData, pOutCurRow, pOutCurCol, 
          pTableX, pTableY, 1, pColWidths.length, 
          pTable.getTitleFormat(), pTable.getTitleFontProvider(), 
          pScalingFactor, true, true);
      }
    }
    else if (cellType == 8)
    {
      if ((text != null) && (text.length() > 0)) {
        addLtCell(pTable, pRtfTable, pCellData, pOutCurRow, pOutCurCol, 
          pTableX, pTableY, 1, pColWidths.length, 
          pTable.getLayerFormat(), pTable.getCaptionFontProvider(), 
          pScalingFactor, true, true);
      }
    }
    else if (cellType == 4)
    {
      CornerCell cornerCell = pTable.getCurrentLayer().getCornerCell();
      int rowSpan = pCellData != null ? ((HeaderCellData)pCellData)
        .getRowSpan() : cornerCell.getCornerCellDimension().height;
      int colSpan = pCellData != null ? ((HeaderCellData)pCellData)
        .getColumnSpan() : cornerCell.getCornerCellDimension().width;
      // A corner slot without data gets one cell sized to the whole corner, and only in the first
      // output column, so the block is not repeated.
      if ((pCellData != null) || (pOutCurCol < 1))
      {
        RtfCell rtfCell = addLtCell(pTable, pRtfTable, pCellData, 
          pOutCurRow, pOutCurCol, pTableX, pTableY, rowSpan, 
          colSpan, pTable.getCornerFormat(), cornerCell, pScalingFactor, 
          false, true);
        
        setCellBorders(pTable, pTableX, pTableY, 4, rtfCell, 
          rowSpan, colSpan);
      }
    }
    else if (cellType == 5)
    {
      if (pCellData != null)
      {
        // Spans are clipped to what is left of the output table: at output row 3 of 4, a span of 3
        // becomes 1.
        int remHeight = pRowHeights.length - pOutCurRow;
        int rowSpan = ((HeaderCellData)pCellData).getRowSpan();
        rowSpan = rowSpan > remHeight ? remHeight : rowSpan;
        
        int remWidth = pColWidths.length - pOutCurCol;
        int colSpan = ((HeaderCellData)pCellData).getColumnSpan();
        colSpan = colSpan > remWidth ? remWidth : colSpan;
        
        RtfCell rtfCell = addLtCell(pTable, pRtfTable, pCellData, 
          pOutCurRow, pOutCurCol, pTableX, pTableY, rowSpan, colSpan, 
          pTable.getColumnHeaderFormat(), pTable.getCurrentLayer()
          .getColumnHeader(), pScalingFactor, 
          false, true);
        
        setCellBorders(pTable, pTableX, pTableY, 5, rtfCell, 
          ((HeaderCellData)pCellData).getRowSpan(), 
          ((HeaderCellData)pCellData).getColumnSpan());
      }
    }
    else if (cellType == 6)
    {
      if (pCellData != null)
      {
        int remHeight = pRowHeights.length - pOutCurRow;
        int rowSpan = ((HeaderCellData)pCellData).getRowSpan();
        rowSpan = rowSpan > remHeight ? remHeight : rowSpan;
        
        int remWidth = pColWidths.length - pOutCurCol;
        int colSpan = ((HeaderCellData)pCellData).getColumnSpan();
        colSpan = colSpan > remWidth ? remWidth : colSpan;
        
        RtfCell rtfCell = addLtCell(pTable, pRtfTable, pCellData, 
          pOutCurRow, pOutCurCol, pTableX, pTableY, rowSpan, colSpan, 
          pTable.getRowHeaderFormat(), pTable.getCurrentLayer()
          .getRowHeader(), pScalingFactor, false, true);
        
        setCellBorders(pTable, pTableX, pTableY, 7, rtfCell, 1, 1);
      }
    }
    else if (cellType == 7)
    {
      DataCells dataGrid = pTable.getCurrentLayer().getDataCells();
      RtfCell rtfCell = addLtCell(pTable, pRtfTable, pCellData, 
        pOutCurRow, pOutCurCol, pTableX, pTableY, 1, 1, 
        pTable.getDataFormat(), dataGrid, pScalingFactor, 
        (pCellData != null) && (pCellData.isNumeric()), true, 
        pTable.isMergedSimple());
      
      setCellBorders(pTable, pTableX, pTableY, 7, rtfCell, 1, 1);
    }
    else if (cellType == 2)
    {
      if ((text != null) && (text.length() > 0)) {
        addLtCell(pTable, pRtfTable, pCellData, pOutCurRow, pOutCurCol, 
          pTableX, pTableY, 1, pColWidths.length, 
          pTable.getCaptionFormat(), pTable.getCaptionFontProvider(), 
          pScalingFactor, true, true);
      }
    }
    else if ((cellType == 3) && 
      (text != null) && (text.length() > 0)) {
      addLtCell(pTable, pRtfTable, pCellData, pOutCurRow, pOutCurCol, 
        pTableX, pTableY, 1, pColWidths.length, 
        pTable.getFootnoteFormat(), pTable.getFooterFontProvider(), 
        pScalingFactor, true, true);
    }
  }
  
  /**
   * Same as the full version with isMergedSimple false.
   */
  private RtfCell addLtCell(LightPivotTable table, Table dest, CellData cellData, int outCurRow, int outCurCol, int colIndex, int rowSpan, int colSpan, AreaData rule, FontProvider fontProv, float scalingFactor, boolean isIncFootnotesAndCaptions, Font font, boolean rowColorBoolean)
    throws BadElementException
  {
    return addLtCell(table, dest, cellData, outCurRow, outCurCol, 
      colIndex, rowSpan, colSpan, rule, fontProv, scalingFactor, isIncFootnotesAndCaptions, 
      font, rowColorBoolean, false);
  }
  
  /**
   * Builds a cell from pivot cell data. The text uses the given font and underline flag, the
   * colour comes from the cell or from the area's normal or alternate colour, and 60-twip side
   * indents are added. Footnote markers follow as a raised or lowered chunk. The cell is placed in
   * the destination table and also returned so callers can set its borders, even when adding
   * failed.
   */
  private RtfCell addLtCell(LightPivotTable table, Table dest, CellData cellData, int outCurRow, int outCurCol, int colIndex, int rowSpan, int colSpan, AreaData rule, FontProvider fontProv, float scalingFactor, boolean isIncFootnotesAndCaptions, Font font, boolean rowColorBoolean, boolean isMergedSimple)
    throws BadElementException
  {
    String text = cellData.getCellText2(isMergedSimple);
    
    Paragraph para = new Paragraph();
    com.lowagie.text.Font newFont = getRtfFont(font, scalingFactor, cellData.isUnderline());
    if (newFont != null) {
      newFont.setColor(
        getCellTextColor(cellData, rule, rowColorBoolean));
    }
    RtfDirectContent content = null;
    if ((text != null) && (text.length() > 0))
    {
      Chunk chunk = new Chunk(text, newFont);
      insertMarginsDirect(para, chunk.getFont());
      para.add(chunk);
    }
    boolean hasSuperScripts = table.getFootnoteHandler()
      .getUseSuperScripts();
    // Table-level markers are looked up at the output row and the source column. When there are
    // none and the cell is not merged-simple, the cell's own markers are used and always lowered.
    String markers = isIncFootnotesAndCaptions ? table.getFootnoteHandler()
      .getMarkerText(outCurRow, colIndex) : "";
    if ((!isMergedSimple) && (markers.length() == 0))
    {
      markers = cellData.getMarkers();
      markers = markers != null ? markers : "";
      hasSuperScripts = false;
    }
    if (markers.length() > 0)
    {
      // The rise is half the area font size: with a 10pt font, markers move up 5pt when
      // superscripts are used, otherwise down 5pt.
      float superScript = hasSuperScripts ? 
        fontProv.getAreaFont().getSize2D() * 0.5F : 
        -fontProv.getAreaFont().getSize2D() * 0.5F;
      if (superScript != 0.0F)
      {
        Chunk chunk = new Chunk(markers, newFont);
        chunk.setTextRise(superScript);
        para.add(chunk);
      }
    }
    RtfCell cell = new RtfCell(para);
    cell.setRowspan(rowSpan);
    cell.setColspan(colSpan);
    // The cell's own alignment wins over the area rule; numbers and text can get different
    // horizontal alignment.
    cell.setHorizontalAlignment(getHAlignment(cellData.isAlignmentSet() ? 
      cellData.getHorizontalAlignment() : 
      rule.getHorizontalAlignment(), cellData.isNumeric()));
    // Merged-simple cells are always top-aligned (iText ALIGN_TOP is 4).
    cell
      .setVerticalAlignment(isMergedSimple ? 4 : 
      getVAlignment(cellData.isAlignmentSet() ? 
      (int)cellData.getVerticalAlignment() : 
      rule.getVerticalAlignment()));
    // Transparent or missing backgrounds are not set, so the page shows through.
    Color bkColor = getCellBackgroundColor(cellData, rule, rowColorBoolean);
    if ((bkColor != null) && (bkColor.getAlpha() > 0)) {
      cell.setBackgroundColor(bkColor);
    }
    try
    {
      dest.addCell(cell, outCurRow, outCurCol);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return cell;
  }
  
  /**
   * Builds a cell from plain text, for blank placeholders, continued headings and footnote lines.
   * The font is the area font and the colour is the area rule's text colour. Markers, when
   * included, are looked up at the output row and column.
   */
  private RtfCell addLtCell(LightPivotTable table, Table dest, String pText, int outCurRow, int outCurCol, int rowSpan, int colSpan, AreaData rule, FontProvider fontProv, float scalingFactor, boolean isNumeric, boolean isIncFootnotesAndCaptions)
    throws BadElementException
  {
    Paragraph para = new Paragraph();
    com.lowagie.text.Font newFont = getRtfFont(fontProv.getAreaFont(), scalingFactor);
    if (newFont != null) {
      newFont.setColor(rule.getTextColor());
    }
    Chunk chunk = new Chunk(pText, newFont);
    insertMarginsDirect(para, chunk.getFont());
    para.add(chunk);
    if (isIncFootnotesAndCaptions)
    {
      boolean hasSuperScripts = table.getFootnoteHandler()
        .getUseSuperScripts();
      
      String markers = table.getFootnoteHandler().getMarkerText(
        outCurRow, outCurCol);
      if (markers.length() > 0)
      {
        float superScript = hasSuperScripts ? 
          fontProv.getAreaFont().getSize2D() * 0.5F : 
          -fontProv.getAreaFont().getSize2D() * 0.5F;
        if (superScript != 0.0F)
        {
          chunk = new Chunk(markers, newFont);
          chunk.setTextRise(superScript);
          para.add(chunk);
        }
      }
    }
    RtfCell cell = new RtfCell(para);
    cell.setRowspan(rowSpan);
    cell.setColspan(colSpan);
    cell.setHorizontalAlignment(getHAlignment(rule.getHorizontalAlignment(), 
      isNumeric));
    cell.setVerticalAlignment(getVAlignment(rule.getVerticalAlignment()));
    if (rule.getBkndColor().getAlpha() > 0) {
      cell.setBackgroundColor(rule.getBkndColor());
    }
    try
    {
      dest.addCell(cell, outCurRow, outCurCol);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return cell;
  }
  
  // Appends one layer label part to the paragraph; with flush set the paragraph is added as a cell.
  private Paragraph addLtCell(Paragraph paragraph, LightPivotTable table, Table dest, CellData cellData, String partialText, String stringMarkers, int outCurRow, int outCurCol, int rowSpan, int colSpan, AreaData rule, FontProvider fontProv, float scalingFactor, boolean isNumeric, boolean isIncFootnotesAndCaptions, boolean flush)
    throws BadElementException
  {
    // Layer labels that share a line are added to one paragraph across calls; a null paragraph
    // starts a new line.
    if (paragraph == null) {
      paragraph = new Paragraph();
    }
    RtfDirectContent content = null;
    Color color = null;
    // Text colour, font and background come from the cell when it sets them, otherwise from the
    // layer format and the caption font.
    if (cellData.getTextColor() != null) {
      color = cellData.getTextColor();
    } else {
      color = table.getLayerFormat().getTextColor();
    }
    java.awt.Font font = null;
    if ((cellData != null) && (cellData.isStyleSet())) {
      // Bold adds 1 and italic 2, the AWT Font style bits.
      int fontStyle = 0;
      if (cellData.isBold()) {
        fontStyle += 1;
      }
      if (cellData.isItalic()) {
        fontStyle += 2;
      }
      font = new java.awt.Font(cellData.getFontFamily(), 
        fontStyle, 
        cellData.getFontSize());
    } else {
      font = table.getCaptionFont();
    }
    Color bkColor = null;
    if (cellData.getBackgroundColor() != null) {
      bkColor = cellData.getBackgroundColor();
    } else {
      bkColor = table.getLayerFormat().getBkndColor();
    }
    com.lowagie.text.Font newFont = getRtfFont(font, scalingFactor);
    if (newFont != null) {
      newFont.setColor(color);
    }
    Chunk chunk = new Chunk(partialText, newFont);
    if (bkColor.getAlpha() > 0) {
      chunk.setBackground(bkColor);
    }
    paragraph.add(chunk);
    if (isIncFootnotesAndCaptions)
    {
      boolean hasSuperScripts = table.getFootnoteHandler()
        .getUseSuperScripts();
      if (stringMarkers.length() > 0)
      {
        float superScript = hasSuperScripts ? 
          fontProv.getAreaFont().getSize2D() * 0.5F : 
          -fontProv.getAreaFont().getSize2D() * 0.5F;
        if (superScript != 0.0F)
        {
          Chunk chunk1 = new Chunk(stringMarkers, newFont);
          if (bkColor.getAlpha() > 0) {
            chunk1.setBackground(bkColor);
          }
          chunk1.setTextRise(superScript);
          paragraph.add(chunk1);
        }
      }
    }
    // Two spaces separate this label part from the next one on the same line.
    Chunk chunk2 = new Chunk("  ", newFont);
    if (bkColor.getAlpha() > 0) {
      chunk2.setBackground(bkColor);
    }
    paragraph.add(chunk2);
    // Only the flushing call creates the cell; earlier parts are just added to the paragraph that
    // is returned.
    if (flush)
    {
      RtfCell cell = new RtfCell(paragraph);
      cell.setRowspan(rowSpan);
      cell.setColspan(colSpan);
      cell.setHorizontalAlignment(getHAlignment(rule
        .getHorizontalAlignment(), isNumeric));
      cell.setVerticalAlignment(getVAlignment(rule.getVerticalAlignment()));
      try
      {
        dest.addCell(cell, outCurRow, outCurCol);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return paragraph;
  }
  
  /**
   * Adds an empty cell with the area's normal or alternate background; a transparent colour leaves
   * the cell unpainted.
   */
  private RtfCell addLtEmptyCell(Table dest, int outCurRow, int outCurCol, int rowSpan, int colSpan, AreaData rule, boolean rowColorBoolean)
    throws BadElementException
  {
    RtfCell cell = new RtfCell();
    cell.setRowspan(rowSpan);
    cell.setColspan(colSpan);
    Color bkColor = null;
    if (rowColorBoolean) {
      bkColor = rule.getAltBkndColor();
    } else {
      bkColor = rule.getBkndColor();
    }
    if ((bkColor != null) && (bkColor.getAlpha() > 0)) {
      cell.setBackgroundColor(bkColor);
    }
    try
    {
      dest.addCell(cell, outCurRow, outCurCol);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return cell;
  }
  
  /**
   * Same as the full version below with isMergedSimple false.
   */
  private RtfCell addLtCell(LightPivotTable table, Table dest, CellData cellData, int outCurRow, int outCurCol, int rowIndex, int colIndex, int rowSpan, int colSpan, AreaData rule, FontProvider fontProv, float scalingFactor, boolean isNumeric, boolean includeFootnotes)
    throws BadElementException
  {
    return addLtCell(table, dest, cellData, outCurRow, outCurCol, 
      rowIndex, colIndex, rowSpan, colSpan, rule, fontProv, scalingFactor, 
      isNumeric, includeFootnotes, false);
  }
  
  /**
   * Builds a cell for selected subtable output: the area font and colour, and footnote markers
   * looked up at the source row and column. Unlike the other builders it always sets the area
   * background and lets addCell failures propagate to the caller.
   */
  private RtfCell addLtCell(LightPivotTable table, Table dest, CellData cellData, int outCurRow, int outCurCol, int rowIndex, int colIndex, int rowSpan, int colSpan, AreaData rule, FontProvider fontProv, float scalingFactor, boolean isNumeric, boolean includeFootnotes, boolean isMergedSimple)
    throws BadElementException
  {
    String text = cellData.getCellText2(isMergedSimple);
    
    Paragraph para = new Paragraph();
    com.lowagie.text.Font newFont = getRtfFont(fontProv.getAreaFont(), scalingFactor);
    if (newFont != null) {
      newFont.setColor(rule.getTextColor());
    }
    Chunk chunk = new Chunk(text, newFont);
    insertMarginsDirect(para, chunk.getFont());
    para.add(chunk);
    boolean hasSuperScripts = table.getFootnoteHandler()
      .getUseSuperScripts();
    String markers = includeFootnotes ? table.getFootnoteHandler()
      .getMarkerText(rowIndex, colIndex) : "";
    if ((!isMergedSimple) && (markers.length() == 0))
    {
      markers = cellData.getMarkers();
      markers = markers != null ? markers : "";
      hasSuperScripts = false;
    }
    if (markers.length() > 0)
    {
      float superScript = hasSuperScripts ? 
        fontProv.getAreaFont().getSize2D() * 0.5F : 
        -fontProv.getAreaFont().getSize2D() * 0.5F;
      if (superScript != 0.0F)
      {
        Chunk markerChunk = new Chunk(markers, newFont);
        markerChunk.setTextRise(superScript);
        para.add(markerChunk);
      }
    }
    RtfCell cell = new RtfCell(para);
    cell.setRowspan(rowSpan);
    cell.setColspan(colSpan);
    cell.setHorizontalAlignment(getHAlignment(rule.getHorizontalAlignment(), 
      isNumeric));
    cell.setVerticalAlignment(getVAlignment(rule.getVerticalAlignment()));
    cell.setBackgroundColor(rule.getBkndColor());
    
    dest.addCell(cell, outCurRow, outCurCol);
    
    return cell;
  }
  
  /**
   * Maps an area alignment code to iText horizontal alignment (0 left, 1 center, 2 right, 3
   * justified). One code picks right for numbers and left for text; any unmatched code gives 8,
   * iText's ALIGN_JUSTIFIED_ALL.
   */
  private int getHAlignment(int pAlignmentRule, boolean pIsNumeric)
  {
    int align = 8;
    if (pAlignmentRule == 2) {
      align = 0;
    } else if (pAlignmentRule == 0) {
      align = 1;
    } else if (pAlignmentRule == 4) {
      align = 2;
    } else if ((pAlignmentRule == 64173) && (pIsNumeric)) {
      align = 2;
    } else if ((pAlignmentRule == 64173) && (!pIsNumeric)) {
      align = 0;
    } else if (pAlignmentRule == 61453) {
      align = 3;
    }
    return align;
  }
  
  /**
   * Maps the area vertical code to iText values: 3 gives 6 (ALIGN_BOTTOM), 1 gives 4 (ALIGN_TOP),
   * and anything else returns 1.
   */
  private int getVAlignment(int pAlignmentRule)
  {
    int align = 1;
    if (pAlignmentRule == 3) {
      align = 6;
    } else if (pAlignmentRule == 1) {
      align = 4;
    }
    return align;
  }
  
  private void setCellBorders(LightPivotTable pTable, int outCurRow, int outCurCol, int pAreaFlag, RtfCell cell, int rowSpan, int colSpan)
  {
    setCellBorders(pTable, outCurRow, outCurCol, pAreaFlag, cell, rowSpan, 
      colSpan, false, false);
  }
  
  /**
   * Sets a pivot cell's borders from the table's border settings, by area. Callers pass 4 for the
   * corner, 5 for column headings, 6 for row headings and 7 for data. Sides use the iText
   * Rectangle flags TOP 1, BOTTOM 2, LEFT 4, RIGHT 8. The isColumnLast and isRowLast flags add the
   * right and bottom frame for cells at a page edge.
   */
  private void setCellBorders(LightPivotTable pTable, int outCurRow, int outCurCol, int pAreaFlag, RtfCell cell, int rowSpan, int colSpan, boolean isColumnLast, boolean isRowLast)
  {
    RtfBorderGroup borderGroup = new RtfBorderGroup();
    
    // Output rows above the heading area: title row plus layer label rows. A corner or heading row
    // equal to this value is the top of the table body.
    int title_layerRowCount = (pTable.isTitleShowing() ? 1 : 0) + (
      pTable.isLayerLabelShowing() ? pTable.getlayerLabelRowCount() : 
      0);
    
    Borders borders = pTable.getTableBorders();
    Dimension bodyBounds = pTable.getTableCellDimensions();
    Dimension cornerCellCount = pTable.getCornerCellDimensions();
    Dimension rowHeadingCount = pTable.getRowHeaderCellDimensions();
    Dimension colHeadingCount = pTable.getColumnHeaderCellDimensions();
    if (pAreaFlag == 1)
    {
      if (outCurCol == 0) {
        setBorderStyle(borderGroup, borders, Borders.Area.left_outer_frame, 4);
      }
      setBorderStyle(borderGroup, borders, 
        Borders.Area.top_outer_frame, 1);
      if (outCurCol == bodyBounds.width - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.right_outer_frame, 8);
      }
    }
    else if (pAreaFlag == 8)
    {
      if (outCurCol == 0) {
        setBorderStyle(borderGroup, borders, Borders.Area.left_outer_frame, 4);
      }
      if (outCurRow > 0) {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.title_separator, 1);
      }
      if (outCurCol == bodyBounds.width - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.right_outer_frame, 8);
      }
    }
    else if (pAreaFlag == 4)
    {
      if (outCurCol == 0) {
        // The left edge uses the inner frame when it is stroked, otherwise the outer frame.
        if (borders.getAreaStrokeType(Borders.Area.left_inner_frame) != 
          Borders.StrokeType.none) {
          setBorderStyle(borderGroup, borders, Borders.Area.left_inner_frame, 4);
        } else {
          setBorderStyle(borderGroup, borders, Borders.Area.left_outer_frame, 4);
        }
      }
      if (outCurRow == title_layerRowCount) {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.top_inner_frame, 1);
      }
      if (outCurCol == cornerCellCount.width - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.data_area_left, 8);
      }
      if (outCurRow == title_layerRowCount + cornerCellCount.height - 1) {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.data_area_top, 2);
      }
    }
    else if (pAreaFlag == 5)
    {
      setBorderStyle(borderGroup, borders, 
        Borders.Area.vertical_cat_columns, 8);
      setBorderStyle(borderGroup, borders, Borders.Area.horizontal_cat_columns, 2);
      // A column heading that closes a dimension records the output column of its last spanned
      // column: at column 3 with span 2 it records 4. Data cells in that column then get the
      // dimension line on their right.
      if (hasDimBorderLines(pTable, 5, outCurRow, outCurCol))
      {
        this.mColDimLines.add(Integer.valueOf(outCurCol + colSpan - 1));
        
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_dim_columns, 8);
      }
      else if (this.mColDimLines.contains(outCurCol))
      {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_dim_columns, 8);
      }
      if (outCurCol == cornerCellCount.width) {
        setBorderStyle(borderGroup, borders, Borders.Area.data_area_left, 4);
      } else {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.vertical_cat_columns, 4);
      }
      if ((outCurCol == cornerCellCount.width + 
        colHeadingCount.width - 1) || 
        (isColumnLast)) {
        if (borders.getAreaStrokeType(Borders.Area.right_inner_frame) != 
          Borders.StrokeType.none) {
          setBorderStyle(borderGroup, borders, Borders.Area.right_inner_frame, 8);
        } else {
          setBorderStyle(borderGroup, borders, Borders.Area.right_outer_frame, 8);
        }
      }
      // The top row of headings gets the inner top frame; lower rows get the category separator.
      if (outCurRow == title_layerRowCount) {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.top_inner_frame, 1);
      } else {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_cat_columns, 1);
      }
      if (outCurRow == title_layerRowCount + 
        colHeadingCount.height - 1) {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.data_area_top, 2);
      }
    }
    else if (pAreaFlag == 6)
    {
      setBorderStyle(borderGroup, borders, Borders.Area.vertical_cat_rows, 8);
      setBorderStyle(borderGroup, borders, Borders.Area.horizontal_cat_rows, 2);
      // A row heading that closes a dimension records its last spanned output row: at row 7 with
      // span 3 it records 9. Data cells in that row get the dimension line at their bottom.
      if (hasDimBorderLines(pTable, 6, outCurRow, outCurCol))
      {
        this.mRowDimLines.add(Integer.valueOf(outCurRow + rowSpan - 
          1));
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_dim_rows, 2);
      }
      else if (this.mRowDimLines.contains(outCurRow))
      {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_dim_rows, 2);
      }
      if (outCurCol == 0) {
        if (borders.getAreaStrokeType(Borders.Area.left_inner_frame) != 
          Borders.StrokeType.none) {
          setBorderStyle(borderGroup, borders, Borders.Area.left_inner_frame, 4);
        } else {
          setBorderStyle(borderGroup, borders, Borders.Area.left_outer_frame, 4);
        }
      } else {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.vertical_cat_rows, 4);
      }
      if (outCurCol == cornerCellCount.width - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.data_area_left, 8);
      }
      if (outCurRow == title_layerRowCount + cornerCellCount.height) {
        if (cornerCellCount.height == 0) {
          setBorderStyle(borderGroup, borders, 
            Borders.Area.top_inner_frame, 1);
        } else {
          setBorderStyle(borderGroup, borders, 
            Borders.Area.data_area_top, 1);
        }
      } else {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_cat_rows, 1);
      }
      // At the bottom of the body the inner frame is used when it is stroked. Otherwise the outer
      // frame is used, but only when the cell is in the table's last row.
      if ((outCurRow + rowSpan - 1 == title_layerRowCount + cornerCellCount.height + 
        rowHeadingCount.height - 1) || 
        (isRowLast)) {
        if (borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != 
          Borders.StrokeType.none) {
          setBorderStyle(borderGroup, borders, Borders.Area.bottom_inner_frame, 2);
        } else if (outCurRow == bodyBounds.height - 1) {
          setBorderStyle(borderGroup, borders, Borders.Area.bottom_outer_frame, 2);
        }
      }
    }
    else if (pAreaFlag == 7)
    {
      setBorderStyle(borderGroup, borders, 
        Borders.Area.vertical_cat_columns, 8);
      setBorderStyle(borderGroup, borders, Borders.Area.horizontal_cat_rows, 2);
      // Data cells repeat the dimension lines recorded by the headings of their row and column, so
      // those lines run through the data area.
      if (this.mRowDimLines.contains(outCurRow)) {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_dim_rows, 2);
      }
      if (this.mColDimLines.contains(outCurCol)) {
        setBorderStyle(borderGroup, borders, Borders.Area.horizontal_dim_columns, 8);
      }
      if (outCurCol == cornerCellCount.width) {
        setBorderStyle(borderGroup, borders, Borders.Area.data_area_left, 4);
      } else {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.vertical_cat_columns, 4);
      }
      if ((outCurCol == cornerCellCount.width + 
        colHeadingCount.width - 1) || 
        (isColumnLast)) {
        if (borders.getAreaStrokeType(Borders.Area.right_inner_frame) != 
          Borders.StrokeType.none) {
          setBorderStyle(borderGroup, borders, Borders.Area.right_inner_frame, 8);
        } else {
          setBorderStyle(borderGroup, borders, Borders.Area.right_outer_frame, 8);
        }
      }
      if (outCurRow == title_layerRowCount + cornerCellCount.height) {
        if (cornerCellCount.height == 0) {
          setBorderStyle(borderGroup, borders, 
            Borders.Area.top_inner_frame, 1);
        } else {
          setBorderStyle(borderGroup, borders, 
            Borders.Area.data_area_top, 1);
        }
      } else {
        setBorderStyle(borderGroup, borders, 
          Borders.Area.horizontal_cat_rows, 1);
      }
      if ((outCurRow == title_layerRowCount + cornerCellCount.height + 
        rowHeadingCount.height - 1) || 
        (isRowLast)) {
        if (borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != 
          Borders.StrokeType.none) {
          setBorderStyle(borderGroup, borders, Borders.Area.bottom_inner_frame, 2);
        } else if (outCurRow == bodyBounds.height - 1) {
          setBorderStyle(borderGroup, borders, Borders.Area.bottom_outer_frame, 2);
        }
      }
    }
    else if (pAreaFlag == 2)
    {
      if (outCurCol == 0) {
        setBorderStyle(borderGroup, borders, Borders.Area.left_outer_frame, 4);
      }
      if (outCurCol == bodyBounds.width - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.right_outer_frame, 8);
      }
      if (outCurRow == bodyBounds.height - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.bottom_outer_frame, 2);
      }
    }
    else if (pAreaFlag == 3)
    {
      if (outCurCol == 0) {
        setBorderStyle(borderGroup, borders, Borders.Area.left_outer_frame, 4);
      }
      if (outCurCol == bodyBounds.width - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.right_outer_frame, 8);
      }
      if (outCurRow == bodyBounds.height - 1) {
        setBorderStyle(borderGroup, borders, Borders.Area.bottom_outer_frame, 2);
      }
    }
    // The group holds every side set above; sides not set get no border from this method.
    cell.setBorders(borderGroup);
  }
  
  /**
   * Adds one side with the area's stroke and colour. Thick strokes get width 2 and all others
   * width 1.
   */
  private void setBorderStyle(RtfBorderGroup borderGroup, Borders borders, Borders.Area pArea, int pBorderFlag)
  {
    Borders.StrokeType strokeType = borders.getAreaStrokeType(pArea);
    if (strokeType == Borders.StrokeType.thick) {
      borderGroup.addBorder(pBorderFlag, getBorderStyle(strokeType), 2.0F, 
        borders.getAreaColor(pArea));
    } else {
      borderGroup.addBorder(pBorderFlag, getBorderStyle(strokeType), 1.0F, 
        borders.getAreaColor(pArea));
    }
  }
  
  /**
   * Converts a pivot stroke type to the RTF border style number. Thick and solid share a number;
   * setBorderStyle tells them apart by width.
   */
  private short getBorderStyle(Borders.StrokeType pStrokeType)
  {
    if (pStrokeType == Borders.StrokeType.dashed) {
      return 5;
    }
    if (pStrokeType == Borders.StrokeType.doubleLine) {
      return 7;
    }
    if (pStrokeType == Borders.StrokeType.none) {
      return 0;
    }
    if (pStrokeType == Borders.StrokeType.solid) {
      return 1;
    }
    if (pStrokeType == Borders.StrokeType.thick) {
      return 1;
    }
    if (pStrokeType == Borders.StrokeType.thin) {
      return 6;
    }
    return 0;
  }
  
  /**
   * Writes the selected cells of a visualization table. The selected items and their column widths
   * come from SpssExportableTable, and each item is placed relative to the first item's grid
   * position. An empty selection writes nothing, while a null selection is passed on to the
   * selection helpers.
   */
  protected void generateSubtable(TableExportProcessor pProc, ISpssExportable pItem)
  {
    float[] rowHeights = pProc.getRowHeights();
    float[] colWidths = pProc.getColumnWidths();
    ArrayList<ArrayList<Rectangle2D>> selection = pItem.getSelectedCells();
    if ((selection != null) && (selection.size() == 0)) {
      return;
    }
    ArrayList<TableItem> tableItems = SpssExportableTable.getSelectedTableItems(pProc, 
      selection, colWidths.length, rowHeights.length);
    
    ArrayList<Float> newColWidths = 
      SpssExportableTable.getSelectedColWidths(tableItems, colWidths);
    Table table;
    try
    {
      int numCols = newColWidths.size();
      if (numCols < 1) {
        return;
      }
      table = new Table(numCols);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    try
    {
      Vector<BorderInfo> borderData = getBorderData(pProc);
      Map<Integer, Vector<BorderInfo>> topMap = new HashMap();
      Map<Integer, Vector<BorderInfo>> bottomMap = new HashMap();
      Map<Integer, Vector<BorderInfo>> leftMap = new HashMap();
      Map<Integer, Vector<BorderInfo>> rightMap = new HashMap();
      fillInBorderMaps(topMap, bottomMap, leftMap, rightMap, 
        borderData);
      
      int xMin = 0; int yMin = 0; boolean originSet = false;
      float totalWidth = 0.0F;
      
      float[] widths = new float[newColWidths.size()];
      for (int i = 0; i < newColWidths.size(); i++)
      {
        widths[i] = ((Float)newColWidths.get(i)).floatValue();
        totalWidth += widths[i];
      }
      float scalingFactor = calculateScalingFactor(totalWidth);
      for (TableItem item : tableItems)
      {
        String contents = CharacterUtil.characterIteratorToString(item.getContents());
        boolean isBlank = (item.getType() == null) && (contents == null);
        Rectangle coords = item.getGridCellsSpanned();
        // The first item's position is taken as the origin.
        if (!originSet) {
          xMin = coords.x;
          yMin = coords.y;
          originSet = true;
        }
        RtfCell cell = null;
        if (isBlank) {
          cell = new RtfCell("");
        } else {
          cell = makeCell(item, scalingFactor);
        }
        // Row spans are set directly, without the span tracking that generateTable uses.
        cell.setRowspan(coords.height);
        cell.setColspan(coords.width);
        
        setCellAlignment(item, cell, contents);
        
        Color bkgrndClr = item.getBackGroundColor();
        int alpha = bkgrndClr != null ? bkgrndClr.getAlpha() : 0;
        if (alpha != 0) {
          cell.setBackgroundColor(bkgrndClr);
        }
        setCellBorders(cell, coords, topMap, bottomMap, leftMap, 
          rightMap);
        table.addCell(cell, coords.y - yMin, coords.x - xMin);
      }
      table.setWidths(applyScalingFactor(widths, scalingFactor));
      table.setAutoFillEmptyCells(false);
      table.setPadding(0.0F);
      table.setCellsFitPage(true);
      // Subtables are always left-aligned.
      table.setAlignment(0);
      float tableWidth = totalWidth / 
        this.mTargetDocument.getPageSize().getWidth() * 100.0F;
      table.setWidth(tableWidth < 100.0F ? tableWidth : 100.0F);
      
      this.mTargetDocument.add(table);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Adds a blank line with 20pt leading after each item so items do not touch.
   */
  protected void spaceItem()
  {
    try
    {
      Phrase phRet = new Phrase(20.0F, "\n");
      this.mTargetDocument.add(phRet);
    }
    catch (DocumentException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Maps a family name to the installed physical family for the UI locale; the style and 1pt size
   * only serve to build the AWT Font.
   */
  protected String fontNameToInstalledFont(String pCllFntFamilyName)
  {
    Font tmpFont = new Font(pCllFntFamilyName, 0, 1);
    
    String convertedFontName = FontUtil.logicalToPhysicalFontFamily(
      tmpFont.getFamily(), tmpFont.getStyle(), 
      UIToolResUtil.getLocale());
    return convertedFontName;
  }
  
  /**
   * Turns attributed cell text into one paragraph with a chunk per attribute run. A run is flushed
   * when the index reaches the run limit, while the iterator still sits on the run's last
   * character, so each chunk takes its own run's font and superscript. For example bold "ab"
   * followed by plain "cd" yields two chunks. Right-to-left direction is decided once from the
   * whole text and marked before every chunk.
   */
  private RtfCell makeCell(TableItem pRgn, float scalingFactor)
  {
    AttributedCharacterIterator iter = pRgn.getContents();
    String sAccumulator = "";
    Paragraph phrase = new Paragraph();
    if (iter != null)
    {
      Chunk chunk = null;
      iter.setIndex(iter.getBeginIndex());
      int runLim = iter.getRunLimit();
      Bidi bidi = new Bidi(iter);
      boolean isRtl = !bidi.baseIsLeftToRight();
      
      int start = iter.getBeginIndex();
      for (int i = start; i < iter.getEndIndex(); i++)
      {
        if (i >= runLim)
        {
          chunk = extractChunk(iter, pRgn, sAccumulator, scalingFactor);
          insertMarginsDirect(phrase, chunk.getFont());
          if (isRtl) {
            insertRTLMarkerDirect(phrase, chunk.getFont());
          }
          phrase.add(chunk);
          sAccumulator = "";
          
          // Moves to the new run and reads its end so the next flush happens at the right place.
          iter.setIndex(i);
          runLim = iter.getRunLimit();
        }
        else
        {
          iter.setIndex(i);
        }
        sAccumulator = sAccumulator + iter.current();
      }
      if (sAccumulator.length() > 0)
      {
        chunk = extractChunk(iter, pRgn, sAccumulator, scalingFactor);
        insertMarginsDirect(phrase, chunk.getFont());
        if (isRtl) {
          insertRTLMarkerDirect(phrase, chunk.getFont());
        }
        phrase.add(chunk);
      }
    }
    RtfCell cell = null;
    try
    {
      cell = new RtfCell(phrase);
    }
    catch (BadElementException e)
    {
      // If the paragraph cannot be wrapped in a cell, null is returned.
      e.printStackTrace();
    }
    return cell;
  }
  
  /**
   * Inserts the raw RTF control word for right-to-left characters ahead of the text.
   */
  private void insertRTLMarkerDirect(Paragraph pPara, com.lowagie.text.Font pCurFont)
  {
    RtfDirectContent content = new RtfDirectContent("\\rtlch");
    content.setFont(pCurFont);
    pPara.add(content);
  }
  
  /**
   * Inserts raw RTF left and right indents of 60 twips (3pt) each so text does not touch the cell
   * borders.
   */
  private void insertMarginsDirect(Paragraph pPara, com.lowagie.text.Font pCurFont)
  {
    RtfDirectContent content = new RtfDirectContent("\\li60\\ri60");
    content.setFont(pCurFont);
    pPara.add(content);
  }
  
  /**
   * Builds a chunk in the font at the iterator's position and in the item's text colour. A
   * non-zero superscript attribute raises the text by half the font size, or lowers it when
   * negative: a 12pt font gives +6 or -6.
   */
  private Chunk extractChunk(AttributedCharacterIterator pIter, TableItem pRgn, String pText, float scalingFactor)
  {
    java.awt.Font font = (java.awt.Font)pIter.getAttribute(TextAttribute.FONT);
    
    Integer superscript = (Integer)pIter
      .getAttribute(TextAttribute.SUPERSCRIPT);
    float rise = 0.0F;
    if ((superscript != null) && (superscript.intValue() != 0))
    {
      rise = font.getSize2D() * 0.5F;
      if (superscript.intValue() < 0) {
        rise = -rise;
      }
    }
    com.lowagie.text.Font newFont = getRtfFont(font, scalingFactor);
    if (newFont != null) {
      newFont
        .setColor(pRgn.getTextColor());
    }
    Chunk theChunk = new Chunk(pText, newFont);
    if (rise != 0.0F) {
      theChunk.setTextRise(rise);
    }
    return theChunk;
  }
  
  /**
   * Font for a parsed text run. Without font and colour, the shared normal style is returned.
   * Without a font, the normal style's name and style are used with its size scaled; otherwise
   * bold, italic, underline and strikethrough come from the run's font. The colour defaults to
   * black and is kept in mCurrentColor.
   */
  protected com.lowagie.text.Font getRtfFont(SpssExportTextItemInfo pTextItemInfo, float scalingFactor)
  {
    if ((pTextItemInfo == null) || ((pTextItemInfo.getFont() == null) && (pTextItemInfo.getColor() == null))) {
      return RtfParagraphStyle.STYLE_NORMAL;
    }
    int fontStyle = 0;
    
    float fntSize = RtfParagraphStyle.STYLE_NORMAL.getFontSize(); String fntName;
    if (pTextItemInfo.getFont() == null)
    {
      fntName = RtfParagraphStyle.STYLE_NORMAL.getFontName();
      fntSize = RtfParagraphStyle.STYLE_NORMAL.getFontSize() * scalingFactor;
      fontStyle = RtfParagraphStyle.STYLE_NORMAL.getFontStyle();
    }
    else
    {
      Font itemFont = pTextItemInfo.getFont();
      if (itemFont.isBold()) {
        fontStyle |= 0x1;
      }
      if (itemFont.isItalic()) {
        fontStyle |= 0x2;
      }
      fntName = fontNameToInstalledFont(itemFont.getFamily());
      fntSize = FontUtil.physicalToLogicalSize(itemFont.getSize2D() * scalingFactor);
      
      Map attributeMap = itemFont.getAttributes();
      Object value = attributeMap.get(TextAttribute.UNDERLINE);
      if (TextAttribute.UNDERLINE_ON.equals(value)) {
        fontStyle |= 0x4;
      }
      value = attributeMap.get(TextAttribute.STRIKETHROUGH);
      if (TextAttribute.STRIKETHROUGH_ON.equals(value)) {
        fontStyle |= 0x8;
      }
    }
    if (pTextItemInfo.getColor() != null) {
      this.mCurrentColor = pTextItemInfo.getColor();
    } else {
      this.mCurrentColor = Color.black;
    }
    return new RtfFont(fntName, fntSize, fontStyle, this.mCurrentColor);
  }
  
  /**
   * Converts an AWT font into an RtfFont with iText style bits (bold 1, italic 2, underline 4,
   * strikethrough 8) and a size scaled by the factor. A null font gives the shared normal style.
   */
  protected com.lowagie.text.Font getRtfFont(Font pFont, float scalingFactor)
  {
    if (pFont == null) {
      return RtfParagraphStyle.STYLE_NORMAL;
    }
    int fontStyle = 0;
    if (pFont.isBold()) {
      fontStyle |= 0x1;
    }
    if (pFont.isItalic()) {
      fontStyle |= 0x2;
    }
    String fntName = fontNameToInstalledFont(pFont.getFamily());
    float fntSize = FontUtil.physicalToLogicalSize(pFont.getSize2D() * scalingFactor);
    
    Map attributeMap = pFont.getAttributes();
    
    Object val = attributeMap.get(TextAttribute.UNDERLINE);
    if (TextAttribute.UNDERLINE_ON.equals(val)) {
      fontStyle |= 0x4;
    }
    val = attributeMap.get(TextAttribute.STRIKETHROUGH);
    if (TextAttribute.STRIKETHROUGH_ON.equals(val)) {
      fontStyle |= 0x8;
    }
    return new RtfFont(fntName, fntSize, fontStyle);
  }
  
  /**
   * Like the two-argument version, but underline comes from the flag and strikethrough is not
   * read.
   */
  protected com.lowagie.text.Font getRtfFont(Font pFont, float scalingFactor, boolean underline)
  {
    if (pFont == null) {
      return RtfParagraphStyle.STYLE_NORMAL;
    }
    int fontStyle = 0;
    if (pFont.isBold()) {
      fontStyle |= 0x1;
    }
    if (pFont.isItalic()) {
      fontStyle |= 0x2;
    }
    if (underline) {
      fontStyle |= 0x4;
    }
    String fntName = fontNameToInstalledFont(pFont.getFamily());
    float fntSize = FontUtil.physicalToLogicalSize(pFont.getSize2D() * scalingFactor);
    return new RtfFont(fntName, fntSize, fontStyle);
  }
  
  /**
   * Newlines become iText line breaks and non-breaking spaces become plain spaces.
   */
  protected String massageText(String pInString)
  {
    return pInString.replace("\n", Chunk.NEWLINE.getContent())
      .replace("\u00a0", " ");
  }
  
  /**
   * Runs the Swing HTML parser with a listener that collects text runs and their styles; the true
   * flag makes the parser ignore charset directives. On failure the message is traced and null is
   * returned.
   */
  protected SpssExportTextParaItem parse(String pString)
  {
    Reader rdr = new StringReader(pString);
    try
    {
      HTMLEditorKit.Parser parser = new ParserDelegator();
      HtmlToRtfTextParserListener callback = 
        new HtmlToRtfTextParserListener();
      parser.parse(rdr, callback, true);
      rdr.close();
      return callback.getParagraphItem();
    }
    catch (Exception e)
    {
      TraceSettings.trace1(e.getMessage(), 15);
    }
    return null;
  }
  
  /**
   * Sets a row span only when no earlier cell in the column still spans over this row. For example
   * a cell at row 0 with span 3 records 3, so a cell at row 1 in that column keeps its default
   * span, while one at row 3 gets its own.
   */
  private void setRowSpan(RtfCell cell, int[] rowSpanEnds, int row, int col, int rowSpan)
  {
    if (rowSpanEnds[col] > row) {
      return;
    }
    cell.setRowspan(rowSpan);
    rowSpanEnds[col] = (row + rowSpan);
  }
  
  /**
   * Sets alignment for a visualization cell. Sub-sub-titles go left and -1 goes right. For -2,
   * text that starts like a number in the SPSS locale (a digit, decimal separator, minus sign or
   * currency symbol) with at most one decimal separator goes right, and anything else left. With
   * '.', "-3.5" goes right and "1.2.3" goes left.
   */
  protected void setCellAlignment(TableItem pRgn, RtfCell cell, String pCellStr)
  {
    int horizontal = pRgn.getHorizontalAlignment();
    if (pRgn.getType() == TableItemType.SUB_SUB_TITLE) {
      horizontal = 0;
    } else if (horizontal == -1) {
      horizontal = 2;
    } else if (horizontal == -2)
    {
      Locale spssLocale = UIToolResUtil.getSPSSLocale();
      DecimalFormatSymbols sym = new DecimalFormatSymbols(spssLocale);
      char decimalSeparator = sym.getDecimalSeparator();
      char minus = sym.getMinusSign();
      String currency = sym.getCurrencySymbol();
      
      boolean isNumeric = (pCellStr != null) && (pCellStr.length() > 0) && (
        (Character.isDigit(pCellStr.charAt(0))) || 
        (pCellStr.charAt(0) == decimalSeparator) || 
        (pCellStr.charAt(0) == minus) || 
        (pCellStr.startsWith(currency)));
      
      isNumeric = isNumeric && (pCellStr.split("\\" + decimalSeparator).length <= 2);
      
      horizontal = isNumeric ? 2 : 0;
    }
    int vertical = pRgn.getVerticalAlignment();
    // Vertical 0 becomes 6 (ALIGN_BOTTOM), 2 becomes 4 (ALIGN_TOP) and anything else 5
    // (ALIGN_MIDDLE).
    vertical = vertical == 0 ? 6 : vertical == 2 ? 4 : 5;
    cell.setHorizontalAlignment(horizontal);
    cell.setVerticalAlignment(vertical);
  }
  
  /**
   * Converts a side's style to an RTF border style number. It returns -1 with no border info or an
   * unknown type; setCellBorders treats -1 like no border.
   */
  private int getRtfBorderStyle(BorderInfo pBorderInfo, int whichBorder)
  {
    if (pBorderInfo == null) {
      return -1;
    }
    BorderStyleType bt = getBorderStyleType(pBorderInfo, whichBorder);
    if (bt == BorderStyleType.NONE) {
      return 0;
    }
    if (bt == BorderStyleType.NORMAL) {
      return 1;
    }
    if (bt == BorderStyleType.SOLID) {
      return 1;
    }
    if (bt == BorderStyleType.DASHED) {
      return 5;
    }
    if (bt == BorderStyleType.THICK) {
      return 1;
    }
    if (bt == BorderStyleType.THIN) {
      return 6;
    }
    if (bt == BorderStyleType.DOUBLE) {
      return 7;
    }
    return -1;
  }
  
  /**
   * Border arrays are ordered left, top, right, bottom, so side flags 4, 1, 8, 2 map to indices 0
   * to 3. Any other flag gives null.
   */
  private BorderStyleType getBorderStyleType(BorderInfo pBorderInfo, int whichBorder)
  {
    BorderStyleType btype = null;
    BorderStyleType[] btypes = pBorderInfo.getBorderTypes();
    switch (whichBorder)
    {
    case 4: 
      btype = btypes[0];
      break;
    case 2: 
      btype = btypes[3];
      break;
    case 1: 
      btype = btypes[1];
      break;
    case 8: 
      btype = btypes[2];
    }
    return btype;
  }
  
  private Color getRtfBorderColor(BorderInfo pBorderInfo, int whichBorder)
  {
    if (pBorderInfo == null) {
      return null;
    }
    Color clr = null;
    Color[] clrs = pBorderInfo.getBorderColors();
    switch (whichBorder)
    {
    case 4: 
      clr = clrs[0];
      break;
    case 2: 
      clr = clrs[3];
      break;
    case 1: 
      clr = clrs[1];
      break;
    case 8: 
      clr = clrs[2];
      break;
    default: 
      clr = null;
    }
    return clr;
  }
  
  /**
   * Collects border styles, colours and grid spans from every item that has both arrays. For a
   * LINE item with zero width or zero height, a side marked NONE or transparent takes the values
   * of the opposite side, so the cells on either side of the line find it. The arrays returned by
   * the item are written into.
   */
  private Vector<BorderInfo> getBorderData(TableExportProcessor pProc)
  {
    Vector<BorderInfo> retVal = new Vector();
    Iterator<TableItem> itor = pProc.getTableItems();
    while (itor.hasNext())
    {
      TableItem item = (TableItem)itor.next();
      BorderStyleType[] bTypes = item.getBorderTypes();
      Color[] bColors = item.getBorderColors();
      if ((bTypes != null) && (bColors != null))
      {
        Rectangle coords = item.getGridCellsSpanned();
        if (item.getType() == TableItemType.LINE)
        {
          if (coords.width == 0)
          {
            if (bTypes[0] == BorderStyleType.NONE) {
              bTypes[0] = bTypes[2];
            } else if (bTypes[2] == BorderStyleType.NONE) {
              bTypes[2] = bTypes[0];
            }
            if (bColors[0].getAlpha() == 0) {
              bColors[0] = bColors[2];
            } else if (bColors[2].getAlpha() == 0) {
              bColors[2] = bColors[0];
            }
          }
          if (coords.height == 0)
          {
            if (bTypes[1] == BorderStyleType.NONE) {
              bTypes[1] = bTypes[3];
            } else if (bTypes[3] == BorderStyleType.NONE) {
              bTypes[3] = bTypes[1];
            }
            if (bColors[1].getAlpha() == 0) {
              bColors[1] = bColors[3];
            } else if (bColors[3].getAlpha() == 0) {
              bColors[3] = bColors[1];
            }
          }
        }
        retVal.add(new BorderInfo(bTypes, bColors, coords, item.getType()));
      }
    }
    return retVal;
  }
  
  /**
   * Adds empty 1-by-1 cells over the rectangle, each bordered from the maps like a real cell at
   * that spot.
   */
  private void padCells(Table table, Map<Integer, Vector<BorderInfo>> topMap, Map<Integer, Vector<BorderInfo>> bottomMap, Map<Integer, Vector<BorderInfo>> leftMap, Map<Integer, Vector<BorderInfo>> rightMap, Rectangle pCoords)
  {
    try
    {
      for (int j = 0; j < pCoords.height; j++) {
        for (int i = 0; i < pCoords.width; i++)
        {
          RtfCell cell = new RtfCell();
          Rectangle coords = new Rectangle(pCoords.x + i, 
            pCoords.y + j, 1, 1);
          setCellBorders(cell, coords, topMap, bottomMap, leftMap, 
            rightMap);
          table.addCell(cell, coords.y, coords.x);
        }
      }
    }
    catch (BadElementException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Wraps the paper in a default PageFormat for the paging managers.
   */
  private PageFormat createPageFormatForCustomOutputMgr(Paper pPaper)
  {
    PageFormat retVal = new PageFormat();
    retVal.setPaper(pPaper);
    return retVal;
  }
  
  /**
   * Builds mSpecPaper from page options when it was not supplied. Values in print points are
   * turned into inches first, e.g. 612pt becomes 8.5in. Without options, the printer default is
   * used.
   */
  private void prepareSpecPaper()
  {
    if (this.mSpecPaper != null) {
      return;
    }
    if (this.mPageOptions != null)
    {
      // Point values are turned into inches in the options object: 612pt becomes 8.5in.
      IExportOptions.MeasurementUnits units = this.mPageOptions.getUnits();
      if (units == IExportOptions.MeasurementUnits.PrintPoints)
      {
        this.mPageOptions.setWidth(this.mPageOptions.getWidth() / 72.0D);
        this.mPageOptions.setHeight(this.mPageOptions.getHeight() / 72.0D);
        this.mPageOptions.setLeftMargin(this.mPageOptions
          .getLeftMargin() / 72.0D);
        this.mPageOptions.setRightMargin(this.mPageOptions
          .getRightMargin() / 72.0D);
        this.mPageOptions.setTopMargin(this.mPageOptions
          .getTopMargin() / 72.0D);
        this.mPageOptions.setBottomMargin(this.mPageOptions
          .getBottomMargin() / 72.0D);
        units = IExportOptions.MeasurementUnits.Inches;
      }
      UnitType vizUnits = getVizUnitType(units);
      
      // With the DPI set to 72 for the conversion, pixels equal points: 8.5in becomes 612 and a
      // 1in margin 72, giving a 468pt printable width. The previous DPI is restored afterwards.
      float saveRes = Length.getDPI();
      Length.setDPI(72.0F);
      double docWidth = getValueInPixels((float)this.mPageOptions
        .getWidth(), vizUnits);
      double docHeight = getValueInPixels((float)this.mPageOptions
        .getHeight(), vizUnits);
      double marginL = getValueInPixels((float)this.mPageOptions
        .getLeftMargin(), vizUnits);
      double marginR = getValueInPixels((float)this.mPageOptions
        .getRightMargin(), vizUnits);
      double marginT = getValueInPixels((float)this.mPageOptions
        .getTopMargin(), vizUnits);
      double marginB = getValueInPixels((float)this.mPageOptions
        .getBottomMargin(), vizUnits);
      double printWidth = docWidth - marginL - marginR;
      double printHeight = docHeight - marginT - marginB;
      Length.setDPI(saveRes);
      
      this.mSpecPaper = new Paper();
      this.mSpecPaper.setSize(docWidth, docHeight);
      this.mSpecPaper.setImageableArea(marginL, marginT, printWidth, 
        printHeight);
    }
    else
    {
      // Without page options the printer's default page is cloned so later changes do not touch
      // it.
      PrinterJob pj = PrinterJob.getPrinterJob();
      
      this.mSpecPaper = ((Paper)pj.defaultPage().getPaper().clone());
    }
  }
  
  /**
   * Finds the widest item in print points (screen pixels times the size factor) and makes a paper
   * at least as wide as the spec paper's printable area. For example a 1200px item at 96 dpi is
   * 900pt wide, and with spec margins 612 - 468 the paper becomes 1044pt wide. Height and margins
   * stay as on the spec paper.
   */
  private void prepareAsIsPaper()
  {
    double dWidth = 0.0D;
    Iterator<ISpssExportable> itor = this.mOutputItems.iterator();
    while (itor.hasNext())
    {
      ISpssExportable item = (ISpssExportable)itor.next();
      dWidth = Math.max(dWidth, item.getExportWidth() * getSizeFactor());
    }
    // prepareSpecPaper has run, so mSpecPaper is set.
    Paper saveMe = this.mSpecPaper;
    this.mAsIsPaper = new Paper();
    dWidth = Math.max(dWidth, saveMe.getImageableWidth());
    double dHeight = saveMe.getImageableHeight();
    
    double dDeltaW = saveMe.getWidth() - saveMe.getImageableWidth();
    this.mAsIsPaper.setImageableArea(saveMe.getImageableX(), 
      saveMe.getImageableY(), dWidth, dHeight);
    this.mAsIsPaper.setSize(dWidth + dDeltaW, saveMe.getHeight());
  }
  
  /**
   * Points per screen pixel: 72 over the screen resolution, so 0.75 at 96 dpi. A headless system
   * uses 72 dpi, which gives 1.
   */
  private float getSizeFactor()
  {
    if (sSizeFactor < 0.0F)
    {
      float pixelRes = 72.0F;
      if (!GraphicsEnvironment.isHeadless()) {
        pixelRes = Toolkit.getDefaultToolkit().getScreenResolution();
      }
      sSizeFactor = 72.0F / pixelRes;
    }
    return sSizeFactor;
  }
  
  /**
   * Inches and millimetres map to their visualization units; any other unit is treated as pixels.
   */
  private UnitType getVizUnitType(IExportOptions.MeasurementUnits pUnits)
  {
    UnitType retVal = UnitType.PX;
    if (pUnits == IExportOptions.MeasurementUnits.Inches) {
      retVal = UnitType.IN;
    } else if (pUnits == IExportOptions.MeasurementUnits.Millimeters) {
      retVal = UnitType.MM;
    }
    return retVal;
  }
  
  private double getValueInPixels(float pValue, UnitType pUnits)
  {
    // Turns the value into pixels at the DPI currently set on Length.
    Length aLen = new Length(pValue, pUnits);
    return aLen.getValueInPixels(pValue);
  }
  
  /**
   * Wrap and shrink use the specified paper; otherwise, as with WT_Extend, the page is the as-is
   * paper.
   */
  private Document createTargetDocument()
  {
    Paper pg = this.mAsIsPaper;
    if ((this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Wrap) || 
      (this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Shrink)) {
      pg = this.mSpecPaper;
    }
    double paperWidth = pg.getWidth();
    double paperHeight = pg.getHeight();
    double leftMargin = pg.getImageableX();
    double topMargin = pg.getImageableY();
    double printWidth = pg.getImageableWidth();
    double printHeight = pg.getImageableHeight();
    // Right and bottom margins are what is left of the paper around the imageable area.
    double rightMargin = paperWidth - printWidth - leftMargin;
    double bottomMargin = paperHeight - printHeight - topMargin;
    Document doc = new Document(new com.lowagie.text.Rectangle((float)paperWidth, 
      (float)paperHeight));
    doc.setMargins((float)leftMargin, (float)rightMargin, 
      (float)topMargin, (float)bottomMargin);
    return doc;
  }
  
  /**
   * Returns 1 except in shrink mode when the table is wider than the page. The factor is then the
   * page width plus both margins over the table width: a 612pt page with 72pt margins and a 1000pt
   * table gives 756 / 1000 = 0.756.
   */
  private float calculateScalingFactor(float pTableWidth)
  {
    float scalingFactor = 1.0F;
    if ((this.mWideTblOptions == IExportOptions.WideTablesOptions.WT_Shrink) && 
      (this.mTargetDocument.getPageSize().getWidth() < pTableWidth)) {
      scalingFactor = (
        this.mTargetDocument.getPageSize().getWidth() + 
        this.mTargetDocument.leftMargin() + 
        this.mTargetDocument.rightMargin()) / pTableWidth;
    }
    return scalingFactor;
  }
  
  /**
   * With no shrinking the caller's array itself is returned.
   */
  private float[] applyScalingFactor(float[] colWidths, float scalingFactor)
  {
    float[] retVal = colWidths;
    if (scalingFactor < 1.0F)
    {
      retVal = new float[colWidths.length];
      for (int i = 0; i < colWidths.length; i++) {
        retVal[i] = (colWidths[i] * scalingFactor);
      }
    }
    return retVal;
  }
  
  /**
   * Scales integer widths and drops zero-width columns, so the result length equals
   * getActualColumnCount for the same input.
   */
  private float[] applyScalingFactor(int[] colWidths, float scalingFactor)
  {
    float[] retVal = null;
    ArrayList<Float> list = new ArrayList();
    if (scalingFactor < 1.0F)
    {
      for (int i = 0; i < colWidths.length; i++) {
        if (colWidths[i] > 0) {
          list.add(Float.valueOf(colWidths[i] * scalingFactor));
        }
      }
    }
    else
    {
      for (int i = 0; i < colWidths.length; i++) {
        if (colWidths[i] > 0) {
          list.add(Float.valueOf(colWidths[i] * 1.0F));
        }
      }
    }
    retVal = new float[list.size()];
    int i = 0;
    Iterator<Float> itor = list.iterator();
    while (itor.hasNext())
    {
      Float val = (Float)itor.next();
      retVal[i] = val.floatValue();
      i++;
    }
    return retVal;
  }
  
  /**
   * Counts the columns with a positive width, that is, the visible ones.
   */
  private int getActualColumnCount(int[] colWidths)
  {
    int cnt = 0;
    for (int i = 0; i < colWidths.length; i++) {
      if (colWidths[i] > 0) {
        cnt++;
      }
    }
    return cnt;
  }
  
  /**
   * Decides whether every view or only the visible main views are exported. The print-setting
   * option reads the item's setting, where "all" exports every view. Explicit all or visible
   * options override it. Without options only visible views are exported. Child viewers are
   * exported only in the all-views case.
   */
  private void exportModelViews(DocumentExportOptions pDocOptions, IModelExportable pItem)
  {
    boolean exportAll = false;
    if (pDocOptions != null)
    {
      IExportOptions.ModelViewOptions mvOption = pDocOptions
        .getModelViewOption();
      if (mvOption == IExportOptions.ModelViewOptions.MVPrintSetting)
      {
        String printSetting = pItem.getPrintSetting();
        if ("all".equals(printSetting)) {
          exportAll = true;
        } else if ("visible".equals(printSetting)) {
          exportAll = false;
        }
      }
      else if (mvOption == IExportOptions.ModelViewOptions.MVExportAll)
      {
        exportAll = true;
      }
      else if (mvOption == IExportOptions.ModelViewOptions.MVExportVisible)
      {
        exportAll = false;
      }
    }
    ModelViewer viewer = pItem.getModelViewer();
    exportAModelViewImages(viewer, pItem, exportAll);
    if (exportAll)
    {
      ModelViewer[] viewers = pItem.getChildrenModelViewers();
      if (viewers.length > 0) {
        for (ModelViewer cldVw : viewers) {
          exportAModelViewImages(cldVw, pItem, exportAll);
        }
      }
    }
  }
  
  /**
   * Exports the views of one model viewer. The split and group come from the first field of the
   * last split group. With more than two views a bold split heading starts a new page before the
   * views.
   */
  private void exportAModelViewImages(ModelViewer viewer, IModelExportable pItem, boolean pExportAll)
  {
    String split = null;
    String group = null;
    DataModel dataModel = ((ModelViewerImpl)(Object)viewer).getDataModel();
    if ((dataModel != null) && (dataModel.getStatXML() != null))
    {
      List splits = dataModel.getStatXML().getSplitGroups();
      Iterator iter = splits.iterator();
      while (iter.hasNext())
      {
        SplitGroup splitGrp = (SplitGroup)iter.next();
        if (splits.size() > 0)
        {
          List fields = splitGrp.getSplitFields();
          split = ((SplitField)fields.get(0)).getName();
          group = ((SplitField)fields.get(0)).getValue();
        }
      }
    }
    List viewList = ((ModelViewerImpl)(Object)viewer).getViews();
    if (viewList.size() > 2) {
      addTextItem(this.part_1 + split + "&nbsp;:&nbsp;" + group + this.part_2, 
        0, true);
    }
    Iterator iter = viewList.iterator();
    while (iter.hasNext())
    {
      View view = (View)iter.next();
      if (view.getName() != null) {
        try
        {
          boolean isAlmModelSelection = view.getName().equals(
            "ALMModelSelection");
          if (pExportAll)
          {
            exportAModelViewImages(view, viewer, pItem, 
              isAlmModelSelection);
          }
          else
          {
            boolean mainView = view.isMainView();
            boolean isShowing = view.isShowing();
            if ((mainView) && (isShowing)) {
              exportAModelViewImages(view, viewer, pItem, 
                isAlmModelSelection);
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  }
  
  /**
   * Information views are Swing panels printed into a 600 by 500 image with alpha (BufferedImage
   * type 6 is TYPE_4BYTE_ABGR). Only the first user controller's panel is used. Other views are
   * rendered through the visualizations the viewer builds for them.
   */
  private void exportAModelViewImages(View view, ModelViewer viewer, ISpssExportable pItem, boolean pIsAlmModelSelection)
  {
    if (((Object)view instanceof InformationView))
    {
      BufferedImage image = new BufferedImage(600, 500, 6);
      InformationView infoView = (InformationView)(Object)view;
      Graphboard graphboard = viewer.getComponent().getGraphboard(true);
      List userControllers = infoView.getUserController(
        ComponentState.getOLangLocale(), graphboard);
      InformationController infoController = (InformationController)userControllers
        .get(0);
      JPanel panel = infoController.getInformationPanel();
      // A panel with no parent is shown and hidden in a temporary dialog first, so that it is laid
      // out before printing.
      if (panel.getParent() == null)
      {
        // the panel has to be realized once before it can be printed
        JDialog temp = new JDialog();
        temp.getContentPane().add(panel);
        temp.setSize(600, 500);
        temp.setVisible(true);
        temp.setVisible(false);
      }
      Graphics g = image.getGraphics();
      panel.print(g);
      g.dispose();
      addImage(image, pItem.getExportAlignment());
    }
    else
    {
      Visualization[] vizs = viewer.makeVisualizationsForView(view
        .getName());
      for (Visualization viz : vizs) {
        exportAModelViewImagesByVis(pItem, viz, pIsAlmModelSelection);
      }
    }
  }
  
  /**
   * Writes one model view visualization as images. Visualizations without a specification or
   * without source variables are skipped. A faceted small-multiples layout with at most one graph
   * is split into page images by the paging manager; anything else becomes one image.
   */
  private void exportAModelViewImagesByVis(ISpssExportable pItem, Visualization viz, boolean pIsAlmModelSelection)
  {
    if (viz == null) {
      return;
    }
    VisualizationSpecification vizSpec = viz.getSpecification();
    if (vizSpec == null) {
      return;
    }
    SourceVariableSpecification[] sources = (SourceVariableSpecification[])vizSpec
      .findDescendantsOfType(SourceVariableSpecification.class);
    if (sources.length <= 0) {
      return;
    }
    try
    {
      // The cloned paper keeps the spec size but starts its imageable area at the origin, so the
      // translate below is by zero.
      Paper paper = (Paper)this.mSpecPaper.clone();
      paper.setSize(this.mSpecPaper.getWidth(), 
        this.mSpecPaper.getHeight());
      
      paper.setImageableArea(0.0D, 0.0D, paper.getImageableWidth(), 
        paper.getImageableHeight());
      
      PageFormat pageFormat = createPageFormatForCustomOutputMgr(paper);
      CustomOutputManager pagerMgr = viz
        .getCustomOutputManager(pageFormat);
      pagerMgr.setShrinkToFit(false, false);
      GraphSpecification[] specs = (GraphSpecification[])viz.getSpecification().findDescendantsOfType(
        GraphSpecification.class);
      
      FacetingSpecification[] facetSpecs = 
        (FacetingSpecification[])viz.getSpecification().findDescendantsOfType(
        FacetingSpecification.class);
      
      TableLayoutSpecification[] smallMultippleSpecs = 
        (TableLayoutSpecification[])viz.getSpecification().findDescendantsOfType(
        TableLayoutSpecification.class);
      if ((specs.length <= 1) && (facetSpecs.length != 0) && 
        (smallMultippleSpecs.length != 0))
      {
        Dimension pages = pagerMgr.getSizeInPages();
        
        int pagesAcross = pages.width;
        int pagesDown = pages.height;
        // ALM model selection views are limited to their first page.
        if (pIsAlmModelSelection)
        {
          pagesAcross = 1;
          pagesDown = 1;
        }
        for (int pageRow = 0; pageRow < pagesDown; pageRow++) {
          for (int pageColumn = 0; pageColumn < pagesAcross; pageColumn++)
          {
            Dimension curPageCoords = new Dimension(pageColumn, 
              pageRow);
            
            Dimension pageSize = pagerMgr.getPageSize(curPageCoords);
            BufferedImage imageSubPage = new BufferedImage(
              (int)pageSize.getWidth(), 
              (int)pageSize.getHeight(), 
              6);
            
            Graphics2D g2D = imageSubPage.createGraphics();
            g2D.translate(-pageFormat.getImageableX(), 
              -pageFormat.getImageableY());
            pagerMgr.runProcessor(new Graphics2DProcessor(g2D), 
              curPageCoords);
            addImage(imageSubPage, pItem.getExportAlignment());
            g2D.dispose();
          }
        }
      }
      else
      {
        addImage(viz.makeImage(), pItem.getExportAlignment());
      }
    }
    catch (VisualizationException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Sets all four sides of a visualization cell from the border maps. A missing colour becomes
   * black. A transparent colour or an unknown or missing style gives style 0. A thick style gets
   * width 2 and every other style width 1.
   */
  private void setCellBorders(RtfCell cell, Rectangle pCoords, Map<Integer, Vector<BorderInfo>> topMap, Map<Integer, Vector<BorderInfo>> bottomMap, Map<Integer, Vector<BorderInfo>> leftMap, Map<Integer, Vector<BorderInfo>> rightMap)
  {
    Color clr = null;
    int style = 0;
    float borderWidth = 1.0F;
    
    RtfBorderGroup borderGroup = new RtfBorderGroup();
    
    BorderInfo info = getTopBorderInfo(topMap, pCoords);
    clr = getRtfBorderColor(info, 1);
    if (clr == null) {
      clr = Color.black;
    }
    int isHidden = clr.getAlpha() == 0 ? 1 : 0;
    if (((style = getRtfBorderStyle(info, 1)) == -1) || 
      (isHidden != 0))
    {
      style = 0;
    }
    else
    {
      BorderStyleType bt = getBorderStyleType(info, 1);
      if (bt == BorderStyleType.THICK) {
        borderWidth = 2.0F;
      }
    }
    borderGroup.addBorder(1, style, borderWidth, clr);
    
    borderWidth = 1.0F;
    info = getBottomBorderInfo(bottomMap, pCoords);
    clr = getRtfBorderColor(info, 2);
    if (clr == null) {
      clr = Color.black;
    }
    isHidden = clr.getAlpha() == 0 ? 1 : 0;
    if (((style = getRtfBorderStyle(info, 2)) == -1) || 
      (isHidden != 0))
    {
      style = 0;
    }
    else
    {
      BorderStyleType bt = getBorderStyleType(info, 2);
      if (bt == BorderStyleType.THICK) {
        borderWidth = 2.0F;
      }
    }
    borderGroup.addBorder(2, style, borderWidth, clr);
    
    borderWidth = 1.0F;
    info = getLeftBorderInfo(leftMap, pCoords);
    clr = getRtfBorderColor(info, 4);
    if (clr == null) {
      clr = Color.black;
    }
    isHidden = clr.getAlpha() == 0 ? 1 : 0;
    if (((style = getRtfBorderStyle(info, 4)) == -1) || 
      (isHidden != 0))
    {
      style = 0;
    }
    else
    {
      BorderStyleType bt = getBorderStyleType(info, 4);
      if (bt == BorderStyleType.THICK) {
        borderWidth = 2.0F;
      }
    }
    borderGroup.addBorder(4, style, borderWidth, clr);
    
    borderWidth = 1.0F;
    info = getRightBorderInfo(rightMap, pCoords);
    clr = getRtfBorderColor(info, 8);
    if (clr == null) {
      clr = Color.black;
    }
    isHidden = clr.getAlpha() == 0 ? 1 : 0;
    if (((style = getRtfBorderStyle(info, 8)) == -1) || 
      (isHidden != 0))
    {
      style = 0;
    }
    else
    {
      BorderStyleType bt = getBorderStyleType(info, 8);
      if (bt == BorderStyleType.THICK) {
        borderWidth = 2.0F;
      }
    }
    borderGroup.addBorder(8, style, borderWidth, clr);
    
    cell.setBorders(borderGroup);
  }
  
  // The first pass only considers LINE items, the second pass all other items.
  private BorderInfo getTopBorderInfo(Map<Integer, Vector<BorderInfo>> topMap, Rectangle pCoords)
  {
    // Items whose top edge is on this cell's row; a match must cover the cell's full width, e.g. a
    // cell at x 2 with width 1 lies inside an item at x 0 with width 4. LINE items are checked
    // before other items.
    Vector<BorderInfo> vector = (Vector)topMap.get(Integer.valueOf(pCoords.y));
    if (vector != null) {
      for (int pass = 0; pass < 2; pass++)
      {
        boolean looking4Line = pass == 0;
        Iterator<BorderInfo> itor = vector.iterator();
        while (itor.hasNext())
        {
          BorderInfo info = (BorderInfo)itor.next();
          if (looking4Line)
          {
            if (info.getType() != TableItemType.LINE) {
              continue;
            }
          }
          else if (info.getType() == TableItemType.LINE) {
            continue;
          }
          Rectangle coords = info.getCellsSpanned();
          if ((coords.width > 0) && 
            (pCoords.x >= coords.x) && 
            (pCoords.x + pCoords.width <= 
            coords.x + coords.width)) {
            return info;
          }
        }
      }
    }
    return null;
  }
  
  private BorderInfo getBottomBorderInfo(Map<Integer, Vector<BorderInfo>> bottomMap, Rectangle pCoords)
  {
    // Keyed by the cell's bottom edge, y + height; as for top, a match must cover the cell's full
    // width, with LINE items checked first.
    Vector<BorderInfo> vector = (Vector)bottomMap.get(
      Integer.valueOf(pCoords.y + pCoords.height));
    if (vector != null) {
      for (int pass = 0; pass < 2; pass++)
      {
        boolean looking4Line = pass == 0;
        Iterator<BorderInfo> itor = vector.iterator();
        while (itor.hasNext())
        {
          BorderInfo info = (BorderInfo)itor.next();
          if (looking4Line)
          {
            if (info.getType() != TableItemType.LINE) {
              continue;
            }
          }
          else if (info.getType() == TableItemType.LINE) {
            continue;
          }
          Rectangle coords = info.getCellsSpanned();
          if ((coords.width > 0) && 
            (pCoords.x >= coords.x) && 
            (pCoords.x + pCoords.width <= 
            coords.x + coords.width)) {
            return info;
          }
        }
      }
    }
    return null;
  }
  
  private BorderInfo getLeftBorderInfo(Map<Integer, Vector<BorderInfo>> leftMap, Rectangle pCoords)
  {
    // Keyed by the cell's left x; a match must cover the cell's full height, with LINE items
    // checked first.
    Vector<BorderInfo> vector = (Vector)leftMap.get(Integer.valueOf(pCoords.x));
    if (vector != null) {
      for (int pass = 0; pass < 2; pass++)
      {
        boolean looking4Line = pass == 0;
        Iterator<BorderInfo> itor = vector.iterator();
        while (itor.hasNext())
        {
          BorderInfo info = (BorderInfo)itor.next();
          if (looking4Line)
          {
            if (info.getType() != TableItemType.LINE) {
              continue;
            }
          }
          else if (info.getType() == TableItemType.LINE) {
            continue;
          }
          Rectangle coords = info.getCellsSpanned();
          if ((coords.height > 0) && 
            (pCoords.y >= coords.y) && 
            (pCoords.y + pCoords.height <= 
            coords.y + coords.height)) {
            return info;
          }
        }
      }
    }
    return null;
  }
  
  private BorderInfo getRightBorderInfo(Map<Integer, Vector<BorderInfo>> rightMap, Rectangle pCoords)
  {
    // Keyed by the cell's right edge, x + width; a match must cover the cell's full height, with
    // LINE items checked first.
    Vector<BorderInfo> vector = (Vector)rightMap.get(
      Integer.valueOf(pCoords.x + pCoords.width));
    if (vector != null) {
      for (int pass = 0; pass < 2; pass++)
      {
        boolean looking4Line = pass == 0;
        Iterator<BorderInfo> itor = vector.iterator();
        while (itor.hasNext())
        {
          BorderInfo info = (BorderInfo)itor.next();
          if (looking4Line)
          {
            if (info.getType() != TableItemType.LINE) {
              continue;
            }
          }
          else if (info.getType() == TableItemType.LINE) {
            continue;
          }
          Rectangle coords = info.getCellsSpanned();
          if ((coords.height > 0) && 
            (pCoords.y >= coords.y) && 
            (pCoords.y + pCoords.height <= 
            coords.y + coords.height)) {
            return info;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Indexes each border entry under its four edges: top y, bottom y + height, left x and right x +
   * width. The edge lookups then only scan entries on the same grid line.
   */
  private void fillInBorderMaps(Map<Integer, Vector<BorderInfo>> topMap, Map<Integer, Vector<BorderInfo>> bottomMap, Map<Integer, Vector<BorderInfo>> leftMap, Map<Integer, Vector<BorderInfo>> rightMap, Vector<BorderInfo> pBorderData)
  {
    Iterator<BorderInfo> itor = pBorderData.iterator();
    while (itor.hasNext())
    {
      BorderInfo info = (BorderInfo)itor.next();
      Rectangle coords = info.getCellsSpanned();
      
      Vector<BorderInfo> vTop = (Vector)topMap.get(Integer.valueOf(coords.y));
      Vector<BorderInfo> vBottom = (Vector)bottomMap.get(
        Integer.valueOf(coords.y + coords.height));
      Vector<BorderInfo> vLeft = (Vector)leftMap.get(Integer.valueOf(coords.x));
      Vector<BorderInfo> vRight = (Vector)rightMap.get(
        Integer.valueOf(coords.x + coords.width));
      if (vTop == null)
      {
        vTop = new Vector();
        topMap.put(new Integer(coords.y), vTop);
      }
      if (vBottom == null)
      {
        vBottom = new Vector();
        bottomMap.put(new Integer(coords.y + coords.height), 
          vBottom);
      }
      if (vLeft == null)
      {
        vLeft = new Vector();
        leftMap.put(new Integer(coords.x), vLeft);
      }
      if (vRight == null)
      {
        vRight = new Vector();
        rightMap.put(new Integer(coords.x + coords.width), 
          vRight);
      }
      vTop.add(info);
      vBottom.add(info);
      vLeft.add(info);
      vRight.add(info);
    }
  }
  
  /**
   * The cell's own text colour wins; otherwise the area's alternate or normal colour, depending on
   * the row colour switch.
   */
  private Color getCellTextColor(CellData pCellData, AreaData pAreaRule, boolean pRowColorSwitch)
  {
    Color textColor = null;
    if (pCellData != null) {
      textColor = pCellData.getTextColor();
    }
    if (textColor == null) {
      if (pRowColorSwitch) {
        textColor = pAreaRule.getAltTextColor();
      } else {
        textColor = pAreaRule.getTextColor();
      }
    }
    return textColor;
  }
  
  /**
   * The cell's own background wins; otherwise the area's alternate or normal background. The
   * result may still be null.
   */
  private Color getCellBackgroundColor(CellData pCellData, AreaData pAreaRule, boolean pRowColorSwitch)
  {
    Color bkgrndClr = null;
    if (pCellData != null) {
      bkgrndClr = pCellData.getBackgroundColor();
    }
    if (bkgrndClr == null) {
      if (pRowColorSwitch) {
        bkgrndClr = pAreaRule.getAltBkndColor();
      } else {
        bkgrndClr = pAreaRule.getBkndColor();
      }
    }
    return bkgrndClr;
  }
  
  /**
   * Writes the layer labels as full-width rows. Parts are added to one paragraph with ": " after
   * each, and a part with role value 3 ends the paragraph and writes it on its own row. For
   * example roles [1, 3] give one row "A: B". Markers are taken from the array at the same index.
   */
  private void exportLayerLabel(LightPivotTable table, Table dest, int outCurRow, int outCurCol, int colSpan, float scalingFactor, boolean isIncFootnotesAndCaptions)
    throws BadElementException
  {
    int[] roleArray = table.getDimRoleArray();
    if ((roleArray == null) || (roleArray.length <= 0)) {
      return;
    }
    String[] stringMarkers = table.getLayerTitleFootnoteMarkers();
    
    CellData[] layerCellData = table.getCurrentLayer().getLayerCells();
    int minRow = 0;
    Paragraph prevPara = null;
    for (int i = 0; i < roleArray.length; i++) {
      if (roleArray[i] == 3)
      {
        addLtCell(prevPara, table, dest, 
          layerCellData[i], layerCellData[i].getCellText(), 
          stringMarkers[i], minRow + outCurRow, outCurCol, 1, colSpan, 
          table.getLayerFormat(), table.getCaptionFontProvider(), 
          scalingFactor, true, isIncFootnotesAndCaptions, true);
        
        prevPara = null;
        minRow++;
      }
      else
      {
        prevPara = addLtCell(prevPara, table, dest, layerCellData[i], 
          layerCellData[i].getCellText() + ": ", 
          stringMarkers[i], minRow + outCurRow, outCurCol, 1, 
          colSpan, table.getLayerFormat(), 
          table.getCaptionFontProvider(), scalingFactor, true, 
          isIncFootnotesAndCaptions, false);
      }
    }
  }
  
  /**
   * Spans of a heading cell cut at a page edge: its remaining span, its other span and its text.
   * The arrays are indexed by heading row for column headings and by heading column for row
   * headings, and one record is kept per page column or page row.
   */
  class CellSpanInfo
  {
    int[] mRowSpans;
    int[] mColSpans;
    String[] mTexts;
    
    CellSpanInfo(int[] rowSpans, int[] colSpans, String[] texts)
    {
      this.mRowSpans = rowSpans;
      this.mColSpans = colSpans;
      this.mTexts = texts;
    }
  }
  
  /**
   * One item's border styles and colours, in left, top, right, bottom order, with its grid span
   * and item type.
   */
  class BorderInfo
  {
    private BorderStyleType[] mBorderTypes;
    private Color[] mBorderColors;
    private Rectangle mCellsSpanned;
    private TableItemType mType;
    
    BorderInfo(BorderStyleType[] borderTypes, Color[] borderColors, Rectangle cellsSpanned, TableItemType type)
    {
      this.mBorderTypes = borderTypes;
      this.mBorderColors = borderColors;
      this.mCellsSpanned = cellsSpanned;
      this.mType = type;
    }
    
    public Color[] getBorderColors()
    {
      return this.mBorderColors;
    }
    
    public BorderStyleType[] getBorderTypes()
    {
      return this.mBorderTypes;
    }
    
    public Rectangle getCellsSpanned()
    {
      return this.mCellsSpanned;
    }
    
    public TableItemType getType()
    {
      return this.mType;
    }
  }
  
  /**
   * Tells whether a column heading (area 5) or row heading (area 6) closes a dimension and should
   * draw a dimension line. It reads the heading role at the heading row (taking off title and
   * layer rows) or the heading column. It returns true for role 2 or 3, when that index is not the
   * last, and when the headings have more than one dimension. Other areas return false.
   */
  protected boolean hasDimBorderLines(LightPivotTable table, int areaCode, int rowNum, int colNum)
  {
    if ((areaCode != 5) && (areaCode != 6)) {
      return false;
    }
    boolean isTitleShowing = table.getTitleCellBounds().height > 0;
    int layerLblHeight = table.getLayerCellBounds().height;
    int rowHdrAdjustment = (isTitleShowing ? 1 : 0) + (
      layerLblHeight > 0 ? table.getlayerLabelRowCount() : 0);
    
    TableLayer tableLayer = table.getCurrentLayer();
    
    int[] dimRoles = table.getHeadingRoles(areaCode, rowNum, colNum);
    int roleRow = 0;
    int idx = areaCode == 5 ? rowNum - rowHdrAdjustment : colNum;
    if ((dimRoles.length > 0) && (idx < dimRoles.length)) {
      roleRow = dimRoles[idx];
    }
    if (idx < dimRoles.length - 1) {
      if ((roleRow == 3) || (roleRow == 2))
      {
        table.getDataAreaBounds();
        if (areaCode == 6)
        {
          int numDim = table.getDisplayHeadings()
            .RowHeadingGetNumDimensions(
            tableLayer.getRowHeadingHandle());
          if (numDim > 1) {
            return true;
          }
        }
        else
        {
          int numDim = table.getDisplayHeadings()
            .ColumnHeadingGetNumDimensions(
            tableLayer.getColumnHeadingHandle());
          if (numDim > 1) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
