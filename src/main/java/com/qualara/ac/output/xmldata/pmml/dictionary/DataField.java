/*
 * Extends Field with a taxonomy, a cyclic flag, discretized values and named extensions.
 * Extensions bound from the Extension xpath are indexed by name so that a single one can be looked
 * up.
 */
package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.Field;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class DataField extends Field {
    private String taxonomy;

    private Boolean isCyclic;

    private List<DiscretizedValue> valueList;
    
    /**
     * Created eagerly so lookups and getExtensionMap work even when no extensions were bound.
     */
    private Map<String, DataFieldExtension> extensionMap =
            new HashMap<String, DataFieldExtension>();

    public String getTaxonomy() {
        return taxonomy;
    }
    
    public Map<String, DataFieldExtension> getExtensionMap() {
        return extensionMap;
    }

    @Path(xpath = "Extension")
    public void setExtensionMap(List<DataFieldExtension> extensionList) {
        for (DataFieldExtension dfe : extensionList) {
            this.extensionMap.put(dfe.getName(), dfe);
        }
    }
    
    /**
     * A null name returns null without touching the map.
     */
    public DataFieldExtension getDataFieldExtension(String extensionName) {
        DataFieldExtension extension = null;

        if (extensionName != null) {
            extension = extensionMap.get(extensionName);
        }

        return extension;
    }

    public void setTaxonomy(String taxonomy) {
        this.taxonomy = taxonomy;
    }

    public Boolean getIsCyclic() {
        return isCyclic;
    }

    /**
     * Only "0" gives false; any other string, null included, marks the field cyclic.
     */
    public void setIsCyclic(String isCyclic) {
        if ("0".equals(isCyclic)) {
            this.isCyclic = false;
        } else {
            this.isCyclic = true;
        }
    }
}
