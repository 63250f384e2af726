package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 *
 * This class provides locale-specific convenience methods for formatting numbers and dates.
 * The formatters are created lazily and reused.
 *
 * Methods are provided to accept generic objects such as Number.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\n"
        +"Examplesoft Analytics Products: Collaboration and Deployment Services\r\n\r\n"
        +"© Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted "
        +"Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        +"Schedule Contract with Examplesoft Inc.\r\n\r\n")
public final class FormatHelper {


   // For decimals & percentages
   private final int MIN_DECIMAL_FRACTION_DIGITS               = 1;
   /**
    * Only the decimal limits are used; the percent and currency formatters set the same numbers
    * directly.
    */
   private final int MAX_DECIMAL_FRACTION_DIGITS               = 3;
   private final int MIN_PERCENT_FRACTION_DIGITS               = 1;
   private final int MAX_PERCENT_FRACTION_DIGITS               = 2;
   private final int MIN_CURRENCY_FRACTION_DIGITS              = 1;
   private final int MAX_CURRENCY_FRACTION_DIGITS              = 2;

   /**
    * Formatters are created on first use and then reused; NumberFormat and DateFormat are not
    * thread safe, so one instance should not be shared across threads.
    */
   private final Locale locale;

   private DateFormat dateFormatter;
   private DateFormat timeFormatter;
   private DateFormat dateTimeFormatter;
   private NumberFormat decimalFormatter;
   private NumberFormat integerFormatter;
   private NumberFormat percentFormatter;
   private NumberFormat currencyFormatter;

   // helps if we know what the decimal separator is ahead of time
   private char decimal_separator_char;


   /**
    * Constructs a <code>FormatHelper</code> with the specified locale.
    *
    * @param locale The locale.
    */
   public FormatHelper(final Locale locale)
   {
      this.locale = locale;

      // The separator is read once so the significant figure scan can find it in formatted text.
      decimal_separator_char = new DecimalFormatSymbols( locale )
                                   .getDecimalSeparator();
   }


   /**
    * Gets the locale for the format helper.
    *
    * @return The locale.
    *
    */
   public Locale getLocale()
   {
      return locale;
   }


   /**
    * Formats the date to a date string.
    *
    * @param date The date. This parameter should never be <code>null</code>.
    */
   public String formatDate(final Date date)
   {
     if(dateFormatter == null)
     {
       dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
     }

     return dateFormatter.format(date);
   }


   /**
    * Formats the date to a time string.
    *
    * @param date The date. This parameter should never be <code>null</code>.
    */
   public String formatTime(final Date date)
   {
     if(timeFormatter == null)
     {
       timeFormatter = DateFormat.getTimeInstance(DateFormat.MEDIUM, getLocale());
     }

     return timeFormatter.format(date);
   }


   /**
    * Formats the date to a date-time string.
    *
    * @param date The date. This parameter should never be <code>null</code>.
    */
   public String formatDateTime(final Date date)
   {
     if(dateTimeFormatter == null)
     {
       dateTimeFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
             DateFormat.MEDIUM, getLocale());
     }

