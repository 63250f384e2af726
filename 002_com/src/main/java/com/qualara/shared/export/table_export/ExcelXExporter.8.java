package com.qualara.shared.export.table_export;
import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXCellAttributes;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXFont;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.table_export.common.IModelExportable;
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
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XfAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Left;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Right;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Top;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType;

/**
 * Export tables, images and model views into the excel xlsx format.
 */
public class ExcelXExporter {
	
	private String part_1 = "<html><head><style type=\"text/css\">p{color:0;font-family:SansSerif;font-size:16pt;"
		+ "font-style:normal;font-weight:bold;text-decoration:none}</style></head><BR />";
	private String part_2 = "</html>";
	 
	private int mInitialStartingRow;
	
	private int mInitialStartingCol;
	
	private String mRequestedSheetName;
 
	private long mAdditionalSheetsCount = 1;
	
	
	private ExportStatisticsOutputToXLSX mExcelXLSXWriter;
	

	private XLSXWorksheet mExcelSheet;

	
	private HashMap<StyleBag, XLSXCellAttributes> mStyleMap;

	
	private Vector<ImageBag> mImageAnchors;
	

	private Vector<IExportOutputResultItem> mWarnings;

	private String mProcedureName;
	private String mLabel;
	private double mDefaultCharWidth;
	
	/**
	 * Helper class to store a picture along with the row number, width and height
	 *
	 */
	class ImageBag {
		private int mPictureIndex;
		private int mRowStart;
		private float mWidth;
		private float mHeight;
		/**
		 * @param pictureIndex
		 * @param width
		 * @param height
		 * @param rowStart
		 */
		public ImageBag(int pictureIndex, float width, float height, int rowStart) {
			mPictureIndex = pictureIndex;
			mHeight = height;
			mRowStart = rowStart;
			mWidth = width;
		}
		/**
		 * @return the pictureIndex
		 */
		public int getPictureIndex() {
			return mPictureIndex;
		}	 
		/**
		 * @return the height
		 */
		public float getHeight() {
			return mHeight;
		}
		/**
		 * @return the rowStart
		 */
		public int getRowStart() {
			return mRowStart;
		}
		/**
		 * @return the width
		 */
		public float getWidth() {
			return mWidth;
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
    	boolean widthChanged = false;
    	for(ImageBag anchor : mImageAnchors)
    	{
    		currentWidth = 0;
    		j = mInitialStartingCol;
    		widthChanged = false;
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
    				widthChanged = true;
    			}
    			currentWidth += currentColumnWidth;
    			j++;
    		}
    		/* if width not changed then return */
    		if(widthChanged == false)
    			break;
    		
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
 
}
