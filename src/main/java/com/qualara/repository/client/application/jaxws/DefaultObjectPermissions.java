package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.PermissionType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Immutable-style permission set: every modify/add/remove call returns a fresh copy built by
 * clonePermissions and leaves this instance's entries untouched, except removePrincipal, which
 * returns this itself when the principal is absent.
 */
@Copyright(value ="\r\n"
        + "\r\n"
        + "Licensed Materials - Property of Example Vendor\r\n"
        + "\r\n"
        + "Example Vendor SPSS Products: Collaboration and Deployment Services\r\n"
        + "\r\n"
        + "\u00a9 Copyright Example Vendor 2000, 2016\r\n"
        + "\r\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        + "Schedule Contract with Example Vendor.\r\n"
        + "\r\n")
class DefaultObjectPermissions implements RepositoryObjectPermissions, Cloneable
{

    /**
     * The current principal permissions in this "lock".
     */
    final Map entries;

    private String pointOfEnforcement;

    private RepositoryPrincipal owner;

    /**
     * Starts at 2 from the main constructor and is copied by clonePermissions, so every copy
     * returned by a modify or add call keeps the cascade mode this instance holds.
     */
    private int cascadeMode;

    // session specific props
    
    /**
     * True if the current user can write.
     */
    private boolean currentUserCanWrite;
    
    /**
     * True if the current user can delete.
     */
    private boolean currentUserCanDelete;
    
    /**
     * True if the current user can modify the access control list.
     */
    private boolean currentUserCanModifyACL;

    /**
     * Create a new lock.
     *
     * @param pointOfEnforcement the point of enforcement for the associated
     * lock object.
     * @param owner The owner of the lock.
     * @param entries the current list of principal entries in the lock.
     */
    public DefaultObjectPermissions(
            String pointOfEnforcement,
            RepositoryPrincipal owner,
            Map entries)
    {
        this.pointOfEnforcement = pointOfEnforcement;
        this.owner = owner;
        // The map is stored as given, not copied, so a caller that keeps a reference to it sees
        // later changes and can change this lock.
        this.entries = entries;
        // default cascade mode
        cascadeMode = 2;
    }
    
    /**
     * Create a new lock.
     * 
     * @param pointOfEnforcement the point of enforcement for the associated
     * lock object.
     * @param ownerPrincipalID the owner of the lock, as the principal ID.
     */
    public DefaultObjectPermissions(
            String pointOfEnforcement,
            RepositoryPrincipal ownerPrincipalID
    )
    {
        // Gives every lock built this way its own empty HashMap, so no two such locks share
        // entries.
        this (pointOfEnforcement, ownerPrincipalID, new HashMap());
    }

