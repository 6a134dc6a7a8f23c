/*
 * Defines a block that registers no icons, yields no item and no drops, returns -1 and 2 from its
 * two int overrides, and answers false for its boolean overrides. Its constructor configures
 * itself through the same kind of lazily linked call sites as GeneratorBlock. Each helper links a
 * CallSite through CallSiteBootstrap.a on first use and caches it, or its LinkageError, in a
 * six-slot array private to this class. It then calls the target with invokeExact. The bootstrap
 * handle sits in slot 1 and is resolved first whenever another slot links.
 */
package su.ixneren.oneblock.common.generator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import su.ixneren.oneblock.common.CallSiteBootstrap;

public class InvisibleBlock extends Block {

    /**
     * Runs getCreativeTab (slot 2) before setCreativeTab (slot 0), then slots 3, 4 and 5. Each
     * call ends with two longs that reach the target unchanged.
     */
    public InvisibleBlock(Material material, String unlocalizedName) {
        super(material);
        setCreativeTab(this, getCreativeTab(-5388933778797533629L, 100229809157628L), -5421187689299240212L, 100229809157628L);
        setHardness(this, -5422285386479578144L, 100229809157628L);
        setResistance(this, Float.MAX_VALUE, -5392595830393763786L, 100229809157628L);
        setBlockName(this, unlocalizedName, -5389390542038812954L, 100229809157628L);
    }

    /**
     * The body is empty, so no icon is registered for this block.
     */
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
    }

    /**
     * Returns null for any arguments.
     */
    @Override
    public Item func_149650_a(int b0, Random rand, int fortune){
        return null;
    }

    /**
     * A new, empty, mutable list on every call, whatever the metadata or fortune.
     */
    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune){
        return new ArrayList<>();
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    /**
     * Returns the constant -1; no state affects it.
     */
    @Override
    public int func_149645_b(){
        return -1;
    }

    /**
     * Returns the constant 2; no state affects it.
     */
    @Override
    public int func_149656_h(){
        return 2;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer){
        return false;
    }

    private static Block setCreativeTab(Object object, Object object2, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(0);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(0, CallSiteCell.site((MethodHandle)InvisibleBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", InvisibleBlock.blockObjectObjectType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(0, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)callSiteCell.get();
            // The static argument types and the Block cast must match the linked type exactly, or
            // invokeExact throws WrongMethodTypeException.
            return (Block)callSite.getTarget().invokeExact(object, object2, l, l2);
        }
        catch (Throwable throwable) {
            // pass rethrows the target's throwable unchanged, checked or not.
            throw CallSiteCell.pass(throwable);
        }
    }
    /**
     * Slot 1. The handle for CallSiteBootstrap.a, found once and shared by every other slot's
     * linking.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(1);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class,  "a", InvisibleBlock.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // Reflective failures are turned into the matching LinkageError so they are cached
                // like link errors.
                callSiteCell = CallSiteCell.keep(1, null, CallSiteCell.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)callSiteCell.get();
    }
    /**
     * (Lookup, String, MethodType)CallSite, which must match CallSiteBootstrap.a exactly for
     * findStatic to succeed.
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
     * Shared by slots 0 and 5.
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
                callSiteCell = CallSiteCell.keep(2, CallSiteCell.site((MethodHandle)InvisibleBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00ba", InvisibleBlock.creativeTabType()), null);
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
     * Slot 3. Type (Object, long, long)Block, so no value is passed beside the block.
     */
    private static Block setHardness(Object object, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(3);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(3, CallSiteCell.site((MethodHandle)InvisibleBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", InvisibleBlock.blockObjectLongType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(3, null, linkageError);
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
     * Slot 4. Passes the float, Float.MAX_VALUE from the constructor, unchanged.
     */
    private static Block setResistance(Object object, float f, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(4);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(4, CallSiteCell.site((MethodHandle)InvisibleBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", InvisibleBlock.blockObjectFloatType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(4, null, linkageError);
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
     * Slot 5. Passes the constructor's unlocalizedName as the second argument.
     */
    private static Block setBlockName(Object object, Object object2, long l, long l2) {
        CallSiteCell callSiteCell = CallSiteCell.cells.get(5);
        if (callSiteCell == null) {
            try {
                callSiteCell = CallSiteCell.keep(5, CallSiteCell.site((MethodHandle)InvisibleBlock.bootstrapHandle(), MethodHandles.lookup(),  "\u00b5", InvisibleBlock.blockObjectObjectType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteCell = CallSiteCell.keep(5, null, linkageError);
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

    // Lazily linked call sites (or link failures), one slot per call site.
    private static final class CallSiteCell {
        /**
         * Six slots, indices 0 to 5. This class numbers its slots independently of
         * GeneratorBlock's thirteen.
         */
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray(6);
        /**
         * The linked CallSite, or the MethodHandle in slot 1. It is null when error is set.
         */
        final Object value;
        final LinkageError error;

        CallSiteCell(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        /**
         * Only the first cell stored in a slot survives. Racing threads all read back that same
         * cell.
         */
        static CallSiteCell keep(int n, Object object, LinkageError linkageError) {
            cells.compareAndSet(n, null, new CallSiteCell(object, linkageError));
            return cells.get(n);
        }

        /**
         * Rethrows a cached LinkageError on every call, so a failed slot is never relinked.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * objectArray[2] is the requested MethodType. The result must be a CallSite whose target
         * has exactly that type, and non-Error failures are wrapped in BootstrapMethodError.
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
         * Returns a LinkageError cause as is. Otherwise it maps IllegalAccessException,
         * NoSuchMethodException and NoSuchFieldException to the matching Error, and anything else
         * to IncompatibleClassChangeError.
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
            // The cause is the original's cause if it has one, otherwise the original exception.
            incompatibleClassChangeError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return incompatibleClassChangeError;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The erased cast lets any throwable escape undeclared. The return type lets callers
            // write throw pass(t).
            throw (T) throwable;
        }
    }
}
