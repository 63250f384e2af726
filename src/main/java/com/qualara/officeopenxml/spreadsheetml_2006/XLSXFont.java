/*
 * Wraps one stylesheet font element, which is a list of CT_FontItem children where each child
 * holds a single attribute such as name, size or bold, and reads and writes those attributes
 * through typed accessors. Every getter walks the whole list and keeps the value of the last
 * matching child, falling back to -1, -1.0, false or null when there is none. Every setter that
 * gets past its guard removes the first matching child, appends a fresh one at the end of the list
 * and then notifies the owning stylesheet's listeners. The two static cloneFont methods copy
 * fonts: one marshals the element to XML and reads it back, the other copies attribute by
 * attribute through the setters.
 */
package com.qualara.officeopenxml.spreadsheetml_2006;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeBold;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeCharset;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeCondense;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeExtend;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeFamily;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeItalic;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeOutline;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeScheme;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeSize;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeStrike;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeUnderline;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeVertAlign;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontsFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Name;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UnderlineValues;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignRun;

/**
 * Each instance pairs one CT_FontsFont with the XLSXStyleSheet that owns it; the stylesheet is
 * used both to look the font up by index and to notify listeners after a change.
 */
public class
XLSXFont
extends XLSXStyleSheetElement
	{
	/**
	 * The wrapped font element. All attribute state lives in its CT_FontItem children, so the
	 * accessors below keep no values of their own and always reflect the element as it stands.
	 */
	private CT_FontsFont fCT_Font = null;
	/**
	 * The stylesheet this font belongs to; cloneFont builds its copy against the source font's
	 * stylesheet.
	 */
	private XLSXStyleSheet fStyleSheet = null;
	/** Index of Font in the Fonts list. Not set (-1) by default. */
	private long fFontIndex = -1;

	/**
	 * Wraps an existing element directly; the index stays -1 until setIndex is called, and unlike
	 * the index constructor this one does not assign fContents.
	 */
	protected XLSXFont(CT_FontsFont ctFont, XLSXStyleSheet styleSheet)
		{
		fCT_Font = ctFont;
		fStyleSheet = styleSheet;
		}

    /**
     * Looks the font up by its position in the stylesheet's fonts list; the long index is cast to
     * int for that lookup but kept in full in fFontIndex.
     */
    protected XLSXFont(long fontIndex, XLSXStyleSheet styleSheet)
        {
        // Must be assigned first, because the next statement reaches the fonts list through it.
        fStyleSheet		= styleSheet;
    	fCT_Font		= fStyleSheet.getStyleSheet().getFonts().getCT_FontsFont((int)fontIndex);
    	fFontIndex		= fontIndex;
    	// Assigned last, after fCT_Font is set, since getWrappedStylesheetElement in this class
    	// returns that field.
    	fContents		= getWrappedStylesheetElementContents();
    	}

    /**
     * Records the font's position in the fonts list; nothing here checks that the value matches
     * where the element actually sits.
     */
    protected void setIndex(long index)
        {
        fFontIndex = index;
        }
    
	/**
	 * Returns -1 when the font was wrapped without an index and setIndex has not been called.
	 */
	public long getIndex()
    	{
    	return fFontIndex;
    	}

    /**
     * A null name is ignored. There is no equality check, so setting the current name again still
     * rewrites the item and notifies listeners, and the name item moves to the end of the list.
     */
    public void setName(String name)
        {
       	if (name == null) return;
       	// Only the first Name child is removed, because the break ends the scan at the first
       	// match; since the new item is appended at the end, getName, which keeps the last match,
       	// still returns the new name.
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof Name)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		Name nm = new Name();
		nm.setVal(name);
		ctFontItem.setName(nm);
		fCT_Font.addCT_FontItem(ctFontItem);
		// Notification comes after the element is updated, so listeners that read the font see the
		// new name.
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
      	}
    
    /**
     * Scans every item without stopping, so when several Name children exist the last one wins;
     * returns null when there is none.
     */
    public String getName()
    	{
    	String fontName = null;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof Name)
    			{
    			fontName = fontItem.getName().getVal();
    			}
            	}

    	return(fontName);
	}

    /**
     * Bold is stored only when true. setBold(false) on a font that is not bold returns without
     * notifying; setBold(false) on a bold font removes the bold child and notifies without writing
     * a false value; setBold(true) always replaces the child with a fresh val=true item.
     */
    public void setBold(boolean bold)
        {
       	if ( (bold==false) && (getBold()==false) ) return;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeBold)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	// Returning here keeps a false bold value out of the element, so a font that was bold ends
       	// up with no bold child at all, which getBold reads as false.
       	if (bold == false) { fStyleSheet.notifyStyleSheetModifiedListeners(); return; }

		// Reached only when bold is true, so the new item always carries val=true.
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeBold bld = new CT_FontAttributeBold();
		bld.setVal(bold);
		ctFontItem.setCT_FontAttributeBold(bld);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * A bold child without a val leaves the result false, the same as having no bold child at all.
     */
    public boolean getBold()
    	{
    	boolean isBold = false;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeBold)
    			{
    			CT_FontAttributeBold bld = fontItem.getCT_FontAttributeBold();
    			if (bld.hasVal()) isBold = bld.getVal();
    			}
            	}

    	return(isBold);
	}

    /**
     * Set the script encoding.
     */
    public void setCharset(int charset)
        {
       	// Negative values are ignored, which also rules out -1, the value getCharset reports for a
       	// missing charset.
       	if (charset<0) return;
       	// Skipping an unchanged value avoids a rewrite and a listener notification; for example
       	// setCharset(0) on a font whose charset is already 0 returns here.
       	if (charset == getCharset()) return;
       	
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeCharset)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeCharset chr = new CT_FontAttributeCharset();
		chr.setVal(charset);
		ctFontItem.setCT_FontAttributeCharset(chr);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Returns -1 when there is no charset child or it has no val; later charset children override
     * earlier ones.
     */
    public int getCharset()
    {
	int charset = -1;
   	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
   	while (fontItems.hasMoreElements())
        	{
		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
		if (fontItem.getChoiceValue() instanceof CT_FontAttributeCharset)
			{
			CT_FontAttributeCharset chr = fontItem.getCT_FontAttributeCharset();
			if (chr.hasVal()) charset = chr.getVal();
			}
        	}

	return(charset);
	}

    /**
     * A null color is ignored; otherwise the object passed in becomes the value of a new item
     * appended after the old color child is removed. Unlike the scalar setters there is no
     * equality check, so listeners are notified on every non-null call.
     */
    public void setColor(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor color)
        {
       	if (color == null) return;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeColor)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		ctFontItem.setCT_FontAttributeColor(color);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
      	}
    
    /**
     * Returns the color object held by the last color child, or null when the font has none.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor getColor()
    	{
    	org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor color = null;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeColor)
    			{
    			color = fontItem.getCT_FontAttributeColor();
    			}
            	}

    	return(color);
	}

    /**
     * Unlike setBold, a false value on a condensed font is written as an explicit val=false item
     * rather than removed; only when both the request and the current value are false does the
     * call return early.
     */
    public void setCondense(boolean condense)
        {
       	if ( (condense==false) && (getCondense()==false) ) return;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeCondense)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeCondense cndns = new CT_FontAttributeCondense();
		cndns.setVal(condense);
		ctFontItem.setCT_FontAttributeCondense(cndns);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Returns false both when the condense child is missing and when it has no val.
     */
    public boolean getCondense()
    	{
    	boolean isCondense = false;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeCondense)
    			{
    			CT_FontAttributeCondense cndns = fontItem.getCT_FontAttributeCondense();
    			if (cndns.hasVal()) isCondense = cndns.getVal();
    			}
            	}

    	return(isCondense);
	}

    /**
     * Follows the same rule as setCondense: for example setExtend(true) then setExtend(false)
     * leaves one extend child with val=false, not an empty list.
     */
    public void setExtend(boolean extend)
        {
       	if ( (extend==false) && (getExtend()==false) ) return;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeExtend)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeExtend extnd = new CT_FontAttributeExtend();
		extnd.setVal(extend);
		ctFontItem.setCT_FontAttributeExtend(extnd);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Later extend children override earlier ones; a missing child or a missing val counts as
     * false.
     */
    public boolean getExtend()
    	{
    	boolean isExtend = false;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeExtend)
    			{
    			CT_FontAttributeExtend extnd = fontItem.getCT_FontAttributeExtend();
    			if (extnd.hasVal()) isExtend = extnd.getVal();
    			}
            	}

    	return(isExtend);
	}

    /**
     * Same guards as setCharset: negative families are ignored and an unchanged family returns
     * without notifying.
     */
    public void setFamily(int family)
        {
       	if (family<0) return;
       	if (family == getFamily()) return;
       	
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeFamily)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeFamily fmly = new CT_FontAttributeFamily();
		fmly.setVal(family);
		ctFontItem.setCT_FontAttributeFamily(fmly);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Returns -1 when no family child carries a val.
     */
    public int getFamily()
    	{
    	int family = -1;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeFamily)
    			{
    			CT_FontAttributeFamily fmly = fontItem.getCT_FontAttributeFamily();
    			if (fmly.hasVal()) family = fmly.getVal();
    			}
            	}

    	return(family);
	}

    /**
     * As with setCondense, italic false is written explicitly once the font is italic, instead of
     * being removed as setBold does.
     */
    public void setItalic(boolean italic)
        {
       	if ( (italic==false) && (getItalic()==false) ) return;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeItalic)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeItalic ital = new CT_FontAttributeItalic();
		ital.setVal(italic);
		ctFontItem.setCT_FontAttributeItalic(ital);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * The last italic child with a val decides the result; with none, false is returned.
     */
    public boolean getItalic()
    	{
    	boolean isItalic = false;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeItalic)
    			{
    			CT_FontAttributeItalic ital = fontItem.getCT_FontAttributeItalic();
    			if (ital.hasVal()) isItalic = ital.getVal();
    			}
            	}

    	return(isItalic);
	}

    /**
     * Same pattern as setCondense and setItalic: the early return happens only when false is
     * requested and the font is not outlined.
     */
    public void setOutline(boolean outline)
        {
       	if ( (outline==false) && (getOutline()==false) ) return;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeOutline)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeOutline otln = new CT_FontAttributeOutline();
		otln.setVal(outline);
		ctFontItem.setCT_FontAttributeOutline(otln);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * The last outline child with a val decides the result; without one the font reads as not
     * outlined.
     */
    public boolean getOutline()
    	{
    	boolean isOutline = false;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeOutline)
    			{
    			CT_FontAttributeOutline otln = fontItem.getCT_FontAttributeOutline();
    			if (otln.hasVal()) isOutline = otln.getVal();
    			}
            	}

    	return(isOutline);
	}

    /**
     * A null scheme is ignored; the comparison with the current scheme uses ==, so it matches only
     * the same object that getScheme returns, not merely an equal one.
     */
    public void setScheme(ST_FontScheme scheme)
        {
       	if (scheme == null) return;
       	if (scheme == getScheme()) return;
       	
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeScheme)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeScheme schm = new CT_FontAttributeScheme();
		schm.setVal(scheme);
		ctFontItem.setCT_FontAttributeScheme(schm);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Unlike the numeric getters there is no hasVal check: the val of the last scheme child is
     * returned as is, and null means there is no scheme child or its val is null.
     */
    public ST_FontScheme getScheme()
    	{
    	ST_FontScheme scheme = null;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeScheme)
    			{
    			CT_FontAttributeScheme schm = fontItem.getCT_FontAttributeScheme();
    			scheme = schm.getVal();
    			}
            	}

    	return(scheme);
	}

    /**
     * Negative sizes are ignored but zero is accepted. For example, setSize(11.0) on a font
     * without a size compares 11.0 with the -1.0 from getSize, finds them different and appends a
     * size child.
     */
    public void setSize(double size)
        {
       	if (size < 0) return;
       	// Exact double comparison: 11.0 against a stored 11.0 returns early, but any difference,
       	// however small, causes a rewrite and a notification.
       	if (size == getSize()) return;
       	
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeSize)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeSize sz = new CT_FontAttributeSize();
		sz.setVal(size);
		ctFontItem.setCT_FontAttributeSize(sz);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Returns -1.0 when no size child carries a val, which the attribute-copying cloneFont treats
     * as unset.
     */
    public double getSize()
    	{
    	double fontSize = -1.0;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeSize)
    			{
    			CT_FontAttributeSize sz = fontItem.getCT_FontAttributeSize();
    			if (sz.hasVal()) fontSize = sz.getVal();
    			}
            	}

    	return(fontSize);
	}

    /**
     * Same early-return rule as setCondense: false is written explicitly once the font is struck
     * through.
     */
    public void setStrike(boolean strikethrough)
        {
       	if ( (strikethrough==false) && (getStrike()==false) ) return;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeStrike)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeStrike strke = new CT_FontAttributeStrike();
		strke.setVal(strikethrough);
		ctFontItem.setCT_FontAttributeStrike(strke);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * The last strike child with a val decides the result; when there is none, false is returned.
     */
    public boolean getStrike()
    	{
    	boolean isStrike = false;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeStrike)
    			{
    			CT_FontAttributeStrike strke = fontItem.getCT_FontAttributeStrike();
    			if (strke.hasVal()) isStrike = strke.getVal();
    			}
            	}

    	return(isStrike);
	}

    /**
     * Null is ignored, and equality with the current value is tested with == as in setScheme.
     */
    public void setUnderline(ST_UnderlineValues uline)
        {
       	if (uline == null) return;
       	if (uline == getUnderline()) return;
       	
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeUnderline)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeUnderline undrln = new CT_FontAttributeUnderline();
		undrln.setVal(uline);
		ctFontItem.setCT_FontAttributeUnderline(undrln);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Returns the val of the last underline child without a hasVal check, or null when there is no
     * underline child.
     */
    public ST_UnderlineValues getUnderline()
    	{
    	ST_UnderlineValues underlineVal = null;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeUnderline)
    			{
    			CT_FontAttributeUnderline undrln = fontItem.getCT_FontAttributeUnderline();
    			underlineVal = undrln.getVal();
    			}
            	}

    	return(underlineVal);
	}

    /**
     * Null is ignored, and an alignment identical (==) to the current one returns without
     * notifying.
     */
    public void setVertAlign(ST_VerticalAlignRun align)
        {
       	if (align == null) return;
       	if (align == getVertAlign()) return;
       	
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
       		{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeVertAlign)
    			{
    			fCT_Font.removeCT_FontItem(fontItem);
    			break;
    			}
       		}
       	
		CT_FontItem ctFontItem = new CT_FontItem(); 
		CT_FontAttributeVertAlign algn = new CT_FontAttributeVertAlign();
		algn.setVal(align);
		ctFontItem.setCT_FontAttributeVertAlign(algn);
		fCT_Font.addCT_FontItem(ctFontItem);
		fStyleSheet.notifyStyleSheetModifiedListeners();
		return;
	}

    /**
     * Same shape as getUnderline: the last vertAlign child wins, and null is returned when there
     * is none.
     */
    public ST_VerticalAlignRun getVertAlign()
    	{
    	ST_VerticalAlignRun algn = null;
       	Enumeration fontItems=fCT_Font.enumerateCT_FontItem();
       	while (fontItems.hasMoreElements())
            	{
    		org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem fontItem;
    		fontItem = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem)fontItems.nextElement();
    		if (fontItem.getChoiceValue() instanceof CT_FontAttributeVertAlign)
    			{
    			CT_FontAttributeVertAlign algnElement = fontItem.getCT_FontAttributeVertAlign();
    			algn = algnElement.getVal();
    			}
            	}

    	return(algn);
	}
    
    /** @exclude */
    protected static XLSXFont cloneFont(XLSXFont font, XLSXFont newFont)
    	{
        // Serialises the source element into an in-memory buffer with a Castor Marshaller and
        // parses it back, giving a CT_FontsFont object tree separate from font.fCT_Font. The
        // writer and the reader both use the platform default charset, so the round trip stays
        // consistent.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		OutputStreamWriter osw = new OutputStreamWriter(baos);
        	try
        		{
				Marshaller marshaller = new Marshaller(osw);
				marshaller.marshal(font.fCT_Font);

				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
	            InputStreamReader isr = new InputStreamReader(bais);
				// The unmarshaller is given the target class directly, so the buffer is read back
				// as a CT_FontsFont.
				CT_FontsFont ff = (CT_FontsFont)new Unmarshaller(CT_FontsFont.class).unmarshal(isr);
				// The copy is bound to the source font's stylesheet, not to any stylesheet held by
				// newFont, and it has no font index.
				newFont = new XLSXFont(ff, font.fStyleSheet);
				}
			catch (MarshalException e)
				{
				// Failures are only printed; execution continues to the return below.
				e.printStackTrace();
				}
			catch (ValidationException e)
				{
				e.printStackTrace();
				}
			catch (IOException e)
				{
				e.printStackTrace();
				}
		// On success this is the newly built wrapper; after a caught exception it is the newFont
		// argument exactly as it was passed in.
		return(newFont);
    	}

    /**
     * Copies attributes into an existing font through the public setters, so each change lands in
     * newFont's own element and notifies newFont's stylesheet. With initializedOnly true, only
     * attributes whose getters return something other than the unset default (non-null, true,
     * above -1) are copied and the rest of newFont is left alone; with false every setter is
     * called and their own guards decide what changes.
     */
    public static void cloneFont(XLSXFont font, XLSXFont newFont, boolean initializedOnly)
    	{
		// With initializedOnly false and no source name, getName returns null and setName(null)
		// does nothing, so newFont keeps its name.
		if ( (initializedOnly == false) || (font.getName() != null) ) newFont.setName(font.getName());
	    // With initializedOnly false, a source without bold calls setBold(false), which removes
	    // bold from newFont if it had it; with initializedOnly true this line is skipped and
	    // newFont stays bold.
	    if ( (initializedOnly == false) || (font.getBold()) ) newFont.setBold(font.getBold());
	    // A missing charset reads as -1; even when initializedOnly is false it only reaches
	    // setCharset, which drops it as negative, so newFont's charset is kept in both modes.
	    if ( (initializedOnly == false) || (font.getCharset() > -1) ) newFont.setCharset(font.getCharset());
	    if ( (initializedOnly == false) || (font.getColor() != null) ) newFont.setColor(font.getColor());
	    // With initializedOnly false and a non-condensed source, setCondense(false) writes an
	    // explicit val=false child into newFont only if newFont was condensed.
	    if ( (initializedOnly == false) || (font.getCondense()) ) newFont.setCondense(font.getCondense());
	    if ( (initializedOnly == false) || (font.getExtend()) ) newFont.setExtend(font.getExtend());
	    if ( (initializedOnly == false) || (font.getFamily() > -1) ) newFont.setFamily(font.getFamily());
	    if ( (initializedOnly == false) || (font.getItalic()) ) newFont.setItalic(font.getItalic());
	    if ( (initializedOnly == false) || (font.getOutline()) ) newFont.setOutline(font.getOutline());
	    if ( (initializedOnly == false) || (font.getScheme() != null) ) newFont.setScheme(font.getScheme());
	    // A missing size is -1.0, which setSize rejects as negative, so newFont's size survives in
	    // both modes.
	    if ( (initializedOnly == false) || (font.getSize() > -1.0) ) newFont.setSize(font.getSize());
	    if ( (initializedOnly == false) || (font.getStrike()) ) newFont.setStrike(font.getStrike());
	    if ( (initializedOnly == false) || (font.getUnderline() != null) ) newFont.setUnderline(font.getUnderline());
	    if ( (initializedOnly == false) || (font.getVertAlign() != null) ) newFont.setVertAlign(font.getVertAlign());
    	}

    /**
     * Hands out the wrapped element itself, so edits made through it bypass the setters and send
     * no listener notification.
     */
    protected CT_FontsFont getFont()
    	{
		return(fCT_Font);
    	}

    /**
     * Gives the base class the same element that getFont returns.
     */
    @Override
    protected Object getWrappedStylesheetElement()
    	{
        	return(getFont());
    	}
	}
