package com.valnotra.android.reader.activities;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import o.findSnapView;

/**
 * The application: starts dependency injection (and with it WorkManager and its worker factory),
 * keeps the time the user last quit, and loads cover and avatar images into views.
 * ValnoTraApplication_ is the subclass the manifest names and the code casts to.
 */
public class ValnoTraApplication extends Application {
    private long appQuitTS;

    @Override
    public void onCreate() {
        super.onCreate();
        findSnapView.asBinder(this);
    }

    public long getAppQuitTS() {
        return appQuitTS;
    }

    public void putAppQuitTS() {
        appQuitTS = System.currentTimeMillis();
    }

    public static void setImagePicasso(String url, ImageView imageView) {
        setImagePicasso(url, imageView, false);
    }

    public static void setImagePicasso(String url, ImageView imageView, boolean fit) {
        RequestBuilder<?> request = Glide.with(imageView).load(url);
        (fit ? request.fitCenter() : request).into(imageView);
    }

    public static void setProfileAvatarImageWithRoundedCornersPicasso(Context context, String url, ImageView imageView) {
        int radius = Math.round(8 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
