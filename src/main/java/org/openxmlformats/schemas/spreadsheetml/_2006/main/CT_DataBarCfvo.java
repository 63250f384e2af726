/*
 * Gives a data bar's cfvo entry a Castor binding on top of the data it inherits from CT_Cfvo. It
 * adds marshalling to a Writer or a SAX handler, a static unmarshal factory, and validation
 * through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_DataBarCfvo extends CT_Cfvo implements java.io.Serializable
{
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
    
    /**
     * Passes this object to Castor's Marshaller. ValidationException is declared because Castor
     * may validate the object before writing it.
     */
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
     * Asks Castor to build a CT_DataBarCfvo from the reader but returns it typed as CT_Cfvo. A
     * caller needing the subclass must cast.
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cfvo unmarshal( java.io.Reader reader )
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cfvo) org.exolab.castor.xml.Unmarshaller.unmarshal( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo.class, reader );
    }
    
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        new org.exolab.castor.xml.Validator().validate( this );
    }
}
