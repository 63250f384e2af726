/*
 * Writes document output items (styled text, visualization tables, light pivot tables and images)
 * into an HSSF workbook in the Excel 97 format, one item per doDocExcelExport call, stacking them
 * down a sheet from a moving start row. The constructor runs init, which opens or creates the
 * workbook and picks the target sheet and starting cell. Each call then dispatches on the item
 * type to exportText, exportTable, exportLtTable or an image path. Every writer moves
 * mInitialStartingRow past what it wrote and opens a sheet named with a "__" counter when the
 * 65536-row limit would be passed. Cell looks are collected in a StyleBag and turned into cached
 * HSSFCellStyle objects by getCellStyle, while acquireWBFont and acquireColor match or create
 * workbook fonts and palette colors. closeStream must come last: it stretches picture anchors to
 * the final column widths, evaluates formulas, writes the workbook and drops all state, so the
 * exporter cannot be reused.
 */
package com.qualara.shared.export.table_export;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportError;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.ISpssExporter;
import com.qualara.shared.export.table_export.common.IModelExportable;
import com.qualara.shared.export.table_export.common.ParseHtml;
import com.qualara.shared.export.table_export.common.SpssExportTextItemInfo;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vizimager.VizDataSource;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.awt.image.RenderedImage;
import java.awt.print.PrinterJob;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellReference;
import org.apache.poi.ss.SpreadsheetVersion;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import com.qualara.shared.export.table_export.common.SpssExportableTable;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;
import java.awt.Rectangle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.util.CellRangeAddress;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.vis.specification.Attribute;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.style.BorderStyleType;
import java.text.AttributedCharacterIterator;
import java.util.Enumeration;
import java.util.Map;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import com.ibm.statistics.lighttable.base.TableComponent;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.shared.core_tools.format.NumberReformatter;
import com.qualara.uitools.util.IOptionConstants;
import java.util.prefs.Preferences;
import com.ibm.statistics.lighttable.base.Borders;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;
import java.io.ByteArrayOutputStream;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Workbook;
import com.qualara.java_client.core.common.ComponentState;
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
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import javax.swing.JDialog;
import javax.swing.JPanel;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.FillPatternType;
import java.util.LinkedHashSet;

/**
 * Exports SPSS document items to an Excel workbook.
 */
public class ExcelExporter implements ISpssExporter {

    /**
     * Known table background colors. In copy mode acquireBackgroundColor looks a color up here by
     * exact equality and takes the poiColors entry at the same index, so both arrays must keep the
     * same length (30 entries) and the same order.
     */
    Color[] spssColors = new Color[]{
        new Color(0x7C, 0x28, 0x7D), // Dark Purple       RGB( 124, 40, 125)
        new Color(0x28, 0x2A, 0x73), // Dark Blue         RGB( 40, 42, 115)
        new Color(0x1A, 0x5F, 0x76), // Dark Teal         RGB( 26, 95, 118)
        new Color(0x0A, 0x56, 0x2C), // Dark Green        RGB( 10, 86, 44)
        new Color(0xA2, 0x16, 0x19), // Dark Red          RGB( 162, 22, 25)
        new Color(0x33, 0x33, 0x33), // Gray-90%         or else RGB( 51, 51, 51)

        new Color(0xBB, 0x3F, 0x7F), // Mauve             RGB( 187, 63, 127)
        new Color(0x3E, 0x58, 0xAC), // Slate Blue        RGB( 62, 88, 172)
        new Color(0x24, 0x8B, 0xAC), // Teal              RGB( 36, 139, 172)
        new Color(0x0D, 0x8D, 0x46), // Pepper Green      RGB( 13, 141, 70)
        new Color(0xEF, 0x33, 0x38), // Red               RGB( 239, 51, 56)
        new Color(0x66, 0x66, 0x66), // Gray-80%         or else RGB( 102, 102, 102)

        new Color(0x79, 0x7A, 0xA7), // Periwinkle        RGB( 121, 122, 167)
        new Color(0x5D, 0x61, 0xFF), // Blue              RGB( 93, 97, 255)
        new Color(0x00, 0xA6, 0xA4), // Aqua              RGB( 0, 166, 164)
        new Color(0x2E, 0xB8, 0x48), // Lime              RGB( 46, 184, 72)
        new Color(0xF8, 0x98, 0x1D), // Orange            RGB( 248, 152, 29)
        new Color(0x99, 0x99, 0x99), // Gray-70%          RGB( 153, 153, 153)

        new Color(0xB8, 0x9B, 0xC9), // Light Purple      RGB( 184, 155, 201)
        new Color(0x7A, 0xAA, 0xD5), // Sky Blue          RGB( 122, 170, 213)
        new Color(0x48, 0xC2, 0xC5), // Turquoise         RGB( 72, 194, 197)
        new Color(0x70, 0xDC, 0x84), // Light Green       RGB( 112, 220, 132)
        new Color(0xD3, 0xCE, 0x97), // Olive             RGB( 211, 206, 151)
        new Color(0xCC, 0xCC, 0xCC), // Gray-40%         or else RGB( 204, 204, 204)

        new Color(0xDD, 0xBA, 0xF1), // Pale Purple       RGB( 221, 186, 241)
        new Color(0xAC, 0xD0, 0xEE), // Pale Blue         RGB( 172, 208, 238)
        new Color(0xB6, 0xE7, 0xE8), // Pale Teal         RGB( 182, 231, 232)
        new Color(0xCC, 0xFF, 0xCC), // Pale Lime         RGB( 204, 255, 204)
        new Color(0xFB, 0xF8, 0x73), // Pale Yellow       RGB( 251, 248, 115)
        new Color(0xE4, 0xE4, 0xE4), // Gray 10%         or else RGB( 228, 228, 228)
    };
    /**
     * Counterparts of spssColors, index for index; each is passed to the default palette's
     * findSimilarColor, so it only has to be near a palette entry, not exact.
     */
    Color[] poiColors = new Color[]{
        new Color(128, 0, 128),
        new Color(0, 0, 128),
        new Color(0, 128, 128),
        new Color(0, 128, 0),
        new Color(128, 0, 0),
        new Color(51, 51, 51),
        new Color(153, 51, 102),
        new Color(0, 102, 204),
        new Color(0, 128, 128),
        new Color(0, 128, 0),
        new Color(255, 0, 0),
        new Color(128, 128, 128),
        new Color(153, 153, 255),
        new Color(51, 102, 255),
        new Color(0, 128, 128),
        new Color(51, 153, 102),
        new Color(255, 153, 0),
        new Color(150, 150, 150),
        new Color(204, 153, 204),
        new Color(153, 204, 255),
        new Color(51, 204, 204),
        new Color(153, 204, 0),
        new Color(255, 204, 0),
        new Color(192, 192, 192),
        new Color(255, 153, 204),
        new Color(0, 204, 255),
        new Color(204, 255, 255),
        new Color(204, 255, 204),
        new Color(255, 255, 0),
        new Color(255, 255, 204)
    };

    /**
     * Remembers a placed picture's anchor, its logical width and height, and its row, so
     * processImageAnchors can stretch the anchor once all column widths are final at close time.
     */
    class ImageBag {

        public ImageBag(HSSFClientAnchor anchor, float width, float height, int rowStart) {
            mAnchor = anchor;
            mHeight = height;
            mRowStart = rowStart;
            mWidth = width;
        }
        private HSSFClientAnchor mAnchor;
        private int mRowStart;
        private float mWidth;
        private float mHeight;

        public HSSFClientAnchor getAnchor() {
            return mAnchor;
        }

        public float getHeight() {
            return mHeight;
        }

        public int getRowStart() {
            return mRowStart;
        }

        public float getWidth() {
            return mWidth;
        }
    };

    // parameters from options:
    private int mInitialStartingRow;  // starting row to copy data
    /**
     * Column offset added to every cell position of every item; only init sets it, whereas
     * mInitialStartingRow moves down after each item.
     */
    private short mInitialStartingCol; // starting column to copy data
    /**
     * Sheet name from the options, or "Sheet1" when none is given; it is also the base of the
     * names startNewSheet gives overflow sheets.
     */
    private String mRequestedSheetName;
    /**
     * Suffix counter for overflow sheets, shared by all items: the first is named with "__1", the
     * next with "__2", and so on.
     */
    private long mAdditionalSheetsCount = 1; // number of sheets created to hold wide table
    /**
     * When false, visualization subtitles and footnotes, light table captions and footnotes, and
     * footnote marker text from the footnote handler are left out, and number suffixes other than
     * "%" are dropped from the number formats that are built.
     */
    private boolean mIncludeFootnoteAndCaption;

    // normal miscellaneous
    private HSSFWorkbook mExcelWorkbook;
    /**
     * The sheet items are written to; startNewSheet replaces it, and createExcelTable switches it
     * to the last sheet a long table used.
     */
    private HSSFSheet mExcelSheet;
    /**
     * Sheets one light table spans, set by makeLightTable; addMergedRegion picks an entry by
     * absolute row / 65536, so this array must be filled before header merges are added.
     */
    private HSSFSheet[] mSheetsInUse;// list of sheets used thus far
    // cache; key is the logical contents of the style
    private HashMap<StyleBag, HSSFCellStyle> mStyleMap;
    /**
     * Palette of the export workbook, fetched lazily by lookupColorIndex; acquireColor writes new
     * colors into its slots 60 to 63.
     */
    private HSSFPalette mCustomPalette;
    /**
     * Drawing parent, created for the then-current sheet when the first picture is placed and
     * reused for every later picture.
     */
    private HSSFPatriarch mPatriarch;  // parent of drawings (used in inserting pics)
    /**
     * Every picture placed so far, in order, for processImageAnchors.
     */
    private Vector<ImageBag> mImageAnchors;

    // Excel I/O specific
    private OutputStream mOutputStream;
    /**
     * Open only when init read an existing workbook; closeStream closes it.
     */
    private FileInputStream mInputStream;

    /**
     * True when ModifyWorksheet found and reused an existing sheet; doDocExcelExport then places
     * no images and only skips a row for them.
     */
    private boolean mSheetExisted = false;

    // warnings for export
    private Vector<IExportOutputResultItem> mWarnings;  // warnings for export
    /**
     * Procedure name and description of the item being exported; each warning raised while writing
     * it records them.
     */
    private String mProcedureName;
    private String mLabel;

    /**
     * Export Options 1) requested sheet name for worksheet 2) location options
     * (AddRows, AddColumns, Overwrite, Cell Reference) 3) option (CreateWksheet
     * or ModifyWorksheet)
     */
    public ExcelExporter(DocumentExportOptions options, ISpssExportable.TextStyle baseStyle)
            throws IOException {

        // init must run first, because it creates or loads mExcelWorkbook, which the lines below
        // and getDefaultCharWidth use.
        init(options);

        mExcelWorkbook.createFont(); // font zero
        mStyleMap = new HashMap<StyleBag, HSSFCellStyle>();
        mImageAnchors = new Vector<ImageBag>();
        mWarnings = new Vector<IExportOutputResultItem>();
        mPatriarch = null;
        mCustomPalette = null;
        // set up for custom palette entries
        mPaletteIndex = 60;
        // Width of "0" in workbook font 0, the unit that converts logical widths into column
        // widths and picture anchor positions.
        mDefaultCharWidth = getDefaultCharWidth();
        // Sets the fallback family, size, style and color that acquireWBFont uses when a run has
        // no font or color; a null baseStyle leaves them unset.
        buildBaseTextStyle(baseStyle);
    }

    public ExcelExporter(OutputStream outputStream, ISpssExportable.TextStyle baseStyle)
            throws IOException {
        // Null options select the branch of init that makes a fresh workbook with one
        // default-named sheet, starting at A1 with footnotes and captions included. The stream
        // given here is the one closeStream writes the workbook to.
        this((DocumentExportOptions) null, baseStyle);
        mOutputStream = outputStream;
    }

