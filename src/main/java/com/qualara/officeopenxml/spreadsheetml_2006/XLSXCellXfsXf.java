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
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellXfsXf;

/**
 * Represents a cell XF TAG.
 */
public class XLSXCellXfsXf
{
    // The XF object
    private CT_CellXfsXf fCT_CellXfsXf = null;

    // The parent XLSXStyleSheet object
    private XLSXStyleSheet fStyleSheet = null;

    // The index of the XF
    private long fCellXfsXfIndex = -1;

    /**
     * Constructor that is called when a XLSXCellXfsXf is added to the XLSXStylesheet
     * for the first time.
     * 
     * @param styleSheet
     */
    protected XLSXCellXfsXf(XLSXStyleSheet styleSheet)
    {
        // No upper limit is checked before adding.
        this.fStyleSheet = styleSheet;
        // The argument is always null; the result is a clone of cellXfs entry 0.
        fCT_CellXfsXf = addNewCellXfsXf(fCT_CellXfsXf);
        this.fStyleSheet.notifyStyleSheetModifiedListeners();
    }

    /**
     * Public constructor meant to be used only when a XLSXStylesheet
     * is opened.
     * 
     * @param cellXfsXfIndex
     * @param styleSheet
     */
    public XLSXCellXfsXf(long cellXfsXfIndex, XLSXStyleSheet styleSheet)
    {
        this.fStyleSheet = styleSheet;
        // The long index is narrowed to int.
        fCT_CellXfsXf = this.fStyleSheet.getStyleSheet().getCellXfs().getCT_CellXfsXf((int) cellXfsXfIndex);
        fCellXfsXfIndex = cellXfsXfIndex;
    }

    /**
     * Get the actual tag containing the CellXFsXf info
     * 
     * @return The CT_CellXfsXf object
     */
    public CT_CellXfsXf getCellXfsXf()
    {
        return fCT_CellXfsXf;
    }

    /**
     * Sets the index of this object (only be called from XLSXStyleSheet when
     * the object is added to the list)
     *
     * @param cellXfsXfIndex the index in the list
     */
    protected void setIndex(long cellXfsXfIndex)
    {
        fCellXfsXfIndex = cellXfsXfIndex;
    }

    /**
     * Returns the index within the list of cellXfsXf
     *
     * @return The index within the list of cellXfsXf
     */
    public long getIndex()
    {
        return fCellXfsXfIndex;
    }

    /**
     *  This method is meant to be called only when an instance
     *  of XLSXCellXfsXf is added to the XLSXStylesheet
     *
     * @param cellXfsXf The CT_CellXfsXf to add to the end of the list
     * @return The CT_CellXfsXf tag added to the XLSX file
     */
    private CT_CellXfsXf addNewCellXfsXf(CT_CellXfsXf cellXfsXf)
    {
        CT_CellXfsXf newCellXfsXf = null;

        if(fStyleSheet.getStyleSheet().getCellXfs().hasCount())
        {
            // New entries copy entry 0, so font, fill, border and number format ids start as entry
            // 0's.
            newCellXfsXf = cloneCellXfsXf(fStyleSheet.getStyleSheet().getCellXfs().getCT_CellXfsXf(0), cellXfsXf);
            if(newCellXfsXf == null)
                throw new IllegalStateException("the base CT_CellXfsXf could not be copied");

            fStyleSheet.getStyleSheet().getCellXfs().addCT_CellXfsXf(newCellXfsXf);
            // This repeats the outer hasCount() check, so the else branch can only run if adding
            // the entry cleared the count.
            if(fStyleSheet.getStyleSheet().getCellXfs().hasCount())
            {
                fStyleSheet.getStyleSheet().getCellXfs().setCount(fStyleSheet.getStyleSheet().getCellXfs().getCount() + 1);
                // The index is the count after the increment minus 1, e.g. a count of 2 becomes 3
                // and the entry gets index 2.
                fCellXfsXfIndex = fStyleSheet.getStyleSheet().getCellXfs().getCount() - 1;
            }
            else
            {
                fStyleSheet.getStyleSheet().getCellXfs().setCount(1);
                fCellXfsXfIndex = 0;
            }
        }
        else
            throw new IllegalStateException("no base CT_CellXfsXf found in the XLSX file");
        return newCellXfsXf;
    }

    // Clones a CT_CellXfsXf object
    protected static CT_CellXfsXf cloneCellXfsXf(CT_CellXfsXf sourceCellXfsXf, CT_CellXfsXf clonedCellXfsXf)
    {
        // Get the contents of the object
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // The same default charset is used for both directions.
        OutputStreamWriter writer = new OutputStreamWriter(outStream);
        Marshaller marshaller = null;
        try
        {
            marshaller = new Marshaller(writer);
            marshaller.marshal(sourceCellXfsXf);

            // Unmarshall it into a new CT_CellXfsXf object
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            InputStreamReader reader = new InputStreamReader(inStream);

            Unmarshaller unmarshaller = new Unmarshaller(CT_CellXfsXf.class);

            // On any caught exception the input value is returned, which is null from
            // addNewCellXfsXf.
            clonedCellXfsXf = (CT_CellXfsXf)unmarshaller.unmarshal(reader);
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

        return clonedCellXfsXf;
    }
}
