package com.qualara.java_client.core.documents.data.dictionary;

/**
 * The kinds of a dataset's extensions that the client keeps beside its dictionary: variable
 * sets, multiple response groups (old and enhanced form) and the dataset's attributes.
 */
public enum ExtensionType
{
    /**
     * These constants carry no codes; only their names and ordinals identify them.
     */
    kVariableSets,
    kMultipleResponseGroups,
    kEnhancedMRSets,
    kDatasetAttributes
}
