package com.velderex.radiosdehondurasgratis.utils;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.google.android.gms.internal.ads.aq;
import com.google.firebase.storage.h_2;

import common.BaseGlideModule;

import java.io.InputStream;

import loaders.StreamLoaderFactory;

/**
 * The only component added on top of BaseGlideModule is a StreamLoaderFactory, paired with h_2 and
 * InputStream.
 */
public final class AppGlideModule extends BaseGlideModule {
    @Override
    public final void registerComponents(Context context, b_2 glide, aq registry) {
        registry.d(h_2.class, InputStream.class, new StreamLoaderFactory(8));
    }
}
