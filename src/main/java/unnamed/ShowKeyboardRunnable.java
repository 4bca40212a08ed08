/*
 * When run, asks KeyboardUtils to show the input method for the held view.
 */
package unnamed;

import android.view.View;

final class ShowKeyboardRunnable implements Runnable {
  final View view;
  ShowKeyboardRunnable(View view) {
      this.view = view;
    }
    @Override
    public void run() {
    KeyboardUtils.showInputMethod(view);
    }
}
