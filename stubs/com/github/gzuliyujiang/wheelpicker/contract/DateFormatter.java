// Stand-in for the wheel picker library's date label formatter (not served on Maven Central): turns wheel values into labels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
