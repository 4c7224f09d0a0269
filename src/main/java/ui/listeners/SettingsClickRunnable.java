/*
 * Wraps a SettingsFrag in a Runnable that shows one of two plan-restore toasts: kind 0 runs the
 * restored message and any other kind the failure message, each through a static method on the
 * fragment's onClick callback class.
 */
package ui.listeners;

import com.ai.app.lib_main_android_v2.fragment.SettingsFrag;
import com.ai.app.lib_main_android_v2.fragment.SettingsFrag$onClick$1;

public final class SettingsClickRunnable implements Runnable {

  public final SettingsFrag frag;
  public final int kind;

  public SettingsClickRunnable(SettingsFrag frag, int kind) {
    this.kind = kind;
    this.frag = frag;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        SettingsFrag$onClick$1.showPlanRestoredToast(frag);
        return;
      default:
        SettingsFrag$onClick$1.showPlanRestoreFailedToast(frag);
        return;
    }
  }
}
