/*
 * Seconds per day, hour, minute and second, as interface constants.
 */
package QuataTro;

public interface SecondsPerUnit {
    int SECONDS_PER_DAY = 86400;
    int SECONDS_PER_HOUR = 3600;
    int SECONDS_PER_MINUTE = 60;
    int SECONDS_PER_SECOND = 1;
}
