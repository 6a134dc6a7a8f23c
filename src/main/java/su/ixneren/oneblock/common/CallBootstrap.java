package su.ixneren.oneblock.common;

/**
 * Placeholder for the bootstrap class that obfuscated classes of other versions look up by the name {@code CallBootstrap}.
 * It holds no bootstrap method and decodes nothing, so their call sites never link.
 */
public final class CallBootstrap {
    private CallBootstrap() {
    }
}
