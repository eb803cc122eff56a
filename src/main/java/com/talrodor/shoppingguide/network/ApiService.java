package com.talrodor.shoppingguide.network;

import com.talrodor.shoppingguide.model.response.ResponseClassify;
import com.talrodor.shoppingguide.model.response.ResponseDdqGoods;
import com.talrodor.shoppingguide.model.response.ResponseEveryRush;
import com.talrodor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.talrodor.shoppingguide.model.response.ResponseFloatAd;
import com.talrodor.shoppingguide.model.response.ResponseGoodsList;
import com.talrodor.shoppingguide.model.response.ResponseHalfFare;
import com.talrodor.shoppingguide.model.response.ResponseIndexConfig;
import com.talrodor.shoppingguide.model.response.ResponseNewGoods;
import com.talrodor.shoppingguide.model.response.ResponseRelatedWords;
import com.talrodor.shoppingguide.model.response.ResponseRushRounds;
import com.talrodor.shoppingguide.model.response.ResponseSearchGoods;
import com.talrodor.shoppingguide.model.response.ResponseSearchHot;
import com.talrodor.shoppingguide.model.response.ResponseUrl;
import com.talrodor.shoppingguide.model.response.ResponseVersion;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop's API: every route is a GET on "/" with the route in the parameter r (see ParamUtils.signParams). */
public interface ApiService {

    /** ddq/every, rob=1 */
    @GET("/")
    Observable<ResponseEveryRush> getEveryRush(@QueryMap Map<String, String> params);

    /** ddq/miu */
    @GET("/")
    Observable<ResponseEveryRushIntentData> getRushIntent(@QueryMap Map<String, String> params);

    /** ddq/every, rob=2 */
    @GET("/")
    Observable<ResponseHalfFare> getHalfFareList(@QueryMap Map<String, String> params);

    /** index/classify */
    @GET("/")
    Observable<ResponseClassify> getClassify(@QueryMap Map<String, String> params);

    /** index/config */
    @GET("/")
    Observable<ResponseIndexConfig> getIndexConfig(@QueryMap Map<String, String> params);

    /** index/ad */
    @GET("/")
    Observable<ResponseFloatAd> getFloatAd(@QueryMap Map<String, String> params);

    /** goods/list */
    @GET("/")
    Observable<ResponseGoodsList> getGoodsList(@QueryMap Map<String, String> params);

    /** goods/new */
    @GET("/")
    Observable<ResponseNewGoods> getNewGoods(@QueryMap Map<String, String> params);

    /** ddq/rounds */
    @GET("/")
    Observable<ResponseRushRounds> getRushRounds(@QueryMap Map<String, String> params);

    /** ddq/goods */
    @GET("/")
    Observable<ResponseDdqGoods> getDdqGoods(@QueryMap Map<String, String> params);

    /** search/hot */
    @GET("/")
    Observable<ResponseSearchHot> getSearchHot(@QueryMap Map<String, String> params);

    /** search/related */
    @GET("/")
    Observable<ResponseRelatedWords> getRelatedWords(@QueryMap Map<String, String> params);

    /** search/goods */
    @GET("/")
    Observable<ResponseSearchGoods> getSearchGoods(@QueryMap Map<String, String> params);

    /** goods/link */
    @GET("/")
    Observable<ResponseUrl> getGoodsLink(@QueryMap Map<String, String> params);

    /** app/version */
    @GET("/")
    Observable<ResponseVersion> getVersion(@QueryMap Map<String, String> params);

    /** app/page */
    @GET("/")
    Observable<ResponseUrl> getPageUrl(@QueryMap Map<String, String> params);
}
