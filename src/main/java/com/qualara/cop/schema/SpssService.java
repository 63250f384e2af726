package com.qualara.cop.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Holds connection settings for a service. Every string field starts with a default, and the
 * managed server starts null.
 */
@Deprecated
public class SpssService implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Name of the local system
     * 
     */
    private java.lang.String _host = "spsscop";

    /**
     * Port of the local system
     * 
     */
    private java.lang.String _port = "80";

    /**
     * Server context
     * 
     */
    private java.lang.String _contextRoot = "/";

    /**
     * UserName
     * 
     */
    private java.lang.String _username = "admin";

    /**
     * Password
     * 
     */
    private java.lang.String _password = "[8f66da30d451d13132aa05e5207090fc04]";

    /**
     * Provider ID
     * 
     */
    private java.lang.String _providerId = "Native";

    /**
     * SSL
     * 
     */
    private java.lang.String _ssl = "false";

    /**
     * Is this service enabled?
     * 
     */
    private boolean _enabled = true;

    /**
     * keeps track of state for field: _enabled
     */
    private boolean _has_enabled;

    /**
     * This Server's name and port, etc.
     * 
     */
    private com.qualara.cop.schema.ManagedServer _managedServer;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public SpssService() {

        super();
        // These calls repeat the field initializers with the same values. If a default changes,
        // change it in both places, or the two will disagree.
        setHost("spsscop");
        setPort("80");
        setContextRoot("/");
        setUsername("admin");
        setPassword("[8f66da30d451d13132aa05e5207090fc04]");
        setProviderId("Native");
        setSsl("false");
    }

    /**
     * Only clears the "was set" flag. The _enabled value itself stays whatever it last was, true
     * by default.
     */
    public void deleteEnabled()
    {
        this._has_enabled = false;
    }

    /**
     * Returns the value of field 'contextRoot'. The field
     * 'contextRoot' has the following description: Server context
     * 
     * 
     * @return the value of field 'ContextRoot'.
     */
    public java.lang.String getContextRoot()
    {
        return this._contextRoot;
    }

    /**
     * Returns the value of field 'enabled'. The field 'enabled' has
     * the following description: Is this service enabled?
     * 
     * 
     * @return the value of field 'Enabled'.
     */
    public boolean getEnabled()
    {
        // Returns the same value as isEnabled(). Both read _enabled whether or not it was ever set
        // explicitly.
        return this._enabled;
    }

    /**
     * Returns the value of field 'host'. The field 'host' has the
     * following description: Name of the local system
     * 
     * 
     * @return the value of field 'Host'.
     */
    public java.lang.String getHost()
    {
        return this._host;
    }

    /**
     * Returns the value of field 'managedServer'. The field
     * 'managedServer' has the following description: This Server's
     * name and port, etc.
     * 
     * 
     * @return the value of field 'ManagedServer'.
     */
    public com.qualara.cop.schema.ManagedServer getManagedServer()
    {
        return this._managedServer;
    }

    /**
     * Returns the value of field 'password'. The field 'password'
     * has the following description: Password
     * 
     * 
     * @return the value of field 'Password'.
     */
    public java.lang.String getPassword()
    {
        return this._password;
    }

    /**
     * Returns the value of field 'port'. The field 'port' has the
     * following description: Port of the local system
     * 
     * 
     * @return the value of field 'Port'.
     */
    public java.lang.String getPort()
    {
        return this._port;
    }

    /**
     * Returns the value of field 'providerId'. The field
     * 'providerId' has the following description: Provider ID
     * 
     * 
     * @return the value of field 'ProviderId'.
     */
    public java.lang.String getProviderId()
    {
        return this._providerId;
    }

    /**
     * Returns the value of field 'ssl'. The field 'ssl' has the
     * following description: SSL
     * 
     * 
     * @return the value of field 'Ssl'.
     */
    public java.lang.String getSsl()
    {
        return this._ssl;
    }

    /**
     * Returns the value of field 'username'. The field 'username'
     * has the following description: UserName
     * 
     * 
     * @return the value of field 'Username'.
     */
    public java.lang.String getUsername()
    {
        return this._username;
    }

    /**
     * Starts false even though _enabled defaults to true. It becomes true only through setEnabled
     * and false again through deleteEnabled.
     */
    public boolean hasEnabled()
    {
        return this._has_enabled;
    }

    /**
     * Returns the value of field 'enabled'. The field 'enabled' has
     * the following description: Is this service enabled?
     * 
     * 
     * @return the value of field 'Enabled'.
     */
    public boolean isEnabled()
    {
        return this._enabled;
    }

    /**
     * Any validation failure becomes false, so the reason is lost. Call validate() directly to see
     * why.
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'contextRoot'. The field
     * 'contextRoot' has the following description: Server context
     * 
     * 
     * @param contextRoot
     *                the value of field 'contextRoot'.
     */
    public void setContextRoot(java.lang.String contextRoot)
    {
        this._contextRoot = contextRoot;
    }

    /**
     * Sets the value of field 'enabled'. The field 'enabled' has the
     * following description: Is this service enabled?
     * 
     * 
     * @param enabled
     *                the value of field 'enabled'.
     */
    public void setEnabled(boolean enabled)
    {
        // Both fields are updated together, so a set value is always reported by hasEnabled() as
        // present.
        this._enabled = enabled;
        this._has_enabled = true;
    }

    /**
     * Sets the value of field 'host'. The field 'host' has the
     * following description: Name of the local system
     * 
     * 
     * @param host
     *                the value of field 'host'.
     */
    public void setHost(java.lang.String host)
    {
        this._host = host;
    }

    /**
     * Sets the value of field 'managedServer'. The field
     * 'managedServer' has the following description: This Server's
     * name and port, etc.
     * 
     * 
     * @param managedServer
     *                the value of field 'managedServer'.
     */
    public void setManagedServer(
            com.qualara.cop.schema.ManagedServer managedServer)
    {
        // The reference is stored as given. Later changes to that ManagedServer are visible
        // through this object.
        this._managedServer = managedServer;
    }

    /**
     * Sets the value of field 'password'. The field 'password' has
     * the following description: Password
     * 
     * 
     * @param password
     *                the value of field 'password'.
     */
    public void setPassword(java.lang.String password)
    {
        this._password = password;
    }

    /**
     * Sets the value of field 'port'. The field 'port' has the
     * following description: Port of the local system
     * 
     * 
     * @param port
     *                the value of field 'port'.
     */
    public void setPort(java.lang.String port)
    {
        this._port = port;
    }

    /**
     * Sets the value of field 'providerId'. The field 'providerId'
     * has the following description: Provider ID
     * 
     * 
     * @param providerId
     *                the value of field 'providerId'.
     */
    public void setProviderId(java.lang.String providerId)
    {
        this._providerId = providerId;
    }

    /**
     * Sets the value of field 'ssl'. The field 'ssl' has the
     * following description: SSL
     * 
     * 
     * @param ssl
     *                the value of field 'ssl'.
     */
    public void setSsl(java.lang.String ssl)
    {
        // Stored as text, not boolean. Readers must parse the string themselves, and the default
        // is "false".
        this._ssl = ssl;
    }

    /**
     * Sets the value of field 'username'. The field 'username' has
     * the following description: UserName
     * 
     * 
     * @param username
     *                the value of field 'username'.
     */
    public void setUsername(java.lang.String username)
    {
        this._username = username;
    }

    public static com.qualara.cop.schema.SpssService unmarshal(
            java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        // The cast holds because the class passed to Castor is this one.
        return (com.qualara.cop.schema.SpssService) Unmarshaller.unmarshal(com.qualara.cop.schema.SpssService.class,
                reader);
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
