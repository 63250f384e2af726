/*
 * Defines output message identifiers, each bound to a message code string. It also keeps a
 * code-to-constant map so that a code read back from elsewhere can be turned into its constant
 * with fromCode.
 */
package com.qualara.ac.output.common.i18n.as;

import java.util.HashMap;

public enum OutputMessages {
    Parameter_Missing("AEQOP0001E"),
    Container_Missing("AEQOP0002E"),
    Entry_Missing("AEQOP0003E"),
    Bad_XML_File("AEQOP0004E"),
    Illegal_Required("AEQOP0007E"),
    InputData_Missing("AEQOP0008E"),
    InputDataField_Missing("AEQOP0009E"),
    PMML_Element_Missing("AEQOP0010E"),
    Do_Not_support("AEQOP0011E"),
    Location_Missing("AEQOP0201E"),
    Matrix_File_Missing("AEQOP0202E"),
    Location_Matrix_Invalid("AEQOP0203E"),
    Parameter_Invalid("AEQOP0204E"),
    Specified_Container_Missing("AEQOP0205E"),
    STEMDP_Time_Invalid("AEQOP0206E"),
    TimeSerial_Field_Only_One("AEQOP0207E"),
    Too_Many_Locations("AEQOP0208W"),
    STEMDP_GeoMap_Invalid("AEQOP0209E"),
    NotSupport_3D_Dimessions_Single("AEQOP0210W"),
    NotSupport_3D_Dimessions_Multiple("AEQOP0211W"),
    NotSupport_3D_Dimessions_Location("AEQOP0212W"),
    STP_Location_clustering_is_not_available("AEQOP0213W");

    public static final String COPYRIGHT = "IBM Confidential "
            + "OCO Source Materials "
            + "IBM SPSS Products: Analytic Engine "
            + "(C) Copyright IBM Corp. 2014 " + "The source code for this program is not published "
            + "or otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited with the U.S. Copyright Office.";

    private String code;


    private String subCode;


    /**
     * Every constant shown uses this constructor, so their subCode is null.
     */
    OutputMessages(String code) {
        this(code, null);
    }

    OutputMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // The map lives in a nested holder class because an enum constructor may not touch the
        // enum's own static fields. The holder is initialized on first use, which happens while
        // the first constant is being built.
        CodesCache.code2Enum.put(code, this);
    }

    private static final class CodesCache {
        /**
         * Filled once, as the enum constants are created. A repeated code would replace the
         * earlier constant.
         */
        static HashMap<String, OutputMessages> code2Enum = new HashMap<String, OutputMessages>();
    }

    /**
     * Returns null for a code with no constant, and also for a null code.
     */
    public static OutputMessages fromCode(String code) {
        OutputMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
