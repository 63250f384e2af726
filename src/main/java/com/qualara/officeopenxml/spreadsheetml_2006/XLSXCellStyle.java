package com.qualara.officeopenxml.spreadsheetml_2006;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyleExtLst;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyle;

/**
 * Represents a cell style.
 */
public class XLSXCellStyle
{
    // The cell style object
    private CellStyle fCellStyle = null;

    // The parent XLSXStyleSheet object
    private XLSXStyleSheet fStyleSheet = null;

    // The index of the cell style
    private long fCellStyleIndex = -1;

    /**
     * Constructor that is called when a XLSXCellStyle is added to the XLSXStylesheet
     * for the first time.
     * 
     * @param styleSheet
     */
    protected XLSXCellStyle(XLSXStyleSheet styleSheet)
    {
        // The limit only applies when cellStyles carries a count attribute.
        if (styleSheet.getStyleSheet().getCellStyles().hasCount()
                && styleSheet.getStyleSheet().getCellStyles().getCount() == 64000)
            throw new IllegalStateException("Too many cellStyles already exist!");

        this.fStyleSheet = styleSheet;
        // The argument is always null; the returned clone of style 0 becomes this object's
        // element.
        fCellStyle = addNewCellStyle(fCellStyle);
        this.fStyleSheet.notifyStyleSheetModifiedListeners();
    }

    /**
     * Public constructor meant to be used only when a XLSXStylesheet
     * is opened.
     * 
     * @param cellStyleIndex
     * @param styleSheet
     */
    public XLSXCellStyle(long cellStyleIndex, XLSXStyleSheet styleSheet)
    {
        this.fStyleSheet = styleSheet;
        // The long index is narrowed to int.
        fCellStyle = fStyleSheet.getStyleSheet().getCellStyles().getCellStyle((int) cellStyleIndex);
        fCellStyleIndex = cellStyleIndex;
    }

    /**
     * Sets the index of the style (only be called from XLSXStyleSheet when
     * the object is added to the list)
     *
     * @param cellStyleIndex the index of the cell style in the list
     */
    protected void setIndex(long cellStyleIndex)
    {
        fCellStyleIndex = cellStyleIndex;
    }

    /**
     * Returns the index of the style within the list of XLSXCellStyle
     *
     * @return The index of the cellStyle within the list of cellStyles
     */
    public long getIndex()
    {
        return fCellStyleIndex;
    }

    /**
     *  This method is meant to be called only when an instance
     *  of XLSXCellStyle is added to the XLSXStylesheet
     *
     * @param cellStyle The cellStyle to add to the end of the list
     * @return The CellStyle tag added to the XLSX file
     */
    private CellStyle addNewCellStyle(CellStyle cellStyle)
    {
        CellStyle newCellStyle = null;

        if(fStyleSheet.getStyleSheet().getCellStyles().hasCount())
        {
            // New styles start as a copy of style 0.
            newCellStyle = cloneCellStyle(fStyleSheet.getStyleSheet().getCellStyles().getCellStyle(0), cellStyle);
            // The builtinId is removed so the copy is not marked as the same built-in style as
            // style 0.
            newCellStyle.deleteBuiltinId();
            fStyleSheet.getStyleSheet().getCellStyles().addCellStyle(newCellStyle);
            // This repeats the outer hasCount() check, so the else branch can only run if adding
            // the style cleared the count.
            if(fStyleSheet.getStyleSheet().getCellStyles().hasCount())
            {
                fStyleSheet.getStyleSheet().getCellStyles().setCount(fStyleSheet.getStyleSheet().getCellStyles().getCount() + 1);
                // The index equals the count after the increment, minus 1, e.g. a count of 5
                // becomes 6 and the style gets index 5.
                fCellStyleIndex = fStyleSheet.getStyleSheet().getCellStyles().getCount() - 1;
            }
            else
            {
                fStyleSheet.getStyleSheet().getCellStyles().setCount(1);
                fCellStyleIndex = 0;
            }
        }
        else
            throw new IllegalStateException("no base CellStyle found in the XLSX file");
        return newCellStyle;
    }
    
    
    /**
     * Returns the XLSXCellStyleXfsXf that this cellStyle points to
     * 
     * @return the XLSXCellStyleXfsXf
     */
    public XLSXCellStyleXfsXf getXLSXCellStyleXfsXf()
    {
        // note: this is a read-only function, it doesn't modify anything
        return new XLSXCellStyleXfsXf(fCellStyle.getXfId(), this.fStyleSheet);
    }


