/*
 * Wraps a JAXB NestedTerm whose child terms live in the JAXB object's list. Reads convert that
 * list to Term wrappers through Convert, and addTerm converts a wrapper back and appends it.
 * Equality and hashing follow the JAXB object, which is also passed up to Term.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A query term that groups other terms.
 */
public class NestedTerm extends Term implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.NestedTerm _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.NestedTerm getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof NestedTerm)
            return _jaxb.equals(((NestedTerm) o)._jaxb);
        else
            return false;
    }

    public NestedTerm() {
        this(new com.qualara.repository.schema.jaxb.NestedTerm());
    }

    protected NestedTerm(com.qualara.repository.schema.jaxb.NestedTerm jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + NestedTerm.class.getName());
    }

    public Term[] getTerm() {
        java.util.List<com.qualara.repository.schema.jaxb.Term> list = _jaxb.getTerm();
        // A new array is sized to the live list on each call. An empty list gives a zero-length
        // array, and replacing array slots leaves the JAXB list unchanged.
        Term[] array = new Term[list.size()];
        for (int i = 0; i < array.length; i++)
            array[i] = Convert.convert(list.get(i));
        return array;
    }

    public int getTermCount() {
        // Reads the list size without converting any term, unlike getTerm.
        return _jaxb.getTerm().size();
    }

    public void addTerm(Term term) {
        // Appends to the live JAXB list, so the next getTerm and getTermCount include the new term
        // at the end.
        _jaxb.getTerm().add(Convert.convert(term));
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public static Term unmarshalNestedTerm(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Term) Unmarshaller.unmarshal(NestedTerm.class, reader);
    }
}
