package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

import java.util.Iterator;

/**
 * RepositoryObjectPermissions represents the permissions associated a repository object/resource.
 * Permissions can be retrieved for any repository or folder object, including:
 * <ul>
 * <li>all objects within a specific repository
 * <li>all objects within a specific folder in the repository
 * <li>a specific object in the repository (or folder).
 * </ul>
 */

@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public interface RepositoryObjectPermissions {

	// /////////////////////////////////////////////////////////////
	// Public interface.
	// /////////////////////////////////////////////////////////////

    /**
     * Identifies that all permissions should be cascaded to all
     * affected objects. See {@link #setCascadeMode setCascadeMode}.
     */
    static final int CASCADE_ALL_PERMISSIONS  = 0;
    /**
     * Identifies that only object security changes should be cascaded.
     * See {@link #setCascadeMode setCascadeMode}.
     */
	static final int CASCADE_CHANGES_ONLY     = 1;
    /**
     * Identifies that nothing should be cascaded.
     * See {@link #setCascadeMode setCascadeMode}.
     */
	static final int DO_NOT_CASCADE           = 2;

	// /////////////////////////////////////////////////////////////
	// Public methods.
	// /////////////////////////////////////////////////////////////

	/**
	 * Returns an Iterator that contains the principals unique to this permission
	 * set. Each principal is listed in alphabetical order.
	 *
	 * @return Iterator of principals as DisplayedStrings (sorted) assigned these permissions.
	 */
	public Iterator principalIterator(
									);

	/**
	 * A value indicating whether the specified principal may read this object.
	 *
	 * @param principal principal for whom to retrieve permission
	 * @return true or false, based on the the permissions for the specified principal.
	 */
	public Boolean getCanRead(RepositoryPrincipal principal);

	/**
	 * A value indicating whether the specified principal may write this object.
	 *
	 * @param principal principal for whom to retrieve permission
	 * @return true or false, based on the the permissions for the specified principal.
	 */
	public Boolean getCanWrite(RepositoryPrincipal principal);

	/**
	 * A value indicating whether the specified principal may delete this object.
	 *
	 * @param principal principal for whom to retrieve permission
	 * @return true or false, based on the the permissions for the specified principal.
	 */
	public Boolean getCanDelete(RepositoryPrincipal principal);

	/**
	 * A value indicating whether the specified principal may modify the security on
	 * this object.
	 *
	 * @param principal principal for whom to retrieve permission
	 * @return true or false, based on the the permissions for the specified principal.
	 */
	public Boolean getCanModifyACL(RepositoryPrincipal principal);

    /**
     * Sets a specific permission for a specific principal object.
     *
     * @param principal principal for whom to set permissions
	 * @param canRead true or false, based on your selection for the specific principal.
     * @return reference to the 'this' object for chaining calls.
     */
	public RepositoryObjectPermissions modifyCanRead(RepositoryPrincipal principal, Boolean canRead);

    /**
     * Sets a specific permission for a specific principal object.
     *
     * @param principal principal for whom to set permissions
	 * @param canWrite true or false, based on your selection for the specific principal.
     * @return reference to the 'this' object for chaining calls.
     */
	public RepositoryObjectPermissions modifyCanWrite(RepositoryPrincipal principal, Boolean canWrite);

    /**
     * Sets a specific permission for a specific principal object.
     *
     * @param principal principal for whom to set permissions
	 * @param canDelete true or false, based on your selection for the specific principal.
     * @return reference to the 'this' object for chaining calls.
     */
	public RepositoryObjectPermissions modifyCanDelete(RepositoryPrincipal principal, Boolean canDelete);

    /**
     * Sets a specific permission for a specific principal object.
     *
     * @param principal principal for whom to set permissions
	 * @param canModifyACL true or false, based on your selection for the specific principal.
     * @return reference to the 'this' object for chaining calls.
     */
	public RepositoryObjectPermissions modifyCanModifyACL(RepositoryPrincipal principal, Boolean canModifyACL);

    /**
     * Adds a new user or group, as specified by the principal,
     * and assigns users in that group the specific permissions, as identified by
     * the canRead, canWrite, canDelete, and canModifyACL parameters.
     *
     * @param principalTarget group or user
     * @param canRead true or false, based on your selection for the specific principal.
     * @param canWrite true or false, based on your selection for the specific principal.
	 * @param canDelete true or false, based on your selection for the specific principal.
	 * @param canModifyACL true or false, based on your selection for the specific principal.
     *
     * @return reference to the RepositoryObjectPermissions
     */
	public RepositoryObjectPermissions addPrincipal(RepositoryPrincipal principalTarget,
													Boolean canRead,
													Boolean canWrite,
													Boolean canDelete,
													Boolean canModifyACL
													);

    /**
     * Takes an array of new users or groups, as specified by the principals,
     * and assigns each of those users or group users the specific permissions,
     * as identified by the canRead, canWrite, canDelete, and canModifyACL parameters.
     * @param principalTargets group or user
     * @param canRead true or false, based on your selection for the specific principal.
     * @param canWrite true or false, based on your selection for the specific principal.
	 * @param canDelete true or false, based on your selection for the specific principal.
	 * @param canModifyACL true or false, based on your selection for the specific principal.
     *
     * @return  reference to the RepositoryObjectPermissions.
     */
	public RepositoryObjectPermissions addPrincipals(RepositoryPrincipal[] principalTargets,
													 Boolean canRead,
													 Boolean canWrite,
													 Boolean canDelete,
													 Boolean canModifyACL
													 );

    /**
     * Removes a user or group.
     * @param principal like group or user
     *
     * @return reference to the RepositoryObjectPermissions.
     */
	public RepositoryObjectPermissions removePrincipal(RepositoryPrincipal principal);

    /**
     * Removes an array of users or groups.
     * @param principals like group or user
     *
     * @return reference to the RepositoryObjectPermissions.
     */
	public RepositoryObjectPermissions removePrincipals(RepositoryPrincipal[] principals);

    /**
     * Home folder of this object that dictates inherited permissions.
     *
     * @return path/name of home folder
     */
	public String getPointOfEnforcement(
										);

    /**
     * An identifier for the owner of the object (not guaranteed to be unique).
     *
     * @return owner (user or group name/ID)
     */
	public RepositoryPrincipal getOwner(
										);

    /**
     * Sets the owner of this object.
     *
     * @param owner
     * @return reference to the old owner
     */
	public RepositoryPrincipal setOwner(RepositoryPrincipal owner);

    /**
     * Identifies how the security on this object will be cascaded, must be
     * one of {@link #CASCADE_ALL_PERMISSIONS CASCADE_ALL_PERMISSIONS}, {@link #CASCADE_CHANGES_ONLY CASCADE_CHANGES_ONLY},
     * or {@link #DO_NOT_CASCADE DO_NOT_CASCADE}.
     *
     * @param cascadeMode
     */
	public void setCascadeMode(int cascadeMode);

    /**
     * Retrieves the mechanism for cascading permissions.
     *
     * @return returns the cascadeMode.
     */
	public int getCascadeMode(
								);

    /**
     * Retrieves the canWrite Boolean.
     *
     * @return canWrite Boolean.
     */
	public Boolean getCanWrite();

	/**
     * Retrieves the canDelete Boolean.
     *
     * @return canDelete Boolean.
     */
	public Boolean getCanDelete();

	/**
     * Retrieves the canModifyACL Boolean.
     *
     * @return canModifyACL Boolean.
     */
	public Boolean getCanModifyACL();

}
