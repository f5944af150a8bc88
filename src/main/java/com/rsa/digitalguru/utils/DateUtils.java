/*
 * Classifies a period, given as start and end timestamp strings in "yyyy-MM-dd HH:mm:ss" form,
 * against the current device time as "In Progress", "Expired" or "UpComing". getStatus parses each
 * string twice, once into a full Date and once into its day of month. It then decides on the Date
 * range alone, and the day-of-month comparison is only printed. main runs it once on two sample
 * strings.
 */
package com.rsa.digitalguru.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Returns null when parsing fails. SimpleDateFormat.parse(String) stops once the pattern is
     * matched, so a trailing ".0" as in main's samples is ignored.
     */
    private Date covertStringToDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date convertedDate = null;
        try {
            convertedDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Parses the string, reformats it with "dd" and converts that to int, e.g. "2017-05-06
     * 00:00:00.0" gives 6. If parsing fails, date stays empty and Integer.parseInt throws
     * NumberFormatException.
     */
    private int getDateFromString(String dateString) {
        String date = "";
        SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        SimpleDateFormat format_dd = new SimpleDateFormat("dd");
        try {
            date = format_dd.format(format.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(date);
    }

    public static void main(String[] args) {
        String startDateString = "2017-05-05 00:00:00.0";
        String endDateString = "2017-05-06 00:00:00.0";
        DateUtils dateUtils = new DateUtils();
        dateUtils.getStatus(startDateString, endDateString);
    }

    /**
     * Inclusive at both ends: a testDate equal to startDate or endDate counts as within.
     */
    boolean isWithinRange(Date testDate, Date startDate, Date endDate) {
        return !(testDate.before(startDate) || testDate.after(endDate));
    }

    public String getStatus(String startDateString, String endDateString) {
        int startDate_day = getDateFromString(startDateString);
        int endDate_day = getDateFromString(endDateString);
        Date startDate = covertStringToDate(startDateString);
        Date endDate = covertStringToDate(endDateString);
        String status = null;

        SimpleDateFormat format_dd = new SimpleDateFormat("dd");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();

        int current_day = Integer.parseInt(format_dd.format(d));
        System.out.println("Today " + current_day + "StartDate " + startDate_day + "EndDate " + endDate_day);

        boolean isWithinDate = isWithinRange(d, startDate, endDate);
        System.out.println("isWithinDate" + isWithinDate);
        boolean isWithinRange = isInRange(current_day, startDate_day, endDate_day);
        System.out.println("" + isWithinRange);
        if (isWithinDate) {
            status = "In Progress";
            System.out.println("" + status);
        } else {
            // Outside the inclusive range exactly one of these two checks is true, so once both
            // Dates have parsed, status always gets a value.
            if (d.after(endDate)) {
                status = "Expired";
                System.out.println("in e");
                System.out.println("" + status);
            }
            if (d.before(startDate)) {
                System.out.println("in u");
                status = "UpComing";
                System.out.println("" + status);
            }
        }
        return status;
    }

    /**
     * Inclusive check on days of month only, with no month, so a period from the 30th to the 2nd
     * contains no day.
     */
    boolean isInRange(int number, int minBorder, int maxBorder) {
        return !(number < minBorder || number > maxBorder);
    }

    public DateUtils setColor(int color) {
        return null;
    }
}
