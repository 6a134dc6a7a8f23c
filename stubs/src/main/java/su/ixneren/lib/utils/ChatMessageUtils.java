// Working replacement for metalib (the maker's library): chat text helpers.
package su.ixneren.lib.utils;

public final class ChatMessageUtils {
    private ChatMessageUtils() {
    }

    /** Removes Minecraft formatting codes: the section sign and the character after it. */
    public static String stripColors(String text) {
        if (text == null)
            return null;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
