/*
 * Supplies Castor marshalling for the vertAlign font element, whose value is held by
 * CT_VerticalAlignFontProperty.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The vertAlign element, of type CT_VerticalAlignFontProperty, with Castor marshalling.
 */
public class CT_FontAttributeVertAlign extends CT_VerticalAlignFontProperty implements java.io.Serializable {

    public CT_FontAttributeVertAlign() {
        super();
    }

    /**
     * Output goes either as text to a Writer or as SAX events to a ContentHandler; the latter can
     * also throw IOException.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates this subclass from the reader, and the result is returned as the base
     * type.
     */
    public static CT_VerticalAlignFontProperty unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_VerticalAlignFontProperty) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_FontAttributeVertAlign.class, reader);
    }
}
