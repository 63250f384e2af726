package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * A virtual entity representing either a user or a group.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") public class DefaultPrincipal implements RepositoryPrincipal {

    /**
     * Constructor taking a schema Principal object and parsing relevant information.
     */
    public DefaultPrincipal(com.qualara.repository.schema.Principal sPrincipal) {
	    // isUser is the inverse of the schema's group flag, so anything not marked as a group is a
	    // user.
	    this.id = sPrincipal.getID();
	    this.isUser = ! sPrincipal.getIsGroup();
	    this.displayName = sPrincipal.getDisplayName();
    }
    /**
     * Constructor taking a schema PrincipalInfo object and parsing relevant information.
     */
    public DefaultPrincipal(com.qualara.security.schema.PrincipalInfo spPrincipalInfo) {
        this.id = spPrincipalInfo.getID();
        this.isUser = spPrincipalInfo.getIsUser();
        this.displayName = spPrincipalInfo.getDisplayName();
    }
    
    /*
     * Compare two DefaultPrincipal object, these are unequal only if they have different ids.
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
    	if (obj instanceof RepositoryPrincipal) {
    		RepositoryPrincipal other = (RepositoryPrincipal) obj;
    		// Any RepositoryPrincipal with the same ID counts as equal, not only DefaultPrincipal;
    		// a null ID on the other side throws NullPointerException.
    		return other.getID().equals(this.getID());
    	}
    	return false;
    }
    
    /*
     * For hash codes/hashing, use only the ID hashcode.
     */
    public int hashCode() {
    	// Hashes on ID alone to stay consistent with equals, so principals work as keys in
    	// permission maps.
    	return this.id.hashCode();
    }
    
    /*
     * The string representation of a DefaultPrincipal is its name for display.
     * @see java.lang.Object#toString()
     */
    public String toString() {
    	return getDisplayName();
    }
    
    /**
     * Get the ID of this principal.
     * @return the ID for the principal
     */
    public String getID() {
    	return this.id;
    }

    /**
     * 
     * Identify if this ID represents a group or not.
     * @return true if this ID represents a group, false if it represents a user
     */
    public boolean isGroup() {
    	return !this.isUser;
    }
    
    /**
     * Identify if this ID represents a user or not.
     * @return true if this ID represents a user, false if it represents a group.
     */
    public boolean isUser() {
        return this.isUser;
    }
    
    /**
     * Retrieve information on this Principal, as a Principal object carrying only the ID.
     * @return the Principal object
     */
    public com.qualara.repository.schema.Principal getPrincipal() {
        com.qualara.repository.schema.Principal returnPrincipal = new com.qualara.repository.schema.Principal();
        // Only the ID is set; group flag and display name are left unset on the returned object.
        returnPrincipal.setID(getID());
        return returnPrincipal;
    }
    
    /*
     * Returns the display name of this principal.
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /* The full ID for this principal */
    private String id;
    
    /* The display name for this principal */
    private String displayName;
    
    /* Is the ID a user */
    private boolean isUser;
}