    /**
     * Compare two locks for equality.
     *
     * @param obj the lock to compare with.
     * @return true if the locks are the same, otherwise false.
     */
    @Override
    public boolean equals(Object obj)
    {
        // hashCode is not overridden, so two equal locks can hash differently and will not match
        // reliably as HashMap or HashSet keys.
        if (obj instanceof DefaultObjectPermissions)
        {
            DefaultObjectPermissions other = (DefaultObjectPermissions) obj;
            // A null owner or point of enforcement throws NullPointerException here; the session
            // flags and cascade mode take no part in equality.
            if (owner.equals(other.owner) &&
                    pointOfEnforcement.equals(other.pointOfEnforcement) &&
                    entries.equals(other.entries)
            )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * @return a DefaultObjectPermissions (safe cast) that has been cloned
     */
    protected DefaultObjectPermissions clonePermissions()
    {
        // Copies the map itself but not the PrincipalPermission values; sharing them is harmless
        // because all their fields are final.
        DefaultObjectPermissions copy =
            new DefaultObjectPermissions(getPointOfEnforcement(),
                getOwner(),
                // copy the entries map
                new HashMap(this.entries));
    
        // propagate the session specific current user permissions
        copy.setCanDelete(this.getCanDelete());
        copy.setCanWrite(this.getCanWrite());
        copy.setCanModifyACL(this.getCanModifyACL());
        copy.setCascadeMode(this.getCascadeMode());
        
        return copy;
    }    
    
    public Object clone()
    {
        return clonePermissions();   
    }
    
    /**
     * Ensure that the given value is not null.  If it is null, throw
     * an {@link IllegalArgumentException}.
     *
     * @param value the value to check.
     */
    private void ensureNonNull(Boolean value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException("Null value");
        }
    }

    /**
     * Iterates the live key set of this lock, not a copy.
     */
    public Iterator principalIterator()
    {
        return entries.keySet().iterator();
    }

    /**
     * Get the CanRead permission on this "object permissions", for the
     * indicated principal.
     * If this principal is the owner of the object permissions in
     * question, CanRead is automatically true.
     * If this principal is not in the permissions list, CanRead
     * is automatically false.
     *
     * @param principalID the reference to the principal.
     * @return Boolean true if and only if the indicated principal
     * has CanRead permission.
     */
    public Boolean getCanRead(RepositoryPrincipal principalID)
    {
        return getHasPermission(principalID, PermissionType.READ);
    }

    /**
     * Get the CanWrite permission on this "object permissions", for the
     * indicated principal
     * If this principal is the owner of the object permissions in
     * question, CanWrite is automatically true.
     * If this principal is not in the permissions list, CanWrite
     * is automatically false.
     *
     * @param principalID the reference to the principal.
     * @return Boolean true if and only if the indicated principal
     * have CanWrite permission.
     */
    public Boolean getCanWrite(RepositoryPrincipal principalID)
    {
        return getHasPermission(principalID, PermissionType.WRITE);
    }

    /**
     * Get the CanDelete permission on this "object permissions", for the
     * indicated principal
     * If this principal is the owner of the object permissions in
     * question, CanDelete is automatically true.
     * If this principal is not in the permissions list, CanDelete
     * is automatically false.
     *
     * @param principalID the reference to the principal.
     * @return Boolean true if and only if the indicated principal
     * have CanDelete permission.
     */
    public Boolean getCanDelete(RepositoryPrincipal principalID)
    {
        return getHasPermission(principalID, PermissionType.DELETE);
    }

    /**
     * Get the CanModifyACL permission on this "object permissions", for the
     * indicated principal
     * If this principal is the owner of the object permissions in
     * question, CanModifyACL is automatically true.
     * If this principal is not in the permissions list, CanModifyACL
     * is automatically false.
     *
     * @param principalID the reference to the principal.
     * @return Boolean true if and only if the indicated principal
     * have CanModifyACL permission.
     */
    public Boolean getCanModifyACL(RepositoryPrincipal principalID)
    {
        return getHasPermission(principalID, PermissionType.MODIFY_ACL);
    }

    private Boolean getHasPermission(
            RepositoryPrincipal principal,
            PermissionType type
    )
    {
        // The owner passes every permission type even with no entry in the map, and even when its
        // entry grants nothing.
        if (isOwner (principal))
        {
            return Boolean.TRUE;
        }

        // A principal with no entry gets null here, which checkPermissionType treats as no
        // permission.
        PrincipalPermission permision =
            (PrincipalPermission)entries.get(principal);

        if (checkPermissionType(type, permision))
        {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    private Boolean isOwner (RepositoryPrincipal principal)
    {
        if ((principal != null) &&
                (owner != null) &&
                owner.equals(principal))
        {
            return true;
        }

        return false;
    }

    private boolean checkPermissionType(
            PermissionType type,
            PrincipalPermission permision
    )
    {
        // The Boolean is auto-unboxed on return, so an entry built with a null flag, which
        // addPrincipal allows, throws NullPointerException for that permission type.
        Boolean granted = Boolean.FALSE;
        if (permision != null)
        {
            switch (type)
            {
                case READ: granted = permision.canRead; break;
                case WRITE: granted = permision.canWrite; break;
                case DELETE: granted = permision.canDelete; break;
                case MODIFY_ACL: granted = permision.canModifyACL; break;
                default: break;
            }
        }
        
        return granted;
    }

    /**
     * Modify the CanRead permission on this object permissions, for the
     * indicated principal.
     * If principalID is not in the permissions list, it is added with this
     * permissions setting and the rest of the permissions initialized to false.
     *
     * @param principalID the reference to the principal.
     * @param canRead Boolean flag for the CanRead permission for the
     * indicated principal.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions modifyCanRead(
            RepositoryPrincipal principalID,
            Boolean canRead)
    {
        // Null is refused so that every entry built here holds only non-null flags, which
        // PrincipalPermission.equals and the unboxing in checkPermissionType rely on.
        ensureNonNull(canRead);
        PrincipalPermission permision =
            (PrincipalPermission)entries.get(principalID);

        if (permision != null)
        {
            // Builds a new entry rather than changing the old one, so this instance's map and
            // value stay untouched while the copy gets the update.
            permision = new PrincipalPermission(
                    canRead, permision.canWrite,
                    permision.canDelete, permision.canModifyACL);
        }
        else
        {
            // A principal with no entry is added with only this one flag set; the other three
            // flags are false.
            permision = new PrincipalPermission(
                    canRead, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        }

        // The change goes into the copy; the caller must use the returned object, since this
        // instance is left as it was.
        DefaultObjectPermissions retVal = clonePermissions();
        retVal.entries.put(principalID, permision);

        return retVal;
    }

    /**
     * Modify the CanWrite permission on this object permissions, for the
     * indicated principal.
     * If principalID is not in the permissions list, it is added with this
     * permissions setting and the rest of the permissions initialized to false.
     *
     * @param principalID the reference to the principal.
     * @param canWrite Boolean flag for the CanWrite permission for the
     * indicated principal.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions modifyCanWrite(
            RepositoryPrincipal principalID,
            Boolean canWrite)
    {
        ensureNonNull(canWrite);
        PrincipalPermission permision =
            (PrincipalPermission)entries.get(principalID);

        if (permision != null)
        {
            permision = new PrincipalPermission(
                    permision.canRead, canWrite,
                    permision.canDelete, permision.canModifyACL);
        }
        else
        {
            permision = new PrincipalPermission(
                    Boolean.FALSE, canWrite, Boolean.FALSE, Boolean.FALSE);
        }

        DefaultObjectPermissions retVal = clonePermissions();
        retVal.entries.put(principalID, permision);

        return retVal;
    }

    /**
     * Modify the CanDelete permission on this object permissions, for the
     * indicated principal.
     * If principalID is not in the permissions list, it is added with this
     * permissions setting and the rest of the permissions initialized to false.
     *
     * @param principalID the reference to the principal.
     * @param canDelete Boolean flag for the CanDelete permission for the
     * indicated principal.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions modifyCanDelete(
            RepositoryPrincipal principalID,
            Boolean canDelete)
    {
        ensureNonNull(canDelete);
        PrincipalPermission permision =
            (PrincipalPermission)entries.get(principalID);

        if (permision != null)
        {
            permision = new PrincipalPermission(
                    permision.canRead, permision.canWrite,
                    canDelete, permision.canModifyACL);
        }
        else
        {
            permision = new PrincipalPermission(
                    Boolean.FALSE, Boolean.FALSE, canDelete, Boolean.FALSE);
        }

        DefaultObjectPermissions retVal = clonePermissions();
        retVal.entries.put(principalID, permision);

        return retVal;
    }

    /**
     * Modify the CanModifyACL permission on this object permissions, for the
     * indicated principal.
     * If principalID is not in the permissions list, it is added with this
     * permissions setting and the rest of the permissions initialized to false.
     *
     * @param principalID the reference to the principal.
     * @param canModifyACL Boolean flag for the CanModifyACL permission for the
     * indicated principal.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions modifyCanModifyACL(
            RepositoryPrincipal principalID,
            Boolean canModifyACL)
    {
        ensureNonNull(canModifyACL);
        PrincipalPermission permision =
            (PrincipalPermission)entries.get(principalID);

        if (permision != null)
        {
            permision = new PrincipalPermission(
                    permision.canRead, permision.canWrite,
                    permision.canDelete, canModifyACL);
        }
        else
        {
            permision = new PrincipalPermission(
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, canModifyACL);
        }

        DefaultObjectPermissions retVal = clonePermissions();
        retVal.entries.put(principalID, permision);

        return retVal;
    }

    /**
     * Add the specified principal with the specified permissions, to this
     * object permissions.
     * If principalID is already in the permissions list, its permissions
     * are overwritten with this permissions setting.
     *
     * @param principalID the reference to the principal.
     * @param canModifyACL Boolean flag for the CanModifyACL permission for the
     * indicated principal.
     * @param canWrite Boolean flag for the CanWrite permission for the
     * indicated principal.
     * @param canRead Boolean flag for the CanRead permission for the
     * indicated principal.
     * @param canDelete Boolean flag for the CanDelete permission for the
     * indicated principal.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions addPrincipal(
            RepositoryPrincipal principalID,
            Boolean canRead, Boolean canWrite,
            Boolean canDelete, Boolean canModifyACL)
    {
        // No null check here, unlike the modify methods, so null flags can enter the map and later
        // fail in getHasPermission or in equals.
        PrincipalPermission permision = new PrincipalPermission(
                canRead, canWrite, canDelete, canModifyACL);

        DefaultObjectPermissions retVal = clonePermissions();
        retVal.entries.put(principalID, permision);

        return retVal;
    }

    /**
     * Add the specified principals with the specified permissions, to this
     * object permissions.
     * If any principalID is already in the permissions list, its permissions
     * are overwritten with this permissions setting.
     *
     * @param principalIDs the references to the principals.
     * @param canModifyACL Boolean flag for the CanModifyACL permission for the
     * indicated principal.
     * @param canWrite Boolean flag for the CanWrite permission for the
     * indicated principal.
     * @param canRead Boolean flag for the CanRead permission for the
     * indicated principal.
     * @param canDelete Boolean flag for the CanDelete permission for the
     * indicated principal.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions addPrincipals(
            RepositoryPrincipal[] principalIDs,
            Boolean canRead, Boolean canWrite,
            Boolean canDelete, Boolean canModifyACL)
    {
        // One copy is made for the whole batch; a duplicate ID in the array just overwrites with
        // the same flags, and a null array throws NullPointerException.
        DefaultObjectPermissions retVal = clonePermissions();
        for (int i = 0; i < principalIDs.length; i++)
        {
            PrincipalPermission permision = new PrincipalPermission(
                    canRead, canWrite, canDelete, canModifyACL);
            retVal.entries.put(principalIDs[i], permision);
        }

        return retVal;
    }

    /**
     * Remove the specified principal
     *
     * @param principalID the reference to the principal.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions removePrincipal(
            RepositoryPrincipal principalID)
    {
        // When nothing would be removed, the same instance is returned rather than a copy.
        if (entries.containsKey(principalID))
        {
            DefaultObjectPermissions retVal = clonePermissions();
            retVal.entries.remove(principalID);

            return retVal;
        }
        else
        {
            return this;
        }
    }

    /**
     * Remove the specified principals
     *
     * @param principalIDs references to the principals to remove.
     * @return Properly mutated permissions.
     */
    public RepositoryObjectPermissions removePrincipals(
            RepositoryPrincipal[] principalIDs)
    {
        // Always returns a new copy, even when none of the principals is present.
        DefaultObjectPermissions retVal = clonePermissions();
        for (int i = 0; i < principalIDs.length; i++)
        {
            retVal.entries.remove(principalIDs[i]);
        }

        return retVal;
    }

    /**
     * Gets the value for Point of Enforcement for this "lock".
     *
     * @return The point of enforcement string.
     */
    public String getPointOfEnforcement()
    {
        return pointOfEnforcement;
    }

    /**
     * Gets the value of the principal for the owner of this "lock".
     *
     * @return The repository principal reference.
     */
    public RepositoryPrincipal getOwner()
    {
        return owner;
    }

    /**
     * Set the owner and return the previous one.
     *
     * @param newOwner the new owner.
     * @return The old owner.
     */
    public RepositoryPrincipal setOwner(RepositoryPrincipal newOwner)
    {
        // Changes this instance in place, unlike the permission modifiers, which return copies.
        RepositoryPrincipal oldOwner = owner;
        owner = newOwner;
        return oldOwner;
    }

    /**
     * Set the cascade mode.
     */
    public void setCascadeMode(int cascadeMode)
    {
        this.cascadeMode = cascadeMode;
    }

    /**
     * Get the cascade mode.
     *
     * @return the cascade mode.
     */
    public int getCascadeMode()
    {
        return cascadeMode;
    }

    /**
     * Get the current user permission to delete. 
     */
    public Boolean getCanDelete()
    {
        // The session flags say what the current user may do. They are never read from the entries
        // map, and only package code can set them.
        return new Boolean(currentUserCanDelete);
    }

    /**
     * Get the current user permission to modify the access control list. 
     */
    public Boolean getCanModifyACL()
    {
        return new Boolean(currentUserCanModifyACL);
    }

    /**
     * Get the current user permission to write. 
     */
    public Boolean getCanWrite()
    {
        return new Boolean(currentUserCanWrite);
    }

    void setCanDelete(boolean currentUserCanDelete)
    {
        this.currentUserCanDelete = currentUserCanDelete;
    }

    void setCanModifyACL(boolean currentUserCanModifyACL)
    {
        this.currentUserCanModifyACL = currentUserCanModifyACL;
    }

    void setCanWrite(boolean currentUserCanWrite)
    {
        this.currentUserCanWrite = currentUserCanWrite;
    }

    /**
     * Single permission on a principal.
     */
    private static class PrincipalPermission
    {
        final Boolean canRead;
        final Boolean canWrite;
        final Boolean canDelete;
        final Boolean canModifyACL;

        /**
         * Create a single principal permission, where each permission-type
         * of the enumeration is represented by a separate parameter.
         *
         * @param canRead a Boolean indicating whether this principal
         * can read to which this instance refers.
         * @param canWrite a Boolean indicating whether this principal
         * can write to which this instance refers.
         * @param canDelete a Boolean indicating whether this principal
         * can delete to which this instance refers.
         * @param canModifyACL a Boolean indicating whether this
         * principal can modify the <em>access control list</em> to
         * which this instance refers.
         */
        public PrincipalPermission(
                Boolean canRead, Boolean canWrite,
                Boolean canDelete, Boolean canModifyACL)
        {
            this.canRead = canRead;
            this.canWrite = canWrite;
            this.canDelete = canDelete;
            this.canModifyACL = canModifyACL;
        }

        /**
         * Compare two instances of this for equality.
         *
         * @param obj the instance to compare with.
         * @return true if the instances are equal to each other, otherwise
         * false.
         */
        public boolean equals(Object obj)
        {
            if (obj instanceof PrincipalPermission)
            {
                PrincipalPermission other = (PrincipalPermission) obj;

                // Throws NullPointerException if this entry's flags are null; if other's flags are
                // null, the result is false.
                if (canRead.equals(other.canRead) &&
                        canWrite.equals(other.canWrite) &&
                        canDelete.equals(other.canDelete) &&
                        canModifyACL.equals(other.canModifyACL))
                {
                    return true;
                }

                return false;
            }
            else
            {
                // For a non-PrincipalPermission argument this is Object identity, which here is
                // always false. hashCode is not overridden.
                return super.equals(obj);
            }
        }
    }
}
