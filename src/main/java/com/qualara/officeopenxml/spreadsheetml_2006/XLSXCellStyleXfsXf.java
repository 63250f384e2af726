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
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyleXfsXf;

/**
 * Represents a cell style XF TAG.
 */
public class XLSXCellStyleXfsXf
{
    // The XF object
    private CT_CellStyleXfsXf fCT_CellStyleXfsXf = null;

    // The parent XLSXStyleSheet object
    private XLSXStyleSheet fStyleSheet = null;

    // The index of the XF
    private long fCellStyleXfsXfIndex = -1;

    /**
     * Constructor that is called when a XLSXCellStyleXfsXf is added to the XLSXStylesheet
     * for the first time.
     * 
     * @param styleSheet
     */
    protected XLSXCellStyleXfsXf(XLSXStyleSheet styleSheet)
    {
        // Unlike borders and cellStyles, there is no upper limit check before adding.
        this.fStyleSheet = styleSheet;
        // The argument is always null; the result is a clone of entry 0.
        fCT_CellStyleXfsXf = addNewCellStyleXfsXf(fCT_CellStyleXfsXf);
        this.fStyleSheet.notifyStyleSheetModifiedListeners();
    }

    /**
     * Public constructor meant to be used only when a XLSXStylesheet
     * is opened.
     * 
     * @param cellStyleXfsXfIndex
     * @param styleSheet
     */
    public XLSXCellStyleXfsXf(long cellStyleXfsXfIndex, XLSXStyleSheet styleSheet)
    {
        this.fStyleSheet = styleSheet;
        // The long index is narrowed to int.
        fCT_CellStyleXfsXf = this.fStyleSheet.getStyleSheet().getCellStyleXfs().getCT_CellStyleXfsXf((int) cellStyleXfsXfIndex);
        fCellStyleXfsXfIndex = cellStyleXfsXfIndex;
    }

    /**
     * Get the actual tag containing the CellStyleXFsXf info
     * 
     * @return The CT_CellStyleXfsXf object
     */
    public CT_CellStyleXfsXf getCellStyleXfsXf()
    {
        return fCT_CellStyleXfsXf;
    }

    /**
     * Sets the index of this object (only be called from XLSXStyleSheet when
     * the object is added to the list)
     *
     * @param cellStyleXfsXfIndex the index in the list
     */
    protected void setIndex(long cellStyleXfsXfIndex)
    {
        fCellStyleXfsXfIndex = cellStyleXfsXfIndex;
    }

    /**
     * Returns the index within the list of cellStyleXfsXf
     *
     * @return The index within the list of cellStyleXfsXf
     */
    public long getIndex()
    {
        return fCellStyleXfsXfIndex;
    }

    /**
     *  This method is meant to be called only when an instance
     *  of XLSXCellStyleXfsXf is added to the XLSXStylesheet
     *
     * @param cellStyleXfsXf The CT_CellStyleXfsXf to add to the end of the list
     * @return The CT_CellStyleXfsXf tag added to the XLSX file
     */
    private CT_CellStyleXfsXf addNewCellStyleXfsXf(CT_CellStyleXfsXf cellStyleXfsXf)
    {
        CT_CellStyleXfsXf newCellStyleXfsXf = null;

        if(fStyleSheet.getStyleSheet().getCellStyleXfs().hasCount())
        {
            // New entries copy entry 0, so the caller overrides fields such as fontId afterwards.
            newCellStyleXfsXf = cloneCellStyleXfsXf(fStyleSheet.getStyleSheet().getCellStyleXfs().getCT_CellStyleXfsXf(0), cellStyleXfsXf);
            if(newCellStyleXfsXf == null)
                throw new IllegalStateException("the base CT_CellStyleXfsXf could not be copied");

            fStyleSheet.getStyleSheet().getCellStyleXfs().addCT_CellStyleXfsXf(newCellStyleXfsXf);
            // This repeats the outer hasCount() check, so the else branch can only run if adding
            // the entry cleared the count.
            if(fStyleSheet.getStyleSheet().getCellStyleXfs().hasCount())
            {
                fStyleSheet.getStyleSheet().getCellStyleXfs().setCount(fStyleSheet.getStyleSheet().getCellStyleXfs().getCount() + 1);
                // The index is the count after the increment minus 1, e.g. a count of 1 becomes 2
                // and the entry gets index 1.
                fCellStyleXfsXfIndex = fStyleSheet.getStyleSheet().getCellStyleXfs().getCount() - 1;
            }
            else
            {
                fStyleSheet.getStyleSheet().getCellStyleXfs().setCount(1);
                fCellStyleXfsXfIndex = 0;
            }
        }
        else
            throw new IllegalStateException("no base CT_CellStyleXfsXf found in the XLSX file");
        return newCellStyleXfsXf;
    }

    // Clones a CT_CellStyleXfsXf object
    protected static CT_CellStyleXfsXf cloneCellStyleXfsXf(CT_CellStyleXfsXf sourceCellStyleXfsXf, CT_CellStyleXfsXf clonedCellStyleXfsXf)
    {
        // Get the contents of the object
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // The same default charset is used for writing and reading.
        OutputStreamWriter writer = new OutputStreamWriter(outStream);
        Marshaller marshaller = null;
        try
        {
            marshaller = new Marshaller(writer);
            marshaller.marshal(sourceCellStyleXfsXf);

            // Unmarshall it into a new CT_CellStyleXfsXf object
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            InputStreamReader reader = new InputStreamReader(inStream);

            Unmarshaller unmarshaller = new Unmarshaller(CT_CellStyleXfsXf.class);

            // On any caught exception the input value is returned, which is null from
            // addNewCellStyleXfsXf, where that null is rejected.
            clonedCellStyleXfsXf = (CT_CellStyleXfsXf)unmarshaller.unmarshal(reader);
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

        return clonedCellStyleXfsXf;
    }
}
