/*
 * Shows one of two info texts, chosen by the "info" extra sent from infofor.
 */
package dp.com.mods.mm.activities;

import android.os.Bundle;
import android.widget.TextView;

import dp.com.mods.mm.R;

public class textinfo extends BBA {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_text);

        TextView textView = findViewById(R.id.tv_info);

        // A missing extra defaults to 1, and any value other than 1 shows the second text.
        final int infoReq = getIntent().getIntExtra("info", 1);

        if (infoReq == 1)
        {
            textView.setText(R.string.text_info1);
        }
        else
        {
            textView.setText(R.string.text_info2);
        }
    }
}
