package com.qualara.ac.acjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 *  <b>Configure One Annotation to make an extensible data contract.</b>
 *  {@link com.qualara.ac.acjson.JsonReader JsonReader} will use the annotation
 *  to check if a property should be parsed or ignored.
 *  {@link com.qualara.ac.acjson.JsonWriter JsonWriter} will use the annotation
 *  to check if a property should be transfered to JsonObject.
 * </p>
 *
 * @see com.qualara.ac.acjson.JsonReader
 * @see com.qualara.ac.acjson.JsonWriter
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Persistence {
    /**
     *
     * @return nodes of Json to be parsed or written
     * Specify properties which must be parsed or written from Json
     */
    String[] props();

    /**
     *
     * @return nodes of Json to be parsed or written
     * Specify properties which must be written to or parsed from Out Storage Json Stream
     */
    String[] storage() default {"."};

    /**
     *
     * @return nodes of Json to be parsed or written
     * Specify properties which must be written to or parsed from Summary Json Stream
     */
    String[] summary() default {"."};

    /**
     *
     * @return nodes of Json to be parsed or written
     * Specify properties which must be written to or parsed from Detail Json Stream
     */
    String[] detail() default {"."};

    /**
     * Default entry of the profile property lists
     */
    String MISSING= ".";

    // Selects which of storage, summary or detail lists applies to a read or write.
    enum PersistenceProfile {
      storage,
      summary,
      detail;
    }
}
