package com.qualara.ac.tsdp.group;

/**
 * Factory to instantiate a GroupFun object from a {@link GroupFunType} value.
 *
 */
public class GroupFunFactory {

    /**
     *
     * @param type The grouping function type
     * @return A GroupFun object
     */
    public static GroupFun createGroupFun(GroupFunType type) {
        // Any type without a case here yields null, so callers must be ready for a null result.
        GroupFun result = null;
        switch (type) {
        case MEAN:
            result = new MeanGroup();
            break;

        case SUM:
            result = new SumGroup();
            break;
            
        case MODE:
            result = new ModeGroup();
            break;
            
        case MIN:
            result = new MinGroup();
            break;
        case MAX:
            result = new MaxGroup();
            break;
        default:
            result = null;
        }

        return result;
    }

}
