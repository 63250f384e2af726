package com.qualara.utilities.time;

/** Time helpers. */
public class TimeUtils {

  private TimeUtils() {
  }

  /** A duration in milliseconds as text, e.g. "1h 2m 3.456s" or "250ms". */
  public static String toHumanTime(long millis) {
    if (millis < 1000) {
      return millis + "ms";
    }
    // E.g. 3723456 gives h 1, m 2, s 3, ms 456: "1h 2m 3.456s".
    final long h = millis / 3600000;
    final long m = (millis % 3600000) / 60000;
    final long s = (millis % 60000) / 1000;
    final long ms = millis % 1000;
    final StringBuilder sb = new StringBuilder();
    if (h > 0) {
      sb.append(h).append("h ");
    }
    // Minutes show whenever hours do: 3600500 gives "1h 0m 0.500s".
    if (h > 0 || m > 0) {
      sb.append(m).append("m ");
    }
    sb.append(s).append('.').append(String.format("%03d", ms)).append('s');
    return sb.toString();
  }
}