    @Override
    public void doDocExcelExport(ISpssExportable exportable, DocumentExportOptions options) {

        // The item type picks the writer. The procedure name and label are kept for warnings, and
        // the copy flag decides how acquireBackgroundColor maps background colors.
        ISpssExportable.ExportItemType nextItemType = exportable.getExportItemType();
        mProcedureName = exportable.getProcedureName();
        mLabel = exportable.getDescription();
        mIsCopy = options.isCopy();
        try {
            if (nextItemType == ISpssExportable.ExportItemType.eText) {
                 exportText(exportable.getExportTextContents());
            } else if (nextItemType == ISpssExportable.ExportItemType.eTable) {
                exportTable(exportable, options);
            } else if (nextItemType == ISpssExportable.ExportItemType.eLtTable) {
                exportLtTable(exportable, options);
            } else if (nextItemType == ISpssExportable.ExportItemType.eImage) {
                // On an existing sheet that is being modified, no picture is placed; the start row
                // still moves down by one.
                if (!mSheetExisted) { //if not added to existing sheet
                    // Model viewer items export each chosen view as pictures. Any other item is
                    // rendered to one image, OutputItem ones through render(true), and placed by
                    // exportImage.
                    if (exportable instanceof IModelExportable) {
                        exportModelViews(options, (IModelExportable) exportable);
                    } else {
                        RenderedImage image;
                        if (exportable instanceof OutputItem) {
                            image = ((OutputItem) exportable).render(true);
                        } else {
                            image = exportable.getExportRenderedImage();
                        }
                        exportImage(image);
                    }
                } else {
                    mInitialStartingRow++;  // space it out
                }
            }
        } catch (VisualizationException vizEx) {

            // A visualization failure whose cause is out of memory is turned into an
            // OutOfMemoryError. Any other cause, and any other Exception below, is only printed,
            // so the item is missing from the workbook and the export goes on with the next item.
            Throwable cause = vizEx.getCause();
            // rethrow outofmemory error to allow it to be handled upstream
            if (cause instanceof OutOfMemoryError) {
                throw new OutOfMemoryError();
            }
            vizEx.printStackTrace();
        } catch (Exception e) {
            TraceSettings.trace1("Export Error:", 15);
            e.printStackTrace();
        } catch (OutOfMemoryError ooe) {
            // Out-of-memory errors are printed and then thrown again as a new error without a
            // message, so callers still see the failure.
            ooe.printStackTrace();
            throw new OutOfMemoryError();
        }
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    @Override
    public Vector<IExportOutputResultItem> getExportWarnings() {
        // Returns null instead of an empty vector when nothing was recorded, so callers must test
        // for null; closeStream sets the vector to null, so warnings must be read before closing.
        if (mWarnings.size() < 1) {
            return null;
        } else {
            return mWarnings;
        }
    }

    @Override
    public boolean closeStream() {
        // Returns false only when there is no workbook, which is the state after an earlier
        // closeStream.
        if (mExcelWorkbook == null) {
            return false;
        }

        try {
            // Anchors are corrected first, because only now are all column widths final.
            processImageAnchors();

            // Formula cells are evaluated so the saved file carries their results.
            HSSFFormulaEvaluator.evaluateAllFormulaCells(mExcelWorkbook);

            // The output stream is written but not closed here; in stream mode it belongs to the
            // caller.
            if (mOutputStream != null) {
                mExcelWorkbook.write(mOutputStream);
            }

            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //clean up
            mExcelSheet = null;
            mExcelWorkbook = null;
            mOutputStream = null;
            mCustomPalette = null;
            mPatriarch = null;
            mStyleMap.clear();
            mStyleMap = null;
            mImageAnchors.clear();
            mImageAnchors = null;
            mWarnings = null;

        }
        // The result is true even when writing failed with an IOException, which is only printed.
        return true;
    }

    @Override
    public IExportOptions.WideTablesOptions getWideTableOption() {
        // This exporter has no wide-table handling: the getter returns null and the setter ignores
        // its argument.
        return null;
    }

    @Override
    public void setWideTableOption(IExportOptions.WideTablesOptions option) {
    }

    @Override
    public boolean addItem(ISpssExportable exportable) {
        // Items only come in through doDocExcelExport; this method always reports that nothing was
        // added.
        return false;
    }
    /**
     * Logical width of "0" in font 0, measured once in the constructor.
     */
    private double mDefaultCharWidth;
    /**
     * Defaults from buildBaseTextStyle for text without font or color: a physical family name, a
     * style bit set, a logical size and an opaque color.
     */
    private String mDefaultFamily;
    private int mDefaultStyle;
    private float mDefaultFontSize;
    private Color mDefaultColor;
    /**
     * Style bits beyond Font.PLAIN, BOLD and ITALIC; acquireWBFont uses the same values 4 and 8
     * for underline and strikethrough when it compares fonts.
     */
    private final static int Font_UNDERLINE = 0x4;
    private final static int Font_STRIKETHROUGH = 0x8;
    // border side flags
    private final static int TOP = 1;
    private final static int BOTTOM = 2;
    private final static int LEFT = 4;
    private final static int RIGHT = 8;
    /**
     * next index for custom palette colors in the current workbook
     */
    private short mPaletteIndex;
    /**
     * Filled once from user preferences by loadCustomCurrencyInfo, one entry per custom currency,
     * with index 0 for CCA.
     */
    private CustomCurrencyInfo[] mCurrencyInfo = null;// Array of information about custom currency formats
    // when set, cells using rich text are counted and traced
    private boolean mTrackRichText = false;
    /**
     * Running count for traceRichText; it only grows while mTrackRichText is set.
     */
    private int mRichCellCount = 0;
    /**
     * Table rows on which a row header drew a horizontal dimension line; data cells on those rows
     * draw it too. It is cleared at the start of each light table.
     */
    private java.util.ArrayList<Integer> mRowDimLines = new ArrayList();
    /**
     * Table columns on which a column header drew a vertical dimension line; later column header
     * cells and data cells in those columns draw it too.
     */
    private java.util.ArrayList<Integer> mColDimLines = new ArrayList();

    /**
     * Decimal mark and affixes of one custom currency as read from preferences; the field values
     * shown apply until loading fills them.
     */
    class CustomCurrencyInfo {

        public char decimal = '.';
        public String allPrefix = "";
        public String allSuffix = "";
        public String negPrefix = "";
        public String negSuffix = "";
    }
    //lt object field
    LtLayerControlData mLayerControlData;
    /**
     * Palette of a blank workbook that is never changed; acquireBackgroundColor uses it in copy
     * mode to pick color indices.
     */
    private HSSFPalette mDeafultPalette;
    /**
     * Set from the options for each item; true switches background colors to the copy mapping in
     * acquireBackgroundColor.
     */
    private boolean mIsCopy;

    private void init(DocumentExportOptions options) throws IOException {
        //init palette
        HSSFWorkbook tempWorkbook = new HSSFWorkbook();
        // Only the palette of this throwaway workbook is kept.
        mDeafultPalette = tempWorkbook.getCustomPalette();
        // A list copy lets acquireBackgroundColor find a color with indexOf, which compares with
        // Color.equals.
        mSpssColorList = new ArrayList<Color>(Arrays.asList(spssColors));
        // Stream mode reads nothing from disk and consults no options.
        if (options == null) // export to a caller-supplied stream
        {
            mExcelWorkbook = new HSSFWorkbook();
            mExcelSheet = mExcelWorkbook.createSheet();
            mInitialStartingRow = 0;
            mInitialStartingCol = 0;
            mIncludeFootnoteAndCaption = true;
            return;
        }

        mRequestedSheetName = null;

        // An empty name counts as none, so the sheet is called Sheet1.
        if (options.getExcelSheetname() != null && options.getExcelSheetname().length() > 0) {
            mRequestedSheetName = options.getExcelSheetname();
        } else {
            mRequestedSheetName = "Sheet1";
        }

        mIncludeFootnoteAndCaption = options.isIncludeFootnotesAndCaptions();

        // CreateWorkbook truncates the target file at once, before any item is written, and the
        // whole file is replaced at close.
        if (options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorkbook) {
            mOutputStream = new FileOutputStream(options.getFileLocation(), false); //force overwrite for special case of creating new workbook each time.
            mExcelWorkbook = new HSSFWorkbook();
        } else if (options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorksheet
                || options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.ModifyWorksheet) {
            mOutputStream = null;
            // The existing file is read in full first and only then reopened for writing with
            // truncation; its sheets live in memory and are written back by closeStream.
            try {
                mInputStream = new FileInputStream(options.getFileLocation());
                mExcelWorkbook = new HSSFWorkbook(mInputStream);
                mOutputStream = new FileOutputStream(options.getFileLocation(), false); //new out put stream
            } catch (IOException ex) {
                mOutputStream = new FileOutputStream(options.getFileLocation(), false); // workbook does not exist
                mExcelWorkbook = new HSSFWorkbook();
            }

        }

        // figure out excel sheet for worksheet
        if (options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorkbook
                || options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorksheet) {
            // createSheet rejects a name that already exists; that sheet is then removed and
            // created again empty, so CreateWorksheet replaces a sheet of the same name.
            try {
                mExcelSheet = mExcelWorkbook.createSheet(mRequestedSheetName);
            } catch (IllegalArgumentException ex) {
                mExcelWorkbook.removeSheetAt(mExcelWorkbook.getSheetIndex(mRequestedSheetName));
                mExcelSheet = mExcelWorkbook.createSheet(mRequestedSheetName);
            }


            // Only OverwriteAtCellRef sets a starting cell for a new sheet; any other location
            // option leaves the start at A1, because the fields default to 0.
            if (options.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.OverwriteAtCellRef) {

                if (options.getExcelStartingCellRef() != null && options.getExcelStartingCellRef().length() > 0) {
                    // A reference such as C5 gives column 2 and row 4, both counted from 0.
                    CellReference ref = new CellReference(options.getExcelStartingCellRef());
                    mInitialStartingCol = ref.getCol();
                    mInitialStartingRow = ref.getRow();
                } else {
                    mInitialStartingRow = 0;
                    mInitialStartingCol = 0;
                }
            }

        } else {  // modify an existing worksheet
            // The named sheet is reused when it exists; AddRows and AddColumns only apply in that
            // case, and a newly created sheet falls through to the cell-reference rule.
            mSheetExisted = true;
            mExcelSheet = mExcelWorkbook.getSheet(mRequestedSheetName);

            if (mExcelSheet == null) {  // no sheet exist - create one
                mExcelSheet = mExcelWorkbook.createSheet(mRequestedSheetName);
                mSheetExisted = false;
            }

            if (mSheetExisted && options.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.AddRows) {
                // AddRows starts one row below the last used row: last row 9 gives row 10. A last
                // row number of 0 gives row 0, so a sheet whose only row is row 0 is written over
                // from the top.
                mInitialStartingRow = (mExcelSheet.getLastRowNum() == 0) ? 0 : mExcelSheet.getLastRowNum() + 1;
                mInitialStartingCol = 0;
            } else if (mSheetExisted && options.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.AddColumns) {
                // AddColumns takes the largest getLastCellNum() + 1 over all rows, with 1 as the
                // least value. getLastCellNum already returns the last index plus one, so cells in
                // A to C give 3, the start column is E and column D stays blank; an empty sheet
                // starts at column B.
                int maxCol = 1;
                Iterator rowIter = mExcelSheet.rowIterator();
                while (rowIter.hasNext()) {
                    HSSFRow row = (HSSFRow) rowIter.next();
                    maxCol = Math.max(maxCol, row.getLastCellNum() + 1);
                }
                mInitialStartingRow = 0;
                mInitialStartingCol = (short) maxCol;
            } else if (options.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.OverwriteAtCellRef) {

                if (options.getExcelStartingCellRef() != null && options.getExcelStartingCellRef().length() > 0) {
                    CellReference ref = new CellReference(options.getExcelStartingCellRef());
                    mInitialStartingCol = ref.getCol();
                    mInitialStartingRow = ref.getRow();
                } else {
                    mInitialStartingRow = 0;
                    mInitialStartingCol = 0;
                }
            }
        }
        // support for ppt by removing the gridlines
        if (options.isPptExport()) {
            // Gridlines are hidden only on this target sheet; overflow sheets created later by
            // startNewSheet keep theirs.
            mExcelSheet.setDisplayGridlines(false);
        }
    }
    /**
     * List form of spssColors, filled by init.
     */
    private ArrayList<Color> mSpssColorList;
    /**
     * Head of the HTML that exportAModelViewImages wraps around a split heading: a bold 16pt
     * sans-serif paragraph, parsed by exportText like any other text.
     */
    private String part_1 = "<html><head><style type=\"text/css\">p{color:0;font-family:SansSerif;font-size:16pt;font-style:normal;font-weight:bold;text-decoration:none}</style></head><BR />";
    private String part_2 = "</html>";

    private void exportText(String spssExportXML) {
        // ParseHtml turns the markup into styled runs. The runs are grouped into rows, one sheet
        // row per line of text, all in the starting column.
        ParseHtml pareser = ParseHtml.parse(spssExportXML);
        LinkedList<SpssExportTextItemInfo> textInfo = pareser.getTextList();
        LinkedList<SpssExportTextItemInfo> cell = new LinkedList<SpssExportTextItemInfo>();
        Iterator iter = textInfo.iterator();
        int nRow=0;
        // Text that fits on one sheet but not below the current start row moves to a new sheet
        // from row 0, so it is not split across sheets.
        if (textInfo.size() <= SpreadsheetVersion.EXCEL97.getMaxRows() && mInitialStartingRow + textInfo.size() > SpreadsheetVersion.EXCEL97.getMaxRows()) {
            mExcelSheet = startNewSheet(true);
        }
        try {

            while (iter.hasNext()) {
                SpssExportTextItemInfo nextTextInfo = (SpssExportTextItemInfo) iter.next();
                // Non-breaking spaces become ordinary spaces before the checks below.
                String text = nextTextInfo.getText().replace("\u00A0", " ");

                // A run of exactly a newline and a space is dropped while no row has been written
                // yet, so the text does not open with an empty row.
                if (nRow == 0) {
                    if (text.equals("\n ")) {
                        continue;
                    }

                }
                // Delimiters come back as tokens, so "a\nb" gives "a", "\n", "b": "a" and the
                // newline token collect in one cell that is written when the newline arrives, and
                // "b" waits for the next newline or the end of the text.
                StringTokenizer strTokenizer = new StringTokenizer(text, "\n", true);
                while (strTokenizer.hasMoreTokens()) {
                    String tempText = strTokenizer.nextToken();
                    SpssExportTextItemInfo newItem = new SpssExportTextItemInfo();
                    newItem.setText(tempText);
                    newItem.setColor(nextTextInfo.getColor());
                    newItem.setFont(nextTextInfo.getFont());
                    cell.add(newItem);
                    String temp = trimRightSpace(tempText);
                    // Only a newline token ends a row, because the tokenizer returns each newline
                    // as a token of its own.
                    if (temp.endsWith("\n")) {
                        makeCell(cell, mInitialStartingCol, nRow + mInitialStartingRow);
                        cell.clear();
                        ++nRow;


                    }
                }
            }
            // Runs after the last newline form one final row.
            if (cell.size() > 0) {

                makeCell(cell, mInitialStartingCol, nRow + mInitialStartingRow);
                ++nRow;
            }
            // One blank row is left after the text: three rows written from row 10 put the next
            // item at row 14.
            mInitialStartingRow += (nRow + 1);
            // If the text reached past the last sheet row, later items go to a new sheet.
            if (mInitialStartingRow > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                mExcelSheet = startNewSheet(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void makeCell(LinkedList<SpssExportTextItemInfo> textList,
            short position, int nRow) {
        String text = "";
        HSSFFont wbFont = null;
        int nValidRuns = 0;
        // Runs are joined into one string with non-breaking spaces made plain and newlines
        // removed; the first run with visible text and a font decides the cell style's font.
        for (SpssExportTextItemInfo textInfo : textList) {
            String temp = textInfo.getText().replace("\u00A0", " "); // remove non breaking space
            temp = temp.replace("\n", ""); // remove new line
            text += temp;
            if (textInfo.getFont() != null) {
                if (temp.trim().length() > 0) {
                    // A SUPERSCRIPT attribute of 1 is TextAttribute.SUPERSCRIPT_SUPER, so that
                    // run's workbook font gets a superscript offset.
                    Integer superScript = (Integer) textInfo.getFont().getAttributes().get(TextAttribute.SUPERSCRIPT);
                    if (wbFont == null) {
                        wbFont = acquireWBFont(textInfo.getFont(), textInfo.getColor(), superScript != null && superScript.intValue() == 1);
                    }
                    // Counts runs with visible text; more than one makes the cell rich text.
                    ++nValidRuns;
                }
            }
        }
        HSSFRow currRow = acquireRow(nRow);
        // Columns past the 256 of an Excel 97 sheet cannot be written; the text is dropped and a
        // warning with code -1 is recorded.
        if(position >= SpreadsheetVersion.EXCEL97.getMaxColumns()){
            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));  //error message
            return;
        }
        if (text.length() > 0) {
            HSSFCell cell = currRow.createCell(position);
            StyleBag bag = new StyleBag();
            // A cell with no styled run uses the default font set up by buildBaseTextStyle.
            if (wbFont == null) {
                wbFont = acquireWBFont(null, null, false);
            }
            bag.setFontId(wbFont.getIndex());
            bag.setAlignHorz(HorizontalAlignment.GENERAL);
            bag.setAlignVert(VerticalAlignment.BOTTOM);
            cell.setCellStyle(getCellStyle(bag));
            // Each visible run after the first gets its own font over its character range; the
            // first run keeps the style's font, so a one-run cell stays plain text.
            if (nValidRuns > 1) {
                int nIndex = 0;
                HSSFRichTextString rtfString = new HSSFRichTextString(text);
                for (SpssExportTextItemInfo textInfo : textList) {
                    String temp = textInfo.getText().replace("\u00A0", " "); // remove non breaking space
                    temp = temp.replace("\n", ""); // remove new line
                    if (temp.trim().length() > 0) {
                        if (textInfo.getFont() != null) {
                            Integer superScript = (Integer) textInfo.getFont().getAttributes().get(TextAttribute.SUPERSCRIPT);
                            // the first run uses the font of the cell style
                            if (nIndex != 0) {
                                HSSFFont wbRunFont = acquireWBFont(textInfo.getFont(), textInfo.getColor(), superScript != null && superScript.intValue() == 1);
                                rtfString.applyFont(nIndex, nIndex + temp.length(), wbRunFont);
                            }
                        }
                        // The character position moves on only over runs with visible text.
                        nIndex += temp.length();
                    }
                }
                //add it to excel document
                cell.setCellValue(rtfString);
                traceRichText();
            } else {
                 //add it to excel document
                setPlainTextCell(cell, text);
            }
        }
    }

    // count the number of cell that's using RichTextString
    private void traceRichText() {
        // Tracing only; the workbook is not touched.
        if (mTrackRichText) {
            mRichCellCount += 1;
            TraceSettings.trace1("RICH CELL COUNT: " + mRichCellCount, 15);
        }
    }

    private String trimRightSpace(String value) {
        // Null and empty strings pass through. Only the space character is trimmed, so "ab\n  "
        // gives "ab\n"; a string of only spaces comes back unchanged, because no other character
        // is found and length keeps its full value.
        if (value == null || value.length() == 0) {
            return value;
        }
        int length = value.length();
        for (int i = length - 1; i >= 0; i--) {
            if (value.charAt(i) != ' ') {
                //return first non blank character
                length = i + 1;
                break;
            }
        }
        // returns substring from beginning till point where first non blank character has been encountered
        return value.substring(0, length);
    }

    protected void buildBaseTextStyle(ISpssExportable.TextStyle textStyle) {
        // Style bits combine AWT BOLD and ITALIC with the local underline bit, the same layout
        // acquireWBFont compares.
        int logicalFontStyle = Font.PLAIN;
        if (textStyle == null) {
            return;
        }
        if (textStyle.isBold()) {
            logicalFontStyle |= Font.BOLD;
        }
        if (textStyle.isItalic()) {
            logicalFontStyle |= Font.ITALIC;
        }
        if (textStyle.isUnderline()) {
            logicalFontStyle |= Font_UNDERLINE;
        }
        // The logical family is mapped to a physical family for the UI locale and the size
        // converted to logical units, matching how acquireWBFont names and sizes workbook fonts.
        mDefaultFamily = FontUtil.logicalToPhysicalFontFamily(textStyle.getFontName(), logicalFontStyle, UIToolResUtil.getLocale());
        mDefaultFontSize = FontUtil.physicalToLogicalSize(textStyle.getFontSize());
        mDefaultStyle = logicalFontStyle;
        // The color value is read as packed RGB and gives an opaque color.
        mDefaultColor = new Color(textStyle.getColorValue());
    }
    // table related exports

    private void exportTable(ISpssExportable exportable, DocumentExportOptions options) throws VisualizationException {

        Visualization spssVis = null;
        // Only tables backed by a Visualization can be written; anything else raises ExportError
        // after a trace message.
        Object source = exportable.getExportSource();
        if (!(source instanceof Visualization)) {
            String aMsg = "Excel export: Can't get Visualization for table.";
            TraceSettings.trace1(aMsg, 15);
            throw new ExportError(aMsg);
        } else {
            spssVis = (Visualization) source;
        }
        // The visualization stays locked while it is switched to its full table and its layers are
        // changed, and it is switched back to rows mode at the end.
        synchronized (spssVis) {
            VizDataSource.switchToFullTable(spssVis);
            // The default printer page only serves to create the output manager that lists and
            // selects layers.
            CustomOutputManager printManager = spssVis.getCustomOutputManager(PrinterJob.getPrinterJob().defaultPage());
            List layers = printManager.getLayers();
            boolean hasLayers = layers != null && layers.size() > 0;
            TableExportProcessor wbProcessor = new TableExportProcessor();
            boolean canExportLayers = exportable.isExportAllLayers();
            // don't export any layers if output item mode allows current layer only
            if (hasLayers && (options.isExportAllLayers(canExportLayers) || FontUtil.isOmsCall())) {
                for (Object layer : layers) {
                    String[] curLayer = (String[]) layer;
                    printManager.setCurrentLayer(curLayer);
                    // Running the processor fills wbProcessor with the row heights, column widths
                    // and items of the selected layer.
                    spssVis.runProcessor(wbProcessor);

                    //get the number of row and column
                    int totalCol = 0;
                    // A layer that reaches column 256 is skipped with a warning, and the next
                    // layer is tried: start column 10 with 246 columns gives 256 and is skipped.
                    totalCol += mInitialStartingCol + wbProcessor.getColumnWidths().length;
                    if (totalCol >= SpreadsheetVersion.EXCEL97.getMaxColumns()) {
                        mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));  //error message
                        continue;
                    }
                    float[] rowHeight = wbProcessor.getRowHeights();
                    // A layer that fits on one sheet but not below the start row plus a spacer row
                    // starts a new sheet at row 0.
                    if (rowHeight.length <= SpreadsheetVersion.EXCEL97.getMaxRows() && mInitialStartingRow + rowHeight.length + 1 > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                        mExcelSheet = startNewSheet(true);
                    }

                    createExcelTable(wbProcessor, mInitialStartingRow, rowHeight.length + mInitialStartingRow);
                    if (rowHeight.length > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                        // After a layer longer than one sheet, the next start row is on the last
                        // sheet used: start 100 with 70000 rows gives (70100 % 65536) + 1 = 4565.
                        mInitialStartingRow = (rowHeight.length + mInitialStartingRow) % SpreadsheetVersion.EXCEL97.getMaxRows() + 1;
                    } else {
                        mInitialStartingRow += (rowHeight.length + 1); //leave one blank row between each layers
                    }
                }
            } else { // current layer only
                spssVis.runProcessor(wbProcessor);

                //get the number of row and column
                float[] rowHeight = wbProcessor.getRowHeights();
                int totalCol = 0;
                totalCol += mInitialStartingCol + wbProcessor.getColumnWidths().length;
                // Here the test is strictly greater, so start column 10 with 246 columns (256 in
                // total) is still written.
                if (totalCol > SpreadsheetVersion.EXCEL97.getMaxColumns()) {
                    mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));  //error message
                    return;
                }
                if (rowHeight.length <= SpreadsheetVersion.EXCEL97.getMaxRows() && mInitialStartingRow + rowHeight.length + 1 > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                    mExcelSheet = startNewSheet(true);
                }
                //partial cell selected for copy
                if (exportable.getSelectedCells() == null) {
                    // Without a selection the whole table is written; with one, only the selected
                    // items, from the same start row.
                    createExcelTable(wbProcessor, mInitialStartingRow, rowHeight.length + mInitialStartingRow);
                } else {
                    createExcelSubtable(wbProcessor, exportable, mInitialStartingRow);
                }
                if (rowHeight.length > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                    mInitialStartingRow = (rowHeight.length + mInitialStartingRow) % SpreadsheetVersion.EXCEL97.getMaxRows() + 1;
                } else {
                    mInitialStartingRow += (rowHeight.length + 1); //leave one blank row after the table
                }
            }
            // restore Rows display mode
            VizDataSource.switchToRowsTable(spssVis);
        }
    }

    /**
     * Writes one processed table or layer into absolute rows startRow to rowSize - 1, with cells,
     * column widths, borders, values, styles and merged regions. Rows beyond the first sheet go to
     * overflow sheets created here, and the sheet holding the last rows becomes mExcelSheet.
     */
    private void createExcelTable (TableExportProcessor stripProcessor, int startRow, int rowSize) {
        float[] rowHeights = stripProcessor.getRowHeights();
        float[] colWidths = stripProcessor.getColumnWidths();
        int i = 0;
        int j = 0;
        int k = 0;

        short columnWidth;

        final int numColumns = colWidths.length;
        // rows is indexed by table row, and cells by table row and absolute column, so column
        // indexes already include mInitialStartingCol.
        HSSFRow[] rows = new HSSFRow[rowSize - startRow];
        HSSFCell[][] cells = new HSSFCell[rowHeights.length][mInitialStartingCol + colWidths.length];
        HSSFDataFormat dataFormat = mExcelWorkbook.createDataFormat();

        // An interrupted thread stops the export between phases; whatever was already written
        // stays in the workbook.
        if (Thread.currentThread ().isInterrupted ())
            return;

        int sheetsReq = 0;
        // max is the table's row count and lower the rows left on the current sheet; a positive
        // difference is the overflow that needs extra sheets.
        int max = rowSize - startRow;
        int lower = 65536 - startRow;

        if (max > lower) {
            int num = max - lower;

            sheetsReq = num / 65536;

            if (num % 65536 != num) {
                sheetsReq++;
            }
        }
        // Slot 0 is the current sheet. Overflow sheets are created before any row is written and
        // passed false, so they do not reset the start row.
        HSSFSheet[] sheetsReq1 = new HSSFSheet[sheetsReq + 1];
        sheetsReq1[0] = mExcelSheet;

        for (i = 1; i < sheetsReq + 1; i++) {
            sheetsReq1[i] = startNewSheet(false);

        }
        i = startRow;
        j = 0;
        while (i < rowSize) {
            // Absolute row i lives on sheet i / 65536 at row i % 65536; row 65540 is row 4 of
            // sheet 1.
            int startVal = i / 65536;
            int startRowIndex = i % 65536;

            // Rows already on the current sheet are reused so content in other columns survives;
            // rows on overflow sheets are always created.
            if (startVal == 0 && startRowIndex <= sheetsReq1[0].getLastRowNum()) {
                if (sheetsReq1[startVal].getRow(startRowIndex) != null) {
                    rows[j] = sheetsReq1[startVal].getRow(startRowIndex);
                    rows[j].setHeight(sheetsReq1[startVal].getRow(startRowIndex).getHeight());
                }
                else {
                    rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
                }
            }
            else {
                rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
            }

            // Heights are converted to logical points and enlarged for taller rows: 30 becomes 32;
            // 34 becomes 36, which the second test leaves alone; 40 becomes 43 and then 47.
            int rowVal = Math.round(FontUtil.physicalToLogicalSize(rowHeights[j]));
            if (rowVal > 22)
                rowVal = (int)(rowVal*1.08);
            if (rowVal > 36)
                rowVal = (int)(rowVal*1.1);

            rows[j].setHeightInPoints(rowVal);

            // Every cell from column 0 to the table's last column is created or reused, so later
            // steps can index cells without null checks.
            for (short k1 = 0; k1 < (mInitialStartingCol + colWidths.length); k1++) {
                if (rows[j].getCell(k1) == null) {
                    cells[j][k1] = rows[j].createCell(k1);
                }
                else {
                    cells[j][k1] = rows[j].getCell(k1);
                }
            }
            i++;
            j++;
        }
        // An empty cell one column past the table is created on the first row.
        rows[0].createCell((short)(mInitialStartingCol + colWidths.length));

        //  set the column width if:
        //   -- no width has been set
        //   -- the new width is wider than the current one

        for (k = 0; k < colWidths.length; k++) {
            // 1.135 remaps the character size to Excel's column width units
            columnWidth = (short)(FontUtil.physicalToLogicalSize(colWidths[k]) / mDefaultCharWidth * 256 * 1.135);
            final short c = (short) (mInitialStartingCol + k);

                // Widths are in 1/256 of a character: logical 70 with a '0' 7 wide is 10
                // characters, 2560 units and 2905 after the 1.135 factor. The current width is
                // read from the first sheet, and any change is applied to every sheet the table
                // uses so overflow rows line up.
                int currentColWidth = sheetsReq1[0].getColumnWidth(c);
                if (currentColWidth == sheetsReq1[0].getDefaultColumnWidth()) {
                    for (HSSFSheet sheet : sheetsReq1)
                        sheet.setColumnWidth(c, columnWidth);
                } 
                else if (columnWidth > currentColWidth) {
                    for (HSSFSheet sheet : sheetsReq1)
                        sheet.setColumnWidth(c, columnWidth);
                }
   }
                       

        if (Thread.currentThread ().isInterrupted ())
            return;

        // Border data of every item, read from the same processor, is filed in four maps keyed by
        // the grid line each border edge lies on, for setCellBorders and padCells.
        Vector linkedContents = getBorderData(stripProcessor);

        HashMap mapRows = new HashMap ();
        HashMap mapColBOB = new HashMap ();
        HashMap mapColBIB = new HashMap ();
        HashMap mapColBTB = new HashMap ();

        fillInBorderMaps (mapRows, mapColBOB, mapColBIB, mapColBTB, linkedContents);

        // colCounter is the next column not yet styled on the current grid row; gaps before an
        // item and after a row's last item are filled by padCells so table lines run across empty
        // cells.
        int colCounter = 0;

        short fontIndex = 0;
        StyleBag bag = new StyleBag ();
        
        // The padding logic expects items in grid order, row by row and left to right; the loop
        // stops once the counter reaches 256.
        Iterator tableContents = stripProcessor.getTableItems ();
        while (tableContents.hasNext() && colCounter < 256) {
            bag.clear ();
            boolean isNumeric = false;
            TableItem item = (TableItem)tableContents.next();
            TableItemType type = item.getType();
            Rectangle spannedCell = item.getGridCellsSpanned();
            String cellText = CharacterUtil.characterIteratorToString (item.getContents());
            // An empty corner label is given a single space so it still gets a value, a style and
            // its merge.
            if (type == TableItemType.CORNER_LABEL) {
                if (cellText == null) {
                    cellText = " ";
                }
            }
            // TABLE and LINE items take no cell; their borders only reach the sheet through the
            // border maps.
            if (type != TableItemType.TABLE && type != TableItemType.LINE) {
                // An item left of the counter on a later row means a new row began: the rest of
                // the previous row is padded and the counter is reset.
                if ((colCounter > spannedCell.x) && (spannedCell.y > 0)) {

                    padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                              new Rectangle(colCounter, spannedCell.y - 1, colWidths.length - colCounter, 1), fontIndex);
                    colCounter = 0;
                }

                // Columns skipped before this item are padded over the item's full height.
                if (colCounter < spannedCell.x) {
                    padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                              new Rectangle(colCounter, spannedCell.y, spannedCell.x - colCounter, spannedCell.height), fontIndex);
                }

                // Set the border information for the Cell
                setCellBorders (bag, spannedCell, mapRows, mapColBOB, mapColBIB, mapColBTB);

                // If there is text in the cell, enter it and set the text alignment
                if (type != null && cellText != null && cellText.length() > 0) {
                    // Titles and headers wrap. A subtitle is skipped entirely, style and counter
                    // update included, when footnotes and captions are excluded.
                    if (type == TableItemType.TITLE || type == TableItemType.SUB_TITLE || type == TableItemType.SUB_SUB_TITLE || type == TableItemType.CORNER_LABEL || type == TableItemType.ROW_HEADER
                            || type == TableItemType.COLUMN_HEADER) {
                        if (!mIncludeFootnoteAndCaption && (type == TableItemType.SUB_TITLE)) {
                            continue;
                        }
                        else {
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag
                                              );
                            bag.setWrapText (true);
                        }
                    }
                    else if (type == TableItemType.LAYER_LABEL || type == TableItemType.FOOTNOTE || type == TableItemType.SUB_FOOTNOTE || type == TableItemType.SUB_SUB_FOOTNOTE) {
                        // An excluded footnote skips the whole item; layer labels and lower
                        // footnote levels are always written and do not wrap.
                        if (!mIncludeFootnoteAndCaption && type == TableItemType.FOOTNOTE)  {
                            continue;
                        }
                        else {
                            processCellValue (item, dataFormat, cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);

                        }

                    }
                    else if (type == TableItemType.DATA) {
                        // Dates and finite numbers do not wrap, and isNumeric makes them
                        // right-aligned under code -2; other data, NaN numbers included, wraps.
                        if ( item.isDate () ) {
                            isNumeric = true;
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);
                        }
                        else if (item.isNumeric () && ! Double.isNaN(item.getContentsAsNumber())) {
                            isNumeric = true;
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);
                        }
                        else {
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);
                            bag.setWrapText (true);
                        }

                    }
                    else {
                        // Any other item type is skipped with no style and no counter update.
                        continue;
                    }
                    // Alignment codes map as 0 to LEFT, 1 and -1 to CENTER, 2 to RIGHT; for -2
                    // text gets GENERAL, while numbers, dates, a lone "." and text containing ":"
                    // get RIGHT; any other code keeps CENTER.
                    int cellAlign = item.getHorizontalAlignment();
                    HorizontalAlignment horzAlign = HorizontalAlignment.CENTER;

                    switch (cellAlign) {
                        case 0:
                            horzAlign = HorizontalAlignment.LEFT;
                            break;
                        case 1:
                            horzAlign = HorizontalAlignment.CENTER;
                            break;
                        case 2:
                            horzAlign = HorizontalAlignment.RIGHT;
                            break;
                        case -1:
                            horzAlign = HorizontalAlignment.CENTER;
                            break;
                        case -2:
                            if (!isNumeric && !cellText.equals(".") && !cellText.contains (":")) {
                                horzAlign = HorizontalAlignment.GENERAL;
                            }
                            else {
                                horzAlign = HorizontalAlignment.RIGHT;
                            }
                            break;
                        default:
                            break;
                    }
                    bag.setAlignHorz (horzAlign);

                    // Vertical code 0 gives BOTTOM, 2 gives TOP and anything else CENTER.
                    cellAlign = item.getVerticalAlignment();
                    bag.setAlignVert ((cellAlign == 0) ? VerticalAlignment.BOTTOM : (cellAlign == 2) ? VerticalAlignment.TOP : VerticalAlignment.CENTER);
                }
                // A fill pattern is used only for a visible background that is not white; the
                // color index is recorded either way and is part of the style key.
                Color bkColor = item.getBackGroundColor ();
                if (bkColor != null) {
                    bag.setBkndColorId (acquireBackgroundColor (bkColor));
                    bag.setIsFill (bkColor.getAlpha() != 0 && ! bkColor.equals(Color.WHITE));
                }
                else {
                    bag.setBkndColorId (acquireBackgroundColor(Color.white));
                    bag.setIsFill (false);
                }

                // Set style (formatting) and merge cells which span multiple and have text in them
                cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)].setCellStyle(getCellStyle (bag));
                // Font 0's index is taken once and handed to padCells for padding cells.
                if (fontIndex == 0) {
                    fontIndex = mExcelWorkbook.getFontAt ((short)0).getIndex();
                }

                // Only cells with text are merged. POI may reject a region, for example one
                // overlapping an earlier merge; the exception is ignored and the cells stay
                // separate.
                if (cellText != null && cellText.length() > 0 && (spannedCell.width > 1 || spannedCell.height > 1)) {
                    try {
                        mExcelSheet.addMergedRegion(new CellRangeAddress(spannedCell.y + mInitialStartingRow,
                                                       (short)(mInitialStartingCol + spannedCell.x),
                                                       spannedCell.y + mInitialStartingRow + spannedCell.height-1,
                                                       (short)(mInitialStartingCol + spannedCell.x + spannedCell.width-1)));
                    }
                    catch(IllegalStateException ise){
                    }
                    catch(IllegalArgumentException iae){
                    }
                }
                // The counter moves to the column after this item's start. An item reaching the
                // last column, or any layer label, ends the row: the rest of its span, or of the
                // whole row for a layer label, is padded and the counter resets.
                boolean layerFlag = (type == TableItemType.LAYER_LABEL) ? true : false;
                colCounter = spannedCell.x + 1;
                if ( ( (spannedCell.x + spannedCell.width) >= numColumns || layerFlag) ) {
                    if (spannedCell.width > 1) {
                        if (layerFlag) {
                            padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                                      new Rectangle(colCounter, spannedCell.y,colWidths.length - colCounter, 1), fontIndex);
                        }
                        else {
                            padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                                      new Rectangle(colCounter, spannedCell.y, spannedCell.width - 1, 1), fontIndex);
                        }
                    }
                    colCounter = 0;
                }

                if (Thread.currentThread ().isInterrupted ())
                    return;
            }
        }

        // A counter of 256 means the row was cut off, which a warning with code -1 records.
        if (colCounter >= 256) {
            mWarnings.add ( new ExportOutputResultWarningItem (mProcedureName, mLabel, (short) -1));
        }

        // A row left open by the last item is padded out to the table's width.
        if (colCounter != 0) {
            padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                      new Rectangle(colCounter, rowHeights.length - 1, colWidths.length - colCounter, 1), fontIndex);
        }

        // The last sheet used becomes current, so the next item continues below the table's last
        // row.
        mExcelSheet = sheetsReq1[sheetsReq1.length - 1];

    }

    /**
     * Writes only the selected items of a processed table, shifted so the first selected item
     * lands at the start row and start column. Borders still come from the full table's border
     * maps, looked up with unshifted grid positions.
     */
    private void createExcelSubtable (TableExportProcessor stripProcessor,
                                       ISpssExportable table, int startRow) {
        float[] rowHeights = stripProcessor.getRowHeights();
        float[] colWidths = stripProcessor.getColumnWidths();
        int sRowIndex = -1;
        int sColIndex = -1;
        short columnWidth;

        ArrayList selectedCells = table.getSelectedCells();
        // An empty selection writes nothing here; exportTable still moves the start row
        // afterwards.
        if (selectedCells != null && selectedCells.size() == 0) {
            return;
        }
        // The selected items decide which row heights and column widths size the block.
        ArrayList<TableItem > selectedTableItems =
            SpssExportableTable.getSelectedTableItems (stripProcessor, selectedCells,
                                          colWidths.length, rowHeights.length);
        ArrayList rowHeight = SpssExportableTable.getSelectedRowHeights (selectedTableItems,
            rowHeights);
        ArrayList colWidth = SpssExportableTable.getSelectedColWidths (selectedTableItems,
                                                  colWidths);
        // A selection reaching column 256 is refused with a warning.
        if (mInitialStartingCol + colWidth.size() >= 256) {
            mWarnings.add ( new ExportOutputResultWarningItem (mProcedureName, mLabel, (short) -1));
            return;
        }
        HSSFRow[] rows = new HSSFRow[rowHeight.size()];
        HSSFCell[][] cells = new HSSFCell[rowHeight.size()][mInitialStartingCol + colWidth.size()];
        HSSFDataFormat dataFormat = mExcelWorkbook.createDataFormat();

        int sheetsReq = 0;
        int max = startRow + rowHeight.size();
        int lower = 65536 - startRow;
        int rowCount = max - startRow;
        if (rowCount > lower) {
            sheetsReq = Math.round ((rowCount - lower)/65536.0f + 1);
        }

        HSSFSheet[] sheetsReq1 = new HSSFSheet[sheetsReq + 1];
        sheetsReq1[0] = mExcelSheet;
        for (int i = 1; i < sheetsReq + 1; i++) {
            int num = rowCount - lower;
            sheetsReq = num / 65536;

            if (num % 65536 != num) {
                sheetsReq++;
            }

        }
        int i = startRow;
        int j = 0;

        while (i < max) {
            int startVal = i / 65536;
            int startRowIndex = i % 65536;

            if (startVal == 0 && startRowIndex <= sheetsReq1[0].getLastRowNum()) {
                if (sheetsReq1[startVal].getRow(startRowIndex) != null) {
                    rows[j] = sheetsReq1[startVal].getRow(startRowIndex);
                    rows[j].setHeight(sheetsReq1[startVal].getRow(startRowIndex).getHeight());
                }
                else {
                    rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
                }
            }
            else {
                rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
            }
            // Row heights use the same scaling as createExcelTable: 30 becomes 32 and 40 becomes
            // 47.
            int rowVal = Math.round(FontUtil.physicalToLogicalSize(rowHeights[j]));
            if (rowVal > 22){
                rowVal = (int)(rowVal*1.08);
            }
            if (rowVal > 36){
                rowVal = (int)(rowVal*1.1);
            }
            rows[j].setHeightInPoints(rowVal);

            for (short k = 0; k < (mInitialStartingCol + colWidth.size()); k++) {
                if (rows[j].getCell(k) == null) {
                    cells[j][k] = rows[j].createCell(k);
                }
                else {
                    cells[j][k] = rows[j].getCell(k);
                }
            }
            i++;
            j++;
        }
        rows[0].createCell((short)(mInitialStartingCol + colWidth.size()));

        for (int k = 0; k < colWidth.size(); k++) {
            // Only columns inside the 256-column limit are sized, and a column is only set while
            // at its default width or when the new width is larger.
            if ((mInitialStartingCol + k) < 256) {
                columnWidth = (short)(FontUtil.physicalToLogicalSize(
                    colWidths[k]) / mDefaultCharWidth * 256 * 1.135);
                                    int currentColWidth = mExcelSheet.getColumnWidth((short)(mInitialStartingCol + k));
                                    if (currentColWidth == mExcelSheet.getDefaultColumnWidth()) {
                                        mExcelSheet.setColumnWidth((short)(mInitialStartingCol + k), columnWidth);
                                    }
                                    else if (columnWidth > currentColWidth) {
                                        mExcelSheet.setColumnWidth((short)(mInitialStartingCol + k), columnWidth);
                                    }
            }
        }

        Vector linkedContents = getBorderData(stripProcessor);

        HashMap mapRows = new HashMap();
        HashMap mapColBOB = new HashMap();
        HashMap mapColBIB = new HashMap();
        HashMap mapColBTB = new HashMap();

        fillInBorderMaps(mapRows, mapColBOB, mapColBIB, mapColBTB,
                         linkedContents);

        short fontIndex = 0;
        StyleBag bag = new StyleBag ();

        for (TableItem item : selectedTableItems){
            bag.clear ();
            boolean isNumeric = false;
            Rectangle spannedCell = item.getGridCellsSpanned();
            String cellText = CharacterUtil.characterIteratorToString(item.getContents());

            // The first item's column and row set the origin.
            if (sColIndex == -1) {
                sColIndex = spannedCell.x;
            }
            if (sRowIndex == -1) {
                sRowIndex = spannedCell.y;
            }
            // Set the border information for the Cell
            setCellBorders (bag, spannedCell,
                            mapRows, mapColBOB, mapColBIB, mapColBTB);

            // Positions subtract the origin: an item at column 5, row 3 with origin column 4, row
            // 2 goes to cache row 1 and column mInitialStartingCol + 1. Unlike the full export,
            // subtitles and footnotes are written whatever mIncludeFootnoteAndCaption says.
            if (item.getType() == TableItemType.TITLE || item.getType() == TableItemType.SUB_TITLE || item.getType() == TableItemType.SUB_SUB_TITLE || item.getType() == TableItemType.CORNER_LABEL || item.getType() == TableItemType.ROW_HEADER
                    || item.getType() == TableItemType.COLUMN_HEADER) {
                processCellValue (item,
                                  dataFormat,
                                  cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                  bag
                                  );

                bag.setWrapText (true);
            }
            else if (item.getType() == TableItemType.LAYER_LABEL || item.getType() == TableItemType.FOOTNOTE || item.getType() == TableItemType.SUB_FOOTNOTE || item.getType() == TableItemType.SUB_SUB_FOOTNOTE) {
                processCellValue (item,
                                  dataFormat,
                                  cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                  bag);
            }
            else if (item.getType() == TableItemType.DATA) {
                if (item.isDate())
                {
                    isNumeric = true;
                    processCellValue (item,
                                      dataFormat,
                                      cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                      bag);
                }
                else if (item.isNumeric() && ! Double.isNaN(item.getContentsAsNumber())) {
                    isNumeric = true;
                    processCellValue (item,
                                      dataFormat,
                                      cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                      bag);
                }
                else {
                    processCellValue (item,
                                      dataFormat,
                                      cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                      bag);
                    bag.setWrapText (true);
                }

            }
            else {
                continue;
            }
            int cellAlign = item.getHorizontalAlignment();
            HorizontalAlignment horzAlign = HorizontalAlignment.CENTER;

            switch (cellAlign) {
                case 0:
                    horzAlign = HorizontalAlignment.LEFT;
                    break;
                case 1:
                    horzAlign = HorizontalAlignment.CENTER;
                    break;
                case 2:
                    horzAlign = HorizontalAlignment.RIGHT;
                    break;
                case -1:
                    horzAlign = HorizontalAlignment.CENTER;
                    break;
                case -2:
                    if (! isNumeric && ! cellText.equals(".") && ! cellText.contains (":")) {
                        horzAlign = HorizontalAlignment.GENERAL;
                    }
                    else {
                        horzAlign = HorizontalAlignment.RIGHT;
                    }
                    break;
                default:
                    break;
            }
            bag.setAlignHorz (horzAlign);

            cellAlign = item.getVerticalAlignment();
            bag.setAlignVert ((cellAlign == 0) ? VerticalAlignment.BOTTOM : (cellAlign == 2) ? VerticalAlignment.TOP : VerticalAlignment.CENTER);

            // This method never sets the fill flag, so the cleared value false stays and
            // getCellStyle gives these cells a color index but no fill pattern.
            Color bkColor = item.getBackGroundColor();
            if (bkColor != null) {
                bag.setBkndColorId (acquireBackgroundColor (bkColor));
            }
            else {
                bag.setBkndColorId (acquireBackgroundColor(Color.white));
            }

            // Set style (formatting) and merge cells which span multiple
            cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)].setCellStyle(getCellStyle (bag));

            if (fontIndex == 0) {
                fontIndex = mExcelWorkbook.getFontAt((short)0).getIndex();
            }
            // Every spanning item is merged at its shifted position, with or without text.
            if (spannedCell.width > 1 || spannedCell.height > 1) {
              try{
                mExcelSheet.addMergedRegion(new CellRangeAddress(spannedCell.y - sRowIndex +
                                                       mInitialStartingRow,
                                                       (short)(mInitialStartingCol +
                                                               (spannedCell.x -
                                                                sColIndex)),
                                                        spannedCell.y -
                                                        sRowIndex +
                                                        mInitialStartingRow +
                                                        spannedCell.height -
                                                        1,
                                                        (short)(mInitialStartingCol +
                                                                (spannedCell.x -
                                                                 sColIndex +
                                                                 spannedCell.width -
                                                                 1))));
              }
              catch(IllegalStateException ise){
              }
              catch(IllegalArgumentException iae){
              }
            }
            if (Thread.currentThread ().isInterrupted ())
                return;
        }
    }

    /**
     * Mutable holder through which buildDataFormat can hand back a string with its prefix and
     * suffix cut off.
     */
    class StringRet {
        String mStrValue;
    }

    /**
     * Border types and colors of one table item with the grid cells it spans; getBorderColor and
     * getBorderStyleType read both arrays in the order left, top, right, bottom.
     */
    class BorderInfo {

        BorderInfo(BorderStyleType[] borderTypes, Color[] borderColors, Rectangle cellsSpanned, TableItemType type) {
            mBorderTypes = borderTypes;
            mBorderColors = borderColors;
            mCellsSpanned = cellsSpanned;
            mType = type;
        }

        public Color[] getBorderColors() {
            return mBorderColors;
        }

        public BorderStyleType[] getBorderTypes() {
            return mBorderTypes;
        }

        public Rectangle getCellsSpanned() {
            return mCellsSpanned;
        }

        public TableItemType getType() {
            return mType;
        }

        private BorderStyleType[] mBorderTypes;
        private Color[] mBorderColors;
        private Rectangle mCellsSpanned;
        private TableItemType mType;

    }

    private void processCellValue(TableItem tableItem, HSSFDataFormat format, HSSFCell hssfCell, StyleBag styleBag) {
        // Writes a table item's value and sets the style's font and number format. makeDataFormat
        // handles numbers; everything else becomes rich text, a parsed number or plain text.
        String mStrValue = CharacterUtil.characterIteratorToString(tableItem.getContents());
        if ((tableItem.getType() == TableItemType.CORNER_LABEL) && (null == mStrValue)) mStrValue = " ";
        // An Excel 97 cell holds at most 32767 characters; longer text raises a warning with code
        // -2 and is still passed on.
        if (mStrValue.length() > 32767) {
            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -2));
        }
        // A numeric item shown as "." with no number leaves the cell empty.
        if ( (tableItem.isNumeric()) && (".".equals(mStrValue)) && (Double.isNaN(tableItem.getContentsAsNumber())) )
            return;
        // true means the cell is finished: written as a number, or left empty on purpose.
        if (makeDataFormat(tableItem, hssfCell, mStrValue, styleBag, format)) {
            return;
        } else {
            HSSFRichTextString wbString = new HSSFRichTextString(mStrValue);
            boolean hasSuperSub = false;
            wbString.clearFormatting();
            Color textColor = tableItem.getTextColor();
            AttributedCharacterIterator ci = tableItem.getContents();
            if (ci != null) {
                int end = ci.getEndIndex();
                ci.first();
                // A font id of -1 is the cleared value, meaning no font was chosen yet for this
                // style; the first run's font is then used.
                if (-1 == styleBag.getFontId()) {
                    Font textFont = (Font)ci.getAttribute(TextAttribute.FONT);
                    Integer superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
                    boolean isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
                    boolean isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
                    hasSuperSub |= (isSuper || isSub);
                    styleBag.setFontId( this.acquireWBFont(textFont, textColor, superscript).getIndex() );
                }

                // Only the second run gets its own font, from its start to its run limit; later
                // runs keep the style's font. With "12.3a" and the marker as a second run, the
                // marker font covers "a".
                int curpos = ci.getRunLimit();
                int cellstart = curpos;
                if (curpos < end) {
                    ci.setIndex(curpos);
                    Font textFont = (Font)ci.getAttribute(TextAttribute.FONT);
                    Integer superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
                    boolean isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
                    boolean isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
                    hasSuperSub |= (isSuper || isSub);

                    HSSFFont runFont = acquireWBFont(textFont, textColor, superscript);

                    wbString.applyFont(cellstart, ci.getRunLimit(), runFont);
                }
            }
            // Rich text is kept only when a superscript or subscript run was found while footnotes
            // are included; otherwise numeric items that parse as a double are stored as numbers
            // and the rest as plain text.
            if (hasSuperSub) {
                hssfCell.setCellValue(wbString);
                this.traceRichText();
            } else {
                Double myStrVal=null;
                if(tableItem.isNumeric()){
                    try {myStrVal=Double.valueOf(mStrValue);}
                    catch (NumberFormatException  e){}
                }
                if(myStrVal!=null)
                    hssfCell.setCellValue(myStrVal.doubleValue());
                else this.setPlainTextCell(hssfCell, mStrValue);

            }
        }
    }

    private void setPlainTextCell(HSSFCell cell, String mStrValue) {
        // The cell is forced to string type before the value is set, so an earlier numeric value
        // does not linger.
        cell.setCellType(Cell.CELL_TYPE_STRING);
        cell.setCellValue(mStrValue);
    }


    /**
     * Tries to store a numeric item as a number with a number format built from its format
     * specification, and sets the style font from the first character's run. Returns true when the
     * cell needs no more writing; false sends processCellValue on to text handling.
     */
    private boolean makeDataFormat(TableItem item, HSSFCell cell, String mStrValue, StyleBag styleBag, HSSFDataFormat format) {
        boolean handled = false;
        boolean isPct = false;
        boolean hasSuperSub = false;

        String formatString = null;
        Color textColor = item.getTextColor();
        // Text in its own background color is invisible, so the cell is left empty.
        if (textColor.equals(item.getBackGroundColor()))
            return true;
        AttributedCharacterIterator ci = item.getContents();
        if (ci != null) {
            ci.first();

            Font textFont = (Font) ci.getAttribute(TextAttribute.FONT);

            // A zero-size font hides the text too, so nothing is written.
            if ((null != textFont) && (0 == textFont.getSize2D())) return true;

            Integer superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
            // Superscript or subscript counts only while footnotes are included; the first and the
            // last character are checked, covering a marker at either end.
            boolean isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
            boolean isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
            boolean firstIsSuperSub = (isSuper || isSub);

            styleBag.setFontId( this.acquireWBFont(textFont, textColor, firstIsSuperSub).getIndex() );
            int lastCharPos = ci.last();
            if(lastCharPos!=AttributedCharacterIterator.DONE){
                superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
                isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
                isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
                hasSuperSub = firstIsSuperSub | (isSuper || isSub);
            }

        }

        FormatSpecification fs = item.getFormat();

        if ( (item.isNumeric()) && (fs != null) ) {
            // Dates get the text format "@" and are rejected below, so their display text is
            // written instead.
            if (item.isDate())
                formatString = "@";
            else {
                double val = item.getContentsAsNumber();
                if (Double.isNaN(val))
                    return false;
                Attribute suffixAttr = Attribute.of(fs.getAttribute("suffix"));
                String suffix = "";
                if (suffixAttr != null) {
                    suffix = suffixAttr.toString();
                }
                // A "%" suffix makes the value be divided by 100 below, because the percent format
                // multiplies by 100: 45.5 is stored as 0.455 and shown as 45.5%.
                isPct = suffix.equals("%");
                // With markers present but footnotes excluded, the suffix is cut from the local
                // copy of the display string before the format is built.
                if ( (hasSuperSub) && (!mIncludeFootnoteAndCaption) ){
                    if(suffix.length()>0){
                        int suffixAt = mStrValue.lastIndexOf(suffix);
                        if (suffixAt > -1) {
                            mStrValue= mStrValue.substring(0, suffixAt);
                        }
                    }
                }

                StringRet refWrapper = new StringRet();
                refWrapper.mStrValue = mStrValue;
                formatString = this.buildDataFormat(fs, val, refWrapper);
            }
        }
        try {
            // With markers and footnotes included, no number is stored here; returning false sends
            // the item to rich text so the markers show.
            if ( (hasSuperSub) && (mIncludeFootnoteAndCaption) ) {
                handled = false;
            } else {
                if (!item.isDate()) {
                    if(formatString!=null){
                        styleBag.setDataFormatId( format.getFormat(formatString) );
                    }
                }

                // Dates and non-numeric items throw NumberFormatException to reach the shared exit
                // with handled still false.
                if ( item.isDate() ) {
                    throw new NumberFormatException();
                } else if ( item.isNumeric() ) {
                    double val = item.getContentsAsNumber();
                    if (isPct)
                        val = val/100.0;
                    cell.setCellValue(val);
                    handled = true;
                } else {
                    throw new NumberFormatException();
                }
            }

        } catch (NumberFormatException e) {
        }

        return (handled) && ( (!hasSuperSub) || (!mIncludeFootnoteAndCaption) );
    }


    /**
     * Builds a number format from the specification's attributes: digit counts, grouping,
     * parentheses for negatives, prefix, suffix and exponent form. One integer digit, two fixed
     * decimals and grouping give "#,##0.00".
     */
    private String buildDataFormat(FormatSpecification fs, double val, StringRet stringWrapper) {
        Attribute attr = Attribute.of(fs.getAttribute("minimumFractionDigits"));
        double fracPlacesMinD = 0;
        if (attr != null) {
            fracPlacesMinD = attr.asDouble().doubleValue();
        }
        int fracPlacesMin = Double.valueOf(fracPlacesMinD).intValue();

        attr = Attribute.of(fs.getAttribute("maximumFractionDigits"));
        double fracPlacesMaxD = 0;
        if (attr != null) {
            fracPlacesMaxD = attr.asDouble().doubleValue();
        }
        int fracPlacesMax = Double.valueOf(fracPlacesMaxD).intValue();

        attr = Attribute.of(fs.getAttribute("minimumIntegerDigits"));
        double intPlacesMinD = 0;
        if (attr != null) {
            intPlacesMinD = attr.asDouble().doubleValue();
        }
        int intPlacesMin = Double.valueOf(intPlacesMinD).intValue();

        attr = Attribute.of(fs.getAttribute("negativesInParentheses"));
        boolean negInParens = false;
        if (attr != null) {
            negInParens = attr.asBoolean().booleanValue();
        }

        attr = Attribute.of(fs.getAttribute("useGrouping"));
        boolean useGrouping = false;
        if (attr != null) {
            useGrouping = attr.asBoolean().booleanValue();
        }

        attr = Attribute.of(fs.getAttribute("prefix"));
        String prefix = "";
        if (attr != null) {
            prefix = attr.toString();
        }

        attr = Attribute.of(fs.getAttribute("suffix"));
        String suffix = "";
        if (attr != null) {
            suffix = attr.toString();
        }

        // With no minimum digits at all, one integer digit is required so zero shows as 0 instead
        // of nothing.
        if ( (intPlacesMin == 0) && (fracPlacesMin == 0) )
            intPlacesMin = 1;

        attr = Attribute.of(fs.getAttribute("scientific"));
        boolean scientific = false;
        if (attr != null){
            // Exponent form is only possible with the value "whenNeeded", and never together with
            // grouping.
            scientific = attr.toString().equals("whenNeeded");
            if(useGrouping) scientific=false;
        }


        boolean exponential = scientific;
        if (exponential) {
            // Exponent form is used for non-zero values below 1E-6 in size or above 999999:
            // 1234567 with two fraction digits gives "0.00E+00".
            exponential = (Math.abs(val) < 1E-6 && val != 0);
            if ( (!exponential) && (scientific) ) {
                exponential = (val>999999);
            }
        }


        StringBuffer buf = new StringBuffer();
        if (exponential) {
            buf.append("0.");
            for (int i = 0; i < fracPlacesMax; i++) {
                buf.append("0");
            }
            buf.append("E+00");  // exactly two digits in the exponent
        } else {
            // Fixed form is "#", an optional group separator, then three digit places whose last
            // intPlacesMin are '0': a minimum of 1 gives "###0", 2 gives "##00", and with grouping
            // 1 gives "#,##0".
            buf.append("#");
            if (useGrouping)
                buf.append(",");
            for (int i = 0; i < 3; i++) {
                if (intPlacesMin >= (3 - i))
                    buf.append("0");
                else
                    buf.append("#");
            }
            // Fraction places run up to the maximum, the first fracPlacesMin of them mandatory:
            // minimum 1 and maximum 3 give ".0##".
            if (fracPlacesMax > 0) {
                buf.append(".");
                for (int i = 0; i < fracPlacesMax; i++) {
                    if (i < fracPlacesMin)
                        buf.append("0");
                    else
                        buf.append("#");
                }
            }
        }

        // Negatives in parentheses add a second section, with "_)" padding the positive side:
        // "#,##0.00" becomes "#,##0.00_);(#,##0.00)".
        if (negInParens) {
            String posPart = buf.toString();
            buf.append("_);(").append(posPart).append(")");
        }

        // The prefix is cut from the wrapped display string and put before each section: "$" turns
        // the example above into "$#,##0.00_);$(#,##0.00)".
        if (prefix.length() > 0) {
            stringWrapper.mStrValue = stringWrapper.mStrValue.substring(prefix.length(), stringWrapper.mStrValue.length());
            int loc = buf.indexOf("_);");
            if (loc > -1)
                buf.insert(loc + 3, prefix);
            buf.insert(0, prefix);
        }

        // A suffix is added only while footnotes are included, except "%", which always is. With
        // two sections it goes before "_)" and before the closing parenthesis: "###0_);(###0)"
        // with "%" becomes "###0%_);(###0%)".
        if ( (suffix.length() > 0) && ((mIncludeFootnoteAndCaption) || (suffix.equals("%"))) ) {
            stringWrapper.mStrValue = stringWrapper.mStrValue.substring(0, stringWrapper.mStrValue.length()-suffix.length());
            int loc = buf.indexOf("_);");
            if (loc > -1) {
                buf.insert(loc, suffix);
                buf.insert(buf.length()-1, suffix);
            } else {
                buf.append(suffix);
            }
        }

        return buf.toString();
    }

    /**
     * Sets all four sides of the style from the border maps for a grid rectangle. Each side takes
     * the first matching line item, else the first matching other item; a missing color becomes
     * black, and a NONE style or a fully transparent color gives no border.
     */
    private void setCellBorders(StyleBag styleBag, Rectangle mPos, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Top, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Bottom,  Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Left,  Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Right){
        BorderInfo myBI;
        Color myColor;
        BorderStyle mBorderStyle;

        boolean isTransparent;

        // position codes: 1 = top, 2 = bottom, 4 = left, 8 = right
        myBI = this.getTopBorderInfo(positionToBorderInfo_Top, mPos);
        // Side code 1 is the top; getBorderColor and getBorderStyle read index 1 of the item's
        // arrays for it.
        myColor = getBorderColor(myBI, 1);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;

        mBorderStyle = getBorderStyle(myBI, 1);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderTop(mBorderStyle);
        // The color index is recorded even for a NONE border, so it still takes part in the style
        // key.
        styleBag.setBorderColorTop(this.acquireColor(myColor));

        myBI = this.getBottomBorderInfo(positionToBorderInfo_Bottom, mPos);
        myColor = getBorderColor(myBI, 2);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;
        mBorderStyle = getBorderStyle(myBI, 2);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderBottom(mBorderStyle);
        styleBag.setBorderColorBottom(this.acquireColor(myColor));

        myBI = this.getLeftBorderInfo(positionToBorderInfo_Left, mPos);
        myColor = getBorderColor(myBI, 4);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;
        mBorderStyle = getBorderStyle(myBI, 4);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderLeft(mBorderStyle);
        styleBag.setBorderColorLeft(this.acquireColor(myColor));

        myBI = this.getRightBorderInfo(positionToBorderInfo_Right, mPos);
        myColor = getBorderColor(myBI, 8);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;
        mBorderStyle = getBorderStyle(myBI, 8);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderRight(mBorderStyle);
        styleBag.setBorderColorRight(this.acquireColor(myColor));
    }

    /**
     * Finds the border whose top edge is on the cell's top row and whose horizontal extent covers
     * the cell: a cell at column 2, width 1, matches a border from column 0 with width 5. Line
     * items win over other items, and zero-width borders never match.
     */
    private BorderInfo getTopBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {

        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.y);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.width>0 && pos.x >= borderPos.x
                            && pos.x + pos.width <= borderPos.x + borderPos.width) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    /**
     * Same search keyed by the cell's bottom edge, y + height, against borders whose bottom edge
     * lies there.
     */
    private BorderInfo getBottomBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {
        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.y + pos.height);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.width>0 && pos.x >= borderPos.x
                            && pos.x + pos.width <= borderPos.x + borderPos.width) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    /**
     * Same search on the cell's left edge x; the border's vertical extent must cover the cell and
     * its height must be positive.
     */
    private BorderInfo getLeftBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {
        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.x);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.height>0 && (pos.y >= borderPos.y)
                            && (pos.y + pos.height <= borderPos.y + borderPos.height)) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    /**
     * Same as the left search, keyed by the cell's right edge, x + width.
     */
    private BorderInfo getRightBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {
        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.x + pos.width);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.height>0 && (pos.y >= borderPos.y)
                            && (pos.y + pos.height <= borderPos.y + borderPos.height)) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    /**
     * Files each border under four keys, its top row y, bottom edge y + height, left column x and
     * right edge x + width, so each side of a cell can be matched by the grid line it sits on: a
     * border at column 1, row 2, sized 3 by 1, goes under top 2, bottom 3, left 1 and right 4.
     */
    private void fillInBorderMaps(Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Top, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Bottom,
            Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Left, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Right,  Vector<BorderInfo> allBorderInfo){
        Enumeration<BorderInfo> biE = allBorderInfo.elements();

        while ( biE.hasMoreElements() ) {
            BorderInfo bi = biE.nextElement();
            Rectangle borderPos = bi.getCellsSpanned();

            Vector<BorderInfo> biV = positionToBorderInfo_Top.get(borderPos.y);
            Vector<BorderInfo> biV_Bottom = positionToBorderInfo_Bottom.get(borderPos.y+borderPos.height);
            Vector<BorderInfo> biV_Left = positionToBorderInfo_Left.get(borderPos.x);
            Vector<BorderInfo> biV_Right = positionToBorderInfo_Right.get(borderPos.x+borderPos.width);

            if (biV == null){
                biV = new Vector<BorderInfo>();
                positionToBorderInfo_Top.put(borderPos.y, biV);
            }
            if (biV_Bottom == null){
                biV_Bottom = new Vector<BorderInfo>();
                positionToBorderInfo_Bottom.put(borderPos.y + borderPos.height, biV_Bottom);
            }
            if (biV_Left == null){
                biV_Left = new Vector<BorderInfo>();
                positionToBorderInfo_Left.put(borderPos.x, biV_Left);
            }
            if (biV_Right == null){
                biV_Right = new Vector<BorderInfo>();
                positionToBorderInfo_Right.put(borderPos.x + borderPos.width, biV_Right);
            }

            // Every border goes into all four maps; entries keep the order of allBorderInfo, which
            // decides ties in the lookups.
            biV.add(bi);
            biV_Bottom.add(bi);
            biV_Left.add(bi);
            biV_Right.add(bi);
        }
    }

    /**
     * Styles empty cells of a grid rectangle one by one, with borders from the maps and the given
     * font, so table lines continue across cells that have no item. Cells past column 255 are
     * skipped, and any exception is printed and ends the padding.
     */
    private void padCells(HSSFCell[][] cells, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Top, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Bottom,
            Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Left, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Right, Rectangle dataPos, short fontId) {
        try {
            StyleBag mStyleBag = new StyleBag();
            for (int yInc = 0; yInc<dataPos.height; yInc++){
                for (int xInc = 0; xInc<dataPos.width; xInc++) {
                    Rectangle mPos = new Rectangle(dataPos.x + xInc, dataPos.y + yInc, 1, 1);
                    mStyleBag.clear();
                    this.setCellBorders(mStyleBag, mPos, positionToBorderInfo_Top, positionToBorderInfo_Bottom, positionToBorderInfo_Left, positionToBorderInfo_Right);
                    mStyleBag.setFontId(fontId);
                    if(mInitialStartingCol+mPos.x< 256)
                    cells[mPos.y][mInitialStartingCol+mPos.x].setCellStyle(this.getCellStyle(mStyleBag));

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes a light pivot table item, either every layer in turn or only the current one, by the
     * same rule exportTable uses for layers.
     */
    private void exportLtTable(ISpssExportable exportable,DocumentExportOptions docExportOptions) {

        if (!(exportable instanceof LightTableItem)) {
            TraceSettings.trace1("Bad object type in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
            return;
        }
        if (docExportOptions == null) {
            TraceSettings.trace1("Null Options in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
            return;
        }
        LightPivotTable theLtTable = ((LightTableItem)exportable).getLightPivotTable();
        if (theLtTable == null) {
            TraceSettings.trace1("Null LightPivotTable in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
            return;
        }
        // Row dimension lines belong to one table, so they are cleared before any header is
        // written.
        mRowDimLines.clear();
        boolean layers = (theLtTable.getLayerCount() > 1);
        boolean exportAllLayers = exportable.isExportAllLayers();

        if (theLtTable.getLayerCount() > 0) {
            // Layer category data is built whenever the table has layers, for writeLayerLabelArea.
            mLayerControlData = new LtLayerControlData(theLtTable);
        }

        if ((layers) && (docExportOptions.isExportAllLayers(exportAllLayers) || FontUtil.isOmsCall())) {
            // The current layer is saved and restored, so the table shows the same layer after all
            // layers are written.
            int saveCurrentLayer = theLtTable.getCurrentLayerIndex();
            for (int i = 0; i < theLtTable.getLayerCount(); i++) {
                theLtTable.setCurrentLayerIndex(i);
                makeLightTable(exportable, theLtTable);
            }
            theLtTable.setCurrentLayerIndex(saveCurrentLayer);
        } else {
            makeLightTable(exportable, theLtTable);
        }

    }

  /**
   * Writes the current layer of a light table: sizes rows and columns, creates the cell cache over
   * as many sheets as needed, writes the whole table or the selected part, and moves the start row
   * past it plus one blank row.
   */
  private void makeLightTable(ISpssExportable exportable, LightPivotTable ltTable)
  {
    int[] colWidths = null, rowHeights = null;
    Rectangle2D selectionBounds = null;
    ArrayList selection = exportable.getSelectedCells();
    int mode = 0;
    // A selection gives its bounds as the first element of its first list; widths and heights then
    // cover only that part.
    if (selection != null && selection.size() > 0)
    {
      selectionBounds = (Rectangle2D)((ArrayList)selection.get(0)).get(0);
      colWidths = ltTable.getPartialColWidths(selectionBounds.getBounds());
      rowHeights = ltTable.getPartialRowHeights(selectionBounds.getBounds());
      mode = 1;
    }
    else
    {
      colWidths = ltTable.getTableMeasurer().getColumnWidths();
      rowHeights = ltTable.getTableMeasurer().getRowHeights();
    }
    
    // More than 256 columns from the start column are refused with warning code -1; start 10 with
    // 246 columns is still allowed.
    if (mInitialStartingCol + colWidths.length > 256)
    {
      mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
                                                      mLabel,
                                                      (short) -1));
      return;
    }
    
    // A table that fits on one sheet but not below the start row plus a spacer row moves to a new
    // sheet from row 0.
    if ( (rowHeights.length <= 65536) && ((mInitialStartingRow + rowHeights.length + 1) > 65536) )
      mExcelSheet = startNewSheet(true);
    
    if (Thread.currentThread().isInterrupted())
      return;

    //  create the Excel row objects and style
    HSSFRow[] excelRows = new HSSFRow[(mInitialStartingRow + rowHeights.length) - mInitialStartingRow];
    int numCols = colWidths.length;
    // With a layer label at column 0 and fewer than two columns, the cache gets two columns, so
    // writeLayerLabelArea can place a label and its category side by side.
    if (ltTable.isLayerLabelShowing() &&
        mInitialStartingCol == 0 && numCols < 2)
      numCols = 2;

    HSSFCell[][] excelCellCache = new HSSFCell[rowHeights.length][numCols];
    
    int numRowsAvail = 65536 - mInitialStartingRow;
    // overflowRows is the row count minus the rows left on this sheet, and each started block of
    // 65536 adds a sheet: from row 60000 with 10000 rows, 5536 fit here and 4464 overflow, so one
    // sheet is added.
    int overflowRows = (mInitialStartingRow + rowHeights.length) -
                                                     mInitialStartingRow - (numRowsAvail);
    int moreSheets = 0;
    if (overflowRows > 0)
    {
      moreSheets = overflowRows / 65536;
      if (overflowRows % 65536 > 0)
        moreSheets++;
    }
    int currentRow = 0;
    mSheetsInUse = new HSSFSheet[moreSheets + 1];
    // mSheetsInUse is kept for addMergedRegion, which spreads header merges over these sheets.
    mSheetsInUse[0] = mExcelSheet;
    for (int loop = 1; loop < moreSheets + 1; loop++)
      mSheetsInUse[loop] = startNewSheet(false);
    int physicalEnd = mInitialStartingRow + rowHeights.length;
    for (int loop = mInitialStartingRow; loop < physicalEnd; loop++, currentRow++)
    {
      int sheetToUse = loop / 65536;
      int rowToUse = loop % 65536;
      // Rows already on the first sheet are reused, so content beside the table stays.
      if (sheetToUse == 0 && rowToUse <= mSheetsInUse[0].getLastRowNum())
      {
        if (mSheetsInUse[sheetToUse].getRow(rowToUse) != null)
        {
          excelRows[currentRow] = mSheetsInUse[sheetToUse].getRow(rowToUse);
          excelRows[currentRow].setHeight(mSheetsInUse[sheetToUse].getRow(rowToUse).getHeight());
        }
        else
          excelRows[currentRow] = mSheetsInUse[sheetToUse].createRow(rowToUse);
      }
      else
        excelRows[currentRow] = mSheetsInUse[sheetToUse].createRow(rowToUse);
      
      //  set the row height, scaled up further for taller rows
      int adjustedHeight = (int)Math.round(FontUtil.physicalToLogicalSize(rowHeights[currentRow]));
      if (adjustedHeight > 22)
        adjustedHeight = (int)(adjustedHeight * 1.08);
      if (adjustedHeight > 36)
        adjustedHeight = (int)(adjustedHeight * 1.1);
      excelRows[currentRow].setHeightInPoints(adjustedHeight);

      // Each cache row holds every table column at absolute column start column + index.
      for (short logicalLoop = 0; logicalLoop < numCols; logicalLoop++)
      {
        short toUse = (short)(logicalLoop + mInitialStartingCol);
        if (excelRows[currentRow].getCell(toUse) == null)
          excelCellCache[currentRow][logicalLoop] = excelRows[currentRow].createCell(toUse);
        else
          excelCellCache[currentRow][logicalLoop] = excelRows[currentRow].getCell(toUse);
      }
    }

    //  create an empty cell just past the last column
    excelRows[0].createCell((short)(mInitialStartingCol + colWidths.length));
    
    //  now widen the columns as necessary on each potentially new sheet added
    for (short colCtr = 0; colCtr < colWidths.length; colCtr++)
    {
      // Width in 1/256 of a character: logical 70 with a '0' 7 wide gives 2560 and 2905 after the
      // 1.135 factor. A column changes only while at its default width or when the new value is
      // larger.
      double physicalSize = FontUtil.physicalToLogicalSize(colWidths[colCtr]);
      short valToUse = (short)((physicalSize / mDefaultCharWidth * 256) * 1.135);
      int defaultColSize = mSheetsInUse[0].getColumnWidth((short)(mInitialStartingCol + colCtr));
      if (defaultColSize == mSheetsInUse[0].getDefaultColumnWidth())
        for (HSSFSheet current : mSheetsInUse)
          current.setColumnWidth((short)(mInitialStartingCol + colCtr), valToUse);
      else
      {
        if (valToUse > defaultColSize)
          for (HSSFSheet current : mSheetsInUse)
            current.setColumnWidth((short)(mInitialStartingCol + colCtr), valToUse);
      }
    }

    if (Thread.currentThread().isInterrupted())
      return;
    
    //  Draw the LT, either whole or only the selected part
    if (mode == 0)
      createLightTable(ltTable, excelCellCache);
    else
      createLightSubtable(ltTable, excelCellCache, rowHeights, colWidths, selectionBounds);

    // After a table longer than one sheet, the next start row is on the last sheet: (rows + start)
    // % 65536 + 1.
    if (rowHeights.length > 65536)
    {
      //  compute final row used
      int remainderRows = (rowHeights.length + mInitialStartingRow) % 65536;
      mInitialStartingRow = remainderRows + 1;
    }
    else
      mInitialStartingRow += rowHeights.length + 1;
  }

  /**
   * Writes the whole current layer in display order: title, layer labels, corner, column header,
   * row header, data, then caption and footnotes when included. Headers come before the data so
   * the dimension lines setCellBorders records are known when data cells get their borders.
   */
  private void createLightTable(LightPivotTable ltTable, HSSFCell[][] excelCellCache)
  {
    //  write out LT to 'top left corner' of sheet and augment cell styles as necessary
    int rowCounter = 0, colCounter = 0;
    // Cache row and column equal table row and column here; the start offsets are added only for
    // merged regions, which go on mExcelSheet.
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;
    int[] colWidths = ltTable.getTableMeasurer().getColumnWidths();

    // The title spans every column in one row: each cache cell of that row gets title style and
    // borders first, then the first cell gets the text and a style of its own from its cell data.
    if (ltTable.isTitleShowing())
    {
      //  format the merged title range
      setMergedOuterItemFormat(ltTable, excelCellCache, rowCounter, colCounter,
                               colWidths.length, 1,
                               ltTable.getTitleFormat(),
                               1,
                               ltTable.getTitleFont());
      String cellText = ltTable.getTitleCell().getCellText();
      if (!handleFootnoteMarkerCells(ltTable, rowCounter, colCounter,
                                     ltTable.getTitleCell(),
                                     ltTable.getTitleFormat(),
                                     ltTable.getTitleFontProvider(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[rowCounter][colCounter], cellText);
      Font anIcuFont = ltTable.getTitleFont();
      StyleBag styleBag = new StyleBag();
      fillInStyleBag(styleBag, ltTable.getTitleCell(), anIcuFont, ltTable.getTitleFormat(), false, false);
      excelCellCache[rowCounter][colCounter].setCellStyle(getCellStyle(styleBag));
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
      rowCounter++;
    }
    
    if (ltTable.isLayerLabelShowing())
    {
      writeLayerLabelArea(ltTable, excelCellCache, rowCounter, colCounter);
      // The rows taken by layer labels are stepped over.
      rowCounter += ltTable.getlayerLabelRowCount();
    }
    
    //  the rendered corner size guides the merged corner range
    Dimension cornerSize = ltTable.getCurrentLayer().getCornerCell().getCornerCellDimension();

    // The corner is styled over its full size and merged only when both of its dimensions are
    // positive.
    writeCornerArea(ltTable, excelCellCache, rowCounter, colCounter);
    if (cornerSize.width > 0 && cornerSize.height > 0)
    {
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow + cornerSize.height - 1,
                                                    (short)(colCounter + initialStartingCol + cornerSize.width - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }

    //  update offset for new areas
    ColumnHeader columnHeader = ltTable.getCurrentLayer().getColumnHeader();
    Dimension colHeaderSize = columnHeader.getColumnHeaderDimension();
    HeaderCellData[][] columnCells = columnHeader.getColumnHeaderData();
    // Column headers start to the right of the corner, on the corner's first row.
    writeHeader(ltTable, rowCounter, colCounter + cornerSize.width, columnCells, excelCellCache,
                ltTable.getColumnHeaderFormat(), columnHeader);
    rowCounter += colHeaderSize.height;

    if (Thread.currentThread().isInterrupted())
      return;

    RowHeader rowHeader = ltTable.getCurrentLayer().getRowHeader();
    Dimension rowHeaderSize = rowHeader.getRowHeaderDimension();
    HeaderCellData[][] rowCells = rowHeader.getRowHeaderData();
    // Row headers start in the first column below the column headers; data starts to their right,
    // under the column headers.
    writeHeader(ltTable, rowCounter, colCounter, rowCells, excelCellCache,
                ltTable.getRowHeaderFormat(), rowHeader);

    if (Thread.currentThread().isInterrupted())
      return;

    DataCells dataCells = ltTable.getCurrentLayer().getDataCells();
    writeData(ltTable, rowCounter, colCounter + cornerSize.width, dataCells,
              excelCellCache);
    // The counter then moves past the row header's height, which covers the data rows.
    rowCounter += rowHeaderSize.height;

    if (Thread.currentThread().isInterrupted())
      return;

    if (mIncludeFootnoteAndCaption)
    {
      if (ltTable.isCaptionShowing())
      {
        setMergedOuterItemFormat(ltTable, excelCellCache, rowCounter, colCounter,
                                 colWidths.length, 1,
                                 ltTable.getCaptionFormat(),
                                 2,
                                 ltTable.getCaptionFont());
        String cellText = ltTable.getCaptionCell().getCellText();
        if (!handleFootnoteMarkerCells(ltTable, rowCounter, colCounter,
                                       ltTable.getCaptionCell(),
                                       ltTable.getCaptionFormat(),
                                       ltTable.getCaptionFontProvider(),
                                       excelCellCache))
          setPlainTextCell(excelCellCache[rowCounter][colCounter], cellText);
        Font anIcuFont = ltTable.getCaptionFont();
        StyleBag styleBag = new StyleBag();
        fillInStyleBag(styleBag, ltTable.getCaptionCell(), anIcuFont, ltTable.getCaptionFormat(), false, false);
        excelCellCache[rowCounter][colCounter].setCellStyle(getCellStyle(styleBag));
        //  merge the caption range
        try
        {
          mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol + colWidths.length - 1)));
        }
        catch (IllegalStateException ise)
        {}
        catch (IllegalArgumentException ise)
        {}
        rowCounter++;
      }
      StyleBag styleBag = new StyleBag();
      String justSet = null;
      AreaData format = ltTable.getFootnoteFormat();
      // Footnotes come in the handler's order, one merged row each, written as marker, period,
      // space and text: marker a with text "Valid cases" gives "a. Valid cases".
      for (Footnote footnote : (Collection<Footnote>) (Collection) ltTable.getFootnoteHandler().getOrderedFootnotes())
      {
        setMergedOuterItemFormat(ltTable, excelCellCache, rowCounter, colCounter,
                                 colWidths.length, 1,
                                 format,
                                 3,
                                 ltTable.getFooterFont());
        String cellText = footnote.getText();
        //  footnotes are written as plain text, prefixed with their marker
        setPlainTextCell(excelCellCache[rowCounter][colCounter],
                         footnote.getMarker() + ". " + cellText);
        Font anIcuFont = ltTable.getFooterFont();
        // A footnote's own font takes the place of the footer font.
        if (footnote.getCellFont() != null)
          anIcuFont = footnote.getCellFont();
        fillInStyleBag(styleBag, footnote.getCellData(), anIcuFont, ltTable.getFootnoteFormat(), false, false);
        excelCellCache[rowCounter][colCounter].setCellStyle(getCellStyle(styleBag));
        //  merge the footnote range
        try
        {
          mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol + colWidths.length - 1)));
        }
        catch (IllegalStateException ise)
        {}
        catch (IllegalArgumentException ise)
        {}
        rowCounter++;
      }
    }
  }

  /**
   * Writes only the selected cells, read row by row from the table's range cells and placed from
   * cache position (0, 0), while each cell's area type and borders use its table position.
   */
  private void createLightSubtable(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                   int[] rowHeights, int[] colWidths,
                                   Rectangle2D selectionBounds)
  {
    //  footnotes and captions are always included for subtables; the setting is restored afterwards
    boolean cacheTitleAndCaption = mIncludeFootnoteAndCaption;
    if (!mIncludeFootnoteAndCaption)
      mIncludeFootnoteAndCaption = true;
    
    //  get subTable in question regardless of selection
    Rectangle bounds = selectionBounds.getBounds();
    ArrayList tableData = ltTable.getRangeCells(bounds);

    //  identify upper-left corner cell in subTable for column-wise writing
    Point p = new Point(bounds.x, bounds.y), topLevelCell = null;
    // The hit tester turns the selection's top-left point into the table cell where writing
    // starts.
    topLevelCell = ltTable.getHitTester().getCellLocation(p);
    int currRow = 0, currCol = 0;
    int origCol = topLevelCell.x;
    int origRow = topLevelCell.y;
    //  for each cell in the original selection, write it to excel 'in order'
    for (int loop = 0; loop < tableData.size(); loop++, origRow++)
    {
      currRow = origRow;
      ArrayList inner = (ArrayList)tableData.get(loop);
      for (int loopinner = 0; loopinner < inner.size(); loopinner++)
      {
        currCol = origCol + loopinner;
        CellData data = (CellData)inner.get(loopinner);
        // Cache indices count from the selection, while currRow and currCol are table positions.
        writeLtCell(ltTable, data, excelCellCache, loop, loopinner, currRow, currCol, rowHeights, colWidths);
      }
    }
    mIncludeFootnoteAndCaption = cacheTitleAndCaption;
  }

  /**
   * Method that drills down to determine what kind of LT cell was provided and which is emitted
   * Excel formatting information.
   *
   * @param ltTable - LightPivotTable holding the data.
   * @param dataCell - CellData from LT holding data to emit.
   * @param excelCellCache - array of Excel cells used as the holding data for output.
   * @param arrayRow - the row index into the original selection and the cell cache.
   * @param arrayCol - the column index into the original selection and the cell cache.
   * @param excelRow - the row of the cell in the light table.
   * @param excelCol - the column of the cell in the light table.
   * @param rowHeights - an array of row heights (offscreen details).
   * @param colWidths - an array of column widths (offscreen details)
   */
  private void writeLtCell(LightPivotTable ltTable, CellData dataCell,
                           HSSFCell[][] excelCellCache,
                           int arrayRow, int arrayCol,
                           int excelRow, int excelCol, int[] rowHeights, int[] colWidths)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;

    // The area type at the table position picks the writer: 1 title, 2 caption, 3 footnote, 4
    // corner, 5 column header, 6 row header, 7 data; 8 is written as a full-width text row with
    // the caption format and border area 8. Cells with no data are skipped for areas 1, 2, 3 and
    // 8.
    int areaType = ltTable.getCellAreaType(excelRow, excelCol);
    String cellText = "";
    if (dataCell != null)
      cellText = dataCell.getCellText();
    if (areaType == 1)
    {
      if (dataCell == null)
        return;
      writeLtTitleCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol,
                       excelRow, excelCol, colWidths);
    }
    else if (areaType == 8)
    {
      if (dataCell == null)
        return;
      setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
      try
      {
        // Full-width rows are merged from this cell across as many columns as the selection has.
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               colWidths.length, 1,
                               ltTable.getCaptionFormat(),
                               8,
                               ltTable.getCaptionFont());
    }
    else if (areaType == 4)
      writeLtCornerCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol);
    else if (areaType == 5)
      writeLtColumnCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol, rowHeights, colWidths);
    else if (areaType == 6)
      writeLtRowCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol, rowHeights, colWidths);
    else if (areaType == 7)
      writeLtDataCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol);
    else if (areaType == 2)
    {
      if (dataCell == null)
        return;
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               colWidths.length, 1,
                               ltTable.getCaptionFormat(),
                               2,
                               ltTable.getCaptionFont());
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getCaptionFormat(),
                                     ltTable.getCaptionFontProvider(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
    else if (areaType == 3)
    {
      if (dataCell == null)
        return;
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               colWidths.length, 1,
                               ltTable.getFootnoteFormat(),
                               3,
                               ltTable.getFooterFont());
      //  footnotes are written as plain text
      setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
  }

  /**
   * Writes a title cell of a partial selection: styles the selection's full width with the title
   * format, fills in the text with any footnote marker and merges the row.
   */
  private void writeLtTitleCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol,
                                int[] colWidths)
  {
    String cellText = "";
    if (dataCell != null)
      cellText = dataCell.getCellText();
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;

    setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow,
                             arrayCol,
                             excelRow, excelCol,
                             colWidths.length, 1,
                             ltTable.getTitleFormat(),
                             1,
                             ltTable.getTitleFont());
    if (dataCell != null)
    {
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getTitleFormat(),
                                     ltTable.getTitleFontProvider(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    try
    {
      mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                  (short)(arrayCol + initialStartingCol),
                                                  arrayRow + initialStartingRow,
                                                  (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
    }
    catch (IllegalStateException ise)
    {}
    catch (IllegalArgumentException ise)
    {}
  }

  private void writeLtCornerCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                 CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;

    // The corner's full size is styled starting at this cell, and the merge is only made when the
    // cell sits in the first cache column.
    CornerCell cornerCell = ltTable.getCurrentLayer().getCornerCell();
    Dimension cornerSize = cornerCell.getCornerCellDimension();
    if (dataCell != null)
    {
      AreaData cornerFormat = ltTable.getCornerFormat();
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               cornerSize.width, cornerSize.height,
                               cornerFormat,
                               4,
                               cornerCell.getAreaFont());
      String cellText = dataCell.getCellText();
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getCornerFormat(),
                                     ltTable.getCurrentLayer().getCornerCell(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    if (arrayCol < 1)
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow + cornerSize.height - 1,
                                                    (short)(arrayCol + initialStartingCol + cornerSize.width - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
  }

  private void writeLtColumnCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                 CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol,
                                 int[] rowHeights, int[] colWidths)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;
    int rowSpan = 1, columnSpan = 1;
    ColumnHeader columnHeader = ltTable.getCurrentLayer().getColumnHeader();
    if (dataCell != null)
    {
      String cellText = dataCell.getCellText();
      // Spans are clipped to what is left of the selection: a span of 3 rows starting at cache row
      // 8 of 10 becomes 2.
      int maxMergeRows = rowHeights.length - arrayRow;
      rowSpan = (((HeaderCellData) dataCell).getRowSpan() > maxMergeRows) ? maxMergeRows : ((HeaderCellData) dataCell).getRowSpan();
      int maxMergeCols = colWidths.length - arrayCol;
      columnSpan = (((HeaderCellData) dataCell).getColumnSpan() > maxMergeCols) ? maxMergeCols : ((HeaderCellData) dataCell).getColumnSpan();
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               columnSpan, rowSpan,
                               ltTable.getColumnHeaderFormat(),
                               5,
                               columnHeader.getAreaFont());
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getColumnHeaderFormat(),
                                     columnHeader,
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    // Only headers that span more than one cell are merged.
    if ( (dataCell != null) && ((rowSpan > 1) || (columnSpan > 1)) )
    {
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow + rowSpan - 1,
                                                    (short)(arrayCol + initialStartingCol + columnSpan - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
  }

  /**
   * Same steps as writeLtColumnCell for row header cells, with the row header format and font and
   * border area 6.
   */
  private void writeLtRowCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                              CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol,
                              int[] rowHeights, int[] colWidths)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;
    int rowSpan = 1, columnSpan = 1;
    RowHeader rowHeader = ltTable.getCurrentLayer().getRowHeader();
    if (dataCell != null)
    {
      String cellText = dataCell.getCellText();
      int maxMergeRows = rowHeights.length - arrayRow;
      rowSpan = (((HeaderCellData) dataCell).getRowSpan() > maxMergeRows) ? maxMergeRows : ((HeaderCellData) dataCell).getRowSpan();
      int maxMergeCols = colWidths.length - arrayCol;
      columnSpan = (((HeaderCellData) dataCell).getColumnSpan() > maxMergeCols) ? maxMergeCols : ((HeaderCellData) dataCell).getColumnSpan();
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               columnSpan, rowSpan,
                               ltTable.getRowHeaderFormat(),
                               6,
                               rowHeader.getAreaFont());
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getRowHeaderFormat(),
                                     rowHeader,
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    if ( (dataCell != null) && ((rowSpan > 1) || (columnSpan > 1)) )
    {
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow + rowSpan - 1,
                                                    (short)(arrayCol + initialStartingCol + columnSpan - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
  }
	
	// This is the core routine to write LightTable data cell to Excel
	private void writeLtDataCell(
			LightPivotTable lightTable, 
			HSSFCell[][] sheetData, 
			CellData cellData,
			int xStart, 
			int yStart,
			int xCurrent,
			int yCurrent) {
		
		// xStart and yStart index the cache, while xCurrent and yCurrent are the table row and
		// column used for borders and the footnote lookup.
		AreaData tblData = lightTable.getDataFormat();
		DataCells dataCells = lightTable.getCurrentLayer().getDataCells();
		
		// Text used for current cell.
		String cellText = "";

		// In merged-simple mode the display text comes from getCellText2, markers force wrapping,
		// alignment is top, and a number is stored as its display text under a number format.
		boolean mergedSimple = lightTable.isMergedSimple();
		
		// Take the cell text if there is cell data.
		if (cellData != null) {
			cellText = cellData.getCellText2(mergedSimple);
		}
		
		// Prepare the empty cell style followed by the content flesh outs.
		StyleBag styleBag = new StyleBag();
		boolean italic = false;
		boolean isNumeric = (cellData != null && cellData.isNumeric()) ? true : false;
		
		// The font of the data area is used for this cell.
		Font font = dataCells.getAreaFont();
		
		// Wrap text if not numeric.
		styleBag.setWrapText(!isNumeric);
		
		if (mergedSimple && cellData != null && cellData.getMarkers() != null) {
			styleBag.setWrapText(true);
		}
		
		// Obtain the text and background color from the default table data.
		Color textColor = tblData.getTextColor();
		
		// Colors come from the data area's format, not from the cell's own settings.
		Color bkColor = tblData.getBkndColor();
		styleBag.setBkndColorId(acquireBackgroundColor(bkColor));
		styleBag.setIsFill( (bkColor.getAlpha() == 0 || bkColor.equals(Color.WHITE)) ? false : true);
		
		// Passing false selects a font with no superscript or subscript offset.
		HSSFFont excelFont = acquireWBFont(font, textColor, italic);		
		styleBag.setFontId(excelFont.getIndex());
		
		// Set the horizontal and vertical alignment
		styleBag.setAlignHorz( getHAlignment( tblData.getHorizontalAlignment(), isNumeric ));
		styleBag.setAlignVert( (mergedSimple) ? VerticalAlignment.TOP :
			getVAlignment( tblData.getVerticalAlignment() )
		);

		// Set cell borders (type 7: data cell)
		setCellBorders(
            lightTable,
			xCurrent,
			yCurrent,
			0,
			0,
			7,
			styleBag
		);
		
		// Any footnotes here?
		if (cellData != null && !handleFootnoteMarkerCells(
				lightTable, 
				xStart, 
				yStart,
				xCurrent, 
				yCurrent, 
				cellData, 
				tblData,
				lightTable.getCurrentLayer().getDataCells(), 
				sheetData, 
				mergedSimple
		)) {
			// No footnote, then let's take advantage of Excel's formatting capability
			// if data is numeric
			boolean sci = useScientificNotation(lightTable, cellData);
			// A false result means the value is not numeric, or has a date or NaN format, so the
			// display text is written instead.
			if (!setDataValue(cellData, styleBag, sheetData[xStart][yStart], sci, mergedSimple)) {
				// Not written as a number, so set the text
				setPlainTextCell(sheetData[xStart][yStart], cellText);
			}
		}
		
		// Now we save our styles, goodness gracious
		HSSFCellStyle style = getCellStyle(styleBag);
		// The style is set after the value, so a number format chosen by setDataValue is part of
		// it.
		sheetData[xStart][yStart].setCellStyle(style);
		styleBag.clear();
	}

	/**
	 * Handles footnote markers in the cell by including the marker as part of the cell's text and
	 * setting the cell to a rich text string.
     * Falls back to the cell's own markers when the footnote handler yields none.
     * 
     * @param lightTable LightPivotTable object.
     * @param xStart row index of the cell to hold the marker
     * @param yStart column index of the cell to hold the marker
     * @param cellData CellData object.
     * @param tblData The AreaData of the area.
     * @param font The Font Provider.
     * @param sheetData POI object [][] where the data is stored.
     * 
     * @return true if marker text was inserted into the cell, false otherwise
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable lightTable, 
													int xStart, 
													int yStart, 
												    CellData cellData, 
												    AreaData tblData, 
												    FontProvider font, 
												    HSSFCell[][] sheetData) {
		// Fallback to the cell's own markers is allowed.
		return handleFootnoteMarkerCells(lightTable, xStart, yStart, cellData, tblData, font, sheetData,false);
	}
		/**
		 * Handles footnote markers in the cell by including the marker as part of the cell's text and setting the cell to
		 * a rich text string.
		 * 
		 * @param lightTable LightPivotTable object.
		 * 
		 * @param xStart row index of the cell to hold the marker
		 * 
		 * @param yStart column index of the cell to hold the marker
		 * 
		 * @param cellData CellData object.
		 * 
		 * @param tblData The AreaData of the area.
		 * 
		 * @param font The Font Provider.
		 * 
		 * @param sheetData POI object [][] where the data is stored.
		 * 
		 * @param disableMarkerFallback if true then the cell's own markers are not used as a fallback
		 * 
		 * @return true if marker text was inserted into the cell, false otherwise
		 */
		private boolean handleFootnoteMarkerCells(LightPivotTable lightTable, int xStart, int yStart, CellData cellData,
	    		AreaData tblData, FontProvider font, HSSFCell[][] sheetData,boolean disableMarkerFallback) {
	
			// Marker text comes from the footnote handler while footnotes are included, otherwise
			// from the cell's own markers unless fallback is disabled. Handler markers are
			// superscript when the handler says so and subscript otherwise; fallback markers are
			// always subscript.
			String cellStringValue = cellData.getCellText();
			
			boolean insertSuperscript = lightTable.getFootnoteHandler().getUseSuperScripts();
			String autofootnote = (mIncludeFootnoteAndCaption)
								? lightTable.getFootnoteHandler().getMarkerText(xStart, yStart)
								: "";
			
			// Didn't yield results?  Fall back to the cell's own markers.
			if (disableMarkerFallback == false && autofootnote.length() == 0){
			
				String datafootnote = cellData.getMarkers();
				autofootnote = (datafootnote != null) ? datafootnote : "";
				insertSuperscript = false;
			}
			
			// No marker text at all
			if (autofootnote.length() == 0)
				return false;
	
			// The marker is appended and only its characters get the marker font: text 12.5 with
			// marker a gives "12.5a" with that font on positions 4 to 5.
			HSSFRichTextString rts = new HSSFRichTextString(cellStringValue + autofootnote);
			HSSFFont rtfont = acquireWBFont(font.getCellFont(cellData), tblData.getTextColor(), (insertSuperscript ? 1 : -1));
	
			rts.applyFont(	cellStringValue.length(),
							cellStringValue.length() + autofootnote.length(),
							rtfont);
	
			sheetData[xStart][yStart].setCellValue(rts);
			traceRichText();
			return true;
		}
	

	/**
	 * Handles footnote markers in the cell by including the marker as part of the cell's text and
	 * setting the cell to a rich text string.
     * Falls back to the cell's own markers when the footnote handler yields none.
     * 
     * @param lightTable LightPivotTable object.
     * @param xStart row index of the cell to hold the marker
     * @param yStart column index of the cell to hold the marker
     * @param xCurrent current row number
     * @param yCurrent current column number
     * @param cellData CellData object.
     * @param tblData The AreaData of the area.
     * @param font The Font Provider.
     * @param sheetData POI object [][] where the data is stored.
     * 
     * @return true if marker text was inserted into the cell, false otherwise
	 */
	private boolean handleFootnoteMarkerCells(			
												LightPivotTable lightTable, 
												int xStart, 
												int yStart, 
												int xCurrent, 
												int yCurrent, 
											    CellData cellData, 
											    AreaData tblData, 
											    FontProvider font, 
											    HSSFCell[][] sheetData) {
		// Markers are looked up at the table position and written into the cache position, with
		// fallback to the cell's own markers allowed.
		return handleFootnoteMarkerCells(lightTable, xStart, yStart, xCurrent, yCurrent, cellData, tblData, font, sheetData,false) ;
	}
	
		/**
		 * Handles footnote markers in the cell by including the marker as part of the cell's text and setting the cell to
		 * a rich text string.
		 * 
		 * @param lightTable LightPivotTable object.
		 * 
		 * @param xStart row index of the cell to hold the marker
		 * 
		 * @param yStart column index of the cell to hold the marker
		 * 
		 * @param xCurrent current row number
		 * 
		 * @param yCurrent current column number
		 * 
		 * @param cellData CellData object.
		 * 
		 * @param tblData The AreaData of the area.
		 * 
		 * @param font The Font Provider.
		 * 
		 * @param sheetData POI object [][] where the data is stored.
		 * 
		 * @param disableMarkerFallback if true then the cell's own markers are not used as a fallback
		 * 
		 * @return true if marker text was inserted into the cell, false otherwise
		 */
		private boolean handleFootnoteMarkerCells(LightPivotTable lightTable, int xStart, int yStart, int xCurrent,
	    		int yCurrent, CellData cellData, AreaData tblData, FontProvider font, HSSFCell[][] sheetData,boolean disableMarkerFallback) {
	
			// Same as the overload without table positions, except that the handler is asked for
			// the marker at xCurrent, yCurrent while xStart, yStart receives the value.
			String cellStringValue = cellData.getCellText();
			
			boolean insertSuperscript = lightTable.getFootnoteHandler().getUseSuperScripts();
			String autofootnote = mIncludeFootnoteAndCaption
								? lightTable.getFootnoteHandler().getMarkerText(xCurrent, yCurrent)
								: "";
			
			// Didn't yield results?  Fall back to the cell's own markers.
			if (disableMarkerFallback == false && autofootnote.length()==0){
			
				String datafootnote = cellData.getMarkers();
				autofootnote = (datafootnote != null) ? datafootnote : "";
				insertSuperscript = false;
			}
			
			// No marker text at all
			if (autofootnote.length()==0)
				return false;
	
			HSSFRichTextString rts = new HSSFRichTextString(cellStringValue + autofootnote);
			HSSFFont rtfont = acquireWBFont(font.getCellFont(cellData), tblData.getTextColor(), (insertSuperscript ? 1 : -1));
	
			rts.applyFont(	cellStringValue.length(),
							cellStringValue.length() + autofootnote.length(),
							rtfont);
	
			sheetData[xStart][yStart].setCellValue(rts);
			traceRichText();
			return true;
		}
	

	// This is the core routine to write LightTable corner cell to Excel
	private void writeCornerArea(LightPivotTable lt, HSSFCell[][] sheetData, int xStart, int yStart) {
		StyleBag styleBag = new StyleBag();
		CornerCell ltAreaObj = lt.getCurrentLayer().getCornerCell();
		
		// OK, pick the the first data cell in the grid to use
		// as a template for the entire corner area
		HeaderCellData cellData = null;
		// The first non-null corner cell, scanned row by row, stands for the whole corner.
		boolean found = false;
		HeaderCellData[][] arrays = ltAreaObj.getCornerCellData();
		for (int j = 0; j < arrays.length && !found; j++) {
			HeaderCellData[] array = arrays[j];
			if (array != null) {
				for (int k = 0; k < array.length; k++) {
					if (array[k] != null) {
						cellData = array[k];
						found = true;
						break;
					}
				}
			}
		}
		AreaData tblData = lt.getCornerFormat();
		
		// Set merged cell border (type 4: corner)
		Dimension mCellSize = ltAreaObj.getCornerCellDimension();
		// Every cell of the corner gets the corner format and borders, even when there is no cell
		// data.
		setMergedOuterItemFormat(lt, sheetData, xStart, yStart, mCellSize.width, mCellSize.height, tblData, 4, ltAreaObj.getAreaFont());
		
		// If we got something to chew on
		if (cellData != null) {
			// peal of the text
			String cellStringValue = cellData.getCellText();

			// Footnotes?
			if (!handleFootnoteMarkerCells(lt, xStart, yStart, cellData, lt.getCornerFormat(), lt.getCurrentLayer().getCornerCell(), sheetData)) {
				// No footnote, set the cell value
				setPlainTextCell(sheetData[xStart][yStart], cellStringValue);
			}
			
			// Style it up...
			fillInStyleBag(styleBag, cellData, lt.getCurrentLayer().getCornerCell().getCellFont(cellData), tblData, false, false);
			// Area 4 borders for the text cell are taken at the corner's first position.
			setCellBorders(
				lt,
				xStart,
				yStart,
				0,
				0,
				4,
				styleBag
			);		
			HSSFCellStyle style = getCellStyle(styleBag);
			sheetData[xStart][yStart].setCellStyle(style);
		}
	}

	/**
	 * The core routine to write LightTable row/column header cell to Excel.
     * 
	 * @param lt LightPivotTable object.
     * @param xStart row number to be printed first.
     * @param yStart column number to be printed first.
     * @param cells header cell data.
     * @param sheetData POI object [][] where the data is stored.
     * @param tblData The AreaData of the headings.
     * @param readerObj The row or column header component.
     * 
	 */
	private void writeHeader(LightPivotTable lt, int xStart, int yStart, HeaderCellData[][] cells, HSSFCell[][] sheetData, AreaData tblData, TableComponent readerObj) {
		// ypos counts written rows and xpos written columns, so hidden rows of a row header and
		// hidden columns of a column header are closed up in the sheet.
		int ypos = 0;
		
		// check sheet dimensions
		int[] rowHeights = lt.getTableMeasurer().getRowHeights();
		int[] colWidths = lt.getTableMeasurer().getColumnWidths();
		
		// setup initial variables
		int startRow = mInitialStartingRow;
		short startCol = mInitialStartingCol;
		int row;
		int col;
		TableLayer layerObj = lt.getCurrentLayer();
		
		StyleBag styleBag = new StyleBag();
		
		// Border type 5 for column headers, 6 for row headers
		int role = (readerObj instanceof ColumnHeader) ? 5 : 6;
		
		// do loop for each row
		for (row = 0; row < cells.length; row++) {
			// determine if we should print this row.
			// only for row headers as column headers
			// do not have any size of zero height
			if (role != 6 || rowHeights[xStart + row] != 0) {
				// set column id
				int xpos = 0;

				// make sure cell is printable
				HeaderCellData[] rowHeadingArray = cells[row];
				if (rowHeadingArray != null) {
					// do loop for each column
					for (col = 0; col < rowHeadingArray.length; col++) {
						// determine if we should print this column.
						// only for column headers as row headers do
						// not have any size of zero width
						if (role != 5 || colWidths[yStart + col] != 0) {
							// get header data from the row's array
							HeaderCellData oCellHdr = rowHeadingArray[col];
							if (oCellHdr != null) {
								// A row span shrinks by the zero-height rows it covers: 3 rows
								// with one hidden become 2. If every row is hidden the span stays
								// as given.
								int mergedRowCount = oCellHdr.getRowSpan();
								if (mergedRowCount > 1) {
									int RowSpanAdjust = mergedRowCount;
									for (int iii = 0; iii < mergedRowCount; iii++) {
										if (rowHeights[xStart + row + iii] == 0) {
											RowSpanAdjust--;
										}
									}
									if (RowSpanAdjust > 0 && RowSpanAdjust < mergedRowCount) {
										mergedRowCount = RowSpanAdjust;
									}
								}

								// Determine the number of columns to span.
								int mergeColCount = oCellHdr.getColumnSpan();
								// Column spans shrink the same way for zero-width columns.
								if (mergeColCount > 1) {
									int ColSpanAdjust = mergeColCount;
									for (int iii = 0; iii < mergeColCount; iii++) {
										if (colWidths[yStart + col + iii] == 0) {
											ColSpanAdjust--;
										}
									}
									if (ColSpanAdjust > 0 && ColSpanAdjust < mergeColCount) {
										mergeColCount = ColSpanAdjust;
									}
								}

								// Set merged cell header border.
								setMergedOuterHeaderItemFormat(lt, 
															   sheetData, 
															   xStart + ypos, 
															   yStart + xpos, 
															   mergeColCount, 
															   mergedRowCount, 
															   tblData, 
															   role, 
															   readerObj.getAreaFont(), 
															   oCellHdr);
								// Get Header data
								String cellHeaderValue = oCellHdr.getCellText();
								
								// Set data cell, but first check for footnotes.
								if (!handleFootnoteMarkerCells(lt, xStart + row, yStart + xpos, oCellHdr, tblData, readerObj, sheetData)) {
									setPlainTextCell(sheetData[xStart + ypos][yStart + xpos], cellHeaderValue);
								}
								
								// Determine the font
								Font oft = null;
								if (readerObj instanceof RowHeader) {
									oft = layerObj.getRowHeader().getCellFont(oCellHdr);
								} else {
									oft = layerObj.getColumnHeader().getCellFont(oCellHdr);
								}
								
								// Colors fall back to the table setting when the header sets none
								fillInStyleBag(styleBag, oCellHdr, oft, tblData, false, false);
								// The span counts are passed so setCellBorders can record
								// dimension lines from header cells.
								setCellBorders(
									lt,
									xStart + ypos,
									yStart + xpos,
									mergedRowCount,
									mergeColCount,
									role,
									styleBag
								);
								HSSFCellStyle mstyle = getCellStyle(styleBag);
								sheetData[xStart + ypos][yStart + xpos].setCellStyle(mstyle);

								// Add merged cells where necessary
								if (oCellHdr.getRowSpan() > 1 || oCellHdr.getColumnSpan() > 1) {
									// Merged rows are absolute sheet rows, so addMergedRegion can
									// split a merge that runs into the next sheet.
									addMergedRegion(xStart + startRow + ypos,
										(short)(yStart + xpos + startCol),
										xStart + startRow + ypos + mergedRowCount - 1,
										(short)(yStart + xpos + startCol + mergeColCount - 1)
									);
								}
							}

							// goto next column
							xpos++;
						}
					}

					// goto next row
					ypos++;
				}
			}
		}
	}

	/**
	 * Adds a merged region, split over two sheets when its rows cross a sheet
	 * boundary of 65536 rows.
	 * 
	 * @param r1 first row
	 * @param c1 first column
	 * @param r2 last row
	 * @param c2 last column
	 */
	private void addMergedRegion(int r1, int c1, int r2, int c2) {
		// A header cell may span rows that spill into the next sheet.
		// In such cases we add separate merged cell regions on both sheets.
		int idx1 = r1 / 65536;
		// Rows 65530 to 65540 become rows 65530 to 65535 on the first sheet and rows 0 to 4 on the
		// next; 65535 is the last row of a sheet. Regions POI rejects are ignored.
		int rem1 = r1 % 65536;
		int idx2 = r2 / 65536;
		int rem2 = r2 % 65536;
		
		try {
			if (idx1 != idx2) {
				// add in left most
				/*POI sheet1*/ mSheetsInUse[idx1].addMergedRegion(new CellRangeAddress(rem1, (short)c1, /*POI MAGIC NUM*/ 65535, (short)c2));
				/*POI sheet2*/mSheetsInUse[idx2].addMergedRegion(new CellRangeAddress(0, (short)c1, rem2, (short)c2));
			} else {
				// easy enough
				/*POI sheet*/   mSheetsInUse[idx1].addMergedRegion(new CellRangeAddress(rem1, (short)c1, rem2, (short)c2));
			}
		} 
		
		catch (IllegalStateException e) {
		} 
		
		catch (IllegalArgumentException e) {
				// intentionally empty	
		}
	}
	
	
	/**
     * The core routine to write LightTable data cell to Excel.
     * 
     * @param lt LightPivotTable object.
     * @param xStart row number to be printed first.
     * @param yStart column number to be printed first.
     * @param dcobj DataCells object.
     * @param sheetData POI object [][] where the data is stored.
     * 
     */
	private void writeData(LightPivotTable lt, int xStart, int yStart, DataCells dcobj, HSSFCell[][] sheetData) {
		
		// Prepare current data area
		AreaData tblData = lt.getDataFormat();
		boolean italic = false;
		StyleBag styleBag = new StyleBag();
		
		// Set widths and heights
		int[] rowHeights = lt.getTableMeasurer().getRowHeights();
		int[] colWidths = lt.getTableMeasurer().getColumnWidths();
		int currentRow = 0;
		int currentCol = 0;	
		int row, col;
		TableLayer layerObj = lt.getCurrentLayer();
		// The heading handles let empty cells ask the display headings for their properties.
		long rowhdl = layerObj.getRowHeadingHandle();
		long colhdl = layerObj.getColumnHeadingHandle();
		boolean mergedSimple = lt.isMergedSimple();
		// iterate rows
		for (row = 0; row < dcobj.getDataCellsDimension().height; row++) {

			// Zero-height rows and zero-width columns are skipped; currentRow and currentCol count
			// only written ones, so cache and border positions close up.
			if (rowHeights[xStart + row] != 0) {
				// set column id
				currentCol = 0;

				// Get data cell matrix
				CellData[] rData = dcobj.getDataRow(row);
				if (rData != null) {
					// iterate columns
					for (col = 0; col < rData.length; col++) {
						if (colWidths[yStart + col] != 0) {
							// Get data cell
							CellData cellData = rData[col];

							if (cellData == null) {
								// uh-oh, either an alternative represenation for an empty cell
                                // or an unsolicited hole.
								//
								// Dummy it up for the purpose of formatting
                                cellData = new CellData();
								// Without empty-cell properties the cell stays null and only gets
								// the area's style.
								if (!lt.getDisplayHeadings().GetEmptyCellProperties(lt.getLayerHandle(), rowhdl, colhdl, row, col, cellData)) {
									cellData = null;
								}
							}
							
							// Use the alternate colors on odd rows if alternating is on.
							fillInStyleBag(
								styleBag, 
								cellData, 
								(cellData != null) ? dcobj.getCellFont(cellData) : dcobj.getAreaFont(), 
								tblData, 
								italic,
								tblData.isUseAlternatingRowColors() && (row % 2 == 1),
								mergedSimple
							);						
							
							// Set cell borders (type 7: data cell)
							setCellBorders(
								lt,
								xStart + currentRow,
								yStart + currentCol,
								0,
								0,
								7,
								styleBag
							);
							// Ensure null cellData within range
							if (cellData != null) {
								String cellDataToDisplay = cellData.getCellText2(mergedSimple);
								// Handle footnote markers
								if (handleFootnoteMarkerCells(
										lt, 
										xStart + currentRow, 
										yStart + currentCol,
										cellData, 
										tblData, 
										lt.getCurrentLayer().getDataCells(), 
										sheetData, 
										mergedSimple
								)) {
									// footnote marker
								} else {
									// There is no footnote. A numeric value gets a number
									// and a number format, so that Excel formats it.
									boolean sci = useScientificNotation(lt, cellData);
									if (!setDataValue(cellData, styleBag, sheetData[xStart+currentRow][yStart+currentCol], sci, mergedSimple)) {
										// Not written as a number, so set the text.
										setPlainTextCell(sheetData[xStart+currentRow][yStart+currentCol], cellDataToDisplay);
									}
								}
							}
							
							// Now we save our styles, goodness gracious
							if (xStart + row < sheetData.length && yStart + currentCol < sheetData[0].length) {
								// Styles are set only inside the cache bounds; a number written by
								// setDataValue gets its format through styleBag.
								HSSFCellStyle dstyle = getCellStyle(styleBag);
								sheetData[xStart+currentRow][yStart+currentCol].setCellStyle(dstyle);
							}
							// The bag is reused for the next cell, so it is cleared here.
							styleBag.clear();
							currentCol++;	
						}
					}
					if (Thread.currentThread().isInterrupted()) {
						return;
					}
					currentRow++;
				}
			}
		}
	}
	
	// Sets common stuff of a cell into the StyleBag object: text color, background color, font,
	// text alignment and wrap.
	private void fillInStyleBag(StyleBag styleBag, CellData cellData, Font oft, AreaData tblData, boolean italic, boolean alt) {
		fillInStyleBag(styleBag, cellData, oft, tblData, italic, alt, false);
	}
	/**
	 * Fills wrapping, colors, font and alignment for one cell: the cell's own colors win, then the
	 * table's alternate or normal colors, and a fill pattern is set only for a visible background
	 * that is not white.
	 */
	private void fillInStyleBag(StyleBag styleBag, CellData cellData, Font oft, AreaData tblData, boolean italic, boolean alt, boolean mergedSimple) {
		
		boolean isNumeric = (cellData != null && cellData.isNumeric()) ? true : false;
		
		// Wrap text if not numeric.
		styleBag.setWrapText(!isNumeric);
		
		if (mergedSimple && cellData != null && cellData.getMarkers() != null) {
			styleBag.setWrapText(true);
		}
		
		Color textColor = null;
		Color bkColor = null;
		
		// Colors of the cell; where not set, the table's (alternate) colors are used.
		if (cellData != null) {
			textColor = cellData.getTextColor();
			bkColor = cellData.getBackgroundColor();
		} 
		if ( textColor == null) {
			if ( alt) {
				textColor = tblData.getAltTextColor();
			} else {
				textColor = tblData.getTextColor();
            }
        }
		if (bkColor == null) {
			if (alt) {
				bkColor = tblData.getAltBkndColor();
			} else {
				bkColor = tblData.getBkndColor();
			}
        }
		
		styleBag.setBkndColorId(acquireBackgroundColor(bkColor));
		styleBag.setIsFill( (bkColor.getAlpha() == 0 || bkColor.equals(Color.WHITE)) ? false : true);

		// set font
		HSSFFont wbFont = acquireWBFont(oft, textColor, italic);
		// Underline follows the cell and is set on the workbook font object that acquireWBFont
		// returned.
		wbFont.setUnderline( 
			(cellData != null && cellData.isUnderline()) 
				? HSSFFont.U_SINGLE 
				: HSSFFont.U_NONE
		);
		styleBag.setFontId(wbFont.getIndex());
		
		// Set the horizontal and vertical alignment
		if (cellData != null) {					
			// Alignment set on the cell wins over the area's; the numeric flag goes to
			// getHAlignment's second argument.
			styleBag.setAlignHorz( 
				getHAlignment(
					(cellData.isAlignmentSet()) 
						? cellData.getHorizontalAlignment()
						: tblData.getHorizontalAlignment(),
					cellData.isNumeric()
				)
			);		
			styleBag.setAlignVert( 
				(mergedSimple) ? VerticalAlignment.TOP :
					getVAlignment( 
						(cellData.isAlignmentSet()) 
							? cellData.getVerticalAlignment()
							: tblData.getVerticalAlignment()
					)
			);
			
		} else {
			styleBag.setAlignHorz( getHAlignment(tblData.getHorizontalAlignment(), isNumeric));	
			styleBag.setAlignVert( (mergedSimple) ? VerticalAlignment.TOP : getVAlignment(tblData.getVerticalAlignment()) );
		}	
	}
	
	// Writes data cell into a given Excel cell into the StyleBag object including cell number format string.
	private boolean setDataValue(CellData cellData, StyleBag styleBag, HSSFCell hssfCell, boolean useSciFormat) {
		return setDataValue(cellData, styleBag, hssfCell, useSciFormat, false);
	}
	
	/**
	 * Stores a numeric cell as a number with a number format in the style bag. It returns true
	 * when no text is needed: a stored number, or a missing value shown as "." with number
	 * -Double.MAX_VALUE, which leaves the cell empty. Non-numeric cells and date or NaN values,
	 * whose format is "@", give false.
	 */
	private boolean setDataValue(CellData cellData, StyleBag styleBag, HSSFCell hssfCell, boolean useSciFormat, boolean simpleMerged) {
		if (cellData != null && cellData.isNumeric()) {
			if (cellData.isNumeric() && ".".equals(cellData.getCellText()) && cellData.getNumber() == -Double.MAX_VALUE) {
				return true;
			}
			
			// First, we set the number of this cell into the cell
			boolean retVal = true;
			HSSFDataFormat df = mExcelWorkbook.createDataFormat();
			String fs = buildFormatString(cellData, useSciFormat);
			
			short fsihdl = 0;
			if ("@".equals(fs)) {
				retVal = false;
			} else {
				double nValue = cellData.getNumber();
				// For values below 1 a format "####%" becomes "###0%", so a leading zero digit
				// shows.
				if ( nValue < 1 && "####%".equals(fs) ) {
					fs ="###0%";
				}
				fsihdl = df.getFormat(fs);			
				styleBag.setDataFormatId(fsihdl);
				
				// Percent values are divided by 100 for the percent format: 12.5 is stored as
				// 0.125 and shown as 12.5%.
				if (cellData.<SPSS_Format>getSPSSFormat().getFormatType() == FormatType.PERCENT) {
					nValue /= 100;
				}
				
				// Merged-simple cells keep their display text as a string value, so the number
				// format does not change how they look.
				if (simpleMerged) {
					hssfCell.setCellValue(cellData.getCellText());
				} else {
					hssfCell.setCellValue(nValue);
				}
			}
			return retVal;
		}
		return false;
	}
	
	// Builds Excel cell number format string using cell data and scientific notation preference
	private String buildFormatString(CellData cellData, boolean useSciFormat) {
		// Dates, times and NaN get "@". Other values get an exponent format, or a fixed format of
		// "#", an optional group separator, "##0" and one '0' per decimal, plus currency or
		// percent affixes: DOT with 2 decimals gives "#,##0.00", PERCENT with 1 decimal and no
		// grouping gives "###0.0%".
		SPSS_Format spssFormat = cellData.getSPSSFormat();
		double nValue = cellData.getNumber();
		FormatType formatType = spssFormat.getFormatType();
		
		// If this is not a date format and number is not NaN
		if( !formatType.isDateOrTimeFormat() && !Double.isNaN(nValue) ) {
			
			// Create format string
			StringBuffer fsb = new StringBuffer();
			
			// Scientific notation
			if( (formatType == FormatType.E) || useSciFormat ) {
				fsb.append("0.");
				for( int i = 0; i < (spssFormat.getDecimals()); i++) {
					fsb.append("0");
				}
				fsb.append("E+00");
			} else {
				// Use the thousand separator for DOT, COMMA and DOLLAR formats,
				// or when the user preference asks for digit grouping.
				boolean useDigitGrouping;
				// Grouping is used for DOT, COMMA and DOLLAR, and for every format when the user
				// preferences ask for digit grouping.
				if( (formatType == FormatType.DOT 
						|| formatType == FormatType.COMMA 
						|| formatType == FormatType.DOLLAR 
						|| NumberReformatter.isDigitGroupingUsed( PrefsMgr.getPrefsMgr().getUIUserPrefs()) ) ) {
					useDigitGrouping = true;
				} else {
					useDigitGrouping = false;
				}
				
				fsb.append("#");			
				if ( useDigitGrouping) {
					fsb.append( ",");
				}
				
				// Only the last of the three places is mandatory, giving "##0".
				for( int i = 0; i < 3; i++) {
					if( 1 >= (3 - i) ) {
						fsb.append("0");
					} else {
						fsb.append("#");
					}
				}

				int decimals = spssFormat.getDecimals();			
				if( decimals > 0 ) {
					fsb.append(".");
					// Every decimal place is a mandatory 0.
					for( int i = 0; i < decimals; i++) {
						if( i < decimals ) {
							fsb.append("0");
						} else {
							fsb.append("#");
						}
					}
				}
			}
			
			// Add the prefix
			String textPrefix = getPrefix(nValue, formatType);
			// The prefix goes in front: DOLLAR with 2 decimals gives "$#,##0.00".
			if (textPrefix.length() > 0) {
				int pos = fsb.indexOf("_);");
				if (pos > -1) {
					fsb.insert(pos + 3, textPrefix);
				}
				fsb.insert(0, textPrefix);
			}
			
			String textSuffix = getSuffix( nValue, formatType);
			if( textSuffix.length() > 0){
				// Suffixes other than "%" appear only while footnotes and captions are included.
				if (mIncludeFootnoteAndCaption || textSuffix.equals("%")){
					int pos = fsb.indexOf("_);");
					if (pos > -1) {
						fsb.insert(pos, textSuffix);
						fsb.insert(fsb.length() -1, textSuffix);
					} else {
						fsb.append(textSuffix);
					}
				}
			}
			
			// a format with a negative section shows no automatic minus sign
			if (nValue < 0 && formatType.isCurrencyFormat() && formatType != FormatType.DOLLAR) {
				return fsb.toString() + ";" + fsb.toString();
			}
			return fsb.toString();
		} else {
			return "@";
		}
	}
	
	// Get prefix based on data type and value
	private String getPrefix(double value, FormatType formatType) {
		// DOLLAR always uses "$". Custom currencies use their preferences, with the negative
		// prefix before the common one for negative values: negPrefix "-" and allPrefix "C " give
		// "-C ".
		String prefix = "";
		if (formatType.isCurrencyFormat()) {					
			if (formatType == FormatType.DOLLAR) {
				prefix = "$";
			} else {
				loadCustomCurrencyInfo();
				// The array is indexed by the format's position after CCA, so the five names
				// loaded by loadCustomCurrencyInfo must match CCA and the four constants after it.
				CustomCurrencyInfo custom = mCurrencyInfo[formatType.ordinal() - FormatType.CCA.ordinal()];
				if (value < 0) {
					prefix = custom.negPrefix + custom.allPrefix; 
				} else {
					prefix = custom.allPrefix;
				}
			}
		}
		
		return prefix;
	}
	
	// Get suffix based on data type and value
	private String getSuffix(double value, FormatType formatType) {
		// Negative custom values get the common suffix and then the negative suffix, whose
		// preference default is a single space; PERCENT gives "%", and DOLLAR has no suffix.
		String suffix= "";
		if (formatType.isCurrencyFormat()) {
			if( formatType != FormatType.DOLLAR ) {
				loadCustomCurrencyInfo();
				CustomCurrencyInfo custom = mCurrencyInfo[formatType.ordinal() - FormatType.CCA.ordinal()];
				if (value < 0) {
					suffix = custom.allSuffix + custom.negSuffix;
				} else {
					suffix = custom.allSuffix;
				}
			}
		} else if (formatType == FormatType.PERCENT) {
			suffix = "%";
		}
		return suffix;
	}
	
	// Loads custom currency into strut array once and only as needed
	private void loadCustomCurrencyInfo() {
		// Preferences are read once per exporter; later changes to them are not seen.
		if ( mCurrencyInfo != null) {
			return;
		}
		
		String[] ccNames = {"cca", "ccb", "ccc", "ccd", "cce"};
		mCurrencyInfo = new CustomCurrencyInfo[ccNames.length];
	  		
		Preferences currencyFormatPreferences = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
		for (int i = 0; i < ccNames.length; i++) {
			// Each currency's settings sit under options/currency/<name>; a decimal separator
			// equal to the second separator value makes the decimal mark a comma.
			String decimal = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "decimal_separator", PrefDefaults.DEF_CURRENCY_SEPARATOR);
			boolean isDecimalComma = decimal.equals(IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[1]) ? true : false;
			
			CustomCurrencyInfo custom = new CustomCurrencyInfo();			
			custom.decimal = (isDecimalComma) ? ',' : '.';
			custom.negPrefix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "neg_val_prefix", "-");
			custom.negSuffix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "neg_val_suffix", " ");
			custom.allPrefix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "all_val_prefix", "");
			custom.allSuffix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "all_val_suffix", "");
			
			mCurrencyInfo[i] = custom;
		}
	}
	
	// Retrieves the value for the key in the child node of the parent node, or the
	// default value if it is not set there.
	protected String getPrefsSubValue(Preferences prefs, String parentNodeName, String childNodeName, String keyStr, String defaultVal) {
		return prefs.node(parentNodeName)
				.node(childNodeName)
				.get(keyStr, defaultVal);
	}

	/**
	 * Maps alignment codes: 2 gives LEFT, 0 CENTER, 4 RIGHT, 61453 JUSTIFY, and 64173 RIGHT or
	 * LEFT according to the flag; any other code gives GENERAL.
	 */
	private HorizontalAlignment getHAlignment(int alignType, boolean isRightToLeft) {
		
		return (alignType == 2) ? HorizontalAlignment.LEFT
                 : (alignType == 0) ? HorizontalAlignment.CENTER
                 : (alignType == 4) ? HorizontalAlignment.RIGHT
                 : (alignType == 64173 && isRightToLeft) ? HorizontalAlignment.RIGHT
                 : (alignType == 64173 && !isRightToLeft) ? HorizontalAlignment.LEFT
                 : (alignType == 61453) ? HorizontalAlignment.JUSTIFY
                 : HorizontalAlignment.GENERAL;
	}
	
	/**
	 * Code 3 gives BOTTOM, 1 gives TOP and any other code CENTER.
	 */
	private VerticalAlignment getVAlignment(int alignType) {
		
		return (alignType == 3) ? VerticalAlignment.BOTTOM
				: (alignType == 1) ? VerticalAlignment.TOP
		       : VerticalAlignment.CENTER;
		
	}    
	/**
	 * Apply the outer item format to every cell of a merged range.
	 */
	private void setMergedOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells,  int row, int col, int mergedCols,
			int mergedRows, final AreaData itemData, int areaType, Font font) {
		
		for (int r=0; r<mergedRows; ++r) {
			for (int c=0; c<mergedCols; ++c) {
				
				// Each cell works out its own borders at its own position, so frame sides only
				// land on the cells at the edges of the range.
				this.setOuterItemFormat(table,dataCells, row + r, col + c, itemData, areaType, font);
			}
		}
		
		return;
	}	
	/**
	 * Apply the outer header item format to every cell of a merged range, marking the
	 * cells on the last row (row categories) or last column (column categories) as edges.
	 */
	private void setMergedOuterHeaderItemFormat(LightPivotTable table, HSSFCell [][] dataCells,  int row, int col, int mergedCols,
			int mergedRows, final AreaData itemData, int areaType, Font font,HeaderCellData cellData) {
		
		for (int r=0; r<mergedRows; ++r) {
			for (int c=0; c<mergedCols; ++c) {
				// Edge cells pass spans of 1 to setCellBorders, which lets them record a dimension
				// line; other cells pass 0 and only read lines recorded earlier.
				boolean isEdge = false;
				if(areaType == 6 && r==mergedRows-1)
					isEdge =true;
				else if(areaType == 5 && c==mergedCols-1)
					isEdge =true;
				
				
				this.setOuterHeaderItemFormat(table, dataCells, row + r, col + c, itemData, areaType, font,
						isEdge,cellData);
			}
		}
		
		return;
	}	
	
	/**
	 * Set the style of a cell that belongs to an area outside of the data area.
	 * 
	 * @param table the data source
	 * @param dataCells the cells being written
	 * @param row the row containing the item
	 * @param col the column containing the item
	 * @param itemData the physical attributes of the item
	 * @param areaType the type of outer-area item
	 * @param font the font to use
	 */
	private void setOuterHeaderItemFormat(LightPivotTable table, HSSFCell [][] dataCells, int row, int col,
			final AreaData itemData, int areaType, Font font, boolean isEdge,HeaderCellData cellData) {
		
		 boolean highlight = false;
	        StyleBag bag = new StyleBag();
	         bag.setWrapText(true);
	        // highlight is false, so the font has no superscript or subscript offset.
	        bag.setFontId(acquireWBFont(font, itemData.getTextColor(), highlight).getIndex());
	        bag.setBkndColorId(acquireBackgroundColor(itemData.getBkndColor()));
	        bag.setIsFill( itemData.getBkndColor().getAlpha() != 0 && !itemData.getBkndColor().equals(Color.WHITE) );
	        bag.setAlignHorz(getHAlignment( itemData.getHorizontalAlignment(), false/*rtl*/));
	        bag.setAlignVert(getVAlignment(itemData.getVerticalAlignment()));
	        if(isEdge)
			 setCellBorders(table, row, col, 1, 1, areaType, bag);
	        else
			 setCellBorders(table, row, col, 0, 0, areaType, bag);
	        // The header form of getCellStyle also sets a 90-degree rotation for rotated header
	        // cells.
	        dataCells[row][col].setCellStyle(getCellStyle(bag, cellData) );
	}
	
	/**
	 * Styles every cell of a range at cache positions but takes all borders from one table
	 * position, which partial selections need because their cache and table positions differ.
	 */
	private void setMergedOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells,  int row, int col, int borderRow, int borderCol,int mergedCols,
			int mergedRows, final AreaData itemData, int areaType, Font font) {
		
		for (int r=0; r<mergedRows; ++r) {
			for (int c=0; c<mergedCols; ++c) {
				
				this.setOuterItemFormat(table,dataCells, row + r, col + c, borderRow, borderCol, itemData, areaType, font);
			}
		}
		
		return;
	}	
		
	/**
	 * Set the style of a cell that belongs to an area outside of the data area.
	 * 
	 * @param table the data source
	 * @param dataCells the cells being written
	 * @param row the row containing the item
	 * @param col the column containing the item
	 * @param itemData the physical attributes of the item
	 * @param areaType the type of outer-area item
	 * @param font the font to use
	 */
	private void setOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells, int row, int col,
			final AreaData itemData, int areaType, Font font) {
		
		 boolean highlight = false;
	        StyleBag bag = new StyleBag();
	         bag.setWrapText(true);
	        bag.setFontId(acquireWBFont(font, itemData.getTextColor(), highlight).getIndex());
	        bag.setBkndColorId(acquireBackgroundColor(itemData.getBkndColor()));
	        bag.setIsFill( itemData.getBkndColor().getAlpha() != 0 && !itemData.getBkndColor().equals(Color.WHITE) );
	        bag.setAlignHorz(getHAlignment( itemData.getHorizontalAlignment(), false/*rtl*/));
	        bag.setAlignVert(getVAlignment(itemData.getVerticalAlignment()));
	       
			setCellBorders(table, row, col, 0, 0, areaType, bag);
	        
	        dataCells[row][col].setCellStyle( getCellStyle(bag ) );
		
	}
	
	private void setOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells, int row, int col,int borderRow,int borderCol,
			final AreaData itemData, int areaType, Font font) {
		
		 boolean highlight = false;
	        StyleBag bag = new StyleBag();
	         bag.setWrapText(true);
	        bag.setFontId(acquireWBFont(font, itemData.getTextColor(), highlight).getIndex());
	        bag.setBkndColorId(acquireBackgroundColor(itemData.getBkndColor()));
	        bag.setIsFill( itemData.getBkndColor().getAlpha() != 0 && !itemData.getBkndColor().equals(Color.WHITE) );
	        bag.setAlignHorz(getHAlignment( itemData.getHorizontalAlignment(), false/*rtl*/));
	        bag.setAlignVert(getVAlignment(itemData.getVerticalAlignment()));
	       
			// Borders come from the given table position, not from the cache position being
			// written.
			setCellBorders(table, borderRow, borderCol, 0, 0, areaType, bag);
	        
	        dataCells[row][col].setCellStyle( getCellStyle(bag ) );
		
	}



	/**
	 * Set the borders of a cell on the passed style record according to the area it belongs to.
	 * 
	 * @param table 		A light table
	 * @param row			The row that will be exported
	 * @param col			The column that will be exported
	 * @param mergedRows	Row extent used when recording a row dimension line
	 * @param mergedCols	Column extent used when recording a column dimension line
	 * @param areaType		The type of area
	 * @param bag			The object containing border info
	 */
	private void setCellBorders(LightPivotTable table, int row, int col, int mergedRows, int mergedCols, int areaType, StyleBag bag) {
        
        // offset counts the title row and layer label rows above the corner, so the table body
        // starts at that row.
        int offset = ((table.isTitleShowing()) ? 1 : 0)
                + ((table.isLayerLabelShowing()) ? table.getlayerLabelRowCount() : 0);
        
        Borders borders = table.getTableBorders();
        Dimension tableDim =  table.getTableCellDimensions(); 
        Dimension cornerDim = table.getCornerCellDimensions();
        Dimension rowHeaderDim = table.getRowHeaderCellDimensions();
        Dimension colHeaderDim = table.getColumnHeaderCellDimensions();
        
       final int[] rowHeights = table.getTableMeasurer().getRowHeights();

        // Visible row header rows are counted so the last visible row, not the last stored one,
        // gets the bottom frame: 5 rows with one hidden make it offset + corner height + 3.
        int rowHeaderCellsHeight = 0;
        for (int r=offset + cornerDim.height; r<offset + cornerDim.height + rowHeaderDim.height; ++r) {
            if (rowHeights[r] > 0)
                ++rowHeaderCellsHeight;
        }

        
        		
        final int[] colWidths = table.getTableMeasurer().getColumnWidths();
        // Visible column header columns are counted the same way for the right frame.
        int colHeaderCellsWidth = 0;
        for (int c=cornerDim.width; c<cornerDim.width + colHeaderDim.width; ++c) {
            if (colWidths[c] > 0)
                ++colHeaderCellsWidth;
        }
		switch (areaType) {
        // Title cells take the outer frame on the left at column 0, on top always, and on the
        // right at the table's last column.
        case 1:
            if (col == 0) {
                setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            setBorderStyle(bag, borders, Borders.Area.top_outer_frame, 1);
            if (col == tableDim.width-1) {
            	setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            break;
        // Area 8 takes the outer frame at the left and right edges and the title separator on top
        // after row 0.
        case 8:
            if (col == 0) {
                setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (row > 0) {
                setBorderStyle(bag, borders, Borders.Area.title_separator, 1);
            }
            if (col == tableDim.width-1) {
                setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            break;
        // The corner takes the inner frame on the left when one is set, else the outer frame, the
        // top inner frame on its first row, and data-area lines on its right and bottom edges.
        case 4:
            // corner area
            if (col == 0) {
            	if(borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.left_inner_frame, 4);
            	else
            		setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (row == offset) {
                setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
            }
            if (col == cornerDim.width-1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 8);
            }
            if (row == offset+cornerDim.height-1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_top, 2);
            }
            break;
        // Column headers draw category lines right and bottom. An edge cell at a level with
        // further levels below it, in a header with more than one dimension, records its right
        // column as a dimension line; cells in columns recorded earlier draw that line as well.
        case 5:
            // column categories
            setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(bag, borders, Borders.Area.horizontal_cat_columns, 2);
            // Test for last outermost category level.
            if (hasDimBorderLines(table, 5, row, col) && mergedCols>0) {
                mColDimLines.add(col+mergedCols-1);
                setBorderStyle(bag, borders, Borders.Area.vertical_dim_columns, 8);
            }
            // Test for column dimensions at lower levels.
            else if (mColDimLines.contains(col)) {
                setBorderStyle(bag, borders, Borders.Area.vertical_dim_columns, 8);
            }
            
            // The first header column borders the data area on the left; the last visible one gets
            // the right inner frame, or the outer frame when no inner frame is set.
            if (col == cornerDim.width) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 4);
            } else {
                setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 4);
            }
            if (col == cornerDim.width+colHeaderCellsWidth-1) {
               	if(borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.right_inner_frame, 8);
               	else
            		setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            
            if (row == offset) {
                setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
            } else {
                setBorderStyle(bag, borders, Borders.Area.horizontal_cat_columns, 1);
            }
            if (row == offset+colHeaderDim.height-1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_top, 2);
            }
            break;
        // Row headers mirror the column rules with rows: edge cells record their bottom row as a
        // dimension line, and the first and last visible body rows get the top and bottom frame
        // lines.
        case 6:
            // row categories
            setBorderStyle(bag, borders, Borders.Area.vertical_cat_rows, 8);
            setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 2);
            // Test for last outermost category level.
            if (hasDimBorderLines(table, 6, row, col) && mergedRows>0) {
                mRowDimLines.add(row+mergedRows-1);
                setBorderStyle(bag, borders, Borders.Area.horizontal_dim_rows, 2);
            }
            // Test for row dimensions at lower levels.
            else if (mRowDimLines.contains(row)) {
                setBorderStyle(bag, borders, Borders.Area.horizontal_dim_rows, 2);
                }
            
            if (col == 0) {
                if(borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.left_inner_frame, 4);
               	else
            		setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            else {
                setBorderStyle(bag, borders, Borders.Area.vertical_cat_rows, 4);
            }
            
            if (col == cornerDim.width - 1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 8);
            }
            
            if (row == offset+cornerDim.height) {
        		if (cornerDim.height == 0) {
        			setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
        		}
        		else {
                    setBorderStyle(bag, borders, Borders.Area.data_area_top, 1);
        		}
            }
            else {
                setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 1);
            }
            if (row == offset+cornerDim.height+rowHeaderCellsHeight-1) {
            	// The bottom outer frame is used only when no inner frame is set and the row is
            	// the table's last.
            	if(borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.bottom_inner_frame, 2);
            	else if(row == tableDim.height-1)
            		setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
            }
            break;
        // Data cells draw the dimension lines the headers recorded, which createLightTable writes
        // first, and use the same frame rules as the headers for the data area's edges.
        case 7:
        	setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 2);
           // Test for row dimensions at lower levels.
            if (mRowDimLines.contains(row)) {
                setBorderStyle(bag, borders, Borders.Area.horizontal_dim_rows, 2);
                }
            // Test for column dimensions at lower levels.
            if (mColDimLines.contains(col)) {
                setBorderStyle(bag, borders, Borders.Area.vertical_dim_columns, 8);
            }
            if (col == cornerDim.width) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 4);
            } else {
                setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 4);
            }
            if (col == cornerDim.width+colHeaderCellsWidth-1) {
            	if(borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.right_inner_frame, 8);
               	else
            		setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
                }
            if (row == offset+cornerDim.height) {
        		if (cornerDim.height == 0) {
        			setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
        		}
        		else {
                    setBorderStyle(bag, borders, Borders.Area.data_area_top, 1);
        		}
            }
            else {
                setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 1);
            }
            if (row == offset+cornerDim.height+rowHeaderCellsHeight-1) {
            	if(borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none)
                   		setBorderStyle(bag, borders, Borders.Area.bottom_inner_frame, 2);
                  	else if(row == tableDim.height-1)
                   	 setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
              }
             break;
        // Caption (2) and footnote (3) rows take outer frame sides only at the table's edges.
        case 2:
            if (col == 0) {
               setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (col == tableDim.width-1) {
               setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            if (row == tableDim.height-1) {
               setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
            }
            break;
        case 3:
            if (col == 0) {
               setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (col == tableDim.width-1) {
               setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            if (row == tableDim.height-1) {
               setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
            }
            break;
        }
    }
    
	
	/**
	 * Copy the stroke and color of a border area to one side of the style record.
	 * Sides: 1 top, 2 bottom, 4 left, 8 right.
	 */
	private void setBorderStyle(StyleBag bag, Borders borders, Borders.Area borderArea, int side) {
        
		// Stroke and color are both copied, so the side takes the area's color even when its
		// stroke is none.
		if (side == 4) {
			bag.setBorderLeft(getBorderStyle(borders.getAreaStrokeType(borderArea)) );
			bag.setBorderColorLeft( acquireColor(borders.getAreaColor(borderArea)));
		}
		else if (side == 1) {
			bag.setBorderTop( getBorderStyle(borders.getAreaStrokeType(borderArea)));
			bag.setBorderColorTop(acquireColor(borders.getAreaColor(borderArea)) );
		}
		else if (side == 8) {
			bag.setBorderRight( getBorderStyle(borders.getAreaStrokeType(borderArea)));
			bag.setBorderColorRight(acquireColor(borders.getAreaColor(borderArea)));
		}
		else if (side == 2) {
			bag.setBorderBottom(getBorderStyle(borders.getAreaStrokeType(borderArea)));
			bag.setBorderColorBottom(acquireColor(borders.getAreaColor(borderArea)));
		}
		
    }
	
	private BorderStyle getBorderStyle(Borders.StrokeType type) {
		
		// solid and thin both map to THIN; an unknown type gives no border.
		if (type == Borders.StrokeType.dashed) {
			return BorderStyle.DASHED;
		}
		else if (type == Borders.StrokeType.doubleLine) {
			return BorderStyle.DOUBLE;
		}
		else if (type == Borders.StrokeType.none) {
			return BorderStyle.NONE;
		}
		else if (type == Borders.StrokeType.solid) {
			return BorderStyle.THIN;
		}
		else if (type == Borders.StrokeType.thick) {
			return BorderStyle.THICK;
		}
		else if (type == Borders.StrokeType.thin) {
			return BorderStyle.THIN;
		}
		else {
			return BorderStyle.NONE;

		}
	}

	/**
	 * Encode the image as PNG and place it into the sheet at the current starting row.
	 */
	private void exportImage(RenderedImage image) throws IOException {
		
		// The image is encoded as PNG in memory and then added to the workbook's pictures.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
		PNGEncodeParam param = PNGEncodeParam.getDefaultEncodeParam(image);
		ImageEncoder encoder = ImageCodec.createImageEncoder("PNG", bos, param);
		encoder.encode(image);
		
		// Sizes are converted to logical units so they can be compared with mDefaultCharWidth.
		float sizeWidth = FontUtil.physicalToLogicalSize(image.getWidth());
		float sizeHeight = FontUtil.physicalToLogicalSize(image.getHeight());
        
		double defaultColumnWidth = mExcelSheet.getDefaultColumnWidth();
		// Width in default columns: 476 wide with default width 8 and a '0' 7 wide is 8.5 columns,
		// so the anchor ends halfway into the ninth column with dx2 = 511 of 1023.
		double imageWidthInChars = sizeWidth / (defaultColumnWidth * mDefaultCharWidth);
		// Every picture takes a single row, whose height is set to the image height.
		double imageHeightInChars = 1;
		int dx2 = (int)((imageWidthInChars - Math.floor(imageWidthInChars))*1023);

		if (mInitialStartingCol + imageWidthInChars >= 256) {
			// This image cannot be exported due to the column number limitation
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short)-1));
			return;
		}

        int dy2 = 0;
		if (mInitialStartingRow + imageHeightInChars > 65536) {
			// Start a new sheet for the remainder of the images
			mExcelSheet = startNewSheet(true);
		}

		HSSFRow row = acquireRow(mInitialStartingRow);
		row.setHeightInPoints(sizeHeight);
		
		int pictureIdx = mExcelWorkbook.addPicture(bos.toByteArray(),
				Workbook.PICTURE_TYPE_PNG);
		HSSFClientAnchor anchor = new HSSFClientAnchor(0, 0, dx2, dy2, mInitialStartingCol, mInitialStartingRow, (short)(mInitialStartingCol + imageWidthInChars), (int)(mInitialStartingRow + imageHeightInChars));
		// The picture moves with its cells but is not resized when they change.
		anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_DONT_RESIZE);
		if (mInitialStartingCol + imageWidthInChars >= 256) {
			// This image cannot be exported due to the column number limitation
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short)-1));
		}

		// The anchor is kept so processImageAnchors can redo the width once columns are final.
		mImageAnchors.add(new ImageBag(anchor, sizeWidth, sizeHeight, mInitialStartingRow));

		if (mPatriarch == null) {
			mPatriarch = mExcelSheet.createDrawingPatriarch();
		}
		mPatriarch.createPicture(anchor, pictureIdx);
		// The start row moves down one row, so the next item follows right below the picture's
		// row.
		mInitialStartingRow += imageHeightInChars;
	}
	
	
	/**
	 * Acquire the specified row if it exists; create it otherwise.
	 * 
	 * @param rowNumber the 0-based row number
	 * @return the row matching the given number
	 */
	private HSSFRow acquireRow(int rowNumber) {
		
		HSSFRow row = mExcelSheet.getRow(rowNumber);
		if (row == null) {
			row = mExcelSheet.createRow(rowNumber);
		}
		
		return row;
	}

	/**
	 * The images to this point have been resized to the default column width.
	 * Now that columns have been resized, use the anchors vector to resize the image anchors.
	 */
	private void processImageAnchors() {
		// For each picture the columns from the start column are summed until they reach its
		// width, and the anchor's end column and offset are set there. Default-width columns count
		// colWidth times the width of '0', widened ones colWidth times that width / 256 / 1.143.
		double totalColWidth = 0.0;
		for (ImageBag image : mImageAnchors) {
			float width = image.getWidth();
			double cellWidth = 0;
			totalColWidth = 0;
			boolean foundCustSize = false;
			short currCol = (short)mInitialStartingCol;
			int colWidth;
			while (totalColWidth < width) {
				colWidth = mExcelSheet.getColumnWidth(currCol);
				if (colWidth == mExcelSheet.getDefaultColumnWidth()) {
					cellWidth = colWidth * mDefaultCharWidth;
				} else {
					// Custom width calculation
					cellWidth = colWidth * mDefaultCharWidth / 256.0 / 1.143;
					foundCustSize = true;
				}
				totalColWidth += cellWidth;
				++currCol;
			}
			// No columns were resized, so no need to resize the anchor
			if (false == foundCustSize) {
				// When every column summed for a picture is at its default width, the method
				// returns at once, and this picture and those after it keep the anchors
				// exportImage gave them.
				return;
			}
			currCol--;
			// The part of the last column covered sets dx2 in steps of 1/1023; the anchor ends at
			// the picture's own row plus one.
			double imageWidthInChars = (width - totalColWidth + cellWidth) / cellWidth;
			int dx2 = (int)(imageWidthInChars*1023);
			HSSFClientAnchor anchor = image.getAnchor();

			int stopRow = image.getRowStart() + 1;

			anchor.setAnchor(mInitialStartingCol, image.getRowStart(), 0, 0 , (short)currCol, stopRow, dx2, 0);
		}
	}

