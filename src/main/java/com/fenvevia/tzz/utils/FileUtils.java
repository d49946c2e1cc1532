/*
 * Image and file helpers. They stamp a text watermark onto a copy of a bitmap, copy text to the
 * clipboard, and find or create a named folder under the public Pictures directory. They also list
 * a directory, check the app's font folder for a file, and save network images or bitmaps into the
 * album folder. The download methods share getAlbumDir and newImageFile, then broadcast a media
 * scan of the new file so galleries can index it. saveImageToGallery starts a login flow instead
 * when the user is not logged in.
 */
package com.fenvevia.tzz.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * The source bitmap is left unchanged. The text is drawn on a new ARGB_8888 copy of the same
     * size, with its baseline at one twentieth of the width and nineteen twentieths of the height
     * using integer division, so a 1000x800 image puts it at x 50, y 760.
     */
    public static Bitmap AddTimeWatermark(Bitmap src, String watermark, Context context, boolean isWhiteTime) {
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap bmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图

        Canvas canvas = new Canvas(bmap);
        canvas.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入原图

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (isWhiteTime) {
            paint.setColor(context.getResources().getColor(R.color.white_and_transparent_50));
        } else {
            paint.setColor(context.getResources().getColor(R.color.black_33));
        }
        paint.setTextSize(context.getResources().getDimension(R.dimen.sp10));

        canvas.drawText(watermark, w / 20, h * 19 / 20, paint);// 绘制水印文字

        canvas.save();
        canvas.restore();
        return bmap;
    }

    //复制到粘贴板
    public static void copyToClipboard(Context context, String path) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed, and the toast shows only after the clip is set.
        ClipData mClipData = ClipData.newPlainText("兔找找:", path);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, "已经粘贴到剪切板", Toast.LENGTH_SHORT).show();
    }

    //根据相册名获得文件夹，不存在则创建
    public static File getAlbumDir(String albumName) {
        // Returns null when external storage is not mounted, or when the folder can neither be
        // created nor already exists. An existing folder makes mkdirs return false, but it is
        // still returned.
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 目录
            dir = getAlbumStorageDir(albumName);
            if (dir != null) {
                if (!dir.mkdirs() && !dir.exists()) {
                    Log.d("CameraSample", "failed to create directory");
                    return null;
                }
            }
        } else {
            System.out.println("External storage is not mounted READ/WRITE.");
        }
        return dir;
    }

    public static File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }

    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        // listFiles gives null when the path is not a readable directory, so callers get null. An
        // empty directory gives an empty list.
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> s = new ArrayList<>();
        for (File file2 : files) {
            s.add(file2.getAbsolutePath());
        }
        return s;
    }

    //检测字体包文件夹中是否有某个字体包
    public static boolean isHaveFile(Context context, String type) {
        // type is a file name inside files/font, matched by comparing full absolute paths.
        String localfile_path = context.getFilesDir().getPath() + "/font";
        List<String> sds = getFilesAllName(localfile_path);
        if (sds == null) return false;
        for (int i = 0; i < sds.size(); i++) {
            if (sds.get(i).equals(localfile_path + "/" + type)) {
                return true;
            }
        }
        return false;
    }


    public static void saveAll(Context context, String filepath) {
        // permitAll lets the network read run on the calling thread without a StrictMode block,
        // and the policy stays in place for that thread afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        File mFileTemp = getAlbumDir("兔找找");
        File mFile = newImageFile(mFileTemp);
        try (InputStream is = new URL(filepath).openStream();
             OutputStream os = new FileOutputStream(mFile)) {
            // The file is copied in 10 KB chunks. Any I/O error returns quietly, with no message
            // and no scan broadcast.
            byte[] buff = new byte[1024 * 10];
            int len;
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
            }
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        //广播
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + mFile.getAbsolutePath());
        intent.setData(uri);
        context.sendBroadcast(intent);
    }


    //以当前毫秒数命名，同一毫秒内的下一张顺延
    private static File newImageFile(File dir) {
        // The current millisecond is the name. If 5000.jpg exists it tries 5001.jpg and so on,
        // checking only for existence.
        long name = System.currentTimeMillis();
        File file = new File(dir, name + ".jpg");
        while (file.exists()) {
            file = new File(dir, ++name + ".jpg");
        }
        return file;
    }

    /**
     * 保存网路图片到图库
     */
    public static void saveImageToGallery(Context activity, String filepath) {
        boolean flag = UserInfoUtil.getInstance().getUserInfo().isLogin(); //判断是否登录
        if (!flag) {
            // Without login, only the login helper is created, using the context cast to Activity,
            // and no image is saved.
            new OneKeyLoginHelper((Activity) activity);
        } else {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            File mFileTemp = getAlbumDir("兔找找");
            File mFile = newImageFile(mFileTemp);
            // Same copy as saveAll, except that a failure shows "保存失败" before returning.
            try (InputStream is = new URL(filepath).openStream();
                 OutputStream os = new FileOutputStream(mFile)) {
                byte[] buff = new byte[1024 * 10];
                int len;
                while ((len = is.read(buff)) != -1) {
                    os.write(buff, 0, len);
                }
                os.flush();
                os.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            System.out.println("file://" + mFile.getAbsolutePath());
            //广播
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + mFile.getAbsolutePath());
            intent.setData(uri);
            activity.sendBroadcast(intent);
        }
    }

    public static void saveScreenShot(Bitmap mBitmap, Context activity) {
        File mFileTemp = getAlbumDir("兔找找");
        // Named by the current millisecond directly, without newImageFile's step past an existing
        // name.
        File myImageFile = new File(mFileTemp, System.currentTimeMillis() + ".jpg");
        OutputStream fout = null;
        try {
            fout = new FileOutputStream(myImageFile);
            // JPEG at quality 100. Any exception from opening, writing or broadcasting shows the
            // failure toast, and the success toast shows only after the broadcast.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.close();
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(myImageFile));
            activity.sendBroadcast(intent);
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

}
