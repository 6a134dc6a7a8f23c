/*
 * Draws tooltip boxes, vertically graded rectangles and textured quads, and finds the display name
 * of a key binding by its description. The public methods work out positions, sizes and colour
 * channels themselves. They reach rendering, list, settings and render-state operations through
 * private helpers. Each helper owns a fixed index in Linkage.cells, links a call site there on
 * first use through a bootstrap method found on CallBootstrap, and invokes it with exact argument
 * types plus a key and seed pair. The static initializer must complete first: it fills keys, from
 * which lookupInt derives and caches the int constants used here, such as the tooltip colours.
 */
package su.ixneren.oneblock.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

import su.ixneren.oneblock.common.CallBootstrap;

/**
 * Every member is static, so callers use the class through its static methods; the nested Linkage
 * class holds the link state that all helpers share.
 */
public final class RenderUtils {
   public static int state;
   /**
    * Filled once by the static initializer with eight entries; lookupInt XORs the entry at a
    * computed slot with the caller's key to produce an int.
    */
   private static final long[] keys;
   /**
    * One boxed entry per keys slot; null means the slot has not been computed yet, so a cached
    * zero can still be told apart from an empty slot.
    */
   private static final Integer[] keyCache;

   // Decodes the packed key table, eight bytes per entry.
   static {
      // Any failure in this block, such as an unsupported charset or a substring past the end, is
      // rethrown unchanged; because it escapes a static initializer the class then fails to
      // initialize and none of its methods can run.
      try {
         // Each eight-byte entry is XORed with this value before it is stored, so keys holds
         // packed ^ seed rather than the packed bytes themselves.
         long seed = 126159582905903L;
         // Room for exactly eight entries; count is the next free index, so input holding more
         // than eight entries in total would index past the end and abort initialization through
         // the catch below.
         long[] decoded = new long[8];
         int count = 0;
         String data = "";
         // end is the length of the current segment; reading for that segment stops once pos
         // reaches or passes it.
         int end = ""
               .length();
         int pos = 0;
         // Each pass of this outer loop reads one entry; continue decode restarts it with phase
         // reset to -1 below.
         decode: while (true) {
            int start = pos;
            // Entries are fixed at eight characters, so pos advances by eight before the substring
            // is cut; a segment whose length is not a multiple of eight fails here on its last
            // partial entry.
            pos += 8;
            // The characters are turned into bytes with the charset named here, and each character
            // is expected to give one byte; fewer than eight bytes would make the bytes[7] read
            // below fail.
            byte[] bytes = data.substring(start, pos).getBytes("");
            long[] target = decoded;
            int slot = count;
            count++;
            // Packs the bytes big-endian: bytes[0] lands in the top eight bits and bytes[7] in the
            // lowest, e.g. bytes 01 02 03 04 05 06 07 08 give 0x0102030405060708. Masking each
            // byte with 0xffL stops a negative byte such as -1 from sign-extending over the higher
            // bits.
            long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            // phase -1 sends the first store of each outer pass to the default branch; phase 0 is
            // set only after the inner loop has read a further entry itself.
            int phase = -1;
            while (true) {
               int previousPhase = phase;
               long value = packed ^ seed;
               // Both branches store value into the slot just read; they differ only in what
               // happens when the current segment runs out.
               switch (phase) {
                  case 0:
                     target[slot] = value;
                     // Reaching the end in phase 0 finishes decoding: the table is published to
                     // keys, the cache is sized to match, and the labelled break leaves both
                     // loops.
                     if (pos >= end) {
                        keys = decoded;
                        keyCache = new Integer[8];
                        break decode;
                     }
                     break;
                  default:
                     target[slot] = value;
                     // Reaching the end in the default branch does not finish: data, end and pos
                     // are reset to begin a second segment, and control drops below the switch,
                     // which reads that segment's first entry.
                     if (pos >= end) {
                        data = "";
                        end = "".length();
                        pos = 0;
                        break;
                     }
                     // Segment not yet exhausted: restart the outer loop, which reads the next
                     // entry and again stores it through the default branch.
                     continue decode;
               }
               // Reads the next entry inline and switches to phase 0, so from here on every store
               // goes through case 0 and the loop ends at the end of the current segment.
               int nextStart = pos;
               pos += 8;
               byte[] nextBytes = data.substring(nextStart, pos).getBytes("");
               target = decoded;
               slot = count;
               count++;
               packed = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40
                     | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16
                     | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
               phase = 0;
            }
         }
      } catch (Throwable thrown) {
         // rethrow lets a checked exception leave the initializer without being declared; the
         // throw keyword is there only so the compiler sees the block end.
         throw rethrow(thrown);
      }
   }

   /**
    * Takes two ints from lookupInt as border and background colours and passes them with the
    * caller's arguments through call slot 0; which method finally runs is decided by the bootstrap
    * when that slot is first linked.
    */
   public static void drawTooltip(int x, int y, List<String> lines) {
      // Each lookupInt key below is a constant XORed with this seed, and the same seed also
      // travels with the forwarded call next to its own key.
      long seed = 132284552634488L;
      callDrawTooltip(x, y, lines, lookupInt(10809, 0x688039cd79a49f0aL ^ seed), lookupInt(9997, 0x66a061ea7b07123dL ^ seed), -2212682852588494078L,
            seed);
   }

   /**
    * Same shape as the three-argument drawTooltip above, but with its own lookupInt constants and
    * call slot 2, so its two colours and linked target can differ.
    */
   public static void drawSecondaryTooltip(int x, int y, List<String> lines) {
      long seed = 1068619372140L;
      callDrawSecondaryTooltip(x, y, lines, lookupInt(16627, 0x4dea4936dfd583d0L ^ seed), lookupInt(26288, 0xfcf4cc3747c2595L ^ seed), -7539447868127177450L,
            seed);
   }

   /**
    * Third variant of the same shape, using call slot 3 and its own lookupInt constants for the
    * two colours.
    */
   public static void drawTertiaryTooltip(int x, int y, List<String> lines) {
      long seed = 58633610353817L;
      callDrawTertiaryTooltip(x, y, lines, lookupInt(14595, 0x298193cafb4430d7L ^ seed), lookupInt(7342, 0x1d899cce093d957dL ^ seed), 6749688265950748643L,
            seed);
   }

