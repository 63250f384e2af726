package com.qualara.ac.acjson.utility;

import com.qualara.ac.acjson.annotation.Persistence;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides utility methods for Persistence-related tasks.
 */
public class PersistenceUtility {
    /**
     * Marker value: a view given only as { "." } falls back to the class's <code>props</code>.
     */
    public static final String MISSING = ".";

    /**
     * Get the property list of the given class from its own and its ancestor classes'
     * <code>@Persistence</code> annotations, ancestors' properties first.
     *
     * For each annotated class, the properties of the requested view are taken
     * (<code>props</code> for storage, <code>summary</code> or <code>detail</code>).
     * If that view is null or consists of the single entry <code>.</code>,
     * the annotation's <code>props</code> are used instead.
     *
     * @see com.qualara.ac.acjson.annotation.Persistence
     *
     * @param baseClazz
     * The root class to look for its property names in Persistence annotations
     *
     * @param viewType
     * The view type, can be "storage", "summary" and "detail"
     * @return
     * A list of class' property names empty if no Persistence annotations provide any
     */
    public static List<String> getPersistenceProperties(Class<?> baseClazz, Persistence.PersistenceProfile viewType) {
        List<String> props = new ArrayList<String>();
        Class<?> clazz = baseClazz;

        // Interfaces are not walked, only the superclass chain; an interface or primitive passed
        // as baseClazz reaches a null superclass and fails here.
        while (!clazz.equals(Object.class)) {

            Persistence annot = clazz.getAnnotation(Persistence.class);
            // The superclass is taken before the null check so that an unannotated class still
            // advances the walk; moving it below the continue would loop forever.
            clazz = clazz.getSuperclass();
            if (null == annot) continue;

            List<String> withinClass = new ArrayList<String>();
            String[] viewProps = null;

            if (viewType == Persistence.PersistenceProfile.storage) {
                viewProps = annot.props();
            } else if (viewType == Persistence.PersistenceProfile.summary) {
                viewProps = annot.summary();
            } else if (viewType == Persistence.PersistenceProfile.detail) {
                viewProps = annot.detail();
            }

            // A view of exactly one "." means "same as props"; a view with "." among other entries
            // is used literally.
            if (null == viewProps || viewProps.length == 1 && viewProps[0].equals(MISSING))
                viewProps = annot.props();

            for (String prop : viewProps) {
                withinClass.add(prop);
            }

            // Inserting at index 0 puts each ancestor's block before its subclass's, so the result
            // reads root-most class first while each class keeps its declared order.
            props.addAll(0, withinClass);
        }

        return props;
    }
}
