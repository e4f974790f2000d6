/* Stand-in for the YJ SDK's data reporter handed to a channel, which can't be had here. */
package com.pridevio.sdk.base;

public interface ReportData {
}
