/*
 * Wraps a MotionEvent and hands on its action and coordinates; the getters with no argument read
 * the first pointer, the indexed ones the pointer at that index.
 */
package touch;

import android.view.MotionEvent;

/**
 * Reads a MotionEvent's action and its pointers' coordinates.
 */
public class TouchEvent {
    private final MotionEvent event;

    private TouchEvent(MotionEvent event) {
        this.event = event;
    }

    public static TouchEvent wrap(MotionEvent event) {
        return new TouchEvent(event);
    }

    public int getAction() {
        return event.getAction();
    }

    public float getX() {
        return event.getX();
    }

    public float getY() {
        return event.getY();
    }

    /**
     * pointerIndex must be below the event's pointer count, or MotionEvent throws.
     */
    public float getX(int pointerIndex) {
        return event.getX(pointerIndex);
    }

    public float getY(int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
