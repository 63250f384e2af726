package com.qualara.ae.gtthelpers;

import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.utilities.collections.Props;
import com.qualara.utilities.graph.PropertyGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Class to assist with building the taxonomy. */
public class TaxonomyHelper {
   /**
    * Find the chain of entities that make up parent leaves
    *
    * @param graph Structural taxonomy.
    * @param leafName Name of the leaf node.
    * @return List representing the parent tree.
    */
   public static List<String> findParentTree(PropertyGraph graph, String leafName) {
       // The leaf is looked up by a Props holding only its name, so the graph must match vertices
       // on that property alone.
       final Props props = new Props.Builder().set("name", leafName).build();
       final List<String> parents = new ArrayList<>();
       getParent(graph, props, parents);
       return parents;
   }

    /**
     * Get the taxonomy depth.
     *
     * @param graph Structural taxonomy.
     * @return Depth of the deepest leaf, or -1 if the graph has no leaves.
     */
   public static int getDepth(PropertyGraph graph) {
        int maxDepth = -1;
        // Each leaf starts with a fresh list so ancestors found for one leaf do not cut short the
        // walk for the next.
        for (Props p : graph.getAllLeaves()) {
            final List<String> parents = new ArrayList<>();
            getParent(graph, p, parents);
            // Depth counts the leaf itself, so a leaf with two ancestors has depth 3 and a leaf
            // with no parent has depth 1.
            if ((parents.size() + 1) > maxDepth) {
                maxDepth = (parents.size() + 1);
            }
        }
        return maxDepth;
   }

    /**
     * Collect the ancestors of a node, following the first named parent at each level.
     *
     * @param graph Graph to use for the lookup
     * @param toChild The node to find the parents of
     * @param parents The parents to append to
     */
    private static void getParent(PropertyGraph graph, Props toChild, Collection<String> parents) {
        // A null graph or node leaves the list unchanged; findParentTree then returns an empty
        // list.
        if (graph == null || toChild == null) {
            return;
        }
        final Iterable<Props> parentProps = graph.getIncomingVertices(toChild);
        if (parentProps != null) {
            for (final Props parentProp : parentProps) {
                final String parent = parentProp.getFirstValue("name");
                if (parent != null) {
                    // only the first named parent is followed
                    if (!parents.contains(parent)) {
                        parents.add(parent);
                        // Recursing with the parent's Props climbs one level per call; because a
                        // name already in the list stops the climb, a cycle in the graph cannot
                        // loop forever.
                        getParent(graph, parentProp, parents);
                    }
                    // Returns after the first parent that has a name, even when that name was
                    // already collected, so a node with several parents contributes a single
                    // chain.
                    return;
                }
            }
        }
    }

    /**
     * Tag the taxonomy graph nodes with the predicate fields whose valid values name them.
     *
     * @param taxTree Taxonomy Graph multi-directed tree structure.
     * @param dm DataModel object containing the metadata and meta properties of a data set.
     * @param predicateFieldsSet all predicate field names from data model that may appear in GTT rules.
     * @return PropertyGraph with nodes updated with predicate names.
     */
    public static PropertyGraph fillPredicates2Taxonomy(PropertyGraph taxTree,
                                                        DataModel dm,
                                                        Set<String> predicateFieldsSet) {
        final Map<String, Set<String>> locationPredicatesMap = getLocationPredicatesMap(dm, predicateFieldsSet);
        // Now that we have the location and predicate names, update the
        // taxTree node with the predicate names.
        return fillPredicates2Graph(taxTree, locationPredicatesMap);
    }

