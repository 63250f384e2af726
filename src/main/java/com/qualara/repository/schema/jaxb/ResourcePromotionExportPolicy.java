/*
 * Names an ExportPolicy subtype ResourcePromotionExportPolicy in the XML schema; it adds no
 * members, so everything comes from ExportPolicy.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourcePromotionExportPolicy")
public class ResourcePromotionExportPolicy
        extends ExportPolicy {


}
