/*
 * Gives a custom workbook view's extension list a Castor binding. It adds marshalling to a Writer
 * or a SAX ContentHandler, a static unmarshal factory, and overrides of the inherited isValid and
 * validate pair that run Castor's Validator on this instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_CustomWorkbookViewExtLst extends CT_ExtensionList implements java.io.Serializable
{
    /**
     * Only ValidationException from validate becomes false; other exceptions propagate to the
     * caller.
     */
    @Override
    public boolean isValid()
    {
        try
        {
            validate();
        }
        catch ( org.exolab.castor.xml.ValidationException vex )
        {
            return false;
        }
        return true;
    }
    
    public void marshal( java.io.Writer out )
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal( this, out );
    }
    
    public void marshal( org.xml.sax.ContentHandler handler )
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal( this, handler );
    }
    
    /**
     * Asks Castor to build a CT_CustomWorkbookViewExtLst from the reader but declares the result
     * as CT_ExtensionList. Callers must cast back to reach members of the subclass.
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal( java.io.Reader reader )
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomWorkbookViewExtLst.class, reader );
    }
    
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        new org.exolab.castor.xml.Validator().validate( this );
    }
}
