/*
 * Lists the reasons a record can be rejected while filtering generalized linear model input, and
 * maps an exact constant name back to its value.
 */
package com.qualara.ac.generalizedlinear.base;

public enum GLEDataRelatedWarningType {

    VALID, 
    EVENTSINVALID, 
    TRIALSFIELDINVALID, 
    TRIALSVALUEINVALID, 
    GAMMAIGAUSSINALID, 
    NEGBINPOISSONINVALID, 
    TWEEDIEINVALID,
    MISSINGINVALID;
    
    public static GLEDataRelatedWarningType fromString( String enumName ) {
        GLEDataRelatedWarningType[] tmp = GLEDataRelatedWarningType.values();
        for ( GLEDataRelatedWarningType t : tmp ) {
            if ( t.name().equals( enumName ) ) {
                return t;
            }
        }
        // An unknown, differently cased or null name returns null instead of throwing as valueOf
        // would.
        return null;
    }
}
