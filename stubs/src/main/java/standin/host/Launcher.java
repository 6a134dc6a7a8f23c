// Stand-in host's launcher: does FML's part for the @Mod classes named on the command line (inside LaunchWrapper, so
// Mixin has applied the mod's mixins), starts a server and on the client side a client, then plays a script of a
// player's input and prints what a person would see. It names no class of the mod.
package standin.host;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import appeng.api.storage.data.IAEItemStack;
import appeng.me.MENetwork;
import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIConfigLoader;
import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.relauncher.Side;
import hohserg.elegant.networking.impl.ElegantNetworking;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Bootstrap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.data.ClientDataHandler;

/**
 * Server and client share one thread here and are joined by direct calls, such as the connection's
 * sink and the controller's server link. In Minecraft, the integrated server runs on its own
 * thread, and everything between it and the client goes through packets.
 */
public class Launcher {
    private static final String PLAYER = "Player";

    private final boolean client;
    private final List<Object> mods = new ArrayList<>();
    private MinecraftServer server;
    private WorldServer world;
    private EntityPlayerMP serverPlayer;
    private Minecraft mc;
    private NBTTagCompound saved;
    private final Set<World> watchedWorlds = new HashSet<>();
    private List<String> neiConfigs;
    private int errors;

    private Launcher(boolean client) {
        this.client = client;
    }

