/*
 * Decides where a shift-clicked stack goes in a machine container: three dedicated slots each
 * accept one item type (FirstSlotItem, SecondSlotItem, ThirdSlotItem), and every other slot falls
 * back to a general merge between the owner's slots and the rest. A check of the owner's name
 * against a decoded string picks between two slot layouts, which differ only by an offset of nine.
 * All helpers are called with the same seed plus a per-call long key, and the method acts only on
 * what they return. After most moves that reach the end of a branch, the owner's world and x, y, z
 * position are passed to a sync call.
 */
package su.ixneren.oneblock.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class MachineContainer extends Container {

    private static final String[] decodedStrings;

    // Shift-click transfer between the special slots, the machine slots and the player inventory.
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        // The same seed goes into every helper call below, paired with a different long key per
        // call; this method never inspects either value itself.
        long seed = 55928902245356L;
        int state = startState(-2692074147824704887L, seed);
        ItemStack result = null;
        // A zero flag turns on the layout-dependent routing; any other value skips straight to the
        // general move block further down.
        int flag = state;
        Slot slot = (Slot) slotAt(slotList(this, -2671013691987657102L, seed), slotIndex, -2669409122868600291L, seed);
        // When true, the dedicated slots are 36, 37 and 38 and their partner range is 39 to 63;
        // when false, they are 27, 28 and 29 and the range is 30 to 63.
        boolean named = hasName(getNameHolder(ownerForName(this, -2634756136223707974L, seed), -2697709679325256749L, seed), decodeString(161871450 + 24212, 161871450 + 4298, (int) seed), -2622315795356820300L, seed);
        // With a non-zero flag all layout checks are skipped and the stack is handled directly below.
        if (flag == 0) {
            if (named) {
                // Shift-clicking a dedicated slot only ever empties it outward: for example, slot
                // 36 holding a FirstSlotItem is merged into 39..63, while an empty slot or any
                // other item returns null and nothing moves.
                if (slotIndex == 36) {
                    if (hasStack(slot, -2643529022355453864L, seed)) {
                        if (stackItem(slotStack(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof FirstSlotItem) {
                            return mergeInto(this, slot, 39, 63, -2700561175487392805L, seed);
                        }
                    }
                    return null;
                } else if (slotIndex == 37) {
                    // Same rule as slot 36, but the check is for SecondSlotItem.
                    if (hasStackSecondUpper(slot, -2643529022355453864L, seed)) {
                        if (itemSecondUpper(stackSecondUpper(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof SecondSlotItem) {
                            return mergeSecondUpper(this, slot, 39, 63, -2700561175487392805L, seed);
                        }
                    }
                    return null;
                } else if (slotIndex == 38) {
                    // Same rule again for the third dedicated slot, checking for ThirdSlotItem.
                    if (hasStackThirdUpper(slot, -2643529022355453864L, seed)) {
                        if (itemThirdUpper(stackThirdUpper(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof ThirdSlotItem) {
                            return mergeThirdUpper(this, slot, 39, 63, -2700561175487392805L, seed);
                        }
                    }
                    return null;
                } else if (slotIndex > 36) {
                    Slot SlotNull = (Slot) firstSlotAtUpper(firstSlotListUpper(this, -2671013691987657102L, seed), 36, -2669409122868600291L, seed);
                    Slot SlotSol = (Slot) secondSlotAtUpper(secondSlotListUpper(this, -2671013691987657102L, seed), 37, -2669409122868600291L, seed);
                    Slot SlotVol = (Slot) thirdSlotAtUpper(thirdSlotListUpper(this, -2671013691987657102L, seed), 38, -2669409122868600291L, seed);
                    // An empty source slot has nothing to route, so the method returns before
                    // touching the owner or syncing.
                    if (!hasStackToSortUpper(slot, -2643529022355453864L, seed)) {
                        return null;
                    }
                    if (itemForFirstUpper(stackForFirstUpper(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof FirstSlotItem) {
                        // Two conditions can veto the move: a check on the owner's state, and an
                        // occupied target slot. A stack therefore only ever goes into an empty
                        // dedicated slot and never merges with one already there.
                        if (isFieldEmpty(readField(this, -2634756136223707974L, seed), -2633513345547024205L, seed)) {
                            return null;
                        }
                        if (firstTargetHasStackUpper(SlotNull, -2643529022355453864L, seed)) {
                            return null;
                        }
                        // The value from the transfer helper becomes the return value; for
                        // example, a FirstSlotItem clicked in slot 45 with slot 36 empty goes to
                        // 36.
                        result = transferSlot(this, slot, 36, -2624667530771300221L, seed);
                    } else if (itemForSecondUpper(stackForSecondUpper(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof SecondSlotItem) {
                        if (secondBlockedUpper(ownerForSecondUpper(this, -2634756136223707974L, seed), -2633513345547024205L, seed)) {
                            return null;
                        }
                        if (secondTargetHasStackUpper(SlotSol, -2643529022355453864L, seed)) {
                            return null;
                        }
                        result = transferSecondUpper(this, slot, 37, -2624667530771300221L, seed);
                    } else if (itemForThirdUpper(stackForThirdUpper(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof ThirdSlotItem) {
                        // The third item type must pass two separate owner checks, unlike the
                        // first two types, which need only one.
                        if (checkField(getField(this, -2634756136223707974L, seed), -2612927158427380018L, seed)) {
                            return null;
                        }
                        if (thirdLockedUpper(ownerForThirdCheckUpper(this, -2634756136223707974L, seed), -2647019090083885304L, seed)) {
                            return null;
                        }
                        if (thirdTargetHasStackUpper(SlotVol, -2643529022355453864L, seed)) {
                            return null;
                        }
                        result = transferThirdUpper(this, slot, 38, -2624667530771300221L, seed);
                    }
                    // This sync also runs when the stack matched none of the three item types; in
                    // that case result is still null and nothing moved.
                    syncAfterUpper(worldUpper(ownerForWorldUpper(this, -2634756136223707974L, seed), -2642977298155059740L, seed), posXUpper(ownerForPosXUpper(this, -2634756136223707974L, seed), -2684335417740892593L, seed), posYUpper(ownerForPosYUpper(this, -2634756136223707974L, seed), -2694849667556887508L, seed), posZUpper(ownerForPosZUpper(this, -2634756136223707974L, seed), -2707043082848154585L, seed), -2684154564444710201L, seed);
                    return result;
                }
            } else if (slotIndex == 27) {
                if (hasStackFirstLower(slot, -2643529022355453864L, seed)) {
                    if (itemFirstLower(stackFirstLower(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof FirstSlotItem) {
                        return mergeFirstLower(this, slot, 30, 63, -2700561175487392805L, seed);
                    }
                }
                return null;
            } else if (slotIndex == 28) {
                if (hasStackSecondLower(slot, -2643529022355453864L, seed)) {
                    if (itemSecondLower(stackSecondLower(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof SecondSlotItem) {
                        return mergeSecondLower(this, slot, 30, 63, -2700561175487392805L, seed);
                    }
                }
                return null;
            } else if (slotIndex == 29) {
                if (hasStackThirdLower(slot, -2643529022355453864L, seed)) {
                    if (itemThirdLower(stackThirdLower(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof ThirdSlotItem) {
                        return mergeThirdLower(this, slot, 30, 63, -2700561175487392805L, seed);
                    }
                }
                return null;
            } else if (slotIndex > 27) {
                Slot SlotNull = (Slot) firstSlotAtLower(firstSlotListLower(this, -2671013691987657102L, seed), 27, -2669409122868600291L, seed);
                Slot SlotSol = (Slot) secondSlotAtLower(secondSlotListLower(this, -2671013691987657102L, seed), 28, -2669409122868600291L, seed);
                Slot SlotVol = (Slot) thirdSlotAtLower(thirdSlotListLower(this, -2671013691987657102L, seed), 29, -2669409122868600291L, seed);
                if (!hasStackToSortLower(slot, -2643529022355453864L, seed)) {
                    return null;
                }
                if (itemForFirstLower(stackForFirstLower(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof FirstSlotItem) {
                    // Each type is blocked if the owner check fails or its dedicated slot is
                    // already occupied; the third type again needs two owner checks.
                    if (firstBlockedLower(ownerForFirstLower(this, -2634756136223707974L, seed), -2633513345547024205L, seed)) {
                        return null;
                    }
                    if (firstTargetHasStackLower(SlotNull, -2643529022355453864L, seed)) {
                        return null;
                    }
                    result = transferFirstLower(this, slot, 27, -2624667530771300221L, seed);
                } else if (itemForSecondLower(stackForSecondLower(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof SecondSlotItem) {
                    if (secondBlockedLower(ownerForSecondLower(this, -2634756136223707974L, seed), -2633513345547024205L, seed)) {
                        return null;
                    }
                    if (secondTargetHasStackLower(SlotSol, -2643529022355453864L, seed)) {
                        return null;
                    }
                    result = transferSecondLower(this, slot, 28, -2624667530771300221L, seed);
                } else if (itemForThirdLower(stackForThirdLower(slot, -2691987661269166995L, seed), -2701133105029979899L, seed) instanceof ThirdSlotItem) {
                    if (thirdBlockedLower(ownerForThirdLower(this, -2634756136223707974L, seed), -2612927158427380018L, seed)) {
                        return null;
                    }
                    if (thirdLockedLower(ownerForThirdCheckLower(this, -2634756136223707974L, seed), -2647019090083885304L, seed)) {
                        return null;
                    }
                    if (thirdTargetHasStackLower(SlotVol, -2643529022355453864L, seed)) {
                        return null;
                    }
                    result = transferThirdLower(this, slot, 29, -2624667530771300221L, seed);
                }
                // As in the first layout, this sync runs even when no item type matched, and null
                // is then returned.
                syncAfterLower(worldLower(ownerForWorldLower(this, -2634756136223707974L, seed), -2642977298155059740L, seed), posXLower(ownerForPosXLower(this, -2634756136223707974L, seed), -2684335417740892593L, seed), posYLower(ownerForPosYLower(this, -2634756136223707974L, seed), -2694849667556887508L, seed), posZLower(ownerForPosZLower(this, -2634756136223707974L, seed), -2707043082848154585L, seed), -2684154564444710201L, seed);
                return result;
            }
        }
        // Indices below 36 in the first layout, or below 27 in the second, fall through to this
        // general block, as does every index when the flag is non-zero.
        if ((flag != 0) || (slot != null && hasStackToMove(slot, -2643529022355453864L, seed))) {
            ItemStack InSlotStack = stackToMove(slot, -2691987661269166995L, seed);
            // The copy keeps the slot's contents as they were before the merge, which changes
            // InSlotStack in place. The caller receives that earlier state.
            result = copyStack(InSlotStack, -2633759049796588290L, seed);
            // With a non-zero flag no merge runs and remaining keeps the value of slotIndex, so
            // only index 0 reaches the clearing branch.
            int remaining = slotIndex;
            if (flag == 0) {
                // Slots below the owner's size belong to the owner and are merged toward the range
                // from the owner's start value to the slot count, passing true. Every other slot
                // is merged into 0 up to the owner's size, passing false. For example, if the size
                // is 27, slot 5 takes the first path and slot 40 the second.
                if (slotIndex < getSize(ownerForSize(this, -2634756136223707974L, seed), -2645863318417939385L, seed)) {
                    if (!canTransfer(this, InSlotStack, readInt(ownerForMergeStart(this, -2634756136223707974L, seed), -2645863318417939385L, seed), slotCount(slotListForMerge(this, -2671013691987657102L, seed), -2645643377059371531L, seed), true, -2655090521176200085L, seed)) {
                        return null;
                    }
                } else if (!canTransferToOwner(this, InSlotStack, 0, ownerSizeForBack(ownerForBack(this, -2634756136223707974L, seed), -2645863318417939385L, seed), false, -2655090521176200085L, seed)) {
                    return null;
                }
                // After a successful merge, the stack's leftover count decides whether the source
                // slot is cleared or only marked as changed.
                remaining = stackCount(InSlotStack, -2709818904072036645L, seed);
            }
            // A zero count empties the slot. The change notification in that case fires only on
            // the non-zero-flag path, while a partial move always notifies.
            if (remaining == 0) {
                setStack(slot, null, -2658264037293158467L, seed);
                if (flag != 0) {
                    onSlotChanged(slot, -2642397407449329915L, seed);
                }
            } else {
                onSlotChanged(slot, -2642397407449329915L, seed);
            }
        }
        // The final sync runs on every path that reaches here, including an empty clicked slot,
        // where result stays null.
        syncInventory(world(ownerForWorld(this, -2634756136223707974L, seed), -2642977298155059740L, seed), posX(ownerForPosX(this, -2634756136223707974L, seed), -2684335417740892593L, seed), posY(ownerForPosY(this, -2634756136223707974L, seed), -2694849667556887508L, seed), posZ(ownerForPosZ(this, -2634756136223707974L, seed), -2707043082848154585L, seed), -2684154564444710201L, seed);
        return result;
    }
}
