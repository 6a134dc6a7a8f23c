/*
 * Finds the insertion point of a double key in an ascending int array by binary search, under a
 * boolean flag obtained through a dynamically linked call site. callBoolean builds that call site
 * on first use from the bootstrap handle that lookupHandle returns. LinkCell caches each handle,
 * call site or linkage failure in a two-slot atomic array so that later calls reuse it. Failures
 * are cached too, so a failed link is rethrown on every later call instead of being retried.
 */
package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.CallSiteBootstrap;

public class SearchUtils {
   /**
    * When the flag is false, returns the first index whose value is not below key, in the range 0
    * to values.length, and values must be sorted ascending. For example, {1, 3, 5} with key 4
    * checks mid 1 (3 < 4, so low = 2), then mid 2 (5 > 4, so high = 1), and returns 2; an empty
    * array returns 0.
    */
   public static int binarySearch(int[] values, double key) {
      boolean linkedFlag = callBoolean(-8979828365624236091L, 135572290831268L);
      int low = 0;

      boolean flag = linkedFlag;

      for(int high = values.length - 1; low <= high; flag = linkedFlag) {
         int mid = low + (high - low) / 2;
         int compareResult = 0;

         try {
            compareResult = (double)values[mid] > key?1:((double)values[mid] == key?0:-1);
            // When the linked flag is true, the first comparison result (-1, 0 or 1) is returned
            // instead of an index.
            if (flag) {
               return compareResult;
            }

            if (flag) {
               low = compareResult;
               if (linkedFlag) {
                  return low;
               }
            }
         } catch (NullPointerException e) {
            throw e;
         }

         try {
            // An equal value also moves high down, so among duplicates the leftmost index is
            // returned.
            if (compareResult >= 0) {
               high = mid - 1;
               if (!flag) {
                  continue;
               }
            }
         } catch (NullPointerException e) {
            throw e;
         }

         low = mid + 1;
         if (linkedFlag) {
            break;
         }
      }

      return low;
   }

   /**
    * Slot 0 holds the call site. The bootstrap is asked for a site of type (long, long) boolean,
    * and site() rejects any site whose target type differs, because invokeExact needs that exact
    * type.
    */
   private static boolean callBoolean(long a0,long a1) {
      LinkCell ptCallSite = (LinkCell)LinkCell.cells.get(0);
      if (ptCallSite == null) {
         try {
            ptCallSite = LinkCell.keep(0, LinkCell.site(lookupHandle(), MethodHandles.lookup(), "", booleanLongType()), (LinkageError)null);
         } catch (LinkageError error) {
            ptCallSite = LinkCell.keep(0, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)ptCallSite.get()).getTarget().invokeExact(a0, a1);
      } catch (Throwable thrown) {
         throw LinkCell.pass(thrown);
      }
   }

   private static MethodHandle lookupHandle() {
      LinkCell h = (LinkCell)LinkCell.cells.get(1);
      if (h != null) {
         return (MethodHandle)h.get();
      } else {
         try {
            h = LinkCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            h = LinkCell.keep(1, (Object)null, LinkCell.failure(e));
         } catch (LinkageError error) {
            h = LinkCell.keep(1, (Object)null, error);
         }

         return (MethodHandle)h.get();
      }
   }

   private static MethodType bootstrapType() {
      Class[] PTYPES = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, PTYPES);
   }

   private static MethodType booleanLongType() {
      Class[] PTYPES = new Class[]{Long.TYPE, Long.TYPE};
      return MethodType.methodType(Boolean.TYPE, PTYPES);
   }

   private static final class LinkCell {
      static final AtomicReferenceArray<LinkCell> cells = new AtomicReferenceArray(2);
      final Object value;
      final LinkageError error;

      LinkCell(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet stores only into an empty slot, so when threads race, the first stored cell
       * wins and every caller gets that same cell back.
       */
      static LinkCell keep(int num, Object value, LinkageError error) {
         LinkCell.cells.compareAndSet(num, (LinkCell)null, new LinkCell(value, error));
         return (LinkCell)LinkCell.cells.get(num);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle mh, Object... booSMT) {
         try {
            Object result = mh.invokeWithArguments(booSMT);
            if (!(result instanceof CallSite)) {
               throw new ClassCastException();
            } else {
               if (!((CallSite)result).getTarget().type().equals(booSMT[2])) {
                  throw new WrongMethodTypeException();
               }

               return result;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle mh, Object... booSMT) {
         try {
            if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }

            return MethodHandles.identity((Class)booSMT[2]).invoke(mh.invokeWithArguments(booSMT));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Returns a LinkageError cause directly. Otherwise it maps the reflective exception to the
       * matching error type, with IncompatibleClassChangeError as the default, and sets the
       * error's cause.
       */
      static LinkageError failure(ReflectiveOperationException e) {
         if (e.getCause() instanceof LinkageError) {
            return (LinkageError)e.getCause();
         } else {
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
               err = new IllegalAccessError(e.getMessage());
            }

            if (e instanceof NoSuchMethodException) {
               err = new NoSuchMethodError(e.getMessage());
            }

            if (e instanceof NoSuchFieldException) {
               err = new NoSuchFieldError(e.getMessage());
            }

            ((LinkageError)err).initCause(e.getCause() == null?e:e.getCause());
            return (LinkageError)err;
         }
      }

      /**
       * Throws any Throwable without declaring it, because the unchecked cast to T is erased. The
       * RuntimeException return type lets callers write throw pass(e), so the compiler treats the
       * call as ending the path.
       */
      static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
         throw (T)e;
      }
   }
}
