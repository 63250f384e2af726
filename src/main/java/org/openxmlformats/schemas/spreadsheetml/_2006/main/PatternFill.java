/*
 * Gives CT_PatternFill a concrete class that Castor can marshal and unmarshal. An instance is
 * filled through the inherited members, then written with either marshal overload; unmarshal needs
 * no instance and returns a newly parsed one.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The patternFill element, of type CT_PatternFill, with Castor marshalling.
 */
public class PatternFill extends CT_PatternFill implements java.io.Serializable {

    public PatternFill() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This overload additionally declares IOException, since the events go to a
        // caller-supplied ContentHandler rather than a Writer.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PatternFill unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PatternFill) org.exolab.castor.xml.Unmarshaller.unmarshal(PatternFill.class, reader);
    }
}
