/*
 * Ties the CT_Workbook content model to a concrete element class. Castor can write a workbook as
 * XML and read one back from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The workbook element, of type CT_Workbook, with Castor marshalling.
 */
public class Workbook extends CT_Workbook implements java.io.Serializable {

    public Workbook() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Serializes the whole object, including whatever CT_Workbook holds, through Castor's
        // static marshaller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // SAX variant: the handler receives the events and may throw IOException.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Workbook unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor instantiates Workbook here; callers receive it through the CT_Workbook type.
        return (CT_Workbook) org.exolab.castor.xml.Unmarshaller.unmarshal(Workbook.class, reader);
    }
}
