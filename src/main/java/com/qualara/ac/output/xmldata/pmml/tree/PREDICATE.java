package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The predicate of a tree node. A node whose predicate is True or False has a plain instance;
 * the other predicates are subclasses.
 */
@Copyright
public class PREDICATE {
}
