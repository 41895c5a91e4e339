package com.valnotra.android.reader.activities;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valnotra.android.reader.ValnotraPrefs;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.presenters.PresentersRepository;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.service.ValnoTraService;

import o.AppModules;

/**
 * The application: starts dependency injection (and with it WorkManager and its worker factory),
 * keeps the time the user last quit, the app's settings and the shared helpers the older screens
 * make once, and loads cover and avatar images into views.
 * ValnoTraApplication_ is the subclass the manifest names and the code casts to.
 */
public class ValnoTraApplication extends Application {
    private static PresentersRepository presentersRepository;
    private static Preferences preferences;
    private static ValnoTraDBHelper dbHelper;
    protected ValnotraPrefs prefs;
    private long appQuitTS;

    @Override
    public void onCreate() {
        super.onCreate();
        AppModules.startKoin(this);
        // The older screens' bus requests (a coupon's redemption) are answered by this service's handler.
        bindService(new Intent(this, ValnoTraService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);
    }

    public long getAppQuitTS() {
        return appQuitTS;
    }

    public void putAppQuitTS() {
        appQuitTS = System.currentTimeMillis();
    }

    public ValnotraPrefs getPrefs() {
        return prefs;
    }

    public static void setPresentersRepositoryInstance(PresentersRepository instance) {
        presentersRepository = instance;
    }

    public static void setPreferencesInstance(Preferences instance) {
        preferences = instance;
    }

    public static void setDBHelperInstance(ValnoTraDBHelper instance) {
        dbHelper = instance;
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