   /**
    * Draws lines as a tooltip box: measures the widest line, places the text twelve pixels right
    * of x and twelve above y, fills a background and border around it, draws each line, then
    * restores state. An empty list skips all drawing but still resets the colour at the end.
    */
   public static void drawTooltip(int x, int y, List<String> lines, int borderColor, int backgroundColor) {
      long seed = 56550704532893L;
      // flow is read once here; every branch below draws only when it is zero, and a non-zero
      // value jumps past the steps it guards.
      int flowState = readTooltipState(-3670239123738830320L, seed);
      // Whether capability 2896 is on is captured before anything changes, because the same flag
      // decides the state calls both before and after drawing.
      boolean lightingEnabled = isGlEnabled(2896, -3694527509108172419L, seed);
      int flow = flowState;
      boolean condition;
      // After this block condition holds the list-empty result when flow is zero, or the captured
      // lighting flag when flow is non-zero, in which case the list is never checked.
      lightingChecked: {
         lightingHandled: {
            try {
               condition = lightingEnabled;
               if (flow != 0) {
                  break lightingChecked;
               }
               if (!condition) {
                  break lightingHandled;
               }
            } catch (NullPointerException e) {
               throw e;
            }
            // Reached only when flow is zero and the captured flag is true; when the flag is false
            // this call is skipped and the empty check runs directly.
            toggleLighting(-3703562332432422499L, seed);
         }
         condition = isListEmpty(lines, -3659611334105052206L, seed);
      }
      // Drawing runs only when flow is zero and the list is not empty; both exits end with
      // condition set back to the captured lighting flag before the final state call.
      rendered: {
         skipRender: {
            try {
               // Same gate as before: non-zero flow jumps straight to the final check without
               // drawing anything.
               if (flow != 0) {
                  break rendered;
               }
               if (condition) {
                  break skipRender;
               }
            } catch (NullPointerException e) {
               throw e;
            }
            // Widest line width seen so far; stays 0 if every line measures zero wide.
            int maxWidth = 0;
            // The font renderer is fetched through two linked calls, the first returning the
            // client object that the second reads it from.
            FontRenderer renderer = getFontRenderer(getMinecraft(-3689018007979393639L, seed), -3667143912753289968L, seed);
            // posX first serves as the line index for measuring and becomes the x position only
            // once every line has been measured.
            int posX = 0;
            int lhs;
            int rhs;
            while (true) {
               // The size is re-read on every pass through its own call slot, so the loop follows
               // the list as the linked call reports it.
               if (posX < sizeForWidth(lines, -3658672293724490876L, seed)) {
                  int width = getStringWidth(renderer, (String) getLineForWidth(lines, posX, -3709458417870113684L, seed),
                        -3691711600515317443L, seed);
                  widthStep: {
                     NullPointerException pending;
                     try {
                        if (flow != 0) {
                           break widthStep;
                        }
                        lhs = width;
                        rhs = maxWidth;
                        if (flow != 0) {
                           break;
                        }
                     } catch (NullPointerException caught) {
                        try {
                           throw caught;
                        } catch (NullPointerException rethrown) {
                           pending = rethrown;
                           throw pending;
                        }
                     }
                     try {
                        // Keeps the larger width; e.g. widths 30, 50 and 40 leave maxWidth at 50,
                        // and an equal width leaves it unchanged.
                        if (lhs > rhs) {
                           maxWidth = width;
                        }
                        posX++;
                        break widthStep;
                     } catch (NullPointerException caught) {
                        pending = caught;
                     }
                     throw pending;
                  }
                  // The loop moves to the next line only when flow is zero; otherwise control
                  // falls through to the position set-up below.
                  if (flow == 0) {
                     continue;
                  }
               }
               // After measuring, posX becomes x + 12 and posY becomes y - 12 through lhs and rhs,
               // e.g. x = 100 and y = 80 give a text origin of (112, 68).
               posX = x + 12;
               lhs = y;
               rhs = 12;
               break;
            }
            int posY = lhs - rhs;
            // Height of a single line of text; kept as is when the list has one line.
            int height = 8;
            heightDone: {
               int base;
               int extra;
               heightComputed: {
                  NullPointerException pending;
                  try {
                     base = sizeForHeightCheck(lines, -3658672293724490876L, seed);
                     extra = 1;
                     if (flow != 0) {
                        break heightComputed;
                     }
                     // A size of 1 or less keeps height at 8 and skips the formula below.
                     if (base <= extra) {
                        break heightDone;
                     }
                  } catch (NullPointerException caught) {
                     try {
                        throw caught;
                     } catch (NullPointerException rethrown) {
                        pending = rethrown;
                        throw pending;
                     }
                  }
                  try {
                     base = height;
                     // For n lines: 8 for the last line, 2 extra below the first line and 10 per
                     // line after the first, e.g. n = 3 gives 8 + 2 + 20 = 30, matching how far
                     // the drawing loop below moves posY.
                     extra = 2 + (sizeForHeight(lines, -3658672293724490876L, seed) - 1) * 10;
                     break heightComputed;
                  } catch (NullPointerException caught) {
                     pending = caught;
                  }
                  throw pending;
               }
               height = base + extra;
            }
            // All background and border rectangles below share this depth value.
            float zLevel = 300.0F;
            // Five rectangles fill the background in backgroundColor: a one-pixel strip above and
            // one below, a centre block reaching three pixels past the text on every side, and
            // one-pixel strips left and right; the four corner pixels of the outer ring stay
            // empty. E.g. posX 112, posY 68, maxWidth 50 and height 30 give a centre block from
            // (109, 65) to (165, 101).
            drawBackgroundTop(posX - 3, posY - 4, zLevel, posX + maxWidth + 3, posY - 3, backgroundColor, backgroundColor, -3609831963078257946L, seed);
            drawBackgroundBottom(posX - 3, posY + height + 3, zLevel, posX + maxWidth + 3, posY + height + 4, backgroundColor, backgroundColor, -3609831963078257946L, seed);
            drawBackgroundCenter(posX - 3, posY - 3, zLevel, posX + maxWidth + 3, posY + height + 3, backgroundColor, backgroundColor, -3609831963078257946L, seed);
            drawBackgroundLeft(posX - 4, posY - 3, zLevel, posX - 3, posY + height + 3, backgroundColor, backgroundColor, -3609831963078257946L, seed);
            drawBackgroundRight(posX + maxWidth + 3, posY - 3, zLevel, posX + maxWidth + 4, posY + height + 3, backgroundColor, backgroundColor, -3609831963078257946L, seed);
            // The lower border colour is derived from borderColor: one masked part is shifted
            // right by one bit and combined with a second masked part, both masks coming from
            // lookupInt.
            int borderEndColor = (borderColor & lookupInt(23698, 0x3dd9414aa440c441L ^ seed)) >> 1 | borderColor & lookupInt(30053, 0x3b8648cb5e4e6db4L ^ seed);
            // Left and right borders are one-pixel columns inset one pixel from the top and bottom
            // of the centre block, shading from borderColor at the top to borderEndColor at the
            // bottom.
            drawBorderLeft(posX - 3, posY - 3 + 1, zLevel, posX - 3 + 1, posY + height + 3 - 1, borderColor, borderEndColor, -3609831963078257946L, seed);
            drawBorderRight(posX + maxWidth + 2, posY - 3 + 1, zLevel, posX + maxWidth + 3, posY + height + 3 - 1, borderColor, borderEndColor, -3609831963078257946L, seed);
            // The top border row uses borderColor at both ends and the bottom row borderEndColor,
            // so each side gradient meets each row in that row's colour.
            drawBorderTop(posX - 3, posY - 3, zLevel, posX + maxWidth + 3, posY - 3 + 1, borderColor, borderColor, -3609831963078257946L, seed);
            drawBorderBottom(posX - 3, posY + height + 2, zLevel, posX + maxWidth + 3, posY + height + 3, borderEndColor, borderEndColor, -3609831963078257946L, seed);
            // Capability 2929 is switched off before the text is drawn and switched back on with
            // the same value after the loop, so the whole text pass runs with it off.
            disableDepthTest(2929, -3645966134793696089L, seed);
            int line = 0;
            int current;
            while (true) {
               // Lines are drawn in list order from the top of the box downwards.
               if (line < sizeForDrawing(lines, -3658672293724490876L, seed)) {
                  String text = (String) getLineForDrawing(lines, line, -3709458417870113684L, seed);
                  lineStep: {
                     NullPointerException pending;
                     try {
                        // Colour -1 has every bit set, so each eight-bit channel of the colour is
                        // 0xff.
                        drawStringWithShadow(renderer, text, posX, posY, -1, -3690131954206637975L, seed);
                        if (flow != 0) {
                           break lineStep;
                        }
                        current = line;
                        if (flow != 0) {
                           break;
                        }
                     } catch (NullPointerException caught) {
                        try {
                           throw caught;
                        } catch (NullPointerException rethrown) {
                           pending = rethrown;
                           throw pending;
                        }
                     }
                     try {
                        // The first line is followed by a small extra gap.
                        if (current == 0) {
                           posY += 2;
                        }
                        // Each line moves down 10 pixels, plus 2 after the first, e.g. from posY
                        // 68 the lines land at 68, 80 and 90.
                        posY += 10;
                        line++;
                        break lineStep;
                     } catch (NullPointerException caught) {
                        pending = caught;
                     }
                     throw pending;
                  }
                  if (flow == 0) {
                     continue;
                  }
               }
               // current is reused to carry the capability value into the re-enable call after the
               // loop.
               current = 2929;
               break;
            }
            enableDepthTest(current, -3644717862428401518L, seed);
         }
         // On every path that reaches the final check, condition equals the lighting flag captured
         // at the start.
         condition = lightingEnabled;
      }
      if (!condition) {
         restoreLighting(-3703562332432422499L, seed);
      }
      // Resets the colour to opaque white on every path, including an empty list, so later drawing
      // does not inherit a tint.
      glColor4f(1.0F, 1.0F, 1.0F, 1.0F, -3670955846613782416L, seed);
   }

