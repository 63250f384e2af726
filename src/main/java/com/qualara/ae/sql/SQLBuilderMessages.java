/*
 * Localizable message ids for errors while building SQL. Each constant pairs a message code with a
 * sub-code, and both are handed out unchanged through the LocMsgId getters.
 */
package com.qualara.ae.sql;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * Message ids for errors while building SQL statements.
 */
public enum SQLBuilderMessages implements LocMsgId {
        INSERT_TABLE_NULL("AEQAE2320E", "400"),
        NO_DATA("AEQAE2321E", "400");

        private String code;
        private String subCode;

        SQLBuilderMessages(String code, String subCode) {
                this.code = code;
                this.subCode = subCode;
        }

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
                // getClass() on an enum constant that has no body is the enum class itself, so
                // every constant reports the same bundle name: this enum's fully qualified class
                // name.
                return getClass().getName();
        }
}
