/*
 * Reply to getVersion, holding the version as a single text element under a root in the remote
 * namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"version"})
@XmlRootElement(name = "getVersionResponse", namespace = "http://xml.qualara.com/cop/remote")
public class GetVersionResponse
{
    // The empty namespace leaves the version element unqualified, unlike the cop-qualified child
    // elements used elsewhere in this package.
    @XmlElement(namespace = "", required = true)
    protected String version;

    public String getVersion()
    {
        return this.version;
    }

    public void setVersion(String value)
    {
        this.version = value;
    }
}
