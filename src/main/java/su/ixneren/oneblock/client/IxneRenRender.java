/*
 * Draws shadowed text and a framed panel without calling any rendering API directly: both public
 * methods work out coordinates, sizes and colors, then pass each operation to a private helper
 * that owns one numbered cell of CallSiteLinkage.cells. On its first use, a helper gets the
 * bootstrap handle, which is itself cached in cell 1 and found in IxneRenBootstrap. It links a
 * CallSite with a name and an exact MethodType, stores the site or the LinkageError, and calls the
 * site's target with invokeExact on later calls. Every helper call also carries a long key and the
 * caller's seed, which go unchanged to the linked target.
 */
package su.ixneren.oneblock.client;

import java.awt.Color;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.gui.FontRenderer;

import su.ixneren.oneblock.common.IxneRenBootstrap;

public class IxneRenRender {

    // Draws the text twice: a dark copy slightly behind, then the text in the given color.
    public static void drawShadowedText(float x, float y, String text, float scale, Color hex, boolean full, FontRenderer font) {
        // The whole body sits in one try, so anything a linked target throws, checked or
        // unchecked, reaches the caller through rethrow as the same object, not wrapped.
        try {
            // One seed is shared by every helper call in this method; only the key argument
            // changes from call to call.
            long seed = 14358810478402L;
            // The flag is read once, before setFlag runs, and this early value decides both the
            // offset branch below and the value passed to setStatus at the end.
            boolean flag = testFlag(5053059634340830715L, seed);
            setFlag(5102397430226781851L, seed);
            // The boolean full is first turned into 1 or 0. When flag is true, that 1 or 0 is used
            // as the width itself: full with scale 2 gives offset 2 * 1 / 2 = 1.0, and not full
            // gives 0. When flag is false and full is set, the measured width is used instead.
            int width = full ? 1 : 0;
            float offset;
            if (flag) {
                offset = width * scale / 2.0F;
            } else if (width != 0) {
                // The width comes from the target linked in cell 3. For example, a measured 40
                // with scale 0.5 gives offset 40 * 0.5 / 2 = 10, so the start moves 10 units to
                // the left of x.
                width = measureText(font, text, 5051730063657208802L, seed);
                offset = width * scale / 2.0F;
            } else {
                offset = 0.0F;
            }
            // Only x is shifted by the offset; y passes through as given, and z is fixed at -0.01.
            translate(x - offset, y, -0.01F, 5122205302961020898L, seed);
            // A java.awt.Color built from three ints is opaque (alpha 255), so the back copy uses
            // a fixed dark grey no matter what color is passed in hex.
            Color shadow = new Color(42, 42, 42);
            // This call and translate, moveBy and moveByDepth pass the same key, name and
            // MethodType. They differ only in the cell they link through, so each one is linked
            // and cached separately.
            scale(0.5F, 0.5F, 0.0F, 5122205302961020898L, seed);
            // It passes the same key as setFlag and endDraw, but links through its own cell 6.
            pushMatrix(5102397430226781851L, seed);
            scaleXY(scale, scale, 1.0F, 5170701863982195772L, seed);
            try {
                // The back copy passes the text through decodeText (cell 9) and gets its color int
                // from toRgb (cell 10), then draws at (0, 0). The int this call returns is
                // ignored.
                drawText(font, decodeText(text, 5073606700288543074L, seed), 0, 0, toRgb(shadow, 5181489987503377659L, seed),
                        5187749227724395715L, seed);
            } catch (Exception e) {
                // Only an Exception from the back copy is caught here, so the front copy is still
                // drawn after it. An Error, or a throw from reportError itself, goes to the outer
                // catch and ends the method.
                reportError(e, 5160070026590142048L, seed);
            }
            // These four calls run between the two text draws and pass (-0.5, -0.5, 0) and then
            // (0, 0, -0.01), so their order relative to drawText and drawTextAt must be kept.
            beginDraw(5104400235833814520L, seed);
            moveBy(-0.5F, -0.5F, 0.0F, 5122205302961020898L, seed);
            moveByDepth(0.0F, 0.0F, -0.01F, 5122205302961020898L, seed);
            endDraw(5102397430226781851L, seed);
            // Scale is passed a second time through a separate cell (16). Unlike the first pass in
            // cell 7, this one comes after the beginDraw/endDraw pair.
            scaleXY2(scale, scale, 1.0F, 5170701863982195772L, seed);
            // The front copy passes text straight through without decodeText, and gets its color
            // int from hex through cell 18 instead of the fixed grey.
            drawTextAt(font, text, 0, 0, colorRgb(hex, 5181489987503377659L, seed), 5187749227724395715L, seed);
            endFrame(5104400235833814520L, seed);
            flushDraw(5104400235833814520L, seed);
            // A zero from cell 21 returns early, so setStatus runs only when that value is
            // non-zero.
            if (checkState(5070057917828073444L, seed) == 0) {
                return;
            }
            // This stores the negation of the flag read at the start, not a new reading.
            setStatus(!flag, 5053059634340830715L, seed);
        } catch (Throwable thrown) {
            // Calling rethrow with throw gives the compiler an ending for this path. rethrow
            // itself throws first, so no RuntimeException is ever built here.
            throw rethrow(thrown);
        }
    }

