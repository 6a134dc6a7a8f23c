/*
 * Defines a block that makes a GeneratorTileEntity for each placement, drops nothing, and answers
 * false for both boolean overrides. Its constructor configures the new instance only through
 * private static helpers. Each helper links a CallSite on first use by passing a lookup, a fixed
 * name and a MethodType to the bootstrap method CallSiteBootstrap.a, then calls the site's target
 * with invokeExact. Each result, or each LinkageError, is cached in its own slot of
 * CallSiteCell.cells. Slot 1 holds the bootstrap handle, and every other slot resolves it first
 * while linking, so a bootstrap failure surfaces in whichever helper runs first.
 */
package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

public class GeneratorBlock extends Block implements ITileEntityProvider {

    public static int renderId;

    /**
     * The helpers run in source order, after super(material). Java evaluates arguments innermost
     * first, so the nested texture-name expression runs getString, appendLiteral, appendText and
     * buildString, in that order, before setBlockTextureName. Likewise getCreativeTab runs before
     * setCreativeTab. Each call passes this, plus any value, followed by two longs that go through
     * to the call site target unchanged.
     */
    public GeneratorBlock(Material material, String unlocalizedName){
        super(material);
        // The CreativeTabs object from slot 2 becomes the second argument of the slot 0 call, so
        // slot 2 is linked first.
        setCreativeTab(this, getCreativeTab(-4680392594981294978L, 24003234611137L), -4732206761535946242L, 24003234611137L);
        setLightLevel(this, 0, -4636180016926380175L, 24003234611137L);
        // No value is passed beside the block, only the two longs, because slot 4's type is
        // (Object, long, long)Block.
        setHardness(this, -4732930611704317091L, 24003234611137L);
        setResistance(this, Float.MAX_VALUE, -4661395042227004292L, 24003234611137L);
        setBlockName(this, unlocalizedName, -4634108775343447479L, 24003234611137L);
        // A fresh StringBuilder is threaded through slots 10 and 9, with getString's result and
        // then unlocalizedName as the appended arguments, and slot 8 turns it into the String
        // handed to slot 7.
        setBlockTextureName(this, buildString(appendText(appendLiteral(new StringBuilder(), getString(-4693797222263444713L, 24003234611137L), -4687641216202188585L, 24003234611137L), unlocalizedName, -4687641216202188585L, 24003234611137L), -4638689479843511006L, 24003234611137L), -4653855737961850257L, 24003234611137L);
        // The six floats reach the target exactly as written, 0,0,0 then 1,2,1. The slot 12 type
        // returns void, so nothing is chained here.
        setBlockBounds(this, 0.0f, 0.0f, 0.0f, 1.0f, 2.0f, 1.0f, -4709296764875217144L, 24003234611137L);
    }

    /**
     * Returns false unconditionally; no field, argument or world state affects it.
     */
    @Override
    public boolean func_149662_c(){
        return false;
    }

    /**
     * Like the method above, this always returns false, on both sides.
     */
    @Override
    public boolean func_149686_d(){
        return false;
    }

