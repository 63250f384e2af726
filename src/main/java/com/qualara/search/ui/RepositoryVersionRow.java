package com.qualara.search.ui;

import java.net.URI;
import java.util.Date;

/**
 * One version of a file in repository search results: its number, label, description, keywords
 * and who changed it when.
 */
public class RepositoryVersionRow extends AbstractRepositoryRow {

    /**
     * Kept apart from the static getVersionNumber(URI); nothing here fills it from the uri.
     */
    private int versionNumber;

    private String label;

    private String description;

    private String keywords;

    private String modifiedBy;

    private Date modifiedOn;

    /**
     * The version number in the fragment of a version URI: the digits after "m." up to a ':' or
     * the end, so "#m.3:x" gives 3. A URI without one gives 0.
     */
    public static int getVersionNumber(URI uri) {
        String fragment = uri == null ? null : uri.getFragment();
        if (fragment == null) {
            return 0;
        }
        // The first "m." anywhere in the fragment counts, so "#am.5" gives 5 as well.
        int start = fragment.indexOf("m.");
        if (start == -1) {
            return 0;
        }
        start += 2;
        int end = fragment.indexOf(':', start);
        try {
            return Integer.parseInt(fragment.substring(start, end == -1 ? fragment.length() : end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }
}
