/*
 * Binds the dataRef element to CT_DataRef, with Castor marshalling to a Writer or SAX
 * ContentHandler and a static unmarshal from a Reader; all fields are inherited.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The dataRef element, of type CT_DataRef, with Castor marshalling.
 */
public class DataRef extends CT_DataRef implements java.io.Serializable {

    public DataRef() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a DataRef from the reader, but the declared return type is CT_DataRef, so a
     * cast is needed to use it as DataRef.
     */
    public static CT_DataRef unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_DataRef) org.exolab.castor.xml.Unmarshaller.unmarshal(DataRef.class, reader);
    }
}
