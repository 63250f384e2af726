package com.qualara.datamodel;

/**
 * The part of an association rule that a model field holds. Its text form (toString, fromString) is the name used in data model XML.
 */
public enum RuleFeature {
    ANTECEDENT("antecedent"),
    CONSEQUENT("consequent"),
    RULE("rule"),
    RULE_ID("ruleId"),
    CONFIDENCE("confidence"),
    SUPPORT("support"),
    LIFT("lift");

    /**
     * This text is what XML holds; changing it leaves values written earlier readable only if they
     * match the constant name.
     */
    private final String text;

    private RuleFeature(String text) {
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
    public static RuleFeature fromString(String text) {
        if (text != null) {
            for (RuleFeature v : values()) {
                // Either form matches, so "ruleId" and "RULE_ID" both give RULE_ID.
                if (v.text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text)) {
                    return v;
                }
            }
        }
        return null;
    }
}
