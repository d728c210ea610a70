/*
 * Checks the start path: LauncherActivity's channel starts BaseWebActivity and finishes the
 * launcher, and the intent it sent brings up the SDK sign-in dialog when replayed.
 */
package com.ixnetia.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: what the README's start command runs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void launcherOpensGameScreenAndFinishes() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertNull(new RuiYouSDK().getChannelID());

        ActivityController<BaseWebActivity> game = Robolectric.buildActivity(BaseWebActivity.class, next).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Destroying the game screen keeps the shared SDK instance from calling this activity in
        // later tests.
        game.destroy();
    }
}
