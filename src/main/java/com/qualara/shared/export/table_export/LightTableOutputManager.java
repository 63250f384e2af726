package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.SimpleRenderer;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class to define the logic for presenting a Light table as printed output.
 * <p>
 * This class handles the tasks before and after printing, including calculating the
 * number of pages that are required and what is on each page if multiple pages
 * are required. It also handles additional content when printing multiple pages,
 * including the continuation text, and how to handle fitting the table on the paper
 * (either by width, by height, or by width and height).
 */
public class LightTableOutputManager {
	 private LightPivotTable mLightTable;
	 private SimpleRenderer mRenderer;
	 private PageFormat mPageFormat;
	 private PageFormat mFirstPageFormat;
	 private boolean mPrintOnFirstPage;
	 private int[] mHorzPageSize;
	 private int[] mVertPageSize;
	 private int[] mColumnHeaderStartXs;
	 private int[] mRowHeaderStartYs;
	 private int[] mColumnHeaderWidths;
	 private int[] mRowHeaderHeights;
	 private int[] mColumnHeaderDimStarts;
	 private int[] mRowHeaderDimStarts;
	 private int[] mColumnHeaderDimCounts;
	 private int[] mRowHeaderDimCounts;
	 private boolean mFitHorizontally = false;
	 private boolean mFitVertically = false;
	 private int mWidowOrphans = 1;
	 private String mContinueTextTop = null;
	 private String mContinueTextBottom = null;
	 private double mPrintScale = 1.0;
	 private int mContinueTextHeight = 22;
	 private double mZoomFactor = 0.75;
	 private int mCapFootIndex = -1;
	 private Set<Integer> mBreakHereRowIndexSet = new HashSet<Integer>();
	 private Set<Integer> mBreakHereColumnIndexSet = new HashSet<Integer>();
	 private Map<Integer, Integer> mKeepTogetherRowMap = new HashMap<Integer, Integer>();
	 private Map<Integer, Integer> mKeepTogetherColumnMap = new HashMap<Integer, Integer>();
	 private int mLockedColumnsCount = 0;
	 private int mLockedColumnsWidth = 0;
	 private boolean[] mHorzPageBreak;
	 private boolean[] mVertPageBreak;
	 private int[] mSavedTableColumnWidths;
	 private int[] mSavedTableRowHeights;

	 static String copyright() {
		return "\n\n(C) Copyright Example Vendor Ltd. 1989, 2013.\n\n";
	 }  // copyright()

	 /**
	  * Constructs a <code>LightTableOutputManager</code> object.
	  * @param lightTable the table being rendered.
	  * @param renderer the renderer used to render all components of the table.
	  * @param pageFormat the normal format used to create pages.
	  * @param firstPageFormat the format used to create the first page, which may
	  * differ in size from the other pages if multiple pages are being used to
	  * generate pages for the table.
	  */
	 public LightTableOutputManager(LightPivotTable lightTable, SimpleRenderer renderer, PageFormat pageFormat, PageFormat firstPageFormat) {
		 mLightTable = lightTable;
		 mRenderer = renderer;
		 mPageFormat = pageFormat;
		 mFirstPageFormat = firstPageFormat;
		 
		 // Widths and heights are copied so setLayerChanged can restore the measurer's original
		 // sizes after paging or a layer switch.
		 int[] width = mLightTable.getTableMeasurer().getColumnWidths();
		 mSavedTableColumnWidths = new int[width.length];
		 for(int i = 0; i < width.length; ++i) {
			 mSavedTableColumnWidths[i] = width[i];
		 }
		 
		 int[] height = mLightTable.getTableMeasurer().getRowHeights();
		 mSavedTableRowHeights = new int[height.length];
		 for(int i = 0; i < height.length; ++i) {
			 mSavedTableRowHeights[i] = height[i];
		 }
	 } // constructor

	 /**
	  * Gets the number of pages required for displaying the table. 
	  * 
	  * @return width the number of pages the table requires to display its contents in
	  * the x direction
	  * @return height the number of pages the table requires to display its contents in
	  * the y direction
	  */
	 public Dimension getSizeInPages() {
		if (mFitHorizontally && mFitVertically) {
			calculateSizeInPagesFitBoth();
		} else if (mFitHorizontally) {
			calculateSizeInPagesFitHorizontally();
		} else if (mFitVertically) {
			calculateSizeInPagesFitVertically();
		} else {
			calculateSizeInPagesNoFit();
		}
		return new Dimension(mHorzPageSize.length, mVertPageSize.length);
	 } // getSizeInPages

	 /**
	  * Gets the size of the specified table page. The first table page is at position,
	  * (0,0).
	  * @param position the relative position on the table where the desired page resides.
	  * The x and y coordinates are the number of pages offset in from the top left corner
	  * of the table.
	  * @return the size of the desired table page in pixels, or null if either of the
	  * relative page coordinates is greater than the number of pages in that direction.
	  */
	 public Dimension getPageSize(Dimension position) {
		if ((position.width < mHorzPageSize.length) && (position.height < mVertPageSize.length)) {
            // Caption/footnote pages are drawn only in the last horizontal column. Other columns
            // at those rows return null so that no blank pages are printed.
            if (
               (position.height >= mCapFootIndex)
               && (position.width != (mHorzPageSize.length - 1))
               )
			{
               return null; // Ensure all table content is on preceding pages.
			}

			// Stored sizes are unscaled table units, so they are converted to printed size here.
			return new Dimension((int)(mHorzPageSize[position.width] * mPrintScale), (int)(mVertPageSize[position.height] * mPrintScale));
		}
		return null;
	 } // getPageSize (Dimension position)

	 /**
	  * Carries out the rendering of the table on the specified Graphics2D object. 
	  * @param g2d the Graphics2D object on which the table is to be drawn.
	  * @param position the relative position on the table being rendered. The x and y
	  * coordinates represent the number of pages offset in from the top left corner.
	  */
	public void render(Graphics2D g2d, Dimension position) {
        Color color = g2d.getColor();

        // In fit-both mode the whole table is drawn in one pass at the reduced scale. Page
        // positions are ignored, since there is only one page.
        if (mFitHorizontally && mFitVertically) {
        	// The transform is restored after scaling so the caller's coordinate system is not
        	// changed.
        	AffineTransform saveTransform = g2d.getTransform();
			g2d.scale(mPrintScale, mPrintScale);
			Dimension tableSize = mLightTable.getTableSize();
			Rectangle tableRect = new Rectangle(0, 0, tableSize.width, tableSize.height);
			mRenderer.render(g2d, tableRect);
			g2d.setTransform(saveTransform);
        } else if (mFitHorizontally || mFitVertically) {
        	AffineTransform saveTransform = g2d.getTransform();
			g2d.scale(mPrintScale, mPrintScale);
			if (mFitHorizontally) {
				doRender(g2d, position, true);
			} else {
					doRender(g2d, position, false);
			}
			g2d.setTransform(saveTransform);
		} else {
			doRender(g2d, position, false);
        }
        // The renderer may change the drawing color, so the caller's color is put back.
        g2d.setColor(color);
    } // render

	/**
	 * Enables shrinking of the table layout, either horizontally in x, vertically in y,
	 * or both. If not set, the resulting number of pages that are required to display
	 * the rendered table will be dependent on the font and column width, row height
	 * options that were set for the table in SPSS.
	 * @param horizontal shrink table horizontally to fit in x direction on a single page
	 * @param vertical shrink table vertically to fit in y direction on a single page
	 */
	public void setShrinkToFit(boolean horizontal, boolean vertical) {
		mFitHorizontally = horizontal;
		mFitVertically = vertical;
	 } // setShrinkToFit(boolean, boolean)

	/**
	 * Defines the number of rows (as specified in the SPSS print options) at which
	 * we will apply the widow orphan rule.
	 * 
	 * @param widowOrphans the maximum number of rows to use
	 */
    public void setWidowOrphanLimit(int widowOrphans) {
       mWidowOrphans = widowOrphans;
    } // setWidowOrphanLimit(int)

	/**
	 * Sets the text to display at the top and bottom of a page if the table spans
	 * multiple pages.
	 * @param topText the text to display at the top of a page
	 * @param bottomText the text to display at the bottom of a page
	 */
    public void setContinuationText(String topText, String bottomText) {
		mContinueTextTop = topText;
		mContinueTextBottom = bottomText;
	 } // setContinuationText(String, String)
    
    /**
     * Notifies the class that the current layer has changed. This causes the
     * table to reset it's column widths and row heights, as well as the renderer.
     */
    public void setLayerChanged() { 
       // The renderer is reset before the measurer sizes are restored, so cached layout for the
       // old layer is dropped.
       mRenderer.reset();
       mLightTable.getTableMeasurer().setColumnWidths(mSavedTableColumnWidths);
       mLightTable.getTableMeasurer().setRowHeights(mSavedTableRowHeights);
    } // setLayerChanged()
    
	public LightPivotTable getLightPivotTable() {
		return mLightTable;
	}
	
	/**
	 * Specifies by what factor the text of a table should be scaled. 
	 *
	 * @param factor the scale factor (0.75 by default)
	 */
    public void setZoomFactor(double factor) {
        mZoomFactor = factor;
    } // setZoomFactor(double)
    
	public int[] getColumnHeaderStartXs(){
		return mColumnHeaderStartXs;
	}
	
	public int[] getColumnHeaderWidths(){
		return mColumnHeaderWidths;
	}
	
	/**
	 * Returns, for each horizontal page, the column index where the column header starts.
	 * 
	 * @return the column indices of the data table where the column headers start,
	 * one per page
	 */
	public int[] getColumnHeaderDimStarts() {
		return mColumnHeaderDimStarts;
	} // getColumnHeaderDimStarts()
	
