package com.qualara.ae.sql.function;

/**
 * Describes one argument passed to an SQL function: its type and how it renders back into SQL
 * text.
 */
public interface SqlArgumentDef {

        /**
         * Chr through Num are value types. Literal, Func, Field, CaseWhen, Condition, Expression
         * and List describe the kind of SQL element instead. Unknown and Nothing cover arguments
         * that fit no other type.
         */
        public static enum SqlType
        {
                Chr, // Single character.
                Str, // String of characters.
                Bool, // A true/false constant or expression.
                Int, // A positive or negative integer constant or expression.
                Real, // A positive or negative integer, or real (decimal) number constant or a mathematical expression resulting in an integer, real number or string.
                Num, // Same as numerical.
                Literal, // such as date/timestamp.
                Func,
                Field,
                Date,
                Time,
                Timestamp,
                CaseWhen,
                Condition,
                Expression,
                Nothing,
                List,
                Unknown
        };

        public SqlType getSqlType();
        /**
         * Kept separate from getSqlType, so the two may return different values for the same
         * argument.
         */
        public SqlType getOrgiginalSqlType();
        public abstract String toSql();
}
