package com.qualara.ae.sparkmlshell.description;

import com.qualara.utilities.mimetype.MimeType;

import org.apache.spark.ml.Model;

/**
 * Looks up a description builder by engine name and returns its JSON output, or null when no
 * builder matches the name.
 */
public class JsonDescFormatter 
{    
    // Registered builders.
    private static  DescBuilder builders[] = new DescBuilder[] { new XGBoostDescBuilder() };
    
    /**
     * Get mime type for the description. 
     * @return Application/Json mime type. 
     */
    public static String getMimeType()
    {
        return MimeType.APPLICATION_JSON.getMimeType();
    }
    
    /**
     * Builds description from the model. 
     * @param name engine name 
     * @param model model
     * @return model description in json format. 
     */
    public static String toJson(final String name, Model<?> model)
    {
        // The lookup is an exact, case-sensitive match against each builder's getName(), so
        // "XGBoost" would not find the "xgboost" builder.
        DescBuilder  builder = findBuilder(name);
        if (null != builder)
        {
            return builder.buildModel(model);
        }
        
        // null - no builder for this engine. 
        return null;
    }
    
    // Find model description builder for the given engine name. 
    private static DescBuilder findBuilder(final String name)
    {
        for (int i = 0; i < builders.length; ++i)
        {
            // Name is the argument of equals, so a null name matches nothing and the lookup
            // returns null.
            if (builders[i].getName().equals(name))
            {
                // Found it.
                return builders[i];
            }
        }
        return null;
    }
}