   /**
    * Fills the rectangle from (left, top) to (right, bottom) at depth zLevel with a vertical
    * gradient: startColor along the top edge and endColor along the bottom. Colours are ints with
    * alpha in the top byte, then red, green and blue.
    */
   public static void drawGradientRect(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor) {
      long seed = 113727826528796L;
      int flowState = readGradientState(-8461730472746410607L, seed);
      // Each channel is shifted down, masked to eight bits and scaled into 0..1, e.g. 0x80FF0000
      // gives alpha 128/255 ≈ 0.502, red 1.0, green 0 and blue 0; the mask also strips the sign
      // bits that >> copies in when the top bit is set.
      float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
      float startRed = (startColor >> 16 & 0xff) / 255.0F;
      float startGreen = (startColor >> 8 & 0xff) / 255.0F;
      float startBlue = (startColor & 0xff) / 255.0F;
      float endAlpha = (endColor >> 24 & 0xff) / 255.0F;
      float endRed = (endColor >> 16 & 0xff) / 255.0F;
      float endGreen = (endColor >> 8 & 0xff) / 255.0F;
      float endBlue = (endColor & 0xff) / 255.0F;
      // Each state change here is matched after drawing by a call that sets it to a fixed value,
      // not to whatever was set before this method ran.
      disableTexture(3553, -8437571829923525850L, seed);
      enableBlend(3042, -8436921692890372333L, seed);
      disableAlphaTest(3008, -8437571829923525850L, seed);
      // Blend factors 770 and 771 are passed as source and destination factors, in that order.
      blendFunc(770, 771, -8431500521064624027L, seed);
      setShadeModel(7425, -8424757533272216047L, seed);
      Tessellator tessellator = getGradientTessellator(-8401152484884294007L, seed);
      startGradientQuads(tessellator, -8455022839224588816L, seed);
      // The start colour applies to the two top vertices added next; the end colour is set only
      // after them, so moving either colour call would change which corners get which colour.
      setStartColor(tessellator, startRed, startGreen, startBlue, startAlpha, -8421247452980868347L, seed);
      addTopRightVertex(tessellator, right, top, zLevel, -8464600091707150442L, seed);
      addTopLeftVertex(tessellator, left, top, zLevel, -8464600091707150442L, seed);
      // flow is read before drawing but only checked after the state has been restored.
      int flow = flowState;
      setEndColor(tessellator, endRed, endGreen, endBlue, endAlpha, -8421247452980868347L, seed);
      addBottomLeftVertex(tessellator, left, bottom, zLevel, -8464600091707150442L, seed);
      addBottomRightVertex(tessellator, right, bottom, zLevel, -8464600091707150442L, seed);
      // Nothing reaches the screen until this call draws the four queued vertices as one quad.
      drawGradientQuads(tessellator, -8451066774680842394L, seed);
      resetShadeModel(7424, -8424757533272216047L, seed);
      disableBlend(3042, -8437571829923525850L, seed);
      enableAlphaTest(3008, -8436921692890372333L, seed);
      enableTexture(3553, -8436921692890372333L, seed);
      // When the state read at the start is non-zero, a counter held elsewhere is read,
      // incremented and written back through two further call slots.
      if (flow != 0) {
         int counter = readGradientCounter(-8430144009578263878L, seed);
         counter++;
         writeGradientCounter(counter, -8430144009578263878L, seed);
      }
   }

