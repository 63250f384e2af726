/*
 * Provides a concrete element class for the CT_WorkbookProtection content model. Castor can
 * marshal its instances to a Writer or ContentHandler and unmarshal them from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The workbookProtection element, of type CT_WorkbookProtection, with Castor marshalling.
 */
public class WorkbookProtection extends CT_WorkbookProtection implements java.io.Serializable {

    public WorkbookProtection() {
        // Castor requires this public no-argument constructor to instantiate the class when
        // reading XML.
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Delegates serialization to Castor, which inspects this object's runtime class to decide
        // what to write.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_WorkbookProtection unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads the XML into a fresh WorkbookProtection and returns it as CT_WorkbookProtection.
        // Bad input throws instead of returning null.
        return (CT_WorkbookProtection) org.exolab.castor.xml.Unmarshaller.unmarshal(WorkbookProtection.class, reader);
    }
}
