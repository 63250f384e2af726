/*
 * Binds the getBinaryContentResponse root element to a class with no fields, so no child content
 * is bound to Java.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getBinaryContentResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetBinaryContentResponse {


}
