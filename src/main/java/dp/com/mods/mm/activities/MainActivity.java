/*
 * Launcher that fills three screenshot views by position from Content.getMainImages(), routes the
 * download, lucky and info buttons to its own onClick and loads the banner. The download button
 * goes straight to the inherited download with the main file name; the lucky and info buttons
 * first show an interstitial through the inherited presenter and start the chosen screen from
 * either callback.
 */
package dp.com.mods.mm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import dp.com.mods.mm.R;
import dp.com.mods.mm.ads.AdsPresenter;
import dp.com.mods.mm.data.Content;

/**
 * The launcher: the main screenshots, the main file's download and the way to the other screens.
 */
public class MainActivity extends BBA implements View.OnClickListener
{
    /**
     * Entry i of this array shows entry i of Content.getMainImages().
     */
    private static final int[] SCREENSHOT_VIEWS = {
            R.id.iv_screenshot1, R.id.iv_screenshot2, R.id.iv_screenshot3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        for (int i = 0; i < SCREENSHOT_VIEWS.length; i++)
        {
            ImageView imageView = findViewById(SCREENSHOT_VIEWS[i]);
            imageView.setImageResource(Content.getMainImages().get(i));
        }

        findViewById(R.id.btn_download).setOnClickListener(this);
        findViewById(R.id.btn_lucky).setOnClickListener(this);
        findViewById(R.id.btn_info).setOnClickListener(this);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
    }

    @Override
    public void onClick(View v)
    {
        // Returning here keeps a download click from also reaching the interstitial below.
        if (v.getId() == R.id.btn_download)
        {
            download(Content.getMainFileName(this));
            return;
        }

        // The screen opens after the interstitial, or at once when no ad is ready.
        final Intent intent = new Intent(this, v.getId() == R.id.btn_lucky ? luckyblock.class : infofor.class);
        adsPresenter.showInterstitial(new AdsPresenter.MyAdListener()
        {
            @Override
            public void onAdComplete() {
                startActivity(intent);
            }

            @Override
            public void adNotReady() {
                startActivity(intent);
            }
        });
    }
}
