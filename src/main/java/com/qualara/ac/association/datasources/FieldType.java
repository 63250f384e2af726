package com.qualara.ac.association.datasources;

/**
 * Names the three roles a field can take: input, output, or both.
 */
public enum FieldType {
    Input,
    Both,
    Output

}