	/**
	 * Returns, for each vertical page, the row index where the row header starts.
	 * 
	 * @return the row indices of the data table where the row headers start,
	 * one per page
	 */
	public int[] getRowHeaderDimStarts() {
		return mRowHeaderDimStarts;
	} // getRowHeaderDimStarts()

	/**
	 * Gets the number of columns in the column header for each horizontal page.
	 * 
	 * @return the number of columns in the column header, one per page
	 */
	public int[] getColumnHeaderDimCounts() {
		return mColumnHeaderDimCounts;
	} // getColumnHeaderDimCounts()

	/**
	 * Gets the number of rows in the row header for each vertical page.
	 * 
	 * @return the number of rows in the row header, one per page
	 */
	public int[] getRowHeaderDimCounts() {
		return mRowHeaderDimCounts;
	} // getRowHeaderDimCounts()

	
	public int getCaptionFootnotePageIndex() {
		return mCapFootIndex;
	} // getCaptionFootnotePageIndex()
	
	// returns an array of column widths for the passed-in page
	public int [] getColumnsForPage(LightTableOutputManager lightOutMgr, int page){
		Dimension cornerDim = mLightTable.getCornerCellDimensions();
		
		int[] cols = mLightTable.getTableMeasurer().getColumnWidths();
		List<Integer> colGroup = new ArrayList<Integer>();
		
		// add the columns shown on all pages first  
		for(int c = 0; c < cornerDim.width; c++){
			if (cols[c] > 0){
				colGroup.add(cols[c]);
			}
		}
		
		// figure out how many columns we're showing on every page and then add those columns
		int numCols = colGroup.size() + mColumnHeaderDimCounts[page];
		
		// Starting at this page's first column, this takes as many visible columns as the page
		// holds. The run also stops at the end of the table. Zero-width (hidden) columns
		// are skipped.
		for(int colCnt = mColumnHeaderDimStarts[page]; colGroup.size() < numCols && colCnt < cols.length; colCnt++){
			if (cols[colCnt] > 0){
				colGroup.add(cols[colCnt]);
			}
		}
		
		int[] actualColArr = new int[colGroup.size()];
		int cnt = 0;
		for(int col : colGroup){
			actualColArr[cnt] = col;
			cnt++;
		}
		
		return actualColArr;
	}  // getColumnsForPage
	
	/**
	 * Sets breakpoints at which to force a page break, and specifies the minimum 
	 * number of table items to keep together.
	 * @param pageBreakRowIndexSet the table row indices at which to place a page break
	 * @param pageBreakColumnIndexSet the table column indices at which to place a
	 * page break
	 * @param keepTogetherRowMap minimum number of rows to keep together
	 * @param keepTogetherColumnMap minimum number of columns to keep together
	 */
    public void setPageBreak (
    	Set<Integer> pageBreakRowIndexSet,
    	Set<Integer> pageBreakColumnIndexSet,
    	Map<Integer, Integer> keepTogetherRowMap,
    	Map<Integer, Integer> keepTogetherColumnMap)
    {
    	mBreakHereRowIndexSet = pageBreakRowIndexSet;
    	mBreakHereColumnIndexSet = pageBreakColumnIndexSet;	 
    	mKeepTogetherRowMap = keepTogetherRowMap;
    	mKeepTogetherColumnMap = keepTogetherColumnMap;
    } // setPageBreak
    
    /**
     * Check if the provided text fits within the provided bounds given other parameters.
     * If it doesn't increase the height to fit the text and return the new rectangle
     */
	public static Rectangle resizeTextRectangle(FontRenderContext frc, Rectangle origRect, String text,
												Font providerFont, LightPivotTable lightTable,
												double tableWidth, int border, CellData cellData) {
		
		// Empty text, or bounds with zero width and height, are returned unchanged with no
		// measuring.
		if (! ((text == null) || (text.length() == 0) || ((origRect.width == 0) && (origRect.height == 0))) ) {
			Insets insets = lightTable.getCellInsets(border, cellData);
			// The wrap width is the cell width minus the horizontal insets, and never wider than
			// the table width.
			double maxWidth = Math.min(tableWidth, origRect.width) - insets.left - insets.right;
			double height = insets.top + insets.bottom;
			AttributedString attrText = new AttributedString(text, providerFont.getAttributes());
			LineBreakMeasurer measurer = new LineBreakMeasurer(attrText.getIterator(), BreakIterator.getLineInstance(), frc);
			while (measurer.getPosition() < text.length()) {
				// The search starts one past the current position so that a newline at the start
				// of a line ends that line instead of making an empty layout.
				int end = text.indexOf('\n', measurer.getPosition() + 1);
				if(end == -1)
					end = text.length();
				TextLayout layout = measurer.nextLayout((int)maxWidth, end, false);
				height += layout.getAscent() + layout.getDescent() + layout.getLeading();
			}
	
			// Only the height grows here. The width is the clipped text width plus the insets
			// again.
			return new Rectangle(origRect.x, origRect.y, (int)(maxWidth) + insets.left + insets.right, (int)height);
		} else {
			return origRect;
		}
	} // resizeTextRectangle
	
	  /**
	   * Calculates the height of the header text if text wraps onto a second line.
	   */
	public static Rectangle resizeTitleRectangle(FontRenderContext frc, Rectangle origRect, String text,
										Font providerFont, LightPivotTable lightTable, double tableWidth) {
        if ((text == null) || (text.length() == 0)) {
           return origRect;
        }
        // Footnote markers attached to the title are appended before measuring, because they are
        // drawn on the same line and can cause a wrap.
        String letters = lightTable.getFootnoteHandler().getMarkerText(0,0);
        if ((letters != null) && (letters.length() > 0)) {
           text += letters;
        }
        return resizeTextRectangle(frc, origRect, text, providerFont, lightTable, tableWidth, 1, lightTable.getTitleCell());
	} // resizeTitleRectangle
	
	  /**
	   * Calculates the height of the footnote text if text wraps onto a second line.
	   */
	public static Rectangle resizeFootnotesRectangle(FontRenderContext frc, Rectangle origRect,
										LightPivotTable lightTable, double tableWidth) {
		Font providerFont = lightTable.getFooterFont();

		// Calculate the height of the footnotes if text wraps
		double height = 0;
		Collection<Footnote> footnotes = lightTable.getFootnoteHandler().getOrderedFootnotes();
		for (Footnote footnote : footnotes) {
			String footNote = footnote.getText();
			Insets insets = lightTable.getCellInsets(3, footnote.getCellData());
			double maxWidth = tableWidth - insets.left - insets.right;
			height += insets.top + insets.bottom;

			// Each footnote wraps in the width left after its "marker. " prefix.
			Rectangle2D rect = providerFont.getStringBounds(footnote.getMarker() + ". ", lightTable.getFontRenderContext());
			AttributedString attrText = new AttributedString(footNote, providerFont.getAttributes());
			LineBreakMeasurer measurer = new LineBreakMeasurer(attrText.getIterator(), BreakIterator.getLineInstance(), frc);
			while (measurer.getPosition() < footNote.length()) {
				int end = footNote.indexOf('\n', measurer.getPosition() + 1);
				if(end == -1)
					end = footNote.length();
				TextLayout layout = measurer.nextLayout((int)(maxWidth - rect.getWidth()), end, false);
				height += layout.getAscent() + layout.getDescent() + layout.getLeading();
			}
		}

		// The wrapped height is never less than the laid-out footer height.
		if (height < origRect.height) height = origRect.height;

		return new Rectangle(origRect.x, origRect.y, (int)tableWidth, (int)height);
	} // resizeFootnotesRectangle
	
	/**
	 * Checks whether the table columns fit on a single page width, and decides
	 * whether the table starts on the first page.
	 * @return true if the columns are wider than the page, false otherwise.
	 */
	public boolean checkColumnWidthFit(){
		
		double imageableHeightFirstPage = mFirstPageFormat.getImageableHeight();  
		double imageableWidthOtherPage = mPageFormat.getImageableWidth();  
		
		TableMeasurer measurer = mLightTable.getTableMeasurer();
		int[] columnWidths = measurer.getColumnWidths();
		int[] rowHeights = measurer.getRowHeights();
		
		Rectangle columnHeaderBounds = mLightTable.getColumnHeaderBounds();
		Rectangle rowHeaderBounds = mLightTable.getRowHeaderBounds();
		Rectangle titleCellBounds = mLightTable.getTitleCellBounds();
		Rectangle layerCellBounds = mLightTable.getLayerCellBounds();
		
		
		BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = img.createGraphics();
		
		g2.scale(mZoomFactor, mZoomFactor);
		
		Rectangle titleRect = resizeTitleRectangle(g2.getFontRenderContext(), titleCellBounds,
				mLightTable.getTableTitle(), mLightTable.getTitleFont(), mLightTable, mPageFormat.getImageableWidth());
		
		FontRenderContext frc = g2.getFontRenderContext();
		Dimension size = mLightTable.getTableSize();
		
		boolean needs_continuation = false;
		if (imageableHeightFirstPage < size.height || imageableWidthOtherPage < size.width) {
			needs_continuation = true;
		}
		int continuation_height = 0;
		if (needs_continuation) {
			if (mContinueTextTop != null && mContinueTextTop.length() > 0) {
				continuation_height += mContinueTextHeight;
			}
			if (mContinueTextBottom != null && mContinueTextBottom.length() > 0) {
				continuation_height += mContinueTextHeight;
			}
		}
		
		int otherTablesHeight = Math.max(titleCellBounds.height, titleRect.height) + layerCellBounds.height + columnHeaderBounds.height + continuation_height;
		
		Dimension rowHeaderDim = mLightTable.getRowHeaderCellDimensions();
		for (int c=0; c < mLockedColumnsCount; c++) {
			// This adds to mLockedColumnsWidth in the same way as calculateSizeInPages, so calling
			// both makes the field larger.
			mLockedColumnsWidth += columnWidths[rowHeaderDim.width+c];
		}
		int columnsWidth = rowHeaderBounds.x + rowHeaderBounds.width + mLockedColumnsWidth;
		int rowHeaderHeight = rowHeaderBounds.height;
		TableLayer currentLayer = mLightTable.getCurrentLayer();
		int numCols = currentLayer.getColumnHeaderRowCount(); 
		int firstRowIndex = ((mLightTable.isTitleShowing()) ? 1 : 0) + ((mLightTable.isLayerLabelShowing()) ? mLightTable.getlayerLabelRowCount() : 0) + numCols;  
		
		// A vertically fitted table that is taller than the first page starts on the next page
		// instead.
		if (mFitVertically && imageableHeightFirstPage < size.height){ // shrink table down to fit on dif size page
			mPrintOnFirstPage = false;
		} else if (otherTablesHeight + rowHeights[firstRowIndex] < imageableHeightFirstPage) {
			mPrintOnFirstPage = true;
			if (rowHeaderHeight > (imageableHeightFirstPage - otherTablesHeight)) {
				int widthLeftAfterBreak = (int)(rowHeaderHeight - (imageableHeightFirstPage - otherTablesHeight));
			}
		}
		
		boolean willWrap = false;
		
		// Only the repeated part (row header plus locked columns) is compared to the page width.
		if ( columnsWidth > imageableWidthOtherPage){
			willWrap = true;
		}
		
		return willWrap;
	}  // checkColumnWidthFit
	
