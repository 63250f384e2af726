package com.qualara.ac.outputdeprecated.base.tree;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

/**
 * The older output's JSON tree: a node carrying a warning writes it as a list of key and value objects.
 */
public class NodeImplTest {

	@Test
	public void writesTheNodesWarning() {
		NodeImpl node = new NodeImpl("review", Collections.singletonMap("w1", "no records"));
		assertEquals("\"review\":{\"review\":{\"warning\":[{\"key\":\"w1\",\"value\":\"no records\"}]}}", node.toString());
	}
}
