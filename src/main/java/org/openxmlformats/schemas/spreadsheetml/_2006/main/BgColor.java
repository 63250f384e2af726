/*
 * The bgColor element as a CT_Color subclass that can write itself to XML through Castor and be
 * read back from a reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The bgColor element, of type CT_Color, with Castor marshalling.
 */
public class BgColor extends CT_Color implements java.io.Serializable {

    public BgColor() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Unmarshals against BgColor, so the object returned is a BgColor typed as its CT_Color
     * parent, and callers cast to reach BgColor.
     */
    public static CT_Color unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Color) org.exolab.castor.xml.Unmarshaller.unmarshal(BgColor.class, reader);
    }
}
