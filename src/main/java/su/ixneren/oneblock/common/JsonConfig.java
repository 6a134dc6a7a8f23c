/*
 * Keeps one value of type V tied to a File and a Gson instance, and reads or writes it as JSON
 * text through four public operations. Every field access and library call in those operations
 * goes through a private static helper. On first use, a helper links a dynamic call site through
 * the static method a of IndyBootstrap and caches either the site or the linkage error in one slot
 * of CallCell.cells; later calls reuse that slot. Each helper then invokes its site's target
 * exactly, passing its own arguments followed by two long constants, and rethrows any failure
 * unchecked. The constructor runs first, storing the initial value and the Gson that the other
 * operations read back.
 */
package su.ixneren.oneblock.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Nothing bounds V, so any type can be stored, and every helper handles the value as plain Object.
 */
public class JsonConfig<V> {

    private V value;
    /**
     * update, apply and write obtain their File from helpers that receive this object, not by
     * reading this field directly.
     */
    public final File file;
    /**
     * Assigned once in the constructor from the instance built out of a fresh GsonBuilder; apply
     * and write get their Gson from helpers that receive this object, not from this field
     * directly.
     */
    private final Gson gson;
    public static boolean flag;

    /**
     * The first boolean is read before any other step. The Gson and file are set before the
     * initial value is stored, and the object is added to the list from getRegistry only after all
     * three are in place. The counter step runs only when that first boolean was true.
     */
    public JsonConfig(File file, V def_value) {
        boolean enabled = JsonConfig.getFlag(-4533830515937912384L, 125127581090114L);
        // configureBuilder receives the new GsonBuilder as receiver and returns a GsonBuilder,
        // which createGson turns into the Gson kept in the final field. Swapping the two calls
        // would not compile, since createGson yields Gson rather than GsonBuilder.
        this.gson = createGson(JsonConfig.configureBuilder(new GsonBuilder(), -4479962748702902634L, 125127581090114L), -4530917874915648550L, 125127581090114L);
        this.file = file;
        // def_value is stored with no null check; a null here makes the getClass call in write
        // throw NullPointerException unless a later step stores a non-null value.
        JsonConfig.setValue(this, def_value, -4555892111889818179L, 125127581090114L);
        // The list is the receiver and this object is the argument; the boolean returned by
        // register is dropped, so a false result leaves no trace here.
        JsonConfig.register(JsonConfig.getRegistry(-4590231412642542149L, 125127581090114L), this, -4590745078126109533L, 125127581090114L);
        if (enabled) {
            // The counter is read, incremented and written back as two separate linked calls. For
            // example, a stored count of 4 is written back as 5, and Integer.MAX_VALUE wraps to
            // Integer.MIN_VALUE.
            int n = JsonConfig.getMetaNum(-4585779243916131868L, 125127581090114L) + 1;
            JsonConfig.setMetaNum(n, -4585779243916131868L, 125127581090114L);
        }
    }

    /**
     * Erasure means the cast to V checks nothing at run time; if the stored object is not really a
     * V, the ClassCastException appears only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public V get() {
        return (V) JsonConfig.getValue(this, 208086402624806808L, 14249321694055L);
    }

    /**
     * context is not read. The existence check runs every time, but the load or create branch runs
     * only when getUpdateFlag returns false. save runs last on every path, including after a
     * failed load or create.
     */
    public void update(boolean context) {
        boolean enabled = JsonConfig.getUpdateFlag(4113410901245764033L, 50083467704643L);
        // The File comes from the getFile helper with this as receiver and is passed to exists as
        // its receiver.
        boolean exists = JsonConfig.exists(JsonConfig.getFile(this, 4093641063691597005L, 50083467704643L), 4062665116317509784L, 50083467704643L);
        if (!enabled) {
            if (exists) {
                // Catching Exception rather than IOException matters, because rethrow lets checked
                // exceptions of any type leave a helper. An Error, such as a cached LinkageError,
                // is not caught and leaves update before save runs.
                try {
                    JsonConfig.load(this, 4069570475917120833L, 50083467704643L);
                }
                catch (Exception exception) {
                    JsonConfig.handleError(exception, 4151580922191986785L, 50083467704643L);
                }
            } else {
                try {
                    // The boolean from createFile is ignored, so a false result reaches neither
                    // handler; only a thrown Exception reaches handleCreateError.
                    JsonConfig.createFile(JsonConfig.getFileToCreate(this, 4093641063691597005L, 50083467704643L), 4166385522027727408L, 50083467704643L);
                }
                catch (Exception exception) {
                    JsonConfig.handleCreateError(exception, 4151580922191986785L, 50083467704643L);
                }
            }
        }
        // This call sits outside any try block, so a failure here propagates to the caller of
        // update.
        JsonConfig.save(this, 4112599645628271615L, 50083467704643L);
    }

