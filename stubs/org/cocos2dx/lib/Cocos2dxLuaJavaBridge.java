// Stand-in for the engine's bridge into Lua: it logs what the Lua function would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
  /**
   * This stub only logs, while the engine's bridge calls into Lua natively.
   */
  public static void callLuaFunctionWithString(int luaFunctionId, String value) {
    Log.i("Cocos2dxLuaJavaBridge", luaFunctionId + " " + value);
  }
}
