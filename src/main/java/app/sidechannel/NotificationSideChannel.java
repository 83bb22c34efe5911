/*
 * Defines a Binder interface for posting and cancelling notifications for a package, with a Stub
 * that turns an IBinder into a callable object. asInterface returns the local object when the
 * binder answers for this descriptor in the same process, and otherwise wraps it in a Proxy. The
 * Proxy writes the interface token and each argument into a Parcel and sends it as a one-way
 * transaction. When transact returns false, the Proxy forwards the same call to the default
 * implementation if one is set, and otherwise drops it.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
   void notify(final String packageName, final int id, final String tag, final Notification notification) throws RemoteException;

   void cancelAll(final String packageName) throws RemoteException;

   void cancel(final String packageName, final int id, final String tag) throws RemoteException;

   public abstract static class Stub extends Binder implements NotificationSideChannel {
      public static NotificationSideChannel asInterface(IBinder binder) {
         // A null binder gives a null interface rather than a Proxy.
         if (binder == null) {
            return null;
         } else {
            // A non-null result here means the binder is local, so calls skip Parcel marshalling
            // entirely.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            return (NotificationSideChannel)(localInterface != null && localInterface instanceof NotificationSideChannel ? (NotificationSideChannel)localInterface : new Proxy(binder));
         }
      }

      public static NotificationSideChannel getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      private static class Proxy implements NotificationSideChannel {
         /**
          * Fallback target for calls whose transact returns false; while it is null such calls are
          * dropped.
          */
         public static NotificationSideChannel sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               // The token lets the receiver check the descriptor first, and the write order that
               // follows must match the receiver's read order.
               data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
               data.writeString(packageName);
               data.writeInt(id);
               data.writeString(tag);
               // A 1 or 0 flag goes before the notification so the receiver knows whether a
               // Parcelable follows.
               if (notification != null) {
                  data.writeInt(1);
                  notification.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Transaction code 1 is notify; flag 1 is FLAG_ONEWAY, so no reply Parcel is passed
               // and the caller does not wait.
               if (this.mRemote.transact(1, data, (Parcel)null, 1) || Stub.getDefaultImpl() == null) {
                  return;
               }

               Stub.getDefaultImpl().notify(packageName, id, tag, notification);
            } finally {
               // Recycling in finally returns the Parcel to the pool even when transact throws.
               data.recycle();
            }

         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public void cancelAll(String packageName) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
               data.writeString(packageName);
               // Transaction code 3 is cancelAll, sent one-way like notify.
               if (this.mRemote.transact(3, data, (Parcel)null, 1) || Stub.getDefaultImpl() == null) {
                  return;
               }

               Stub.getDefaultImpl().cancelAll(packageName);
            } finally {
               data.recycle();
            }

         }

         @Override
         public void cancel(String packageName, int id, String tag) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
               data.writeString(packageName);
               data.writeInt(id);
               data.writeString(tag);
               // Transaction code 2 is cancel, sent one-way with the same id and tag order as
               // notify.
               if (this.mRemote.transact(2, data, (Parcel)null, 1) || Stub.getDefaultImpl() == null) {
                  return;
               }

               Stub.getDefaultImpl().cancel(packageName, id, tag);
            } finally {
               data.recycle();
            }

         }
      }
   }
}
