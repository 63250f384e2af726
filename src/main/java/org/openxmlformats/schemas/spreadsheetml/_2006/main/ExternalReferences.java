/*
 * Binds CT_ExternalReferences data to XML with Castor, writing an instance through marshal and
 * reading one back through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The externalReferences element, of type CT_ExternalReferences, with Castor marshalling.
 */
public class ExternalReferences extends CT_ExternalReferences implements java.io.Serializable {

    public ExternalReferences() {
        super();
    }

    /**
     * Writes this object's content to out as XML text.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends the same XML as SAX events to handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds an ExternalReferences instance from reader; it is returned typed as the base
     * type.
     */
    public static CT_ExternalReferences unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_ExternalReferences) org.exolab.castor.xml.Unmarshaller.unmarshal(ExternalReferences.class, reader);
    }
}
