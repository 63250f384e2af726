/*
 * Holds one promotion policy identifier and an ordered list of resource identifiers, and converts
 * them to and from XML through Castor. The instance owns the list. getIdentifier hands out a fresh
 * array on each call, and setIdentifier replaces the list's contents in place rather than swapping
 * in a new list object. validate runs Castor's Validator, isValid reports its outcome as a
 * boolean, and marshal and unmarshalPromotionSpecifier write and read the XML form.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Names the promotion policy and the resources to promote.
 */
public class PromotionSpecifier implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Identifier _promotionPolicyIdentifier;

    /**
     * Starts empty and keeps insertion order. addIdentifier performs no check, so duplicates and
     * nulls are kept.
     */
    private java.util.List<Identifier> _identifierList = new java.util.ArrayList<Identifier>();

    public PromotionSpecifier() {
        super();
    }

    public Identifier getPromotionPolicyIdentifier() {
        return _promotionPolicyIdentifier;
    }

    public void setPromotionPolicyIdentifier(final Identifier promotionPolicyIdentifier) {
        this._promotionPolicyIdentifier = promotionPolicyIdentifier;
    }

    public void addIdentifier(final Identifier vIdentifier) {
        _identifierList.add(vIdentifier);
    }

    /**
     * Copies the list into a new array on each call, so changes to the returned array do not reach
     * the list. An empty list gives a zero-length array.
     */
    public Identifier[] getIdentifier() {
        return _identifierList.toArray(new Identifier[0]);
    }

    public int getIdentifierCount() {
        return _identifierList.size();
    }

    /**
     * Clears the list before adding, so afterwards it matches the given array in order. A null
     * array makes Arrays.asList throw NullPointerException after the list has already been
     * cleared.
     */
    public void setIdentifier(final Identifier[] vIdentifierArray) {
        _identifierList.clear();
        _identifierList.addAll(java.util.Arrays.asList(vIdentifierArray));
    }

    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static PromotionSpecifier unmarshalPromotionSpecifier(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (PromotionSpecifier) Unmarshaller.unmarshal(PromotionSpecifier.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
