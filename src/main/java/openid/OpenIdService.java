/*
 * Binder interface for the OpenID service. OpenIdStub is the abstract Binder side, with
 * interfaceCode set to 0, and OpenIdProxy wraps a remote IBinder that callers transact on
 * directly.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
* 用户唯一标示符(OPENID)
**/
public interface OpenIdService extends IInterface {

     abstract class OpenIdStub extends Binder implements OpenIdService {
public static final  int interfaceCode;

        static {
            interfaceCode = 0;
        }

    public static final class OpenIdProxy implements OpenIdService {

        public final IBinder remote;

        public OpenIdProxy(IBinder remote) {
            this.remote = remote;
        }


        @Override
        public final IBinder asBinder() {
            return remote;
        }

    }
}

}
