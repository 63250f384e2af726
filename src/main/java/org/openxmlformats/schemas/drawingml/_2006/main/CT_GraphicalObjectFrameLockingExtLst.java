/*
 * Extends CT_OfficeArtExtensionList with Castor entry points for turning this element into XML and
 * back. The two marshal methods write the object to a Writer or feed it to a SAX ContentHandler.
 * The static unmarshal builds an instance from a Reader. Unlike the abstract classes beside it,
 * this class is concrete, so both new and the unmarshaller can create it.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public class CT_GraphicalObjectFrameLockingExtLst extends
        org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList
        implements java.io.Serializable {
    public CT_GraphicalObjectFrameLockingExtLst() {
    }

    /**
     * Only ValidationException is turned into false; other exceptions from validate propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }

        return true;
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(
        java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The result is declared as the superclass but is built for this class, so callers may
        // downcast it; input that cannot be read surfaces as MarshalException or
        // ValidationException.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_GraphicalObjectFrameLockingExtLst.class,
            reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
