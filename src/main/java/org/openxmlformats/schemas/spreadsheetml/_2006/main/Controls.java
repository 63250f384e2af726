/*
 * Binds the controls element to CT_Controls, adding Castor marshalling to a Writer or
 * ContentHandler and a static unmarshal from a Reader; it holds no state of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The controls element, of type CT_Controls, with Castor marshalling.
 */
public class Controls extends CT_Controls implements java.io.Serializable {

    public Controls() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates Controls from the reader, but the method's declared return type is
     * CT_Controls, so reaching the subclass needs a downcast.
     */
    public static CT_Controls unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Controls) org.exolab.castor.xml.Unmarshaller.unmarshal(Controls.class, reader);
    }
}
