/*
 * Adds no state to TransferResultCriterion and only rebinds the Castor operations to this class.
 * marshal passes this instance to the Marshaller. The static unmarshaller asks Castor for a
 * TransferConflictCriterion from the reader, and validate and isValid run Castor's Validator on
 * this object.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

@Deprecated
public class TransferConflictCriterion extends TransferResultCriterion implements java.io.Serializable {


    @Override
    public boolean isValid() {
        try {
            validate();
        }
        catch(ValidationException ex) {
            // A ValidationException becomes false, and other exceptions still reach the caller.
            return false;
        }
        return true;
    }

    @Override
    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * The created object is a TransferConflictCriterion, but it is returned under the PageSelector
     * type.
     */
    public static PageSelector unmarshalTransferConflictCriterion(Reader reader) throws MarshalException, ValidationException {
        return (PageSelector)Unmarshaller.unmarshal(TransferConflictCriterion.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