    /**
     * Draws a framed rectangle as a series of strips given as corner pairs (x1, y1, x2, y2). Four
     * outer strips use alpha 1.0, two inner strips use 0.4, and two highlight strips use 0.2, with
     * the highlights placed between opposite z shifts. For example, with x=0, y=0, width=100,
     * height=50 and scale=1: the top strip is (0,0)-(100,5), the bottom (0,45)-(100,50), the left
     * (0,5)-(5,45) and the right (95,5)-(100,45).
     */
    public static void drawPanel(float x, float y, float width, float height, float scale) {
        // Like drawShadowedText, every helper call here shares this one seed.
        long seed = 112994838614269L;
        // The strip thickness shrinks as scale grows: 5 / 2 = 2.5. In float division, a scale of 0
        // gives Infinity rather than an exception, and every coordinate built from it follows.
        float borderWidth = 5.0F / scale;
        // Enabled is read before any drawing, and only decides whether the counter is bumped at
        // the end.
        boolean enabled = checkEnabled(-7953505115770729916L, seed);
        // Each strip's Color is asked for again from its own cell on every call. Only the CallSite
        // is cached, not the Color it returns. All eight color helpers pass the same key.
        drawTopEdge(x, y, x + width, y + borderWidth, borderColor(-8050708536124995379L, seed), 1.0F, -8056541032987885795L, seed);
        drawBottomEdge(x, y + height - borderWidth, x + width, y + height, fillColor(-8050708536124995379L, seed), 1.0F,
                -8056541032987885795L, seed);
        drawLeftEdge(x, y + borderWidth, x + borderWidth, y + height - borderWidth, shadeColor(-8050708536124995379L, seed), 1.0F,
                -8056541032987885795L, seed);
        drawRightEdge(x + width - borderWidth, y + borderWidth, x + width, y + height - borderWidth,
                innerColor(-8050708536124995379L, seed), 1.0F, -8056541032987885795L, seed);
        // The same formula as borderWidth, kept as a second value so the inner strips can be
        // resized on their own.
        float innerBorderSize = 5.0F / scale;
        // In the 100×50 example this strip runs from x 90 to 95 and y 5 to 45, just inside the
        // right outer strip.
        drawInnerLeft(x + width - borderWidth - innerBorderSize, y + borderWidth, x + width - borderWidth, y + height - borderWidth,
                outlineColor(-8050708536124995379L, seed), 0.4F, -8056541032987885795L, seed);
        // In the example this strip runs from x 5 to 90 and y 40 to 45. It stops where the strip
        // above begins, so the two do not overlap.
        drawInnerTop(x + borderWidth, y + height - borderWidth - innerBorderSize, x + width - borderWidth - innerBorderSize,
                y + height - borderWidth, glowColor(-8050708536124995379L, seed), 0.4F, -8056541032987885795L, seed);
        // This passes z -0.01, and resetOffset below passes +0.01. The two calls enclose only the
        // highlight strips, so any new highlight call must go between them.
        setOffset(0.0F, 0.0F, -0.01F, -8022369584023156643L, seed);
        // In the example this strip runs from x 5 to 95 and y 5 to 10, just inside the top outer
        // strip. The two highlight colors pass a key of their own.
        drawHighlightA(x + borderWidth, y + borderWidth, x + width - borderWidth, y + borderWidth + innerBorderSize,
                highlightColor(-7952499725937890191L, seed), 0.2F, -8056541032987885795L, seed);
        // In the example this strip runs from x 5 to 10 and y 10 to 45, starting below the
        // highlight strip above.
        drawHighlightB(x + borderWidth, y + borderWidth + innerBorderSize, x + borderWidth + innerBorderSize, y + height - borderWidth,
                accentColor(-7952499725937890191L, seed), 0.2F, -8056541032987885795L, seed);
        resetOffset(0.0F, 0.0F, 0.01F, -8022369584023156643L, seed);
        if (enabled) {
            // The counter is read through cell 42, raised by one in Java, and written back through
            // cell 43. An int at Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            int counter = readCounter(-7934466113000746917L, seed);
            counter++;
            writeCounter(counter, -7934466113000746917L, seed);
        }
    }

