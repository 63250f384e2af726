package com.qualara.ae.sql.expr;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeExpr extends StringExpr {
    
    /**
     * Pattern letters SSS give zero-padded milliseconds, so 2024-01-02 03:04:05 plus 7 ms
     * renders as "2024-01-02 03:04:05.007".
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"; 

    public DateTimeExpr(Date exprValue) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; the result is
        // rendered as a quoted string.
        super(new SimpleDateFormat(FORMAT).format(exprValue));
    }

}
