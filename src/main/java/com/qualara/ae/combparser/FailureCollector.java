package com.qualara.ae.combparser;

/**
 * Keeps the failure that got furthest into the input, which is the one worth reporting when a
 * whole parse fails.
 */
public class FailureCollector {

    private Failure<?> furthest;

    public void add(Failure<?> f) {
        // Failures without an input have no position to compare, so they are ignored.
        if (f.getInput() == null) {
            return;
        }
        // With >=, a later failure at the same offset replaces the earlier one.
        if (furthest == null || f.getInput().offset() >= furthest.getInput().offset()) {
            furthest = f;
        }
    }

    /**
     * The furthest failure, or null when none was added.
     */
    public Failure<?> getFurthest() {
        return furthest;
    }
}
