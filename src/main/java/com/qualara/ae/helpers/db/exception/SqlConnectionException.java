/*
 * Plain SQLException subtype with no added state; its four constructors mirror SQLException's and
 * forward reason text and cause unchanged, so it can be caught as any SQLException.
 */
package com.qualara.ae.helpers.db.exception;

import java.sql.SQLException;

public class SqlConnectionException
    extends SQLException
{
    public SqlConnectionException()
    {
        super();
    }

    public SqlConnectionException(String theReason)
    {
        super(theReason);
    }

    public SqlConnectionException(Throwable theCause)
    {
        super(theCause);
    }

    public SqlConnectionException(String theReason, Throwable theCause)
    {
        super(theReason, theCause);
    }

}
