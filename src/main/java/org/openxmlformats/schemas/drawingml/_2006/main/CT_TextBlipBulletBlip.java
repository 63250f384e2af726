/*
 * A concrete subclass of CT_Blip with no fields of its own, giving the type Castor marshalling
 * methods. marshal writes the object as XML to a Writer or as SAX events to a ContentHandler, and
 * the static unmarshal reads one back from a Reader. validate and isValid run a Castor Validator
 * over the object.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public class CT_TextBlipBulletBlip extends org.openxmlformats.schemas.drawingml._2006.main.CT_Blip implements java.io.Serializable
{
    public CT_TextBlipBulletBlip()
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
     * Castor is asked for this subclass, but the result is typed as CT_Blip, so a caller that
     * wants the subclass must cast.
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_Blip unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_Blip) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBulletBlip.class, reader);
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
