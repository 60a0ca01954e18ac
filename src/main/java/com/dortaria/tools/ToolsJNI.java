/*
 * Static helpers on a Qt activity subclass report free storage and create folders, returning every
 * result as a string. The secondary-volume methods read the second entry of getExternalFilesDirs
 * and fall back to "no" or "0" when that entry is missing or any call throws. Free space is given
 * in whole megabytes. installApk opens a URL with a view intent limited to the com.android.vending
 * package, through the current Qt activity.
 */
package com.dortaria.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import org.qtproject.qt5.android.QtNative;
import org.qtproject.qt5.android.bindings.QtActivity;

public class ToolsJNI extends QtActivity {

    // Si no hay SDCard devuelve "no" sino devuelve
    // la ruta de al carpeta externa
    public static String hasSDCard(Context context) {
            try
            {
                // Index 1 is the second app-specific volume; with only one volume the array access
                // throws, and a null entry throws on getAbsolutePath, so both cases return "no".
                return context.getExternalFilesDirs(null)[1].getAbsolutePath();
            }
            catch (Exception e)
            {
                return "no";
            }
    }

    // Espacio disponible en la memoria interna
    public static String getAvailableInternalMemorySize() {
        long availableSize = 0;
        try {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Integer division truncates, e.g. 1000 blocks of 4096 bytes gives 4096000/1024 = 4000,
        // then 4000/1024 = 3 MB.
        availableSize = (availableBlocks * blockSize)/1024/1024;
        }
        catch (Exception e) {}

        // Any failure leaves availableSize at 0, so callers get "0".
        return Long.toString(availableSize);
    }


    // Espacio disponible en la memoria externa
    public static String getAvailableExternalMemorySize(Context context) {
        long availableSize = 0;
        try {
            File path = context.getExternalFilesDirs(null)[1];
            StatFs stat = new StatFs(path.getAbsolutePath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            availableSize = (availableBlocks * blockSize)/1024/1024;
        }
        catch (Exception e)
        {
        }

        return Long.toString(availableSize);
    }


    // Crea un directorio en la memoria externa (Si existe no lo crea)
    public static String createDirectorySD(Context context, String Dir)
    {
        try
        {
            String path = context.getExternalFilesDirs(null)[1].getAbsolutePath();
            File dir = new File(path, Dir);
            String ruta = dir.getAbsolutePath();
            // mkdir makes only the last path segment, and the path is returned whether or not it
            // succeeds.
            if(!dir.exists())
            {
                dir.mkdir();
            }
            return ruta;
        }
        catch (Exception e)
        {
        }

        return "no";
    }




    // Crea un directorio en la memoria local(interna) (Si existe no lo crea)
    public static String createDirectoryLocal(Context context, String directorio){
        try
           {
                // Uses the primary app-specific external files directory.
                File path = context.getExternalFilesDir(null);
                File dir = new File(path, directorio);
                String ruta = dir.getAbsolutePath();
                System.out.println(ruta);
                if(!dir.exists())
                {
                    dir.mkdir();
                }
                return ruta;
            }
            catch (Exception e)
            {
                return "no";
            }
    }


    public static void installApk(String url)
    {
        try
        {
            if (QtNative.activity() == null) return;

            Uri path = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(path);
            // If no activity handles the intent for this package, startActivity throws and the
            // exception is swallowed.
            intent.setPackage("com.android.vending");
            QtNative.activity().startActivity(intent);
        }
        catch (Exception e) {}
    }


}
