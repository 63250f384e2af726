package com.qualara.shared.export.table_export;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.excel2007.XlsxCellRangeHelper;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXCellAttributes;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.common.IModelExportable;
import com.qualara.shared.export.table_export.common.ParseHtml;
import com.qualara.shared.export.table_export.common.SpssExportTextItemInfo;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.util.UUID;
import com.qualara.vis.exception.VisualizationException;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Left;
import org.openxmlformats.schemas.spreadsheetml._2006.main.R;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Right;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Top;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment;

/**
 * A class having exclusive responsibility for exporting to Excel
 */
public class ExcelXExporter {

	class ImageBag {
		private int mPictureIndex;
		private float mWidth;
		private float mHeight;
		private int mRowStart;

		public ImageBag(int pictureIndex, float dWidth, float dHeight,
				int rowStart) {
			this.mPictureIndex = pictureIndex;
			this.mHeight = dHeight;
			this.mRowStart = rowStart;
			this.mWidth = dWidth;
		}

		public int getPictureIndex() {
			return mPictureIndex;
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
	}

	// Font style flags
	private static final int Font_UNDERLINE = 4;
	private static final int Font_STRIKETHROUGH = 8;

	// Borders
	private static final int TOP = 0x01;
	private static final int BOTTOM = 0x02;
	private static final int LEFT = 0x04;
	private static final int RIGHT = 0x08;

	// standard color and borders
	public static final XLSXColor DEFAULT_BACKEND_COLOR = new XLSXColor(
			Color.white);
	public static final XLSXColor DEFAULT_BLACK_COLOR = new XLSXColor(
			Color.black);
	public static final Left DEFAULT_LEFT = new Left();
	public static final Top DEFAULT_TOP = new Top();
	public static final Right DEFAULT_RIGHT = new Right();
	public static final Bottom DEFAULT_BOTTOM = new Bottom();

	class CustomCurrencyInfo {
		public char decimal;
		public String allPrefix;
		public String allSuffix;
		public String negPrefix;
		public String negSuffix;

		public CustomCurrencyInfo() {
			decimal = '.';
			allPrefix = "";
			allSuffix = "";
			negPrefix = "";
			negSuffix = "";
		}

	}

	private String part_1 = "<html>"
			+ "<head>"
			+ "<style type=\"text/css\">p{color:0;font-family:SansSerif;font-size:16pt;font-style:normal;font-weight:bold;text-decoration:none}</style>"
			+ "</head>" + "<BR />";
	private String part_2 = "</html>";

	private int mInitialStartingRow;
	private int mInitialStartingCol;
	private String mRequestedSheetName;
	private long mAdditionalSheetsCount = 1L;
	private boolean mIncludeFootnoteAndCaption;

	private ExportStatisticsOutputToXLSX mExcelXLSXWriter;
	private XLSXWorksheet mExcelSheet;
	private HashMap<StyleBag, XLSXCellAttributes> mStyleMap;
	private Vector<ImageBag> mImageAnchors;
	private Vector<XLSXFontBag> mCustomXLSXFonts;
	private Vector<BorderBag> mBorders;
	private Vector<FillBag> mFills;
	private boolean mSheetExisted; // was it an existing sheet
	private Vector<IExportOutputResultItem> mWarnings;
	private String mProcedureName;
	private String mLabel;

	// Default text style
	private String mDefaultFamily;
	private Color mDefaultColor;
	private float mDefaultFontSize;
	private int mDefaultStyle;

	private double mDefaultCharWidth;

	private CustomCurrencyInfo[] mCurrencyInfo = null;

	private boolean mTrackRichText = false;
	private int mRichCellCount = 0;

	private ArrayList<Integer> mRowDimLines = new ArrayList<Integer>();
	private ArrayList<Integer> mColDimLines = new ArrayList<Integer>();

	LtLayerControlData mLayerControlData;

