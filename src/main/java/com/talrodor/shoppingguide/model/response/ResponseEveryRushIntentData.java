package com.talrodor.shoppingguide.model.response;

/** Answer of ddq/miu: the page of one goods' rush. */
public class ResponseEveryRushIntentData extends ResponseUrl {
}
