/*
 * Binds CT_FileRecoveryPr data to XML with Castor, writing an instance through marshal and reading
 * one back through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The fileRecoveryPr element, of type CT_FileRecoveryPr, with Castor marshalling.
 */
public class FileRecoveryPr extends CT_FileRecoveryPr implements java.io.Serializable {

    public FileRecoveryPr() {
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
     * Castor builds a FileRecoveryPr instance from reader; it is returned typed as the base type.
     */
    public static CT_FileRecoveryPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_FileRecoveryPr) org.exolab.castor.xml.Unmarshaller.unmarshal(FileRecoveryPr.class, reader);
    }
}
