/*
 * Shows a screen with two buttons and an ad banner. Either button opens textinfo and passes 1 or 2
 * under the "info" extra, which picks the text that screen displays.
 */
package dp.com.mods.mm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import dp.com.mods.mm.R;

public class infofor extends BBA implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);

        Button btnInfo1 = findViewById(R.id.btn_info1);
        btnInfo1.setOnClickListener(this);

        Button btnInfo2 = findViewById(R.id.btn_info2);
        btnInfo2.setOnClickListener(this);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
    }

    @Override
    public void onClick(View v)
    {
        // Only btn_info1 and btn_info2 register this listener. Any other view id would start
        // textinfo with no "info" extra, and textinfo reads a missing extra as 1.
        Intent intent = new Intent(this, textinfo.class);

        switch (v.getId())
        {
            case R.id.btn_info1 :
                intent.putExtra("info", 1);
                break;
            case R.id.btn_info2 :
                intent.putExtra("info", 2);
                break;
        }

        startActivity(intent);
    }
}
