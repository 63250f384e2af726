package com.qualara.pes.util.jaxws;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryPrincipal;

/**
 * Holds a repository principal together with its permission mask, using
 * the standard file system style permissions for the repository.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright Acme Co. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Co.\r\n\r\n")
public class PrincipalPermissionsHelper {
  
  

  // fixed permission masks
  public static final int MASK_NO_PERMISSION = 0;
  /**
   * Masks are single bits and may be combined; e.g. read plus write is 3.
   */
  public static final int MASK_READ_PERMISSION = 1;
  public static final int MASK_WRITE_PERMISSION = 1 << 1;
  public static final int MASK_DELETE_PERMISSION = 1 << 2;
  public static final int MASK_MODIFY_PERMISSION = 1 << 3;
  public static final int MASK_OWNER_PERMISSION = 1 << 4;

  protected RepositoryPrincipal fPrincipal;
  protected int fOriginalPermissionsMask;
  /**
   * The original mask is fixed at construction; only the current mask changes, which isDirty
   * relies on.
   */
  protected int fCurrentPermissionsMask;
  private boolean fIsOriginalPermission = false;

  /**
   * Instantiates new instance of permission helper.
   * 
   * @param principal
   * @param permissionsMask
   */
  public PrincipalPermissionsHelper(RepositoryPrincipal principal,
      int permissionsMask) {
    this(principal, permissionsMask, false);
  }
  
  /**
   * Instantiates new instance of permission helper.
   * 
   * @param principal
   * @param permissionsMask
   * @param isOriginalPermission
   */
  public PrincipalPermissionsHelper(RepositoryPrincipal principal,
      int permissionsMask, boolean isOriginalPermission) {
    fPrincipal = principal;
    fCurrentPermissionsMask = permissionsMask;
    fOriginalPermissionsMask = permissionsMask;
    fIsOriginalPermission = isOriginalPermission;
  }

  /**
   * Returns the display name of the principal, or null if there is no principal.
   */
  @Override
  public String toString() {
    
    // Used as the display text where the helper is shown in lists.
    return (fPrincipal == null ? null : fPrincipal.getDisplayName());
  }

  /**
   * Returns repository principal information.
   * 
   * @return RepositoryPrincipal
   */
  public RepositoryPrincipal getPrincipal() {
    return fPrincipal;
  }

  /**
   * Returns current permission values.
   * 
   * @return Int
   */
  public int getCurrentPermissions() {
    return fCurrentPermissionsMask;
  }

  /**
   * Sets the current permissions.
   * 
   * @param currentPermissionMask to reset.
   */
  public void setCurrentPermissions( int currentPermissionMask ) {
    fCurrentPermissionsMask = currentPermissionMask;
  }
  
/**
   * Gets current permission values as String,
   * to be used in the UI controls.
   * 
   * @return String
   */

  public String getCurrentPermissionsAsString() {
    String perms = "";
    // Owner hides the other flags, so a mask of 0x11 shows only the owner label.
    if (isOwner()) {
      perms = UILocale.getLabel("StorePanel.permissions.owner");
    }
    else {
      if (canRead()) {
        perms = UILocale.getLabel("StorePanel.permissions.read");
      }
      if (canWrite()) {
        // The += also modifies perms before the concatenation; the result is "A, B" either way.
        perms = (perms.length() > 0 ? perms += ", " : "" )
            + UILocale.getLabel("StorePanel.permissions.write");
      }
      if (canDelete()) {
        perms = (perms.length() > 0 ? perms += ", " : "" )
            + UILocale.getLabel("StorePanel.permissions.delete");
      }
      if (canModifyACL()) {
        perms = (perms.length() > 0 ? perms += ", " : "" )
            + UILocale.getLabel("StorePanel.permissions.modifyPermissions");
      }

    }
    return perms;
  }

  /**
   * Gets current permission values WITHOUT formatting,
   * as a single string, with individual permissions separated by spaces
   * 
   * @return String
   */  
public String getCurrentPermissionsAsSyntaxString() {
  String perms = "";
  if (isOwner()) {
    perms = UILocale.getLabel("StorePanel.permissions.owner").toUpperCase();
  }
  else {
    if (canRead()) {
      perms = UILocale.getLabel("StorePanel.permissions.read").toUpperCase();
    }
    if (canWrite()) {
      perms = (perms.length() > 0 ? perms += " " : "" )
          + UILocale.getLabel("StorePanel.permissions.write").toUpperCase();
    }
    if (canDelete()) {
      perms = (perms.length() > 0 ? perms += " " : "" )
          + UILocale.getLabel("StorePanel.permissions.delete").toUpperCase();
    }
    if (canModifyACL()) {
      perms = (perms.length() > 0 ? perms += " " : "" )
          + UILocale.getLabel("StorePanel.permissions.modify").toLowerCase();
    }
  }
  return perms;
}
  /**
   * Returns read-ability of file by user.
   * 
   * @return boolean
   */
  public boolean canRead() {
    if ((fCurrentPermissionsMask & MASK_READ_PERMISSION) == MASK_READ_PERMISSION) {
      return true;
    }
    return false;
  }

  /**
   * Returns write-ability of file by user.
   * 
   * @return boolean
   */
  public boolean canWrite() {
    if ((fCurrentPermissionsMask & MASK_WRITE_PERMISSION) == MASK_WRITE_PERMISSION) {
      return true;
    }
    return false;
  }

  /**
   * Returns delete-ability of file by user.
   * 
   * @return boolean
   */
  public boolean canDelete() {
    if ((fCurrentPermissionsMask & MASK_DELETE_PERMISSION) == MASK_DELETE_PERMISSION) {
      return true;
    }
    return false;
  }

  /**
   * Returns whether the user may modify the permissions of the file.
   * 
   * @return boolean
   */
  public boolean canModifyACL() {
    if ((fCurrentPermissionsMask & MASK_MODIFY_PERMISSION) == MASK_MODIFY_PERMISSION) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns if user is a owner of file.
   * 
   * @return boolean
   */
  public boolean isOwner() {
    if ((fCurrentPermissionsMask & MASK_OWNER_PERMISSION) == MASK_OWNER_PERMISSION) {
      return true;
    }
    return false;
  }

  /**
   * Checks if current permission is one of the original permissions, 
   * either derived from folder (inherits permissions) or from a principal 
   * in the root folder (does not inherit permissions).
   *  
   * @return true if it is an original permission
   */
  public boolean isOriginalPermission() {
    return fIsOriginalPermission;
  }
  
  /**
   * Set whether current permission is the original permission.
   * 
   * @param value true if it is an original permission
   */
  public void isOriginalPermission(boolean value) {
    fIsOriginalPermission = value;
  }
  
  /**
   * Returns whether current principal's permission is changed.
   * 
   * @return true if it has been changed
   */
  public boolean isDirty() {
    // Setting the mask back to its starting value clears the dirty state.
    if (fOriginalPermissionsMask != fCurrentPermissionsMask) {
      return true;
    }
    return false;
  }

}
