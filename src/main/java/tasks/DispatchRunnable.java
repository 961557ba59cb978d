/*
 * Runs one of several deferred actions chosen by an integer type, using two Object slots whose
 * classes depend on that type. Type 0 calls a CompleteCallback's listener under that callback's
 * lock. Type 1 hands a Typeface to a font request's callback. Type 2 fetches a push token with
 * retries, and type 3 dispatches an event. Any other value finishes a sign-in by applying the
 * account accessor or reporting failure, then disconnects the client. Callers must pair each type
 * with objects of the matching classes, because run() casts them without checks.
 */
package tasks;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.onesignal.P1_2;
import com.onesignal.k1_2;

import java.io.IOException;
import java.util.Set;

import api.FavoriteCountriesTypeToken5;
import api.SignInCoordinator;
import common.PlanDetailsArgs;
import events.Event;
import events.EventDispatcher;
import fonts.FontRequestWorker;
import internal.FavoriteCountriesTypeToken2;
import internal.InterfaceProxy;
import dagger.hilt.internal.Preconditions;
import internal.ProductPaymentCallback;
import resources.FontResources;
import signin.SignInResponse;

public final class DispatchRunnable implements Runnable
{
    // selects which action run() performs
    public final int type;
    public final Object object1;
    public final Object object0;

    /**
     * Arguments come in the order object0, type, object1.
     */
    public DispatchRunnable(final Object object0, final int type, final Object object1){
        this.type = type;
        this.object0 = object0;
        this.object1 = object1;
    }

