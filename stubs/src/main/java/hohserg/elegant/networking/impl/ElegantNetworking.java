// Working replacement for ElegantNetworking: registers the providers and serializers listed in
// META-INF/services and carries each sent packet through its serializer into a ByteBuf and back out
// to the other side's onReceive, synchronously, inside the one process of the stand-in host.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.TreeMap;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public final class ElegantNetworking {

    /** One registered packet: its channel, its number inside the channel and its serializer. */
    public static final class Registration {
        public final String channel;
        public final int id;
        public final Class<? extends IByteBufSerializable> packetClass;
        public final ISerializer<Object> serializer;
        public final boolean clientToServer;

        Registration(String channel, int id, Class<? extends IByteBufSerializable> packetClass,
                     ISerializer<Object> serializer, boolean clientToServer) {
            this.channel = channel;
            this.id = id;
            this.packetClass = packetClass;
            this.serializer = serializer;
            this.clientToServer = clientToServer;
        }

        @Override
        public String toString() {
            return channel + "#" + id + " " + (clientToServer ? "C2S " : "S2C ") + packetClass.getName()
                + " <- " + serializer.getClass().getName();
        }
    }

    private static final int LOG_LIMIT = 1000;

    private static Map<Class<?>, Registration> byClass;
    private static Map<String, Map<Integer, Registration>> byChannel;
    private static final List<String> sentLog = new ArrayList<>();

    private ElegantNetworking() {
    }

    /**
     * Finds every packet provider and serializer through java.util.ServiceLoader and registers them
     * (the host calls this once the mod is loaded; a send also calls it).
     * Every fault (a blank channel, a packet without @ElegantPacket or without a serializer, a
     * serializer without @SerializerMark, a duplicate) is collected and thrown together.
     * Runs once; later calls do nothing.
     */
    public static synchronized void init() {
        if (byClass != null) {
            return;
        }
        // The context loader is the one the host loads the mod through (LaunchWrapper's class loader).
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ElegantNetworking.class.getClassLoader();
        }
        List<String> faults = new ArrayList<>();

        Map<Class<?>, ISerializer<Object>> serializers = new HashMap<>();
        for (ISerializerBase base : ServiceLoader.load(ISerializerBase.class, loader)) {
            SerializerMark mark = base.getClass().getAnnotation(SerializerMark.class);
            if (!(base instanceof ISerializer)) {
                faults.add("serializer " + base.getClass().getName() + " does not implement ISerializer");
            } else if (mark == null) {
                faults.add("serializer " + base.getClass().getName() + " has no @SerializerMark");
            } else if (serializers.containsKey(mark.packetClass())) {
                faults.add("two serializers for " + mark.packetClass().getName() + ": "
                    + serializers.get(mark.packetClass()).getClass().getName() + " and " + base.getClass().getName());
            } else {
                @SuppressWarnings("unchecked")
                ISerializer<Object> serializer = (ISerializer<Object>) base;
                serializers.put(mark.packetClass(), serializer);
            }
        }

        Map<String, List<Class<? extends IByteBufSerializable>>> channels = new TreeMap<>();
        Map<Class<?>, String> seen = new HashMap<>();
        for (IPacketProvider provider : ServiceLoader.load(IPacketProvider.class, loader)) {
            String who = "provider " + provider.getClass().getName();
            String channel = provider.modid();
            Class<? extends IByteBufSerializable> packetClass = provider.getPacketClass();
            if (channel == null || channel.trim().isEmpty()) {
                faults.add(who + " has a blank channel (modid)");
                continue;
            }
            if (packetClass == null) {
                faults.add(who + " gives no packet class");
                continue;
            }
            boolean c2s = ClientToServerPacket.class.isAssignableFrom(packetClass);
            boolean s2c = ServerToClientPacket.class.isAssignableFrom(packetClass);
            if (c2s == s2c) {
                faults.add(who + ": " + packetClass.getName() + " must be exactly one of ClientToServerPacket, ServerToClientPacket");
                continue;
            }
            if (!packetClass.isAnnotationPresent(ElegantPacket.class)) {
                faults.add(who + ": " + packetClass.getName() + " has no @ElegantPacket");
                continue;
            }
            if (!serializers.containsKey(packetClass)) {
                faults.add(who + ": " + packetClass.getName() + " has no serializer");
                continue;
            }
            if (seen.containsKey(packetClass)) {
                faults.add(who + ": " + packetClass.getName() + " is already given by " + seen.get(packetClass));
                continue;
            }
            seen.put(packetClass, provider.getClass().getName());
            channels.computeIfAbsent(channel, k -> new ArrayList<>()).add(packetClass);
        }

        if (!faults.isEmpty()) {
            throw new IllegalStateException("ElegantNetworking registration failed:\n  " + String.join("\n  ", faults));
        }

        Map<Class<?>, Registration> classes = new LinkedHashMap<>();
        Map<String, Map<Integer, Registration>> ids = new LinkedHashMap<>();
        for (Map.Entry<String, List<Class<? extends IByteBufSerializable>>> e : channels.entrySet()) {
            List<Class<? extends IByteBufSerializable>> list = e.getValue();
            list.sort(Comparator.comparing(Class::getName));
            Map<Integer, Registration> channelIds = new LinkedHashMap<>();
            for (int i = 0; i < list.size(); i++) {
                Class<? extends IByteBufSerializable> packetClass = list.get(i);
                Registration r = new Registration(e.getKey(), i, packetClass, serializers.get(packetClass),
                    ClientToServerPacket.class.isAssignableFrom(packetClass));
                classes.put(packetClass, r);
                channelIds.put(i, r);
            }
            ids.put(e.getKey(), channelIds);
        }
        byChannel = ids;
        byClass = classes;
    }

    /** The registered packets, one line each: channel#id, direction, packet class, serializer. */
    public static synchronized List<String> listPackets() {
        init();
        List<String> lines = new ArrayList<>();
        for (Registration r : byClass.values()) {
            lines.add(r.toString());
        }
        return lines;
    }

    /** The sends so far (at most the last 1000), one line each. */
    public static synchronized List<String> sentLog() {
        return new ArrayList<>(sentLog);
    }

    /** Client to server: delivered to the server player named as the client player. */
    public static void sendToServer(ClientToServerPacket packet) {
        Registration r = registration(packet, true);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) {
            throw new IllegalStateException("ElegantNetworking: " + r.packetClass.getName() + " sent to the server with no client player");
        }
        String name = mc.field_71439_g.func_70005_c_();
        MinecraftServer server = MinecraftServer.func_71276_C();
        // With the library the client just writes the packet to its connection. Here the send
        // throws when no server runs in this process, or when that server has no player of the
        // client's name.
        if (server == null) {
            throw new IllegalStateException("ElegantNetworking: " + r.packetClass.getName() + " sent to the server, but no server runs");
        }
        EntityPlayerMP player = server.func_71203_ab().func_152612_a(name);
        if (player == null) {
            throw new IllegalStateException("ElegantNetworking: " + r.packetClass.getName() + " sent to the server, but it has no player " + name);
        }
        ByteBuf buf = encode(r, packet);
        int size = buf.readableBytes();
        ClientToServerPacket received = (ClientToServerPacket) decode(buf);
        log("C2S " + r.packetClass.getName() + " (" + size + " bytes) from " + name);
        // The library carries the bytes over the network to the server, but here the decoded copy
        // is handled inside this call, so the sender waits for onReceive and gets any exception it
        // throws.
        received.onReceive(player);
    }

    /**
     * Server to client: delivered to this process's client when its player has the given player's
     * name. Otherwise that player's client is not in this process; the packet is still written and
     * read back (so its serializer is checked) and logged as not delivered.
     */
    public static void sendToPlayer(ServerToClientPacket packet, EntityPlayerMP player) {
        Registration r = registration(packet, false);
        if (player == null) {
            throw new NullPointerException("ElegantNetworking: " + r.packetClass.getName() + " sent to a null player");
        }
        String name = player.func_70005_c_();
        ByteBuf buf = encode(r, packet);
        int size = buf.readableBytes();
        ServerToClientPacket received = (ServerToClientPacket) decode(buf);
        Minecraft mc = Minecraft.func_71410_x();
        boolean here = mc != null && mc.field_71439_g != null && name != null && name.equals(mc.field_71439_g.func_70005_c_());
        log("S2C " + r.packetClass.getName() + " (" + size + " bytes) to " + name + (here ? "" : " [no client of that player here; not delivered]"));
        if (here) {
            // The handler again runs inside the send, on the calling thread, not later in the
            // client process as with the library.
            received.onReceive(mc);
        }
    }

    private static Registration registration(IByteBufSerializable packet, boolean clientToServer) {
        if (packet == null) {
            throw new NullPointerException("ElegantNetworking: null packet");
        }
        init();
        Registration r = byClass.get(packet.getClass());
        if (r == null) {
            throw new IllegalStateException("ElegantNetworking: " + packet.getClass().getName()
                + " is not a registered packet (no provider and serializer listed in META-INF/services)");
        }
        if (r.clientToServer != clientToServer) {
            throw new IllegalStateException("ElegantNetworking: " + packet.getClass().getName() + " sent the wrong way");
        }
        return r;
    }

    private static ByteBuf encode(Registration r, Object packet) {
        ByteBuf buf = Unpooled.buffer();
        byte[] channel = r.channel.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(channel.length);
        buf.writeBytes(channel);
        buf.writeInt(r.id);
        r.serializer.serialize(packet, buf);
        return buf;
    }

    private static Object decode(ByteBuf buf) {
        try {
            byte[] channelBytes = new byte[buf.readInt()];
            buf.readBytes(channelBytes);
            String channel = new String(channelBytes, StandardCharsets.UTF_8);
            int id = buf.readInt();
            Map<Integer, Registration> channelIds = byChannel.get(channel);
            Registration r = channelIds == null ? null : channelIds.get(id);
            if (r == null) {
                throw new IllegalStateException("ElegantNetworking: unknown packet " + channel + "#" + id);
            }
            Object packet = r.serializer.unserialize(buf);
            if (packet == null || packet.getClass() != r.packetClass) {
                throw new IllegalStateException("ElegantNetworking: " + r.serializer.getClass().getName() + " read "
                    + (packet == null ? "null" : packet.getClass().getName()) + " instead of " + r.packetClass.getName());
            }
            if (buf.isReadable()) {
                throw new IllegalStateException("ElegantNetworking: " + r.serializer.getClass().getName() + " left "
                    + buf.readableBytes() + " bytes unread");
            }
            return packet;
        } finally {
            buf.release();
        }
    }

    private static synchronized void log(String line) {
        sentLog.add(line);
        if (sentLog.size() > LOG_LIMIT) {
            sentLog.remove(0);
        }
    }
}
