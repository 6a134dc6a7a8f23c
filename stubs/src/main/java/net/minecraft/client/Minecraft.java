// Stand-in for Minecraft 1.7.10 (the host): the client singleton with its world, player, controller, screen, font and input,
// ticked and rendered by the host launcher (no display: input comes from the fed Mouse/Keyboard, drawn text is recorded).
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Timer;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    private static Minecraft theMinecraft;

    /** theWorld. */
    public WorldClient field_71441_e;
    /** thePlayer. */
    public EntityClientPlayerMP field_71439_g;
    /** playerController. */
    public PlayerControllerMP field_71442_b;
    /** currentScreen. */
    public GuiScreen field_71462_r;
    /** renderViewEntity. */
    public EntityLivingBase field_71451_h;
    /** fontRenderer. */
    public FontRenderer field_71466_p = new FontRenderer();
    /** gameSettings. */
    public GameSettings field_71474_y = new GameSettings();
    /** displayWidth, displayHeight. */
    public int field_71443_c, field_71440_d;
    /** timer (its renderPartialTicks is set by each rendered frame). */
    public Timer field_71428_T = new Timer(20.0F);
    /** renderEngine. */
    public TextureManager field_71446_o = new TextureManager();
    /** objectMouseOver: what the player looks at, traced each tick from the player's eyes. */
    public MovingObjectPosition field_71476_x;

    /** The client's play connection. */
    public final NetHandlerPlayClient netHandler;
    /**
     * Set by the launcher: told of an in-world mouse press that the MouseEvent did not cancel, with the button and
     * what the player looks at (may be null). The left button's block break is already done through the controller.
     */
    public BiConsumer<Integer, MovingObjectPosition> worldClickListener;
    /** Reach used to trace objectMouseOver. */
    public double reach = 5.0D;

    private final ArrayDeque<ListenableFutureTask<?>> scheduled = new ArrayDeque<>();

    /** Makes the one client of this process, with a display of the given size. */
    public Minecraft(int displayWidth, int displayHeight) {
        this.field_71443_c = displayWidth;
        this.field_71440_d = displayHeight;
        this.netHandler = new NetHandlerPlayClient(this, null);
        this.field_71442_b = new PlayerControllerMP(this);
        theMinecraft = this;
    }

    /** getMinecraft. */
    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /**
     * The launcher's join: the client enters the world with a new player of the given name, spawned in that world,
     * who becomes the view entity; the play connection now applies changes to this world. Returns the player.
     */
    public EntityClientPlayerMP joinWorld(WorldClient world, String playerName) {
        netHandler.setWorld(world);
        EntityClientPlayerMP player = new EntityClientPlayerMP(this, world, playerName);
        this.field_71441_e = world;
        this.field_71439_g = player;
        this.field_71451_h = player;
        world.func_72838_d(player);
        return player;
    }

    /** A world change (another dimension): the same player moves into the new client world. */
    public void changeWorld(WorldClient world) {
        if (field_71441_e != null && field_71439_g != null) {
            field_71441_e.field_72996_f.remove(field_71439_g);
            field_71441_e.field_73010_i.remove(field_71439_g);
        }
        netHandler.setWorld(world);
        this.field_71441_e = world;
        if (field_71439_g != null) {
            field_71439_g.field_70170_p = world;
            world.func_72838_d(field_71439_g);
        }
    }

    /** getTextureManager. */
    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /** displayGuiScreen: closes the current screen, then opens the new one at the display size and runs its initGui. */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        field_71462_r = screen;
        if (old != null && old != screen) {
            old.func_146281_b();
        }
        if (screen != null) {
            screen.func_146280_a(this, field_71443_c, field_71440_d);
        }
    }

    /** addScheduledTask: runs the task on the client tick (at its start, or at its end when scheduled during it). */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> t = ListenableFutureTask.create(task, null);
        synchronized (scheduled) {
            scheduled.add(t);
        }
        return t;
    }

    /**
     * runTick: one client tick. Posts ClientTickEvent START; runs the scheduled tasks; traces objectMouseOver; hands the
     * queued mouse and key events to the open screen, or else turns them into KeyBinding state, MouseEvent (Forge bus,
     * cancelable; an uncancelled left press on a block breaks it through the controller, every uncancelled press goes
     * to {@link #worldClickListener}) and KeyInputEvent (FML bus); updates the screen; ticks the client world,
     * then runs again the tasks scheduled during this tick (a server answer to this tick's input); posts ClientTickEvent END.
     */
    public void func_71407_l() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));

        runScheduledTasks();

        updateObjectMouseOver();

        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
        } else {
            while (Mouse.next()) {
                int button = Mouse.getEventButton();
                KeyBinding.func_74510_a(button - 100, Mouse.getEventButtonState());
                if (Mouse.getEventButtonState()) {
                    KeyBinding.func_74507_a(button - 100);
                }
                if (MinecraftForge.EVENT_BUS.post(new MouseEvent())) {
                    continue;
                }
                if (button >= 0 && Mouse.getEventButtonState() && field_71462_r == null) {
                    clickInWorld(button);
                }
                if (field_71462_r != null) {
                    // a screen opened by this click takes the rest of the queue
                    break;
                }
            }
            while (field_71462_r == null && Keyboard.next()) {
                int key = Keyboard.getEventKey();
                boolean down = Keyboard.getEventKeyState();
                KeyBinding.func_74510_a(key, down);
                if (down) {
                    KeyBinding.func_74507_a(key);
                }
                FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
            }
        }

        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
        }

        if (field_71441_e != null) {
            field_71441_e.tickClient();
        }

        runScheduledTasks();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Runs the tasks scheduled so far (those a task schedules wait for the next run). */
    private void runScheduledTasks() {
        List<ListenableFutureTask<?>> tasks;
        synchronized (scheduled) {
            tasks = new ArrayList<>(scheduled);
            scheduled.clear();
        }
        for (ListenableFutureTask<?> t : tasks) {
            t.run();
            try {
                t.get();
            } catch (Exception e) {
                throw new RuntimeException("scheduled client task failed", e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    private void updateObjectMouseOver() {
        if (field_71451_h != null && field_71441_e != null) {
            field_71476_x = field_71451_h.func_70614_a(reach, 1.0F);
        } else {
            field_71476_x = null;
        }
    }

    private void clickInWorld(int button) {
        MovingObjectPosition target = field_71476_x;
        if (button == 0 && target != null && target.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK
            && field_71442_b != null) {
            field_71442_b.breakBlock(target.field_72311_b, target.field_72312_c, target.field_72309_d, target.field_72310_e);
        }
        if (worldClickListener != null) {
            worldClickListener.accept(button, target);
        }
    }

    /**
     * Renders one frame without a display: the bound tile entity renderers for every tile of the client world (relative
     * to the view entity), RenderWorldLastEvent, then the open screen at the mouse position. GL calls are no-ops; the
     * returned list is every string drawn in this frame (also kept by {@link FontRenderer#getDrawn()}).
     */
    public List<FontRenderer.Drawn> renderFrame(float partialTicks) {
        FontRenderer.clearDrawn();
        field_71428_T.field_74281_c = partialTicks;
        if (field_71441_e != null && field_71451_h != null) {
            EntityLivingBase view = field_71451_h;
            RenderManager.field_78727_a.field_78735_i = view.field_70177_z;
            RenderManager.field_78727_a.field_78732_j = view.field_70125_A;
            TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.field_147556_a;
            for (Object o : new ArrayList<Object>(field_71441_e.field_147482_g)) {
                TileEntity tile = (TileEntity) o;
                dispatcher.func_147549_a(tile,
                    tile.field_145851_c - view.field_70165_t,
                    tile.field_145848_d - view.field_70163_u,
                    tile.field_145849_e - view.field_70161_v,
                    partialTicks);
            }
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(new RenderGlobal(), partialTicks));
        }
        if (field_71462_r != null) {
            GuiScreen s = field_71462_r;
            int mx = Mouse.getX() * s.field_146294_l / field_71443_c;
            int my = s.field_146295_m - Mouse.getY() * s.field_146295_m / field_71440_d - 1;
            s.func_73863_a(mx, my, partialTicks);
        }
        return FontRenderer.getDrawn();
    }

    /**
     * Launcher helper: queues a press and release of a mouse button at a point of the open screen (screen coordinates,
     * y from the top), converted to the display pixels the Mouse reports. Run a tick to deliver it.
     */
    public void clickScreen(int x, int y, int button) {
        GuiScreen s = field_71462_r;
        int w = s != null && s.field_146294_l > 0 ? s.field_146294_l : field_71443_c;
        int h = s != null && s.field_146295_m > 0 ? s.field_146295_m : field_71440_d;
        int px = x * field_71443_c / w;
        int py = (h - 1 - y) * field_71440_d / h;
        Mouse.moveTo(px, py);
        Mouse.pressButton(button);
        Mouse.releaseButton(button);
    }
}
