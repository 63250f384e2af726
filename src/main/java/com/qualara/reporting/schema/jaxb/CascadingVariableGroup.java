package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for CascadingVariableGroup complex type: a group of report variables whose values depend on the ones before them
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CascadingVariableGroup")
public class CascadingVariableGroup extends VariableGroupType {

}
