/*
 * Binds the cellStyles element to CT_CellStyles, adding Castor marshalling to a Writer or
 * ContentHandler and a static unmarshal from a Reader; it has no state of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellStyles element, of type CT_CellStyles, with Castor marshalling.
 */
public class CellStyles extends CT_CellStyles implements java.io.Serializable {

    public CellStyles() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates CellStyles from the reader, but the method's declared return type is
     * CT_CellStyles, so callers must cast to reach the subclass.
     */
    public static CT_CellStyles unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellStyles) org.exolab.castor.xml.Unmarshaller.unmarshal(CellStyles.class, reader);
    }
}
