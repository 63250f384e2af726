/*
 * Binds the alignment element to CT_CellAlignment, adding Castor marshalling to a Writer or SAX
 * ContentHandler and a static unmarshal from a Reader; it holds no state of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The alignment element, of type CT_CellAlignment, with Castor marshalling.
 */
public class CT_XfAlignment extends CT_CellAlignment implements java.io.Serializable {

    public CT_XfAlignment() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds an instance of CT_XfAlignment from the reader, but the declared return type is
     * the parent CT_CellAlignment, so a downcast is needed to use it as the subclass.
     */
    public static CT_CellAlignment unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellAlignment) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_XfAlignment.class, reader);
    }
}
