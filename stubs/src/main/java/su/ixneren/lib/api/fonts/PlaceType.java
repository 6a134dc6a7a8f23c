// Working replacement for metalib (the maker's library): where a drawn string sits relative to its x.
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    /** x is the left edge of the text. */
    DEFAULT,
    /** x is the centre of the text. */
    CENTERED,
    /** The text ends at x (it is placed to the left of x). */
    LEFT
}
