/*
 * Lets CT_Stylesheet be written and read as XML via Castor. Marshal serializes this object's
 * inherited state to either a Writer or a ContentHandler; the static unmarshal returns a newly
 * parsed stylesheet as the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The styleSheet element, of type CT_Stylesheet, with Castor marshalling.
 */
public class StyleSheet extends CT_Stylesheet implements java.io.Serializable {

    public StyleSheet() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Stylesheet unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns a plain Object, cast here to CT_Stylesheet; StyleSheet.class selects
        // which mapping is used.
        return (CT_Stylesheet) org.exolab.castor.xml.Unmarshaller.unmarshal(StyleSheet.class, reader);
    }
}
