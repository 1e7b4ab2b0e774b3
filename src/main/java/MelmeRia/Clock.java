/*
 * Abstracts reading the current time in milliseconds.
 */
package MelmeRia;

public interface Clock {

    long currentTimeMillis();
}
