/*
 * Gives CT_SheetData content its own Castor reading and writing; marshal forwards this object to
 * the static Marshaller, and unmarshal builds one from a Reader through the static Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sheetData element, of type CT_SheetData, with Castor marshalling.
 */
public class CT_WorksheetSheetData extends CT_SheetData implements java.io.Serializable {

    public CT_WorksheetSheetData() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Streams the object into the handler as SAX events instead of text, which is why this form
     * may also throw IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SheetData unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SheetData) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetSheetData.class, reader);
    }
}
