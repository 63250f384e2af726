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
 * TransferPolicy implementation that provides a way to specify a listing resources disallowed from being transferred, held in an
 * {@link ExcludeTransferSpecification}.
 * 
 */
@Deprecated
public class ExcludeTransferPolicy extends TransferPolicy implements Serializable {
    /**
     * Plain mutable field, not backed by a JAXB object; it stays null until set.
     */
    private ExcludeTransferSpecification _excludeTransferSpecification;

    /**
     * Returns the specification of resources excluded from transfer.
     * 
     * @return list of disallowed resources.
     */
    public ExcludeTransferSpecification getExcludeTransferSpecification() {
        // May return null when no specification was ever set.
        return _excludeTransferSpecification;
    }

    /**
     * Provides a quick way to check whether or not the internal data structures are valid based on validation rules defined in the
     * XML schema.
     * 
     * @return a <code>true</code> result if the data model is valid; <code>false</code> otherwise.
     */
    @Override
	public boolean isValid() {
        try {
            // Any ValidationException becomes false and its message is dropped.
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
        // Castor marshals this shell, including the exclusion specification field.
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
     * Sets the specification of resources excluded from transfer.
     * 
     * @param excludeTransferSpecification
     *            list of disallowed resources.
     */
    public void setExcludeTransferSpecification(ExcludeTransferSpecification excludeTransferSpecification) {
        // Null is accepted and clears any earlier specification.
        _excludeTransferSpecification = excludeTransferSpecification;
    }

    /**
     * Reads a TransferPolicy from the Reader stream.
     * 
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     */
    @SuppressWarnings("unchecked")
	public static TransferPolicy unmarshalExcludeTransferPolicy(Reader reader) throws MarshalException, ValidationException {
        // Returns the base type; callers cast to reach the exclusion specification.
        return (TransferPolicy) Unmarshaller.unmarshal(ExcludeTransferPolicy.class, reader);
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
        Validator validator = new Validator();
        // A new Validator per call, so no state is carried between validations.
        validator.validate(this);
    }
}
