/*
 * Supplies the bundled default cloud configuration as one fixed string.
 * CloudConfigManager.getConfig uses it only when neither its in-memory copy nor the YoloCache
 * entry exists, passing it to YoloCache.deserialize together with CloudConfigResponse.class. When
 * that yields null, getConfig falls back to a new, empty CloudConfigResponse. The default
 * therefore matters only on first start or after the stored config is gone, and the next
 * successful fetch replaces it.
 */
package com.global.indiatalk.common.cloud;

public class CloudConfigJson {
    /**
     * getConfig passes this string to DordaTor_2.GarvoBex with
     * CloudConfigResponse.class. If that gives null, an empty CloudConfigResponse is used instead.
     */
    public String getConfigJson() {
        // The value is a chain of string literals joined with +, so Java folds it into one
        // compile-time constant: each call returns the same interned string and builds nothing
        // new. Every chunk ends in an embedded newline, and those newlines belong to the value
        // passed to deserialize. The text is not plain JSON, so whether a usable default comes out
        // depends wholly on YoloCache.deserialize. To change the default, replace the whole
        // literal in the same form that routine accepts. A hand-edited chunk, or a hand-written
        // plain JSON string, can leave getConfig holding an empty CloudConfigResponse.
        String configJson = "eyJwdXJjaGFzZV9zaG93X3dlYiI6ZmFsc2UsImFkX2NvbmZpZyI6eyJhZF9tYXhfY2FjaGVfY291\n" +
                "bnQiOjMsImFkX3Nob3dfbWluX2RlbGF5X3RpbWUiOjEwMDAsImNhbGxfYWRfY2xvdWQiOltdLCJ2\n" +
                "aWRlb19hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJpZCI6MzAwMDAx\n" +
                "LCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJub3JfcmV3YXJkX2giLCJzaG93RGVsYXlNaW4iOjAu\n" +
                "MCwidW5pdCI6ImNhLWFwcC1wdWItNjg5NjEyMzEyMTM0MTkwMi8xNDYzMDI5NDA4Iiwid2VpZ2h0\n" +
                "IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjMwMDAwMSwibG9hZERlbGF5\n" +
                "U2VjIjowLCJuYW1lIjoibm9yX3Jld2FyZF9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJj\n" +
                "YS1hcHAtcHViLTY4OTYxMjMxMjEzNDE5MDIvNjUyMzc4NDM5NSIsIndlaWdodCI6Mn0seyJwbGF0\n" +
                "Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjozMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFt\n" +
                "ZSI6Im5vcl9yZXdhcmRfbCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1Yi02\n" +
                "ODk2MTIzMTIxMzQxOTAyLzg2MjQ3MjQxNTQiLCJ3ZWlnaHQiOjN9XSwiY3JlZGl0X2FkX2Nsb3Vk\n" +
                "IjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxvYWREZWxheVNl\n" +
                "YyI6MCwibmFtZSI6Im5vcl9pX2giLCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1w\n" +
                "dWItNjg5NjEyMzEyMTM0MTkwMi80MjgwNzY0NDMyIiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2Nh\n" +
                "Y2hlX3R5cGUiOjEwMDAwMSwiaWQiOjEwMDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoibm9y\n" +
                "X2lfbSIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1Yi02ODk2MTIzMTIxMzQx\n" +
                "OTAyLzgwMjg0Mzc3NTUiLCJ3ZWlnaHQiOjJ9LHsicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAx\n" +
                "LCJpZCI6MTAwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJub3JfaV9sIiwic2hvd0RlbGF5\n" +
                "TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTY4OTYxMjMxMjEzNDE5MDIvODYyNDcyNDE1NCIs\n" +
                "IndlaWdodCI6M31dLCJlbmNvdXJhZ2VfYWRfY2xvdWQiOm51bGwsImV4dHJhX25hdGl2ZV9hZF9j\n" +
                "bG91ZCI6W10sInNob3J0X3ZpZGVvX2FkX2Nsb3VkIjpudWxsLCJnYW1lX2FkX2Nsb3VkIjpudWxs\n" +
                "LCJnYW1lX3ZpZGVvX2FkX2Nsb3VkIjpudWxsLCJuYXRpdmVfYWRfY2xvdWQiOltdLCJzaG9ydF9h\n" +
                "ZF9pX2Nsb3VkIjpudWxsLCJzaG93X2ZiX2xvYWRpbmdfdGltZSI6MzAwMCwic3BlY2lhbF92aWRl\n" +
                "b19hZF9jbG91ZCI6W10sInNwaW5fYWRfY2xvdWQiOm51bGwsInNwaW5fdmlkZW9fYWRfY2xvdWQi\n" +
                "Om51bGwsInNwbGFzaF9hZF9jbG91ZCI6W10sInZpZGVvX21heF9jYWNoZV9jb3VudCI6MiwieW9h\n" +
                "ZHhfc2hvd19jb25maWciOltdLCJhcHBfcHVzaF9jb25maWciOltdLCJ5b2FkeF9wdXNoX2FkX2Ns\n" +
                "b3VkIjpbXX0sImNsb3VkX3VwZGF0ZV9kZWxheSI6MzYwMDAwMCwiY3JlZGl0X2NsZWFuIjoiNTB+\n" +
                "MzAwIiwiY3JlZGl0X2ZlZWQiOiIxMDB+NzAwIiwiY3JlZGl0X2ludml0ZV9saW1pdCI6MCwiY3Jl\n" +
                "ZGl0X3BsYXkiOiIxMH4yMDAiLCJmb3JjZV91cGRhdGVfZGVzYyI6WyJUaGlzIHZlcnNpb24gd2ls\n" +
                "bCBiZSBzdG9wcGVkIGJlZm9yZSBTZXB0ZW1iZXIuIiwiVGhlIHNlY29uZCBudW1iZXIgXHUwMDI2\n" +
                "XHUwMDI2IG1lc3NhZ2UgZmVhdHVyZSBpcyBub3cgcHJvdmlkZWQgaW4gVG91Y2hDYWxsLiBObyBz\n" +
                "aW0gY2FyZCBuZWVkZWQuIEVuam95IGl0LiIsIk1vZGlmeSB0aGUgVUkiXSwiZm9yY2VfdXBkYXRl\n" +
                "IjoxMDAwMCwiZ2FtZV9saXN0X2VudHJhbmNlIjpudWxsLCJob3RfcmVnaW9ucyI6WyJVUyIsIkdC\n" +
                "IiwiREUiLCJGUiIsIkNBIiwiQ0giLCJTRSIsIk5MIiwiRVMiLCJGSSIsIkpQIiwiQVQiLCJBVSIs\n" +
                "IlNHIiwiVFciLCJCRSIsIktSIiwiSUUiLCJJTCIsIkRLIiwiTk8iLCJMVSIsIkhLIiwiQ1oiLCJa\n" +
                "QSIsIkFFIiwiU0ciLCJNWSIsIkdSIiwiUlUiXSwicG9pbnRfdGFza19pbmZvIjpudWxsLCJzaXBz\n" +
                "ZXJ2ZXJzIjpbIjM0LjkzLjc0LjIyMCIsIjM1LjI0MC4xNzEuOSIsIjM1LjIwMC4xNDEuMTU3Iiwi\n" +
                "MzUuMjAwLjE5My4xNDgiLCIzNC45My44Mi4xNjUiXSwic3Bpbl9jcmVkaXRfY29uZiI6Wzk5OSwx\n" +
                "MDAsLTk5OTksMTUwLDEwLDIwMCwwLDUwXSwic3VnZ2VzdF91cGRhdGVfZGVzYyI6WyJUaGUgc2Vj\n" +
                "b25kIG51bWJlciBcdTAwMjZcdTAwMjYgbWVzc2FnZSBmZWF0dXJlIGlzIG5vdyBwcm92aWRlZCBp\n" +
                "biBUb3VjaENhbGwuIE5vIHNpbSBjYXJkIG5lZWRlZC4gRW5qb3kgaXQuIiwiTW9kaWZ5IHRoZSBh\n" +
                "cHBsaWNhdGlvbiBVSSIsIk1vZGlmeSB0aGUgcHJvZ3JhbSB2dWxuZXJhYmlsaXR5Il0sInN1Z2dl\n" +
                "c3RfdXBkYXRlIjoxMDAwMCwibGlua191cmwiOiJodHRwczovL3BsYXkuZ29vZ2xlLmNvbS9zdG9y\n" +
                "ZS9hcHBzL2RldGFpbHM/aWRcdTAwM2Rjb20uZ2xvYmFsLmZyZWUuaW5kaWEudGFsayIsInVwZGF0\n" +
                "ZV90aXRsZSI6IkltcG9ydGFudCB1cGRhdGUhIn0=\n";
        // Nothing here caches the result, so each new CloudConfigJson().getConfigJson() gives the
        // same constant.
        return configJson;
    }
}
