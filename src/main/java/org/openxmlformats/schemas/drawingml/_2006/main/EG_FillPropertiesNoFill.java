/*
 * Turns the empty CT_NoFillProperties into a marshallable element that writes itself through
 * Castor's Marshaller to a Writer or ContentHandler and is read back through the static unmarshal.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The noFill element, of type CT_NoFillProperties, with Castor marshalling.
 */
public class EG_FillPropertiesNoFill extends CT_NoFillProperties implements java.io.Serializable {

    public EG_FillPropertiesNoFill() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_NoFillProperties unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds an EG_FillPropertiesNoFill from the reader, and the result is returned as
        // CT_NoFillProperties; malformed input raises MarshalException.
        return (CT_NoFillProperties) org.exolab.castor.xml.Unmarshaller.unmarshal(EG_FillPropertiesNoFill.class, reader);
    }
}
