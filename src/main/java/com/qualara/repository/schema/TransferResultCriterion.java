/*
 * A PageSelector subclass with no fields of its own whose methods point Castor's Marshaller,
 * Unmarshaller and Validator at this class. TransferConflictCriterion and
 * TransferPromotionCriterion extend it and override the same methods in the same way.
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
public class TransferResultCriterion extends PageSelector implements java.io.Serializable {

    @Override
    public boolean isValid() {
        try {
            validate();
        }
        catch(ValidationException ex) {
            // A ValidationException is reported as false, and other exceptions are not caught.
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
     * The created TransferResultCriterion is returned under its superclass type, so callers must
     * cast it to reach it as this class.
     */
    public static PageSelector unmarshalTransferResultCriterion(Reader reader) throws MarshalException, ValidationException {
        return (PageSelector)Unmarshaller.unmarshal(TransferResultCriterion.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
