/*
 * Stores a directed is-a graph between concepts of type E twice: as a child-to-parents map and as
 * a parent-to-children map, which addRelationship keeps in step by updating both. Upward queries
 * (parents, ancestors, isAncestor) walk the child-to-parents map by recursion, and downward
 * queries (children, descendants, isDescendant) walk the reversed map the same way. buildAncestors
 * precomputes each concept's full ancestor set and sets a flag, after which isAncestor answers
 * with a set lookup instead of walking the graph. Query methods append their results to a
 * caller-supplied Vector without clearing it first.
 */
package com.qualara.ac.association.settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Child-to-parent taxonomy with a reversed parent-to-child index and an
 * optional precomputed ancestors map.
 */
public class Taxonomy<E> implements ITaxonomy<E> {

    private static final Logger log = LogManager.getLogger(Taxonomy.class);

    /**
     * Maps each child to the set of its direct parents; a concept with no parents has no key here,
     * which hasParent relies on.
     */
    HashMap<E, HashSet<E>> taxonomy = new HashMap<E, HashSet<E>>();

    /**
     * Maps each parent to the set of its direct children, filled by addSon; hasChild and
     * hasRelationship test its keys.
     */
    HashMap<E, HashSet<E>> reversedTaxonomy = new HashMap<E, HashSet<E>>();

    /**
     * Maps each concept that had parents when buildAncestors ran to its full set of transitive
     * ancestors; stays empty until then.
     */
    HashMap<E, HashSet<E>> ancestors;

    /**
     * Once true, isAncestor reads only the ancestors map, so relationships added afterwards are
     * not seen by isAncestor until buildAncestors runs again.
     */
    boolean IsAncestorMapAvailable = false;

    public Taxonomy() {
        ancestors = new HashMap<E, HashSet<E>>();
    }

    /**
     * Builds a complete ancestors map using the taxonomy database.
     */
    public void buildAncestors() {
        Iterator<E> keyIt = taxonomy.keySet().iterator();
        // One stack is reused for every concept; the inner loop drains it to empty before the next
        // key, so no entries carry over between concepts.
        Stack<E> ancestorsStack = new Stack<E>();

        while (keyIt.hasNext()) {
            E descendant = keyIt.next();
            HashSet<E> ancestorSet = new HashSet<E>();

            ancestors.put(descendant, ancestorSet);

            HashSet<E> parents = taxonomy.get(descendant);
            Iterator<E> paIt = parents.iterator();

            while (paIt.hasNext()) {
                ancestorsStack.push(paIt.next());
            }

            // Depth-first walk: each popped ancestor is recorded and its own parents are pushed.
            // Example: with A→B and B→C, the loop pops B, pushes C, then pops C, so A's set
            // becomes {B, C}.
            while (!ancestorsStack.isEmpty()) {
                E ancestor = ancestorsStack.pop();
                ancestors.get(descendant).add(ancestor);
                if (taxonomy.containsKey(ancestor)) {
                    HashSet<E> anPaSet = taxonomy.get(ancestor);
                    Iterator<E> anPaSetIt = anPaSet.iterator();
                    while (anPaSetIt.hasNext()) {
                        ancestorsStack.push(anPaSetIt.next());
                    }
                }
            }
        }

        IsAncestorMapAvailable = true;
        log.debug("Build ancestors in taxonomy finished\n");
    }

    protected void addParent(E child, E parent) {
        // The null check also covers a key that is present but mapped to null, replacing it with a
        // fresh set.
        if (!taxonomy.containsKey(child) || taxonomy.get(child) == null) {
            HashSet<E> t = new HashSet<E>();
            t.add(parent);
            taxonomy.put(child, t);
        } else {
            taxonomy.get(child).add(parent);
        }
    }

    @Override
    public void getParents(E child, Vector<E> parents) {
        if (taxonomy.containsKey(child)) {
            HashSet<E> t = taxonomy.get(child);

            for (Iterator<E> it = t.iterator(); it.hasNext();) {
                E e = it.next();
                parents.add(e);
            }
        }
    }

