/*
 * Wraps a JAXB binding object for an AND predicate term as a subclass of PredicateTerm. The same
 * binding is handed to the PredicateTerm constructor and also kept here with its specific type.
 * getJaxb overrides the parent accessor to return that narrower type. Equality, hashing,
 * marshalling and validation all work on this subclass, and Castor operates on the wrapper.
 */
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
 * A wrapper class for the JAXB binding class {@linkplain com.qualara.repository.schema.jaxb.AndPredicateTerm}.
 * 
 * 
 * @see com.qualara.repository.schema.jaxb.AndPredicateTerm
 */
public class AndPredicateTerm extends PredicateTerm implements Serializable {


     private static final long serialVersionUID = 1L;


     /**
      * Holds the same object that was passed to super, kept with its specific type so getJaxb can
      * return it without a cast.
      */
     private final com.qualara.repository.schema.jaxb.AndPredicateTerm _jaxb;


     @Override
     protected com.qualara.repository.schema.jaxb.AndPredicateTerm getJaxb()
     {
         return _jaxb;
     }


     @Override
     public int hashCode()
     {
         return _jaxb.hashCode();
     }


     /**
      * Compares only with other AndPredicateTerm instances, and does so through their bindings.
      */
     @Override
     public boolean equals(final Object o)
     {
         if ((o != null) && (o instanceof AndPredicateTerm))
         {
             return this._jaxb.equals(((AndPredicateTerm) o)._jaxb);
         }
         return false;
     }


    /**
     * Default constructor.
     * 
     * @see #AndPredicateTerm(com.qualara.repository.schema.jaxb.AndPredicateTerm)
     */
    public AndPredicateTerm()
    {
        this(new com.qualara.repository.schema.jaxb.AndPredicateTerm());
    }


    /**
     * Constructs a new instance based on the JAXB binding instance.
     * 
     * @param jaxb the JAXB binding instance to wrap.
     * @see #getJaxb()
     */
    protected AndPredicateTerm(final com.qualara.repository.schema.jaxb.AndPredicateTerm jaxb)
    {
        // Java requires super(jaxb) to come first, so the null check below runs only after the
        // parent constructor has received the binding.
        super(jaxb);
        this._jaxb = jaxb;
        if (this._jaxb == null)
        {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "
                    + AndPredicateTerm.class.getName());
        }
    }
    

    /**
     * Returns false only when validate throws ValidationException.
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }
    

    @Override
    public void marshal(final Writer out)
    throws MarshalException, ValidationException
    {
        Marshaller.marshal(this, out);
    }
    

    @Override
    public void marshal(final ContentHandler handler)
    throws IOException, MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }
    

    /**
     * Returns the parsed term as the base type Term, so callers that need an AndPredicateTerm must
     * cast.
     */
    public static Term unmarshalAndPredicateTerm(final Reader reader)
    throws MarshalException, ValidationException
    {
        return (Term) Unmarshaller.unmarshal(AndPredicateTerm.class, reader);
    }
    

    @Override
    public void validate()
    throws ValidationException
    {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
