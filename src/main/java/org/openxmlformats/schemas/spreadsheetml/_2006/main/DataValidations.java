/*
 * Binds CT_DataValidations data to XML with Castor, writing an instance through marshal and
 * reading one back through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The dataValidations element, of type CT_DataValidations, with Castor marshalling.
 */
public class DataValidations extends CT_DataValidations implements java.io.Serializable {

    public DataValidations() {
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
     * Castor builds a DataValidations instance from reader; it is returned typed as the base type.
     */
    public static CT_DataValidations unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_DataValidations) org.exolab.castor.xml.Unmarshaller.unmarshal(DataValidations.class, reader);
    }
}