    @Override
    public boolean hasRelationship(E concept1, E concept2) {
        // Whichever concept is the ancestor has children, so if neither is a key in the reversed
        // map the search is skipped. Otherwise both directions are tried, because isAncestor takes
        // the descendant first.
        if (reversedTaxonomy.containsKey(concept1)
                || reversedTaxonomy.containsKey(concept2)) {
            return isAncestor(concept1, concept2)
                    || isAncestor(concept2, concept1);
        } else {
            return false;
        }
    }

    @Override
    public boolean isAncestor(E son, E parent) {
        // Without the precomputed map, recurse upward through direct parents. Example: with A→B→C,
        // isAncestor(A, C) checks B, then isAncestor(B, C) finds C and returns true.
        if (!IsAncestorMapAvailable) {
            if (taxonomy.containsKey(son)) {
                Vector<E> parents = new Vector<E>();
                getParents(son, parents);

                for (int i = 0; i < parents.size(); i++) {
                    if (parent.equals(parents.get(i))) {
                        return true;
                    } else {
                        if (isAncestor(parents.get(i), parent)) {
                            return true;
                        }
                    }

                }
                return false;
            } else {
                return false;
            }
        } else {
            // With the map built, a concept that had no parents at build time has no entry and
            // falls through to false.
            if (ancestors.containsKey(son)) {
                HashSet<E> ancestorSet = ancestors.get(son);
                return ancestorSet.contains(parent);
            }
        }
        return false;
    }

    @Override
    public void getAncestors(E son, Vector<E> ancestors) {
        // Appends direct parents and then, depth first, their ancestors; a concept reachable by
        // two paths is appended once per path.
        if (taxonomy.containsKey(son)) {
            HashSet<E> t = taxonomy.get(son);

            for (Iterator<E> it = t.iterator(); it.hasNext();) {
                E e = it.next();
                ancestors.add(e);
                getAncestors(e, ancestors);
            }
        }
    }

    /**
     * Returns whether the given concept has at least one parent.
     */
    @Override
    public boolean hasParent(E son) {
        return taxonomy.containsKey(son);
    }

    protected void addSon(E parent, E son) {
        if (reversedTaxonomy.get(parent) != null) {
            reversedTaxonomy.get(parent).add(son);
        } else {
            HashSet<E> set = new HashSet<E>();
            set.add(son);
            reversedTaxonomy.put(parent, set);
        }
    }

    @Override
    public void getDescendant(E parent, Vector<E> descendant) {
        // Appends children and then, depth first, their descendants; as in getAncestors, a concept
        // reached by two paths appears twice.
        if (reversedTaxonomy.containsKey(parent)) {
            HashSet<E> t = reversedTaxonomy.get(parent);
            for (Iterator<E> it = t.iterator(); it.hasNext();) {
                E son = it.next();
                descendant.add(son);
                getDescendant(son, descendant);
            }
        }

    }

    @Override
    public void getChildren(E parent, Vector<E> sons) {
        // The looked-up set is iterated without a null check, so parent must have children;
        // isDescendant checks containsKey before calling this.
        Iterator<E> it = reversedTaxonomy.get(parent).iterator();
        while (it.hasNext()) {
            E son = it.next();
            sons.add(son);
        }
    }

    @Override
    public boolean hasChild(E parent) {
        return reversedTaxonomy.containsKey(parent);
    }

    @Override
    public boolean isDescendant(E ancestor, E descendant) {
        // Mirrors the isAncestor walk that runs without the precomputed map, but goes down through
        // children instead of up through parents.
        if (reversedTaxonomy.containsKey(ancestor)) {
            Vector<E> sons = new Vector<E>();
            getChildren(ancestor, sons);

            for (int i = 0; i < sons.size(); i++) {
                if (descendant.equals(sons.get(i))) {
                    return true;
                } else {
                    if (isDescendant(sons.get(i), descendant)) {
                        return true;
                    }
                }

            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void addRelationship(E son, E parent) {
        // Both indexes are updated so that upward and downward queries see the same relationship.
        addParent(son, parent);
        addSon(parent, son);
    }
}
