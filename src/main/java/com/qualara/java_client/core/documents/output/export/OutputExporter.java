package com.qualara.java_client.core.documents.output.export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.charteditor.ChartImager;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.output.GenericItem;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.documents.output.chart.ChartItem;
import com.qualara.java_client.core.documents.output.chart.GraphServiceItem;
import com.qualara.java_client.core.documents.output.chart.JsonChartItem;
import com.qualara.java_client.core.documents.output.interactive.JsonInteractiveItem;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.modelviewer.ModelItem;
import com.qualara.java_client.core.documents.output.rgraph.ImageItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.java_client.core.documents.output.text.TitleItem;
import com.qualara.java_client.core.documents.output.treemodel.TreeModelItem;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.template.viewer.ViewerUserOptions;
import com.qualara.officeopenxml.package_2006.OOXMLPackagePasswordProtectedException;
import com.qualara.shared.core_tools.file.SpssFile;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.EMFGraphExportOptions;
import com.qualara.shared.export.EPSGraphExportOptions;
import com.qualara.shared.export.ExportError;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.ModelImager;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.TextDocumentExportOptions;
import com.qualara.shared.export.image.BufferedImageExporter;
import com.qualara.shared.export.table_export.ExcelExporter;
import com.qualara.shared.export.table_export.ExcelXExporter;
import com.qualara.shared.export.table_export.LightTableHTMLExporter;
import com.qualara.shared.export.table_export.LightTableTextExporter;
import com.qualara.shared.export.table_export.TableImager;
import com.qualara.shared.export.table_export.common.ParseHtml;
import com.qualara.shared.export.table_export.common.SpssExportTextItemInfo;
import com.qualara.shared.export.table_export.common.SpssExportTextParaItem;
import com.qualara.shared.export.table_export.cssconverter.StylesheetCssObject;
import com.qualara.shared.export.table_export.rtf.SpssRtfExporter;
import com.qualara.shared.export.table_look.SysDefaultTableProperties;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.treemodeleditor.TreeImager;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.ResultsProcessor;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.exception.VisualizationIOException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.ModelViewer;
import com.qualara.vis.modelviewer.interactivity.InformationController;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.ViewInfo;
import com.qualara.vis.modelviewer.view.common.InformationView;
import com.qualara.vis.processors.html.HTMLTableProcessor;
import com.qualara.vis.processors.table.DecoratedTextTableProcessor;
import com.qualara.vis.processors.table.DelimitedTableProcessor;
import com.qualara.vis.specification.aesthetic.FootnoteMappingSpecification;
import com.qualara.vis.specification.aesthetic.FootnotesSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vizimager.VizDataProcessor;
import com.qualara.vizimager.VizDataSource;
import com.sun.media.jai.codec.SeekableOutputStream;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.xml.bind.DatatypeConverter;

public class OutputExporter implements IOutputExporter {
  public static final String UTF_8 = "UTF-8";
  private  static final String JAVASCRIPT_FILES[] = {
    "jquery.min.js",
    "table/html_interactLayer.js",
    "table/switchLayer.js"
  };

  // ------------------------------------------------------------------------
  // DATA MEMBERS
  // ------------------------------------------------------------------------
  private boolean              mIsHTMLDoc          = false;
  private String               mImageFileBasePath  = null;
  private String               mImageFileExt       = null;
  private String               mDocFilePath        = null;
  private String               mGraphFilePath      = null;
  private OutputStream         mDocOutputStream    = null;
  private SeekableOutputStream mGraphFileStream     = null;

  // The document export options selected by user
  private DocumentExportOptions mDocOptions = null;

  // The Graph export options selected by user
  private GraphExportOptions    mGraphOptions = null;

  // Counter appended to the graph file names
  private int mImageCounter        = 0;

  // Rtf Exporter.
  private SpssRtfExporter mRtfExporter = null;
  private ExcelExporter mExcelExporter = null;
  private ExcelXExporter mExcelXExporter = null;

  // If export, will need add the filename append or not.
  private boolean mNeedFilenameAppend = true;
  
  private Vector<IExportOutputResultItem> mWarnings;
  
  private static long sMuberOfModelViews = 0;

  private String mImageMapStr;  // Image map string corresponding to specified image
  
  private boolean mIsBackendCall = false;
  
  public OutputExporter() {
    this(true);
  }
  
  /**
   * Constructor and, optionally, set the flag for appending the file number to image file names.
   *
   * @param needFilenameAppend whether the image counter is appended to image file names
   */
  public OutputExporter(boolean needFilenameAppend) {
    mNeedFilenameAppend = needFilenameAppend;
  }
  
  public static long getNumberOfModelViews() {
    return sMuberOfModelViews;
  }
  
  public static void setNumberOfModelViews(long no) {
    sMuberOfModelViews = no;
  }
  
  public int getImageCount() {
    return mImageCounter;
  }

