/*
 * Turns millisecond timestamps into display text, using string resources from a Context fetched
 * once when the class loads. timeAgo gives the elapsed time in its largest whole unit.
 * formatRelative builds on it and returns one of: the just-now text, a clock time for today, a
 * yesterday or weekday label within the current month, or a year-month-day string. The smaller
 * helpers format clock times, dates and weekday dates, and parseDuration turns a two-field colon
 * string into a number.
 */
package ZenriNia;

import android.content.Context;
import android.text.TextUtils;

import com.global.indiatalk.R;
import com.bribeza.base.app.BaseApplication;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    /**
     * Shared by every method for getString; set once in the static block, so every resource lookup
     * uses whatever Context that call returned.
     */
    private static Context context;

    static {
        context = BaseApplication.RenriLix.PriceCoursePremature();
    }

    /**
     * 获取相对时间
     * 根据传入的时间戳，获得针对当前时间的相对时间
     */
    public static String timeAgo(Long timeStamp) {
        if (timeStamp == null) {
            return context.getString(R.string.activity_record_time_apart_default);
        }

        // Elapsed seconds; integer division truncates, so 119 s gives minutes = 1. A future
        // timestamp makes every unit zero or negative.
        long difference = (new Date().getTime() - timeStamp) / 1000;
        // A year is taken as 365 days. The checks below return the largest nonzero unit: 90000 s
        // gives years 0 and days 1, so the result is 1 followed by the singular day text.
        long years = difference / (60 * 60 * 24 * 365);
        long days = difference / (60 * 60 * 24);
        long hours = difference / (60 * 60);
        long minutes = difference / 60;
        if (years != 0) {
            if (years == 1)
                return years + " " + context.getString((R.string.activity_record_time_apart_year));
            else
                return years + " " + context.getString(R.string.activity_record_time_apart_years);
        } else if (days != 0) {
            if (days == 1)
                return days + " " + context.getString(R.string.activity_record_time_apart_day);
            else
                return days + " " + context.getString(R.string.activity_record_time_apart_days);
        } else if (hours != 0) {
            if (hours == 1)
                return hours + " " + context.getString(R.string.activity_record_time_apart_hour);
            else
                return hours + " " + context.getString(R.string.activity_record_time_apart_hours);
        } else if (minutes != 0) {
            if (minutes == 1)
                return minutes + " " + context.getString(R.string.activity_record_time_apart_minute);
            else
                return minutes + " " + context.getString(R.string.activity_record_time_apart_minutes);
        }

        // Reached when under 60 s have passed, including a future time less than a minute ahead.
        return context.getString(R.string.activity_record_time_apart_just);
    }

    /**
     * 获取时间流逝的描述
     */
    public static String formatRelative(Long timestamp) {
        if (timestamp == null) {
            return context.getString(R.string.activity_record_time_apart_default);
        }

        // Matching the just-now text means under a minute has passed; that case returns before any
        // calendar work.
        String relativeTime = timeAgo(timestamp);
        String justAWhile = context.getString(R.string.activity_record_time_apart_just);
        if (relativeTime.equals(justAWhile)) {
            return context.getString(R.string.activity_record_time_apart_just);
        }

        Calendar inputCalendar = Calendar.getInstance();
        inputCalendar.setTime(new Date(timestamp));

        int inputYear = inputCalendar.get(Calendar.YEAR);
        int inputMonth = inputCalendar.get(Calendar.MONTH);
        int inputWeek = inputCalendar.get(Calendar.WEEK_OF_MONTH);
        int inputDay = inputCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar nowCalendar = Calendar.getInstance();

        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int nowWeek = nowCalendar.get(Calendar.WEEK_OF_MONTH);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);


        // Fields are compared in the default time zone; a different year, or a different month
        // even for the previous day, falls through to formatDate.
        if (!(nowYear == inputYear)) {
            return formatDate(timestamp);
        } else {
            if (nowMonth == inputMonth) {
                if (nowDay == inputDay) {
                    // resetCalendarTime returns an empty string for a non-null timestamp, so a
                    // same-day time shows only the clock, such as 9:05.
                    return formatClock(timestamp) + resetCalendarTime(timestamp);
                } else {

                    // 如果是昨天
                    if ((nowDay - inputDay) == 1) {
                        return context.getString(R.string.activity_record_time_week_last);
                    }

                    // WEEK_OF_MONTH depends on the locale's first day of the week, so which
                    // earlier days share the current week varies by locale; a later day in the
                    // same week also lands here.
                    if (nowWeek == inputWeek) {
                        String week = new String();
                        int dOfWeek = inputCalendar.get(Calendar.DAY_OF_WEEK);

                        // DAY_OF_WEEK starts at Sunday = 1; shift so Monday = 1 and Sunday = 7
                        if (--dOfWeek == 0) {
                            dOfWeek = 7;
                        }

                        // After the shift, Sunday ends up as 7 and picks week_seven, and Monday
                        // picks week_one.
                        switch (dOfWeek) {
                            case 1:
                                week = context.getString(R.string.activity_record_time_week_one);
                                break;
                            case 2:
                                week = context.getString(R.string.activity_record_time_week_two);
                                break;
                            case 3:
                                week = context.getString(R.string.activity_record_time_week_three);
                                break;
                            case 4:
                                week = context.getString(R.string.activity_record_time_week_four);
                                break;
                            case 5:
                                week = context.getString(R.string.activity_record_time_week_five);
                                break;
                            case 6:
                                week = context.getString(R.string.activity_record_time_week_six);
                                break;
                            case 7:
                                week = context.getString(R.string.activity_record_time_week_seven);
                                break;
                            default:
                        }

                        return week;
                    }
                    // Same month, not yesterday and not in the current week.
                    return formatDate(timestamp);
                }
            } else {
                return formatDate(timestamp);
            }
        }
    }

    public static String formatClock(Long timestamp) {

        if (timestamp == null) {
            return null;
        }

        Calendar inputCalendar = Calendar.getInstance();
        inputCalendar.setTime(new Date(timestamp));
        int hours = inputCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = inputCalendar.get(Calendar.MINUTE);
        StringBuilder sb = new StringBuilder();
        sb.append(hours).append(":");
        // minute / 10 == 0 means minute < 10, so 5 is padded to 05 while the 24-hour value stays
        // unpadded: 9:05, 14:30.
        if (minute / 10 == 0) {
            sb.append("0" + minute);
        } else {
            sb.append(minute);
        }

        return sb.toString();
    }

    public static String formatDate(Long timestamp) {

        if (timestamp == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date(timestamp));

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; no field is zero-padded, so the seventh of
        // March ends in -3-7.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        return year + "-" + month + "-" + day;
    }

    /**
     * Gives the same output as the Long overload, but reads hour and minute straight from the
     * given Calendar, which must be non-null.
     */
    public static String formatClock(Calendar inputCalendar) {
        int hours = inputCalendar.get(Calendar.HOUR_OF_DAY);
        StringBuilder sb = new StringBuilder();

        int minute = inputCalendar.get(Calendar.MINUTE);
        sb.append(hours).append(":");
        if (minute / 10 == 0) {
            sb.append("0" + minute);
        } else {
            sb.append(minute);
        }

        return sb.toString();
    }

    /**
     * Produces month/day, a space and an English weekday abbreviation, with the month 1-based and
     * unpadded; Sunday reaches Sun. through the same Monday = 1 shift.
     */
    public static String formatDateWithWeekday(Calendar inputCalendar) {

        int month = inputCalendar.get(Calendar.MONTH) + 1;
        int day = inputCalendar.get(Calendar.DAY_OF_MONTH);

        int dOfWeek = inputCalendar.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK starts at Sunday = 1; shift so Monday = 1 and Sunday = 7
        if (--dOfWeek == 0) {
            dOfWeek = 7;
        }

        String week = new String();
        switch (dOfWeek) {
            case 1:
                week = "Mon.";
                break;
            case 2:
                week = "Tues.";
                break;
            case 3:
                week = "Wed.";
                break;
            case 4:
                week = "Thur.";
                break;
            case 5:
                week = "Fri.";
                break;
            case 6:
                week = "Sat.";
                break;
            case 7:
                week = "Sun.";
                break;
            default:
        }
        StringBuilder sb = new StringBuilder();
        sb.append(month).append("/");
        sb.append(day).append(" ");
        sb.append(week);
        return sb.toString();
    }

    public static String getAmPmText(Calendar inputCalendar) {


        int amPm = inputCalendar.get(Calendar.AM_PM);

        return "";
    }

    /**
     * Expects exactly two colon-separated fields and returns the first times 60 plus the second,
     * so 3:15 gives 195. Null, empty input or another field count gives 0. If the second field
     * fails to parse, the exception is printed and the first field alone counts, so 3:x gives 180;
     * if the first fails, the result is 0.
     */
    public static long parseDuration(String duration) {
        long hours = 0;
        long minute = 0;

        if (!TextUtils.isEmpty(duration)) {
            try {

                String[] array = duration.split(":");
                if (array.length != 2) {
                    return 0;
                }
                minute = Long.parseLong(array[0]);

                hours = Long.parseLong(array[1]);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return minute * 60 + hours;
    }

    /**
     * Returns null for a null timestamp and an empty string otherwise; the Calendar it sets is not
     * kept.
     */
    public static String resetCalendarTime(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        Calendar.getInstance().setTime(new Date(timestamp));
        return "";
    }

}
