package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for NoChangeImportPolicy complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoChangeImportPolicy")
public class NoChangeImportPolicy extends ImportPolicy {
}
