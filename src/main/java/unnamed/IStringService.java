/*
 * Binder IPC contract with three string calls. Stub runs on the service side and unpacks incoming
 * transactions into those methods. Proxy, which asInterface returns for a binder with no local
 * match, packs each call into a Parcel with codes 1, 2 and 3 that match Stub's switch. Both sides
 * write or check an interface token built by their private decodeString helpers. Proxy falls back
 * to a static default implementation when transact returns false and such an implementation is
 * set.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStringService extends IInterface
{
    String getData() throws RemoteException;

    String getDataById(final String id) throws RemoteException;

    String transform(final String s) throws RemoteException;

    public static abstract class Stub extends Binder implements IStringService
    {
        /**
         * Registered through attachInterface so that queryLocalInterface can hand this object
         * straight to callers in the same process.
         */
        private static final String interfaceDescriptor = decodeString("", 112);
        
        public Stub() {
            this.attachInterface(this, interfaceDescriptor);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IStringService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns null for a null binder, and the local object when the binder is in this process
         * and implements the interface. Otherwise it returns a new Proxy that forwards the calls.
         */
        public static IStringService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface(decodeString("", 22));
            if (queryLocalInterface != null && queryLocalInterface instanceof IStringService) {
                return (IStringService)queryLocalInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Turns a string of character pairs into bytes, with each character's position in a lookup
         * string supplying one 4-bit half. The key is folded with a constant and the first byte
         * XORed with another constant. Each later byte is XORed with both the key and the
         * previously decoded byte, so bytes must be decoded in order. Any exception is printed and
         * yields an empty string.
         */
        private static String decodeString(String list, int key)
        {
            try {
                int c = list.length() / 2;
                char[] charArray = list.toCharArray();
                byte[] arrayOfByte = new byte[c];
                for (int i = 0; i < c; i++)
                    arrayOfByte[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[i * 2 + 1]));
                key = (byte) (key ^ 0x3b);
                arrayOfByte[0] = (byte) (arrayOfByte[0] ^ 0x4c);
                byte previous = arrayOfByte[0];
                // Each byte is chained to the previously decoded one
                for (int k = 1; k < c; k++) {
                    arrayOfByte[k] = (byte) (previous ^ arrayOfByte[k] ^ key);
                    previous = arrayOfByte[k];
                }
                return new String(arrayOfByte, "");
            } catch (Exception exception) {
                exception.printStackTrace();
                return "";
            }
        }


        /**
         * Dispatches by transaction code. Each handled call checks the caller's token before
         * reading arguments, then writes an empty exception header followed by the result. Unknown
         * codes go to Binder's default handling.
         */
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            String s = decodeString("", 75);
            switch (code) {
                case 3: {
                    // enforceInterface throws SecurityException if the parcel's token differs, so
                    // the method body never runs.
                    data.enforceInterface(s);
                    final String transform = this.transform(data.readString());
                    // The exception header must come before the result, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(transform);
                    return true;
                }
                case 2: {
                    data.enforceInterface(s);
                    final String dataById = this.getDataById(data.readString());
                    reply.writeNoException();
                    reply.writeString(dataById);
                    return true;
                }
                case 1: {
                    data.enforceInterface(s);
                    final String result = this.getData();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION needs no token check and replies with the descriptor
                    // only.
                    reply.writeString(s);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side stub that holds the remote binder. Each call obtains two parcels and
         * recycles them in finally, so they are released even when transact throws.
         */
        private static class Proxy implements IStringService
        {
            /**
             * Static and shared by every proxy; the proxy methods consult it only when transact
             * returns false.
             */
            public static IStringService sDefaultImpl;
            private IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }

            /**
             * Uses the same pairwise decoding as Stub's helper but with different constants.
             */
            private static String decodeString(String list, int key)
            {
                try {
                    int c = list.length() / 2;
                    char[] charArray = list.toCharArray();
                    byte[] arrayOfByte = new byte[c];
                    for (int i = 0; i < c; i++)
                        arrayOfByte[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[i * 2 + 1]));
                    key = (byte) (key ^ 0x11);
                    arrayOfByte[0] = (byte) (arrayOfByte[0] ^ 0x30);
                    byte previous = arrayOfByte[0];
                    // Each byte is chained to the previously decoded one
                    for (int k = 1; k < c; k++) {
                        arrayOfByte[k] = (byte) (previous ^ arrayOfByte[k] ^ key);
                        previous = arrayOfByte[k];
                    }
                    return new String(arrayOfByte, "");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this object.
                return this.remote;
            }

            @Override
            public String getData() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    String s = decodeString("", 55);
                    data.writeInterfaceToken(s);
                    // Flags 0 makes a blocking two-way call. A false result means the code was not
                    // handled, and the default implementation is used if set; otherwise the reply
                    // is read as usual.
                    if (!this.remote.transact(1, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getData();
                    }
                    // Rethrows any exception that the service side reported, before the result is
                    // read.
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getDataById(final String id) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    String s2 = decodeString("", 125);
                    data.writeInterfaceToken(s2);
                    // The argument follows the token, in the same order Stub reads them.
                    data.writeString(id);
                    if (!this.remote.transact(2, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getDataById(id);
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String transform(final String s) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    String s2 = decodeString("", 119);
                    data.writeInterfaceToken(s2);
                    data.writeString(s);
                    if (!this.remote.transact(3, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().transform(s);
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
