/*
 * Binds the cellStyle element to CT_CellStyle, adding Castor marshalling to a Writer or
 * ContentHandler and a static unmarshal from a Reader; it holds no state of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellStyle element, of type CT_CellStyle, with Castor marshalling.
 */
public class CellStyle extends CT_CellStyle implements java.io.Serializable {

    public CellStyle() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a CellStyle from the reader, but the result is typed as CT_CellStyle, so a
     * cast is needed to treat it as CellStyle.
     */
    public static CT_CellStyle unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellStyle) org.exolab.castor.xml.Unmarshaller.unmarshal(CellStyle.class, reader);
    }
}
