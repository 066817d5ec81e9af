/*
 * Fetches an OUID string from a bound remote service through a raw Binder transaction.
 * serviceConnection stores the service proxy when the binding connects and then notifies lock.
 * getOuid sends this app's package name and the SHA1 hex of its first signing certificate, and
 * both are computed once and cached in fields. getOuid needs service to be set first, so it works
 * only after onServiceConnected; onServiceDisconnected resets service to null. InstanceHolder
 * supplies one shared instance, created when the holder class is first used.
 */
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
* 第三方app调用OpenidService
**/
public final class OpenIdClient {

    public OpenIdService service = null;
    public String packageName = null;
    public String signature = null;

    public static final class InstanceHolder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

  
    public final String getOuid(Context context) throws RemoteException {
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }
        // A failed lookup caches null, which isEmpty treats as empty, so the signature is computed
        // again on the next call.
        if (TextUtils.isEmpty(this.signature)) {
            String pkg = packageName;
            String signatureStr = null;
            Signature[] info = null;
            try {
                info = context.getPackageManager()
                        .getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (info != null && info.length > 0) {
                byte[] signBytes = info[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        byte[] digestBytes = messageDigest.digest(signBytes);
                        StringBuilder builder = new StringBuilder();
                        for (byte b : digestBytes) {
                            // OR-ing with 0x100 forces three hex digits, so the substring keeps
                            // exactly two, zero-padded: byte 0x0A gives "10a" then "0a", and byte
                            // -1 masks to 0xFF, giving "1ff" then "ff".
                            String hexString = Integer.toHexString(b & 0xFF | 0x100).substring(1, 3);
                            builder.append(hexString);
                        }
                        signatureStr = builder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            this.signature = signatureStr;
        }
        OpenIdService service = this.service;
        String packageName = this.packageName;
        String signature = this.signature;

        // The cast requires service to be the OpenIdProxy that onServiceConnected builds for a
        // binder from another process.
        OpenIdService.OpenIdStub.OpenIdProxy proxy11 = (OpenIdService.OpenIdStub.OpenIdProxy) service;
        String string;
        {
            Parcel obtain = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The write order of interface token, package, signature and then the "OUID" key
                // must match what the remote side reads for transaction code 1.
                obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                obtain.writeString(packageName);
                obtain.writeString(signature);
                obtain.writeString("OUID");
                proxy11.remote.transact(1, obtain, reply, 0);
                // readException rethrows an exception reported by the remote side before the
                // result string is read.
                reply.readException();
                string = reply.readString();
            } finally {
                // Both parcels go back to the pool in finally, even when transact throws.
                reply.recycle();
                obtain.recycle();
            }
        }
        // A null or empty reply becomes an empty string.
        return !TextUtils.isEmpty(string) ? string : "";
    }

  
    /**
     * Monitor that onServiceConnected notifies after it stores service, waking one thread waiting
     * on it.
     */
    public  final Object lock = new Object();


    public  final  ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            int interfaceCode = OpenIdService.OpenIdStub.interfaceCode;
            OpenIdService client;
            if (service == null) {
                client = null;
            } else {
                // queryLocalInterface returns the service object directly when it lives in this
                // process; otherwise the binder is wrapped in a proxy.
                IInterface queryLocalInferface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                if (queryLocalInferface == null || !(queryLocalInferface instanceof OpenIdService)) {
                    client = new OpenIdService.OpenIdStub.OpenIdProxy(service);
                } else {
                    client = (OpenIdService) queryLocalInferface;
                }
            }
            // service is assigned before the notify, so a thread woken on lock sees the new value.
            OpenIdClient.this.service = client;
            synchronized (OpenIdClient.this.lock) {
                OpenIdClient.this.lock.notify();
            }
        }


        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // After a disconnect, getOuid has no service to call until a new connection arrives.
            OpenIdClient.this.service = null;
        }
    };
}
