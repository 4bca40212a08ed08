package unnamed;

/**
 * Whether a confirm dialog was answered with its positive button.
 */
public class DialogState {
    public static boolean confirmed;
}
