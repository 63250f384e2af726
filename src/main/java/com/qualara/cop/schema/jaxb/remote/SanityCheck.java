/*
 * Sanity-check request that wraps one required request element from the cop namespace under a
 * sanityCheck root in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.Request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"request"})
@XmlRootElement(name = "sanityCheck", namespace = "http://xml.qualara.com/cop/remote")
public class SanityCheck
{
  // Stays null until set or unmarshalled; the setter accepts any value, null included.
  @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
  protected Request request;

  public Request getRequest()
  {
    return this.request;
  }

  public void setRequest(Request value)
  {
    this.request = value;
  }
}
