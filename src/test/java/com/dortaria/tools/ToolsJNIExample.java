/*
 * Runs the ToolsJNI tools once under Robolectric and prints each result, with the setup taken from
 * system properties: blocks sets the faked block counts, card adds a memory card folder, dir names
 * the folder to create and url goes to installApk. The storage stats are registered before any
 * tool is called, because the tools read them; the last step reads back which activity installApk
 * started, if any.
 */
package com.dortaria.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import device.MemoryCardContext;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

// The start: Android launches ToolsJNI, then the Qt side calls its tools (see README).
@RunWith(RobolectricTestRunner.class)
public class ToolsJNIExample {
    @Test
    public void start() {
        ToolsJNI activity = Robolectric.buildActivity(ToolsJNI.class).setup().get();
        Context context = activity;
        // Integer.getInteger gives 0 when the property is unset or not a number, so by default the
        // faked file systems report no blocks.
        int blocks = Integer.getInteger("blocks", 0);
        // The same count serves as total, free and available blocks; with Robolectric's default
        // 4096-byte block, 256 blocks make one MiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
        if (System.getProperty("card") != null) {
            File card = ShadowEnvironment.addExternalDir(System.getProperty("card"));
            ShadowStatFs.registerStats(card, blocks, blocks, blocks);
            // Without a card property the bare activity is used, which the tests expect to give
            // "no" from hasSDCard and createDirectorySD.
            context = new MemoryCardContext(activity, card);
        }
        String dir = System.getProperty("dir");
        print("hasSDCard", ToolsJNI.hasSDCard(context));
        print("getAvailableInternalMemorySize", ToolsJNI.getAvailableInternalMemorySize());
        print("getAvailableExternalMemorySize", ToolsJNI.getAvailableExternalMemorySize(context));
        print("createDirectorySD", ToolsJNI.createDirectorySD(context, dir));
        print("createDirectoryLocal", ToolsJNI.createDirectoryLocal(context, dir));
        ToolsJNI.installApk(System.getProperty("url"));
        // getNextStartedActivity gives null when nothing was started, hence the fallback text.
        Intent i = shadowOf(activity).getNextStartedActivity();
        print("installApk", i == null ? "none started" : i.getAction() + " " + i.getData() + " " + i.getPackage());
    }

    private static void print(String name, String result) {
        System.out.println(name + ": " + result);
    }
}
