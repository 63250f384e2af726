/*
 * Binds the dataBar element to CT_DataBar, adding Castor marshalling to a Writer or ContentHandler
 * and a static unmarshal from a Reader; it holds no state of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The dataBar element, of type CT_DataBar, with Castor marshalling.
 */
public class DataBar extends CT_DataBar implements java.io.Serializable {

    public DataBar() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a DataBar from the reader, but the method returns it typed as CT_DataBar, so
     * reaching the subclass requires a downcast.
     */
    public static CT_DataBar unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_DataBar) org.exolab.castor.xml.Unmarshaller.unmarshal(DataBar.class, reader);
    }
}
