/*
 * The brk element as a CT_Break subclass, written by Castor to a writer or SAX handler and read
 * back from a reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The brk element, of type CT_Break, with Castor marshalling.
 */
public class Brk extends CT_Break implements java.io.Serializable {

    public Brk() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Unmarshals against Brk, so the result is a Brk returned under its CT_Break type.
     */
    public static CT_Break unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Break) org.exolab.castor.xml.Unmarshaller.unmarshal(Brk.class, reader);
    }
}
