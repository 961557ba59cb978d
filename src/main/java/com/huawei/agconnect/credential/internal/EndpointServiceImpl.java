package com.huawei.agconnect.credential.internal;

import android.content.Context;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.common.server.BackendImpl;
import com.huawei.agconnect.common.server.SiteUrl;
import com.huawei.agconnect.common.server.UrlInterceptorClient;
import com.huawei.agconnect.core.service.EndpointService;

import java.util.HashMap;

/**
 * The type Endpoint service.
 */
public class EndpointServiceImpl implements EndpointService {

    /**
     * Instantiates a new Endpoint service.
     *
     * @param context the context
     * @param agConnectInstance the agconnect instance
     */
    public EndpointServiceImpl(Context context, AGConnectInstance agConnectInstance) {

        String url = agConnectInstance.d().c("agcgw/url");
        String backUrl = agConnectInstance.d().c("agcgw/backurl");

        // The configured address and backup address are combined into one key for the map lookup.
        SiteUrl siteUrl = new SiteUrl(url, backUrl);

        BackendImpl backend = BackendImpl.c;
        // If the map has no entry for this site, construction ends with no further effect.
        if (backend.a.containsKey(siteUrl)) {
            HashMap urlInterceptorClientMap = backend.a;
            ((UrlInterceptorClient) urlInterceptorClientMap.get(siteUrl)).getClass();
            ((UrlInterceptorClient) urlInterceptorClientMap.get(null)).getClass();
            // a registered interceptor for this site always ends in a NullPointerException
            throw null;
        }
    }
}
