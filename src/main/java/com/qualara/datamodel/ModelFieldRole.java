package com.qualara.datamodel;

/**
 * The role of a field that a model produces. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum ModelFieldRole {
    /**
     * UNKNOWN is a real constant and comes back only for the text "unknown". Any unrecognised text
     * gives null instead.
     */
    UNKNOWN("unknown"),
    PREDICTED_VALUE("predictedValue"),
    PROBABILITY("probability"),
    PROPENSITY("propensity"),
    CONFIDENCE("confidence"),
    RESIDUAL("residual"),
    STANDARD_ERROR("standardError"),
    CLUSTER_ID("clusterId"),
    CLUSTER_AFFINITY("clusterAffinity"),
    ENTITY_ID("entityId"),
    ENTITY_AFFINITY("entityAffinity"),
    UPPER_CONFIDENCE_LIMIT("upperConfidenceLimit"),
    LOWER_CONFIDENCE_LIMIT("lowerConfidenceLimit"),
    RECORD_ID("recordId"),
    WARNING("warning"),
    RULE_VALUE("ruleValue"),
    CUMULATIVE_HAZARD("cumulativeHazard"),
    EXTENDED("extended");

    private final String text;

    private ModelFieldRole(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Returns the constant with the given text or constant name, ignoring case; null for null or
     * an unknown name.
     */
    public static ModelFieldRole fromString(String text) {
        if (text != null) {
            for (ModelFieldRole v : values()) {
                // Multi-word roles match in two forms: "predictedValue" matches by text and
                // "PREDICTED_VALUE" by name, with case ignored in both.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
