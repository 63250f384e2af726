/*
 * Lets a CT_OutlinePr value be written out as XML or read back: both marshal overloads hand the
 * whole inherited state to Castor, and the static unmarshal builds a new object from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The outlinePr element, of type CT_OutlinePr, with Castor marshalling.
 */
public class OutlinePr extends CT_OutlinePr implements java.io.Serializable {

    public OutlinePr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_OutlinePr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns a plain Object, so the result is cast to the parent type; passing
        // OutlinePr.class tells Castor which class to build.
        return (CT_OutlinePr) org.exolab.castor.xml.Unmarshaller.unmarshal(OutlinePr.class, reader);
    }
}
