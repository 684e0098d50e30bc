/*
 * Android helpers that open a URL stored as a string resource and copy a bundled asset into the
 * public Downloads directory. The copy first checks that external storage is mounted, then streams
 * the asset in 1024-byte chunks and reports exactly one outcome through the listener.
 */
package dp.com.mods.mm.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    public static void gotoUrl(int urlRes, Context ctx) {
        try {
            // Any exception from resolving the id or starting the view activity is caught and
            // shown as a toast.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strRes(urlRes, ctx))));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, "Url failed..", Toast.LENGTH_SHORT).show();
        }
    }

    public static String strRes(int res, @NonNull Context ctx) {
        return ctx.getResources().getString(res);
    }

    public static void downloadFile(String fileName, Context ctx, DownloadListener listener) {
        AssetManager assetManager = ctx.getAssets();

        if (isExternalStorageWritable()) {
            try (InputStream in = assetManager.open(fileName);
                 OutputStream out = new FileOutputStream(getDownloadPath() + fileName)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Only the bytes actually read are written, so a short final chunk is not
                    // padded.
                    out.write(buffer, 0, read);
                }
                // try-with-resources also closes the streams if an open, read or write throws.
                in.close();
                out.flush();
                out.close();
                listener.isComplete();
            } catch (Exception e) {
                listener.isFailed();
            }
        } else {
            listener.notWritable();
        }
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount does not equal MEDIA_MOUNTED and leads to notWritable.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private static String getDownloadPath() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The trailing slash lets callers append a file name directly.
        return file.getAbsolutePath() + '/';
    }

    public interface DownloadListener {
        void isComplete();

        void isFailed();

        void notWritable();
    }
}
