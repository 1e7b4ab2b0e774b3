/*
 * Clock backed by System.currentTimeMillis. Callers get the single instance from getInstance,
 * which creates it on first use; the constructor is private.
 */
package MelmeRia;

public class SystemClock implements Clock {

    private static SystemClock instance;

    public static SystemClock getInstance() {
        if (null == instance) {
            instance = new SystemClock();
        }
        return instance;
    }


    private SystemClock() {

    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
