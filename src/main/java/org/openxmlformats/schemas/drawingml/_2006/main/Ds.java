/*
 * Makes CT_DashStop marshallable with Castor: the two marshal overloads differ only in their
 * output target, and the static unmarshal builds an instance from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The ds element, of type CT_DashStop, with Castor marshalling.
 */
public class Ds extends CT_DashStop implements java.io.Serializable {

    public Ds() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Streams the output as SAX events to the handler instead of writing text, and also declares
     * IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_DashStop unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_DashStop) org.exolab.castor.xml.Unmarshaller.unmarshal(Ds.class, reader);
    }
}
