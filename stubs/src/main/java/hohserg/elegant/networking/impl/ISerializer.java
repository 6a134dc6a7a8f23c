// Working replacement for ElegantNetworking: writes one packet class into a ByteBuf and reads it back;
// the default *_Generic helpers are the wire forms of the plain types the serializers build on.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<T> extends ISerializerBase {

    void serialize(T value, ByteBuf buf);

    T unserialize(ByteBuf buf);

    default void serialize_Int_Generic(int value, ByteBuf buf) {
        buf.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Byte_Generic(byte value, ByteBuf buf) {
        buf.writeByte(value);
    }

    default byte unserialize_Byte_Generic(ByteBuf buf) {
        return buf.readByte();
    }

    default void serialize_Short_Generic(short value, ByteBuf buf) {
        buf.writeShort(value);
    }

    default short unserialize_Short_Generic(ByteBuf buf) {
        return buf.readShort();
    }

    default void serialize_Long_Generic(long value, ByteBuf buf) {
        buf.writeLong(value);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf buf) {
        buf.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    /** A string is its UTF-8 byte count as an int, then those bytes. A null string is refused. */
    default void serialize_String_Generic(String value, ByteBuf buf) {
        if (value == null) {
            throw new NullPointerException("ElegantNetworking: cannot write a null String");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        int length = buf.readInt();
        if (length < 0 || length > buf.readableBytes()) {
            throw new IllegalStateException("ElegantNetworking: bad String length " + length);
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * An item stack is a presence flag; when present, the item id, the stack size, the damage, and a
     * flag for its tag followed by the tag in NBT's own binary form. A null stack travels as absent.
     */
    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf buf) {
        if (value == null || value.func_77973_b() == null) {
            buf.writeBoolean(false);
            return;
        }
        buf.writeBoolean(true);
        buf.writeInt(Item.func_150891_b(value.func_77973_b()));
        buf.writeInt(value.field_77994_a);
        buf.writeInt(value.func_77960_j());
        NBTTagCompound tag = value.func_77978_p();
        buf.writeBoolean(tag != null);
        if (tag != null) {
            try (ByteBufOutputStream out = new ByteBufOutputStream(buf)) {
                CompressedStreamTools.func_74800_a(tag, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        if (!buf.readBoolean()) {
            return null;
        }
        int id = buf.readInt();
        Item item = Item.func_150899_d(id);
        if (item == null) {
            throw new IllegalStateException("ElegantNetworking: no item with id " + id);
        }
        ItemStack stack = new ItemStack(item, buf.readInt(), buf.readInt());
        if (buf.readBoolean()) {
            try (ByteBufInputStream in = new ByteBufInputStream(buf)) {
                stack.func_77982_d(CompressedStreamTools.func_74794_a(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return stack;
    }
}
