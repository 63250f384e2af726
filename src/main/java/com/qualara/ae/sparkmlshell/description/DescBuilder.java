package com.qualara.ae.sparkmlshell.description;

import org.apache.spark.ml.Model;

/**
 * Interface for engine / model builders.
 */
public interface DescBuilder {

    /**
     * Get engine name
     * @return engine name
     */
    public String getName();

    /**
     * Dumps model to Json format.
     * 
     * @param model model
     * @return json string
     */
    public String buildModel(Model<?> model);
}
