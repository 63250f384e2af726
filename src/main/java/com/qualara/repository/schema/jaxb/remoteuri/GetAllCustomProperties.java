/*
 * Binds the getAllCustomProperties root element to a class with no fields, so its requests carry
 * no parameters.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getAllCustomProperties", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllCustomProperties {


}
