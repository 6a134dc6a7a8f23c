// Working replacement for metalib (the maker's library): one client option value, kept as text.
package su.ixneren.lib.handlers.options;

public final class OptionValue {
    private final String value;

    private OptionValue(String value) {
        this.value = value;
    }

    public static OptionValue of(String value) {
        return new OptionValue(value);
    }

    public String getValue() {
        return value;
    }

    /** True only for the text "true", ignoring case. */
    public boolean getBoolean() {
        return Boolean.parseBoolean(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
