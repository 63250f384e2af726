/*
 * A TransferResultCriterion subclass with no fields of its own that redirects marshalling,
 * unmarshalling and validation to Castor with this class as the target. Its static factory builds
 * a TransferPromotionCriterion from XML and returns it as a PageSelector.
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
public class TransferPromotionCriterion extends TransferResultCriterion implements java.io.Serializable {


    @Override
    public boolean isValid() {
        try {
            validate();
        }
        catch(ValidationException ex) {
            // Only a ValidationException is turned into false here.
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
     * Castor creates a TransferPromotionCriterion from the reader, and the cast widens it to
     * PageSelector.
     */
    public static PageSelector unmarshalTransferPromotionCriterion(Reader reader) throws MarshalException, ValidationException {
        return (PageSelector)Unmarshaller.unmarshal(TransferPromotionCriterion.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
