// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

/** std::vector wrapper as SWIG generates it: size() is a long, add() appends. */
public class SipHeaderVector {
    private final List<SipHeader> items = new ArrayList<SipHeader>();

    public SipHeaderVector() {
    }

    public SipHeaderVector(long n) {
    }

    public long size() {
        return items.size();
    }

    public long capacity() {
        return items.size();
    }

    public void reserve(long n) {
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }

    public void add(SipHeader x) {
        items.add(x);
    }

    public SipHeader get(int i) {
        return items.get(i);
    }

    public void set(int i, SipHeader val) {
        items.set(i, val);
    }

    public synchronized void delete() {
    }
}
