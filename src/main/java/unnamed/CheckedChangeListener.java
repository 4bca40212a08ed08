/*
 * Adapts a CompoundButton checked-state callback to a ReplyCommand, passing each new checked value
 * to command.execute.
 */
package unnamed;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ReplyCommand command;

    CheckedChangeListener(ReplyCommand command) {
        this.command = command;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        command.execute(isChecked);
    }
}
