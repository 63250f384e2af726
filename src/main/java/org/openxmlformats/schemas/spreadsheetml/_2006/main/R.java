package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The r element, of type CT_RElt, with Castor marshalling.
 */
public class R extends CT_RElt implements java.io.Serializable {

    public R() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_RElt unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_RElt) org.exolab.castor.xml.Unmarshaller.unmarshal(R.class, reader);
    }
}