    /**
     * Builds a new GeneratorTileEntity on every call and ignores world and meta, so no two
     * positions share an instance.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new GeneratorTileEntity();
    }

    /**
     * Returns a new, empty, mutable list on every call, so breaking the block yields nothing
     * whatever the metadata or fortune.
     */
    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune){
        return new ArrayList<>();
    }

    private static Block setCreativeTab(Object object, Object object2, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(0);
        if (callSiteCell == null) {
            try {
                // site checks that the bootstrap returned a CallSite whose target type equals the
                // requested type, so the invokeExact below cannot fail on a type mismatch from
                // linking.
                callSiteCell = CallSiteCell.keep(0, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.blockObjectObjectType()), null);
            }
            catch (LinkageError linkageError) {
                // Only LinkageError is cached. A failed link is stored, so every later call
                // rethrows the same error through get() and linking is never retried.
                callSiteCell = CallSiteCell.keep(0, null, linkageError);
            }
        }
        try {
            // get() throws the cached LinkageError here if linking failed. Otherwise the cast
            // cannot fail, because site only returns CallSite instances.
            CallSite callSite = (CallSite)callSiteCell.get();
            // invokeExact needs the call's static types, three Objects and two longs cast back to
            // Block, to match the target type exactly. Changing a parameter type or dropping the
            // cast would throw WrongMethodTypeException.
            return (Block)callSite.getTarget().invokeExact(object, object2, l, l2);
        }
        catch (Throwable throwable) {
            // pass rethrows the throwable as is, whether checked or not, so callers see the
            // target's own exception rather than a wrapper.
            throw CallSiteCell.pass(throwable);
        }
    }
    /**
     * Slot 1. Finds the static method CallSiteBootstrap.a with the type from bootstrapType and
     * caches the handle for every other slot.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(1);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class,  "a", GeneratorBlock.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // failure turns the reflective exception into the matching LinkageError, so slot 1
                // caches failures the same way the other slots do.
                callSiteCell = CallSiteCell.keep(1, null, CallSiteCell.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(1, null, linkageError);
            }
        }
        // Throws the cached error on every call after a failed lookup. Callers already inside a
        // link attempt let it propagate to their own catch.
        return (MethodHandle)callSiteCell.get();
    }
    /**
     * Builds (Lookup, String, MethodType)CallSite, the parameter list a CallSite bootstrap method
     * takes; findStatic needs it to match CallSiteBootstrap.a exactly.
     */
    private static MethodType bootstrapType() {
        Class<?>[] classArray = new Class[3];
        int n = 0;
        classArray[n++] = MethodHandles.Lookup.class;
        classArray[n++] = String.class;
        classArray[n++] = MethodType.class;
        return MethodType.methodType(CallSite.class, classArray);
    }
    /**
     * (Object, Object, long, long)Block, shared by slots 0, 6 and 7, whose helpers take the same
     * argument shapes.
     */
    private static MethodType blockObjectObjectType() {
        Class<?>[] classArray = new Class[4];
        int n = 0;
        classArray[n++] = Object.class;
        classArray[n++] = Object.class;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(Block.class, classArray);
    }
    private static CreativeTabs getCreativeTab(long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(2);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(2, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00ba", GeneratorBlock.creativeTabType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(2, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (CreativeTabs)callSite.getTarget().invokeExact(l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static MethodType creativeTabType() {
        Class<?>[] classArray = new Class[2];
        int n = 0;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(CreativeTabs.class, classArray);
    }
    /**
     * Slot 3. Same pattern with an int between the block and the two longs; the constructor passes
     * 0.
     */
    private static Block setLightLevel(Object object, int n, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(3);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(3, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.blockObjectIntType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(3, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (Block)callSite.getTarget().invokeExact(object, n, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static MethodType blockObjectIntType() {
        Class<?>[] classArray = new Class[4];
        int n = 0;
        classArray[n++] = Object.class;
        classArray[n++] = Integer.TYPE;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(Block.class, classArray);
    }
    /**
     * Slot 4. Uses blockObjectLongType, so the target sees only the block and the two longs.
     */
    private static Block setHardness(Object object, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(4);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(4, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.blockObjectLongType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(4, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (Block)callSite.getTarget().invokeExact(object, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static MethodType blockObjectLongType() {
        Class<?>[] classArray = new Class[3];
        int n = 0;
        classArray[n++] = Object.class;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(Block.class, classArray);
    }
    /**
     * Slot 5. Carries a float; the constructor passes Float.MAX_VALUE, which reaches the target
     * unchanged.
     */
    private static Block setResistance(Object object, float f, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(5);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(5, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.blockObjectFloatType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(5, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (Block)callSite.getTarget().invokeExact(object, f, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static MethodType blockObjectFloatType() {
        Class<?>[] classArray = new Class[4];
        int n = 0;
        classArray[n++] = Object.class;
        classArray[n++] = Float.TYPE;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(Block.class, classArray);
    }
    /**
     * Slot 6. Passes the constructor's unlocalizedName as the second Object argument.
     */
    private static Block setBlockName(Object object, Object object2, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(6);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(6, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.blockObjectObjectType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(6, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (Block)callSite.getTarget().invokeExact(object, object2, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    /**
     * Slot 7. Receives the String built by slots 11, 10, 9 and 8 as its second argument.
     */
    private static Block setBlockTextureName(Object object, Object object2, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(7);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(7, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.blockObjectObjectType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(7, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (Block)callSite.getTarget().invokeExact(object, object2, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    /**
     * Slot 8. Type (Object, long, long)String; it receives the StringBuilder returned by slot 9.
     */
    private static String buildString(Object object, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(8);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(8, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.stringObjectType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(8, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (String)callSite.getTarget().invokeExact(object, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static MethodType stringObjectType() {
        Class<?>[] classArray = new Class[3];
        int n = 0;
        classArray[n++] = Object.class;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(String.class, classArray);
    }
    /**
     * Slot 9. Shares builderAppendType with slot 10 but is a separate site, so the two slots may
     * link to different targets.
     */
    private static StringBuilder appendText(Object object, Object object2, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(9);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(9, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.builderAppendType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(9, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (StringBuilder)callSite.getTarget().invokeExact(object, object2, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static MethodType builderAppendType() {
        Class<?>[] classArray = new Class[4];
        int n = 0;
        classArray[n++] = Object.class;
        classArray[n++] = Object.class;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(StringBuilder.class, classArray);
    }
    /**
     * Slot 10. It is the first call to receive the fresh StringBuilder, together with slot 11's
     * String.
     */
    private static StringBuilder appendLiteral(Object object, Object object2, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(10);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(10, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.builderAppendType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(10, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (StringBuilder)callSite.getTarget().invokeExact(object, object2, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static String getString(long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(11);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(11, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00ba", GeneratorBlock.longLongStringType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(11, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            return (String)callSite.getTarget().invokeExact(l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    private static MethodType longLongStringType() {
        Class<?>[] classArray = new Class[2];
        int n = 0;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(String.class, classArray);
    }
    /**
     * Slot 12. The only helper with a void target; it passes six floats, then the two longs.
     */
    private static void setBlockBounds(Object object, float f, float f2, float f3, float f4, float f5, float f6, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(12);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(12, CallSiteCell.site((MethodHandle)GeneratorBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", GeneratorBlock.setBlockBoundsType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(12, null, linkageError);
            }
        }
        // The target is called as a statement, which is how invokeExact expects a void return;
        // assigning or casting the result would no longer match the type.
        try {
            ((CallSite)callSiteCell.get()).getTarget().invokeExact(object, f, f2, f3, f4, f5, f6, l, l2);
        }
        catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
    /**
     * Nine parameters: the block, six floats and two longs, returning void.
     */
    private static MethodType setBlockBoundsType() {
        Class<?>[] classArray = new Class[9];
        int n = 0;
        classArray[n++] = Object.class;
        classArray[n++] = Float.TYPE;
        classArray[n++] = Float.TYPE;
        classArray[n++] = Float.TYPE;
        classArray[n++] = Float.TYPE;
        classArray[n++] = Float.TYPE;
        classArray[n++] = Float.TYPE;
        classArray[n++] = Long.TYPE;
        classArray[n++] = Long.TYPE;
        return MethodType.methodType(Void.TYPE, classArray);
    }

    // Lazily linked call sites (or link failures), one slot per call site.
    private static final class CallSiteCell {
        /**
         * Thirteen slots, indices 0 to 12, one per helper in this class. Each class holds its own
         * private array, so slot numbers are not shared.
         */
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray(13);
        /**
         * Holds a CallSite, or the MethodHandle in slot 1. It is null when error is set.
         */
        final Object value;
        final LinkageError error;

        CallSiteCell(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        /**
         * compareAndSet only stores into an empty slot. Every racing thread then reads back the
         * same winning cell, and a loser's freshly linked value is dropped.
         */
        static CallSiteCell keep(int n, Object object, LinkageError linkageError) {
            cells.compareAndSet(n, null, new CallSiteCell(object, linkageError));
            return cells.get(n);
        }

        /**
         * Throws the cached LinkageError on every call, not just the first, so a broken slot stays
         * broken.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * objectArray is (lookup, name, type), so objectArray[2] is the requested MethodType used
         * by the target type check.
         */
        static Object site(MethodHandle methodHandle, Object ... objectArray) {
            try {
                Object object = methodHandle.invokeWithArguments(objectArray);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)object).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                // Non-Error failures, including the ClassCastException and
                // WrongMethodTypeException thrown just above, are wrapped in BootstrapMethodError
                // so callers' LinkageError catches handle them.
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle methodHandle, Object ... objectArray) {
            try {
                if (methodHandle.type().parameterCount() < 2 || (Object)methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)((Class)objectArray[2])).invoke(methodHandle.invokeWithArguments(objectArray));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the same
         * message, and that exception is its cause. A cause that is already a LinkageError is
         * returned as is.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            IncompatibleClassChangeError incompatibleClassChangeError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                incompatibleClassChangeError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                incompatibleClassChangeError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                incompatibleClassChangeError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // Uses the original's cause when it has one, otherwise the original itself, so the
            // chain always leads back to the reflective failure.
            incompatibleClassChangeError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return incompatibleClassChangeError;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The cast to T is erased, so the compiler needs no throws clause. The
            // RuntimeException return type lets callers write throw pass(t) so the branch visibly
            // ends.
            throw (T) throwable;
        }
    }
}
