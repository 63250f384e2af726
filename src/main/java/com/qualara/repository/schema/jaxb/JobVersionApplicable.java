package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for JobVersionApplicable complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobVersionApplicable")
public class JobVersionApplicable extends VersionApplicable {
}
