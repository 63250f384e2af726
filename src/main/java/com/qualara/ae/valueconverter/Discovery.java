package com.qualara.ae.valueconverter;

/**
 * What type discovery found out about values beside their type.
 */
public class Discovery {

    /**
     * This class only holds nested types, and it is never instantiated.
     */
    private Discovery() {
    }

    /**
     * A format that values of a type were read with, such as the date format "dd/MM/yyyy".
     */
    public static class Pattern {

        private final ValueType type;
        private final String pattern;

        public Pattern(ValueType type, String pattern) {
            this.type = type;
            this.pattern = pattern;
        }

        public ValueType getType() {
            return type;
        }

        public String getPattern() {
            return pattern;
        }

        /**
         * Two patterns are equal when their type and format text match, so the set in
         * TypeDiscoverer keeps each one only once.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof Pattern && ((Pattern) o).type == type && pattern.equals(((Pattern) o).pattern);
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + pattern.hashCode();
        }

        @Override
        public String toString() {
            // For example, "DATE:dd/MM/yyyy".
            return type + ":" + pattern;
        }
    }
}
