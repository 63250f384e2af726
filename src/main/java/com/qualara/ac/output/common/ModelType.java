/*
 * Lists the analytical model kinds and gives each its own string form through toString. Several
 * kinds use dotted spss names in place of their constant names.
 */
package com.qualara.ac.output.common;

@Copyright
public enum ModelType {
    GSAR, STP, TCM, LE, TREE, GLE, SVM, RANDOM_TREES, TIME_SERIES, EBTS, LTA;

    @Override
    public String toString() {
        // All eleven constants have a case, so the empty-string default is not reached. valueOf
        // still expects the constant name, such as RANDOM_TREES, not the string returned here.
        switch( this ) {
        case GSAR:
            return "GSAR";
        case LE:
            return "spss.linearEngine";
        case STP:
            return "STP";
        case TCM:
            return "TCM";
        case TREE:
            return "spss.treeEngine";
        case GLE:
            return "spss.generalizedLinearEngine";
        case SVM:
            return "spss.linearSVM";
        case RANDOM_TREES:
            return "spss.randomTrees";
        case TIME_SERIES:
            return "spss.timeSeries";
        case EBTS:
            return "spss.eventBasedTimeSeries";
        case LTA:
            return "spss.lifeTimeAnalysis";
        default:
            return "";

        }
    }
}
