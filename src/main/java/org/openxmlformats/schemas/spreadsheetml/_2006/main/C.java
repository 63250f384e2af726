/*
 * The c element as a CT_Cell subclass that Castor can write to a writer or SAX handler and read
 * back from a reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The c element, of type CT_Cell, with Castor marshalling.
 */
public class C extends CT_Cell implements java.io.Serializable {

    public C() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Binding targets C, so the CT_Cell returned is a C instance and can be cast to it.
     */
    public static CT_Cell unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Cell) org.exolab.castor.xml.Unmarshaller.unmarshal(C.class, reader);
    }
}
