// Stand-in for the ad SDK's banner and interstitial: the ad service can't be had here. showAd puts
// a plain placeholder (a solid box with the word AD and the ad id) in the container; a tap on it
// closes it.
package com.hb.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class HbAd {

    private final Activity activity;
    private final ViewGroup container;
    private final IHbAdListener listener;
    private final HbAdType type;

    public HbAd(Activity activity, ViewGroup container, IHbAdListener listener, HbAdType type) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    /**
     * An ad made without a container shows in the activity's banner_container.
     */
    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this(activity, activity.findViewById(activity.getResources()
                .getIdentifier("banner_container", "id", activity.getPackageName())), listener, type);
    }

    public void showAd(String adId) {
        if (container == null || TextUtils.isEmpty(adId)) {
            listener.onAdFailed(new HbAdError(type + " ad " + adId + " has no container or id"));
            return;
        }
        final View ad = placeholder(activity, adId, 0xFF1565C0);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(ad);
                listener.onAdDismissed();
            }
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                type == HbAdType.BANNER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdReady();
        listener.onAdShow();
    }

    static TextView placeholder(Context context, String adId, int colour) {
        TextView view = new TextView(context);
        view.setText("AD\n" + adId);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(colour);
        return view;
    }
}
