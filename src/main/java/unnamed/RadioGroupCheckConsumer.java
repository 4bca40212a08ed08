/*
 * Applies an emitted id to a RadioGroup. The value -1 clears the selection, and any other id
 * checks that button.
 */
package unnamed;

import android.widget.RadioGroup;
import io.reactivex.functions.Consumer;

final class RadioGroupCheckConsumer implements Consumer<Integer> {
  final RadioGroup radioGroup;

  RadioGroupCheckConsumer(RadioGroup radioGroup) {
    this.radioGroup = radioGroup;
  }

  @Override public void accept(Integer id) {
    if (id == -1) {
      radioGroup.clearCheck();
    } else {
      radioGroup.check(id);
    }
  }
}
