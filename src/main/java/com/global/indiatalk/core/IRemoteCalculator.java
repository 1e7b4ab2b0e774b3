/*
 * Defines a binder interface with one call that takes two ints and returns an int, in the usual
 * AIDL shape. Stub is the service-side base class: it tags itself with the descriptor, unpacks
 * incoming transactions in onTransact, and hands them to the subclass's calculate. Callers pass an
 * IBinder to asInterface, which returns the local object when it lives in the same process;
 * otherwise it wraps the binder in Proxy, which packs the arguments into a Parcel and sends them.
 * One process-wide fallback implementation can be registered, and Proxy uses it when the remote
 * side does not handle the call.
 */
package com.global.indiatalk.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteCalculator extends android.os.IInterface {


    /**
     * No-op implementation: calculate always returns 0 and asBinder returns null, so it can serve
     * as a placeholder or as the fallback given to setDefaultImpl.
     */
    public static class DefaultImpl implements IRemoteCalculator {
        @Override
        public int calculate(int a, int b) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }


    public static abstract class Stub extends Binder implements IRemoteCalculator {
        /**
         * Proxy writes this token and Stub checks it, so it must be identical on both ends or
         * enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.global.indiatalk.core.IMyAidlInterface";
        /**
         * Transaction code for calculate, the first user code; caller and service must agree on
         * it.
         */
        static final int TRANSACTION_calculate = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder. queryLocalInterface finds the Stub itself when the
         * binder is in this process, so calls skip marshalling; otherwise a new Proxy wraps the
         * remote binder.
         */
        public static IRemoteCalculator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof IRemoteCalculator)) {
                return new Proxy(binder);
            }
            return (IRemoteCalculator) iInterface;
        }

        /**
         * Throws once any fallback is set, even if the new argument is null; passing null on the
         * first call returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(IRemoteCalculator imp) {

            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (imp != null) {
                Proxy.sDefaultImpl = imp;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_calculate:
                    // Throws SecurityException when the caller's interface token is not
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy wrote them: a first, then b.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = calculate(_arg0, _arg1);
                    // Writes the no-exception header that Proxy's readException consumes before it
                    // reads the result.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                default:
                    // Other codes, such as ping or dump, go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static IRemoteCalculator getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IRemoteCalculator {
            private IBinder mRemote;

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public int calculate(int a, int b) throws RemoteException {
                // Both parcels come from a pool, and the finally block returns them even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(a);
                    data.writeInt(b);
                    boolean result = mRemote.transact(Stub.TRANSACTION_calculate, data, reply, 0);
                    // Fall back to the default implementation when the remote side did not handle the call
                    if (!result && IRemoteCalculator.Stub.getDefaultImpl() != null) {
                        return IRemoteCalculator.Stub.getDefaultImpl().calculate(a, b);
                    }
                    // Rethrows any exception the service reported before the int result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One slot for all proxies, written only through Stub.setDefaultImpl.
             */
            public static IRemoteCalculator sDefaultImpl;

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }

    int calculate(int a, int b) throws RemoteException;

}
