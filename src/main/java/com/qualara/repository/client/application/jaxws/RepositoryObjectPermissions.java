/*
 * Declares the access-control list of one repository object: per-principal read, write, delete and
 * ACL-modify flags, an owner, and a cascade mode. Each modify, add and remove method returns a
 * RepositoryObjectPermissions, so edits can be chained on the result. The flags are Boolean
 * objects rather than primitives, so the type permits null as well as true and false.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

import java.util.Iterator;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryObjectPermissions
{
    /**
     * The three cascade constants are the int values passed to setCascadeMode and returned by
     * getCascadeMode; nothing in the type restricts a mode to 0, 1 or 2.
     */
    public static final int CASCADE_ALL_PERMISSIONS = 0;
    public static final int CASCADE_CHANGES_ONLY = 1;
    public static final int DO_NOT_CASCADE = 2;
    /**
     * Raw Iterator, so each element comes back as Object and needs a cast.
     */
    public Iterator principalIterator();
    public Boolean getCanRead(RepositoryPrincipal p);
    public Boolean getCanWrite(RepositoryPrincipal p);
    public Boolean getCanDelete(RepositoryPrincipal p);
    public Boolean getCanModifyACL(RepositoryPrincipal p);
    public RepositoryObjectPermissions modifyCanRead(RepositoryPrincipal p, Boolean value);
    public RepositoryObjectPermissions modifyCanWrite(RepositoryPrincipal p, Boolean value);
    public RepositoryObjectPermissions modifyCanDelete(RepositoryPrincipal p, Boolean value);
    public RepositoryObjectPermissions modifyCanModifyACL(RepositoryPrincipal p, Boolean value);
    public RepositoryObjectPermissions addPrincipal(RepositoryPrincipal p, Boolean canRead,
                                                                           Boolean canWrite,
                                                                           Boolean canDelete,
                                                                           Boolean canModifyACL);
    /**
     * Bulk form of addPrincipal: the one set of four flags given here is applied to every
     * principal in the array.
     */
    public RepositoryObjectPermissions addPrincipals(RepositoryPrincipal[] principals, Boolean canRead,
                                                                                      Boolean canWrite,
                                                                                      Boolean canDelete,
                                                                                      Boolean canModifyACL);
    public RepositoryObjectPermissions removePrincipal(RepositoryPrincipal p);
    public RepositoryObjectPermissions removePrincipals(RepositoryPrincipal[] principals);
    public String getPointOfEnforcement();
    public RepositoryPrincipal getOwner();
    public RepositoryPrincipal setOwner(RepositoryPrincipal p);
    public void setCascadeMode(int mode);
    public int getCascadeMode();
    /**
     * These three take no principal, unlike the getters above, and there is no matching
     * no-argument getCanRead.
     */
    public Boolean getCanWrite();
    public Boolean getCanDelete();
    public Boolean getCanModifyACL();
}