	// Similar to resizeFootnotesRectangle; returns -1 if the text fits on one line.
	private double calculateTextHeight(FontRenderContext frc, String text, 
			                           String marker, double tableWidth, CellData cellData) {

		// Calculate the height of the footnotes if text wraps
		if ((text == null) || (text.length() == 0)) {
			return -1.0;
		}

		Insets insets = mLightTable.getCellInsets(3, cellData);
		Font providerFont = mLightTable.getFooterFont();

		// If the text fits on one line next to its marker, the row height from the measurer is
		// used, signalled by returning -1.
		Rectangle2D oneLineRect = providerFont.getStringBounds(text, frc);
		Rectangle2D rect = providerFont.getStringBounds(marker + ". ", frc);
		double maxWidth = tableWidth - rect.getWidth() - insets.left - insets.right;
		if (oneLineRect.getWidth() <= maxWidth) {
			return -1.0;
		}

		// Text wraps into a multi line text, let's calculate the number of lines needed
		double height = 0;
		AttributedString attrText = new AttributedString(text, providerFont.getAttributes());
		LineBreakMeasurer measurer = new LineBreakMeasurer(attrText.getIterator(), BreakIterator.getLineInstance(), frc);
		while (measurer.getPosition() < text.length()) {
			int end = text.indexOf('\n', measurer.getPosition() + 1);
			if(end == -1) {
				end = text.length();
			}
			TextLayout layout = measurer.nextLayout((int)maxWidth, end, false);
			height += layout.getAscent() + layout.getDescent() + layout.getLeading();
		}

		return height;
	} // calculateTextHeight

	/**
	 * Render the table.
	 * @param g2d the grahics engine.
	 * @param position the page to render. (0, 0) represents the top-left page, (horzPages - 1, vertPages - 1) represents the bottom-right page.
	 */
	private void doRender(Graphics2D g2d, Dimension position, boolean fitH) {
		// Rows at or beyond mCapFootIndex hold only caption and footnotes, drawn in the last page
		// column. Other columns at those rows draw nothing.
		if (position.height >= mCapFootIndex) {
			if (position.width == mHorzPageSize.length - 1) { // only render caption and footnote
				drawCaptionFootnotes(g2d, position);
			}
		} else {
			drawTableNoFootnotes(g2d, position, fitH); // render without caption and footnote
		}
	} // doRender(Graphics2D, Dimension, boolean)

	/**
	 * Calculate the number of print pages required to show the table with a scale to both shrink verically and horizontally
	 */
	private void calculateSizeInPagesFitBoth() {
		Dimension size = mLightTable.getTableSize();
		double pageHeight = mPageFormat.getImageableHeight();
		double pageWidth = mPageFormat.getImageableWidth();

		// Using the smaller of the two ratios keeps the aspect ratio, and the result is capped at
		// 1 so small tables are never enlarged. Example: a 1200x800 table on a 600x700 page gives
		// min(0.5, 0.875) = 0.5.
		mPrintScale = Math.min(pageWidth / size.width, pageHeight / size.height);
		if (mPrintScale > 1.0) mPrintScale = 1.0;

		mHorzPageSize = new int[1];
		mHorzPageBreak = new boolean[1];
		// The page size stays in unscaled units. getPageSize and render apply mPrintScale.
		mHorzPageSize[0] = size.width;

		mVertPageSize = new int[1];
		mVertPageBreak = new boolean[1];
		mVertPageSize[0] = size.height;
	} // calculateSizeInPagesFitBoth

	/**
	 * Calculate the number of print pages required to show the table with a scale to shrink horizontally
	 */
	private void calculateSizeInPagesFitHorizontally() {
		Dimension size = mLightTable.getTableSize();
		double firstPageHeight = mFirstPageFormat.getImageableHeight();
		double pageWidth = mPageFormat.getImageableWidth();
		double pageHeight = mPageFormat.getImageableHeight();

		mPrintScale = pageWidth / size.width;
		if (mPrintScale > 1.0) mPrintScale = 1.0;

		// Page dimensions are divided by the scale, so the table is laid out at full size in a
		// larger virtual page. Example: a scale of 0.5 lays out into twice the width.
		calculateSizeInPages(firstPageHeight/mPrintScale, pageWidth/mPrintScale, pageHeight/mPrintScale);
	} // calculateSizeInPagesFitHorizontally

	/**
	 * Calculate the number of print pages required to show the table with a scale to shrink vertically
	 */
	private void calculateSizeInPagesFitVertically() {
		Dimension size = mLightTable.getTableSize();
		double firstPageHeight = mFirstPageFormat.getImageableHeight();
		double pageWidth = mPageFormat.getImageableWidth();
		double pageHeight = mPageFormat.getImageableHeight();

		mPrintScale = pageHeight / size.height;
		if (mPrintScale > 1.0) mPrintScale = 1.0;

		calculateSizeInPages(firstPageHeight/mPrintScale, pageWidth/mPrintScale, pageHeight/mPrintScale);
	} // calculateSizeInPagesFitVertically

	/**
	 * Calculate the number of print pages required to show the table with a scale of one horizontally and vertically
	 */
	private void calculateSizeInPagesNoFit() {
		calculateSizeInPages(mFirstPageFormat.getImageableHeight(), mPageFormat.getImageableWidth(), mPageFormat.getImageableHeight());
		// The scale is set after layout, and calculateSizeInPages does not read it.
		mPrintScale = 1.0;
	} // calculateSizeInPagesNoFit

	private boolean hasMultiplePages() {
		return mHorzPageSize.length > 1 || mVertPageSize.length > 1;
	} // hasMultiplePages

	private int checkWidowOrphan(int vertPageEndRowHeaderIndex) {

		HeaderCellData[][] rowHeader = mLightTable.getCurrentLayer().getRowHeader().getRowHeaderData();

		// A header with one row and one column has no nesting, so there is nothing to keep
		// together. Note that an empty header array would fail when reading rowHeader[0].
		if (rowHeader.length < 2 && rowHeader[0].length < 2) { // single row header
			return 0;
		}

		// In the row header, the column next to last is the outer level. A non-null cell there
		// means the break row starts a new outer group, so no span is split.
		if (
				(rowHeader[vertPageEndRowHeaderIndex].length - 2) >= 0 &&
				rowHeader[vertPageEndRowHeaderIndex][rowHeader[vertPageEndRowHeaderIndex].length - 2] != null
				) { // no row span
			return 0;
		}

		// This walks back to the start of the outer group. count1 is the number of rows of the
		// group left on the current page, and count2 becomes the rows that would fall to the next
		// page (the span minus count1).
		int index = vertPageEndRowHeaderIndex - 1;
		int count1 = 0;
		int count2 = 0;
		while (index >= 0) {
			++count1;
			if (rowHeader[index].length <= 1) { // no nested row
				break;
			} else if (
					(rowHeader[index].length - 2) >= 0 &&
					rowHeader[index][rowHeader[index].length - 2] != null
					) { // start of row span
				count2 = rowHeader[index][rowHeader[index].length - 2].getRowSpan();
				break;
			} else {
				--index;
			}
		}
		int rowSpan = count2;
		count2 -= count1;

		int result = 0;

		// A split is fixed only when one side keeps fewer than mWidowOrphans rows, and that side
		// is neither empty nor the whole span.
		if (
				((count1 != 0) && (count1 != rowSpan) && (count1 < mWidowOrphans)) ||
				((count2 != 0) && (count2 != rowSpan) && (count2 < mWidowOrphans))
				) {
			// When the group is large enough for both sides to meet the limit, this carries only
			// enough rows to leave mWidowOrphans behind. Example: with a span of 6, count1 = 4 and
			// a limit of 2, result = 2, so 2 rows stay and 4 move. Otherwise the whole group
			// (count1) is carried.
			if (((count1 + count2) >= (2 * mWidowOrphans)) && (count1 >= mWidowOrphans)) {
				result = count1 - mWidowOrphans; // try to balance widow, orphan rules
			}
			if (
					((count2 + result) >= mWidowOrphans) &&
					((count1 - result) >= mWidowOrphans)
					) {
				return result;
			} else {
				return count1;
			}
		} else {
			return 0;
		}
	} // checkWidowOrphan

