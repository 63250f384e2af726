/*
 * Gives CT_PhoneticRun a Castor entry point for output and input: marshal streams this object's
 * inherited fields to a Writer or SAX handler, and unmarshal reads XML from a Reader into a new
 * instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The rPh element, of type CT_PhoneticRun, with Castor marshalling.
 */
public class RPh extends CT_PhoneticRun implements java.io.Serializable {

    public RPh() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PhoneticRun unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument selects the mapping Castor uses; the cast turns its Object result
        // into CT_PhoneticRun for callers.
        return (CT_PhoneticRun) org.exolab.castor.xml.Unmarshaller.unmarshal(RPh.class, reader);
    }
}
