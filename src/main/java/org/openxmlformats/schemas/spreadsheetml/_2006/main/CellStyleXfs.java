/*
 * Binds the cellStyleXfs element to CT_CellStyleXfs, with Castor marshalling to a Writer or SAX
 * ContentHandler and static unmarshalling from a Reader; all fields are inherited.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellStyleXfs element, of type CT_CellStyleXfs, with Castor marshalling.
 */
public class CellStyleXfs extends CT_CellStyleXfs implements java.io.Serializable {

    public CellStyleXfs() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The object Castor builds is a CellStyleXfs, returned under the parent type CT_CellStyleXfs,
     * so using it as the subclass needs a downcast.
     */
    public static CT_CellStyleXfs unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellStyleXfs) org.exolab.castor.xml.Unmarshaller.unmarshal(CellStyleXfs.class, reader);
    }
}
