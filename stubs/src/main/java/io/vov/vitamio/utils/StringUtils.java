// Stand-in for Vitamio's io.vov.vitamio.utils.StringUtils (Vitamio is not served): a play time in
// ms as "mm:ss", or "h:mm:ss" from an hour on.
package io.vov.vitamio.utils;

import java.util.Locale;

public class StringUtils {
    public static String generateTime(long time) {
        long totalSeconds = Math.max(0, time) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