    /**
     * Arguments are evaluated left to right. The target File comes first, then the Gson and
     * current value, which toJson turns into a String, then the Charset; only then does
     * writeString run with all three. An Exception from any of these steps goes to
     * handleSaveError, while Errors propagate.
     */
    public void apply() {
        try {
            JsonConfig.writeString(JsonConfig.getFileToSave(this, 2025671515971325982L, 5315778977168L),
                    JsonConfig.toJson(JsonConfig.getGsonToSave(this, 2123572729085612508L, 5315778977168L), JsonConfig.getValueToSave(this, 2023327186099257711L, 5315778977168L),
                    2056770352045230573L, 5315778977168L), JsonConfig.getCharsetToSave(2066087767996608511L, 5315778977168L), 2084362195309838323L, 5315778977168L);
        }
        catch (Exception exception) {
            JsonConfig.handleSaveError(exception, 2111706102572377266L, 5315778977168L);
        }
    }

    /**
     * The outermost call runs last. The Gson is fetched, the File and Charset feed readString, the
     * current value's runtime class is taken, fromJson parses the text into that class, and
     * setLoadedValue stores the result. Because the class comes from getClass, the text is parsed
     * as the concrete class without generic type arguments. A null current value throws
     * NullPointerException before parsing. Checked exceptions from the targets escape through
     * rethrow, and the throws clause lets callers name IOException in a catch.
     */
    public void write() throws IOException {
        JsonConfig.setLoadedValue(this,
                JsonConfig.fromJson(JsonConfig.getGsonToLoad(this, 8997977874655522939L, 83308766460983L),
                JsonConfig.readString(JsonConfig.getFileToLoad(this, 9060097393154421177L, 83308766460983L), JsonConfig.getCharsetToLoad(9010428458756984408L, 83308766460983L), 8965377412866758266L,
                83308766460983L), JsonConfig.getValueToLoad(this, 9057585794430410952L, 83308766460983L).getClass(), 9022779976495492443L, 83308766460983L), 9057585794430410952L,
                83308766460983L);
    }

