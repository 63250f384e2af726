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
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BordersBorder;

/**
 * Represents formatting a border about certain cells or ranges.
 *
 */
public class XLSXBorder extends XLSXStyleSheetElement
{
    // The border object
    private CT_BordersBorder fCT_Border = null;

    // The parent XLSXStyleSheet object
    private XLSXStyleSheet fStyleSheet = null;

    // The index of the border
    private long fBorderIndex = -1;

    /**
     * Constructor that is called when a XLSXBorder is added to the XLSXStyleSheet
     * for the first time.
     * 
     * @param styleSheet
     */
    protected XLSXBorder(XLSXStyleSheet styleSheet)
    {
        // The limit only applies when the borders list carries a count attribute; without one, any
        // number of borders can be added here.
        if (styleSheet.getStyleSheet().getBorders().hasCount()
                && styleSheet.getStyleSheet().getBorders().getCount() == 256)
            throw new IllegalStateException("Too many borders already exist!");

        this.fStyleSheet = styleSheet;
        // The argument is always null at this point; the returned clone of border 0 becomes this
        // object's element.
        fCT_Border = addNewBorder(fCT_Border);
        // This has to run after fCT_Border is set, because the wrapped contents are read from
        // getBorder().
        fContents = getWrappedStylesheetElementContents();
        // Listeners are only notified on creation, not when an existing border is opened from the
        // file.
        this.fStyleSheet.notifyStyleSheetModifiedListeners();
    }

    /**
     * Public constructor meant to be used only when a XLSXStylesheet
     * is opened.
     * 
     * @param borderIndex
     * @param styleSheet
     */
    public XLSXBorder(long borderIndex, XLSXStyleSheet styleSheet)
    {
        this.fStyleSheet = styleSheet;
        // The long index is narrowed to int, so this only addresses borders within int range.
        fCT_Border = fStyleSheet.getStyleSheet().getBorders().getCT_BordersBorder((int) borderIndex);
        fBorderIndex = borderIndex;
        fContents = getWrappedStylesheetElementContents();
    }

    /**
     * Get the actual tag containing the border info
     * 
     * @return The border object
     */
    public CT_BordersBorder getBorder()
    {
        return fCT_Border;
    }

    /**
     * Sets the index of the border (only be called from XLSXStylesheet when
     * the object is added to the list)
     *
     * @param borderIndex the index of the border in the list
     */
    protected void setIndex(long borderIndex)
    {
        fBorderIndex = borderIndex;
    }

    /**
     * Returns the index of the border within the list of borders
     *
     * @return The index of the border within the list of borders
     */
    public long getIndex()
    {
        return fBorderIndex;
    }

    /**
     *  This method is meant to be called only when an instance
     *  of XLSXBorder is added to the XLSXStylesheet
     *
     * @param border The border to add to the end of the list
     * @return The CT_BordersBorder tag added to the XLSX file
     */
    private CT_BordersBorder addNewBorder(CT_BordersBorder border)
    {
        CT_BordersBorder newBorder = null;

        if(fStyleSheet.getStyleSheet().getBorders().hasCount())
        {
            // New borders start as a copy of border 0, so a new border inherits every setting of
            // the first border in the file.
            newBorder = cloneBorder(fStyleSheet.getStyleSheet().getBorders().getCT_BordersBorder(0), border);
            if(newBorder == null)
                throw new IllegalStateException("the base CT_BordersBorder could not be copied");

            fStyleSheet.getStyleSheet().getBorders().addCT_BordersBorder(newBorder);
            // This repeats the outer hasCount() check, so the else branch can only run if adding
            // the border cleared the count.
            if(fStyleSheet.getStyleSheet().getBorders().hasCount())
            {
                fStyleSheet.getStyleSheet().getBorders().setCount(fStyleSheet.getStyleSheet().getBorders().getCount() + 1);
                // The index is taken from the count after the increment, e.g. a count of 3 becomes
                // 4 and the new border gets index 3, assuming the count matched the list length.
                fBorderIndex = fStyleSheet.getStyleSheet().getBorders().getCount() - 1;
            }
            else
            {
                fStyleSheet.getStyleSheet().getBorders().setCount(1);
                fBorderIndex = 0;
            }
        }
        else
            throw new IllegalStateException("no base CT_BordersBorder found in the XLSX file");
        return newBorder;
    }

    // Clones a border object
    protected static CT_BordersBorder cloneBorder(CT_BordersBorder sourceBorder, CT_BordersBorder clonedBorder)
    {
        // Get the contents of the border
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // Marshal and unmarshal both use the platform default charset, so the round trip reads the
        // same bytes it wrote.
        OutputStreamWriter writer = new OutputStreamWriter(outStream);
        Marshaller marshaller = null;
        try
        {
            marshaller = new Marshaller(writer);
            marshaller.marshal(sourceBorder);

            // Unmarshall it into a new border object
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            InputStreamReader reader = new InputStreamReader(inStream);

            Unmarshaller unmarshaller = new Unmarshaller(CT_BordersBorder.class);

            // If any exception is caught below, clonedBorder keeps the value passed in, so callers
            // that pass null get null back.
            clonedBorder = (CT_BordersBorder)unmarshaller.unmarshal(reader);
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

        return clonedBorder;
    }

    /**
     * Returns the wrapped CT_BordersBorder element.
     */
    @Override
    protected Object getWrappedStylesheetElement()
    {
        return getBorder();
    }
}
