/*
 * Builds APIInterface instances from APIClient's two clients, the general one and getClientFAQ.
 */
package com.telrivex.artproject.api;

public class ApiUtils {

    public static APIInterface getRetrofit()
    {
        return APIClient.getClient().create(APIInterface.class);
    }


    public static APIInterface getRetrofitFAQ()
    {
        return APIClient.getClientFAQ().create(APIInterface.class);
    }
}
