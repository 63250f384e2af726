/*
 * Wraps a JAXB binding object for one action specification: an action string and a specification
 * string, read and written directly on the binding. The static convertList helper turns a list of
 * bindings into a new list of wrappers, and ActionList uses it for its enumerations, iterators and
 * arrays. Castor marshals, unmarshals and validates the wrapper object.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * A wrapper class for the JAXB binding class {@linkplain com.qualara.repository.schema.jaxb.ActionSpecificationType}.
 * 
 * 
 * @see com.qualara.repository.schema.jaxb.ActionSpecificationType
 */
public class ActionSpecificationType implements Serializable {


     private static final long serialVersionUID = 1L;


     /**
      * This is the wrapper's only instance state, so the setters change the binding directly and
      * equality follows it.
      */
     private final com.qualara.repository.schema.jaxb.ActionSpecificationType _jaxb;


     protected com.qualara.repository.schema.jaxb.ActionSpecificationType getJaxb()
     {
         return _jaxb;
     }


     @Override
     public int hashCode()
     {
         return _jaxb.hashCode();
     }


     @Override
     public boolean equals(final Object o)
     {
         if ((o != null) && (o instanceof ActionSpecificationType))
         {
             return this._jaxb.equals(((ActionSpecificationType) o)._jaxb);
         }
         return false;
     }


     /**
      * Allocates an ArrayList sized to the input and wraps each binding in order through
      * Convert.convert, so the result matches the input's length and order. An empty input gives
      * an empty list. Adding to or removing from either list afterwards does not change the other.
      */
     protected static List<ActionSpecificationType> convertList(final List<com.qualara.repository.schema.jaxb.ActionSpecificationType> jaxbList)
     {
         final List<ActionSpecificationType> shellList = new ArrayList<ActionSpecificationType>(jaxbList.size());
         for (final com.qualara.repository.schema.jaxb.ActionSpecificationType jaxEntry : jaxbList)
         {
             shellList.add(Convert.convert(jaxEntry));
         }
         return shellList;
     }


    /**
     * Default constructor.
     * 
     * @see #ActionSpecificationType(com.qualara.repository.schema.jaxb.ActionSpecificationType)
     */
    public ActionSpecificationType()
    {
        // Delegates to the protected constructor with a new, empty binding.
        this(new com.qualara.repository.schema.jaxb.ActionSpecificationType());
    }


    /**
     * Constructs a new instance based on the JAXB binding instance.
     * 
     * @param jaxb the JAXB binding instance to wrap.
     * @see #getJaxb()
     */
    protected ActionSpecificationType(final com.qualara.repository.schema.jaxb.ActionSpecificationType jaxb)
    {
        this._jaxb = jaxb;
        // Rejects a null binding with IllegalArgumentException, so getJaxb never returns null.
        if (this._jaxb == null)
        {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "
                    + ActionSpecificationType.class.getName());
        }
    }
    

    public String getAction()
    {
        return _jaxb.getAction();
    }
    

    public String getSpecification()
    {
        return _jaxb.getSpecification();
    }
    

    /**
     * Returns false only for ValidationException; other runtime failures from validation
     * propagate.
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }
    

    /**
     * Castor marshals the wrapper rather than the binding.
     */
    public void marshal(final Writer out)
    throws MarshalException, ValidationException
    {
        Marshaller.marshal(this, out);
    }
    

    public void marshal(final ContentHandler handler)
    throws IOException, MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }
    

    public void setAction(final String action)
    {
        _jaxb.setAction(action);
    }
    

    public void setSpecification(final String specification)
    {
        _jaxb.setSpecification(specification);
    }
    

    public static ActionSpecificationType unmarshalActionSpecificationType(final Reader reader)
    throws MarshalException, ValidationException
    {
        // The cast matches the class passed to Castor's Unmarshaller.
        return (ActionSpecificationType) Unmarshaller.unmarshal(ActionSpecificationType.class, reader);
    }
    

    public void validate()
    throws ValidationException
    {
        // A new Castor Validator checks this wrapper on each call.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
