package com.qualara.repository.schema;

import java.io.Serializable;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Wrapper that keeps no state of its own: every field and list lives in the wrapped JAXB object,
 * so two wrappers built on the same JAXB object see each other's changes.
 */
public class Resource implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Final and checked non-null in the constructor, so every method may dereference it without a
     * null test.
     */
    private final com.qualara.repository.schema.jaxb.Resource _jaxb;
    
    /**
     * Protected so sibling wrappers in this package can reach the underlying object, as the add
     * and remove methods do with their arguments.
     */
    protected com.qualara.repository.schema.jaxb.Resource getJaxb() {
    	return _jaxb;
    }
    
    /**
     * Hash and equality both delegate to the JAXB object, so two wrappers are equal exactly when
     * their JAXB objects are; keep both methods in step if either changes.
     */
    @Override
    public int hashCode() {
    	return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
    	// The instanceof test already yields false for null, so the null check only makes the rule
    	// explicit; subclass instances also pass this test.
    	if ( (o == null) || (!(o instanceof Resource)) )
    		return false;
    	
    	return _jaxb.equals( ((Resource)o)._jaxb );
    }
    
    public Resource() {
        this(new com.qualara.repository.schema.jaxb.Resource());
    }
    
    /**
     * Rejects null so that no instance can exist without a backing object; the public constructor
     * always supplies a fresh one.
     */
    protected Resource(com.qualara.repository.schema.jaxb.Resource jaxb) {
    	_jaxb = jaxb;
    	if (_jaxb == null)
    		throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Resource.class.getName());
    }
    

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCustomPropertyValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCustomPropertyValue(
            final com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Stores the argument's own JAXB object, not a copy, so later changes through the passed
        // wrapper show up in this list; a null argument fails with NullPointerException before
        // anything is added.
        _jaxb.getCustomPropertyValue().add(vCustomPropertyValue.getJaxb());
    }

    /**
     * 
     * 
     * @param index
     * @param vCustomPropertyValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCustomPropertyValue(
            final int index,
            final com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Valid index range is 0 to the current size inclusive; inserting at size appends.
        _jaxb.getCustomPropertyValue().add(index, vCustomPropertyValue.getJaxb());
    }

    /**
     * 
     * 
     * @param vDescription
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDescription(
            final com.qualara.repository.schema.Description vDescription)
    throws java.lang.IndexOutOfBoundsException {
        // Shares the argument's JAXB object rather than copying it, as with custom property
        // values.
        _jaxb.getDescription().add(vDescription.getJaxb());
    }

    /**
     * 
     * 
     * @param index
     * @param vDescription
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDescription(
            final int index,
            final com.qualara.repository.schema.Description vDescription)
    throws java.lang.IndexOutOfBoundsException {
        _jaxb.getDescription().add(index, vDescription.getJaxb());
    }

    /**
     * Method deleteCanCreateNewVersion.
     */
    public void deleteCanCreateNewVersion()
    {
        // Setting null clears the flag on the JAXB side; the boolean getters below then report
        // whatever the JAXB class returns for an absent value.
        _jaxb.setCanCreateNewVersion(null);
    } //-- void deleteCanCreateNewVersion() 

    /**
     * Method deleteCanDelete.
     */
    public void deleteCanDelete()
    {
        _jaxb.setCanDelete(null);
    } //-- void deleteCanDelete() 

    /**
     * Method deleteCanModifyPermissions.
     */
    public void deleteCanModifyPermissions()
    {
        _jaxb.setCanModifyPermissions(null);
    } //-- void deleteCanModifyPermissions() 

    /**
     * Method deleteCanWrite.
     */
    public void deleteCanWrite()
    {
        _jaxb.setCanWrite(null);
    } //-- void deleteCanWrite() 

    /**
     * Method deleteIsDeleted.
     */
    public void deleteIsDeleted()
    {
        _jaxb.setIsDeleted(null);
    } //-- void deleteIsDeleted() 

    /**
     * Method deleteIsLockOwner.
     */
    public void deleteIsLockOwner()
    {
        _jaxb.setIsLockOwner(null);
    } //-- void deleteIsLockOwner() 

    /**
     * Method deleteIsLocked.
     */
    public void deleteIsLocked()
    {
        _jaxb.setIsLocked(null);
    } //-- void deleteIsLocked() 

    /**
     * Method deleteIsOwner.
     */
    public void deleteIsOwner()
    {
        _jaxb.setIsOwner(null);
    } //-- void deleteIsOwner() 

    /**
     * Method deleteIsResourceLockingEnabled.
     */
    public void deleteIsResourceLockingEnabled()
    {
        _jaxb.setIsResourceLockingEnabled(null);
    } //-- void deleteIsResourceLockingEnabled() 

    /**
     * Method enumerateCustomPropertyValue.
     * 
     * @return an Enumeration over all
     * com.qualara.repository.schema.CustomPropertyValue elements
     */
    public java.util.Enumeration<com.qualara.repository.schema.CustomPropertyValue> enumerateCustomPropertyValue()
    {
        // The enumeration runs over a converted list built at call time, so list changes made
        // afterwards are not seen by it.
        List<com.qualara.repository.schema.CustomPropertyValue> shellList = CustomPropertyValue.convertList(_jaxb.getCustomPropertyValue());
        return java.util.Collections.enumeration(shellList);
    } //-- java.util.Enumeration<com.qualara.repository.schema.CustomPropertyValue> enumerateCustomPropertyValue() 

    /**
     * Method enumerateDescription.
     * 
     * @return an Enumeration over all
     * com.qualara.repository.schema.Description elements
     */
    public java.util.Enumeration<com.qualara.repository.schema.Description> enumerateDescription()
    {
        List<com.qualara.repository.schema.Description> shellList = Description.convertDescriptionList(_jaxb.getDescription());
        return java.util.Collections.enumeration(shellList);
    } //-- java.util.Enumeration<com.qualara.repository.schema.Description> enumerateDescription() 

    /**
     * Method getCanCreateNewVersion.
     * 
     * @return the value of field 'CanCreateNewVersion'.
     */
    public boolean getCanCreateNewVersion()
    {
        // getX and isX for each flag return the same JAXB value; both names are kept for callers
        // that use either form.
        return _jaxb.isCanCreateNewVersion();
    } //-- boolean getCanCreateNewVersion() 

    /**
     * Method getCanDelete.
     * 
     * @return the value of field 'CanDelete'.
     */
    public boolean getCanDelete()
    {
        return _jaxb.isCanDelete();
    } //-- boolean getCanDelete() 

    /**
     * Method getCanModifyPermissions.
     * 
     * @return the value of field 'CanModifyPermissions'.
     */
    public boolean getCanModifyPermissions()
    {
        return _jaxb.isCanModifyPermissions();
    } //-- boolean getCanModifyPermissions() 

    /**
     * Method getCanWrite.
     * 
     * @return the value of field 'CanWrite'.
     */
    public boolean getCanWrite()
    {
        return _jaxb.isCanWrite();
    } //-- boolean getCanWrite() 

    /**
     * Method getCreatedBy.
     * 
     * @return the value of field 'CreatedBy'.
     */
    public com.qualara.repository.schema.CreatedBy getCreatedBy()
    {
        // Each call converts the stored JAXB value, so the returned wrapper may be a new object
        // each time; compare with equals rather than ==.
        return Convert.convert(_jaxb.getCreatedBy());
    } //-- com.qualara.repository.schema.CreatedBy getCreatedBy() 

    /**
     * Method getCreationDate.
     * 
     * @return the value of field 'CreationDate'.
     */
    public com.qualara.repository.schema.CreationDate getCreationDate()
    {
        return Convert.convert(_jaxb.getCreationDate());
    } //-- com.qualara.repository.schema.CreationDate getCreationDate() 

    /**
     * Method getCustomPropertyValue.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.qualara.repository.schema.CustomPropertyValue at the given
     * index
     */
    public com.qualara.repository.schema.CustomPropertyValue getCustomPropertyValue(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // The explicit check gives a message naming the method and the valid range, e.g. index 5
        // on a 3-element list reports range [0..2]; an empty list reports [0..-1].
        List<com.qualara.repository.schema.jaxb.CustomPropertyValue> jaxbList = _jaxb.getCustomPropertyValue();
        
        // check bounds for index
        if ( (index < 0) || (index >= jaxbList.size()) )
        {
            throw new IndexOutOfBoundsException(
                    "getCustomPropertyValue: Index value '" + index + 
                    "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        return Convert.convert(jaxbList.get(index));
    } //-- com.qualara.repository.schema.CustomPropertyValue getCustomPropertyValue(int) 

    /**
     * Method getCustomPropertyValue.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we pass
     * a 0-length Array of the correct type into the API call. 
     * This way we <i>know</i> that the Array returned is of
     * exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public com.qualara.repository.schema.CustomPropertyValue[] getCustomPropertyValue()
    {
        com.qualara.repository.schema.CustomPropertyValue[] array = new com.qualara.repository.schema.CustomPropertyValue[0];
        // Passing a zero-length typed array makes toArray allocate one of exactly the list's size
        // and of the wrapper type, so the cast is sound.
        return (com.qualara.repository.schema.CustomPropertyValue[]) CustomPropertyValue.convertList(_jaxb.getCustomPropertyValue()).toArray( array );
    } //-- com.qualara.repository.schema.CustomPropertyValue[] getCustomPropertyValue() 

    /**
     * Method getCustomPropertyValueCount.
     * 
     * @return the size of this collection
     */
    public int getCustomPropertyValueCount()
    {
        // Counts the JAXB list directly, so it agrees with the index checks in the get and set
        // methods.
        return _jaxb.getCustomPropertyValue().size();
    } //-- int getCustomPropertyValueCount() 

    /**
     * Method getDescription.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.qualara.repository.schema.Description at the given index
     */
    public com.qualara.repository.schema.Description getDescription(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        List<com.qualara.repository.schema.jaxb.Description> jaxbList = _jaxb.getDescription();
        
        // check bounds for index
        if ( (index < 0) || (index >= jaxbList.size()) )
        {
            throw new IndexOutOfBoundsException(
                    "getDescription: Index value '" + index + 
                    "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        return Convert.convert(jaxbList.get(index));
    } //-- com.qualara.repository.schema.Description getDescription(int) 

    /**
     * Method getDescription.Returns the contents of the collection
     * in an Array.  <p>Note:  Just in case the collection
     * contents are changing in another thread, we pass a
     * 0-length Array of the correct type into the API call.  This
     * way we <i>know</i> that the Array returned is of exactly
     * the correct length.
     * 
     * @return this collection as an Array
     */
    public com.qualara.repository.schema.Description[] getDescription()
    {
        com.qualara.repository.schema.Description[] array = new com.qualara.repository.schema.Description[0];
        // Same zero-length array technique as for custom property values, with the description
        // list converter.
        return (com.qualara.repository.schema.Description[]) Description.convertDescriptionList(_jaxb.getDescription()).toArray( array );
    } //-- com.qualara.repository.schema.Description[] getDescription() 

    /**
     * Method getDescriptionCount.
     * 
     * @return the size of this collection
     */
    public int getDescriptionCount()
    {
        return _jaxb.getDescription().size();
    } //-- int getDescriptionCount() 

    /**
     * Method getIsDeleted.
     * 
     * @return the value of field 'IsDeleted'.
     */
    public boolean getIsDeleted()
    {
        return _jaxb.isIsDeleted();
    } //-- boolean getIsDeleted() 

    /**
     * Method getIsLockOwner.
     * 
     * @return the value of field 'IsLockOwner'.
     */
    public boolean getIsLockOwner()
    {
        return _jaxb.isIsLockOwner();
    } //-- boolean getIsLockOwner() 

    /**
     * Method getIsLocked.
     * 
     * @return the value of field 'IsLocked'.
     */
    public boolean getIsLocked()
    {
        return _jaxb.isIsLocked();
    } //-- boolean getIsLocked() 

    /**
     * Method getIsOwner.
     * 
     * @return the value of field 'IsOwner'.
     */
    public boolean getIsOwner()
    {
        return _jaxb.isIsOwner();
    } //-- boolean getIsOwner() 

    /**
     * Method getIsResourceLockingEnabled.
     * 
     * @return the value of field 'IsResourceLockingEnabled'.
     */
    public boolean getIsResourceLockingEnabled()
    {
        return _jaxb.isIsResourceLockingEnabled();
    } //-- boolean getIsResourceLockingEnabled() 

    /**
     * Method getModificationDate.
     * 
     * @return the value of field 'ModificationDate'.
     */
    public com.qualara.repository.schema.ModificationDate getModificationDate()
    {
        return Convert.convert(_jaxb.getModificationDate());
    } //-- com.qualara.repository.schema.ModificationDate getModificationDate() 

    /**
     * Method getObjectCreationDate.
     * 
     * @return the value of field 'ObjectCreationDate'.
     */
    public com.qualara.repository.schema.ObjectCreationDate getObjectCreationDate()
    {
        return Convert.convert(_jaxb.getObjectCreationDate());
    } //-- com.qualara.repository.schema.ObjectCreationDate getObjectCreationDate() 

    /**
     * Method getObjectLastModifiedBy.
     * 
     * @return the value of field 'ObjectLastModifiedBy'.
     */
    public com.qualara.repository.schema.ObjectLastModifiedBy getObjectLastModifiedBy()
    {
        return Convert.convert(_jaxb.getObjectLastModifiedBy());
    } //-- com.qualara.repository.schema.ObjectLastModifiedBy getObjectLastModifiedBy() 

    /**
     * Method getObjectLastModifiedDate.
     * 
     * @return the value of field 'ObjectLastModifiedDate'.
     */
    public com.qualara.repository.schema.ObjectLastModifiedDate getObjectLastModifiedDate()
    {
        return Convert.convert(_jaxb.getObjectLastModifiedDate());
    } //-- com.qualara.repository.schema.ObjectLastModifiedDate getObjectLastModifiedDate() 

    /**
     * Method getResourceID.
     * 
     * @return the value of field 'ResourceID'.
     */
    public com.qualara.repository.schema.ResourceID getResourceID()
    {
        return Convert.convert(_jaxb.getResourceID());
    } //-- com.qualara.repository.schema.ResourceID getResourceID() 

    /**
     * Method getResourcePath.
     * 
     * @return the value of field 'ResourcePath'.
     */
    public com.qualara.repository.schema.ResourcePath getResourcePath()
    {
        return Convert.convert(_jaxb.getResourcePath());
    } //-- com.qualara.repository.schema.ResourcePath getResourcePath() 

    /**
     * Method getTitle.
     * 
     * @return the value of field 'Title'.
     */
    public com.qualara.repository.schema.Title getTitle()
    {
        return Convert.convert(_jaxb.getTitle());
    } //-- com.qualara.repository.schema.Title getTitle() 

    /**
     * Method getVersion.
     * 
     * @return the value of field 'Version'.
     */
    public com.qualara.repository.schema.Version getVersion()
    {
        return Convert.convert(_jaxb.getVersion());
    } //-- com.qualara.repository.schema.Version getVersion() 

    /**
     * Method hasCanCreateNewVersion.
     * 
     * @return always true
     */
    public boolean hasCanCreateNewVersion()
    {
        // These always report true whether or not the flag was cleared by the matching delete
        // method, so they cannot be used to detect an absent value.
        return true;
    } //-- boolean hasCanCreateNewVersion() 

    /**
     * Method hasCanDelete.
     * 
     * @return always true
     */
    public boolean hasCanDelete()
    {
        return true;
    } //-- boolean hasCanDelete() 

    /**
     * Method hasCanModifyPermissions.
     * 
     * @return always true
     */
    public boolean hasCanModifyPermissions()
    {
        return true;
    } //-- boolean hasCanModifyPermissions() 

    /**
     * Method hasCanWrite.
     * 
     * @return always true
     */
    public boolean hasCanWrite()
    {
        return true;
    } //-- boolean hasCanWrite() 

    /**
     * Method hasIsDeleted.
     * 
     * @return always true
     */
    public boolean hasIsDeleted()
    {
        return true;
    } //-- boolean hasIsDeleted() 

    /**
     * Method hasIsLockOwner.
     * 
     * @return always true
     */
    public boolean hasIsLockOwner()
    {
        return true;
    } //-- boolean hasIsLockOwner() 

    /**
     * Method hasIsLocked.
     * 
     * @return always true
     */
    public boolean hasIsLocked()
    {
        return true;
    } //-- boolean hasIsLocked() 

    /**
     * Method hasIsOwner.
     * 
     * @return always true
     */
    public boolean hasIsOwner()
    {
        return true;
    } //-- boolean hasIsOwner() 

    /**
     * Method hasIsResourceLockingEnabled.
     * 
     * @return always true
     */
    public boolean hasIsResourceLockingEnabled()
    {
        return true;
    } //-- boolean hasIsResourceLockingEnabled() 

    /**
     * Returns the value of field 'CanCreateNewVersion'.
     * 
     * @return boolean
     * @return the value of field 'CanCreateNewVersion'.
     */
    public boolean isCanCreateNewVersion()
    {
        return _jaxb.isCanCreateNewVersion();
    } //-- boolean isCanCreateNewVersion() 

    /**
     * Returns the value of field 'CanDelete'.
     * 
     * @return boolean
     * @return the value of field 'CanDelete'.
     */
    public boolean isCanDelete()
    {
        return _jaxb.isCanDelete();
    } //-- boolean isCanDelete() 

    /**
     * Returns the value of field 'CanModifyPermissions'.
     * 
     * @return boolean
     * @return the value of field 'CanModifyPermissions'.
     */
    public boolean isCanModifyPermissions()
    {
        return _jaxb.isCanModifyPermissions();
    } //-- boolean isCanModifyPermissions() 

    /**
     * Returns the value of field 'CanWrite'.
     * 
     * @return boolean
     * @return the value of field 'CanWrite'.
     */
    public boolean isCanWrite()
    {
        return _jaxb.isCanWrite();
    } //-- boolean isCanWrite() 

    /**
     * Returns the value of field 'IsDeleted'.
     * 
     * @return boolean
     * @return the value of field 'IsDeleted'.
     */
    public boolean isIsDeleted()
    {
        return _jaxb.isIsDeleted();
    } //-- boolean isIsDeleted() 

    /**
     * Returns the value of field 'IsLockOwner'.
     * 
     * @return boolean
     * @return the value of field 'IsLockOwner'.
     */
    public boolean isIsLockOwner()
    {
        return _jaxb.isIsLockOwner();
    } //-- boolean isIsLockOwner() 

    /**
     * Returns the value of field 'IsLocked'.
     * 
     * @return boolean
     * @return the value of field 'IsLocked'.
     */
    public boolean isIsLocked()
    {
        return _jaxb.isIsLocked();
    } //-- boolean isIsLocked() 

    /**
     * Returns the value of field 'IsOwner'.
     * 
     * @return boolean
     * @return the value of field 'IsOwner'.
     */
    public boolean isIsOwner()
    {
        return _jaxb.isIsOwner();
    } //-- boolean isIsOwner() 

    /**
     * Returns the value of field 'IsResourceLockingEnabled'.
     * 
     * @return boolean
     * @return the value of field 'IsResourceLockingEnabled'.
     */
    public boolean isIsResourceLockingEnabled()
    {
        return _jaxb.isIsResourceLockingEnabled();
    } //-- boolean isIsResourceLockingEnabled() 

    /**
     * Method isValid.
     * 
     * @return true if this object is schema valid according to
     * the embedded schema, false otherwise.
     */
    public boolean isValid()
    {
        // Turns the validation exception into a boolean; any other exception still propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateCustomPropertyValue.
     * 
     * @return an Iterator over all
     * com.qualara.repository.schema.CustomPropertyValue elements
     */
    public java.util.Iterator<com.qualara.repository.schema.CustomPropertyValue> iterateCustomPropertyValue()
    {
        // The iterator belongs to a converted list, so remove on it does not change the JAXB list.
        List<com.qualara.repository.schema.CustomPropertyValue> shellList = CustomPropertyValue.convertList(_jaxb.getCustomPropertyValue());
        return shellList.iterator();
    } //-- java.util.Iterator<com.qualara.repository.schema.CustomPropertyValue> iterateCustomPropertyValue() 

    /**
     * Method iterateDescription.
     * 
     * @return an Iterator over all
     * com.qualara.repository.schema.Description elements
     */
    public java.util.Iterator<com.qualara.repository.schema.Description> iterateDescription()
    {
        List<com.qualara.repository.schema.Description> shellList = Description.convertDescriptionList(_jaxb.getDescription());
        return shellList.iterator();
    } //-- java.util.Iterator<com.qualara.repository.schema.Description> iterateDescription() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshals this wrapper object itself; the Castor mapping for this class decides what
        // reaches the output.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllCustomPropertyValue.
     */
    public void removeAllCustomPropertyValue()
    {
        _jaxb.getCustomPropertyValue().clear();
    } //-- void removeAllCustomPropertyValue() 

    /**
     * Method removeAllDescription.
     */
    public void removeAllDescription()
    {
        _jaxb.getDescription().clear();
    } //-- void removeAllDescription() 

    /**
     * Method removeCustomPropertyValue.
     * 
     * @param vCustomPropertyValue
     * @return true if the object was removed from the collection.
     */
    public boolean removeCustomPropertyValue(
            final com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue)
    {
        // Removal matches on the JAXB object's equals, so an equal element wrapped elsewhere is
        // removed too; only the first match goes.
        boolean removed = _jaxb.getCustomPropertyValue().remove(vCustomPropertyValue.getJaxb());
        return removed;
    } //-- boolean removeCustomPropertyValue(com.qualara.repository.schema.CustomPropertyValue) 

    /**
     * Method removeCustomPropertyValueAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.qualara.repository.schema.CustomPropertyValue removeCustomPropertyValueAt(
            final int index)
    {
        // No explicit bounds check here; an index outside 0 to size-1 raises the list's own
        // IndexOutOfBoundsException.
        return Convert.convert(_jaxb.getCustomPropertyValue().remove(index));
    } //-- com.qualara.repository.schema.CustomPropertyValue removeCustomPropertyValueAt(int) 

    /**
     * Method removeDescription.
     * 
     * @param vDescription
     * @return true if the object was removed from the collection.
     */
    public boolean removeDescription(
            final com.qualara.repository.schema.Description vDescription)
    {
        boolean removed = _jaxb.getDescription().remove(vDescription.getJaxb());
        return removed;
    } //-- boolean removeDescription(com.qualara.repository.schema.Description) 

    /**
     * Method removeDescriptionAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.qualara.repository.schema.Description removeDescriptionAt(
            final int index)
    {
        return Convert.convert(_jaxb.getDescription().remove(index));
    } //-- com.qualara.repository.schema.Description removeDescriptionAt(int) 

    /**
     * Sets the value of field 'CanCreateNewVersion'.
     * 
     * @param CanCreateNewVersion the value of field
     * 'CanCreateNewVersion'.
     */
    public void setCanCreateNewVersion(
            final boolean canCreateNewVersion)
    {
        _jaxb.setCanCreateNewVersion(canCreateNewVersion);
    } //-- void setCanCreateNewVersion(boolean) 

    /**
     * Sets the value of field 'CanDelete'.
     * 
     * @param CanDelete the value of field 'CanDelete'.
     */
    public void setCanDelete(
            final boolean canDelete)
    {
        _jaxb.setCanDelete(canDelete);
    } //-- void setCanDelete(boolean) 

    /**
     * Sets the value of field 'CanModifyPermissions'.
     * 
     * @param CanModifyPermissions the value of field
     * 'CanModifyPermissions'.
     */
    public void setCanModifyPermissions(
            final boolean canModifyPermissions)
    {
        _jaxb.setCanModifyPermissions(canModifyPermissions);
    }

    /**
     * Sets the value of field 'CanWrite'.
     * 
     * @param CanWrite the value of field 'CanWrite'.
     */
    public void setCanWrite(
            final boolean canWrite)
    {
        _jaxb.setCanWrite(canWrite);
    } //-- void setCanWrite(boolean) 

    /**
     * Sets the value of field 'CreatedBy'.
     * 
     * @param CreatedBy the value of field 'CreatedBy'.
     */
    public void setCreatedBy(
            final com.qualara.repository.schema.CreatedBy createdBy)
    {
        _jaxb.setCreatedBy(Convert.convert(createdBy));
    } //-- void setCreatedBy(com.qualara.repository.schema.CreatedBy) 

    /**
     * Sets the value of field 'CreationDate'.
     * 
     * @param CreationDate the value of field 'CreationDate'.
     */
    public void setCreationDate(
            final com.qualara.repository.schema.CreationDate creationDate)
    {
        _jaxb.setCreationDate(Convert.convert(creationDate));
    } //-- void setCreationDate(com.qualara.repository.schema.CreationDate) 

    /**
     * Method setCustomPropertyValue.
     * 
     * @param index
     * @param vCustomPropertyValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCustomPropertyValue(
            final int index,
            final com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        List<com.qualara.repository.schema.jaxb.CustomPropertyValue> jaxbList = _jaxb.getCustomPropertyValue();

        // check bounds for index
        if ( (index < 0) || (index >= jaxbList.size()) )
        {
            throw new IndexOutOfBoundsException(
                    "setCustomPropertyValue: Index value '" + index + 
                    "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        // Replaces the element at an existing position only; use add to grow the list.
        jaxbList.set(index, Convert.convert(vCustomPropertyValue));
    } //-- void setCustomPropertyValue(int, com.qualara.repository.schema.CustomPropertyValue) 

    /**
     * Method setCustomPropertyValue.
     * 
     * @param vCustomPropertyValueArray
     */
    public void setCustomPropertyValue(
            final com.qualara.repository.schema.CustomPropertyValue[] vCustomPropertyValueArray)
    {
        List<com.qualara.repository.schema.jaxb.CustomPropertyValue> jaxbList = _jaxb.getCustomPropertyValue();
        // Clears before copying, so a null array throws after the list is already empty, and an
        // empty array leaves it empty.
        jaxbList.clear();
        for (int i = 0; i < vCustomPropertyValueArray.length; i++) {
            jaxbList.add(Convert.convert(vCustomPropertyValueArray[i]));
        }
    } //-- void setCustomPropertyValue(com.qualara.repository.schema.CustomPropertyValue[]) 

    /**
     * Method setDescription.
     * 
     * @param index
     * @param vDescription
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDescription(
            final int index,
            final com.qualara.repository.schema.Description vDescription)
    throws java.lang.IndexOutOfBoundsException {
        List<com.qualara.repository.schema.jaxb.Description> jaxbList = _jaxb.getDescription();
        
        // check bounds for index
        if ( (index < 0) || (index >= jaxbList.size()) )
        {
            throw new IndexOutOfBoundsException(
                    "setDescription: Index value '" + index + 
                    "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        jaxbList.set(index, Convert.convert(vDescription));
    } //-- void setDescription(int, com.qualara.repository.schema.Description) 

    /**
     * Method setDescription.
     * 
     * @param vDescriptionArray
     */
    public void setDescription(
            final com.qualara.repository.schema.Description[] vDescriptionArray)
    {
        List<com.qualara.repository.schema.jaxb.Description> jaxbList = _jaxb.getDescription();
        jaxbList.clear();
        for (int i = 0; i < vDescriptionArray.length; i++) {
            jaxbList.add(Convert.convert(vDescriptionArray[i]));
        }
    } //-- void setDescription(com.qualara.repository.schema.Description[]) 

    /**
     * Sets the value of field 'IsDeleted'.
     * 
     * @param IsDeleted the value of field 'IsDeleted'.
     */
    public void setIsDeleted(
            final boolean isDeleted)
    {
        _jaxb.setIsDeleted(isDeleted);
    } //-- void setIsDeleted(boolean) 

    /**
     * Sets the value of field 'IsLockOwner'.
     * 
     * @param IsLockOwner the value of field 'IsLockOwner'.
     */
    public void setIsLockOwner(
            final boolean isLockOwner)
    {
        _jaxb.setIsLockOwner(isLockOwner);
    } //-- void setIsLockOwner(boolean) 

    /**
     * Sets the value of field 'IsLocked'.
     * 
     * @param IsLocked the value of field 'IsLocked'.
     */
    public void setIsLocked(
            final boolean isLocked)
    {
        _jaxb.setIsLocked(isLocked);
    } //-- void setIsLocked(boolean) 

    /**
     * Sets the value of field 'IsOwner'.
     * 
     * @param IsOwner the value of field 'IsOwner'.
     */
    public void setIsOwner(
            final boolean isOwner)
    {
        _jaxb.setIsOwner(isOwner);
    } //-- void setIsOwner(boolean) 

    /**
     * Sets the value of field 'IsResourceLockingEnabled'.
     * 
     * @param IsResourceLockingEnabled the value of field
     * 'IsResourceLockingEnabled'.
     */
    public void setIsResourceLockingEnabled(
            final boolean isResourceLockingEnabled)
    {
        _jaxb.setIsResourceLockingEnabled(isResourceLockingEnabled);
    } //-- void setIsResourceLockingEnabled(boolean) 

    /**
     * Sets the value of field 'ModificationDate'.
     * 
     * @param ModificationDate the value of field
     * 'ModificationDate'.
     */
    public void setModificationDate(
            final com.qualara.repository.schema.ModificationDate modificationDate)
    {
        _jaxb.setModificationDate(Convert.convert(modificationDate));
    } //-- void setModificationDate(com.qualara.repository.schema.ModificationDate) 

    /**
     * Sets the value of field 'ObjectCreationDate'.
     * 
     * @param ObjectCreationDate the value of field
     * 'ObjectCreationDate'.
     */
    public void setObjectCreationDate(
            final com.qualara.repository.schema.ObjectCreationDate objectCreationDate)
    {
        _jaxb.setObjectCreationDate(Convert.convert(objectCreationDate));
    } //-- void setObjectCreationDate(com.qualara.repository.schema.ObjectCreationDate) 

    /**
     * Sets the value of field 'ObjectLastModifiedBy'.
     * 
     * @param ObjectLastModifiedBy the value of field
     * 'ObjectLastModifiedBy'.
     */
    public void setObjectLastModifiedBy(
            final com.qualara.repository.schema.ObjectLastModifiedBy objectLastModifiedBy)
    {
        _jaxb.setObjectLastModifiedBy(Convert.convert(objectLastModifiedBy));
    } //-- void setObjectLastModifiedBy(com.qualara.repository.schema.ObjectLastModifiedBy) 

    /**
     * Sets the value of field 'ObjectLastModifiedDate'.
     * 
     * @param ObjectLastModifiedDate the value of field
     * 'ObjectLastModifiedDate'.
     */
    public void setObjectLastModifiedDate(
            final com.qualara.repository.schema.ObjectLastModifiedDate objectLastModifiedDate)
    {
        _jaxb.setObjectLastModifiedDate(Convert.convert(objectLastModifiedDate));
    } //-- void setObjectLastModifiedDate(com.qualara.repository.schema.ObjectLastModifiedDate) 

    /**
     * Sets the value of field 'ResourceID'.
     * 
     * @param ResourceID the value of field 'ResourceID'.
     */
    public void setResourceID(
            final com.qualara.repository.schema.ResourceID resourceID)
    {
        _jaxb.setResourceID(Convert.convert(resourceID));
    } //-- void setResourceID(com.qualara.repository.schema.ResourceID) 

    /**
     * Sets the value of field 'ResourcePath'.
     * 
     * @param ResourcePath the value of field 'ResourcePath'.
     */
    public void setResourcePath(
            final com.qualara.repository.schema.ResourcePath resourcePath)
    {
        _jaxb.setResourcePath(Convert.convert(resourcePath));
    } //-- void setResourcePath(com.qualara.repository.schema.ResourcePath) 

    /**
     * Sets the value of field 'Title'.
     * 
     * @param Title the value of field 'Title'.
     */
    public void setTitle(
            final com.qualara.repository.schema.Title title)
    {
        _jaxb.setTitle(Convert.convert(title));
    } //-- void setTitle(com.qualara.repository.schema.Title) 

    /**
     * Sets the value of field 'Version'.
     * 
     * @param Version the value of field 'Version'.
     */
    public void setVersion(
            final com.qualara.repository.schema.Version version)
    {
        _jaxb.setVersion(Convert.convert(version));
    } //-- void setVersion(com.qualara.repository.schema.Version) 

    /**
     * Method unmarshalResource.
     * 
     * @param reader
     * @return the unmarshaled
     * com.qualara.repository.schema.Resource
     */
    public static com.qualara.repository.schema.Resource unmarshalResource(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast relies on Castor building an instance of the requested class.
        return (com.qualara.repository.schema.Resource) Unmarshaller.unmarshal(Resource.class, reader);
    } //-- com.qualara.repository.schema.Resource unmarshalResource(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator per call; validation runs against this wrapper, not the JAXB object.
        validator.validate(this);
    } //-- void validate() 

}
