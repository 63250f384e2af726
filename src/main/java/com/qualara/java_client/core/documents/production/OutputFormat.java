/*
 * Enumerates the output formats a production job can target, each pairing the string that
 * identifies it with a flag telling whether the format carries extra options.
 */
package com.qualara.java_client.core.documents.production;

public enum OutputFormat {
   VIEWER("viewer", false),
   WEB_REPORTS( "web-reports", false),
   HTML("html", true),
   EXCEL("excel", false),
   EXCELX("excelx", false),
   EXCELM("excelm", false),
   WORD("word", false),
   POWER_POINT("power-point", true),
   PDF("pdf", true),
   TEXT_CODEPAGE("text-codepage", true),
   TEXT_UTF8("text-utf8", true),
   TEXT_UTF16("text-utf16", true);

   private final String value;
   /**
    * True for HTML, PowerPoint, PDF and the three text formats; false for the rest.
    */
   private final boolean options;

   private OutputFormat(String val, boolean option) {
      value = val;
      options = option;
   }

   /** the format's string value */
   public String getValue()
   {
      return value;
   }

   /** whether this format has options */
   public boolean hasOptions()
   {
      return options;
   }
}
