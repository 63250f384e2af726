/*
 * Wraps a JAXB binding object that holds an ordered list of keywords and offers indexed add, get,
 * set, remove, count, enumerate and iterate operations on it. Every operation works on the list
 * returned by the binding's getKeyword(). Keyword wrappers go in through getJaxb() or
 * Convert.convert and come out through Convert.convert or Keyword.convertKeywordList. A static
 * convertList helper turns a list of bindings of this type into a new list of wrappers. Castor
 * marshals, unmarshals and validates the wrapper object.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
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
 * A wrapper class for the JAXB binding class {@linkplain com.qualara.repository.schema.jaxb.AssociatedKeywordList}.
 * 
 * 
 * @see com.qualara.repository.schema.jaxb.AssociatedKeywordList
 */
public class AssociatedKeywordList implements Serializable {


     private static final long serialVersionUID = 1L;


     /**
      * This is the only instance state and the basis of equals and hashCode; the constructor
      * rejects a null binding.
      */
     private final com.qualara.repository.schema.jaxb.AssociatedKeywordList _jaxb;


     protected com.qualara.repository.schema.jaxb.AssociatedKeywordList getJaxb()
     {
         return _jaxb;
     }


     @Override
     public int hashCode()
     {
         return _jaxb.hashCode();
     }


     /**
      * Equality follows the wrapped bindings, which keeps it consistent with hashCode.
      */
     @Override
     public boolean equals(final Object o)
     {
         if ((o != null) && (o instanceof AssociatedKeywordList))
         {
             return this._jaxb.equals(((AssociatedKeywordList) o)._jaxb);
         }
         return false;
     }


     /**
      * Builds a new ArrayList sized to the input and wraps each binding in order through
      * Convert.convert; an empty input gives an empty list.
      */
     protected static List<AssociatedKeywordList> convertList(final List<com.qualara.repository.schema.jaxb.AssociatedKeywordList> jaxbList)
     {
         final List<AssociatedKeywordList> shellList = new ArrayList<AssociatedKeywordList>(jaxbList.size());
         for (final com.qualara.repository.schema.jaxb.AssociatedKeywordList jaxEntry : jaxbList)
         {
             shellList.add(Convert.convert(jaxEntry));
         }
         return shellList;
     }


    /**
     * Default constructor.
     * 
     * @see #AssociatedKeywordList(com.qualara.repository.schema.jaxb.AssociatedKeywordList)
     */
    public AssociatedKeywordList()
    {
        this(new com.qualara.repository.schema.jaxb.AssociatedKeywordList());
    }


