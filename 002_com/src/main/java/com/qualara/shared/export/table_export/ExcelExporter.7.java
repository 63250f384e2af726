package com.qualara.shared.export.table_export;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.ISpssExporter;
import com.qualara.shared.export.table_export.common.IModelExportable;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;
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
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.style.BorderStyleType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;

public class ExcelExporter implements ISpssExporter {
   
    // initial row from which table should start
    private int mInitialStartingRow;

	// Workbook representing Excel objects
	private HSSFWorkbook mExcelWorkbook;

	// requested sheet name from user
	private String mRequestedSheetName;

    private long mAdditionalSheetsCount = 1L;
    private HashMap<StyleBag, HSSFCellStyle> mStyleMap;
    private HSSFPalette mCustomPalette;
    private short mPaletteIndex;
    private String mDefaultFamily;
    private Color mDefaultColor;
    private float mDefaultFontSize;
    private int mDefaultStyle;
    private HSSFPalette mDeafultPalette;
    private boolean mIsCopy;
    private ArrayList<Color> mSpssColorList;
    private String part_1 = "<html><head><style type=\"text/css\">p{color:0;font-family:SansSerif;font-size:16pt;font-style:normal;font-weight:bold;text-decoration:none}</style></head><BR />";
    private String part_2 = "</html>";

/**
 * calls methods to export image for output items of various types.
 * @param exportOptions
 * @param exportable
 */
    private void exportModelViews(DocumentExportOptions exportOptions, IModelExportable exportable) {
        IExportOptions.ModelViewOptions mvPrintSetting = exportOptions.getModelViewOption();

        boolean exportAll = false;
        if (mvPrintSetting == IExportOptions.ModelViewOptions.MVPrintSetting) {
            String pSettings = exportable.getPrintSetting();
            // Any print setting other than "all" leaves exportAll false.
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

        // Child model viewers are exported only when all views are requested.
        if (exportAll) {
            List<ModelViewer> childrenWindows = exportable.getChildrenModelViewers();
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

        DataModel currentModel = ((ModelViewerImpl)modelViewer).getDataModel();
        if (currentModel != null && currentModel.getStatXML() != null) {
            List<SplitGroup> splitGroup = currentModel.getStatXML().getSplitGroups();

            for (SplitGroup sp : splitGroup) {
                // The last split group overwrites earlier ones, so only its first split field
                // supplies the heading; an empty field list would throw on get(0).
                if (splitGroup.size() > 0) {
                    List<SplitField> splitField = sp.getSplitFields();
                    splitVariable = splitField.get(0).getName();
                    splitValue = splitField.get(0).getValue();
                }

            }
        }

        List<View> views = ((ModelViewerImpl)modelViewer).getViews();
        // A split heading is emitted only for more than two views; if no split data was found it
        // shows "null".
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
                // The model selection view is passed on as the single-page flag, so it is exported
                // as its first page only.
                boolean isModelSelectionView = curView.getName().equals("ALMModelSelection");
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
			// A panel without a parent is shown and hidden in a dialog so it is laid out before it
			// is printed into the 600 x 500 image.
			if (dataPanel.getParent() == null) {
				// briefly show the panel in a dialog so that it gets laid out before printing
				JDialog dlg = new JDialog();
				dlg.getContentPane().add(dataPanel);
				dlg.setSize(infoImageDims[0], infoImageDims[1]);
				dlg.setVisible(true);
				dlg.setVisible(false);
			}

			Graphics dataGraphics = dataImage.getGraphics();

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
        if (visl == null) {
            return;
        }

        VisualizationSpecification vs = visl.getSpecification();

        if (vs != null) {
            SourceVariableSpecification[] svs = vs.findDescendantsOfType(SourceVariableSpecification.class);

            if (svs.length > 0) {
                try {
                    PageFormat pf = (PageFormat) (PrinterJob.getPrinterJob()).defaultPage().clone();
                    Paper paper = new Paper();
                    // scale the imageable area from points (72 dpi) to 96 dpi
                    paper.setImageableArea(0.0, 0.0, pf.getImageableWidth() * 96.0 / 72.0,
                            pf.getImageableHeight() * 96.0 / 72.0);
                    pf.setPaper(paper);
                    CustomOutputManager pomgr = visl.getCustomOutputManager(pf);
                    // Scale 1 and no shrink-to-fit keep rendering at natural size, so large tables
                    // split over several pages instead of shrinking.
                    pomgr.setScalingFactor(1.0f);
                    pomgr.setShrinkToFit(false, false);

                    FacetingSpecification[] facet_descs = visl.getSpecification().findDescendantsOfType(
                            FacetingSpecification.class);
                    TableLayoutSpecification[] tlayout_descs = visl.getSpecification().findDescendantsOfType(
                            TableLayoutSpecification.class);
                    // Visualizations without both faceting and a table layout are exported as one
                    // image; otherwise each page of the grid is rendered separately.
                    if ((facet_descs.length == 0) || (tlayout_descs.length == 0)) {
                        exportImage(visl.makeImage());
                    } else {
                        java.awt.Dimension pages = pomgr.getSizeInPages();
                        int pageCountY = (int) pages.getHeight();
                        int pageCountX = (int) pages.getWidth();

                        // Here the flag means a single page: only the top-left page is exported.
                        if (exportAll) {
                            pageCountY = 1;
                            pageCountX = 1;
                        }
                        for (int j = 0; j < pageCountY; j++) {
                            for (int i = 0; i < pageCountX; i++) {
                                // Dimension is used as a page coordinate, width for column index
                                // and height for row index.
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
        // Sheet names are the requested name plus "__" and a running counter, e.g. "Report__1",
        // then "Report__2"; an existing sheet of that name is replaced.
        String sNewName = mRequestedSheetName + "__" + mAdditionalSheetsCount;
        int nIdx = mExcelWorkbook.getSheetIndex(sNewName);
        if (nIdx > -1) {
            // delete if already exists
            mExcelWorkbook.removeSheetAt(nIdx);
        }
        // Creating the new sheet
        HSSFSheet sheet = mExcelWorkbook.createSheet(sNewName);
        ++mAdditionalSheetsCount;
        // reset restarts row placement at the top of the new sheet; without it rows continue from
        // the previous position.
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
        if (style == null) {
            style = mExcelWorkbook.createCellStyle();
            // A font id of -1 leaves the workbook default font; likewise a data format id of -1
            // leaves the default format.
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
            // Rotation is part of the created style but not of the StyleBag key, so a later lookup
            // with an equal bag returns the first style regardless of the header's rotation.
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
        // Linear scan with equals() rather than a hash lookup, so a match depends only on
        // StyleBag.equals and not on its hashCode.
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
        // true requests superscript (1) and false plain text (0); subscript is reachable only
        // through the Integer overload.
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
        if (sFont == null) {
            // A null font falls back to the default family, style and size; the size is truncated
            // to int by the Font constructor.
            sFont = new Font(mDefaultFamily, mDefaultStyle, (int)mDefaultFontSize);
        }
        if (sColor == null) {
            sColor = mDefaultColor;
        }

        String sExcelFamily = FontUtil.logicalToPhysicalFontFamily(sFont.getFamily(), sFont.getStyle(), UIToolResUtil.getLocale());
        // The size is converted and rounded to whole points because workbook font heights are
        // compared and set in points.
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
            // Bit 4 marks underline and bit 8 strikeout, above the ITALIC and BOLD bits, so one
            // int compares all four attributes; the same bits are rebuilt for workbook fonts
            // below.
            nCmpStyle |= 4; // underline
        }
        o = sMap.get(TextAttribute.STRIKETHROUGH);
        if (TextAttribute.STRIKETHROUGH_ON.equals(o)) {
            nCmpStyle |= 8; // strikeout
        }
        // Any nST other than 1 or -1, including null, means plain baseline text.
        boolean isZeroSigST = (nST != null) && (nST == 1); // superscript
        boolean isOneSigST = (nST != null) && (nST == -1); // subscript

        short nFontCount = mExcelWorkbook.getNumberOfFonts();
        // The bound is inclusive, so the scan visits indices 0 through the font count; the first
        // matching font wins and no duplicate is created.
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

            // A workbook font is reused only when name (case-insensitive), point size, italic,
            // bold, underline, strikeout, super/subscript offset and color index all match; a
            // color absent from the custom palette gives -1 and never matches.
            if ((sWkFont.getFontName().equalsIgnoreCase(sExcelFamily)) && (sWkFont.getFontHeightInPoints() == nFontSize)
                    && (nWKStyle == nCmpStyle) && isZeroWKST == isZeroSigST && isOneWKST == isOneSigST
                    && sWkFont.getColor() == this.lookupColorIndex(sColor)) {
                return sWkFont;
            }
        }
        // Reached only when no existing font matched; the traced count is one higher than
        // getNumberOfFonts().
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
        font.setColor(this.acquireColor(sColor));

        return font;
    }

    private short acquireColor(Color sColor) {
        // Alpha is checked before lookup so a transparent color maps to white rather than to its
        // RGB components.
        if (sColor.getAlpha() == 0) {
            // fully transparent, use white
            sColor = Color.WHITE;
        }
        short nRet = lookupColorIndex(sColor);
        if (nRet > -1) {
            return nRet;
        }
        // Palette slots are handed out in order from mPaletteIndex up to 63; once 64 is reached,
        // new colors are no longer added and the nearest existing color is used, so distinct
        // colors may merge.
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
        // Outside copy mode background colors follow the same path as text colors and may extend
        // the custom palette.
        if (!mIsCopy) {
            return this.acquireColor(sColor);
        }
        // indexOf uses Color.equals, so only an exact RGBA match selects the paired entry of
        // poiColors; any other color goes to the nearest default-palette color.
        int nBC = mSpssColorList.indexOf(sColor);
        // The bound check keeps the index inside spssColors, which must be at least as long as the
        // paired poiColors table.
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
        // The custom palette is fetched lazily on first lookup and reused afterwards.
        if (mCustomPalette == null) {
            mCustomPalette = mExcelWorkbook.getCustomPalette();
        }

        // Only custom-palette indices 8 to 63 are searched, and the scan stops at the first empty
        // slot, so colors placed after a gap are not found.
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

    @SuppressWarnings("unused")
	class BorderInfo {
        private BorderStyleType[] mBorderTypes;

        private Color[] mBorderColors;

        private Rectangle mCellsSpanned;

        private TableItemType mType;

        /**
         *
         * @param borderTypes the border types of the item
         * @param borderColors the border colors of the item
         * @param cellsSpanned the grid cells spanned by the item
         * @param aType the type of the item
         */
        BorderInfo(BorderStyleType[] borderTypes, Color[] borderColors, Rectangle cellsSpanned, TableItemType aType) {
            mBorderTypes = borderTypes;
            mBorderColors = borderColors;
            mCellsSpanned = cellsSpanned;
            mType = aType;
        }

        /**
         * Gets the array of border colors.
         *
         * @return the array of border colors.
         */
        public Color[] getBorderColors() {
            return mBorderColors;
        }

        /**
         * Gets the array of border types for the item.
         *
         * @return the array of border types
         */
        public BorderStyleType[] getBorderTypes() {
            return mBorderTypes;
        }

        /**
         * Gets the grid cells spanned for the border item
         *
         * @return a Rectangle representing the grid cells for this border
         */
        public Rectangle getCellsSpanned() {
            return mCellsSpanned;
        }

        /**
         * Gets the type of this table item
         *
         * @return the enumerated type of this table item
         */
        public TableItemType getType() {
            return mType;
        }
    }

    private Color getBorderColor(BorderInfo aInfo, int aType) {
        if (aInfo == null) {
            return null;
        }
        Color aColor;
        Color colors[] = aInfo.getBorderColors();
        // Flags 1, 2, 4 and 8 pick sides from the four-entry array as indices 1, 3, 0 and 2; any
        // other value gives null.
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
            if(aItem.getType() == TableItemType.LINE) {
                // A zero-width line copies a set border type or visible color from one side to its
                // empty opposite (indices 0 and 2); zero height does the same for 1 and 3. This
                // edits the item's own arrays in place.
                if(gridCellsSpanned.width == 0) {
                    if(allBorderTypes[0] == BorderStyleType.NONE)
                        allBorderTypes[0] = allBorderTypes[2];
                    else if(allBorderTypes[2] == BorderStyleType.NONE)
                        allBorderTypes[2] = allBorderTypes[0];
                    // A transparent color counts as unset; both colors are assumed non-null.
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
        if (aInfo == null) {
            return BorderStyle.NONE;
        }
        BorderStyle aRet;
        BorderStyleType aBSType = getBorderStyleType(aInfo, aType);
        if (aBSType == BorderStyleType.NONE) {
            aRet = BorderStyle.NONE;
        } else if (aBSType == BorderStyleType.NORMAL) {
            // NORMAL, SOLID and THIN all map to a thin line, THICK to medium; unknown types give
            // no border.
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
        BorderStyleType aBS = null;
        BorderStyleType types[] = aInfo.getBorderTypes();
        // Same flag mapping as getBorderColor; an unknown flag yields null, which getBorderStyle
        // turns into no border.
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
}
