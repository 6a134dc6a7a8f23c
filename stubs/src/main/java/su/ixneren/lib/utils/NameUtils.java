// Working replacement for metalib (the maker's library): picks the Russian noun form that agrees with a number.
package su.ixneren.lib.utils;

public final class NameUtils {
    private NameUtils() {
    }

    /**
     * one: 1, 21, 101 ("секунду"); few: 2-4, 22-24 ("секунды"); many: 0, 5-20, 25-30 ("секунд").
     * Negative numbers use their absolute value.
     */
    public static String getCorrectName(long number, String one, String few, String many) {
        long n = Math.abs(number) % 100;
        if (n >= 11 && n <= 14)
            return many;
        switch ((int) (n % 10)) {
            case 1:
                return one;
            case 2:
            case 3:
            case 4:
                return few;
            default:
                return many;
        }
    }
}
