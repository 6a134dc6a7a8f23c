/*
 * Holds eight public string constants that are filled in once, when the class initializes, by
 * unmasking packed text and then building one combined value through dynamically linked calls. The
 * static block cuts each source into segments and XORs every character with a key that repeats
 * every seven positions. It stores the results in order, and after the second source is used up it
 * copies fixed array slots into the fields. The combined value comes from passing the last slot
 * through three call sites in a row, each linked on first use through a handle taken from
 * CallSiteBootstrap. The nested cell class caches each linked site, or its link error, in a fixed
 * slot so later calls reuse it.
 */
package su.ixneren.oneblock;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.CallSiteBootstrap;

public class Constants {
  /**
   * Like the other seven fields, this is assigned only at the single exit of the static block,
   * which satisfies Java's definite-assignment rule for static finals.
   */
  public static final String LABEL;

  public static final String KEY;

  public static final String TAG;

  public static final String TITLE;

  public static final String TEXT;

  public static final String COMBINED;

  public static final String NAME;

  public static final String VALUE;

  // Splits the packed source into length-prefixed segments and unmasks each with a repeating XOR key.
  static {
    // Passed unchanged as the last argument to every call site used for the combined value.
    long seed = 7821723952865L;
    // Results are stored in decoding order. Slots 0 to 6 go straight to fields and slot 7 feeds
    // the combined value, so together the two sources supply segments for eight slots.
    String[] decoded = new String[8];
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    // Only the first segment length is given here. Every later length is read from the character
    // right after the previous segment, so a length character comes before each segment but the
    // first.
    char segmentLength = '\u001e';
    // Starts at -1 because the outer loop increments before taking the first substring, which
    // makes the first segment start at index 0.
    int offset = -1;
    outer:
    while (true) {
      offset++;
      String segment = source.substring(offset, offset + segmentLength);
      // The value -1 marks first-source segments. It is reset each time the outer loop resumes and
      // is set to 0 once the second source is loaded.
      int pass = -1;
      while (true) {
        int currentPass = pass;
        char[] chars = segment.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int remaining = charCount;
        char[] buffer = chars;
        int state;
        // A one-character segment starts directly in the XOR step. Longer ones first reach the end
        // check, which is false at index 0 and drops into the XOR step.
        if (charCount <= 1) {
          state = 0;
        } else {
          state = 1;
        }
        while (true) {
          if (state != 0) {
            if (remaining <= index) {
              String value = new String(buffer).intern();
              // Pass 0 means the second source is being read; any other value means the first.
              switch (currentPass) {
                case 0:
                  decoded[count++] = value;
                  // After storing, offset moves past the segment onto its length character. If
                  // that is still inside the source, the next length is read and the code below
                  // skips the length character and cuts the next segment.
                  if ((offset += segmentLength) < sourceLength) {
                    segmentLength = source.charAt(offset);
                    break;
                  }
                  // The slot-to-field mapping is fixed, e.g. slot 3 becomes TEXT and slot 0
                  // becomes NAME, so reordering segments changes which field receives which text.
                  TEXT = decoded[3];
                  NAME = decoded[0];
                  VALUE = decoded[4];
                  TITLE = decoded[1];
                  KEY = decoded[2];
                  TAG = decoded[5];
                  LABEL = decoded[6];
                  // Read it inside out: slot 7 goes through decodeSegment, and the result is
                  // appended to a new builder through appendChainSite. An empty string is then
                  // appended through appendSite, and invokeFinish turns the builder into the final
                  // string.
                  COMBINED = invokeFinish(appendSite(appendChainSite(new StringBuilder(),
                      decodeSegment(decoded[7], -1865521613681799464L, seed), -1742270801020747273L, seed), "",
                      -1742270801020747273L, seed), -1837465662398637054L, seed);
                  break outer;
                default:
                  decoded[count++] = value;
                  // More first-source segments remain, so continue outer skips the length
                  // character, cuts the next segment and resets pass to -1.
                  if ((offset += segmentLength) < sourceLength) {
                    segmentLength = source.charAt(offset);
                    continue outer;
                  }
                  // The first source is used up, so switch to the second one with a first segment
                  // length of 8 and offset -1, so the next increment lands on 0.
                  source = "";
                  sourceLength = "".length();
                  segmentLength = '\b';
                  offset = -1;
                  break;
              }
              offset++;
              segment = source.substring(offset, offset + segmentLength);
              pass = 0;
              break;
            }
            state = 0;
            continue;
          }
          char[] target = buffer;
          int position = index;
          while (true) {
            char ch = target[position];
            int mask;
            // The mask depends on the position within the segment, e.g. position 9 gives 9 % 7 = 2
            // and mask 50, so that character is XORed with 50.
            switch (index % 7) {
              case 0:
                mask = 28;
                break;
              case 1:
                mask = 75;
                break;
              case 2:
                mask = 50;
                break;
              case 3:
                mask = 117;
                break;
              case 4:
                mask = 110;
                break;
              case 5:
                mask = 69;
                break;
              default:
                mask = 62;
                break;
            }
            target[position] = (char) (ch ^ mask);
            index++;
            // remaining is the segment length, so for a non-empty segment this exits after one
            // character and hands control back to the end check.
            if (remaining != 0) {
              state = 1;
              break;
            }
            target = buffer;
            position = remaining;
          }
        }
      }
    }
  }

