/*
 * GeneratorBoost holds one boost entry. Gson can fill it by the @SerializedName keys through the
 * no-argument constructor, or callers can use the nine-argument constructor. The getters and that
 * constructor never touch the fields themselves. Each one calls a private static helper that links
 * a CallSite once through CallSiteBootstrap.a, stores it in its own slot of the shared
 * CallSiteCell.cells array, and invokes the site's target with the receiver and two long
 * arguments. A failure during linking is stored in the same slot, so every later call throws that
 * same error. getIconLocation chains three such sites: a string read, then a MetaAsset, then a
 * ResourceLocation.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.oneblock.common.CallSiteBootstrap;

public class GeneratorBoost {
    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("durationText")
    public String durationText;

    @SerializedName("iconText")
    public String iconText;

    @SerializedName("description")
    public String description;
    
    @SerializedName("color")
    public String color;

    /**
     * Gson leaves int fields at 0 when their key is absent from the JSON, so price, sort and
     * duration read as 0 for entries that omit them.
     */
    @SerializedName("price")
    public int price;

    @SerializedName("sort")
    public int sort;
    
    @SerializedName("duration")
    public int duration;

    /**
     * Gson calls this constructor when it deserializes, then sets the public fields by reflection
     * without going through the write helpers.
     */
    public GeneratorBoost() {
    }

    @SideOnly(Side.CLIENT)
    public ResourceLocation getIconLocation() {
        // The same key is passed as the second long to all three chained sites.
        long key = 36363936455688L;
        // Evaluation runs from the inside out. readIconKey (cell 3) yields a String, resolveAsset
        // (cell 2) turns it into a MetaAsset, and resolveIcon (cell 0) turns that into the
        // ResourceLocation returned.
        return resolveIcon(resolveAsset(readIconKey(this, -2507997474408647034L, key), -2549738539526787237L, key), -2547740542002955842L, key);
    }

    public String getId() {
        // The value comes from the target linked in cell 4, not from a direct read of the id
        // field. Each getter below works the same way with its own cell, from 5 through 12.
        return readId(this, 3650313218888516095L, 58955975308209L);
    }

    public String getDisplayName() {
        return readDisplayName(this, 4400102482045341269L, 64919989992884L);
    }

    public String getDurationText() {
        return readDurationText(this, 4036125297141894640L, 16120629049713L);
    }

    public String getIconText() {
        return readIconText(this, 1989696232167600171L, 68895746562725L);
    }

    public String getDescription() {
        return readDescription(this, -5860395026542885689L, 132936370073530L);
    }

    public String getColor() {
        return readColor(this, -4017143165743087436L, 52902202099911L);
    }

    public int getPrice() {
        return readPrice(this, 1617534399379288420L, 75059401398111L);
    }

    public int getSort() {
        return readSort(this, -5644066818124706311L, 7622242381989L);
    }
    
    public int getDuration() {
        return readDuration(this, 1262021316129440403L, 128342278344951L);
    }

    /**
     * All nine values go through the write helpers in declaration order, using cells 13 to 21 and
     * one shared key. The first failure to link or invoke stops construction partway, so the later
     * write helpers are never called.
     */
    public GeneratorBoost(String id, String displayName, String durationText, String iconText, String description, String color, int price, int sort, int duration) {
        long key = 27775569074974L;
        
        writeId(this, id, -7347719181659674288L, key);
        writeDisplayName(this, displayName, -7225339861904119553L, key);
        writeDurationText(this, durationText, -7319434094143606881L, key);
        writeIconText(this, iconText, -7338626843951107696L, key);
        writeDescription(this, description, -7345423350870429597L, key);
        writeColor(this, color, -7234728454319139987L, key);
        writePrice(this, price, -7335237959804601051L, key);
        writeSort(this, sort, -7343364880243972542L, key);
        writeDuration(this, duration, -7319769644232259206L, key);
    }
   
    // Each site is linked once through the bootstrap method and cached in its own cell.
    private static ResourceLocation resolveIcon(Object receiver, long siteKey, long callKey) {
       // Slot 0 belongs only to resolveIcon. A null slot means nothing has been linked yet.
       CallSiteCell linked = CallSiteCell.cells.get(0);
       if (linked == null) {
          try {
             // CallSiteCell.keep stores the new cell only if the slot is still empty. Two threads
             // that both find it null may each run the bootstrap, but both continue with the
             // single cell that won.
             linked = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", resolveIconType()), null);
          } catch (LinkageError error) {
             // A LinkageError is cached rather than rethrown here. linked.get() then throws it on
             // this call and on every later one.
             linked = CallSiteCell.keep(0, null, error);
          }
       }
       try {
          // invokeExact needs the call's static type to equal resolveIconType exactly: an Object
          // receiver, two longs, and a ResourceLocation result. The cast is part of that type, and
          // any mismatch raises WrongMethodTypeException.
          return (ResourceLocation) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          // pass rethrows checked exceptions unchanged. Writing "throw" in front of it only
          // satisfies the compiler, because pass never returns.
          throw CallSiteCell.pass(thrown);
       }
    }

    /**
     * Slot 1 caches the bootstrap MethodHandle itself, so the findStatic lookup runs at most once
     * per race.
     */
    private static MethodHandle bootstrapHandle() {
       CallSiteCell linked = CallSiteCell.cells.get(1);
       if (linked == null) {
          try {
             // CallSiteBootstrap.a must be static and must match bootstrapType exactly, or
             // findStatic throws.
             linked = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
          } catch (ReflectiveOperationException error) {
             // failure turns the reflective exception into the matching LinkageError, such as
             // NoSuchMethodError, so the cell can store it.
             linked = CallSiteCell.keep(1, null, CallSiteCell.failure(error));
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(1, null, error);
          }
       }
       // If slot 1 holds an error, it is thrown here. The calling helper's catch then caches it in
       // that helper's own slot.
       return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
       // This parameter list is the standard invokedynamic bootstrap signature of Lookup, name and
       // MethodType, returning a CallSite.
       Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
       return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType resolveIconType() {
       // This is the call shape of resolveIcon: a receiver plus two long keys, returning a
       // ResourceLocation.
       Class<?>[] parameters = {Object.class, long.class, long.class};
       return MethodType.methodType(ResourceLocation.class, parameters);
    }

    private static MetaAsset resolveAsset(Object receiver, long siteKey, long callKey) {
       // Slot 2 is reserved for resolveAsset. The linking and caching steps are the same as in
       // resolveIcon.
       CallSiteCell linked = CallSiteCell.cells.get(2);
       if (linked == null) {
          try {
             linked = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", resolveAssetType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(2, null, error);
          }
       }
       try {
          return (MetaAsset) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static MethodType resolveAssetType() {
       // resolveAsset uses the same parameter list as resolveIconType, but the MetaAsset return
       // type makes it a distinct MethodType.
       Class<?>[] parameters = {Object.class, long.class, long.class};
       return MethodType.methodType(MetaAsset.class, parameters);
    }

    private static String readIconKey(Object receiver, long siteKey, long callKey) {
       CallSiteCell linked = CallSiteCell.cells.get(3);
       if (linked == null) {
          try {
             // This passes the same name string as the other read helpers. It still links its own
             // site in slot 3, so each read keeps a separate target.
             linked = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(3, null, error);
          }
       }
       try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static MethodType stringSiteType() {
       // This one type serves all six String readers, cells 3 through 9.
       Class<?>[] parameters = {Object.class, long.class, long.class};
       return MethodType.methodType(String.class, parameters);
    }

    private static String readId(Object receiver, long siteKey, long callKey) {
       // The pattern is repeated for readId in slot 4. The slot number is the only thing that
       // separates it from the other String reads.
       CallSiteCell linked = CallSiteCell.cells.get(4);
       if (linked == null) {
          try {
             linked = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(4, null, error);
          }
       }
       try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static String readDisplayName(Object receiver, long siteKey, long callKey) {
       CallSiteCell linked = CallSiteCell.cells.get(5);
       if (linked == null) {
          try {
             // readDisplayName owns slot 5, and a linking failure here affects only
             // getDisplayName.
             linked = CallSiteCell.keep(5, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(5, null, error);
          }
       }
       try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static String readDurationText(Object receiver, long siteKey, long callKey) {
       CallSiteCell linked = CallSiteCell.cells.get(6);
       if (linked == null) {
          try {
             // readDurationText owns slot 6.
             linked = CallSiteCell.keep(6, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(6, null, error);
          }
       }
       try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static String readIconText(Object receiver, long siteKey, long callKey) {
       CallSiteCell linked = CallSiteCell.cells.get(7);
       if (linked == null) {
          try {
             // readIconText owns slot 7. It is separate from readIconKey in slot 3 even though
             // both use the same name and type.
             linked = CallSiteCell.keep(7, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(7, null, error);
          }
       }
       try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static String readDescription(Object receiver, long siteKey, long callKey) {
       CallSiteCell linked = CallSiteCell.cells.get(8);
       if (linked == null) {
          try {
             // readDescription owns slot 8.
             linked = CallSiteCell.keep(8, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(8, null, error);
          }
       }
       try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static String readColor(Object receiver, long siteKey, long callKey) {
       CallSiteCell linked = CallSiteCell.cells.get(9);
       if (linked == null) {
          try {
             // readColor owns slot 9.
             linked = CallSiteCell.keep(9, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(9, null, error);
          }
       }
       try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static int readPrice(Object receiver, long siteKey, long callKey) {
       CallSiteCell linked = CallSiteCell.cells.get(10);
       if (linked == null) {
          try {
             // The int reads use intSiteType. Using stringSiteType here would make the type check
             // in CallSiteCell.site fail with WrongMethodTypeException.
             linked = CallSiteCell.keep(10, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(10, null, error);
          }
       }
       try {
          // The (int) cast makes the static return type the primitive int, which invokeExact needs
          // to match intSiteType.
          return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }

    private static MethodType intSiteType() {
       // This shape has a receiver and two longs and returns a primitive int. It is shared by
       // cells 10, 11 and 12.
       Class<?>[] parameters = {Object.class, long.class, long.class};
       return MethodType.methodType(int.class, parameters);
    }

    private static int readSort(Object receiver, long siteKey, long callKey) {
       // readSort owns slot 11.
       CallSiteCell linked = CallSiteCell.cells.get(11);
       if (linked == null) {
          try {
             linked = CallSiteCell.keep(11, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intSiteType()), null);
          } catch (LinkageError error) {
             linked = CallSiteCell.keep(11, null, error);
          }
       }
       try {
          return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
       } catch (Throwable thrown) {
          throw CallSiteCell.pass(thrown);
       }
    }
   
    private static int readDuration(Object receiver, long siteKey, long callKey) {
        // readDuration owns slot 12, the last of the read slots.
        CallSiteCell linked = CallSiteCell.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(12, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(12, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, callKey);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

   private static void writeId(Object receiver, String value, long siteKey, long callKey) {
      // The write helpers start at slot 13. They use a different name string and a void return
      // type.
      CallSiteCell linked = CallSiteCell.cells.get(13);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(13, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(13, null, error);
         }
      }
      // With no cast and no assignment, the call's static return type is void, which matches
      // stringSetType.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   private static MethodType stringSetType() {
      // This shape is a receiver, the new String value and two longs, with no result.
      Class<?>[] parameters = {Object.class, String.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void writeDisplayName(Object receiver, String value, long siteKey, long callKey) {
      // writeDisplayName owns slot 14.
      CallSiteCell linked = CallSiteCell.cells.get(14);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(14, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(14, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   private static void writeDurationText(Object receiver, String value, long siteKey, long callKey) {
      // writeDurationText owns slot 15.
      CallSiteCell linked = CallSiteCell.cells.get(15);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(15, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(15, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   private static void writeIconText(Object receiver, String value, long siteKey, long callKey) {
      // writeIconText owns slot 16.
      CallSiteCell linked = CallSiteCell.cells.get(16);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(16, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(16, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   private static void writeDescription(Object receiver, String value, long siteKey, long callKey) {
      // writeDescription owns slot 17.
      CallSiteCell linked = CallSiteCell.cells.get(17);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(17, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(17, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   private static void writeColor(Object receiver, String value, long siteKey, long callKey) {
      // writeColor owns slot 18.
      CallSiteCell linked = CallSiteCell.cells.get(18);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(18, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(18, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   private static void writePrice(Object receiver, int value, long siteKey, long callKey) {
      // The int writers use intSetType. Passing an int where stringSetType expects a String would
      // not match exactly.
      CallSiteCell linked = CallSiteCell.cells.get(19);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(19, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(19, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   private static MethodType intSetType() {
      // This shape is a receiver, an int value and two longs, with a void result. It is shared by
      // cells 19, 20 and 21.
      Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void writeSort(Object receiver, int value, long siteKey, long callKey) {
      // writeSort owns slot 20.
      CallSiteCell linked = CallSiteCell.cells.get(20);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(20, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(20, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }
   
   private static void writeDuration(Object receiver, int value, long siteKey, long callKey) {
      // writeDuration owns slot 21, the highest index, which is why the array has 22 slots.
      CallSiteCell linked = CallSiteCell.cells.get(21);
      if (linked == null) {
         try {
            linked = CallSiteCell.keep(21, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intSetType()), null);
         } catch (LinkageError error) {
            linked = CallSiteCell.keep(21, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, siteKey, callKey);
      } catch (Throwable thrown) {
         throw CallSiteCell.pass(thrown);
      }
   }

   // Holds either a linked value or the error that linking produced.
   private static final class CallSiteCell {
      /**
       * There is one slot per helper, indexed 0 to 21. Every slot starts null, and once a slot is
       * set it is never changed.
       */
      static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(22);
      /**
       * value holds a CallSite, or a MethodHandle in slot 1. It is null whenever error is set.
       */
      final Object value;
      final LinkageError error;

      CallSiteCell(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet writes only into an empty slot. Reading the slot back returns whichever cell
       * was stored first, so a thread that lost the race discards its own cell.
       */
      static CallSiteCell keep(int cell, Object value, LinkageError error) {
         CallSiteCell created = new CallSiteCell(value, error);
         cells.compareAndSet(cell, null, created);
         return cells.get(cell);
      }

      /**
       * A cell that holds an error throws that same error object each time, so repeated calls fail
       * the same way.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * arguments[0] is the Lookup, arguments[1] the name, and arguments[2] the requested
       * MethodType.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            // invokeWithArguments adapts the Object array to the bootstrap's parameter list.
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            // The target's type must equal the requested MethodType exactly. For example, a site
            // returning Object would be rejected for resolveIconType.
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
       * This rejects bootstrap handles with fewer than two parameters, or whose first parameter is
       * not Lookup. It then passes the bootstrap result through an identity handle for the class
       * in arguments[2], which casts it to that class.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * When a LinkageError is already the cause, it is returned as it stands.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         LinkageError error;
         if (thrown.getCause() instanceof LinkageError) {
            error = (LinkageError) thrown.getCause();
         } else {
            // This starts from IncompatibleClassChangeError, and the checks below replace it with
            // a more specific error. For example, a NoSuchMethodException becomes a
            // NoSuchMethodError that carries the same message.
            error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            // The cause is set to the original cause when there is one, and otherwise to the
            // reflective exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         }

         return error;
      }

      // Rethrows any throwable without wrapping it.
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
