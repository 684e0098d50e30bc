/*
 * Reads the int extra "picture" as an index, shows that entry of Content.getImages() and hands the
 * same index to Content.getDownloadFileName when the button is pressed, so picture and file share
 * one index.
 */
package dp.com.mods.mm.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import dp.com.mods.mm.R;
import dp.com.mods.mm.data.Content;

/**
 * Shows the picture that luckyblock chose and downloads the file of the same index.
 */
public class Downloadplayss extends BBA
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download);

        // Without the extra the index is 0, the first picture and its file; final lets the click
        // listener capture it.
        final int picture = getIntent().getIntExtra("picture", 0);

        ImageView imageView = findViewById(R.id.iv_picture);
        imageView.setImageResource(Content.getImages().get(picture));

        findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                download(Content.getDownloadFileName(picture, Downloadplayss.this));
            }
        });

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
    }
}
