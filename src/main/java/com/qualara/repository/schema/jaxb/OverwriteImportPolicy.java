/*
 * Empty subclass of ImportPolicy bound to the XML type OverwriteImportPolicy; its type, not any
 * data, distinguishes it in XML.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OverwriteImportPolicy")
public class OverwriteImportPolicy
    extends ImportPolicy
{


}
