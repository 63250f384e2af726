package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.Domain;

/**
 * This class is a data transfer object representing a credential definition (containing either a login/password OR pointer to a definition that does).
 * Credential descriptions are used to cache user/password information.
 * 
 */
@Copyright
public class CredentialDefinition
{

    /**
     * The object holds either a user name and password directly, or a definitionPath pointing to
     * another definition.
     */
    private String userName = null;

    private String password = null;

    private String definitionName = null;

    private String definitionPath = null;

    /**
     * Gets the definition name. The text string uniquely identifying the description of this object.
     * 
     * @return String representing the definition name.
     */
    public String getDefinitionName()
    {
        return this.definitionName;
    }

    /**
     * Sets the definition name. The text string uniquely identifying the description of this object.
     * 
     * @param definitionName
     *            String representing the definition name.
     */
    public void setDefinitionName(String definitionName)
    {
        this.definitionName = definitionName;
    }

    /**
     * Gets the definition path. A text string representing the location of a pointer to another credential definition.
     * 
     * @return String representing the definition path. Maybe null.
     */
    public String getDefinitionPath()
    {
        return this.definitionPath;
    }

    /**
     * Sets the definition path. A text string representing the location of a pointer to another credential definition.
     * 
     * @param definitionPath
     *            String representing the definition path.
     */
    public void setDefinitionPath(String definitionPath)
    {
        this.definitionPath = definitionPath;
    }

    /**
     * Gets the password associated with this credential definition.
     * 
     * @return String cleartext password.
     */
    public String getPassword()
    {
        return this.password;
    }

    /**
     * Sets the password associated with this credential definition.
     * 
     * @param password
     *            String representing the password in clear text.
     */
    public void setPassword(String password)
    {
        // Stored as clear text and returned unchanged by getPassword.
        this.password = password;
    }

    /**
     * Gets the user name associated with this credential definition.
     * 
     * @return String user name
     */
    public String getUserName()
    {
        return this.userName;
    }

    /**
     * Sets the user name associated with this credential definition.
     * 
     * @param userName
     *            String representing the user name.
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    @Override
    public boolean equals(Object that)
    {
        if (this == that)
        {
            return true;
        }
        if (that != null && that instanceof CredentialDefinition)
        {
            // The object created here is discarded right away and has no effect on the result.
            new Domain();
            // Identity is the definition name only; user and password do not count. Throws
            // NullPointerException if this name is null.
            return (this.getDefinitionName().equals(((CredentialDefinition) that).getDefinitionName()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Matches equals by hashing only the name; throws NullPointerException while the name is
        // unset.
        return this.getDefinitionName().hashCode();
    }

    @Override
    public String toString()
    {
        return this.getDefinitionName();
    }

    /**
     * Creates a copy of this definition with the same user name, definition name and password.
     * 
     * @return Cloned object.
     */
    public CredentialDefinition cloneMe()
    {
        CredentialDefinition clone = new CredentialDefinition();
        clone.setUserName(this.getUserName());
        clone.setDefinitionName(this.getDefinitionName());
        // definitionPath is copied so a clone of a pointer definition keeps its target.
        clone.setDefinitionPath(this.getDefinitionPath());
        clone.setPassword(this.password);
        return clone;
    }
}
