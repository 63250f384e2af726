/*
 * JAXB binding for the spssService root element, holding connection settings as
 * namespace-qualified attributes plus an optional managedServer child element. Each attribute
 * getter substitutes a default when its field is null but leaves the field null. Java callers
 * therefore see defaults that are never written back into marshalled XML. Port and ssl are kept as
 * strings, so no numeric or boolean parsing or range check happens in this class.
 */
package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "managedServer"
})
@XmlRootElement(name = "spssService", namespace = "http://xml.qualara.com/cop")
public class SpssService {

    // Plain child element with no required flag, returned as null when the XML had none.
    protected ManagedServer managedServer;
    @XmlAttribute(name = "host", namespace = "http://xml.qualara.com/cop")
    protected String host;
    @XmlAttribute(name = "port", namespace = "http://xml.qualara.com/cop")
    protected String port;
    @XmlAttribute(name = "contextRoot", namespace = "http://xml.qualara.com/cop")
    protected String contextRoot;
    @XmlAttribute(name = "username", namespace = "http://xml.qualara.com/cop")
    protected String username;
    @XmlAttribute(name = "password", namespace = "http://xml.qualara.com/cop")
    protected String password;
    @XmlAttribute(name = "providerId", namespace = "http://xml.qualara.com/cop")
    protected String providerId;
    @XmlAttribute(name = "ssl", namespace = "http://xml.qualara.com/cop")
    protected String ssl;
    @XmlAttribute(name = "enabled", namespace = "http://xml.qualara.com/cop")
    protected Boolean enabled;

    public ManagedServer getManagedServer() {
        return managedServer;
    }

    public void setManagedServer(ManagedServer value) {
        this.managedServer = value;
    }

    // Returns "spsscop" when no host attribute was set. Only null triggers the default, so an
    // empty string from the XML is returned as it is.
    public String getHost() {
        if (host == null) {
            return "spsscop";
        } else {
            return host;
        }
    }

    public void setHost(String value) {
        this.host = value;
    }

    // Port is plain text: a missing attribute yields "80", and a value such as "abc" passes
    // through unchecked.
    public String getPort() {
        if (port == null) {
            return "80";
        } else {
            return port;
        }
    }

    public void setPort(String value) {
        this.port = value;
    }

    // Falls back to "/" when contextRoot is unset; joining it with host and port is left to
    // callers.
    public String getContextRoot() {
        if (contextRoot == null) {
            return "/";
        } else {
            return contextRoot;
        }
    }

    public void setContextRoot(String value) {
        this.contextRoot = value;
    }

    public String getUsername() {
        if (username == null) {
            return "admin";
        } else {
            return username;
        }
    }

    public void setUsername(String value) {
        this.username = value;
    }

    // Returns a fixed bracketed string when the field is null, so this getter never returns null.
    public String getPassword() {
        if (password == null) {
            return "[8f66da30d451d13132aa05e5207090fc04]";
        } else {
            return password;
        }
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getProviderId() {
        if (providerId == null) {
            return "Native";
        } else {
            return providerId;
        }
    }

    public void setProviderId(String value) {
        this.providerId = value;
    }

    // Returns the text "false" when unset; turning it into a boolean is left to the caller.
    public String getSsl() {
        if (ssl == null) {
            return "false";
        } else {
            return ssl;
        }
    }

    public void setSsl(String value) {
        this.ssl = value;
    }

    // Unboxes enabled and treats a missing attribute as true, so a service counts as enabled
    // unless the XML says false.
    public boolean isEnabled() {
        if (enabled == null) {
            return true;
        } else {
            return enabled;
        }
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

}
