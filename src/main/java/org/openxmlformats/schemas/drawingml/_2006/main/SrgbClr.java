/*
 * Binds the srgbClr element to CT_SRgbColor: the instance marshal methods pass this object to
 * Castor's Marshaller, and the static unmarshal asks Castor's Unmarshaller for an SrgbClr from a
 * Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The srgbClr element, of type CT_SRgbColor, with Castor marshalling.
 */
public class SrgbClr extends CT_SRgbColor implements java.io.Serializable {

    public SrgbClr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * XML that cannot be read raises MarshalException, and content that breaks the type's
     * constraints raises ValidationException.
     */
    public static CT_SRgbColor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SRgbColor) org.exolab.castor.xml.Unmarshaller.unmarshal(SrgbClr.class, reader);
    }
}
