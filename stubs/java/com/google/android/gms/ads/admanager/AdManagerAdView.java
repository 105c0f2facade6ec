// Stand-in for Google Mobile Ads' AdManagerAdView: no ad network is reached; a loaded request
// shows a plain grey placeholder of the ad size, labelled with the ad unit.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/**
 * Reaches no ad server, unlike the library's view: loadAd keeps the request, draws a grey
 * placeholder named after the ad unit, and posts onAdLoaded to any listener, never a load failure.
 */
public class AdManagerAdView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private AdManagerAdRequest request;

    public AdManagerAdView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdSizes(AdSize... adSizes) {
        adSize = adSizes[0];
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        this.request = request;
        invalidate();
        if (adListener != null) {
            post(() -> adListener.onAdLoaded());
        }
    }

    public void destroy() {
        request = null;
        adListener = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (request == null) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.DKGRAY);
        canvas.drawText("Ad " + adUnitId, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
