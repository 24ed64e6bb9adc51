/*
 * Retrofit interface that fetches a StationsResponse from a URL supplied on each call.
 */
package com.velderex.radiosdehondurasgratis.utils;

import models.StationsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface APIService {
    @GET
    Call<StationsResponse> fetchUrl(@Url String url);
}
