/*
 * Binds CT_FileSharing data to XML with Castor, writing an instance through marshal and reading
 * one back through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The fileSharing element, of type CT_FileSharing, with Castor marshalling.
 */
public class FileSharing extends CT_FileSharing implements java.io.Serializable {

    public FileSharing() {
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
     * Castor builds a FileSharing instance from reader; it is returned typed as the base type.
     */
    public static CT_FileSharing unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_FileSharing) org.exolab.castor.xml.Unmarshaller.unmarshal(FileSharing.class, reader);
    }
}
