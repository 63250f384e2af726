/*
 * Empty reply element for moveResource. With no fields, it marshals to a bare moveResourceResponse
 * element, so its presence is all it carries.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "moveResourceResponse", namespace = "http://xml.qualara.com/repository/remote")
public class MoveResourceResponse {
}
