/*
 * Declares a GET and a POST call for the REST client, each returning a Submit.
 */
package app.keystore;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.POST;

public interface HttpApi {
    @GET
    Submit getRequest();

    @POST
    Submit postRequest();
}
