// Stand-in for Minecraft's packet buffer: values written as bytes (var ints, length-prefixed UTF-8 strings, JSON for tags
// and codec values) and read back in order. A plain replacement of the host's class.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes;
    private int readIndex;

    private int readByte() {
        if (this.bytes == null) {
            this.bytes = this.written.toByteArray();
        }
        if (this.readIndex >= this.bytes.length) {
            throw new IndexOutOfBoundsException("Read past the end of the packet");
        }
        return this.bytes[this.readIndex++] & 255;
    }

    public class_2540 method_10804(int value) {
        while ((value & ~127) != 0) {
            this.written.write(value & 127 | 128);
            value >>>= 7;
        }
        this.written.write(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        // Keeps reading for as long as the high bit is set, whereas Minecraft throws once a VarInt
        // runs past five bytes.
        for (int shift = 0; ; shift += 7) {
            int b = this.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) {
                return value;
            }
        }
    }

    public class_2540 method_10814(String string) {
        var utf8 = string.getBytes(StandardCharsets.UTF_8);
        this.method_10804(utf8.length);
        this.written.writeBytes(utf8);
        return this;
    }

    /**
     * No length limit is checked here, whereas Minecraft's string read caps the length at 32767
     * characters and throws beyond it.
     */
    public String method_19772() {
        var utf8 = new byte[this.method_10816()];
        for (int i = 0; i < utf8.length; i++) {
            utf8[i] = (byte) this.readByte();
        }
        return new String(utf8, StandardCharsets.UTF_8);
    }

    public class_2540 method_52964(boolean value) {
        this.written.write(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return this.readByte() != 0;
    }

    public void method_44113(class_4208 pos) {
        this.method_10814(pos.method_19442().method_29177().toString());
        // Writes the block position as three VarInts, whereas Minecraft writes a block position as
        // one packed long.
        this.method_10804(pos.method_19446().method_10263()).method_10804(pos.method_19446().y()).method_10804(pos.method_19446().method_10260());
    }

    public class_4208 method_44117() {
        var id = this.method_19772().split(":", 2);
        return class_4208.method_19443(new class_5321<>(new class_2960(id[0], id[1])), new class_2338(this.method_10816(), this.method_10816(), this.method_10816()));
    }

    public class_2540 method_10794(class_2487 tag) {
        // Writes a presence byte and then JSON text, whereas Minecraft writes binary NBT and
        // writes a null tag as a single end tag byte.
        this.method_52964(tag != null);
        return tag == null ? this : this.method_10814(tag.json.toString());
    }

    public class_2487 method_10798() {
        return this.readBoolean() ? new class_2487((JsonObject) JsonParser.parseString(this.method_19772())) : null;
    }

    public <T> void method_49395(Codec<T> codec, T value) {
        this.method_10814(codec.encode().apply(value).toString());
    }

    public <T> T method_49394(Codec<T> codec) {
        return codec.decode().apply(JsonParser.parseString(this.method_19772()));
    }

    public <T> void method_34062(Collection<T> values, BiConsumer<class_2540, T> writer) {
        this.method_10804(values.size());
        values.forEach(v -> writer.accept(this, v));
    }

    public <T> List<T> method_34066(Function<class_2540, T> reader) {
        int size = this.method_10816();
        var values = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            values.add(reader.apply(this));
        }
        return values;
    }
}
