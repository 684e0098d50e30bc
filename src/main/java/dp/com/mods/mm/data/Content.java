/*
 * Holds the fixed drawable and string resource ids the app uses: three main screenshots, ten lucky
 * pictures, ten download file name strings and one main file name. The static arrays are filled
 * once in the static initializer. The getters either copy them into new lists or resolve a string
 * id through Utils.strRes.
 */
package dp.com.mods.mm.data;

import android.content.Context;

import dp.com.mods.mm.R;
import dp.com.mods.mm.utils.Utils;

import java.util.ArrayList;

public class Content {
    private static int[] PICTURES_MAIN, PICTURES_LUCKY, DOWNLOAD_FILES;
    private static int MAIN_FILE;

    static {
        PICTURES_MAIN = new int[] {
                R.drawable.screenshot1,
                R.drawable.screenshot2,
                R.drawable.screenshot3
        };

        PICTURES_LUCKY = new int[] {
                R.drawable.picture1,
                R.drawable.picture2,
                R.drawable.picture3,
                R.drawable.picture4,
                R.drawable.picture5,
                R.drawable.picture6,
                R.drawable.picture7,
                R.drawable.picture8,
                R.drawable.picture9,
                R.drawable.picture10
        };

        DOWNLOAD_FILES = new int[] {
                R.string.doc1,
                R.string.doc2,
                R.string.doc3,
                R.string.doc4,
                R.string.doc5,
                R.string.doc6,
                R.string.doc7,
                R.string.doc8,
                R.string.doc9,
                R.string.doc10
        };

        MAIN_FILE = R.string.topfile;
    }

    public static ArrayList<Integer> getImages()
    {
        // A new list is built on each call, so callers cannot change the stored array. luckyblock
        // indexes into it by position.
        ArrayList<Integer> list = new ArrayList<>();

        for (int aPICTURES_LUCKY : PICTURES_LUCKY) {
            list.add(aPICTURES_LUCKY);
        }

        return list;
    }

    public static ArrayList<Integer> getMainImages()
    {
        ArrayList<Integer> list = new ArrayList<>();

        for (int aPICTURES_MAIN : PICTURES_MAIN) {
            list.add(aPICTURES_MAIN);
        }

        return list;
    }

    public static String getDownloadFileName(final int number, Context ctx)
    {
        // number must be 0 to 9. DOWNLOAD_FILES has ten entries, like PICTURES_LUCKY, so any
        // picture index from getImages is in range. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return Utils.strRes(DOWNLOAD_FILES[number], ctx);
    }

    public static String getMainFileName(Context ctx)
    {
        return Utils.strRes(MAIN_FILE, ctx);
    }
}
