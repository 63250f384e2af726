/*
 * Adds Castor XML writing and reading to CT_GrayscaleTransform without new fields, so output
 * reflects only the inherited state and the static unmarshal returns a new instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The gray element, of type CT_GrayscaleTransform, with Castor marshalling.
 */
public class Gray extends CT_GrayscaleTransform implements java.io.Serializable {

    public Gray() {
        super();
    }

    /**
     * Serializes this object as XML text into out.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Produces the same XML as SAX events delivered to handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a Gray from reader, and the cast exposes it as CT_GrayscaleTransform.
     */
    public static CT_GrayscaleTransform unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_GrayscaleTransform) org.exolab.castor.xml.Unmarshaller.unmarshal(Gray.class, reader);
    }
}
