/*
 * Gives CT_InverseTransform a Castor XML round trip and adds no fields, so marshal writes only the
 * inherited state and unmarshal builds a new object.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The inv element, of type CT_InverseTransform, with Castor marshalling.
 */
public class Inv extends CT_InverseTransform implements java.io.Serializable {

    public Inv() {
        super();
    }

    /**
     * Writes this object as XML text to out.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends the same content to handler as SAX events instead of text.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates an Inv from reader, and the cast returns it typed as CT_InverseTransform.
     */
    public static CT_InverseTransform unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_InverseTransform) org.exolab.castor.xml.Unmarshaller.unmarshal(Inv.class, reader);
    }
}
