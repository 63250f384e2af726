package com.qualara.officeopenxml.spreadsheetml_2006;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XfAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyle;

/**
 * This serves as an interface to the cellXfs, cellStyles, and cellStyleXfs
 * with respect to what is the most common use of using those entries - 
 * adding a font to some text.
 */
public class XLSXCellAttributes
{
    // Holder for the attributes of a cell's style;
    private XLSXCellXfsXf fXlsxCellXfsXf = null;
    /**
     * All of these link objects are filled by the constructors, except the border and fill, which
     * are resolved lazily.
     */
    private XLSXCellStyle fXlsxCellStyle = null;
    private XLSXCellStyleXfsXf fXlsxCellStyleXfsXf = null;
    private XLSXFont fXlsxFont = null;
    private XLSXBorder fXlsxBorder = null;
    private XLSXFill fXlsxFill = null;

    // reference to the stylesheet for this worksheet
    private XLSXStyleSheet fStyleSheet = null;

    /**
     * Constructor to create a new cell attributes object.  This is meant to be called
     * when a new cell style is being added to the XLSX file. If another cell attribute
     * uses the same style name, this new cell will use the same cellStyle
     * but will have its own new cellXfsXf; if the name isn't found the XLSX file, a new
     * cellStyle will be added.  Either way, this new cell will have its
     * own new cellStyleXfsXf and will use the default font (font index 0).
     * 
     * @param styleName a String that is either the name of a style already in
     *        use or a unique name to assign to this new style
     */
    protected XLSXCellAttributes(String styleName, XLSXStyleSheet styleSheet)
    {
        // Order matters below: the cellXfs entry is created first, then the style, then the
        // cellStyleXfs entry, and the links are set last once every index is known.
        this.fStyleSheet = styleSheet;
        
        // Create a new cell format
        fXlsxCellXfsXf = fStyleSheet.createCellXfsXf();
        
        // Check to see if the cell style attributes should be a new
        // or an existing style
        CellStyle[] cellStyles = fStyleSheet.getStyleSheet().getCellStyles().getCellStyle();
        // Names are compared exactly, and the first match wins when names are duplicated; a style
        // with a null name throws here.
        for(int cellStyleIndex = 0; cellStyleIndex < cellStyles.length; cellStyleIndex++)
        {
            if(cellStyles[cellStyleIndex].getName().equals(styleName))
            {
                // prototype style name found - get its index
                fXlsxCellStyle = new XLSXCellStyle(cellStyleIndex, fStyleSheet);
                break;
            }
        }
        if(fXlsxCellStyle == null)
        {
            // prototype style name not found... create it
            fXlsxCellStyle = fStyleSheet.createCellStyle();
            // A newly created style is cloned from style 0, so it keeps style 0's settings apart
            // from the name and builtinId.
            fXlsxCellStyle.setName(styleName);
        }

        // create a base CellStyleXfsXf format
        fXlsxCellStyleXfsXf = fStyleSheet.createCellStyleXfsXf();
        
        // now, manually set an element for that format so that, by default,
        // cells that this attribute is created for have the common font
        // (this can get overwritten later when this object is accessed again)
        fXlsxCellStyleXfsXf.getCellStyleXfsXf().setFontId(0);
        // Font 0 is applied by default; getXLSXFont() refuses to hand out this font until another
        // font is chosen.
        fXlsxCellStyleXfsXf.getCellStyleXfsXf().setApplyFont(true);

        // create the base font for this cell
        fXlsxFont = fStyleSheet.getFontAt((short)0);
        
        // Connect the levels of styles together and to the current cell's attribute
        fXlsxCellStyle.setXfId(fXlsxCellStyleXfsXf.getIndex());
        // The cellXfs xfId is set to the cellStyles index and not to the cellStyleXfs index, and
        // the other constructor reads it back the same way.
        fXlsxCellXfsXf.getCellXfsXf().setXfId(fXlsxCellStyle.getIndex());
        // The font chosen here is font 0, which matches the cellStyleXfs entry set above.
        fXlsxCellXfsXf.getCellXfsXf().setFontId(fXlsxFont.getIndex());
    }
    
    
    /**
     * Constructor to bring attributes for an exisitng style into the current session. 
     * It is assumed that this is a fully defined style, that everything exists 
     * underneath it, so no new objects are created.
     * 
     * @param styleIndex an int that is the index of the cellXfs
     */
    protected XLSXCellAttributes(int styleIndex, XLSXStyleSheet styleSheet)
    {
        this.fStyleSheet = styleSheet;
        // Only one wrapper may exist for each cellXfs index; a second one would throw.
        if(fStyleSheet.getCellAttributes(styleIndex) != null)
            throw new IllegalStateException("This XLSXCellAttributes class has alreaady been created for this index!");
        // Unlike the other constructor, no entries are created here, and the listeners are not
        // notified.
        fXlsxCellXfsXf = new XLSXCellXfsXf(styleIndex, fStyleSheet);
        
        // use that index to lookup the cellStyle
        fXlsxCellStyle = new XLSXCellStyle(fXlsxCellXfsXf.getCellXfsXf().getXfId(), fStyleSheet);
        
        // and get the cellStyleXfsXf
        fXlsxCellStyleXfsXf = new XLSXCellStyleXfsXf(
                fXlsxCellStyle.getXLSXCellStyleXfsXf().getCellStyleXfsXf().getXfId(), fStyleSheet);
        
        // Finally, get the associated font
        fXlsxFont = fStyleSheet.getFontAt((short)fXlsxCellXfsXf.getCellXfsXf().getFontId());
    }
    
    
    /**
     * Returns the index of this cell style by returning
     * the index from its component cellXfsXf
     * 
     * @return the index of this cell style
     */
    public long getStyleIndex()
    {
        return fXlsxCellXfsXf.getIndex();
    }
    
    
    /**
     * Set this cell style to use an already defined fill
     * 
     * @param fillIndex the index of the fill to use
     */
    public void setFillToUse(long fillIndex)
    {
        // The fill must already exist; an index at or beyond the count is ignored without any
        // error.
        if(fillIndex < fStyleSheet.getStyleSheet().getFills().getCount())
        {
            fXlsxCellXfsXf.getCellXfsXf().setFillId(fillIndex);
            fXlsxFill = null;
            fStyleSheet.notifyStyleSheetModifiedListeners();
        }
    }
    

