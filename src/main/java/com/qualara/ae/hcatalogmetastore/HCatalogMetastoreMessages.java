/*
 * Lists the localized message ids for HCatalog access failures, each pairing a message code with a
 * sub code. Every constructor call records its constant in a code-keyed map, which lets fromCode
 * turn a code string back into its constant. The bundle name is the enum's own class name.
 */
package com.qualara.ae.hcatalogmetastore;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum HCatalogMetastoreMessages implements LocMsgId{
	
	CANNOT_ACCESS_HCATALOG("AEQAE2690E", "400"),
	CANNOT_FIND_HCATALOG_TABLE("AEQAE2691E", "400");
	
    
    /**
     * Enum constructors cannot touch the enum's own static fields, so the map lives in a nested
     * holder class that is initialized the first time a constant's constructor runs.
     */
    private static final class CodesCache{
        
        static HashMap<String, HCatalogMetastoreMessages> code2Enum = new HashMap<String, HCatalogMetastoreMessages>();
    }
	
	
    /**
     * Leaves the sub code null; none of the declared constants use this form.
     */
    private HCatalogMetastoreMessages(String code) {
        this(code, null);
    }
    
    private HCatalogMetastoreMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // If two constants shared a code, the later one would replace the earlier in the map.
        CodesCache.code2Enum.put(code, this);
    }

    private String code;
    private String subCode;

    @Override
    public String getCode() {
        return code;
    }
    
    @Override
    public String getSubCode() {
        return subCode;
    }

    @Override
    public String getBundleName() {
        return this.getClass().getName();
    }
    
    /**
     * Returns null for any code not registered by a constant, for example "AEQAE2692E".
     */
    public static HCatalogMetastoreMessages fromCode(String code) {
        HCatalogMetastoreMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
    
    public static final String COPYRIGHT = "IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Server (C)"
            + " Copyright IBM Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets,"
            + " irrespective of what has been deposited with the U.S. Copyright Office.";
}