  /**
   * Slot 0 links its call site on first use, then invokes the site's target with the builder, key
   * and seed and returns the String it yields. Any throwable from the target is rethrown unchanged
   * through pass.
   */
  private static String invokeFinish(Object builder, long key, long seed) {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(0);
    if (callSiteCell == null) {
      try {
        // site checks that the target's type equals stringSiteType, so the exact-typed invocation
        // below matches. A link error is cached, so later calls rethrow it instead of retrying.
        callSiteCell = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "",
            stringSiteType()), null);
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(0, null, linkageError);
      }
    }
    try {
      return (String) ((CallSite) callSiteCell.get()).getTarget().invokeExact(builder, key, seed);
    } catch (Throwable throwable) {
      throw CallSiteCell.pass(throwable);
    }
  }

  /**
   * Slot 1 is shared by all four call-site methods. It finds the static bootstrap method on
   * CallSiteBootstrap with the (Lookup, String, MethodType) to CallSite shape and caches that
   * handle or the link error.
   */
  private static MethodHandle bootstrapHandle() {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(1);
    if (callSiteCell == null) {
      try {
        callSiteCell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "",
            bootstrapType()), null);
      } catch (ReflectiveOperationException reflectiveOperationException) {
        callSiteCell = CallSiteCell.keep(1, null, CallSiteCell.failure(reflectiveOperationException));
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(1, null, linkageError);
      }
    }
    return (MethodHandle) callSiteCell.get();
  }

  private static MethodType bootstrapType() {
    Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType stringSiteType() {
    Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
    return MethodType.methodType(String.class, parameters);
  }

  /**
   * Slot 2 uses the same pattern as appendChainSite but its own slot, so the two links are
   * resolved and cached independently even though both use builderSiteType.
   */
  private static StringBuilder appendSite(Object builder,
                                          Object part, long key, long seed) {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(2);
    if (callSiteCell == null) {
      try {
        callSiteCell = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "",
            builderSiteType()), null);
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(2, null, linkageError);
      }
    }
    try {
      return (StringBuilder) ((CallSite) callSiteCell.get()).getTarget().invokeExact(builder, part, key, seed);
    } catch (Throwable throwable) {
      throw CallSiteCell.pass(throwable);
    }
  }

  private static MethodType builderSiteType() {
    Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
    return MethodType.methodType(StringBuilder.class, parameters);
  }

  private static StringBuilder appendChainSite(Object builder, Object part, long key, long seed) {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(3);
    if (callSiteCell == null)
      try {
        callSiteCell = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderSiteType()), null);
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(3, null, linkageError);
      }
    try {
      return (StringBuilder) ((CallSite) callSiteCell.get()).getTarget().invokeExact(builder, part, key, seed);
    } catch (Throwable throwable) {
      throw CallSiteCell.pass(throwable);
    }
  }

  /**
   * Slot 4 follows the same link-then-invoke pattern and returns a String built from the segment,
   * key and seed.
   */
  private static String decodeSegment(Object segment, long key, long seed) {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(4);
    if (callSiteCell == null) {
      try {
        callSiteCell = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSiteType()), null);
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(4, null, linkageError);
      }
    }
    try {
      return (String) ((CallSite) callSiteCell.get()).getTarget().invokeExact(segment, key, seed);
    } catch (Throwable throwable) {
      throw CallSiteCell.pass(throwable);
    }
  }

  /**
   * Caches resolved call sites and the bootstrap handle in fixed slots 0 to 4. A slot is never
   * cleared, so it keeps its first value or error for the class's lifetime.
   */
  private static final class CallSiteCell {
    static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray(
        5);

    final Object value;

    final LinkageError error;

    CallSiteCell(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static CallSiteCell keep(int cell, Object value,
                             LinkageError error) {
      // compareAndSet fills only an empty slot. When two threads link at once, the first stored
      // cell wins and both return it by rereading the slot.
      cells.compareAndSet(cell, null,
          new CallSiteCell(value, error));
      return cells.get(cell);
    }

    Object get() {
      if (this.error != null)
        throw this.error;
      return this.value;
    }

    /**
     * Runs the bootstrap with (lookup, name, type), where arguments[2] is the requested
     * MethodType. A result that is not a CallSite, or whose target type differs, is rejected;
     * Errors pass through and other throwables become BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap,
                       Object... arguments) {
      try {
        Object object = bootstrap.invokeWithArguments(arguments);
        if (!(object instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite) object).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException();
        return object;
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }

    static Object constant(MethodHandle bootstrap,
                           Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
          throw new BootstrapMethodError();
        return MethodHandles
            .identity((Class) arguments[2])
            .invoke(bootstrap
                .invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }

    /**
     * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is
     * that exception. A cause that is already a LinkageError is returned as is, and unlisted
     * exceptions become IncompatibleClassChangeError.
     */
    static LinkageError failure(
        ReflectiveOperationException exception) {
      if (exception.getCause() instanceof LinkageError)
        return (LinkageError) exception.getCause();
      LinkageError linkageError = new IncompatibleClassChangeError(
          exception.getMessage());
      if (exception instanceof IllegalAccessException)
        linkageError = new IllegalAccessError(exception
            .getMessage());
      if (exception instanceof NoSuchMethodException)
        linkageError = new NoSuchMethodError(exception
            .getMessage());
      if (exception instanceof NoSuchFieldException)
        linkageError = new NoSuchFieldError(exception
            .getMessage());
      linkageError.initCause(((exception
          .getCause() == null) ? exception : exception.getCause()));
      return linkageError;
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping, because the cast to T is erased.
     * The RuntimeException return type only lets callers write throw pass(t) so the compiler sees
     * the path end.
     */
    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
      throw (T) throwable;
    }
  }
}