	/**
	 * Create a new instance of Excel exporter
	 *
	 * @param eos
	 *            export options
	 * @param defaultTextStyle
	 *            default text style
	 */
	public ExcelXExporter(DocumentExportOptions eos,
			ISpssExportable.TextStyle defaultTextStyle) throws IOException,
			TemplateEntryException {

		init(eos);

		mStyleMap = new HashMap<StyleBag, XLSXCellAttributes>();
		mImageAnchors = new Vector<ImageBag>();
		mCustomXLSXFonts = new Vector<XLSXFontBag>();
		mBorders = new Vector<BorderBag>();
		mFills = new Vector<FillBag>();
		mWarnings = new Vector<IExportOutputResultItem>();

		mDefaultCharWidth = getDefaultCharWidth();

		buildBaseTextStyle(defaultTextStyle);

		mSheetExisted = false; // by default
	}

	/**
	 * Exports a Statistics ISpssExportable to the XLSX document. Handles text,
	 * tables and images.
	 *
	 * @param exportable
	 *            the exportable item
	 */
	public void doDocExcelXExport(ISpssExportable exportable,
			DocumentExportOptions options) {

		long startTime = System.currentTimeMillis();

		ISpssExportable.ExportItemType itemType = exportable
				.getExportItemType();
		mProcedureName = exportable.getProcedureName();
		mLabel = exportable.getDescription();

		try {
			if (itemType == ISpssExportable.ExportItemType.eText) {
				exportText(exportable.getExportTextContents());
			} else if (itemType == ISpssExportable.ExportItemType.eTable) {
				exportTable(exportable, options);
			} else if (itemType == ISpssExportable.ExportItemType.eLtTable) {
				exportLtTable(exportable, options);
			} else if (itemType == ISpssExportable.ExportItemType.eImage) {
				RenderedImage image;

				if (exportable instanceof IModelExportable) {
					exportModelViews(options, (IModelExportable) exportable);
				} else {
					if (exportable instanceof OutputItem) {
						image = ((OutputItem) exportable).render(true);
					} else {
						image = exportable.getExportRenderedImage();
					}
					exportImage(image);
				}
			}
		}

		// only running out of heap is passed on to the caller
		catch (VisualizationException viz) {
			Throwable cause = viz.getCause();
			if (cause instanceof OutOfMemoryError)
				throw new OutOfMemoryError();
			else
				viz.printStackTrace();

		} catch (Exception ex) {
			TraceSettings.trace1("Export Error:", 15);
			ex.printStackTrace();
		} catch (OutOfMemoryError meme) {
			meme.printStackTrace();
			throw new OutOfMemoryError();
		}

		long elapse = System.currentTimeMillis() - startTime;
		TraceSettings.trace1("ExcelXExporter doDocExcelXExport() type: "
				+ itemType + " time: " + elapse + "msec",
				15);
	}

	public void close() {
		long startTime = System.currentTimeMillis();

		if (mExcelXLSXWriter == null)
			return;

		// close out all our image inserts
		processImageAnchors();

		try {
			mExcelXLSXWriter.close();
		} catch (TemplateEntryException e) {

			e.printStackTrace();
		} catch (IOException ioe) {
			if (ioe.getMessage().equalsIgnoreCase(
					"Could not rename original file; file is possibly open in another application")) {
				mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
						mLabel, (short) 1));
			} else
				ioe.printStackTrace();
		}

		mExcelSheet = null;
		mExcelXLSXWriter = null;

		mStyleMap.clear();
		mCustomXLSXFonts.clear();
		mBorders.clear();
		mFills.clear();

		mStyleMap = null;
		mWarnings = null;

