package com.qualara.officeopenxml.package_2006;

import org.openxmlformats.schemas._package._2006.relationships.Relationship;
import org.openxmlformats.schemas._package._2006.relationships.Relationships;

/**
 * <p>The relationships part of an office open XML package entry, with the
 * look-ups a package writer needs on it.
 * </p>
 *
 */
public class OOXMLRelationships {

  private static final String RID_PREFIX = "rId";

  /**
   * The wrapped part is changed in place by addRelationship and removeRelationship.
   */
  private final Relationships fRelationships;

  /**
   * Creates a new OOXMLRelationships object
   *
   * @param relationships the unmarshalled relationships part
   */
  public OOXMLRelationships(Relationships relationships) {
    fRelationships = relationships;
  }

  /**
   * @return the relationships part
   */
  public Relationships getRelationships() {
    return fRelationships;
  }

  /**
   * <p>Gets the number for the next relationship id: one more than the
   * largest "rIdN" in use, so 1 when there is none.
   * </p>
   *
   * @return the next relationship id number
   */
  public int getNextRIDNumber() {
    int max = 0;
    for (Relationship rel : fRelationships.getRelationship()) {
      String id = rel.getId();
      // Ids that are null or lack the rId prefix do not count.
      if (id != null && id.startsWith(RID_PREFIX)) {
        try {
          // Example: rId3 and rId7 give 8. rIdx fails to parse and is skipped.
          max = Math.max(max, Integer.parseInt(id.substring(RID_PREFIX.length())));
        } catch (NumberFormatException e) {
          // not a numbered id
        }
      }
    }
    return max + 1;
  }

  public void addRelationship(Relationship relationship) {
    fRelationships.addRelationship(relationship);
  }

  /**
   * <p>Gets the target of the relationship with the given id.
   * </p>
   *
   * @param id the relationship id
   * @return the target, or null when no relationship has the id
   */
  public String getTargetForId(String id) {
    for (Relationship rel : fRelationships.getRelationship()) {
      // The first relationship with the id wins.
      if (rel.getId().equals(id)) {
        return rel.getTarget();
      }
    }
    return null;
  }

  /**
   * <p>Removes the relationship with the given id, if there is one.
   * </p>
   *
   * @param id the relationship id
   */
  public void removeRelationship(String id) {
    for (Relationship rel : fRelationships.getRelationship()) {
      if (rel.getId().equals(id)) {
        // Only the first relationship with the id is removed, and the loop ends right after the
        // removal.
        fRelationships.removeRelationship(rel);
        return;
      }
    }
  }
}
