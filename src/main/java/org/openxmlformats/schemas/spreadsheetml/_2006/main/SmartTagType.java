/*
 * Binds CT_SmartTagType to Castor. An instance is populated through inherited members and then
 * written with either marshal overload, while unmarshal, being static, reads a Reader and returns
 * a new object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The smartTagType element, of type CT_SmartTagType, with Castor marshalling.
 */
public class SmartTagType extends CT_SmartTagType implements java.io.Serializable {

    public SmartTagType() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SmartTagType unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's unmarshal returns Object, so it is cast to the parent type; malformed or
        // invalid XML raises the declared Castor exceptions instead.
        return (CT_SmartTagType) org.exolab.castor.xml.Unmarshaller.unmarshal(SmartTagType.class, reader);
    }
}
