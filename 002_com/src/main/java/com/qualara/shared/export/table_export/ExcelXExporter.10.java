package com.qualara.shared.export.table_export;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXFont;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vis.specification.style.BorderStyleType;

import java.awt.Color;
import java.awt.Rectangle;

import org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BorderPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Left;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Right;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Top;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UnderlineValues;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignRun;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment;

public class ExcelXExporter
{
	private ExportStatisticsOutputToXLSX mExcelXLSXWriter;

	/**
	 * These instances are shared by every StyleBag that has not replaced them through a setter.
	 * Treat them as read-only.
	 */
	public static final XLSXColor DEFAULT_BACKEND_COLOR = new XLSXColor(Color.white);
	public static final XLSXColor DEFAULT_BLACK_COLOR = new XLSXColor(Color.black);
	/**
	 * The border sides are created with no attributes set. Their getStyle() is whatever an empty
	 * element reports, and StyleBag.equals compares that value.
	 */
	public static final Left DEFAULT_LEFT = new Left();
	public static final Top DEFAULT_TOP = new Top();
	public static final Right DEFAULT_RIGHT = new Right();
	public static final Bottom DEFAULT_BOTTOM = new Bottom();
	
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

	} //XLSXFontBag

	
	/********************************************
	 * Container class for XLSX Border information
	 ********************************************/
   class BorderInfo 
	{
		private BorderStyleType[] mBorderTypes;
		private Color[] mBorderColors;
		private Rectangle mCellsSpanned;
		private TableItemType mType;
		
		BorderInfo(
				BorderStyleType[] borderTypes,
                Color[] borderColors,
                Rectangle cellsSpanned,
                TableItemType type)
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

	} //BorderInfo


	/********************************************
	 * Container class for custom currency format information
	 ********************************************/
	class CustomCurrencyInfo
	{
		/**
		 * The defaults are a '.' decimal separator and empty prefixes and suffixes, so a currency
		 * format with nothing filled in adds no text around the number.
		 */
		public char decimal = '.';
		public String allPrefix = "";
		public String allSuffix = "";
		public String negPrefix = "";
		public String negSuffix = "";
	} //CustomCurrencyInfo

	/********************************************
	 * Helper class to return a modified string
	 */
	class StringRet
	{
		/**
		 * A caller passes this object in so that a method can hand back a changed string through
		 * mStrValue in addition to its normal return value.
		 */
		String mStrValue;
	}

	
	
	
	/********************************************
	 * Image information container
	 ********************************************/
	class ImageBag
	{
		private int mPictureIndex;
		private int mRowStart;
		private float mWidth;
		private float mHeight;
		
		/**
		 * The arguments are taken in the order index, width, height, start row. This differs from
		 * the order in which the fields are declared.
		 */
		public ImageBag(int pictureIndex, float width, float height, int rowStart)
		{
			mPictureIndex = pictureIndex;
			mHeight = height;
			mRowStart = rowStart;
			mWidth = width;
		}
		
		public int getPictureIndex()
		{
			return mPictureIndex;
		}
		public float getHeight()
		{
			return mHeight;
		}
		public int getRowStart()
		{
			return mRowStart;
		}
		
		public float getWidth()
		{
			return mWidth;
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
	    
	} //StyleBag
	
} //ExcelXExporter
