/*
 * Empty applyTransferPolicyResponse root element in the remote namespace; with no fields it
 * marshals to an element with no content, so the reply holds nothing beyond the element itself.
 */
package com.qualara.repository.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "applyTransferPolicyResponse", namespace = "http://xml.qualara.com/repository/remote")
public class ApplyTransferPolicyResponse {


}