    /**
     * The unchecked cast is erased, so the original Throwable is thrown as it is, and callers
     * never have to declare checked exceptions. T is inferred as RuntimeException at the call
     * site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is the helper pattern the others repeat: read this method's fixed cell; if it is empty,
     * link a site and keep it, or keep the LinkageError; then call the target. The cast to boolean
     * and the two long arguments must match flagType exactly, or invokeExact throws
     * WrongMethodTypeException.
     */
    private static boolean testFlag(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        // A null cell means no thread has linked it yet. Two threads may both link, but keep lets
        // only the first stored entry count.
        if (linked == null) {
            try {
                // bootstrapHandle is called inside this try, so a failure cached in cell 1 is
                // thrown here as a LinkageError and then stored in cell 0 as well.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagType()), null);
            } catch (LinkageError error) {
                // The failure is kept, not retried. Every later call through this cell throws the
                // same error from get.
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }
        try {
            // getTarget is read on each call, so the cached CallSite's current target is the one
            // invoked.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            // pass lets a target's exception, checked or not, leave as the same object.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Resolves the static method IxneRenBootstrap.a with the standard bootstrap shape and caches
     * it in cell 1. Every other cell depends on this on its first link, so a failure here becomes
     * the LinkageError of each cell linked later.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(IxneRenBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                // findStatic reports problems as ReflectiveOperationException, and failure turns
                // that into a LinkageError so the cell can hold it like any other link failure.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(thrown));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The lookup, name and type order matches how site is called, and site reads the requested
     * type from position 2.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    /**
     * Shared by cells 0 and 23, which return boolean from (long, long).
     */
    private static MethodType flagType() {
        return MethodType.methodType(boolean.class, long.class, long.class);
    }

    /**
     * Takes only the key and seed and returns nothing. Cells 2, 6, 12, 15, 19 and 20 all link with
     * this void shape.
     */
    private static void setFlag(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The shape for helpers that pass only the key and seed and return nothing.
     */
    private static MethodType voidType() {
        return MethodType.methodType(void.class, long.class, long.class);
    }

    /**
     * font and text are declared as Object because invokeExact compares the caller's static types
     * with measureType, which uses Object in those places.
     */
    private static int measureText(Object font, Object text, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", measureType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(font, text, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 3 returns the int used as the width in drawShadowedText.
     */
    private static MethodType measureType() {
        return MethodType.methodType(int.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * Takes three floats plus key and seed. Cells 4, 5, 7, 13, 14, 16, 36 and 41 all link with
     * this shape.
     */
    private static void translate(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * These three float positions carry the x, y and z values the drawing methods pass, such as
     * the -0.01 and +0.01 depth shifts.
     */
    private static MethodType offsetType() {
        return MethodType.methodType(void.class, float.class, float.class, float.class, long.class, long.class);
    }

    /**
     * The same as translate apart from cell 5, so it links and caches its own site.
     */
    private static void scale(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links through cell 6 with the void key-and-seed shape.
     */
    private static void pushMatrix(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 7 carries the first (scale, scale, 1.0) pass in drawShadowedText.
     */
    private static void scaleXY(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 8 is used only for the back copy. Its int result is returned, but drawShadowedText
     * ignores it.
     */
    private static int drawText(Object font, Object text, int x, int y, int color, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", drawTextType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(font, text, x, y, color, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by cells 8 and 17. The font and text are Object, and position and color are ints.
     */
    private static MethodType drawTextType() {
        return MethodType.methodType(int.class, Object.class, Object.class, int.class, int.class, int.class, long.class, long.class);
    }

    /**
     * The (String) cast must match decodeType's String return, or invokeExact fails.
     */
    private static String decodeText(Object text, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", decodeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared only by cell 9.
     */
    private static MethodType decodeType() {
        return MethodType.methodType(String.class, Object.class, long.class, long.class);
    }

    /**
     * Cells 10 and 18 share rgbType and differ only in which Color is passed in.
     */
    private static int toRgb(Object color, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", rgbType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(color, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The return is an int color value, and the color is passed in as Object.
     */
    private static MethodType rgbType() {
        return MethodType.methodType(int.class, Object.class, long.class, long.class);
    }

    /**
     * This is called from inside a catch block, so a failure here is not caught by that block and
     * goes to the outer catch.
     */
    private static void reportError(Object problem, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", errorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(problem, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Errors are passed as Object so that any Exception type fits the single exact signature.
     */
    private static MethodType errorType() {
        return MethodType.methodType(void.class, Object.class, long.class, long.class);
    }

    /**
     * Links through cell 12 and runs before the two shifts in drawShadowedText.
     */
    private static void beginDraw(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 13 gets the (-0.5, -0.5, 0) shift between the two text draws.
     */
    private static void moveBy(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 14 gets the (0, 0, -0.01) depth shift.
     */
    private static void moveByDepth(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 15 runs after both shifts and before the second scale pass.
     */
    private static void endDraw(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Separate from scaleXY (cell 7), so the two scale passes each keep their own linked site.
     */
    private static void scaleXY2(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The same shape as drawText but linked through cell 17. It draws the front copy with the
     * caller's color.
     */
    private static int drawTextAt(Object font, Object text, int x, int y, int color, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", drawTextType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(font, text, x, y, color, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Turns the caller's hex Color into the int that drawTextAt uses.
     */
    private static int colorRgb(Object color, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", rgbType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(color, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 19 follows the front-copy draw and comes before flushDraw.
     */
    private static void endFrame(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(19, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 20 is the last void call before the checkState test.
     */
    private static void flushDraw(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(20, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Uses the same name as testFlag but returns int through counterType, so a separate cell is
     * needed.
     */
    private static int checkState(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", counterType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(21, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by cells 21 and 42.
     */
    private static MethodType counterType() {
        return MethodType.methodType(int.class, long.class, long.class);
    }

    /**
     * Cell 22 takes the boolean that drawShadowedText works out from the flag read at its start.
     */
    private static void setStatus(boolean value, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", statusType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The boolean comes first, followed by the usual key and seed.
     */
    private static MethodType statusType() {
        return MethodType.methodType(void.class, boolean.class, long.class, long.class);
    }

    /**
     * The same shape and name as testFlag, but kept in cell 23 for drawPanel.
     */
    private static boolean checkEnabled(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(23, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The four corner floats, a Color passed as Object, and an alpha float. Cells 24, 26, 28, 30,
     * 32, 34, 37 and 39 all use this shape.
     */
    private static void drawTopEdge(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Color is typed Object here to match the Object-typed color parameter of each strip helper.
     */
    private static MethodType quadType() {
        return MethodType.methodType(void.class, float.class, float.class, float.class, float.class, Object.class, float.class, long.class, long.class);
    }

    /**
     * Returns the Color for the top strip. Cells 25, 27, 29, 31, 33, 35, 38 and 40 all use
     * colorType.
     */
    private static Color borderColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(25, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * A Color from just the key and seed, with the exact return cast to Color in each helper.
     */
    private static MethodType colorType() {
        return MethodType.methodType(Color.class, long.class, long.class);
    }

    /**
     * Cell 26 draws the bottom strip in drawPanel.
     */
    private static void drawBottomEdge(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(26, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 27 gives the bottom strip's color.
     */
    private static Color fillColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(27, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 28 draws the left strip, which leaves out the corners covered by the top and bottom
     * strips.
     */
    private static void drawLeftEdge(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(28);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(28, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(28, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 29 gives the left strip's color.
     */
    private static Color shadeColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(29);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(29, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(29, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 30 draws the right strip over the same y range as the left strip.
     */
    private static void drawRightEdge(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(30);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(30, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(30, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 31 gives the right strip's color.
     */
    private static Color innerColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(31);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(31, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(31, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 32 draws the 0.4-alpha strip inside the right edge.
     */
    private static void drawInnerLeft(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(32);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(32, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(32, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 33 gives that strip's color.
     */
    private static Color outlineColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(33);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(33, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(33, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 34 draws the 0.4-alpha strip inside the bottom edge.
     */
    private static void drawInnerTop(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(34, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 35 gives that strip's color.
     */
    private static Color glowColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(35, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(35, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 36 passes the -0.01 z value that comes before the highlights.
     */
    private static void setOffset(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(36, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 37 draws the 0.2-alpha strip inside the top edge.
     */
    private static void drawHighlightA(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(37, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(37, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 38 gives that strip's color, using the highlight key rather than the edge key.
     */
    private static Color highlightColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(38, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(38, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 39 draws the 0.2-alpha strip inside the left edge.
     */
    private static void drawHighlightB(float left, float top, float right, float bottom, Object color, float alpha, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(39, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", quadType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(39, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(left, top, right, bottom, color, alpha, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 40 gives that strip's color.
     */
    private static Color accentColor(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(40, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", colorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(40, null, error);
            }
        }
        try {
            return (Color) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 41 passes the +0.01 z value that follows the highlights.
     */
    private static void resetOffset(float x, float y, float z, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(41, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", offsetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(41, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 42 reads the counter that drawPanel raises.
     */
    private static int readCounter(long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(42, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", counterType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(42, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 43 writes the raised value back.
     */
    private static void writeCounter(int value, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(43, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", writeCounterType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(43, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The written value is an int, followed by the key and seed.
     */
    private static MethodType writeCounterType() {
        return MethodType.methodType(void.class, int.class, long.class, long.class);
    }

    // Lazily links each call site through the bootstrap method and caches the result or the linkage failure.
    private static final class CallSiteLinkage {
        /**
         * 44 slots for indices 0 to 43, one fixed slot per helper. A new helper needs this size
         * raised, or get(44) throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(44);
        /**
         * This holds a CallSite in most cells and the bootstrap MethodHandle in cell 1. It is null
         * when error is set.
         */
        final Object value;
        /**
         * A non-null error marks the cell as failed for good.
         */
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty slot, and the method returns what the slot holds
         * afterwards. A thread that loses a race drops its own entry and uses the winner's, which
         * may be a failure even if it linked successfully itself, or the other way round.
         */
        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * The stored error is thrown again on each call, so a failed cell never tries to link
         * again.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments holds the lookup, the name and the MethodType, in that order. The bootstrap
         * result must be a CallSite whose target type equals arguments[2], which keeps the
         * helpers' invokeExact calls valid.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Checks that the bootstrap takes at least two parameters with a Lookup first. It then
         * invokes it and passes the result through MethodHandles.identity for the class in
         * arguments[2], which casts or converts the value to that class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective failure into a LinkageError. A LinkageError cause is returned as it
         * is. Otherwise the error type follows the exception, with IncompatibleClassChangeError as
         * the fallback; these exception types are unrelated, so at most one of the three checks
         * below matches.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The fresh error was built from a message only, so its cause is still unset and
            // initCause succeeds. For example, a NoSuchMethodException with no cause becomes a
            // NoSuchMethodError whose cause is that exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Works like rethrow: the erased cast lets each helper throw whatever its target threw as
         * the same object, checked or not.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
