package com.qualara.ae.sql.function;

/**
 * An argument already rendered as SQL text, with the type of its value and the kind of ASL term
 * it came from (a field, a function, a literal ...).
 */
public class DefaultSqlArgumentDef implements SqlArgumentDef {

    private String sql;
    private SqlType sqlType;
    private SqlType originalSqlType;

    /**
     * One type serves as both the value's type and the original type.
     */
    public DefaultSqlArgumentDef(String sql, SqlType sqlType) {
        this(sql, sqlType, sqlType);
    }

    public DefaultSqlArgumentDef(String sql, SqlType sqlType, SqlType originalSqlType) {
        this.sql = sql;
        this.sqlType = sqlType;
        this.originalSqlType = originalSqlType;
    }

    @Override
    public SqlType getSqlType() {
        return sqlType;
    }

    @Override
    public SqlType getOrgiginalSqlType() {
        return originalSqlType;
    }

    @Override
    public String toSql() {
        return sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
