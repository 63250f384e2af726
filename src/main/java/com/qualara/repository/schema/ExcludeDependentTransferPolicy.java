package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * TransferPolicy implementation that provides a way to specify a listing resources disallowed from being imported.
 */
@Deprecated
public class ExcludeDependentTransferPolicy extends ExcludeTransferPolicy implements Serializable {

    /**
     * Provides a quick way to check whether or not the internal data structures are valid based on validation rules defined in the
     * XML schema.
     * 
     * @return a <code>true</code> result if the data model is valid; <code>false</code> otherwise.
     */
    @Override
	public boolean isValid() {
        // Validates this instance, inherited state included, as Castor sees it.
        try {
            validate();
        } catch (ValidationException vEx) {
            return false;
        }
        return true;
    }

    /**
     * Marshals the shell/JAXB to the given Writer export location.
     * 
     * @param out
     *            location to marshal this shell type.
     * @throws MarshalException
     * @throws ValidationException
     */
    @Override
	public void marshal(Writer out) throws MarshalException, ValidationException {
        // Castor marshals this shell, so the output follows the mapping Castor has for this class.
        Marshaller.marshal(this, out);
    }

    /**
     * Marshals the shell/JAXB to the given ContentHandler export location.
     * 
     * @param handler
     *            SAX2 ContentHandler to marshal this shell type.
     * @throws IOException
     * @throws MarshalException
     * @throws ValidationException
     */
    @Override
	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Reads a TransferPolicy from the Reader stream.
     * 
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     */
    @SuppressWarnings("unchecked")
	public static TransferPolicy unmarshalExcludeDependentTransferPolicy(Reader reader) throws MarshalException,
            ValidationException {
        // Returns the base type; callers cast to reach the exclusion specification.
        return (TransferPolicy) Unmarshaller.unmarshal(ExcludeDependentTransferPolicy.class, reader);
    }

    /**
     * Provides a way to explicitly throw a {@link ValidationException} if the internal data structures are invalid based on
     * validation rules defined in the XML schema.
     * 
     * @throws ValidationException
     *             If the internal data structures are not valid based on validation rules specified in the XML schema.
     */
    @Override
	public void validate() throws ValidationException {
        // A new Validator per call, so no state is carried between validations.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
