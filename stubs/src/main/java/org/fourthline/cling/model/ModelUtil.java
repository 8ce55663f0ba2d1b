// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model;

import java.util.Locale;

public class ModelUtil {

    /** "H+:MM:SS[.F]" to seconds; anything else (e.g. NOT_IMPLEMENTED) gives 0. */
    public static long fromTimeString(String s) {
        if (s == null) {
            return 0;
        }
        String[] parts = s.trim().split(":");
        if (parts.length != 3) {
            return 0;
        }
        try {
            long hours = Long.parseLong(parts[0]);
            long minutes = Long.parseLong(parts[1]);
            double seconds = Double.parseDouble(parts[2]);
            return hours * 3600 + minutes * 60 + (long) seconds;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Seconds to "H:MM:SS". */
    public static String toTimeString(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
