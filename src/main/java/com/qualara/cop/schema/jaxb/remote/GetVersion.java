/*
 * Empty getVersion request root in the remote namespace; the element has no content, so the class
 * has no fields.
 */
package com.qualara.cop.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getVersion", namespace = "http://xml.qualara.com/cop/remote")
public class GetVersion {}
