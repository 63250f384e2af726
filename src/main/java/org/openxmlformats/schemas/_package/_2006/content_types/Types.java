/*
 * Concrete Types element that adds Castor marshalling to the CT_Types list: marshal writes this
 * object and its items as XML to a Writer or a SAX ContentHandler, and unmarshal reads it from a
 * Reader.
 */
package org.openxmlformats.schemas._package._2006.content_types;

public class Types extends org.openxmlformats.schemas._package._2006.content_types.CT_Types implements java.io.Serializable {

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a Types from the reader, but the result is returned under its CT_Types
     * supertype, so callers must cast it back to reach marshal.
     */
    public static org.openxmlformats.schemas._package._2006.content_types.CT_Types unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (org.openxmlformats.schemas._package._2006.content_types.CT_Types) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas._package._2006.content_types.Types.class, reader);
    }

    /**
     * Repeats the parent's Validator call, so isValid gives the same answer here as in CT_Types.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
