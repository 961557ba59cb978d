/*
 * Adds a bearer client token to each outgoing OkHttp request. It gets a token task from the
 * credentials provider that the agConnectInstance field supplies, then blocks up to five seconds
 * for the token. It then forwards a copy of the request that carries an Authorization header. The
 * field must be set before the first intercept call.
 */
package com.huawei.agconnect.common.server;

import H8.j_2;

import I8.g_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.core.service.auth.CredentialsProvider;
import com.huawei.agconnect.core.service.auth.Token;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class ClientTokenInterceptor implements Interceptor {
    public AGConnectInstance agConnectInstance;

    public ClientTokenInterceptor() {
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(RealInterceptorChain chain) throws IOException {
        g_2 tokenTask = ((CredentialsProvider) this.agConnectInstance.e(CredentialsProvider.class)).a();
        try {
            // Waits at most five seconds for the client token
            Token token = (Token) j_2.b(tokenTask, 5L, TimeUnit.SECONDS);
            Request.Builder requestBuilder = chain.request.newBuilder();
            StringBuilder sb = new StringBuilder("Bearer ");
            sb.append(token.a());
            // The header value is "Bearer " followed by the token string; for a token "abc" it
            // becomes "Bearer abc".
            requestBuilder.a("Authorization", sb.toString());
            return chain.proceed(new Request(requestBuilder));
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            // Wait failures, interrupts and timeouts are rethrown as IOException, so the request
            // fails instead of going out without a token.
            throw new IOException(e.getMessage());
        }
    }
}
