/*
 * Holds append-import settings as plain fields, not through a wrapped binding: a version label
 * policy and two flags for honoring resource locks and resource permissions. Each flag has a
 * companion has-field that records whether it was set explicitly, so callers can tell a default
 * from a chosen value. Marshalling, unmarshalling and validation go through Castor on this object.
 */
package com.qualara.repository.schema;

import com.qualara.repository.schema.types.VersionLabelPolicy;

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

@Deprecated
public class AppendImportPolicy extends ImportPolicy implements Serializable {


     /**
      * The constructor assigns this same starting value again, so both paths agree.
      */
     private VersionLabelPolicy _versionLabelPolicy = VersionLabelPolicy.valueOf("target");


     private boolean _honorResourceLocks = true;

     /**
      * True only after the matching setter runs; delete makes it false again, but the flag value
      * stays as it was.
      */
     private boolean _has_honorResourceLocks;

     private boolean _honorResourcePermissions = true;

     private boolean _has_honorResourcePermissions;


    /**
     * Default Constructor.
     * 
     * Sets the version label policy to "target".
     */
    public AppendImportPolicy()
    {
        super();
        setVersionLabelPolicy(VersionLabelPolicy.valueOf("target"));
    }


    /**
     * Clears only the has-field. For example, after setHonorResourceLocks(false) and then this
     * call, hasHonorResourceLocks() is false while getHonorResourceLocks() still returns false.
     */
    public void deleteHonorResourceLocks()
    {
        _has_honorResourceLocks = false;
    }
    

    public void deleteHonorResourcePermissions()
    {
        _has_honorResourcePermissions = false;
    }
    

    public boolean getHonorResourceLocks()
    {
        return _honorResourceLocks;
    }
    

    public boolean getHonorResourcePermissions()
    {
        return _honorResourcePermissions;
    }
    

    public VersionLabelPolicy getVersionLabelPolicy()
    {
        return _versionLabelPolicy;
    }
    

    public boolean hasHonorResourceLocks()
    {
        return _has_honorResourceLocks;
    }
    

    public boolean hasHonorResourcePermissions()
    {
        return _has_honorResourcePermissions;
    }
    

    /**
     * Reads the same field as getHonorResourceLocks and is true until a setter changes it.
     */
    public boolean isHonorResourceLocks()
    {
        return _honorResourceLocks;
    }
    

    public boolean isHonorResourcePermissions()
    {
        return _honorResourcePermissions;
    }
    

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
     * Records the value and marks it as explicitly set, which is what hasHonorResourceLocks
     * reports.
     */
    public void setHonorResourceLocks(final boolean honorResourceLocks)
    {
        this._honorResourceLocks = honorResourceLocks;
        this._has_honorResourceLocks = true;
    }
    

    public void setHonorResourcePermissions(final boolean honorResourcePermissions)
    {
        this._honorResourcePermissions = honorResourcePermissions;
        this._has_honorResourcePermissions = true;
    }
    

    public void setVersionLabelPolicy(final VersionLabelPolicy versionLabelPolicy)
    {
        this._versionLabelPolicy = versionLabelPolicy;
    }
    

    /**
     * Returns the result as the base type TransferPolicy, so callers cast down to reach the append
     * settings.
     */
    public static TransferPolicy unmarshalAppendImportPolicy(final Reader reader)
    throws MarshalException, ValidationException
    {
        return (TransferPolicy) Unmarshaller.unmarshal(AppendImportPolicy.class, reader);
    }
    

    @Override
    public void validate()
    throws ValidationException
    {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
