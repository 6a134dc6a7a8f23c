/*
 * Defines a Minecraft Container for a OneBlockMachine screen: it lays out machine slots and the
 * player's inventory, and keeps two integer machine values in step with every listening ICrafting.
 * The constructor picks a four-row or three-row machine grid by comparing the machine's name with
 * a decoded string constant, and calls openMachineInventory before adding slots. func_75134_a
 * calls closeMachineInventory as its counterpart. The sync path has three parts: func_75132_a
 * sends both values to a new listener with ids 0 and 1, func_75142_b resends them only when they
 * change, and func_75137_b applies them on the client. Nearly every member access goes through
 * private static helpers, each linking a numbered CallSiteLink cell through one shared bootstrap
 * method. String constants come from a static rolling-XOR decoder.
 */
package su.ixneren.oneblock.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Built with the viewing player's InventoryPlayer. Player slot indexes 0 to 8 are the hotbar row
 * and 9 to 35 the three main rows, in both layouts the constructor can produce.
 */
public class OneBlockContainer extends Container {
   /**
    * The machine that every machine-backed slot, value check and value store reads from. It is
    * assigned once in the constructor before any slot is built.
    */
   private final OneBlockMachine machine;
   private int lastValue;
   private int lastProgress;
   public static int counter;
   /**
    * Filled by the static initializer with up to two interned strings decoded from its packed
    * table.
    */
   private static final String[] strings;
   private static final String[] stringCache;

   /**
    * Stores the machine first, because every machine-backed slot constructor below takes both this
    * container and the machine. The layout then splits three ways. The large grid is used when the
    * flow flag is 0 and the name matches. A single hotbar slot is used when the flag is set. The
    * small grid is used otherwise. Within each layout, slots are added in a fixed order: machine
    * grid, three side slots, main inventory, then hotbar.
    */
   public OneBlockContainer(InventoryPlayer playerInventory, OneBlockMachine machine) {
      this.machine = machine;
      // Read once per construction. A nonzero value wins over the name check and sends
      // construction to the single-slot branch further down.
      int flowFlag = loadConstructorFlag(-1574108961649438195L, 72790377818984L);
      // Passes the machine fetched through machineForOpen to openMachineInventory, before any slot
      // has been added.
      openMachineInventory(machineForOpen(this, -1447054407934944194L, 72790377818984L), -1467892245128531010L, 72790377818984L);
      // Numbers machine-side slots from 0 across the grid and then the side slots. Player slots
      // use playerInventory's own index space instead.
      int slotIndex = 0;
      int row;
      int column;
      // Compares the machine's name with a constant from decodeString. Only a match, together with
      // a zero flag, selects the four-row grid. decodeString caches per index, so later containers
      // reuse the same interned string.
      boolean largeLayout = nameMatches(machineName(machine, -1581960043431308457L, 72790377818984L), decodeString(727962780 - 28721, -727962780 - -(char) -18013, (int)72790377818984L), -1504244866012845008L, 72790377818984L);
      if (flowFlag == 0 && largeLayout) {
         // Large grid is 4 rows of 9 machine slots with indexes 0 to 35, 18 pixels apart from (22,
         // 28). Row 3, column 8 becomes index 35 at x = 22 + 8*18 = 166 and y = 28 + 3*18 = 82.
         for(row = 0; row < 4; ++row) {
            for(column = 0; column < 9; ++column) {
               addLargeGridSlot(this, new LargeGridSlot(this, machine, slotIndex, 22 + column * 18, 28 + row * 18), -1549749854104258909L, 72790377818984L);
               ++slotIndex;
            }
         }

         // The three side slots stand in one column at x = 210, at y = 28, 46 and 64. They take
         // the next machine indexes after the grid, 36, 37 and 38 here. Each side slot also
         // receives the machine as a trailing constructor argument.
         addLargeSideSlotTop(this, new LargeSideSlotTop(this, machine, slotIndex, 210, 28, machine), -1549749854104258909L, 72790377818984L);
         ++slotIndex;
         addLargeSideSlotMiddle(this, new LargeSideSlotMiddle(this, machine, slotIndex, 210, 46, machine), -1549749854104258909L, 72790377818984L);
         ++slotIndex;
         addLargeSideSlotBottom(this, new LargeSideSlotBottom(this, machine, slotIndex, 210, 64, machine), -1549749854104258909L, 72790377818984L);

         // Main inventory uses indexes column + row*9 + 9, which run 9 to 35. Row 0, column 0 is
         // index 9 at (22, 127), and row 2, column 8 is index 35 at (166, 163). Starting at y 127
         // leaves room below the four-row grid and side column.
         for(row = 0; row < 3; ++row) {
            for(column = 0; column < 9; ++column) {
               addLargeInventorySlot(this, new Slot(playerInventory, column + row * 9 + 9, 22 + column * 18, 127 + row * 18), -1549749854104258909L, 72790377818984L);
            }
         }

         // Hotbar indexes 0 to 8 sit on one row at y = 185, which is 22 pixels below the last main
         // row at 163.
         for(column = 0; column < 9; ++column) {
            addLargeHotbarSlot(this, new Slot(playerInventory, column, 22 + column * 18, 185), -1549749854104258909L, 72790377818984L);
         }

         // Returning here keeps the small-layout code below from adding a second full set of
         // slots.
         return;
      }

      // Reached only when the large branch did not run. A nonzero flag takes this path even when
      // the name matched.
      if (flowFlag != 0) {
         // A set flow flag adds only the first hotbar slot.
         addSmallHotbarSlot(this, new Slot(playerInventory, 0, 22, 167), -1549749854104258909L, 72790377818984L);
         return;
      }

      // Small grid is 3 rows of 9 machine slots with indexes 0 to 26. It uses the same origin and
      // spacing as the large grid, so only the row count differs.
      for(row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            addSmallGridSlot(this, new SmallGridSlot(this, machine, slotIndex, 22 + column * 18, 28 + row * 18), -1549749854104258909L, 72790377818984L);
            ++slotIndex;
         }
      }

      // Side slots here take machine indexes 27, 28 and 29, at the same screen positions as in the
      // large layout.
      addSmallSideSlotTop(this, new SmallSideSlotTop(this, machine, slotIndex, 210, 28, machine), -1549749854104258909L, 72790377818984L);
      ++slotIndex;
      addSmallSideSlotMiddle(this, new SmallSideSlotMiddle(this, machine, slotIndex, 210, 46, machine), -1549749854104258909L, 72790377818984L);
      ++slotIndex;
      addSmallSideSlotBottom(this, new SmallSideSlotBottom(this, machine, slotIndex, 210, 64, machine), -1549749854104258909L, 72790377818984L);

