package com.qualara.analyticframework.api.container.zip;

import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

/**
 * Read container for PMML streams; it only changes the metadata given to the entry named "MAIN".
 */
public class ZipInputStreamPMMLReadContainer extends ZipInputStreamReadContainer
{
    private static final long serialVersionUID=-2200744715826230174L;

    @SuppressWarnings("serial")
    public ZipInputStreamPMMLReadContainer(InputStream in)
    {
        super(in);
    }

    @Override
    protected MetaData supplementMetaData(String entryName,MetaData attrs)
    {
        //Default MIME type for the main component is regular PMML
        if(entryName.equals("MAIN"))
        {
            // The PMML mime type is merged into the entry's attributes, where a mime type of the
            // entry's own wins; for every other entry name the attributes are returned unchanged.
            return new MetaData(new MetaData(
                new Tuple2<String,String>("mime-type","application/vnd.spss.pmml+xml")
            ),attrs);
        }
        return attrs;
    }
}