    /**
     * Returns whether or not the cell style is valid.
     * 
     * @return either true or false
     */
    public boolean isValid()
    {
           return fCellStyle.isValid();
    }

    /**
     * Accepts an unsigned int that indicates which built-in cell style.
     * 
     * @param builtinId the builtinId
     */
    public void setBuiltinId(long builtinId)
    {
           fCellStyle.setBuiltinId(builtinId);
    }

    /**
     * Sets the extension list.
     * 
     * @param extLst the extLst for this cellStyle
     */
    public void setCT_CellStyleExtLst(CT_CellStyleExtLst extLst)
    {
           fCellStyle.setCT_CellStyleExtLst(extLst);
    }
    
    
    /**
     * Sets the indicator if there is a custom built in 
     * 
     * @param customBuiltin either true or false
     */
    public void setCustomBuiltin(boolean customBuiltin)
    {
        fCellStyle.setCustomBuiltin(customBuiltin);
    }


    /**
     * Sets the indicator if cell style should be shown in the UI.
     * 
     * @param hidden either true or false
     */
    public void setHidden(boolean hidden)
    {
        fCellStyle.setHidden(hidden);
    }

    /**
     * Sets the indication for identifying the level. Only applies to certain
     * builtin cell styles.
     * 
     * @param level the level number increases from zero
     */
    public void setILevel(long level)
    {
        fCellStyle.setILevel(level);
    }

    /**
     * Sets the name of the cell style.
     * 
     * @param name the name of this cellStyle
     */
    public void setName(String name)
    {
        fCellStyle.setName(name);
    }

    /**
     * Sets the index to formatting record (cellStyleXf)
     * 
     * @param xfId the index for the formatting record. if this is >= the 
     *        size of the list, an IllegalArgumentException will be thrown
     */
    public void setXfId(long xfId)
    {
        // The check is against the cellStyleXfs count attribute, so an xfId that equals the count,
        // which is one past the last entry, is rejected.
        if(xfId >= fStyleSheet.getStyleSheet().getCellStyleXfs().getCount())
            throw new IllegalArgumentException("xfId is larger than number of items in the list!");
        fCellStyle.setXfId(xfId);
    }

    // Clones a cell style object
    protected static CellStyle cloneCellStyle(CellStyle sourceCellStyle, CellStyle clonedCellStyle)
    {
        // Get the contents of the cell style
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // Both directions use the default charset, so the round trip stays consistent.
        OutputStreamWriter writer = new OutputStreamWriter(outStream);
        Marshaller marshaller = null;
        try
        {
            marshaller = new Marshaller(writer);
            marshaller.marshal(sourceCellStyle);

            // Unmarshall it into a new cellStyle object
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            InputStreamReader reader = new InputStreamReader(inStream);

            Unmarshaller unmarshaller = new Unmarshaller(CellStyle.class);

            // On any caught exception the input value is returned unchanged, which is null from
            // addNewCellStyle, and the deleteBuiltinId call there would then throw.
            clonedCellStyle = (CellStyle)unmarshaller.unmarshal(reader);
        }
        catch(MarshalException e)
        {
            e.printStackTrace();
        }
        catch(ValidationException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
             e.printStackTrace();
        }

        return clonedCellStyle;
    }
}
