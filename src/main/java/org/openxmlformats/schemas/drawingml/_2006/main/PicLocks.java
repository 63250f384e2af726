/*
 * Gives CT_PictureLocking a Castor XML round trip and adds no fields, so marshal writes only the
 * inherited state and the static unmarshal builds a new object.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The picLocks element, of type CT_PictureLocking, with Castor marshalling.
 */
public class PicLocks extends CT_PictureLocking implements java.io.Serializable {

    public PicLocks() {
        super();
    }

    /**
     * Writes this object as XML text to out.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends the same content to handler as SAX events instead of text.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a PicLocks from reader, and the cast returns it typed as CT_PictureLocking.
     */
    public static CT_PictureLocking unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PictureLocking) org.exolab.castor.xml.Unmarshaller.unmarshal(PicLocks.class, reader);
    }
}
