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
import com.qualara.shared.export.ExportError;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vizimager.VizDataSource;
import java.awt.Rectangle;
import java.awt.print.PrinterJob;
import java.util.List;
import com.qualara.shared.export.table_export.common.SpssExportableTable;
import com.qualara.vis.specification.Attribute;
import com.qualara.vis.specification.format.FormatSpecification;
import java.text.AttributedCharacterIterator;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.vis.specification.style.BorderStyleType;
import java.util.Map;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle;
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
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UnderlineValues;
import com.ibm.statistics.lighttable.base.Borders;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.shared.core_tools.format.NumberReformatter;
import com.qualara.uitools.util.IOptionConstants;
import java.util.prefs.Preferences;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXFont;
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
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayOutputStream;
import javax.swing.JDialog;
import javax.swing.JPanel;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XfAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType;
import java.util.LinkedHashSet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BorderPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignRun;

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

    /**
     * Exports a table, or all of its layers, to the current worksheet.
     * @param inSourceTable
     * @param tableExportOptions
     * @throws com.qualara.officeopenxml.TemplateEntryException
     * @throws IOException
     */
    private void exportTable(ISpssExportable inSourceTable,
                             DocumentExportOptions tableExportOptions)
    throws VisualizationException, IOException, TemplateEntryException {

        Object obj = inSourceTable.getExportSource();
        if (!(obj instanceof Visualization)) {
            String msg = "Excel export: Can't get Visualization for table.";
            TraceSettings.trace1(msg, 15);
            throw new ExportError(msg);
        }
        Visualization vis = (Visualization)obj;
        synchronized (vis) {
            // The full table is needed so every row is exported. The rows view is restored
            // afterwards, under the same lock.
            VizDataSource.switchToFullTable(vis);

            // Ask CustomOutputManager for layer list.
            CustomOutputManager com = vis.getCustomOutputManager(
                    PrinterJob.getPrinterJob().defaultPage());
            List<? extends Object> layerList = com.getLayers();
            boolean hasLayers = (layerList != null && layerList.size() > 0);

            TableExportProcessor exportProcessor = new TableExportProcessor();
            boolean exportAllLayers = inSourceTable.isExportAllLayers();

            // OMS calls always export every layer, whatever the options say.
            if (hasLayers && (tableExportOptions.isExportAllLayers(exportAllLayers) || FontUtil.isOmsCall())) {
                // Multiple layers: export them all.
                // Each individual layer is a String array of arbitrary length.
                for (Object layer : layerList) {
                    com.setCurrentLayer((String[]) layer);
                    vis.runProcessor(exportProcessor);
                    // 16384 is the Excel column limit
                    if (mInitialStartingCol + exportProcessor.getColumnWidths().length >= 16384){
                            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
                            continue;
                    }
                    float[] rowHeights = exportProcessor.getRowHeights();
                    // 1048576 is the Excel row limit
                    if (rowHeights.length <= 1048576 && mInitialStartingRow + rowHeights.length + 1 > 1048576) { //offset for blank row at the end
                        mExcelSheet = startNewSheet(true);
                    }
                    createExcelTable(exportProcessor, mInitialStartingRow, (mInitialStartingRow + rowHeights.length));
                    if (rowHeights.length > 1048576){
                        // After a spill, the cursor becomes the position on the last sheet plus
                        // one blank row. For example, starting at 10 with 1048600 rows gives
                        // (1048610 % 1048576) + 1, which is 35.
                        mInitialStartingRow = ((rowHeights.length +mInitialStartingRow)% 1048576) + 1;
                    } else {
                        //offset for blank row after the table
                        mInitialStartingRow = mInitialStartingRow + rowHeights.length + 1;
                    }
                }
            } else {
                // Single layer: export just the current one.
                vis.runProcessor(exportProcessor);
                float[] rowHeights = exportProcessor.getRowHeights();
                if (mInitialStartingCol + exportProcessor.getColumnWidths().length > 16384){
                    mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
                    return;
                }
                if (rowHeights.length <= 1048576 && mInitialStartingRow + rowHeights.length + 1 > 1048576) {
                        mExcelSheet = startNewSheet(true);
                }
                // With a cell selection, only that part is written. The row cursor still advances
                // by the full table height.
                if (inSourceTable.getSelectedCells() == null){
                    createExcelTable(exportProcessor, mInitialStartingRow, (mInitialStartingRow + rowHeights.length));
                } else {
                    createExcelSubtable(exportProcessor, inSourceTable, mInitialStartingRow);
                }
                if (rowHeights.length > 1048576){
                    mInitialStartingRow = ((rowHeights.length +mInitialStartingRow)%1048576) + 1;
                } else {
                    mInitialStartingRow = mInitialStartingRow + rowHeights.length + 1;
                }
            }
            // Switch back so we can see the rows when in the application.
            VizDataSource.switchToRowsTable(vis);
        }
    }

    /**
     * Creates each table by looping through tableItems and creating cells and their contents.
     * Border data is collected and converted to border definitions for cells.  Border definitions
     * are combined and passed as a style.
     * Merged cells are processed.
     * @param tp
     * @param startRow
     * @param endRow
     * @throws java.io.IOException
     * @throws com.qualara.officeopenxml.TemplateEntryException
     */
	private void createExcelTable(TableExportProcessor tp, int startRow, int endRow) throws IOException, TemplateEntryException {
		float[] rowHeights = tp.getRowHeights();
        float[] colWidths = tp.getColumnWidths();
        int count = 0;

        final int numCols = colWidths.length;
		// Sized by the row span, and filled with the running count in step with the rows of xRCA.
		XLSXWorksheetRow[] xRA = new XLSXWorksheetRow[endRow - startRow];
        XLSXWorksheetRowCell[][] xRCA = new XLSXWorksheetRowCell[rowHeights.length][colWidths.length];
		if (Thread.currentThread().isInterrupted()) {
			return;
		}

        // When the table doesn't fit in the rows left on the sheet,
        // the rest of the output is placed in subsequent sheets
        final int maxRows = 1048576 - startRow;
        final int rows = endRow - startRow;
        final boolean overMaxRow = rows > maxRows;
        int explicitSheetCount;
        if (overMaxRow) {
             // Rows past the current sheet's free space need extra sheets, rounded up. Example:
             // startRow 1048000 and 2000 rows leaves 576 rows free, 1424 spill over, 1424 /
             // 1048576 is 0 with a remainder, so one extra sheet.
             explicitSheetCount = (rows - maxRows) / 1048576;
             if ((rows - maxRows) % 1048576 != 0) {
                 explicitSheetCount++;
             }
        } else {
            explicitSheetCount = 0;
        }
        // Slot 0 is always the current sheet, and any extra sheets follow in order, so the index
        // from row / 1048576 picks the right one.
        XLSXWorksheet[] explicitSheets = new XLSXWorksheet[explicitSheetCount + 1];
        explicitSheets[0] = mExcelSheet;
        for (int i=1; i<explicitSheetCount+1; i++) {
            explicitSheets[i] = startNewSheet(false);
        }

        //create cells
        for (int row=startRow; row <endRow; row++) {
            // Row numbers keep counting past the sheet limit. The quotient picks the sheet and the
            // remainder the row on it, so 1048577 maps to sheet 1, row 1.
            final int sheetIndex = row / 1048576;
            final int rowNumber = row % 1048576;
        	// Only the first sheet can already hold rows from earlier tables placed beside or
        	// above this one. Those rows are reused so their existing cells are kept, and new
        	// sheets always get fresh rows.
        	if (sheetIndex == 0 && rowNumber <= mExcelXLSXWriter.getLastRowNum(explicitSheets[0])) {
        		if (mExcelXLSXWriter.getRow(explicitSheets[sheetIndex], rowNumber) != null) {
        			xRA[count] = mExcelXLSXWriter.getRow(explicitSheets[sheetIndex], rowNumber);
        			xRA[count].setRowHeight(mExcelXLSXWriter.getRow(explicitSheets[sheetIndex], rowNumber).getRowHeight());
        		} else {
                    xRA[count] = mExcelXLSXWriter.createRow(explicitSheets[sheetIndex], rowNumber);
        		}
        	} else {
                xRA[count] = mExcelXLSXWriter.createRow(explicitSheets[sheetIndex], rowNumber);
        	}

        	int height = Math.round(FontUtil.physicalToLogicalSize(rowHeights[count]));
        	//for larger point sizes, try to look proportional
        	if (height > 22) {
        		height = (int) (height * (double) 1.08);
        	}
        	if (height > 36) {
        		height = (int) (height * (double) 1.1);
        	}
        	xRA[count].setRowHeight(height);

        	for (short col=0; col < colWidths.length; col++) {
        		// Cells already on a reused row are taken over rather than replaced, so earlier
        		// content in those columns survives.
        		if (xRA[count].getExistingCell(col + mInitialStartingCol) == null) {
        			xRCA[count][col] = xRA[count].createNewCell(col + mInitialStartingCol);
        		}
        		else {
        			xRCA[count][col] = xRA[count].getExistingCell(col + mInitialStartingCol);
        		}
        	}
            count++;
        }

        // Set column widths on every sheet the table spans
		for (short col=0; col < colWidths.length; col++) {
        	// The logical width is converted to Excel's unit, 1/256 of a default character width,
        	// with a 1.135 correction. For example, 70 logical units at a 7 unit character width
        	// give 70/7*256*1.135, which is 2905.
        	short cellWidth = (short) (int) (FontUtil.physicalToLogicalSize(colWidths[col]) / mDefaultCharWidth * 256 * 1.135);
        	short defaultCellWidth = mExcelXLSXWriter.getColumnWidth(explicitSheets[0], (short) (col + mInitialStartingCol));

        	// A column still at the sheet default has not been sized by an earlier table, so this
        	// table's width is taken as it is. Otherwise the column only widens, so an earlier,
        	// wider table is not clipped.
        	if (defaultCellWidth == mExcelXLSXWriter.getDefaultColumnWidth(explicitSheets[0])) {
    		    for (XLSXWorksheet explicitSheet : explicitSheets) {
    			    mExcelXLSXWriter.setColumnWidth(explicitSheet, (short) (col + mInitialStartingCol), cellWidth);
                }
                continue;
        	}
        	if (cellWidth > defaultCellWidth) {
                for (XLSXWorksheet explicitSheet : explicitSheets) {
        		    mExcelXLSXWriter.setColumnWidth(explicitSheet, (short) (col + mInitialStartingCol), cellWidth);
                }
            }
		}

		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		// Collect all of our borders in a list
    	Vector<BorderInfo> borderList = getBorderData(tp);

        HashMap<Integer, Vector<BorderInfo>> topBorderSet = new HashMap<Integer, Vector<BorderInfo>>();
        HashMap<Integer, Vector<BorderInfo>> leftBorderSet = new HashMap<Integer, Vector<BorderInfo>>();
        HashMap<Integer, Vector<BorderInfo>> bottomBorderSet = new HashMap<Integer, Vector<BorderInfo>>();
        HashMap<Integer, Vector<BorderInfo>> rightBorderSet = new HashMap<Integer, Vector<BorderInfo>>();
        fillInBorderMaps(topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet, borderList);

        XLSXFontBag xFB = new XLSXFontBag();
        int currentColumnIndex = 0;
    	StyleBag xStyle = new StyleBag();

    	Iterator<TableItem> it = tp.getTableItems();
    	while (it.hasNext()) {
    		if (currentColumnIndex >= 16384) {
    			break;
    		}
        xStyle.clear();
    		boolean foundNumber = false;
    		TableItem item = it.next();
            TableItemType itemType = item.getType();
    		Rectangle gridBounds = item.getGridCellsSpanned();
    		String value = CharacterUtil.characterIteratorToString(item.getContents());
    		// Add in missing corner labels for wrapped up tables where they have been left blank
    		if (itemType == TableItemType.CORNER_LABEL && value == null) {
    			// A null corner label becomes a single space so it passes the non-empty checks
    			// below and still gets styled and merged.
    			value = " ";
    		}
    		if (itemType == TableItemType.TABLE || itemType == TableItemType.LINE) {
    			continue;
    		}
    		// If we are not on row 0 and we haven't finished out the last row
    		if (currentColumnIndex > gridBounds.x && gridBounds.y > 0) {
    			padCells( xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                        new Rectangle(currentColumnIndex, gridBounds.y - 1, colWidths.length - currentColumnIndex, 1), xFB);
                currentColumnIndex = 0;
            }
            // Pad table on row with merged left portion
            if (currentColumnIndex < gridBounds.x) {
                padCells(xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                        new Rectangle(currentColumnIndex, gridBounds.y, (gridBounds.x - currentColumnIndex), gridBounds.height), xFB);
            }
            setCellBorders(xStyle, gridBounds, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet);
            if (itemType != null && value != null && value.length() > 0) {
			    // Set the right format for different types of cells
			    if (itemType == TableItemType.TITLE || itemType == TableItemType.SUB_TITLE
					    || itemType == TableItemType.SUB_SUB_TITLE || itemType == TableItemType.CORNER_LABEL
					    || itemType == TableItemType.ROW_HEADER || itemType == TableItemType.COLUMN_HEADER) {
                    // A skipped caption or footnote leaves the cursor unchanged. The next item's
                    // padding then covers its columns.
                    if (itemType == TableItemType.SUB_TITLE && !mIncludeFootnoteAndCaption) {
                        continue;  // Omit caption
				    }
                    processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                    xStyle.setWrapText(true);
    			} else if (itemType == TableItemType.LAYER_LABEL || itemType == TableItemType.FOOTNOTE
                        || itemType == TableItemType.SUB_FOOTNOTE || itemType == TableItemType.SUB_SUB_FOOTNOTE) {
                    if (itemType == TableItemType.FOOTNOTE && !mIncludeFootnoteAndCaption) {
                        continue;  // Omit footnote
                    }
                    processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
    			} else if (itemType == TableItemType.DATA) {
    				// Numbers need to be right aligned
                    if (item.isDate()) {
                        foundNumber = true;
                        processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                    } else if ( item.isNumeric() && !Double.isNaN(item.getContentsAsNumber())) {                        
                        foundNumber = true;
                        processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                    } else {
                        processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                        // Wrap non-numeric text in data cells
                        xStyle.setWrapText(true);
                    }
                } else {
    				continue;
                }
                // Determine horizontal alignment
                int pHAlign = item.getHorizontalAlignment();
                ST_HorizontalAlignment xHAlign = ST_HorizontalAlignment.CENTER;
                switch (pHAlign) {
                    case -2:
                        // With the default alignment, numbers, dates, "." and any value holding
                        // ':' are aligned right, while other text is left to Excel's general
                        // alignment.
                        xHAlign = (!foundNumber && !value.equals(".") && !value.contains(":")) ?
                                ST_HorizontalAlignment.GENERAL : ST_HorizontalAlignment.RIGHT;
                        break;
                    case -1:
			            xHAlign = ST_HorizontalAlignment.CENTER;
			            break;
                    case 0:
                        xHAlign = ST_HorizontalAlignment.LEFT;
                        break;
                    case 1:
			            xHAlign = ST_HorizontalAlignment.CENTER;
			            break;
		            case 2:
			            xHAlign = ST_HorizontalAlignment.RIGHT;
			            break;
		            default:
			            break;
		        }
                xStyle.setAlignHorz(xHAlign);
                // Determine vertical alignment
                ST_VerticalAlignment xVAlign;
                int pVAlign = item.getVerticalAlignment();
                if (pVAlign == 4) {
                    xVAlign = ST_VerticalAlignment.BOTTOM;
                }
                else if (pVAlign == 8) {
                    xVAlign = ST_VerticalAlignment.TOP;
                }
                else {
                    xVAlign = ST_VerticalAlignment.CENTER;
                }
                xStyle.setAlignVert(xVAlign);
            }
            // Set Fill color from BackGroundColor property.
            Color cellColor = item.getBackGroundColor();
            if (cellColor != null) {
                xStyle.setBkndColor(new XLSXColor(cellColor));

                // Set Fill flag
                boolean isFill = (cellColor.getAlpha() != 0) && !cellColor.equals(Color.WHITE);
                xStyle.setIsFill(isFill);
            } else {
                xStyle.setBkndColor(new XLSXColor(Color.white));
                xStyle.setIsFill(false);
            }
            // The style is assigned to the item's top-left cell. The merge below then makes that
            // cell cover the whole span.
            xRCA[gridBounds.y][gridBounds.x].setCellStyle(getCellStyleIndex(xStyle));
            if (xFB == null) {
                xFB = new XLSXFontBag();
            }
            // Merge the cells spanned by the item
            if (value != null && value.length() > 0){
                // Only items with a value are merged, which keeps empty spans as separate cells.
                if (gridBounds.width > 1 || gridBounds.height > 1) {
                    // Merge coordinates are offset by the sheet starting row and column but are
                    // not reduced modulo the row limit, and they always target mExcelSheet.
                    mExcelXLSXWriter.mergeCells(mExcelSheet, gridBounds.y + mInitialStartingRow,
                            gridBounds.y + mInitialStartingRow + gridBounds.height - 1,
                            (short) (gridBounds.x + mInitialStartingCol),
                            (short) (gridBounds.x + mInitialStartingCol + gridBounds.width - 1));
                }
            }
	        // A layer label row is padded out to the last table column, whatever the label's
	        // width.
	        boolean isRowWithSubsequentLayers = (itemType == TableItemType.LAYER_LABEL);
	        // Move to the column after the item's first column
	        currentColumnIndex = gridBounds.x + 1;
            // Merge the remainder of row if we are at the end
            // of table, otherwise merge remainder of row if width is > 1 and
            // this is the LAYER_LABEL row
            if (gridBounds.x + gridBounds.width >= numCols || isRowWithSubsequentLayers) {
                if (gridBounds.width > 1) {
                    int padWidth = (isRowWithSubsequentLayers) ?
                            colWidths.length - currentColumnIndex : gridBounds.width - 1;
                    padCells(xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                            new Rectangle(currentColumnIndex, gridBounds.y, padWidth, 1), xFB);
                }
                currentColumnIndex = 0;
            }
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
        }
        // The table ran into Excel's 16384 column limit, so a warning is recorded and the rest of
        // the items are dropped.
        if (currentColumnIndex >= 16384) {
                mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
        }
        // Fill out the last line with merged cells
        if (currentColumnIndex != 0) {
            padCells(xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                    new Rectangle(currentColumnIndex, rowHeights.length - 1,
                            colWidths.length - currentColumnIndex, 1), xFB);
        }

        // Later tables continue on the last sheet this table touched.
        mExcelSheet = explicitSheets[explicitSheets.length - 1];
    }

	/**
	 * String reference
	 */
	class StringRet {
		/**
		 * Mutable holder so that buildDataFormat can receive the cell text by reference.
		 */
		String mStrValue;
	}


	/*************************************************************************************
	 * createExcelSubtable()
	 * <p/>
	 * Description    : Creates an excel sub-table from the selected cells of the table,
	 * starting at the given row.
	 ************************************************************************************/
	private void createExcelSubtable(TableExportProcessor tableProcessor, ISpssExportable subTableExportable, int startRowIndex) {
		short c;
		float[] pExcelRowHeight, pCellWidth;

		pExcelRowHeight = tableProcessor.getRowHeights();    //retrieve row heights
		pCellWidth = tableProcessor.getColumnWidths();        //retrieve column widths

		/****************************
		 * GET SELECTED CELLS
		 ***************************/
		ArrayList selectedCells = subTableExportable.getSelectedCells();
		/** an empty selection creates nothing */
		if (selectedCells != null && selectedCells.size() == 0) {
			return;
		}
		ArrayList<TableItem> selectedTableItem = SpssExportableTable.getSelectedTableItems(tableProcessor,
				selectedCells,
				pCellWidth.length,
				pExcelRowHeight.length);
		ArrayList<Float> selectedCellHeight = SpssExportableTable.getSelectedRowHeights(selectedTableItem,
				pExcelRowHeight);
		ArrayList<Float> selectedCellWidth = SpssExportableTable.getSelectedColWidths(selectedTableItem, pCellWidth);

		// The check uses >=, so the last column index must stay below 16384; on overflow a warning
		// is added and nothing is written.
		if (mInitialStartingCol + selectedCellWidth.size() >= 16384) {
			// the table does not fit into the 16384 columns of a sheet
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
					mLabel,
					(short) -1));
			return;
		}

		//set the rows
		XLSXWorksheetRow[] xlsxRows = new XLSXWorksheetRow[selectedCellHeight.size()];
		XLSXWorksheetRowCell[][] xlsxCells = new XLSXWorksheetRowCell[selectedCellHeight.size()][selectedCellWidth.size()];

		int endRowIndex = startRowIndex + selectedCellHeight.size();  //expected end if all goes as planned
		int excelRowMax = 1048576 - startRowIndex;
		int rowsNeeded = endRowIndex - startRowIndex;
		// number of extra sheets needed when the rows exceed the sheet's row limit
		int numParts = 0;
		if (rowsNeeded > excelRowMax) {
			// Example: starting at row 0 with 1,500,000 rows, excelRowMax is 1048576 and (451424 /
			// 1048576) + 1 = 1.43 rounds to 1, so one extra sheet is counted.
			numParts = Math.round((rowsNeeded - excelRowMax) / (float) (1048576) + 1);
		}
		//enough sheets to fill the size of table
		XLSXWorksheet[] mExcelParts = new XLSXWorksheet[numParts + 1];
		mExcelParts[0] = mExcelSheet;
		for (int i = 1; i < numParts + 1; i++) {
			int notFitRows = rowsNeeded - excelRowMax;
			numParts = (int) (notFitRows / 1048576);
			if (notFitRows % 1048576 != notFitRows)
				numParts += 1;
		}

		int counter = 0;
		for (int curRow = startRowIndex; curRow < endRowIndex; curRow++) {
			// Splits a running row number into a sheet index and a row inside that sheet; for
			// example, row 1048577 maps to sheet 1, row 1.
			int rowSubSheetIndex = curRow / 1048576;
			int rowIndex = curRow % 1048576;
			// Rows at or below the last row already used on the first sheet are reused so that
			// earlier content in them is kept; all other rows are created new.
			if (rowSubSheetIndex == 0 && rowIndex <= mExcelXLSXWriter.getLastRowNum(mExcelParts[0])) {
				if (mExcelXLSXWriter.getRow(mExcelParts[rowSubSheetIndex], rowIndex) != null) {
					xlsxRows[counter] = mExcelXLSXWriter.getRow(mExcelParts[rowSubSheetIndex], rowIndex);
					xlsxRows[counter].setRowHeight((mExcelXLSXWriter.getRow(mExcelParts[rowSubSheetIndex],
							rowIndex)).getRowHeight());
				} else
					xlsxRows[counter] = mExcelXLSXWriter.createRow(mExcelParts[rowSubSheetIndex], rowIndex);
			} else
				xlsxRows[counter] = mExcelXLSXWriter.createRow(mExcelParts[rowSubSheetIndex], rowIndex);

			//set the row height
			int cellHeight = Math.round(FontUtil.physicalToLogicalSize(pExcelRowHeight[counter]));
			// taller rows get extra spacing
			if (cellHeight > 22)
				cellHeight = (int) (cellHeight * 1.08);
			if (cellHeight > 36)
				cellHeight = (int) (cellHeight * 1.10);

			xlsxRows[counter].setRowHeight(cellHeight);

			// Create cells to the end of the cell width vector
			for (c = 0; c < selectedCellWidth.size(); c++) {
				// The selection is shifted right by mInitialStartingCol, so existing cells at
				// those columns are reused rather than replaced.
				int columnIndex = c + mInitialStartingCol;
				if (xlsxRows[counter].getExistingCell(columnIndex) == null) {
					xlsxCells[counter][c] = xlsxRows[counter].createNewCell(columnIndex);
				} else {
					xlsxCells[counter][c] = xlsxRows[counter].getExistingCell(columnIndex);
				}
			}
			counter++;
		}

		for (c = 0; c < selectedCellWidth.size(); c++) {
			if (mInitialStartingCol + c < 16384) {
				// XLSX column widths are in 1/256 of a character. For example, a logical width of
				// 70 with a default char width of 7 gives 10 * 256 * 1.135 = 2905.
				short colWidth = (short) ((FontUtil.physicalToLogicalSize(pCellWidth[c]) / mDefaultCharWidth) * 256 * 1.135);
				short pCurCellWidth = mExcelXLSXWriter.getColumnWidth(mExcelSheet,
						(short) (mInitialStartingCol + c));

				//take larger value for column width - either preset or calculated
				if (pCurCellWidth == mExcelXLSXWriter.getDefaultColumnWidth(mExcelSheet)) {
					mExcelXLSXWriter.setColumnWidth(mExcelSheet, (short) (mInitialStartingCol + c), colWidth);
				} else if (colWidth > pCurCellWidth) {
					mExcelXLSXWriter.setColumnWidth(mExcelSheet, (short) (mInitialStartingCol + c), colWidth);
				}
			}
		}

		//retrieve vector and table map which contains border info
		Vector<BorderInfo> mLineStyles = getBorderData(tableProcessor);
		HashMap mergedHBottomEdgets = new HashMap();
		HashMap mergedHorEdges = new HashMap();
		HashMap mergedVBottomEdgets = new HashMap();
		HashMap mergedVertEdges = new HashMap();
		fillInBorderMaps(mergedHBottomEdgets, mergedVertEdges, mergedVBottomEdgets, mergedHorEdges, mLineStyles);

		// font index, looked up once for the first cell
		short prevFontIdx = 0;
		StyleBag cellStyleBag = new StyleBag();
		int startRow = -1;
		int startColumn = -1;
		for (TableItem nextCell : selectedTableItem) {

			cellStyleBag.clear();
			boolean isDateCell = false;

			Rectangle vrGridCellSpanned = nextCell.getGridCellsSpanned(); //current cell rect

			String currentCellValue = CharacterUtil.characterIteratorToString(nextCell.getContents());

			// DS. Set the starting row / column at this point
			if (startRow == -1) {
				startRow = vrGridCellSpanned.x;
			}
			if (startColumn == -1) {
				startColumn = vrGridCellSpanned.y;
			}

			// Borders are set before the value so that processCellValue and the alignment steps
			// add to the same cleared bag.
			setCellBorders(cellStyleBag, vrGridCellSpanned, mergedHBottomEdgets, mergedVertEdges, mergedVBottomEdgets, mergedHorEdges);

			//create cell based on type
			if ((nextCell.getType() == TableItemType.TITLE) ||
					(nextCell.getType() == TableItemType.SUB_TITLE) ||
					(nextCell.getType() == TableItemType.SUB_SUB_TITLE) ||
					(nextCell.getType() == TableItemType.CORNER_LABEL) ||
					(nextCell.getType() == TableItemType.ROW_HEADER) ||
					(nextCell.getType() == TableItemType.COLUMN_HEADER)) {

				// DS. After setting the correct value for the cell,
				//		we will call the setWrapText(true); function so
				//		that the value is displayed on multiple lines
				//		instead of showing a "####" in the cell
				processCellValue(nextCell,
						xlsxCells[vrGridCellSpanned.y - startColumn][vrGridCellSpanned.x - startRow],
						cellStyleBag);
				// Wrap is set after processCellValue, so it is applied even when that call returns
				// early.
				cellStyleBag.setWrapText(true);
			} else if ((nextCell.getType() == TableItemType.LAYER_LABEL)
					|| (nextCell.getType() == TableItemType.FOOTNOTE)
					|| (nextCell.getType() == TableItemType.SUB_FOOTNOTE)
					|| (nextCell.getType() == TableItemType.SUB_SUB_FOOTNOTE) ) {

				processCellValue(nextCell,
						xlsxCells[vrGridCellSpanned.y - startColumn][vrGridCellSpanned.x - startRow],
						cellStyleBag);
            } else if (nextCell.getType() == TableItemType.DATA) {

				if (nextCell.isDate()) {
					isDateCell = true;

					processCellValue(nextCell,
							xlsxCells[vrGridCellSpanned.y - startColumn][(vrGridCellSpanned.x -
									startRow)],
							cellStyleBag);
				} else if (nextCell.isNumeric() && !Double.isNaN(nextCell.getContentsAsNumber())) {
					// Numeric cells with a real value share the date flag only to get right
					// alignment in the -2 case below.
					isDateCell = true;
					processCellValue(nextCell,
							xlsxCells[vrGridCellSpanned.y - startColumn][(vrGridCellSpanned.x -
									startRow)],
							cellStyleBag);
				} else {

					// DS. After setting the correct value for the cell,
					//		we will call the setWrapText(true); function so
					//		that the value is displayed on multiple lines
					//		instead of showing a "####" in the cell
					processCellValue(nextCell,
							xlsxCells[vrGridCellSpanned.y - startColumn][(vrGridCellSpanned.x -
									startRow)],
							cellStyleBag);
					cellStyleBag.setWrapText(true);
				}
			} else {
				//skip to next cell
				continue;
			}

			//DS. Handle the horizontal alignment for the String
			ST_HorizontalAlignment align = ST_HorizontalAlignment.CENTER;
			switch (nextCell.getHorizontalAlignment()) {
				case 0:
					align = ST_HorizontalAlignment.LEFT;
					break;

				case -1:
				case 1:
					align = ST_HorizontalAlignment.CENTER;
					break;

				case 2:
					align = ST_HorizontalAlignment.RIGHT;
					break;

				// In the -2 case, numeric and date cells, a lone "." and values containing ":" are
				// right aligned, and anything else uses the general alignment.
				case -2:
					// numeric and date cells, '.' and values containing ':' are right aligned,
					//	anything else uses the general alignment
					if (isDateCell || currentCellValue.equals(".") || currentCellValue.contains(":")) {
						align = ST_HorizontalAlignment.RIGHT;
					} else {
						align = ST_HorizontalAlignment.GENERAL;
					}
					break;

				default:
					break;
			}
			cellStyleBag.setAlignHorz(align);

			//vertical alignment
			ST_VerticalAlignment vertAlign;

			// 8 maps to top and 4 to bottom; every other value, including unknown ones, centers
			// the text.
			switch (nextCell.getVerticalAlignment()) {
				case 8:
					vertAlign = ST_VerticalAlignment.TOP;
					break;
				case 4:
					vertAlign = ST_VerticalAlignment.BOTTOM;
					break;
				default:
					vertAlign = ST_VerticalAlignment.CENTER;
					break;
			}
			cellStyleBag.setAlignVert(vertAlign);

			//back ground color
			Color cellColor = nextCell.getBackGroundColor();
			if (cellColor != null) {
				// Without its own color a cell is filled white rather than left transparent.
				cellStyleBag.setBkndColor(new XLSXColor(cellColor));
			} else {
				cellStyleBag.setBkndColor(new XLSXColor(Color.white));
			}

			// apply the collected style to the cell
			xlsxCells[vrGridCellSpanned.y - startColumn][(vrGridCellSpanned.x -
					startRow)].setCellStyle(getCellStyleIndex(cellStyleBag));

			// This lookup happens once, on the first styled cell, and only while the index is
			// still 0.
			if (prevFontIdx == 0) {
				prevFontIdx = mExcelXLSXWriter.getFontIndex(mExcelXLSXWriter.getFontAt((short) 0));
			}

			//cell merge
			if (vrGridCellSpanned.width > 1 || vrGridCellSpanned.height > 1) {
				// Merged rows are offset by mInitialStartingRow, while cell rows above are not.
				int first = vrGridCellSpanned.y - startColumn + mInitialStartingRow;
				int last = vrGridCellSpanned.y - startColumn + mInitialStartingRow + vrGridCellSpanned.height - 1;
				mExcelXLSXWriter.mergeCells(mExcelSheet,
						first,
						last,
						(short) (mInitialStartingCol + (vrGridCellSpanned.x - startRow)),
						(short) (mInitialStartingCol + (vrGridCellSpanned.x - startRow + vrGridCellSpanned.width - 1)));
			}

			//if this thread has been interrupted then return
			if (Thread.currentThread().isInterrupted()) {
				return;
			}
		}
	}

	private void processCellValue(TableItem item, XLSXWorksheetRowCell cell, StyleBag bag) {

		String curCellValue = CharacterUtil.characterIteratorToString(item.getContents());

		// A null corner label becomes a single space; other null values go on to length().
		if (item.getType() == TableItemType.CORNER_LABEL && curCellValue == null)
			curCellValue = " ";

		// Text over the 32767-character cell limit only adds a warning and is still written.
		if (curCellValue.length() > 32767) {
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
					mLabel,
					(short) -2));
		}

		//If this cell is numeric and doesn't have an embedded numeric value, don't record it if the stringvalue is "."
		if (item.isNumeric() && ".".equals(curCellValue) && Double.isNaN(item.getContentsAsNumber()))
			return;

		// A true result means the cell already holds its final value, or must stay empty because
		// the text is invisible.
		if (makeDataFormat(item, cell, curCellValue, bag))
			return;

		//create string
		Is str = new Is();
		boolean isSubscript = false;

		Color fontColor;
		fontColor = item.getTextColor();

		AttributedCharacterIterator iter = item.getContents();

		if (iter != null) {
			int tempInt = iter.getEndIndex();
			// Only the first run and, when present, the run starting at its limit are read; later
			// runs are ignored.
			iter.first(); //for a text cell there will be only one font in the entire string
			if (bag.getFont() == null) {
				Font currFont = (Font) iter.getAttribute(TextAttribute.FONT);
				Integer superSuper = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);

				boolean isSup = false, isSub = false;
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
					isSup = true;
				}
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
					isSub = true;
				}

				isSubscript |= isSup || isSub;
				// The bag font is taken from the first run only if makeDataFormat did not already
				// set one.
				bag.setFont(acquireWBFont(currFont, fontColor, superSuper));
			}
			if (iter.getRunLimit() < tempInt) {
				tempInt = iter.getRunLimit();
				iter.setIndex(tempInt);    //move to the run limit
				Font currFont = (Font) iter.getAttribute(TextAttribute.FONT);
				Integer superSuper = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);
				boolean isSup = false, isSub = false;
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
					isSup = true;
				}
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
					isSub = true;
				}

				isSubscript |= isSup || isSub;

				R mR = new R();
				if (currFont != null) {
					// The whole cell text goes into this one run, styled with the second run's
					// font.
					XLSXFontBag xlsxFont = acquireWBFont(currFont, fontColor, isSup);
					if (xlsxFont != null) {
						RPr rPr = new RPr();
						CT_RPrEltItem rPrItem = new CT_RPrEltItem();
						CT_RPrEltAttributeSize fontSize = new CT_RPrEltAttributeSize();
						fontSize.setVal(xlsxFont.getFontSize());
						rPrItem.setCT_RPrEltAttributeSize(fontSize);
						rPr.addCT_RPrEltItem(rPrItem);
						rPrItem = new CT_RPrEltItem();
						CT_RPrEltAttributeColor color = new CT_RPrEltAttributeColor();
						if (xlsxFont.getFontColor().hasIndexed()) {
							color.setIndexed(xlsxFont.getFontColor().getIndexed());
						} else {
							color.setRgb(xlsxFont.getFontColor().getRgb());
						}
						rPrItem.setCT_RPrEltAttributeColor(color);
						rPr.addCT_RPrEltItem(rPrItem);
						rPrItem = new CT_RPrEltItem();
						RFont font = new RFont();
						font.setVal(xlsxFont.getFontName());
						rPrItem.setRFont(font);
						rPr.addCT_RPrEltItem(rPrItem);
						mR.setRPr(rPr);

					}
				}
				mR.setT(curCellValue);
				str.addR(mR);
			}
		}

		// Rich text is used only when a super- or subscript was found and
		// mIncludeFootnoteAndCaption is set.
		if (isSubscript) {
			// superscript / subscript text is written as an inline rich text string
			cell.setInlineStringValue(str);
			traceRichText();
		} else {
			Double val = null;
			// Numeric text that Double.valueOf cannot parse falls back to plain text.
			if (item.isNumeric()) {
				try {
					val = Double.valueOf(curCellValue);
				} catch (NumberFormatException e) {
					val = null;
				}
			}

			if (val != null) {
				cell.setValue(val);
			} else {
				setPlainTextCell(cell, curCellValue);
			}
		}
	}

	private void setPlainTextCell(XLSXWorksheetRowCell cell, String curCellValue) {
		// A null value is written as an empty string.
		if (curCellValue == null)
			curCellValue = "";
		cell.setValue(curCellValue);
	}

	/**
	 * Returns true when the cell is fully handled: either a number was written, or the text is
	 * invisible and nothing should be written.
	 */
	private boolean makeDataFormat(TableItem item, XLSXWorksheetRowCell cell, String curCellValue, StyleBag bag) {
		boolean hasNumericValue = false;
		boolean isSpecial100x = false;
		boolean needAddedFootSup = false;
		//data format string
		String dataFormatString = null;
		//retrieve font color
		Color fontColor = item.getTextColor();

		//If the text is invisible then the background and text color will match.
		if (fontColor.equals(item.getBackGroundColor()))
			return true;


		AttributedCharacterIterator iter = item.getContents();

		if (iter != null) {
			iter.first(); //for a text cell there will be only one font in the entire string

			Font currFont = (Font) iter.getAttribute(TextAttribute.FONT);
			// a zero sized font is invisible
			if (null != currFont)
				if (currFont.getSize2D() == 0) {
					return true;
				}

			Integer superSuper = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);
			boolean isSup = false, isSub = false;
			if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
				isSup = true;
			}
			if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
				isSub = true;
			}
			boolean firstHasFootSup = isSup || isSub;
			bag.setFont(acquireWBFont(currFont, fontColor, firstHasFootSup));

			// 65535 is CharacterIterator.DONE, returned for empty text; only non-empty text has
			// its last character checked for a super- or subscript.
			if (iter.last() != 65535) {
				Integer superSuper1 = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);
				boolean isSup1 = false, isSub1 = false;
				if (superSuper1 != null && superSuper1.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
					isSup1 = true;
				}
				if (superSuper1 != null && superSuper1.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
					isSub1 = true;
				}
				needAddedFootSup = firstHasFootSup || isSup1 || isSub1;
			}
		} //end if (iter != null)

		FormatSpecification format = item.getFormat();
		if (item.isNumeric() && format != null) {
			if (item.isDate()) {
				// Dates are given the text format "@" and then go through the
				// NumberFormatException path below, so they always return false and are written by
				// the caller.
				dataFormatString = "@";
			} else {
				//set the data format and value
				double numValue = item.getContentsAsNumber();
				if (Double.isNaN(numValue))
					return false;

				//check for '%' suffix
				Attribute suffix = Attribute.of(format.getAttribute("suffix"));

				String strSuffix = (suffix != null) ? suffix.toString() : "";
				isSpecial100x = strSuffix.equals("%");

				// This only runs when mIncludeFootnoteAndCaption is false, while the super- or
				// subscript flags are set only when it is true.
				if (needAddedFootSup && !mIncludeFootnoteAndCaption && strSuffix.length() > 0) {
					//strip the trailing suffix from the cell text
					int position = curCellValue.lastIndexOf(strSuffix);
					if (position > -1) {
						curCellValue = curCellValue.substring(0, position);
					}
				}

				StringRet pStrFormatString = new StringRet();
				pStrFormatString.mStrValue = curCellValue;

				dataFormatString = buildDataFormat(format, numValue, pStrFormatString);
			}
		}

		try {
			// cells with footnote superscripts or subscripts are written as rich text instead
			if (!(needAddedFootSup && mIncludeFootnoteAndCaption)) {
				if (!item.isDate() && (dataFormatString != null)) {
					short dFormatIndex = mExcelXLSXWriter.getDataFormatIndex(dataFormatString);
					bag.setDataFormatId(dFormatIndex);
				}

				if (item.isDate()) {
					throw new NumberFormatException();
				} else if (item.isNumeric()) {
					double value = item.getContentsAsNumber();
					// Excel's percent format multiplies by 100, so a value of 45 shown as "45%" is
					// stored as 0.45.
					if (isSpecial100x) //if numeric value with '%' suffix
					{
						value = value / 100.0;
					}
					hasNumericValue = true;
					cell.setValue(value);
				} else {
					throw new NumberFormatException();
				}
			}
		} catch (NumberFormatException nfe) {
			hasNumericValue = false;
		}
		// With footnote super- or subscripts the caller writes rich text even if a format was
		// found.
		return hasNumericValue && !(needAddedFootSup && mIncludeFootnoteAndCaption);
	}
	
	/**
	 * A border item's side styles and colors, with the cell rectangle it covers and its item type.
	 */
	class BorderInfo
	{
		private BorderStyleType[] mBorderTypes;
		private Color[] mBorderColors;
		private Rectangle mCellsSpanned;
		private TableItemType mType;
		
		BorderInfo(BorderStyleType[] borderTypes, Color[] borderColors, Rectangle cellsSpanned, TableItemType type)
		{
			mBorderTypes = borderTypes;
			mBorderColors = borderColors;
			mCellsSpanned = cellsSpanned;
			mType = type;
		}
		
		public Color[] getBorderColors()
		{
			return mBorderColors;
		}
		
		public BorderStyleType[] getBorderTypes()
		{
			return mBorderTypes;
		}
		
		public Rectangle getCellsSpanned()
		{
			return mCellsSpanned;
		}
		
		public TableItemType getType() 
		{
			return mType;
		}
	}

	/**
	 * Builds an Excel custom number format string from the format specification. Every missing
	 * attribute counts as zero, false or empty. It may also shorten strCellValue so the prefix and
	 * suffix are not shown twice. Example: max 2 and min 1 fraction digits, 1 integer digit, no
	 * grouping gives "####0.0#".
	 */
	private String buildDataFormat(FormatSpecification formatSpec, double numberBeingFormatted, StringRet strCellValue)
	{
		// Get the fraction and integer digits
		final int minimumFractionDigits = Double.valueOf(formatSpec.getAttribute("minimumFractionDigits") == null ? 0 :
			Attribute.of(formatSpec.getAttribute("minimumFractionDigits")).asDouble()).intValue();
		final int maximumFractionDigits = Double.valueOf(formatSpec.getAttribute("maximumFractionDigits") == null ?
			0 : Attribute.of(formatSpec.getAttribute("maximumFractionDigits")).asDouble()).intValue();
		final int minimumIntegerDigits = Double.valueOf(formatSpec.getAttribute("minimumIntegerDigits") == null ?
			0 : Attribute.of(formatSpec.getAttribute("minimumIntegerDigits")).asDouble()).intValue();
		final boolean negInParens = (formatSpec.getAttribute("negativesInParentheses") == null ? false :
			Attribute.of(formatSpec.getAttribute("negativesInParentheses")).asBoolean());
		final boolean useGrouping = (formatSpec.getAttribute("useGrouping") == null ? false :
			Attribute.of(formatSpec.getAttribute("useGrouping")).asBoolean());
		final String prefix = (formatSpec.getAttribute("prefix") == null ? "" :
			formatSpec.getAttribute("prefix").toString());
		final String suffix = (formatSpec.getAttribute("suffix") == null ? "" :
			formatSpec.getAttribute("suffix").toString());
		// If there are no fraction or integer digits set, we should display one integer digit
		int integerDigits = minimumIntegerDigits;
		// With no required integer or fraction digits, zero would otherwise show as nothing. One
		// integer digit makes it show "0".
		if(minimumIntegerDigits == 0 && minimumFractionDigits == 0)
		{
			integerDigits = 1;
		}
		// Check if we need scientific
		boolean scientific = "whenNeeded".equals(formatSpec.getAttribute("scientific") == null ?
			"" : formatSpec.getAttribute("scientific").toString());
		boolean useScientific = scientific;
		if(useScientific)
		{
			// Scientific notation is kept for nonzero values whose magnitude is under 0.000001.
			// Other values use it only above 999999, so 1234567 is scientific and -1234567 is not.
			if(Math.abs(numberBeingFormatted) >= .000001 || numberBeingFormatted == 0)
			{
				useScientific = numberBeingFormatted > 999999;
			}
		}
		// Build a custom Excel number format
		StringBuffer formatString = new StringBuffer();
		if(useScientific)
		{
			formatString.append("0.");
			for(int i=0; i<maximumFractionDigits; i++)
			{
				formatString.append("0");
			}
			formatString.append("E+00");
		}
		else
		{
			formatString.append("#");
			if(useGrouping)
			{
				formatString.append(",");
			}
			// Fill the three integer positions with required or optional digits
			for(int i=0; i<3; i++)
			{
				if(integerDigits >= (3-i))
				{
					formatString.append("0");
				}
				else
				{
					formatString.append("#");
				}
			}
			if(maximumFractionDigits > 0)
			{
				formatString.append(".");
				for(int i=0; i<maximumFractionDigits; i++)
				{
					if(i < minimumFractionDigits)
					{
						formatString.append("0");
					}
					else
					{
						formatString.append("#");
					}
				}
			}
		}
		if(negInParens)
		{
			String cf = formatString.toString();
			// Appends a negative section that repeats the same pattern inside parentheses. "_)"
			// pads the positive section by the width of ")" so the digits line up.
			formatString.append("_);(").append(cf).append(")");
		}
		// Put in prefix and suffix.  Excel has a separate format string for positive, negative, zero and text values,
		// so we need to insert our prefix and suffix information where appropriate
		if(prefix.length() > 0)
		{
			// Drops the prefix's leading characters from the cell text, because the number format
			// now supplies the prefix. This assumes the text starts with the prefix and is at
			// least that long, or substring throws.
			strCellValue.mStrValue = strCellValue.mStrValue.substring(prefix.length(), strCellValue.mStrValue.length());
			// With parentheses for negatives, the format has a positive section and a negative
			// section split after "_);". The prefix goes at the start of each, so "$" on
			// "#,##0_);(#,##0)" gives "$#,##0_);($#,##0)".
			int indexOfNegInParens = formatString.indexOf("_);");
			if(indexOfNegInParens > -1)
				formatString.insert(indexOfNegInParens + 3, prefix);
			formatString.insert(0, prefix);
		}
		// A suffix other than "%" is only moved into the format when footnotes and captions are
		// included. Otherwise it stays in the cell text.
		if(suffix.length() > 0 && (mIncludeFootnoteAndCaption || suffix.equals("%")))
		{
			// Drops the suffix's trailing characters from the cell text, because the format now
			// shows the suffix. The text must end with the suffix and be at least that long.
			strCellValue.mStrValue = strCellValue.mStrValue.substring(0, strCellValue.mStrValue.length() - suffix.length());
			// Put it after the neg number this time
			int indexOfNegInParens = formatString.indexOf("_);");
			if(indexOfNegInParens > -1)
			{
				// The suffix goes before "_);" in the positive section, then before the closing
				// ")" in the negative one. "%" on "0_);(0)" gives "0%_);(0%)".
				formatString.insert(indexOfNegInParens, suffix);
				formatString.insert(formatString.length()-1, suffix);
			}
			else
			{
				formatString.append(suffix);
			}
		}
		return formatString.toString();
	}
	
	/**
	 * Sets all four borders on the style. The side codes 1, 2, 4 and 8 mean top, bottom, left and
	 * right. A missing color becomes black, and a fully transparent color turns that side's style
	 * off.
	 */
	private void setCellBorders(StyleBag cellBoxFormat, Rectangle cellsCovered,
		Map<Integer, Vector<BorderInfo>> topBorderInfoMap, Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap,
		Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, Map<Integer, Vector<BorderInfo>> rightBorderInfoMap)
	{
		//Top border
		BorderInfo borderInfo = getTopBorderInfo(topBorderInfoMap, cellsCovered);
	    Color color = getBorderColor(borderInfo, 1);
	    if(color == null)
	    	color = Color.black;
		boolean isTransparent = color.getAlpha() == 0;
		ST_BorderStyle borderStyle = getBorderStyle(borderInfo, 1);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
        Top top = new Top();
        top.setStyle(borderStyle);
		cellBoxFormat.setBorderTop(top);
		cellBoxFormat.setBorderColorTop(new XLSXColor(color));
	    
		//Bottom border
		borderInfo = getBottomBorderInfo(bottomBorderInfoMap, cellsCovered);
	    color = getBorderColor(borderInfo, 2);
	    if(color == null)
	    	color = Color.black;
		isTransparent = color.getAlpha() == 0;
		borderStyle = getBorderStyle(borderInfo, 2);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
		Bottom bottom = new Bottom();
		bottom.setStyle(borderStyle);
		cellBoxFormat.setBorderBottom(bottom);
		cellBoxFormat.setBorderColorBottom(new XLSXColor(color));

		//Left border
		borderInfo = getLeftBorderInfo(leftBorderInfoMap, cellsCovered);
	    color = getBorderColor(borderInfo, 4);
	    if(color == null)
	    	color = Color.black;
		isTransparent = color.getAlpha() == 0;
		borderStyle = getBorderStyle(borderInfo, 4);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
		Left left = new Left();
		left.setStyle(borderStyle);
		cellBoxFormat.setBorderLeft(left);
		cellBoxFormat.setBorderColorLeft(new XLSXColor(color));
		
		//Right border
		borderInfo = getRightBorderInfo(rightBorderInfoMap, cellsCovered);
	    color = getBorderColor(borderInfo, 8);
	    if(color == null)
	    	color = Color.black;
		isTransparent = color.getAlpha() == 0;
		borderStyle = getBorderStyle(borderInfo, 8);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
		Right right = new Right();
		right.setStyle(borderStyle);
		cellBoxFormat.setBorderRight(right);
		cellBoxFormat.setBorderColorRight(new XLSXColor(color));
	}
	
	/**
	 * Finds the border drawn along the top edge of a one-row cell range. The first pass only
	 * checks LINE items and the second checks everything else, so a LINE always wins over other
	 * items on the same edge. The entry must span the cell's whole column range, and a zero-width
	 * entry never matches.
	 */
	private BorderInfo getTopBorderInfo(Map<Integer, Vector<BorderInfo>> topBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = topBorderInfoMap.get(cellsCovered.y);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.width > 0)
							{
								if ((cellsCovered.x >= spannedCells.x) && (cellsCovered.x + cellsCovered.width <= spannedCells.x + spannedCells.width))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same as the top lookup, keyed by the bottom edge, y + height. LINE items come first, and the
	 * entry must cover the cell's columns.
	 */
	private BorderInfo getBottomBorderInfo(Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = bottomBorderInfoMap.get(cellsCovered.y + cellsCovered.height);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.width > 0)
							{
								if ((cellsCovered.x >= spannedCells.x) && (cellsCovered.x + cellsCovered.width <= spannedCells.x + spannedCells.width))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same rule for vertical edges, keyed by the left x. LINE items come first, and a zero-height
	 * entry never matches.
	 */
	private BorderInfo getLeftBorderInfo(Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = leftBorderInfoMap.get(cellsCovered.x);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.height > 0)
							{
								if ((cellsCovered.y >= spannedCells.y) && (cellsCovered.y + cellsCovered.height <= spannedCells.y + spannedCells.height))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same as the left lookup, keyed by the right edge, x + width.
	 */
	private BorderInfo getRightBorderInfo(Map<Integer, Vector<BorderInfo>> rightBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = rightBorderInfoMap.get(cellsCovered.x + cellsCovered.width);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.height > 0)
							{
								if ((cellsCovered.y >= spannedCells.y) && (cellsCovered.y + cellsCovered.height <= spannedCells.y + spannedCells.height))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Indexes each border item under all four of its edges, so the lookups can find it by edge
	 * coordinate. Items keep their insertion order within each list, and that order breaks ties in
	 * the lookups.
	 */
	private void fillInBorderMaps(Map<Integer, Vector<BorderInfo>> topBorderInfoMap, Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap, Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, Map<Integer, Vector<BorderInfo>> rightBorderInfoMap, Vector<BorderInfo> borderInfoVec)
	{
		for (BorderInfo info : borderInfoVec)
		{
			Rectangle spannedCells = info.getCellsSpanned();
			// Top
			Vector<BorderInfo> innerVec = topBorderInfoMap.get(spannedCells.y);
			// Bottom
			Vector<BorderInfo> innerVecBottom = bottomBorderInfoMap.get(spannedCells.y + spannedCells.height);
			// Left
			Vector<BorderInfo> leftInnerVec = leftBorderInfoMap.get(spannedCells.x);
			// Right
			Vector<BorderInfo> rightInnerVec = rightBorderInfoMap.get(spannedCells.x + spannedCells.width);
			// Logic pretty much the same for all four
			if (innerVec == null)
			{
				innerVec = new Vector<BorderInfo>();
				topBorderInfoMap.put(spannedCells.y, innerVec);
			}
			if (innerVecBottom == null)
			{
				innerVecBottom = new Vector<BorderInfo>();
				bottomBorderInfoMap.put(spannedCells.y + spannedCells.height, innerVecBottom);
			}
			if (leftInnerVec == null)
			{
				leftInnerVec = new Vector<BorderInfo>();
				leftBorderInfoMap.put(spannedCells.x, leftInnerVec);
			}
			if (rightInnerVec == null)
			{
				rightInnerVec = new Vector<BorderInfo>();
				rightBorderInfoMap.put(spannedCells.x + spannedCells.width, rightInnerVec);
			}
			innerVec.add(info);
			innerVecBottom.add(info);
			leftInnerVec.add(info);
			rightInnerVec.add(info);
		}			
	}
	
	/**
	 * Styles every cell in cellDims with its borders and the given font, reusing one StyleBag that
	 * is cleared for each cell. Any exception is only printed, so the remaining cells stay
	 * unstyled.
	 */
	private void padCells(XLSXWorksheetRowCell[][] cells, Map<Integer, Vector<BorderInfo>> topBorderInfoMap, 
			Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap, Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, 
			Map<Integer, Vector<BorderInfo>> rightBorderInfoMap, Rectangle cellDims, XLSXFontBag xlsxFont)
	{
		try
		{
  		    StyleBag cellBoxFormat = new StyleBag();
			int height = (int)cellDims.height;
			int width = (int)cellDims.width;
			for(int j=0; j<height; j++)
			{
				for(int i=0; i<width; i++)
				{
					Rectangle cellsCovered = new Rectangle(cellDims.x+i, cellDims.y+j, 1, 1);
					cellBoxFormat.clear();
                    setCellBorders(cellBoxFormat, cellsCovered, topBorderInfoMap, 
                           bottomBorderInfoMap, leftBorderInfoMap, rightBorderInfoMap);
					cellBoxFormat.setFont(xlsxFont);
					// Only style cells inside the worksheet's column limit
					if(mInitialStartingCol + cellsCovered.x < 16384)
					{
			   		    cells[cellsCovered.y][cellsCovered.x].setCellStyle(getCellStyleIndex(cellBoxFormat));
					}
				}
			}
		}
		catch(Exception e2)
		{
			e2.printStackTrace();
		}
	}
	
	/**
	 * Exports a light table item. Wrong types, null options or a missing pivot table are traced
	 * and skipped without throwing.
	 */
	private void exportLtTable(ISpssExportable targetItem, DocumentExportOptions options) throws IOException, TemplateEntryException
	{
		if (!(targetItem instanceof LightTableItem))
		{
			TraceSettings.trace1("Bad object type in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
			return;
		}
		if (options == null)
		{
			TraceSettings.trace1("Null Options in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
			return;
		}
		
		LightPivotTable lightTable = ((LightTableItem)targetItem).getLightPivotTable();
		if (lightTable == null)
		{
			TraceSettings.trace1("Null LightPivotTable in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
			return;
		}
		// Row dimension lines are collected per table, so the list from the previous table is
		// cleared here.
		mRowDimLines.clear();
		
		boolean bManyLayers = (lightTable.getLayerCount() > 1);
		boolean bExportAllLayers = targetItem.isExportAllLayers();
		if (lightTable.getLayerCount() > 0)
			mLayerControlData = new LtLayerControlData(lightTable);
		
		// With more than one layer, export each layer when all layers are requested or this is an OMS call
		if (bManyLayers && (options.isExportAllLayers(bExportAllLayers) || FontUtil.isOmsCall()))
		{
			// Exporting the layers changes the table's current layer. The original layer is saved
			// here and restored after the loop.
			int iCurrLayer = lightTable.getCurrentLayerIndex();

			for (int i = 0; i < lightTable.getLayerCount(); ++i)
			{
				lightTable.setCurrentLayerIndex(i);
				
				makeLightTable(targetItem, lightTable);
			}

			lightTable.setCurrentLayerIndex(iCurrLayer);
		}
		else
			makeLightTable(targetItem, lightTable);
	}

    /* This function exports a LightPivot Table to the XLS(X) format */
    private void makeLightTable(ISpssExportable exportable, LightPivotTable table) throws IOException, TemplateEntryException {
        ArrayList selectedCells = exportable.getSelectedCells();

        short selectionOffset = 0;
        Rectangle2D selectedBounds = null;
        int[] columnWidths;
        int[] rowHeights;
        // For the subtable
        if ((selectedCells != null) && (selectedCells.size() > 0)) {
            // Only the first rectangle of the first selection group sets the exported range; any
            // other selected ranges are ignored.
            selectedBounds = (Rectangle2D) ((ArrayList) selectedCells.get(0)).get(0);
            columnWidths = table.getPartialColWidths(selectedBounds.getBounds());
            rowHeights = table.getPartialRowHeights(selectedBounds.getBounds());
            // A nonzero offset routes the write through createLightSubtable instead of
            // createLightTable.
            selectionOffset = 1;
        } else { // For the whole table
            columnWidths = table.getTableMeasurer().getColumnWidths();
            rowHeights = table.getTableMeasurer().getRowHeights();
        }
        // don't dump table if it is wider than Excel's maximum number of columns (16384)
        if (mInitialStartingCol + columnWidths.length > 16384) {
            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
            return;
        }
        // start a new sheet if the table does not fit below the current content (1048576 rows per sheet)
        if (rowHeights.length > 1048576) {
            // don't bother trying to deal with tables this large
        } else {
            // The extra 1 keeps room for the blank separator row that follows every table.
            if (mInitialStartingRow + rowHeights.length + 1 > 1048576) {
                mExcelSheet = startNewSheet(true);
            }
        }
        /*
        * Stop if the caller interrupted the export
        */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        int rowsNeeded = mInitialStartingRow + rowHeights.length;
        XLSXWorksheetRow[] rows = new XLSXWorksheetRow[rowsNeeded - mInitialStartingRow];

        // Indexed by table-relative row and column, not sheet position; every slot is filled by
        // the loop below before any cell is written.
        XLSXWorksheetRowCell[][] cells = new XLSXWorksheetRowCell[rowHeights.length][columnWidths.length];

        XLSXWorksheet sheet = this.mExcelSheet;
        int spaceLeft = 1048576 - mInitialStartingRow;
        int totalNeeded = rowsNeeded - mInitialStartingRow;
        int addSheetCount = 0;
        if (totalNeeded > spaceLeft) { // add what would fit
            totalNeeded -= spaceLeft;
            addSheetCount = totalNeeded / 1048576;
            // The modulo test is true whenever the remainder is nonzero or the overflow is at
            // least one full sheet, so it adds one sheet for any partial sheet and also one extra
            // when the overflow is an exact multiple of 1048576; e.g. with 10 rows left and
            // 1048586 needed, overflow 1048576 gives 1 + 1 = 2 new sheets.
            if (totalNeeded % 1048576 != totalNeeded) {
                addSheetCount++;
            }
        }
        XLSXWorksheet[] sheets = new XLSXWorksheet[addSheetCount + 1];
        sheets[0] = sheet;
        for (int ii = 1; ii < addSheetCount + 1; ii++) {
            sheets[ii] = startNewSheet(false);
        }
        int currentRow = mInitialStartingRow;
        int rowInTable = 0;
        while (currentRow < rowsNeeded) {
            // Global row numbers past 1048575 map onto the extra sheets: row 1048580 goes to
            // sheets[1], row 4.
            int whichSheet = currentRow / 1048576;
            int whichRow = currentRow % 1048576;
            // Only the first sheet can hold earlier content, so rows there are reused when present
            // and every row on a freshly started sheet is created.
            if (whichSheet == 0 && whichRow <= mExcelXLSXWriter.getLastRowNum(sheets[0])) { //for current sheet, which we know had some data
                if (mExcelXLSXWriter.getRow(sheets[whichSheet], whichRow) != null) { // reuse the existing row
                    rows[rowInTable] = mExcelXLSXWriter.getRow(sheets[whichSheet], whichRow);
                    // Reapplying the current height keeps the reused row unchanged until the table
                    // height is set below.
                    rows[rowInTable].setRowHeight(mExcelXLSXWriter.getRow(sheets[whichSheet], whichRow).getRowHeight());
                } else {
                    rows[rowInTable] = mExcelXLSXWriter.createRow(sheets[whichSheet], whichRow);
                }
            } else {
                rows[rowInTable] = mExcelXLSXWriter.createRow(sheets[whichSheet], whichRow);
            }

            //Needed to add a fudge factor of 1.08 for smaller row heights and 1.10 for larger ones.
            int rowHeightIn20ths = Math.round(
                    FontUtil.physicalToLogicalSize(rowHeights[rowInTable]));
            if (rowHeightIn20ths > 22) {
                // The multiply truncates back to int; e.g. 40 becomes 43 after 1.08, then 47 after
                // 1.1, because both thresholds can apply.
                rowHeightIn20ths *= 1.08;
            }
            if (rowHeightIn20ths > 36) {
                rowHeightIn20ths *= 1.1;
            }

            rows[rowInTable].setRowHeight((rowHeightIn20ths));

            for (short col = 0; col < columnWidths.length; col++) {
                int columnIdx = col + mInitialStartingCol;

                // Reusing an existing cell keeps content written there by earlier exports instead
                // of replacing it.
                if (rows[rowInTable].getExistingCell(columnIdx) == null) {
                    cells[rowInTable][col] = rows[rowInTable].createNewCell(columnIdx);
                } else {// if theres data, use that
                    cells[rowInTable][col] = rows[rowInTable].getExistingCell(columnIdx);
                }
            }
            currentRow++;
            rowInTable++;
        }
        /*
        * Loop to set column widths
        * Checks for space needed by the table with current sheet
        * and any additional sheets the table may be exported to.
        */
        for (short col = 0; col < columnWidths.length; col++) {
            // width in 1/256 of a character, with a fudge factor for Excel 2007
            short newWidth = (short) (int) (FontUtil.physicalToLogicalSize(columnWidths[col]) /
                    mDefaultCharWidth * 256.0 * 1.135);
            short colWidth = mExcelXLSXWriter.getColumnWidth(sheets[0], (short) (col + mInitialStartingCol));
            // A column still at the sheet default, in either character units or 1/256 units, takes
            // the new width outright; otherwise it is only ever widened, so earlier tables in the
            // same column keep their room.
            if (colWidth == mExcelXLSXWriter.getDefaultColumnWidth(sheets[0]) || colWidth == mExcelXLSXWriter.getDefaultColumnWidth(sheets[0]) * 256) {
                for (XLSXWorksheet s : sheets) {
                    mExcelXLSXWriter.setColumnWidth(s, (short) (col + mInitialStartingCol), newWidth);
                }
            } else if (newWidth > colWidth) { //check if its narrow for the current column and is so widen
                for (XLSXWorksheet s : sheets) {
                    mExcelXLSXWriter.setColumnWidth(s, (short) (col + mInitialStartingCol), newWidth);
                }
            }
        }
        /*
        * Stop if the caller interrupted the export
        */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        if (selectionOffset == 0) {
            createLightTable(table, cells);
        } else {
            createLightSubtable(table, cells, rowHeights, columnWidths, selectedBounds);
        }

        //Again, if we have spilled over a sheet, just carry
        //on with the next sheet at the initial location
        if (rowHeights.length > 1048576) {
            // Tables over 1048576 rows carry on from where they ended on the last sheet; e.g.
            // start 10 with 1048600 rows gives (1048610 % 1048576) + 1 = 35.
            mInitialStartingRow = (mInitialStartingRow + rowHeights.length) % 1048576 + 1;
        } else {
            // One blank row separates this table from the next content on the sheet.
            mInitialStartingRow += rowHeights.length + 1;
        }

    }

    /**
     * Writes title, layer label, corner, headers, data, then caption and footnotes, advancing
     * rowNum so each area starts where the previous one ended; all indexes into cells are
     * table-relative.
     */
    private void createLightTable(LightPivotTable table, XLSXWorksheetRowCell[][] cells) {
        /*
        * 0-based row and column offsets
        * */
        int rowNum = 0;
        int colNum = 0;

        int initialRow = mInitialStartingRow;
        int initialCol = mInitialStartingCol;

        int[] columnWidths = table.getTableMeasurer().getColumnWidths();

        if (table.isTitleShowing()) {
            // The title takes row 0, so everything below starts one row lower.
            rowNum++;
            setMergedOuterItemFormat(table, cells, 0, 0, columnWidths.length, 1, table.getTitleFormat(), 1, table.getTitleFont());
            String cellText = table.getTitleCell().getCellText();
            if (!handleFootnoteMarkerCells(table, 0, 0, table.getTitleCell(), table.getTitleFontProvider(),
                    cells)) {
                setPlainTextCell(cells[0][0], cellText);
            }

            Font excelFont = table.getTitleFont();
            StyleBag cestyle = new StyleBag();
            fillInStyleBag(cestyle, table.getTitleCell(), excelFont, table.getTitleFormat(), false, false);

            long styleIndex = getCellStyleIndex(cestyle);
            cells[0][0].setCellStyle(styleIndex);

            // Merge the title over the full table width
            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    rowNum + initialRow - 1,
                    rowNum + initialRow - 1,
                    (short) (colNum + initialCol),
                    (short) (colNum + initialCol + columnWidths.length - 1)
            );
        }

        //anti-marching ants and layer label info
        if (table.isLayerLabelShowing()) {
            writeLayerLabelArea(table, cells, rowNum, colNum);
            // Layer labels push the corner and headers down by their row count.
            rowNum += table.getlayerLabelRowCount();
        }


        /* corner area */
        Dimension cornerCellDim = table.getCurrentLayer().getCornerCell().getCornerCellDimension();
        writeCornerArea(table, cells, rowNum, colNum);

        // Merge the corner cell and the blank cells above the row label area
        if (cornerCellDim.width > 0 && cornerCellDim.height > 0) {
            mExcelXLSXWriter.mergeCells(mExcelSheet, rowNum + initialRow, rowNum + initialRow + cornerCellDim.height - 1,
                    (short) (colNum + initialCol),
                    (short) (colNum + initialCol + cornerCellDim.width - 1)
            );
        }

        /* column header */
        ColumnHeader columnHead = table.getCurrentLayer().getColumnHeader();
        Dimension columnHeaderDim = columnHead.getColumnHeaderDimension();

        HeaderCellData[][] columnHeaderData = columnHead.getColumnHeaderData();
        // Column headers start right of the corner, whose width equals the row header width.
        writeHeader(table, rowNum, colNum + cornerCellDim.width, columnHeaderData,
                cells, table.getColumnHeaderFormat(), columnHead);

        rowNum += columnHeaderDim.height;

        /* Stop if the caller interrupted the export
         *  */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        /* row header */
        RowHeader rowHeader = table.getCurrentLayer().getRowHeader();
        Dimension rowHeaderDim = rowHeader.getRowHeaderDimension();
        writeHeader(table, rowNum, colNum, rowHeader.getRowHeaderData(), cells, table.getRowHeaderFormat(), rowHeader);

        /* Stop if the caller interrupted the export
         *  */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        /* data area */
        DataCells dataCell = table.getCurrentLayer().getDataCells();
        // Data shares the column-header row offset horizontally and the row-header offset
        // vertically.
        writeData(table, rowNum, colNum + cornerCellDim.width, dataCell, cells);

        // Only the row header height is added, since the data area occupies the same rows.
        rowNum += rowHeaderDim.height;
        /* Stop if the caller interrupted the export
         *  */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        // only handle footnotes and caption if the mIncludeFootnoteAndCaption is true
        if (mIncludeFootnoteAndCaption) {
            /* caption area */
            if (table.isCaptionShowing()) {
                setMergedOuterItemFormat(table, cells, rowNum, 0, columnWidths.length, 1, table.getCaptionFormat(), 2, table.getCaptionFont());
                String cellText = table.getCaptionCell().getCellText();
                if (!handleFootnoteMarkerCells(table, rowNum, 0, table.getCaptionCell(), table.getCaptionFontProvider(), cells)) {
                    setPlainTextCell(cells[rowNum][0], cellText);
                }

                Font excelFont = table.getCaptionFont();
                StyleBag cestyle = new StyleBag();
                fillInStyleBag(cestyle, table.getCaptionCell(), excelFont, table.getCaptionFormat(), false, false);

                long styleIndex = getCellStyleIndex(cestyle);
                cells[rowNum][0].setCellStyle(styleIndex);

                // Merge the caption over the full table width
                mExcelXLSXWriter.mergeCells(mExcelSheet,
                        rowNum + initialRow, rowNum + initialRow,
                        (short) (initialCol), (short) (initialCol + columnWidths.length - 1)
                );

                rowNum++;
            }

            /* footnote area */
            StyleBag ceStyleFootnote = new StyleBag();
            AreaData format = table.getFootnoteFormat();
            for (Footnote footnote : (Collection<Footnote>) (Collection) table.getFootnoteHandler()
                    .getOrderedFootnotes()) {
                setMergedOuterItemFormat(table, cells, rowNum, 0, columnWidths.length, 1, format, 3, table.getFooterFont());
                String text = footnote.getText();
                setPlainTextCell(cells[rowNum][0], footnote.getMarker() + ". " + text);
                Font excelFont = table.getFooterFont();
                // A footnote's own font overrides the table footer font.
                if (footnote.getCellFont() != null) {
                    excelFont = footnote.getCellFont();
                }
                fillInStyleBag(ceStyleFootnote, footnote.getCellData(), excelFont, table.getFootnoteFormat(), false, false);
                long styleIndex = getCellStyleIndex(ceStyleFootnote);
                cells[rowNum][0].setCellStyle(styleIndex);
                mExcelXLSXWriter.mergeCells(mExcelSheet,
                        rowNum + initialRow, rowNum + initialRow,
                        (short) (initialCol), (short) (initialCol + columnWidths.length - 1)
                );
                rowNum++;
            }
        }
    }

    /* This function writes a LighPivot subtable selection to Excel */
    private void createLightSubtable(LightPivotTable table, XLSXWorksheetRowCell[][] cells,
                                     int[] rowHeights, int[] colWidths, Rectangle2D selectedBounds) {

        // The flag is forced on while writing the selection and restored afterward, so the
        // caller's setting survives this call.
        boolean orgIncludeFootnoteAndCaption = mIncludeFootnoteAndCaption;
        if (!mIncludeFootnoteAndCaption) {
            // tweak the flag because it requires special handling of footnote and caption
            // for subtable selection
            mIncludeFootnoteAndCaption = true;
        }

        Rectangle bounds = selectedBounds.getBounds();
        ArrayList rangeCells = table.getRangeCells(bounds);
        // Maps the selection's pixel origin to the table's cell grid; startRow and startCol locate
        // each cell's area type.
        Point location = table.getHitTester().getCellLocation(new Point(bounds.x, bounds.y));
        int startCol = location.x;
        int startRow = location.y;
        /*
        * Simple, write the cells in the array
        * derived from the selection
        * including corner, title, ...
        */
        for (int row = 0; row < rangeCells.size(); row++) {
            int rowNum = startRow + row;
            ArrayList colCells = (ArrayList) rangeCells.get(row);
            for (int col = 0; col < colCells.size(); col++) {
                // row and col index the cells array, while rowNum and startCol + col are positions
                // in the full table.
                writeLtCell(table, (CellData) colCells.get(col), cells, row, col, rowNum, startCol + col, rowHeights, colWidths);
            }
        }

        mIncludeFootnoteAndCaption = orgIncludeFootnoteAndCaption;
    }

    /* This function writes the cell data to the Excel cells */
    private void writeLtCell(LightPivotTable table, CellData cellData, XLSXWorksheetRowCell[][] cells, int row, int col, int rowNum, int initialRow, int[] rowHeights, int[] columnWidth) {
        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        // The area code picks the writer: 1 title, 2 caption, 3 footnote, 4 corner, 5 column
        // header, 6 row header, 7 data, 8 layer label.
        int areaType = table.getCellAreaType(rowNum, initialRow);
        String text = "";
        if (cellData != null) {
            text = cellData.getCellText();
        }
        // Title, caption, footnote and layer-label cells with no data are skipped; corner, header
        // and data writers accept null.
        if (areaType == 1) {
            if (cellData == null) {
                return;
            }

            writeLtTitleCell(table, cells, cellData, row, col, rowNum, initialRow, columnWidth);

        } else if (areaType == 8) {
            if (cellData == null) {
                return;
            }

            setPlainTextCell(cells[row][col], text);

            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1));
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow, columnWidth.length, 1,
                    table.getCaptionFormat(), 8, table.getCaptionFont());

        } else if (areaType == 4) {

            writeLtCornerCell(table, cells, cellData, row, col, rowNum, initialRow);

        } else if (areaType == 5) {

            writeLtColumnCell(table, cells, cellData, row, col, rowNum, initialRow, rowHeights, columnWidth);

        } else if (areaType == 6) {

            writeLtRowCell(table, cells, cellData, row, col, rowNum, initialRow, rowHeights, columnWidth);

        } else if (areaType == 7) {

            writeLtDataCell(table, cells, cellData, row, col, rowNum, initialRow);

        } else if (areaType == 2) {
            if (cellData == null) {
                return;
            }

            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow,
                    columnWidth.length, 1, table.getCaptionFormat(), 2, table.getCaptionFont());

            if (!handleFootnoteMarkerCells(table, row, col, rowNum,
                    initialRow, cellData, table.getCaptionFormat(), table.getCaptionFontProvider(), cells)) {
                setPlainTextCell(cells[row][col], text);
            }

            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1)
            );
        } else if (areaType == 3) {
            if (cellData == null) {
                return;
            }

            AreaData format = table.getFootnoteFormat();
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow,
                    columnWidth.length, 1, format, 3, table.getFooterFont());
            setPlainTextCell(cells[row][col], text);

            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1)
            );
        }
    }

    /* This function writes a Title cell to an Excel cell */
    private void writeLtTitleCell(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cellData,
                                  int row, int col, int rowNum, int initialRow, int[] columnWidth) {

        String text = "";
        if (cellData != null) {
            text = cellData.getCellText();
        }
        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow, columnWidth.length,
                1, table.getTitleFormat(), 1, table.getTitleFont());
        if (cellData != null && !handleFootnoteMarkerCells(table, row, col, rowNum, initialRow, cellData,
                table.getTitleFormat(), table.getTitleFontProvider(), cells)) {
            setPlainTextCell(cells[row][col], text);
        }

        mExcelXLSXWriter.mergeCells(mExcelSheet,
                row + initialRowTmp, row + initialRowTmp,
                (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1)
        );
    }

    private void writeLtCornerCell(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cellData,
                                   int row, int col, int rowNum, int initialRow) {

        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        CornerCell cornerCell = table.getCurrentLayer().getCornerCell();
        Dimension dim = cornerCell.getCornerCellDimension();

        if (cellData != null) {
            AreaData formatCorner = table.getCornerFormat();
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow,
                    dim.width, dim.height, formatCorner, 4, cornerCell.getAreaFont());

            String text = cellData.getCellText();
            if (!handleFootnoteMarkerCells(table, row, col, rowNum, initialRow, cellData,
                    table.getCornerFormat(), table.getCurrentLayer().getCornerCell(), cells)) {
                setPlainTextCell(cells[row][col], text);
            }
        }

        // Only the leftmost selected corner cell creates the merge, so the corner region is merged
        // once.
        if (col < 1) {
            // mergeCells takes zero-based, inclusive coordinates, so the last row/column is start + size - 1.
            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp + dim.height - 1,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + dim.width - 1)
            );
        }

    }

    private void writeLtColumnCell(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cellData,
                                   int row, int col, int rowNum, int initialRow, int[] rowHeights, int[] columnWidth) {

        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        ColumnHeader columnHeader = table.getCurrentLayer().getColumnHeader();
        int rowSpan = 1;
        int colSpan = 1;
        if (cellData != null) {
            String text = cellData.getCellText();
            int availableRows = rowHeights.length - row;
            // Spans are clipped to the selection so a header that runs past the selected area does
            // not merge cells outside the cells array.
            rowSpan = ((HeaderCellData) cellData).getRowSpan() > availableRows ? availableRows : ((HeaderCellData) cellData).getRowSpan();
            int availableCols = columnWidth.length - col;
            colSpan = ((HeaderCellData) cellData).getColumnSpan() > availableCols ? availableCols : ((HeaderCellData) cellData).getColumnSpan();
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow, colSpan, rowSpan,
                    table.getColumnHeaderFormat(), 5, columnHeader.getAreaFont());
            if (!handleFootnoteMarkerCells(table, row, col, rowNum, initialRow, cellData, table.getColumnHeaderFormat(), columnHeader, cells)) {
                setPlainTextCell(cells[row][col], text);
            }
        }

        // && binds tighter than ||, so this reads (cellData != null && rowSpan > 1) || colSpan >
        // 1; colSpan stays 1 when cellData is null, so both forms behave the same.
        if (cellData != null && rowSpan > 1 || colSpan > 1) {
            // mergeCells takes zero-based, inclusive coordinates, so the last row/column is start + span - 1.
            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp + rowSpan - 1,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + colSpan - 1)
            );
        }
    }
	
	/**
	 * writes a row header cell, clipping its spans to the available rows and columns, and merges the spanned cells.
	 * 
	 * @param table
	 * @param cellsinWB
	 * @param c
	 * @param rowIndex
	 * @param colIndex
	 * @param beginning
	 * @param rEnd
	 * @param RIgnored
	 * @param CIgnored
	 */
	private void writeLtRowCell(LightPivotTable table, XLSXWorksheetRowCell[][] cellsinWB, CellData c, int rowIndex, int colIndex, 
								int beginning, int rEnd, int[] RIgnored,
								int[] CIgnored) {
		String cellText = "";
		int spanned = 0;
		int firstNotUsed = 0;
		int rowAdj = mInitialStartingRow;
		int colAdj = mInitialStartingCol;
		RowHeader area = table.getCurrentLayer().getRowHeader();
		
		if (c != null) {
			cellText = c.getCellText();
			// Clip the row span so the merge never runs past the last available row. Example:
			// RIgnored.length 10, rowIndex 8, span 5 gives 2.
			spanned = ((HeaderCellData) c).getRowSpan() > RIgnored.length - rowIndex ? RIgnored.length - rowIndex : ((HeaderCellData) c).getRowSpan();
			// Clip the column span the same way. With CIgnored.length 4, colIndex 3 and a span of
			// 3, only 1 column is used.
			firstNotUsed = ((HeaderCellData) c).getColumnSpan() > CIgnored.length - colIndex ? CIgnored.length - colIndex : ((HeaderCellData) c).getColumnSpan();
			// The block format is applied over the clipped spans before the text is written, so
			// the merged area gets one consistent outer format.
			setMergedOuterItemFormat(table, cellsinWB, rowIndex, colIndex, beginning, rEnd, firstNotUsed, spanned, 
					 table.getRowHeaderFormat(), 6 /* row header */, 
					 area.getAreaFont());
			
	        // A cell with a footnote marker is written as rich text. Plain text is written only
	        // when no marker was found.
	        if (!handleFootnoteMarkerCells(table, rowIndex, colIndex, beginning, rEnd, c, table.getRowHeaderFormat(), area, cellsinWB)) {
            	setPlainTextCell(cellsinWB[rowIndex][colIndex], cellText);
	        }

		} 

		// merge if needed.
    	if ((c != null) && (spanned > 1 || firstNotUsed > 1)) {
	        	// Merge bounds are in sheet coordinates, so the starting row and column offsets
	        	// are added. The last index is inclusive, which is why 1 is subtracted.
	        	mExcelXLSXWriter.mergeCells(mExcelSheet, rowIndex + rowAdj, rowIndex + rowAdj + spanned - 1, (short) (colIndex + colAdj), (short)(colIndex + colAdj + firstNotUsed - 1));
		}
	}

	/**
	 * writes the data of the cell to the active worksheet
	 * 
	 * @param table
	 * @param cellsinWB
	 * @param c
	 * @param rowIndex       row Index in the exported cells plane
	 * @param colIndex       column Index in the exported cells plane
	 * @param rIndex         row Index in the table
	 * @param CIndex         column Index in the table
	 */
	private void writeLtDataCell(LightPivotTable table, XLSXWorksheetRowCell[][] cellsinWB, CellData c, 
								 int rowIndex, int colIndex, 
								 int rIndex, int CIndex) {
		AreaData dataFormat = table.getDataFormat();
		DataCells dataCells = table.getCurrentLayer().getDataCells();
		boolean isMergedSimple = table.isMergedSimple();

    	String cellText = "";

		if (c != null) {
			cellText = c.getCellText2(isMergedSimple);
		}
		StyleBag style = new StyleBag();
		boolean isBold = false;
		// Only numeric cells are right aligned. A null cell counts as non-numeric.
		boolean isRightAligned = c != null && c.isNumeric();
		Color clrFont = null;
		Color clrBkgnd = null;
		Font font = dataCells.getAreaFont();

		// Non-numeric text wraps and numbers do not, so a long number is not split over lines.
		style.setWrapText(!isRightAligned);
		// In merged-simple mode, cells with markers always wrap, even numeric ones, so the marker
		// text stays visible.
		if (isMergedSimple && c != null && c.getMarkers() != null) { style.setWrapText(true); }
		clrFont = dataFormat.getTextColor();
		clrBkgnd = dataFormat.getBkndColor();
		style.setBkndColor(new XLSXColor(clrBkgnd));
		// A background that is fully transparent (alpha 0) or white gets no fill pattern.
		style.setIsFill(clrBkgnd.getAlpha() != 0 && !clrBkgnd.equals(Color.WHITE));	// no fill for transparent or white backgrounds
		style.setFont(acquireWBFont(font, clrFont, isBold));
		style.setAlignHorz(getHAlignment(dataFormat.getHorizontalAlignment(), isRightAligned));
       	// Merged-simple mode pins every data cell to the top, whatever the area format says.
       	style.setAlignVert(isMergedSimple ? ST_VerticalAlignment.TOP: getVAlignment(dataFormat.getVerticalAlignment()));
		setCellBorders(table, rIndex, CIndex, 0, 0, 7 /* data */, style);
       	
        if (c != null) {
	    	if (!handleFootnoteMarkerCells(table, rowIndex, colIndex, rIndex, CIndex, c, dataFormat, table.getCurrentLayer().getDataCells(), cellsinWB)) {
            	boolean isScientific = useScientificNotation(table, c);
            	// setDataValue returning false means the value could not be written as a number,
            	// so the displayed text is used instead.
            	if (!setDataValue(c, style, cellsinWB[rowIndex][colIndex], isScientific, isMergedSimple)) {
            		setPlainTextCell(cellsinWB[rowIndex][colIndex], cellText);	// just set the String value
            	}
	       }
        }
        // The style is applied even to null cells, so empty data cells still get borders and
        // background.
        cellsinWB[rowIndex][colIndex].setCellStyle(getCellStyleIndex(style));	
        // The bag is cleared after use so none of its settings carry over to the next cell.
        style.clear();
	}

	/**
	 * writes the cell text followed by its footnote marker as rich text, if the cell has a marker.
	 * 
	 * @param table
	 * @param rowIndex       row Index in the table
	 * @param colIndex       column Index in the table
	 * @param c
	 * @param areaFont
	 * @param cellsinWB
	 * @return true if the cell was written
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable table, 
											  int rowIndex, 
											  int colIndex, 
											  CellData c, 
											  FontProvider areaFont,
											  XLSXWorksheetRowCell[][] cellsinWB) {
		// This overload always takes the cell's own markers into account.
		return handleFootnoteMarkerCells(table, rowIndex, colIndex, c, areaFont, cellsinWB, false);
	}

	/**
	 * writes the cell text followed by its footnote marker as rich text, if the cell has a marker.
	 * 
	 * @param table
	 * @param rowIndex       row Index in the table
	 * @param colIndex       column Index in the table
	 * @param c
	 * @param areaFont
	 * @param cellsinWB
	 * @param mergedSimple   when set, the cell's own markers are not used
	 * @return true if the cell was written
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable table, 
											  int rowIndex, 
											  int colIndex, 
											  CellData c, 
											  FontProvider areaFont,
											  XLSXWorksheetRowCell[][] cellsinWB, 
											  boolean mergedSimple) {
		// The caller must pass a non-null cell.
		String cellText = c.getCellText();
		boolean superScript = table.getFootnoteHandler().getUseSuperScripts();
		// Footnote markers come from the handler only when footnotes and captions are included.
		// Otherwise the lookup starts empty.
		String footNoteMarker = mIncludeFootnoteAndCaption ? table.getFootnoteHandler().getMarkerText(rowIndex, colIndex) : "";
		Is rTRet=new Is();
		R rTxt;
		RPr rtStyle;
		RFont rtFont;
		CT_RPrEltItem setFont;
		CT_RPrEltItem setSize;
		CT_RPrEltItem setColor;
		CT_RPrEltAttributeSize rSize;
		CT_RPrEltAttributeColor rColor;
		XLSXFontBag fontBag;
		String marker = null;

		// When there is no handler marker and markers are not suppressed, the cell's own markers
		// are used. They are never superscripted.
		if (!mergedSimple && footNoteMarker.length() == 0) {
			marker = c.getMarkers();	// markers are not superscripted
			if (marker != null) {
				footNoteMarker = marker;
			}
			superScript = false;
		}

		// No marker at all: return false and let the caller write plain text.
		if (footNoteMarker.length() == 0) {	// no marker
			return false;
		}

		// An empty cell text gets no run, so the cell holds only the marker run.
		if (cellText.length() > 0) {
			rTxt=new R();
			// With -1 passed as the vertical-align argument, the text run uses the normal
			// baseline.
			fontBag=acquireWBFont(areaFont.getCellFont(c), c.getTextColor(), -1);
			if(fontBag!=null) {
				rtStyle = new RPr();

				setSize = new CT_RPrEltItem();
				rSize= new CT_RPrEltAttributeSize();
				rSize.setVal(fontBag.getFontSize());
				setSize.setCT_RPrEltAttributeSize(rSize);
				rtStyle.addCT_RPrEltItem(setSize);

				setColor = new CT_RPrEltItem();
				rColor= new CT_RPrEltAttributeColor();
				// An indexed palette color is preferred. The RGB value is written only when the
				// color has no index.
				if (fontBag.getFontColor().hasIndexed()) {
					rColor.setIndexed(fontBag.getFontColor().getIndexed());
				} else {
					rColor.setRgb(fontBag.getFontColor().getRgb());
				}
				setColor.setCT_RPrEltAttributeColor(rColor);
		        rtStyle.addCT_RPrEltItem(setColor);

				setFont = new CT_RPrEltItem();
				rtFont= new RFont();
				rtFont.setVal(fontBag.getFontName());
				setFont.setRFont(rtFont);
				rtStyle.addCT_RPrEltItem(setFont);

				rTxt.setRPr(rtStyle);
			}
			rTxt.setT(cellText);
			rTRet.addR(rTxt);
		}

		rTxt=new R();
		// The marker run is raised (1) only when superscripts are on and the marker came from the
		// footnote handler.
		fontBag=acquireWBFont(areaFont.getCellFont(c), c.getTextColor(), superScript ? 1 : -1);
		if(fontBag!=null) {
			rtStyle = new RPr();

			setSize = new CT_RPrEltItem();
			rSize= new CT_RPrEltAttributeSize();
			rSize.setVal(fontBag.getFontSize());
			setSize.setCT_RPrEltAttributeSize(rSize);
			rtStyle.addCT_RPrEltItem(setSize);

			setColor = new CT_RPrEltItem();
			rColor= new CT_RPrEltAttributeColor();
			if (fontBag.getFontColor().hasIndexed()) {
				rColor.setIndexed(fontBag.getFontColor().getIndexed());
			} else {
				rColor.setRgb(fontBag.getFontColor().getRgb());
			}
			setColor.setCT_RPrEltAttributeColor(rColor);
	        rtStyle.addCT_RPrEltItem(setColor);

			setFont = new CT_RPrEltItem();
			rtFont= new RFont();
			rtFont.setVal(fontBag.getFontName());
			setFont.setRFont(rtFont);
			rtStyle.addCT_RPrEltItem(setFont);

	        // Only the marker run carries a vertical-align property. The text run leaves it unset.
	        CT_RPrEltAttributeVertAlign rVertAlign;
	        CT_RPrEltItem setVertAlign = new CT_RPrEltItem();
			rVertAlign = new CT_RPrEltAttributeVertAlign();
			rVertAlign.setVal(fontBag.getFontVertAlign());
			setVertAlign.setCT_RPrEltAttributeVertAlign(rVertAlign);
			rtStyle.addCT_RPrEltItem(setVertAlign);

			rTxt.setRPr(rtStyle);
		}
		rTxt.setT(footNoteMarker);
		rTRet.addR(rTxt);

		// Both runs are stored as one inline rich string, which replaces any plain value in the
		// cell.
		cellsinWB[rowIndex][colIndex].setInlineStringValue(rTRet);
		traceRichText();
		return true;
	}

	/**
	 * writes the cell text followed by its footnote marker as rich text, if the cell has a marker.
	 * The marker is colored with the area format's text color.
	 * 
	 * @param table
	 * @param rowIndex       row Index in the exported cells plane
	 * @param colIndex       column Index in the exported cells plane
	 * @param rIndex         row Index in the table
	 * @param cIndex         column Index in the table
	 * @param c
	 * @param dataFormat
	 * @param areaFont
	 * @param cellsinWB
	 * @return true if the cell was written
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable table, 
											  int rowIndex, 
											  int colIndex, 
											  int rIndex, 
											  int cIndex, 
											  CellData c, AreaData dataFormat, 
											  FontProvider areaFont,
											  XLSXWorksheetRowCell[][] cellsinWB) {
		String cellText = c.getCellText();
		boolean superScript = table.getFootnoteHandler().getUseSuperScripts();
		// This overload looks up markers by table coordinates (rIndex, cIndex) but writes the cell
		// at the exported-plane coordinates.
		String footNoteMarker = mIncludeFootnoteAndCaption ? table.getFootnoteHandler().getMarkerText(rIndex, cIndex) : "";
		Is rTRet=new Is();
		R rTxt;
		RPr rtStyle;
		RFont rtFont;
		CT_RPrEltItem setFont;
		CT_RPrEltItem setSize;
		CT_RPrEltItem setColor;
		CT_RPrEltAttributeSize rSize;
		CT_RPrEltAttributeColor rColor;
		XLSXFontBag fontBag;
		String marker = null;

		// Here the cell's own markers are always a fallback. There is no merged-simple switch.
		if (footNoteMarker.length() == 0) {	// no marker
			marker = c.getMarkers();	// markers are not superscripted
			if (marker != null) {
				footNoteMarker = marker;
			}
			superScript = false;
		}
		if (footNoteMarker.length() == 0) {	// no marker
			return false;
		}

		rTxt=new R();
		// This call passes superScript as a boolean, which differs from the int argument used for
		// the marker run below.
		fontBag=acquireWBFont(areaFont.getCellFont(c), c.getTextColor(), superScript);
		if(fontBag!=null) {
			rtStyle = new RPr();

			setSize = new CT_RPrEltItem();
			rSize= new CT_RPrEltAttributeSize();
			rSize.setVal(fontBag.getFontSize());
			setSize.setCT_RPrEltAttributeSize(rSize);
			rtStyle.addCT_RPrEltItem(setSize);
			
			setColor = new CT_RPrEltItem();
			rColor= new CT_RPrEltAttributeColor();
			if (fontBag.getFontColor().hasIndexed()) {
				rColor.setIndexed(fontBag.getFontColor().getIndexed());
			} else {
				rColor.setRgb(fontBag.getFontColor().getRgb());
			}
			setColor.setCT_RPrEltAttributeColor(rColor);
	        rtStyle.addCT_RPrEltItem(setColor);

			setFont = new CT_RPrEltItem();
			rtFont= new RFont();
			rtFont.setVal(fontBag.getFontName());
			setFont.setRFont(rtFont);
			rtStyle.addCT_RPrEltItem(setFont);

			rTxt.setRPr(rtStyle);
		}
		// Unlike the other overload, a text run is added even when the cell text is empty.
		rTxt.setT(cellText);
		rTRet.addR(rTxt);

		rTxt = new R();
		// The marker takes its color from the area format rather than from the cell's own text
		// color.
		fontBag=acquireWBFont(areaFont.getCellFont(c), dataFormat.getTextColor(), superScript ? 1 : -1);// color from the area format
		if(fontBag!=null) {
			rtStyle = new RPr();

			setSize = new CT_RPrEltItem();
			rSize= new CT_RPrEltAttributeSize();
			rSize.setVal(fontBag.getFontSize());
			setSize.setCT_RPrEltAttributeSize(rSize);
			rtStyle.addCT_RPrEltItem(setSize);

			setColor = new CT_RPrEltItem();
			rColor= new CT_RPrEltAttributeColor();
			if (fontBag.getFontColor().hasIndexed()) {
				rColor.setIndexed(fontBag.getFontColor().getIndexed());
			} else {
				rColor.setRgb(fontBag.getFontColor().getRgb());
			}
			setColor.setCT_RPrEltAttributeColor(rColor);
	        rtStyle.addCT_RPrEltItem(setColor);

			setFont = new CT_RPrEltItem();
			rtFont = new RFont();
			rtFont.setVal(fontBag.getFontName());
			setFont.setRFont(rtFont);
			rtStyle.addCT_RPrEltItem(setFont);

	        CT_RPrEltAttributeVertAlign rVertAlign;
	        CT_RPrEltItem setVertAlign = new CT_RPrEltItem();
			rVertAlign = new CT_RPrEltAttributeVertAlign();
			rVertAlign.setVal(fontBag.getFontVertAlign());
			setVertAlign.setCT_RPrEltAttributeVertAlign(rVertAlign);
			rtStyle.addCT_RPrEltItem(setVertAlign);

			rTxt.setRPr(rtStyle);
		}
		rTxt.setT(footNoteMarker);
		rTRet.addR(rTxt);

		cellsinWB[rowIndex][colIndex].setInlineStringValue(rTRet);
		traceRichText();
		return true;
	}

	/**
	 * Writes the corner's content in the sheet. The first corner cell holding text is written.
	 * 
	 * @param table
	 * @param cellsinWB
	 * @param rowIndex       row Index in the table
	 * @param colIndex       column Index in the table
	   */
	private void writeCornerArea(LightPivotTable table, 
								 XLSXWorksheetRowCell[][] cellsinWB, 
								 int rowIndex, 
								 int colIndex)
	{
		StyleBag style = new StyleBag();
		CornerCell corner = table.getCurrentLayer().getCornerCell();
		HeaderCellData[][] cornerData = corner.getCornerCellData();
		HeaderCellData cornerCell = null;

		// The scan stops at the first non-null cell with non-empty text, searching row by row.
		for (int i = 0; i < cornerData.length && cornerCell == null; i++) {
			if (cornerData[i] != null) {
				for (HeaderCellData eachData : cornerData[i]) {
					if (eachData != null && eachData.getCellText() != null && eachData.getCellText().length() > 0) {
						cornerCell = eachData;
						break;		// the first cell with text is used
					}
				}
			}
		}

		
		AreaData dataFormat = table.getCornerFormat();
		Dimension cSize = corner.getCornerCellDimension();		// Corner Size

		// The whole corner block is formatted even when no corner cell has text.
		setMergedOuterItemFormat(table, cellsinWB, rowIndex, colIndex, cSize.width, cSize.height, 
								 dataFormat, 4 /* corner */, corner.getAreaFont());
		// Text, style and borders are written only into the top-left cell of the corner block.
		if (cornerCell != null) {
	    	String cellText = cornerCell.getCellText();
	        if (!handleFootnoteMarkerCells(table, rowIndex, colIndex, cornerCell, table.getCurrentLayer().getCornerCell(), cellsinWB)) {
            	setPlainTextCell(cellsinWB[rowIndex][colIndex], cellText);
	        }
	        fillInStyleBag(style, cornerCell, table.getCurrentLayer().getCornerCell().getCellFont(cornerCell), dataFormat, false, false);
	        setCellBorders(table, rowIndex, colIndex, 0, 0, 4 /* corner */, style);
	        cellsinWB[rowIndex][colIndex].setCellStyle(getCellStyleIndex(style));
		}
	}
	
    /**
     * writes the column or row header cells and styling to the given sheet, merging spanned cells.
     *  
     * @param table
     * @param rowIndex
     * @param colIndex
     * @param headerCellData
     * @param cellsinWB
     * @param headerFormat
     * @param component
     */
    private void writeHeader(LightPivotTable table, 
    					     int rowIndex, 
    					     int colIndex, 
    					     HeaderCellData[][] headerCellData, 
    					     XLSXWorksheetRowCell[][] cellsinWB, 
    					     AreaData headerFormat, 
    					     TableComponent component) {
		TableLayer layer = table.getCurrentLayer();
        StyleBag style = new StyleBag();
		int rowAdjust = mInitialStartingRow;
		int colAdjust = mInitialStartingCol;
		// Any component that is not a column header is formatted as a row header.
		int formatType = component instanceof ColumnHeader ? 5 /* column header */ : 6 /* row header */;

		for (int iR = 0; iR < headerCellData.length; iR++) {
			// Each header row starts again at colIndex. iC then moves one column per matrix entry,
			// including null entries.
			int iC = colIndex;
			HeaderCellData[] cellMaxtrixRow = headerCellData[iR];
			if (cellMaxtrixRow != null) {

				for (int i = 0; i < cellMaxtrixRow.length; i++, iC++) {
					if (cellMaxtrixRow[i] != null) {
						// The outer format covers the cell's full span. Spans are not clipped
						// here, unlike in writeLtRowCell.
						setMergedOuterHeaderItemFormat(table, cellsinWB, rowIndex +  iR, iC, 
				       			   				 cellMaxtrixRow[i].getColumnSpan(), cellMaxtrixRow[i].getRowSpan(),
				       			   				 headerFormat, formatType, component.getAreaFont(), cellMaxtrixRow[i]);

						HeaderCellData cell = cellMaxtrixRow[i];

						String text = cell.getCellText();

						if (!handleFootnoteMarkerCells(table, rowIndex + iR, iC, cell, component, cellsinWB)) {
					    	setPlainTextCell(cellsinWB[rowIndex + iR][iC], text);
						}

						Font headerCellFont;
						if (component instanceof RowHeader) {
							headerCellFont = layer.getRowHeader().getCellFont(cell);				
						} else {
							headerCellFont = layer.getColumnHeader().getCellFont(cell);
						}

			            fillInStyleBag(style, cell, headerCellFont, headerFormat, false, false);
				        // Borders take the span into account, so the outer edges of a merged block
				        // are drawn correctly.
				        setCellBorders(table, rowIndex + iR, iC, cell.getRowSpan(), cell.getColumnSpan(), formatType, style);
	
					        cellsinWB[rowIndex +  iR][iC].setCellStyle(getCellStyleIndex(style));
				        
				        if ((cell.getRowSpan() > 1) || (cell.getColumnSpan() > 1)) {
				        	// The merge range is inclusive and shifted by the sheet's starting
				        	// offsets. Example: rowIndex 2, offset 5, iR 0, span 3 covers sheet
				        	// rows 7 to 9.
				        	mExcelXLSXWriter.mergeCells(mExcelSheet, rowIndex + rowAdjust + iR, rowIndex + rowAdjust + iR + cell.getRowSpan() - 1, (short) (iC + colAdjust), (short)(iC + colAdjust + cell.getColumnSpan() - 1));
				        }
				    }
				}
			}
		}
	}

    /**
     * writes data to the active worksheet in a matrix 
	 * 
	 * @param table
	 * @param rowIndex      first row where the data should be writen to
	 * @param colIndex      first column where the data should be written to
	 * @param dataCells 	contains data to be converted to excel cells
	 * @param outCells 		2D matrix of the exported cells 
	 */
    private void writeData(LightPivotTable table, int rowIndex, int colIndex, DataCells dataCells, XLSXWorksheetRowCell[][] outCells) {
		AreaData dataFormat = table.getDataFormat();
		Font font;
		CellData cData = null;
        StyleBag style = new StyleBag();
		boolean isMergedSimple = table.isMergedSimple();

		for (int iR = 0; iR < dataCells.getDataCellsDimension().height; iR++) {
			int iC = colIndex;
			CellData[] cellMaxtrixRow = dataCells.getDataRow(iR);
			if (cellMaxtrixRow != null) {

				for (int i = 0; i < cellMaxtrixRow.length; i++, iC++) {
					cData = cellMaxtrixRow[i];
					if (cData != null) {
						font = dataCells.getCellFont(cData);
					} else {
						font = dataCells.getAreaFont();
					}
			        // Odd rows (1, 3, ...) get the alternate colors, but only when the area format
			        // enables them. Merged-simple mode turns on wrapping for cells with markers.
			        fillInStyleBag(style, cData, font, dataFormat, false, (dataFormat.isUseAlternatingRowColors() && (iR%2 == 1)), isMergedSimple);
					setCellBorders(table, rowIndex + iR, iC, 0, 0, 7 /* data */, style);
			        
					if (cData != null) {

						String cellText = cData.getCellText2(isMergedSimple);
				    	if (!handleFootnoteMarkerCells(table, rowIndex + iR, iC, cData, table.getCurrentLayer().getDataCells(), outCells, isMergedSimple)) {
			            	boolean isScientific = useScientificNotation(table, cData);
			            	if (!setDataValue(cData, style, outCells[rowIndex + iR][iC], isScientific, isMergedSimple)) {
				            	setPlainTextCell(outCells[rowIndex + iR][iC], cellText);
						    }
				       }
					}

					// Guard against data wider or taller than the exported plane. Cells outside it
					// get no style.
					if (rowIndex + iR < outCells.length && iC < outCells[0].length) {
				        	outCells[rowIndex +  iR][iC].setCellStyle(getCellStyleIndex(style));
					}
			        // The bag is cleared for every cell, including null cells, so no formatting
			        // leaks across cells.
			        style.clear();
				}
				// Checked once per row so a long export can be cancelled. Rows already written are
				// kept.
				if (Thread.currentThread().isInterrupted()) {
					return;
				}
			}
		}
	}

	    /**
     * Sets the attributes common to all cellsinWB in this table. The cell is set by a separate call to the appropriate setCell member function. 
     * This routine exists to ensure consistent formatting for the cellsinWB.
     * 
     * @param style
     * @param cd
     * @param font
     * @param values
     * @param isBold
     * @param isAlternateRows
     */
	private void fillInStyleBag(StyleBag style, CellData cd, Font font, AreaData values, boolean isBold, boolean isAlternateRows) {
		fillInStyleBag(style, cd, font, values, isBold, isAlternateRows, false);
	}
	/**
     * Sets the attributes common to all cellsinWB in this table. The cell is set by a separate call to the appropriate setCell member function. 
     * This routine exists to ensure consistent formatting for the cellsinWB.
     * 
     * @param style
     * @param cd
     * @param font
     * @param values
     * @param isBold
     * @param isAlternateRows
     * @param exportMarkers   wraps the text of cells with markers
     */
	private void fillInStyleBag(StyleBag style, CellData cd, Font font, AreaData values, boolean isBold, boolean isAlternateRows, boolean exportMarkers) {
		// A null cell is treated as non-numeric. It wraps and takes the area alignment.
		boolean isRightAligned = cd != null && cd.isNumeric();
		style.setWrapText(!isRightAligned);
		if (exportMarkers && (cd != null) && (cd.getMarkers() != null)) { style.setWrapText(true); }
		Color clrFont = null;
		Color clrBkgnd = null;

		if (cd != null) {
			clrFont = cd.getTextColor();
			clrBkgnd = cd.getBackgroundColor();
		}
		// A cell's own colors win. Otherwise the area's normal or alternate colors are used.
		if (clrFont == null) {
			if (isAlternateRows) {
				clrFont = values.getAltTextColor();
			} else {
				clrFont = values.getTextColor();
			}
		}
		if (clrBkgnd == null) {
			if (isAlternateRows) {
				clrBkgnd = values.getAltBkndColor();
			} else {
				clrBkgnd = values.getBkndColor();
			}
		}

        style.setBkndColor(new XLSXColor(clrBkgnd));
        
        // A transparent or white background gets no fill. The area color must be non-null when the
        // cell has none.
        style.setIsFill(clrBkgnd.getAlpha() != 0 && !clrBkgnd.equals(Color.WHITE));	// no fill for transparent or white backgrounds
		XLSXFontBag fontBag;
		fontBag=acquireWBFont(font, clrFont, isBold);
		// Underline is set on the shared font bag returned for this font and color.
		fontBag.setFontUnderline((cd != null) && cd.isUnderline() ? ST_UnderlineValues.SINGLE: ST_UnderlineValues.NONE);
		style.setFont(fontBag);
		if (cd != null) {
			// The cell's own alignment overrides the area alignment only when it was explicitly
			// set. Numeric cells are passed as right-aligned.
			style.setAlignHorz(getHAlignment(cd.isAlignmentSet() ? cd.getHorizontalAlignment(): values.getHorizontalAlignment(), cd.isNumeric()));
	       	style.setAlignVert(getVAlignment( cd.isAlignmentSet() ? (int) cd.getVerticalAlignment() : values.getVerticalAlignment()));
		} else {
			style.setAlignHorz(getHAlignment(values.getHorizontalAlignment(), isRightAligned));
	       	style.setAlignVert(getVAlignment(values.getVerticalAlignment()));
		}
	}
    // _ CONTENT - Methods --------------------------------------------------------------------------------------------
    private boolean setDataValue(CellData _cell, StyleBag cellFormat, XLSXWorksheetRowCell xcell, boolean bUseScientificNotation, boolean bExportAsText) {
        // Returns true only when this method has handled the cell (value written or deliberately
        // left blank); false tells the caller the cell is text or has no numeric value to write.
        if (_cell == null || !_cell.isNumeric()) {
            return false;
        }  
        if (_cell.isNumeric() && ".".equals(_cell.getCellText())) {
            // need to handle special case of the SPSS System Missing Value, represented as a single dot.
            double value = _cell.getNumber();
            // A system-missing cell is shown as a single dot and carries the most negative double;
            // returning true without setting a value or number format leaves the output cell empty
            // instead of writing -1.797E308.
            if (value == -1.7976931348623157E308) {
                return true;
            }
        }
        String formatString = buildFormatString(_cell, bUseScientificNotation);
        // text format: no number format is applied and no value is set here
        if ("@".equals(formatString)) {
            return false;
        }
        double value = _cell.getNumber();
        // values below one get a leading zero in the percent format
        if (value < 1.0 && "####%".equals(formatString)) {
            formatString = "###0%";
        }
        cellFormat.setDataFormatId(mExcelXLSXWriter.getDataFormatIndex(formatString));
        SPSS_Format format = _cell.getSPSSFormat();
        // Percent cells hold the displayed number (e.g. 45 for 45%), while the spreadsheet percent
        // format multiplies by 100, so 45 is stored as 0.45 to show 45%.
        if (format.getFormatType() == FormatType.PERCENT) {
            value /= 100.0;
        }
        // In text mode the displayed text is written, but the number format chosen above is still
        // attached to the cell style.
        if (bExportAsText) {
            xcell.setValue(_cell.getCellText());
        } else {
            xcell.setValue(value);
        }
        return true;
    }

    private String buildFormatString(CellData _cell, boolean bUseScientificNotation) {
        SPSS_Format csf = _cell.getSPSSFormat();
        double value = _cell.getNumber();
        FormatType ft = csf.getFormatType();
        // Date/time formats and NaN values are returned as the text format "@", which makes
        // setDataValue write nothing and return false.
        if (ft.isDateOrTimeFormat() || Double.isNaN(value)) {
            return "@";
        }
        StringBuffer formatStr = new StringBuffer();
        // Fixed notation is used unless the cell is E-format or scientific output is requested.
        // Example with grouping and 2 decimals: "#,##0.00"; without grouping: "###0.00".
        if (ft != FormatType.E && !bUseScientificNotation) {
            boolean useDecimalGrouping = ft == FormatType.DOT || ft == FormatType.COMMA || ft == FormatType.DOLLAR || NumberReformatter.isDigitGroupingUsed(PrefsMgr.getPrefsMgr().getUIUserPrefs());
            formatStr.append("#");
            if (useDecimalGrouping)
                formatStr.append(",");
            // up to 3 digits in front of the period: "#" for the optional ones, "0" for the last one
            boolean leadingZeros = true;
            for (int i = 0; i < 3; i++)
                if (leadingZeros) {
                    // Only the last of the three integer positions is "0", so a value below one
                    // still shows a single 0 before the decimal point.
                    if (i < 3 - 1)
                        formatStr.append("#");
                    else
                        formatStr.append("0");
                } else
                    formatStr.append("0");
            int decimals = csf.getDecimals();
            if (decimals > 0) {
                formatStr.append(".");
                for (int i = 0; i < decimals; i++)
                    if (i < decimals)
                        formatStr.append("0");
                    else
                        formatStr.append("#");
            }
        } else {
            // Scientific notation: one mantissa digit, the cell's decimals, then a signed
            // two-digit exponent, e.g. 3 decimals gives "0.000E+00".
            formatStr.append("0.");
            for (int i = 0; i < csf.getDecimals(); i++) {
                formatStr.append("0");
            }
            formatStr.append("E+00");
        }
        String prefix = this.getPrefix(value, ft);
        if (prefix.length() > 0) {
            // there's a matching ")" in the format string returned above, and we need to insert something before that for the accounting format
            int pathenthesisIdx = formatStr.indexOf("_);");
            if (pathenthesisIdx > -1) {
                formatStr.insert(pathenthesisIdx + 3, prefix);
            }
            formatStr.insert(0, prefix);
        }
        String suffix = this.getSuffix(value, ft);
        // Currency suffixes are added only when footnotes and captions are included, but the
        // percent sign is always kept so percent values still display as percentages.
        if (suffix.length() > 0 && (this.mIncludeFootnoteAndCaption || suffix.equals("%"))) {
            // there's a matching ")" in the format string returned above, and we need to insert something before that for the accounting format
            int pathenthesisIdx = formatStr.indexOf("_);");
            if (pathenthesisIdx > -1) {
                // Inserting at the "_);" index puts the suffix before the positive section's
                // closing marker; the second insert goes just before the last character, i.e.
                // before the negative section's closing parenthesis.
                formatStr.insert(pathenthesisIdx, suffix);
                formatStr.insert(formatStr.length() - 1, suffix);
            } else {
                formatStr.append(suffix);
            }
        }
        // a format with a negative section shows no automatic minus sign
        if (value < 0 && ft.isCurrencyFormat() && ft != FormatType.DOLLAR) {
            return formatStr.toString() + ";" + formatStr.toString();
        }
        return formatStr.toString();
    }

    private String getPrefix(double value, FormatType ft) {
        String prefix = "";
        if (ft.isCurrencyFormat()) {
            if (ft == FormatType.DOLLAR) {
                prefix = "$";
            } else {
                loadCustomCurrencyInfo();
                // Custom currencies CCA..CCE are assumed to be consecutive enum constants, giving
                // indexes 0 to 4 into mCurrencyInfo in the same order as the "cca".."cce" pref
                // keys.
                int custIdx = ft.ordinal() - FormatType.CCA.ordinal();
                CustomCurrencyInfo cci = mCurrencyInfo[custIdx];
                if (value < 0) {
                    // For negative values the negative prefix comes first, then the general
                    // prefix; getSuffix uses the mirror order, general suffix then negative
                    // suffix.
                    prefix = cci.negPrefix + cci.allPrefix;
                } else {
                    prefix = cci.allPrefix;
                }
            }
        }
        return prefix;
    }

    private String getSuffix(double value, FormatType ft) {
        String suffix = "";
        if (ft.isCurrencyFormat()) {
            if (ft == FormatType.DOLLAR) {
                // The dollar format adds only a "$" prefix and never a suffix.
                suffix = "";
            } else {
                loadCustomCurrencyInfo();
                int custIdx = ft.ordinal() - FormatType.CCA.ordinal();
                CustomCurrencyInfo cci = mCurrencyInfo[custIdx];
                if (value < 0) {
                    suffix = cci.allSuffix + cci.negSuffix;
                } else {
                    suffix = cci.allSuffix;
                }
            }
        } else if (ft == FormatType.PERCENT) {
            suffix = "%";
        }
        return suffix;
    }

    private void loadCustomCurrencyInfo() {
        // fill the 5 custom currency formats from the user prefs
        if (mCurrencyInfo != null) return;
        String[] ccStrings = { "cca", "ccb", "ccc", "ccd", "cce" };
        mCurrencyInfo = new CustomCurrencyInfo[ccStrings.length];
        Preferences uiUserPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        Preferences optsNode = uiUserPrefs.node("options");

        for (int i = 0; i < ccStrings.length; i++) {
            String decimalString = getPrefsSubValue(optsNode, "currency", ccStrings[i], "decimal_separator",
                    PrefDefaults.DEF_CURRENCY_SEPARATOR);
            // A comma decimal separator is recognised only when the stored value equals the second
            // entry of the separator value list; any other value gives '.'.
            boolean comma = decimalString.equals(IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[1]);
            CustomCurrencyInfo cci = new CustomCurrencyInfo();
            cci.decimal = comma ? ',' : '.';
            cci.negPrefix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "neg_val_prefix", "-");
            // The default negative suffix is a single space, not an empty string.
            cci.negSuffix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "neg_val_suffix", " ");
            cci.allPrefix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "all_val_prefix", "");
            cci.allSuffix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "all_val_suffix", "");
            mCurrencyInfo[i] = cci;
        }
    }

    /**
     * Reads prefs/firstLevelNode/secondLevelNode/prefStr, returning defValue when the key is
     * absent.
     */
    protected String getPrefsSubValue(Preferences prefs, String firstLevelNode, String secondLevelNode, String prefStr,
            String defValue) {
        Preferences subNode = prefs.node(firstLevelNode);
        subNode = subNode.node(secondLevelNode);
        String result = subNode.get(prefStr, defValue);
        return result;
    }

    // _ other format methods ---------------------------------------------------------------------------------------------
    // alignment codes: 2 left, 0 center, 4 right, 64173 start, 61453 justify
    private ST_HorizontalAlignment getHAlignment(int _alignment, boolean bRightToLeft) {
        // Any code not listed, including "start" when none applies, falls back to GENERAL.
        ST_HorizontalAlignment align = ST_HorizontalAlignment.GENERAL;
        if (_alignment == 2) {
            align = ST_HorizontalAlignment.LEFT;
        } else if (_alignment == 0) {
            align = ST_HorizontalAlignment.CENTER;
        } else if (_alignment == 4) {
            align = ST_HorizontalAlignment.RIGHT;
        } else if (_alignment == 64173 && bRightToLeft) {
            align = ST_HorizontalAlignment.RIGHT;
        } else if (_alignment == 64173 && !bRightToLeft) {
            align = ST_HorizontalAlignment.LEFT;
        } else if (_alignment == 61453) {
            align = ST_HorizontalAlignment.JUSTIFY;
        }
        return align;
    }

    // alignment codes: 3 bottom, 1 top
    private ST_VerticalAlignment getVAlignment(int _alignment) {
        // Codes other than bottom and top map to CENTER.
        ST_VerticalAlignment align = ST_VerticalAlignment.CENTER;
        if (_alignment == 3) {
            align = ST_VerticalAlignment.BOTTOM;
        } else if (_alignment == 1) {
            align = ST_VerticalAlignment.TOP;
        }
        return align;
    }

    private void setMergedOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int rowOffset, int colmOffset,
            int colmSpan, int rowSpan, AreaData ad, int nArea, Font pt_font) {
        for (int i = 0; i < rowSpan; i++)
            for (int j = 0; j < colmSpan; j++)
                this.setOuterItemFormat(_view, wsrow, rowOffset + i, colmOffset + j, ad, nArea, pt_font);
    }

    private void setMergedOuterHeaderItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int rowOffset, int colmOffset,
            int colmSpan, int rowSpan, AreaData ad, int nArea, Font pt_font, HeaderCellData hcData) {
        // the last row of a row-label span (area 6) or the last column of a column-label span (area 5) gets span borders
        for (int i = 0; i < rowSpan; i++)
            for (int j = 0; j < colmSpan; j++)
                this.setOuterHeaderItemFormat(_view, wsrow, rowOffset + i, colmOffset + j, ad, nArea, pt_font,
                        (nArea == 6 && i == rowSpan - 1)
                                || (nArea == 5 && j == colmSpan - 1), hcData);
    }

    private void setOuterHeaderItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int nRow, int nCol,
            AreaData ad, int nArea, Font pt_font, boolean bLastOfSpan, HeaderCellData hcData) {
        StyleBag cellFormat = new StyleBag();
        boolean bBold = false; // never bold
        cellFormat.setWrapText(true);
        cellFormat.setFont(acquireWBFont(pt_font, ad.getTextColor(), bBold));
        cellFormat.setBkndColor(new XLSXColor(ad.getBkndColor()));
        // Fill is applied only for a visible background that is not plain white; white or
        // transparent areas keep no fill.
        cellFormat.setIsFill(ad.getBkndColor().getAlpha() != 0 && !ad.getBkndColor().equals(Color.WHITE));
        cellFormat.setAlignHorz(getHAlignment(ad.getHorizontalAlignment(), false));
        cellFormat.setAlignVert(getVAlignment(ad.getVerticalAlignment()));
        if (bLastOfSpan) {
            // Only the last cell of a span passes span 1, so the dimension-line position computed
            // in setCellBorders is nRow or nCol itself.
            setCellBorders(_view, nRow, nCol, 1, 1, nArea, cellFormat);
        } else {
            setCellBorders(_view, nRow, nCol, 0, 0, nArea, cellFormat);
        }
        long cellFormatIndex = getCellStyleIndex(cellFormat, hcData);
        wsrow[nRow][nCol].setCellStyle(cellFormatIndex);
    }

    private void setMergedOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int rowOffset, int colmOffset,
            int newRow, int newCol, int colmSpan, int rowSpan, AreaData ad, int nArea, Font pt_font) {
        for (int i = 0; i < rowSpan; i++)
            for (int j = 0; j < colmSpan; j++)
                this.setOuterItemFormat(_view, wsrow, rowOffset + i, colmOffset + j, newRow, newCol, ad, nArea, pt_font);
    }

    private void setOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int nRow, int nCol, AreaData ad,
            int nArea, Font pt_font) {
        StyleBag cellFormat = new StyleBag();
        boolean bBold = false; // never bold
        cellFormat.setWrapText(true);
        cellFormat.setFont(acquireWBFont(pt_font, ad.getTextColor(), bBold));
        cellFormat.setBkndColor(new XLSXColor(ad.getBkndColor()));
        cellFormat.setIsFill(ad.getBkndColor().getAlpha() != 0 && !ad.getBkndColor().equals(Color.WHITE));
        cellFormat.setAlignHorz(getHAlignment(ad.getHorizontalAlignment(), false));
        cellFormat.setAlignVert(getVAlignment(ad.getVerticalAlignment()));
        setCellBorders(_view, nRow, nCol, 0, 0, nArea, cellFormat);
        long cellFormatIndex = getCellStyleIndex(cellFormat);
        wsrow[nRow][nCol].setCellStyle(cellFormatIndex);
    }

    // borders are computed for (newRow, newCol), the style is set on cell (nRow, nCol)
    private void setOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int nRow, int nCol,
            int newRow, int newCol, AreaData ad, int nArea, Font pt_font) {
        StyleBag cellFormat = new StyleBag();
        boolean bBold = false; // never bold

        cellFormat.setWrapText(true);
        cellFormat.setFont(acquireWBFont(pt_font, ad.getTextColor(), bBold));
        cellFormat.setBkndColor(new XLSXColor(ad.getBkndColor()));
        cellFormat.setIsFill(ad.getBkndColor().getAlpha() != 0 && !ad.getBkndColor().equals(Color.WHITE));
        cellFormat.setAlignHorz(getHAlignment(ad.getHorizontalAlignment(), false));
        cellFormat.setAlignVert(getVAlignment(ad.getVerticalAlignment()));

        setCellBorders(_view, newRow, newCol, 0, 0, nArea, cellFormat);
        long cellFormatIndex = getCellStyleIndex(cellFormat);
        wsrow[nRow][nCol].setCellStyle(cellFormatIndex);
    }

    // edge codes passed to setBorderStyle: 1 top, 2 bottom, 4 left, 8 right
    private void setCellBorders(LightPivotTable _view, int nRow, int nCol, int nRowSpan, int nColSpan, int nArea,
            StyleBag cellFormat) {

        // Rows above the corner: one for the title when shown plus the layer label rows when
        // shown. Area row indexes below are offset by this count.
        int nNumFixedRows = (_view.isTitleShowing() ? 1 : 0) + (_view.isLayerLabelShowing() ? _view.getlayerLabelRowCount() : 0);

        Borders borders = _view.getTableBorders();
        Dimension tableCellDimensions1 = _view.getTableCellDimensions();
        // The corner dimensions give the width of the row-label columns and height of the
        // column-label rows, used as offsets for areas 5, 6 and 7.
        Dimension tableCellDimensions = _view.getCornerCellDimensions();
        Dimension tableCellDimensions2 = _view.getRowHeaderCellDimensions();
        Dimension tableCellDimensions3 = _view.getColumnHeaderCellDimensions();

        // Area codes used here: 1 title, 8 layer, 4 corner, 5 column labels, 6 row labels, 7 data,
        // 2 and 3 rows below the table body.
        if (nArea == 1) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            setBorderStyle(cellFormat, borders, Borders.Area.top_outer_frame, 1);
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
        } else if (nArea == 8) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            // The title separator goes above layer rows only when a row exists above them.
            if (nRow > 0) {
                setBorderStyle(cellFormat, borders, Borders.Area.title_separator, 1);
            }
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
        }
        // Corner area
        else if (nArea == 4) {
            if (nCol == 0) {
                // A left inner frame takes precedence; the outer frame is used only when the inner
                // stroke is none.
                if (borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.left_inner_frame, 4);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            }
            if (nRow == nNumFixedRows) {
                setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
            }
            if (nCol == tableCellDimensions.width - 1) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 8);
            }
            if (nRow == nNumFixedRows + tableCellDimensions.height - 1) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 2);
            }
        }
        // column labels
        else if (nArea == 5) {
            setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_columns, 2);
            // Column labels must be processed before data cells, since data cells (area 7) read
            // mColDimLines to draw vertical dimension lines; the same holds for mRowDimLines with
            // row labels.
            if (hasDimBorderLines(_view, 5, nRow, nCol) && nColSpan > 0) {
                // nCol + nColSpan - 1 is the last column of the span; with a span of 1 this is
                // nCol.
                mColDimLines.add(Integer.valueOf(nCol + nColSpan - 1));
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_dim_columns, 8);
            } else if (mColDimLines.contains(nCol))
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_dim_columns, 8);

            // The first column right of the corner borders the data area on its left.
            if (nCol == tableCellDimensions.width) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 4);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 4);
            if (nCol == tableCellDimensions.width + tableCellDimensions3.width - 1) {
                if (borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.right_inner_frame, 8);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            }
            if (nRow == nNumFixedRows) {
                setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
            } else {
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_columns, 1);
            }
            if (nRow == nNumFixedRows + tableCellDimensions3.height - 1) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 2);
            }
        }
        // Row labels
        else if (nArea == 6) {
            setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_rows, 8);
            setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 2);
            if (hasDimBorderLines(_view, 6, nRow, nCol) && nRowSpan > 0) {
                mRowDimLines.add(Integer.valueOf(nRow + nRowSpan - 1));
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_dim_rows, 2);
            } else if (mRowDimLines.contains(nRow))
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_dim_rows, 2);
            if (nCol == 0) {
                if (borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.left_inner_frame, 4);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_rows, 4);
            if (nCol == tableCellDimensions.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 8);
            // The first row-label row is under the data-area top line, or under the inner top
            // frame when there are no column-label rows.
            if (nRow == nNumFixedRows + tableCellDimensions.height) {
                if (tableCellDimensions.height == 0)
                    setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 1);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 1);
            // this special case is needed to ensure the none inner edge (outer edge of table) has bottom border
            if (nRow == nNumFixedRows + tableCellDimensions.height + tableCellDimensions2.height - 1) {
                if (borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none) {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_inner_frame, 2);
                } else if (nRow == tableCellDimensions1.height - 1) // last row of table
                {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
                }
            }
        }
        // Data cells
        else if (nArea == 7) {
            setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 2);
            if (mRowDimLines.contains(nRow))
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_dim_rows, 2);
            if (mColDimLines.contains(nCol))
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_dim_columns, 8);
            if (nCol == tableCellDimensions.width) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 4);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 4);
            if (nCol == tableCellDimensions.width + tableCellDimensions3.width - 1) {
                if (borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.right_inner_frame, 8);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            }
            if (nRow == nNumFixedRows + tableCellDimensions.height) {
                if (tableCellDimensions.height == 0)
                    setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 1);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 1);
            // this special case is needed to ensure the none inner edge (outer edge of table) has bottom border
            if (nRow == nNumFixedRows + tableCellDimensions.height + tableCellDimensions2.height - 1) {
                if (borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none) {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_inner_frame, 2);
                } else if (nRow == tableCellDimensions1.height - 1) // last row of table
                {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
                }
            }
        } else if (nArea == 2) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            if (nRow == tableCellDimensions1.height - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
        } else if (nArea == 3) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            if (nRow == tableCellDimensions1.height - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
        }
    }
	
	/**
	 * Set the border of one side of the style from the lighttable borders.
	 * The side is 4 for left, 1 for top, 8 for right and 2 for bottom.
	 * @param style
	 * @param borderStyle
	 * @param area
	 * @param align
	 */
	private void setBorderStyle(StyleBag style, Borders borderStyle, Borders.Area area, int align)
	{

		// Only 4, 1, 8 and 2 set a side. Any other value leaves the style unchanged.
		if (align == 4) {
			Left l = new Left();
			l.setStyle(getBorderStyle(borderStyle.getAreaStrokeType(area)));
			style.setBorderLeft(l);
			style.setBorderColorLeft(new XLSXColor(borderStyle.getAreaColor(area)));
		} else
		if (align == 1) {
			Top t = new Top();
			t.setStyle(getBorderStyle(borderStyle.getAreaStrokeType(area)));
			style.setBorderTop(t);			
			style.setBorderColorTop(new XLSXColor(borderStyle.getAreaColor(area)));
		} else
		if (align == 8) {
			Right r = new Right();
			r.setStyle(getBorderStyle(borderStyle.getAreaStrokeType(area)));
			style.setBorderRight(r);						
			style.setBorderColorRight(new XLSXColor(borderStyle.getAreaColor(area)));
		} else
		if (align == 2) {
			Bottom b = new Bottom();
			b.setStyle(getBorderStyle(borderStyle.getAreaStrokeType(area)));
			style.setBorderBottom(b);						
			style.setBorderColorBottom(new XLSXColor(borderStyle.getAreaColor(area)));
		}
		
	}
	
	/**
	 * Return the border style base on lighttable borderstyle
	 * @param type
	 * @return
	 */
	private ST_BorderStyle getBorderStyle(Borders.StrokeType type)
	{
		if (type == Borders.StrokeType.dashed)
		{
			return ST_BorderStyle.DASHED;
		} else if (type == Borders.StrokeType.doubleLine) 
		{
			return ST_BorderStyle.DOUBLE;
		} else if (type == Borders.StrokeType.none) 
		{
			return ST_BorderStyle.NONE;
		} else if (type == Borders.StrokeType.solid) 
		{
			// Solid strokes map to THIN, the same as thin strokes. Any stroke type not listed
			// gives no border.
			return ST_BorderStyle.THIN;
		} else if (type == Borders.StrokeType.thick) 
		{
			return ST_BorderStyle.THICK;
		} else if (type == Borders.StrokeType.thin) 
		{
			return ST_BorderStyle.THIN;
		}
		else
		{
			return ST_BorderStyle.NONE;
		}
	}	

    /**
     * Export images into the excel file
     * 
     * @param image
     * @throws IOException
     * @throws TemplateEntryException
     */
    private void exportImage(RenderedImage image) throws IOException, TemplateEntryException {

        // Encode the image as PNG
        ByteArrayOutputStream exportedImageByteOutStream = new ByteArrayOutputStream(1024);
        // The PNG bytes are built in memory first because the workbook writer takes the picture as
        // a byte array, not as a stream.
        ImageEncoder encoder = ImageCodec.createImageEncoder("PNG", exportedImageByteOutStream, PNGEncodeParam.getDefaultEncodeParam(image));
        encoder.encode(image);
                
        
        // Size of the image in points
        float physicalX = FontUtil.physicalToLogicalSize(image.getWidth());
        float physicalY = FontUtil.physicalToLogicalSize(image.getHeight());

        double  colSpan, rowSpan;

                 
        double columnWidthInPoints;
        
        //The default is characters.
        columnWidthInPoints  = mExcelXLSXWriter.getDefaultColumnWidth(mExcelSheet) * mDefaultCharWidth;        
        
        // Excel measures default column width in characters, so it is turned into points with the
        // width of "0" before the image width is divided by it. For example, 8.43 characters at 7
        // points each gives a column of about 59 points, so a 300 point image spans about 5
        // columns.
        colSpan = physicalX/columnWidthInPoints;
        
        /* If no space left return */
        if(mInitialStartingCol + colSpan >= 16384)
        {
        	mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
        	return;
        }        
        // xlsx supports only 1048576 rows, so we need to check we don't run out of rows
        //Use default height of a single row
        rowSpan = 1;
        // 1048576 is the xlsx row limit. Each image takes one row, so the check is whether that
        // one row still fits. If it does not, writing continues at row 0 of a new sheet.
        if (mInitialStartingRow + rowSpan > 1048576)
        {
            // The next image would go beyond the current sheet, so a new sheet is started.
            mExcelSheet = startNewSheet(true);
        }
 
        
        // The row height is set to the image height, so the single row the image is anchored to is
        // tall enough to show it.
        XLSXWorksheetRow row = acquireRow(mInitialStartingRow);
        if (row != null)
        	row.setRowHeight(physicalY);

        int pictureId = mExcelXLSXWriter.addPicture(exportedImageByteOutStream.toByteArray(), ExportStatisticsOutputToXLSX.PictureType.PNG);
        
        // The drawing is not added here. Only the picture index, its size and its row are kept,
        // because the columns it covers are worked out later in processImageAnchors from the final
        // column widths.
        mImageAnchors.add(new ImageBag(pictureId, physicalX, physicalY , mInitialStartingRow));
        /* Increment initial starting row */
        mInitialStartingRow += (int)rowSpan;
    }
    
    
    /**
     * Return the row of the current sheet, creating it if it doesn't exist.
     * @param rowNumber
     * @return
     */
    private XLSXWorksheetRow acquireRow(int rowNumber) {
    	
    	XLSXWorksheetRow row = mExcelXLSXWriter.getRow(mExcelSheet, rowNumber);
    	
    	if(row == null)
    		row = mExcelXLSXWriter.createRow(mExcelSheet, rowNumber);
    	
    	return row;
    }
    
    /**
     * Add the stored images as drawings anchored over the columns they span.
     */
    private void processImageAnchors()
    {
    	// For each stored image, columns are counted from the starting column until their summed
    	// width in points reaches the image width. The drawing is then anchored from that first
    	// column to the column after the last one counted, and over one row.
    	double currentWidth = 0;
    	int j = 0;
    	for(ImageBag anchor : mImageAnchors)
    	{
    		currentWidth = 0;
    		j = mInitialStartingCol;
    		while (currentWidth < anchor.getWidth()) {
    			int columnWidth = mExcelSheet.getColumnWidth(j);
    			/* The column width is set in 256th of a character width */ 
    			double currentColumnWidth = 0;
    			// A column still at the sheet default is given in characters. A column that has
    			// been set is given in 256ths of a character and is scaled down before it is
    			// added.
    			if(columnWidth == mExcelSheet.getDefaultColumnWidth()) {
    				currentColumnWidth = (columnWidth * mDefaultCharWidth);
    			}else {
    				currentColumnWidth = ((columnWidth * mDefaultCharWidth) / 256) / 1.143;
    			}
    			currentWidth += currentColumnWidth;
    			j++;
    		}
    		
    		// The anchor's end column is exclusive. For example, if three columns from column 2
    		// cover the image, j ends at 5 and the drawing spans columns 2 to 5.
    		double colSpan = j - mInitialStartingCol;
    		mExcelXLSXWriter.addDrawingToSheet(anchor.getPictureIndex(), mExcelSheet, 0, 0, 0, 0, mInitialStartingCol, anchor.getRowStart(), (short)(mInitialStartingCol + colSpan), (short)(anchor.getRowStart() + 1));
    	}
    }

    private void exportModelViews(DocumentExportOptions options, IModelExportable modelExport) throws IOException,
            TemplateEntryException {
        boolean exportAll = false;
        IExportOptions.ModelViewOptions editModelViewExport = options.getModelViewOption();
        // For the print-setting option, any value other than "all" or "visible" leaves exportAll
        // false, so only visible views are exported.
        if (editModelViewExport == IExportOptions.ModelViewOptions.MVPrintSetting) {
            String curSetting = modelExport.getPrintSetting();
            if ("all".equals(curSetting)) {
                exportAll = true;
            } else if ("visible".equals(curSetting)) {
                exportAll = false;
            }
        } else if (editModelViewExport == IExportOptions.ModelViewOptions.MVExportAll) {
            exportAll = true;
        } else if (editModelViewExport == IExportOptions.ModelViewOptions.MVExportVisible) {
            exportAll = false;
        }

        // export main ModelViewer and, when exporting all, the child ModelViewers
        exportAModelViewImages(modelExport.getModelViewer(), exportAll);
        // Child model viewers are exported only when all views are requested. With the
        // visible-only option, just the main viewer is written.
        if (exportAll) 
            for (ModelViewer mv : modelExport.getChildrenModelViewers()) {
                 exportAModelViewImages(mv, exportAll);
            }
    }

    /**
     * Export all main and other views of the given ModelViewer
     * 
     * @param mv
     * @param showHiddenViews
     * @throws IOException
     * @throws TemplateEntryException
     */
    private void exportAModelViewImages(ModelViewer mv, boolean showHiddenViews) throws IOException,
            TemplateEntryException {
        String splitKey = null;
        String splitValue = null;		//split by value
        
        DataModel mViewerImplDataModel = ((ModelViewerImpl) mv).getDataModel();
        // The split key and value are overwritten for each group, so the ones kept come from the
        // last group's first split field.
        if(mViewerImplDataModel != null && mViewerImplDataModel.getStatXML() != null)
        {
	        List<SplitGroup> groupList = mViewerImplDataModel.getStatXML().getSplitGroups();
	        for (SplitGroup sp : groupList) {
	            if (groupList.size() > 0) {
	                List<SplitField> splits = sp.getSplitFields();
	                // Only the first split field of a group is noted
	                splitKey = splits.get(0).getName();
	                splitValue = splits.get(0).getValue();
	            }
	        }
        }
        
        // Write html to have title text
        //With EXCELx write the split value to the workbook.
        List<View> allViews = ((ModelViewerImpl) mv).getViews();
        boolean bNextAdded = false;
        // The split title is written only when the viewer has more than two views.
        if (allViews.size() > 2) {
            exportText(part_1 + splitKey + "&nbsp;:&nbsp;" + splitValue + part_2);
        }
        
        for (View view : allViews) {
            if (view.getName() != null) {
                // Only a view named "ALMModelSelection" sets this flag. It is passed on as the
                // fit-to-one-page flag, so that view's charts are exported as a single page image.
                bNextAdded = (view.getName()).equals("ALMModelSelection");
                        if (showHiddenViews) {
                            exportAModelViewImages(view, mv, bNextAdded);
                        } else {
                            if (view.isMainView() && view.isShowing()) {
                                exportAModelViewImages(view, mv, bNextAdded);
                            }
                        }
            }
        }
    }

    private void exportAModelViewImages(View view, ModelViewer mv, boolean addPageBreak) throws IOException,
            TemplateEntryException {
   	   // Information views are printed from their Swing panel into a fixed 600 by 500 image, not
   	   // through a visualization.
   	   if (view instanceof InformationView)
        {           
		   BufferedImage bImage = new BufferedImage(600, 500, BufferedImage.TYPE_4BYTE_ABGR);
		   InformationView aView = (InformationView) view;
           Graphboard gb = mv.getComponent().getGraphboard(true);
           InformationController ric = (InformationController) aView.getUserController(ComponentState.getOLangLocale(), gb).get(0);
           JPanel p = ric.getInformationPanel();
           // Lay out a panel that has no parent yet by showing it once in a dialog
           if(p.getParent() == null) {
        	   final JDialog dialog = new JDialog();
        	   dialog.getContentPane().add(p);
        	   dialog.setSize(600, 500);
        	   dialog.setVisible(true);
        	   dialog.setVisible(false);
           }
           Graphics g = bImage.getGraphics();
           p.print(g);
           g.dispose();
           // An IOException while writing this image is only printed, so the remaining views are
           // still exported.
           try {
           		 exportImage(bImage);
            } catch (IOException ioe) {
				ioe.printStackTrace();
			}
        } else {	
		
	        Visualization[] visArray = mv.makeVisualizationsForView(view.getName());
	        for (Visualization vis : visArray) {
	              exportAModelViewImagesByVis(vis, addPageBreak);                
	        }
        }
    }
    /**
     * @param vis
     * @param exportFitToOnePage
     * @throws IOException
     */
    private void exportAModelViewImagesByVis(Visualization vis, boolean exportFitToOnePage) throws IOException,
            TemplateEntryException {
  	  // Visualizations with no specification, or with no source variables, produce no image.
  	  if (vis == null) return;
        // Only charts with source variables are exported
        VisualizationSpecification visSpec = vis.getSpecification();
        if (visSpec != null) {
            SourceVariableSpecification[] data = visSpec.findDescendantsOfType(SourceVariableSpecification.class);
            if (data.length <= 0) return;
        } else return;
		try {
			PageFormat pf = (PageFormat) PrinterJob.getPrinterJob().defaultPage().clone();
            // set the imageable area to the size of the page
            Paper pp = new Paper();
        	// The printer's imageable area is in points (1/72 inch) and is scaled to 96 per inch.
        	// For example, a 468 point wide area becomes 624.
        	double imageableX = pf.getImageableWidth() * 96 / 72;
            double imageableY = pf.getImageableHeight() * 96 / 72;
            pp.setImageableArea(0.0, 0.0, imageableX, imageableY);
            pf.setPaper(pp);
            CustomOutputManager exportManager = vis.getCustomOutputManager(pf);
			
        	//do scaling factor = 100%
        	exportManager.setScalingFactor(1.0f);
            // disable shrink-to-fit
        	exportManager.setShrinkToFit(false, false);
			
            // If no facet.
            if ((vis.getSpecification().findDescendantsOfType(FacetingSpecification.class)).length == 0
             || (vis.getSpecification().findDescendantsOfType(TableLayoutSpecification.class)).length == 0) {
            	RenderedImage image = vis.makeImage();
            	exportImage(image);            	
            } else {
            	// The page grid is counted in pages: width is the number of page columns and
            	// height is the number of page rows. Each page becomes its own image, on its own
            	// row, in row-major order.
            	Dimension totalSize = exportManager.getSizeInPages();
            	int numColumns = totalSize.width;
            	int numRows = totalSize.height;
            	/* if fit to one page is checked then set new number of rows and columns */
            	if(exportFitToOnePage) {
            		// With fit to one page, only the page at location (0,0) is rendered and the
            		// other pages are dropped.
            		numRows = 1;
                	numColumns = 1;
            	}
                for (int j = 0; j < numRows; ++j){ 
                    for (int i = 0; i < numColumns; ++i) {
                        Dimension location = new Dimension(i, j);
                        Dimension trueSize = exportManager.getPageSize(location);
                        
                        // Each page image is sized to that page's own size, because edge pages can
                        // be smaller than the rest.
                        BufferedImage image = new BufferedImage(((int) trueSize.getWidth()), ((int) trueSize.getHeight()), BufferedImage.TYPE_4BYTE_ABGR);
                        Graphics2D g = image.createGraphics();
                        exportManager.runProcessor(new Graphics2DProcessor(g), location);
                        exportImage(image);                        
                        g.dispose();
                    }
                }
            }
		} catch (VisualizationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}    
	}
        
    /**
     * Start a new excel sheet. 
     * 
     * @return the new worksheet.
     */
    private XLSXWorksheet startNewSheet(boolean newSheet) throws IOException, TemplateEntryException {

    	XLSXWorksheet newWorksheet = null;
    	// Sheet names are the requested name, "__", and a counter starting at 1, for example
    	// "Results__1", then "Results__2". Any sheet that already has that name is removed, so the
    	// new sheet replaces it.
    	String currentSheetName = mRequestedSheetName + "__" + mAdditionalSheetsCount;
    	
    	if(mExcelXLSXWriter.getSheetIndex(currentSheetName) > -1)
    	{
        	mExcelXLSXWriter.removeSheetAt(mExcelXLSXWriter.getSheetIndex(currentSheetName));
    	}
    	
    	newWorksheet = mExcelXLSXWriter.createWorksheet(currentSheetName);
    	mAdditionalSheetsCount++;
    	// The row is reset only when the caller asks for it. With false, the next write goes to
    	// the same row number on the new sheet.
    	if(newSheet)
    		mInitialStartingRow = 0;
    	
    	return newWorksheet;
    	
    }

    /**
     * Get the width of "0" character.
     * @return Width of the default character in points. 
     * Note: that the given string cannot contain characters that need complex layout.
     */
    private double getDefaultCharWidth(){
    	// Font 0 is the workbook's default font, which Excel uses to measure column widths in
    	// characters.
    	XLSXFont font = mExcelXLSXWriter.getFontAt((short)0);  
    	String fontName = font.getName();
    	// The size is cut to a whole number, so 11.5 points is measured as 11.
    	int fontsize =(int) font.getSize();    
    	
    	Font defaultFont = new Font(fontName, Font.PLAIN, fontsize);
        // No transform is applied and antialiasing and fractional metrics are off, so the width is
        // that of the unscaled font.
        FontRenderContext fontRenderContext = new FontRenderContext(null, false, false);
        return defaultFont.getStringBounds("0", fontRenderContext).getWidth();
    }
    
    /**
     * Find or create the cell style for the given style bag.
     * 
     * @return the style index
     */
    private long getCellStyleIndex(StyleBag style)
    {
    	long styleIndex = -1;
    	// Equal style bags share one cell style, so a workbook gets no duplicate style for
    	// repeated formatting.
    	XLSXCellAttributes cellStyle = findStyle(style);
    	if(cellStyle != null)
    		return cellStyle.getStyleIndex();
    	
    	String cellAttributesName = "style" + Long.toString(System.currentTimeMillis());
    	cellStyle = mExcelXLSXWriter.createCellAttributes(cellAttributesName);
    	
    	XLSXFontBag fontBag = style.getFont();
    	if(fontBag != null)
    	{
	    	XLSXFont font = mExcelXLSXWriter.createFont();
	    	
	    	font.setName(fontBag.getFontName());
	    	font.setBold(fontBag.isFontBold());
	    	// A value of -1 or lower in the font bag means unset, and the font keeps its default
	    	// for charset, family and size.
	    	if( fontBag.getCharSet() > -1)
	    		font.setCharset(fontBag.getCharSet());
	    	font.setColor(fontBag.getFontColor());
	    	font.setCondense(fontBag.isFontCondense());
	    	font.setExtend(fontBag.isFontExtend());
	    	if( fontBag.getFontFamily() > -1)
	    		font.setFamily(fontBag.getFontFamily());
	    	font.setItalic(fontBag.isFontItalic());
	    	font.setOutline(fontBag.isFontOutline());
	    	font.setScheme(fontBag.getFontScheme());
	    	if( fontBag.getFontSize() > -1)
	    		font.setSize(fontBag.getFontSize());
	    	font.setStrike(fontBag.isFontStrike());
	    	font.setUnderline(fontBag.getFontUnderline());
	    	font.setVertAlign(fontBag.getFontVertAlign());
	    	
	    	long fontIndex = mExcelXLSXWriter.addFont(font).getIndex();
	    	if( fontIndex > -1)
	    		cellStyle.setFontToUse(fontIndex);	    		    		
    	}
    	
    	styleIndex = getBorderIndex(style.getBorderLeft(), style.getBorderRight(), 
    			style.getBorderTop(), style.getBorderBottom(), 
    			style.getBorderColorLeft(), style.getBorderColorRight(), 
    			style.getBorderColorTop(), style.getBorderColorBottom());
    	
    	if( styleIndex > -1)
    		cellStyle.setBorderToUse(styleIndex);    	    	
    	
    	// The fill is solid when the bag asks for a fill and has no pattern otherwise. The
    	// background color is passed either way.
    	styleIndex = getFillIndex(style.isFill()?ST_PatternType.SOLID:ST_PatternType.NONE, style.getBkndColor());
    	if( styleIndex > -1)
    		cellStyle.setFillToUse(styleIndex);    	
    	// A negative data format id leaves the number format at the cell style's default.
    	if(style.getDataFormatId() >= 0)
    		cellStyle.setNumFmtId(style.getDataFormatId());

    	CT_XfAlignment align = new CT_XfAlignment();
    	align.setHorizontal(style.getAlignHorz());
    	align.setVertical(style.getAlignVert());
    	align.setWrapText(style.isWrapText());
    	
    	cellStyle.setCT_XfAlignment(align);
    	
    	// A clone is stored as the key, so the caller can keep changing its own bag without
    	// changing the cached entry.
    	mStyleMap.put(style.clone(), cellStyle);
    	return cellStyle.getStyleIndex();
    	
    }
    
    /**
     * Find or create the cell style for the given style bag,
     * rotating the text when the header cell is rotated.
     * 
     * @return the style index
     */
    private long getCellStyleIndex(StyleBag style, HeaderCellData hcd)
    {
    	long styleIndex = -1;
    	XLSXCellAttributes cellStyle = findStyle(style);
    	if(cellStyle != null)
    		return cellStyle.getStyleIndex();
    	
    	String cellAttributesName = "style" + Long.toString(System.currentTimeMillis());
    	cellStyle = mExcelXLSXWriter.createCellAttributes(cellAttributesName);
    	
    	XLSXFontBag fontBag = style.getFont();
    	if(fontBag != null)
    	{
	    	XLSXFont font = mExcelXLSXWriter.createFont();
	    	
	    	font.setName(fontBag.getFontName());
	    	font.setBold(fontBag.isFontBold());
	    	if( fontBag.getCharSet() > -1)
	    		font.setCharset(fontBag.getCharSet());
	    	font.setColor(fontBag.getFontColor());
	    	font.setCondense(fontBag.isFontCondense());
	    	font.setExtend(fontBag.isFontExtend());
	    	if( fontBag.getFontFamily() > -1)
	    		font.setFamily(fontBag.getFontFamily());
	    	font.setItalic(fontBag.isFontItalic());
	    	font.setOutline(fontBag.isFontOutline());
	    	font.setScheme(fontBag.getFontScheme());
	    	if( fontBag.getFontSize() > -1)
	    		font.setSize(fontBag.getFontSize());
	    	font.setStrike(fontBag.isFontStrike());
	    	font.setUnderline(fontBag.getFontUnderline());
	    	font.setVertAlign(fontBag.getFontVertAlign());
	    	
	    	long fontIndex = mExcelXLSXWriter.addFont(font).getIndex();
	    	if( fontIndex > -1)
	    		cellStyle.setFontToUse(fontIndex);	    		    		
    	}
    	
    	styleIndex = getBorderIndex(style.getBorderLeft(), style.getBorderRight(), 
    			style.getBorderTop(), style.getBorderBottom(), 
    			style.getBorderColorLeft(), style.getBorderColorRight(), 
    			style.getBorderColorTop(), style.getBorderColorBottom());
    	
    	if( styleIndex > -1)
    		cellStyle.setBorderToUse(styleIndex);    	    	
    	
    	styleIndex = getFillIndex(style.isFill()?ST_PatternType.SOLID:ST_PatternType.NONE, style.getBkndColor());
    	if( styleIndex > -1)
    		cellStyle.setFillToUse(styleIndex);    	
    	if(style.getDataFormatId() >= 0)
    		cellStyle.setNumFmtId(style.getDataFormatId());

    	CT_XfAlignment align = new CT_XfAlignment();
    	align.setHorizontal(style.getAlignHorz());
    	align.setVertical(style.getAlignVert());
    	align.setWrapText(style.isWrapText());
    	// Rotated header cells get 90 degrees of text rotation, and all others get 0. The rotation
    	// is not part of the StyleBag, so it is fixed by the first header cell that creates the
    	// style.
    	align.setTextRotation(hcd.isRotated()?90L:0L);
    	
    	cellStyle.setCT_XfAlignment(align);
    	
    	mStyleMap.put(style.clone(), cellStyle);
    	return cellStyle.getStyleIndex();
    	
    }
    
    /**
     * Return the stored cell attributes of an equal style, or null.
     * @param style
     */
    private XLSXCellAttributes findStyle( StyleBag style)
    {
    	// Lookup is a linear scan that uses equals on each key.
    	for(Map.Entry<StyleBag, XLSXCellAttributes> sEntry : mStyleMap.entrySet())
    	{
    		if( sEntry.getKey().equals(style))
    			return sEntry.getValue();
    	}
    		

    	return null;    	
    }

	/**
	 * Get the font bag for the given font and color;
	 * the flag is passed on as 1 or 0.
	 * 
	 * @param font
	 * @param color
	 * @param fontBold
	 * @return
	 */
	private XLSXFontBag acquireWBFont(Font font, Color color, boolean fontBold){
		// The bold flag is passed as 1 for bold and 0 otherwise.
		return acquireWBFont(font, color, Integer.valueOf(fontBold ? 1 : 0));
	}

	/**
	 * Returns a registered font bag matching the font, color and vertical alignment,
	 * registering a new one first if none matches
	 * @param font font to match, the default font if null
	 * @param color text color, the default color if null
	 * @param vertAlignRun 1 for superscript, -1 for subscript, otherwise baseline
	 * @return the matching font bag
	 */
	private XLSXFontBag acquireWBFont(Font font, Color color, Integer vertAlignRun)
	{
		// The default font size is truncated to int here before conversion, so a fractional
		// default size loses its fraction.
		if(font == null)
			font = new Font(mDefaultFamily, mDefaultStyle, (int)mDefaultFontSize);
		
		if(color == null)
			color = mDefaultColor;
	
		// Matching and storing both use the physical family derived from family, style and UI
		// locale, never the logical family name.
		String tmpFamily = FontUtil.logicalToPhysicalFontFamily(font.getFamily(), font.getStyle(), UIToolResUtil.getLocale());
				
		// The stored size is the rounded logical size, so two fonts whose physical sizes round to
		// the same logical point size share one bag.
		int newSize = Math.round(FontUtil.physicalToLogicalSize(font.getSize2D()));
		
		// Style bits: 1 bold, 2 italic, 4 underline, 8 strikethrough
		int mmstyle = 0;
		if(font.isItalic())
			mmstyle |= 2;
		if(font.isBold())
			mmstyle |= 1;
		
		Map attrMap = font.getAttributes();
		Object objUnderline = attrMap.get(TextAttribute.UNDERLINE);
		if(objUnderline != null && TextAttribute.UNDERLINE_ON.equals(objUnderline))
		{
			mmstyle |= 4;
		}
		Object objStrikethrough = attrMap.get(TextAttribute.STRIKETHROUGH);
		if(objStrikethrough != null && TextAttribute.STRIKETHROUGH_ON.equals(objStrikethrough))
		{
			mmstyle |= 8;
		}
		
		// Set up vertical align (superscript, subscript)
		boolean isSuperscript = vertAlignRun != null && vertAlignRun == 1;
		boolean isSubscript = vertAlignRun != null && vertAlignRun == -1;
		ST_VerticalAlignRun runVertAlignSet = null;
		if(isSuperscript) {
			runVertAlignSet = ST_VerticalAlignRun.SUPERSCRIPT;
		}
		else if(isSubscript) {
			runVertAlignSet = ST_VerticalAlignRun.SUBSCRIPT;
		}
		else {
			runVertAlignSet = ST_VerticalAlignRun.BASELINE;
		}
				
		
		short bnum = 0; 
		int num = this.mCustomXLSXFonts.size();
		
		// Linear search over all registered fonts; the first bag equal in family, scheme NONE,
		// size, style bits, vertical alignment and RGBA color is reused, so equal runs share one
		// font entry.
		for(bnum=0; bnum<num; bnum++)
		{
			XLSXFontBag wf_ = this.mCustomXLSXFonts.get(bnum);
			int mmstyle_ = 0;
			
			String aFamily_ = wf_.getFontName();
			
			ST_FontScheme aST_FontScheme_ = wf_.getFontScheme();
			// The color to match does not depend on the loop bag, so it is rebuilt every pass with
			// the same result.
			XLSXColor aSTColor_ = new XLSXColor(color); 
			if(wf_.isFontItalic())
				mmstyle_ |= 2;
			if(wf_.isFontBold())
				mmstyle_ |= 1;
			if(wf_.getFontUnderline() == ST_UnderlineValues.SINGLE)
				mmstyle_ |= 4;
			if(wf_.isFontStrike())
				mmstyle_ |= 8;
			double aSize_ = wf_.getFontSize();
			
			double logicalWF_FontSize = aSize_;
			double logicalFontSize = newSize;
			

			// Match vertical alignment (superscript, subscript)			
			ST_VerticalAlignRun aST_VertAlign_ = wf_.getFontVertAlign();				
			// A bag with a null vertical alignment never matches, since the requested alignment is
			// always set to one of the three values.
			boolean matchFontVertAlign = (aST_VertAlign_ != null) && (aST_VertAlign_ == runVertAlignSet);			
			
			// Match color
			int match_r = aSTColor_.getRgbColor().getRgb()[0];
			int match_g = aSTColor_.getRgbColor().getRgb()[1];
			int match_b = aSTColor_.getRgbColor().getRgb()[2];
			int match_a = aSTColor_.getRgbColor().getRgb()[3];
			CT_FontAttributeColor aWFColor = wf_.getFontColor();
			boolean matchColor = aWFColor != null && 
								 aWFColor.getRgb()[0] == match_r && 
								 aWFColor.getRgb()[1] == match_g &&
								 aWFColor.getRgb()[2] == match_b && 
								 aWFColor.getRgb()[3] == match_a;
								 
			
			// Create final match result
			boolean matchCandidate = aFamily_ != null && aFamily_.equalsIgnoreCase(tmpFamily)
					&& aST_FontScheme_ == ST_FontScheme.NONE
					&& logicalWF_FontSize == logicalFontSize
					&& mmstyle_ == (mmstyle) && 
					matchFontVertAlign && 
					matchColor;

			if(matchCandidate)
			{
				return wf_;
			}
		}
		
		
		
		TraceSettings.trace1(new String("Excelx font count: "+ (num +  1)), 15);
		XLSXFontBag newFont = new XLSXFontBag();
	
		newFont.setFontName(tmpFamily);
		newFont.setFontSize(newSize);
		newFont.setFontScheme(ST_FontScheme.NONE);
		newFont.setFontItalic((mmstyle & 2) != 0);
		newFont.setFontBold((mmstyle & 1) != 0);
		newFont.setFontUnderline(((mmstyle & 4) != 0) ? ST_UnderlineValues.SINGLE : ST_UnderlineValues.NONE);
		
		// The strikethrough attribute is read again here; it gives the same result as bit 8 of the
		// style computed above.
		Object objStrike = attrMap.get(TextAttribute.STRIKETHROUGH);
		boolean strikethroughOn = objStrike != null && TextAttribute.STRIKETHROUGH_ON.equals(objStrike);
		
		newFont.setFontStrike(strikethroughOn);
						
		CT_FontAttributeColor fontColor = new CT_FontAttributeColor();		
		XLSXColor rgbColor = new XLSXColor(color);
		fontColor.setRgb(rgbColor.getRgbColor().getRgb());			
		newFont.setFontColor(fontColor);
		newFont.setFontVertAlign(runVertAlignSet);
		
		
	
		// add the font bag to the list of fonts 
		this.mCustomXLSXFonts.add(newFont);
		
		// Recursing after registering makes the returned bag come from the same match loop as
		// every later lookup; the new bag carries exactly the compared values, so the second pass
		// returns it and never recurses again.
		return acquireWBFont(font, (color == null)? this.mDefaultColor: color, vertAlignRun);
	}
	
	
	/**
	 * Get a unique fill index - if fill is not registered, add it!
	 * @param pattern
	 * @param bkndColor
	 * @return fill index
	 */
	private long getFillIndex(ST_PatternType pattern, XLSXColor bkndColor) {
	
		// true: The fill is already registered => return index
		// false: The fill should be registered!
		for(FillBag aFill : mFills) {
		
			// We already get the needed fill	
			if(aFill.equals(pattern, bkndColor)) {
					return aFill.mFillIndex;
			}
		
		}
	
		FillBag fillBag = new FillBag(pattern, bkndColor);
		this.mFills.add(fillBag);
	
	
		return fillBag.getFillIndex();
	}
	
	
	/**
	 * Get a unique border index - if the border is not registered, add it!
	 * @param leftBorderOM
	 * @param rightBorderOM
	 * @param topBorderOM
	 * @param bottomBorderOM
	 * @param leftRGB
	 * @param rightRGB
	 * @param topRGB
	 * @param bottomRGB
	 * @return border index
	 */
	private long getBorderIndex(CT_BorderPr leftBorderOM,
								CT_BorderPr  rightBorderOM,
								CT_BorderPr topBorderOM, 
								CT_BorderPr bottomBorderOM,
								XLSXColor leftRGB, 
								XLSXColor rightRGB, 
								XLSXColor topRGB, 
								XLSXColor bottomRGB
								)
	{
		
		// Find a matching one
		for(BorderBag aBorderBag : mBorders) {
		
			// Concrete match depending from borderPr/StyleType attributes 
			// and border colors
			if(aBorderBag.equals(leftBorderOM, rightBorderOM, topBorderOM, bottomBorderOM, 
								 leftRGB, rightRGB, topRGB, bottomRGB)) {
						return aBorderBag.borderIndex;
		}
		
	}

	
	// Create a new border instance
	BorderBag newBorderBag = new BorderBag(leftBorderOM, rightBorderOM, topBorderOM, bottomBorderOM, 
		 leftRGB, rightRGB, topRGB, bottomRGB); 
	
	this.mBorders.add(newBorderBag);

	return newBorderBag.getBoderIndex();

	}
	
	// Determine the color of a border line; positions 1, 2, 4 and 8 select
	// the entries 1, 3, 0 and 2 of the border color array
	private Color getBorderColor(BorderInfo td,
						int position)
	{
		// A null BorderInfo gives no color, matching the NONE style returned for it by
		// getBorderStyle.
		if(td == null)
			return null;
		
		Color theColor = null;
		Color bselColor[] = td.getBorderColors();
		switch(position)
		{
			case 1:
				theColor = bselColor[1];
				break;
				
			case 2:
				theColor = bselColor[3];
				break;
				
			case 4:
				theColor = bselColor[0];
				break;
				
			case 8:
				theColor = bselColor[2];
				break;
				
			
			// Any position other than 1, 2, 4 or 8 yields null.
			default:break;
		}
		
		return theColor;
	}

	
	private Vector<BorderInfo> getBorderData(TableExportProcessor tep)
	{
		Vector<BorderInfo> theData = new Vector<BorderInfo>();
		
		// Iterate TableItems/TableElements e.g. CellText, LineX, LineY,...
		for(Iterator iterator = tep.getTableItems(); iterator.hasNext();)
		{
			TableItem ti = (TableItem)iterator.next();
			
			// Fetch borderTypes and borderColor info from TableItem
			BorderStyleType borderTypes[] = ti.getBorderTypes();
			Color borderColors[] = ti.getBorderColors();
			
			// Items without border types or colors add no entry, so the result may hold fewer
			// entries than there are table items.
			if(borderTypes == null || borderColors == null) {
				continue;
			}
			
			Rectangle cellsSpanned = ti.getGridCellsSpanned();
			// For a line with zero width or height, a side that is NONE or fully transparent takes
			// the value of its opposite side, so either cell next to the line shows it. These
			// writes change the item's own arrays in place.
			if(ti.getType() == TableItemType.LINE)
			{
				// Assign inner vertical borders
				if(cellsSpanned.width == 0) {
					if (borderTypes[0] == BorderStyleType.NONE)	borderTypes[0] = borderTypes[2];
					else if(borderTypes[2] == BorderStyleType.NONE) borderTypes[2] = borderTypes[0];
					// Alpha 0 counts as no color here; the colors are expected to be non-null once
					// the array is present.
					if (borderColors[0].getAlpha() == 0) borderColors[0] = borderColors[2];
					else if(borderColors[2].getAlpha() == 0) borderColors[2] = borderColors[0];
				} 
				
				// Assign inner horizontal borders
				if(cellsSpanned.height == 0) {
					if(borderTypes[1] == BorderStyleType.NONE) borderTypes[1] = borderTypes[3];
					else if(borderTypes[3] == BorderStyleType.NONE) borderTypes[3] = borderTypes[1];
						
					if(borderColors[1].getAlpha() == 0) borderColors[1] = borderColors[3];
					else if(borderColors[3].getAlpha() == 0) borderColors[3] = borderColors[1];
				}
			}
			
			
			// Pack the obtained values into BorderInfo
			BorderInfo newBorderInfo = new BorderInfo(borderTypes, borderColors, cellsSpanned, ti.getType());
			
			theData.add(newBorderInfo);
		}
		
		
		
		return theData;
	}
	
	
	private ST_BorderStyle getBorderStyle(BorderInfo td, int position)
	{
		if(td == null)
			return ST_BorderStyle.NONE;
		
		// Unmapped style types, and a null from an unknown position, fall through to NONE at the
		// end.
		BorderStyleType BorderStyleT = getBorderStyleType(td, position); // SPSS specific
		
		// BorderStyleType/ST_BorderStyle
		if(BorderStyleT == BorderStyleType.NONE)
			return ST_BorderStyle.NONE;
		else{
		
			// Other
			if(BorderStyleT == BorderStyleType.NORMAL) {
				// NORMAL, SOLID and THIN all map to THIN, and THICK maps to MEDIUM.
				return ST_BorderStyle.THIN;
			}
			else if(BorderStyleT == BorderStyleType.SOLID)	{
				return ST_BorderStyle.THIN;
			}
			else if(BorderStyleT == BorderStyleType.DASHED) {
				return ST_BorderStyle.DASHED;
			}
			else if(BorderStyleT == BorderStyleType.THICK) {
				return ST_BorderStyle.MEDIUM;
			}
			else if(BorderStyleT == BorderStyleType.THIN)
			{
				return ST_BorderStyle.THIN;
			}
			else if(BorderStyleT == BorderStyleType.DOUBLE) {
				return ST_BorderStyle.DOUBLE;
			}
			
		}
		
		
		return ST_BorderStyle.NONE;
	}

	
	// Determine the style of a border line; positions 1, 2, 4 and 8 select
	// the entries 1, 3, 0 and 2 of the border type array
	private BorderStyleType getBorderStyleType(BorderInfo td,
							 int position)
	{
		BorderStyleType borderStyleT = null;
			
		BorderStyleType bst[] = td.getBorderTypes();
		switch(position)
		{
			case 1:
				borderStyleT = bst[1];
				break;
				
			case 2:
				borderStyleT = bst[3];
				break;
				
			case 4:
				borderStyleT = bst[0];
				break;
				
			case 8:
				borderStyleT = bst[2];
				break;
				
			
				
			// For an unknown position this returns the still-null value.
			default: return borderStyleT;
		}
		
		return borderStyleT;
	}
	
	
	private boolean useScientificNotation(LightPivotTable table, CellData cell)
	{
		boolean isNumber = false;
		SPSS_Format cellFormat = cell.getSPSSFormat();
		
		FormatType formatType = cellFormat.getFormatType();
		double smallCutoff = table.getFormatSettings().getSmall();
		boolean isSmall = false;
		boolean bGTest = false;
		if(formatType.isNumericFormat())		
		{
			double doubleVal = cell.getNumber();
			int precision = cellFormat.getWidth();
			double decimalValue = cellFormat.getDecimals();
			// Digits available before the decimal point: width minus decimals and one for the
			// point. For example width 8 with 2 decimals leaves 5.
			int beforeDecimalPlace = precision - (decimalValue > 0.0 ? (int)decimalValue + 1 : (int)decimalValue);
			// Zero never counts as small, so a G-formatted zero keeps normal notation.
			isSmall = Math.abs(doubleVal) > 0.0 && Math.abs(doubleVal) < smallCutoff;
			// A value above 999999 whose rounded digit count exceeds the room before the point
			// needs scientific notation. For example 1234567 has 7 digits, more than 5, so this is
			// true.
			bGTest = doubleVal > 999999D && String.valueOf(Math.round(doubleVal)).length() > beforeDecimalPlace;
			// && binds tighter than ||, so this reads E format, or G format with a small nonzero
			// value, or the overflow test.
			if(formatType == FormatType.E || formatType == FormatType.G && isSmall || bGTest)
				isNumber = true;
		}
		return isNumber;
	}
	
	
	private StyleBag getLayerLabelStyle(LightPivotTable table, CellData cell)
	{
		StyleBag theStyle = new StyleBag();		  
		
		theStyle.setWrapText(true);  // Wrap text						 
		XLSXFontBag newFont = null;
		
		
		Font theFont = null;
		
		// Bold adds 1 and italic adds 2, the same values as Font.BOLD and Font.ITALIC.
		if(cell != null && cell.isStyleSet()) {
			int fontType = 0;
			if(cell.isBold())
				fontType++;
			if(cell.isItalic())
				fontType += 2;
			
			theFont = new Font(cell.getFontFamily(), fontType, cell.getFontSize());
		} else {
		
			theFont = table.getCaptionFont();
		}
		
		
		// Acquire a pre-defined font (registered) or create a new one!
		boolean isSuperscript = false;
		// The boolean false becomes an Integer, not 0 or 1, so it selects baseline alignment.
		newFont = acquireWBFont(theFont, cell.getTextColor(), isSuperscript);
		theStyle.setFont(newFont);
		
		XLSXColor bkColor = null;
		// The cell background overrides the layer format background; the fill is always on.
		if(cell.getBackgroundColor() != null) {
			bkColor = new XLSXColor(cell.getBackgroundColor());
			theStyle.setBkndColor(bkColor);
		}
		else {
			bkColor = new XLSXColor(table.getLayerFormat().getBkndColor());
			theStyle.setBkndColor(bkColor);
		}	
		
		theStyle.setIsFill(true);
		
		theStyle.setAlignHorz(getHAlignment(cell.isAlignmentSet()? cell.getHorizontalAlignment() :
																		 table.getLayerFormat().getHorizontalAlignment(), false));	
										

		theStyle.setAlignVert(getVAlignment(cell.getVerticalAlignment()));
		
		
		return theStyle;
	}
	
	
	protected boolean hasDimBorderLines(final LightPivotTable table, int dim, int row, int col) {
		boolean result = false;
		if (dim==5||dim==6){
			int layerTitleRowHeightOffset = (table.getTitleCellBounds().height>0)?1:0;
			final int layerLabelAreaHeight = (table.getLayerCellBounds().height>0)?table.getlayerLabelRowCount():0;
			int yoffset = layerTitleRowHeightOffset + layerLabelAreaHeight;
			TableLayer currentLayer = table.getCurrentLayer();
			
			
			int [] headingRoles = table.getHeadingRoles(dim, row, col);
			int role = 0;
			// Dim 5 indexes roles by the row past the title and layer label rows; dim 6 uses the
			// column directly.
			int roleIndexToCheck = (dim==5)?(row-yoffset):col;
			// With an out-of-range index the role stays 0, which never passes the role test below.
			if (headingRoles.length>0&&roleIndexToCheck<headingRoles.length)
				role = headingRoles[roleIndexToCheck];
			
			// Only roles 2 and 3 that are not the last heading cell qualify, and only when the
			// axis has more than one heading dimension.
			if (roleIndexToCheck<headingRoles.length-1&&(role==3||role==2)){   // the last heading cell is not allowed
				table.getDataAreaBounds();
					
				// Count number of column and row heading dimensions via axis handle!
				int numHeadingDimensions = 0;
				if (dim==6) {
					numHeadingDimensions = table.getDisplayHeadings().RowHeadingGetNumDimensions(currentLayer.getRowHeadingHandle());
				} else {
					numHeadingDimensions = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(currentLayer.getColumnHeadingHandle());
				} 
					
				if(numHeadingDimensions > 1)
					result = true;
			}
		}
		return result;
	}


	
	/**
	 * Writes a layer label cell, with the footnote markers as a separate
	 * subscripted run
	 * 
	 * @param table
	 * @param cells
	 * @param cd
	 * @param strCaption
	 * @param footnoteMarkers
	 * @param row
	 * @param col
	 * @param useLetter
	 */
	private void writeALayerLabel(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cd, String strCaption, String footnoteMarkers, int row, int col, boolean useLetter) {
		 boolean isSuperscript;
		
		// Footnote markers need a rich inline string with a separate run; without markers the
		// caption is written as plain text.
		if (footnoteMarkers.length() > 0) {

			FontProvider fp=table.getCurrentLayer().getDataCells();
			isSuperscript = false;

			Color fontColor = null;
			int cellStyle;

			// Get the color		
			if(cd.getTextColor() != null) {
				fontColor = cd.getTextColor();
			}				
			else {
				fontColor = table.getLayerFormat().getTextColor();
			}
				
			// Get the style
			Font defFont = null;

			if (cd != null && cd.isStyleSet()) {
				cellStyle = Font.PLAIN;
				if (cd.isBold())
					cellStyle++;
				if (cd.isItalic())
					cellStyle += 2;
				
				defFont = new Font(cd.getFontFamily(), cellStyle, cd.getFontSize());
			}
			else {
				defFont = table.getCaptionFont();
			}
						
			
						
			// Write caption
			Is is_caption = new Is();
					
			R r_caption = new R();		
						
			XLSXFontBag fontCaption = acquireWBFont(defFont, fontColor, isSuperscript);
						
			if(fontCaption != null) {
			
				RPr rpr_caption = new RPr();
							
				CT_RPrEltItem r_item_caption0 = new CT_RPrEltItem();
				CT_RPrEltAttributeSize r_size_caption = new CT_RPrEltAttributeSize();
				r_size_caption.setVal(fontCaption.getFontSize());
				r_item_caption0.setCT_RPrEltAttributeSize(r_size_caption);
				rpr_caption.addCT_RPrEltItem(r_item_caption0);
					
				// RPr - Color
				CT_RPrEltItem r_item_caption1 = new CT_RPrEltItem();
				CT_RPrEltAttributeColor r_color_caption = new CT_RPrEltAttributeColor();
				if (fontCaption.getFontColor().hasIndexed())
					r_color_caption.setIndexed(fontCaption.getFontColor().getIndexed());
				else
					r_color_caption.setRgb(fontCaption.getFontColor().getRgb());
				r_item_caption1.setCT_RPrEltAttributeColor(r_color_caption);
				rpr_caption.addCT_RPrEltItem(r_item_caption1);
				
	
				// RPr - Font
				CT_RPrEltItem r_item_caption2 = new CT_RPrEltItem();
				RFont r_font_caption = new RFont();
				r_font_caption.setVal(fontCaption.getFontName());
				r_item_caption2.setRFont(r_font_caption);
				rpr_caption.addCT_RPrEltItem(r_item_caption2);
				
				r_caption.setRPr(rpr_caption);				
			}					
			
			r_caption.setT(strCaption);
			is_caption.addR(r_caption);
						
						
			// Write footnote			
			R r_footnote = new R();		
			
			
			// isSuperscript is always false here, so -1 is passed and the marker run is always
			// subscripted. Its font comes from the data cells' font provider, not the caption
			// font.
			XLSXFontBag fontSup = acquireWBFont(fp.getCellFont(cd), cd.getTextColor(), (isSuperscript)? 1: -1);			
			if(fontSup != null) {
			
				RPr rpr_footnote = new RPr();
												
				CT_RPrEltItem r_item_footnote0 = new CT_RPrEltItem();
				CT_RPrEltAttributeSize r_size_footnote = new CT_RPrEltAttributeSize();
				r_size_footnote.setVal(fontSup.getFontSize());
				r_item_footnote0.setCT_RPrEltAttributeSize(r_size_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote0);
					
				// RPr - Color
				CT_RPrEltItem r_item_footnote1 = new CT_RPrEltItem();
				CT_RPrEltAttributeColor r_color_footnote = new CT_RPrEltAttributeColor();
				if (fontSup.getFontColor().hasIndexed())
					r_color_footnote.setIndexed(fontSup.getFontColor().getIndexed());
				else
					r_color_footnote.setRgb(fontSup.getFontColor().getRgb());
				r_item_footnote1.setCT_RPrEltAttributeColor(r_color_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote1);
				
	
				// RPr - Font
				CT_RPrEltItem r_item_footnote2 = new CT_RPrEltItem();
				RFont r_font_footnote = new RFont();
				r_font_footnote.setVal(fontSup.getFontName());
				r_item_footnote2.setRFont(r_font_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote2);
				
				
				// RPr - Vertical alignment
				CT_RPrEltItem r_item_footnote3 = new CT_RPrEltItem();
				CT_RPrEltAttributeVertAlign r_vertAlign_footnote = new CT_RPrEltAttributeVertAlign();
				r_vertAlign_footnote.setVal(fontSup.getFontVertAlign());
				r_item_footnote3.setCT_RPrEltAttributeVertAlign(r_vertAlign_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote3);
				
				r_footnote.setRPr(rpr_footnote);		 		
			}
	
					
					
			r_footnote.setT(footnoteMarkers);	
			is_caption.addR(r_footnote);
			
			
			// Set inline string value
			cells[row][col].setInlineStringValue(is_caption);			
		}
		else {
			setPlainTextCell(cells[row][col], strCaption);
		}

		
		// Styling - apply the layer label style and borders to the cell
		StyleBag styleBag = getLayerLabelStyle(table, cd);
		
		// Border flag 8 with a zero span is passed for the single label cell.
		setCellBorders(table, row,col,0,0, 8, styleBag);
								
		// Border styling is complete, apply the cell style
		cells[row][col].setCellStyle(getCellStyleIndex(styleBag));
	}
	
	
	/**
	 * Write layer labels
	 * 
	 * @param table
	 * @param cells
	 * @param rowStart
	 * @param columnStart
	 */
	private void writeLayerLabelArea(LightPivotTable table,  XLSXWorksheetRowCell[][] cells, int rowStart, int columnStart) {
		int[] dimRoleArray = table.getDimRoleArray();
		// At least one layer dimension is needed to be displayed
		if (dimRoleArray != null && dimRoleArray.length > 0) {
			LinkedHashSet[] catArray = mLayerControlData.getCategoriesArray();
			boolean showDimText = LightTableHTMLExporter.includeDimRole(dimRoleArray);
			String[] markerTextArray = table.getLayerTitleFootnoteMarkers();
			
			String dimName, layerLabel;
			int inRow = 0;
			int lOVar = 0;
	
			boolean bUseLetter = table.getFootnoteHandler().getUseSuperScripts();
		
			CellData[] layerCells = table.getCurrentLayer().getLayerCells();
			dimName = "";

			for (int i = 0; i < dimRoleArray.length; i++) {
				// Role 3 ends a label row: the collected prefix plus this text is matched against
				// the row's categories, then the column resets and writing moves to the next row.
				if (dimRoleArray[i] == 3) {
					// Ends a label row: write the matched category, then continue on the next row
					layerLabel = LightTableHTMLExporter.getMatchedCat(catArray[lOVar], (dimName + layerCells[i].getCellText())); 						
					writeALayerLabel(table, cells, layerCells[i], layerLabel, markerTextArray[i], rowStart + lOVar, inRow, bUseLetter);
					
					++lOVar;
					inRow = 0;
					dimName = "";
				} else if (dimRoleArray[i] == 2) {
					// Collects a prefix for the category match of the row
					dimName = dimName + layerCells[i].getCellText() + " ";
				} else if (showDimText) {
					layerLabel = layerCells[i].getCellText() + ": ";
					writeALayerLabel(table, cells, layerCells[i], layerLabel, markerTextArray[i], rowStart + lOVar, inRow, bUseLetter);
					++inRow;
				}
			}
		}

	}
	
	/********************************************
	 * Container class for XLSX Font information. Used for equality checks
	 ********************************************/
	class XLSXFontBag
	{
		String 		     mFontName;
		boolean 	     mFontBold;
		int              mCharSet;
		CT_FontAttributeColor mFontColor;
		boolean          mFontCondense;
		boolean 	     mFontExtend;
		int              mFontFamily;
		boolean          mFontItalic;
        boolean          mFontOutline;
        ST_FontScheme    mFontScheme;
        double		     mFontSize;
        boolean		     mFontStrike;
        ST_UnderlineValues mFontUnderline;
        ST_VerticalAlignRun mFontVertAlign;
        
		// Starts from the writer's default font (index 0), when a writer exists
		XLSXFontBag()
		{
			// With no writer, every field keeps its Java default. mFontName stays null, and
			// equals() called on such a bag throws NullPointerException.
			if (mExcelXLSXWriter != null)
			{
				// Index 0 is the writer's first font. Every new bag starts as a copy of its
				// attributes, so a bag only differs from that font in what a caller sets
				// afterwards.
				XLSXFont xlsxFont = mExcelXLSXWriter.getFontAt((short)0);
				 mFontName = xlsxFont.getName();
			     mFontBold = xlsxFont.getBold();
			     mCharSet = xlsxFont.getCharset();
			     mFontColor = xlsxFont.getColor();
			     mFontCondense = xlsxFont.getCondense();
			     mFontExtend = xlsxFont.getExtend();
			     mFontFamily = xlsxFont.getFamily();
			     mFontItalic = xlsxFont.getItalic();
		         mFontOutline = xlsxFont.getOutline();
		         mFontScheme = xlsxFont.getScheme();
		         mFontSize = xlsxFont.getSize();
		         mFontStrike = xlsxFont.getStrike();
		         mFontUnderline = xlsxFont.getUnderline();
		         mFontVertAlign = xlsxFont.getVertAlign();
			}
		}

		public String getFontName()
		{
			return mFontName;
		}

		public void setFontName(String name)
		{
			mFontName = name;
		}

		public boolean isFontBold()
		{
			return mFontBold;
		}

		public void setFontBold(boolean bIsBold)
		{
			mFontBold = bIsBold;
		}

		public int getCharSet()
		{
			return mCharSet;
		}

		public void setCharSet(int charSet)
		{
			mCharSet = charSet;
		}

		public CT_FontAttributeColor getFontColor()
		{
			return mFontColor;
		}

		public void setFontColor(CT_FontAttributeColor color)
		{
			mFontColor = color;
		}

		public boolean isFontCondense()
		{
			return mFontCondense;
		}

		public void setFontCondense(boolean mFontCondense)
		{
			this.mFontCondense = mFontCondense;
		}

		public boolean isFontExtend()
		{
			return mFontExtend;
		}

		public void setFontExtend(boolean mFontExtend)
		{
			this.mFontExtend = mFontExtend;
		}

		public int getFontFamily()
		{
			return mFontFamily;
		}

		public void setFontFamily(int mFontFamily)
		{
			this.mFontFamily = mFontFamily;
		}

		public boolean isFontItalic()
		{
			return mFontItalic;
		}

		public void setFontItalic(boolean mFontItalic)
		{
			this.mFontItalic = mFontItalic;
		}

		public boolean isFontOutline()
		{
			return mFontOutline;
		}

		public void setFontOutline(boolean mFontOutline)
		{
			this.mFontOutline = mFontOutline;
		}

		public ST_FontScheme getFontScheme()
		{
			return mFontScheme;
		}

		public void setFontScheme(ST_FontScheme mFontScheme)
		{
			this.mFontScheme = mFontScheme;
		}

		public double getFontSize()
		{
			return mFontSize;
		}

		public void setFontSize(double mFontSize)
		{
			this.mFontSize = mFontSize;
		}

		public boolean isFontStrike()
		{
			return mFontStrike;
		}

		public void setFontStrike(boolean mFontStrike)
		{
			this.mFontStrike = mFontStrike;
		}

		public ST_UnderlineValues getFontUnderline()
		{
			return mFontUnderline;
		}

		public void setFontUnderline(ST_UnderlineValues mFontUnderline)
		{
			this.mFontUnderline = mFontUnderline;
		}

		public ST_VerticalAlignRun getFontVertAlign()
		{
			return mFontVertAlign;
		}

		public void setFontVertAlign(ST_VerticalAlignRun mFontVertAlign)
		{
			this.mFontVertAlign = mFontVertAlign;
		}

		public boolean equals(Object other)
		{
			if(other instanceof XLSXFontBag)
			{
				XLSXFontBag newOther = (XLSXFontBag)other;
				// The font colour is compared by reference, not by value. Two bags match only when
				// they hold the same CT_FontAttributeColor object, or when both are null.
				// mFontName must be non-null on the receiving bag.
				return (
						(mFontName.equals(newOther.mFontName)) &&
						(mFontBold == newOther.mFontBold) &&
						(mCharSet == newOther.mCharSet) &&
						(mFontColor == newOther.mFontColor) &&
						(mFontCondense == newOther.mFontCondense) &&
						(mFontExtend == newOther.mFontExtend) &&
						(mFontFamily == newOther.mFontFamily) &&
						(mFontItalic == newOther.mFontItalic) &&
						(mFontOutline == newOther.mFontOutline) &&
						(mFontScheme == newOther.mFontScheme) &&
						(mFontSize == newOther.mFontSize) &&
						(mFontStrike == newOther.mFontStrike) &&
						(mFontUnderline == newOther.mFontUnderline) &&
						(mFontVertAlign == newOther.mFontVertAlign));
			}
			else
				return false;
		}

	} //ImageBag

	
	/********************************************
	 * Border information container
	 ********************************************/
	class BorderBag {
		private long borderIndex;
		private CT_BorderPr mLeft;
		private CT_BorderPr mRight;
		private CT_BorderPr mTop;
		private CT_BorderPr mBottom;
		private XLSXColor mColorLeft;
		private XLSXColor mColorRight;
		private XLSXColor mColorTop;
		private XLSXColor mColorBottom;
		
		BorderBag(CT_BorderPr left, CT_BorderPr right,CT_BorderPr top,CT_BorderPr bottom, XLSXColor colorLeft,XLSXColor colorRight,XLSXColor colorTop,XLSXColor colorBottom) {
			mLeft = left;
			mRight = right;
			mTop = top;
			mBottom = bottom;
			
			mColorLeft = colorLeft;
			mColorRight = colorRight;
			mColorTop = colorTop;
			mColorBottom = colorBottom;
			
			// Building a BorderBag registers the border with the writer at once and keeps the
			// returned index. Every construction adds an entry, so look up an existing bag with
			// equals(...) before creating a new one. The writer must be set, or this line throws
			// NullPointerException.
			this.borderIndex = mExcelXLSXWriter.addBorder(left, right, top, bottom, colorLeft, colorRight, colorTop, colorBottom);
		}

		public CT_BorderPr getLeft() {
			return mLeft;
		}

		public void setLeft(CT_BorderPr left) {
			mLeft = left;
		}

		public CT_BorderPr getRight() {
			return mRight;
		}

		public void setRight(CT_BorderPr right) {
			mRight = right;
		}

		public CT_BorderPr getTop() {
			return mTop;
		}

		public void setTop(CT_BorderPr top) {
			mTop = top;
		}

		public CT_BorderPr getBottom() {
			return mBottom;
		}

		public void setBottom(CT_BorderPr bottom) {
			mBottom = bottom;
		}

		public XLSXColor getColorLeft() {
			return mColorLeft;
		}

		public void setColorLeft(XLSXColor colorLeft) {
			mColorLeft = colorLeft;
		}

		public XLSXColor getColorRight() {
			return mColorRight;
		}

		public void setColorRight(XLSXColor colorRight) {
			mColorRight = colorRight;
		}

		public XLSXColor getColorTop() {
			return mColorTop;
		}

		public void setColorTop(XLSXColor colorTop) {
			mColorTop = colorTop;
		}

		public XLSXColor getColorBottom() {
			return mColorBottom;
		}

		public void setColorBottom(XLSXColor colorBottom) {
			mColorBottom = colorBottom;
		}

		/**
		 * Returns the index the writer gave when this border was added. A caller that changes it
		 * with the setter must keep it matching an entry that exists in the writer.
		 */
		public long getBoderIndex() {
		      return borderIndex;
		    }
		 
		    public void setBoderIndex(long inIndex) {
		      this.borderIndex = inIndex;
		    }
		
		public boolean equals(CT_BorderPr newleft, CT_BorderPr newright, CT_BorderPr newtop, CT_BorderPr newbottom, XLSXColor newColorLeft,XLSXColor newColorRight,XLSXColor newColorTop,XLSXColor newColorBottom) {
			// Only the style of each side is compared, not any other attribute of the CT_BorderPr
			// objects. Colours are compared with equals(). All eight arguments and the stored
			// sides must be non-null.
			return ( (newleft.getStyle() == mLeft.getStyle()) && (newright.getStyle() == mRight.getStyle()) && (newtop.getStyle() == mTop.getStyle()) && (newbottom.getStyle() == mBottom.getStyle()) &&
					(newColorLeft.equals(mColorLeft)) && (newColorRight.equals(mColorRight)) && (newColorTop.equals(mColorTop)) && (newColorBottom.equals(mColorBottom)));	
		}
		
	}
	
	/********************************************
	 * Cell Fill information container
	 ******************************************/
	class FillBag
	{
		private long mFillIndex;
		private ST_PatternType mType;
		private XLSXColor mBkndColor;
		
		FillBag(ST_PatternType type, XLSXColor backendColor)
		{
			// As with BorderBag, constructing a FillBag adds a fill to the writer straight away
			// and stores its index. The writer must be non-null, and each new bag adds another
			// entry.
			mFillIndex = mExcelXLSXWriter.addFill(type, backendColor);

			mType = type;
			mBkndColor = backendColor;
			
		}

		
		/**
		 * Returns the index the writer gave for this fill. The setter only replaces the stored
		 * number and does not change the writer.
		 */
		public long getFillIndex() {
	      return mFillIndex;
	    }
	 
	    public void setFillIndex(long inIndex) {
	      this.mFillIndex = inIndex;
	    }
		
		public ST_PatternType getType()
		{
			return mType;
		}

		public void setType(ST_PatternType type)
		{
			mType = type;
		}

		public XLSXColor getBkndColor()
		{
			return mBkndColor;
		}
		
		public void setBkndColor(XLSXColor color)
		{
			mBkndColor = color;
		}
		
		public boolean equals(ST_PatternType type, XLSXColor backendColor)
		{
			// The pattern type is compared by identity, and the background colour with equals().
			// mBkndColor must be non-null.
			return((mType == type) && (mBkndColor.equals(backendColor)));
		}

	} //FillBag

	
	/********************************************
	 * Cell Style information container
	 ********************************************/
	class StyleBag implements Cloneable, Comparable<StyleBag>
	{
		
		private XLSXFontBag mFont;
		private XLSXColor mBkndColor;
		private short mDataFormatId;
		private ST_HorizontalAlignment mAlignHorz;
		private ST_VerticalAlignment mAlignVert;
		private Left mBorderLeft;
		private Top mBorderTop;
		private Right mBorderRight;
		private Bottom mBorderBottom;
		private XLSXColor mBorderColorLeft;
		private XLSXColor mBorderColorTop;
		private XLSXColor mBorderColorRight;
		private XLSXColor mBorderColorBottom;
		private boolean mWrapText;
		private boolean mIsFill;
		
		
		public StyleBag()
		{
			clear();
		}
	

		public void clear()
		{
			// Each clear() creates a fresh font bag, so styles never share a font after a reset.
			// It also copies font 0 of the current writer as it is at this moment.
			mFont = new XLSXFontBag();
			// The background colour defaults to white and the border colours to black. These are
			// the shared constants above, held by reference.
			mBkndColor = DEFAULT_BACKEND_COLOR;
			// -1 marks that no data format id has been set. In compareTo it sorts before any
			// non-negative id.
			mDataFormatId = -1;
			mAlignHorz = ST_HorizontalAlignment.CENTER;
			mAlignVert = ST_VerticalAlignment.CENTER;
			
			// The four border sides point to the shared static defaults rather than to copies.
			// Anything that changes these objects in place changes every StyleBag still holding
			// them.
			mBorderLeft = DEFAULT_LEFT;
			mBorderTop = DEFAULT_TOP;
			mBorderRight = DEFAULT_RIGHT;
			mBorderBottom = DEFAULT_BOTTOM;
			
			mBorderColorLeft = DEFAULT_BLACK_COLOR;
			mBorderColorTop = DEFAULT_BLACK_COLOR;
			mBorderColorRight = DEFAULT_BLACK_COLOR;
			mBorderColorBottom = DEFAULT_BLACK_COLOR;			
			
			mWrapText = false;
			mIsFill = false;
			
		}


		public ST_HorizontalAlignment getAlignHorz()
		{
			return mAlignHorz;
		}


		public void setAlignHorz(ST_HorizontalAlignment mAlignHorz)
		{
			this.mAlignHorz = mAlignHorz;
		}


		public ST_VerticalAlignment getAlignVert()
		{
			return mAlignVert;
		}


		public void setAlignVert(ST_VerticalAlignment mAlignVert)
		{
			this.mAlignVert = mAlignVert;
		}


		public XLSXColor getBkndColor()
		{
			return mBkndColor;
		}


		public void setBkndColor(XLSXColor mBkndColor)
		{
			this.mBkndColor = mBkndColor;
		}


		public Bottom getBorderBottom()
		{
			return mBorderBottom;
		}


		public void setBorderBottom(Bottom mBorderBottom)
		{
			this.mBorderBottom = mBorderBottom;
		}


		public Left getBorderLeft()
		{
			return mBorderLeft;
		}


		public void setBorderLeft(Left mBorderLeft)
		{
			this.mBorderLeft = mBorderLeft;
		}


		public Right getBorderRight()
		{
			return mBorderRight;
		}


		public void setBorderRight(Right mBorderRight)
		{
			this.mBorderRight = mBorderRight;
		}


		public Top getBorderTop()
		{
			return mBorderTop;
		}


		public void setBorderTop(Top mBorderTop)
		{
			this.mBorderTop = mBorderTop;
		}


		public short getDataFormatId()
		{
			return mDataFormatId;
		}


		public void setDataFormatId(short mDataFormatId)
		{
			this.mDataFormatId = mDataFormatId;
		}


		public XLSXFontBag getFont()
		{
			return mFont;
		}


		public void setFont(XLSXFontBag mFont)
		{
			this.mFont = mFont;
		}


		public boolean isWrapText()
		{
			return mWrapText;
		}


		public void setWrapText(boolean mWrapText)
		{
			this.mWrapText = mWrapText;
		}
		

		public XLSXColor getBorderColorBottom()
		{
			return mBorderColorBottom;
		}


		public void setBorderColorBottom(XLSXColor mBorderColorBottom)
		{
			this.mBorderColorBottom = mBorderColorBottom;
		}


		public XLSXColor getBorderColorRight()
		{
			return mBorderColorRight;
		}


		public boolean isFill()
		{
			return mIsFill;
		}


		public void setBorderColorRight(XLSXColor mBorderColorRight)
		{
			this.mBorderColorRight = mBorderColorRight;
		}


		public XLSXColor getBorderColorLeft()
		{
			return mBorderColorLeft;
		}


		public void setBorderColorLeft(XLSXColor mBorderColorLeft)
		{
			this.mBorderColorLeft = mBorderColorLeft;
		}


		public XLSXColor getBorderColorTop()
		{
			return mBorderColorTop;
		}


		public void setBorderColorTop(XLSXColor mBorderColorTop)
		{
			this.mBorderColorTop = mBorderColorTop;
		}

		
		/**
		 * The fill flag is part of equals(), so two styles that differ only in this flag are kept
		 * apart.
		 */
		public void setIsFill(boolean isFill)
		{
			mIsFill = isFill;
		}
		
		
		

	    public boolean equals(Object other)
	    {
			if(other instanceof StyleBag)
			{
				StyleBag newOther = (StyleBag)other;
				// Equality covers every style field, including wrap and fill. The border sides are
				// compared by style only, and the colours with equals(). mFont's own equals
				// applies, so its rules on colour identity and a non-null name carry over here.
				return (	(mFont.equals(newOther.mFont)) &&
							(mBkndColor.equals(newOther.mBkndColor)) &&
							(mDataFormatId == newOther.mDataFormatId) &&
							(mAlignHorz == newOther.mAlignHorz) &&
							(mAlignVert == newOther.mAlignVert) &&
							(mBorderLeft.getStyle() == newOther.mBorderLeft.getStyle()) &&
							(mBorderTop.getStyle() == newOther.mBorderTop.getStyle())&&
							(mBorderRight.getStyle() == newOther.mBorderRight.getStyle())&&
							(mBorderBottom.getStyle() == newOther.mBorderBottom.getStyle())&&
							(mBorderColorLeft.equals(newOther.mBorderColorLeft))&&
							(mBorderColorTop.equals(newOther.mBorderColorTop))&&
							(mBorderColorRight.equals(newOther.mBorderColorRight))&&
							(mBorderColorBottom.equals(newOther.mBorderColorBottom))&&
							(mWrapText== newOther.mWrapText)&&
							(mIsFill == newOther.mIsFill));
			}
			else
				return false;
		} //equals
	    
	    public int compareTo(StyleBag compared) 
	    {
	        // Equal bags give 0. Unequal bags are ordered only by data format id. For example, ids
	        // -1 and 5 give -1. Two different bags with the same id also give 0, so a sorted set
	        // or map keyed on this ordering treats them as one entry.
	        if (this.equals(compared) == true) {
	            return 0;
	        }
	        if (this.mDataFormatId != compared.mDataFormatId) {
	            return this.mDataFormatId < compared.mDataFormatId ? - 1 : 1;
	        }
	        return 0;
	    }
		
	    @Override
	    protected StyleBag clone() {
	    	StyleBag ret = null;
	    	try
			{
				// super.clone() copies the fields one by one. The copy shares the same XLSXFontBag
				// and colour objects with the original. Replacing a field through a setter affects
				// only one bag, but changing the shared font bag through its own setters changes
				// both.
				ret = (StyleBag)super.clone();
			} catch (CloneNotSupportedException e)
			{
				// If cloning fails, the stack trace is printed and null is returned. StyleBag
				// implements Cloneable, so super.clone() does not take this path here.
				e.printStackTrace();
			}
	    	
	    	return ret;
	    }
	    
	}

}
