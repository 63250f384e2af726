/*
 * Holds one principal's access-control entry as a bit mask, keeping the mask it was created with
 * alongside a current mask that callers may change. The can/is methods test single bits of the
 * current mask, and the two string methods build display text from those same tests through
 * UILocale labels. isDirty compares the current mask with the creation-time mask. A separate flag
 * records whether the entry was already persisted, and it is independent of the masks.
 */
package com.qualara.pes.util;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryPrincipal;

/**
 * Class to store the ACL information of a principal and any change of its permissions.
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class PrincipalPermissionsHelper
{
    /**
     * Each mask is a distinct single bit, so masks combine with bitwise OR; for example, READ |
     * WRITE | DELETE = 7.
     */
    public static final int MASK_NO_PERMISSION = 0;
    public static final int MASK_READ_PERMISSION = 1;
    public static final int MASK_WRITE_PERMISSION = 2;
    public static final int MASK_DELETE_PERMISSION = 4;
    public static final int MASK_MODIFY_PERMISSION = 8;
    public static final int MASK_OWNER_PERMISSION = 16;
    
    protected RepositoryPrincipal fPrincipal;
    /**
     * Set once in the constructor and never changed, so it is the baseline that isDirty compares
     * against.
     */
    protected int fOriginalPermissionsMask;
    /**
     * The only mask that the can/is methods and the string methods read.
     */
    protected int fCurrentPermissionsMask;
    private boolean fIsOriginalPermission;
    
    public PrincipalPermissionsHelper(RepositoryPrincipal principal, int permissionsMask)
    {
    	// A helper built this way counts as not yet persisted.
    	this(principal, permissionsMask, false);
    }

    public PrincipalPermissionsHelper(RepositoryPrincipal principal, int permissionsMask, boolean isOriginalPermission)
    {
        fPrincipal = principal;
        fCurrentPermissionsMask = permissionsMask;
        fOriginalPermissionsMask = permissionsMask;
        fIsOriginalPermission = isOriginalPermission;
    }
    
    public String toString()
    {
        return (fPrincipal == null ? null : fPrincipal.getDisplayName());
    }

    public RepositoryPrincipal getPrincipal()
    {
        return fPrincipal;
    }
    
    public int getCurrentPermissions()
    {
        return fCurrentPermissionsMask;
    }
    
    /**
     * Leaves the original mask untouched, so setting a different value makes isDirty true, and
     * setting the original value back makes it false again.
     */
    public void setCurrentPermissions(int currentPermissionMask)
    {
        fCurrentPermissionsMask = currentPermissionMask;
    }
    
    /**
     * The owner bit takes precedence: when it is set, only the owner label is returned, whatever
     * other bits are set. Otherwise the labels are joined with ", " in the order read, write,
     * delete, modify permissions, so mask 5 gives the read and delete labels, and mask 0 gives an
     * empty string.
     */
    public String getCurrentPermissionsAsString()
    {
        String perms = "";
        if (isOwner())
        {
            perms = UILocale.getLabel("StorePanel.permissions.owner");
        }
        else
        {
            if (canRead())
            {
                perms = UILocale.getLabel("StorePanel.permissions.read");
            }
            if (canWrite())
            {
                // Adds the separator only when an earlier label is already present, so the text
                // never starts with a comma.
                perms += (perms.length() > 0 ? ", " : "") 
                    + UILocale.getLabel("StorePanel.permissions.write");
            }
            if (canDelete())
            {
                perms += (perms.length() > 0 ? ", " : "") 
                    + UILocale.getLabel("StorePanel.permissions.delete");
            }
            if (canModifyACL())
            {
                perms += (perms.length() > 0 ? ", " : "") 
                    + UILocale.getLabel("StorePanel.permissions.modifyPermissions");
            }
        }
        return perms;
    }

    /**
     * Follows the same owner-first order as getCurrentPermissionsAsString, but it upper-cases the
     * labels and separates them with single spaces.
     */
    public String getCurrentPermissionsAsSyntaxString()
    {
        String perms = "";
        if (isOwner())
        {
            perms = UILocale.getLabel("StorePanel.permissions.owner").toUpperCase();
        }
        else
        {
            if (canRead())
            {
                perms = UILocale.getLabel("StorePanel.permissions.read").toUpperCase();
            }
            if (canWrite())
            {
                perms += (perms.length() > 0 ? " " : "") 
                    + UILocale.getLabel("StorePanel.permissions.write").toUpperCase();
            }
            if (canDelete())
            {
                perms += (perms.length() > 0 ? " " : "") 
                    + UILocale.getLabel("StorePanel.permissions.delete").toUpperCase();
            }
            if (canModifyACL())
            {
                perms += (perms.length() > 0 ? " " : "") 
                    + UILocale.getLabel("StorePanel.permissions.modify").toLowerCase();
            }
        }
        return perms;
    }

    public boolean canRead()
    {
        // Because each mask is a single bit, comparing with the mask here is the same as testing
        // that the bit is non-zero.
        if ((fCurrentPermissionsMask & PrincipalPermissionsHelper.MASK_READ_PERMISSION) 
            == PrincipalPermissionsHelper.MASK_READ_PERMISSION)
        {
            return true;
        }
        return false;
    }
    
    public boolean canWrite()
    {
        if ((fCurrentPermissionsMask & PrincipalPermissionsHelper.MASK_WRITE_PERMISSION) 
            == PrincipalPermissionsHelper.MASK_WRITE_PERMISSION)
        {
            return true;
        }
        return false;
    }
    
    public boolean canDelete()
    {
        if ((fCurrentPermissionsMask & PrincipalPermissionsHelper.MASK_DELETE_PERMISSION) 
            == PrincipalPermissionsHelper.MASK_DELETE_PERMISSION)
        {
            return true;
        }
        return false;
    }

    public boolean canModifyACL()
    {
        if ((fCurrentPermissionsMask & PrincipalPermissionsHelper.MASK_MODIFY_PERMISSION) 
            == PrincipalPermissionsHelper.MASK_MODIFY_PERMISSION)
        {
            return true;
        }
        return false;
    }

    /**
     * Tests only the owner bit; in the mask, owner does not imply the read, write, delete or
     * modify bits.
     */
    public boolean isOwner()
    {
        if ((fCurrentPermissionsMask & PrincipalPermissionsHelper.MASK_OWNER_PERMISSION) 
            == PrincipalPermissionsHelper.MASK_OWNER_PERMISSION)
        {
            return true;
        }
        return false;
    }

    /** 
     * Indicates if a respository object's permission was previously persisted. 
     * 
     * @return <code>true</code> if persisted, <code>false</code> if still to be persisted.
     */
    public boolean isOriginalPermission()
    {
        return fIsOriginalPermission;
    }

    /**
     * Indicate if this permission was already persisted or if it still needs to be.
     * @param value <code>true</code> if persisted, <code>false</code> if still to be persisted.
     */
    public void isOriginalPermission(boolean value)
    {
    	fIsOriginalPermission = value;
    }

    /**
     * Looks only at the two masks; the persisted flag plays no part here.
     */
    public boolean isDirty()
    {
    	if (fOriginalPermissionsMask != fCurrentPermissionsMask)
    	{
    		return true;
    	}
    	return false;
    }
}
