/*
 * Wraps one int, set once in the constructor and read back unchanged through getValue.
 */
package lockscreen.unicorn.com.screenlock.model;

/**
 * Holds one drawable id of the background gallery.
 */
public class IntHolder {

    private final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
