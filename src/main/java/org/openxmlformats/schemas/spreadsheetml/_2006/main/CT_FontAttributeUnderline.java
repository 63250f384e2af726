/*
 * Makes the u font element readable and writable by Castor; the underline value comes from
 * CT_UnderlineProperty.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The u element, of type CT_UnderlineProperty, with Castor marshalling.
 */
public class CT_FontAttributeUnderline extends CT_UnderlineProperty implements java.io.Serializable {

    public CT_FontAttributeUnderline() {
        super();
    }

    /**
     * Both marshal methods pass this object as the root to Castor's Marshaller, differing only in
     * the target: a Writer or a SAX ContentHandler.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds this subclass, but the result comes back typed as CT_UnderlineProperty.
     */
    public static CT_UnderlineProperty unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_UnderlineProperty) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_FontAttributeUnderline.class, reader);
    }
}
