// Stand-in for the K-line chart library, which no registry here serves: the chart's date labels.
package com.github.fujianlian.klinechart.formatter;

public class DateFormatter {
}
