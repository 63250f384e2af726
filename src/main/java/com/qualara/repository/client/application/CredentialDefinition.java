package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.Domain;

/**
 * Represent a user name and password for a named credential definition.
 *
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class CredentialDefinition {

    /**
     * All fields start as null; equals, hashCode and toString depend on the definition name being
     * set.
     */
    private String userName = null;
    private String password = null;
    private String definitionName = null;
    private String definitionPath = null;

    /**
     * Get the definition name.
     * @return the definition name
     */
    public String getDefinitionName() {
        return definitionName;
    }

    /**
     * Set the definition name.
     * @param definition the definition
     */
    public void setDefinitionName(final String definition) {
        this.definitionName = definition;
    }

    /**
     * Get the path.
     * @return definition path
     */
    public String getDefinitionPath() {
        return definitionPath;
    }

    /**
     * Set the path associated with the credential definition.
     * @param path definition path
     */
    public void setDefinitionPath(final String path) {
        this.definitionPath = path;
    }

    /**
     * Get the password.
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Set the password
     * @param password the password
     */
    public void setPassword(final String password) {
        this.password = password;
    }

    /**
     * Get the user name.
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Set the user name.
     * @param userName the user name
     */
    public void setUserName(final String userName) {
        this.userName = userName;
    }

    /**
     * The two objects are considered equal if they share the same definition name.
     *
     * @param that
     *            Object to compare to this credential definition.
     * @return Returns true iff the two object are considered the same.
     */
    public boolean equals(final Object that) {
        // Equality depends only on the definition name; user name, password and path are ignored.
        if (this == that) {
            return true;
        }else if( that == null || !(that instanceof CredentialDefinition)  ) {
            return false;
        }
        else {
            // This instance is created and then discarded.
            new Domain();

            // This throws NullPointerException when this object's definition name is null.
            return getDefinitionName().equals(
                ((CredentialDefinition)that).getDefinitionName());
        }
    }

    /**
     * Return the hashcode for this object, it returned is the hashcode for this
     * object's definition name.
     *
     * @return Hashcode.
     */
    public int hashCode() {
        // This is kept consistent with equals by hashing only the definition name; it throws if
        // the name is null.
        return getDefinitionName().hashCode();
    }


    /**
     * Return a string for this object, returned is this object's definition name
     *
     * @return String.
     */
    public String toString() {
        return getDefinitionName();
    }

    /**
     * Returns a copy of this object's user name, definition name and password.
     * @return the clone
     */
    public CredentialDefinition cloneMe(){
        // The definition path is copied so a clone of a pointer definition keeps its target.
        CredentialDefinition clone=new CredentialDefinition();
        clone.setUserName(this.getUserName());
        clone.setDefinitionName(this.getDefinitionName());
        clone.setDefinitionPath(this.getDefinitionPath());
        clone.setPassword(this.password);
        return clone;
    }

}