   /**
    * Uses scale 0.00390625 = 1/256 on both axes, so u, v, width and height count texels on a
    * 256-texel-wide texture, e.g. u = 64 maps to 0.25.
    */
   public static void drawTexturedRect(int x, int y, float zLevel, int u, int v, int width, int height) {
      callDrawTexturedRect(x, y, zLevel, u, v, width, height, 0.00390625F, 0.00390625F, 4350691078054838742L, 32042203954197L);
   }

   /**
    * Emits one quad: screen corners from (x, y) to (x + width, y + height) at zLevel, and texture
    * corners from (u, v) to (u + width, v + height), each multiplied by its scale.
    */
   public static void drawTexturedRect(int x, int y, float zLevel, int u, int v, int width, int height, float uScale, float vScale) {
      long seed = 138275134844351L;
      // The counter is read before drawing and written back, one higher, only if a second state
      // read after drawing is non-zero.
      int counter = readTextureCounter(3256945145058343474L, seed);
      Tessellator tessellator = getTextureTessellator(3227399772573561130L, seed);
      int nextCounter = counter;
      try {
         startTextureQuads(tessellator, 3245585890290729555L, seed);
         // Corners are added bottom-left, bottom-right, top-right, top-left; e.g. x 10, y 20,
         // width 16, height 16, u 32, v 0 at scale 1/256 put the first corner at (10, 36) with
         // texture (0.125, 0.0625).
         addTextureBottomLeft(tessellator, x + 0, y + height, zLevel, (u + 0) * uScale, (v + height) * vScale, 3212592607837861766L, seed);
         addTextureBottomRight(tessellator, x + width, y + height, zLevel, (u + width) * uScale, (v + height) * vScale, 3212592607837861766L, seed);
         addTextureTopRight(tessellator, x + width, y + 0, zLevel, (u + width) * uScale, (v + 0) * vScale, 3212592607837861766L, seed);
         addTextureTopLeft(tessellator, x + 0, y + 0, zLevel, (u + 0) * uScale, (v + 0) * vScale, 3212592607837861766L, seed);
         drawTextureQuads(tessellator, 3248464389353924805L, seed);
         if (readTextureState(3215858333853150489L, seed) != 0) {
            nextCounter++;
            writeTextureCounter(nextCounter, 3256945145058343474L, seed);
         }
         return;
      } catch (NullPointerException e) {
         // A NullPointerException from any step is rethrown unchanged, so the counter update is
         // skipped when drawing fails.
         throw e;
      }
   }

   /**
    * Double-precision variant with the 1/256 default, forwarding through call slot 63; u and v
    * stay whole texel offsets while position and size may be fractional.
    */
   public static void drawTexturedRect(double x, double y, float zLevel, int u, int v, double width, double height) {
      callDrawPreciseTexturedRect(x, y, zLevel, u, v, width, height, 0.00390625F, 0.00390625F, -4719918509238869404L, 102328843484853L);
   }

   /**
    * Same quad as the int overload, but with double screen coordinates and no counter; texture
    * coordinates add the double width and height to the int u and v, e.g. u 16 and width 8.5 at
    * 1/256 give a right edge of 24.5 / 256.
    */
   public static void drawTexturedRect(double x, double y, float zLevel, int u, int v, double width, double height, float uScale, float vScale) {
      long seed = 101963691334341L;
      Tessellator tessellator = getPreciseTessellator(1995138068146636368L, seed);
      startPreciseQuads(tessellator, 1905165944684918057L, seed);
      addPreciseBottomLeft(tessellator, x + 0.0, y + height, zLevel, (u + 0) * uScale, (v + height) * vScale, 2012909516565872892L, seed);
      addPreciseBottomRight(tessellator, x + width, y + height, zLevel, (u + width) * uScale, (v + height) * vScale, 2012909516565872892L, seed);
      addPreciseTopRight(tessellator, x + width, y + 0.0, zLevel, (u + width) * uScale, (v + 0) * vScale, 2012909516565872892L, seed);
      addPreciseTopLeft(tessellator, x + 0.0, y + 0.0, zLevel, (u + 0) * uScale, (v + 0) * vScale, 2012909516565872892L, seed);
      drawPreciseQuads(tessellator, 1904737148874219455L, seed);
   }

