/*
 * Starts an asynchronous lookup of a goods item's link and opens the link in a view intent once it
 * arrives. launch builds an encoded parameter map, has ParamUtils sign it with the activity, and
 * sends it through the ApiClient service on an io thread, handling the reply on the main thread.
 * Only a reply with status 0 and data leads to CommonHelper.openUrl; anything else is logged, and
 * the caller is never told the outcome.
 */
package com.talrodor.shoppingguide.util.navigation;

import android.app.Activity;

import com.talrodor.shoppingguide.model.IntentGoodsDetailBean;
import com.talrodor.shoppingguide.model.response.ResponseUrl;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.util.helper.CommonHelper;
import com.talrodor.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Opens a goods' page: asks the API for its link (goods/link), then opens the link. */
public final class GoodsDetailLauncher {

    private static final String BASE_URL = "http://api.shopguide.example/";

    private GoodsDetailLauncher() {
    }

    public static void launch(final Activity activity, final IntentGoodsDetailBean bean) {
        // Null input returns before any request is made.
        if (activity == null || bean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamUtils.encode("goods/link"));
        params.put("id", ParamUtils.encode(bean.getId()));
        ApiClient.getService(BASE_URL).getGoodsLink(ParamUtils.signParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUrl>() {
                    @Override
                    public void call(ResponseUrl response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            // The bean's from type becomes openUrl's fromCode, which only appears
                            // in its log line; an empty url there does nothing.
                            CommonHelper.openUrl(activity, response.getData().getUrl(), bean.getFromType());
                        } else {
                            LogUtil.log("GoodsDetailLauncher_launch--status-->"
                                    + (response == null ? "null" : response.getStatus() + " " + response.getMsg()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the request end here with a stack trace, and nothing is
                        // opened.
                        throwable.printStackTrace();
                    }
                });
    }
}