  /**
   * Initialize graphic file options at beginning of doc export
   */
  private String initGraphicPath() {
    SpssFile file = new SpssFile(mDocFilePath);
    StringBuffer path = new StringBuffer(file.getParent());
    path.append(SpssFile.separator).append(file.getBasename());
    String baseName = path.toString();
    if (mGraphFilePath != null && mGraphFilePath.length() != 0) {
      if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.HTML) {
        File dir = new File(mGraphFilePath);
        if (!dir.exists()) {
          dir.mkdirs();
        }
      }
    }
    return baseName;
  }

  /**
   * Prepare export environment. There is two mainly task could be done at here.
   * <ol>
   *  <li>createFile</li>
   *  <li>init the doc and graphic options. </li>
   * </ol>
   *
   * @param path          - a file name for document. If you don't have a document
   *                      such as only export the graphics. This param can be any format.
   *                      This file will only be created when docOptions is not null.
   * @param docOptions    - The document export options. Set it to null when you don't
   *                      need documents.
   * @param graphOptions  - The graphic export options. Set it to null when you don't
   *                      need graphics.
   */
  public boolean prepareExport(String path, DocumentExportOptions docOptions,
                               GraphExportOptions graphOptions) {
    if (docOptions == null && graphOptions == null) {
      return false;
    }
    // Config doc settings at first.
    String header = setupDocFilePath(docOptions, path);
    try {
      if (mDocOptions != null) {
        String basePath = initGraphicPath();
        if (basePath != null) {
          setupImageFilePath(graphOptions, basePath);
        }
        if (!(mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.Excel ||
              mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.Excelx ||
              mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.Excelm)) {

          mDocOutputStream = new FileOutputStream(new File(mDocFilePath), false);
          // Write the BOM first
          if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.UTF8) {
            mDocOutputStream.write(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
          } else if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.UTF16) {
            if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
              mDocOutputStream.write(new byte[] {(byte) 0xFE, (byte) 0xFF});
            } else {
              mDocOutputStream.write(new byte[] {(byte) 0xFF, (byte) 0xFE});
            }
          }
          
          mDocOutputStream.write(header.getBytes(UTF_8));
        }

        if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.WordRTF) {
          mRtfExporter = new SpssRtfExporter(mDocOutputStream, docOptions, getPrefTextStyle());
        } else if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.Excel) {
          mExcelExporter = new ExcelExporter(docOptions, getPrefTextStyle());
          mDocOutputStream = mExcelExporter.getOutputStream();
        } else if ((mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.Excelx) ||
                   (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.Excelm)) {
          mExcelXExporter = new ExcelXExporter(docOptions, getPrefTextStyle());
        }
      } else {
        setupImageFilePath(graphOptions, path);
      }
      return true;
      
    } catch (OOXMLPackagePasswordProtectedException ex) {
      ex.printStackTrace();
      String message = String
          .format(
                  CoreResUtil.getString("ERR_FILE_PASSWORD_PROTECTED_WARNING_MESSAGE"), path); //$NON-NLS-1$
      ErrorDispatcher.getErrorDispatcher().dispatchError(message, ex.getMessage()); 
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      
      String message = CoreResUtil.getString("ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE");
      ErrorDispatcher.getErrorDispatcher().dispatchError(message, e.getMessage());
      return false;
    }
  }

  /**
   * Similar with prepareExport, but use a stream provided by the user
   *
   * @param streamParam
   * @param docOptions
   * @param grapOptions
   * @see #prepareExport(String, DocumentExportOptions, GraphExportOptions)
   */
  public boolean prepareStreamExport(OutputStream streamParam, DocumentExportOptions docOptions,
                                     GraphExportOptions grapOptions) {
    if (streamParam == null || (docOptions == null && grapOptions == null)) {
      return false;
    }

    mDocOptions = docOptions;
    mDocOutputStream = streamParam;
    try {
      if (mDocOptions != null) {
        // Write the BOM first
        if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.UTF8) {
          mDocOutputStream.write(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
        } else if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.UTF16) {
          if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            mDocOutputStream.write(new byte[] {(byte) 0xFE, (byte) 0xFF});
          } else {
            mDocOutputStream.write(new byte[] {(byte) 0xFF, (byte) 0xFE});
          }
        }
        // write doc header
        String header = setupDocFilePath(docOptions, "");
        if (header != null && header.length() > 0) {
          mDocOutputStream.write(header.getBytes(UTF_8));
        }

        if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.WordRTF) {
          mRtfExporter = new SpssRtfExporter(mDocOutputStream, mDocOptions, getPrefTextStyle());
        } else if (mDocOptions.getDocumentType() == IExportOptions.ExportDocumentType.Excel) {
          mExcelExporter = new ExcelExporter(mDocOutputStream, getPrefTextStyle());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return true;
  }

  //
  // implements IOutputExporter interface
  //============================================================
  public void endDocumentExport() {
    try {
      if (mDocOptions != null && mDocOutputStream != null) {
        IExportOptions.ExportDocumentType docType = mDocOptions.getDocumentType();
        if (docType == IExportOptions.ExportDocumentType.WordRTF) {
          mRtfExporter.closeStream();
          mWarnings = mRtfExporter.getExportWarnings();
          mRtfExporter = null;
          mDocOutputStream = null;
          return;
        } else if (docType == IExportOptions.ExportDocumentType.HTML) {
          if (mDocOptions.getExportHTMLHeaders()) {
            mDocOutputStream.write("</body></html>".getBytes(UTF_8)); //$NON-NLS-1$
          }
        } else if (docType == IExportOptions.ExportDocumentType.Excel && mExcelExporter != null) {
          mWarnings = mExcelExporter.getExportWarnings();
          mExcelExporter.closeStream();
          mExcelExporter = null;
        }
        if (mDocOutputStream != null) {
          mDocOutputStream.flush();
          mDocOutputStream.close();
          mDocOutputStream = null;
        }
      } else if (mDocOptions != null) {
        IExportOptions.ExportDocumentType docType = mDocOptions.getDocumentType();
        if (docType == IExportOptions.ExportDocumentType.Excelx || docType == IExportOptions.ExportDocumentType.Excelm) {
          if (mExcelXExporter != null) {
            mExcelXExporter.close();
            mWarnings = mExcelXExporter.getExportWarnings();
            mExcelXExporter = null;
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void endGraphExport() {
    try {
      if (mGraphFileStream != null) {
        mGraphFileStream.flush();
        mGraphFileStream.close();
        mGraphFileStream = null;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  public void doExport(IOutputItem item) {
    // export doc with rtf style.
    if (mDocOptions != null &&
        mDocOptions.getDocumentType().equals(IExportOptions.ExportDocumentType.WordRTF)) {
      doDocWordExport(item);
      return;
    }

    OutputItemType type = item.getType();

    boolean isImageOutputNeeded = (type == OutputItemType.CHART ||
        type == OutputItemType.GRAPHBOARD || type == OutputItemType.TREEMODEL ||
        type == OutputItemType.IMAGE || type == OutputItemType.MODEL
        || type == OutputItemType.JSONCHART || type == OutputItemType.GENERIC ||
        type == OutputItemType.GRAPHSERVICE);

    IExportOptions.ExportDocumentType docType = null;
    if (mDocOptions != null) {
      docType = mDocOptions.getDocumentType();
      if (docType == IExportOptions.ExportDocumentType.HTML) {
        doDocHTMLExport(item);

      } else if (docType == IExportOptions.ExportDocumentType.Text) {
        doDocTextExport(item);

      } else if (docType == IExportOptions.ExportDocumentType.UTF8) {
        doDocUTF8Export(item);

      } else if (docType == IExportOptions.ExportDocumentType.UTF16) {
        doDocUTF16Export(item);

      } else if (docType == IExportOptions.ExportDocumentType.Excel) {
        if (mExcelExporter != null && item instanceof ISpssExportable) {
          doDocExcelExport((ISpssExportable) item);
        }

      } else if ((docType == IExportOptions.ExportDocumentType.Excelx) ||
                 (docType == IExportOptions.ExportDocumentType.Excelm)) {
        if (mExcelXExporter != null && item instanceof ISpssExportable) {
          doDocExcelxExport((ISpssExportable) item);
        }
        
      } else if (!isImageOutputNeeded && docType == IExportOptions.ExportDocumentType.PPT) {
        // nothing is written for PPT documents here
      }
    }

    if (isImageOutputNeeded && mGraphOptions != null) {

      IExportOptions.ExportGraphicType graphType = mGraphOptions.getGraphType();
      if (graphType == IExportOptions.ExportGraphicType.EMF) {
        doGraphEMFExport(item);

      } else if (graphType == IExportOptions.ExportGraphicType.EPS) {
        doGraphEPSExport(item);

      } else {
        if (type != OutputItemType.MODEL && !mIsHTMLDoc) {
          if (!openImageFile()) {
            return;
          }
        }
        // for a JsonInteractiveItem not handled above, open the image file here as well
        if (item instanceof JsonInteractiveItem && type == OutputItemType.MODEL && !mIsHTMLDoc) {
          this.openImageFile();
        }

        doGraphExport(item);
      }
    }
  }
  
  public boolean doImageExport(IOutputItem item, String fileName,
                               IExportOptions.ExportGraphicType exportType, int width, int height) {
    boolean res = false;
    if (!(item instanceof ChartItem) && !(item instanceof JsonChartItem) && 
        !(item instanceof ModelItem) && !(item instanceof ImageItem) &&
        !(item instanceof TreeModelItem) && !(item instanceof JsonInteractiveItem)) {
      return res;
    }

    String sFilename = fileName;
    String sExtension = null;
    if (fileName.charAt(fileName.length() - 1) == '*') {
      int starPos = fileName.indexOf('*');
      sFilename = fileName.substring(0, starPos);
      sExtension = fileName.substring(starPos + 1, fileName.length() - 1);
    }

    FileOutputStream fStream = null;
    try {
      if (exportType != IExportOptions.ExportGraphicType.EMF && !(item instanceof ModelItem)) {
        fStream = new FileOutputStream(sFilename);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return res;
    }

    if (exportType == IExportOptions.ExportGraphicType.EPS) {
      if (mGraphOptions == null) {
        mGraphOptions = new EPSGraphExportOptions();
      }
      EPSGraphExportOptions epsExportOptions = (EPSGraphExportOptions) mGraphOptions;
      epsExportOptions.setIncludeTIFFIamge(true);
      epsExportOptions.setEPSFonts(EPSGraphExportOptions.EPSFonts.UseFontRef);
      epsExportOptions.setImageSizeType(EPSGraphExportOptions.EPSImageSizeType.Percentage);
      epsExportOptions.setSizePercentage(100);
      res = writeEPS(item, sFilename, width, height);
    } else if (exportType == IExportOptions.ExportGraphicType.EMF) {
      if (mGraphOptions == null) {
        mGraphOptions = new EMFGraphExportOptions();
      }
      res = writeEMF(item, sFilename, width, height);
    } else if (item instanceof ModelItem) {
      res = doModelImageExport((ModelItem) item, sExtension, sFilename, exportType);
    } else {
      res = BufferedImageExporter.export(getRenderedImage(item, width, height), fStream, exportType);
    }
    try {
      if (exportType != IExportOptions.ExportGraphicType.EMF && !(item instanceof ModelItem)) {
        fStream.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
      res = false;
    }
    return res;
  }

  /**
   * Text style for text items, read from the viewer preferences.
   *
   * @return style - TextItem in a StyleInfo object
   */
  public static ISpssExportable.TextStyle getPrefTextStyle() {
    Preferences vPrefs = PrefsMgr.getPrefsMgr()
        .getUIUserPrefs().node("options")
        .node("viewer");

    String fontName = ViewerUserOptions.getFontNameForTextOutput(); 
    int fontSize = vPrefs.getInt("output_font_size",
                                 PrefDefaults.DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE); //$NON-NLS-1$
    boolean bold = vPrefs.getBoolean("output_font_bold", false); //$NON-NLS-1$
    boolean italic = vPrefs.getBoolean("output_font_italic", false); //$NON-NLS-1$
    boolean underline = vPrefs.getBoolean("output_font_underline", false); //$NON-NLS-1$
    int foreground = vPrefs.getInt("output_font_color", 0); //$NON-NLS-1$

    return new ISpssExportable.TextStyle(fontName, fontSize, bold, italic, underline, foreground);
  }

  public Vector<IExportOutputResultItem> getExportWarnings() {
    return mWarnings;
  }
  
  public void setFromBackendCall(boolean isfromBackend) {
    mIsBackendCall = isfromBackend;
  }

  public boolean isBackendCall() {
    return mIsBackendCall;
  }
  
  /**
   * Prepare for the image storage: set the fields to generate image file names.
   * Actual file name will be constructed by adding the counter and file extention
   * to the path stored in the field.
   *
   * @param graphOptions    Options for export graphics. Nothing is done when null.
   * @param path            filename to store path, name, extention
   */
  private void setupImageFilePath(GraphExportOptions graphOptions, String path) {
    if (graphOptions != null) {
      SpssFile file = new SpssFile(path);
      String path_name = file.getBasename(); 
      mImageFileExt = file.getExtension();
      mGraphOptions = graphOptions;
      IExportOptions.ExportGraphicType graphType =
          mGraphOptions.getGraphType();
      if (graphType == IExportOptions.ExportGraphicType.BMP) { 
        if (!file.hasExtension(SpssFile.Extension.BITMAP)) {
          mImageFileExt = SpssFile.Extension.BITMAP.getValue();
          path_name = file.getName();
        }
      } else if (graphType == IExportOptions.ExportGraphicType.EMF) {
        if (!file.hasExtension(SpssFile.Extension.ENHANCED_METAFILE)) {
          mImageFileExt = SpssFile.Extension.ENHANCED_METAFILE.getValue();
          path_name = file.getName();
        }
      } else if (graphType == IExportOptions.ExportGraphicType.EPS) {
        if (!file.hasExtension(SpssFile.Extension.ENCAPSULATED_POSTSCRIPT)) {
          mImageFileExt = SpssFile.Extension.ENCAPSULATED_POSTSCRIPT.getValue();
          path_name = file.getName();
        }
      } else if (graphType == IExportOptions.ExportGraphicType.JPG) {
        if (!file.hasExtension(SpssFile.Extension.JOINT_PHOTOGRAPHIC_EXPERTS_GROUP)) {
          mImageFileExt = SpssFile.Extension.JOINT_PHOTOGRAPHIC_EXPERTS_GROUP.getValue();
          path_name = file.getName();
        }
      } else if (graphType == IExportOptions.ExportGraphicType.PNG) {
        if (!file.hasExtension(SpssFile.Extension.PORTABLE_NETWORK_GRAPHICS)) {
          mImageFileExt = SpssFile.Extension.PORTABLE_NETWORK_GRAPHICS.getValue();
          path_name = file.getName();
        }
      } else if (graphType == IExportOptions.ExportGraphicType.TIF) {
        if (!file.hasExtension(SpssFile.Extension.TAGGED_IMAGE_FILE_FORMAT)) {
          mImageFileExt = SpssFile.Extension.TAGGED_IMAGE_FILE_FORMAT.getValue();
          path_name = file.getName();
        }
      }
      StringBuffer imageFileBasePath = new StringBuffer(file.getParent());
      imageFileBasePath.append(SpssFile.separator).append(path_name);
      mImageFileBasePath = imageFileBasePath.toString();
    }
  }

  /**
   * Set up the doc file name in mDocFilePath accordingly to options.
   * If an extension is missed, add it to the doc file path.
   */
  private String setupDocFilePath(DocumentExportOptions docOptions, String docPath) {
    String header = "";
    if (docOptions != null) {
      SpssFile file = new SpssFile(docPath);
      String path_name = file.getBasename();
      String ext = file.getExtension();
      boolean isToRegisterPath = false;
      mDocOptions = docOptions;
      IExportOptions.ExportDocumentType docType = mDocOptions.getDocumentType();
      if (docType == IExportOptions.ExportDocumentType.WordRTF) {
        if (!file.hasExtension(SpssFile.Extension.WORD_RTF)) {
          ext = SpssFile.Extension.WORD_RTF.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      } else if (docType == IExportOptions.ExportDocumentType.HTML) {
        mIsHTMLDoc = true;
        if (!isBackendCall() && !file.hasExtension(SpssFile.Extension.HYPERTEXT_MARKUP_LANGUAGE)) {
          ext = SpssFile.Extension.HYPERTEXT_MARKUP_LANGUAGE.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }

        if (docOptions.getExportHTMLHeaders()) {
          StringBuffer title = new StringBuffer(path_name);
          if (ext.length() > 0) {
            title.append(".").append(ext);
          }

          StringBuffer buffer = new StringBuffer("<!DOCTYPE html>\n<html>\n<head>\n<title>");
          buffer.append(title);
          buffer.append("</title>\n<meta charset=\"utf-8\"/>\n");

          if (mDocOptions.isInteractiveLayer()) {
            buffer.append("<script type=\"text/JavaScript\">\n");
            for (String file_path : JAVASCRIPT_FILES) {
              String p = "/com/qualara/shared/export/javascript/" + file_path;
              buffer.append(readFile(p)).append("\n\n");
            }
            buffer.append("\n</script>\n");

            buffer.append("<style>\n");
            buffer.append(".noJavaScript{display:inline;}\n"+
                          ".PivotTableHelper{margin-bottom: 50px;}\n"+
                          ".layerInfo{}\n"+
                          ".itemBody{position:relative;}\n"+
                          ".itemComment1{}\n"+
                          ".itemComment2{display:inline;}\n"+
                          ".defaultLayer{display: table;}\n"+
                          ".layerCombo{display: none;}\n"+
                          ".more{display:none;color:blue;}\n"+
                          ".less{display:none;color:blue;}\n"+
                          "*{border-collapse:collapse;}\n"+
                          ".details{position: absolute;left: -9999px;}\n"+
                          ".IELargeImage{display:inline-block;font-family: Arial, Helvetica, sans-serif;font-size: medium;color:#ff0000;font-weight:normal;vertical-align:middle;}\n");
            buffer.append("</style>\n");
          } else {
            buffer.append("<style type=\"text/css\">.details{position: absolute;left: -9999px;}\n.IELargeImage{display:inline-block;font-family: Arial, Helvetica, sans-serif;font-size: medium;color:#ff0000;font-weight:normal;vertical-align:middle;}</style>");
          }

          if (mDocOptions.getJavaScriptFileName() != null &&
            mDocOptions.getJavaScriptFileName().length() > 0) {
            buffer.append("\n<script language=\"JavaScript\">\n");
            File file_js = new File(mDocOptions.getJavaScriptFileName());
            int js_size = (int) (file_js.length());
            byte[] buff = new byte[js_size];
            try {
              FileInputStream input = new FileInputStream(file_js);
              input.read(buff, 0, js_size);
              buffer.append(new String(buff, 0, js_size));
              buffer.append("\n</script>\n");
            } catch (IOException ex) {
              ex.printStackTrace();
            }
          }
          buffer.append("</head>\n<body>\n");
          header = buffer.toString();
        }
      } else if (docType == IExportOptions.ExportDocumentType.PDF) {
        if (!file.hasExtension(SpssFile.Extension.PORTABLE_DOCUMENT_FORMAT)) {
          ext = SpssFile.Extension.PORTABLE_DOCUMENT_FORMAT.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      } else if (docType == IExportOptions.ExportDocumentType.PPT) {
        if (!file.hasExtension(SpssFile.Extension.POWER_POINT)) {
          ext = SpssFile.Extension.POWER_POINT.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      } else if (docType == IExportOptions.ExportDocumentType.Text) {
        if (!file.hasExtension(SpssFile.Extension.TEXT)) {
          ext = SpssFile.Extension.TEXT.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      } else if (docType == IExportOptions.ExportDocumentType.UTF8) {
        if (!file.hasExtension(SpssFile.Extension.TEXT)) {
          ext = SpssFile.Extension.TEXT.getValue();
          path_name = file.getName();
        }
      } else if (docType == IExportOptions.ExportDocumentType.UTF16) {
        if (!file.hasExtension(SpssFile.Extension.TEXT)) {
          ext = SpssFile.Extension.TEXT.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      } else if (docType == IExportOptions.ExportDocumentType.Excel) {
        if (!file.hasExtension(SpssFile.Extension.EXCEL)) {
          ext = SpssFile.Extension.EXCEL.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      }  else if (docType == IExportOptions.ExportDocumentType.Excelx) {
        if (!file.hasExtension(SpssFile.Extension.EXCELX)) {
          ext = SpssFile.Extension.EXCELX.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      } else if (docType == IExportOptions.ExportDocumentType.Excelm) {
        if (!file.hasExtension(SpssFile.Extension.EXCELM)) {
          ext = SpssFile.Extension.EXCELM.getValue();
          path_name = file.getName();
          isToRegisterPath = true;
        }
      }
      if (ext.length() != 0) {
        String parent_path = file.getParent();
        if (parent_path == null) {
          parent_path = System.getProperty("application.home");
          isToRegisterPath = true;
        }
        StringBuffer docPathBuffer = new StringBuffer(parent_path);
        docPathBuffer.append(SpssFile.separator).append(path_name);
        docPathBuffer.append(".").append(ext); //$NON-NLS-1$
        mDocFilePath = docPathBuffer.toString();

        if (isToRegisterPath) {
          PrefsMgr.getPrefsMgr().getUIUserPrefs().
          node("export_options").node("main_dlg_export_options").
          put("doc_file_path", mDocFilePath);
        }
      } else {
        mDocFilePath = docPath;
      }
      
      // Ensure new file names get passed back
      docOptions.setFileLocation(mDocFilePath);
    }
    return header;
  }

  private RenderedImage getRenderedImage(IOutputItem item, int width, int height) {
    BufferedImage img = null;
    if (item instanceof ChartItem) {
      try {
        ChartItem cItem = (ChartItem) item;
        ChartImager cImager = new ChartImager();
        Visualization vis = VizCache.getCache().getVisualization(cItem);
        VizDataProcessor vizDataReader = VizCache.getCache().getDataReader(cItem);
        if (vis != null) {
          img = cImager.render(vis, vizDataReader, width, height);
        } else {
          throw new ExportError(CoreResUtil.getString("IDS_EXPORT_ERROR"));
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (item instanceof TableItem) {
      try {
        TableImager tImager = new TableImager();
        Visualization vis = VizCache.getCache().getVisualization((TableItem) item);
        if (vis != null) {
          img = tImager.render(vis, width, height);
        } else {
          throw new ExportError(CoreResUtil.getString("IDS_EXPORT_ERROR"));
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (item instanceof TreeModelItem) {
      try {
        TreeImager imager = new TreeImager();
        TreeModelItem treeItem = (TreeModelItem) item;
        img = imager.render(treeItem.getCompressedXML().array(), treeItem.getDisplayData());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (item instanceof ModelItem) {
      try {
        img = ((ModelItem) item).render();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (item instanceof JsonChartItem) {
      try {
        img = ((JsonChartItem) item).render();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (item instanceof JsonInteractiveItem) {
      try {
        img = ((JsonInteractiveItem) item).render();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (item instanceof ImageItem) {
      try {
        img = ((ImageItem) item).render();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    return img;
  }


  /**
   * Add an exportable item to the RTF document
   * @param item
   *            the item to be exported
   */
  private void doDocWordExport(IOutputItem item) {
    if (item instanceof ISpssExportable) {
        mRtfExporter.addItem((ISpssExportable) item);
    }
  }

  private void doDocHTMLExport(IOutputItem item) {
    try {
      if (item instanceof TextItem) {
        String content = ((TextItem) item).getContentAsTextForHtmlExport();
        // remove the empty style element from the TextItem content
        content = content.replaceAll("<style type=\"text/css\"/>", "");
        if (item instanceof TitleItem) {
          content = "<CENTER><H1><b>" + content + "</b></H1></CENTER>";
        } else {
          if (item.getAlignment() == OutputItemAlignment.Center) {
            content = "<p align=\"center\">" + content + "</p>";
          } else if (item.getAlignment() == OutputItemAlignment.Left) {
            content = "<p align=\"left\">" + content + "</p>";
          } else if (item.getAlignment() == OutputItemAlignment.Right) {
            content = "<p align=\"right\">" + content + "</p>";
          }
        }
        mDocOutputStream.write(content.getBytes(UTF_8));
        String brTag = "<BR>";
        mDocOutputStream.write(brTag.getBytes(UTF_8));
      } else if (item instanceof TableItem) {
        doHTMLVisTableExport(item);
      } else if (item instanceof LightTableItem) {
        doHTMLLightTableExport(item);
      }
    } catch (Exception oe) {
      TraceSettings.trace1(oe.getMessage(), 15);
      if (oe.getCause() instanceof OutOfMemoryError) {
        throw new ExportError(CoreResUtil.getString("IDS_EXPORT_ERROR"),  oe.getCause());
      }        
    }
  }

  private void doHTMLLightTableExport(IOutputItem tItem) {
    if (!(tItem instanceof LightTableItem)) {
      return;
    }
    
    try {

      LightPivotTable vtbl = ((LightTableItem) tItem).getLightPivotTable();

      LightTableHTMLExporter exporter = new LightTableHTMLExporter();
      PrintWriter writer = new PrintWriter(new OutputStreamWriter(mDocOutputStream, UTF_8));

      int totalConLayer = vtbl.getLayerCount();
      boolean printAllChoiceLayers = vtbl.getPrintSettings().isPrintAllLayers();

      boolean hasChoiceLayer = totalConLayer > 0;
      if (hasChoiceLayer) {
        int conLayer = vtbl.getCurrentLayerIndex();
        exporter.prepareLayerExport(vtbl);
        if (!mDocOptions.isExportAllLayers(printAllChoiceLayers) && !FontUtil.isOmsCall()) {
          writeHTMLTable(tItem, writer, exporter, false);
        } else {
          for (int i = 0; i < vtbl.getLayerCount(); i++) {
            vtbl.setCurrentLayerIndex(i);
            writeHTMLTable(tItem, writer, exporter, true);
          }
          vtbl.setCurrentLayerIndex(conLayer);
        }
      } else {
        writeHTMLTable(tItem, writer, exporter, false);
      }
      writer.append("</div>");
      writer.flush();

    } catch (Exception oe) {
      oe.printStackTrace();
    }
  } 

  private void writeHTMLTable(IOutputItem tItem, PrintWriter writer,
                              LightTableHTMLExporter exporter, boolean printLayer) {
    LightPivotTable vtbl = ((LightTableItem) tItem).getLightPivotTable();
    TableProperties tableProperties = null;
    if (mDocOptions.isHtmlWithStyle()) {
      tableProperties = vtbl.getTableLook();
    } else {            
      tableProperties = SysDefaultTableProperties.getSysDefaultTableProp();
    }
    
    if (tableProperties != null) {
      StylesheetCssObject css = new StylesheetCssObject(tableProperties);
      writer.append(css.toEmbededStyle(true));
    }
    
    boolean suc = exporter.exportTable(vtbl, mDocOptions, writer, printLayer);

    if (!suc) {
      TraceSettings.trace1("HTML export of light table failed", 15);
    }
  } 
  
  private void doHTMLVisTableExport(IOutputItem item) throws VisualizationException, IOException {
    String alignment = "left";

    if (item.getAlignment() != OutputItemAlignment.INVALID) {
      alignment = item.getAlignment().name();
    }

    String converted = "<table width=\"100%\"><tr ><td align=\"" + alignment + "\">\n";

    // set temp file name
    StringBuffer tempPath = new StringBuffer(PrefsMgr.getPrefsMgr().getTempPath());
    tempPath.append(System.getProperties().getProperty("file.separator"));
    tempPath.append("temp_table.html");
    String tmp_Path = tempPath.toString();

    File file = new File(tmp_Path);

    Visualization vis = VizCache.getCache().getVisualization((TableItem) item);
    if (vis != null) {
      synchronized (vis) {
        VizDataSource.switchToFullTable(vis);
        CustomOutputManager outputManager = vis.getCustomOutputManager(PrinterJob.getPrinterJob()
                                                                       .defaultPage());
        List<String[]> configs = (List<String[]>) outputManager.getLayers();

        if (configs.size() == 0) {
          OutputStream os = new FileOutputStream(file);
          OutputStreamWriter aWriter = new OutputStreamWriter(os, UTF_8);
          HTMLTableProcessor processor = new HTMLTableProcessor(aWriter);
          // user setting
          processor.setFootnotesAndCaption(mDocOptions.isIncludeFootnotesAndCaptions());
          vis.runProcessor(processor);
          os.close();

          InputStream ins = new FileInputStream(file);
          ByteArrayOutputStream inputBuffer = new ByteArrayOutputStream((int) (file.length()));
          int i;
          while ((i = ins.read()) != -1) {
            inputBuffer.write(i);
          }

          String table = new String(inputBuffer.toByteArray(), UTF_8);
          converted += table;

          mDocOutputStream.write(converted.getBytes(UTF_8));
          ins.close();

          file.delete();
          String endOfline = "<br/>";
          mDocOutputStream.write(endOfline.getBytes(UTF_8));

          String end = "</td></tr></table>";
          mDocOutputStream.write(end.getBytes(UTF_8));

        } else {
          // record the current layer
          String[] oldConfig = outputManager.getCurrentLayer();

          if (item instanceof TableItem) {
            boolean hasChoiceLayer = ((TableItem) item).printAllLayers();
            // all layers
            if (mDocOptions.isExportAllLayers(hasChoiceLayer)) {
              // write begin of the line
              mDocOutputStream.write(converted.getBytes(UTF_8));

              for (int curInd = 0; curInd < configs.size(); curInd++) {
                String[] config = configs.get(curInd);
                outputManager.setCurrentLayer(config);

                OutputStream os = new FileOutputStream(file);
                OutputStreamWriter aWriter = new OutputStreamWriter(os, UTF_8);
                HTMLTableProcessor processor = new HTMLTableProcessor(aWriter);
                //user setting
                processor.setFootnotesAndCaption(mDocOptions.isIncludeFootnotesAndCaptions());
                vis.runProcessor(processor);
                os.close();

                InputStream ins = new FileInputStream(file);
                ByteArrayOutputStream inputBuffer = new ByteArrayOutputStream((int) (file.length()));
                int i;
                while ((i = ins.read()) != -1) {
                  inputBuffer.write(i);
                }

                byte[] array = inputBuffer.toByteArray();

                // write out the current layer
                mDocOutputStream.write(array);
                ins.close();

                file.delete();

                String endOfline = "<br/>";
                mDocOutputStream.write(endOfline.getBytes(UTF_8));

                // write end of line as well
                String end = "</td></tr></table>";
                mDocOutputStream.write(end.getBytes(UTF_8));
              }
            } else {
              // just one layer
              outputManager.setCurrentLayer(oldConfig);

              OutputStream os = new FileOutputStream(file);
              OutputStreamWriter aWriter = new OutputStreamWriter(os, UTF_8);
              HTMLTableProcessor processor = new HTMLTableProcessor(aWriter);
              //user setting
              processor.setFootnotesAndCaption(mDocOptions.isIncludeFootnotesAndCaptions());
              vis.runProcessor(processor);
              os.close();

              InputStream ins = new FileInputStream(file);
              ByteArrayOutputStream inputBuffer = new ByteArrayOutputStream((int) (file.length()));
              int i;
              while ((i = ins.read()) != -1) {
                inputBuffer.write(i);
              }

              String table = new String(inputBuffer.toByteArray(), UTF_8);
              converted += table;
              mDocOutputStream.write(converted.getBytes(UTF_8));
              ins.close();

              file.delete();

              String endOfline = "<br/>";
              mDocOutputStream.write(endOfline.getBytes(UTF_8));

              // write end
              String end = "</td></tr></table>";
              mDocOutputStream.write(end.getBytes(UTF_8));
            }
          }
          // set back
          outputManager.setCurrentLayer(oldConfig);
        }
        // put back
        VizDataSource.switchToRowsTable(vis);
      }
    } else {
      throw new ExportError(CoreResUtil.getString("IDS_EXPORT_ERROR"));
    }
  }
  /**
   * common text export to export the text contents of text item ,table and chart item
   * @param item
   *            the item to be exported
   */
  private void doDocTextExport(IOutputItem item) {
    doDocEncodingTextExport(ComponentState.getCurrentCharsetName(), item);
  }

  /**
   * common text export to export the text contents of text item ,table and chart item
   * @param item
   *            the item to be exported
   */
  private void doDocUTF8Export(IOutputItem item) {
    doDocEncodingTextExport(UTF_8, item);
  }

  /**
   * common UTF16 text export to export the text contents of text item ,table and chart item
   * @param item
   *            the item to be exported
   */
  private void doDocUTF16Export(IOutputItem item) {
    String endian;
    if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
      endian = "UTF-16BE";
    } else {
      endian = "UTF-16LE";
    }
    
    doDocEncodingTextExport(endian, item);
  }

  /**
   * common text export to export the text contents of text item ,table and chart item
   * @param item
   *            the item to be exported
   */
  private void doDocEncodingTextExport(String encoding, IOutputItem item) {
    
    try {
      if (item instanceof TextItem) {
        String endOfLine = System.getProperty("line.separator"); 
        SpssExportTextParaItem paras = ParseHtml.parse(((TextItem) item).getXHTMLContents());
  
        if (encoding == null || encoding.length() == 0) {
          encoding = ComponentState.getCurrentCharsetName();
        }
  
        for (SpssExportTextItemInfo ti : paras.getTextList()) {
          String text = ti.getText();
          // change newline chars to system newlines
          text = text.replace("\n", endOfLine);
          text = text.replace("\u00A0", " "); // replace non-breaking space with normal blank
          text = text.replace("\u000F", ""); // remove stray control character
          if (item instanceof TitleItem) {
            mDocOutputStream.write(text.getBytes(encoding));
          } else {
            mDocOutputStream.write(text.getBytes(encoding));
            mDocOutputStream.write(endOfLine.getBytes(encoding));
          }
        }
      } else if (item instanceof TableItem) {
        Visualization vis = VizCache.getCache().getVisualization((TableItem) item);
        if (vis != null) {
          synchronized (vis) {
            VizDataSource.switchToFullTable(vis);
            boolean hasChoiceLayer = ((TableItem) item).printAllLayers();
            if (mDocOptions.isExportAllLayers(hasChoiceLayer)) {
              CustomOutputManager outputManager =
                vis.getCustomOutputManager(PrinterJob.getPrinterJob().defaultPage());
              List< String[] > configs = outputManager.getLayers();
  
              if (configs.size() == 0) {
                exportSingleTextTable(vis, encoding);
              } else {
                // record the current layer
                String[] oldConfig = outputManager.getCurrentLayer();
                for (String[] config : configs) {
                  outputManager.setCurrentLayer(config);
                  exportSingleTextTable(vis, encoding);
                }
                // set back
                outputManager.setCurrentLayer(oldConfig);
              }
            } else {  // non-list layers...
              exportSingleTextTable(vis, encoding);
            }
            // put back
            VizDataSource.switchToRowsTable(vis);
          }
        } else {
          throw new ExportError(CoreResUtil.getString("IDS_EXPORT_ERROR"));
        }
  
      } else if (item instanceof ModelItem) {
        ModelItem modelItem = (ModelItem) item;
        boolean exportAll = false;
        String opt = modelItem.getPrintSetting();
        if ("all".equals(opt)) {
          exportAll = true;
        } else if ("visible".equals(opt)) {
          exportAll = false;
        }
  
        int curIdx = 1;
        curIdx = exportAModelViewerTextPaths(encoding, item, modelItem.getModelViewer(), exportAll, curIdx);
        if (exportAll) {
          ModelViewer[] childModelViewers = modelItem.getChildrenModelViewers();
          for (ModelViewer mv : childModelViewers) {
            curIdx = exportAModelViewerTextPaths(encoding, item, mv, exportAll, curIdx);
          }
        }
  
      } else if ((item instanceof ChartItem || item instanceof ImageItem ||
                  item instanceof TreeModelItem) && mGraphOptions != null) {
        writeAGraphTextPath(encoding, item, 0);
      } else if (item instanceof LightTableItem) {
        PrintWriter writer;
        try {
          writer = new PrintWriter(new OutputStreamWriter(mDocOutputStream, encoding));
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          return;
        }
        LightTableTextExporter exporter = new LightTableTextExporter();
  
        LightPivotTable vtbl = ((LightTableItem) item).getLightPivotTable();
        boolean hasChoiceLayer = vtbl.getLayerCount() > 1;
        boolean printAllChoiceLayers = vtbl.getPrintSettings().isPrintAllLayers();

        if (hasChoiceLayer && mDocOptions.isExportAllLayers(printAllChoiceLayers)) {
          int conLayer = vtbl.getCurrentLayerIndex();
          for (int i = 0; i < vtbl.getLayerCount(); i++) {
            vtbl.setCurrentLayerIndex(i);
            exporter.exportTable(vtbl, mDocOptions, writer);
          }
          vtbl.setCurrentLayerIndex(conLayer);
        } else {
          exporter.exportTable(vtbl, mDocOptions, writer);
        }
        writer.flush();        
      }
    } catch (Exception oe) {
      TraceSettings.trace1(oe.getMessage(), 15);
    }
  }
  
  /** exportAModelViewerTextPaths 
   * 
   * @param mEncoding
   * @param item
   * @param mv
   * @param exportAll 
   * @param curIdx
   * @throws IOException
   */
  private int exportAModelViewerTextPaths(String mEncoding, IOutputItem item,
                                          ModelViewer mv, boolean exportAll, int curIdx) throws IOException {
    ViewInfo[] mvInfo = mv.getViewInformation();
    for (ViewInfo info : mvInfo) {
      if (info.getName() == null) {
        continue;
      }
      Visualization[] modelViewImages = mv.makeVisualizationsForView(info.getName());
      for (Visualization mvVis : modelViewImages) {
        if (mvVis != null) {
          SourceVariableSpecification[] spec = (SourceVariableSpecification[])mvVis.
              getSpecification().findDescendantsOfType(SourceVariableSpecification.class);
          if (spec.length == 0) {
            continue;
          }
  
          if (exportAll) {
            writeAGraphTextPath(mEncoding, item, curIdx);
            ++curIdx;
          } else if (info.isMainView()) {
            if (info.isShowing()) {
              writeAGraphTextPath(mEncoding, item, curIdx);
              ++curIdx;
            }
          }
        }
      }
    }
    return curIdx;
  }

  /** exportSingleTextTable
   * 
   * @param vis
   * @param mEncoding
   */
  private void exportSingleTextTable(Visualization vis, String mEncoding) {
    PrintWriter writer;
    try {
      writer = new PrintWriter(new OutputStreamWriter(mDocOutputStream, mEncoding));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return;
    }
    TextDocumentExportOptions opts = (TextDocumentExportOptions) mDocOptions;
    boolean includeFAndC = opts.isIncludeFootnotesAndCaptions();
    ResultsProcessor processor;
    if (opts.getTextDocOption() == IExportOptions.TextOptions.TxtUseTabs) {
      try {
        processor = new DelimitedTableProcessor(writer);
      } catch (VisualizationIOException ex) {
        ex.printStackTrace();
        return;
      }
      ((DelimitedTableProcessor)processor).setDelimiter("\t");
      ((DelimitedTableProcessor)processor).
          setCaptionAndFootnotes(opts.isIncludeFootnotesAndCaptions());
    } else {
      processor = new DecoratedTextTableProcessor(writer);
      if (opts.isTextWidthAutofit()) {
        ((DecoratedTextTableProcessor)processor).setAutoFit(true);
      } else {
        ((DecoratedTextTableProcessor)processor).setRestrictedColWidth(opts.getTxtColumnWidth());
      }
      ((DecoratedTextTableProcessor)processor).setRowSeparator(opts.getRowTxtBorderCharacter());
      String colSepChar = new String(new char[] {opts.getColTxtBorderCharacter()});
      ((DecoratedTextTableProcessor)processor).setColumnSeparator(colSepChar);
      ((DecoratedTextTableProcessor)processor).setCaptionAndfootnotes(includeFAndC);
      ((DecoratedTextTableProcessor)processor).setCaption(true);
      ((DecoratedTextTableProcessor)processor).setFootnote(includeFAndC);
    }
    try {
      addBracketToSigIdentifier(vis);
      
      String endOfline = System.getProperty("line.separator");
      if (mEncoding.equals("")) {
        mDocOutputStream.write(endOfline.getBytes());
        vis.runProcessor(processor);
        mDocOutputStream.write(endOfline.getBytes());

      } else {
        mDocOutputStream.write(endOfline.getBytes(mEncoding));
        vis.runProcessor(processor);
        mDocOutputStream.write(endOfline.getBytes(mEncoding));

      }
      removeBracketFromSigIdentifier(vis); 

    } catch (Exception oe) {
      TraceSettings.trace1(oe.getMessage(), 15);
    }
  }
  
  /**
   * Export the current image to the certain extention types, including BMP, JPG, TIF, PNG.
   * @param item
   *            the item to be exported
   */
  private void doGraphExport(IOutputItem item) {
    // skip images when the HTML export does not include them
    if (mIsHTMLDoc && !mDocOptions.isExportImages()) {
      return;
    }

    try {
      mImageMapStr = null;
      ByteArrayOutputStream inputBuffer = new ByteArrayOutputStream();
      IExportOptions.ExportGraphicType graphType = null;
      if (mGraphOptions != null) {
        graphType = mGraphOptions.getGraphType();
      }

      if (item instanceof  ChartItem) {
        ChartItem chartItem = (ChartItem) item;
        BufferedImage image = chartItem.render(mGraphOptions instanceof PNGGraphExportOptions);
        if (mDocOptions != null && mDocOptions.isExportImageMaps()) {
          mImageMapStr = chartItem.renderImageMap();
        }
        
        if (mIsHTMLDoc) { 
          BufferedImageExporter.export(image, inputBuffer, mGraphOptions);
        } else {
          BufferedImageExporter.export(image, mGraphFileStream, mGraphOptions);
        }
      } else if (item instanceof ModelItem) {
        ModelItem modelItem = (ModelItem) item;
        // if export All
        if (mDocOptions != null &&
            isExportAll(modelItem, mDocOptions.getModelViewOption())) {
          mNeedFilenameAppend = true;
        }
        // export all model views
        exportModelViews(modelItem);
      } else if (item instanceof TreeModelItem || item instanceof ImageItem ||
                 item instanceof GenericItem || item instanceof GraphServiceItem) {
        boolean saveAsBMP = true;
        if (graphType == IExportOptions.ExportGraphicType.JPG) {
          saveAsBMP = false;
        }

        BufferedImage image;
        if (!saveAsBMP) {
          image = item.render(saveAsBMP);
        } else {
          image = item.render();
        }

        if (mIsHTMLDoc) {
          BufferedImageExporter.export(image, inputBuffer, mGraphOptions);
        } else {
          BufferedImageExporter.export(image, mGraphFileStream, mGraphOptions);
        }
      } else if (item instanceof JsonChartItem ||
                 item instanceof JsonInteractiveItem) {
        BufferedImage image = item.render(mGraphOptions instanceof PNGGraphExportOptions);
        if (mIsHTMLDoc) {
          // HTML embeds these images as PNG
          if (mGraphOptions.getGraphType() != IExportOptions.ExportGraphicType.PNG) {
            mGraphOptions = new PNGGraphExportOptions();
          }
          BufferedImageExporter.export(image, inputBuffer, mGraphOptions);
        } else {
          if (mGraphOptions.getGraphType() == IExportOptions.ExportGraphicType.BMP) {
            mGraphOptions = new PNGGraphExportOptions();
          }
          BufferedImageExporter.export(image, mGraphFileStream, mGraphOptions);
        }
        
      } else {
        TraceSettings.trace1("Bad item type in doGraphExport()", 15);
      }
      if (mIsHTMLDoc && inputBuffer != null && inputBuffer.size() > 0 && graphType != null) {
        String desc = null;
        if (item instanceof IOutputItem) {
          desc = ((IOutputItem)item).getDescription();
        }
        addHtmlImgTag(inputBuffer.toByteArray(), desc, graphType); // export html
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Export to EMF file.
   * @param item
   *            a OutputModel's child.
   */
  private void doGraphEMFExport(IOutputItem item) {
    StringBuffer path = new StringBuffer(mImageFileBasePath);
    mImageCounter++;
    path.append(String.valueOf(mImageCounter));
    path.append(".").append(mImageFileExt); //$NON-NLS-1$
    String fileName = path.toString();
    int new_width = item.getWidth();
    int new_height = item.getHeight();

    int imageScale = mGraphOptions.getGraphImageSize();
    new_width = (int) (new_width * imageScale / 100.0);
    new_height = (int) (new_height * imageScale / 100.0);
    writeEMF(item, fileName, new_width, new_height);
  }

  private boolean writeEMF(IOutputItem item, String filename, int width, int height) {
    ByteBuffer compressedXMLData = null;
    if (item.getType() == OutputItemType.CHART || item.getType() == OutputItemType.GRAPHBOARD) {
      compressedXMLData = ((ChartItem) item).getVDPData();
    } else if (item.getType() == OutputItemType.IMAGE) {
      return true;
    } else if (item.getType() == OutputItemType.TREEMODEL) {
      compressedXMLData = ByteBuffer.wrap(((TreeModelItem) item).getDisplayData());
    } else if (item.getType() == OutputItemType.MODEL) {
      compressedXMLData = item.getCompressedXML();
    } else if (item instanceof TableItem) {
      compressedXMLData = ((TableItem)item).getVDPData();
    }

    if (compressedXMLData == null) {
      return false;
    }

    try {
      byte XMLData[] = item.getCompressedXML().array();

      // metafile format code 3 is EMF
      if (item.getType() == OutputItemType.TREEMODEL) {
        TreeImager imager = new TreeImager();
        int scale = mGraphOptions.getGraphImageSize();
        if (!mIsHTMLDoc) {
          imager.renderToFile(XMLData, compressedXMLData.array(),
                              filename, 3, false, scale);
        } else {
          BufferedImage img = imager.renderToMemory(XMLData, compressedXMLData.array(),
                                                    3, scale);
          addHtmlImgTag(img, IExportOptions.ExportGraphicType.EMF);
        }
      } else if (item.getType() == OutputItemType.MODEL) {
        boolean exportAll = false;
        if (mGraphOptions != null) {
          IExportOptions.ModelViewOptions mvo = mGraphOptions.getModelViewOption();
          exportAll = isExportAll((ModelItem) item, mvo);
        }
        ModelImager m = new ModelImager();
        if (exportAll) {
          String prefix = filename.substring(0, filename.lastIndexOf("."));
          if (!mIsHTMLDoc) {
            int num = m.renderToFiles(XMLData, prefix, ".emf", 3);
            for (int i = 0; i < num; i++) {
              if (i > 0) {
                mImageCounter++;
              }
            }
          } else {
            
            ByteArrayOutputStream[] baos = m.renderToStreams(XMLData, 3);
            for (ByteArrayOutputStream baosi : baos) {
              addHtmlImgTag(baosi.toByteArray(), IExportOptions.ExportGraphicType.EMF);
              baosi.close();
            }
          }
        } else {
          if (!mIsHTMLDoc) {
            m.renderToFile(XMLData, filename, 3);
          } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            m.renderToStream(XMLData, baos, 3);
            addHtmlImgTag(baos.toByteArray(), IExportOptions.ExportGraphicType.EMF);
            baos.close();
          }
        }
      } else if (item.getType() == OutputItemType.PIVOT ||
                 item.getType() == OutputItemType.CHART ||
                 item.getType() == OutputItemType.GRAPHBOARD) {

        VizCache cache = VizCache.getCache();
        Visualization vis = null;
        TableImager imager = new TableImager();
        if (item instanceof TableItem) {
          vis = cache.getVisualization((TableItem) item);
        } else if (item instanceof ChartItem) {
          vis = cache.getVisualization((ChartItem) item);
        }
        if (!mIsHTMLDoc) {
          imager.renderToFile(vis, filename, 3, width, height);
        } else {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          imager.renderToStream(vis, baos, 3, width, height);
          addHtmlImgTag(baos.toByteArray(), IExportOptions.ExportGraphicType.EMF);
          baos.close();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }

    return true;

  }

  /**
   * Export to EPS file.
   * @param item
   *            a OutputModel's child.
   */
  private void doGraphEPSExport(IOutputItem item) {
    StringBuffer path = new StringBuffer(mImageFileBasePath);
    mImageCounter++;
    path.append(String.valueOf(mImageCounter));
    path.append(".").append(mImageFileExt); //$NON-NLS-1$

    int orig_width = item.getWidth();
    int orig_height = item.getHeight();
    int new_width = orig_width;
    int new_height = orig_height;

    writeEPS(item, path.toString(), new_width, new_height);
  }

  private boolean writeEPS(IOutputItem item, String filename, int width, int height) {
    ByteBuffer compressedXMLData = null;
    if (item.getType() == OutputItemType.CHART || item.getType() == OutputItemType.GRAPHBOARD) {
      compressedXMLData = ((ChartItem) item).getVDPData();
    } else if (item.getType() == OutputItemType.IMAGE) {
      return true;
    } else if (item.getType() == OutputItemType.TREEMODEL) {
      compressedXMLData = ByteBuffer.wrap(((TreeModelItem) item).getDisplayData());
    } else if (item.getType() == OutputItemType.MODEL) {
      compressedXMLData = item.getCompressedXML();
    } else if (item instanceof TableItem) {
      compressedXMLData = ((TableItem)item).getVDPData();
    }

    if (compressedXMLData == null) {
      return false;
    }

    try {

      byte XMLData[] = item.getCompressedXML().array();
      EPSGraphExportOptions eopts = (EPSGraphExportOptions) mGraphOptions;

      // metafile format code 6 is EPS
      if (item.getType() == OutputItemType.TREEMODEL) {
        TreeImager imager = new TreeImager();
        int scale = eopts.getSizePercentage();
        if (!mIsHTMLDoc) {
          imager.renderToFile(XMLData, compressedXMLData.array(),
                              filename, 6, false, scale);
        } else {
          BufferedImage img = imager.renderToMemory(XMLData, compressedXMLData.array(),
                                                    6, scale);
          addHtmlImgTag(img, IExportOptions.ExportGraphicType.EPS);
        }
      } else if (item.getType() == OutputItemType.MODEL) {
        boolean exportAll = false;
        if (mGraphOptions != null) {
          IExportOptions.ModelViewOptions mvo = mGraphOptions.getModelViewOption();
          exportAll = isExportAll((ModelItem) item, mvo);
        }
        ModelImager m = new ModelImager();
        if (exportAll) {
          String prefix = filename.substring(0, filename.lastIndexOf("."));
          if (!mIsHTMLDoc) {
            m.renderToFiles(XMLData, prefix, ".eps", 6);
          } else {            
            ByteArrayOutputStream[] baos = m.renderToStreams(XMLData, 6);
            for (ByteArrayOutputStream baosi : baos) {
              addHtmlImgTag(baosi.toByteArray(), IExportOptions.ExportGraphicType.EPS);
            }
          }
        } else {
          if (!mIsHTMLDoc) {
            m.renderToFile(XMLData, filename, 6);
          } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            m.renderToStream(XMLData, baos, 6);
            addHtmlImgTag(baos.toByteArray(), IExportOptions.ExportGraphicType.EPS);
          }
        }
      } else {
        int new_width = width;
        int new_height = height;

        if (eopts.getImageSizeType() == EPSGraphExportOptions.EPSImageSizeType.Percentage) {
          int percent = eopts.getSizePercentage();
          new_width = (int) (new_width * percent / 100);
          new_height = (int) (new_height * percent / 100);
        } else {
          new_width = eopts.getWidthPoints();
        }
        TableImager imager = new TableImager();
        boolean tiff = eopts.getIncludeTIFFIamge();
        boolean expText = (eopts.getEPSFonts() == EPSGraphExportOptions.EPSFonts.UseCurve);
        imager.setEPSExportOptions(tiff, expText, 1.0, "");

        Visualization vis = null;
        VizCache cache = VizCache.getCache();
        if (item instanceof TableItem) {
          vis = cache.getVisualization((TableItem) item);
        } else if (item instanceof ChartItem) {
          vis = cache.getVisualization((ChartItem) item);
        }
        if (!mIsHTMLDoc) {
          imager.renderToFile(vis, filename, 6, new_width, new_height);
        } else {
          BufferedImage bi = imager.render(vis, new_width, new_height);
          addHtmlImgTag(bi, IExportOptions.ExportGraphicType.EPS);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  /**
   * Open file stream for the next file to export.
   * SeekableOutputStream is used for later writing image to the file
   *
   * @return true when the next stream has been opened successfully; false - error
   */
  private boolean openImageFile() {
    boolean fileCreated = true;
    StringBuffer path = new StringBuffer(mImageFileBasePath);
    // Avoid appending filenames for items in the list.
    if (mNeedFilenameAppend) {
      if (mImageCounter > 0) {
        path.append(String.valueOf(mImageCounter));
      }
    }
    path.append(".").append(mImageFileExt); //$NON-NLS-1$
    String fileName = path.toString();
    SpssFile imageFileHandle = new SpssFile(fileName);
    try {
      if (mGraphOptions != null) {
        mGraphFileStream = new SeekableOutputStream(new RandomAccessFile(imageFileHandle, "rws")); 
      }
    } catch (IOException ex) {
      ex.printStackTrace();
      fileCreated = false;
    }

    mImageCounter++;
    return fileCreated;
  }

  /**
   * Export table/chart/smarttable to excel file.
   */
  private void doDocExcelExport(ISpssExportable item) {
    try {
      mExcelExporter.doDocExcelExport(item, mDocOptions);
    } catch (OutOfMemoryError oe) {
      oe.printStackTrace();
      AppMgr.getAppMgr().handleOutOfMemoryCondition();
      throw new ExportError(CoreResUtil.getString("IDS_EXPORT_ERROR"));
    }
  }

  /**
   * Export table/chart/smarttable to excelx/excelm file.
   */
  private void doDocExcelxExport(ISpssExportable item) {
    try {
      mExcelXExporter.doDocExcelXExport(item, mDocOptions);
    } catch (OutOfMemoryError oe) {
      oe.printStackTrace();
      AppMgr.getAppMgr().handleOutOfMemoryCondition();
      throw new ExportError(CoreResUtil.getString("IDS_EXPORT_ERROR"));
    }
  }

  /**
   * Export all model views.
   * @param item - the model item
   * @throws IOException
   */
  private void exportModelViews(ModelItem item)
    throws IOException {
    boolean exportAll = false;
    if (mDocOptions != null) {
      IExportOptions.ModelViewOptions mvo = mDocOptions.getModelViewOption();
      exportAll = isExportAll(item, mvo);
    } else if (mGraphOptions != null) {
      IExportOptions.ModelViewOptions mvo = mGraphOptions.getModelViewOption();
      exportAll = isExportAll(item, mvo);
    }

    exportModelViews(item.getModelViewer(), exportAll);
    if (exportAll) {
      ModelViewer[] childModelViewers = item.getChildrenModelViewers();
      for (ModelViewer mv : childModelViewers) {
        exportModelViews(mv, exportAll);
      }
    }

  }

  private void exportModelViews(ModelViewer mv, boolean exportAll) throws IOException {
    for (View vi : (List<View>) (List) ((ModelViewerImpl) (Object) mv).getViews()) {
      if (vi.getName() == null) {
        continue;
      }
      if (exportAll) {
        exportAModelImage(vi, mv);
      } else if (vi.isMainView()) {
        if (vi.isShowing()) {
          exportAModelImage(vi, mv);
        }
      }
    }
  }

  public static boolean isExportAll(ModelItem item, IExportOptions.ModelViewOptions mvo) {
    boolean exportAll = false;
    if (mvo == IExportOptions.ModelViewOptions.MVPrintSetting) {
      String opt = item.getPrintSetting();
      if ("all".equals(opt)) {
        exportAll = true;
      } else if ("visible".equals(opt)) {
        exportAll = false;
      }
    } else if (mvo == IExportOptions.ModelViewOptions.MVExportAll) {
      exportAll = true;
    } else if (mvo == IExportOptions.ModelViewOptions.MVExportVisible) {
      exportAll = false;
    }
    return exportAll;
  }

  /**
   * Helper method to export a model view
   *
   * @param vi   the view to export
   * @param mv   the model viewer to which the viewinfo belongs
   * @throws IOException
   */
  private void exportAModelImage(View vi, ModelViewer mv) throws IOException {
    if ((Object) vi instanceof InformationView) {

      InformationView ui = (InformationView) (Object) vi;
      // the information view
      Graphboard graphboard = mv.getComponent().getGraphboard(true);

      JPanel panel = null;
      int bufWidth = 600;
      int bufHight = 500;

      List<?> controllers = ui.getUserController(ComponentState.getOLangLocale(),
                                                 graphboard);
      panel = ((InformationController) controllers.get(0)).getInformationPanel();
      if (panel.getParent() == null) {
        // if the panel isn't already being displayed somewhere,
        // put it in a dialog to size it for us and then remove it
        JDialog dlg = new JDialog();
        dlg.getContentPane().add(panel);

        // size the dialog to the imageable area of the default page
        PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
        bufWidth = (int) pf.getImageableWidth();
        bufHight = (int) pf.getImageableHeight();
        dlg.setSize(bufWidth, bufHight);
        dlg.setVisible(true);
        dlg.setVisible(false);
        bufWidth = panel.getBounds().width;
        bufHight = panel.getBounds().height;
        dlg.dispose();
      } else {
        bufWidth = panel.getBounds().width;
        bufHight = panel.getBounds().height;
      }
      
      BufferedImage img = new BufferedImage(bufWidth, bufHight, BufferedImage.TYPE_3BYTE_BGR);
      Graphics g = img.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, bufWidth, bufHight);
      panel.print(g);

      g.dispose();

      StringBuffer path = new StringBuffer(mImageFileBasePath);
      mImageCounter++;
      if (mNeedFilenameAppend) {
        path.append(String.valueOf(mImageCounter));
      }
      path.append(".").append(mImageFileExt); //$NON-NLS-1$
      String fileName = path.toString();
      SpssFile imageFileHandle = new SpssFile(fileName);
      if (mGraphOptions != null) {
        try {
          if (!mIsHTMLDoc) {
            SeekableOutputStream imageStream = new SeekableOutputStream(
                new RandomAccessFile(imageFileHandle, "rws")); //$NON-NLS-1$
            BufferedImageExporter.export(img, imageStream, mGraphOptions);
            imageStream.close();
          } else {
            ByteArrayOutputStream inputBuffer = new ByteArrayOutputStream();
            BufferedImageExporter.export(img, inputBuffer, mGraphOptions);
            addHtmlImgTag(inputBuffer.toByteArray(), mGraphOptions.getGraphType());
            inputBuffer.close();
          }
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    } else {
      Visualization[] modelViewImages = mv.makeVisualizationsForView(vi.getName());
      for (Visualization or : modelViewImages) {
        exportAModelImageByVis(or);
      }
    }
  }

  private void exportAModelImageByVis(Visualization or) {
    if (or == null) {
      return;
    }
    SourceVariableSpecification[] spec = (SourceVariableSpecification[])or.getSpecification().
        findDescendantsOfType(SourceVariableSpecification.class);
    if (spec.length > 0) {
      try {
        BufferedImage img = or.makeImage();
        StringBuffer path = new StringBuffer(mImageFileBasePath);
        mImageCounter++;
        if (mNeedFilenameAppend) {
          path.append(String.valueOf(mImageCounter));
        }
        path.append(".").append(mImageFileExt); //$NON-NLS-1$
        String fileName = path.toString();

        SpssFile imageFileHandle = new SpssFile(fileName);
        if (mGraphOptions != null) {
          if (!mIsHTMLDoc) {
            SeekableOutputStream imageStream =
                new SeekableOutputStream(new RandomAccessFile(imageFileHandle, "rws")); 
            BufferedImageExporter.export(img, imageStream, mGraphOptions);
            imageStream.close();
          } else {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            BufferedImageExporter.export(img, os, mGraphOptions);
            addHtmlImgTag(os.toByteArray(), mGraphOptions.getGraphType());
            os.close();
          }
        }
      } catch (VisualizationException ex) {
        ex.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      } catch (Exception oe) {
        TraceSettings.trace1(oe.getMessage(), 15);
      }
    }
  }

  /**
   * do model export to image (BMP, JPG, PNG, ...)
   * @param item - the model item
   * @param viewOption - view option selected by user, the name of a ModelViewOptions value
   * @param prefix - image name prefix
   * @param type - bmp, png, jpg, etc
   * @return always false
   */
  private boolean doModelImageExport(ModelItem item, String viewOption,
                                     String prefix, IExportOptions.ExportGraphicType type) {
    boolean ret = false;
    int outputVisibleViewOnly = 0; // 1 - all views of the model viewers, 0 - main visible view only
    if (viewOption != null) {
      if (IExportOptions.ModelViewOptions.MVPrintSetting.toString().equals(viewOption)) {
        String opt = item.getPrintSetting();
        if ("all".equals(opt)) {
          outputVisibleViewOnly = 1;
        } else if ("visible".equals(opt)) {
          outputVisibleViewOnly = 0;
        }
      } else if (IExportOptions.ModelViewOptions.MVExportAll.toString().equals(viewOption)) {
        outputVisibleViewOnly =  1;
      } else if (IExportOptions.ModelViewOptions.MVExportVisible.toString().equals(viewOption)) {
        outputVisibleViewOnly =  0;
      }
    }
    long index = 0;
    //the view option is processed frist for both single and multiple model
    if (outputVisibleViewOnly == 1) {
      index = exportAModelViewerImages(item.getModelViewer(), index, prefix, type);
      ModelViewer[] childModelViewers = item.getChildrenModelViewers();
      for (ModelViewer mv : childModelViewers) {
        index = exportAModelViewerImages(mv, index, prefix, type);
      }
    } else {
      ModelViewer modelViewer = item.getModelViewer();
      ViewInfo[] viewInformation = modelViewer.getViewInformation();
      if (viewInformation != null) {
        ViewInfo mainView = null;
        for(ViewInfo info : viewInformation) {
          if (info.isMainView() && info.isShowing()) {
            mainView = info;
            break;
          }
        }
        Visualization[] modelViewImages = modelViewer.makeVisualizationsForView(mainView.getName());
        for (Visualization or : modelViewImages) {
          if (or != null) {
            BufferedImage img = getAModelViewImage(or);
            if (img == null) {
              return false;
            }
            
            try {
              OutputStream output = mIsHTMLDoc ?
                                    new ByteArrayOutputStream() :
                                    new FileOutputStream(prefix + " " + index +
                getExtendNameString(type));
              BufferedImageExporter.export(img, output, type);
              if (mIsHTMLDoc) {
                addHtmlImgTag(((ByteArrayOutputStream)output).toByteArray(), type);
              }
              output.close();
              index++;
            } catch (Exception oe) {
              oe.printStackTrace();
            }
          }
        }
      }
    }
    sMuberOfModelViews = index;
    return ret;
  }

  private long exportAModelViewerImages(ModelViewer mv, long index, String prefix,
                                        IExportOptions.ExportGraphicType type) {
    for (View vi : (List<View>) (List) ((ModelViewerImpl) (Object) mv).getViews()) {
      if (vi.getName() == null) {
        continue;
      }
      if ((Object) vi instanceof InformationView) {
        //the information view
        InformationView ui = (InformationView) (Object) vi;
        Graphboard graphboard = mv.getComponent().getGraphboard(true);

        JPanel panel;
        int bufWidth = 600;
        int bufHight = 500;
        // The information view panel is put into an invisible dialog to lay it out
        // before printing; the dialog is disposed afterwards.

        List<?> controllers = ui.getUserController(ComponentState.getOLangLocale(),
                                                   graphboard);
        panel = ((InformationController) controllers.get(0)).getInformationPanel();
        if (panel.getParent() == null) {
          // if the panel isn't already being displayed somewhere,
          // put it in a dialog to size it for us and then remove it
          JDialog dlg = new JDialog();
          dlg.getContentPane().add(panel);

          // size the dialog to the imageable area of the default page
          PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
          bufWidth = (int) pf.getImageableWidth();
          bufHight = (int) pf.getImageableHeight();
          dlg.setSize(bufWidth, bufHight);
          dlg.setVisible(true);
          dlg.setVisible(false);
          bufWidth = panel.getBounds().width;
          bufHight = panel.getBounds().height;
          dlg.dispose();
        } else {
          bufWidth = panel.getBounds().width;
          bufHight = panel.getBounds().height;
        }
        BufferedImage img = new BufferedImage(bufWidth, bufHight, BufferedImage.TYPE_3BYTE_BGR);
        Graphics g = img.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, bufWidth, bufHight);
        panel.print(g);
        g.dispose();
        
        try {
          OutputStream output = mIsHTMLDoc ?
                                new ByteArrayOutputStream() :
                                new FileOutputStream(prefix + " " + index +
              getExtendNameString(type));
          
          BufferedImageExporter.export(img, output, type);
          if (mIsHTMLDoc) {
            addHtmlImgTag(((ByteArrayOutputStream)output).toByteArray(), type);
          }
          output.close();
          index++;
        } catch (Exception oe) {
          oe.printStackTrace();
        }

      } else {
        try {

          Visualization[] modelViewImages = mv.makeVisualizationsForView(vi.getName());
          for (Visualization or : modelViewImages) {

            if (or == null) {
              continue;
            }
            BufferedImage img = getAModelViewImage(or);
            if (img == null) {
              continue;
            }
            try {
              OutputStream output = mIsHTMLDoc ?
                                    new ByteArrayOutputStream() :
                                    new FileOutputStream(prefix + " " + index +
                getExtendNameString(type));

              BufferedImageExporter.export(img, output, type);
              if (mIsHTMLDoc) {
                addHtmlImgTag(((ByteArrayOutputStream)output).toByteArray(), type);
              }
              output.close();
              index++;
            } catch (Exception oe) {
              oe.printStackTrace();
            }
          }
        } catch (Exception oe) {
          oe.printStackTrace();
        }
      }
    }
    return index;
  }

  /**
   * Convert ImageType to String of extent name. e.g. ".png"
   * @param type
   * @return the extension, or null for other types
   */
  private String getExtendNameString(IExportOptions.ExportGraphicType type) {
    String ext = null;
    switch (type) {
    case BMP:
      ext = ".bmp";
      break;
    case EMF:
      ext = ".emf";
      break;
    case EPS:
      ext = ".eps";
      break;
    case JPG:
      ext = ".jpg";
      break;
    case PNG:
      ext = ".png";
      break;
    case TIF:
      ext = ".TIF";
      break;
    default:
      break;
    }
    return ext;
  }

  /**
   * Extract an image from the Model view
   *
   * @param vi          The visualization to extract an image from
   * @return BufferedImage extracted from the ModelView
   */
  private BufferedImage getAModelViewImage(Visualization vi) {
    BufferedImage img = null;
    if (vi != null) {
      SourceVariableSpecification[] spec = (SourceVariableSpecification[])vi.getSpecification().
          findDescendantsOfType(SourceVariableSpecification.class);
      if (spec.length > 0) {
        try {
          img = vi.makeImage();
        } catch (VisualizationException e) {
          e.printStackTrace();
        }
      }
    }
    return img;
  }
  
  private void addHtmlImgTag(BufferedImage img, IExportOptions.ExportGraphicType type)
            throws IOException {
    addHtmlImgTag(img, null, type);
  }

  private void addHtmlImgTag(BufferedImage img, String description, 
                             IExportOptions.ExportGraphicType type) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ImageIO.write(img, type.name().toLowerCase(), baos);
    addHtmlImgTag(baos.toByteArray(), description, type);
  }

  private void addHtmlImgTag(byte[] img, IExportOptions.ExportGraphicType type) {
    addHtmlImgTag(img, null, type);
  }

  private void addHtmlImgTag(byte[] img, String description, 
                             IExportOptions.ExportGraphicType type) {
    if (mIsHTMLDoc) {
      try {
        String base64 = DatatypeConverter.printBase64Binary(img);
        StringBuffer src = new StringBuffer();
        src.append("<div>");
        // For IE < 9 fix...
        if (base64.length() > 32768) {
          String fixString = CoreResUtil.getString("IDS_HTML_BROWSER_NOT_SUPPORTED");
          src.append("<!--[if lte IE 8]><p class=\"IELargeImage\">");
          src.append(fixString);
          src.append("</p><br /><![endif]-->");
        }
        src.append("<img");
        if (mImageMapStr != null) {
          src.append(" usemap=\"#" + ChartItem.getImageMapName() + "\"");
        }
        if (description != null && description.length() > 0) {
          // escape the description for use in attribute values
          String escaped = description.replace("&", "&amp;").replace("\"", "&quot;")
              .replace("<", "&lt;").replace(">", "&gt;");
          src.append(String.format(" title=\"%s\"", escaped));
          src.append(String.format(" alt=\"%s\"", escaped));
        }
        src.append(
            String.format(" src=\"data:image/%s;base64,%s\">", type.name().toLowerCase(), base64));
        if (mImageMapStr != null) {
          src.append(mImageMapStr);
        }
        src.append("</div>");
        mImageMapStr = null;
        mDocOutputStream.write(src.toString().getBytes("UTF-8"));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  
  // Two routines to add/remove brackets around the sig identifiers of footnote mappings.
  
  private void addBracketToSigIdentifier(Visualization vis) 
  {
     FootnotesSpecification []labels =  (FootnotesSpecification []) 
                                    vis.getSpecification().findDescendantsOfType(FootnotesSpecification.class);
     
     for (int i = 0, s = labels.length; i < s; ++i)
     {
       FootnoteMappingSpecification []mappings = labels[i].getAestheticMappings();
       for (FootnoteMappingSpecification m : mappings) 
       {
         if (m.getDefinesReference() == null) 
         {
           String sigID = m.getToAesthetic();  // aka sigID
           if (sigID != null && sigID.length() > 0)
           {
             String subList[] = sigID.split(",");
             if (subList != null && subList.length > 0)
             {
               String newSigID = "";         
               for (int j = 0; j < subList.length; ++j)
               {
                 if (j == 0)
                 {
                  newSigID += "[" + subList[j] +  "]";
                 } else
                 {
                   newSigID += ",[" + subList[j] +"]";
                 }
               }
               m.setToAesthetic(newSigID);
             }
           
           }
         }
       }
     }
  }
  
  private void writeAGraphTextPath(String encoding, IOutputItem item, int offset) 
      throws IOException {
          String endOfLine = System.getProperty("line.separator");
          StringBuffer path = new StringBuffer(mImageFileBasePath);
          path.append(mImageCounter > 0 ? String.valueOf(mImageCounter + offset) : "");
          path.append(".").append(mImageFileExt);
          String fileName = path.toString();

          String chartTitle = CoreResUtil.getString("IDS_TEXT_EXPORT_CHART_TITLE");
          chartTitle += item.getDescription() + endOfLine;
          String chartPath = CoreResUtil.getString("IDS_TEXT_EXPORT_PATH_FOR_CHART");
          chartPath += "\"" + fileName + "\"" + endOfLine;

          mDocOutputStream.write(chartTitle.getBytes(encoding));
          mDocOutputStream.write(chartPath.getBytes(encoding));
          mDocOutputStream.write(endOfLine.getBytes(encoding));
  }
  
  private void removeBracketFromSigIdentifier(Visualization vis) 
  {
    FootnotesSpecification labels[] =  (FootnotesSpecification [])  vis.getSpecification().
                                       findDescendantsOfType(FootnotesSpecification.class);
     
    for (int i = 0, s = labels.length; i < s; ++i)
    {
      FootnoteMappingSpecification []mappings = labels[i].getAestheticMappings();
      for (FootnoteMappingSpecification m : mappings)
      {
        if (m.getDefinesReference() == null)
        {
          String sigID = m.getToAesthetic();  // aka sigID
          if (sigID != null && sigID.length() > 0)
          {
            m.setToAesthetic(sigID.replaceAll("\\x5B", "").replaceAll("\\x5D", ""));
          }
        }
      }
    }
  }

  private String readFile(String name) {
    InputStream is = getClass().getResourceAsStream(name);

    if (is == null) {
      return null;
    }

    ByteArrayOutputStream output = new ByteArrayOutputStream();
    byte[] buffer = new byte[10240];

    try {
      int read;
      while ((read = is.read(buffer, 0, buffer.length)) > 0) {
        output.write(buffer, 0, read);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return output.toString();
  }

}
