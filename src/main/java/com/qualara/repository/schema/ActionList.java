/*
 * Wraps a JAXB binding object for an action list and gives it an indexed accessor API over its
 * action-specification entries plus a dummy string. Each accessor reads or writes the wrapped
 * binding's list or field. Entries go in as binding objects obtained through getJaxb() or
 * Convert.convert, and come out as ActionSpecificationType wrappers built by Convert.convert, so
 * the binding holds all instance state. XML marshalling, unmarshalling and validation are run by
 * Castor on the wrapper object itself, not on the binding.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * A wrapper class for the JAXB binding class {@linkplain com.qualara.repository.schema.jaxb.ActionList}.
 * 
 * 
 * @see com.qualara.repository.schema.jaxb.ActionList
 */
public class ActionList implements Serializable {


     private static final long serialVersionUID = 1L;


     /**
      * Set once in the constructor and never null afterwards; equals and hashCode both rely on it.
      */
     private final com.qualara.repository.schema.jaxb.ActionList _jaxb;


     protected com.qualara.repository.schema.jaxb.ActionList getJaxb()
     {
         return _jaxb;
     }


     @Override
     public int hashCode()
     {
         return _jaxb.hashCode();
     }


     /**
      * Two wrappers are equal when their bindings are equal, which keeps equals consistent with
      * hashCode.
      */
     @Override
     public boolean equals(final Object o)
     {
         if ((o != null) && (o instanceof ActionList))
         {
             return this._jaxb.equals(((ActionList) o)._jaxb);
         }
         return false;
     }


    /**
     * Default constructor.
     * 
     * @see #ActionList(com.qualara.repository.schema.jaxb.ActionList)
     */
    public ActionList()
    {
        this(new com.qualara.repository.schema.jaxb.ActionList());
    }


    /**
     * Constructs a new instance based on the JAXB binding instance.
     * 
     * @param jaxb the JAXB binding instance to wrap.
     * @see #getJaxb()
     */
    protected ActionList(final com.qualara.repository.schema.jaxb.ActionList jaxb)
    {
        this._jaxb = jaxb;
        // A null binding makes construction fail with IllegalArgumentException, so every wrapper
        // that exists holds a binding.
        if (this._jaxb == null)
        {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "
                    + ActionList.class.getName());
        }
    }
    

    /**
     * Appends the entry's binding at the end; a null argument throws NullPointerException from
     * getJaxb() before the list changes.
     */
    public void addActionSpecification(final ActionSpecificationType vActionSpecification)
    throws IndexOutOfBoundsException
    {
        _jaxb.getActionSpecification().add(vActionSpecification.getJaxb());
    }
    

    /**
     * Under the List contract the index may run from 0 to the current size, where size appends;
     * later entries shift right, and any other index throws IndexOutOfBoundsException.
     */
    public void addActionSpecification(final int index, final ActionSpecificationType vActionSpecification)
    throws IndexOutOfBoundsException
    {
        _jaxb.getActionSpecification().add(index,vActionSpecification.getJaxb());
    }
    

    /**
     * ActionSpecificationType.convertList builds a new list of wrappers, so the enumeration is a
     * snapshot that does not see later adds or removals.
     */
    public Enumeration<ActionSpecificationType> enumerateActionSpecification()
    {
        final List<ActionSpecificationType> shellList = ActionSpecificationType.convertList(_jaxb.getActionSpecification());
        return Collections.enumeration(shellList);
    }
    

    public ActionSpecificationType getActionSpecification(final int index)
    throws IndexOutOfBoundsException
    {
        final List<com.qualara.repository.schema.jaxb.ActionSpecificationType> jaxbList = _jaxb.getActionSpecification();
        // Valid indices are 0 to size-1: with 3 entries, index 3 throws with the range [0..2], and
        // an empty list reports [0..-1].
        if (index >= 0 && index < jaxbList.size())
        {
            return Convert.convert(jaxbList.get(index));
        } else
        {
            throw new IndexOutOfBoundsException("getActionSpecification: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
    }
    

    public ActionSpecificationType[] getActionSpecification()
    {
        // The zero-length array lets toArray allocate an array of the right type and size; each
        // call returns a new array, so replacing its elements leaves the list unchanged.
        final ActionSpecificationType[] array = new ActionSpecificationType[0];
        return (ActionSpecificationType[]) ActionSpecificationType.convertList(_jaxb.getActionSpecification()).toArray(array);
    }
    

    public int getActionSpecificationCount()
    {
        return _jaxb.getActionSpecification().size();
    }
    

    public String getDummy()
    {
        return _jaxb.getDummy();
    }
    

    /**
     * Returns false only when validate throws ValidationException; any other exception propagates.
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
     * Same snapshot as enumerateActionSpecification, so remove() on this iterator changes only the
     * copy.
     */
    public Iterator<ActionSpecificationType> iterateActionSpecification()
    {
        final List<ActionSpecificationType> shellList = ActionSpecificationType.convertList(_jaxb.getActionSpecification());
        return shellList.iterator();
    }
    

    /**
     * Castor marshals this wrapper, not the binding, and writes the XML to out.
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
    

    /**
     * Removes only the first entry whose binding equals the argument's binding, and returns false
     * when none matches.
     */
    public boolean removeActionSpecification(final ActionSpecificationType vActionSpecification)
    {
        return _jaxb.getActionSpecification().remove(vActionSpecification.getJaxb());
    }
    

    public ActionSpecificationType removeActionSpecificationAt(final int index)
    {
        // Unlike the indexed getter and setter, this method does no range check of its own, so a
        // bad index throws IndexOutOfBoundsException from List.remove.
        return Convert.convert(_jaxb.getActionSpecification().remove(index));
    }
    

    public void removeAllActionSpecification()
    {
        _jaxb.getActionSpecification().clear();
    }
    

    public void setActionSpecification(final int index, final ActionSpecificationType vActionSpecification)
    throws IndexOutOfBoundsException
    {
        final List<com.qualara.repository.schema.jaxb.ActionSpecificationType> jaxbList = _jaxb.getActionSpecification();
        // Uses the same range rule as the indexed getter; the entry is converted with
        // Convert.convert and replaces the old one in place, so the count does not change.
        if (index >= 0 && index < jaxbList.size())
        {
            jaxbList.set(index, Convert.convert(vActionSpecification));
        } else
        {
            throw new IndexOutOfBoundsException("setActionSpecification: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
    }
    

    public void setActionSpecification(final ActionSpecificationType[] vActionSpecificationArray)
    {
        final List<com.qualara.repository.schema.jaxb.ActionSpecificationType> jaxbList = _jaxb.getActionSpecification();
        // Clears before copying, so the list ends up holding exactly the array's entries in array
        // order; an empty array leaves it empty.
        jaxbList.clear();
        for (int i = 0; i < vActionSpecificationArray.length; i++)
        {
            jaxbList.add(Convert.convert(vActionSpecificationArray[i]));
        }
    }
    

    public void setDummy(final String dummy)
    {
        _jaxb.setDummy(dummy);
    }
    

    public static ActionList unmarshalActionList(final Reader reader)
    throws MarshalException, ValidationException
    {
        // The cast matches the class passed to Castor's Unmarshaller.
        return (ActionList) Unmarshaller.unmarshal(ActionList.class, reader);
    }
    

    public void validate()
    throws ValidationException
    {
        // Each call creates a Castor Validator for this wrapper; isValid depends on the
        // ValidationException thrown here.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
