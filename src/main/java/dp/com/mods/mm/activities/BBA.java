/*
 * Shared activity base that creates an AdsPresenter in onCreate, initialises it and prepares its
 * rewarded video, then forwards resume, pause and destroy to it. Subclasses call super.onCreate
 * first, because adsPresenter is null until then and createBanner, download and the subclasses'
 * own interstitial calls all go through it. download hands a listener to the presenter's video,
 * and either callback continues to copyFile, which asks Utils.downloadFile to copy the asset and
 * turns each outcome into a short toast.
 */
package dp.com.mods.mm.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import dp.com.mods.mm.ads.AdsPresenter;
import dp.com.mods.mm.utils.Utils;

/**
 * Base activity of every screen: it holds the ads and the download step that the screens share.
 */
public class BBA extends Activity {

    /**
     * Shared with subclasses, which call its interstitial directly.
     */
    protected AdsPresenter adsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        adsPresenter = new AdsPresenter(this);
        adsPresenter.initAds();
        adsPresenter.createVideoAds();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        adsPresenter.onResume();
    }

    @Override
    protected void onPause()
    {
        // Pause and destroy reach the presenter before the superclass call, the reverse of the
        // order used on create and resume.
        adsPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        adsPresenter.onDestroy();
        super.onDestroy();
    }

    protected void createBanner(AdView adView)
    {
        adsPresenter.loadBanner(adView);
    }

    /**
     * Plays the rewarded video, then copies the asset file into Downloads. The copy also runs when
     * no ad is ready.
     */
    protected void download(final String fileName)
    {
        adsPresenter.showVideo(new AdsPresenter.MyAdListener()
        {
            @Override
            public void onAdComplete() {
                copyFile(fileName);
            }

            @Override
            public void adNotReady() {
                copyFile(fileName);
            }
        });
    }

    private void copyFile(String fileName)
    {
        Utils.downloadFile(fileName, this, new Utils.DownloadListener()
        {
            @Override
            public void isComplete() {
                toast("Downloaded to Downloads");
            }

            @Override
            public void isFailed() {
                toast("Download failed..");
            }

            @Override
            public void notWritable() {
                toast("Storage not writable..");
            }
        });
    }

    private void toast(String text)
    {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
