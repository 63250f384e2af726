/*
 * Binds the srcRect element to CT_RelativeRect so Castor can marshal it to a Writer or SAX handler
 * and unmarshal it from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The srcRect element, of type CT_RelativeRect, with Castor marshalling.
 */
public class SrcRect extends CT_RelativeRect implements java.io.Serializable {

    public SrcRect() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor unmarshals against SrcRect.class, yet the result comes back as CT_RelativeRect, so
     * callers cast to reach SrcRect.
     */
    public static CT_RelativeRect unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_RelativeRect) org.exolab.castor.xml.Unmarshaller.unmarshal(SrcRect.class, reader);
    }
}
