// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540), over a Netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    /** writeString: the UTF-8 byte length as a VarInt, then the bytes. */
    public void method_10814(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte(length & 0x7F | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
    }

    /** readString */
    public String method_19772() {
        int length = 0;
        int shift = 0;
        byte b;
        // This stub caps neither the VarInt nor the string length; Minecraft rejects VarInts over
        // five bytes and strings over 32767 characters.
        do {
            b = buf.readByte();
            length |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }

    /** writeInt */
    public void method_53002(int value) {
        buf.writeInt(value);
    }

    /** writeDouble */
    public void method_52940(double value) {
        buf.writeDouble(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public double readDouble() {
        return buf.readDouble();
    }

    public int readableBytes() {
        return buf.readableBytes();
    }
}