    @Override
    public final void run(){
        switch (this.type){
            default:
                // Any type other than 0 to 3 lands here, with object1 as the sign-in response and
                // object0 as the coordinator; every path through this branch disconnects the
                // coordinator's client before returning.
                final SignInResponse response = (SignInResponse)this.object1;
                PlanDetailsArgs result = response.connectionResult;
                // Two results must both succeed: the sign-in result itself, then the connection
                // result inside the resolve-account response. A failure of either goes to
                // onSignInFailed.
                if(result.isSuccess()){
                    final FavoriteCountriesTypeToken2 accountResponse = response.resolveAccountResponse;
                    // Throws if the response has no resolve-account part, before its connection
                    // result is read.
                    Preconditions.checkNotNull(accountResponse);
                    result = accountResponse.connectionResult;
                    if (result.isSuccess()) {
                        final SignInCoordinator coordinator = (SignInCoordinator)this.object0;
                        final FavoriteCountriesTypeToken5 callbacks = coordinator.callbacks;
                        final IBinder binder = accountResponse.accessorBinder;
                        ProductPaymentCallback accessor = null;
                        // A null binder leaves accessor null, and the else branch below then
                        // reports failure with a PlanDetailsArgs built from 4.
                        if (binder != null) {
                            // reads the stub class before the local interface lookup
                            int marker = ProductPaymentCallback.Stub.marker;
                            final IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            // Uses the local object when it already implements the interface;
                            // otherwise wraps the binder in a proxy under the same descriptor.
                            accessor = local instanceof ProductPaymentCallback ? (ProductPaymentCallback)local
                                    : new InterfaceProxy("com.google.android.gms.common.internal.IAccountAccessor", binder);
                        }
                        if (accessor != null) {
                            final Set scopes = coordinator.scopes;
                            // With scopes present, the accessor and scopes are stored on the
                            // callbacks either way, but the client receives them at once only when
                            // callbacks.connected is true.
                            if (scopes != null) {
                                callbacks.accountAccessor = accessor;
                                callbacks.scopes = scopes;
                                if (callbacks.connected) {
                                    callbacks.client.applyAccount(accessor, scopes);
                                }
                            }
                            else{
                                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                                callbacks.onSignInFailed(new PlanDetailsArgs(4));
                            }
                        }
                        else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callbacks.onSignInFailed(new PlanDetailsArgs(4));
                        }
                    }
                    else {
                        // The failing inner result is logged as text, then passed unchanged to
                        // onSignInFailed.
                        final String value = String.valueOf(result);
                        final Exception ex = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: "+value, ex);
                        ((SignInCoordinator)this.object0).callbacks.onSignInFailed(result);
                    }
                }
                else {
                    ((SignInCoordinator)this.object0).callbacks.onSignInFailed(result);
                }
                ((SignInCoordinator)this.object0).client.disconnect();
                return;
            case 2:
                // up to five attempts to fetch the push token, backing off between retries
                for (int attempt = 0; attempt < 5; ++attempt) {
                    final P1_2 registrator = (P1_2)this.object0;
                    final String senderId = (String)this.object1;
                    final k1_2.m_2 info = k1_2.m_2.INFO;
                    final k1_2.m_2 error = k1_2.m_2.ERROR;
                    try {
                        // On success the token is logged and reported with status 1, and the
                        // return below ends the loop.
                        final String token = registrator.b(senderId);
                        k1_2.b(info, "Device registered, push token = " + token, null);
                        registrator.a.a(1, token);
                    }
                    catch (IOException ex2) {
                        // The status comes from the outer exception, while the retry decision uses
                        // the message of its innermost cause.
                        final int status = P1_2.c(ex2);
                        Throwable root;
                        // Follows getCause() to the deepest cause and stops at a cause that refers
                        // to itself, so the walk cannot loop forever.
                        for (root = ex2; root.getCause() != null && root.getCause() != root; root = root.getCause()) {}
                        final String message = root.getMessage();
                        // Only these two messages are retried. Any other IOException is logged and
                        // reported, unless c is already set, and then the loop ends.
                        if ("SERVICE_NOT_AVAILABLE".equals(message) || "AUTHENTICATION_FAILED".equals(message)) {
                            final Exception ex = new Exception(ex2);
                            // Attempt 4 is the fifth and last, so it logs that the retry count is
                            // exceeded. The sleep below still runs before the loop exits.
                            if (attempt >= 4) {
                                k1_2.b(error, "Retry count of 5 exceed! Could not get a FCM Token.", ex);
                            }
                            else {
                                k1_2.b(info, "'Google Play services' returned " + message + " error. Current retry count: " + attempt, ex);
                                // The third retryable failure reports the status and sets c;
                                // the remaining attempts still run.
                                if (attempt == 2) {
                                    registrator.a.a(status, null);
                                    registrator.c = true;
                                }
                            }
                            // The delay grows linearly: 10000 ms after attempt 0, 30000 ms after
                            // attempt 2, and 50000 ms after attempt 4.
                            int n = attempt + 1;
                            final long delay = n * 10000;
                            try {
                                Thread.sleep(delay);
                            }
                            catch (InterruptedException ex4) {
                                ex4.printStackTrace();
                            }
                            continue;
                        }
                        k1_2.b(error, "Error Getting FCM Token", new Exception(ex2));
                        // Skips the report when c is set, as the third retryable failure does, so
                        // the same failure is not reported twice.
                        if (!registrator.c) {
                            registrator.a.a(status, null);
                        }
                    }
                    catch (Throwable ex2) {
                        final Exception wrapped = new Exception(ex2);
                        final int status = P1_2.c(ex2);
                        k1_2.b(error, "Unknown error getting FCM Token", wrapped);
                        registrator.a.a(status, null);
                    }
                    return;
                }
                // Reached only when all five attempts hit a retryable error, so no token is
                // reported.
                return;
            case 1:
                // Here object1 is the font request and object0 the retrieved Typeface, the slots
                // the second constructor fills.
                final FontRequestWorker.Request request = (FontRequestWorker.Request)this.object1;
                final FontResources.FontCallback fontCallback = request.fontCallback;
                // A request without a callback makes this branch do nothing.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface)this.object0);
                }
                return;
            case 0:
                // Holding the callback's lock keeps calls to the same CompleteCallback's listener
                // from running at the same time.
                synchronized (((CompleteCallback)this.object0).lock) {
                    ((CompleteCallback)this.object0).listener.onComplete((TaskImpl)this.object1);
                }
                return;
            case 3:
                ((EventDispatcher)this.object1).dispatch((Event)this.object0);
                return;
        }
    }

    /**
     * Shortcut for type 1 that puts the request in object1 and the typeface in object0, where that
     * branch reads them.
     */
    public DispatchRunnable(final FontRequestWorker.Request request, final Typeface typeface){
        this.type = 1;
        this.object1 = request;
        this.object0 = typeface;
    }
}
