/*
 * A concrete subclass of CT_Transform2D that adds no fields of its own and gives the type Castor
 * marshalling entry points. marshal writes this object as XML to a Writer or sends it as SAX
 * events to a ContentHandler, and the static unmarshal builds an instance from a Reader. validate
 * and isValid check the object with a Castor Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public class CT_ShapePropertiesXfrm extends org.openxmlformats.schemas.drawingml._2006.main.CT_Transform2D implements java.io.Serializable
{
    public CT_ShapePropertiesXfrm()
    {
        super();
    }

    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Asks Castor for a CT_ShapePropertiesXfrm but returns it typed as the parent CT_Transform2D,
     * so callers that need the subclass must cast.
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_Transform2D unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_Transform2D) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_ShapePropertiesXfrm.class, reader);
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
