package com.qualara.ac.acpmml.model.generalregression;

/**
 * One row of a factor's X-Basis in a GeneralRegression model: the factor value the row stands for
 * and the row's elements, as the text of the X-BasisRow element gives them.
 */
public class XBasisRow
{
    private String value;
    /**
     * The elements stay as the strings read from the row text; nothing here parses them or checks
     * their number.
     */
    private String[] rowElments;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String[] getRowElments()
    {
        return rowElments;
    }

    public void setRowElments(String[] rowElments)
    {
        this.rowElments = rowElments;
    }
}