/**
 * calls methods to export image for output items of various types.
 * @param exportOptions
 * @param exportable
 */
    private void exportModelViews(DocumentExportOptions exportOptions, IModelExportable exportable) {
        // Chooses all views or visible views: under MVPrintSetting from the item's own print
        // setting "all" or "visible", otherwise from the option itself. Child viewers are exported
        // only when all views are.
        IExportOptions.ModelViewOptions mvPrintSetting = exportOptions.getModelViewOption();

        boolean exportAll = false;
        if (mvPrintSetting == IExportOptions.ModelViewOptions.MVPrintSetting) {
            String pSettings = exportable.getPrintSetting();
            if ("all".equals(pSettings)) {
                exportAll = true;
            } else if ("visible".equals(pSettings)) {
                exportAll = false;
            }
        } else if (mvPrintSetting == IExportOptions.ModelViewOptions.MVExportAll) {
            exportAll = true;
        } else if (mvPrintSetting == IExportOptions.ModelViewOptions.MVExportVisible) {
            exportAll = false;
        }

        exportAModelViewImages(exportable.getModelViewer(), exportAll);

        if (exportAll) {
            List<ModelViewer> childrenWindows = Arrays.asList(exportable.getChildrenModelViewers());
            for (ModelViewer curModelViewer : childrenWindows) {
                exportAModelViewImages(curModelViewer, exportAll);
            }
        }
    }

    /**
     * Exports the views of a model viewer, preceded by a split heading when there are several views.
     * @param modelViewer the model viewer to export
     * @param exportAll true to export all views, false for the visible main views only
     */
	private void exportAModelViewImages(ModelViewer modelViewer, boolean exportAll) {
        String splitVariable = null;
        String splitValue = null;

        // Split details come from the first field of the last split group; without split data they
        // stay null.
        DataModel currentModel = ((ModelViewerImpl)modelViewer).getDataModel();
        if (currentModel != null && currentModel.getStatXML() != null) {
            List<SplitGroup> splitGroup = currentModel.getStatXML().getSplitGroups();

            for (SplitGroup sp : splitGroup) {
                if (splitGroup.size() > 0) {
                    List<SplitField> splitField = sp.getSplitFields();
                    splitVariable = splitField.get(0).getName();
                    splitValue = splitField.get(0).getValue();
                }

            }
        }

        List<View> views = ((ModelViewerImpl)modelViewer).getViews();
        // With more than two views, a bold heading of the form variable : value is written first
        // as a text item.
        if (views.size() > 2) {
            StringBuilder strHTML = new StringBuilder();
            exportText(strHTML.append( part_1)
                    .append( splitVariable)
                    .append( "&nbsp;:&nbsp;")
                    .append( splitValue)
                    .append( part_2)
                    .toString());
        }
        for (int i = 0; i < views.size(); ++i) {
            View curView = views.get(i);
            if(curView.getName() != null) {
                // The model selection flag is passed on, so that view's visualizations are
                // exported as a single page.
                boolean isModelSelectionView = curView.getName().equals("ALMModelSelection");
                // Exporting all takes every named view; otherwise only main views that are
                // showing.
                if (exportAll) {
                    exportAModelViewImages(curView, modelViewer, isModelSelectionView);
                } else {
                    if (curView.isMainView() && curView.isShowing()) {
                        exportAModelViewImages(curView, modelViewer, isModelSelectionView);
                    }
                }
            }

        }
    }

    /**
     * Exports the images of a single view of a model viewer.
     * @param curView the view to export
     * @param modelViewer the model viewer owning the view
     * @param isModelSelectionView true for the model selection view, which is exported as one page
     */
	private void exportAModelViewImages(View curView, ModelViewer modelViewer, boolean isModelSelectionView) {
		// Information views are printed from their panel into a 600 by 500 image with alpha; any
		// other view becomes visualizations, each exported page by page.
		if (curView instanceof InformationView) {
			final int infoImageDims[] = {600, 500};
			final int imageType = BufferedImage.TYPE_4BYTE_ABGR;

			BufferedImage dataImage = new BufferedImage(
					infoImageDims[0], infoImageDims[1], imageType);

			InformationView infoView = (InformationView) curView;
			Graphboard gb = modelViewer.getComponent().getGraphboard(true);
			InformationController infoCtrl = (InformationController) infoView.getUserController(
					ComponentState.getOLangLocale(), gb).get(0);
			JPanel dataPanel = infoCtrl.getInformationPanel();
			if (dataPanel.getParent() == null) {
				// briefly show the panel in a dialog so that it gets laid out before printing
				JDialog dlg = new JDialog();
				dlg.getContentPane().add(dataPanel);
				dlg.setSize(infoImageDims[0], infoImageDims[1]);
				dlg.setVisible(true);
				dlg.setVisible(false);
			}

			Graphics dataGraphics = dataImage.getGraphics();

            // The panel is painted into the image, which is then placed like any other picture.
            dataPanel.print(dataGraphics);

			dataGraphics.dispose();
			try {
				exportImage(dataImage);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Visualization visls[] = modelViewer.makeVisualizationsForView(curView.getName());

			for (Visualization visl : visls) {
			    exportAModelViewImagesByVis(visl, isModelSelectionView);
            }
        }
	}

	private void exportAModelViewImagesByVis(Visualization visl, boolean exportAll) {
        // The second argument, passed by the caller as the model selection flag, limits the export
        // to the first page when true.
        if (visl == null) {
            return;
        }

        VisualizationSpecification vs = visl.getSpecification();

        if (vs != null) {
            // Only visualizations with source variables are exported.
            SourceVariableSpecification[] svs = vs.findDescendantsOfType(SourceVariableSpecification.class);

            if (svs.length > 0) {
                try {
                    // The printer's default page is cloned, so setting the paper below leaves the
                    // default untouched.
                    PageFormat pf = (PageFormat) (PrinterJob.getPrinterJob()).defaultPage().clone();
                    Paper paper = new Paper();
                    // scale the imageable area from points (72 dpi) to 96 dpi
                    paper.setImageableArea(0.0, 0.0, pf.getImageableWidth() * 96.0 / 72.0,
                            pf.getImageableHeight() * 96.0 / 72.0);
                    pf.setPaper(paper);
                    CustomOutputManager pomgr = visl.getCustomOutputManager(pf);
                    // Scale 1 with no shrinking keeps the visualization at its natural size across
                    // pages.
                    pomgr.setScalingFactor(1.0f);
                    pomgr.setShrinkToFit(false, false);

                    FacetingSpecification[] facet_descs = visl.getSpecification().findDescendantsOfType(
                            FacetingSpecification.class);
                    TableLayoutSpecification[] tlayout_descs = visl.getSpecification().findDescendantsOfType(
                            TableLayoutSpecification.class);
                    // Without both faceting and a table layout the visualization becomes one
                    // picture; otherwise each page of its page grid is rendered and exported as a
                    // picture of its own, one row of pages after another.
                    if ((facet_descs.length == 0) || (tlayout_descs.length == 0)) {
                        exportImage(visl.makeImage());
                    } else {
                        java.awt.Dimension pages = pomgr.getSizeInPages();
                        int pageCountY = (int) pages.getHeight();
                        int pageCountX = (int) pages.getWidth();

                        if (exportAll) {
                            pageCountY = 1;
                            pageCountX = 1;
                        }
                        for (int j = 0; j < pageCountY; j++) {
                            for (int i = 0; i < pageCountX; i++) {
                                Dimension page = new Dimension(i, j);
                                Dimension pageSize = pomgr.getPageSize(page);
                                BufferedImage image = new BufferedImage(
                                        (int) pageSize.getWidth(),
                                        (int) pageSize.getHeight(),
                                        BufferedImage.TYPE_4BYTE_ABGR);

                                Graphics2D g2 = image.createGraphics();

                                // render this page into the image
                                Graphics2DProcessor g2dProcessor = new Graphics2DProcessor(g2);
                                pomgr.runProcessor(g2dProcessor, page);
                                exportImage(image);
                                g2.dispose();
                            }
                        }
                    }
                } catch (VisualizationException ve) {
                    ve.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private HSSFSheet startNewSheet(boolean reset) {
        // Names the sheet after the requested name with the counter, for example Sheet1__1, and
        // replaces a sheet of that name. reset moves the start row to 0; createExcelTable and
        // makeLightTable pass false for overflow sheets because they address rows absolutely.
        String sNewName = mRequestedSheetName + "__" + mAdditionalSheetsCount;
        int nIdx = mExcelWorkbook.getSheetIndex(sNewName);
        if (nIdx > -1) {
            // delete if already exists
            mExcelWorkbook.removeSheetAt(nIdx);
        }
        // Creating the new sheet
        HSSFSheet sheet = mExcelWorkbook.createSheet(sNewName);
        ++mAdditionalSheetsCount;
        if (reset) {
            mInitialStartingRow = 0;
        }
        return sheet;
    }

    /**
     * Calculates the width of the character "0" in the first font of the Excel workbook.
     */
    private double getDefaultCharWidth() {
        // Must find the default font in Excel workbook.
        HSSFFont font = mExcelWorkbook.getFontAt((short) 0);
        // The font is rebuilt in AWT from font 0's name and point height and measured without
        // antialiasing or fractional metrics.
        Font f = new Font(font.getFontName(), Font.PLAIN,
                font.getFontHeightInPoints());

        String s = "0";
        Rectangle2D r2D = f.getStringBounds(s,
                new FontRenderContext(null, false, false));

        return r2D.getWidth();
    }

    /**
     * get a cell style for StyleBag in use
     * @param bag StyleBag
     * @return HSSFCellStyle
     */
    @SuppressWarnings("deprecation")
    private HSSFCellStyle getCellStyle(StyleBag bag) {
        // Check if style with passed information is already created.
        HSSFCellStyle style = findStyle(bag);
        // A new style copies every StyleBag field, with font and data format set only when chosen
        // (not -1). The bag is cloned as the cache key because callers reuse and clear their bags.
        if (style == null) {
            style = mExcelWorkbook.createCellStyle();
            if (bag.getFontId() > -1) {
                style.setFont(mExcelWorkbook.getFontAt(bag.getFontId()));
            }
            style.setAlignment(bag.getAlignHorz());
            style.setBorderBottom(bag.getBorderBottom());
            style.setBorderLeft(bag.getBorderLeft());
            style.setBorderRight(bag.getBorderRight());
            style.setBorderTop(bag.getBorderTop());
            style.setBottomBorderColor(bag.getBorderColorBottom());
            if (bag.getDataFormatId() > -1) {
                style.setDataFormat(bag.getDataFormatId());
            }
            style.setFillForegroundColor(bag.getBkndColorId());
            // The background index is used as the fill's foreground color with a solid pattern, or
            // with no pattern when isFill is false.
            style.setFillPattern(bag.isFill() ? FillPatternType.SOLID_FOREGROUND:FillPatternType.NO_FILL);
            style.setLeftBorderColor(bag.getBorderColorLeft());
            style.setRightBorderColor(bag.getBorderColorRight());
            style.setTopBorderColor(bag.getBorderColorTop());
            style.setVerticalAlignment(bag.getAlignVert());
            style.setWrapText(bag.isWrapText());

            // remember newly created style
            mStyleMap.put(bag.clone(), style);
        }

        return style;
    }

    /**
     * get a cell style for StyleBag in use
     * @param bag StyleBag
     * @param headerCellData header cell whose rotation is applied to the style
     * @return HSSFCellStyle
     */
    @SuppressWarnings("deprecation")
	private HSSFCellStyle getCellStyle(StyleBag bag, HeaderCellData headerCellData) {
        // Check if style with passed information is already created.
        HSSFCellStyle style = findStyle(bag);
        if (style == null) {
            style = mExcelWorkbook.createCellStyle();
            if (bag.getFontId() > -1) {
                style.setFont(mExcelWorkbook.getFontAt(bag.getFontId()));
            }
            style.setAlignment(bag.getAlignHorz());
            style.setBorderBottom(bag.getBorderBottom());
            style.setBorderLeft(bag.getBorderLeft());
            style.setBorderRight(bag.getBorderRight());
            style.setBorderTop(bag.getBorderTop());
            style.setBottomBorderColor(bag.getBorderColorBottom());
            if (bag.getDataFormatId() > -1) {
                style.setDataFormat(bag.getDataFormatId());
            }
            style.setFillForegroundColor(bag.getBkndColorId());
            style.setFillPattern(bag.isFill() ? FillPatternType.SOLID_FOREGROUND:FillPatternType.NO_FILL);
            style.setLeftBorderColor(bag.getBorderColorLeft());
            style.setRightBorderColor(bag.getBorderColorRight());
            style.setTopBorderColor(bag.getBorderColorTop());
            style.setVerticalAlignment(bag.getAlignVert());
            style.setWrapText(bag.isWrapText());
            // Rotation is not part of StyleBag; it is set from the header cell on styles made
            // here.
            style.setRotation(headerCellData.isRotated()? (short)90: (short)0);

            // remember newly created style
            mStyleMap.put(bag.clone(), style);
        }

        return style;
    }

    /**
     * find the HSSFCellStyle with StyleBag attributes
     * @param bag StyleBag
     * @return HSSFCellStyle if found, else null
     */
    @SuppressWarnings("rawtypes")
	private HSSFCellStyle findStyle(StyleBag bag) {
        // StyleBag overrides equals but not hashCode, so the map cannot find a key by hashing;
        // every cached entry is compared with equals instead.
        for (Iterator it = mStyleMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            StyleBag key = (StyleBag) entry.getKey();

            if (key.equals(bag)) {
                HSSFCellStyle value = (HSSFCellStyle) entry.getValue();
                return value;
            }
        }

        return null;
    }

    /**
     * create or acquire HSSFFont
     *
     */
    private HSSFFont acquireWBFont(Font sFont, Color sColor, boolean isZeroSigST) {
        // false gives 0, which asks for neither superscript nor subscript.
        return acquireWBFont(sFont, sColor, isZeroSigST? 1: 0); // 1 requests superscript
    }

    /**
     * Finds a workbook font matching the given font and color, or creates one.
     * @param sFont - Font
     * @param sColor - Color
     * @param nST 1 for superscript, -1 for subscript
     * @return the matching workbook font, or a newly created one.
     */
    private HSSFFont acquireWBFont(Font sFont, Color sColor, Integer nST) {
        // A null font or color falls back to the defaults from buildBaseTextStyle.
        if (sFont == null) {
            sFont = new Font(mDefaultFamily, mDefaultStyle, (int)mDefaultFontSize);
        }
        if (sColor == null) {
            sColor = mDefaultColor;
        }

        // Workbook fonts are matched on physical family ignoring case, logical point size, italic,
        // bold, underline and strikeout bits, superscript or subscript offset, and color index;
        // the first match is reused, otherwise a font is created.
        String sExcelFamily = FontUtil.logicalToPhysicalFontFamily(sFont.getFamily(), sFont.getStyle(), UIToolResUtil.getLocale());
        short nFontSize = (short)Math.round(FontUtil.physicalToLogicalSize(sFont.getSize2D()));
        int nCmpStyle = 0;
        if (sFont.isItalic()) {
            nCmpStyle |= Font.ITALIC;
        }
        if (sFont.isBold()) {
            nCmpStyle |= Font.BOLD;
        }
        Map<TextAttribute, ?> sMap = sFont.getAttributes();
        Object o = sMap.get(TextAttribute.UNDERLINE);
        if (TextAttribute.UNDERLINE_ON.equals(o)) {
            nCmpStyle |= 4; // underline
        }
        o = sMap.get(TextAttribute.STRIKETHROUGH);
        if (TextAttribute.STRIKETHROUGH_ON.equals(o)) {
            nCmpStyle |= 8; // strikeout
        }
        // nST 1 asks for superscript and -1 for subscript; any other value, null included, asks
        // for neither.
        boolean isZeroSigST = (nST != null) && (nST == 1); // superscript
        boolean isOneSigST = (nST != null) && (nST == -1); // subscript

        short nFontCount = mExcelWorkbook.getNumberOfFonts();
        for (short i = 0; i <= nFontCount; ++i) {
            HSSFFont sWkFont = mExcelWorkbook.getFontAt(i);
            int nWKStyle = 0;
            if (sWkFont.getItalic())
                nWKStyle |= Font.ITALIC;
            if (sWkFont.getBold())
                nWKStyle |= Font.BOLD;
            if (sWkFont.getUnderline() == HSSFFont.U_SINGLE)
                nWKStyle |= 4;
            if (sWkFont.getStrikeout())
                nWKStyle |= 8;

            boolean isZeroWKST = sWkFont.getTypeOffset() == HSSFFont.SS_SUPER;
            boolean isOneWKST = sWkFont.getTypeOffset() == HSSFFont.SS_SUB;

            if ((sWkFont.getFontName().equalsIgnoreCase(sExcelFamily)) && (sWkFont.getFontHeightInPoints() == nFontSize)
                    && (nWKStyle == nCmpStyle) && isZeroWKST == isZeroSigST && isOneWKST == isOneSigST
                    && sWkFont.getColor() == this.lookupColorIndex(sColor)) {
                return sWkFont;
            }
        }
        TraceSettings.trace1("Excel font count: " + (nFontCount + 1), 15);
        HSSFFont font = mExcelWorkbook.createFont();
        font.setFontName(sExcelFamily);
        font.setFontHeightInPoints(nFontSize);
        font.setItalic((nCmpStyle & Font.ITALIC) != 0);
        font.setBold((nCmpStyle & Font.BOLD) != 0);
        font.setUnderline((nCmpStyle  & 4) != 0 ? HSSFFont.U_SINGLE:HSSFFont.U_NONE);
        font.setStrikeout((nCmpStyle & 8) != 0);
        short nTypeOffset = isZeroSigST? HSSFFont.SS_SUPER: isOneSigST? HSSFFont.SS_SUB: HSSFFont.SS_NONE;
        font.setTypeOffset(nTypeOffset);
        // acquireColor may add the color to the palette.
        font.setColor(this.acquireColor(sColor));

        return font;
    }

    private short acquireColor(Color sColor) {
        // Fully transparent colors become white, and a color already in the palette reuses its
        // index. New colors fill slots 60 to 63; from the fifth new color on, the nearest palette
        // color is used instead.
        if (sColor.getAlpha() == 0) {
            // fully transparent, use white
            sColor = Color.WHITE;
        }
        short nRet = lookupColorIndex(sColor);
        if (nRet > -1) {
            return nRet;
        }
        if (mPaletteIndex < 64) {
            mCustomPalette.setColorAtIndex(mPaletteIndex, (byte) sColor.getRed(), (byte) sColor.getGreen(), (byte) sColor.getBlue());
            nRet = mPaletteIndex++;
        } else {
            // palette is full, use the closest existing color
            HSSFColor sPoiColor = mCustomPalette.findSimilarColor((byte) sColor.getRed(), (byte) sColor.getGreen(), (byte) sColor.getBlue());
            nRet = sPoiColor.getIndex();
        }

        return nRet;
    }

    /**
     * Special acquireColor().
     * When copying, known SPSS background colors are mapped to their Excel
     * counterparts in the default palette.
     *
     * @param sColor
     * @return Excel Color Index.
     */
    private short acquireBackgroundColor(Color sColor) {
        // Outside copy mode backgrounds are handled like any other color.
        if (!mIsCopy) {
            return this.acquireColor(sColor);
        }
        // In copy mode a color equal to an spssColors entry maps to the poiColors entry at the
        // same index, and the result is then snapped to the nearest entry of the unchanged default
        // palette, so copied cells use indices from that palette.
        int nBC = mSpssColorList.indexOf(sColor);
        if ((nBC < 0) || (nBC >= spssColors.length)) {
            // Fallback
            HSSFColor sPoiColor = mDeafultPalette.findSimilarColor(sColor.getRed(), sColor.getGreen(), sColor.getBlue());
            return sPoiColor.getIndex();
        }
        Color poiColor = poiColors[nBC];

        HSSFColor sPoiColor = mDeafultPalette.findSimilarColor(poiColor.getRed(), poiColor.getGreen(), poiColor.getBlue());
        return sPoiColor.getIndex();
    }

    /**
     * Looks up a color in the custom palette.
     * @param sColor
     * @return POI Color index, or -1 if not found.
     */
    private short lookupColorIndex(Color sColor) {
        // The palette is fetched on first use. Entries 8 to 63 are compared by exact RGB, and the
        // first empty entry ends the scan.
        if (mCustomPalette == null) {
            mCustomPalette = mExcelWorkbook.getCustomPalette();
        }

        for (short i = 8; i < 64; ++i) {
            HSSFColor ec = mCustomPalette.getColor(i);

            if (ec == null) {
                break;
            }
            short[] rgb = ec.getTriplet();

            if ((rgb[0] == sColor.getRed()) && (rgb[1] == sColor.getGreen()) && (rgb[2] == sColor.getBlue())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Side codes pick array entries: 4 (left) is 0, 1 (top) is 1, 8 (right) is 2 and 2 (bottom) is
     * 3; any other code, or a null info, gives null.
     */
    private Color getBorderColor(BorderInfo aInfo, int aType) {
        if (aInfo == null) {
            return null;
        }
        Color aColor;
        Color colors[] = aInfo.getBorderColors();
        switch (aType) {
        case 1:
            aColor = colors[1];
            break;
        case 2:
            aColor = colors[3];
            break;
        case 4:
            aColor = colors[0];
            break;
        case 8:
            aColor = colors[2];
            break;
        default:
            aColor = null;
            break;
        }
        return aColor;
    }

    /**
     * Collects border types and colors of every item that has both arrays.
     */
    private Vector<BorderInfo> getBorderData(TableExportProcessor aExpTableProc) {
        Vector<BorderInfo> aBInfoVect = new Vector<>();
        Iterator<TableItem> items = aExpTableProc.getTableItems();
        while(items.hasNext()) {
            TableItem aItem = (TableItem)items.next();
            BorderStyleType allBorderTypes[] = aItem.getBorderTypes();
            Color aBorderColors[] = aItem.getBorderColors();
            if(allBorderTypes == null || aBorderColors == null) {
                continue;
            }
            Rectangle gridCellsSpanned = aItem.getGridCellsSpanned();
            // A vertical line (width 0) may have only its left or right side set; the set side is
            // copied to the empty one, and the same is done with top and bottom for a horizontal
            // line (height 0), so either neighbouring cell finds it. The copies go into the arrays
            // the item returned.
            if(aItem.getType() == TableItemType.LINE) {
                if(gridCellsSpanned.width == 0) {
                    if(allBorderTypes[0] == BorderStyleType.NONE)
                        allBorderTypes[0] = allBorderTypes[2];
                    else if(allBorderTypes[2] == BorderStyleType.NONE)
                        allBorderTypes[2] = allBorderTypes[0];
                    if(aBorderColors[0].getAlpha() == 0)
                        aBorderColors[0] = aBorderColors[2];
                    else if(aBorderColors[2].getAlpha() == 0)
                        aBorderColors[2] = aBorderColors[0];
                }
                if(gridCellsSpanned.height == 0) {
                    if(allBorderTypes[1] == BorderStyleType.NONE)
                        allBorderTypes[1] = allBorderTypes[3];
                    else if(allBorderTypes[3] == BorderStyleType.NONE)
                        allBorderTypes[3] = allBorderTypes[1];
                    if(aBorderColors[1].getAlpha() == 0)
                        aBorderColors[1] = aBorderColors[3];
                    else if(aBorderColors[3].getAlpha() == 0)
                        aBorderColors[3] = aBorderColors[1];
                }
            }
            BorderInfo aBInfo = new BorderInfo(allBorderTypes, aBorderColors, gridCellsSpanned, aItem.getType());
            aBInfoVect.add(aBInfo);
        }
        return aBInfoVect;
    }

    private BorderStyle getBorderStyle(BorderInfo aInfo, int aType) {
        // THICK maps to MEDIUM; NORMAL, SOLID and THIN map to THIN; a missing info or an unknown
        // side gives NONE.
        if (aInfo == null) {
            return BorderStyle.NONE;
        }
        BorderStyle aRet;
        BorderStyleType aBSType = getBorderStyleType(aInfo, aType);
        if (aBSType == BorderStyleType.NONE) {
            aRet = BorderStyle.NONE;
        } else if (aBSType == BorderStyleType.NORMAL) {
            aRet = BorderStyle.THIN;
        } else if (aBSType == BorderStyleType.SOLID) {
            aRet = BorderStyle.THIN;
        } else if (aBSType == BorderStyleType.DASHED) {
            aRet = BorderStyle.DASHED;
        } else if (aBSType == BorderStyleType.THICK) {
            aRet = BorderStyle.MEDIUM;
        } else if (aBSType == BorderStyleType.THIN) {
            aRet = BorderStyle.THIN;
        } else if (aBSType == BorderStyleType.DOUBLE) {
            aRet = BorderStyle.DOUBLE;
        } else {
            aRet = BorderStyle.NONE;
        }
        return aRet;
    }

    private BorderStyleType getBorderStyleType(BorderInfo aInfo, int aType) {
        // Same index mapping as getBorderColor; an unknown side gives null.
        BorderStyleType aBS = null;
        BorderStyleType types[] = aInfo.getBorderTypes();
        switch (aType) {
        case 1:
            aBS = types[1];
            break;
        case 2:
            aBS = types[3];
            break;
        case 4:
            aBS = types[0];
            break;
        case 8:
            aBS = types[2];
            break;
        }
        return aBS;
    }
	
	/**
	 * Value object holding every cell style attribute that getCellStyle turns into an
	 * HSSFCellStyle; equal bags share one style. It is an inner class because clear resolves its
	 * colors through the exporter's acquireColor.
	 */
	class StyleBag implements Cloneable, Comparable<StyleBag>
	{
		private short mFontId;
		private short mBkndColorId;
		private short mDataFormatId;
		private HorizontalAlignment mAlignHorz;
		private VerticalAlignment mAlignVert;
		private BorderStyle mBorderLeft;
		private BorderStyle mBorderTop;
		private BorderStyle mBorderRight;
		private BorderStyle mBorderBottom;
		private short mBorderColorLeft;
		private short mBorderColorTop;
		private short mBorderColorRight;
		private short mBorderColorBottom;
		private boolean mWrapText;
		private boolean mIsFill;

		public StyleBag()
		{
			clear();
		}
		
		public void clear()
		{
			// -1 marks font and data format as unset; colors default to a white background and
			// black borders, resolved in the current workbook palette.
			mFontId = -1;
			mBkndColorId = acquireColor(Color.white);
			mDataFormatId = -1;
			mAlignHorz = HorizontalAlignment.CENTER;
			mAlignVert = VerticalAlignment.CENTER;
			mBorderLeft = BorderStyle.NONE;
			mBorderTop = BorderStyle.NONE;
			mBorderRight = BorderStyle.NONE;
			mBorderBottom = BorderStyle.NONE;
			short black = acquireColor(Color.black);
			mBorderColorLeft = black;
			mBorderColorTop = black;
			mBorderColorRight = black;
			mBorderColorBottom = black;
			mWrapText = false;
			mIsFill = false;
		}
		
		public HorizontalAlignment getAlignHorz()
		{
			return mAlignHorz;
		}

		public void setAlignHorz(HorizontalAlignment alignHorz)
		{
			this.mAlignHorz = alignHorz;
		}
		
		public VerticalAlignment getAlignVert()
		{
			return mAlignVert;
		}

		public void setAlignVert(VerticalAlignment alignVert)
		{
			this.mAlignVert = alignVert;
		}

		public short getBkndColorId()
		{
			return mBkndColorId;
		}

		public void setBkndColorId(short colorId)
		{
			this.mBkndColorId = colorId;
		}

		public BorderStyle getBorderBottom()
		{
			return mBorderBottom;
		}

		public void setBorderBottom(BorderStyle mBorderBottom)
		{
			this.mBorderBottom = mBorderBottom;
		}

		public BorderStyle getBorderLeft()
		{
			return mBorderLeft;
		}

		public void setBorderLeft(BorderStyle mBorderLeft)
		{
			this.mBorderLeft = mBorderLeft;
		}

		public BorderStyle getBorderRight()
		{
			return mBorderRight;
		}

		public void setBorderRight(BorderStyle mBorderRight)
		{
			this.mBorderRight = mBorderRight;
		}

		public BorderStyle getBorderTop()
		{
			return mBorderTop;
		}

		public void setBorderTop(BorderStyle mBorderTop)
		{
			this.mBorderTop = mBorderTop;
		}

		public short getDataFormatId()
		{
			return mDataFormatId;
		}

		public void setDataFormatId(short dataFormatId)
		{
			this.mDataFormatId = dataFormatId;
		}

		public short getFontId()
		{
			return mFontId;
		}

		public void setFontId(short fontId)
		{
			this.mFontId = fontId;
		}
		
		public boolean isWrapText()
		{
			return mWrapText;
		}

		public void setWrapText(boolean text)
		{
			mWrapText = text;
		}

		public short getBorderColorBottom()
		{
			return mBorderColorBottom;
		}

		public void setBorderColorBottom(short borderColorBottom)
		{
			this.mBorderColorBottom = borderColorBottom;
		}

		public short getBorderColorRight()
		{
			return mBorderColorRight;
		}

		public boolean isFill()
		{
			return mIsFill;
		}

		public void setBorderColorRight(short borderColorRight)
		{
			this.mBorderColorRight = borderColorRight;
		}

		public short getBorderColorLeft()
		{
			return mBorderColorLeft;
		}

		public void setBorderColorLeft(short borderColorLeft)
		{
			this.mBorderColorLeft = borderColorLeft;
		}

		public short getBorderColorTop()
		{
			return mBorderColorTop;
		}

		public void setBorderColorTop(short mBorderColorTop)
		{
			this.mBorderColorTop = mBorderColorTop;
		}

		public void setIsFill(boolean isFill)
		{
			this.mIsFill = isFill;
		}

		@Override
		public boolean equals(Object obj)
		{
			// All fifteen fields must match; the enum fields are compared by identity.
			if(obj instanceof StyleBag)
			{
				StyleBag compBag = (StyleBag)obj;
				return  mFontId == compBag.mFontId &&
						mBkndColorId == compBag.mBkndColorId &&
						mDataFormatId == compBag.mDataFormatId &&
						mAlignHorz == compBag.mAlignHorz &&
						mAlignVert == compBag.mAlignVert &&
						mBorderLeft == compBag.mBorderLeft &&
						mBorderTop == compBag.mBorderTop &&
						mBorderRight == compBag.mBorderRight &&
						mBorderBottom == compBag.mBorderBottom &&
						mBorderColorLeft == compBag.mBorderColorLeft &&
						mBorderColorTop == compBag.mBorderColorTop &&
						mBorderColorRight == compBag.mBorderColorRight &&
						mBorderColorBottom == compBag.mBorderColorBottom &&
						mWrapText == compBag.mWrapText &&
						mIsFill == compBag.mIsFill;
			}
			return false;
		}

		@Override
		public int compareTo(StyleBag o)
		{
			// Bags that are not equal are ordered by font id, then by data format id; bags
			// differing only in other fields compare as 0.
			if(this.equals(o))
				return 0;

			if(mFontId != o.mFontId)
				return mFontId < o.mFontId ? -1 : 1;
			if(mDataFormatId != o.mDataFormatId)
				return mDataFormatId < o.mDataFormatId ? -1 : 1;
			
			return 0;
		}

		@Override
		protected StyleBag clone()
		{
			// A shallow copy is enough because every field is a primitive or an enum constant.
			StyleBag dupeBag = null;
			try
			{
				dupeBag = (StyleBag)super.clone();
			}
			catch (CloneNotSupportedException e)
			{
				e.printStackTrace();
			}
			return dupeBag;
		}
	}

	private boolean useScientificNotation(
    		LightPivotTable table,
    		CellData cell)
    {
    	boolean useE = false;
		// Exponent form is chosen for E formats, for G formats with 0 < |value| < the table's
		// small-number setting, and for values above 999999 whose rounded digits exceed the format
		// width less the decimals and their point: width 8 with 2 decimals allows 5 digits, so
		// 1234567 uses it.
		SPSS_Format spssCellFormat = cell.getSPSSFormat();
		FormatType formatType = spssCellFormat.getFormatType();
		
    	double utilizeSmall = table.getFormatSettings().getSmall();
    	if(formatType.isNumericFormat())
    	{
    		double cellNumber = cell.getNumber();
    		int widthMinusDecimal =
    				spssCellFormat.getWidth() -
    					(spssCellFormat.getDecimals() > 0 ? (int)spssCellFormat.getDecimals() + 1 : (int)spssCellFormat.getDecimals());
    		
    		boolean needNonScientificSmall =
    				Math.abs(cellNumber) > 0	&&
    				Math.abs(cellNumber) < utilizeSmall;
    			
			boolean needNonScientificBig =
	    		 cellNumber > 999999 &&
	    		 String.valueOf(Math.round(cellNumber)).length() > widthMinusDecimal;
			
			if(formatType == FormatType.E || (formatType == FormatType.G && needNonScientificSmall) || needNonScientificBig)
				useE = true;
    	}
    	
    	return useE;
    }
	
	private void writeLayerLabelArea(
				LightPivotTable table,
				HSSFCell[][] hssfCells,
				int startRowOffset,
				int startColOffset)
	{
   		// Role 3 entries are categories, each written on its own row at the column after any
   		// labels written before it; role 2 entries only add a prefix to the next category's lookup
   		// text; other entries are labels, written when includeDimRole allows, each moving the
   		// column on by one.
   		int[] roleArray = table.getDimRoleArray();
   		if(roleArray == null || roleArray.length <= 0)
   			return;

   		LinkedHashSet[] layerCatArray = mLayerControlData.getCategoriesArray();
   		// Each category takes the next entry of the layer category array, in order, and is matched
   		// through getMatchedCat.
   		boolean dimRole = LightTableHTMLExporter.includeDimRole(roleArray);
   		String[] layerLabels = table.getLayerTitleFootnoteMarkers();
   		boolean superScript = table.getFootnoteHandler().getUseSuperScripts();
   		
   		int catOffset = 0, textOffset = 0;
   		String labelFullVar = "";
   		CellData[] layerLabelArray = table.getCurrentLayer().getLayerCells();
   		// WRITE ALL CATEGORY LABELS
   		for(int i = 0; i < roleArray.length ; i++)
   		{
   			if(roleArray[i] == 3)
   			{
   				// CATEGORY
   				String catTextOff = LightTableHTMLExporter.getMatchedCat(layerCatArray[catOffset], (labelFullVar + layerLabelArray[i].getCellText()));
   				writeALayerLabel(table,
   						hssfCells,
   						layerLabelArray[i],
   						catTextOff,
   						layerLabels[i],
   						startRowOffset + catOffset,
   						textOffset,
   						superScript);
   				
   				catOffset++;
   				textOffset = 0;
   				labelFullVar = "";
   			}
   			else if(roleArray[i] == 2)
   			{
   				// prefix for the next category lookup
   				labelFullVar += layerLabelArray[i].getCellText() + " ";
   			}
   			else
   			{
   				// LABEL
   				if(dimRole)
   				{
	   				writeALayerLabel(table,
	   						hssfCells,
	   						layerLabelArray[i],
	   						layerLabelArray[i].getCellText() + ": ",
	   						layerLabels[i],
	   						startRowOffset + catOffset,
	   						textOffset,
	   						superScript);
	   				
	   				textOffset++;
   				}
   			}
   		}
	}
	
	private void writeALayerLabel(
						LightPivotTable table,
						HSSFCell[][] hssfCells, 
						CellData cData,
						String cellText,
						String footNoteText,
						int rowOffset,
						int colOffset,
						boolean superscript)
	{
		// Marker text makes the cell rich text with the marker in a superscript or subscript font;
		// without markers the text is written plain.
		if(footNoteText.length() > 0)
		{
			HSSFRichTextString richTextString = new HSSFRichTextString(cellText + footNoteText);
			
			// LET'S CREATE SOME FONT TOO:
			Color foreColor = null;
			if(cData.getTextColor() != null)
			{
				foreColor = cData.getTextColor();
			}
			else
			{
				foreColor = table.getLayerFormat().getTextColor();
			}
			
            Font textFont = null;
            
            if(cData != null && cData.isStyleSet())
            {
            	// A cell with its own style builds an AWT font from its family and size, with bold
            	// adding Font.BOLD (1) and italic Font.ITALIC (2); otherwise the caption font is
            	// used.
            	int style = 0;
            	if(cData.isBold())
            		style++;

            	if(cData.isItalic())
            		style += 2;

            	textFont = new Font(cData.getFontFamily(), style, cData.getFontSize());

            }
            else
            {
            	textFont = table.getCaptionFont();
            }
			
		    HSSFFont wbFont = acquireWBFont(textFont, foreColor, Integer.valueOf(superscript ? 1 : -1));
			
			richTextString.applyFont(cellText.length(), cellText.length() + footNoteText.length(), wbFont);
			hssfCells[rowOffset][colOffset].setCellValue(richTextString);
		}
		else
		{
			setPlainTextCell(hssfCells[rowOffset][colOffset], cellText);
		}
		
		
	    // getLayerLabelStyle creates a new, uncached style on every call.
	    hssfCells[rowOffset][colOffset].setCellStyle(getLayerLabelStyle(table, cData));
	    
	    try
	    {
			// MERGE ALL CELLS TOGETHER FOR ONE ROW!
			mExcelSheet.addMergedRegion(new CellRangeAddress(mInitialStartingRow + rowOffset, (short)(mInitialStartingCol + colOffset), mInitialStartingRow + rowOffset, (short)((mInitialStartingCol + colOffset) + table.getTableMeasurer().getColumnWidths().length - 1)));
	    }
	    catch(IllegalStateException ise) {}
	    catch(IllegalArgumentException iarg) {}
	}
	
	private HSSFCellStyle getLayerLabelStyle(
						LightPivotTable table,
						CellData lData)
	{
		HSSFCellStyle hssfStyle = mExcelWorkbook.createCellStyle();
		
		// Background and text colors come from the cell when it sets them, else from the table's
		// layer format, and the fill is always solid.
		if(lData.getBackgroundColor() != null)
		{
			hssfStyle.setFillForegroundColor(acquireColor(lData.getBackgroundColor()));
		}
	    else
	    {
	    	hssfStyle.setFillForegroundColor(acquireColor(table.getLayerFormat().getBkndColor()));
	    }
		
		
		// LET'S CREATE SOME FONT TOO:
		Color foreColor = null;
		if(lData.getTextColor() != null)
		{
			foreColor = lData.getTextColor();
		}
		else
		{
			foreColor = table.getLayerFormat().getTextColor();
		}
		
		
        Font effectiveFont = null;
        
        if(lData != null && lData.isStyleSet())
        {
        	int style = 0;
        	if(lData.isBold())
        		style++;

        	if(lData.isItalic())
        		style += 2;
        	effectiveFont = new Font(lData.getFontFamily(), style, lData.getFontSize());
        }
        else
        {
        	effectiveFont = table.getCaptionFont();
        }
		
		HSSFFont wbFont = acquireWBFont(effectiveFont, foreColor, false);
		
		hssfStyle.setFont(wbFont);
		hssfStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		
		int alignInfo = -1;
    	if(lData.isAlignmentSet())
    	{
    		alignInfo = lData.getHorizontalAlignment();
    	}
    	else
    	{
    		alignInfo = table.getLayerFormat().getHorizontalAlignment();
    	}
    	
    	// Alignment code 4 gives RIGHT and 0 gives CENTER; any other code leaves the style's
    	// default alignment.
    	if(alignInfo == 4)
    	{
    		hssfStyle.setAlignment(HorizontalAlignment.RIGHT);
    	}
        else if(alignInfo == 0)
		{
        	hssfStyle.setAlignment(HorizontalAlignment.CENTER);
		}
        
        return hssfStyle;
	}
	
	// checks whether the heading at the given position lies between nested dimensions that need a border line.
	protected boolean hasDimBorderLines(LightPivotTable table, int axis, int row, int col)
	{
		int numPathes = 0;
		// Only column header (5) and row header (6) areas can have dimension lines.
		if(!(axis == 5 || axis == 6))
			return false;
		
		// The title row and layer label rows sit above the column header and are subtracted to get
		// the header level.
		numPathes = table.getTitleCellBounds().height > 0 ? 1 : 0;
		if(table.getLayerCellBounds().height > 0)
			numPathes += table.getlayerLabelRowCount();
		
		int topPosition = 0;
		TableLayer tlayer = table.getCurrentLayer();
		
		int[] roleArray = table.getHeadingRoles(axis, row, col);
		// For column headers the level is the row within the header; for row headers it is the
		// column.
		if(axis == 5)
		{
			topPosition = row - numPathes;
		} 
		else
		{
			topPosition = col;
		}
		
		int currRole = 0;
		if(roleArray.length > 0 && topPosition < roleArray.length)
		{
			currRole = roleArray[topPosition];
		}
		
		
		// A line is needed when the level is not the last, its role is 3 or 2, and the axis has
		// more than one dimension.
		if(topPosition < roleArray.length - 1 && (currRole == 3 || currRole == 2))
		{
			table.getDataAreaBounds();

			if (axis == 6)
			{
				int rowDims = table.getDisplayHeadings().RowHeadingGetNumDimensions(tlayer.getRowHeadingHandle());
				if(rowDims > 1)
					return true;

			}
			else
			{
				int colDims = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(tlayer.getColumnHeadingHandle());
				
				if(colDims > 1)
					return true;

			}
		}
			

		return false;
	}
}
