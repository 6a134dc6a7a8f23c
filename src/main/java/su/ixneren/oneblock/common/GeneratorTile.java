package su.ixneren.oneblock.common;

import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeneratorTile extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

    private AENetworkProxy proxy; // AE сеть
    private BaseActionSource actionSource; // Источник действий
    public long lastTick;
    private int slot;
    public int stage;
    int offsetX;
    int offsetY;
    int offsetZ;
    public String ownerName;
    public String displayName;
    private int selectedIndex;
    private String lastKey;
    private ItemStack[] inventory; // Инвентарь предметов
    private int[] inventorySlots;
    private final AnimationFactory animationFactory;
    public static boolean active;
    private static final String[] decodedStrings;
    private static final String[] decodedStrings2;
    private static final long[] encodedLongs;
    private static final Integer[] cachedIntegers;

    public GeneratorTile() {
        this.animationFactory = new AnimationFactory(this);
    }

    public GeneratorTile(String name) {
        long key = 96103017748397L;
        resetSlot(this, 0, 1673599333743741787L, key);
        resetStage(this, 0, 1715831515682391556L, key);
        resetOffsetX(this, 0, 1717780615795585343L, key);
        resetOffsetY(this, 0, 1671099458419186987L, key);
        this.animationFactory = new AnimationFactory(this);
        assignOwnerName(this, name, 1643438847658995602L, key);
        assignDisplayName(this,
                builderToString(appendSuffix(appendOwner(new StringBuilder(), name, 1629851807451738299L, key),
                decodeString(1170455100 - 7634, 1170455100 - 13561, (int) key), 1629851807451738299L, key),
                1714836601645804878L, key),
                1652604223559652182L, key);
        callConfigureNetwork(this, 1634708227888437151L, key);
        finishSetup(this, 1689461588433932254L, key);
    }

    // Автоматическая настройка AE сети
    private void configureNetwork() {
        long key = 93895426418213L;
        String type = readTypeName(this, -6393236877805150694L, key);
        int variant = -1;
        // Выбор варианта по имени типа (switch по строке)
        switch (hashOf(type, -6364005570299923942L, key)) {
            case 3373748:
                if (equalsFirstCase(type, decodeString(1148566410 + 29280, 1148566410 + 19109, (int) key),
                        -6461875922293481091L, key)) {
                    variant = 0;
                }
                break;
            case 651285275:
                if (equalsSecondCase(type, decodeString(1148566410 + 29285, -1148566410 - 20126, (int) key),
                        -6461875922293481091L, key)) {
                    variant = 1;
                }
                break;
            case -844549015:
                if (equalsThirdCase(type, decodeString(1148566410 + 29286, -1148566410 - 23883, (int) key),
                        -6461875922293481091L, key)) {
                    variant = 2;
                }
                break;
        }
        switch (variant) {
            case 0:
                setInventoryForFirst(this, new ItemStack[30], -6464252648274384010L, key);
                setSlotLayoutForFirst(this,
                        new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26 },
                        -6428560710456726550L, key);
                setSlotForFirst(this, decodeInt(4962, 0x2d3590bcaee879f4L ^ key), -6450289753650810420L, key);
                setProxyForFirst(this,
                        new AENetworkProxy(this, decodeString(1148566410 + 29270, -1148566410 + -(char) -29418, (int) key),
                        new ItemStack(firstVariantItem(-6393591021745207141L, key)), true), -6460720070660900046L, key);
                break;
            case 1:
                setInventoryForSecond(this, new ItemStack[30], -6464252648274384010L, key);
                setSlotLayoutForSecond(this,
                        new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26 },
                        -6428560710456726550L, key);
                setSlotForSecond(this, decodeInt(19486, 0x30daab92a51da689L ^ key), -6450289753650810420L, key);
                setProxyForSecond(this,
                        new AENetworkProxy(this, decodeString(1148566410 + 29300, -1148566410 + -(char) -17507, (int) key),
                        new ItemStack(secondVariantItem(-6443670667253879017L, key)), true), -6460720070660900046L, key);
                break;
            case 2:
                setInventoryForThird(this, new ItemStack[39], -6464252648274384010L, key);
                setSlotLayoutForThird(this,
                        new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35 },
                        -6428560710456726550L, key);
                setSlotForThird(this, decodeInt(23042, 0x16003817fcd53096L ^ key), -6450289753650810420L, key);
                setProxyForThird(this,
                        new AENetworkProxy(this, decodeString(1148566410 + 29300, -1148566410 + -(char) -17507, (int) key),
                        new ItemStack(thirdVariantItem(-6388471930628969522L, key)), true), -6460720070660900046L, key);
                break;
        }
        applyGridFlags(readProxy(this, -6412731120331866265L, key),
                new GridFlags[]{ requiredGridFlag(-6411552211261188203L, key) }, -6423031140128622253L, key);
        setActionSource(this, new MachineSource(this), -6388837390239860110L, key);
    }

    // Возвращает выходное значение; при совпадении цели на сервере — 80% от него
    public int getComparatorSignal(World world) {
        long key = 2192263209928L;
        if (world != null && !isRemoteWorld(world, -2059829050092901200L, key)
                && targetForNullCheck(this, -2136797985434108734L, key) != null
                && !isTargetEmpty(targetForEmptyCheck(this, -2136797985434108734L, key), -2053928820061485845L, key)
                && matchesTarget(targetForMatch(this, -2136797985434108734L, key),
                        decodeString(-1829868270 - 1298, 1829868270 + 14684, (int) key), -2113974261148962907L, key)) {
            return (int) (outputForScaling(this, -2047269488778972127L, key) * 0.8);
        }
        return outputValue(this, -2047269488778972127L, key);
    }

    // Регистрация контроллера анимации
    public void registerControllers(AnimationData data) {
        long key = 24814660207170L;
        addController(data,
                new AnimationController(this, decodeString(1660787970 + (char) -21378, -1660787970 + -(char) -7955, (int) key), 0.0F,
                this::predicate), -4414845611007928905L, key);
    }

    // Остановленный контроллер перезагружается, чтобы зацикленная анимация "idle" всегда шла заново
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory() {
        return this.animationFactory;
    }

    // Одни и те же выходные слоты для любой стороны; вставка только снизу, извлечение с любой стороны
    public int[] func_94128_d(int side) {
        return this.inventorySlots;
    }

    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return side == 0;
    }

    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return true;
    }

    // Бросает любое исключение, в том числе проверяемое, без объявления throws; тип возврата
    // нужен лишь для записи throw sneakyThrow(cause)
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable cause) throws T {
        throw (T) cause;
    }

    // Расшифровка таблиц строк и чисел
    static {
        try {
            String[] array = new String[32];
            int n = 0;
            String s = "";
            int length = "".length();
            int partLength = '\u000f';
            int position = -1;
            boolean secondBlock = false;
            while (true) {
                position++;
                String part = s.substring(position, position + partLength);
                char[] chars = part.toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 78;
                            break;
                        case 1:
                            mask = 107;
                            break;
                        case 2:
                            mask = 86;
                            break;
                        case 3:
                            mask = 4;
                            break;
                        case 4:
                            mask = 82;
                            break;
                        case 5:
                            mask = 19;
                            break;
                        default:
                            mask = 104;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ mask);
                } while (++index < chars.length);
                array[n++] = new String(chars).intern();
                if ((position += partLength) < length) {
                    partLength = s.charAt(position);
                    continue;
                }
                if (secondBlock) {
                    break;
                }
                // Переход ко второму блоку строк
                secondBlock = true;
                s = "";
                length = "".length();
                partLength = '\u0004';
                position = -1;
            }
            decodedStrings = array;
            decodedStrings2 = new String[32];
            final long n7 = 51638449478554L;
            final long[] array4 = new long[3];
            int count = 0;
            String longData = "";
            int longDataLength = "".length();
            int offset = 0;
            do {
                int start = offset;
                offset += 8;
                byte[] bytes = longData.substring(start, offset).getBytes("");
                array4[count++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48
                        | (bytes[2] & 0xFFL) << 40 | (bytes[3] & 0xFFL) << 32
                        | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                        | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ n7;
            } while (offset < longDataLength);
            encodedLongs = array4;
            cachedIntegers = new Integer[3];
        } catch (Throwable cause) {
            throw sneakyThrow(cause);
        }
    }
}
