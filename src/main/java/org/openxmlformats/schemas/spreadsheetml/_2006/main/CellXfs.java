/*
 * Binds the cellXfs element to CT_CellXfs, with Castor marshalling to a Writer or SAX
 * ContentHandler and a static unmarshal from a Reader; it holds no fields of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellXfs element, of type CT_CellXfs, with Castor marshalling.
 */
public class CellXfs extends CT_CellXfs implements java.io.Serializable {

    public CellXfs() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a CellXfs from the reader, but the declared result type is CT_CellXfs, so a
     * cast is needed to treat it as CellXfs.
     */
    public static CT_CellXfs unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellXfs) org.exolab.castor.xml.Unmarshaller.unmarshal(CellXfs.class, reader);
    }
}
