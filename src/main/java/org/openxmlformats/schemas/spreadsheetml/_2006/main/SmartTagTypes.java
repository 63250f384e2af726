/*
 * Adds Castor marshalling to the CT_SmartTagTypes container: marshal streams this object's
 * inherited contents to a Writer or a SAX handler, and the static unmarshal parses a Reader back
 * into the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The smartTagTypes element, of type CT_SmartTagTypes, with Castor marshalling.
 */
public class SmartTagTypes extends CT_SmartTagTypes implements java.io.Serializable {

    public SmartTagTypes() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SmartTagTypes unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The SmartTagTypes class argument picks the mapping Castor applies; its Object result is
        // cast to CT_SmartTagTypes.
        return (CT_SmartTagTypes) org.exolab.castor.xml.Unmarshaller.unmarshal(SmartTagTypes.class, reader);
    }
}
