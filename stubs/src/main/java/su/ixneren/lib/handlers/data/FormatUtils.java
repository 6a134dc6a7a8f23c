// Working replacement for metalib (the maker's library): number and duration formatting for display.
package su.ixneren.lib.handlers.data;

public final class FormatUtils {
    private FormatUtils() {
    }

    /** Groups thousands with spaces: 1234567 -> "1 234 567", -1500 -> "-1 500". */
    public static String beautifyValue(long value) {
        String digits = Long.toString(Math.abs(value));
        StringBuilder sb = new StringBuilder();
        int lead = digits.length() % 3;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (i - lead) % 3 == 0)
                sb.append(' ');
            sb.append(digits.charAt(i));
        }
        return (value < 0 ? "-" : "") + sb;
    }

    /** Seconds as "HH:MM:SS" (hours may exceed 24); negative durations show as "00:00:00". */
    public static String timeConverter(long seconds) {
        if (seconds < 0)
            seconds = 0;
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
