package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bumptech.glide.load.Encoder;
import com.quavafen.wallpaper.utils.StringResolver;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The small parts. */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void binaryCodecUnsignedConversionsAndComparisons() {
        assertEquals(255, BinaryCodec.byteToInt((byte) -1));
        assertEquals(65535, BinaryCodec.shortToInt((short) -1));
        assertEquals(4294967295L, BinaryCodec.intToLong(-1));
        assertEquals("2147483648", BinaryCodec.intToString(Integer.MIN_VALUE));
        assertEquals("18446744073709551615", BinaryCodec.longToString(-1L));
        assertEquals("ffffffffffffffff", BinaryCodec.longToStringRadix(-1L, 16));
        assertEquals("9223372036854775807", BinaryCodec.longToString(Long.MAX_VALUE));
        assertEquals(1.8446744073709552E19, BinaryCodec.unsignedLongToDouble(-1L), 0);
        assertEquals(4294967295.0, BinaryCodec.unsignedIntToDouble(-1), 0);
        assertEquals(0x4E2D, BinaryCodec.charToInt('\u4E2D'));
        assertEquals(0xFFFFL, BinaryCodec.charToLong('\uFFFF'));
        assertEquals((short) 0x4E2D, BinaryCodec.charToShort('\u4E2D'));

        assertTrue(BinaryCodec.compareUnsignedByte((byte) 0x80, (byte) 0x7F) > 0);
        assertTrue(BinaryCodec.compareUnsignedShort((short) -1, (short) 1) > 0);
        assertTrue(BinaryCodec.compareUnsignedInt(0, Integer.MIN_VALUE) < 0);
        assertTrue(BinaryCodec.compareUnsignedLong(-1L, Long.MAX_VALUE) > 0);
        assertEquals(0, BinaryCodec.compareUnsignedInt(-1, -1));
    }

    @Test
    public void binaryCodecBuffersAndFiles() throws Exception {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        BinaryCodec.putShort(buffer, (short) -2);
        BinaryCodec.putByteAt(buffer, 2, (byte) 7);
        BinaryCodec.putIntAt(buffer, 4, 0x01020304);
        buffer.rewind();
        assertEquals(-2, BinaryCodec.getShort(buffer));
        assertEquals(7, BinaryCodec.getByteAt(buffer, 2));
        assertEquals(0x01020304, BinaryCodec.getInt(BinaryCodec.wrapBytesRange(buffer.array(), 4, 4)));

        File file = File.createTempFile("codec", ".bin");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            BinaryCodec.writeUnsignedByte(raf, (byte) 0xF0);
            BinaryCodec.writeUnsignedShort(raf, (short) -2);
            BinaryCodec.writeLong(raf, -5L);
            BinaryCodec.writeBytesRange(raf, new byte[] {9, 8, 7}, 1, 2);
            raf.seek(0);
            assertEquals((byte) 0xF0, BinaryCodec.readByte(raf));
            assertEquals(-2, BinaryCodec.readShort(raf));
            assertEquals(-5L, BinaryCodec.readLong(raf));
            byte[] tail = new byte[2];
            BinaryCodec.readFullyBytes(raf, tail);
            assertArrayEquals(new byte[] {8, 7}, tail);
        } finally {
            file.delete();
        }
    }

    @Test
    public void onceCallbackPassesOnlyTheFirstResult() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        OnceCallback<String> once = new OnceCallback<>(results::add);
        once.onResult("first");
        Thread other = new Thread(() -> once.onResult("second"));
        other.start();
        other.join();
        assertEquals(1, results.size());
        assertEquals("first", results.get(0));

        List<String> raced = new CopyOnWriteArrayList<>();
        OnceCallback<String> racing = new OnceCallback<>(raced::add);
        CountDownLatch go = new CountDownLatch(1);
        Thread[] threads = new Thread[8];
        for (int i = 0; i < threads.length; i++) {
            String value = "r" + i;
            threads[i] = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    return;
                }
                racing.onResult(value);
            });
            threads[i].start();
        }
        go.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(1, raced.size());
    }

    @Test
    public void encoderRegistryFindsByDataClass() {
        EncoderRegistry registry = new EncoderRegistry();
        Encoder<CharSequence> forText = (data, file, options) -> true;
        Encoder<String> forString = (data, file, options) -> true;
        Encoder<String> prepended = (data, file, options) -> true;
        registry.register(CharSequence.class, forText);
        registry.register(String.class, forString);
        assertSame(forText, registry.getEncoder(String.class));
        registry.registerFirst(String.class, prepended);
        assertSame(prepended, registry.getEncoder(String.class));
        assertSame(forText, registry.getEncoder(StringBuilder.class));
        assertNull(registry.getEncoder(Integer.class));
    }

    @Test
    public void describedItemDebugFlagsAndSmallCalls() {
        assertEquals("Ocean (calm)", new DescribedItem("Ocean", () -> "calm") { }.toString());
        assertEquals("Ocean", new DescribedItem("Ocean", () -> "") { }.toString());

        DebugFlags.setDebugMode(true);
        assertTrue(DebugFlags.isDebugMode());
        assertFalse(DebugFlags.getTestMode());
        DebugFlags.setDebugMode(false);

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        assertSame(bitmap, new BitmapTranscoder(new Resource<Drawable>() { }).transcode(bitmap));

        InMemoryProxyCache cache = new InMemoryProxyCache();
        cache.put("http://v/1.mp4", new com.danikula.videocache.SourceInfo());
        assertNull(cache.get("http://v/1.mp4"));

        assertEquals("text", StringResolver.resolveString("text"));
    }

    @Test
    public void stringServiceLocallyAndThroughItsProxy() throws RemoteException {
        IStringService.Stub stub = new IStringService.Stub() {
            @Override
            public String getData() {
                return "data";
            }

            @Override
            public String getDataById(String id) {
                return "data-" + id;
            }

            @Override
            public String transform(String s) {
                return s.toUpperCase();
            }
        };
        assertSame(stub, IStringService.Stub.asInterface(stub));
        assertSame(stub, stub.asBinder());
        assertNull(IStringService.Stub.asInterface(null));

        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.onTransact(code, data, reply, flags);
            }
        };
        IStringService proxy = IStringService.Stub.asInterface(remote);
        assertFalse(proxy instanceof IStringService.Stub);
        assertSame(remote, proxy.asBinder());
        assertEquals("data", proxy.getData());
        assertEquals("data-7", proxy.getDataById("7"));
        assertEquals("ABC", proxy.transform("abc"));
    }
}
