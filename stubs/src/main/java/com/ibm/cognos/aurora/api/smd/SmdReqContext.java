// Stand-in for com.ibm.cognos.aurora.api.smd.SmdReqContext (the maker's smart-metadata engine: the settings of one analysis).
package com.ibm.cognos.aurora.api.smd;

import java.util.EnumMap;
import java.util.Map;

public class SmdReqContext {

    /** What the analysis does. */
    public enum EScope {
        eBuildModel
    }

    /** Options of an analysis. */
    public enum EOption {
        eContentLocaleName
    }

    private final EScope scope;
    private final Map<EOption, Object> options = new EnumMap<EOption, Object>(EOption.class);

    public SmdReqContext(EScope scope) {
        this.scope = scope;
    }

    public EScope getScope() {
        return scope;
    }

    public void addAnalysisOption(EOption option, Object value) {
        options.put(option, value);
    }
}
