/*
 * Exposes the CT_Worksheet content model as a concrete element class. Castor's static calls can
 * then turn an instance into XML and back.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The worksheet element, of type CT_Worksheet, with Castor marshalling.
 */
public class Worksheet extends CT_Worksheet implements java.io.Serializable {

    public Worksheet() {
        // Public no-argument constructor for Castor to create instances during unmarshalling.
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Serializes this worksheet to the Writer via Castor. Validation problems raise
        // ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Worksheet unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a Worksheet because its class is passed in, so the CT_Worksheet cast
        // holds.
        return (CT_Worksheet) org.exolab.castor.xml.Unmarshaller.unmarshal(Worksheet.class, reader);
    }
}
