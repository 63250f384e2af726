package com.qualara.mapreduce;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A value that reads itself from a database row and writes itself into a statement.
 */
public interface DBBinary {

    public void readFields(ResultSet rs) throws SQLException;

    /**
     * Writes the value into the statement as its parameters.
     */
    public void write(PreparedStatement stmt) throws SQLException;
}
