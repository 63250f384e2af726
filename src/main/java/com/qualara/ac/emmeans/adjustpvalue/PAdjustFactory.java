/*
 * Picks a PAdjustFun for a given adjustment type through one switch with a case per PAdjustType
 * constant; no branch reads pValue or paramR.
 */
package com.qualara.ac.emmeans.adjustpvalue;

public class PAdjustFactory {

    public static PAdjustFun createPAdjustFun(PAdjustType adjustType, double pValue, double paramR){

        // No adjustment function is available for any type yet, so null is returned.
        PAdjustFun result = null;
        // A null adjustType throws NullPointerException here, because switching on an enum
        // dereferences the value before any case is chosen.
        switch (adjustType){
            case LSD:
                result = null;
                break;
            case BONFERRONI :
                result = null;
                break;
            case SEQ_BONFERRONI:
                result = null;
                break;
            case SIDAK:
                result = null;
                break;
            case SEQ_SIDAK:
                result = null;
                break;
            case TUKEY:
                result = null;
                break;
            case SCHEFFE:
                result = null;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

}
