/*
 * Binds the CT_Scenarios container type to Castor. Instance methods stream its inherited contents
 * to a Writer or a SAX ContentHandler, and the static unmarshal reads a Reader back into an object
 * of the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The scenarios element, of type CT_Scenarios, with Castor marshalling.
 */
public class Scenarios extends CT_Scenarios implements java.io.Serializable {

    public Scenarios() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Scenarios unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object from Scenarios.class and returns Object, so the result is cast
        // to CT_Scenarios.
        return (CT_Scenarios) org.exolab.castor.xml.Unmarshaller.unmarshal(Scenarios.class, reader);
    }
}