    /**
     * Uses slot 0. On the first call the site is linked with the shared bootstrap handle and
     * flagType. A LinkageError, including one from bootstrap itself, is stored in the slot
     * instead, so every later call rethrows that same error without retrying the link.
     */
    private static boolean getFlag(long key, long salt) {
        CallCell linked = CallCell.cells.get(0);
        if (linked == null) {
            try {
                // keepCell returns whatever ends up in the slot, so if two threads link at once,
                // both continue with the first cell installed and the other site is dropped.
                linked = CallCell.keepCell(0, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00ba", flagType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static types to match the site's type exactly: two
            // longs in and a boolean out. Removing the cast or changing a parameter type makes the
            // call throw WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw in front of it tells the compiler the method ends
            // here.
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Slot 1 holds a MethodHandle rather than a CallSite. Every other helper calls this method
     * before linking, so all of them link through the same bootstrap method.
     */
    private static MethodHandle bootstrap() {
        CallCell linked = CallCell.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method a on IndyBootstrap with the bootstrap shape of lookup,
                // name and MethodType returning CallSite, as built by bootstrapType.
                linked = CallCell.keepCell(1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // ReflectiveOperationException is converted so that this slot stores only a
                // LinkageError. A missing method, for example, becomes NoSuchMethodError, which
                // each caller's catch of LinkageError then caches in its own slot as well.
                linked = CallCell.keepCell(1, null, CallCell.toLinkageError(error));
            } catch (LinkageError error) {
                linked = CallCell.keepCell(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches the arguments that createSite passes: a Lookup, the name string and the MethodType.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Shared by getFlag and getUpdateFlag, which still link separate sites in slots 0 and 10.
     */
    private static MethodType flagType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Uses slot 2. The receiver is the GsonBuilder produced by configureBuilder, and the target
     * returns the Gson stored in the final field.
     */
    private static Gson createGson(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(2);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(2, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", gsonType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(2, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Shared by createGson, getGsonToSave and getGsonToLoad: one Object receiver plus two longs,
     * returning Gson.
     */
    private static MethodType gsonType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Gson.class, parameters);
    }

    /**
     * Uses slot 3. Takes the fresh GsonBuilder as Object and must return a GsonBuilder, which the
     * constructor passes straight to createGson.
     */
    private static GsonBuilder configureBuilder(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(3);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(3, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", builderType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(3, null, error);
            }
        }
        try {
            return (GsonBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Has the same parameter list as gsonType but returns GsonBuilder, so the two types are not
     * interchangeable under invokeExact.
     */
    private static MethodType builderType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(GsonBuilder.class, parameters);
    }

    /**
     * Uses slot 4, a void target taking the receiver and the object to store; the constructor
     * passes this and def_value. setLoadedValue has the same type and name string but links its
     * own site in slot 26.
     */
    private static void setValue(Object receiver, Object argument, long key, long salt) {
        CallCell linked = CallCell.cells.get(4);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(4, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00c9", setterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Shared by setValue and setLoadedValue.
     */
    private static MethodType setterType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 5. The receiver is the List from getRegistry and the argument is the new instance;
     * the boolean result is returned, but the constructor ignores it.
     */
    private static boolean register(Object receiver, Object argument, long key, long salt) {
        CallCell linked = CallCell.cells.get(5);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(5, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", addType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(5, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Has the same parameters as setterType but returns boolean, as register needs.
     */
    private static MethodType addType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Uses slot 6. Takes no receiver, only the two longs, and returns a raw List, which the
     * constructor then uses as the receiver for register.
     */
    private static List getRegistry(long key, long salt) {
        CallCell linked = CallCell.cells.get(6);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(6, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00ba", listType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(6, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Because the return type is List, the cast at the invokeExact call must be List itself, not a
     * subtype such as ArrayList.
     */
    private static MethodType listType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Uses slot 7 and returns the int the constructor increments; it is called only when the
     * constructor's first boolean was true.
     */
    private static int getMetaNum(long key, long salt) {
        CallCell linked = CallCell.cells.get(7);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(7, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00ba", counterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(7, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Used only by getMetaNum: two longs in, int out.
     */
    private static MethodType counterType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Uses slot 8. Takes the incremented int as its first argument, ahead of the two longs, and
     * returns nothing.
     */
    private static void setMetaNum(int n, long key, long salt) {
        CallCell linked = CallCell.cells.get(8);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(8, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00eb", counterSetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(n, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * The int comes first, so the call must pass an int, not an Integer or a long.
     */
    private static MethodType counterSetterType() {
        Class<?>[] parameters = {int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 9 and returns the object that get casts to V. The site type returns Object, so the
     * explicit Object cast at invokeExact is needed for the exact type match even though plain
     * Java would not require it.
     */
    private static Object getValue(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(9);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(9, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", objectGetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Shared by getValue, getValueToSave and getValueToLoad.
     */
    private static MethodType objectGetterType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Uses slot 10 and has the same shape as getFlag but its own site; update skips the load or
     * create step whenever this returns true.
     */
    private static boolean getUpdateFlag(long key, long salt) {
        CallCell linked = CallCell.cells.get(10);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(10, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00ba", flagType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(10, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 11. Receives the File from getFile as Object and returns the boolean that chooses
     * between the load and create branches in update.
     */
    private static boolean exists(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(11);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(11, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", testType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(11, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Shared by exists and createFile: an Object receiver and a boolean result.
     */
    private static MethodType testType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Uses slot 12 and returns a File for the receiver. getFileToCreate, getFileToSave and
     * getFileToLoad share its type and name string, but each has its own slot.
     */
    private static File getFile(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(12);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(12, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", fileGetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(12, null, error);
            }
        }
        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Shared by the four helpers that return a File.
     */
    private static MethodType fileGetterType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(File.class, parameters);
    }

    /**
     * Uses slot 13, a void target on this object. update runs it only when the existence check
     * returned true and getUpdateFlag returned false.
     */
    private static void load(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(13);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(13, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", actionType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Void result with an Object receiver; shared by load, handleError, handleCreateError, save
     * and handleSaveError.
     */
    private static MethodType actionType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 14 and receives the Exception caught around load as its Object receiver.
     */
    private static void handleError(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(14);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(14, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", actionType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 15 and receives the File from getFileToCreate; its boolean result is returned, but
     * update discards it.
     */
    private static boolean createFile(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(15);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(15, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", testType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(15, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 16. It is reached only when the existence check returned false, and it fetches the
     * File again rather than reusing the one passed to exists.
     */
    private static File getFileToCreate(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(16);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(16, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", fileGetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(16, null, error);
            }
        }
        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 17 and receives the Exception caught around the create step.
     */
    private static void handleCreateError(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(17);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(17, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", actionType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 18, a void target on this object. update calls it last on every path, so a linkage
     * or runtime failure here leaves update.
     */
    private static void save(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(18);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(18, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", actionType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 19. Takes three Object arguments, in order the File, the JSON String and the
     * Charset, then the two longs; a call with a different count or order of static types fails
     * the exact match.
     */
    private static void writeString(Object receiver, Object argument, Object extra, long key, long salt) {
        CallCell linked = CallCell.cells.get(19);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(19, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00f9", writeType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(19, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, extra, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Three Object parameters plus two longs and no result; the counts must match the call in
     * writeString.
     */
    private static MethodType writeType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 20. It is evaluated first among apply's arguments, so a failure here stops apply
     * before any serialising.
     */
    private static File getFileToSave(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(20);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(20, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", fileGetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(20, null, error);
            }
        }
        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 21. The receiver is the Gson and the argument is the current value; the String
     * result is the text that writeString receives.
     */
    private static String toJson(Object receiver, Object argument, long key, long salt) {
        CallCell linked = CallCell.cells.get(21);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(21, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", stringType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Shared by toJson and readString: two Objects in, String out.
     */
    private static MethodType stringType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Uses slot 22 and fetches the Gson for apply, with this object as receiver.
     */
    private static Gson getGsonToSave(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(22);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(22, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", gsonType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(22, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 23 and fetches the object to serialise; it is evaluated after the Gson and before
     * toJson runs.
     */
    private static Object getValueToSave(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(23);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(23, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", objectGetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(23, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 24 and takes no receiver. It is evaluated after toJson, so if serialising throws,
     * this helper is not called on that attempt.
     */
    private static Charset getCharsetToSave(long key, long salt) {
        CallCell linked = CallCell.cells.get(24);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(24, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00ba", charsetType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(24, null, error);
            }
        }
        try {
            return (Charset) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Shared by getCharsetToSave and getCharsetToLoad.
     */
    private static MethodType charsetType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(Charset.class, parameters);
    }

    /**
     * Uses slot 25 and receives whatever Exception apply caught, from any of its steps.
     */
    private static void handleSaveError(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(25);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(25, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", actionType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(25, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 26 and receives this object and the parsed result from fromJson; it runs only if
     * reading and parsing both completed.
     */
    private static void setLoadedValue(Object receiver, Object argument, long key, long salt) {
        CallCell linked = CallCell.cells.get(26);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(26, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00c9", setterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(26, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 27. The arguments, in order, are the Gson, the text from readString and the Class
     * from getClass; the result is returned as plain Object.
     */
    private static Object fromJson(Object receiver, Object argument, Object extra, long key, long salt) {
        CallCell linked = CallCell.cells.get(27);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(27, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00b5", parseType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(27, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, extra, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Three Objects plus two longs, returning Object, to match the call in fromJson.
     */
    private static MethodType parseType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Uses slot 28. It is the first step of write, so a failure here happens before any file
     * access.
     */
    private static Gson getGsonToLoad(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(28);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(28, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", gsonType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(28, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 29. The receiver is the File and the argument is the Charset; it returns the text
     * as a String for fromJson to parse.
     */
    private static String readString(Object receiver, Object argument, long key, long salt) {
        CallCell linked = CallCell.cells.get(29);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(29, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00f9", stringType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(29, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 30 and fetches the File for write after the Gson has been fetched.
     */
    private static File getFileToLoad(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(30);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(30, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", fileGetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(30, null, error);
            }
        }
        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 31 and needs no receiver; it supplies the Charset that readString uses.
     */
    private static Charset getCharsetToLoad(long key, long salt) {
        CallCell linked = CallCell.cells.get(31);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(31, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00ba", charsetType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(31, null, error);
            }
        }
        try {
            return (Charset) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Uses slot 32, the last index of the 33-slot array. Its result is used only for getClass in
     * write, so a null here throws NullPointerException.
     */
    private static Object getValueToLoad(Object receiver, long key, long salt) {
        CallCell linked = CallCell.cells.get(32);
        if (linked == null) {
            try {
                linked = CallCell.keepCell(32, CallCell.createSite(bootstrap(), MethodHandles.lookup(), "\u00fe", objectGetterType()), null);
            } catch (LinkageError error) {
                linked = CallCell.keepCell(32, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, salt);
        } catch (Throwable thrown) {
            throw CallCell.rethrow(thrown);
        }
    }

    /**
     * Caches, per dynamic call, either the linked call site or the error that linking raised.
     */
    private static final class CallCell {
        /**
         * Holds one slot for each index 0 to 32 used above. Only keepCell writes to it, and only
         * while a slot is still null, so a cached error stays for the life of the class.
         */
        static final AtomicReferenceArray<CallCell> cells = new AtomicReferenceArray<>(33);
        final Object value;
        final LinkageError error;

        /**
         * Each call above passes either a value with a null error or a null value with an error;
         * get checks the error first.
         */
        CallCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new cell only while the slot is still null, then the slot is
         * read again. The caller therefore gets the first cell installed, which may hold an error
         * even if this thread linked successfully, or the reverse.
         */
        static CallCell keepCell(int cell, Object value, LinkageError error) {
            CallCell.cells.compareAndSet(cell, null, new CallCell(value, error));
            return CallCell.cells.get(cell);
        }

        /**
         * Throws the stored LinkageError object itself, so every later call rethrows that same
         * instance.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments holds the Lookup, the name and the MethodType in that order, which is why
         * index 2 is compared with the target's type.
         */
        static Object createSite(MethodHandle bootstrap, Object ... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                // The ClassCastException here and the WrongMethodTypeException below are not
                // Errors, so the catch wraps them in BootstrapMethodError, which the helpers then
                // cache as a LinkageError.
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)site).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                // Errors, such as a LinkageError from the bootstrap itself, pass through unwrapped
                // above; any other throwable becomes the cause of a BootstrapMethodError.
                throw new BootstrapMethodError(t);
            }
        }

        static Object createConstant(MethodHandle bootstrap, Object ... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Returns the cause directly when it is already a LinkageError; otherwise maps the
         * exception type to the matching Error with the same message. For example, a
         * NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
         * exception, and an unlisted type such as ClassNotFoundException stays an
         * IncompatibleClassChangeError.
         */
        static LinkageError toLinkageError(ReflectiveOperationException thrown) {
            boolean bl;
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            IncompatibleClassChangeError inc = new IncompatibleClassChangeError(thrown.getMessage());
            bl = thrown instanceof IllegalAccessException;
            if (bl) {
                inc = new IllegalAccessError(thrown.getMessage());
            }
            if (bl = thrown instanceof NoSuchMethodException) {
                inc = new NoSuchMethodError(thrown.getMessage());
            }
            bl = thrown instanceof NoSuchFieldException;
            if (bl) {
                inc = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error has no cause yet, so initCause succeeds. It links the original's cause
            // when there is one, else the original exception itself.
            inc.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return inc;
        }

        /**
         * T is inferred as RuntimeException at each call, so the compiler treats the call as
         * unchecked, but the cast is erased and the original Throwable, checked or not, is thrown
         * unchanged. The return type lets callers write throw in front of the call.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
