/*
 * Builds the Properties that describe how to read a data converter's file: its location, a parser
 * chosen from the file extension and the "parser" section of the converter's JSON content, and an
 * optional decompressor, "converter" and "regexFileMatch". Compressor and parser lookups go
 * through CompressorProvider and ParserProvider. When the converter or its content is null, the
 * properties stay empty.
 */
package com.qualara.ae.aslfunctionsprovider.dataread;

import com.qualara.ae.persistence.data.DataConverter;
import com.qualara.json.JsonHelper;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.FileUtils;

import java.util.Properties;

public class DataConverterParams {
    private Properties props = new Properties();

    public DataConverterParams(DataConverter dataConverter) {
        if(dataConverter != null && dataConverter.getContent() != null) {
            // The extension, element 2 of the tuple, selects both the parser and the decompressor.
            Tuple2<String, String> nameAndExtension = FileUtils.getNameAndExtension(dataConverter.getPath());

            Properties jsonToProps = JsonHelper.jsonToProps(dataConverter.getContent());
            props.put("location", dataConverter.getPath());
            props.put("parser",ParserProvider.resolveParser(nameAndExtension._2(),(Properties)jsonToProps.get("parser")) );

            // A decompressor is added only when the extension matches an available compressor
            // name, ignoring case.
            if(CompressorProvider.hasCompressorByNameExist(nameAndExtension._2())){
                props.put("decompressor", CompressorProvider.resolveCompressor(nameAndExtension._2()));
            }

            Object converterObj = jsonToProps.get("converter");
            if(converterObj != null)
                props.put("converter",converterObj );

            Object regexpFileMatchObj = jsonToProps.get("regexFileMatch");
            if(regexpFileMatchObj != null) {
                props.put("regexFileMatch", regexpFileMatchObj);

                Tuple2<String, String> regexFile = FileUtils.getNameAndExtension((String)regexpFileMatchObj);
                // Put replaces any earlier "decompressor" entry, so a compressor found from the
                // regexFileMatch extension wins over one from the path.
                if(CompressorProvider.hasCompressorByNameExist(regexFile._2())){
                    props.put("decompressor", CompressorProvider.resolveCompressor(regexFile._2()));
                }
            }
        }
    }

    public Properties getProperties() {
        // Returns the internal instance, so a caller's changes show up here too.
        return props;
    }
}
