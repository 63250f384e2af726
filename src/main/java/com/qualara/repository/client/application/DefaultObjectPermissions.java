package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This is an default implementation for the RepositoryObjectPermissions interface. The main function of this interface is to specify a collection
 * of users and/or groups (principals) and an associated set of permissions for each of the principals contained in the collection.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") class DefaultObjectPermissions implements RepositoryObjectPermissions, Cloneable {

    /*
     * Inner class for keeping the permissions of a single principle. This class is immutable.
     */
    private static class PrincipalPermission {

        /**
         * Constructor for a complete set of permissions.
         */
        public PrincipalPermission(Boolean canRead, Boolean canWrite, Boolean canDelete, Boolean canModifyACL) {
            // Fields are final and never reassigned, so a PrincipalPermission can be shared
            // between the original and a cloned map without later changes leaking across.
            this.canRead = canRead;
            this.canWrite = canWrite;
            this.canDelete = canDelete;
            this.canModifyACL = canModifyACL;
        }

        /*
         * Equals method. This is important, since seperate RepositoryObjectPermissions objects containing the same data should be equal to eachother.
         */
        public boolean equals(final Object obj) {
            if (obj instanceof PrincipalPermission)
            {
                final PrincipalPermission other = (PrincipalPermission)obj;
                // Each flag is compared with equals on the Boolean, so a null flag on this side
                // throws NullPointerException; addPrincipal passes flags through unchecked, so
                // nulls can reach here.
                return (canRead.equals(other.canRead) && canWrite.equals(other.canWrite) && canDelete.equals(other.canDelete) && canModifyACL.equals(other.canModifyACL));
            }
            else
            {
                // Falls back to identity comparison for any other type, which is always false for
                // a non-PrincipalPermission argument. No hashCode override exists, so two equal
                // instances may hash differently.
                return super.equals(obj);
            }
        }

        // Can the principal read this object
        final Boolean canRead;
        // Can the principal update this object
        final Boolean canWrite;
        // Can the principal delete this object
        final Boolean canDelete;
        // Can the principal set permissions for this object for others
        final Boolean canModifyACL;
    }

    /**
     * Construct a base set of object permissions - this is basically a collection of permissions for a set of principals. The operations performed on
     * the DefaultObjectPermissions always clone the collection before modification and return the new collection, so the original is left unchanged.
     */
    public DefaultObjectPermissions(String pointOfEnforcement,RepositoryPrincipal owner, Map entries) {
        this.poe = pointOfEnforcement;
        this.owner = owner;
        // The map is stored as given, not copied, so a caller that keeps the reference can still
        // change this object's entries.
        this.entries = entries;
        // Default cascade mode
        this.cascadeMode = 2;
    }

    /**
     * Construct an empty set of object permissions, setting the initial owner id.
     */
    public DefaultObjectPermissions(String poe, RepositoryPrincipal ownerPrincipalID) {
        this(poe,ownerPrincipalID, new HashMap());
    }

    /*
     * Equals method. This is important, since seperate RepositoryObjectPermissions objects containing the same data should be equal to each other.
     */
    public boolean equals(final Object obj) {
        if (obj instanceof DefaultObjectPermissions)
        {
            final DefaultObjectPermissions other = (DefaultObjectPermissions)obj;
            // Compares owner, point of enforcement and entries only; cascade mode and the
            // current-user flags are ignored. A null owner or poe here throws
            // NullPointerException.
            return (owner.equals(other.owner) && poe.equals(other.poe) && entries.equals(other.entries));
        }
        else
        {
            return false;
        }
    }

    /*
     * Copies the owner, point of enforcement, entries and the current user's permissions into a new permissions object.
     */
    protected DefaultObjectPermissions clonePermissions() {
        // A fresh HashMap is made so puts and removes on the copy never touch this object's map;
        // values are shared, which works only because PrincipalPermission is immutable.
        final DefaultObjectPermissions dop = new DefaultObjectPermissions(this.getPointOfEnforcement(),this.getOwner(), new HashMap(this.entries));
        // Copies delete, write and modify-ACL, and the cascade mode.
        dop.setCascadeMode(this.getCascadeMode());
        dop.setCanDelete(this.getCanDelete());
        dop.setCanWrite(this.getCanWrite());
        dop.setCanModifyACL(this.getCanModifyACL());
        return dop;
    }

    /**
     * Cloning this object permissions and all set/added permissions to a new permissions object.
     */
    public Object clone() {
        return clonePermissions();
    }

    private void ensureNonNull(final Boolean value) {
        if (value == null)
        {
            // Guards the modifyCan methods so a null flag never enters a PrincipalPermission,
            // where equals would later fail on it.
            throw new IllegalArgumentException("Null value");
        }
    }

    /*
     * Get the list of all principals (users and groups) that have permission settings associated with this set of ObjectPermissions.
     */
    public Iterator principalIterator() {
        // The iterator is over the live key set, so removing through it changes this object's map.
        return entries.keySet().iterator();
    }

    public Boolean getCanRead(RepositoryPrincipal principal) {
        return getHasPermission(principal, 0);
    }

    public Boolean getCanWrite(RepositoryPrincipal principal) {
        return getHasPermission(principal, 1);
    }

    public Boolean getCanDelete(RepositoryPrincipal principal) {
        return getHasPermission(principal, 2);
    }

    public Boolean getCanModifyACL(RepositoryPrincipal principal) {
        return getHasPermission(principal, 3);
    }

    /*
     * Gets whether the principal may use a given permission type. The owner always has every permission; otherwise the entry for that principal
     * is checked. If no entry exists for that principal, false (null safe type) is returned.
     */
    private Boolean getHasPermission(RepositoryPrincipal principal,int type){
        // Owner check comes first, so the owner gets TRUE for every type even with no entry, or
        // with an entry that denies the permission.
        if (isOwner(principal)) {
        	return Boolean.TRUE;
        }else{
            PrincipalPermission permission = (PrincipalPermission)entries.get(principal);
            // A missing entry, or a type outside 0 to 3, comes back as FALSE rather than null.
            if(checkPermissionType(type,permission)){
            	return Boolean.TRUE;
            }else{
                return Boolean.FALSE;
            }
        }
    }
    
    private Boolean isOwner(RepositoryPrincipal principal) {
        // A null principal or null owner never counts as owner; owner.equals is called with the
        // principal, so owner-side equality decides.
        if (principal != null && owner != null && owner.equals(principal)) {
        	return true;
        }return false;
    }
    
    
    // Permission types: 0 = read, 1 = write, 2 = delete, 3 = modify ACL
    private boolean checkPermissionType(int type,PrincipalPermission permission){
        // Starts at FALSE so a null entry or an unknown type number yields false. If a stored flag
        // is itself null, null is returned and unboxing it in the caller throws
        // NullPointerException.
        Boolean granted = Boolean.FALSE;
        if (permission != null) {
	        	switch(type){
	        	case 0:
	        		granted = permission.canRead;
	        		break;
	        	case 1:
	        		granted = permission.canWrite;
	        		break;
	        	case 2:
	        		granted = permission.canDelete;
	        		break;
	        	case 3:
	        		granted = permission.canModifyACL;
	        		break;
	        	}
	    }
        return granted;
    }

    /**
     * If there is already an entry for this principal, overwrite the read permission setting and return the new permissions object. If no entry exists,
     * then create a new entry with the specified canRead permissions and (false) for the other three permissions.
     */
    public RepositoryObjectPermissions modifyCanRead(final RepositoryPrincipal principal, final Boolean canRead) {
        ensureNonNull(canRead);
        // The lookup is on this object's map while the put goes to the clone, so this object stays
        // unchanged and the caller must use the returned object.
        PrincipalPermission permission = (PrincipalPermission)entries.get(principal);
        if (permission != null)
        {
            permission = new PrincipalPermission(canRead, permission.canWrite, permission.canDelete, permission.canModifyACL);
        }
        else
        {
            // A new entry grants only the given read flag; write, delete and modify ACL start as
            // FALSE.
            permission = new PrincipalPermission(canRead, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        }
        final DefaultObjectPermissions permissions = clonePermissions();
        permissions.entries.put(principal, permission);
        return permissions;
    }

    /**
     * If there is already an entry for this principal, overwrite the write permission setting and return the new permissions object. If no entry exists,
     * then create a new entry with the specified canWrite permissions and (false) for the other three permissions.
     */
    public RepositoryObjectPermissions modifyCanWrite(final RepositoryPrincipal principal, final Boolean canWrite) {
        ensureNonNull(canWrite);
        PrincipalPermission permission = (PrincipalPermission)entries.get(principal);
        if (permission != null)
        {
            permission = new PrincipalPermission(permission.canRead, canWrite, permission.canDelete, permission.canModifyACL);
        }
        else
        {
            // A new entry grants only the given write flag; the other three start as FALSE.
            permission = new PrincipalPermission(Boolean.FALSE, canWrite, Boolean.FALSE, Boolean.FALSE);
        }
        final DefaultObjectPermissions permissions = clonePermissions();
        permissions.entries.put(principal, permission);
        return permissions;
    }

    /**
     * If there is already an entry for this principal, overwrite the delete permission setting and return the new permissions object. If no entry
     * exists, then create a new entry with the specified canDelete permissions and (false) for the other three permissions.
     */
    public RepositoryObjectPermissions modifyCanDelete(final RepositoryPrincipal principal, final Boolean canDelete) {
        ensureNonNull(canDelete);
        PrincipalPermission permission = (PrincipalPermission)entries.get(principal);
        if (permission != null)
        {
            permission = new PrincipalPermission(permission.canRead, permission.canWrite, canDelete, permission.canModifyACL);
        }
        else
        {
            // A new entry grants only the given delete flag; the other three start as FALSE.
            permission = new PrincipalPermission(Boolean.FALSE, Boolean.FALSE, canDelete, Boolean.FALSE);
        }
        final DefaultObjectPermissions permissions = clonePermissions();
        permissions.entries.put(principal, permission);
        return permissions;
    }

    /**
     * If there is already an entry for this principal, overwrite the modifyACL permission setting and return the new permissions object. If no entry
     * exists, then create a new entry with the specified canModifyACL permissions and (false) for the other three permissions.
     */
    public RepositoryObjectPermissions modifyCanModifyACL(final RepositoryPrincipal principal, final Boolean canModifyACL) {
        ensureNonNull(canModifyACL);
        PrincipalPermission permission = (PrincipalPermission)entries.get(principal);
        if (permission != null)
        {
            permission = new PrincipalPermission(permission.canRead, permission.canWrite, permission.canDelete, canModifyACL);
        }
        else
        {
            // A new entry grants only the given modify-ACL flag; the other three start as FALSE.
            permission = new PrincipalPermission(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, canModifyACL);
        }
        final DefaultObjectPermissions permissions = clonePermissions();
        permissions.entries.put(principal, permission);
        return permissions;
    }

    /*
     * Adds a single principal with the given permissions to the collection of permissions.
     */
    public RepositoryObjectPermissions addPrincipal(RepositoryPrincipal principal, Boolean canRead, Boolean canWrite, Boolean canDelete, Boolean canModifyACL) {
        // Create the PrincipalPermission object for the given permissions object
        final PrincipalPermission permission = new PrincipalPermission(canRead, canWrite, canDelete, canModifyACL);
        // Add this singly to the collection, clone the collection first.
        final DefaultObjectPermissions permissions = clonePermissions();
        // An existing entry for the principal is replaced whole. The flags are not null-checked
        // here, unlike the modifyCan methods.
        permissions.entries.put(principal, permission);
        return permissions;
    }

    /*
     * Adds a set of principals with the same permissions to the collection of permissions. This method should be used in preference to the single
     * RepositoryObjectPermissions.addPrincipal() method if multiple principals will be added to the permission.
     */
    public RepositoryObjectPermissions addPrincipals(RepositoryPrincipal[] principals, Boolean canRead, Boolean canWrite, Boolean canDelete, Boolean canModifyACL) {

        // Clone the collection for return.
        final DefaultObjectPermissions permissions = clonePermissions();
        // Add all principals with the given permissions to the collection.
        for (int i = 0; i < principals.length; i++)
        {
            // Create a PrincipalPermission object specific for each i way to be sure that it is not the same instance.
            final PrincipalPermission permission = new PrincipalPermission(canRead, canWrite, canDelete, canModifyACL);
            // Duplicate principals in the array just overwrite the same key. A null array throws
            // NullPointerException before anything is added.
            permissions.entries.put(principals[i], permission);
        }

        return permissions;
    }

    /*
     * Removes a single principal from the collection of permissions. A new collection is returned, copied from this collection of permissions;
     * if the principal is not present, this collection is returned.
     */
    public RepositoryObjectPermissions removePrincipal(RepositoryPrincipal principal) {
        // Do nothing if this principal is not a part of the permissions collection
        if (this.entries.containsKey(principal))
        {
            // Clone this collection before the removal and remove the single PrincipalPermission object.
            final DefaultObjectPermissions permissions = clonePermissions();
            permissions.entries.remove(principal);

            return permissions;
        }
        else
        {
            // Returns the same instance when nothing changes, so callers must not assume the
            // result is a distinct copy.
            return this;
        }
    }

    /*
     * Removes a set of principals from the collection of permissions. An new collection of permissions is returned that has had the principals in the
     * given set removed from this collection of permissions.
     */
    public RepositoryObjectPermissions removePrincipals(RepositoryPrincipal[] principals) {
        // Clone the collection for return.
        final DefaultObjectPermissions permissions = clonePermissions();
        // Remove all given principals from the collection.
        for (int i = 0; i < principals.length; i++)
        {
            // Principals with no entry are ignored. A copy is returned even if nothing was
            // removed.
            permissions.entries.remove(principals[i]);
        }
        return permissions;
    }

    
    public String getPointOfEnforcement(){
    	return this.poe;
    }

    /**
     * Get the owner of this object.
     * 
     * @return the owner.
     */
    public RepositoryPrincipal getOwner() {
        return this.owner;
    }

    /**
     * Sets the cascade mode.
     */
    public void setCascadeMode(int cascadeMode) {
	    this.cascadeMode = cascadeMode;
    }
    
    /**
     * Return the cascade mode.
     */
    public int getCascadeMode() {
	    return this.cascadeMode;
    }
    
    /**
     * Set a new owner to this object
     * @param newOwner
     * @return the previous owner of the resource.
     */
    public RepositoryPrincipal setOwner(RepositoryPrincipal newOwner) {
        RepositoryPrincipal oldOwner = this.owner;
        // Changes this object in place, unlike the modify and add methods, which return copies;
        // this also changes the owner check in getHasPermission.
        this.owner = newOwner;
        return oldOwner;
    }
    
    /*
     * The currently enforced canDelete permission for the calling principal.
     */
    public Boolean getCanDelete() {
        // Boxes the primitive field, so this never returns null; an unset flag reads as false.
        return new Boolean(currentUserCanDelete);
    }

    /*
     * The currently enforced canModifyACL permission for the calling principal.
     */
    public Boolean getCanModifyACL() {
        return new Boolean(currentUserCanModifyACL);
    }

    /*
     * The currently enforced canWrite permission for the calling principal.
     */
    public Boolean getCanWrite() {
        return new Boolean(currentUserCanWrite);
    }
    
    /*
     * Sets the canDelete permission for the calling principal.
     */
    void setCanDelete(boolean canDelete) {
        currentUserCanDelete = canDelete;
    }

    /*
     * Sets the canModifyACL permission for the calling principal.
     */
    void setCanModifyACL(boolean canModifyACL) {
        currentUserCanModifyACL = canModifyACL;
    }
    
    /*
     * Sets the canWrite permission for the calling principal.
     */
    void setCanWrite(boolean canWrite) {
        currentUserCanWrite = canWrite;
    }

    // Map of principals and the permissions they have for this object, which is a set
    // of PrincipalPermission objects. The entries in this map are not intended to be modified
    // and if they are not available for a principal then it is to be assumed that they have
    // false values for all of the permissions.
    final Map entries;
    
    private String poe;
    
    // The current owner
    private RepositoryPrincipal owner;
    
    /**
     * Set to 2 by the main constructor and copied by clonePermissions.
     */
    private int cascadeMode;

    // The permissions currently being enforced
    private boolean currentUserCanWrite;
    private boolean currentUserCanDelete;
    private boolean currentUserCanModifyACL;
}
