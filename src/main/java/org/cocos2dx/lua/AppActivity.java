/*
 * Passes in-app purchases from Lua to a BillingService and reports each result back to a
 * registered Lua function.
 */
package org.cocos2dx.lua;

import billing.BillingService;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppActivity extends Cocos2dxActivity {
  private int iapListenerFuncId;
  private BillingService billingService;

  public void setIAPListenerFuncId(int luaFuncId) {
    iapListenerFuncId = luaFuncId;
  }

  public void setupIAP() {
    billingService = new BillingService();
  }

  /**
   * setupIAP must run first, because billingService stays null until it does.
   */
  public void buyProduct(String productId, String flag) {
    boolean paid = billingService.purchase(productId, flag);
    // Zero means no listener is registered, so the result is dropped. Otherwise Lua receives
    // "productId:paid", for example "coins:false".
    if (iapListenerFuncId != 0) {
      Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iapListenerFuncId, productId + ":" + paid);
    }
  }
}
