package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for LocationType complex type: where a report is
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationType")
@XmlSeeAlso({ UriLocation.class })
public class LocationType {

}
