/*
 * Binder interface for sign-in callbacks; asBinder is its only method, so a lambda can implement
 * it.
 */
package d3;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
