/*
 * Wraps a JAXB binding object that describes what something applies to. It holds folder and job
 * flags, stored as nullable Boolean values in the binding, and file, file-version and job-version
 * applicability objects that pass through Convert.convert. The flag accessors map three binding
 * states onto a boolean API. Has-methods test whether a value is set, get- and is-methods return
 * true only for an explicit TRUE, and delete-methods set the value back to null. Castor marshals,
 * unmarshals and validates the wrapper.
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
 * A wrapper class for the JAXB binding class {@linkplain com.qualara.repository.schema.jaxb.AppliesTo}.
 * 
 * 
 * @see com.qualara.repository.schema.jaxb.AppliesTo
 */
public class AppliesTo implements Serializable {


     private static final long serialVersionUID = 1L;


     /**
      * This is the only instance state: every getter reads this binding and every setter writes
      * it, and it must not be null.
      */
     private final com.qualara.repository.schema.jaxb.AppliesTo _jaxb;


     protected com.qualara.repository.schema.jaxb.AppliesTo getJaxb()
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
         if ((o != null) && (o instanceof AppliesTo))
         {
             return this._jaxb.equals(((AppliesTo) o)._jaxb);
         }
         return false;
     }


    /**
     * Default constructor.
     * 
     * @see #AppliesTo(com.qualara.repository.schema.jaxb.AppliesTo)
     */
    public AppliesTo()
    {
        this(new com.qualara.repository.schema.jaxb.AppliesTo());
    }


    /**
     * Constructs a new instance based on the JAXB binding instance.
     * 
     * @param jaxb the JAXB binding instance to wrap.
     * @see #getJaxb()
     */
    protected AppliesTo(final com.qualara.repository.schema.jaxb.AppliesTo jaxb)
    {
        this._jaxb = jaxb;
        if (this._jaxb == null)
        {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "
                    + AppliesTo.class.getName());
        }
    }
    

    /**
     * Sets the binding value to null, so afterwards hasFolderApplicable() and
     * getFolderApplicable() both return false.
     */
    public void deleteFolderApplicable()
    {
        _jaxb.setFolderApplicable(null);
    }
    

    public void deleteJobApplicable()
    {
        _jaxb.setJobApplicable(null);
    }
    

    /**
     * Each call asks Convert.convert for a wrapper of the binding's current value.
     */
    public FileApplicable getFileApplicable()
    {
        return Convert.convert(_jaxb.getFileApplicable());
    }
    

    public FileVersionApplicable getFileVersionApplicable()
    {
        return Convert.convert(_jaxb.getFileVersionApplicable());
    }
    

    public boolean getFolderApplicable()
    {
        // Compares by value with Boolean.TRUE, so an unset (null) value reads as false.
        if (Boolean.TRUE.equals(_jaxb.isFolderApplicable())) return true;
        return false;
    }
    

    public boolean getJobApplicable()
    {
        // Compares by value with Boolean.TRUE, so an unset (null) value reads as false.
        if (Boolean.TRUE.equals(_jaxb.isJobApplicable())) return true;
        return false;
    }
    

    public JobVersionApplicable getJobVersionApplicable()
    {
        return Convert.convert(_jaxb.getJobVersionApplicable());
    }
    

    public boolean hasFolderApplicable()
    {
        // Separates an unset flag from an explicit false: after setFolderApplicable(false) this
        // returns true while getFolderApplicable() returns false.
        if (_jaxb.isFolderApplicable() != null) return true;
        return false;
    }
    

    public boolean hasJobApplicable()
    {
        if (_jaxb.isJobApplicable() != null) return true;
        return false;
    }


    /**
     * 
     * 
     * @return
     *     the value of field 'FolderApplicable'.
     */
    public boolean isFolderApplicable()
    {
        // Gives the same result as getFolderApplicable.
        if (Boolean.TRUE.equals(_jaxb.isFolderApplicable())) return true;
        return false;
    }
    

    public boolean isJobApplicable()
    {
        if (Boolean.TRUE.equals(_jaxb.isJobApplicable())) return true;
        return false;
    }
    

    /**
     * Returns false only when validate throws ValidationException.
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
     * The wrapper is converted to its binding object through Convert.convert before the binding
     * stores it.
     */
    public void setFileApplicable(final FileApplicable fileApplicable)
    {
        _jaxb.setFileApplicable(Convert.convert(fileApplicable));
    }
    

    public void setFileVersionApplicable(final FileVersionApplicable fileVersionApplicable)
    {
        _jaxb.setFileVersionApplicable(Convert.convert(fileVersionApplicable));
    }
    

    /**
     * The primitive is autoboxed into the binding's Boolean, so after this call
     * hasFolderApplicable() returns true.
     */
    public void setFolderApplicable(final boolean folderApplicable)
    {
        _jaxb.setFolderApplicable(folderApplicable);
    }
    

    public void setJobApplicable(final boolean jobApplicable)
    {
        _jaxb.setJobApplicable(jobApplicable);
    }
    

    public void setJobVersionApplicable(final JobVersionApplicable jobVersionApplicable)
    {
        _jaxb.setJobVersionApplicable(Convert.convert(jobVersionApplicable));
    }
    

    /**
     * The cast matches the class passed to Castor's Unmarshaller.
     */
    public static AppliesTo unmarshalAppliesTo(final Reader reader)
    throws MarshalException, ValidationException
    {
        return (AppliesTo) Unmarshaller.unmarshal(AppliesTo.class, reader);
    }
    

    public void validate()
    throws ValidationException
    {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
