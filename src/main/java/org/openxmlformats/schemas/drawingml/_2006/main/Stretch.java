/*
 * Binds the stretch element to CT_StretchInfoProperties so Castor can write it to a Writer or SAX
 * ContentHandler and read it back from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The stretch element, of type CT_StretchInfoProperties, with Castor marshalling.
 */
public class Stretch extends CT_StretchInfoProperties implements java.io.Serializable {

    public Stretch() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds the object from Stretch's mapping but returns it as CT_StretchInfoProperties,
     * so callers cast before treating the result as a Stretch.
     */
    public static CT_StretchInfoProperties unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_StretchInfoProperties) org.exolab.castor.xml.Unmarshaller.unmarshal(Stretch.class, reader);
    }
}
