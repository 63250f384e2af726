/*
 * Gives the CT_BookView type, whose attributes CT_BookViewDescriptor maps, a concrete element
 * class. Castor can write and read its instances as XML.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The workbookView element, of type CT_BookView, with Castor marshalling.
 */
public class WorkbookView extends CT_BookView implements java.io.Serializable {

    public WorkbookView() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this view through Castor; its attributes come out according to their field
        // descriptors.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Emits the same content as SAX events to the handler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_BookView unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor constructs a WorkbookView from the Reader and returns it under the type
        // CT_BookView.
        return (CT_BookView) org.exolab.castor.xml.Unmarshaller.unmarshal(WorkbookView.class, reader);
    }
}
