package com.qualara.search.client;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * The {@code SearchFilter} allows users to specify additional search terms to
 * their repository search. If a user wants to further restrict the results
 * returned from a search to a finer set based on non-field specific data then
 * the results can be filtered down to the set of file types this class
 * specifies.
 * <p>
 * The file types that can be used are listed by the
 * {@link RepositoryFileType} enumeration.
 * 
 * @see RepositoryFileType
 * @see SearchTerms
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SearchFilter {
    private Set<RepositoryFileType> fileTypes;
    private String label;

    /**
     * Default constructor. Builds a {@code SearchFilter} with an empty set of
     * file types.
     */
    public SearchFilter() {
        // HashSet keeps each file type at most once, so adding a type already present leaves the
        // set unchanged; iteration order is not defined.
        fileTypes = new HashSet<RepositoryFileType>();
        
        // A null label means no category has been set; getLabel returns it unchanged.
        label = null;
    }
    
    /**
     * Gets the label for this {@code SearchFilter}. The label is used to track 
     * the search category of which another filter is a part. If this {@code SearchFilter}
     * contains file types from a set of pre-defined file categories,
     * then this value should reflect the category name associated with the category that groups 
     * these file types.
     * 
     * @return Return the {@link String} label of this {@code SearchFilter}, or
     *         null if it is not specified.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the label of this {@linkplain SearchFilter} with the provided {@link String} data.
     * Any value previously set for this {@linkplain SearchFilter} is overwritten by this call. 
     * 
     * @param label
     *            The String to use for labeling this {@linkplain SearchFilter}.
     * 
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Adds provided {@link RepositoryFileType}(s) to a list of file types that
     * this filter will search in relation to it's search terms.
     * 
     * @param fileTypes
     *            the {@link RepositoryFileType}(s) to add to the filter.
     */
    public void addFileTypes(RepositoryFileType... fileTypes) {
        // Commons Lang rejects a null or zero-length array here with IllegalArgumentException, so
        // calling with no arguments fails instead of being a no-op.
        Validate.notEmpty(fileTypes);
        for (RepositoryFileType fileType : fileTypes) {
            // Duplicates are dropped by the set, and a null element is stored as a null entry.
            this.fileTypes.add(fileType);
        }
    }

    /**
     * Returns the list of file types this filter is considering (note: it's an
     * unmodifiable view).
     * 
     * @return {@code Collection<RepositoryFileTypes>} of all of the
     *         {@link RepositoryFileType} that are set in the filter.
     */
    public Collection<RepositoryFileType> getFileTypes() {
        // Callers get a live read-only view, so later adds and removes show through it, but
        // clearFileTypes swaps the set and leaves earlier views on the old one.
        return Collections.unmodifiableCollection(fileTypes);
    }

    /**
     * Removes a {@link RepositoryFileType} from the set of file types of this
     * {@code SearchFilter}. This {@link RepositoryFileType} will therefore no
     * longer be searched on.
     * 
     * @param fileType
     *            The {@link RepositoryFileType} been removed and not searched
     *            for (undoing the action of
     *            {@link SearchFilter#addFileTypes(RepositoryFileType...)}).
     * @return A boolean value that is true if the file type had in fact been
     *         added to this {@link SearchFilter} or false if the type had not
     *         been added (100% no-op).
     */
    public boolean removeFileType(RepositoryFileType fileType) {
        return fileTypes.remove(fileType);
    }

    /**
     * Clears the set of file types being used as part of a filter by this
     * {@link SearchFilter}. The set of file types related to this
     * {@code SearchFilter} will be empty (i.e. none selected) after calling
     * this method.
     * 
     * @return {@code Set<RepositoryFileType>} of the {@link RepositoryFileType}
     *         that were stored on this {@link SearchFilter} before clearing
     *         them from this {@link SearchFilter}.
     */
    public Set<RepositoryFileType> clearFileTypes() {
        // The old set is handed to the caller whole, not copied; the filter starts a fresh empty
        // set, so changes the caller makes to the returned set no longer touch this filter.
        Set<RepositoryFileType> toReturn = this.fileTypes;
        this.fileTypes = new HashSet<RepositoryFileType>();

        return toReturn;
    }
}
