package com.qualara.repository.schema;

import com.qualara.repository.schema.types.TransferTiming;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Collection of settings defining a migration operation.
 * 
 * @see TransferSpecifier
 * @see com.qualara.repository.schema.types.TransferTiming
 */
@SuppressWarnings("serial")
@Deprecated
public class TransferSpecification implements Serializable {

    /** Field _engineVersion */
    private String _engineVersion = "1.0";

    /** Field _transferTiming */
    private TransferTiming _transferTiming = TransferTiming.valueOf("immediate");

    /** Field _promotion */
    private boolean _promotion = false;

    /** keeps track of state for field: _promotion */
    private boolean _has_promotion;

    /** Field _transferSource */
    private com.qualara.repository.schema.TransferSpecifier _transferSource;

    /** Field _transferTarget */
    private com.qualara.repository.schema.TransferSpecifier _transferTarget;

    /**
     * Field initialisers already hold these defaults; the setters assign them again, so a subclass
     * that overrides either setter sees the call during construction.
     */
    public TransferSpecification() {
        super();
        setEngineVersion("1.0");
        setTransferTiming(TransferTiming.valueOf("immediate"));
    }

    /**
     * Clears only the presence flag; the stored value is left in place, so getPromotion and
     * isPromotion keep returning the last value set.
     */
    public void deletePromotion() {
        this._has_promotion = false;
    }

    /**
     * Returns the value of field 'engineVersion'.
     * 
     * @return String
     */
    public String getEngineVersion() {
        return this._engineVersion;
    }

    /**
     * Returns the value of field 'promotion'.
     * 
     * @return boolean
     */
    public boolean getPromotion() {
        return this._promotion;
    }

    /**
     * Returns the value of field 'transferSource'.
     * 
     * @return TransferSpecifier
     */
    public TransferSpecifier getTransferSource() {
        return this._transferSource;
    }

    /**
     * Returns the value of field 'transferTarget'.
     * 
     * @return TransferSpecifier
     */
    public TransferSpecifier getTransferTarget() {
        return this._transferTarget;
    }

    /**
     * Returns the value of field 'transferTiming'.
     * 
     * @return TransferTiming
     */
    public TransferTiming getTransferTiming() {
        return this._transferTiming;
    }

    /**
     * False until setPromotion runs, and false again after deletePromotion, whatever value
     * _promotion holds.
     */
    public boolean hasPromotion() {
        return this._has_promotion;
    }

    /**
     * Returns the value of field 'promotion'.
     * 
     * @return boolean
     */
    public boolean isPromotion() {
        return this._promotion;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any schema failure is reduced to false, so the reason is lost; call validate directly to
        // get the message.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     *             marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'engineVersion'.
     * 
     * @param engineVersion the value of field 'engineVersion'.
     */
    public void setEngineVersion(final String engineVersion) {
        this._engineVersion = engineVersion;
    }

    /**
     * Sets the value of field 'promotion'.
     * 
     * @param promotion the value of field 'promotion'.
     */
    public void setPromotion(final boolean promotion) {
        // Setting the flag together with the value lets a caller tell an explicit false from an
        // unset field, which a plain boolean cannot show.
        this._promotion = promotion;
        this._has_promotion = true;
    }

    /**
     * Sets the value of field 'transferSource'.
     * 
     * @param transferSource the value of field 'transferSource'.
     */
    public void setTransferSource(final TransferSpecifier transferSource) {
        this._transferSource = transferSource;
    }

    /**
     * Sets the value of field 'transferTarget'.
     * 
     * @param transferTarget the value of field 'transferTarget'.
     */
    public void setTransferTarget(final TransferSpecifier transferTarget) {
        this._transferTarget = transferTarget;
    }

    /**
     * Sets the value of field 'transferTiming'.
     * 
     * @param transferTiming the value of field 'transferTiming'.
     */
    public void setTransferTiming(final TransferTiming transferTiming) {
        this._transferTiming = transferTiming;
    }

    /**
     * Method unmarshalTransferSpecification.
     * 
     * @param reader
     * @return the unmarshaled TransferSpecification
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public static TransferSpecification unmarshalTransferSpecification(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast follows from passing this class to the unmarshaller, which builds an instance
        // of that class.
        return (TransferSpecification) Unmarshaller.unmarshal(TransferSpecification.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
