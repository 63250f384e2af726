/*
 * Empty cancelTransferResponse root element in the remote namespace; it has no fields, so it
 * carries no data beyond its own element.
 */
package com.qualara.repository.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "cancelTransferResponse", namespace = "http://xml.qualara.com/repository/remote")
public class CancelTransferResponse {


}
