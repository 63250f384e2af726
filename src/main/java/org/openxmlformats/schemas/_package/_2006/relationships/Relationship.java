/*
 * Adds Castor marshalling to CT_Relationship for the Relationship element. Both marshal methods
 * pass this object to the static Marshaller, which either writes text to a Writer or emits SAX
 * events to a ContentHandler. unmarshal reads a Relationship from a Reader and returns it typed as
 * its base class.
 */
package org.openxmlformats.schemas._package._2006.relationships;

/**
 * The Relationship element, of type CT_Relationship, with Castor marshalling.
 */
public class Relationship extends CT_Relationship implements java.io.Serializable {

    public Relationship() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Relationship unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Relationship) org.exolab.castor.xml.Unmarshaller.unmarshal(Relationship.class, reader);
    }
}
