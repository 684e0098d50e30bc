/*
 * Runs a short random slideshow over the lucky pictures, then opens Downloadplayss with the index
 * it stopped on. A click disables the button and starts a worker thread. Twenty times, 100 ms
 * apart, the thread posts a random picture index to a Handler created on the UI thread in
 * onCreate, and that handler swaps the image. A final message carrying END_MESSAGE plus the last
 * index re-enables the button and launches the download screen.
 */
package dp.com.mods.mm.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import dp.com.mods.mm.R;
import dp.com.mods.mm.data.Content;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class luckyblock extends BBA
{
    private Handler handler;
    private Button btnRun;
    /**
     * Offset that marks the end message. Picture indices run from 0 to 9, far below it, so
     * handleMessage tells the two kinds of message apart with a single comparison.
     */
    private final int END_MESSAGE = 100500;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lucky);

        final ImageView imageView = findViewById(R.id.viewPager_lucky);

        setPictureTo(Content.getImages().get(0), imageView);

        btnRun = findViewById(R.id.btn_run);
        btnRun.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Stays disabled until the end message arrives, so a second click cannot start an
                // overlapping run.
                btnRun.setEnabled(false);
                runViewPager();
            }
        });

        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what >= END_MESSAGE)
                {
                    btnRun.setEnabled(true);
                    // Subtracting the offset recovers the last index shown. For example, a final
                    // random 7 arrives as 100507 and opens picture 7.
                    gotoDownloadActivity(msg.what - END_MESSAGE);
                }
                else
                {
                    setPictureTo(Content.getImages().get(msg.what), imageView);
                }
            }
        };

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
    }

    private void gotoDownloadActivity(int pictureIndex)
    {
        Intent intent = new Intent(this, Downloadplayss.class);
        intent.putExtra("picture", pictureIndex);
        startActivity(intent);
    }

    private void setPictureTo(int pictureRes, ImageView imageView)
    {
        imageView.setImageResource(pictureRes);
    }

    private void runViewPager()
    {
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run() {
                int endPictureNum = 0;

                for (int i = 0; i < 20; i++)
                {
                    try
                    {
                        TimeUnit.MILLISECONDS.sleep(100);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    endPictureNum = getRandomInt();
                    handler.sendEmptyMessage(endPictureNum);
                }

                // endPictureNum holds the index posted last, so the screen that opens matches the
                // picture left on display.
                handler.sendEmptyMessage(END_MESSAGE + endPictureNum);
            }
        });

        thread.start();
    }

    private int getRandomInt()
    {
        Random rand = new Random();
        int min = 0;
        int max = Content.getImages().size() - 1;

        // With ten pictures, max is 9, so nextInt(10) yields 0 to 9, which covers every valid list
        // index.
        return rand.nextInt((max - min) + 1) + min;
    }
}
