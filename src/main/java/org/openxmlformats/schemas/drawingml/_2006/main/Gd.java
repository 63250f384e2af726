/*
 * Gives CT_GeomGuide a Castor XML round trip and adds no fields, so marshal writes only the
 * inherited state and unmarshal builds a new object.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The gd element, of type CT_GeomGuide, with Castor marshalling.
 */
public class Gd extends CT_GeomGuide implements java.io.Serializable {

    public Gd() {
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
     * Castor creates a Gd from reader, and the cast returns it typed as CT_GeomGuide.
     */
    public static CT_GeomGuide unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_GeomGuide) org.exolab.castor.xml.Unmarshaller.unmarshal(Gd.class, reader);
    }
}
