/*
 * Lets one OnClickListener class serve two views of a BaseFrag: kind 0 forwards the click to the
 * sign-in button handler and every other kind to the dialog dismissal, both static methods
 * receiving the fragment and the clicked view.
 */
package ui.listeners;

import android.view.View;

import com.ai.app.lib_main_android_v2.fragment.BaseFrag;

/**
 * Click listener for BaseFrag views
 */
public final class ClickDispatcher implements View.OnClickListener  {

  public final BaseFrag frag;
  public final int kind;

  public ClickDispatcher(BaseFrag frag, int kind) {
    this.kind = kind;
    this.frag = frag;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        BaseFrag.onSignInButtonClick(frag, v);
        return;
      default:
        BaseFrag.dismissSignInDialog(frag, v);
        return;
    }
  }
}
