/*
 * Adds Castor marshalling to CT_Relationships for the Relationships element. marshal sends this
 * object to the static Marshaller, writing to a Writer or to a SAX ContentHandler. unmarshal reads
 * from a Reader using the Relationships class and returns the result typed as CT_Relationships.
 */
package org.openxmlformats.schemas._package._2006.relationships;

/**
 * The Relationships element, of type CT_Relationships, with Castor marshalling.
 */
public class Relationships extends CT_Relationships implements java.io.Serializable {

    public Relationships() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Relationships unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Relationships) org.exolab.castor.xml.Unmarshaller.unmarshal(Relationships.class, reader);
    }
}
