/*
 * Adds Castor output and input to CT_TableStyle. The two marshal methods serialize this object's
 * current inherited state, differing only in destination, and the static unmarshal returns a
 * freshly parsed value as the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The tableStyle element, of type CT_TableStyle, with Castor marshalling.
 */
public class TableStyle extends CT_TableStyle implements java.io.Serializable {

    public TableStyle() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_TableStyle unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's Object result is narrowed to CT_TableStyle; TableStyle.class fixes the mapping
        // used while parsing.
        return (CT_TableStyle) org.exolab.castor.xml.Unmarshaller.unmarshal(TableStyle.class, reader);
    }
}
