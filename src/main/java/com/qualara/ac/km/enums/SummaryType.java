/*
 * Three summary levels; unlike the other enums, this one has no string lookup.
 */
package com.qualara.ac.km.enums;

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions","PMD.AvoidReassigningLoopVariables"})
public enum SummaryType {
    None, ByStratum, ByGroup
}
