/*
 * Makes CT_SmartTagPr readable and writable as XML through Castor. Both instance methods serialize
 * the inherited state, differing only in destination, and the static unmarshal returns a freshly
 * parsed object typed as the parent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The smartTagPr element, of type CT_SmartTagPr, with Castor marshalling.
 */
public class SmartTagPr extends CT_SmartTagPr implements java.io.Serializable {

    public SmartTagPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SmartTagPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing SmartTagPr.class selects the mapping; the cast narrows Castor's Object result to
        // CT_SmartTagPr.
        return (CT_SmartTagPr) org.exolab.castor.xml.Unmarshaller.unmarshal(SmartTagPr.class, reader);
    }
}
