/*
 * Serializes and parses CT_SmartTags values with Castor. The marshal overloads send the current
 * inherited state to a Writer or to SAX events, and the static unmarshal builds a new object from
 * a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The smartTags element, of type CT_SmartTags, with Castor marshalling.
 */
public class SmartTags extends CT_SmartTags implements java.io.Serializable {

    public SmartTags() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SmartTags unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object built from SmartTags.class; the cast narrows it to the parent
        // type.
        return (CT_SmartTags) org.exolab.castor.xml.Unmarshaller.unmarshal(SmartTags.class, reader);
    }
}