		long elapse = System.currentTimeMillis() - startTime;
		TraceSettings.trace1("ExcelXExporter close() time: " + elapse
				+ "msec", 15);
	}

	/**
	 * return warnings from the export
	 *
	 * @return vector of warnings; null if none
	 */
	public Vector<IExportOutputResultItem> getExportWarnings() {
		return (mWarnings.size() < 1) ? null : mWarnings;
	}

	/**
	 * Set up the initial state of our Excel file (new file, existing file ...)
	 *
	 * @param eos
	 *            contains local class exporter configuration state to setup for
	 *            base use
	 */

	private void init(DocumentExportOptions eos) throws IOException,
			TemplateEntryException {

		long startTime = System.currentTimeMillis();

		if (eos == null) {
			mExcelXLSXWriter = new com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX();
			mExcelXLSXWriter.open(null, false);
			mExcelSheet = mExcelXLSXWriter.createWorksheet();

			mInitialStartingRow = 0;
			mInitialStartingCol = 0;
			mIncludeFootnoteAndCaption = true;
			return;
		}

		else {

			// we carefully plugin the necessary sheet or workbook name
			mRequestedSheetName = null;
			if (eos.getExcelSheetname() != null
					&& eos.getExcelSheetname().length() > 0) {
				mRequestedSheetName = eos.getExcelSheetname();
			} else {
				mRequestedSheetName = "Sheet1";
			}

			mIncludeFootnoteAndCaption = eos.isIncludeFootnotesAndCaptions();

			// set up our workbook state
			if (eos.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorkbook) {

				// always start again with a fresh workbook of that name
				File f = new File(eos.getFileLocation());
				if (f.exists()) {
					boolean isDeleted = f.delete();
					if (isDeleted == false) {
						throw new IOException();
					}
				}
				mExcelXLSXWriter = new ExportStatisticsOutputToXLSX();
				mExcelXLSXWriter.open(eos.getFileLocation(), true,
						eos.getDocumentType() == IExportOptions.ExportDocumentType.Excelm);

			}

			else if (eos.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorksheet
					|| eos.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.ModifyWorksheet) {

				// make sure the existing workbook can be renamed before
				// opening it
				mExcelXLSXWriter = new ExportStatisticsOutputToXLSX();
				File newRenamedFile = new File(eos.getFileLocation());
				if (newRenamedFile.exists()) {
					if (newRenamedFile.canWrite() == false) {
						throw new IOException();
					} else {
						File conflict = new File(eos.getFileLocation());
						File dummy = new File(eos.getFileLocation()
								+ UUID.createUUID() + ".tmp");
						if (!conflict.renameTo(dummy)) {
							throw new IOException();
						}
						dummy.renameTo(new File(eos.getFileLocation()));
					}
				}

				mExcelXLSXWriter.open(eos.getFileLocation(), true,
						eos.getDocumentType() == IExportOptions.ExportDocumentType.Excelm);

			}

			// retrieve the appropriate requested worksheet or create one for
			// us with the requested name if no such worksheet exists.
			if (eos.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorkbook
					|| eos.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorksheet) {

				if (eos.getExcelOperationOption() == IExportOptions.ExcelOperationOptions.CreateWorkbook) {
					mExcelXLSXWriter.changeInitialSheetname(mRequestedSheetName);
					mExcelSheet = mExcelXLSXWriter.getActiveWorksheet();
				} else {
					mExcelSheet = mExcelXLSXWriter.createWorksheet(
							mRequestedSheetName, true);
				}

				if (eos.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.OverwriteAtCellRef) {
					if (eos.getExcelStartingCellRef() != null
							&& eos.getExcelStartingCellRef().length() > 0) {
						XlsxCellRangeHelper rangeHelper = new XlsxCellRangeHelper();
						rangeHelper.ExcelCellRngToCellRect(eos.getExcelStartingCellRef()
								.toUpperCase() + ":A1");
						this.mInitialStartingCol = (short) rangeHelper.getLeft();
						this.mInitialStartingRow = (short) rangeHelper.getTop();

					} else {
						mInitialStartingRow = 0;
						mInitialStartingCol = 0;
					}
				}

			} else {
				mSheetExisted = true;
				// if export diff worksheet to existing workbook
				mExcelSheet = mExcelXLSXWriter
						.getExistingWorksheet(mRequestedSheetName);

				// if no such worksheet exists
				if (mExcelSheet == null) {
					// create one with the requested worksheet name
					mExcelSheet = mExcelXLSXWriter
							.createWorksheet(mRequestedSheetName);
					mSheetExisted = false;
				}

				// if worksheet already exists
				if (mSheetExisted
						&& eos.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.AddRows) {
					// export additional content on last row plus one

					mInitialStartingRow = mExcelXLSXWriter
							.getLastRowNum(mExcelSheet) + 1;
					mInitialStartingCol = 0;
				}

				// if worksheet already exists
				else if (mSheetExisted
						&& eos.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.AddColumns) {
					// export additional content after the last column
					mInitialStartingRow = 0;
					mInitialStartingCol = mExcelXLSXWriter
							.getLastColNum(mExcelSheet) + 2;
				}

				else if (eos.getExcelLocationOption() == IExportOptions.ExcelLocationOptions.OverwriteAtCellRef) {
					if (eos.getExcelStartingCellRef() != null
							&& eos.getExcelStartingCellRef().length() > 0) {
						XlsxCellRangeHelper rangeHelper = new XlsxCellRangeHelper();
						rangeHelper.ExcelCellRngToCellRect(eos.getExcelStartingCellRef()
								.toUpperCase() + ":A1");
						this.mInitialStartingCol = (short) rangeHelper.getLeft();
						this.mInitialStartingRow = (short) rangeHelper.getTop();

					} else {
						mInitialStartingRow = 0;
						mInitialStartingCol = 0;
					}
				}
			}
		}

		long elapse = System.currentTimeMillis() - startTime;
		TraceSettings.trace1("ExcelXExporter init() time: " + elapse + "msec",
				15);

	}

	private void exportText(String rawInputText) throws IOException,
			TemplateEntryException {
		// strip control characters before parsing
		String inputText = rawInputText.replace("\u000f", "");

		LinkedList<SpssExportTextItemInfo> textAry = ParseHtml.parse(inputText).getTextList();
		LinkedList<SpssExportTextItemInfo> cellstuff = new LinkedList<SpssExportTextItemInfo>();
		int count = 0;
		SpssExportTextItemInfo binfo;

		String cellContents;

		// start a new sheet if the text would not fit below the current row
		if (textAry.size() <= 1048576) {
			if (mInitialStartingRow + textAry.size() > 1048576)
				mExcelSheet = startNewSheet(true);
		}

		try {
			for (Iterator<SpssExportTextItemInfo> it = textAry.iterator(); it
					.hasNext();) {
				SpssExportTextItemInfo info = it.next();

				cellContents = info.getText();
				cellContents = cellContents.replace('\u00A0', ' ');

				if ((count == 0) && cellContents.equals("\n ")) {
					continue;
				}

				StringTokenizer linefeed = new StringTokenizer(cellContents,
						"\n", true);
				while (linefeed.hasMoreTokens()) {

					String thistoken = linefeed.nextToken();
					binfo = new SpssExportTextItemInfo();
					binfo.setText(thistoken);
					binfo.setColor(info.getColor());
					binfo.setFont(info.getFont());
					cellstuff.add(binfo);
					thistoken = trimRightSpace(thistoken);
					if (!thistoken.endsWith("\n")) {
						continue;
					}

					makeCell(cellstuff, mInitialStartingCol, count
							+ mInitialStartingRow);
					cellstuff.clear();
					count++;
				}
			}
			if (cellstuff.size() > 0) {
				makeCell(cellstuff, mInitialStartingCol, count
						+ mInitialStartingRow);
				count++;
			}

			mInitialStartingRow = mInitialStartingRow + count + 1;
			if (mInitialStartingRow > 1048576)
				mExcelSheet = startNewSheet(true);

		} catch (Exception excep) {
			excep.printStackTrace();
		}
	}

	private void makeCell(LinkedList<SpssExportTextItemInfo> textStuff,
			int cellnum, int rownum) {
		String cellContents = "";
		XLSXFontBag acellfont = null;
		int richTextCount = 0;

		for (Iterator<SpssExportTextItemInfo> itinfo = textStuff.iterator(); itinfo
				.hasNext();) {
			SpssExportTextItemInfo ot = itinfo.next();
			String ttt = ot.getText();
			ttt = ttt.replace('\u00A0', ' ');
			ttt = ttt.replace("\n", "");
			cellContents += ttt;
			if ((ot.getFont() != null) && ttt.trim().length() > 0) {
				// the first font found is used for the cell style
				Font cellfont = ot.getFont();
				Integer superscript = (Integer) cellfont.getAttributes().get(
						TextAttribute.SUPERSCRIPT);
				boolean isSuperscript = (superscript != null && superscript == 1);
				if (acellfont == null)
					acellfont = acquireWBFont(ot.getFont(), ot.getColor(),
							isSuperscript);

				++richTextCount;

			}
		}

		XLSXWorksheetRow baseRow = acquireRow(rownum);
		XLSXWorksheetRowCell cell = null;

		if (cellnum < 16384) {
			if (cellContents.length() > 0) {
				cell = baseRow.createNewInlineStringCell(cellnum);
				StyleBag mstyleinfo = new StyleBag();
				if (acellfont == null)
					acellfont = acquireWBFont(null, null, false);
				mstyleinfo.setFont(acellfont);
				mstyleinfo.setAlignHorz(ST_HorizontalAlignment.GENERAL);
				mstyleinfo.setAlignVert(ST_VerticalAlignment.BOTTOM);
				long xfFormatIndex = getCellStyleIndex(mstyleinfo);
				cell.setCellStyle(xfFormatIndex);

				// several fonts: write the content as rich text runs
				if (richTextCount > 1) {
					Is inlineRTString = new Is();
					for (Iterator<SpssExportTextItemInfo> itinfo = textStuff
							.iterator(); itinfo.hasNext();) {
						SpssExportTextItemInfo ot = itinfo.next();
						String ttt = ot.getText();
						ttt = ttt.replace('\u00A0', ' ');
						ttt = ttt.replace("\n", "");
						if (ttt.trim().length() > 0) {
							R r = new R();
							XLSXFontBag myxlsxfont = acquireWBFont(ot.getFont(),
									ot.getColor(), -1);

							if (myxlsxfont != null) {
								CT_RPrEltItem ctrprelt_1 = new CT_RPrEltItem();
								RPr rpr_1 = new RPr();
								CT_RPrEltAttributeSize fontsize = new CT_RPrEltAttributeSize();
								fontsize.setVal(myxlsxfont.getFontSize());
								ctrprelt_1.setCT_RPrEltAttributeSize(fontsize);
								rpr_1.addCT_RPrEltItem(ctrprelt_1);
								CT_RPrEltItem ctrprelt_2 = new CT_RPrEltItem();
								CT_RPrEltAttributeColor color = new CT_RPrEltAttributeColor();
								if (myxlsxfont.getFontColor().hasIndexed()) {
									color.setIndexed(myxlsxfont.getFontColor()
											.getIndexed());
								} else {
									color.setRgb(myxlsxfont.getFontColor().getRgb());
								}

								ctrprelt_2.setCT_RPrEltAttributeColor(color);
								rpr_1.addCT_RPrEltItem(ctrprelt_2);
								CT_RPrEltItem ctrprelt_3 = new CT_RPrEltItem();
								RFont fontname = new RFont();
								fontname.setVal(myxlsxfont.getFontName());
								ctrprelt_3.setRFont(fontname);
								rpr_1.addCT_RPrEltItem(ctrprelt_3);
								r.setRPr(rpr_1);

							}
							r.setT(ttt);
							inlineRTString.addR(r);
						}
					}
					cell.setInlineStringValue(inlineRTString);
					traceRichText();
				} else {
					setPlainTextCell(cell, cellContents);
				}
			}
		} else {
			// column is beyond the sheet's column limit
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
					mLabel, (short) -4));

		}
	}

	/**
	 * Counts and traces the cells written as rich text, when tracking is
	 * enabled.
	 */
	private void traceRichText() {

		if (mTrackRichText) {
			mRichCellCount++;
			TraceSettings.trace1("RICH CELL COUNT: " + mRichCellCount,
					15);
		}
	}

	/**
	 * Trim trailing blanks from a string. Compare this with trim(), which
	 * removes both leading and trailing white space.
	 *
	 * @param str
	 *            Input string
	 * @return Unpadded string; may be zero length
	 */
	private String trimRightSpace(String str) {
		if (str == null || str.length() == 0)
			return str;
		int end = str.length();
		for (int ix = end - 1; ix >= 0; ix--) {
			if (str.charAt(ix) != ' ') {
				end = ix + 1;
				break;
			}
		}
		return str.substring(0, end);
	}

	private void buildBaseTextStyle(ISpssExportable.TextStyle tstyle) {
		if (tstyle == null)
			return;
		int styleFlags = 0;
		if (tstyle.isBold())
			styleFlags |= Font.BOLD;
		if (tstyle.isItalic())
			styleFlags |= Font.ITALIC;

		if (tstyle.isUnderline())
			styleFlags |= Font_UNDERLINE;

		mDefaultFamily = FontUtil.logicalToPhysicalFontFamily(
				tstyle.getFontName(), styleFlags, UIToolResUtil.getLocale());
		mDefaultFontSize = FontUtil.physicalToLogicalSize(tstyle.getFontSize());
		mDefaultStyle = styleFlags;
		mDefaultColor = new Color(tstyle.getColorValue());

	}

}
