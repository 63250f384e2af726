/*
 * Binds the findAllLabels root element as a request object with no fields, so it carries no
 * parameters.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "findAllLabels", namespace = "http://xml.qualara.com/repository/remote")
public class FindAllLabels {


}
