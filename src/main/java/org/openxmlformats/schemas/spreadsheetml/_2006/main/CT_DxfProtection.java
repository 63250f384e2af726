/*
 * Adds Castor marshalling to CT_CellProtection without new fields: marshal emits the object as XML
 * to a Writer or SAX handler, and unmarshal rebuilds one from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The protection element, of type CT_CellProtection, with Castor marshalling.
 */
public class CT_DxfProtection extends CT_CellProtection implements java.io.Serializable {

    public CT_DxfProtection() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The handler receives SAX events rather than text, so the caller decides where the XML ends
     * up.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates CT_DxfProtection from the reader's XML; the static return type is
     * CT_CellProtection, so a cast is needed to get the subclass type back.
     */
    public static CT_CellProtection unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellProtection) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_DxfProtection.class, reader);
    }
}
