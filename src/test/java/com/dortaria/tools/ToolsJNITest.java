/*
 * Checks the strings the ToolsJNI tools hand back, under Robolectric with faked storage. Before
 * each test the activity is built and a memory card folder is added and wrapped in a
 * MemoryCardContext, so the card shows up as the second external files folder. Passing the bare
 * activity instead stands for a device without a card. Free space comes from block counts
 * registered with ShadowStatFs, so each size test registers its stats before calling the tool.
 */
package com.dortaria.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import device.MemoryCardContext;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.qtproject.qt5.android.QtNative;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ToolsJNITest {
    private ToolsJNI activity;
    private File cardDir;
    private Context card;

    @Before
    public void launch() {
        // setup() takes the activity through onCreate, which the QtNative assertion below depends
        // on.
        activity = Robolectric.buildActivity(ToolsJNI.class).setup().get();
        cardDir = ShadowEnvironment.addExternalDir("sdcard1");
        card = new MemoryCardContext(activity, cardDir);
    }

    @Test
    public void startsAndOpensApkInPlayStore() {
        assertEquals("com.quatanix.DortariaAds", activity.getPackageName());
        // installApk takes no Context, yet the intent it starts is looked up on this same
        // activity.
        assertSame(activity, QtNative.activity());
        ToolsJNI.installApk("market://details?id=x");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=x", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void hasSDCardGivesCardFolderElseNo() {
        assertEquals(cardDir.getAbsolutePath(), ToolsJNI.hasSDCard(card));
        assertEquals("no", ToolsJNI.hasSDCard(activity));
    }

    @Test
    public void internalMemoryIsWholeMiB() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        // ShadowStatFs uses 4096-byte blocks by default, so 1000 blocks are 4,096,000 bytes, about
        // 3.9 MiB, and the result is cut down to 3.
        assertEquals("3", ToolsJNI.getAvailableInternalMemorySize());
    }

    @Test
    public void externalMemoryIsCardsFreeMiBElseZero() {
        ShadowStatFs.registerStats(cardDir, 2560, 2560, 2560);
        // 2560 blocks of 4096 bytes are 10,485,760 bytes, exactly 10 MiB.
        assertEquals("10", ToolsJNI.getAvailableExternalMemorySize(card));
        assertEquals("0", ToolsJNI.getAvailableExternalMemorySize(activity));
    }

    @Test
    public void createDirectorySDMakesOneLevelOnCardElseNo() {
        File dir = new File(cardDir, "Fotos");
        assertEquals(dir.getAbsolutePath(), ToolsJNI.createDirectorySD(card, "Fotos"));
        assertTrue(dir.isDirectory());
        // A folder that already exists still gives its path rather than "no".
        assertEquals(dir.getAbsolutePath(), ToolsJNI.createDirectorySD(card, "Fotos"));
        File nested = new File(cardDir, "a/b");
        assertEquals(nested.getAbsolutePath(), ToolsJNI.createDirectorySD(card, "a/b"));
        // For a nested name the path is still returned although nothing is made, since the parent
        // a does not exist.
        assertFalse(nested.exists());
        assertEquals("no", ToolsJNI.createDirectorySD(activity, "Fotos"));
    }

    @Test
    public void createDirectoryLocalMakesFolderInPrimaryAppFolder() {
        File dir = new File(activity.getExternalFilesDir(null), "Fotos");
        assertEquals(dir.getAbsolutePath(), ToolsJNI.createDirectoryLocal(activity, "Fotos"));
        assertTrue(dir.isDirectory());
    }
}