    /**
     * Set the number format to apply to cells for this attribute

     * @param numberFmtId the id of the number format to apply
     */
    public void setNumFmtId(long numberFmtId)
    {
        fXlsxCellXfsXf.getCellXfsXf().setNumFmtId(numberFmtId);
        // Without applyNumberFormat the format id would be stored but not flagged as applied.
        fXlsxCellXfsXf.getCellXfsXf().setApplyNumberFormat(true);
        fStyleSheet.notifyStyleSheetModifiedListeners();
    }
    
    
    /**
     * Set the alignment (e.g. center, left, right) that will be applied to cells
     * for this attribute
     * 
     * @param alignment the pre-configured alignment object
     */
    public void setCT_XfAlignment(CT_XfAlignment alignment)
    {
        fXlsxCellXfsXf.getCellXfsXf().setCT_XfAlignment(alignment);
        fStyleSheet.notifyStyleSheetModifiedListeners();
    }
    
    
    /**
     * Set a border to apply to cells of this attribute style.  The border
     * needs to be created and added to the styleSheet borders list first, then
     * selected for use here.
     * 
     * @param borderIndex the index for the border to use
     */
    public void setBorderToUse(long borderIndex)
    {
        // The border must already exist; an out-of-range index is ignored without any error or
        // notification.
        if(borderIndex < fStyleSheet.getStyleSheet().getBorders().getCount())
        {
            fXlsxCellXfsXf.getCellXfsXf().setBorderId(borderIndex);
            fXlsxBorder = null;
            fStyleSheet.notifyStyleSheetModifiedListeners();
        }
    }
    
    
    /**
     * Set a font to use for cells with this style. This function
     * will lookup the XLSXFont item, if what is used here is a valid
     * font
     * 
     * @param fontIndex the ID of the font to use
     */
    public void setFontToUse(long fontIndex)
    {
        // Check fontIndex against the number of fonts
        if(fontIndex < fStyleSheet.getStyleSheet().getFonts().getCount())
        {
            // This only works if the fonts list has a count attribute, since getCount() is
            // compared against the index.
            fXlsxCellXfsXf.getCellXfsXf().setFontId(fontIndex);
            fXlsxCellXfsXf.getCellXfsXf().setApplyFont(true);
            // The font index is narrowed to a short before the lookup.
            fXlsxFont = fStyleSheet.getFontAt((short)fontIndex);
            
            // Notify modification listeners
            fStyleSheet.notifyStyleSheetModifiedListeners();
        }

    }
    
    
    /**
     * Getter function to get the deserialized font object so that it can
     * be modified.  If the font has not been set, an IllegalStateexception
     * will be thrown.
     * 
     * @return the configured fXlsxFont object
     */
    public XLSXFont getXLSXFont()
    {
        // Font 0 acts as the unset marker, so a style that really uses font 0 can never be edited
        // through here.
        if(fXlsxFont.getIndex() == 0) // hasn't been set
            throw new IllegalStateException("Attempt to get/modify default font (font index 0). " + 
                    "Create and add font to attributes first.");
        return fXlsxFont;
    }
    
    
    /**
     * Getter function to get the border associated with this cell style
     * 
     * @return the XLXSBorder object, or null if one does not exist
     */
    public XLSXBorder getXLSXBorder()
    {
        // First get the border associated with this style
        if(!fXlsxCellXfsXf.getCellXfsXf().hasBorderId())
        {
            // The cached border is dropped when the id is absent, so a later getBorderAt() result
            // is not reused after the id is removed.
            fXlsxBorder = null;
        }
        else if(fXlsxBorder == null && fStyleSheet.getStyleSheet().getBorders().hasCount())
        {
            // only look up the border when the borders list has a count
            fXlsxBorder = fStyleSheet.getBorderAt((short)fXlsxCellXfsXf.getCellXfsXf().getBorderId());
        }

        // Once cached, the border is not looked up again until another border is selected.
        return fXlsxBorder;
    }
    
    
    /**
     * Getter function to get the fill/pattern/background associated with this 
     * cell style
     * 
     * @return the XLSXFill object, or null if one does not exist
     */
    public XLSXFill getXLSXFill()
    {
        // First get the fill associated with this style
        if(!fXlsxCellXfsXf.getCellXfsXf().hasFillId())
        {
            // The cached fill is dropped when the id is absent, in the same way as for borders.
            fXlsxFill = null;
        }
        else if(fXlsxFill == null && fStyleSheet.getStyleSheet().getFills().hasCount())
        {
            // only look up the fill when the fills list has a count
            fXlsxFill = fStyleSheet.getFillAt((short)fXlsxCellXfsXf.getCellXfsXf().getFillId());
        }

        // Once cached, the fill is not looked up again until another fill is selected.
        return fXlsxFill;
    }
}
