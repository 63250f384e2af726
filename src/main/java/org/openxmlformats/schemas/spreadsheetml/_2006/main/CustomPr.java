/*
 * Binds the customPr element to CT_CustomProperty, with Castor marshalling to a Writer or SAX
 * ContentHandler and a static unmarshal from a Reader; it adds no fields.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The customPr element, of type CT_CustomProperty, with Castor marshalling.
 */
public class CustomPr extends CT_CustomProperty implements java.io.Serializable {

    public CustomPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a CustomPr from the reader, but returns it as CT_CustomProperty, so using it
     * as CustomPr requires a cast.
     */
    public static CT_CustomProperty unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CustomProperty) org.exolab.castor.xml.Unmarshaller.unmarshal(CustomPr.class, reader);
    }
}
