/*
 * Enumerates the localized message identifiers for SQL function-definition errors and lets callers
 * turn a code string back into its constant. Each constant carries a code and a sub-code string.
 * Each constant's constructor registers it in a static map held by the nested CodesCache class
 * while the enum initializes, and fromCode reads from that map.
 */
package com.qualara.ae.sql.function;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum SqlFuncdefMessages implements LocMsgId {

        INVALID_ARG_TYPE("AEQAE2300E", "400"),
        INVALID_ARG_NUMBER("AEQAE2301E", "400"),
        INVALID_ARG_TYPES("AEQAE2302E", "400"),
        COULD_NOT_SUPPORT_NUMBER("AEQAE2303E", "403"),
        COULD_NOT_SUPPORT_STRING("AEQAE2304E", "403"),
        INVALID_ARG_TYPE_NUMBER("AEQAE2305E", "400"),
        INVALID_ARG_VALUE("AEQAE2306E", "400"),
        COULD_NOT_SUPPORT_PUSHBACK("AEQAE2307E", "403"),
        COULD_NOT_SUPPORT_TIMESTAMP("AEQAE2308E", "403"),
        COULD_NOT_SUPPORT_MILLISECONDS("AEQAE2309E", "403"),
        COULD_NOT_SUPPORT_DATE_TIME("AEQAE2310E", "403"),
        NOT_SUPPORT_ASL_FUNCTION("AEQAE2311E", "403"),

        COULD_NOT_SUPPORT_FUNPARAMTER("AEQAE23E12", "400");

        private String code;
        private String subCode;

        SqlFuncdefMessages(String code) {
                this(code, null);
        }

        /**
         * The map sits in a nested class because an enum constructor may not refer to the enum's
         * own non-constant static fields. CodesCache is initialized on first use, so its map
         * exists before the first put.
         */
        SqlFuncdefMessages(String code, String subCode) {
                this.code = code;
                this.subCode = subCode;

                // register the code for lookup by fromCode.
                CodesCache.code2Enum.put(code, this);
        }

        public static final String COPYRIGHT = "Acme Confidential OCO Source Materials Acme SPSS Products: "
                                             + "Analytic Server (C) Copyright Acme Corp. 2012 The source code for this program is not published "
                                             + "or otherwise divested of its trade secrets, irrespective of what has been "
                                             + "deposited with the U.S. Copyright Office.";

        @Override
        public String getCode() {
                return code;
        }

        @Override
        public String getSubCode() {
                return subCode;
        }

        @Override
        public String getBundleName() {
                // The bundle name is the enum's fully qualified class name, so message resources
                // are looked up under that name.
                return getClass().getName();
        }


        /**
         * Calling this static method forces the enum to initialize, so every constant is already
         * in the map. For example, "AEQAE2301E" gives INVALID_ARG_NUMBER, and an unknown code gets
         * null from HashMap.get.
         */
        public static SqlFuncdefMessages fromCode(String code) {
                SqlFuncdefMessages msgId = CodesCache.code2Enum.get(code);
                return msgId;
        }

        private static final class CodesCache {
                /**
                 * Written only while the enum initializes. If two constants shared a code, the
                 * later one would replace the earlier one in the map.
                 */
                static HashMap<String, SqlFuncdefMessages> code2Enum = new HashMap<String, SqlFuncdefMessages>();
        }
}
