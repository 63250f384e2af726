/*
 * Gives a data bar's color a Castor binding on top of the fields it inherits from CT_Color. It
 * adds writing to a Writer or a ContentHandler, reading back through a static unmarshal, and
 * validation that runs Castor's Validator on this instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_DataBarColor extends CT_Color implements java.io.Serializable
{
    /**
     * Returns false only when validate throws ValidationException; other failures propagate to the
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
     * The object Castor builds is a CT_DataBarColor, but the declared return type is CT_Color, so
     * reaching members of the subclass needs a cast.
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color unmarshal( java.io.Reader reader )
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) org.exolab.castor.xml.Unmarshaller.unmarshal( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarColor.class, reader );
    }
    
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        new org.exolab.castor.xml.Validator().validate( this );
    }
}
