/*
 * Checks that SignInServiceProxy.signIn delivers the account and the callbacks binder to a local
 * SignInService, which records what it parsed.
 */
package d3;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.Binder;

import com.google.android.gms.signin.internal.SignInService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInServiceProxyTest {

    @Test
    public void signInSendsRequestAndCallbacksToTheService() throws Exception {
        SignInService service = new SignInService();
        Account account = new Account("reader@example.org", "com.google");
        Binder callbacks = new Binder();

        // The lambda implements SignInCallbacks through asBinder. Because the service is a local
        // Binder, transact runs onTransact in the same process and the same Binder object comes
        // back, so assertSame holds.
        new SignInServiceProxy(service).signIn(new SignInRequest(account), () -> callbacks);

        assertEquals(account, service.account);
        assertSame(callbacks, service.callbacks);
    }
}