    /**
     * Get the Map of predicate fields associated with taxonomy graph nodes.
     *
     * @param dm DataModel with fields and metadata.
     * @param predicateFieldsSet all predicate field names from data model that may appear in GTT rules.
     * @return Map of predicate fields associated with taxonomy graph nodes.
     */
    private static Map<String, Set<String>> getLocationPredicatesMap(DataModel dm,
                                                                     Set<String> predicateFieldsSet) {
        final Map<String, Set<String>> locationPredicatesMap = new HashMap<>();
        // map each valid value to the names of the predicate fields that have it
        for (String predicateName : predicateFieldsSet) {
            // use predicate name to get the field and its valid values
            final BaseFieldContent baseFieldContent = dm.getFields().getField(predicateName).getBaseFieldContent();
            if (baseFieldContent != null) {
                final ValidValues validValues = baseFieldContent.getValues();
                // walk through the actual valid values
                if (validValues != null) {
                    for (ValidValue vv : validValues) {
                        // Keys are valid values, not field names, so two fields sharing a value
                        // both end up in that value's set.
                        addPredicateValue(vv.getValue(), predicateName, locationPredicatesMap);
                    }
                }
            }
        }
        return locationPredicatesMap;
    }

    /**
     * Add predicate name to a given Map value.
     *
     * @param validValue valid value to update with key from Map
     * @param predicateName Name of predicate field.
     * @param locationPredicatesMap Map of predicate fields associated with taxonomy graph nodes.
     */
    private static void addPredicateValue(String validValue,
                                          String predicateName,
                                          Map<String, Set<String>> locationPredicatesMap) {
        // Sets are created on first use; a repeated field name for the same value adds nothing
        // because the set drops duplicates.
        final Set<String> predicateNames = locationPredicatesMap.get(validValue);
        if (predicateNames != null) {
            predicateNames.add(predicateName);
        } else {
            final Set<String> newPredicateNames = new HashSet<>();
            newPredicateNames.add(predicateName);
            locationPredicatesMap.put(validValue, newPredicateNames);
        }
    }

    /**
     * For each entry in the map, update the corresponding vertex in the graph.
     *
     * @param taxTree Taxonomy Graph multi-directed tree structure.
     * @param locationPredicatesMap Map of predicate fields associated with taxonomy graph nodes.
     * @return PropertyGraph with nodes updated with predicate names.
     */
    private static PropertyGraph fillPredicates2Graph(PropertyGraph taxTree,
                                                      Map<String, Set<String>> locationPredicatesMap) {
        PropertyGraph updatedTaxTree = taxTree;
        for (Map.Entry<String, Set<String>> lpEntry : locationPredicatesMap.entrySet()) {
            // A value can match several vertices with the same name, and every one of them
            // receives the same predicate names.
            final Collection<Props> propsList = taxTree.allVerticesWith("name", lpEntry.getKey());
            for (Props inProps : propsList) {
                // Vertices are found in the original taxTree, so inProps are the props as they
                // stood before any update in this loop.
                final Props outProps = updateProps(inProps, lpEntry.getValue());
                // The result of updateVertex is carried into the next call, so each update builds
                // on the graph left by the previous one.
                updatedTaxTree = updatedTaxTree.updateVertex(inProps, outProps);
            }
        }
        return updatedTaxTree;
    }

    /**
     * Update the props with predicate names.
     *
     * @param inProps Props object of vertex to update.
     * @param predicateNames Names of predicate fields.
     * @return Copy of the props with the predicate names added.
     */
    private static Props updateProps(Props inProps, Set<String> predicateNames) {
        final Props.Builder builder = new Props.Builder();
        for (Iterator<String> propKeyIter = inProps.iterator(); propKeyIter.hasNext();) {
            final String propKey = propKeyIter.next();
            // Every value of a multi-valued key is copied, so the new Props keeps all of the
            // vertex's existing properties.
            for (String propValue : inProps.getValues(propKey)) {
                builder.set(propKey, propValue);
            }
        }
        for (String preName : predicateNames) {
            // Each predicate name is set under the same "@gtt" key, giving one value per field; an
            // empty set copies the props unchanged.
            builder.set("@gtt", preName);
        }
        return builder.build();
    }
}
