/*
 * Calls MixedModelFixed.buildTerms with three variables and a build type number, and checks the
 * terms and their order.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The terms the fixed and random effects subdialogs build from the selected factors and covariates. */
public class MixedModelTermsTest {

    private static final List<String> ABC = Arrays.asList("a", "b", "c");

    @Test
    public void factorialMainEffectsInteractionAndNWay() {
        // Type 0 gives the main effects, then the two-way terms, then the three-way term.
        assertEquals(Arrays.asList("a", "b", "c", "a*b", "a*c", "b*c", "a*b*c"), MixedModelFixed.buildTerms(ABC, 0));
        // Type 1 gives only the main effects.
        assertEquals(ABC, MixedModelFixed.buildTerms(ABC, 1));
        // Type 2 gives only the term of all three variables.
        assertEquals(Arrays.asList("a*b*c"), MixedModelFixed.buildTerms(ABC, 2));
        // Type 3 gives all the two-way terms.
        assertEquals(Arrays.asList("a*b", "a*c", "b*c"), MixedModelFixed.buildTerms(ABC, 3));
    }

    @Test
    public void moreWaysThanVariablesBuildsNothing() {
        // Type 5 with only three variables builds an empty list.
        assertEquals(0, MixedModelFixed.buildTerms(ABC, 5).size());
    }
}