     return dateTimeFormatter.format(date);
   }


   /**
    * Formats the number in decimals and percentage form.
    *
    * @param total The number.
    *
    */
   public String formatPercent(final double total)
   {
      if (percentFormatter == null) {
         percentFormatter = NumberFormat.getPercentInstance( getLocale() );
         // Example: 0.1234 formats as 12.34%, and 0.5 as 50.0%.
         percentFormatter.setMinimumFractionDigits( 1 );
         percentFormatter.setMaximumFractionDigits( 2 );
      }
      return percentFormatter.format(total);
   }


   /**
    * Formats the number in decimals and percentage form.
    *
    * @param total The number. This parameter should never be <code>null</code>.
    *
    */
   public String formatPercent(final Number total)
   {
     return formatPercent(total.doubleValue());
   }


   /**
    * Formats the number in decimals and currency form.
    *
    * @param total The number.
    *
    */
   public String formatCurrency(final double total)
   {
      if (currencyFormatter == null) {
         currencyFormatter = NumberFormat.getCurrencyInstance( getLocale() );
         // A minimum of one fraction digit overrides the currency default, so a currency with no
         // minor unit still shows one decimal place.
         currencyFormatter.setMinimumFractionDigits( 1 );
         currencyFormatter.setMaximumFractionDigits( 2 );
      }
      return currencyFormatter.format(total);
   }


   /**
    * Formats the number in decimals and currency form.
    *
    * @param total The number. This parameter should never be <code>null</code>.
    *
    */
   public String formatCurrency(final Number total)
   {
     return formatCurrency(total.doubleValue());
   }

   /**
    * Private method that will create an internal object so that we don't need
    * to make it each time we need it.
    */
   private NumberFormat getDecimalFormat() {
      if (decimalFormatter == null) {
         decimalFormatter = NumberFormat.getNumberInstance( getLocale() );
         decimalFormatter.setMinimumFractionDigits(MIN_DECIMAL_FRACTION_DIGITS);
         decimalFormatter.setMaximumFractionDigits(MAX_DECIMAL_FRACTION_DIGITS);
      }
      return decimalFormatter;
   }

   /**
    * Private method that will create an internal object so that we don't need
    * to make it each time we need it.
    */
   private NumberFormat getIntegerFormat() {
      if (integerFormatter == null) {
         integerFormatter = NumberFormat.getNumberInstance( getLocale() );
      }
      return integerFormatter;
   }

   /**
   * Formats the given integer using the locale's number format.
   *
   * @param number the input Number
   *
   * @return String the formatted number
   */
   public String formatInteger(final int number)
   {
      // The integer formatter keeps the locale's default fraction settings, so a double passed to
      // the next overload may show a fraction.
      return getIntegerFormat().format( number );
   }

  /**
   * Formats the given double using the locale's number format.
   *
   * @param number the input Number
   *
   * @return String the formatted number
   */
  public String formatInteger(final double number) {
    return getIntegerFormat().format( number );
  }

  /**
   * Formats the int value of the given Number using the locale's number format.
   *
   * @param number the input Number
   *
   * @return String the formatted number
   */
  public String formatInteger(final Number number) {
    // intValue truncates toward zero and wraps values outside the int range.
    return formatInteger(number.intValue());
  }

   /**
   * For a given double, this method simply
   * formats the number with a radix point.
   * The number is formatted using locale specific semantics
   *
   * @param number the input Number
   *
   * @return String the formatted number
   */
   public String formatDecimal(final double number)
   {
      return getDecimalFormat().format( number );
   }

   /**
      Same as the previous one but with a given maximum number of decimal places.
    */
   public String formatDecimal(final double number, int maxFractions)
   {
      NumberFormat format = getDecimalFormat();
      // The shared formatter is changed temporarily and restored in finally, so later calls see
      // the usual limits even if format throws.
      int oldMax = format.getMaximumFractionDigits();
      int oldMin = format.getMinimumFractionDigits();
      String text = "";
      try
      {
         format.setMaximumFractionDigits(maxFractions);
         text = format.format( number );
      }
      finally
      {
         format.setMaximumFractionDigits(oldMax);
         format.setMinimumFractionDigits(oldMin);
      }
      return text;
   }

   /**
      Same as the previous one but with given min & max dp.
    */
   public String formatDecimal(final double number, 
                               int maxFractions, 
                               int minFractions)
   {
      NumberFormat format = getDecimalFormat();
      int oldMax = format.getMaximumFractionDigits();
      int oldMin = format.getMinimumFractionDigits();
      String text = "";
      try
      {
         format.setMaximumFractionDigits(maxFractions);
         // Max is set before min; if minFractions exceeds maxFractions, NumberFormat raises the
         // maximum to match.
         format.setMinimumFractionDigits(minFractions);
         text = format.format( number );
      }
      finally
      {
         format.setMaximumFractionDigits(oldMax);
         format.setMinimumFractionDigits(oldMin);
      }
      return text;
   }

   /**
    * Formats the number so that it shows at most the given number of
    * significant figures, counted from the first non-zero digit, once the
    * decimal separator is reached.
    *
    * @param number the number to format
    * @param maxFractions the maximum number of decimal places
    * @param minFractions the minimum number of decimal places
    * @param maxSignificantFiguresAfterDecimalPlace the number of significant figures
    * @return the formatted number
    */

   public String formatDecimal( final double number, 
                                final int maxFractions, 
                                final int minFractions, 
                                int maxSignificantFiguresAfterDecimalPlace ) {
      // Text is formatted first, then scanned; if fewer significant digits exist than requested,
      // this text is returned as is.
      String allDigits = formatDecimal( number, maxFractions, minFractions );

      boolean found_decimal_separator = false;
      boolean found_first_sig_digit = false;
      int req_dp = 0;
      // number of significant figures still to be counted
      int count_sig_figs = maxSignificantFiguresAfterDecimalPlace;

      // loop through the string of digits, at some point we terminate
      for ( int char_idx = 0; char_idx < allDigits.length(); char_idx++ ) {
         char ch = allDigits.charAt( char_idx );
         if ( Character.isDigit( ch ) ) {
            // Leading zeros are not counted until the first non-zero digit is seen, in either part
            // of the number.
            if ( ch != '0' ) {
               found_first_sig_digit = true;
            }
            if ( ch != '0' || found_first_sig_digit ) {
               // decrement counter if we find a digit
               count_sig_figs--;
            }
         }

         // if we find the decimal point char, then record fact
         if ( !found_decimal_separator && ch == decimal_separator_char ) {
            found_decimal_separator = true;
         }

         // once we've hit the decimal point we count the 
         // required number of decimal places
         if ( found_decimal_separator ) {
            if ( Character.isDigit( ch ) ) {
               req_dp++;
            }
            // Example: 0.004567 with three significant figures stops after "456", giving five
            // decimal places, so the result is 0.00457.
            if ( count_sig_figs <= 0 ) {
               // use at least one decimal place
               if ( req_dp < 1 ) {
                  req_dp = 1;
               }
               //   .. call into fixed dp
               return formatDecimal( number, req_dp );
            }
         }
      }

      return allDigits;
   }

   /**
    * Formats a Number as a radix point decimal.
    *
    * The number is formatted using locale specific semantics
    *
    * @param number the input Number
    *
    * @return String the formatted number
    */
   public String formatDecimal(final Number number)
   {
      return formatDecimal(number.doubleValue());
   }

   /**
    * Formats a Number as a radix point decimal with a maximum number of decimal places.
    *
    * The number is formatted using locale specific semantics
    *
    * @param number the input Number
    *
    * @return String the formatted number
    */
   public String formatDecimal(final Number number, int maxFractions)
   {
      return formatDecimal(number.doubleValue(), maxFractions);
   }

   /**
    * Formats a Number as a radix point decimal with min & max decimal places.
    *
    * The number is formatted using locale specific semantics
    *
    * @param number the input Number
    *
    * @return String the formatted number
    */
   public String formatDecimal(final Number number, 
                               int maxFractions, 
                               int minFractions)
   {
      return formatDecimal(number.doubleValue(), maxFractions, minFractions);
   }


   /**
    * Generic method to format generic object
    *
    * Not actually intended to be exhaustive but mostly just as a
    * convenience to apply the correct formatting to common objects.
    *
    * @param object A generic object to format into a String
    *
    * @return String representation of the object
    *
    */
   public String formatObject(final Object object)
   {
      if (object instanceof Double)
      {
         return formatDecimal( (Number) object );
      }
      else if (object instanceof Integer)
      {
         return formatInteger( (Integer) object );
      }
      else if (object instanceof Long)
      {
         // Casting a long to int wraps values outside the int range.
         return formatInteger( (int) ((Long) object).longValue() );
      }
      else if (object instanceof Date)
      {
         return formatDateTime((Date) object);
      }
      else if (object != null)
      {
         return object.toString();
      }
      // Null gives an empty string rather than "null".
      return "";
   }
}
