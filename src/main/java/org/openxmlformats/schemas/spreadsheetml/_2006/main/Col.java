/*
 * Binds the col element to CT_Col, with Castor marshalling to a Writer or SAX ContentHandler and a
 * static unmarshal from a Reader; it adds no fields.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The col element, of type CT_Col, with Castor marshalling.
 */
public class Col extends CT_Col implements java.io.Serializable {

    public Col() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates Col from the reader, but the declared return type is CT_Col, so a
     * downcast is needed to use it as Col.
     */
    public static CT_Col unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Col) org.exolab.castor.xml.Unmarshaller.unmarshal(Col.class, reader);
    }
}
