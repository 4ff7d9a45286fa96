// Stand-in for the OkGo 3 HTTP library (not served by any registry), written for this project;
// it hands the HTTP work to OkHttp.
package com.lzy.okgo.model;

/** How much of an upload has been written. */
public final class Progress {

    public final long currentSize;
    /** -1 when the total is not known. */
    public final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "Progress{" + currentSize + "/" + totalSize + "}";
    }
}
