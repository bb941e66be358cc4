/*
 * Static helpers that treat Java's signed primitives as unsigned values: widening masks, unsigned
 * comparison, unsigned decimal and radix text, and unsigned float and double conversion. They also
 * wrap ByteBuffer, IntBuffer and RandomAccessFile reads and writes. The string and floating-point
 * helpers first widen through the masking methods, and long values go through
 * toUnsignedBigInteger, so each result reflects the unsigned bit pattern. The wrappers hold no
 * state and only delegate, so buffer position, byte order and exceptions come from the wrapped
 * object.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class BinaryCodec {

    /**
     * Throwing here blocks even reflective instantiation, so the class only ever serves its static
     * methods.
     */
    private BinaryCodec() {
        throw new Error("Do not instantiate");
    }

    // --- Basic type conversions (unsigned logic) ---

    public static int byteToInt(byte value) {
        // Masking after the implicit widening drops the sign extension, so byte -1 (bits 0xFF)
        // becomes 255 instead of -1.
        return value & 0xFF;
    }

    public static long byteToLong(byte value) {
        // The long literal makes the mask a long, giving the range 0..255.
        return value & 0xFFL;
    }

    public static short byteToShort(byte value) {
        // The result lies in 0..255, which a short holds without loss.
        return (short) (value & 0xFF);
    }

    public static int shortToInt(short value) {
        // The range is 0..65535, so short -1 becomes 65535.
        return value & 0xFFFF;
    }

    public static long shortToLong(short value) {
        return value & 0xFFFFL;
    }

    public static long intToLong(int value) {
        // The range is 0..4294967295, so int -1 becomes 4294967295L.
        return value & 0xFFFFFFFFL;
    }

    public static int charToInt(char value) {
        // A char widens without sign extension, so the mask leaves the value unchanged.
        return value & 0xFFFF;
    }

    public static long charToLong(char value) {
        return value & 0xFFFFL;
    }

    public static short charToShort(char value) {
        // Values 32768..65535 wrap to negative shorts, but the 16-bit pattern is kept.
        return (short) (value & 0xFFFF);
    }

    public static int doubleToInt(double value) {
        // A narrowing cast from double truncates toward zero, maps NaN to 0 and clamps
        // out-of-range values to Integer.MIN_VALUE or MAX_VALUE.
        return (int) value;
    }

    public static long doubleToLong(double value) {
        return (long) value;
    }

    public static short doubleToShort(double value) {
        // The value goes through int first, so it is truncated and clamped to the int range, and
        // then only the low 16 bits are kept: 70000.9 becomes 70000 and then 4464.
        return (short) (int) value;
    }

    public static byte doubleToByte(double value) {
        // Only the low 8 bits of the clamped int are kept: 300.0 becomes 300 and then 44.
        return (byte) (int) value;
    }

    public static int floatToInt(float value) {
        return (int) value;
    }

    public static long floatToLong(float value) {
        return (long) value;
    }

    public static short floatToShort(float value) {
        return (short) (int) value;
    }

    public static byte floatToByte(float value) {
        return (byte) (int) value;
    }

    // --- String conversions ---

    public static String byteToString(byte value) {
        // Prints the unsigned value, so byte -1 gives "255".
        return Long.toString(byteToLong(value));
    }

    public static String shortToString(short value) {
        return Long.toString(shortToLong(value));
    }

    public static String intToString(int value) {
        return Long.toString(intToLong(value));
    }

    public static String longToString(long value) {
        // A long has no wider primitive, so its unsigned value goes through BigInteger: -1L gives
        // "18446744073709551615".
        return toUnsignedBigInteger(value).toString();
    }

    public static String byteToStringRadix(byte value, int radix) {
        // Long.toString falls back to radix 10 when radix lies outside
        // Character.MIN_RADIX..MAX_RADIX.
        return Long.toString(byteToLong(value), radix);
    }

    public static String unsignedShortToStringRadix(short value, int radix) {
        return Long.toString(shortToLong(value), radix);
    }

    public static String unsignedIntToStringRadix(int value, int radix) {
        return Long.toString(intToLong(value), radix);
    }

    public static String longToStringRadix(long value, int radix) {
        // BigInteger.toString also falls back to radix 10 for an out-of-range radix.
        return toUnsignedBigInteger(value).toString(radix);
    }

    // --- Comparison ---

    public static int compareUnsignedByte(byte a, byte b) {
        // Both bytes are widened to 0..255 first, and because those are non-negative the sign flip
        // in compareUnsignedInt keeps their order.
        return compareUnsignedInt(byteToInt(a), byteToInt(b));
    }

    public static int compareUnsignedShort(short a, short b) {
        return compareUnsignedInt(shortToInt(a), shortToInt(b));
    }

    public static int compareUnsignedInt(int a, int b) {
        // Adding MIN_VALUE flips the sign bit, which maps unsigned order onto signed order: -1
        // (0xFFFFFFFF) becomes MAX_VALUE and 0 becomes MIN_VALUE, so -1 sorts above 0. The result
        // is -1, 0 or 1.
        return Integer.compare(a + Integer.MIN_VALUE, b + Integer.MIN_VALUE);
    }

    public static int compareUnsignedLong(long a, long b) {
        // The same sign-bit flip, applied to 64 bits.
        return Long.compare(a + Long.MIN_VALUE, b + Long.MIN_VALUE);
    }

    private static BigInteger toUnsignedBigInteger(long value) {
        // A non-negative long already equals its unsigned value.
        if (value >= 0L) {
            return BigInteger.valueOf(value);
        }
        // Otherwise the top bit is set, so the long is split into two 32-bit halves, each widened
        // as unsigned, and recombined as hi * 2^32 + lo. For -1L both halves are 0xFFFFFFFF,
        // giving 2^64 - 1.
        long hi = value >>> 32;
        long lo = value & 0xFFFF_FFFFL;
        BigInteger result = BigInteger.valueOf(intToLong((int)hi));
        result = result.shiftLeft(32);
        result = result.add(BigInteger.valueOf(intToLong((int)lo)));
        return result;
    }

    // --- Unsigned floating-point conversions ---

    public static float unsignedByteToFloat(byte value) {
        return toUnsignedBigInteger(byteToLong(value)).floatValue();
    }

    public static double unsignedIntToDouble(int value) {
        // Every unsigned int value from 0 to 4294967295 is exact in a double.
        return toUnsignedBigInteger(intToLong(value)).doubleValue();
    }

    public static float unsignedLongToFloat(long value) {
        // Large values round to the nearest float, so 2^64 - 1 becomes 1.8446744E19.
        return toUnsignedBigInteger(value).floatValue();
    }

    public static double unsignedLongToDouble(long value) {
        return toUnsignedBigInteger(value).doubleValue();
    }

    public static float intToFloat(int value) {
        // Treats the int as unsigned: -1 becomes about 4.2949673E9, and values above 2^24 may lose
        // precision.
        return toUnsignedBigInteger(intToLong(value)).floatValue();
    }

    public static float shortToFloat(short value) {
        // Treats the short as unsigned, so -1 gives 65535.0.
        return toUnsignedBigInteger(shortToLong(value)).floatValue();
    }

    public static double unsignedShortToDouble(short value) {
        return toUnsignedBigInteger(shortToLong(value)).doubleValue();
    }

    public static double unsignedByteToDouble(byte value) {
        return toUnsignedBigInteger(byteToLong(value)).doubleValue();
    }

    // --- Arrays and ByteBuffer utilities ---

    public static void getBytes(ByteBuffer buffer, byte[] dest) {
        // Fills all of dest from the current position and advances it; a BufferUnderflowException
        // is thrown if fewer bytes remain.
        buffer.get(dest);
    }

    public static ByteBuffer getBytesRange(ByteBuffer buffer, byte[] dest, int offset, int length) {
        return buffer.get(dest, offset, length);
    }

    public static byte getByte(ByteBuffer buffer) {
        return buffer.get();
    }

    public static short getShort(ByteBuffer buffer) {
        // Multi-byte reads and writes follow the buffer's byte order, which is big-endian unless
        // changed.
        return buffer.getShort();
    }

    public static int getInt(ByteBuffer buffer) {
        return buffer.getInt();
    }

    public static byte getByteAt(ByteBuffer buffer, int pos) {
        // Absolute reads and writes at pos leave the buffer position unchanged.
        return buffer.get(pos);
    }

    public static int getIntAt(IntBuffer buffer, int pos) {
        return buffer.get(pos);
    }

    public static ByteBuffer putShort(ByteBuffer buffer, short v) {
        return buffer.putShort(v);
    }

    public static ByteBuffer putInt(ByteBuffer buffer, int v) {
        return buffer.putInt(v);
    }

    public static IntBuffer putIntArray(IntBuffer buffer, int[] arr) {
        // This relative bulk put throws BufferOverflowException if arr does not fit in the
        // remaining space.
        return buffer.put(arr);
    }

    public static ByteBuffer putByteAt(ByteBuffer buffer, int pos, byte value) {
        return buffer.put(pos, value);
    }

    public static IntBuffer putIntRange(IntBuffer buffer, int[] arr, int offset, int length) {
        return buffer.put(arr, offset, length);
    }

    public static ByteBuffer putByte(ByteBuffer buffer, byte b) {
        return buffer.put(b);
    }

    public static IntBuffer appendInt(IntBuffer buffer, int val) {
        return buffer.put(val);
    }

    public static ByteBuffer putShortAt(ByteBuffer buffer, int pos, short val) {
        return buffer.putShort(pos, val);
    }

    public static ByteBuffer putIntAt(ByteBuffer buffer, int pos, int val) {
        return buffer.putInt(pos, val);
    }

    public static ByteBuffer putLongAt(ByteBuffer buffer, int pos, long val) {
        // Writes 8 bytes starting at pos.
        return buffer.putLong(pos, val);
    }

    public static IntBuffer setIntAt(IntBuffer buffer, int pos, int val) {
        return buffer.put(pos, val);
    }

    public static ByteBuffer wrapBytes(byte[] array) {
        // The buffer is backed by the array, so a write through either one is seen by the other.
        return ByteBuffer.wrap(array);
    }

    public static ByteBuffer wrapBytesRange(byte[] array, int offset, int length) {
        // Position starts at offset and limit at offset + length, but capacity and index 0 still
        // span the whole array.
        return ByteBuffer.wrap(array, offset, length);
    }

    // --- DataInput reading ---

    public static byte readByte(RandomAccessFile raf) throws IOException {
        // RandomAccessFile reads are big-endian and throw EOFException when the file ends before
        // the value is complete.
        return raf.readByte();
    }

    public static char readChar(RandomAccessFile raf) throws IOException {
        return raf.readChar();
    }

    public static short readShort(RandomAccessFile raf) throws IOException {
        return raf.readShort();
    }

    public static int readInt(RandomAccessFile raf) throws IOException {
        return raf.readInt();
    }

    public static long readLong(RandomAccessFile raf) throws IOException {
        return raf.readLong();
    }

    public static void readFullyBytes(RandomAccessFile raf, byte[] bytes) throws IOException {
        // Blocks until bytes is full, or throws EOFException.
        raf.readFully(bytes);
    }

    public static int readBytesRange(RandomAccessFile raf, byte[] bytes, int offset, int length) throws IOException {
        // Unlike readFullyBytes, this may read fewer than length bytes, and it returns -1 at end
        // of file.
        return raf.read(bytes, offset, length);
    }

    // --- DataOutput writing ---

    public static void writeUnsignedByte(RandomAccessFile raf, byte value) throws IOException {
        // writeByte writes only the low 8 bits of its int argument.
        raf.writeByte(byteToInt(value));
    }

    public static void writeUnsignedChar(RandomAccessFile raf, char value) throws IOException {
        // writeChar writes the low 16 bits, high byte first.
        raf.writeChar(charToInt(value));
    }

    public static void writeUnsignedShort(RandomAccessFile raf, short value) throws IOException {
        raf.writeShort(shortToInt(value));
    }

    public static void writeInt(RandomAccessFile raf, int value) throws IOException {
        raf.writeInt(value);
    }

    public static void writeLong(RandomAccessFile raf, long value) throws IOException {
        raf.writeLong(value);
    }

    public static void writeBytesRange(RandomAccessFile raf, byte[] bytes, int offset, int length) throws IOException {
        raf.write(bytes, offset, length);
    }

}
