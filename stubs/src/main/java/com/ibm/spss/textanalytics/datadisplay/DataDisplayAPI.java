// Stand-in for com.ibm.spss.textanalytics.datadisplay.DataDisplayAPI (the maker's text analytics engine: the document display's types).
package com.ibm.spss.textanalytics.datadisplay;

import java.util.Properties;

public class DataDisplayAPI {

    /** What documents to show, from request properties. */
    public static class DataDisplayConfig {

        private final Properties properties;

        public DataDisplayConfig(Properties properties) {
            this.properties = properties;
        }

        public Properties getProperties() {
            return properties;
        }

        public String toString() {
            return String.valueOf(properties);
        }
    }
}
