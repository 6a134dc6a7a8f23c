package su.ixneren.oneblock.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;

public class OneBlockContainer extends Container {
   private final OneBlockMachine machine;
   private int lastValue;
   private int lastProgress;
   public static int counter;
   private static final String[] strings;
   private static final String[] stringCache;

   public OneBlockContainer(InventoryPlayer playerInventory, OneBlockMachine machine) {
      this.machine = machine;
      int flowFlag = loadConstructorFlag(-1574108961649438195L, 72790377818984L);
      openMachineInventory(machineForOpen(this, -1447054407934944194L, 72790377818984L), -1467892245128531010L, 72790377818984L);
      int slotIndex = 0;
      int row;
      int column;
      boolean largeLayout = nameMatches(machineName(machine, -1581960043431308457L, 72790377818984L), decodeString(727962780 - 28721, -727962780 - -(char) -18013, (int)72790377818984L), -1504244866012845008L, 72790377818984L);
      if (flowFlag == 0 && largeLayout) {
         for(row = 0; row < 4; ++row) {
            for(column = 0; column < 9; ++column) {
               addLargeGridSlot(this, new LargeGridSlot(this, machine, slotIndex, 22 + column * 18, 28 + row * 18), -1549749854104258909L, 72790377818984L);
               ++slotIndex;
            }
         }

         addLargeSideSlotTop(this, new LargeSideSlotTop(this, machine, slotIndex, 210, 28, machine), -1549749854104258909L, 72790377818984L);
         ++slotIndex;
         addLargeSideSlotMiddle(this, new LargeSideSlotMiddle(this, machine, slotIndex, 210, 46, machine), -1549749854104258909L, 72790377818984L);
         ++slotIndex;
         addLargeSideSlotBottom(this, new LargeSideSlotBottom(this, machine, slotIndex, 210, 64, machine), -1549749854104258909L, 72790377818984L);

         for(row = 0; row < 3; ++row) {
            for(column = 0; column < 9; ++column) {
               addLargeInventorySlot(this, new Slot(playerInventory, column + row * 9 + 9, 22 + column * 18, 127 + row * 18), -1549749854104258909L, 72790377818984L);
            }
         }

         for(column = 0; column < 9; ++column) {
            addLargeHotbarSlot(this, new Slot(playerInventory, column, 22 + column * 18, 185), -1549749854104258909L, 72790377818984L);
         }

         return;
      }

      if (flowFlag != 0) {
         // A set flow flag adds only the first hotbar slot.
         addSmallHotbarSlot(this, new Slot(playerInventory, 0, 22, 167), -1549749854104258909L, 72790377818984L);
         return;
      }

      for(row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            addSmallGridSlot(this, new SmallGridSlot(this, machine, slotIndex, 22 + column * 18, 28 + row * 18), -1549749854104258909L, 72790377818984L);
            ++slotIndex;
         }
      }

      addSmallSideSlotTop(this, new SmallSideSlotTop(this, machine, slotIndex, 210, 28, machine), -1549749854104258909L, 72790377818984L);
      ++slotIndex;
      addSmallSideSlotMiddle(this, new SmallSideSlotMiddle(this, machine, slotIndex, 210, 46, machine), -1549749854104258909L, 72790377818984L);
      ++slotIndex;
      addSmallSideSlotBottom(this, new SmallSideSlotBottom(this, machine, slotIndex, 210, 64, machine), -1549749854104258909L, 72790377818984L);

