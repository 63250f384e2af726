/*
 * Lets Castor handle the CT_WorkbookPr content model through a concrete element class. Instances
 * go out as XML text or SAX events and come back from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The workbookPr element, of type CT_WorkbookPr, with Castor marshalling.
 */
public class WorkbookPr extends CT_WorkbookPr implements java.io.Serializable {

    public WorkbookPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this object's content to the Writer. Invalid content stops marshalling
        // with ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same serialization delivered as SAX events to the handler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_WorkbookPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The returned object is a WorkbookPr instance, exposed through its parent type
        // CT_WorkbookPr.
        return (CT_WorkbookPr) org.exolab.castor.xml.Unmarshaller.unmarshal(WorkbookPr.class, reader);
    }
}