	/**
	 * Returns the number of items to determine if we should carry additional
	 * items to keep together in a page.
	 * @param itemIndex index of the current table item we're checking
	 * @param firstTableItemIndex the index of the first real table item (after
	 * titles, corner cells, footnotes, and other non-table items)
	 * @param headerOffset the offset into the table for accounting for table headers.
	 * @return the number of additional items we should carry.
	 */
	private int checkKeepTogetherRow(int itemIndex, int firstTableItemIndex, int headerOffset) {
		int needToKeep = 0;
		Set<Map.Entry<Integer, Integer>> entrySet = mKeepTogetherRowMap.entrySet();
		for(Map.Entry<Integer, Integer> entry : entrySet) {
			Integer key = entry.getKey();
			Integer value = entry.getValue();
			// Indices are compared after subtracting the header offset, so map keys count from the
			// first data row rather than the first table row.
			if((itemIndex - headerOffset >= key)
			   && (itemIndex - headerOffset <= key + value)) {
				// This returns the number of rows from the start of the keep-together range up to
				// and including itemIndex, which is the number to carry. The range covers key
				// through key + value, both ends included.
				needToKeep = itemIndex - headerOffset - key + 1;
				break;
			}
		}
		
		return needToKeep;
	}
	
	private int checkKeepTogetherColumn(int itemIndex, int firstTableItemIndex, int headerOffset) {
		int needToKeep = 0;
		Set<Map.Entry<Integer, Integer>> entrySet = mKeepTogetherColumnMap.entrySet();
		for(Map.Entry<Integer, Integer> entry : entrySet) {
			Integer key = entry.getKey();
			Integer value = entry.getValue();
			if((itemIndex - headerOffset >= key)
			   && (itemIndex - headerOffset <= key + value)) {
				// Unlike the row version, this leaves out the +1, so one fewer column is carried
				// than rows would be for the same position.
				needToKeep = itemIndex - headerOffset - key;
				break;
			}
		}
		
		return needToKeep;
	}
	
