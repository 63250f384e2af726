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

/**
 * Exports SPSS document items to an Excel workbook.
 */
public class ExcelExporter implements ISpssExporter {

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
     * Colours that match the spssColors entries by position.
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
     * Holds an image anchor with its size and starting row until processImageAnchors handles it
     * when the stream is closed.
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
    private short mInitialStartingCol; // starting column to copy data
    private String mRequestedSheetName;
    private long mAdditionalSheetsCount = 1; // number of sheets created to hold wide table
    private boolean mIncludeFootnoteAndCaption;

    // normal miscellaneous
    private HSSFWorkbook mExcelWorkbook;
    private HSSFSheet mExcelSheet;
    private HSSFSheet[] mSheetsInUse;// list of sheets used thus far
    // cache; key is the logical contents of the style
    private HashMap<StyleBag, HSSFCellStyle> mStyleMap;
    private HSSFPalette mCustomPalette;
    private HSSFPatriarch mPatriarch;  // parent of drawings (used in inserting pics)
    private Vector<ImageBag> mImageAnchors;

    // Excel I/O specific
    private OutputStream mOutputStream;
    private FileInputStream mInputStream;

    private boolean mSheetExisted = false;

    // warnings for export
    private Vector<IExportOutputResultItem> mWarnings;  // warnings for export
    private String mProcedureName;
    private String mLabel;

    /**
     * Export Options 1) requested sheet name for worksheet 2) location options
     * (AddRows, AddColumns, Overwrite, Cell Reference) 3) option (CreateWksheet
     * or ModifyWorksheet)
     */
    public ExcelExporter(DocumentExportOptions options, ISpssExportable.TextStyle baseStyle)
            throws IOException {

        init(options);

        // Creates one extra font in the workbook before any style font is acquired.
        mExcelWorkbook.createFont(); // font zero
        mStyleMap = new HashMap<StyleBag, HSSFCellStyle>();
        mImageAnchors = new Vector<ImageBag>();
        mWarnings = new Vector<IExportOutputResultItem>();
        mPatriarch = null;
        mCustomPalette = null;
        // set up for custom palette entries
        mPaletteIndex = 60;
        mDefaultCharWidth = getDefaultCharWidth();
        buildBaseTextStyle(baseStyle);
    }

    public ExcelExporter(OutputStream outputStream, ISpssExportable.TextStyle baseStyle)
            throws IOException {
        // This constructor runs the options constructor with null options, then sets the caller's
        // stream as the output.
        this((DocumentExportOptions) null, baseStyle);
        mOutputStream = outputStream;
    }

    @Override
    public void doDocExcelExport(ISpssExportable exportable, DocumentExportOptions options) {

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
                // Images and model views are written only to a sheet created for this export. When
                // appending to an existing sheet, the starting row only moves down by one.
                if (!mSheetExisted) { //if not added to existing sheet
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
            ooe.printStackTrace();
            throw new OutOfMemoryError();
        }
    }

    @Override
    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    @Override
    public Vector<IExportOutputResultItem> getExportWarnings() {
        // Returns null instead of an empty vector when there are no warnings.
        if (mWarnings.size() < 1) {
            return null;
        } else {
            return mWarnings;
        }
    }

