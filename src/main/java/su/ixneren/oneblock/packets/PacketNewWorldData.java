/*
 * Sends the server's block and item ID registry snapshot to a player and installs it on the
 * client. On the server, send takes a GameDataSnapshot and write flattens it into an NBT compound
 * stored in the packet field. On the client, onReceive rebuilds the snapshot from that compound
 * with read and passes it to GameData.injectWorldIDMap. read and write must agree on the three
 * list keys "map", "blocks" and "items" and on their element types.
 */
package su.ixneren.oneblock.packets;

import cpw.mods.fml.common.registry.GameData;

import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public class PacketNewWorldData implements ServerToClientPacket {
    /**
     * NBT form of the snapshot. send sets it on the server, and onReceive reads it on the client.
     */
    NBTTagCompound packet;

    /**
     * Reverses write: the "map" list becomes the name-to-ID map, and the two string lists become
     * the block and item substitution sets.
     */
    private static GameData.GameDataSnapshot read(NBTTagCompound data) {
        HashMap<String, Integer> map = new HashMap<>();
        HashSet<String> blocks = new HashSet<>();
        HashSet<String> items = new HashSet<>();

        // Type 10 matches the compound entries that write puts in "map". Type 8 matches the
        // NBTTagString entries in "blocks" and "items".
        NBTTagList mapTag = data.func_150295_c("map", 10);
        for (int i = 0; i < mapTag.func_74745_c(); ++i) {
            NBTTagCompound n = mapTag.func_150305_b(i);
            // write gives each map entry exactly one key, so the first key is the name and its int
            // value is the ID. A compound with no keys would throw NoSuchElementException here.
            String key = (String)n.func_150296_c().iterator().next();
            map.put(key, n.func_74762_e(key));
        }

        NBTTagList mapBlocks = data.func_150295_c("blocks", 8);
        for(int i = 0; i < mapBlocks.func_74745_c(); ++i) {
            blocks.add(mapBlocks.func_150307_f(i));
        }

        NBTTagList mapItems = data.func_150295_c("items", 8);
        for(int i = 0; i < mapItems.func_74745_c(); ++i) {
            items.add(mapItems.func_150307_f(i));
        }
        return new GameData.GameDataSnapshot(map, blocks, items);
    }
    
    /**
     * Flattens a snapshot into NBT. Each idMap entry becomes its own one-key compound, so an entry
     * mapping a name to 1 becomes a compound whose only key is that name, holding int 1.
     */
    private static NBTTagCompound write(GameData.GameDataSnapshot data) {
        NBTTagCompound tag = new NBTTagCompound();

        NBTTagList listMap = new NBTTagList();
        for (Map.Entry<String, Integer> entry : data.idMap.entrySet()) {
            NBTTagCompound n = new NBTTagCompound();
            n.func_74768_a(entry.getKey(), entry.getValue());
            listMap.func_74742_a(n);
        }
        tag.func_74782_a("map", listMap);

        NBTTagList blocks = new NBTTagList();
        // Substitution sets are written as plain string lists. Their order follows the set's
        // iteration, and read collects them back into sets, so order does not matter.
        for (String key : data.blockSubstitutions) {
            blocks.func_74742_a(new NBTTagString(key));
        }
        tag.func_74782_a("blocks", blocks);

        NBTTagList items = new NBTTagList();
        for (String key : data.itemSubstitutions) {
            items.func_74742_a(new NBTTagString(key));
        }
        tag.func_74782_a("items", items);

        return tag;
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        // read expects exactly the layout that write produced on the server.
        GameData.GameDataSnapshot snap = read(packet);
        // пока оставим так
        GameData.injectWorldIDMap(snap.idMap, snap.blockSubstitutions, snap.itemSubstitutions, false, false);
    }

    /**
     * Takes an Object and returns at once for anything that is not an EntityPlayerMP. The snapshot
     * is built from GameData at call time, so it reflects the registry as it is when the packet is
     * sent.
     */
    public static void send(Object object) {
        if (!(object instanceof EntityPlayerMP)) return; // убедились, что здесь сервер

        EntityPlayerMP player = (EntityPlayerMP)object;
        PacketNewWorldData message = new PacketNewWorldData();
        message.packet = write(GameData.buildItemDataList());
        message.sendToPlayer(player);
    }
}