    // Usage (run by Launch through standin.host.Main):
    //   --side client|server --mod <@Mod class> [--mod ...] --config <dir> [--script <file>]
    public static void main(String[] args) throws Exception {
        String side = "client";
        String config = "config";
        String script = null;
        List<String> modClasses = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--side": side = args[i + 1]; break;
                case "--mod": modClasses.add(args[i + 1]); break;
                case "--config": config = args[i + 1]; break;
                case "--script": script = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        Launcher host = new Launcher("client".equalsIgnoreCase(side));
        File configDir = new File(config).getAbsoluteFile();
        configDir.mkdirs();
        host.loadMods(modClasses, configDir);
        host.start();
        if (script != null) {
            for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                host.run(line.split("\\s+"));
            }
        }
        System.out.println("[host] done, " + host.errors + " script errors");
        if (host.errors > 0) System.exit(1);
    }

    // ---- FML's part ----

    private void loadMods(List<String> modClasses, File configDir) throws Exception {
        Side side = client ? Side.CLIENT : Side.SERVER;
        FMLCommonHandler.instance().setSide(side);
        // the game registers its own blocks and items before FML loads the mods
        Bootstrap.func_151354_b();
        System.out.println("[host] side " + side);
        // Mods are the --mod classes, loaded in the order given. FML instead finds @Mod classes by
        // scanning the mod files, and orders them by their declared dependencies.
        for (String name : modClasses) {
            Class<?> modClass = Class.forName(name);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) throw new IllegalArgumentException(name + " has no @Mod");
            Loader.addLoadedMod(mod.modid());
            Object instance = modClass.getDeclaredConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields()) {
                Object target = Modifier.isStatic(field.getModifiers()) ? null : instance;
                field.setAccessible(true);
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(target, instance);
                }
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String proxyClass = client ? proxy.clientSide() : proxy.serverSide();
                    field.set(target, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
                    System.out.println("[host] " + mod.modid() + " proxy " + proxyClass);
                }
            }
            mods.add(instance);
            System.out.println("[host] mod " + mod.modid() + " " + mod.version() + " (" + name + ")");
        }
        // Only these three load events are fired, and pre-initialization is built from the config
        // folder alone. FML also fires FMLConstructionEvent before pre-initialization and
        // FMLLoadCompleteEvent after post-initialization. Its pre-initialization event also gives
        // the mod's source file, metadata and discovered annotation data.
        fire(new FMLPreInitializationEvent(configDir));
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        Loader.setActiveModId("minecraft");
        printRegistered();
        try (Stream<Path> files = Files.walk(configDir.toPath())) {
            files.filter(Files::isRegularFile).sorted().forEach(p ->
                System.out.println("[host] config file " + configDir.toPath().relativize(p).toString().replace('\\', '/')));
        }
    }

    private void fire(FMLEvent event) throws Exception {
        for (Object mod : mods) {
            Loader.setActiveModId(mod.getClass().getAnnotation(Mod.class).modid());
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(mod, event);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(event.getEventType() + " of " + mod.getClass().getName()
                            + " failed", e.getCause());
                    }
                }
            }
        }
        System.out.println("[host] fired " + event.getEventType());
    }

    private void printRegistered() {
        for (String name : GameData.getBlockRegistry().getNames()) {
            if (!name.startsWith("minecraft:")) System.out.println("[host] block " + name);
        }
        for (String name : GameData.getItemRegistry().getNames()) {
            if (!name.startsWith("minecraft:")) System.out.println("[host] item " + name);
        }
        for (Map.Entry<String, Class<? extends TileEntity>> e : TileEntity.getRegisteredTileEntities().entrySet()) {
            if (!e.getValue().getName().startsWith("net.minecraft.")) {
                System.out.println("[host] tile entity " + e.getKey() + " " + e.getValue().getName());
            }
        }
        printBus("forge", MinecraftForge.EVENT_BUS);
        printBus("fml", FMLCommonHandler.instance().bus());
        for (Map.Entry<Object, IGuiHandler> e : NetworkRegistry.INSTANCE.getGuiHandlers().entrySet()) {
            System.out.println("[host] gui handler " + e.getValue().getClass().getName() + " for " + e.getKey().getClass().getName());
        }
        for (String packet : ElegantNetworking.listPackets()) {
            System.out.println("[host] packet " + packet);
        }
        if (client) {
            for (KeyBinding key : ClientRegistry.getRegisteredKeyBindings()) {
                System.out.println("[host] key binding " + key + " (" + Keyboard.getKeyName(key.func_151463_i()) + ")");
            }
            for (Map.Entry<Class<? extends TileEntity>, TileEntitySpecialRenderer> e
                : TileEntityRendererDispatcher.field_147556_a.field_147559_m.entrySet()) {
                System.out.println("[host] tile renderer " + e.getValue().getClass().getName() + " for " + e.getKey().getName());
            }
            for (Map.Entry<Integer, ISimpleBlockRenderingHandler> e : RenderingRegistry.getBlockHandlers().entrySet()) {
                System.out.println("[host] block renderer " + e.getKey() + " " + e.getValue().getClass().getName());
            }
        }
    }

    /** Each mixin that the served Mixin merged into a class loaded so far, as the merged members' @MixinMerged tell. */
    private static void printMixins() {
        Set<String> applied = new TreeSet<>();
        for (Class<?> loaded : Launch.classLoader.getLoadedClasses()) {
            for (Method method : loaded.getDeclaredMethods()) {
                MixinMerged mark = method.getAnnotation(MixinMerged.class);
                if (mark != null) applied.add(mark.mixin() + " applied to " + loaded.getName());
            }
        }
        for (String line : applied) System.out.println("[host] mixin " + line);
    }

    private static void printBus(String name, EventBus bus) {
        for (EventBus.Listener listener : bus.getListeners()) {
            System.out.println("[host] " + name + " bus handler " + listener);
        }
    }

    // ---- the server, and on the client side the client joined to it ----

    private void start() {
        // No server lifecycle event (FMLServerAboutToStartEvent, FMLServerStartingEvent,
        // FMLServerStartedEvent) is fired when this server is made. In FML these are fired as the
        // server starts, and commands are registered in the starting event.
        server = new MinecraftServer(!client);
        world = server.func_71218_a(0);
        serverPlayer = server.func_71203_ab().createPlayer(PLAYER, 0, 0.5D, 64.0D, 0.5D);
        if (client) {
            mc = new Minecraft(854, 480);
            joinClient();
            // what the server sends the player's connection reaches his client, as on a real server
            serverPlayer.field_71135_a.sink = this::sendToClient;
            mc.worldClickListener = this::worldClick;
            mc.field_71442_b.serverLink = new PlayerControllerMP.ServerLink() {
                @Override
                public void digBlock(int x, int y, int z, int side) {
                    serverPlayer.field_71134_c.func_73084_b(x, y, z);
                }

                @Override
                public void windowClick(int windowId, int slotId, int button, int mode) {
                    serverPlayer.field_71070_bA.func_75144_a(slotId, button, mode, serverPlayer);
                }
            };
        }
        System.out.println("[host] " + (client ? "client joined the integrated server" : "dedicated server started")
            + ", player " + PLAYER + " at 0.5 64 0.5");
        printMixins();
    }

    /** The client gets a fresh copy of the server world: every block and tile, then every later change. */
    private void joinClient() {
        EntityClientPlayerMP player = mc.joinWorld(new WorldClient(0), PLAYER);
        player.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v,
            serverPlayer.field_70177_z, serverPlayer.field_70125_A);
        player.chatListener = message -> System.out.println("[host] chat from " + PLAYER + ": " + message);
        sendWorldToClient();
    }

    /** Sends the current server world's blocks and tiles to the client, and from then on its changes while it is current. */
    private void sendWorldToClient() {
        // Every block is sent as its own block-change packet, followed by its tile's description
        // packet. A Minecraft server sends whole chunks in chunk-data packets and then the tiles'
        // description packets.
        for (int[] p : world.getBlockPositions()) sendToClient(p[0], p[1], p[2]);
        WorldServer watched = world;
        if (!watchedWorlds.add(watched)) return;
        watched.func_72954_a(new IWorldAccess() {
            @Override
            public void func_147586_a(int x, int y, int z) {
                if (watched == world) sendToClient(x, y, z);
            }
        });
    }

    private void sendToClient(int x, int y, int z) {
        if (mc == null || mc.netHandler == null) return;
        sendToClient(new S23PacketBlockChange(x, y, z, world));
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile != null) sendToClient(tile.func_145844_m());
    }

    /** A packet of the server's reaches the client's connection: a block change or a tile's data (others are dropped). */
    private void sendToClient(Packet packet) {
        if (packet instanceof S23PacketBlockChange) {
            mc.netHandler.func_147234_a((S23PacketBlockChange) packet);
        } else if (packet instanceof S35PacketUpdateTileEntity) {
            mc.netHandler.func_147273_a((S35PacketUpdateTileEntity) packet);
        }
    }

    /**
     * A right press in the world that no MouseEvent handler cancelled: the block is used on both sides (the server's
     * use also places a held block), else the held item is used on both sides.
     */
    private void worldClick(int button, MovingObjectPosition target) {
        if (button != 1) return;
        EntityClientPlayerMP player = mc.field_71439_g;
        boolean used = false;
        if (target != null && target.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            int x = target.field_72311_b, y = target.field_72312_c, z = target.field_72309_d, side = target.field_72310_e;
            // The click always hits the block's centre (0.5, 0.5, 0.5) here, whereas Minecraft
            // passes the point where the player's ray meets the block.
            used = mc.field_71441_e.func_147439_a(x, y, z).func_149727_a(mc.field_71441_e, x, y, z, player, side, 0.5F, 0.5F, 0.5F);
            // Only the server lets the held item act on the block here. When the block was not
            // activated, Minecraft's client controller also runs the held item's use on its own
            // world (tryPlaceItemIntoWorld). So here a placed block reaches the client only
            // through the block change it is sent.
            used |= serverPlayer.field_71134_c.func_73078_a(serverPlayer, world, serverPlayer.func_71045_bC(), x, y, z, side,
                0.5F, 0.5F, 0.5F);
        }
        // the client uses the held item first, then the server, whose answer may change the client's stack
        ItemStack held = player.func_71045_bC();
        if (!used && held != null) {
            ItemStack result = held.func_77973_b().func_77659_a(held, mc.field_71441_e, player);
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c,
                result != null && result.field_77994_a > 0 ? result : null);
        }
        if (!used && serverPlayer.func_71045_bC() != null) {
            serverPlayer.field_71134_c.func_73085_a(serverPlayer, world, serverPlayer.func_71045_bC());
        }
    }

    // ---- the script ----

    private void run(String[] a) {
        try {
            command(a);
        } catch (ScriptError | NumberFormatException | IndexOutOfBoundsException e) {
            errors++;
            System.out.println("[host] error: " + e);
        } catch (RuntimeException e) {
            errors++;
            System.out.println("[host] error: " + e);
            e.printStackTrace(System.out);
        }
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "place": {
                Block block = Block.func_149684_b(a[1]);
                if (block == null) throw new ScriptError("no block " + a[1]);
                int x = i(a[2]), y = i(a[3]), z = i(a[4]);
                // Placing sets the script's metadata and then calls only onBlockPlacedBy.
                // Minecraft's ItemBlock takes the metadata from the block's onBlockPlaced and
                // calls onPostBlockPlaced after onBlockPlacedBy.
                world.func_147465_d(x, y, z, block, a.length > 5 ? i(a[5]) : 0, 3);
                block.func_149689_a(world, x, y, z, serverPlayer, new ItemStack(block));
                printBlock(x, y, z);
                break;
            }
            case "give": {
                Item item = (Item) Item.field_150901_e.func_82594_a(a[1]);
                if (item == null) throw new ScriptError("no item " + a[1]);
                int count = a.length > 2 ? i(a[2]) : 1, meta = a.length > 3 ? i(a[3]) : 0;
                for (EntityPlayer player : players()) player.field_71071_by.func_70441_a(new ItemStack(item, count, meta));
                printInventory();
                break;
            }
            case "tp":
                for (EntityPlayer player : players()) {
                    player.func_70012_b(d(a[1]), d(a[2]), d(a[3]), a.length > 4 ? (float) d(a[4]) : player.field_70177_z,
                        a.length > 5 ? (float) d(a[5]) : player.field_70125_A);
                }
                break;
            case "warp": {
                // another world, as a server's warp or a portal sends the player: the server moves him into the
                // dimension's world, the client gets that world anew (as a respawn packet does) with its blocks
                int dim = i(a[1]);
                // The player is moved by editing the two worlds' entity lists directly. Minecraft
                // moves him through the server configuration manager, which sends a respawn
                // packet, and FML fires a PlayerChangedDimensionEvent there; neither happens here.
                world.field_72996_f.remove(serverPlayer);
                world.field_73010_i.remove(serverPlayer);
                world = server.func_71218_a(dim);
                world.func_72838_d(serverPlayer);
                if (client) {
                    mc.changeWorld(new WorldClient(dim));
                    sendWorldToClient();
                }
                for (EntityPlayer player : players()) {
                    player.func_70012_b(d(a[2]), d(a[3]), d(a[4]), a.length > 5 ? (float) d(a[5]) : player.field_70177_z,
                        a.length > 6 ? (float) d(a[6]) : player.field_70125_A);
                }
                System.out.println("[host] " + PLAYER + " warped to dimension " + dim);
                break;
            }
            case "player":
                for (EntityPlayer player : players()) {
                    System.out.println("[host] " + (player.field_70170_p.field_72995_K ? "client" : "server") + " player at "
                        + player.field_70165_t + " " + player.field_70163_u + " " + player.field_70161_v + " in dimension "
                        + player.field_70170_p.field_73011_w.field_76574_g + ", yaw " + player.field_70177_z);
                }
                break;
            case "nei":
                clientOnly();
                printNeiPage(a);
                break;
            case "rightclick": {
                int x = i(a[1]), y = i(a[2]), z = i(a[3]);
                if (client) {
                    lookAt(x, y, z);
                    Mouse.pressButton(1);
                    Mouse.releaseButton(1);
                    tick(1);
                } else {
                    serverPlayer.field_71134_c.func_73078_a(serverPlayer, world, serverPlayer.func_71045_bC(), x, y, z,
                        a.length > 4 ? i(a[4]) : 1, 0.5F, 0.5F, 0.5F);
                }
                printBlock(x, y, z);
                printScreen();
                break;
            }
            case "break": {
                int x = i(a[1]), y = i(a[2]), z = i(a[3]);
                if (client) {
                    // a finished dig: the server is told, then the client's controller breaks it (onPlayerDestroyBlock)
                    lookAt(x, y, z);
                    mc.field_71442_b.breakBlock(x, y, z, a.length > 4 ? i(a[4]) : 1);
                } else {
                    serverPlayer.field_71134_c.func_73084_b(x, y, z);
                }
                printBlock(x, y, z);
                break;
            }
            case "tick":
                tick(a.length > 1 ? i(a[1]) : 1);
                break;
            case "slot": {
                // a click on a slot of the open container (mode 1: with shift); on the client through its controller
                int slotId = i(a[1]), button = a.length > 2 ? i(a[2]) : 0, mode = a.length > 3 ? i(a[3]) : 0;
                if (client) {
                    mc.field_71442_b.func_78753_a(mc.field_71439_g.field_71070_bA.field_75152_c, slotId, button, mode,
                        mc.field_71439_g);
                    tick(1);
                } else {
                    serverPlayer.field_71070_bA.func_75144_a(slotId, button, mode, serverPlayer);
                }
                printInventory();
                break;
            }
            case "network":
                if (a.length > 1) {
                    MENetwork.INSTANCE.connected = !a[1].equals("disconnect");
                    MENetwork.INSTANCE.accepting = a[1].equals("accept");
                }
                StringBuilder held = new StringBuilder();
                for (IAEItemStack stored : MENetwork.INSTANCE.getStoredItems()) {
                    ItemStack stack = stored.getItemStack();
                    held.append(' ').append(stack.field_77994_a).append('x')
                        .append(Item.field_150901_e.func_148750_c(stack.func_77973_b())).append(':').append(stack.func_77960_j());
                }
                System.out.println("[host] network " + (MENetwork.INSTANCE.connected ? "" : "disconnected, ")
                    + (MENetwork.INSTANCE.accepting ? "accepting" : "refusing") + ", holds" + held);
                break;
            case "wait":
                // real time passes, as between a player's clicks
                try {
                    // Only real time passes: no server or client tick runs during the sleep,
                    // whereas in Minecraft both sides keep ticking meanwhile.
                    Thread.sleep(i(a[1]));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                break;
            case "key":
                clientOnly();
                Keyboard.pressKey(i(a[1]));
                Keyboard.releaseKey(i(a[1]));
                tick(1);
                break;
            case "click":
                clientOnly();
                if (mc.field_71462_r == null) throw new ScriptError("no screen is open");
                mc.clickScreen(i(a[1]), i(a[2]), a.length > 3 ? i(a[3]) : 0);
                tick(1);
                printScreen();
                break;
            case "opengui":
                serverPlayer.openGui(mods.get(mods.size() - 1), i(a[1]), world, i(a[2]), i(a[3]), i(a[4]));
                printScreen();
                break;
            case "save":
                // The world is saved as one NBT compound of blocks and tiles, whereas Minecraft
                // saves each chunk separately to region files.
                saved = world.saveToNBT();
                System.out.println("[host] saved " + world.getBlockPositions().size() + " blocks, "
                    + world.field_147482_g.size() + " tile entities");
                break;
            case "load":
                load();
                break;
            case "block":
                printBlock(i(a[1]), i(a[2]), i(a[3]));
                break;
            case "tile":
                printTile("server", world, i(a[1]), i(a[2]), i(a[3]));
                if (client) printTile("client", mc.field_71441_e, i(a[1]), i(a[2]), i(a[3]));
                break;
            case "inventory":
                printInventory();
                break;
            case "chat":
                if (client) System.out.println("[host] chat sent " + mc.field_71439_g.sentChat);
                break;
            case "screen":
                clientOnly();
                printScreen();
                break;
            case "tab":
            case "button":
                clientOnly();
                clickText(String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
                break;
            case "balance":
                // as a server admin sets it: the player's balance of a currency, synced to his client
                if (a.length > 1) {
                    Currency currency = CurrencyHandler.getCurrency(a[1]);
                    if (currency == null) throw new ScriptError("no currency " + a[1]);
                    CurrencyHandler.setBalance(PLAYER, currency, Long.parseLong(a[2]));
                }
                for (Currency currency : CurrencyHandler.getCurrencies()) {
                    System.out.println("[host] balance " + currency.getCurrencyId() + ": server "
                        + CurrencyHandler.getBalance(PLAYER, currency)
                        + (client ? ", client " + ClientDataHandler.getLongDataValue(currency.getCurrencyId()) : ""));
                }
                break;
            default:
                throw new ScriptError("unknown command " + a[0]);
        }
    }

    /**
     * Each step runs one server tick and then one client tick, in that order, and only when the
     * script asks. In Minecraft the two sides tick independently at their own rate on separate
     * threads.
     */
    private void tick(int n) {
        for (int t = 0; t < n; t++) {
            server.func_71217_p();
            if (client) mc.func_71407_l();
        }
    }

    /** Loads the saved world back: the saved blocks and tiles are set again, the tiles made anew from their NBT. */
    private void load() {
        if (saved == null) throw new ScriptError("nothing saved");
        for (Object o : new ArrayList<Object>(world.field_147482_g)) {
            TileEntity tile = (TileEntity) o;
            tile.onChunkUnload();
            world.func_147475_p(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
        }
        world.loadFromNBT(saved);
        for (int[] p : world.getBlockPositions()) sendToClient(p[0], p[1], p[2]);
        System.out.println("[host] loaded " + world.getBlockPositions().size() + " blocks, "
            + world.field_147482_g.size() + " tile entities");
    }

    private void clientOnly() {
        if (!client) throw new ScriptError("a client command, and this is a server");
    }

    private List<EntityPlayer> players() {
        List<EntityPlayer> players = new ArrayList<>();
        players.add(serverPlayer);
        if (client) players.add(mc.field_71439_g);
        return players;
    }

    /** Turns both players' eyes to the middle of the block. */
    private void lookAt(int x, int y, int z) {
        for (EntityPlayer player : players()) {
            double dx = x + 0.5D - player.field_70165_t;
            double dy = y + 0.5D - (player.field_70163_u + player.func_70047_e());
            double dz = z + 0.5D - player.field_70161_v;
            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
            player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, yaw, pitch);
        }
    }

    private void printBlock(int x, int y, int z) {
        System.out.println("[host] block " + x + " " + y + " " + z + ": server " + describe(world, x, y, z)
            + (client ? ", client " + describe(mc.field_71441_e, x, y, z) : ""));
    }

    private static String describe(World w, int x, int y, int z) {
        Block block = w.func_147439_a(x, y, z);
        return Block.field_149771_c.func_148750_c(block) + ":" + w.func_72805_g(x, y, z);
    }

    private static void printTile(String side, World w, int x, int y, int z) {
        TileEntity tile = w.func_147438_o(x, y, z);
        NBTTagCompound tag = new NBTTagCompound();
        if (tile != null) tile.func_145841_b(tag);
        System.out.println("[host] " + side + " tile " + x + " " + y + " " + z + ": "
            + (tile == null ? "none" : tile.getClass().getName() + " " + tag));
    }

    private void printInventory() {
        for (EntityPlayer player : players()) {
            StringBuilder s = new StringBuilder();
            ItemStack[] slots = player.field_71071_by.field_70462_a;
            for (int slot = 0; slot < slots.length; slot++) {
                ItemStack stack = slots[slot];
                if (stack == null) continue;
                s.append(' ').append(slot).append('=').append(stack.field_77994_a).append('x')
                    .append(Item.field_150901_e.func_148750_c(stack.func_77973_b())).append(':').append(stack.func_77960_j());
            }
            System.out.println("[host] " + (player.field_70170_p.field_72995_K ? "client" : "server") + " inventory" + s);
        }
    }

    /**
     * NEI's part: on first use its loader runs the NEI*Config classes it finds; then each recipe handler is asked for
     * the page of the output id ("item" with a registry name asks for the recipes of that item), and each recipe on the
     * page is drawn: its result and the tips drawn on it.
     */
    private void printNeiPage(String[] a) {
        if (neiConfigs == null) {
            neiConfigs = NEIConfigLoader.loadConfigs(Launch.classLoader);
            for (String config : neiConfigs) System.out.println("[host] nei config " + config);
        }
        Object[] results = new Object[0];
        if ("item".equals(a[1])) {
            Item item = (Item) Item.field_150901_e.func_82594_a(a[2]);
            if (item == null) throw new ScriptError("no item " + a[2]);
            results = new Object[] {new ItemStack(item, 1, a.length > 3 ? i(a[3]) : 0)};
        }
        for (TemplateRecipeHandler registered : API.getRecipeHandlers()) {
            TemplateRecipeHandler handler = registered.getRecipeHandler(a[1], results);
            if (handler.arecipes.isEmpty()) continue;
            System.out.println("[host] nei page " + handler.getRecipeName() + " (" + handler.getHandlerId() + "), "
                + handler.arecipes.size() + " recipes");
            for (int r = 0; r < handler.arecipes.size(); r++) {
                GuiDraw.drawnText.clear();
                handler.drawBackground(r);
                ItemStack result = handler.arecipes.get(r).getResult().item;
                System.out.println("[host] nei recipe " + Item.field_150901_e.func_148750_c(result.func_77973_b()) + ":"
                    + result.func_77960_j() + ": " + String.join(" | ", GuiDraw.drawnText));
            }
        }
    }

    /**
     * Clicks the open screen where a text is drawn (a named button, a tab, a mine of a list): the first string the
     * screen draws that reads the text without its colour codes, else the first that holds it. The point is just
     * inside the text's top left corner, so inside the button that shows it.
     */
    private void clickText(String text) {
        GuiScreen screen = mc.field_71462_r;
        if (screen == null) throw new ScriptError("no screen is open");
        // the screen alone is drawn, so that no text of the world (a hologram) is taken for a button
        FontRenderer.clearDrawn();
        screen.func_73863_a(Mouse.getX() * screen.field_146294_l / mc.field_71443_c,
            screen.field_146295_m - Mouse.getY() * screen.field_146295_m / mc.field_71440_d - 1, 1.0F);
        FontRenderer.Drawn target = null;
        for (FontRenderer.Drawn d : FontRenderer.getDrawn()) {
            String shown = FontRenderer.stripCodes(d.text);
            if (shown.equals(text)) {
                target = d;
                break;
            }
            if (target == null && shown.contains(text)) target = d;
        }
        if (target == null) throw new ScriptError("no \"" + text + "\" on the screen");
        mc.clickScreen(Math.round(target.x) + 1, Math.round(target.y) + 1, 0);
        tick(1);
        printScreen();
    }

    private void printScreen() {
        if (!client) return;
        List<FontRenderer.Drawn> drawn = mc.renderFrame(1.0F);
        System.out.println("[host] screen " + (mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getName()));
        for (FontRenderer.Drawn d : drawn) System.out.println("[host] drawn " + d);
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    /** A script line that cannot be played (unknown command or name, missing argument, client command on a server). */
    private static final class ScriptError extends RuntimeException {
        ScriptError(String message) {
            super(message);
        }
    }
}
