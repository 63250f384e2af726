package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.Principal;
import com.qualara.security.schema.jaxb.PrincipalInfo;

/**
 * Default implementation of RepositoryPrincipal.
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
public class DefaultPrincipal implements RepositoryPrincipal
{
	private String displayName;
    private String id;
    private boolean isUser;

    /**
     * This constructor creates a DefaultPrincipal object from a schema
     * object Principal. A principal without group information is treated
     * as a group.
     * @param principal The principal to create a RepositoryPrincipal from.
     */
    public DefaultPrincipal(Principal principal)
    {
	    id = principal.getID();
	    // A null group flag makes the principal a group, not a user; see the constructor comment.
	    isUser = principal.isIsGroup() != null ? !principal.isIsGroup() : false;
	    displayName = principal.getDisplayName();
    }
    
    /**
     * This constructor creates a DefaultPrincipal object from a schema
     * object PrincipalInfo.
     * @param principalInfo the principal information to copy.
     */
    public DefaultPrincipal(PrincipalInfo principalInfo)
    {
        id = principalInfo.getID();
        isUser = principalInfo.isIsUser();
        displayName = principalInfo.getDisplayName();
    }

    /**
     * Support principal equality across the subclasses.
     */
    @Override
	public boolean equals(Object obj)
	{
        // Equal to any RepositoryPrincipal with the same ID, whatever its class or display name; a
        // null ID on either side throws NullPointerException.
        if (obj instanceof RepositoryPrincipal)
        {
            RepositoryPrincipal other = (RepositoryPrincipal) obj;
            return other.getID().equals(getID());
        }
        return false;
	}

    /**
     * Support hash table usage.
     */
    @Override
	public int hashCode()
	{
	    // Hashes only the ID, to match equals; a null ID throws NullPointerException here.
	    return id.hashCode();
	}

    /**
     * Provide a readable identity.
     */
    @Override
	public String toString()
	{
	    return getDisplayName();
	}
    
    /**
     * Provide the unique internal ID of the principal.
     */
    public String getID()
    {
        return id;
    }
    
    public boolean isGroup()
    {
        return !isUser;
    }
    
    public boolean isUser()
    {
        return isUser;
    }
    
    /**
     * Get a Principal object that represents this object.
     * The only field that will be filled in is the ID.
     * @return A Principal object.
     */
    public Principal getPrincipal()
    {
        // Only the ID is set; the display name and group flag are left off the returned Principal.
        Principal returnPrincipal = new Principal();
        returnPrincipal.setID(getID());
        return returnPrincipal;
    }
    
    public String getDisplayName()
    {
    	return displayName;
    }
    
}
