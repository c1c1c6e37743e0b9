// Stand-in for the K-line chart library, which no registry here serves: the main chart modes.
package com.github.fujianlian.klinechart.draw;

public enum Status {
    MA, BOLL
}