    /**
     * Returns false only when the exporter is already closed. After this call the exporter cannot
     * be used again, because its workbook, style cache, image list and warnings are all set to
     * null.
     */
    @Override
    public boolean closeStream() {
        if (mExcelWorkbook == null) {
            return false;
        }

        try {
            // Image anchors are resolved before the workbook is written, so that images placed
            // during export end up in the file.
            processImageAnchors();

            // Formula cells are evaluated so that the cached values are stored in the written
            // file.
            HSSFFormulaEvaluator.evaluateAllFormulaCells(mExcelWorkbook);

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
        return true;
    }

    @Override
    public IExportOptions.WideTablesOptions getWideTableOption() {
        return null;
    }

    @Override
    public void setWideTableOption(IExportOptions.WideTablesOptions option) {
    }

    @Override
    public boolean addItem(ISpssExportable exportable) {
        return false;
    }
    private double mDefaultCharWidth;
    private String mDefaultFamily;
    private int mDefaultStyle;
    private float mDefaultFontSize;
    private Color mDefaultColor;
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
    private CustomCurrencyInfo[] mCurrencyInfo = null;// Array of information about custom currency formats
    // when set, cells using rich text are counted and traced
    private boolean mTrackRichText = false;
    private int mRichCellCount = 0;
    private java.util.ArrayList<Integer> mRowDimLines = new ArrayList();
    private java.util.ArrayList<Integer> mColDimLines = new ArrayList();

    class CustomCurrencyInfo {

        public char decimal = '.';
        public String allPrefix = "";
        public String allSuffix = "";
        public String negPrefix = "";
        public String negSuffix = "";
    }
    //lt object field
    LtLayerControlData mLayerControlData;
    private HSSFPalette mDeafultPalette;
    private boolean mIsCopy;

    private void init(DocumentExportOptions options) throws IOException {
        //init palette
        HSSFWorkbook tempWorkbook = new HSSFWorkbook();
        mDeafultPalette = tempWorkbook.getCustomPalette();
        mSpssColorList = new ArrayList<Color>(Arrays.asList(spssColors));
        // A null options object means a new workbook with a single default sheet, starting at cell
        // A1 and including footnotes and captions. The output stream is supplied later by the
        // stream constructor.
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

        if (options.getExcelSheetname() != null && options.getExcelSheetname().length() > 0) {
            mRequestedSheetName = options.getExcelSheetname();
        } else {
            mRequestedSheetName = "Sheet1";
        }

        mIncludeFootnoteAndCaption = options.isIncludeFootnotesAndCaptions();

        if (options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorkbook) {
            mOutputStream = new FileOutputStream(options.getFileLocation(), false); //force overwrite for special case of creating new workbook each time.
            mExcelWorkbook = new HSSFWorkbook();
        } else if (options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorksheet
                || options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.ModifyWorksheet) {
            mOutputStream = null;
            try {
                // The existing file is read completely before an output stream truncates it,
                // because opening the output first would empty the file before the workbook is
                // loaded.
                mInputStream = new FileInputStream(options.getFileLocation());
                mExcelWorkbook = new HSSFWorkbook(mInputStream);
                mOutputStream = new FileOutputStream(options.getFileLocation(), false); //new out put stream
            } catch (IOException ex) {
                // A missing or unreadable file falls back to a new empty workbook written to the
                // same location.
                mOutputStream = new FileOutputStream(options.getFileLocation(), false); // workbook does not exist
                mExcelWorkbook = new HSSFWorkbook();
            }

        }

        // figure out excel sheet for worksheet
        if (options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorkbook
                || options.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorksheet) {
            try {
                mExcelSheet = mExcelWorkbook.createSheet(mRequestedSheetName);
            } catch (IllegalArgumentException ex) {
                // createSheet throws when the name is already taken, so the old sheet of that name
                // is removed and recreated empty. Creating a worksheet therefore replaces any
                // same-named sheet.
                mExcelWorkbook.removeSheetAt(mExcelWorkbook.getSheetIndex(mRequestedSheetName));
                mExcelSheet = mExcelWorkbook.createSheet(mRequestedSheetName);
            }


            if (options.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.OverwriteAtCellRef) {

                if (options.getExcelStartingCellRef() != null && options.getExcelStartingCellRef().length() > 0) {
                    CellReference ref = new CellReference(options.getExcelStartingCellRef());
                    mInitialStartingCol = ref.getCol();
                    mInitialStartingRow = ref.getRow();
                } else {
                    mInitialStartingRow = 0;
                    mInitialStartingCol = 0;
                }
            }

        } else {  // modify an existing worksheet
            mSheetExisted = true;
            mExcelSheet = mExcelWorkbook.getSheet(mRequestedSheetName);

            if (mExcelSheet == null) {  // no sheet exist - create one
                mExcelSheet = mExcelWorkbook.createSheet(mRequestedSheetName);
                mSheetExisted = false;
            }

            if (mSheetExisted && options.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.AddRows) {
                // getLastRowNum is 0 both for an empty sheet and for a sheet whose only row is row
                // 0, so in both cases appending starts at row 0; otherwise it starts right below
                // the last used row.
                mInitialStartingRow = (mExcelSheet.getLastRowNum() == 0) ? 0 : mExcelSheet.getLastRowNum() + 1;
                mInitialStartingCol = 0;
            } else if (mSheetExisted && options.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.AddColumns) {
                // maxCol starts at 1, so appended columns never begin before column 1.
                // getLastCellNum is one past the last cell, and the extra +1 leaves one blank
                // column between the old content and the new.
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
            mExcelSheet.setDisplayGridlines(false);
        }
    }
    private ArrayList<Color> mSpssColorList;
    private String part_1 = "<html><head><style type=\"text/css\">p{color:0;font-family:SansSerif;font-size:16pt;font-style:normal;font-weight:bold;text-decoration:none}</style></head><BR />";
    private String part_2 = "</html>";

    private void exportText(String spssExportXML) {
        ParseHtml pareser = ParseHtml.parse(spssExportXML);
        LinkedList<SpssExportTextItemInfo> textInfo = pareser.getTextList();
        LinkedList<SpssExportTextItemInfo> cell = new LinkedList<SpssExportTextItemInfo>();
        Iterator iter = textInfo.iterator();
        int nRow=0;
        // Text that fits on one sheet but would run past the sheet's row limit from the current
        // row starts on a new sheet. Longer text is not moved.
        if (textInfo.size() <= SpreadsheetVersion.EXCEL97.getMaxRows() && mInitialStartingRow + textInfo.size() > SpreadsheetVersion.EXCEL97.getMaxRows()) {
            mExcelSheet = startNewSheet(true);
        }
        try {

            while (iter.hasNext()) {
                SpssExportTextItemInfo nextTextInfo = (SpssExportTextItemInfo) iter.next();
                String text = nextTextInfo.getText().replace("\u00A0", " ");

                if (nRow == 0) {
                    // A leading line holding only a newline and a space is dropped, so the block
                    // does not begin with an empty row.
                    if (text.equals("\n ")) {
                        continue;
                    }

                }
                // The delimiters are kept as tokens, so each newline ends the run list of the
                // current row and makeCell is called once per line.
                StringTokenizer strTokenizer = new StringTokenizer(text, "\n", true);
                while (strTokenizer.hasMoreTokens()) {
                    String tempText = strTokenizer.nextToken();
                    SpssExportTextItemInfo newItem = new SpssExportTextItemInfo();
                    newItem.setText(tempText);
                    newItem.setColor(nextTextInfo.getColor());
                    newItem.setFont(nextTextInfo.getFont());
                    cell.add(newItem);
                    // Trailing spaces are removed before the test, so a newline followed only by
                    // spaces still ends the row.
                    String temp = trimRightSpace(tempText);
                    if (temp.endsWith("\n")) {
                        makeCell(cell, mInitialStartingCol, nRow + mInitialStartingRow);
                        cell.clear();
                        ++nRow;


                    }
                }
            }
            if (cell.size() > 0) {

                makeCell(cell, mInitialStartingCol, nRow + mInitialStartingRow);
                ++nRow;
            }
            // One blank row is left after the text block.
            mInitialStartingRow += (nRow + 1);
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
        for (SpssExportTextItemInfo textInfo : textList) {
            String temp = textInfo.getText().replace("\u00A0", " "); // remove non breaking space
            temp = temp.replace("\n", ""); // remove new line
            text += temp;
            if (textInfo.getFont() != null) {
                if (temp.trim().length() > 0) {
                    Integer superScript = (Integer) textInfo.getFont().getAttributes().get(TextAttribute.SUPERSCRIPT);
                    if (wbFont == null) {
                        wbFont = acquireWBFont(textInfo.getFont(), textInfo.getColor(), superScript != null && superScript.intValue() == 1);
                    }
                    ++nValidRuns;
                }
            }
        }
        HSSFRow currRow = acquireRow(nRow);
        // A column past the sheet's column limit cannot be written; a warning is recorded and the
        // row stays empty.
        if(position >= SpreadsheetVersion.EXCEL97.getMaxColumns()){
            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));  //error message
            return;
        }
        if (text.length() > 0) {
            HSSFCell cell = currRow.createCell(position);
            StyleBag bag = new StyleBag();
            if (wbFont == null) {
                wbFont = acquireWBFont(null, null, false);
            }
            bag.setFontId(wbFont.getIndex());
            bag.setAlignHorz(HorizontalAlignment.GENERAL);
            bag.setAlignVert(VerticalAlignment.BOTTOM);
            cell.setCellStyle(getCellStyle(bag));
            // Rich text is used only when more than one non-blank run has a font. One run is
            // written as plain text with the cell style font, which keeps the workbook's
            // rich-string count down.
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
        if (mTrackRichText) {
            mRichCellCount += 1;
            TraceSettings.trace1("RICH CELL COUNT: " + mRichCellCount, 15);
        }
    }

    private String trimRightSpace(String value) {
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

    /**
     * With a null style the default font fields keep their Java defaults. The underline flag
     * shares the style bit set with Font.BOLD and Font.ITALIC.
     */
    protected void buildBaseTextStyle(ISpssExportable.TextStyle textStyle) {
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
        mDefaultFamily = FontUtil.logicalToPhysicalFontFamily(textStyle.getFontName(), logicalFontStyle, UIToolResUtil.getLocale());
        mDefaultFontSize = FontUtil.physicalToLogicalSize(textStyle.getFontSize());
        mDefaultStyle = logicalFontStyle;
        mDefaultColor = new Color(textStyle.getColorValue());
    }
    // table related exports

    private void exportTable(ISpssExportable exportable, DocumentExportOptions options) throws VisualizationException {

        Visualization spssVis = null;
        Object source = exportable.getExportSource();
        if (!(source instanceof Visualization)) {
            String aMsg = "Excel export: Can't get Visualization for table.";
            TraceSettings.trace1(aMsg, 15);
            throw new ExportError(aMsg);
        } else {
            spssVis = (Visualization) source;
        }
        // Holds the visualization lock while it is switched to full-table mode and its layers are
        // processed; rows-table mode is restored before the lock is released.
        synchronized (spssVis) {
            VizDataSource.switchToFullTable(spssVis);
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
                    spssVis.runProcessor(wbProcessor);

                    //get the number of row and column
                    int totalCol = 0;
                    totalCol += mInitialStartingCol + wbProcessor.getColumnWidths().length;
                    // A layer that would reach the column limit is skipped with a warning, while
                    // the other layers are still written.
                    if (totalCol >= SpreadsheetVersion.EXCEL97.getMaxColumns()) {
                        mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));  //error message
                        continue;
                    }
                    float[] rowHeight = wbProcessor.getRowHeights();
                    // A layer is moved to a fresh sheet only when it fits on one sheet but would
                    // overflow the current one; the +1 counts the blank separator row. A layer
                    // taller than one sheet is written from the current row and spills over inside
                    // createExcelTable.
                    if (rowHeight.length <= SpreadsheetVersion.EXCEL97.getMaxRows() && mInitialStartingRow + rowHeight.length + 1 > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                        mExcelSheet = startNewSheet(true);
                    }

                    createExcelTable(wbProcessor, mInitialStartingRow, rowHeight.length + mInitialStartingRow);
                    if (rowHeight.length > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                        // After a table taller than one sheet, the next start row is its end row
                        // modulo the sheet row limit plus one. With the 65536-row limit, a
                        // 70000-row table starting at row 0 leaves the next item at row 4465.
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
                // Unlike the layer loop, this test allows a width exactly at the column limit. On
                // overflow the method returns before rows-table mode is restored.
                if (totalCol > SpreadsheetVersion.EXCEL97.getMaxColumns()) {
                    mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));  //error message
                    return;
                }
                if (rowHeight.length <= SpreadsheetVersion.EXCEL97.getMaxRows() && mInitialStartingRow + rowHeight.length + 1 > SpreadsheetVersion.EXCEL97.getMaxRows()) {
                    mExcelSheet = startNewSheet(true);
                }
                //partial cell selected for copy
                if (exportable.getSelectedCells() == null) {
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
}
