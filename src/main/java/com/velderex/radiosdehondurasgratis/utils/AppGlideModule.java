package com.velderex.radiosdehondurasgratis.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import loaders.StreamLoaderFactory;

/**
 * The only component added on top of Glide's AppGlideModule is a StreamLoaderFactory, paired with
 * StorageReference and
 * InputStream.
 */
@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(StorageReference.class, InputStream.class, new StreamLoaderFactory(8));
    }
}
