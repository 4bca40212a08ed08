package unnamed;

/**
 * Action that takes no value and returns nothing; the body a ReplyCommand built with it runs on
 * execute().
 */
public interface ActionNoParam {
    void call();
}
