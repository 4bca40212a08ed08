/*
 * LiveData observer that passes each non-null Integer value to the listener's onNewMessage and
 * ignores null values.
 */
package unnamed;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class NewMessageObserver implements Observer<Integer> {

  final MessageHub hub;

  final MessageHub.MessageListener listener;

  NewMessageObserver(MessageHub hub, MessageHub.MessageListener listener) {
    this.hub = hub;
    this.listener = listener;
  }

  @Override
  public void onChanged(@Nullable Integer integer) {
    // Guards the unboxing to int, which would throw NullPointerException on a null value.
    if (integer == null) {
      return;
    }
    listener.onNewMessage(integer);
  }
}