   /**
    * Returns the display name of the key of the first binding whose description equals the
    * argument, or null when none matches.
    */
   public static String getKeyName(String description) {
      long seed = 49610383319128L;
      String result = null;
      // The binding array comes through three linked calls: the client object, then its settings,
      // then the settings' bindings.
      KeyBinding[] bindings = getKeyBindings(getGameSettings(getMinecraftForKeys(6992093347896610908L, seed), 7048330675708342188L, seed),
            7019290063482994820L, seed);
      int flowState = readKeyState(6977675088651876309L, seed);
      KeyBinding[] candidates = bindings;
      int flow = flowState;
      int length = candidates.length;
      // index starts at 0; with an empty array the loop never runs and result, still null, is
      // returned.
      int index = 0;
      // Scans in array order, so when several bindings share a description the earliest one wins.
      while (index < length) {
         KeyBinding binding = candidates[index];
         checkBinding: {
            try {
               if (flow != 0) {
                  continue;
               }
               // The comparison goes through a linked call with the binding's description first
               // and the argument second.
               if (!descriptionEquals(getKeyDescription(binding, 7021320546991711666L, seed), description, 6930958937923774208L, seed)) {
                  break checkBinding;
               }
            } catch (NullPointerException e) {
               throw e;
            }
            // Converts the matching binding's key code to a name through another linked call and
            // returns at once.
            return keyCodeToName(getKeyCode(binding, 6929648451411423305L, seed), 7023127212674213736L, seed);
         }
         index++;
      }
      return result;
   }

   // Decodes an obfuscated int constant and caches it by slot.
   private static int lookupInt(int index, long key) {
      // slot mixes the index with the low 15 bits of key and a fixed value; it must land in 0..7
      // to index keys and keyCache, e.g. if index ^ (key & 0x7fff) were 0x554e the slot would be
      // 5.
      int slot = index ^ (int) (key & 0x7fffL) ^ 0x554b;
      // Only the first call for a slot computes the value; any later call for the same slot
      // returns the cached result, whatever key it passes.
      if (keyCache[slot] == null) {
         // The low 32 bits of the stored entry XORed with the key become the result.
         keyCache[slot] = (int) (keys[slot] ^ key);
      }
      return keyCache[slot];
   }

