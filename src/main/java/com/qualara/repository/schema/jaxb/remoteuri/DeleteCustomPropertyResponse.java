/*
 * Binds the deleteCustomPropertyResponse root element to a class with no fields, so an instance
 * always marshals to an empty element.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "deleteCustomPropertyResponse", namespace = "http://xml.qualara.com/repository/remote")
public class DeleteCustomPropertyResponse {


}
