/*
 * Gives an import-policy subtype with no fields of its own XML handling through Castor. It checks
 * itself against the schema, writes itself to a Writer or SAX ContentHandler, and reads an
 * instance back from a Reader. isValid and validate run the same check, differing only in whether
 * failure is a boolean or an exception.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class SoftImportPolicy.
 */
@Deprecated
public class SoftImportPolicy extends ImportPolicy
      implements java.io.Serializable
{

      //----------------/
     //- Constructors -/
    //----------------/

    public SoftImportPolicy()
    {
        // All initial state comes from ImportPolicy, since this class declares no fields.
        super();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // A ValidationException becomes false, so callers needing the failure reason must call
            // validate directly.
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
                                           org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
                                                      org.exolab.castor.xml.MarshalException,
                                                      org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshalSoftImportPolicy.
     * 
     * @param reader
     * @return the unmarshaled com.qualara.repository.schema.SoftImportPolicy
     */
    public static com.qualara.repository.schema.TransferPolicy unmarshalSoftImportPolicy(
                    final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
                                               org.exolab.castor.xml.ValidationException
    {
        // Castor builds a SoftImportPolicy from the reader's XML, and the reference is returned
        // under the wider TransferPolicy type.
        return (com.qualara.repository.schema.TransferPolicy)
                Unmarshaller.unmarshal(com.qualara.repository.schema.SoftImportPolicy.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made for each call, so no state carries between validations.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