   /**
    * Throws any Throwable, checked or not, without wrapping it; the unchecked cast to T is erased,
    * so no cast check happens, and callers write throw rethrow(x) only to satisfy the compiler.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Each call site below is linked lazily through the bootstrap method and cached in its own slot.
   private static void callDrawTooltip(int x, int y, Object lines, int borderColor, int backgroundColor, long key, long seed) {
      // Slot 0 of Linkage.cells; lines is typed Object here so the exact invocation below matches
      // tooltipCallType, which the linked target is checked against.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // Linking asks the bootstrap for a call site with an empty name and the tooltip call
            // type; a LinkageError is stored instead, so later calls rethrow it without trying
            // again.
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tooltipCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(x, y, lines, borderColor, backgroundColor, key, seed);
      } catch (Throwable thrown) {
         // Anything the linked target throws, checked or not, propagates unchanged.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Handle to a static method of CallBootstrap with the bootstrap signature, cached in slot 1 and
    * shared by every call-site helper; if the lookup fails, every helper that still needs to link
    * fails with the same stored error.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            // A reflective failure is first turned into the matching LinkageError by
            // Linkage.failure so it can be stored like any other link error.
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallBootstrap.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   /**
    * Lookup, name and type in, CallSite out: the argument order Linkage.site passes, with the type
    * in third place where it is compared against the site's target.
    */
   private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   /**
    * Shared by the three tooltip call helpers in slots 0, 2 and 3; its Object parameter is why
    * those helpers take lines as Object.
    */
   private static MethodType tooltipCallType() {
      Class<?>[] parameters = {int.class, int.class, Object.class, int.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 2; same linking and exact-invoke rules as slot 0, used by the secondary tooltip.
    */
   private static void callDrawSecondaryTooltip(int x, int y, Object lines, int borderColor, int backgroundColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tooltipCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(x, y, lines, borderColor, backgroundColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 3, used by the tertiary tooltip.
    */
   private static void callDrawTertiaryTooltip(int x, int y, Object lines, int borderColor, int backgroundColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tooltipCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(x, y, lines, borderColor, backgroundColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 4 returns the flow value read at the start of the five-argument drawTooltip; the (int)
    * cast before invokeExact is part of the exact call type and must stay int.
    */
   private static int readTooltipState(long key, long seed) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two longs in, int out; reused by slots 4, 31, 50, 53, 61 and 74.
    */
   private static MethodType intGetterType() {
      Class<?>[] parameters = {long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }

   /**
    * Slot 5 answers whether the passed capability is on; its boolean decides both lighting calls
    * in drawTooltip.
    */
   private static boolean isGlEnabled(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capCheckType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * int, long, long to boolean; used only by slot 5.
    */
   private static MethodType capCheckType() {
      Class<?>[] parameters = {int.class, long.class, long.class};
      return MethodType.methodType(boolean.class, parameters);
   }

   /**
    * Slot 6 takes no arguments beyond key and seed; called only when the captured lighting flag is
    * true.
    */
   private static void toggleLighting(long key, long seed) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", actionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Key and seed only, no result; shared by slots 6 and 29.
    */
   private static MethodType actionType() {
      Class<?>[] parameters = {long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 7 reports whether the tooltip list is empty; true skips all drawing in the five-argument
    * drawTooltip.
    */
   private static boolean isListEmpty(Object list, long key, long seed) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectCheckType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, long, long to boolean; used only by slot 7.
    */
   private static MethodType objectCheckType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(boolean.class, parameters);
   }

   /**
    * Slot 8 reads the font renderer from the object returned by slot 9; the argument is Object so
    * the exact call type matches fontRendererGetterType.
    */
   private static FontRenderer getFontRenderer(Object minecraft, long key, long seed) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fontRendererGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         return (FontRenderer) ((CallSite) linked.get()).getTarget().invokeExact(minecraft, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The FontRenderer return type must match the cast put on the invokeExact result in slot 8.
    */
   private static MethodType fontRendererGetterType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(FontRenderer.class, parameters);
   }

   /**
    * Slot 9 supplies the client object used to reach the font renderer; key lookups use their own
    * slot 73 with the same call type.
    */
   private static Minecraft getMinecraft(long key, long seed) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         return (Minecraft) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType minecraftGetterType() {
      Class<?>[] parameters = {long.class, long.class};
      return MethodType.methodType(Minecraft.class, parameters);
   }

   /**
    * Slot 10 gives the list size for the width loop; the height step and the drawing loop read the
    * size through their own slots, 13, 14 and 25.
    */
   private static int sizeForWidth(Object list, long key, long seed) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(list, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, long, long to int; used for list sizes, key codes and the three quad draw calls, in
    * slots 10, 13, 14, 25, 45, 60, 70 and 78.
    */
   private static MethodType objectToIntType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }

   /**
    * Slot 11 measures one line with the font renderer; both arguments are Object so the call
    * matches stringWidthType exactly.
    */
   private static int getStringWidth(Object renderer, Object text, long key, long seed) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringWidthType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(renderer, text, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringWidthType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }

   /**
    * Slot 12 fetches the line at index from the list for measuring; the caller casts the result to
    * String.
    */
   private static Object getLineForWidth(Object list, int index, long key, long seed) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listGetType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(list, index, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object and an int index in, Object out; shared by slots 12 and 26, one for measuring and one
    * for drawing.
    */
   private static MethodType listGetType() {
      Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
      return MethodType.methodType(Object.class, parameters);
   }

   /**
    * Slot 13 feeds the size test that decides whether the multi-line height formula applies.
    */
   private static int sizeForHeightCheck(Object list, long key, long seed) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(list, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 14 feeds the (size - 1) term of the height formula.
    */
   private static int sizeForHeight(Object list, long key, long seed) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(list, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 15 draws the one-pixel background strip above the box; the five background and four
    * border helpers share gradientCallType but each links its own slot.
    */
   private static void drawBackgroundTop(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same seven leading parameter types as drawGradientRect, followed by key and seed.
    */
   private static MethodType gradientCallType() {
      Class<?>[] parameters = {int.class, int.class, float.class, int.class, int.class, int.class, int.class,
            long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 16, the background strip below the box.
    */
   private static void drawBackgroundBottom(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 17, the centre block reaching three pixels past the text on every side.
    */
   private static void drawBackgroundCenter(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 18, the one-pixel background column on the left.
    */
   private static void drawBackgroundLeft(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 19, the one-pixel background column on the right.
    */
   private static void drawBackgroundRight(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 20, the left border column with its top-to-bottom colour change.
    */
   private static void drawBorderLeft(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 21, the right border column.
    */
   private static void drawBorderRight(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 22, the top border row in borderColor.
    */
   private static void drawBorderTop(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 23, the bottom border row in borderEndColor.
    */
   private static void drawBorderBottom(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, long key, long seed) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gradientCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(left, top, zLevel, right, bottom, startColor, endColor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 24 turns the passed capability off before the text is drawn.
    */
   private static void disableDepthTest(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Used by every helper that passes a single int: capability switches, shade modes and the two
    * counter writes.
    */
   private static MethodType capActionType() {
      Class<?>[] parameters = {int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 25 gives the size the drawing loop checks before each line.
    */
   private static int sizeForDrawing(Object list, long key, long seed) {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(list, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 26 fetches the line to draw; an element that is not a String would fail the caller's
    * String cast.
    */
   private static Object getLineForDrawing(Object list, int index, long key, long seed) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listGetType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(list, index, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 27 draws one line with its shadow at (x, y); the caller does not use its int result.
    */
   private static int drawStringWithShadow(Object renderer, Object text, int x, int y, int color, long key, long seed) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(renderer, text, x, y, color, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType drawStringType() {
      Class<?>[] parameters = {Object.class, Object.class, int.class, int.class, int.class, long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }

   /**
    * Slot 28 turns the capability back on after the text is drawn.
    */
   private static void enableDepthTest(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 29, the state call made after drawing when the captured lighting flag is false.
    */
   private static void restoreLighting(long key, long seed) {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", actionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 30 sets the current colour; drawTooltip passes 1.0 for all four channels.
    */
   private static void glColor4f(float red, float green, float blue, float alpha, long key, long seed) {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(red, green, blue, alpha, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType colorType() {
      Class<?>[] parameters = {float.class, float.class, float.class, float.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 31 returns the state drawGradientRect reads first and checks last.
    */
   private static int readGradientState(long key, long seed) {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 32, the first of the state changes drawGradientRect makes before drawing.
    */
   private static void disableTexture(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 33 turns blending on before the quad; slot 47 turns it off afterwards.
    */
   private static void enableBlend(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 34 turns alpha testing off for the quad; slot 48 turns it back on.
    */
   private static void disableAlphaTest(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
         try {
            linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 35 sets the blend factors, source first and destination second.
    */
   private static void blendFunc(int sourceFactor, int destFactor, long key, long seed) {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
         try {
            linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", blendFuncType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(sourceFactor, destFactor, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType blendFuncType() {
      Class<?>[] parameters = {int.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 36 sets the shade mode used while the gradient quad is drawn.
    */
   private static void setShadeModel(int mode, long key, long seed) {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
         try {
            linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(mode, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 37 supplies the tessellator for gradient drawing; textured drawing uses slots 54 and 64
    * with the same call type.
    */
   private static Tessellator getGradientTessellator(long key, long seed) {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
         try {
            linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tessellatorGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }
      try {
         return (Tessellator) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The Tessellator return type matches the cast each caller puts on the invokeExact result.
    */
   private static MethodType tessellatorGetterType() {
      Class<?>[] parameters = {long.class, long.class};
      return MethodType.methodType(Tessellator.class, parameters);
   }

   /**
    * Slot 38 starts a batch of quads on the tessellator; the four vertex calls that follow belong
    * to it.
    */
   private static void startGradientQuads(Object tessellator, long key, long seed) {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
         try {
            linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, long, long with no result; used to start a quad batch in all three drawing paths,
    * slots 38, 55 and 65.
    */
   private static MethodType objectActionType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 39 sets the colour from startColor's channels for the top vertices.
    */
   private static void setStartColor(Object tessellator, float red, float green, float blue, float alpha, long key, long seed) {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
         try {
            linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tessellatorColorType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, red, green, blue, alpha, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType tessellatorColorType() {
      Class<?>[] parameters = {Object.class, float.class, float.class, float.class, float.class, long.class,
            long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 40 queues the top-right corner; each vertex helper links its own slot even though four
    * share vertexType.
    */
   private static void addTopRightVertex(Object tessellator, double x, double y, double z, long key, long seed) {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
         try {
            linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", vertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object plus three doubles for the position; the int coordinates from drawGradientRect widen
    * to double at the call.
    */
   private static MethodType vertexType() {
      Class<?>[] parameters = {Object.class, double.class, double.class, double.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 41 queues the top-left corner.
    */
   private static void addTopLeftVertex(Object tessellator, double x, double y, double z, long key, long seed) {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
         try {
            linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", vertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 42 switches the colour to endColor's channels for the bottom corners.
    */
   private static void setEndColor(Object tessellator, float red, float green, float blue, float alpha, long key, long seed) {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
         try {
            linked = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tessellatorColorType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, red, green, blue, alpha, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 43 queues the bottom-left corner.
    */
   private static void addBottomLeftVertex(Object tessellator, double x, double y, double z, long key, long seed) {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
         try {
            linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", vertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 44 queues the bottom-right corner.
    */
   private static void addBottomRightVertex(Object tessellator, double x, double y, double z, long key, long seed) {
      Linkage linked = Linkage.cells.get(44);
      if (linked == null) {
         try {
            linked = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", vertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 45 draws the queued gradient quad; drawGradientRect ignores its int result.
    */
   private static int drawGradientQuads(Object tessellator, long key, long seed) {
      Linkage linked = Linkage.cells.get(45);
      if (linked == null) {
         try {
            linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(45, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(tessellator, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 46 sets the shade mode back after drawing.
    */
   private static void resetShadeModel(int mode, long key, long seed) {
      Linkage linked = Linkage.cells.get(46);
      if (linked == null) {
         try {
            linked = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(46, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(mode, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 47 turns blending off after the quad.
    */
   private static void disableBlend(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(47);
      if (linked == null) {
         try {
            linked = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(47, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 48 turns alpha testing back on.
    */
   private static void enableAlphaTest(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(48);
      if (linked == null) {
         try {
            linked = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(48, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 49, the last state restore in drawGradientRect.
    */
   private static void enableTexture(int cap, long key, long seed) {
      Linkage linked = Linkage.cells.get(49);
      if (linked == null) {
         try {
            linked = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(49, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(cap, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 50 reads the counter drawGradientRect increments when its state is non-zero.
    */
   private static int readGradientCounter(long key, long seed) {
      Linkage linked = Linkage.cells.get(50);
      if (linked == null) {
         try {
            linked = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(50, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 51 writes the incremented counter back.
    */
   private static void writeGradientCounter(int value, long key, long seed) {
      Linkage linked = Linkage.cells.get(51);
      if (linked == null) {
         try {
            linked = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(51, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(value, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 52 forwards the int textured-rect call with the 1/256 scales already filled in.
    */
   private static void callDrawTexturedRect(int x, int y, float zLevel, int u, int v, int width, int height, float uScale, float vScale, long key,
         long seed) {
      Linkage linked = Linkage.cells.get(52);
      if (linked == null) {
         try {
            linked = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedRectCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(52, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(x, y, zLevel, u, v, width, height, uScale, vScale, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same parameter types as the nine-argument int drawTexturedRect, then key and seed.
    */
   private static MethodType texturedRectCallType() {
      Class<?>[] parameters = {int.class, int.class, float.class, int.class, int.class, int.class, int.class,
            float.class, float.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 53 reads the counter before the textured quad is built.
    */
   private static int readTextureCounter(long key, long seed) {
      Linkage linked = Linkage.cells.get(53);
      if (linked == null) {
         try {
            linked = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(53, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 54 supplies the tessellator for the int textured quad.
    */
   private static Tessellator getTextureTessellator(long key, long seed) {
      Linkage linked = Linkage.cells.get(54);
      if (linked == null) {
         try {
            linked = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tessellatorGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(54, null, error);
         }
      }
      try {
         return (Tessellator) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 55 starts the textured quad batch.
    */
   private static void startTextureQuads(Object tessellator, long key, long seed) {
      Linkage linked = Linkage.cells.get(55);
      if (linked == null) {
         try {
            linked = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(55, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 56 queues the bottom-left corner with its texture coordinates.
    */
   private static void addTextureBottomLeft(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(56);
      if (linked == null) {
         try {
            linked = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(56, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, then x, y, z and the two texture coordinates as doubles; the float products from the
    * callers widen to double at the call.
    */
   private static MethodType texturedVertexType() {
      Class<?>[] parameters = {Object.class, double.class, double.class, double.class, double.class, double.class,
            long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 57, the bottom-right corner.
    */
   private static void addTextureBottomRight(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(57);
      if (linked == null) {
         try {
            linked = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(57, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 58, the top-right corner.
    */
   private static void addTextureTopRight(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(58);
      if (linked == null) {
         try {
            linked = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(58, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 59, the top-left corner.
    */
   private static void addTextureTopLeft(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(59);
      if (linked == null) {
         try {
            linked = Linkage.keep(59, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(59, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 60 draws the textured quad; the result is ignored.
    */
   private static int drawTextureQuads(Object tessellator, long key, long seed) {
      Linkage linked = Linkage.cells.get(60);
      if (linked == null) {
         try {
            linked = Linkage.keep(60, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(60, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(tessellator, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 61, read after drawing to decide whether the counter is written back.
    */
   private static int readTextureState(long key, long seed) {
      Linkage linked = Linkage.cells.get(61);
      if (linked == null) {
         try {
            linked = Linkage.keep(61, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(61, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 62 stores the counter value, one above what slot 53 returned.
    */
   private static void writeTextureCounter(int value, long key, long seed) {
      Linkage linked = Linkage.cells.get(62);
      if (linked == null) {
         try {
            linked = Linkage.keep(62, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", capActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(62, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(value, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 63 forwards the double textured-rect call with the 1/256 scales already filled in.
    */
   private static void callDrawPreciseTexturedRect(double x, double y, float zLevel, int u, int v, double width, double height, float uScale,
         float vScale, long key, long seed) {
      Linkage linked = Linkage.cells.get(63);
      if (linked == null) {
         try {
            linked = Linkage.keep(63, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", preciseTexturedRectCallType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(63, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(x, y, zLevel, u, v, width, height, uScale, vScale, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same parameter types as the nine-argument double drawTexturedRect, then key and seed.
    */
   private static MethodType preciseTexturedRectCallType() {
      Class<?>[] parameters = {double.class, double.class, float.class, int.class, int.class, double.class,
            double.class, float.class, float.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 64 supplies the tessellator for the double-precision quad.
    */
   private static Tessellator getPreciseTessellator(long key, long seed) {
      Linkage linked = Linkage.cells.get(64);
      if (linked == null) {
         try {
            linked = Linkage.keep(64, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tessellatorGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(64, null, error);
         }
      }
      try {
         return (Tessellator) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 65 starts that quad batch.
    */
   private static void startPreciseQuads(Object tessellator, long key, long seed) {
      Linkage linked = Linkage.cells.get(65);
      if (linked == null) {
         try {
            linked = Linkage.keep(65, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(65, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 66, the bottom-left corner of the double-precision quad.
    */
   private static void addPreciseBottomLeft(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(66);
      if (linked == null) {
         try {
            linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(66, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 67, the bottom-right corner.
    */
   private static void addPreciseBottomRight(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(67);
      if (linked == null) {
         try {
            linked = Linkage.keep(67, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(67, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 68, the top-right corner.
    */
   private static void addPreciseTopRight(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(68);
      if (linked == null) {
         try {
            linked = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(68, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 69, the top-left corner.
    */
   private static void addPreciseTopLeft(Object tessellator, double x, double y, double z, double u, double v, long key, long seed) {
      Linkage linked = Linkage.cells.get(69);
      if (linked == null) {
         try {
            linked = Linkage.keep(69, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", texturedVertexType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(69, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(tessellator, x, y, z, u, v, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 70 draws the double-precision quad; the result is ignored.
    */
   private static int drawPreciseQuads(Object tessellator, long key, long seed) {
      Linkage linked = Linkage.cells.get(70);
      if (linked == null) {
         try {
            linked = Linkage.keep(70, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(70, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(tessellator, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 71 returns the binding array getKeyName scans; a null array would fail at its length
    * read.
    */
   private static KeyBinding[] getKeyBindings(Object settings, long key, long seed) {
      Linkage linked = Linkage.cells.get(71);
      if (linked == null) {
         try {
            linked = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyBindingsGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(71, null, error);
         }
      }
      try {
         return (KeyBinding[]) ((CallSite) linked.get()).getTarget().invokeExact(settings, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType keyBindingsGetterType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(KeyBinding[].class, parameters);
   }

   /**
    * Slot 72 reads the settings from the client object.
    */
   private static GameSettings getGameSettings(Object minecraft, long key, long seed) {
      Linkage linked = Linkage.cells.get(72);
      if (linked == null) {
         try {
            linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gameSettingsGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(72, null, error);
         }
      }
      try {
         return (GameSettings) ((CallSite) linked.get()).getTarget().invokeExact(minecraft, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType gameSettingsGetterType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(GameSettings.class, parameters);
   }

   /**
    * Slot 73 supplies the client object for key lookups, separate from slot 9, which tooltips use.
    */
   private static Minecraft getMinecraftForKeys(long key, long seed) {
      Linkage linked = Linkage.cells.get(73);
      if (linked == null) {
         try {
            linked = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(73, null, error);
         }
      }
      try {
         return (Minecraft) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 74 returns the flow value getKeyName reads before scanning.
    */
   private static int readKeyState(long key, long seed) {
      Linkage linked = Linkage.cells.get(74);
      if (linked == null) {
         try {
            linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(74, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 75 compares a binding's description with the requested one.
    */
   private static boolean descriptionEquals(Object first, Object second, long key, long seed) {
      Linkage linked = Linkage.cells.get(75);
      if (linked == null) {
         try {
            linked = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", equalsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(75, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType equalsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(boolean.class, parameters);
   }

   /**
    * Slot 76 reads one binding's description.
    */
   private static String getKeyDescription(Object binding, long key, long seed) {
      Linkage linked = Linkage.cells.get(76);
      if (linked == null) {
         try {
            linked = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(76, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(binding, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringGetterType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Slot 77 turns a key code into the name getKeyName returns.
    */
   private static String keyCodeToName(int keyCode, long key, long seed) {
      Linkage linked = Linkage.cells.get(77);
      if (linked == null) {
         try {
            linked = Linkage.keep(77, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intToStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(77, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(keyCode, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType intToStringType() {
      Class<?>[] parameters = {int.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Slot 78 reads the matched binding's key code.
    */
   private static int getKeyCode(Object binding, long key, long seed) {
      Linkage linked = Linkage.cells.get(78);
      if (linked == null) {
         try {
            linked = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(78, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(binding, key, seed);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Holds a linked call site or handle per slot, or the error raised while linking it.
   private static final class Linkage {
      /**
       * 79 slots, one per helper index from 0 to 78; each index is used by exactly one method
       * above, and an empty slot means that method has not linked yet.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(79);
      /**
       * A CallSite for the call helpers or a MethodHandle for slot 1; null when linking failed.
       */
      final Object value;
      /**
       * Set when linking failed; get() rethrows it instead of returning value.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // Only the first result stored for a slot is kept; if two threads link the same slot at
         // once, the loser's result is dropped and both return whichever won.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         // A failed link fails every later call through this slot with the same error object.
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Runs the bootstrap with (lookup, name, type) and returns the result only if it is a
       * CallSite whose target has exactly the requested type; e.g. a target returning long for a
       * request returning int fails with WrongMethodTypeException, wrapped below.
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
       * Maps a reflective failure to a LinkageError: a LinkageError cause is returned as is;
       * otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException become
       * the matching Error, and anything else becomes IncompatibleClassChangeError, all keeping
       * the message.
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
         // The new error's cause is the original cause when there is one, else the exception
         // itself, e.g. a NoSuchMethodException with no cause becomes a NoSuchMethodError caused
         // by that exception.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      /**
       * Same unchecked throw as rethrow in the outer class, used after every invokeExact so a
       * target's checked exceptions escape unchanged.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
