/*
 * Binds the disposeTransferResponse root element to a class with no fields, so instances marshal
 * as empty elements.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "disposeTransferResponse", namespace = "http://xml.qualara.com/repository/remote")
public class DisposeTransferResponse {


}
