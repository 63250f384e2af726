/*
 * Reply to sanityCheck, holding a single required response element in the cop namespace under a
 * root in the remote namespace.
 */
package com.qualara.cop.schema.jaxb.remote;

import com.qualara.cop.schema.jaxb.Response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder={"response"})
@XmlRootElement(name = "sanityCheckResponse", namespace = "http://xml.qualara.com/cop/remote")
public class SanityCheckResponse
{
  // The same response element type also appears in the config-file store reply and the
  // server-cluster update reply.
  @XmlElement(namespace = "http://xml.qualara.com/cop", required = true)
  protected Response response;

  public Response getResponse()
  {
    return this.response;
  }

  public void setResponse(Response value)
  {
    this.response = value;
  }
}
