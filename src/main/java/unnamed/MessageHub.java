package unnamed;

/**
 * The message source that NewMessageObserver reports to. Only its listener type is used in the
 * project.
 */
class MessageHub {

    /**
     * Told the new message count.
     */
    interface MessageListener {
        void onNewMessage(int count);
    }
}
