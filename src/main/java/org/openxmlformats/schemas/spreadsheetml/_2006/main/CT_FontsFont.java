/*
 * Makes the font entry that CT_Fonts keeps in its list marshallable by Castor, adding marshal and
 * unmarshal methods to everything CT_Font holds.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The font element, of type CT_Font, with Castor marshalling.
 */
public class CT_FontsFont extends CT_Font implements java.io.Serializable {

    public CT_FontsFont() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Builds a CT_FontsFont from the reader and returns it typed as CT_Font; failures surface as
     * Castor exceptions.
     */
    public static CT_Font unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Font) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_FontsFont.class, reader);
    }
}
