/*
 * Adds Castor XML binding, but no new fields, to the CT_GeomGuideList it extends. marshal writes
 * this object either as text to a Writer or as SAX events to a ContentHandler, unmarshal builds an
 * instance from a Reader, and validate checks it with Castor's Validator. Unlike the other classes
 * here it is concrete, and unmarshal asks Castor for this exact class.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public class CT_PresetTextShapeAvLst extends org.openxmlformats.schemas.drawingml._2006.main.CT_GeomGuideList implements java.io.Serializable
{

    public CT_PresetTextShapeAvLst ( )
    {
        super();

    }

    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Requests a CT_PresetTextShapeAvLst from Castor but returns it typed as the parent
     * CT_GeomGuideList, so callers needing the subclass must cast; parse or validation errors
     * surface as MarshalException or ValidationException.
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_GeomGuideList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_GeomGuideList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_PresetTextShapeAvLst.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