	// Algorithm:
	// Calculate the cell sizes of various elements in the table.
	// Check the caption/footnote options for the number of continuation pages needed to render them.
	// Continuation Pages needed to render:
	//     Calculate the current size of the page
	//         If width is greater
	//             - then start a new page
	//         If height is greater
	//             - see if row span involved
	//                - check if future pages have widow and orphan offset proper rows
	//             - then start a new page
	private void calculateSizeInPages(double imageableHeightFirstPage, double imageableWidthOtherPage, double imageableHeightOtherPage) {
		TableMeasurer measurer = mLightTable.getTableMeasurer();
		int[] columnWidths = measurer.getColumnWidths();
		int[] rowHeights = measurer.getRowHeights();

		Rectangle columnHeaderBounds = mLightTable.getColumnHeaderBounds();
		Rectangle rowHeaderBounds = mLightTable.getRowHeaderBounds();
		Rectangle titleCellBounds = mLightTable.getTitleCellBounds();
		Rectangle footerBounds = mLightTable.getFooterBounds();
		Rectangle dataAreaBounds = mLightTable.getDataAreaBounds();
		Rectangle layerCellBounds = mLightTable.getLayerCellBounds();
		Rectangle captionBounds = mLightTable.getCaptionBounds();

		BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = img.createGraphics();

		// Text is measured with a context scaled by the zoom factor so that wrap heights match
		// printed output. The 10x10 image exists only to supply a Graphics2D.
		g2.scale(mZoomFactor, mZoomFactor);

		Rectangle titleRect = resizeTitleRectangle(g2.getFontRenderContext(), titleCellBounds,
				mLightTable.getTableTitle(), mLightTable.getTitleFont(), mLightTable, mPageFormat.getImageableWidth());

		FontRenderContext frc = g2.getFontRenderContext();
		Dimension size = mLightTable.getTableSize();

		boolean needs_continuation = false;
		// Continuation text is only reserved when the unscaled table is larger than the page in
		// either direction.
		if (imageableHeightFirstPage < size.height || imageableWidthOtherPage < size.width) {
			needs_continuation = true;
		}

		int continuation_height = 0;
		if (needs_continuation) {
			if (mContinueTextTop != null && mContinueTextTop.length() > 0) {
				continuation_height += mContinueTextHeight;
			}
			if (mContinueTextBottom != null && mContinueTextBottom.length() > 0) {
				continuation_height += mContinueTextHeight;
			}
		}

		// This is the vertical space taken on every page by things other than body rows: the title
		// (whichever is taller, laid out or wrapped), the layer label, the column header, and
		// continuation text when paging is needed.
		int otherTablesHeight = Math.max(titleCellBounds.height, titleRect.height) + layerCellBounds.height + columnHeaderBounds.height + continuation_height;
		Dimension rowHeaderDim = mLightTable.getRowHeaderCellDimensions();
		for (int c=0; c < mLockedColumnsCount; c++) {
			// mLockedColumnsWidth is added to and never reset, so calling this more than once
			// makes it larger each time. Locked columns come right after the row header columns.
			mLockedColumnsWidth += columnWidths[rowHeaderDim.width+c];
		}
		int columnsWidth = rowHeaderBounds.x + rowHeaderBounds.width + mLockedColumnsWidth;
		int heightLeft = (int) imageableHeightOtherPage - otherTablesHeight;
		int rowHeaderHeight = rowHeaderBounds.height;
		TableLayer currentLayer = mLightTable.getCurrentLayer();
		int numCols = currentLayer.getColumnHeaderRowCount();
		int numRows = currentLayer.getRowHeaderColumnCount();
		int firstRowIndex = ((mLightTable.isTitleShowing()) ? 1 : 0) + ((mLightTable.isLayerLabelShowing()) ? mLightTable.getlayerLabelRowCount() : 0) + numCols;  
		
		if (mFitVertically && imageableHeightFirstPage < size.height){ // shrink table down to fit on dif size page
			mPrintOnFirstPage = false;
		} else if (otherTablesHeight + rowHeights[firstRowIndex] < imageableHeightFirstPage) { 
			mPrintOnFirstPage = true;
			if (rowHeaderHeight > (imageableHeightFirstPage - otherTablesHeight)) {
				// When the row header continues past the first page, rowHeaderHeight is reduced to
				// the part left over. This only matters for the rowHeaderHeight > 0 check below.
				rowHeaderHeight = (int)(rowHeaderHeight - (imageableHeightFirstPage - otherTablesHeight));  // height left after the first page
			}
		}

		int numHorizontalPages = 1;
		int numVerticalPages = 0;
		int rowWidth = 0; 
		int rowHeaderIndexOffset = getTableHeaderIndexOffset(true);
		int columnHeaderIndexOffset = getTableHeaderIndexOffset(false);

		//  Get the number of horizontal pages 
		for (int i=(numRows+mLockedColumnsCount); i<columnWidths.length; i++) { 
			rowWidth += columnWidths[i];
			if (rowWidth > imageableWidthOtherPage - columnsWidth ||
					(mBreakHereColumnIndexSet != null && mBreakHereColumnIndexSet.contains(i-1-columnHeaderIndexOffset))) {
				++numHorizontalPages;
				// The column that overflowed starts the next page, so the running width restarts
				// at its own width.
				rowWidth = columnWidths[i];
			}				
		}

		int firstHorzRow = (titleCellBounds.height > 0) ? (numCols + 1) : numCols;
		int rowCounter = 0;

		// With vertical fit, all rows go on one scaled page, so no row counting is done.
		if (mFitVertically){
			numVerticalPages = 1;  // set to 1 so next check will calculation the pixel height
		} else {
			if(mPrintOnFirstPage)
				++numVerticalPages;
			if ((rowHeaderHeight > 0) || (dataAreaBounds.height > 0)) {
				int rowCount = 0;
				// The loop skips the title row and one layer row, and stops before the footnote
				// and caption rows, which are paged separately below.
				for (int i = firstHorzRow + ((layerCellBounds.height > 0) ? 1 : 0); i < rowHeights.length - mLightTable.getFootnoteRowCount() - ((mLightTable.isCaptionShowing()) ? 1 : 0); i++) {
					rowCount += rowHeights[i];
					// The first page has its own height limit, which can differ from later pages.
					if (mPrintOnFirstPage && numVerticalPages == 1) { // see if we overflow the page and table can flow onto next page even with captions and footnotes appearing on this page 
						if (rowCount > (int) imageableHeightFirstPage - otherTablesHeight || mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset)) {
							++numVerticalPages;
							rowCount = rowHeights[i];
						}
					} else {						
						if (rowCount > heightLeft || mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset)) {
							++numVerticalPages;
							rowCount = rowHeights[i];
						}
					}
				}
			}
			// Even an empty table needs one page, for the title and headers.
			if (numVerticalPages == 0) {
				++numVerticalPages;
			}
		}
		int extraFootPages = 0;
		if ((captionBounds.height > 0 || footerBounds.height > 0)) {
			extraFootPages++;
		}

		int startOfFooterIndex = rowHeights.length - mLightTable.getFootnoteRowCount() - ((mLightTable.isCaptionShowing()) ? 1 : 0);
		// Each time the footer rows pass a full page height, one more trailing page is added.
		for (int i = startOfFooterIndex; i < rowHeights.length; i++) { // Add extra page if footnotes go onto next page
			rowCounter += rowHeights[i];
			if (rowCounter > imageableHeightOtherPage) {
				++extraFootPages;
				rowCounter = rowHeights[i];
			}
		}

		// The vertical page count passed in is only an estimate. measureTable grows the arrays if
		// the real layout needs more.
		measureTable(imageableHeightFirstPage, imageableWidthOtherPage, imageableHeightOtherPage, numHorizontalPages, numVerticalPages + extraFootPages, columnsWidth, otherTablesHeight,
				numRows, frc);

		g2.dispose();
	} // calculateSizeInPages

	private void measureTable(double imageableHeightFirstPage, double imageableWidthOtherPage, double imageableHeightOtherPage,
							 int numHorizontalPages, int numVerticalPages, int columnsWidth, int otherTablesHeight,
							 int rowHeaderColumnCount, FontRenderContext frc) {

		mHorzPageSize = new int[numHorizontalPages];
		mHorzPageBreak = new boolean[numHorizontalPages];
		mColumnHeaderStartXs = new int[numHorizontalPages];
		mColumnHeaderWidths = new int[numHorizontalPages];
		mColumnHeaderDimStarts = new int[numHorizontalPages];
		mColumnHeaderDimCounts = new int[numHorizontalPages];
		mVertPageSize = new int[numVerticalPages];
		mVertPageBreak = new boolean[numVerticalPages];
		mRowHeaderStartYs = new int[numVerticalPages];
		mRowHeaderHeights = new int[numVerticalPages];
		mRowHeaderDimStarts = new int[numVerticalPages];
		mRowHeaderDimCounts = new int[numVerticalPages];

		TableMeasurer measurer = mLightTable.getTableMeasurer();
		int[] columnWidths = measurer.getColumnWidths();
		int[] rowHeights = measurer.getRowHeights();

		Rectangle columnHeaderBounds = mLightTable.getColumnHeaderBounds();
		Rectangle rowHeaderBounds = mLightTable.getRowHeaderBounds();
		Rectangle titleCellBounds = mLightTable.getTitleCellBounds();
		Rectangle footerBounds = mLightTable.getFooterBounds();
		Rectangle dataAreaBounds = mLightTable.getDataAreaBounds();
		Rectangle captionBounds = mLightTable.getCaptionBounds();

		Rectangle captionRect = resizeTextRectangle(frc, captionBounds, mLightTable.getTableCaption(), mLightTable.getCaptionFont(),
				mLightTable, mPageFormat.getImageableWidth(), 2, mLightTable.getCaptionCell());
		Rectangle footerRect = resizeFootnotesRectangle(frc, footerBounds, mLightTable, mPageFormat.getImageableWidth());

		int rowHeaderIndexOffset = getTableHeaderIndexOffset(true);
		int columnHeaderIndexOffset = getTableHeaderIndexOffset(false);

		int i = 0;
		int p = 0;
		// Page x-offsets start after the locked columns, since those are drawn separately on every
		// page.
		int pageXoffset = (int)dataAreaBounds.getX() + mLockedColumnsWidth;
		int firstTableIndex = rowHeaderColumnCount + mLockedColumnsCount;
		
		
		if(mColumnHeaderStartXs.length > 0) {
			mColumnHeaderStartXs[p] = pageXoffset;
			mColumnHeaderDimStarts[p] = rowHeaderColumnCount;
			for (i=firstTableIndex; i<columnWidths.length; i++) {
				if (columnWidths[i] != 0) {
					++mColumnHeaderDimCounts[p];

					// A column that would overflow the space left after the repeated header width
					// starts a new page, as does a forced break on the column before it.
					if (((mHorzPageSize[p] + columnWidths[i]) > ((int)imageableWidthOtherPage - columnsWidth)) ||
							(mBreakHereColumnIndexSet != null && mBreakHereColumnIndexSet.contains(i-1-columnHeaderIndexOffset))) {
						// Keep-together is applied only to breaks caused by overflow. A forced
						// break is never moved.
						if (mBreakHereColumnIndexSet == null || !mBreakHereColumnIndexSet.contains(i-1-columnHeaderIndexOffset)) {
							int count1 = checkKeepTogetherColumn(i, rowHeaderColumnCount, columnHeaderIndexOffset);
							int count2 = mColumnHeaderDimCounts[p];
							// Columns are carried back only when more than one column would remain
							// on the page (count1 < count2 - 1). Otherwise the whole page would be
							// emptied and the same column would overflow again.
							if((count1 > 0) 
							   && (count1 < (count2 - 1))) { 
								for(int j1 = 0; j1 < count1; ++j1) {
									mHorzPageSize[p] -= columnWidths[i - j1 - 1];	
									--mColumnHeaderDimCounts[p];
									pageXoffset -= columnWidths[i - j1 - 1];
								}
								mColumnHeaderWidths[p] = mHorzPageSize[p];
								// This rewinds i so that the carried columns are the first ones
								// added to the new page.
								i -= count1;
							}
						}
						// The column that overflowed was counted on the page it does not fit on.
						// Taking it back off here lets the new page count it instead.
						--mColumnHeaderDimCounts[p];
						
						// The page width includes the row header and locked columns
						// (columnsWidth), which repeat on every horizontal page. Column header
						// widths leave them out.
						mHorzPageSize[p] += columnsWidth;
						++p;

						// The first counting pass in calculateSizeInPages can give fewer pages
						// than this pass, because carrying columns back moves the break points.
						// When that happens, the arrays grow one page at a time.
						if (p >= mHorzPageSize.length) {
							expandHorzArray(mHorzPageSize.length + 1);
						}
						if(p < mColumnHeaderStartXs.length) {
							mColumnHeaderStartXs[p] = pageXoffset;
							mColumnHeaderDimStarts[p] = i;
							++mColumnHeaderDimCounts[p];
						}

						// This marks a page as starting at a forced break, which isBreakPointPage
						// reports.
						if (mBreakHereColumnIndexSet != null && mBreakHereColumnIndexSet.contains(i-1-columnHeaderIndexOffset)) {
							mHorzPageBreak[p] = true;
						}
					} 

					mHorzPageSize[p] += columnWidths[i];
					mColumnHeaderWidths[p] = mHorzPageSize[p];
					pageXoffset += columnWidths[i];
				}
			}
			
			// The last page only gets the repeated header width added if it was not already added
			// at a break. Equality means no break closed this page.
			if (mColumnHeaderWidths[p] == mHorzPageSize[p]) {
				mHorzPageSize[p] += columnsWidth;
			}
		} else {
			// With no horizontal pages, one page holds just the row header area.
			mColumnHeaderStartXs = new int[1];
			mHorzPageSize = new int[1];
			mHorzPageBreak = new boolean[1];
			mColumnHeaderWidths = new int[1];
			
			mColumnHeaderStartXs[0] = rowHeaderBounds.x + rowHeaderBounds.width;			
			mColumnHeaderWidths[0]  = 0;
			mHorzPageSize[0] = columnsWidth;
		}

		int pageMargin = 6;
		
		int y = (int) dataAreaBounds.getY();
		// A table with no data area places rows from the row header's top instead.
		if(y == 0) {
			y = (int) rowHeaderBounds.getY();
		}

		p = 0;
		if (numVerticalPages > 0) {
			mRowHeaderStartYs[0] = y;
			int perPageHeight;
			// Three units are kept: page height, the space used by non-row parts, and a margin.
			// The first page uses its own height.
			perPageHeight = (int) imageableHeightFirstPage - otherTablesHeight - pageMargin;
			firstTableIndex = ((titleCellBounds.height > 0) ? 1 : 0) + ((mLightTable.isLayerLabelShowing()) ? mLightTable.getlayerLabelRowCount() : 0) + mLightTable.getColumnHeaderCellDimensions().height;
			mRowHeaderDimStarts[0] = firstTableIndex;
			for (i = firstTableIndex; i < rowHeights.length - mLightTable.getFootnoteRowCount() - ((mLightTable.isCaptionShowing()) ? 1 : 0); i++) {

				if (rowHeights[i] != 0) {
					if (p == 0 && mPrintOnFirstPage) {
						if (((mVertPageSize[p] + rowHeights[i]) > perPageHeight) || (mBreakHereRowIndexSet != null && mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset))) {
							if (mBreakHereRowIndexSet == null || !mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset)) {
								// The widow/orphan count comes from checkWidowOrphan and the
								// keep-together count from checkKeepTogetherRow; the larger one
								// wins. The rows are carried only if at least one row stays on
								// this page (count < rows already placed).
								int count1 = checkWidowOrphan(i - firstTableIndex);
								int count2 = checkKeepTogetherRow(i-1, firstTableIndex, rowHeaderIndexOffset);
								int count = Math.max(count1, count2);
								// This is a strict less-than, so a page never gives up every row
								// it holds. Without it, a group taller than a page could produce
								// an empty page and the loop would never advance.
								if(count > 0 && count < mRowHeaderDimCounts[p]) {
									for(int j1 = 0; j1 < count; ++j1) {
										mVertPageSize[p] -= rowHeights[i - j1 - 1];
										--mRowHeaderDimCounts[p];
										y -= rowHeights[i - j1 - 1]; 
									}
									// Pulling rows back off the page is needed so the carried rows
									// start the next page. It leaves this page's header height
									// equal to its trimmed size.
									mRowHeaderHeights[p] = mVertPageSize[p];
									// Stepping i back by count means the loop's i++ resumes at the
									// first carried row, so those rows are measured again onto the
									// next page.
									i = i - count;
								}
							}
							mVertPageSize[p] += otherTablesHeight;
							++p;
							if (p >= mVertPageSize.length) {
								expandVertArray(mVertPageSize.length + 1);
							}
							if(p < mRowHeaderStartYs.length) {
								mRowHeaderStartYs[p] = y;
								mRowHeaderDimStarts[p] = i;
							}
							if (mBreakHereRowIndexSet != null && mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset)) {
								mVertPageBreak[p] = true;
							}
						}
					} else {
						if (((mVertPageSize[p] + rowHeights[i]) > ((int)imageableHeightOtherPage - otherTablesHeight - pageMargin)) ||
								(mBreakHereRowIndexSet != null && mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset))) {
							if (mBreakHereRowIndexSet == null || !mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset)) {
								int count1 = checkWidowOrphan(i - firstTableIndex);
								int count2 = checkKeepTogetherRow(i-1, firstTableIndex, rowHeaderIndexOffset);
								int count = Math.max(count1, count2);
								if(count > 0 && count < mRowHeaderDimCounts[p]) {
									for(int j1 = 0; j1 < count; ++j1) {
										mVertPageSize[p] -= rowHeights[i - j1 - 1];
										--mRowHeaderDimCounts[p];
										y -= rowHeights[i - j1 - 1]; 
									}
									mRowHeaderHeights[p] = mVertPageSize[p];
									i = i - count;
								}
							}
							mVertPageSize[p] += otherTablesHeight;
							++p;
							if (p >= mVertPageSize.length) {
								expandVertArray(mVertPageSize.length + 1);
							}
							if(p < mRowHeaderStartYs.length) {
								mRowHeaderStartYs[p] = y;
								mRowHeaderDimStarts[p] = i;
							}
							if (mBreakHereRowIndexSet != null && mBreakHereRowIndexSet.contains(i-1-rowHeaderIndexOffset)) {
								mVertPageBreak[p] = true;
							}
						}
					}

					mVertPageSize[p] += rowHeights[i];
					mRowHeaderHeights[p] = mVertPageSize[p];
					++mRowHeaderDimCounts[p];

					y += rowHeights[i];
				}
			}
			
			// This works the same way for the last row page: the title, layer and header heights
			// (otherTablesHeight) are added once, unless a break already added them.
			if (mRowHeaderHeights[p] == mVertPageSize[p]) {
				mVertPageSize[p] += otherTablesHeight;
			}

		} else {
			// With no vertical pages, one page holds only the headers, so its height is
			// otherTablesHeight.
			this.mVertPageSize = new int[1];
			mVertPageBreak = new boolean[1];
			mRowHeaderStartYs = new int[1];
			mRowHeaderHeights = new int[1];

			mRowHeaderStartYs[0] = (int) titleCellBounds.getMaxY() + columnHeaderBounds.height;
			mRowHeaderHeights[0] = 0;
			this.mVertPageSize[0] = otherTablesHeight; 
		}

		// This is the room left on the last table page, used to decide whether the caption and
		// footnotes can share it. If it is less than the caption plus 20 pixels, it is set to -1
		// so they start on a fresh page.
		double heightLeftOverOnThisPage = (mPrintOnFirstPage) 
				? imageableHeightFirstPage - mVertPageSize[p]
				: imageableHeightOtherPage - mVertPageSize[p];

		heightLeftOverOnThisPage -= pageMargin * 2; 

		if (heightLeftOverOnThisPage < captionBounds.height + 20) {
			heightLeftOverOnThisPage = -1;
		}

		// p moves past the last table page. Caption and footnote pages start here, and
		// mCapFootIndex records that first page.
		++p;
		
		int vanillaFooterHeight = footerBounds.height; 
		// The footer height differs when footnotes wrap. In that case each footnote page is given
		// one set of footnote cell insets up front, to match the measuring in
		// resizeFootnotesRectangle.
		if(vanillaFooterHeight != footerRect.height) {
			if (p >= mVertPageSize.length) {
				expandVertArray(mVertPageSize.length + 1);
			}
			mVertPageSize[p] += mLightTable.getCellInsets(3, null).top + mLightTable.getCellInsets(3, null).bottom;
		} 

		// Every vertical page index at or above mCapFootIndex holds only caption and footnotes.
		// doRender and getPageSize use this to skip table drawing there.
		mCapFootIndex = p;

		Collection<Footnote> orderedFoonotes = mLightTable.getFootnoteHandler().getOrderedFootnotes();
		Footnote[] footnotes = orderedFoonotes.toArray(new Footnote[orderedFoonotes.size()]);
		double tempHeight;
		int startHeaderNum;
		startHeaderNum = 0;
		int nextPageY;
		if (mLightTable.isCaptionShowing()) {
			nextPageY = captionBounds.y;
		} else {
			nextPageY = footerBounds.y;
		}

		// Remember the pointer
		if(mRowHeaderStartYs.length > p) {
			mRowHeaderStartYs[p] = nextPageY;
		}
		int startOfFooterIndex = rowHeights.length - mLightTable.getFootnoteRowCount() -
				((mLightTable.isCaptionShowing()) ? 1 : 0);
		// Caption/footnote pages use the full page height unless they share the last table page.
		double vertPageSize = imageableHeightOtherPage;
		for (i = startOfFooterIndex; i < rowHeights.length; i++) {
			// Only the first caption/footnote page can reuse the space left on the last table
			// page. After a break, vertPageSize goes back to the full page height.
			if ((mCapFootIndex == p) && (heightLeftOverOnThisPage > 0)) {
				vertPageSize = heightLeftOverOnThisPage;
			}
			if(p >= mVertPageSize.length) {
				expandVertArray(mVertPageSize.length + 1);
				
				if(p < mRowHeaderStartYs.length) {
					mRowHeaderStartYs[p] = nextPageY;
					mRowHeaderDimStarts[p] = i;
				}
			}
			if (mVertPageSize[p] + rowHeights[i] > vertPageSize) { // add the footnote row

				++p;
				vertPageSize = imageableHeightOtherPage;
				if(p >= mVertPageSize.length) {
					expandVertArray(mVertPageSize.length + 1);
				}
				if(vanillaFooterHeight != footerRect.height) {
					mVertPageSize[p] += mLightTable.getCellInsets(3, null).top + mLightTable.getCellInsets(3, null).bottom;
				}
				
				if(p < mRowHeaderStartYs.length) {
					mRowHeaderStartYs[p] = nextPageY;
					mRowHeaderDimStarts[p] = i;
				}
			}

			// The caption is always the first row of the footer section. It uses the wrapped
			// height when that is larger than the laid-out bounds.
			if ( startOfFooterIndex == i && captionBounds.height > 0) {
				tempHeight = Math.max(captionBounds.height, captionRect.height);
				mVertPageSize[p] += tempHeight;
			} else if (vanillaFooterHeight == footerRect.height){
				mVertPageSize[p] += rowHeights[i];
			} else {
				// Footnotes are consumed in order, one per footer row. This assumes
				// getOrderedFootnotes returns exactly one footnote per footnote row.
				Footnote fn = footnotes[startHeaderNum++];
				tempHeight = calculateTextHeight(frc, fn.getText(), fn.getMarker(), mPageFormat.getImageableWidth(), fn.getCellData());
				// A negative height from calculateTextHeight means the footnote fits on one line,
				// so the stored row height is used.
				if(tempHeight < 0) {
					mVertPageSize[p] += rowHeights[i];
				} else {
					mVertPageSize[p] += tempHeight;
				}
			}
			mRowHeaderHeights[p] += rowHeights[i];
			++mRowHeaderDimCounts[p];
			nextPageY += rowHeights[i];
		}
	} // measureTable
	
	/**
	 * This grows every per-row-page array together so they stay index-aligned. Page break flags
	 * are not copied and come back false.
	 */
	private void expandVertArray(int newSize) {
		int[] oldPageSize = mVertPageSize;
		int[] oldRowHeaderStartYs = mRowHeaderStartYs;
		int[] oldRowHeaderHeights = mRowHeaderHeights;
		int[] oldRowHeaderDimStarts = mRowHeaderDimStarts;
		int[] oldRowHeaderDimCounts = mRowHeaderDimCounts;

		// make the arrays bigger
		mVertPageSize = new int[newSize];
		mVertPageBreak = new boolean[newSize];
		mRowHeaderStartYs = new int[newSize];
		mRowHeaderHeights = new int[newSize];
		mRowHeaderDimStarts = new int[newSize];
		mRowHeaderDimCounts = new int[newSize];

		System.arraycopy(oldPageSize, 0, mVertPageSize, 0, oldPageSize.length);
		System.arraycopy(oldRowHeaderStartYs, 0, mRowHeaderStartYs, 0, oldRowHeaderStartYs.length);
		System.arraycopy(oldRowHeaderHeights, 0, mRowHeaderHeights, 0, oldRowHeaderHeights.length);
		System.arraycopy(oldRowHeaderDimStarts, 0, mRowHeaderDimStarts, 0, oldRowHeaderDimStarts.length);
		System.arraycopy(oldRowHeaderDimCounts, 0, mRowHeaderDimCounts, 0, oldRowHeaderDimCounts.length);
	} // expandVertArray

	/**
	 * This grows every per-column-page array together in the same way. Break flags are lost.
	 */
	private void expandHorzArray(int newSize) {
		int[] oldPageSize = mHorzPageSize;
		int[] oldColHeaderStartXs = mColumnHeaderStartXs;
		int[] oldColHeaderWidths = mColumnHeaderWidths;
		int[] oldColHeaderDimStarts = mColumnHeaderDimStarts;
		int[] oldColHeaderDimCounts = mColumnHeaderDimCounts;

		// make the arrays bigger
		mHorzPageSize = new int[newSize];
		mHorzPageBreak = new boolean[newSize];
		mColumnHeaderStartXs = new int[newSize];
		mColumnHeaderWidths = new int[newSize];
		mColumnHeaderDimStarts = new int[newSize];
		mColumnHeaderDimCounts = new int[newSize];

		System.arraycopy(oldPageSize, 0, mHorzPageSize, 0, oldPageSize.length);
		System.arraycopy(oldColHeaderStartXs, 0, mColumnHeaderStartXs, 0, oldColHeaderStartXs.length);
		System.arraycopy(oldColHeaderWidths, 0, mColumnHeaderWidths, 0, oldColHeaderWidths.length);
		System.arraycopy(oldColHeaderDimStarts, 0, mColumnHeaderDimStarts, 0, oldColHeaderDimStarts.length);
		System.arraycopy(oldColHeaderDimCounts, 0, mColumnHeaderDimCounts, 0, oldColHeaderDimCounts.length);
	} // expandHorzArray
	
	/**
	 * Draw the caption and footnotes
	 * @param g2d
	 * @param position the page to render
	 */
	private void drawCaptionFootnotes(Graphics2D g2d, Dimension position) {
		Rectangle rowHeaderBounds = mLightTable.getRowHeaderBounds();
		Rectangle cornerBounds = mLightTable.getCornerBounds();
		Rectangle footerBounds = mLightTable.getFooterBounds();
		Rectangle captionBounds = mLightTable.getCaptionBounds();
		Rectangle captionRect = resizeTextRectangle(g2d.getFontRenderContext(), captionBounds, mLightTable.getTableCaption(),
													mLightTable.getCaptionFont(), mLightTable, mPageFormat.getImageableWidth(),
													2, mLightTable.getCaptionCell());
		
		AffineTransform trans = g2d.getTransform();
		Font font = g2d.getFont();
		Shape clip = g2d.getClip();
		Rectangle rect = null;

		// Caption
		Point offsets = mLightTable.getOuterOffsets();
		int temp2 = 2;
		// The caption is drawn only on the page whose saved start y is the caption's own y, which
		// is the first footer page.
		if (captionBounds.height > 0 && mRowHeaderStartYs[position.height] == captionBounds.y) {
			rect = captionBounds;
			g2d.setTransform(trans);
			g2d.translate(0, -mRowHeaderStartYs[position.height] - offsets.y + temp2);
			mRenderer.render(g2d, (Rectangle) rect.clone(), (Rectangle) captionRect.clone(), 2);
		}
		
		int footerY;
		int footerHeight;
		if (footerBounds.height > 0) {
			// On the page that also holds the caption, footnotes start below it, and the caption's
			// height is taken off the footnote area.
			footerY = (mRowHeaderStartYs[position.height] == captionBounds.y) ? mRowHeaderStartYs[position.height] + captionBounds.height : mRowHeaderStartYs[position.height];
			footerHeight = (mRowHeaderStartYs[position.height] == captionBounds.y) ? mRowHeaderHeights[position.height] - captionBounds.height : mRowHeaderHeights[position.height];
			rect = new Rectangle(rowHeaderBounds.x, footerY, footerBounds.width, footerHeight);
			g2d.setTransform(trans);
			g2d.translate(0, ((mRowHeaderStartYs[position.height] == captionBounds.y) ? -mRowHeaderStartYs[position.height] + (captionRect.height - captionBounds.height) : -mRowHeaderStartYs[position.height]) + temp2 - offsets.y);
			Rectangle footerRect = resizeFootnotesRectangle(g2d.getFontRenderContext(), footerBounds, mLightTable, mPageFormat.getImageableWidth());
			int newHeight = (mRowHeaderStartYs[position.height] == captionBounds.y) ? mVertPageSize[position.height] - captionRect.height : mVertPageSize[position.height];
			mRenderer.render(g2d, rect, new Rectangle(rowHeaderBounds.x, footerY, footerRect.width, newHeight), 3);
		}

		g2d.setTransform(trans);
		g2d.setFont(font);
		g2d.setClip(clip);
	} // drawCaptionFootnotes
	
	/**
	 * Draw everything but the caption and footnotes.
	 * @param g2d the graphics engine
	 * @param position the page to render
	 */
	private void drawTableNoFootnotes(Graphics2D g2d, Dimension position, boolean fitH) {
		Rectangle columnHeaderBounds = mLightTable.getColumnHeaderBounds();
		Rectangle rowHeaderBounds = mLightTable.getRowHeaderBounds();
		Rectangle cornerBounds = mLightTable.getCornerBounds();
		Rectangle dataAreaBounds = mLightTable.getDataAreaBounds();
		Rectangle titleCellBounds = mLightTable.getTitleCellBounds();
		Rectangle footerBounds = mLightTable.getFooterBounds();
		Rectangle layerCellBounds = mLightTable.getLayerCellBounds();
		Rectangle titleRect = resizeTitleRectangle(g2d.getFontRenderContext(), titleCellBounds,
												   mLightTable.getTableTitle(),
												   mLightTable.getTitleFont(), mLightTable,
												   mPageFormat.getImageableWidth());
		AffineTransform trans = g2d.getTransform();
		Font font = g2d.getFont();
		Shape clip = g2d.getClip();
		Rectangle rect = null;

		// vertical offset for the top continuation text and a wrapped title
		int scale = 0;
        // Room is made for the top continuation text on every page except the first, and only when
        // there is more than one page.
        if ((hasMultiplePages()) && (position.width != 0 || position.height != 0) 
        		&& mContinueTextTop != null && mContinueTextTop.length() > 0) {
            scale += mContinueTextHeight;
        }

        // need to be separated so the stuff "on" top of the title can
        // be correctly placed
        if (titleCellBounds.height > 0) {
        	rect = titleCellBounds;
        	// With horizontal fit, the title is drawn at its laid-out size and does not push
        	// content down for wrapping.
        	if (fitH) {
        		mRenderer.render(g2d, (Rectangle) rect.clone(), (Rectangle) titleCellBounds.clone(), 1);
        	} else {
        		mRenderer.render(g2d, (Rectangle) rect.clone(), (Rectangle) titleRect.clone(), 1);
            	if ((titleRect.height - titleCellBounds.height) > 0) {
            		scale += (titleRect.height - titleCellBounds.height);
            	}
        	}
        }
        
        if (layerCellBounds.height > 0) {
        	rect = layerCellBounds;
			g2d.setTransform(trans);
			// need to enlarge the rect based on the row heights
			Rectangle enlargedRect = (Rectangle) rect.clone();
			int minLabelWidth = mLightTable.getTableMeasurer().getLayerLabelWidth();
			if (enlargedRect.width < minLabelWidth) {
				enlargedRect.width = minLabelWidth;
			}
			g2d.translate(0, scale);
			mRenderer.render(g2d, enlargedRect, enlargedRect, 8);
		}

		// Pages that start at or below the footer hold only caption and footnotes, so the table
		// parts are not drawn there.
		if (mRowHeaderStartYs[position.height] < footerBounds.y) { // don't render if only caption and footnotes

            // Corner
       		if (cornerBounds.height > 0 && cornerBounds.width > 0) {
       			rect = cornerBounds;
       			g2d.setTransform(trans);
       			Rectangle cornerRect = ((Rectangle) rect.clone());
                g2d.translate(0, scale);
       			mRenderer.render(g2d, cornerRect, cornerRect, 4);
       		}

            // Top
            if (columnHeaderBounds.height > 0) {
            	rect = new Rectangle(mColumnHeaderStartXs[position.width], columnHeaderBounds.y,
            						 mColumnHeaderWidths[position.width], columnHeaderBounds.height);

            	g2d.setTransform(trans);
            	// This moves the page's slice of the column header to sit right after the locked
            	// columns.
            	g2d.translate(-mColumnHeaderStartXs[position.width] + columnHeaderBounds.x + mLockedColumnsWidth, scale);

            	mRenderer.render(g2d, rect, rect, 5);
            }

    		// Left
    		if (rowHeaderBounds.width > 0) {
    			rect = new Rectangle(rowHeaderBounds.x, mRowHeaderStartYs[position.height],
    									rowHeaderBounds.width + 1, mRowHeaderHeights[position.height] + 1);
    			g2d.setTransform(trans);

                g2d.translate(0, -mRowHeaderStartYs[position.height] + rowHeaderBounds.y + scale);

                // Render the left side row heights
    			mRenderer.render(g2d, rect, rect, 6);
    		}

    		// Lock columns
    		if (mLockedColumnsWidth > 0) {
    			if (columnHeaderBounds.height > 0) {
                   // Top
                   rect = new Rectangle(columnHeaderBounds.x, columnHeaderBounds.y, mLockedColumnsWidth, columnHeaderBounds.height);
                   
                   g2d.setTransform(trans);                
                   g2d.translate(0, scale);
                   mRenderer.render(g2d, rect, rect, 5);
    			}

    			if (dataAreaBounds.width > 0 && dataAreaBounds.height > 0) {
    				// Body
    				rect = new Rectangle(dataAreaBounds.x, mRowHeaderStartYs[position.height],
    										mLockedColumnsWidth, mRowHeaderHeights[position.height] + 1);

                    g2d.setTransform(trans);
        
                    // Render the left column
                    g2d.translate(0, -mRowHeaderStartYs[position.height] + dataAreaBounds.y + scale);
        			mRenderer.render(g2d, rect, rect, 7);
    			}
           }

    		// Body
    		if (dataAreaBounds.width > 0 && dataAreaBounds.height > 0) {

    			rect = new Rectangle(mColumnHeaderStartXs[position.width],
    									mRowHeaderStartYs[position.height],
    									mColumnHeaderWidths[position.width] + 1,
    									mRowHeaderHeights[position.height] + 1);

                g2d.setTransform(trans);

                // Render the middle collection of dimensions and dataCells
                g2d.translate(-mColumnHeaderStartXs[position.width] + dataAreaBounds.x + mLockedColumnsWidth,
                			  -mRowHeaderStartYs[position.height] + dataAreaBounds.y + scale);
    			mRenderer.render(g2d, rect, rect, 7);
    		}
       	}

    	// continuation text
    	if (mRowHeaderStartYs[position.height] < footerBounds.y && hasMultiplePages()) { // only on table pages of a multi-page table

    		Font font2 = mLightTable.getCaptionFontProvider().getAreaFont();
            if ((position.width != 0 || position.height != 0) && (mContinueTextTop != null && mContinueTextTop.length() > 0)) {
    			g2d.setFont(font2);
    			g2d.setTransform(trans);
    			String top = mContinueTextTop;
    			g2d.drawString(top, 10, titleCellBounds.y + Math.max(titleCellBounds.height, titleRect.height) + mContinueTextHeight);
            }

            // The bottom continuation text is not drawn on the very last page. It is also not
            // drawn on the last table page in the last column, since caption and footnotes follow
            // there.
            if (
             ((position.width != (mHorzPageSize.length - 1)) || (position.height != (mVertPageSize.length - 1)))
             && (mContinueTextBottom != null) && (mContinueTextBottom.length() > 0)
             && ((position.height < (mCapFootIndex - 1)) || (position.width != (mHorzPageSize.length - 1)))
             )
			{
	       		g2d.setTransform(trans);
	       		String bottom = mContinueTextBottom;
    			int y = rowHeaderBounds.y + mRowHeaderHeights[position.height];
    			y += scale;
    			y += mContinueTextHeight - 2;
    			g2d.drawString(bottom, 10, y);
            }
       	}

        // Render the borders
        if (mRowHeaderStartYs[position.height] < footerBounds.y) { // don't render if only cation and footnotes
			int temp2 = 1;

            // Body
           	if (dataAreaBounds.width > 0 && dataAreaBounds.height > 0) {
               // Right side
    			rect = new Rectangle(dataAreaBounds.x + dataAreaBounds.width - temp2,
    									mRowHeaderStartYs[position.height],
    									temp2 + 2, mRowHeaderHeights[position.height] + 1);

	       		g2d.setTransform(trans);
	       		g2d.translate(-dataAreaBounds.width + mLockedColumnsWidth + mColumnHeaderWidths[position.width], -mRowHeaderStartYs[position.height] + dataAreaBounds.y + scale);
       			mRenderer.render(g2d, rect, rect, 9);

	       		// Bottom
	       		if (mRowHeaderStartYs[position.height] + mRowHeaderHeights[position.height] <= footerBounds.y) {
	    			Rectangle rect2 = new Rectangle(mColumnHeaderStartXs[position.width],
	    											dataAreaBounds.y + dataAreaBounds.height,
	    											mColumnHeaderWidths[position.width] + 1, 
	    											temp2 + 2);
		       		g2d.setTransform(trans);
		       		g2d.translate(-mColumnHeaderStartXs[position.width] + dataAreaBounds.x + mLockedColumnsWidth, -dataAreaBounds.height + mRowHeaderHeights[position.height] + scale);
	       			mRenderer.render(g2d, rect2, rect2, 9);
                    
	       			if (mLockedColumnsWidth > 0) {
	       				rect2 = new Rectangle(dataAreaBounds.x + dataAreaBounds.width - temp2,
		    									mRowHeaderStartYs[position.height],
		    									temp2 + 2, mRowHeaderHeights[position.height] + 1);

			       		g2d.setTransform(trans);
			       		g2d.translate(-columnHeaderBounds.width + mLockedColumnsWidth, -mRowHeaderStartYs[position.height] + dataAreaBounds.y + scale);
		       			mRenderer.render(g2d, rect2, rect2, 9);
	       			}
	       			
	       			if (mLockedColumnsWidth > 0) {
	       				rect2 = new Rectangle(dataAreaBounds.x,
                                              dataAreaBounds.y + dataAreaBounds.height - 1,
                                              mLockedColumnsWidth,
                                              3);
		       			g2d.setTransform(trans);
		       			g2d.translate(0, -dataAreaBounds.height + mRowHeaderHeights[position.height] + scale);
		       			mRenderer.render(g2d, rect2, rect2, 9);
	       			}
	       		}

           	}
        	      
            // Top
            if (columnHeaderBounds.height > 0) {
                //right side
            	rect = new Rectangle(columnHeaderBounds.x + columnHeaderBounds.width,
            						 columnHeaderBounds.y, temp2 + 2, columnHeaderBounds.height);

            	g2d.setTransform(trans);
                g2d.translate(-columnHeaderBounds.width + mLockedColumnsWidth + mColumnHeaderWidths[position.width], scale);
            	mRenderer.render(g2d, rect, rect, 9);
            	
            	if (mLockedColumnsWidth > 0) {
            		// right side
                	Rectangle rect2 = new Rectangle(columnHeaderBounds.x + columnHeaderBounds.width,
                						 			columnHeaderBounds.y, temp2 + 2, columnHeaderBounds.height);

                	g2d.setTransform(trans);
                    g2d.translate(-columnHeaderBounds.width + mLockedColumnsWidth, scale);
                	mRenderer.render(g2d, rect2, rect2, 9);
            	}
            }

    		// Left
    		if (rowHeaderBounds.height > 0) {
    			if (mRowHeaderStartYs[position.height] + mRowHeaderHeights[position.height] <= footerBounds.y) {
	    			// down side
	    			rect = new Rectangle(rowHeaderBounds.x, rowHeaderBounds.y + rowHeaderBounds.height, rowHeaderBounds.width, temp2 + 2);
	    			g2d.setTransform(trans);

	    			g2d.translate(0, -rowHeaderBounds.height + mRowHeaderHeights[position.height] + scale);
	    			mRenderer.render(g2d, rect, rect, 9);
    			}
    		}

    		if (titleCellBounds.height > 0 && layerCellBounds.height > 0) {
    			rect = new Rectangle(titleCellBounds.x, (int) titleCellBounds.getMaxY(), titleCellBounds.width, temp2 + 2);
    			Rectangle rect2 = new Rectangle(titleRect.x, (int) titleRect.getMaxY(), titleRect.width, temp2 + 2);
    			mRenderer.render(g2d, rect, rect2, 9);
    		}
        }
        g2d.setTransform(trans);

		// Whole table

		rect = new Rectangle(
						(rowHeaderBounds.width != 0) ? rowHeaderBounds.x : dataAreaBounds.x + mLockedColumnsWidth,
						(columnHeaderBounds.height != 0) ? columnHeaderBounds.y :
								((dataAreaBounds.height != 0) ? dataAreaBounds.y : rowHeaderBounds.y),
						rowHeaderBounds.width + mColumnHeaderWidths[position.width] + mLockedColumnsWidth,
						columnHeaderBounds.height + mRowHeaderHeights[position.height]);
		g2d.translate(0, scale);
		mRenderer.render(g2d, rect, rect, 9);

		g2d.setTransform(trans);
		g2d.setFont(font);
		g2d.setClip(clip);
	} // drawTableNoFootnotes

	// returns how much room we should lop off the rowDim/colDimIdx when
	// calculating how much of the row/columns will fit on a page
    // Should be the number of rows in both the corner and large title, or number of columns in only the corner
	public int getTableHeaderIndexOffset(boolean rowDim){
		// Row offsets count the corner rows plus the title and layer label rows. Column offsets
		// count only the corner columns.
		int titleCellOffset = ((mLightTable.getTitleCellBounds().height > 0) ? 1 : 0);
		int layerCellOffset = ((mLightTable.getLayerCellBounds().height > 0) ? mLightTable.getlayerLabelRowCount() : 0);
		Dimension cornerCellDimensions = mLightTable.getCornerCellDimensions();
		return (rowDim ? cornerCellDimensions.height + titleCellOffset + layerCellOffset : cornerCellDimensions.width );
    } // getTableHeaderIndexOffset
	
	/**
	 * Returns true if the specified page starts at a forced page break, either
	 * horizontally or vertically.
	 * @param x the horizontal index into the table
	 * @param y the vertical index into the table
	 * @return true if a page break was forced at the start of this page column or
	 * page row, false otherwise.
	 */
	public boolean isBreakPointPage(int x, int y) { 
		boolean ret = false;
		// Positions outside the measured pages are not treated as break pages.
		if (x < mHorzPageBreak.length && y < mVertPageBreak.length) {
			if (mHorzPageBreak[x] || mVertPageBreak[y]) {
				ret = true;
			}
		}
		
		return ret;
	} // isBreakPointPage
	
    /**
     * Clears objects and performs cleanup of the class.
     */
	public void dispose() {
    	 // The renderer is reset before the references are cleared, so its cached state is
    	 // released while it is still reachable.
    	 if (mRenderer != null) {
    		 mRenderer.reset();
    	 }
		 mLightTable = null;
		 mRenderer = null;
		 mPageFormat = null;
		 mFirstPageFormat = null;
		 mHorzPageSize = null;
		 mVertPageSize = null;
		 mColumnHeaderStartXs = null;
		 mRowHeaderStartYs = null;
		 mColumnHeaderWidths = null;
		 mRowHeaderHeights = null;
		 mColumnHeaderDimStarts = null;
		 mRowHeaderDimStarts = null;
		 mColumnHeaderDimCounts = null;
		 mRowHeaderDimCounts = null;
		 mContinueTextTop = null;
		 mContinueTextBottom = null;
		 mBreakHereRowIndexSet = null;
		 mBreakHereColumnIndexSet = null;
		 mKeepTogetherRowMap = null;
		 mKeepTogetherColumnMap = null;
		 mHorzPageBreak = null;
		 mVertPageBreak = null;
	} // dispose
} // LightTableOutputManager
