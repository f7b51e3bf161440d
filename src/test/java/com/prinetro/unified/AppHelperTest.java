/*
 * Robolectric tests that start AppActivity and then check AppHelper's package, manifest and device
 * values and the purchase round trip to Lua. The IAP test reads the Lua bridge's log, since that
 * log is where the bridge records each call.
 */
package com.prinetro.unified;

import static org.junit.Assert.*;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
  @Before
  public void start() {
    // setup() runs onCreate, so Cocos2dxActivity.getContext() holds this activity before every
    // test.
    Robolectric.buildActivity(AppActivity.class).setup();
  }

  @Test
  public void packageAndVersion() {
    assertEquals("com.prinetro.callbreak", AppHelper.getPackageName());
    assertEquals("1.2.0", AppHelper.getPackageVersionName());
    assertEquals(3, AppHelper.getPackageVersionCode());
  }

  @Test
  public void manifestSettings() {
    assertEquals("callbreak", AppHelper.getAppId());
    assertEquals("UA-callbreak", AppHelper.getAppTrackingId());
    assertEquals("googleplay", AppHelper.getChannel());
    assertNull(AppHelper.getMetaData("absent"));
    assertEquals("prod", AppHelper.getEnv());
  }

  @Test
  public void deviceName() {
    // ShadowBuild sets Build.MODEL for this test only.
    ShadowBuild.setModel("Pixel 9");
    assertEquals("Pixel 9", AppHelper.getDeviceName());
  }

  @Test
  public void purchaseReachesListenerUnpaidUntilDeregistered() {
    AppHelper.initIAP();
    AppHelper.registerIAPListener(7);
    AppHelper.buyProduct("coins", "inapp");
    AppHelper.deregisterIAPListener();
    AppHelper.buyProduct("gems", "inapp");
    var lua = ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge");
    assertEquals(1, lua.size());
    // The billing stub never pays and the bridge logs "id value", so listener 7 gets
    // "coins:false". The gems purchase after deregistration logs nothing, which leaves one entry.
    assertEquals("7 coins:false", lua.get(0).msg);
  }
}