      // Main inventory starts at y = 109, which is 18 pixels, one grid row, higher than the large
      // layout's 127. Indexes still run 9 to 35, so player slot numbering is the same in both
      // layouts.
      for(row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            addSmallInventorySlot(this, new Slot(playerInventory, column + row * 9 + 9, 22 + column * 18, 109 + row * 18), -1549749854104258909L, 72790377818984L);
         }
      }

      // Hotbar at y = 167, again one row of 18 pixels above its large-layout position of 185.
      for(column = 0; column < 9; ++column) {
         addSmallHotbarSlot(this, new Slot(playerInventory, column, 22 + column * 18, 167), -1549749854104258909L, 72790377818984L);
      }

   }

   /**
    * Container close hook. It runs the superclass close logic first, then passes the machine
    * fetched through machineForClose to closeMachineInventory, matching the openMachineInventory
    * call made during construction.
    */
   @Override
   public void func_75134_a(EntityPlayer player) {
      super.func_75134_a(player);
      closeMachineInventory(machineForClose(this, -2170706871285721547L, 101176028750179L), -2187449244554059235L, 101176028750179L);
   }

   /**
    * Use check. It returns exactly what isUseableByPlayer reports for the machine and this player;
    * Minecraft closes the screen once this returns false.
    */
   public boolean func_75145_c(EntityPlayer player) {
      return isUseableByPlayer(machineForUseCheck(this, -580911567431548891L, 129316122851187L), player, -584419937842834503L, 129316122851187L);
   }

   /**
    * Runs when a listener is added. After the superclass has sent the slot contents, it pushes
    * both tracked values at once, so the client starts with real numbers instead of waiting for
    * func_75142_b to see a change. Value 0 is computed from the machine together with its world,
    * and value 1 from the machine alone.
    */
   public void func_75132_a(ICrafting crafting) {
      super.func_75132_a(crafting);
      sendInitialFirstValue(crafting, this, 0, initialFirstValue(machineForInitialFirst(this, -1837911918029844053L, 45373068207869L), worldForInitial(machineForInitialWorld(this, -1837911918029844053L, 45373068207869L), -1854539943434585867L, 45373068207869L), -1843836611193234184L, 45373068207869L), -1731333358178204229L, 45373068207869L);
      // Uses id 1, the id that func_75137_b routes to setSecondProgress on the client.
      sendInitialSecondValue(crafting, this, 1, initialSecondValue(machineForInitialSecond(this, -1837911918029844053L, 45373068207869L), -1864490313409959958L, 45373068207869L), -1731333358178204229L, 45373068207869L);
   }

   /**
    * Per-tick sync. After the superclass syncs slot contents, each listener gets value 0 and value
    * 1 only when they differ from the stored copies. The copies are updated once, after the loop,
    * so all listeners in one pass are compared against the same old values. Storing inside the
    * loop would let only the first listener see a change. For example, with a stored value of 5
    * and a machine value of 7, every listener receives 7 with id 0, and only then is 7 stored.
    */
   @Override
   public void func_75142_b() {
      // Loaded before super.func_75142_b and then reused both inside the loop and for the final
      // write-back.
      int flowFlag = loadSyncFlag(-1532151694636002666L, 90333103385587L);
      super.func_75142_b();
      // Becomes true only when the flag ends the loop early, in which case the stores below are
      // skipped.
      boolean interrupted = false;
      // The listener count is read again on every iteration through crafterCount rather than
      // cached once before the loop.
      for(int index = 0; index < crafterCount(craftersForCount(this, -1556982946627404981L, 90333103385587L), -1488534612755687958L, 90333103385587L); ++index) {
         // Each listener is fetched by index and cast to ICrafting; the flag test comes after this
         // fetch.
         ICrafting crafting = (ICrafting)crafterAt(craftersForGet(this, -1556982946627404981L, 90333103385587L), index, -1519056136032300542L, 90333103385587L);
         if (flowFlag != 0) {
            interrupted = true;
            break;
         }

         // Compares the stored first value with a fresh one computed from the machine and its
         // world. The number actually sent is computed again by firstValueToSend rather than taken
         // from this comparison.
         if (lastFirstValue(this, -1477781777685679285L, 90333103385587L) != currentFirstValue(machineForFirstCheck(this, -1481658210035508059L, 90333103385587L), worldForFirstCheck(machineForFirstCheckWorld(this, -1481658210035508059L, 90333103385587L), -1491497611337927173L, 90333103385587L), -1484187644578328074L, 90333103385587L)) {
            sendFirstValue(crafting, this, 0, firstValueToSend(machineForFirstSend(this, -1481658210035508059L, 90333103385587L), worldForFirstSend(machineForFirstSendWorld(this, -1481658210035508059L, 90333103385587L), -1491497611337927173L, 90333103385587L), -1484187644578328074L, 90333103385587L), -1515626099431438155L, 90333103385587L);
         }

         // Same test for the second value, which needs only the machine. It goes out with id 1.
         if (lastSecondValue(this, -1542612301388421300L, 90333103385587L) != currentSecondValue(machineForSecondCheck(this, -1481658210035508059L, 90333103385587L), -1508278593248040220L, 90333103385587L)) {
            sendSecondValue(crafting, this, 1, secondValueToSend(machineForSecondSend(this, -1481658210035508059L, 90333103385587L), -1508278593248040220L, 90333103385587L), -1515626099431438155L, 90333103385587L);
         }
      }

      // Skipping the stores after an early break keeps the old copies, so the next pass compares
      // against them again and resends any change.
      if (!interrupted) {
         storeFirstValue(this, firstValueToStore(machineForFirstStore(this, -1481658210035508059L, 90333103385587L), worldForFirstStore(machineForFirstStoreWorld(this, -1481658210035508059L, 90333103385587L), -1491497611337927173L, 90333103385587L), -1484187644578328074L, 90333103385587L), -1477781777685679285L, 90333103385587L);
         storeSecondValue(this, secondValueToStore(machineForSecondStore(this, -1481658210035508059L, 90333103385587L), -1508278593248040220L, 90333103385587L), -1542612301388421300L, 90333103385587L);
      }

      // updateMachine runs on every pass, whether or not any value was sent.
      updateMachine(machineForUpdate(this, -1481658210035508059L, 90333103385587L), -1469959285231697138L, 90333103385587L);
      // When the check flag is nonzero, the local flow flag is incremented and written back, so
      // the next pass reads the new value at its start.
      if (loadSyncCheckFlag(-1518511357890581675L, 90333103385587L) != 0) {
         ++flowFlag;
         storeSyncFlag(flowFlag, -1532151694636002666L, 90333103385587L);
      }

   }

   // Decodes the packed string table, chunk by chunk, with a repeating XOR mask.
   static {
      // Holds at most two strings. A packed table with a third chunk would run past this array.
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Only the first chunk's length is fixed here. Each later chunk's length is the single
      // character stored just before that chunk.
      char chunkLength = '\b';
      // Starts at -1 because the loop increments before each substring. The first chunk therefore
      // begins at 0, and each later chunk begins one past its length character. For instance,
      // after an 8-character first chunk the position becomes 8, charAt(8) gives the next length,
      // and the increment moves the start to 9.
      int position = -1;

      while(true) {
         ++position;
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int mask;
            // The seven masks repeat by position within the chunk, and the index restarts at 0 for
            // each chunk.
            switch(index % 7) {
            case 0:
               mask = 55;
               break;
            case 1:
               mask = 52;
               break;
            case 2:
               mask = 31;
               break;
            case 3:
               mask = 111;
               break;
            case 4:
               mask = 18;
               break;
            case 5:
               mask = 98;
               break;
            default:
               mask = 126;
            }

            // XOR undoes itself, so applying the same mask at the same position restores the
            // character.
            chars[index] = (char)(chars[index] ^ mask);
            ++index;
         } while(index < chars.length);

         // Interned, and counted into the next free entry of decoded.
         decoded[count++] = new String(chars).intern();
         // Stops once the position reaches the end of the packed text; otherwise the character at
         // the new position is the next chunk's length.
         if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
            continue;
         }

         break;
      }

      // Both static finals are assigned once, after decoding finishes.
      strings = decoded;
      stringCache = new String[2];
   }

    private final OneBlockInventory helper;
    /**
     * decodeString reads encodedStrings and caches results in decodedStrings at the same index, so
     * both arrays must cover every index a caller can produce.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    /**
     * Merges the whole stack in slotFrom into the slot range from min to max via mergeIntoRange,
     * with its final flag false. It returns the copy taken before the merge, or null when nothing
     * merged. After a merge, the source is set to null if its size reads 0; otherwise the slot is
     * only marked changed. With 64 items of which 40 fit, 24 remain, notifySlotChanged runs, and a
     * 64-item copy is returned. If all 64 fit, the slot is cleared instead.
     */
    private ItemStack transferStack(Slot slotFrom, int min, int max) {
        // Every helper call in this method pairs this one key with its own site constant.
        long key = 99763248548207L;
        ItemStack copyStack = getSlotStack(slotFrom, -4024165166572304658L, key);
        int controlFlag = mergeFlag(-4026010579628888054L, key);
        // The copy is taken before the merge, so the returned stack reports the contents as they
        // were even if the merge changes the source.
        ItemStack itemStack = copyOfStack(copyStack, -3895496583138804099L, key);
        int flag = controlFlag;
        int result;
        resolved: {
            merged: {
                NullPointerException e;
                try {
                    // The merge's boolean is turned into 1 or 0 so it can share the int result
                    // variable with the size read further down.
                    result = mergeIntoRange(this, copyStack, min, max, false, -3916916324748673304L, key) ? 1 : 0;
                    if (flag != 0) {
                        break resolved;
                    }
                    if (result != 0) {
                        break merged;
                    }
                } catch (NullPointerException e1) {
                    try {
                        throw e1;
                    } catch (NullPointerException e2) {
                        e = e2;
                        throw e;
                    }
                }
                try {
                    // Nothing moved, so null is returned and the slot is left as it was.
                    return null;
                } catch (NullPointerException e1) {
                    e = e1;
                }
                throw e;
            }
            // After a successful merge, what remains in the source stack decides the next step.
            result = sizeOfStack(copyStack, -3970025917077402536L, key);
        }
        NullPointerException e;
        try {
            // An emptied source is replaced by null rather than left in the slot as a zero-size
            // stack.
            if (result == 0) {
                putIntoSlot(slotFrom, null, -3920213501366887106L, key);
                if (flag == 0) {
                    return itemStack;
                }
            }
        } catch (NullPointerException e1) {
            try {
                throw e1;
            } catch (NullPointerException e2) {
                e = e2;
                throw e;
            }
        }
        try {
            // A partly moved stack stays in its slot and is only reported as changed; the
            // pre-merge copy is still returned.
            notifySlotChanged(slotFrom, -3902586879954526842L, key);
            return itemStack;
        } catch (NullPointerException e1) {
            e = e1;
        }
        throw e;
    }

    /**
     * Moves a single item from slotFrom into the one slot at index min, trying the range min to
     * min + 1 with the merge's final flag true, and returns a one-item stack. If the merge fails,
     * the item is added back to the source and null is returned. From a 5-item source, the copy
     * holds 1 and the source 4. On success 4 remain, the slot is marked changed, and the one-item
     * stack is returned. From a 1-item source, success leaves 0 and the slot is cleared.
     */
    private ItemStack transferStack(Slot slotFrom, int min) {
        long key = 90372104030167L;
        ItemStack copyStack = getSlotStackSingle(slotFrom, -8746197663208159146L, key);
        int controlFlag = singleMergeFlag(-8748044089354338638L, key);
        // This copy carries exactly one item after the split; it is what gets merged and returned.
        ItemStack itemStack = copyOfStackSingle(copyStack, -8698593873047965499L, key);
        int flag = controlFlag;
        int result;
        resolved: {
            prepared: {
                NullPointerException e;
                try {
                    // The copy's size decides whether the split runs. With fewer than 1 item, the
                    // copy goes to the merge unchanged and the source is not reduced.
                    result = sizeOfCopy(itemStack, -8764098346465590560L, key);
                    if (flag != 0) {
                        break resolved;
                    }
                    if (result < 1) {
                        break prepared;
                    }
                } catch (NullPointerException e1) {
                    try {
                        throw e1;
                    } catch (NullPointerException e2) {
                        e = e2;
                        throw e;
                    }
                }
                try {
                    // Move a single item: the copy holds one, the source loses one
                    setCopySize(itemStack, 1, -8764098346465590560L, key);
                    setStackSize(copyStack, sizeOfSource(copyStack, -8764098346465590560L, key) - 1, -8764098346465590560L, key);
                    break prepared;
                } catch (NullPointerException e1) {
                    e = e1;
                }
                throw e;
            }
            // The range end is min + 1, so only the single target slot at index min is tried.
            result = mergeSingleIntoSlot(this, itemStack, min, min + 1, true, -8710988827512508336L, key) ? 1 : 0;
        }
        checked: {
            merged: {
                NullPointerException e;
                try {
                    if (flag != 0) {
                        break checked;
                    }
                    if (result != 0) {
                        break merged;
                    }
                } catch (NullPointerException e1) {
                    try {
                        throw e1;
                    } catch (NullPointerException e2) {
                        e = e2;
                        throw e;
                    }
                }
                try {
                    // A failed merge gives the split item back to the source.
                    setStackSize(copyStack, sizeOfSource(copyStack, -8764098346465590560L, key) + sizeOfCopy(itemStack, -8764098346465590560L, key), -8764098346465590560L, key);
                    return null;
                } catch (NullPointerException e1) {
                    e = e1;
                }
                throw e;
            }
            // Success is judged by what is left in the source stack, not by the moved copy.
            result = sizeOfRemaining(copyStack, -8764098346465590560L, key);
        }
        NullPointerException e;
        try {
            // A source emptied by moving its last item is replaced by null in the slot.
            if (result == 0) {
                putIntoSlotSingle(slotFrom, null, -8709801023356316794L, key);
                if (flag == 0) {
                    return itemStack;
                }
            }
        } catch (NullPointerException e1) {
            try {
                throw e1;
            } catch (NullPointerException e2) {
                e = e2;
                throw e;
            }
        }
        try {
            // A source that still holds items stays in its slot and is reported as changed.
            notifySlotChangedSingle(slotFrom, -8687670858008718530L, key);
            return itemStack;
        } catch (NullPointerException e1) {
            e = e1;
        }
        throw e;
    }

    /**
     * Client-side receiver for values sent with ids 0 and 1. patternNbr selects which value
     * arrives and id carries the number itself. Id 0 writes through setFirstProgress and id 1
     * through setSecondProgress, each on the inventory fetched for this container. Any other
     * patternNbr returns without changing anything.
     */
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int patternNbr, int id) {
        long key = 120797699813335L;
        int controlFlag = progressBarFlag(-5865784772197869902L, key);
        NullPointerException e;
        secondBar: {
            firstBar: {
                NullPointerException e1;
                try {
                    if (controlFlag != 0) {
                        break firstBar;
                    }
                    // Case 0 only breaks out of the switch, falling through to the first setter.
                    // Case 1 jumps past the first setter straight to the second.
                    switch (patternNbr) {
                        case 0:
                            break;
                        case 1:
                            break secondBar;
                        default:
                            return;
                    }
                } catch (NullPointerException e2) {
                    try {
                        throw e2;
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        throw e1;
                    }
                }
                try {
                    setFirstProgress(inventoryForFirst(this, -5812976961550575487L, key), id, -5849606455031680706L, key);
                    // Leaves the first block; the check just below then returns, so id 0 never
                    // reaches the second setter.
                    break firstBar;
                } catch (NullPointerException e2) {
                    e1 = e2;
                }
                throw e1;
            }
            try {
                if (controlFlag == 0) {
                    return;
                }
            } catch (NullPointerException e1) {
                e = e1;
                throw e;
            }
        }
        try {
            // Reached for patternNbr 1, and writes the received number through setSecondProgress.
            setSecondProgress(inventoryForSecond(this, -5812976961550575487L, key), id, -5821540881975824704L, key);
            return;
        } catch (NullPointerException e1) {
            e = e1;
        }
        throw e;
    }

    // Decodes an encoded string constant once and caches the interned result
    private static String decodeString(int key, int commonKey, int seed) {
        // The index is the low 16 bits of key ^ seed ^ a fixed mask, so it lies between 0 and
        // 65535. The constructor builds all three arguments from literal sums and casts, so each
        // call site always lands on the same index. The cast of a long to int keeps only its low
        // 32 bits.
        int index = (key ^ seed ^ 0xffff8f03) & 0xffff;
        // Decoding happens only on the first request for an index. Later requests return the
        // cached interned string.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            // The table key is picked by the low byte of the encoded first character, read before
            // the loop below overwrites that character. Byte values 0 to 253 each have an entry,
            // and the default covers 254 and 255.
            int deckey = switch (chars[0] & 0xff) {
                case 0 -> 30;
                case 1 -> 222;
                case 2 -> 157;
                case 3 -> 7;
                case 4 -> 105;
                case 5 -> 241;
                case 6 -> 230;
                case 253 -> 0;
                case 8 -> 219;
                case 9 -> 53;
                case 7 -> 1;
                case 10 -> 236;
                case 11 -> 54;
                case 12 -> 178;
                case 13 -> 235;
                case 14 -> 29;
                case 15 -> 223;
                case 16 -> 80;
                case 17 -> 234;
                case 18 -> 245;
                case 19 -> 179;
                case 20 -> 31;
                case 21 -> 87;
                case 22 -> 52;
                case 23 -> 164;
                case 24 -> 203;
                case 25 -> 190;
                case 26 -> 27;
                case 27 -> 208;
                case 28 -> 216;
                case 29 -> 73;
                case 30 -> 38;
                case 31 -> 102;
                case 32 -> 55;
                case 33 -> 107;
                case 34 -> 76;
                case 35 -> 133;
                case 36 -> 175;
                case 37 -> 252;
                case 38 -> 255;
                case 39 -> 119;
                case 40 -> 2;
                case 41 -> 237;
                case 42 -> 13;
                case 43 -> 89;
                case 44 -> 83;
                case 45 -> 106;
                case 46 -> 154;
                case 47 -> 225;
                case 48 -> 171;
                case 49 -> 3;
                case 50 -> 26;
                case 51 -> 113;
                case 52 -> 125;
                case 53 -> 159;
                case 54 -> 238;
                case 55 -> 75;
                case 56 -> 183;
                case 57 -> 11;
                case 58 -> 18;
                case 59 -> 160;
                case 60 -> 67;
                case 61 -> 25;
                case 62 -> 161;
                case 63 -> 6;
                case 64 -> 226;
                case 65 -> 138;
                case 66 -> 70;
                case 67 -> 169;
                case 68 -> 42;
                case 69 -> 168;
                case 70 -> 126;
                case 71 -> 17;
                case 72 -> 150;
                case 73 -> 69;
                case 74 -> 187;
                case 75 -> 56;
                case 76 -> 82;
                case 77 -> 188;
                case 78 -> 110;
                case 79 -> 14;
                case 80 -> 129;
                case 81 -> 64;
                case 82 -> 197;
                case 83 -> 131;
                case 84 -> 209;
                case 85 -> 59;
                case 86 -> 158;
                case 87 -> 143;
                case 88 -> 167;
                case 89 -> 132;
                case 90 -> 66;
                case 91 -> 86;
                case 92 -> 248;
                case 93 -> 112;
                case 94 -> 39;
                case 95 -> 46;
                case 96 -> 152;
                case 97 -> 23;
                case 98 -> 51;
                case 99 -> 239;
                case 100 -> 162;
                case 101 -> 81;
                case 102 -> 121;
                case 103 -> 144;
                case 104 -> 57;
                case 105 -> 214;
                case 106 -> 45;
                case 107 -> 47;
                case 108 -> 242;
                case 109 -> 65;
                case 110 -> 185;
                case 111 -> 249;
                case 112 -> 166;
                case 113 -> 199;
                case 114 -> 5;
                case 115 -> 16;
                case 116 -> 244;
                case 117 -> 218;
                case 118 -> 93;
                case 119 -> 176;
                case 120 -> 213;
                case 121 -> 74;
                case 122 -> 44;
                case 123 -> 98;
                case 124 -> 122;
                case 125 -> 205;
                case 126 -> 60;
                case 127 -> 32;
                case 128 -> 215;
                case 129 -> 50;
                case 130 -> 251;
                case 131 -> 163;
                case 132 -> 180;
                case 133 -> 141;
                case 134 -> 77;
                case 135 -> 103;
                case 136 -> 196;
                case 137 -> 227;
                case 138 -> 240;
                case 139 -> 146;
                case 140 -> 247;
                case 141 -> 195;
                case 142 -> 33;
                case 143 -> 84;
                case 144 -> 109;
                case 145 -> 202;
                case 146 -> 201;
                case 147 -> 61;
                case 148 -> 165;
                case 149 -> 200;
                case 150 -> 124;
                case 151 -> 224;
                case 152 -> 94;
                case 153 -> 254;
                case 154 -> 101;
                case 155 -> 85;
                case 156 -> 95;
                case 157 -> 96;
                case 158 -> 37;
                case 159 -> 193;
                case 160 -> 250;
                case 161 -> 43;
                case 162 -> 123;
                case 163 -> 181;
                case 164 -> 135;
                case 165 -> 194;
                case 166 -> 233;
                case 167 -> 170;
                case 168 -> 28;
                case 169 -> 90;
                case 170 -> 15;
                case 171 -> 153;
                case 172 -> 120;
                case 173 -> 35;
                case 174 -> 134;
                case 175 -> 100;
                case 176 -> 229;
                case 177 -> 116;
                case 178 -> 151;
                case 179 -> 231;
                case 180 -> 137;
                case 181 -> 40;
                case 182 -> 142;
                case 183 -> 186;
                case 184 -> 211;
                case 185 -> 147;
                case 186 -> 148;
                case 187 -> 92;
                case 188 -> 49;
                case 189 -> 63;
                case 190 -> 20;
                case 191 -> 97;
                case 192 -> 68;
                case 193 -> 19;
                case 194 -> 58;
                case 195 -> 108;
                case 196 -> 156;
                case 197 -> 192;
                case 198 -> 140;
                case 199 -> 145;
                case 200 -> 34;
                case 201 -> 12;
                case 202 -> 10;
                case 203 -> 99;
                case 204 -> 48;
                case 205 -> 198;
                case 206 -> 41;
                case 207 -> 118;
                case 208 -> 246;
                case 209 -> 149;
                case 210 -> 104;
                case 211 -> 212;
                case 212 -> 210;
                case 213 -> 206;
                case 214 -> 4;
                case 215 -> 253;
                case 216 -> 136;
                case 217 -> 232;
                case 218 -> 79;
                case 219 -> 228;
                case 220 -> 72;
                case 221 -> 88;
                case 222 -> 204;
                case 223 -> 139;
                case 224 -> 182;
                case 225 -> 117;
                case 226 -> 111;
                case 227 -> 221;
                case 228 -> 207;
                case 229 -> 71;
                case 230 -> 36;
                case 231 -> 173;
                case 232 -> 189;
                case 233 -> 217;
                case 234 -> 9;
                case 235 -> 115;
                case 236 -> 8;
                case 237 -> 127;
                case 238 -> 78;
                case 239 -> 128;
                case 240 -> 174;
                case 241 -> 177;
                case 242 -> 114;
                case 243 -> 22;
                case 244 -> 62;
                case 245 -> 172;
                case 246 -> 220;
                case 247 -> 130;
                case 248 -> 21;
                case 249 -> 24;
                case 250 -> 243;
                case 251 -> 184;
                case 252 -> 191;
                default -> 155;
            };
            int currentKey = deckey;
            int mixed;
            // Both starting keys come from commonKey ^ seed. The even key uses its low byte and
            // the odd key its second byte, each minus the table key and wrapped into 0 to 255. For
            // example, a low byte of 16 with a table key of 64 gives -48, which wraps to 208.
            int evenKey = ((mixed = commonKey ^ seed) & 0xff) - currentKey;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Shifting (mixed & 0xffff) right by 8 isolates bits 8 to 15, the second byte of the
            // mix.
            int oddKey = ((mixed & 0xffff) >>> 8) - currentKey;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys
            for (int pos = 0; pos < chars.length; pos++) {
                char c = chars[pos];
                if (pos % 2 == 0) {
                    // Both keys stay within 0 to 255, so only the low 8 bits of each character
                    // change.
                    chars[pos] = (char) (c ^ evenKey);
                    // The key is rotated right by 3 within 8 bits and then mixed with the decoded
                    // character. Every later key therefore depends on the plain text before it,
                    // and a wrong starting key garbles the whole half-string, not just one
                    // character. A key of 129 (binary 10000001) rotates to 48 (00110000) before
                    // the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    // Odd positions follow the same rule with their own key, so the two
                    // interleaved halves of the string evolve independently.
                    chars[pos] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interned before caching, so every later call for this index returns the same
            // instance.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * Links cell 0 to a site typed (long, long) int and returns its result. invokeExact demands
     * the exact static type, which is why the result is cast straight to int and both keys stay
     * long. An Integer cast or an int key would fail with WrongMethodTypeException.
     */
    private static int readControlFlag(long siteKey, long key) {
        // The cell is looked up by number alone, with no check of the stored site's type, so no
        // two helpers with different method types may share a number.
        CallSiteLink linked = CallSiteLink.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle is resolved during this linking, so the first call of any site
                // helper also touches cell 1.
                linked = CallSiteLink.keep(0, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(0, null, error);
            }
        }
        try {
            // Any Throwable from the target, checked or not, is handed to CallSiteLink.pass and
            // the result is thrown, so the helper needs no throws clause.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    // Resolves the static bootstrap method that links the dynamic call sites
    private static MethodHandle bootstrapHandle() {
        // Finds IndyBootstrap's static method a, whose type comes from bootstrapType, through this
        // class's own lookup. The cell's content is cast back to MethodHandle on return.
        CallSiteLink linked = CallSiteLink.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Checked reflective failures, such as a missing method or denied access, are
                // converted by CallSiteLink.failure before being kept. Linkage errors are kept as
                // they are.
                linked = CallSiteLink.keep(1, null, CallSiteLink.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (Lookup, String, MethodType) returning CallSite is the standard parameter list of an
     * invokedynamic bootstrap method, and findStatic must match it exactly.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * (long, long) int is the shape of sites that take only the two keys and return an int.
     */
    private static MethodType intSiteType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 2 takes a receiver and the two keys and returns nothing. invokeExact is called as a
     * plain statement with no cast, which is what a void site type requires; adding a cast would
     * change the expected type.
     */
    private static void invokeVoid(Object target, long siteKey, long key) {
        CallSiteLink linked = CallSiteLink.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(2, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    /**
     * (Object, long, long) void is shared in shape with voidObjectType, which is declared
     * separately for cell 61.
     */
    private static MethodType voidSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 3 returns a OneBlockInventory for the receiver. The cast must name OneBlockInventory
     * exactly, because it forms part of the type invokeExact checks.
     */
    private static OneBlockInventory getInventoryOf(Object target, long siteKey, long key) {
        CallSiteLink linked = CallSiteLink.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(3, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", inventorySiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(3, null, error);
            }
        }
        try {
            return (OneBlockInventory) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    /**
     * Same parameters as voidSiteType, but with a OneBlockInventory return.
     */
    private static MethodType inventorySiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(OneBlockInventory.class, parameters);
    }

    /**
     * The OneBlockState return type serves five cells, 21, 23, 26, 28 and 31, each taking one
     * receiver and the two keys.
     */
    private static MethodType stateType() {
        return MethodType.methodType(OneBlockState.class, Object.class, long.class, long.class);
    }

    // Each helper below links its invokedynamic call site on first use and caches it in a numbered cell.
    private static boolean matches(Object world, Object state, long nova, long metadata) {
        // Cell 4, typed (Object, Object, long, long) boolean. The parameters are declared Object
        // so the symbolic type at invokeExact equals boolType exactly.
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(4);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.boolType());
                local = CallSiteLink.keep(4, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(4, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (boolean)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Shared with cell 22, isReady.
     */
    private static MethodType boolType() {
        return MethodType.methodType(Boolean.TYPE, Object.class, Object.class, long.class, long.class);
    }

    /**
     * Cell 5 takes one receiver and the two keys and returns a String. The String cast fixes the
     * return part of the call type.
     */
    private static String getText(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(5);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stringType());
                local = CallSiteLink.keep(5, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(5, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (String)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, Object.class, long.class, long.class);
    }

    /**
     * Cell 6 is one of twelve cells, 6 and 9 to 19, that use slotType. Each of them keeps its own
     * linked site even though their types are identical.
     */
    private static Slot findSlot(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(6);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(6, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(6, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * (Object, Object, long, long) Slot is the type for every Slot-returning site in this class.
     */
    private static MethodType slotType() {
        return MethodType.methodType(Slot.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * Cell 7 takes no receiver, only the two keys, and returns an int. It shares indexType with
     * cell 32.
     */
    private static int getIndex(long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(7);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", OneBlockContainer.indexType());
                local = CallSiteLink.keep(7, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(7, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (int)site.getTarget().invokeExact(nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static MethodType indexType() {
        return MethodType.methodType(Integer.TYPE, long.class, long.class);
    }

    /**
     * Cell 8 takes an int value ahead of the keys and returns nothing, the same shape as cell 64.
     */
    private static void setIndex(int index, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(8);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00eb", OneBlockContainer.indexSetType());
                local = CallSiteLink.keep(8, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(8, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            // Called as a statement, so invokeExact expects a void return, matching indexSetType.
            site.getTarget().invokeExact(index, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static MethodType indexSetType() {
        return MethodType.methodType(Void.TYPE, Integer.TYPE, long.class, long.class);
    }

    /**
     * Cell 9 has the same slotType as cell 6. The Slot cast on the result is part of the type
     * invokeExact checks.
     */
    private static Slot getSlotAt(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(9);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(9, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(9, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 10 takes two receivers and the keys, returning a Slot; it is linked separately from
     * cells 6 and 9.
     */
    private static Slot getSlotFor(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(10);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(10, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(10, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 11 is linked the same way as the other slotType cells, with its own entry in
     * CallSiteLink.cells.
     */
    private static Slot getSlotBy(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(11);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(11, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(11, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 12. If linking this site fails, the LinkageError goes into the cell in place of a site.
     */
    private static Slot getSlotOf(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(12);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(12, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(12, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 13 has the same Slot-returning shape, and errors from its target are rethrown through
     * CallSiteLink.pass.
     */
    private static Slot getSlotFrom(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(13);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(13, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(13, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 14 takes two Object arguments followed by the two long keys, in that order, as slotType
     * requires.
     */
    private static Slot getSlotIn(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(14);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(14, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(14, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 15. The first call links the site; later calls reuse what the cell holds.
     */
    private static Slot getSlotNear(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(15);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(15, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(15, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 16, another (Object, Object, long, long) Slot site with its own number.
     */
    private static Slot getSlotAround(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(16);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(16, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(16, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 17. Its arguments are passed through unchanged, and the key pair always comes last.
     */
    private static Slot getSlotBeside(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(17);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(17, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(17, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 18 uses slotType, the same as its neighbours, and returns a Slot.
     */
    private static Slot getSlotAlong(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(18);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(18, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(18, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 19 is the last of the slotType cells in this run.
     */
    private static Slot getSlotAbove(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(19);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(19, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(19, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 20, typed (Object, long, long) void, is invoked for its effect only.
     */
    private static void update(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(20);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.updateType());
                local = CallSiteLink.keep(20, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(20, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Same parameter list as voidSiteType, declared separately here for cell 20.
     */
    private static MethodType updateType() {
        return MethodType.methodType(Void.TYPE, Object.class, long.class, long.class);
    }

    /**
     * Cell 21 returns a OneBlockState for one receiver, using stateType.
     */
    private static OneBlockState getState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(21);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(21, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(21, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 22 shares boolType with cell 4 but keeps its own site.
     */
    private static boolean isReady(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(22);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.boolType());
                local = CallSiteLink.keep(22, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(22, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (boolean)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 23, another stateType site returning OneBlockState.
     */
    private static OneBlockState loadState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(23);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(23, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(23, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 24 takes two Objects and then two ints ahead of the keys. The int arguments must stay
     * primitive, because boxing them would change the call type.
     */
    private static void apply(Object world, Object state, int first, int second, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(24);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.applyType());
                local = CallSiteLink.keep(24, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(24, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            site.getTarget().invokeExact(world, state, first, second, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Also used by cell 29. It has the same shape as voidObjectIntIntType, which cells 42 and 50
     * use.
     */
    private static MethodType applyType() {
        return MethodType.methodType(Void.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, long.class, long.class);
    }

    /**
     * Cell 25 takes two receivers and the keys and returns an int, the same shape that
     * intObjectArgType gives cells 38, 43 and 54.
     */
    private static int count(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(25);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.countType());
                local = CallSiteLink.keep(25, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(25, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (int)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static MethodType countType() {
        return MethodType.methodType(Integer.TYPE, Object.class, Object.class, long.class, long.class);
    }

    /**
     * Cell 26 is a stateType site, cast to OneBlockState on return.
     */
    private static OneBlockState readState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(26);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(26, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(26, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 27 returns a World for the receiver. The World cast fixes the return part of the call
     * type.
     */
    private static World getWorld(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(27);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.worldType());
                local = CallSiteLink.keep(27, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(27, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (World)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Same shape as worldGetterType, used by cells 40, 45 and 56.
     */
    private static MethodType worldType() {
        return MethodType.methodType(World.class, Object.class, long.class, long.class);
    }

    /**
     * Cell 28, another stateType site.
     */
    private static OneBlockState getStateOf(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(28);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(28, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(28, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 29 uses applyType, the same as cell 24, with its own linked site.
     */
    private static void applyChange(Object world, Object state, int first, int second, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(29);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.applyType());
                local = CallSiteLink.keep(29, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(29, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            site.getTarget().invokeExact(world, state, first, second, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 30 takes one receiver and the keys and returns an int. It shares sizeType with cells 33
     * and 37.
     */
    private static int getSize(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(30);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.sizeType());
                local = CallSiteLink.keep(30, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(30, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (int)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Identical in shape to intGetterType, used by cells 47, 48, 51 and 59.
     */
    private static MethodType sizeType() {
        return MethodType.methodType(Integer.TYPE, Object.class, long.class, long.class);
    }

    /**
     * Cell 31 is the last stateType site, returning OneBlockState.
     */
    private static OneBlockState peekState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(31);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(31, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(31, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Cell 32 takes only the two keys and returns an int, the same shape as cell 7.
     */
    private static int getCount(long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(32);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", OneBlockContainer.indexType());
                callSiteLink = CallSiteLink.keep(32, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(32, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (int)callSite.getTarget().invokeExact(nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 33 uses sizeType with its own linked site.
     */
    private static int getTotal(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(33);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.sizeType());
                callSiteLink = CallSiteLink.keep(33, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(33, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (int)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 34 returns a raw List, so elements come back as Object and need casting by the caller.
     */
    private static List getList(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(34);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.listType());
                callSiteLink = CallSiteLink.keep(34, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(34, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (List)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Long.TYPE is the same class object as long.class, so this type equals one written with
     * long.class.
     */
    private static MethodType listType() {
        return MethodType.methodType(List.class, Object.class, Long.TYPE, Long.TYPE);
    }

    /**
     * Cell 35 takes a receiver, an int index and the keys. The (Object) cast looks redundant, but
     * invokeExact needs it to see Object as the return type.
     */
    private static Object getObject(Object world, int index, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(35);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.objectType());
                callSiteLink = CallSiteLink.keep(35, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(35, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (Object)callSite.getTarget().invokeExact(world, index, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    private static MethodType objectType() {
        return MethodType.methodType(Object.class, Object.class, Integer.TYPE, Long.TYPE, Long.TYPE);
    }

    /**
     * Cell 36 uses listType, the same as cell 34, but keeps its own site.
     */
    private static List collect(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(36);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.listType());
                callSiteLink = CallSiteLink.keep(36, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(36, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (List)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 37, a sizeType site returning an int.
     */
    private static int getLimit(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(37);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.sizeType());
                callSiteLink = CallSiteLink.keep(37, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(37, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (int)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

	/**
	 * Container subclass whose shown members are static bridges. Each forwards its arguments to a call
	 * site bound to a fixed slot number, name and method type, and always passes the two long keys
	 * last.
	 */
	// Each bridge links its call site on first use and caches the link (or the linkage error) in its slot.
	private static int invokeIntSite38(final Object receiver, final Object argument, final long key1, final long key2) {
		// Cell 38 is typed by intObjectArgType, and the int cast on the result is required by
		// invokeExact.
		CallSiteLink linked = CallSiteLink.cells.get(38);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(38, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", intObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(38, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, Object, long, long) int is shared by cells 38, 43 and 54.
	 */
	private static MethodType intObjectArgType() {
		Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Cell 39 returns OneBlockData for one receiver through dataGetterType.
	 */
	private static OneBlockData invokeDataSite39(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(39);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(39, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(39, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) OneBlockData is used by cells 39, 41, 44, 46, 49, 52, 55, 57, 60, 62
	 * and 70.
	 */
	private static MethodType dataGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(OneBlockData.class, parameters);
	}

	/**
	 * Cell 40 returns a World and casts it to World, so the symbolic call type matches
	 * worldGetterType.
	 */
	private static World invokeWorldSite40(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(40);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(40, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(40, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) World is shared by cells 40, 45 and 56.
	 */
	private static MethodType worldGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(World.class, parameters);
	}

	/**
	 * Cell 41, a dataGetterType site separate from cell 39.
	 */
	private static OneBlockData invokeDataSite41(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(41);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(41, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(41, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 42 takes two Objects and two ints ahead of the keys and returns nothing; invokeExact is
	 * used as a statement.
	 */
	private static void invokeVoidSite42(final Object receiver, final Object argument, final int first, final int second, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(42);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(42, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", voidObjectIntIntType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(42, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, Object, int, int, long, long) void is also used by cell 50.
	 */
	private static MethodType voidObjectIntIntType() {
		Class<?>[] parameters = {Object.class, Object.class, int.class, int.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 43 takes two receivers and returns an int, linked apart from cell 38.
	 */
	private static int invokeIntSite43(final Object receiver, final Object argument, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(43);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(43, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", intObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(43, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 44 returns OneBlockData, cast exactly to match dataGetterType.
	 */
	private static OneBlockData invokeDataSite44(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(44);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(44, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(44, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 45 returns a World, the same shape as cells 40 and 56.
	 */
	private static World invokeWorldSite45(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(45);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(45, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(45, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 46, another OneBlockData getter site.
	 */
	private static OneBlockData invokeDataSite46(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(46);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(46, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(46, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 47 takes one receiver and the keys and returns an int through intGetterType.
	 */
	private static int invokeIntSite47(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(47);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(47, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(47, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) int is shared by cells 47, 48, 51 and 59.
	 */
	private static MethodType intGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Cell 48, an intGetterType site with its own number.
	 */
	private static int invokeIntSite48(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(48);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(48, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(48, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 49 returns OneBlockData. Failures during linking go into the cell rather than escaping.
	 */
	private static OneBlockData invokeDataSite49(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(49);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(49, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(49, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 50 has the same shape as cell 42: void, with two ints between the Objects and the keys.
	 */
	private static void invokeVoidSite50(final Object receiver, final Object argument, final int first, final int second, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(50);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(50, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", voidObjectIntIntType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(50, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 51, an int getter for one receiver.
	 */
	private static int invokeIntSite51(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(51);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(51, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(51, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 52, a dataGetterType site.
	 */
	private static OneBlockData invokeDataSite52(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(52);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(52, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(52, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 53 passes an int value after the receiver and returns nothing. The int must stay
	 * primitive to match intSetterType.
	 */
	private static void invokeVoidSite53(final Object receiver, final int value, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(53);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(53, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "É", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(53, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, value, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, int, long, long) void is shared by cells 53 and 58.
	 */
	private static MethodType intSetterType() {
		Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 54 takes two receivers and the keys and returns an int.
	 */
	private static int invokeIntSite54(final Object receiver, final Object argument, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(54);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(54, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", intObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(54, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 55 returns OneBlockData for its receiver.
	 */
	private static OneBlockData invokeDataSite55(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(55);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(55, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(55, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 56 returns a World cast exactly to World.
	 */
	private static World invokeWorldSite56(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(56);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(56, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(56, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 57, another OneBlockData getter.
	 */
	private static OneBlockData invokeDataSite57(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(57);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(57, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(57, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 58 has the same void int-setter shape as cell 53, with a separate site.
	 */
	private static void invokeVoidSite58(final Object receiver, final int value, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(58);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(58, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "É", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(58, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, value, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 59 returns an int for one receiver.
	 */
	private static int invokeIntSite59(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(59);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(59, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(59, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 60 returns OneBlockData.
	 */
	private static OneBlockData invokeDataSite60(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(60);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(60, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(60, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 61 takes one receiver and the keys and returns nothing. It is called as a plain
	 * statement to match the void type.
	 */
	private static void invokeVoidSite61(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(61);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(61, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "ù", voidObjectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(61, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) void, the same shape as voidSiteType for cell 2.
	 */
	private static MethodType voidObjectType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 62, the last dataGetterType site before the receiverless ones.
	 */
	private static OneBlockData invokeDataSite62(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(62);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(62, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(62, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 63 takes no receiver, only the two keys, and returns an int.
	 */
	private static int invokeIntSite63(final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(63);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(63, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "º", intNoArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(63, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (long, long) int is shared by cells 63 and 65.
	 */
	private static MethodType intNoArgType() {
		Class<?>[] parameters = {long.class, long.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Cell 64 takes an int value and the keys and returns nothing; it has no receiver.
	 */
	private static void invokeVoidSite64(final int value, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(64);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(64, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "ë", staticIntSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(64, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(value, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (int, long, long) void is the same shape as indexSetType for cell 8.
	 */
	private static MethodType staticIntSetterType() {
		Class<?>[] parameters = {int.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 65, a receiverless int site linked apart from cell 63.
	 */
	private static int invokeIntSite65(final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(65);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(65, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "º", intNoArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(65, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 66 takes a receiver and an int index and returns Object. The explicit (Object) cast
	 * fixes the return type that invokeExact sees.
	 */
	private static Object invokeObjectSite66(final Object receiver, final int index, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(66);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(66, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", indexedObjectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(66, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, index, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, int, long, long) Object is the same shape as objectType for cell 35.
	 */
	private static MethodType indexedObjectType() {
		Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Cell 67 returns a raw List for its receiver.
	 */
	private static List invokeListSite67(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(67);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(67, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", listGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(67, null, error);
			}
		}
		try {
			return (List) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) List is equal to listType, because long.class and Long.TYPE are the
	 * same class.
	 */
	private static MethodType listGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(List.class, parameters);
	}

	/**
	 * Cell 68 takes two receivers and returns a boolean, cast to primitive boolean so the call
	 * type matches.
	 */
	private static boolean invokeBooleanSite68(final Object receiver, final Object argument, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(68);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(68, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", booleanObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(68, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, Object, long, long) boolean is the same shape as boolType for cells 4 and 22.
	 */
	private static MethodType booleanObjectArgType() {
		Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Cell 69 returns a String for one receiver.
	 */
	private static String invokeStringSite69(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(69);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(69, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", stringGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(69, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) String is the same shape as stringType for cell 5.
	 */
	private static MethodType stringGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Cell 70 is the final dataGetterType site.
	 */
	private static OneBlockData invokeDataSite70(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(70);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(70, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(70, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 71 takes one receiver and returns a primitive boolean.
	 */
	private static boolean invokeBooleanSite71(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(71);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(71, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", booleanGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(71, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) boolean is used only by cell 71.
	 */
	private static MethodType booleanGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Cell 72 returns an ItemStack, and the ItemStack cast is part of the call type.
	 */
	private static ItemStack invokeItemStackSite72(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(72);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(72, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", itemStackGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(72, null, error);
			}
		}
		try {
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) ItemStack is used only by cell 72.
	 */
	private static MethodType itemStackGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(ItemStack.class, parameters);
	}

	/**
	 * Cell 73 is the highest-numbered cell in this class and returns an Item for its receiver.
	 */
	private static Item invokeItemSite73(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(73);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(73, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", itemGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(73, null, error);
			}
		}
		try {
			return (Item) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * (Object, long, long) Item is used only by cell 73.
	 */
	private static MethodType itemGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(Item.class, parameters);
	}
}