      for(row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            addSmallInventorySlot(this, new Slot(playerInventory, column + row * 9 + 9, 22 + column * 18, 109 + row * 18), -1549749854104258909L, 72790377818984L);
         }
      }

      for(column = 0; column < 9; ++column) {
         addSmallHotbarSlot(this, new Slot(playerInventory, column, 22 + column * 18, 167), -1549749854104258909L, 72790377818984L);
      }

   }

   @Override
   public void func_75134_a(EntityPlayer player) {
      super.func_75134_a(player);
      closeMachineInventory(machineForClose(this, -2170706871285721547L, 101176028750179L), -2187449244554059235L, 101176028750179L);
   }

   public boolean func_75145_c(EntityPlayer player) {
      return isUseableByPlayer(machineForUseCheck(this, -580911567431548891L, 129316122851187L), player, -584419937842834503L, 129316122851187L);
   }

   public void func_75132_a(ICrafting crafting) {
      sendInitialFirstValue(crafting, this, 0, initialFirstValue(machineForInitialFirst(this, -1837911918029844053L, 45373068207869L), worldForInitial(machineForInitialWorld(this, -1837911918029844053L, 45373068207869L), -1854539943434585867L, 45373068207869L), -1843836611193234184L, 45373068207869L), -1731333358178204229L, 45373068207869L);
      sendInitialSecondValue(crafting, this, 1, initialSecondValue(machineForInitialSecond(this, -1837911918029844053L, 45373068207869L), -1864490313409959958L, 45373068207869L), -1731333358178204229L, 45373068207869L);
   }

   @Override
   public void func_75142_b() {
      int flowFlag = loadSyncFlag(-1532151694636002666L, 90333103385587L);
      super.func_75142_b();
      boolean interrupted = false;
      for(int index = 0; index < crafterCount(craftersForCount(this, -1556982946627404981L, 90333103385587L), -1488534612755687958L, 90333103385587L); ++index) {
         ICrafting crafting = (ICrafting)crafterAt(craftersForGet(this, -1556982946627404981L, 90333103385587L), index, -1519056136032300542L, 90333103385587L);
         if (flowFlag != 0) {
            interrupted = true;
            break;
         }

         if (lastFirstValue(this, -1477781777685679285L, 90333103385587L) != currentFirstValue(machineForFirstCheck(this, -1481658210035508059L, 90333103385587L), worldForFirstCheck(machineForFirstCheckWorld(this, -1481658210035508059L, 90333103385587L), -1491497611337927173L, 90333103385587L), -1484187644578328074L, 90333103385587L)) {
            sendFirstValue(crafting, this, 0, firstValueToSend(machineForFirstSend(this, -1481658210035508059L, 90333103385587L), worldForFirstSend(machineForFirstSendWorld(this, -1481658210035508059L, 90333103385587L), -1491497611337927173L, 90333103385587L), -1484187644578328074L, 90333103385587L), -1515626099431438155L, 90333103385587L);
         }

         if (lastSecondValue(this, -1542612301388421300L, 90333103385587L) != currentSecondValue(machineForSecondCheck(this, -1481658210035508059L, 90333103385587L), -1508278593248040220L, 90333103385587L)) {
            sendSecondValue(crafting, this, 1, secondValueToSend(machineForSecondSend(this, -1481658210035508059L, 90333103385587L), -1508278593248040220L, 90333103385587L), -1515626099431438155L, 90333103385587L);
         }
      }

      if (!interrupted) {
         storeFirstValue(this, firstValueToStore(machineForFirstStore(this, -1481658210035508059L, 90333103385587L), worldForFirstStore(machineForFirstStoreWorld(this, -1481658210035508059L, 90333103385587L), -1491497611337927173L, 90333103385587L), -1484187644578328074L, 90333103385587L), -1477781777685679285L, 90333103385587L);
         storeSecondValue(this, secondValueToStore(machineForSecondStore(this, -1481658210035508059L, 90333103385587L), -1508278593248040220L, 90333103385587L), -1542612301388421300L, 90333103385587L);
      }

      updateMachine(machineForUpdate(this, -1481658210035508059L, 90333103385587L), -1469959285231697138L, 90333103385587L);
      if (loadSyncCheckFlag(-1518511357890581675L, 90333103385587L) != 0) {
         ++flowFlag;
         storeSyncFlag(flowFlag, -1532151694636002666L, 90333103385587L);
      }

   }

   // Decodes the packed string table, chunk by chunk, with a repeating XOR mask.
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\b';
      int position = -1;

      while(true) {
         ++position;
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int mask;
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

            chars[index] = (char)(chars[index] ^ mask);
            ++index;
         } while(index < chars.length);

         decoded[count++] = new String(chars).intern();
         if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
            continue;
         }

         break;
      }

      strings = decoded;
      stringCache = new String[2];
   }
}