    /**
     * Constructs a new instance based on the JAXB binding instance.
     * 
     * @param jaxb the JAXB binding instance to wrap.
     * @see #getJaxb()
     */
    protected AssociatedKeywordList(final com.qualara.repository.schema.jaxb.AssociatedKeywordList jaxb)
    {
        this._jaxb = jaxb;
        // Throws IllegalArgumentException for null, so the list methods below can use _jaxb
        // without checking it.
        if (this._jaxb == null)
        {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "
                    + AssociatedKeywordList.class.getName());
        }
    }
    

    /**
     * Adds the keyword's binding at the end; a null keyword fails with NullPointerException from
     * getJaxb() before anything is added.
     */
    public void addKeyword(final Keyword vKeyword)
    throws IndexOutOfBoundsException
    {
        _jaxb.getKeyword().add(vKeyword.getJaxb());
    }
    

    /**
     * The index may run from 0 to the current size; later entries shift right, and under the List
     * contract any other index throws IndexOutOfBoundsException.
     */
    public void addKeyword(final int index, final Keyword vKeyword)
    throws IndexOutOfBoundsException
    {
        _jaxb.getKeyword().add(index,vKeyword.getJaxb());
    }
    

    /**
     * Wraps the current entries through Keyword.convertKeywordList before passing them to
     * Collections.enumeration.
     */
    public Enumeration<Keyword> enumerateKeyword()
    {
        final List<Keyword> shellList = Keyword.convertKeywordList(_jaxb.getKeyword());
        return Collections.enumeration(shellList);
    }


    /**
     * 
     * 
     * @param index
     * @return
     *     the value of the Keyword at the given index
     * @throws IndexOutOfBoundsException if the index
     *     given is outside the bounds of the collection
     */
    public Keyword getKeyword(final int index)
    throws IndexOutOfBoundsException
    {
        final List<com.qualara.repository.schema.jaxb.Keyword> jaxbList = _jaxb.getKeyword();
        // With 2 keywords, index 2 fails with the range [0..1]; an empty list reports [0..-1].
        if (index >= 0 && index < jaxbList.size())
        {
            return Convert.convert(jaxbList.get(index));
        } else
        {
            throw new IndexOutOfBoundsException("getKeyword: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
    }
    

    /**
     * The zero-length array lets toArray allocate a Keyword array of exactly the list's size, and
     * each call returns a new array.
     */
    public Keyword[] getKeyword()
    {
        final Keyword[] array = new Keyword[0];
        return (Keyword[]) Keyword.convertKeywordList(_jaxb.getKeyword()).toArray(array);
    }
    

    public int getKeywordCount()
    {
        return _jaxb.getKeyword().size();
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
    

    public Iterator<Keyword> iterateKeyword()
    {
        final List<Keyword> shellList = Keyword.convertKeywordList(_jaxb.getKeyword());
        return shellList.iterator();
    }
    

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
    

    public void removeAllKeyword()
    {
        _jaxb.getKeyword().clear();
    }
    

    /**
     * Matches by the binding's equals, removes only the first match, and returns false when
     * nothing matches.
     */
    public boolean removeKeyword(final Keyword vKeyword)
    {
        return _jaxb.getKeyword().remove(vKeyword.getJaxb());
    }
    

    /**
     * This method does no range check of its own; List.remove throws IndexOutOfBoundsException for
     * a bad index, and otherwise the removed binding comes back wrapped.
     */
    public Keyword removeKeywordAt(final int index)
    {
        return Convert.convert(_jaxb.getKeyword().remove(index));
    }


    /**
     * 
     * 
     * @param index
     * @param vKeyword
     * @throws IndexOutOfBoundsException if the index
     *     given is outside the bounds of the collection
     */
    public void setKeyword(final int index, final Keyword vKeyword)
    throws IndexOutOfBoundsException
    {
        final List<com.qualara.repository.schema.jaxb.Keyword> jaxbList = _jaxb.getKeyword();
        // Replaces the entry in place after converting the keyword with Convert.convert, so the
        // count stays the same.
        if (index >= 0 && index < jaxbList.size())
        {
            jaxbList.set(index, Convert.convert(vKeyword));
        } else
        {
            throw new IndexOutOfBoundsException("setKeyword: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
    }
    

    public void setKeyword(final Keyword[] vKeywordArray)
    {
        final List<com.qualara.repository.schema.jaxb.Keyword> jaxbList = _jaxb.getKeyword();
        // Clears first and then appends in array order, so afterwards the list holds exactly the
        // array's keywords; an empty array leaves it empty.
        jaxbList.clear();
        for (int i = 0; i < vKeywordArray.length; i++)
        {
            jaxbList.add(Convert.convert(vKeywordArray[i]));
        }
    }
    

    /**
     * The cast matches the class passed to Castor's Unmarshaller.
     */
    public static AssociatedKeywordList unmarshalAssociatedKeywordList(final Reader reader)
    throws MarshalException, ValidationException
    {
        return (AssociatedKeywordList) Unmarshaller.unmarshal(AssociatedKeywordList.class, reader);
    }
    

    /**
     * Each call creates a Castor Validator for this wrapper; isValid depends on the
     * ValidationException thrown here.
     */
    public void validate()
    throws ValidationException
    {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
