package com.qualara.shared.export;

import java.awt.geom.Rectangle2D;
import java.awt.image.RenderedImage;
import java.util.ArrayList;

/**
 * The objects which implement this interface represent exportable objects
 * to the client.  The type of exportable object also indicates what actions
 * the exporter should take while exporting it.
 */

public interface ISpssExportable 
{
	/**
	 * Each type has its own set of getters the exporter uses; eText items use the text contents,
	 * eImage items the rendered image.
	 */
	public enum ExportItemType
	{
		eText,
		eTable,
		eLtTable,
		eImage,
		eOther
	}
	
	/**
	 * Immutable value holder: all fields are set in the constructor and there are no setters.
	 */
	public class TextStyle
	{
		private String mFontName;
		private int mFontSize;
		private boolean mIsBold;
		private boolean mIsItalic;
		private boolean mIsUnderline;
		/**
		 * Color packed into one int; this class does not decode it.
		 */
		private int mColorValue;

		public TextStyle(String fontName, int fontSize, boolean isBold, boolean isItalic, boolean isUnderline, int colorValue)
		{
			mFontName = fontName;
			mFontSize = fontSize;
			mIsBold = isBold;
			mIsItalic = isItalic;
			mIsUnderline = isUnderline;
			mColorValue = colorValue;
		}
		
		public String getFontName()
		{
			return mFontName;
		}
		
		public int getFontSize()
		{
			return mFontSize;
		}
		
		public boolean isBold()
		{
			return mIsBold;
		}
		
		public boolean isItalic()
		{
			return mIsItalic;
		}
		
		public boolean isUnderline()
		{
			return mIsUnderline;
		}
		
		public int getColorValue()
		{
			return mColorValue;
		}
	}
	
	/**
	 * Returns the type of item being exported (text, ltTable, image, etc.) Each of
	 * these types has an associated set of methods which the exporter can call
	 * to write the contents out.
	 */
	public ExportItemType getExportItemType();
	
	/**
	 * Returns text which can be written out by the exporter.
	 * 
	 * @return The text contents to be exported.
	 */
	public String getExportTextContents();
	
	/**
	 * Returns an image which can be exported.
	 * 
	 * @return The image to be exported.
	 */
	public RenderedImage getExportRenderedImage();
	
	/**
	 * Returns the alignment of the contents to be exported.
	 * 
	 * @return The alignment of the contents.
	 * 
	 * @see Component in java.awt shows the values for horizontal alignment of the component.
	 */
	public int getExportAlignment();
	
	/**
	 * Returns the preferred width for the contents to be exported.
	 * @return double containing the width.
	 */
	public double getExportWidth();
	
	/**
	 * Returns the object being exported.
	 * 
	 * @return The source of the export.
	 */
	public Object getExportSource();
	
	  /** 
   * Whether to export all layers.
   * @return is true if all layers will be exported
   */
  public boolean isExportAllLayers();
  /** isExportAllLayersOnSeparatePages
   * Whether each exported layer goes on a separate page.
   * @return is true if each layer is exported on its own page
   */
  public boolean isExportAllLayersOnSeparatePages();
  
  /**
   * Get the cells which need to be highlighted in the item.  No need to check
   * for null - array will contain 0 items if nothing is selected.
   * 
   * @return array containing list of rectangles
   * that should be highlighted.
   */
  public ArrayList<ArrayList<Rectangle2D>> getSelectedCells();
	
	/**
	 * Gets the procedure name. used to export into the Excel.
	 * @return name of the procedure.
	 */
	public String getProcedureName();
	
	/**
	 * No contract beyond the String return is given here.
	 */
	public String getDescription();
	
	/**
	 * Whether the item being exported requires a page break
	 * before it.
	 * @return boolean indicating if a page break is required.
	 */
	public boolean getPageBreak();
}
